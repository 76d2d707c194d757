package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.math.BigDecimal;
import java.sql.Date;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.agreement.Fixture;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.client.vo.TemporalPropertyVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.IndexableCurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.agreement.IncentiveDetailDTO;
import za.co.garvevan.dto.agreement.PBSIncentiveDTO;
import za.co.garvevan.dto.agreement.maintainagreement.AgreementIncentivesRequestConfigurationDTO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.party.process.party.PartyInterfaceBean;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.account.AccountMappingUsageTypes;

/**
 * The 002 agency incentive plug-ins run through raise/execute of their request on an agreement, or on an incentive
 * component below the agreement's intermediary level, where the incentive logic looks for it.
 */
public class AgencyIncentivesTest
{
	/**
	 * Starts the shared fixture once for all tests of the class.
	 */
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
	}

	/** An active agreement of the party whose intermediary level pays incentives through an FE money scheduler. */
	static AgreementObjectReference levelAgreement(String code, long party) throws Exception
	{
		// An active agreement of the party with an intermediary level added to it.
		AgreementObjectReference ref = Fixture.activeAgreement(code, Fixture.party(party));
		AgreementVO vo = (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._AGENTINTERMEDIARYLEVELPRODUCT,
			Fixture.manager.getAgreement(Fixture.ctx, ref));
		// The FE money scheduler goes on the level component, not on the agreement.
		Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0],
			FtxBean.INSTANCE.createMoneyScheduler(Fixture.ctx, new MoneySchedulerVO()).getObjectReference());
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		// The level is activated only after the update, read back from the stored agreement.
		Fixture.agreements.changeStatus(Fixture.ctx, level(ref), "Active");
		return ref;
	}

	static OnlyActualVO level(AgreementObjectReference ref) throws Exception
	{
		// The first intermediary level of the stored agreement, read afresh on each call.
		return Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL, Fixture.manager.getAgreement(Fixture.ctx, ref))[0];
	}

	/** An active incentive component of the product on the agreement's intermediary level. */
	static OnlyActualVO incentive(AgreementObjectReference ref, int product, int component) throws Exception
	{
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		// The product creates its component under the level inside vo, which the update then
		// stores.
		Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, product, vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0]);
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		// The component kind is looked up separately from the product kind; the first of that kind
		// is activated and answered.
		OnlyActualVO part = Fixture.agreements.getComponentsOfKind(Fixture.ctx, component, level(ref))[0];
		Fixture.agreements.changeStatus(Fixture.ctx, part, "Active");
		return part;
	}

	/** The adjusted production club status is written to the agreement from the requested date. */
	@Test
	public void adjustHighestRankedProductionClubStatus() throws Exception
	{
		AgreementObjectReference ref = Fixture.activeAgreement("0100000001701", Fixture.party(17001));
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._ADJUSTHIGHESTRANKEDCALCULATEDPRODUCTIONCLUBSTATUS, ref, new LogicContext(),
			PropertyKindEnumeration._PRODUCTIONCLUBSTATUSID, Integer.valueOf(3));
		assertEquals("Executed", done.getCurrentStatus());
		TemporalPropertyVO status = (TemporalPropertyVO) Fixture.manager.getAgreement(Fixture.ctx, ref).getPropertyOfKind(PropertyKindEnumeration._CALCULATEDPRODUCTIONCLUBSTATUS);
		assertEquals(Integer.valueOf(3), status.getValue(Date.valueOf("2008-07-15")));
		// The value holds from the requested date on: it is set on 2008-07-15 but not yet on
		// 2008-06-29.
		assertEquals(null, status.getValue(Date.valueOf("2008-06-29")));
	}

	/** A PBS incentive of the GUI request is added below the intermediary level with its validation amount and case count bonus flag. */
	@Test
	public void maintainPBSDetailsAddsThePracticeBuildingSubsidy() throws Exception
	{
		AgreementObjectReference ref = levelAgreement("0100000001702", 17002);
		PBSIncentiveDTO pbs = new PBSIncentiveDTO();
		pbs.setComponentKind(ComponentKindEnumeration._PRACTICEBUILDINGSUBSIDYCOMPONENT);
		pbs.setIncentiveLevelComponentKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL);
		pbs.setStartDate(Date.valueOf("2008-07-01"));
		pbs.setPbsValidationAmt(new BigDecimal("5000"));
		pbs.setPayCaseCountBonus(true);
		// 17002 is the party the agreement was made for.
		AgreementIncentivesRequestConfigurationDTO dto = new AgreementIncentivesRequestConfigurationDTO(null, Collections.<IncentiveDetailDTO>singletonList(pbs), 17002);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINPBSDETAILS, ref,
			Fixture.guiRequest(ref, 17002, dto));
		assertEquals("Executed", done.getCurrentStatus());
		OnlyActualVO added = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._PRACTICEBUILDINGSUBSIDYCOMPONENT, level(ref))[0];
		// Compared with compareTo, not equals, because BigDecimal.equals also compares scale, so
		// 5000 and 5000.00 would differ.
		assertEquals(0, new BigDecimal("5000").compareTo(((CurrencyAmount) added.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		assertEquals(Boolean.TRUE, added.getValueOfPropertyOfKind(PropertyKindEnumeration._PAYCASECOUNTBONUS));
		assertEquals(Date.valueOf("2008-07-01"), ((AgreementVO) added).getStartDate());
	}

	/**
	 * Quality bonus: the service rendered counts the calculation months from the agreement start (15 April 2008) up to the
	 * period end, one of its own plus those starting in May and June; fewer than four months is not eligible, so nothing is
	 * paid.
	 */
	@Test
	public void qualityBonusNeedsFourMonthsOfService() throws Exception
	{
		Fixture.calendar(6, 2006, 2009);
		AgreementObjectReference ref = levelAgreement("0100000001703", 17003);
		AgreementVO started = Fixture.manager.getAgreement(Fixture.ctx, ref);
		// Starting 2008-04-15 gives April, May and June, 3 months, one short of the four needed.
		started.setStartDate(Date.valueOf("2008-04-15"));
		Fixture.manager.updateAgreement(Fixture.ctx, started);
		OnlyActualVO bonus = incentive(ref, ProductKindEnumeration._QUALITYBONUSPRODUCT, ComponentKindEnumeration._QUALITYBONUSCOMPONENT);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEQUALITYBONUS, bonus.getAgreementObjectReference(), new LogicContext(),
			PropertyKindEnumeration._CALCULATIONPERIODSTARTDATE, Date.valueOf("2008-06-01"),
			PropertyKindEnumeration._CALCULATIONPERIODENDDATE, Date.valueOf("2008-06-30"));
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(Integer.valueOf(3), done.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(null, done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT));
		assertEquals(0, Fixture.agreements.getRolesOfKind(Fixture.ctx, RoleKindEnumeration._INCENTIVEMONEYPROVISION, done.getAgreementObjectReference()).length);
	}

	/**
	 * Quality bonus of a Senior Financial Advisor (sequence 1 of the bonus percentages, 10%; an Executive's, sequence 2,
	 * would be 15%): started 15 January 2008, six months of service by the end of June (its own and February to June),
	 * so eligible; its one in-force policy counted in June is a first year persistency of 100, not below the 85
	 * (0.85 x 100) needed at six months. The 500 petrol allowance of its level is paid as a variable earning. First
	 * year commission of 4000 paid in June at 10% is 400, less the 150 quality bonus paid earlier in June: 250.
	 */
	@Test
	public void qualityBonusOfAnEligibleSeniorFinancialAdvisor() throws Exception
	{
		AgreementObjectReference ref = levelAgreement("0100000017031", 170031);
		// Commission product 17031 and policy product 17032. The minimum is keyed to 6 months, and
		// one policy is counted.
		OnlyActualVO bonus = seniorFinancialAdvisor(ref, "2008-01-15", 6, 17031, 17032, "1");
		// Dated 2008-06-10, inside the June period, so it is deducted from the 400 due.
		Fixture.paidEarlier(bonus, SRSType.QUALITYBONUS, "150", "2008-06-10");
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATEQUALITYBONUS, bonus);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("4000").compareTo(Fixture.amount(done, PropertyKindEnumeration._AGGREGATED_COMMISSION)));
		assertEquals(0, new BigDecimal("0.1").compareTo(Fixture.amount(done, PropertyKindEnumeration._BONUS_PERCENTAGE)));
		assertEquals(0, new BigDecimal("250").compareTo(Fixture.amount(done, PropertyKindEnumeration._AMOUNT)));
		// The recorded payment reads as the element type, a space, and the amount with two
		// decimals.
		assertEquals(SRSType.QUALITYBONUS + " 250.00", Fixture.recorded(done));
	}

	/**
	 * Quality bonus of a Senior Financial Advisor set up as above but started 15 January 2007: 18 months of service by
	 * the end of June 2008 (its own and February 2007 to June 2008), more than 17, so its second year persistency is
	 * checked too. 4 policies counted in force in their first month, and a lapse of 2 (out of force) in their 13th month
	 * (month 12): the first year (months 0 to 11) is (4 + 0) / 4 x 100 = 100, not below the 85 needed from 13 months on;
	 * the second year (in force months 0 to 23, lapses months 12 to 23) is (4 - 2) / 4 x 100 = 50, below the 75 needed,
	 * so its 4000 commission earns no bonus: nothing is recorded.
	 */
	@Test
	public void qualityBonusStopsBelowTheSecondYearPersistencyStandard() throws Exception
	{
		// Second year persistency (96) is made applicable to 17034, the product
		// seniorFinancialAdvisor counts policies on below.
		measured(96, 0, 17034);
		AgreementObjectReference ref = levelAgreement("0100000017033", 170033);
		// The June 2008 period of kind 96 for this agreement, as seniorFinancialAdvisor adds for
		// kind 95.
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, OBJECTID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 96, ?, DATE '2008-06-01', DATE '2008-06-30', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", ref.getObjectOid());
		// The second year persistency component goes on the level before seniorFinancialAdvisor
		// adds the others.
		incentive(ref, ProductKindEnumeration._SECONDYEARPERSISTENCYPRODUCT, ComponentKindEnumeration._SECONDYEARPERSISTENCYCOMPONENT);
		// The 85% minimum is keyed to 13 months here, which the 18 months served reach. Four
		// policies are counted in force on 17034.
		OnlyActualVO bonus = seniorFinancialAdvisor(ref, "2007-01-15", 13, 17033, 17034, "4");
		// A lapse of 2 of the four in month 12 leaves the first year (months 0 to 11) at 100 and
		// brings the second year to 50.
		lapse(ref, 17034, "-2", 12);
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATEQUALITYBONUS, bonus);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(Integer.valueOf(18), done.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(0, new BigDecimal("100").compareTo(Fixture.amount(done, PropertyKindEnumeration._FIRST_YEAR_PERSISTENCY_RESULT)));
		assertEquals(0, new BigDecimal("50").compareTo(Fixture.amount(done, PropertyKindEnumeration._SECOND_YEAR_PERSISTENCY_RESULT)));
		assertEquals(null, done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT));
		assertEquals(0, Fixture.agreements.getRolesOfKind(Fixture.ctx, RoleKindEnumeration._INCENTIVEMONEYPROVISION, done.getAgreementObjectReference()).length);
	}

	/**
	 * The agreement as a Senior Financial Advisor's from the start date, with its own rating rows: its first year
	 * persistency period June 2008 (95), the minimum first year persistency of 85% at the months of service given
	 * (property type 3, sequence), bonus percentages of 10% (4, sequence 1) and 15% (sequence 2) and a petrol allowance
	 * of 500; an earnings, a first year persistency and a quality bonus component, the policies counted in force in June
	 * (in their first month) on the policy product (applicable to the first year persistency) and 4000 first year
	 * commission paid in June on the commission product (measured for the bonus). Answers the bonus component.
	 */
	static OnlyActualVO seniorFinancialAdvisor(AgreementObjectReference ref, String start, int months, int commission, int policies, String counted) throws Exception
	{
		Fixture.calendar(6, 2006, 2009);
		Fixture.mappedAccount(SRSType.QUALITYBONUS);
		Fixture.mappedAccount(SRSType.VARIABLEEARNINGLATWPETROLALLOWANCE);
		// The bonus (99) is measured on the commission product, and first year persistency (95) on
		// the policy product.
		measured(99, 3, commission);
		measured(95, 0, policies);
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, OBJECTID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 95, ?, DATE '2008-06-01', DATE '2008-06-30', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", ref.getObjectOid());
		// Property type 3's sequence is the months parameter, the service at which the 85% minimum
		// applies. Types 4/1 and 4/2 are the two bonus percentages.
		Object[][] percentages = { { 3, months, "0.85" }, { 4, 1, "0.1" }, { 4, 2, "0.15" } };
		for (Object[] percentage : percentages)
			Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, PERCENTAGE, OBJECTID, STARTDATE, ENDDATE)"
				+ " VALUES (1, 71, 99, ?, ?, ?, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", percentage[0], percentage[1],
				new BigDecimal((String) percentage[2]), ref.getObjectOid());
		// Property type 1, sequence 1, is the fixed 500 petrol allowance of kind 99.
		Fixture.sql("INSERT INTO SRS.CIRATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, FIXEDAMOUNT, OBJECTID, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 99, 1, 1, 500, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", ref.getObjectOid());
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		vo.setStartDate(Date.valueOf(start));
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._TITULAR_LEVEL)).setValue(Date.valueOf(start), "Senior Financial Advisor");
		Fixture.manager.updateAgreement(Fixture.ctx, (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._EARNINGS, vo));
		incentive(ref, ProductKindEnumeration._FIRSTYEARPERSISTENCYPRODUCT, ComponentKindEnumeration._FIRSTYEARPERSISTENCYCOMPONENT);
		OnlyActualVO bonus = incentive(ref, ProductKindEnumeration._QUALITYBONUSPRODUCT, ComponentKindEnumeration._QUALITYBONUSCOMPONENT);
		// One group of four: a policy count component with the count given, on the policy product.
		commissionEarnings(ref, ProductKindEnumeration._POLICYCOUNT, ComponentKindEnumeration._POLICYCOUNT, policies, counted);
		commissionPaid(ref, commission, "4000");
		return bonus;
	}

	/**
	 * A lapse of the (negative) count of the agreement's policies on the product, counted out of force in June 2008 in
	 * the month of the policies given. A negative earning is a recovery, which reads the commission kind and the
	 * indicators that match it to an original earning; none matches, so it is distributed as it is.
	 */
	static void lapse(AgreementObjectReference ref, int product, String count, int month) throws Exception
	{
		// Takes the first policy count component, the one commissionEarnings made in
		// seniorFinancialAdvisor, so lapse runs after it.
		OnlyActualVO policies = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._POLICYCOUNT, Fixture.manager.getAgreement(Fixture.ctx, ref))[0];
		// In force indicator 0 counts the policies out of force. NUMBEROFMONTHS carries the month
		// given, 12 being the 13th month.
		Fixture.earning(policies, product, count, "2008-06-20", PropertyKindEnumeration._POLICYINFORCEINDICATOR, Integer.valueOf(0),
			PropertyKindEnumeration._NUMBEROFMONTHS, Integer.valueOf(month), PropertyKindEnumeration._COMMISSIONKIND, Integer.valueOf(ProductKindEnumeration._POLICYCOUNT),
			PropertyKindEnumeration._GROWTHPENSIONINDICATOR, Boolean.FALSE, PropertyKindEnumeration._COMMISSION_BALANCE_IND, Boolean.FALSE,
			PropertyKindEnumeration._BENEFITTYPE, Integer.valueOf(0));
	}

	/** An ad hoc incentive calculation calculates nothing itself: it is executed with its execution date. */
	@Test
	public void requestAdhocIncentiveCalculation() throws Exception
	{
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._REQUESTADHOCINCENTIVECALCULATION,
			Fixture.activeAgreement("0100000001704", Fixture.party(17004)), new LogicContext());
		assertEquals("Executed", done.getCurrentStatus());
		assertNotNull(done.getExecutedDate());
	}

	/**
	 * Maps the non commission account of the incentive's money provision element type unless one is mapped (another
	 * test's); answers the account, whose mapping the caller removes when it is done.
	 */
	static long incentiveAccount(long mpeType) throws Exception
	{
		// A new account is made even when a mapping already exists and this one is never mapped.
		long account = Fixture.newAccount().getObjectOid();
		// The mapping is inserted only when none exists yet for this usage and element type. A new
		// account is still answered either way, so the caller's delete by account removes this
		// test's mapping and leaves one made elsewhere in place.
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) SELECT ?, 0, ?, 0, 0, ? FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM SRS.ACCOUNTMAPPING WHERE USAGE = ? AND MPETYPEOID = ?)", AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE,
			mpeType, account, AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, mpeType);
		return account;
	}

	/** Incentive product kind, agreement kind 71, measure type and product: applicable, and measured on first year commission. */
	static void measured(int incentive, int measure, int product) throws Exception
	{
		// Applicable rows for the product under the measure type, on agreements of kind 71.
		Fixture.sql("INSERT INTO SRS.CIAPPLICABLEPRODUCTVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PRODUCTREFERENCE, MEASURETYPE, INDICATOR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, ?, ?, ?, TRUE, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", incentive, product, measure);
		// The measure reads the first year commission component.
		Fixture.sql("INSERT INTO SRS.CIMEASUREVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, MEASURETYPE, COMPONENTKIND, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, ?, ?, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", incentive, measure, ComponentKindEnumeration._FIRSTYEARCOMMISSION);
	}

	/**
	 * Legacy management fee: the manager's agreement has a manager level, so the agreements it manages are walked; the
	 * managed agreement's earning of 1000 on product 1702 (category 2, rate 2%) in June gives a fee of 20, less the 5 paid
	 * earlier in the month: 15.
	 */
	@Test
	public void legacyManagementFeeOfManagedAgreements() throws Exception
	{
		long feeAccount = incentiveAccount(SRSType.LEGACYMANAGEMENTFEE);
		// Category 2 at 0.02 on product 1702: 1000 x 0.02 = 20.
		Fixture.sql("INSERT INTO SRS.ENTREPRENEURMANFEERATE (INCENTIVEPRODUCTKIND, AGREEMENTKIND, LEGACY, CATEGORY_ID, RATE) VALUES (131, 71, FALSE, 2, 0.02)");
		Fixture.sql("INSERT INTO SRS.ENTREPRENEURMANFEEPRODUCT (INCENTIVEPRODUCTKIND, AGREEMENTKIND, MEASURETYPE, CATEGORY_ID, PRODUCTREFERENCE, VERSIONID) VALUES (131, 71, 5, 2, 1702, 1)");
		measured(131, 5, 1702);
		// the manager: a manager level and the fee component
		OnlyActualVO fee = Fixture.incentiveComponent("0100000001705", 17005, "A1", ProductKindEnumeration._LEGACYMANAGEMENTFEEPRODUCT,
			ComponentKindEnumeration._LEGACYMANAGEMENTFEECOMPONENT);
		// A reference to the fee component's top level agreement, the manager's.
		AgreementObjectReference manager = new AgreementObjectReference(1, -1, fee.getTopLevelAgreementId().longValue());
		Fixture.manager.updateAgreement(Fixture.ctx, (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx,
			ProductKindEnumeration._AGENTMANAGERLEVELPRODUCT, Fixture.manager.getAgreement(Fixture.ctx, manager)));
		// the agreement it manages since January, with an earning distributed in June
		AgreementObjectReference managed = Fixture.activeAgreement("0100000001706", Fixture.party(17006));
		Fixture.template(managed, 61);
		Fixture.distributes(ProductKindEnumeration._FIRSTYEARCOMMISSION, 1702);
		AgreementVO managedBy = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._ISMANAGEDBY, Fixture.manager.getAgreement(Fixture.ctx, managed), manager);
		// The role starts 2008-01-01, before the June earning, so that earning falls in the
		// managing period.
		managedBy.getRolesOfKind(RoleKindEnumeration._ISMANAGEDBY)[0].setStartDate(Date.valueOf("2008-01-01"));
		Fixture.manager.updateAgreement(Fixture.ctx, managedBy);
		// The managed agreement's earning of 1000 on 1702, dated within June.
		Fixture.earning(Fixture.commissionComponent(managed, Fixture.newAccount(), Fixture.newAccount()), 1702, "1000", "2008-06-20");
		// Paid 2008-06-10, inside June, so it is deducted: 20 - 5 = 15.
		Fixture.paidEarlier(fee, SRSType.LEGACYMANAGEMENTFEE, "5.00", "2008-06-10");
		try {
			RequestVO done = Fixture.calculateIncentive(RequestKindEnumeration._CALCULATELEGACYMANAGEMENTFEE, fee);
			assertEquals("Executed", done.getCurrentStatus());
			// The due fee is a list of amounts. Its first entry is the 20 before the 5 paid
			// earlier is deducted.
			assertEquals(0, new BigDecimal("20").compareTo(((CurrencyAmount) ((List) done.getValueOfPropertyOfKind(PropertyKindEnumeration._LEGACYMANAGEMENTFEEDUE)).get(0)).getValue()));
			assertEquals(0, new BigDecimal("15").compareTo(Fixture.amount(done, PropertyKindEnumeration._LEGACYMANAGEMENTFEEPAYABLE)));
			assertEquals(SRSType.LEGACYMANAGEMENTFEE + " 15.00", Fixture.recorded(done));
		} finally {
			// Runs even when an assertion fails. It removes only the mapping made with this test's
			// account, so a later incentiveAccount call for the same type can map again.
			Fixture.sql("DELETE FROM SRS.ACCOUNTMAPPING WHERE ACCOUNTOID = ?", feeAccount);
		}
	}

	/**
	 * Administration allowance: each AQC type's premiums are paired with that type's rate, both in the order of the
	 * type descriptions (ELM Risk, Risk, Short Term): ELM Risk 2000 at 20 per mille and Risk 1000 at 10 per mille are
	 * due 40 + 10 = 50, less the 30 paid earlier in June (not the 999 paid in May): 20.
	 */
	@Test
	public void administrationAllowancePairsEachAQCTypeWithItsRate() throws Exception
	{
		long allowanceAccount = incentiveAccount(SRSType.ADMINISTRATIONALLOWANCE);
		Fixture.sql("INSERT INTO SRS.PRODUCTIONCLUBSTATUS (OID, NAME) VALUES (17, 'Gold')");
		Fixture.sql("INSERT INTO SRS.AQCCODEGROUP (AQCCODE, AQCGROUP_OID) VALUES ('R17', 171)");
		Fixture.sql("INSERT INTO SRS.AQCCODEGROUP (AQCCODE, AQCGROUP_OID) VALUES ('E17', 172)");
		Fixture.sql("INSERT INTO SRS.CIRATEPERAQCGROUPTYPE (INCENTIVEPRODUCTKIND, AGREEMENTKIND, PRODUCTIONCLUBSTATUS_ID, AQCGROUP_OID, AQCTYPE_ID, RATE) VALUES (134, 71, 17, 171, ?, 10)",
			AQCType.RISK.getRatingID());
		Fixture.sql("INSERT INTO SRS.CIRATEPERAQCGROUPTYPE (INCENTIVEPRODUCTKIND, AGREEMENTKIND, PRODUCTIONCLUBSTATUS_ID, AQCGROUP_OID, AQCTYPE_ID, RATE) VALUES (134, 71, 17, 172, ?, 20)",
			AQCType.ELM_RISK.getRatingID());
		// 1711 is a risk product and 1712 an ELM risk one. Each is rated through its AQC code's
		// group: R17 (171) at 10 and E17 (172) at 20 per mille.
		int[][] products = { { 1711, AQCType.RISK.getRatingID() }, { 1712, AQCType.ELM_RISK.getRatingID() } };
		for (int[] product : products) {
			measured(134, 5, product[0]);
			Fixture.sql("INSERT INTO SRS.PRODUCTPERAQCTYPE (INCENTIVEPRODUCTKIND, AGREEMENTKIND, MEASURETYPE, PRODUCTREFERENCE, AQCTYPE_ID) VALUES (134, 71, 5, ?, ?)",
				product[0], product[1]);
		}
		// Registrations of both codes, each with its type's manual type, for party 17007, the
		// agreement's party, effective from 2004.
		for (Object[] code : new Object[][] { { "R17", AQCType.RISK }, { "E17", AQCType.ELM_RISK } }) {
			PartyRegistrationVO aqc = new PartyRegistrationVO();
			aqc.setPartyAnchor(17007);
			aqc.setTypeOid(((AQCType) code[1]).getManualType());
			aqc.setEffectiveFrom(Date.valueOf("2004-01-01"));
			aqc.setExternalReference((String) code[0]);
			new PartyInterfaceBean().createPartyRegistration(Fixture.ctx, aqc);
		}
		AgreementObjectReference ref = Fixture.activeAgreement("0100000001707", Fixture.party(17007));
		Fixture.template(ref, 61);
		Fixture.distributes(ProductKindEnumeration._FIRSTYEARCOMMISSION, 1711, 1712);
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._MANUALPRODUCTIONCLUBSTATUS)).setValue(Date.valueOf("2004-01-01"), Integer.valueOf(17));
		vo = (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._ADMINISTRATIONALLOWANCEPRODUCT, vo);
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		OnlyActualVO allowance = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._ADMINISTRATIONALLOWANCECOMPONENT,
			Fixture.manager.getAgreement(Fixture.ctx, ref))[0];
		Fixture.agreements.changeStatus(Fixture.ctx, allowance, "Active");
		OnlyActualVO commission = Fixture.commissionComponent(ref, Fixture.newAccount(), Fixture.newAccount());
		Fixture.earning(commission, 1711, "1000", "2008-06-20");
		Fixture.earning(commission, 1712, "2000", "2008-06-20");
		Fixture.paidEarlier(allowance, SRSType.ADMINISTRATIONALLOWANCE, "30.00", "2008-06-15");
		// Dated in May, outside the June period, so paid to date stays 30.
		Fixture.paidEarlier(allowance, SRSType.ADMINISTRATIONALLOWANCE, "999.00", "2008-05-31");
		try {
			RequestVO done = Fixture.calculateIncentive(RequestKindEnumeration._CALCULATEADMINISTRATIONALLOWANCE, allowance);
			assertEquals("Executed", done.getCurrentStatus());
			// The scores list E17 before R17.
			assertEquals("[E17, R17]", String.valueOf(done.getValueOfPropertyOfKind(PropertyKindEnumeration._AQCSCORES)));
			assertEquals("Gold", done.getValueOfPropertyOfKind(PropertyKindEnumeration._PRODUCTIONCLUBSTATUSSNAPSHOT));
			assertEquals(0, new BigDecimal("30").compareTo(Fixture.amount(done, PropertyKindEnumeration._INCENTIVEPAIDTODATE)));
			assertEquals(0, new BigDecimal("20").compareTo(Fixture.amount(done, PropertyKindEnumeration._AMOUNT)));
			assertEquals(SRSType.ADMINISTRATIONALLOWANCE + " 20.00", Fixture.recorded(done));
		} finally {
			// As above: only this test's mapping is removed, whatever the outcome.
			Fixture.sql("DELETE FROM SRS.ACCOUNTMAPPING WHERE ACCOUNTOID = ?", allowanceAccount);
		}
	}

	/**
	 * Conditional activity fee (guaranteed expense payment): an active agreement whose guarantee of 5000 started more
	 * than 15 days before the request and no commission in June: the guarantee is paid in full.
	 */
	@Test
	public void conditionalActivityFeePaysUpToTheGuarantee() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
			AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, SRSType.GUARANTEEDEXPENSEPAYMENT, Fixture.newAccount().getObjectOid());
		AgreementObjectReference ref = levelAgreement("0100000001708", 17008);
		incentive(ref, ProductKindEnumeration._GUARANTEEDEXPENSEPAYMENTPRODUCT, ComponentKindEnumeration._GUARANTEEDEXPENSEPAYMENTCOMPONENT);
		AgreementVO vo = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, Fixture.manager.getAgreement(Fixture.ctx, ref),
			FtxBean.INSTANCE.createMoneyScheduler(Fixture.ctx, new MoneySchedulerVO()).getObjectReference());
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._STATUS)).setValue(Date.valueOf("2004-01-01"), "Active");
		AgreementVO gep = (AgreementVO) vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0]
			.getComponentsOfKind(ComponentKindEnumeration._GUARANTEEDEXPENSEPAYMENTCOMPONENT)[0];
		// Started 2008-01-01, more than 15 days before the request.
		gep.setStartDate(Date.valueOf("2008-01-01"));
		gep.setValueOfPropertyOfKind(PropertyKindEnumeration._DONOTPAYINDICATOR, Boolean.FALSE);
		((TemporalPropertyVO) gep.getPropertyOfKind(PropertyKindEnumeration._GUARANTEEDMINIMUMEARNING)).setValue(Date.valueOf("2008-01-01"),
			new CurrencyAmount(new BigDecimal("5000"), CurrencyEnum.ZAR));
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		OnlyActualVO part = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._GUARANTEEDEXPENSEPAYMENTCOMPONENT, level(ref))[0];
		RequestVO done = Fixture.calculateIncentive(RequestKindEnumeration._CALCULATEGUARANTEEDEXPENSEPAYMENT, part);
		assertEquals("Executed", done.getCurrentStatus());
		// No commission was paid in June, so the full guarantee is due.
		assertEquals(0, BigDecimal.ZERO.compareTo(Fixture.amount(done, PropertyKindEnumeration._AGGREGATED_POSITIVE_COMMISSION)));
		assertEquals(0, new BigDecimal("5000").compareTo(Fixture.amount(done, PropertyKindEnumeration._AMOUNT)));
		assertEquals(SRSType.GUARANTEEDEXPENSEPAYMENT + " 5000.00", Fixture.recorded(done));
	}

	/**
	 * Servicing persistency over the 24 months from the opening of June 2006: no policies counted, so persistency 0;
	 * past its first anniversary the agreement's rator is the persistency band's (0 up to 0.5: 0.75), kept as its DPE
	 * rator.
	 */
	@Test
	public void servicingPersistencyRatesTheAgreement() throws Exception
	{
		// A calendar version 2 row with no agreement or product kind. Its first day is the period
		// start asserted below.
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR) VALUES (2, DATE '2006-05-27', DATE '2006-06-26', 6, 2006)");
		// One band from 0 up to 0.5. A persistency of 0 falls in it, giving 0.75.
		Fixture.sql("INSERT INTO SRS.RATOR (RATORTYPE, LOWER, UPPER, RATOR) VALUES ('PERSISTENCY', 0, 0.5, 0.75)");
		AgreementObjectReference ref = levelAgreement("0100000001709", 17009);
		OnlyActualVO servicing = incentive(ref, ProductKindEnumeration._SERVICINGPERSISTENCYPRODUCT, ComponentKindEnumeration._SERVICINGPERSISTENCYCOMPONENT);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATESERVICINGPERSISTENCY, servicing.getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(Date.valueOf("2006-05-27"), done.getValueOfPropertyOfKind(PropertyKindEnumeration._CALCULATIONPERIODSTARTDATE));
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._GROSS_POLICY_COUNT)));
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RESULT)));
		assertEquals(0, new BigDecimal("0.75").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RATOR_RESULT)));
		// The rator is also written to the agreement itself.
		assertEquals(0, new BigDecimal("0.75").compareTo((BigDecimal) Fixture.manager.getAgreement(Fixture.ctx, ref).getValueOfPropertyOfKind(PropertyKindEnumeration._DPE_RATOR)));
	}

	/**
	 * First year commission of the amount on the product paid on 2008-06-20 through the agreement's FE money scheduler
	 * (added if it has none), as the ftx system holds it.
	 */
	static void commissionPaid(AgreementObjectReference ref, int product, String amount) throws Exception
	{
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		// levelAgreement puts its scheduler on the intermediary level, not on the agreement, so
		// the first call here adds one to the agreement for commission() to find.
		if (vo.getRolesOfKind(RoleKindEnumeration._FEMONEYSCHEDULER).length == 0) {
			vo = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo,
				FtxBean.INSTANCE.createMoneyScheduler(Fixture.ctx, new MoneySchedulerVO()).getObjectReference());
			Fixture.manager.updateAgreement(Fixture.ctx, vo);
		}
		commission(ref, SRSType.FIRSTYEARCOMMISSION, SRSType.BASICMONEYPROVISIONROLE, product, amount);
	}

	/**
	 * Practice building subsidy: validation amount 5000 and June commission of 3000 give (2 x 5000 - 3000) / 2 = 3500,
	 * nothing paid before; no case count bonus is asked for.
	 */
	@Test
	public void practiceBuildingSubsidyTopsUpCommission() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
			AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, SRSType.PRACTICEBUILDINGSUBSIDY, Fixture.newAccount().getObjectOid());
		// The subsidy (125) is measured under type 3 on 1721, the product commissionPaid pays 3000
		// on.
		measured(125, 3, 1721);
		AgreementObjectReference ref = levelAgreement("0100000001710", 17010);
		incentive(ref, ProductKindEnumeration._PRACTICEBUILDINGSUBSIDYPRODUCT, ComponentKindEnumeration._PRACTICEBUILDINGSUBSIDYCOMPONENT);
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		OnlyActualVO pbs = vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0].getComponentsOfKind(ComponentKindEnumeration._PRACTICEBUILDINGSUBSIDYCOMPONENT)[0];
		// The validation amount of 5000, with no case count bonus.
		pbs.setValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT, new CurrencyAmount(new BigDecimal("5000"), CurrencyEnum.ZAR));
		pbs.setValueOfPropertyOfKind(PropertyKindEnumeration._PAYCASECOUNTBONUS, Boolean.FALSE);
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		commissionPaid(ref, 1721, "3000");
		RequestVO done = Fixture.calculateIncentive(RequestKindEnumeration._CALCULATEPRACTICEBUILDINGSUBSIDY,
			Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._PRACTICEBUILDINGSUBSIDYCOMPONENT, level(ref))[0]);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("3000").compareTo(Fixture.amount(done, PropertyKindEnumeration._AGGREGATED_COMMISSION)));
		assertEquals(0, new BigDecimal("3500").compareTo(Fixture.amount(done, PropertyKindEnumeration._PBSDUE)));
		assertEquals(SRSType.PRACTICEBUILDINGSUBSIDY + " 3500.00", Fixture.recorded(done));
	}

	/**
	 * Production club status from the prior year's production credits: 6000 distributed in 2007 puts the agreement's
	 * risk AQC group in the band from 5000 (Platinum), which becomes its calculated status from the requested date.
	 */
	@Test
	public void productionClubStatusFromPriorYearCredits() throws Exception
	{
		// June 2008 for the production club status (135), on calendar version 2.
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
			+ " VALUES (2, 71, 135, DATE '2008-05-27', DATE '2008-06-30', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		// The whole of 2007, ending in month 12, is the prior year window. The earning of
		// 2007-06-20 falls in it.
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR) VALUES (2, DATE '2007-01-01', DATE '2007-12-31', 12, 2007)");
		Fixture.sql("INSERT INTO SRS.AQCGROUP (OID, NAME) VALUES (173, 'Gold Group')");
		Fixture.sql("INSERT INTO SRS.AQCCODEGROUP (AQCCODE, AQCGROUP_OID) VALUES ('C17', 173)");
		Fixture.sql("INSERT INTO SRS.PRODUCTIONCLUBSTATUS (OID, NAME) VALUES (18, 'Bronze')");
		Fixture.sql("INSERT INTO SRS.PRODUCTIONCLUBSTATUS (OID, NAME) VALUES (19, 'Platinum')");
		Fixture.sql("INSERT INTO SRS.PRODUCTIONCLUBSTATUSCONFIG (AQCGROUP_OID, MINPCR, MAXPCR, PRODUCTIONCLUBSTATUS_ID) VALUES (173, 0, 5000, 18)");
		// MAXPCR NULL leaves the Platinum band open above 5000, so 6000 falls in it.
		Fixture.sql("INSERT INTO SRS.PRODUCTIONCLUBSTATUSCONFIG (AQCGROUP_OID, MINPCR, MAXPCR, PRODUCTIONCLUBSTATUS_ID) VALUES (173, 5000, NULL, 19)");
		measured(135, 5, 1731);
		PartyRegistrationVO aqc = new PartyRegistrationVO();
		aqc.setPartyAnchor(17011);
		aqc.setTypeOid(AQCType.RISK.getManualType());
		aqc.setEffectiveFrom(Date.valueOf("2004-01-01"));
		aqc.setExternalReference("C17");
		new PartyInterfaceBean().createPartyRegistration(Fixture.ctx, aqc);
		AgreementObjectReference ref = levelAgreement("0100000001711", 17011);
		Fixture.template(ref, 61);
		Fixture.distributes(ProductKindEnumeration._FIRSTYEARCOMMISSION, 1731);
		OnlyActualVO club = incentive(ref, ProductKindEnumeration._PRODUCTIONCLUBSTATUSPRODUCT, ComponentKindEnumeration._PRODUCTIONCLUBSTATUSCOMPONENT);
		// Dated in 2007, so it counts as prior year credit, not June 2008.
		Fixture.earning(Fixture.commissionComponent(ref, Fixture.newAccount(), Fixture.newAccount()), 1731, "6000", "2007-06-20");
		RequestVO done = Fixture.calculateIncentive(RequestKindEnumeration._CALCULATEPRODUCTIONCLUBSTATUS, club);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("6000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATEDNORMALPCR)));
		assertEquals("Gold Group", done.getValueOfPropertyOfKind(PropertyKindEnumeration._RISKAQCGROUP));
		assertEquals("Platinum", done.getValueOfPropertyOfKind(PropertyKindEnumeration._PRODUCTIONCLUBSTATUSSNAPSHOT));
		// 19 is the Platinum id, read on 2008-07-01.
		assertEquals(Integer.valueOf(19), ((TemporalPropertyVO) Fixture.manager.getAgreement(Fixture.ctx, ref).getPropertyOfKind(
			PropertyKindEnumeration._CALCULATEDPRODUCTIONCLUBSTATUS)).getValue(Date.valueOf("2008-07-01")));
	}

	/** Raises the request of the kind on the component for June 2008, as the month end run does (executed on 2008-06-30), and executes it. */
	static RequestVO executedInJune(int kind, OnlyActualVO component) throws Exception
	{
		return executedInJune(kind, component, "2008-06-01");
	}

	/** The same for the period from the date to the end of June 2008. */
	static RequestVO executedInJune(int kind, OnlyActualVO component, String from) throws Exception
	{
		// An empty request, whose dates and period are set before it is raised.
		RequestVO request = Fixture.agreements.raiseEmptyRequestOfKind(Fixture.ctx, kind, component.getAgreementObjectReference());
		// Requested and executed on 2008-06-30, the end of the period.
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		request.setExecutedDate(Date.valueOf("2008-06-30"));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._CALCULATIONPERIODSTARTDATE, Date.valueOf(from));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._CALCULATIONPERIODENDDATE, Date.valueOf("2008-06-30"));
		// Executes by the reference of the raised request, not the empty one built above.
		return Fixture.agreements.executeRequest(Fixture.ctx, Fixture.agreements.raiseRequest(Fixture.ctx, request).getAgreementObjectReference(), new LogicContext());
	}

	/**
	 * Active commission components of the agreement, each with a DPE in June 2008: (commission product kind, its
	 * component kind, product reference, amount) per component.
	 */
	static void commissionEarnings(AgreementObjectReference ref, Object... earnings) throws Exception
	{
		Fixture.template(ref, 61);
		Fixture.commissionComponent(ref, Fixture.newAccount(), Fixture.newAccount());
		// Arguments come in groups of four: product kind, component kind, product reference and
		// amount. A length that is not a multiple of four ends in an
		// ArrayIndexOutOfBoundsException, and a value of the wrong type ends in a
		// ClassCastException.
		for (int i = 0; i < earnings.length; i += 4) {
			Fixture.distributes((Integer) earnings[i], (Integer) earnings[i + 2]);
			Fixture.manager.updateAgreement(Fixture.ctx, (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, (Integer) earnings[i],
				Fixture.manager.getAgreement(Fixture.ctx, ref)));
			OnlyActualVO part = Fixture.agreements.getComponentsOfKind(Fixture.ctx, (Integer) earnings[i + 1], Fixture.manager.getAgreement(Fixture.ctx, ref))[0];
			Fixture.agreements.changeStatus(Fixture.ctx, part, "Active");
			Fixture.earning(part, (Integer) earnings[i + 2], (String) earnings[i + 3], "2008-06-20");
		}
	}

	/**
	 * Office allowance, executed for June 2008 (calculation year from January, so 5 months to date at 1000 a month):
	 * production credits of 100000 at 2 per mille earn 200, within the 5000 allowed to date.
	 */
	@Test
	public void officeAllowanceOnProductionCredits() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
			AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, SRSType.OFFICEALLOWANCEINCENTIVE, Fixture.newAccount().getObjectOid());
		// The office allowance (56) year runs January to December 2008, calculated at month 6.
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 56, DATE '2008-01-01', DATE '2008-12-31', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		// A band from 1000 to 12000 at 2 per mille: 100000 x 2 / 1000 = 200.
		Fixture.sql("INSERT INTO SRS.CIRATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, LOWER, UPPER, RATEPERMILLE, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 56, 1000, 12000, 2, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		// Production credits on 1741 are measured under type 1 for the allowance.
		measured(56, 1, 1741);
		AgreementObjectReference ref = levelAgreement("0100000001712", 17012);
		OnlyActualVO office = incentive(ref, ProductKindEnumeration._OFFICEALLOWANCEPRODUCT, ComponentKindEnumeration._OFFICEALLOWANCECOMPONENT);
		commissionEarnings(ref, ProductKindEnumeration._PRODUCTIONCREDITS, ComponentKindEnumeration._PRODUCTIONCREDITS, 1741, "100000");
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATEOFFICEALLOWANCE, office);
		assertEquals(0, new BigDecimal("100000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATEDNORMALPCR)));
		assertEquals(0, new BigDecimal("5000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._MAXIMUM_OFFICE_ALLOWANCE_DUE_TO_DATE)));
		assertEquals(SRSType.OFFICEALLOWANCEINCENTIVE + " 200.00", Fixture.recorded(done));
	}

	/**
	 * Set once per run of the class. The calendar, rate, percentage and target rows below are
	 * shared by every manager built, so a later call adds only its own product's rows and
	 * agreements.
	 */
	static boolean overriderRated;

	/**
	 * A manager's agreement of the party whose manager level holds the production overrider and the bonus on it, paid
	 * through one FE money scheduler, and the agreement of the next party that it manages since January 2008, with
	 * production credits of 100000 on the product in June; answers the manager level. Rated for the intermediary
	 * agreement kind (71): the months of 2008 for the overrider (60) and the bonus (58); the overrider of a consultant
	 * that is not dedicated (property type 12) 1 per mille up to 10000 a month and 2 per mille above it plus 10 a month;
	 * the additional overrider (93) 0.1%; bonus targets of 50000 in June and 600000 in the year, and a bonus of 5% of
	 * the overrider below the target, 10% from it.
	 */
	static OnlyActualVO overriderManager(long party, int product) throws Exception
	{
		// The flag is set before the inserts, so if one of them throws, the next test does not
		// retry them and runs without the rest of the rows.
		if (!overriderRated) {
			overriderRated = true;
			for (long type : new long[] { SRSType.PRODUCTIONOVERRIDERINCENTIVE, SRSType.ADDITIONALPRODUCTIONOVERRIDERINCENTIVE, SRSType.OVERRIDERBASEDPRODUCTIONBONUSINCENTIVE })
				Fixture.mappedAccount(type);
			// Calendar version 1 gets a row for each month of 2008, January to December, for both
			// the overrider (60) and the bonus (58): 24 rows. The loop ends when plusMonths
			// reaches 2009.
			for (int incentive : new int[] { 60, 58 })
				for (YearMonth month = YearMonth.of(2008, 1); month.getYear() == 2008; month = month.plusMonths(1))
					Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
						+ " VALUES (1, 71, ?, ?, ?, ?, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
						incentive, Date.valueOf(month.atDay(1)), Date.valueOf(month.atEndOfMonth()), month.getMonthValue());
			// The bonus (58) rows band on 1 rather than on an amount: 5% from 0 up to 1, and 10%
			// from 1 on. In the bonus test, 100000 against the June target of 50000 is 2, which
			// falls in the upper band.
			Object[][] rates = { { 60, 12, 1, true, 0, 10000, null, null, 1 }, { 60, 12, 2, true, 10000, null, null, 10, 2 },
				{ 58, null, 1, false, 0, 1, "0.05", null, null }, { 58, null, 2, false, 1, null, "0.1", null, null } };
			for (Object[] rate : rates)
				Fixture.sql("INSERT INTO SRS.CIRATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, ANNUAL, LOWER, UPPER, PERCENTAGE, FIXEDAMOUNT, RATEPERMILLE, STARTDATE, ENDDATE)"
					+ " VALUES (1, 71, ?, ?, ?, ?, ?, ?, ?, ?, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", rate);
			// The additional overrider (93) is sequence 0 at 0.001: 0.1% of 120000 is 120.
			Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, SEQUENCE, PERCENTAGE, STARTDATE, ENDDATE)"
				+ " VALUES (1, 71, 93, 0, 0.001, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
			// Targets exist only for June (50000) and December (600000, the year's).
			for (int month : new int[] { 6, 12 })
				Fixture.sql("INSERT INTO SRS.CITARGETVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, CALMONTH, TARGET, STARTDATE, ENDDATE)"
					+ " VALUES (1, 71, 58, ?, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", month, month == 6 ? 50000 : 600000);
		}
		// This sits outside the once-only block, so each manager's product is made applicable to
		// the overrider (60) under measure type 1.
		measured(60, 1, product);
		ObjectReference scheduler = FtxBean.INSTANCE.createMoneyScheduler(Fixture.ctx, new MoneySchedulerVO()).getObjectReference();
		// The code is "01000000" followed by the party, so 17201 gives 0100000017201, thirteen
		// characters like the other codes. The managed agreement takes party + 1, which is why the
		// two callers use parties two apart (17201, 17203).
		AgreementObjectReference manager = Fixture.activeAgreement("01000000" + party, Fixture.party(party));
		AgreementVO vo = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, Fixture.manager.getAgreement(Fixture.ctx, manager), scheduler);
		vo = (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._AGENTMANAGERLEVELPRODUCT, vo);
		OnlyActualVO level = vo.getComponentsOfKind(ComponentKindEnumeration._AGENTMANAGERLEVEL)[0];
		// The one scheduler is the FE money scheduler of both the agreement and its manager level.
		Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, level, scheduler);
		Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._PRODUCTIONOVERRIDERPRODUCT, level);
		Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._PRODUCTIONOVERRIDERBASEDBONUSPRODUCT, level);
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		// Re-read after the update so the overrider and bonus components exist to receive their
		// start dates.
		vo = Fixture.manager.getAgreement(Fixture.ctx, manager);
		for (int kind : new int[] { ComponentKindEnumeration._PRODUCTIONOVERRIDERCOMPONENT, ComponentKindEnumeration._PRODUCTIONOVERRIDERBASEDBONUSCOMPONENT })
			((AgreementVO) vo.getComponentsOfKind(ComponentKindEnumeration._AGENTMANAGERLEVEL)[0].getComponentsOfKind(kind)[0]).setStartDate(Date.valueOf("2008-01-01"));
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		// The level is fetched anew on each pass. It is activated first, then each of its two
		// components in turn.
		for (int kind : new int[] { ComponentKindEnumeration._AGENTMANAGERLEVEL, ComponentKindEnumeration._PRODUCTIONOVERRIDERCOMPONENT, ComponentKindEnumeration._PRODUCTIONOVERRIDERBASEDBONUSCOMPONENT }) {
			level = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._AGENTMANAGERLEVEL, Fixture.manager.getAgreement(Fixture.ctx, manager))[0];
			Fixture.agreements.changeStatus(Fixture.ctx, kind == ComponentKindEnumeration._AGENTMANAGERLEVEL ? level : Fixture.agreements.getComponentsOfKind(Fixture.ctx, kind, level)[0], "Active");
		}
		AgreementObjectReference managed = Fixture.activeAgreement("01000000" + (party + 1), Fixture.party(party + 1));
		AgreementVO managedBy = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._ISMANAGEDBY, Fixture.manager.getAgreement(Fixture.ctx, managed), manager);
		managedBy.getRolesOfKind(RoleKindEnumeration._ISMANAGEDBY)[0].setStartDate(Date.valueOf("2008-01-01"));
		Fixture.manager.updateAgreement(Fixture.ctx, managedBy);
		commissionEarnings(managed, ProductKindEnumeration._PRODUCTIONCREDITS, ComponentKindEnumeration._PRODUCTIONCREDITS, product, "100000");
		return Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._AGENTMANAGERLEVEL, Fixture.manager.getAgreement(Fixture.ctx, manager))[0];
	}

	/**
	 * Production overrider from April to June 2008, three months: the managed production credits of 100000 and the bulk
	 * adjustment of 20000 executed on the manager's agreement for June, 120000, lie in the band from 3 x 10000, earning
	 * (120000 - 30000) x 2 / 1000 + 3 x 10 = 210, less 50 paid in May: 160; the additional overrider earns 0.1% of
	 * 120000 = 120, less 40 paid in May: 80.
	 */
	@Test
	public void productionOverriderOnManagedProductionCredits() throws Exception
	{
		// Party pair 17201/17202 and product 1811 are used here only; the bonus test uses
		// 17203/17204 and 1812, so the two tests' measured rows and managed agreements do not
		// overlap.
		OnlyActualVO overrider = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._PRODUCTIONOVERRIDERCOMPONENT, overriderManager(17201, 1811))[0];
		// Raised on the manager's own agreement for 20000. It is counted as bulk production
		// credits in the overrider's period.
		Fixture.raiseAndExecute(RequestKindEnumeration._BULKPRODUCTIONCREDITADJUSTMENT, new AgreementObjectReference(1, -1, overrider.getTopLevelAgreementId().longValue()),
			new LogicContext(), PropertyKindEnumeration._AMOUNT, Fixture.rand("20000"));
		Fixture.paidEarlier(overrider, SRSType.PRODUCTIONOVERRIDERINCENTIVE, "50", "2008-05-15");
		Fixture.paidEarlier(overrider, SRSType.ADDITIONALPRODUCTIONOVERRIDERINCENTIVE, "40", "2008-05-15");
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATEPRODUCTIONOVERRIDER, overrider, "2008-04-01");
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("20000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._BULK_PCR_AGGREGATE)));
		assertEquals(0, new BigDecimal("120000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATEDNORMALPCR)));
		assertEquals(0, new BigDecimal("160").compareTo(Fixture.amount(done, PropertyKindEnumeration._AMOUNT)));
		assertEquals(0, new BigDecimal("80").compareTo(Fixture.amount(done, PropertyKindEnumeration._ADDITIONAL_PRODUCTION_OVERRIDER_AMOUNT)));
		// The two recordings are joined with no separator, the additional overrider first.
		assertEquals(SRSType.ADDITIONALPRODUCTIONOVERRIDERINCENTIVE + " 80.00" + SRSType.PRODUCTIONOVERRIDERINCENTIVE + " 160.00", Fixture.recorded(done));
	}

	/**
	 * Production overrider based bonus for June 2008: its production overrider, raised for June, earns (100000 - 10000)
	 * x 2 / 1000 + 10 = 190, of which 50 was paid earlier in June and 140 is due: 190 paid to date; 100000 is 200% of
	 * the June target of 50000, so the bonus is 10% of 190 = 19.
	 */
	@Test
	public void productionOverriderBasedBonusOnTheOverriderPaidToDate() throws Exception
	{
		OnlyActualVO bonus = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._PRODUCTIONOVERRIDERBASEDBONUSCOMPONENT, overriderManager(17203, 1812))[0];
		// Recorded as a production overrider payment on the bonus component, dated inside June, it
		// counts toward the overrider paid to date.
		Fixture.paidEarlier(bonus, SRSType.PRODUCTIONOVERRIDERINCENTIVE, "50", "2008-06-15");
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATEPRODUCTIONOVERRIDERBASEDBONUS, bonus);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("190").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PRODUCTION_OVERRIDER_PAID_TO_DATE)));
		assertEquals(0, new BigDecimal("19").compareTo(Fixture.amount(done, PropertyKindEnumeration._AMOUNT)));
		assertEquals(SRSType.OVERRIDERBASEDPRODUCTIONBONUSINCENTIVE + " 19.00", Fixture.recorded(done));
	}

	/**
	 * Recruitment overrider: the manager recruited and manages an agreement that started in 2008 (manpower sequence 1,
	 * 3 per mille); its production credits of 100000 in June earn the manager 300.
	 */
	@Test
	public void recruitmentOverriderOnRecruitsProductionCredits() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
			AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, SRSType.RECRUITMENTOVERRIDERINCENTIVE, Fixture.newAccount().getObjectOid());
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 62, DATE '2008-01-01', DATE '2008-12-31', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		// Sequence 1, with no minimum contract or production credits, at 3 per mille: 100000 x 3 /
		// 1000 = 300.
		Fixture.sql("INSERT INTO SRS.CIMANPOWERVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, SEQUENCE, MINIMUMCONTRACT, MINIMUMPCR, RATEPERMILLE, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 62, 1, 0, 0, 3, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		measured(62, 1, 1751);
		// the manager, paid through FE money schedulers: a manager level with the recruitment overrider
		AgreementObjectReference manager = Fixture.activeAgreement("0100000001713", Fixture.party(17013));
		AgreementVO vo = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, Fixture.manager.getAgreement(Fixture.ctx, manager),
			FtxBean.INSTANCE.createMoneyScheduler(Fixture.ctx, new MoneySchedulerVO()).getObjectReference());
		vo = (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._AGENTMANAGERLEVELPRODUCT, vo);
		OnlyActualVO level = vo.getComponentsOfKind(ComponentKindEnumeration._AGENTMANAGERLEVEL)[0];
		// The level gets a second scheduler of its own, separate from the agreement's.
		Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, level, FtxBean.INSTANCE.createMoneyScheduler(Fixture.ctx, new MoneySchedulerVO()).getObjectReference());
		Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._RECRUITMENTOVERRIDERPRODUCT, level);
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		level = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._AGENTMANAGERLEVEL, Fixture.manager.getAgreement(Fixture.ctx, manager))[0];
		Fixture.agreements.changeStatus(Fixture.ctx, level, "Active");
		OnlyActualVO overrider = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._RECRUITMENTOVERRIDERCOMPONENT, level)[0];
		Fixture.agreements.changeStatus(Fixture.ctx, overrider, "Active");
		// the recruit, started in 2008, neither retired nor disabled
		AgreementObjectReference recruited = Fixture.activeAgreement("0100000001714", Fixture.party(17014));
		AgreementVO recruit = Fixture.manager.getAgreement(Fixture.ctx, recruited);
		// The agreement answered by addRoleOfKind is kept, so both roles and the properties below
		// go into one update.
		for (int kind : new int[] { RoleKindEnumeration._WASRECRUITEDBY, RoleKindEnumeration._ISMANAGEDBY }) {
			recruit = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, kind, recruit, manager);
			recruit.getRolesOfKind(kind)[0].setStartDate(Date.valueOf("2008-01-01"));
		}
		recruit.setStartDate(Date.valueOf("2008-01-01"));
		recruit.setValueOfPropertyOfKind(PropertyKindEnumeration._RETIREDINDICATOR, Boolean.FALSE);
		recruit.setValueOfPropertyOfKind(PropertyKindEnumeration._DISABILITYINDICATOR, Boolean.FALSE);
		Fixture.manager.updateAgreement(Fixture.ctx, recruit);
		commissionEarnings(recruited, ProductKindEnumeration._PRODUCTIONCREDITS, ComponentKindEnumeration._PRODUCTIONCREDITS, 1751, "100000");
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATERECRUITMENTOVERRIDER, overrider);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._RECRUITMENT_OVERRIDER_RESULT)));
		assertEquals(SRSType.RECRUITMENTOVERRIDERINCENTIVE + " 300.00", Fixture.recorded(done));
	}

	/**
	 * Annual production bonus of a Financial Advisor (5%): annualised premium income of 10000 in June, at the first
	 * year persistency of its one in-force policy counted (100%), is 500.
	 */
	@Test
	public void annualProductionBonusAtFirstYearPersistency() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
			AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, SRSType.ANNUALPRODUCTIONBONUS, Fixture.newAccount().getObjectOid());
		// June 2008 rows for the bonus (97) and the first year persistency (95) it reads.
		for (int incentive : new int[] { 97, 95 })
			Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
				+ " VALUES (1, 71, ?, DATE '2008-06-01', DATE '2008-06-30', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", incentive);
		// Property type 6, sequence 0: the 5% of a Financial Advisor.
		Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, PERCENTAGE, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 97, 6, 0, 0.05, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		measured(97, 3, 1761);
		// Policy count product 1762 feeds first year persistency; 1761 above is measured for the
		// bonus.
		measured(95, 0, 1762);
		AgreementObjectReference ref = levelAgreement("0100000001715", 17015);
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._TITULAR_LEVEL)).setValue(Date.valueOf("2004-01-01"), "Financial Advisor");
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		incentive(ref, ProductKindEnumeration._FIRSTYEARPERSISTENCYPRODUCT, ComponentKindEnumeration._FIRSTYEARPERSISTENCYCOMPONENT);
		OnlyActualVO bonus = incentive(ref, ProductKindEnumeration._ANNUALPRODUCTIONBONUSPRODUCT, ComponentKindEnumeration._ANNUALPRODUCTIONBONUSCOMPONENT);
		// Two groups of four: annualised premium income on 1761 and one policy counted on 1762.
		commissionEarnings(ref, ProductKindEnumeration._ANNUALISEDPREMIUMINCOME, ComponentKindEnumeration._ANNUALISEDPREMIUMINCOME, 1761, "10000",
			ProductKindEnumeration._POLICYCOUNT, ComponentKindEnumeration._POLICYCOUNT, 1762, "1");
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATEANNUALPRODUCTIONBONUS, bonus);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("10000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATED_COMMISSION)));
		assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RESULT)));
		assertEquals(SRSType.ANNUALPRODUCTIONBONUS + " 500.00", Fixture.recorded(done));
	}

	/**
	 * The rating of intermediary persistency (policies adjusted at -20% in the month counted, rated 1:1) and the June
	 * 2008 production of the agreement on products from the given reference on: 1000 production credits, 500 bonus
	 * ones and 10 policies counted.
	 */
	static void countedPolicies(AgreementObjectReference ref, int products) throws Exception
	{
		// Only the first caller inserts the shared kind 50 rows. The measured rows and earnings
		// below depend on the product range, so they are added on every call.
		if (!persistencyRated) {
			persistencyRated = true;
			countedPoliciesRated();
		}
		// Measure type 0 is the policy count product (products + 2), and type 1 the production
		// credits (products + 1).
		measured(50, 0, products + 2);
		measured(50, 1, products + 1);
		// Type 2 is measured on products + 3, which earns nothing here. The bonus production
		// credits on products + 4 are earned but not measured.
		measured(50, 2, products + 3);
		commissionEarnings(ref, ProductKindEnumeration._PRODUCTIONCREDITS, ComponentKindEnumeration._PRODUCTIONCREDITS, products + 1, "1000",
			ProductKindEnumeration._BONUSPRODUCTIONCREDITS, ComponentKindEnumeration._BONUSPRODUCTIONCREDITS, products + 4, "500",
			ProductKindEnumeration._POLICYCOUNT, ComponentKindEnumeration._POLICYCOUNT, products + 2, "10");
	}

	/**
	 * The same once-per-run guard as overriderRated, here for the intermediary persistency rating
	 * rows of kind 50.
	 */
	static boolean persistencyRated;

	/**
	 * Kind 50 rows: the -20% policy count adjustment (sequence 0), and a rate of multiplicator 1
	 * with no increase from 0, rating persistency 1:1. Calendar 4 gets the months from July 2007
	 * through July 2008 inclusive: thirteen rows.
	 */
	static void countedPoliciesRated() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, SEQUENCE, PERCENTAGE, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 50, 0, -0.2, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		Fixture.sql("INSERT INTO SRS.CIRATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, ANNUAL, LOWER, MULTIPLICATOR, INCREASE, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 50, TRUE, 0, 1, 0, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		// the rolling twelve months (calendar 4) of the requested month and the months before it
		for (YearMonth month = YearMonth.of(2007, 7); !month.isAfter(YearMonth.of(2008, 7)); month = month.plusMonths(1))
			Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR) VALUES (4, ?, ?, ?, ?)",
				Date.valueOf(month.atDay(1)), Date.valueOf(month.atEndOfMonth()), month.getMonthValue(), month.getYear());
	}

	/**
	 * Intermediary persistency: 10 policies counted in June, adjusted at -20% for the month they were counted in,
	 * with no corporate production credits against the 1000 normal ones: persistency (10 - 2) / 10 = 0.8, rated 1:1.
	 */
	@Test
	public void intermediaryPersistencyOfPoliciesCounted() throws Exception
	{
		AgreementObjectReference ref = levelAgreement("0100000001716", 17016);
		OnlyActualVO persistency = incentive(ref, ProductKindEnumeration._PERSISTENCYPRODUCT, ComponentKindEnumeration._PERSISTENCYCOMPONENT);
		// Products 1771 to 1774; the bonus test uses 1781 to 1784, so the two tests share no
		// measured product.
		countedPolicies(ref, 1770);
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATEINTERMEDIARYPERSISTENCY, persistency);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATEDNORMALPCR)));
		// -2 is 10 policies x -0.2.
		assertEquals(0, new BigDecimal("-2").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._POLICY_COUNT_ADJUSTMENT_FACTOR_INTERMEDIATE_RESULTS)));
		assertEquals(0, new BigDecimal("0.8").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY)));
		assertEquals(0, new BigDecimal("0.8").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RATOR_RESULT)));
	}

	/**
	 * Persistency based production bonus: its secondary intermediary persistency rates the agreement at 0.8, which
	 * reaches the 10% band from 0.5; 10% of the 3000 first year commission paid in June is 300.
	 */
	@Test
	public void persistencyBasedProductionBonusAtItsPersistencyRator() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
			AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, SRSType.PERSISTENCYBASEDPRODUCTIONBONUSINCENTIVE, Fixture.newAccount().getObjectOid());
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 50, DATE '2008-06-01', DATE '2008-06-30', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		// The band from 0 up to 0.5 pays 0%. The open band from 0.5 below pays 10%, which 0.8
		// reaches.
		Fixture.sql("INSERT INTO SRS.CIRATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, ANNUAL, LOWER, UPPER, PERCENTAGE, MULTIPLICATOR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 52, TRUE, 0, 0.5, 0, 0, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		Fixture.sql("INSERT INTO SRS.CIRATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, ANNUAL, LOWER, PERCENTAGE, MULTIPLICATOR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 52, TRUE, 0.5, 0.1, 0, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		// 1775 is measured under type 3 and is the product commissionPaid pays 3000 on.
		measured(52, 3, 1775);
		AgreementObjectReference ref = levelAgreement("0100000001717", 17017);
		incentive(ref, ProductKindEnumeration._PERSISTENCYPRODUCT, ComponentKindEnumeration._PERSISTENCYCOMPONENT);
		OnlyActualVO bonus = incentive(ref, ProductKindEnumeration._PERSISTENCYBASEDPRODUCTIONBONUSPRODUCT, ComponentKindEnumeration._PERSISTENCYBASEDPRODUCTIONBONUSCOMPONENT);
		// Products 1781 to 1784, after the persistency component was added on the level.
		countedPolicies(ref, 1780);
		commissionPaid(ref, 1775, "3000");
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATEPERSISTENCYBASEDPRODUCTIONBONUS, bonus);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("0.8").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RATOR_RESULT)));
		assertEquals(0, new BigDecimal("3000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATED_COMMISSION)));
		assertEquals(SRSType.PERSISTENCYBASEDPRODUCTIONBONUSINCENTIVE + " 300.00", Fixture.recorded(done));
	}

	/**
	 * Quarterly production bonus of a Financial Advisor: the validation standard is 3 months of the 10000 salary plus
	 * 10% targeted wastage, 33000; annualised premium income of 40000 beats it by 7000, of which the bonus is 10%.
	 */
	@Test
	public void quarterlyProductionBonusAboveTheValidationStandard() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
			AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, SRSType.QUARTERLYPRODUCTIONBONUS, Fixture.newAccount().getObjectOid());
		// validation factors (9) of the quarter's months, targeted wastage (8) and bonus (7) of a Financial Advisor (0)
		Object[][] percentages = { { 9, 0, "1" }, { 9, 1, "1" }, { 9, 2, "1" }, { 8, 0, "0.1" }, { 7, 0, "0.1" } };
		for (Object[] percentage : percentages)
			Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, PERCENTAGE, STARTDATE, ENDDATE)"
				+ " VALUES (1, 71, 98, ?, ?, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", percentage[0], percentage[1], new BigDecimal((String) percentage[2]));
		measured(98, 3, 1791);
		AgreementObjectReference ref = levelAgreement("0100000001718", 17018);
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._TITULAR_LEVEL)).setValue(Date.valueOf("2004-01-01"), "Financial Advisor");
		// 3 months x 10000 x factor 1, plus 10% wastage, makes the 33000 standard.
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._MONTHLY_SALARY, new CurrencyAmount(new BigDecimal("10000"), CurrencyEnum.ZAR));
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		OnlyActualVO bonus = incentive(ref, ProductKindEnumeration._QUARTERLYPRODUCTIONBONUSPRODUCT, ComponentKindEnumeration._QUARTERLYPRODUCTIONBONUSCOMPONENT);
		commissionEarnings(ref, ProductKindEnumeration._ANNUALISEDPREMIUMINCOME, ComponentKindEnumeration._ANNUALISEDPREMIUMINCOME, 1791, "40000");
		RequestVO done = executedInJune(RequestKindEnumeration._CALCULATEQUARTERLYPRODUCTIONBONUS, bonus);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("33000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._VALIDATION_PRODUCTION_STANDARD)));
		// 40000 is above the standard, so the shortfall is 0.
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._VALIDATION_STANDARD_SHORTFALL)));
		assertEquals(SRSType.QUARTERLYPRODUCTIONBONUS + " 700.00", Fixture.recorded(done));
	}

	/**
	 * Manager persistency aggregates nothing itself: from the policy count table and production credits raised with
	 * the request (10 policies, adjusted at -20%, no corporate credits) its persistency and rator are 0.8.
	 */
	@Test
	public void managerPersistencyFromTheAggregatesRaised() throws Exception
	{
		// Kind 51 gets the same adjustment and rate as kind 50, but no calendar rows: the
		// aggregates come with the request.
		Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, SEQUENCE, PERCENTAGE, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 51, 0, -0.2, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		Fixture.sql("INSERT INTO SRS.CIRATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, ANNUAL, LOWER, MULTIPLICATOR, INCREASE, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 51, TRUE, 0, 1, 0, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')");
		AgreementObjectReference ref = Fixture.activeAgreement("0100000001719", Fixture.party(17019));
		AgreementVO vo = (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._AGENTMANAGERLEVELPRODUCT,
			Fixture.manager.getAgreement(Fixture.ctx, ref));
		Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._MANAGERIALPERSISTENCYPRODUCT,
			vo.getComponentsOfKind(ComponentKindEnumeration._AGENTMANAGERLEVEL)[0]);
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		OnlyActualVO level = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._AGENTMANAGERLEVEL, Fixture.manager.getAgreement(Fixture.ctx, ref))[0];
		// The managerial persistency product's component is of the persistency kind and sits under
		// the manager level.
		OnlyActualVO persistency = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._PERSISTENCYCOMPONENT, level)[0];
		Fixture.agreements.changeStatus(Fixture.ctx, persistency, "Active");
		// The table is a growable ArrayList holding one count of 10, not the fixed-size view
		// Arrays.asList answers.
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEMANAGERPERSISTENCY, persistency.getAgreementObjectReference(), new LogicContext(),
			PropertyKindEnumeration._AGGREGATED_POLICY_COUNT_TABLE, new ArrayList<BigDecimal>(Arrays.asList(new BigDecimal("10"))),
			PropertyKindEnumeration._AGGREGATEDNORMALPCR, new BigDecimal("1000"),
			PropertyKindEnumeration._AGGREGATED_CORPORATE_PCR, BigDecimal.ZERO);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("0.8").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY)));
		assertEquals(0, new BigDecimal("0.8").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RATOR_RESULT)));
	}

	/**
	 * An active allowance component of the product on the intermediary level of a new agreement, the agreement paying
	 * through its level's FE money scheduler; the products from the given reference and the next are applicable to the
	 * allowance (measure 3) on agreements of kind 71, which rate it at the percentage, and its element type is paid
	 * from a mapped account.
	 */
	static OnlyActualVO ratedAllowance(String code, long party, int product, int component, int products, String percentage, long mpeType) throws Exception
	{
		// The element type's account is mapped before any provision is paid on it.
		Fixture.mappedAccount(mpeType);
		// Products and products + 1 are measured under type 3; other references, such as 5409, are
		// not applicable.
		measured(product, 3, products);
		measured(product, 3, products + 1);
		// Property type 0, sequence 0 carries the allowance's percentage.
		Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, PERCENTAGE, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, ?, 0, 0, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", product, new BigDecimal(percentage));
		AgreementObjectReference ref = levelAgreement(code, party);
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		// The agreement gets the level's own scheduler, so provisions made by commission() sit on
		// the scheduler the level pays through.
		vo = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo,
			vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0].getRolesOfKind(RoleKindEnumeration._FEMONEYSCHEDULER)[0].getRolePlayerRef());
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		return incentive(ref, product, component);
	}

	/**
	 * A commission element of the type and amount on the product, due 2008-06-20, in a distributed policy earnings
	 * provision on the FE money scheduler of the agreement, the provision having a role of the type.
	 */
	static void commission(AgreementObjectReference ref, long elementType, long roleType, int product, String amount) throws Exception
	{
		// The order holds: the element and scheduler are set before the provision is accounted
		// for. The role is then made on the accounted provision's reference.
		ParticularMoneyProvisionVO provision = FtxUtil.createParticularMoneyProvision(Fixture.ctx, SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION);
		FtxUtil.createAndAddMoneyProvisionElement(Fixture.ctx, provision, new IndexableCurrencyAmount(Fixture.rand(amount)), elementType, Date.valueOf("2008-06-20"), product);
		// [0] takes the agreement's first FE money scheduler. With none, this throws
		// ArrayIndexOutOfBoundsException, which is why commissionPaid and ratedAllowance give the
		// agreement one first.
		provision.setMoneySchedulerObjRef(Fixture.agreements.getRolesOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, ref)[0].getRolePlayerRef());
		provision = FtxUtil.createAndAccountForMoneyProvision(Fixture.ctx, provision, Fixture.newAccount());
		MoneyProvisionRoleVO role = new MoneyProvisionRoleVO();
		role.setContextRef(provision.getObjectReference());
		role.setRoleplayerRef(ref);
		// The role type sets whether an allowance counts the provision. The contribution increase
		// test counts annual provisions only, and the corporate test counts basic, ad hoc and
		// annual ones.
		role.setTypeOid(roleType);
		FtxBean.INSTANCE.createMoneyProvisionRole(Fixture.ctx, role);
	}

	/** The agreement of the allowance. */
	static AgreementObjectReference agreement(OnlyActualVO allowance)
	{
		return new AgreementObjectReference(1, -1, allowance.getTopLevelAgreementId().longValue());
	}

	/**
	 * Annual contribution increase allowance at 10%: the renewal commission of annual provisions on the applicable
	 * products in June, 2000 + 1000 = 3000 (not the 500 on product 5409 nor the 400 of a basic provision), gives 300,
	 * less the 120 paid earlier in the month: 180.
	 */
	@Test
	public void annualContributionIncreaseAllowanceOnRenewalCommission() throws Exception
	{
		// Products 5401 and 5402 are applicable, paid at 10% from the mapped account.
		OnlyActualVO aci = ratedAllowance("0100000005401", 17054, ProductKindEnumeration._ANNUALCONTRIBUTIONINCREASEALLOWANCEPRODUCT,
			ComponentKindEnumeration._ANNUALCONTRIBUTIONINCREASEALLOWANCECOMPONENT, 5401, "0.1", SRSType.VARIABLEPERCENTAGEALLOWANCEACIINCENTIVE);
		commission(agreement(aci), SRSType.RENEWALCOMMISSION, SRSType.ANNUALMONEYPROVISIONROLE, 5401, "2000");
		commission(agreement(aci), SRSType.RENEWALCOMMISSION, SRSType.ANNUALMONEYPROVISIONROLE, 5402, "1000");
		commission(agreement(aci), SRSType.RENEWALCOMMISSION, SRSType.ANNUALMONEYPROVISIONROLE, 5409, "500");
		commission(agreement(aci), SRSType.RENEWALCOMMISSION, SRSType.BASICMONEYPROVISIONROLE, 5401, "400");
		Fixture.paidEarlier(aci, SRSType.VARIABLEPERCENTAGEALLOWANCEACIINCENTIVE, "120.00", "2008-06-10");
		RequestVO done = Fixture.calculateIncentive(RequestKindEnumeration._CALCULATEVARIABLEPERCENTAGEALLOWANCE, aci);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("3000").compareTo(Fixture.amount(done, PropertyKindEnumeration._AGGREGATED_COMMISSION)));
		assertEquals(0, new BigDecimal("180").compareTo(Fixture.amount(done, PropertyKindEnumeration._AMOUNT)));
		assertEquals(SRSType.VARIABLEPERCENTAGEALLOWANCEACIINCENTIVE + " 180.00", Fixture.recorded(done));
	}

	/**
	 * Corporate renewal allowance at 5%: the standard corporate subsequent commission of basic (1000), ad hoc (500) and
	 * annual (1500) provisions in June, 3000 (not the 700 of renewal commission), gives 150, less the 40 paid earlier
	 * in the month: 110.
	 */
	@Test
	public void corporateRenewalAllowanceOnCorporateSubsequentCommission() throws Exception
	{
		// Products 5301 and 5302 are applicable at 5%.
		OnlyActualVO corporate = ratedAllowance("0100000005301", 17053, ProductKindEnumeration._CORPORATERENEWALALLOWANCEPRODUCT,
			ComponentKindEnumeration._CORPORATERENEWALALLOWANCECOMPONENT, 5301, "0.05", SRSType.VARIABLEPERCENTAGEALLOWANCECORPORATERENEWALINCENTIVE);
		commission(agreement(corporate), SRSType.STANDARDCORPORATESUBSEQUENTCOMMISSION, SRSType.BASICMONEYPROVISIONROLE, 5301, "1000");
		commission(agreement(corporate), SRSType.STANDARDCORPORATESUBSEQUENTCOMMISSION, SRSType.ADHOCMONEYPROVISIONROLE, 5302, "500");
		commission(agreement(corporate), SRSType.STANDARDCORPORATESUBSEQUENTCOMMISSION, SRSType.ANNUALMONEYPROVISIONROLE, 5301, "1500");
		commission(agreement(corporate), SRSType.RENEWALCOMMISSION, SRSType.BASICMONEYPROVISIONROLE, 5301, "700");
		Fixture.paidEarlier(corporate, SRSType.VARIABLEPERCENTAGEALLOWANCECORPORATERENEWALINCENTIVE, "40.00", "2008-06-10");
		RequestVO done = Fixture.calculateIncentive(RequestKindEnumeration._CALCULATEVARIABLEPERCENTAGEALLOWANCE, corporate);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("3000").compareTo(Fixture.amount(done, PropertyKindEnumeration._AGGREGATED_COMMISSION)));
		assertEquals(0, new BigDecimal("110").compareTo(Fixture.amount(done, PropertyKindEnumeration._AMOUNT)));
		assertEquals(SRSType.VARIABLEPERCENTAGEALLOWANCECORPORATERENEWALINCENTIVE + " 110.00", Fixture.recorded(done));
	}
}
