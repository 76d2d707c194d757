/*
 * Turns the filter into ftx search criteria, fetches the matching money provision elements from
 * the ftx manager BPO, and wraps each one as a Request row inside a VisitableElement. The rows
 * then pass through the filter's own filter method, and the visitor accepts each row that
 * survives.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.FtxSearchCriteriaVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitor;

/**
 * Scopes the money provision elements that the ftx system holds for the filter's money scheduler,
 * types and due date period, and lets the visitor visit each one with its base amount.
 */
public class MoneyProvisionElementScoper implements Scoper {

	/**
	 * May be replaced through setFilter, and each scope call reads its current values.
	 */
	private MoneyProvisionElementFilter filter;

	private ApplicationContext appContext;

	public MoneyProvisionElementScoper(MoneyProvisionElementFilter filter, ApplicationContext appContext) {
		this.filter = filter;
		this.appContext = appContext;
	}

	public void scope(Visitor visitor) {
		// A null role type list is sent to the search as an empty list.
		List roleTypes = filter.getMoneyProvisionRoleTypeList() != null ? filter.getMoneyProvisionRoleTypeList() : new ArrayList();
		FtxSearchCriteriaVO criteria = FtxUtil.setupFtxSearchCriteria(filter.getStartDate(), filter.getEndDate(),
				filter.getMoneyProvisionTypeList(), roleTypes, filter.getMoneyProvisionElementTypeList(),
				filter.getMoneyScheduler(), filter.getApplicableProductList());
		Collection elements;
		try {
			// Any checked failure raised by the BPO call is wrapped below.
			elements = FtxUtil.getFtxManagerBPO().getMoneyProvisionElements(appContext, criteria);
		} catch (RuntimeException e) {
			// Runtime exceptions are rethrown as they are, so they are not wrapped a second time
			// by the broader catch that follows.
			throw e;
		} catch (Exception e) {
			// The wrapped SystemException keeps both the original message and the cause.
			throw new SystemException("Unable to get the money provision elements: " + e.getMessage(), 0, 0, e);
		}
		List visitables = new ArrayList(elements.size());
		for (Iterator it = elements.iterator(); it.hasNext();) {
			MoneyProvisionElementVO mpe = (MoneyProvisionElementVO) it.next();
			Request row = new Request();
			// The element's oid becomes the row id, so a visitor can tell elements apart.
			row.setId(mpe.getObjectOid());
			// An element with no base amount yields a null row amount, not zero.
			row.setAmount(mpe.getBaseAmount() == null ? null : mpe.getBaseAmount().getValue());
			// The element's start date is used as the row's requested date.
			row.setRequestedDate(mpe.getStartDate());
			visitables.add(new VisitableElement(row));
		}
		// Only rows returned by the filter's own filter method reach the visitor, in the order
		// they are returned.
		for (Iterator it = filter.filter(visitables).iterator(); it.hasNext();) {
			((VisitableElement) it.next()).accept(visitor);
		}
	}

	/**
	 * The filter must be a MoneyProvisionElementFilter.
	 */
	public void setFilter(Filter filter) {
		// Any filter type other than MoneyProvisionElementFilter throws a ClassCastException here.
		this.filter = (MoneyProvisionElementFilter) filter;
	}
}
