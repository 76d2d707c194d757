/*
 * Applies a GUI request that maintains the pool account of a franchise intermediary agreement.
 * execute pulls the request DTO from the logic context and executeBehaviour skips any agreement of
 * another kind, rejects pre-activation statuses, and then calls maintainPoolAccount. Nothing
 * changes unless the request sets createPoolAccount. When the agreement already has one
 * POOLACCOUNT role, the pool interest rate property is updated and a transfer rate is added to the
 * pool money provision, or that provision is created. Otherwise a new interest-bearing pool
 * account is set up with its monthly scheduler and roles, and a pool money provision may follow;
 * the private helpers at the end record each new object as a role on the agreement.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.ejb.CreateException;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountSchedulerVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.account.domain.vo.InterestBearingAccountVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainPoolAccountDTO;
import za.co.garvevan.dto.agreement.properties.FranchisePoolAccountDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.ftx.domain.exception.MPENotFoundException;
import za.co.garvevan.ftx.domain.exception.MoneyProvisionNotFoundException;
import za.co.garvevan.ftx.domain.vo.AccountBasedProvisionVO;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.RateVO;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.common.ObjectReferenceFactory;

/**
 * Request behaviour run for a pool account maintenance request; every failure reaches the caller
 * as a LogicExecutionException built through ExceptionUtils.
 */
public class MaintainPoolAccountBehaviourLogic extends
		AgreementGUIRequestBehaviourLogic {

	/**
	 * Keyed on the runtime class, so a subclass logs under its own name rather than this one.
	 */
	protected org.apache.log4j.Logger getLogger() {
		return Logger.getLogger(this.getClass());
	}

	public MaintainPoolAccountBehaviourLogic() {
		super();
	}

	/**
	 * Fetches the typed DTO before any agreement work starts. A LogicExecutionException is
	 * rethrown unchanged so it is not wrapped twice here; any other Throwable, including a
	 * ClassCastException from the DTO cast, is logged as fatal and wrapped with the message
	 * prefix.
	 */
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws LogicExecutionException {
		try {

			LogicContext logicContext = (LogicContext) getLogicContext();

			MaintainPoolAccountDTO maintainPoolAccountDTO = getMaintainPoolAccountDTO(logicContext);

			executeBehaviour(appContext, request, maintainPoolAccountDTO);

		} catch (LogicExecutionException e) {
			throw e;
		} catch (Throwable e) {
			logger.fatal("Exception in processing MaintainFAISLicense", e);
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
					e,
					"LogicExecutionException: Execute Maintain Intermediary Agreement Behaviour failed "
							+ e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}
	}
	/**
	 * Unlike execute, this catch also takes LogicExecutionException, so a failure from validate or
	 * maintainPoolAccount reaches execute already wrapped once with this prefix.
	 */
	void executeBehaviour(ApplicationContext appContext, RequestDO request,
			MaintainPoolAccountDTO maintainPoolAccountDTO)
			throws LogicExecutionException {
		try {

			AgreementDO agreement = getAgreementDOFromRequestTargetActual(request);
			// An agreement of any other kind returns silently, without validation and without
			// error.
			if (agreement.getKind() != ProductKindEnumeration.FRANCHISEINTERMEDIARYAGREEMENT
					.getValue())
				return;

			// Runs before any account or FTX object is created, so a declined or in-progress
			// agreement leaves nothing half made.
			validate(agreement);
			AgreementObjectReference agreementObjectReference = agreement
					.getAgreementObjectReference();

			// A plain ObjectReference copy of the agreement's component, type and object oids; it
			// is the role player for the new pool account role and for each pool money provision
			// role.
			ObjectReference accountRolePlayerRefToAgreement = new ObjectReference();
			accountRolePlayerRefToAgreement
					.setComponentOid(agreementObjectReference.getComponentOid());
			accountRolePlayerRefToAgreement
					.setTypeOid(agreementObjectReference.getTypeOid());
			accountRolePlayerRefToAgreement
					.setObjectOid(agreementObjectReference.getObjectOid());

			maintainPoolAccount(appContext, maintainPoolAccountDTO, agreement,
					accountRolePlayerRefToAgreement);

		} catch (Throwable e) {
			logger.fatal("Exception in processing MaintainFAISLicense", e);
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
					e,
					"LogicExecutionException: Execute Maintain Intermediary Agreement Behaviour failed "
							+ e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}
	}

	// The agreement must not be in a pre-activation status
	protected void validate(AgreementDO agreement)
			throws LogicExecutionException {
		// Thrown as an unchecked exception rather than LogicExecutionException; executeBehaviour
		// wraps it all the same.
		if (agreement == null)
			throw new IllegalArgumentException(
					"Invalid argument - agreement is null");

		// The status id is compared with the spec id of each pre-activation status; a match with
		// any of them rejects the request.
		ActualLifecycleStatus currentStatus = agreement.getCurrentStatus();
		AgreementStatusType[] preActivatedStatus = AgreementStatusType
				.getPreActivationStatus();
		for (AgreementStatusType status : preActivatedStatus) {
			if (currentStatus.getId() == status.getSpecId()) {
				throw new LogicExecutionException(
						"Maintain Pays To - The agreement must not be declined or in progress to authorise this request",
						0, 0);
			}
		}
	}

	/**
	 * Casts the GUI request object held by the logic context to the DTO type asked for.
	 */
	private MaintainPoolAccountDTO getMaintainPoolAccountDTO(
			LogicContext logicContext) throws LogicExecutionException {
		return (MaintainPoolAccountDTO) getGuiRequestObject(logicContext,
				MaintainPoolAccountDTO.class);
	}

	/**
	 * Preconditions: the DTO must carry a FranchisePoolAccountDTO and a pays-to effective date, or
	 * a LogicExecutionException is thrown before anything changes. The work splits on whether
	 * exactly one POOLACCOUNT role exists: update an existing pool, or create the pool account
	 * first. Checked exceptions other than LogicExecutionException go out through the throws
	 * clause and are wrapped by executeBehaviour.
	 */
	private void maintainPoolAccount(ApplicationContext appContext,
			MaintainPoolAccountDTO maintainPoolAccountDTO,
			AgreementDO agreement,
			ObjectReference accountRolePlayerRefToAgreement)
			throws LogicExecutionException, ValidationChainedException,
			MPENotFoundException, MoneyProvisionNotFoundException,
			RemoteException, CreateException, KindNotFoundException,
			ConformanceTypeViolationException {

		// A request DTO of another class throws ClassCastException here, which executeBehaviour
		// wraps.
		FranchisePoolAccountDTO franchisePoolAccount = (FranchisePoolAccountDTO) maintainPoolAccountDTO
				.getRequestDTO();
		if (franchisePoolAccount == null)
			throw (LogicExecutionException) ExceptionUtils
					.getInstance()
					.add(
							new IllegalArgumentException(),
							"MaintainPoolAccountDTO is not properly configured - FranchisePoolAccount has not been set",
							0, ExceptionUtils.ERROR,
							LogicExecutionException.class);

		// This is the date that the pay to must be performed on.
		if (maintainPoolAccountDTO.getPaysToEffectiveDate() == null)
			throw (LogicExecutionException) ExceptionUtils
					.getInstance()
					.add(
							new IllegalArgumentException(),
							"MaintainPoolAccountDTO is not properly configured - missing effective date for pays to",
							0, ExceptionUtils.ERROR,
							LogicExecutionException.class);

		// Used only as the start date of the account scheduler when a new pool account is created.
		java.sql.Date payToEffectiveDate = getSQLDateFromDate(maintainPoolAccountDTO
				.getPaysToEffectiveDate());

		// Stays null in the existing-pool branch; it is set only when the new account is created,
		// and the later provision code reads it from there.
		InterestBearingAccountVO poolAccountInterestBearingAccVO = null;

		java.sql.Date poolAccountEffectiveDate = null;
		// Filled from the FEACCOUNT role just before a scheduler is made; it is the target account
		// that pool money is moved to.
		ObjectReference futureEarningsObjectReference = new ObjectReference();
		// Nested guards: only a franchise intermediary agreement whose request sets
		// createPoolAccount is changed; all other cases fall through with no effect.
		if (agreement.getKind() == ProductKindEnumeration.FRANCHISEINTERMEDIARYAGREEMENT
				.getValue())
			if (franchisePoolAccount != null)
				if (franchisePoolAccount.isCreatePoolAccount()) {

					// This date serves as the account opening date, the scheduler start and
					// anniversary, the provision start and the pool account role start.
					poolAccountEffectiveDate = getSQLDateFromDate(franchisePoolAccount
							.getPoolAccountEffectiveDate());

					AgreementRoleDO[] poolAccountAgreementRoles = null;
					// A missing role kind is treated as no roles, which sends the flow to the
					// create branch.
					try {
						poolAccountAgreementRoles = agreement
								.getRolesOfKind(RoleKindEnumeration.POOLACCOUNT
										.getValue());
					} catch (KindNotFoundException e) {
						// do not cause problems
					}
					AgreementRoleDO poolAccountAgreementRole = null;

					// Only exactly one role counts as an existing pool; zero roles, or more than
					// one, take the else branch below.
					if (poolAccountAgreementRoles != null
							&& poolAccountAgreementRoles.length == 1)
						poolAccountAgreementRole = poolAccountAgreementRoles[0];

					if (poolAccountAgreementRole != null) {
						// update the pool account interest rate and then
						// do a rate change on any pool transfer money
						// provisions.

						Percentage poolAccountInterestRate = franchisePoolAccount
								.getPoolAccountInterestRate();

						java.sql.Date poolAccountInterestRateEffectiveDate = getSQLDateFromDate(franchisePoolAccount
								.getPoolAccountInterestRateEffectiveDate());
						// Read so the incoming rate is written only when it differs from what the
						// agreement holds.
						Percentage currentPoolAccountInterestRate = (Percentage) AgreementUtil
								.getValueOfPropertyOfKind(appContext,
										agreement,
										PropertyKindEnumeration.POOLINTERESTRATE
												.getValue());

						// update the pool account rate and writrte in history
						// if there is a change or it is the first ever write
						// out..
						if ((poolAccountInterestRate == null || !poolAccountInterestRate
								.equals(currentPoolAccountInterestRate))
								&& (poolAccountInterestRate != null)) {
							System.err
									.println("[DEBUG] Pool Account Interest Rate Effective Date: "
											+ poolAccountInterestRateEffectiveDate);
							// The rate is recorded from its own effective date, not the pool
							// account date.
							AgreementUtil.setValueOfPropertyOfKind(agreement,
									PropertyKindEnumeration.POOLINTERESTRATE
											.getValue(),
									poolAccountInterestRateEffectiveDate, null,
									poolAccountInterestRate);
						}

						// now do pool transfer percentage
						Percentage poolTransferPercentage = franchisePoolAccount
								.getPoolTransferPercentage();
						java.sql.Date poolTransferPercentageEffectiveDate = getSQLDateFromDate(franchisePoolAccount
								.getPoolTransferPercentageEffectiveDate());

						// A missing role kind again means no provision, so the create path below
						// is taken.
						AgreementRoleDO[] agreementRoleDOs = null;
						try {
							agreementRoleDOs = agreement
									.getRolesOfKind(RoleKindEnumeration.POOLMONEYPROVISION
											.getValue());
						} catch (KindNotFoundException e) {
							// do nothing - we do not want exceptions to cause
							// problems.
						}

						// check for existing money provision role.
						// if it does exist then update its rate, else
						// create the pool money provision below.
						if (agreementRoleDOs != null
								&& agreementRoleDOs.length == 1) {

							// Rebuilds the provision's reference from the oids of the single
							// role's player, so FTX can look it up.
							ObjectReference moneyprovisionObjectReference = new ObjectReference();
							moneyprovisionObjectReference
									.setComponentOid(agreementRoleDOs[0]
											.getRolePlayerRef().getComponentOid());
							moneyprovisionObjectReference
									.setTypeOid(agreementRoleDOs[0]
											.getRolePlayerRef().getTypeOid());
							moneyprovisionObjectReference
									.setObjectOid(agreementRoleDOs[0]
											.getRolePlayerRef().getObjectOid());

							// If FTX returns no provision, neither a rate nor a new provision is
							// written.
							AccountBasedProvisionVO accountBasedProvisionVO = FtxUtil
									.getFtxManagerBPO()
									.getAccountBasedMoneyProvisionByObjRef(
											appContext,
											moneyprovisionObjectReference);

							if (accountBasedProvisionVO != null) {
								// update the rate.

								RateVO rateVO = new RateVO();
								// The new rate takes effect from the transfer percentage effective
								// date.
								rateVO
										.setStartDate(poolTransferPercentageEffectiveDate);

								// A null percentage becomes zero, so a cleared field records a 0%
								// rate instead of skipping the update.
								if (poolTransferPercentage == null) {
									poolTransferPercentage = new Percentage(
											BigDecimal.ZERO);
								}
								System.err
										.println("[ DEBUG ] Pool Transfer Percentage: "
												+ poolTransferPercentage);
								rateVO.setRate(poolTransferPercentage);
								rateVO
										.setGenericMoneyProvision(accountBasedProvisionVO);
								// Adds the rate through the money provision BPO; the create paths
								// below use FtxUtil.AddRateToGenericMoneyProvision instead.
								FtxUtil
										.getMoneyProvisionBPO()
										.addRateToGenericMoneyProvision(
												appContext, rateVO);
							}
						} else {
							// else money provision does not exist and so we
							// should enable the rate capturing and possible
							// creation of money provision.
							if (poolTransferPercentage != null
									&& poolTransferPercentageEffectiveDate != null) {

								// The existing pool account, taken from the POOLACCOUNT role
								// player, is the scheduler's source account and the provision's
								// base account.
								ObjectReference poolAccountObjRef = new ObjectReference();
								poolAccountObjRef.setComponentOid(poolAccountAgreementRole
										.getRolePlayerRef().getComponentOid());
								poolAccountObjRef.setTypeOid(poolAccountAgreementRole
										.getRolePlayerRef().getTypeOid());
								poolAccountObjRef.setObjectOid(poolAccountAgreementRole
										.getRolePlayerRef().getObjectOid());

								// getRoleOfKind needs exactly one FEACCOUNT role and throws
								// otherwise, before any scheduler exists.
								AgreementRoleDO furtureEarningsRole = getRoleOfKind(
										agreement,
										RoleKindEnumeration.FEACCOUNT
												.getValue());
								AgreementObjectReference futureEarningsAgreementRef = furtureEarningsRole
										.getRolePlayerRef();
								futureEarningsObjectReference
										.setComponentOid(futureEarningsAgreementRef
												.getComponentOid());
								futureEarningsObjectReference
										.setTypeOid(futureEarningsAgreementRef
												.getTypeOid());
								futureEarningsObjectReference
										.setObjectOid(futureEarningsAgreementRef
												.getObjectOid());

								MoneySchedulerVO poolMoneyScheduler = null;
								try {
									// Daily scheduler from the pool account to the future earnings
									// account, starting on the pool account date;
									// createMoneyScheduler also records it as the agreement's
									// POOLMONEYSCHEDULER role.
									poolMoneyScheduler = createMoneyScheduler(
											appContext,
											agreement,
											poolAccountEffectiveDate,
											Frequency.DAILY,
											SRSType.POOLMONEYSCHEDULER,
											SRSType.POOLMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
											RoleKindEnumeration.POOLMONEYSCHEDULER
													.getValue(),
											poolAccountObjRef,
											futureEarningsObjectReference);

									AccountBasedProvisionVO poolAccountBasedProvisionVO = null;

									// Out-of-pool provision on the pool account, driven by the
									// scheduler just made. It starts on the pool account date,
									// while its agreement role and first rate start on the
									// transfer percentage date.
									AccountBasedProvisionVO accountBasedProvisionVO = new AccountBasedProvisionVO();
									accountBasedProvisionVO
											.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
									accountBasedProvisionVO
											.setAccountEntryType(SRSType.POOLACCOUNTENTRY);
									accountBasedProvisionVO
											.setMoneyProvisionType(SRSType.POOLMONEYPROVISION);
									accountBasedProvisionVO
											.setMoneyProvisionElementType(SRSType.OUTOFPOOL);
									accountBasedProvisionVO
											.setPaymentType(SRSType.POOLPAYMENT);
									accountBasedProvisionVO
											.setBaseAccount(poolAccountObjRef);
									accountBasedProvisionVO
											.setStartDate(poolAccountEffectiveDate);
									accountBasedProvisionVO
											.setMoneySchedulerObjRef(poolMoneyScheduler
													.getObjectReference());

									// The returned VO, not the template, supplies the new
									// provision's object reference used for both roles below.
									poolAccountBasedProvisionVO = FtxUtil
											.createAccountBasedMoneyProvision(
													appContext,
													accountBasedProvisionVO);

									// FTX-side role that links the provision to the agreement as
									// role player.
									MoneyProvisionRoleVO moneyProvisionRoleVO = new MoneyProvisionRoleVO();
									moneyProvisionRoleVO
											.setContextRef(poolAccountBasedProvisionVO
													.getObjectReference());
									moneyProvisionRoleVO
											.setRoleplayerRef(accountRolePlayerRefToAgreement);
									moneyProvisionRoleVO
											.setTypeOid(SRSType.ACCOUNTBASEDMONEYPROVISIONROLE);
									FtxUtil.createMoneyProvisionRole(appContext,
											moneyProvisionRoleVO);

									// Agreement-side reference to the new provision under the FTX
									// component. Recording it as the POOLMONEYPROVISION role is
									// what lets a later request take the rate-update path above.
									AgreementObjectReference moneyProvisionRoleObjectRef = new AgreementObjectReference();
									moneyProvisionRoleObjectRef
											.setComponentOid(ComponentEnum.FTX
													.getValue());
									moneyProvisionRoleObjectRef
											.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
									moneyProvisionRoleObjectRef
											.setObjectOid(poolAccountBasedProvisionVO
													.getObjectReference()
													.getObjectOid());
									AgreementRoleDO moneyProvisionAgreementRole = addRole(
											agreement,
											moneyProvisionRoleObjectRef,
											RoleKindEnumeration.POOLMONEYPROVISION
													.getValue());
									moneyProvisionAgreementRole
											.setStartDate(poolTransferPercentageEffectiveDate);

									// First rate of the new provision, from the transfer
									// percentage effective date.
									RateVO rateVO = new RateVO();
									rateVO
											.setStartDate(poolTransferPercentageEffectiveDate);
									rateVO.setRate(poolTransferPercentage);
									rateVO
											.setGenericMoneyProvision(poolAccountBasedProvisionVO);
									FtxUtil
											.AddRateToGenericMoneyProvision(
													appContext, rateVO);
								} catch (LogicExecutionException te) {
									te.printStackTrace();
									throw (LogicExecutionException) ExceptionUtils
											.getInstance()
											.add(
													te,
													"LogicExecutionException: Cannot Create Pool Money Provision Role "
															+ te.getMessage(),
													0, ExceptionUtils.ERROR,
													LogicExecutionException.class);
								}
							}
						}
					}
					// Else there was no pool account created
					// and we get here then it means we do want
					// to create a pool account that will have monies
					// added to it but to an empty pool. We do not have
					// to handle the changing and history on the funds being
					// deposited to pool.
					else {

						// The single FEACCOUNT role is fetched before the account is created, so a
						// missing or duplicated role fails before any account exists.
						AgreementRoleDO furtureEarningsRole = getRoleOfKind(
								agreement,
								RoleKindEnumeration.FEACCOUNT.getValue());
						AgreementObjectReference futureEarningsAgreementRef = furtureEarningsRole
								.getRolePlayerRef();
						futureEarningsObjectReference
								.setComponentOid(futureEarningsAgreementRef
										.getComponentOid());
						futureEarningsObjectReference
								.setTypeOid(futureEarningsAgreementRef
										.getTypeOid());
						futureEarningsObjectReference
								.setObjectOid(futureEarningsAgreementRef
										.getObjectOid());

						try {
							// New account of pool account type, opened on the pool account
							// effective date.
							InterestBearingAccountVO interestBearingAccountVO = new InterestBearingAccountVO();
							interestBearingAccountVO
									.setOpeningDate(poolAccountEffectiveDate);
							interestBearingAccountVO
									.setTypeOid(SRSType.POOLACCOUNT);

							poolAccountInterestBearingAccVO = za.co.garvevan.agreement.domain.spec.util.account.AccountUtil
									.createInterestBearingAccount(appContext,
											interestBearingAccountVO);

							ObjectReference interestBearingAccObjectRef = poolAccountInterestBearingAccVO
									.getObjectReference();

							long interestReceivableAccOID = 76L;
							long interestPayableAccOID = 75L;
							AccountSchedulerVO accountSchedulerVO = new AccountSchedulerVO();

							// The scheduler dates come from the current clock, not from any
							// effective date in the request.
							Calendar calendar = new GregorianCalendar();
							calendar.setTime(new java.util.Date(System
									.currentTimeMillis()));

							// Interest-bearing date is the first of the current month; the time of
							// day from the clock is kept, since no time fields are cleared.
							calendar.set(Calendar.DAY_OF_MONTH, 1);
							accountSchedulerVO.setInterestBearingDate(calendar
									.getTime());
							// The scheduler starts on the pays-to effective date checked at the
							// top of the method.
							accountSchedulerVO.setStartDate(payToEffectiveDate);

							// Next calculation one month after the first of the current month. In
							// December MONTH becomes 12, which the lenient GregorianCalendar rolls
							// to January of the next year.
							calendar.set(Calendar.MONTH, calendar
									.get(Calendar.MONTH) + 1);
							accountSchedulerVO
									.setNextCalculationDate(calendar.getTime());

							// The scheduler is tied to the new account by its object oid.
							accountSchedulerVO
									.setAccountId(interestBearingAccObjectRef
											.getObjectOid());
							accountSchedulerVO.setFrequency(Frequency.MONTHLY);

							za.co.garvevan.agreement.domain.spec.util.account.AccountUtil
									.createAccountScheduler(appContext,
											accountSchedulerVO);

							// get the agreement reference and use as poolAcc
							// role player
							AccountRoleVO accountRoleVO = new AccountRoleVO();
							accountRoleVO
									.setContext(interestBearingAccObjectRef);
							accountRoleVO
									.setRolePlayer(accountRolePlayerRefToAgreement);
							accountRoleVO.setTypeOid(SRSType.POOLACCOUNTROLE);
							za.co.garvevan.agreement.domain.spec.util.account.AccountUtil
									.createAccountRole(appContext,
											accountRoleVO);

							// add role to agreement
							addAccountRoleOnAgreementSetStartDate(
									poolAccountInterestBearingAccVO,
									agreement,
									RoleKindEnumeration.POOLACCOUNT.getValue(),
									poolAccountEffectiveDate);
							// OK if there is an interer bearging account created
							// now then we must wirte out the initail interest
							// rate for the pool account.
							Object poolAccountInterestRate = franchisePoolAccount
									.getPoolAccountInterestRate();
							java.sql.Date poolAccountInterestRateEffectiveDate = getSQLDateFromDate(franchisePoolAccount
									.getPoolAccountInterestRateEffectiveDate());
							// The initial rate is written only when the request carries one; a
							// null rate leaves the property unset.
							if (poolAccountInterestRate != null) {
								agreement
										.setValueOfPropertyOfKind(
												PropertyKindEnumeration.POOLINTERESTRATE
														.getValue(),
												poolAccountInterestRate);
							}

						} catch (LogicExecutionException te) {
							te.printStackTrace();
							throw (LogicExecutionException) ExceptionUtils
									.getInstance()
									.add(
											te,
											"LogicExecutionException: Cannot Create Surplus & ShortFall MoneyScheduler "
													+ te.getMessage(),
											0, ExceptionUtils.ERROR,
											LogicExecutionException.class);
						}

						// Same rule as the existing-pool branch: a provision is made only when
						// both the percentage and its date are present.
						Percentage poolTransferPercentage = franchisePoolAccount
								.getPoolTransferPercentage();
						java.sql.Date poolTransferPercentageEffectiveDate = getSQLDateFromDate(franchisePoolAccount
								.getPoolTransferPercentageEffectiveDate());

						if (poolTransferPercentage != null
								&& poolTransferPercentageEffectiveDate != null) {
							MoneySchedulerVO poolMoneyScheduler = null;
							try {

								if (poolTransferPercentage != null
										&& poolTransferPercentageEffectiveDate != null) {
									// Same as the existing-pool branch, except the source account
									// is the interest-bearing account created above.
									poolMoneyScheduler = createMoneyScheduler(
											appContext,
											agreement,
											poolAccountEffectiveDate,
											Frequency.DAILY,
											SRSType.POOLMONEYSCHEDULER,
											SRSType.POOLMONEYSCHEDULERFINANCIALTRANSACTIONROLE,
											RoleKindEnumeration.POOLMONEYSCHEDULER
													.getValue(),
											poolAccountInterestBearingAccVO
													.getObjectReference(),
											futureEarningsObjectReference);

									AccountBasedProvisionVO poolAccountBasedProvisionVO = null;

									AccountBasedProvisionVO accountBasedProvisionVO = new AccountBasedProvisionVO();
									accountBasedProvisionVO
											.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
									accountBasedProvisionVO
											.setAccountEntryType(SRSType.POOLACCOUNTENTRY);
									accountBasedProvisionVO
											.setMoneyProvisionType(SRSType.POOLMONEYPROVISION);
									accountBasedProvisionVO
											.setMoneyProvisionElementType(SRSType.OUTOFPOOL);
									accountBasedProvisionVO
											.setPaymentType(SRSType.POOLPAYMENT);
									// Base account is the new pool account rather than one taken
									// from an existing role.
									accountBasedProvisionVO
											.setBaseAccount(poolAccountInterestBearingAccVO
													.getObjectReference());
									accountBasedProvisionVO
											.setStartDate(poolAccountEffectiveDate);
									accountBasedProvisionVO
											.setMoneySchedulerObjRef(poolMoneyScheduler
													.getObjectReference());

									poolAccountBasedProvisionVO = FtxUtil
											.createAccountBasedMoneyProvision(
													appContext,
													accountBasedProvisionVO);

									MoneyProvisionRoleVO moneyProvisionRoleVO = new MoneyProvisionRoleVO();
									moneyProvisionRoleVO
											.setContextRef(poolAccountBasedProvisionVO
													.getObjectReference());
									moneyProvisionRoleVO
											.setRoleplayerRef(accountRolePlayerRefToAgreement);
									moneyProvisionRoleVO
											.setTypeOid(SRSType.ACCOUNTBASEDMONEYPROVISIONROLE);
									// Links the provision to the agreement on the FTX side, as in
									// the existing-pool branch.
									FtxUtil.createMoneyProvisionRole(appContext,
											moneyProvisionRoleVO);

									AgreementObjectReference moneyProvisionRoleObjectRef = new AgreementObjectReference();
									moneyProvisionRoleObjectRef
											.setComponentOid(ComponentEnum.FTX
													.getValue());
									moneyProvisionRoleObjectRef
											.setTypeOid(SRSType.ACCOUNTBASEDPROVISION);
									moneyProvisionRoleObjectRef
											.setObjectOid(poolAccountBasedProvisionVO
													.getObjectReference()
													.getObjectOid());
									// Recorded through addRole, so a single leftover
									// POOLMONEYPROVISION role is re-pointed rather than
									// duplicated.
									AgreementRoleDO moneyProvisionAgreementRole = addRole(
											agreement,
											moneyProvisionRoleObjectRef,
											RoleKindEnumeration.POOLMONEYPROVISION
													.getValue());
									moneyProvisionAgreementRole
											.setStartDate(poolTransferPercentageEffectiveDate);

									RateVO rateVO = new RateVO();
									rateVO
											.setStartDate(poolTransferPercentageEffectiveDate);
									rateVO.setRate(poolTransferPercentage);
									rateVO
											.setGenericMoneyProvision(poolAccountBasedProvisionVO);
									// Initial transfer rate of the new provision, from the
									// transfer percentage effective date.
									FtxUtil
											.AddRateToGenericMoneyProvision(
													appContext, rateVO);
								}
							}

							catch (LogicExecutionException te) {
								te.printStackTrace();
								throw (LogicExecutionException) ExceptionUtils
										.getInstance()
										.add(
												te,
												"LogicExecutionException: Cannot Create Pool Money Provision Role "
														+ te.getMessage(), 0,
												ExceptionUtils.ERROR,
												LogicExecutionException.class);
							}
						}
					}
				}
	}

	/**
	 * Returns the one role of the kind; zero or several roles throw a LogicExecutionException
	 * naming the kind.
	 */
	private AgreementRoleDO getRoleOfKind(AgreementDO agreementDO, int kind)
			throws LogicExecutionException {
		AgreementRoleDO[] agreementRoleDOs = AgreementUtil.getRoleOfKind(
				agreementDO, kind);
		if (agreementRoleDOs.length == 1) {
			return agreementRoleDOs[0];
		}
		throw (LogicExecutionException) ExceptionUtils
				.getInstance()
				.add(new LogicExecutionException(),
						"Invalid Number of Roles Of Kind " + kind
								+ "Found on Agreement ", 0,
						ExceptionUtils.ERROR, LogicExecutionException.class);
	}

	/**
	 * Creates a scheduler in FTX, records it on the agreement as a role of the given kind starting
	 * on startDate, and creates the FTX-side scheduler role with the agreement as player. Returns
	 * the created scheduler, whose reference callers pass on to the money provision.
	 */
	private MoneySchedulerVO createMoneyScheduler(ApplicationContext context,
			AgreementDO agreementDO, java.sql.Date startDate,
			Frequency frequency, long moneySchedulerType,
			long moneySchedulerRoleType, int moneySchedulerRoleKind,
			ObjectReference sourceAccount, ObjectReference targetAccount)
			throws LogicExecutionException {
		MoneySchedulerVO moneySchedulerVO = new MoneySchedulerVO();
		moneySchedulerVO.setTypeOid(moneySchedulerType);
		moneySchedulerVO.setStartDate(startDate);
		moneySchedulerVO.setFrequency(frequency);
		// Only a daily scheduler gets an anniversary date, equal to its start date; other
		// frequencies leave it unset.
		if (frequency == Frequency.DAILY)
			moneySchedulerVO.setAnniversaryDate(startDate);

		moneySchedulerVO.setSourceAccount(sourceAccount);
		moneySchedulerVO.setTargetAccount(targetAccount);

		MoneySchedulerVO newMoneyScheduler = FtxUtil.createMoneyScheduler(
				FtxUtil.getFtxManagerBPO(), context, moneySchedulerVO);

		// Built from the created scheduler, not the template, so it carries the new oids.
		AgreementObjectReference moneySchudulerRolePlayerRef = new AgreementObjectReference();
		moneySchudulerRolePlayerRef.setComponentOid(newMoneyScheduler
				.getComponentOid());
		moneySchudulerRolePlayerRef.setTypeOid(newMoneyScheduler.getTypeOid());
		moneySchudulerRolePlayerRef
				.setObjectOid(newMoneyScheduler.getObjectOid());

		AgreementRoleDO[] moneySchedulerAgreementRoleDO = AgreementUtil
				.getRoleOfKind(agreementDO, moneySchedulerRoleKind);

		AgreementRoleDO moneySchedulerRoleDO = null;
		// addRole reuses a single existing role of this kind and re-points its player, so a repeat
		// run moves the role to the newest scheduler.
		moneySchedulerRoleDO = addRole(agreementDO,
				moneySchudulerRolePlayerRef, moneySchedulerRoleKind);

		moneySchedulerRoleDO.setStartDate(startDate);

		// The agreement reference is converted through ObjectReferenceFactory before it is passed
		// as the role player.
		FtxUtil.createMoneySchedulerRole(FtxUtil.getFtxBPO(), context,
				moneySchedulerRoleType, newMoneyScheduler.getObjectReference(),
				ObjectReferenceFactory.getInstance().createByObjectReference(
						agreementDO.getAgreementObjectReference()));
		return newMoneyScheduler;
	}

	private AgreementRoleDO addAccountRoleOnAgreementSetStartDate(
			AccountVO accountVO, AgreementDO agreementDO, int accountTypeRole,
			java.sql.Date roleStartDate) throws LogicExecutionException {

		AgreementRoleDO agreementRoleDO = null;

		// Role player reference built from the account's three oids.
		AgreementObjectReference accRolePlayerRef = new AgreementObjectReference(
				accountVO.getComponentOid(), accountVO.getTypeOid(), accountVO
						.getObjectOid());

		agreementRoleDO = addRole(agreementDO, accRolePlayerRef,
				accountTypeRole);

		// The start date is set on the returned role and its end date cleared, so a reused role is
		// reopened from this date.
		agreementRoleDO.setStartDate(roleStartDate);
		agreementRoleDO.setEndDate(null);

		return agreementRoleDO;
	}

	/**
	 * Rules by role count: none adds a new role of the kind; one is reused with its player
	 * replaced, while its other fields stay for the caller to set; more than one throws a
	 * SpecificationViolationException wrapped as LogicExecutionException.
	 */
	private AgreementRoleDO addRole(AgreementDO agreementDO,
			AgreementObjectReference rolePlayerRef, int kind)
			throws LogicExecutionException {
		AgreementRoleDO agreementRoleDO = null;
		AgreementRoleDO[] agreementRoleDOs = AgreementUtil
				.checkForRolesOfKind(agreementDO, kind);

		if (agreementRoleDOs == null || agreementRoleDOs.length == 0) {
			agreementRoleDO = AgreementUtil.addRoleOfKind(agreementDO, kind,
					rolePlayerRef);
		} else if (agreementRoleDOs.length == 1) {
			agreementRoleDO = agreementRoleDOs[0];
			// Replaces only the role player; the caller sets the start date afterwards.
			agreementRoleDO.setRolePlayerRef(rolePlayerRef);
		} else if (agreementRoleDOs.length > 1) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
					new SpecificationViolationException(),
					"More than One Active Role Of Kind " + kind
							+ " Exists for Agreement", 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}

		return agreementRoleDO;
	}

}
