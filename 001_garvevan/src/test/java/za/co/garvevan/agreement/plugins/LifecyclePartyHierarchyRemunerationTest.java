/*
 * Checks the agreement lifecycle, party maintenance, hierarchy and fixed earning requests end to
 * end. Each test builds its agreement, parties and accounts through the Fixture helpers. It then
 * passes a request DTO to raiseAndExecute inside a LogicContext and reads back the stored
 * agreement, the PartyStore roles or the ftx money provision. assertRefused covers the cases where
 * a request must fail with a given message. All tests share the engine started once for the class,
 * so each one uses its own agreement number.
 */
package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static za.co.garvevan.agreement.Fixture.activation;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.guiRequest;
import static za.co.garvevan.agreement.Fixture.intermediaryRole;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newAgreement;
import static za.co.garvevan.agreement.Fixture.newOrganisation;
import static za.co.garvevan.agreement.Fixture.newPerson;
import static za.co.garvevan.agreement.Fixture.raiseAndExecute;
import static za.co.garvevan.agreement.Fixture.sql;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.agreement.Fixture;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.AgreementHomeRoleDTO;
import za.co.garvevan.dto.agreement.AgreementStatusDTO;
import za.co.garvevan.dto.agreement.maintainagreement.ActivateAgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.AgreementRolesRequestConfigurationDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainFixedEarningsDTO;
import za.co.garvevan.dto.agreement.payroll.FixedEarningDTO;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.dto.databaseenum.DatabaseEnumDTO;
import za.co.garvevan.dto.databaseenum.PartyStatusDBEnumDTO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.SeriesOfCashFlowsVO;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.account.AccountMappingUsageTypes;

/**
 * The 002 plug-ins of agreement lifecycle, party maintenance, hierarchy and remuneration set-up, each run
 * by raising and executing its request of the product on an agreement of the started engine.
 */
public class LifecyclePartyHierarchyRemunerationTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		// Runs once for the class, so data stored by one test stays visible to the others; that is
		// why agreement numbers differ per test.
		Fixture.start();
	}

	@Test
	public void maintainPartyDetailsUpdatesThePersonAndCreatesItsEmployeeRole() throws Exception
	{
		PersonVO person = newPerson("Thandi", "Mokoena");
		AgreementObjectReference ref = newAgreement("0200000000001", person.getObjectReference());
		// The context carries the new first and last names, the employee number 778899 and one
		// attribute key with its value, all of which the request applies to the person.
		LogicContext logicContext = Fixture.partyDetails("Thandiwe", "Mokoena-Dlamini", 778899, (short) 5, "attributekey.party.uacfid", "UACF0001");

		// The status returned by raiseAndExecute shows the request was executed rather than left
		// raised or refused.
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPARTYDETAILS, ref, logicContext).getCurrentStatus());

		// The person is read back from the party system, so the checks see what was stored and not
		// the local object.
		PersonVO stored = (PersonVO) PartyUtil.getPartyWithPartyOID(ctx, person.getObjectReference(), (short) 9);
		assertEquals("UACF0001", stored.getExternalReference());
		// The stored name is expected as the new first and last names joined by one space.
		assertEquals("Thandiwe Mokoena-Dlamini", PartyStore.nameOf(stored));
		// The first EMPLOYEE role of the person is taken; before the request the person had none.
		PartyRoleVO employee = PartyStore.rolesOf(person.getObjectOid(), SRSType.EMPLOYEE, false).get(0);
		// The employee number is stored as text in the role's external reference.
		assertEquals("778899", employee.getExternalReference());
		assertEquals(true, employee instanceof EmployeeVO);
	}

	/** Opens an account in the account system. */
	static ObjectReference newAccount(String name) throws Exception
	{
		// Every account opened here has the same opening date and type; only the name differs.
		AccountVO account = new AccountVO();
		account.setName(name);
		account.setOpeningDate(Date.valueOf("2004-01-01"));
		account.setTypeOid(SRSType.ACCOUNT);
		// The returned reference is what the caller uses as a role player or as a mapping's
		// account oid.
		return AccountUtil.createAccount(ctx, account).getObjectReference();
	}

	@Test
	public void maintainFixedEarningDetailsRegistersANewEarningOnTheEarningsComponent() throws Exception
	{
		long earningType = SRSType.FIXEDEARNINGCARALLOWANCE;
		ObjectReference bank = newAccount("Car allowance bank account");
		// Maps the car allowance earning type, for non-commission usage and product reference 0,
		// to the bank account; the last assertion checks that this account became the provision's
		// source.
		sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
			AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, earningType, bank.getObjectOid());
		AgreementVO vo = manager.getAgreement(ctx, newAgreement("0200000000002", newPerson("Pieter", "Botha").getObjectReference()));
		// The current account role and the earnings product are stored before the request, which
		// looks for the earnings component.
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, newAccount("Current account"));
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._EARNINGS, vo);
		manager.updateAgreement(ctx, vo);
		FixedEarningDTO earning = new FixedEarningDTO();
		earning.setModified(true);
		earning.setStart(Date.valueOf("2005-03-01"));
		earning.setAmount(new BigDecimal("1500.00"));
		// The frequency is given as a database enum of id 3 named Monthly.
		earning.setFrequency(new DatabaseEnumDTO(3, "Monthly"));
		IDValueDTO type = new IDValueDTO();
		type.setOid(earningType);
		earning.setType(type);
		// The DTO takes a list, so several earnings could be sent in one request; here there is
		// exactly one.
		ArrayList<FixedEarningDTO> earnings = new ArrayList<FixedEarningDTO>();
		earnings.add(earning);
		MaintainFixedEarningsDTO dto = new MaintainFixedEarningsDTO();
		dto.setRequestDTO(earnings);
		LogicContext logicContext = new LogicContext();
		// The DTO reaches the request's logic under the attribute name GuiRequestDTO.
		logicContext.setAttribute("GuiRequestDTO", dto);

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINFIXEDEARNINGDETAILS, vo.getAgreementObjectReference(), logicContext).getCurrentStatus());

		OnlyActualVO component = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._EARNINGSCOMPONENT, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
		// One new earning gives exactly one fixed earning scheduler role on the component.
		assertEquals(1, component.getRolesOfKind(RoleKindEnumeration._FIXEDEARNINGSCHEDULER).length);
		ObjectReference provisionRef = component.getRolesOfKind(RoleKindEnumeration._FIXEDEARNINGMONEYPROVISION)[0].getRolePlayerRef();
		// The money provision is fetched with a fresh ObjectReference built from the role player's
		// component, type and object oids.
		ParticularMoneyProvisionVO provision = FtxUtil.getMoneyProvision(ctx, new ObjectReference(provisionRef.getComponentOid(), provisionRef.getTypeOid(), provisionRef.getObjectOid()));
		// Only the first provision element is read, and it is expected to be a series of cash
		// flows.
		SeriesOfCashFlowsVO element = (SeriesOfCashFlowsVO) provision.getMoneyProvisionElements().iterator().next();
		// compareTo ignores scale, so 1500 and 1500.00 compare equal.
		assertEquals(0, new BigDecimal("1500.00").compareTo(element.getBaseAmount().getValue()));
		assertEquals(bank.getObjectOid(), provision.getMoneyScheduler().getSourceAccount().getObjectOid());
	}

	@Test
	public void terminateIntermediaryAgreementEndsTheAgreementAndTheIntermediaryRole() throws Exception
	{
		PersonVO person = newPerson("Sipho", "Nkosi");
		AgreementObjectReference ref = newAgreement("0200000000003", person.getObjectReference());
		AgreementVO vo = manager.getAgreement(ctx, ref);
		// The intermediary level product is added and stored before the termination runs.
		manager.updateAgreement(ctx, (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._AGENTINTERMEDIARYLEVELPRODUCT, vo));
		PartyRoleVO intermediary = new PartyRoleVO();
		// Object oid 0 marks a role not yet stored; createPartyRole returns it with its real oid,
		// which the last assertion looks up.
		intermediary.setObjectReference(new ObjectReference(PartyStore.COMPONENT, PartyRoleType.INTERMEDIARY.getType(), 0));
		intermediary.setRolePlayerAnchor(person.getObjectOid());
		// The role's context is the agreement's oid, which is how the termination can find the
		// role belonging to this agreement.
		intermediary.setContextId(ref.getObjectOid());
		intermediary = PartyUtil.createPartyRole(ctx, intermediary);
		AgreementStatusDTO terminated = new AgreementStatusDTO();
		terminated.setName("Terminated");
		terminated.setEffectiveFrom(Date.valueOf("2006-06-30"));
		AgreementDTO agreementDTO = new AgreementDTO();
		agreementDTO.setCurrentStatus(terminated);
		// The status and the end date carry the same date, and both are checked on the stored
		// agreement afterwards.
		agreementDTO.setEndDate(Date.valueOf("2006-06-30"));
		MaintainAgreementDTO dto = new MaintainAgreementDTO();
		dto.setAgreementDTO(agreementDTO);

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._TERMINATEINTERMEDIARYAGREEMENT, ref,
			guiRequest(ref, person.getObjectOid(), dto)).getCurrentStatus());

		vo = manager.getAgreement(ctx, ref);
		assertEquals("Terminated", vo.getCurrentStatus());
		assertEquals(Date.valueOf("2006-06-30"), vo.getEndDate());
		// Termination also sets the stop statement distribution property to true.
		assertEquals(Boolean.TRUE, vo.getValueOfPropertyOfKind(PropertyKindEnumeration._STOPSTATEMENTDISTRIBUTION));
		// The intermediary party role is ended with an effective-to date, not removed.
		assertEquals(true, PartyStore.ROLES.get(intermediary.getObjectOid()).getEffectiveTo() != null);
	}

	@Test
	public void activateAgreementMakesItActiveNumbersItAndSetsManpowerAndTenure() throws Exception
	{
		PersonVO person = newPerson("Lerato", "Dube");
		Calendar contracted = Calendar.getInstance();
		// The contracted date is 1 January two years before the current year.
		contracted.set(contracted.get(Calendar.YEAR) - 2, Calendar.JANUARY, 1, 0, 0, 0);
		AgreementObjectReference ref = Fixture.pendingAgreement("0200000000004", person, new Date(contracted.getTimeInMillis()));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._ACTIVATEAGREEMENT, ref,
			guiRequest(ref, person.getObjectOid(), activation(ref))).getCurrentStatus());

		AgreementVO vo = manager.getAgreement(ctx, ref);
		assertEquals("Active", vo.getCurrentStatus());
		// The generated number is eight digits followed by 01.
		assertEquals(true, vo.getExternalReference().matches("\\d{8}01"));
		assertEquals("C", vo.getValueOfPropertyOfKind(PropertyKindEnumeration._MANPOWER));
		// The expected tenure depends on the run date: Calendar.MONTH counts from 0, so a run in
		// March expects 24 + 2 = 26.
		assertEquals(Integer.valueOf(24 + Calendar.getInstance().get(Calendar.MONTH)), vo.getValueOfPropertyOfKind(PropertyKindEnumeration._LIBERTYTENURE));
		// Activation creates exactly one role of each of these five account and scheduler kinds.
		for (int kind : new int[] { RoleKindEnumeration._SSFACCOUNT, RoleKindEnumeration._SSFMONEYSCHEDULER,
			RoleKindEnumeration._CURRENTACCOUNT, RoleKindEnumeration._FEACCOUNT, RoleKindEnumeration._FEMONEYSCHEDULER }) {
			assertEquals(1, vo.getRolesOfKind(kind).length);
		}
	}

	/**
	 * Stores the home and its IsHomeTo party role; a later move to another home (X ended 2019-06-30, Y from 2019-07-01,
	 * in one request) ends X's IsHomeTo party role on 2019-06-30 and gives Y its own.
	 */
	@Test
	public void maintainAgreementHierarchyStoresTheHomeRoleAndItsPartyRoleAndEndsItOnAMove() throws Exception
	{
		PersonVO person = newPerson("Ayanda", "Zulu");
		AgreementObjectReference ref = newAgreement("0200000000005", person.getObjectReference());
		// The intermediary role starts on 2004-01-01, the same date the new home role is later
		// expected to start.
		intermediaryRole(person.getObjectOid(), ref, Date.valueOf("2004-01-01"));
		// A null status is passed here; the inactive-home test passes a terminated status instead.
		ResultPartyDTO home = newOrganisation(null);

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINAGREEMENTHIERARCHY, ref,
			guiRequest(ref, person.getObjectOid(), Fixture.homeRoles(ref, home))).getCurrentStatus());

		AgreementRoleVO[] homes = manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._HASHOME);
		assertEquals(1, homes.length);
		assertEquals(home.getOid(), homes[0].getRolePlayerRef().getObjectOid());
		assertEquals(Date.valueOf("2004-01-01"), homes[0].getStartDate());
		PartyRoleVO isHomeTo = PartyStore.rolesOf(ref.getObjectOid(), SRSType.ISHOMETO, true).get(0);
		assertEquals(home.getOid(), isHomeTo.getRolePlayerAnchor());

		// The stored home role is copied into a DTO and given an end date, so the same request can
		// both end the old home and start the new one.
		AgreementHomeRoleDTO endedHomeRole = (AgreementHomeRoleDTO) AgreementManagement.fill(new AgreementHomeRoleDTO(), ref.getObjectOid(), homes[0]);
		endedHomeRole.setEffectiveTo(Date.valueOf("2019-06-30"));
		ResultPartyDTO newHome = newOrganisation(null);
		AgreementRolesRequestConfigurationDTO move = Fixture.homeRoles(ref, newHome);
		// The new home stays first in the list and the ended one is appended after it.
		move.getAgreementRoles().get(0).setEffectiveFrom(Date.valueOf("2019-07-01"));
		move.getAgreementRoles().add(endedHomeRole);
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINAGREEMENTHIERARCHY, ref,
			guiRequest(ref, person.getObjectOid(), move)).getCurrentStatus());

		assertTrue("The ended home role's IsHomeTo party role is ended, not removed", PartyStore.ROLES.containsKey(isHomeTo.getObjectOid()));
		assertEquals(Date.valueOf("2019-06-30"), PartyStore.ROLES.get(isHomeTo.getObjectOid()).getEffectiveTo());
		// The second IsHomeTo role of the agreement is expected to be the new home's, after the
		// ended one.
		PartyRoleVO newHomeIsHomeTo = PartyStore.rolesOf(ref.getObjectOid(), SRSType.ISHOMETO, true).get(1);
		assertEquals(newHome.getOid(), newHomeIsHomeTo.getRolePlayerAnchor());
		assertEquals(Date.valueOf("2019-07-01"), newHomeIsHomeTo.getEffectiveFrom());
		assertEquals(null, newHomeIsHomeTo.getEffectiveTo());
	}

	/** Raises and executes the request, expecting it refused with a message holding the text. */
	static void assertRefused(int kind, AgreementObjectReference ref, LogicContext logicContext, String text) throws Exception
	{
		// fail throws an AssertionError, which this catch does not take, so a request that
		// succeeds still fails the test.
		try {
			raiseAndExecute(kind, ref, logicContext);
			fail("refused: " + text);
		} catch (LogicExecutionException e) {
			// The full message is used as the failure text, so a mismatch shows what was actually
			// refused.
			assertTrue(e.getMessage(), e.getMessage().contains(text));
		}
	}

	@Test
	public void activateAgreementIsRefusedWithoutAHomeOrPaysToDetails() throws Exception
	{
		PersonVO person = newPerson("Musa", "Khumalo");
		AgreementObjectReference ref = newAgreement("0200000000006", person.getObjectReference());
		// A fresh agreement has no home, so activation is refused and the status stays Pending.
		assertRefused(RequestKindEnumeration._ACTIVATEAGREEMENT, ref, guiRequest(ref, person.getObjectOid(), activation(ref)),
			"One Home organisation must be selected");
		assertEquals("Pending", manager.getAgreement(ctx, ref).getCurrentStatus());

		ref = Fixture.pendingAgreement("0200000000007", person, Date.valueOf("2004-01-01"));
		// Everything else in the activation DTO is left as given, so only the missing pays-to
		// details cause the refusal.
		ActivateAgreementDTO noPaysTo = activation(ref);
		noPaysTo.setMaintainPaysTo(null);
		assertRefused(RequestKindEnumeration._ACTIVATEAGREEMENT, ref, guiRequest(ref, person.getObjectOid(), noPaysTo),
			"Maintain Pays To Details not set");
	}

	@Test
	public void maintainAgreementHierarchyDeclinesAnInactiveHomeAndEndsAHomeNoLongerSent() throws Exception
	{
		PersonVO person = newPerson("Nomsa", "Sithole");
		AgreementObjectReference ref = newAgreement("0200000000008", person.getObjectReference());
		intermediaryRole(person.getObjectOid(), ref, Date.valueOf("2004-01-01"));
		// A home organisation with terminated status is refused, and no HASHOME role is stored.
		assertRefused(RequestKindEnumeration._MAINTAINAGREEMENTHIERARCHY, ref, guiRequest(ref, person.getObjectOid(),
			Fixture.homeRoles(ref, newOrganisation(new StatusCodeVO((short) PartyStatusDBEnumDTO.PartyStatus.TERMINATED.getId())))),
			"can only be declined");
		assertEquals(0, manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._HASHOME).length);

		// An active home is stored first, then a request with no home is sent.
		raiseAndExecute(RequestKindEnumeration._MAINTAINAGREEMENTHIERARCHY, ref, guiRequest(ref, person.getObjectOid(), Fixture.homeRoles(ref, newOrganisation(null))));
		raiseAndExecute(RequestKindEnumeration._MAINTAINAGREEMENTHIERARCHY, ref, guiRequest(ref, person.getObjectOid(), Fixture.homeRoles(ref, null)));
		AgreementRoleVO home = manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._HASHOME)[0];
		// The home role that is no longer sent is ended on its own start date.
		assertEquals(home.getStartDate(), home.getEndDate());
		// Every IsHomeTo party role of the agreement is left with an effective-to date.
		for (PartyRoleVO isHomeTo : PartyStore.rolesOf(ref.getObjectOid(), SRSType.ISHOMETO, true)) {
			assertTrue(isHomeTo.getEffectiveTo() != null);
		}
	}
}
