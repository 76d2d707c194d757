/*
 * Declares the operations of an actual tied to a SpecificationDO. These cover component lists and
 * components by kind, raising and reading requests, running calculations and rule evaluation,
 * navigating to composite and top-level actuals, and tracking lifecycle status. Kinds are passed
 * as ints, and every OfKind method except evaluateAllRulesOfKind declares KindNotFoundException.
 */
package za.co.garvevan.agreement.domain.actual;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.CreateChainedException;

public interface OnlyActualDO extends ActualDO {
   /**
    * Narrows the specification to SpecificationDO; the getter below is marked as an override of
    * ActualDO's getter.
    */
   void setSpecification(SpecificationDO specification);

   @Override
   SpecificationDO getSpecification();

   void addComponentList(ComponentListDO componentList);

   /**
    * Declares three failure modes: a specification breach, an unknown kind and a CreateException.
    */
   OnlyActualDO addNewComponentOfKind(int kind, OnlyActualDO component) throws SpecificationViolationException, KindNotFoundException, CreateException;

   void addRaisedRequest(RequestDO request);

   /**
    * The two raiseRequest overloads differ only in the LogicContext argument; both declare
    * SpecificationViolationException and RuleEvaluationException.
    */
   void raiseRequest(ApplicationContext context, RequestDO request, boolean flag, LogicContext logicContext) throws SpecificationViolationException, RuleEvaluationException;

   void raiseRequest(ApplicationContext context, RequestDO request, boolean flag) throws SpecificationViolationException, RuleEvaluationException;

   /**
    * Returns a RequestDO for the given kind. Unlike raiseRequest, it also declares
    * KindNotFoundException, CreateChainedException and
    * SpecificationDoesNotSupportActualsException.
    */
   RequestDO raiseEmptyRequestOfKind(ApplicationContext context, int kind, boolean flag) throws SpecificationViolationException, SpecificationDoesNotSupportActualsException, KindNotFoundException, CreateChainedException;

   /**
    * The only OfKind method here that takes four kinds and declares no checked exception.
    */
   void evaluateAllRulesOfKind(int kind1, int kind2, int kind3, int kind4);

   SpecificationDO[] getAvailableComponentSpecs();

   RequestSpecDO[] getAvailableRequestSpecs(ApplicationContext context);

   ComponentListDO getComponentListOfKind(int kind) throws KindNotFoundException;

   ComponentListDO[] getComponentLists();

   OnlyActualDO[] getComponentsOfKind(int kind) throws KindNotFoundException;

   /**
    * performCalcOfKind comes in the same pair as raiseRequest, with and without a LogicContext,
    * and names its target through an AgreementObjectReference.
    */
   void performCalcOfKind(ApplicationContext context, int kind, AgreementObjectReference reference) throws LogicNotFoundException, LogicExecutionException, KindNotFoundException;

   void performCalcOfKind(ApplicationContext context, int kind, AgreementObjectReference reference, LogicContext logicContext) throws LogicNotFoundException, LogicExecutionException, KindNotFoundException;

   /**
    * Declares three distinct failures: OnlyActualPartNotFoundException,
    * CardinalityViolationException and RemoveException.
    */
   void removeComponent(OnlyActualDO component) throws OnlyActualPartNotFoundException, CardinalityViolationException, RemoveException;

   RequestSpecDO getRequestSpecOfKind(int kind) throws KindNotFoundException;

   @Override
   ObjectReference[] getRolePlayersOfKind(int kind) throws KindNotFoundException;

   /**
    * The originating request is exposed both as a RequestDO, whose getter may throw
    * FinderException, and as an AgreementObjectReference with its own setter.
    */
   RequestDO getOriginatingRequest() throws FinderException;

   AgreementObjectReference getOriginatingRequestRef();

   void setOriginatingRequestRef(AgreementObjectReference reference);

   RequestDO[] getRaisedRequestsOfKind(int kind) throws KindNotFoundException;

   /**
    * Unlike getRaisedRequestsOfKind, this filters by arrays of request kinds and statuses and
    * declares no checked exception.
    */
   RequestDO[] getRequests(RequestKindEnumeration[] kinds, RequestStatusEnumeration[] statuses);

   ComponentListDO getCompositeList();

   void setCompositeList(ComponentListDO compositeList);

   /**
    * Navigation to the composite and top-level composite actuals declares FinderException, unlike
    * the composite reference and id accessors further down.
    */
   OnlyActualDO getCompositeOnlyActual() throws FinderException;

   OnlyActualDO getTopLevelCompositeOnlyActual() throws FinderException;

   ActualLifecycleStatus getCurrentStatus();

   void setCurrentStatus(ActualLifecycleStatus status);

   int getOnlyActualType();

   /**
    * Status can be set directly as an ActualLifecycleStatus or changed through a String; only the
    * String form declares SpecificationViolationException.
    */
   void changeStatus(String status) throws SpecificationViolationException;

   void setCompositeRef(AgreementObjectReference reference);

   long getCompositeId();

   AgreementObjectReference getCompositeRef();

   /**
    * The top-level agreement id is a boxed Long and can therefore be null, while getCompositeId
    * returns a primitive long.
    */
   Long getTopLevelAgreementId();

   void setTopLevelAgreementId(Long topLevelAgreementId);
}
