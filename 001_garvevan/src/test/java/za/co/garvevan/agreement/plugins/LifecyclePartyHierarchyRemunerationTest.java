package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;

import java.sql.Date;
import java.sql.Timestamp;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.agreement.EngineServer;
import za.co.garvevan.agreement.client.bd.AgreementBD;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PersonNameVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.gui.RequestValuesVOImpl;

/**
 * The 002 plug-ins of agreement lifecycle, party maintenance, hierarchy and remuneration set-up, each run
 * by raising and executing its request of the product on an agreement of the started engine.
 */
public class LifecyclePartyHierarchyRemunerationTest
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

	/** Stores a person in the party system, as party registration does. */
	static PersonVO newPerson(String firstName, String lastName) throws Exception
	{
		PersonVO person = new PersonVO();
		person.setObjectReference(new ObjectReference(PartyStore.COMPONENT, SRSType.PERSON, 0));
		PersonNameVO name = new PersonNameVO();
		name.setFirstName(firstName);
		name.setLastName(lastName);
		person.setDefaultPartyNameVO(name);
		return (PersonVO) PartyUtil.createParty(ctx, person);
	}

	/** Stores a new agreement whose Intermediary role is played by the given party. */
	static AgreementObjectReference newAgreement(String code, ObjectReference party) throws Exception
	{
		AgreementVO vo = manager.createEmptyAgreement(ctx, PRODUCT);
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE, code);
		vo.setExternalReference(code);
		vo.setStartDate(Date.valueOf("2004-01-01"));
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, party);
		return manager.createAgreement(ctx, vo).getAgreementObjectReference();
	}

	/** Raises a request of the kind on the agreement and executes it with the logic context. */
	static RequestVO raiseAndExecute(int kind, AgreementObjectReference ref, LogicContext logicContext) throws Exception
	{
		RequestVO request = agreements.raiseRequest(ctx, agreements.raiseEmptyRequestOfKind(ctx, kind, ref));
		return agreements.executeRequest(ctx, request.getAgreementObjectReference(), logicContext);
	}

	@Test
	public void maintainPartyDetailsUpdatesThePersonAndCreatesItsEmployeeRole() throws Exception
	{
		PersonVO person = newPerson("Thandi", "Mokoena");
		AgreementObjectReference ref = newAgreement("0200000000001", person.getObjectReference());
		RequestValuesVO values = new RequestValuesVOImpl();
		values.setProperty("attributekey.party.gender", "2");
		values.setProperty("attributekey.party.maritalstatus", "1");
		values.setProperty("attributekey.party.uacfid", "UACF0001");
		values.setProperty("attributekey.party.race", "3");
		values.setProperty("attributekey.party.prefixtitle", "4");
		values.setProperty("attributekey.party.firstname", "Thandiwe");
		values.setProperty("attributekey.party.lastname", "Mokoena-Dlamini");
		values.setProperty("attributekey.party.employeenumber", Long.valueOf(778899));
		values.setProperty("attributekey.party.jobtitle", Short.valueOf((short) 5));
		LogicContext logicContext = new LogicContext();
		logicContext.setAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo", values);

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPARTYDETAILS, ref, logicContext).getCurrentStatus());

		PersonVO stored = (PersonVO) PartyUtil.getPartyWithPartyOID(ctx, person.getObjectReference(), (short) 9);
		assertEquals("UACF0001", stored.getExternalReference());
		assertEquals("Thandiwe Mokoena-Dlamini", PartyStore.nameOf(stored));
		PartyRoleVO employee = PartyStore.rolesOf(person.getObjectOid(), SRSType.EMPLOYEE, false).get(0);
		assertEquals("778899", employee.getExternalReference());
		assertEquals(true, employee instanceof EmployeeVO);
	}
}
