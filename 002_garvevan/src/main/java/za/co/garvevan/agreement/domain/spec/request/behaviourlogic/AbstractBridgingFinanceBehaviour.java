/*
 * Helpers for bridging-finance behaviours: reading an account balance, building and booking
 * single-element money provisions, and raising child requests. A balance is read by
 * getBridgingFinanceBalance, which builds criteria with createSearchCriteria and passes them to
 * AccountUtil.aggregateAccountEntries. A provision is first built by createMoneyProvision and then
 * booked between two accounts through createAndAccountForParticularMoneyProvision. Ledger, account
 * and request work goes to the FtxUtil, AccountUtil and DistributePolicyEarningUtil helpers, and
 * the class keeps no state between calls.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.NotSerializableException;
import java.sql.Date;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.ftx.domain.bpo.MoneySchedulerBPO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.ftx.CachingMoneySchedulerBPO;

public abstract class AbstractBridgingFinanceBehaviour extends BasicBehaviourLogic{

	/**
	 * The total comes from AccountUtil for criteria holding only the account reference and the
	 * start date; any failure while building the criteria reaches the caller as
	 * LogicExecutionException.
	 */
	public static CurrencyAmount getBridgingFinanceBalance(ApplicationContext appContext, ObjectReference accountObjRef, Date dateFrom) throws LogicExecutionException
	{
		AccountSearchCriteriaVO criteria = createSearchCriteria(accountObjRef, dateFrom);
		CurrencyAmount amount = AccountUtil.aggregateAccountEntries(appContext, criteria);
		
		return amount;
	}
	
	/**
	 * Only the keys ACCOUNT_OBJ_REF and DATE_FROM are set. The checked NotSerializableException
	 * and any IllegalArgumentException from set are both rethrown as LogicExecutionException with
	 * codes 0 and 0, and the cause is kept.
	 */
	private static	AccountSearchCriteriaVO createSearchCriteria(ObjectReference objRef, Date dateFrom)
		throws LogicExecutionException
	{
		AccountSearchCriteriaVO criteria = new AccountSearchCriteriaVO();
		try {
			criteria.set("ACCOUNT_OBJ_REF", objRef);
			criteria.set("DATE_FROM", dateFrom);
			

		} catch (NotSerializableException e) { 
			throw new LogicExecutionException("Exception serializing type list", 0, 0, e);
		} catch  (java.lang.IllegalArgumentException i) {
			throw new LogicExecutionException("Illegal Argument Exception seting type list", 0, 0, i);
		}				
		return criteria;
	}
	
	/**
	 * The provision type is always LOANPAYMENTMONEYPROVISION, whatever txnType is; txnType only
	 * types the one cash-flow element, its account entry and its payment.
	 */
	public ParticularMoneyProvisionVO createMoneyProvision(
			ApplicationContext appContext, 
			long txnType, 
			CurrencyAmount amount, 
			Date requestedDate){
		
		ParticularMoneyProvisionVO bridgingFinanceMoneyProvision;
		bridgingFinanceMoneyProvision = FtxUtil.createParticularMoneyProvision(appContext, SRSType.LOANPAYMENTMONEYPROVISION);
		SingleCashFlowVO mpElement = new SingleCashFlowVO();
		ObjectReference mpElementObjRef = new ObjectReference();
		mpElementObjRef.setTypeOid(txnType);
		mpElement.setObjectReference(mpElementObjRef);
		mpElement.setBaseAmount(amount);

		// The element's due, start and end dates are all requestedDate, so it is one cash flow on
		// one date.
		mpElement.setDueDate(requestedDate);
		mpElement.setEndDate(requestedDate);
		mpElement.setStartDate(requestedDate);
		mpElement.setAccountEntryTypeOid(txnType);
		mpElement.setPaymentTypeOid(txnType);
		
		bridgingFinanceMoneyProvision.setStartDate(requestedDate);
		// The provision starts at the raw requestedDate, but its end is requestedDate passed
		// through DateUtil.maximizeTime.
		bridgingFinanceMoneyProvision.setEndDate(DateUtil.maximizeTime(requestedDate));
		bridgingFinanceMoneyProvision.addMoneyProvisionElement(mpElement);
		
		return bridgingFinanceMoneyProvision;
	}
	
	/**
	 * The parent, date and request kind go to DistributePolicyEarningUtil.raiseRequest unchanged.
	 */
	protected RequestDO createSecondaryRequest(ApplicationContext appContext, RequestDO parentRequest, Date requestedDate, int requestKind) throws LogicExecutionException {
		RequestDO subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, parentRequest, requestedDate, requestKind);
		return subRequest;
	}
	/**
	 * This returns the VO that FtxUtil gives back after booking from srcAccount to trgAccount, not
	 * the pmpVO that was passed in.
	 */
	public ParticularMoneyProvisionVO createAndAccountForParticularMoneyProvision(ApplicationContext context, 
			ParticularMoneyProvisionVO pmpVO, ObjectReference srcAccount, ObjectReference trgAccount) throws LogicExecutionException
	{
		return  FtxUtil.createAndAccountForMoneyProvision(context, pmpVO, srcAccount, trgAccount);
	
	}
	/**
	 * The scheduler is fetched through CachingMoneySchedulerBPO on every call, with the SRS logic
	 * context and the MONEY_SCHEDULER_BPO key; this class keeps no reference to it.
	 */
	protected MoneySchedulerBPO getMoneySchedulerBPO(){
		return CachingMoneySchedulerBPO.getMoneySchedulerBPO(SRSLogicContext.getSRSLogicContext(), SRSLogicHomeMetaDataFactory.MONEY_SCHEDULER_BPO); 
	}
	
	
	
}
