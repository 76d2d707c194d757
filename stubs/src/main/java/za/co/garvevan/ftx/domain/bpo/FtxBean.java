// Stand-in for the SRS ftx system's FtxBPO, FtxManagerBPO, MoneyProvisionBPO and MoneySchedulerBPO beans: keeps money
// provisions, schedulers, payments and roles in memory and accounts for money by posting entries in AccountStore.
package za.co.garvevan.ftx.domain.bpo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import za.co.garvevan.account.domain.bpo.AccountStore;
import za.co.garvevan.account.domain.enumeration.DebitCreditEnumeration;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.account.AccountEntryDTO;
import za.co.garvevan.ftx.domain.enumeration.StatusEnumeration;
import za.co.garvevan.ftx.domain.exception.MPENotFoundException;
import za.co.garvevan.ftx.domain.exception.MoneyProvisionNotFoundException;
import za.co.garvevan.ftx.domain.exception.MoneySchedulerNotFoundException;
import za.co.garvevan.ftx.domain.exception.PMPNotFoundException;
import za.co.garvevan.ftx.domain.helper.VATPaymentsVO;
import za.co.garvevan.ftx.domain.vo.AccountBasedProvisionVO;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.ftx.domain.vo.AggregationParamVO;
import za.co.garvevan.ftx.domain.vo.ContraCalcParamVO;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.FtxSearchCriteriaVO;
import za.co.garvevan.ftx.domain.vo.LoanSettlementParamVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.NetCalcParamVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.PaymentScheduleVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.ftx.domain.vo.RateVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.ftx.domain.vo.VatCalcParamVO;
import za.co.garvevan.interfaces.account.VATRateType;
import za.co.garvevan.party.process.PartyStore;

public class FtxBean implements FtxBPO, FtxManagerBPO, MoneyProvisionBPO, MoneySchedulerBPO {

	public static final long COMPONENT = 2L;

	/** The one ftx system: every ftx BPO is this instance. */
	public static final FtxBean INSTANCE = new FtxBean();

	private final Map<Long, ParticularMoneyProvisionVO> provisionsByOid = new LinkedHashMap<Long, ParticularMoneyProvisionVO>();
	private final Map<Long, AccountBasedProvisionVO> accountProvisions = new LinkedHashMap<Long, AccountBasedProvisionVO>();
	private final Map<Long, MoneySchedulerVO> schedulersByOid = new LinkedHashMap<Long, MoneySchedulerVO>();
	private final Map<Long, PaymentVO> paymentsByOid = new LinkedHashMap<Long, PaymentVO>();
	private final Map<Long, Integer> paymentProducts = new LinkedHashMap<Long, Integer>();
	private final Map<Long, FtxRoleVO> ftxRoles = new LinkedHashMap<Long, FtxRoleVO>();
	private final Map<Long, MoneyProvisionRoleVO> provisionRoles = new LinkedHashMap<Long, MoneyProvisionRoleVO>();
	private final List<RateVO> rates = new ArrayList<RateVO>();
	/** The provisions already posted when they were created and accounted for: executing them pays nothing more. */
	private final Set<Long> accounted = new HashSet<Long>();

	private static ObjectReference newReference(ObjectReference old) {
		return new ObjectReference(COMPONENT, old == null ? 0 : old.getTypeOid(), PartyStore.nextOid());
	}

	// ---- ftx roles and payments

	public Collection getFtxRoles(ApplicationContext context, long roleType) {
		List result = new ArrayList();
		synchronized (this) {
			for (FtxRoleVO role : ftxRoles.values()) {
				if (role.getTypeOid() == roleType) {
					result.add(PartyStore.copy(role));
				}
			}
		}
		return result;
	}

	public synchronized FtxRoleVO createFinancialTransactionRole(ApplicationContext context, FtxRoleVO role) {
		FtxRoleVO stored = PartyStore.copy(role);
		stored.setObjectReference(newReference(stored.getObjectReference()));
		ftxRoles.put(stored.getObjectReference().getObjectOid(), stored);
		return PartyStore.copy(stored);
	}

	public Collection getPayments(ApplicationContext context, PaymentFilterVO filter) {
		return PartyStore.copyAll(select(filter));
	}

	/** Sums the selected payments: the annual aggregate over the whole filter, the monthly over its last month. */
	public AggregatePaymentVO aggregatePayments(ApplicationContext context, PaymentFilterVO filter, AggregationParamVO parameters) {
		return aggregate(select(filter), to(filter));
	}

	public TreeMap aggregatePaymentsPerProduct(ApplicationContext context, PaymentFilterVO filter, AggregationParamVO parameters) {
		TreeMap<Long, List<PaymentVO>> perProduct = new TreeMap<Long, List<PaymentVO>>();
		for (PaymentVO payment : select(filter)) {
			Integer code = paymentProducts.get(payment.getObjectOid());
			Long product = Long.valueOf(code == null ? 0 : code.intValue());
			if (!perProduct.containsKey(product)) {
				perProduct.put(product, new ArrayList<PaymentVO>());
			}
			perProduct.get(product).add(payment);
		}
		TreeMap result = new TreeMap();
		for (Map.Entry<Long, List<PaymentVO>> entry : perProduct.entrySet()) {
			result.put(entry.getKey(), aggregate(entry.getValue(), to(filter)));
		}
		return result;
	}

	/** VAT at the rate of the filter's end date on the total of the selected payments. */
	public VATPaymentsVO calculateVat(ApplicationContext context, PaymentFilterVO filter, VatCalcParamVO parameters) {
		List<PaymentVO> payments = select(filter);
		Date date = to(filter) == null ? new Date() : to(filter);
		VATPaymentsVO result = new VATPaymentsVO();
		result.setPayments(PartyStore.copyAll(payments));
		result.setVatAmount(new CurrencyAmount(total(payments).multiply(VATRateType.getVATRateTypeForDate(date).getVatPercentage()), CurrencyEnum.ZAR));
		return result;
	}

	/**
	 * Pays the net of the selected payments on the filter's account (credits less debits), when it is positive and at
	 * least MINIMUM_PAYMENT_AMOUNT, out of that account to the target account of PAYMENT_SCHEDULER_OBJ_REF as a payment
	 * of SETTLE_PAYMENT_TYPE posted with SETTLE_ACCOUNT_ENTRY_TYPE; null when there is nothing to pay.
	 */
	public PaymentVO calculateNetEarnings(ApplicationContext context, PaymentFilterVO filter, NetCalcParamVO parameters) {
		ObjectReference account = account(filter);
		BigDecimal net = BigDecimal.ZERO;
		for (PaymentVO payment : select(filter)) {
			BigDecimal amount = payment.getAmount().getValue();
			net = account != null && account.equals(payment.getSourceAccountObjRef()) ? net.subtract(amount) : net.add(amount);
		}
		CurrencyAmount minimum = (CurrencyAmount) parameters.get("MINIMUM_PAYMENT_AMOUNT");
		if (net.signum() <= 0 || (minimum != null && net.compareTo(minimum.getValue()) < 0)) {
			return null;
		}
		ObjectReference schedulerRef = (ObjectReference) parameters.get("PAYMENT_SCHEDULER_OBJ_REF");
		MoneySchedulerVO scheduler;
		synchronized (this) {
			scheduler = schedulerRef == null ? null : schedulersByOid.get(schedulerRef.getObjectOid());
		}
		PaymentVO payment = new PaymentVO();
		payment.setTypeOid(longValue(parameters.get("SETTLE_PAYMENT_TYPE")));
		payment.setAmount(new CurrencyAmount(net, CurrencyEnum.ZAR));
		payment.setSourceAccountObjRef(account);
		payment.setTargetAccountObjRef(scheduler == null ? null : scheduler.getTargetAccount());
		payment.setPaymentDate(to(filter) == null ? new Date() : to(filter));
		payment.setExternalReference((String) parameters.get("BRATLINKNUMBER"));
		return createAndAccountForPayment(context, payment, longValue(parameters.get("SETTLE_ACCOUNT_ENTRY_TYPE")));
	}

	/** Reverses PAYMENT_OBJ_REF as a payment of CONTRA_PAYMENT_TYPE posted with CONTRA_ACCOUNT_ENTRY_TYPE. */
	public PaymentVO createContraPayment(ApplicationContext context, ContraCalcParamVO parameters) {
		PaymentVO original = getPayment(context, (ObjectReference) parameters.get("PAYMENT_OBJ_REF"));
		if (original == null) {
			return null;
		}
		PaymentVO contra = new PaymentVO();
		contra.setTypeOid(longValue(parameters.get("CONTRA_PAYMENT_TYPE")));
		contra.setAmount(original.getAmount());
		contra.setSourceAccountObjRef(original.getTargetAccountObjRef());
		contra.setTargetAccountObjRef(original.getSourceAccountObjRef());
		contra.setPaymentDate(new Date());
		contra.setDescription((String) parameters.get("DESCRIPTION"));
		return createAndAccountForPayment(context, contra, longValue(parameters.get("CONTRA_ACCOUNT_ENTRY_TYPE")));
	}

	public PaymentVO createAndAccountForPayment(ApplicationContext context, PaymentVO payment, long accountEntryType) {
		PaymentVO stored = PartyStore.copy(payment);
		synchronized (this) {
			stored.setObjectReference(newReference(stored.getObjectReference()));
			if (stored.getPaymentDate() == null) {
				stored.setPaymentDate(new Date());
			}
			if (stored.getPostedDate() == null) {
				stored.setPostedDate(stored.getPaymentDate());
			}
			paymentsByOid.put(stored.getObjectOid(), stored);
		}
		AccountStore.transfer(stored.getSourceAccountObjRef(), stored.getTargetAccountObjRef(), stored.getAmount().getValue(),
				accountEntryType, stored.getPostedDate(), 0);
		return PartyStore.copy(stored);
	}

	public synchronized PaymentVO getPayment(ApplicationContext context, ObjectReference paymentRef) {
		return PartyStore.copy(paymentsByOid.get(paymentRef.getObjectOid()));
	}

	public synchronized void updatePayment(ApplicationContext context, ObjectReference paymentRef, String externalReference) {
		PaymentVO payment = paymentsByOid.get(paymentRef.getObjectOid());
		if (payment != null) {
			payment.setExternalReference(externalReference);
		}
	}

	// ---- money provisions

	public synchronized ParticularMoneyProvisionVO createParticularMoneyProvision(ApplicationContext context, ParticularMoneyProvisionVO provision) {
		ParticularMoneyProvisionVO stored = PartyStore.copy(provision);
		stored.setObjectReference(newReference(stored.getObjectReference()));
		if (stored.getMoneyScheduler() != null && stored.getMoneySchedulerObjRef() == null) {
			stored.setMoneySchedulerObjRef(stored.getMoneyScheduler().getObjectReference());
		}
		if (stored.getMoneyProvisionElements() != null) {
			for (Iterator it = stored.getMoneyProvisionElements().iterator(); it.hasNext();) {
				MoneyProvisionElementVO element = (MoneyProvisionElementVO) it.next();
				element.setObjectReference(newReference(element.getObjectReference()));
			}
		}
		provisionsByOid.put(stored.getObjectOid(), stored);
		return PartyStore.copy(stored);
	}

	/**
	 * Creates the provision and posts each element from the source account to the target account (or else the target
	 * account of the provision's money scheduler).
	 */
	public ParticularMoneyProvisionVO createAndAccountForParticularMoneyProvision(ApplicationContext context,
			ParticularMoneyProvisionVO provision, ObjectReference sourceAccount, ObjectReference targetAccount) {
		ParticularMoneyProvisionVO created = createParticularMoneyProvision(context, provision);
		account(created, sourceAccount, targetAccount);
		synchronized (this) {
			accounted.add(Long.valueOf(created.getObjectOid()));
		}
		return created;
	}

	public synchronized ParticularMoneyProvisionVO getMoneyProvision(ApplicationContext context, ObjectReference provisionRef) throws PMPNotFoundException {
		ParticularMoneyProvisionVO provision = provisionsByOid.get(provisionRef.getObjectOid());
		if (provision == null) {
			throw new PMPNotFoundException("No money provision " + provisionRef);
		}
		return PartyStore.copy(provision);
	}

	public synchronized AccountBasedProvisionVO createAccountBasedMoneyProvision(ApplicationContext context, AccountBasedProvisionVO provision) throws MoneySchedulerNotFoundException {
		if (provision.getMoneySchedulerObjRef() != null && !schedulersByOid.containsKey(provision.getMoneySchedulerObjRef().getObjectOid())) {
			throw new MoneySchedulerNotFoundException("No money scheduler " + provision.getMoneySchedulerObjRef());
		}
		AccountBasedProvisionVO stored = PartyStore.copy(provision);
		stored.setObjectReference(newReference(stored.getObjectReference()));
		accountProvisions.put(stored.getObjectReference().getObjectOid(), stored);
		return PartyStore.copy(stored);
	}

	public synchronized AccountBasedProvisionVO getAccountBasedMoneyProvisionByObjRef(ApplicationContext context, ObjectReference provisionRef) {
		return PartyStore.copy(accountProvisions.get(provisionRef.getObjectOid()));
	}

	public synchronized long createMoneyProvisionRole(ApplicationContext context, MoneyProvisionRoleVO role) throws MoneyProvisionNotFoundException {
		long provisionOid = role.getContextRef() == null ? 0 : role.getContextRef().getObjectOid();
		if (!provisionsByOid.containsKey(provisionOid) && !accountProvisions.containsKey(provisionOid)) {
			throw new MoneyProvisionNotFoundException("No money provision " + role.getContextRef());
		}
		MoneyProvisionRoleVO stored = PartyStore.copy(role);
		stored.setObjectOid(PartyStore.nextOid());
		provisionRoles.put(stored.getObjectOid(), stored);
		return stored.getObjectOid();
	}

	public synchronized Collection getMoneyProvisionRoles(ApplicationContext context, ObjectReference provisionRef) throws MoneyProvisionNotFoundException {
		if (!provisionsByOid.containsKey(provisionRef.getObjectOid()) && !accountProvisions.containsKey(provisionRef.getObjectOid())) {
			throw new MoneyProvisionNotFoundException("No money provision " + provisionRef);
		}
		List result = new ArrayList();
		for (MoneyProvisionRoleVO role : provisionRoles.values()) {
			if (role.getContextRef() != null && role.getContextRef().getObjectOid() == provisionRef.getObjectOid()) {
				result.add(PartyStore.copy(role));
			}
		}
		return result;
	}

	public synchronized void addRateToGenericMoneyProvision(ApplicationContext context, RateVO rate) throws MoneyProvisionNotFoundException {
		AccountBasedProvisionVO provision = rate.getGenericMoneyProvision();
		if (provision == null || provision.getObjectReference() == null
				|| !accountProvisions.containsKey(provision.getObjectReference().getObjectOid())) {
			throw new MoneyProvisionNotFoundException("No account based money provision for the rate");
		}
		rates.add(PartyStore.copy(rate));
	}

	public synchronized MoneyProvisionElementVO getMoneyProvisionElement(ApplicationContext context, ObjectReference elementRef) throws MPENotFoundException {
		for (ParticularMoneyProvisionVO provision : provisionsByOid.values()) {
			MoneyProvisionElementVO element = element(provision, elementRef.getObjectOid());
			if (element != null) {
				MoneyProvisionElementVO result = PartyStore.copy(element);
				result.setParticularMoneyProvision(PartyStore.copy(provision));
				return result;
			}
		}
		throw new MPENotFoundException("No money provision element " + elementRef);
	}

	public synchronized Collection getMoneyProvisionElements(ApplicationContext context, ParticularMoneyProvisionVO provision) {
		ParticularMoneyProvisionVO stored = provisionsByOid.get(provision.getObjectOid());
		return stored == null || stored.getMoneyProvisionElements() == null ? new ArrayList() : PartyStore.copyAll(stored.getMoneyProvisionElements());
	}

	/**
	 * The elements (each with its provision) due from DUE_DATE_BEGIN to DUE_DATE_END of provisions of the money scheduler
	 * MS_OBJ_REF, with provision types MP_TYPES, element types MPE_TYPES, products PROD_REFS and a role of a type in
	 * MPR_TYPES (each criterion optional; an empty list allows all).
	 */
	public synchronized Collection getMoneyProvisionElements(ApplicationContext context, FtxSearchCriteriaVO criteria) {
		Date begin = (Date) criteria.get("DUE_DATE_BEGIN");
		Date end = (Date) criteria.get("DUE_DATE_END");
		ObjectReference scheduler = (ObjectReference) criteria.get("MS_OBJ_REF");
		List result = new ArrayList();
		for (ParticularMoneyProvisionVO provision : provisionsByOid.values()) {
			if ((scheduler != null && !scheduler.equals(provision.getMoneySchedulerObjRef()))
					|| !allows(criteria.get("MP_TYPES"), provision.getObjectReference().getTypeOid())
					|| !allows(criteria.get("PROD_REFS"), provision.getProductReference()) || !hasRole(provision, (List) criteria.get("MPR_TYPES"))
					|| provision.getMoneyProvisionElements() == null) {
				continue;
			}
			for (Iterator it = provision.getMoneyProvisionElements().iterator(); it.hasNext();) {
				MoneyProvisionElementVO element = (MoneyProvisionElementVO) it.next();
				Date due = element instanceof SingleCashFlowVO && ((SingleCashFlowVO) element).getDueDate() != null
						? ((SingleCashFlowVO) element).getDueDate() : element.getStartDate();
				if (allows(criteria.get("MPE_TYPES"), element.getTypeOid())
						&& (due == null || ((begin == null || !due.before(begin)) && (end == null || !due.after(end))))) {
					MoneyProvisionElementVO found = PartyStore.copy(element);
					found.setParticularMoneyProvision(PartyStore.copy(provision));
					result.add(found);
				}
			}
		}
		return result;
	}

	private static boolean allows(Object types, long type) {
		if (!(types instanceof List) || ((List) types).isEmpty()) {
			return true;
		}
		for (Object allowed : (List) types) {
			if (((Number) allowed).longValue() == type) {
				return true;
			}
		}
		return false;
	}

	private boolean hasRole(ParticularMoneyProvisionVO provision, List roleTypes) {
		if (roleTypes == null || roleTypes.isEmpty()) {
			return true;
		}
		for (MoneyProvisionRoleVO role : provisionRoles.values()) {
			if (role.getContextRef() != null && role.getContextRef().getObjectOid() == provision.getObjectOid() && allows(roleTypes, role.getTypeOid())) {
				return true;
			}
		}
		return false;
	}

	/** Adds to the element's provision an element with the negated amount and posts it back. */
	public MoneyProvisionElementVO createContraMPE(ApplicationContext context, ObjectReference elementRef) {
		ParticularMoneyProvisionVO provision;
		MoneyProvisionElementVO contra;
		synchronized (this) {
			provision = null;
			contra = null;
			for (ParticularMoneyProvisionVO candidate : provisionsByOid.values()) {
				MoneyProvisionElementVO element = element(candidate, elementRef.getObjectOid());
				if (element != null) {
					provision = candidate;
					contra = PartyStore.copy(element);
				}
			}
			if (contra == null) {
				return null;
			}
			contra.setObjectReference(newReference(contra.getObjectReference()));
			contra.setBaseAmount(new CurrencyAmount(contra.getBaseAmount().getValue().negate(), CurrencyEnum.ZAR));
			provision.addMoneyProvisionElement(contra);
		}
		ParticularMoneyProvisionVO only = PartyStore.copy(provision);
		only.setMoneyProvisionElements(new ArrayList());
		only.addMoneyProvisionElement(contra);
		account(only, null, null);
		return PartyStore.copy(contra);
	}

	public synchronized void updateSeriesOfCashFlows(ApplicationContext context, ParticularMoneyProvisionVO provision) {
		ParticularMoneyProvisionVO stored = provisionsByOid.get(provision.getObjectOid());
		if (stored != null) {
			ParticularMoneyProvisionVO updated = PartyStore.copy(provision);
			for (Iterator it = updated.getMoneyProvisionElements().iterator(); it.hasNext();) {
				MoneyProvisionElementVO element = (MoneyProvisionElementVO) it.next();
				if (element.getObjectReference() == null || element.getObjectReference().getObjectOid() <= 0) {
					element.setObjectReference(newReference(element.getObjectReference()));
				}
			}
			provisionsByOid.put(updated.getObjectOid(), updated);
		}
	}

	public synchronized void updateMoneyProvisionElementDates(ApplicationContext context, ParticularMoneyProvisionVO provision) {
		ParticularMoneyProvisionVO stored = provisionsByOid.get(provision.getObjectOid());
		if (stored == null || provision.getMoneyProvisionElements() == null) {
			return;
		}
		for (Iterator it = provision.getMoneyProvisionElements().iterator(); it.hasNext();) {
			MoneyProvisionElementVO changed = (MoneyProvisionElementVO) it.next();
			MoneyProvisionElementVO element = element(stored, changed.getObjectOid());
			if (element != null) {
				element.setStartDate(changed.getStartDate());
				element.setEndDate(changed.getEndDate());
			}
		}
	}

	// ---- money and payment schedulers

	public synchronized MoneySchedulerVO createMoneyScheduler(ApplicationContext context, MoneySchedulerVO scheduler) {
		MoneySchedulerVO stored = PartyStore.copy(scheduler);
		stored.setObjectReference(newReference(stored.getObjectReference()));
		if (stored.getStatus() == null) {
			stored.setStatus(StatusEnumeration.ACTIVE);
		}
		if (stored instanceof PaymentSchedulerVO && ((PaymentSchedulerVO) stored).getSchedules() != null) {
			for (Iterator it = ((PaymentSchedulerVO) stored).getSchedules().iterator(); it.hasNext();) {
				((PaymentScheduleVO) it.next()).setObjectReference(newReference(null));
			}
		}
		schedulersByOid.put(stored.getObjectOid(), stored);
		return PartyStore.copy(stored);
	}

	public synchronized MoneySchedulerVO getMoneyScheduler(ApplicationContext context, ObjectReference schedulerRef) throws MoneySchedulerNotFoundException {
		MoneySchedulerVO scheduler = schedulersByOid.get(schedulerRef.getObjectOid());
		if (scheduler == null) {
			throw new MoneySchedulerNotFoundException("No money scheduler " + schedulerRef);
		}
		return PartyStore.copy(scheduler);
	}

	public synchronized void updateMoneyScheduler(ApplicationContext context, MoneySchedulerVO scheduler) {
		if (schedulersByOid.containsKey(scheduler.getObjectOid())) {
			schedulersByOid.put(scheduler.getObjectOid(), PartyStore.copy(scheduler));
		}
	}

	public PaymentSchedulerVO createPaymentScheduler(ApplicationContext context, PaymentSchedulerVO scheduler) {
		return (PaymentSchedulerVO) createMoneyScheduler(context, scheduler);
	}

	public synchronized PaymentSchedulerVO getPaymentScheduler(ApplicationContext context, ObjectReference schedulerRef) {
		MoneySchedulerVO scheduler = schedulersByOid.get(schedulerRef.getObjectOid());
		return scheduler instanceof PaymentSchedulerVO ? (PaymentSchedulerVO) PartyStore.copy(scheduler) : null;
	}

	/** Sets each scheduler's next due date to its earliest schedule not yet executed; schedulers given by oid (Long) or reference. */
	public synchronized void updatePaymentSchedulersNextExecutionDate(ApplicationContext context, Collection schedulers) {
		for (Iterator it = schedulers.iterator(); it.hasNext();) {
			Object scheduler = it.next();
			MoneySchedulerVO stored = schedulersByOid.get(scheduler instanceof Long ? (Long) scheduler : ((ObjectReference) scheduler).getObjectOid());
			if (stored instanceof PaymentSchedulerVO && ((PaymentSchedulerVO) stored).getSchedules() != null) {
				Date next = null;
				for (Iterator schedules = ((PaymentSchedulerVO) stored).getSchedules().iterator(); schedules.hasNext();) {
					PaymentScheduleVO schedule = (PaymentScheduleVO) schedules.next();
					if (schedule.getExecutedDate() == null && (next == null || schedule.getEffectiveDate().before(next))) {
						next = schedule.getEffectiveDate();
					}
				}
				((PaymentSchedulerVO) stored).setNextFrequencyDueDate(next);
			}
		}
	}

	public synchronized PaymentSchedulerVO addPaymentSchedule(ApplicationContext context, ObjectReference schedulerRef, PaymentScheduleVO schedule) {
		MoneySchedulerVO stored = schedulersByOid.get(schedulerRef.getObjectOid());
		if (!(stored instanceof PaymentSchedulerVO)) {
			return null;
		}
		PaymentSchedulerVO scheduler = (PaymentSchedulerVO) stored;
		PaymentScheduleVO added = PartyStore.copy(schedule);
		added.setPaymentScheduler(null);
		added.setObjectReference(newReference(added.getObjectReference()));
		List schedules = scheduler.getSchedules() == null ? new ArrayList() : scheduler.getSchedules();
		schedules.add(added);
		scheduler.setSchedules(schedules);
		return PartyStore.copy(scheduler);
	}

	public synchronized void deletePaymentSchedule(ApplicationContext context, ObjectReference scheduleRef) {
		for (MoneySchedulerVO scheduler : schedulersByOid.values()) {
			if (scheduler instanceof PaymentSchedulerVO && ((PaymentSchedulerVO) scheduler).getSchedules() != null) {
				for (Iterator it = ((PaymentSchedulerVO) scheduler).getSchedules().iterator(); it.hasNext();) {
					if (((PaymentScheduleVO) it.next()).getObjectReference().getObjectOid() == scheduleRef.getObjectOid()) {
						it.remove();
					}
				}
			}
		}
	}

	/** Pays the provision's total from its scheduler's source to target account, unless it was posted when accounted for. */
	public void executeMoneyProvision(ApplicationContext context, ObjectReference provisionRef) {
		ParticularMoneyProvisionVO provision;
		MoneySchedulerVO scheduler;
		synchronized (this) {
			provision = provisionsByOid.get(provisionRef.getObjectOid());
			scheduler = provision == null || provision.getMoneySchedulerObjRef() == null || accounted.contains(Long.valueOf(provisionRef.getObjectOid()))
					? null : schedulersByOid.get(provision.getMoneySchedulerObjRef().getObjectOid());
		}
		if (scheduler == null || provision.getMoneyProvisionElements() == null) {
			return;
		}
		BigDecimal total = BigDecimal.ZERO;
		long paymentType = 0;
		for (Iterator it = provision.getMoneyProvisionElements().iterator(); it.hasNext();) {
			MoneyProvisionElementVO element = (MoneyProvisionElementVO) it.next();
			total = total.add(element.getBaseAmount() == null ? BigDecimal.ZERO : element.getBaseAmount().getValue());
			paymentType = element.getPaymentTypeOid();
		}
		PaymentVO payment = new PaymentVO();
		payment.setTypeOid(paymentType);
		payment.setAmount(new CurrencyAmount(total, CurrencyEnum.ZAR));
		payment.setSourceAccountObjRef(scheduler.getSourceAccount());
		payment.setTargetAccountObjRef(scheduler.getTargetAccount());
		PaymentVO made = createAndAccountForPayment(context, payment, paymentType);
		synchronized (this) {
			paymentProducts.put(made.getObjectOid(), Integer.valueOf(provision.getProductReference()));
		}
	}

	/**
	 * The amount owed at the date on the loan account that the scheduler pays into (its target): the debits less the
	 * credits posted on it, with simple interest accrued day by day on what is owed at the debit rate in force (the
	 * "debit" map of the history: effective date to Percentage).
	 */
	public CurrencyAmount getBalanceAtDate(ApplicationContext context, ObjectReference schedulerRef, Date date, Map interestRateHistory) {
		MoneySchedulerVO scheduler;
		synchronized (this) {
			scheduler = schedulersByOid.get(schedulerRef.getObjectOid());
		}
		if (scheduler == null || scheduler.getTargetAccount() == null) {
			return new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR);
		}
		Map rates = interestRateHistory == null ? null : (Map) interestRateHistory.get("debit");
		TreeMap<Date, BigDecimal> changes = new TreeMap<Date, BigDecimal>();
		synchronized (AccountStore.class) {
			for (AccountEntryDTO entry : AccountStore.ENTRIES) {
				if (entry.getAccountOid() == scheduler.getTargetAccount().getObjectOid() && !entry.getPostedDate().after(date)) {
					Date day = new Date(entry.getPostedDate().getTime());
					BigDecimal amount = entry.getDebitCreditIndicator().shortValue() == DebitCreditEnumeration._DEBIT ? entry.getAmount() : entry.getAmount().negate();
					changes.put(day, changes.containsKey(day) ? changes.get(day).add(amount) : amount);
				}
			}
		}
		BigDecimal owed = BigDecimal.ZERO;
		Date from = null;
		for (Map.Entry<Date, BigDecimal> change : changes.entrySet()) {
			owed = owed.add(interest(owed, from, change.getKey(), rates)).add(change.getValue());
			from = change.getKey();
		}
		owed = owed.add(interest(owed, from, date, rates));
		return new CurrencyAmount(owed.setScale(2, BigDecimal.ROUND_HALF_UP), CurrencyEnum.ZAR);
	}

	/** Simple interest on the amount owed from one date to the next, at the rate in force on each day. */
	private static BigDecimal interest(BigDecimal owed, Date from, Date to, Map rates) {
		BigDecimal interest = BigDecimal.ZERO;
		if (from == null || rates == null || owed.signum() <= 0) {
			return interest;
		}
		Calendar day = Calendar.getInstance();
		day.setTime(from);
		while (day.getTime().before(to)) {
			BigDecimal rate = null;
			Date effective = null;
			for (Iterator it = rates.entrySet().iterator(); it.hasNext();) {
				Map.Entry candidate = (Map.Entry) it.next();
				Date start = (Date) candidate.getKey();
				if (!start.after(day.getTime()) && (effective == null || start.after(effective))) {
					effective = start;
					rate = ((Percentage) candidate.getValue()).getValue();
				}
			}
			if (rate != null) {
				interest = interest.add(owed.multiply(rate).divide(new BigDecimal(365), 10, BigDecimal.ROUND_HALF_UP));
			}
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		return interest;
	}

	/**
	 * Settles the balance at SETTLEMENT_DATE of MONEY_SCHEDULER_OBJ_REF (with the interest of INTEREST_RATE_MAP): the
	 * accrued interest is charged to the loan account, then what is owed is paid from the scheduler's source to its target
	 * account (an overpaid balance is paid back) as PAYMENT_TYPE posted with ACCOUNT_ENTRY_TYPE.
	 */
	public PaymentVO settleBalanceAtDate(ApplicationContext context, LoanSettlementParamVO parameters) {
		ObjectReference schedulerRef = (ObjectReference) parameters.get("MONEY_SCHEDULER_OBJ_REF");
		Date date = (Date) parameters.get("SETTLEMENT_DATE");
		MoneySchedulerVO scheduler;
		synchronized (this) {
			scheduler = schedulersByOid.get(schedulerRef.getObjectOid());
		}
		BigDecimal balance = getBalanceAtDate(context, schedulerRef, date, (Map) parameters.get("INTEREST_RATE_MAP")).getValue();
		if (scheduler == null || balance.signum() == 0) {
			return null;
		}
		BigDecimal interest = balance.subtract(getBalanceAtDate(context, schedulerRef, date, null).getValue());
		if (interest.signum() > 0) {
			AccountStore.post(scheduler.getTargetAccount(), interest, true, longValue(parameters.get("ACCOUNT_ENTRY_TYPE")), date, 0);
		}
		PaymentVO payment = new PaymentVO();
		payment.setTypeOid(longValue(parameters.get("PAYMENT_TYPE")));
		payment.setAmount(new CurrencyAmount(balance.abs(), CurrencyEnum.ZAR));
		boolean owing = balance.signum() > 0;
		payment.setSourceAccountObjRef(owing ? scheduler.getSourceAccount() : scheduler.getTargetAccount());
		payment.setTargetAccountObjRef(owing ? scheduler.getTargetAccount() : scheduler.getSourceAccount());
		payment.setPaymentDate(date);
		payment.setDescription((String) parameters.get("DESCRIPTION"));
		return createAndAccountForPayment(context, payment, longValue(parameters.get("ACCOUNT_ENTRY_TYPE")));
	}

	// ---- helpers

	private void account(ParticularMoneyProvisionVO provision, ObjectReference sourceAccount, ObjectReference targetAccount) {
		MoneySchedulerVO scheduler = provision.getMoneyScheduler();
		synchronized (this) {
			if (scheduler == null && provision.getMoneySchedulerObjRef() != null) {
				scheduler = schedulersByOid.get(provision.getMoneySchedulerObjRef().getObjectOid());
			}
		}
		ObjectReference source = sourceAccount != null ? sourceAccount : scheduler == null ? null : scheduler.getSourceAccount();
		ObjectReference target = targetAccount != null ? targetAccount : scheduler == null ? null : scheduler.getTargetAccount();
		if (provision.getMoneyProvisionElements() == null) {
			return;
		}
		for (Iterator it = provision.getMoneyProvisionElements().iterator(); it.hasNext();) {
			MoneyProvisionElementVO element = (MoneyProvisionElementVO) it.next();
			if (element.getBaseAmount() != null) {
				Date posted = element instanceof SingleCashFlowVO && ((SingleCashFlowVO) element).getDueDate() != null
						? ((SingleCashFlowVO) element).getDueDate() : element.getStartDate();
				AccountStore.transfer(source, target, element.getBaseAmount().getValue(), element.getAccountEntryTypeOid(),
						posted, provision.getProductReference());
			}
		}
	}

	private static MoneyProvisionElementVO element(ParticularMoneyProvisionVO provision, long elementOid) {
		if (provision.getMoneyProvisionElements() != null) {
			for (Iterator it = provision.getMoneyProvisionElements().iterator(); it.hasNext();) {
				MoneyProvisionElementVO element = (MoneyProvisionElementVO) it.next();
				if (element.getObjectOid() == elementOid) {
					return element;
				}
			}
		}
		return null;
	}

	/**
	 * The payments on ACCOUNT_OBJ_REF (or REFERENCE_ACCOUNT_OBJ_REF) dated from DATE_FROM/START_DATE to DATE_TO/END_DATE
	 * with a type in INCLUDED_PAYMENT_TYPES and not in EXCLUDED_PAYMENT_TYPES (each criterion optional).
	 */
	private synchronized List<PaymentVO> select(PaymentFilterVO filter) {
		ObjectReference account = account(filter);
		Date from = (Date) (filter.get("DATE_FROM") != null ? filter.get("DATE_FROM") : filter.get("START_DATE"));
		Date to = to(filter);
		List included = (List) filter.get("INCLUDED_PAYMENT_TYPES");
		List excluded = (List) filter.get("EXCLUDED_PAYMENT_TYPES");
		List<PaymentVO> result = new ArrayList<PaymentVO>();
		for (PaymentVO payment : paymentsByOid.values()) {
			Long type = Long.valueOf(payment.getTypeOid());
			if ((account == null || account.equals(payment.getSourceAccountObjRef()) || account.equals(payment.getTargetAccountObjRef()))
					&& (from == null || !payment.getPaymentDate().before(from)) && (to == null || !payment.getPaymentDate().after(to))
					&& (included == null || included.isEmpty() || included.contains(type)) && (excluded == null || !excluded.contains(type))) {
				result.add(payment);
			}
		}
		return result;
	}

	private static ObjectReference account(PaymentFilterVO filter) {
		return (ObjectReference) (filter.get("ACCOUNT_OBJ_REF") != null ? filter.get("ACCOUNT_OBJ_REF") : filter.get("REFERENCE_ACCOUNT_OBJ_REF"));
	}

	private static Date to(PaymentFilterVO filter) {
		return (Date) (filter.get("DATE_TO") != null ? filter.get("DATE_TO") : filter.get("END_DATE"));
	}

	private static BigDecimal total(List<PaymentVO> payments) {
		BigDecimal total = BigDecimal.ZERO;
		for (PaymentVO payment : payments) {
			total = total.add(payment.getAmount().getValue());
		}
		return total;
	}

	private AggregatePaymentVO aggregate(List<PaymentVO> payments, Date to) {
		Calendar end = Calendar.getInstance();
		end.setTime(to == null ? new Date() : to);
		List<PaymentVO> lastMonth = new ArrayList<PaymentVO>();
		for (PaymentVO payment : payments) {
			Calendar paid = Calendar.getInstance();
			paid.setTime(payment.getPaymentDate());
			if (paid.get(Calendar.YEAR) == end.get(Calendar.YEAR) && paid.get(Calendar.MONTH) == end.get(Calendar.MONTH)) {
				lastMonth.add(payment);
			}
		}
		AggregatePaymentVO result = new AggregatePaymentVO();
		result.setMonthlyAggregate(new CurrencyAmount(total(lastMonth), CurrencyEnum.ZAR));
		result.setAnnualAggregate(new CurrencyAmount(total(payments), CurrencyEnum.ZAR));
		return result;
	}

	private static long longValue(Object value) {
		return value == null ? 0 : ((Number) value).longValue();
	}
}
