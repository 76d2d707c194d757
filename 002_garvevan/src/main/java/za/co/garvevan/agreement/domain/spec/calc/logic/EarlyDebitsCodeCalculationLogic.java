/*
 * Decides whether early debits apply to an intermediary agreement and records the outcome on both
 * the agreement and the request. The request-based execute takes the agreement from the logic
 * context and maps its product kind to an early debit kind; for brokers this also uses length of
 * service and the belongs-to party. It then fetches that kind's threshold and compares it with the
 * highest intermediary persistency result among requests under the agreement, taken from a
 * month-open date three months back up to the requested date. A non-zero result below the
 * threshold sets the indicator true; anything else sets it false, and the old and new reasons are
 * copied onto the request.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.RequestUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.EarlyDebitsVO;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * <p>Sets the early debits indicator and reason of an agreement by comparing its
 * persistency result with the early debit threshold.</p>
 */
public class EarlyDebitsCodeCalculationLogic extends BasicCalculationLogic {
	

	//early debit kinds
	public static int EARLY_DEBIT_KIND_AGENT = 1;
	/**
	 * Early debit kind codes; together with length of service they select the threshold row in
	 * RatingUtil.getEarlyDebitThreshold, and 0 is returned for agreement kinds that match none of
	 * them.
	 */
	public static int EARLY_DEBIT_KIND_DIRECT = 2;
	public static int EARLY_DEBIT_KIND_BANK_BROKER = 3;
	public static int EARLY_DEBIT_KIND_NON_BANK_BROKER = 4;
	public static int EARLY_DEBIT_KIND_FRANCHISE = 5;


	public EarlyDebitsCodeCalculationLogic() {
	}




  public Object execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {

    // The agreement arrives wrapped in the logic context under LogicContextValue.AGREEMENT, so the
    // caller must have stored it there before this logic runs.
    AgreementDO agreementDO =
      (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

	
    // The reason is read as at the requested date before it is overwritten below, so it can be
    // kept on the request as the old reason.
    TemporalPropertyValue earlyDebitReasonProp = PropertyUtil.getTemporalValueOfPropertyOfKind(appContext,agreementDO,PropertyKind.EARLYDEBITREASON, request.getRequestedDate());
    if(earlyDebitReasonProp == null) {
        throw new LogicExecutionException("property earlyDebitReasonProp (kind:" + PropertyKind.EARLYDEBITREASON + ") not found", 0, 0);
     }
    String	oldReason = (String)earlyDebitReasonProp.getValue();	
    Integer agmtKind = new Integer(agreementDO.getKind());
    String newReason = null;

    Integer lengthOfService = (Integer)logicContext.getAttribute(LogicContextValue.LENGTHOFSERVICE);
    
    // For broker kinds the length of service decides between bank and non-bank broker, so it is
    // passed here as well as to the threshold lookup.
    Integer earlyDebitKind = getEarlyDebitsKind(appContext, agmtKind, lengthOfService, agreementDO);
   
   System.out.println("ED kind = "+earlyDebitKind);    
    
   EarlyDebitsVO edtVO = RatingUtil.getEarlyDebitThreshold(appContext,earlyDebitKind,lengthOfService);
   
   BigDecimal perc = edtVO.getPercentage().getValue();
   // The threshold is held as a fraction, so it is scaled to a percentage to match the persistency
   // result, for example 0.75 becomes 75.
   perc = perc.multiply(new BigDecimal(100));
   System.out.println("Threshold = "+perc+"%"); 
  	// The -2 is decremented once more inside getPersistencyResult, so the search window starts
  	// three months before the requested month.
  	BigDecimal persistencyResult = getPersistencyResult(appContext, agreementDO, request,-2);
 	  persistencyResult = persistencyResult.multiply(new BigDecimal(100));
   System.out.println("Persistency = "+persistencyResult); 
 	  persistencyResult.setScale(2,BigDecimal.ROUND_HALF_EVEN);
 	  
 	// A zero result, which is also what comes back when no persistency request is found, counts as
 	// not applicable. For example, persistency 60 against threshold 75 is applicable, while 0
 	// against 75 is not.
 	if ( persistencyResult.compareTo(perc) < 0 && persistencyResult.compareTo(new BigDecimal(0)) != 0)
    {
	     PropertyUtil.setBooleanPropertyOfKind(agreementDO, PropertyKind.EARLYDEBITSINDICATOR, true);
	     newReason = "Early Debits Applicable - Poor Persistency";
	     PropertyUtil.setStringPropertyOfKind(agreementDO, PropertyKind.EARLYDEBITREASON, newReason);
	     System.out.println("Setting Applicable");
 	}

   else
   {
	     PropertyUtil.setBooleanPropertyOfKind(agreementDO, PropertyKind.EARLYDEBITSINDICATOR, false);
        newReason = "Early Debits Not Applicable - Auto";
        PropertyUtil.setStringPropertyOfKind(agreementDO, PropertyKind.EARLYDEBITREASON, newReason);
        System.out.println("Setting Not Applicable");
   }

    // Both old and new reasons are stored on the request, whichever branch ran.
    PropertyUtil.setStringPropertyOfKind(request, PropertyKind.OLDEARLYDEBITSREASON, oldReason);
    PropertyUtil.setStringPropertyOfKind(request, PropertyKind.NEWEARLYDEBITSREASON, newReason);
  
    return null;
  }
 
  /**
   * Get the highest persistency result of the intermediary persistency requests under the
   * top level agreement, requested between the month open of the offset month and the requested date
   */
  protected BigDecimal getPersistencyResult(ApplicationContext appContext, AgreementDO agreement, RequestDO request, int monthDifferential) throws LogicExecutionException {

    ProductKindEnumeration targetActualKind = ProductKindEnumeration.PERSISTENCYPRODUCT;
    RequestKindEnumeration requestKind = RequestKindEnumeration.CALCULATEINTERMEDIARYPERSISTENCY;
    BigDecimal persistencyResult = new BigDecimal(0);
    
    // With -2 passed in, this gives -3, so a requested date in May gives a monthFrom of 2, which
    // is February.
    monthDifferential--;

    Date requestedDate = request.getRequestedDate();
    Date dateFrom = new Date();
    Date dateTo;

    int monthFrom = getMonth(requestedDate) + monthDifferential;
	
    // Months of zero or below wrap into the previous year. For February, -1 + 12 gives November of
    // last year, and for March, 0 + 12 gives December.
    if (monthFrom  > 0) {
			dateFrom = RatingUtil.getMonthOpen(appContext, getYear(requestedDate), monthFrom , RatingUtil.DATE_CALC_MONTH_OPEN);	
			if (dateFrom == null) throw new LogicExecutionException("RatingException: Could not find MonthOpen date for year " + getYear(requestedDate)+" and month:" + (monthFrom)
		, 1, 1);
    }
    else {
  	   // month falls in the previous year
  	   dateFrom = RatingUtil.getMonthOpen(appContext, (getYear(requestedDate)-1), monthFrom + 12, RatingUtil.DATE_CALC_MONTH_OPEN);	
       if (dateFrom == null) throw new LogicExecutionException("RatingException: Could not find MonthOpen date for year " + (getYear(requestedDate)-1)+" and month:" + (monthFrom+12)
		 , 1, 1);
    }
     
    dateTo = requestedDate;
    System.out.println("Date from:"+dateFrom);
    System.out.println("Date to:"+dateTo);
    
    AgreementObjectReference agreementRef = agreement.getAgreementObjectReference();
    
    // Only intermediary persistency requests targeting the persistency product under this
    // agreement, dated from the month-open date to the requested date, are returned.
    Collection requestObjRefs = RequestUtil.findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
			appContext, requestKind,targetActualKind,null,null,(java.sql.Date)dateFrom,(java.sql.Date) dateTo,null,null,null,null,agreementRef,request);
   
    Iterator it = requestObjRefs.iterator();
  	System.out.println("Checking Persistency requests:");
    while(it.hasNext()) {
			AgreementObjectReference objRef = (AgreementObjectReference)it.next();
			RequestDO persistencyRequest = getRequest(objRef);
			BigDecimal result = PropertyUtil.getBigDecimalPropertyOfKind(appContext, persistencyRequest, PropertyKind.PERSISTENCY_RESULT);
			// Keeps the maximum. Because it starts at zero, only results of zero or more can
			// replace it, and an equal result replaces the current one with no change in value.
			if(result.compareTo(persistencyResult) >= 0) persistencyResult = result;
    	}
    if(persistencyResult == null) throw new LogicExecutionException(
					"Persistency Request not found", 0, ExceptionUtils.FATAL);

    return persistencyResult;
  }


  protected int getMonth(Date date) {
  	Calendar calendar = new GregorianCalendar();
  	calendar.setTime(date);
  	// Calendar.MONTH is zero-based, so 1 is added to give months 1 to 12 for the arithmetic in
  	// getPersistencyResult.
  	return calendar.get(Calendar.MONTH)+1;
  	}

	protected int getYear(Date date) {
  	Calendar calendar = new GregorianCalendar();
  	calendar.setTime(date);
  	return calendar.get(Calendar.YEAR);
	}


  /**
   * This variant with no logic context does no calculation and returns null.
   */
  public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {
    return null;
  }


  public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
    // The context must be a RequestDO, or the cast fails; the request-based execute does the work
    // and its null result is passed on.
    RequestDO requestDO = (RequestDO)context;
    execute(appContext, requestDO, logicContext);
    
    return null;
  }
  
  /**
   * Whether the current agreement is an agent, direct etc.
   * Needed for early debit calcs
   */
  private Integer getEarlyDebitsKind(ApplicationContext appContext,Integer agreementKind, Integer lengthOfService, AgreementDO agreement) {
  	
		int result = 0;
		// Franchise and franchise manager share one kind, as do broker and broker consultant;
		// brokers are further split by getBrokerKind.
		if(agreementKind.intValue() == ProductKind.AGENT_INTERMEDIARY_AGREEMENT) {
		result = EARLY_DEBIT_KIND_AGENT;
		}
		else
		if(agreementKind.intValue() == ProductKind.DIRECT_INTERMEDIARY_AGREEMENT) {
		result = EARLY_DEBIT_KIND_DIRECT;
		}
		else
		if((agreementKind.intValue() == ProductKind.FRANCHISE_INTERMEDIARY_AGREEMENT) 
			|| (agreementKind.intValue() == ProductKind.FRANCHISEMANAGERINTERMEDIARYAGREEMENT))
		{
		result = EARLY_DEBIT_KIND_FRANCHISE;
		}
		else
		if((agreementKind.intValue() == ProductKind.BROKER_INTERMEDIARY_AGREEMENT) 
			|| (agreementKind.intValue() == ProductKind.BROKERCONSULTANTINTERMEDIARYAGREEMENT))
		{
		result = getBrokerKind(appContext,lengthOfService,agreement);
		}	
		return new Integer(result);
	}
  
private int getBrokerKind(ApplicationContext appContext,Integer lengthOfService, AgreementDO agreement) {
	int result = 0;
	  	try {
	  		// Brokers with a length of service under 3 are treated as non-bank brokers without
	  		// looking up any role player.
	  		if(lengthOfService.intValue() < 3) {
			 /* + Non Bank Brokers */
	  		result = EARLY_DEBIT_KIND_NON_BANK_BROKER;
	  		} 
	  	else {
	  		
				ObjectReference[] rolePlayers = agreement.getRolePlayersOfKind(RoleKind.BELONGS_TO);
				if(rolePlayers != null && (rolePlayers.length > 0)){ 
					// Only the first belongs-to role player is checked; a bank broker name found
					// for it in the rating data makes this a bank broker.
					long belongsToOid = rolePlayers[0].getObjectOid();
					/* + get kind from RATE table if bank broker, non bank broker otherwise */
					String bankBrokerName = RatingUtil.getBankBrokerForAgmt(appContext,new Long(belongsToOid));
					if(bankBrokerName != null) {
						result = EARLY_DEBIT_KIND_BANK_BROKER;
					}
					else {
						result = EARLY_DEBIT_KIND_NON_BANK_BROKER;
					}
				}
				else {
					// non bank broker
					result = EARLY_DEBIT_KIND_NON_BANK_BROKER;
				}
	  		}
			} catch (KindNotFoundException e) {
				// non bank broker
				result = EARLY_DEBIT_KIND_NON_BANK_BROKER;
			} 
		return result;
	}
  
  private static RequestDO getRequest(AgreementObjectReference or) throws SystemException
	{
		try
		{
			// The locator singleton is prepared before the request home is fetched from it.
			LocalServiceLocator.singleton();
			RequestDOLocalHome home = (RequestDOLocalHome)LocalServiceLocator.getLocalHome(AgreementLocalServices.REQUEST);
			return home.findByObjectReference(or);
		}
		catch (FinderException fe)
		{
			// A finder failure is wrapped as a SystemException whose message includes the object
			// reference that could not be found.
			throw (SystemException)ExceptionUtils.getInstance().add(fe, 
					"Request Object Reference: " + or 
					, 0, ExceptionUtils.ERROR, SystemException.class);
					
		}
	}
}
