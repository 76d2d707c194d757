/*
 * Exercises request plug-ins for agreement maintenance, transfers, hierarchy nodes and party
 * maintenance against the shared engine that Fixture starts. Each test builds its input in one of
 * two forms: request values, the unconverted form keyed by strings or by property kind numbers, or
 * a DTO that guiRequest wraps into a logic context. It then raises and executes one request,
 * checks that the request ended Executed, and reads the outcome back from the agreement, the party
 * store, the account store or database tables. Class setup adds the cash control account and its
 * account mapping row once; the payment scheduler tests rely on that account as the scheduler's
 * target. Stored data persists between tests, so tests create their own parties and agreements
 * before raising requests.
 */
package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.guiRequest;
import static za.co.garvevan.agreement.Fixture.intermediaryRole;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newAgreement;
import static za.co.garvevan.agreement.Fixture.newOrganisation;
import static za.co.garvevan.agreement.Fixture.newPerson;
import static za.co.garvevan.agreement.Fixture.raiseAndExecute;
import static za.co.garvevan.agreement.Fixture.requestValues;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.rating.sql.ConnectionManager;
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
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.request.IGuiRequestManagement;
import za.co.garvevan.business.userprofiles.IAgreementPrivilegeManagement;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.AgreementHomeRoleDTO;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.dto.agreement.AssociatedAgreementDetailsDTO;
import za.co.garvevan.dto.agreement.AssociatedAgreementsDetailsWrapperDTO;
import za.co.garvevan.dto.agreement.SalesBCLinking.CreateBranchTransferPanelDTO;
import za.co.garvevan.dto.agreement.PaymentSchedulerDTO;
import za.co.garvevan.dto.agreement.SalesBCLinking.LinkedAdviserDTO;
import za.co.garvevan.dto.agreement.SalesBCLinking.ServicingPanelDTO;
import za.co.garvevan.dto.agreement.SalesBCLinking.ServicingTypeDTO;
import za.co.garvevan.dto.agreement.maintainagreement.ActivateAgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.AgreementRolesRequestConfigurationDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAssociatedAgreementsWrapperDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAQCDetailsDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainDistributionTemplateDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainFAISLicenseDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainPaymentSchedulerDTO;
import za.co.garvevan.dto.agreement.maintainagreement.WorkflowDTO;
import za.co.garvevan.dto.agreement.properties.DistributionTemplateDTO;
import za.co.garvevan.dto.agreement.properties.FAISLicenseDTO;
import za.co.garvevan.dto.agreement.properties.PropertyDTO;
import za.co.garvevan.dto.agreement.properties.TemporalPropertyDTO;
import za.co.garvevan.dto.agreementprivileges.AgreementPrivilegesDataDTO;
import za.co.garvevan.dto.businesscard.BusinessCardDetailsDTO;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.dto.contracting.ResultAgreementDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.dto.databaseenum.DatabaseEnumDTO;
import za.co.garvevan.dto.party.HierarchyNodeDTO;
import za.co.garvevan.dto.party.aqcdetail.AQCDetailsWithTypeDTO;
import za.co.garvevan.dto.party.aqcdetail.AdvisorQualityCodeDTO;
import za.co.garvevan.dto.srs.domain.scheduling.work.AdvancePracticeManagerDTO;
import za.co.garvevan.dto.srs.domain.scheduling.work.AdvancePracticeMemberDTO;
import za.co.garvevan.dto.srs.domain.scheduling.work.AdvancedPracticeBalanceTransferDTO;
import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;
import za.co.garvevan.ftx.domain.enumeration.StatusEnumeration;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentScheduleVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.PolicyInfoKindType;
import za.co.garvevan.interfaces.agreements.UserActionType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.interfaces.party.PartyStatusType;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.account.AccountMappingUsageTypes;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.gui.RequestValuesVOImpl;

/**
 * The 002 plug-ins of agreement maintenance, transfers, hierarchy nodes and party maintenance, each run by raising and
 * executing its request on an agreement of the started engine (or without one, as the GUI raises party requests).
 */
public class AgreementPartyMaintenanceTest
{
	/** The company's cash control account, which payment schedulers pay back into. */
	static ObjectReference cashControl;

	/**
	 * Fixture.start runs first, since newAccount and sql both need the started engine. The mapping
	 * row ties the cash control usage and account type to the new account, which the scheduler
	 * tests later expect as their schedulers' target.
	 */
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
		cashControl = Fixture.newAccount();
		// The mapping row is written once for the whole class, so the scheduler tests depend on
		// this setup having run.
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, ?, 0, 0, 0, ?)",
			AccountMappingUsageTypes.LIBERTY_ACCOUNT_USAGE, SRSType.CASHCONTROLACCOUNT, cashControl.getObjectOid());
	}

	@Test
	public void maintainPartyDetailsRunAgainUpdatesTheEmployeeRoleItCreated() throws Exception
	{
		PersonVO person = newPerson("Naledi", "Molefe");
		AgreementObjectReference ref = newAgreement("0210000000001", person.getObjectReference());
		// The first run stores an employee role with number 5501. The second run, with 5502, is
		// expected to update that same role rather than add another, so one employee role remains
		// and it carries the later number.
		raiseAndExecute(RequestKindEnumeration._MAINTAINPARTYDETAILS, ref, Fixture.partyDetails("Naledi", "Molefe", 5501, (short) 2));
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPARTYDETAILS, ref, Fixture.partyDetails("Naledi", "Molefe", 5502, (short) 3)).getCurrentStatus());

		// Reads the employee roles the party store holds for the person.
		List<PartyRoleVO> employees = PartyStore.rolesOf(person.getObjectOid(), SRSType.EMPLOYEE, false);
		assertEquals(1, employees.size());
		assertEquals("5502", employees.get(0).getExternalReference());
	}

	/** An unconverted request carries its scheduler details as request values: DELETE ends the agreement's scheduler. */
	@Test
	public void maintainPaymentSchedulerDetailsOfAnUnconvertedRequestAppliesItsRequestValues() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0210000000002", newPerson("Kagiso", "Phiri").getObjectReference());
		PaymentSchedulerVO scheduler = new PaymentSchedulerVO();
		scheduler.setTypeOid(SRSType.LIBERTYPAYMENTSCHEDULER);
		scheduler.setStartDate(Date.valueOf("2004-01-01"));
		scheduler.setStatus(StatusEnumeration.ACTIVE);
		// The scheduler is created in the money system first, so that the agreement's payment
		// scheduler role has a real player for the request to end.
		scheduler = FtxUtil.createPaymentScheduler(ctx, scheduler);
		// addRoleOfKind hands back the changed agreement without storing it. The role's start date
		// is set on that copy, and both changes reach storage only through the updateAgreement
		// call that follows.
		AgreementVO vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._PAYMENTSCHEDULER, manager.getAgreement(ctx, ref), scheduler.getObjectReference());
		vo.getRolesOfKind(RoleKindEnumeration._PAYMENTSCHEDULER)[0].setStartDate(Date.valueOf("2004-01-01"));
		manager.updateAgreement(ctx, vo);
		RequestValuesVO values = new RequestValuesVOImpl();
		// Only the action key is set. DELETE is expected to end the scheduler role today and to
		// make the scheduler inactive.
		values.setProperty("attributekey.paymentscheduler.action", "DELETE");

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPAYMENTSCHEDULERDETAILS, ref, requestValues(values)).getCurrentStatus());

		// Comparing strings means only the day counts, not the time of day. String.valueOf turns a
		// missing end date into the text null, so the test fails on the comparison instead of on a
		// null pointer.
		assertEquals(new Date(System.currentTimeMillis()).toString(),
			String.valueOf(manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._PAYMENTSCHEDULER)[0].getEndDate()));
		assertEquals(StatusEnumeration._INACTIVE, FtxUtil.getMoneyScheduler(ctx, scheduler.getObjectReference()).getStatus().getValue());
	}

	/** The request values of an unconverted party request: the party the request works on. */
	static RequestValuesVO partyValues(PersonVO person)
	{
		RequestValuesVO values = new RequestValuesVOImpl();
		// Component oid, object oid and type together identify the person. Each is boxed as a Long
		// before it is put into the request values.
		values.setProperty("za.co.garvevan.intermediary.party.componentid", Long.valueOf(person.getComponentOid()));
		values.setProperty("za.co.garvevan.intermediary.party.objectoid", Long.valueOf(person.getObjectOid()));
		values.setProperty("za.co.garvevan.intermediary.party.typeoid", Long.valueOf(person.getTypeOid()));
		return values;
	}

	@Test
	public void maintainContactDetailsOfAnUnconvertedRequestAddsTheContactPreference() throws Exception
	{
		PersonVO person = newPerson("Lindiwe", "Ndlovu");
		AgreementObjectReference ref = newAgreement("0210000000003", person.getObjectReference());
		RequestValuesVO values = partyValues(person);
		// The _0 suffix groups the operation, the contact preference type and the contact points
		// of the first entry. The operation code is given as a Short.
		values.setProperty("maintain.operation_0", Short.valueOf((short) 1));
		values.setProperty("attributekey.contactpreference.typeoid_0", Long.valueOf(SRSType.ORGANISATION));
		// The one contact point is a reference of organisation type with object oid 0, built only
		// so that the list has one point in it.
		values.setProperty("attributekey.contactpreference.contactpoints_0", Arrays.asList(new ObjectReference(PartyStore.COMPONENT, SRSType.ORGANISATION, 0)));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINCONTACTDETAILS, ref, requestValues(values)).getCurrentStatus());

		// Scans every stored preference for one anchored on the person. If none was stored,
		// preference stays null and the size check throws, which fails the test.
		ContactPreferenceVO preference = null;
		for (ContactPreferenceVO stored : PartyStore.CONTACT_PREFERENCES.values())
			if (stored.getRolePlayerAnchor() == person.getObjectOid())
				preference = stored;
		assertEquals(1, preference.getContactPoints().size());
	}

	@Test
	public void maintainPaymentDetailsOfAnUnconvertedRequestStoresTheBratlinkOfTheIntermediary() throws Exception
	{
		PersonVO person = newPerson("Bongani", "Mahlangu");
		AgreementObjectReference ref = newAgreement("0210000000004", person.getObjectReference());
		RequestValuesVO values = new RequestValuesVOImpl();
		// Unlike the contact details test, no party keys are given. The bratlink is still expected
		// on the financial detail of the person who plays the agreement's intermediary.
		values.setProperty("attributekey.payment.newbratlink", "77001234");

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPAYMENTDETAILS, ref, requestValues(values)).getCurrentStatus());

		FinancialAccountDetailVO stored = null;
		// The loop keeps the last detail anchored on the person.
		for (FinancialAccountDetailVO detail : PartyStore.FINANCIAL_DETAILS.values())
			if (detail.getPartyAnchor() == person.getObjectOid())
				stored = detail;
		assertEquals("77001234", stored.getExternalReference());
	}

	@Test
	public void createAgreementCreatesAnAgreementOfTheProductWhoseIntermediaryIsTheGuiRequestsParty() throws Exception
	{
		PersonVO person = newPerson("Sibusiso", "Mthembu");
		AgreementDTO agreementDTO = new AgreementDTO();
		agreementDTO.setKind(ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT);
		agreementDTO.setStartDate(Date.valueOf("2008-03-01"));
		MaintainAgreementDTO dto = new MaintainAgreementDTO();
		dto.setAgreementDTO(agreementDTO);
		// No agreement exists yet, so only the party is passed. The plug-in is expected to make
		// that party the new agreement's intermediary.
		LogicContext logicContext = guiRequest(null, Long.valueOf(person.getObjectOid()), dto);

		// The empty request is raised without an agreement, then executed in the same call with
		// the logic context.
		RequestVO done = manager.raiseAndExecuteRequest(ctx, manager.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._CREATEAGREEMENT), logicContext);

		assertEquals("Executed", done.getCurrentStatus());
		// The new agreement's number comes back as a Long property of the executed request.
		Long number = (Long) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGREEMENTNUMBER);
		IGuiRequestManagement requests = (IGuiRequestManagement) new InitialContext().lookup("ejblocal:" + IGuiRequestManagement.class.getName());
		// The GUI request id is read from the logic context after execution. The GUI request must
		// now point at the agreement that was created.
		assertEquals(number, requests.retrieveTargetAgreementNrForGuiRequest((Long) logicContext.getAttribute("GuiRequestId")));
		AgreementVO created = manager.getAgreement(ctx, new AgreementObjectReference(ComponentEnum._AGREEMENT, -1, number.longValue()));
		assertEquals(Date.valueOf("2008-03-01"), created.getStartDate());
		// The intermediary role's player is a party role, not the person, so the person is reached
		// through that role's anchor in the party store.
		long intermediaryRole = created.getRolesOfKind(RoleKindEnumeration._INTERMEDIARY)[0].getRolePlayerRef().getObjectOid();
		assertEquals(person.getObjectOid(), PartyStore.ROLES.get(intermediaryRole).getRolePlayerAnchor());
	}

	@Test
	public void createAgreementRecordsTheWorkflowNumberOnTheRequest() throws Exception
	{
		AgreementDTO agreementDTO = new AgreementDTO();
		agreementDTO.setKind(ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT);
		agreementDTO.setStartDate(Date.valueOf("2008-03-01"));
		WorkflowDTO workflow = new WorkflowDTO();
		workflow.setWorkflowNumber("WF-4711");
		MaintainAgreementDTO dto = new MaintainAgreementDTO();
		dto.setAgreementDTO(agreementDTO);
		// The workflow DTO travels on the same maintain DTO as the agreement details. The executed
		// request is expected to carry the workflow number as a property.
		dto.setWorkflowDTO(workflow);
		LogicContext logicContext = guiRequest(null, Long.valueOf(newPerson("Lerato", "Dlamini").getObjectOid()), dto);

		RequestVO done = manager.raiseAndExecuteRequest(ctx, manager.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._CREATEAGREEMENT), logicContext);

		assertEquals("Executed", done.getCurrentStatus());
		assertEquals("WF-4711", done.getValueOfPropertyOfKind(PropertyKindEnumeration._WORKFLOWNUMBER));
	}

	@Test
	public void maintainDistributionDetailsSetsTheTemplateFromItsDate() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0210000000005", newPerson("Ruth", "Mokoena").getObjectReference());
		DistributionTemplateDTO template = new DistributionTemplateDTO();
		// Template 61 is set with an effective-from date. The stored temporal property then gives
		// 61 on a date after that and null on a date before it.
		template.setId(Integer.valueOf(61));
		template.setEffectiveFrom(Date.valueOf("2007-01-01"));
		MaintainDistributionTemplateDTO dto = new MaintainDistributionTemplateDTO();
		dto.setRequestDTO(template);

		// The agreement oid and the DTO go into the GUI context; no party is passed.
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINDISTRIBUTIONDETAILS, ref, guiRequest(Long.valueOf(ref.getObjectOid()), null, dto)).getCurrentStatus());

		TemporalPropertyVO stored = (TemporalPropertyVO) manager.getAgreement(ctx, ref).getPropertyOfKind(PropertyKindEnumeration._TEMPLATE);
		assertEquals(Integer.valueOf(61), stored.getValue(Date.valueOf("2007-06-30")));
		assertEquals(null, stored.getValue(Date.valueOf("2006-06-30")));
	}

	@Test
	public void maintainAgreementSupervisorsStoresTheSupervisorRoleAndItsPartyRole() throws Exception
	{
		PersonVO person = newPerson("Thabo", "Mabena");
		AgreementObjectReference ref = newAgreement("0210000000006", person.getObjectReference());
		PersonVO supervisor = newPerson("Grace", "Mabena");
		// The role player reference comes from party management in the form the DTO expects,
		// rather than being built by hand.
		IPartyManagement parties = (IPartyManagement) new InitialContext().lookup("ejblocal:" + IPartyManagement.class.getName());
		AgreementRoleDTO role = new AgreementRoleDTO();
		// Role id 0, the supervised-by kind, the person type, the agreement number and a start
		// date together describe the one role the request adds.
		role.setRoleID(Long.valueOf(0));
		role.setKind(Long.valueOf(RoleKindEnumeration._SUPERVISEDBY));
		role.setType(Long.valueOf(SRSType.PERSON));
		role.setAgreementNumber(Long.valueOf(ref.getObjectOid()));
		role.setRolePlayerReference(parties.findPartyWithObjectOid(supervisor.getObjectOid()));
		role.setEffectiveFrom(Date.valueOf("2007-01-01"));
		AgreementRolesRequestConfigurationDTO dto = new AgreementRolesRequestConfigurationDTO();
		dto.setAgreementRoles(new ArrayList<AgreementRoleDTO>(Arrays.asList(role)));
		dto.setCreatedByPartyId(1);

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINAGREEMENTSUPERVISORS, ref,
			guiRequest(Long.valueOf(ref.getObjectOid()), Long.valueOf(person.getObjectOid()), dto)).getCurrentStatus());

		AgreementRoleVO[] supervisors = manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._SUPERVISEDBY);
		assertEquals(1, supervisors.length);
		assertEquals(supervisor.getObjectOid(), supervisors[0].getRolePlayerRef().getObjectOid());
		// The matching party role is looked up by the agreement's oid with the flag set to true.
		// Its player is expected to be the supervisor.
		assertEquals(supervisor.getObjectOid(), PartyStore.rolesOf(ref.getObjectOid(), SRSType.ISSUPERVISOROF, true).get(0).getRolePlayerAnchor());
	}

	@Test
	public void maintainFICADetailsRegistersTheCategoryAndNamesTheComplianceOfficer() throws Exception
	{
		PersonVO person = newPerson("Zodwa", "Khoza");
		AgreementObjectReference ref = newAgreement("0210000000007", person.getObjectReference());
		PersonVO officer = newPerson("Peter", "Venter");
		RequestValuesVO values = partyValues(person);
		// The officer's oid goes in as a String, while the FICA values are keyed by Integer
		// property kinds, so one set of request values mixes both key styles.
		values.setProperty("complianceOfficerPartyOid", String.valueOf(officer.getObjectOid()));
		values.setProperty(Integer.valueOf(PropertyKindEnumeration._FICA_CATEGORY), Integer.valueOf(2));
		values.setProperty(Integer.valueOf(PropertyKindEnumeration._FICA_CATEGORY_EFFECTIVE_DATE), Date.valueOf("2008-01-01"));
		values.setProperty(Integer.valueOf(PropertyKindEnumeration._FICA_CERTIFICATION_END_DATE), Date.valueOf("2010-12-31"));

		RequestVO done = raiseAndExecute(RequestKindEnumeration._MAINTAINFICADETAILS, ref, requestValues(values));

		assertEquals("Executed", done.getCurrentStatus());
		// The compliance officer becomes a role on the executed request itself, not on the
		// agreement.
		assertEquals(officer.getObjectOid(), done.getRolesOfKind(RoleKindEnumeration._COMPLIANCEOFFICER)[0].getRolePlayerRef().getObjectOid());
		PartyRegistrationVO registration = PartyStore.registrationsOf(person.getObjectOid(), SRSType.FICAREGISTRATION).get(0);
		// Category 2 is stored as the registration's external reference, in text form. The
		// certification end date becomes the registration's effective-to date.
		assertEquals("2", registration.getExternalReference());
		assertEquals(Date.valueOf("2010-12-31"), registration.getEffectiveTo());
	}

	/** FICA details maintained again: the party's one FICA registration takes the new category and dates. */
	@Test
	public void maintainFICADetailsAgainUpdatesThePartysRegistration() throws Exception
	{
		PersonVO person = newPerson("Ayanda", "Mokoena");
		AgreementObjectReference ref = newAgreement("0210000000049", person.getObjectReference());
		PersonVO officer = newPerson("Johan", "Botha");
		// Two passes run, with category 2 and then category 3. Each derives its dates from the
		// category, so the stored dates show which pass wrote last.
		for (int category = 2; category <= 3; category++) {
			RequestValuesVO values = partyValues(person);
			values.setProperty("complianceOfficerPartyOid", String.valueOf(officer.getObjectOid()));
			values.setProperty(Integer.valueOf(PropertyKindEnumeration._FICA_CATEGORY), Integer.valueOf(category));
			values.setProperty(Integer.valueOf(PropertyKindEnumeration._FICA_CATEGORY_EFFECTIVE_DATE), Date.valueOf("200" + category + "-01-01"));
			values.setProperty(Integer.valueOf(PropertyKindEnumeration._FICA_CERTIFICATION_END_DATE), Date.valueOf("201" + category + "-12-31"));
			assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINFICADETAILS, ref, requestValues(values)).getCurrentStatus());
		}

		List<PartyRegistrationVO> registrations = PartyStore.registrationsOf(person.getObjectOid(), SRSType.FICAREGISTRATION);
		// After both passes there is still one registration. The second pass updated it instead of
		// adding another, so it holds the second pass's category and dates.
		assertEquals(1, registrations.size());
		assertEquals("3", registrations.get(0).getExternalReference());
		assertEquals(Date.valueOf("2003-01-01"), registrations.get(0).getEffectiveFrom());
		assertEquals(Date.valueOf("2013-12-31"), registrations.get(0).getEffectiveTo());
	}

	/** A node terminated on 2008-06-30 and then reactivated: the node sent back with no end date is no longer ended. */
	@Test
	public void terminateHierarchyNodeEndsTheNodeWithoutAnAgreement() throws Exception
	{
		// The node is an organisation with no agreement. Its stored start date is kept so the test
		// can check that reactivation does not move it.
		ResultPartyDTO node = newOrganisation(null);
		java.util.Date from = PartyStore.PARTIES.get(node.getOid()).getEffectiveFrom();
		HierarchyNodeDTO dto = new HierarchyNodeDTO();
		dto.setOid(Long.valueOf(node.getOid()));
		dto.setEffectiveFrom(from);
		dto.setBranchCode("B0210");
		IDValueDTO branch = new IDValueDTO();
		branch.setOid(SRSType.BRANCH);
		dto.setType(branch);
		dto.setEffectiveTo(Date.valueOf("2008-06-30"));

		// Termination is raised with no agreement; the GUI context names only the node's party
		// oid.
		RequestVO done = manager.raiseAndExecuteRequest(ctx, manager.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._TERMINATEHIERARCHYNODE),
			guiRequest(null, Long.valueOf(node.getOid()), dto));

		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(Date.valueOf("2008-06-30"), PartyStore.PARTIES.get(node.getOid()).getEffectiveTo());

		// The same DTO is sent again with its end date cleared, this time as a reactivation.
		dto.setEffectiveTo(null);
		done = manager.raiseAndExecuteRequest(ctx, manager.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._REACTIVATEHIERARCHYNODE),
			guiRequest(null, Long.valueOf(node.getOid()), dto));

		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(null, PartyStore.PARTIES.get(node.getOid()).getEffectiveTo());
		assertEquals(from, PartyStore.PARTIES.get(node.getOid()).getEffectiveFrom());
	}

	/** The FAIS licence of the agreement is registered on the intermediary's role in it; its status is then changed. */
	@Test
	public void maintainFAISLicenseRegistersTheLicenceAndMaintainFAISLicenseStatusChangesItsStatus() throws Exception
	{
		PersonVO person = newPerson("Andile", "Cele");
		AgreementObjectReference ref = newAgreement("0210000000008", person.getObjectReference());
		// The person's intermediary party role in the agreement is created first, because the
		// licence registration is expected on that role rather than on the person.
		intermediaryRole(person.getObjectOid(), ref, Date.valueOf("2004-01-01"));
		FAISLicenseDTO licence = new FAISLicenseDTO();
		licence.setLicenseNumber("FSP0210");
		licence.setEffectiveFrom(Date.valueOf("2007-01-01"));
		MaintainFAISLicenseDTO dto = new MaintainFAISLicenseDTO();
		dto.setRequestDTO(licence);
		Long agreement = Long.valueOf(ref.getObjectOid());
		Long party = Long.valueOf(person.getObjectOid());

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINFAISLICENSE, ref, guiRequest(agreement, party, dto)).getCurrentStatus());
		// Finds the person's intermediary role first, then the FAIS registration held on that
		// role.
		long role = PartyStore.rolesOf(person.getObjectOid(), PartyRoleType.INTERMEDIARY.getType(), false).get(0).getObjectOid();
		PartyRegistrationVO registered = PartyStore.registrationsOf(role, SRSType.FAIS_LICENSE).get(0);
		assertEquals("FSP0210", registered.getExternalReference());
		assertEquals(PartyStatusType.AUTHORIZED.getStatusCode(), registered.getStatusCodeVO().getValue());

		// The status request carries no DTO. The new status code is passed as a Long request
		// property of the FAIS new status kind.
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINFAISLICENCESTATUS, ref, guiRequest(agreement, party, null),
			PropertyKindEnumeration._FAISLICENCENEWSTATUSCODE, Long.valueOf(PartyStatusType.TERMINATED.getStatusCode())).getCurrentStatus());
		assertEquals(PartyStatusType.TERMINATED.getStatusCode(), PartyStore.registrationsOf(role, SRSType.FAIS_LICENSE).get(0).getStatusCodeVO().getValue());
	}

	@Test
	public void maintainPrimaryAgreementMakesTheAgreementThePartysPrimaryAgreement() throws Exception
	{
		PersonVO person = newPerson("Mpho", "Sebata");
		AgreementObjectReference ref = newAgreement("0210000000009", person.getObjectReference());

		// With the primary flag set, the request is expected to store a primary-agreement party
		// role for the person, whose context is this agreement's oid and type.
		assertEquals("Executed", maintainPrimaryAgreement(person, ref, true));

		PartyRoleVO primary = PartyStore.rolesOf(person.getObjectOid(), SRSType.ISPRIMARYAGREEMENT, false).get(0);
		assertEquals(ref.getObjectOid(), primary.getContextId());
		assertEquals(manager.getAgreement(ctx, ref).getTypeOid(), primary.getContextType());
	}

	/** Maintaining a second agreement of the party that is not flagged primary leaves the primary agreement where it is. */
	@Test
	public void maintainPrimaryAgreementOfANonPrimaryAgreementKeepsThePartysPrimaryAgreement() throws Exception
	{
		PersonVO person = newPerson("Palesa", "Mofokeng");
		AgreementObjectReference primary = newAgreement("0210000000437", person.getObjectReference());
		AgreementObjectReference other = newAgreement("0210000000438", person.getObjectReference());
		for (AgreementObjectReference ref : Arrays.asList(primary, other))
			assertEquals("Executed", maintainPrimaryAgreement(person, ref, ref == primary));

		// Each primary-agreement role left on the person must still point at the first agreement.
		for (PartyRoleVO role : PartyStore.rolesOf(person.getObjectOid(), SRSType.ISPRIMARYAGREEMENT, false))
			assertEquals(primary.getObjectOid(), role.getContextId());
	}

	/** Raises and executes MaintainPrimaryAgreement for the party's agreement, flagged primary or not; returns its status. */
	private String maintainPrimaryAgreement(PersonVO person, AgreementObjectReference ref, boolean primary) throws Exception
	{
		AgreementDTO agreementDTO = new AgreementDTO();
		agreementDTO.setId(ref.getObjectOid());
		agreementDTO.setKind(ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT);
		// The type is read from the stored agreement so that the DTO matches it. The kind and
		// start date are fixed for every call.
		agreementDTO.setTypeId(Long.valueOf(manager.getAgreement(ctx, ref).getTypeOid()));
		agreementDTO.setPartyOid(Long.valueOf(person.getObjectOid()));
		agreementDTO.setStartDate(Date.valueOf("2004-01-01"));
		agreementDTO.setPrimaryAgreement(Boolean.valueOf(primary));
		MaintainAgreementDTO dto = new MaintainAgreementDTO();
		dto.setAgreementDTO(agreementDTO);
		return raiseAndExecute(RequestKindEnumeration._MAINTAINPRIMARYAGREEMENT, ref,
			guiRequest(Long.valueOf(ref.getObjectOid()), Long.valueOf(person.getObjectOid()), dto)).getCurrentStatus();
	}

	@Test
	public void maintainExplicitAgreementPrivilegesGrantsThePartyTheAgreement() throws Exception
	{
		PersonVO person = newPerson("Vusi", "Shabalala");
		AgreementObjectReference ref = newAgreement("0210000000010", person.getObjectReference());
		AgreementPrivilegesDataDTO privilege = new AgreementPrivilegesDataDTO();
		// The agreement number is given as text and the list of all agreements is left empty. Only
		// the granted agreement, the party and the start date matter here.
		privilege.setAgmntNo(String.valueOf(ref.getObjectOid()));
		privilege.setAllAgreementsList(new ArrayList<ResultAgreementDTO>());
		privilege.setPartyOid(Long.valueOf(person.getObjectOid()));
		privilege.setEffectiveFrom(Date.valueOf("2008-01-01"));
		BusinessCardDetailsDTO dto = new BusinessCardDetailsDTO();
		dto.setAgreementPriviledges(new ArrayList<AgreementPrivilegesDataDTO>(Arrays.asList(privilege)));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINEXPLICITAGREEMENTPRIVILEGES, ref,
			guiRequest(Long.valueOf(ref.getObjectOid()), Long.valueOf(person.getObjectOid()), dto)).getCurrentStatus());

		// Reads back the explicit agreements linked to the party's own agreement. Exactly one
		// grant is expected, starting on the given date.
		List<ExplicitAgreementDTO> granted = ((IAgreementPrivilegeManagement) ServiceLocator.lookupService(IAgreementPrivilegeManagement.class))
			.findExplicitAgreementsLinkedToOwnAgreementOfParty(person.getObjectOid());
		assertEquals(1, granted.size());
		assertEquals(Date.valueOf("2008-01-01"), granted.get(0).getEffectiveFrom());
	}

	@Test
	public void maintainStandAlonePartyCreatesThePersonAndItsEmployeeRoleWithoutAnAgreement() throws Exception
	{
		RequestValuesVO values = new RequestValuesVOImpl();
		// The flag is the String "true". The request is raised and executed with no agreement at
		// all.
		values.setProperty("maintain.party.savenew", "true");
		// 1611: a person, with the codes of its gender, race, title, marital status, job title and id type
		values.setProperty("za.co.garvevan.partytype", Long.valueOf(1611));
		for (String code : new String[] { "gender", "race", "title", "maritalstatus", "jobtitle", "identificationtype" })
			values.setProperty("attributekey.party." + code, "1");
		values.setProperty("attributekey.party.firstname", "Nomvula");
		values.setProperty("attributekey.party.lastname", "Standalone");
		// The employee number is expected to become the external reference of the new person's
		// employee role.
		values.setProperty("attributekey.party.employeenumber", "E0211");

		RequestVO done = manager.raiseAndExecuteRequest(ctx, manager.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._MAINTAINSTANDALONEPARTY), requestValues(values));

		assertEquals("Executed", done.getCurrentStatus());
		PartyVO created = null;
		// Finds the created person by full name, which is the given first and last name joined by
		// a space.
		for (PartyVO party : PartyStore.PARTIES.values())
			if ("Nomvula Standalone".equals(PartyStore.nameOf(party)))
				created = party;
		assertEquals("E0211", PartyStore.rolesOf(created.getObjectOid(), SRSType.EMPLOYEE, false).get(0).getExternalReference());
	}

	/** A new agreement of a new person with a first year commission component. */
	static AgreementObjectReference withCommission(String code) throws Exception
	{
		// The person's last name is the agreement code, so each agreement made here has a party of
		// its own.
		AgreementObjectReference ref = newAgreement(code, newPerson("Commission", code).getObjectReference());
		// The empty first year commission part is added to a fetched copy of the agreement and
		// only stored by updateAgreement.
		manager.updateAgreement(ctx, (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._FIRSTYEARCOMMISSION, manager.getAgreement(ctx, ref)));
		return ref;
	}

	@Test
	public void maintainAssociatedAgreementsAssociatesTheCommissionComponentsWithTheirShare() throws Exception
	{
		AgreementObjectReference ref = withCommission("0210000000011");
		AgreementObjectReference associated = withCommission("0210000000012");
		AssociatedAgreementDetailsDTO association = new AssociatedAgreementDetailsDTO();
		association.setUserActionType(UserActionType.ADD);
		association.setCommissionKind(new DatabaseEnumDTO(ComponentKindEnumeration._FIRSTYEARCOMMISSION, "FirstYearCommission"));
		association.setAssociatedAgreement(associated.getObjectOid());
		// A share of 0.25 of the first year commission component goes to the associated agreement
		// from the given start date.
		association.setAssociatedPercentage(new Percentage(new BigDecimal("0.25")));
		association.setStartDate(Date.valueOf("2008-01-01"));
		AssociatedAgreementsDetailsWrapperDTO details = new AssociatedAgreementsDetailsWrapperDTO();
		details.setAssociatedAgmtList(Arrays.asList(association));
		MaintainAssociatedAgreementsWrapperDTO dto = new MaintainAssociatedAgreementsWrapperDTO();
		dto.setRequestDTO(details);

		// Only the agreement oid and the DTO reach the GUI context.
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINASSOCIATEDAGREEMENTS, ref, guiRequest(Long.valueOf(ref.getObjectOid()), null, dto)).getCurrentStatus());

		AgreementRoleVO role = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._FIRSTYEARCOMMISSION, manager.getAgreement(ctx, ref))[0]
			.getRolesOfKind(RoleKindEnumeration._ASSOCIATEDAGREEMENT)[0];
		OnlyActualVO associatedComponent = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._FIRSTYEARCOMMISSION, manager.getAgreement(ctx, associated))[0];
		// The association role's player is the associated agreement's commission component, not
		// the associated agreement itself.
		assertEquals(associatedComponent.getAgreementObjectReference().getObjectOid(), role.getRolePlayerRef().getObjectOid());
		assertEquals(Date.valueOf("2008-01-01"), role.getStartDate());
		// compareTo ignores scale, so a stored 0.250 still matches 0.25.
		assertEquals(0, new BigDecimal("0.25").compareTo(((Percentage) role.getValueOfPropertyOfKind(PropertyKindEnumeration._ASSOCIATEDAGREEMENTDISTRIBUTIONFACTOR)).getValue()));
	}

	/** A consultant transferred to branch 022 gets a support servicing panel there, played by a new organisation. */
	@Test
	public void createServicingPanelOfABranchTransferGivesTheAgreementAPanelInTheNewBranch() throws Exception
	{
		PersonVO person = newPerson("Jabu", "Zwane");
		AgreementObjectReference ref = newAgreement("0210000000013", person.getObjectReference());
		OrganisationVO branch = new OrganisationVO();
		// A branch organisation with external reference 022 is stored first, as the destination of
		// the transfer.
		branch.setObjectReference(new ObjectReference(PartyStore.COMPONENT, SRSType.BRANCH, 0));
		branch.setExternalReference("022");
		branch = (OrganisationVO) PartyUtil.createParty(ctx, branch);
		CreateBranchTransferPanelDTO dto = new CreateBranchTransferPanelDTO();
		dto.setConsultantAgreement(ref.getObjectOid());
		dto.setConsultantPartyOID(person.getObjectOid());
		// The old and new consultant codes are given as numbers without the leading zero of the
		// agreement code. The transfer takes effect on the given date.
		dto.setOldConsultantCode(Long.valueOf(210000000013L));
		dto.setNewConsultantCode(Long.valueOf(220000000013L));
		dto.setTransferDate(Date.valueOf("2008-07-01"));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._CREATESERVICINGPANEL, ref,
			guiRequest(Long.valueOf(ref.getObjectOid()), Long.valueOf(person.getObjectOid()), dto)).getCurrentStatus());

		AgreementRoleVO[] panels = manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._HASSERVICINGPANEL);
		assertEquals(1, panels.length);
		// The panel is checked twice: the role's reference type and the stored party's type must
		// both be the support servicing panel type.
		assertEquals(SRSType.SUPPORT_SERVICING_PANEL, panels[0].getRolePlayerRef().getTypeOid());
		assertEquals(SRSType.SUPPORT_SERVICING_PANEL, PartyStore.PARTIES.get(panels[0].getRolePlayerRef().getObjectOid()).getTypeOid());
	}

	/** An adviser linked to a sales servicing panel on the request's agreement: it has the sales panel from the link's start. */
	@Test
	public void maintainSingleRegionServicingRelationshipsLinksTheAdviserToTheSalesPanel() throws Exception
	{
		PersonVO consultant = newPerson("Busi", "Nhlapo");
		AgreementObjectReference ref = newAgreement("0210000000014", consultant.getObjectReference());
		PersonVO adviser = newPerson("Sello", "Ramoshaba");
		AgreementObjectReference adviserAgreement = newAgreement("0210000000015", adviser.getObjectReference());
		OrganisationVO panel = new OrganisationVO();
		panel.setObjectReference(new ObjectReference(PartyStore.COMPONENT, SRSType.SALES_SERVICING_PANEL, 0));
		// The sales panel is a new organisation of the sales servicing panel type.
		panel = (OrganisationVO) PartyUtil.createParty(ctx, panel);
		LinkedAdviserDTO link = new LinkedAdviserDTO();
		link.setAdviserOID(adviser.getObjectOid());
		link.setAgreementNumber(Long.valueOf(adviserAgreement.getObjectOid()));
		link.setNewStartDate(Date.valueOf("2008-07-01"));
		ServicingTypeDTO sales = new ServicingTypeDTO();
		// The panel type constant is a long; it is narrowed to int to fill the DTO's Integer type
		// id.
		sales.setTypeID(Integer.valueOf((int) SRSType.SALES_SERVICING_PANEL));
		ServicingPanelDTO dto = new ServicingPanelDTO();
		dto.setConsultantAgreement(ref.getObjectOid());
		dto.setPanelOID(panel.getObjectOid());
		dto.setServiceType(sales);
		// One adviser is linked, by person oid and the adviser's own agreement number, from the
		// new start date.
		dto.setLinkedAdvisersList(Arrays.asList(link));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINSINGLEREGIONSERVICINGRELATIONSHIPS, ref,
			guiRequest(Long.valueOf(ref.getObjectOid()), Long.valueOf(consultant.getObjectOid()), dto)).getCurrentStatus());

		// The panel role is expected on the request's agreement, which is the consultant's, and
		// the panel plays it.
		AgreementRoleVO[] panels = manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._HASSALESPANEL);
		assertEquals(1, panels.length);
		assertEquals(panel.getObjectOid(), panels[0].getRolePlayerRef().getObjectOid());
		assertEquals(Date.valueOf("2008-07-01"), panels[0].getStartDate());
	}

	/**
	 * A monthly risk premium of 100 recorded as policy information: its commission calculation takes the risk rate 0.1 of
	 * the mapped product on the annualised premium (12 x 100), a first year commission of 120 distributed on the
	 * commission component (template factor 0.5: 60 allocated, 60 surplus).
	 */
	@Test
	public void recordPolicyInfoOfARiskPremiumCalculatesItsCommissionOnTheAnnualisedPremium() throws Exception
	{
		// The commission account receives the mapped first year commission. The two accounts
		// passed to commissionComponent are separate and are not checked here.
		ObjectReference commission = Fixture.newAccount();
		AgreementObjectReference ref = Fixture.activeAgreement("0210000000016", Fixture.party(5016));
		Fixture.commissionComponent(ref, Fixture.newAccount(), Fixture.newAccount());
		Fixture.template(ref, 62);
		// Product code 76 maps to product reference 7601. That reference ties together the rate,
		// distribution map, distribution detail, payment schedule and account mapping rows that
		// follow.
		Fixture.sql("INSERT INTO SRS.PRODUCTCODES (ID, PRODUCTREFERENCE) VALUES (76, 7601)");
		// The rate is 0.1 for risk premium information on a non-lapsed policy and first year
		// commission. The premium of 100 annualises to 12 x 100 = 1200, and 1200 x 0.1 = 120.
		Fixture.sql("INSERT INTO SRS.COMMISSIONFORPOLICYINFORATE (OID, VERSIONID, PRODUCTREFERENCE, INFOKIND, LAPSE, COMMKIND, AQCRATE) VALUES (2, 4, 7601, ?, FALSE, ?, 0.1)",
			PolicyInfoKindType.PolicyInfoRiskPremium.getType(), ProductKindEnumeration._FIRSTYEARCOMMISSION);
		Fixture.sql("INSERT INTO SRS.DISTRIBUTIONKINDMAP (AGREEMENTKIND, COMMISSIONPRODUCTKIND, PRODUCTREFERENCE, DISTRIBUTIONKIND) VALUES (?, ?, 7601, 7)",
			ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT, ProductKindEnumeration._FIRSTYEARCOMMISSION);
		// Template 62 is the one set on the agreement above. Its distribution factor of 0.5 splits
		// 120 into 120 x 0.5 = 60 on each side of the APHDPE row.
		Fixture.sql("INSERT INTO SRS.DISTRIBUTIONDETAIL (DISTRIBUTIONKIND, TEMPLATEID, DISTRIBUTIONFACTOR, SCHEDULEID) VALUES (7, 62, 0.5, 7601)");
		Fixture.sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, PERCENTAGE, INCREMENT, INCREMENTTYPE) VALUES (7601, 1, 1, 0.6, 0, 0)");
		Fixture.sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, INCREMENT, INCREMENTTYPE) VALUES (7601, 2, 3, 1, 2)");
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (1, 0, ?, 7601, 0, ?)",
			SRSType.FIRSTYEARCOMMISSION, commission.getObjectOid());

		// The premium text is 100 under product code 76 and policy P0216. Term, lapse flag, active
		// months and premium count follow as property kind and value pairs.
		RequestVO done = Fixture.policyInfo(ref, PolicyInfoKindType.PolicyInfoRiskPremium.getType(), "P0216", 76, "100",
			PropertyKindEnumeration._TERM, Integer.valueOf(10),
			PropertyKindEnumeration._IS_LAPSE, Integer.valueOf(0),
			PropertyKindEnumeration._ACTIVE_POLICY_MONTHS, Integer.valueOf(6),
			PropertyKindEnumeration._PREMIUMS_RECEIVED_COUNT, Integer.valueOf(6));

		assertEquals("PREMIUMS", done.getValueOfPropertyOfKind(PropertyKindEnumeration._INFOKIND));
		// setScale(2) gives the balance the scale of the expected value, because BigDecimal.equals
		// compares scale as well as value.
		assertEquals(new BigDecimal("-120.00"), AccountStore.balance(commission.getObjectOid(), null).setScale(2));
		try (Connection con = ConnectionManager.getInstance().getConnection()) {
			// The distribution result is read directly from the table by policy reference. The
			// first column is the allocated amount and the second the surplus.
			ResultSet row = con.createStatement().executeQuery("SELECT ALLOCAMOUNT, SSFAMOUNT FROM AGREEMENT.APHDPE WHERE POLICYREFERENCE = 'P0216'");
			assertTrue(row.next());
			assertEquals(0, new BigDecimal("60").compareTo(row.getBigDecimal(1)));
			assertEquals(0, new BigDecimal("60").compareTo(row.getBigDecimal(2)));
		}
	}

	@Test
	public void maintainAgreementCodesStoresTheModifiedConsultantCode() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0210000000017", newPerson("Kabelo", "Moloi").getObjectReference());
		TemporalPropertyDTO<Long> code = new TemporalPropertyDTO<Long>();
		code.setPropertyKind(PropertyKindType.ThirteenDigitConsCode);
		// Long.valueOf drops the leading zero, so the stored code is 210000000099, and the
		// read-back compares as that same Long.
		code.setValue(Long.valueOf("0210000000099"));
		MaintainAgreementDTO dto = new MaintainAgreementDTO();
		dto.setAgreementDTO(new AgreementDTO());
		// The agreement DTO is empty; the change travels only as a modified property.
		dto.setModifiedProperties(new ArrayList<PropertyDTO>(Arrays.asList(code)));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINAGREEMENTCODES, ref, guiRequest(Long.valueOf(ref.getObjectOid()), null, dto)).getCurrentStatus());

		assertEquals(Long.valueOf("0210000000099"), manager.getAgreement(ctx, ref).getValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE));
	}

	/**
	 * The month's advanced practice balance transfer: the member's opening balance of 1000.00 is shared by its two
	 * managers, 25% to the first and the rest to the last, each by an advanced practice account transfer raised on the
	 * member's agreement, moving the share from the member's account to the manager's.
	 */
	@Test
	public void advancedPracticeBalanceIsSharedByItsManagers() throws Exception
	{
		// The calendar is set up for the current year, because the transfer works on the current
		// month.
		int year = java.time.LocalDate.now().getYear();
		Fixture.calendar(2, year, year);
		AgreementObjectReference member = Fixture.activeAgreement("0210000000031", Fixture.party(21031));
		ObjectReference memberAccount = Fixture.newAccount();
		ObjectReference first = Fixture.newAccount();
		ObjectReference last = Fixture.newAccount();
		AdvancePracticeMemberDTO memberDTO = new AdvancePracticeMemberDTO();
		memberDTO.setAgmtOid(Long.valueOf(member.getObjectOid()));
		memberDTO.setAccountObjRef(memberAccount);
		// The member's opening balance for the month is the amount the managers share.
		memberDTO.setMonthOpenAccBalance(new BigDecimal("1000.00"));
		AdvancePracticeManagerDTO firstDTO = new AdvancePracticeManagerDTO();
		firstDTO.setAgmtOid(Long.valueOf(21032));
		firstDTO.setAccountObjRef(first);
		firstDTO.setSharePercentage(Double.valueOf(0.25));
		AdvancePracticeManagerDTO lastDTO = new AdvancePracticeManagerDTO();
		lastDTO.setAgmtOid(Long.valueOf(21033));
		lastDTO.setAccountObjRef(last);
		// The last manager's 0.5 share does not decide what it receives. It gets the remainder:
		// 1000.00 - 250.00 = 750.00.
		lastDTO.setSharePercentage(Double.valueOf(0.5));
		AdvancedPracticeBalanceTransferDTO dto = new AdvancedPracticeBalanceTransferDTO();
		dto.setName("Practice 21031");
		dto.setPracticeNo(Long.valueOf(21031));
		dto.setMemberDTOs(Arrays.asList(memberDTO));
		dto.setManagerDTOs(Arrays.asList(firstDTO, lastDTO));
		// This is a plain logic context, not a GUI request. The DTO is placed under the request
		// values attribute before each run.
		LogicContext logicContext = new LogicContext();
		AgreementObjectReference practice = Fixture.activeAgreement("0210000000032", Fixture.party(21032));

		// a second run in the same month finds the member's executed transfers and moves nothing again
		for (int run = 1; run <= 2; run++) {
			logicContext.setAttribute(Fixture.REQUEST_VALUES, dto);
			// The request is raised on the practice's agreement, while the transfers it makes
			// appear on the member's agreement.
			RequestVO done = raiseAndExecute(RequestKindEnumeration._PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER, practice, logicContext);

			assertEquals(Long.valueOf(21031), done.getValueOfPropertyOfKind(PropertyKindEnumeration._ADVPRACTICENUMBER));
			// Two executed transfers, one per manager, exist after the first run and are still two
			// after the second.
			assertEquals(2, agreements.getRequests(ctx, manager.getAgreement(ctx, member), new RequestStatusEnumeration[] {RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {RequestKindEnumeration.ADVANCED_PRACTICE_ACCOUNT_TRANSFER}).length);
			// The member's account is debited the full 1000.00. The second run leaves all three
			// balances unchanged.
			assertEquals(0, new BigDecimal("-1000.00").compareTo(AccountStore.balance(memberAccount.getObjectOid(), null)));
			assertEquals(0, new BigDecimal("250.00").compareTo(AccountStore.balance(first.getObjectOid(), null)));
			assertEquals(0, new BigDecimal("750.00").compareTo(AccountStore.balance(last.getObjectOid(), null)));
		}
	}

	/** An advanced practice account transfer between accounts whose oids lie beyond the int range moves the amount between those accounts. */
	@Test
	public void advancedPracticeAccountTransferMovesTheAmountBetweenAccountsOfLongOids() throws Exception
	{
		AgreementObjectReference ref = Fixture.activeAgreement("0210000000048", Fixture.party(21048));
		// Both oids are above 2147483647, the int maximum, so they only fit in a long.
		long source = 5000021048L;
		long target = 5000021049L;

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._ADVANCED_PRACTICE_ACCOUNT_TRANSFER, ref, requestValues(
			Integer.valueOf(PropertyKindEnumeration._TYPE), Long.valueOf(SRSType.ADVANCE_PRACTICE_INTER_ACCOUNT_TRANSFER),
			Integer.valueOf(PropertyKindEnumeration._AMOUNT), Fixture.rand("300.00"), Integer.valueOf(PropertyKindEnumeration._SOURCEACCOUNTOID), Long.valueOf(source),
			Integer.valueOf(PropertyKindEnumeration._TARGETACCOUNTOID), Long.valueOf(target), Integer.valueOf(PropertyKindEnumeration._DESCRIPTION), "Practice share"))
			.getCurrentStatus());

		assertEquals(0, new BigDecimal("-300.00").compareTo(AccountStore.balance(source, null)));
		assertEquals(0, new BigDecimal("300.00").compareTo(AccountStore.balance(target, null)));
	}

	/** Scheduler details a user enters: add a daily scheduler from 2008-07-01, requested by Thandi, pre-issue status 2. */
	static PaymentSchedulerDTO dailyScheduler()
	{
		PaymentSchedulerDTO details = new PaymentSchedulerDTO();
		details.setActionTypeForCalScheduler(UserActionType.ADD);
		details.setEffDateCustom(Date.valueOf("2008-07-01"));
		details.setPayDaily(true);
		// A daily scheduler has no specific pay dates, so the list of dates is empty but present.
		details.setAllPaymentScheduleColl(new ArrayList<java.util.Date>());
		details.setRequestedBy("Thandi");
		details.setComments("Daily from July");
		// Pre-issue status 2 is given with no name. The agreement is later expected to hold it as
		// Integer 2.
		details.setPreIssueStatus(new DatabaseEnumDTO(2, null));
		return details;
	}

	/**
	 * A converted request adds a daily payment scheduler from the agreement's current account to the cash control account, storing the requester and
	 * comment on its role and the comments and pre-issue status on the agreement; an update that stops payment makes
	 * the scheduler inactive and marks the role do-not-pay.
	 */
	@Test
	public void maintainPaymentSchedulerDetailsAddsTheSchedulerAndAnUpdateStopsItsPayments() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0210000000033", newPerson("Lerato", "Mokoena").getObjectReference());
		ObjectReference current = Fixture.newAccount();
		// A current account role is added and stored first; the new scheduler is expected to draw
		// from that account.
		manager.updateAgreement(ctx, (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, manager.getAgreement(ctx, ref), current));
		PaymentSchedulerDTO details = dailyScheduler();
		MaintainPaymentSchedulerDTO maintain = new MaintainPaymentSchedulerDTO();
		maintain.setRequestDTO(details);

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPAYMENTSCHEDULERDETAILS, ref, guiRequest(ref, 1, maintain)).getCurrentStatus());

		AgreementVO vo = manager.getAgreement(ctx, ref);
		AgreementRoleVO role = vo.getRolesOfKind(RoleKindEnumeration._PAYMENTSCHEDULER)[0];
		// Temporal properties are read as at today, the day the request ran.
		Date today = new Date(System.currentTimeMillis());
		assertEquals("Thandi", ((TemporalPropertyVO) role.getPropertyOfKind(PropertyKindEnumeration._PAYSCHEDREQUESTER)).getValue(today));
		assertEquals("Daily from July", ((TemporalPropertyVO) role.getPropertyOfKind(PropertyKindEnumeration._PAYSCHEDCOMMENT)).getValue(today));
		assertEquals(Boolean.FALSE, ((TemporalPropertyVO) role.getPropertyOfKind(PropertyKindEnumeration._PAYSCHEDDONOTPAY)).getValue(today));
		assertEquals("Daily from July", vo.getValueOfPropertyOfKind(PropertyKindEnumeration._PAYSCHEDCOMMENTS));
		assertEquals(Integer.valueOf(2), vo.getValueOfPropertyOfKind(PropertyKindEnumeration._PREISSUESTATUS));
		// The scheduler itself lives in the money system, so its status and accounts are read from
		// there.
		ObjectReference scheduler = role.getRolePlayerRef();
		assertEquals(StatusEnumeration._ACTIVE, FtxUtil.getMoneyScheduler(ctx, scheduler).getStatus().getValue());
		assertEquals(current.getObjectOid(), FtxUtil.getMoneyScheduler(ctx, scheduler).getSourceAccount().getObjectOid());
		assertEquals(cashControl.getObjectOid(), FtxUtil.getMoneyScheduler(ctx, scheduler).getTargetAccount().getObjectOid());

		// The same DTO, still inside the same maintain wrapper, is sent again as an update with
		// payment stopped.
		details.setActionTypeForCalScheduler(UserActionType.UPDATE);
		details.setDoNotPay(true);
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPAYMENTSCHEDULERDETAILS, ref, guiRequest(ref, 1, maintain)).getCurrentStatus());

		role = manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._PAYMENTSCHEDULER)[0];
		assertEquals(Boolean.TRUE, ((TemporalPropertyVO) role.getPropertyOfKind(PropertyKindEnumeration._PAYSCHEDDONOTPAY)).getValue(today));
		// Stopping payment is expected to do two things: set the role's do-not-pay flag to true
		// and make the scheduler inactive.
		assertEquals(StatusEnumeration._INACTIVE, FtxUtil.getMoneyScheduler(ctx, scheduler).getStatus().getValue());
	}

	/** An update that asks again for a stored future pay date, at another time of that day, keeps the schedule. */
	@Test
	public void maintainPaymentSchedulerDetailsUpdateKeepsARequestedScheduleOfTheSameDay() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0210000000436", newPerson("Nomsa", "Dlamini").getObjectReference());
		manager.updateAgreement(ctx, (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, manager.getAgreement(ctx, ref), Fixture.newAccount()));
		PaymentSchedulerDTO details = dailyScheduler();
		// This scheduler is not daily; it has one pay date far in the future.
		details.setPayDaily(false);
		details.setAllPaymentScheduleColl(new ArrayList<java.util.Date>(Arrays.asList(Date.valueOf("2099-07-01"))));
		MaintainPaymentSchedulerDTO maintain = new MaintainPaymentSchedulerDTO();
		maintain.setRequestDTO(details);
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPAYMENTSCHEDULERDETAILS, ref, guiRequest(ref, 1, maintain)).getCurrentStatus());

		details.setActionTypeForCalScheduler(UserActionType.UPDATE);
		// The new time is on the same day, 10 x 3600000 ms = 10 hours after its midnight. The
		// update must treat it as the stored date and keep a single schedule.
		details.setAllPaymentScheduleColl(new ArrayList<java.util.Date>(Arrays.asList(new java.util.Date(Date.valueOf("2099-07-01").getTime() + 10 * 3600000L))));
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPAYMENTSCHEDULERDETAILS, ref, guiRequest(ref, 1, maintain)).getCurrentStatus());

		ObjectReference scheduler = manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._PAYMENTSCHEDULER)[0].getRolePlayerRef();
		List schedules = ((PaymentSchedulerVO) FtxUtil.getMoneyScheduler(ctx, scheduler)).getSchedules();
		assertEquals(1, schedules.size());
		// java.sql.Date equality compares milliseconds. The check therefore holds only if the
		// stored date is still midnight of that day, not the 10 o'clock time sent in the update.
		assertEquals(Date.valueOf("2099-07-01"), new Date(((PaymentScheduleVO) schedules.get(0)).getEffectiveDate().getTime()));
	}

	/** The risk advisor quality code's maximum upfront commission percentage is stored on the agreement until its end date. */
	@Test
	public void maintainMaxUpfrontCommPercentStoresTheRiskPercentageUntilItsEndDate() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0210000000034", newPerson("Sipho", "Dube").getObjectReference());
		AQCDetailsWithTypeDTO risk = new AQCDetailsWithTypeDTO();
		risk.setAqcType(AQCType.RISK);
		// Only the risk code's maximum upfront percentage and its end date are given.
		risk.setMaxUpfrontCommPercent(new BigDecimal("62.5"));
		risk.setMaxUpfrontCommPercentEndDate(Date.valueOf("2099-12-31"));
		AdvisorQualityCodeDTO codes = new AdvisorQualityCodeDTO();
		codes.setAqcDetailsWithTypeDTO(Arrays.asList(risk));
		MaintainAQCDetailsDTO maintain = new MaintainAQCDetailsDTO();
		maintain.setRequestDTO(codes);

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINMAXUPFRONTCOMMPERCENT, ref, guiRequest(ref, 1, maintain)).getCurrentStatus());

		TemporalPropertyVO percent = (TemporalPropertyVO) manager.getAgreement(ctx, ref).getPropertyOfKind(PropertyKindEnumeration._MAXUPFRONTCOMMPERCENT);
		assertEquals(0, new BigDecimal("62.5").compareTo((BigDecimal) percent.getValue(new Date(System.currentTimeMillis()))));
		// After the end date the property has no value.
		assertEquals(null, percent.getValue(Date.valueOf("2100-01-01")));
	}

	/** An activation that carries scheduler details adds the payment scheduler from the current account it opens. */
	@Test
	public void activationWithSchedulerDetailsAddsThePaymentScheduler() throws Exception
	{
		PersonVO person = newPerson("Zanele", "Khumalo");
		// The agreement starts pending. Fixture.activation builds the activation DTO, and the
		// scheduler details are attached to it.
		AgreementObjectReference ref = Fixture.pendingAgreement("0210000000035", person, Date.valueOf("2004-01-01"));
		ActivateAgreementDTO activation = Fixture.activation(ref);
		activation.setMaintainPaymentScheduler(dailyScheduler());

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._ACTIVATEAGREEMENT, ref, guiRequest(ref, person.getObjectOid(), activation)).getCurrentStatus());

		AgreementVO vo = manager.getAgreement(ctx, ref);
		MoneySchedulerVO scheduler = FtxUtil.getMoneyScheduler(ctx, vo.getRolesOfKind(RoleKindEnumeration._PAYMENTSCHEDULER)[0].getRolePlayerRef());
		// The source is the player of the current account role on the activated agreement; the
		// target is the class's cash control account.
		assertEquals(vo.getRolesOfKind(RoleKindEnumeration._CURRENTACCOUNT)[0].getRolePlayerRef().getObjectOid(), scheduler.getSourceAccount().getObjectOid());
		assertEquals(cashControl.getObjectOid(), scheduler.getTargetAccount().getObjectOid());
		assertEquals("Daily from July", vo.getValueOfPropertyOfKind(PropertyKindEnumeration._PAYSCHEDCOMMENTS));
	}

	/**
	 * A branch transfer moves the agreement to a new home under the new consultant code: the home is stored from the
	 * transfer date, and the 13 digit code holds the new number from that date and the old one before it.
	 */
	@Test
	public void branchTransferStoresTheNewHomeAndItsConsultantCodeFromTheTransferDate() throws Exception
	{
		PersonVO person = newPerson("Sipho", "Ndlovu");
		AgreementObjectReference ref = newAgreement("0210000000041", person.getObjectReference());
		intermediaryRole(person.getObjectOid(), ref, Date.valueOf("2004-01-01"));
		ResultPartyDTO home = newOrganisation(null);
		AgreementRolesRequestConfigurationDTO roles = Fixture.homeRoles(ref, home);
		// homeRoles gives one home role for the new organisation. Its start is moved to the
		// transfer date and the new code is set on it.
		AgreementHomeRoleDTO transfer = (AgreementHomeRoleDTO) roles.getAgreementRoles().get(0);
		transfer.setEffectiveFrom(Date.valueOf("2008-07-01"));
		transfer.setConsultantCode("0210000000077");

		// The new consultant code is also passed as a request property of the maintain thirteen
		// digit code kind.
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._BRANCHTRANSFER, ref, guiRequest(ref, person.getObjectOid(), roles),
			PropertyKindEnumeration._MAINTAINTHIRTEENDIGITCONSCODE, "0210000000077").getCurrentStatus());

		AgreementVO vo = manager.getAgreement(ctx, ref);
		AgreementRoleVO[] homes = vo.getRolesOfKind(RoleKindEnumeration._HASHOME);
		assertEquals(1, homes.length);
		assertEquals(home.getOid(), homes[0].getRolePlayerRef().getObjectOid());
		assertEquals(Date.valueOf("2008-07-01"), homes[0].getStartDate());
		TemporalPropertyVO code = (TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE);
		// The day before the transfer still gives the old code, which is the agreement's own
		// number as a Long.
		assertEquals(Long.valueOf("0210000000041"), code.getValue(Date.valueOf("2008-06-30")));
		assertEquals(Long.valueOf("0210000000077"), code.getValue(Date.valueOf("2008-07-01")));
	}

	/**
	 * Maintaining the homes: a move to a new home from next year ends the current home then; withdrawing the move ends the
	 * new home on its own start, keeps the current home open and gives the 13 digit code the number sent with it from
	 * the home's start.
	 */
	@Test
	public void maintainAgreementHomeWithdrawsAMoveAndStoresTheCodeOfTheCurrentHome() throws Exception
	{
		PersonVO person = newPerson("Lindiwe", "Mokoena");
		AgreementObjectReference ref = newAgreement("0210000000042", person.getObjectReference());
		intermediaryRole(person.getObjectOid(), ref, Date.valueOf("2004-01-01"));
		ResultPartyDTO home = newOrganisation(null);
		// First request: the organisation becomes the agreement's only home.
		raiseAndExecute(RequestKindEnumeration._MAINTAINAGREEMENTHOME, ref,
			guiRequest(ref, person.getObjectOid(), Fixture.homeRoles(ref, home)));
		// The move date is the first day of next year, so the new home starts in the future.
		Date move = Date.valueOf(java.time.LocalDate.now().plusYears(1).withDayOfYear(1));
		// AgreementManagement.fill copies the stored home role into a DTO, so that the request can
		// end that exact role.
		AgreementHomeRoleDTO current = (AgreementHomeRoleDTO) AgreementManagement.fill(new AgreementHomeRoleDTO(), ref.getObjectOid(),
			manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._HASHOME)[0]);
		current.setConsultantCode("210000000042");
		current.setEffectiveTo(move);
		AgreementRolesRequestConfigurationDTO roles = Fixture.homeRoles(ref, newOrganisation(null));
		roles.getAgreementRoles().get(0).setEffectiveFrom(move);
		// Second request: the new home starts at the move date and the current home ends on it.
		roles.getAgreementRoles().add(current);
		raiseAndExecute(RequestKindEnumeration._MAINTAINAGREEMENTHOME, ref, guiRequest(ref, person.getObjectOid(), roles));
		// Third request: only the current home is sent, open again and with a new code. The future
		// home, left out, is expected to be ended on its own start date.
		current.setEffectiveTo(null);
		current.setConsultantCode("0210000000088");
		roles.setAgreementRoles(new ArrayList<AgreementRoleDTO>(Arrays.asList((AgreementRoleDTO) current)));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINAGREEMENTHOME, ref,
			guiRequest(ref, person.getObjectOid(), roles)).getCurrentStatus());

		AgreementVO vo = manager.getAgreement(ctx, ref);
		// The original home keeps its first start date and has no end. The other home starts and
		// ends on the move date.
		for (AgreementRoleVO stored : vo.getRolesOfKind(RoleKindEnumeration._HASHOME)) {
			if (stored.getRolePlayerRef().getObjectOid() == home.getOid()) {
				assertEquals(Date.valueOf("2004-01-01"), stored.getStartDate());
				assertEquals(null, stored.getEndDate());
			} else {
				assertEquals(move, stored.getStartDate());
				assertEquals(move, stored.getEndDate());
			}
		}
		assertEquals(2, vo.getRolesOfKind(RoleKindEnumeration._HASHOME).length);
		// A date well before the move gives the code sent with the current home. Long.valueOf
		// drops its leading zero, giving 210000000088.
		assertEquals(Long.valueOf("0210000000088"), ((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE)).getValue(Date.valueOf("2008-06-30")));
	}

	/** A maintainable manual risk advisor quality code A7 from 2008-01-01 becomes the party's registration of the risk manual type. */
	@Test
	public void maintainAdvisorQualityCodeRegistersTheManualCodeOfTheParty() throws Exception
	{
		PersonVO person = newPerson("Mpho", "Tau");
		AgreementObjectReference ref = newAgreement("0210000000041", person.getObjectReference());
		za.co.garvevan.dto.party.aqcdetail.AQCValueDTO value = new za.co.garvevan.dto.party.aqcdetail.AQCValueDTO();
		value.setText("A7");
		za.co.garvevan.dto.party.aqcdetail.AQCDTO manual = new za.co.garvevan.dto.party.aqcdetail.AQCDTO();
		manual.setAqcValueDTO(value);
		// The manual risk code is maintainable, with a start date and a far-future end date.
		manual.setMaintainable(true);
		manual.setStartDate(Date.valueOf("2008-01-01"));
		manual.setEndDate(Date.valueOf("2099-12-31"));
		AQCDetailsWithTypeDTO risk = new AQCDetailsWithTypeDTO();
		risk.setAqcType(AQCType.RISK);
		risk.setManualAQCDTOs(Arrays.asList(manual));
		AdvisorQualityCodeDTO codes = new AdvisorQualityCodeDTO();
		codes.setAqcDetailsWithTypeDTO(Arrays.asList(risk));
		MaintainAQCDetailsDTO maintain = new MaintainAQCDetailsDTO();
		maintain.setRequestDTO(codes);

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINADVISORQUALITYCODE, ref, guiRequest(ref, person.getObjectOid(), maintain)).getCurrentStatus());

		// The registration is looked up under the risk type's manual registration type. Exactly
		// one is expected, with text A7 from the start date.
		List<PartyRegistrationVO> stored = PartyStore.registrationsOf(person.getObjectOid(), AQCType.RISK.getManualType());
		assertEquals(1, stored.size());
		assertEquals("A7", stored.get(0).getExternalReference());
		assertEquals(Date.valueOf("2008-01-01"), stored.get(0).getEffectiveFrom());
	}

	/** Stores an organisation of the type in the party system with its name. */
	static OrganisationVO organisation(long type, String fullName) throws Exception
	{
		// The reference is built with object oid 0, and the created party is returned, so callers
		// take the oid from the returned value.
		za.co.garvevan.party.vo.UnstructuredNameVO name = new za.co.garvevan.party.vo.UnstructuredNameVO();
		name.setFullName(fullName);
		OrganisationVO organisation = new OrganisationVO();
		organisation.setObjectReference(new ObjectReference(PartyStore.COMPONENT, type, 0));
		organisation.setPartyNames(new ArrayList(Arrays.asList(name)));
		return (OrganisationVO) PartyUtil.createParty(ctx, organisation);
	}

	/** The known-as name a user enters for an organisation becomes the known-as name of its stored names. */
	@Test
	public void maintainOrganisationKnownAsNameRenamesTheOrganisationsNames() throws Exception
	{
		OrganisationVO organisation = organisation(SRSType.ORGANISATION, "Tau Financial Services");
		AgreementObjectReference ref = newAgreement("0210000000042", organisation.getObjectReference());
		za.co.garvevan.dto.party.OrganisationDTO dto = new za.co.garvevan.dto.party.OrganisationDTO();
		dto.setOid(Long.valueOf(organisation.getObjectOid()));
		// Only the oid and the known-as name are sent.
		dto.setKnownAsName("Tau FS");

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINORGANISATIONKNOWNASNAME, ref, guiRequest(ref, organisation.getObjectOid(), dto)).getCurrentStatus());

		// Reads the first stored name, which is the only one the helper gave the organisation.
		za.co.garvevan.party.vo.PartyNameVO stored = (za.co.garvevan.party.vo.PartyNameVO) PartyStore.PARTIES.get(organisation.getObjectOid()).getPartyNames().iterator().next();
		assertEquals("Tau FS", stored.getKnownAsName());
	}

	/** A hierarchy node's MI details: its report friendly name becomes its known-as name and its branch category is stored. */
	@Test
	public void maintainHierarchyNodeMIDetailsStoresTheReportNameAndBranchCategory() throws Exception
	{
		OrganisationVO node = organisation(SRSType.ORGANISATION, "Braamfontein Branch");
		za.co.garvevan.dto.party.MIReportingDTO mi = new za.co.garvevan.dto.party.MIReportingDTO();
		mi.setReportFriendlyName("Braam");
		// The category key 4, given as text, becomes the int branch category 4.
		mi.setBranchCategory(new za.co.garvevan.dto.party.KeyValueDTO("4", "Metro"));
		HierarchyNodeDTO dto = new HierarchyNodeDTO();
		dto.setOid(Long.valueOf(node.getObjectOid()));
		dto.setMiReportingDTO(mi);

		// Raised without an agreement; the GUI context names only the node's oid.
		assertEquals("Executed", manager.raiseAndExecuteRequest(ctx, manager.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._MAINTAINHIERARCHYNODEMIDETAILS),
			guiRequest(null, Long.valueOf(node.getObjectOid()), dto)).getCurrentStatus());

		OrganisationVO stored = (OrganisationVO) PartyStore.PARTIES.get(node.getObjectOid());
		assertEquals(4, stored.getBranchCategory());
		assertEquals("Braam", ((za.co.garvevan.party.vo.PartyNameVO) stored.getPartyNames().iterator().next()).getKnownAsName());
	}

	/** A person's approved details: the birth date is stored and the identity number becomes its national registration. */
	@Test
	public void maintainPartyWithApprovalStoresTheBirthDateAndIdentityNumber() throws Exception
	{
		PersonVO person = newPerson("Themba", "Zulu");
		AgreementObjectReference ref = newAgreement("0210000000043", person.getObjectReference());
		za.co.garvevan.dto.party.PersonDTO dto = new za.co.garvevan.dto.party.PersonDTO();
		dto.setOid(Long.valueOf(person.getObjectOid()));
		dto.setDateOfBirth(Date.valueOf("1975-04-12"));
		dto.setIdentificationNumber("7504125800081");
		// The type key is the identity card type constant, given as text.
		dto.setIdentificationNumberType(new za.co.garvevan.dto.party.KeyValueDTO(String.valueOf(SRSType.IDENTITYCARD), "Identity card"));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPARTYWITHAPPROVAL, ref, guiRequest(ref, person.getObjectOid(), dto)).getCurrentStatus());

		assertEquals(Date.valueOf("1975-04-12"), ((PersonVO) PartyStore.PARTIES.get(person.getObjectOid())).getBirthDate());
		List<PartyRegistrationVO> ids = PartyStore.registrationsOf(person.getObjectOid(), SRSType.IDENTITYCARD);
		assertEquals(1, ids.size());
		assertEquals("7504125800081", ids.get(0).getExternalReference());
	}

	/** A person whose identity number is replaced by a passport number: the passport becomes the person's national registration. */
	@Test
	public void maintainPartyWithApprovalOfAPassportReplacesTheIdentityNumber() throws Exception
	{
		PersonVO person = newPerson("Sipho", "Nkosi");
		AgreementObjectReference ref = newAgreement("0210000000050", person.getObjectReference());
		za.co.garvevan.dto.party.PersonDTO dto = new za.co.garvevan.dto.party.PersonDTO();
		dto.setOid(Long.valueOf(person.getObjectOid()));
		dto.setDateOfBirth(Date.valueOf("1980-02-03"));
		dto.setIdentificationNumber("8002035800085");
		dto.setIdentificationNumberType(new za.co.garvevan.dto.party.KeyValueDTO(String.valueOf(SRSType.IDENTITYCARD), "Identity card"));
		// The first request stores the identity number. The second, below, sends a passport number
		// of passport type.
		raiseAndExecute(RequestKindEnumeration._MAINTAINPARTYWITHAPPROVAL, ref, guiRequest(ref, person.getObjectOid(), dto));
		dto.setIdentificationNumber("A01234567");
		dto.setIdentificationNumberType(new za.co.garvevan.dto.party.KeyValueDTO(String.valueOf(SRSType.PASSPORT), "Passport"));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPARTYWITHAPPROVAL, ref, guiRequest(ref, person.getObjectOid(), dto)).getCurrentStatus());

		List<PartyRegistrationVO> passports = PartyStore.registrationsOf(person.getObjectOid(), SRSType.PASSPORT);
		assertEquals(1, passports.size());
		assertEquals("A01234567", passports.get(0).getExternalReference());
		// The identity registration is kept but given an end date.
		assertTrue(PartyStore.registrationsOf(person.getObjectOid(), SRSType.IDENTITYCARD).get(0).getEffectiveTo() != null);
	}

	/** A business card of a person: its known-as name goes on the person's name, and its languages and contactable flag are stored. */
	@Test
	public void maintainBusinessCardDetailsStoresTheKnownAsNameLanguagesAndContactableFlag() throws Exception
	{
		// The person is built by hand with only a first name and stored directly, so the known-as
		// name lands on that single name.
		za.co.garvevan.party.vo.PersonNameVO name = new za.co.garvevan.party.vo.PersonNameVO();
		name.setObjectReference(new ObjectReference(PartyStore.COMPONENT, SRSType.PERSONNAME, 0));
		name.setFirstName("Nomsa");
		PersonVO person = new PersonVO();
		person.setObjectReference(new ObjectReference(PartyStore.COMPONENT, SRSType.PERSON, 0));
		person.setPartyNames(new ArrayList(Arrays.asList(name)));
		person = (PersonVO) PartyUtil.createParty(ctx, person);
		AgreementObjectReference ref = newAgreement("0210000000044", person.getObjectReference());
		za.co.garvevan.dto.party.contactdetail.ContactPreferenceWrapperDTO contacts = new za.co.garvevan.dto.party.contactdetail.ContactPreferenceWrapperDTO();
		// An empty list of contact preferences is sent.
		contacts.setContactPreferences(new ArrayList());
		za.co.garvevan.dto.party.PersonDTO party = new za.co.garvevan.dto.party.PersonDTO();
		party.setOid(Long.valueOf(person.getObjectOid()));
		party.setKnowAsName("Nom");
		party.setContactPreferences(contacts);
		// The agreement is flagged as the person's primary agreement.
		party.setPrimaryAgreementMap(java.util.Collections.singletonMap(Long.valueOf(ref.getObjectOid()), Boolean.TRUE));
		BusinessCardDetailsDTO dto = new BusinessCardDetailsDTO();
		dto.setParty(party);
		dto.setSpokenLanguages(Arrays.asList("isiZulu"));
		dto.setContactableAdvisor(true);

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINBUSINESSCARDDETAILS, ref, guiRequest(ref, person.getObjectOid(), dto)).getCurrentStatus());

		assertEquals("Nom", ((za.co.garvevan.party.vo.PartyNameVO) PartyStore.PARTIES.get(person.getObjectOid()).getPartyNames().iterator().next()).getKnownAsName());
		// PARTY_SETTINGS holds, for each party oid, a list of two items: the list of spoken
		// languages, then the contactable flag.
		assertEquals(Arrays.asList(Arrays.asList("isiZulu"), Boolean.TRUE), PartyStore.PARTY_SETTINGS.get(Long.valueOf(person.getObjectOid())));
	}

	/**
	 * A party-to-party role a user adds to the request's party: it is stored with its type, role player, context and
	 * start; a second request that gives the stored role an end date ends it then.
	 */
	@Test
	public void maintainPartyHierarchyStoresTheNewPartyRole() throws Exception
	{
		PersonVO person = newPerson("Karabo", "Sithole");
		AgreementObjectReference ref = newAgreement("0210000000045", person.getObjectReference());
		PersonVO runner = newPerson("Dineo", "Mabena");
		za.co.garvevan.dto.party.PartyRoleDTO role = new za.co.garvevan.dto.party.PartyRoleDTO();
		role.setType(Long.valueOf(PartyRoleType.ISRUNBY.getType()));
		role.setPartyRoleType(PartyRoleType.ISRUNBY);
		role.setMainRolePlayerID(person.getObjectOid());
		role.setContextId(runner.getObjectOid());
		role.setContextType(SRSType.PERSON);
		role.setEffectiveFrom(Date.valueOf("2011-09-01"));
		// One new is-run-by role: the person plays it, the runner is its context, and it starts on
		// the given date.
		za.co.garvevan.dto.party.PartyRolesRequestConfiguration roles = new za.co.garvevan.dto.party.PartyRolesRequestConfiguration(new ArrayList(Arrays.asList(role)));

		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPARTYHIERARCHY, ref, guiRequest(ref, person.getObjectOid(), roles)).getCurrentStatus());

		List<PartyRoleVO> stored = PartyStore.rolesOf(person.getObjectOid(), PartyRoleType.ISRUNBY.getType(), false);
		assertEquals(1, stored.size());
		assertEquals(runner.getObjectOid(), stored.get(0).getContextId());
		assertEquals(Date.valueOf("2011-09-01"), stored.get(0).getEffectiveFrom());

		// A copy of the stored role is used, so setting the end date does not change the store
		// before the request runs.
		PartyRoleVO ended = PartyStore.copy(stored.get(0));
		ended.setEffectiveTo(Date.valueOf("2014-08-31"));
		roles = new za.co.garvevan.dto.party.PartyRolesRequestConfiguration(new ArrayList(Arrays.asList(new za.co.garvevan.dto.party.PartyRoleDTO(ended, false))));
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MAINTAINPARTYHIERARCHY, ref, guiRequest(ref, person.getObjectOid(), roles)).getCurrentStatus());

		stored = PartyStore.rolesOf(person.getObjectOid(), PartyRoleType.ISRUNBY.getType(), false);
		// There is still one role: the end date updated the stored role instead of adding a
		// second.
		assertEquals(1, stored.size());
		assertEquals(Date.valueOf("2011-09-01"), stored.get(0).getEffectiveFrom());
		assertEquals(Date.valueOf("2014-08-31"), stored.get(0).getEffectiveTo());
	}

	/**
	 * A rate factor of 0.25 for July 2008, second month of its quarter: the agreement gets its own monthly percentage
	 * 0.25 and its own copy of the quarterly production bonus percentages (0.1, 0.2, 0.3) with the second set to 0.25.
	 */
	@Test
	public void manageRatesKeepsTheMonthAndQuarterPercentagesOfTheAgreement() throws Exception
	{
		AgreementObjectReference ref = newAgreement("0210000000046", newPerson("Tumi", "Masilo").getObjectReference());
		int kind = manager.getAgreement(ctx, ref).getKind();
		int bonus = ProductKindEnumeration.QUARTERLYPRODUCTIONBONUSPRODUCT.getValue();
		// One insert statement serves both calculation date rows. The month row has a property
		// type and no incentive product; the quarter row has the bonus product and no property
		// type.
		String dates = "INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, FIRSTDAYOF, LASTDAYOF, STARTDATE, ENDDATE, OBJECTID) VALUES (46, ?, ?, ?, ?, ?, '2000-01-01', '2099-12-31', ?)";
		Fixture.sql(dates, kind, null, 10, Date.valueOf("2008-07-01"), Date.valueOf("2008-07-31"), ref.getObjectOid());
		Fixture.sql(dates, kind, bonus, null, Date.valueOf("2008-07-01"), Date.valueOf("2008-09-30"), ref.getObjectOid());
		// The three quarterly percentages 0.1, 0.2 and 0.3, with sequences 1 to 3, are built from
		// the loop counter.
		for (int sequence = 1; sequence <= 3; sequence++)
			Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, PERCENTAGE, STARTDATE, ENDDATE, OBJECTID) VALUES (46, ?, ?, 9, ?, ?, '2000-01-01', '2099-12-31', ?)",
				kind, bonus, sequence, new BigDecimal("0." + sequence), ref.getObjectOid());

		// The factor is 0.25 at index 1 in the quarter. Sequence 2 is the one replaced, so the
		// index counts from 0.
		assertEquals("Executed", raiseAndExecute(RequestKindEnumeration._MANAGERATES, ref, requestValues("manage.rates.month.index", "Jul 15 2008",
			"manage.rates.factor", "0.25", "manage.rate.month.index.in.quarter", "1")).getCurrentStatus());

		List<BigDecimal> month = new ArrayList<BigDecimal>();
		List<BigDecimal> quarter = new ArrayList<BigDecimal>();
		try (Connection con = ConnectionManager.getInstance().getConnection()) {
			// Joins the agreement's incentive rows to their percentage versions in sequence order,
			// which reads back the copies the request made.
			ResultSet rows = con.createStatement().executeQuery("SELECT I.PROPERTYTYPE, P.PERCENTAGE FROM SRS.CIINTERMEDIARYINCENTIVE I JOIN SRS.CIPERCENTAGEVIEW P ON P.VERSIONID = I.PERCENTAGEVERSIONID"
				+ " WHERE I.OBJECTID = " + ref.getObjectOid() + " ORDER BY P.SEQUENCE");
			while (rows.next())
				(rows.getInt(1) == 5 ? month : quarter).add(rows.getBigDecimal(2).stripTrailingZeros());
		}
		assertEquals(Arrays.asList(new BigDecimal("0.25")), month);
		assertEquals(Arrays.asList(new BigDecimal("0.1"), new BigDecimal("0.25"), new BigDecimal("0.3")), quarter);
	}

	/**
	 * A manager added to an advanced practice by a GUI request: the user is the request's requestor and the manager's
	 * agreement gets the is-advanced-practice-manager-of role played by the practice from its start date.
	 */
	@Test
	public void maintainAdvancedPracticeLinksTheManagersAgreementToThePractice() throws Exception
	{
		OrganisationVO practice = organisation(SRSType.ADVANCEDPRACTICE, "Masilo Practice");
		// This local variable named manager hides the statically imported Fixture.manager, which
		// is why the agreement is read through Fixture.manager below.
		PersonVO manager = newPerson("Lebo", "Masilo");
		AgreementObjectReference ref = newAgreement("0210000000047", manager.getObjectReference());
		za.co.garvevan.dto.advancedPractice.AdvancedPracticeManagerDTO role = new za.co.garvevan.dto.advancedPractice.AdvancedPracticeManagerDTO();
		// One new role of the is-advanced-practice-manager-of kind, for the person's agreement,
		// from the given start date.
		role.setRoleID(Long.valueOf(0));
		role.setKind(Long.valueOf(za.co.garvevan.interfaces.agreements.RoleKindType.ISADVANCEDPRACTICEMANAGEROF.getKind()));
		role.setType(Long.valueOf(SRSType.ADVANCEDPRACTICE));
		role.setAgreementNumber(Long.valueOf(ref.getObjectOid()));
		role.setEffectiveFrom(Date.valueOf("2008-09-01"));
		za.co.garvevan.dto.advancedPractice.AdvancedPracticeDTO dto = new za.co.garvevan.dto.advancedPractice.AdvancedPracticeDTO();
		dto.setOid(Long.valueOf(practice.getObjectOid()));
		dto.setStatus(new za.co.garvevan.dto.databaseenum.PartyStatusDBEnumDTO());
		dto.getStatus().setName(za.co.garvevan.dto.databaseenum.PartyStatusDBEnumDTO.PartyStatus.ACTIVE.getName());
		dto.setAdvancedPracticeManagerDTOlist(new ArrayList(Arrays.asList(role)));
		// The practice is active and has no members.
		dto.setAdvancedPracticeMemberDTOList(new ArrayList());

		IGuiRequestManagement requests = (IGuiRequestManagement) new InitialContext().lookup("ejblocal:" + IGuiRequestManagement.class.getName());
		// Raised through GUI request management as a MaintainAgreement GUI request holding one
		// MaintainAdvancedPractice request, with the test user, the agreement and the practice
		// oid.
		List<RequestVO> done = requests.raiseGuiRequest(ctx, new Fixture.User(), Long.valueOf(ref.getObjectOid()), Long.valueOf(practice.getObjectOid()),
			za.co.garvevan.interfaces.gui.GuiRequestKindType.MaintainAgreement, new za.co.garvevan.interfaces.agreements.requests.RequestKindType[] {
				za.co.garvevan.interfaces.agreements.requests.RequestKindType.MaintainAdvancedPractice}, dto, null).getRequests();

		assertEquals("Executed", done.get(0).getCurrentStatus());
		// The requestor role is played by the party of a new test user, whose party oid is
		// expected to be the same each time one is created.
		assertEquals(new Fixture.User().getPartyOid(), done.get(0).getRolesOfKind(RoleKindEnumeration._REQUESTOR)[0].getRolePlayerRef().getObjectOid());
		AgreementRoleVO[] linked = Fixture.manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._ISADVANCEDPRACTICEMANAGEROF);
		assertEquals(1, linked.length);
		assertEquals(practice.getObjectOid(), linked[0].getRolePlayerRef().getObjectOid());
		assertEquals(Date.valueOf("2008-09-01"), linked[0].getStartDate());
	}
}
