/*
 * Finds the ids of structured actuals whose stored properties match every given value, then keeps
 * only the ids that also have a row in AGREEMENT.OnlyActual. Each property gets its own query,
 * built by getPropertySQLString from the conformance type and bound by setPstmtValue. The id lists
 * from these queries are intersected. Each remaining id is then checked against OnlyActual. Both
 * query paths share the data source cached in ds, which is looked up on first use.
 */
package za.co.garvevan.agreement.domain.actual.helper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.config.AgreementResourceFactory;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.common.domain.Amount;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public class AttributeHelper
{
	/**
	 * Null until the first lookup; once set it is reused for every later query on this instance.
	 */
	protected DataSource ds = null;
	/**
	 * Used only to test whether a row exists for the id; the selected column is never read. WITH
	 * UR reads at uncommitted-read isolation.
	 */
	private static final String SQL_GET_ONLYACTUAL_TYPE_FOR_ID = "SELECT OnlyActualType_id FROM AGREEMENT.OnlyActual "
		+ "WHERE CAST (id as BIGINT)=? WITH UR";

	
	public AttributeHelper()
	{
		super();
	}

	
	/**
	 * Pairs properties[i] with values[i] and returns, as Long, the ids matching all pairs that
	 * also exist in OnlyActual. An empty values array, or any property not marked for persistence,
	 * gives an empty collection. A SQLException on a given id is turned into an EjbSystemException
	 * naming that id.
	 */
	public Collection findOnlyActualsWithPropertyValues
	(
        ApplicationContext applContext,
		PropertySpecDO[] properties,
		Object[] values
	) throws PropertyKindSpecificationViolationException
	{
		Collection onlyActualIds = new ArrayList();
		

		if (ds == null)
		{
			ds = getAgreementResourceFactory().getAgreementDataSource();
		}

		Collection structuredActualIds = findStructuredActualsWithPropertyValues(applContext,properties,values);
		
		for (Iterator iter = structuredActualIds.iterator(); iter.hasNext();)
		{
			// Each candidate opens and closes its own connection, statement and result set, so n
			// candidates cost n round trips.
			long structuredActualId = ((Long)iter.next()).longValue();
			Connection conn = null;
			PreparedStatement ps = null;
			ResultSet rs = null;
	
			try
			{
				conn = ds.getConnection();
				ps = conn.prepareStatement(SQL_GET_ONLYACTUAL_TYPE_FOR_ID);
				ps.setLong(1, structuredActualId);
				rs = ps.executeQuery();

				if (rs.next())
				{
					onlyActualIds.add(new Long(structuredActualId));
				}
			}
			catch (SQLException sqle)
			{
				throw (EjbSystemException) ExceptionUtils.getInstance().add(sqle, "Failed to get only actual type for the "
					+ "structured actual: " + structuredActualId, -1, ExceptionUtils.ERROR, EjbSystemException.class);
			}
			finally
			{
				JdbcUtil.getInstance().close(rs);
				JdbcUtil.getInstance().close(ps);
				JdbcUtil.getInstance().close(conn);
			}
		}

		return onlyActualIds;
	}

	
	/**
	 * The first property's ids seed the result and each later list is applied with retainAll, so
	 * ids {5, 7, 9} then {7, 9, 11} leave {7, 9}. The loop runs over values.length, so properties
	 * needs at least that many entries.
	 */
	private Collection findStructuredActualsWithPropertyValues
	(
        ApplicationContext applContext,
		PropertySpecDO[] properties,
		Object[] values
	) throws PropertyKindSpecificationViolationException
	{
		Collection structuredActualIds = new ArrayList();

		for (int i = 0; i < values.length; i++)
		{
			// A property that is not persisted empties the collection and stops the loop, even if
			// earlier properties had matches.
			if (!properties[i].isToBePersisted())
			{
				structuredActualIds.clear();
				break;
			}
						
			Collection structActIds = findStructuredActualIdsForPropertyKindWithValue
			(
                applContext,
				properties[i].getKind(), 
				properties[i].getConformanceTypeEnumeration(), 
				values[i]
			);

			// Keep only the ids that match every property
			if (i == 0)
			{
				structuredActualIds.addAll(structActIds);
			}
			else
			{
				structuredActualIds.retainAll(structActIds);
			}
		}

		return structuredActualIds;
	}

	
	/**
	 * Returns every StructuredAct_ID row for this kind and value, duplicates included. SQL
	 * failures become a SystemException carrying the kind and the driver message.
	 */
	private Collection findStructuredActualIdsForPropertyKindWithValue
	(
        ApplicationContext applContext,
		int kind, 
		ConformanceTypeEnumeration confTypeEnum, 
		Object value
	)
	{
		ArrayList structuredActualIds = new ArrayList();

                if (ds == null)
		{
			ds = ((AgreementResourceFactory)AgreementResourceFactory.getInstance()).getAgreementDataSource();
		}

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try
		{
			conn = ds.getConnection();
			ps = conn.prepareStatement(getPropertySQLString(confTypeEnum));
			ps.setInt(1, kind);
			setPstmtValue(ps, confTypeEnum, value);
			rs = ps.executeQuery();

			while (rs.next())
			{
				long structuredActualId = rs.getLong("StructuredAct_ID");
				structuredActualIds.add(new Long(structuredActualId));
			}
		}
		catch (SQLException sqle)
		{
			throw (SystemException) ExceptionUtils.getInstance().add(sqle, "Could not lookup properties with kind: " + kind
				+ ": " + sqle.getMessage(), -1, ExceptionUtils.ERROR, SystemException.class);
		}
		finally
		{
			JdbcUtil.getInstance().close(rs);
			JdbcUtil.getInstance().close(ps);
			JdbcUtil.getInstance().close(conn);
		}

		return structuredActualIds;
	}


	/**
	 * Binds parameter 2 with the setter for the Java type the conformance value expects, so value
	 * 1 expects an Integer and value 8 a CurrencyAmount; a value of any other type throws
	 * ClassCastException.
	 */
	private void setPstmtValue(PreparedStatement pstmt, ConformanceTypeEnumeration confTypeEnum, Object value) throws SQLException
	{
		// Parameter 2 starts as SQL NULL, so a conformance value with no case below, such as 10,
		// still leaves it bound.
		pstmt.setNull(2, java.sql.Types.SMALLINT);

		// Bind the value according to the conformance type; amounts also bind their qualifier
		switch(confTypeEnum.getValue())
		{
			case 0: pstmt.setString(2, (String)value);break;
			case 1: pstmt.setInt(2, ((Integer) value).intValue()); break;
			case 2: pstmt.setBoolean(2, ((Boolean)value).booleanValue()); break;
			case 3: pstmt.setDouble(2, ((Double)value).doubleValue());break;
			case 4: pstmt.setLong(2, ((Long) value).longValue());break;
			case 5: pstmt.setBigDecimal(2, ((Percentage) value).getValue()); break;
			case 6: pstmt.setDate(2, (java.sql.Date) value);break;
			case 7: pstmt.setTimestamp(2, (java.sql.Timestamp) value); break;
			// Amounts bind their number to parameter 2 and the oid of their currency code or unit
			// of measure to parameter 3. This fills the extra VALQUAL placeholder that
			// getPropertySQLString adds for values 8 and 9.
			case 8: 
				pstmt.setBigDecimal(2, ((CurrencyAmount) value).getValue());
				pstmt.setInt(3, ((CurrencyAmount) value).getCurrencyCode().getOid());
				break;
			case 9: 
				pstmt.setBigDecimal(2, ((Amount) value).getValue());
				pstmt.setInt(3, ((Amount) value).getUnitOfMeasure().getOid());
				break;
			case 11: pstmt.setBigDecimal(2, (BigDecimal) value); break;
		}
	}
	
	
	/**
	 * The conformance description serves both as the table prefix
	 * (agreement.<description>property) and as the value column prefix (<description>VAL).
	 */
	private String getPropertySQLString(ConformanceTypeEnumeration conformanceType)
	{
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT StructuredAct_id FROM agreement.");
		sql.append(conformanceType.getDescription());
		sql.append("property where PropertyKind_id = ? AND ");
		sql.append(conformanceType.getDescription() + "VAL = ?");

		if(conformanceType.getValue() == 9 || 
						  conformanceType.getValue() == 8)
		{
			sql.append("AND VALQUAL = ?");
		}
		
		return sql.toString();
	}


	private static AgreementResourceFactory getAgreementResourceFactory()
	{
		return (AgreementResourceFactory) AgreementResourceFactory.getInstance();
	}
	
	
	private static AgreementHomeFactory getAgreementHomeFactory()
	{
		return AgreementHomeFactory.getInstance();
	}
		
	
	private static SpecManager getSpecManager()
	{
		return getAgreementFactory().getSpecManager();
	}
	
	
	private static AgreementFactory getAgreementFactory()
	{
		return AgreementFactory.getInstance();
	}
}
