/*
 * Writes a bond percentage, a start date and an end date onto the one-percent-bond component under
 * the earnings component of the agreement a request targets, creating that component when it is
 * absent. The protected request execute passes the current logic context to the three-argument
 * execute. The values come from a RequestValuesVO stored in the logic context under a fixed
 * attribute name and are read with the three key constants.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.LoanManagementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class MaintainOnePercentBondDetailsBehaviourLogic extends
        BasicBehaviourLogic {
    
    /**
     * Key of the Percentage value in the RequestValuesVO.
     */
    public static final String ATTRIBKEY_MAINTAIN_PRED_BOND_PERCENTAGE = "attributekey.pred.bond.percentage";

    /**
     * Key of the start date; the value must be a java.sql.Date because of the cast below.
     */
    public static final String ATTRIBKEY_MAINTAIN_PRED_BOND_START_DATE = "attributekey.pred.bond.startdate";

    /**
     * Key of the end date; the value must also be a java.sql.Date.
     */
    public static final String ATTRIBKEY_MAINTAIN_PRED_BOND_END_DATE = "attributekey.pred.bond.enddate";

    
    public void execute(ApplicationContext anApplCtx, RequestDO aRequest,
            LogicContext aLogicContext) throws LogicExecutionException {

        System.out
                .println("+++++++ Executing MaintainOnePercentBondDetailsBehaviourLogic");
        // The caller must store the request values under this exact attribute name.
        RequestValuesVO requestValuesVO = (RequestValuesVO) aLogicContext
                .getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");

        AgreementDO agreementDO = (AgreementDO) OnlyActualUtil
                .getTargetActual(aRequest);

        // The bond component is searched for under the earnings component, not directly under the
        // agreement.
        OnlyActualDO earningsComponent = OnlyActualUtil.getComponentOfKind(
                agreementDO, ComponentKindEnumeration._EARNINGSCOMPONENT);

        OnlyActualDO onePercBondComponent = OnlyActualUtil
                .getComponentOfKind(earningsComponent,
                                    ComponentKindEnumeration._ONEPERCENTBONDCOMPONENT);

        // Create the 1% Bond Comp if it does not exist.
        if (onePercBondComponent == null) {
            // A new empty part is created under the earnings component, so the property and dates
            // below always have a target.
            onePercBondComponent = LoanManagementUtil.createEmptyOnlyActualPartOfKind(
                                        anApplCtx,
                                        ComponentKindEnumeration._ONEPERCENTBONDCOMPONENT,
                                        earningsComponent);
        }
        
        // The stored value is cast to Percentage before it is written as the bond-percentage
        // property.
        PropertyUtil
                .setPercentagePropertyOfKind(onePercBondComponent,
                                             PropertyKindEnumeration._BONDPERCENTAGE,
                                             (Percentage) requestValuesVO.getProperty(ATTRIBKEY_MAINTAIN_PRED_BOND_PERCENTAGE));

        ((AgreementDO) onePercBondComponent)
                .setStartDate((java.sql.Date) requestValuesVO
                        .getProperty(ATTRIBKEY_MAINTAIN_PRED_BOND_START_DATE));

        ((AgreementDO) onePercBondComponent)
                .setEndDate((java.sql.Date) requestValuesVO
                        .getProperty(ATTRIBKEY_MAINTAIN_PRED_BOND_END_DATE));
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual)
            throws LogicExecutionException {
        super.execute(appContext, onlyActual);

    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request)
            throws LogicExecutionException {
        // Entry point for requests; uses the logic context attached to this logic instance.
        execute(appContext, request, (LogicContext) getLogicContext());
    }

}
