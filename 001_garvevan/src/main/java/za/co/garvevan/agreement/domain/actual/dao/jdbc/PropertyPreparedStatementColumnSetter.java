/*
 * Binds a property's value to parameters 1 and 2 of a prepared statement, choosing the JDBC setter
 * from the property's conformance type number. Parameter 1 holds a currency or unit-of-measure
 * oid. It starts as a SMALLINT null and is overwritten only for cases 8 and 9 when a value is
 * present. Parameter 2 receives the value, cast to the Java type each case expects, or a typed SQL
 * NULL when the value is null. Any number without a case, such as 10, leaves parameter 2 unbound.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import za.co.garvevan.agreement.domain.actual.PropertyDOImpl;
import za.co.garvevan.common.domain.Amount;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;

class PropertyPreparedStatementColumnSetter {
	public void setColumn(PreparedStatement ps, PropertyDOImpl property, Object value) throws SQLException  {
		// Setting parameter 1 to null first means every case leaves it bound, even those that
		// never use it.
		ps.setNull(1, Types.SMALLINT);
		// case labels are the conformance type values of the property
		switch(property.getConformanceTypeValue()) {
			case 0 : {
					if (value == null) {
						ps.setNull(2, Types.VARCHAR);
					} else {
						// Each cast throws ClassCastException when the value's class does not
						// match the one its case expects.
						ps.setString(2, (String) value);
					}
					break;
				}
			case 1 : {
				if (value == null) {
					ps.setNull(2, Types.INTEGER);
				} else {
					ps.setInt(2, ((Integer) value).intValue());
				}
				break;
			}
			case 2 : {
				if (value == null) {
					// A null boolean is bound with SMALLINT as its SQL type.
					ps.setNull(2, Types.SMALLINT);
				} else {
					ps.setBoolean(2, ((Boolean) value).booleanValue());
				}
				break;
			}
			case 3 : {
				if (value == null) {
					// A null double is bound with BIGINT as its SQL type, not DOUBLE.
					ps.setNull(2, Types.BIGINT);
				} else {
					ps.setDouble(2, ((Double) value).doubleValue());
				}
				break;
			}
			case 4 : {
				if (value == null) {
					ps.setNull(2, Types.BIGINT);
				} else {
					ps.setLong(2, ((Long) value).longValue());
				}
				break;
			}
			case 5 : {
				if (value == null) {
					ps.setNull(2, Types.DECIMAL);
				} else {
					ps.setBigDecimal(2, ((Percentage) value).getValue());
				}
				break;
			}
			case 6 : {
				if (value == null) {
					ps.setNull(2, Types.DATE);
				} else {
					ps.setDate(2, (Date) value);
				}
				break;
			}
			case 7 : {
				if (value == null) {
					ps.setNull(2, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(2, (Timestamp) value);
				}
				break;
			}
			case 8 : {
				if (value == null) {
					ps.setNull(2, Types.DECIMAL);
				} else {
					ps.setBigDecimal(2, ((CurrencyAmount) value).getValue());
					// Only for a non-null currency amount is parameter 1 replaced with the
					// currency code's oid.
					ps.setInt(1, ((CurrencyAmount) value).getCurrencyCode().getOid());
				}
				break;
			}
			case 9 : {
				if (value == null) {
					ps.setNull(2, Types.DECIMAL);
				} else {
					ps.setBigDecimal(2, ((Amount) value).getValue());
					// Likewise, a non-null amount puts its unit of measure's oid into parameter 1.
					ps.setInt(1, ((Amount) value).getUnitOfMeasure().getOid());
				}
				break;
			}
			case 11 :{				
				if (value == null) {
					ps.setNull(2, Types.DECIMAL);
				} else {
					ps.setBigDecimal(2, (BigDecimal) value);
				}
				break;
			}					
			// An unmatched number binds nothing to parameter 2. For example, type 10 leaves only
			// the null in parameter 1 set.
			default: break;
		}
	}		
}
