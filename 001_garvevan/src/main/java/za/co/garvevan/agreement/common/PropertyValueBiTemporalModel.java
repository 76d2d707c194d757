package za.co.garvevan.agreement.common;

import java.io.Serializable;

import za.co.garvevan.agreement.common.temporal.BiTemporalModel;
import za.co.garvevan.agreement.common.temporal.Period;
import za.co.garvevan.agreement.common.temporal.TemporalCollection;
import za.co.garvevan.agreement.common.temporal.TemporalCollectionFactory;
import za.co.garvevan.agreement.common.temporal.TemporalModel;

/**
 * Bi-temporal model of temporal property values. A value split over two effective periods is
 * copied, so that each period holds its own value object.
 */
public class PropertyValueBiTemporalModel extends BiTemporalModel {

    public PropertyValueBiTemporalModel() {
        super(new TemporalModel(), new ValueCollectionFactory());
    }

    /**
     * Puts the value in place without trimming other periods; the value must already be
     * normalized to the given periods.
     */
    public void putNormalized(Period knowledgePeriod, Period effectivePeriod, Object value) {
        TemporalCollection effectiveTime = get(knowledgePeriod);
        // The effective-time collection of a knowledge period is created when that period gets its
        // first value.
        if (effectiveTime == null) {
            effectiveTime = createTemporalCollection();
            put(knowledgePeriod, effectiveTime);
        }
        // Goes to the model directly, so copyValue is not called and the given object itself is
        // stored.
        effectiveTime.getModel().put(effectivePeriod, value);
    }

    /** Creates effective-time collections that copy a value when its period is split. */
    private static class ValueCollectionFactory implements TemporalCollectionFactory, Serializable {
        public TemporalCollection create() {
            return new ValueCollection();
        }
    }

    private static class ValueCollection extends TemporalCollection {
        ValueCollection() {
            super(new TemporalModel());
        }

        /**
         * Without the copy, both halves of a split period would share one object, and setting the
         * times of one half would change the other.
         */
        protected Object copyValue(Period fromPeriod, Object value, Period toPeriod) {
            return new TemporalPropertyValueImpl((TemporalPropertyValueImpl)value);
        }
    }
}
