/*
 * Gathers fringe-benefit earning and deduction requests for one agreement and tax window and hands
 * each one to a visitor. The constructor loads the annualisation-frequency map and the
 * fringe-benefit subtype list. scope then builds SQL from the filter's agreement and the logic
 * context dates, fetches rows through the DAO and narrows them with the filter. Each surviving
 * element is given its frequency before accept dispatches it to the visitor.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitor;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;

public class EarningAndDeductionScoper implements Scoper {

    private ApplicationContext applicationContext;

    private Filter filter;

    /**
     * Element type (as a Long) to annualisation frequency code, read in scope.
     */
    private Map annualFreqMap;

    private LogicContext logicContext;

    /**
     * Cache shared by all instances, filled once on first construction.
     */
    private static List sFringeBenefitTypeList;

    /**
     * Type IDs placed in the SQL "in" list; can be replaced through setFringeBenefitTypeList.
     */
    private List fringeBenefitTypeList;

    private Logger logger = Logger.getLogger(this.getClass());

    public EarningAndDeductionScoper(final Filter filter, final ApplicationContext applicationContext, final LogicContext logicContext) throws LogicExecutionException {
        this.filter = filter;
        this.applicationContext = applicationContext;
        this.logicContext = logicContext;
        this.annualFreqMap = RatingUtil.getAnnualFreqMap(applicationContext);
        // Three checked lookup failures are each wrapped in a LogicExecutionException, so
        // construction either fails or leaves a loaded list.
        try {
            this.fringeBenefitTypeList = getFringeBenefitTypeList();
        }
        catch (EjbFinderSystemException e) {
            throw new LogicExecutionException("EJB Finder exception retrieving Fringe Benefit Type list", 0, 0, e);
        }
        catch (ServiceNotFoundException e) {
            throw new LogicExecutionException("ServiceNotFound Exception retrieving Fringe Benefit Type list", 0, 0, e);
        }
        catch (RemoteException e) {
            throw new LogicExecutionException("Remote exception retrieving Fringe Benefit Type list", 0, 0, e);
        }
    }

    /**
     * The class-level lock makes concurrent first constructions fetch the subtype list only once;
     * later calls return the cached list.
     */
    private synchronized static List getFringeBenefitTypeList() throws EjbFinderSystemException,
            ServiceNotFoundException,
            RemoteException {
        if (sFringeBenefitTypeList == null) {
            TypeManagerInterfaceBPO typeManager = FtxUtil.getTypeManagerInterfaceBPO();
            sFringeBenefitTypeList = typeManager.getAllSubTypeOids(SRSType.FRINGEBENEFIT);
        }
        return sFringeBenefitTypeList;
    }

    public void scope(final Visitor visitor) {
        // Get a list of EarningAndDeductionVistableElements from the dao
        RequestDao dao = new RequestDao();
        List requests = dao.getEarningsAndDeductions(getSQL());
        // now filter the list via the filter according to some criteria
        List filteredList = filter.filter(requests);
        // now apply annualisation frequency to the filtered list and VISIT each EarningAndDeductionVistableElement
        Iterator it = filteredList.iterator();
        while (it.hasNext()) {
            EarningAndDeductionVistableElement visitableElement = (EarningAndDeductionVistableElement) it.next();
            // Types are stored as long values, so the key is boxed to Long before the lookup; a
            // missing entry falls back to monthly "M".
            String freq = (String) annualFreqMap.get(new Long(visitableElement.getType()));
            if (freq == null) {
                logger.info("Annualisation Frequency not found for type " + visitableElement.getType() + ". Setting to monthly");
                freq = "M";
            }
            visitableElement.setTaxAnnualisationFreq(freq);
            // The frequency is set before accept so the visitor sees the final value.
            visitableElement.accept(visitor);
        }
    }

    private String getSQL() {

        // getSQL works only when the current filter is a FringeBenefitFilter, because it reads the
        // agreement from it.
        long agmtOID = ((FringeBenefitFilter) filter).getAgreementDO().getAgreementObjectReference().getObjectOid();

        Date taxPeriodStartDate = (Date) logicContext.getAttribute(LogicContextValue.TAX_PERIOD_START_DATE);

        Date effectiveDate =  (Date)logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);

        String types = "";
        // Joins the type IDs with commas. For example, [11, 12, 15] becomes "11,12,15" for the
        // "in" clause.
        Iterator it = fringeBenefitTypeList.iterator();
        while (it.hasNext()) {
            if (types.trim().length() > 0) {
                types += ",";
            }
            types += (it.next().toString());
        }

        // tax periods starting before this date select on the requested date, later ones on the executed date
        boolean useRequested = DateUtil.compareDates(taxPeriodStartDate, DateUtil.getDate("2016-03-07")) < 0;

        // Both bounds use the same timestamp format, and every range test in the query includes
        // its end points.
        String startDate = DateUtil.formatDate("yyyy-MM-dd-HH.mm.ss.SS", taxPeriodStartDate);
        String endDate =  DateUtil.formatDate("yyyy-MM-dd-HH.mm.ss.SS", effectiveDate);

        // Rows need an amount property and an earning-type property. The executed-timestamp join
        // is a left join, so rows without one are kept, and rows with one must fall inside the
        // window. The status is matched against the hash code of the status name, and results come
        // in ascending request ID order.
        StringBuffer sql = new StringBuffer("select cast(req.id as bigint) ID, " +
                " req.requesteddate, " +
                "req.executeddate, " +
                " camp.CURRENCYAMOUNTVAL Amount," +
                "lp.LONGVAL Type, ts.timestampval "                                         +
                "from agreement.agreement agmt " +
                " \tjoin agreement.request req on cast(req.TARGETACTUAL_ID as bigint) = cast(agmt.id as bigint) "   +
                " \tjoin agreement.currencyamountproperty camp on cast(req.ID as bigint) = cast(camp.STRUCTUREDACT_ID as bigint) and camp.PROPERTYKIND_ID = " + PropertyKind.AMOUNT     +
                "\tjoin agreement.longproperty lp on cast(req.ID as bigint) = cast(lp.STRUCTUREDACT_ID as bigint) and lp.PROPERTYKIND_ID = " + PropertyKind.EARNINGTYPE   +
                "\tleft join agreement.timestampproperty ts on cast(req.ID as bigint) = cast(ts.STRUCTUREDACT_ID as bigint) and ts.PROPERTYKIND_ID = " + PropertyKind.EXECUTED_TIMESTAMP +
                "\twhere  " +
                "\tcast(agmt.composite_id as bigint) in (" + agmtOID + ") "  +
                (useRequested ?
                        "\tand req.requesteddate >= '" + startDate + "' and req.requesteddate <=  '" + endDate + "' and " :
                        "  and req.executeddate >= '" + startDate + "' and req.executeddate <=  '" + endDate + "' and "  ) +
                "req.currentstatus_id = " + ("StatusExecuted".hashCode()) + " and " +
                "req.kind in(" + RequestKind.PROCESSVARIABLEEARNINGSORDEDUCTIONS + "," + RequestKind.REGISTERFIXEDEARNINGSORDEDUCTIONS + "," + RequestKind.CALCULATETAXABLEBRIDGINGFINANCEFRINGEBENEFIT + ") and" +
                " lp.LONGVAL in (" + types + ")" +
                " \tand ( ts.timestampval is null or (ts.timestampval >= '" + startDate + "' and ts.timestampval <=  '" + endDate + "' )) " +
                "\torder by cast(req.ID as bigint) asc");

        logger.info(sql.toString());
        return sql.toString();
    }

    public void setFilter(Filter filter) {
        // Replaces the filter used by scope; the argument must be a MoneyProvisionElementFilter or
        // the cast throws.
        this.filter = (MoneyProvisionElementFilter) filter;
    }

    /**
     * Replaces only this instance's list; the static cache is left unchanged.
     */
    public void setFringeBenefitTypeList(List list) {
        this.fringeBenefitTypeList = list;
    }
}
