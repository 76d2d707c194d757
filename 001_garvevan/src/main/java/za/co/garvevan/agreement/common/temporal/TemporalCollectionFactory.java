package za.co.garvevan.agreement.common.temporal;

/**
 * Responsible for creating the TemporalCollection used to store <code>TemporalModel</code> data.
 */
public interface TemporalCollectionFactory {

    /**
     * Creates a TemporalCollection for use in tracking temporal data.
     */
    public TemporalCollection create();

}
