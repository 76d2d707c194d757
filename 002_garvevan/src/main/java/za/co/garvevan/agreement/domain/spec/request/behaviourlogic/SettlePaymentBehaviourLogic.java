package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.concurrent.ConcurrentHashMap;

import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.agreement.srslogic.config.SRSLogicParameterFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.rating.sql.PreparedStatementHolder;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleKind;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.PreAuthLimitCategoryRating;
import za.co.garvevan.srs.util.rating.PreAuthLimitCategoryTable;

/**
 * Settles an earnings payment by raising a ReleasePayment request under the settle balance
 * request. The pre-authorisation limit table is loaded once and shared by all instances.
 */
public class SettlePaymentBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {

	private LoggerTemplate loggerTemplate;
	/**
	 * Filled once by getPreAuthorisationLimitAmount and then kept for the life of the class, so
	 * later changes to the table are not seen.
	 */
	static ConcurrentHashMap<String, BigDecimal> preAuthorisationLimitAmounts;

	/**
	 * Raise a ReleasePayment Request linked to the settle balance request.
	 * If the payment validity rule fails, the PAIDAMOUNT of the ReleasePayment Request is set to zero.
	 * Otherwise the payment is either released directly (within the pre-authorisation limit) or
	 * raised for authorisation, and PAIDAMOUNT is set to the payment amount.
	 * 
	 * @param appContext The ApplicationContext
	 * @param settleBalanceRequest The settle balance request
	 * @param logicContext The LogicContext
	 */
	public void settlePayment(
		ApplicationContext appContext,
		RequestDO settleBalanceRequest,
		LogicContext logicContext)
		throws LogicExecutionException {
			
		// Stays zero when the agreement has no category or the category has no table row, so any
		// positive payment then counts as over the limit.
		BigDecimal preAuthorisationLimitAmount = BigDecimal.ZERO;
			
		RequestDO releasePaymentRequest =
			OnlyActualUtil.raiseEmptyRequestOfKind(
				appContext,
				(RequestDO) settleBalanceRequest,
				RequestKind.RELEASEPAYMENT);
					
		// On a failed validity rule the request is raised with a zero PAIDAMOUNT and nothing is
		// executed or sent for authorisation.
		if (!OnlyActualUtil.evaluateRuleOfKind(
				appContext,
				logicContext,
				(RequestDO) settleBalanceRequest,
				RuleKind.PAYMENTVALIDITYRULE))
		{
			//set the paidamount property of the releasepayment to zero and link the release to the settle
			//return immediately
			PropertyUtil.setCurrencyAmountPropertyOfKind(
				 releasePaymentRequest,
				   PropertyKind.PAIDAMOUNT,
				   CurrencyAmountFactory.create(BigDecimal.ZERO, CurrencyEnum.ZAR));
				   
			releasePaymentRequest.setRequestDate(DateUtil.getCurrentTimeSql());
			releasePaymentRequest.setRequestedDate(settleBalanceRequest.getRequestedDate());
			
			OnlyActualUtil.raiseRequest(
				(RequestDO) settleBalanceRequest,
				appContext,
				releasePaymentRequest);
							   
		} else {
			// Assumes the caller put the earnings payment in the context; a null here fails at the
			// first amount read below.
			PaymentVO earningsPayment =
				(PaymentVO)logicContext.getAttribute(LogicContextValue.EARNINGS_PAYMENT);
				
			releasePaymentRequest.setRequestDate(DateUtil.getCurrentTimeSql());
			releasePaymentRequest.setRequestedDate(settleBalanceRequest.getRequestedDate());
				
			//set the values for the required properties
			PropertyUtil.setCurrencyAmountPropertyOfKind(
				releasePaymentRequest,
				PropertyKind.REQUESTEDAMOUNT,
				earningsPayment.getAmount());
							
			PropertyUtil.setValueOfPropertyOfKind(
				releasePaymentRequest,
				PropertyKind.PAYMENTREFERENCE,
				new Long(earningsPayment.getObjectOid()));
								
			// The external reference must be a whole number after trimming, otherwise
			// NumberFormatException is thrown; a null reference fails with NullPointerException.
			PropertyUtil.setValueOfPropertyOfKind(
				releasePaymentRequest,
				PropertyKind.BRATLINKNUMBER,
				new Integer(earningsPayment.getExternalReference().trim()));
			
			AgreementDO agm = (AgreementDO) OnlyActualUtil.getTargetActual(settleBalanceRequest);
			
			// check if the agreement has a preauth category, and if not then dont do anything and leave premauthamout to be zero.
			if (agm.existsPropertyOfKind(appContext, PropertyKind.PREAUTHORISATIONLIMITCATEGORY)){
				
						// need to check if the category is 'X" then premauthLimitamt = agmPreauthamt.
						// else select amount from premautlimitcategory where category = 'categoryvalue'
			
				String preAuthorisationLimitCategory = PropertyUtil.getStringPropertyOfKind(appContext, agm, 
													PropertyKind.PREAUTHORISATIONLIMITCATEGORY);
			
				if (preAuthorisationLimitCategory != null) {		
					// Category "X" means the limit comes from the agreement's own limit amount
					// property rather than the shared table.
					if (preAuthorisationLimitCategory.equalsIgnoreCase("X")){
						
						preAuthorisationLimitAmount = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, agm, 
												 PropertyKind.PREAUTHORISATIONLIMITAMOUNT);
					}else{
						// Table lookup is case sensitive, unlike the "X" check above.
						preAuthorisationLimitAmount = getPreAuthorisationLimitAmount().get(preAuthorisationLimitCategory);
						if (preAuthorisationLimitAmount == null){
							preAuthorisationLimitAmount = BigDecimal.ZERO;
						}
					}
				}
			}
			
			String manualSettlementAuthorise = (String) logicContext.getAttribute(LogicContextValue.MANUAL_SETTLEMENT_AUTHORISE);
			
			//if false then call release payment
			if (manualSettlementAuthorise != null && manualSettlementAuthorise.equalsIgnoreCase("FALSE")){
				raiseAndExecuteReleasePaymentRequest( appContext,  settleBalanceRequest,
						  releasePaymentRequest);
			//if greater than limit then call release payment
			}else if (!BigDecimalUtil.isLessThanOrEqual(
					earningsPayment.getAmount().getValue(), preAuthorisationLimitAmount)){
				raiseAndExecuteReleasePaymentRequest( appContext,  settleBalanceRequest,
						  releasePaymentRequest);
			//else less than or equal to limit then raise and execute directly
			}else{	
				// Within the limit the request is raised and executed at once with no
				// authorisation step.
				OnlyActualUtil.raiseRequest(
					(RequestDO) settleBalanceRequest,
					appContext,
					releasePaymentRequest);
			
				OnlyActualUtil.execute(
					appContext,
					(RequestDO) releasePaymentRequest,
					logicContext);
			}
							
			// PAIDAMOUNT is set after raising on every branch, so it reflects the payment amount
			// even when authorisation is still pending.
			PropertyUtil.setCurrencyAmountPropertyOfKind(
				releasePaymentRequest,
				PropertyKind.PAIDAMOUNT,
				earningsPayment.getAmount());
		}
	}

	/**
	 * Raise the release payment request, move it to the requires-authorisation status
	 * and add the requestor role.
	 * 
	 * @param appContext
	 * @param settleBalanceRequest
	 * @param releasePaymentRequest
	 * @throws LogicExecutionException
	 */
	private void raiseAndExecuteReleasePaymentRequest(
		ApplicationContext appContext,
		RequestDO settleBalanceRequest,
		RequestDO releasePaymentRequest)
		throws LogicExecutionException {
			// The request must be raised before its status can be moved, since the transitions
			// come from its current status.
			OnlyActualUtil.raiseRequest(
				(RequestDO) settleBalanceRequest,
				appContext,
				releasePaymentRequest);
		
			//Get lifecycle statuses
			ActualLifecycleStatus[] lifeCycleStatuses = releasePaymentRequest.getCurrentStatus().getValidTransitions();
		
			//Move to the requires-authorisation status
			for(int i = 0; i < lifeCycleStatuses.length; i++) {
				ActualLifecycleStatus lifeCycleStatus = lifeCycleStatuses[i];
				if (RequestStatusEnumeration.REQUIRESAUTHORISATION.getDescription().equalsIgnoreCase(
						lifeCycleStatus.getName()))
				{
					releasePaymentRequest.setCurrentStatus(lifeCycleStatus);
				}
			}
			
			Long partyOid = (Long) appContext.getCustomProperty("za.co.garvevan.intermediary.applicationcontext.partyid");
			ObjectReference srsOrganisation = new ObjectReference();
			
			// With no logged-in party or user, the configured SRS organisation becomes the
			// requestor instead of a person.
			if (partyOid == null || appContext.getUserid() == null || appContext.getUserid().trim().equals("")){
				srsOrganisation.setComponentOid(ComponentEnum.PARTY.getValue());
				srsOrganisation.setTypeOid(SRSType.ORGANISATION);
				srsOrganisation.setObjectOid(getSrsOrganisation());
			}
			else{
				srsOrganisation.setComponentOid(ComponentEnum.PARTY.getValue());
				srsOrganisation.setTypeOid(SRSType.PERSON);
				srsOrganisation.setObjectOid(partyOid);
			}
			
			AgreementRoleDO agreementRoleDO = OnlyActualUtil.addRolePlayerOfKind(
				appContext,
				releasePaymentRequest,
				srsOrganisation,
				RoleKind.REQUESTOR);
			 
			agreementRoleDO.setStartDate(DateUtil.getCurrentTimeSql());
			agreementRoleDO.setTypeOid(SRSType.PARTYAGREEMENTROLE);
	}
	
	private long getSrsOrganisation()
	{
		// The parameter must parse as a number; a missing parameter fails here.
		return new Long(SRSLogicParameterFactory.getInstance().getParameter(SRSLogicParameterFactory.SRS_ORGANISATION));
	}
	
	/**
	 * Not used; settlement is done through settlePayment.
	 * 
	 * @param appContext The ApplicationContext
	 * @param settleBalanceRequest The settle balance request
	 * @param logicContext The LogicContext
	 */
	public void execute(
		ApplicationContext appContext,
		RequestDO settleBalanceRequest,
		LogicContext logicContext)
		throws LogicExecutionException {
		//Intentionally emtpy
	}

	/**
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.AbstractDistributePolicyEarningsBehaviour#execute(ApplicationContext, RequestDO)
	 */
	@Override
	protected void execute(
		ApplicationContext appContext,
		RequestDO settleBalanceRequest)
		throws SystemException, LogicExecutionException {
		//Intentionally empty
	}		

	/**
	 * Access to request header
	 * 
	 * @param appContext
	 * @return
	 */
	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(
			AgreementContext.getAgreementContext(),
			appContext,
			this.getClass());
	}

	/**
	 * Convenience method for logging
	 */
	private LoggerTemplate getLogger() {
		if (loggerTemplate == null) {
			loggerTemplate =
				new LoggerTemplate(
					AgreementContext.getAgreementContext().getLogger(
						AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;

	}
	
	/**
	 * Synchronized so the first concurrent callers load the table only once; the field is
	 * published to other readers only through this method.
	 */
	private synchronized ConcurrentHashMap<String, BigDecimal> getPreAuthorisationLimitAmount() 
	{
		if (preAuthorisationLimitAmounts == null)
		{
			preAuthorisationLimitAmounts = new ConcurrentHashMap<String, BigDecimal>();
			
			// single SQL query as part of a rating rule
			PreAuthLimitCategoryRating rating = new PreAuthLimitCategoryRating(
					 new CachingRatingBPOFactory(SRSLogicContext.getSRSLogicContext(), SRSLogicHomeMetaDataFactory.RATING_BPO));
			ApplicationContext appContext = new ApplicationContext();
			
			PreparedStatementHolder preparedStatementHolder = 
				new PreparedStatementHolder();
			preparedStatementHolder.append(
				"SELECT ID, PROPERTYKIND_ID, PREAUTHORISATIONLIMIT from SRS.PREAUTHLIMITCATEGORY");
			
			PreAuthLimitCategoryTable table = (PreAuthLimitCategoryTable)rating.getTable(appContext, preparedStatementHolder);
			
			// Keys are the category IDs and values the limits; a duplicate ID keeps the last row
			// read.
			for (int loader = 0; loader < table.getRowCount(); loader++)
			{
				preAuthorisationLimitAmounts.put(table.getStringValue("ID", loader), //$NON-NLS$
												 table.getBigDecimalValue("PREAUTHORISATIONLIMIT", loader)); //$NON-NLS$
			}
		}
		return preAuthorisationLimitAmounts;
	}
	
	
}
