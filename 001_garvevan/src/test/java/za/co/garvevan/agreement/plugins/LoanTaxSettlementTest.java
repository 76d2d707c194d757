package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static za.co.garvevan.agreement.Fixture.PRODUCT;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.banked;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.earningAgreement;
import static za.co.garvevan.agreement.Fixture.emptyAgreement;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newAccount;
import static za.co.garvevan.agreement.Fixture.newIntermediary;
import static za.co.garvevan.agreement.Fixture.rand;
import static za.co.garvevan.agreement.Fixture.taxTables;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.account.domain.bpo.AccountStore;
import za.co.garvevan.agreement.Fixture;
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
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.srs.type.SRSType;

/**
 * The loan repayment, PAYE and settlement requests of the intermediary agreement, raised and executed through the
 * client delegates of the started engine.
 */
public class LoanTaxSettlementTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
	}

	/** Stores a new active agreement whose current account is the given account. */
	static AgreementVO newAgreement(String code, ObjectReference currentAccount) throws Exception
	{
		return newAgreement(code, currentAccount, null, null);
	}

	/** Stores a new active agreement with the given current account and, when given, payment scheduler and intermediary. */
	static AgreementVO newAgreement(String code, ObjectReference currentAccount, ObjectReference paymentScheduler, ObjectReference intermediary) throws Exception
	{
		// Roles are added before the agreement is first stored; the current account role is always
		// added, while the scheduler and intermediary are added only when given.
		AgreementVO vo = emptyAgreement(PRODUCT, code);
		if (paymentScheduler != null)
			vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._PAYMENTSCHEDULER, vo, paymentScheduler);
		if (intermediary != null)
			vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, intermediary);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, currentAccount);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		// The status change is made on the stored agreement, which is read again so the caller
		// gets it Active.
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return manager.getAgreement(ctx, ref);
	}

	/** Raises and executes a loan repayment on a new active loan component; answers the loan account's balance. */
	static BigDecimal repayLoan(String code, String fixed, String amortised) throws Exception
	{
		// The loan account is separate from the current account, and only its balance is answered.
		ObjectReference loanAccount = newAccount();
		AgreementVO vo = newAgreement(code, newAccount());
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._INTERMEDIARYLOAN, vo);
		OnlyActualVO loan = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT, vo)[0];
		// With "Fixed" determination, a nonzero fixed repayment is posted (1500.00 gives 1500.00).
		// A fixed repayment of 0.00 falls back to the amortised amount (900.00).
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._REPAYMENTAMOUNTDETERMINATION, "Fixed");
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._FIXEDREPAYMENT, rand(fixed));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._AMORTISEDMODALREPAYMENT, rand(amortised));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._LOANEFFECTIVEDATE, Date.valueOf("2008-03-15"));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._LOANENDDATE, Date.valueOf("2010-03-31"));
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERESTBEARINGACCOUNT, loan, loanAccount);
		manager.updateAgreement(ctx, vo);
		// The component is read back from the stored agreement before activation, so the stored
		// copy is the one activated.
		loan = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
		agreements.changeStatus(ctx, loan, "Active");
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._LOANREPAYMENT, loan.getAgreementObjectReference());
		request = agreements.raiseRequest(ctx, request);
		assertEquals("Executed", agreements.executeRequest(ctx, request.getAgreementObjectReference()).getCurrentStatus());
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._REPAYMENT, loan.getAgreementObjectReference()).length);
		return AccountStore.balance(loanAccount.getObjectOid(), null);
	}

	@Test
	public void loanRepaymentPostsTheFixedRepaymentToTheLoanAccount() throws Exception
	{
		// BigDecimal equals also compares scale, so the balance must come back as 1500.00, not
		// 1500.
		assertEquals(new BigDecimal("1500.00"), repayLoan("0100000000101", "1500.00", "900.00"));
	}

	/** FixedRepaymentRule is FALSE for a fixed repayment of 0.00: the amortised repayment is provided instead. */
	@Test
	public void loanRepaymentWithoutFixedAmountTakesTheAmortisedRepayment() throws Exception
	{
		assertEquals(new BigDecimal("900.00"), repayLoan("0100000000102", "0.00", "900.00"));
	}

	/** A new payment scheduler of the ftx system, as a role player reference. */
	static ObjectReference newPaymentScheduler() throws Exception
	{
		PaymentSchedulerVO scheduler = new PaymentSchedulerVO();
		// Object oid 0 for a scheduler that is not stored yet; the reference answered is the
		// created scheduler's.
		scheduler.setObjectReference(new ObjectReference(FtxBean.COMPONENT, SRSType.LIBERTYPAYMENTSCHEDULER, 0));
		return FtxBean.INSTANCE.createPaymentScheduler(ctx, scheduler).getObjectReference();
	}

	/** Raises and executes a settlement of the agreement on the given date; answers the executed request. */
	static RequestVO settle(AgreementObjectReference ref, String date) throws Exception
	{
		// The tax tables are set up before every settlement, because PAYE runs inside it.
		taxTables();
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._SETTLE, ref);
		request.setRequestedDate(Date.valueOf(date));
		request = agreements.raiseRequest(ctx, request);
		return agreements.executeRequest(ctx, request.getAgreementObjectReference());
	}

	/**
	 * The settlement's one PAYE sub-request: PAYE for the period to date on 30000.00 in June 2008 (annualised 120000,
	 * annual PAYE 13320.00) is 4440.00, paid by one PAYE payment.
	 */
	static void assertPaye(RequestVO settle) throws Exception
	{
		assertEquals("Executed", settle.getCurrentStatus());
		// Both raised and executed statuses are searched, so the PAYE sub-request is found in
		// either state.
		RequestVO[] paye = agreements.getRequests(ctx, settle, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.PAYE});
		assertEquals(1, paye.length);
		assertEquals(new BigDecimal("4440.00"), ((CurrencyAmount) paye[0].getValueOfPropertyOfKind(PropertyKindEnumeration._PAYEAMOUNT)).getValue());
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._PAYEPAYMENT, paye[0].getAgreementObjectReference()).length);
	}

	/** Settle without bank details: PAYE is paid out of the current account, nothing else. */
	@Test
	public void settlementWithoutBankDetailsRunsPayeAndPaysNothing() throws Exception
	{
		ObjectReference current = newAccount();
		assertPaye(settle(earningAgreement(PRODUCT, "0100000000202", current, newAccount(), newIntermediary("1970-05-10")), "2008-06-30"));
		// 30000.00 earned less 4440.00 PAYE leaves 25560.00 in the current account when there is
		// no bank account to pay to.
		assertEquals(new BigDecimal("25560.00"), AccountStore.balance(current.getObjectOid(), null));
	}

	/**
	 * As above with bank details: the net earnings are paid from the current account to the scheduler's bank account; with
	 * no logged-in party, their release is raised with the SRS organisation as requestor and waits for authorisation.
	 */
	@Test
	public void settlementRunsPayeAndPaysTheNetEarnings() throws Exception
	{
		ObjectReference current = newAccount();
		ObjectReference bank = newAccount();
		RequestVO settle = settle(earningAgreement(PRODUCT, "0100000000201", current, bank, banked(newIntermediary("1970-05-10"))), "2008-06-30");
		assertPaye(settle);
		// Both sides are set to scale 2, because BigDecimal equals treats 0 and 0.00 as different.
		assertEquals(BigDecimal.ZERO.setScale(2), AccountStore.balance(current.getObjectOid(), null).setScale(2));
		// The whole net amount, 30000.00 − 4440.00 = 25560.00, moves from the current account to
		// the bank account.
		assertEquals(new BigDecimal("25560.00"), AccountStore.balance(bank.getObjectOid(), null));
		// Only releases still waiting for authorisation are searched, so an automatically executed
		// release would not be counted.
		RequestVO[] release = agreements.getRequests(ctx, settle, new RequestStatusEnumeration[] {RequestStatusEnumeration.REQUIRESAUTHORISATION},
				new RequestKindEnumeration[] {RequestKindEnumeration.RELEASEPAYMENT});
		assertEquals(1, release.length);
		assertEquals(PartyStore.SRS_ORGANISATION, agreements.getRolesOfKind(ctx, RoleKindEnumeration._REQUESTOR, release[0].getAgreementObjectReference())[0].getRolePlayerRef().getObjectOid());
	}
}
