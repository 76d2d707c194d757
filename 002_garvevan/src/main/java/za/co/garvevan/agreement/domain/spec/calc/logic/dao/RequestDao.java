/*
 * Loads calculation requests from the database and turns result rows into Request objects. Most
 * lookups take complete SQL text from the caller and pass it to a query object built afresh for
 * that call, such as RequestsInScope or AUMInScope. The policy earnings lookups instead bind a
 * component OID and a date range. They also hand their queries two comma-separated lists derived
 * from the measure and applicable products in the ApplicationContext. Each SQLException is passed
 * through ExceptionUtils and rethrown as a SystemException whose message says what was being
 * fetched.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic.dao;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.jdbc.SqlQuery;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.MeasureViewRow;

/**
 * Has no fields, so one instance can serve any number of calls; each method builds its own query
 * object.
 */
public class RequestDao
{

	public RequestDao()
	{
		super();
	}

  /**
   * Static pass-through to ParentIntermediary that needs no instance and adds no error wrapping of
   * its own.
   */
  public static AgreementObjectReference getParentIntermediary(long requestOID)
  {
    return ParentIntermediary.getParentIntermediaryRef(requestOID);
  }  

  /**
   * Runs the caller's SQL through EarningsDeductionsInScope and returns that row list as is. The
   * cast on the rethrow relies on ExceptionUtils returning the SystemException class named in its
   * last argument.
   */
  public List getEarningsAndDeductions(String sQL)
  {
    try                
    {
      return new EarningsDeductionsInScope(sQL).execute();
    } catch (SQLException sqle) 
    {
      throw (SystemException) ExceptionUtils.getInstance().add(sqle, "Failed to get earnings and deductions.", 0, ExceptionUtils.ERROR, SystemException.class);      
    }
  }

  /**
   * Returns the amount of the last row, not a sum: rows with amounts 10 and 20 give 20. With no
   * rows the result is BigDecimalUtil.ZERO, and a null amount on the last row gives null.
   */
  public BigDecimal getAgreegatedAmount(String sQL)
  {
    try                
    {
      List<Request> requests = new AgreegateDPEAmount(sQL).execute();
      Iterator it = requests.iterator();
      BigDecimal amount = BigDecimalUtil.ZERO;
      while (it.hasNext())
      {
        Request request = (Request) it.next();
        amount = request.getAmount();
      }
      return amount;
    } catch (SQLException sqle) 
    {
      throw (SystemException) ExceptionUtils.getInstance().add(sqle, "Failed to get requests.", 0, ExceptionUtils.ERROR, SystemException.class);      
    }
  }
  
  /**
   * Unlike the earnings and aggregate lookups, the failure message here carries the full SQL text,
   * so the failing statement is visible in the exception.
   */
  public List getRequests(String sQL)
  {
    try                
    {
      return new RequestsInScope(sQL).execute();
    } catch (SQLException sqle) 
    {
      throw (SystemException) ExceptionUtils.getInstance().add(sqle, "Failed to get requests. " + sQL, 0, ExceptionUtils.ERROR, SystemException.class);
    }
  }
  /**
   * Same shape as getRequests, but rows are mapped by AUMInScope, which reads the fund and pricing
   * columns instead.
   */
  public List getAUMRequests(String sQL)
  {
    try
    {
      return new AUMInScope(sQL).execute();
    }
    catch (SQLException sqle)
    {
      throw (SystemException) ExceptionUtils.getInstance().add(sqle, "Failed to get requests. " + sQL, 0, ExceptionUtils.ERROR, SystemException.class);
    }
  }

  /**
   * Non-static inner class, so each instance holds a reference to the RequestDao that created it.
   * Its SQL must return every column that mapRow reads, because JDBC getters raise SQLException
   * for an unknown column name.
   */
  class AUMInScope extends SqlQuery
  {
    private HashMap<String, String> columnNames;

    public AUMInScope(String sql)
    {
      super(DataSourceUtil.getDataSource(), sql);
      compile();
    }

    /**
     * The owner is stored as lifeAssured, taken from the policyowner column. fundCode and
     * lineNumber are read with getInt, so a SQL NULL becomes 0 rather than null.
     */
    protected Object mapRow(ResultSet resultSet, int rowNum, Map context) throws SQLException
    {
      Request request = new Request();
      request.setId(resultSet.getLong("id"));
      request.setLineNumber(resultSet.getInt("line_number"));
      request.setPricingDate(resultSet.getDate("pricing_date"));
      request.setPolicyReference(resultSet.getString("policyreference"));
      request.setPolicyStartDate(resultSet.getDate("policystartdate"));
      request.setLifeAssured(resultSet.getString("policyowner"));
      
      request.setProductReference(resultSet.getInt("productreference"));
      request.setFundCode(resultSet.getInt("fundcode"));
      request.setFundUnitCount(resultSet.getBigDecimal("fundunitcount"));
      request.setRequestedDate(resultSet.getDate("requesteddate"));
      request.setFundUnitPrice(resultSet.getBigDecimal("fundunitprice"));
      request.setFundAssetValue(resultSet.getBigDecimal("fundassetvalue"));
      

      return request;
    }
    /**
     * Builds a lowercase column-name map from the metadata on the first call and reuses it, so the
     * first result set decides the columns for this instance. The lookup lowercases the name too,
     * so "EXECUTEDDATE" and "executedDate" both match a column reported as ExecutedDate.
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
  
  /**
   * Binds three values in order: the component's object OID as a Long, then the start and end
   * dates. The two lists are built from the measure and the applicable products in appContext
   * before the query runs, so both properties must be present for this call.
   */
  public List getPeRequestsInScope(ApplicationContext appContext, OnlyActualDO basePrimaryMeasureComponent, Date startDate, Date endDate)
  {
    try                
    {
      return new PolicyEarningsInScope(
            getContributionIncreaseIndicatorList(appContext),
            getProductReferenceList(appContext)).
            execute(new Object[] {new Long(basePrimaryMeasureComponent.getObjectOid()), startDate, endDate});        
    } catch (SQLException sqle) 
    {
      throw (SystemException) ExceptionUtils.getInstance().add(sqle, "Failed to get PE's for base primary component: " + basePrimaryMeasureComponent.getAgreementObjectReference() + " in date range: ["+ startDate + "," + endDate + "]", 0, ExceptionUtils.ERROR, SystemException.class);      
    }    
  }

  /**
   * Same list building and three-value binding as getPeRequestsInScope, but run through the query
   * for policy earnings together with surplus and shortfall rows.
   */
  public List getPeAndSsfRequestsInScope(ApplicationContext appContext, OnlyActualDO basePrimaryMeasureComponent, Date startDate, Date endDate)
  {
    try                
    {
      return new PolicyEarningsAndSurplusAndShortfallsInScope(
            getContributionIncreaseIndicatorList(appContext),
            getProductReferenceList(appContext)).
            execute(new Object[] {new Long(basePrimaryMeasureComponent.getObjectOid()), startDate, endDate});        
    } catch (SQLException sqle) 
    {
      throw (SystemException) ExceptionUtils.getInstance().add(sqle, "Failed to get PE's and SSF's for base primary component: " + basePrimaryMeasureComponent.getAgreementObjectReference() + " in date range: ["+ startDate + "," + endDate + "]", 0, ExceptionUtils.ERROR, SystemException.class);      
    }    
  }

  /**
   * Same inputs as getPeRequestsInScope, but run through FirstPolicyEarningInScope.
   */
  public List getDpeWithFirstPeRequestInScope(ApplicationContext appContext, OnlyActualDO basePrimaryMeasureComponent, Date startDate, Date endDate)
  {
    try                
    {
      return new FirstPolicyEarningInScope(
            getContributionIncreaseIndicatorList(appContext),
            getProductReferenceList(appContext)).
            execute(new Object[] {new Long(basePrimaryMeasureComponent.getObjectOid()), startDate, endDate});        
    } catch (SQLException sqle) 
    {
      throw (SystemException) ExceptionUtils.getInstance().add(sqle, "Failed to get DPE's with first PE in scope for base primary component: " + basePrimaryMeasureComponent.getAgreementObjectReference() + " in date range: ["+ startDate + "," + endDate + "]", 0, ExceptionUtils.ERROR, SystemException.class);      
    }    
  }
   
  /**
   * Binds nine values in this order. The two booleans go through convertBooleanToShort, so true is
   * bound as 1 and false as 0. The failure message lists every input except benefitType.
   */
  public List getDpeRequestForRecovery(ApplicationContext appContext, long targetActualId,  String policyReference, int productReference, int distributionKind,    
      int premiumFrequency, int contributionIncreaseInd, boolean growthPensionInd, boolean commissionBalanceInd, int benefitType)
  {
    try
    {
      return new DPERecovery().execute(new Object[]{new Long(targetActualId), policyReference, new Integer(productReference),
          new Integer(distributionKind), new Integer(premiumFrequency), new Integer(contributionIncreaseInd), 
          convertBooleanToShort(new Boolean(growthPensionInd)), convertBooleanToShort(new Boolean(commissionBalanceInd)), new Integer(benefitType)});
    }
    catch (SQLException sqle)
    {
      throw (SystemException) ExceptionUtils.getInstance().add(sqle,
          "Failed to get DPE's with target Actual: " + targetActualId +
          ",policyReference:" + policyReference +
          ",productReference:" + productReference +
          ",distributionKind:" + distributionKind +
          ",premiumFrequency:" + premiumFrequency +
          ",contributionIncreaseInd:" + contributionIncreaseInd +
          ",growthPensionInd:" + growthPensionInd +
          ",commissionBalanceInd:" + commissionBalanceInd,
          0, ExceptionUtils.ERROR, SystemException.class);
    }
  } 
  
  /**
   * Maps the measure's action code to a comma-separated list of indicator values. Code 11 gives
   * "0,1", code 12 gives "2", and any other code keeps all three values, "0,1,2".
   */
  private String getContributionIncreaseIndicatorList(ApplicationContext appContext)
  {
    MeasureViewRow measure = getMeasure(appContext);
    int action = measure.getContributionIncreaseIndicatorAction();  
    String contributionIncreaseIndicatorList = new String("0,1,2");
    if (action == 11)  
    {
      contributionIncreaseIndicatorList = "0,1";
    }
    else if (action == 12)
    {
      contributionIncreaseIndicatorList = "2";
    }
    return contributionIncreaseIndicatorList;
  }
  
  /**
   * Joins the product references of rows whose measure type equals the current measure's and whose
   * indicator is true, using commas with no spaces. The first flag keeps a comma off the front.
   * For example, rows (5, match, true), (7, match, false) and (9, match, true) give "5,9". With no
   * qualifying row the result is an empty string.
   */
  private String getProductReferenceList(ApplicationContext appContext)
  {
    ApplicableProductViewTable applicableProductList = getApplicableProducts(appContext);
    MeasureViewRow measure = getMeasure(appContext);
    StringBuffer productReferenceList = new StringBuffer();
    ApplicableProductViewRow applicableProduct;
    boolean first = true;
    for(int i=0; i<applicableProductList.getRowCount(); i++)
    {
      applicableProduct = applicableProductList.getRow(i);
      if (measure.getMeasureType().equals(applicableProduct.getMeasureType()))
      {
        if (applicableProduct.getIndicator())
        {
          if (first)
          {
            first = false;
            productReferenceList.append(applicableProduct.getProductReference());
          } 
          else
          {
            productReferenceList.append(",").append(applicableProduct.getProductReference());
          }
        }
      }
    }
    return productReferenceList.toString();
  }

    /**
     * Reads whatever is stored under this property name and casts it; a value of another type
     * fails with ClassCastException.
     */
    private final static ApplicableProductViewTable getApplicableProducts(ApplicationContext appContext)
    {
        return (ApplicableProductViewTable) appContext.getCustomProperty("za.co.garvevan.AttributeName.applicableProducts");
    }
  
    /**
     * Same lookup-and-cast pattern for the current measure, which both list builders read.
     */
    private final static MeasureViewRow getMeasure(ApplicationContext appContext)
    {
        return (MeasureViewRow) appContext.getCustomProperty("za.co.garvevan.srs.AttributeName.measure");
    }
    
  /**
   * Unboxes source, so a null argument throws NullPointerException. true gives 1 and false gives
   * 0.
   */
  public Short convertBooleanToShort(Boolean source)
  {
    if(source)
      return new Short("1");
    else
      return new Short("0");
  }  
  
}
