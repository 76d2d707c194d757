/*
 * Creates a bridging finance component for the request's target agreement through
 * BridgingFinanceUtil. Both the agreement and the new component are published into the logic
 * context, wrapped as OnlyActualDOSerialized, under AGREEMENT and COMPONENT_PART. The two-argument
 * request execute forwards to the three-argument one with the current logic context, and the
 * OnlyActualDO overload defers to the superclass. The private helpers create a money scheduler
 * through FtxUtil and attach a role of a given kind to the agreement, either new or reused.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.BridgingFinanceUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.srs.util.common.ObjectReferenceFactory;

public class MaintainBridgingFinanceBehaviourLogic extends BasicBehaviourLogic {

	/**
	 * The agreement attribute is set before the component is created, and the same context is
	 * passed into the creation call.
	 */
	public void execute(ApplicationContext appContext, RequestDO request,
			LogicContext logicContext) throws LogicExecutionException {

		System.out.println("------------------ Executing maintain bridging finance request ----------------------");

		AgreementDO agreement = (AgreementDO) OnlyActualUtil
				.getTargetActual(request);
		logicContext.setAttribute(LogicContextValue.AGREEMENT,
				new OnlyActualDOSerialized(agreement));
		OnlyActualDO component = null;

		component = BridgingFinanceUtil.createBridgingFinanceComponent(
				appContext, agreement, request, logicContext);

		// Stores the created component so that later steps reading the logic context can reach it
		// under COMPONENT_PART.
		logicContext.setAttribute(LogicContextValue.COMPONENT_PART,
				new OnlyActualDOSerialized(component));

		System.out.println("------------------ Finished executing maintain bridging finance request ----------------------");

	}

	/**
	 * Sends a VO with type, start date and both accounts to FtxUtil, then builds the role player
	 * reference from the returned scheduler's component, type and object oids rather than from the
	 * VO it sent. It attaches that reference to the agreement as a role of the given kind starting
	 * on startDate, records the scheduler-to-agreement role on the FTX side, and returns the
	 * created scheduler.
	 */
	private MoneySchedulerVO createMoneyScheduler(ApplicationContext context,
			AgreementDO agreementDO, Date startDate, long moneySchedulerType,
			long moneySchedulerRoleType, int moneySchedulerRoleKind,
			ObjectReference sourceAccount, ObjectReference targetAccount)
			throws LogicExecutionException {

		MoneySchedulerVO moneySchedulerVO = new MoneySchedulerVO();

		moneySchedulerVO.setTypeOid(moneySchedulerType);
		moneySchedulerVO.setStartDate(startDate);
		moneySchedulerVO.setSourceAccount(sourceAccount);
		moneySchedulerVO.setTargetAccount(targetAccount);

		MoneySchedulerVO newMoneyScheduler = FtxUtil.createMoneyScheduler(
				FtxUtil.getFtxManagerBPO(), context, moneySchedulerVO);

		AgreementObjectReference moneySchudulerRolePlayerRef = new AgreementObjectReference();
		moneySchudulerRolePlayerRef.setComponentOid(newMoneyScheduler
				.getComponentOid());
		moneySchudulerRolePlayerRef.setTypeOid(newMoneyScheduler.getTypeOid());
		moneySchudulerRolePlayerRef.setObjectOid(newMoneyScheduler
				.getObjectOid());

		AgreementUtil.getRoleOfKind(agreementDO, moneySchedulerRoleKind);
		AgreementRoleDO moneySchedulerRoleDO = null;

		// Reuses a single existing role of this kind by repointing it, so at most one role of the
		// kind is kept on the agreement.
		moneySchedulerRoleDO = addRole(agreementDO,
				moneySchudulerRolePlayerRef, moneySchedulerRoleKind);
		moneySchedulerRoleDO.setStartDate(startDate);

		// The agreement reference is converted to a common ObjectReference by the factory before
		// it is passed to FTX.
		FtxUtil.createMoneySchedulerRole(FtxUtil.getFtxBPO(), context,
				moneySchedulerRoleType, newMoneyScheduler.getObjectReference(),
				ObjectReferenceFactory.getInstance().createByObjectReference(
						agreementDO.getAgreementObjectReference()));

		return newMoneyScheduler;
	}

	/**
	 * Returns the role of the given kind after pointing it at rolePlayerRef. With no role a new
	 * one is added; with exactly one, its role player is replaced; with two or more a
	 * SpecificationViolationException is wrapped and thrown. For example, kind 7 with roles [A]
	 * returns A, now pointing at rolePlayerRef.
	 */
	private AgreementRoleDO addRole(AgreementDO agreementDO,
			AgreementObjectReference rolePlayerRef, int kind)
			throws LogicExecutionException {

		AgreementRoleDO agreementRoleDO = null;

		AgreementRoleDO[] agreementRoleDOs = AgreementUtil.getRoleOfKind(
				agreementDO, kind);

		if (agreementRoleDOs.length == 0) {
			agreementRoleDO = AgreementUtil.addRoleOfKind(agreementDO, kind,
					rolePlayerRef);

		} else if (agreementRoleDOs.length == 1) {
			agreementRoleDO = agreementRoleDOs[0];
			agreementRoleDO.setRolePlayerRef(rolePlayerRef);
		} else if (agreementRoleDOs.length > 1) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(
							new SpecificationViolationException(),
							"More than One Active Role Of Kind " + kind + " Exists for Agreement",
							0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}

		return agreementRoleDO;
	}


	public void execute(ApplicationContext appContext, OnlyActualDO onlyActual)
	throws LogicExecutionException {
		super.execute(appContext, onlyActual);
	}

	/**
	 * Fetches the current logic context and runs the three-argument execute with it.
	 */
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {

		execute(appContext, request, (LogicContext) getLogicContext());
	}

}
