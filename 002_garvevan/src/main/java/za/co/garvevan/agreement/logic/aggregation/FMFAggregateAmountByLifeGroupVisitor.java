/*
 * Turns each distributed policy earnings element it visits into a management fee and an optional
 * bonus, and splits both into life and group totals. visit finds the base fee row for the
 * element's distribution kind and derives a fee percentage from the rate, the maximum legal rate,
 * the distribution factor and VAT. It applies that percentage to the element amount, rounds to two
 * decimals and logs the fee through LoggerDao. It then looks for a single bonus row for the same
 * distribution kind and pays rate times fee when the policy and movement dates fall inside the
 * bonus window. Totals accumulate across visits and are read through the getters afterwards.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.LoggerDao;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.interfaces.account.VATRateType;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.BaseFeeViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.BaseFeeViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.FMFBonusRow;
import za.co.garvevan.srs.util.rating.calculateincentives.FMFBonusTable;

public class FMFAggregateAmountByLifeGroupVisitor extends AggregateAmountByLifeGroupVisitor
{
    /**
     * Optional; when null, getFMFBonusElement finds nothing and no element earns a bonus.
     */
    private FMFBonusTable   bonusList;
    /**
     * Must hold a row for every distribution kind visited, because a missing kind makes
     * getBaseManagementFee throw.
     */
    private BaseFeeViewTable  fMFList;
    /**
     * Running bonus totals that start at zero and only grow, by one bonus per visit; nothing in
     * this class resets them.
     */
    private BigDecimal  groupBonusAggregate = BigDecimal.ZERO;
    private BigDecimal  lifeBonusAggregate = BigDecimal.ZERO;
    private RequestDO fmfRequest;        
    /**
     * Chooses the rate column in applyManagementFeePercentage: 3 selects the commission rate, and
     * any other value selects the per-mille rate.
     */
    private int measureType;        
    /* ---------------------------------------------------------------------------------
       Constructor - with FMF rate and Bonus details
      --------------------------------------------------------------------------------- */     
    public FMFAggregateAmountByLifeGroupVisitor ( RequestDO incentiveRequest, BaseFeeViewTable FMFList, FMFBonusTable BonusList,  ApplicableProductViewTable applicableProducts, int measure )
    {
        super(applicableProducts);
        fmfRequest  = incentiveRequest;
        fMFList     = FMFList;
        bonusList   = BonusList;
        measureType = measure;
    }

    /**
     * @see VisitableElement#visit(VisitableElement)
     */
    public void visit ( VisitableElement element )
    {
        // The steps below run in a fixed order: the fee is computed and rounded to two places
        // (12.345 becomes 12.35) before it is logged and before the bonus is taken from it, so
        // both see the rounded value; the fee log is written with the bonus indicator false.
        DPEVistableElement dpe = ( DPEVistableElement ) element;

        // Decides which pair of totals, life or group, this element's fee and bonus are added to.
        boolean isLife = applicableList.isProductInLife( dpe.getProductReference() );
        
        //Calculate management fee the actual earned on this DPE by applying base fees
        BigDecimal mfEarned = applyManagementFeePercentage(dpe,dpe.getAmount(), measureType);
        
        //Scale down the fee to 2 decimal places.
        mfEarned = mfEarned.setScale(2,BigDecimal.ROUND_HALF_UP);

        //Record the management Fee
        managementFeeReport(mfEarned, measureType, fMFList, dpe, isLife, false);          
        
        //Calcualte whether a bonus is applicable to this DPE
        BigDecimal bonusMF = applyBonusRule( dpe, mfEarned, isLife);
        
        //set to life and group Amount Aggregate
        if ( isLife )//Check if its Group Or Life
            {
                // Fee totals live in the superclass and are updated through its accessors; bonus
                // totals live in this class's own fields.
                setLifeAmountAggregate(BigDecimalUtil.add(getLifeAmountAggregate(), mfEarned));
                lifeBonusAggregate = BigDecimalUtil.add(lifeBonusAggregate, bonusMF);
            }
            else
            {
                setGroupAmountAggregate(BigDecimalUtil.add(getGroupAmountAggregate(), mfEarned));
                groupBonusAggregate = BigDecimalUtil.add(groupBonusAggregate, bonusMF);
            }
        }

    /**
     * Adds the rate to the gap between maxLegalRate and the distribution factor, combined with one
     * plus VAT through dividePercentage, and multiplies baseAmount by the result without rounding;
     * callers do their own rounding.
     */
    protected BigDecimal applyManagementFeePercentage(DPEVistableElement element, BigDecimal baseAmount, int measureType) throws SystemException 
    {
        BaseFeeViewRow baseFee = getBaseManagementFee(fMFList, element.getDistributionKind());
        // VAT is looked up for the moment this runs, not for any date on the element.
        BigDecimal appliedVat = BigDecimalUtil.add( BigDecimalUtil.ONE, VATRateType.getVATRateTypeForDate( new Date( System.currentTimeMillis() ) ).getVatPercentage());                                           
        BigDecimal maxLegalRate = baseFee.getMaxLegalRate();
        BigDecimal rate;
        if (measureType == 3)
            rate = baseFee.getCommissionRate();
        else 
        	rate = baseFee.getPcrRatePerMille();

        BigDecimal DistributionFactor; 
        // A template factor is used only when it is present and strictly positive; a null or zero
        // template falls back to the element's own factor.
        if (   element.getTemplateDistributionFactor() != null
               && BigDecimalUtil.isGreaterThan(element.getTemplateDistributionFactor(), BigDecimal.ZERO)  )
            DistributionFactor = element.getTemplateDistributionFactor();
        else
            DistributionFactor = element.getDistributionFactor();

        BigDecimal mfp =  rate.add(BigDecimalFactory.getInstance().dividePercentage(BigDecimalUtil.subtract(maxLegalRate,DistributionFactor),appliedVat)); 
        
        // A zero or negative percentage yields zero, so the fee is never negative.
        if ( mfp.compareTo(BigDecimalUtil.ZERO_PERCENT) > 0  ) 
            return baseAmount.multiply( mfp );
        else
            return BigDecimalUtil.ZERO_AMOUNT;
    }

    /**
     * Scans rows in table order and returns the first whose distribution kind equals the one
     * given; an empty table or no match throws SystemException, which propagates out of visit.
     */
    protected BaseFeeViewRow getBaseManagementFee( BaseFeeViewTable baseFees, Integer distributionKind) throws SystemException 
    {
        boolean found = false;
        BaseFeeViewRow baseFee = null;
        
        for ( int i = 0; i < baseFees.getRowCount(); i ++ )
            {
                baseFee = baseFees.getRow(i);                    
                found = baseFee.getDistributionKind().equals(distributionKind);
                if ( found ) 
                    break;  // Shortcut if found (once and for all)!
            }
        if ( !found )
            throw new SystemException("Failed to find a base fee for the element with distibution kind: " + distributionKind, 0 , ExceptionUtils.ERROR);

        return baseFee;
    }

    /**
     * Returns zero unless a bonus row exists for the distribution kind, the policy start date lies
     * in the row's period with both ends included, and the movement is not later than policy start
     * plus the row's month increment.
     */
    private BigDecimal applyBonusRule( DPEVistableElement element, BigDecimal earnedMF, boolean isLife)
    {
        int distributionKind = element.getDistributionKind();
        FMFBonusRow bonusElement = getFMFBonusElement(distributionKind);
        if (bonusElement == null)       
            return BigDecimal.ZERO;

        Date policyStartDate = element.getPolicyStartDate();
        Date movementEffectiveDate = element.getMovementEffectiveDate();
        Date bonusStartDate = bonusElement.getBonusPeriodStartDate();
        Date bonusEndDate = bonusElement.getBonusPeriodEndDate();
        
        if  (     ( policyStartDate.compareTo(bonusStartDate) >= 0 )   // Within Bonus Window
               && ( policyStartDate.compareTo(bonusEndDate) <= 0 )     
           )
        {
            // incrementedPolicyStartDate = bonus increment duration, after policy start date 
            // Bonus Fee is only paid for movements up to policy Start Date + Bonus Increment Duration
            int monthIncrement = bonusElement.getMonthIncrement(); 
            // Example: with a 3-month increment, a movement dated exactly three months after
            // policy start is still paid because after() is strict, while one dated a day later
            // gets zero.
            GregorianCalendar cal = (GregorianCalendar) GregorianCalendar.getInstance();
            cal.setTime(policyStartDate);
            cal.add(Calendar.MONTH, monthIncrement);
            Date incrementedPolicyStartDate = cal.getTime();

            if (movementEffectiveDate.after(incrementedPolicyStartDate))
                return BigDecimal.ZERO;
            
            BigDecimal rate = bonusElement.getRate();
            // e.g. a fee of 100.00 at rate 0.1 gives a bonus of 10.000; the product is not rounded
            // here.
            BigDecimal bonusAmount = earnedMF.multiply(rate);
            // A bonus row is logged only when a bonus is actually paid.
            bonusFeeReport(bonusAmount, earnedMF, rate, element, isLife);
            return bonusAmount;                        
        }
        else 
            return BigDecimal.ZERO;
    }

    //Build BONUS Fee Report
    public void bonusFeeReport(BigDecimal bonusAmount, BigDecimal managementFee, BigDecimal rate, DPEVistableElement element, boolean productInLife)
    {
        
        // Flag 1 marks this log row as a bonus, in contrast to the 0 that managementFeeReport
        // writes when visit calls it.
        int bonus = 1;       
        //Insert into Calcaulation Loggging tble to report the Bonus Fee
        LoggerDao calcLog = new LoggerDao();
        
        Long incentiveRequestId = new Long(fmfRequest.getObjectOid());
        
        // Looked up for each logged row, so every row carries the parent intermediary's object,
        // component and type identifiers.
        AgreementObjectReference intermediaryRef = RequestDao.getParentIntermediary(element.getId());
        
        String polRef       = element.getPolicyReference();
        
        String lifeAssured  = "Bonus FMF: "+element.getLifeAssured();
        // The prefixed text is cut to its first 50 characters.
        if (lifeAssured.length()>50)
            lifeAssured = lifeAssured.substring(0,50);
        
        Integer prodRef     = element.getProductReference();        
        Date policyStartDate = element.getPolicyStartDate();
         
        // The amount, distribution factor, allocated amount and upfront percentage slots are zero
        // here, and the percentage slot holds the bonus rate.
        calcLog.logFMF(     incentiveRequestId, 
        					intermediaryRef.getObjectOid(),
        					intermediaryRef.getComponentOid(),
        					intermediaryRef.getTypeOid(),
                            element.getId(),
                            polRef,
                            prodRef,
                            BigDecimal.ZERO,
                            rate,
			    bonusAmount,
			    productInLife,
                lifeAssured,
			    element.getDistributionKind(),
			    bonus,
			    BigDecimal.ZERO,
			    policyStartDate, 
			    BigDecimal.ZERO,
                new Integer(0), //commissionTerm placeholder
			    BigDecimal.ZERO); //upfrontpercentage
		}
     
    /**
     * Recomputes the fee percentage and rounds it to four places, then logs it with the element
     * amount, the rounded fee, the distribution factor and the allocated amount, so the base-fee
     * and VAT lookups run twice for each visited element.
     */
    public void managementFeeReport(BigDecimal earnedMF, int measureType, BaseFeeViewTable feeList, DPEVistableElement element, boolean productInLife, boolean bonusIndicator)
    {
        //Insert into Calcaulation Loggging tble to report the Management Fee
        BigDecimal managementFeePercentage = applyManagementFeePercentage(element, BigDecimalUtil.ONE,  measureType);  // 1 * percentage = percentage
        managementFeePercentage = managementFeePercentage.setScale(4, BigDecimal.ROUND_HALF_UP);
        AgreementObjectReference intermediaryRef = RequestDao.getParentIntermediary(element.getId());
        String polRef       = element.getPolicyReference();
        String lifeAssured  = element.getLifeAssured();
        Integer prodRef     = element.getProductReference();
        LoggerDao calcLog = new LoggerDao();
        Long incentiveRequestId = new Long(fmfRequest.getObjectOid());
        BigDecimal distributionFactor = element.getDistributionFactor();
        Date policyStartDate = element.getPolicyStartDate();
        BigDecimal dpeAmount = element.getAllocatedAmount();
        
        //Placeholder Commission Payment Term
	int CommTerm =  new Integer(0);
        // A null commission term is logged as 0.
        if(element.getCommissionTerm() !=null) CommTerm = element.getCommissionTerm().intValue();
	
        int bonus = 0;
        if(bonusIndicator) bonus= 1;
        else bonus =0;
        
        //Trim the life assured
	lifeAssured = lifeAssured == null ? null : lifeAssured.trim();	
        
        calcLog.logFMF(     incentiveRequestId, 
        					intermediaryRef.getObjectOid(),
        					intermediaryRef.getComponentOid(),
        					intermediaryRef.getTypeOid(),
            				element.getId(),
				            polRef,
				            prodRef,
            				element.getAmount(),
				            managementFeePercentage,
				            earnedMF, 
				            productInLife,
			    			lifeAssured, 
            				element.getDistributionKind(),
			    			bonus, 
            				distributionFactor,
            				policyStartDate, 
            				dpeAmount,
                            CommTerm, //Placeholder Commission Payment Term
                            element.getUpFrontCommissionPercentage());
    }

    /**
     * Returns null when there is no table or no row for the kind, and throws SystemException when
     * more than one row qualifies, e.g. rows with kinds 2, 5, 5 when kind 5 is asked for; the sort
     * reorders the shared table in place on every call.
     */
    private FMFBonusRow getFMFBonusElement(int distributionKind)
    {              
        //if bonusList is null, there is no bonus
        if (bonusList == null)
        	return null;
        //sort by qualifying distribution kind
        bonusList.sortByColumnAscending("QUALIFYINGDISTRIBUTIONKIND");
        
        int matchingRow=-1;        
        for(int i=0;i<bonusList.getRowCount();i++)      
        {               
            if (bonusList.getQualifyingDistributionKind(i).intValue() == distributionKind)
            {                        
                if (matchingRow!=-1){                            
                    throw new SystemException("FMFBonus : Multiple rows match DK " + distributionKind, 0, 0);
                }
                 matchingRow=i;
            }                
            else if(bonusList.getQualifyingDistributionKind(i).intValue()>distributionKind)
            {                     
                //Table is sorted, no later row can match
                continue;                    
            }
        }        
        if (matchingRow==-1) // no matches
            return null;
        
        return (FMFBonusRow) bonusList.getRow(matchingRow);
    }    
    public BigDecimal getGroupBonusAggregate()
    {
        return groupBonusAggregate;
    }

    public BigDecimal getLifeBonusAggregate()
    {
        return lifeBonusAggregate;
    }

}
