package za.co.garvevan.agreement.client.vo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import za.co.garvevan.agreement.common.TemporalAgreementRoleListVersion;
import za.co.garvevan.agreement.common.TemporalAgreementRoleListVersionCollection;
import za.co.garvevan.agreement.common.TemporalAgreementRoleListVersionImpl;
import za.co.garvevan.agreement.common.temporal.TimestampFactory;

/**
 * Temporal implementation of the <code>AgreementRoleListVO</code> interface.
 * <p>
 * The <code>TemporalAgreementRoleListVOImpl</code> is the temporal wrapper 
 * object around the <code>AgreementRoleListVO</code>. All modifications to
 * the <code>AgreementRoleListVO</code> are also recorded and the 
 * <code>AgreementRoleListVO</code> can be retrieved as at a particular time.
 */
public class TemporalAgreementRoleListVOImpl extends AgreementRoleListVOImpl
                                             implements TemporalAgreementRoleListVO {

    /** The temporalised version of the <code>AgreementRoleListVO</code>. */
    private TemporalAgreementRoleListVersionCollection versions;
    
    /** Construct a new <code>TemporalAgreementRoleListVOImpl</code> instance. */
    public TemporalAgreementRoleListVOImpl() {
        versions = new TemporalAgreementRoleListVersionCollection();
    }

    /**
     * Clone constructor of <code>TemporalAgreementRoleListVOImpl</code> instances.
     * @param source the <code>TemporalAgreementRoleListVOImpl</code> that is being
     * cloned.
     */
    public TemporalAgreementRoleListVOImpl(TemporalAgreementRoleListVOImpl source) {
        super(source);
        // The version history is cloned so the two objects can record changes independently.
        this.versions = (TemporalAgreementRoleListVersionCollection)source.versions.clone();
    }
    
    /**
     * Adds an Agreement Role to the current version of the <code>
     * AgreementRoleListVO</code> wrapped by this instance. This represents the
     * current version of the <code>AgreementRoleListVO</code>.
     * @param role the <code>AgreementRoleVO</code>.
     */
    public void addAgreementRole(AgreementRoleVO role) {
        AgreementRoleListVO roleList = getRoleList();
        roleList.addAgreementRole(role);
        setRoleList(roleList);
    }

    /**
     * Gets all Agreement Roles of the current version of the <code>
     * AgreementRoleListVO</code> wrapped by this instance. This represents the
     * current version of the <code>AgreementRoleListVO</code>.
     * @return the current agreement roles.
     */
    public AgreementRoleVO[] getAgreementRoles() {
        AgreementRoleListVO roleList = getRoleList();
        return roleList.getAgreementRoles();
    }
    
    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalAgreementRoleListVO#getAgreementRoles(java.sql.Timestamp)
     */
    public AgreementRoleVO[] getAgreementRoles(Timestamp knowledgeDate) {
        // With no version at the given knowledge date, the roles of an empty list are returned.
        TemporalAgreementRoleListVersion version = versions.get(knowledgeDate);
        if(version == null) {
            return createAgreementRoleList().getAgreementRoles();
        }
        return version.getRoleList().getAgreementRoles();
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalAgreementRoleListVO#getAgreementRoles(java.sql.Timestamp, java.sql.Timestamp)
     */
    public AgreementRoleVO[] getAgreementRoles(Timestamp creationTime, Timestamp replacementTime) {
        // Roles from every version in the range are concatenated, so a role present in several
        // versions appears once for each of them.
        Collection versions = this.versions.getVersions(creationTime, replacementTime);
        Collection roles = new ArrayList();
        for(Iterator iter = versions.iterator(); iter.hasNext();) {
            TemporalAgreementRoleListVersion version = (TemporalAgreementRoleListVersion)iter.next();
            roles.addAll(Arrays.asList(version.getRoleList().getAgreementRoles()));
        }
        return (AgreementRoleVO[])roles.toArray(new AgreementRoleVO[roles.size()]);
   }
    
	/** 
	 * @see AgreementRoleListVO#getClone()
	 */
    public AgreementRoleListVO getClone(){
        return new TemporalAgreementRoleListVOImpl(this);
    }

    /**
     * Sets Agreement Roles of the current version of the <code>
     * AgreementRoleListVO</code> wrapped by this instance. This represents the
     * current version of the <code>AgreementRoleListVO</code>.
     * @param roles the list of <code>AgreementRoleVO</code> objects to replace
     * the current list of objects.
     */
    public void setAgreementRoles(AgreementRoleVO[] roles) {
        AgreementRoleListVO roleList = getRoleList();
        roleList.setAgreementRoles(roles);
        setRoleList(roleList);
    }
    
    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalAgreementRoleListVO#getRoleList()
     */
    public AgreementRoleListVO getRoleList() {
        // With no version yet, an empty list built from this instance's base details is returned
        // and no version is recorded.
        TemporalAgreementRoleListVersion version = versions.get();
        if(version == null) {
            return createAgreementRoleList();
        }
        // Returns a clone, so changes to the result do not affect history unless they are passed
        // back to setRoleList.
        return ((AgreementRoleListVOImpl)version.getRoleList()).getClone();
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalAgreementRoleListVO#setRoleList(za.co.garvevan.agreement.client.vo.AgreementRoleListVO)
     */
    public void setRoleList(AgreementRoleListVO roleList) {
        // Each call appends a version created now with an open replacement time; any replacement
        // of the previous version is left to the collection.
        versions.add(createTemporalAgreementRoleListVersion(roleList, getTimestampFactory().now(), null));
        setDirty(true);
    }

    /**
     * Gets the version collection of this <code>TemporalAgreementRoleListVOImpl</code>
     * instance.
     * @return the version collection of this <code>TemporalAgreementRoleListVOImpl</code>.
     */
    public TemporalAgreementRoleListVersionCollection getVersions() {
    	return versions;
    }
    
    /**
     * Sets the version collection of this <code>TemporalAgreementRoleListVOImpl</code>
     * instance.
     * @param collection the version collection.
     */
    public void setVersions(TemporalAgreementRoleListVersionCollection collection) {
        versions = collection;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("[");
        buffer.append("versionsSize=").append(getVersions().size());
        buffer.append(", versions=").append(getVersions());
        buffer.append("]");
        return buffer.toString();
    }
    

    // PRIVATE API
    
    /**
     * Creates a new <code>TemporalAgreementRoleListVersion</code> with the
     * given <code>AgreementRoleListVO</code>, creation time and replacement time.
     * @param roleList the <code>AgreementRoleListVO</code> of the version.
     * @param creationTime the creationTime of the version.
     * @param replacementTime the replacementTime of the version.
     * @return a <code>TemporalAgreementRoleListVersion</code>.
     */
    private TemporalAgreementRoleListVersion createTemporalAgreementRoleListVersion(AgreementRoleListVO roleList, Timestamp creationTime, Timestamp replacementTime) {
        TemporalAgreementRoleListVersionImpl version = new TemporalAgreementRoleListVersionImpl();
        version.setRoleList(roleList);
        version.setCreationTime(creationTime);
        version.setReplacementTime(replacementTime);
    	return version;
    }
    
    /**
     * Creates a plain AgreementRoleList based on this instance.
     * @return an <code>AgreementRoleListVO</code>.
     */
    private AgreementRoleListVO createAgreementRoleList() {
    	// Uses the base copy constructor, so the result holds only this instance's base fields.
    	return new AgreementRoleListVOImpl(this);
    }
    
    /**
     * Gets the current local <code>TimestampFactory</code> instance.
     * @return the local <code>TimestampFactory</code> instance.
     */
    private TimestampFactory getTimestampFactory() {
        return TimestampFactory.getInstance();	
    }
}
