/*
 * Runs the bridging finance payment for a period. It reads the agreement from the logic context,
 * runs the paid-to-date and payment calculations on the request, and raises and executes a
 * transfer from the bridging finance account to the current account when the resulting AMOUNT is
 * non-zero. It then records the negated amount in the logic context, and raises and executes a
 * secondary request that calculates the taxable bridging finance fringe benefit against the
 * calculation request. The public execute holds the logic; the overridden hook only forwards to it
 * with the shared logic context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

/**
 * Behaviour logic implementation to calculate the BF payment for the period.
 */
public class BridgingFinancePaymentCalculationBehaviourLogic extends AbstractBridgingFinanceBehaviour {
	private LoggerTemplate loggerTemplate;

	/**
	 * Expects the logic context to already hold the agreement under AGREEMENT and an
	 * OnlyActualDOSerialized under BRIDGING_FINANCE_COMPONENT; the request's target actual must be
	 * a RequestDO, which later becomes the target of the fringe benefit request.
	 */
	public void execute(ApplicationContext appContext,
			RequestDO request, LogicContext logicContext)
			throws LogicExecutionException {
		AgreementDO agreement = null;
		try {
			agreement    = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
			((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.BRIDGING_FINANCE_COMPONENT)).getOnlyActualDO();

			RequestDO calculationRequest = (RequestDO)request.getTargetActual();
			// Only the first role of each kind is used, so the agreement needs at least one
			// bridging finance account role and one current account role before any calculation
			// runs.
			AgreementRoleDO bfAccountrole  = agreement.getRolesOfKind(RoleKind.BRIDGINGFINANCEACCOUNT)[0];	
			AgreementRoleDO currentAccountrole  = agreement.getRolesOfKind(RoleKind.CURRENT_ACCOUNT)[0];
			
			// AMOUNT is read from the request only after both calculations have run on it, the
			// paid-to-date one first.
			OnlyActualUtil.performCalculationOfKind(request,
					appContext,
					CalculationKind.BRIDGINGFINANCEPAIDTODATECALCULATION,
					request.getAgreementObjectReference(),
					logicContext);
			OnlyActualUtil.performCalculationOfKind(request,
					appContext,
					CalculationKind.BRIDGINGFINANCEPAYMENTCALCULATION,
					request.getAgreementObjectReference(),
					logicContext);
			// The stored value must be a CurrencyAmount, otherwise the cast fails.
			CurrencyAmount amount = (CurrencyAmount)request.getValueOfPropertyOfKind(appContext,
					PropertyKind.AMOUNT);
			// Any non-zero amount, including a fraction such as 0.50, raises a transfer.
			if(amount.getValue().doubleValue() != 0){
				// The transfer runs from the bridging finance account's role player to the current
				// account's, uses the request's requested date for both date arguments, and is
				// executed at once with the same logic context.
				RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext,
						          request, SRSType.BRIDGINGFINANCEPAYMENT,
						          request.getRequestedDate(), 
						          request.getRequestedDate(), 
						          amount,
						          0,
						          bfAccountrole.getRolePlayerRef().getObjectOid(), 
						          currentAccountrole.getRolePlayerRef().getObjectOid(), 
						          "Bridging Finance Payment");
				OnlyActualUtil.execute(appContext, transferRequest, logicContext);   
			}
			// Stored even when no transfer was raised; the sign is flipped and the currency forced
			// to ZAR, so a calculated 150.00 is kept as -150.00 and a zero stays zero.
			logicContext.setAttribute(LogicContextValue.BRIDGING_FINANCE_PAYMENT, new CurrencyAmount(amount.getValue().negate(), CurrencyEnum.ZAR));
			// The secondary request is raised on the calculation request rather than on this
			// payment request, and runs with the same logic context after the payment value has
			// been set.
			RequestDO raisedRequest = createSecondaryRequest(appContext,
					calculationRequest,
					request.getRequestedDate(),
					RequestKind.CALCULATETAXABLEBRIDGINGFINANCEFRINGEBENEFIT);
			OnlyActualUtil.execute(appContext, raisedRequest, logicContext);			

		} catch (KindNotFoundException e) {
			// Each of the three checked errors becomes a LogicExecutionException carrying it as
			// cause; unchecked exceptions such as a failed cast pass through unchanged.
			throw new LogicExecutionException("KindNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc",0,0,e);
		} catch (OnlyActualNotFoundException e) {
			throw new LogicExecutionException("OnlyActualNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc",0,0,e);
		} catch (LogicNotFoundException e) {
			throw new LogicExecutionException("LogicNotFound Exception in BridgingFinanceAccountOutstandingBalanceCalc",0,0,e);			
		}
		// Printed to standard output only when every step above completed without an exception.
		System.out.println("Pay Bridging Finance Executed");
	}

	/**
	 * Hook called by the base class; it forwards to the three-argument execute, casting the
	 * inherited logic context to LogicContext.
	 */
	@Override
	protected void execute(ApplicationContext appContext,
			RequestDO payeRequest) throws SystemException,
			LogicExecutionException {
		execute(appContext, payeRequest, (LogicContext)getLogicContext());
	}

	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(
				AgreementContext.getAgreementContext(),
				appContext,
				getClass()
			);
	}

	private LoggerTemplate getLogger() {
		if (loggerTemplate == null) {
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}

	private boolean evaluateRule(RuleLogic ruleLogic,ApplicationContext appContext,RequestDO requestDO,LogicContext logicContext)
	throws LogicExecutionException 
	{
		boolean result = RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext,requestDO,logicContext));
		return result;		
	}
}
