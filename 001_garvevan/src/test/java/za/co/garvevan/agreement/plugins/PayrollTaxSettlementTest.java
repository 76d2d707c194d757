package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.banked;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.earningAgreement;
import static za.co.garvevan.agreement.Fixture.manager;
import static za.co.garvevan.agreement.Fixture.newIntermediary;
import static za.co.garvevan.agreement.Fixture.rand;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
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
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.business.party.PartyManagementService;
import za.co.garvevan.dto.party.medicalaid.MedicalAidDetailDTO;
import za.co.garvevan.dto.persistence.party.flow.PartyNameAgreementFLO;
import za.co.garvevan.dto.party.taxdetails.TaxDetailsDTO;
import za.co.garvevan.dto.party.taxdetails.TrustCompDTO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.process.partymanager.PartyManagerBean;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.party.vo.VATRegistrationVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidDetailVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.account.AccountMappingUsageTypes;
import za.co.garvevan.srs.util.agreement.DistributePolicyEarningsRequestSubStatus;
import za.co.garvevan.srs.util.common.ApplicationContextCopier;

/**
 * The payroll tax and settlement requests of the intermediary agreements, raised and executed.
 */
public class PayrollTaxSettlementTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
		Fixture.taxTables();
		Fixture.sql("INSERT INTO SRS.TAXPERCENTAGE (TAXBASIS, TAXYEAR, INCOMELOW, BASETAXAMOUNT, TAXPERCENTAGE) VALUES (?, ?, ?, ?, ?)", 7, 2009, 0, 0, new BigDecimal("0.40"));
	}

	static OrganisationVO organisation()
	{
		OrganisationVO organisation = new OrganisationVO();
		organisation.setTypeOid(SRSType.ORGANISATION);
		return organisation;
	}

	static PartyRegistrationVO registration(PartyRegistrationVO registration, long type)
	{
		registration.setTypeOid(type);
		registration.setEffectiveFrom(Date.valueOf("2000-01-01"));
		return registration;
	}

	/** Stores the party with the given registrations; answers its reference. */
	static ObjectReference party(PartyVO party, PartyRegistrationVO... registrations) throws Exception
	{
		party.setPartyregistrations(new ArrayList(Arrays.asList(registrations)));
		return new PartyManagerBean().createParty(ctx, party).getObjectReference();
	}

	/** The settlement's sub-requests of the kind. */
	static RequestVO[] subRequests(RequestVO settle, RequestKindEnumeration kind) throws Exception
	{
		return agreements.getRequests(ctx, settle, new RequestStatusEnumeration[] {RequestStatusEnumeration.RAISED, RequestStatusEnumeration.EXECUTED},
				new RequestKindEnumeration[] {kind});
	}

	/** A broker whose party is VAT registered: its settlement raises VAT, 14% of the 30000.00 earned in June 2008. */
	@Test
	public void settlementOfAVatRegisteredBrokerRunsVat() throws Exception
	{
		ObjectReference broker = party(organisation(), registration(new VATRegistrationVO(), SRSType.VATREGISTRATION));
		RequestVO settle = Fixture.raiseAndExecute(RequestKindEnumeration._SETTLE, earningAgreement("BrokerIntermediaryAgreement", "0100000016001", Fixture.newAccount(), Fixture.newAccount(), broker), new LogicContext());
		assertEquals("Executed", settle.getCurrentStatus());
		RequestVO[] vat = subRequests(settle, RequestKindEnumeration.VAT);
		assertEquals(1, vat.length);
		assertEquals(new BigDecimal("4200.00"), ((CurrencyAmount) vat[0].getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue().setScale(2));
	}

	/**
	 * An organisation whose payroll tax details make it a personal services trust from 2008-03-01 (and not a personal
	 * services company, no value of that flag on the settlement date): its settlement runs PAYE on tax basis 7 at the
	 * trust's flat 40% of the earnings the aggregation counts for the period (annual 30000.00 and monthly 30000.00).
	 */
	@Test
	public void settlementOfAPersonalServicesTrustRunsPayeOnItsTaxBasis() throws Exception
	{
		RequestVO[] paye = settledPaye(personalServicesTrust("0100000016002"));
		assertEquals(Integer.valueOf(7), paye[0].getValueOfPropertyOfKind(PropertyKindEnumeration._CALC_TAXBASIS));
		assertEquals(new BigDecimal("24000.00"), ((CurrencyAmount) paye[0].getValueOfPropertyOfKind(PropertyKindEnumeration._PAYEAMOUNT)).getValue());
	}

	/** The earning agreement of an organisation whose payroll tax details make it a personal services trust from 2008-03-01. */
	static AgreementObjectReference personalServicesTrust(String code) throws Exception
	{
		ObjectReference trust = party(organisation(), registration(new IncomeTaxRegistrationVO(), SRSType.INCOMETAXREGISTRATION));
		AgreementObjectReference ref = earningAgreement(Fixture.PRODUCT, code, Fixture.newAccount(), Fixture.newAccount(), trust);
		TrustCompDTO period = new TrustCompDTO();
		period.setTrustStartDate(Date.valueOf("2008-03-01"));
		TaxDetailsDTO details = new TaxDetailsDTO();
		details.setTrustCompDTOList(new ArrayList(Arrays.asList(period)));
		RequestVO maintain = Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINPAYROLLTAXDETAILS, ref, Fixture.guiRequest(ref, trust.getObjectOid(), details));
		assertEquals("Executed", maintain.getCurrentStatus());
		return ref;
	}

	/** Settles the agreement; answers the one PAYE the settlement ran. */
	static RequestVO[] settledPaye(AgreementObjectReference ref) throws Exception
	{
		RequestVO settle = Fixture.raiseAndExecute(RequestKindEnumeration._SETTLE, ref, new LogicContext());
		assertEquals("Executed", settle.getCurrentStatus());
		RequestVO[] paye = subRequests(settle, RequestKindEnumeration.PAYE);
		assertEquals(1, paye.length);
		return paye;
	}

	/** Sets the agreement's flag of the kind false from 2008-01-01 to 2008-12-31, a period that ends after the settlement. */
	static void falseFrom2008To2008(AgreementObjectReference ref, int kind) throws Exception
	{
		AgreementVO vo = manager.getAgreement(ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(kind)).setValue(Date.valueOf("2008-01-01"), Date.valueOf("2008-12-31"), Boolean.FALSE);
		manager.updateAgreement(ctx, vo);
	}

	/** A personal services company flag that is false on the settlement date leaves the trust on the trust's tax basis 7. */
	@Test
	public void aFalsePersonalServicesCompanyFlagDoesNotMakeATrustACompany() throws Exception
	{
		AgreementObjectReference ref = personalServicesTrust("0100000016016");
		falseFrom2008To2008(ref, PropertyKindEnumeration._PERSONALSERVICESCOMPANY);
		assertEquals(Integer.valueOf(7), settledPaye(ref)[0].getValueOfPropertyOfKind(PropertyKindEnumeration._CALC_TAXBASIS));
	}

	/** A personal services trust flag that is false on the settlement date leaves a broker on the simplified company tax basis 9. */
	@Test
	public void aFalsePersonalServicesTrustFlagDoesNotMakeABrokerATrust() throws Exception
	{
		ObjectReference broker = party(organisation(), registration(new IncomeTaxRegistrationVO(), SRSType.INCOMETAXREGISTRATION));
		AgreementObjectReference ref = earningAgreement("BrokerIntermediaryAgreement", "0100000016017", Fixture.newAccount(), Fixture.newAccount(), broker);
		falseFrom2008To2008(ref, PropertyKindEnumeration._PERSONALSERVICESTRUST);
		assertEquals(Integer.valueOf(9), settledPaye(ref)[0].getValueOfPropertyOfKind(PropertyKindEnumeration._CALC_TAXBASIS));
	}

	/** A settlement payment of the amount from the account to the bank account, as the ftx system pays it out. */
	static PaymentVO paidOut(ObjectReference from, ObjectReference bank, String amount) throws Exception
	{
		PaymentVO payment = new PaymentVO();
		payment.setTypeOid(SRSType.SETTLEMENTPAYMENT);
		payment.setAmount(rand(amount));
		payment.setSourceAccountObjRef(from);
		payment.setTargetAccountObjRef(bank);
		payment.setPaymentDate(Date.valueOf("2008-06-30"));
		return FtxBean.INSTANCE.createAndAccountForPayment(ctx, payment, SRSType.SETTLEMENTPAYMENT);
	}

	/** A confirmed payment reply stores the bank's payment request number on the payment; nothing is paid back. */
	@Test
	public void confirmedPaymentReplyRecordsTheRequestNumber() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		PaymentVO payment = paidOut(current, Fixture.newAccount(), "700.00");
		RequestVO reply = Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSPAYMENTREPLY, Fixture.activeAgreement("0100000016003", Fixture.newAccount()), new LogicContext(),
				PropertyKindEnumeration._PAYMENTREFERENCE, Long.valueOf(payment.getObjectOid()), PropertyKindEnumeration._PAYMENTSTATUSCODE, "conf",
				PropertyKindEnumeration._PAYMENTREQUESTNUMBER, "BR0016003");
		assertEquals("Executed", reply.getCurrentStatus());
		assertEquals("BR0016003", FtxBean.INSTANCE.getPayment(ctx, payment.getObjectReference()).getExternalReference());
		assertEquals(new BigDecimal("-700.00"), AccountStore.balance(current.getObjectOid(), null).setScale(2));
	}

	/** A rejected payment reply pays the amount back from the bank account to the account it came from. */
	@Test
	public void rejectedPaymentReplyPaysTheAmountBack() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		ObjectReference bank = Fixture.newAccount();
		PaymentVO payment = paidOut(current, bank, "700.00");
		RequestVO reply = Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSPAYMENTREPLY, Fixture.activeAgreement("0100000016004", Fixture.newAccount()), new LogicContext(),
				PropertyKindEnumeration._PAYMENTREFERENCE, Long.valueOf(payment.getObjectOid()), PropertyKindEnumeration._PAYMENTSTATUSCODE, "REJD",
				PropertyKindEnumeration._PAYMENTSTATUSDESCRIPTION, "Account closed");
		assertEquals("Executed", reply.getCurrentStatus());
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(current.getObjectOid(), null)));
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(bank.getObjectOid(), null)));
		assertEquals(null, FtxBean.INSTANCE.getPayment(ctx, payment.getObjectReference()).getExternalReference());
	}

	/** A declined release of a payment pays it back as well. */
	@Test
	public void declinedReleasePaysTheAmountBack() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		PaymentVO payment = paidOut(current, Fixture.newAccount(), "250.00");
		RequestVO decline = Fixture.raiseAndExecute(RequestKindEnumeration._DECLINERELEASEPAYMENT, Fixture.activeAgreement("0100000016005", Fixture.newAccount()), new LogicContext(),
				PropertyKindEnumeration._PAYMENTREFERENCE, Long.valueOf(payment.getObjectOid()), PropertyKindEnumeration._PAYMENTSTATUSDESCRIPTION, "Declined");
		assertEquals("Executed", decline.getCurrentStatus());
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(current.getObjectOid(), null)));
	}

	/**
	 * A manual settlement adds a payment schedule and settles the agreement on its date: PAYE is paid, the net earnings
	 * reach the bank account and their release waits for authorisation.
	 */
	@Test
	public void manualSettlementSettlesTheAgreement() throws Exception
	{
		ObjectReference bank = Fixture.newAccount();
		AgreementObjectReference ref = earningAgreement(Fixture.PRODUCT, "0100000016006", Fixture.newAccount(), bank, banked(newIntermediary("1970-05-10")));
		RequestVO manual = Fixture.raiseAndExecute(RequestKindEnumeration._MANUALSETTLE, ref, new LogicContext(),
				PropertyKindEnumeration._MANUALSETTLEMENT, Boolean.TRUE, PropertyKindEnumeration._DESCRIPTION, "Paid on request");
		assertEquals("Executed", manual.getCurrentStatus());
		RequestVO[] settle = agreements.getRequests(ctx, manager.getAgreement(ctx, ref), new RequestStatusEnumeration[] {RequestStatusEnumeration.EXECUTED}, new RequestKindEnumeration[] {RequestKindEnumeration.SETTLE});
		assertEquals(1, settle.length);
		assertEquals(new BigDecimal("4440.00"), ((CurrencyAmount) subRequests(settle[0], RequestKindEnumeration.PAYE)[0].getValueOfPropertyOfKind(PropertyKindEnumeration._PAYEAMOUNT)).getValue());
		assertEquals(new BigDecimal("25560.00"), AccountStore.balance(bank.getObjectOid(), null));
		assertEquals(1, agreements.getRequests(ctx, settle[0], new RequestStatusEnumeration[] {RequestStatusEnumeration.REQUIRESAUTHORISATION},
				new RequestKindEnumeration[] {RequestKindEnumeration.RELEASEPAYMENT}).length);
	}

	/** Settling PAYE alone runs the supplementary PAYE2 request and pays no net earnings. */
	@Test
	public void settlePayeRunsPaye2() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		ObjectReference bank = Fixture.newAccount();
		RequestVO settle = Fixture.raiseAndExecute(RequestKindEnumeration._SETTLEPAYE, earningAgreement(Fixture.PRODUCT, "0100000016007", current, bank, banked(newIntermediary("1970-05-10"))), new LogicContext());
		assertEquals("Executed", settle.getCurrentStatus());
		RequestVO[] paye = subRequests(settle, RequestKindEnumeration.PAYE2);
		assertEquals(1, paye.length);
		assertEquals(new BigDecimal("4440.00"), ((CurrencyAmount) ((List) paye[0].getValueOfPropertyOfKind(PropertyKindEnumeration._PAYEAMOUNTPERCOMPANY)).get(0)).getValue());
		assertEquals(new BigDecimal("25560.00"), AccountStore.balance(current.getObjectOid(), null));
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(bank.getObjectOid(), null)));
	}

	/** An inter-account transfer moves the amount from the source to the target account through the transfer account. */
	@Test
	public void interAccountTransferMovesTheAmount() throws Exception
	{
		ObjectReference source = Fixture.newAccount();
		ObjectReference target = Fixture.newAccount();
		RequestVO transfer = Fixture.raiseAndExecute(RequestKindEnumeration._INTERACCOUNTTRANSFER, Fixture.activeAgreement("0100000016008", Fixture.newAccount()), new LogicContext(),
				PropertyKindEnumeration._TYPE, Long.valueOf(SRSType.TRANSFERMONEYPROVISION), PropertyKindEnumeration._AMOUNT, rand("1234.50"),
				PropertyKindEnumeration._STARTDATE, Date.valueOf("2008-06-30"), PropertyKindEnumeration._ENDDATE, Date.valueOf("2008-06-30"),
				PropertyKindEnumeration._FREQUENCY, Integer.valueOf(1), PropertyKindEnumeration._SOURCEACCOUNTOID, Long.valueOf(source.getObjectOid()),
				PropertyKindEnumeration._TARGETACCOUNTOID, Long.valueOf(target.getObjectOid()));
		assertEquals("Executed", transfer.getCurrentStatus());
		assertEquals(new BigDecimal("-1234.50"), AccountStore.balance(source.getObjectOid(), null).setScale(2));
		assertEquals(new BigDecimal("1234.50"), AccountStore.balance(target.getObjectOid(), null).setScale(2));
		assertEquals(2, agreements.getRolesOfKind(ctx, RoleKindEnumeration._INTERACCOUNTTRANSFERMONEYPROVISION, transfer.getAgreementObjectReference()).length);
	}

	/**
	 * An external payment of 5000.00 with an IT88 deduction of 300.00 and tax of 1000.00: the earning less the deduction
	 * reaches the current account, which the future earnings scheduler pays from and into; the tax goes from it to the PAYE account.
	 */
	@Test
	public void externalPaymentBooksEarningDeductionAndTax() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		ObjectReference paye = Fixture.newAccount();
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, ?, 0, 0, 0, ?)",
				AccountMappingUsageTypes.LIBERTY_ACCOUNT_USAGE, SRSType.PAYEACCOUNTLIBERTY, paye.getObjectOid());
		Fixture.mappedAccount(SRSType.VARIABLEEARNINGMISCELLANEOUSTAXABLE);
		Fixture.mappedAccount(SRSType.VARIABLEDEDUCTIONPAYEGARSH);
		MoneySchedulerVO futureEarnings = new MoneySchedulerVO();
		futureEarnings.setSourceAccount(current);
		futureEarnings.setTargetAccount(current);
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, "0100000016009");
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, current);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._FEMONEYSCHEDULER, vo, FtxBean.INSTANCE.createMoneyScheduler(ctx, futureEarnings).getObjectReference());
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		RequestVO external = Fixture.raiseAndExecute(RequestKindEnumeration._PROCESSEXTERNALPAYMENTS, ref, new LogicContext(),
				PropertyKindEnumeration._AMOUNT, rand("5000.00"), PropertyKindEnumeration._IT88AMOUNT, rand("300.00"), PropertyKindEnumeration._TAXAMOUNT, rand("1000.00"),
				PropertyKindEnumeration._EARNINGTYPE, Long.valueOf(SRSType.VARIABLEEARNINGMISCELLANEOUSTAXABLE), PropertyKindEnumeration._DESCRIPTION, "External");
		assertEquals("Executed", external.getCurrentStatus());
		assertEquals(new BigDecimal("3700.00"), AccountStore.balance(current.getObjectOid(), null).setScale(2));
		assertEquals(new BigDecimal("1000.00"), AccountStore.balance(paye.getObjectOid(), null).setScale(2));
		assertEquals(1, agreements.getRolesOfKind(ctx, RoleKindEnumeration._PAYEPAYMENT, external.getAgreementObjectReference()).length);
	}

	static ObjectReference commissionAccount;

	/**
	 * Distribution kind 16 of product 7316 on first year commission: template 1601 allocates 80%, paid at once; the
	 * commission comes from the account answered.
	 */
	static ObjectReference distribution() throws Exception
	{
		if (commissionAccount == null) {
			commissionAccount = Fixture.newAccount();
			Fixture.sql("INSERT INTO SRS.DISTRIBUTIONKINDMAP (AGREEMENTKIND, COMMISSIONPRODUCTKIND, PRODUCTREFERENCE, DISTRIBUTIONKIND) VALUES (?, ?, 7316, 16)",
					ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT, ProductKindEnumeration._FIRSTYEARCOMMISSION);
			Fixture.sql("INSERT INTO SRS.DISTRIBUTIONDETAIL (DISTRIBUTIONKIND, TEMPLATEID, DISTRIBUTIONFACTOR, SCHEDULEID) VALUES (16, 1601, 0.8, 7316)");
			Fixture.sql("INSERT INTO SRS.PAYMENTSCHEDULE (SCHEDULEID, SEQUENCE, TYPE, PERCENTAGE, INCREMENT, INCREMENTTYPE) VALUES (7316, 1, 1, 1, 0, 0)");
			Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (1, 0, ?, 7316, 0, ?)",
					SRSType.FIRSTYEARCOMMISSION, commissionAccount.getObjectOid());
		}
		return commissionAccount;
	}

	/** Raises a distribution of the amount for policy P1601 of product 7316 on the component, with the further property values (kind, value, ...). */
	static RequestVO policyEarning(OnlyActualVO component, Date date, String amount, Object... values) throws Exception
	{
		RequestVO earning = agreements.raiseEmptyRequestOfKind(ctx, RequestKindEnumeration._DISTRIBUTEPOLICYEARNING, component.getAgreementObjectReference());
		earning.setRequestedDate(date);
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT, rand(amount));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._PRODUCTREFERENCE, Integer.valueOf(7316));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._CONTRIBUTION_INCREASE_IND, Integer.valueOf(0));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._PREMIUMFREQUENCY, Integer.valueOf(12));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._COMMISSIONFREQUENCY, Integer.valueOf(1));
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._POLICYREFERENCE, "P1601");
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._GROWTHPENSIONINDICATOR, Boolean.FALSE);
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._COMMISSION_BALANCE_IND, Boolean.FALSE);
		earning.setValueOfPropertyOfKind(PropertyKindEnumeration._BENEFITTYPE, Integer.valueOf(0));
		for (int i = 0; i < values.length; i += 2)
			earning.setValueOfPropertyOfKind(((Integer) values[i]).intValue(), values[i + 1]);
		return agreements.executeRequest(ctx, agreements.raiseRequest(ctx, earning).getAgreementObjectReference(), new LogicContext());
	}

	/** An active first year commission component of a new agreement whose future earnings and surplus schedulers pay into the accounts. */
	static OnlyActualVO commissionComponent(String code, ObjectReference futureEarnings, ObjectReference surplus) throws Exception
	{
		AgreementObjectReference ref = Fixture.activeAgreement(code, newIntermediary("1970-05-10"));
		Fixture.template(ref, 1601);
		Fixture.commissionComponent(ref, futureEarnings, surplus);
		return agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._FIRSTYEARCOMMISSION, manager.getAgreement(ctx, ref))[0];
	}

	/**
	 * An earning of 1000.00 on a commission component associated from 2004 with another agreement's component at 40%:
	 * 400.00 is distributed as an earning of its own on the associated component, the 600.00 left on the original's
	 * component; template 1601 allocates 80% of each, the rest goes to the surplus and shortfall accounts. The earning is
	 * dated today: the association is read as known on the requested date.
	 */
	@Test
	public void earningIsSharedWithTheAssociatedAgreement() throws Exception
	{
		ObjectReference commission = distribution();
		BigDecimal commissionBefore = AccountStore.balance(commission.getObjectOid(), null);
		ObjectReference ownEarnings = Fixture.newAccount(), ownSurplus = Fixture.newAccount(), sharedEarnings = Fixture.newAccount(), sharedSurplus = Fixture.newAccount();
		OnlyActualVO own = commissionComponent("0100000016010", ownEarnings, ownSurplus);
		OnlyActualVO shared = commissionComponent("0100000016011", sharedEarnings, sharedSurplus);
		AgreementRoleVO association = agreements.createEmptyRoleOfKind(ctx, RoleKindEnumeration._ASSOCIATEDAGREEMENT, own.getAgreementObjectReference());
		association.setRolePlayerRef(shared.getAgreementObjectReference());
		association.setStartDate(Date.valueOf("2004-01-01"));
		association.setValueOfPropertyOfKind(PropertyKindEnumeration._ASSOCIATEDAGREEMENTDISTRIBUTIONFACTOR, new Percentage(new BigDecimal("0.40")));
		agreements.addRoleOfKind(ctx, own, association);

		RequestVO earning = policyEarning(own, new Date(System.currentTimeMillis()), "1000.00");

		assertEquals("Executed", earning.getCurrentStatus());
		assertEquals(new BigDecimal("600.00"), ((CurrencyAmount) earning.getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue().setScale(2));
		assertEquals(new BigDecimal("1000.00"), ((CurrencyAmount) earning.getValueOfPropertyOfKind(PropertyKindEnumeration._ORIGINALAMOUNT)).getValue().setScale(2));
		assertEquals(new BigDecimal("-1000.00"), AccountStore.balance(commission.getObjectOid(), null).subtract(commissionBefore).setScale(2));
		assertEquals(new BigDecimal("480.00"), AccountStore.balance(ownEarnings.getObjectOid(), null).setScale(2));
		assertEquals(new BigDecimal("120.00"), AccountStore.balance(ownSurplus.getObjectOid(), null).setScale(2));
		assertEquals(new BigDecimal("320.00"), AccountStore.balance(sharedEarnings.getObjectOid(), null).setScale(2));
		assertEquals(new BigDecimal("80.00"), AccountStore.balance(sharedSurplus.getObjectOid(), null).setScale(2));
	}

	/** Medical aid details captured for the intermediary are registered on the party as a medical aid registration. */
	@Test
	public void medicalAidDetailsAreRegisteredOnTheParty() throws Exception
	{
		ObjectReference member = newIntermediary("1970-05-10");
		AgreementObjectReference ref = Fixture.activeAgreement("0100000016012", member);
		MedicalAidDetailDTO details = new MedicalAidDetailDTO();
		details.setHasMedicalAid(true);
		RequestVO maintain = Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINMEDICALAIDDETAILS, ref, Fixture.guiRequest(ref, member.getObjectOid(), details));
		assertEquals("Executed", maintain.getCurrentStatus());
		List<MedicalAidVO> registered = new PartyManagementService().getMedicalAidVODetailsForParty(ctx, member.getObjectOid());
		assertEquals(1, registered.size());
		assertEquals(SRSType.MEDICAL_AID, registered.get(0).getTypeOid());
		assertEquals(member.getObjectOid(), registered.get(0).getPartyAnchor());
	}

	/**
	 * A reversal of an earning whose commission kind and product have clawback relief, under a guarantee of 10: it is
	 * not matched with the original earning but distributed afresh as one without an original, referring to the
	 * original's entry; 80% of the reversed 1000.00 is taken back from the future earnings account.
	 */
	@Test
	public void reversalWithClawbackReliefIsDistributedWithoutTheOriginal() throws Exception
	{
		distribution();
		Fixture.sql("INSERT INTO SRS.DPECLAWBACKRELIEF (COMMISSIONKIND, PRODUCTREFERENCE, PAYMENTSCHEDULER) VALUES (?, 7316, 1)", ProductKindEnumeration._FIRSTYEARCOMMISSION);
		ObjectReference earnings = Fixture.newAccount();
		OnlyActualVO component = commissionComponent("0100000016013", earnings, Fixture.newAccount());
		policyEarning(component, Date.valueOf("2008-05-31"), "1000.00", PropertyKindEnumeration._ENTRYREFERENCE, Long.valueOf(1601301),
				PropertyKindEnumeration._SUBSTATUS, Integer.valueOf(0));
		RequestVO reversal = policyEarning(component, Date.valueOf("2008-06-30"), "-1000.00", PropertyKindEnumeration._GUARANTEESELECTED, Integer.valueOf(10),
				PropertyKindEnumeration._COMMISSIONKIND, Integer.valueOf(ProductKindEnumeration._FIRSTYEARCOMMISSION));
		assertEquals("Executed", reversal.getCurrentStatus());
		assertEquals(DistributePolicyEarningsRequestSubStatus.NO_ORIGINAL_EARNING, reversal.getValueOfPropertyOfKind(PropertyKindEnumeration._SUBSTATUS));
		assertEquals(Long.valueOf(1601301), reversal.getValueOfPropertyOfKind(PropertyKindEnumeration._SECONDARYENTRYREFERENCE));
		assertEquals(0, BigDecimal.ZERO.compareTo(AccountStore.balance(earnings.getObjectOid(), null)));
	}

	/**
	 * A principal member of a medical aid (contributing 1800.00 a month, one dependant), the party of the agreement in
	 * the party system's role type 1654 that the medical aid calculations ask for, whose agreement has payroll
	 * earnings and medical aid tax credits from 2008-03-01.
	 */
	static AgreementObjectReference medicalAidMember(String code) throws Exception
	{
		MedicalAidDetailVO detail = new MedicalAidDetailVO();
		detail.setPrimaryMember(true);
		detail.setNumberDependants(1);
		detail.setCurrentContribution(1800.00);
		MedicalAidVO medicalAid = (MedicalAidVO) registration(new MedicalAidVO(), SRSType.MEDICAL_AID);
		medicalAid.setMedicalAidDetail(detail);
		PersonVO person = new PersonVO();
		person.setTypeOid(SRSType.PERSON);
		person.setBirthDate(Date.valueOf("1970-05-10"));
		ObjectReference member = banked(party(person, registration(new IncomeTaxRegistrationVO(), SRSType.INCOMETAXREGISTRATION), medicalAid));
		AgreementObjectReference ref = earningAgreement(Fixture.PRODUCT, code, Fixture.newAccount(), Fixture.newAccount(), member);
		PartyRoleVO role = new PartyRoleVO();
		role.setObjectReference(new ObjectReference(PartyStore.COMPONENT, 1654, 0));
		role.setRolePlayerAnchor(member.getObjectOid());
		role.setContextId(ref.getObjectOid());
		role.setEffectiveFrom(Date.valueOf("2004-01-01"));
		PartyUtil.createPartyRole(ctx, role);
		AgreementVO vo = manager.getAgreement(ctx, ref);
		((TemporalPropertyVO) vo.getPropertyOfKind(PropertyKindEnumeration._HASMEDICALAIDTAXCREDITS)).setValue(Date.valueOf("2008-03-01"), Boolean.TRUE);
		manager.updateAgreement(ctx, (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._EARNINGS, vo));
		return ref;
	}

	/**
	 * Raises the request on the agreement with the property values (kind, value, ...) and executes it as the month-end
	 * run does: effective 2008-06-30, naming the agreement's party row.
	 */
	static RequestVO monthEnd(int kind, AgreementObjectReference ref, LogicContext logic, Object... values) throws Exception
	{
		ApplicationContext monthEnd = ApplicationContextCopier.getInstance().copy(ctx);
		monthEnd.setEffectiveDate(Date.valueOf("2008-06-30"));
		PartyNameAgreementFLO row = new PartyNameAgreementFLO();
		row.setAgreementNr(ref.getObjectOid());
		monthEnd.setCustomProperty("PARTY_NAME_AGREEMENT_FLO", row);
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, kind, ref);
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		for (int i = 0; i < values.length; i += 2)
			request.setValueOfPropertyOfKind(((Integer) values[i]).intValue(), values[i + 1]);
		return agreements.executeRequest(monthEnd, agreements.raiseRequest(ctx, request).getAgreementObjectReference(), logic);
	}

	/**
	 * The PAYE of the June 2008 settlement of a member with medical aid tax credits: the member and the one dependant
	 * are each entitled to the primary member rate of 216.00 in each of the four months of the tax year (432.00 a
	 * month), and the 1728.00 due is paid from the tax credits account.
	 */
	@Test
	public void payeOfAMemberWithMedicalAidTaxCreditsCalculatesTheCredits() throws Exception
	{
		Fixture.sql("INSERT INTO SRS.MEDICALAIDTAXCREDITRATES (TAXYEAR, PRIMARYMEMBERRATE, SECONDARYMEMBERRATE, ADDITIONALTAXCREDITPERCENTAGE, ENTITLEMENTFACTOR) VALUES (?, ?, ?, ?, ?)",
			2009, new BigDecimal("216"), new BigDecimal("144"), new BigDecimal("0.33"), new BigDecimal("4"));
		Fixture.calendar(2, 2008, 2008);
		ObjectReference taxCredits = Fixture.newAccount();
		Fixture.sql("INSERT INTO SRS.ACCOUNTMAPPING (USAGE, ACCOUNTTYPE, MPETYPEOID, PRODUCTREFERENCE, CONTRIBUTIONINCREASEIND, ACCOUNTOID) VALUES (?, 142, 0, 0, 0, ?)",
			AccountMappingUsageTypes.LIBERTY_ACCOUNT_USAGE, taxCredits.getObjectOid());
		RequestVO settle = monthEnd(RequestKindEnumeration._SETTLE, medicalAidMember("0100000016014"), new LogicContext());
		assertEquals("Executed", settle.getCurrentStatus());
		RequestVO paye = subRequests(settle, RequestKindEnumeration.PAYE)[0];
		BigDecimal month = new BigDecimal("432.00");
		assertEquals(Arrays.asList(month, month, month, month), paye.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHLYTAXCREDITENTITLEMENT));
		assertEquals(new BigDecimal("1728.00"), paye.getValueOfPropertyOfKind(PropertyKindEnumeration._TAXCREDITTODATEENTITLEMENT));
		assertEquals(new BigDecimal("1728.00"), ((CurrencyAmount) paye.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHLYTAXCREDITDUE)).getValue());
		assertEquals(new BigDecimal("-1728.00"), Fixture.balance(taxCredits).setScale(2));
	}

	/**
	 * The medical aid taxable fringe benefit of the member's tax year to June 2008: the member had medical aid in each
	 * of the four months and nothing was deducted from the earnings, so all 7200.00 contributed is the employer's
	 * contribution and the fringe benefit, raised as a variable earning of the earnings component.
	 */
	@Test
	public void medicalAidTaxableFringeBenefitIsRaisedForTheMonthsWithMedicalAid() throws Exception
	{
		Fixture.calendar(2, 2008, 2008);
		TaxYearVO taxYear = new TaxYearVO();
		taxYear.setTaxYear(Integer.valueOf(2009));
		taxYear.setStartDate(Date.valueOf("2008-03-01"));
		taxYear.setEndDate(Date.valueOf("2009-02-28"));
		LogicContext logic = new LogicContext();
		logic.setAttribute(LogicContextValue.TAX_YEAR_SARS, taxYear);
		AgreementObjectReference ref = medicalAidMember("0100000016015");
		RequestVO benefit = monthEnd(RequestKindEnumeration._CALCULATEMEDICALAIDTAXABLEFRINGEBENEFIT, ref, logic,
			PropertyKindEnumeration._TOTALCONTRIBUTIONS, rand("1800.00"), PropertyKindEnumeration._NUMBEROFDEPENDANTS, Integer.valueOf(1));
		assertEquals("Executed", benefit.getCurrentStatus());
		assertEquals(new BigDecimal("7200.00"), ((CurrencyAmount) benefit.getValueOfPropertyOfKind(PropertyKindEnumeration._MEDICALAIDTAXABLEFRINGEBENEFIT)).getValue());
		assertEquals(new BigDecimal("7200.00"), ((CurrencyAmount) benefit.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALCONTRIBUTIONS)).getValue());
		assertEquals(new BigDecimal("7200.00"), ((CurrencyAmount) benefit.getValueOfPropertyOfKind(PropertyKindEnumeration._EMPLOYERCONTRIBUTIONS)).getValue());
		assertEquals(0, BigDecimal.ZERO.compareTo(((CurrencyAmount) benefit.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALRETIREMENTCONTRIBUTIONS)).getValue()));
		assertEquals(4, ((List) benefit.getValueOfPropertyOfKind(PropertyKindEnumeration._MEDICALCONTRIBUTIONSPERMONTH)).size());
		RequestVO[] earning = agreements.getRequests(ctx, agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._EARNINGSCOMPONENT, manager.getAgreement(ctx, ref))[0],
			new RequestStatusEnumeration[] {RequestStatusEnumeration.EXECUTED}, new RequestKindEnumeration[] {RequestKindEnumeration.PROCESSVARIABLEEARNINGSORDEDUCTIONS});
		assertEquals(1, earning.length);
		assertEquals(SRSType.FRINGEBENEFITMEDICALAID, earning[0].getTypeOid());
		assertEquals(new BigDecimal("7200.00"), ((CurrencyAmount) earning[0].getValueOfPropertyOfKind(PropertyKindEnumeration._AMOUNT)).getValue());
		assertEquals("TC 1800.00 ERC 1800.00 DEP 1", earning[0].getValueOfPropertyOfKind(PropertyKindEnumeration._DESCRIPTION));
	}
}
