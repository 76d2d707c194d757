/*
 * Static helpers around RequestDO: they resolve a request's target actual, query request
 * references through the RequestDOLocalHome reached from an existing request, obtain the
 * AgreementBPO, and set request property values. Checked domain exceptions are rethrown through
 * ExceptionUtils. Lookups and queries rethrow them as SystemException, and property writes as
 * LogicExecutionException, with messages naming the request reference or the kind.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Collection;

import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.process.AgreementBPO;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.CachingAgreementBPO;

public final class  RequestUtil {

    // Constants

    public static final String AGREEMENT = "AgreementBPO";

    /**
     * Private constructor: only the static members are used.
     */
    private RequestUtil(){}

    /**
     * Returns the actual the request targets. OnlyActualNotFoundException becomes a
     * SystemException whose message carries the request's AgreementObjectReference.
     */
    public static OnlyActualDO getTargetActual(RequestDO request){

        OnlyActualDO actual = null;

        try{
            actual = request.getTargetActual();
        } catch(OnlyActualNotFoundException oanfe){
            throw (SystemException)ExceptionUtils.getInstance().add(oanfe, "Target actual not found for request: " + request.getAgreementObjectReference(),0,ExceptionUtils.ERROR,SystemException.class);
        }

        return actual;

    }

    /**
     * Searches over several request kinds and target actual kinds, with property kinds and their
     * values, three from/to date ranges (requested, request and executed) and the given
     * only-actual references. The request argument only supplies the EJB local home and the
     * reference used in error text; its own fields do not filter the results.
     */
    public static Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext appContext, RequestKindEnumeration[] kinds, int[] targetActualKinds,
                                                                                                                          PropertyKindEnumeration[] properties, Object[] values,
                                                                                                                          Date requestedDateFrom,Date requestedDateTo,Date requestDateFrom,
                                                                                                                          Date requestDateTo,Date executedDateFrom,Date executedDateTo,
                                                                                                                          AgreementObjectReference[] onlyActualReferences,
                                                                                                                          RequestDO request){
        // getEJBLocalHome is cast to RequestDOLocalHome, so request must be a bean whose home has
        // that type; a null request throws NullPointerException here.
        RequestDOLocalHome localHome = (RequestDOLocalHome)request.getEJBLocalHome();

        Collection result = null;

        try{
            // RestrictionEnumeration.OR is passed as a fixed value, so callers of this helper
            // cannot choose another restriction.
            result = localHome.getReferencesForKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(appContext,
                     kinds, targetActualKinds,
                     properties, values,
                     requestedDateFrom,requestedDateTo,requestDateFrom,
                     requestDateTo,executedDateFrom,executedDateTo,
                     onlyActualReferences,
                     RestrictionEnumeration.OR);
        } catch(SpecNotFoundException pnfe){
            // Only SpecNotFoundException is caught. It is rethrown as SystemException labelled
            // with the reference of the request used to reach the home, not with any search input.
            throw (SystemException)ExceptionUtils.getInstance().add(pnfe, "Spec not found exception: " + request.getAgreementObjectReference(),0,ExceptionUtils.ERROR,SystemException.class);
        }
		return result;
    }

    /**
     * Single-kind variant: takes one request kind, one ProductKindEnumeration as the target actual
     * kind and one top-level agreement reference instead of arrays. It uses the same date ranges,
     * fixed OR restriction and error handling.
     */
    public static Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(ApplicationContext appContext, RequestKindEnumeration   requestKind,ProductKindEnumeration    targetActualKind,
                                                                                                    PropertyKindEnumeration[] properties, Object[] values,
                                                                                                    Date requestedDateFrom,Date requestedDateTo,
                                                                                                    Date requestDateFrom,  Date requestDateTo,
                                                                                                    Date executedDateFrom, Date executedDateTo,
                                                                                                    AgreementObjectReference topLevelAgreement,
                                                                                                                         RequestDO request){
        RequestDOLocalHome localHome = (RequestDOLocalHome)request.getEJBLocalHome();

        Collection result = null;

        try{
            result = localHome.getReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(appContext,
                     requestKind, targetActualKind,
                     properties, values,
                     requestedDateFrom,requestedDateTo,requestDateFrom,
                     requestDateTo,executedDateFrom,executedDateTo,
                     topLevelAgreement,
                     RestrictionEnumeration.OR);
        } catch(SpecNotFoundException pnfe){
            throw (SystemException)ExceptionUtils.getInstance().add(pnfe, "Spec not found exception: " + request.getAgreementObjectReference(),0,ExceptionUtils.ERROR,SystemException.class);
        }

		return result;
    }

    /**
     * Same search with no actual or agreement reference restriction: only kinds, target actual
     * kinds, properties with values and the three date ranges are passed.
     */
    public static Collection getReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext appContext, RequestKindEnumeration[] kinds, int[] targetActualKinds,
                                                                                            PropertyKindEnumeration[] properties, Object[] values,
                                                                                            Date requestedDateFrom,Date requestedDateTo,Date requestDateFrom,
                                                                                            Date requestDateTo,Date executedDateFrom,Date executedDateTo,
                                                                                          RequestDO request){
        RequestDOLocalHome localHome = (RequestDOLocalHome)request.getEJBLocalHome();

        Collection result = null;

        try{
            result = localHome.getReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(appContext,
                                                                                              kinds, targetActualKinds,
                                                                                              properties, values,
                                                                                              requestedDateFrom,requestedDateTo,requestDateFrom,
                                                                                              requestDateTo,executedDateFrom,executedDateTo,
                                                                                              RestrictionEnumeration.OR);
        } catch(SpecNotFoundException pnfe){
            throw (SystemException)ExceptionUtils.getInstance().add(pnfe, "Spec not found exception: " + request.getAgreementObjectReference(),0,ExceptionUtils.ERROR,SystemException.class);
        }

		return result;
    }

    /**
     * Resolves the AgreementBPO through CachingAgreementBPO under the name held in AGREEMENT.
     */
    public static AgreementBPO getAgreementBPO(ComponentContextI context){
        return CachingAgreementBPO.getAgreementBPO(context,AGREEMENT);
    }

    /**
     * Gets the BPO from the global AgreementContext, not from appContext. appContext is only
     * forwarded to getRequests, along with the evaluation context, statuses and kinds.
     * OnlyActualNotFoundException and RemoteException reach the caller unwrapped.
     */
    public static RequestVO[] getRequestByTargetActual(ApplicationContext appContext, OnlyActualVO evaluationContext, RequestStatusEnumeration[] statuses, RequestKindEnumeration[] kinds) throws OnlyActualNotFoundException, RemoteException {
        return getAgreementBPO(AgreementContext.getAgreementContext()).getRequests( appContext, evaluationContext, statuses, kinds);
    }

    /**
     * Writes a property on the request directly. KindNotFoundException and
     * ConformanceTypeViolationException become LogicExecutionException, and the message repeats
     * the cause's text: kind 7 gives "KindNotFoundException while trying to Set Value Of Property
     * Of Kind: 7 : " followed by the cause message.
     */
    public static void setValueOfPropertyOfKind(RequestDO requestDO, int kind, Object value) throws LogicExecutionException {
        try{
            requestDO.setValueOfPropertyOfKind(kind, value);
        } catch (KindNotFoundException e) {
            throw (LogicExecutionException)ExceptionUtils.getInstance().add(e, "KindNotFoundException while trying to Set Value Of Property Of Kind: "+kind+ " : "+e.getMessage(),0,ExceptionUtils.ERROR,LogicExecutionException.class);
        } catch (ConformanceTypeViolationException e) {
            throw (LogicExecutionException)ExceptionUtils.getInstance().add(e, "ConformanceTypeViolationException while trying to Set Value Of Property Of Kind: "+kind+ " : "+e.getMessage(),0,ExceptionUtils.ERROR,LogicExecutionException.class);
        }
    }

    /**
     * Temporal variant: passes the effective from and to dates along with the value to the
     * request. Exception translation is the same as in the overload above.
     */
    public static void setValueOfPropertyOfKind(RequestDO requestDO, int kind, java.sql.Date effectiveFromDate,java.sql.Date effectiveToDate, Object value) throws LogicExecutionException {
      	try{
       	requestDO.setValueOfPropertyOfKind(kind, effectiveFromDate, effectiveToDate, value);

    	} catch (KindNotFoundException e) {
       	throw (LogicExecutionException)ExceptionUtils.getInstance().add(e, "KindNotFoundException while trying to Set Value Of Property Of Kind: "+kind+ " : "+e.getMessage(),0,ExceptionUtils.ERROR,LogicExecutionException.class);
    	} catch (ConformanceTypeViolationException e) {
           throw (LogicExecutionException)ExceptionUtils.getInstance().add(e, "ConformanceTypeViolationException while trying to Set Value Of Property Of Kind: "+kind+ " : "+e.getMessage(),0,ExceptionUtils.ERROR,LogicExecutionException.class);
    	}
	}
}
