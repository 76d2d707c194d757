package za.co.garvevan.agreement.client.bd;

import java.rmi.RemoteException;
import java.sql.Date;

import javax.ejb.RemoveException;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.ExceptionUtil;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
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
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.process.AgreementBPO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * This class is an implementation of <code>AgreementAbstractInterface</code> and provides a generic BD controller for
 * all client calls to Agreement Client Access layer.
 * 
 */
public class AgreementBD implements AgreementAbstractInterface  {

  /**
   * Every public operation delegates to this object and holds no other state. Whatever instance is
   * set here decides the behaviour of the whole BD.
   */
  private AgreementBPO agreementBPO;

  /**
   * Default constructor - obtains the AgreementBPO from the AgreementFactory
   */
  public AgreementBD() {
    // getAgreementFactory() is a protected, overridable method called from the constructor. An
    // override in a subclass runs before that subclass's own field initialisers, so it must not
    // rely on subclass state. Overriding it is the way to supply a different factory without using
    // the second constructor.
    setAgreementBPO(getAgreementFactory().getAgreementBPO());
  }

  /**
   * Constructor that accepts an <code>AgreementBPO</code> to delegate all calls to
   */
  public AgreementBD(AgreementBPO agreementBPO) {
    // No null check is made here. A null AgreementBPO is stored as given, and the failure only
    // shows up as a NullPointerException on the first delegated call.
    setAgreementBPO(agreementBPO);
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#performCalcOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO, AgreementObjectReference)}
   * @param appContext An ApplicationContext from the calling client
   * @param kind The Kind for which to perform this calculation on
   * @param evaluationContext The OnlyActual that provides the context of the evaluation (specifically the parts and configuration)
   * @param definitionContext The context from which to choose the appropriate logic (Agreement or Request)
   * @return The OnlyActualVO that was calculated
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  A Kind defined by the agreementKindId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  A failure occured during the execution of the Logic
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#performCalcOfKind
   */
  @Override
  public OnlyActualVO performCalcOfKind(ApplicationContext appContext,
                                        int kind,
                                        OnlyActualVO evaluationContext,
                                        AgreementObjectReference definitionContext)
      throws KindNotFoundException, LogicNotFoundException, LogicExecutionException,VOtoDOConversionException, RemoteException {
    // Any RemoteException is handed to unwrapRemoteException, which always throws, either the
    // unchecked cause or the original RemoteException.
    try {
      // The LogicContext-free overload. The extra context is supplied only by the five-argument
      // form below.
      return getAgreementBPO().performCalcOfKind(appContext, kind, evaluationContext, definitionContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable at run time because unwrapRemoteException always throws. It only satisfies the
      // compiler's requirement that the method return a value.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#performCalcOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO, AgreementObjectReference, LogicContext)}
   * @param appContext An ApplicationContext from the calling client
   * @param kind The Kind for which to perform this calculation on
   * @param evaluationContext The OnlyActual that provides the context of the evaluation (specifically the parts and configuration)
   * @param definitionContext The context from which to choose the appropriate logic (Agreement or Request)
   * @param logicContext The LogicContext that contains Agreement, Request and ApplicationEvent information as well as any partials
   * @return The OnlyActualVO that was calculated
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  A Kind defined by the agreementKindId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  A failure occured during the execution of the Logic
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#performCalcOfKind
   */
  @Override
  public OnlyActualVO performCalcOfKind(ApplicationContext appContext,
                                        int kind,
                                        OnlyActualVO evaluationContext,
                                        AgreementObjectReference definitionContext,
                                        LogicContext logicContext)
      throws KindNotFoundException, LogicNotFoundException, LogicExecutionException,VOtoDOConversionException, RemoteException {
    // The same unwrapping rule applies: an unchecked cause is rethrown bare, and anything else is
    // rethrown as the RemoteException.
    try {
      return getAgreementBPO().performCalcOfKind(appContext, kind, evaluationContext, definitionContext, logicContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Never reached, since the preceding call always throws. Null is never returned to callers
      // from this path.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO, int, int)}
   * @param appContext An ApplicationContext from the calling client
   * @param kind The Kind for which to evaluate a rule
   * @param evaluationContext The OnlyActual that provides the context of the evaluation (specifically the parts)
   * @param evaluationStrategy The internal strategy for evaluation of the rule
   * @param resetStrategy The reset level to allow the evaluation to 'pull up' to
   * @return The OnlyActualVO containing the Project that fullfilled the Rule
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  A Kind defined by the agreementKindId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#evaluateRuleOfKind
   */
  @Override
  public OnlyActualVO evaluateRuleOfKind(ApplicationContext appContext,
                                         int kind,
                                         OnlyActualVO evaluationContext,
                                         int evaluationStrategy,
                                         int resetStrategy)
      throws KindNotFoundException, VOtoDOConversionException, RemoteException {
    try {
      // Argument order is evaluationStrategy and then resetStrategy, matching the BPO signature.
      // Both are plain ints, so swapping them would still compile.
      return getAgreementBPO().evaluateRuleOfKind(appContext, kind, evaluationContext, evaluationStrategy, resetStrategy);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, because unwrapRemoteException always throws. It is kept for the compiler
      // only.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO, int, int, LogicContext)}
   * @param appContext An ApplicationContext from the calling client
   * @param kind The Kind for which to evaluate a rule
   * @param evaluationContext The OnlyActual that provides the context of the evaluation (specifically the parts)
   * @param logicContext The LogicContext that contains Agreement, Request and ApplicationEvent information as well as any partials
   * @param evaluationStrategy The internal strategy for evaluation of the rule
   * @param resetStrategy The reset level to allow the evaluation to 'pull up' to
   * @return The OnlyActualVO containing the Project that fullfilled the Rule
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  A Kind defined by the agreementKindId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#evaluateRuleOfKind
   */
  @Override
  public OnlyActualVO evaluateRuleOfKind(ApplicationContext appContext,
                                         int kind,
                                         OnlyActualVO evaluationContext,
                                         int evaluationStrategy,
                                         int resetStrategy,
                                         LogicContext logicContext)
      throws KindNotFoundException, VOtoDOConversionException, RemoteException {
    try {
      // logicContext is last in this BD signature and is passed last to the BPO, after the two int
      // strategies.
      return getAgreementBPO().evaluateRuleOfKind(appContext, kind, evaluationContext, evaluationStrategy, resetStrategy, logicContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, for the same reason as the other returns after unwrapRemoteException.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRolesOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO)}
   * method.
   * @param appContext An ApplicationContext from the calling client
   * @param kind The Kind for which to evaluate a rule
   * @param evaluationContext The OnlyActualVO to retrieve the roles from
   * @return An Array of AgreementRoleVOs
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  A Kind defined by the agreementKindId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException  This exception indicates a clash between respective Agreement and Request specifications
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRolesOfKind
   */
  @Override
  public AgreementRoleVO[] getRolesOfKind(ApplicationContext appContext, int kind, OnlyActualVO evaluationContext)
      throws KindNotFoundException,SpecificationViolationException,VOtoDOConversionException, RemoteException {
    try {
      // The overload is chosen at compile time by the static type of evaluationContext: this one
      // takes an OnlyActualVO, and the next one takes a reference.
      return getAgreementBPO().getRolesOfKind(appContext, kind, evaluationContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Not reached at run time. Callers never get a null array from the RemoteException path.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRolesOfKind(za.co.garvevan.common.domain.ApplicationContext, int, AgreementObjectReference)}
   * @param appContext An ApplicationContext from the calling client
   * @param kind The Kind for which to evaluate a rule
   * @param evaluationContext An ObjectReference to the OnlyActualVO to retrieve the roles from
   * @return An Array of AgreementRoleVOs
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The specific OnlyActual that is requested, cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  A Kind defined by the agreementKindId cannot be found
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRolesOfKind
   */
  @Override
  public AgreementRoleVO[] getRolesOfKind(ApplicationContext appContext,int kind, AgreementObjectReference evaluationContext)
      throws OnlyActualNotFoundException, KindNotFoundException, RemoteException {
    try {
      // The reference-based overload declares OnlyActualNotFoundException instead of the
      // conversion and specification exceptions of the VO-based one.
      return getAgreementBPO().getRolesOfKind(appContext, kind, evaluationContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, since unwrapRemoteException always throws.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getValueOfPropertyOfKind(za.co.garvevan.common.domain.ApplicationContext, int, AgreementObjectReference)}
   * @param appContext An ApplicationContext from the calling client
   * @param kind The Kind of the property to retrieve
   * @param onlyActualReference Unique identification link
   * @return A generic Object containing the value
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The specific OnlyActual that is requested, cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  A Kind defined by the agreementKindId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  A failure occured during the execution of the Logic
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getValueOfPropertyOfKind
   */
  @Override
  public Object getValueOfPropertyOfKind(ApplicationContext appContext, int kind, AgreementObjectReference onlyActualReference)
      throws OnlyActualNotFoundException, KindNotFoundException, LogicExecutionException, LogicNotFoundException, RemoteException {
    try {
      // The result is passed through as a plain Object. Its concrete type is decided by the BPO,
      // and callers must cast.
      return getAgreementBPO().getValueOfPropertyOfKind(appContext, kind, onlyActualReference);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable. A null result here can only come from the BPO itself, not from the catch
      // block.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#addRoleOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO, ObjectReference)}
   * @param appContext An ApplicationContext from the calling client
   * @param kind The Kind for which to add a role
   * @param evaluationContext The OnlyActualVO to add the role to
   * @param rolePlayer ObjectReference to the RolePlayer to be 'attached' to the OnlyActual
   * @return The updated OnlyActualVO
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  A Kind defined by the agreementKindId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.CardinalityViolationException  An attempt was made to add a Role which has a cardinality of (0..1) and already exists
   * @exception za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException  A logic related exception was raised during the null property default creation for the BuildingBlock constructor 
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#addRoleOfKind
   */
  @Override
  public OnlyActualVO addRoleOfKind(ApplicationContext appContext,int kind,OnlyActualVO evaluationContext,ObjectReference rolePlayer)
      throws KindNotFoundException, CardinalityViolationException, BuildingBlockCreateException,VOtoDOConversionException, RemoteException {
    try {
      // The kind-plus-ObjectReference variant of addRoleOfKind. The AgreementRoleVO variant
      // further down declares fewer exceptions, so the two overloads are not interchangeable for
      // callers catching exceptions.
      return getAgreementBPO().addRoleOfKind(appContext, kind, evaluationContext, rolePlayer);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, since the preceding call always throws.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRaisedRequests(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO)}
   * @param appContext An ApplicationContext from the calling client
   * @param contextOnlyActual OnlyActualVO that provides the context to scope the requests to
   * @return An array of RequestVOs that were created for the OnlyActual context
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException The OnlyActual object could not be found
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRaisedRequests
   */
   @Override
   public RequestVO[] getRaisedRequests(ApplicationContext appContext,
                                        OnlyActualVO contextOnlyActual)
       throws OnlyActualNotFoundException, RemoteException {
     try {
      // Delegates unchanged. Any filtering of requests happens in the BPO, not here.
      return getAgreementBPO().getRaisedRequests(appContext, contextOnlyActual);
     } catch (RemoteException re) {
       unwrapRemoteException(re);
       // Unreachable, kept for compilation.
       return null;
     }
   }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getAvailableRequests(za.co.garvevan.common.domain.ApplicationContext, AgreementObjectReference)}
   * @param appContext An ApplicationContext from the calling client
   * @param contextOnlyActual ObjectReference to the OnlyActual that to interrogate within
   * @return An array of AvailableRequestVOs that provide an adequate description of each.
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException This exception is thrown when the definition
   * objects associated with an onlyActual cannot be found in the persistent store
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getAvailableRequests
   */
  @Override
  public AvailableRequestVO[] getAvailableRequests(ApplicationContext appContext, AgreementObjectReference contextOnlyActual)
      throws OnlyActualNotFoundException, RemoteException {
    try {
      // Takes a reference rather than a VO, so lookup of the OnlyActual happens on the BPO side.
      return getAgreementBPO().getAvailableRequests(appContext, contextOnlyActual);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, since unwrapRemoteException always throws.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRequests(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO, RequestStatusEnumeration[])}
   * @param appContext An ApplicationContext from the calling client
   * @param contextOnlyActual OnlyActualVO that provides the context to scope the requests to
   * @param requestStatuses An array of RequestStatusEnumeration types that determine which requests to return
   * @return An array of RequestVOs that were created for the OnlyActual context
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException The OnlyActual object could not be found
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRequests
   */
  @Override
  public RequestVO[] getRequests(ApplicationContext appContext,
                                 OnlyActualVO contextOnlyActual,
                                 RequestStatusEnumeration requestStatuses[])
      throws OnlyActualNotFoundException, RemoteException {
    try {
      // requestStatuses is forwarded as the same array reference. Nothing here checks it for null
      // or empty.
      return getAgreementBPO().getRequests(appContext, contextOnlyActual, requestStatuses);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, kept only for the compiler.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRequests(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO, RequestStatusEnumeration[], RequestKindEnumeration[])}
   * @param appContext An ApplicationContext from the calling client
   * @param contextOnlyActual OnlyActualVO that provides the context to scope the requests to
   * @param requestStatuses An array of RequestStatusEnumeration types that determine which requests to return
   * @param requestKinds An array of RequestKindEnumeration types that determine which requests to return
   * @return An array of RequestVOs that were created for the OnlyActual context
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException The OnlyActual object could not be found
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getRequests
   */
  @Override
  public RequestVO[] getRequests(ApplicationContext appContext,
                                 OnlyActualVO contextOnlyActual,
                                 RequestStatusEnumeration requestStatuses[],
                                 RequestKindEnumeration requestKinds[])
      throws OnlyActualNotFoundException, RemoteException {
    try {
      // Both filter arrays are forwarded as given, with no null or empty handling in this layer.
      return getAgreementBPO().getRequests(appContext, contextOnlyActual, requestStatuses, requestKinds);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, since the preceding call always throws.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseEmptyRequestOfKind(za.co.garvevan.common.domain.ApplicationContext, int, AgreementObjectReference)}.
   * The purpose of this method is to create and raise a 'handle' for an Request that does not support Actuals or Instances.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param requestDefinitionKind The kind of request that is required
   * @param contextOnlyActual ObjectReference to the OnlyActual that contains the context of the request
   * @return A RequestVO populated with basic information for the client to utilise
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException A Definition object relating to the ObjectReference could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException This method only allows the creation of Requests of Instance Kinds...actual requests were identified Kinds
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.exceptions.application.CreateChainedException  The request could not be created
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseEmptyRequestOfKind
   */
  @Override
  public RequestVO raiseEmptyRequestOfKind(ApplicationContext appContext,
                                 int requestDefinitionKind,
                                 AgreementObjectReference contextOnlyActual)
      throws KindNotFoundException,
             SpecificationDoesNotSupportActualsException,
             SpecificationViolationException,
             OnlyActualNotFoundException,
             CreateChainedException, RemoteException {
    try {
      // The overload is selected by the static type of the third argument: an
      // AgreementObjectReference selects this method, and an OnlyActualVO selects the next.
      return getAgreementBPO().raiseEmptyRequestOfKind(appContext, requestDefinitionKind, contextOnlyActual);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable. Callers never receive null from the exception path.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseEmptyRequestOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO)}.
   * The purpose of this method is to create and raise a 'handle' for an Request that does not support Actuals or Instances.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param requestDefinitionKind The kind of request that is required
   * @param contextOnlyActualVO OnlyActual that contains the context of the request
   * @return A RequestVO populated with basic information for the client to utilise
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException A Definition object relating to the ObjectReference could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException This method only allows the creation of Requests of Instance Kinds...actual requests were identified Kinds
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.exceptions.application.CreateChainedException  The request could not be created
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseEmptyRequestOfKind
   */
  @Override
  public RequestVO raiseEmptyRequestOfKind(ApplicationContext appContext,
                                 int requestDefinitionKind,
                                 OnlyActualVO contextOnlyActualVO)
      throws KindNotFoundException,
             SpecificationDoesNotSupportActualsException,
             SpecificationViolationException,
             OnlyActualNotFoundException,
             CreateChainedException, RemoteException {
    try {
      // CreateChainedException and the other declared checked exceptions propagate untouched,
      // because only RemoteException is caught.
      return getAgreementBPO().raiseEmptyRequestOfKind(appContext, requestDefinitionKind, contextOnlyActualVO);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, since the preceding call always throws.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseRequest(za.co.garvevan.common.domain.ApplicationContext, RequestVO)}.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param request RequestVO pre-populated with the required context ObjectReferences and required Properties
   * @return The created RequestVO populated with basic information for the client should the operation succeed
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException This exception is thrown if a Logic component was supposed to be invoked for a particular configuration element, but it could not be located
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseRequest
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseEmptyRequestOfKind
   */
  @Override
  public RequestVO raiseRequest(ApplicationContext appContext, RequestVO request)
      throws OnlyActualNotFoundException,
             SpecificationViolationException,
             RuleEvaluationException,
             LogicNotFoundException,
             VOtoDOConversionException, RemoteException {
    try {
      // The RequestVO-only form. The request itself must carry its context references, as no
      // separate OnlyActualVO is passed.
      return getAgreementBPO().raiseRequest(appContext, request);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, kept for compilation.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseRequest(za.co.garvevan.common.domain.ApplicationContext, RequestVO, LogicContext)}.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param request RequestVO pre-populated with the required context ObjectReferences and required Properties
   * @param logicContext The LogicContext that contains Agreement, Request and ApplicationEvent information as well as any partials
   * @return The created RequestVO populated with basic information for the client should the operation succeed
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException This exception is thrown if a Logic component was supposed to be invoked for a particular configuration element, but it could not be located
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseRequest
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseEmptyRequestOfKind
   */
  @Override
  public RequestVO raiseRequest(ApplicationContext appContext, RequestVO request, LogicContext logicContext)
      throws OnlyActualNotFoundException,
             SpecificationViolationException,
             RuleEvaluationException,
             LogicNotFoundException,
             VOtoDOConversionException, RemoteException {
    try {
      // Same as the two-argument form, plus the caller's LogicContext forwarded unchanged.
      return getAgreementBPO().raiseRequest(appContext, request, logicContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, since unwrapRemoteException always throws.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseRequest(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO, RequestVO)}, however it
   * identifies the OnlyActual by an OnlyActual passed into this method, while the actual Request to raise is populated in a RequestVO.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param contextOnlyActualVO OnlyActualVO that contains the context of the request
   * @param requestVO RequestVO pre-populated with the required context ObjectReferences and required Properties
   * @return The created RequestVO populated with basic information for the client should the operation succeed
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException This exception is thrown if a Logic component was supposed to be invoked for a particular configuration element, but it could not be located
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseRequest
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseEmptyRequestOfKind
   */
  @Override
  public RequestVO raiseRequest(ApplicationContext appContext, OnlyActualVO contextOnlyActualVO, RequestVO requestVO)
      throws OnlyActualNotFoundException,
             SpecificationViolationException,
             RuleEvaluationException,
             LogicNotFoundException,
             VOtoDOConversionException, RemoteException {
    try {
      // Both the context VO and the request VO are forwarded as the same objects the caller
      // passed.
      return getAgreementBPO().raiseRequest(appContext, contextOnlyActualVO, requestVO);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseRequest(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO, RequestVO, LogicContext)}, however it
   * identifies the OnlyActual by an OnlyActual passed into this method, while the actual Request to raise is populated in a RequestVO.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param contextOnlyActualVO OnlyActualVO that contains the context of the request
   * @param requestVO RequestVO pre-populated with the required context ObjectReferences and required Properties
   * @param logicContext The LogicContext that contains Agreement, Request and ApplicationEvent information as well as any partials
   * @return The created RequestVO populated with basic information for the client should the operation succeed
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException This exception is thrown if a Logic component was supposed to be invoked for a particular configuration element, but it could not be located
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseRequest
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseEmptyRequestOfKind
   */
  @Override
  public RequestVO raiseRequest(ApplicationContext appContext, OnlyActualVO contextOnlyActualVO, RequestVO requestVO, LogicContext logicContext)
      throws OnlyActualNotFoundException,
             SpecificationViolationException,
             RuleEvaluationException,
             LogicNotFoundException,
             VOtoDOConversionException, RemoteException {
    try {
      // The LogicContext is forwarded last, matching the BPO parameter order.
      return getAgreementBPO().raiseRequest(appContext, contextOnlyActualVO, requestVO, logicContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, since the preceding call always throws.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#executeRequest(za.co.garvevan.common.domain.ApplicationContext, AgreementObjectReference)}
   * @param appContext An ApplicationContext from the calling client
   * @param request The unique identification of the request to execute
   * @return The updated RequestVO
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  Some exception occured during the execution of an internal logic
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#executeRequest
   */
  @Override
  public RequestVO executeRequest(ApplicationContext appContext,
                                  AgreementObjectReference request)
      throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException {
    try {
      // Executes by reference. The VO-based overloads below declare VOtoDOConversionException
      // instead of OnlyActualNotFoundException.
      return getAgreementBPO().executeRequest(appContext, request);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#executeRequest(za.co.garvevan.common.domain.ApplicationContext, AgreementObjectReference, LogicContext)}
   * @param appContext An ApplicationContext from the calling client
   * @param request The unique identification of the request to execute
   * @param logicContext The LogicContext that contains Agreement, Request and ApplicationEvent information as well as any partials
   * @return The updated RequestVO
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  Some exception occured during the execution of an internal logic
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#executeRequest
   */
  @Override
  public RequestVO executeRequest(ApplicationContext appContext,
                                  AgreementObjectReference request,
                                  LogicContext logicContext)
      throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException {
    try {
      // Forwards the caller's LogicContext without inspecting it.
      return getAgreementBPO().executeRequest(appContext, request, logicContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, kept for the compiler.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#executeRequest(za.co.garvevan.common.domain.ApplicationContext, RequestVO)}.
   * @param appContext An ApplicationContext from the calling client
   * @param contextRequestVO RequestVO for which the request is to be executed
   * @return The updated RequestVO
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  Some exception occured during the execution of an internal logic
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#executeRequest
   */
  @Override
  public RequestVO executeRequest(ApplicationContext appContext,
                                  RequestVO contextRequestVO)
      throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException,VOtoDOConversionException, RemoteException {
    try {
      // Static overload resolution on RequestVO versus AgreementObjectReference picks between this
      // method and the reference form.
      return getAgreementBPO().executeRequest(appContext, contextRequestVO);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#executeRequest(za.co.garvevan.common.domain.ApplicationContext, RequestVO, LogicContext)}.
   * @param appContext An ApplicationContext from the calling client
   * @param contextRequestVO RequestVO for which the request is to be executed
   * @param logicContext The LogicContext that contains Agreement, Request and ApplicationEvent information as well as any partials
   * @return The updated RequestVO
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  Some exception occured during the execution of an internal logic
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#executeRequest
   */
  @Override
  public RequestVO executeRequest(ApplicationContext appContext,
                                  RequestVO contextRequestVO,
                                  LogicContext logicContext)
      throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException,VOtoDOConversionException, RemoteException {
    try {
      // The LogicContext is forwarded unchanged.
      return getAgreementBPO().executeRequest(appContext, contextRequestVO, logicContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, since unwrapRemoteException always throws.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO, RequestVO, boolean, boolean)}.
   * The functionality of this method is a concatenation of {@link #raiseRequest} followed by {@link #executeRequest}.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param contextOnlyActualVO OnlyActualVO to execute this request against
   * @param requestVO RequestVO that contains the requestDefinition ObjectReference and associated properties
   * @param returnComposites A boolean indicator to indicate if this method needs to re-populate the ComponentsList of the RequestVO that is returned.
   * @param returnSubRequests A boolean indicator to indicate if this method needs to re-populate the subRequests List of the RequestVO that is returned.
   * @return The consolidated RequestVO
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  Some exception occured during the execution of an internal logic
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseAndExecuteRequest
   */
  @Override
  public RequestVO raiseAndExecuteRequest(ApplicationContext appContext,
                                OnlyActualVO contextOnlyActualVO,
                                RequestVO requestVO,
                                boolean returnComposites,
                                boolean returnSubRequests)
      throws OnlyActualNotFoundException,
             SpecificationViolationException,
             RuleEvaluationException,
             LogicNotFoundException,
             LogicExecutionException,
             VOtoDOConversionException, RemoteException {
    try {
      // The two boolean flags are positional: returnComposites comes first, then
      // returnSubRequests. Swapping them still compiles.
      return getAgreementBPO().raiseAndExecuteRequest(appContext, contextOnlyActualVO, requestVO, returnComposites, returnSubRequests);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO, RequestVO, boolean, boolean, LogicContext)}.
   * The functionality of this method is a concatenation of {@link #raiseRequest} followed by {@link #executeRequest}.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param contextOnlyActualVO OnlyActualVO to execute this request against
   * @param requestVO RequestVO that contains the requestDefinition ObjectReference and associated properties
   * @param returnComposites A boolean indicator to indicate if this method needs to re-populate the ComponentsList of the RequestVO that is returned.
   * @param returnSubRequests A boolean indicator to indicate if this method needs to re-populate the subRequests List of the RequestVO that is returned.
   * @param logicContext The LogicContext that contains Agreement, Request and ApplicationEvent information as well as any partials
   * @return The consolidated RequestVO
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  Some exception occured during the execution of an internal logic
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseAndExecuteRequest
   */
  @Override
  public RequestVO raiseAndExecuteRequest(ApplicationContext appContext,
                                OnlyActualVO contextOnlyActualVO,
                                RequestVO requestVO,
                                boolean returnComposites,
                                boolean returnSubRequests,
                                LogicContext logicContext)
      throws OnlyActualNotFoundException,
             SpecificationViolationException,
             RuleEvaluationException,
             LogicNotFoundException,
             LogicExecutionException,
             VOtoDOConversionException, RemoteException {
    try {
      // The flags are followed by logicContext, in the same order as the BPO method.
      return getAgreementBPO().raiseAndExecuteRequest(appContext, contextOnlyActualVO, requestVO, returnComposites, returnSubRequests, logicContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext, RequestVO, boolean, boolean)}.
   * The functionality of this method is a concatenation of {@link #raiseRequest} followed by {@link #executeRequest}.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param requestVO RequestVO that contains the context, requestDefinition ObjectReferences and associated properties
   * @param returnComposites A boolean indicator to indicate if this method needs to re-populate the ComponentsList of the RequestVO that is returned.
   * @param returnSubRequests A boolean indicator to indicate if this method needs to re-populate the subRequests List of the RequestVO that is returned.
   * @return The consolidated RequestVO
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  Some exception occured during the execution of an internal logic
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseAndExecuteRequest
   */
  @Override
  public RequestVO raiseAndExecuteRequest(ApplicationContext appContext,
                                RequestVO requestVO,
                                boolean returnComposites,
                                boolean returnSubRequests)
      throws OnlyActualNotFoundException,
             SpecificationViolationException,
             RuleEvaluationException,
             LogicNotFoundException,
             LogicExecutionException,
             VOtoDOConversionException, RemoteException {
    try {
      // There is no separate context VO, so the context has to be carried inside requestVO.
      return getAgreementBPO().raiseAndExecuteRequest(appContext, requestVO, returnComposites, returnSubRequests);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext, RequestVO, boolean, boolean, LogicContext)}.
   * The functionality of this method is a concatenation of {@link #raiseRequest} followed by {@link #executeRequest}.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param requestVO RequestVO that contains the context, requestDefinition ObjectReferences and associated properties
   * @param returnComposites A boolean indicator to indicate if this method needs to re-populate the ComponentsList of the RequestVO that is returned.
   * @param returnSubRequests A boolean indicator to indicate if this method needs to re-populate the subRequests List of the RequestVO that is returned.
   * @param logicContext The LogicContext that contains Agreement, Request and ApplicationEvent information as well as any partials
   * @return The consolidated RequestVO
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.RuleEvaluationException This exception is thrown when a Rule is not satisfied and the strict flag was set
   * @exception za.co.garvevan.agreement.common.exceptions.LogicNotFoundException  A Logic object defined by the logicId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception za.co.garvevan.agreement.common.exceptions.LogicExecutionException  Some exception occured during the execution of an internal logic
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#raiseAndExecuteRequest
   */
  @Override
  public RequestVO raiseAndExecuteRequest(ApplicationContext appContext,
                                RequestVO requestVO,
                                boolean returnComposites,
                                boolean returnSubRequests,
                                LogicContext logicContext)
      throws OnlyActualNotFoundException,
             SpecificationViolationException,
             RuleEvaluationException,
             LogicNotFoundException,
             LogicExecutionException,
             VOtoDOConversionException, RemoteException {
    try {
      // Same flag order as the other raiseAndExecuteRequest forms, with logicContext last.
      return getAgreementBPO().raiseAndExecuteRequest(appContext, requestVO, returnComposites, returnSubRequests, logicContext);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, since the preceding call always throws.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getComponentsOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO)}.
   * The purpose of this method is to retrieve the OnlyActual Components of the given Kind for the OnlyActualVO parameter.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param onlyActualPartKind Identifier of the Linked Kind to resolve the OnlyActual object
   * @param contextOnlyActual OnlyActualVO for which the OnlyActualParts are to be retrieved
   * @return An array of the OnlyActualVO components resolved by the Kind parameter
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException the kind required to determine resolution of
   * the required OnlyActual cannot be found in the persistent store
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getComponentsOfKind
   */
  @Override
  public OnlyActualVO[] getComponentsOfKind(ApplicationContext appContext,
                              int onlyActualPartKind,
                              OnlyActualVO contextOnlyActual)
      throws KindNotFoundException,SpecificationViolationException,VOtoDOConversionException, RemoteException {
    try {
      // The array is returned as the BPO produced it. This layer neither copies nor filters it.
      return getAgreementBPO().getComponentsOfKind(appContext, onlyActualPartKind, contextOnlyActual);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#addComponentOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO, OnlyActualVO)}.
   * The purpose of this method is to add (or replace) an OnlyActualPart associated via a Kind link to the context OnlyActualVO passed into this method.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param onlyActualPartKind Identifier of the Linked Kind to resolve the OnlyActual object
   * @param contextOnlyActual OnlyActual for which the OnlyActualPart is to be added
   * @param onlyActualPartOnlyActual OnlyActual for the linked part that will be added
   * @return OnlyActualVO being the context entity populated with the linked components.
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException the kind required to determine resolution of the required OnlyActual cannot be found in the persistent store
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.CardinalityViolationException No property cardinality exists for this Kind and cannot resolve this Kind to a Requirement...or Multiple properties were returned where only one was expected
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#addComponentOfKind
   */
  @Override
  public OnlyActualVO addComponentOfKind(ApplicationContext appContext,
                             int onlyActualPartKind,
                             OnlyActualVO contextOnlyActual,
                             OnlyActualVO onlyActualPartOnlyActual)
      throws KindNotFoundException, CardinalityViolationException,SpecificationViolationException,VOtoDOConversionException, RemoteException {
    try {
      // The two OnlyActualVO arguments share a type, so the order matters and is not checked: the
      // context comes first, then the part to add.
      return getAgreementBPO().addComponentOfKind(appContext, onlyActualPartKind, contextOnlyActual, onlyActualPartOnlyActual);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#removeComponent(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO, AgreementObjectReference)}.
   * The purpose is to remove a component from the OnlyActual.
   *
   * @param appContext An ApplicationContext from the calling client
   * @param onlyActualWithComponentsVO OnlyActualVO of the entity 'holding' the component to remove
   * @param onlyActualPartReference The unique identification of the part to remove
   * @return The updated OnlyActualVO
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException  A Rule exists in the RequestSpecification included in the request's AgreementDefinition
   * with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however
   * this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException  The ObjectReference and/or OnlyActual parts of the AgreementObject could not be found in persistent storage
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException The part to remove could not be found
   * @exception za.co.garvevan.agreement.common.exceptions.CardinalityViolationException  Removing the part would violate the cardinality of its Kind
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @exception javax.ejb.RemoveException  The part could not be removed as an entity
   * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#removeComponent
   */
  @Override
  public OnlyActualVO removeComponent(ApplicationContext appContext,
                                      OnlyActualVO onlyActualWithComponentsVO,
                                      AgreementObjectReference onlyActualPartReference)
      throws OnlyActualNotFoundException, OnlyActualPartNotFoundException, RemoveException, CardinalityViolationException, SpecificationViolationException,
             RemoteException, SystemException,VOtoDOConversionException {
    try {
      // RemoveException and SystemException are declared here in addition to the usual domain
      // exceptions. They pass through, because only RemoteException is caught.
      return getAgreementBPO().removeComponent(appContext, onlyActualWithComponentsVO, onlyActualPartReference);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable, kept for the compiler.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link AgreementAbstractInterface#createEmptyOnlyActualPartOfKind(za.co.garvevan.common.domain.ApplicationContext, int, OnlyActualVO)}
   * @param appContext An ApplicationContext from the calling client
   * @param onlyActualPartKind The Kind for which a component is to be created
   * @param contextOnlyActual The OnlyActual containing the context of the request
   * @return The updated OnlyActualVO
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  the kind required to determine resolution of the required OnlyActual cannot be found in the persistent store
   * @exception za.co.garvevan.agreement.common.exceptions.CardinalityViolationException No property cardinality exists for this Kind and cannot resolve this Kind to a Requirement...or Multiple properties were returned where only one was expected
   * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException A Rule exists in the RequestSpecification included in the request's AgreementDefinition with an appliesTo of REQUEST_AND_AGREEMENT and will be evaluated, however this specification is not declared by the request.
   * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException  A Template object could not be identified from the object definitions available to the OnlyActual to support creation of a component
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException  This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @see AgreementAbstractInterface#createEmptyOnlyActualPartOfKind
   */
  @Override
  public OnlyActualVO createEmptyOnlyActualPartOfKind(ApplicationContext appContext,
                                  int onlyActualPartKind,
                                  OnlyActualVO contextOnlyActual)
      throws KindNotFoundException, CardinalityViolationException, SpecificationViolationException, OnlyActualCreateException,VOtoDOConversionException, RemoteException {
    try {
      // Delegates unchanged. Creation of the empty part happens entirely in the BPO.
      return getAgreementBPO().createEmptyOnlyActualPartOfKind(appContext, onlyActualPartKind, contextOnlyActual);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

  /**
   * This method implements the
   * {@link AgreementAbstractInterface#addRoleOfKind(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO, AgreementRoleVO)}
   * @param appContext An ApplicationContext from the calling client
   * @param contextOnlyActualVO The OnlyActualVO to add the role to
   * @param rolePlayerRole The role to be added to the OnlyActual
   * @return The updated OnlyActualVO
   * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException  A Kind defined by the agreementKindId cannot be found
   * @exception za.co.garvevan.agreement.common.exceptions.CardinalityViolationException An attempt was made to add a Role which has a cardinality of (0..1) and already exists
   * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
   * @see AgreementAbstractInterface#addRoleOfKind
   */
  @Override
  public OnlyActualVO addRoleOfKind(ApplicationContext appContext,
                                    OnlyActualVO contextOnlyActualVO,
                                    AgreementRoleVO rolePlayerRole)
      throws VOtoDOConversionException, KindNotFoundException, CardinalityViolationException, RemoteException {
    try {
      // The AgreementRoleVO variant of addRoleOfKind. The kind is taken from the role object
      // rather than from a separate int argument.
      return getAgreementBPO().addRoleOfKind(appContext, contextOnlyActualVO, rolePlayerRole);
    } catch (RemoteException re) {
      unwrapRemoteException(re);
      // Unreachable.
      return null;
    }
  }

    /**
     * This method implements the
     * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#createEmptyRoleOfKind(za.co.garvevan.common.domain.ApplicationContext, int, AgreementObjectReference)}.
     * The return value of this method is used to construct a 'handle' to pass into methods that require Agreement Roles.
     *
     * @param appContext An ApplicationContext from the calling client
     * @param roleDefinitionKind The kind identifying what context to create this role for
     * @param contextOnlyActual The OnlyActual to relate the role back to
     * @return AgreementRoleVO
     * @exception za.co.garvevan.agreement.common.exceptions.KindNotFoundException The Kind passed into this method is not a valid Kind associated with the KindsList of the agreementDefinition of the Actual used in the ContextObjectReference
     * @exception za.co.garvevan.agreement.common.exceptions.SpecNotFoundException No Specification can be found for the Kind specified
     * @exception za.co.garvevan.exceptions.application.CreateChainedException The role could not be created
     * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#createEmptyRoleOfKind
    */
    @Override
    public AgreementRoleVO createEmptyRoleOfKind(ApplicationContext appContext,
                                   int roleDefinitionKind,
                                   AgreementObjectReference contextOnlyActual)
        throws KindNotFoundException, SpecNotFoundException, CreateChainedException, RemoteException {
        try {
            // Returns the role handle produced by the BPO without modification.
            return getAgreementBPO().createEmptyRoleOfKind(appContext, roleDefinitionKind, contextOnlyActual);
        } catch (RemoteException re) {
            unwrapRemoteException(re);
            // Unreachable, since unwrapRemoteException always throws.
            return null;
        }
    }

    /**
     * This method implements the
     * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#changeStatus(za.co.garvevan.common.domain.ApplicationContext, OnlyActualVO, String)}
     * @param appContext An ApplicationContext from the calling client
     * @param evaluationContext The OnlyActualVO to change the status of
     * @param newStatus The new status to set the OnlyActual to
     * @exception za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException This exception is thrown when a conversion from a Value Object to it's corresponding Domain Object fails
     * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException A Template object could not be identified from the object definitions available to the OnlyActual to support creation of a component
     * @exception za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException This exception is thrown when an attempt to raise a Request against an instance of an ObjectDefinition fails
     * @exception za.co.garvevan.agreement.common.exceptions.ProductNotFoundException A product value could not be found for a product that is supposed to be linked to an OnlyActual that is getting it's status changed
     * @exception za.co.garvevan.agreement.common.exceptions.SpecificationViolationException Found a rule with an appliesTo=REQUEST_AND_AGREEMENT and the specification referenced in the configuration does not support this Kind
     * @see AgreementAbstractInterface#changeStatus
     */
  @Override
  public void changeStatus(ApplicationContext appContext,
                                    OnlyActualVO evaluationContext,
                                    String newStatus)
      throws VOtoDOConversionException, OnlyActualCreateException, SpecificationDoesNotSupportActualsException, ProductNotFoundException,
             SpecificationViolationException, RemoteException {
    try {
      // A void operation, so there is no placeholder return. A RemoteException still never
      // completes silently, because the handler always throws.
      getAgreementBPO().changeStatus(appContext, evaluationContext, newStatus);
    } catch (RemoteException re) {
      // Always throws, so control never reaches the end of the catch block normally.
      unwrapRemoteException(re);
    }
  }

    /**
     * This method implements the
     * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getStatus(za.co.garvevan.common.domain.ApplicationContext, AgreementObjectReference)}.
     *
     * @param appContext An ApplicationContext from the calling client
     * @param evaluationContext The reference to the OnlyActual entity that indicates which entity to retrieve a status for
     * @return String representation of the Status
     * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException thrown when an ObjectReference does not map directly to an entity file store
     * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getStatus
     */
    @Override
    public String getStatus(ApplicationContext appContext,
                            AgreementObjectReference evaluationContext)
        throws OnlyActualNotFoundException, RemoteException {
        try {
            // newStatus in changeStatus and the value returned here are both plain Strings. No
            // validation of the status value happens in this class.
            return getAgreementBPO().getStatus(appContext, evaluationContext);
        } catch (RemoteException re) {
            unwrapRemoteException(re);
            // Unreachable.
            return null;
        }
    }

    /**
     * This method implements the
     * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getStartDate(za.co.garvevan.common.domain.ApplicationContext, AgreementObjectReference)}.
     *
     * @param appContext        An ApplicationContext from the calling client
     * @param agreementReference The reference to the OnlyActual entity which the start date is determined for
     * @return The start date of the OnlyActual entity
     * @exception za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException thrown when an ObjectReference does not map directly to an entity file store
     * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#getStartDate
     */
    @Override
    public Date getStartDate(ApplicationContext appContext,
                                      AgreementObjectReference agreementReference)
        throws OnlyActualNotFoundException, RemoteException {
      try {
        // The date type here is java.sql.Date, as imported, not java.util.Date.
        return getAgreementBPO().getStartDate(appContext, agreementReference);
      } catch (RemoteException re) {
        unwrapRemoteException(re);
        // Unreachable.
        return null;
      }
    }

    /**
     * This method implements the
     * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#isRolePlayerChildOf(za.co.garvevan.common.domain.ApplicationContext, AgreementObjectReference, ObjectReference, int, int)}
     * @param appContext An ApplicationContext from the calling client
     * @param contextReference The OnlyActual that is 'known'
     * @param rolePlayerReference A rolePlayer that is 'known'
     * @param agreementRoleKind The role of the RolePlayer to use
     * @param depthToTraverse How deep to interrogate in the hierarchy
     * @return boolean
     * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#isRolePlayerChildOf
     */
    @Override
    public boolean isRolePlayerChildOf(ApplicationContext appContext,
                                       AgreementObjectReference contextReference,
                                       ObjectReference rolePlayerReference,
                                       int agreementRoleKind,
                                       int depthToTraverse) throws RemoteException {
        try {
            // depthToTraverse is forwarded as given. No range check is made in this layer.
            return getAgreementBPO().isRolePlayerChildOf(appContext,
                                                         contextReference,
                                                         rolePlayerReference,
                                                         agreementRoleKind,
                                                         depthToTraverse);
        } catch (RemoteException re) {
            unwrapRemoteException(re);
            // Unreachable at run time, so a RemoteException is never reported to callers as a
            // false result.
            return false;
        }
    }

  /**
   * This method implements the
   * {@link za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#isRolePlayerParentOf(za.co.garvevan.common.domain.ApplicationContext, AgreementObjectReference, ObjectReference, int, int)}
      * @param appContext An ApplicationContext from the calling client
      * @param contextReference The OnlyActual that is 'known'
      * @param rolePlayerReference A rolePlayer that is 'known'
      * @param agreementRoleKind The role of the RolePlayer to use
     * @param depthToTraverse How deep to interrogate in the hierarchy
      * @return boolean
      * @see za.co.garvevan.agreement.client.bd.AgreementAbstractInterface#isRolePlayerParentOf
      */
     @Override
     public boolean isRolePlayerParentOf(ApplicationContext appContext,
                                         AgreementObjectReference contextReference,
                                         ObjectReference rolePlayerReference,
                                         int agreementRoleKind,
                                         int depthToTraverse) throws RemoteException {
       try {
         // Mirrors isRolePlayerChildOf with the same argument order. Only the direction of the
         // hierarchy check differs.
         return getAgreementBPO().isRolePlayerParentOf(appContext,
                                                              contextReference,
                                                              rolePlayerReference,
                                                              agreementRoleKind,
                                                              depthToTraverse);
       } catch (RemoteException re) {
         unwrapRemoteException(re);
         // Unreachable at run time. A false result can only come from the BPO, never from a
         // transport failure.
         return false;
       }
     }

  /**
   * Each delegating method reads the delegate through this getter rather than the field, so a
   * subclass overriding the getter redirects every call.
   */
  public AgreementBPO getAgreementBPO() {
    return agreementBPO;
  }

  /**
   * Protected, so only this class, its package and subclasses can swap the delegate after
   * construction. Calls already in progress keep the reference they read through
   * getAgreementBPO().
   */
  protected void setAgreementBPO(AgreementBPO agreementBPO) {
    this.agreementBPO = agreementBPO;
  }

  /**
   * Called once from the default constructor. The factory is not consulted again, so later changes
   * to the factory's instance do not affect an AgreementBD that already exists.
   */
  protected AgreementFactory getAgreementFactory() {
    return AgreementFactory.getInstance();
  }

  /**
   * Rethrows the cause of the RemoteException if it is a RuntimeException, otherwise rethrows the RemoteException itself.
   */
  private void unwrapRemoteException(RemoteException re)
      throws RemoteException {
    // Only the cause returned by ExceptionUtil is inspected. The RemoteException itself is never
    // rethrown in wrapped form when that cause is a RuntimeException, so callers see the unchecked
    // exception the business layer raised, not the transport wrapper.
    Throwable cause = ExceptionUtil.getCause(re);
    // instanceof is false for a null cause, so a RemoteException without a usable cause falls
    // through to the else branch and is rethrown as is. Checked causes also fall through, because
    // this method may only throw RemoteException or unchecked types. Both branches throw, so this
    // method never returns normally, and every caller's following return statement runs only in
    // the compiler's view.
    if (cause instanceof RuntimeException)
      throw (RuntimeException) cause;
    else
      throw re;
  }
}
