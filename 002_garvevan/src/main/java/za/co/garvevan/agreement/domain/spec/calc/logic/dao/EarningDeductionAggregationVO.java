/*
 * A Request that also carries a numeric type, which EarningsDeductionsInScope fills from the
 * query's type column.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

public class EarningDeductionAggregationVO extends Request {
    private long type;
    
    public long getType() {
        return type;
    }
    
    public void setType(long value) {
        this.type = value;
    }
}
