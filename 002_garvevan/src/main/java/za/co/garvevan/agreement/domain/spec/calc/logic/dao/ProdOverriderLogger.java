/*
 * Compiled insert that writes one production-overrider row to AGREEMENT.APHPRODOVERRIDER.
 * LoggerDao.logProdOverrider fills it.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlUpdate;

public class ProdOverriderLogger extends SqlUpdate{
    /**
     * Has nine columns and nine placeholders. Their order matches the array built in
     * LoggerDao.logProdOverrider.
     */
    private static String INSERT_SQL=
        "insert into AGREEMENT.APHPRODOVERRIDER(REQUESTID, INTERMEDIARYID, COMPONENETOID, SPECIFICATIONOID, TYPEOID, ROLESTARTDATE, NETPCR, ELIGIBLEPCR, PELIGIBLEPCR )"+
        "values(?,?,?,?,?,?,?,?,?)";

    /**
     * Declares five BIGINT ids, a DATE, then three DECIMAL amounts, and calls compile only after
     * every declaration.
     */
    public ProdOverriderLogger(){
        super(LoggerDataSourceUtil.getDataSource(),INSERT_SQL);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.BIGINT);
        declareParameter(SqlParameter.DATE);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.DECIMAL);
        declareParameter(SqlParameter.DECIMAL);

        compile();
    }
}
