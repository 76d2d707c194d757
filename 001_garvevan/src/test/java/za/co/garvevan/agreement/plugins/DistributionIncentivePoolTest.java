package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Collection;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.account.domain.bpo.AccountBPOBean;
import za.co.garvevan.account.domain.bpo.AccountStore;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.EngineServer;
import za.co.garvevan.agreement.client.bd.AgreementBD;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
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
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.rating.sql.ConnectionManager;
import za.co.garvevan.srs.util.agreement.TypeValue;

/**
 * The 002 DPE distribution and agency pool plug-ins run through raise/execute of their request on an agreement of the product.
 */
public class DistributionIncentivePoolTest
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

	static AgreementObjectReference activeAgreement(String code, long party) throws Exception
	{
		AgreementVO vo = manager.createEmptyAgreement(ctx, PRODUCT);
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE, code);
		vo.setExternalReference(code);
		vo.setStartDate(Date.valueOf("2004-01-01"));
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, new ObjectReference(1, 1001, party));
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return ref;
	}

	/** Raises a request of the kind with the given property values (kind, value, ...) and executes it. */
	static RequestVO raiseAndExecute(int kind, AgreementObjectReference ref, LogicContext logic, Object... values) throws Exception
	{
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, kind, ref);
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		for (int i = 0; i < values.length; i += 2)
			request.setValueOfPropertyOfKind(((Integer) values[i]).intValue(), values[i + 1]);
		request = agreements.raiseRequest(ctx, request);
		return agreements.executeRequest(ctx, request.getAgreementObjectReference(), logic);
	}

	@Test
	public void agencyPoolInterest() throws Exception
	{
		RequestVO done = raiseAndExecute(RequestKindEnumeration._CALCULATEAGENCYPOOLINTEREST, activeAgreement("0100000000301", 3001), new LogicContext(),
			PropertyKindEnumeration._AGENCYPOOLINTERESTRATE, new Percentage(new BigDecimal("0.06")),
			PropertyKindEnumeration._MONTHOPENACCBALANCE, new BigDecimal("12000"));
		assertEquals("Executed", done.getCurrentStatus());
		// a year's 6% on 12000 is 720: one month of it is 60
		assertEquals(0, new BigDecimal("60").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRESULT)).getValue()));
	}

	@Test
	public void agencyPoolInterestWithoutRateIsEmpty() throws Exception
	{
		RequestVO done = raiseAndExecute(RequestKindEnumeration._CALCULATEAGENCYPOOLINTEREST, activeAgreement("0100000000305", 3005), new LogicContext(),
			PropertyKindEnumeration._MONTHOPENACCBALANCE, new BigDecimal("12000"));
		// no rate on the request: no interest, an empty (zero) amount
		assertEquals(0, BigDecimal.ZERO.compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRESULT)).getValue()));
	}

	/** A new account of the account system. */
	static ObjectReference newAccount() throws Exception
	{
		AccountVO account = new AccountVO();
		account.setTypeOid(1010);
		return AccountBPOBean.INSTANCE.createAccount(ctx, account).getObjectReference();
	}

	/** A new money scheduler of the ftx system paying into the account. */
	static ObjectReference newScheduler(ObjectReference account) throws Exception
	{
		MoneySchedulerVO scheduler = new MoneySchedulerVO();
		scheduler.setSourceAccount(account);
		scheduler.setTargetAccount(account);
		return FtxBean.INSTANCE.createMoneyScheduler(ctx, scheduler).getObjectReference();
	}

	/** Runs each statement with its parameters (statement, parameter count, parameters...) and closes the connection. */
	static void sql(Connection con, Object... statements) throws Exception
	{
		try {
			for (int i = 0; i < statements.length; i += 2 + (Integer) statements[i + 1]) {
				PreparedStatement statement = con.prepareStatement((String) statements[i]);
				for (int p = 1; p <= (Integer) statements[i + 1]; p++)
					statement.setObject(p, statements[i + 1 + p]);
				statement.execute();
			}
		} finally {
			con.close();
		}
	}

	static Connection agreementDB() throws Exception
	{
		return ((DataSource) new InitialContext().lookup("jdbc/AgreementDB")).getConnection();
	}

	/** The active first year commission component of the agreement, which gets schedulers paying into the accounts. */
	static OnlyActualVO commissionComponent(AgreementObjectReference ref, ObjectReference futureEarnings, ObjectReference surplus) throws Exception
	{
		AgreementVO vo = manager.getAgreement(ctx, ref);
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo, newScheduler(futureEarnings));
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._SSFMONEYSCHEDULER, vo, newScheduler(surplus));
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._FIRSTYEARCOMMISSION, vo);
		manager.updateAgreement(ctx, vo);
		OnlyActualVO component = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._FIRSTYEARCOMMISSION, manager.getAgreement(ctx, ref))[0];
		agreements.changeStatus(ctx, component, "Active");
		return component;
	}

	/** Raises an earning of the amount for policy P0401 of product 7301 on the component. */
	static RequestVO raiseEarning(OnlyActualVO component, String amount) throws Exception
	{
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._DISTRIBUTEPOLICYEARNING, component.getAgreementObjectReference());
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT, new CurrencyAmount(new BigDecimal(amount), CurrencyEnum.ZAR));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._PRODUCTREFERENCE, Integer.valueOf(7301));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._CONTRIBUTION_INCREASE_IND, Integer.valueOf(0));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._PREMIUMFREQUENCY, Integer.valueOf(12));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._COMMISSIONFREQUENCY, Integer.valueOf(1));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._POLICYREFERENCE, "P0401");
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._POLICYINFORCEINDICATOR, Integer.valueOf(1));
		return agreements.raiseRequest(ctx, request);
	}

	/**
	 * An earning of 1000 on a first year commission component: template 61's factor 0.8 allocates 800, paid 60% now
	 * and the balance a month later into the future earnings account; the 200 left goes to the surplus and shortfall
	 * account. Both come from the commission account of the product; the request's DPE row holds the results.
	 */
	@Test
	public void distributePolicyEarning() throws Exception
	{
		ObjectReference commission = newAccount(), futureEarnings = newAccount(), surplus = newAccount();
		AgreementObjectReference ref = activeAgreement("0100000000401", 4001);
		OnlyActualVO component = commissionComponent(ref, futureEarnings, surplus);
		// the agreement's template (kind 408, as SpecialisedSRSQuery reads it) from 2004
		sql(agreementDB(), "INSERT INTO AGREEMENT.TEMPINTEGERPROP (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, EFFECTIVEFROM, INTEGERVAL) VALUES (?, ?, 408, DATE '2004-01-01', 61)", 2,
			ref.getObjectOid() + 900000, ref.getObjectOid());
		sql(ConnectionManager.getInstance().getConnection(),
			"INSERT INTO SRS.DISTRIBUTIONKINDMAP (AGREEMENTKIND, COMMISSIONPRODUCTKIND, PRODUCTREFERENCE, DISTRIBUTIONKIND) VALUES (?, ?, 7301, 5)", 2,
			ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT, ProductKindEnumeration._FIRSTYEARCOMMISSION,
			"INSERT INTO SRS.DISTRIBUTIONDETAIL (DISTRIBUTIONKIND, TEMPLATEID, DISTRIBUTIONFACTOR, SCHEDULEID) VALUES (5, 61, 0.8, 7301)", 0,
			"INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, PERCENTAGE, INCREMENT, INCREMENTTYPE) VALUES (7301, 1, 1, 0.6, 0, 0)", 0,
			"INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, INCREMENT, INCREMENTTYPE) VALUES (7301, 2, 3, 1, 2)", 0,
			"INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (1, 0, ?, 7301, 0, ?)", 2,
			ProductKindEnumeration._FIRSTYEARCOMMISSION, commission.getObjectOid());
		RequestVO request = agreements.executeRequest(ctx, raiseEarning(component, "1000").getAgreementObjectReference(), new LogicContext());

		assertEquals("Executed", request.getCurrentStatus());
		assertEquals(Integer.valueOf(5), request.getValueOfPropertyOfKind(PropertyKindEnumeration._DISTRIBUTIONKIND));
		assertEquals(0, new BigDecimal("800").compareTo(((CurrencyAmount) request.getValueOfPropertyOfKind(PropertyKindEnumeration._ALLOCATEDAMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("200").compareTo(((CurrencyAmount) request.getValueOfPropertyOfKind(PropertyKindEnumeration._SURPLUSORSHORTFALLAMOUNT)).getValue()));
		// the DPE money provision in the ftx system, linked to the request both ways: 480 now, the balance of 320 a month later
		AgreementRoleVO[] dpe = agreements.getRolesOfKind(ctx, RoleKindEnumeration._DPEMONEYPROVISION, request.getAgreementObjectReference());
		ParticularMoneyProvisionVO provision = FtxBean.INSTANCE.getMoneyProvision(ctx, dpe[0].getRolePlayerRef());
		assertEquals(2, FtxBean.INSTANCE.getMoneyProvisionElements(ctx, provision).size());
		Collection links = FtxBean.INSTANCE.getMoneyProvisionRoles(ctx, provision.getObjectReference());
		assertEquals(request.getAgreementObjectReference().getObjectOid(), ((MoneyProvisionRoleVO) links.iterator().next()).getRoleplayerRef().getObjectOid());
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._SSFMONEYPROVISION, request.getAgreementObjectReference()).length);
		assertEquals(new BigDecimal("-1000.00"), AccountStore.balance(commission.getObjectOid(), null).setScale(2));
		assertEquals(new BigDecimal("480.00"), AccountStore.balance(futureEarnings.getObjectOid(), Date.valueOf("2008-06-30")).setScale(2));
		assertEquals(new BigDecimal("800.00"), AccountStore.balance(futureEarnings.getObjectOid(), Date.valueOf("2008-07-31")).setScale(2));
		assertEquals(new BigDecimal("200.00"), AccountStore.balance(surplus.getObjectOid(), null).setScale(2));
		try (Connection con = agreementDB()) {
			ResultSet row = con.createStatement().executeQuery("SELECT POLICYREFERENCE, ALLOCAMOUNT, SSFAMOUNT, DISTRIBUTIONKIND, DPETYPE FROM AGREEMENT.APHDPE WHERE STRUCTUREDACT_ID = "
				+ request.getAgreementObjectReference().getObjectOid());
			assertTrue(row.next());
			assertEquals("P0401", row.getString(1));
			assertEquals(0, new BigDecimal("800").compareTo(row.getBigDecimal(2)));
			assertEquals(0, new BigDecimal("200").compareTo(row.getBigDecimal(3)));
			assertEquals(5, row.getInt(4));
			assertEquals(TypeValue.EARNING.intValue(), row.getInt(5));
		}
	}

	/**
	 * No template on the agreement at the requested date: SpecialisedSRSQuery answers template 0 and agreement kind 0, so no
	 * distribution kind is found, the allocation fails and nothing is provided.
	 */
	@Test
	public void distributePolicyEarningWithoutTemplateIsRefused() throws Exception
	{
		ObjectReference futureEarnings = newAccount();
		RequestVO request = raiseEarning(commissionComponent(activeAgreement("0100000000402", 4002), futureEarnings, newAccount()), "1000");
		try {
			agreements.executeRequest(ctx, request.getAgreementObjectReference(), new LogicContext());
			fail("distributed without a template");
		} catch (Exception expected) {
			assertTrue(String.valueOf(expected), String.valueOf(expected).contains("DistributionAllocationCalculation failed"));
		}
		assertEquals(0, agreements.getRolesOfKind(ctx, RoleKindEnumeration._DPEMONEYPROVISION, request.getAgreementObjectReference()).length);
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(futureEarnings.getObjectOid(), null)));
	}
}
