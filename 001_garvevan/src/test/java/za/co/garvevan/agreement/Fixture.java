package za.co.garvevan.agreement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;

import javax.naming.InitialContext;

import za.co.garvevan.account.domain.bpo.AccountBPOBean;
import za.co.garvevan.account.domain.bpo.AccountStore;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.client.bd.AgreementBD;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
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
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicFactory;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.request.IGuiRequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.IndexableCurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.AgreementHomeRoleDTO;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.dto.agreement.AgreementStatusDTO;
import za.co.garvevan.dto.agreement.maintainagreement.ActivateAgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.AgreementRolesRequestConfigurationDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainPaysToDTO;
import za.co.garvevan.dto.agreement.properties.PaysToDTO;
import za.co.garvevan.dto.agreement.properties.PropertyDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.dto.userprofiles.ISessionUserProfile;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.gui.GuiRequestKindType;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.process.party.PartyInterfaceBean;
import za.co.garvevan.party.process.partymanager.PartyManagerBean;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PersonNameVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;
import za.co.garvevan.rating.sql.ConnectionManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.account.AccountMappingUsageTypes;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.gui.RequestValuesVOImpl;

/**
 * What the tests share: the started engine, a context of a logged-in user, the client delegates, and the agreements,
 * accounts, requests and rows that the tests start from.
 */
public class Fixture
{
	/**
	 * This product is used by newAgreement, activeAgreement and pendingAgreement. Other products
	 * go through emptyAgreement or earningAgreement.
	 */
	public static final String PRODUCT = "AgentIntermediaryAgreement";
	/**
	 * All tests share one context. start sets its user and both dates once, so every call made
	 * after that carries the same knowledge and system date.
	 */
	public static final ApplicationContext ctx = new ApplicationContext();
	public static AgreementManagerBD manager;
	public static AgreementBD agreements;

	/** Starts the engine (once per JVM); answers its HTTP port. */
	public static synchronized int start() throws Exception
	{
		int port = EngineServer.start();
		// A non-null manager marks the fixture as started. The method is synchronized, so two
		// callers cannot both build the delegates and set the dates.
		if (manager == null) {
			ctx.setUserid("USER0001");
			// Both dates are taken at the first start and stay the same for the rest of the JVM.
			ctx.setKnowledgeDate(new Timestamp(System.currentTimeMillis()));
			ctx.setSystemDate(new Date(System.currentTimeMillis()));
			manager = new AgreementManagerBD();
			agreements = new AgreementBD();
		}
		return port;
	}

	/** An agreement of the product with a consultant code, started 2004-01-01, filled by the caller, not yet stored. */
	public static AgreementVO emptyAgreement(String product, String code) throws Exception
	{
		// The code is kept twice: as a long in the temporal property and as the string in the
		// external reference. For example, "0100000000101" is stored as 100000000101 in the
		// property, while the reference keeps the leading zero. A code that is not all digits, or
		// is too long for a long, throws NumberFormatException here.
		AgreementVO vo = manager.createEmptyAgreement(ctx, product);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE)).setValue(Date.valueOf("2004-01-01"), Long.valueOf(code));
		vo.setExternalReference(code);
		vo.setStartDate(Date.valueOf("2004-01-01"));
		return vo;
	}

	/** Stores a new (pending) agreement of the intermediary agreement product whose Intermediary role the party plays. */
	public static AgreementObjectReference newAgreement(String code, ObjectReference intermediary) throws Exception
	{
		AgreementVO vo = emptyAgreement(PRODUCT, code);
		// addRoleOfKind answers the changed agreement, which is cast back before it is stored.
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, intermediary);
		// Only the reference comes back. Callers fetch the stored VO again with getAgreement
		// before changing it.
		return manager.createAgreement(ctx, vo).getAgreementObjectReference();
	}

	/** A party of the party system (component 1, type 1001) by its oid, as a role player reference. */
	public static ObjectReference party(long oid)
	{
		return new ObjectReference(PartyStore.COMPONENT, SRSType.PERSON, oid);
	}

	/** Stores a new agreement as {@link #newAgreement} does and makes it Active. */
	public static AgreementObjectReference activeAgreement(String code, ObjectReference intermediary) throws Exception
	{
		// changeStatus is given the agreement as stored, so it is fetched again after
		// createAgreement.
		AgreementObjectReference ref = newAgreement(code, intermediary);
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return ref;
	}

	/** Gives the agreement the DPE template from 2004, as an administrator does. */
	public static void template(AgreementObjectReference ref, int template) throws Exception
	{
		// The value holds from the same start date emptyAgreement gives the agreement, so it
		// covers the agreement's whole life.
		AgreementVO vo = manager.getAgreement(ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._TEMPLATE)).setValue(Date.valueOf("2004-01-01"), Integer.valueOf(template));
		manager.updateAgreement(ctx, vo);
	}

	/** A new account of the account system, as a role player reference. */
	public static ObjectReference newAccount() throws Exception
	{
		AccountVO account = new AccountVO();
		account.setTypeOid(SRSType.ACCOUNT);
		// Each call stores a new account, so no two callers share one.
		return AccountBPOBean.INSTANCE.createAccount(ctx, account).getObjectReference();
	}

	/**
	 * Raises a request of the kind on the actual, requested on 2008-06-30, with the given property values (kind,
	 * value, ...), and executes it with the logic context.
	 */
	public static RequestVO raiseAndExecute(int kind, AgreementObjectReference ref, LogicContext logic, Object... values) throws Exception
	{
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, kind, ref);
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		// Values alternate kind and value. An odd count throws ArrayIndexOutOfBoundsException at
		// the last kind, and a kind that is not an Integer throws ClassCastException.
		for (int i = 0; i < values.length; i += 2)
			request.setValueOfPropertyOfKind(((Integer) values[i]).intValue(), values[i + 1]);
		// Execution runs on the agreement reference of the raised request that raiseRequest
		// answers, not on ref.
		request = agreements.raiseRequest(ctx, request);
		return agreements.executeRequest(ctx, request.getAgreementObjectReference(), logic);
	}

	/**
	 * Records policy information of the type for the policy (life assured "A Life", started 2008-01-01, a monthly
	 * premium of the amount on the product, effective 2008-06-30), with the further (kind, value) pairs.
	 */
	public static RequestVO policyInfo(AgreementObjectReference ref, long infoKindType, String policy, int product, String amount, Object... more) throws Exception
	{
		// The fixed pairs come first and the caller's pairs after them. A kind repeated in more is
		// therefore set again after its fixed value.
		ArrayList<Object> values = new ArrayList<Object>(Arrays.asList(PropertyKindEnumeration._INFO_KIND_TYPE, Long.valueOf(infoKindType),
			PropertyKindEnumeration._POLICYREFERENCE, policy, PropertyKindEnumeration._LIFE_ASSURED_NAME, "A Life",
			PropertyKindEnumeration._POLICYSTARTDATE, Date.valueOf("2008-01-01"), PropertyKindEnumeration._PREMIUMFREQUENCY, Integer.valueOf(1),
			PropertyKindEnumeration._PRODUCTREFERENCE, Integer.valueOf(product), PropertyKindEnumeration._AMOUNT, rand(amount),
			PropertyKindEnumeration._MOVEMENTEFFECTIVEDATE, Date.valueOf("2008-06-30")));
		values.addAll(Arrays.asList(more));
		return raiseAndExecute(RequestKindEnumeration._RECORDPOLICYINFO, ref, new LogicContext(), values.toArray());
	}

	/**
	 * Keys are "version/year", so version 3 and year 2008 give "3/2008". The set lives only in
	 * this JVM; rows from an earlier run are not known to it.
	 */
	private static final java.util.Set<String> calendarYears = new java.util.HashSet<String>();

	/** The calendar of the version (SRS.CICALCULATIONDATEVIEW), one row per month of the years, each year stored once. */
	public static synchronized void calendar(int version, int fromYear, int toYear) throws Exception
	{
		for (int year = fromYear; year <= toYear; year++)
			if (calendarYears.add(version + "/" + year))
				for (int month = 1; month <= 12; month++) {
					// The last day is the first of the next month less one day. A leap-year
					// February therefore ends on the 29th, and December ends on the 31st of its
					// own year.
					java.time.LocalDate first = java.time.LocalDate.of(year, month, 1);
					sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR) VALUES (?, ?, ?, ?, ?)",
						version, Date.valueOf(first), Date.valueOf(first.plusMonths(1).minusDays(1)), month, year);
				}
	}

	private static final java.util.Map<Long, ObjectReference> mappedAccounts = new java.util.HashMap<Long, ObjectReference>();

	/** The company account that non-commission money provisions of the type are paid from or into (SRS.ACCOUNTMAPPING), mapped once. */
	public static synchronized ObjectReference mappedAccount(long type) throws Exception
	{
		// Each type is mapped to one account for the whole JVM. Being synchronized keeps two
		// threads from inserting the same type.
		ObjectReference account = mappedAccounts.get(Long.valueOf(type));
		if (account == null) {
			account = newAccount();
			// Account type, product reference and contribution increase indicator are fixed at 0,
			// so the row differs from others only by usage and MPETYPEOID.
			sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
				AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, type, account.getObjectOid());
			mappedAccounts.put(Long.valueOf(type), account);
		}
		return account;
	}

	/** Runs one statement on the engine's database (agreement and SRS tables), its values as parameters. */
	public static void sql(String statement, Object... values) throws Exception
	{
		// Try-with-resources closes both the statement and the connection even when execute
		// throws.
		try (Connection c = ConnectionManager.getInstance().getConnection();
			PreparedStatement ps = c.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ps.execute();
		}
	}

	/** An amount in rand. */
	public static CurrencyAmount rand(String value)
	{
		// BigDecimal keeps the scale of the string, so "30000.00" has scale 2 and "30000" has
		// scale 0. A malformed string throws NumberFormatException.
		return new CurrencyAmount(new BigDecimal(value), CurrencyEnum.ZAR);
	}

	/** The balance of the account, 0 when nothing was posted to it. */
	public static BigDecimal balance(ObjectReference account)
	{
		return AccountStore.balance(account.getObjectOid(), null);
	}

	/** The logic context attribute of the request values of a maintenance screen. */
	public static final String REQUEST_VALUES = "za.co.garvevan.intermediary.logiccontext.requestvaluesvo";

	/** A logic context holding the request values a user entered, as the GUI hands them to the request (and unconverted requests carry them). */
	public static LogicContext requestValues(RequestValuesVO values)
	{
		LogicContext logicContext = new LogicContext();
		logicContext.setAttribute(REQUEST_VALUES, values);
		return logicContext;
	}

	/** A logic context holding the request values (key, value, ...). */
	public static LogicContext requestValues(Object... keysAndValues)
	{
		RequestValuesVO values = new RequestValuesVOImpl();
		// Pairs alternate key and value. An odd count throws ArrayIndexOutOfBoundsException at the
		// last key.
		for (int i = 0; i < keysAndValues.length; i += 2)
			values.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		return requestValues(values);
	}

	/** The party details a user enters, with the employee number and job title of the employee role, and further (key, value) pairs. */
	public static LogicContext partyDetails(String firstName, String lastName, long employeeNumber, short jobTitle, Object... more)
	{
		// Gender, marital status, race and prefix title are always the same codes. Only the names,
		// employee number and job title vary, and further pairs follow them.
		ArrayList<Object> values = new ArrayList<Object>(Arrays.asList("attributekey.party.gender", "2", "attributekey.party.maritalstatus", "1",
			"attributekey.party.race", "3", "attributekey.party.prefixtitle", "4", "attributekey.party.firstname", firstName,
			"attributekey.party.lastname", lastName, "attributekey.party.employeenumber", Long.valueOf(employeeNumber),
			"attributekey.party.jobtitle", Short.valueOf(jobTitle)));
		values.addAll(Arrays.asList(more));
		return requestValues(values.toArray());
	}

	/** The signed-in user of the GUI. */
	public static class User implements ISessionUserProfile, Serializable
	{
		public long getPartyOid()
		{
			// This matches the created-by party id that homeRoles sets.
			return 1;
		}

		public String getUacfId()
		{
			// This is the same user id start puts into ctx, so GUI requests and agreement calls
			// come from one user.
			return "USER0001";
		}
	}

	/** A logic context as the GUI request management hands it on: the GUI request of the agreement and party (either may be null), its DTO and user. */
	public static LogicContext guiRequest(Long agreement, Long party, Serializable dto) throws Exception
	{
		// The EJB is looked up with a new InitialContext on each call and never cached.
		IGuiRequestManagement requests = (IGuiRequestManagement) new InitialContext().lookup("ejblocal:" + IGuiRequestManagement.class.getName());
		User user = new User();
		LogicContext logicContext = new LogicContext();
		// The GUI request is raised with no request kinds. Only its id is kept in the context.
		logicContext.setAttribute("GuiRequestId", requests.raiseGuiRequest(ctx, user, agreement, party, GuiRequestKindType.MaintainAgreement,
			new RequestKindType[0], dto, null).getGuiRequestId());
		logicContext.setAttribute("GuiRequestDTO", dto);
		logicContext.setAttribute("SessionUserProfile", user);
		return logicContext;
	}

	/** A logic context as the GUI request management hands it to the request of a GUI request on the agreement. */
	public static LogicContext guiRequest(AgreementObjectReference ref, long partyOid, Serializable dto) throws Exception
	{
		// Both oids are boxed here, so neither is null on this path. Use the Long overload to
		// leave one out.
		return guiRequest(Long.valueOf(ref.getObjectOid()), Long.valueOf(partyOid), dto);
	}

	/** Stores a person in the party system, as party registration does; named when the names are given. */
	public static PersonVO newPerson(String firstName, String lastName) throws Exception
	{
		PersonVO person = new PersonVO();
		// The object to use afterwards is the one createParty answers, not this instance.
		person.setObjectReference(new ObjectReference(PartyStore.COMPONENT, SRSType.PERSON, 0));
		// With both names null the person is stored without a default name.
		if (firstName != null || lastName != null) {
			PersonNameVO name = new PersonNameVO();
			name.setFirstName(firstName);
			name.setLastName(lastName);
			person.setDefaultPartyNameVO(name);
		}
		return (PersonVO) PartyUtil.createParty(ctx, person);
	}

	/** A new person of the party system born on the given date, income tax registered, as a role player reference. */
	public static ObjectReference newIntermediary(String birthDate) throws Exception
	{
		PersonVO person = new PersonVO();
		person.setTypeOid(SRSType.PERSON);
		// Date.valueOf throws IllegalArgumentException unless the text is in year-month-day form.
		person.setBirthDate(Date.valueOf(birthDate));
		IncomeTaxRegistrationVO tax = new IncomeTaxRegistrationVO();
		tax.setTypeOid(SRSType.INCOMETAXREGISTRATION);
		tax.setEffectiveFrom(Date.valueOf("2000-01-01"));
		person.setPartyregistrations(new ArrayList(Arrays.asList(tax)));
		// Unlike newPerson, this goes through PartyManagerBean, which stores the income tax
		// registration in the same call.
		return new PartyManagerBean().createParty(ctx, person).getObjectReference();
	}

	/** The party with bank details. */
	public static ObjectReference banked(ObjectReference party) throws Exception
	{
		FinancialAccountDetailVO detail = new FinancialAccountDetailVO();
		detail.setPartyAnchor(party.getObjectOid());
		// Every banked party gets this same external reference.
		detail.setExternalReference("4711");
		new PartyInterfaceBean().addFinancialAccountDetail(ctx, detail);
		// The reference given is answered unchanged, so the call can wrap party(...) or
		// newIntermediary(...) inline.
		return party;
	}

	/** Pays a first-year commission of the amount into the account on 2008-06-15. */
	public static void commissionPaid(ObjectReference account, String amount) throws Exception
	{
		PaymentVO commission = new PaymentVO();
		commission.setTypeOid(SRSType.FIRSTYEARCOMMISSION);
		commission.setAmount(rand(amount));
		// The commission is drawn from a new account each time, not from an account any caller
		// holds.
		commission.setSourceAccountObjRef(newAccount());
		commission.setTargetAccountObjRef(account);
		commission.setPaymentDate(Date.valueOf("2008-06-15"));
		FtxBean.INSTANCE.createAndAccountForPayment(ctx, commission, SRSType.FIRSTYEARCOMMISSION);
	}

	/**
	 * An active agreement of the product whose current account received a first-year commission of 30000.00 in June 2008,
	 * with a payment scheduler paying to the bank account and the intermediary.
	 */
	public static AgreementObjectReference earningAgreement(String product, String code, ObjectReference current, ObjectReference bank, ObjectReference intermediary) throws Exception
	{
		PaymentSchedulerVO scheduler = new PaymentSchedulerVO();
		// The role gets the reference that createPaymentScheduler answers, not this one with oid
		// 0.
		scheduler.setObjectReference(new ObjectReference(FtxBean.COMPONENT, SRSType.LIBERTYPAYMENTSCHEDULER, 0));
		scheduler.setTargetAccount(bank);
		// The commission is booked into the current account before the agreement is created, so
		// the balance is there when it becomes Active.
		commissionPaid(current, "30000.00");
		AgreementVO vo = emptyAgreement(product, code);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, intermediary);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, current);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._PAYMENTSCHEDULER, vo, FtxBean.INSTANCE.createPaymentScheduler(ctx, scheduler).getObjectReference());
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		// The agreement becomes Active only after it is stored with all three roles.
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return ref;
	}

	/** A new organisation of the party system, as the GUI's party search returns it. */
	public static ResultPartyDTO newOrganisation(StatusCodeVO status) throws Exception
	{
		OrganisationVO organisation = new OrganisationVO();
		organisation.setStatusCodeVO(status);
		organisation.setObjectReference(new ObjectReference(PartyStore.COMPONENT, SRSType.ORGANISATION, 0));
		organisation = (OrganisationVO) PartyUtil.createParty(ctx, organisation);
		IPartyManagement parties = (IPartyManagement) new InitialContext().lookup("ejblocal:" + IPartyManagement.class.getName());
		// The organisation is read back through party management, so the result has the form the
		// party search returns.
		return parties.findPartyWithObjectOid(organisation.getObjectOid());
	}

	/** A pending agreement of a person contracted from the given date, with a distribution template and a home organisation. */
	public static AgreementObjectReference pendingAgreement(String code, PersonVO person, Date contracted) throws Exception
	{
		AgreementObjectReference ref = newAgreement(code, person.getObjectReference());
		// The party role needs the agreement's oid as its context, so it can only be stored after
		// the agreement.
		intermediaryRole(person.getObjectOid(), ref, contracted);
		AgreementVO vo = manager.getAgreement(ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._TEMPLATE)).setValue(Date.valueOf("2004-01-01"), Integer.valueOf(1));
		OrganisationVO home = new OrganisationVO();
		home.setObjectReference(new ObjectReference(PartyStore.COMPONENT, SRSType.ORGANISATION, 0));
		home = (OrganisationVO) PartyUtil.createParty(ctx, home);
		manager.updateAgreement(ctx, (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._HASHOME, vo, home.getObjectReference()));
		return ref;
	}

	/** The hierarchy screen's roles: a new HasHome role played by the organisation from 2004, or none. */
	public static AgreementRolesRequestConfigurationDTO homeRoles(AgreementObjectReference ref, ResultPartyDTO home) throws Exception
	{
		ArrayList<AgreementRoleDTO> roles = new ArrayList<AgreementRoleDTO>();
		// With a null home the list stays empty, and the request carries no roles.
		if (home != null) {
			AgreementHomeRoleDTO hasHome = new AgreementHomeRoleDTO();
			hasHome.setRoleID(Long.valueOf(0));
			hasHome.setKind(Long.valueOf(RoleKindType.HASHOME.getKind()));
			// The type is looked up by the name "Hierarchy Node" on each call. A name the type
			// manager does not know fails here.
			hasHome.setType(Long.valueOf(SRSLogicFactory.getInstance().getTypeManager().getType("Hierarchy Node").getOid()));
			hasHome.setAgreementNumber(Long.valueOf(ref.getObjectOid()));
			hasHome.setRolePlayerReference(home);
			hasHome.setEffectiveFrom(Date.valueOf("2004-01-01"));
			roles.add(hasHome);
		}
		AgreementRolesRequestConfigurationDTO dto = new AgreementRolesRequestConfigurationDTO();
		dto.setAgreementRoles(roles);
		dto.setCreatedByPartyId(1);
		return dto;
	}

	/** Stores the party's Intermediary party role in the context of the agreement, from the given date. */
	public static void intermediaryRole(long partyOid, AgreementObjectReference ref, Date from) throws Exception
	{
		PartyRoleVO role = new PartyRoleVO();
		role.setObjectReference(new ObjectReference(PartyStore.COMPONENT, PartyRoleType.INTERMEDIARY.getType(), 0));
		role.setRolePlayerAnchor(partyOid);
		// The context id ties this party role to the agreement's oid.
		role.setContextId(ref.getObjectOid());
		role.setEffectiveFrom(from);
		PartyUtil.createPartyRole(ctx, role);
	}

	/** The activation the GUI sends: start date 2004-01-01, Active, pays to the agreement's own account. */
	public static ActivateAgreementDTO activation(AgreementObjectReference ref)
	{
		AgreementStatusDTO active = new AgreementStatusDTO();
		active.setName("Active");
		AgreementDTO agreementDTO = new AgreementDTO();
		agreementDTO.setId(ref.getObjectOid());
		agreementDTO.setKind(ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT);
		agreementDTO.setStartDate(Date.valueOf("2004-01-01"));
		agreementDTO.setCurrentStatus(active);
		// The stop statement distribution is an empty PropertyDTO, not null.
		agreementDTO.setStopStatementDistribution(new PropertyDTO<Boolean>());
		agreementDTO.setPrimaryAgreement(Boolean.FALSE);
		PaysToDTO paysTo = new PaysToDTO();
		paysTo.setPayto(PaysToDTO.PayToType.OWN_ACCOUNT);
		paysTo.setEffectiveFrom(Date.valueOf("2004-01-01"));
		MaintainPaysToDTO maintainPaysTo = new MaintainPaysToDTO();
		maintainPaysTo.setRequestDTO(paysTo);
		maintainPaysTo.setInCreateAgreementProcess(true);
		ActivateAgreementDTO dto = new ActivateAgreementDTO();
		dto.setAgreementDTO(agreementDTO);
		dto.setMaintainPaysTo(maintainPaysTo);
		return dto;
	}

	/** A new money scheduler of the ftx system paying into the account. */
	public static ObjectReference newScheduler(ObjectReference account) throws Exception
	{
		MoneySchedulerVO scheduler = new MoneySchedulerVO();
		// One account is both source and target of the scheduler.
		scheduler.setSourceAccount(account);
		scheduler.setTargetAccount(account);
		return FtxBean.INSTANCE.createMoneyScheduler(ctx, scheduler).getObjectReference();
	}

	/** The active first year commission component of the agreement, which gets schedulers paying into the accounts. */
	public static OnlyActualVO commissionComponent(AgreementObjectReference ref, ObjectReference futureEarnings, ObjectReference surplus) throws Exception
	{
		AgreementVO vo = manager.getAgreement(ctx, ref);
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo, newScheduler(futureEarnings));
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._SSFMONEYSCHEDULER, vo, newScheduler(surplus));
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._FIRSTYEARCOMMISSION, vo);
		manager.updateAgreement(ctx, vo);
		// The component is read back from the stored agreement after the update. [0] throws
		// ArrayIndexOutOfBoundsException when the agreement has no component of the kind.
		OnlyActualVO component = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._FIRSTYEARCOMMISSION, manager.getAgreement(ctx, ref))[0];
		// Only the component becomes Active. The agreement's own status is left as it was.
		agreements.changeStatus(ctx, component, "Active");
		return component;
	}

	/**
	 * An active agreement of the intermediary with an FE money scheduler, an AQC code (none: null)
	 * of the intermediary and an active incentive component of the product; answers the component.
	 */
	public static OnlyActualVO incentiveComponent(String code, long party, String aqcCode, int product, int component) throws Exception
	{
		PartyRegistrationVO aqc = new PartyRegistrationVO();
		aqc.setPartyAnchor(party);
		aqc.setTypeOid(AQCType.RISK.getManualType());
		aqc.setEffectiveFrom(Date.valueOf("2004-01-01"));
		aqc.setExternalReference(aqcCode);
		// The registration is always built but stored only with a code. With null the party has no
		// AQC registration.
		if (aqcCode != null)
			new PartyInterfaceBean().createPartyRegistration(ctx, aqc);
		AgreementVO vo = manager.getAgreement(ctx, activeAgreement(code, party(party)));
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._MANUALPRODUCTIONCLUBSTATUS)).setValue(Date.valueOf("2004-01-01"), Integer.valueOf(2));
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo, newScheduler(newAccount()));
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, product, vo);
		manager.updateAgreement(ctx, vo);
		// The component is found by its component kind, which the caller passes apart from the
		// product kind used to create it.
		OnlyActualVO part = agreements.getComponentsOfKind(ctx, component, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
		agreements.changeStatus(ctx, part, "Active");
		return part;
	}

	/** Raises and executes the incentive request of the kind on the component for June 2008. */
	public static RequestVO calculateIncentive(int kind, OnlyActualVO component) throws Exception
	{
		// The period runs from the first to the last day of one month.
		return raiseAndExecute(kind, component.getAgreementObjectReference(), new LogicContext(),
			PropertyKindEnumeration._CALCULATIONPERIODSTARTDATE, Date.valueOf("2008-06-01"),
			PropertyKindEnumeration._CALCULATIONPERIODENDDATE, Date.valueOf("2008-06-30"));
	}

	/** The amount of the request's property of the kind, a currency amount or a number. */
	public static BigDecimal amount(RequestVO request, int kind) throws Exception
	{
		Object value = request.getValueOfPropertyOfKind(kind);
		// Any value other than a CurrencyAmount is cast to BigDecimal. Another type throws
		// ClassCastException, and null is answered as null.
		return value instanceof CurrencyAmount ? ((CurrencyAmount) value).getValue() : (BigDecimal) value;
	}

	/** Books an incentive of the element type the agreement's FE money scheduler paid on the date, as an earlier incentive run does. */
	public static void paidEarlier(OnlyActualVO component, long elementType, String amount, String date) throws Exception
	{
		// The FE money scheduler role is read from the top-level agreement, rebuilt from the
		// component's top-level id. [0] takes the first such role.
		ObjectReference scheduler = agreements.getRolesOfKind(ctx, RoleKindEnumeration._FEMONEYSCHEDULER,
			new AgreementObjectReference(1, -1, component.getTopLevelAgreementId().longValue()))[0].getRolePlayerRef();
		ParticularMoneyProvisionVO provision = FtxUtil.createParticularMoneyProvision(ctx, SRSType.INCENTIVEMONEYPROVISION);
		FtxUtil.createAndAddMoneyProvisionElement(ctx, provision, new IndexableCurrencyAmount(new CurrencyAmount(new BigDecimal(amount), CurrencyEnum.ZAR)),
			elementType, Date.valueOf(date), 0);
		provision.setMoneySchedulerObjRef(scheduler);
		FtxUtil.createAndAccountForMoneyProvision(ctx, provision, newAccount());
	}

	/** The incentive money provisions the request recorded, as (element type, amount) of their elements. */
	public static String recorded(RequestVO request) throws Exception
	{
		StringBuilder result = new StringBuilder();
		for (AgreementRoleVO role : agreements.getRolesOfKind(ctx, RoleKindEnumeration._INCENTIVEMONEYPROVISION, request.getAgreementObjectReference()))
			for (Object element : FtxBean.INSTANCE.getMoneyProvision(ctx, role.getRolePlayerRef()).getMoneyProvisionElements())
				result.append(((MoneyProvisionElementVO) element).getTypeOid()).append(' ')
					.append(((MoneyProvisionElementVO) element).getBaseAmount().getValue().setScale(2).toPlainString());
		return result.toString();
	}

	private static boolean taxTables;

	/**
	 * The SARS and company tax years 2009 and their tax tables (one bracket of 18%, rebate 8280, threshold 46000), the
	 * companies 0 and 1 (PAYE paid as Payepayment to the Payeaccount type) and the PAYE account of that type, as rows
	 * of the SRS rating tables, stored once.
	 */
	public static synchronized void taxTables() throws Exception
	{
		if (taxTables)
			return;
		// The flag is set before the inserts. An insert that fails is therefore not retried by a
		// later call in the same JVM.
		taxTables = true;
		// Both companies get the same PAYE payment and PAYE account types.
		for (int company = 0; company <= 1; company++)
			sql("INSERT INTO SRS.COMPANYCODE (COMPANYCODE, DESCRIPTION, PAYETYPE, PAYEACCOUNTTYPE) VALUES (?, ?, ?, ?)", company, "Company " + company, SRSType.PAYEPAYMENT, SRSType.PAYEACCOUNT);
		// One PAYE account is stored, mapped by account type with the MPE type and product
		// reference left at 0.
		sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, ?, 0, 0, 0, ?)",
				AccountMappingUsageTypes.LIBERTY_ACCOUNT_USAGE, SRSType.PAYEACCOUNT, newAccount().getObjectOid());
		// Both tax year types get the same year with the same start and end.
		for (int type = 1; type <= 2; type++)
			sql("INSERT INTO SRS.TAXYEAR (TYPE, TAXYEAR, STARTDATE, ENDDATE) VALUES (?, ?, ?, ?)", type, 2009, Date.valueOf("2008-03-01"), Date.valueOf("2009-02-28"));
		sql("INSERT INTO SRS.SYSTEMPROPERTY (NAME, DATEVALUE) VALUES (?, ?)", "PAYE_SWITCHOVER_TO_LIBERTY_DATE", Date.valueOf("2001-03-01"));
		// A single row from income 0 with base amount 0 makes the 0.18 rate the only bracket.
		sql("INSERT INTO SRS.TAXPERCENTAGE (TAXBASIS, TAXYEAR, INCOMELOW, BASETAXAMOUNT, TAXPERCENTAGE) VALUES (?, ?, ?, ?, ?)", 4, 2009, 0, 0, new BigDecimal("0.18"));
		sql("INSERT INTO SRS.TAXREBATETHRESHOLD (TAXYEAR, STARTAGE, REBATE, THRESHOLD) VALUES (?, ?, ?, ?)", 2009, 0, new BigDecimal("8280"), new BigDecimal("46000"));
	}

	/** Under template 61 the commission of the products is distributed in full, paid at once. */
	public static void distributes(int commission, int... products) throws Exception
	{
		// Nothing guards these inserts. Calling again for a product already given inserts its rows
		// a second time.
		for (int product : products) {
			Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (1, 0, ?, ?, 0, ?)",
				commission, product, Fixture.newAccount().getObjectOid());
			// The distribution kind and the schedule id are both the product number itself, which
			// ties the four rows of a product together.
			Fixture.sql("INSERT INTO SRS.DISTRIBUTIONKINDMAP (AGREEMENTKIND, COMMISSIONPRODUCTKIND, PRODUCTREFERENCE, DISTRIBUTIONKIND) VALUES (?, ?, ?, ?)",
				ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT, commission, product, product);
			// A distribution factor of 1 gives the whole commission to this kind under template
			// 61.
			Fixture.sql("INSERT INTO SRS.DISTRIBUTIONDETAIL (DISTRIBUTIONKIND, TEMPLATEID, DISTRIBUTIONFACTOR, SCHEDULEID) VALUES (?, 61, 1, ?)", product, product);
			// The schedule has one step of percentage 1 with no increment, so the amount is paid
			// in a single payment.
			Fixture.sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, PERCENTAGE, INCREMENT, INCREMENTTYPE) VALUES (?, 1, 1, 1, 0, 0)", product);
		}
	}

	/** Distributes a first year commission earning of the amount on the product on the date, with the further (kind, value) pairs. */
	public static void earning(OnlyActualVO commission, int product, String amount, String date, Object... values) throws Exception
	{
		// Unlike raiseAndExecute, the requested date comes from the caller and the executed
		// request is not returned.
		RequestVO earning = Fixture.agreements.raiseEmptyRequestOfKind(Fixture.ctx, RequestKindEnumeration._DISTRIBUTEPOLICYEARNING, commission.getAgreementObjectReference());
		earning.setRequestedDate(Date.valueOf(date));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT, new CurrencyAmount(new BigDecimal(amount), CurrencyEnum.ZAR));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._PRODUCTREFERENCE, Integer.valueOf(product));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._CONTRIBUTION_INCREASE_IND, Integer.valueOf(0));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._PREMIUMFREQUENCY, Integer.valueOf(12));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._COMMISSIONFREQUENCY, Integer.valueOf(1));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._POLICYINFORCEINDICATOR, Integer.valueOf(1));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._POLICYREFERENCE, "P" + product);
		// The caller's pairs are set after the defaults above, so a repeated kind is set again
		// with the caller's value.
		for (int i = 0; i < values.length; i += 2)
			earning.setValueOfPropertyOfKind(((Integer) values[i]).intValue(), values[i + 1]);
		// Execution runs on the agreement reference of the raised request, and with an empty logic
		// context.
		Fixture.agreements.executeRequest(Fixture.ctx, Fixture.agreements.raiseRequest(Fixture.ctx, earning).getAgreementObjectReference(), new LogicContext());
	}
}
