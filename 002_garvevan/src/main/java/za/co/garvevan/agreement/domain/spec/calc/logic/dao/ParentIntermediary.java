/*
 * Finds the parent agreement of the agreement that a request targets, and returns it as an
 * AgreementObjectReference. The static entry point builds a query object with one BIGINT parameter
 * and runs it with the request id. Each row is mapped through mapRow. The method accepts exactly
 * one result.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

import javax.sql.DataSource;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.jdbc.SqlParameter;
import za.co.garvevan.srs.util.jdbc.SqlQuery;

class ParentIntermediary extends SqlQuery {
	
	/**
	 * Makes two nested lookups. The request's targetactual_id gives an agreement, and that
	 * agreement's composite_id gives the row returned. Ids are cast to bigint on both sides of
	 * each comparison. WITH UR reads under DB2 uncommitted-read isolation.
	 */
	private static String query = 
		"select id,SPECIFICATION_ID,TYPE_ID from agreement.agreement " +
		"where cast(id as bigint) in (" +
				"select cast(composite_id as bigint) " +
				"from agreement.agreement " +
				"where cast(id as bigint) in (" +
						"select cast (targetactual_id as bigint) " +
						"from agreement.request " +
						"where cast(id as bigint)=?))" +
			  " WITH UR ";
	
	public static AgreementObjectReference getParentIntermediaryRef(long dpeRequestOID) { 
		ParentIntermediary  pi = new ParentIntermediary(DataSourceUtil.getDataSource(),query);
		Object[] o={new Long(dpeRequestOID)};
		ArrayList results = new ArrayList();
		try {
			// The cast requires execute to return an ArrayList.
			results =(ArrayList) pi.execute(o);
		} catch (SQLException e) {
			throw new SystemException("could not find parent intermediary, sql ='"+query+"', sql error "+e.getMessage(),0,0);
		}
		
		// Exactly one row is the only success. Zero rows and more than one row each throw
		// SystemException naming the request id.
		if (results.size() == 1) return (AgreementObjectReference)results.get(0);
		if (results.size() < 1) {
			throw new SystemException("no parent intermediary found for dpeoid "+dpeRequestOID,0,0);
		} else {
			throw new SystemException("multiple parent intermediary agreements found for dpeoid "+dpeRequestOID,0,0);
		}
	}

	/**
	 * Unlike the two-argument form, declares no parameter and does not call compile.
	 */
	public ParentIntermediary(DataSource dataSource) {
		super(dataSource);
		
	}
	
	public ParentIntermediary(DataSource dataSource, String sql) {
		super(dataSource,sql);
		declareParameter(SqlParameter.BIGINT);
		compile();
	}
	
	protected Object mapRow(ResultSet resultSet,int rowNum, Map context) throws SQLException {
		 AgreementObjectReference aor = new AgreementObjectReference();		
			aor.setObjectOid(resultSet.getLong("ID"));
			aor.setSpecificationOid(resultSet.getLong("SPECIFICATION_ID"));
			aor.setTypeOid(resultSet.getLong("TYPE_ID"));
			// The component is always the agreement component, because the query reads only
			// agreement.agreement.
			aor.setComponentOid(ComponentEnum._AGREEMENT);
		 return aor;
	}

}
