/*
 * Copies top-up values entered for a request onto the agreement the request targets. The request
 * values object is taken from the logic context and the target agreement is resolved from the
 * request. Its earnings component is then searched for a top-up component, which is created
 * against the earnings component when none is found. Four values, looked up under the key
 * constants below, become the top-up's monthly guaranteed amount, top-up type, start date and end
 * date.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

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
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class MaintainTopUpDetailsBehaviourLogic extends BasicBehaviourLogic
{
	/**
	 * Keys under which the request values object holds the four top-up inputs. Each value is cast
	 * to the type its setter needs, so a non-null value of another type fails with a
	 * ClassCastException.
	 */
	public static final String ATTRIBKEY_MAINTAIN_PRED_TOPUP_MONTHLY_GUAR_AMNT = "attributekey.pred.topup.monthlyguaramnt";
	public static final String ATTRIBKEY_MAINTAIN_PRED_TOPUP_TYPE = "attributekey.pred.topup.type";
	public static final String ATTRIBKEY_MAINTAIN_PRED_TOPUP_START_DATE = "attributekey.pred.topup.startdate";
	public static final String ATTRIBKEY_MAINTAIN_PRED_TOPUP_END_DATE = "attributekey.pred.topup.enddate";
	
	/**
	 * Uses the logic context passed in rather than the stored one. The two-argument override below
	 * supplies the stored context.
	 */
	public void execute(ApplicationContext anApplCtx, RequestDO aRequest, LogicContext aLogicContext) throws LogicExecutionException {
		
		AgreementDO modifiedAgreementDO;
		OnlyActualDO earningsOnlyActualDO;
		OnlyActualDO topUpComponent;
		
		RequestValuesVO requestValuesVO = (RequestValuesVO)aLogicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
		
		// Obtain the agreement data object in context for which the request should be applied
		modifiedAgreementDO = (AgreementDO)OnlyActualUtil.getTargetActual(aRequest);
		
		// Now check for the existence of an EarningsComponent part
		earningsOnlyActualDO = OnlyActualUtil.getComponentOfKind(modifiedAgreementDO, ComponentKindEnumeration._EARNINGSCOMPONENT);
		
		//Now look for a top-up component
		topUpComponent = OnlyActualUtil.getComponentOfKind(earningsOnlyActualDO, ComponentKindEnumeration._TOPUPCOMPONENT);
		// A new part is made only when the search finds none, so running the request again updates
		// the existing top-up component instead of adding a second one.
		if(topUpComponent == null) {
			//If one doesn't exist, create one
			topUpComponent = LoanManagementUtil.createEmptyOnlyActualPartOfKind(anApplCtx,ComponentKindEnumeration._TOPUPCOMPONENT, earningsOnlyActualDO);
		}
		
		//Set the MONTHLYGUARANTEEDAMOUNT property value
		PropertyUtil.setCurrencyAmountPropertyOfKind(topUpComponent, PropertyKindEnumeration._MONTHLYGUARANTEEDAMOUNT, (CurrencyAmount)requestValuesVO.getProperty(ATTRIBKEY_MAINTAIN_PRED_TOPUP_MONTHLY_GUAR_AMNT));
		//Set the TOPUPTYPE property value
		PropertyUtil.setIntegerPropertyOfKind(topUpComponent, PropertyKindEnumeration._TOPUPTYPE, (Integer)requestValuesVO.getProperty(ATTRIBKEY_MAINTAIN_PRED_TOPUP_TYPE));
		
		//Set the STARTDATE property value
		((AgreementDO)topUpComponent).setStartDate((Date)requestValuesVO.getProperty(ATTRIBKEY_MAINTAIN_PRED_TOPUP_START_DATE));
		//Set the ENDDATE property value
		((AgreementDO)topUpComponent).setEndDate((Date)requestValuesVO.getProperty(ATTRIBKEY_MAINTAIN_PRED_TOPUP_END_DATE));
	}

	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		execute(appContext, request, (LogicContext) getLogicContext());
	}

}
