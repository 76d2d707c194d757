/*
 * Sets the maximum upfront commission percentage on the agreement that a request targets, using
 * advisor quality code details carried by the GUI request. The protected execute logs a banner,
 * fetches the logic context and hands over to the public three-argument execute. The public
 * execute reads the details through getAdvisorQualityCodeDTOFromRequest and returns quietly when
 * the agreement or the details are missing. Otherwise it writes the property once for each RISK
 * entry that has a percentage, effective from today until that entry's end date.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.util.Calendar;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAQCDetailsDTO;
import za.co.garvevan.dto.party.aqcdetail.AQCDetailsWithTypeDTO;
import za.co.garvevan.dto.party.aqcdetail.AdvisorQualityCodeDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;

public class MaintainMaxUpfrontCommPercentBehaviourLogic extends AgreementGUIRequestBehaviourLogic{
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request)
    throws LogicExecutionException {
        try {
            getLogger().info("**************************************************");
            getLogger().info("***Start - MaintainMaxUpfrontCommPercentBehaviourLogic**");
            getLogger().info("**************************************************");
            // Any failure in the delegated call is caught below, including a ClassCastException if
            // the context is not a LogicContext.
            execute(appContext,request,(LogicContext)getLogicContext());
        }
        catch (Throwable e ) {
            getLogger().fatal("Exception in processing Maintain Max Upfront Commission Percentage",e);
            // Every Throwable, including a LogicExecutionException thrown by the inner execute, is
            // rethrown through ExceptionUtils with the original message appended; the cast relies
            // on add returning an instance of the class passed as its last argument.
            throw (LogicExecutionException) ExceptionUtils
            .getInstance().add(
            e,
            "LogicExecutionException: Execute Maintain Intermediary Agreement Behaviour failed "
            + e.getMessage(),
            0,
            ExceptionUtils.ERROR,
            LogicExecutionException.class);
        }        
    }

    public void execute(ApplicationContext appContext, RequestDO request,LogicContext logicContext)
    throws LogicExecutionException {
        // The details are read before the target agreement; both must be present before anything
        // is written.
        AdvisorQualityCodeDTO advisorQualityCodeDTO  = getAdvisorQualityCodeDTOFromRequest(request,logicContext);
        AgreementDO agreement = (AgreementDO) OnlyActualUtil
        .getTargetActual(request);
        
        // Ensure we have valid data to work with        
        if (agreement == null || (advisorQualityCodeDTO == null || 
                                  advisorQualityCodeDTO.getAqcDetailsWithTypeDTO() == null ||
                                  advisorQualityCodeDTO.getAqcDetailsWithTypeDTO().isEmpty()))
            return;
        //Get only the risk aqcDetails in order to update the max upfront commission percentage.
        for (AQCDetailsWithTypeDTO aqcDetails : advisorQualityCodeDTO.getAqcDetailsWithTypeDTO()) {
            // Null entries, non-RISK types and RISK entries without a percentage are skipped; for
            // example, a list of [null, RISK 12.5, other type 20] writes only 12.5. Matching
            // entries call the setter in list order.
            if(aqcDetails != null &&
               AQCType.RISK.equals(aqcDetails.getAqcType()) &&
               aqcDetails.getMaxUpfrontCommPercent() != null){
                try {
                    // Update the agreement with the latest details
                    Date currentDate = new Date(Calendar.getInstance().getTime().getTime());
                    // The end date comes straight from the entry and is passed on even when null,
                    // while the start date is the processing moment, taken from the current time
                    // in milliseconds.
                    Date endDateDate = aqcDetails.getMaxUpfrontCommPercentEndDate();                    
                    agreement.setValueOfPropertyOfKind(PropertyKindType.MaxUpfrontCommPercent.getPropertyKind(),
                                                       currentDate, endDateDate, aqcDetails.getMaxUpfrontCommPercent() );

                } catch (KindNotFoundException e) {
                    // The checked exception becomes a LogicExecutionException, which the protected
                    // execute then wraps a second time.
                    throw new LogicExecutionException("Kind not found for setting the Max Upfront Commission Percentage"
                                                      + e.getMessage(), 0, ExceptionUtils.ERROR);
                }
                catch (ConformanceTypeViolationException e) {
                    // Only a fixed message is kept here; the violation's own message is not
                    // carried over.
                    throw new LogicExecutionException(
                                                      "Conformance Type Violation while setting the Max Upfront Commission Percentage",
                                                      0, ExceptionUtils.ERROR);
                }
            }            
        }
    }

    /**
     * Returns null when the logic context holds no MaintainAQCDetailsDTO; the cast assumes its
     * request DTO is an AdvisorQualityCodeDTO.
     */
    private AdvisorQualityCodeDTO getAdvisorQualityCodeDTOFromRequest(RequestDO request,LogicContext logicContext) throws LogicExecutionException{
        AdvisorQualityCodeDTO ret = null;
        MaintainAQCDetailsDTO maintainAQCDetailsDTO = getGuiRequestObject(logicContext, MaintainAQCDetailsDTO.class);
        if(maintainAQCDetailsDTO != null){
            ret = (AdvisorQualityCodeDTO)maintainAQCDetailsDTO.getRequestDTO();
        }
        return ret;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Logger getLogger() {
        // Looked up by runtime class on each call, so subclasses log under their own names.
        return Logger.getLogger(this.getClass());
    }    
}
