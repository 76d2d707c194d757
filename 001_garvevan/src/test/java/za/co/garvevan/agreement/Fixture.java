package za.co.garvevan.agreement;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import za.co.garvevan.account.domain.bpo.AccountBPOBean;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.client.bd.AgreementBD;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.client.vo.TemporalPropertyVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.rating.sql.ConnectionManager;
import za.co.garvevan.srs.util.account.AccountMappingUsageTypes;
import za.co.garvevan.srs.util.common.ApplicationContextCopier;

/**
 * What the tests share: the started engine, a context of a logged-in user, the client delegates, and the agreements,
 * accounts, requests and rows that the jobs start from.
 */
public class Fixture
{
	public static final String PRODUCT = "AgentIntermediaryAgreement";
	public static final ApplicationContext ctx = new ApplicationContext();
	public static AgreementManagerBD manager;
	public static AgreementBD agreements;

	/** Starts the engine (once per JVM); answers its HTTP port. */
	public static synchronized int start() throws Exception
	{
		int port = EngineServer.start();
		if (manager == null) {
			ctx.setUserid("USER0001");
			ctx.setKnowledgeDate(new Timestamp(System.currentTimeMillis()));
			ctx.setSystemDate(new Date(System.currentTimeMillis()));
			manager = new AgreementManagerBD();
			agreements = new AgreementBD();
		}
		return port;
	}

	/**
	 * A context of the logged-in user for one execution, as a remote call hands the engine a copy: the engine keeps
	 * rule results and actuals of the execution in its custom properties.
	 */
	public static ApplicationContext call()
	{
		return ApplicationContextCopier.getInstance().copy(ctx);
	}

	/** An agreement of the product with a consultant code, started 2004-01-01, filled by the caller, not yet stored. */
	public static AgreementVO emptyAgreement(String product, String code) throws Exception
	{
		AgreementVO vo = manager.createEmptyAgreement(ctx, product);
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE, code);
		vo.setExternalReference(code);
		vo.setStartDate(Date.valueOf("2004-01-01"));
		return vo;
	}

	/** Stores a new (pending) agreement of the intermediary agreement product whose Intermediary role the party plays. */
	public static AgreementObjectReference newAgreement(String code, ObjectReference intermediary) throws Exception
	{
		AgreementVO vo = emptyAgreement(PRODUCT, code);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, intermediary);
		return manager.createAgreement(ctx, vo).getAgreementObjectReference();
	}

	/** A party of the party system (component 1, type 1001) by its oid, as a role player reference. */
	public static ObjectReference party(long oid)
	{
		return new ObjectReference(1, 1001, oid);
	}

	/** Stores a new agreement as {@link #newAgreement} does and makes it Active. */
	public static AgreementObjectReference activeAgreement(String code, ObjectReference intermediary) throws Exception
	{
		AgreementObjectReference ref = newAgreement(code, intermediary);
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return ref;
	}

	/** Gives the agreement the DPE template from 2004, as an administrator does. */
	public static void template(AgreementObjectReference ref, int template) throws Exception
	{
		AgreementVO vo = manager.getAgreement(ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._TEMPLATE)).setValue(Date.valueOf("2004-01-01"), Integer.valueOf(template));
		manager.updateAgreement(ctx, vo);
	}

	/** A new account of the account system, as a role player reference. */
	public static ObjectReference newAccount() throws Exception
	{
		AccountVO account = new AccountVO();
		account.setTypeOid(1010);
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
		for (int i = 0; i < values.length; i += 2)
			request.setValueOfPropertyOfKind(((Integer) values[i]).intValue(), values[i + 1]);
		request = agreements.raiseRequest(ctx, request);
		return agreements.executeRequest(call(), request.getAgreementObjectReference(), logic);
	}

	private static final java.util.Set<String> calendarYears = new java.util.HashSet<String>();

	/** The calendar of the version (SRS.CICALCULATIONDATEVIEW), one row per month of the years, each year stored once. */
	public static synchronized void calendar(int version, int fromYear, int toYear) throws Exception
	{
		for (int year = fromYear; year <= toYear; year++)
			if (calendarYears.add(version + "/" + year))
				for (int month = 1; month <= 12; month++) {
					java.time.LocalDate first = java.time.LocalDate.of(year, month, 1);
					sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR) VALUES (?, ?, ?, ?, ?)",
						version, Date.valueOf(first), Date.valueOf(first.plusMonths(1).minusDays(1)), month, year);
				}
	}

	private static final java.util.Map<Long, ObjectReference> mappedAccounts = new java.util.HashMap<Long, ObjectReference>();

	/** The company account that non-commission money provisions of the type are paid from or into (SRS.ACCOUNTMAPPING), mapped once. */
	public static synchronized ObjectReference mappedAccount(long type) throws Exception
	{
		ObjectReference account = mappedAccounts.get(Long.valueOf(type));
		if (account == null) {
			account = newAccount();
			sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 0, ?, 0, 0, ?)",
				AccountMappingUsageTypes.NON_COMMISSION_ACCOUNT_USAGE, type, account.getObjectOid());
			mappedAccounts.put(Long.valueOf(type), account);
		}
		return account;
	}

	/** Runs one statement on the engine's database (agreement and SRS tables), its values as parameters. */
	public static void sql(String statement, Object... values) throws Exception
	{
		try (Connection c = ConnectionManager.getInstance().getConnection();
			PreparedStatement ps = c.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++)
				ps.setObject(i + 1, values[i]);
			ps.execute();
		}
	}
}
