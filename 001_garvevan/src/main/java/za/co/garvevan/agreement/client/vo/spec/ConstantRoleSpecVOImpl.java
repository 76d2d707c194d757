package za.co.garvevan.agreement.client.vo.spec;

import java.util.Collection;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Constant properties are stored keyed by kind, so each kind holds at most one property.
 */
public class ConstantRoleSpecVOImpl extends RelationshipSpecVOImpl implements ConstantRoleSpecVO {

    private KindMap constantPropertyMap = new KindMap();

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.ConstantRoleSpecVO#getConstantProperties()
     */
    public ConstantPropertyVO[] getConstantProperties() {
       Collection constantRoleSpecs = constantPropertyMap.values();
        // The array is sized from the map's current values, so an empty map gives an empty array
        // and never null.
        return (ConstantPropertyVO[])constantRoleSpecs.toArray(new ConstantPropertyVO[constantRoleSpecs.size()]);
    }

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.vo.spec.ConstantRoleSpecVO#getConstantPropertyOfKind(int)
	 */
    public ConstantPropertyVO getConstantPropertyOfKind(int ref) throws KindNotFoundException{
		// This relies on KindMap's own lookup for an int key; a missing kind is reported through
		// the KindNotFoundException it declares.
		return (ConstantPropertyVO) constantPropertyMap.get(ref);
    }

    public void addConstantProperty(ConstantPropertyVO constantProperty) {
        // The key is the property's kind, so adding a second property of the same kind replaces
        // the first.
        constantPropertyMap.put(new Integer(constantProperty.getKind()), constantProperty);
    }

    /**
     * The array must not be null; when it contains duplicate kinds, the last one in the array
     * wins.
     */
    public void addConstantProperties(ConstantPropertyVO[] constantProperties) {
        for (int i = 0; i < constantProperties.length; i++) {
            addConstantProperty(constantProperties[i]);
        }
    }

    /**
     * the instance used to fulfill the role of role player<br/>
     * the actual object referenced by this ObjectRefernce must conform to the specification object
     * referenced at Object#getRolePlayerSpecRefNo();
     * (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.ConstantRoleSpecVO#getRolePlayerRef()
     */
    public ObjectReference getRolePlayerRef() {
        return rolePlayerRef;
    }

    /**
     * @param rolePlayerRef The rolePlayerRef to set.
     */
    public void setRolePlayerRef(ObjectReference rolePlayerRef) {
        this.rolePlayerRef = rolePlayerRef;
    }

	private ObjectReference rolePlayerRef;
}
