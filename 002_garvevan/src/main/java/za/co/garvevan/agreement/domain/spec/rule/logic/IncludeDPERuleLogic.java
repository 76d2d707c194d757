/*
 * Decides whether a request's product falls under the current incentive measure, and whether the
 * measure's contribution increase action matches the request's contribution increase indicator.
 * The measure and the table of applicable products come from custom properties of the application
 * context. They must be placed there before this rule runs.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.MeasureViewRow;

public class IncludeDPERuleLogic extends AbstractRuleLogic {

    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO onlyActual) throws LogicExecutionException {
        RequestDO dPERequest = (RequestDO) onlyActual;

        Integer productReference = PropertyUtil.getIntegerPropertyOfKind(appContext, dPERequest, PropertyKind.PRODUCT_REFERENCE);

        // Assigning to int unboxes the property value, so a null value throws NullPointerException
        // here.
        int indicator = PropertyUtil.getIntegerPropertyOfKind(appContext, dPERequest, PropertyKind.CONTRIBUTION_INCREASE_IND);

        MeasureViewRow measure = (MeasureViewRow) appContext.getCustomProperty("za.co.garvevan.srs.AttributeName.measure");

        int action = measure.getContributionIncreaseIndicatorAction();

        ApplicableProductViewTable applicableList = (ApplicableProductViewTable) appContext
                .getCustomProperty("za.co.garvevan.AttributeName.applicableProducts");

        // The three action checks test different action values, so at most one of them sets TRUE.
        // For example, action 11 with indicator 1 gives TRUE, action 12 with indicator 1 stays
        // FALSE, and action 10 gives TRUE for any indicator. A product outside the applicable list
        // is FALSE whatever the action.
        RuleResultEnumeration result = RuleResultEnumeration.FALSE;

        //Check whether the product is in applicable list or not.
        if (applicableList.isApplicableProduct(measure.getMeasureType(), productReference)) {
            //match the measure's contribution increase action against the request's indicator
            if (action == 11 && (indicator == 0 || indicator == 1)) {
                result = RuleResultEnumeration.TRUE;
            }
            if (action == 12 && indicator == 2) {
                result = RuleResultEnumeration.TRUE;
            }
            if (action == 10) {
                result = RuleResultEnumeration.TRUE;
            }
        }
        
        return result;
    }

}
