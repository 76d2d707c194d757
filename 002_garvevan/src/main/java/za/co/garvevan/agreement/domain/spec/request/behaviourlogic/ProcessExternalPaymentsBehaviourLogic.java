/*
 * Posts an external earnings payment, with its tax and an optional it88 deduction, against an
 * agreement's accounts. The execute method reads four amounts and the earning type from the
 * request, then finds the agreement's current account through a rule. It fills the shared
 * LogicContext with amount, date, description and earning type before each call to
 * FtxUtil.createEarningOrDeductionPayment. Each call reads those attributes, so they must be set
 * first and are overwritten between the two calls. The tax then moves between the current account
 * and the PAYE account in createPAYEPayment, which also records the payment on the request and
 * links it to the agreement.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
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
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

public class ProcessExternalPaymentsBehaviourLogic extends BasicBehaviourLogic {

	private LoggerTemplate loggerTemplate;

	private static Logger logger = Logger.getLogger(ProcessExternalPaymentsBehaviourLogic.class);
	
	/**
	 * Zero as produced by CurrencyAmountUtil. The check before the it88 payment uses
	 * BigDecimal.equals, which also compares scale, and the it88 value passes through
	 * CurrencyAmountUtil.create as well.
	 */
	private static BigDecimal ZERO = CurrencyAmountUtil.create(BigDecimal.ZERO).getValue();
	
	@Override
	public void execute(ApplicationContext appContext, RequestDO requestDO)	throws LogicExecutionException 
	{

		// Stays empty unless debug logging is on, so the info line below carries the property dump
		// only at debug level.
		String msg = "";
		if(logger.isDebugEnabled())
		{
			StringBuilder build = new StringBuilder();
			build.append("\nRequest DO in request ");
	        for (PropertyDO prop : requestDO.getProperties()) {
	            build.append( "  - prop ");
	            build.append( prop.getKind());
	            build.append(" ");
	            build.append(prop.getDescription());
	            build.append("   value=");
	            build.append(prop.getValue());
	            build.append("\n");
	        }
	        msg = build.toString();
		}
		
		logger.info("Executing : ProcessExternalPaymentsBehaviourLogic " + requestDO.getTargetActualObjectReference() + msg);

		
		LogicContext logicContext = (LogicContext) getLogicContext();
		
		CurrencyAmount amountCurrency;
		CurrencyAmount taxAmountCurrency;
		CurrencyAmount it88Amount;
		Long earningType;
		// A missing property of any of the four kinds raises KindNotFoundException, and that
		// becomes a single fatal error.
		try{
			amountCurrency = (CurrencyAmount) requestDO.getPropertyOfKind(PropertyKindEnumeration._AMOUNT).getValue();
			taxAmountCurrency = (CurrencyAmount) requestDO.getPropertyOfKind(PropertyKindEnumeration._TAXAMOUNT).getValue();
			it88Amount = (CurrencyAmount) requestDO.getPropertyOfKind(PropertyKindEnumeration._IT88AMOUNT).getValue();
			// The it88 amount is optional; when present it is negated, so 150.00 is booked as
			// -150.00.
			if ( it88Amount != null ) {
				it88Amount = CurrencyAmountUtil.create( it88Amount.getValue().multiply( new BigDecimal( "-1")));
			}
			earningType = (Long) requestDO.getPropertyOfKind(PropertyKindEnumeration._EARNINGTYPE).getValue();
		}catch (KindNotFoundException e){
			throw new LogicExecutionException("Unable to retrieve amount and tax amount", 0, ExceptionUtils.FATAL);
		}
		
		amountCurrency.getValue();
		BigDecimal taxAmountDecimal = taxAmountCurrency.getValue();
		
		
		// The agreement is stored in the context before the rule is evaluated; the rule is given
		// the same context.
		AgreementDO agreementDO = (AgreementDO)OnlyActualUtil.getTargetActual(requestDO);
		logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreementDO));
		
		//for current account
        if (!OnlyActualUtil.evaluateRuleOfKind( appContext,
                logicContext, requestDO, RuleKind.HASCURRENTACCOUNTRULE)) {
        	throw new LogicExecutionException("Unable to retrieve current account", 0, ExceptionUtils.FATAL);
        }
		// The current account is read from the context only after HASCURRENTACCOUNTRULE has
		// passed; a false result stops processing before any payment is made.
		AccountVO currentAccount = (AccountVO)logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
		ObjectReference currentAccountObjRef = currentAccount.getObjectReference();
		
		// These attributes feed the earning or deduction payment made with the request's own
		// earning type.
		logicContext.setAttribute(LogicContextValue.AMOUNT, amountCurrency);
		logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE, requestDO.getRequestedDate() );
		logicContext.setAttribute(LogicContextValue.DESCRIPTION,
				PropertyUtil.getStringPropertyOfKind(appContext, requestDO, PropertyKind.DESCRIPTION));
		logicContext.setAttribute(LogicContextValue.EARNING_TYPE, earningType );
		FtxUtil.createEarningOrDeductionPayment(appContext, agreementDO, requestDO, earningType, 
				SRSType.VARIABLEEARNINGDEDUCTIONMONEYPROVISION, logicContext);

		// The it88 deduction is made only when the amount is present and not zero. It reuses the
		// same context keys, overwriting the amount and switching the earning type to
		// VARIABLEDEDUCTIONPAYEGARSH.
		if ( it88Amount != null && ! it88Amount.getValue().equals( ZERO)) {
			logicContext.setAttribute(LogicContextValue.AMOUNT, it88Amount);
			logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE, requestDO.getRequestedDate() );
			logicContext.setAttribute(LogicContextValue.DESCRIPTION,
					PropertyUtil.getStringPropertyOfKind(appContext, requestDO, PropertyKind.DESCRIPTION));
			logicContext.setAttribute(LogicContextValue.EARNING_TYPE, SRSType.VARIABLEDEDUCTIONPAYEGARSH );
			FtxUtil.createEarningOrDeductionPayment(appContext, agreementDO, requestDO, 
					SRSType.VARIABLEDEDUCTIONPAYEGARSH, SRSType.VARIABLEEARNINGDEDUCTIONMONEYPROVISION, logicContext);
		}
		
		// Looks up the object id of the PAYE account that receives or returns the tax.
		Long payeAccountId = RatingUtil.getLibertyAccountForAccountType( appContext, SRSType.PAYEACCOUNTLIBERTY);
		
		ObjectReference taxAccountObjRef = new ObjectReference();
		taxAccountObjRef.setComponentOid(ComponentEnum.ACCOUNT.getValue());
		taxAccountObjRef.setTypeOid(SRSType.PAYEACCOUNT);
		taxAccountObjRef.setObjectOid(payeAccountId);
		ObjectReference sourceAccountObjRef = null;
		ObjectReference targetAccountObjRef = null;
		//positive tax moves from the current account to the PAYE account, otherwise the other way round
		if(taxAmountDecimal.compareTo(ZERO) > 0){
			sourceAccountObjRef = currentAccountObjRef;
			targetAccountObjRef = taxAccountObjRef;
		}else{
			targetAccountObjRef = currentAccountObjRef;
			sourceAccountObjRef = taxAccountObjRef;
		}
		
	
		createPAYEPayment(appContext, logicContext, sourceAccountObjRef, targetAccountObjRef, taxAmountDecimal, 0, 
				requestDO, SRSType.EXTERNALLIBERTYPAYEPAYMENT);
		
	}
	
	/**
	 * Creates and books one payment from the source account to the target account, then ties it to
	 * the request and the agreement. It returns early on a zero amount, so no payment, context
	 * entry or role is created.
	 */
	private void createPAYEPayment(ApplicationContext appContext, 
			LogicContext logicContext, ObjectReference sourceAccountObjRef, 
			ObjectReference targetAccountObjRef, BigDecimal amount, long companyId, RequestDO requestDO, 
			long paymentType) throws LogicExecutionException {
		
		//if the amount is zero, do not create the payment
		if(amount.compareTo(new BigDecimal(0)) == 0){
			return;
		}
		
		PaymentVO payePayment = new PaymentVO();
		
		payePayment.setPostedDate(requestDO.getRequestedDate());
		payePayment.setPaymentDate(requestDO.getRequestedDate());
		payePayment.setTypeOid(paymentType);
		// The payment type also serves as the account entry type used when the payment is booked.
		long accountEntryType = paymentType;
		//always ensure positive amount
		payePayment.setAmount(new CurrencyAmount(amount.abs(), CurrencyEnum.ZAR));
		payePayment.setSourceAccountObjRef(sourceAccountObjRef);
		payePayment.setTargetAccountObjRef(targetAccountObjRef);
		payePayment.setAuthorisationId("SRS EXT PAYE PMT");
		// The payment returned after booking replaces the local one, so its object reference is
		// taken from the booked payment.
		payePayment = FtxUtil.createAndAccountForPayment(appContext, payePayment, accountEntryType);
        // Later logic can read the booked payment from the shared context under PAYE_PAYMENT.
        logicContext.setAttribute(LogicContextValue.PAYE_PAYMENT,payePayment);
        ObjectReference payePaymentObjRef = payePayment.getObjectReference();

		FtxRoleVO ftxRole;
		// Records the payment on the request as a PAYEPAYMENT role player.
		OnlyActualUtil.addRolePlayerOfKind(appContext,requestDO, payePaymentObjRef, 
				RoleKind.PAYEPAYMENT);

		// The financial transaction role uses the payment as its context and the agreement as its
		// role player.
		ftxRole = new FtxRoleVO();
		ftxRole.setContext( payePayment.getObjectReference());
		ftxRole.setRolePlayer( requestDO.getAgreementObjectReference());
		ftxRole.setTypeOid( SRSType.PAYEFINANCIALTRANSACTIONROLE);
		ftxRole = FtxUtil.createFTXRole( appContext, ftxRole);		
	}
	
	private HeaderVO getHeader(ApplicationContext appContext) {
        return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(), appContext, this.getClass());
    }
	
	private LoggerTemplate getLogger() {
        if (loggerTemplate == null) {
            loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
            loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
        }
        return loggerTemplate;
    }


}
