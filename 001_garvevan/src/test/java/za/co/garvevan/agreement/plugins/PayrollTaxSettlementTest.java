package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.manager;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.agreement.Fixture;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.party.taxdetails.TaxDetailsDTO;
import za.co.garvevan.dto.party.taxdetails.TrustCompDTO;
import za.co.garvevan.ftx.domain.bpo.FtxBean;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.party.process.partymanager.PartyManagerBean;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.party.vo.VATRegistrationVO;
import za.co.garvevan.srs.type.SRSType;

/**
 * The payroll tax and settlement requests of the intermediary agreements, raised and executed from the start.
 */
public class PayrollTaxSettlementTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
		LoanTaxSettlementTest.taxTables();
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

	static CurrencyAmount rand(String value)
	{
		return new CurrencyAmount(new BigDecimal(value), CurrencyEnum.ZAR);
	}

	/**
	 * An active agreement of the product whose current account received a first-year commission of 30000.00 in June 2008,
	 * with a payment scheduler and the intermediary.
	 */
	static AgreementObjectReference earning(String product, String code, ObjectReference current, ObjectReference intermediary) throws Exception
	{
		PaymentSchedulerVO scheduler = new PaymentSchedulerVO();
		scheduler.setObjectReference(new ObjectReference(FtxBean.COMPONENT, SRSType.LIBERTYPAYMENTSCHEDULER, 0));
		scheduler.setTargetAccount(Fixture.newAccount());
		PaymentVO commission = new PaymentVO();
		commission.setTypeOid(SRSType.FIRSTYEARCOMMISSION);
		commission.setAmount(rand("30000.00"));
		commission.setSourceAccountObjRef(Fixture.newAccount());
		commission.setTargetAccountObjRef(current);
		commission.setPaymentDate(Date.valueOf("2008-06-15"));
		FtxBean.INSTANCE.createAndAccountForPayment(ctx, commission, SRSType.FIRSTYEARCOMMISSION);
		AgreementVO vo = Fixture.emptyAgreement(product, code);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, intermediary);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, current);
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._PAYMENTSCHEDULER, vo, FtxBean.INSTANCE.createPaymentScheduler(ctx, scheduler).getObjectReference());
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return ref;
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
		RequestVO settle = Fixture.raiseAndExecute(RequestKindEnumeration._SETTLE, earning("BrokerIntermediaryAgreement", "0100000016001", Fixture.newAccount(), broker), new LogicContext());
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
		ObjectReference trust = party(organisation(), registration(new IncomeTaxRegistrationVO(), SRSType.INCOMETAXREGISTRATION));
		AgreementObjectReference ref = earning(Fixture.PRODUCT, "0100000016002", Fixture.newAccount(), trust);
		TrustCompDTO period = new TrustCompDTO();
		period.setTrustStartDate(Date.valueOf("2008-03-01"));
		TaxDetailsDTO details = new TaxDetailsDTO();
		details.setTrustCompDTOList(new ArrayList(Arrays.asList(period)));
		RequestVO maintain = Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINPAYROLLTAXDETAILS, ref, LifecyclePartyHierarchyRemunerationTest.guiRequest(ref, trust.getObjectOid(), details));
		assertEquals("Executed", maintain.getCurrentStatus());
		RequestVO settle = Fixture.raiseAndExecute(RequestKindEnumeration._SETTLE, ref, new LogicContext());
		assertEquals("Executed", settle.getCurrentStatus());
		RequestVO[] paye = subRequests(settle, RequestKindEnumeration.PAYE);
		assertEquals(1, paye.length);
		assertEquals(Integer.valueOf(7), paye[0].getValueOfPropertyOfKind(PropertyKindEnumeration._CALC_TAXBASIS));
		assertEquals(new BigDecimal("24000.00"), ((CurrencyAmount) paye[0].getValueOfPropertyOfKind(PropertyKindEnumeration._PAYEAMOUNT)).getValue());
	}
}
