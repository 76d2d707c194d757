/*
 * Supplies empty TemporalCollections from one shared, serializable instance.
 */
package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;

/**
 * Creates plain TemporalCollections, each over a new TemporalModel.
 */
public class DefaultTemporalCollectionFactory implements TemporalCollectionFactory, Serializable {

    private static final DefaultTemporalCollectionFactory SINGLETON = new DefaultTemporalCollectionFactory();

    public static DefaultTemporalCollectionFactory getInstance() {
        return SINGLETON;
    }

    protected DefaultTemporalCollectionFactory() {
    }

    public TemporalCollection create() {
        // Each call makes its own TemporalModel, so collections from separate calls never share a
        // model.
        return new TemporalCollection(new TemporalModel());
    }

}
