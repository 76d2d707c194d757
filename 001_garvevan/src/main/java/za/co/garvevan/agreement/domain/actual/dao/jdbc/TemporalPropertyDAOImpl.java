/*
 * Persists the time-versioned values of properties that belong to a structured actual, using JDBC.
 * The outer DAO hands each public operation to one inner operation object, and each of those
 * objects gets its own JdbcFacade over the shared DataSource during init. Inserts write one row
 * per value, or one row per list element with a sequence number, into a table chosen by
 * TemporalProperyTableEnum. Loading reads every row for a structured actual and rebuilds its
 * properties and value collections in place. A point query returns the values visible at a given
 * knowledge timestamp and effective date.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.sql.DataSource;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.TemporalPropertyValueCollection;
import za.co.garvevan.agreement.common.TemporalPropertyValueImpl;
import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDOImpl;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDOImpl;
import za.co.garvevan.agreement.domain.actual.dao.TemporalPropertyDAO;
import za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO;
import za.co.garvevan.agreement.util.jdbc.AbstractPreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.DefaultResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.JdbcFacade;
import za.co.garvevan.agreement.util.jdbc.PreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.ResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.ResultSetUnitOfWork;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Public entry point whose methods each delegate to one operation object built in init; apart from
 * those objects it holds no state between calls.
 */
public class TemporalPropertyDAOImpl implements TemporalPropertyDAO {

    /**
     * DataSource passed to every operation object; init reads it, so it must be assigned before
     * init runs.
     */
    private DataSource ds;
    private TemporalPropertyQueryByStructuredActual loadByStructuredActualSqlOperation;
    private TemporalPropertyInsert insertSqlOperation;
    private TemporalPropertyDeleteByStructuredActual deleteByStructuredActualSqlOperation;
    private TemporalPropertyDeleteByStructuredActualAndKind deleteByStructuredActualAndKindSqlOperation;
    private TemporalPropertyValueByStructuredActualAndKindQuery valueByStructuredActualAndKindQuery;

    public TemporalPropertyDAOImpl(DataSource ds) {
        this.ds = ds;
        init();
    }

    /**
     * The constructor calls this, so every operation field is set before any public method can be
     * used; an override in a subclass runs before that subclass's own field initialisers.
     */
    protected void init() {
        loadByStructuredActualSqlOperation = new TemporalPropertyQueryByStructuredActual(ds);
        insertSqlOperation = new TemporalPropertyInsert(ds);
        deleteByStructuredActualSqlOperation = new TemporalPropertyDeleteByStructuredActual(ds);
        deleteByStructuredActualAndKindSqlOperation = new TemporalPropertyDeleteByStructuredActualAndKind(ds);
        valueByStructuredActualAndKindQuery = new TemporalPropertyValueByStructuredActualAndKindQuery(ds);
    }

    /**
     * Inserts every temporal value of the property without deleting anything first, so calling it
     * twice for the same kind leaves duplicate rows.
     */
    public void create(TemporalPropertyDOImpl property) throws DataAccessException, BuildingBlockCreateException {
        insertSqlOperation.execute(property);
    }

    /**
     * Deletes the rows matching the structured actual's oid and the property's kind, then inserts
     * the property's current values, so the stored set is replaced rather than added to.
     */
    public void store(StructuredActualDOImpl structuredActual, TemporalPropertyDOImpl property) throws DataAccessException, BuildingBlockCreateException {
        remove(structuredActual, property);
        create(property);
    }

    /**
     * Fills the given structured actual in place with properties and values read from the
     * database; nothing is returned.
     */
    public void load(StructuredActualDOImpl structuredActual) throws DataAccessException {
        loadByStructuredActualSqlOperation.execute(structuredActual);
    }

    public void remove(StructuredActualDOImpl structuredActual) throws DataAccessException {
        deleteByStructuredActualSqlOperation.execute(structuredActual);
    }

    /**
     * Deletes only the rows of the property's kind for this structured actual; other kinds are
     * kept.
     */
    public void remove(StructuredActualDOImpl structuredActual, TemporalPropertyDOImpl property) throws DataAccessException {
        deleteByStructuredActualAndKindSqlOperation.execute(structuredActual, property);
    }

    /**
     * For a list spec it returns the whole list, which may be empty; otherwise it returns the
     * first matching row's value, or null when no row matches. For example, if two non-list rows
     * overlap the dates, the one with the lower sequenceNo is returned.
     */
    public Object getValueOfPropertyOfKind(TemporalPropertySpecDO propertySpec, long structuredActualOid, Timestamp knowledgeDate, Date effectiveDate) throws DataAccessException {
        List values = valueByStructuredActualAndKindQuery.execute(propertySpec, structuredActualOid, knowledgeDate, effectiveDate);
        if (propertySpec.isList()) {
            return values;
        }
        else {
            if (values.isEmpty()) {
                return null;
            }
            else {
                return values.iterator().next();
            }
        }
    }

    /**
     * Inserts one row per stored value, and each insert must affect exactly one row.
     */
    protected class TemporalPropertyInsert {

        private DataSource ds;
        private JdbcFacade facade;
        /**
         * The factory binds parameters 3 to 12, so parameters 1 and 2 (VALQUAL and the
         * type-specific value column in the SQL) are left to this setter.
         */
        private final PropertyPreparedStatementColumnSetter setter= new PropertyPreparedStatementColumnSetter();

        public TemporalPropertyInsert(DataSource ds) {
            this.ds = ds;
            init();
        }

        protected void init() {
            facade = new JdbcFacade(ds);
        }

        /**
         * Walks every temporal value of the property. A list value must be a java.util.List and
         * gives one row per element, while an empty list gives no rows. Any insert whose row count
         * is not 1 stops the loop with BuildingBlockCreateException, and rows written before that
         * point are not removed here.
         */
        public void execute(final TemporalPropertyDOImpl property) throws DataAccessException, BuildingBlockCreateException {
            Collection temporalValues = property.getTemporalPropertyValues().values();
            Iterator iter = temporalValues.iterator();
            while (iter.hasNext()) {
                final TemporalPropertyValueImpl temporalValue = (TemporalPropertyValueImpl) iter.next();
                if (property.getSpecification().isList()) {
                    List values = (List) temporalValue.getValue();
                    // Counts from 0 for each temporal value, because loading uses sequenceNo as
                    // the index to add at, so indices must run 0, 1, 2 without gaps.
                    int sequenceNo = 0;
                    for (Iterator iterator = values.iterator(); iterator.hasNext();) {
                        Object value = iterator.next();
                        int rows = facade.update(getPreparedStatementFactory(property, temporalValue, sequenceNo, value));
                        if(rows!=1) {
                            throw new BuildingBlockCreateException("Invalid effected row count ("+rows+"!=1) to insert temporal list property value: "+temporalValue, -1, ExceptionUtils.ERROR);
                        }
                        sequenceNo++;
                    }
                }
                else {
                    int rows = facade.update(getPreparedStatementFactory(property, temporalValue, 0, temporalValue.getValue()));
                    if(rows!=1) {
                        throw new BuildingBlockCreateException("Invalid effected row count ("+rows+"!=1) to insert temporal property value: "+temporalValue, -1, ExceptionUtils.ERROR);
                    }
                }
            }
            // Cleared only after every insert has succeeded, so a failed insert leaves the
            // property marked dirty.
            property.setDirty(false);
        }

        /**
         * Builds the statement lazily for the facade. Parameter positions follow the column list
         * in getSql: 1 VALQUAL, 2 value, then 3 structuredact_id up to 12 effectiveTo. The oid
         * column is filled by the sequence and is not a parameter.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final TemporalPropertyDOImpl property, final TemporalPropertyValueImpl temporalValue, final int sequenceNo, final Object value) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, getSql(property));
                    setter.setColumn( ps, property , value);
                    ps.setLong(3, property.getStructuredActualId());
                    ps.setInt(4, property.getKind());
                    ps.setInt(5, property.getConformanceTypeValue());
                    // specification_id is bound as the decimal text of the spec's oid.
                    ps.setString(6, new Long(property.getSpecification().getObjectOid()).toString());
                    ps.setInt(7, sequenceNo);
                    ps.setInt(8, temporalValue.getVersion());
                    ps.setTimestamp(9, temporalValue.getCreationTime());
                    // A null replacement time is bound as SQL NULL of type TIMESTAMP, which the
                    // point query reads as never replaced.
                    if (temporalValue.getReplacementTime() == null) {
                        ps.setNull(10, Types.TIMESTAMP);
                    }
                    else {
                        ps.setTimestamp(10, temporalValue.getReplacementTime());
                    }
                    ps.setDate(11, temporalValue.getEffectiveFrom());
                    // A null effectiveTo is bound as SQL NULL of type DATE, which the point query
                    // reads as open-ended.
                    if (temporalValue.getEffectiveTo() == null) {
                        ps.setNull(12, Types.DATE);
                    }
                    else {
                        ps.setDate(12, temporalValue.getEffectiveTo());
                    }
                    return ps;
                }

                // Picks the table from the spec's conformance type description, and the value
                // column is that description plus "Val". An unmapped description throws
                // DataAccessException from inside create, which compiles only because that
                // exception is unchecked.
                private String getSql(TemporalPropertyDOImpl property) {
                    ConformanceTypeEnumeration conformanceType = property.getSpecification().getConformanceTypeEnumeration();
                    TemporalProperyTableEnum table = TemporalProperyTableEnum.getByName(conformanceType.getDescription());
                    if (table == null) {
                        throw new DataAccessException("Unsupported temporal property conformance type: " + conformanceType + " found in property: " + property, -1, ExceptionUtils.ERROR);
                    }
                    StringBuffer sql = new StringBuffer();
                    sql.append("INSERT INTO ").append(TemporalProperyTableEnum.getSchema()).append(".").append(table.getTableName());
                    sql.append("(VALQUAL, ");
                    sql.append(conformanceType.getDescription()).append("Val, ");
                    sql.append("oid, structuredact_id, propertyKind_id, conformanceType_id, specification_id, sequenceNo, version, creationTime, replacementTime, effectiveFrom, effectiveTo)");
                    sql.append(" VALUES (?,?, ");
                    // The oid is taken from the Agreement.TempPropID sequence inside the INSERT,
                    // so callers never supply it.
                    sql.append("(NEXTVAL FOR Agreement.TempPropID),");
                    sql.append(" ?,?,?,?,?,?,?,?,?,?)");
                    return sql.toString();
                }
            };
        }
    }

    /**
     * Loads every value row of one structured actual and attaches the values to that object's
     * properties.
     */
    protected class TemporalPropertyQueryByStructuredActual {

        /**
         * The ORDER BY is required. Rows of one kind must be grouped, and list elements must
         * arrive in sequenceNo order so that each add-at-index lands at the list's current end.
         * WITH UR is the DB2 uncommitted-read clause.
         */
        private final static String SQL = "SELECT * FROM OUTER(AGREEMENT.TEMPPROP) WHERE CAST (structuredAct_id as BIGINT)=? ORDER BY propertyKind_id, sequenceNo, version WITH UR";

        private DataSource ds;
        private JdbcFacade facade;
        private ValueFactory converter = new ValueFactory();

        public TemporalPropertyQueryByStructuredActual(DataSource ds) {
            this.ds = ds;
            init();
        }

        protected void init() {
            facade = new JdbcFacade(ds);
        }

        /**
         * The processor's result is the same structured actual that was passed in, so the return
         * of query is not needed.
         */
        public void execute(StructuredActualDOImpl structuredActual) throws DataAccessException {
            facade.query(getPreparedStatementFactory(structuredActual), getResultSetProcessor(structuredActual));
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final StructuredActualDOImpl structuredActual) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    ps.setLong(1, structuredActual.getObjectOid());
                    return ps;
                }
            };
        }

        protected ResultSetProcessor getResultSetProcessor(final StructuredActualDOImpl structuredActual) {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork() {
                public Object getResult() {
                    return structuredActual;
                }

                // For each row, the property for the row's kind is found or created, then the
                // value for the row's four time columns is found or created, and then the row's
                // data is stored in it. The row at hand is always at index 0 of a list value.
                public Object processRow(ResultSet rs) throws SQLException {
                    TemporalPropertyDOImpl property;
                    int propertyKind = rs.getInt("propertyKind_id");
                    // The first row of a kind that is not yet present creates the property from
                    // its spec, gives it an empty value collection and registers it on the
                    // structured actual. Later rows of that kind take the else branch.
                    if (!structuredActual.getPropertyKindMap().exists(propertyKind)) {
                        try {
                            TemporalPropertySpecDO propertySpec = (TemporalPropertySpecDO) structuredActual.getPropertySpecOfKind(propertyKind);
                            // The property is created with today's system date as its date
                            // argument, not a date read from the row.
                            property = (TemporalPropertyDOImpl) propertySpec.createActual(structuredActual.getObjectOid(), new java.sql.Date(System.currentTimeMillis()));
                            property.setTemporalPropertyValues(new TemporalPropertyValueCollection());
                            structuredActual.addProperty(property);
                        }
                        catch (KindNotFoundException knfe) {
                            // Checked lookup and creation failures are wrapped in
                            // EjbSystemException, which processRow can throw even though it only
                            // declares SQLException.
                            throw (EjbSystemException) ExceptionUtils.getInstance().add(knfe, "No specification was found for the property of kind: " +propertyKind, -1, ExceptionUtils.ERROR, EjbSystemException.class);
                        }
                        catch (BuildingBlockCreateException bbce) {
                            throw (EjbSystemException) ExceptionUtils.getInstance().add(bbce, "Error creating the property of kind: " + propertyKind, -1, ExceptionUtils.ERROR, EjbSystemException.class);
                        }
                    }
                    else {
                        try {
                            property = (TemporalPropertyDOImpl) structuredActual.getPropertyKindMap().get(propertyKind);
                        }
                        catch (KindNotFoundException knfe) {
                            throw (EjbSystemException) ExceptionUtils.getInstance().add(knfe, "No property was found for the kind: " +propertyKind, -1, ExceptionUtils.ERROR, EjbSystemException.class);
                        }
                    }
                    try {
                    // add value to property map
                    java.sql.Timestamp creationTime = rs.getTimestamp("creationTime");
                    java.sql.Timestamp replacementTime = rs.getTimestamp("replacementTime");
                    Date effectiveFromDate = rs.getDate("effectiveFrom");
                    Date effectiveToDate = rs.getDate("effectiveTo");
                    // Rows with identical creation, replacement, effectiveFrom and effectiveTo
                    // values share one value object, which is how several list elements gather
                    // into one list.
                    TemporalPropertyValueImpl value = (TemporalPropertyValueImpl) property.getTemporalPropertyValues().get(creationTime, replacementTime, effectiveFromDate, effectiveToDate);
                    if (value == null) {
                        value = new TemporalPropertyValueImpl();
                        value.setVersion(rs.getInt("version"));
                        value.setCreationTime(creationTime);
                        value.setReplacementTime(replacementTime);
                        value.setEffectiveFrom(effectiveFromDate);
                        value.setEffectiveTo(effectiveToDate);
                        // A new list value starts as an empty ArrayList, which the rows of that
                        // version fill by index.
                        if (property.getSpecification().isList()) {
                            value.setValue(new ArrayList());
                        }
                        property.getTemporalPropertyValues().addNormalized(value);
                    }
                    // The conformance type comes from the property itself, and its description
                    // plus "VAL" names the column to read.
                    ConformanceTypeEnumeration conformanceType = new ConformanceTypeEnumeration( property.getConformanceTypeValue() );
                    if (property.getSpecification().isList()) {
                        List listValues = (List) value.getValue();
                        Object listValue = rs.getObject(conformanceType.getDescription() + "VAL");
                        // Inserts at SEQUENCENO. ArrayList.add with an index larger than the
                        // current size throws IndexOutOfBoundsException, so rows 0 and 1 give [a,
                        // b], while rows 0 and 2 fail. The catch below logs that failure and
                        // rethrows it.
                        listValues.add(rs.getInt("SEQUENCENO"), converter.create(conformanceType, listValue, new Integer(rs.getInt("VALQUAL"))));
                    }
                    else {
                        // For a non-list value, each row for the same time key overwrites the
                        // previous one, so the last row read wins.
                        value.setValue(converter.create(conformanceType, rs.getObject(conformanceType.getDescription()+"VAL"), new Integer(rs.getInt("VALQUAL"))));
                    }
                    }
                    catch(RuntimeException e) {
                        // Logs the failure with its property kind, then rethrows the same
                        // exception unchanged so the query still fails.
                        Logger.getLogger(getClass()).error("Error whilst processing property kind "+propertyKind,e);
                        throw e;
                    }
                    // A property that has just been loaded matches the database, so it is marked
                    // clean.
                    property.setDirty( false );
                    return structuredActual;
                }
            });
        }
    }

    /**
     * Deletes every row of the structured actual, whatever its kind; the affected row count is
     * ignored, so deleting nothing is not an error.
     */
    protected class TemporalPropertyDeleteByStructuredActual {

        private final static String SQL = "DELETE FROM AGREEMENT.TEMPPROP WHERE CAST (STRUCTUREDACT_ID as BIGINT) = ?";

        private DataSource ds;
        private JdbcFacade facade;

        public TemporalPropertyDeleteByStructuredActual(DataSource ds) {
            this.ds = ds;
            init();
        }

        protected void init() {
            facade = new JdbcFacade(ds);
        }

        public void execute(StructuredActualDOImpl structuredActual) throws DataAccessException {
            facade.update(getPreparedStatementFactory(structuredActual));
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final StructuredActualDOImpl structuredActual) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    ps.setLong(1, structuredActual.getObjectOid());
                    return ps;
                }
            };
        }
    }

    /**
     * Deletes the rows of one property kind for one structured actual, and zero deleted rows is
     * accepted.
     */
    protected class TemporalPropertyDeleteByStructuredActualAndKind {

        private final static String SQL = "DELETE FROM AGREEMENT.TEMPPROP WHERE CAST (STRUCTUREDACT_ID as BIGINT)=? AND PROPERTYKIND_ID=?";

        private DataSource ds;
        private JdbcFacade facade;

        public TemporalPropertyDeleteByStructuredActualAndKind(DataSource ds) {
            this.ds = ds;
            init();
        }

        protected void init() {
            facade = new JdbcFacade(ds);
        }

        public void execute(StructuredActualDOImpl structuredActual, TemporalPropertyDOImpl property) throws DataAccessException {
            facade.update(getPreparedStatementFactory(structuredActual, property));
        }

        protected PreparedStatementFactory getPreparedStatementFactory(final StructuredActualDOImpl structuredActual, final TemporalPropertyDOImpl property) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, SQL);
                    ps.setLong(1, structuredActual.getObjectOid());
                    // The int kind is widened to long for the bind.
                    ps.setLong(2, property.getKind());
                    return ps;
                }
            };
        }
    }

    /**
     * Reads the values of one property kind that are visible at a given knowledge timestamp and
     * effective date, from the table matched to the spec's conformance type.
     */
    protected class TemporalPropertyValueByStructuredActualAndKindQuery {

        private DataSource ds;
        private JdbcFacade facade;

        public TemporalPropertyValueByStructuredActualAndKindQuery(DataSource ds) {
            this.ds = ds;
            init();
        }

        protected void init() {
            facade = new JdbcFacade(ds);
        }

        /**
         * Fails with DataAccessException before any SQL runs when the conformance type has no
         * table. Otherwise the facade's result is the processor's list.
         */
        public List execute(TemporalPropertySpecDO propertySpec, long structuredActualOid, Timestamp knowledgeDate, Date effectiveDate) throws DataAccessException {
            ConformanceTypeEnumeration conformanceType = propertySpec.getConformanceTypeEnumeration();
            TemporalProperyTableEnum tableDef = TemporalProperyTableEnum.getByName(conformanceType.getDescription());
            if (tableDef == null) {
                throw new DataAccessException("Unsupported temporal property conformance type: " + conformanceType + " for property of kind", -1, ExceptionUtils.ERROR);
            }
            return (List) facade.query(getPreparedStatementFactory(tableDef, propertySpec.getKind(), structuredActualOid, knowledgeDate, effectiveDate), getResultSetProcessor(tableDef, propertySpec.getConformanceTypeEnumeration(), propertySpec.isList()));
        }

        /**
         * The knowledge timestamp is bound to both 3 and 4, and the effective date to both 5 and
         * 6, because each value appears in two predicates of the WHERE clause.
         */
        protected PreparedStatementFactory getPreparedStatementFactory(final TemporalProperyTableEnum tableDef, final int kind, final long structuredActualOid, final Timestamp knowledgeDate, final Date effectiveDate) {
            return new AbstractPreparedStatementFactory() {
                public PreparedStatement create(Connection con) throws SQLException {
                    PreparedStatement ps = create(con, getSql(tableDef));
                    ps.setLong(1, structuredActualOid);
                    ps.setLong(2, kind);
                    ps.setTimestamp(3, knowledgeDate);
                    ps.setTimestamp(4, knowledgeDate);
                    ps.setDate(5, effectiveDate);
                    ps.setDate(6, effectiveDate);
                    return ps;
                }

                private String getSql(TemporalProperyTableEnum tableDef) {
                    StringBuffer sql = new StringBuffer();
                    sql.append("select");
                    sql.append(" ").append(tableDef.getValueColumnName()).append(", sequenceNo, valQual");
                    sql.append(" from");
                    sql.append(" ").append(TemporalProperyTableEnum.getSchema()).append(".").append(tableDef.getTableName());
                    sql.append(" where cast(structuredact_id as bigint) = ? and propertykind_id = ?");
                    // A row counts as known when it was created at or before the knowledge time
                    // and not replaced by then. The window is half-open: with creation at 10:00
                    // and replacement at 12:00, a query at 12:00 excludes the row.
                    sql.append(" and (creationTime <= ? and (replacementTime > ? or replacementTime is null))");
                    // Same half-open rule for effective dates: with effectiveFrom on the 1st and
                    // effectiveTo on the 10th, a query for the 10th excludes the row, while a null
                    // effectiveTo matches any date on or after effectiveFrom.
                    sql.append(" and (effectiveFrom <= ? and (effectiveTo > ? or effectiveTo is null))");
                    sql.append(" order by sequenceNo");
                    return sql.toString();
                }
            };
        }

        /**
         * The processor builds a new list on every call, so results from separate queries never
         * mix.
         */
        protected ResultSetProcessor getResultSetProcessor(final TemporalProperyTableEnum tableDef, final ConformanceTypeEnumeration conformanceType, final boolean list) {
            return new DefaultResultSetProcessor(new ResultSetUnitOfWork() {
                private ValueFactory factory = new ValueFactory();
                private List result = new ArrayList();

                public Object getResult() {
                    return result;
                }

                public Object processRow(ResultSet rs) throws SQLException {
                    if (list) {
                        // Adds at the row's sequenceNo. This relies on ORDER BY sequenceNo and on
                        // indices with no gaps from 0, and two rows with the same index shift the
                        // earlier one right.
                        result.add(rs.getInt("sequenceNo"), factory.create(conformanceType, rs.getObject(tableDef.getValueColumnName()), new Integer(rs.getInt("valQual"))));
                    }
                    else {
                        // Non-list rows are appended in sequenceNo order, and
                        // getValueOfPropertyOfKind keeps only the first.
                        result.add(factory.create(conformanceType, rs.getObject(tableDef.getValueColumnName()), new Integer(rs.getInt("valQual"))));
                    }
                    // The per-row return is not used, because values build up in result and are
                    // returned from getResult.
                    return null;
                }
            });
        }
    }

}
