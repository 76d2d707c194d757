package za.co.garvevan.agreement.client.bd;

import java.rmi.RemoteException;
import java.sql.Date;

import javax.ejb.RemoveException;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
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
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Every method declares RemoteException, so callers must handle it even when the implementation is
 * local. Each operation also takes an ApplicationContext as its first argument. Several operations
 * come in pairs that differ only by a trailing LogicContext parameter. An implementation must keep
 * each pair's signatures and declared exceptions matched, so callers can switch between them
 * without new catch blocks.
 */
public interface AgreementAbstractInterface {

  /**
   * Same as the overload below, but without a LogicContext argument. Its declared exceptions match
   * the LogicContext form exactly, so both can be used in the same try block. The agreement and
   * participant may be null when the calculation needs no context.
   */
  public OnlyActualVO performCalcOfKind(ApplicationContext context, int calculationId, OnlyActualVO agreement, AgreementObjectReference participant) throws KindNotFoundException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException;
  /**
   * Tries to calculate a calculation with the given kind as if all operands are available.
   * @param calculationId The Calculation.Id parameter.
   * @param agreement The agreement in which the participant is performing the calculation. If no context is needed, one can use null.
   * @param participant The participant that plays the calculation. If no context is needed, one can use null.
   * @throws KindNotFoundException if the kind is not valid.
   * @throws LogicNotFoundException if no logic is available.
   * @throws LogicExecutionException if the logic fails.
   * @throws RemoteException
   */
  public OnlyActualVO performCalcOfKind(ApplicationContext context, int calculationId, OnlyActualVO agreement, AgreementObjectReference participant, LogicContext logicContext) throws KindNotFoundException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException;
  
  /**
   * Evaluates a rule of the given kind as if all operands are available.
   * @param ruleId The Rule.Id parameter.
   * @param ruleSequence The Rule.Sequence parameter.
   * @param agreement The agreement in which the participant is performing the calculation. If no context is needed, one can use null.
   * @throws KindNotFoundException if the kind is not valid.
   * @throws RemoteException
   */
  public OnlyActualVO evaluateRuleOfKind(ApplicationContext context, int ruleId, OnlyActualVO agreement, int ruleSequence, int kind) throws KindNotFoundException, VOtoDOConversionException, RemoteException;
  /**
   * Same as the overload above, with an extra LogicContext argument. The ruleSequence and kind
   * arguments are separate ints in the same order on both overloads, so callers passing literals
   * can swap them silently. Both overloads declare VOtoDOConversionException, because the
   * OnlyActualVO passed in is converted before the rule is evaluated.
   */
  public OnlyActualVO evaluateRuleOfKind(ApplicationContext context, int ruleId, OnlyActualVO agreement, int ruleSequence, int kind, LogicContext logicContext) throws KindNotFoundException, VOtoDOConversionException, RemoteException;
  
  /**
   * Get a list of agreement roles of the given kind from an agreement.
   * @param agreement The OnlyActual VO to get the roles from.
   * @param kind The Role.kind parameter.
   * @return a list of AgreementRoleVO
   * @throws KindNotFoundException if no logic is found.
   * @throws SpecificationViolationException if the action is illegal.
   * @throws RemoteException
   */
  public AgreementRoleVO[] getRolesOfKind(ApplicationContext context, int kind, OnlyActualVO agreement) throws KindNotFoundException, SpecificationViolationException, VOtoDOConversionException, RemoteException;

  /**
   * Get a list of agreement roles of the given kind from an agreement.
   * @param agreementRef The reference to the agreement the roles must be from.
   * @param kind The Role.kind parameter.
   * @return a list of AgreementRoleVO
   * @throws KindNotFoundException if no logic is found.
   * @throws RemoteException
   */
  public AgreementRoleVO[] getRolesOfKind(ApplicationContext context, int kind, AgreementObjectReference agreementRef) throws OnlyActualNotFoundException, KindNotFoundException, RemoteException;
  
  /**
   * Gets a property of a certain kind from an agreement.
   * @param objectRef The reference to the agreement. No agreement is allowed to have the state ‘D’elete.
   * @param propertyId The property kind.
   * @throws OnlyActualNotFoundException When the agreement is not found in the database.
   * @throws KindNotFoundException When the property of the given kind is not found for the specified agreement.
   * @throws LogicExecutionException If the logic did not run fine.
   * @throws LogicNotFoundException If no logic can be found to execute the logic for the specificationId of the given agreement.
   * @return The value of the property.
   */
  public Object getValueOfPropertyOfKind(ApplicationContext context, int propertyId, AgreementObjectReference objectRef) throws OnlyActualNotFoundException, KindNotFoundException, LogicExecutionException, LogicNotFoundException, RemoteException;

  /**
   * Adds a role (in any state) of a given kind to the agreement.
   * @param kind The Role.kind parameter.
   * @param agreement The public OnlyActualVO to which the role should be applied 
   * @throws KindNotFoundException If the given role cannot be applied.
   * @throws CardinalityViolationException If the role cannot be applied to the agreement due to not supporting cardinality.
   * @throws BuildingBlockCreateException When the Role cannot be created.
   * @throws VOtoDOConversionException
   * @return the public OnlyActualVO with the newly added role
   */
  public OnlyActualVO addRoleOfKind(ApplicationContext context, int kind, OnlyActualVO agreement, ObjectReference roleplayerRef) throws KindNotFoundException, CardinalityViolationException, BuildingBlockCreateException, VOtoDOConversionException, RemoteException;
  
  /**
   * Adds an already built AgreementRoleVO instead of creating one from a kind and role player
   * reference. The kind therefore comes from newRole itself. Unlike the overload above, this form
   * does not declare BuildingBlockCreateException, so nothing is created on the caller's behalf.
   */
  public OnlyActualVO addRoleOfKind(ApplicationContext context, OnlyActualVO agreement, AgreementRoleVO newRole) throws VOtoDOConversionException, KindNotFoundException, CardinalityViolationException, RemoteException;

  /**
   * Creates a template of a role of the given kind, if applied to the agreement.
   * @param kind The Role.Kind parameter.
   * @param agreementRef The reference to the agreement that the role should be applied to.
   * @throws KindNotFoundException When the given role cannot be applied to the agreement.
   * @throws SpecNotFoundException When the specification of the agreement cannot be determined.
   * @throws CreateChainedException When a role could not be created.
   * @return an AgreementRoleVO (not yet applied to the agreement).
   */
  public AgreementRoleVO createEmptyRoleOfKind(ApplicationContext context, int kind, AgreementObjectReference agreementRef) throws KindNotFoundException, SpecNotFoundException, CreateChainedException, RemoteException;
  
  
  /**
   * Same as the overload below, but without a kinds filter. The statuses argument is declared with
   * array brackets after the name, which is the same type as RequestStatusEnumeration[].
   */
  public RequestVO[] getRequests(ApplicationContext context, OnlyActualVO onlyActual, RequestStatusEnumeration statuses[]) throws OnlyActualNotFoundException, RemoteException;
  
  /** Get all the requests with the statuses given, with only the specified kinds
   * @param onlyActual The onlyActual containing the requests
   * @param statuses The status the request has to be.
   * @param kinds The RequestKindEnumeration the request has to be of. If this is empty, all requests with the right status is returned
   * @return RequestVO[] containing the matching requests
   * @throws OnlyActualNotFoundException
   * @throws RemoteException
   */
  public RequestVO[] getRequests(ApplicationContext context, OnlyActualVO onlyActual, RequestStatusEnumeration statuses[], RequestKindEnumeration kinds[]) throws OnlyActualNotFoundException, RemoteException;
  
  /**
   * Returns requests from the given agreement. It declares only OnlyActualNotFoundException
   * besides RemoteException, so a missing agreement is the only reported domain failure.
   */
  public RequestVO[] getRaisedRequests(ApplicationContext context, OnlyActualVO onlyActual) throws OnlyActualNotFoundException, RemoteException;
  
  /**
   * Takes a reference rather than a loaded OnlyActualVO. The agreement is looked up by the
   * implementation, which is why OnlyActualNotFoundException can be thrown.
   */
  public AvailableRequestVO[] getAvailableRequests(ApplicationContext context, AgreementObjectReference agreement) throws OnlyActualNotFoundException, RemoteException;
  
  /**
   * Raises a request of a given kind, so that you can view what you must supply to the Kind, without actually raising it
   * @param kind The kind of request you want to raise.
   * @param agreement The reference to the agreement that is connected to the Raised Request
   * @return RequestVO
   * @throws KindNotFoundException
   * @throws SpecificationDoesNotSupportActualsException
   * @throws SpecificationViolationException
   * @throws CreateChainedException
   * @throws OnlyActualNotFoundException
   * @throws RemoteException
   */
  public RequestVO raiseEmptyRequestOfKind(ApplicationContext context, int kind, AgreementObjectReference agreement) throws KindNotFoundException, SpecificationDoesNotSupportActualsException, SpecificationViolationException, OnlyActualNotFoundException, CreateChainedException, RemoteException;
  
  /**
   * Raises a request of a given kind, so that you can view what you must supply to the Kind, without actually raising it
   * @param kind The kind of request you want to raise.
   * @param agreement The public OnlyActualVO that is connected to the Raised Request
   * @return RequestVO
   * @throws KindNotFoundException
   * @throws SpecificationDoesNotSupportActualsException
   * @throws SpecificationViolationException
   * @throws CreateChainedException
   * @throws OnlyActualNotFoundException
   * @throws RemoteException
   */
  public RequestVO raiseEmptyRequestOfKind(ApplicationContext context, int kind, OnlyActualVO agreement) throws KindNotFoundException, SpecificationDoesNotSupportActualsException, SpecificationViolationException, OnlyActualNotFoundException, CreateChainedException, RemoteException;
  
  /**
   * Raises a request to a specific item in the reference. The reference contains the attribute Item.Reference
   * @param request The request vo to raise
   * @return RequestVO
   * @throws OnlyActualNotFoundException
   * @throws SpecificationViolationException
   * @throws RuleEvaluationException
   * @throws LogicNotFoundException
   * @throws RemoteException
   */
  public RequestVO raiseRequest(ApplicationContext context, RequestVO request) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException;
  /**
   * Same as the overload above, with an extra LogicContext argument. The declared exceptions are
   * identical, so existing error handling carries over unchanged.
   */
  public RequestVO raiseRequest(ApplicationContext context, RequestVO request, LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException;
  
  /**
   * Raises a request to a specific item in the reference. The reference contains the attribute Item.Reference
   * @param onlyActual The agreement to raise the request on.
   * @param request The request to raise
   * @return RequestVO
   * @throws OnlyActualNotFoundException
   * @throws SpecificationViolationException
   * @throws RuleEvaluationException
   * @throws LogicNotFoundException
   * @throws RemoteException
   */
  public RequestVO raiseRequest(ApplicationContext context, OnlyActualVO onlyActual, RequestVO request) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException;
  /**
   * Same as the overload above, with an extra LogicContext argument. The agreement is passed
   * explicitly here rather than being found through the request.
   */
  public RequestVO raiseRequest(ApplicationContext context, OnlyActualVO onlyActual, RequestVO request, LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException;

  /**
   * Executes a request
   * @param context The Application context in which the request is being executed.
   * @param objectRef the AgreementObjectReference. The AgreementObjectReference.Item.reference is the id of the ObjectIDVO from which the RequestVO can be found.
   * @return RequestVO
   * @throws RuleEvaluationException
   * @throws LogicNotFoundException
   * @throws LogicExecutionException
   * @throws OnlyActualNotFoundException
   * @throws RemoteException
   */
  public RequestVO executeRequest(ApplicationContext context, AgreementObjectReference objectRef) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException;
  /**
   * Same as the overload above, with an extra LogicContext argument. The request is located
   * through objectRef, so OnlyActualNotFoundException is declared here. It is not declared on the
   * RequestVO-based executeRequest overloads.
   */
  public RequestVO executeRequest(ApplicationContext context, AgreementObjectReference objectRef, LogicContext logicContext) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException;
  
  /**
   * Executes the given request.
   * @param requestVO The request to execute
   * @return The executed request.
   * @throws RuleEvaluationException
   * @throws LogicNotFoundException
   * @throws LogicExecutionException
   * @throws VOtoDOConversionException
   * @throws RemoteException
   */
  public RequestVO executeRequest(ApplicationContext context, RequestVO requestVO) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException;
  /**
   * Same as the overload above, with an extra LogicContext argument. Because a RequestVO is passed
   * in, this form declares VOtoDOConversionException instead of OnlyActualNotFoundException.
   */
  public RequestVO executeRequest(ApplicationContext context, RequestVO requestVO, LogicContext logicContext) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException;
  
  /**
   * Performs the following: it raises a request, it checks the rules of the request, it Executes the logic of the request, it commits the request, or roll's back the request
   * @param context The Application context in which the request is being executed.
   * @param onlyActual the onlyActual to load the request from.
   * @param request the requestVO containing the request, potentially containing values to fill in
   * @param checkRules Indicating to check the rules or not.
   * @param commit Indicating to commit the request or not.
   * @return public RequestVO
   * @throws OnlyActualNotFoundException
   * @throws SpecificationViolationException
   * @throws RuleEvaluationException
   * @throws LogicNotFoundException
   * @throws LogicExecutionException
   * @throws VOtoDOConversionException
   * @throws RemoteException
   */
  public RequestVO raiseAndExecuteRequest(ApplicationContext context, OnlyActualVO onlyActual, RequestVO request, boolean checkRules, boolean commit) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException;
  /**
   * Same as the overload above, with an extra LogicContext argument. The checkRules and commit
   * flags are adjacent booleans. Swapping them still compiles, so callers should pass them in the
   * declared order: checkRules first, then commit.
   */
  public RequestVO raiseAndExecuteRequest(ApplicationContext context, OnlyActualVO onlyActual, RequestVO request, boolean checkRules, boolean commit, LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException;
  
  /**
   * Performs the following: it raises a request, it checks the rules of the request, it Executes the logic of the request, it commits the request, or roll's back the request
   * @param context The Application context in which the request is being executed.
   * @param request The requestVO containing the request, potentially containing values to fill in
   * @param checkRules Indicating to check the rules or not.
   * @param commit Indicating to commit the request or not.
   * @return public RequestVO
   * @throws OnlyActualNotFoundException
   * @throws SpecificationViolationException
   * @throws RuleEvaluationException
   * @throws LogicNotFoundException
   * @throws LogicExecutionException
   * @throws VOtoDOConversionException
   * @throws RemoteException
   */
  public RequestVO raiseAndExecuteRequest(ApplicationContext context, RequestVO request, boolean checkRules, boolean commit) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException;
  /**
   * Same as the overload above, with an extra LogicContext argument. The checkRules and commit
   * flags follow the same order as in the onlyActual-based overloads.
   */
  public RequestVO raiseAndExecuteRequest(ApplicationContext context, RequestVO request, boolean checkRules, boolean commit, LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException;
  
  /**
   * Get a list of components of the public OnlyActualVO with the given kind.
   * @param onlyActual The onlyActual and the kind determines the onlyactualparts to return.
   * @param kind The Onlyactual.Kind of the component.
   * @return a list of the public OnlyActualVO that are the parts of the given onlyActual.
   * @throws KindNotFoundException when the given kind cannot be found.
   * @throws SpecificationViolationException when an illegal state like having too many components.
   * @throws VOtoDOConversionException
   * @throws RemoteException
   */
  public OnlyActualVO[] getComponentsOfKind(ApplicationContext context, int kind, OnlyActualVO onlyActual) throws KindNotFoundException, SpecificationViolationException, VOtoDOConversionException, RemoteException;
 
  /**
   * Gets the public OnlyActualVO with the added component of the given kind.
   * @param onlyActual The onlyActual to add the component to.
   * @param kind The Onlyactual.Kind of the component.
   * @param component The component that must be added to the agreement.
   * @return The public OnlyActualVO result with the new component.
   * @throws KindNotFoundException when the given kind cannot be found.
   * @throws CardinalityViolationException when components of the give kind cannot be added anymore.
   * @throws SpecificationViolationException when an illegal state like having too many components.
   * @throws VOtoDOConversionException If something goes wrong while converting a VO to a DO.
   * @throws RemoteException
   */
  public OnlyActualVO addComponentOfKind(ApplicationContext context, int kind, OnlyActualVO onlyActual, OnlyActualVO component) throws KindNotFoundException, CardinalityViolationException, SpecificationViolationException, VOtoDOConversionException, RemoteException;

  /**
   * Gets the public OnlyActualVO with the given component removed.
   * @param onlyActual The onlyActual to remove the component from.
   * @param component The object reference to the agreement part to remove.
   * @return The public OnlyActualVO result without the removed component.
   * @throws CardinalityViolationException when the component cannot be removed.
   * @throws SpecificationViolationException when an illegal state like having too many components.
   * @throws RemoteException
   */
  public OnlyActualVO removeComponent(ApplicationContext context, OnlyActualVO onlyActual, AgreementObjectReference component) throws OnlyActualNotFoundException, OnlyActualPartNotFoundException, RemoveException, CardinalityViolationException, SpecificationViolationException, RemoteException, VOtoDOConversionException;

  /**
   * Creates a public OnlyActualVO part for the given kind which can be added to the parent.
   * @param parent The parent with which the part must be in a composite relation.
   * @param subAgreementKind The kind of the part that is to be created.
   * @return A public empty OnlyActualVO object that can be added to the parent.
   * @throws KindNotFoundException when the given kind is not found or it is not possible to add this kind to the parent.
   * @throws CardinalityViolationException when another part of this kind cannot be added to the parent.
   * @throws SpecificationViolationException when something is wrong with the specification.
   * @throws OnlyActualCreateException When something went wrong during the creation of the OnlyActual
   * @throws RemoteException
   * @throws VOtoDOConversionException
   */
  public OnlyActualVO createEmptyOnlyActualPartOfKind(ApplicationContext context, int subAgreementKind, OnlyActualVO parent) throws KindNotFoundException, CardinalityViolationException, SpecificationViolationException, OnlyActualCreateException, VOtoDOConversionException, RemoteException;

  /**
   * Changes the status of the given agreement to a certain status.
   * @param status The string value representing the new status.
   * @throws VOtoDOConversionException If the VO could not be converted to a DO.
   * @throws OnlyActualCreateException If a new agreement needs to be created, this is the exception that is thrown if anything goes wrong with the creation of the agreement.
   * @throws SpecificationDoesNotSupportActualsException If the specification does not support the change to the requested status.
   * @throws ProductNotFoundException If there is no agreement found for the parent
   * @throws SpecificationViolationException If the specification does not support the activation of the agreement
   * @throws RemoteException
   */
  public void changeStatus(ApplicationContext context, OnlyActualVO onlyActual, String status) throws VOtoDOConversionException, OnlyActualCreateException, SpecificationDoesNotSupportActualsException, ProductNotFoundException, SpecificationViolationException, RemoteException;
 
  /**
   * Gets the status of the given agreement.
   * @param objectRef The reference to retrieve the agreement.
   * @return The status of the agreement.
   * @throws OnlyActualNotFoundException When the agreement is not found for the id.
   * @throws RemoteException
   */
  public String getStatus(ApplicationContext context, AgreementObjectReference objectRef) throws OnlyActualNotFoundException, RemoteException;
  
  /**
   * Gets the start date for an agreement.
   * @param objectRef The reference to the agreement.
   * @return The date on which the agreement starts.
   * @throws OnlyActualNotFoundException When the agreement is not found for the id.
   * @throws RemoteException
   */
  public Date getStartDate(ApplicationContext context, AgreementObjectReference objectRef) throws OnlyActualNotFoundException, RemoteException;


  /**
   * Determines whether the rolePlayer is a child of any player of a role in the agreement.
   * @param agreementRef The reference to the agreement.
   * @param rolePlayer The role player that must be checked if it is a child of a role player.
   * @param relatioKind The kind of relation that exists between the parent and the child.
   * @param roleKind The kind of role that parent is playing.
   * @return True if it is a child of a roleplayer.
   * @throws RemoteException
   */
  public boolean isRolePlayerChildOf(ApplicationContext context, AgreementObjectReference agreementRef, ObjectReference rolePlayer, int relatioKind, int roleKind) throws RemoteException;
  /**
   * Determines whether the rolePlayer is a parent of any player of a role in the agreement.
   * @param agreementRef The reference to the agreement.
   * @param rolePlayer The role player that must be checked if it is a parent of a role player.
   * @param relatioKind The kind of relation that exists between the parent and the child.
   * @param roleKind The kind of role that the child is playing.
   * @return True if it is a parent of a roleplayer.
   * @throws RemoteException
   */
  public boolean isRolePlayerParentOf(ApplicationContext context, AgreementObjectReference agreementRef, ObjectReference rolePlayer, int relatioKind, int roleKind) throws RemoteException;
}
