/*
 * Inserts one row into AGREEMENT.APHBBFOVERRIDER through the logger data source. The constructor
 * declares one JDBC type per placeholder and compiles the statement, and callers supply the seven
 * values through the inherited update methods.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlUpdate;

public class BBFOverriderLogger extends SqlUpdate {
    private static String INSERT_SQL = "insert into AGREEMENT.APHBBFOVERRIDER(" +
           "REQUESTID, INTERMEDIARYID, COMPONENETOID, SPECIFICATIONOID, TYPEOID, NETPCR, BBFGROUP) values(?,?,?,?,?,?,?)";

    public BBFOverriderLogger() {
        super(LoggerDataSourceUtil.getDataSource(), INSERT_SQL);
        // Declaration order must match the column list: five BIGINT ids, NETPCR as DECIMAL and
        // BBFGROUP as SMALLINT. Adding a column needs both a placeholder and a declaration at the
        // same position.
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.SMALLINT);
        compile();
    }

}
