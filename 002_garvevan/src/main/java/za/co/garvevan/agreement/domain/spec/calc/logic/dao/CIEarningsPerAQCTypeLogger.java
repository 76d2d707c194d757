/*
 * Writes one earnings row per AQC type and group for an incentive request into
 * AGREEMENT.ciearningsperaqctype on the logger data source, recording the aggregated amount, the
 * earnings and the rate used.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.math.BigDecimal;
import java.sql.SQLException;

import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlUpdate;

public class CIEarningsPerAQCTypeLogger extends SqlUpdate {
    private static String INSERT_SQL = "insert into AGREEMENT.ciearningsperaqctype(IncentiveRequestID, AqcTypeID, AqcGroupID, AggregatedAmount, Earnings, RateUsed) values(?,?,?,?,?,?)";
    
             public CIEarningsPerAQCTypeLogger() {
        super(LoggerDataSourceUtil.getDataSource(),INSERT_SQL);
        declareParameter(SqlParameter.BIGINT); 
        declareParameter(SqlParameter.INTEGER); 
        declareParameter(SqlParameter.INTEGER); 
        declareParameter(SqlParameter.DECIMAL); 
        declareParameter(SqlParameter.DECIMAL); 
        declareParameter(SqlParameter.DECIMAL); 
        compile();
        
   }
    
    /**
     * Values bind in column order: the request id as BIGINT, the two ints as INTEGER and the three
     * BigDecimals as DECIMAL. Unlike the CIDPE loggers, a SQLException propagates here without
     * being logged.
     */
    public void insertDataToTable(long incentiveRequestID, int aqcTypeID, int aqcGroupID, BigDecimal aggregatedAmount, BigDecimal earnings, BigDecimal ratePerMilliUsed) throws SQLException {
         Object[] paramObjects = new Object[] {
                incentiveRequestID, aqcTypeID, aqcGroupID, aggregatedAmount, earnings, ratePerMilliUsed};
        
        update(paramObjects);
    }
}
