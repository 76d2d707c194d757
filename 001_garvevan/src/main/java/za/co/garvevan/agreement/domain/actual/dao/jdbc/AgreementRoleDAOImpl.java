/*
 * Reads and writes agreement-role rows through JDBC and answers whether two parties are linked
 * through a chain of roles of one kind. The constructor builds one helper object per SQL
 * statement, and every helper holds the JdbcFacade returned by the superclass. Each helper builds
 * an anonymous PreparedStatementFactory that binds its parameters in placeholder order, then hands
 * it to the facade's update or query. Writes require exactly one affected row. The two link checks
 * use recursive common table expressions that follow role-player to actual links up to a depth
 * limit.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.FinderException;
import javax.sql.DataSource;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDOImpl;
import za.co.garvevan.agreement.domain.actual.RoleListDOImpl;
import za.co.garvevan.agreement.domain.actual.dao.AgreementRoleDAO;
import za.co.garvevan.agreement.util.jdbc.AbstractPreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.DefaultResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.JdbcFacade;
import za.co.garvevan.agreement.util.jdbc.PreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.ResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.ResultSetUnitOfWork;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * JDBC implementation of the AgreementRoleDAO.
 *
 */
public class AgreementRoleDAOImpl extends AbstractDAOImpl implements AgreementRoleDAO {

    /**
     * Each helper is built once in init and reused for every call. A helper holds only the facade
     * reference, so one DAO instance keeps no per-call state in these fields.
     */
    private StructuredActualInsert structredActInsert;
    private AgreementRoleInsert agreementRoleInsert;
    private AgreementRoleUpdate agreementRoleUpdate;
    private AgreementRoleQueryByActualAndKind agreementRoleQueryByActualAndKind;
    private AgreementRoleReferenceByActualAndKindAndRolePlayerQuery
            referenceByActualAndKindAndRolePlayerQuery;
    private AgreementRoleReferenceByRolePlayerAndKindAndActualQuery
            referenceByRolePlayerAndKindAndActualQuery;

    /**
     * init must run after super(ds) because every helper is handed whatever getJdbcFacade returns
     * at that moment and keeps that reference for the DAO's lifetime.
     */
    public AgreementRoleDAOImpl(DataSource ds) {

        super(ds);
        init();

    }

    /**
     * Each of the six helpers is given the same facade instance.
     */
    private void init() {
        structredActInsert = new StructuredActualInsert(getJdbcFacade());
        agreementRoleInsert = new AgreementRoleInsert(getJdbcFacade());
        agreementRoleUpdate = new AgreementRoleUpdate(getJdbcFacade());
        agreementRoleQueryByActualAndKind = new
                AgreementRoleQueryByActualAndKind(getJdbcFacade());
        referenceByActualAndKindAndRolePlayerQuery = new
                AgreementRoleReferenceByActualAndKindAndRolePlayerQuery(getJdbcFacade());
        referenceByRolePlayerAndKindAndActualQuery = new
                AgreementRoleReferenceByRolePlayerAndKindAndActualQuery(getJdbcFacade());
    }

    /**
     * Insert an <code>AgreementRole</code> into the database
     */
    public void create(AgreementRoleDOImpl agreementRole) throws DataAccessException,
            BuildingBlockCreateException {
        // The structured-actual row is written first, using the role's object oid as its ID. The
        // role row with that same Id follows only if the first insert did not throw, because a row
        // count other than one aborts the method before the second insert.
        structredActInsert.execute(agreementRole);
        agreementRoleInsert.execute(agreementRole);
    }

    /**
     * Update an <code>AgreementRole</code> in the database
     */
    public void store(AgreementRoleDOImpl agreementRole) throws DataAccessException {
        // Throws DataAccessException when the update touches a number of rows other than one. For
        // example, an object oid with no matching row gives 0 rows and an exception.
        agreementRoleUpdate.execute(agreementRole);
    }

    /**
     * Load the list of available <code>AgreementRole</code>s based on
     * the Actual and Kind.
     */
    public void load(RoleListDOImpl roleList) throws DataAccessException {
        // Returns nothing; the matching roles are appended to roleList's own roles list, which the
        // result processor fills row by row.
        agreementRoleQueryByActualAndKind.execute(roleList);
    }

    /**
     * Walks downward from the context. It takes roles whose actual is the context, then roles
     * whose actual is a previous role's player, all of the given kind, for depths 0 to level-1. It
     * returns true when any of those roles has the given role player. With level 1 or lower, only
     * the context's direct roles are checked.
     */
    public boolean isRolePlayerChildOf(
            AgreementObjectReference contextReference,
            ObjectReference rolePlayerReference,
            int kind, int level)
            throws DataAccessException {

        List references =
                referenceByActualAndKindAndRolePlayerQuery.execute(
                        contextReference.getObjectOid(),
                        rolePlayerReference.getObjectOid(), kind, level);
        // An empty result list means no matching role was found within the depth limit, so false
        // is returned.
        return !references.isEmpty();

    }

    /**
     * Walks upward from the role player. It takes roles whose player is the given party, then
     * roles whose player is a previous role's actual, at depths 0 to level-1. It returns true when
     * any such role has the context as its actual. The oids are passed in the same order as for
     * the downward check, and the helper binds them in reverse.
     */
    public boolean isRolePlayerParentOf(
            AgreementObjectReference contextReference,
            ObjectReference rolePlayerReference, int kind, int level)
            throws DataAccessException {

        List references =
                referenceByRolePlayerAndKindAndActualQuery.execute(
                        contextReference.getObjectOid(),
                        rolePlayerReference.getObjectOid(), kind, level);
        return !references.isEmpty();

    }


    /**
     * Writes the structured-actual row that must exist alongside each agreement-role row.
     */
    protected class StructuredActualInsert {

        /**
         * Four placeholders in this order: object oid, kind, the literal 1 for STRUCTACTUALTP_ID,
         * and specification oid.
         */
        private final static String SQL =
                "INSERT INTO AGREEMENT.STRUCTUREDACTUAL"
                        + " (ID, KIND, STRUCTACTUALTP_ID, SPECIFICATION_ID) "
                        + "VALUES (?,?,?,?)";

        private JdbcFacade jdbcFacade;

        public StructuredActualInsert(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * A row count other than one, such as 0, is turned into a BuildingBlockCreateException.
         * Its message carries the role's context and kind, and it uses -1 with
         * ExceptionUtils.ERROR as the remaining arguments.
         */
        public void execute(AgreementRoleDOImpl agreementRole)
                throws DataAccessException, BuildingBlockCreateException {
            //Insert into table

            int rows = jdbcFacade.update(
                    getPreparedStatementFactory(agreementRole));
            if (rows != 1) {
                throw new BuildingBlockCreateException(
                        "Error inserting structActual for role: [context=" +
                                agreementRole.getContext() + ", kind=" +
                                agreementRole.getKind() + "]", -1,
                        ExceptionUtils.ERROR);
            }
        }

        /**
         * The returned factory is built again for each call. It captures the role and reads its
         * values only when create(Connection) is invoked with the connection the facade supplies.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(
                final AgreementRoleDOImpl agreementRole) {
            return new AbstractPreparedStatementFactory() {

                public PreparedStatement create(Connection con)
                        throws SQLException {
                    PreparedStatement ps =
                            create(con, SQL);
                    ps.setLong(1, agreementRole.getObjectOid());
                    ps.setLong(2, agreementRole.getKind());
                    ps.setInt(3, 1);
                    ps.setLong(4, agreementRole.getSpecificationOid());
                    return ps;
                }
            };
        }
    }

    /**
     * Writes the full agreement-role row, including optional role-player columns that may be NULL.
     */
    protected class AgreementRoleInsert {

        /**
         * Fourteen columns match fourteen placeholders. STRUCTACTUALTP_ID gets the same literal 1
         * as in the structured-actual insert.
         */
        private final static String SQL = "INSERT INTO AGREEMENT" +
                ".AGREEMENTROLE (Id, KIND, ISTEMPLATE, STRUCTACTUALTP_ID, " +
                "SPECIFICATION_ID,ISEMPTY, Actual_Id, AgmtRoleKind_id, Type_id," +
                "StartDate,EndDate, RolePlayer_Id, RolePlayerType_Id," +
                "RolePlayerComp_Id) VALUES (?,?,?,?,?,?, ?, ?, ?, ?, ?, ?, ?, ?)";
        private JdbcFacade jdbcFacade;

        public AgreementRoleInsert(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }

        public void execute(AgreementRoleDOImpl agreementRole)
                throws DataAccessException, BuildingBlockCreateException {
            int rows = jdbcFacade.update(
                    getPreparedStatementFactory(agreementRole));
            if (rows != 1) {
                throw new BuildingBlockCreateException(
                        "Error inserting role: [context=" +
                                agreementRole.getContext() + ", kind=" +
                                agreementRole.getKind() + "]", -1,
                        ExceptionUtils.ERROR);
            }
        }

        protected PreparedStatementFactory getPreparedStatementFactory(
                final AgreementRoleDOImpl agreementRole) {
            return new AbstractPreparedStatementFactory() {

                public PreparedStatement create(Connection con)
                        throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    ps.setLong(1, agreementRole.getObjectOid());
                    ps.setLong(2, agreementRole.getKind());
                    // ISTEMPLATE and SPECIFICATION_ID are written only here; the update statement
                    // never changes them.
                    ps.setBoolean(3, agreementRole.isTemplate());
                    ps.setInt(4, 1);
                    ps.setLong(5, agreementRole.getSpecification()
                            .getObjectOid());
                    ps.setBoolean(6, agreementRole.isEmpty());
                    ps.setLong(7, agreementRole.getContext().getObjectOid());
                    // The same kind fills both KIND and AgmtRoleKind_id. The recursive link
                    // queries filter on agmtRoleKind_id, so a role inserted here is found by them
                    // under its own kind.
                    ps.setInt(8, agreementRole.getKind());

                    // When the role has no type oid of its own, the specification's type oid is
                    // stored in Type_id instead.
                    if (agreementRole.isTypeOidDefined()) {
                        ps.setLong(9, agreementRole.getTypeOid());
                    } else {
                        ps.setLong(9, agreementRole.getSpecification()
                                .getTypeOid());
                    }
                    // The cast requires getStartDate and getEndDate to return java.sql.Date
                    // instances or null; any other java.util.Date subclass raises
                    // ClassCastException before the statement runs.
                    ps.setDate(10, (Date) agreementRole.getStartDate());
                    ps.setDate(11, (Date) agreementRole.getEndDate());

                    // A null role-player reference stores NULL in all three role-player columns.
                    // Otherwise each of object, type and component oid is written, or set to NULL
                    // as BIGINT, on its own, so a reference may have some of the three defined and
                    // not others.
                    if (agreementRole.getRolePlayerRef() != null) {
                        if (agreementRole.getRolePlayerRef()
                                .isObjectOidDefined()) {
                            ps.setLong(12, agreementRole
                                    .getRolePlayerRef().getObjectOid());
                        } else {
                            ps.setNull(12, Types.BIGINT);
                        }
                        if (agreementRole.getRolePlayerRef().isTypeOidDefined
                                ()) {
                            ps.setLong(13, agreementRole.getRolePlayerRef()
                                    .getTypeOid());
                        } else {
                            ps.setNull(13, Types.BIGINT);
                        }

                        if (agreementRole.getRolePlayerRef()
                                .isComponentOidDefined()) {
                            ps.setLong(14, agreementRole.getRolePlayerRef()
                                    .getComponentOid());
                        } else {
                            ps.setNull(14, Types.BIGINT);
                        }
                    } else {
                        ps.setNull(12, Types.BIGINT);
                        ps.setNull(13, Types.BIGINT);
                        ps.setNull(14, Types.BIGINT);
                    }
                    return ps;
                }
            };
        }
    }

    /**
     * Rewrites the mutable columns of an existing agreement-role row, selected by its Id.
     */
    protected class AgreementRoleUpdate {

        /**
         * Ten placeholders, with the role's Id last to match the WHERE clause. KIND, ISTEMPLATE,
         * STRUCTACTUALTP_ID and SPECIFICATION_ID are not in the SET list, so they keep their
         * inserted values.
         */
        private final static String SQL = "UPDATE AGREEMENT.AGREEMENTROLE " +
                "SET ISEMPTY = ?, Actual_Id = (?), AgmtRoleKind_id = (?), " +
                "Type_id = (?),StartDate = (?),EndDate = (?),RolePlayer_Id " +
                "= (?),RolePlayerType_Id = (?),RolePlayerComp_Id = (?) WHERE " +
                "CAST (Id as BIGINT) = (?)";

        private JdbcFacade jdbcFacade;

        public AgreementRoleUpdate(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * Unlike the inserts, this method raises DataAccessException rather than
         * BuildingBlockCreateException when the row count is not one.
         */
        public void execute(AgreementRoleDOImpl agreementRole)
                throws DataAccessException {
            int rows = jdbcFacade.update(
                    getPreparedStatementFactory(agreementRole));
            if (rows != 1) {
                throw new DataAccessException(
                        "Error updating role: [context=" +
                                agreementRole.getContext() + ", kind=" +
                                agreementRole.getKind() + "]", -1,
                        ExceptionUtils.ERROR);
            }
        }

        protected PreparedStatementFactory getPreparedStatementFactory(
                final AgreementRoleDOImpl agreementRole) {
            return new AbstractPreparedStatementFactory() {

                public PreparedStatement create(Connection con)
                        throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    ps.setBoolean(1, agreementRole.isEmpty());
                    ps.setLong(2, agreementRole.getContext().getObjectOid());
                    ps.setInt(3, agreementRole.getKind());
                    // Uses the same type fallback as the insert: the specification's type oid is
                    // stored when the role has none.
                    if (agreementRole.isTypeOidDefined()) {
                        ps.setLong(4, agreementRole.getTypeOid());
                    } else {
                        ps.setLong(4, agreementRole.getSpecification()
                                .getTypeOid());
                    }
                    ps.setDate(5, (Date) agreementRole.getStartDate());
                    ps.setDate(6, (Date) agreementRole.getEndDate());
                    // Follows the insert's NULL rules for the role-player columns, shifted to
                    // parameters 7 to 9.
                    if (agreementRole.getRolePlayerRef() != null) {
                        if (agreementRole.getRolePlayerRef()
                                .isObjectOidDefined()) {
                            ps.setLong(7, agreementRole.getRolePlayerRef()
                                    .getObjectOid());
                        } else {
                            ps.setNull(7, Types.BIGINT);
                        }
                        if (agreementRole.getRolePlayerRef()
                                .isTypeOidDefined()) {
                            ps.setLong(8, agreementRole.getRolePlayerRef()
                                    .getTypeOid());
                        } else {
                            ps.setNull(8, Types.BIGINT);
                        }

                        if (agreementRole.getRolePlayerRef()
                                .isComponentOidDefined()) {
                            ps.setLong(9, agreementRole.getRolePlayerRef()
                                    .getComponentOid());
                        } else {
                            ps.setNull(9, Types.BIGINT);
                        }
                    } else {
                        ps.setNull(7, Types.BIGINT);
                        ps.setNull(8, Types.BIGINT);
                        ps.setNull(9, Types.BIGINT);
                    }
                    // The object oid is bound last because it fills the WHERE placeholder after
                    // the nine SET values.
                    ps.setLong(10, agreementRole.getObjectOid());
                    return ps;
                }
            };
        }
    }

    /**
     * Fills a RoleListDOImpl with every role stored for its context actual and kind.
     */
    protected class AgreementRoleQueryByActualAndKind {

        /**
         * WITH UR asks DB2 for uncommitted-read isolation, so rows from transactions that are not
         * yet committed can be returned. The filter uses the Kind column, which the insert sets to
         * the same value as AgmtRoleKind_id.
         */
        private static final String SQL =
                "SELECT ID, Kind, Actual_Id, Type_Id, Specification_Id, " +
                        "StartDate, EndDate, RolePlayer_id, RolePlayerType_ID, " +
                        "RolePlayerComp_Id FROM AGREEMENT.AGREEMENTROLE " +
                        "where CAST (Actual_Id as BIGINT)=? and Kind=? " +
                        "WITH UR";

        private JdbcFacade jdbcFacade;

        public AgreementRoleQueryByActualAndKind(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * The facade's return value is ignored because the processor writes straight into
         * roleList, which is also what its getResult hands back.
         */
        public void execute(RoleListDOImpl roleList) throws DataAccessException {
            jdbcFacade.query(getPreparedStatementFactory(roleList),
                    getResultSetProcessor(roleList));
        }

        protected PreparedStatementFactory getPreparedStatementFactory(
                final RoleListDOImpl roleList) {
            return new AbstractPreparedStatementFactory() {

                public PreparedStatement create(Connection con)
                        throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    // Parameter 1 is the context actual's oid and parameter 2 the list's kind, in
                    // the order of the WHERE clause.
                    ps.setLong(1, roleList.getContext().getObjectOid());
                    ps.setInt(2, roleList.getKind());
                    return ps;
                }
            };
        }

        /**
         * For each row, a role is created through the list's role specification from the row's ID
         * and appended to the list. Its fields are then copied from the row, and its details are
         * loaded. Any failure in creation or detail loading is rethrown as DataAccessException,
         * which ends the whole query.
         */
        protected ResultSetProcessor getResultSetProcessor(
                final RoleListDOImpl roleList) {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork() {

                public Object getResult() {
                    return roleList;
                }

                public Object processRow(ResultSet rs) throws SQLException {
                    long oid = rs.getLong("ID");
                    AgreementRoleDO agreementRole = null;
                    try {
                        // The role is added to the list before its row fields are set, so if a
                        // later step throws, the list already holds a partly filled role.
                        agreementRole = roleList
                                .getRoleSpec().createActual(oid);
                        agreementRole.setContext(roleList.getContext());
                        roleList.getRolesList().add(agreementRole);
                    } catch (BuildingBlockCreateException bbce) {
                        // ExceptionUtils.add wraps the creation failure and is asked for a
                        // DataAccessException, which the cast relies on; processRow may throw it
                        // without declaring it.
                        throw (DataAccessException) ExceptionUtils
                                .getInstance().add(bbce,
                                "Failed to create a hollow agreement role of " +
                                        "kind: " + roleList.getKind() +
                                        " for actual: " + roleList.getContext(),
                                -1, ExceptionUtils.ERROR,
                                DataAccessException.class);
                    }
                    agreementRole.setKind(rs.getInt("Kind"));
                    agreementRole.setContext(roleList.getContext());
                    // Type_Id is read as an int before being passed to setTypeOid.
                    agreementRole.setTypeOid(rs.getInt("Type_Id"));
                    agreementRole.setStartDate(rs.getDate("StartDate"));
                    agreementRole.setEndDate(rs.getDate("EndDate"));

                    // RolePlayerComp_Id is tested through getString because JDBC's getLong returns
                    // 0 for SQL NULL. A NULL column therefore yields -1 rather than 0. The type
                    // and player columns have no such test and give 0 when NULL.
                    long compId = -1;
                    if (rs.getString("RolePlayerComp_Id") != null) {
                        compId = rs.getLong("RolePlayerComp_Id");
                    }
                    // The reference is built from the component id, role-player type id and
                    // role-player id, with -1 as the last argument, and is always set even when
                    // all three columns were NULL.
                    agreementRole.setRolePlayerRef(new AgreementObjectReference(
                            compId, rs.getLong("RolePlayerType_ID"),
                            rs.getLong("RolePlayer_id"), -1));
                    try {
                        // Details are loaded only after every row field is set, so loadDetails
                        // sees the role's kind, type, dates and role player.
                        agreementRole.loadDetails();
                    } catch (FinderException fe) {
                        throw (DataAccessException) ExceptionUtils
                                .getInstance().add(fe,
                                "Failed to load the properties and rule results " +
                                        "for the hollow agreement role of " +
                                        "kind: " + roleList.getKind() +
                                        " for actual: " + roleList.getContext(),
                                -1, ExceptionUtils.ERROR,
                                DataAccessException.class);
                    }
                    // Every row returns the same list object, matching what getResult returns once
                    // all rows are processed.
                    return roleList;
                }
            });
        }
    }

    /**
     * Looks for the role player in the tree of roles below a context, for the downward link check.
     */
    protected class AgreementRoleReferenceByActualAndKindAndRolePlayerQuery {

        /**
         * The anchor picks roles of the kind whose actual is the context, at lvl 0. Each recursive
         * step joins roles whose actual_id equals a found role's rolePlayer_id, with lvl plus one.
         * The step runs only while lvl+1 is below the limit, so with limit 3 rows reach lvl 2 at
         * most. DISTINCT in the final select collapses roles reached by more than one path.
         */
        private static final String SQL =
                "with parent (actual_id, rolePlayer_id, lvl, id, type_id, " +
                        "specification_id) AS (" +
                        "select distinct actual_id, rolePlayer_id, 0, id, " +
                        "type_id, specification_id " +
                        "from agreement.agreementRole where cast(actual_id as " +
                        "bigint) = ? and agmtRoleKind_id = ? " +
                        "union all " +
                        "select child.actual_id, child.rolePlayer_id, " +
                        "parent.lvl + 1, child.id, child.type_id, " +
                        "child.specification_id " +
                        "from agreement.agreementRole child, parent parent " +
                        "where parent.rolePlayer_id = cast(child.actual_id as " +
                        "bigint) and child.agmtRoleKind_id = ? and parent.lvl + " +
                        "1 < ?) " +
                        "select distinct id, type_id, specification_id from " +
                        "parent where rolePlayer_id = ?";


        private JdbcFacade jdbcFacade;

        public AgreementRoleReferenceByActualAndKindAndRolePlayerQuery(
                JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * Returns a list of AgreementObjectReference, one per distinct matching role; the list is
         * empty when nothing matched.
         */
        public List execute(long contextReferenceOid,
                            long rolePlayerReferenceOid,
                            int kind, int level)
                throws DataAccessException {
            return (List) jdbcFacade.query(
                    getPreparedStatementFactory(contextReferenceOid,
                            rolePlayerReferenceOid, kind, level),
                    getResultSetProcessor());
        }

        protected PreparedStatementFactory getPreparedStatementFactory(
                final long contextReferenceOid,
                final long rolePlayerReferenceOid,
                final int kind, final int level) {
            return new AbstractPreparedStatementFactory() {

                public PreparedStatement create(Connection con)
                        throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    // Bind order: context oid for the anchor, kind for the anchor, kind again for
                    // the recursive step, depth limit, then role-player oid for the final filter.
                    ps.setLong(1, contextReferenceOid);
                    ps.setInt(2, kind);
                    ps.setInt(3, kind);
                    ps.setInt(4, level);
                    ps.setLong(5, rolePlayerReferenceOid);
                    return ps;
                }
            };
        }

        /**
         * A fresh list is created inside each new processor, so separate executions never share
         * results.
         */
        protected ResultSetProcessor getResultSetProcessor() {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork() {

                private List result = new ArrayList();

                public Object getResult() {
                    return result;
                }

                public Object processRow(ResultSet rs) throws SQLException {
                    // Each reference is built from the role's type_id, id and specification_id, in
                    // that argument order.
                    AgreementObjectReference reference =
                            AgreementObjectReference.getInstance(
                                    rs.getLong("type_id"), rs.getLong("id"),
                                    rs.getLong("specification_id"));
                    result.add(reference);
                    return reference;
                }
            });
        }
    }

    /**
     * Looks for the context in the chain of roles above a role player, for the upward link check.
     */
    protected class AgreementRoleReferenceByRolePlayerAndKindAndActualQuery {

        /**
         * The anchor picks roles of the kind played by the given party, at lvl 0. Each recursive
         * step joins roles whose rolePlayer_id equals a found role's actual_id, while lvl+1 is
         * below the limit. The final select keeps roles whose actual is the context.
         */
        private final static String SQL =
                "with parents (actual_id, rolePlayer_id, lvl, id, type_id, " +
                        "specification_id) as (" +
                        "select actual_id, rolePlayer_id, 0, id, type_id, " +
                        "specification_id " +
                        "from agreement.agreementRole where rolePlayer_id = ? " +
                        "and agmtRoleKind_id = ? " +
                        "union all " +
                        "select C.actual_id, C.rolePlayer_id, P.lvl + 1, C.id, " +
                        "C.type_id, C.specification_id " +
                        "from agreement.agreementRole C, parents P " +
                        "where cast(P.actual_id as bigint) = C.rolePlayer_id " +
                        "and agmtRoleKind_id = ? and P.lvl + 1 < ?) " +
                        "select distinct id, type_id, specification_id from " +
                        "parents where cast(actual_id as bigint) = ?";

        private JdbcFacade jdbcFacade;

        public AgreementRoleReferenceByRolePlayerAndKindAndActualQuery(
                JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }

        public List execute(long contextReferenceOid,
                            long rolePlayerReferenceOid,
                            int kind, int level)
                throws DataAccessException {
            return (List) jdbcFacade.query(
                    getPreparedStatementFactory(contextReferenceOid,
                            rolePlayerReferenceOid, kind, level),
                    getResultSetProcessor());
        }

        protected PreparedStatementFactory getPreparedStatementFactory(
                final long contextReferenceOid,
                final long rolePlayerReferenceOid,
                final int kind, final int level) {
            return new AbstractPreparedStatementFactory() {

                public PreparedStatement create(Connection con)
                        throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    // The role-player oid is bound first and the context oid last, the reverse of
                    // the parameter order of execute, because the anchor filters on rolePlayer_id
                    // and the final select on actual_id.
                    ps.setLong(1, rolePlayerReferenceOid);
                    ps.setInt(2, kind);
                    ps.setInt(3, kind);
                    ps.setInt(4, level);
                    ps.setLong(5, contextReferenceOid);
                    return ps;
                }
            };
        }

        /**
         * As in the downward query, each call builds a new processor with its own result list, and
         * each row adds one reference built from type_id, id and specification_id.
         */
        protected ResultSetProcessor getResultSetProcessor() {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork() {

                private List result = new ArrayList();

                public Object getResult() {
                    return result;
                }

                public Object processRow(ResultSet rs) throws SQLException {
                    AgreementObjectReference reference =
                            AgreementObjectReference.getInstance(
                                    rs.getLong("type_id"), rs.getLong("id"),
                                    rs.getLong("specification_id"));
                    result.add(reference);
                    return reference;
                }
            });
        }
    }


}
