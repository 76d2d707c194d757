/*
 * Exercises the secretarial allowance calculation end to end. It seeds the incentive lookup tables
 * by SQL and builds an active agreement with an active intermediary level. It then adds an
 * allowance component on that level and a production credits component on the agreement, and posts
 * a policy earning of credits. Finally it executes the allowance request and checks the years of
 * service, the amount and the recorded posting. The helper part adds and activates one component
 * and returns it, so requests can be raised on it. Fixture.start must run before any of this, and
 * the class-level setup makes sure it does.
 */
package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.BeforeClass;
import org.junit.Test;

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
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.type.SRSType;

/**
 * The calculations the 002 incentive requests ask for by kind, run through raise/execute of their request on an
 * incentive component of the agreement's intermediary level.
 */
public class IncentiveCalculationsTest
{
	/**
	 * These are the start and end timestamps appended as the last two values of every seeded row,
	 * so each row is in force on all dates the test uses, from 2003 to 2008.
	 */
	private static final String ALWAYS = "TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00'";

	@BeforeClass
	public static void start() throws Exception
	{
		// Runs once before the test; the SQL and every Fixture member used below need the started
		// engine.
		Fixture.start();
	}

	/** The active component of the kind, added as a part of the product to the agreement or to its intermediary level. */
	private static OnlyActualVO part(AgreementObjectReference ref, boolean onLevel, int product, int component) throws Exception
	{
		// Reads the stored agreement fresh, so the new part is added to its current state and not
		// to a stale copy.
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		// With onLevel the part goes under the first intermediary level component, which must
		// already exist; otherwise it goes under the agreement itself.
		Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, product, onLevel ? vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0] : vo);
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		// Read again after the update, because the created component is only looked up from the
		// stored agreement; the first component of the kind is taken.
		vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		OnlyActualVO part = Fixture.agreements.getComponentsOfKind(Fixture.ctx, component, onLevel ? vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0] : vo)[0];
		Fixture.agreements.changeStatus(Fixture.ctx, part, "Active");
		return part;
	}

	/**
	 * Secretarial allowance of an agreement started on 15 July 2003, for June 2008: production credits of 100000 fall
	 * in band 3 (from 80000 at 3 per mille, fixed 110), earning 170; at the period end the agreement has served 4 full
	 * years (its fifth anniversary is in July), which the long service table (4 to 9 years) gives a bonus of 10%: 187.
	 */
	@Test
	public void secretarialAllowanceWithLongServiceBonus() throws Exception
	{
		Fixture.mappedAccount(SRSType.SECRETARIALALLOWANCEINCENTIVE);
		// Calendar row for month 6 of 2008, the month of the calculation period set on the request
		// below.
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 55, DATE '2008-01-01', DATE '2008-12-31', 6, 2008, " + ALWAYS + ")");
		// Manpower row with a minimum of 50000; the 100000 of credits posted below is above it.
		Fixture.sql("INSERT INTO SRS.CIMANPOWERVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, SEQUENCE, MINIMUMPCR, STARTDATE, ENDDATE) VALUES (1, 71, 55, 5, 50000, " + ALWAYS + ")");
		// Each string fills SEQUENCE, LOWER, UPPER, RATEPERMILLE and FIXEDAMOUNT in that order,
		// and the top band has no upper bound. For 100000 in band 3: (100000 − 80000) × 3 / 1000 =
		// 60, plus the fixed 110, gives 170.
		String[] bands = { "1, 0, 50000, 1, 0", "2, 50000, 80000, 2, 50", "3, 80000, 150000, 3, 110", "4, 150000, NULL, 4, 320" };
		for (String band : bands)
			Fixture.sql("INSERT INTO SRS.CIRATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, SEQUENCE, LOWER, UPPER, RATEPERMILLE, FIXEDAMOUNT, STARTDATE, ENDDATE)"
				+ " VALUES (1, 71, 55, " + band + ", " + ALWAYS + ")");
		// The service bands hold the bonus as a fraction, and 0 to 3 years give none.
		Fixture.sql("INSERT INTO SRS.CIYEARSOFSERVICEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, LOWER, UPPER, BONUSPERCENTAGE, STARTDATE, ENDDATE) VALUES (1, 71, 55, 0, 3, 0, " + ALWAYS + ")");
		// 4 to 9 years give 0.1, so 170 × 1.1 = 187, the asserted amount.
		Fixture.sql("INSERT INTO SRS.CIYEARSOFSERVICEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, LOWER, UPPER, BONUSPERCENTAGE, STARTDATE, ENDDATE) VALUES (1, 71, 55, 4, 9, 0.1, " + ALWAYS + ")");
		// Ties this incentive to product reference 3001, the same reference the earning request
		// below carries.
		Fixture.sql("INSERT INTO SRS.CIAPPLICABLEPRODUCTVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PRODUCTREFERENCE, MEASURETYPE, INDICATOR, STARTDATE, ENDDATE)"
			+ " VALUES (1, 71, 55, 3001, 1, TRUE, " + ALWAYS + ")");
		// Maps production credits of product 3001 to a new account; the two placeholders are bound
		// in order to the product kind and the account oid.
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (1, 0, ?, 3001, 0, ?)",
			ProductKindEnumeration._PRODUCTIONCREDITS, Fixture.newAccount().getObjectOid());
		// Distribution chain for 3001: the kind map leads to a detail with template 61, which is
		// the template given to the agreement below, and that leads to a one-step payment
		// schedule.
		Fixture.sql("INSERT INTO SRS.DISTRIBUTIONKINDMAP (AGREEMENTKIND, COMMISSIONPRODUCTKIND, PRODUCTREFERENCE, DISTRIBUTIONKIND) VALUES (71, ?, 3001, 3001)", ProductKindEnumeration._PRODUCTIONCREDITS);
		Fixture.sql("INSERT INTO SRS.DISTRIBUTIONDETAIL (DISTRIBUTIONKIND, TEMPLATEID, DISTRIBUTIONFACTOR, SCHEDULEID) VALUES (3001, 61, 1, 3001)");
		Fixture.sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, PERCENTAGE, INCREMENT, INCREMENTTYPE) VALUES (3001, 1, 1, 1, 0, 0)");

		AgreementObjectReference ref = Fixture.activeAgreement("0100000030001", Fixture.party(30001));
		Fixture.template(ref, 61);
		AgreementVO vo = Fixture.manager.getAgreement(Fixture.ctx, ref);
		// With this start date the fifth anniversary, 15 July 2008, falls after the period end of
		// 30 June 2008, which leaves 4 full years of service.
		vo.setStartDate(Date.valueOf("2003-07-15"));
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._RETIREDINDICATOR, Boolean.FALSE);
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._DISABILITYINDICATOR, Boolean.FALSE);
		// addRoleOfKind returns the changed agreement, and keeping that result lets both scheduler
		// roles reach the update.
		vo = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo, Fixture.newScheduler(Fixture.newAccount()));
		vo = (AgreementVO) Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._SSFMONEYSCHEDULER, vo, Fixture.newScheduler(Fixture.newAccount()));
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		// The intermediary level is created, given a scheduler and made active here, before part
		// is asked to add the allowance under it.
		vo = (AgreementVO) Fixture.agreements.createEmptyOnlyActualPartOfKind(Fixture.ctx, ProductKindEnumeration._AGENTINTERMEDIARYLEVELPRODUCT, Fixture.manager.getAgreement(Fixture.ctx, ref));
		Fixture.agreements.addRoleOfKind(Fixture.ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0], Fixture.newScheduler(Fixture.newAccount()));
		Fixture.manager.updateAgreement(Fixture.ctx, vo);
		Fixture.agreements.changeStatus(Fixture.ctx, Fixture.agreements.getComponentsOfKind(Fixture.ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL,
			Fixture.manager.getAgreement(Fixture.ctx, ref))[0], "Active");
		OnlyActualVO allowance = part(ref, true, ProductKindEnumeration._SECRETARIALALLOWANCEPRODUCT, ComponentKindEnumeration._SECRETARIALALLOWANCECOMPONENT);
		OnlyActualVO credits = part(ref, false, ProductKindEnumeration._PRODUCTIONCREDITS, ComponentKindEnumeration._PRODUCTIONCREDITS);

		// The earning is raised on the credits component and dated inside the June calculation
		// period.
		RequestVO earning = Fixture.agreements.raiseEmptyRequestOfKind(Fixture.ctx, RequestKindEnumeration._DISTRIBUTEPOLICYEARNING, credits.getAgreementObjectReference());
		earning.setRequestedDate(Date.valueOf("2008-06-20"));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT, new CurrencyAmount(new BigDecimal("100000"), CurrencyEnum.ZAR));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._PRODUCTREFERENCE, Integer.valueOf(3001));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._CONTRIBUTION_INCREASE_IND, Integer.valueOf(0));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._PREMIUMFREQUENCY, Integer.valueOf(12));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._COMMISSIONFREQUENCY, Integer.valueOf(1));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._POLICYINFORCEINDICATOR, Integer.valueOf(1));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._POLICYREFERENCE, "P3001");
		// Executes by the reference of the raised request, not that of the empty one.
		Fixture.agreements.executeRequest(Fixture.ctx, Fixture.agreements.raiseRequest(Fixture.ctx, earning).getAgreementObjectReference(), new LogicContext());

		RequestVO request = Fixture.agreements.raiseEmptyRequestOfKind(Fixture.ctx, RequestKindEnumeration._CALCULATESECRETARIALALLOWANCE, allowance.getAgreementObjectReference());
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		request.setExecutedDate(Date.valueOf("2008-06-30"));
		// The period bounds are what the years of service are measured to, and they match the
		// calendar row seeded for June 2008.
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._CALCULATIONPERIODSTARTDATE, Date.valueOf("2008-06-01"));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._CALCULATIONPERIODENDDATE, Date.valueOf("2008-06-30"));
		RequestVO done = Fixture.agreements.executeRequest(Fixture.ctx, Fixture.agreements.raiseRequest(Fixture.ctx, request).getAgreementObjectReference(), new LogicContext());

		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(Integer.valueOf(4), done.getValueOfPropertyOfKind(PropertyKindEnumeration._YEARS_OF_SERVICE));
		// compareTo ignores scale, so a stored 187.00 still equals 187.
		assertEquals(0, new BigDecimal("187").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		// The recorded posting names the account type and gives the amount to two decimals.
		assertEquals(SRSType.SECRETARIALALLOWANCEINCENTIVE + " 187.00", Fixture.recorded(done));
	}
}
