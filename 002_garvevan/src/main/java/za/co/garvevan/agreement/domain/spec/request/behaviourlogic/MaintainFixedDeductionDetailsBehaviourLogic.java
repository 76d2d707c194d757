/*
 * Applies a GUI request of fixed deduction changes to the agreement's deductions component, acting
 * only on entries marked as modified. An entry with a non-negative oid is treated as existing and
 * is ended. Its end date is written to the matching money provision element and to that
 * provision's scheduler, which is also made inactive, and to the role that holds the provision. An
 * entry with a null or negative oid is new: a register-fixed-earnings-or-deductions request is
 * raised and executed for it. The protected two-argument execute fetches the logic context and
 * delegates to the public three-argument execute, where the work is done.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainFixedDeductionsDTO;
import za.co.garvevan.dto.agreement.payroll.FixedDeductionDTO;
import za.co.garvevan.ftx.domain.enumeration.StatusEnumeration;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;

public class MaintainFixedDeductionDetailsBehaviourLogic extends AgreementGUIRequestBehaviourLogic {

    public void execute(ApplicationContext anApplCtx, RequestDO request, LogicContext logicContext) throws LogicExecutionException {


        // The request's target actual must be an AgreementDO, or the cast throws.
        AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(request);
        List<FixedDeductionDTO> fixedDeductions = getFixedDeductionsRequest(request, logicContext);


        // The deductions component, held in earningsComponent, owns both the roles searched and
        // the requests raised below.
        OnlyActualDO earningsComponent = OnlyActualUtil.getComponentOfKind(agreementDO, ComponentKindEnumeration._DEDUCTIONSCOMPONENT);

        for (FixedDeductionDTO fixedDeduction : fixedDeductions) {
            if (!fixedDeduction.isModified()) continue;
            Long feOid = fixedDeduction.getOid();
            // The oid decides the path. For example, 42 ends an existing deduction, while null or
            // -1 registers a new one.
            if (feOid != null && feOid >= 0) {

                getLogger().info("Processing end fixed deduction for oid: " + feOid);
                // The roles are fetched again for each deduction being ended.
                AgreementRoleDO[] fixedEarningMPDOs = OnlyActualUtil.getRolesOfKind(earningsComponent, RoleKindEnumeration._FIXEDDEDUCTIONMONEYPROVISION);

                Date endDate = getSQLDateFromDate(fixedDeduction.getEnd());
                getLogger().info("END DATE IS " + endDate);

                // An existing deduction without an end date has nothing to end, so it is left
                // untouched.
                if (endDate == null) {
                    getLogger().info("Skipping fixed deduction, no end date set");
                    continue;
                }

                // Every role and every element is scanned with no early exit. Each element whose
                // oid matches is ended, even if several match.
                for (int i = 0; i < fixedEarningMPDOs.length; i++) {
                    AgreementRoleDO fixEarnMPRole = fixedEarningMPDOs[i];
                    getLogger().info("INNER LOOP " + fixEarnMPRole.getObjectOid());
                    ObjectReference fixEarnMP = fixEarnMPRole.getRolePlayerRef();
                    // The role player reference's three oids are copied into a plain
                    // ObjectReference, the form passed to FtxUtil.getMoneyProvision.
                    ObjectReference fixEarnMPObjRef = new ObjectReference();
                    fixEarnMPObjRef.setComponentOid(fixEarnMP.getComponentOid());
                    fixEarnMPObjRef.setObjectOid(fixEarnMP.getObjectOid());
                    fixEarnMPObjRef.setTypeOid(fixEarnMP.getTypeOid());
                    ParticularMoneyProvisionVO pmpVO = FtxUtil.getMoneyProvision(anApplCtx, fixEarnMPObjRef);
                    Collection mpeCollection = pmpVO.getMoneyProvisionElements();
                    MoneySchedulerVO msVO = pmpVO.getMoneyScheduler();

                    Iterator mpeCollItor = mpeCollection.iterator();
                    while (mpeCollItor.hasNext()) {
                        MoneyProvisionElementVO mpeVO = (MoneyProvisionElementVO) mpeCollItor.next();
                        // The deduction oid identifies a money provision element, not the role or
                        // the provision.
                        if (mpeVO.getObjectOid() == feOid) {
                            if (getLogger().isDebugEnabled()) getLogger().debug("Updating MoneyProvision with ID: " + mpeVO.getObjectOid());
                            mpeVO.setEndDate(endDate);
                            // The element's new end date is saved through its parent provision.
                            // The scheduler is then ended and set inactive in a separate update.
                            FtxUtil.updateMoneyProvisionElementDates(FtxUtil.getMoneyProvisionBPO(), anApplCtx, pmpVO);
                            msVO.setEndDate(endDate);
                            msVO.setStatus(StatusEnumeration.INACTIVE);
                            FtxUtil.updateMoneyScheduler(anApplCtx, msVO);
                            // The role's end date changes in memory, so the component is flagged
                            // dirty.
                            fixEarnMPRole.setEndDate(endDate);
                            earningsComponent.setDirty(true);
                        } else {
                            if (getLogger().isDebugEnabled()) getLogger().debug("Skipping MoneyProvision with ID: " + mpeVO.getObjectOid());
                        }
                    }
                }
            } else {
                // New deductions are registered through a request raised on the component, not by
                // writing the money provision directly.
                RequestDO regFixedEarnOrDeductReq = OnlyActualUtil.raiseEmptyRequestOfKind(anApplCtx, earningsComponent,
                        RequestKindEnumeration._REGISTERFIXEDEARNINGSORDEDUCTIONS);
                PropertyUtil.setDatePropertyOfKind(regFixedEarnOrDeductReq, PropertyKindEnumeration._STARTDATE, getSQLDateFromDate(fixedDeduction.getStart()));
                Date endDate = getSQLDateFromDate(fixedDeduction.getEnd());
                // The end date is optional for a new deduction. The start date, frequency, type
                // and amount are always set.
                if (endDate != null) PropertyUtil.setDatePropertyOfKind(regFixedEarnOrDeductReq, PropertyKindEnumeration._ENDDATE, endDate);
                PropertyUtil.setIntegerPropertyOfKind(regFixedEarnOrDeductReq, PropertyKindEnumeration._FREQUENCY, fixedDeduction.getFrequency().getOid());
                PropertyUtil.setValueOfPropertyOfKind(regFixedEarnOrDeductReq, PropertyKindEnumeration._EARNINGTYPE, fixedDeduction.getType().getOid());
                // The amount is always in ZAR.
                PropertyUtil.setCurrencyAmountPropertyOfKind(regFixedEarnOrDeductReq, PropertyKindEnumeration._AMOUNT, new CurrencyAmount(fixedDeduction.getAmount(),
                        CurrencyEnum.ZAR));

                // Both request dates are set from the application context's system date before
                // raising, and again after, so they hold that date when the request executes.
                regFixedEarnOrDeductReq.setRequestedDate(new java.sql.Date(anApplCtx.getSystemDate().getTime()));
                regFixedEarnOrDeductReq.setRequestDate(new java.sql.Date(anApplCtx.getSystemDate().getTime()));
                OnlyActualUtil.raiseRequest(earningsComponent, anApplCtx, regFixedEarnOrDeductReq);
                regFixedEarnOrDeductReq.setRequestedDate(new java.sql.Date(anApplCtx.getSystemDate().getTime()));
                regFixedEarnOrDeductReq.setRequestDate(new java.sql.Date(anApplCtx.getSystemDate().getTime()));

                // The medical aid number and additional charge are set on the component, not the
                // request. A null charge is stored as a null amount.
                PropertyUtil.setValueOfPropertyOfKind(earningsComponent, PropertyKindEnumeration._MEDICALAIDNUMBER, fixedDeduction.getMedicalAidNumber());
                PropertyUtil.setCurrencyAmountPropertyOfKind(earningsComponent, PropertyKindEnumeration._MEDICALAIDADDITIONALCHARGE,
                        fixedDeduction.getAdditionalCharge() != null ? new CurrencyAmount(fixedDeduction.getAdditionalCharge(), CurrencyEnum.ZAR) : null);
                // The raised request runs in the same logic context as this behaviour.
                OnlyActualUtil.execute(anApplCtx, regFixedEarnOrDeductReq, logicContext);
            }
        }

    }

    /**
     * Copies the object, type and component oids of an agreement reference into a plain
     * ObjectReference.
     */
    private ObjectReference getObjectReference(AgreementObjectReference anAgreeObjRef) {
        ObjectReference objRef = new ObjectReference();
        objRef.setObjectOid(anAgreeObjRef.getObjectOid());
        objRef.setTypeOid(anAgreeObjRef.getTypeOid());
        objRef.setComponentOid(anAgreeObjRef.getComponentOid());
        return objRef;
    }

    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
        // Adds nothing to the inherited behaviour.
        super.execute(appContext, onlyActual);
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        // Bridges the framework's two-argument entry point to the overload above, using the stored
        // logic context.
        execute(appContext, request, (LogicContext) getLogicContext());
    }

    /*
     * Returns the fixed deductions held by the GUI request, or null if there is none.
     */
    private List<FixedDeductionDTO> getFixedDeductionsRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        List<FixedDeductionDTO> ret = null;
        MaintainFixedDeductionsDTO maintainFixedDeductions = getGuiRequestObject(logicContext, MaintainFixedDeductionsDTO.class);
        if (maintainFixedDeductions != null) {
            // The GUI DTO's request payload is cast unchecked to a list of fixed deductions.
            ret = (List<FixedDeductionDTO>) maintainFixedDeductions.getRequestDTO();
        }

        return ret;
    }

    @Override
    protected Logger getLogger() {
        // The logger is resolved from the runtime class on each call, so a subclass logs under its
        // own name.
        return Logger.getLogger(getClass());
    }

}
