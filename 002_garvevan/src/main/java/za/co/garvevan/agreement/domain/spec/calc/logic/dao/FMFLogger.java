/*
 * Inserts one row into AGREEMENT.APHFMF through the logger data source. The constructor declares
 * 21 JDBC types matching the 21 columns and placeholders, then compiles the statement, and callers
 * bind the values through the inherited update methods.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlUpdate;

class FMFLogger extends SqlUpdate {
    private static String INSERT_SQL = "insert into AGREEMENT.APHFMF(" +
           " INCENTIVEOID, DPEOID, INTERMEDIARYID, COMPONENTID, TYPE_ID, POLICYREFERENCE," +
           " LIFEASSURED, PRODUCTREFERENCE, DISTRIBUTIONKIND, EARNED, EARNEDCURRCODE," +
           " MFP, AMOUNT, AMOUNTCURRCODE, LIFEINDICATOR, BONUSINDICATOR," +
           " DISTRIBUTIONFACTOR, POLICYSTARTDATE, DPEAMOUNT,COMMISSIONTERM,UPFRONTCOMMISSIONPERCENTAGE" +
           ") values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?" +
           ")";

    public FMFLogger() {
        super(LoggerDataSourceUtil.getDataSource(), INSERT_SQL);
        // Positions are fixed. The first five are BIGINT ids, policy reference and life assured
        // are VARCHAR, and product reference is INTEGER. SMALLINT codes and indicators and DECIMAL
        // amounts follow, with POLICYSTARTDATE as the only DATE, at position 18. A column added to
        // INSERT_SQL needs a placeholder and a declaration at the same index.
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.VARCHAR);
        declareParameter(SqlParameter.VARCHAR);
        declareParameter(SqlParameter.INTEGER);
        declareParameter(SqlParameter.SMALLINT);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.SMALLINT);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.SMALLINT);
        declareParameter(SqlParameter.SMALLINT);
        declareParameter(SqlParameter.SMALLINT);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.DATE);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.SMALLINT);
        declareParameter(SqlParameter.DECIMAL);
        compile();

    }
}
