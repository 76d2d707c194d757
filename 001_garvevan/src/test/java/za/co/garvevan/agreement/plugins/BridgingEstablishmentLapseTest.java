package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.balance;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.rand;
import static za.co.garvevan.agreement.Fixture.requestValues;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.account.domain.bpo.AccountStore;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.agreement.Fixture;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

/**
 * The bridging finance, establishment allowance and lapse suspense requests of the intermediary agreement, raised and
 * executed through the client delegates of the started engine.
 */
public class BridgingEstablishmentLapseTest
{
	/** The company calendar (version 6) of 2007 to 2009, one row per month, and the establishment allowance earned by the second month. */
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
		Fixture.calendar(6, 2006, 2009);
		Fixture.sql("INSERT INTO SRS.ESTABLISHALLOWANCEPAYMENT (MONTHOFSERVICE, EARNEDPERCENT) VALUES (?, ?)", 2, 0.5);
	}

	/** Stores an active agreement started on the date, with a current account, an earnings component, the status property Active (the SARS official rate is the product's, 13%). */
	static AgreementVO agreement(String code, String startDate, ObjectReference currentAccount) throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, code);
		vo.setStartDate(Date.valueOf(startDate));
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._STATUS, "Active");
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, currentAccount);
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._EARNINGS, vo);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return manager.getAgreement(ctx, ref);
	}

	/** Raises and executes the adjustment of the kind on the component: the amount from the source to the target account. */
	static void adjust(int kind, OnlyActualVO component, String amount, ObjectReference source, ObjectReference target, Object... more) throws Exception
	{
		LogicContext logic = requestValues(Integer.valueOf(PropertyKindEnumeration._AMOUNT), rand(amount), Integer.valueOf(PropertyKindEnumeration._SOURCEACCOUNTOID), Long.valueOf(source.getObjectOid()),
				Integer.valueOf(PropertyKindEnumeration._TARGETACCOUNTOID), Long.valueOf(target.getObjectOid()), Integer.valueOf(PropertyKindEnumeration._DESCRIPTION), "Adjustment");
		for (int i = 0; i < more.length; i += 2)
			((RequestValuesVO) logic.getAttribute(Fixture.REQUEST_VALUES)).setProperty(more[i], more[i + 1]);
		assertEquals("Executed", Fixture.raiseAndExecute(kind, component.getAgreementObjectReference(), logic).getCurrentStatus());
	}

	/** Maintains bridging finance of the total amount on the agreement: answers its component. */
	static OnlyActualVO bridgingFinance(AgreementVO vo, String total) throws Exception
	{
		LogicContext logic = requestValues(Integer.valueOf(PropertyKindEnumeration._STARTDATE), Date.valueOf("2008-01-01"), Integer.valueOf(PropertyKindEnumeration._AMOUNT), rand(total));
		RequestVO request = Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINBRIDGINGFINANCE, vo.getAgreementObjectReference(), logic);
		assertEquals("Executed", request.getCurrentStatus());
		return agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._BRIDGINGFINANCECOMPONENT, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
	}

	/** The requests of the kind raised on the actual (raised or executed). */
	static RequestVO[] requests(OnlyActualVO context, int kind) throws Exception
	{
		return agreements.getRequests(ctx, context, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {new RequestKindEnumeration(kind)});
	}

	/** Raises and executes the bridging finance calculation of the agreement's component, requested on 2008-06-30. */
	static RequestVO calculateBridgingFinance(OnlyActualVO component) throws Exception
	{
		RequestVO request = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEBRIDGINGFINANCE, component.getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", request.getCurrentStatus());
		return request;
	}

	static OnlyActualVO earnings(AgreementVO vo) throws Exception
	{
		return agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._EARNINGSCOMPONENT, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
	}

	/**
	 * Four months of service (April to June): 91.6667% of the total is earned and paid from the bridging finance account
	 * to the current account, and its fringe benefit (the outstanding balance at the SARS rate) goes to the earnings.
	 */
	@Test
	public void bridgingFinanceInItsFourthMonthPaysTheEarnedShare() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		AgreementVO vo = agreement("0300000000001", "2008-04-01", current);
		OnlyActualVO component = bridgingFinance(vo, "12000.00");
		assertEquals("Active", component.getCurrentStatus());
		assertEquals(rand("12000.00"), component.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALAMOUNT));
		RequestVO request = calculateBridgingFinance(component);
		assertEquals(Integer.valueOf(4), request.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(new BigDecimal("11000.00"), balance(current));
		RequestVO pay = requests(request, RequestKindEnumeration._PAYBRIDGINGFINANCE)[0];
		assertEquals(rand("11000.00"), pay.getValueOfPropertyOfKind(PropertyKindEnumeration._BRIDGINGFINANCEEARNED));
		RequestVO fringeBenefit = requests(earnings(vo), RequestKindEnumeration._PROCESSVARIABLEEARNINGSORDEDUCTIONS)[0];
		assertEquals(Long.valueOf(SRSType.FRINGEBENEFITLATWBRIDGINGFINANCE), fringeBenefit.getValueOfPropertyOfKind(PropertyKindEnumeration._EARNINGTYPE));
		assertEquals(rand("225.21"), fringeBenefit.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT));
	}

	/** Four months of service on a total of 1000000.00 earn exactly 91.6667% of it: 916667.00. */
	@Test
	public void bridgingFinanceOfAMillionInItsFourthMonthEarnsTheExactShare() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		RequestVO request = calculateBridgingFinance(bridgingFinance(agreement("0300000000014", "2008-04-01", current), "1000000.00"));
		assertEquals(rand("916667.00"), requests(request, RequestKindEnumeration._PAYBRIDGINGFINANCE)[0].getValueOfPropertyOfKind(PropertyKindEnumeration._BRIDGINGFINANCEEARNED));
		assertEquals(new BigDecimal("916667.00"), balance(current));
	}

	/**
	 * An adjustment moves 7000.00 from the bridging finance account to the current account; in the twelfth month of
	 * service a seventh of that balance is recovered to the bridging finance account.
	 */
	@Test
	public void bridgingFinanceInItsTwelfthMonthRecoversTheBalance() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		AgreementVO vo = agreement("0300000000002", "2007-08-01", current);
		OnlyActualVO component = bridgingFinance(vo, "12000.00");
		AgreementRoleVO account = agreements.getRolesOfKind(ctx, RoleKindEnumeration._BRIDGINGFINANCEACCOUNT, vo.getAgreementObjectReference())[0];
		adjust(RequestKindEnumeration._ADJUSTBRIDGINGFINANCEACCOUNTBALANCE, component, "7000.00", account.getRolePlayerRef(), current);
		assertEquals(new BigDecimal("7000.00"), balance(current));

		RequestVO request = calculateBridgingFinance(component);
		assertEquals(Integer.valueOf(12), request.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(new BigDecimal("6000.00"), balance(current));
		assertEquals(new BigDecimal("-6000.00"), balance(account.getRolePlayerRef()));
	}

	/** Nineteen months of service (January 2007 to June 2008) end the bridging finance: its component is terminated. */
	@Test
	public void bridgingFinanceAfterEighteenMonthsIsTerminated() throws Exception
	{
		AgreementVO vo = agreement("0300000000003", "2007-01-01", Fixture.newAccount());
		OnlyActualVO component = bridgingFinance(vo, "12000.00");
		RequestVO request = calculateBridgingFinance(component);
		assertEquals(Integer.valueOf(19), request.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(1, requests(request, RequestKindEnumeration._TERMINATEBRIDGINGFINANCE).length);
		component = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._BRIDGINGFINANCECOMPONENT, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
		assertEquals("Terminated", component.getCurrentStatus());
	}

	/** A bridging finance balance of 0.75, less than one rand, is also transferred to the current account on termination. */
	@Test
	public void terminatedBridgingFinanceTransfersABalanceBelowOneRand() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		AgreementVO vo = agreement("0300000000031", "2007-01-01", current);
		OnlyActualVO component = bridgingFinance(vo, "12000.00");
		AgreementRoleVO account = agreements.getRolesOfKind(ctx, RoleKindEnumeration._BRIDGINGFINANCEACCOUNT, vo.getAgreementObjectReference())[0];
		adjust(RequestKindEnumeration._ADJUSTBRIDGINGFINANCEACCOUNTBALANCE, component, "0.75", current, account.getRolePlayerRef());
		calculateBridgingFinance(component);
		assertEquals(0, BigDecimal.ZERO.compareTo(balance(account.getRolePlayerRef())));
		assertEquals(0, BigDecimal.ZERO.compareTo(balance(current)));
	}

	/** Bridging finance maintained again from 2008-03-01: the agreement's bridging finance account role points at the account opened then. */
	@Test
	public void bridgingFinanceMaintainedAgainLinksItsNewAccount() throws Exception
	{
		AgreementVO vo = agreement("0300000000032", "2007-10-01", Fixture.newAccount());
		bridgingFinance(vo, "12000.00");
		LogicContext logic = requestValues(Integer.valueOf(PropertyKindEnumeration._STARTDATE), Date.valueOf("2008-03-01"), Integer.valueOf(PropertyKindEnumeration._AMOUNT), rand("6000.00"));
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINBRIDGINGFINANCE, vo.getAgreementObjectReference(), logic).getCurrentStatus());
		AgreementRoleVO account = agreements.getRolesOfKind(ctx, RoleKindEnumeration._BRIDGINGFINANCEACCOUNT, vo.getAgreementObjectReference())[0];
		assertEquals(Date.valueOf("2008-03-01"), AccountStore.ACCOUNTS.get(account.getRolePlayerRef().getObjectOid()).getOpeningDate());
	}

	/**
	 * Stores an active agreement started on the date with an establishment allowance account and an active
	 * establishment allowance component of 24000.00 whose settle flag is given; answers the component.
	 */
	static OnlyActualVO establishmentAllowance(String code, String startDate, ObjectReference current, ObjectReference account, boolean settle) throws Exception
	{
		AgreementVO vo = agreement(code, startDate, current);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._ESTABLISHMENTALLOWANCEACCOUNT, vo, account);
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._ESTABLISHMENTALLOWANCEPRODUCT, vo);
		OnlyActualVO component = vo.getComponentsOfKind(ComponentKindEnumeration._ESTABLISHMENTALLOWANCECOMPONENT)[0];
		component.setValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT, rand("24000.00"));
		component.setValueOfPropertyOfKind(PropertyKindEnumeration._STOPPAYMENT, Boolean.FALSE);
		component.setValueOfPropertyOfKind(PropertyKindEnumeration._SETTLEFLAG, Boolean.valueOf(settle));
		manager.updateAgreement(ctx, vo);
		component = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._ESTABLISHMENTALLOWANCECOMPONENT, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
		agreements.changeStatus(ctx, component, "Active");
		return agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._ESTABLISHMENTALLOWANCECOMPONENT, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
	}

	/** Raises and executes the establishment allowance calculation of the component for the period ending on the date. */
	static RequestVO calculateEstablishmentAllowance(OnlyActualVO component, String periodEnd) throws Exception
	{
		RequestVO request = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEESTABLISHMENTALLOWANCE, component.getAgreementObjectReference(), new LogicContext(),
				Integer.valueOf(PropertyKindEnumeration._CALCULATIONPERIODENDDATE), Date.valueOf(periodEnd), Integer.valueOf(PropertyKindEnumeration._AMOUNT), rand("24000.00"));
		assertEquals("Executed", request.getCurrentStatus());
		return request;
	}

	/**
	 * In the second month of service (the rating earns 50% then) 12000.00 is paid from the establishment allowance
	 * account to the current account, and the fringe benefit on the outstanding balance goes to the earnings.
	 */
	@Test
	public void establishmentAllowanceInItsSecondMonthPaysTheEarnedShare() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		ObjectReference account = Fixture.newAccount();
		OnlyActualVO component = establishmentAllowance("0300000000011", "2008-05-15", current, account, false);
		RequestVO request = calculateEstablishmentAllowance(component, "2008-06-30");
		assertEquals(Integer.valueOf(2), request.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(new BigDecimal("12000.00"), balance(current));
		assertEquals(new BigDecimal("-12000.00"), balance(account));
		RequestVO payment = requests(request, RequestKindEnumeration._CALCULATEESTABLISHMENTALLOWANCEPAYMENT)[0];
		assertEquals(rand("12000.00"), payment.getValueOfPropertyOfKind(PropertyKindEnumeration._ESTABLISHALLOWANCEEARNED));
		assertEquals(1, requests(request, RequestKindEnumeration._CALCULATEESTABLISHMENTALLOWANCEFRINGEBENEFIT).length);
	}

	/**
	 * Paid 12000.00 in the second month of service (to February 2008), the establishment allowance recovers an eighth of
	 * that balance in the seventh (to July 2008) from the current account.
	 */
	@Test
	public void establishmentAllowanceInItsSeventhMonthRecoversTheBalance() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.ESTABLISHALLOWANCERECOVERY (MONTHOFSERVICE, DIVFACTOR) VALUES (?, ?)", 7, 8);
		ObjectReference current = Fixture.newAccount();
		ObjectReference account = Fixture.newAccount();
		OnlyActualVO component = establishmentAllowance("0300000000012", "2008-01-15", current, account, false);
		calculateEstablishmentAllowance(component, "2008-02-28");
		assertEquals(new BigDecimal("12000.00"), balance(current));

		RequestVO request = calculateEstablishmentAllowance(component, "2008-07-31");
		assertEquals(Integer.valueOf(7), request.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(new BigDecimal("10500.00"), balance(current));
		assertEquals(new BigDecimal("-10500.00"), balance(account));
	}

	/**
	 * An adjustment in the third month of service up to today's calendar moves 5000.00 from the establishment allowance
	 * account to the current account; the allowance, settled, is then terminated and its balance transferred back.
	 */
	@Test
	public void settledEstablishmentAllowanceIsTerminatedAndItsBalanceTransferred() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		ObjectReference account = Fixture.newAccount();
		OnlyActualVO component = establishmentAllowance("0300000000013", "2009-11-01", current, account, true);
		adjust(RequestKindEnumeration._ADJUSTESTABLISHMENTALLOWANCEACCOUNTBALANCE, component, "5000.00", account, current, "establishACCFrom", Boolean.TRUE);
		assertEquals(new BigDecimal("-5000.00"), balance(account));

		RequestVO request = calculateEstablishmentAllowance(component, "2009-12-31");
		assertEquals(1, requests(request, RequestKindEnumeration._TERMINATEESTABLISHMENTALLOWANCE).length);
		component = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._ESTABLISHMENTALLOWANCECOMPONENT, manager.getAgreement(ctx, component.getCompositeAOR()))[0];
		assertEquals("Terminated", component.getCurrentStatus());
		assertEquals(new BigDecimal("0.00"), balance(account));
		assertEquals(new BigDecimal("0.00"), balance(current));
	}

	/** An agreement started on the date with the current and lapse suspense accounts, a lapse suspense and the other component, not yet stored. */
	static AgreementVO lapseSuspenseAgreement(String code, String start, ObjectReference current, ObjectReference account, int component) throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, code);
		vo.setStartDate(Date.valueOf(start));
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, current);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._LAPSESUSPENSEACCOUNT, vo, account);
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, component, vo);
		return (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._LAPSESUSPENSEPRODUCT, vo);
	}

	/** Raises and executes the lapse suspense calculation of June 2008 on the component, as the month-end schedule of 2008-06-15 does. */
	static RequestVO calculateLapseSuspense(OnlyActualVO component) throws Exception
	{
		ctx.setCustomProperty("scheduleDate", Date.valueOf("2008-06-15"));
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._CALCULATELAPSESUSPENSE, component.getAgreementObjectReference());
		request.setRequestDate(Date.valueOf("2008-06-30"));
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		try {
			request = agreements.raiseRequest(ctx, request);
			return agreements.executeRequest(ctx, request.getAgreementObjectReference(), new LogicContext());
		} finally {
			ctx.setCustomProperty("scheduleDate", null);
		}
	}

	/**
	 * Lapse suspense of a pending agreement started 2008-01-01 (with current and lapse suspense accounts and a first
	 * year commission component): an adjustment moves 800.00 from the current account to the lapse suspense account,
	 * and the calculation of June 2008 terminates the lapse suspense, transferring that balance back.
	 */
	@Test
	public void lapseSuspenseOfAnInactiveAgreementIsTerminatedAndItsBalanceTransferred() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		ObjectReference account = Fixture.newAccount();
		AgreementVO vo = lapseSuspenseAgreement("0300000000021", "2008-01-01", current, account, ProductKindEnumeration._FIRSTYEARCOMMISSION);
		vo = manager.getAgreement(ctx, manager.createAgreement(ctx, vo).getAgreementObjectReference());
		OnlyActualVO component = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._LAPSESUSPENSECOMPONENT, vo)[0];
		adjust(RequestKindEnumeration._ADJUSTLAPSESUSPENSEACCOUNTBALANCE, component, "800.00", current, account);
		assertEquals(new BigDecimal("800.00"), balance(account));

		RequestVO request = calculateLapseSuspense(component);
		assertEquals("Executed", request.getCurrentStatus());
		assertEquals(Date.valueOf("2008-06-30"), request.getValueOfPropertyOfKind(PropertyKindEnumeration._CALCULATIONPERIODENDDATE));
		assertEquals(Integer.valueOf(7), request.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(1, requests(request, RequestKindEnumeration._TERMINATELAPSESUSPENSE).length);
		assertEquals(new BigDecimal("0.00"), balance(account));
		assertEquals(new BigDecimal("0.00"), balance(current));
	}

	/**
	 * Lapse suspense of an active agreement started 2008-02-01 (a starter in June: six months of service) whose
	 * intermediary level holds a first year persistency component: the persistency of no policies is 0, so a starter's
	 * 25% of the June first year commission of 2000 (500.00) is transferred from the current account into the lapse
	 * suspense account (800.00 adjusted into it before); no commission lapsed, so nothing is transferred out.
	 */
	@Test
	public void lapseSuspenseOfAnActiveStarterTransfersAQuarterOfItsCommission() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		ObjectReference account = Fixture.newAccount();
		AgreementVO vo = lapseSuspenseAgreement("0300000000022", "2008-02-01", current, account, ProductKindEnumeration._AGENTINTERMEDIARYLEVELPRODUCT);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, OBJECTID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, ?, ?, DATE '2008-06-01', DATE '2008-06-30', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
			ProductKindEnumeration._FIRSTYEARPERSISTENCYPRODUCT, ref.getObjectOid());
		Fixture.sql("INSERT INTO SRS.CIAPPLICABLEPRODUCTVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, OBJECTID, PRODUCTREFERENCE, MEASURETYPE, INDICATOR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, ?, ?, 3022, 0, TRUE, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", ProductKindEnumeration._FIRSTYEARPERSISTENCYPRODUCT, ref.getObjectOid());
		Fixture.template(ref, 61);
		OnlyActualVO commission = Fixture.commissionComponent(ref, Fixture.newAccount(), Fixture.newAccount());
		Fixture.distributes(ProductKindEnumeration._FIRSTYEARCOMMISSION, 3022);
		Fixture.earning(commission, 3022, "2000", "2008-06-20");
		vo = manager.getAgreement(ctx, ref);
		agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._FIRSTYEARPERSISTENCYPRODUCT, vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0]);
		manager.updateAgreement(ctx, vo);
		OnlyActualVO level = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL, manager.getAgreement(ctx, ref))[0];
		agreements.changeStatus(ctx, agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._FIRSTYEARPERSISTENCYCOMPONENT, level)[0], "Active");
		OnlyActualVO component = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._LAPSESUSPENSECOMPONENT, manager.getAgreement(ctx, ref))[0];
		adjust(RequestKindEnumeration._ADJUSTLAPSESUSPENSEACCOUNTBALANCE, component, "800.00", current, account);

		RequestVO request = calculateLapseSuspense(component);
		assertEquals("Executed", request.getCurrentStatus());
		assertEquals(Integer.valueOf(6), request.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		RequestVO in = requests(request, RequestKindEnumeration._LAPSESUSPENSETRANSFERIN)[0];
		assertEquals("Executed", in.getCurrentStatus());
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) in.getValueOfPropertyOfKind(PropertyKindEnumeration._FIRST_YEAR_PERSISTENCY_RESULT)));
		assertEquals(0, new BigDecimal("0.25").compareTo(((Percentage) in.getValueOfPropertyOfKind(PropertyKindEnumeration._LAPSE_SUSPENSE_PERCENTAGE)).getValue()));
		assertEquals(0, new BigDecimal("2000").compareTo((BigDecimal) in.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATED_COMMISSION)));
		assertEquals(0, new BigDecimal("500.00").compareTo(((CurrencyAmount) in.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		RequestVO out = requests(request, RequestKindEnumeration._LAPSESUSPENSETRANSFEROUT)[0];
		assertEquals("Executed", out.getCurrentStatus());
		assertEquals(0, BigDecimal.ZERO.compareTo(((CurrencyAmount) out.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("1300.00").compareTo(balance(account)));
		assertEquals(0, new BigDecimal("-1300.00").compareTo(balance(current)));
	}
}
