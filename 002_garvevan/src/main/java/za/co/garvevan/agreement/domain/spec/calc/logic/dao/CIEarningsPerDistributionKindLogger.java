/*
 * Writes one earnings row per distribution kind for an incentive request into
 * AGREEMENT.CIEARNINGSPERDISTRIBUTIONKIND on the logger data source, with the aggregated amount,
 * the earnings and the rate used.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.math.BigDecimal;
import java.sql.SQLException;

import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlUpdate;

public class CIEarningsPerDistributionKindLogger extends SqlUpdate {
    private static String INSERT_SQL = "insert into AGREEMENT.CIEARNINGSPERDISTRIBUTIONKIND(IncentiveRequestID, DISTRIBUTIONKIND, AggregatedAmount, Earnings, RateUsed) values(?,?,?,?,?)";
    
             public CIEarningsPerDistributionKindLogger() {
        super(LoggerDataSourceUtil.getDataSource(),INSERT_SQL);
        declareParameter(SqlParameter.BIGINT); 
        declareParameter(SqlParameter.INTEGER); 
        declareParameter(SqlParameter.DECIMAL); 
        declareParameter(SqlParameter.DECIMAL); 
        declareParameter(SqlParameter.DECIMAL); 
        compile();
        
   }
    
    /**
     * The array order must match the column list: request id, distribution kind, then the three
     * DECIMAL values. Any SQLException reaches the caller unlogged.
     */
    public void insertDataToTable(long incentiveRequestID, int distributionkind, BigDecimal aggregatedAmount, BigDecimal earnings, BigDecimal ratePerMilliUsed) throws SQLException {
         Object[] paramObjects = new Object[] {
                incentiveRequestID, distributionkind, aggregatedAmount, earnings, ratePerMilliUsed};
        
        update(paramObjects);
    }
}
