package za.co.garvevan.agreement.plugins;

import static org.junit.Assert.assertEquals;
import static za.co.garvevan.agreement.Fixture.agreements;
import static za.co.garvevan.agreement.Fixture.ctx;
import static za.co.garvevan.agreement.Fixture.manager;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.account.domain.bpo.AccountStore;
import za.co.garvevan.agreement.Fixture;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.gui.RequestValuesVOImpl;

/**
 * The bridging finance, establishment allowance and lapse suspense requests of the intermediary agreement, raised and
 * executed through the client delegates of the started engine.
 */
public class BridgingEstablishmentLapseTest
{
	static final String VALUES = "za.co.garvevan.intermediary.logiccontext.requestvaluesvo";

	/** The company calendar (version 6) of 2007 to 2009: one row per month, its first day. */
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
		for (int year = 2007; year <= 2009; year++)
			for (int month = 1; month <= 12; month++) {
				Date first = Date.valueOf(year + "-" + (month < 10 ? "0" : "") + month + "-01");
				Fixture.sql("INSERT INTO SRS.CICALCULATIONDATEVIEW (VERSIONID, FIRSTDAYOF, LASTDAYOF, CALMONTH, CALYEAR) VALUES (?, ?, ?, ?, ?)",
						6, first, Date.valueOf(first.toLocalDate().plusMonths(1).minusDays(1)), month, year);
			}
	}

	static CurrencyAmount rand(String value)
	{
		return new CurrencyAmount(new BigDecimal(value), CurrencyEnum.ZAR);
	}

	/** Stores an active agreement started on the date, with a current account, an earnings component, the status property Active and a SARS rate of 10%. */
	static AgreementVO agreement(String code, String startDate, ObjectReference currentAccount) throws Exception
	{
		AgreementVO vo = Fixture.emptyAgreement(Fixture.PRODUCT, code);
		vo.setStartDate(Date.valueOf(startDate));
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._STATUS, "Active");
		vo.setValueOfPropertyOfKind(PropertyKindEnumeration._SARSOFFICIALRATEOFINTEREST, new Percentage(new BigDecimal("0.10")));
		vo = (AgreementVO) agreements.addRoleOfKind(ctx, RoleKindEnumeration._CURRENTACCOUNT, vo, currentAccount);
		vo = (AgreementVO) agreements.createEmptyOnlyActualPartOfKind(ctx, ProductKindEnumeration._EARNINGS, vo);
		AgreementObjectReference ref = manager.createAgreement(ctx, vo).getAgreementObjectReference();
		agreements.changeStatus(ctx, manager.getAgreement(ctx, ref), "Active");
		return manager.getAgreement(ctx, ref);
	}

	static LogicContext values(Object... keysAndValues)
	{
		RequestValuesVO values = new RequestValuesVOImpl();
		for (int i = 0; i < keysAndValues.length; i += 2)
			values.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		LogicContext logic = new LogicContext();
		logic.setAttribute(VALUES, values);
		return logic;
	}

	static BigDecimal balance(ObjectReference account)
	{
		return AccountStore.balance(account.getObjectOid(), null);
	}

	/** Maintains bridging finance of the total amount on the agreement: answers its component. */
	static OnlyActualVO bridgingFinance(AgreementVO vo, String total) throws Exception
	{
		LogicContext logic = values(Integer.valueOf(PropertyKindEnumeration._STARTDATE), Date.valueOf("2008-01-01"), Integer.valueOf(PropertyKindEnumeration._AMOUNT), rand(total));
		RequestVO request = Fixture.raiseAndExecute(RequestKindEnumeration._MAINTAINBRIDGINGFINANCE, vo.getAgreementObjectReference(), logic);
		assertEquals("Executed", request.getCurrentStatus());
		return agreements.getComponentsOfKind(ctx, ComponentKindEnumeration._BRIDGINGFINANCECOMPONENT, manager.getAgreement(ctx, vo.getAgreementObjectReference()))[0];
	}

	@Test
	public void bridgingFinanceInItsFourthMonthPaysTheEarnedShare() throws Exception
	{
		ObjectReference current = Fixture.newAccount();
		AgreementVO vo = agreement("0300000000001", "2008-04-01", current);
		OnlyActualVO component = bridgingFinance(vo, "12000.00");
		assertEquals("Active", component.getCurrentStatus());
		assertEquals(rand("12000.00"), component.getValueOfPropertyOfKind(PropertyKindEnumeration._TOTALAMOUNT));
		RequestVO request = Fixture.raiseAndExecute(RequestKindEnumeration._CALCULATEBRIDGINGFINANCE, component.getAgreementObjectReference(), new LogicContext());
		assertEquals("Executed", request.getCurrentStatus());
		assertEquals(Integer.valueOf(4), request.getValueOfPropertyOfKind(PropertyKindEnumeration._MONTHS_SERVICE_RENDERED));
		assertEquals(new BigDecimal("11000.00"), balance(current));
	}
}
