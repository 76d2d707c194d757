package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.ftx.domain.vo.AggregationParamVO;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class MonthlyTaxCreditDueCalculationLogic extends BasicCalculationLogic {
	
	private static final Logger logger = Logger.getLogger(MonthlyTaxCreditDueCalculationLogic.class);
	
	private static final Long TAX_CREDITS_COMPANY_ID = 6L;
	
	
	/**
	 * Execute method
	 */
	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
		//Calculate the amount due for the current month
		CurrencyAmount taxCreditCurrent = PropertyUtil.getCurrencyAmountPropertyOfKind(
				appContext, requestDO, PropertyKindEnumeration.TAXCREDITTODATEDUE.getValue());
		
		//Load the current account
		AccountVO currentAccount = (AccountVO)logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
		// The current account must already be in the logic context; a missing one throws
		// NullPointerException here.
		ObjectReference currentAccountObjRef = currentAccount.getObjectReference();
		
		//Sum all movements for the tax period
		//Only filter on payee credits to find PAYEE contributions
		PaymentFilterVO paymentFilter = null;
		try {
			paymentFilter = setupAggregateFilter(appContext, currentAccount, requestDO);
		} catch (OnlyActualNotFoundException e) {
			//If we are not able to Find the Request object, this is a fatal situation and system will break
			throw new LogicExecutionException("Target Actual not found for PAYEPaidToDateRequest", 0, ExceptionUtils.FATAL);
		}
		AggregatePaymentVO aggregate = FtxUtil.aggregatePayments(appContext, paymentFilter, new AggregationParamVO());
		BigDecimal payePaidToDate = aggregate.monthlyAggregate.getValue();
		// Amount due is the tax credit to date minus PAYE credits already paid this tax period;
		// e.g. 500 due and 300 paid gives 200.
		BigDecimal amtDue = taxCreditCurrent.getValue().subtract(payePaidToDate);
		
		//Set the amount due on the request
		PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, 
				PropertyKindEnumeration.MONTHLYTAXCREDITDUE.getValue(),
				CurrencyAmountUtil.create(amtDue));

		//Find relevant PAYE account
		ObjectReference taxAccountObjRef = new ObjectReference();
		// 142 is the tax credits account type
		Long payeAccountId = RatingUtil.getLibertyAccountForAccountType(appContext, 142L);
		
		//Create an object Reference from the ID
		taxAccountObjRef.setComponentOid(ComponentEnum.ACCOUNT.getValue());
		taxAccountObjRef.setTypeOid(SRSType.PAYEACCOUNT);
		taxAccountObjRef.setObjectOid(payeAccountId);
		
		// Determine account sending payment
		ObjectReference source = taxAccountObjRef;
		ObjectReference target = currentAccountObjRef;
		// A negative amount means more has been paid than is due, so the payment runs from the
		// current account back to the tax account for the absolute value, e.g. -50 becomes 50 in
		// the reverse direction.
		if(amtDue.compareTo(BigDecimal.ZERO) < 0){
			//Negative amount due therefore reverse the from and to accounts
			source = currentAccountObjRef;
			target = taxAccountObjRef;
			amtDue = amtDue.abs();
		}
		
		//Create the Payment and link to the request processed
		createPayment(appContext, source, target, amtDue, requestDO, SRSType.LIBERTYLIFEPAYECREDIT);		
		
		return null;
	}
	
	/**
	 * Create the payment required for payment PAYE credits
	 * @param appContext
	 * @param sourceAccountObjRef
	 * @param targetAccountObjRef
	 * @param amount
	 * @throws LogicExecutionException 
	 */
	private void createPayment(ApplicationContext appContext, ObjectReference sourceAccountObjRef,
			ObjectReference targetAccountObjRef, BigDecimal amount, RequestDO requestDO, long paymentType) throws LogicExecutionException{
		// compareTo is used so zero at any scale, such as 0.00, counts as nothing to pay and no
		// payment or role is created.
		if(amount.compareTo(new BigDecimal(0)) == 0) {
			//No Tax credit to pay
			return;
		}

		PaymentVO payePayment = new PaymentVO();
		//Set the payment posted date equal to system date
		RequestDO settleReq = null;
		try{
			// The target actual is only fetched to confirm it exists; a missing one aborts the
			// payment before anything is posted.
			settleReq = (RequestDO)requestDO.getTargetActual();
			payePayment.setPostedDate(appContext.getSystemDate());
		}catch(OnlyActualNotFoundException oex){
			logger.error("Tax Credit settle request target actual not found for:" + requestDO.getObjectOid());
			throw new LogicExecutionException();
		}

		
		payePayment.setPaymentDate(requestDO.getRequestedDate());
		payePayment.setTypeOid(paymentType);
		// The account entry type is the same value as the payment type.
		long accountEntryType = paymentType;
		payePayment.setAmount(new CurrencyAmount(amount, CurrencyEnum.ZAR));
		payePayment.setSourceAccountObjRef(sourceAccountObjRef);
		payePayment.setTargetAccountObjRef(targetAccountObjRef);
		payePayment.setAuthorisationId("SRS TAX CREDIT PMT");
		
		//Create the payment and account for it.
		payePayment = FtxUtil.createAndAccountForPayment(appContext, payePayment, accountEntryType);
		
		//Link the payment to the agreement against which the payment was made
		ObjectReference payePaymentObjRef = payePayment.getObjectReference();
		// The payment is linked to the request as a role player and, below, to the agreement
		// through a financial transaction role, after the payment is created.
		OnlyActualUtil.addRolePlayerOfKind(appContext, requestDO, payePaymentObjRef, RoleKind.PAYEPAYMENT);
		
        FtxRoleVO ftxRole = new FtxRoleVO();
        ftxRole.setContext(payePayment.getObjectReference());
        ftxRole.setRolePlayer(requestDO.getAgreementObjectReference());
        ftxRole.setTypeOid(SRSType.PAYEFINANCIALTRANSACTIONROLE);
        
		ftxRole = FtxUtil.createFTXRole(appContext, ftxRole);
	}
	
	/**
	 * This method initialise the aggregate filter and returns the filter
	 * @return
	 * @throws OnlyActualNotFoundException
	 */
	private PaymentFilterVO setupAggregateFilter(ApplicationContext appContext, 
			AccountVO currentAcc, RequestDO taxRequest) throws OnlyActualNotFoundException {
		ArrayList<Long> includedTypes = new ArrayList<Long>();
		// Only LIBERTYLIFEPAYECREDIT payments are summed, the same type this logic creates, so
		// earlier credits this period reduce the amount due.
		includedTypes.add(new Long(SRSType.LIBERTYLIFEPAYECREDIT));
		PaymentFilterVO aggregateFilter = new PaymentFilterVO();
		
		try {		
			Date taxPeriodStartDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext, taxRequest, PropertyKind.TAXPERIODSTARTDATE);
			
			aggregateFilter.set("REFERENCE_ACCOUNT_OBJ_REF", currentAcc.getObjectReference());
			// The window runs from the tax period start date to the request's requested date.
			aggregateFilter.set("END_DATE", taxRequest.getRequestedDate());
			aggregateFilter.set("START_DATE", taxPeriodStartDate);
			aggregateFilter.set("INCLUDED_PAYMENT_TYPES", includedTypes);
			
		} catch (NotSerializableException nse) {
			// A NotSerializableException from the filter setters is rethrown as a SystemException.
			throw (SystemException) 
				ExceptionUtils.getInstance().add(nse, "Object to be added is not serialized:", 0, ExceptionUtils.ERROR, SystemException.class);
		}
			
		return aggregateFilter;

	}

	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		// The cast assumes a RequestDO; the call delegates to the RequestDO overload and always
		// returns null.
		RequestDO requestDO = (RequestDO) context;
		
		execute(appContext, requestDO, logicContext);
		
		return null;
	}

}
