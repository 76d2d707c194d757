package za.co.garvevan.agreement.logic.aggregation;

import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitable;
import za.co.garvevan.pattern.visitor.Visitor;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.RequestKind;

/**
 * Scoper that finds the executed distributed policy earnings of an agreement's policy count products
 * and scopes them with a particular filter.
 *
 */
public class ServicingPersistencyDPEScoper implements Scoper {

    /**
     * Reassigned by setFilter, but scope casts it to ServicingPersitencyFilter. Another Filter
     * type fails with ClassCastException.
     */
    Filter filter;

    /**
     * Constructs a servicing persistency DPE scoper with a filter.
     *
     * @param filter The filter
     */
    public ServicingPersistencyDPEScoper(ServicingPersitencyFilter filter) {
        this.filter = filter;
    }

    /**
     * Gets a sql string for the scope.
     *
     * Joins the agreement, its products, their distribute policy earnings requests and the DPE details,
     * restricted by the agreement id and the dates of the filter.
     *
     * @param filter The filter
     * @return The sql string
     */
    public String getSQL(ServicingPersitencyFilter filter) {
        // Filter values are concatenated into the query text as their toString forms, so the dates
        // must render in a form the database accepts.
        StringBuffer sql = new StringBuffer();

        sql.append("select  req.id,");
        sql.append(" aphdpe.allocamount, aphdpe.amount, req.requesteddate,");
        sql.append(" aphdpe.distributionkind,  aphdpe.distributionfactor, ");
        sql.append(" aphdpe.productreference as productreference,");
        sql.append(" aphdpe.policyreference as policyreference,");
        sql.append(" aphdpe.lifeassured as lifeassured, aphdpe.MOVEMENTEFFDATE,");
        sql.append(" aphdpe.POLICYSTARTDATE, aphdpe.numberofmonths, ");
        sql.append(" aphdpe.POLICYINFORCEIND,  req.executeddate, ");
        sql.append(" aphdpe.ssfAmount as ssfAmount, ");
        sql.append(" aphdpe.CONTINCRIND as CONTINCRIND, ");
        sql.append(" aphdpe.COMMISSIONKIND as COMMISSIONKIND ");
        sql.append(" from agreement.agreement agm, agreement.agreement prod,agreement.request req, agreement.aphdpe aphdpe");
        // Agreement IDs are cast to bigint on both sides of each join so that column types compare
        // equally.
        sql.append(" where cast(agm.id as bigint) = cast(prod.composite_id as bigint)");
        sql.append(" and cast(prod.id as bigint) = cast(req.targetactual_id as bigint)");
        sql.append(" and cast(req.id as bigint)=cast(aphdpe.STRUCTUREDACT_ID as bigint)");
        sql.append(" and req.kind=" + RequestKind.DISTRIBUTE_POLICY_EARNINGS);
        sql.append(" and cast(agm.id as bigint)=" + filter.getAgreementId());
        sql.append(" and prod.kind=" + ProductKind.POLICY_COUNT);
        // BETWEEN includes both the start and the end date.
        sql.append(" and req.requesteddate between '" + filter.getStartDate() + "' and '" + filter.getEndDate() + "'");
        // The comparison is strict, so policies starting exactly on the policy start date are
        // excluded.
        sql.append(" and aphdpe.POLICYSTARTDATE > '" + filter.getPolicyStartDate() + "'");
        sql.append(" and aphdpe.PREMIUMFREQUENCY <> 5");
        // The status id is compared against the Java String hashCode of the status name.
        sql.append(" and (req.currentstatus_id = " + "StatusExecuted".hashCode() + ")");
        // Reads with uncommitted-read isolation, so rows from unfinished transactions can be
        // included.
        sql.append(" with ur");

        return sql.toString();
    }

    /**
     * Scopes using a particular visitor.
     *
     * @param visitor the visitor
     */
    public void scope(Visitor visitor) {
        RequestDao dao = new RequestDao();

        List requests = dao.getRequests(getSQL((ServicingPersitencyFilter) filter));

        // This filter passes the list through unchanged, so every queried row is visited.
        requests = filter.filter(requests);

        for (Iterator it = requests.iterator(); it.hasNext();) {
            Request request = (Request) it.next();

            Visitable visitableElement = new DPEVistableElement(request);

            visitableElement.accept(visitor);
        }
    }

    /**
     * Sets a scope filter.
     *
     * @param filter The filter
     */
    public void setFilter(Filter filter) {

        this.filter = filter;
    }
}
