/*
 * Stores the calculation passed to setCalculation and returns that same reference, or null until
 * set. The conformance type and other fields are inherited.
 */
package za.co.garvevan.agreement.client.vo.spec;

public class DerivedPropertyVOImpl extends AttributeSpecVOImpl implements DerivedPropertyVO {

    private CalculationVOImpl calculation;

    public CalculationVOImpl getCalculation() {
        return calculation;
    }

    /**
     * @param calculation The calculation to set.
     */
    public void setCalculation(CalculationVOImpl calculation) {
        this.calculation = calculation;
    }
    
}
