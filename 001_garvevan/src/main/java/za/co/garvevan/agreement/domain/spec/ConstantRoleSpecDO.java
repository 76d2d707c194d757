/*
 * Holds the specification of a role whose player is a fixed object reference, together with the
 * constant properties that belong to that role. Constant properties are kept in one kind-keyed
 * map. Temporal ones are written both to their own map and to that shared map, so the
 * all-properties lookup and array also return temporal entries. Lookups by kind let the map's
 * KindNotFoundException surface, with a message naming this spec added.
 */
package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;

public class ConstantRoleSpecDO extends RelationshipSpecDO {

    /**
     * Every constant property, temporal ones included, keyed on kind; getConstantProperties and
     * getConstantPropertyOfKind read this map.
     */
    private KindMap allConstantProperties = new KindMap();
    /**
     * Only the temporal subset; getTemporalConstantPropertyOfKind reads this map alone.
     */
    private KindMap temporalConstantProperties = new KindMap();
    private ObjectReference constantRolePlayer;

    public ConstantRoleSpecDO() {
        super();
        // Instances are marked as not to be persisted; the one-argument constructor gets the same
        // setting by calling this().
        setToBePersisted(false);
    }

    public ConstantRoleSpecDO(ObjectReference constantRolePlayer) {
        this();
        setConstantRolePlayer(constantRolePlayer);
    }

    /**
     * Add a constant property spec, keyed on its kind.
     *
     * @param aConstantPropertyDO
     */
    public void addConstantProperty(ConstantPropertyDO aConstantPropertyDO) {
        allConstantProperties.put(aConstantPropertyDO.getKind(),
            aConstantPropertyDO);
    }

    /**
     * Add a temporal constant property. The temporal constant is a special type
     * of constant property.
     *
     * @param property
     */
    public void addTemporalConstantProperty(TemporalConstantPropertyDO property) {
        temporalConstantProperties.put(new Integer(property.getKind()), property);
        // Registering the property here as well is what makes a temporal property visible through
        // getConstantPropertyOfKind and getConstantProperties.
        allConstantProperties.put(new Integer(property.getKind()), property);
    }

    public ConstantPropertyDO[] getConstantProperties() {
        // The array is sized to the current value count so that toArray fills it in place; an
        // empty map yields a zero-length array.
        ConstantPropertyDO[] constantProps = new ConstantPropertyDO[allConstantProperties.values()
            .size()];
        allConstantProperties.values().toArray(constantProps);
        return constantProps;
    }

    public TemporalConstantPropertyDO[] getTemporalConstantProperties() {
        return (TemporalConstantPropertyDO[]) temporalConstantProperties.values()
            .toArray(new TemporalConstantPropertyDO[temporalConstantProperties.size()]);
    }

    /**
     * return a constant property spec of the specified kind.
     *
     * @param kind
     * @return the constant property spec
     * @throws KindNotFoundException - if property not found
     */
    public ConstantPropertyDO getConstantPropertyOfKind(int kind)
        throws KindNotFoundException {
        try {
            return (ConstantPropertyDO) allConstantProperties.get(kind);
        } catch (KindNotFoundException knfe) {
            // A missing kind is rethrown as KindNotFoundException whose message names the
            // requested kind, this spec's description and the spec's own kind.
            throw (KindNotFoundException) ExceptionUtils.getInstance().add(knfe,
                "Spec Not Found for ConstantProperty of kind " + kind
                + " on ConstantRoleSpec " + getDescription() + " of kind "
                + getKind(), -1, ExceptionUtils.ERROR,
                KindNotFoundException.class);
        }
    }

    /**
     * Returns the temporal constant property of a certain kind.
     *
     * @param kind
     * @return constantProperty
     */
    public TemporalConstantPropertyDO getTemporalConstantPropertyOfKind(int kind)
        throws KindNotFoundException {
        try {
            return (TemporalConstantPropertyDO) temporalConstantProperties.get(new Integer(
                    kind));
        } catch (KindNotFoundException knfe) {
            knfe.add(knfe,
                "Temporal constant property of kind : " + kind
                + " not found for specification : " + getDescription(), -1,
                ExceptionUtils.ERROR);
            throw knfe;
        }
    }

    public void setConstantRolePlayer(ObjectReference constantRolePlayer) {
        this.constantRolePlayer = constantRolePlayer;
    }

    public ObjectReference getConstantRolePlayer() {
        return constantRolePlayer;
    }
}
