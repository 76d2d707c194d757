/*
 * Drives advances and loans, earnings and deductions, consultant finance and provident fund
 * requests from start to finish against the engine started in start. It checks the agreement
 * properties, roles, money provisions and account balances that result. The static builders set up
 * the shared shapes: activeLoan builds and activates a loan component, payOut and repay move money
 * through it, and repaidLoan chains these with an optional interest rate change. earningAgreement,
 * consultantFinance, maintainDeduction and onePercentBond prepare the other agreement kinds. Most
 * tests raise a request through Fixture.raiseAndExecute or raiseDatedAndExecute, then read the
 * agreement again through manager, because the value objects held locally are not refreshed by the
 * requests. Each test makes its own accounts with newAccount and uses its own agreement code.
 */
package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.balance;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.guiRequest;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newAccount;
import static za.co.garvevan.agreement.Fixture.rand;
import static za.co.garvevan.agreement.Fixture.requestValues;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.account.domain.bpo.AccountStore;
import za.co.garvevan.agreement.Fixture;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.client.vo.TemporalPropertyVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainFixedDeductionsDTO;
import za.co.garvevan.dto.agreement.maintainagreement.ProvidentFundBeneficiariesDTO;
import za.co.garvevan.dto.agreement.maintainagreement.ProvidentFundBeneficiaryDetailsDTO;
import za.co.garvevan.dto.agreement.payroll.FixedDeductionDTO;
import za.co.garvevan.dto.agreement.properties.PropertyDTO;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.dto.databaseenum.DatabaseEnumDTO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.enumeration.StatusEnumeration;
import za.co.garvevan.ftx.domain.vo.FtxSearchCriteriaVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.party.process.party.PartyInterfaceBean;
import za.co.garvevan.party.process.partymanager.PartyManagerBean;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.srs.type.SRSType;

/**
 * The advances and loans, consultant finance, earnings and deductions and provident fund requests, raised and executed
 * through the client delegates of the started engine.
 */
public class LoansEarningsProvidentFundTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		// Runs once for the whole class, so the started engine and any rows a test inserts through
		// Fixture.sql stay in place for the tests that run after it. Each test therefore builds
		// its own accounts and agreement code rather than relying on a reset between tests.
		Fixture.start();
	}

	/**
	 * An active agreement with the current account and an active loan component (fixed repayment 1500.00, amortised 900.00,
	 * 12 repayments a year, from 15 March 2008 to 31 March 2010) whose interest bearing account is the loan account; with the
	 * interest rate determination when given.
	 */
	static OnlyActualVO activeLoan(String code, ObjectReference current, ObjectReference loanAccount, String determination) throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, code);
		// The current account role is added before createAgreement, so it is stored with the
		// agreement from the start rather than through a later update.
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, current);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		// The agreement is made active before its loan and earnings parts are added. Each step
		// passes a fresh read from manager, so the change applies to the stored state and not to
		// the local vo.
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._INTERMEDIARYLOAN, manager.getAgreement(ctx, ref));
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._EARNINGS, vo);
		// Index 0 takes the loan component just created. In this new agreement it is the only part
		// of that kind, so the first element is the right one.
		OnlyActualVO loan = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT, vo)[0];
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._REPAYMENTAMOUNTDETERMINATION, "Fixed");
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._FIXEDREPAYMENT, rand("1500.00"));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._AMORTISEDMODALREPAYMENT, rand("900.00"));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._LOANEFFECTIVEDATE, Date.valueOf("2008-03-15"));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._LOANENDDATE, Date.valueOf("2010-03-31"));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._MODALFREQUENCY, Integer.valueOf(12));
		// A null determination leaves the property unset. The interest only test and the
		// settlement test take this path, and fixedRateLoanKeepsItsRepayment shows that the loan
		// rate then stays null.
		if (determination != null)
			loan.setValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRATEDETERMINATION, determination);
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERESTBEARINGACCOUNT, loan, loanAccount);
		manager.updateAgreement(ctx, vo);
		// The loan is read again from the stored agreement after the update. The status change and
		// the caller then work on the persisted component, not on the local copy that was just
		// edited.
		loan = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT, manager.getAgreement(ctx, ref))[0];
		agreements.changeStatus(ctx, loan, "Active");
		return loan;
	}

	/** Raises a loan repayment on the loan: its repayment of 1500.00 is scheduled, and posted, from the current account into the loan account. */
	static void repay(OnlyActualVO loan) throws Exception
	{
		// raiseEmptyRequestOfKind only builds the request; raiseRequest registers it, and
		// executeRequest runs it by its stored reference. No request date is set here, unlike
		// raiseDatedAndExecute.
		RequestVO repayment = agreements.raiseRequest(ctx, agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._LOANREPAYMENT, loan.getAgreementObjectReference()));
		assertEquals("Executed", agreements.executeRequest(ctx, repayment.getAgreementObjectReference()).getCurrentStatus());
	}

	/**
	 * Pays the loan out on 15 March 2008 from the loan account to the current account, as the loan payment of the component;
	 * with the scheduler of its repayments from the current account into the loan account when asked (a loan repayment
	 * makes one too).
	 */
	static void payOut(OnlyActualVO loan, ObjectReference current, ObjectReference loanAccount, String amount, boolean scheduler) throws Exception
	{
		ParticularMoneyProvisionVO payment = new ParticularMoneyProvisionVO();
		// The provision has one single cash flow element of the given amount. Its due date is the
		// loan's effective date from activeLoan, 15 March 2008.
		payment.setTypeOid(SRSType.LOANPAYMENTMONEYPROVISION);
		SingleCashFlowVO element = new SingleCashFlowVO();
		element.setBaseAmount(rand(amount));
		element.setDueDate(Date.valueOf("2008-03-15"));
		element.setTypeOid(SRSType.LOANPAYMENT);
		element.setAccountEntryTypeOid(SRSType.LOANPAYMENT);
		payment.addMoneyProvisionElement(element);
		// The provision is stored and posted between the two accounts, with the loan account given
		// first and the current account second. In the interest only test this leaves the loan
		// account at -10000.00, and the 293.15 ad hoc repayment then brings it to -9706.85.
		payment = FtxBean.INSTANCE.createAndAccountForParticularMoneyProvision(ctx, payment, loanAccount, current);
		// The loan is a component, so its composite reference leads to the owning agreement. The
		// part is taken from this fresh read, so the roles added to it are stored by the single
		// update at the end.
		AgreementVO vo = manager.getAgreement(ctx, loan.getCompositeAOR());
		OnlyActualVO part = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT, vo)[0];
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._LOANPAYMENT, part, payment.getObjectReference());
		if (scheduler) {
			MoneySchedulerVO repayments = new MoneySchedulerVO();
			// Only the component and type of this reference matter for the template. The role is
			// given the reference that createMoneyScheduler returns for the stored scheduler, not
			// this one.
			repayments.setObjectReference(new ObjectReference(FtxBean.COMPONENT, SRSType.LOANREPAYMENTSCHEDULER, 0));
			repayments.setSourceAccount(current);
			repayments.setTargetAccount(loanAccount);
			agreements.addRoleOfKind(ctx, RoleKindEnumeration._LOANSCHEDULER, part, FtxBean.INSTANCE.createMoneyScheduler(ctx, repayments).getObjectReference());
		}
		// Both new roles reach the store only through this update of the whole agreement, which is
		// why the part was taken from this same vo.
		manager.updateAgreement(ctx, vo);
	}

	/** Raises a request of the kind on the actual, requested and dated 30 June 2008, with the property values, and executes it. */
	static RequestVO raiseDatedAndExecute(int kind, AgreementObjectReference ref, Object... values) throws Exception
	{
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, kind, ref);
		request.setRequestDate(Date.valueOf("2008-06-30"));
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		// values alternates a property kind, boxed as an Integer, and its value, for example
		// (_NEWPRIMERATEDIFFERENTIAL, 2%). An odd count throws ArrayIndexOutOfBoundsException on
		// the last key, and a key that is not an Integer throws ClassCastException.
		for (int i = 0; i < values.length; i += 2)
			request.setValueOfPropertyOfKind(((Integer) values[i]).intValue(), values[i + 1]);
		request = agreements.raiseRequest(ctx, request);
		// Each execution gets a new LogicContext, so no attribute set for an earlier request
		// carries over. The executed request is returned so callers can check its status.
		return agreements.executeRequest(ctx, request.getAgreementObjectReference(), new LogicContext());
	}

	/**
	 * An active loan (see activeLoan) of 10000.00 paid out on 15 March 2008, of which the first repayment of 1500.00 was made;
	 * when linked ("PrimeLinked" or "SARS"), its interest rate is changed on 30 June 2008 with the new prime rate
	 * differential when given.
	 */
	static OnlyActualVO repaidLoan(String code, ObjectReference current, ObjectReference loanAccount, String determination, String differential) throws Exception
	{
		OnlyActualVO loan = activeLoan(code, current, loanAccount, determination);
		// No repayment scheduler is made here. The interest only test is the only caller of payOut
		// that passes true.
		payOut(loan, current, loanAccount, "10000.00", false);
		// After the 10000.00 payout and this one repayment of 1500.00, 8500.00 is owed. That is
		// the base for the recalculated repayments and the settlement balance in the tests that
		// use this loan.
		repay(loan);
		// The rate change is raised only for a linked or fixed determination. A null differential
		// passes a null Percentage, as the SARS test does.
		if (determination != null)
			assertEquals("Executed", raiseDatedAndExecute(RequestKindEnumeration._CHANGELOANINTERESTRATE, loan.getAgreementObjectReference(),
					PropertyKindEnumeration._NEWPRIMERATEDIFFERENTIAL, differential == null ? null : new Percentage(new BigDecimal(differential))).getCurrentStatus());
		// The component is read again so the caller sees the rate, effective date and repayment
		// that the change request wrote.
		return agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT, manager.getAgreement(ctx, loan.getCompositeAOR()))[0];
	}

	/**
	 * Interest only: the repayment is what is owed on the loan beyond the amount paid out (10000.00 paid out on 15 March
	 * 2008 at 10% from that day, nothing repaid: 107 days of interest to 30 June 2008, 293.15); it is paid by an ad hoc
	 * repayment raised and executed on the request, into the loan account.
	 */
	@Test
	public void interestOnlyRepaymentRaisesTheAdhocRepaymentOfTheInterestOwed() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference loanAccount = newAccount();
		OnlyActualVO loan = activeLoan("1900000000002", current, loanAccount, null);
		// true adds the repayment scheduler, from the current account into the loan account; no
		// other test asks for it.
		payOut(loan, current, loanAccount, "10000.00", true);
		AgreementVO vo = manager.getAgreement(ctx, loan.getCompositeAOR());
		((TemporalPropertyVO) vo.getComponentsOfKind(ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT)[0]
				.getPropertyOfKind(PropertyKindEnumeration._LOANINTERESTRATE)).setValue(Date.valueOf("2008-03-15"), new Percentage(new BigDecimal("0.10")));
		manager.updateAgreement(ctx, vo);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._INTERESTONLYLOANREPAYMENT, loan.getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", done.getCurrentStatus());
		// The ad hoc repayment is looked up as a request raised from the executed interest only
		// request, in either status. Exactly one is expected.
		RequestVO[] adhoc = agreements.getRequests(ctx, done, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.ADHOCLOANREPAYMENT});
		assertEquals(1, adhoc.length);
		assertEquals(0, new BigDecimal("293.15").compareTo(((CurrencyAmount) adhoc[0].getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._ADHOCREPAYMENTMONEYPROVISION, adhoc[0].getAgreementObjectReference()).length);
		// The loan account went to -10000.00 at payout. Adding the 293.15 of interest repaid gives
		// -9706.85.
		assertEquals(0, new BigDecimal("-9706.85").compareTo(balance(loanAccount)));
	}

	/**
	 * A prime linked loan takes prime (15.5%) plus the new differential (2%) from the day of the change; its amortised
	 * repayment is recalculated on what is owed on 30 June 2008 (10000.00 paid out, 1500.00 repaid) over the 21 months
	 * left at 17.5% (472.82) and added to its repayment provision from that day.
	 */
	@Test
	public void primeLinkedLoanTakesTheNewRateAndRepayment() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference loanAccount = newAccount();
		OnlyActualVO loan = repaidLoan("1900000000003", current, loanAccount, "PrimeLinked", "0.02");
		// The new rate is the prime rate plus the differential: 0.155 + 0.02 = 0.175.
		assertEquals(0, new BigDecimal("0.175").compareTo(((Percentage) loan.getValueOfPropertyOfKind(PropertyKindEnumeration._LOANINTERESTRATE)).getValue()));
		// The effective date has moved from 15 March 2008 to the date of the change request, 30
		// June 2008.
		assertEquals(Date.valueOf("2008-06-30"), loan.getValueOfPropertyOfKind(PropertyKindEnumeration._LOANEFFECTIVEDATE));
		assertEquals(0, new BigDecimal("472.82").compareTo(((CurrencyAmount) loan.getValueOfPropertyOfKind(PropertyKindEnumeration._AMORTISEDMODALREPAYMENT)).getValue()));
		// Index 0 takes the first repayment role. Its player is copied into a new ObjectReference,
		// field by field, for the FtxBean lookup.
		ObjectReference provision = loan.getRolesOfKind(RoleKindEnumeration._REPAYMENT)[0].getRolePlayerRef();
		ParticularMoneyProvisionVO repayments = FtxBean.INSTANCE.getMoneyProvision(ctx, new ObjectReference(provision.getComponentOid(), provision.getTypeOid(), provision.getObjectOid()));
		// Two elements are expected: the repayment already on the provision and the recalculated
		// 472.82 added from 30 June.
		assertEquals(2, repayments.getMoneyProvisionElements().size());
	}

	/** A SARS linked loan takes the SARS official rate (13%); its repayment on the 8500.00 owed over 21 months: 454.73. */
	@Test
	public void sarsLinkedLoanTakesTheOfficialRate() throws Exception
	{
		// No differential is given; the expected 13% rate and the 454.73 repayment on 8500.00 do
		// not depend on one.
		OnlyActualVO loan = repaidLoan("1900000000009", newAccount(), newAccount(), "SARS", null);
		assertEquals(0, new BigDecimal("0.13").compareTo(((Percentage) loan.getValueOfPropertyOfKind(PropertyKindEnumeration._LOANINTERESTRATE)).getValue()));
		assertEquals(0, new BigDecimal("454.73").compareTo(((CurrencyAmount) loan.getValueOfPropertyOfKind(PropertyKindEnumeration._AMORTISEDMODALREPAYMENT)).getValue()));
	}

	/** A loan at a fixed rate (neither prime nor SARS linked) keeps its repayment when the rates change. */
	@Test
	public void fixedRateLoanKeepsItsRepayment() throws Exception
	{
		OnlyActualVO loan = repaidLoan("1900000000010", newAccount(), newAccount(), "Fixed", "0.02");
		// The 900.00 amortised repayment set in activeLoan is unchanged by the executed rate
		// change.
		assertEquals(0, new BigDecimal("900.00").compareTo(((CurrencyAmount) loan.getValueOfPropertyOfKind(PropertyKindEnumeration._AMORTISEDMODALREPAYMENT)).getValue()));
		// activeLoan never sets a loan rate, and a fixed determination leaves it null after the
		// change.
		assertEquals(null, loan.getValueOfPropertyOfKind(PropertyKindEnumeration._LOANINTERESTRATE));
	}

	/**
	 * Settling on 30 June 2008 a loan of 10000.00 of which 1500.00 was repaid records the balance of 8500.00; the transfer of
	 * the balance raised on the settlement pays it from the current account into the loan account, which is then clear.
	 */
	@Test
	public void settledLoanBalanceIsTransferredFromTheCurrentAccount() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference loanAccount = newAccount();
		OnlyActualVO loan = repaidLoan("1900000000004", current, loanAccount, null, null);
		// The settle date travels as a property kind and value pair after the LogicContext.
		RequestVO settle = Fixture.raiseAndExecute(RequestKindEnumeration._SETTLELOAN, loan.getAgreementObjectReference(), new LogicContext(),
				PropertyKindEnumeration._SETTLEDATE, Date.valueOf("2008-06-30"));
		assertEquals("Executed", settle.getCurrentStatus());
		assertEquals(0, new BigDecimal("8500.00").compareTo(((CurrencyAmount) settle.getValueOfPropertyOfKind(PropertyKindEnumeration._BALANCE)).getValue()));
		// The balance transfer is raised on the settlement request's reference, not on the loan,
		// so it takes the 8500.00 recorded there.
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._TRANSFERLOANBALANCE, settle.getAgreementObjectReference(), new LogicContext()).getCurrentStatus());
		// After the transfer, the loan account nets to exactly zero.
		assertEquals(0, BigDecimal.ZERO.compareTo(balance(loanAccount)));
		assertEquals(0, new BigDecimal("1500.00").compareTo(balance(current)));
	}

	/**
	 * A loan at 9.5% (prime 15.5% less 6%) is below the SARS official rate of 13%: the fringe benefit on the 8500.00 owed in
	 * the middle of the last month is 8500.00 x (1.13^(1/12) - 1.095^(1/12)) = 22.49, taxed as a low interest loan earning
	 * on the earnings component.
	 */
	@Test
	public void loanBelowTheOfficialRateIsATaxableFringeBenefit() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference loanAccount = newAccount();
		// The differential of -0.06 gives 0.155 - 0.06 = 0.095, below the 13% official rate, so a
		// fringe benefit arises.
		OnlyActualVO loan = repaidLoan("1900000000005", current, loanAccount, "PrimeLinked", "-0.06");
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._TAXABLEFRINGEBENEFIT, loan.getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("22.49").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		// The earnings component was created by activeLoan alongside the loan. The fringe benefit
		// earning is looked for on it.
		OnlyActualVO earnings = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._EARNINGSCOMPONENT, manager.getAgreement(ctx, loan.getCompositeAOR()))[0];
		RequestVO[] earning = agreements.getRequests(ctx, earnings, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.PROCESSVARIABLEEARNINGSORDEDUCTIONS});
		assertEquals(1, earning.length);
		// The earning type is stored as a Long, so the expected value is boxed the same way for
		// equals to hold.
		assertEquals(Long.valueOf(SRSType.FRINGEBENEFITLOWORZEROINTERESTLOAN), earning[0].getValueOfPropertyOfKind(PropertyKindEnumeration._EARNINGTYPE));
		assertEquals(0, new BigDecimal("22.49").compareTo(((CurrencyAmount) earning[0].getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
	}

	/** FringeBenefitRule: a loan at 17.5% is not below the official rate; no fringe benefit, no earning. */
	@Test
	public void loanAboveTheOfficialRateHasNoFringeBenefit() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference loanAccount = newAccount();
		// A differential of 0.02 gives 17.5%, which is above 13%. The request still executes, but
		// with an amount of zero and no earning request on the earnings component.
		OnlyActualVO loan = repaidLoan("1900000000006", current, loanAccount, "PrimeLinked", "0.02");
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._TAXABLEFRINGEBENEFIT, loan.getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, BigDecimal.ZERO.compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		OnlyActualVO earnings = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._EARNINGSCOMPONENT, manager.getAgreement(ctx, loan.getCompositeAOR()))[0];
		assertEquals(0, agreements.getRequests(ctx, earnings, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.PROCESSVARIABLEEARNINGSORDEDUCTIONS}).length);
	}

	/** An advance of 2000.00 requested on 30 June 2008 is provided for on the agreement's payment scheduler, due that day. */
	@Test
	public void advanceIsProvidedOnThePaymentScheduler() throws Exception
	{
		PaymentSchedulerVO scheduler = new PaymentSchedulerVO();
		// The payment scheduler is created first, and its stored reference becomes the agreement's
		// payment scheduler role before the agreement is created.
		scheduler.setObjectReference(new ObjectReference(FtxBean.COMPONENT, SRSType.LIBERTYPAYMENTSCHEDULER, 0));
		ObjectReference schedulerRef = FtxBean.INSTANCE.createPaymentScheduler(ctx, scheduler).getObjectReference();
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, "1900000000007");
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, newAccount());
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._PAYMENTSCHEDULER, vo, schedulerRef);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		// The amount and the description are passed as two property pairs. The description is
		// checked later on the provision that holds the element.
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSADVANCE, ref, new LogicContext(),
				PropertyKindEnumeration._AMOUNT, rand("2000.00"), PropertyKindEnumeration._DESCRIPTION, "Advance on commission").getCurrentStatus());
		FtxSearchCriteriaVO criteria = new FtxSearchCriteriaVO();
		// The criteria key selects the money provision elements of that scheduler only, so the
		// single element found is the advance.
		criteria.set("MS_OBJ_REF", schedulerRef);
		Collection elements = FtxBean.INSTANCE.getMoneyProvisionElements(ctx, criteria);
		assertEquals(1, elements.size());
		MoneyProvisionElementVO advance = (MoneyProvisionElementVO) elements.iterator().next();
		assertEquals(SRSType.ADVANCE, advance.getTypeOid());
		assertEquals(0, new BigDecimal("2000.00").compareTo(advance.getBaseAmount().getValue()));
		assertEquals("Advance on commission", advance.getParticularMoneyProvision().getDescription());
	}

	/**
	 * An agreement created with the early debits indicator set to true has it switched off by a
	 * set early debits request with no property values. The request also records the automatic
	 * reason on the stored agreement.
	 */
	@Test
	public void setEarlyDebitsSwitchesEarlyDebitsOffAutomatically() throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, "1900000000008");
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._EARLYDEBITSINDICATOR, Boolean.TRUE);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._SETEARLYDEBITS, ref, new LogicContext()).getCurrentStatus());
		vo = manager.getAgreement(ctx, ref);
		assertEquals(Boolean.FALSE, vo.getValueOfPropertyOfKind(PropertyKindEnumeration._EARLYDEBITSINDICATOR));
		assertEquals("Early Debits Not Applicable - Auto", vo.getValueOfPropertyOfKind(PropertyKindEnumeration._EARLYDEBITREASON));
	}

	/**
	 * A 500.00 ad hoc repayment raised on an active loan creates one ad hoc repayment money
	 * provision role. The loan account's balance rises by that amount, measured from its balance
	 * after the first scheduled repayment.
	 */
	@Test
	public void adhocLoanRepaymentPostsTheRequestedAmountToTheLoanAccount() throws Exception
	{
		ObjectReference loanAccount = newAccount();
		OnlyActualVO loan = activeLoan("1900000000001", newAccount(), loanAccount, null);
		repay(loan);
		// The balance is read after repay, so the 1500.00 repayment is excluded and the difference
		// checked below is the ad hoc amount alone.
		BigDecimal before = AccountStore.balance(loanAccount.getObjectOid(), null);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._ADHOCLOANREPAYMENT, loan.getAgreementObjectReference(), new LogicContext(),
				PropertyKindEnumeration._AMOUNT, rand("500.00"), PropertyKindEnumeration._DESCRIPTION, "Bonus repayment");
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._ADHOCREPAYMENTMONEYPROVISION, done.getAgreementObjectReference()).length);
		assertEquals(0, new BigDecimal("500.00").compareTo(AccountStore.balance(loanAccount.getObjectOid(), null).subtract(before)));
	}

	/**
	 * An active agreement whose current account is the given account, whose future earnings scheduler pays into it, with
	 * an earnings and a deductions component.
	 */
	static AgreementVO earningAgreement(String code, ObjectReference current) throws Exception
	{
		MoneySchedulerVO scheduler = new MoneySchedulerVO();
		scheduler.setObjectReference(new ObjectReference(FtxBean.COMPONENT, SRSType.FUTUREEARNINGSMONEYSCHEDULER, 0));
		// The scheduler's source is a new account and its target is the current account, so
		// earnings paid through it reach the agreement's current account.
		scheduler.setSourceAccount(newAccount());
		scheduler.setTargetAccount(current);
		scheduler = FtxBean.INSTANCE.createMoneyScheduler(ctx, scheduler);
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, code);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, current);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo, scheduler.getObjectReference());
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		// The earnings and deductions parts are added only after activation, to a fresh read of
		// the agreement, and both are stored by the one update that follows.
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._EARNINGS, manager.getAgreement(ctx, ref));
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._DEDUCTIONS, vo);
		manager.updateAgreement(ctx, vo);
		// The agreement is read again so callers get the stored components with their references.
		return manager.getAgreement(ctx, ref);
	}

	/**
	 * Reads the agreement again by vo's reference and answers the first component of the kind, so
	 * callers see changes that requests made after vo was loaded. It throws
	 * ArrayIndexOutOfBoundsException when no such component exists.
	 */
	static OnlyActualVO component(AgreementVO vo, int kind) throws Exception
	{
		return agreements.getComponentsOfKind(ctx, kind, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
	}

	/**
	 * A 750.00 variable earning of a miscellaneous taxable type is paid from the company account
	 * mapped to that type into the agreement's current account. The earning request gets one
	 * earning money provision role.
	 */
	@Test
	public void variableEarningIsPaidFromItsMappedAccountToTheCurrentAccount() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference company = Fixture.mappedAccount(SRSType.VARIABLEEARNINGMISCELLANEOUSTAXABLE);
		// The mapped account's balance is read first, so the check below measures only this
		// request's movement of -750.00, whatever the account held before.
		BigDecimal paidBefore = balance(company);
		AgreementVO vo = earningAgreement("1900000000101", current);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSVARIABLEEARNINGSORDEDUCTIONS,
				component(vo, ComponentKindEnumeration._EARNINGSCOMPONENT).getAgreementObjectReference(), new LogicContext(),
				PropertyKindEnumeration._AMOUNT, rand("750.00"), PropertyKindEnumeration._EARNINGTYPE, Long.valueOf(SRSType.VARIABLEEARNINGMISCELLANEOUSTAXABLE),
				PropertyKindEnumeration._DESCRIPTION, "Sales competition");
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._EARNINGMONEYPROVISION, done.getAgreementObjectReference()).length);
		assertEquals(0, new BigDecimal("750.00").compareTo(balance(current)));
		assertEquals(0, new BigDecimal("-750.00").compareTo(balance(company).subtract(paidBefore)));
	}

	/** IsFringeBenefit: an earning of a fringe benefit type is taxed but not paid; the request is stamped with its execution time. */
	@Test
	public void fringeBenefitEarningIsStampedAndNotPaid() throws Exception
	{
		ObjectReference current = newAccount();
		AgreementVO vo = earningAgreement("1900000000102", current);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSVARIABLEEARNINGSORDEDUCTIONS,
				component(vo, ComponentKindEnumeration._EARNINGSCOMPONENT).getAgreementObjectReference(), new LogicContext(),
				PropertyKindEnumeration._AMOUNT, rand("300.00"), PropertyKindEnumeration._EARNINGTYPE, Long.valueOf(SRSType.FRINGEBENEFITLOWORZEROINTERESTLOAN));
		assertEquals("Executed", done.getCurrentStatus());
		// The executed time stamp is checked only for its type, java.sql.Timestamp, not for its
		// value.
		assertEquals(true, done.getValueOfPropertyOfKind(PropertyKindEnumeration._EXECUTEDTIMESTAMP) instanceof Timestamp);
		// No earning money provision is made and the current account stays at zero, which shows
		// that a fringe benefit type is taxed but never paid.
		assertEquals(0, agreements.getRolesOfKind(ctx, RoleKindEnumeration._EARNINGMONEYPROVISION, done.getAgreementObjectReference()).length);
		assertEquals(0, BigDecimal.ZERO.compareTo(balance(current)));
	}

	/** Monthly interest on a debit balance of 1200.00 at the prime rate of 15.5%: 15.50, deducted from the current account. */
	@Test
	public void monthlyInterestOnTheDebitBalanceIsDeducted() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference company = Fixture.mappedAccount(SRSType.VARIABLEDEDUCTIONINTEREST);
		AgreementVO vo = earningAgreement("1900000000103", current);
		LogicContext logic = new LogicContext();
		// This attribute of the LogicContext switches the variable earnings request to interest on
		// a debit balance. The request is raised on the agreement itself, not on its earnings
		// component.
		logic.setAttribute(LogicContextValue.MONTHLYINTEREST_ON_DB_BALANCES, Boolean.TRUE);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSVARIABLEEARNINGSORDEDUCTIONS, vo.getAgreementObjectReference(), logic,
				PropertyKindEnumeration._DEBITBALANCEASOFCURRENTDATE, new BigDecimal("1200.00"));
		assertEquals("Executed", done.getCurrentStatus());
		// 1200.00 x 0.155 / 12 = 15.50, one month of interest at the prime rate.
		assertEquals(0, new BigDecimal("15.50").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		assertEquals(Long.valueOf(SRSType.VARIABLEDEDUCTIONINTEREST), done.getValueOfPropertyOfKind(PropertyKindEnumeration._EARNINGTYPE));
		// The mapped interest deduction account is expected to go from zero to -15.50.
		assertEquals(0, new BigDecimal("-15.50").compareTo(balance(company)));
	}

	/**
	 * A fixed deduction registered through raiseRequest (no request date given): it is dated on the day it is raised, and
	 * its scheduler takes the amount from the current account to the deduction's mapped account.
	 */
	@Test
	public void fixedDeductionRaisedDirectlyIsScheduledFromTheCurrentAccount() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference company = Fixture.mappedAccount(SRSType.VARIABLEDEDUCTIONDREADDISEASE);
		AgreementVO vo = earningAgreement("1900000000104", current);
		OnlyActualVO deductions = component(vo, ComponentKindEnumeration._DEDUCTIONSCOMPONENT);
		// The request sets no request date. The start date, a frequency of 3, the deduction type
		// and the 250.00 amount are passed as property pairs.
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._REGISTERFIXEDEARNINGSORDEDUCTIONS, deductions.getAgreementObjectReference(), new LogicContext(),
				PropertyKindEnumeration._STARTDATE, Date.valueOf("2008-07-01"), PropertyKindEnumeration._FREQUENCY, Integer.valueOf(3),
				PropertyKindEnumeration._EARNINGTYPE, Long.valueOf(SRSType.VARIABLEDEDUCTIONDREADDISEASE), PropertyKindEnumeration._AMOUNT, rand("250.00"));
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(true, done.getRequestDate() != null);
		// The deductions component is read again, because the scheduler and provision roles were
		// added by the request after the earlier read.
		deductions = component(vo, ComponentKindEnumeration._DEDUCTIONSCOMPONENT);
		ObjectReference schedulerRef = deductions.getRolesOfKind(RoleKindEnumeration._FIXEDDEDUCTIONSCHEDULER)[0].getRolePlayerRef();
		// The scheduler's source must be the current account and its target the account mapped to
		// the deduction type.
		MoneySchedulerVO scheduler = FtxBean.INSTANCE.getMoneyScheduler(ctx, new ObjectReference(schedulerRef.getComponentOid(), schedulerRef.getTypeOid(), schedulerRef.getObjectOid()));
		assertEquals(current.getObjectOid(), scheduler.getSourceAccount().getObjectOid());
		assertEquals(company.getObjectOid(), scheduler.getTargetAccount().getObjectOid());
		assertEquals(1, deductions.getRolesOfKind(RoleKindEnumeration._FIXEDDEDUCTIONMONEYPROVISION).length);
	}

	/** Maintains the fixed deductions of the agreement from the screen's one deduction (of the element oid when it exists). */
	static RequestVO maintainDeduction(AgreementVO vo, Long oid, String end) throws Exception
	{
		FixedDeductionDTO deduction = new FixedDeductionDTO();
		// A null oid makes the deduction a new one. The oid of an existing provision element makes
		// it a change to that element.
		deduction.setOid(oid);
		// The deduction is flagged as modified.
		deduction.setModified(true);
		deduction.setStart(Date.valueOf("2008-07-01"));
		// A null end leaves the deduction open ended. Passing a date such as 2008-12-31 ends the
		// element, its scheduler and its role on that day.
		deduction.setEnd(end == null ? null : Date.valueOf(end));
		deduction.setAmount(new BigDecimal("410.00"));
		deduction.setAdditionalCharge(new BigDecimal("35.00"));
		deduction.setMedicalAidNumber("MA-778812");
		deduction.setFrequency(new DatabaseEnumDTO(3, "Monthly"));
		IDValueDTO type = new IDValueDTO();
		type.setOid(SRSType.VARIABLEDEDUCTIONSPOUSEGRP);
		deduction.setType(type);
		MaintainFixedDeductionsDTO dto = new MaintainFixedDeductionsDTO();
		// The screen DTO carries a list with this one deduction.
		dto.setRequestDTO(new ArrayList<FixedDeductionDTO>(Arrays.asList(deduction)));
		return Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINFIXEDDEDUCTIONDETAILS, vo.getAgreementObjectReference(), guiRequest(vo.getAgreementObjectReference(), 1, dto));
	}

	/**
	 * A new medical aid deduction on the screen is registered on the deductions component with its medical aid details; the
	 * same deduction given an end date later ends its element, its scheduler (now inactive) and its role on that date.
	 */
	@Test
	public void maintainFixedDeductionDetailsRegistersAndEndsTheMedicalAidDeduction() throws Exception
	{
		// The deduction type needs an account mapped to it before the scheduler can be made.
		Fixture.mappedAccount(SRSType.VARIABLEDEDUCTIONSPOUSEGRP);
		AgreementVO vo = earningAgreement("1900000000105", newAccount());
		assertEquals("Executed", maintainDeduction(vo, null, null).getCurrentStatus());
		OnlyActualVO deductions = component(vo, ComponentKindEnumeration._DEDUCTIONSCOMPONENT);
		assertEquals("MA-778812", deductions.getValueOfPropertyOfKind(PropertyKindEnumeration._MEDICALAIDNUMBER));
		assertEquals(0, new BigDecimal("35.00").compareTo(((CurrencyAmount) deductions.getValueOfPropertyOfKind(PropertyKindEnumeration._MEDICALAIDADDITIONALCHARGE)).getValue()));
		AgreementRoleVO[] roles = deductions.getRolesOfKind(RoleKindEnumeration._FIXEDDEDUCTIONMONEYPROVISION);
		assertEquals(1, roles.length);
		ObjectReference provisionRef = new ObjectReference(roles[0].getRolePlayerRef().getComponentOid(), roles[0].getRolePlayerRef().getTypeOid(), roles[0].getRolePlayerRef().getObjectOid());
		// The provision has one element, whose oid is passed back in the second maintenance call
		// to change that same deduction.
		MoneyProvisionElementVO element = (MoneyProvisionElementVO) FtxBean.INSTANCE.getMoneyProvision(ctx, provisionRef).getMoneyProvisionElements().iterator().next();

		// The second call, made with the element oid and an end date, modifies the existing
		// deduction rather than adding one.
		assertEquals("Executed", maintainDeduction(vo, Long.valueOf(element.getObjectOid()), "2008-12-31").getCurrentStatus());
		ParticularMoneyProvisionVO provision = FtxBean.INSTANCE.getMoneyProvision(ctx, provisionRef);
		assertEquals(Date.valueOf("2008-12-31"), ((MoneyProvisionElementVO) provision.getMoneyProvisionElements().iterator().next()).getEndDate());
		// The scheduler is found through the provision's own scheduler reference, and it must now
		// be inactive.
		MoneySchedulerVO scheduler = FtxBean.INSTANCE.getMoneyScheduler(ctx, provision.getMoneySchedulerObjRef());
		assertEquals(StatusEnumeration._INACTIVE, scheduler.getStatus().getValue());
		// The component is read again so the end date written to the role by the second request is
		// visible.
		assertEquals(Date.valueOf("2008-12-31"), component(vo, ComponentKindEnumeration._DEDUCTIONSCOMPONENT).getRolesOfKind(RoleKindEnumeration._FIXEDDEDUCTIONMONEYPROVISION)[0].getEndDate());
	}

	/** Maintains the 1% bond of the agreement's earnings (a bond of the percentage from 1 March 2008); answers the bond component. */
	static OnlyActualVO onePercentBond(AgreementVO vo, String percentage) throws Exception
	{
		// The screen values are keyed by attribute key strings rather than property kinds. The
		// bond component is then looked for under the earnings component.
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINONEPERCENTBONDDETAILS, vo.getAgreementObjectReference(),
				requestValues("attributekey.pred.bond.percentage", new Percentage(new BigDecimal(percentage)), "attributekey.pred.bond.startdate",
						Date.valueOf("2008-03-01"), "attributekey.pred.bond.enddate", Date.valueOf("2009-02-28"))).getCurrentStatus());
		return agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._ONEPERCENTBONDCOMPONENT, component(vo, ComponentKindEnumeration._EARNINGSCOMPONENT))[0];
	}

	/**
	 * The bond component carries the requested percentage of 0.01 as a property, and its start and
	 * end dates as the part's own dates.
	 */
	@Test
	public void maintainOnePercentBondDetailsCreatesTheBondOnTheEarnings() throws Exception
	{
		OnlyActualVO bond = onePercentBond(earningAgreement("1900000000201", newAccount()), "0.01");
		assertEquals(0, new BigDecimal("0.01").compareTo(((Percentage) bond.getValueOfPropertyOfKind(PropertyKindEnumeration._BONDPERCENTAGE)).getValue()));
		assertEquals(Date.valueOf("2008-03-01"), ((AgreementVO) bond).getStartDate());
		assertEquals(Date.valueOf("2009-02-28"), ((AgreementVO) bond).getEndDate());
	}

	/**
	 * The 1% bond earning for June 2008: the retirement funding earnings of the month on the current account (24000.00 first
	 * year commission), averaged over the year (2000.00), at the bond's 1%: 20.00 paid into the current account.
	 */
	@Test
	public void onePercentBondEarnsItsPercentageOfTheAverageRetirementFundingEarnings() throws Exception
	{
		// The calendar is set up before any money moves.
		Fixture.calendar(2, 2008, 2008);
		ObjectReference current = newAccount();
		ObjectReference company = Fixture.mappedAccount(SRSType.FIXEDEARNINGONEPERCENTBOND);
		// 24000.00 of first year commission is paid into the current account before the bond
		// exists, so the current account holds 24000.00 when the bond is processed.
		Fixture.commissionPaid(current, "24000.00");
		OnlyActualVO bond = onePercentBond(earningAgreement("1900000000202", current), "0.01");
		// The list names the account entry types counted as retirement funding earnings. Only
		// first year commission is given here.
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSONEPERCENTBOND, bond.getAgreementObjectReference(), new LogicContext(),
				PropertyKindEnumeration._RETIREMENTFUNDINGACCOUNTENTRYLIST, new ArrayList(Arrays.asList("Firstyearcommission")));
		assertEquals("Executed", done.getCurrentStatus());
		// 24000.00 of commission plus the 20.00 bond earning gives 24020.00. The mapped bond
		// account pays the 20.00 and ends at -20.00.
		assertEquals(0, new BigDecimal("24020.00").compareTo(balance(current)));
		assertEquals(0, new BigDecimal("-20.00").compareTo(balance(company)));
	}

	/**
	 * A top up maintenance request, keyed by attribute key strings, creates a top up component
	 * under the earnings component. The component carries the 8000.00 monthly guarantee, the type
	 * value 2 and a start date of 1 March 2008.
	 */
	@Test
	public void maintainTopUpDetailsSetsTheGuaranteeOnTheEarnings() throws Exception
	{
		AgreementVO vo = earningAgreement("1900000000203", newAccount());
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINTOPUPDETAILS, vo.getAgreementObjectReference(),
				requestValues("attributekey.pred.topup.monthlyguaramnt", rand("8000.00"), "attributekey.pred.topup.type", Integer.valueOf(2),
						"attributekey.pred.topup.startdate", Date.valueOf("2008-03-01"), "attributekey.pred.topup.enddate", Date.valueOf("2009-02-28"))).getCurrentStatus());
		OnlyActualVO topUp = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._TOPUPCOMPONENT, component(vo, ComponentKindEnumeration._EARNINGSCOMPONENT))[0];
		assertEquals(0, new BigDecimal("8000.00").compareTo(((CurrencyAmount) topUp.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHLYGUARANTEEDAMOUNT)).getValue()));
		assertEquals(Integer.valueOf(2), topUp.getValueOfPropertyOfKind(PropertyKindEnumeration._TOPUPTYPE));
		assertEquals(Date.valueOf("2008-03-01"), ((AgreementVO) topUp).getStartDate());
	}

	/**
	 * An earning of 750.00 paid into the current account is moved to the surplus and shortfall account: its element is
	 * reversed on the current account, and a transfer provision of the same amount and type pays it into the account of
	 * the agreement's surplus and shortfall scheduler.
	 */
	@Test
	public void moneyProvisionElementIsTransferredToTheSurplusAndShortfallAccount() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference ssf = newAccount();
		// An account mapped to the interest earning type is needed for the 750.00 earning to be
		// paid.
		Fixture.mappedAccount(SRSType.VARIABLEEARNINGINTEREST);
		AgreementVO vo = earningAgreement("1900000000301", current);
		MoneySchedulerVO scheduler = new MoneySchedulerVO();
		scheduler.setObjectReference(new ObjectReference(FtxBean.COMPONENT, SRSType.SURPLUSANDSHORTFALLMONEYSCHEDULER, 0));
		scheduler.setSourceAccount(newAccount());
		scheduler.setTargetAccount(ssf);
		// The surplus and shortfall scheduler targets the account ssf, and the request sends the
		// moved amount there. The role is stored by the update that follows.
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._SSFMONEYSCHEDULER, vo, FtxBean.INSTANCE.createMoneyScheduler(ctx, scheduler).getObjectReference());
		manager.updateAgreement(ctx, vo);
		RequestVO earning = Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSVARIABLEEARNINGSORDEDUCTIONS,
				component(vo, ComponentKindEnumeration._EARNINGSCOMPONENT).getAgreementObjectReference(), new LogicContext(),
				PropertyKindEnumeration._AMOUNT, rand("750.00"), PropertyKindEnumeration._EARNINGTYPE, Long.valueOf(SRSType.VARIABLEEARNINGINTEREST));
		// The earning request's provision has one element, the 750.00 payment into the current
		// account, and this element is what gets moved.
		ObjectReference provisionRef = agreements.getRolesOfKind(ctx, RoleKindEnumeration._EARNINGMONEYPROVISION, earning.getAgreementObjectReference())[0].getRolePlayerRef();
		MoneyProvisionElementVO element = (MoneyProvisionElementVO) FtxBean.INSTANCE.getMoneyProvision(ctx,
				new ObjectReference(provisionRef.getComponentOid(), provisionRef.getTypeOid(), provisionRef.getObjectOid())).getMoneyProvisionElements().iterator().next();
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._TRANSFERMONEYPROVISIONELEMENT, vo.getAgreementObjectReference());
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._TARGETACCOUNTTYPE, Long.valueOf(SRSType.SURPLUSANDSHORTFALLACCOUNT));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._DESCRIPTION, "Moved to surplus and shortfall");
		// The element to move is attached as the original element role. The request is then raised
		// and executed separately, as raiseAndExecute does not take roles.
		request = (RequestVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._ORIGINALMONEYPROVISIONELEMENT, request, element.getObjectReference());
		request = agreements.raiseRequest(ctx, request);
		RequestVO done = agreements.executeRequest(ctx, request.getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._TRANSFERMONEYPROVISION, done.getAgreementObjectReference()).length);
		// The 750.00 reversed on the current account brings it back to zero. The same amount is
		// paid into ssf.
		assertEquals(0, BigDecimal.ZERO.compareTo(balance(current)));
		assertEquals(0, new BigDecimal("750.00").compareTo(balance(ssf)));
	}

	/**
	 * Builds a screen property DTO holding the given kind and value, in the form the maintenance
	 * request reads from the modified properties list.
	 */
	static <T> PropertyDTO<T> modified(PropertyKindType kind, T value)
	{
		PropertyDTO<T> property = new PropertyDTO<T>();
		property.setPropertyKind(kind);
		property.setValue(value);
		return property;
	}

	/** The provident fund options changed on the screen are set on the agreement; the options left alone keep their value. */
	@Test
	public void maintainProvidentFundOptionsSetsTheChangedOptions() throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, "1900000000401");
		// The family benefit is set to true at creation and is not in the changed list, so it must
		// still be true after the request.
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._HASFAMILYBENEFIT, Boolean.TRUE);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		MaintainAgreementDTO dto = new MaintainAgreementDTO();
		ArrayList<PropertyDTO> changes = new ArrayList<PropertyDTO>();
		changes.add(modified(PropertyKindType.IsProvidentFundMember, Boolean.TRUE));
		changes.add(modified(PropertyKindType.HasGroupLifeBenefit, Boolean.TRUE));
		changes.add(modified(PropertyKindType.AnnualPensionableEarnings, rand("180000.00")));
		dto.setModifiedProperties(changes);
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINPROVIDENTFUNDOPTIONS, ref, guiRequest(ref, 1, dto)).getCurrentStatus());
		vo = manager.getAgreement(ctx, ref);
		assertEquals(Boolean.TRUE, vo.getValueOfPropertyOfKind(PropertyKindEnumeration._ISPROVIDENTFUNDMEMBER));
		assertEquals(Boolean.TRUE, vo.getValueOfPropertyOfKind(PropertyKindEnumeration._HASGROUPLIFEBENEFIT));
		assertEquals(Boolean.TRUE, vo.getValueOfPropertyOfKind(PropertyKindEnumeration._HASFAMILYBENEFIT));
		assertEquals(0, new BigDecimal("180000.00").compareTo(((CurrencyAmount) vo.getValueOfPropertyOfKind(PropertyKindEnumeration._ANNUALPENSIONABLEEARNINGS)).getValue()));
	}

	/**
	 * The percentage is given as a fraction. The two beneficiaries in the test, at 0.6 and 0.4,
	 * add up to 1.
	 */
	static ProvidentFundBeneficiaryDetailsDTO beneficiary(String name, String id, String relationship, String percentage)
	{
		ProvidentFundBeneficiaryDetailsDTO beneficiary = new ProvidentFundBeneficiaryDetailsDTO();
		beneficiary.setBenefeciaryFullName(name);
		beneficiary.setBenefeciaryIDNumber(id);
		beneficiary.setRelationship(relationship);
		beneficiary.setPercentage(new Percentage(new BigDecimal(percentage)));
		return beneficiary;
	}

	/** The beneficiaries on the screen become the beneficiary roles of the agreement's provident fund values. */
	@Test
	public void maintainProvidentFundBeneficiariesRecordsTheBeneficiaries() throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, "1900000000402");
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		// The provident fund values part must exist and be stored before the request, since the
		// beneficiary roles are read from that component.
		manager.updateAgreement(ctx, (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._PROVIDENTFUNDVALUESPRODUCT, manager.getAgreement(ctx, ref)));
		ProvidentFundBeneficiariesDTO beneficiaries = new ProvidentFundBeneficiariesDTO();
		beneficiaries.setProvidentFundBeneficiaryDetailsList(new ArrayList<ProvidentFundBeneficiaryDetailsDTO>(Arrays.asList(
				beneficiary("Nomsa Dube", "8001015009087", "Spouse", "0.6"), beneficiary("Sizwe Dube", "0505055009081", "Child", "0.4"))));
		AgreementDTO agreementDTO = new AgreementDTO();
		agreementDTO.setProvidentFundBeneficiariesDTO(beneficiaries);
		MaintainAgreementDTO dto = new MaintainAgreementDTO();
		dto.setAgreementDTO(agreementDTO);
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINPROVIDENTFUNDBENEFICIARIES, ref, guiRequest(ref, 1, dto)).getCurrentStatus());
		// The roles come back in the screen's order: the first holds the first name given, and the
		// second holds the child relationship and 0.4.
		AgreementRoleVO[] roles = component(manager.getAgreement(ctx, ref), ComponentKindEnumeration._PROVIDENTFUNDVALUESCOMPONENT).getRolesOfKind(RoleKindEnumeration._BENEFICIARY);
		assertEquals(2, roles.length);
		assertEquals("Nomsa Dube", roles[0].getValueOfPropertyOfKind(PropertyKindEnumeration._BENEFICIARYNAME));
		assertEquals("Child", roles[1].getValueOfPropertyOfKind(PropertyKindEnumeration._RELATIONSHIP));
		assertEquals(0, new BigDecimal("0.4").compareTo(((Percentage) roles[1].getValueOfPropertyOfKind(PropertyKindEnumeration._BENEFITPERCENTAGE)).getValue()));
	}

	/** An agreement with an earnings component and a consultant finance component on its intermediary level; answers the latter. */
	static OnlyActualVO consultantFinance(String code) throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, code);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._EARNINGS, manager.getAgreement(ctx, ref));
		// The intermediary level part is added to the same vo as the earnings part, and both are
		// stored by one update.
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._AGENTINTERMEDIARYLEVELPRODUCT, vo);
		manager.updateAgreement(ctx, vo);
		// The agreement is read again so the level is taken from the stored state before the
		// finance part is added under it.
		vo = manager.getAgreement(ctx, ref);
		OnlyActualVO level = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL, vo)[0];
		// The finance part is added to the level taken from this vo, and the vo is stored next.
		agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._CONSULTANTFINANCEPRODUCT, level);
		manager.updateAgreement(ctx, vo);
		vo = manager.getAgreement(ctx, ref);
		// The level is read again after the update to find the consultant finance component just
		// stored.
		level = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL, vo)[0];
		return agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._CONSULTANTFINANCECOMPONENT, level)[0];
	}

	/**
	 * The taxable fringe benefit of a consultant finance calculation whose account owes 20000.00, interest free: a month of
	 * interest at the SARS official rate of 13% (20000.00 x (1.13^(1/12) - 1) = 204.74), taxed as a low interest loan earning.
	 */
	@Test
	public void consultantFinanceOwingBelowTheOfficialRateIsATaxableFringeBenefit() throws Exception
	{
		OnlyActualVO finance = consultantFinance("1900000000501");
		// The calculation request is only raised, never executed. It carries the 20000.00
		// intermediate balance that the fringe benefit request reads.
		RequestVO calculation = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._CALCULATECONSULTANTFINANCE, finance.getAgreementObjectReference());
		calculation.setRequestedDate(Date.valueOf("2008-06-30"));
		calculation.setValueOfPropertyOfKind(PropertyKindEnumeration._CONSULTANT_FINANCE_ACCOUNT_INTERMEDIATE_BALANCE, rand("20000.00"));
		calculation = agreements.raiseRequest(ctx, calculation);
		// The fringe benefit request is raised on the calculation request's reference, not on the
		// finance component.
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATECONSULTANTFINANCETAXABLEFRINGEBENEFIT, calculation.getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", done.getCurrentStatus());
		BigDecimal fringe = ((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue();
		// The amount is rounded half up to two places only for this check; 204.74 is the rounded
		// month of interest.
		assertEquals(0, new BigDecimal("204.74").compareTo(fringe.setScale(2, BigDecimal.ROUND_HALF_UP)));
		// The finance component's composite reference leads to the intermediary level. That
		// level's composite reference leads to the agreement that holds the earnings component.
		AgreementVO agreement = manager.getAgreement(ctx, manager.getAgreement(ctx, finance.getCompositeAOR()).getCompositeAOR());
		RequestVO[] earning = agreements.getRequests(ctx, component(agreement, ComponentKindEnumeration._EARNINGSCOMPONENT),
				new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.PROCESSVARIABLEEARNINGSORDEDUCTIONS});
		assertEquals(1, earning.length);
		assertEquals(Long.valueOf(SRSType.FRINGEBENEFITLOWORZEROINTERESTLOAN), earning[0].getValueOfPropertyOfKind(PropertyKindEnumeration._EARNINGTYPE));
		// The earning must carry exactly the unrounded fringe benefit amount.
		assertEquals(0, fringe.compareTo(((CurrencyAmount) earning[0].getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
	}

	/** A consultant finance settlement of nothing (the amount on the screen is 0.00) transfers nothing. */
	@Test
	public void consultantFinanceSettlementOfNothingTransfersNothing() throws Exception
	{
		OnlyActualVO finance = consultantFinance("1900000000502");
		// The amount is keyed by its property kind, boxed as an Integer. No source or target
		// account is given.
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._SETTLECONSULTANTFINANCE, finance.getAgreementObjectReference(),
				requestValues(Integer.valueOf(PropertyKindEnumeration._AMOUNT), rand("0.00")));
		assertEquals("Executed", done.getCurrentStatus());
		// A zero settlement executes but raises no inter account transfer.
		assertEquals(0, agreements.getRequests(ctx, done, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.INTERACCOUNTTRANSFER}).length);
	}

	/**
	 * June 2008 provident fund values of a member with no pensionable earnings scoped, who served 31 months (30 company
	 * months since January 2006, counted from the month of the calculation): the minimum 60000.00 a year is used (5000.00
	 * a month); at the 7.5% contribution rate of his AQC group (risk code P19) and production club status, the employer
	 * contribution is 375.00, raised as a fringe benefit earning on the earnings component.
	 */
	@Test
	public void providentFundValuesContributeTheRateOfTheMonthlyPensionableEarnings() throws Exception
	{
		PersonVO person = new PersonVO();
		person.setTypeOid(SRSType.PERSON);
		// A new person party is created to act as the intermediary whose service and AQC group the
		// calculation reads.
		long partyOid = new PartyManagerBean().createParty(ctx, person).getObjectOid();
		PartyRegistrationVO aqc = new PartyRegistrationVO();
		aqc.setPartyAnchor(partyOid);
		// A risk AQC registration from 2004 carries the external reference P19, which the rows
		// inserted below map to an AQC group.
		aqc.setTypeOid(AQCType.RISK.getManualType());
		aqc.setEffectiveFrom(Date.valueOf("2004-01-01"));
		aqc.setExternalReference("P19");
		new PartyInterfaceBean().createPartyRegistration(ctx, aqc);
		// The four rows link the code P19 to group 1919 and give group 1919 with production club
		// status 1919 a contribution rate of 0.075.
		Fixture.sql("INSERT INTO SRS.AQCGROUP (OID, NAME) VALUES (1919, 'Risk 19')");
		Fixture.sql("INSERT INTO SRS.AQCCODEGROUP (AQCCODE, AQCGROUP_OID) VALUES ('P19', 1919)");
		Fixture.sql("INSERT INTO SRS.PRODUCTIONCLUBSTATUS (OID, NAME) VALUES (1919, 'Gold 19')");
		Fixture.sql("INSERT INTO SRS.PROVIDENTFUNDCONTRIBUTIONRATE (AQCGROUP_OID, PRODUCTIONCLUBSTATUS_ID, RATE) VALUES (1919, 1919, 0.075)");
		Fixture.calendar(6, 2006, 2009);
		AgreementVO vo = earningAgreement("1900000000601", newAccount());
		// The person becomes the agreement's intermediary role.
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, new ObjectReference(1, SRSType.PERSON, partyOid));
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._ISPROVIDENTFUNDMEMBER, Boolean.TRUE);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._MANUALPRODUCTIONCLUBSTATUS)).setValue(Date.valueOf("2004-01-01"), Integer.valueOf(1919));
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._PROVIDENTFUNDVALUESPRODUCT, vo);
		manager.updateAgreement(ctx, vo);
		OnlyActualVO values = component(vo, ComponentKindEnumeration._PROVIDENTFUNDVALUESCOMPONENT);
		// The provident fund values component is activated before its calculation is raised.
		agreements.changeStatus(ctx, values, "Active");
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEPROVIDENTFUNDVALUES, values.getAgreementObjectReference(), new LogicContext(),
				PropertyKindEnumeration._CALCULATIONPERIODSTARTDATE, Date.valueOf("2008-06-01"), PropertyKindEnumeration._CALCULATIONPERIODENDDATE, Date.valueOf("2008-06-30"),
				PropertyKindEnumeration._MINIMUMANNUALPENSIONABLEEARNINGSFORPROVIDENTFUND, new BigDecimal("60000.00"));
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals("Risk 19", done.getValueOfPropertyOfKind(PropertyKindEnumeration._RISKAQCGROUP));
		assertEquals("Gold 19", done.getValueOfPropertyOfKind(PropertyKindEnumeration._PRODUCTIONCLUBSTATUSSNAPSHOT));
		assertEquals(Integer.valueOf(31), done.getValueOfPropertyOfKind(PropertyKindEnumeration._SERVICERENDEREDINTERMEDIATERESULT));
		// 60000.00 / 12 = 5000.00, the monthly pensionable earnings used when none are scoped.
		assertEquals(0, new BigDecimal("5000.00").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHLYPENSIONABLEEARNINGS)).getValue()));
		assertEquals(0, new BigDecimal("0.075").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONRATE)));
		// 5000.00 x 0.075 = 375.00, the contribution that the earning request must also carry.
		assertEquals(0, new BigDecimal("375.00").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONAMOUNT)));
		RequestVO[] earning = agreements.getRequests(ctx, component(vo, ComponentKindEnumeration._EARNINGSCOMPONENT),
				new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.PROCESSVARIABLEEARNINGSORDEDUCTIONS});
		assertEquals(1, earning.length);
		assertEquals(Long.valueOf(SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTION), earning[0].getValueOfPropertyOfKind(PropertyKindEnumeration._EARNINGTYPE));
		assertEquals(0, new BigDecimal("375.00").compareTo(((CurrencyAmount) earning[0].getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
	}

	/** A consultant finance settlement of 1500.00 moves it from the source to the target account entered. */
	@Test
	public void consultantFinanceSettlementTransfersTheAmountEntered() throws Exception
	{
		OnlyActualVO finance = consultantFinance("1900000000503");
		ObjectReference source = newAccount();
		ObjectReference target = newAccount();
		// The account oids are passed as Long values, and each key is boxed as an Integer.
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._SETTLECONSULTANTFINANCE, finance.getAgreementObjectReference(),
				requestValues(Integer.valueOf(PropertyKindEnumeration._AMOUNT), rand("1500.00"), Integer.valueOf(PropertyKindEnumeration._SOURCEACCOUNTOID), Long.valueOf(source.getObjectOid()),
						Integer.valueOf(PropertyKindEnumeration._TARGETACCOUNTOID), Long.valueOf(target.getObjectOid()), Integer.valueOf(PropertyKindEnumeration._DESCRIPTION), "Settlement"));
		assertEquals("Executed", done.getCurrentStatus());
		RequestVO[] transfers = agreements.getRequests(ctx, done, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.INTERACCOUNTTRANSFER});
		assertEquals(1, transfers.length);
		assertEquals(Long.valueOf(SRSType.CONSULTANTFINANCEADJUSTMENT), transfers[0].getValueOfPropertyOfKind(PropertyKindEnumeration._TYPE));
		// The source account pays 1500.00 and the target account receives it, both starting from
		// zero.
		assertEquals(0, new BigDecimal("-1500.00").compareTo(balance(source)));
		assertEquals(0, new BigDecimal("1500.00").compareTo(balance(target)));
	}

	/**
	 * The consultant finance calculation of June 2008 (finance from January 2008, variable percentage 20%, advanced 6000.00
	 * in May): the servicing persistency on the intermediary level counts no policies (0, advance rator 0.8); the June
	 * first year commission of 10000 on product 177 at the first year's category percentage of 10% advances
	 * 10000 x 0.1 x 0.8 x 0.8 = 640.00 to the current account, and a sixtieth of May's advance, 100.00, is recovered.
	 */
	@Test
	public void consultantFinanceCalculationPaysTheAdvanceAndRecovers() throws Exception
	{
		OnlyActualVO finance = consultantFinance("1900000000504");
		ObjectReference account = newAccount();
		ObjectReference current = newAccount();
		// The finance component's composite leads to the level, and that level's composite leads
		// to the agreement that receives the finance account and current account roles.
		AgreementVO vo = manager.getAgreement(ctx, manager.getAgreement(ctx, finance.getCompositeAOR()).getCompositeAOR());
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CONSULTANTFINANCEACCOUNT, vo, account);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, current);
		// The finance component is taken from the local vo, so its start date, advance end date
		// and variable percentage are stored by the update of vo that follows.
		AgreementVO started = (AgreementVO) vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0].getComponentsOfKind(ComponentKindEnumeration._CONSULTANTFINANCECOMPONENT)[0];
		started.setStartDate(Date.valueOf("2008-01-01"));
		started.setValueOfPropertyOfKind(PropertyKindEnumeration._CONSULTANTFINANCEADVANCEENDDATE, Date.valueOf("2010-12-31"));
		((TemporalPropertyVO) started.getPropertyOfKind(PropertyKindEnumeration._OVERRIDEVARIABLEPERCENTAGE)).setValue(Date.valueOf("2008-01-01"), new Percentage(new BigDecimal("0.2")));
		// A servicing persistency part is added under the level taken from the same vo.
		agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._SERVICINGPERSISTENCYPRODUCT, vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0]);
		manager.updateAgreement(ctx, vo);
		// The 6000.00 May advance moves from the finance account to the current account on 15 May
		// 2008, and a sixtieth of it, 100.00, is recovered in June.
		AccountStore.transfer(account, current, new BigDecimal("6000.00"), SRSType.CONSULTANTFINANCEADVANCE, Date.valueOf("2008-05-15"), 0);
		// This row gives the calculation date view a June 2008 period for this agreement's
		// servicing persistency product.
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, OBJECTID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
				+ " VALUES (1, 71, ?, ?, DATE '2008-06-01', DATE '2008-06-30', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
				ProductKindEnumeration._SERVICINGPERSISTENCYPRODUCT, vo.getAgreementObjectReference().getObjectOid());
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR) VALUES (2, DATE '2006-05-27', DATE '2006-06-26', 6, 2006)");
		Fixture.calendar(2, 2003, 2003);
		Fixture.calendar(2, 2008, 2008);
		// The category percentage row covers 0 to 13 months at 0.1, the first year's percentage
		// used in the advance.
		Fixture.sql("INSERT INTO SRS.CATEGORYPERCENTAGE (AGREEMENTKIND, MINMONTHS, MAXMONTHS, PERCENTAGE) VALUES (?, 0, 13, 0.1)", ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT);
		// The advance rator of 0.8 covers a persistency from 0 to 0.5, so the persistency result
		// of 0 takes it.
		Fixture.sql("INSERT INTO SRS.RATOR (RATORTYPE, LOWER, UPPER, RATOR) VALUES ('ADVANCE', 0, 0.5, 0.8)");
		Fixture.template(vo.getAgreementObjectReference(), 61);
		OnlyActualVO commission = Fixture.commissionComponent(vo.getAgreementObjectReference(), newAccount(), newAccount());
		Fixture.distributes(ProductKindEnumeration._FIRSTYEARCOMMISSION, 177);
		// One first year commission earning of 10000 on product 177, dated 20 June 2008, falls
		// inside the June calculation period.
		Fixture.earning(commission, 177, "10000", "2008-06-20");
		OnlyActualVO level = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
		// The persistency component is activated on a fresh read, after all the setup above has
		// been stored.
		agreements.changeStatus(ctx, agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._SERVICINGPERSISTENCYCOMPONENT, level)[0], "Active");
		RequestVO done = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._CALCULATECONSULTANTFINANCE, finance.getAgreementObjectReference());
		done.setRequestDate(Date.valueOf("2008-06-30"));
		done.setRequestedDate(Date.valueOf("2008-06-30"));
		done.setValueOfPropertyOfKind(PropertyKindEnumeration._CALCULATIONPERIODSTARTDATE, Date.valueOf("2008-06-01"));
		done.setValueOfPropertyOfKind(PropertyKindEnumeration._CALCULATIONPERIODENDDATE, Date.valueOf("2008-06-30"));
		done = agreements.executeRequest(ctx, agreements.raiseRequest(ctx, done).getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", done.getCurrentStatus());
		RequestVO pay = agreements.getRequests(ctx, done, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.PAYCONSULTANTFINANCEADVANCE})[0];
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) pay.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RESULT)));
		assertEquals(0, new BigDecimal("0.8").compareTo((BigDecimal) pay.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RATOR_RESULT)));
		assertEquals(0, new BigDecimal("10000").compareTo((BigDecimal) pay.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATED_COMMISSION)));
		assertEquals(0, new BigDecimal("640.00").compareTo(((CurrencyAmount) pay.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		RequestVO recover = agreements.getRequests(ctx, done, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.RECOVERCONSULTANTFINANCEADVANCE})[0];
		assertEquals(0, new BigDecimal("-100.00").compareTo(((CurrencyAmount) recover.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		// The finance account paid 6000.00 and 640.00 and got 100.00 back: -6000.00 - 640.00 +
		// 100.00 = -6540.00. The current account holds the opposite, 6540.00.
		assertEquals(0, new BigDecimal("-6540.00").compareTo(balance(account)));
		assertEquals(0, new BigDecimal("6540.00").compareTo(balance(current)));
	}
}
