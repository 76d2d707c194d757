package za.co.garvevan.agreement.domain.spec;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.temporal.BiTemporalCollection;
import za.co.garvevan.agreement.common.temporal.BiTemporalModel;
import za.co.garvevan.agreement.common.temporal.DateInstant;
import za.co.garvevan.agreement.common.temporal.DatePeriodFactory;
import za.co.garvevan.agreement.common.temporal.DefaultTemporalCollectionFactory;
import za.co.garvevan.agreement.common.temporal.Period;
import za.co.garvevan.agreement.common.temporal.TemporalModel;
import za.co.garvevan.agreement.common.temporal.TimestampInstant;
import za.co.garvevan.agreement.common.temporal.TimestampPeriodFactory;

/**
 * <p>
 * Constant property specification.
 * </p>
 */
public class TemporalConstantPropertyDO
    extends ConstantPropertyDO
{
    /**
     * This implementation delegates to the latest representation of the
     * temporal property value.
     *
     * @return an Object containing the current constant value.
     */
    @Override
    public Object getValue()
    {
        // Looks up the value known now and effective today, so the result can change between calls
        // as time passes; null when nothing covers that point.
        TemporalPropertyValue value =
            (TemporalPropertyValue) values.get(TimestampInstant.now(),
                DateInstant.today());

        if (value == null)
        {
            return null;
        }

        return value.getValue();
    }

    /**
     * Not supported; values must be added through the
     * <CODE>addTemporalPropertyValue</CODE> method.
     *
     * @param anObject the Object containing the new constant value.
     *
     * @throws UnsupportedOperationException always.
     */
    @Override
    public void setValue(Object anObject)
    {
        // The plain setter is blocked because every value needs a knowledge period and an
        // effective period, which only addTemporalPropertyValue provides.
        throw new UnsupportedOperationException(
            "Please use the addTemporalPropertyValue method.");
    }

    /**
     * Retrieves the TemporalPropertyValue containing the value for this
     * TemporalConstantPropertyDO.
     *
     * @param knowledgeDate a Timestamp containing when the value was
     * believed to have been valid.
     * @param effectiveDate a Date containing the effective date for which
     * the value is valid.
     *
     * @return a TemporalPropertyValue containing the value which was believed
     * to have been effective for the specified knowledge time and effective
     * date.
     */
    public TemporalPropertyValue getTemporalPropertyValue(
        java.sql.Timestamp knowledgeDate,
        java.sql.Date effectiveDate)
    {
        // Explicit checks give a clear message instead of a failure deeper inside the valueOf
        // conversion.
        if (knowledgeDate == null)
        {
            throw new NullPointerException("Null knowledge date.");
        }

        if (effectiveDate == null)
        {
            throw new NullPointerException("Null effective date.");
        }

        return
            (TemporalPropertyValue) values.get(
                TimestampInstant.valueOf(knowledgeDate),
                DateInstant.valueOf(effectiveDate));
    }

    /**
     * Retrieves the TemporalPropertyValues containing the values for this
     * TemporalConstantPropertyDO.
     *
     * @param knowledgeDate a Timestamp containing when the values were
     * believed to have been valid.
     * @param effectiveFromDate a Date containing the effective from date for
     * which the values are valid.
     * @param effectiveToDate a Date containing the effective to date for
     * which the values are valid.
     *
     * @return an array of TemporalPropertyValues containing the values which
     * were believed to have been effective for the specified knowledge time
     * and effective period.
     */

    public TemporalPropertyValue[] getTemporalPropertyValues(
        java.sql.Timestamp knowledgeDate,
        java.sql.Date effectiveFromDate,
        java.sql.Date effectiveToDate)
    {
        if (knowledgeDate == null)
        {
			throw new NullPointerException("Null knowledge date.");
        }

        // Only the start of the period is required; a null effectiveToDate is passed on to the
        // period factory as it is.
        if (effectiveFromDate == null)
        {
            throw new NullPointerException("Null effective from date.");
        }

        Collection values =
            this.values.get(
                TimestampInstant.valueOf(knowledgeDate),
                getEffectivePeriod(effectiveFromDate, effectiveToDate));

        // Sizing the array to the collection makes toArray fill it in place; an empty match yields
        // a zero-length array, not null.
        return
            (TemporalPropertyValue[])
            values.toArray(
                new TemporalPropertyValue[values.size()]);
    }

    /**
     * Adds a TemporalPropertyValue to this TemporalConstantPropertyDO property.
     *
     * @param value a TemporalPropertyValue containing the to be added value.
     */
    public void addTemporalPropertyValue(TemporalPropertyValue value)
    {
        // A null value argument fails here with a NullPointerException before any check runs.
        if (value.getCreationTime() == null)
        {
            throw new NullPointerException("Null creation date.");
        }

        if (value.getEffectiveFrom() == null)
        {
            throw new NullPointerException("Null effective from date.");
        }

        // The knowledge period runs from creation to replacement time, and the effective period
        // from effective from to effective to; a null replacement or to time is left for the
        // factories to handle.
        values.add(
            getKnowledgePeriod(value.getCreationTime(),
                value.getReplacementTime()),
            getEffectivePeriod(value.getEffectiveFrom(), value.getEffectiveTo()),
            value);
    }

    /**
     * Retrieves the values for this property
     *
     * @return a BiTemporalCollection containing the values for this property.
     */
    public BiTemporalCollection getValues()
    {
        return values;
    }

    /**
     * @return A String representation of this property.
     */
    @Override
    public String toString()
    {
        // Concatenating with "" prints "null" instead of throwing if the collection is ever null.
        return values + "";
    }

    private Period getEffectivePeriod(Date from, Date to)
    {
        return DatePeriodFactory.getInstance().create(from, to);
    }

    private Period getKnowledgePeriod(Timestamp start, Timestamp stop)
    {
        return TimestampPeriodFactory.getInstance().create(start, stop);
    }

    /**
     * Each instance gets its own bitemporal store, built on the default factory for its per-period
     * collections.
     */
    private BiTemporalCollection values =
        new BiTemporalCollection(
            new BiTemporalModel(
                new TemporalModel(),
                DefaultTemporalCollectionFactory.getInstance()));

    private TemporalPropertyValue temporalPropertyValue;
}
