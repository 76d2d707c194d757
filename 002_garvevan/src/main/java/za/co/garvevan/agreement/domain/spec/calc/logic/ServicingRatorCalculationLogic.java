/*
 * Works out the persistency rator for a servicing request and records it on both the request and
 * the intermediary agreement found for that request. Within the first twelve calendar months from
 * the agreement start, the agreement's stored DPE rator is kept. From then on, a rator is looked
 * up by rating from the request's persistency result. Because the result is written back into the
 * agreement's DPE rator property, a later early-period call reads back whatever was stored last.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.RatingUtil;

/**
 * calculate Servicing intermediary's Rator
 *
 */
public class ServicingRatorCalculationLogic extends BasicCalculationLogic {

	public ServicingRatorCalculationLogic() {
		super();
	}

	/**
	 * must use original intermediary agreement to get Persistency statistics
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
	 * @return BigDecimal rator
	 * Note that rator from this Servicing excess calc is not necessarily DPE Rator..
	 * 
	 */
	public Object execute(final ApplicationContext appContext, final StructuredActualDO structuredActual) throws LogicExecutionException {
		
		RequestDO request = (RequestDO) structuredActual;
		// The agreement, not the request, supplies the start date and holds the DPE rator that is
		// read and later overwritten.
		AgreementDO agm = CalculateIncentivesUtil.getIntermediaryAgreement((RequestDO) structuredActual);
		Date agmDate = agm.getStartDate();
		Date reqDate = request.getRequestedDate();
		BigDecimal rator = BigDecimal.ZERO;
		// before the contract anniversary, keep the agreement's current rator
		if( differenceInMonths(reqDate, agmDate) < 12){
			rator = PropertyUtil.getBigDecimalPropertyOfKind(appContext, agm, PropertyKind.DPE_RATOR);
            System.out.println("[structuredActual=" + structuredActual.getObjectOid() + "] Persistency=DEFAULT, rator=" + rator + " Before anniversary.");

		}else{
		   // After the anniversary the rator is looked up through a rating helper backed by a
		   // caching factory over the agreement context's rating BPO.
		   RatingUtil rating = new RatingUtil(new CachingRatingBPOFactory(AgreementContext.getAgreementContext(), AgreementHomeMetaDataFactory.RATING_BPO));
		   BigDecimal persistency = (BigDecimal) PropertyUtil.getValueOfPropertyOfKind(appContext, structuredActual, PropertyKind.PERSISTENCY_RESULT);
		   rator = rating.getPersistencyRator(appContext, persistency);
           System.out.println("[structuredActual=" + structuredActual.getObjectOid() + "] Persistency=" + persistency + ", rator=" + rator + " After Contract Anniversary");
		}
		//save rator 
		PropertyUtil.setValueOfPropertyOfKind(structuredActual, PropertyKind.PERSISTENCY_RATOR_RESULT, rator);
		// In the before-anniversary branch this rewrites the same value that was just read from
		// the agreement.
		PropertyUtil.setBigDecimalPropertyOfKind(agm, PropertyKind.DPE_RATOR, rator);
		return rator;
	}

	/**
	 * Counts calendar months only and ignores the day. A start in April of year Y and a request on
	 * the last day of March of Y+1 gives (Y+1)*12+2 - (Y*12+3) = 11, which is still before the
	 * anniversary. Zero-based Calendar months cancel out. A request dated before the start gives a
	 * negative result, which also takes the default branch.
	 */
	private int differenceInMonths(Date firstDate, Date secondDate) {
		Calendar cal1 = new GregorianCalendar();
		cal1.setTime(firstDate);
		int months1 = cal1.get(Calendar.YEAR) * 12 + cal1.get(Calendar.MONTH);

		Calendar cal2 = new GregorianCalendar();
		cal2.setTime(secondDate);
		int months2 = cal2.get(Calendar.YEAR) * 12 + cal2.get(Calendar.MONTH);
		
		return months1 - months2;		
	}
}
