/*
 * Works out how much to move out of an agreement's agency pool account for an incentive request,
 * then moves it. execute stops early, with only a log entry, unless the pool indicator is not set,
 * the pool balance is above zero and an effective rate can be found. It then sums per-DPE transfer
 * amounts for the products that qualify under the agreement's tenure, limits that sum to 33.33% of
 * the pool balance, stores the total on the request, raises and runs a draw transfer to the
 * current account, and links each counted DPE to the request as a role holding its amount.
 * Instance fields carry the balance, the running total, the total before limiting and the adjusted
 * flag between these steps, so getDPEAmount must run before getAdjustedTransferAmount, which must
 * run before addAgreementRole.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.bpo.AccountBPO;
import za.co.garvevan.account.domain.enumeration.DebitCreditEnumeration;
import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.account.exception.AccountEntryNotFoundException;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.AgencyPoolAccountTransferOutCalculationLogic;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.exceptions.businessexceptions.NonMatchedCurrencyException;
import za.co.garvevan.dto.agreement.request.RequestEnquirySearchDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.persistence.agreement.AgencyPoolTransferDPEFLO;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.agreement.IRequestEntityManager;
import za.co.garvevan.persistence.rating.IPoolTransferQualifyingProductsEntityManager;
import za.co.garvevan.persistence.rating.entity.PoolTransferQualifyingProductsEntity;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateAgencyPoolTransferOutBehaviourLogic extends CalculateIncentivesBehaviourLogic {
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Loaded by getTopLevelAgreement on first use and then reused by every later call on this
	 * instance.
	 */
	private AgreementDO topLevelAgreement;
	/**
	 * These entity managers start null and are looked up through ServiceLocator and cached by
	 * their getters on first use.
	 */
	private IPoolTransferQualifyingProductsEntityManager qualifyingProductsEntityManager;
	private IRequestEntityManager requestEntityManager;
	/**
	 * Running sum that getDPEAmount adds each product's batch into; getAdjustedTransferAmount may
	 * overwrite its value with the limit, and it is the value stored as the total pool transfer
	 * property.
	 */
	private CurrencyAmount totalTransferPoolAmount;
	/**
	 * Signed pool balance from getAccountBalance, where a debit balance comes back negative.
	 */
	private CurrencyAmount poolBalance;
	private IAgreementEntityManager agreementEntityManager;
	/**
	 * Set true only when the total was cut down to the limit; addAgreementRole then scales each
	 * DPE amount instead of storing it unchanged.
	 */
	boolean transferAmountAdjusted = false;
	/**
	 * Absolute total before it was limited, kept as the denominator for scaling DPE amounts in
	 * addAgreementRole.
	 */
	private CurrencyAmount calculatedTransferPoolAmount;

	/**
	 * Each failed precondition ends the run with a log entry and no exception; lookup, calculation
	 * and transfer failures still propagate as LogicExecutionException.
	 */
	protected void execute(ApplicationContext appContext, RequestDO incentiveRequest) throws LogicExecutionException {

		AgreementDO agreementDO = getTopLevelAgreement(incentiveRequest);
		if (agreementDO == null) {
			logger.error("Agreement does not exist");
			return;
		}

		logger.info("Calculating transfer Out for AGM No: " + agreementDO.getObjectOid());

		// Fetch close agency pool indicator
		Boolean isAgencyPoolClosed = PropertyUtil.getBooleanValuePropertyOfKind(appContext, agreementDO,
				PropertyKindEnumeration._CLOSEAGENCYPOOLIND);
		// A missing indicator is treated as an open pool.
		if (isAgencyPoolClosed != null && isAgencyPoolClosed) {
			logger.error("Agency Pool for agreement " + agreementDO.getObjectOid() + " is closed. Transfer Out cannot be performed.");
			return;
		}

		poolBalance = getAccountBalance(agreementDO);
		// Only a strictly positive balance may continue; for example a debit balance of 50 comes
		// back as -50 and stops here, as does the zero returned when the agreement has no pool
		// account.
		if (poolBalance == null || !(poolBalance.getValue().compareTo(new BigDecimal(0.0)) > 0)) {
			logger.error("Agency Pool for agreement " + agreementDO.getObjectOid() + " is zero balance. Transfer Out cannot be performed.");
			return;
		}

		// Fetch close agency pool indicator
		Boolean closeAgencyPool = PropertyUtil.getBooleanValuePropertyOfKind(appContext, agreementDO,
				PropertyKindEnumeration._CLOSEAGENCYPOOLIND);
		if (closeAgencyPool != null && closeAgencyPool.equals(Boolean.TRUE)) {
			logger.info("CloseAgencyPool indicator is set to TRUE for Agreement " + agreementDO.getObjectOid()
					+ ". Into Pool functionality will not be carried out.");
			return;
		}

		// Fetch rate currently applied from property for the person
		Percentage rateUsed = PropertyUtil.getPercentagePropertyOfKind(appContext, agreementDO,
				PropertyKindEnumeration._EFFECTIVEINTOAGENCYPOOLRATE);

		// When the agreement carries no rate, a set-effective-rate request is raised and run, and
		// the rate is read back from the agreement.
		if (rateUsed == null) {
			// Calculate the rate being used.
			rateUsed = calculateEffectiveRate(agreementDO, appContext);
		}

		if (rateUsed != null) {
			// Records the rate on the request so it stays with this calculation run.
			PropertyUtil.setPercentagePropertyOfKind(incentiveRequest, PropertyKindEnumeration._AGENCYPOOLRATEUSED, rateUsed);
		} else {
			logger.error("No Effective Into Agency Pool Rate for Agreement. Money cannot be transferred out of the Agency Pool.  "
					+ agreementDO.getObjectOid());
			return;
		}

		// Reset for each run because getDPEAmount only adds to this field.
		this.totalTransferPoolAmount = CurrencyAmountUtil.create(new BigDecimal(0.0));

		String tenure = PropertyUtil.getStringPropertyOfKind(appContext, agreementDO, PropertyKindEnumeration._MANPOWER);

		// Tenure selects which qualifying product rows are used.
		tenure = tenure != null ? tenure : "A"; // Default tenure if none
												// found on property.

		List<PoolTransferQualifyingProductsEntity> qualifyingProducts = getQualifyingProductsEntityManager().getQualifyingProductsByTenure(
				tenure);

		// Fills totalTransferPoolAmount as a side effect and returns DPE request id to amount; it
		// returns null when either period date is missing, leaving the total at zero.
		Map<Long, CurrencyAmount> dpeInfo = getDPEAmount(qualifyingProducts, tenure, agreementDO, appContext, incentiveRequest);
		logger.info("Transfer Out Amount before applying the rate " + this.totalTransferPoolAmount);
		// A zero total goes to the else branch; any non-zero total, positive or negative, is first
		// limited against the pool balance.
		if (this.totalTransferPoolAmount != null && (this.totalTransferPoolAmount.getValue().compareTo(new BigDecimal(0.0)) != 0)) {
			getAdjustedTransferAmount(agreementDO);

			// A total that is not above zero after limiting is recorded and its DPEs linked, but
			// no transfer is raised.
			if (!this.totalTransferPoolAmount.isGreaterThan(new CurrencyAmount(new BigDecimal(0.0), CurrencyEnum.ZAR, 4))) {
				// Set property of the total pool transfer amount
				PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT,
						this.totalTransferPoolAmount);
				addAgreementRole(incentiveRequest, dpeInfo);
				return;
			}

			// Set property of the total pool transfer amount
			PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT,
					this.totalTransferPoolAmount);

			// Create a release of funds from the agency pool
			createPoolTransfer(appContext, incentiveRequest);

			if (dpeInfo != null && !dpeInfo.isEmpty()) {
				addAgreementRole(incentiveRequest, dpeInfo);
			}
		} else {
			// The DPEs found are still linked so their individual amounts stay on the request;
			// addAgreementRole does nothing for a null or empty map.
			PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT,
					this.totalTransferPoolAmount);
			addAgreementRole(incentiveRequest, dpeInfo);
			logger.error("The total transfer amount, taking all the DPEs into consideration, is 0. No transfer out will be performed for the agreement "
					+ agreementDO.getObjectOid());
		}
	}

	/**
	 * Searches DPEs of this agreement within the effectiveDate to runDate period held on the
	 * application context, once per qualifying product. DPEs already linked to the pool for this
	 * agreement, or already counted under an earlier product, are skipped. Each remaining DPE's
	 * transfer-out amount comes from AgencyPoolAccountTransferOutCalculationLogic and goes into
	 * the returned map and the product's batch. Each batch is then added to
	 * totalTransferPoolAmount.
	 */
	private Map<Long, CurrencyAmount> getDPEAmount(List<PoolTransferQualifyingProductsEntity> qualifyingProducts, String tenure,
			AgreementDO agreementDO, ApplicationContext appContext, RequestDO incentiveRequest) throws LogicExecutionException {
		Map<Long, CurrencyAmount> dpeInfo = new HashMap<Long, CurrencyAmount>();
		Date startDate = (Date) appContext.getCustomProperty("za.co.garvevan.srs.AttributeName.effectiveDate");
		Date endDate = (Date) appContext.getCustomProperty("za.co.garvevan.srs.AttributeName.runDate");
		if (startDate != null && endDate != null) {
			logger.info("Calculation period - From " + startDate + " To " + endDate);
		} else {
			logger.error("Start or End date date is null. Money cannot be transferred out of the Agency Pool.");
			return null;
		}

		if (qualifyingProducts != null && !qualifyingProducts.isEmpty()) {
			logger.info("There are " + qualifyingProducts.size() + " qualifying products for tenure " + tenure);
			for (PoolTransferQualifyingProductsEntity poolTransferQualifyingProductsEntity : qualifyingProducts) {
				// Per-product subtotal, added to the running total once all of that product's DPEs
				// are processed.
				CurrencyAmount dpeBatchAmount = CurrencyAmountUtil.create(new BigDecimal(0.0));
				// Create a search DTO to find the DPEs
				RequestEnquirySearchDTO searchDTO = new RequestEnquirySearchDTO();
				searchDTO.setProductReference(poolTransferQualifyingProductsEntity.getProductReference());
				searchDTO.setContributionIndicator(poolTransferQualifyingProductsEntity.getContributionIncreaseIndicator());
				searchDTO.setPremiumFrequency(poolTransferQualifyingProductsEntity.getPremiumFrequency());
				searchDTO.setCommissionKind(poolTransferQualifyingProductsEntity.getCommissionKind());
				searchDTO.setStartDate(startDate);
				searchDTO.setEndDate(endDate);

				// Limits the search to the one agreement being calculated.
				searchDTO.setAgreementIdList(Arrays.asList(new Long[] { agreementDO.getObjectOid() }));

				List<AgencyPoolTransferDPEFLO> transferOutDPEs = getRequestEntityManager().findTransferDPEs(searchDTO, false);

				if (transferOutDPEs != null && !transferOutDPEs.isEmpty()) {
					logger.info("Found " + transferOutDPEs.size() + " DPEs for Prod Ref: " + searchDTO.getProductReference());
					for (AgencyPoolTransferDPEFLO agencyPoolTransferOutDPEFLO : transferOutDPEs) {
						try {
							// A DPE that already has a linked-to-pool role for this agreement was
							// counted in an earlier run, so re-running does not transfer it twice.
							boolean isDPEProcessed = getAgreementEntityManager().isDPEProcessedForAgencyPool(
									RoleKindType.LINKEDTOPOOL.getKind(), agencyPoolTransferOutDPEFLO.getRequestId(), agreementDO.getObjectOid());
							
							if (isDPEProcessed)
								continue; //DPE is already processed for agency Pool
							// A DPE matching several qualifying products is counted once, under
							// the first product that found it.
							if (dpeInfo.containsKey(agencyPoolTransferOutDPEFLO.getRequestId()))
								continue; //DPE already counted under another qualifying product
							
							AgencyPoolAccountTransferOutCalculationLogic calculationLogic = new AgencyPoolAccountTransferOutCalculationLogic();
							// The calculation logic gets the DPE's allocated amount through this
							// shared context property, so it must be set again just before each
							// execute call.
							appContext.setCustomProperty("za.co.garvevan.AttributeName.transferInAmount",
									CurrencyAmountUtil.create(agencyPoolTransferOutDPEFLO.getAllocatedAmount()));

							CurrencyAmount transferOutAmount = (CurrencyAmount) calculationLogic.execute(appContext, incentiveRequest);
							dpeInfo.put(agencyPoolTransferOutDPEFLO.getRequestId(), transferOutAmount);
							// Sums at scale 4.
							dpeBatchAmount = dpeBatchAmount.add(transferOutAmount, 4);
						} catch (NonMatchedCurrencyException e) {
							logger.error("", e);
						}
					}

					try {
						// The batch is added even when some of its DPEs were skipped by a currency
						// mismatch.
						this.totalTransferPoolAmount = this.totalTransferPoolAmount.add(dpeBatchAmount, 4);
					} catch (NonMatchedCurrencyException e) {
						logger.error("", e);
					}
				}
			}
		}
		return dpeInfo;

	}

	/**
	 * Limits the total to 33.33% of a positive pool balance. Example: balance 900.00 gives a limit
	 * of 299.97; a total of 400 (or -400, by absolute value) exceeds it, so
	 * calculatedTransferPoolAmount becomes 400, the total's value becomes +299.97 and
	 * transferAmountAdjusted is set. A total at or below the limit is left as it is.
	 */
	private void getAdjustedTransferAmount(AgreementDO agreementDO) throws LogicExecutionException {
		// execute has normally set the balance already; it is fetched again only when still null.
		if (this.poolBalance == null)
			this.poolBalance = getAccountBalance(agreementDO);

		if (this.poolBalance != null && this.poolBalance.getValue().compareTo(new BigDecimal(0.0)) > 0) {
			// new BigDecimal(33.33) holds the double's binary value, and the two-decimal rounding
			// in percentageValue still gives 299.97 for 900.00.
			BigDecimal percentageOfPoolBal = percentageValue(poolBalance.getValue(), new BigDecimal(33.33));
			if (this.totalTransferPoolAmount.getValue().abs().compareTo(percentageOfPoolBal) > 0) {
				calculatedTransferPoolAmount = new CurrencyAmount(this.totalTransferPoolAmount.getValue().abs(), CurrencyEnum.ZAR, 4);
				// Changes the existing CurrencyAmount in place, so the limited value is what
				// execute and addAgreementRole see afterwards.
				this.totalTransferPoolAmount.setValue(percentageOfPoolBal);
				transferAmountAdjusted = true;
			}
		} else {
			logger.error("Agency Pool for agreement " + agreementDO.getObjectOid() + " is zero balance. Transfer Out cannot be performed.");
		}
	}

	/**
	 * For each DPE id, adds a linked-to-pool role to the request with the DPE request as role
	 * player and today as start date, then sets the AMOUNT property on each linked-to-pool role
	 * whose role player is that DPE. When the total was limited, the amount is the DPE amount
	 * times limited total over pre-limit total, at DECIMAL128 precision; for example 100 times
	 * 299.97/400 gives 74.9925. Role-creation failures are logged and rethrown as
	 * LogicExecutionException.
	 */
	private void addAgreementRole(RequestDO requestDO, Map<Long, CurrencyAmount> dpeMap) throws LogicExecutionException {
		AgreementObjectReference requestorObjectReference = null;
		if (requestDO != null && dpeMap != null && !dpeMap.isEmpty()) {
			// HashMap order is unspecified, so roles are added in no fixed DPE order.
			for (Long dpeRequestId : dpeMap.keySet()) {
				requestorObjectReference = new AgreementObjectReference(ComponentEnum.AGREEMENT.getValue(), SRSType.REQUEST,
						dpeRequestId.longValue());
				try {
					AgreementRoleDO newAgmtRoleDO = requestDO.addNewRoleOfKind(RoleKindEnumeration._LINKEDTOPOOL,
							requestorObjectReference);
					newAgmtRoleDO.setStartDate(new java.sql.Date(System.currentTimeMillis()));

					AgreementRoleDO[] linkedToPoolRoles = AgreementUtil.getRoleOfKind(requestDO, RoleKindEnumeration._LINKEDTOPOOL);
					for (AgreementRoleDO agreementRoleDO : linkedToPoolRoles) {
						BigDecimal dpeAmountCounter = new BigDecimal(0);
						if (agreementRoleDO != null && agreementRoleDO.getRolePlayerRef().getObjectOid() == dpeRequestId.longValue()) {
							BigDecimal amountToSet = new BigDecimal(0);
							if (transferAmountAdjusted && calculatedTransferPoolAmount.getValue().compareTo(new BigDecimal(0.0)) > 0) {
								CurrencyAmount amt = dpeMap.get(dpeRequestId);
								amountToSet = amt.getValue().multiply(
										totalTransferPoolAmount.getValue().abs().divide(calculatedTransferPoolAmount.getValue(),
												MathContext.DECIMAL128));
								CurrencyAmount adjustedDPEAmount = new CurrencyAmount(amountToSet, CurrencyEnum.ZAR, 4);
								// A scaled amount above the limited total is replaced by that
								// total's absolute value.
								if (dpeAmountCounter.add(adjustedDPEAmount.getValue()).compareTo(totalTransferPoolAmount.getValue()) > 0) {
									BigDecimal newAmount = dpeAmountCounter.add(totalTransferPoolAmount.getValue().abs());
									PropertyUtil.setCurrencyAmountPropertyOfKind(agreementRoleDO, PropertyKindEnumeration._AMOUNT,
											new CurrencyAmount(newAmount, CurrencyEnum.ZAR, 4));
									dpeAmountCounter = dpeAmountCounter.add(adjustedDPEAmount.getValue());
								} else {
									dpeAmountCounter = dpeAmountCounter.add(adjustedDPEAmount.getValue());
									PropertyUtil.setCurrencyAmountPropertyOfKind(agreementRoleDO, PropertyKindEnumeration._AMOUNT,
											adjustedDPEAmount);
								}
							} else {
								// Without limiting, the DPE's calculated amount is stored
								// unchanged.
								PropertyUtil.setCurrencyAmountPropertyOfKind(agreementRoleDO, PropertyKindEnumeration._AMOUNT,
										dpeMap.get(dpeRequestId));
							}
						}
					}
				} catch (CardinalityViolationException e) {
					logger.error(e.getMessage(), e);
					throw new LogicExecutionException(e.getMessage(), 0, 0);
				} catch (KindNotFoundException e) {
					logger.error(e.getMessage(), e);
					throw new LogicExecutionException(e.getMessage(), 0, 0);
				} catch (BuildingBlockCreateException e) {
					logger.error(e.getMessage(), e);
					throw new LogicExecutionException(e.getMessage(), 0, 0);
				}
			}
		}
	}

	/**
	 * Moves the total pool transfer amount from the agency pool account to the current account by
	 * raising and running an agency pool draw transfer request. A LogicExecutionException from
	 * raising or running the transfer is logged and rethrown.
	 */
	protected void createPoolTransfer(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException {
		AgreementDO agreementDO = getTopLevelAgreement(requestDO);

		// Uses the first role of each kind on the agreement as source and target.
		AgreementRoleDO agencyPoolAccountRole = OnlyActualUtil.getRolesOfKind(agreementDO, RoleKindEnumeration.AGENCYPOOLACCOUNT
				.getValue())[0];
		AgreementRoleDO currentAccountRole = OnlyActualUtil.getRolesOfKind(agreementDO, RoleKind.CURRENT_ACCOUNT)[0];

		if (agencyPoolAccountRole == null) {
			logger.error("Agreement has no Agency Pool Account linked to it");
			throw new LogicExecutionException("Agreement has no Agency Pool Account linked to it", 0, 0);
		}

		// Money moves from the agency pool account to the current account.
		long sourceAccountOID = agencyPoolAccountRole.getRolePlayerRef().getObjectOid();
		long targetAccountOID = currentAccountRole.getRolePlayerRef().getObjectOid();

		try {
			CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, requestDO,
					PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT);
			// A negative total is made positive so the draw transfer is raised with a non-negative
			// amount.
			if (amount != null && amount.getValue().compareTo(new BigDecimal(0.0)) < 0) {
				amount.setValue(amount.getValue().abs());
			}
						
			// The request's requested date is used for both dates of the transfer request.
			RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, requestDO,
					SRSType.AGENCYPOOLDRAWTRANSFER, requestDO.getRequestedDate(), requestDO.getRequestedDate(), amount, 0,
					sourceAccountOID, targetAccountOID, "Out of Bridge Account");

			// Runs the transfer request at once with this logic's context, so the move happens
			// within the same run.
			OnlyActualUtil.execute(appContext, transferRequest, (LogicContext) getLogicContext());
		} catch (LogicExecutionException e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
	}

	/**
	 * Reads the agency pool account's historic balance as at now and returns it signed: a debit
	 * balance is negated at scale 4 (debit 120 gives -120) and a credit balance is returned as is.
	 * No pool account reference or no balance gives zero ZAR. Account lookup and balance failures
	 * are rethrown as LogicExecutionException.
	 */
	private CurrencyAmount getAccountBalance(AgreementDO agreement) throws LogicExecutionException {
		CurrencyAmount zeroBalance = new CurrencyAmount(new BigDecimal(0.0), CurrencyEnum.ZAR);
		try {
			AccountBPO accBPO = AccountUtil.getAccountBPO();

			ObjectReference anAccObjRef = null;

			try {
				anAccObjRef = getRolePlayerReferenceForAgreement(agreement, RoleKindEnumeration.AGENCYPOOLACCOUNT);
			} catch (Exception e) {
				throw new LogicExecutionException("Could not find an Agency Pool Account for the agreement: "
						+ agreement.getObjectOid() + ". " + e.getMessage(), 0, 0, e);
			}
			if (anAccObjRef == null)
				return zeroBalance;

			// A new ApplicationContext is used for the balance call, not the caller's.
			ApplicationContext anApplCtx = new ApplicationContext();
			BalanceVO balance = accBPO.getHistoricBalance(anApplCtx, anAccObjRef, new Date());
			if (balance == null)
				return zeroBalance;
			CurrencyAmount returnAmount;
			if (balance.getDebitCreditIndicator().getValue() == DebitCreditEnumeration._DEBIT) {
				returnAmount = new CurrencyAmount(balance.getAmount().getValue().negate(), CurrencyEnum.ZAR, 4);
			} else
				returnAmount = balance.getAmount();
			return returnAmount;

		} catch (RemoteException e) {
			throw new LogicExecutionException("Could not get the Pool Account Balance MSG: " + e.getMessage(), 0, 0, e);
		} catch (ValidationChainedException e) {
			throw new LogicExecutionException("Could not get the Pool Account Balance MSG: " + e.getMessage(), 0, 0, e);
		} catch (AccountEntryNotFoundException e) {
			throw new LogicExecutionException("Could not get the Pool Account Balance MSG: " + e.getMessage(), 0, 0, e);
		}

	}

	/**
	 * Returns the role player of the first role of the given kind whose context is this agreement,
	 * or null when no role matches; an unknown kind raises LogicExecutionException.
	 */
	private AgreementObjectReference getRolePlayerReferenceForAgreement(AgreementDO agreementDO, RoleKindEnumeration role)
			throws LogicExecutionException {

		RoleListDO roleList = null;

		try {
			roleList = agreementDO.getRoleListOfKind(role.getValue());
		} catch (KindNotFoundException e) {
			throw new LogicExecutionException("Couldn't find role: " + role.getDescription() + " for Agreement: "
					+ agreementDO.getObjectOid() + " with id " + role.getValue(), 0, ExceptionUtils.ERROR);
		}
		AgreementRoleDO[] agreementRoleDOs = roleList.getRoles();
		if (agreementRoleDOs.length == 0)
			return null;
		if (agreementRoleDOs.length < 1)
			return null;

		for (AgreementRoleDO agmtRole : agreementRoleDOs) {
			if (agmtRole.getContext() != null && agmtRole.getContext().getObjectOid() == agreementDO.getObjectOid())
				return agmtRole.getRolePlayerRef();
		}
		return null;
	}

	/**
	 * This method will be used to calculate the effective rate to be applied
	 * for an individual
	 */
	private Percentage calculateEffectiveRate(AgreementDO agreementDO, ApplicationContext appContext) throws LogicExecutionException {
		// Raise the relevant Set Effective Rate request
		RequestDO setEffectiveIntoPoolRateRequest = null;

		try {
			// Each failure to raise the request is wrapped by ExceptionUtils into a
			// LogicExecutionException.
			setEffectiveIntoPoolRateRequest = agreementDO.raiseEmptyRequestOfKind(appContext,
					RequestKindEnumeration.SETEFFECTIVEINTOPOOLRATE.getValue(), true);

		} catch (SpecificationViolationException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
					e,
					"LogicExecutionException: Cannot find Effective Rate for hte Agreement.: " + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (SpecificationDoesNotSupportActualsException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
					e,
					"LogicExecutionException: Cannot find Effective Rate for hte Agreement.: " + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (KindNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
					e,
					"LogicExecutionException: Cannot find Effective Rate for hte Agreement.: " + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (CreateChainedException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
					e,
					"LogicExecutionException: Cannot find Effective Rate for hte Agreement.: " + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}

		LogicContext lContext = new LogicContext();
		// The rate logic runs with new contexts, not the caller's application context.
		ApplicationContext context = new ApplicationContext();
		// Run Set Effective Rate Request
		SetEffectiveIntoPoolRateBehaviourLogic setEffIntoPoolRateBehaviourLogic = new SetEffectiveIntoPoolRateBehaviourLogic();
		setEffIntoPoolRateBehaviourLogic.execute(context, setEffectiveIntoPoolRateRequest, lContext);

		// Extract the Effective Rate from the agreement
		Percentage rateUsed = PropertyUtil.getPercentagePropertyOfKind(appContext, agreementDO,
				PropertyKindEnumeration._EFFECTIVEINTOAGENCYPOOLRATE);
		return rateUsed;
	}

	/**
	 * Computes base times pct over 100, rounded half-up to 2 decimals; for example 900.00 and
	 * 33.33 give 299.97.
	 */
	public BigDecimal percentageValue(final BigDecimal base, final BigDecimal pct) {
		return base.multiply(pct).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
	}

	/**
	 * Loads the agreement from the request's top-level agreement id on first use only; any failure
	 * is logged and rethrown as SystemException.
	 */
	private AgreementDO getTopLevelAgreement(RequestDO incentiveRequest) {
		if (topLevelAgreement == null) {
			long toplevelAgmtNumber = 0;
			try {
				toplevelAgmtNumber = incentiveRequest.getTopLevelAgreementId();
				AgreementObjectReference topLevelRef = new AgreementObjectReference(ComponentEnum._AGREEMENT, -1L, toplevelAgmtNumber);
				topLevelAgreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(topLevelRef);

			} catch (Exception e1) {
				logger.error("Unable to get top level agreement from incentive request", e1);
				throw new SystemException("Unable to get top level agreement from incentive request", 0, 0);
			}
		}
		return topLevelAgreement;
	}

	/**
	 * Looks the manager up through ServiceLocator once and caches it; a NamingException is logged
	 * and rethrown as LogicExecutionException.
	 */
	private IPoolTransferQualifyingProductsEntityManager getQualifyingProductsEntityManager() throws LogicExecutionException {
		if (qualifyingProductsEntityManager == null) {
			try {
				this.qualifyingProductsEntityManager = (IPoolTransferQualifyingProductsEntityManager) ServiceLocator
						.lookupService(IPoolTransferQualifyingProductsEntityManager.class);
			} catch (NamingException e) {
				logger.error(e.getMessage(), e);
				throw new LogicExecutionException(e.getMessage(), 0, 0);
			}
		}
		return qualifyingProductsEntityManager;
	}

	/**
	 * Same lazy lookup and caching as the qualifying-products manager.
	 */
	private IRequestEntityManager getRequestEntityManager() throws LogicExecutionException {
		if (requestEntityManager == null) {
			try {
				this.requestEntityManager = (IRequestEntityManager) ServiceLocator.lookupService(IRequestEntityManager.class);
			} catch (NamingException e) {
				logger.error(e.getMessage(), e);
				throw new LogicExecutionException(e.getMessage(), 0, 0);
			}
		}
		return requestEntityManager;
	}

	/**
	 * Same lazy lookup and caching as the other entity managers.
	 */
	private IAgreementEntityManager getAgreementEntityManager() throws LogicExecutionException {
		if (agreementEntityManager == null) {
			try {
				this.agreementEntityManager = (IAgreementEntityManager) ServiceLocator.lookupService(IAgreementEntityManager.class);
			} catch (NamingException e) {
				logger.error(e.getMessage(), e);
				throw new LogicExecutionException(e.getMessage(), 0, 0);
			}
		}
		return agreementEntityManager;
	}

}
