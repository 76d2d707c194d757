package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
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
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;

/**
 * The 002 agency pool plug-ins run through raise/execute of their request on an agreement of the product.
 */
public class DistributionIncentivePoolTest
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

	static AgreementObjectReference activeAgreement(String code, long party) throws Exception
	{
		AgreementVO vo = manager.createEmptyAgreement(ctx, PRODUCT);
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE, code);
		vo.setExternalReference(code);
		vo.setStartDate(Date.valueOf("2004-01-01"));
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._INTERMEDIARY, vo, new ObjectReference(1, 1001, party));
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return ref;
	}

	/** Raises a request of the kind with the given property values (kind, value, ...) and executes it. */
	static RequestVO raiseAndExecute(int kind, AgreementObjectReference ref, LogicContext logic, Object... values) throws Exception
	{
		RequestVO request = agreements.raiseEmptyRequestOfKind(ctx, kind, ref);
		request.setRequestedDate(Date.valueOf("2008-06-30"));
		for (int i = 0; i < values.length; i += 2)
			request.setValueOfPropertyOfKind(((Integer) values[i]).intValue(), values[i + 1]);
		request = agreements.raiseRequest(ctx, request);
		return agreements.executeRequest(ctx, request.getAgreementObjectReference(), logic);
	}

	@Test
	public void agencyPoolInterest() throws Exception
	{
		RequestVO done = raiseAndExecute(RequestKindEnumeration._CALCULATEAGENCYPOOLINTEREST, activeAgreement("0100000000301", 3001), new LogicContext(),
			PropertyKindEnumeration._AGENCYPOOLINTERESTRATE, new Percentage(new BigDecimal("0.06")),
			PropertyKindEnumeration._MONTHOPENACCBALANCE, new BigDecimal("12000"));
		assertEquals("Executed", done.getCurrentStatus());
		// a year's 6% on 12000 is 720: one month of it is 60
		assertEquals(0, new BigDecimal("60").compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRESULT)).getValue()));
	}

	@Test
	public void agencyPoolInterestWithoutRateIsEmpty() throws Exception
	{
		RequestVO done = raiseAndExecute(RequestKindEnumeration._CALCULATEAGENCYPOOLINTEREST, activeAgreement("0100000000305", 3005), new LogicContext(),
			PropertyKindEnumeration._MONTHOPENACCBALANCE, new BigDecimal("12000"));
		// no rate on the request: no interest, an empty (zero) amount
		assertEquals(0, BigDecimal.ZERO.compareTo(((CurrencyAmount) done.getValueOfPropertyOfKind(PropertyKindEnumeration._INTERESTRESULT)).getValue()));
	}
}
