package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static za.co.garvevan.agreement.Fixture.activation;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.calculateIncentive;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.guiRequest;
import static za.co.garvevan.agreement.Fixture.intermediaryRole;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newPerson;
import static za.co.garvevan.agreement.Fixture.paidEarlier;
import static za.co.garvevan.agreement.Fixture.recorded;
import static za.co.garvevan.agreement.Fixture.requestValues;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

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
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.enums.PoolDrawOptionsEnum;
import za.co.garvevan.dto.agreement.AgencyPoolAccountDetailDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgencyPoolDetailDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.gui.context.InfoKindType;
import za.co.garvevan.dto.srs.domain.scheduling.work.FranchiseAdvisorTransferDTO;
import za.co.garvevan.dto.srs.domain.scheduling.work.FranchiseManagerTransferDTO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.party.process.party.PartyInterfaceBean;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * The 002 franchise incentive, franchise pool and agency pool plug-ins, each run by raising and executing its request of the
 * PSD on an agreement (or component) of the started engine.
 */
public class FranchisePoolTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
	}

	/** A pending agreement of the person in the sales category, with a template, a home organisation and an agent level. */
	static AgreementObjectReference pendingAgreement(String code, PersonVO person, String salesCategory) throws Exception
	{
		AgreementObjectReference ref = Fixture.pendingAgreement(code, person, Date.valueOf("2004-01-01"));
		AgreementVO vo = manager.getAgreement(ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._SALESCATEGORY)).setValue(Date.valueOf("2004-01-01"), salesCategory);
		manager.updateAgreement(ctx, (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._AGENTINTERMEDIARYLEVELPRODUCT, vo));
		return ref;
	}

	/** Activating an agent's agreement opens his agency pool account and adds the pool components to his level. */
	@Test
	public void activatingAnAgentOpensTheAgencyPool() throws Exception
	{
		PersonVO person = newPerson(null, null);
		AgreementObjectReference ref = pendingAgreement("0300000000001", person, "Agent");
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._ACTIVATEAGREEMENT, ref, guiRequest(ref, person.getObjectOid(), activation(ref))).getCurrentStatus());
		AgreementVO vo = manager.getAgreement(ctx, ref);
		assertEquals("Active", vo.getCurrentStatus());
		AgreementRoleVO[] pool = vo.getRolesOfKind(RoleKindEnumeration._AGENCYPOOLACCOUNT);
		assertEquals(1, pool.length);
		assertEquals(SRSType.AGENCYPOOLACCOUNT, AccountStore.ACCOUNTS.get(pool[0].getRolePlayerRef().getObjectOid()).getTypeOid());
		OnlyActualVO level = vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0];
		assertEquals(1, level.getComponentsOfKind(ComponentKindEnumeration._AGENCYPOOLACCOUNTCOMPONENT).length);
		assertEquals(1, level.getComponentsOfKind(ComponentKindEnumeration._AGENCYPOOLACCOUNTOUTCOMPONENT).length);
	}

	/** Any other sales category gets no agency pool. */
	@Test
	public void activatingABrokerOpensNoAgencyPool() throws Exception
	{
		PersonVO person = newPerson(null, null);
		AgreementObjectReference ref = pendingAgreement("0300000000002", person, "Broker");
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._ACTIVATEAGREEMENT, ref, guiRequest(ref, person.getObjectOid(), activation(ref))).getCurrentStatus());
		AgreementVO vo = manager.getAgreement(ctx, ref);
		assertEquals(0, vo.getRolesOfKind(RoleKindEnumeration._AGENCYPOOLACCOUNT).length);
		assertEquals(0, vo.getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0].getComponentsOfKind(ComponentKindEnumeration._AGENCYPOOLACCOUNTCOMPONENT).length);
	}

	/** An active agent's agreement with his agency pool opened by the activation; answers it. */
	static AgreementObjectReference activeAgent(String code) throws Exception
	{
		PersonVO person = newPerson(null, null);
		AgreementObjectReference ref = pendingAgreement(code, person, "Agent");
		Fixture.raiseAndExecute(RequestKindEnumeration._ACTIVATEAGREEMENT, ref, guiRequest(ref, person.getObjectOid(), activation(ref)));
		return ref;
	}

	/** The agency pool account of the agreement. */
	static long poolAccount(AgreementObjectReference ref) throws Exception
	{
		return manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._AGENCYPOOLACCOUNT)[0].getRolePlayerRef().getObjectOid();
	}

	/** The agency pool details the GUI sends, in a MaintainAgencyPoolDetailDTO. */
	static MaintainAgencyPoolDetailDTO poolDetails(AgencyPoolAccountDetailDTO details)
	{
		MaintainAgencyPoolDetailDTO dto = new MaintainAgencyPoolDetailDTO();
		dto.setRequestDTO(details);
		return dto;
	}

	static Object value(AgreementObjectReference ref, int kind) throws Exception
	{
		return manager.getAgreement(ctx, ref).getValueOfPropertyOfKind(kind);
	}

	/**
	 * The into pool and pool draw rates of the agent's tenure (manpower C) and AQC group (none: the ELM risk group) are derived
	 * onto the agreement, the into pool rate as the effective one; an override for the period then takes its place.
	 */
	@Test
	public void effectiveIntoPoolRateIsTheDerivedOrTheOverrideRate() throws Exception
	{
		AgreementObjectReference ref = activeAgent("0300000000004");
		Fixture.sql("INSERT INTO SRS.AGENCYPOOLACCOUNTTRANSFERRATES (TENURE, AQCGROUP_ID, INTOPOOLRATE, POOLDRAWRATE) VALUES (?, ?, 0.15, 0.25)",
			value(ref, PropertyKindEnumeration._MANPOWER), AQCType.ELM_RISK.getRatingID());
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._SETEFFECTIVEINTOPOOLRATE, ref, new LogicContext()).getCurrentStatus());
		assertEquals(0, new BigDecimal("0.15").compareTo(((Percentage) value(ref, PropertyKindEnumeration._EFFECTIVEINTOAGENCYPOOLRATE)).getValue()));
		assertEquals(0, new BigDecimal("0.15").compareTo(((Percentage) value(ref, PropertyKindEnumeration._DERIVEDINTOAGENCYPOOLRATE)).getValue()));
		assertEquals(0, new BigDecimal("0.25").compareTo(((Percentage) value(ref, PropertyKindEnumeration._DERIVEDAGENCYPOOLDRAWRATE)).getValue()));

		AgencyPoolAccountDetailDTO override = new AgencyPoolAccountDetailDTO();
		override.setFutureOverrideIntoAgencyPoolRate(new Percentage(new BigDecimal("0.05")));
		override.setFutureOverrideIntoAgencyPoolStartDate(Date.valueOf("2004-01-01"));
		override.setFutureOverrideIntoAgencyPoolEndDate(Date.valueOf("2099-12-31"));
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._SETAGENCYPOOLRATEOVERRIDE, ref, guiRequest(ref, 1, poolDetails(override))).getCurrentStatus());
		Fixture.raiseAndExecute(RequestKindEnumeration._SETEFFECTIVEINTOPOOLRATE, ref, new LogicContext());
		assertEquals(0, new BigDecimal("0.05").compareTo(((Percentage) value(ref, PropertyKindEnumeration._EFFECTIVEINTOAGENCYPOOLRATE)).getValue()));
	}

	/** Transfers into the pool are stopped with the reason the GUI gives. */
	@Test
	public void stopAgencyPoolTransfer() throws Exception
	{
		AgreementObjectReference ref = activeAgent("0300000000005");
		AgencyPoolAccountDetailDTO stop = new AgencyPoolAccountDetailDTO();
		stop.setStopIntoPoolTransfers(Boolean.TRUE);
		stop.setStopIntoPoolTransferComment("Under investigation");
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._STOPAGENCYPOOLTRANSFER, ref, guiRequest(ref, 1, poolDetails(stop))).getCurrentStatus());
		assertEquals(Boolean.TRUE, value(ref, PropertyKindEnumeration._STOPAGENCYPOOLTRANSFERIND));
		assertEquals("Under investigation", value(ref, PropertyKindEnumeration._STOPAGENCYPOOLTRANSFERCOMMENT));
	}

	/** Closing the pool marks the agreement closed with its balance to be transferred, and ends the pool components. */
	@Test
	public void closeAgencyPool() throws Exception
	{
		AgreementObjectReference ref = activeAgent("0300000000006");
		AgencyPoolAccountDetailDTO close = new AgencyPoolAccountDetailDTO();
		close.setCloseAgencyPool(Boolean.TRUE);
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._CLOSEAGENCYPOOL, ref, guiRequest(ref, 1, poolDetails(close))).getCurrentStatus());
		assertEquals(Boolean.TRUE, value(ref, PropertyKindEnumeration._CLOSEAGENCYPOOLIND));
		assertEquals(Boolean.TRUE, value(ref, PropertyKindEnumeration._TRANSFERAGENCYPOOLBALANCEIND));
		OnlyActualVO level = manager.getAgreement(ctx, ref).getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0];
		assertEquals(true, ((AgreementVO) level.getComponentsOfKind(ComponentKindEnumeration._AGENCYPOOLACCOUNTCOMPONENT)[0]).getEndDate() != null);
	}

	/** The agent's pool and current accounts, the pool holding 500 paid in on 2008-06-01. */
	static long[] poolOf500(AgreementObjectReference ref) throws Exception
	{
		AgreementVO vo = manager.getAgreement(ctx, ref);
		ObjectReference pool = vo.getRolesOfKind(RoleKindEnumeration._AGENCYPOOLACCOUNT)[0].getRolePlayerRef();
		AccountStore.post(pool, new BigDecimal("500"), false, SRSType.AGENCYPOOLDRAWTRANSFER, Date.valueOf("2008-06-01"), 0);
		return new long[] { pool.getObjectOid(), vo.getRolesOfKind(RoleKindEnumeration._CURRENTACCOUNT)[0].getRolePlayerRef().getObjectOid() };
	}

	/** A closed pool's balance goes to the current account; the transfer indicator is reset and the pool account role ends. */
	@Test
	public void transferAgencyPoolBalanceOfAClosedPool() throws Exception
	{
		AgreementObjectReference ref = activeAgent("0300000000007");
		long[] accounts = poolOf500(ref);
		AgencyPoolAccountDetailDTO close = new AgencyPoolAccountDetailDTO();
		close.setCloseAgencyPool(Boolean.TRUE);
		Fixture.raiseAndExecute(RequestKindEnumeration._CLOSEAGENCYPOOL, ref, guiRequest(ref, 1, poolDetails(close)));
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._TRANSFERAGENCYPOOLBALANCE, ref, new LogicContext()).getCurrentStatus());
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(accounts[0], null)));
		assertEquals(0, new BigDecimal("500").compareTo(AccountStore.balance(accounts[1], null)));
		assertEquals(Boolean.FALSE, value(ref, PropertyKindEnumeration._TRANSFERAGENCYPOOLBALANCEIND));
		assertEquals(true, manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._AGENCYPOOLACCOUNT)[0].getEndDate() != null);
	}

	/** An ad hoc draw of 20% of the pool's 500 pays 100 to the current account; a draw of more than the balance pays the balance. */
	@Test
	public void adhocAgencyPoolDraw() throws Exception
	{
		AgreementObjectReference ref = activeAgent("0300000000008");
		long[] accounts = poolOf500(ref);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._ADHOCAGENCYPOOLDRAW, ref, guiRequest(ref, 1, new MaintainAgreementDTO()),
			PropertyKindEnumeration._AGENCYPOOLDRAWOPTION, PoolDrawOptionsEnum.PERCENTAGE_OF_BALANCE.getValue(),
			PropertyKindEnumeration._AGENCYPOOLDRAWSELECTEDPERCENTAGE, new Percentage(new BigDecimal("0.2")));
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("100").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("400").compareTo(AccountStore.balance(accounts[0], null)));
		assertEquals(0, new BigDecimal("100").compareTo(AccountStore.balance(accounts[1], null)));

		Fixture.raiseAndExecute(RequestKindEnumeration._ADHOCAGENCYPOOLDRAW, ref, guiRequest(ref, 1, new MaintainAgreementDTO()),
			PropertyKindEnumeration._AGENCYPOOLDRAWOPTION, PoolDrawOptionsEnum.SPECIFIC_RAND_AMOUNT.getValue(),
			PropertyKindEnumeration._AGENCYPOOLDRAWREQUESTEDAMOUNT, new CurrencyAmount(new BigDecimal("1000"), CurrencyEnum.ZAR));
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(accounts[0], null)));
		assertEquals(0, new BigDecimal("500").compareTo(AccountStore.balance(accounts[1], null)));
	}

	/** The agent's agency pool component of the kind. */
	static OnlyActualVO poolComponent(AgreementObjectReference ref, int kind) throws Exception
	{
		return manager.getAgreement(ctx, ref).getComponentsOfKind(ComponentKindEnumeration._AGENTINTERMEDIARYLEVEL)[0].getComponentsOfKind(kind)[0];
	}

	/** A distributed policy earning of product 9301 on the agreement requested on 2008-06-15, allocating the amount. */
	static void earning(AgreementObjectReference ref, long requestId, String allocated) throws Exception
	{
		Fixture.sql("INSERT INTO AGREEMENT.REQUEST (ID, KIND, TOPAGM_ID, REQUESTEDDATE) VALUES (?, ?, ?, DATE '2008-06-15')", requestId,
			RequestKindEnumeration._DISTRIBUTEPOLICYEARNING, ref.getObjectOid());
		Fixture.sql("INSERT INTO AGREEMENT.APHDPE (STRUCTUREDACT_ID, PRODUCTREFERENCE, ALLOCAMOUNT) VALUES (?, 9301, ?)", requestId, new BigDecimal(allocated));
	}

	/** Raises and executes the transfer request of the kind on the component for the month end run of June 2008. */
	static RequestVO transfer(int kind, OnlyActualVO component) throws Exception
	{
		ctx.setCustomProperty("za.co.garvevan.srs.AttributeName.effectiveDate", Date.valueOf("2008-06-01"));
		ctx.setCustomProperty("za.co.garvevan.srs.AttributeName.runDate", Date.valueOf("2008-06-30"));
		try {
			return Fixture.raiseAndExecute(kind, component.getAgreementObjectReference(), new LogicContext());
		} finally {
			ctx.setCustomProperty("za.co.garvevan.srs.AttributeName.effectiveDate", null);
			ctx.setCustomProperty("za.co.garvevan.srs.AttributeName.runDate", null);
		}
	}

	/**
	 * A June earning of 1000 on a qualifying product moves 15% (the agent's into pool rate, derived on the way) from the current
	 * account into the pool, linking the earning to the transfer; a second run finds it processed and moves nothing.
	 */
	@Test
	public void agencyPoolTransferIn() throws Exception
	{
		AgreementObjectReference ref = activeAgent("0300000000009");
		Fixture.sql("INSERT INTO SRS.AGENCYPOOLACCOUNTTRANSFERRATES (TENURE, AQCGROUP_ID, INTOPOOLRATE, POOLDRAWRATE) VALUES (?, ?, 0.15, 0.25)",
			value(ref, PropertyKindEnumeration._MANPOWER), AQCType.ELM_RISK.getRatingID());
		Fixture.sql("INSERT INTO SRS.POOLTRANSFERQUALIFYINGPRODUCTS (TENURE, PRODUCTREFERENCE) VALUES (?, 9301)", value(ref, PropertyKindEnumeration._MANPOWER));
		earning(ref, 9300001, "1000");
		OnlyActualVO component = poolComponent(ref, ComponentKindEnumeration._AGENCYPOOLACCOUNTCOMPONENT);
		RequestVO done = transfer(RequestKindEnumeration._CALCULATEAGENCYPOOLTRANSFERIN, component);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("0.15").compareTo(((Percentage) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGENCYPOOLRATEUSED)).getValue()));
		assertEquals(0, new BigDecimal("150").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT)).getValue()));
		AgreementRoleVO[] linked = done.getRolesOfKind(RoleKindEnumeration._LINKEDTOPOOL);
		assertEquals(1, linked.length);
		assertEquals(9300001, linked[0].getRolePlayerRef().getObjectOid());
		assertEquals(0, new BigDecimal("150").compareTo(AccountStore.balance(poolAccount(ref), null)));

		assertEquals(null, transfer(RequestKindEnumeration._CALCULATEAGENCYPOOLTRANSFERIN, component).getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT));
		assertEquals(0, new BigDecimal("150").compareTo(AccountStore.balance(poolAccount(ref), null)));
	}

	/**
	 * A June earning of 1000 found under two qualifying products (product 9302 at any and at monthly premium frequency)
	 * is counted once: 15% of it moves into the pool.
	 */
	@Test
	public void agencyPoolTransferInCountsAnEarningOfTwoQualifyingProductsOnce() throws Exception
	{
		AgreementObjectReference ref = activeAgent("0300000000019");
		Object tenure = value(ref, PropertyKindEnumeration._MANPOWER);
		Fixture.sql("INSERT INTO SRS.AGENCYPOOLACCOUNTTRANSFERRATES (TENURE, AQCGROUP_ID, INTOPOOLRATE, POOLDRAWRATE) VALUES (?, ?, 0.15, 0.25)", tenure, AQCType.ELM_RISK.getRatingID());
		Fixture.sql("INSERT INTO SRS.POOLTRANSFERQUALIFYINGPRODUCTS (TENURE, PRODUCTREFERENCE) VALUES (?, 9302)", tenure);
		Fixture.sql("INSERT INTO SRS.POOLTRANSFERQUALIFYINGPRODUCTS (TENURE, PRODUCTREFERENCE, PREMIUMFREQUENCY) VALUES (?, 9302, 12)", tenure);
		Fixture.sql("INSERT INTO AGREEMENT.REQUEST (ID, KIND, TOPAGM_ID, REQUESTEDDATE) VALUES (9300003, ?, ?, DATE '2008-06-15')", RequestKindEnumeration._DISTRIBUTEPOLICYEARNING, ref.getObjectOid());
		Fixture.sql("INSERT INTO AGREEMENT.APHDPE (STRUCTUREDACT_ID, PRODUCTREFERENCE, PREMIUMFREQUENCY, ALLOCAMOUNT) VALUES (9300003, 9302, 12, 1000)");
		RequestVO done = transfer(RequestKindEnumeration._CALCULATEAGENCYPOOLTRANSFERIN, poolComponent(ref, ComponentKindEnumeration._AGENCYPOOLACCOUNTCOMPONENT));
		assertEquals(0, new BigDecimal("150").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("150").compareTo(AccountStore.balance(poolAccount(ref), null)));
	}

	/**
	 * A June recovery of 2000 on a qualifying product would draw 15% of it (300) out of the pool; a draw is held to a third
	 * (33.33%) of the pool's 500, so 166.65 moves from the pool to the current account.
	 */
	@Test
	public void agencyPoolTransferOutIsHeldToAThirdOfThePool() throws Exception
	{
		AgreementObjectReference ref = activeAgent("0300000000010");
		long[] accounts = poolOf500(ref);
		Fixture.sql("INSERT INTO SRS.AGENCYPOOLACCOUNTTRANSFERRATES (TENURE, AQCGROUP_ID, INTOPOOLRATE, POOLDRAWRATE) VALUES (?, ?, 0.15, 0.25)",
			value(ref, PropertyKindEnumeration._MANPOWER), AQCType.ELM_RISK.getRatingID());
		Fixture.sql("INSERT INTO SRS.POOLTRANSFERQUALIFYINGPRODUCTS (TENURE, PRODUCTREFERENCE) VALUES (?, 9301)", value(ref, PropertyKindEnumeration._MANPOWER));
		earning(ref, 9300002, "-2000");
		RequestVO done = transfer(RequestKindEnumeration._CALCULATEAGENCYPOOLTRANSFEROUT, poolComponent(ref, ComponentKindEnumeration._AGENCYPOOLACCOUNTOUTCOMPONENT));
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("166.65").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("333.35").compareTo(AccountStore.balance(accounts[0], null)));
		assertEquals(0, new BigDecimal("166.65").compareTo(AccountStore.balance(accounts[1], null)));
		assertEquals(1, done.getRolesOfKind(RoleKindEnumeration._LINKEDTOPOOL).length);
	}

	static final String FRANCHISE = "FranchiseIntermediaryAgreement";

	/** An active franchise agreement of a new person, with a current account and an FE money scheduler paying into the FE account. */
	static AgreementObjectReference activeFranchise(String code, ObjectReference current, ObjectReference futureEarnings) throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(FRANCHISE, code);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, newPerson(null, null).getObjectReference());
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, current);
		MoneySchedulerVO scheduler = new MoneySchedulerVO();
		scheduler.setSourceAccount(futureEarnings);
		scheduler.setTargetAccount(futureEarnings);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo, FtxBean.INSTANCE.createMoneyScheduler(ctx, scheduler).getObjectReference());
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return ref;
	}

	/** A correction of 250 is paid from the request's source account through the FE money scheduler into the FE account. */
	@Test
	public void correctPoolBalance() throws Exception
	{
		ObjectReference source = Fixture.newAccount(), futureEarnings = Fixture.newAccount();
		AgreementObjectReference ref = activeFranchise("0400000000001", Fixture.newAccount(), futureEarnings);
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._CORRECTPOOLBALANCE, ref);
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT, new CurrencyAmount(new BigDecimal("250"), CurrencyEnum.ZAR));
		request.setValueOfPropertyOfKind(PropertyKindEnumeration._DESCRIPTION, "Pool correction");
		request = (RequestVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._SOURCEACCOUNT, request, source);
		request = agreements.executeRequest(ctx, agreements.raiseRequest(ctx, request).getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", request.getCurrentStatus());
		assertEquals(1, request.getRolesOfKind(RoleKindEnumeration._POOLMONEYPROVISION).length);
		assertEquals(0, new BigDecimal("-250").compareTo(AccountStore.balance(source.getObjectOid(), null)));
		assertEquals(0, new BigDecimal("250").compareTo(AccountStore.balance(futureEarnings.getObjectOid(), null)));
	}

	/** The product kinds chosen to go into the pool are kept on the agreement from the date given. */
	@Test
	public void maintainFranchiseIntoPool() throws Exception
	{
		AgreementObjectReference ref = activeFranchise("0400000000002", Fixture.newAccount(), Fixture.newAccount());
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINFRANCHISEINTOPOOL, ref, requestValues(
			"attributekey.franchiseintopool.effDate", Date.valueOf("2008-01-01"),
			"attributekey.franchiseintopool.selectedKinds", Arrays.asList(Long.valueOf(57), Long.valueOf(61)))).getCurrentStatus());
		TemporalPropertyVO intoPool = (TemporalPropertyVO) manager.getAgreement(ctx, ref).getPropertyOfKind(PropertyKindEnumeration._INTOPOOL);
		assertEquals(Arrays.asList(Long.valueOf(57), Long.valueOf(61)), intoPool.getValue(Date.valueOf("2008-06-30")));
		assertEquals(null, intoPool.getValue(Date.valueOf("2007-12-31")));
	}

	/**
	 * A transfer between two accounts is made as asked; on an agreement with a competition pool it is refused when the current
	 * account holds less than the amount (30 of 75).
	 */
	@Test
	public void processFranchiseInterAccountTransfer() throws Exception
	{
		ObjectReference from = Fixture.newAccount(), to = Fixture.newAccount(), current = Fixture.newAccount();
		AccountStore.post(current, new BigDecimal("30"), false, SRSType.POOLPAYMENT, Date.valueOf("2008-06-01"), 0);
		AgreementObjectReference ref = activeFranchise("0400000000003", current, Fixture.newAccount());
		LogicContext values = requestValues(PropertyKind.AMOUNT, new CurrencyAmount(new BigDecimal("75"), CurrencyEnum.ZAR),
			PropertyKind.TYPE, Long.valueOf(SRSType.POOLPAYMENT), PropertyKind.SOURCEACCOUNTOID, Long.valueOf(from.getObjectOid()),
			PropertyKind.TARGETACCOUNTOID, Long.valueOf(to.getObjectOid()), PropertyKind.DESCRIPTION, "To the pool");
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSFRANCHISEINTERACCOUNTTRANSFER, ref, values).getCurrentStatus());
		assertEquals(0, new BigDecimal("-75").compareTo(AccountStore.balance(from.getObjectOid(), null)));
		assertEquals(0, new BigDecimal("75").compareTo(AccountStore.balance(to.getObjectOid(), null)));

		AgreementVO vo = manager.getAgreement(ctx, ref);
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._FRANCHISEMANAGERLEVELPRODUCT, vo);
		agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._FRANCHISECOMPETITIONPOOLPRODUCT,
			vo.getComponentsOfKind(ComponentKindEnumeration._FRANCHISEMANAGERLEVEL)[0]);
		manager.updateAgreement(ctx, vo);
		try {
			Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSFRANCHISEINTERACCOUNTTRANSFER, ref, values);
			fail("transferred more than the current account holds");
		} catch (LogicExecutionException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("account balance is too small"));
		}
		assertEquals(0, new BigDecimal("75").compareTo(AccountStore.balance(to.getObjectOid(), null)));
	}

	/** A transfer between accounts whose oids lie beyond the int range moves the amount between those very accounts. */
	@Test
	public void processFranchiseInterAccountTransferBetweenAccountsOfLongOids() throws Exception
	{
		long from = 5000040024L, to = 5000040025L;
		AgreementObjectReference ref = activeFranchise("0400000000024", Fixture.newAccount(), Fixture.newAccount());
		assertEquals("Executed", Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSFRANCHISEINTERACCOUNTTRANSFER, ref, requestValues(
			PropertyKind.AMOUNT, new CurrencyAmount(new BigDecimal("75"), CurrencyEnum.ZAR), PropertyKind.TYPE, Long.valueOf(SRSType.POOLPAYMENT),
			PropertyKind.SOURCEACCOUNTOID, Long.valueOf(from), PropertyKind.TARGETACCOUNTOID, Long.valueOf(to), PropertyKind.DESCRIPTION, "To the pool"))
			.getCurrentStatus());
		assertEquals(0, new BigDecimal("-75").compareTo(AccountStore.balance(from, null)));
		assertEquals(0, new BigDecimal("75").compareTo(AccountStore.balance(to, null)));
	}

	/** A month's pool interest at 12% a year on 1000 (10) is paid into the pool account the run names. */
	@Test
	public void poolInterest() throws Exception
	{
		ObjectReference pool = Fixture.newAccount();
		AgreementObjectReference ref = activeFranchise("0400000000004", Fixture.newAccount(), Fixture.newAccount());
		LogicContext logicContext = new LogicContext();
		logicContext.setAttribute("POOLACC", pool);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEPOOLINTEREST, ref, logicContext,
			PropertyKindEnumeration._CURRENTPOOLINTERESTRATE, new Percentage(new BigDecimal("0.12")),
			PropertyKindEnumeration._MONTHOPENACCBALANCE, new BigDecimal("1000"));
		assertEquals(0, new BigDecimal("10").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRESULT)).getValue()));
		assertEquals(0, new BigDecimal("10").compareTo(AccountStore.balance(pool.getObjectOid(), null)));
	}

	/** A month's FE interest at 6% a year on 2000 (10) is paid into the FE account of the agreement's FE money scheduler. */
	@Test
	public void futureEarningsInterest() throws Exception
	{
		ObjectReference futureEarnings = Fixture.newAccount();
		AgreementObjectReference ref = activeFranchise("0400000000005", Fixture.newAccount(), futureEarnings);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEFUTUREEARNINGSINTEREST, ref, new LogicContext(),
			PropertyKindEnumeration._CURRENTFEINTERESTRATE, new Percentage(new BigDecimal("0.06")),
			PropertyKindEnumeration._MONTHOPENACCBALANCE, new BigDecimal("2000"));
		assertEquals(0, new BigDecimal("10").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRESULT)).getValue()));
		assertEquals(0, new BigDecimal("10").compareTo(AccountStore.balance(futureEarnings.getObjectOid(), null)));
	}

	/**
	 * An active incentive component of the product in the franchise manager level of an active franchise agreement, the level
	 * paying through the agreement's FE money scheduler; products of the incentive (kind) are applicable on franchise agreements.
	 */
	static OnlyActualVO franchiseIncentive(String code, int product, int component, int measureType) throws Exception
	{
		Fixture.sql("INSERT INTO SRS.CIAPPLICABLEPRODUCTVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PRODUCTREFERENCE, MEASURETYPE, INDICATOR, STARTDATE, ENDDATE)"
			+ " VALUES (1, ?, ?, 501, ?, TRUE, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, product, measureType);
		AgreementObjectReference ref = activeFranchise(code, Fixture.newAccount(), Fixture.newAccount());
		AgreementVO vo = manager.getAgreement(ctx, ref);
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._FRANCHISEMANAGERLEVELPRODUCT, vo);
		OnlyActualVO level = vo.getComponentsOfKind(ComponentKindEnumeration._FRANCHISEMANAGERLEVEL)[0];
		agreements.createEmptyOnlyActualPartOfKind(ctx, product, level);
		agreements.addRoleOfKind(ctx, RoleKindEnumeration._FEMONEYSCHEDULER, level, vo.getRolesOfKind(RoleKindEnumeration._FEMONEYSCHEDULER)[0].getRolePlayerRef());
		manager.updateAgreement(ctx, vo);
		OnlyActualVO part = manager.getAgreement(ctx, ref).getComponentsOfKind(ComponentKindEnumeration._FRANCHISEMANAGERLEVEL)[0].getComponentsOfKind(component)[0];
		agreements.changeStatus(ctx, part, "Active");
		return part;
	}

	/** An account the incentive payments of the element type come from. */
	static void incentiveAccount(long mpeType) throws Exception
	{
		Fixture.mappedAccount(mpeType);
	}

	/**
	 * An active component of the fee product (kind) in the franchise agreement of the code, the franchise managing (IsManagedBy,
	 * since January 2008) an agreement of the managed code whose first year commission distributed the earnings (product
	 * reference, amount, ...) in full on 2008-06-20; the references are applicable to the fee on first year commission (measure
	 * type 5) and fall in its categories 1 and 2, of the rates per mille given.
	 */
	static OnlyActualVO feeOfManagedEarnings(String code, String managedCode, int product, int component, int reference1, String rate1, int reference2, String rate2,
		Object... earnings) throws Exception
	{
		int[] references = { reference1, reference2 };
		String[] rates = { rate1, rate2 };
		for (int category = 1; category <= 2; category++) {
			int reference = references[category - 1];
			Fixture.sql("INSERT INTO SRS.ENTREPRENEURMANFEERATE (INCENTIVEPRODUCTKIND, AGREEMENTKIND, LEGACY, CATEGORY_ID, RATE) VALUES (?, ?, FALSE, ?, ?)",
				product, ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, category, new BigDecimal(rates[category - 1]));
			Fixture.sql("INSERT INTO SRS.ENTREPRENEURMANFEEPRODUCT (INCENTIVEPRODUCTKIND, AGREEMENTKIND, MEASURETYPE, CATEGORY_ID, PRODUCTREFERENCE, VERSIONID) VALUES (?, ?, 5, ?, ?, 1)",
				product, ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, category, reference);
			Fixture.sql("INSERT INTO SRS.CIAPPLICABLEPRODUCTVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PRODUCTREFERENCE, MEASURETYPE, INDICATOR, STARTDATE, ENDDATE)"
				+ " VALUES (1, ?, ?, ?, 5, TRUE, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, product, reference);
		}
		Fixture.sql("INSERT INTO SRS.CIMEASUREVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, MEASURETYPE, COMPONENTKIND, STARTDATE, ENDDATE)"
			+ " VALUES (1, ?, ?, 5, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
			ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, product, ComponentKindEnumeration._FIRSTYEARCOMMISSION);
		Fixture.distributes(ProductKindEnumeration._FIRSTYEARCOMMISSION, reference1, reference2);
		OnlyActualVO part = franchiseIncentive(code, product, component, 5);
		AgreementObjectReference franchise = new AgreementObjectReference(1, -1, part.getTopLevelAgreementId().longValue());
		AgreementObjectReference managed = Fixture.activeAgreement(managedCode, newPerson(null, null).getObjectReference());
		Fixture.template(managed, 61);
		AgreementVO managedBy = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._ISMANAGEDBY, manager.getAgreement(ctx, managed), franchise);
		managedBy.getRolesOfKind(RoleKindEnumeration._ISMANAGEDBY)[0].setStartDate(Date.valueOf("2008-01-01"));
		manager.updateAgreement(ctx, managedBy);
		OnlyActualVO commission = Fixture.commissionComponent(managed, Fixture.newAccount(), Fixture.newAccount());
		for (int i = 0; i < earnings.length; i += 2)
			Fixture.earning(commission, ((Integer) earnings[i]).intValue(), (String) earnings[i + 1], "2008-06-20", PropertyKindEnumeration._POLICYREFERENCE, "P" + managedCode + i);
		return part;
	}

	/** The amounts of the request's list property of the kind, currency amounts or numbers, as plain strings. */
	static String amounts(RequestVO request, int kind) throws Exception
	{
		StringBuilder result = new StringBuilder();
		for (Object value : (List) request.getValueOfPropertyOfKind(kind))
			result.append(result.length() == 0 ? "" : " ").append((value instanceof CurrencyAmount ? ((CurrencyAmount) value).getValue() : (BigDecimal) value).stripTrailingZeros().toPlainString());
		return result.toString();
	}

	/**
	 * The franchise manages an agreement that earned in June 120000 and 80000 on product 14040 (category 1, 1.5 per mille) and
	 * 60000 on product 14041 (category 2, 4 per mille): aggregated per category [200000, 60000], each due at its own category's
	 * rate, aggregate / 1000 x rate: 200000 / 1000 x 1.5 = 300 and 60000 / 1000 x 4 = 240 (the rates swapped would give 800 and
	 * 90), 540 in all; less the 250 paid earlier in the month, 290 is payable and recorded.
	 */
	@Test
	public void entrepreneurManagementFeeOfManagedEarningsPerCategory() throws Exception
	{
		incentiveAccount(SRSType.ENTREPRENEURMANAGEMENTFEE);
		OnlyActualVO component = feeOfManagedEarnings("0400000000140", "0400000000141", ProductKindEnumeration._ENTREPRENEURMANAGEMENTFEEPRODUCT,
			ComponentKindEnumeration._ENTREPRENEURMANAGEMENTFEECOMPONENT, 14040, "1.5", 14041, "4", Integer.valueOf(14040), "120000", Integer.valueOf(14040), "80000",
			Integer.valueOf(14041), "60000");
		paidEarlier(component, SRSType.ENTREPRENEURMANAGEMENTFEE, "250.00", "2008-06-10");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATEENTREPRENEURMANAGEMENTFEE, component);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals("200000 60000", amounts(done, PropertyKindEnumeration._AGGREGATEDPRIMARYMEASUREPERCATEGORY));
		assertEquals("1.5 4", amounts(done, PropertyKindEnumeration._RATEPERMILLEUSED));
		assertEquals("300 240", amounts(done, PropertyKindEnumeration._ENTREPRENEURMANAGEMENTFEEDUE));
		assertEquals(0, new BigDecimal("540").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALAMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("290").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._ENTREPRENEURMANAGEMENTFEEPAYABLE)).getValue()));
		assertEquals(SRSType.ENTREPRENEURMANAGEMENTFEE + " 290.00", recorded(done));
	}

	/**
	 * The franchise manages an agreement that earned in June 11500 on product 14050 (category 1) and 2300 on product 14051
	 * (category 2): the practice fee due per category (whose rate it does not use) is the aggregate without the VAT of the system
	 * date (15%), aggregate /
	 * 1.15: 11500 / 1.15 = 10000 and 2300 / 1.15 = 2000, 12000 in all; less the 120 paid earlier in the month, 11880 is payable
	 * and recorded.
	 */
	@Test
	public void practiceFeeOfManagedEarningsWithoutVat() throws Exception
	{
		incentiveAccount(SRSType.PRACTICEFEE);
		OnlyActualVO component = feeOfManagedEarnings("0400000000150", "0400000000151", ProductKindEnumeration._PRACTICEFEEPRODUCT,
			ComponentKindEnumeration._PRACTICEFEECOMPONENT, 14050, "1", 14051, "2", Integer.valueOf(14050), "11500", Integer.valueOf(14051), "2300");
		paidEarlier(component, SRSType.PRACTICEFEE, "120.00", "2008-06-10");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATEPRACTICEFEE, component);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals("11500 2300", amounts(done, PropertyKindEnumeration._AGGREGATEDPRIMARYMEASUREPERCATEGORY));
		assertEquals("10000 2000", amounts(done, PropertyKindEnumeration._PRACTICEFEEDUE));
		assertEquals(0, new BigDecimal("12000").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALAMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("11880").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PRACTICEFEEPAYABLE)).getValue()));
		assertEquals(SRSType.PRACTICEFEE + " 11880.00", recorded(done));
	}

	/**
	 * Starts the fee component on 2005-01-01 and answers the agreement (active, template 61, with a first year commission
	 * component) that the fee's franchise manages from 2008-01-01; the products' commission of the kind is distributed under
	 * template 61, and for this franchise only the products are applicable to the incentive (product kind) in the measure
	 * type, measured on the commission component kind.
	 */
	static AgreementObjectReference managedRecoveries(OnlyActualVO fee, int incentive, int measureType, String code, int commission, int commissionComponent, int... products) throws Exception
	{
		AgreementObjectReference franchise = new AgreementObjectReference(1, -1, fee.getTopLevelAgreementId().longValue());
		AgreementVO started = manager.getAgreement(ctx, fee.getAgreementObjectReference());
		started.setStartDate(Date.valueOf("2005-01-01"));
		manager.updateAgreement(ctx, started);
		for (int product : products)
			Fixture.sql("INSERT INTO SRS.CIAPPLICABLEPRODUCTVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PRODUCTREFERENCE, MEASURETYPE, INDICATOR, OBJECTID, STARTDATE, ENDDATE)"
				+ " VALUES (1, ?, ?, ?, ?, TRUE, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT,
				incentive, product, measureType, franchise.getObjectOid());
		Fixture.sql("INSERT INTO SRS.CIMEASUREVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, MEASURETYPE, COMPONENTKIND, OBJECTID, STARTDATE, ENDDATE)"
			+ " VALUES (1, ?, ?, ?, ?, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')", ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT,
			incentive, measureType, commissionComponent, franchise.getObjectOid());
		Fixture.distributes(commission, products);
		AgreementObjectReference managed = Fixture.activeAgreement(code, newPerson(null, null).getObjectReference());
		Fixture.template(managed, 61);
		Fixture.commissionComponent(managed, Fixture.newAccount(), Fixture.newAccount());
		AgreementVO managedBy = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._ISMANAGEDBY, manager.getAgreement(ctx, managed), franchise);
		managedBy.getRolesOfKind(RoleKindEnumeration._ISMANAGEDBY)[0].setStartDate(Date.valueOf("2008-01-01"));
		manager.updateAgreement(ctx, managedBy);
		return managed;
	}

	/**
	 * A recovery on the commission component of the kind: a negative earning of the amount on the product and policy,
	 * distributed on 2008-06-20, of a policy started on 2003-03-01 (before the fee), matching no earlier earning; with the
	 * further (kind, value) pairs.
	 */
	static void recovery(AgreementObjectReference managed, int commission, int component, int product, String policy, String amount, Object... values) throws Exception
	{
		Object[] all = Arrays.copyOf(new Object[] { PropertyKindEnumeration._POLICYREFERENCE, policy, PropertyKindEnumeration._POLICYSTARTDATE, Date.valueOf("2003-03-01"),
			PropertyKindEnumeration._COMMISSIONKIND, Integer.valueOf(commission), PropertyKindEnumeration._GROWTHPENSIONINDICATOR, Boolean.FALSE,
			PropertyKindEnumeration._COMMISSION_BALANCE_IND, Boolean.FALSE, PropertyKindEnumeration._BENEFITTYPE, Integer.valueOf(0) }, 12 + values.length);
		System.arraycopy(values, 0, all, 12, values.length);
		Fixture.earning(agreements.getComponentsOfKind(ctx, component, manager.getAgreement(ctx, managed))[0], product, amount, "2008-06-20", all);
	}

	/**
	 * The managed agreement recovers in June 1000 first year commission of a policy of product 14160 (distribution kind
	 * 14160, rate 3%) and 2000 of product 14161 (kind 14161, rate 5%), both of policies started in 2003, before the fee
	 * (2005); a recovery of 4000 of a policy started in 2006 is not the fee's. Aggregated per franchise distribution kind in
	 * ascending order (0, 14160, 14161): 0, -1000, -2000 = -3000; each paired with its kind's rate (0 has none: 0): due 0,
	 * -1000 x 0.03 = -30, -2000 x 0.05 = -100, total -130; with 80 paid earlier in the month -130 - 80 = -210 is payable
	 * and recorded.
	 */
	@Test
	public void legacyManagementFeeRecoveries() throws Exception
	{
		incentiveAccount(SRSType.LEGACYMANAGEMENTFEERECOVERIESFEE);
		for (Object[] kind : new Object[][] { { 14160, "0.03" }, { 14161, "0.05" } }) {
			Fixture.sql("INSERT INTO SRS.DESCRIPTION (KINDNAME, REFERENCE, NAME) VALUES ('FranchiseDistributionKind', ?, ?)", kind[0], "Kind " + kind[0]);
			Fixture.sql("INSERT INTO SRS.CIRATEPERDISTRIBUTIONKIND (INCENTIVEPRODUCTKIND, AGREEMENTKIND, DISTRIBUTIONKIND, RATE) VALUES (?, ?, ?, ?)",
				ProductKindEnumeration._LEGACYMANAGEMENTFEERECOVERIESPRODUCT, ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, kind[0], new BigDecimal((String) kind[1]));
		}
		OnlyActualVO fee = franchiseIncentive("0400000000160", ProductKindEnumeration._LEGACYMANAGEMENTFEERECOVERIESPRODUCT, ComponentKindEnumeration._LEGACYMANAGEMENTFEERECOVERIESCOMPONENT, 3);
		AgreementObjectReference managed = managedRecoveries(fee, ProductKindEnumeration._LEGACYMANAGEMENTFEERECOVERIESPRODUCT, 3, "0400000000161", ProductKindEnumeration._FIRSTYEARCOMMISSION, ComponentKindEnumeration._FIRSTYEARCOMMISSION, 14160, 14161);
		recovery(managed, ProductKindEnumeration._FIRSTYEARCOMMISSION, ComponentKindEnumeration._FIRSTYEARCOMMISSION, 14160, "P14160", "-1000");
		recovery(managed, ProductKindEnumeration._FIRSTYEARCOMMISSION, ComponentKindEnumeration._FIRSTYEARCOMMISSION, 14161, "P14161", "-2000");
		recovery(managed, ProductKindEnumeration._FIRSTYEARCOMMISSION, ComponentKindEnumeration._FIRSTYEARCOMMISSION, 14161, "P14161B", "-4000",
			PropertyKindEnumeration._POLICYSTARTDATE, Date.valueOf("2006-01-01"));
		paidEarlier(fee, SRSType.LEGACYMANAGEMENTFEERECOVERIESFEE, "80.00", "2008-06-10");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATELEGACYMANAGEMENFEERECOVERIES, fee);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("-3000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATEDPRIMARYMEASURE)));
		List due = (List) done.getValueOfPropertyOfKind(PropertyKindEnumeration._LEGACYMANAGEMENTFEERECOVERIESDUE);
		assertEquals(3, due.size());
		assertEquals(0, new BigDecimal("-30").compareTo(((CurrencyAmount) due.get(1)).getValue()));
		assertEquals(0, new BigDecimal("-100").compareTo(((CurrencyAmount) due.get(2)).getValue()));
		assertEquals(0, new BigDecimal("-130").compareTo(Fixture.amount(done, PropertyKindEnumeration._TOTALAMOUNT)));
		assertEquals(0, new BigDecimal("-210").compareTo(Fixture.amount(done, PropertyKindEnumeration._LEGACYMANAGEMENTFEERECOVERIESPAYABLE)));
		assertEquals(0, new BigDecimal("-210").compareTo(Fixture.amount(done, PropertyKindEnumeration._AMOUNT)));
		assertEquals(SRSType.LEGACYMANAGEMENTFEERECOVERIESFEE + " -210.00", recorded(done));
	}

	/** A recovery of less than one rand, -0.50 of a policy started in 2003 (product 14162, no kind of its own: kind 0), is aggregated too. */
	@Test
	public void legacyManagementFeeRecoveryBelowOneRand() throws Exception
	{
		incentiveAccount(SRSType.LEGACYMANAGEMENTFEERECOVERIESFEE);
		OnlyActualVO fee = franchiseIncentive("0400000000162", ProductKindEnumeration._LEGACYMANAGEMENTFEERECOVERIESPRODUCT, ComponentKindEnumeration._LEGACYMANAGEMENTFEERECOVERIESCOMPONENT, 3);
		AgreementObjectReference managed = managedRecoveries(fee, ProductKindEnumeration._LEGACYMANAGEMENTFEERECOVERIESPRODUCT, 3, "0400000000163", ProductKindEnumeration._FIRSTYEARCOMMISSION, ComponentKindEnumeration._FIRSTYEARCOMMISSION, 14162);
		recovery(managed, ProductKindEnumeration._FIRSTYEARCOMMISSION, ComponentKindEnumeration._FIRSTYEARCOMMISSION, 14162, "P14162", "-0.50");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATELEGACYMANAGEMENFEERECOVERIES, fee);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("-0.50").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATEDPRIMARYMEASURE)));
	}

	/**
	 * The managed agreement recovers in June annualised premium income of product 14170 on two policies started in 2003,
	 * before the fee (2005): 500 over a commission term of 8 years and 300 over 12, aggregated as amount x term:
	 * -500 x 8 + -300 x 12 = -4000 - 3600 = -7600; at 1% the due is -76, and with 40 paid earlier in the month
	 * -76 - 40 = -116 is payable and recorded.
	 */
	@Test
	public void legacyE2000ManagementFeeRecoveries() throws Exception
	{
		incentiveAccount(SRSType.LEGACYE2000MANAGEMENTFEERECOVERIESFEE);
		OnlyActualVO fee = franchiseIncentive("0400000000170", ProductKindEnumeration._LEGACYE2000MANAGEMENTFEERECOVERIESPRODUCT, ComponentKindEnumeration._LEGACYE2000MANAGEMENTFEERECOVERIESCOMPONENT, 6);
		AgreementObjectReference managed = managedRecoveries(fee, ProductKindEnumeration._LEGACYE2000MANAGEMENTFEERECOVERIESPRODUCT, 6, "0400000000171", ProductKindEnumeration._ANNUALISEDPREMIUMINCOME, ComponentKindEnumeration._ANNUALISEDPREMIUMINCOME, 14170);
		manager.updateAgreement(ctx, (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._ANNUALISEDPREMIUMINCOME, manager.getAgreement(ctx, managed)));
		agreements.changeStatus(ctx, agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._ANNUALISEDPREMIUMINCOME, manager.getAgreement(ctx, managed))[0], "Active");
		for (Object[] policy : new Object[][] { { "P14170A", "-500", 8 }, { "P14170B", "-300", 12 } })
			recovery(managed, ProductKindEnumeration._ANNUALISEDPREMIUMINCOME, ComponentKindEnumeration._ANNUALISEDPREMIUMINCOME, 14170, (String) policy[0], (String) policy[1],
				PropertyKindEnumeration._COMMISSIONTERM, policy[2], PropertyKindEnumeration._LIFE_ASSURED_NAME, "Life " + policy[0]);
		paidEarlier(fee, SRSType.LEGACYE2000MANAGEMENTFEERECOVERIESFEE, "40.00", "2008-06-10");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATELEGACYE2000MANAGEMENFEERECOVERIES, fee);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("-7600").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATEDPRIMARYMEASURE)));
		assertEquals(0, new BigDecimal("-76").compareTo(Fixture.amount(done, PropertyKindEnumeration._LEGACYE2000MANAGEMENTFEERECOVERIESDUE)));
		assertEquals(0, new BigDecimal("-76").compareTo(Fixture.amount(done, PropertyKindEnumeration._TOTALAMOUNT)));
		assertEquals(0, new BigDecimal("-116").compareTo(Fixture.amount(done, PropertyKindEnumeration._LEGACYE2000MANAGEMENTFEERECOVERIESPAYABLE)));
		assertEquals(0, new BigDecimal("-116").compareTo(Fixture.amount(done, PropertyKindEnumeration._AMOUNT)));
		assertEquals(SRSType.LEGACYE2000MANAGEMENTFEERECOVERIESFEE + " -116.00", recorded(done));
	}

	/**
	 * An active agreement of the party on template 61, which the franchise agreement of the fee component manages (IsManagedBy)
	 * since 2008-01-01, with an active first year commission component; answers that component.
	 */
	static OnlyActualVO managedCommission(OnlyActualVO fee, String code, long party) throws Exception
	{
		AgreementObjectReference managed = Fixture.activeAgreement(code, Fixture.party(party));
		Fixture.template(managed, 61);
		AgreementVO managedBy = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._ISMANAGEDBY, manager.getAgreement(ctx, managed),
			new AgreementObjectReference(1, -1, fee.getTopLevelAgreementId().longValue()));
		managedBy.getRolesOfKind(RoleKindEnumeration._ISMANAGEDBY)[0].setStartDate(Date.valueOf("2008-01-01"));
		manager.updateAgreement(ctx, managedBy);
		return Fixture.commissionComponent(managed, Fixture.newAccount(), Fixture.newAccount());
	}

	/**
	 * The managed agreement earns June first year commission of 10000 on life product 14201 and 4000 on group product 14202
	 * (distribution kinds 14201 and 14202, distribution factor 1). The fee rate of a distribution kind is its commission rate
	 * plus (maximum legal rate - distribution factor) / (1 + 15% VAT): life 0.04 + (1.0115 - 1) / 1.15 = 0.05, so 10000 x 0.05
	 * = 500; group 0.1 + (0.977 - 1) / 1.15 = 0.08, so 4000 x 0.08 = 320 (820 in all). Less the life (100) and group (60) fees
	 * paid earlier in the month: life 500 - 100 = 400 and group 320 - 60 = 260 are recorded, 660 in all.
	 */
	@Test
	public void franchiseManagementFee() throws Exception
	{
		incentiveAccount(SRSType.FRANCHISEMANAGEMENTFEELIFEINCENTIVE);
		incentiveAccount(SRSType.FRANCHISEMANAGEMENTFEEGROUPINCENTIVE);
		OnlyActualVO component = franchiseIncentive("0400000000180", ProductKindEnumeration._FRANCHISEMANAGEMENTFEEPRODUCT, ComponentKindEnumeration._FRANCHISEMANAGEMENTFEECOMPONENT, 3);
		// product reference and distribution kind, life indicator, commission rate, maximum legal rate
		Object[][] fees = { { 14201, true, "0.04", "1.0115" }, { 14202, false, "0.1", "0.977" } };
		for (Object[] fee : fees) {
			Fixture.sql("INSERT INTO SRS.CIAPPLICABLEPRODUCTVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PRODUCTREFERENCE, MEASURETYPE, INDICATOR, LIFEINDICATOR, STARTDATE, ENDDATE)"
				+ " VALUES (1, ?, ?, ?, 3, TRUE, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
				ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, ProductKindEnumeration._FRANCHISEMANAGEMENTFEEPRODUCT, fee[0], fee[1]);
			Fixture.sql("INSERT INTO SRS.CIBASEFEEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, DISTRIBUTIONKIND, COMMISSIONRATE, MAXLEGALRATE, STARTDATE, ENDDATE)"
				+ " VALUES (1, ?, ?, ?, ?, ?, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
				ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, ProductKindEnumeration._FRANCHISEMANAGEMENTFEEPRODUCT, fee[0], new BigDecimal((String) fee[2]), new BigDecimal((String) fee[3]));
		}
		Fixture.distributes(ProductKindEnumeration._FIRSTYEARCOMMISSION, 14201, 14202);
		OnlyActualVO commission = managedCommission(component, "0400000000181", 14281);
		Fixture.earning(commission, 14201, "10000", "2008-06-20", PropertyKindEnumeration._LIFE_ASSURED_NAME, "A Life");
		Fixture.earning(commission, 14202, "4000", "2008-06-20", PropertyKindEnumeration._LIFE_ASSURED_NAME, "A Group");
		paidEarlier(component, SRSType.FRANCHISEMANAGEMENTFEELIFEINCENTIVE, "100.00", "2008-06-10");
		paidEarlier(component, SRSType.FRANCHISEMANAGEMENTFEEGROUPINCENTIVE, "60.00", "2008-06-12");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATEFRANCHISEMANAGEMENTFEE, component);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATED_COMMISSION_LIFE)));
		assertEquals(0, new BigDecimal("320").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATED_COMMISSION_GROUP)));
		assertEquals(0, new BigDecimal("160").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INCENTIVE_PAID_YTD)));
		assertEquals(0, new BigDecimal("400").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._LIFE_AMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("260").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._GROUP_AMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("660").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		assertEquals(SRSType.FRANCHISEMANAGEMENTFEELIFEINCENTIVE + " 400.00" + SRSType.FRANCHISEMANAGEMENTFEEGROUPINCENTIVE + " 260.00", recorded(done));
	}

	/**
	 * An active component of the commission product on the agreement of the managed commission component, the product reference
	 * distributed in full; the component earns the amount in June with the further (kind, value) pairs.
	 */
	static void earned(OnlyActualVO commission, int product, int kind, int reference, String amount, Object... values) throws Exception
	{
		AgreementObjectReference ref = new AgreementObjectReference(1, -1, commission.getTopLevelAgreementId().longValue());
		manager.updateAgreement(ctx, (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, product, manager.getAgreement(ctx, ref)));
		OnlyActualVO part = agreements.getComponentsOfKind(ctx, kind, manager.getAgreement(ctx, ref))[0];
		agreements.changeStatus(ctx, part, "Active");
		Fixture.distributes(product, reference);
		Fixture.earning(part, reference, amount, "2008-06-20", values);
	}

	/**
	 * The managed agreement earns June annualised premium income of 20000 on Builder Series product 178 over a commission term of
	 * 15 years, held to 10 for that product: 20000 x 0.01 x 10 = 2000; and as and when commission of 3000 on product 179 with an
	 * upfront commission of 25 (percent): 3000 x 0.075 / (1 - 25 / 100) = 300. Of the 2000 + 300 = 2300 aggregated, less the 90
	 * paid earlier in the month, 2210 is recorded.
	 */
	@Test
	public void builderSeries2000FranchiseManagementFee() throws Exception
	{
		incentiveAccount(SRSType.FRANCHISEEXCELSIOR2000MANAGEMENTFEEINCENTIVE);
		OnlyActualVO component = franchiseIncentive("0400000000182", ProductKindEnumeration._FRANCHISEEXCELSIOR2000MANAGEMENTFEEPRODUCT,
			ComponentKindEnumeration._FRANCHISEEXCELSIOR2000MANAGEMENTFEECOMPONENT, 6);
		OnlyActualVO commission = managedCommission(component, "0400000000183", 14283);
		earned(commission, ProductKindEnumeration._ANNUALISEDPREMIUMINCOME, ComponentKindEnumeration._ANNUALISEDPREMIUMINCOME, 178, "20000",
			PropertyKindEnumeration._COMMISSIONTERM, Integer.valueOf(15), PropertyKindEnumeration._LIFE_ASSURED_NAME, "A Life");
		earned(commission, ProductKindEnumeration._ASANDWHENCOMMISSIONPRODUCT, ComponentKindEnumeration._ASANDWHENCOMMISSIONCOMPONENT, 179, "3000",
			PropertyKindEnumeration._UPFRONTCOMMISSIONPERCENTAGE, new Percentage(new BigDecimal("25")), PropertyKindEnumeration._LIFE_ASSURED_NAME, "A Life");
		paidEarlier(component, SRSType.FRANCHISEEXCELSIOR2000MANAGEMENTFEEINCENTIVE, "90.00", "2008-06-10");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATEFRANCHISEEXCELSIOR2000MANAGEMENTFEE, component);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("2300").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATED_API)));
		assertEquals(0, new BigDecimal("90").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INCENTIVE_PAID_YTD)));
		assertEquals(0, new BigDecimal("2210").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		assertEquals(SRSType.FRANCHISEEXCELSIOR2000MANAGEMENTFEEINCENTIVE + " 2210.00", recorded(done));
	}

	/**
	 * An agent agreement of the party with a first year commission and an initial commission component, taking part since
	 * January in the franchise (ParticipatesIn, the role the competition pool walks); answers the two components.
	 */
	static OnlyActualVO[] participant(String code, long party, AgreementObjectReference franchise) throws Exception
	{
		AgreementObjectReference ref = Fixture.activeAgreement(code, Fixture.party(party));
		Fixture.template(ref, 61);
		OnlyActualVO commission = Fixture.commissionComponent(ref, Fixture.newAccount(), Fixture.newAccount());
		AgreementVO vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._PARTICIPATESIN, manager.getAgreement(ctx, ref), franchise);
		vo.getRolesOfKind(RoleKindEnumeration._PARTICIPATESIN)[0].setStartDate(Date.valueOf("2008-01-01"));
		manager.updateAgreement(ctx, (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._INITIALCOMMISSIONPRODUCT, vo));
		OnlyActualVO initial = agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._INITIALCOMMISSIONCOMPONENT, manager.getAgreement(ctx, ref))[0];
		agreements.changeStatus(ctx, initial, "Active");
		return new OnlyActualVO[] { commission, initial };
	}

	/**
	 * An agent agreement taking part in the franchise earned in June 1000 first year commission on product 14301 (a contributor
	 * product, measure 3) and 400 initial commission on product 14302 (an AUM adviser product, measure 7; the rating rows give
	 * initial commission no money provision element type of its own, so it is paid as first year commission): the aggregated
	 * commission is 1000 + 400 = 1400, the pool share at 5% is 1400 x 0.05 = 70, and with the 30 paid out of the pool earlier in
	 * the month 70 - 30 = 40 is the amount recorded.
	 */
	@Test
	public void franchiseCompetitionPool() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, PERCENTAGE, STARTDATE, ENDDATE)"
			+ " VALUES (1, ?, ?, 0, 0, 0.05, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
			ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, ProductKindEnumeration._FRANCHISECOMPETITIONPOOLPRODUCT);
		for (int[] measured : new int[][] { { 14301, 3 }, { 14302, 7 } })
			Fixture.sql("INSERT INTO SRS.CIAPPLICABLEPRODUCTVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PRODUCTREFERENCE, MEASURETYPE, INDICATOR, STARTDATE, ENDDATE)"
				+ " VALUES (1, ?, ?, ?, ?, TRUE, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
				ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, ProductKindEnumeration._FRANCHISECOMPETITIONPOOLPRODUCT, measured[0], measured[1]);
		Fixture.distributes(ProductKindEnumeration._FIRSTYEARCOMMISSION, 14301);
		Fixture.distributes(ProductKindEnumeration._INITIALCOMMISSIONPRODUCT, 14302);
		Fixture.sql("INSERT INTO SRS.COMPONENTMPETYPE (MAPPINGSET, COMPONENTKIND, MPETYPEOID) VALUES (1, ?, ?)", ProductKindEnumeration._INITIALCOMMISSIONPRODUCT, SRSType.FIRSTYEARCOMMISSION);
		incentiveAccount(SRSType.FRANCHISECOMPETITIONPOOLINCENTIVE);
		OnlyActualVO component = franchiseIncentive("0400000000200", ProductKindEnumeration._FRANCHISECOMPETITIONPOOLPRODUCT, ComponentKindEnumeration._FRANCHISECOMPETITIONPOOLCOMPONENT, 1);
		OnlyActualVO[] earns = participant("0400000000201", 14300, new AgreementObjectReference(1, -1, component.getTopLevelAgreementId().longValue()));
		Fixture.earning(earns[0], 14301, "1000", "2008-06-20");
		Fixture.earning(earns[1], 14302, "400", "2008-06-20");
		paidEarlier(component, SRSType.FRANCHISECOMPETITIONPOOLINCENTIVE, "30.00", "2008-06-10");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATEFRANCHISECOMPETITIONPOOL, component);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("1400").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATED_COMMISSION)));
		assertEquals(0, new BigDecimal("40").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		assertEquals(SRSType.FRANCHISECOMPETITIONPOOLINCENTIVE + " 40.00", recorded(done));
	}

	/**
	 * An AUM item of the policy (product 1440) recorded on the managed agreement in June: the RecordPolicyInfo request
	 * of the AUM info kind, and its policy info row (AGREEMENT.APH_POLICY_INFO, which no request of the engine writes).
	 */
	private static void aumItem(AgreementObjectReference managed, String policy, String units, String price, String value) throws Exception
	{
		RequestVO recorded = Fixture.raiseAndExecute(RequestKindEnumeration._RECORDPOLICYINFO, managed, new LogicContext(),
			PropertyKindEnumeration._INFO_KIND_TYPE, Long.valueOf(SRSType.POLICYINFORMATION_ASSETSUNDERMANAGEMENT), PropertyKindEnumeration._POLICYREFERENCE, policy);
		assertEquals("AUM", recorded.getValueOfPropertyOfKind(PropertyKindEnumeration._INFOKIND));
		Fixture.sql("INSERT INTO AGREEMENT.APH_POLICY_INFO (STRUCTUREDACT_ID, INFO_KIND_TYPE, LINE_NUMBER, PRICING_DATE, POLICY_REFERENCE, PRODUCT_REFERENCE,"
			+ " FUND_CODE, FUND_UNIT_COUNT, FUND_UNIT_PRICE, FUND_ASSET_VALUE) VALUES (?, ?, 1, DATE '2008-06-30', ?, 1440, 14, ?, ?, ?)",
			recorded.getAgreementObjectReference().getObjectOid(), InfoKindType.AUM.getKind(), policy, new BigDecimal(units), new BigDecimal(price), new BigDecimal(value));
	}

	/**
	 * The agreement the franchise manages holds June AUM items of 1200 units at 100 (120000) and 400 units at 150 (60000),
	 * aggregated to 180000; at the AUM rate of 1.2 per mille of the franchise's sales category (a rate a double does not
	 * hold exactly) the fee due is 180000 / 1000 x 1.2 = 216.00, rounded to cents, and with the 16 paid earlier in the month
	 * 216 - 16 = 200.00 is payable and recorded.
	 */
	@Test
	public void aumManagerFee() throws Exception
	{
		String category = "AUM Franchise";
		Fixture.sql("INSERT INTO SRS.CIAUMMANAGERFEERATEVIEWTYPE (SALESCATEGORY) VALUES (?)", category);
		Fixture.sql("INSERT INTO SRS.AUMFEERATEVIEW (SALESCATEGORY_ID, RATE, VERSIONID) SELECT ID, 1.2, 1 FROM SRS.CIAUMMANAGERFEERATEVIEWTYPE WHERE SALESCATEGORY = ?", category);
		Fixture.sql("INSERT INTO SRS.ENTREPRENEURMANFEEPRODUCT (INCENTIVEPRODUCTKIND, AGREEMENTKIND, MEASURETYPE, CATEGORY_ID, PRODUCTREFERENCE, VERSIONID)"
			+ " SELECT ?, ?, 8, ID, 1440, 1 FROM SRS.CIAUMMANAGERFEERATEVIEWTYPE WHERE SALESCATEGORY = ?",
			ProductKindEnumeration._AUMMANAGERFEEPRODUCT, ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, category);
		incentiveAccount(SRSType.AUMMANAGERFEE);
		OnlyActualVO component = franchiseIncentive("0400000000022", ProductKindEnumeration._AUMMANAGERFEEPRODUCT, ComponentKindEnumeration._AUMMANAGERFEECOMPONENT, 8);
		AgreementObjectReference franchise = new AgreementObjectReference(1, -1, component.getTopLevelAgreementId().longValue());
		AgreementVO vo = manager.getAgreement(ctx, franchise);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._SALESCATEGORY)).setValue(Date.valueOf("2004-01-01"), category);
		manager.updateAgreement(ctx, vo);
		AgreementObjectReference managed = Fixture.activeAgreement("0400000000023", newPerson(null, null).getObjectReference());
		AgreementVO managedBy = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._ISMANAGEDBY, manager.getAgreement(ctx, managed), franchise);
		managedBy.getRolesOfKind(RoleKindEnumeration._ISMANAGEDBY)[0].setStartDate(Date.valueOf("2008-01-01"));
		manager.updateAgreement(ctx, managedBy);
		aumItem(managed, "AUM0022A", "1200", "100", "120000");
		aumItem(managed, "AUM0022B", "400", "150", "60000");
		paidEarlier(component, SRSType.AUMMANAGERFEE, "16.00", "2008-06-10");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATEAUMMANAGERFEE, component);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("180000").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AGGREGATEDPRIMARYMEASURE)));
		// the visitor keeps the rate as new BigDecimal(double): 1.2 only to a double's precision
		assertEquals(1.2, ((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AUMRATE)).doubleValue(), 0.0);
		assertEquals(0, new BigDecimal("216.00").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALAMOUNT)).getValue()));
		assertEquals(0, new BigDecimal("200.00").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AUMMANAGERFEEPAYABLE)).getValue()));
		assertEquals(SRSType.AUMMANAGERFEE + " 200.00", recorded(done));
	}

	/** The BBF persistency scale of franchise agreements: 10% of the first month's count adjusts it, and a rator of 0.5 below 200%; June 2008 is its period. */
	static void persistencyScale() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR, STARTDATE, ENDDATE)"
			+ " VALUES (1, ?, ?, 0, DATE '2008-06-01', DATE '2008-06-30', 6, 2008, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
			ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, ProductKindEnumeration._BBFPERSISTENCYPRODUCT);
		Fixture.sql("INSERT INTO SRS.CIPERCENTAGEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, PERCENTAGE, STARTDATE, ENDDATE)"
			+ " VALUES (1, ?, ?, 0, 0, 0.1, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
			ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, ProductKindEnumeration._BBFPERSISTENCYPRODUCT);
		Fixture.sql("INSERT INTO SRS.CIRATEVIEW (VERSIONID, AGREEMENTKIND, INCENTIVEPRODUCTKIND, PROPERTYTYPE, SEQUENCE, ANNUAL, LOWER, UPPER, MULTIPLICATOR, INCREASE, STARTDATE, ENDDATE)"
			+ " VALUES (1, ?, ?, 0, 0, TRUE, 0, 2, 0, 50, TIMESTAMP '2000-01-01 00:00:00', TIMESTAMP '2099-12-31 00:00:00')",
			ProductKindEnumeration._FRANCHISEINTERMEDIARYAGREEMENT, ProductKindEnumeration._BBFPERSISTENCYPRODUCT);
	}

	/** No policies under the managed agreements: persistency 0, and the rator of the scale's band, 0.5. */
	@Test
	public void bbfPersistency() throws Exception
	{
		persistencyScale();
		OnlyActualVO component = franchiseIncentive("0400000000018", ProductKindEnumeration._BBFPERSISTENCYPRODUCT, ComponentKindEnumeration._BBFPERSISTENCYCOMPONENT, 1);
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATEBBFPERSISTENCY, component);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY)));
		assertEquals(0, new BigDecimal("0.5").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RATOR_RESULT)));
	}

	/**
	 * The overrider first runs the BBF persistency of the same level (rator 0.5 from the scale) and takes its rator; with no
	 * production credits under the managed agreements the 50 paid earlier in the month is recovered.
	 */
	@Test
	public void brokerBranchFranchiseOverrider() throws Exception
	{
		persistencyScale();
		incentiveAccount(SRSType.BROKERBRANCHFRANCHISEOVERRIDERINCENTIVE);
		OnlyActualVO component = franchiseIncentive("0400000000019", ProductKindEnumeration._BROKERBRANCHFRANCHISEOVERRIDERPRODUCT,
			ComponentKindEnumeration._BROKERBRANCHFRANCHISEOVERRIDERCOMPONENT, 1);
		AgreementObjectReference ref = new AgreementObjectReference(1, -1, component.getTopLevelAgreementId().longValue());
		AgreementVO vo = manager.getAgreement(ctx, ref);
		agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._BBFPERSISTENCYPRODUCT, vo.getComponentsOfKind(ComponentKindEnumeration._FRANCHISEMANAGERLEVEL)[0]);
		manager.updateAgreement(ctx, vo);
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref).getComponentsOfKind(ComponentKindEnumeration._FRANCHISEMANAGERLEVEL)[0]
			.getComponentsOfKind(ComponentKindEnumeration._BBFPERSISTENCYCOMPONENT)[0], "Active");
		paidEarlier(component, SRSType.BROKERBRANCHFRANCHISEOVERRIDERINCENTIVE, "50.00", "2008-06-10");
		RequestVO done = calculateIncentive(RequestKindEnumeration._CALCULATEBROKERBRANCHFRANCHISEOVERRIDER, component);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(0, new BigDecimal("0.5").compareTo((BigDecimal) done.getValueOfPropertyOfKind(PropertyKindEnumeration._PERSISTENCY_RATOR_RESULT)));
		assertEquals(0, new BigDecimal("-50").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue()));
		assertEquals(SRSType.BROKERBRANCHFRANCHISEOVERRIDERINCENTIVE + " -50.00", recorded(done));
	}

	/**
	 * Transfers the month opening balance of a terminated advisor (400 in his account) to the franchise manager whose agreement
	 * the component is in: through the transfer account to the manager's account, less VAT into the VAT account when the
	 * manager is VAT registered.
	 */
	static ObjectReference[] terminatedBalanceTransfer(String code, boolean vatRegistered) throws Exception
	{
		ObjectReference advisor = Fixture.newAccount(), manager = Fixture.newAccount();
		AccountStore.post(advisor, new BigDecimal("400"), false, SRSType.POOLPAYMENT, Date.valueOf("2008-06-01"), 0);
		OnlyActualVO component = franchiseIncentive(code, ProductKindEnumeration._FRANCHISETERMINATEDBALANCETRANSFERPRODUCT,
			ComponentKindEnumeration._FRANCHISETERMINATEDBALANCETRANSFERCOMPONENT, 1);
		AgreementObjectReference ref = new AgreementObjectReference(1, -1, component.getTopLevelAgreementId().longValue());
		long party = Fixture.manager.getAgreement(ctx, ref).getRolesOfKind(RoleKindEnumeration._INTERMEDIARY)[0].getRolePlayerRef().getObjectOid();
		intermediaryRole(party, ref, Date.valueOf("2004-01-01"));
		if (vatRegistered) {
			PartyRegistrationVO vat = new PartyRegistrationVO();
			vat.setPartyAnchor(party);
			vat.setTypeOid(SRSType.VATREGISTRATION);
			vat.setEffectiveFrom(Date.valueOf("2004-01-01"));
			vat.setExternalReference("4000000001");
			new PartyInterfaceBean().createPartyRegistration(ctx, vat);
		}
		FranchiseAdvisorTransferDTO advisorTransfer = new FranchiseAdvisorTransferDTO();
		advisorTransfer.setAgmtOid(Long.valueOf(9400001));
		advisorTransfer.setAccountObjRef(advisor);
		advisorTransfer.setMonthOpenAccBalance(new BigDecimal("400"));
		advisorTransfer.setThirteenDigitCode("0400000009999");
		FranchiseManagerTransferDTO transfer = new FranchiseManagerTransferDTO();
		transfer.setAgmtOid(Long.valueOf(ref.getObjectOid()));
		transfer.setAccountObjRef(manager);
		transfer.setThirteenDigitCode(code);
		transfer.setIncentiveId(Long.valueOf(component.getAgreementObjectReference().getObjectOid()));
		transfer.setFranchiseAdvisorTransferDTOs(Arrays.asList(advisorTransfer));
		LogicContext logicContext = new LogicContext();
		logicContext.setAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo", transfer);
		RequestVO done = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEFRANCHISETERMINATEDBALANCETRANSFER, component.getAgreementObjectReference(), logicContext);
		assertEquals("Executed", done.getCurrentStatus());
		assertEquals(Arrays.asList(Long.valueOf(9400001)), done.getValueOfPropertyOfKind(PropertyKindEnumeration._TERMINATEDAGREEMENTS));
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(advisor.getObjectOid(), null)));
		return new ObjectReference[] { advisor, manager };
	}

	@Test
	public void franchiseTerminatedBalanceTransfer() throws Exception
	{
		ObjectReference[] accounts = terminatedBalanceTransfer("0400000000020", false);
		assertEquals(0, new BigDecimal("400").compareTo(AccountStore.balance(accounts[1].getObjectOid(), null)));
	}

	/** At 15% VAT the registered manager gets 347.83 of the 400 and 52.17 goes to the VAT account. */
	@Test
	public void franchiseTerminatedBalanceTransferToAVatRegisteredManager() throws Exception
	{
		BigDecimal vat = AccountStore.balance(35, null);
		ObjectReference[] accounts = terminatedBalanceTransfer("0400000000021", true);
		assertEquals(0, new BigDecimal("347.83").compareTo(AccountStore.balance(accounts[1].getObjectOid(), null)));
		assertEquals(0, new BigDecimal("52.17").compareTo(AccountStore.balance(35, null).subtract(vat)));
	}
}
