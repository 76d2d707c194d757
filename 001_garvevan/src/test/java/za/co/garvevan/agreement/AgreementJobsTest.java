/*
 * Integration test of the agreement services against an engine that Fixture starts once for the
 * class, returning its HTTP port. Tests call the manager and agreements delegates directly, and
 * some also fetch servlets over HTTP through get. Each test that builds an agreement from a code
 * uses a distinct thirteen-digit consultant code and party oid, 2001 to 2011. This lets the tests
 * share the running engine without reading each other's agreements.
 */
package za.co.garvevan.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static za.co.garvevan.agreement.Fixture.PRODUCT;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.emptyAgreement;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newAgreement;
import static za.co.garvevan.agreement.Fixture.party;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Date;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleEvaluationStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResetStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;

/**
 * The agreement services through the client delegates (and the servlets over HTTP) of the started engine.
 */
public class AgreementJobsTest
{
	/**
	 * Set once by start before any test runs, and read by get to build servlet URLs.
	 */
	static int port;

	@BeforeClass
	public static void start() throws Exception
	{
		port = Fixture.start();
	}

	static String get(String path) throws Exception
	{
		// try-with-resources closes the stream even when reading fails, and the body is decoded as
		// UTF-8.
		try (InputStream in = new URL("http://localhost:" + port + path).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	@Test
	public void getAgreementById() throws Exception
	{
		AgreementVO stored = emptyAgreement(PRODUCT, "0100000000001");
		// The end date is set so the servlet printout can be checked for it below.
		stored.setEndDate(Date.valueOf("2009-12-31"));
		stored = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, stored, party(2001));
		AgreementObjectReference ref = manager.createAgreement(ctx, stored).getAgreementObjectReference();
		AgreementVO vo = manager.getAgreement(ctx, ref);
		// The thirteen-digit code, passed in as a string, comes back as a Long property value.
		assertEquals(Long.valueOf("0100000000001"), vo.getValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE));
		assertEquals(ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT, vo.getKind());
		// The servlet prints the agreement to this JVM's standard output instead of returning it.
		// So System.out is swapped for a buffer during the request and restored in finally, even
		// if the request fails.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			get("/GetAgreementServlet?oid=" + ref.getObjectOid());
		} finally {
			System.setOut(out);
		}
		// The captured text serves as the assertion message, so a failure shows what the servlet
		// printed.
		assertTrue(printed.toString(), printed.toString().contains("End Date : 2009-12-31"));
	}

	@Test
	public void getByProductAndExternalReferenceFromCompass() throws Exception
	{
		// Looks the agreement up by product and external reference instead of by oid. The expected
		// status, code and intermediary oid 1001 are what this lookup must return for that
		// reference.
		AgreementVO vo = manager.getAgreement(ctx, PRODUCT, "0017317197");
		assertEquals("Active", vo.getCurrentStatus());
		assertEquals(Long.valueOf("0100012345678"), vo.getValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE));
		assertEquals(1001, vo.getRolesOfKind(RoleKindEnumeration._INTERMEDIARY)[0].getRolePlayerRef().getObjectOid());
		// The servlet body is expected to name the product kind as "kind=" followed by the kind
		// code.
		assertTrue(get("/CompassGetAgreementServlet").contains("kind=" + ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT));
	}

	@Test
	public void createEmptyAgreement() throws Exception
	{
		AgreementVO vo = manager.createEmptyAgreement(ctx, PRODUCT);
		// A fresh empty agreement starts as Pending and has no manpower value until one is set.
		assertEquals("Pending", vo.getCurrentStatus());
		assertEquals(null, vo.getValueOfPropertyOfKind(PropertyKindEnumeration._MANPOWER));
	}

	@Test
	public void createUpdateAndConvertAgreement() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0100000000004", party(2004));
		AgreementVO vo = manager.getAgreement(ctx, ref);
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._MANPOWER, "E");
		// The update is checked by reading the agreement again rather than trusting vo.
		manager.updateAgreement(ctx, vo);
		assertEquals("E", manager.getAgreement(ctx, ref).getValueOfPropertyOfKind(PropertyKindEnumeration._MANPOWER));
		KindMap values = new KindMap();
		values.put(PropertyKindEnumeration._MANPOWER, "B");
		// The conversion creates a separate agreement under code 0100000000044, taking manpower B
		// from the KindMap, so the assert reads it through the returned reference.
		AgreementObjectReference converted = AgreementFactory.getInstance().getAgreementManagerBPO()
			.srsAgreementConversion(ctx, PRODUCT, "0100000000044", Date.valueOf("2004-02-01"), null, values);
		assertEquals("B", agreements.getValueOfPropertyOfKind(ctx, PropertyKindEnumeration._MANPOWER, converted));
	}

	@Test
	public void raiseAndListRequests() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0100000000006", party(2006));
		AvailableRequestVO[] available = agreements.getAvailableRequests(ctx, ref);
		// Raising is only meaningful for a kind the agreement offers, so availability is checked
		// first.
		assertTrue(Arrays.stream(available).anyMatch(r -> r.getKind() == RequestKindEnumeration._MAINTAINPARTYDETAILS));
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._MAINTAINPARTYDETAILS, ref);
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._DESCRIPTION, "new name");
		request = agreements.raiseRequest(ctx, request);
		// The request is re-read by its own reference to see its stored status.
		assertEquals("Raised", manager.getRequest(ctx, request.getAgreementObjectReference()).getCurrentStatus());
		assertEquals(1, agreements.getRaisedRequests(ctx, manager.getAgreement(ctx, ref)).length);
		// executeRequest is run, with each request's own plug-in, by the tests in the plugins package.
	}

	@Test
	public void calculationRuleAndPropertyValue() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0100000000007", party(2007));
		// The rate is compared as text, so scale matters: a value printing as 0.075 would fail
		// where 0.07500 passes.
		assertEquals("0.07500", agreements.getValueOfPropertyOfKind(ctx, PropertyKindEnumeration._POOLINTERESTRATE, ref).toString());
		AgreementVO agreement = manager.getAgreement(ctx, ref);
		agreement.setValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATED_CORPORATE_PCR, new BigDecimal("50"));
		agreement.setValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATEDNORMALPCR, new BigDecimal("200"));
		OnlyActualVO vo = agreements.performCalcOfKind(ctx, CalculationKindEnumeration._CORPORATEPCRFACTOR, agreement, ref);
		// compareTo ignores scale, unlike equals, so a result carried as 0.2500 still matches
		// 0.25.
		assertEquals(0, new BigDecimal("0.25").compareTo((BigDecimal) vo.getValueOfPropertyOfKind(PropertyKindEnumeration._CORPORATE_FACTOR_INTERMEDIATE_RESULT)));
		// The rule is evaluated on the value object returned by the calculation, evaluating every
		// rule and resetting all earlier results.
		vo = agreements.evaluateRuleOfKind(ctx, RuleKindEnumeration._AVAILABLE_REQUEST_RULE, vo, RuleEvaluationStrategyEnumeration._EVALUATE_ALL, RuleResetStrategyEnumeration._RESET_ALL);
		assertEquals(RuleResultEnumeration.TRUE, vo.getRuleResultOfKind(RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getRuleResult());
	}

	@Test
	public void components() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0100000000008", party(2008));
		AgreementVO vo = manager.getAgreement(ctx, ref);
		// The component is added only to the value object, and nothing is stored until
		// updateAgreement.
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._AGENTINTERMEDIARYLEVELPRODUCT, vo);
		OnlyActualVO[] parts = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL, vo);
		assertEquals(1, parts.length);
		assertEquals(ProductKindEnumeration._AGENTINTERMEDIARYLEVELPRODUCT, parts[0].getKind());
		// stored, then removed and stored again: the agreement has it no more
		manager.updateAgreement(ctx, vo);
		// The agreement is re-read after storing, so the removal uses the reference of the stored
		// part.
		parts = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL, manager.getAgreement(ctx, ref));
		manager.updateAgreement(ctx, (AgreementVO) agreements.removeComponent(ctx, manager.getAgreement(ctx, ref), parts[0].getAgreementObjectReference()));
		// Reading the agreement once more shows that the removal was stored.
		assertEquals(0, agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL, manager.getAgreement(ctx, ref)).length);
	}

	@Test
	public void rolesAndRolePlayers() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0100000000009", party(2009));
		assertEquals(2009, agreements.getRolesOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, ref)[0].getRolePlayerRef().getObjectOid());
		// Reverse lookup of the agreements in which party 2009 plays the intermediary role.
		// Exactly one is expected: the agreement just created.
		AgreementObjectReference[] played = manager.getRolesPlayedForRoleKind(ctx, RoleKindEnumeration._INTERMEDIARY, party(2009), null, null);
		assertEquals(1, played.length);
		assertEquals(ref.getObjectOid(), played[0].getObjectOid());
	}

	@Test
	public void statusChanges() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0100000000010", party(2010));
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		// The status is read back through the reference, not from the value object passed to
		// changeStatus.
		assertEquals("Active", agreements.getStatus(ctx, ref));
	}

	@Test
	public void searchesAndFinders() throws Exception
	{
		AgreementVO vo = emptyAgreement(PRODUCT, "0100000000011");
		// The comment text is unique to this test, which makes this agreement findable by a plain
		// property value.
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._STOPAGENCYPOOLTRANSFERCOMMENT, "Agreement 0100000000011");
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, party(2011));
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		// the finder reads plain properties only; the consultant code is a dated one
		Object[] found = manager.findAgreementReferencesByPropertyKindAndValue(ctx,
			new PropertyKindEnumeration[] {PropertyKindEnumeration.STOPAGENCYPOOLTRANSFERCOMMENT}, new Object[] {"Agreement 0100000000011"}).toArray();
		// The property kinds and values arrays pair up by index, and the unique comment text
		// should match only this test's agreement.
		assertEquals(1, found.length);
		assertEquals(ref.getObjectOid(), ((AgreementObjectReference) found[0]).getObjectOid());
		// Only a lower bound is asserted, since other tests' agreements of the same kind may also
		// exist. This test's own agreement guarantees at least one.
		assertTrue(manager.findAgreementReferencesByKind(ctx, ProductKindEnumeration.AGENTINTERMEDIARYAGREEMENT).size() > 0);
	}
}
