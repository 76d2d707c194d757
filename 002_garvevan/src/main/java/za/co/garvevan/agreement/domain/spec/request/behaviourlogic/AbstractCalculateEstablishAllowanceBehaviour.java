package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;

/**
 * Shared logic for establishment allowance behaviours. Subclasses must supply getLogger, which log
 * uses on first call.
 */
public abstract class AbstractCalculateEstablishAllowanceBehaviour extends BasicBehaviourLogic {

	public enum Types{PAYMENT, RECOVERY};
	protected Logger logger;
	
	public void processSecondaryRequest(ApplicationContext appContext, RequestDO request, LogicContext logicContext, RequestKindType requestKindType, boolean isTransferOfPropRequired)
	throws LogicExecutionException {

		// The secondary request takes the parent's requested date, with the kind taken from
		// requestKindType.
		RequestDO raisedRequest = DistributePolicyEarningUtil.raiseRequest(appContext, request, request.getRequestedDate(), requestKindType.getRequestKind());
		
		// transfer the properties from the incentive request to the created request
		if(isTransferOfPropRequired){
			transferPropertiesFromIncentiveRequest(appContext, raisedRequest, request);
		}
		// The properties are transferred before execution so the raised request's logic can read
		// them.
		OnlyActualUtil.execute(appContext, raisedRequest, logicContext);
		
	}

	/**
	 * Convenience overload that never copies properties across.
	 */
	public void processSecondaryRequest(ApplicationContext appContext, RequestDO request, LogicContext logicContext, RequestKindType requestKindType)
			throws LogicExecutionException {
		processSecondaryRequest(appContext, request, logicContext, requestKindType, false);
	}

	/**
	 * Copies the incentive's months of service as the service-rendered result. The incentive's AMOUNT is stored as TOTALAMOUNT
	 * on the raised request, so the property kind changes in the copy.
	 */
	public void transferPropertiesFromIncentiveRequest(ApplicationContext appContext, RequestDO raisedRequest, RequestDO incentiveRequest) {
		int servciceRendered = PropertyUtil.getIntegerPropertyOfKind(appContext,incentiveRequest,PropertyKindEnumeration._MONTHS_SERVICE_RENDERED );
		CurrencyAmount establishmentAllowanceAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,incentiveRequest,PropertyKindEnumeration._AMOUNT );
	 	PropertyUtil.setIntegerPropertyOfKind(raisedRequest, PropertyKindEnumeration._SERVICERENDEREDINTERMEDIATERESULT, servciceRendered);
	 	PropertyUtil.setCurrencyAmountPropertyOfKind(raisedRequest, PropertyKindEnumeration._TOTALAMOUNT, establishmentAllowanceAmount);
	 
	}

	/**
	 * debug logging utility
	 * 
	 * @param message
	 */
	public void log(String message) {
		// The logger is fetched lazily because subclasses supply it through the abstract
		// getLogger.
		if (logger == null) {
			logger = getLogger();
		}
		if (logger.isDebugEnabled()) {
			logger.debug(message);
		} else if (logger.isInfoEnabled()) {
			logger.info(message);
		}
	}
	public abstract Logger getLogger();
	
		
	/**
	 * appends the correct postfix to the number of month indicating over how
	 * many months the transaction is to occur
	 * 
	 * @param noOfMonthServc
	 *            postive integer representing service rendered so far
	 * @return the number-of-months string with the appropriate postfix
	 *         (st,nd,rd,th)
	 */
	public String getPostFixFromNoOfMonth(int noOfMonthServc, Types type) {
		
		// RECOVERY shifts the month back by two before the suffix is chosen. For example, 5
		// becomes "3rd" and 3 becomes "1st".
		if(type == Types.RECOVERY)
			noOfMonthServc -= 2;
		
		String numOfMthStr = String.valueOf(noOfMonthServc);

		// Only 1, 2 and 3 get special suffixes, so 11 to 13 give "11th", "12th" and "13th", but 21
		// gives "21th". Zero or negative values, such as RECOVERY with input below 3, fall to
		// "th", giving for example "-1th".
		switch (noOfMonthServc) {
		case 1:
			return (numOfMthStr + "st");
		case 2:
			return (numOfMthStr + "nd");
		case 3:
			return (numOfMthStr + "rd");
		default:
			return (numOfMthStr + "th");
		}
	}

	
}
