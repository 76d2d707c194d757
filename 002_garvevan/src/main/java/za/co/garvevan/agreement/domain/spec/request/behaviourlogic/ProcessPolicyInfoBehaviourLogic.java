/*
 * Handles a policy-information request by loading the request's top-level agreement into the
 * application context, reading its info-kind type, and testing whether that type is a premium
 * type. A premium type raises and runs one commission-calculation sub-request, whose kind is
 * chosen by the exact type. Any other type is labelled AUM and raises no sub-request. On success
 * the request's INFOKIND becomes "PREMIUMS" or "AUM" and its EXECUTED_TIMESTAMP is set to now. The
 * type sets used for the test are fetched from the type manager once per instance and then reused.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.srslogic.config.SRSLogicFactory;
import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.interfaces.agreements.PolicyInfoKindType;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.exception.AgreementOrComponentNotFoundException;

public class ProcessPolicyInfoBehaviourLogic extends BasicBehaviourLogic
{
	/**
	 * Created per instance from getClass(), so a subclass logs under its own class name.
	 */
	private Logger logger = Logger.getLogger(getClass());
    /**
     * These are lazily filled caches of type oids. Each is null until its isSubtypeOf method first
     * runs and is then kept for the life of the instance, since nothing here clears them.
     */
    private Set<Long> aumTypeSet;
    private Set<Long> premiumTypeSet;
    private Set<Long> policyInfoTypeSet;

	/**
	 * @param appContext
	 * @param request
	 * @param logicContext
	 * @throws LogicExecutionException
	 * @throws SystemException 
	 */
	@Override
	public void execute(ApplicationContext appContext, OnlyActualDO request, LogicContext logicContext) throws LogicExecutionException, SystemException 
    {
        // The request must be a RequestDO; any other OnlyActualDO fails here with
        // ClassCastException before any work is done.
        final RequestDO requestDo = (RequestDO) request;
        final AgreementDO componentPart = DistributePolicyEarningUtil.getAgreementDO(new AgreementObjectReference(0L, -1, requestDo.getTopLevelAgreementId()));
        // Stored as a custom property on appContext, so logic that later runs with this same
        // appContext, including the sub-request executed below, can reach the agreement.
        appContext.setCustomProperty(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(componentPart));
        if (logger.isDebugEnabled()) logger.debug("ProcessPolicy info request "+requestDo.getObjectOid() +"  ,agreementDO="+componentPart.getObjectOid());
        try
        {
            // The cast unboxes the property value. A null value throws NullPointerException and a
            // non-Long value throws ClassCastException, and neither is caught below.
            long infoKindType = (long) requestDo.getPropertyOfKind(PropertyKind.INFO_KIND_TYPE).getValue();
            String value = (String) requestDo.getPropertyOfKind(PropertyKind.INFOKIND).getValue();
            // This call builds and caches premiumTypeSet on first use, so the test on the next
            // branch is a plain set lookup.
            logger.info("ProcessPolicy requestOid="+requestDo.getObjectOid()+"   ,infoKindType="+infoKindType+"  isPremium= "+isSubtypeOfPremium(infoKindType));
            String infoKind ="AUM";
            if(isSubtypeOfPremium(infoKindType))
            {
                infoKind = "PREMIUMS";
                RequestDO subRequest = null;
                // Exact-type dispatch: RiskPremium and GuardbankPremium each get their own kind,
                // both INN8 types share the INN8 PCR kind, and both GIP types share the GIP PCR
                // kind. Any other premium sub-type falls through to the generic premium kind.
                if(infoKindType == PolicyInfoKindType.PolicyInfoRiskPremium.getType())
                {
                    subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, requestDo, requestDo.getRequestedDate(), RequestKindEnumeration._CALCULATECOMMISSIONFORPOLICYINFORISKPREMIUM);
                }
                else if (infoKindType == PolicyInfoKindType.PolicyInfoGuardbankPremium.getType())
                {
                    subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, requestDo, requestDo.getRequestedDate(), RequestKindEnumeration._CALCULATECOMMISSIONFORPOLICYINFOGUARDBANKPREMIUM);
                }
                else if ( infoKindType == PolicyInfoKindType.PolicyInformationINN8PCRPremium.getType() ||
                		  infoKindType == PolicyInfoKindType.PolicyInformationINN8CommissionPremium.getType())
                {
                    subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, requestDo, requestDo.getRequestedDate(), RequestKindEnumeration._CALCULATECOMMISSIONFORPOLICYINFOINN8PCRPREMIUM);
                }
                else if ( infoKindType == PolicyInfoKindType.PolicyInformationGIPPCRPremium.getType() ||
                		  infoKindType == PolicyInfoKindType.PolicyInformationGIPCommissionPremium.getType())
                {
                    subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, requestDo, requestDo.getRequestedDate(), RequestKindEnumeration._CALCULATECOMMISSIONFORPOLICYINFOGIPPCRPREMIUM);
                }
                else
                {
    	            subRequest = DistributePolicyEarningUtil.raiseRequest(appContext, requestDo, requestDo.getRequestedDate(), RequestKindEnumeration._CALCULATECOMMISSIONFORPOLICYINFOPREMIUM);
                }
                try
                {
                    // Runs synchronously with the same contexts. If it throws, the INFOKIND and
                    // timestamp updates below are skipped and the request stays unmarked.
                    subRequest.execute(appContext, logicContext);
                }
                catch (LogicNotFoundException lne)
                {
                    // Missing logic and rule-evaluation failures are wrapped as SystemException
                    // carrying the request's object reference, while LogicExecutionException
                    // passes through unchanged.
                    throw ExceptionUtils.getInstance().add(lne,"Request: " + request.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
                }
                catch (LogicExecutionException lee)
                {
                    throw lee;
                }
                catch (RuleEvaluationException ree)
                {
                    throw ExceptionUtils.getInstance().add(ree,"Request: " + request.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
                }
            }
            // Overwrites the INFOKIND value read at the start with the resolved label.
            requestDo.setValueOfPropertyOfKind(PropertyKind.INFOKIND, infoKind);
            requestDo.setValueOfPropertyOfKind(PropertyKind.EXECUTED_TIMESTAMP, new Timestamp(System.currentTimeMillis()));
        }
        catch (KindNotFoundException e)
        {
            // Kind, type and conformance lookup failures become a SystemException with a fixed
            // message. The kind and conformance cases share the same text, so the message alone
            // does not tell them apart.
            throw ExceptionUtils.getInstance().add(null, "Policy Info PSD Configuration Issue", 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch (TypeNotFoundException e)
        {
            throw ExceptionUtils.getInstance().add(null, "Policy Info Type Configuration Issue", 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch (ConformanceTypeViolationException e)
        {
            throw ExceptionUtils.getInstance().add(null, "Policy Info PSD Configuration Issue", 0, ExceptionUtils.ERROR, SystemException.class);
        }

    }

	
	

	/**
	 * @param onlyActual
	 * @return the target actual of the request
	 * @throws LogicExecutionException 
	 */
	public static final OnlyActualDO getTargetActual(OnlyActualDO onlyActual) throws LogicExecutionException
	{
		try
		{
			// Requires a RequestDO. A missing target is rethrown through ExceptionUtils as
			// AgreementOrComponentNotFoundException, and its message repeats the original one.
			return ((RequestDO) onlyActual).getTargetActual();
		}
		catch (OnlyActualNotFoundException oanf)
		{
			throw ExceptionUtils.getInstance().add(oanf,
													   "Component not found " + oanf.getMessage(),
													   0,
													   ExceptionUtils.ERROR,
													   AgreementOrComponentNotFoundException.class);
		}
	}
	
    private boolean isSubtypeOfAUM(long type) throws TypeNotFoundException, ServiceNotAvailableChainedException
    {
        if (aumTypeSet == null)
        {
            // The set is filled locally and assigned to the field last, so the field never holds a
            // partly built set. The root AUM type is added explicitly so that it matches itself as
            // well as its sub-types.
            Set<Long> tmp = new HashSet<>(SRSLogicFactory.getInstance().getTypeManager().getAllSubTypeOids(SRSType.POLICYINFORMATION_ASSETSUNDERMANAGEMENT));
            tmp.add(SRSType.POLICYINFORMATION_ASSETSUNDERMANAGEMENT);
            aumTypeSet = tmp;
            if(logger.isDebugEnabled())
            {
                logger.debug("AUM Types");
                aumTypeSet.forEach(aumType -> logger.debug(String.format("AUM Type --> %s", aumType)));
            }
        }
        return aumTypeSet.contains(type);
    }

    private boolean isSubtypeOfPremium(long type) throws TypeNotFoundException, ServiceNotAvailableChainedException
    {
        if (premiumTypeSet == null)
        {
            // Unlike the AUM set, the root premium type is not added here, so it matches only if
            // the type manager's sub-type list includes it.
            premiumTypeSet = new HashSet<>(SRSLogicFactory.getInstance().getTypeManager().getAllSubTypeOids(SRSType.POLICYINFORMATION_PREMIUM));
            if (logger.isDebugEnabled())
            {
                logger.debug("Premium Types");
                premiumTypeSet.forEach(premiumType -> logger.debug(String.format("premium Type --> %s", premiumType)));
            }
        }
        return premiumTypeSet.contains(type);
    }

    private boolean isSubtypeOfPolicyInfo(long type) throws TypeNotFoundException, ServiceNotAvailableChainedException
    {
        if (policyInfoTypeSet == null)
        {
            // Follows the same lazy pattern for the policy-information transaction types, again
            // without adding the root type itself.
            policyInfoTypeSet = new HashSet<>(SRSLogicFactory.getInstance().getTypeManager().getAllSubTypeOids(SRSType.POLICYINFORMATION_TRANSACTION));
            if (logger.isDebugEnabled())
            {
                logger.debug("PolicyInfo Types");
                policyInfoTypeSet.forEach(infoType -> logger.debug(String.format("policyInfo Type --> %s", infoType)));
            }
        }
        return policyInfoTypeSet.contains(type);
    }
}
