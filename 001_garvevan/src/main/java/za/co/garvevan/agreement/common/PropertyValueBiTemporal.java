package za.co.garvevan.agreement.common;

import java.util.Iterator;

import za.co.garvevan.agreement.common.temporal.BiTemporalCollection;
import za.co.garvevan.agreement.common.temporal.DateInstant;
import za.co.garvevan.agreement.common.temporal.Period;
import za.co.garvevan.agreement.common.temporal.TemporalCollection;
import za.co.garvevan.agreement.common.temporal.TimestampInstant;

/**
 * Bi-temporal collection of temporal property values. After each add every value carries the
 * periods it is stored under (creation and replacement time, effective from and to), so the
 * values can be stored as they are.
 */
public class PropertyValueBiTemporal extends BiTemporalCollection {

    public PropertyValueBiTemporal(PropertyValueBiTemporalModel model) {
        super(model);
    }

    public boolean add(Period knowledgePeriod, Period effectivePeriod, Object value) {
        // The whole model is normalized after every add, so the times of every stored value are
        // rewritten, not only those of the new one.
        boolean added = super.add(knowledgePeriod, effectivePeriod, value);
        normalize();
        return added;
    }

    /**
     * A value carried into a new knowledge period is a new value object.
     */
    protected Object copyValue(Period effectivePeriod, Object value, Period knowledgePeriod) {
        // Each knowledge period must hold its own object. normalize writes times into the values,
        // and a value shared by two periods would keep the times of whichever period was visited
        // last.
        return new TemporalPropertyValueImpl((TemporalPropertyValueImpl)value);
    }

    /* Sets the times of every value from the periods it is stored under. */
    private void normalize() {
        for (Iterator iter = getModel().periods().iterator(); iter.hasNext(); ) {
            Period knowledgePeriod = (Period)iter.next();
            TemporalCollection effectiveTime = getModel().get(knowledgePeriod);
            for (Iterator values = effectiveTime.getModel().periods().iterator(); values.hasNext(); ) {
                Period effectivePeriod = (Period)values.next();
                TemporalPropertyValueImpl value = (TemporalPropertyValueImpl)effectiveTime.get(effectivePeriod);
                // Knowledge starts must be TimestampInstants, effective starts DateInstants and
                // values TemporalPropertyValueImpl; anything else throws ClassCastException.
                value.setCreationTime(((TimestampInstant)knowledgePeriod.getStart()).toTimestamp());
                // An end at positive infinity becomes a null time, the open-ended form used by
                // TemporalObject.
                value.setReplacementTime(knowledgePeriod.getEnd().isPositiveInfinity() ? null : ((TimestampInstant)knowledgePeriod.getEnd()).toTimestamp());
                value.setEffectiveFrom(((DateInstant)effectivePeriod.getStart()).toDate());
                value.setEffectiveTo(effectivePeriod.getEnd().isPositiveInfinity() ? null : ((DateInstant)effectivePeriod.getEnd()).toDate());
            }
        }
    }
}
