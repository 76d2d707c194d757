/*
 * Draws money from an agreement's agency pool account into its current account on an ad hoc
 * request. execute checks the draw option and its percentage or amount from the request
 * properties, then reads the pool balance as at the end of the requested day. It caps the draw at
 * that balance and stores the result on the request as the total pool transfer amount.
 * createPoolTransfer then reads that property back to raise and run an inter-account transfer
 * request. Service lookups are lazy and cached in instance fields, and the tenure, AQC group and
 * derived rate helpers form a lookup chain that execute does not call.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.bpo.AccountBPO;
import za.co.garvevan.account.domain.enumeration.DebitCreditEnumeration;
import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.account.exception.AccountEntryNotFoundException;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.enums.PoolDrawOptionsEnum;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.dto.party.aqcdetail.EffectiveAQCDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.AgencyPoolAccountTransferRatesEntity;
import za.co.garvevan.persistence.rating.entity.AgencyPoolAccountTransferRatesEntityManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class AdhocAgencyPoolDrawBehaviourLogic extends AgreementGUIRequestBehaviourLogic {

	/** Class level logger */
	private static Logger logger = Logger.getLogger(AdhocAgencyPoolDrawBehaviourLogic.class);

	/**
	 * Looked up through ServiceLocator by its getter on first use and then reused for the life of
	 * this instance.
	 */
	private IAgreementManagement agreementManagement;

	private IRatingEntityManager ratingEntityManager;

	private AgencyPoolAccountTransferRatesEntityManager agencyPoolAccountTransferRatesEntityManager;

	/**
	 * Set only by getDerivedPoolDrawRate and stays null until that method finds a rate.
	 */
	BigDecimal derivedPoolDrawRate = null;

	/**
	 * Instance state written by execute and reset before each calculation; it holds the amount
	 * that is stored on the request.
	 */
	CurrencyAmount calculatedAmount = CurrencyAmountUtil.create(new BigDecimal("0.00"));

	static {
		// Sets this class's logger to DEBUG when the class loads.
		logger.setLevel(Level.DEBUG);
	}

	@Override
	public void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		logger.info("Executing : AdhocAgencyPoolDrawBehaviourLogic " + request.getTargetActualObjectReference());
		LogicContext logicContext = (LogicContext) getLogicContext();
		String poolDrawOption = null;
		Percentage poolDrawRate = null;
		CurrencyAmount poolDrawAmount = null;
		// Get the agreement associated with the request
		AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(request);
		// Published in the logic context under AGREEMENT before any check runs, so it is set even
		// when a check below fails.
		logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreementDO));
		try {
			// getPropertyOfKind is called twice, once to test for null and once to read the value;
			// a missing property and a lookup failure both end in the same fatal error.
			poolDrawOption = request.getPropertyOfKind(PropertyKindEnumeration._AGENCYPOOLDRAWOPTION) == null ? null :
			    (String) request.getPropertyOfKind(PropertyKindEnumeration._AGENCYPOOLDRAWOPTION).getValue();
		} catch (SystemException e1) {
			throw new LogicExecutionException("The Pool Draw Option value not found in the request. Adhoc Pool Draw behaviour logic failed.", 0, ExceptionUtils.FATAL);
		} catch (KindNotFoundException e) {
			throw new LogicExecutionException("The Pool Draw Option value not found in the request. Adhoc Pool Draw behaviour logic failed.", 0, ExceptionUtils.FATAL);
		}
		if (poolDrawOption == null) {
			throw new LogicExecutionException("The Pool Draw Option value not found in the request. Adhoc Pool Draw behaviour logic failed.", 0, ExceptionUtils.FATAL);
		}
		// Only the two known options read a second property; any other option value passes these
		// checks, and the transfer amount then stays at 0.00 below.
		if (poolDrawOption.equals(PoolDrawOptionsEnum.PERCENTAGE_OF_BALANCE.getValue())) {
			try {
				poolDrawRate = request.getPropertyOfKind(PropertyKindEnumeration._AGENCYPOOLDRAWSELECTEDPERCENTAGE) == null ? null :
				    (Percentage) request.getPropertyOfKind(PropertyKindEnumeration._AGENCYPOOLDRAWSELECTEDPERCENTAGE).getValue();
			} catch (KindNotFoundException e) {
				throw new LogicExecutionException("The Pool Draw Rate (Percentage) value not found in the request. Pool Draw Option Selected was 'Percentage of Balance'. Adhoc Pool Draw behaviour logic failed.", 0, ExceptionUtils.FATAL);
			}
			// Zero and negative rates are rejected here, so a rate of 0 never reaches the
			// multiplication.
			if ((poolDrawRate == null) || (poolDrawRate.getValue().compareTo(new BigDecimal(0)) <= 0)) {
				throw new LogicExecutionException("The Pool Draw Rate (Percentage) value is null or zero. Pool Draw Option Selected was 'Percentage of Balance'. Adhoc Pool Draw behaviour logic failed.", 0, ExceptionUtils.FATAL);
			}
		} else if (poolDrawOption.equals(PoolDrawOptionsEnum.SPECIFIC_RAND_AMOUNT.getValue())) {
			try {
				poolDrawAmount = request.getPropertyOfKind(PropertyKindEnumeration._AGENCYPOOLDRAWREQUESTEDAMOUNT) == null ? null :
				    (CurrencyAmount) request.getPropertyOfKind(PropertyKindEnumeration._AGENCYPOOLDRAWREQUESTEDAMOUNT).getValue();
			} catch (KindNotFoundException e) {
				throw new LogicExecutionException("The Pool Draw Amount value not found in the request. Pool Draw Option Selected was 'Specific Rand Amount'. Adhoc Pool Draw behaviour logic failed.", 0, ExceptionUtils.FATAL);
			}
			if ((poolDrawAmount == null) || (poolDrawAmount.getValue().compareTo(new BigDecimal(0)) <= 0)) {
				throw new LogicExecutionException("The Pool Draw Amount value is null or zero. Pool Draw Option Selected was 'Specific Rand Amount'. Adhoc Pool Draw behaviour logic failed.", 0, ExceptionUtils.FATAL);
			}
		}

		try {
			// Get the pool balance
			BigDecimal poolBalance = getPoolBalance(appContext, request, agreementDO);
			// A zero or negative balance stops the draw; a debit balance arrives here already
			// negated by getBalance, so it is rejected too.
			if (poolBalance.compareTo(new BigDecimal(0)) <= 0) {
				logger.info("Agency Pool Balance Negative");
				throw new LogicExecutionException("Agency Pool Balance Zero or Negative (Balance=" + poolBalance + "). Adhoc Pool Draw behaviour logic failed.", 0, 0);
			}
			// at this point we should have a max pool balance

			CurrencyAmount maxPoolBalance = CurrencyAmountUtil.create(poolBalance);
			calculatedAmount = CurrencyAmountUtil.create(new BigDecimal("0.00"));
			// The requested amount is capped at the balance: requesting 500 against a balance of
			// 300 gives 300, while requesting 200 gives 200.
			if (poolDrawOption != null && poolDrawOption.equals(PoolDrawOptionsEnum.SPECIFIC_RAND_AMOUNT.getValue())) {
				if (poolDrawAmount.getValue().compareTo(maxPoolBalance.getValue()) <= 0) {
					calculatedAmount = CurrencyAmountUtil.create(poolDrawAmount.getValue());
				} else {
					calculatedAmount = CurrencyAmountUtil.create(maxPoolBalance.getValue());
				}
			} else if (poolDrawOption != null && poolDrawOption.equals(PoolDrawOptionsEnum.PERCENTAGE_OF_BALANCE.getValue())) {
				if (poolDrawRate == null || poolDrawRate.getValue().compareTo(new BigDecimal("0.00")) <= 0) {
					throw new LogicExecutionException("Pool Rate Invalid. Adhoc Agency Pool Draw Behaviour logic failed.", 0, 0);
				} else {
					CurrencyAmount tempAmount = CurrencyAmountUtil.create(new BigDecimal("0.00"));
					// The balance is multiplied by the raw rate value: a balance of 1000 with a
					// rate value of 0.25 gives 250, while a rate value above 1 gives more than the
					// balance and is cut back to the balance by the check below.
					tempAmount = CurrencyAmountUtil.create(poolBalance.multiply(poolDrawRate.getValue()));
					// check limits for maximum pool amount defined
					if (tempAmount.getValue().compareTo(maxPoolBalance.getValue()) <= 0) {
						// pool amount less than max pool balance limit, set as calculated value
						calculatedAmount = CurrencyAmountUtil.create(tempAmount.getValue());
					} else {
						calculatedAmount = CurrencyAmountUtil.create(maxPoolBalance.getValue());
					}
				}
			}

			// createPoolTransfer reads the amount back from this property, so it must be set
			// before that call.
			PropertyUtil.setCurrencyAmountPropertyOfKind(request, PropertyKind.TOTALPOOLTRANSFERAMOUNT, calculatedAmount);
			createPoolTransfer(appContext, request, agreementDO);
		} catch (ValidationChainedException v) {
			logger.error("ValidationChainedException, value not found. Adhoc Agency Pool Draw Behaviour logic failed.", v);
			throw new LogicExecutionException("ValidationChainedException, value not found. Adhoc Agency Pool Draw Behaviour logic failed.", 0, 0, v);
		} catch (AccountEntryNotFoundException a) {
			logger.error("Account entry not found. Adhoc Agency Pool Draw Behaviour logic failed.", a);
			throw new LogicExecutionException("Account entry not found. Adhoc Agency Pool Draw Behaviour logic failed.", 0, 0, a);
		} catch (SystemException e) {
			throw new LogicExecutionException("Request amount property not set. Adhoc Agency Pool Draw Behaviour logic failed.", 0, ExceptionUtils.FATAL);
		}
	}

	/**
	 * Raises and runs an AGENCYPOOLDRAWTRANSFER request from the pool account to the current
	 * account, dated now. Failures during the transfer are logged and rethrown.
	 */
	protected void createPoolTransfer(ApplicationContext appContext, RequestDO request, AgreementDO agreement) throws LogicExecutionException {
		// get the pool role and current account role
		AgreementRoleDO agencyPoolAccountRole = OnlyActualUtil.getRolesOfKind(agreement, RoleKindEnumeration.AGENCYPOOLACCOUNT.getValue())[0];
		// Only the first role of each kind is used, and only the pool role is checked for null.
		AgreementRoleDO currentAccountRole = OnlyActualUtil.getRolesOfKind(agreement, RoleKind.CURRENT_ACCOUNT)[0];
		if (agencyPoolAccountRole == null) {
			logger.error("Agreement has no Agency Pool Account linked to it. Adhoc Agency Pool Draw Behaviour logic failed.");
			throw new LogicExecutionException("Agreement " + agreement.getObjectOid() + " has no Agency Pool Account linked to it. Adhoc Agency Pool Draw Behaviour logic failed.", 0, 0);
		}
		// The pool account is the transfer source and the current account is its target.
		long sourceAccountOID = agencyPoolAccountRole.getRolePlayerRef().getObjectOid();
		long targetAccountOID = currentAccountRole.getRolePlayerRef().getObjectOid();
		try {
			CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT);
			// Both date arguments are the current time rather than the requested date used for the
			// balance, and the transfer runs in this logic's own context.
			RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, request, SRSType.AGENCYPOOLDRAWTRANSFER, DateUtil.getCurrentTimeSql(),
			    DateUtil.getCurrentTimeSql(), amount, 0, sourceAccountOID, targetAccountOID, "Bridge Account Draw");
			OnlyActualUtil.execute(appContext, transferRequest, (LogicContext) getLogicContext());
		} catch (LogicExecutionException e) {
			logger.error(e.getMessage(), e);
			throw e;
		}
	}

	/**
	 * Returns the pool balance as a plain value; a RemoteException from the account service is
	 * logged and rethrown as CommunicationException.
	 */
	protected BigDecimal getPoolBalance(ApplicationContext appContext, RequestDO request, AgreementDO agreementDO) throws ValidationChainedException, AccountEntryNotFoundException, LogicExecutionException,
	    ValidationChainedException {
		try {
			CurrencyAmount amt = getBalance(appContext, agreementDO, request.getRequestedDate());
			return amt.getValue();
		} catch (RemoteException e) {
			logger.error("Could not retrieve the current pool balance", e);
			e.printStackTrace();
			throw new CommunicationException(e);
		}
	}

	/**
	 * Caches the agreement service on first lookup; a NamingException is passed on to the caller.
	 */
	private IAgreementManagement getAgreementManagement() throws NamingException {
		if (agreementManagement == null)
			agreementManagement = (IAgreementManagement) ServiceLocator.lookupService(IAgreementManagement.class);
		return agreementManagement;
	}

	/**
	 * Looks up and caches the rating entity manager on first use; a lookup failure becomes a
	 * LogicExecutionException without the naming cause.
	 */
	private IRatingEntityManager getIRatingEntityManager() throws LogicExecutionException {
		if (ratingEntityManager == null) {
			try {
				ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not find the RatingEntityManager bean, please call support", 0, 0);
			}
		}
		return ratingEntityManager;
	}

	/**
	 * Looks up and caches the transfer rates manager on first use, turning a lookup failure into a
	 * LogicExecutionException.
	 */
	private AgencyPoolAccountTransferRatesEntityManager getAgencyPoolAccountTransferRatesEntityManager() throws LogicExecutionException {
		if (agencyPoolAccountTransferRatesEntityManager == null) {
			try {
				agencyPoolAccountTransferRatesEntityManager = (AgencyPoolAccountTransferRatesEntityManager) ServiceLocator
				    .lookupService(AgencyPoolAccountTransferRatesEntityManager.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not find the AgencyPoolRateEntityManager bean, please call support", 0, 0);
			}
		}
		return agencyPoolAccountTransferRatesEntityManager;
	}

	protected String getTenure(ApplicationContext appContext, AgreementDO agreement) throws LogicExecutionException {
		// Reads the value of the agreement's _MANPOWER property and returns it cast to String, so
		// a value of any other type fails the cast.
		String tenureValue = (String) AgreementUtil.getValueOfPropertyOfKind(appContext, agreement, PropertyKindEnumeration._MANPOWER);
		return tenureValue;
	}

	/**
	 * Returns the rating AQC group id for the agreement's risk AQC code, or 0 when the agreement
	 * is null or its oid is 0.
	 */
	protected int getAQC(ApplicationContext appContext, AgreementDO agreement) throws LogicExecutionException {
		if (agreement != null && agreement.getObjectOid() != 0) {
			List<EffectiveAQCDTO> aqcDetails = null;
			try {
				aqcDetails = getAgreementManagement().getAQCodesForAgreement(agreement.getObjectOid());
			} catch (DataNotFoundException e1) {
				throw new LogicExecutionException("Could not get the AQC codes for the agreement, msg : " + e1.getMessage(), 0, 0, e1);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not get the AQC codes for the agreement, msg : " + e.getMessage(), 0, 0, e);
			}
			// A missing or empty AQC list is an error rather than a result of 0.
			if (aqcDetails == null || aqcDetails.size() == 0) {
				String error = "No AQC codes found for agreement " + agreement.getObjectOid();
				logger.error(error);
				throw new LogicExecutionException(error, 0, 0);
			}
			String riskAQC = null;
			// get the risk aqc to derive the percentage
			for (EffectiveAQCDTO aqcData : aqcDetails) {
				if (aqcData.getAqcType() == AQCType.RISK) {
					riskAQC = aqcData.getValue();
					break;
				}

			}
			IDValueDTO group = getIRatingEntityManager().getAQCGroupForAQCCode(riskAQC);
			if (group == null) {
				String message = "Could not find any AQC group for the aqc code " + riskAQC;
				logger.error(message);
				throw new LogicExecutionException(message, 0, 0);
			}
			// The group oid is cast to int for use as the AQC group id.
			return (int) group.getOid();

		}
		return 0;
	}

	/**
	 * Returns nothing despite its name: it stores the rate found for the tenure and AQC group in
	 * derivedPoolDrawRate, and throws when there is no row or the row has no rate.
	 */
	protected void getDerivedPoolDrawRate(String tenureValue, int aqcGroupID, AgreementDO agreement) throws LogicExecutionException {
		AgencyPoolAccountTransferRatesEntity entity = getAgencyPoolAccountTransferRatesEntityManager().getRateByTenureAQCGroupID(tenureValue, aqcGroupID);
		if (entity != null && entity.getPoolDrawRate() != null) {
			this.derivedPoolDrawRate = entity.getPoolDrawRate();
			return;
		}
		throw new LogicExecutionException("Could not find the AgencyPoolRateEntityManager bean, please call support", 0, 0);
	}

	/**
	 * Reads the historic balance of the agreement's agency pool account as at the end of the given
	 * day and returns it as a signed ZAR amount.
	 */
	private CurrencyAmount getBalance(ApplicationContext appContext, AgreementDO intermediaryAgreement, Date date) throws AccountEntryNotFoundException, LogicExecutionException, ValidationChainedException,
	    RemoteException {
		AccountBPO accountBPO = AccountUtil.getAccountBPO();
		ObjectReference anAccObjRef = null;
		CurrencyAmount zeroBalance = new CurrencyAmount(new BigDecimal(0), CurrencyEnum.ZAR);

		// If resolving the pool account reference throws, null is returned instead of a balance.
		try {
			anAccObjRef = getAccountOR(intermediaryAgreement, RoleKind.AGENCY_POOL_ACCOUNT);
		} catch (Exception e) {
			// if there is no agency pool account, it will be null., do not throw null pointer exception
			return null;
		}
		BalanceVO balance = accountBPO.getHistoricBalance(appContext, anAccObjRef, setEndOfDay(date));
		if (balance != null) {
			CurrencyAmount returnAmount;
			// A debit balance is returned negated, so a debit of 150 becomes -150, which execute
			// then rejects as not positive; a credit balance is returned as reported.
			if (balance.getDebitCreditIndicator().getValue() == DebitCreditEnumeration._DEBIT) {
				returnAmount = new CurrencyAmount(balance.getAmount().getValue().negate(), CurrencyEnum.ZAR, 4);
			} else {
				returnAmount = balance.getAmount();
			}
			return returnAmount;
		}
		// No balance record counts as a zero ZAR balance.
		return zeroBalance;

	}

	private ObjectReference getAccountOR(AgreementDO agreement, int roleKind) throws KindNotFoundException {
		// Returns the role player reference of the first role of the given kind, or null when the
		// agreement has none.
		AgreementRoleDO[] roles = agreement.getRolesOfKind(roleKind);
		if (roles.length < 1)
			return null;

		AgreementRoleDO role = roles[0];
		return role.getRolePlayerRef();
	}

	private Date setEndOfDay(Date src) {
		// Moves the date to 23:59:59.999 of the same day in the default time zone, so a request
		// dated 10:15 reads the balance as at the last millisecond of that day.
		Calendar cal = new GregorianCalendar();
		cal.setTime(src);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		return cal.getTime();
	}

	protected MaintainAgreementDTO getMaintainAgreementDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
		// Returns the MaintainAgreementDTO held as the GUI request object in the logic context;
		// the catch rethrows the exception unchanged.
		MaintainAgreementDTO ret = null;
		try {
			ret = getGuiRequestObject(logicContext, MaintainAgreementDTO.class);
			return ret;
		} catch (LogicExecutionException ex) {
			throw ex;
		}
	}

	@Override
	protected Logger getLogger() {
		// Recreates the class logger if the static field has been cleared; otherwise returns the
		// one set up at class load.
		if (logger == null) {
			logger = Logger.getLogger(getClass());
		}
		return logger;
	}
}
