/*
 * Plain mutable holder for a BBF group, a business unit, a persistency multiplier and a per-mille
 * rate; no setter validates its value.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.math.BigDecimal;

public class BBFOverriderRateDO {
    /**
     * bbfGroup and businessUnit are primitives and read as 0 until set, while
     * persistencyRatorMultiplicator and ratePerMille read as null until set.
     */
    private int bbfGroup;
    private int businessUnit;
    private Integer persistencyRatorMultiplicator;
    private BigDecimal ratePerMille;

    public Integer getPersistencyRatorMultiplicator() {
        return persistencyRatorMultiplicator;
    }

    public BigDecimal getRatePerMille() {
        return ratePerMille;
    }

    public void setPersistencyRatorMultiplicator(Integer value) {
        persistencyRatorMultiplicator = value;
    }

    public void setRatePerMille(BigDecimal value) {
        ratePerMille = value;
    }

    public int getBbfGroup() {
        return bbfGroup;
    }

    public int getBusinessUnit() {
        return businessUnit;
    }

    public void setBbfGroup(int value) {
        bbfGroup = value;
    }

    public void setBusinessUnit(int value) {
        businessUnit = value;
    }

}
