/*
 * Checks rules the agreement engine enforces, together with some small value-object behaviour,
 * using the engine and helpers that Fixture exposes statically. The class setup starts that shared
 * engine once, so every test reuses the same manager, agreements service and context, and each
 * test creates its own agreement. Failures are checked in one of two ways: through the expected
 * exception on the test annotation, or, where several steps must each fail, through try blocks
 * that call fail when nothing is thrown.
 */
package za.co.garvevan.agreement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.PRODUCT;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newAgreement;
import static za.co.garvevan.agreement.Fixture.party;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.ComponentListVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.PropertyVO;
import za.co.garvevan.agreement.client.vo.PropertyVOImpl;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.helper.KindListMap;

/**
 * The specification's rules and the error paths the agreement tests rest on.
 */
public class AgreementRulesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		// This must run before any test, because every manager and agreements call below goes
		// through the engine it starts.
		Fixture.start();
	}

	@Test(expected = OnlyActualNotFoundException.class)
	public void contractUnknownToCompassIsNotFound() throws Exception
	{
		// No agreement is stored under this number, so the lookup by product name and number is
		// expected to throw rather than return anything.
		manager.getAgreement(ctx, "Financial Services Agreement", "9999999999");
	}

	@Test(expected = CardinalityViolationException.class)
	public void roleListMaximumIsKept() throws Exception
	{
		AgreementVO vo = manager.getAgreement(ctx, newAgreement("0100000000101", party(3001)));
		// The agreement already carries the party passed at creation, so one more intermediary
		// role is expected to take the role list past its maximum.
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, party(3002));
	}

	@Test
	public void lifecycleDecidesRequestsAndTransitions() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0100000000102", party(3003));
		try {
			// Both the empty raise and the raise of its result sit inside the try, so a refusal at
			// either step passes while the agreement is still new and pending.
			agreements.raiseRequest(ctx, agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._LOANREPAYMENT, ref));
			fail("LoanRepayment is not available while Pending");
		} catch (SpecificationViolationException expected) {
		}
		// Termination is allowed from the starting state. The agreement is fetched afresh for each
		// status change so that the second change sees the stored terminated status.
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Terminated");
		try {
			agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
			fail("Terminated is final");
		} catch (SpecificationViolationException expected) {
		}
		// The refused reactivation must leave the stored status unchanged.
		assertEquals("Terminated", agreements.getStatus(ctx, ref));
	}

	/** A clone of an agreement's component list has the list's kind, multiplicity, composite and components. */
	@Test
	public void componentListCloneMatchesTheList() throws Exception
	{
		ComponentListVO list = manager.createEmptyAgreement(ctx, PRODUCT).getComponentLists()[0];
		list.setComponents(new OnlyActualVO[] { manager.createEmptyAgreement(ctx, PRODUCT) });
		ComponentListVO clone = list.getClone();
		assertEquals(list.getKind(), clone.getKind());
		assertEquals(list.getMaximum(), clone.getMaximum());
		assertEquals(list.getComposite(), clone.getComposite());
		assertArrayEquals(list.getComponents(), clone.getComponents());
	}

	/** A clone of an overridden property gives the forced value and has allowed values of its own. */
	@Test
	public void propertyCloneKeepsTheOverrideAndItsOwnAllowedValues() throws Exception
	{
		PropertyVOImpl property = new PropertyVOImpl();
		property.setAllowedValues(new Object[] { "A", "B" });
		property.override("B");
		PropertyVO clone = property.getClone();
		// The original's array is changed after cloning. The clone's first value stays A, which
		// shows that the clone holds an array of its own.
		property.getAllowedValues()[0] = "C";
		assertEquals("B", clone.getValue());
		assertEquals("A", clone.getAllowedValues()[0]);
	}

	/** All values of a kind list map, whatever their kinds. */
	@Test
	public void kindListMapGivesAllValues()
	{
		KindListMap values = new KindListMap();
		values.addValueOfKind(0, "first");
		values.addValueOfKind(5, "second");
		// Values of different kinds, here 0 and 5, are collected into one array of two.
		assertEquals(2, values.getAllValues().length);
	}
}
