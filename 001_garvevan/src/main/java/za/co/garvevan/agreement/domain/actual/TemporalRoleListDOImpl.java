package za.co.garvevan.agreement.domain.actual;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.TemporalRoleListVersion;
import za.co.garvevan.agreement.common.TemporalRoleListVersionCollection;
import za.co.garvevan.agreement.common.TemporalRoleListVersionImpl;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException;
import za.co.garvevan.agreement.common.temporal.TimestampFactory;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.dao.TemporalRoleListDAO;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.TemporalRoleListDAOImpl;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Implementation of the TemporalRoleList Domain Object
 */
public class TemporalRoleListDOImpl extends RoleListDOImpl implements
        TemporalRoleListDO {

    private DataSource ds;

    private LoggerFacade loggerFacade;

    private LoggerFacade.HeaderFactory headerFactory;

    /**
     * Each call returns a timestamp strictly later than the one before, in whole milliseconds. If
     * the clock still reads the last value handed out, it sleeps 16 ms and reads again until the
     * value moves on. Two edits in quick succession therefore never get the same creation time for
     * their versions.
     */
    private TimestampFactory timestampFactory = new TimestampFactory() {
        long time = System.currentTimeMillis();

        public Timestamp now() {
            long now = System.currentTimeMillis();
            // An interrupt during the sleep is swallowed and the loop simply checks the clock
            // again. The method only returns once the clock has advanced, so it can stall for as
            // long as the clock stays put.
            while (time == now) {
                sleep();
                now = System.currentTimeMillis();
            }
            time = now;
            return new Timestamp(time);
        }

        private void sleep() {
            try {
                Thread.sleep(16L);
            } catch (InterruptedException e) {
                // ignore
            }
        }
    };

    private TemporalRoleListVersionCollection versions = new TemporalRoleListVersionCollection();

    /**
     * Create a new instance.
     * @param actualReference the reference to the actual
     * @param roleListKind the role list kind
     * @param roleListSpec the role list specification
     */
    public TemporalRoleListDOImpl(
            AgreementObjectReference actualReference,
            int roleListKind,
            RoleListSpecDO roleListSpec) {
        super(actualReference, roleListKind, roleListSpec);
    }

    /**
     * Adds the specified <code>AgreementRoleDO</code> to the <code>TemporalRoleListDO</code>.
     *
     * @param role the <code>AgreementRoleDO</code> to be added.
     *
     * @throws za.co.garvevan.agreement.common.exceptions.CardinalityViolationException in case the cardinality is violated.
     */
    @Override
    public void addRole(AgreementRoleDO role) throws CardinalityViolationException {
        // This is copy, change, append. The clone taken from the newest version gets the new role
        // and is then stored as a fresh version stamped with the current time. If addRole throws a
        // CardinalityViolationException, setRoleList is never reached and no version is added.
        RoleListDO roleList = createRoleListVersion();
        roleList.addRole(role);
        setRoleList(roleList);
        setDirty(true);
    }

    /**
     * Removes the specified <code>AgreementRoleDO</code> from the <code>TemporalRoleListDO</code>.
     *
     * @param role the <code>AgreementRoleDO</code> to be removed.
     *
     * @throws RoleListKindSpecificationViolationException thrown if the role list kind does not match.
     */
    @Override
    public void removeRole(AgreementRoleDO role) throws RoleListKindSpecificationViolationException {
        RoleListDO roleList = createRoleListVersion();
        roleList.removeRole(role);
        setRoleList(roleList);
        setDirty(true);
    }

    /**
     * Replaces the specified <code>previousRole</code> with the specified <code>newRole</code> in the <code>RoleListDO</code>.
     *
     * @param previousRole the previous agreement role
     * @param newRole the new agreement role
     *
     * @return true if the previous role was replaced with the new role<br>
     *         false if the previousRole is not found in the RoleListDO.
     */
    public boolean replaceRole(AgreementRoleDO previousRole,
                               AgreementRoleDO newRole) {
        RoleListDO roleList = createRoleListVersion();
        boolean replaced = roleList.replaceRole(previousRole, newRole);
        setRoleList(roleList);
        setDirty(true);
        return replaced;
    }

    /**
     * Adds a new temporal role in the <code>TemporalRoleListDO</code>.
     *
     * @param role the role
     * @param creationTime the timestamp the role is created.
     * @param replacementTime the timestamp the role was replaced.
     * @throws za.co.garvevan.agreement.common.exceptions.CardinalityViolationException in case the cardinality is violated.
     */
    public void addRole(AgreementRoleDO role, Timestamp creationTime, Timestamp replacementTime)
            throws CardinalityViolationException {
        // Unlike the single-argument addRole, this overload writes straight into the version with
        // exactly these creation and replacement times, creating that version when it is missing.
        // No clone is taken and the dirty flag is left alone.
        TemporalRoleListVersion version = versions.get(creationTime, replacementTime);
        if (version == null) {
            version = createTemporalRoleListVersion(createRoleList(), creationTime, replacementTime);
            versions.put(version);
        }
        version.getRoleList().addRole(role);
    }

    /**
     * Clear all <code>AgreementRoleDO</code> in the <code>RoleListDO</code>.
     */
    @Override
    public void clearRoles() {
        RoleListDO roleList = createRoleListVersion();
        roleList.clearRoles();
        setRoleList(roleList);
        setDirty(true);
    }

    /**
     * Retrieve an array of <code>ObjectReference</code>s that are related to the <code>TemporalRoleListDO</code>.
     *
     * @return array of object references to role related objects.
     */
    @Override
    public ObjectReference[] getRolePlayers() {
        // Both getRolePlayers and getRoles read from a clone of the newest version, so changing
        // the returned result does not alter any stored version.
        RoleListDO roleList = createRoleListVersion();
        return roleList.getRolePlayers();
    }

    /**
     * Returns all <code>AgreementRoleDO</code>s in
     * the <code>TemporalRoleListDO</code>.
     *
     * @return array of <code>AgreementRoleDO</code> objects.
     */
    @Override
    public AgreementRoleDO[] getRoles() {
        RoleListDO roleList = createRoleListVersion();
        return roleList.getRoles();
    }

    /**
     * Returns applicable <code>AgreementRoleDO</code>s in
     * the <code>TemporalRoleListDO</code> for a knowledge date.
     *
     * @param knowledgeDate the knowledge date
     * @return array of <code>AgreementRoleDO</code> objects.
     */
    public AgreementRoleDO[] getRoles(Timestamp knowledgeDate) {
        // When no version applies at the knowledge date, the result is an empty array, never null.
        TemporalRoleListVersion version = versions.get(knowledgeDate);
        if (version == null) {
            return new AgreementRoleDO[0];
        } else {
            return version.getRoleList().getRoles();
        }
    }

    /**
     * Returns applicable <code>AgreementRoleDO</code>s in
     * the <code>TemporalRoleListDO</code> for a creation date and a replacement date.
     * This includes all overlapping <code>AgreementRoleDO</code>s for multiple
     * TemporalRoleListVersions
     *
     * @param creationTime the from date
     * @param replacementTime the to date
     * @return array of <code>AgreementRoleDO</code> objects.
     */
    public AgreementRoleDO[] getRoles(Timestamp creationTime, Timestamp replacementTime) {
        // Roles from every matching version are concatenated, so a role present in several
        // overlapping versions appears once per version.
        Collection versions = this.versions.getVersions(creationTime, replacementTime);
        Collection roles = new ArrayList();
        Iterator iter = versions.iterator();
        while (iter.hasNext()) {
            TemporalRoleListVersion version = (TemporalRoleListVersion) iter.next();
            roles.addAll(version.getRoleList().getRolesList());
        }
        return (AgreementRoleDO[]) roles.toArray(new AgreementRoleDO[roles.size()]);
    }

    /**
     * Returns the <code>RoleListDO</code> for the <code>TemporalRoleListDO</code>.
     *
     * @return the role list
     */
    public RoleListDO getRoleList() {
        // The caller receives a copy. Changes to it are not kept unless it is passed back through
        // setRoleList.
        return createRoleListVersion();
    }

    /**
     * Sets the <code>RoleListDO</code> for the <code>TemporalRoleListDO</code>.
     *
     * @param roleList the role list
     */
    public void setRoleList(RoleListDO roleList) {
        // The new version gets a creation time from the strictly increasing factory and a null
        // replacement time. Callers that edit roles always pass a clone here, so an earlier
        // version's list is never shared with the new one.
        versions.add(createTemporalRoleListVersion(roleList, getTimestampFactory().now(), null));
        setDirty(true);
    }

    /**
     * Evaluates the specification to determine whether all the TemporalRoleList's
     * <code>AgreementRoleDO</code> fields (as specified) are completed/filled in.
     *
     * @return true if all of the TemporalRoleLists <code>AgreementRoleDO</code>'s match the
     *         no of expected roles
     */
    @Override
    public boolean isFulfilled() {
        RoleListDO roleList = createRoleListVersion();
        return roleList.isFulfilled();
    }

    /**
     * Returns the temporal role list versions.
     *
     * @return the versions
     */
    public TemporalRoleListVersionCollection getVersions() {
        return versions;
    }

    /**
     * Sets the temporal role list versions.
     *
     * @param collection the collection
     */
    public void setVersions(TemporalRoleListVersionCollection collection) {
        // The collection passed in is stored as is and becomes the live version set, so later
        // edits go straight into it.
        versions = collection;
    }

    /**
     * Recycles the object
     */
    public void recycle() {
        super.recycle();
        // A fresh collection replaces the old one rather than clearing it, so any reference handed
        // out earlier by getVersions keeps the old contents.
        versions = new TemporalRoleListVersionCollection();
    }

    /**
     * Insert TemporalRoleList- and the related AgreementRole objects to the data store.
     *
     * @throws BuildingBlockCreateException raised when the role list cannot be inserted
     */
    public void insertDetailsForRoleList() throws BuildingBlockCreateException {
        LoggerFacade loggerFacade = getLoggerFacade();

        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(), "Insert the temporal role list: " + this);
        }

        // Roles that are not yet persisted are inserted in every version before the list itself is
        // created. The dirty flag is cleared only after the DAO create succeeds.
        Iterator iter = getVersions().values().iterator();
        while (iter.hasNext()) {
            TemporalRoleListVersion version = (TemporalRoleListVersion) iter.next();
            Iterator iterator = ((RoleListDOImpl) version.getRoleList()).getRolesList().iterator();
            while (iterator.hasNext()) {
                AgreementRoleDOImpl role = (AgreementRoleDOImpl) iterator.next();
                if (!role.isPersisted()) {
                    role.insertDetailsForAgreementRole();
                }
            }
        }
        getTemporalRoleListDAO().create(this);
        setDirty(false);
    }

    /**
     * Update TemporalRoleList- and the related AgreementRole objects in the data store.
     */
    public void updateDetailsForRoleList() {
        LoggerFacade loggerFacade = getLoggerFacade();

        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(), "Update the temporal role list: " + this);
        }

        // Roles that are already persisted are updated and the rest are inserted. An insert
        // failure is rethrown as an EjbSystemException, and that aborts the method before the list
        // is stored.
        Iterator iter = getVersions().values().iterator();
        while (iter.hasNext()) {
            TemporalRoleListVersion version = (TemporalRoleListVersion) iter.next();
            Iterator iterator = ((RoleListDOImpl) version.getRoleList()).getRolesList().iterator();
            while (iterator.hasNext()) {
                AgreementRoleDOImpl role = (AgreementRoleDOImpl) iterator.next();
                if (role.isPersisted()) {
                    role.updateDetailsForAgreementRole();
                } else {
                    try {
                        role.insertDetailsForAgreementRole();
                    } catch (BuildingBlockCreateException bbce) {
                        throw new EjbSystemException("Could not store Properties and RuleResults for AgreementRole",
                                -1, ExceptionUtils.ERROR, bbce);
                    }
                }
            }
        }

        // The list row is stored only when dirty. The flag is cleared only if the store succeeds,
        // since a failure throws first.
        if (isDirty()) {
            try {
                getTemporalRoleListDAO().store(this);
            } catch (BuildingBlockCreateException bbce) {
                throw (EjbSystemException) ExceptionUtils.getInstance().add(bbce,
                        "Could not update temporal role list for actual: " + getContext() + " and kind: " + getKind(),
                        -1, ExceptionUtils.ERROR, EjbSystemException.class);
            }
            setDirty(false);
        }
    }

    /**
     * Returns the <code>AgreementRoleDO</code>that is related to the specified object reference, null if not found
     *
     * @param objectRef Object Reference of the related object
     * @return <code>AgreementRoleDO</code> , otherwise null.
     */
    @Override
    public AgreementRoleDO getRoleWithObjectReference(ObjectReference objectRef) {
        // The search runs through the versions in the collection's own iteration order and returns
        // the first match. Versions whose role list is null are skipped.
        Iterator iter = versions.values().iterator();
        while (iter.hasNext()) {
            TemporalRoleListVersion version = (TemporalRoleListVersion) iter.next();
            RoleListDO roleList = version.getRoleList();
            if (roleList != null) {
                AgreementRoleDO role = roleList.getRoleWithObjectReference(objectRef);
                if (role != null) {
                    return role;
                }
            }
        }
        return null;
    }

    /**
     * Returns the string representation of the object.
     * @return the string representation
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("[");
        buffer.append("versions=").append(versions);
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Creates an empty temporal role list version.
     *
     * @param creationTime the creation time
     * @param replacementTime the replacement time
     * @return the new role list
     */
    public TemporalRoleListVersion createTemporalRoleListVersion(Timestamp creationTime, Timestamp replacementTime) {
        return createTemporalRoleListVersion(createRoleList(), creationTime, replacementTime);
    }

    /**
     * Creates a temporal role list version.
     *
     * @param roleList the role list
     * @param creationTime the creation time
     * @param replacementTime the replacement time
     * @return the new role list
     */
    private TemporalRoleListVersion createTemporalRoleListVersion(RoleListDO roleList,
                                                   Timestamp creationTime,
                                                   Timestamp replacementTime) {
        TemporalRoleListVersionImpl version = new TemporalRoleListVersionImpl();
        version.setRoleList(roleList);
        version.setCreationTime(creationTime);
        version.setReplacementTime(replacementTime);
        return version;
    }

    /**
     * Returns a copy of the current role list, or a new empty one if there is none.
     *
     * @return the role list
     */
    private RoleListDO createRoleListVersion() {
        // Every read and write on the current list goes through a clone of the newest version's
        // role list, never the list itself. Writers change the clone and hand it to setRoleList as
        // a new version, so earlier versions stay as they were. When no version exists, or the
        // newest one has a null list, an empty list built from this object's context, kind and
        // specification is returned instead.
        TemporalRoleListVersion version = versions.get();
        if (version == null) {
            return createRoleList();
        } else {
            RoleListDO roleList = version.getRoleList();
            if (roleList == null) {
                roleList = createRoleList();
            } else {
                roleList = (RoleListDO)((RoleListDOImpl) roleList).clone();
            }
            return roleList;
        }
    }

    /**
     * Creates an empty role list.
     *
     * @return a new role list
     */
    private RoleListDOImpl createRoleList() {
        return new RoleListDOImpl(getContext(), getKind(),
                (RoleListSpecDO) getSpecification());
    }

    /**
     * Returns the timestamp factory.
     *
     * @return the timestamp factory
     */
    private TimestampFactory getTimestampFactory() {
        return timestampFactory;
    }

    /**
     * Returns the "Temporal Role list" DAO object.
     */
    private TemporalRoleListDAO getTemporalRoleListDAO() {
        // The data source is looked up once and then cached. A new DAO is built on every call.
        if (ds == null) {
            ds = getAgreementDataSource();
        }
        return new TemporalRoleListDAOImpl(ds);
    }

    /**
     * Returns the header factory. It is used by the logging framework.
     *
     * @return the header factory
     */
    private LoggerFacade.HeaderFactory getHeaderFactory() {
        // The header factory and the logger facade are created lazily on first use and reused
        // after that.
        if (headerFactory == null) {
            headerFactory = new LoggerFacade.HeaderFactory() {
                public HeaderVO create() {
                    return HeaderVOFactory.getInstance().createActualHeader("Unknown", "TemporalRoleList");
                }
            };
        }
        return headerFactory;
    }

    /**
     * Returns the logger facade.
     *
     * @return the logger facade
     */
    protected LoggerFacade getLoggerFacade() {
        if (loggerFacade == null) {
            loggerFacade = new LoggerFacade(getAgreementLoggerFactory().getLogger());
        }
        return loggerFacade;
    }

    /**
     * Returns the agreement logger factory.
     *
     * @return the logger factory
     */
    private AgreementLoggerFactory getAgreementLoggerFactory() {
        return (AgreementLoggerFactory) AgreementLoggerFactory.getInstance();
    }
}
