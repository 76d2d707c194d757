/*
 * Session-bean facade for agreement actuals: each operation turns incoming value objects (VOs)
 * into domain objects (DOs), lets the DO do the work, then turns the DO back into a VO for the
 * caller. Lookups by reference skip the VO step. They load persisted actuals through
 * OnlyActualHelper or the local homes, and plain property reads go straight to JDBC DAOs. Most
 * operations come in pairs: one overload creates a fresh LogicContext and passes it to the
 * overload that takes one. Checked failures from conversion and the domain layer are mapped onto
 * each method's declared exceptions and logged with a header built from the ApplicationContext.
 * The DAOs, data source and logger are built on first use and cached in instance fields.
 */
package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.DataSource;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.client.vo.RequestVOImpl;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.config.AgreementResourceFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.domain.actual.dao.AgreementRoleDAO;
import za.co.garvevan.agreement.domain.actual.dao.PropertyDAO;
import za.co.garvevan.agreement.domain.actual.dao.TemporalPropertyDAO;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.AgreementRoleDAOImpl;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.PropertyDAOImpl;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.TemporalPropertyDAOImpl;
import za.co.garvevan.agreement.domain.actual.helper.DOtoVOConverter;
import za.co.garvevan.agreement.domain.actual.helper.OnlyActualHelper;
import za.co.garvevan.agreement.domain.actual.helper.VOtoDOConverter;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.AttributeSpecDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.ConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.DerivedPropertyDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.TemporalConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.LoggerFacadeFactory;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * This class implements the actual business logic of the AgreementBP. The logic
 * itself is delegated to the DO's. This class follows the Session Bean
 * Facade/BPO concepts.
 */
public class AgreementBPOBean implements SessionBean, AgreementAbstractInterface
{

    /**
     * Shared by all instances of the bean because it is static. Wherever the two boolean arguments
     * of createOnlyActualVOFromOnlyActualDO are not fixed, raiseAndExecuteRequest passes them as
     * returnComponents and returnSubRequests. Every other call in this bean passes true, false.
     */
    private static final DOtoVOConverter doToVOConverter = new DOtoVOConverter();

    /**
     * Shared, static converter that builds DOs from the VOs passed in by callers. Most operations
     * that receive a VO start with it, so conversion failures (CreateException,
     * SpecificationViolationException, ProductNotFoundException and others) come out of the first
     * step of those methods.
     */
    private static final VOtoDOConverter voToDOConverter = new VOtoDOConverter();

    /**
     * Stays null until getLoggerFacade creates it. Methods read it through that getter, and
     * several of them shadow it with a local variable of the same name.
     */
    private LoggerFacade loggerFacade;

    /**
     * Cached data source, filled on the first call to getAgreementDataSource. The property,
     * temporal property and role DAOs are all built on it.
     */
    private DataSource ds = null;

    /**
     * Built lazily by getPropertyDAO. Used only for non-temporal PropertySpecDO reads in
     * getValueOfPropertyOfKind.
     */
    private PropertyDAO propertyDAO = null;

    /**
     * Built lazily by getTemporalPropertyDAO. Used only when the attribute spec is a
     * TemporalPropertySpecDO.
     */
    private TemporalPropertyDAO temporalPropertyDAO = null;

    /**
     * Built lazily by getAgreementRoleDAO. Backs the isRolePlayerChildOf and isRolePlayerParentOf
     * queries.
     */
    private AgreementRoleDAO agreementRoleDAO = null;

    /**
     * Performs the calculation of the given kind on the evaluation context using a new logic context.
     */
    @Override
    public OnlyActualVO performCalcOfKind( ApplicationContext appContext, int kind, OnlyActualVO evaluationContext, AgreementObjectReference definitionContext) throws KindNotFoundException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException
    {

        // A new LogicContext per call means no logic state is carried over from earlier calls.
        // Callers that need to share one context across several operations use the five-argument
        // overload.
        LogicContext logicContext = new LogicContext();

        // All of the real work and the exception mapping live in the overload below.
        return performCalcOfKind( appContext, kind, evaluationContext, definitionContext, logicContext);
    }

    /**
     * Performs the calculation of the given kind on the evaluation context and returns the resulting actual.
     */
    @Override
    public OnlyActualVO performCalcOfKind( ApplicationContext appContext, int kind, OnlyActualVO evaluationContext, AgreementObjectReference definitionContext, LogicContext logicContext) throws KindNotFoundException, LogicNotFoundException,
            LogicExecutionException, VOtoDOConversionException
    {

        try
        {
            // The calculation runs on a DO, so the VO is first rebuilt as a DO. Conversion
            // failures here surface as CreateException, VOtoDOConversionException and the
            // specification or product exceptions caught further down.
            OnlyActualDO evaluationDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, evaluationContext);
            // Runs against the DO in place. The same DO is then converted back, so the returned VO
            // carries whatever the calculation changed, not the caller's original VO.
            evaluationDO.performCalcOfKind( appContext, kind, definitionContext, logicContext);
            // Conversion back with components included and sub-requests excluded. A
            // SystemException raised here falls through to the last catch clause.
            return doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, evaluationDO, true, false);
        } catch ( KindNotFoundException knfe )
        {
            // KindNotFoundException is declared by the method, so it is annotated, logged and
            // rethrown as the same object. The int kind is rendered through
            // CalculationKindEnumeration only to get a readable description for the log.
            knfe.addAndLog( knfe, "A Calculation for the Kind, " + new CalculationKindEnumeration( kind).getDescription() + ", does not exist Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Calculation Kind = " + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw knfe;
        } catch ( LogicNotFoundException lnfe )
        {
            lnfe.addAndLog( lnfe, "An error occurred while loading the logic for the performCalcOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Calculation Kind = " + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw lnfe;

        } catch ( LogicExecutionException lee )
        {
            lee.addAndLog( lee, "An error occurred while executing the logic for the performCalcOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Calculation Kind = " + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw lee;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            // The three exceptions caught from here down to ProductNotFoundException are not in
            // the method's throws clause. Each one is wrapped in a new LogicExecutionException,
            // with the caught exception passed as the first argument to addAndLog.
            LogicExecutionException lee = new LogicExecutionException();
            lee.addAndLog( sdnse, "An error occurred while executing the logic for the performCalcOfKind() operation: "
                    + "The specification used to access the actual does not support actuals. Evaluation Context = " + evaluationContext.getObjectReference().toString()
                    + " Calculation Kind = " + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw lee;
        } catch ( SpecificationViolationException sve )
        {
            LogicExecutionException lee = new LogicExecutionException();
            lee.addAndLog( sve, "An error occurred while executing the logic for the performCalcOfKind() operation: "
                    + "The requested operation violated the OnlyActual's specification. Evaluation Context = " + evaluationContext.getObjectReference().toString()
                    + " Calculation Kind = " + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw lee;
        } catch ( ProductNotFoundException pnfe )
        {
            LogicExecutionException lee = new LogicExecutionException();
            lee.addAndLog( pnfe, "An error occurred while executing the logic for the performCalcOfKind() operation: "
                    + "The product used to access the actual could not be found. Evaluation Context = " + evaluationContext.getObjectReference().toString() + " Calculation Kind = "
                    + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw lee;
        } catch ( CreateException ce )
        {
            // A CreateException from building the DO is reported to the caller as
            // VOtoDOConversionException, one of the declared types.
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the performCalcOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Calculation Kind = " + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the performCalcOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Calculation Kind = " + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SystemException se )
        {
            // Any SystemException reaching this point is rethrown as EjbSystemException, so the
            // caller sees the EJB-level system exception type with the context and kind in its
            // message.
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while attempting a performCalcOfKind() operation. Evaluation Context = " + evaluationContext.getObjectReference().toString()
                    + " Calculation Kind = " + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }

    }

    /**
     * Same delegation pattern as performCalcOfKind: a fresh LogicContext is created and handed to
     * the six-argument overload.
     */
    @Override
    public OnlyActualVO evaluateRuleOfKind( ApplicationContext appContext, int kind, OnlyActualVO evaluationContext, int evaluationStrategy, int resetStrategy)
            throws KindNotFoundException, VOtoDOConversionException, EjbSystemException
    {

        LogicContext logicContext = new LogicContext();

        return evaluateRuleOfKind( appContext, kind, evaluationContext, evaluationStrategy, resetStrategy, logicContext);
    }

    /**
     * Evaluates the rule of this kind for the structured actual.
     */
    @Override
    public OnlyActualVO evaluateRuleOfKind( ApplicationContext appContext, int kind, OnlyActualVO evaluationContext, int evaluationStrategy, int resetStrategy, LogicContext logicContext)
            throws KindNotFoundException, VOtoDOConversionException, EjbSystemException
    {
        try
        {
            // Builds the DO that the rule is evaluated on. The caller's VO is not modified; the
            // result comes from the converted DO.
            OnlyActualDO context = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, evaluationContext);

            // The two strategy ints are passed through unchanged to the DO, which decides how they
            // are interpreted.
            context.evaluateRuleOfKind( appContext, kind, evaluationStrategy, resetStrategy);

            return doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, context, true, false);
        } catch ( KindNotFoundException knfe )
        {
            // The kind is described through RuleKindEnumeration here, because this path evaluates
            // rules, not calculations.
            knfe.addAndLog( knfe, "A rule for the kind " + new RuleKindEnumeration( kind).getDescription() + " does not exist. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw knfe;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            // The declared exceptions are only KindNotFoundException, VOtoDOConversionException
            // and EjbSystemException. The specification, product and create failures below are
            // therefore all reported as VOtoDOConversionException.
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while evaluating rule of kind " + new RuleKindEnumeration( kind).getDescription()
                    + ". for the evaluateRuleOfKind() operation: " + "The specification used to access the actual does not support actuals. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationViolationException sve )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sve, "An error occurred while evaluating rule of kind " + new RuleKindEnumeration( kind).getDescription()
                    + ". The requested operation violated the OnlyActual's specification. Evaluation Context = " + evaluationContext.getObjectReference().toString()
                    + ". Calculation Kind = " + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while evaluating rule of kind " + new RuleKindEnumeration( kind).getDescription()
                    + ". The product used to access the actual could not be found. Evaluation Context = " + evaluationContext.getObjectReference().toString() + ". Calculation Kind = "
                    + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the evaluateRule() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Rule Kind = " + new RuleKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the evaluateRuleOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + ". Rule Kind = " + new RuleKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while evaluating rule of kind " + new RuleKindEnumeration( kind).getDescription() + ". Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + ". Rule Kind = " + new RuleKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw ese;
        }

    }

    /**
     * Reads roles from a VO only after a full VO→DO→VO round trip. The roles returned are the ones
     * present on the re-converted VO, not simply those on the VO passed in.
     */
    @Override
    public AgreementRoleVO[] getRolesOfKind( ApplicationContext appContext, int kind, OnlyActualVO evaluationContext) throws KindNotFoundException, SpecificationViolationException,
            VOtoDOConversionException
    {
        try
        {
            OnlyActualDO onlyActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, evaluationContext);

            // The parameter evaluationContext is overwritten with the re-converted VO. The catch
            // clauses below log whichever of the two values it holds at the time of the failure.
            evaluationContext = doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, onlyActualDO, true, false);
            // A KindNotFoundException from the VO lookup has no catch clause here. It reaches the
            // caller directly, without being logged by this method.
            AgreementRoleVO[] agreementRoles = evaluationContext.getRolesOfKind( kind);

            return agreementRoles;
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the getRolesOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Role Kind = " + new RoleKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while getting roles of kind " + new RoleKindEnumeration( kind).getDescription()
                    + ". for the evaluateRuleOfKind() operation: " + "The specification used to access the actual does not support actuals. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the getRolesOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Role Kind = " + new RoleKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while attempting to convert a VO to a DO during the getRolesOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Role Kind = " + new RoleKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while attempting to convert a VO to a DO during the getRolesOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Role Kind = " + new RoleKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw ese;
        }
    }

    /**
     * Reads one property value of a persisted actual identified by reference. How it reads depends
     * on the kind of attribute spec the actual's specification defines for the requested kind.
     */
    @Override
    public Object getValueOfPropertyOfKind( ApplicationContext appContext, int kind, AgreementObjectReference evaluationContext) throws OnlyActualNotFoundException, KindNotFoundException,
            LogicExecutionException, LogicNotFoundException
    {
        // If the evaluationContext does not have the agreementSpecId, populate
        // it.
        AgreementObjectReference agreementReference = evaluationContext;
        // The specification oid is needed to find the attribute spec. When the reference lacks it,
        // a complete reference is loaded by object oid through OnlyActualHelper before going
        // further.
        if ( !evaluationContext.isSpecificationOidDefined())
        {
            try
            {
                agreementReference = OnlyActualHelper.getObjectReference( evaluationContext.getObjectOid());
            } catch ( FinderException fe )
            {
                // ExceptionUtils builds and logs an instance of the class passed in, which is cast
                // back to OnlyActualNotFoundException so that a declared type is thrown.
                throw (OnlyActualNotFoundException) ExceptionUtils.getInstance().addAndLog( fe, "Unable to find the structured actual: " + agreementReference, -1, ExceptionUtils.ERROR,
                        OnlyActualNotFoundException.class, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            }
        }

        // Now get spec of kind.
        AttributeSpecDO attributeSpec = null;
        try
        {
            // Looks up the specification by its oid and takes the attribute spec for this kind
            // from it. A missing specification becomes OnlyActualNotFoundException in the catch
            // below.
            attributeSpec = getSpecManager().getSpecificationForID( agreementReference.getSpecificationOid()).getAttributeSpecOfKind( kind);
        } catch ( SpecNotFoundException snfe )
        {
            throw (OnlyActualNotFoundException) ExceptionUtils.getInstance().addAndLog( snfe, "Unable to find specification for structured actual: " + agreementReference, -1, ExceptionUtils.ERROR,
                    OnlyActualNotFoundException.class, getHeaderVO( appContext), AgreementContext.getAgreementContext());
        }

        // Dispatch order matters. Stored properties, temporal ones first, are read through the
        // DAOs without loading the actual. Derived properties need the actual. Constants come
        // straight from the spec. Anything else also loads the actual.
        if ( attributeSpec instanceof PropertySpecDO )
        {
            if ( attributeSpec instanceof TemporalPropertySpecDO )
            {
                // Temporal values are read as of now, using two separate as-at values: the current
                // instant as a Timestamp and today's date from DateUtilities as java.sql.Date.
                return getTemporalPropertyDAO().getValueOfPropertyOfKind( (TemporalPropertySpecDO) attributeSpec, agreementReference.getObjectOid(), new Timestamp( System.currentTimeMillis()),
                        new java.sql.Date( DateUtilities.today().getTime()));
            }

            // Non-temporal stored value, read by spec and object oid alone, with no time
            // qualifier.
            return getPropertyDAO().getValueOfPropertyOfKind( (PropertySpecDO) attributeSpec, agreementReference.getObjectOid());
        }

        if ( attributeSpec instanceof DerivedPropertyDO )
        {
            // We need an only actual for this case only
            OnlyActualDO onlyActual = getSpecialisedOnlyActual( appContext, agreementReference);
            // A derived property has to be computed by the actual's own logic, which is why the
            // full actual is loaded only on this branch and in the final fallback.
            return onlyActual.getValueOfPropertyOfKind( appContext, kind);
        }
        // Constant properties return the value held by the spec itself. The
        // TemporalConstantPropertyDO subtype is checked first only to call getValue through its
        // own type.
        if ( attributeSpec instanceof ConstantPropertyDO )
        {
            if ( attributeSpec instanceof TemporalConstantPropertyDO )
                return ( (TemporalConstantPropertyDO) attributeSpec ).getValue();
            else
                return ( (ConstantPropertyDO) attributeSpec ).getValue();
        }
        // we need an only actual for this case only
        OnlyActualDO onlyActual = getSpecialisedOnlyActual( appContext, agreementReference);
        // Fallback for every other spec type. A null attribute spec also ends up here, because
        // instanceof is false for null, and the actual's own lookup then decides the outcome.
        return onlyActual.getValueOfPropertyOfKind( appContext, kind);
    }

    /**
     * Loads the persisted actual by reference and converts each of its role DOs of the requested
     * kind into a VO. No caller VO is involved.
     */
    @Override
    public AgreementRoleVO[] getRolesOfKind( ApplicationContext appContext, int kind, AgreementObjectReference evaluationContext) throws OnlyActualNotFoundException, KindNotFoundException
    {

        // A FinderException during loading is already turned into a logged
        // OnlyActualNotFoundException by getSpecialisedOnlyActual.
        OnlyActualDO onlyActual = getSpecialisedOnlyActual( appContext, evaluationContext);

        AgreementRoleDO[] roles = onlyActual.getRolesOfKind( kind);

        // Pre-sized to the number of role DOs, since each role adds exactly one VO or aborts the
        // whole call.
        Collection result = new ArrayList( roles.length);
        for ( int r = 0; r < roles.length; r++ )
        {
            AgreementRoleVO role;
            try
            {
                // The three conversion failures are not in the throws clause, yet they are
                // rethrown as SystemException. That compiles only because SystemException is
                // unchecked, so callers receive it without declaring it.
                role = doToVOConverter.createRoleVOFromRoleDO( appContext, roles[r]);
            } catch ( ConformanceTypeViolationException ctve )
            {
                // A conformance type violation means the VO/DO conformance is mismatched and we cant recover
                throw (SystemException) ExceptionUtils.getInstance().add(
                        ctve, "Unexpected conformance type violation error converting a valid DO for an empty role of kind: " + kind, -1, ExceptionUtils.ERROR, SystemException.class);
            } catch ( LogicNotFoundException lnfe )
            {
                // Nor could we execute any property access..
                throw (SystemException) ExceptionUtils.getInstance().add(
                        lnfe, "Missing derived property logic for an empty role of kind: " + kind, -1, ExceptionUtils.ERROR, SystemException.class);

            } catch ( LogicExecutionException lee )
            {
                // Nor could we execute any property access..
                throw (SystemException) ExceptionUtils.getInstance().add(
                        lee, "Error occured inside the derived property logic for an empty role of kind: " + kind, -1, ExceptionUtils.ERROR, SystemException.class);
            }
            // Roles are added in the order the DO returned them, so the resulting array keeps that
            // order.
            result.add( role);
        }

        // Passing a typed array makes toArray return an AgreementRoleVO[], which makes the cast
        // valid. For zero roles the result is an empty array, not null.
        return (AgreementRoleVO[]) result.toArray( new AgreementRoleVO[result.size()]);
    }

    /**
     * Three phases, each with its own try: convert the context VO, add the role player to the DO,
     * then convert back. Each phase therefore maps only the failures it can raise.
     */
    @Override
    public OnlyActualVO addRoleOfKind( ApplicationContext appContext, int kind, OnlyActualVO evaluationContext, ObjectReference rolePlayer) throws KindNotFoundException,
            CardinalityViolationException, BuildingBlockCreateException, VOtoDOConversionException
    {
        OnlyActualDO onlyActualDO = null;

        try
        {
            // Conversion must complete before the role player can be added. Every conversion
            // failure leaves this method as VOtoDOConversionException.
            onlyActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, evaluationContext);
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the addRoleOfKind() operation. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString() + " Role Kind = " + new RoleKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while adding role of kind " + new RoleKindEnumeration( kind).getDescription()
                    + ". for the evaluateRuleOfKind() operation: " + "The specification used to access the actual does not support actuals. Evaluation Context = "
                    + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationViolationException sve )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sve, "An error occurred while adding role of kind " + new RoleKindEnumeration( kind).getDescription()
                    + ". The requested operation violated the OnlyActual's specification. Evaluation Context = " + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "An error occurred while adding role of kind " + new RoleKindEnumeration( kind).getDescription()
                    + ". The requested operation violated the OnlyActual's specification. Evaluation Context = " + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while adding role of kind " + new RoleKindEnumeration( kind).getDescription()
                    + ". The product used to access the actual could not be found. Evaluation Context = " + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        }

        // Add the rolePlayer to the OnlyActual DO
        try
        {
            // The role player is added to the DO under the role kind. KindNotFoundException means
            // the context's specification defines no role of this kind.
            onlyActualDO.addRolePlayerOfKind( kind, rolePlayer);
        } catch ( KindNotFoundException knfe )
        {
            knfe.addAndLog( knfe, "The Role for the Kind, " + new RoleKindEnumeration( kind).getDescription() + ", is not defined by the specification of the Context Context = "
                    + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw knfe;
        }

        try
        {
            // Returns the context VO rebuilt from the DO, so it now includes the added role
            // player.
            return doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, onlyActualDO, true, false);
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "System exception for operation addRoleOfKind() Evaluation Context = " + evaluationContext.getObjectReference().toString() + " Calculation Kind = "
                    + new CalculationKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }
    }

    /**
     * Takes a complete role VO rather than a role player. Its conversion failures are built with
     * ExceptionUtils.add, not addAndLog, so this method does not log them itself.
     */
    @Override
    public OnlyActualVO addRoleOfKind( ApplicationContext appContext, OnlyActualVO contextOnlyActualVO, AgreementRoleVO roleVO) throws VOtoDOConversionException, KindNotFoundException,
            CardinalityViolationException
    {
        // The local variable shadows the field. The getter creates the facade on first use.
        LoggerFacade loggerFacade = getLoggerFacade();
        // Guarded so that the VO toString calls in the message are only made when debug logging is
        // on.
        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "START - Add role of kind: " + roleVO + " for context: " + contextOnlyActualVO);
        }

        OnlyActualDO context = null;
        try
        {
            context = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, contextOnlyActualVO);
        } catch ( CreateException ce )
        {
            // The exception class comes from ExceptionUtils as an instance of the type passed in,
            // and is cast so a declared type is thrown.
            throw (VOtoDOConversionException) ExceptionUtils.getInstance().add(
                    ce, "Error creating actual: " + contextOnlyActualVO.getObjectReference() + " for role of kind: " + roleVO.getKind(), -1, ExceptionUtils.ERROR, VOtoDOConversionException.class);

        } catch ( SpecificationViolationException sve )
        {
            throw (VOtoDOConversionException) ExceptionUtils.getInstance().add(
                    sve, "Specification error for actual: " + contextOnlyActualVO.getObjectReference() + " for role of kind: " + roleVO.getKind(), -1, ExceptionUtils.ERROR,
                    VOtoDOConversionException.class);

        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            throw (VOtoDOConversionException) ExceptionUtils.getInstance().add(
                    sdnse, "Specification doesn't exist for actual: " + contextOnlyActualVO.getObjectReference() + " for role of kind: " + roleVO.getKind(), -1, ExceptionUtils.ERROR,
                    VOtoDOConversionException.class);

        } catch ( ProductNotFoundException pnfe )
        {
            throw (VOtoDOConversionException) ExceptionUtils.getInstance().add(
                    pnfe, "Product doesn't exist for actual: " + contextOnlyActualVO.getObjectReference() + " for role of kind: " + roleVO.getKind(), -1, ExceptionUtils.ERROR,
                    VOtoDOConversionException.class);
        }

        // Called for its effect on context; any return value is not kept. Only the re-converted
        // context is returned.
        voToDOConverter.createRoleDOFromRoleVO( context, roleVO);

        OnlyActualVO result = doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, context, true, false);

        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "END - Add role of kind: " + roleVO + " for context: " + contextOnlyActualVO + " with result: " + result);
        }

        return result;
    }

    @Override
    public RequestVO[] getRaisedRequests( ApplicationContext appContext, OnlyActualVO evaluationContext) throws OnlyActualNotFoundException
    {
        // Raised requests of every kind: a single RAISED status combined with the ALL kind marker.
        RequestStatusEnumeration[] statuses = new RequestStatusEnumeration[1];
        RequestKindEnumeration[] kinds = new RequestKindEnumeration[] { RequestKindEnumeration.ALL };
        statuses[0] = RequestStatusEnumeration.RAISED;

        try
        {
            // The finder keys on the target actual's object oid, boxed as a Long.
            java.lang.Long key = new Long( evaluationContext.getObjectReference().getObjectOid());
            Collection DOs = getRequestDOLocalHome().findByTargetActualIdAndKindsAndStatuses( key, kinds, statuses);
            Object[] requestDOs = DOs.toArray();
            RequestVO[] requestVOs = new RequestVO[requestDOs.length];
            for ( int i = 0; i < requestDOs.length; i++ )
            {
                // The cast relies on the converter returning a RequestVO when it is given a
                // RequestDO. The flags include components and exclude sub-requests.
                requestVOs[i] = (RequestVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, (RequestDO) requestDOs[i], true, false);
            }

            return requestVOs;
        } catch ( FinderException fe )
        {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe.addAndLog( fe, "An error occurred finding requests in the getRequests() operation. Context = " + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw oanfe;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while getting requests in the getRequests() operation: Evaluation Context = " + evaluationContext.toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }
    }

    @Override
    public RequestVO[] getRequests( ApplicationContext appContext, OnlyActualVO evaluationContext, RequestStatusEnumeration[] statuses) throws OnlyActualNotFoundException
    {
        try
        {
            java.lang.Long key = new Long( evaluationContext.getObjectReference().getObjectOid());
            // Unlike getRaisedRequests, which passes the ALL marker, this overload passes an empty
            // kinds array. How an empty array filters is decided by the finder.
            RequestKindEnumeration[] kinds = new RequestKindEnumeration[0];
            Collection DOs = getRequestDOLocalHome().findByTargetActualIdAndKindsAndStatuses( key, kinds, statuses);
            Object[] requestDOs = DOs.toArray();
            RequestVO[] requestVOs = new RequestVO[requestDOs.length];
            for ( int i = 0; i < requestDOs.length; i++ )
            {
                requestVOs[i] = (RequestVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, (RequestDO) requestDOs[i], true, false);
            }

            return requestVOs;
        } catch ( FinderException fe )
        {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe.addAndLog( fe, "An error occurred finding requests in the getRequests() operation. Context = " + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw oanfe;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while getting requests in the getRequests() operation: Evaluation Context = " + evaluationContext.toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }
    }

    @Override
    public RequestVO[] getRequests( ApplicationContext appContext, OnlyActualVO evaluationContext, RequestStatusEnumeration[] statuses, RequestKindEnumeration[] kinds)
            throws OnlyActualNotFoundException
    {
        try
        {
            java.lang.Long key = new Long( evaluationContext.getObjectReference().getObjectOid());
            // Both the kinds and the statuses come from the caller unchanged. The finder applies
            // them together with the target oid.
            Collection DOs = getRequestDOLocalHome().findByTargetActualIdAndKindsAndStatuses( key, kinds, statuses);

            Object[] requestDOs = DOs.toArray();
            RequestVO[] requestVOs = new RequestVO[requestDOs.length];
            for ( int i = 0; i < requestDOs.length; i++ )
            {
                requestVOs[i] = (RequestVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, (RequestDO) requestDOs[i], true, false);
            }

            return requestVOs;
        } catch ( FinderException fe )
        {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe.addAndLog( fe, "An error occurred finding requests in the getRequests() operation. Context = " + evaluationContext.getObjectReference().toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw oanfe;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while getting requests in the getRequests() operation: Evaluation Context = " + evaluationContext.toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }
    }

    /**
     * Lists the request specifications available on a persisted actual as AvailableRequestVOs. No
     * request is created here.
     */
    @Override
    public AvailableRequestVO[] getAvailableRequests( ApplicationContext appContext, AgreementObjectReference contextonlyActual) throws OnlyActualNotFoundException, EJBException
    {
        OnlyActualDO onlyActualDO = null;

        if ( contextonlyActual instanceof AgreementObjectReference )
        {
            // The actual is loaded from the reference as given. Finder failures come back as a
            // logged OnlyActualNotFoundException.
            onlyActualDO = getSpecialisedOnlyActual( appContext, contextonlyActual);
        } else
        {
            try
            {
                onlyActualDO = getSpecialisedOnlyActual( appContext, OnlyActualHelper.getObjectReference( new Long( contextonlyActual.getObjectOid())));
            } catch ( FinderException fe )
            {
                OnlyActualNotFoundException oanf = new OnlyActualNotFoundException();
                oanf.addAndLog( fe, "Unable to locate OnlyActual 'cos invalid objectReference", -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());

                throw oanf;
            }
        }

        // The actual evaluates availability itself, with the application context passed in. The
        // spec DOs are then converted in a single call.
        RequestSpecDO[] availableRequestDOs = onlyActualDO.getAvailableRequestSpecs( appContext);

        return doToVOConverter.createAvailableRequestVOsfromAvailableRequestSpecDOs( availableRequestDOs);

    }

    /**
     * Builds an empty request VO of a kind for a persisted actual. No raiseRequest call is made
     * here; callers fill the VO in and pass it to raiseRequest.
     */
    @Override
    public RequestVO raiseEmptyRequestOfKind( ApplicationContext appContext, int kind, AgreementObjectReference contextOnlyActual) throws KindNotFoundException,
            SpecificationViolationException, SpecificationDoesNotSupportActualsException, CreateChainedException, OnlyActualNotFoundException, EJBException
    {

        try
        {

            // OnlyActualHelper resolves the request spec of this kind for the context actual.
            // SpecNotFoundException from it is reported below as SpecificationViolationException.
            RequestSpecDO requestSpec = OnlyActualHelper.GetRequestSpecOfKind( appContext, kind, contextOnlyActual);
            RequestVO requestVO = requestSpec.getEmptyRequestVO( appContext);

            ( (RequestVOImpl) requestVO ).setTargetActual( contextOnlyActual);
            return requestVO;
        } catch ( SpecificationDoesNotSupportActualsException sdnsae )
        {
            sdnsae.addAndLog( sdnsae, "Unable to raiseEmptyRequestOfKind Context = " + contextOnlyActual.toString() + " Request Kind = "
                    + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw sdnsae;
        } catch ( KindNotFoundException knfe )
        {
            knfe.addAndLog( knfe, "Unable to raiseEmptyRequestOfKind Context = " + contextOnlyActual.toString() + " Request Kind = "
                    + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw knfe;
        } catch ( CreateChainedException cce )
        {
            cce.addAndLog( cce, "An error occurred while creating an empty request in the raiseEmptyRequestOfKind() operation: " + " Context = " + contextOnlyActual.toString()
                    + " Request Kind = " + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw cce;
        } catch ( SpecNotFoundException snfe )
        {
            // A missing spec is reported as SpecificationViolationException, which is declared,
            // while the SpecNotFoundException goes along as the first argument.
            SpecificationViolationException sve = new SpecificationViolationException();
            sve.addAndLog( snfe, "An error occurred while creating an empty request in the raiseEmptyRequestOfKind() operation: " + " Context = " + contextOnlyActual.toString()
                    + " Request Kind = " + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw sve;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while trying to raise an empty request. Context = " + contextOnlyActual.toString() + " Request Kind = "
                    + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }

    }

    /**
     * Same result as the reference overload, but the spec is found from the VO. For an AgreementVO
     * it is a product looked up by specification oid; for any other VO it is a request spec looked
     * up by that oid.
     */
    @Override
    public RequestVO raiseEmptyRequestOfKind( ApplicationContext appContext, int kind, OnlyActualVO contextOnlyActual) throws KindNotFoundException, SpecificationViolationException,
            SpecificationDoesNotSupportActualsException, CreateChainedException, OnlyActualNotFoundException, EJBException
    {

        try
        {

            SpecificationDO spec = null;

            // Example: an AgreementVO whose specification oid points at a product gets
            // getProductForID. A RequestVO is looked up with getRequestSpecForID instead.
            if ( contextOnlyActual instanceof AgreementVO )
                spec = getSpecManager().getProductForID( new Long( contextOnlyActual.getSpecification().getObjectOid()));
            else
                spec = getSpecManager().getRequestSpecForID( new Long( contextOnlyActual.getSpecification().getObjectOid()));

            // The request spec of the given kind comes from the resolved specification.
            // KindNotFoundException is thrown when the specification defines none.
            RequestVO requestVO = spec.getRequestSpecOfKind( kind).getEmptyRequestVO( appContext);

            ( (RequestVOImpl) requestVO ).setTargetActual( contextOnlyActual.getAgreementObjectReference());
            if ( contextOnlyActual.getObjectReference() != null )
                ( (RequestVOImpl) requestVO ).setTargetActual( contextOnlyActual.getAgreementObjectReference());

            return requestVO;
        } catch ( KindNotFoundException knfe )
        {
            knfe.addAndLog( knfe, "Unable to raiseEmptyRequestOfKind Context = " + contextOnlyActual.toString() + " Request Kind = "
                    + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw knfe;
        } catch ( ProductNotFoundException pnf )
        {
            // The new CreateChainedException is thrown from inside a catch clause. The
            // CreateChainedException clause below belongs to the same try statement and does not
            // catch it, so it leaves without the addAndLog step.
            throw new CreateChainedException( "An error occurred while creating an empty request in the raiseEmptyRequestOfKind() operation: " + " Context = " + contextOnlyActual.toString()
                    + " Request Kind = " + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, pnf);
        } catch ( SpecNotFoundException pnf )
        {
            throw new CreateChainedException( "An error occurred while creating an empty request in the raiseEmptyRequestOfKind() operation: " + " Context = " + contextOnlyActual.toString()
                    + " Request Kind = " + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, pnf);
        } catch ( CreateChainedException cce )
        {
            // Only a CreateChainedException raised inside the try block, for instance by
            // getEmptyRequestVO, is annotated and logged here.
            cce.addAndLog( cce, "An error occurred while creating an empty request in the raiseEmptyRequestOfKind() operation: " + " Context = " + contextOnlyActual.toString()
                    + " Request Kind = " + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw cce;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while trying to raise an empty request. Context = " + contextOnlyActual.toString() + " Request Kind = "
                    + new RequestKindEnumeration( kind).getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }

    }

    /**
     * Loads a persisted actual by reference through OnlyActualHelper. A FinderException becomes a
     * logged OnlyActualNotFoundException, so callers handle a single declared type.
     */
    private OnlyActualDO getSpecialisedOnlyActual( ApplicationContext appContext, AgreementObjectReference contextOnlyActual) throws OnlyActualNotFoundException
    {
        OnlyActualDO onlyActualDO = null;
        boolean isAgreement = true;

        try
        {

            onlyActualDO = OnlyActualHelper.getOnlyActual( contextOnlyActual);
            return onlyActualDO;
        } catch ( FinderException fe )
        {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe.addAndLog( fe, "Unable to find Context OnlyActual " + contextOnlyActual.toString(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw oanfe;
        }

    }

    /**
     * Raises a request whose target comes from the request itself. A new LogicContext is created
     * for the call.
     */
    @Override
    public RequestVO raiseRequest( ApplicationContext appContext, RequestVO requestVO) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException,
            LogicNotFoundException, VOtoDOConversionException
    {
        LogicContext logicContext = new LogicContext();
        return raiseRequest( appContext, requestVO, logicContext);
    }

    @Override
    public RequestVO raiseRequest( ApplicationContext appContext, RequestVO requestVO, LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException,
            RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException
    {
        try
        {

            RequestDO requestDO = (RequestDO) voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, requestVO);
            // The target actual is taken from the request DO, so the request VO must already carry
            // its target, as raiseEmptyRequestOfKind sets it.
            OnlyActualDO targetActualDO = requestDO.getTargetActual();

            try
            {
                // The request's own specification decides, through isToBePersisted, whether
                // raising it stores it.
                targetActualDO.raiseRequest( appContext, requestDO, requestDO.getSpecification().isToBePersisted());
            } catch ( RuleEvaluationException ree )
            {
                // A rule evaluation failure is rethrown only when the request's available-request
                // rule result value equals 3. Any other value, or no such rule result
                // (KindNotFoundException), lets the method go on and return the request VO.
                // Example: result 3 → ree thrown; any other value → request returned.
                try
                {
                    // Only rethrow when the available request rule result value is 3
                    if ( requestDO.getRuleResultOfKind( RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue() == 3 )
                    {
                        throw ree;
                    }
                    // otherwise ignore
                } catch ( KindNotFoundException e )
                {
                    // Ignore
                }
            }

            // Runs after a tolerated rule failure too, so the caller gets the request in whatever
            // state raising left it.
            return (RequestVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, requestDO, true, false);
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the raiseRequest() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "The attempted operation (raiseRequest()) violated the  specification for the targetOnlyActual. " + "RequestVO description = "
                    + requestVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationViolationException sve )
        {
            sve.addAndLog( sve, "The attempted operation (raiseRequest()) violated the  specification for the targetOnlyActual. " + "RequestVO description = " + requestVO.getDescription(),
                    -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw sve;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while raising a request in the raiseRequest() operation: "
                    + "the specification used to access the actual does not support actuals. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while getting raising requests in the raiseRequest() operation: "
                    + "the product used to access the actual could not be found. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while attempting to raise a request. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }
    }

    @Override
    public RequestVO raiseRequest( ApplicationContext appContext, OnlyActualVO contextOnlyActualVO, RequestVO requestVO) throws OnlyActualNotFoundException, SpecificationViolationException,
            RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException
    {

        LogicContext logicContext = new LogicContext();

        return raiseRequest( appContext, contextOnlyActualVO, requestVO, logicContext);
    }

    /**
     * Unlike the two-argument form, the target here is a separately supplied context VO converted
     * on its own, and the logic context is passed to the raise call.
     */
    @Override
    public RequestVO raiseRequest( ApplicationContext appContext, OnlyActualVO contextOnlyActualVO, RequestVO requestVO, LogicContext logicContext) throws OnlyActualNotFoundException,
            SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException
    {
        try
        {

            RequestDO requestDO = (RequestDO) voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, requestVO);
            // The target DO is built from contextOnlyActualVO, not read from the request. The two
            // DOs are converted independently of each other.
            OnlyActualDO targetActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, contextOnlyActualVO);

            try
            {
                // The four-argument raise passes the caller's logic context, so logic state can be
                // shared with surrounding calls.
                targetActualDO.raiseRequest( appContext, requestDO, requestDO.getSpecification().isToBePersisted(), logicContext);
            } catch ( RuleEvaluationException ree )
            {
                try
                {
                    // Same tolerance rule as above: only a rule result value of 3 on the
                    // available-request rule lets the failure escape.
                    if ( requestDO.getRuleResultOfKind( RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue() == 3 )
                    {
                        throw ree;
                    }
                    // otherwise ignore
                } catch ( KindNotFoundException e )
                {
                    // Ignore
                }
            }

            return (RequestVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, requestDO, true, false);
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the raiseRequest() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "The attempted operation (raiseRequest()) violated the  specification for the targetOnlyActual. " + "RequestVO description = "
                    + requestVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationViolationException sve )
        {
            sve.addAndLog( sve, "The attempted operation (raiseRequest()) violated the  specification for the targetOnlyActual. " + "RequestVO description = " + requestVO.getDescription(),
                    -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw sve;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while raising a request in the raiseRequest() operation: "
                    + "the specification used to access the actual does not support actuals. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while getting raising requests in the raiseRequest() operation: "
                    + "the product used to access the actual could not be found. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while attempting to raise a request. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }
    }

    /**
     * Executes a persisted request found by reference, with a fresh LogicContext.
     */
    @Override
    public RequestVO executeRequest( ApplicationContext appContext, AgreementObjectReference requestReference) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException,
            OnlyActualNotFoundException
    {
        LogicContext logicContext = new LogicContext();
        return executeRequest( appContext, requestReference, logicContext);
    }

    @Override
    public RequestVO executeRequest( ApplicationContext appContext, AgreementObjectReference requestReference, LogicContext logicContext) throws RuleEvaluationException, LogicNotFoundException,
            LogicExecutionException, OnlyActualNotFoundException
    {
        RequestDO requestDO = null;
        try
        {
            // The request is found through the request local home. A FinderException becomes
            // OnlyActualNotFoundException in the catch at the bottom.
            requestDO = getRequestDOLocalHome().findByObjectReference( requestReference);
            try
            {
                // LogicNotFoundException and LogicExecutionException from execution are declared
                // by the method and pass through without extra logging here.
                requestDO.execute( appContext, logicContext);
            } catch ( RuleEvaluationException ree )
            {
                try
                {
                    // Execution failures of rule evaluation follow the same rule: rethrown only
                    // when the available-request rule result value is 3.
                    if ( requestDO.getRuleResultOfKind( RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue() == 3 )
                    {
                        throw ree;
                    }
                    // otherwise ignore
                } catch ( KindNotFoundException e )
                {
                    // Ignore
                }
            }

            // The request is converted back after execution, with components and without
            // sub-requests.
            RequestVO returnRequest = (RequestVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, requestDO, true, false);

            return returnRequest;
        } catch ( FinderException fe )
        {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe.addAndLog( fe, "Unable to find Context Request identified by AgreementObjectReference" + requestReference.toString(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());

            throw oanfe;
        }
    }

    @Override
    public RequestVO executeRequest( ApplicationContext appContext, RequestVO requestVO) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException,
            VOtoDOConversionException
    {

        LogicContext logicContext = new LogicContext();

        return executeRequest( appContext, requestVO, logicContext);
    }

    /**
     * Executes a request supplied as a VO. It is converted to a DO first, so the execution works
     * on the converted DO.
     */
    @Override
    public RequestVO executeRequest( ApplicationContext appContext, RequestVO requestVO, LogicContext logicContext) throws RuleEvaluationException, LogicNotFoundException,
            LogicExecutionException, VOtoDOConversionException
    {
        try
        {
            // The cast assumes a RequestVO converts to a RequestDO. Specification and product
            // failures from this step are reported as VOtoDOConversionException.
            RequestDO requestDO = (RequestDO) voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, requestVO);
            try
            {
                requestDO.execute( appContext, logicContext);
            } catch ( RuleEvaluationException ree )
            {
                try
                {
                    if ( requestDO.getRuleResultOfKind( RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue() == 3 )
                    {
                        throw ree;
                    }
                    // otherwise ignore
                } catch ( KindNotFoundException e )
                {
                    // Ignore
                }
            }

            return (RequestVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, requestDO, true, false);
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the executeRequest() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "An error occurred while executing a request in the executeRequest() operation: "
                    + "the specification used to access the actual does not support actuals. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while executing a request in the executeRequest() operation: "
                    + "the specification used to access the actual does not support actuals. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationViolationException sve )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sve, "An error occurred while executing a request in the executeRequest() operation: "
                    + "the specification used to access the actual has been violated. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while getting raising requests in the executeRequest() operation: "
                    + "the product used to access the actual could not be found. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        }
    }

    /**
     * Raises and executes in one call against a separate context VO. The two boolean flags control
     * how much of the request is returned.
     */
    @Override
    public RequestVO raiseAndExecuteRequest( ApplicationContext appContext, OnlyActualVO contextOnlyActualVO, RequestVO requestVO, boolean returnComponents, boolean returnSubRequests)
            throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException
    {

        LogicContext logicContext = new LogicContext();

        return raiseAndExecuteRequest( appContext, contextOnlyActualVO, requestVO, returnComponents, returnSubRequests, logicContext);
    }

    @Override
    public RequestVO raiseAndExecuteRequest( ApplicationContext appContext, OnlyActualVO contextOnlyActualVO, RequestVO requestVO, boolean returnComponents, boolean returnSubRequests,
            LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException,
            VOtoDOConversionException
    {
        try
        {
            // The context actual is converted before the request. A failure in either conversion
            // stops the call before anything is raised.
            OnlyActualDO targetActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, contextOnlyActualVO);
            RequestDO requestDO = (RequestDO) voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, requestVO);

            try
            {
                // Execution follows only if raising returns normally. If raise throws a tolerated
                // rule failure, the outer catch swallows it, execute is skipped, and the
                // unexecuted request is returned.
                targetActualDO.raiseRequest( appContext, requestDO, requestDO.getSpecification().isToBePersisted());

                try
                {
                    // The inner handler covers only execution. When it rethrows (result 3), the
                    // exception is thrown inside the outer try, so the outer handler catches it.
                    requestDO.execute( appContext, logicContext);
                } catch ( RuleEvaluationException ree )
                {
                    try
                    {
                        // Example: execute fails and the rule result is 3. The inner handler
                        // rethrows, the outer handler reads the same result, still 3, and rethrows
                        // again, so the caller receives the exception.
                        if ( requestDO.getRuleResultOfKind( RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue() == 3 )
                        {
                            throw ree;
                        }
                        // otherwise ignore
                    } catch ( KindNotFoundException e )
                    {
                        // Ignore
                    }
                }

            } catch ( RuleEvaluationException ree )
            {
                // This handler sees failures from raising and the ones rethrown by the inner
                // handler. It applies the same value-3 test to both.
                try
                {
                    if ( requestDO.getRuleResultOfKind( RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue() == 3 )
                    {
                        throw ree;
                    }
                    // otherwise ignore
                } catch ( KindNotFoundException e )
                {
                    // Ignore
                }
            }
            // The caller's flags replace the fixed true, false used elsewhere, so components and
            // sub-requests can be included or left out.
            return (RequestVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, requestDO, returnComponents, returnSubRequests);
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the RaiseAndExecuteRequest() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "An error occurred while executing a request in the RaiseAndExecuteRequest() operation: "
                    + "the specification used to access the actual does not support actuals. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while executing a request in the RaiseAndExecuteRequest() operation: "
                    + "the specification used to access the actual does not support actuals. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationViolationException sve )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sve, "An error occurred while executing a request in the RaiseAndExecuteRequest() operation: "
                    + "the specification used to access the actual has been violated. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while getting raising requests in the RaiseAndExecuteRequest() operation: "
                    + "the product used to access the actual could not be found. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( LogicExecutionException lee )
        {
            // LogicExecutionException is declared, so it is logged with the request kind appended
            // and rethrown as itself.
            lee.addAndLog( lee, "An error occurred while executing the request in the raiseAndExecuteRequest() operation" + requestVO.getKind(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw lee;
        }

    }

    @Override
    public RequestVO raiseAndExecuteRequest( ApplicationContext appContext, RequestVO requestVO, boolean returnComponents, boolean returnSubRequests) throws OnlyActualNotFoundException,
            SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException
    {

        LogicContext logicContext = new LogicContext();

        return raiseAndExecuteRequest( appContext, requestVO, returnComponents, returnSubRequests, logicContext);
    }

    /**
     * Same raise-then-execute sequence with the same two-level rule handling. The target actual is
     * read from the request DO, not from a separate context VO.
     */
    @Override
    public RequestVO raiseAndExecuteRequest( ApplicationContext appContext, RequestVO requestVO, boolean returnComponents, boolean returnSubRequests, LogicContext logicContext)
            throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException
    {
        try
        {
            RequestDO requestDO = (RequestDO) voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, requestVO);
            // Requires the request VO to carry its target actual, as with raiseRequest(appContext,
            // requestVO).
            OnlyActualDO targetActualDO = requestDO.getTargetActual();
            try
            {
                targetActualDO.raiseRequest( appContext, requestDO, requestDO.getSpecification().isToBePersisted());

                try
                {
                    requestDO.execute( appContext, logicContext);
                } catch ( RuleEvaluationException ree )
                {
                    try
                    {
                        if ( requestDO.getRuleResultOfKind( RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue() == 3 )
                        {
                            throw ree;
                        }
                        // otherwise ignore
                    } catch ( KindNotFoundException e )
                    {
                        // Ignore
                    }
                }

            } catch ( RuleEvaluationException ree )
            {
                try
                {
                    if ( requestDO.getRuleResultOfKind( RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue() == 3 )
                    {
                        throw ree;
                    }
                    // otherwise ignore
                } catch ( KindNotFoundException e )
                {
                    // Ignore
                }
            }

            return (RequestVO) doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, requestDO, returnComponents, returnSubRequests);
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the raiseAndExecuteRequest() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "The attempted operation (raiseAndExecuteRequest()) violated the  specification for the targetOnlyActual. " + "RequestVO description = "
                    + requestVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationViolationException sve )
        {
            sve.addAndLog( sve, "The attempted operation (raiseAndExecuteRequest()) violated the  specification for the targetOnlyActual. " + "RequestVO description = " + requestVO.getDescription(),
                    -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw sve;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while raising a request in the raiseAndExecuteRequest() operation: "
                    + "the specification used to access the actual does not support actuals. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while getting raising requests in the raiseAndExecuteRequest() operation: "
                    + "the product used to access the actual could not be found. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( LogicExecutionException lee )
        {

            lee.addAndLog( lee, "An error occurred while executing the request in the raiseAndExecuteRequest() operation" + requestVO.getKind(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw lee;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while attempting to raise a request. " + "RequestVO description = " + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }
    }

    /**
     * Reads the components of one kind from a parent supplied as a VO, via the parent's DO. Each
     * component is converted separately.
     */
    @Override
    public OnlyActualVO[] getComponentsOfKind( ApplicationContext appContext, int kind, OnlyActualVO parentOnlyActual) throws KindNotFoundException, SpecificationViolationException,
            VOtoDOConversionException
    {

        try
        {
            OnlyActualDO onlyActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, parentOnlyActual);

            // The kind is passed straight to the DO. KindNotFoundException means the parent's
            // specification has no component list of this kind.
            OnlyActualDO[] components = onlyActualDO.getComponentsOfKind( kind);

            OnlyActualVO[] onlyActualVOs = new OnlyActualVO[components.length];

            for ( int i = 0; i < components.length; i++ )
            {
                // Components are converted with components included and sub-requests excluded, and
                // their order is kept.
                onlyActualVOs[i] = doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, components[i], true, false);
            }

            return onlyActualVOs;
        } catch ( KindNotFoundException knfe )
        {
            knfe.addAndLog( knfe, "The kind " + new ComponentKindEnumeration( kind).getDescription() + " was not found when calling the getComponentsOfKind() operation.", -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw knfe;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the getComponentsOfKind() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the getComponentsOfKind() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while getting components of kind " + new ComponentKindEnumeration( kind).getDescription()
                    + " in the getComponentsOfKind() operation: " + "the specification used to access the actual does not support actuals. " + "ParentOnlyActualVO description = "
                    + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurredwhile getting components of kind " + new ComponentKindEnumeration( kind).getDescription()
                    + " in the getComponentsOfKind() operation: " + "the product used to access the actual could not be found. " + "ParentOnlyActualVO description = "
                    + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurredwhile getting components of kind " + new ComponentKindEnumeration( kind).getDescription() + " in the getComponentsOfKind() operation: "
                    + "ParentOnlyActualVO description = " + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw ese;
        }

    }

    /**
     * Adds a supplied part to a parent. The part's kind is first mapped to the component-list kind
     * under which the parent holds it, and then both DOs are flagged for persistence.
     */
    @Override
    public OnlyActualVO addComponentOfKind( ApplicationContext appContext, int kind, OnlyActualVO parentOnlyActual, OnlyActualVO onlyActualPart) throws KindNotFoundException,
            SpecificationViolationException, VOtoDOConversionException
    {
        LoggerFacade loggerFacade = getLoggerFacade();
        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "START - Add component of kind: " + onlyActualPart + " to parent: " + parentOnlyActual);
        }

        OnlyActualVO parent;
        int componentKind = 0;
        OnlyActualDO parentOnlyActualDO = null;
        OnlyActualDO onlyActualDO = null;

        try
        {
            // Runs before any conversion. Its SpecificationViolationException is declared and has
            // no catch here, so it reaches the caller unlogged.
            componentKind = getComponentKindForOnlyActualKind( kind, parentOnlyActual);

            parentOnlyActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, parentOnlyActual);
            // Both DOs are flagged for persistence before the add, so the change they carry is
            // marked for storing and not only for the returned VO.
            parentOnlyActualDO.setToBePersisted( true);

            onlyActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, onlyActualPart);
            onlyActualDO.setToBePersisted( true);
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the addComponentOfKind() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the addComponentOfKind() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while adding component of kind " + new ComponentKindEnumeration( kind).getDescription()
                    + " in the addComponentOfKind() operation: " + "the specification used to access the actual does not support actuals. " + "ParentOnlyActualVO description = "
                    + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while adding component of kind " + new ComponentKindEnumeration( kind).getDescription()
                    + " in the addComponentOfKind() operation: " + "the product used to access the actual could not be found. " + "ParentOnlyActualVO description = "
                    + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        }

        try
        {
            // The part is added under the derived component-list kind, not the part's own kind.
            // The same kind value is used only in the error messages.
            parentOnlyActualDO.addNewComponentOfKind( componentKind, onlyActualDO);
            parent = null;
        } catch ( KindNotFoundException knfe )
        {
            knfe.addAndLog( knfe, "The Component for the Kind, " + new ComponentKindEnumeration( kind).getDescription()
                    + ", is not defined by the specification of the parentActual." + " ParentActual = " + parentOnlyActual.getObjectReference().toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw knfe;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "The Component for the Kind, " + new ComponentKindEnumeration( kind).getDescription()
                    + ", is not defined by the specification of the parentActual." + " ParentActual = " + parentOnlyActual.getObjectReference().toString(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        }

        try
        {
            // The parent is re-converted after the add, so the returned VO includes the new
            // component.
            parent = doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, parentOnlyActualDO, true, false);
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "System exception in the addComponentOfKind() operation: " + "ParentOnlyActual = " + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }

        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "END - Add component of kind: " + kind + " to parent: " + parent);
        }

        return parent;
    }

    /**
     * Removes a persisted component from a parent. The parent comes in as a VO, and the component
     * to remove is found by reference.
     */
    @Override
    public OnlyActualVO removeComponent( ApplicationContext appContext, OnlyActualVO parentOnlyActual, AgreementObjectReference removeObjRef) throws OnlyActualNotFoundException,
            OnlyActualPartNotFoundException, CardinalityViolationException, SpecificationViolationException, RemoveException, VOtoDOConversionException
    {
        LoggerFacade loggerFacade = getLoggerFacade();
        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "START - Remove component of kind: " + removeObjRef + " from parent: " + parentOnlyActual);
        }

        OnlyActualVO parent = null;
        try
        {

            OnlyActualDO parentOnlyActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, parentOnlyActual);

            OnlyActualDO onlyActualToBeRemoved = null;

            // The home is chosen by the parent's VO type: AgreementVO uses the agreement home,
            // RequestVO the request home. For any other VO type the target stays null, and null is
            // what reaches removeComponent.
            if ( parentOnlyActual instanceof AgreementVO )
            {
                onlyActualToBeRemoved = getAgreementDOLocalHome().findByObjectReference( removeObjRef);
            } else if ( parentOnlyActual instanceof RequestVO )
            {
                onlyActualToBeRemoved = getRequestDOLocalHome().findByObjectReference( removeObjRef);
            }

            // The parent is flagged for persistence before removal, as in addComponentOfKind.
            parentOnlyActualDO.setToBePersisted( true);

            // CardinalityViolationException and RemoveException are declared by the method.
            // Neither has a catch here, so they pass straight to the caller.
            parentOnlyActualDO.removeComponent( onlyActualToBeRemoved);

            parent = doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, parentOnlyActualDO, true, false);
        } catch ( FinderException fe )
        {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe.addAndLog( fe, "Unable to find OnlyActual for operation removeComponent() " + "ParentOnlyActual = " + parentOnlyActual.getDescription()
                    + " Id for OnlyActual to be removed = " + removeObjRef.getObjectOid(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw oanfe;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "Unable to find OnlyActual for operation removeComponent() " + "ParentOnlyActual = " + parentOnlyActual.getDescription()
                    + " Id for OnlyActual to be removed = " + removeObjRef.getObjectOid(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the removeComponent() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while removing component with id " + removeObjRef.getObjectOid() + " in the removeComponent() operation: "
                    + "the specification used to access the actual does not support actuals. " + "ParentOnlyActualVO description = " + parentOnlyActual.getDescription(), -1,
                    ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while adding component with id " + removeObjRef.getObjectOid() + " in the removeComponent() operation: "
                    + "the product used to access the actual could not be found. " + "ParentOnlyActualVO description = " + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while removing a component. " + "ParentOnlyActual = " + parentOnlyActual.getDescription() + " Id for OnlyActual to be removed = "
                    + removeObjRef.getObjectOid(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }

        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "END - Remove component of kind: " + removeObjRef + " from parent: " + parent);
        }

        return parent;
    }

    /**
     * Makes sure the parent holds an empty part of the given kind. An existing empty part is
     * reused, and otherwise a new one is created from the component-list spec.
     */
    @Override
    public OnlyActualVO createEmptyOnlyActualPartOfKind( ApplicationContext appContext, int kind, OnlyActualVO parentOnlyActual) throws KindNotFoundException, CardinalityViolationException,
            SpecificationViolationException, OnlyActualCreateException, VOtoDOConversionException
    {
        LoggerFacade loggerFacade = getLoggerFacade();
        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "START - Create empty only actual part of kind: " + kind + " from parent: " + parentOnlyActual);
        }

        OnlyActualVO parent;
        try
        {
            AgreementLocalServices agreementService = null;
            // Conversion happens before the spec and list lookups, because both are read from the
            // parent DO.
            OnlyActualDO parentOnlyActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, parentOnlyActual);
            OnlyActualDO partOnlyActual = null;
            SpecificationDO specificationDO = parentOnlyActualDO.getSpecification();

            // is there an existing empty onlyActualPart??
            int componentKind = getComponentKindForOnlyActualKind( kind, parentOnlyActual);

            // The list is looked up by the derived component-list kind, the same mapping that
            // addComponentOfKind uses.
            ComponentListDO componentList = parentOnlyActualDO.getComponentListOfKind( componentKind);
            OnlyActualDO emptyComponent = componentList.getFirstEmptyComponent();

            // Example: the list already holds an empty part. The caller's own parentOnlyActual
            // object is returned unchanged and nothing is created or re-converted.
            if ( emptyComponent != null )
                parent = parentOnlyActual;
            else
            {
                ComponentListSpecDO componentListSpecDO = specificationDO.getComponentListSpecOfKind( componentKind);

                // Thrown inside the try, but no catch clause here handles
                // SpecificationViolationException. After this single log it passes to the caller
                // as a declared type.
                if ( componentListSpecDO == null )
                {
                    SpecificationViolationException sve = new SpecificationViolationException();
                    sve.addAndLog( sve, "ComponentListSpec is null", -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
                    throw sve;
                }

                SpecificationDO componentSpec = componentListSpecDO.getComponentSpec();

                // The service is picked from the parent VO type to match the kind of actual being
                // created. For any other VO type it stays null when createActual is called.
                if ( parentOnlyActual instanceof AgreementVO )
                    agreementService = AgreementLocalServices.AGREEMENT;
                else if ( parentOnlyActual instanceof RequestVO )
                    agreementService = AgreementLocalServices.REQUEST;
                // The second argument is false on this creation. The new part is then flagged
                // empty, which is what getFirstEmptyComponent looks for on a later call.
                partOnlyActual = componentSpec.createActual( agreementService, false);
                // Marking the part empty lets a repeated call find it and skip creating another
                // one.
                partOnlyActual.setEmpty( true);

                parentOnlyActualDO.addNewComponentOfKind( componentKind, partOnlyActual);

                parent = doToVOConverter.createOnlyActualVOFromOnlyActualDO( appContext, parentOnlyActualDO, true, false);
            }
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( sdnse, "An error occurred while creating empty component of kind " + new ComponentKindEnumeration( kind).getDescription()
                    + " in the createEmptyOnlyActualPartOfKind() operation: " + "the specification used to access the actual does not support actuals. " + "ParentOnlyActualVO description = "
                    + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( vdce, "An error occurred while creating empty component of kind " + new ComponentKindEnumeration( kind).getDescription()
                    + " in the createEmptyOnlyActualPartOfKind() operation: " + "the specification used to access the actual does not support actuals. " + "ParentOnlyActualVO description = "
                    + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( ProductNotFoundException pnfe )
        {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog( pnfe, "An error occurred while while creating empty component of kind " + new ComponentKindEnumeration( kind).getDescription()
                    + " in the createEmptyOnlyActualPartOfKind() operation: " + "the product used to access the actual could not be found. " + "ParentOnlyActualVO description = "
                    + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the createEmptyOnlyActualPartOfKind() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( SystemException se )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( se, "An error occurred while while creating empty component of kind " + new ComponentKindEnumeration( kind).getDescription()
                    + " in the createEmptyOnlyActualPartOfKind() operation: " + "ParentOnlyActualVO description = " + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR,
                    getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        } catch ( CreateChainedException ce )
        {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog( ce, "An error occurred while attempting to create an onlyActualDO in the createEmptyOnlyActualPartOfKind() operation. " + "ParentOnlyActualVO description = "
                    + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw ese;
        }

        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "END - Create empty only actual part of kind: " + kind + " from parent: " + parent);
        }

        return parent;
    }

    /**
     * Maps a part's kind to the component-list kind its parent stores it under. The parent's VO
     * type chooses where the part's spec is searched: products for agreements, request specs for
     * requests.
     */
    private int getComponentKindForOnlyActualKind( int kind, OnlyActualVO parentOnlyActual) throws SpecificationViolationException
    {
        int componentKind = -1;
        try
        {
            // The lookup is by the part's kind. The spec found says, through getCompositeListKind,
            // which list of the parent it belongs in.
            if ( parentOnlyActual instanceof AgreementVO )
                componentKind = getSpecManager().getProductOfKind( kind).getCompositeListKind();
            else if ( parentOnlyActual instanceof RequestVO )
                componentKind = getSpecManager().getRequestSpecForKind( kind).getCompositeListKind();

            // -1 is both the starting value and a possible result. Example: a parent that is
            // neither AgreementVO nor RequestVO leaves -1 and ends in this exception.
            if ( componentKind == -1 )
                throw new SpecificationViolationException(
                        "No corresponding composite list kind was found for the submitted onlyActual kind." + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR);
        } catch ( ProductNotFoundException pnfe )
        {
            // Product and request-spec misses are both turned into
            // SpecificationViolationException, the only checked type this helper declares.
            throw new SpecificationViolationException( "No product was found for kind " + kind + "." + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR);
        } catch ( SpecNotFoundException rsnfe )
        {
            throw new SpecificationViolationException( "No request was found for kind " + kind + "." + parentOnlyActual.getDescription(), -1, ExceptionUtils.ERROR);
        }
        return componentKind;
    }

    /**
     * Returns the start date of a persisted agreement. Any other kind of actual is rejected.
     */
    @Override
    public java.sql.Date getStartDate( ApplicationContext appContext, AgreementObjectReference agreementReference) throws OnlyActualNotFoundException
    {
        OnlyActualDO onlyActual = getSpecialisedOnlyActual( appContext, agreementReference);
        // A request or other non-agreement actual found by this reference is reported as
        // OnlyActualNotFoundException, not as a wrong-type error.
        if ( !( onlyActual instanceof AgreementDO ) )
            throw new OnlyActualNotFoundException( "Not an agreement reference (Maybe a request reference etc..): " + agreementReference, -1, ExceptionUtils.ERROR);

        AgreementDO agreement = (AgreementDO) onlyActual;
        return agreement.getStartDate();
    }

    /**
     * Returns the name of the actual's current lifecycle status, or null when none is set.
     */
    @Override
    public String getStatus( ApplicationContext appContext, AgreementObjectReference evaluationContext) throws OnlyActualNotFoundException
    {
        OnlyActualDO onlyActual = getSpecialisedOnlyActual( appContext, evaluationContext);

        ActualLifecycleStatus status = onlyActual.getCurrentStatus();
        // Null is returned to the caller instead of raising an exception.
        if ( status == null )
            // No current status set on the actual
            return null;
        return status.getName();
    }

    /**
     * Moves a VO's actual to a target status. An actual with no current status first gets a
     * default, so there is a status to move from.
     */
    @Override
    public void changeStatus( ApplicationContext appContext, OnlyActualVO contextOnlyActualVO, String targetStatus) throws VOtoDOConversionException, OnlyActualCreateException,
            SpecificationDoesNotSupportActualsException, ProductNotFoundException, SpecificationViolationException
    {
        LoggerFacade loggerFacade = getLoggerFacade();
        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "START - Change status for context: " + contextOnlyActualVO + " to: " + targetStatus);
        }

        try
        {
            // If our agreement doesnt have a current status then default it
            // from the associated agreement version
            OnlyActualDO contextOnlyActualDO = voToDOConverter.createOnlyActualDOfromOnlyActualVO( appContext, contextOnlyActualVO);

            ActualLifecycleStatus actualLifecycleStatus = new ActualLifecycleStatus();
            // Only a missing status is defaulted. An actual that already has a status keeps it,
            // and the transition starts from there.
            if ( contextOnlyActualDO.getCurrentStatus() == null )
            {
                if ( contextOnlyActualVO instanceof AgreementVO )
                {
                    // For agreements the default is the lifecycle status named by the agreement
                    // version's state. The cast assumes an AgreementVO converts to an AgreementDO.
                    actualLifecycleStatus = getSpecManager().getActualLifecycleStatusForName( ( (AgreementDO) contextOnlyActualDO ).getAgreementVersion().state);
                }
                contextOnlyActualDO.setCurrentStatus( actualLifecycleStatus);
            }

            // Example: a non-agreement VO with no status gets a new ActualLifecycleStatus and
            // passes this check. An agreement passes only when the name lookup returned a status
            // and did not throw.
            if ( contextOnlyActualDO.getCurrentStatus() == null )
            {
                throw new SpecificationViolationException(
                        "Current Status is Null, therefore can't transition to Target Status of " + targetStatus, -1, ExceptionUtils.ERROR);
            }
            contextOnlyActualDO.changeStatus( targetStatus);
        } catch ( VOtoDOConversionException vdce )
        {
            vdce.addAndLog( vdce, "An error occurred while attempting to convert a VO to a DO during the ChangeStatus() operation.", -1, ExceptionUtils.ERROR, getHeaderVO( appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        } catch ( CreateException ce )
        {
            OnlyActualCreateException oace = new OnlyActualCreateException();
            oace.addAndLog( ce, "An error occurred while trying to change the Status of an OnlyActual : " + "the specification used to access the actual does not support actuals. "
                    + "OnlyActualVO description = " + contextOnlyActualVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw oace;
        } catch ( SpecificationDoesNotSupportActualsException sdnse )
        {
            sdnse.addAndLog( sdnse, "An error occurred while trying to change the Status of an OnlyActual : " + "the specification used to access the actual does not support actuals. "
                    + "OnlyActualVO description = " + contextOnlyActualVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw sdnse;
        } catch ( SpecificationViolationException sve )
        {
            sve.addAndLog( sve, "An error occurred while trying to change the Status of an OnlyActual : " + "the specification used to access the actual has been violated. "
                    + "RequestVO description = " + contextOnlyActualVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw sve;
        } catch ( ProductNotFoundException pnfe )
        {
            pnfe.addAndLog( pnfe, "An error occurred while trying to change the Status of an OnlyActual : " + "the product used to access the actual could not be found. "
                    + "RequestVO description = " + contextOnlyActualVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw pnfe;
        } catch ( SpecNotFoundException snfe )
        {
            // A missing status spec is reported to the caller as SpecificationViolationException.
            SpecificationViolationException sve = new SpecificationViolationException();
            // Thrown from the lookup of a status by name. It is reported as the declared
            // SpecificationViolationException, with the SpecNotFoundException passed as its first
            // argument.
            sve.addAndLog( snfe, "An error occurred while trying to change the Status of an OnlyActual : " + "the current status of the OnlyActual could not be determined."
                    + contextOnlyActualVO.getDescription(), -1, ExceptionUtils.ERROR, getHeaderVO( appContext), AgreementContext.getAgreementContext());
            throw sve;
        }

        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "END - Change status for context: " + contextOnlyActualVO + " to: " + targetStatus);
        }
    }

    /**
     * Builds a standalone empty role of a kind for a context actual and returns it as a VO. The
     * role is not attached to the actual here.
     */
    @Override
    public AgreementRoleVO createEmptyRoleOfKind( ApplicationContext appContext, int kind, AgreementObjectReference contextOnlyActual) throws KindNotFoundException, SpecNotFoundException,
            CreateChainedException
    {
        LoggerFacade loggerFacade = getLoggerFacade();
        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "START - Create empty role of kind: " + kind + " in context of: " + contextOnlyActual);
        }

        AgreementRoleVO roleVO = null;

        try
        {
            // OnlyActualHelper resolves the role spec of this kind for the context.
            // createActual(false) builds a role DO, which is converted at once; the conversion
            // failures become unchecked SystemException below.
            roleVO = doToVOConverter.createRoleVOFromRoleDO( appContext, OnlyActualHelper.getRoleSpecOfKind( appContext, kind, contextOnlyActual).createActual( false));
        } catch ( ConformanceTypeViolationException ctve )
        {
            // A conformance type violation means the VO/DO conformance is mismatched and we cant recover
            throw (SystemException) ExceptionUtils.getInstance().add(
                    ctve, "Unexpected conformance type violation error converting a valid DO for an empty role of kind: " + kind, -1, ExceptionUtils.ERROR, SystemException.class);
        } catch ( LogicNotFoundException lnfe )
        {
            // Nor could we execute any property access..
            throw (SystemException) ExceptionUtils.getInstance().add(
                    lnfe, "Missing derived property logic for an empty role of kind: " + kind, -1, ExceptionUtils.ERROR, SystemException.class);

        } catch ( LogicExecutionException lee )
        {
            // Nor could we execute any property access..
            throw (SystemException) ExceptionUtils.getInstance().add(
                    lee, "Error occured inside the derived property logic for an empty role of kind: " + kind, -1, ExceptionUtils.ERROR, SystemException.class);
        }

        if ( loggerFacade.isDebugEnabled())
        {
            loggerFacade.debug( getHeaderFactory( appContext), "END - Create empty role of kind: " + roleVO + " in context of: " + contextOnlyActual);
        }

        return roleVO;
    }

    // Checks through the role DAO whether the role player is a child in the given context
    // for the role kind and relationship level.
    @Override
    public boolean isRolePlayerChildOf( ApplicationContext appContext, AgreementObjectReference contextReference, ObjectReference rolePlayerReference, int kind, int level)
    {
        // A single DAO query; appContext is accepted but not used by this path.
        return getAgreementRoleDAO().isRolePlayerChildOf( contextReference, rolePlayerReference, kind, level);
    }

    // Checks through the role DAO whether the role player is a parent in the given context
    // for the role kind and relationship level.
    @Override
    public boolean isRolePlayerParentOf( ApplicationContext appContext, AgreementObjectReference contextReference, ObjectReference rolePlayerReference, int kind, int level) throws RemoteException
    {
        // Same DAO-backed check as isRolePlayerChildOf, but in the other direction.
        return getAgreementRoleDAO().isRolePlayerParentOf( contextReference, rolePlayerReference, kind, level);
    }

    /**
     * Builds the header attached to logged exceptions. A null appContext gives the default header
     * untouched; otherwise user and system ids fall back to "unknown" when absent, and the
     * application id is set to "Agreement".
     */
    private HeaderVO getHeaderVO( ApplicationContext appContext)
    {
        HeaderVO hvo = AgreementContext.getAgreementContext().getDefaultHeaderVO();

        // The setters act on the object returned by getDefaultHeaderVO; this method does not make
        // a copy of it.
        if ( appContext != null )
        {
            if ( appContext.getUserid() != null )
            {
                hvo.setUserId( appContext.getUserid());
            } else
            {
                hvo.setUserId( "unknown");
            }

            if ( appContext.getInitiatingApplication() != null )
            {
                hvo.setSystemId( appContext.getInitiatingApplication());
            } else
            {
                hvo.setSystemId( "unknown");
            }

            hvo.setApplicationId( "Agreement");
        }

        return hvo;
    }

    /**
     * Nothing is set up at creation. The DAOs, data source and logger are built lazily on first
     * use.
     */
    public void ejbCreate() throws CreateException
    {
    }

    /**
     * The session context is not kept, so the bean has no handle on it after creation.
     */
    public void setSessionContext( SessionContext arg0) throws EJBException, RemoteException
    {
    }

    /**
     * Removal, activation and passivation release and restore nothing. The cached fields stay as
     * they are.
     */
    public void ejbRemove() throws EJBException, RemoteException
    {
    }

    public void ejbActivate() throws EJBException, RemoteException
    {
    }

    public void ejbPassivate() throws EJBException, RemoteException
    {
    }

    /**
     * The homes are fetched from the factory singleton on every call and not cached in this bean.
     */
    private AgreementDOLocalHome getAgreementDOLocalHome()
    {
        return getAgreementHomeFactory().getAgreementDOLocalHome();
    }

    private RequestDOLocalHome getRequestDOLocalHome()
    {
        return getAgreementHomeFactory().getRequestDOLocalHome();
    }

    /**
     * The spec manager comes from the AgreementFactory singleton through getAgreementFactory.
     */
    private SpecManager getSpecManager()
    {
        return getAgreementFactory().getSpecManager();
    }

    /**
     * Protected, so a subclass may override which factory instance is used. getSpecManager reaches
     * the factory only through this method.
     */
    protected AgreementFactory getAgreementFactory()
    {
        return AgreementFactory.getInstance();
    }

    protected AgreementHomeFactory getAgreementHomeFactory()
    {
        return AgreementHomeFactory.getInstance();
    }

    private ComponentContextI getAgreementContext()
    {
        return AgreementContext.getAgreementContext();
    }

    /**
     * The header is built only when the logger calls create, so no header work happens while debug
     * output is off. appContext is final so the anonymous class can capture it.
     */
    private LoggerFacade.HeaderFactory getHeaderFactory( final ApplicationContext appContext)
    {
        return new LoggerFacade.HeaderFactory()
        {

            @Override
            public HeaderVO create()
            {
                // Debug headers use the process name "AgreementExecution", unlike the exception
                // headers built by getHeaderVO.
                HeaderVO headerVO = HeaderVOFactory.getInstance().createProcessHeader( appContext, "AgreementExecution");
                return headerVO;
            }

        };
    }

    /**
     * Lazy check-then-create with no synchronisation. The EJB container does not dispatch
     * concurrent calls to one session bean instance, so these getters run on one thread at a time
     * per instance.
     */
    private PropertyDAO getPropertyDAO()
    {
        if ( propertyDAO == null )
        {
            propertyDAO = new PropertyDAOImpl( getAgreementDataSource());
        }
        return propertyDAO;
    }

    private TemporalPropertyDAO getTemporalPropertyDAO()
    {
        if ( temporalPropertyDAO == null )
        {
            temporalPropertyDAO = new TemporalPropertyDAOImpl( getAgreementDataSource());
        }
        return temporalPropertyDAO;
    }

    private AgreementRoleDAO getAgreementRoleDAO()
    {
        if ( agreementRoleDAO == null )
        {
            agreementRoleDAO = new AgreementRoleDAOImpl( getAgreementDataSource());
        }
        return agreementRoleDAO;
    }

    /**
     * Resolves the data source once and caches it. Protected, so a subclass can supply a different
     * source to all three DAOs.
     */
    protected DataSource getAgreementDataSource()
    {
        if ( ds == null )
        {
            ds = getAgreementResourceFactory().getAgreementDataSource();
        }
        return ds;

    }

    /**
     * Protected so it can be overridden. The cast assumes the shared instance is an
     * AgreementResourceFactory.
     */
    protected AgreementResourceFactory getAgreementResourceFactory()
    {
        return (AgreementResourceFactory) AgreementResourceFactory.getInstance();
    }

    /**
     * Lazily creates the logger facade that every debug block in the bean uses.
     */
    private LoggerFacade getLoggerFacade()
    {
        if ( loggerFacade == null )
        {
            loggerFacade = LoggerFacadeFactory.getInstance().create();
        }
        return loggerFacade;
    }

    /**
     * Walks up from an actual to the top of its chain. A request steps to its target actual, any
     * other actual to its composite, and the walk stops at the first actual with nothing above it.
     */
    public OnlyActualDO getTopLevelActual( OnlyActualDO actual) throws RemoteException
    {
        OnlyActualDO composite = null;
        // Example: request R targets component C, and C's composite is agreement A, whose
        // composite lookup gives null. The walk is R → C → A, and A is returned.
        if ( RequestDO.class.isInstance( actual) )
        {
            try
            {
                composite = ( (RequestDO) actual ).getTargetActual();
            } catch ( OnlyActualNotFoundException e )
            {
                // Request does not have a target actual
                composite = null;
            }
        } else
        {
            try
            {
                composite = actual.getCompositeOnlyActual();
            } catch ( javax.ejb.FinderException fe )
            {
                // A missing composite is rethrown as unchecked SystemException. Only
                // RemoteException is declared, so the finder failure could not leave as a checked
                // type.
                throw (SystemException) ExceptionUtils.getInstance().add( fe, "Composite only actual not found for: " + actual.getAgreementObjectReference(), 0, ExceptionUtils.ERROR,
                        SystemException.class);
            }
        }

        // The stopping case: a request with no target, or an actual whose composite is null, is
        // itself the top.
        if ( composite == null )
        {
            return actual;
        }

        // Each step makes one recursive call, so the depth of the call stack equals the length of
        // the chain.
        return getTopLevelActual( composite);
    }

}
