package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.account.domain.bpo.AccountBPOBean;
import za.co.garvevan.account.domain.bpo.AccountStore;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.EngineServer;
import za.co.garvevan.agreement.client.bd.AgreementBD;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;

/**
 * The loan repayment, PAYE and settlement requests of the intermediary agreement, raised and executed through the
 * client delegates of the started engine.
 */
public class LoanTaxSettlementTest
{
	static final String PRODUCT = "AgentIntermediaryAgreement";
	static ApplicationContext ctx = new ApplicationContext();
	static AgreementManagerBD manager;
	static AgreementBD agreements;

	@BeforeClass
	public static void start() throws Exception
	{
		EngineServer.start();
		ctx.setUserid("USER0001");
		ctx.setKnowledgeDate(new Timestamp(System.currentTimeMillis()));
		manager = new AgreementManagerBD();
		agreements = new AgreementBD();
	}

	/** A new account of the account system, as a role player reference. */
	static ObjectReference newAccount() throws Exception
	{
		AccountVO account = new AccountVO();
		account.setTypeOid(1010);
		return AccountBPOBean.INSTANCE.createAccount(ctx, account).getObjectReference();
	}

	/** Stores a new active agreement whose current account is the given account. */
	static AgreementVO newAgreement(String code, ObjectReference currentAccount) throws Exception
	{
		AgreementVO vo = manager.createEmptyAgreement(ctx, PRODUCT);
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE, code);
		vo.setExternalReference(code);
		vo.setStartDate(Date.valueOf("2004-01-01"));
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, currentAccount);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return manager.getAgreement(ctx, ref);
	}

	static CurrencyAmount rand(String value)
	{
		return new CurrencyAmount(new BigDecimal(value), CurrencyEnum.ZAR);
	}

	/** Raises and executes a loan repayment on a new active loan component; answers the loan account's balance. */
	static BigDecimal repayLoan(String code, String fixed, String amortised) throws Exception
	{
		ObjectReference loanAccount = newAccount();
		AgreementVO vo = newAgreement(code, newAccount());
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._INTERMEDIARYLOAN, vo);
		OnlyActualVO loan = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT, vo)[0];
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._REPAYMENTAMOUNTDETERMINATION, "Fixed");
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._FIXEDREPAYMENT, rand(fixed));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._AMORTISEDMODALREPAYMENT, rand(amortised));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._LOANEFFECTIVEDATE, Date.valueOf("2008-03-15"));
		loan.setValueOfPropertyOfKind(PropertyKindEnumeration._LOANENDDATE, Date.valueOf("2010-03-31"));
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERESTBEARINGACCOUNT, loan, loanAccount);
		manager.updateAgreement(ctx, vo);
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
		assertEquals(new BigDecimal("1500.00"), repayLoan("0100000000101", "1500.00", "900.00"));
	}

	/** FixedRepaymentRule is FALSE for a fixed repayment of 0.00: the amortised repayment is provided instead. */
	@Test
	public void loanRepaymentWithoutFixedAmountTakesTheAmortisedRepayment() throws Exception
	{
		assertEquals(new BigDecimal("900.00"), repayLoan("0100000000102", "0.00", "900.00"));
	}
}
