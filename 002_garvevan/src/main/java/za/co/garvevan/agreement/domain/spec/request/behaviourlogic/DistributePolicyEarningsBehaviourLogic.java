/*
 * Decides whether a distribute-policy-earnings request is a new earning or a recovery of an
 * earlier earning, then hands it to the matching distribute or recover logic. execute reads rules
 * and properties from the request and may stamp a benefit group on it. It then either distributes
 * afresh, or finds the original request through getOriginalRequest; for PCR it can also fall back
 * to an original of a previous distribution kind, found through a recovery table matched by
 * template id, agreement kind and date range. Rule results are carried between calls in
 * ApplicationContext custom properties, and the original DPE, DPE type and associated role map are
 * carried to later calculations in the LogicContext. Associated-agreement distribution runs before
 * the main distribute or recover step, and only when the association rule says it has not yet
 * happened.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;

import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO;
import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.domain.actual.StructuredActualDOKey;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.DistributionRatingUtil;
import za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO;
import za.co.garvevan.agreement.process.SpecialisedSRSQueryBPOHome;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEBenefitGroupFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.DpeDistributionKindRecoveryFLO;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.DistributePolicyEarningsRequestSubStatus;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RuleKind;
import za.co.garvevan.srs.util.agreement.TypeValue;
import za.co.garvevan.srs.util.agreement.exception.RequestKindNotFoundException;

/**
 * The protected execute overload delegates to the public one, passing in the inherited logic
 * context, so both entry points follow the same decision path.
 */
public class DistributePolicyEarningsBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {

	/**
	 * Stays null until getLogger first builds it.
	 */
	private LoggerTemplate loggerTemplate;
	/**
	 * Keyed on the runtime class, so a subclass logs under its own name.
	 */
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Calls out to the behaviour for this request spec
	 *
	 * @param appContext : the current ApplicationContext
	 * @param request    : The onlyActual
	 * @throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException : When an exception occurs during execution
	 */
	public void execute(ApplicationContext appContext, OnlyActualDO request, LogicContext logicContext)
			throws LogicExecutionException, SystemException {
		// The cast requires a RequestDO; componentPart is the agreement whose associated roles
		// drive the association step in both branches.
		RequestDO dpeRequest = (RequestDO) request;
		final AgreementDO componentPart = (AgreementDO) DistributePolicyEarningUtil.getTargetActual(dpeRequest);
		// IF(IS_RECOVERY(REQUEST)) THEN
		boolean recover = OnlyActualUtil.evaluateRuleOfKind(appContext, dpeRequest,
															RuleKind.RECOVERY);
		// The recovery rule only proposes a recovery; a commission frequency of 2 then cancels it,
		// so a true rule with frequency 2 still ends in the earning branch.
		if (recover) {
			// a commission frequency of 2 is never recovered
			Integer commFrequency = (Integer) DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(appContext,
																										   dpeRequest,
																										   PropertyKind.COMMISSIONFREQUENCY);
			if (commFrequency.intValue() == 2) {
				recover = false;

			}
		}

		// The benefit group is copied only when the rule holds and an earlier evaluation left a
		// DPEBenefitGroupFLO under this key; with no value stored, BENEFITGROUP is left untouched.
		if (OnlyActualUtil.evaluateRuleOfKind(appContext, dpeRequest, RuleKind.IS_BENEFIT_GROUP_APPLICABLE)) {

			String dpeBenefitGroupRuleResultKey = "za.co.garvevan.AttributeName.dpeBenefitGroupRule";
			if (appContext.getCustomProperty(dpeBenefitGroupRuleResultKey) != null) {
				DPEBenefitGroupFLO benefitGroupFLO =
						(DPEBenefitGroupFLO) appContext.getCustomProperty(dpeBenefitGroupRuleResultKey);
				DistributePolicyEarningPropertyUtil.setIntegerPropertyOfKind(dpeRequest, PropertyKind.BENEFITGROUP,
																			 benefitGroupFLO.getBenefitGrouping());
			}
		}

		// The PCR check runs only while recovery is still on; for an enhanced PCR product it
		// switches recovery off, so the request is distributed as a fresh earning.
		if (recover) {
			// IF(getCommissionKind(REQUEST) = PCR)THEN
			Integer commissionKind = PropertyUtil.getIntegerPropertyOfKind(appContext, dpeRequest,
																		   PropertyKind.COMMISSION_KIND);

			if (commissionKind.intValue() == ProductKindEnumeration.PRODUCTIONCREDITS.getValue()) {
				// IF(product is PCR enhanced) THEN recover = NO
				recover = this.confirmPCRconfirmIfRecoveryEnhanced(appContext, logicContext, dpeRequest);
			}
		}

		// DPE_TYPE is set to EARNING before any calculation runs, and the association step uses
		// this request's own requested date.
		if (!recover) {
			// A NEW DISTRIBUTION IS REQUIRED - SO
			// 1. SET dpeType to EARNING
			DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(dpeRequest, PropertyKind.DPE_TYPE,
																		 TypeValue.EARNING);
			// 2. IF NOT YET DISTRIBUTED FOR ASSOCIATION
			if (!OnlyActualUtil.evaluateRuleOfKind(
					appContext,
					logicContext,
					dpeRequest,
					RuleKind.HASBEENDISTRIBUTEDFORASSOCIATION)) {

				// do the associated behavior
				this.associatedAgreementBehavior(
						appContext,
						logicContext,
						componentPart,
						dpeRequest,
						TypeValue.EARNING,
						dpeRequest.getRequestedDate());

			}
			// NOW DO THE NORMAL DISTRIBUTION
			DistributePolicyEarningsDistributeBehaviourLogic distributeLogic = new
					DistributePolicyEarningsDistributeBehaviourLogic();
			// The main distribution runs whether or not the association step ran.
			distributeLogic.execute(appContext, dpeRequest);
		} else {
			// Fetched through a remote EJB call on every recovery; a null result is handled later
			// by both the recovery-table lookup and the template test.
			Integer templateId = getTemplateId(appContext, dpeRequest);
			// Stays 0 for non-PCR requests, and a 0 also makes the recovery-table lookup return
			// null without querying.
			int agreementKind = 0;

			// 1. SET dpeType to RECOVERY
			DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(dpeRequest, PropertyKind.DPE_TYPE,
																		 TypeValue.RECOVERY);

			// 2. get the original request
			RequestDO originalRequest = this.getOriginalRequest(appContext, dpeRequest, null);

			// For PCR, allow dpe entries to be matched against original
			// entries with a previous distribution kind
			boolean isPcr =
					ProductKindEnumeration.PRODUCTIONCREDITS.getValue() == PropertyUtil.getIntValuePropertyOfKind(
							appContext,
							dpeRequest,
							PropertyKind.COMMISSION_KIND);

			// This is the current kind; the recovery table maps it to a previous kind that an
			// original may have been distributed under.
			int currDistribKind = DistributePolicyEarningPropertyUtil.getIntValuePropertyOfKind(appContext, dpeRequest,
																								PropertyKind.DISTRIBUTION_KIND);
			Date requestedDate = dpeRequest.getRequestedDate();

			// For PCR, a matching table row lets the original be looked up under the previous
			// distribution kind. If such an original exists, it replaces the one found for the
			// current kind. For example, when the current kind has no original but the previous
			// kind has one, originalRequest becomes that previous-kind request.
			if (isPcr) {
				agreementKind = getAgreementKind(dpeRequest.getTopLevelAgreementId());

				logger.info(new StringBuilder().append("#find recovery record for templateid[").append(templateId)
											   .append("] ,agreementKind[").append(agreementKind)
											   .append("] and currDistribKind[").append(currDistribKind)
											   .append("] and requestedDate[").append(requestedDate).append("]")
											   .toString());
				DpeDistributionKindRecoveryFLO dpeDistributionKindRecoveryFLO = this
						.getDPEDistributionKindRecoveryForTemplateId(
								templateId,
								agreementKind,
								currDistribKind,
								requestedDate);

				if (dpeDistributionKindRecoveryFLO != null) {

					logger.info("#Recovery data exist!so check previous distrib kind["
						+ dpeDistributionKindRecoveryFLO.getDistributionKindPrevious() + "]");
					// check for OriginalRequestForPreviousKind and replace OriginalRequest
					RequestDO originalRequestForPreviousKind = this.getOriginalRequest(
							appContext,
							dpeRequest,
							dpeDistributionKindRecoveryFLO
									.getDistributionKindPrevious());
					// When nothing exists for the previous kind, the current-kind result is kept,
					// even if that result is null.
					if (originalRequestForPreviousKind != null) {
						logger.info("#re-setting originalRequest");
						originalRequest = originalRequestForPreviousKind;
					}

				} else {
					logger.info("#No data exist or the date check failed - not in range");
				}
			}

			// Set here so ORIGINAL_DPE is present whichever branch follows; the recover branch
			// sets it again with the same request.
			logicContext.setAttribute(LogicContextValue.ORIGINAL_DPE, new OnlyActualDOSerialized(originalRequest));

			Logger.getLogger(this.getClass()).info("#JB - Recovery  templateId=" + templateId + "  ,origDpe="
														   + originalRequest);
			boolean isCOVIDClawback = false;
			// The clawback relief result is cached in the application context. The first call
			// evaluates the rule and stores a Boolean under the key, and later calls sharing the
			// context reuse it. The template id is published first because the rule cannot rely on
			// an original request existing.
			Boolean isTempRuleResult =
					(Boolean)
							appContext.getCustomProperty(
									"za.co.garvevan.AttributeName.dpeClawbackReliefRule");
			if (isTempRuleResult != null) {
				isCOVIDClawback = isTempRuleResult.booleanValue();
			} else {
				// origRequest might be null - so use TemplateId!
				appContext.setCustomProperty("za.co.garvevan.AttributeName.templateId", templateId);
				// evaluate the DPE_CLAWBACK_RELIEF rule
				isCOVIDClawback = OnlyActualUtil.evaluateRuleOfKind(
						appContext,
						logicContext,
						dpeRequest,
						RuleKind.IS_DPE_CLAWBACK_RELIEF);
				appContext.setCustomProperty(
						"za.co.garvevan.AttributeName.dpeClawbackReliefRule",
						new Boolean(isCOVIDClawback));
			}
			logger.info("DPE reversal - request ID " + dpeRequest.getObjectOid() +
								"  ,isCovidClawBack=" + isCOVIDClawback);

			// Three cases lead to distribution as new with the NO_ORIGINAL_EARNING sub-status: no
			// original found, template id 3246, or clawback relief. For example, an original found
			// with template 3246 and relief false still takes this branch.
			if (originalRequest == null || (templateId != null && templateId.intValue() == 3246) || isCOVIDClawback) {
				// If it is a COVID clawback case - set the secondary ref on the new request
				// from the entry reference of the original request.
				if (originalRequest != null && isCOVIDClawback && (templateId == null || templateId.intValue() != 3246)) {
					try {
						DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(
								dpeRequest,
								PropertyKind.SECONDARY_ENTRY_REFERENCE,
								DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(
										appContext,
										originalRequest,
										PropertyKind.ENTRY_REFERENCE));
					} catch (Throwable e) {
						// the entry ref could not be taken over from the orig DPE
						logger.warn("Issue setting secondary ref for COVID case", e);
					}
				}

				// The sub-status is set in all three cases, including when an original request
				// exists.
				DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(
						dpeRequest,
						PropertyKind.SUB_STATUS,
						DistributePolicyEarningsRequestSubStatus.NO_ORIGINAL_EARNING);
				DistributePolicyEarningsDistributeBehaviourLogic distributeLogic = new
						DistributePolicyEarningsDistributeBehaviourLogic();
				distributeLogic.execute(appContext, dpeRequest);
			} else {
				// In the recover path the association step is dated by the original request's
				// requested date, not by this request's.
				if (!OnlyActualUtil.evaluateRuleOfKind(
						appContext,
						logicContext,
						dpeRequest,
						RuleKind.HASBEENDISTRIBUTEDFORASSOCIATION)) {
					// do the associated behavior
					this.associatedAgreementBehavior(
							appContext,
							logicContext,
							componentPart,
							dpeRequest,
							TypeValue.RECOVERY,
							originalRequest.getRequestedDate());
				}
				logicContext.setAttribute(LogicContextValue.ORIGINAL_DPE, new OnlyActualDOSerialized(originalRequest));
				DistributePolicyEarningsRecoverBehaviourLogic recoverLogic = new
						DistributePolicyEarningsRecoverBehaviourLogic();
				// Recovery runs with the logic context that holds the original request under
				// ORIGINAL_DPE.
				recoverLogic.execute(appContext, dpeRequest, logicContext);
			}
		}
	}

	/**
	 * Returns true unless the product is PCR-enhanced. The product reference and movement code are
	 * read from the request, and the movement code is converted to a TR code before the
	 * enhancement helper is asked.
	 */
	private boolean confirmPCRconfirmIfRecoveryEnhanced(
			ApplicationContext appContext,
			LogicContext logicContext,
			RequestDO dpeRequest)
			throws LogicExecutionException {
		boolean recover = true;
		DPETransactionQueryObject dpeTransactionQueryObject = new DPETransactionQueryObject();
		dpeTransactionQueryObject.setProductReference(
				(Integer) DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(
						appContext,
						dpeRequest,
						PropertyKind.PRODUCT_REFERENCE));
		dpeTransactionQueryObject.setMovementCode(
				(String) DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(
						appContext,
						dpeRequest,
						PropertyKind.MOVEMENT_CODE));
		// Obtained through getInstance on each call rather than held in a field.
		IDPEPCREnhancementFactor dpepcrEnhancementHelper = DPEPCREnhancementHelper.getInstance();
		if (dpepcrEnhancementHelper.isProductEnhanced(
				new Long(dpeTransactionQueryObject.getProductReference()),
				DPEPCREnhancementHelper.getTRCode(dpeTransactionQueryObject.getMovementCode()))) {
			recover = false;
		}
		return recover;
	}

	/**
	 * Looks up the remote query bean by JNDI name with a default InitialContext, then creates a
	 * bean instance. It asks for the DPE-related values, with the requested date as effective date
	 * and the target actual's composite id as SRS id, and returns the template id from the
	 * response. Naming, remote and create failures are each wrapped as a LogicExecutionException
	 * with code 0 at ERROR level.
	 */
	public Integer getTemplateId(ApplicationContext appContext, RequestDO request)
			throws LogicExecutionException {
		try {
			Properties props = new Properties();
			Context ctx;
			ctx = new InitialContext(props);
			// This placeholder is replaced by the remote call's result.
			AgreementDPERelatedValuesResponseVO dpeRelatedValuesResponseVO =
					new AgreementDPERelatedValuesResponseVO();

			AgreementDPERelatedValuesRequestVO dpeRelatedValuesRequestVO =
					new AgreementDPERelatedValuesRequestVO();

			OnlyActualDO commissionComponent = DistributePolicyEarningUtil.getTargetActual(request);

			dpeRelatedValuesRequestVO.setAppContext(appContext);
			dpeRelatedValuesRequestVO.setEffectiveDate(request.getRequestedDate());
			dpeRelatedValuesRequestVO.setSrsId(commissionComponent.getCompositeId());

			Object obj =
					ctx.lookup("ejb/za/co/garvevan/agreement/process/SpecialisedSRSQueryBPOHome");

			SpecialisedSRSQueryBPOHome home = (SpecialisedSRSQueryBPOHome) PortableRemoteObject.narrow(obj,
																									   SpecialisedSRSQueryBPOHome.class);
			SpecialisedSRSQueryBPO specialisedSRSQueryBPO = (SpecialisedSRSQueryBPO) home.create();

			dpeRelatedValuesResponseVO =
					specialisedSRSQueryBPO.getAgreementDPERelatedPropertyValues(
							appContext,
							dpeRelatedValuesRequestVO);

			Integer templateId = dpeRelatedValuesResponseVO.getTemplateId();
			return templateId;
		} catch (NamingException e) {
			throw LogicExecutionException.class.cast(ExceptionUtils.getInstance().add(e,
																					  "There was a system error when attempting get recovery template id" + e.getMessage(),
																					  0,
																					  ExceptionUtils.ERROR,
																					  LogicExecutionException.class));
		} catch (RemoteException e) {
			throw LogicExecutionException.class.cast(ExceptionUtils.getInstance().add(e,
																					  "There was a system error when attempting get recovery template id" + e.getMessage(),
																					  0,
																					  ExceptionUtils.ERROR,
																					  LogicExecutionException.class));
		} catch (CreateException e) {
			throw LogicExecutionException.class.cast(ExceptionUtils.getInstance().add(e,
																					  "There was a system error when attempting get recovery template id" + e.getMessage(),
																					  0,
																					  ExceptionUtils.ERROR,
																					  LogicExecutionException.class));
		}
	}

	/**
	 * Does nothing when the role map is null or empty. Otherwise it puts the DPE type and role map
	 * on the logic context before running the associated-agreement calculation, which receives
	 * that same context.
	 */
	private void associatedAgreementBehavior(ApplicationContext appContext,
											 LogicContext logicContext,
											 AgreementDO componentPart,
											 RequestDO dpeRequest,
											 Integer dpeType,
											 Date effectiveDate)
			throws LogicExecutionException {

		HashMap<?, ?> associatedRoleMap = DistributePolicyEarningUtil.getAssociatedRoleMap(appContext,
																						   componentPart,
																						   effectiveDate);

		if (associatedRoleMap != null && associatedRoleMap.size() > 0) {
			logicContext.setAttribute(LogicContextValue.DPE_TYPE, dpeType);
			logicContext.setAttribute(LogicContextValue.ASSOCIATED_ROLE_MAP, associatedRoleMap);
			DistributePolicyEarningUtil.performCalculationOfKind(dpeRequest,
																 appContext,
																 CalculationKind.ASSOCIATEDAGREEMENTDISTRIBUTIONCALCULATION,
																 dpeRequest.getAgreementObjectReference(),
																 logicContext);
		}
	}

	/**
	 * Method getDistributionKind.
	 *
	 * @param appContext
	 * @param dpeRequest
	 * @return int
	 * @throws LogicExecutionException
	 */
	private int getDistributionKind(ApplicationContext appContext, RequestDO dpeRequest)
			throws LogicExecutionException {
		// Derives the distribution kind from the composite agreement's kind and the commission
		// component's kind. It writes the result back to DISTRIBUTION_KIND and stores the
		// composite under the "AgreementDO" custom property. A missing target actual is rethrown
		// as a SystemException.
		OnlyActualDO commissionComponent = null;
		try {
			commissionComponent = dpeRequest.getTargetActual();
		} catch (OnlyActualNotFoundException oanf) {
			throw SystemException.class.cast(ExceptionUtils.getInstance().add(oanf,
																			  "Agreement Component not found " + oanf.getMessage(),
																			  0,
																			  ExceptionUtils.ERROR,
																			  SystemException.class));
		}
		Integer commissionProductKind = new Integer(commissionComponent.getKind());

		AgreementDO iAgreementDO = (AgreementDO) DistributePolicyEarningUtil.getCompositeOnlyActual(commissionComponent);

		appContext.setCustomProperty("AgreementDO", iAgreementDO);

		Integer intermediaryProductKind = new Integer(iAgreementDO.getKind());
		int distributionKind = DistributionRatingUtil.getDistributionKind(
				appContext,
				dpeRequest,
				intermediaryProductKind,
				commissionProductKind);
		DistributePolicyEarningPropertyUtil.setIntegerPropertyOfKind(
				dpeRequest,
				PropertyKind.DISTRIBUTION_KIND,
				distributionKind);
		return distributionKind;
	}

	/**
	 * Method getOriginalRequest.
	 *
	 * @param appContext
	 * @param dpeRequest
	 * @param previousDistributionKind
	 * @return RequestDO
	 * @throws LogicExecutionException
	 */
	private RequestDO getOriginalRequest(
			ApplicationContext appContext,
			RequestDO dpeRequest,
			Integer previousDistributionKind)
			throws LogicExecutionException {

		// Matches on nine request properties plus the target actual's agreement object oid. With a
		// null previousDistributionKind, the current kind comes from getDistributionKind, which
		// also writes DISTRIBUTION_KIND on the request. It returns null when no row matches.
		RequestDao requestDao = new RequestDao();
		long requestID = 0;
		long targetActualId = 0;
		RequestDO raisedRequest = null;
		try {
			String policyReference = DistributePolicyEarningPropertyUtil.getStringPropertyOfKind(
					appContext,
					dpeRequest,
					PropertyKind.POLICY_REFERENCE);
			int productReference = (int) DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(
					appContext,
					dpeRequest,
					PropertyKind.PRODUCT_REFERENCE);
			int distributionKind = (previousDistributionKind == null) ?
					getDistributionKind(appContext, dpeRequest) :
					previousDistributionKind.intValue();
			int premiumFrequency = (int) DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(
					appContext,
					dpeRequest,
					PropertyKind.PREMIUM_FREQUENCY);
			int contributionIncreaseInd = (int) DistributePolicyEarningPropertyUtil
					.getIntegerPropertyOfKind(
							appContext,
							dpeRequest,
							PropertyKind.CONTRIBUTION_INCREASE_IND);
			boolean growthPensionInd = DistributePolicyEarningPropertyUtil.getBooleanValuePropertyOfKind(
					appContext,
					dpeRequest,
					PropertyKind.GROWTH_PENSION_INDICATOR);
			boolean commissionBalanceInd = DistributePolicyEarningPropertyUtil
					.getBooleanValuePropertyOfKind(
							appContext,
							dpeRequest,
							PropertyKind.COMMISSION_BALANCE_IND);
			int benefitType = (int) DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(
					appContext,
					dpeRequest,
					PropertyKind.BENEFIT_TYPE);

			targetActualId =
					DistributePolicyEarningUtil.getTargetActual(dpeRequest)
											   .getAgreementObjectReference()
											   .getObjectOid();
			logger.info("Finding request on TargetActualId:" + targetActualId);

			List requests = requestDao.getDpeRequestForRecovery(
					appContext,
					targetActualId,
					policyReference,
					productReference,
					distributionKind,
					premiumFrequency,
					contributionIncreaseInd,
					growthPensionInd,
					commissionBalanceInd,
					benefitType);

			// The DPE request spec oid forms half of the entity key, and it is looked up even when
			// no request matched.
			long requestSpecId = LocalServiceLocator.getSpecManager().getRequestSpecForKind(
					RequestKindEnumeration._DISTRIBUTEPOLICYEARNING).getObjectOid();

			if (requests.size() > 0) {
				// Only the first row is used, in whatever order the DAO returns rows.
				requestID = ((Request) requests.get(0)).getId();
				logger.info("Original Request Id:" + requestID);

				StructuredActualDOKey structuredActualDOKey = new StructuredActualDOKey(
						requestID,
						requestSpecId);

				RequestDOLocalHome localHome = (RequestDOLocalHome) LocalServiceLocator
						.getLocalHome(AgreementLocalServices.REQUEST);

				raisedRequest = localHome.findByPrimaryKey(structuredActualDOKey);
			} else {
				raisedRequest = null;
			}
			return raisedRequest;
		} catch (SpecNotFoundException snf) {
			throw SystemException.class.cast(ExceptionUtils.getInstance().add(snf,
																			  "Spec not Found for DISTRIBUTEPOLICYEARNING " + snf.getMessage(),
																			  0,
																			  ExceptionUtils.ERROR,
																			  SystemException.class));
		} catch (FinderException fe) {
			// A row that the DAO found but the entity home cannot load is reported with its
			// request id as a RequestKindNotFoundException.
			throw RequestKindNotFoundException.class.cast(ExceptionUtils.getInstance().add(
					fe,
					"Request not found with ID:" + requestID + fe.getMessage(),
					0,
					ExceptionUtils.ERROR,
					RequestKindNotFoundException.class));
		}
	}

	/**
	 * Casts the inherited logic context and runs the full decision path.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws SystemException, LogicExecutionException {
		execute(appContext, request, (LogicContext) getLogicContext());
	}

	/**
	 * Builds a DPE header from the agreement context, the application context and the runtime
	 * class.
	 */
	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(
				AgreementContext.getAgreementContext(),
				appContext,
				getClass());
	}

	/**
	 * Created on first use, with the thread message formatter applied once at creation.
	 */
	private LoggerTemplate getLogger() {
		if (loggerTemplate == null) {
			loggerTemplate = new LoggerTemplate(
					AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}

	/**
	 * Returns null without querying when the template id is null or the agreement kind is 0. A
	 * found row is returned only when testDate falls within its range, comparing date parts only
	 * and including both ends. For example, a range of 1 to 31 March with a test time on 31 March
	 * compares as 0 at the end, so it counts as in range. A row outside its range is logged as an
	 * error and null is returned.
	 */
	private DpeDistributionKindRecoveryFLO getDPEDistributionKindRecoveryForTemplateId(
			Integer templateId,
			int agreementKind,
			int currDistribKind,
			Date testDate)
			throws LogicExecutionException {

		if (templateId != null && agreementKind != 0) {
			DpeDistributionKindRecoveryFLO distributionKindRecoveryFLO =
					getRatingEntityManager().getDpeDistributionKindRecoveryForTemplateIdAndAgmtKind(
							templateId.longValue(),
							agreementKind,
							currDistribKind);
			if (Objects.isNull(distributionKindRecoveryFLO)) {
				return null;
			} else {
				boolean isDateInRange =
						DateUtil.getInstance()
								.compareDatePart(
										testDate,
										distributionKindRecoveryFLO.getRangeStartDate()) >= 0 &&
								DateUtil.getInstance()
										.compareDatePart(
												testDate,
												distributionKindRecoveryFLO.getRangeEndDate()) <= 0;

				if (isDateInRange) {
					return distributionKindRecoveryFLO;
				} else {
					logger.error("##Date NOT IN RANGE !!");
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Queries the single agreement number as a one-element list. An empty result gives 0, which
	 * later stops the recovery-table lookup; otherwise the kind of the first detail is returned.
	 */
	private int getAgreementKind(Long agreementNo) {
		List<Long> agreementNumbers = new ArrayList<>();
		agreementNumbers.add(agreementNo);
		List<IAgreementDetailFLO> agreementsSimpleDetail =
				getAgreementEntityManager().findAgreementsSimpleDetail(agreementNumbers);
		return CollectionUtils.isEmpty(agreementsSimpleDetail) ?
				0 :
				agreementsSimpleDetail.stream().findFirst().get().getKind().intValue();
	}
}
