/*
 * Builds per-month amount lists for a persistency request. The constructor loads a
 * calculation-date view for the requested date and gives each month 1 to 12 a list of 24 zeros. It
 * also records the requested month's first and last day and maps each of the twelve months back
 * from the requested one to its details. Each visited DPE element adds its allocated amount to the
 * inherited by-number-of-months aggregate and to its month's list at the index given by its number
 * of months. Its id is kept if its requested date falls in the requested month.
 * getMonthToPolicyCountListMap pairs month details with the lists by month number.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.MonthDetailsVO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.RatingUtil;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;

public class IntermediaryPersistencyNumberOfMonthsVisitor extends AggregateAllocatedAmountByNumberOfMonthsVisitor {
    CalculationDateViewTable calcDateView = null;
    private RequestDO persistencyRequest = null;
    HashMap listMap = null;
    HashMap monthToYearMap = null;
    /**
     * Passed as the Long argument to getCalculationDateViewTable when the view is loaded.
     */
    int ROLLING_12_MONTHS = 4;
    Date startDate = null;
    Date endDate = null;
    List requestIdList = new ArrayList();
    MonthDetailsVO monthDetailsVO = null;

    public IntermediaryPersistencyNumberOfMonthsVisitor(RequestDO persistencyRequest) {
        listMap = new HashMap();
        monthToYearMap = new HashMap();
        this.persistencyRequest = persistencyRequest;
        // The view has to be loaded first, because the three calls after it all read calcDateView.
        calcDateView = getCalculationDateView(this.persistencyRequest.getRequestedDate());
        initializeListMap(listMap);
        retrieveRequestedMonthsStartAndDates(this.persistencyRequest.getRequestedDate());
        populateMonthToYearMap(this.persistencyRequest.getRequestedDate());
    }

    private void retrieveRequestedMonthsStartAndDates(Date date) {
        CalculationDateViewRow row = calcDateView.getDateRow(date);
        this.startDate = row.getFirstDayOf();
        this.endDate = row.getLastDayOf();
    }

    private void initializeListMap(HashMap listMap2) {
        // Keys are 1 to 12, matching the month numbers that mapRequestDateTOMonth and
        // populateMonthToYearMap produce.
        for (int i = 1; i < 13; i++)
            listMap2.put(new Integer(i), BigDecimalUtil.createZeroAmountList(24));

    }

    @Override
    public void visit(VisitableElement element) {
        DPEVistableElement dpe = (DPEVistableElement) element;

        incrementAggregateList(dpe.getNumberOfMonths(), dpe.getAllocatedAmount());
        populatePolicyCountListByMonths(dpe.getRequestedDate(), dpe.getNumberOfMonths(), dpe.getAllocatedAmount());
        populateCurrentMonthsRequestIDList(dpe.getRequestedDate(), dpe.getId());
    }

    private void populateCurrentMonthsRequestIDList(Date date, long requestId) {
        // Both bounds are inclusive, so elements dated on the first or the last day of the
        // requested month are kept.
        if (DateUtil.isAfterOrEqualTo(date, this.startDate) && DateUtil.isBeforeOrEqualTo(date, this.endDate)) {
            requestIdList.add(new Long(requestId));
        }
    }

    private void populatePolicyCountListByMonths(Date requestDate, int index, BigDecimal value) {
        Integer month = mapRequestDateTOMonth(requestDate);
        List amountAggregateList = (List) listMap.get(month);
        // Indexes at or past the list size append a value, padding any gap with zeros.
        // A month with no list here gives null and throws.
        if (index >= amountAggregateList.size()) {
            // With a list of size 24 and index 26, slots 24 and 25 get zeros and the value is then
            // placed at 26. Index 24 simply appends.
            while (amountAggregateList.size() < index) {
                amountAggregateList.add(BigDecimal.ZERO);
            }
            amountAggregateList.add(index, value);
        } else {
            // Within the list, the value is added to what is already there, or takes the place of
            // a null slot.
            BigDecimal current = (BigDecimal) amountAggregateList.get(index);
            if (current != null) {
                amountAggregateList.set(index, BigDecimalUtil.add(current, value));
            } else {
                amountAggregateList.set(index, value);
            }
        }
        listMap.put(month, amountAggregateList);
    }

    private Integer mapRequestDateTOMonth(Date requestDate) {
        CalculationDateViewRow row = calcDateView.getDateRow(requestDate);
        Integer month = row.getMonth();
        return month;
    }

    /**
     * "3" becomes "03"; a two-digit month such as "12" is returned as is.
     */
    private String changeToTwoDigit(String string) {
        if (string.trim().length() == 1) {
            string = "0" + string;
        }
        return string;
    }

    private CalculationDateViewTable getCalculationDateView(Date date) {
        return new RatingUtil(new CachingRatingBPOFactory(AgreementContext.getAgreementContext(),
                AgreementHomeMetaDataFactory.RATING_BPO)).getCalculationDateViewTable(new ApplicationContext(), date,
                new Long(this.ROLLING_12_MONTHS));
    }

    public void populateMonthToYearMap(Date pbpRequestedDate) {
        CalculationDateViewRow row = calcDateView.getDateRow(pbpRequestedDate);
        Integer startMonth = row.getMonth();
        Integer startYear = row.getYear();
        Calendar cal = Calendar.getInstance();
        cal.setTime(pbpRequestedDate);
        // Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. The day is set to 1 before the month
        // changes, so a day such as 31 cannot roll into the following month. Calendar months are
        // zero-based, so startMonth - 1 puts cal in the row's month and cal1 one month later.
        cal.set(5, 1);
        cal.set(2, startMonth.intValue() - 1);
        cal.set(1, startYear.intValue());
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(pbpRequestedDate);
        cal1.set(5, 1);
        cal1.set(2, startMonth.intValue());
        cal1.set(1, startYear.intValue());
        // Both calendars step back one month per pass, so the twelve passes cover every month
        // number once. If the row's month is 3, the keys come out as 3, 2, 1, 12, 11 and so on,
        // each labelled "MM/yyyy" with cal's year.
        for (int i = 0; i < 12; i++) {
            // The requested date comes from the view row for cal1, which is one month ahead of the
            // month being labelled.
            Date lastDayOfMonth = this.getLastDayOfMonth(cal1);
            int month = cal.get(2) + 1;
            String smonth = new Integer(month).toString();
            String monthYear = changeToTwoDigit(smonth) + "/" + cal.get(1);

            monthDetailsVO = new MonthDetailsVO();
            monthDetailsVO.setMonth(month);
            monthDetailsVO.setMonthAndYear(monthYear);
            monthDetailsVO.setRequestedDate(lastDayOfMonth);
            monthToYearMap.put(new Integer(month), monthDetailsVO);
            cal.add(2, -1);
            cal1.add(2, -1);
        }
    }

    private Date getLastDayOfMonth(Calendar cal) {
        CalculationDateViewRow row = calcDateView.getDateRow(cal.getTime());
        Date lastDayOfMonth = row.getLastDayOf();
        return lastDayOfMonth;
    }

    /**
     * Each key is a MonthDetailsVO, so lookups need that object rather than a month number. Every
     * month 1 to 12 is present in both source maps.
     */
    public HashMap getMonthToPolicyCountListMap() {
        HashMap monthToPolicyCountListMap = new HashMap();
        for (int i = 1; i < 13; i++) {
            monthToPolicyCountListMap.put(monthToYearMap.get(new Integer(i)), listMap.get(new Integer(i)));
        }
        return monthToPolicyCountListMap;

    }

    /**
     * Returns the live list of ids, which grows with each matching visit.
     */
    public List getRequestIdList() {
        return requestIdList;

    }
}
