package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collections;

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
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.agreement.IncentiveDetailDTO;
import za.co.garvevan.dto.agreement.PBSIncentiveDTO;
import za.co.garvevan.dto.agreement.maintainagreement.AgreementIncentivesRequestConfigurationDTO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;

/**
 * The 002 agency incentive plug-ins run through raise/execute of their request on an agreement, or on an incentive
 * component below the agreement's intermediary level, where the incentive logic looks for it.
 */
public class AgencyIncentivesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
	}

	/** An active agreement of the party whose intermediary level pays incentives through an FE money scheduler. */
	static AgreementObjectReference levelAgreement(String code, long party) throws Exception
	{
		AgreementObjectReference ref = Fixture.activeAgreement(code, new ObjectReference(1, 1001, party));
		AgreementVO vo = (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._AGENTINTERMEDIARYLEVELPRODUCT,
			Fixture.manager.getAgreement(Fixture.ctx, ref));
		Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0],
			FtxBean.INSTANCE.createMoneyScheduler(Fixture.ctx, new MoneySchedulerVO()).getObjectReference());
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		Fixture.agreements.changeStatus(Fixture.ctx, level(ref), "Active");
		return ref;
	}

	static OnlyActualVO level(AgreementObjectReference ref) throws Exception
	{
		return Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL, Fixture.manager.getAgreement(Fixture.ctx, ref))[0];
	}

	/** An active incentive component of the product on the agreement's intermediary level. */
	static OnlyActualVO incentive(AgreementObjectReference ref, int product, int component) throws Exception
	{
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, product, vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0]);
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		OnlyActualVO part = Fixture.agreements.getComponentsOfKind(Fixture.ctx, component, level(ref))[0];
		Fixture.agreements.changeStatus(Fixture.ctx, part, "Active");
		return part;
	}

	/** The adjusted production club status is written to the agreement from the requested date. */
	@Test
	public void adjustHighestRankedProductionClubStatus() throws Exception
	{
		AgreementObjectReference ref = Fixture.activeAgreement("0100000001701", new ObjectReference(1, 1001, 17001));
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._ADJUSTHIGHESTRANKEDCALCULATEDPRODUCTIONCLUBSTATUS, ref, new LogicContext(),
			PropertyKindEnumeration._PRODUCTIONCLUBSTATUSID, Integer.valueOf(3));
		assertEquals("Executed", done.getCurrentStatus());
		TemporalPropertyVO status = (TemporalPropertyVO) Fixture.manager.getAgreement(Fixture.ctx, ref).getPropertyOfKind(PropertyKindEnumeration._CALCULATEDPRODUCTIONCLUBSTATUS);
		assertEquals(Integer.valueOf(3), status.getValue(Date.valueOf("2008-07-15")));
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
		AgreementIncentivesRequestConfigurationDTO dto = new AgreementIncentivesRequestConfigurationDTO(null, Collections.<IncentiveDetailDTO>singletonList(pbs), 17002);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINPBSDETAILS, ref,
			LifecyclePartyHierarchyRemunerationTest.guiRequest(ref, 17002, dto));
		assertEquals("Executed", done.getCurrentStatus());
		OnlyActualVO added = Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._PRACTICEBUILDINGSUBSIDYCOMPONENT, level(ref))[0];
		assertEquals(0, new BigDecimal("5000").compareTo(((CurrencyAmount) added.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		assertEquals(Boolean.TRUE, added.getValueOfPropertyOfKind(PropertyKindEnumeration._PAYCASECOUNTBONUS));
		assertEquals(Date.valueOf("2008-07-01"), ((AgreementVO) added).getStartDate());
	}

	/**
	 * Quality bonus: the service rendered counts the calculation months from the agreement start up to the period end,
	 * one of its own plus the two months of 2008 before June; fewer than four months is not eligible, so nothing is
	 * paid.
	 */
	@Test
	public void qualityBonusNeedsFourMonthsOfService() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR) VALUES (6, DATE '2008-04-01', DATE '2008-04-30', 4, 2008)");
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR) VALUES (6, DATE '2008-05-01', DATE '2008-05-31', 5, 2008)");
		OnlyActualVO bonus = incentive(levelAgreement("0100000001703", 17003), ProductKindEnumeration._QUALITYBONUSPRODUCT, ComponentKindEnumeration._QUALITYBONUSCOMPONENT);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEQUALITYBONUS, bonus.getAgreementObjectReference(), new LogicContext(),
			PropertyKindEnumeration._CALCULATIONPERIODSTARTDATE, Date.valueOf("2008-06-01"),
			PropertyKindEnumeration._CALCULATIONPERIODENDDATE, Date.valueOf("2008-06-30"));
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(Integer.valueOf(3), done.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(null, done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT));
		assertEquals(0, Fixture.agreements.getRolesOfKind(Fixture.ctx, RoleKindEnumeration._INCENTIVEMONEYPROVISION, done.getAgreementObjectReference()).length);
	}

	/** An ad hoc incentive calculation calculates nothing itself: it is executed with its execution date. */
	@Test
	public void requestAdhocIncentiveCalculation() throws Exception
	{
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._REQUESTADHOCINCENTIVECALCULATION,
			Fixture.activeAgreement("0100000001704", new ObjectReference(1, 1001, 17004)), new LogicContext());
		assertEquals("Executed", done.getCurrentStatus());
		assertNotNull(done.getExecutedDate());
	}
}
