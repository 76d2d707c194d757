/*
 * Attribute spec exposing one calculation, typed as the concrete CalculationVOImpl rather than an
 * interface.
 */
package za.co.garvevan.agreement.client.vo.spec;

public interface DerivedPropertyVO extends AttributeSpecVO {

    public CalculationVOImpl getCalculation();
}
