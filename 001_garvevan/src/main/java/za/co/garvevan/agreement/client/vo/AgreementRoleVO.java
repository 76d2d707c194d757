/*
 * Contract for a single role in an agreement: its dates, description, constancy flag, role type,
 * role player (both as a reference and as a serializable value object) and its own object
 * reference. Properties and rule results are held in KindMaps keyed by an int kind. They can be
 * reached as whole arrays or one kind at a time, and the per-kind calls declare
 * KindNotFoundException.
 */
package za.co.garvevan.agreement.client.vo;

import java.io.Serializable;
import java.util.Date;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Role;
import za.co.garvevan.common.domain.RoleTypeVO;

public interface AgreementRoleVO extends Role, AgreementBaseTypedVO {

	public boolean getIsConstant();

	public void setIsConstant(boolean aBoolean);

	public RoleTypeVO getRoleType();

	public long getTypeOid();

	public String getDescription();

	public void setDescription(String aString);

	public Date getEndDate();

	public void setEndDate(Date anEndDate);

	public ObjectReference getRolePlayerRef();

	/**
	 * Takes the agreement-specific reference type, while getRolePlayerRef hands back the general
	 * ObjectReference.
	 */
	public void setRolePlayerRef(AgreementObjectReference aRolePlayerRef);

	public void setRoleType(RoleTypeVO roleTypeDO);

	public Date getStartDate();

	/**
	 * @param aStartDate
	 */
	public void setStartDate(Date aStartDate);

	/**
	 * @param kind
	 * @return za.co.garvevan.agreement.client.vo.PropertyVO
	 */
	public PropertyVO getPropertyOfKind(int kind)
			throws KindNotFoundException;

	/**
	 * @param kind
	 * @return Object
	 */
	public Object getValueOfPropertyOfKind(int kind)
			throws KindNotFoundException;

	/**
	 * @param kind
	 * @param value
	 */
	public void setValueOfPropertyOfKind(int kind, Object value ) throws
	KindNotFoundException, ConformanceTypeViolationException ;

	public int getKind();

	public void setKind(int aKindObject);

	public PropertyVO[] getPropertyVOs();

	public void setPropertyVOs(PropertyVO[] propertyVOs);

	public KindMap getPropertyMap();

	public void setPropertyMap(KindMap aPropertyMap);

	public RuleResultVO[] getRuleResultVOs();

	public void setRuleResultVOs(RuleResultVO[] ruleResultVOs);

	public KindMap getRuleResultMap();

	public void setRuleResultMap(KindMap aRuleResultMap);

	public Serializable getRolePlayerVO();

	public void setRolePlayerVO(Serializable aRolePlayerVO);

	public ObjectReference getObjectReference();

	public void setObjectReference(AgreementObjectReference anObjectReference);

	/**
	 * In AgreementRoleVOImpl the copy clones each property and rule result, shares the role player
	 * value object, and starts with the dirty flag cleared.
	 */
	public AgreementRoleVO getClone();

	/**
	 * Lets callers test for a kind before calling getPropertyOfKind, without handling the checked
	 * exception.
	 */
	public boolean existsPropertyOfKind(int kind);

}
