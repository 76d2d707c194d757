package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewTable;

/**
 *  This calculation can be used by the validatin type list items production standard calculation.
 *  The validation production standard is the minimum production requirement an intermediary
 *  has to meet for the quarter.
  */
public class QuarterlyValidationProductionStandardCalculationLogic extends AbstractCalculationLogic
{

    /**
     * Standard = validation factor * monthly salary * (1 + wastage factor) + previous quarter
     * shortfall. Example: 3 * 10000 * 1.1 + 500 = 33500.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException
    {
        RequestDO request = (RequestDO) context;
        BigDecimal quarterlyValidationFactor = getQuarterlyValidationFactor(appContext, request);
        //put the validation factor in the property
        PropertyUtil.setBigDecimalPropertyOfKind(context, PropertyKind.VALIDATION_FACTOR,
                quarterlyValidationFactor);
        System.out.println("QVF =" + quarterlyValidationFactor);
        
        // A missing monthly salary counts as zero, leaving only the previous shortfall in the
        // standard.
        BigDecimal guaranteedMonthlySalary = getEarning(appContext, request,request.getRequestedDate());
        System.out.println("GMS =" + guaranteedMonthlySalary);
        
        //get previous quarter shortfall. This is zero if its the first quarter.
        BigDecimal previousQuarterShortfall = getPreviousQuarterShortfall(appContext, (RequestDO) context);
        // The raw shortfall is stored before the null check, so the property may hold null while
        // the calculation uses zero.
        PropertyUtil.setBigDecimalPropertyOfKind(context, PropertyKind.PREVIOUS_QUARTER_SHORTFALL, previousQuarterShortfall);
        System.out.println("Prv shortfall "+previousQuarterShortfall);
        
        if (previousQuarterShortfall == null) previousQuarterShortfall = BigDecimal.ZERO;
        //get the targetedwastage percentage
        BigDecimal targetedWastageFactor = getTargetedWastageFactor(appContext, (RequestDO) context);
        // An unrecognised titular level gives a wastage factor of zero, so no wastage is added.
        PropertyUtil.setBigDecimalPropertyOfKind(context, PropertyKind.TARGETED_WASTAGE_FACTOR, targetedWastageFactor);
        
        System.out.println("Wastage Factor "+targetedWastageFactor);
        //validation production standard = validation factor * guaranteed monthly salary * (1 + wastage factor) + previous shortfall
        BigDecimal result = quarterlyValidationFactor.multiply(guaranteedMonthlySalary)
                .multiply(BigDecimal.ONE.add(targetedWastageFactor)).add(previousQuarterShortfall);
        // Stored so the quarterly production bonus can subtract it from aggregated commission.
        PropertyUtil.setBigDecimalPropertyOfKind(request, PropertyKind.VALIDATION_PRODUCTION_STANDARD, result);
        System.out.println("validation standard ="+result);
        return result;

    }

    /**
     * Selects the wastage factor for the titular level at the requested date; unknown levels
     * return zero.
     */
    private BigDecimal getTargetedWastageFactor(ApplicationContext appContext, RequestDO request)
    {

        //get the agreement
        AgreementDO agmt = CalculateIncentivesUtil.getIntermediaryAgreement(request);

        String level = PropertyUtil.getTemporalStringPropertyOfKind(appContext, agmt, PropertyKind.TITULAR_LEVEL,
                request.getRequestedDate());
        System.out.println("Titular level "+level);
        //rates for the titular level at the time of request
        PercentageViewTable percentages = IncentiveAgreementRatingUtil.getPercentage(appContext, request, 8);

        if (level.equals("Senior Financial Advisor"))
        {
            return getPercentageForTitularLevel(percentages, 1);
        }
        else if (level.equals("Executive Financial Advisor"))
        {
            return getPercentageForTitularLevel(percentages, 2);
        }
        else if (level.equals("Financial Advisor"))
        {
            return getPercentageForTitularLevel(percentages, 0);
        }
        else
        {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Returns the percentage of the first row with the given sequence, or throws when none exists.
     */
    private BigDecimal getPercentageForTitularLevel(PercentageViewTable percentages, int i)
    {
        percentages.sortByColumnAscending("SEQUENCE");
        for (int r = 0; r < percentages.getRowCount(); r++)
        {
            if (percentages.getRow(r).getSequence().intValue() == i)
            {
                return percentages.getRow(r).getPercentage();
            }
        }
        throw new SystemException("No percentage row returned with sequence =" + i, 0, 0);
    }

    /**
     *  Derive previous quarter shortfall. Looks at the latest other executed request of the same kind
     *  on the target actual. If its requested date is before the current requested date, the shortfall
     *  on that request is returned, otherwise zero.
     *  
     * @param appContext
     * @param currentRequest
     * @return the previous quarter shortfall
     */
    private BigDecimal getPreviousQuarterShortfall(ApplicationContext appContext,RequestDO currentRequest)
    {
       
        // Only executed requests of the same kind as the current one are considered.
        RequestKindEnumeration kinds[] = {new RequestKindEnumeration(currentRequest.getKind())};
        RequestStatusEnumeration[] status = {new RequestStatusEnumeration("Executed")};
     
        try
        {
            // Requests come from the same target actual, so shortfalls carry over only within one
            // component.
            RequestDO[] requests = currentRequest.getTargetActual().getRequests(kinds,status);
            
            //sort by requesteddate and requestdate
            class RequestComparator implements Comparator
            {

                @Override
                public int compare(Object o1, Object o2)
                {
                    RequestDO r1 = (RequestDO)o1;
                    RequestDO r2 = (RequestDO)o2;
                    
                    // Ties on requested date are broken by request date, so the latest captured
                    // request of a period sorts last.
                    if (r1.getRequestedDate().compareTo(r2.getRequestedDate()) != 0) return r1.getRequestedDate().compareTo(r2.getRequestedDate()) ;
                    return r1.getRequestDate().compareTo(r2.getRequestDate());
                    
                    
                }
                
            };
            Arrays.sort(requests, new RequestComparator());
            //set to null for the case that its the first quarter
            RequestDO previousRequest = null;
            //start with the last item in the array and take the first one that is not the current request
            for (int i=requests.length-1; i>=0;i--)
            {
                //if its this one on the array get the next lower one
                if (requests[i].getObjectOid() == currentRequest.getObjectOid())
                {
                    // Skips the current request, which may already be in the executed list on a
                    // rerun. Oids are compared with ==, which matches values only for primitive
                    // oids.
                    continue;
                    
                }
                else
                {
                    //only used if its requested date is before the current requested date
                    if (requests[i].getRequestedDate().compareTo(currentRequest.getRequestedDate()) < 0)
                    {
                        previousRequest = requests[i];
                    }
                    // Only the latest other request is checked; if it is not earlier than the
                    // current one no older request is searched and the shortfall is zero.
                    break;
               }
            }
            //nothing returned, either its the first request or there was no not previousquarter. Return zero for shortfall
            if (previousRequest== null) return BigDecimal.ZERO;
            
            System.out.println("previous request oid "+previousRequest.getObjectOid() +" request date"+previousRequest.getRequestDate() +" REQUESTED date "+previousRequest.getRequestedDate());
            //should return a big decimal element
            return PropertyUtil.getBigDecimalPropertyOfKind(appContext, previousRequest, PropertyKind.VALIDATION_STANDARD_SHORTFALL);
        }
        catch (OnlyActualNotFoundException e)
        {
            e.printStackTrace();
        }
        // Reached only after a lookup failure; the cause is printed but not carried into the
        // exception.
        throw new SystemException();
    }

 
    private BigDecimal getEarning(ApplicationContext appContext, RequestDO request, Date effectiveDate)
    {
        AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement(request);
        CurrencyAmount ca = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, agreement,
                PropertyKind.MONTHLY_SALARY);
        if (ca ==null) return BigDecimal.ZERO;
        return ca.getValue();
    }

    /**
     * Sums every row of the quarter factor table; an empty table gives a factor of zero and so a
     * standard equal to the previous shortfall.
     */
    private BigDecimal getQuarterlyValidationFactor(ApplicationContext appContext,RequestDO request)
    {
        //the validation factor is the sum of the factors of the quarter
        PercentageViewTable percentages = IncentiveAgreementRatingUtil.getPercentage(appContext, request, 9);
        //sort by sequence ascending
        percentages.sortByColumnAscending("SEQUENCE");
        BigDecimal sum = BigDecimal.ZERO;
        ArrayList<BigDecimal> factors = new ArrayList<BigDecimal>();
        for (int r = 0; r < percentages.getRowCount(); r++)
        {
            
                sum =  sum.add(percentages.getPercentage(r));
                factors.add(percentages.getPercentage(r));
        }
        // The individual factors are kept on the request in sequence order alongside their sum.
        PropertyUtil.setListPropertyOfKind(request, PropertyKind.FACTOR_LIST, factors);
        return sum;
    }
}
