package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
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
 * This class is the Legacy Management Fee Aggregate amount by product category Visitor The class extends the
 * base Aggregation visitor class, and will ensure that only the DPE elements specified by the rating engine will have
 * to be matched to the Product categories
 * 
 */
public class LegacyManagmentFeeAggregateAmountByProductCategoryVisitor
    extends
    AggregationVisitor
{

    private static final Logger                                           logger     = Logger.getLogger(LegacyManagmentFeeAggregateAmountByProductCategoryVisitor.class);
    private HashMap<Integer, BigDecimal>                                  aggregationMap;
    private RequestDO                                                     request;

    private DateUtil                                                      dateUtil   = DateUtil.getInstance();
    private IncentiveDetailFLO                                            incentiveDetailFLO;

    /**
     * Keyed by product reference; a later mapping for the same product replaces an earlier one.
     */
    private HashMap<Long, EntrepreneurManFeeProductPerCategoryFLO> productMap = new HashMap<Long, EntrepreneurManFeeProductPerCategoryFLO>();

    /**
     * Basic constructor for the legacy management fee aggregate amount by product category.
     * 
     * @param incentiveRequest
     *            an {@link RequestDO} object reference
     * @param aggregationMap
     *            a {@link HashMap} object reference
     * @param productsPerCategory
     *            a {@link List} object reference
     * @param incentiveDetailFLO
     *            an {@link IncentiveDetailFLO} object reference, may not be null
     */
    public LegacyManagmentFeeAggregateAmountByProductCategoryVisitor(
        RequestDO incentiveRequest,
        HashMap<Integer, BigDecimal> aggregationMap,
        List<EntrepreneurManFeeProductPerCategoryFLO> productsPerCategory,
        IncentiveDetailFLO incentiveDetailFLO)
    {
        request = incentiveRequest;
        this.aggregationMap = aggregationMap;
        // A null product list leaves the map empty, and every visit will then throw for a missing
        // mapping.
        if (productsPerCategory != null)
            for (EntrepreneurManFeeProductPerCategoryFLO prodMapping : productsPerCategory)
            {
                productMap.put(
                    prodMapping.getProductReference(), prodMapping);
            }

        this.incentiveDetailFLO = incentiveDetailFLO;
        // The check runs after the fields are assigned, but a null detail still makes construction
        // fail.
        if (incentiveDetailFLO == null) throw new SystemException(
            "No incentive details sent in the constructor of LegacyManagmentFeeAggregateAmountByProductCategoryVisitor for incentive request "
                + incentiveRequest.getObjectOid(), 0, 0);
    }

    /**
     * This method is responsible for performing the required visit to a DPE Visitable element, adding its amount to the
     * total of its product category and persisting the DPE against that category.
     * 
     * @param element
     *            a {@link VisitableElement} object reference
     */
    @Override
    public void visit(
        VisitableElement element)
    {
        DPEVistableElement dpe = (DPEVistableElement) element;
        
        EntrepreneurManFeeProductPerCategoryFLO mapping = productMap.get(dpe
            .getProductReference()
            .longValue());
        
        // A DPE whose product has no category mapping stops the whole aggregation rather than
        // being skipped.
        if (mapping == null)
        {
            throw new SystemException("No product to catgory mapping found in rating for product ref "+dpe.getProductReference(), 0, 0);
        }

        // Some commission products only count towards specific categories
        if(dpe.getProductReference().intValue()==(ProductKindEnumeration._FIRSTYEARCOMMISSION)){
            // First year commission counts only when mapped to category 6 or 7; otherwise it is
            // neither summed nor persisted.
            if(mapping.getCategoryID().intValue()!=6&&
               mapping.getCategoryID().intValue()!=7) return;
        }else if(dpe.getProductReference().intValue()==(ProductKindEnumeration._INTRODUCTORYCOMMISSION)){
            // Introductory and standard corporate first year commission count only under category
            // 9.
            if(mapping.getCategoryID().intValue()!=9) return;
        }else if(dpe.getProductReference().intValue()==(ProductKindEnumeration._STANDARDCORPORATEFIRSTYEARCOMMISSION)){
            if(mapping.getCategoryID().intValue()!=9) return;
        }
        
        // The category must already be a key of the shared map; the owning visitor seeds one key
        // per rate category.
        BigDecimal currentVal = aggregationMap.get(
            mapping.getCategoryID());
        BigDecimal newVal = BigDecimalUtil.add(
            currentVal,
            dpe.getAmount());
        // Updates the map owned by the agreement visitor, which reads it later in storeResult.
        aggregationMap.put(
            mapping.getCategoryID(),
            newVal);

        
        long agreementNumber;
        AgreementDO dpeAgreement = getWorkingAgreement();

        // Uses the working agreement when one is set; otherwise the DPE's parent intermediary is
        // looked up by DPE id.
        if (dpeAgreement != null)
        {
            agreementNumber = dpeAgreement.getObjectOid();
        }else {
            AgreementObjectReference intermediaryRef = RequestDao.getParentIntermediary(dpe.getId());
            agreementNumber = intermediaryRef.getObjectOid();
        }
        
        // Persisted once per counted DPE, in the same visit as the summing, so skipped DPEs leave
        // no row.
        storeDPEToDB(request.getObjectOid(), dpe.getId(), mapping.getCategoryID(), agreementNumber);
    }

    /**
     * This method is responsible for persisting the DPE record to the db for later reporting, and future logic rating.
     * 
     * @param incentiveRequestID
     *            a long entity key
     * @param dpeRequestID
     *            a long entity key
     * @param categoryCode
     *            an integer category key
     * @param agreementNumber
     *            the agreement the DPE belongs to
     */
    public void storeDPEToDB(
        long incentiveRequestID,
        long dpeRequestID,
        int categoryCode,
        long agreementNumber)
    {
        CIDPEPerProductCategoryLogger dbUpdater = new CIDPEPerProductCategoryLogger();
        try
        {
            dbUpdater.insertDataToTable(
                incentiveRequestID,
                dpeRequestID,
                categoryCode,
                agreementNumber);
        }
        catch (SQLException e)
        {
            logger.error(
                "An error occured storing the DPE data for the incentive request. MSG: " + e.getMessage(),
                e);
            // The SQLException is logged with its stack trace, then rethrown as a SystemException
            // carrying only its message.
            throw new SystemException(
                e.getMessage(),
                0,
                0);
        }
    }

    /**
     * This is a default implementation of the method
     */
    @Override
    public void report()
    {
    }

}
