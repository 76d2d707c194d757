/*
 * Terminates the consultant finance component under an intermediary agreement's level component,
 * then settles that finance account's balance into the current account. The public execute finds
 * the level component from the agreement's kind and then the consultant finance component beneath
 * it. It returns quietly when that component is absent, already "Terminated", or has no future
 * advance end date. Otherwise it stamps one timestamp as both end date and advance end date and
 * moves the status to Terminated. It then sums the consultant finance account's entries from the
 * agreement start date and raises and executes a settle request carrying that amount and both
 * account OIDs. The two-argument execute only forwards to it with the inherited logic context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.NotSerializableException;
import java.io.Serializable;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.gui.RequestValuesVOImpl;

public class TerminateConsultantFinanceBehaviourLogic extends BasicBehaviourLogic
{
	/**
	 * One logger for the class, used to log at SEVERE before each checked exception is wrapped and
	 * rethrown.
	 */
	private static Logger logger = Logger.getLogger(TerminateConsultantFinanceBehaviourLogic.class.getName());

	/**
	 * Uses the logic context held by the base class, cast to LogicContext, so both entry points
	 * run the same steps.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException 
	{
		execute(appContext, request, (LogicContext)getLogicContext());
	}
	
	
	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException 
	{

		System.out.println("Terminating Consultant Finance");
		// This agreement is used three times: to find the level component, to look up the two
		// account roles, and as the start date for the balance query.
		AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement(request);
		// find the Agreement Level actual that holds the component
		OnlyActualDO targetActual = null;
		try
		{
			// Agent or franchise agreements take their first level component, and an agreement
			// that is itself a level product is its own target. Any other kind leaves targetActual
			// null and is rejected by the check below.
			if(agreement.getKind() == ProductKindEnumeration.AGENTINTERMEDIARYAGREEMENT.getValue())
			{
				OnlyActualDO[] list = agreement.getComponentsOfKind(ComponentKindEnumeration.AGENTINTERMEDIARYLEVEL.getValue());
				if(list != null && list.length > 0)
				{
					// Only the first component of the kind is used, even if there are several.
					targetActual = list[0];
				}
			}
			else if(agreement.getKind() == ProductKindEnumeration.FRANCHISEINTERMEDIARYAGREEMENT.getValue())
			{
				OnlyActualDO[] list  = agreement.getComponentsOfKind(ComponentKindEnumeration.FRANCHISEINTERMEDIARYLEVEL.getValue());
				if(list != null && list.length > 0)
				{
					targetActual = list[0];
				}
			}
			else if(agreement.getKind() == ProductKindEnumeration.FRANCHISEINTERMEDIARYLEVELPRODUCT.getValue() || agreement.getKind() == ProductKindEnumeration.AGENTINTERMEDIARYLEVELPRODUCT.getValue())
			{
				targetActual = agreement;
			}

		}
		catch (KindNotFoundException e)
		{
			// Wrapped so callers only handle LogicExecutionException; the original exception is
			// kept as the cause.
			logger.log(Level.SEVERE, "Kind not found trying to get Agreement level components", e);
			LogicExecutionException logicException = new LogicExecutionException();
			logicException.add(e, "Kind not found trying to get Agreement level components", 0, 0);
			throw logicException;
		}

		// This request is only supposed to be executed on Agreement Level Components of Agreement Levels of 
		// An Intermediary Agreement
		if(targetActual == null
			|| !(
				(targetActual.getKind() == ProductKindEnumeration.FRANCHISEINTERMEDIARYLEVELPRODUCT.getValue()
				 ||
				 targetActual.getKind() == ProductKindEnumeration.AGENTINTERMEDIARYLEVELPRODUCT.getValue())))
		{
			// Covers both a null target and a first component whose kind is neither level product
			// kind.
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(new OnlyActualNotFoundException(),
					"Target Actual is not correct for TerminateConsultantFinance",
					0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
		
		// Searched under the level component, not under the agreement.
		OnlyActualDO consFinanceComponent = OnlyActualUtil.getComponentOfKind(targetActual, 
					ComponentKindEnumeration.CONSULTANTFINANCECOMPONENT.getValue());

		// no consultant finance component to terminate
		if(consFinanceComponent == null
				)
		{
			// Having no finance component is not an error: nothing is changed and no request is
			// raised.
			return;
		}

		// if there is a lifecycle status, then check if it is Terminated all ready....This prevents from
		// being run twice
		if(consFinanceComponent.getCurrentStatus() != null)
		{
			// The name is compared to the literal "Terminated", the same text the transition loop
			// looks for. A second run therefore stops here, before any balance transfer is raised
			// again.
			if(consFinanceComponent.getCurrentStatus().getName().equals("Terminated"))
			{
				return;
			}
		}
		
		// at this point the component is there, but has not yet been terminated, so get the advance end date from it
		PropertyDO consFinanceAdvanceEndDate = null;
		try
		{
			consFinanceAdvanceEndDate = consFinanceComponent.getPropertyOfKind(PropertyKindEnumeration.CONSULTANTFINANCEADVANCEENDDATE.getValue());

			// Three cases end with no change: no property or value, a value that is not a
			// java.util.Date, or a date before now. For example, an end date of yesterday means
			// the advance is over, so nothing is terminated or settled.
			if(consFinanceAdvanceEndDate == null || consFinanceAdvanceEndDate.getValue() == null
					)
			{
				return;
			}
			else if(!(consFinanceAdvanceEndDate.getValue() instanceof java.util.Date) ||
				((java.util.Date)consFinanceAdvanceEndDate.getValue()).before(new java.util.Date()))
			{
				// advance end date is not a date, or is already in the past
				return;
			}
		}
		catch (KindNotFoundException e)
		{
			// should not have got this far.. it is an invalid state if the end date is not present
			logger.log(Level.SEVERE, "Kind not found trying to get advance end date for CF Component",e);
			// Same wrapping as above, now for the advance end date kind.
			LogicExecutionException logicException = new LogicExecutionException();
			logicException.add(e, "Kind not found trying to get advance end date for CF Component", 0, 0);
			throw logicException;
		}


		// get the consultant finance role
		AgreementRoleDO consFinAccountrole = OnlyActualUtil.getRolesOfKind(
				agreement,
				RoleKindEnumeration.CONSULTANTFINANCEACCOUNT.getValue())[0];

		// get the current  role
		AgreementRoleDO currentAccountrole = OnlyActualUtil.getRolesOfKind(
				agreement,
				RoleKind.CURRENT_ACCOUNT)[0];
		
		
		// Captured once so the component end date and the advance end date property get the same
		// millisecond value.
		long endTime = System.currentTimeMillis();

		// need to update the end date of this component
		((AgreementDO)consFinanceComponent).setEndDate(new java.sql.Date(endTime));
		// A null status gives an empty array, so the loop does nothing. The last transition named
		// "Terminated" wins, and if none matches the status stays as it was.
		ActualLifecycleStatus[] lifeCycle = consFinanceComponent.getCurrentStatus() == null
				? new ActualLifecycleStatus[0] : consFinanceComponent.getCurrentStatus().getValidTransitions();
		for (int i = 0; i < lifeCycle.length; i++)
		{
			ActualLifecycleStatus lifeSt = lifeCycle[i];
			if("Terminated".equals(lifeSt.getName()))
			{
				consFinanceComponent.setCurrentStatus(lifeSt);
			}
		}


		// the advance end date property gets the same value as the component end date
		try
		{
			// Once overwritten with the termination time, the stored date is in the past on a
			// later run, so the date check above also stops a repeat.
			consFinanceComponent.setValueOfPropertyOfKind(
					PropertyKindEnumeration.CONSULTANTFINANCEADVANCEENDDATE.getValue(),
					new java.sql.Date(endTime));
		}
		catch (KindNotFoundException e)
		{
			// Both failure types are logged and wrapped the same way, with the same message.
			logger.log(Level.SEVERE, "Exception on setting advance end date for CF Component", e);
			LogicExecutionException logicException = new LogicExecutionException();
			logicException.add(e, "Exception on setting advance end date for CF Component", 0, 0);
			throw logicException;
		}
		catch (ConformanceTypeViolationException e)
		{
			logger.log(Level.SEVERE, "Exception on setting advance end date for CF Component", e);
			LogicExecutionException logicException = new LogicExecutionException();
			logicException.add(e, "Exception on setting advance end date for CF Component", 0, 0);
			throw logicException;
		}

		// The balance is the sum of entries on the consultant finance account's role player from
		// the agreement start date onward.
		CurrencyAmount balanceAmount = getConsulatnFinanceBalance(appContext,
				consFinAccountrole.getRolePlayerRef(),
				agreement.getStartDate());
		System.out.println("Balance: " + balanceAmount);
		
		// The consultant finance account is the source and the current account is the target of
		// the settlement.
		long sourceOID = consFinAccountrole.getRolePlayerRef().getObjectOid();
		long targetOID = currentAccountrole.getRolePlayerRef().getObjectOid();
		
		// One date is used both in the values object and on the settle request after it is raised.
		java.sql.Date current = new java.sql.Date(System.currentTimeMillis());
		// Raise a Settle Consultant Finance Request on the Agreement level component.
		RequestDO settleRequest = OnlyActualUtil.raiseEmptyRequestOfKind(
				appContext, 
				targetActual,
				RequestKindEnumeration.SETTLECONSULTANTFINANCE.getValue());
		// Carries amount, description and both account OIDs for the settle request.
		RequestValuesVO requestValuesVO = new RequestValuesVOImpl();
		requestValuesVO.setRequestedDate(current);
		requestValuesVO.setRequestDate(new java.sql.Date(System.currentTimeMillis()));
		requestValuesVO.setProperty(PropertyKind.AMOUNT, balanceAmount);
		requestValuesVO.setProperty(PropertyKind.DESCRIPTION, "Termination Balance Transfer");
		requestValuesVO.setProperty(PropertyKind.SOURCEACCOUNTOID, Long.valueOf(sourceOID));
		requestValuesVO.setProperty(PropertyKind.TARGETACCOUNTOID, Long.valueOf(targetOID));
		// Place the RequestValueVO in logic context.
		logicContext.setAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo", (Serializable)requestValuesVO);
		// Raised on the level component, then given its requested date, then executed with the
		// shared context, in that order.
		OnlyActualUtil.raiseRequest(targetActual, appContext, settleRequest);
		settleRequest.setRequestedDate(current);

		OnlyActualUtil.execute(appContext, settleRequest, logicContext);
		System.out.println("Consultant Finance Account Terminated");
	}

	/**
	 * Aggregates account entries for the given account reference from dateFrom onward, using
	 * criteria built by createSearchCriteria.
	 */
	public static CurrencyAmount getConsulatnFinanceBalance(ApplicationContext  appContext, ObjectReference accountObjRef, Date dateFrom) throws LogicExecutionException
	{

		AccountSearchCriteriaVO criteria = createSearchCriteria(accountObjRef,dateFrom);
		CurrencyAmount amount = AccountUtil.aggregateAccountEntries(appContext, criteria);
		return amount;
	}

	/**
	 * Sets the keys ACCOUNT_OBJ_REF and DATE_FROM. A failure from set becomes a
	 * LogicExecutionException that keeps the cause.
	 */
	private static AccountSearchCriteriaVO createSearchCriteria(
			ObjectReference objRef, Date dateFrom) throws LogicExecutionException
			{
		AccountSearchCriteriaVO criteria = new AccountSearchCriteriaVO();
		try
		{
			criteria.set("ACCOUNT_OBJ_REF", objRef);
			criteria.set("DATE_FROM", dateFrom);

			return criteria;
		}
		catch (NotSerializableException e)
		{
			throw new LogicExecutionException("Exception serializing type list", 0, 0, e);
		}
		catch (IllegalArgumentException e)
		{
			throw new LogicExecutionException("Illegal Argument Exception seting type list", 0, 0, e);
		}


			}

}
