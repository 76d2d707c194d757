/*
 * Filters a list of Request objects in memory, keeping, in their original order, those whose
 * policy start date falls within policyStartRange. setPolicyStartRange must be called before
 * filter, and every element must be a Request or the cast fails.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.srs.util.DateRange;

public class DPEPolicyStartDateFilter extends GenericFilter {

	DateRange policyStartRange;

	public List filter(List objects) {

		List filteredList = new ArrayList();

		Iterator iter = objects.iterator();

		while (iter.hasNext()) {
			
			Request req = (Request) iter.next();

			DPEVistableElement dpe = new DPEVistableElement(req);

			if (policyStartRange.includes(dpe.getPolicyStartDate())) {

				filteredList.add(req);
			}
		}

		return (filteredList);
	}

	public DateRange getPolicyStartRange() {

		return (policyStartRange);
	}

	public void setPolicyStartRange(DateRange range) {
		this.policyStartRange = range;
	}
}
