package za.co.garvevan.agreement.logic.aggregation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitor;
import za.co.garvevan.srs.util.agreement.RequestKind;

/**
 * Loads executed distribute policy earnings requests for the filter's context, dates, products and
 * frequencies, and passes each one to the visitor.
 */
public class Excelsior2000FMFDistributedPolicyEarningsScoper implements Scoper {

	/** filter for the scoper **/
    private Filter filter;
    private SimpleDateFormat formatter;

    /**
     * Constructs a <code>Excelsior2000FMFDistributedPolicyEarningsScoper</code> with the
     * filter to be used.
     *
     * @param filter
     *            filter to use in the scoping
     */
    public Excelsior2000FMFDistributedPolicyEarningsScoper(
            Excelsior2000FMFFilter filter) {
        this.filter = filter;
    }

    /**
     * The DPEScoper is responsible for getting the DPEs related to a certain
     * component.
     *
     * @see Scoper#scope(za.co.garvevan.pattern.visitor.Visitor)
     */
    public void scope(Visitor visitor) {
        RequestDao dao = new RequestDao();
        // The cast lets the query use the Excelsior filter's prepared list strings; setFilter with
        // another Filter type would fail here.
        List requests = dao.getRequests(getSQL((Excelsior2000FMFFilter) filter));
        // The Excelsior filter returns the list unchanged, so all selection is done by the SQL.
        requests = filter.filter(requests);
        Iterator it = requests.iterator();
        while (it.hasNext()) {
            Request request = (Request) it.next();
            DPEVistableElement visitableElement = new DPEVistableElement(request);
            visitableElement.accept(visitor);
        }
    }

    /**
     * The Sql that is used when getting the executed distributed policy
     * earnings requests within the filter's criteria.
     */
    public String getSQL(Excelsior2000FMFFilter e2000FMFFilter) {
        // The filter values are joined straight into the statement, so context, product and
        // frequency lists must each hold at least one entry and both dates must be set.
        StringBuffer sql = new StringBuffer(
								"select "
							    + " req.id, "
								+ "aph.allocamount, "
								+ "aph.amount, "
								+ "req.requesteddate, "
								+ "aph.distributionkind, "
								+ " aph.distributionfactor, "
								+ " aph.productreference as productreference, "
								+ "aph.policyreference as policyreference, "
								+ "aph.lifeassured as lifeassured,"
								+ " aph.MOVEMENTEFFDATE, "
								+ "aph.POLICYSTARTDATE, "
								+ "aph.numberofmonths, "
								+ " aph.POLICYINFORCEIND, "
								+ " req.executeddate, "
								+ " aph.COMMISSIONTERM, "
								+ " aph.UPFRONTCOMMISSIONPERCENTAGE, "
								+ " aph.ssfAmount as ssfAmount,"
								+ " aph.COMMISSIONKIND as COMMISSIONKIND, "
								+ " aph.CONTINCRIND as CONTINCRIND "
							    + "  from "
								+ " agreement.request req, agreement.aphdpe aph"
								+ " where "
								+ " cast(req.targetactual_id as bigint) in ("
								+ e2000FMFFilter.getComponentContextIdListString()
								+ ") and (req.kind = "
								+ RequestKind.DISTRIBUTE_POLICY_EARNINGS
								+ ") and (req.requesteddate between '"
								+ formatDate(e2000FMFFilter.getStartDate())
								+ "' and '"
								+ formatDate(e2000FMFFilter.getEndDate())
								+ "') "
								+ " and (req.currentstatus_id = "
								+ "StatusExecuted".hashCode()
								+ ")"
								+ " and (cast(req.id as bigint) = cast(aph.structuredact_id as bigint)) and "
								+ "(aph.PRODUCTREFERENCE in ("
								+ e2000FMFFilter.getApplicableProductListString()
								+ ")) and (aph.PREMIUMFREQUENCY not in ("
								+ e2000FMFFilter.getExcludedPremiumFrequencyListString() + "))"
								+ " with ur");

        return sql.toString();

    }
	/**
	 * Sets the filter used during the scoping of the DPEs, this is set so they
	 * remain encapsulated
	 *
	 * @param filter
	 *            Filter the filter to use
	 */
	public void setFilter(Filter filter) {
		this.filter = filter;
	}

	/**
	 * Creates the formatter once per scoper, on first use; SimpleDateFormat is not thread safe, so
	 * a scoper must not be shared across threads.
	 */
	public String formatDate(java.util.Date date) {
		if (formatter == null) {
			formatter = new SimpleDateFormat("yyyy-MM-dd");

		}
		return formatter.format(date);
	}

}
