/*
 * Declares a role within an agreement: its start and end dates, description, role type and
 * specification, plus a role player held both as an AgreementObjectReference and as a BaseVO, and
 * a context reference. loadDetails fills in the role's details and can fail with FinderException.
 */
package za.co.garvevan.agreement.domain.actual;

import java.util.Date;

import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.common.domain.BaseVO;
import za.co.garvevan.common.domain.RoleTypeVO;

public interface AgreementRoleDO extends StructuredActualDO {

	void setStartDate(Date startDate);

	Date getStartDate();


	@Override
	public String getDescription();

	@Override
	public void setDescription(String description);

	public Date getEndDate();

	public void setEndDate(Date endDate);


	void setRoleType(RoleTypeVO roleType);

	RoleTypeVO getRoleType();

	boolean isWellDefined();

	RoleSpecDO getSpecification();


	public AgreementObjectReference getRolePlayerRef();

	/** 
	 *  Loads the details of this role.
	 * @throws FinderException 
	 * 
	 */
	public void loadDetails() throws FinderException;

	public void setRolePlayerRef(AgreementObjectReference rolePlayerRef);

	public void setRolePlayerVO(BaseVO rolePlayerVO);

	BaseVO getRolePlayerVO();

	AgreementObjectReference getContext();
	
	public void setContext(AgreementObjectReference context);

}
