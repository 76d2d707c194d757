/*
 * Models one agreement role (a role-player reference, a role type, start and end dates and the
 * context it is attached to) on top of the structured-actual base class, and reads such roles back
 * from the agreement database. Instances are built from a RoleSpecDO with either a fresh oid or a
 * given one. Most setters mark the object dirty, and the create, load and update paths clear that
 * flag once the DAO and the structured-actual details have been written or read. The static
 * finders run JDBC queries on the agreement DataSource and may splice a list of status values into
 * the SQL. Each row becomes a role through getRoleFromResultSetRow, which looks up the spec by the
 * row's specification id.
 */
package za.co.garvevan.agreement.domain.actual;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import javax.ejb.FinderException;
import javax.sql.DataSource;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.AgreementRoleTypeEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.config.AgreementResourceFactory;
import za.co.garvevan.agreement.domain.actual.dao.AgreementRoleDAO;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.AgreementRoleDAOImpl;
import za.co.garvevan.agreement.domain.actual.helper.OnlyActualHelper;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.agreement.util.jdbc.preparedstatement.PreparedStatementProxyFactory;
import za.co.garvevan.common.domain.BaseVO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.RoleTypeVO;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * <p>
 * This class represents an agreement Role.  <br>
 */
public class AgreementRoleDOImpl extends StructuredActualDOImpl implements AgreementRoleDO {

    /**
     * Starts as an empty reference rather than null, so getRolePlayerRef returns an object even
     * before a role player has been assigned or read from a row.
     */
    private AgreementObjectReference rolePlayer = new AgreementObjectReference();
    /**
     * Only reachable through its getter and setter; no query or DAO call here fills it, and update
     * does not copy it from another role.
     */
    private BaseVO rolePlayerVO = null;
    private Date startDate;
    private Date endDate;
    /**
     * Not read by the finders below; rows carry only a type id, which getRoleFromResultSetRow
     * passes to setTypeOid instead.
     */
    private RoleTypeVO roleType;
    /**
     * Points at the owning actual; getRoleFromResultSetRow fills it from the row's actual_id, and
     * isPersisted compares its oid against the stored Actual_Id.
     */
    private AgreementObjectReference context;

	/**
	 * Takes one parameter, this role's oid. It returns every Actual_Id stored for that id, and
	 * WITH UR is the DB2 uncommitted-read clause, so rows not yet committed are also seen.
	 */
	private static final String SQL_DOES_ROLE_EXIST = "SELECT Actual_Id FROM AGREEMENT.AGREEMENTROLE where CAST (Id as BIGINT)=? WITH UR";

    /**
     * Takes four parameters in order: role player oid, belief time (creationtime must not be
     * later), decision time (replacementtime must be later, or absent) and role kind. The nine
     * selected columns are read by position in getRoleFromResultSetRow.
     */
    private static final String SQL_SELECT_TEMP_ROLES_FOR_ROLEPLAYER = "SELECT " +
                                                                       "role.id, " +
                                                                       "role.specification_id, " +
                                                                       "role.actual_id, " +
                                                                       "role.type_id, " +
                                                                       "role.startdate, " +
                                                                       "role.enddate, " +
                                                                       "role.roleplayercomp_id, " +
                                                                       "role.roleplayertype_id, " +
                                                                       "role.roleplayer_id " +
                                                                       "FROM agreement.agreementrole role " +
                                                                       "INNER JOIN agreement.temprolelist tmprl on (cast(tmprl.agreementrole_id as bigint)=cast(role.id as bigint)) " +
                                                                       "WHERE ((role.roleplayer_id = ?) and (tmprl.creationtime <= ?) and ((tmprl.replacementtime > ?) or (tmprl.replacementtime is null)) and (role.kind= ?)) WITH UR";

    /**
     * Takes two parameters, role player oid and role kind. Roles are matched through the rolelist
     * table on both the agreement id and the role-kind id, with no time filter.
     */
    private static final String SQL_SELECT_NONTEMP_ROLES_FOR_ROLEPLAYER = "SELECT " +
                                                                          "role.id, " +
                                                                          "role.specification_id, " +
                                                                          "role.actual_id, " +
                                                                          "role.type_id, " +
                                                                          "role.startdate, " +
                                                                          "role.enddate, " +
                                                                          "role.roleplayercomp_id, " +
                                                                          "role.roleplayertype_id, " +
                                                                          "role.roleplayer_id " +
                                                                          "FROM agreement.agreementrole role " +
                                                                          "INNER JOIN agreement.rolelist rl on ((cast(role.actual_id as bigint) = cast(rl.actual_id as bigint)) and (role.agmtrolekind_id = rl.agreementrolekind_id)) " +
                                                                          "WHERE ((role.roleplayer_id = ?) and (role.kind= ?)) WITH UR";

    /**
     * The literal %%? is not a JDBC marker. It is replaced by a comma-separated list before the
     * statement is prepared, leaving five parameters: player oid, belief time, decision time,
     * belief time again for the end-date check, and role kind. Column 10, currentstatus_id, is
     * selected but not read when building roles.
     */
    private static final String SQL_SELECT_TEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS = "SELECT " +
                                                                                   "role.id, " +
                                                                                   "role.specification_id, " +
                                                                                   "role.actual_id, " +
                                                                                   "role.type_id, " +
                                                                                   "role.startdate, " +
                                                                                   "role.enddate, " +
                                                                                   "role.roleplayercomp_id, " +
                                                                                   "role.roleplayertype_id, " +
                                                                                   "role.roleplayer_id, " +
                                                                                   "agmt.currentstatus_id " +
                                                                                   "FROM agreement.agreementrole role " +
                                                                                   "join agreement.agreement agmt on cast(agmt.id as bigint) = cast(role.actual_id as bigint) " +
                                                                                   "INNER JOIN agreement.temprolelist tmprl on (cast(tmprl.agreementrole_id as bigint)=cast(role.id as bigint)) " +
                                                                                   "WHERE ((role.roleplayer_id = ?) and (tmprl.creationtime <= ?) and ((tmprl.replacementtime > ?) or (tmprl.replacementtime is null)) and ((role.enddate > ?) or (role.enddate is null )) and (role.kind= ?) AND (agmt.currentstatus_id in (%%?))) WITH UR";

    /**
     * After %%? is replaced, only two parameters remain: role player oid and role kind. The
     * agreement join exists solely for the currentstatus_id filter.
     */
    private static final String SQL_SELECT_NONTEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS = "SELECT " +
                                                                                      "role.id, " +
                                                                                      "role.specification_id, " +
                                                                                      "role.actual_id, " +
                                                                                      "role.type_id, " +
                                                                                      "role.startdate, " +
                                                                                      "role.enddate, " +
                                                                                      "role.roleplayercomp_id, " +
                                                                                      "role.roleplayertype_id, " +
                                                                                      "role.roleplayer_id, " +
                                                                                      "agmt.currentstatus_id " +
                                                                                      "FROM agreement.agreementrole role " +
                                                                                      "join agreement.agreement agmt on cast(agmt.id as bigint) = cast(role.actual_id as bigint) " +
                                                                                      "INNER JOIN agreement.rolelist rl on ((cast(role.actual_id as bigint) = cast(rl.actual_id as bigint)) and (role.agmtrolekind_id = rl.agreementrolekind_id)) " +
                                                                                      "WHERE ((role.roleplayer_id = ?) and (role.kind= ?) AND (agmt.currentstatus_id in (%%?)))" +
                                                                                      " WITH UR";
    /**
     * Same as the temporal status query with a sixth parameter appended for the agreement kind, so
     * the parameter indexes 1 to 5 stay unchanged.
     */
    private static final String SQL_SELECT_TEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS_AGM_KIND = "SELECT " +
                                                                                           "role.id, " +
                                                                                           "role.specification_id, " +
                                                                                           "role.actual_id, " +
                                                                                           "role.type_id, " +
                                                                                           "role.startdate, " +
                                                                                           "role.enddate, " +
                                                                                           "role.roleplayercomp_id, " +
                                                                                           "role.roleplayertype_id, " +
                                                                                           "role.roleplayer_id, " +
                                                                                           "agmt.currentstatus_id " +
                                                                                           "FROM agreement.agreementrole role " +
                                                                                           "join agreement.agreement agmt on cast(agmt.id as bigint) = cast(role.actual_id as bigint) " +
                                                                                           "INNER JOIN agreement.temprolelist tmprl on (cast(tmprl.agreementrole_id as bigint)=cast(role.id as bigint)) " +
                                                                                           "WHERE ((role.roleplayer_id = ?) and (tmprl.creationtime <= ?) and ((tmprl.replacementtime > ?) or (tmprl.replacementtime is null)) and ((role.enddate > ?) or (role.enddate is null )) and (role.kind= ?) AND (agmt.currentstatus_id in (%%?)))" +
                                                                                           " AND AGMT.KIND = ? WITH UR";

    /**
     * Same as the non-temporal status query with a third parameter for the agreement kind.
     */
    private static final String SQL_SELECT_NONTEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS_AGM_KIND = "SELECT " +
                                                                                              "role.id, " +
                                                                                              "role.specification_id, " +
                                                                                              "role.actual_id, " +
                                                                                              "role.type_id, " +
                                                                                              "role.startdate, " +
                                                                                              "role.enddate, " +
                                                                                              "role.roleplayercomp_id, " +
                                                                                              "role.roleplayertype_id, " +
                                                                                              "role.roleplayer_id, " +
                                                                                              "agmt.currentstatus_id " +
                                                                                              "FROM agreement.agreementrole role " +
                                                                                              "join agreement.agreement agmt on cast(agmt.id as bigint) = cast(role.actual_id as bigint) " +
                                                                                              "INNER JOIN agreement.rolelist rl on ((cast(role.actual_id as bigint) = cast(rl.actual_id as bigint)) and (role.agmtrolekind_id = rl.agreementrolekind_id)) " +
                                                                                              "WHERE ((role.roleplayer_id = ?) and (role.kind= ?) AND (agmt.currentstatus_id in (%%?)))" +
                                                                                              " AND AGMT.KIND = ? WITH UR";

    /**
     * Constructor.
     *
     * @param roleSpec      Role specification.
     * @param isForCreation is the actual to be created?
     */
    public AgreementRoleDOImpl(RoleSpecDO roleSpec, boolean isForCreation) throws BuildingBlockCreateException {
        // Builds a role that still needs an oid: assignOID runs after setToBePersisted, and kind,
        // type and component are copied from the spec. The structured-actual type value 1 matches
        // the value passed to insertDetailsForStructuredActual in insertDetailsForAgreementRole.
        super();
        initialise();
        setSpecification(roleSpec);
        setStructuredActualTypeValue(1);
        setToBePersisted(isForCreation);
        assignOID();
        setKind(roleSpec.getKind());
        setTypeOid(roleSpec.getTypeOid());
        setComponentOid(ComponentEnum.AGREEMENT.getValue());
        // Cleared last so the new object starts clean, whatever the setters above may have done to
        // the flag.
        setDirty(false);
    }

    /**
     * Constructor with a given oid.
     *
     * @param roleSpec        Role specification.
     * @param oid             id of the role
     * @param isToBePersisted to be persisted.
     */
    public AgreementRoleDOImpl(RoleSpecDO roleSpec, long oid, boolean isToBePersisted) throws BuildingBlockCreateException {
        // Same set-up as the other constructor except that the caller supplies the oid instead of
        // assignOID. getRoleFromResultSetRow creates roles through the spec and then overwrites
        // the oid from the row.
        super();
        initialise();
        setSpecification(roleSpec);
        setStructuredActualTypeValue(1);
        setToBePersisted(isToBePersisted);
        this.setObjectOid(oid);
        setKind(roleSpec.getKind());
        setTypeOid(roleSpec.getTypeOid());
        setComponentOid(ComponentEnum.AGREEMENT.getValue());
        setDirty(false);
    }

    @Override
    public RoleSpecDO getSpecification() {
        // Casts the object stored by the base class. This holds because the only setter here
        // stores a RoleSpecDO.
        return ((RoleSpecDO)super.getSpecificationObject());
    }

    protected void setSpecification(RoleSpecDO specification) {
        super.setSpecificationObject(specification);
    }

    @Override
    public void setStartDate(Date aStartDate) {
        // Like the other field setters in this class, marks the role dirty so
        // updateDetailsForAgreementRole will send it to the DAO.
        startDate = aStartDate;
        setDirty(true);
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Override
    public void setEndDate(Date anEndDate) {
        endDate = anEndDate;
        setDirty(true);
    }

    @Override
    public void setRoleType(RoleTypeVO aRoleTypeVO) {
        roleType = aRoleTypeVO;
        setDirty(true);
    }

    @Override
    public RoleTypeVO getRoleType() {
        return roleType;
    }

    @Override
    public boolean isWellDefined() {
        // Always reports false, whatever the field values are.
        return false;
    }

    @Override
    public AgreementObjectReference getRolePlayerRef() {
        return rolePlayer;
    }

    @Override
    public void setRolePlayerRef(AgreementObjectReference aRolePlayerRef) {
        rolePlayer = aRolePlayerRef;
        setDirty(true);
    }

    /**
     * Loads the details of this role and resets the dirty flag.
     */
    @Override
    public void loadDetails() throws FinderException {
        // The base class loads the persisted details through the setters, which mark the role
        // dirty; clearing afterwards keeps a freshly loaded role from being stored again
        // unchanged.
        super.loadDetails();
        setDirty(false);
    }

    /**
     * Creates the structured actual details of this role and resets the dirty flag.
     *
     * @throws BuildingBlockCreateException
     */
    public void createDetails() throws BuildingBlockCreateException {
        // Passes the type value set in the constructor, then clears the dirty flag because the
        // object now matches what was written.
        super.createDetailsForStructuredActual(getStructuredActualTypeValue());
        setDirty(false);
    }

    @Override
    public BaseVO getRolePlayerVO() {
        return rolePlayerVO;
    }

    @Override
    public void setRolePlayerVO(BaseVO aRolePlayerVO) {
        rolePlayerVO = aRolePlayerVO;
        setDirty(true);
    }

    /**
     * Method to update this actual with details of another of the same type.  Especially important for versioning.
     *
     * @param updateActual The actual to update attributes from.
     * @throws SpecificationViolationException if the updateActual does not conform to the specification
     */
    public void update(AgreementRoleDO updateActual) throws SpecificationViolationException {

        // The base update must run first: if it throws, none of this role's own fields are
        // changed. The role-specific fields are copied only when non-null, so a null date in
        // updateActual keeps the current date rather than clearing it. Context and rolePlayerVO
        // are never copied.
        try {
            //1. execute inherited update to validate structure and get well-defined-ness etc.
            super.update(updateActual);

            //2. Update this role from the non-null values of the passed role.
            if (updateActual.getRolePlayerRef() != null) {
                setRolePlayerRef(updateActual.getRolePlayerRef());
            }
            if (updateActual.getRoleType() != null) {
                setRoleType(updateActual.getRoleType());
            }
            if (updateActual.getStartDate() != null) {
                setStartDate(updateActual.getStartDate());
            }
            if (updateActual.getEndDate() != null) {
                setEndDate(updateActual.getEndDate());
            }

        }
        catch (SpecificationViolationException sve) {
            // Adds a message to the caught exception and rethrows that same instance, so callers
            // still see the base class's own violation details.
            sve.add(sve, "The updateActual does not conform to the actual's specification.", -1, ExceptionUtils.ERROR);
            throw sve;
        }
    }


    /**
     * Get the context to which this role is attached.
     *
     * @return the attached context
     */
    @Override
    public AgreementObjectReference getContext() {
        return context;
    }

    @Override
    public void setContext(AgreementObjectReference anContextRef) {
        // Unlike the other setters this does not mark the role dirty, so changing only the context
        // does not make updateDetailsForAgreementRole call the DAO's store.
        context = anContextRef;
    }


    /**
     * Builds the TypeVO from AgreementRoleTypeEnumeration and leaves this role's own roleType
     * and dirty flag untouched.
     */
    public TypeVO getAgreementRoleTypeDetails(int typeId){
        // The local variable shadows the roleType field, which is why the field stays unchanged.
        // The oid and name come straight from the enumeration built for typeId.
        AgreementRoleTypeEnumeration agreementRoleTypeEnumeration = new AgreementRoleTypeEnumeration(typeId);
        TypeVO roleType = new TypeVO();
        roleType.setOid(agreementRoleTypeEnumeration.getValue());
        roleType.setName(agreementRoleTypeEnumeration.getDescription());
        return roleType;
    }

	 /**
     * This method check if a agreement role exists in the database
     *
     * @return Does the instance of the object exists in the database
     */
    public boolean isPersisted() {

        // Opens its own connection and looks up rows for this role's oid. It answers true only
        // when one of them has an Actual_Id equal to the context's oid, so a stored role attached
        // to another context counts as not persisted. The context must be set before calling.
        Connection conn              = null;
		PreparedStatement ps         = null;
		ResultSet rs                 = null;

        try {
            conn = getAgreementDataSource().getConnection();
            ps = conn.prepareStatement(SQL_DOES_ROLE_EXIST);
            ps.setLong(1,this.getObjectOid());
            rs = ps.executeQuery();

            while(rs.next()) {
                if(rs.getLong("Actual_Id") == this.getContext().getObjectOid()) {
                    // Returning from inside the loop still runs the finally block, so the result
                    // set, statement and connection are closed on this path too.
                    return true;
                }
            }

        } catch (SQLException sq) {
            // SQL failures become an unchecked EjbSystemException carrying the error code, the
            // message and this role's oid, rather than an ordinary false result.
            throw new EjbSystemException("SQL Error " + sq.getErrorCode() + " - " + sq.getMessage() + " on isPersisted()"+ this.getObjectOid(), -1, ExceptionUtils.ERROR, sq);
        } finally {
            // Closes in reverse order of opening; each variable may still be null if an earlier
            // step failed.
            JdbcUtil.getInstance().close((ResultSet) rs);
			JdbcUtil.getInstance().close((PreparedStatement) ps);
			JdbcUtil.getInstance().close((Connection) conn);
        }

        return false;
    }

     @Override
     public StructuredActualDO getThisAsStructuredActualDO() {
        // Returns the same instance, typed as its structured-actual view.
        return this;
    }

    /**
     * Inserts the CreateStructuredActual properties into the database.
     */
    public void insertDetailsForAgreementRole() throws BuildingBlockCreateException {
        // Writes the role row through the DAO before the structured-actual details, then clears
        // the dirty flag. A BuildingBlockCreateException from either step leaves the flag set.
        getAgreementRoleDAO().create(this);
        insertDetailsForStructuredActual(1);
        setDirty(false);
    }

    /**
     * Updates the CreateStructuredActual properties in the database.
     */
    public void updateDetailsForAgreementRole() {
        // The DAO store runs only for a dirty role, but the structured-actual details are updated
        // on every call, dirty or not.
        if(this.isDirty()) {
            getAgreementRoleDAO().store(this);
            setDirty(false);
        }
        updateDetailsForStructuredActual();
    }

    private AgreementRoleDAO getAgreementRoleDAO() {
        // Builds a fresh DAO on every call, bound to the same agreement DataSource used elsewhere
        // in this class; no DAO instance is kept between calls.
        return new AgreementRoleDAOImpl(getAgreementDataSource());
    }

    @Override
    public String toString() {

        // Begins with the base class's text and appends this role's fields in brackets, including
        // both flags.
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("[");
        buffer.append("objectReference=").append(getObjectReference());
        buffer.append(", description=").append(getDescription());
        buffer.append(", kind=").append(getKind());
        buffer.append(", startDate=").append(getStartDate());
        buffer.append(", endDate=").append(getEndDate());
        buffer.append(", context=").append(getContext());
        buffer.append(", rolePlayerReference=").append(getRolePlayerRef());
        buffer.append(", isToBePersisted=").append(this.isToBePersisted());
        buffer.append(", isDirty=").append(this.isDirty());
        buffer.append("]");
        
        return buffer.toString();
    }

    /**
     * Combines two queries on separate connections: the non-temporal roles come first, then the
     * temporal roles valid at beliefTime and decisionTime. The lists are simply appended, so a
     * role matched by both queries appears twice. beliefTime defaults to now when null;
     * decisionTime is passed through as given.
     */
    public static AgreementRoleDO[] getRolesPlayedForRoleKind(int roleKind, ObjectReference rolePlayer,
                                                              Timestamp beliefTime, Timestamp decisionTime,
                                                              boolean loadPropertiesAndRuleResults) throws SpecNotFoundException,
                                                                                                           BuildingBlockCreateException {
        LoggerFacade loggerFacade = new LoggerFacade(((AgreementLoggerFactory) AgreementLoggerFactory.getInstance()).getLogger());
        DataSource ds = ((AgreementResourceFactory) AgreementResourceFactory.getInstance()).getAgreementDataSource();

        if (beliefTime == null) {
            //If beliefTime is null then set it to present real time:
            beliefTime = new Timestamp(System.currentTimeMillis());
        }

        ArrayList agreementRoleCollection = new ArrayList();
        Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

        // First perform non-temp select, then the temp select
        try {
            // The first query has no time parameters; only the player oid and the role kind filter
            // it.
            conn = ds.getConnection();
            ps = conn.prepareStatement(SQL_SELECT_NONTEMP_ROLES_FOR_ROLEPLAYER);

            if (loggerFacade.isDebugEnabled()) {
                // When debug logging is on, the prepared statement is wrapped in a proxy built
                // with the SQL text, and all parameters are then set on the wrapper.
                ps = PreparedStatementProxyFactory.createDebuggable(ps, SQL_SELECT_NONTEMP_ROLES_FOR_ROLEPLAYER);
            }

            ps.setLong(1, rolePlayer.getObjectOid());
            ps.setInt(2, roleKind);

            rs = ps.executeQuery();

            while (rs.next()) {
                // Each row is turned into a role right away while the result set is open, because
                // getRoleFromResultSetRow reads its columns by position.
                AgreementRoleDOImpl role = getRoleFromResultSetRow(rs, loadPropertiesAndRuleResults);
                agreementRoleCollection.add(role);
            }
        }
        catch (SQLException sqle) {
            throw new EjbSystemException("SQL Error " + sqle.getErrorCode() + " - " + sqle.getMessage() + " on getRolesPlayedForRoleKind(" + roleKind + ", " + rolePlayer.toString() + ") for non temporal roles", -1, ExceptionUtils.ERROR, sqle);
        }
        finally {
            JdbcUtil.getInstance().close((ResultSet) rs);
			JdbcUtil.getInstance().close((PreparedStatement) ps);
			JdbcUtil.getInstance().close((Connection) conn);
        }

        // Resetting to null stops the second finally block from closing the first query's objects
        // again if getConnection fails below.
        conn = null;
		ps = null;
		rs = null;
        try {
            conn = ds.getConnection();
            ps = conn.prepareStatement(SQL_SELECT_TEMP_ROLES_FOR_ROLEPLAYER);

            if (loggerFacade.isDebugEnabled()) {
                ps = PreparedStatementProxyFactory.createDebuggable(ps, SQL_SELECT_TEMP_ROLES_FOR_ROLEPLAYER);
            }

            ps.setLong(1, rolePlayer.getObjectOid());
            // The belief time bounds creationtime from above, and the decision time bounds
            // replacementtime from below. For example, with belief 10:00 and decision 09:00, a row
            // created at 08:00 and replaced at 09:30 matches.
            ps.setTimestamp(2, beliefTime);
            ps.setTimestamp(3, decisionTime);
            ps.setInt(4, roleKind);

            rs = ps.executeQuery();

            while (rs.next()) {
                AgreementRoleDO role = getRoleFromResultSetRow(rs, loadPropertiesAndRuleResults);
                agreementRoleCollection.add(role);
            }
        }
        catch (SQLException sqle) {
            throw new EjbSystemException("SQL Error " + sqle.getErrorCode() + " - " + sqle.getMessage() + " on getRolesPlayedForRoleKind(" + roleKind + ", " + rolePlayer.toString() + ") for temporal roles", -1, ExceptionUtils.ERROR, sqle);
        }
        finally {
            JdbcUtil.getInstance().close((ResultSet) rs);
			JdbcUtil.getInstance().close((PreparedStatement) ps);
			JdbcUtil.getInstance().close((Connection) conn);
        }

        // The raw list is copied into a typed array sized to the number of rows, so an empty
        // result gives a zero-length array, never null.
        return (AgreementRoleDO[]) agreementRoleCollection.toArray(new AgreementRoleDO[agreementRoleCollection.size()]);
    }

    /**
     * Temporal roles for a player, filtered by the agreement's current status and by role end
     * date. currentStatus must be non-null because its length is read at once. An empty array does
     * not mean no roles: it falls back to getRolesPlayedForRoleKind, which returns both temporal
     * and non-temporal roles without status or end-date checks.
     */
    public static AgreementRoleDO[] getTempRolesPlayedForRoleKindAndStatus(int roleKind, ObjectReference rolePlayer,
                                                                           Timestamp beliefTime, Timestamp decisionTime, boolean loadPropertiesAndRuleResults,
                                                                           String[] currentStatus) throws SpecNotFoundException, BuildingBlockCreateException {
        LoggerFacade loggerFacade = new LoggerFacade(((AgreementLoggerFactory) AgreementLoggerFactory.getInstance()).getLogger());
        DataSource ds = ((AgreementResourceFactory) AgreementResourceFactory.getInstance()).getAgreementDataSource();

        if (beliefTime == null) {
            //If beliefTime is null then set it.
            beliefTime = new Timestamp(System.currentTimeMillis());
        }

        ArrayList agreementRoleCollection = new ArrayList();
        Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

        try {
            conn = ds.getConnection();
            if (currentStatus.length < 1)//if statuses are not set, then skip checking for statuses.
            {
                // The connection opened just above is still closed by the finally block, because
                // return from the try runs it; the fallback opens its own connections.
                return getRolesPlayedForRoleKind(roleKind, rolePlayer, beliefTime, decisionTime, loadPropertiesAndRuleResults);
                }
            else //filter on the agreement's current statuses
            {
				// Splices the status list over the three characters of %%?. For statuses {"A",
				// "B"}, buildCommaDelimitedString gives "65,66", so the clause reads
				// currentstatus_id in (65,66). The values are inlined as text, not bound as
				// parameters.
				StringBuffer buffer = new StringBuffer(SQL_SELECT_TEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS);
                int positionOfQstMarkPlusThreeForDelim = SQL_SELECT_TEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS.indexOf("%%?");
                buffer.replace(positionOfQstMarkPlusThreeForDelim, positionOfQstMarkPlusThreeForDelim+3, buildCommaDelimitedString(currentStatus));

                String sql = buffer.toString();

                ps = conn.prepareStatement(sql);

                if (loggerFacade.isDebugEnabled()) {
                    ps = PreparedStatementProxyFactory.createDebuggable(ps, sql);
                }

                ps.setLong(1, rolePlayer.getObjectOid());
                ps.setTimestamp(2, beliefTime);
                ps.setTimestamp(3, decisionTime);
                // The belief time is bound a second time for the end-date test: only roles ending
                // after it, or with no end date, are returned.
                ps.setTimestamp(4, beliefTime);
                ps.setInt(5, roleKind);

                rs = ps.executeQuery();
                while (rs.next()) {
                    AgreementRoleDO role = getRoleFromResultSetRow(rs, loadPropertiesAndRuleResults);
                    agreementRoleCollection.add(role);
                }
            }
        }
        catch (SQLException sqle) {
            // Wraps any SQL failure, including one while building rows, in an unchecked
            // EjbSystemException with the role kind and player in its message.
            throw new EjbSystemException("SQL Error " + sqle.getErrorCode() + " - " + sqle.getMessage() + " on getRolesPlayedForRoleKind(" + roleKind + ", " + rolePlayer.toString() + ") for temporal roles", -1, ExceptionUtils.ERROR, sqle);
        }
        finally {
            JdbcUtil.getInstance().close((ResultSet) rs);
			JdbcUtil.getInstance().close((PreparedStatement) ps);
			JdbcUtil.getInstance().close((Connection) conn);
        }

        return (AgreementRoleDO[]) agreementRoleCollection.toArray(new AgreementRoleDO[agreementRoleCollection.size()]);
    }

    /**
     * Non-temporal counterpart of the method above: the statuses filter the agreements, but there
     * are no time parameters, and beliefTime and decisionTime are used only by the fallback. An
     * empty status array again switches to getRolesPlayedForRoleKind, which also returns temporal
     * roles.
     */
    public static AgreementRoleDO[] getPermRolesPlayedForRoleKindAndStatus(int roleKind, ObjectReference rolePlayer,
                                                                           Timestamp beliefTime, Timestamp decisionTime, boolean loadPropertiesAndRuleResults,
                                                                           String[] currentStatus) throws SpecNotFoundException, BuildingBlockCreateException {
        LoggerFacade loggerFacade = new LoggerFacade(((AgreementLoggerFactory) AgreementLoggerFactory.getInstance()).getLogger());
        DataSource ds = ((AgreementResourceFactory) AgreementResourceFactory.getInstance()).getAgreementDataSource();

        if (beliefTime == null) {
            //If beliefTime is null then set it.
            beliefTime = new Timestamp(System.currentTimeMillis());
        }

        ArrayList agreementRoleCollection = new ArrayList();
        Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

        try {
            conn = ds.getConnection();
            if (currentStatus.length < 1)//if statuses are not set, then skip checking for statuses.
            {
                return getRolesPlayedForRoleKind(roleKind, rolePlayer, beliefTime, decisionTime, loadPropertiesAndRuleResults);
                }
            else //filter on the agreement's current statuses
            {
				StringBuffer buffer = new StringBuffer(SQL_SELECT_NONTEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS);
                int positionOfQstMarkPlusThreeForDelim = SQL_SELECT_NONTEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS.indexOf("%%?");
                // Same splice as in the temporal variant: indexOf finds the first %%?, which is
                // the only one in this query.
                buffer.replace(positionOfQstMarkPlusThreeForDelim, positionOfQstMarkPlusThreeForDelim+3, buildCommaDelimitedString(currentStatus));

                String sql = buffer.toString();

                ps = conn.prepareStatement(sql);

                if (loggerFacade.isDebugEnabled()) {
                    ps = PreparedStatementProxyFactory.createDebuggable(ps, sql);
                }

                // After the splice only two markers remain, so only player oid and role kind are
                // bound.
                ps.setLong(1, rolePlayer.getObjectOid());
                ps.setInt(2, roleKind);

                rs = ps.executeQuery();
                while (rs.next()) {
                    AgreementRoleDO role = getRoleFromResultSetRow(rs, loadPropertiesAndRuleResults);
                    agreementRoleCollection.add(role);
                }
            }
        }
        catch (SQLException sqle) {
            throw new EjbSystemException("SQL Error " + sqle.getErrorCode() + " - " + sqle.getMessage() + " on getRolesPlayedForRoleKind(" + roleKind + ", " + rolePlayer.toString() + ") for temporal roles", -1, ExceptionUtils.ERROR, sqle);
        }
        finally {
            JdbcUtil.getInstance().close((ResultSet) rs);
			JdbcUtil.getInstance().close((PreparedStatement) ps);
			JdbcUtil.getInstance().close((Connection) conn);
        }

        return (AgreementRoleDO[]) agreementRoleCollection.toArray(new AgreementRoleDO[agreementRoleCollection.size()]);
    }

    /**
     * Temporal status query further limited to agreements of kind agmKind. With an empty status
     * array the fallback ignores agmKind as well as the statuses.
     */
    public static AgreementRoleDO[] getTempRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind, ObjectReference rolePlayer,
                                                                                     Timestamp beliefTime, Timestamp decisionTime, boolean loadPropertiesAndRuleResults,
                                                                                     String[] currentStatus, int agmKind) throws SpecNotFoundException,
                                                                                                                                 BuildingBlockCreateException {
        LoggerFacade loggerFacade = new LoggerFacade(((AgreementLoggerFactory) AgreementLoggerFactory.getInstance()).getLogger());
        DataSource ds = ((AgreementResourceFactory) AgreementResourceFactory.getInstance()).getAgreementDataSource();

        if (beliefTime == null) {
            //If beliefTime is null then set it.
            beliefTime = new Timestamp(System.currentTimeMillis());
        }

        ArrayList agreementRoleCollection = new ArrayList();
        Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

        try {
            conn = ds.getConnection();
            if (currentStatus.length < 1)//if statuses are not set, then skip checking for statuses.
            {
                return getRolesPlayedForRoleKind(roleKind, rolePlayer, beliefTime, decisionTime, loadPropertiesAndRuleResults);
                }
            else //filter on the agreement's current statuses
            {
				StringBuffer buffer = new StringBuffer(SQL_SELECT_TEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS_AGM_KIND);
                int positionOfQstMarkPlusThreeForDelim = SQL_SELECT_TEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS_AGM_KIND.indexOf("%%?");
                buffer.replace(positionOfQstMarkPlusThreeForDelim, positionOfQstMarkPlusThreeForDelim+3, buildCommaDelimitedString(currentStatus));

                String sql = buffer.toString();

                ps = conn.prepareStatement(sql);

                if (loggerFacade.isDebugEnabled()) {
                    ps = PreparedStatementProxyFactory.createDebuggable(ps, sql);
                }

                ps.setLong(1, rolePlayer.getObjectOid());
                ps.setTimestamp(2, beliefTime);
                ps.setTimestamp(3, decisionTime);
                ps.setTimestamp(4, beliefTime);
                ps.setInt(5, roleKind);
                // The agreement kind is bound last because its marker follows the spliced status
                // list in the SQL text.
                ps.setInt(6, agmKind);

                rs = ps.executeQuery();
                while (rs.next()) {
                    AgreementRoleDO role = getRoleFromResultSetRow(rs, loadPropertiesAndRuleResults);
                    agreementRoleCollection.add(role);
                }
            }
        }
        catch (SQLException sqle) {
            throw new EjbSystemException("SQL Error " + sqle.getErrorCode() + " - " + sqle.getMessage() + " on getRolesPlayedForRoleKind(" + roleKind + ", " + rolePlayer.toString() + ") for temporal roles", -1, ExceptionUtils.ERROR, sqle);
        }
        finally {
            JdbcUtil.getInstance().close((ResultSet) rs);
			JdbcUtil.getInstance().close((PreparedStatement) ps);
			JdbcUtil.getInstance().close((Connection) conn);
        }

        return (AgreementRoleDO[]) agreementRoleCollection.toArray(new AgreementRoleDO[agreementRoleCollection.size()]);
    }

    /**
     * Non-temporal status query limited to agreements of kind agmKind. An empty status array falls
     * back to getRolesPlayedForRoleKind, which ignores both the statuses and agmKind.
     */
    public static AgreementRoleDO[] getPermRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind,
                                                                                     ObjectReference rolePlayer, Timestamp beliefTime, Timestamp decisionTime,
                                                                                     boolean loadPropertiesAndRuleResults, String[] currentStatus, int agmKind) throws SpecNotFoundException,
                                                                                                                                                                        BuildingBlockCreateException {
        LoggerFacade loggerFacade = new LoggerFacade(((AgreementLoggerFactory) AgreementLoggerFactory.getInstance()).getLogger());
        DataSource ds = ((AgreementResourceFactory) AgreementResourceFactory.getInstance()).getAgreementDataSource();

        if (beliefTime == null) {
            //If beliefTime is null then set it.
            beliefTime = new Timestamp(System.currentTimeMillis());
        }

        ArrayList agreementRoleCollection = new ArrayList();
        Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

        try {
            conn = ds.getConnection();
            if (currentStatus.length < 1)//if statuses are not set, then skip checking for statuses.
            {
                return getRolesPlayedForRoleKind(roleKind, rolePlayer, beliefTime, decisionTime, loadPropertiesAndRuleResults);
                }
            else //filter on the agreement's current statuses
            {
				StringBuffer buffer = new StringBuffer(SQL_SELECT_NONTEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS_AGM_KIND);
                int positionOfQstMarkPlusThreeForDelim = SQL_SELECT_NONTEMP_ROLES_FOR_ROLEPLAYER_AND_STATUS_AGM_KIND.indexOf("%%?");
                buffer.replace(positionOfQstMarkPlusThreeForDelim, positionOfQstMarkPlusThreeForDelim+3, buildCommaDelimitedString(currentStatus));

                String sql = buffer.toString();

                ps = conn.prepareStatement(sql);

                if (loggerFacade.isDebugEnabled()) {
                    ps = PreparedStatementProxyFactory.createDebuggable(ps, sql);
                }

                ps.setLong(1, rolePlayer.getObjectOid());
                ps.setInt(2, roleKind);
                // Three markers remain after the splice: player oid, role kind and agreement kind,
                // in that order.
                ps.setInt(3, agmKind);

                rs = ps.executeQuery();
                while (rs.next()) {
                    AgreementRoleDO role = getRoleFromResultSetRow(rs, loadPropertiesAndRuleResults);
                    agreementRoleCollection.add(role);
                }
            }
        }
        catch (SQLException sqle) {
            throw new EjbSystemException("SQL Error " + sqle.getErrorCode() + " - " + sqle.getMessage() + " on getRolesPlayedForRoleKind(" + roleKind + ", " + rolePlayer.toString() + ") for temporal roles", -1, ExceptionUtils.ERROR, sqle);
        }
        finally {
            JdbcUtil.getInstance().close((ResultSet) rs);
			JdbcUtil.getInstance().close((PreparedStatement) ps);
			JdbcUtil.getInstance().close((Connection) conn);
        }

        return (AgreementRoleDO[]) agreementRoleCollection.toArray(new AgreementRoleDO[agreementRoleCollection.size()]);
    }



    /**
     * method to build up an agreementRole that is ready to be loaded with the persisted data
     *
     ** @param rs the result set from which the agreementRole data will be read
     ** @param loadPropertiesAndRuleResults flag to indicate if you want to load the properties of the agreementRole being instantiated, immediately
     ** @return an agreementRole, that is either partially or fully loaded
     ** @throws BuildingBlockCreateException
     */
    private static AgreementRoleDOImpl getRoleFromResultSetRow(ResultSet rs,
                                                               boolean loadPropertiesAndRuleResults) throws BuildingBlockCreateException, SpecNotFoundException {
        // Reads columns by position, so every query passed in must select id, specification_id,
        // actual_id, type_id, startdate, enddate and the three role-player columns in that order.
        // The spec is found from column 2 and creates the role with toBePersisted false; the
        // remaining columns are then set on it.
        AgreementRoleDOImpl role = null;
        try {
            //first get the role spec for the specification id in the result set
            SpecManager specManager = AgreementFactory.getInstance().getSpecManager();
            // Looked up afresh for every row through the factory's SpecManager; a missing spec
            // ends the whole finder with a SpecNotFoundException.
            RoleSpecDO roleSpec = specManager.getRoleSpecForID(rs.getLong(2));

            role = (AgreementRoleDOImpl) roleSpec.createActual(false);
            //set the objectOid for the role
            role.setObjectOid(rs.getLong(1));
            role.setContext(OnlyActualHelper.getObjectReference(rs.getLong(3)));
            role.setTypeOid(rs.getLong(4));
            // getDate returns java.sql.Date, so any time-of-day part of the stored value is not
            // kept in the role.
            role.setStartDate(rs.getDate(5));
            role.setEndDate(rs.getDate(6));

            //now, we want to create an objectReference that we can set as the rolePlayer
            long rolePlayerCompId = rs.getLong(7);
            long rolePlayerTypeId = rs.getLong(8);
            long rolePlayerObjectOid =  rs.getLong(9);

            //now create the object reference
            role.setRolePlayerRef(new AgreementObjectReference(rolePlayerCompId, rolePlayerTypeId, rolePlayerObjectOid, -1L));

            // check if we need to load the agreementRole's properties
            if (loadPropertiesAndRuleResults) {
                // Without this call the role keeps the dirty flag set by the setters above;
                // loadDetails clears it after loading properties and rule results.
                role.loadDetails();
            }
            return role;
        } catch (BuildingBlockCreateException e) {
            // Each checked failure is wrapped in a new exception of the same type with a message
            // naming this step. FinderException from loadDetails and SQL errors become unchecked
            // EjbSystemException instead.
            BuildingBlockCreateException bbce = new BuildingBlockCreateException();
            bbce.add(e, "getRoleFromResultSetRow: could not create role from roleSpec from its specification_id." + e.getMessage(), -1, ExceptionUtils.ERROR);
            throw bbce;
        } catch (java.sql.SQLException e) {
            throw new EjbSystemException("getRoleFromResultSetRow: SQL Exception while attempting to read role. " + e.getMessage(), -1, ExceptionUtils.ERROR, e);
        } catch (SpecNotFoundException e) {
            SpecNotFoundException snfe = new SpecNotFoundException();
            snfe.add(e, "getRoleFromResultSetRow: could not find roleSpec from its specification_id." + e.getMessage(), -1, ExceptionUtils.ERROR);
            throw snfe;
        } catch (FinderException e) {
            throw new EjbSystemException("getRoleFromResultSetRow: could not load property and ruleresult details for role " + e.getMessage(), -1, ExceptionUtils.ERROR, e);
        }

    }

	/**
	 * Joins the hash codes of the given strings, separated by commas.
	 */
	private static String buildCommaDelimitedString(String[] string)
	{
		// The loop joins the hashCode of each string with commas and puts no comma after the last
		// one. A single status gives just its hash, and an empty array gives an empty string; the
		// callers never pass an empty array here.
		String delimitedString = new String();
		for (int i = 0; i < string.length; i++)
		{
			if (i != string.length - 1)
				delimitedString += string[i].hashCode()+ ",";
			else delimitedString += string[i].hashCode();
		}
		return delimitedString;
	}
}
