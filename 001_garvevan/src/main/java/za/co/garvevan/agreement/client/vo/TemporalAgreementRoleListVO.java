package za.co.garvevan.agreement.client.vo;

import java.sql.Timestamp;

/**
 * <p>Temporal interface for the <code>AgreementRoleListVO</code>. The
 * <code>TemporalAgreementRoleListVOImpl</code> is the temporal wrapper object
 * around the <code>AgreementRoleListVO</code>. Modifications and access to the 
 * constituent values of the list are supported.</p>
 * @see za.co.garvevan.agreement.client.vo.AgreementRoleListVO
 * @see za.co.garvevan.agreement.client.vo.TemporalAgreementRoleListVOImpl
 */
public interface TemporalAgreementRoleListVO extends AgreementRoleListVO {

    /**
     * Returns the list of <code>AgreementRoleVO</code> instances as known at
     * a particular knowledge date.
     * @param knowledgeDate the knowledge time of the role list.
     * @return a list of agreement roles at a particular knowledge time.
     */
    public AgreementRoleVO[] getAgreementRoles(Timestamp knowledgeDate);
    
    /**
     * Returns the <code>AgreementRoleVO</code> instances of all versions
     * between the given creation and replacement times.
     * @param creationTime the creation time of the roles.
     * @param replacementTime the replacement time of the roles.
     * @return a list of agreement roles between given creation time and
     * replacement time.
     */
    public AgreementRoleVO[] getAgreementRoles(Timestamp creationTime, Timestamp replacementTime);
    
    /**
     * Gets the current version of the <code>AgreementRoleListVO</code> wrapped
     * by this instance. This represents the current version of the 
     * <code>AgreementRoleListVO</code>.
     * @return the current agreement role list.
     */
    public AgreementRoleListVO getRoleList();
    
    /**
     * Sets the current version of the <code>AgreementRoleListVO</code> wrapped
     * by this instance. This represents the current version of the 
     * <code>AgreementRoleListVO</code>.
     * @param roleList the agreement role list.
     */
    public void setRoleList(AgreementRoleListVO roleList);
}
