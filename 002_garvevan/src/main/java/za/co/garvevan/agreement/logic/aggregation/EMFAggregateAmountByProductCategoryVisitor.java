/*
 * Adds each visited element's allocated amount into a per-category total map and records each
 * visited element against its category in the database. The constructor takes the category map
 * shared with the caller, indexes the product-to-category mappings by product reference and keeps
 * the transaction-code mappings. For each element, visit first looks for a transaction-code match
 * and then falls back to the product index. It then updates the total for that category and
 * resolves an agreement number. Finally it inserts one row through storeDPEToDB.
 */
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
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryTRCODEFLO;
import za.co.garvevan.srs.util.BigDecimalUtil;

public class EMFAggregateAmountByProductCategoryVisitor extends AggregationVisitor {
    private static final Logger logger = Logger.getLogger(EMFAggregateAmountByProductCategoryVisitor.class);
    /**
     * Category ID to running total; the caller's map is kept, so every update made here is visible
     * to the caller that built it.
     */
    private HashMap<Integer, BigDecimal> aggregationMap;
    private RequestDO emfRequest;
    /**
     * Keyed by product reference; if two mappings share a reference, the later one in the list
     * wins.
     */
    private HashMap<Long, EntrepreneurManFeeProductPerCategoryFLO> productMap = new HashMap<>();
    private IncentiveDetailFLO incentiveDetailFLO;
    private DateUtil dateUtil = DateUtil.getInstance();
    private List<EntrepreneurManFeeProductPerCategoryTRCODEFLO> entrepreneurProductsPerCategoryAndTrCode;

    public EMFAggregateAmountByProductCategoryVisitor(RequestDO incentiveRequest, HashMap<Integer, BigDecimal> aggregationMap, List<EntrepreneurManFeeProductPerCategoryFLO> productsPerCategory, IncentiveDetailFLO incentiveDetailFLO,
            List<EntrepreneurManFeeProductPerCategoryTRCODEFLO> entrepreneurProductsPerCategoryAndTrCode) {
        emfRequest = incentiveRequest;
        this.aggregationMap = aggregationMap;
        // A null list leaves the index empty, so any element without a transaction-code match then
        // fails in visit.
        if (productsPerCategory != null) {
            for (EntrepreneurManFeeProductPerCategoryFLO prodMapping : productsPerCategory) {
                productMap.put(prodMapping.getProductReference(), prodMapping);
            }
        }

        this.incentiveDetailFLO = incentiveDetailFLO;
        // The check runs after the product index is built, so a missing detail still fails
        // construction with a SystemException naming the request.
        if (incentiveDetailFLO == null) {
            throw new SystemException("No incentive details sent in the constructor of  EMFAggregateAmountByProductCategoryVisitor for incentive request " + incentiveRequest.getObjectOid(), 0, 0);
        }
        this.entrepreneurProductsPerCategoryAndTrCode = entrepreneurProductsPerCategoryAndTrCode;
    }

    @Override
    public void visit(VisitableElement element) {

        DPEVistableElement dpe = (DPEVistableElement) element;
        Object productMapping = null;
        boolean isGateWay = false;
        // A transaction-code mapping wins only when both the product reference and the element's
        // movement code match. For example, an element with product 100 and movement code "12"
        // takes the entry with product 100 and trCode 12, and the scan stops at the first such
        // hit.
        for (EntrepreneurManFeeProductPerCategoryTRCODEFLO entrepreneurManFeeProductPerCategoryTRCODEFLO : this.entrepreneurProductsPerCategoryAndTrCode) {
            if (entrepreneurManFeeProductPerCategoryTRCODEFLO.getProductReference().longValue() == Long.valueOf(dpe.getProductReference().longValue()).longValue()) {
                if (dpe.getMovementCode() != null && entrepreneurManFeeProductPerCategoryTRCODEFLO.getTrCode().toString().equals(dpe.getMovementCode())) {
                    productMapping = entrepreneurManFeeProductPerCategoryTRCODEFLO;
                    isGateWay = true;
                    break;
                }
            }

        }
        // If no transaction-code entry matched, the category comes from the product index; a miss
        // in both places aborts the visit.
        if (!isGateWay)
            productMapping = productMap.get(dpe.getProductReference().longValue());
        if (productMapping == null) {
            throw new SystemException("No product to catgory mapping found in rating for product ref " + dpe.getProductReference(), 0, 0);
        }
        // Both kinds of mapping are read as the per-category product type to get the category ID.
        // For example, a category 3 total of 50 plus an allocated amount of 20 becomes 70.
        BigDecimal currentVal = aggregationMap.get(((EntrepreneurManFeeProductPerCategoryFLO) productMapping).getCategoryID());
        BigDecimal newVal = BigDecimalUtil.add(currentVal, dpe.getAllocatedAmount());
        aggregationMap.put(((EntrepreneurManFeeProductPerCategoryFLO) productMapping).getCategoryID(), newVal);

        // get the agreement object reference
        AgreementDO dpeAgreement = getWorkingAgreement();
        long agreementNumber;
        // The working agreement supplies the number when present; otherwise the parent
        // intermediary of the element's request is looked up by its ID.
        if (dpeAgreement != null) {
            agreementNumber = dpeAgreement.getObjectOid();
        } else {
            AgreementObjectReference intermediaryRef = RequestDao.getParentIntermediary(dpe.getId());
            agreementNumber = intermediaryRef.getObjectOid();
        }
        // store the primary dpe and its category id
        storeDPEToDB(emfRequest.getObjectOid(), dpe.getId(), ((EntrepreneurManFeeProductPerCategoryFLO) productMapping).getCategoryID(), agreementNumber);
    }

    @Override
    public void report() { }

    /**
     * Writes one row linking the incentive request, the element's request, the category and the
     * agreement. An SQLException is logged and rethrown as a SystemException, which ends the
     * current visit.
     */
    public void storeDPEToDB(long incentiveRequestID, long dpeRequestID, int categoryCode, long agreementNumber) {

        CIDPEPerProductCategoryLogger dbUpdater = new CIDPEPerProductCategoryLogger();
        try {
            dbUpdater.insertDataToTable(incentiveRequestID, dpeRequestID, categoryCode, agreementNumber);
        } catch (SQLException e) {
            logger.error("An error occured storing the DPE data for the incentive request. MSG: " + e.getMessage(), e);
            throw new SystemException(e.getMessage(), 0, 0);
        }
    }
}
