package za.co.garvevan.agreement.domain.actual;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RuleDelegationStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.helper.KindListMap;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.agreement.domain.actual.helper.OnlyActualHelper;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.CalculationDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.RuleSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.util.jdbc.JdbcUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.system.EjbFinderSystemException;

/**
 * Base for entity actuals that have a lifecycle status, component lists and raised requests, kept
 * in memory and persisted through this bean. The concrete subclass sets onlyActualType and
 * supplies findTopLevelAgreementId.
 */
public abstract class OnlyActualDOImpl
     extends ActualDOImpl
     implements OnlyActualDO {
     
          /** The logger.*/
          Logger          logger                 = Logger.getLogger(getClass());
          /** The Entity Context */
          protected EntityContext   myEntityCtx;                           
          /** The maps of composite lists and their Actuals. */
          private KindMap           componentLists         = new KindMap();
          /** The map constructed of lists of Raised Requests.*/
          private KindListMap       raisedRequests         = new KindListMap();
          /** The originating Request for this OnlyActual, if one exists.*/
          private AgreementObjectReference originatingRequestRef;
          /** The composite's list object reference.*/
          private ComponentListDO    compositeList;
          /** The composite's object reference.*/
          private AgreementObjectReference compositeRef = 
          		new AgreementObjectReference();    
          /** The current status of the OnlyActual.*/
          private ActualLifecycleStatus currentStatus;
          /** The current status id of the OnlyActual needed for persistence.*/
          private long		currentStatusID = -1;   
          /** The type of OnlyActual : 0 for AgreementDO, 1 for RequestDO */
          private int     onlyActualType; 
          /** The database id of the top level agreement*/
          private Long    topLevelAgreementId;                      
          
               
          /**
           * selects all component list records for a specific composite key
           */
          private static final String SQL_FIND_ALL_COMPONENTLISTS_BY_COMPOSITE_KEY =
          	"SELECT Composite_id, ComponentKind_id FROM AGREEMENT.COMPONENTLIST "
          		+"where CAST (Composite_id as BIGINT)=? WITH UR";
          	/**
           * selects all components for a component list
           */
          protected static final String SQL_FIND_ALL_COMPONENTS_FOR_LIST =
          	"SELECT id FROM AGREEMENT.COMPONENTLIST "
          		+"where CAST (Composite_id as BIGINT)=? WITH UR";
          /**
           * inserts a row into the list of components
           */
          private static final String SQL_INSERT_COMPONENTLIST =
          	"INSERT INTO AGREEMENT.COMPONENTLIST "
          		+"(Composite_id, ComponentKind_id, Specification_id) "
          		+"Values (? , ?, ?)"; 
          /**
           * selects id, composite_id from an agreement, used for getting id of top-level composite
           */
          private final static String SQL_FIND_PARENT = "SELECT cast(id as bigint) id, "
                  +"cast(composite_id as bigint) composite_id, TopAgm_Id FROM AGREEMENT.AGREEMENT WHERE cast(id as bigint)=? WITH UR";                                           
          
          /** 
           * initialises all the values of the <code>OnlyActualDOImpl</code> class to 
           * default values. Allows object to be reused. 
           */
          @Override
          protected void initialise() {
              // Every field goes back to its unset value so a pooled bean instance does not carry
              // state from the entity it served before. Status id -1 and type -1 mean "none".
              super.initialise();
              componentLists.clear();
              raisedRequests.clear();
              originatingRequestRef = new AgreementObjectReference();
              compositeList = null;
              compositeRef = new AgreementObjectReference();
              currentStatus = null;
              currentStatusID = -1;
              onlyActualType = -1;
              topLevelAgreementId = null;
          }
          
          /**
           * Accessor method to get the map
           * of Raised Requests.
           * @return  The KindListMap containing the raised requests.
           */ 
          protected KindListMap getRaisedRequestsMap() {
              return raisedRequests;
          }
          
          /**
           * Accessor method to get the map
           * of Component Lists.
           * @return  The Map containing the component lists.
           */ 
          protected KindMap getComponentListsMap() {
              return componentLists;
          }

          /**
          * To create an empty Request of the requested Kind, placing the Request in the 
          * RaisedRequests collection for this Only Actual. The request is not marked
          * for persistence and its Target Actual object reference is populated.
          * 
          * @param kind   The Kind of Request.
          * @param toBePersisted       Not used; the empty request is never marked for persistence.
          * @return  RequestDO  The Request created.
          * @throws CreateChainedException  If the request could not be raised.
          */
          @Override
		public RequestDO raiseEmptyRequestOfKind(ApplicationContext applContext, int kind, boolean toBePersisted)
               throws SpecificationViolationException, SpecificationDoesNotSupportActualsException, KindNotFoundException, CreateChainedException {
	           try{
	                // _ALL is a query wildcard, not a real kind, so it cannot be used to build an
	                // empty request. The thrown exception is caught below and wrapped in a
	                // CreateChainedException.
	                if (kind == RequestKindEnumeration._ALL) {
	                    throw new IllegalAccessException("Can only Raise an Empty " + 
	                                                     "Request of a specific Kind");
	                }
	                RequestSpecDO requestSpec = getRequestSpecOfKind(kind);
	                RequestDO requestDO = (RequestDO)requestSpec.createActual(AgreementLocalServices.REQUEST,false);
	                // An empty request is never persisted, whatever toBePersisted says. Adding it
	                // leaves this actual's dirty flag as it was, so its pending changes are still
	                // stored.
	                requestDO.setToBePersisted(false);
	                requestDO.setTargetActualObjectReference(
	                									this.getAgreementObjectReference());
	                requestDO.setEmpty(true);
	                requestDO.setTopLevelAgreementId( this.getTopLevelAgreementId());
	                addRaisedRequest(requestDO);
	                return requestDO;
	            }
	            catch (Exception e) {
                    throw new CreateChainedException("Error in raising empty request of kind " 
                    		+ (new RequestKindEnumeration(kind)).getDescription() +
                    		"for OnlyActual with id " + getObjectOid() + ": " + e.getMessage(),-1,ExceptionUtils.ERROR,e);
	            }
          }

          /**
          * To accept a created Request, so that its Request Rules can be evaluated. 
          * The Request is either accepted for Raising or rejected with an exception.
          * The decision factors are:
          * <ul>
          * <li>Kind is allowed according to the Declarative Specification.
          * <li>Allowed Request Rule is Valid, returning true.                 
          * </ul>
          * If acceptable, the Request status is also set to Raised.
          * @param aRequest  The Request Object that needs to be raised, if valid.
          * @param toBePersisted       A boolean indicating if the request must be 
          *                            persisted on completion (true).
          * @throws SpecificationViolationException
          * @throws RuleEvaluationException
          */
          @Override
          public void raiseRequest(ApplicationContext applContext, 
         						   RequestDO aRequest, 
                  				   boolean toBePersisted)
                  throws SpecificationViolationException, RuleEvaluationException {
              LogicContext logicContext = new LogicContext();
              raiseRequest(applContext, aRequest, toBePersisted, logicContext);
          }

          /**
          * To accept a created Request, so that its Request Rules can be evaluated. 
          * The Request is either accepted for Raising or rejected with an exception.
          * The decision factors are:
          * <ul>
          * <li>Kind is allowed according to the Declarative Specification.
          * <li>Allowed Request Rule is Valid, returning true.                 
          * </ul>
          * If acceptable, the Request status is also set to Raised.
          * @param aRequest  The Request Object that needs to be raised, if valid.
          * @param toBePersisted       A boolean indicating if the request must be 
          *                            persisted on completion (true).
          * @param logicContext    A context in which to store information as it is 
          *                        passed along.
          * @throws SpecificationViolationException
          * @throws RuleEvaluationException
          */
          @Override
          public void raiseRequest(ApplicationContext appContext, 
          						   RequestDO aRequest, 
                  				   boolean toBePersisted, 
                  				   LogicContext logicContext)
                  throws SpecificationViolationException, RuleEvaluationException {
              RuleResultEnumeration requestValidity = RuleResultEnumeration.UNDEFINED;
              if (isKindInAvailableRequestSpecs(appContext, aRequest.getKind())) {
                  // The target is set before isValid runs because the request rules may read the
                  // target actual during evaluation.
                  aRequest.setTargetActual(
                  		(OnlyActualDO)getEntityContext().getEJBLocalObject());
              	  // With no top level id found, this actual itself counts as the top, so its own
              	  // oid is given to the request.
              	  if(this.getTopLevelAgreementId()== null) {
              	  	aRequest.setTopLevelAgreementId(this.getObjectOid());
              	  } else {
              	  	aRequest.setTopLevelAgreementId(this.getTopLevelAgreementId());
              	  }
                  requestValidity = aRequest.isValid(appContext, logicContext);
                  // The rule result is switched on by its numeric value: 0 valid, 1 invalid, 3
                  // evaluation failed. Any other value, such as UNDEFINED, matches no case, so the
                  // request is neither added nor rejected and the method returns quietly.
                  switch (requestValidity.getValue()) {
                      case 0 : { // valid
                          // The request is added to raisedRequests before its status changes to
                          // RAISED. If changeStatus throws, the request stays in the map, but its
                          // status and persistence flag are left unchanged.
                          addRaisedRequest(aRequest);
                          // A request raised without a request date is dated on the day it is
                          // raised, as execute dates it on the day it is executed.
                          if (aRequest.getRequestDate() == null) {
                              aRequest.setRequestDate(new Date(System.currentTimeMillis()));
                          }
                          aRequest.changeStatus(RequestStatusEnumeration.RAISED.getDescription());
                          aRequest.setEmpty(false);
                          aRequest.setToBePersisted(toBePersisted);
                          break;
                      }
                      case 1 : { // invalid
                          throw new RuleEvaluationException("Request of kind: "
                              + aRequest.getKind() + " validity is false for only actual target: "
                              + this.getAgreementObjectReference(),-1,ExceptionUtils.ERROR);
                      }
                      case 3 : { // evaluation failed
                           throw new RuleEvaluationException("Request of kind: "
                              + aRequest.getKind() + " validity failed for only actual target: "
                              + this.getAgreementObjectReference(),-1,ExceptionUtils.ERROR);
                      }
                  }
              } else {
                  throw new SpecificationViolationException("Request of kind : " +
                      aRequest.getKind() + " is not available in the current status: "
                      + ((getCurrentStatus() != null) ?
                      getCurrentStatus().getName() : "null") + 
                      " for only actual target: " 
                      + getAgreementObjectReference(),-1,ExceptionUtils.ERROR);
              }
          }

          
          /**
           * Changes the actual lifecycle status to the targetStatus name provided
           * as a parameter. Looks up the list of valid transitions represented
           * with ActualLifecycleStatus objects from the CurrentStatus specification
           * and finds one of its name that matches the name passed to this method.
           * That status becomes the new current status. 
           * @param targetStatusName  The Target Status name for this OnlyActual.
           * @throws SpecificationViolationException  Thrown if the targetStatus was 
           *                                          not a valid transition from 
           *                                          the Current lifecycle status.
           */
          @Override
          public void changeStatus(String targetStatusName)
          				throws SpecificationViolationException {
              // With no current status, every transition is refused. Load or set a status before
              // calling changeStatus.
              if (getCurrentStatus() != null) {
                  ActualLifecycleStatus[] validTransitions =
                              getCurrentStatus().getValidTransitions();
                  boolean transitioned = false;             
                  // The loop does not stop at the first match. If more than one transition has the
                  // target name, the last one wins, and setDirty runs once for each match.
                  for (int i = 0; i < validTransitions.length; i++) {
                      if (validTransitions[i].getName().equals(targetStatusName)) {
                          setCurrentStatus(validTransitions[i]);
                          // if this Agreement status sets the AgreementVersion change that too
                          if (this instanceof AgreementDOBean && this.getCompositeId() == -1) {
                          	((AgreementDOBean)this).getAgreementVersion().setState(
	                                validTransitions[i].getName());
	                          ((AgreementDOBean)this).getAgreementVersion().setStateDate(
	                          		new Date(System.currentTimeMillis()));	                          
                          }
                          transitioned = true;
                          this.setDirty(true);
                      }
                  }
                  if (!transitioned) {
                      throw new SpecificationViolationException(
                      	"No valid transition for only actual:"
                         + getAgreementObjectReference() 
                         + " from current status: " + getCurrentStatus().getName()
                         + " to target status: " + targetStatusName,-1,ExceptionUtils.ERROR);
                  }
              } else {
              	throw new SpecificationViolationException( 
              		"Current Status is null and therefore can't transition to target status: "
                   + targetStatusName + " for context: " 
                   + getAgreementObjectReference(),-1,ExceptionUtils.ERROR);
              }
          }

          /**
           * This method will add a newly raised request to the
           * map of raised requests, grouped by request kind. 
           * @param request The request to add to the 
           * 		   collection.
           */
          @Override
          public void addRaisedRequest(RequestDO request) {
             int requestKind = request.getKind();
             // Requests of the same kind are kept in one list. A request already in the list, by
             // equals, is not added again. The first request of a new kind starts a new list
             // through addValueOfKind.
             if (raisedRequests.containsKey(new Integer(requestKind))) {
                ArrayList requestListOfKind = 
                	(ArrayList) raisedRequests.getListOfKind(requestKind);
                if(!requestListOfKind.contains(request)) {
                	requestListOfKind.add(request);  
                }                
             } else {
                raisedRequests.addValueOfKind(
                requestKind, request);
             }
          }	 
          
          /**
          * This method enables a specific Calculation or Calculations when invoked.
          * The CalcOfKind must point to a Calculation Specification. 
          * Performing the calculation, by running the calculation logic, will
          * lead to modifications in the Only Actual.
          * @param appContext The Application context for this operation.
          * @param aKind  The Calculation kind.
          * @param definitionContext The Agreement object reference to the context from
          * 						which the specifications should be taken. 
          *          
          * @throws KindNotFoundException  If a Calculation of that kind point to no calculation specification.
          * @throws LogicNotFoundException If the logic corresponding to the given Calculation Of kind could not be located.
          * @throws LogicExecutionException If errors occur during the execution of the calculation logic.
          */
          @Override
          public void performCalcOfKind(ApplicationContext appContext, int aKind,
          								AgreementObjectReference definitionContext) 
          								throws KindNotFoundException, LogicNotFoundException, LogicExecutionException {
            LogicContext logicContext = new LogicContext();
            performCalcOfKind(appContext, aKind, definitionContext, logicContext);
          }
        
          /**
          * This method enables a specific Calculation or Calculations when invoked.
          * The CalcOfKind must point to a Calculation Specification. 
          * Performing the calculation, by running the calculation logic, will
          * lead to modifications in the Only Actual.
          * @param appContext The Application context for this operation.
          * @param aKind  The Calculation kind.
          * @param definitionContext The Agreement object reference to the context from
          * 						which the specifications should be taken.           
          * @param logicContext   A context for the logic to store information during 
          *                       persistence of objects.
          *          
          * @throws KindNotFoundException  If a Calculation of that kind point to no calculation specification.
          * @throws LogicNotFoundException If the logic corresponding to the given Calculation Of kind could not be located.
          * @throws LogicExecutionException If errors occur during the execution of the calculation logic.
          */
          @Override
          public void performCalcOfKind(ApplicationContext appContext, int aKind,
          								AgreementObjectReference definitionContext,
                 						LogicContext logicContext) 
                 						throws KindNotFoundException, LogicNotFoundException, LogicExecutionException {          	
    		try {
    			// getAgreementObjectReference() is null on this branch, so building the message
    			// calls getObjectOid() on null. The NullPointerException that follows is caught
    			// below and rethrown as a LogicExecutionException.
    			if (this.getAgreementObjectReference() == null) {    				
    				throw new IllegalArgumentException(
    					"No definitionContext received"
    					+ " for performCalcOfKind(), "
    					+ "with kind: " + aKind + 
    					" and ObjectId: " + getAgreementObjectReference().getObjectOid() );
    			}           		 			
    			//do not access spec again in the case where method
    			//is called from the same context
    			SpecificationDO targetSpec = null;    			
    			// The spec held here is reused only when the definition context is this same
    			// actual, compared by oid, and a spec is already loaded. Any other context fetches
    			// its spec through OnlyActualHelper.
    			if (definitionContext != null &&    				
    				this.getAgreementObjectReference().getObjectOid() == definitionContext.getObjectOid() &&
    				getSpecification() != null) {
    				targetSpec = getSpecification();
    			} else {
    				targetSpec = OnlyActualHelper.getTargetSpecification(
    							appContext, aKind, definitionContext);
    			}    	
    			CalculationDO calc = targetSpec.getCalculationOfKind(aKind);
    			calc.calculate(appContext, (OnlyActualDO)getEntityContext().getEJBLocalObject(),
    					logicContext);    			
    		} catch (SpecNotFoundException snfe) {
    			LogicExecutionException lee = new LogicExecutionException();
    			lee.add(snfe,"Exception occurred in operation "
			           + "performCalcOfKind() for kind "
			           + (new CalculationKindEnumeration(aKind)).getDescription(),
			           -1, ExceptionUtils.ERROR);
            	throw lee;
    		} catch (KindNotFoundException e) {
    			// The exception is added to itself as its own cause, with extra context, and the
    			// same instance is rethrown.
    			e.add(e, "Cannot find Calculation of Kind " + (new CalculationKindEnumeration(aKind)).getDescription(), -1, ExceptionUtils.ERROR);
    			throw e;
    		}  catch (LogicExecutionException lee) {
    			// A LogicExecutionException from the calculation is passed on unchanged, so it is
    			// not caught again and double-wrapped by the general handler below.
    			throw lee;
    		} catch (Exception e) {
    			logger.error("Exception in perform Calc: " + e.getClass().getName(),e);
    			throw new LogicExecutionException("Calculation Logic for CalcOfKind " + 
    			    (new CalculationKindEnumeration(aKind)).getDescription() + " failed."+e.getMessage(),-1,ExceptionUtils.ERROR,e);
    		} 
    		
          }
          
          /**
          * Gets the list of Component SpecificationDOs that are allowed for 
          * this Agreement's specification.
          * @return  The list of available Component Specifications.
          */
          @Override
          public SpecificationDO[] getAvailableComponentSpecs() {
              return getSpecification().getAllComponents();
          }
          
          /**
           * To get the Role Players of Roles of the kind provided. 
           * Returns an array of object references to the roleplayers for the Role kind given,
           * falling back to the composite if this only actual has no roles of that kind.
           * @param kind  The Kind of Role required.
           * @return  ObjectReference[]  An array of RolePlayers.
           * @throws KindNotFoundException
           */
          
          @SuppressWarnings(value = {"unchecked" })
          @Override
          public ObjectReference[] getRolePlayersOfKind(int kind)
                      throws KindNotFoundException {
              try {
	              AgreementRoleDO[] agreementRoles = getRoleListOfKind(kind).getRoles();
	              ObjectReference[] rolePlayerRefs = new ObjectReference[agreementRoles.length];
	              for (int i = 0; i < rolePlayerRefs.length; i++) {
	                  rolePlayerRefs[i] = agreementRoles[i].getRolePlayerRef();
	              }
	              return rolePlayerRefs;
              }
              catch (KindNotFoundException knfe) {
              	// A role kind missing here is looked for on the composite. That lookup is
              	// recursive, so the search climbs the composite chain until some level has the
              	// kind or there is no composite left.
              	return getRolePlayersOfKindFromComposite(kind);
              }
          }          
          
          /** Return the role players of the requested kind from the composite of this
           * only actual.
           * @param kind the role list kind
           * @return array of Object References for RolePlayers of the requested kind.
           * @throws KindNotFoundException If there is no composite or the lookup fails.
           */
          private ObjectReference[] getRolePlayersOfKindFromComposite(int kind)
          	throws KindNotFoundException {
          	try {
	          	// getCompositeOnlyActual returns null when there is no composite ref or the type
	          	// is neither 0 nor 1. Either case ends the upward search with
	          	// KindNotFoundException.
	          	if (getCompositeOnlyActual() == null) {
	          		throw new KindNotFoundException(
	          			"No role players of the requested kind were found.",-1,ExceptionUtils.ERROR);
	          	} else {
	          		return getCompositeOnlyActual().getRolePlayersOfKind(kind);
	          	}
          	} catch (FinderException fe) {
          		throw new KindNotFoundException(
          			"Attempting to lookup composite for OnlyActual in getRolePlayerOfKind().",-1,ExceptionUtils.ERROR,fe);
          	}
          }
          
          /**
           * Returns an array of available request specs for this
           * OnlyActual based on the lifecycle status of the OnlyActual.
           * @param applContext The application context object.
           * @return  The list of Available Request Specifications for 
           *          this Only Actual.
           */
          @Override
          public RequestSpecDO[] getAvailableRequestSpecs(ApplicationContext applContext) {
              if (getCurrentStatus() != null) {
                  Collection specsRequests = 
                  	getSpecification().getRequestSpecKindMap().values();
                  // The available specs are those allowed by the current status and also defined
                  // on the specification. Both lists must hold equal instances for retainAll to
                  // keep them. The availability rules then filter the result further.
                  Collection filteredRequestSpecs =
                  	new ArrayList(); 
                  Collection originalRequestSpecs = 
                  	getCurrentStatus().getAvailableRequestSpecsAsList();
                  filteredRequestSpecs.addAll(originalRequestSpecs);
                  filteredRequestSpecs.retainAll(specsRequests);
                  filteredRequestSpecs = checkAvailabilityRules(applContext,filteredRequestSpecs);
                  RequestSpecDO[] returnableSpecs = new RequestSpecDO[filteredRequestSpecs.size()];
                  filteredRequestSpecs.toArray(returnableSpecs);
                  return returnableSpecs;
              }
              // With no current status, every request spec on the specification is offered and
              // availability rules are not checked.
              Collection specsRequests = getSpecification().getRequestSpecKindMap().values();
              RequestSpecDO[] returnableSpecs = new RequestSpecDO[specsRequests.size()];
              specsRequests.toArray(returnableSpecs);
              return returnableSpecs;

          }
          
          /** 
           * Check availability rules for each request in collection.
           * If the rule is negative request is removed.
           * @param filteredRequestSpecs A list of request specs from which the availability rules for false 
           * 				 returns should be removed.
           * @return Modified filtered request specs collection.
           */
          private Collection checkAvailabilityRules(ApplicationContext applContext,Collection filteredRequestSpecs) {
          	Iterator iterator = filteredRequestSpecs.iterator();
          	while (iterator.hasNext()) {
          		RequestSpecDO element = (RequestSpecDO)iterator.next();
          		try {
          			RuleSpecDO rule = element.getRuleSpecOfKind(
          				RuleKindEnumeration._AVAILABLE_REQUEST_RULE);          			
          			RuleResultEnumeration availabilityResult = rule.evaluate(
          				applContext,(OnlyActualDO) getEntityContext().getEJBLocalObject(),null);
          			// 1 means the rule evaluated to false
          			if (availabilityResult.getValue() == 1) {
          				iterator.remove();
          			}
          		} catch (KindNotFoundException e) {
          			//exception indicates no rule, available request
          		}
          	}
          	return filteredRequestSpecs;
          } 

          /**
           * Checks if the request kind provided as a parameter is available in the Available 
           * request specifications for this only actual.
           * @param applContext The application context for this operation.
           * @param kind The kind to check.
           * @return True if kind is in list of avaialable specs.
				   **/
          public boolean isKindInAvailableRequestSpecs(ApplicationContext applContext, int kind) {
              RequestSpecDO[] lifecycleSpecificAvailableRequests = 
                							getAvailableRequestSpecs(applContext);
              for (int i = 0; i < lifecycleSpecificAvailableRequests.length; i++) {
                  if (lifecycleSpecificAvailableRequests[i].getKind() == kind){
                     return true;
                  }
              }
              return false;
          }
          
          /**
           * To get the Actual Components of Kind given as a parameter.
           *
           * @param kind      The kind of component.
           * @return A list of Components 
           * @throws KindNotFoundException
           */
          
          @SuppressWarnings(value = {"unchecked" })
          @Override
          public OnlyActualDO[] getComponentsOfKind(int kind)
          								throws KindNotFoundException {
                  return getComponentListOfKind(kind).getComponents();
          }
          
          /**
           * Add new component to ComponentList of kind. If the component has no status and its
           * specification has no lifecycle, it gets the same status as this actual.
           *
           * @param kind           Kind of ComponentList 
           * @param newComponent      The new Component to be added
           * @return OnlyActualDO The Calling OnlyActual object.
           * @throws SpecificationViolationException  If the component's composite list kind does not
           *           								match the given kind.
           * @throws KindNotFoundException
           */
          @SuppressWarnings(value = {"unchecked" })
          @Override
          public OnlyActualDO addNewComponentOfKind(int kind, OnlyActualDO newComponent)
                       throws SpecificationViolationException, KindNotFoundException, CreateException {
          	try {
                   // The component's spec must name this same list kind. This is checked before
                   // any state changes, so a mismatch leaves both objects untouched.
                   if (newComponent.getSpecification().getCompositeListKind() != kind) {
                        throw new SpecificationViolationException(
                        		"The component being added does not have the same Componentkind: "
							 + newComponent.getSpecification().getCompositeListKind() 
                             + ", as that given as input: " + kind,-1,ExceptionUtils.ERROR);
                   }
                   if (newComponent.getCurrentStatus() == null) {
                   		// When the component spec has a lifecycle, its initial status is read but
                   		// not set, so the component stays without a status. The status of this
                   		// actual is copied only when the spec has no lifecycle.
                   		if (newComponent.getSpecification().getActualLifecycle() != null) {
                   			newComponent.getSpecification().getActualLifecycle().getInitialStatus();
                   		} else {
                   			newComponent.setCurrentStatus(this.getCurrentStatus());
                   		}
                   }
                   newComponent.setCompositeRef(this.getAgreementObjectReference());                   
                   ComponentListDO componentListDO = getComponentListOfKind(kind);
                   componentLists.put(new Integer(kind), componentListDO);
                   componentListDO.addComponent(newComponent);
                   setDirty(true);
                   return this;
             }
             catch (KindNotFoundException knfe) {                 
                 knfe.add(knfe,"The requested component list does not conform to the "
                              +"agreement's specification.",-1,ExceptionUtils.ERROR);
                 throw knfe;
             }
          }
          
          /**
           * To remove a Component from the Actual.
           * @param component The component to remove.  
           * @throws OnlyActualPartNotFoundException    If the Component was not found.
           * @throws CardinalityViolationException  If the component cannot be removed from its list.
           * @throws RemoveException If no component list kind corresponds to the component.
           */
          @Override
          public void removeComponent(OnlyActualDO component)
                      throws OnlyActualPartNotFoundException, CardinalityViolationException,
                      	RemoveException {
              try {
				ComponentKindEnumeration componentKind = 
				 new ComponentKindEnumeration(getComponentKindForOnlyActualKind(component.getKind(),component));
                getComponentListOfKind(componentKind.getValue()).removeComponent(component);
              } catch (KindNotFoundException knfe) {
              	  throw new OnlyActualPartNotFoundException("Cannot remove the requested component of kind "
              	  	+ (new ComponentKindEnumeration(component.getKind())).getDescription(),-1,ExceptionUtils.ERROR,knfe);
              } catch (SpecificationViolationException sve) {
              	  throw new RemoveException(sve.getMessage());
              }
          }
           
          /**
          * To evaluate all the rules of a certain kind according to the Delegation Strategy.
          * Currently no evaluation is performed.
          * @param kind                   The Kind of rule being evaluated. 
          * @param evaluationStrategy     Should be one of EvaluationStrategy values.
          * @param delegationStrategy     Should be one of DelegationStrategy values.
          * @param resetStrategy          Should be one of ResetStrategy values, to define Deferred Rule resetting strategy.           
          */
          @Override
          public void evaluateAllRulesOfKind(int kind, int evaluationStrategy,
             								 int delegationStrategy, int resetStrategy) {
             
             if ((delegationStrategy == RuleDelegationStrategyEnumeration._DELEGATE_UP) ||
                 (delegationStrategy == RuleDelegationStrategyEnumeration._DELEGATE_DOWN) ||
                 (delegationStrategy == RuleDelegationStrategyEnumeration._DELEGATE_LOCAL)) {
                  
                 }
             
          }

          /**
           * To get the ComponentList of Kind requested or throw a KindNotFoundException.
           * If the list is not loaded yet, a new one is created from the specification.
           * @param kind     The kind of component list.
           * @return ComponentListDO The componentlist with the same kind as the kind 
           *               requested as parameter.
           * @throws KindNotFoundException  When no componentlist of the requested kind exists.
           */
          @Override
          public ComponentListDO getComponentListOfKind(int kind)
                                 throws KindNotFoundException {
          	try {
          		return (ComponentListDO)(componentLists.get(kind));
          	} catch (KindNotFoundException knfe) {
          		try {
          		 ComponentListSpecDO componentListSpec = getSpecification().getComponentListSpecOfKind(kind);
	             // A list missing from componentLists is built fresh from the spec but not put
	             // into the map. Callers such as getDetailsForComponentLists must store it
	             // themselves. Otherwise each call returns a new, unshared instance.
	             return new ComponentListDOImpl(this.getAgreementObjectReference(),
	             								kind, componentListSpec);
          		} catch (KindNotFoundException specknfe) {
          			throw (KindNotFoundException)ExceptionUtils.getInstance().add(
          			specknfe,"A component list of the requested kind: " +
          			kind + " does not exist for only actual: " 
                                    + this.getAgreementObjectReference(),
	                    -1,ExceptionUtils.ERROR,KindNotFoundException.class);
          		}
          	} 
        }

          /**
           * Returns the Component Lists, creating them from the specification if none are loaded.
           * @return  ComponentListDO[]  The list of Component Lists.
           */
          @Override
          public ComponentListDO[] getComponentLists() {
              ComponentListDO[] componentListArray = new ComponentListDO[0];
              // An empty map triggers creating the lists from the specification. A
              // CreateChainedException is ignored, so the result may still be empty.
              if (componentLists.size() == 0) {
              	try {
					getSpecification().createActualsForComponentListSpecs(this);
				} catch (CreateChainedException e) {
					// Method is only retrieving lists
				}
              }
              componentListArray = new ComponentListDO[componentLists.size()];
              componentLists.values().toArray(componentListArray);
              return componentListArray;
          }
          
          /**
           * Adds a Component List to this OnlyActual.
           * @param componentList  The Component List.
           */
          @Override
          public void addComponentList(ComponentListDO componentList) {
              componentLists.put(new Integer(componentList.getKind()), componentList);
              setDirty(true);
          }
          
          
          /** Accessor Method for the OriginatingRequest.
           * @return  The originating Request for this only actual.
           * @throws  javax.ejb.FinderException  If the object reference is not found.
           */
          @Override
          public RequestDO getOriginatingRequest()
                throws FinderException {
              return (RequestDO)OnlyActualHelper.getOnlyActual(originatingRequestRef);
          }

          /** Accessor Method for the OriginatingRequest object reference.
           * @return  The originating Request reference for this only actual.
           */
          @Override
          public AgreementObjectReference getOriginatingRequestRef() {
              return originatingRequestRef;
          }

          /** 
           * To get the raised Requests of the given Request Kind - Mandatory Implementation.
           * @param kind  The Kind of Requests required.
           * @return  An array of RequestDO objects representing the Requests of the Kind 
           *           that have been raised for this Structured Actual. If there are no 
           *           Such requests an empty array is returned.
           * @throws KindNotFoundException
           */
          @Override
          public RequestDO[] getRaisedRequestsOfKind(int kind)
                      throws KindNotFoundException {
            ArrayList returnedRaisedRequests = new ArrayList();
            if (kind == RequestKindEnumeration._ALL) {
                Collection objects = raisedRequests.values();
                Iterator iterator = objects.iterator();
                while (iterator.hasNext()) {
                    returnedRaisedRequests.addAll((ArrayList)iterator.next());
                }
            } else {
                // This may be null when no request of the kind was raised. The null check below
                // then returns an empty array.
                returnedRaisedRequests = (ArrayList)raisedRequests.getListOfKind(kind);
            }
            RequestDO[] requests;
            if ((returnedRaisedRequests != null)) {
                requests = new RequestDO[returnedRaisedRequests.size()];
                returnedRaisedRequests.toArray(requests);
            } else {
                requests = new RequestDO[0];
            }
            return requests;
          }
          
          /** 
           * To get a Request Spec of the kind requested on the Only Actual.
           * @param kind  The kind of request spec to get.
           * @return The request spec of kind requested if found.
           * @throws KindNotFoundException If a Request Specification of the requested kind for this specification
           *                               cannot be found.
           */
          @Override
          public RequestSpecDO getRequestSpecOfKind(int kind)
                      throws KindNotFoundException {
          	return getSpecification().getRequestSpecOfKind(kind);
          }
          
          /**
          * To get the collection of Raised Requests set against an agreement or structured actual object
          * which adhere to the specified request kind list and have a status from the requested status list.
    	  * 
    	  * @param kinds An array of RequestKindEnumerations that indicate which type of request are
    	  *		   being queried
    	  * @param statuses An array containing all the statuses for which the requests must be queried.
    	  * @return An array of RequestDOs matching the kinds and statuses.
    	  * @throws EjbFinderSystemException Thrown if the requests could not be looked up.
          */
          @Override
          public RequestDO[] getRequests(RequestKindEnumeration[] kinds, 
          		 RequestStatusEnumeration[] statuses) {
          	RequestDO[] returnedRequests = null;
          	List returnedRequestsList = new ArrayList();
          	List statusList = new ArrayList();
          	for (int i = 0; i < statuses.length; i++) {
          		statusList.add(statuses[i].getDescription());
          	}
				// Persisted actuals read requests from the store, filtered by kind and status in
				// the finder. Actuals that are not persisted filter the in-memory raisedRequests
				// instead.
				if (isToBePersisted() == true) {
					try {
						Collection raisedRequests = getAgreementHomeFactory().getRequestDOLocalHome().
						     findByTargetActualIdAndKindsAndStatuses(getObjectOid(),kinds,statuses);
						returnedRequestsList.addAll(raisedRequests);
					} catch (FinderException fe) {
						throw new EjbFinderSystemException("Finder exception while retrieving raised requests for OnlyActual with id " + getObjectOid(), 
								-1,ExceptionUtils.ERROR,fe);
					}
				} else {
					for (int i = 0; i < kinds.length; i++) {
						if ((raisedRequests.getListOfKind(kinds[i].getValue()) != null) &&
							!(raisedRequests.getListOfKind(kinds[i].getValue()).isEmpty())) {
							Iterator iter = raisedRequests.getListOfKind(kinds[i].getValue()).iterator();
							while(iter.hasNext()) {
								RequestDO returnedRequest = (RequestDO)iter.next();
								// Matching compares the requested status names with the name
								// of what getCurrentStatus returns for each request.
								if (returnedRequest.getCurrentStatus() != null &&
									statusList.contains(returnedRequest.getCurrentStatus().getName())) {
									returnedRequestsList.add(returnedRequest);
								}
							}
						}
					}
				}
				returnedRequests = new RequestDO[returnedRequestsList.size()];
				returnedRequestsList.toArray(returnedRequests);
			return returnedRequests;          	
          }
          
          /** For each component list of this onlyActual, any contained components are removed.
           * @throws RemoveException Thrown if there's an error in removing a component.
           */
          public void removeComponentsForOnlyActual() throws RemoveException {
          	try {
          		ComponentListDO[] compLists = this.getComponentLists();
          		for (int i = 0; i < compLists.length; i++) {
          			OnlyActualDO[] components = compLists[i].getComponents();
          			for (int j = 0; j < components.length; j++) {
          				this.removeComponent(components[j]);
          			}
          		}
          	} catch (CardinalityViolationException cve) {
          			throw new EjbFinderSystemException("Could not remove components for OnlyActualDO",
          					-1, ExceptionUtils.ERROR, cve);
          	} catch (OnlyActualNotFoundException e) {
          		//ignore if only actual is not found
          	}
          }
          
          /**
           * Updates the generic actual details and the component lists.
           */
          protected void updateDetailsForOnlyActual() {
              super.updateDetailsForActual();
              updateComponentLists();
          }
          
          /**
           * Updates component lists for the only actual.
           */
          private void updateComponentLists() {              
          	//no custom storage for componentlists at this level
          }

          /**
           * Load the component lists and current status of this OnlyActual, then the superclass details.
           * @throws FinderException If the details cannot be loaded.
           */
          @Override
          protected void loadDetails() throws FinderException {
          	// The status is cleared first so a failed load never leaves the status of a previous
          	// instance in place. Component lists load before the superclass details.
          	currentStatus = null;
          	try {
	         	getDetailsForComponentLists();
	         	// -1 is the "no status" marker. Any other id is looked up through the spec
	         	// manager.
	         	if (getCurrentStatusID() != -1) {
	         	   ActualLifecycleStatus currStatus =
	         		   getSpecManager().getActualLifecycleStatusForID(getCurrentStatusID());
	         	   setCurrentStatus(currStatus);
	         	} else {
	         		setCurrentStatus(null);
	         	}
	        	super.loadDetails();
          	} catch (SpecNotFoundException snfe) {
         		throw new EjbSystemException(
         				"getCurrentStatusDetails/setSpec caused a SpecNotFoundException",
         				-1,ExceptionUtils.ERROR,snfe);	         						
          	} catch (FinderException fe) {
          		throw new EjbSystemException(
          			"Unable to find Structured Actual Key on getOnlyActualDetails for id: " + getObjectOid(), 
          			-1,ExceptionUtils.ERROR,fe);	         		
          	} catch (SpecificationViolationException sve) {
          		throw new EjbSystemException(
          				"getRaisedRequestDetails caused a SpecificationViolationException",
          				-1,ExceptionUtils.ERROR,sve);	         		
          	}
         }
         
         /**
          * Create the subcomponents of this OnlyActual. Called from superclass when creating only actual.
          * @throws BuildingBlockCreateException .
          */
         protected void createDetailsForOnlyActual()
         	throws BuildingBlockCreateException, CreateChainedException {
         	super.createDetailsForActual();
	        getSpecification().createActualsForComponentListSpecs(this);
         }
         
         /**
          * Insert the dependent components of an OnlyActual. Called from superclass when persisting actual.
          * @throws BuildingBlockCreateException
          */
         protected void insertDetailsForOnlyActual()
         								throws BuildingBlockCreateException, CreateChainedException {
         	super.insertDetailsForActual();
	        insertComponentLists();
         }
         
         /**
          * Persists all the component list lists for object under construction.
          */
         private void insertComponentLists() {
         	// One COMPONENTLIST row is inserted per loaded list, keyed by this actual's oid. A
         	// failed insert throws an EjbSystemException and stops the loop, leaving earlier rows
         	// inserted.
         	Iterator iter = componentLists.values().iterator();
         	while (iter.hasNext()) {
         		insertComponentList(this,(ComponentListDO)iter.next());
         	}
         }
         
         /**
          * Persist a single componentlist's details.
          * @param anOnlyActual The only actual object into which the list will be persisted.
          * @param compList THe component list to be persisted.
          */
         private void insertComponentList(OnlyActualDO anOnlyActual, ComponentListDO compList) {
         	Connection conn = null;
         	PreparedStatement ps = null;
         	try {
         		conn = getAgreementDataSource().getConnection();
         		ps = conn.prepareStatement(SQL_INSERT_COMPONENTLIST);
         		ps.setLong(1,anOnlyActual.getObjectOid());
         		ps.setInt(2,compList.getKind());
         		ps.setLong(3,compList.getSpecification().getObjectOid());
         		// Exactly one row must be written. Any other count is turned into an SQLException
         		// so it is reported the same way as a driver failure.
         		if (ps.executeUpdate() != 1) {
         			throw new SQLException(
         				"Unable to insert ComponentList for onlyActual ID : "+ anOnlyActual.getObjectOid());
         		}
         	} catch (SQLException sqle) {
         		throw new EjbSystemException("Could not insert ComponentList" + sqle.getMessage(),-1,ExceptionUtils.ERROR,sqle);
         	} finally {
         		JdbcUtil.getInstance().close(ps);
         		JdbcUtil.getInstance().close(conn);
         	}

         }
         
         /**
          * Load all the Component lists for this object by querying the component list table
          * for the kinds stored against this only actual.
          * @throws FinderException If only actual cannot be found in database.
          * @throws SpecificationViolationException If component kind was violated.
          */
         private void getDetailsForComponentLists() throws FinderException, SpecificationViolationException {
         
        	//first clear existing data
        	componentLists.clear();			 
        	Connection conn = null;
        	PreparedStatement ps = null;
        	ResultSet rs = null;
        	try {
        		conn = getAgreementDataSource().getConnection();
        		ps = conn.prepareStatement(SQL_FIND_ALL_COMPONENTLISTS_BY_COMPOSITE_KEY);        		
        		ps.setLong(1,getObjectOid());  
        		rs = ps.executeQuery();	
        		while (rs.next()) {
        		  ComponentListDO componentListDO = 
        		  	getComponentListOfKind(rs.getInt("ComponentKind_id"));
        		  componentLists.put(componentListDO.getKind(),componentListDO);
        		}
			} catch (KindNotFoundException knfe) {
				throw (EjbFinderSystemException) ExceptionUtils.getInstance().add(
					knfe,"Could not find component list kind "
						+ "for the only actual: "
						+ this.getAgreementObjectReference(),-1,
   					ExceptionUtils.ERROR, EjbFinderSystemException.class);
	   		} catch (SQLException sqle) {
	   			throw (EjbSystemException) ExceptionUtils.getInstance().add(
	   				sqle,
	   				"Failed to load component lists for the only actual: " 
					 + this.getAgreementObjectReference(),-1,
	   				ExceptionUtils.ERROR, EjbSystemException.class);
	   		} finally {
	   			JdbcUtil.getInstance().close(rs);
	   			JdbcUtil.getInstance().close(ps);
	   			JdbcUtil.getInstance().close(conn);
	   		}
         }         

         /**
          * Reloads the raised Requests of the given Request Kind from the persistent store.
          * @param targetActualId To only actual id for which requests are being retrieved.
          * @param kind The kind of request that should be retrieved.
          * @param statuses The statuses of the request being retrieved.
          */
         private void getRequestDetails(long targetActualId, int kind,
                                        RequestStatusEnumeration[] statuses)
                 throws SpecificationViolationException {
             RequestKindEnumeration[] kinds = {new RequestKindEnumeration(kind)};
             if (isToBePersisted() == true) {
                 // Only persisted actuals reload. _ALL clears every kind, while a single kind
                 // clears just its own list before the finder results are added back.
                 if (kind == RequestKindEnumeration._ALL) {
                     this.raisedRequests.clear();
                 } else {
                     if (this.raisedRequests.getListOfKind(kind) != null) {
                     	this.raisedRequests.getListOfKind(kind).clear();
                     }
                 }
                 try {
                     Collection raisedRequests = getAgreementHomeFactory().getRequestDOLocalHome().findByTargetActualIdAndKindsAndStatuses(targetActualId,kinds,statuses);
                     // should just have to set target actual then add - no chaining
                     Iterator requests = raisedRequests.iterator();
                     while (requests.hasNext()) {
                         RequestDO thisRequestDO = (RequestDO)requests.next();
                         thisRequestDO.setTargetActual((OnlyActualDO)getEntityContext().getEJBLocalObject());
                         addRaisedRequest(thisRequestDO);
                     }
                 } catch (FinderException fe) {
                     throw new EjbFinderSystemException("Finder exception while retrieving raised requests for OnlyActual with id "
                             + getObjectOid(),-1,ExceptionUtils.ERROR,fe);
                 }
             }
         }

         /**
          * Gets the ComponentDO's parent list.  Returns <code>null</code> if no parent exists.
          * @return ComponentListDO parent list
          */
         @Override
         public ComponentListDO getCompositeList(){
         	return compositeList;
         }
         
         /**
          * Sets the ComponentDO's parent list, used for object constructs.
          * @param aCompositeList Parent list to set.
          */
         @Override
         public void setCompositeList(ComponentListDO aCompositeList){
         	compositeList = aCompositeList;
         }
         
          /**
          * This method allows ComponentDO parent lookups.
          * @return The Parent OnlyActualDO.
          * @throws javax.ejb.FinderException If the lookup fails.
          */
 		 @Override
 		 public OnlyActualDO getCompositeOnlyActual() throws FinderException {
              OnlyActualDO compositeDO = null;
              if (getCompositeRef() != null && 
                  getCompositeRef().isObjectOidDefined()) {
                  StructuredActualDOKey structuredActualDOKey =
                      new StructuredActualDOKey(getCompositeRef().getObjectOid(),
                      getCompositeRef().getSpecificationOid());
                  try {
                      // 0 = agreement, 1 = request
                      if (getOnlyActualType() == 0){
                          compositeDO = 
                              getAgreementHomeFactory().getAgreementDOLocalHome().findByPrimaryKey(structuredActualDOKey);
                      }
                      else if (getOnlyActualType() == 1) {
                          compositeDO = 
                              getAgreementHomeFactory().getRequestDOLocalHome().findByPrimaryKey(structuredActualDOKey);
                      }
                  } catch (FinderException fe) {
                    throw new EjbFinderSystemException("Could not find a composite onlyActual for the id "
                        + getCompositeRef().getObjectOid(),-1,ExceptionUtils.ERROR,fe);
                  }
              }
              return compositeDO;
		}
          
		 /**
		  * Returns the highest level (top of composite chain) composite actual.
		  * @return The topmost agreement in this composite list, or itself if there's no parent.
		  * @throws javax.ejb.FinderException If the lookup fails.
		  */
		@Override
		public OnlyActualDO getTopLevelCompositeOnlyActual() throws FinderException {
			 OnlyActualDO topLevel = null;	          
			 if (getCompositeRef() != null && getCompositeRef().isObjectOidDefined()) {
			 	topLevel = getCompositeOnlyActual();
	            // This climbs composites until one has no defined oid. It assumes each step finds
	            // its parent. A null from getCompositeOnlyActual, such as an unknown type, would
	            // fail here.
	            while (topLevel.getCompositeRef() != null && topLevel.getCompositeRef().isObjectOidDefined()) {
	            	topLevel = topLevel.getCompositeOnlyActual();
	            }			    
			 } else {
			 	// With no composite, this bean's own EJB local object is the top level.
			 	topLevel = (OnlyActualDO)getEntityContext().getEJBLocalObject();
			 }
			 return topLevel;
		}	          
          
          /**
           * To set the Originating Request Object Reference.
           * @param anOriginatingRequestRef  The Object reference to set for the originating request for this only actual.
           */
          @Override
          public void setOriginatingRequestRef(AgreementObjectReference anOriginatingRequestRef) {
              originatingRequestRef = anOriginatingRequestRef;
              setDirty(true);
          }
          
          /**
           * Accessor method for current life cycle status of actual.
           * @return ActualLifecycleStatus The CurrentStatus of this OnlyActual.
           */
          @Override
          public ActualLifecycleStatus getCurrentStatus() {
              return currentStatus;
          }
          
          /**
           * Setter method for current lifecycle status of actual
           * @param aCurrentStatus The CurrentStatus of this OnlyActual.
           */
          @Override
          public void setCurrentStatus(ActualLifecycleStatus aCurrentStatus) {
        	  if (aCurrentStatus == null) {
        		  currentStatus = null;
        		  // The status id is kept in step with the status object: -1 always means no
        		  // status. The actual is marked dirty even when the status is set to null.
        		  setCurrentStatusID(-1);
   	          } else {
   	              currentStatus = aCurrentStatus;
   	              setCurrentStatusID(aCurrentStatus.getId());
        	  }
        	  setDirty(true);
          }

          
        /** This method takes an array of RequestDOs and adds them to the
         *  Raised Requests Collection of this Only Actual.
         * @param requests An array of RequestDOs.
         */
          private void setRaisedRequests(RequestDO[] requests) 
              throws SpecificationViolationException {
              for (int i = 0; i < requests.length; i++) {
                  addRaisedRequest(requests[i]);
              }
          }

          /**
           * Updates this only actual from the given one: the superclass details, the current
           * status and the component lists.
           * @param newOnlyActual The only actual whose values are copied onto this one.
           * @throws SpecificationViolationException If the update request violates the data 
	       *   integrity of the object in terms of cardinality, kind or implicit specification
	       *   validation.
           */          
          public void update(OnlyActualDO newOnlyActual) 
                             				throws SpecificationViolationException {
              super.update(newOnlyActual);
              setCurrentStatus(newOnlyActual.getCurrentStatus());
              // The cast assumes newOnlyActual is an OnlyActualDOImpl. Other OnlyActualDO types
              // fail with ClassCastException.
              compareAndUpdateComponentLists(((OnlyActualDOImpl)newOnlyActual).getComponentListsMap(),getComponentListsMap());
          }
          
         /**
          * This method takes in two ComponentLists (new and old) and compares them in order to determine if any ComponentLists
          * or Components have been added or removed.
          * @param newCompLists A KindMap containing a representation of the requested new ComponentLists.
          * @param oldCompLists A KindMap containing the current ComponentLists.
          * @throws EjbSystemException A component could not be removed.
    	  * @throws SpecificationViolationException A conflict occurred between the method call and the
    	  * 										specification for the agreement.
   	      */   
          private void compareAndUpdateComponentLists(KindMap newCompLists, KindMap oldCompLists)
          	throws SpecificationViolationException, EjbSystemException {
          	  Iterator i = newCompLists.keySet().iterator();
          	  while (i.hasNext()) {
                    Integer kind = (Integer)i.next();
		            try {
		            	// A new list kind missing from the old map is rejected with
		            	// SpecificationViolationException. Matching kinds update their components
		            	// in place.
		            	if (oldCompLists.containsKey(kind)) {
		            		((ComponentListDO)oldCompLists.get(kind)).compareAndUpdateComponents(((ComponentListDO)newCompLists.get(kind)));
		            	} else {
		            		throw new SpecificationViolationException();
		            	}              
		            } catch (KindNotFoundException e1) {
                		// possibly new ComponentList
      				}	  
          	   }
          	   Iterator i1 = oldCompLists.keySet().iterator();
               while (i1.hasNext()) {
                    Integer kind = (Integer)i1.next();
		            try {
		            	// Old kinds missing from the new map have all their components removed.
		            	// The list itself stays in the map, so an empty list of that kind remains.
		            	if (!newCompLists.containsKey(kind)) {
		            		ComponentListDO oldComponentList = (ComponentListDO)oldCompLists.get(kind);
		            		OnlyActualDO[] oldComponents = oldComponentList.getComponents();
		            		for (int j = 0; j < oldComponents.length; j++) {
		            			oldComponentList.removeComponent(oldComponents[j]);               			            		
		            		}
		            	}
		            } catch (KindNotFoundException e1) {
                		//unknown kind type, can't be removed 
      				} catch (RemoveException re) {
      					EjbSystemException ese = new EjbSystemException();
      					ese.add(re,"Unable to perform a remove of a ComponentList.",
      						-1,ExceptionUtils.ERROR);
      					throw ese;
      				}	  
          	   } 
          }          
            
          /**
           * Get and set specification but check actual specification type first.
           * @throws SpecNotFoundException If the specification was not found.
           */
          private void setSpec() throws SpecNotFoundException {
          	// 0 = agreement, 1 = request
          	if (getOnlyActualType() == 0) {
                try {
                	setSpecification(getSpecManager().getProductForID(getSpecificationOid()));
                } catch (ProductNotFoundException pnfe) {
                	throw new SpecNotFoundException("Unable to set Spec for OnlyActual : " + 
                			getDescription() + " ID = " + getObjectOid(),-1,ExceptionUtils.ERROR,pnfe);
                }
          	} else if (getOnlyActualType() == 1) {
          		setSpecification(getSpecManager().getRequestSpecForID(getSpecificationOid()));
          	}
          	setDirty(true);
          }
 
          /** The getter method for this OnlyActualDO type.
           * @return int for the type of Actual : 0 for agreement, 1 for request.
          */
          @Override
          public int getOnlyActualType() {
              return onlyActualType;
          }
                    
          /** The setter method for this OnlyActual type.
           * @param anOnlyActualType for the type of Actual : 0 for agreement, 1 for request.
           */
          protected void setOnlyActualType(int anOnlyActualType) {
              onlyActualType = anOnlyActualType;
              setDirty(true);
          }
          
          /**
           * The getter method for composite id.
           * @return long value of Composite Id 
           */
          @Override
          public long getCompositeId(){
       		  return compositeRef.getObjectOid();
          }

		  /** Accessor Method for the Composite object reference.
           * @return  The Composite object reference for this OnlyActual object.
		   */
          @Override
          public AgreementObjectReference getCompositeRef() {
              return compositeRef;
          }
          
          /** Setter Method for the Composite object reference.
           * @param aCompositeRef  The Composite object reference for this OnlyActual object.
		   */
          @Override
          public void setCompositeRef(AgreementObjectReference aCompositeRef) {
              compositeRef = aCompositeRef;
              // Changing the composite can change the top of the hierarchy, so the cached top
              // level id is dropped and found again on the next read.
              topLevelAgreementId = null;
              setDirty(true);                  
          }
          
          /**
           * Accesor method for currentStatusID
           * @return the current status id, or -1 if none
           */
          public long getCurrentStatusID() {
          	return currentStatusID;
          }
          
          /**
           * Setter Method for currentStatusID
           * @param currentStatusID the current status id
           */
          public void setCurrentStatusID(long currentStatusID) {
          	this.currentStatusID = currentStatusID;
          }
          
          /**
           * This method retrieves a component list kind for the only actual in question.
           * This allows composite container only actual's to add components to their lists.
           * @param kind The only actual kind to which the componentkind correlates.
           * @param parentOnlyActual The parent only actual from which to looking for the component list.
           * @return The componentList kind.
           * @throws SpecificationViolationException a problem occurred (imposibility) retrieving a spec for the only actual.
           */
          private int getComponentKindForOnlyActualKind(int kind,
          	OnlyActualDO parentOnlyActual) throws SpecificationViolationException  {
          	int componentKind = -1;
          	try {
	          	// The component kind comes from the spec looked up by the actual's kind, a product
	          	// for agreements or a request spec for requests. -1 left over means neither type
	          	// matched, or the spec gave -1.
	          	if (parentOnlyActual instanceof AgreementDO) {
						componentKind = 
							getSpecManager().getProductOfKind(kind).getCompositeListKind();
          		} else if (parentOnlyActual instanceof RequestDO) {
          			componentKind = 
          				getSpecManager().getRequestSpecForKind(kind).getCompositeListKind();
          		} //do not support other options, fall through
	          	
	          	// -1 is the "no list kind" marker, so it is reported as a specification violation
	          	// rather than returned.
	          	if (componentKind == -1) {
	          		throw new SpecificationViolationException("No corresponding composite list kind " +
	          			"was found for the submitted onlyActual kind." + parentOnlyActual.getDescription(),-1,ExceptionUtils.ERROR);
	          	}	          	
	          	return componentKind;
          	} catch (ProductNotFoundException pnfe) {
	      		throw new SpecificationViolationException("No product was found for kind "
	   					+ kind + "." + parentOnlyActual.getDescription(),-1,ExceptionUtils.ERROR);
          	} catch (SpecNotFoundException rsnfe) {
	      		throw new SpecificationViolationException("No request was found for kind "
	   					+ kind + "." + parentOnlyActual.getDescription(),-1,ExceptionUtils.ERROR);
          	}
          }
          
          /**
           * Returns the entity context attribute.
           * @return EntityContext The bean context.
           */          
          public EntityContext getEntityContext() {
              return myEntityCtx;
          }
          
          /**
           * Initializes the entity context attribute.
           * @param ctx The bean context.
           */          
          public void setEntityContext(EntityContext ctx) {
              myEntityCtx = ctx;
          }
          
          /**
           * Removes the entity context attribute.
           */          
          public void unsetEntityContext() {
              myEntityCtx = null;
          }    
          
          /**
           * Returns the <code>AgreementHomeFactory</code> instance.
           * @return AgreementHomeFactory The agreement home factory.
           */
          protected AgreementHomeFactory getAgreementHomeFactory()
          {
              return AgreementHomeFactory.getInstance();
          }
          
          /**
           * Return a string representation of this object.
           * @return String representation of this object.
           */
          @Override
          public String toString() {
              StringBuffer buffer = new StringBuffer(super.toString());
              buffer.append("[");
              buffer.append("currentStatus=").append(getCurrentStatus());
              buffer.append(", onlyActualType=").append(getOnlyActualType());
              buffer.append(", compositeReference=").append(getCompositeRef());
              buffer.append(", originatingRequestReference=").append(getOriginatingRequestRef());
              buffer.append(", componentListCount=").append(getComponentListsMap().size());
              Iterator iter = getComponentListsMap().values().iterator();
              while (iter.hasNext()) {
              		buffer.append(", componentList=").append(iter.next());              		
              }
              buffer.append(", raisedRequestCount=").append(getRaisedRequestsMap().size());
              Iterator iter1 = getRaisedRequestsMap().values().iterator();
              while (iter1.hasNext()) {
              		buffer.append(", raisedRequest=").append(iter1.next());              		
              }
              buffer.append("]");
              return buffer.toString();

          }


		@Override
		public Long getTopLevelAgreementId() {
			// The top level id is found lazily once and then cached. setCompositeRef and
			// setTopLevelAgreementId(null or 0) clear the cache so the next read looks it up
			// again.
			if (this.topLevelAgreementId == null) {
				this.topLevelAgreementId = findTopLevelAgreementId();
			}
			return this.topLevelAgreementId;
		}
		
		@Override
		public void setTopLevelAgreementId(Long id) {
			// Both null and 0 are stored as null, which means "unknown". The next
			// getTopLevelAgreementId call will then look the id up rather than use 0.
			if (id == null || id==0) {
				this.topLevelAgreementId = null;
			} else {
				this.topLevelAgreementId = id;
			}
			this.setDirty(true);
		}          
		
		/**
		 * These name the column an IdField came from, so callers can tell a top agreement id, a
		 * composite id or the row's own id apart.
		 */
		protected enum IdFieldName {ID, COMPOSITE_ID, TOPAGM_ID};		
		
		protected class IdField {
			IdFieldName fieldName;
			Long value;
			
			public IdField(IdFieldName fieldName, Long value) {
				this.fieldName = fieldName;
				this.value = value;
			}
			
			public Long getValue() {
				return value;
			}
			
			public IdFieldName getFieldName() {
				return fieldName;
			}
		}
		
		/**
		 * Looks up the next id up the agreement hierarchy: the stored top agreement id if it differs,
		 * otherwise the composite id, or the agreement's own id if it has no composite.
		 * @param id The agreement id.
		 * @return The parent id field, or null if the agreement is not found.
		 */
		protected IdField findParentAgreementId(Long id) {
			Connection conn = null;
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {				
				conn = getAgreementDataSource().getConnection();
				ps = conn.prepareStatement(SQL_FIND_PARENT);
				ps.setLong(1,id);
				rs = ps.executeQuery();
				// An id with no AGREEMENT row gives null rather than an exception, so callers must
				// treat null as "not found".
				if (!rs.next()) {
					return null;
				}
				// getLong returns 0 for SQL NULL, so wasNull is checked straight after each read
				// to tell a real zero apart from a missing value.
				Long topAgmId = rs.getLong("TopAgm_Id");
				if (rs.wasNull()) {
					topAgmId = null;
				}
				Long composite_id = rs.getLong("composite_id");
				if (rs.wasNull()) {
					composite_id = null;
				}
				
				// A stored top agreement id is returned only when it differs from the row's own
				// id. A row whose TopAgm_Id equals its own id falls through to the composite
				// check, so a self-reference never makes the hierarchy walk loop on the same row.
				if (topAgmId != null && !topAgmId.equals(id)) {
					return new IdField(IdFieldName.TOPAGM_ID, topAgmId);
				} else if (composite_id == null) {
					// A row with no composite is its own root, so its own id comes back tagged ID.
					// Callers can use that tag to stop climbing.
					return new IdField(IdFieldName.ID, rs.getLong("id"));
				} else {
					return new IdField(IdFieldName.COMPOSITE_ID, composite_id);
				}
						
			} catch (SQLException sq) {
				throw (EjbSystemException)ExceptionUtils.getInstance().add(
						sq,"Unable to load parent agreement for agreement: "
						 + id,
						-1,
						ExceptionUtils.ERROR,EjbSystemException.class);				
			} finally {
				JdbcUtil.getInstance().close(rs);
				JdbcUtil.getInstance().close(ps);
				JdbcUtil.getInstance().close(conn);
			}	
			
		} 
		
		/**
		 * Subclasses decide how to reach the root agreement id. The result is cached by
		 * getTopLevelAgreementId.
		 */
		public abstract Long findTopLevelAgreementId();
}
