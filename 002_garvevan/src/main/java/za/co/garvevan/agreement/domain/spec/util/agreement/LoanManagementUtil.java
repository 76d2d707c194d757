/*
 * Builds a loan component under a parent agreement from values entered on a screen. It stores
 * those values as properties on the component and as attributes of the logic context, then creates
 * an account scheduler and an interest-bearing account for the loan. createLoanComponent drives
 * the flow: it first calls createEmptyOnlyActualPartOfKind to add an empty part of the
 * intermediary loan kind, then reads a property map keyed by the GUI constants below. The logic
 * context is shared state, and the AccountUtil calls receive it only after every attribute here
 * has been set. getTestDataMap returns a map with the same keys, for exercising the flow without a
 * screen.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import za.co.garvevan.account.domain.vo.AccountSchedulerVO;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class LoanManagementUtil {

    /**
     * Keys of the screen property map are the PropertyKind codes boxed as Integer; lookups must
     * use these boxed values, which match by numeric value.
     */
    public final static Integer GUI_END_DATE = new Integer(PropertyKind.LOANENDDATE);
    public final static Integer GUI_LOAN_DESC = new Integer(PropertyKind.LOANDESCRIPTION);
    public final static Integer GUI_INTEREST_RATE_DETERMINATION = new Integer(PropertyKind.INTERESTRATEDETERMINATION);
    public final static Integer GUI_MODAL_FREQUENCY = new Integer(PropertyKind.MODALFREQUENCY);
    public final static Integer GUI_REPAYMENT_DETERMINATION = new Integer(PropertyKind.REPAYMENTAMOUNTDETERMINATION);
    public final static Integer GUI_PRIME_RATE_DIFFRENTIAL = new Integer(PropertyKind.PRIMERATEDIFFERENTIAL);
    public final static Integer GUI_LOAN_AMOUNT = new Integer(PropertyKind.AMOUNT);
    public final static Integer FIXED_REPAYMENT = new Integer(PropertyKind.FIXEDREPAYMENT);

    /**
     * Expects a RequestValuesVO under the named context attribute. Absent map entries come back as
     * null and are passed on unchanged. Any exception, such as a ClassCastException when a map
     * value has an unexpected type, is printed and rethrown through ExceptionUtils as a
     * SystemException with ERROR severity.
     */
    public static OnlyActualDO createLoanComponent(ApplicationContext appContext, OnlyActualDO agreement, RequestDO request, LogicContext logicContext) {
        try {
            OnlyActualDO component = createEmptyOnlyActualPartOfKind(appContext, ComponentKind.INTERMEDIARYLOANCOMPONENT, agreement);
            System.out.println("-------Component created on the top level agreement " + component);
            // Puts the new component into the context inside the Serializable holder, before any
            // screen values are read.
            logicContext.setAttribute(LogicContextValue.COMPONENT_PART, new OnlyActualDOSerialized(component));

            RequestValuesVO values = (RequestValuesVO) logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
            HashMap guiValues = values.getPropertyMap();

            // The end date goes both onto the component and into the context. It later bounds the
            // account scheduler and, through the agreement end date, the interest-bearing account.
            Date endDate = (Date) guiValues.get(GUI_END_DATE);
            PropertyUtil.setDatePropertyOfKind(component, PropertyKind.LOANENDDATE, endDate);
            logicContext.setAttribute(LogicContextValue.LOAN_END_DATE, endDate);
            // The effective date property and the agreement start date both come from the
            // request's requested date.
            PropertyUtil.setDatePropertyOfKind(component, PropertyKind.LOANEFFECTIVEDATE, request.getRequestedDate());

            AgreementDO loanAgreement = (AgreementDO) component;
            loanAgreement.setStartDate(request.getRequestedDate());
            // The java.sql.Date keeps the same millisecond time as the screen date.
            loanAgreement.setEndDate(new java.sql.Date(endDate.getTime()));

            // Moves the agreement to the valid transition named "Active" when its current status
            // offers one. If none matches, the status is left as it was. If several matched, the
            // last one in the array would win.
            if (loanAgreement.getCurrentStatus() != null) {
                ActualLifecycleStatus lifeCycleStatuses[] = loanAgreement.getCurrentStatus().getValidTransitions();
                for (int i = 0; i < lifeCycleStatuses.length; i++) {
                    ActualLifecycleStatus lifeCycleStatus = lifeCycleStatuses[i];
                    if ("Active".equals(lifeCycleStatus.getName())) //should have a constant to point to ENUM
                        loanAgreement.setCurrentStatus(lifeCycleStatus);
                }
            }

            String description = (String) guiValues.get(GUI_LOAN_DESC);
            PropertyUtil.setStringPropertyOfKind(component, PropertyKind.LOANDESCRIPTION, description);

            String interestRateDetermination = (String) guiValues.get(GUI_INTEREST_RATE_DETERMINATION);
            PropertyUtil.setStringPropertyOfKind(component, PropertyKind.INTERESTRATEDETERMINATION, interestRateDetermination);
            logicContext.setAttribute(LogicContextValue.INTEREST_RATE_DETERMINATION, interestRateDetermination);

            Integer modalFreq = (Integer) guiValues.get(GUI_MODAL_FREQUENCY);
            PropertyUtil.setIntegerPropertyOfKind(component, PropertyKind.MODALFREQUENCY, modalFreq);
            logicContext.setAttribute(LogicContextValue.MODAL_FREQUENCY, modalFreq);

            String repaymentDetermination = (String) guiValues.get(GUI_REPAYMENT_DETERMINATION);
            PropertyUtil.setStringPropertyOfKind(component, PropertyKind.REPAYMENTAMOUNTDETERMINATION, repaymentDetermination);
            logicContext.setAttribute(LogicContextValue.REPAYMENT_AMOUNT_DETERMINATION, repaymentDetermination);

            Percentage primeRateDiff = (Percentage) guiValues.get(GUI_PRIME_RATE_DIFFRENTIAL);
            PropertyUtil.setPercentagePropertyOfKind(component, PropertyKind.PRIMERATEDIFFERENTIAL, primeRateDiff);
            logicContext.setAttribute(LogicContextValue.PRIME_RATE_DIFFRENTIAL, primeRateDiff);

            CurrencyAmount fixedRepayment = (CurrencyAmount) guiValues.get(FIXED_REPAYMENT);
            PropertyUtil.setCurrencyAmountPropertyOfKind(component, PropertyKind.FIXEDREPAYMENT, fixedRepayment);
            logicContext.setAttribute(LogicContextValue.FIXED_REPAYMENT, fixedRepayment);

            // The loan amount is stored only in the context; no property is set on the component
            // for it.
            CurrencyAmount loanAmount = (CurrencyAmount) guiValues.get(GUI_LOAN_AMOUNT);
            logicContext.setAttribute(LogicContextValue.LOAN_AMOUNT, loanAmount);


            // The fixed interest rate is read from the request's own properties, not from the
            // screen map.
            Percentage fixedInterestRate = PropertyUtil.getPercentagePropertyOfKind(appContext, request, PropertyKind.FIXEDINTERESTRATE);
            logicContext.setAttribute(LogicContextValue.FIXED_INTEREST_RATE, fixedInterestRate);

            //creates AccountScheduler as part of the 'List' of Properties
            AccountSchedulerVO accountScheduler = AccountUtil.createAccountScheduler(request, logicContext, endDate);
            // The scheduler is handed over as a one-element list.
            ArrayList list = new ArrayList();
            list.add(accountScheduler);
            // Start and end dates are read back from the agreement, so they must already have been
            // set above.
            AccountUtil.createInterestBearingAccount(appContext, request, logicContext, description, list, loanAgreement.getStartDate(), loanAgreement.getEndDate());

            return component;
        } catch (Exception e) {
            e.printStackTrace();
            throw (SystemException) ExceptionUtils.getInstance().add(e, "Remote Exception:" + e.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
        }

    }


    /**
     * Returns fresh copies of the role player references for each role of the given kind, in the
     * order getRolesOfKind returns them. Throws a SystemException instead of returning an empty
     * array when no such role exists.
     */
    public final static ObjectReference[] getRolePlayerOfKind(ActualDO actual, int kind) throws SystemException {
        AgreementRoleDO roles[] = OnlyActualUtil.getRolesOfKind(actual, kind);

        if (roles.length == 0) {
            throw new SystemException("no roles of kind: " + kind + " was found for parent only actual: " + actual.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
        }
        ObjectReference[] refs = new ObjectReference[roles.length];
        for (int i = 0; i < refs.length; i++) {
            // Copying the three oids into a new ObjectReference means the returned array does not
            // share the roles' own reference objects.
            ObjectReference ref = new ObjectReference();
            ref.setComponentOid(roles[i].getRolePlayerRef().getComponentOid());
            ref.setTypeOid(roles[i].getRolePlayerRef().getTypeOid());
            ref.setObjectOid(roles[i].getRolePlayerRef().getObjectOid());
            refs[i] = ref;
        }
        return refs;
    }

    /**
     * Makes a new actual from the component spec that the parent's specification lists for this
     * kind. It marks the actual empty, adds it to the parent under the same kind and returns it.
     * Every failure is rethrown as a SystemException with FATAL severity.
     */
    public static OnlyActualDO createEmptyOnlyActualPartOfKind(ApplicationContext appContext, int kind, OnlyActualDO parentOnlyActualDO) {

        OnlyActualDO partOnlyActual = null;
        try {
            System.out.println("------- Creating component on the top level agreement------------");
            AgreementLocalServices agreementService = null;
            SpecificationDO specificationDO = parentOnlyActualDO.getSpecification();

            // get the component list that matches the part param.
            ComponentListDO componentList = parentOnlyActualDO.getComponentListOfKind(kind);

            componentList.getFirstEmptyComponent();

            ComponentListSpecDO componentListSpecDO = specificationDO.getComponentListSpecOfKind(kind);
            // With no component list spec for the kind there is no spec to create from, so a
            // SpecificationViolationException is thrown and then rewrapped by the catch below.
            if (componentListSpecDO == null) {
                SpecificationViolationException sve = new SpecificationViolationException();
                throw sve;
            }
            // create is a one step process of getComponentSpec().createActual().addComponentOfKind()
            SpecificationDO componentSpec = componentListSpecDO.getComponentSpec();

            agreementService = AgreementLocalServices.AGREEMENT;
            partOnlyActual = componentSpec.createActual(agreementService, false);
            // The part is flagged empty before it is attached to the parent; callers fill in its
            // properties afterwards.
            partOnlyActual.setEmpty(true);
            parentOnlyActualDO.addNewComponentOfKind(kind, partOnlyActual);
            System.out.println("------- Component created on the top level agreement------------");
            return partOnlyActual;
        } catch (Exception e) {
            throw (SystemException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.FATAL, SystemException.class);
        }
    }


    /**
     * Sample values include a loan of 10000 ZAR, a fixed repayment of 1000 ZAR, a prime
     * differential of 2, a modal frequency of 12 and prime-linked, fixed-repayment choices.
     */
    public static HashMap getTestDataMap() {
        HashMap guiValues = new HashMap();

        Date today = new Date();
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(today);
        // The end date is the current date and time plus five years. GregorianCalendar clamps the
        // day, so a run on 29 February yields 28 February five years on.
        cal.add(Calendar.YEAR, 5);
        guiValues.put(GUI_END_DATE, cal.getTime());
        guiValues.put(GUI_LOAN_DESC, "First");
        guiValues.put(GUI_INTEREST_RATE_DETERMINATION, "PrimeLinked");
        guiValues.put(GUI_MODAL_FREQUENCY, new Integer(12));
        guiValues.put(GUI_REPAYMENT_DETERMINATION, "Fixed");
        guiValues.put(GUI_PRIME_RATE_DIFFRENTIAL, new Percentage(new BigDecimal(2)));
        guiValues.put(GUI_LOAN_AMOUNT, new CurrencyAmount(new BigDecimal(10000), CurrencyEnum.ZAR));
        guiValues.put(FIXED_REPAYMENT, new CurrencyAmount(new BigDecimal(1000), CurrencyEnum.ZAR));

        return guiValues;
    }

}
