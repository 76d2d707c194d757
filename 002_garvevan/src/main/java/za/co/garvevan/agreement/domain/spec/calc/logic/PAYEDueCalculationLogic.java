/*
 * Works out the PAYE due for a request by adding the tax-period-to-date figure to the paid-to-date
 * figure from the logic context. When the result is not zero, it creates a payment between the
 * current account and the PAYE tax account. PAYECreditRuleLogic decides the direction: when the
 * rule holds, the PAYE is refunded and the amount is capped at what was paid. The payment is
 * created and accounted through FtxUtil and stored in the context as PAYE_PAYMENT. It is also
 * linked to the request as a role player and to the request's agreement through an FTX role.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.PAYECreditRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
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
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

public class PAYEDueCalculationLogic extends BasicCalculationLogic {

    /**
     * One rule instance is held for the class and evaluated through evaluateRule.
     */
    private static final RuleLogic PAYE_CREDIT_RULE = new PAYECreditRuleLogic();

    
    public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) 
    throws LogicExecutionException{
    	AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        
    	BigDecimal payePaidToDate = (BigDecimal)logicContext.getAttribute(LogicContextValue.PAYE_PAID_TO_DATE);
    	// Reference to the PAYE tax account, whose id is looked up by account type; it becomes the
    	// source or target of the payment.
    	ObjectReference taxAccountObjRef = new ObjectReference();
        Long payeAccountId = RatingUtil.getLibertyAccountForAccountType(appContext, SRSType.PAYEACCOUNT);
        taxAccountObjRef.setComponentOid(ComponentEnum.ACCOUNT.getValue());
        taxAccountObjRef.setTypeOid(SRSType.PAYEACCOUNT);
        taxAccountObjRef.setObjectOid(payeAccountId);

        if(payePaidToDate == null)throw new LogicExecutionException("Paye paid to date is null in PAYEDue calculation", 0, ExceptionUtils.FATAL);
    	
        BigDecimal payeForTaxPeriodToDate = (BigDecimal)logicContext.getAttribute(LogicContextValue.PAYE_FOR_TAX_PERIOD_TO_DATE);
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.PAYETAXPERIODTODATE, new CurrencyAmount(payeForTaxPeriodToDate,CurrencyEnum.ZAR));
        
        if(payeForTaxPeriodToDate == null)throw new LogicExecutionException("Paye for tax period to date is null in PAYEDue calculation", 0, ExceptionUtils.FATAL);
        // Truncates toward zero at two decimals, so 1234.567 becomes 1234.56 and -1.239 becomes
        // -1.23.
        BigDecimal payeDue = payeForTaxPeriodToDate.add(payePaidToDate).setScale(2,BigDecimal.ROUND_DOWN);
        // A zero result returns before PAYE_DUE, PAYE_PAYMENT or the PAYEAMOUNT property are set.
        if(payeDue.compareTo(new BigDecimal(0))==0){
        	System.out.println("PAYE due is zero. Not creating payment");
        	return null;
        }
        logicContext.setAttribute(LogicContextValue.PAYE_DUE,payeDue);
        // PAYE_PAYMENT holds a zero BigDecimal until a payment is created, when a PaymentVO
        // replaces it, so readers of this attribute must handle either type.
        logicContext.setAttribute(LogicContextValue.PAYE_PAYMENT,new BigDecimal(0)); // Initialize
        
        ObjectReference sourceAccountObjRef = null;
        ObjectReference targetAccountObjRef = null;
        
    	// CURRENT_ACCOUNT must already be in the context, because its reference is one end of the
    	// payment.
    	AccountVO currentAccount =  (AccountVO)logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
        ObjectReference currentAccountObjRef = currentAccount.getObjectReference();
        
        
        if(evaluateRule(PAYE_CREDIT_RULE, appContext, requestDO, logicContext)){ // PAYE must be refunded
        	targetAccountObjRef = currentAccountObjRef;
        	sourceAccountObjRef = taxAccountObjRef;
        	// compareTo gives 1 when the due magnitude is larger. A due of -800 against 500 paid
        	// to date becomes 500, since the refund is capped at the absolute paid-to-date amount.
        	if(payeDue.abs().compareTo(payePaidToDate.abs())==1){ // PAYE due is more than paid to date. Can only refund amount paid
        		payeDue = payePaidToDate.abs();
        		System.out.println("Refund greater that paidToDate. Refunding PaidToDate: "+payeDue);
        	}else System.out.println("PAYE refund: "+payeDue);
        }else {
        	sourceAccountObjRef = currentAccountObjRef;
        	targetAccountObjRef = taxAccountObjRef;
        	System.out.println("PAYE paid: "+payeDue);
        }
        // Recorded even when the capped amount has become zero, and before the check below.
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.PAYEAMOUNT, new CurrencyAmount(payeDue,CurrencyEnum.ZAR));
        
        // A refund capped to a zero paid-to-date ends here without a payment.
        if(payeDue.compareTo(new BigDecimal(0))==0){
        	System.out.println("PAYE due is zero. Not creating payment");
        	return null;
        }
        // The payment amount is always positive; the source and target accounts carry the
        // direction.
        payeDue = payeDue.abs();
        PaymentVO payePayment = new PaymentVO();
        payePayment.setPostedDate(appContext.getSystemDate());
        payePayment.setPaymentDate(requestDO.getRequestedDate());
        payePayment.setTypeOid(SRSType.PAYEPAYMENT); 
        long accountEntryType = SRSType.PAYEACCOUNTENTRY;
        
        payePayment.setAmount(new CurrencyAmount(payeDue,CurrencyEnum.ZAR)); 
        payePayment.setSourceAccountObjRef(sourceAccountObjRef);
        payePayment.setTargetAccountObjRef(targetAccountObjRef); 
        payePayment.setAuthorisationId("SRS PAYE PMT");
        // The returned VO replaces the local one, so the reference used below comes from the
        // created payment.
        payePayment = FtxUtil.createAndAccountForPayment(appContext, payePayment, accountEntryType);
    	logicContext.setAttribute(LogicContextValue.PAYE_PAYMENT,payePayment);

    	ObjectReference payePaymentObjRef = payePayment.getObjectReference();
    	// The request records the payment as its PAYEPAYMENT role player. The FTX role below ties
    	// the payment to the request's agreement.
    	OnlyActualUtil.addRolePlayerOfKind(appContext, requestDO, payePaymentObjRef, RoleKind.PAYEPAYMENT);
        
         FtxRoleVO ftxRole = new FtxRoleVO();
         ftxRole.setContext(payePayment.getObjectReference());
         ftxRole.setRolePlayer(requestDO.getAgreementObjectReference());
         ftxRole.setTypeOid(SRSType.PAYEFINANCIALTRANSACTIONROLE);
         ftxRole = FtxUtil.createFTXRole(appContext, ftxRole);
         
    	return null;
    }

    
    @Override
    public Object execute(ApplicationContext appContext,StructuredActualDO structuredActual)
            throws LogicExecutionException {
        return null;
    }
    
    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
            throws LogicExecutionException {
        RequestDO requestDO = (RequestDO) context;
        execute(appContext, requestDO, logicContext);
        return null;
    }

    /**
     * The rule result is read as a boolean through RuleResultEnumerationUtil.isTrue.
     */
    private boolean evaluateRule(RuleLogic ruleLogic, ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
    throws LogicExecutionException { 
     	
    	boolean result = RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext, requestDO, logicContext));
        return result;
    }

}
