package za.co.garvevan.agreement.domain.spec;

import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.enums.RequestBehaviourKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.helper.DOtoVOConverter;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * @Stereotype block i.e. specification
  * Specifies definitional information for Requests.  A request is created by a company role player (either a broker role player, 
  * the principal role player or a system). A request created by a system is usually a status change request which is generally 
  * created when the request period on the agreement status expires. For example if in the PENDING agreement status we 
  * get no ACCEPTANCE or DECLINE requests within a specified period which is defined in the AgreementStatusSpecDO we create a 
  * status change request for the AGREEMENT to move to the DECLINED status. This might give rise to additional DECLINING RequestBehaviours
  * but this is modelled explicitly. Since a RequestSpecDO is a "business day specific" service we must be able to model in a generic manner 
  * the request specific behaviours which a request of a particular kind can have e.g. a cancellation request, generate quote etc. For more 
  * details see RequestBehaviourSpecDO in this package. We also model the requestStatus which describes the status of a request between request 
  * (or creation) and the actual realization/execution of the request behaviour (for more details see below). The fact that this happens over 
  * time and can sometimes encompass many "business day" service calls means that we take responsibility for periodically calling a simulate() 
  * method on the request in order to support requests which can be realised over time. The RequestSpecDO is tightly coupled to other spec classes 
  * e.g. RuleSpecDO which represents a specification of rules that the request must adhere to in order for it to be valid.
  * <P>
  * For more details on requests refer 
  * to the class <A HREF="../../../../za/co/garvevan/agreement/domain/actual/RequestDO.html">
  * RequestDO class</A> in the actual package which contains the request representation at runtime.
  * </P><P>
  * A Request is initially created with the complete 
  * <A HREF="../../../../za/co/garvevan/agreement/domain/actual/RequestDOHelper.html#RequestDOHelper (za.co.garvevan.agreement.domain.actual.AgreementDO, boolean)">
  * Request instance graph</A> which contains the following minimum number of DOs *(excluding agreement responsibility structure - see below) :
  * <LI>RequestStatusDO (this is the status object representing the current status of the Request)
  * </LI>
  * <LI>RequestStatusHistoryDO (currently zero at request creation time - see below)
  * </LI>
  * <LI>RequestValidityPeriodDO A request instance must be associated 
  * <A HREF="../../../../za/co/garvevan/agreement/domain/actual/RequestDOHelper.html#createAndAddValidityPeriodAfterCreation ()">
  * with a validity period</A> which has specific contraints on the type of Request Instances. Most Request Instances only need a 
  * day interval might usually be associated with one or more agreement statuses thru the ValidityRange association on the ValidPeriodSpec.
  *</LI> In the case of the system generating a particular request, the responsible role player on the agreement for that request
  * is the system's agreement member. In the case of a broker, the broker's agreement member instance is found thru the party role 
  * of the requesting PartyRole Player thru the creatorActorPartyRole role relationship thru the from <A HREF="../../../../za/co/garvevan/agreement/domain/actual/PartyRoleDO.html">
  * PartyRoleDO</A> and further thru the fromPartyRole role relationship on the <A HREF="../../../../za/co/garvevan/agreement/domain/actual/AgreementMemberDO.html">
  * AgreementMemberDO</A>. See 
  * <A HREF="../../../../za/co/garvevan/agreement/domain/actual/helper/RequestInferencer.html#findResponsibleAgreementMember (za.co.garvevan.agreement.domain.actual.AgreementDO)">
  * findResponsibleAgreementMember</A>.<EM><BR><B>Notes : </B> Creating a request might also give rise to the creation of other agreement 
  * objects - for example, a batch loading system might rather send a "new business" request. Another example would be a changeRequest 
  * leading to cascading changeRequests. In this case, a child change request needs to be created. In the case where the new business 
  * or change request leads to creation of specific "service" entities like a Card for example, the responsibility for this creation is in the 
  * Request Behaviour classes (see below) for the request. The responsibility for the creation of other actual 
  * entiities which might arise from requests is with the Requesting System - e.g. the "batch loading requestor system" in earlier 
  * example. In the case of the broker there is at times a multiple of Request entities to consider and this can either be by the 
  * broker focusing on one particular entity (e.g. in the case of a Card Cancellation Request Chain where the system will automatically 
  * generate the parent chain requests) or by the broker focusing on multiple entities (e.g. "New Business" Request Chain and Change Request 
  * Chain). In either case these requests are not linked to eachother thru the agreement but rather by an external key human assigned number. 
  * In order to enable a search mechanisme  the broker of the set or delta of requests which he is responsible for, the request has a brokerID 
  * property. This is a very useful property for the broker to search required or new interactions.<BR><BR>Refer to 
  * <A HREF="../../../../za/co/garvevan/agreement/client/vo/RequestVO.html">
  * Request Value Object</A> for more details on the complete runtime request structure.
  * </EM></P><P>At any time when the value of the instance of a Request is requested or about to be modified it must succesfully execute the instance 
  * graph against the ValidPeriodSpec in order to create or remove the correct instance associated with the following decision point. The same class 
  * structures as RequestStatusDO etc and various specs as for the hierarchy Request - Invoice - CashReceipt (Only the RequestStatusDO property of 
  * this class is used and not RequestStatusHistoryDO) Performing this will ensure that we can calculate the "calculated" fields for the Request 
  * according to the RequestSpecDO information defined. The request validation instance graph is cunstructed using the requestSpec instance graph 
  * structure as defined is described above. Note - we do not require the "simulation" of the entire request validity period associated with the 
  * instance. We follow the same rule as the RoleList and Role where by we initiate a validation request from the RequestList level.<B>RequestStatus<B>
  * <BR>See signature method <A HREF="../../../../za/co/garvevan/agreement/domain/actual/StructuredActualDO.html#simulate ()">
  * simulate</A> on <A HREF="../../../../za/co/garvevan/agreement/domain/actual/StructuredActualDO.html">
  * StructuredActualDO</A>. The RequestStatusDO contains the possible statuses that a RequestDO can be in at any point in time.</P><P>
  * We choose to associate a statusCode reference (which is a non business day enumeration) instead of a agreementStatusObjectReference instance 
  * (which is a high volume business day specific object) on the agreement status so as not to have a high volume dependency on some external system. 
  * For example, the agreement status is a specification object which is maintained once ever and not again, whereas agreement instances are very 
  * high volume entities with multiples of entities managed for each agreement for more details on the agreement lifecycle management diagrams.
  * </P>
  * <P>The various request statii are referenced via an enumeration called <A HREF="../../../../za/co/garvevan/agreement/common/enums/RequestStatusEnumeration.html">
  * RequestStatusEnumeration</A>. For more details please refer to the 
  * <A HREF="../../../../za/co/garvevan/agreement/domain/actual/AgreementDO.html">AgreementDO</A> class.
  * The request status subscribed objects (RequestStatusDO and RequestStatusHistoryDO) in the request field and association called 
  * <I>requestStatus</I> tells us about the current and history status e.g. ValidRequestDO created for this request and status is 
  * marked as <I>failed</I> or <I>created</I>. Other possible 
  * statuses include <I>complete</I>,<I>defered</I>.</P>With regards to attempting actual persistency of the instance of a Request (if during 
  * the validation the instance is found to be valid - and the request is to be persisted), we first perform a 
  * <A HREF="../../../../za/co/garvevan/agreement/domain/actual/ValidPeriodDO.html#validPersistent ()">
  * ValidPeriodDO calculation time window operation</A> on the 
  * <A HREF="../../../../za/co/garvevan/agreement/domain/actual/ValidPeriodContainerDO.html">
  * ValidityPeriod</A> on the request (This has most probably already been done at request validation prior to persistency) to ensure consistency 
  * between agreement status transition (does this request apply to this agreement status - []request has one to (possibly) many ValidityPeriodDOs 
  * in ValidityPeriodContainerDO - See 
  * <A HREF="../../../../za/co/garvevan/agreement/domain/actual/helper/ValidityPeriodDOHelper.html#persistentValidPeriod (za.co.garvevan.agreement.domain.actual.ValidityPeriodDO, za.co.garvevan.agreement.domain.actual.ValidityPeriodDO)">
  * persistentValidPeriod</A>)
  * If this passes, we then persist it.
*/
public class RequestSpecDO extends za.co.garvevan.agreement.domain.spec.SpecificationDO {
     /**
      * Behaviour specs keyed by their kind as an Integer, so at most one spec per kind; adding a
      * second spec of the same kind replaces the first.
      */
     private Map requestBehaviourSpecs = new  HashMap();
	 private boolean isChangeRequest;
	 private boolean isPublic;
	 private RequestVO emptyRequestVO;

	 /**
	  * Binds this spec to RequestDO as the class of its actuals. If the class cannot be loaded,
	  * the exception is swallowed and no actual class is set.
	  */
	 public RequestSpecDO() {
		 try {
			 	this.setActualClass(Class.forName("za.co.garvevan.agreement.domain.actual.RequestDO"));
		    } catch (ClassNotFoundException e) {
			
		}
	}
	/**
	 * * Specifies whether this is a request chain oid - or a broker initiated request
	 * @param aBoolean
	 */
	public void setIsChangeRequest(boolean aBoolean){
		this.isChangeRequest=aBoolean;
	}
	/**
	 * Parses the text case-insensitively, so "TRUE" and "True" give true. Any other text gives
	 * false, and a null argument throws NullPointerException at toLowerCase.
	 */
	public void setIsChangeRequest(String isChangeRequestString){
		this.isChangeRequest= new Boolean(isChangeRequestString.toLowerCase()).booleanValue();
	}
	/**
	 * * Specifies whether this is a request chain oid - or a broker initiated request
	 * @return boolean
	 */
	public boolean isChangeRequest(){
		return this.isChangeRequest;
	}
	/**
	 * * Specifies whether this is a request chain oid that is publicly available or not
	 * @param aBoolean
	 */
	public void setIsPublic(boolean aBoolean){
		this.isPublic=aBoolean;
	}
	/**
	 * Parses the text case-insensitively, so "TRUE" and "True" give true. Any other text gives
	 * false, and a null argument throws NullPointerException at toLowerCase.
	 */
	public void setIsPublic(String isPublicString){
		this.isPublic= new Boolean(isPublicString.toLowerCase()).booleanValue();
	}
	/**
	 * * Specifies whether this is a request chain oid that is publicly available or not
	 * @return boolean
	 */
	public boolean isPublic(){
		return this.isPublic;
	}
	/**
	 * Keyed by getKind(), so a later spec of the same kind overwrites the earlier one.
	 */
	public void addRequestBehaviourSpec(RequestBehaviourSpecDO requestBehaviourSpecDO){
		this.requestBehaviourSpecs.put(new Integer(requestBehaviourSpecDO.getKind()),requestBehaviourSpecDO);
	}
	/**
	 * Returns a new array on each call, in HashMap order with no guaranteed sequence. With no
	 * specs it returns an empty array.
	 */
	public RequestBehaviourSpecDO[] getRequestBehaviourSpecs(){
		RequestBehaviourSpecDO[] requestBehaviourSpecDOs=new RequestBehaviourSpecDO[this.requestBehaviourSpecs.values().size()];
		this.requestBehaviourSpecs.values().toArray(requestBehaviourSpecDOs);
		return requestBehaviourSpecDOs;
	}
	
	
	
	/**
	 * Use this specification and the logic context to execute the request behaviour. This method checks the validity rule on the supplied
	 * context and then calls the execute behaviour specified for the valid or invalid results. 
	 * If an ALL is specified it always calls the All execute behaviour i.e. ignore the request validity rules
	 * after an execution we change the request status to EXECUTED
	 * @param appContext
	 * @param context
	 * @param logicContext
	 * @throws RuleEvaluationException
	 * @throws LogicNotFoundException
	 * @throws LogicExecutionException
	 * @throws SpecificationViolationException
	 */
	public void executeBehaviour(ApplicationContext appContext, RequestDO context, LogicContext logicContext) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, SpecificationViolationException{
			// An ALL behaviour takes priority: when one is registered, the validity rule is never
			// evaluated and that behaviour runs whatever state the request is in.
			RequestBehaviourSpecDO behaviourSpec=null;
			behaviourSpec=(RequestBehaviourSpecDO)this.requestBehaviourSpecs.get(new Integer(RequestBehaviourKindEnumeration._ALL));
			if(behaviourSpec==null){
				RuleResultEnumeration result=context.isValid(appContext,logicContext);
				
					   // Result value 0 selects the VALID behaviour, 1 selects INVALID, and 3
					   // aborts with a RuleEvaluationException that carries the result. Any other
					   // value matches no case and leaves behaviourSpec null, so it ends in
					   // LogicNotFoundException below.
					   switch(result.getValue()) {
				  		   case 0 :
							 behaviourSpec=(RequestBehaviourSpecDO)this.requestBehaviourSpecs.get(new Integer(RequestBehaviourKindEnumeration._VALID));
							break;
				  		   case 1 :
							behaviourSpec=(RequestBehaviourSpecDO)this.requestBehaviourSpecs.get(new Integer(RequestBehaviourKindEnumeration._INVALID));
							break;
						   case 3 :
							RuleEvaluationException ree= new RuleEvaluationException("The result of validating the ValidityRule against the request  with id "+context.getObjectOid()+" was: "+result.getDescription()+". The required operation (executeBehaviour) could thus not be completed",-1,ExceptionUtils.ERROR);
							ree.setRuleResultEnumeration(result);
							throw ree;
				   		}
				   		// Reached when the matching VALID or INVALID spec is not registered, or
				   		// when the result value has no case. Without this check the execute call
				   		// below would throw NullPointerException.
				   		if(behaviourSpec==null)
							throw new LogicNotFoundException("The appropriate behaviour spec for the validity state of "+result.getDescription()+" was not found while attempting to execute request "+context.getObjectOid()+" of kind "+new RequestKindEnumeration(this.getKind()).getDescription()+".",-1,ExceptionUtils.ERROR);
				  	   }
			try{
				// The status becomes EXECUTED only after execute returns normally. If execute
				// throws, the status is left as it was.
				behaviourSpec.execute(appContext,context,logicContext);
				context.changeStatus(RequestStatusEnumeration.EXECUTED.getDescription());
			}
			catch(LogicNotFoundException lnfe){
				// Context, including the request oid and kind, is added to the same exception,
				// which is then rethrown. Its type is unchanged, so callers can still catch it by
				// type.
				lnfe.add(lnfe,"Logic class not found in executeBehaviour whilst executing request "+context.getObjectOid()+" of kind "+new RequestKindEnumeration(this.getKind()).getDescription()+".",-1,ExceptionUtils.ERROR);
				throw lnfe;
			}
			catch(LogicExecutionException lee){
				lee.add(lee,"Error executing logic in executeBehaviour whilst executing request "+context.getObjectOid(),-1,ExceptionUtils.ERROR);
				throw lee;
			
			}	  	
			
	}

    /**
     * The empty template is built once and cached. Every caller receives a clone, so changes made
     * by one caller cannot reach the cached copy or other callers.
     */
    public RequestVO getEmptyRequestVO(ApplicationContext appContext) throws SpecificationDoesNotSupportActualsException,CreateChainedException {

        if (this.emptyRequestVO != null) {
            return this.emptyRequestVO.getClone();
        } else {
            DOtoVOConverter doToVOConverter = new DOtoVOConverter();
            RequestDO emptyRequestDO = null;
            try {
                // The actual is created with true for the persistence flag and then marked not to
                // be persisted at the end of this block. It exists only as the source for the
                // template VO.
                emptyRequestDO = (RequestDO) super.createActual(AgreementLocalServices.REQUEST, true);
                // Properties are not derived, so the template holds only what the actual was
                // created with.
                doToVOConverter.deriveProperties = false;
                
                
                this.emptyRequestVO=(RequestVO)doToVOConverter.createOnlyActualVOFromOnlyActualDO(appContext,emptyRequestDO,true,false);
             
                emptyRequestDO.setToBePersisted(false);
            } catch (SpecificationDoesNotSupportActualsException sdnsae) {
                sdnsae.add(sdnsae, " Cannot create emptyRequestVO for this spec, id = " + this.getObjectOid(), -1, ExceptionUtils.ERROR);
                // If creation fails, nothing is cached, so the next call tries again.
                throw sdnsae;
            } catch (CreateChainedException cce) {
                cce.add(cce, " Cannot create emptyRequestVO for this spec, id = " + this.getObjectOid(), -1, ExceptionUtils.ERROR);
                throw cce;
            }
			// The cached template is given an oid of -1 so that its clones carry no object
			// identity.
			this.emptyRequestVO.getObjectReference().setObjectOid(-1L);
			return this.emptyRequestVO.getClone();
        }
    }

    private void setEmptyRequestVO(RequestVO anEmptyRequestVO) {
        this.emptyRequestVO = anEmptyRequestVO;
    }
}
