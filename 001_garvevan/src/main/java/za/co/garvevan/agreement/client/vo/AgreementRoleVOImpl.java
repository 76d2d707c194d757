/*
 * Concrete agreement role value object. The date, description, role type and role player reference
 * setters mark the role dirty; the constancy flag, the map and array setters, the role player
 * value object and the object reference setter do not. Properties and rule results live in two
 * KindMaps keyed by kind: the array getters build snapshots of the map values, and the array
 * setters add into the existing maps. The copy constructor behind getClone clones each property
 * and rule result, rebuilds the object reference, and then clears the dirty flag.
 */
package za.co.garvevan.agreement.client.vo;

import java.io.Serializable;
import java.util.Date;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.RoleTypeVO;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.ExceptionUtils;

public class AgreementRoleVOImpl extends AgreementBaseTypedVOImpl
		implements AgreementRoleVO {

	private boolean isConstant;
	private Date startDate = null;
	private Date endDate = null;
	/**
	 * Starts as an empty string rather than null.
	 */
	private String description = new String();
	private RoleTypeVO roleType;
	/**
	 * Both references start as empty objects rather than null, so getRolePlayerRef and setTypeOid
	 * work on a freshly built role.
	 */
	private AgreementObjectReference rolePlayerRef = new AgreementObjectReference();
	private Serializable rolePlayerVO;
	/**
	 * Each instance gets its own maps up front, so the array getters only meet null if
	 * setPropertyMap or setRuleResultMap is given null.
	 */
	private KindMap propertyMap = new KindMap();
	private KindMap ruleResultMap = new KindMap();
	private AgreementObjectReference objectReference = new AgreementObjectReference();

	public AgreementRoleVOImpl(long typeOid) {
		super(typeOid);
	}

	AgreementRoleVOImpl(AgreementRoleVOImpl source) {
		super(source);
		this.isConstant = source.isConstant;
		this.startDate = source.startDate;
		this.endDate = source.endDate;
		this.description = source.description;
		this.roleType = source.roleType;
		// When the source has no role player reference, the clone keeps the empty reference from
		// the field initializer instead of null.
		if (source.rolePlayerRef != null) {
			if (source.rolePlayerRef instanceof AgreementObjectReference) {
				this.rolePlayerRef = source.rolePlayerRef;
			} else {
				this.rolePlayerRef = new AgreementObjectReference(
						ComponentEnum.AGREEMENT.getValue(),
						source.rolePlayerRef.getTypeOid(),
						source.rolePlayerRef.getObjectOid(),
						-1L);
			}
		}
		// The role player value object is shared with the source, not copied.
		this.rolePlayerVO = source.rolePlayerVO;
		// Each property is stored as its getClone result under its own kind, and rule results
		// below are handled the same way.
		PropertyVO[] properties = source.getPropertyVOs();
		for (int i = 0; i < properties.length; i++) {
			propertyMap.put(properties[i].getKind(), properties[i].getClone());
		}
		RuleResultVO[] ruleResults = source.getRuleResultVOs();
		for (int i = 0; i < ruleResults.length; i++) {
			ruleResultMap.put(ruleResults[i].getKind(), ruleResults[i]
					.getClone());
		}
		// Builds a new reference stamped with the agreement component and the source's type,
		// object and specification oids, so a later setTypeOid on the clone leaves the source's
		// reference alone.
		if (source.objectReference != null) {
			objectReference = new AgreementObjectReference(
					ComponentEnum.AGREEMENT.getValue(),
					source.objectReference.getTypeOid(),
					source.objectReference.getObjectOid(),
					source.objectReference.getSpecificationOid());
		}
		// Overrides the dirty flag that the superclass constructor copied, so every clone starts
		// clean even if its source was modified.
		setDirty(false);
	}

	public RoleTypeVO getRoleType() {
		return null;
	}

	public void setRoleType(RoleTypeVO roleTypeDO) {
		this.roleType = roleTypeDO;
		setDirty(true);
	}

	/**
	 * @return Returns the isConstant.
	 */
	public boolean getIsConstant() {
		return isConstant;
	}

	/**
	 * @param aBoolean
	 *            The isConstant to set.
	 */
	public void setIsConstant(boolean aBoolean) {
		isConstant = aBoolean;
	}

	public boolean isWellDefined() {
		return true;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String aString) {
		description = aString;
		setDirty(true);
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date anEndDate) {
		endDate = anEndDate;
		setDirty(true);
	}

	/**
	 * Returns the stored reference itself when it belongs to the agreement component. Otherwise it
	 * returns a new plain ObjectReference with the same component, object and type oids and no
	 * specification oid, so a reference from another component with type 7 and object 42 comes
	 * back as a separate object carrying 7 and 42.
	 */
	public ObjectReference getRolePlayerRef() {
		if (rolePlayerRef == null) {
			return null;
		}
		if (rolePlayerRef.getComponentOid() == ComponentEnum.AGREEMENT
				.getValue()) {
			return rolePlayerRef;
		}
		ObjectReference objectReference = new
				ObjectReference();
		objectReference.setComponentOid(rolePlayerRef
				.getComponentOid());
		objectReference.setObjectOid(rolePlayerRef.getObjectOid());
		objectReference.setTypeOid(rolePlayerRef.getTypeOid());
		return objectReference;
	}

	public void setRolePlayerRef(AgreementObjectReference aRolePlayerRef) {
		rolePlayerRef = aRolePlayerRef;
		setDirty(true);
	}

	/**
	 * Java picks this overload only when the argument's static type is not
	 * AgreementObjectReference. It wraps the reference with -1 as the specification oid, and a
	 * null argument throws NullPointerException before the field changes.
	 */
	public void setRolePlayerRef(ObjectReference aRolePlayerRef) {
		rolePlayerRef = new AgreementObjectReference(
				aRolePlayerRef.getComponentOid(), aRolePlayerRef
						.getTypeOid(), aRolePlayerRef.getObjectOid(),
				-1L);
		setDirty(true);
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date aStartDate) {
		startDate = aStartDate;
		setDirty(true);
	}

	/**
	 * Looks the kind up in the property map. A KindNotFoundException from the map is passed
	 * through ExceptionUtils.add with the message "Unknown property kind: " plus the kind, and the
	 * result is rethrown.
	 */
	public PropertyVO getPropertyOfKind(int kind)
			throws KindNotFoundException {
		try {
			PropertyVO propertyVO = (PropertyVO) getPropertyMap().get(kind);
			return propertyVO;
		} catch (KindNotFoundException knfe) {
			throw (KindNotFoundException) ExceptionUtils.getInstance().add(knfe,
					"Unknown property kind: " + kind, -1, ExceptionUtils.ERROR,
					KindNotFoundException.class);
		}
	}

	/**
	 * Lookup goes through getPropertyOfKind, so a missing kind fails with the same enriched
	 * exception.
	 */
	public Object getValueOfPropertyOfKind(int kind)
			throws KindNotFoundException {
			return getPropertyOfKind(kind).getValue();
	}

	public void setValueOfPropertyOfKind(int kind, Object value) throws
			KindNotFoundException, ConformanceTypeViolationException {
		// The role's own dirty flag is not set by this call.
		getPropertyOfKind(kind).setValue(value);
	}

	/**
	 * The array is new, but its elements are the stored property objects.
	 */
	public PropertyVO[] getPropertyVOs() {
		PropertyVO[] propertyVOs = new PropertyVO[getPropertyMap().values()
				.size()];
		getPropertyMap().values().toArray(propertyVOs);
		return propertyVOs;
	}

	/**
	 * Adds to the existing map without clearing it first, so kinds absent from the array stay in
	 * place.
	 */
	public void setPropertyVOs(PropertyVO[] propertyVOs) {
		for (int i = 0; i < propertyVOs.length; i++) {
			propertyMap.put(propertyVOs[i].getKind(), propertyVOs[i]);
		}
	}

	public KindMap getPropertyMap() {
		return propertyMap;
	}

	/**
	 * Stores the given map object itself, so the caller and this role share it afterwards.
	 */
	public void setPropertyMap(KindMap aPropertyMap) {
		propertyMap = aPropertyMap;
	}

	public RuleResultVO[] getRuleResultVOs() {
		RuleResultVO[] ruleResultVOs =
				new RuleResultVO[getRuleResultMap().values().size()];
		getRuleResultMap().values().toArray(ruleResultVOs);
		return ruleResultVOs;
	}

	/**
	 * Like setPropertyVOs, this adds to the existing rule-result map without clearing it.
	 */
	public void setRuleResultVOs(RuleResultVO[] ruleResultVOs) {
		for (int i = 0; i < ruleResultVOs.length; i++) {
			ruleResultMap.put(ruleResultVOs[i].getKind(), ruleResultVOs[i]);
		}
	}

	public KindMap getRuleResultMap() {
		return ruleResultMap;
	}

	public void setRuleResultMap(KindMap aRuleResultMap) {
		ruleResultMap = aRuleResultMap;
	}

	public Serializable getRolePlayerVO() {
		return rolePlayerVO;
	}

	public void setRolePlayerVO(Serializable aRolePlayerVO) {
		rolePlayerVO = aRolePlayerVO;
	}

	public ObjectReference getObjectReference() {
		return objectReference;
	}

	/**
	 * Returns the same object as getObjectReference but typed as AgreementObjectReference, which
	 * setTypeOid needs to update it.
	 */
	public AgreementObjectReference getAgreementObjectReference() {
		return objectReference;
	}

	public void setObjectReference(AgreementObjectReference anObjectReference) {
		objectReference = anObjectReference;
	}

	public AgreementRoleVO getClone() {
		return new AgreementRoleVOImpl(this);
	}

	/**
	 * Checks presence without the checked exception that getPropertyOfKind can raise.
	 */
	public boolean existsPropertyOfKind(int kind) {
		return getPropertyMap().exists(kind);
	}

	/**
	 * Keeps the base type oid and the type oid in the role's own object reference in step.
	 */
	public void setTypeOid(long aTypeOid) {
		super.setTypeOid(aTypeOid);
		getAgreementObjectReference().setTypeOid(aTypeOid);
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[");
		buffer.append("objectReference=").append(getObjectReference());
		buffer.append(", description=").append(getDescription());
		buffer.append(", isConstant=").append(getIsConstant());
		buffer.append(", startDate=").append(getStartDate());
		buffer.append(", endDate=").append(getEndDate());
		buffer.append(", roleType=").append(getRoleType());
		buffer.append(", rolePlayerReference=").append(getRolePlayerRef());
		buffer.append("]");
		return buffer.toString();
	}
}
