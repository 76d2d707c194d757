package za.co.garvevan.agreement.domain.spec;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import za.co.garvevan.agreement.common.TemporalObjectReference;
import za.co.garvevan.agreement.common.temporal.BiTemporalCollection;
import za.co.garvevan.agreement.common.temporal.BiTemporalModel;
import za.co.garvevan.agreement.common.temporal.DateInstant;
import za.co.garvevan.agreement.common.temporal.DatePeriodFactory;
import za.co.garvevan.agreement.common.temporal.Period;
import za.co.garvevan.agreement.common.temporal.TemporalCollection;
import za.co.garvevan.agreement.common.temporal.TemporalCollectionFactory;
import za.co.garvevan.agreement.common.temporal.TemporalModel;
import za.co.garvevan.agreement.common.temporal.TimestampInstant;
import za.co.garvevan.agreement.common.temporal.TimestampPeriodFactory;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * <p>
 * Constant role specification.
 * </p>
 */
public class TemporalConstantRoleSpecDO
	extends ConstantRoleSpecDO
{

    /**
     * This implementation delegates to the latest representation of the
     * temporal object reference.
     *
     * @return an ObjectReference containing the current constant value.
     */
    @Override
    public ObjectReference getConstantRolePlayer()
    {
        // Resolved against the current time and today's date, so the same spec can return
        // different role players on different days, or null when none covers today.
        TemporalObjectReference tempObjRef =
			(TemporalObjectReference) temporalObjectReferences.get(
				TimestampInstant.now(),
				DateInstant.today());

		if (tempObjRef == null)
		{
			return null;
		}

        return tempObjRef.getObjectReference();

    }

    /**
     * Not supported; role players must be added through the
     * <CODE>addTemporalConstantRolePlayer</CODE> method.
     *
     * @param constantRolePlayer the role player to be set.
     *
     * @throws UnsupportedOperationException always.
     */
    @Override
    public void setConstantRolePlayer(ObjectReference constantRolePlayer)
    {
        // Role players need knowledge and effective periods, so only addTemporalConstantRolePlayer
        // can supply them.
        throw new UnsupportedOperationException(
            "Please use the addTemporalConstantRolePlayer method.");
    }

    /**
     * Retrieves the temporal object reference for the constant role player
     *
     * @param knowledgeDate a Timestamp containing when the value was
     * believed to have been valid.
     * @param effectiveDate a Date containing the effective date for which
     * the value is valid.
     *
     * @return a TemporalObjectReference
     */
    public TemporalObjectReference getTemporalConstantRolePlayer(
        java.sql.Timestamp knowledgeDate,
        java.sql.Date effectiveDate)
    {
        // Both lookup points are required; either null throws before the collection is queried.
        if (knowledgeDate == null)
        {
            throw new NullPointerException("Null knowledge date.");
        }

        if (effectiveDate == null)
        {
            throw new NullPointerException("Null effective date.");
        }

        return
            (TemporalObjectReference) temporalObjectReferences.get(
                TimestampInstant.valueOf(knowledgeDate),
                DateInstant.valueOf(effectiveDate));
    }

    /**
     * Retrieves the TemporalObjectReferences for this TemporalConstantRoleSpecDO.
     *
     * @param knowledgeDate a Timestamp containing when the values were
     * believed to have been valid.
     * @param effectiveFromDate a Date containing the effective from date for
     * which the values are valid.
     * @param effectiveToDate a Date containing the effective to date for
     * which the values are valid.
     *
     * @return an array of TemporalObjectReferences containing the role
     * players which were believed to have been effective for the specified
     * knowledge time and effective period.
     */
    public TemporalObjectReference[] getTemporalConstantRolePlayers(
        java.sql.Timestamp knowledgeDate,
        java.sql.Date effectiveFromDate,
        java.sql.Date effectiveToDate)
    {
        if (knowledgeDate == null)
        {
            throw new NullPointerException("Null knowledge date.");
        }

        // The effective to date may be null and is passed on as it is; only the from date is
        // required.
        if (effectiveFromDate == null)
        {
            throw new NullPointerException("Null effective from date.");
        }

        Collection values =
            temporalObjectReferences.get(
			TimestampInstant.valueOf(knowledgeDate),
                getEffectivePeriod(effectiveFromDate, effectiveToDate));

        // An empty match gives a zero-length array, not null.
        return
            (TemporalObjectReference[])
            values.toArray(
                new TemporalObjectReference[values.size()]);
    }

    /**
     * Adds a TemporalConstantRolePlayer to this TemporalConstantRoleSpecDO
	 * property.
     *
     * @param temporalObjectReference a TemporalObjectReference containing the
	 * to be added value.
     */
    public void addTemporalConstantRolePlayer(TemporalObjectReference temporalObjectReference)
    {
        // A null reference argument throws a NullPointerException on this first call.
        if (temporalObjectReference.getCreationTime() == null)
        {
            throw new NullPointerException("Null creation date.");
        }

        if (temporalObjectReference.getEffectiveFrom() == null)
        {
            throw new NullPointerException("Null effective from date.");
        }

        // Knowledge runs from creation to replacement time, and effectiveness from the effective
        // from date to the effective to date.
        temporalObjectReferences.add(
            getKnowledgePeriod(
				temporalObjectReference.getCreationTime(),
				temporalObjectReference.getReplacementTime()),
            getEffectivePeriod(
				temporalObjectReference.getEffectiveFrom(),
				temporalObjectReference.getEffectiveTo()),
            temporalObjectReference);
    }

    /**
     * @return A String representation of this property.
     */
    @Override
    public String toString()
    {
        return temporalObjectReferences + "";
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
     * Unlike TemporalConstantPropertyDO, this store uses an inline factory that makes a plain
     * TemporalCollection over a new TemporalModel for each period.
     */
    private BiTemporalCollection temporalObjectReferences =
        new BiTemporalCollection(
            new BiTemporalModel(
                new TemporalModel(),
                new TemporalCollectionFactory()
                {
                    @Override
                    public TemporalCollection create()
                    {
                        return new TemporalCollection(new TemporalModel());
                    }
                }));
		private TemporalObjectReference temporalRolePlayer;

}
