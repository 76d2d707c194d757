package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.CIDPEPerProductCategoryLogger;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;

/**
 * Visitor to aggregate amounts from a AUMManagerFee agreement.
 *
 */
public class AUMAggregateAmountByProductCategoryVisitor extends AggregationVisitor {
  
  private static final Logger logger = Logger.getLogger(AUMAggregateAmountByProductCategoryVisitor.class);
  private HashMap<Integer, BigDecimal> aggregationMap;
  private RequestDO request;
  private DateUtil dateUtil = DateUtil.getInstance();
  private IncentiveDetailFLO incentiveDetailFLO;
  private HashMap<Long, EntrepreneurManFeeProductPerCategoryFLO> productMap = new HashMap<Long, EntrepreneurManFeeProductPerCategoryFLO>();

  /**
   * Constructor which gets passed the aggregationMap and productMap of productIDs to categoryIDs.
   *
   * @param aggregationMap a {@link java.util.HashMap} object.
   * @param productsPerCategory a {@link java.util.List} object.
   * @param incentiveRequest a {@link za.co.garvevan.agreement.domain.actual.RequestDO} object.
   * @param incentiveDetailFLO a {@link za.co.garvevan.interfaces.agreements.IncentiveDetailFLO} object.
   */
  public AUMAggregateAmountByProductCategoryVisitor(RequestDO incentiveRequest, HashMap<Integer, 
          BigDecimal> aggregationMap, List<EntrepreneurManFeeProductPerCategoryFLO> productsPerCategory,
          IncentiveDetailFLO incentiveDetailFLO) {
    this.request = incentiveRequest;
    this.aggregationMap = aggregationMap;
    // A null product list is tolerated here, but then every visit fails because no mapping can be
    // found.
    if (productsPerCategory != null)
      for (EntrepreneurManFeeProductPerCategoryFLO prodMapping : productsPerCategory)
        productMap.put(prodMapping.getProductReference(), prodMapping);

    this.incentiveDetailFLO = incentiveDetailFLO;
    // The check runs after the fields are assigned, so a null detail object still fails
    // construction and no visitor is returned.
    if (incentiveDetailFLO == null) {
      throw new SystemException("No incentive details sent in the constructor of AUMManagerFeeAggregateAmountByProductCategoryVisitor for incentive request " + incentiveRequest.getObjectOid(), 0, 0);
    }
  }
  
  /** {@inheritDoc} */
  @Override
  public void visit(VisitableElement element) {
    // Update aggregation amount per category type.
    AUMVisitableElement aum = (AUMVisitableElement) element;
    // Product references are keyed as long, so the element's product reference is widened before
    // lookup; an unmapped product aborts the whole aggregation rather than being skipped.
    EntrepreneurManFeeProductPerCategoryFLO mapping = productMap.get(aum.getProductReference().longValue());
    if (mapping == null) {
      throw new SystemException("No product to catgory mapping found in rating for product ref " + aum.getProductReference(), 0, 0);
    }
    // A category with no entry yet yields null here, and BigDecimalUtil.add is relied on to treat
    // it as a starting value.
    BigDecimal currentVal = aggregationMap.get(mapping.getCategoryID());
    BigDecimal newVal = BigDecimalUtil.add(currentVal, aum.getFundAssetValue());
    // The map is the caller's own instance, so each put is visible to the agreement visitor that
    // later stores the per-category totals.
    aggregationMap.put(mapping.getCategoryID(), newVal);
    // Log the aum item to the DPEPerProductCategory table.
    AgreementDO dpeAgreement = getWorkingAgreement();
    long agreementNumber;
    // Without a working agreement the owning intermediary is looked up per element, costing one
    // extra query for each AUM item visited.
    if (dpeAgreement != null) {
      agreementNumber = dpeAgreement.getObjectOid();
    } else {
      AgreementObjectReference intermediaryRef = RequestDao.getParentIntermediary(aum.getId());
      agreementNumber = intermediaryRef.getObjectOid();
    }
    // Every visited element is written immediately, so a failure part way leaves earlier rows
    // stored for this request.
    storeAUMToDB(request.getObjectOid(), aum.getId(), mapping.getCategoryID(), agreementNumber);
  }

  /**
   * Log the data to the CI DB so we can later use it during clawback calcs.
   *
   * @param incentiveRequestID a long.
   * @param dpeRequestID a long.
   * @param categoryCode a int.
   * @param agreementNumber a long.
   */
  public void storeAUMToDB(long incentiveRequestID, long dpeRequestID, int categoryCode, long agreementNumber){
     // A new logger object is created per stored row; the SQL failure is logged and rethrown
     // unchecked so aggregation stops.
     CIDPEPerProductCategoryLogger dbUpdater = new CIDPEPerProductCategoryLogger();
     try{
       dbUpdater.insertDataToTable(incentiveRequestID, dpeRequestID, categoryCode, agreementNumber);
     }catch(SQLException e){
        logger.error("An error occured storing the DPE data for the incentive request. MSG: " + e.getMessage(),e);
        throw new SystemException(e.getMessage(), 0, 0);
     }
  }

  /** {@inheritDoc} */
  @Override
  public void report() {
  }
}
