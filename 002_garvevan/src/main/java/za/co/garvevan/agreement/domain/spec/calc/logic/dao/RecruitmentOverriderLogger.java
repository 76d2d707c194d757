/*
 * Builds a reusable twelve-column insert into the recruitment overrider table on the logging data
 * source. Callers supply the values in the same order as the insert's column list.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlUpdate;

public class RecruitmentOverriderLogger extends SqlUpdate{
    private static String INSERT_SQL = "insert into AGREEMENT.APHPRECRUITMENTOVERRIDER( REQUESTID, INTERMEDIARYID, COMPONENETOID, SPECIFICATIONOID, TYPEOID, ROLESTARTDATE, PERCENTAGEMET, TENURE, YTDPCR, RATEPERMILLE, EARNED, TERMINATIONDATE )"
                                        +"values(?,?,?,?,?,?,?,?,?,?,?,?)";
   
    public RecruitmentOverriderLogger() {
        super(LoggerDataSourceUtil.getDataSource(),   INSERT_SQL);
        // Each declaration matches the placeholder at the same position: five BIGINT ids,
        // ROLESTARTDATE as DATE, PERCENTAGEMET DECIMAL, TENURE SMALLINT, three DECIMALs for
        // YTDPCR, RATEPERMILLE and EARNED, then TERMINATIONDATE as DATE. Adding a column means
        // adding a placeholder and a declaration at the same position.
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.DATE);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.SMALLINT);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.DATE);
        compile();
    }
}
