/*
 * Integration tests that drive the agreement engine started by Fixture through its JNDI lookups,
 * servlets, parsers and database. The port recorded once in start is the one every http call
 * builds its URL from, so each servlet test depends on start having run. Tests that need stored
 * agreements seed rows with Fixture.sql, and one test reads the database directly through
 * jdbc/AgreementDB. The PSD tests read PSD.xml from the classpath as text, alter it with literal
 * string replaces and hand it to SpecParser with a fresh SpecManagerBean.
 */
package za.co.garvevan.agreement.spec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static za.co.garvevan.agreement.Fixture.sql;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.agreement.Fixture;
import za.co.garvevan.agreement.client.bd.SpecificationManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO;
import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO;
import za.co.garvevan.agreement.client.vo.spec.SpecificationVO;
import za.co.garvevan.agreement.common.enums.Enumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementParameterFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.actualpersistencyhelper.AbstractActualPersistencyHelper;
import za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.domain.spec.helper.SpecManagerBean;
import za.co.garvevan.agreement.domain.spec.helper.SpecManagerLocalHome;
import za.co.garvevan.agreement.domain.spec.request.behaviourlogic.BehaviourLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.integration.parser.ActualParser;
import za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO;
import za.co.garvevan.agreement.process.SpecialisedSRSQueryBPOHome;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.spec.integration.parser.SpecParser;

/**
 * Specifications, DPE values, PSD load/reload/build, kinds and parser diagnostics
 * through their own entries against the started engine, and the spec parser's rejections.
 */
public class SpecificationJobsTest
{
	/**
	 * Set once by start and shared by every test; http joins it into each URL.
	 */
	private static int port;

	@BeforeClass
	public static void start() throws Exception
	{
		// Fixture.start returns the port it started on; JUnit runs this once before any test of
		// the class.
		port = Fixture.start();
	}

	/** GET, or POST of the form when given; expects 200 and returns the page. */
	private static String http(String path, String form) throws Exception
	{
		// The path may carry a query string, as the InitialiserServlet calls do.
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
		// A non-null form turns the request into a POST by enabling output; the body is written as
		// raw UTF-8 and no content type is set here.
		if (form != null) {
			c.setDoOutput(true);
			c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		// Reading the response code sends the request, so any status other than 200 fails before
		// the body is read.
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static AgreementParameterFactory settings()
	{
		// The cast narrows the declared return type of getInstance to the factory that exposes the
		// PSD and spec temp folders.
		return (AgreementParameterFactory) AgreementParameterFactory.getInstance();
	}

	private static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** A product specification by name, and an unknown product name answered with ProductNotFoundException. */
	@Test
	public void readsProductSpecificationByName() throws Exception
	{
		SpecificationManagerBD specs = new SpecificationManagerBD();
		// Both flags are true here and false in the unknown-name call below.
		SpecificationVO spec = specs.getProductForProductName(new ApplicationContext(), "AgentIntermediaryAgreement", true, true);
		// These counts are tied to the PSD the engine loads, so editing that product's properties,
		// requests or components changes them.
		assertEquals(34, spec.getPropertySpecs().length);
		assertEquals(77, spec.getRequestSpecs().length);
		assertEquals(20, spec.getAllComponents().length);
		try {
			specs.getProductForProductName(new ApplicationContext(), "NoSuchProduct", false, false);
			fail();
		} catch (ProductNotFoundException expected) {
		}
	}

	/** Template id (temporal, kind 408) in force on the date, DPE rator (kind 522); none before it. */
	@Test
	public void readsDPEValuesOfAnAgreement() throws Exception
	{
		// The two property rows below point at this agreement through STRUCTUREDACT_ID 990001.
		sql("INSERT INTO AGREEMENT.AGREEMENT (ID, KIND) VALUES (?, ?)", 990001, 7);
		// Effective from 2004-01-01, so the query dated 2005-06-30 sees template 33 and the one
		// dated 2003-12-31 sees none.
		sql("INSERT INTO AGREEMENT.TEMPINTEGERPROP (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, EFFECTIVEFROM, INTEGERVAL) VALUES (?, ?, ?, ?, ?)",
				990002, 990001, PropertyKindEnumeration._TEMPLATE, Date.valueOf("2004-01-01"), 33);
		sql("INSERT INTO AGREEMENT.BIGDECIMALPROPERTY (OID, STRUCTUREDACT_ID, PROPERTYKIND_ID, BIGDECIMALVAL) VALUES (?, ?, ?, ?)", 990003, 990001, PropertyKindEnumeration._DPE_RATOR, new BigDecimal("0.75"));
		SpecialisedSRSQueryBPO bpo = ((SpecialisedSRSQueryBPOHome) new InitialContext().lookup("ejb/za/co/garvevan/agreement/process/SpecialisedSRSQueryBPOHome")).create();
		AgreementDPERelatedValuesResponseVO values = bpo.getAgreementDPERelatedPropertyValues(new ApplicationContext(),
				new AgreementDPERelatedValuesRequestVO(990001, Date.valueOf("2005-06-30"), new ApplicationContext()));
		assertEquals(7, values.getAgreementKind());
		assertEquals(33, values.getTemplateId());
		// compareTo ignores scale, so 0.75 and 0.750 compare equal, where BigDecimal.equals would
		// not.
		assertEquals(0, new BigDecimal("0.75").compareTo(values.getDPERator()));
		values = bpo.getAgreementDPERelatedPropertyValues(new ApplicationContext(),
				new AgreementDPERelatedValuesRequestVO(990001, Date.valueOf("2003-12-31"), new ApplicationContext()));
		// No template in force on 2003-12-31 reads as 0, and the rator as null.
		assertEquals(0, values.getTemplateId());
		assertEquals(null, values.getDPERator());
	}

	/** SpecManager parses PSD.xml when created. */
	@Test
	public void specManagerLoadsThePsd() throws Exception
	{
		// Creating the bean through its local home is what parses PSD.xml.
		SpecManager specs = ((SpecManagerLocalHome) new InitialContext().lookup("java:comp/env/ejb/local/SpecManager")).create();
		assertEquals(60, specs.getAllProducts().length);
		ProductDO product = specs.getProductForProductName("AgentIntermediaryAgreement");
		assertEquals("Pending", product.getActualLifecycle().getInitialStatus().getName());
		// Checks the status looked up by name, which is also the product's initial lifecycle
		// status.
		assertEquals(2, specs.getActualLifecycleStatusForName("Pending").getValidTransitions().length);
	}

	@Test
	public void specManagerServletReloadsTheSpecs() throws Exception
	{
		String page = http("/SpecManagerServlet", null);
		// The page is the failure message, so a failing run shows what the servlet returned.
		assertTrue(page, page.contains("AgentIntermediaryAgreement") && page.contains("LibertyTenure"));
	}

	/** Specifications.xml is built in the PSD folder copy under target, not in the sources. */
	@Test
	public void initialiserBuildsSpecificationsXml() throws Exception
	{
		File built = new File(settings().getPsdXmlDir(), "Specifications.xml");
		// Deleting first makes the read below prove the servlet wrote the file; a missing file is
		// not an error here.
		built.delete();
		http("/InitialiserServlet?Initial=create", null);
		// Fails if the PSD folder resolves outside a target directory.
		assertTrue(built.getAbsolutePath(), built.getAbsolutePath().contains(File.separator + "target" + File.separator));
		String xml = read(built);
		// The entity reference must stay unexpanded, with a literal newline on each side.
		assertTrue(xml, xml.contains("<allProducts>\n&Products;\n</allProducts>"));
	}

	@Test
	public void initialiserRegistersKindsAndWritesEnumerations() throws Exception
	{
		http("/InitialiserServlet?Initial=updateCreate", null);
		try (Connection con = ((DataSource) new InitialContext().lookup("jdbc/AgreementDB")).getConnection()) {
			// Exactly one row: a kind registered twice would give 2 and fail.
			ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM AGREEMENT.PROPERTYKIND WHERE NAME = 'ThirteenDigitConsCode'");
			rs.next();
			assertEquals(1, rs.getInt(1));
		}
		// The generated enumeration source is written to the spec temp folder.
		String source = read(new File(settings().getSpecTmpDir(), "ProductKindEnumeration.java"));
		assertTrue(source, source.contains("public static ProductKindEnumeration AGENTINTERMEDIARYAGREEMENT"));
	}

	/** ParserServlet parses an actual file. */
	@Test
	public void parserServletParsesAnActualFile() throws Exception
	{
		String page = parseActualFile("<startDate>2001-03-01</startDate>");
		// The servlet renders the ISO date 2001-03-01 as 01 Mar 2001 in a table row.
		assertTrue(page, page.contains("<td>Start date</td><td>01 Mar 2001</td>"));
	}

	/** An empty statusDate of an actual file is skipped, as empty start and end dates are. */
	@Test
	public void parserServletSkipsAnEmptyStatusDate() throws Exception
	{
		String page = parseActualFile("<startDate>2001-03-01</startDate><statusDate></statusDate>");
		assertTrue(page, page.contains("<td>Start date</td><td>01 Mar 2001</td>"));
	}

	/** A host reply whose role has a malformed object id fails the parse, and the role parsed before stays on the agreement. */
	@Test
	public void actualParserKeepsTheRolesWhenARoleIsMalformed() throws Exception
	{
		// A new, empty agent agreement actual that both parses below fill.
		AgreementDO agreement = (AgreementDO) LocalServiceLocator.getSpecManager().getProductOfKind(ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT)
				.createActual(AgreementLocalServices.AGREEMENT, false);
		// The %s is the role player's object id, filled by String.format for each parse.
		String reply = agentReply("<startDate>2001-03-01</startDate><allRoles><AgreementRoleDO><kind>Intermediary</kind>"
				+ "<rolePlayerRef><componentId>Party</componentId><objectId>%s</objectId></rolePlayerRef></AgreementRoleDO></allRoles>");
		ActualParser parser = new ActualParser();
		// The well-formed id 1001 parses and adds one intermediary role.
		parser.parseAgreement(new ByteArrayInputStream(String.format(reply, "1001").getBytes(StandardCharsets.UTF_8)), agreement);
		try {
			// 10O1 holds a letter O, so the object id is not a number and the parse must throw.
			parser.parseAgreement(new ByteArrayInputStream(String.format(reply, "10O1").getBytes(StandardCharsets.UTF_8)), agreement);
			fail("a malformed role player was taken");
		} catch (SpecificationViolationException expected) {
		}
		// The role from the first parse is still at index 0 with object id 1001.
		assertEquals(1001, agreement.getRolesOfKind(RoleKindEnumeration._INTERMEDIARY)[0].getRolePlayerRef().getObjectOid());
	}

	/** Writes an agent agreement with the given elements to an actual file in the spec temp folder and returns ParserServlet's page for it. */
	private String parseActualFile(String agreementElements) throws Exception
	{
		// Created in the spec temp folder and left there after the test.
		File actual = File.createTempFile("actual", ".xml", new File(settings().getSpecTmpDir()));
		Files.write(actual.toPath(), agentReply(agreementElements).getBytes(StandardCharsets.UTF_8));
		// Posts the form fields radio=1 and actual_file; the path is sent as is, not URL-encoded.
		return http("/ParserServlet", "radio=1&actual_file=" + actual.getAbsolutePath());
	}

	/** The host's inquiry reply holding an agent agreement with the given elements. */
	private static String agentReply(String agreementElements)
	{
		// Wraps the elements in the message envelope ActualParser and ParserServlet read: an empty
		// ErrorInfo, then the inquiry response holding one AgentIntermediaryAgreement.
		return "<Message><CrfActionGroup><ErrorInfo/></CrfActionGroup><COMMAND><InquiryAgreementResponse><returnedAgreementDO>"
				+ "<AgreementDO><kind>AgentIntermediaryAgreement</kind>" + agreementElements + "</AgreementDO>"
				+ "</returnedAgreementDO></InquiryAgreementResponse></COMMAND></Message>";
	}

	/**
	 * Every class PSD.xml names loads and is of its family's type: behaviour, calculation, rule and persistency helper,
	 * a bare name taken from the package the spec parser gives it.
	 */
	@Test
	public void psdNamesClassesOfTheirFamily() throws Exception
	{
		String psd = new String(getClass().getResourceAsStream("/PSD.xml").readAllBytes(), StandardCharsets.UTF_8);
		// Each row holds a regex whose group 1 is a class name, the package suffix used for bare
		// names, and the type the class must extend; the behaviour regex stops at the closing
		// RequestBehaviourSpec tag so it takes only a className inside that same spec.
		Object[][] families = {
				{ "<RequestBehaviourSpec\\b[^>]*>(?:(?!</RequestBehaviourSpec>).)*?<className>\\s*([^<\\s]+)", "request.behaviourlogic.", BehaviourLogic.class },
				{ "<CalculationLogic>\\s*<className>\\s*([^<\\s]+)", "calc.logic.", CalculationLogic.class },
				{ "<RuleLogic>\\s*<className>\\s*([^<\\s]+)", "rule.logic.", RuleLogic.class },
				{ "<ActualPersistencyHelper\\s+className=\"([^\"]+)\"", "actualpersistencyhelper.", AbstractActualPersistencyHelper.class } };
		int checked = 0;
		for (Object[] family : families) {
			// DOTALL lets the patterns match across the newlines of the PSD.
			Matcher named = Pattern.compile((String) family[0], Pattern.DOTALL).matcher(psd);
			for (; named.find(); checked++) {
				// A bare CalculationLogic name Foo becomes
				// za.co.garvevan.agreement.domain.spec.calc.logic.Foo, while a name with a dot is
				// used as written.
				String name = named.group(1).contains(".") ? named.group(1) : "za.co.garvevan.agreement.domain.spec." + family[1] + named.group(1);
				// Class.forName throws for a class that does not load, which also fails the test.
				assertTrue(name, ((Class<?>) family[2]).isAssignableFrom(Class.forName(name)));
			}
		}
		// Splitting on both className forms gives one more piece than occurrences, so a className
		// outside the four families makes the counts differ.
		assertEquals("every className is of one of the families", psd.split("<className>|className=\"").length - 1, checked);
	}

	/** The spec parser rejects a PSD whose refid names nothing, or whose kind is in no enumeration. */
	@Test
	public void specParserRejectsDanglingRefidAndUnknownKind() throws Exception
	{
		String psd = new String(getClass().getResourceAsStream("/PSD.xml").readAllBytes(), StandardCharsets.UTF_8);
		// Each pair is a fragment present in PSD.xml and the faulty fragment put in its place.
		String[][] faults = { { "<ProductType refid=\"PT.IntermediaryAgreement\"/>", "<ProductType refid=\"PT.Missing\"/>" },
				{ "<kind>AgentIntermediaryAgreement</kind>", "<kind>NoSuchProductKind</kind>" } };
		for (String[] fault : faults) {
			// Without this check a missing fragment would leave the PSD unchanged, and the parse
			// would be expected to fail for the wrong reason.
			assertTrue(fault[0], psd.contains(fault[0]));
			try {
				// A fresh SpecManagerBean per parse keeps state from the first fault out of the
				// second.
				new SpecParser().parse(new ByteArrayInputStream(psd.replace(fault[0], fault[1]).getBytes(StandardCharsets.UTF_8)), new SpecManagerBean());
				fail(fault[1]);
			} catch (SpecificationViolationException expected) {
			}
		}
	}

	/** A request type may name an external data source of the same PSD, as product types do. */
	@Test
	public void specParserResolvesTheExternalDataSourceOfARequestType() throws Exception
	{
		String psd = new String(getClass().getResourceAsStream("/PSD.xml").readAllBytes(), StandardCharsets.UTF_8);
		String type = "<RequestType id=\"RT.Request\"><name>Request</name></RequestType>";
		assertTrue(psd.contains(type));
		// Places an ExternalDataSource refid after the request type's name; the test passes only
		// if this parse throws nothing.
		new SpecParser().parse(new ByteArrayInputStream(psd.replace(type, type.replace("</name>", "</name><ExternalDataSource refid=\"EDS.Compass\"/>"))
				.getBytes(StandardCharsets.UTF_8)), new SpecManagerBean());
	}

	/** An enumeration made from no description reads as None. */
	@Test
	public void enumerationOfNoDescriptionReadsAsNone()
	{
		// A null description reads back as the text of Enumeration.NONE.
		assertEquals(Enumeration.NONE, new RestrictionEnumeration((String) null).toString());
	}
}
