/*
 * Loads executed distributed policy earnings for one agreement and date range with SQL and feeds
 * each row to a visitor. getSQL builds the query from a ConsultantFinanceFilter, and scope runs it
 * through RequestDao. scope then passes the rows through the filter and wraps each one in a
 * DPEVistableElement before the visitor is accepted.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitable;
import za.co.garvevan.pattern.visitor.Visitor;
import za.co.garvevan.srs.util.agreement.RequestKind;

/**
 * Loads the executed distributed policy earnings requests of an agreement
 * within a date range and traverses them using a visitor pattern.
 * 
 */
public class ConsultantFinanceDPEScoper implements Scoper {
	/**
	 * Typed as the general Filter, yet scope casts it to ConsultantFinanceFilter, so after
	 * setFilter with another filter type, scope throws a ClassCastException.
	 */
	Filter filter;

	public ConsultantFinanceDPEScoper(ConsultantFinanceFilter filter) {
		this.filter = filter;
	}

	/**
	 * Joins the agreement to its product agreements through composite_id, those products to their
	 * requests through targetactual_id, and each request to its aphdpe earnings row; the filter's
	 * agreement id and dates are written into the text as literals.
	 */
	public String getSQL(ConsultantFinanceFilter filter) {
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
		sql.append(" where cast(agm.id as bigint) = cast(prod.composite_id as bigint)");
		sql.append(" and cast(prod.id as bigint) = cast(req.targetactual_id as bigint)");
		sql.append(" and cast(req.id as bigint)=cast(aphdpe.STRUCTUREDACT_ID as bigint)");
		sql.append(" and req.kind=" + RequestKind.DISTRIBUTE_POLICY_EARNINGS);
		sql.append(" and cast(agm.id as bigint)=" + filter.getAgreementId());
		// BETWEEN includes both ends, so requests dated exactly on the start or end date are
		// returned.
		sql.append(" and req.requesteddate between '" + filter.getStartDate()
				+ "' and '" + filter.getEndDate() + "'");
		// The status id is matched against the hash code of a fixed string, computed in Java while
		// the query text is built.
		sql.append(" and (req.currentstatus_id = "
				+ "StatusExecuted".hashCode() + ")");
		// Earnings rows are further limited to fixed product references, with a commission-term
		// cap on one of them, a premium frequency exclusion and a single product kind.
		sql.append(" and (aphdpe.PRODUCTREFERENCE in (177,179 ) ");
		sql.append(" or (aphdpe.PRODUCTREFERENCE in (178) AND  aphdpe.COMMISSIONTERM<=10)) ");
		sql.append(" AND PREMIUMFREQUENCY<>5 and prod.kind=37");
		// Reads at uncommitted-read isolation, so rows from transactions not yet committed can be
		// returned.
		sql.append(" with ur");
		return sql.toString();
	}

	public void scope(Visitor visitor) {
		RequestDao dao = new RequestDao();
		List requests = dao.getRequests(getSQL(((ConsultantFinanceFilter) filter)));
		// ConsultantFinanceFilter returns the list as given, so every row the query returns is
		// visited.
		requests = filter.filter(requests);
		Iterator it = requests.iterator();
		// Rows are visited in the order RequestDao returns them, one new element per row.
		while (it.hasNext()) {
			Request request = (Request) it.next();
			Visitable visitableElement = new DPEVistableElement(request);
			visitableElement.accept(visitor);
		}
	}

	public void setFilter(Filter filter) {
		this.filter = filter;
	}

}
