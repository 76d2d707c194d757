/*
 * Saves and reloads a time-versioned list of agreement roles as one table row per role per
 * version, keyed by the owning actual's id and the role kind. Three inner command objects are
 * built once in init, each wrapping one SQL statement and sharing the facade from the base class,
 * and the public DAO methods only delegate to them. Storing is a delete of every row for that
 * actual and kind followed by a fresh insert of all versions, so rows are never updated in place.
 * Loading has two phases: each row becomes a hollow role on the list, then the role DAO fills the
 * roles in and each version's hollow references are swapped for the loaded objects.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.TemporalRoleListVersion;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RoleListDOImpl;
import za.co.garvevan.agreement.domain.actual.TemporalRoleListDOImpl;
import za.co.garvevan.agreement.domain.actual.dao.TemporalRoleListDAO;
import za.co.garvevan.agreement.util.jdbc.AbstractPreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.DefaultResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.JdbcFacade;
import za.co.garvevan.agreement.util.jdbc.PreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.ResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.ResultSetUnitOfWork;
import za.co.garvevan.exceptions.ExceptionUtils;

public class TemporalRoleListDAOImpl extends AbstractDAOImpl implements TemporalRoleListDAO {

    private TemporalRoleListInsert temporalRoleListInsert;
    private TemporalRoleListDeleteByActualAndKind temporalRoleListDeleteByActualAndKind;
    private TemporalRoleListQueryByActualAndKind temporalRoleListQueryByActualAndKind;

    /**
     * init runs after super(ds), so the command objects are built with the facade the base class
     * exposes.
     */
    public TemporalRoleListDAOImpl(DataSource ds) {
        super(ds);
        init();
    }

    /**
     * Each command object keeps the facade it receives here, and the DAO methods call the three
     * fields with no null check, so an override must still assign all of them.
     */
    protected void init() {
        temporalRoleListInsert = new TemporalRoleListInsert(getJdbcFacade());
        temporalRoleListDeleteByActualAndKind = new TemporalRoleListDeleteByActualAndKind(getJdbcFacade());
        temporalRoleListQueryByActualAndKind = new TemporalRoleListQueryByActualAndKind(getJdbcFacade());
    }

    /**
     * @see TemporalRoleListDAO#load(TemporalRoleListDOImpl)
     */
    @Override
    public void load(TemporalRoleListDOImpl roleList) throws DataAccessException {

        temporalRoleListQueryByActualAndKind.execute(roleList);
    }

    /**
     * @see TemporalRoleListDAO#store(TemporalRoleListDOImpl)
     */
    @Override
    public void store(TemporalRoleListDOImpl roleList) throws DataAccessException, BuildingBlockCreateException {
        // The delete has to come first: it matches rows only by actual id and kind, so running it
        // after the insert would remove the rows just written.
        delete(roleList);
        create(roleList);
    }

    /**
     * @see TemporalRoleListDAO#create(TemporalRoleListDOImpl)
     */
    @Override
    public void create(TemporalRoleListDOImpl roleList) throws DataAccessException, BuildingBlockCreateException {
        temporalRoleListInsert.execute(roleList);
    }

    /**
     * @see TemporalRoleListDAO#delete(TemporalRoleListDOImpl)
     */
    @Override
    public void delete(TemporalRoleListDOImpl roleList) throws DataAccessException {
        this.temporalRoleListDeleteByActualAndKind.execute(roleList);
    }

    protected class TemporalRoleListInsert {

        /**
         * Column order matches parameter indexes 1 to 6 as they are bound in
         * getPreparedStatementFactory.
         */
        private static final String SQL = "INSERT INTO agreement.temprolelist (actual_Id, agreementRoleKind_Id, specification_Id, creationTime, replacementTime, agreementRole_id) " +
                "Values (?, ?, ?, ?, ?, ?)";
        private JdbcFacade jdbcFacade;

        public TemporalRoleListInsert(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }

        /**
         * Writes one row per role per version, each through its own facade update; for example,
         * versions holding 3 and 2 roles issue 5 single-row inserts. A version with no roles
         * writes no row, so it cannot come back on load.
         */
        public void execute(final TemporalRoleListDOImpl roleList) throws DataAccessException, BuildingBlockCreateException {


            Collection versions = roleList.getVersions().values();
            Iterator iter = versions.iterator();

            while (iter.hasNext()) {

                // get the next version
                final TemporalRoleListVersion version = (TemporalRoleListVersion) iter.next();

                // get the roles of this version
                final AgreementRoleDO[] roles = version.getRoleList().getRoles();

                for (int i = 0; i < roles.length; i++) {

                    // create the temporal role list entry
                    int rows = jdbcFacade.update(getPreparedStatementFactory(version, roles[i]));

                    // check if it we have a problem
                    if (rows != 1) {
                        // Any row count other than 1 stops the loop; rows inserted in earlier
                        // iterations are not removed by this method.
                        throw new BuildingBlockCreateException("Unable to insert temporal role list entry.", -1, ExceptionUtils.ERROR);
                    }
                }
            }
        }

        /**
         * Values are read only when the facade calls create with a connection. The actual id, kind
         * and specification come from the version's own role list, not from the list passed to
         * execute.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final TemporalRoleListVersion version, final AgreementRoleDO role) {
            return new AbstractPreparedStatementFactory() {
                @Override
                public PreparedStatement create(Connection con) throws SQLException {

                    // get the parent to call
                    PreparedStatement ps = create(con, SQL);

                    // set the values
                    ps.setLong(1, version.getRoleList().getContext().getObjectOid());
                    ps.setInt(2, version.getRoleList().getKind());
                    ps.setLong(3, version.getRoleList().getSpecification().getObjectOid());
                    ps.setTimestamp(4, version.getCreationTime());
                    // A missing replacement time is bound as SQL NULL of type TIMESTAMP, and
                    // processRow turns NULL back into null on load.
                    if (version.getReplacementTime() != null) {
                        ps.setTimestamp(5, version.getReplacementTime());
                    }
                    else {
                        ps.setNull(5, Types.TIMESTAMP);
                    }
                    ps.setLong(6, role.getObjectOid());

                    // return all we got
                    return ps;
                }
            };
        }
    }

    protected class TemporalRoleListDeleteByActualAndKind {

        /**
         * One statement removes every version and role for the actual and kind, comparing
         * actual_Id cast to BIGINT with the long bound from the context oid.
         */
        private static final String SQL = "DELETE FROM agreement.temprolelist WHERE CAST (actual_Id as BIGINT)=? AND agreementRoleKind_Id=?";
        private JdbcFacade jdbcFacade;

        public TemporalRoleListDeleteByActualAndKind(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }

        public void execute(final TemporalRoleListDOImpl roleList) throws DataAccessException {
            // The row count is ignored, so deleting a list that has no rows yet succeeds silently.
            this.jdbcFacade.update(getPreparedStatementFactory(roleList));
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final TemporalRoleListDOImpl roleList) {
            return new AbstractPreparedStatementFactory() {
                @Override
                public PreparedStatement create(Connection con) throws SQLException {

                    // get the parent to call
                    PreparedStatement ps = create(con, SQL);

                    // set the values
                    ps.setLong(1, roleList.getContext().getObjectOid());
                    ps.setLong(2, roleList.getKind());

                    // return all we got
                    return ps;
                }
            };
        }
    }

    protected class TemporalRoleListQueryByActualAndKind {

        /**
         * Rows come back ordered by creationTime, so roles and their times are handed to addRole
         * in chronological order. WITH UR is the DB2 uncommitted-read clause, so the query can
         * also see rows from transactions that have not committed.
         */
        private static final String SQL = "SELECT * FROM agreement.temprolelist WHERE CAST (actual_Id as BIGINT)=? AND agreementRoleKind_Id=? ORDER BY creationTime WITH UR";
        private JdbcFacade jdbcFacade;
        private AgreementRoleDAOImpl agreementRoleDAO;

        public TemporalRoleListQueryByActualAndKind(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
            // The role DAO is a separate instance created from the facade's data source and is
            // used only to fill in the hollow roles after the query.
            this.agreementRoleDAO = new AgreementRoleDAOImpl(jdbcFacade.getDataSource());
        }

        /**
         * The query must run before the role DAO load, because the load works on the hollow roles
         * that processRow added; the reference swap below then depends on both.
         */
        public void execute(final TemporalRoleListDOImpl roleList) throws DataAccessException {

            // get the role list
            this.jdbcFacade.query(getPreparedStatementFactory(roleList), getResultSetProcessor(roleList));

            // update the roles with real data fetched using the DAOs
            this.agreementRoleDAO.load(roleList);

            // index the loaded roles by id so each version can reference them
            List roles = roleList.getRolesList();
            Map roleMap = new HashMap(roles.size());
            Iterator iter = roles.iterator();
            while (iter.hasNext()) {
                AgreementRoleDO role = (AgreementRoleDO) iter.next();
                roleMap.put(new Long(role.getObjectOid()), role);
            }
            // The list returned by getRolesList is emptied once its roles are indexed in roleMap.
            roles.clear();

            // now replace the references
            Iterator versionIter = roleList.getVersions().values().iterator();
            while (versionIter.hasNext()) {

                // get the version
                TemporalRoleListVersion version = (TemporalRoleListVersion) versionIter.next();

                // get the hollow references
                List hollowRoles = ((RoleListDOImpl) version.getRoleList()).getRolesList();
                List referenceRoles = new ArrayList(hollowRoles.size());

                // put the referenced role back into the list
                Iterator hollowIter = hollowRoles.iterator();
                while (hollowIter.hasNext()) {
                    AgreementRoleDO hollowRole = (AgreementRoleDO) hollowIter.next();
                    Long roleId = new Long(hollowRole.getObjectOid());
                    // A hollow role whose id is not among the loaded roles is dropped from the
                    // version rather than kept hollow; for example, references to ids 10, 11 and
                    // 12 with only 10 and 12 loaded leave the version with two roles.
                    if (roleMap.containsKey(roleId)) {
                        referenceRoles.add(roleMap.get(roleId));
                    }
                }

                // now we need to replace the role list
                hollowRoles.clear();
                hollowRoles.addAll(referenceRoles);

                // now reset the dirty state of the role list too
                version.getRoleList().setDirty(false);
            }
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final TemporalRoleListDOImpl roleList) {
            return new AbstractPreparedStatementFactory() {
                @Override
                public PreparedStatement create(Connection con) throws SQLException {

                    // get the parent to call
                    PreparedStatement ps = create(con, SQL);

                    // set the values
                    ps.setLong(1, roleList.getContext().getObjectOid());
                    ps.setLong(2, roleList.getKind());

                    // return all we got
                    return ps;
                }
            };
        }

        /**
         * @return a valid ResultSetProcessor object for the role list
         */
        protected ResultSetProcessor getResultSetProcessor(final TemporalRoleListDOImpl roleList) {
            // getResult returns the same list object that processRow fills row by row, so the
            // caller's roleList itself carries the result.
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork() {
                @Override
                public Object getResult() {
                    return roleList;
                }

                // add a hollow role to the role list for each row
                @Override
                public Object processRow(ResultSet rs) throws SQLException {


                    Timestamp creationTime = rs.getTimestamp("creationTime");

                    Timestamp replacementTime = rs.getTimestamp("replacementTime");
                    // The wasNull check sets replacementTime to null explicitly when the column is
                    // SQL NULL, matching what the insert writes for a missing replacement time.
                    if (rs.wasNull()) {
                        replacementTime = null;
                    }

                    long roleId = rs.getLong("agreementRole_id");

                    AgreementRoleDO agreementRole = null;
                    try {
                        // createActual receives only the row's role id, and addRole takes that
                        // role together with the row's creation and replacement times.
                        agreementRole = roleList.getRoleSpec().createActual(roleId);
                        roleList.addRole(agreementRole, creationTime, replacementTime);
                    }
                    catch (BuildingBlockCreateException bbce) {
                        // Both creation failures are converted to DataAccessException, with the
                        // kind and actual named in the message.
                        throw (DataAccessException) ExceptionUtils.getInstance().add(bbce, "Failed to create a hollow agreement role of kind: " + roleList.getKind() + " for actual: " + roleList.getContext(), -1, ExceptionUtils.ERROR, DataAccessException.class);
                    }
                    catch (CardinalityViolationException cve) {
                        throw (DataAccessException) ExceptionUtils.getInstance().add(cve, "Cardinality exception while creating a hollow agreement role of kind: " + roleList.getKind() + " for actual: " + roleList.getContext(), -1, ExceptionUtils.ERROR, DataAccessException.class);
                    }

                    // ok good return the current role list
                    return roleList;
                }
            });
        }
    }
}
