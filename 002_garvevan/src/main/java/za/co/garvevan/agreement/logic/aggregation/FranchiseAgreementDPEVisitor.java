package za.co.garvevan.agreement.logic.aggregation;

import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.srs.util.DateRange;

/**
 * Incentive visitor that calculates the aggregate scoring for the Franchise Incentive  
 * visitation to be attached to the incentive    
 */
public abstract class FranchiseAgreementDPEVisitor extends IntermediaryAgreementVisitor {

    /**
     * One log category per class, so DPE timing and lookup errors can be told apart from the AUM
     * visitor's.
     */
    private static final Logger logger = Logger.getLogger(FranchiseAgreementDPEVisitor.class);

    //The incentive detail FLO that is configured for the incentive
    private IncentiveDetailFLO incentiveDetailFLO;
    
    //A list of applicable products for this visitor, may be null if visitor is to consider all products for that 
    //agreement
    private List commApplicableProducts;
    
    //The generic(in other words just a SPI filter for incentive) filter that the dpe scoper visitor uses to find and aggregate dpe objects
    private GenericFilter filter;
    
    //The scoper used to do the scoping for the applicable dpes, given a filter and a scoper visitor
    private DistributedPolicyEarningsScoper dpeScoper;
    
    //The base aggregation visitor that does aggregation of a gross and / or net measure
    private AggregationVisitor dpeAggregatorVisitor;
    
    //The incentive component to which the agreement visitor is applied
    private AgreementDO incentiveComponent;
    
    //list of the applicable commission components
    private List<Integer> commComponentsList;

    //The top-level agreement loaded from the incentive request
    private AgreementDO topLevelAgreement;
    
    /**
     * Looked up on first use by getAgreementEntityManager and kept for the life of the visitor.
     */
    private IAgreementEntityManager agreementEntityManager;
    
    /**
     * Looked up on first use by getRatingEntityManager and kept for the life of the visitor.
     */
    private IRatingEntityManager ratingEntityManager;

    //The measure type that should be used for the aggregation calculation 
    private int measureType;

    /**
     * Holds what getApplicableComissionKinds returned. It stays null when that method returns
     * null, and it is passed through to aggregate unchanged.
     */
    private int[] commComponents;
      
     
    /**
     * Method getTopLevelAgreement.
     * 
     * Returns the top-level agreement associated with the incentive request
     *
     * @return AgreementDO
     */
    public AgreementDO getTopLevelAgreement() {
        //load the top-level agreement from the incentive Request
        if (topLevelAgreement == null) {
            // Keeps 0 only if reading the id from the request throws, and then the catch below
            // rethrows, so 0 is never used for the lookup.
            long toplevelAgmtNumber = 0;
            try {
                // The top-level agreement is loaded once and cached.
                toplevelAgmtNumber = incentiveRequest.getTopLevelAgreementId();
                AgreementObjectReference topLevelRef = new AgreementObjectReference(
                       ComponentEnum._AGREEMENT, -1L, toplevelAgmtNumber);
                topLevelAgreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().
                        findByObjectReference(topLevelRef);
            }catch (Exception e1) {
                logger.error ("Unable to get top level agreement from incentive request", e1);
                // Any failure becomes a SystemException, and the original cause is only written to
                // the log.
                throw new SystemException ("Unable to get top level agreement from incentive request", 0, 0);
            }
        }
        return topLevelAgreement;
    }
        
    /**
     * Method getIncentiveComponent.
     * 
     * Returns the incentive component for which the current visitor is being calculated
     *
     * @return AgreementDO
     */
    public AgreementDO getIncentiveComponent() {
        // Set once by the constructor and never reassigned.
        return incentiveComponent;
    }
       
    /**
     * Method getIncentiveProduct.
     * @return ProductKindEnumeration
     */
     public abstract ProductKindEnumeration getIncentiveProduct();

     /**
     * Method getApplicableComissionKinds.
     * @return int[]
     */
    public abstract int[] getApplicableComissionKinds(ApplicationContext appContext);
      
    /**
     * Method getIncentiveDetailFLO.
     * 
     * Method gets the incentive detail FLO  
     *
     * @return IncentiveDetailFLO
     */
    public IncentiveDetailFLO getIncentiveDetailFLO() {
        
        //If incentiveDetailsFLO is null, load it
        if (incentiveDetailFLO == null) {
            // Loaded lazily, and a failed load leaves the field null so the next call tries again.
            try {
                
                List<IncentiveDetailFLO> incentiveDetails = getAgreementEntityManager().
                        findActiveIncentiveForAgreement(getTopLevelAgreement().getObjectOid(), 
                                getIncentiveProduct().getValue());
                
                // This SystemException is thrown inside the try, so the catch below wraps it, and
                // the caller sees the general "Error getting" message with this one as its cause.
                if (incentiveDetails.size() == 0) {
                    String message = "No active incentives found for Incetive" +
                            "(product kind " + getIncentiveProduct().getValue() + 
                            ") configured for agreement " + getTopLevelAgreement().getObjectOid();
                    logger.error(message);
                    throw new SystemException (message, 0, 0);
                }
                
                if (incentiveDetails.size() > 0) {
                    // Several active incentives are not an error: a warning is logged and the
                    // first one in the list is used.
                    if (incentiveDetails.size() > 1) {
                        logger.warn("More than one active Incetive product for Incetive attached to agreement " + 
                                getTopLevelAgreement().getObjectOid());
                    }
                    incentiveDetailFLO = incentiveDetails.get(0);
                }
            }catch (Exception ex) {
                // Building this message calls getIncentiveProduct and getTopLevelAgreement again,
                // so an error in either of those replaces this exception.
                String message = "Error getting active incentives for Incetive" +
                        "(product kind " + getIncentiveProduct().getValue() +  
                        ") for agreement " + getTopLevelAgreement().getObjectOid();
                logger.error(message, ex);
                throw new SystemException (message, 0, 0, ex);
             }
         }
        return incentiveDetailFLO;
    }
         
    /**
     * Method getAgreementEntityManager.
     * 
     * Returns the agreement Entity manager session bean
     *
     * @return IAgreementEntityManager
     */
    public IAgreementEntityManager getAgreementEntityManager() {
        // The service is looked up once per visitor, and a naming failure becomes an unchecked
        // SystemException.
        if (agreementEntityManager == null) {
            try {
                agreementEntityManager = (IAgreementEntityManager)
                    ServiceLocator.lookupService(IAgreementEntityManager.class);
            } catch (NamingException e) {
                logger.error("An error occured getting the agreement entity manager in the incentive. MSG: "
                        + e.getMessage(), e);
                throw new SystemException(e.getMessage(), 0, 0);
            }
        }

        return agreementEntityManager;
    }
    
    /**
     * Method getRatingEntityManager.
     * 
     * Returns rating Entity Manager
     *
     * @return IRatingEntityManager
     */
    public IRatingEntityManager getRatingEntityManager() {
        // The same lazy lookup pattern as the agreement entity manager.
        if (ratingEntityManager == null) {
            try {
                ratingEntityManager = (IRatingEntityManager)
                    ServiceLocator.lookupService(IRatingEntityManager.class);
            } catch (NamingException e) {
                logger.error("an error occured getting the rating enitiy manager in the incentive. MSG: "
                        + e.getMessage(), e);
                throw new SystemException(e.getMessage(), 0, 0);
            }
        }
        return ratingEntityManager;
    }

    /**
     * Method getAggregationVisitor.
     * 
     * Method is implemented by the concrete sub-class and should return the aggregation visior
     * for the incentive Incetive visitation
     *
     * @return AggregationVisitor
     */
    public abstract AggregationVisitor getAggregationVisitor(RequestDO aggregationRequest);
   
    
    /**
     * Returns the filter used to do the aggregation
     * 
     * @return GenericFilter
     */
    public abstract GenericFilter getFilter();
    
    
    /**
     * Constructor for FranchiseAgreementDPEVisitor.
     * 
     * @param appContext
     * @param aggregationRequest
     * @param incentiveComponent
     * @param measureType
     */
    public FranchiseAgreementDPEVisitor(ApplicationContext appContext, RequestDO aggregationRequest, 
            AgreementDO incentiveComponent, int measureType) {
        
        // The calls below run abstract methods while the object is still being constructed, so
        // subclass overrides must not rely on subclass fields.
        super(appContext, aggregationRequest);
        
        //get the incentive component to do the calculations for
        this.measureType = measureType;
        // The incentive component has to be set before the abstract hooks run, because subclasses
        // may read it through getIncentiveComponent.
        this.incentiveComponent = incentiveComponent;
        
        //get the aggregation visitor that does the actual aggregation
        dpeAggregatorVisitor = getAggregationVisitor(aggregationRequest);
        
        //get the gerneric filter being used to do the dpe scoping
        filter = getFilter();
        
        //determine the applicable commission components
        commComponents = getApplicableComissionKinds(appContext);
        // When the subclass returns null, commComponentsList stays null, and that null is what
        // goes to the filter.
        if (commComponents != null) {
            // The list is boxed so the filter can take it, and it keeps the order of the array,
            // for example {5, 7} becomes [5, 7].
            commComponentsList = new ArrayList<>(commComponents.length);
            for (int i : commComponents) {
                Integer comp = Integer.valueOf(i);
                commComponentsList.add(comp);
            }
        }
        //determine applicable products
        commApplicableProducts = CalculateIncentivesUtil.
                getApplicableProductList(appContext, aggregationRequest, measureType, 
                        getTopLevelAgreement(), incentiveComponent);
        
        // This null check runs after the component kinds and product list have been worked out, so
        // a null filter is reported only at this point.
        if (filter == null) {
            String message = "DPE filter sent in was null, please rectify";
            logger.error(message);
            throw new SystemException(message, 0, 0);
        }
        
        // The products and component kinds are fixed once here, while the dates and target
        // agreement change on every aggregate call.
        filter.setApplicableProductList(commApplicableProducts);
        filter.setComponentKindsList(commComponentsList);
        
        // The scoper keeps this filter, so changes made to the filter in aggregate are seen by
        // every scope call.
        dpeScoper = new DistributedPolicyEarningsScoper(filter);
    }
    
    
    /**
     * Method exitActual.
     * 
     * Command component visitation is done through the dpeAggregatorVisitor and so get called once the end of the visitation is 
     * reached
     *
     * @param appContext ApplicationContext
     * @param actual ActualDO
     * @param depth int
     */
    @Override
    public void exitActual (ApplicationContext appContext, ActualDO actual, int depth) {
        
        // Every visited actual is assumed to be an AgreementDO, and any other type fails with a
        // ClassCastException.
        RequestDO aggregationRequest = getIncentiveRequest();
        AgreementDO intermediaryAgreement = (AgreementDO) actual;
        aggregate(appContext, aggregationRequest, filter, measureType, commApplicableProducts, commComponents, intermediaryAgreement);
    }
    
    
    /**
     * method aggregate
     * 
     * Does the actual work for "sub-aggregation"
     *
     * @param appContext ApplicationContext
     * @param aggregationRequest RequestDO
     * @param filter GenericFilter
     * @param measure int
     * @param applicableProductList List
     * @param commComponents int[]
     * @param intermediaryAgreement AgreementDO
     */
    protected void aggregate(ApplicationContext appContext, RequestDO aggregationRequest,
            GenericFilter filter, int measure, List applicableProductList, int[] commComponents, 
            AgreementDO intermediaryAgreement) {
        // Wall-clock start time, used only for the timing log below.
        long time = System.currentTimeMillis();
        DateRange newDates = CalculationDateRange.
                getCalculationDateRange(appContext, aggregationRequest, incentiveComponent, getAgreementRole());
        
        //set the start and end date on the filter
        filter.setEndDate(newDates.getEnd());
        // The dates are recalculated on every visit, so the shared filter always carries the range
        // for the current call.
        filter.setStartDate(newDates.getStart());
        
        // The target agreement and the working agreement must both be set before scope runs, so
        // DPEs are counted for the current agreement only.
        filter.setTargetAgreementNumber(intermediaryAgreement.getObjectOid());
        dpeAggregatorVisitor.setWorkingAgreement(intermediaryAgreement);
        dpeScoper.scope(dpeAggregatorVisitor);
        logger.info("Time to calculate dpe aggregate for agreement " + intermediaryAgreement.getObjectOid() + 
                ") = " + (System.currentTimeMillis() - time));    
    }
    
    
    /**
     * Method storeResult.
     * 
     * Subclasses are responsible for storing the results
     *
     * @param aggregationRequest RequestDO
     */
    @Override
    public abstract void storeResult(RequestDO aggregationRequest);
    
}
