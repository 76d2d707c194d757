/*
 * Orders cash-flow elements by due date, comparing millisecond values after conversion to SQL
 * dates. Elements that share a due date are then ordered by object oid, so the sort result is the
 * same each time. It holds no state, so one shared instance serves all callers.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Comparator;
import java.util.Date;

import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.srs.util.DateUtil;

class DueDateComparator implements Comparator {

	private final static DueDateComparator SINGLETON = new DueDateComparator();

	public static DueDateComparator getInstance() {
		return SINGLETON;
	}

	private DueDateComparator() {
	}

	/**
	 * @see java.util.Comparator#compare(Object, Object)
	 */
	@Override
	public int compare(Object o1, Object o2) {
		// Both arguments must be SingleCashFlowVO, or the cast throws.
		return compare((SingleCashFlowVO) o1, (SingleCashFlowVO) o2);
	}

	private int compare(SingleCashFlowVO r1, SingleCashFlowVO r2) {
		int dateComp = compare(DateUtil.utilToSqlDate(r1.getDueDate()), DateUtil.utilToSqlDate(r2.getDueDate()));
		if (dateComp == 0) {
			return new Long(r1.getObjectOid()).compareTo(new Long(r2.getObjectOid()));
		}
		return dateComp;
	}

	private int compare(Date d1, Date d2) {
		// The identity test catches the same object, including two nulls, before getTime is
		// called.
		if (d1 == d2 || d1.getTime() == d2.getTime()) {
			return 0;
		} else if (d1.getTime() > d2.getTime()) {
			return 1;
		} else {
			return -1;
		}
	}
}
