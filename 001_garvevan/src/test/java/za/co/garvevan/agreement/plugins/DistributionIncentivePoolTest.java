/*
 * JUnit tests that run the distribution, agency pool interest, allowance and policy-info
 * commission plug-ins by raising and executing requests against a shared started engine. Each test
 * then reads back what the plug-in left behind: the request's status and properties, account
 * balances in AccountStore, ftx money provisions and the AGREEMENT.APHDPE row. The distribution
 * tests build their lookup data by inserting SRS rows keyed by a product reference of their own
 * (7301, 7501, 7701), so their rows do not meet. The template() helper must run on an agreement
 * before its earning executes; the refusal test shows what happens without it.
 */
package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static za.co.garvevan.agreement.Fixture.activeAgreement;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.amount;
import static za.co.garvevan.agreement.Fixture.calculateIncentive;
import static za.co.garvevan.agreement.Fixture.commissionComponent;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.incentiveComponent;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newAccount;
import static za.co.garvevan.agreement.Fixture.party;
import static za.co.garvevan.agreement.Fixture.raiseAndExecute;
import static za.co.garvevan.agreement.Fixture.recorded;
import static za.co.garvevan.agreement.Fixture.sql;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.interfaces.agreements.PolicyInfoKindType;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.party.process.party.PartyInterfaceBean;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.rating.sql.ConnectionManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.TypeValue;

/**
 * The 002 DPE distribution, agency pool and incentive plug-ins run through raise/execute of their request on an agreement of the product.
 */
public class DistributionIncentivePoolTest
{
	/**
	 * Runs once before any test; the statically imported manager, agreements and ctx are used by
	 * every test below.
	 */
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
	}

	@Test
	public void agencyPoolInterest() throws Exception
	{
		// The arguments after the logic context alternate a property kind and the value set on the
		// request before it runs. The rate goes in as a Percentage and the balance as a plain
		// BigDecimal.
		RequestVO done = raiseAndExecute(RequestKindEnumeration._CALCULATEAGENCYPOOLINTEREST, activeAgreement("0100000000301", party(3001)), new LogicContext(),
			PropertyKindEnumeration._AGENCYPOOLINTERESTRATE, new Percentage(new BigDecimal("0.06")),
			PropertyKindEnumeration._MONTHOPENACCBALANCE, new BigDecimal("12000"));
		// The status is compared as its display string, not as an enumeration constant.
		assertEquals("Executed", done.getCurrentStatus());
		// a year's 6% on 12000 is 720: one month of it is 60
		assertEquals(0, new BigDecimal("60").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRESULT)).getValue()));
	}

	@Test
	public void agencyPoolInterestWithoutRateIsEmpty() throws Exception
	{
		// Only the balance pair is passed, so the interest rate property stays unset on this
		// request.
		RequestVO done = raiseAndExecute(RequestKindEnumeration._CALCULATEAGENCYPOOLINTEREST, activeAgreement("0100000000305", party(3005)), new LogicContext(),
			PropertyKindEnumeration._MONTHOPENACCBALANCE, new BigDecimal("12000"));
		// no rate on the request: no interest, an empty (zero) amount
		assertEquals(0, BigDecimal.ZERO.compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRESULT)).getValue()));
	}

	/** Gives the agreement template 61 from 2004 and the DPE rator, as an administrator does. */
	static void template(AgreementObjectReference ref, String rator) throws Exception
	{
		// Reads the stored agreement, changes its properties and writes it back with
		// updateAgreement; the changes persist only through that write.
		AgreementVO vo = manager.getAgreement(ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._TEMPLATE)).setValue(Date.valueOf("2004-01-01"), Integer.valueOf(61));
		// The rator is built from a string so it stays an exact decimal such as 0.5.
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._DPE_RATOR, new BigDecimal(rator));
		manager.updateAgreement(ctx, vo);
	}

	/** Raises an earning of the amount for policy P0401 of product 7301 on the component. */
	static RequestVO raiseEarning(OnlyActualVO component, String amount) throws Exception
	{
		// The request comes back empty and unraised; its properties are filled in before
		// raiseRequest.
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._DISTRIBUTEPOLICYEARNING, component.getAgreementObjectReference());
		// This date is the one the distribution test later searches on, and it lies after the
		// template's 2004 start.
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT, new CurrencyAmount(new BigDecimal(amount), CurrencyEnum.ZAR));
		// Product 7301 is the PRODUCTREFERENCE that the distribution test's SRS rows are keyed on.
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._PRODUCTREFERENCE, Integer.valueOf(7301));
		// The value 0 matches CONTRIBUTIONINCREASEIND in the ACCOUNTMAPPING row, so the commission
		// account mapping is found.
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._CONTRIBUTION_INCREASE_IND, Integer.valueOf(0));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._PREMIUMFREQUENCY, Integer.valueOf(12));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._COMMISSIONFREQUENCY, Integer.valueOf(1));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._POLICYREFERENCE, "P0401");
		// Together with product 7301, movement code NB selects the DPEBENEFITGROUP row that yields
		// benefit group 3.
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._MOVEMENTCODE, "NB");
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._POLICYINFORCEINDICATOR, Integer.valueOf(1));
		// Raising does not execute the request; callers pass the returned reference to
		// executeRequest.
		return agreements.raiseRequest(ctx, request);
	}

	/**
	 * An earning of 1000 on a first year commission component: template 61's factor 0.8 (the agreement's DPE rator of 0.5
	 * applies to as-and-when commission only) allocates 800, paid 60% now
	 * and the balance a month later into the future earnings account; the 200 left goes to the surplus and shortfall
	 * account. Both come from the commission account of the product; the request's DPE row holds the results. The
	 * movement code and product have benefit group 3.
	 */
	@Test
	public void distributePolicyEarning() throws Exception
	{
		// Three fresh accounts let each balance assertion see only this test's postings.
		ObjectReference commission = newAccount(), futureEarnings = newAccount(), surplus = newAccount();
		AgreementObjectReference ref = activeAgreement("0100000000401", party(4001));
		OnlyActualVO component = commissionComponent(ref, futureEarnings, surplus);
		template(ref, "0.5");
		// Maps an agent intermediary agreement earning first year commission on product 7301 to
		// distribution kind 5.
		sql("INSERT INTO SRS.DISTRIBUTIONKINDMAP (AGREEMENTKIND, COMMISSIONPRODUCTKIND, PRODUCTREFERENCE, DISTRIBUTIONKIND) VALUES (?, ?, 7301, 5)",
			ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT, ProductKindEnumeration._FIRSTYEARCOMMISSION);
		// Under template 61, kind 5 has factor 0.8 and payment schedule 7301: 1000 x 0.8 = 800
		// allocated.
		sql("INSERT INTO SRS.DISTRIBUTIONDETAIL (DISTRIBUTIONKIND, TEMPLATEID, DISTRIBUTIONFACTOR, SCHEDULEID) VALUES (5, 61, 0.8, 7301)");
		sql("INSERT INTO SRS.DPEBENEFITGROUP (MOVEMENTCODE, PRODUCTREFERENCE, BENEFITGROUPING) VALUES (?, ?, ?)", "NB", 7301, 3);
		// Schedule row 1 pays 60% of the allocation: 800 x 0.6 = 480.
		sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, PERCENTAGE, INCREMENT, INCREMENTTYPE) VALUES (7301, 1, 1, 0.6, 0, 0)");
		// Row 2 leaves PERCENTAGE unset. The balances asserted below show it paying the remaining
		// 320 by 2008-07-31.
		sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, INCREMENT, INCREMENTTYPE) VALUES (7301, 2, 3, 1, 2)");
		// Points first year commission of product 7301 (contribution increase 0) at the commission
		// account, which funds both the allocation and the surplus.
		sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (1, 0, ?, 7301, 0, ?)",
			SRSType.FIRSTYEARCOMMISSION, commission.getObjectOid());
		// The earning is raised on the commission component and then executed by its reference.
		RequestVO request = agreements.executeRequest(ctx, raiseEarning(component, "1000").getAgreementObjectReference(), new LogicContext());

		assertEquals("Executed", request.getCurrentStatus());
		// found among the requests on the components of the agreement
		assertTrue(manager.findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(ctx, RequestKindEnumeration.DISTRIBUTEPOLICYEARNING,
			null, null, null, Date.valueOf("2008-06-30"), null, null, null, null, null, ref, null).stream()
			.anyMatch(found -> ((AgreementObjectReference) found).getObjectOid() == request.getAgreementObjectReference().getObjectOid()));
		// The distribution kind and benefit group found during the lookups are written back onto
		// the request.
		assertEquals(Integer.valueOf(5), request.getValueOfPropertyOfKind(PropertyKindEnumeration._DISTRIBUTIONKIND));
		assertEquals(Integer.valueOf(3), request.getValueOfPropertyOfKind(PropertyKindEnumeration._BENEFITGROUP));
		// 1000 x 0.8 = 800 allocated, and 1000 - 800 = 200 left for surplus and shortfall.
		assertEquals(0, new BigDecimal("800").compareTo(((CurrencyAmount) request.getValueOfPropertyOfKind(PropertyKindEnumeration._ALLOCATEDAMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("200").compareTo(((CurrencyAmount) request.getValueOfPropertyOfKind(PropertyKindEnumeration._SURPLUSORSHORTFALLAMOUNT)).getValue()));
		// the DPE money provision in the ftx system, linked to the request both ways: 480 now, the balance of 320 a month later
		AgreementRoleVO[] dpe = agreements.getRolesOfKind(ctx, RoleKindEnumeration._DPEMONEYPROVISION, request.getAgreementObjectReference());
		ParticularMoneyProvisionVO provision = FtxBean.INSTANCE.getMoneyProvision(ctx, dpe[0].getRolePlayerRef());
		// Two elements, one per schedule row: 480 and 320.
		assertEquals(2, FtxBean.INSTANCE.getMoneyProvisionElements(ctx, provision).size());
		Collection links = FtxBean.INSTANCE.getMoneyProvisionRoles(ctx, provision.getObjectReference());
		// The first provision role's role player is the request itself, which proves the link runs
		// back to it.
		assertEquals(request.getAgreementObjectReference().getObjectOid(), ((MoneyProvisionRoleVO) links.iterator().next()).getRoleplayerRef().getObjectOid());
		// A single SSF provision carries the 200 to the surplus account.
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._SSFMONEYPROVISION, request.getAgreementObjectReference()).length);
		// The full 1000 (800 + 200) is debited. setScale(2) is needed because BigDecimal.equals
		// also compares scale.
		assertEquals(new BigDecimal("-1000.00"), AccountStore.balance(commission.getObjectOid(), null).setScale(2));
		// The balance as at a date: only the 480 is posted by 2008-06-30, and 480 + 320 = 800 by
		// 2008-07-31.
		assertEquals(new BigDecimal("480.00"), AccountStore.balance(futureEarnings.getObjectOid(), Date.valueOf("2008-06-30")).setScale(2));
		assertEquals(new BigDecimal("800.00"), AccountStore.balance(futureEarnings.getObjectOid(), Date.valueOf("2008-07-31")).setScale(2));
		assertEquals(new BigDecimal("200.00"), AccountStore.balance(surplus.getObjectOid(), null).setScale(2));
		// Try-with-resources closes the statement and the connection; the result set closes along
		// with its statement.
		try (Connection con = ConnectionManager.getInstance().getConnection();
			PreparedStatement query = con.prepareStatement("SELECT POLICYREFERENCE, ALLOCAMOUNT, SSFAMOUNT, DISTRIBUTIONKIND, DPETYPE FROM AGREEMENT.APHDPE WHERE STRUCTUREDACT_ID = ?")) {
			query.setLong(1, request.getAgreementObjectReference().getObjectOid());
			ResultSet row = query.executeQuery();
			assertTrue(row.next());
			assertEquals("P0401", row.getString(1));
			assertEquals(0, new BigDecimal("800").compareTo(row.getBigDecimal(2)));
			assertEquals(0, new BigDecimal("200").compareTo(row.getBigDecimal(3)));
			assertEquals(5, row.getInt(4));
			// DPETYPE records the row as an earning.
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
		// No template() call and no SRS rows are made here, so the lookup by template and
		// agreement kind finds nothing.
		ObjectReference futureEarnings = newAccount();
		RequestVO request = raiseEarning(commissionComponent(activeAgreement("0100000000402", party(4002)), futureEarnings, newAccount()), "1000");
		// fail throws an AssertionError, which catch (Exception) does not catch, so a request that
		// executes normally still fails the test.
		try {
			agreements.executeRequest(ctx, request.getAgreementObjectReference(), new LogicContext());
			fail("distributed without a template");
		} catch (Exception expected) {
			// The exception's toString is checked, so a matching text in its class name or message
			// both count.
			assertTrue(String.valueOf(expected), String.valueOf(expected).contains("DistributionAllocationCalculation failed"));
		}
		// No provision role is added and the future earnings account stays at zero, so a refused
		// execution leaves nothing behind.
		assertEquals(0, agreements.getRolesOfKind(ctx, RoleKindEnumeration._DPEMONEYPROVISION, request.getAgreementObjectReference()).length);
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(futureEarnings.getObjectOid(), null)));
	}

	/** The allowance needs the intermediary's AQC codes: without one the request is not executed. */
	@Test
	public void administrationAllowanceWithoutAQCCodeFails() throws Exception
	{
		OnlyActualVO component = incentiveComponent("0100000000315", 3015, null, ProductKindEnumeration._ADMINISTRATIONALLOWANCEPRODUCT,
			ComponentKindEnumeration._ADMINISTRATIONALLOWANCECOMPONENT);
		try
		{
			// As above, the AssertionError from fail() passes through the catch, so only an
			// Exception from execution is accepted.
			calculateIncentive(RequestKindEnumeration._CALCULATEADMINISTRATIONALLOWANCE, component);
			fail();
		}
		catch (Exception expected)
		{
			// String.valueOf turns a null message into "null", so contains does not throw a
			// NullPointerException.
			assertTrue(String.valueOf(expected.getMessage()).contains("No AQC codes found"));
		}
	}

	/**
	 * A collected premium of 1000 recorded as policy information: its commission calculation finds the agreement's segment
	 * and short term AQC code, the rate 0.1 of the mapped product gives a first year commission of 100, raised and
	 * distributed on the commission component (template factor 0.8: 80 allocated, 20 surplus).
	 */
	@Test
	public void commissionForPolicyInfoPremium() throws Exception
	{
		ObjectReference commission = newAccount();
		AgreementObjectReference ref = activeAgreement("0100000000501", party(5001));
		// Registers a short-term AQC code on party 5001, the agreement's own party. Its external
		// reference S1 matches AQCCODE in the rate row below.
		PartyRegistrationVO aqc = new PartyRegistrationVO();
		aqc.setPartyAnchor(5001);
		aqc.setTypeOid(AQCType.SHORT_TERM.getManualType());
		aqc.setEffectiveFrom(Date.valueOf("2004-01-01"));
		aqc.setExternalReference("S1");
		new PartyInterfaceBean().createPartyRegistration(ctx, aqc);
		commissionComponent(ref, newAccount(), newAccount());
		// A rator of 1 leaves the commission unchanged; the asserted split comes from factor 0.8
		// alone.
		template(ref, "1");
		// The segment is keyed by the agreement's oid and applies from 2004, the same date as the
		// template.
		sql("INSERT INTO SRS.AGREEMENTSEGMENT (AGREEMENTNUMBER, SEGMENTNAME, EFFECTIVEFROM) VALUES (?, 'Retail', DATE '2004-01-01')", ref.getObjectOid());
		// Product code 75, which is passed to policyInfo, maps to product reference 7501.
		sql("INSERT INTO SRS.PRODUCTCODES (ID, PRODUCTREFERENCE) VALUES (75, 7501)");
		// Rate 0.1 for product 7501, segment Retail, code S1: 1000 x 0.1 = 100 first year
		// commission.
		sql("INSERT INTO SRS.COMMISSIONFORPOLICYINFORATE (OID, VERSIONID, PRODUCTREFERENCE, SEGMENTNAME, AQCCODE, INFOKIND, COMMKIND, AQCRATE) VALUES (1, 3, 7501, 'Retail', 'S1', ?, ?, 0.1)",
			SRSType.POLICYINFORMATION_PREMIUM_COLLECTED, ProductKindEnumeration._FIRSTYEARCOMMISSION);
		// Distribution kind 6 with factor 0.8 splits the 100 into 80 allocated and 20 surplus.
		sql("INSERT INTO SRS.DISTRIBUTIONKINDMAP (AGREEMENTKIND, COMMISSIONPRODUCTKIND, PRODUCTREFERENCE, DISTRIBUTIONKIND) VALUES (?, ?, 7501, 6)",
			ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT, ProductKindEnumeration._FIRSTYEARCOMMISSION);
		sql("INSERT INTO SRS.DISTRIBUTIONDETAIL (DISTRIBUTIONKIND, TEMPLATEID, DISTRIBUTIONFACTOR, SCHEDULEID) VALUES (6, 61, 0.8, 7501)");
		sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, PERCENTAGE, INCREMENT, INCREMENTTYPE) VALUES (7501, 1, 1, 0.6, 0, 0)");
		sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, INCREMENT, INCREMENTTYPE) VALUES (7501, 2, 3, 1, 2)");
		sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (1, 0, ?, 7501, 0, ?)",
			SRSType.FIRSTYEARCOMMISSION, commission.getObjectOid());
		// Records the premium of 1000 for policy P0501 under product code 75; the commission
		// calculation and distribution run from this request.
		RequestVO done = Fixture.policyInfo(ref, SRSType.POLICYINFORMATION_PREMIUM_COLLECTED, "P0501", 75, "1000");

		assertEquals("Executed", done.getCurrentStatus());
		assertEquals("PREMIUMS", done.getValueOfPropertyOfKind(PropertyKindEnumeration._INFOKIND));
		// The commission account is debited the whole 100.
		assertEquals(new BigDecimal("-100.00"), AccountStore.balance(commission.getObjectOid(), null).setScale(2));
		try (Connection con = ConnectionManager.getInstance().getConnection()) {
			// The distribution request is raised inside the run, so its oid is unknown here; the
			// row is found by policy reference instead.
			ResultSet row = con.createStatement().executeQuery("SELECT PRODUCTREFERENCE, ALLOCAMOUNT, SSFAMOUNT FROM AGREEMENT.APHDPE WHERE POLICYREFERENCE = 'P0501'");
			assertTrue(row.next());
			assertEquals(7501, row.getInt(1));
			assertEquals(0, new BigDecimal("80").compareTo(row.getBigDecimal(2)));
			assertEquals(0, new BigDecimal("20").compareTo(row.getBigDecimal(3)));
		}
	}

	/**
	 * A monthly GIP commission premium of 1000 (acquisition, trans code 1): its GIP calculation finds the agreement's
	 * segment and the API rate 1 of the mapped product, annualised to 12: an API of 12000, the calculation's amount,
	 * raised and distributed on the API component (template factor 0.8: 9600 allocated, 2400 surplus).
	 */
	@Test
	public void commissionForPolicyInfoGIPPremium() throws Exception
	{
		ObjectReference api = newAccount();
		AgreementObjectReference ref = activeAgreement("0100000000502", party(5002));
		commissionComponent(ref, newAccount(), newAccount()); // the FE and SSF money schedulers the DPE pays through
		// Adds an annualised premium income part to the agreement; the next line activates its
		// component, on which the API is distributed.
		manager.updateAgreement(ctx, (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._ANNUALISEDPREMIUMINCOME, manager.getAgreement(ctx, ref)));
		agreements.changeStatus(ctx, agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._ANNUALISEDPREMIUMINCOME, manager.getAgreement(ctx, ref))[0], "Active");
		template(ref, "1");
		sql("INSERT INTO SRS.AGREEMENTSEGMENT (AGREEMENTNUMBER, SEGMENTNAME, EFFECTIVEFROM) VALUES (?, 'Retail', DATE '2004-01-01')", ref.getObjectOid());
		sql("INSERT INTO SRS.PRODUCTCODES (ID, PRODUCTREFERENCE) VALUES (77, 7701)");
		// An API rate of 1 for the GIP commission premium at trans code 1: a monthly 1000 x 12
		// gives 12000.
		sql("INSERT INTO SRS.COMMISSIONFORPOLICYINFORATE (OID, VERSIONID, PRODUCTREFERENCE, SEGMENTNAME, PREMIUMTYPE, COMMKIND, TRANSCODE, AQCRATE) VALUES (2, 4, 7701, 'Retail', ?, ?, 1, 1)",
			PolicyInfoKindType.PolicyInformationGIPCommissionPremium.getType(), ProductKindEnumeration._ANNUALISEDPREMIUMINCOME);
		// Distribution kind 7 with factor 0.8: 12000 x 0.8 = 9600 allocated and 12000 - 9600 =
		// 2400 surplus.
		sql("INSERT INTO SRS.DISTRIBUTIONKINDMAP (AGREEMENTKIND, COMMISSIONPRODUCTKIND, PRODUCTREFERENCE, DISTRIBUTIONKIND) VALUES (?, ?, 7701, 7)",
			ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT, ProductKindEnumeration._ANNUALISEDPREMIUMINCOME);
		sql("INSERT INTO SRS.DISTRIBUTIONDETAIL (DISTRIBUTIONKIND, TEMPLATEID, DISTRIBUTIONFACTOR, SCHEDULEID) VALUES (7, 61, 0.8, 7701)");
		// A single schedule row pays the whole allocation at once.
		sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, PERCENTAGE, INCREMENT, INCREMENTTYPE) VALUES (7701, 1, 1, 1, 0, 0)");
		sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (1, 0, ?, 7701, 0, ?)",
			2302, api.getObjectOid()); // the SRS type Annualisedpremiumincome, the API component's (SRS.COMPONENTMPETYPE)
		// Trans code 1 matches the rate row's TRANSCODE. Investment source 2 is asserted later on
		// the calculation request.
		RequestVO done = Fixture.policyInfo(ref, PolicyInfoKindType.PolicyInformationGIPCommissionPremium.getType(), "P0502", 77, "1000",
			PropertyKindEnumeration._TRANSCODE, Integer.valueOf(1), PropertyKindEnumeration._INVESTMENTSOURCE, Integer.valueOf(2),
			PropertyKindEnumeration._COMMISSIONTYPECODE, Integer.valueOf(1));

		assertEquals("Executed", done.getCurrentStatus());
		assertEquals("PREMIUMS", done.getValueOfPropertyOfKind(PropertyKindEnumeration._INFOKIND));
		// Takes the first raised or executed GIP calculation request reached from the recorded
		// policy info request.
		RequestVO calculation = agreements.getRequests(ctx, done, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
			new RequestKindEnumeration[] {RequestKindEnumeration.CALCULATECOMMISSIONFORPOLICYINFOGIPPCRPREMIUM})[0];
		assertEquals(0, new BigDecimal("12000").compareTo(amount(calculation, PropertyKindEnumeration._AMOUNT)));
		assertEquals(Integer.valueOf(2), calculation.getValueOfPropertyOfKind(PropertyKindEnumeration._INVESTMENTSOURCE));
		// The API account is debited the full 12000, the calculated amount.
		assertEquals(new BigDecimal("-12000.00"), AccountStore.balance(api.getObjectOid(), null).setScale(2));
		try (Connection con = ConnectionManager.getInstance().getConnection()) {
			// The APHDPE row holds the amount before the split, 12000, beside the 9600 and 2400 it
			// was divided into.
			ResultSet row = con.createStatement().executeQuery("SELECT PRODUCTREFERENCE, AMOUNT, ALLOCAMOUNT, SSFAMOUNT FROM AGREEMENT.APHDPE WHERE POLICYREFERENCE = 'P0502'");
			assertTrue(row.next());
			assertEquals(7701, row.getInt(1));
			assertEquals(0, new BigDecimal("12000").compareTo(row.getBigDecimal(2)));
			assertEquals(0, new BigDecimal("9600").compareTo(row.getBigDecimal(3)));
			assertEquals(0, new BigDecimal("2400").compareTo(row.getBigDecimal(4)));
		}
	}
}
