/*
 * Applies an "add" or "modify" request to a PBS incentive component nested in the request's target
 * agreement. `execute` reads the request values from the logic context and wraps their property
 * map in an `IncentiveRequestMarshaller`. It then resolves the agreement and dispatches on the
 * marshaller's type. The add path first creates an empty component of the incentive kind under the
 * first level component, then runs the same update step the modify path uses. The update step
 * copies the start and end dates, the validation amount and the pay-case-count-bonus flag onto
 * that component.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.incentive.IncentiveRequestMarshaller;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class MaintainPBSDetailsBehaviourLogicOld extends BasicBehaviourLogic {

    /**
     * Stays null until the first `log` call creates it.
     */
    private Logger logger = null;

    public MaintainPBSDetailsBehaviourLogicOld() {
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request)
            throws LogicExecutionException {

        log("**************************************************");
        log("***Start - MaintainPBSDetailsBehaviourLogic**");
        log("**************************************************");
        
        LogicContext logicContext = (LogicContext)getLogicContext();
        // If this attribute is absent, `requestValuesVO` is null and the `getPropertyMap` call
        // below throws a `NullPointerException`.
        RequestValuesVO requestValuesVO = (RequestValuesVO)logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
        //Incentives have their own wrapper class for getting the properties for each incentive/request
        IncentiveRequestMarshaller marshaller = new IncentiveRequestMarshaller(requestValuesVO.getPropertyMap());

        AgreementDO agreement = null;
        try {
            //like the other type of behaviour logic the target agreement would have to be set
            agreement = (AgreementDO)request.getTargetActual();
        } catch (OnlyActualNotFoundException e) {
            e.printStackTrace();
            // The caught exception is only printed; it is not passed as a cause to the new
            // exception, so callers see this message alone.
            throw new LogicExecutionException("There was an error retreiving the agreement to be changed", 0, 0);
        }
        
        try {
            //add new incentive component
            if (marshaller.getType().equals("add")) {
                addPBSIncentiveComponent(appContext, agreement, marshaller);
            } else if (marshaller.getType().equals("modify")) {
                updatePBSIncentiveComponent(agreement, marshaller);
            } else {
                throw new LogicExecutionException("There is no such type of maintain PBS incentives execution type", 0, 0);
            }
        } catch (KindNotFoundException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        } catch (ConformanceTypeViolationException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        } catch (LogicExecutionException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        }

    }

    private void addPBSIncentiveComponent(ApplicationContext appContext, AgreementDO agreementDO, IncentiveRequestMarshaller marshaller) throws KindNotFoundException, LogicExecutionException, ConformanceTypeViolationException {
        // Takes the first level component only. If the agreement has no component of that kind,
        // the empty array makes `[0]` throw `ArrayIndexOutOfBoundsException`.
        OnlyActualDO levelDO = agreementDO.getComponentsOfKind(marshaller.getLevelComponentListKind())[0];
        MaintainIncentiveDetailsBehaviourLogic.createEmptyOnlyActualPartOfKind(appContext, marshaller.getComponentListKind(), levelDO);
        // The update step does not receive the part just created. It finds the component again by
        // kind through the level component.
        updatePBSIncentiveComponent(agreementDO, marshaller);
    }

    private void updatePBSIncentiveComponent(AgreementDO agreementDO, IncentiveRequestMarshaller marshaller) throws KindNotFoundException, ConformanceTypeViolationException {
        // Unlike the add path, the level component must be an `AgreementDO` here, or the cast
        // throws `ClassCastException`.
        AgreementDO levelDO = (AgreementDO)agreementDO.getComponentsOfKind(marshaller.getLevelComponentListKind())[0];
        AgreementDO incentiveComponent =  (AgreementDO)levelDO.getComponentsOfKind(marshaller.getComponentListKind())[0];
        // Each date is rebuilt from its millisecond value as a `java.sql.Date`. A null start or
        // end date from the marshaller throws `NullPointerException`.
        incentiveComponent.setStartDate(new java.sql.Date(marshaller.getStartDate().getTime()));
        incentiveComponent.setEndDate(new java.sql.Date(marshaller.getEndDate().getTime()));
        CurrencyAmount pbsValidAmt = marshaller.getPBSValidationAmount();
        Boolean payCaseCountBonus = marshaller.getPayCaseCountBonus();
        // Properties are addressed by the kind value from `PropertyKindEnumeration`, not by name.
        incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.AMOUNT.getValue(), pbsValidAmt);
        incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.PAYCASECOUNTBONUS.getValue() ,payCaseCountBonus);
    }

    private void log(String message) {
        if (logger == null) {
            logger = Logger.getLogger(this.getClass());
        }
        // Only the debug level is written, so the start banner in `execute` appears only when
        // debug logging is on for this class.
        if (logger.isDebugEnabled()) {
            logger.debug(message);
        }
    }

}
