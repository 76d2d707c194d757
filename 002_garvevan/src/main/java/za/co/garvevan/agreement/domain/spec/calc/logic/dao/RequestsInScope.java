/*
 * Maps the rows of a caller-supplied request query into Request objects. A fixed set of columns is
 * read from every row. Further columns are read only when the result set has them, checked without
 * regard to case against a name list cached from the result set's metadata on first use. The cache
 * is never reset, so one instance suits one query's column layout.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import za.co.garvevan.srs.util.jdbc.SqlQuery;

/**
 * Package-private. RequestDao.getRequests creates one per call and executes it at once, so the
 * column cache lasts only for that query.
 */
class RequestsInScope extends SqlQuery
{
  /**
   * Lowercase column names of the result set, filled on the first containsField call. Each entry
   * uses the name as both key and value.
   */
  private HashMap<String,String> columnNames;
  private final static Logger logger = Logger.getLogger(RequestsInScope.class);

  public RequestsInScope(String sql)
  {
    super(DataSourceUtil.getDataSource(), sql);
    compile();
  }

  /* (non-Javadoc)
   * @see za.co.garvevan.srs.util.jdbc.SqlQuery#mapRow(java.sql.ResultSet, int, java.util.Map)
   */
  protected Object mapRow(ResultSet resultSet, int rowNum, Map context) throws SQLException
  {
    // These columns are read from every row and must be in the SELECT. getInt and getBoolean turn
    // a SQL NULL into 0 or false.
    Request request = new Request();
    request.setId(resultSet.getLong("id"));
    request.setAllocatedAmount(resultSet.getBigDecimal("allocamount"));
    request.setAmount(resultSet.getBigDecimal("amount"));
    request.setProductReference(resultSet.getInt("productreference"));
    request.setDistributionFactor(resultSet.getBigDecimal("distributionfactor"));
    request.setDistributionKind(resultSet.getInt("distributionkind"));
    request.setNumberOfMonths(resultSet.getInt("numberofmonths"));
    request.setPolicyReference(resultSet.getString("policyreference"));
    request.setLifeAssured(resultSet.getString("lifeassured"));  
    request.setRequestedDate(resultSet.getDate("requesteddate"));
    request.setPolicyStartDate(resultSet.getDate("policystartdate"));
    request.setMovementEffectiveDate(resultSet.getDate("MOVEMENTEFFDATE"));
    request.setInForceIndicator(resultSet.getBoolean("POLICYINFORCEIND"));

      // Optional columns: each is read only if the result set has it, so this mapper serves
      // queries with different select lists. An absent column leaves the field at its default,
      // null or 0.
      if(containsField(resultSet, "EXECUTEDDATE"))
        request.setExecutedDate(resultSet.getDate("EXECUTEDDATE"));
      
      // getInt turns a SQL NULL into 0, so a commissionTerm column that is present but empty
      // becomes 0, not null.
      if(containsField(resultSet, "commissionTerm"))
          request.setCommissionTerm(new Integer(resultSet.getInt("commissionTerm")));
      
      if(containsField(resultSet, "upFrontCommissionPercentage"))
          request.setUpFrontCommissionPercentage(resultSet.getBigDecimal("upFrontCommissionPercentage"));
      
      if(containsField(resultSet, "templatedistributionfactor"))
          request.setTemplateDistributionFactor(resultSet.getBigDecimal("templatedistributionfactor"));

      if(containsField(resultSet, "ssfAmount"))
          request.setSsfAmount(resultSet.getBigDecimal("ssfAmount"));
      if(containsField(resultSet, "COMMISSIONKIND"))
          request.setCommissionProductKind(new Integer(resultSet.getInt("COMMISSIONKIND")));
      if(containsField(resultSet, "CONTINCRIND"))
          request.setContributionIncreaseIndicator(resultSet.getInt("CONTINCRIND"));
      if(containsField(resultSet, "MOVEMENTCODE"))
          request.setMovementCode(resultSet.getString("MOVEMENTCODE"));

    return request;
  }

  /**
   * Reads the metadata once, on the first row, and later rows reuse the cached names. Both sides
   * compare lowercased, so mixed-case names such as "upFrontCommissionPercentage" match an
   * uppercase column.
   */
  private boolean containsField (ResultSet rs, String name) throws SQLException
    {
      if (columnNames == null)
      {
        columnNames = new HashMap(rs.getMetaData().getColumnCount() + 1);
        for (int k = 1; k < rs.getMetaData().getColumnCount() + 1; k++)
        {
          String col = rs.getMetaData().getColumnName(k).toLowerCase();
          columnNames.put(col,col);
        }
      }
      if (columnNames.get(name.toLowerCase()) != null)
        return true;
      else
        return false;
    }
}
