/*
 * Compiled insert for the persistency-bonus logs, whose parameter types are chosen by a key passed
 * along with the SQL text. The caller supplies both the key and the SQL. They must agree in the
 * number, order and type of placeholders, or binding in update cannot match the statement.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlUpdate;

class PersistencyBPBLogger extends SqlUpdate {
    /**
     * Key for the insert into APHREQUESTEDMONTHSREQUESTS, which takes two BIGINT values.
     */
    public static String LOG_REQUESTEMONTHS_REQUESTIDS = "RequestedMonthsRequestIds";
    /**
     * Key for the policy-count history insert, which takes 28 parameters.
     */
    public static String LOG_POLICYCOUNT_HISTORY = "PolicyCountHistory";
    
    /**
     * The key is compared with equals, so a null key throws NullPointerException. A key that
     * matches neither constant declares no parameters, but compile is still called.
     */
    public PersistencyBPBLogger(String logger,String sql){
        super(LoggerDataSourceUtil.getDataSource(),sql);
        if(logger.equals(LOG_REQUESTEMONTHS_REQUESTIDS)){
            declareParameter(SqlParameter.BIGINT);
            declareParameter(SqlParameter.BIGINT);
        }
        if(logger.equals(LOG_POLICYCOUNT_HISTORY)){
            // The order is request id, requested date, month, month-and-year label, then 24
            // decimals for gross and mth1 to mth23.
            declareParameter(SqlParameter.BIGINT);
            declareParameter(SqlParameter.DATE);
            declareParameter(SqlParameter.BIGINT);
            declareParameter(SqlParameter.VARCHAR);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
            declareParameter(SqlParameter.DECIMAL);
        }

        compile();
    }
}
