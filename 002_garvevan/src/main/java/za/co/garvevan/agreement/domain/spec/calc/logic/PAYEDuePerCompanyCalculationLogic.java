/*
 * Splits the tax period's PAYE across companies in proportion to each company's share of the
 * taxable earnings paid to date. It then posts one payment per company between the current account
 * and that company's PAYE account. execute reads the earnings aggregates, per-company paid-to-date
 * amounts, period PAYE figures and current account from the LogicContext, and works out a portion
 * rate for each company. It then walks the companies from getCompanyCodes in ascending key order.
 * For each company the amount due is the PAYE portion plus paid-to-date, and its sign decides the
 * payment direction; createPAYEPayment records each nonzero amount, and the per-company lists and
 * totals go back onto the request as properties.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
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
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;
import za.co.garvevan.srs.util.vo.LifeLicenceVO;

public class PAYEDuePerCompanyCalculationLogic extends BasicCalculationLogic
{
	private Logger logger = Logger.getLogger(PAYEDuePerCompanyCalculationLogic.class);
    private static final RuleLogic PAYE_CREDIT_RULE = new PAYECreditRuleLogic();
    
    public Object execute(ApplicationContext appContext, 
    					  RequestDO requestDO,
    					  LogicContext logicContext)
    	throws LogicExecutionException
    {
    	AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        // These context values are dereferenced without null checks, so the earnings map, the
        // paid-to-date map, both totals, PAYE_FOR_TAX_PERIOD_TO_DATE and the current account must
        // already be set; only the minimum PAYE falls back to zero.
        TreeMap<Long, AggregatePaymentVO> earningsPerCompany = (TreeMap<Long, AggregatePaymentVO>) logicContext.getAttribute(LogicContextValue.AGGREGATES_PER_COMPANY);
        TreeMap<Long, BigDecimal> paidToDatePerCompany = (TreeMap<Long, BigDecimal>) logicContext.getAttribute(LogicContextValue.PAYE_PAID_TO_DATE_PER_COMPANY);
        BigDecimal totalMonthly = (BigDecimal) logicContext.getAttribute(LogicContextValue.AGGREGATED_MONTHLY_TAXABLE_EARNINGS_PAID_TO_DATE);
        BigDecimal totalAnnual = (BigDecimal) logicContext.getAttribute(LogicContextValue.AGGREGATED_ANNUAL_TAXABLE_EARNINGS_PAID_TO_DATE);
        AccountVO currentAccount = (AccountVO) logicContext.getAttribute(LogicContextValue.CURRENT_ACCOUNT);
        ObjectReference currentAccountObjRef = currentAccount.getObjectReference();

    	// The denominator for every rate is monthly plus annual, the same sum used for
    	// companyTotal below, so the rates add up to about one when the per-company aggregates add
    	// up to these totals.
    	BigDecimal totalEarnings = totalMonthly.add(totalAnnual);
    	Iterator it = earningsPerCompany.keySet().iterator();
    	BigDecimal payeForPeriod = (BigDecimal) logicContext.getAttribute(LogicContextValue.PAYE_FOR_TAX_PERIOD_TO_DATE);
    	BigDecimal minPayeForPeriod = (BigDecimal) logicContext.getAttribute(LogicContextValue.MIN_PAYE_FOR_TAX_PERIOD_TO_DATE);
    	if(minPayeForPeriod == null)
        {
            minPayeForPeriod = BigDecimal.ZERO;
        }
    	// When the computed period PAYE is below the minimum, the minimum is split instead:
    	// payeForPeriod 800 and minimum 1000 set isLimitRefund, and a company with rate 0.25 is
    	// allotted 250 rather than 200.
    	boolean isLimitRefund = false;
    	if(payeForPeriod.compareTo(minPayeForPeriod) < 0)
        {
    		isLimitRefund = true;
        }
    	TreeMap portions = new TreeMap();
    	
    	StringBuilder builder = new StringBuilder();
    	// Debug output reports only company key 0, so with debug on that key is expected in both
    	// maps.
    	if(logger.isDebugEnabled())
    	{
    		AggregatePaymentVO earningPayVO = earningsPerCompany.get(new Long(0));

    		logger.debug("Starting Values : \n" 
    						+ "Total Monthly          : " + totalMonthly + "  (AGGREGATED_MONTHLY_TAXABLE_EARNINGS_PAID_TO_DATE)\n" 
    						+ "Total Annual           : " + totalAnnual + "  (AGGREGATED_ANNUAL_TAXABLE_EARNINGS_PAID_TO_DATE)\n" 
    						+ "Total Earnings         : " + totalEarnings + "\n" 
    						+ "PAYE for Period        : " + payeForPeriod + "  (PAYE_FOR_TAX_PERIOD_TO_DATE)\n" 
    						+ "Min PAYE for Period    : " + minPayeForPeriod + "  (MIN_PAYE_FOR_TAX_PERIOD_TO_DATE)\n" 
    						+ "Limit Refund           : " + isLimitRefund+ "\n" 
    						+ "PAYE paid2Date 4 Period: " + paidToDatePerCompany.get(new Long(0))+ "  (PAYE_PAID_TO_DATE_PER_COMPANY)\n"
    						+ "Aggregate per Comp     : annual=" + earningPayVO.getAnnualAggregate() + " - month=" + earningPayVO.getMonthlyAggregate()+ "  (AGGREGATES_PER_COMPANY)");
    	}
    	
		// each company's share of the total earnings
		while(it.hasNext())
		{
			Long key = (Long)it.next();
			AggregatePaymentVO payment = (AggregatePaymentVO) earningsPerCompany.get(key);
			BigDecimal companyTotal = payment.getMonthlyAggregate().getValue().add(payment.getAnnualAggregate().getValue());
			BigDecimal portion = null;
			// Zero total earnings gives every company a zero rate instead of dividing by zero, so
			// nothing is apportioned.
			if(totalEarnings.compareTo(BigDecimal.ZERO) == 0)
	        {
	            portion = new BigDecimal(0);
	        } else
	        {
	            // The rate keeps 8 decimals with rounding mode 5 (ROUND_HALF_DOWN); a company
	            // total of 1000 out of 4000 gives 0.25000000.
	            portion = companyTotal.divide(totalEarnings, 8, 5);
	        }
			portions.put(key, portion);
		}
		
        ArrayList<CurrencyAmount> payeAmountsPerCompany = new ArrayList<CurrencyAmount>();
        ArrayList<CurrencyAmount> payeTaxPeriodPerCompany = new ArrayList<CurrencyAmount>();
        // Companies come from the licence table, not from the earnings map, so a company with no
        // earnings entry still gets a row with rate zero and paid-to-date zero.
        TreeMap<Long, LifeLicenceVO> companyCodes = getCompanyCodes(appContext);
        LifeLicenceVO lifeLicense;
        BigDecimal payePortion = null;
        BigDecimal totalPayeDue = BigDecimal.ZERO;
        BigDecimal totalPayePaidToDate = BigDecimal.ZERO;
        Long payeAccountId;
        BigDecimal paidToDate;
        it = companyCodes.keySet().iterator();
        while(it.hasNext())
        {
            Long key = (Long)it.next();
            lifeLicense = (LifeLicenceVO)companyCodes.get(key);
            // The company's PAYE account reference is built from the account id that its licence's
            // PAYE account type resolves to.
            ObjectReference taxAccountObjRef = new ObjectReference();
            payeAccountId = getLibertyAccountForAccountType(appContext, lifeLicense);
            taxAccountObjRef.setComponentOid(ComponentEnum.ACCOUNT.getValue());
            taxAccountObjRef.setTypeOid(SRSType.PAYEACCOUNT);
            taxAccountObjRef.setObjectOid(payeAccountId);
            
            paidToDate = (BigDecimal)paidToDatePerCompany.get(key);
            if(paidToDate == null)
            {
                paidToDate = BigDecimal.ZERO;
            }
            
            BigDecimal portion = (BigDecimal)portions.get(key);
            if(portion == null)
            {
                portion = new BigDecimal(0);
            }
            
            // Both candidates are computed and isLimitRefund picks one; the products are
            // unrounded, e.g. 2000 × 0.25000000 = 500.0000000.
            BigDecimal calcPayePortion = payeForPeriod.multiply(portion);
            BigDecimal minPayePortion = minPayeForPeriod.multiply(portion);
            
            if(isLimitRefund)
            {
                payePortion = minPayePortion;
            } else
            {
                payePortion = calcPayePortion;
            }
	            // The unrounded portion is also recorded, keyed by company, in the
	            // TaxInteremResults held by the context.
	            TaxInteremResults.fromContext(logicContext).addPAYEPortion(key, payePortion);			
            // The paid-to-date total is rounded half-up to cents at each step.
            totalPayePaidToDate = totalPayePaidToDate.add(paidToDate).setScale(2, 4);
	        if(logger.isDebugEnabled())
	        {
	        	logger.debug("PAYE Portion : " + payePortion + "  portionRate=" + portion);
	        }
            payeTaxPeriodPerCompany.add(new CurrencyAmount(payePortion, CurrencyEnum.ZAR));
            // Due is portion plus paid-to-date, truncated to cents (ROUND_DOWN); portion 500 with
            // paid-to-date -300 gives 200.
            BigDecimal payeDue = payePortion.add(paidToDate).setScale(2, 1);
            ObjectReference sourceAccountObjRef = null;
            ObjectReference targetAccountObjRef = null;
            
            logger.info("Company:"+key+" PAYE: "+new CurrencyAmount(payePortion, CurrencyEnum.ZAR) + " Due: "+payeDue);
            
	        if(logger.isDebugEnabled())
	        {
	        	builder.append("\nCompany:"+key+" PAYE Portion : " + payePortion + "  portionRate=" + portion);
	        	builder.append("\nCompany:"+key+" PAYE: "+new CurrencyAmount(payePortion, CurrencyEnum.ZAR) + " Due: "+payeDue);
	        }
            // If the portion exceeds the negated paid-to-date, money flows from the current
            // account to the PAYE account; otherwise the PAYE account pays back into the current
            // account. With portion 500 and paid-to-date -300, 500 > 300, so the current account
            // pays 200.
            if(payePortion.compareTo(paidToDate.multiply(new BigDecimal(-1))) == 1)
            {
                sourceAccountObjRef = currentAccountObjRef;
                targetAccountObjRef = taxAccountObjRef;
            } else
            {
                targetAccountObjRef = currentAccountObjRef;
                sourceAccountObjRef = taxAccountObjRef;
                // A refund is capped at the paid-to-date magnitude: portion -500 and paid-to-date
                // -300 give -800, larger in magnitude than 300, so it becomes -300; portion 200
                // with -300 gives -100, kept as is.
                if(payeDue.abs().compareTo(paidToDate.abs()) == 1)
                {
                    payeDue = paidToDate.abs().negate();
                    logger.info("Refund greater that paidToDate. Refunding PaidToDate: " + payeDue);
                } else
                {
                    logger.info("PAYE refund: " + payeDue);
                }
            }
            // The total keeps the signs, so refunds reduce it.
            totalPayeDue = totalPayeDue.add(payeDue).setScale(2, 1);
            // The list index is the company key, so keys must arrive as 0, 1, 2 and so on with no
            // gaps; ArrayList.add at an index beyond the current size throws
            // IndexOutOfBoundsException.
            payeAmountsPerCompany.add(key.intValue(), new CurrencyAmount(payeDue, CurrencyEnum.ZAR));
            // The payment type comes from the company's licence; createPAYEPayment books the
            // magnitude and skips zero amounts.
            createPAYEPayment(appContext, logicContext, sourceAccountObjRef, targetAccountObjRef, payeDue, key, requestDO, lifeLicense.getPayeType());
        }

        // The two lists hold the due amounts and the apportioned period PAYE, both in company-key
        // order.
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.PAYEAMOUNTPERCOMPANY, payeAmountsPerCompany);
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.PAYETAXPERIODTODATEPERCOMPANY, payeTaxPeriodPerCompany);
        
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.PAYEAMOUNT, new CurrencyAmount(totalPayeDue, CurrencyEnum.ZAR));
        PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.PAYETAXPERIODTODATE, new CurrencyAmount(totalPayePaidToDate, CurrencyEnum.ZAR));

        // now add the PAYE Refund indicator
        PropertyUtil.setBooleanPropertyOfKind(requestDO, PropertyKindType.PAYE_LIMIT_REFUND.getPropertyKind(), isLimitRefund);

        if(logger.isDebugEnabled())
        {
        	builder.append("\n\nOutput values:");
        	builder.append("\nPaye Amount       company=0:" + payeAmountsPerCompany.get(0));
        	builder.append("\nPaye TaxPeriod2Dte   comp=0:" + payeTaxPeriodPerCompany.get(0));
        	builder.append("\nTotal PAYE Due:" + totalPayeDue);
        	builder.append("\nTotal PAYE TaxPeriod2Dte   :" + totalPayePaidToDate);
        	logger.debug("PAYE End\n" + builder.toString());
        }
    	
		return null;
    }
    
    /**
     * Records one PAYE payment of the amount's magnitude in ZAR from source to target, dated with
     * the request's requested date and posted on the system date. It sets the payment in the
     * context under PAYE_PAYMENT and adds it to the request as a PAYEPAYMENT role player. It then
     * creates a financial transaction role that ties the payment to the agreement. A zero amount
     * returns before anything is created.
     */
    protected void createPAYEPayment(ApplicationContext appContext, 
			 		 				 LogicContext logicContext, 
			 		 				 ObjectReference sourceAccountObjRef, 
			 		 				 ObjectReference targetAccountObjRef, 
			 		 				 BigDecimal amount, long companyId, 
			 		 				 RequestDO requestDO,
			 		 				 long paymentType)
		throws LogicExecutionException
	{
		// compareTo treats 0.00 and 0 alike as zero.
		if(amount.compareTo(new BigDecimal(0)) == 0)
		{
			return;
		}
		PaymentVO payePayment = new PaymentVO();
		RequestDO settleReq = null;
		try
		{
			// A missing target actual is logged with the request id and rethrown as
			// LogicExecutionException before any payment is built or saved.
			settleReq = (RequestDO)requestDO.getTargetActual();
			payePayment.setPostedDate(appContext.getSystemDate());
		} catch(OnlyActualNotFoundException e)
		{
			logger.error("PAYE settle request target actual not found for:" + requestDO.getObjectOid());
			throw new LogicExecutionException();
		}

		payePayment.setPaymentDate(requestDO.getRequestedDate());
		payePayment.setTypeOid(paymentType);
		// The account entry type passed to createPayment is the payment type itself.
		long accountEntryType = paymentType;
		// The sign is dropped here; the direction is carried only by the source and target
		// references.
		payePayment.setAmount(new CurrencyAmount(amount.abs(), CurrencyEnum.ZAR));
		payePayment.setSourceAccountObjRef(sourceAccountObjRef);
		payePayment.setTargetAccountObjRef(targetAccountObjRef);
		payePayment.setAuthorisationId("SRS PAYE PMT");
		// The returned payment replaces the local one, and its object reference is the one used
		// for both roles below.
		payePayment = createPayment(appContext, payePayment, accountEntryType);
		logicContext.setAttribute(LogicContextValue.PAYE_PAYMENT, payePayment);

		ObjectReference payePaymentObjRef = payePayment.getObjectReference();
		OnlyActualUtil.addRolePlayerOfKind(
				appContext,
				requestDO,
				payePaymentObjRef,
				RoleKind.PAYEPAYMENT);
		FtxRoleVO ftxRole = new FtxRoleVO();
		ftxRole.setContext(payePayment.getObjectReference());
		ftxRole.setRolePlayer(requestDO.getAgreementObjectReference());
		ftxRole.setTypeOid(SRSType.PAYEFINANCIALTRANSACTIONROLE);
		ftxRole = createFTXRole(appContext, ftxRole);
	}

	protected Long getLibertyAccountForAccountType(ApplicationContext appContext, LifeLicenceVO lifeLicense)
	{
		return RatingUtil.getLibertyAccountForAccountType(appContext, lifeLicense.getPayeAccountType());
	}
	

	/**
	 * Keyed by company id; TreeMap ordering fixes the order in which companies are processed and
	 * added to the per-company lists.
	 */
	@SuppressWarnings("unchecked")
	public TreeMap<Long, LifeLicenceVO> getCompanyCodes(ApplicationContext appContext)
			throws LogicExecutionException
        {
                return RatingUtil.getCompanyCodes(appContext);
        }
	

	
    /**
     * Protected delegate to FtxUtil, which a subclass can override.
     */
    protected FtxRoleVO createFTXRole(ApplicationContext appContext,
			FtxRoleVO ftxRole) throws LogicExecutionException {
		return FtxUtil.createFTXRole(appContext, ftxRole);
	}

    /**
     * Protected delegate to FtxUtil, which a subclass can override; the result is cast to
     * PaymentVO.
     */
    protected PaymentVO createPayment(ApplicationContext appContext,
			PaymentVO payePayment, long type) {
		return (PaymentVO) FtxUtil.createAndAccountForPayment(appContext, payePayment, type);
	}
    
    /**
     * This form has no LogicContext and does nothing.
     */
    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException 
    {
        return null;
    }

    /**
     * Casts the actual to RequestDO, so any other StructuredActualDO throws ClassCastException;
     * the results are left on the request and in the context, and null is returned.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        RequestDO requestDO = (RequestDO) context;
        execute(appContext, requestDO, logicContext);
        return null;
    }
    
	private boolean evaluateRule(RuleLogic ruleLogic, ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException
	{
	    boolean result = RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext, requestDO, logicContext));
	    return result;
	}

	
}
