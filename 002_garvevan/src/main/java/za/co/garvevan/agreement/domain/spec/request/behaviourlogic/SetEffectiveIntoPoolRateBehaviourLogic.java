package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.dto.party.aqcdetail.EffectiveAQCDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.AgencyPoolAccountTransferRatesEntity;
import za.co.garvevan.persistence.rating.entity.AgencyPoolAccountTransferRatesEntityManager;

/**
 * Performs the following -
 * <p/>
 * 1. Get the tenure value of the agreement (defaults to "A")
 * 2. Get the RISK Agreement Quality Code group on the agreement. If the agreement has no aqc,
 * the ELM_RISK rating id is used.
 * 3. Look up the into pool and pool draw rates and set them as derived rates on the agreement
 * 4. Set the effective into pool rate to the override rate if there is one, otherwise to the derived rate
 */
public class SetEffectiveIntoPoolRateBehaviourLogic extends BasicBehaviourLogic {

    /**
     * Rates are looked up from the agreement's tenure and RISK quality code group, stored as
     * derived rates, then an override, when present, wins as the effective into pool rate.
     */
    private static Logger logger =
            Logger.getLogger(SetEffectiveIntoPoolRateBehaviourLogic.class.getName());
    private AgencyPoolAccountTransferRatesEntityManager agencyPoolAccountTransferRatesEntityManager;
    private IAgreementManagement agreementManagement;
    private IRatingEntityManager ratingEntityManager;


    /**
     * Instance state written by setDerivedIntoAndPoolDrawRate and read later in execute, so the
     * derived rate must be set before the effective rate is chosen, and one instance must not be
     * shared across concurrent requests.
     */
    private Percentage derivedRate = null;


    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual)
            throws LogicExecutionException {
        execute(appContext, (RequestDO) onlyActual, (LogicContext) getLogicContext());
    }


    public void execute(ApplicationContext appContext, RequestDO request,
            LogicContext logicContext) throws LogicExecutionException {
        AgreementDO agreement = null;
        agreement = (AgreementDO) OnlyActualUtil.getTargetActual(request);
        // A missing agreement stops the request with an exception, unlike the manpower logic,
        // which only logs and returns.
        if (agreement == null) {
            System.out.println("Liberty Tenure not calculated for agreement id - " +
                                       request.getOriginatingRequestRef().getObjectOid() +
                                       " Reason - Error in forming the Agreement object from the agreement number.");
            throw new LogicExecutionException();
        }
        logger.info("START AGMNO: " + agreement.getObjectOid() + " TIMESTAMP: " +
                                    new Timestamp(new Date().getTime()));


        // Tenure and AQC group must both be resolved first because together they form the key for
        // the rate lookup.
        String tenureValue = getTenure(appContext, agreement);
        int aqcValue = getAQC(appContext, agreement);

        // This call also sets derivedRate, which the else branch below depends on; it throws if no
        // rate row exists, so an override cannot rescue an agreement that has no matching rate.
        setDerivedIntoAndPoolDrawRate(tenureValue, aqcValue, agreement);

        // Now check if the agreement has an override and use it.
        Percentage overrideRate = getOverrideRate(appContext, agreement);
        // For example, with an override of 5% and a derived rate of 7%, the effective rate becomes
        // 5%; with no override it becomes 7%.
        if (overrideRate != null) {
            try {
                agreement
                        .setValueOfPropertyOfKind(PropertyKindEnumeration.EFFECTIVEINTOAGENCYPOOLRATE.getValue(), overrideRate);
            } catch (KindNotFoundException e) {
                throw new LogicExecutionException(
                        "Kind not found for setting the Derived Into Agency Pool Rate", 0,
                        ExceptionUtils.ERROR);
            } catch (ConformanceTypeViolationException e) {
                throw new LogicExecutionException(
                        "Conformance Type Violation while setting the Derived Into Agency Pool Rate",
                        0, ExceptionUtils.ERROR);
            }
        } else {
            try {
                agreement
                        .setValueOfPropertyOfKind(PropertyKindEnumeration.EFFECTIVEINTOAGENCYPOOLRATE.getValue(), derivedRate);
            } catch (KindNotFoundException e) {
                throw new LogicExecutionException(
                        "Kind not found for setting the Derived Into Agency Pool Rate", 0,
                        ExceptionUtils.ERROR);
            } catch (ConformanceTypeViolationException e) {
                throw new LogicExecutionException(
                        "Conformance Type Violation while setting the Derived Into Agency Pool Rate",
                        0, ExceptionUtils.ERROR);
            }
        }
        logger.info("--------------- END AGMNO: " + agreement.getObjectOid() + " TIMESTAMP: " +
                                    new Timestamp(new Date().getTime()));
    }

    /**
     * Get the Override Rate
     *
     * @param appContext ApplicationContext
     * @param agreement  the AgreementDO
     * @return the override rate, or null if none is set
     * @throws LogicExecutionException LogicExecutionException
     */
    protected Percentage getOverrideRate(ApplicationContext appContext, AgreementDO agreement) throws
            LogicExecutionException {

        // Null means no override is stored, and the caller then falls back to the derived rate.
        Percentage overrideRate = (Percentage) AgreementUtil
                .getValueOfPropertyOfKind(appContext, agreement, PropertyKindEnumeration._OVERRIDEINTOAGENCYPOOLRATE);
        return overrideRate;
    }

    /**
     * Get the tenure value on the agreement object, read from the Manpower property.
     * Defaults to "A" when no value is stored.
     *
     * @param appContext   ApplicationContext
     * @param agreementDO  the AgreementDO
     * @return tenure value
     * @throws LogicExecutionException LogicExecutionException
     */
    protected String getTenure(ApplicationContext appContext, AgreementDO agreementDO) throws
            LogicExecutionException {
        String defaultTenure = "A";
        String storedTenure =
                (String) AgreementUtil.getValueOfPropertyOfKind(appContext, agreementDO, PropertyKindEnumeration._MANPOWER);

        // Only null falls back to "A"; an empty string is returned unchanged and used as the
        // lookup key.
        if (storedTenure == null)
            return defaultTenure;
        return storedTenure;
    }

    /**
     * Get the risk aqc group id currently on the agreement. If more than one RISK aqc are found, the first one
     * will be used.
     *
     * @param appContext   appContext
     * @param agreementDO  agreementDO
     * @return aqcgroupid id
     * @throws LogicExecutionException LogicExecutionException
     */
    protected int getAQC(ApplicationContext appContext, AgreementDO agreementDO) throws
            LogicExecutionException {
        List<EffectiveAQCDTO> aqcDetails;

        // An unsaved agreement (oid 0) gets group 0 without a service call, and the rate lookup is
        // then keyed on group 0.
        if (agreementDO == null || agreementDO.getObjectOid() == 0)
            return 0;

        try {
            aqcDetails = getAgreementManagement().getAQCodesForAgreement(agreementDO.getObjectOid());
        } catch (DataNotFoundException e1) {
            throw new LogicExecutionException("Could not get the AQC codes for the agreement, msg : " +
                                                      e1.getMessage(), 0, 0, e1);
        } catch (NamingException e) {
            throw new LogicExecutionException("Could not get the AQC codes for the agreement, msg : " +
                                                      e.getMessage(), 0, 0, e);
        }

        // No AQC codes at all falls back to the ELM_RISK rating id, used as the group id.
        if (aqcDetails == null || aqcDetails.size() == 0)
            return AQCType.ELM_RISK.getRatingID();

        String riskAQC = null;


        // Only the first RISK entry counts; if codes exist but none is RISK, the ELM_RISK rating
        // id is used as the group id.
        for (EffectiveAQCDTO aqcData : aqcDetails) {
            if (aqcData.getAqcType() == AQCType.RISK) {
                riskAQC = aqcData.getValue();
                break;
            }
        }

        if (riskAQC == null)
            return AQCType.ELM_RISK.getRatingID();

        IDValueDTO group = getIRatingEntityManager().getAQCGroupForAQCCode(riskAQC);

        // An unknown code ends the request here rather than falling back to ELM_RISK.
        if (group == null) {
            String message = "Could not find any AQC group for the aqc code " + riskAQC;
            logger.error(message);
            throw new LogicExecutionException(message, 0, 0);
        }
        return (int) group.getOid();

    }


    /**
     * Look up the into pool and pool draw rates for the tenure and aqc group, and set them on the agreement
     * as the derived into agency pool rate and the derived agency pool draw rate.
     *
     * @param tenureValue  the tenure value to look up
     * @param aqcGroupID   the group id that has the aqc
     * @param agreementDO  AgreementDO
     * @throws LogicExecutionException if no Into Pool or Pool Draw rate could be found
     */
    protected void setDerivedIntoAndPoolDrawRate(String tenureValue,
            int aqcGroupID, AgreementDO agreementDO) throws LogicExecutionException {
        Percentage poolDrawRate = null;
        AgencyPoolAccountTransferRatesEntity entity = getAgencyPoolAccountTransferRatesEntityManager().getRateByTenureAQCGroupID(tenureValue, aqcGroupID);

        // Both rates must be present, because the into pool and pool draw rates are always set
        // together.
        if (entity == null || entity.getIntoPoolRate() == null || entity.getPoolDrawRate() == null)
            throw new LogicExecutionException("Could not find IntoPool and Pool Draw rate for AgreementID:" +
                                                      agreementDO.getObjectOid() +
                                                      " Tenure:" + tenureValue +
                                                      " AQCGroupID:" + aqcGroupID, 0, 0);

        // The derived rate is kept in the field so execute can use it as the fallback effective
        // rate.
        derivedRate = new Percentage(entity.getIntoPoolRate());
        poolDrawRate = new Percentage(entity.getPoolDrawRate());
        try {
            agreementDO
                    .setValueOfPropertyOfKind(PropertyKindEnumeration.DERIVEDINTOAGENCYPOOLRATE.getValue(), derivedRate);
        } catch (KindNotFoundException e) {
            throw new LogicExecutionException(
                    "Kind not found for setting the Derived Into Agency Pool Rate", 0,
                    ExceptionUtils.ERROR);
        } catch (ConformanceTypeViolationException e) {
            throw new LogicExecutionException(
                    "Conformance Type Violation while setting the Derived Into Agency Pool Rate", 0,
                    ExceptionUtils.ERROR);
        }
        try {
            agreementDO
                    .setValueOfPropertyOfKind(PropertyKindEnumeration.DERIVEDAGENCYPOOLDRAWRATE.getValue(), poolDrawRate);
        } catch (KindNotFoundException e) {
            throw new LogicExecutionException("Kind not found for setting the Derived Agency Pool Draw Rate",
                                              0, ExceptionUtils.ERROR);
        } catch (ConformanceTypeViolationException e) {
            throw new LogicExecutionException(
                    "Conformance Type Violation while setting the Derived Agency Pool Draw Rate", 0,
                    ExceptionUtils.ERROR);
        }
    }


    /**
     * Looked up lazily and cached; a naming failure is turned into a LogicExecutionException with
     * the cause dropped.
     */
    private AgencyPoolAccountTransferRatesEntityManager getAgencyPoolAccountTransferRatesEntityManager() throws
            LogicExecutionException {
        if (agencyPoolAccountTransferRatesEntityManager == null) {
            try {
                agencyPoolAccountTransferRatesEntityManager = ServiceLocator
                        .lookupService(AgencyPoolAccountTransferRatesEntityManager.class);
            } catch (NamingException e) {
                throw new LogicExecutionException(
                        "Could not find the AgencyPoolRateEntityManager bean, please call support", 0,
                        0);
            }
        }
        return agencyPoolAccountTransferRatesEntityManager;
    }

    /**
     * Unlike the other lookups, this one lets NamingException propagate, and getAQC wraps it with
     * the cause kept.
     */
    private IAgreementManagement getAgreementManagement() throws NamingException {
        if (agreementManagement == null) {
            agreementManagement = ServiceLocator.lookupService(IAgreementManagement.class);
        }
        return agreementManagement;
    }

    private IRatingEntityManager getIRatingEntityManager() throws LogicExecutionException {
        if (ratingEntityManager == null) {
            try {
                ratingEntityManager = ServiceLocator.lookupService(IRatingEntityManager.class);
            } catch (NamingException e) {
                throw new LogicExecutionException(
                        "Could not find the RatingEntityManager bean, please call support", 0,
                        0);
            }
        }
        return ratingEntityManager;
    }
}
