package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.dao.AgreementDAO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.util.jdbc.AbstractPreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.DefaultResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.JdbcFacade;
import za.co.garvevan.agreement.util.jdbc.PreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.ResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.ResultSetUnitOfWork;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Answers agreement lookups by delegating each find to one of the inner query objects, each of
 * which returns its own fresh list per call.
 */
public class AgreementDAOImpl extends AbstractDAOImpl
        implements AgreementDAO {

    //query objects
    private AgreementQueryByKindsAndStatusIdsAndDates agreementQueryByKindsAndStatusIdsAndDates;
    private AgreementQueryByKindsAndPropertyKindNotNull agreementQueryByKindsAndPropertyKindNotNull;
    private AgreementCompositeQueryByKinds agreementCompositeQueryByKinds;
    private AgreementQueryByObjectOid agreementQueryByObjectOid;
    private AgreementReferenceByKindQuery agreementReferenceByKindQuery;

    public AgreementDAOImpl(DataSource ds) {
        super(ds);
        init();
    }

    /**
     * Called from the constructor after super(ds), so getJdbcFacade() already holds the facade
     * that every query object shares.
     */
    private void init() {
        //create query objects
        agreementQueryByKindsAndStatusIdsAndDates =
                new AgreementQueryByKindsAndStatusIdsAndDates(getJdbcFacade());
        agreementQueryByKindsAndPropertyKindNotNull =
                new AgreementQueryByKindsAndPropertyKindNotNull(getJdbcFacade());
        agreementCompositeQueryByKinds = new AgreementCompositeQueryByKinds(getJdbcFacade());
        agreementQueryByObjectOid = new AgreementQueryByObjectOid(getJdbcFacade());
        agreementReferenceByKindQuery = new AgreementReferenceByKindQuery(getJdbcFacade());
    }

    /**
     * @see AgreementDAO#find(int[], int[], Date, Date)
     */
    public Collection find(int[] productKinds, int[] statusIds, Date startDateFrom, Date startDateTo)
            throws DataAccessException {
        return agreementQueryByKindsAndStatusIdsAndDates.execute(productKinds, statusIds, startDateFrom, startDateTo);
    }

    /**
     * @see AgreementDAO#find(int[], PropertySpecDO)
     */
    public Collection find(int[] productKinds, PropertySpecDO propertySpec)
            throws DataAccessException {
        // A null status list leaves the status clause out of the SQL, so agreements in any current
        // status match.
        return agreementQueryByKindsAndPropertyKindNotNull.execute(productKinds, propertySpec, null);
    }

    /**
     * @see AgreementDAO#find(int[], PropertySpecDO, ActualLifecycleStatus[])
     */
    public Collection find(int[] productKinds, PropertySpecDO propertySpec, ActualLifecycleStatus[] actualStatusList)
            throws DataAccessException {
        return agreementQueryByKindsAndPropertyKindNotNull.execute(productKinds, propertySpec, actualStatusList);
    }

    /**
     * @see AgreementDAO#find(int)
     */
    public Collection find(int productKind)
            throws DataAccessException {
        return agreementReferenceByKindQuery.execute(productKind);
    }

    /**
     * @see AgreementDAO#findComposite(int[])
     */
    public Collection findComposite(int[] productKinds) throws DataAccessException {
        return agreementCompositeQueryByKinds.execute(productKinds);
    }

    /**
     * @see AgreementDAO#find(long)
     */
    public AgreementObjectReference find(long objectOid) throws DataAccessException {
        // The query can return zero, one or several rows for one id; the branches below map these
        // to null, the single reference, or an error.
        List references = agreementQueryByObjectOid.execute(objectOid);
        if (references.size() == 0) {
            return null;
        } else if (references.size() > 1) {
            // More than one row for a single object oid is treated as corrupt data rather than
            // picking one of them.
            throw new DataAccessException("Data Integrity Violation: More than one agreement reference was found for the object oid: " + objectOid, -1, ExceptionUtils.ERROR);
        } else {
            return (AgreementObjectReference) references.iterator().next();
        }
    }

    /**
     * Inner Query Class which contains the knowledge on how to performs queries.
     */
    protected class AgreementQueryByKindsAndStatusIdsAndDates {
        // instance vars
        private JdbcFacade jdbcFacade;

        /**
         * constructor.
         */
        public AgreementQueryByKindsAndStatusIdsAndDates(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }


        /**
         * Execute.
         */
        public List execute(int[] productKinds, int[] statusIds, Date startDateFrom, Date startDateTo)
                throws DataAccessException {
            return (List) jdbcFacade.query(
                    getPreparedStatementFactory(productKinds, statusIds, startDateFrom, startDateTo)
                    , getResultSetProcessor());
        }

        /**
         * Returns the prepared statement factory which takes care of populating statements with data.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final int[] productKinds, final int[] statusIds, final Date startDateFrom, final Date startDateTo) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, getSql(productKinds, statusIds, startDateFrom, startDateTo));

                    return ps;
                }

                // Values are written straight into the SQL text rather than bound, so each
                // distinct argument combination yields different statement text.
                private String getSql(int[] productKinds, int[] statusIds, Date startDateFrom, Date startDateTo) {
                    //sanity
                    if (productKinds == null || productKinds.length == 0) {
                        throw new IllegalArgumentException("Null or empty list of product kinds.");
                    }
                    if (statusIds == null || statusIds.length == 0) {
                        throw new IllegalArgumentException("Null or empty list of agreement status ids.");
                    }

                    //build sql
                    StringBuffer sql = new StringBuffer("select id, type_id, specification_id from agreement.agreement as agreement where");
                    sql.append(" agreement.kind in (");
                    // Builds a comma list, e.g. kinds {3, 7} gives "agreement.kind in (3,7)".
                    for (int i = 0; i < productKinds.length; i++) {
                        //append seperator if not first in list
                        if (i > 0) sql.append(",");
                        sql.append(productKinds[i]);
                    }
                    sql.append(")");
                    sql.append(" and agreement.currentstatus_id in (");
                    for (int i = 0; i < statusIds.length; i++) {
                        //append seperator if not first in list
                        if (i > 0) sql.append(",");
                        sql.append(statusIds[i]);
                    }
                    sql.append(")");
                    //if a start date is given, also add it to the query
                    if (startDateFrom != null) {
                        // The date is quoted using java.sql.Date.toString(), which gives the
                        // yyyy-mm-dd form, and both bounds are inclusive.
                        sql.append(" and (agreement.startDate >= '").append(startDateFrom).append("'");
                        //if a to date is also given add it to the query
                        if (startDateTo != null) {
                            sql.append(" and agreement.startDate <= '").append(startDateTo).append("'");
                        }
                        sql.append(")");
                    }

                    return sql.toString();
                }
            };
        }

        /**
         * Returns the result set processor which will determines what to do with each row in the
         * query result set, ie. action and build result/data container.
         */
        protected ResultSetProcessor getResultSetProcessor() {
            //return the result processing delegate wrapped in a processor which manages the parsing of the rsultset
            return new DefaultResultSetProcessor(
                    //result processing delegate
                    new ResultSetUnitOfWork() {
                        //result data container
                        private List references = new ArrayList();

                        //overriden method
                        public Object getResult() {
                            return references;
                        }

                        //overriden method
                        public Object processRow(ResultSet rs) throws SQLException {
                            AgreementObjectReference reference =
                                    AgreementObjectReference.getInstance(rs.getLong("type_id"),
                                            rs.getLong("id"),
                                            rs.getLong("specification_id"));
                            //add to rsult list
                            references.add(reference);

                            return reference;
                        }
                    }
            );
        }
    }

    /**
     * Inner Query Class which loads agreements using kinds and a property kind whose value is not null.
     */
    protected class AgreementQueryByKindsAndPropertyKindNotNull {
        // instance vars
        private JdbcFacade jdbcFacade;

        /**
         * constructor.
         */
        public AgreementQueryByKindsAndPropertyKindNotNull(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }


        /**
         * Execute.
         */
        public List execute(int[] productKinds, PropertySpecDO propertySpec, ActualLifecycleStatus[] actualStatusList)
                throws DataAccessException {
            return (List) jdbcFacade.query(
                    getPreparedStatementFactory(productKinds, propertySpec, actualStatusList)
                    , getResultSetProcessor());
        }

        /**
         * Returns the prepared statement factory which takes care of populating statements with data.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final int[] productKinds, final PropertySpecDO propertySpec, final ActualLifecycleStatus[] actualStatusList) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, getSql(productKinds, propertySpec, actualStatusList));

                    return ps;
                }

                private String getSql(int[] productKinds, PropertySpecDO propertySpec, ActualLifecycleStatus[] actualStatusList) {
                    //sanity
                    if (productKinds == null || productKinds.length == 0) {
                        throw new IllegalArgumentException("Null or empty list of product kinds.");
                    }
                    // getPropertySql dereferences the spec and its conformance type, so a null
                    // spec is stopped here with a clear message.
                    if (propertySpec == null) {
                        throw new IllegalArgumentException("Null property spec.");
                    }

                    //build sql
                    StringBuffer sql = new StringBuffer("select id, type_id, specification_id from agreement.agreement as agreement where");
                    sql.append(" agreement.kind in (");
                    for (int i = 0; i < productKinds.length; i++) {
                        //append seperator if not first in list
                        if (i > 0) sql.append(",");
                        sql.append(productKinds[i]);
                    }
                    sql.append(")");
                    sql.append(" and ").append(getPropertySql(propertySpec));

                    //append actual status clause
                    if (actualStatusList != null && actualStatusList.length > 0) {
                        sql.append(" and agreement.currentstatus_id in (");
                        boolean isFirst = true;
                        // Each status contributes its id; a null element in the array would throw
                        // while building the SQL.
                        for (ActualLifecycleStatus status : actualStatusList) {
                            //append split if not first
                            if (!isFirst) {
                                sql.append(",");
                            } else {
                                isFirst = false;
                            }

                            //append status id
                            sql.append(status.getId());
                        }
                        sql.append(")");
                    }

                    return sql.toString();
                }

                // The property table and value column names are both derived from the conformance
                // type description, so that description must name an existing table prefix and
                // column prefix.
                private String getPropertySql(PropertySpecDO propertySpec) {
                    StringBuffer sql = new StringBuffer();
                    sql.append("exists(select structuredact_id from");
                    sql.append(" agreement.").append(propertySpec.getConformanceTypeEnumeration().getDescription()).append("property");
                    // Both sides are cast to bigint so the id columns compare as the same type.
                    sql.append(" where cast(structuredact_id as bigint) = cast(agreement.id as bigint)");
                    sql.append(" and propertykind_id = ").append(propertySpec.getKind());
                    sql.append(" and ").append(propertySpec.getConformanceTypeEnumeration().getDescription()).append("val");
                    sql.append(" is not null");
                    sql.append(")");
                    return sql.toString();
                }
            };
        }

        /**
         * Returns the result set processor which will determines what to do with each row in the
         * query result set, ie. action and build result/data container.
         */
        protected ResultSetProcessor getResultSetProcessor() {
            //return the result processing delegate wrapped in a processor which manages the parsing of the rsultset
            return new DefaultResultSetProcessor(
                    //result processing delegate
                    new ResultSetUnitOfWork() {
                        //result data container
                        private List references = new ArrayList();

                        //overriden method
                        public Object getResult() {
                            return references;
                        }

                        //overriden method
                        public Object processRow(ResultSet rs) throws SQLException {
                            AgreementObjectReference reference =
                                    AgreementObjectReference.getInstance(rs.getLong("type_id"),
                                            rs.getLong("id"),
                                            rs.getLong("specification_id"));
                            //add to rsult list
                            references.add(reference);

                            return reference;
                        }
                    }
            );
        }

    }

    /**
     * Inner Query Class which contains the knowledge on how to performs queries.
     */
    protected class AgreementCompositeQueryByKinds {
        // instance vars
        private JdbcFacade jdbcFacade;

        /**
         * constructor.
         */
        public AgreementCompositeQueryByKinds(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }


        /**
         * Execute.
         */
        public List execute(int[] productKinds)
                throws DataAccessException {
            return (List) jdbcFacade.query(
                    getPreparedStatementFactory(productKinds)
                    , getResultSetProcessor());
        }

        /**
         * Returns the prepared statement factory which takes care of populating statements with data.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final int[] productKinds) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, getSql(productKinds));

                    return ps;
                }

                private String getSql(int[] productKinds) {
                    //sanity
                    if (productKinds == null || productKinds.length == 0) {
                        throw new IllegalArgumentException("Null or empty list of product kinds.");
                    }

                    //build sql
                    StringBuffer sql = new StringBuffer("select " +
                            " agreement.composite_id, " +
                            " case when compagm.id is null then compreq.SPECIFICATION_ID else compagm.SPECIFICATION_ID end specification_id, " +
                            " case when compagm.id is null then compreq.type_id else compagm.type_id end type_id " +
                            "  from agreement.agreement as agreement " +
                            " left outer join agreement.agreement compagm on cast(agreement.composite_id as BIGINT)=cast(compagm.id as BIGINT) " +
                            " left outer join agreement.request compreq on cast(agreement.composite_id as BIGINT)=cast(compreq.id as BIGINT) " +
                            " where agreement.kind in (");
                    for (int i = 0; i < productKinds.length; i++) {
                        //append seperator if not first in list
                        if (i > 0) sql.append(",");
                        sql.append(productKinds[i]);
                    }
                    sql.append(")");
                    // Agreements without a composite are excluded, so every returned row has a
                    // composite_id to read.
                    sql.append(" and agreement.composite_id is not null");

                    return sql.toString();
                }
            };
        }

        /**
         * Returns the result set processor which will determines what to do with each row in the
         * query result set, ie. action and build result/data container.
         */
        protected ResultSetProcessor getResultSetProcessor() {
            //return the result processing delegate wrapped in a processor which manages the parsing of the rsultset
            return new DefaultResultSetProcessor(
                    //result processing delegate
                    new ResultSetUnitOfWork() {
                        //result data container
                        private List references = new ArrayList();

                        //overriden method
                        public Object getResult() {
                            return references;
                        }

                        //overriden method
                        public Object processRow(ResultSet rs) throws SQLException {
                            // The reference is built from composite_id, not the agreement's own
                            // id, so it points at the composite.
                            AgreementObjectReference reference =
                                    AgreementObjectReference.getInstance(rs.getLong("type_id"),
                                            rs.getLong("composite_id"),
                                            rs.getLong("specification_id"));
                            //add to rsult list
                            references.add(reference);

                            return reference;
                        }
                    }
            );
        }
    }

    /**
     * Inner Query Class which contains the knowledge on how to performs queries.
     */
    protected class AgreementQueryByObjectOid {
        //private static final member vars
        private static final String SQL = "select id, type_id, specification_id from agreement.agreement " +
                "where cast(id as bigint)=? " +
                "WITH UR";

        // instance vars
        private JdbcFacade jdbcFacade;

        /**
         * constructor.
         */
        public AgreementQueryByObjectOid(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }


        /**
         * Execute.
         */
        public List execute(long objectOid)
                throws DataAccessException {
            return (List) jdbcFacade.query(
                    getPreparedStatementFactory(objectOid)
                    , getResultSetProcessor());
        }

        /**
         * Returns the prepared statement factory which takes care of populating statements with data.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final long objectOid) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    ps.setLong(1, objectOid);

                    return ps;
                }
            };
        }

        /**
         * Returns the result set processor which will determines what to do with each row in the
         * query result set, ie. action and build result/data container.
         */
        protected ResultSetProcessor getResultSetProcessor() {
            //return the result processing delegate wrapped in a processor which manages the parsing of the rsultset
            return new DefaultResultSetProcessor(
                    //result processing delegate
                    new ResultSetUnitOfWork() {
                        //result data container
                        private List references = new ArrayList();

                        //overriden method
                        public Object getResult() {
                            return references;
                        }

                        //overriden method
                        public Object processRow(ResultSet rs) throws SQLException {
                            AgreementObjectReference reference =
                                    AgreementObjectReference.getInstance(rs.getLong("type_id"),
                                            rs.getLong("id"),
                                            rs.getLong("specification_id"));
                            //add to rsult list
                            references.add(reference);

                            return reference;
                        }
                    }
            );
        }
    }

    /**
     * delegate class.
     */
    protected class AgreementReferenceByKindQuery {
        //private static final member vars
        private static final String SQL = "select id, type_id, specification_id from agreement.agreement " +
                "where kind = ? WITH UR";
        //instance vars
        private JdbcFacade jdbcFacade;

        //methods
        public AgreementReferenceByKindQuery(JdbcFacade jdbcFacade) {
            this.jdbcFacade = jdbcFacade;
        }

        public List execute(int kind) throws DataAccessException {
            return (List) jdbcFacade.query(getPreparedStatementFactory(kind), getResultSetProcessor());
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final int kind) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    // The int kind is widened to long for binding; this does not change its value.
                    ps.setLong(1, kind);
                    return ps;
                }
            };
        }

        protected ResultSetProcessor getResultSetProcessor() {
            return new DefaultResultSetProcessor(
                    new ResultSetUnitOfWork() {
                        private List references = new ArrayList();

                        public Object getResult() {
                            return references;
                        }

                        public Object processRow(ResultSet rs) throws SQLException {
                            AgreementObjectReference reference =
                                    AgreementObjectReference.getInstance(rs.getLong("type_id"),
                                            rs.getLong("id"),
                                            rs.getLong("specification_id"));
                            references.add(reference);
                            return reference;
                        }
                    }
            );
        }
    }

}
