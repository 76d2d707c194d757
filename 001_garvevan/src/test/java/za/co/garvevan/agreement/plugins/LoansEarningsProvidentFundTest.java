package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newAccount;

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
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;

/**
 * The advances and loans, consultant finance, earnings and deductions and provident fund requests, raised and executed
 * through the client delegates of the started engine.
 */
public class LoansEarningsProvidentFundTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
	}

	static CurrencyAmount rand(String value)
	{
		return new CurrencyAmount(new BigDecimal(value), CurrencyEnum.ZAR);
	}

	/** An active agreement with a current account and an active loan component whose interest bearing account is given. */
	static OnlyActualVO activeLoan(String code, ObjectReference loanAccount, String determination) throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, code);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, newAccount());
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._INTERMEDIARYLOAN, manager.getAgreement(ctx, ref));
		OnlyActualVO loan = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT, vo)[0];
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._REPAYMENTAMOUNTDETERMINATION, "Fixed");
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._FIXEDREPAYMENT, rand("1500.00"));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._AMORTISEDMODALREPAYMENT, rand("900.00"));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._LOANEFFECTIVEDATE, Date.valueOf("2008-03-15"));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._LOANENDDATE, Date.valueOf("2010-03-31"));
		if (determination != null)
			loan.setValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRATEDETERMINATION, determination);
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERESTBEARINGACCOUNT, loan, loanAccount);
		manager.updateAgreement(ctx, vo);
		loan = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT, manager.getAgreement(ctx, ref))[0];
		agreements.changeStatus(ctx, loan, "Active");
		return loan;
	}

	/** An active loan whose monthly repayment (1500.00 from April 2008) is scheduled by a loan repayment. */
	static OnlyActualVO repayingLoan(String code, ObjectReference loanAccount, String determination) throws Exception
	{
		OnlyActualVO loan = activeLoan(code, loanAccount, determination);
		RequestVO repayment = agreements.raiseRequest(ctx, agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._LOANREPAYMENT, loan.getAgreementObjectReference()));
		assertEquals("Executed", agreements.executeRequest(ctx, repayment.getAgreementObjectReference()).getCurrentStatus());
		return loan;
	}

	@Test
	public void adhocLoanRepaymentPostsTheRequestedAmountToTheLoanAccount() throws Exception
	{
		ObjectReference loanAccount = newAccount();
		OnlyActualVO loan = repayingLoan("1900000000001", loanAccount, null);
		BigDecimal before = AccountStore.balance(loanAccount.getObjectOid(), null);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._ADHOCLOANREPAYMENT, loan.getAgreementObjectReference(), new LogicContext(),
				PropertyKindEnumeration._AMOUNT, rand("500.00"), PropertyKindEnumeration._DESCRIPTION, "Bonus repayment");
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._ADHOCREPAYMENTMONEYPROVISION, done.getAgreementObjectReference()).length);
		assertEquals(0, new BigDecimal("500.00").compareTo(AccountStore.balance(loanAccount.getObjectOid(), null).subtract(before)));
	}
}
