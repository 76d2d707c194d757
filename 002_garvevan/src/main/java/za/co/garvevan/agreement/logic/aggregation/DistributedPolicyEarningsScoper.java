/*
 * Loads distributed policy earnings requests for a visitor. scope builds SQL from the filter, runs
 * it through a RequestDao, and lets the filter prune the rows in memory. It then wraps each
 * remaining Request in a DPEVistableElement and has it accept the visitor. getSQL picks one of two
 * query shapes, depending on whether the filter has a component kinds list. The filter must be a
 * GenericFilter, because scope casts it.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitable;
import za.co.garvevan.pattern.visitor.Visitor;
import za.co.garvevan.persistence.agreement.AgreementEntityManager;
import za.co.garvevan.srs.util.agreement.RequestKind;

public class DistributedPolicyEarningsScoper implements Scoper {

	private Filter filter;
		
	private static final Logger logger = Logger.getLogger( DistributedPolicyEarningsScoper.class);


	public DistributedPolicyEarningsScoper(Filter filter) {

		this.filter = filter;

	}
	
	public void scope(Visitor visitor) {
		
		// Times only the database query. Past 1000 ms the query and elapsed time are logged, the
		// second reading being taken again, so it can slightly exceed the triggering one.
		long time = System.currentTimeMillis();
		RequestDao dao = new RequestDao();
		
		String query = getSQL((GenericFilter)this.filter);
		
		List requests = dao.getRequests(query);
		
		if((System.currentTimeMillis() - time) > 1000)
		{
			logger.info("dpe query ran for longer than 1 second = " + query);	
			logger.info("query ran for = " + (System.currentTimeMillis() - time) + " millis");	
		}
		
		// The query narrows the rows first; the filter's own filter method then applies any
		// in-memory test, such as DPEPolicyStartDateFilter's policy start range.
		requests = this.filter.filter(requests);
		
		Iterator it = requests.iterator();
		AgreementEntityManager d = null;

		while(it.hasNext()) {
			
			Request request = (Request)it.next();
			
			Visitable visitableElement = new DPEVistableElement(request);
			
			visitableElement.accept(visitor);
		}
	}
	
	private SimpleDateFormat formatter;
	public String getSQL(GenericFilter genericFilter) {

		StringBuffer sql = new StringBuffer(1000);


		sql.append(
			"select " +
			" req.id, " +
			"aph.allocamount, " +
			"aph.amount, " +
			"aph.CONTINCRIND, " +
			
			"aph.COMMISSIONKIND as COMMISSIONKIND, " +
			" aph.UPFRONTCOMMISSIONPERCENTAGE as UPFRONTCOMMISSIONPERCENTAGE, " +
			" aph.TEMPLATEDISTRIBUTIONFACTOR as TEMPLATEDISTRIBUTIONFACTOR, " +
			" aph.COMMISSIONTERM as COMMISSIONTERM, " +
			
			" aph.ssfamount, " +
			"req.requesteddate, " +
			"aph.distributionkind, " +
			" aph.distributionfactor, " +
			" aph.productreference as productreference, " +
			"aph.policyreference as policyreference, " +
			"aph.lifeassured as lifeassured, " +
			"aph.MOVEMENTEFFDATE, " +
			"aph.POLICYSTARTDATE, " +
			"aph.numberofmonths, " +
			" aph.POLICYINFORCEIND, " +
			" req.executeddate, " +
			" aph.MOVEMENTCODE, " +
			" aph.templatedistributionfactor ");

		// With component kinds, agreements whose kind is in the product-mapped list are joined to
		// their requests and DPE rows. Without them, requests are matched by target actual ID
		// against the context ID list, and the join to aph comes from the common clause below.
		if (genericFilter.getComponentKindsList() != null) {
			sql.append(" from agreement.agreement agm ");
			sql.append(" join agreement.request req on cast(req.targetactual_id as bigint) =" +
					" cast(agm.id as bigint) ");
			sql.append(" join agreement.aphdpe aph on cast(aph.STRUCTUREDACT_ID as bigint) = " +
					"cast(req.id as bigint) ");
			sql.append(" where cast(agm.composite_id as bigint) = req.topagm_id ");
			sql.append(" and agm.kind in (");
			sql.append(genericFilter.getComponentListAsProductMappedString());
			sql.append(") ");
		} else {
			sql.append("  from  agreement.request req, agreement.aphdpe aph where  cast(req.targetactual_id as bigint) in (")
					.append(genericFilter.getComponentContextIdListString()).append(")");
		}
		
		// Both branches leave an open WHERE clause, so every later part starts with "and". The
		// request must be of the distribute-policy-earnings kind, with a current status equal to
		// the hash code of the string StatusExecuted.
		sql.append(" and (req.kind = ")
			.append(RequestKind.DISTRIBUTE_POLICY_EARNINGS)
			.append(") and (req.currentstatus_id = " + "StatusExecuted".hashCode() + ") and ")
			.append("(cast(req.id as bigint) ")
			.append("= cast(aph.structuredact_id as bigint))");

		if (genericFilter.getComponentKindsList() != null) {
			// In the component kinds case the date range is applied through a subquery on the
			// target agreement's requests; BETWEEN includes both end dates.
			sql.append
				(" and cast(req.id as bigint) in (select cast(r2.id as bigint) from agreement.request r2 ")
				.append(" where r2.topagm_id = ").append(genericFilter.getTargetAgreementNumber())
				.append(" and r2.requesteddate between ")
				.append("'").append(formatDate(genericFilter.getStartDate())).append("' ")
				.append("and '").append(formatDate(genericFilter.getEndDate())).append("') ");
		} else {
			sql.append(" and (req.requesteddate between ")
				.append("'").append(formatDate(genericFilter.getStartDate())).append("' ")
				.append("and '").append(formatDate(genericFilter.getEndDate())).append("') ");
		}

		sql.append(" and (aph.CONTINCRIND in (")
				.append(genericFilter.getContributionIncreaseIndicatorActionListString()).append("))");

		// product references are only restricted when the filter does not ignore them
		if (!genericFilter.isIgnoreProductRef()){
		
			sql = sql.append(" and (aph.PRODUCTREFERENCE in (")
				.append(genericFilter.getApplicableProductListString()).append("))");
		}
		
        if(genericFilter.getAdditionalWhereClause() != null && !genericFilter.getAdditionalWhereClause().trim().equals(""))
            sql = sql.append(" and " + genericFilter.getAdditionalWhereClause());


		// "with ur" is DB2 syntax requesting uncommitted-read isolation.
		sql = sql.append(" with ur");

		return (sql.toString());
	}
	
	
	
	public void setFilter(Filter filter) {
		this.filter = filter;
	}
	
	public String formatDate(Date date) {
		// Created on first use and reused; it yields zero-padded year-month-day text for the
		// quoted date literals in the query.
		if (this.formatter == null) {
			this.formatter = new SimpleDateFormat("yyyy-MM-dd");
		}
		return this.formatter.format(date);
		
	}
}
