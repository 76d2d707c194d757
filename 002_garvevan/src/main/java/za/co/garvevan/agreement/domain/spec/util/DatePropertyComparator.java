/*
 * Orders StructuredActualDO objects by the Date value of the property whose kind is given at
 * construction. A property kind that is not found is turned into a fatal SystemException.
 */
package za.co.garvevan.agreement.domain.spec.util;

import java.util.Comparator;
import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public class DatePropertyComparator implements Comparator {

	private int kind;

	public DatePropertyComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public int compare(Object o1, Object o2) {
		try {
			StructuredActualDO structuredActual1 = (StructuredActualDO)o1;
			StructuredActualDO structuredActual2 = (StructuredActualDO)o2;
			PropertyDO dateProperty1 = structuredActual1.getPropertyOfKind(kind);
			PropertyDO dateProperty2 = structuredActual2.getPropertyOfKind(kind);
			Date date1 = (Date)dateProperty1.getValue();
			Date date2 = (Date)dateProperty2.getValue();
			// Returns 0 when both values are the same Date object or both are null. Otherwise
			// compareTo puts earlier dates first, and a null date1 throws.
			if (date1 == date2) {
				return 0;
			}
			return date1.compareTo(date2);
		} catch (KindNotFoundException knfe) {
			// compare cannot throw a checked exception, so the missing-kind exception is wrapped
			// and rethrown as a SystemException.
			throw (SystemException)ExceptionUtils.getInstance().add(
						knfe, knfe.getMessage(), 0, ExceptionUtils.FATAL, 
							SystemException.class);
		}		
	}
}
