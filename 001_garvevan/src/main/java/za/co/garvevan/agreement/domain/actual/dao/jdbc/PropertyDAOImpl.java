/*
 * Reads the stored value or values of one property of a structured actual.
 * getValueOfPropertyOfKind hands the property spec and the actual's id to an inner query object.
 * That object uses the spec's conformance type to look up a ProperyTableEnum, which gives the
 * table and the value column. It then builds a parameterised select ordered by sequence number and
 * runs it through the JdbcFacade with a row handler. The handler turns each row into a value with
 * ValueFactory. List properties get the whole list back; single-valued ones get the first value or
 * null.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.dao.PropertyDAO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.util.jdbc.AbstractPreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.DefaultResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.JdbcFacade;
import za.co.garvevan.agreement.util.jdbc.PreparedStatementFactory;
import za.co.garvevan.agreement.util.jdbc.ResultSetProcessor;
import za.co.garvevan.agreement.util.jdbc.ResultSetUnitOfWork;
import za.co.garvevan.exceptions.ExceptionUtils;

public class PropertyDAOImpl extends AbstractDAOImpl implements PropertyDAO {
	
	private PropertyValueByStructuredActualAndKindQuery propertyValueByStructuredActualAndKindQuery;
	
	public PropertyDAOImpl(DataSource ds) {
		super(ds);
		init();
	}

	protected void init() {
		propertyValueByStructuredActualAndKindQuery = new PropertyValueByStructuredActualAndKindQuery(getJdbcFacade());
	}
	
	public Object getValueOfPropertyOfKind(PropertySpecDO propertySpec, long structuredActualOid) throws DataAccessException {
		List values = propertyValueByStructuredActualAndKindQuery.execute(propertySpec, structuredActualOid);
		// For a single-valued property, no rows yields null and any rows after the first are
		// ignored. Because the query orders by sequenceNo, the value returned is the one with the
		// lowest sequence number.
		if (!propertySpec.isList()) {
			if (values.isEmpty()) {
				return null;
			} else {
				return values.iterator().next();
			}
		} else {
			return values;
		}
	}
	
	protected class PropertyValueByStructuredActualAndKindQuery {
		
		private JdbcFacade facade;
		
		public PropertyValueByStructuredActualAndKindQuery(JdbcFacade facade) {
			this.facade = facade;
		}
		
		public List execute(PropertySpecDO propertySpec, long structuredActualOid) throws DataAccessException {
			ConformanceTypeEnumeration conformanceType = propertySpec.getConformanceTypeEnumeration();
			// The lookup key is the conformance type's description. A type with no matching
			// constant gives null, which becomes a DataAccessException rather than a query against
			// an unknown table.
			ProperyTableEnum tableDef = ProperyTableEnum.getByName(conformanceType.getDescription());
			if (tableDef == null) {
				throw new DataAccessException("Unsupported property conformance type: " + conformanceType + " for property of kind", -1, ExceptionUtils.ERROR);
			} else {
				// The result is cast to List because the row handler's getResult returns its
				// ArrayList.
				return (List) facade.query(getPreparedStatementFactory(tableDef, propertySpec.getKind(), structuredActualOid), getResultSetProcessor(tableDef, propertySpec.getConformanceTypeEnumeration(), propertySpec.isList()));
			}
		}
		
		protected PreparedStatementFactory getPreparedStatementFactory(final ProperyTableEnum tableDef, final int kind, final long structuredActualOid) {
			return  new AbstractPreparedStatementFactory() {
				public PreparedStatement create(Connection con) throws SQLException {
					PreparedStatement ps = create(con, getSql(tableDef));
					// Binding order must match the where clause: the actual's oid first, then the
					// property kind.
					ps.setLong(1, structuredActualOid);
					ps.setLong(2, kind);
					return ps;
				}
				private String getSql(ProperyTableEnum tableDef) {
					StringBuffer sql = new StringBuffer();
					sql.append("select");
					// Besides sequenceNo and valQual, the select reads the type-specific value
					// column. For a STRING property that column is stringVal, read from
					// agreement's STRING table.
					sql.append(" ").append(tableDef.getValueColumnName()).append(", sequenceNo, valQual");
					sql.append(" from");
					sql.append(" ").append(ProperyTableEnum.getSchema()).append(".").append(tableDef.getTableName());
					// structuredact_id is cast to bigint so that it compares with the long bound
					// as the first parameter.
					sql.append(" where cast (structuredact_id as bigint)=? and propertykind_id=?");
					sql.append(" order by sequenceNo");
					return sql.toString();
				}
			};
		}
		
		protected ResultSetProcessor getResultSetProcessor(final ProperyTableEnum tableDef, final ConformanceTypeEnumeration conformanceType, final boolean list) {
			return new DefaultResultSetProcessor(new ResultSetUnitOfWork() {
				// Each processor gets a fresh factory and list. Since execute builds a new
				// processor on every call, results never leak between queries.
				private ValueFactory factory = new ValueFactory();
				private List result = new ArrayList();
				public Object getResult() {
					return result;
				}
				public Object processRow(ResultSet rs) throws SQLException {
					if (list) {
						// For lists, SEQUENCENO is the insert index, and List.add(index, value)
						// needs 0 <= index <= size. With sequence numbers 0, 1, 2 the rows land at
						// positions 0, 1, 2. If the first row has sequence number 1, the add
						// throws IndexOutOfBoundsException.
						result.add(rs.getInt("SEQUENCENO"), factory.create(conformanceType, 
								rs.getObject(tableDef.getValueColumnName()), 
								new Integer(rs.getInt("VALQUAL"))));
					} else {
						// Single-valued results are appended in query order. A NULL VALQUAL reads
						// as 0, because getInt returns 0 for SQL NULL.
						result.add(factory.create(conformanceType, 
							rs.getObject(tableDef.getValueColumnName()), 
							new Integer(rs.getInt("VALQUAL"))));
					}
					// Rows accumulate in result; the value returned for each row is always null.
					return null;
				}
			});		
		}
	}
}
