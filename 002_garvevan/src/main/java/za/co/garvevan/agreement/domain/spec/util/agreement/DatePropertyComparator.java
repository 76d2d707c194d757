/*
 * Orders StructuredActualDO objects by the Date held in the property of one kind, fixed at
 * construction, earliest first. It is a raw Comparator, so it suits raw-typed sorting calls. Each
 * comparison looks up that property on both actuals and casts its value to Date.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.util.Comparator;
import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;

public class DatePropertyComparator implements Comparator {

    private int kind;

    public DatePropertyComparator(int kind) {
        this.kind = kind;
    }

    /**
     * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
     */
    @Override
    public int compare(Object o1, Object o2) {
        StructuredActualDO structuredActual1 = (StructuredActualDO) o1;
        StructuredActualDO structuredActual2 = (StructuredActualDO) o2;

        PropertyDO dateProperty1 = getPropertyOfKind(structuredActual1);
        PropertyDO dateProperty2 = getPropertyOfKind(structuredActual2);

        Date date1 = (Date) dateProperty1.getValue();
        Date date2 = (Date) dateProperty2.getValue();

        // Reference equality returns 0 when both dates are the same object or both are null; if
        // only one is null, the next line throws NullPointerException.
        if (date1 == date2) {
            return 0;
        }

        return date1.compareTo(date2);
    }

    /**
     * Method name: getPropertyOfKind
     * 
     * @param structuredActual
     *            <code>StructuredActualDO</code>
     * @return <code>PropertyDO</code>
     */
    private PropertyDO getPropertyOfKind(StructuredActualDO structuredActual) {
        // A kind missing on either actual becomes an IllegalArgumentException naming the kind; the
        // caught exception is not attached as its cause.
        try {
            return structuredActual.getPropertyOfKind(kind);
        } catch (KindNotFoundException knfe) {
            throw new IllegalArgumentException("Invalid kind '" + kind + "' for actual");
        }
    }

}
