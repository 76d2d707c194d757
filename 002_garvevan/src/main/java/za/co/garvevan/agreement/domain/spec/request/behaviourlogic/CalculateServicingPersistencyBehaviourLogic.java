/*
 * Stores a calculation period on the request and then runs the servicing persistency and servicing
 * rator calculations on it, in that order. The period ends on the requested date and starts at the
 * rating month opening that `getStartDate` finds 24 months earlier. Both dates are written as
 * request properties before either calculation is performed, so they are in place when the
 * calculations run.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.RatingUtil;

public class CalculateServicingPersistencyBehaviourLogic extends
                                                        CalculateIncentivesBehaviourLogic {

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        // A negative month count moves the requested date back two years, to the same calendar
        // month, before the month-open lookup.
        Date startDate = getStartDate(appContext, request.getRequestedDate(), -24);
        Date endDate = request.getRequestedDate();

        PropertyUtil.setValueOfPropertyOfKind(request, PropertyKind.CALCULATION_PERIOD_START_DATE, startDate);
        PropertyUtil.setValueOfPropertyOfKind(request, PropertyKind.CALCULATION_PERIOD_END_DATE, endDate);

        OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.SERVICING_PERSISTENCY, null);
        OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKind.SERVICING_RATOR, null);
    }

    private Date getStartDate (ApplicationContext appContext, Date date, int months) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.MONTH, months);
        RatingUtil rating = new RatingUtil(new CachingRatingBPOFactory(AgreementContext.getAgreementContext(), AgreementHomeMetaDataFactory.RATING_BPO));

        // `Calendar.MONTH` is zero-based, so one is added before calling `getMonthOpen`: a March
        // date gives 2, and 3 is passed. The result is converted to `java.sql.Date` through its
        // millisecond time.
        return new Date(rating.getMonthOpen(appContext, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, 2).getTime());
    }
} // end CalculateServicingPersistencyBehaviourLogic
