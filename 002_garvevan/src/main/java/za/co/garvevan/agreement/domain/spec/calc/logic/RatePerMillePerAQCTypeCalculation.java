package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.rating.difffactor.AQCGroup;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.IncentiveRateForAQCGroupTypeAndProdClubStatusFLO;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;

/**
 * The AQC codes for the top level agreement are used in this calculation to
 * determine the incentive rate per mille per AQC code.
 * <p>
 * All AQC codes are retrieved from the rating tables. AQC types that are not mapped on the rating tables
 * are added with a zero rate and an unknown AQC group.
 */
public class RatePerMillePerAQCTypeCalculation extends BasicCalculationLogic
{
    private static final Logger logger = Logger.getLogger(RatePerMillePerAQCTypeCalculation.class);

    /**
     * Cached per instance, so a reused instance keeps the first request's top level agreement for
     * later requests.
     */
    private AgreementDO topLevelAgreement;

    private AgreementDO getTopLevelAgreement(RequestDO incentiveRequest)
    {
        if (topLevelAgreement == null)
        {
            long toplevelAgmtNumber = 0;
            try
            {
                // The agreement is looked up with a component of -1 and the agreement id as the
                // key.
                toplevelAgmtNumber = incentiveRequest.getTopLevelAgreementId();
                AgreementObjectReference topLevelRef = new AgreementObjectReference(ComponentEnum._AGREEMENT, -1L,
                        toplevelAgmtNumber);
                topLevelAgreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(
                        topLevelRef);
            }
            catch (Exception e1)
            {
                logger.error("Unable to get top level agreement from incentive request", e1);
                // Any lookup failure, including a missing agreement, becomes a SystemException
                // with the cause only logged.
                throw new SystemException("Unable to get top level agreement from incentive request", 0, 0);
            }
        }
        return topLevelAgreement;

    }

    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
            throws LogicExecutionException, SystemException
    {

        try
        {
            // Do the general calculation logic stuff first
            super.execute(appContext, structuredActual);

            RequestDO incentiveRequest = (RequestDO) structuredActual;

            // get the aqcScores property
            List<String> aqcScores = PropertyUtil.getListPropertyOfKind(appContext, structuredActual,
                    PropertyKindEnumeration.AQCSCORES.getValue());
            // Throws a NullPointerException when the AQC scores property is missing; the outer
            // catch wraps it.
            logger.info("aqcScores list retrieved size =  " + aqcScores.size());

            Integer prodClubStatusID = PropertyUtil.getIntegerPropertyOfKind(appContext, structuredActual,
                    PropertyKindEnumeration.PRODUCTIONCLUBSTATUSID.getValue());
            OnlyActualDO incentiveComponent;
            try
            {
                incentiveComponent = incentiveRequest.getTargetActual();
            }
            catch (OnlyActualNotFoundException e2)
            {
                String message = "An error occured getting the incentive component of the incentive request in the incentive. MSG: "
                        + e2.getMessage();
                logger.error(message, e2);
                throw new SystemException(message, 0, 0);
            }

            AgreementDO topAgmt = getTopLevelAgreement(incentiveRequest);

            IRatingEntityManager ratingEntityManager;
            try
            {
                ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
            }
            catch (NamingException e)
            {
                logger
                        .error(
                                "An error occured getting the rating entity manager in the Rate per mille per AQC code calculation . MSG: "
                                        + e.getMessage(), e);
                throw new SystemException(e.getMessage(), 0, 0);
            }

            // Now get the rates per AQC group type and production club status, passing in all the aqc codes.
            List<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> ratesToUse = ratingEntityManager
                    .getRatePerAQCGroupTypeAndProductionClubStatus(incentiveComponent.getKind(), topAgmt.getKind(),
                            prodClubStatusID, aqcScores);

            // Copy the rating results into a modifiable list. Every AQC type that is not represented
            // in the rating results is added to this list with a zero rate.
            ArrayList<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> modifiableRateList = new ArrayList<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO>(
                    ratesToUse);

            AQCType[] aqcTypes = AQCType.values();
            List<AQCType> additionsList = new ArrayList<AQCType>();
            for (AQCType type : aqcTypes)
                additionsList.add(type);

            // Remove all from this list where there is a rating result representing the aqc type
            for (IncentiveRateForAQCGroupTypeAndProdClubStatusFLO rate : ratesToUse)
            {
                // A rate without an AQC type id is looked up with -1, so it removes no known type
                // and every type still gets a default row.
                additionsList
                        .remove(AQCType.getAqcTypeForRatingID(rate.getAqcTypeID() != null ? rate.getAqcTypeID()
                                .intValue() : -1));
            }

            // Now we know what AQC Types are not represented in the rating results,
            // so add a default row for each of them.
            for (AQCType type : additionsList)
            {
                IncentiveRateForAQCGroupTypeAndProdClubStatusFLO f = new IncentiveRateForAQCGroupTypeAndProdClubStatusFLO();
                f.setAqcTypeID(new Long(type.getRatingID()));
                f.setAqcTypeString(type.getDesc());
                // Defaults use zero rate and the unknown group, so missing mappings pay nothing
                // instead of failing.
                f.setAqcGroupID(AQCGroup.UNKNOWN.getRatingID());
                f.setRate(BigDecimal.ZERO);

                modifiableRateList.add(f);

                logger.warn("AQC code for agreement " + topAgmt.getObjectOid() + " for AQC type " + type.getDesc()
                        + " was not mapped in the rating tables for this incentive caculation");

            }

            // Now sort the rates list by the natural order of the rates.
            SortedSet<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> ratesSorted = new TreeSet<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO>();
            // Rows that compare equal under the natural order collapse into one, so the lists may
            // be shorter than the input.
            ratesSorted.addAll(modifiableRateList);

            // Now put property on the actual of all the rates, groups and types
            ArrayList<CurrencyAmount> ratesToUseProperty = new ArrayList<CurrencyAmount>();
            List<Long> groups = new ArrayList<Long>();
            List<Long> types = new ArrayList<Long>();

            // The three lists are filled in the same order, so index n in each describes the same
            // rate row.
            for (IncentiveRateForAQCGroupTypeAndProdClubStatusFLO rate : ratesSorted)
            {
                CurrencyAmount currRate = CurrencyAmountFactory.create(rate.getRate());
                ratesToUseProperty.add(currRate);
                groups.add(rate.getAqcGroupID());
                types.add(rate.getAqcTypeID());
            }
            PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.RATEPERMILLEUSED.getValue(),
                    ratesToUseProperty);
            PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AQCGROUPIDS.getValue(), groups);
            PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.AQCTYPEIDS.getValue(), types);

            return ratesToUseProperty;
        }
        catch (RuntimeException e)
        {
            // SystemExceptions pass through unchanged; other runtime errors are wrapped once with
            // their message.
            if (e instanceof SystemException)
            {
                throw e;
            }
            String error = "An error occured in RatePerMillePerAQCTypeCalculation msg: " + e.getMessage();
            logger.error(error, e);

            throw new SystemException(error, 0, 0, e);
        }
    }
}
