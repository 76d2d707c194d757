/*
 * Totals PAYE payments for the current account over the tax period, one amount per company, and
 * publishes the totals on the logic context, the interim tax results and the request. A payment
 * filter is built from the account, the target actual's tax period start date, the requested date
 * and a list of payment type oids. Each payment that comes back is mapped from its type oid to a
 * company key; types with no mapping go to the default contracted-to company. Amounts are added
 * per company and negated when the payment's target account is not the current account. The
 * per-company TreeMap is then turned into a list of ZAR amounts in company-key order.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LifeLicenseLookup;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.vo.LifeLicenceVO;

/**
 * Get all payments for the PAYE payment types for the tax period and group
 * them per company.
 */
public class PAYEPaidToDatePerCompanyCalculation extends BasicCalculationLogic {

    // - F I E L D - S E G M E N T
    Logger logger = Logger.getLogger(this.getClass());

    // - P U B L I C - M E T H O D - S E G M E N T
    public Object execute(ApplicationContext appContext,
            RequestDO requestDO, LogicContext logicContext)
            throws LogicExecutionException {

        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext
                .getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        AccountVO currentAccountVO = (AccountVO) logicContext
                .getAttribute(LogicContextValue.CURRENT_ACCOUNT);
        PaymentFilterVO paymentFilter = null;

        try {
            // Each lookup failure while building the filter becomes a fatal
            // LogicExecutionException that carries only a message, not the caught exception.
            paymentFilter = this.setupAggregateFilter(appContext,
                    currentAccountVO, requestDO);
        }

        catch (OnlyActualNotFoundException e) {
            throw new LogicExecutionException(
                    "Target Actual not found for PAYEPaidToDatePerCompanyRequest",
                    0, ExceptionUtils.FATAL);
        }

        catch (EjbFinderSystemException e) {
        	throw new LogicExecutionException(
                    "EJBFinder Exception in PAYEPaidToDatePerCompanyRequest",
                    0, ExceptionUtils.FATAL);
        }
        
        catch (ServiceNotFoundException e) {
            throw new LogicExecutionException(
                    "ServiceNotFound Exception in PAYEPaidToDatePerCompanyRequest",
                    0, ExceptionUtils.FATAL);
        }
        
        catch (RemoteException e) {
        	throw new LogicExecutionException(
                    "Remote Exception in PAYEPaidToDatePerCompanyRequest",
                    0, ExceptionUtils.FATAL);
        }

        Collection payePayments = FtxUtil.getPayments(appContext, paymentFilter);

        // map has key = company id, value = ref to data object
        TreeMap companyCodes = RatingUtil.getCompanyCodes(appContext);
        // payeMap maps a payment type oid (Long) to a company key (Long). It is rebuilt from the
        // company codes on every call.
        TreeMap payeMap = buildPayeMap(companyCodes);

        // amounts paid per company id
        TreeMap payePaidPerCompany = new TreeMap();

        Iterator it = payePayments.iterator();

        // Fallback company for any payment whose type oid has no entry in payeMap.
        long primaryContractedTo = LifeLicenseLookup.getDefaultContractedTo();
        while (it.hasNext()) {
            PaymentVO payment = (PaymentVO) it.next();

            // Each payment changes exactly one company's running total in payePaidPerCompany.
            addToCompanyAggregate(payment, payePaidPerCompany, payeMap,
                    primaryContractedTo, currentAccountVO.getObjectOid());
        }

        // This map holds only companies that had at least one payment; the list built below has
        // one entry for every company code.
        logicContext.setAttribute(
                LogicContextValue.PAYE_PAID_TO_DATE_PER_COMPANY,
                payePaidPerCompany);

        TaxInteremResults.fromContext(logicContext).setPayePaidToDate(
                payePaidPerCompany);

        // convert the TreeMap to a list to save in the request
        ArrayList payePaidToDateList = new ArrayList();

        // Walks the companyCodes keys in ascending TreeMap order, so list position i belongs to
        // the i-th smallest company key. For example, keys 0, 1, 2 with payments only for key 1
        // give [0, total, 0]. A total stored under a key that is not in companyCodes does not
        // reach the list.
        it = companyCodes.keySet().iterator();
        int index = 0;

        while (it.hasNext()) {
            Long key = (Long) it.next();
            BigDecimal amount = (BigDecimal) payePaidPerCompany.get(key);

            if (amount == null) {
                amount = BigDecimal.ZERO;
            }

            // index++ always equals the current list size, so each call appends.
            payePaidToDateList.add(index++, new CurrencyAmount(amount,
                    CurrencyEnum.ZAR));
        }

        PropertyUtil.setValueOfPropertyOfKind(requestDO,
                PropertyKind.PAYEPAIDTODATEPERCOMPANY, payePaidToDateList);

        // Results leave only through the context, the interim results and the request property;
        // the return value is always null.
        return null;
    }

    /**
     * Each company adds two entries: its licence's PAYE type and a fixed type picked by company
     * key. TreeMap.put overwrites, so when two companies yield the same type oid, the company with
     * the larger key wins. Keys other than 0, 1 and 2 add type oid 0.
     */
    private TreeMap buildPayeMap(TreeMap companyCodes) {
        TreeMap payeMap = new TreeMap();
        Iterator it = companyCodes.keySet().iterator();

        while (it.hasNext()) {
            Long key = (Long) it.next();
            LifeLicenceVO company = (LifeLicenceVO) companyCodes.get(key);

            // add the type from the life licence object
            payeMap.put(new Long(company.getPayeType()), key);

            // add the fixed payment type for this company
            long paymentType = 0;

            // Only company keys 0, 1 and 2 get a nonzero fixed type here.
            if (key.longValue() == 0) {
                paymentType = 11046;
            }

            if (key.longValue() == 1) {
                paymentType = 11064;
            }

            if (key.longValue() == 2) {
                paymentType = 11063;
            }

            payeMap.put(new Long(paymentType), key);
        }

        return payeMap;
    }

    // payments whose target is not the current account are subtracted
    private void addToCompanyAggregate(PaymentVO payment,
            TreeMap payePaidPerCompany, TreeMap payeMap,
            long primaryContractedTo, long currentAccount) {
        // -1 means no mapping was found. A mapped company key of -1 would also be sent to the
        // default company.
        long companyId = -1;

        // check if the mapping exists
        Long key = new Long(payment.getTypeOid());

        if (payeMap.containsKey(key)) {
            companyId = ((Long) payeMap.get(key)).longValue();
        } else {
            logger.warn("Unable to map PAYE type to company. type ="
                    + key.longValue() + " ,paymentOid="
                    + payment.getObjectOid());
        }

        // unmapped types default to the primary contracted to company
        if (companyId == -1) {
            companyId = primaryContractedTo;
        }

        Long companyKey = new Long(companyId);
        BigDecimal payeForCompany = (BigDecimal) payePaidPerCompany
                .get(companyKey);

        if (payeForCompany == null) {
            payeForCompany = BigDecimal.ZERO;
        }

        // Example for one company: a payment of 100 into the current account and a payment of 30
        // whose target is another account give 0 + 100 - 30 = 70.
        BigDecimal pmtAmount = payment.getAmount().getValue();

        // Oids are compared as primitive longs, so this tests for equal values.
        if (payment.getTargetAccountObjRef().getObjectOid() != currentAccount) {
            pmtAmount = pmtAmount.negate();
        }

        payeForCompany = payeForCompany.add(pmtAmount);
        // BigDecimal.add returns a new object, so the sum must be put back into the map.
        payePaidPerCompany.put(companyKey, payeForCompany);
    }

    @Override
    public Object execute(ApplicationContext applicationContext,
            StructuredActualDO actual) throws LogicExecutionException {
        // This overload has no logic context and does no work.
        return null;
    }

    // - P R I V A T E - M E T H O D - S E G M E N T
    private PaymentFilterVO setupAggregateFilter(
            ApplicationContext appContext, AccountVO currentAcc,
            RequestDO taxRequest) throws OnlyActualNotFoundException,
            EjbFinderSystemException, ServiceNotFoundException, RemoteException {

        // Fetched outside the try, so a type-lookup failure goes straight to execute's catch
        // blocks.
        List includedTypes = getPAYETypeList();
        PaymentFilterVO aggregateFilter = new PaymentFilterVO();

        try {
            OnlyActualDO targetActual = taxRequest.getTargetActual();
            // get the date from the property from the actual
            Date taxPeriodStartDate = (Date) PropertyUtil
                    .getValueOfPropertyOfKind(appContext, targetActual,
                            PropertyKind.TAXPERIODSTARTDATE);
            // The filter selects payments tied to the current account, dated from the tax period
            // start up to the requested date, and with one of the included PAYE type oids.
            aggregateFilter.set("REFERENCE_ACCOUNT_OBJ_REF", currentAcc
                    .getObjectReference());
            aggregateFilter.set("END_DATE", taxRequest
                    .getRequestedDate());
            aggregateFilter.set("START_DATE", taxPeriodStartDate);
            aggregateFilter
                    .set("INCLUDED_PAYMENT_TYPES", includedTypes);

            return aggregateFilter;
        }

        catch (NotSerializableException nse) {
            // A NotSerializableException from setting a filter value is rethrown as a
            // SystemException built by ExceptionUtils. It is not one of the exceptions that
            // execute turns into a LogicExecutionException.
            throw (SystemException) ExceptionUtils.getInstance().add(nse,
            "Object to be added is not serialized:", 0, ExceptionUtils.ERROR,
                    SystemException.class);
        }
    }

    public Object execute(ApplicationContext appContext,
            StructuredActualDO context, LogicContext logicContext)
            throws LogicExecutionException {
        // The actual must be a RequestDO; any other type raises ClassCastException.
        RequestDO requestDO = (RequestDO) context;
        execute(appContext, requestDO, logicContext);

        return null;
    }

    // - P R I V A T E - M E T H O D - S E G M E N T
    private static synchronized List getPAYETypeList()
            throws EjbFinderSystemException, ServiceNotFoundException, RemoteException {
        List result = new ArrayList();

        TypeManagerInterfaceBPO typeManager = FtxUtil
                .getTypeManagerInterfaceBPO();

        // The type-oid list is rebuilt on every call under the class lock. It holds every subtype
        // of PAYEPAYMENT plus PAYEPAYMENT itself, minus three credit and external types, plus
        // every subtype of PAYEINRESPECTOFPRIORYEAR. The list returned by the type manager is
        // changed in place, so it must be mutable. List.remove(Object) drops only the first equal
        // element.
        result = typeManager.getAllSubTypeOids(SRSType.PAYEPAYMENT);
        result.add(new Long(SRSType.PAYEPAYMENT));

        // exclude the credit and external payment types
        result.remove(new Long(SRSType.LIBERTYLIFEPAYECREDIT));
        result.remove(new Long(SRSType.LIBERTYLIFEPAYEADDCREDIT));
        result.remove(new Long(SRSType.EXTERNALLIBERTYPAYEPAYMENT));

        // add PAYE payment in respect of prior year
        result
                .addAll(typeManager
                        .getAllSubTypeOids(SRSType.PAYEINRESPECTOFPRIORYEAR));

        return result;
    }
}
