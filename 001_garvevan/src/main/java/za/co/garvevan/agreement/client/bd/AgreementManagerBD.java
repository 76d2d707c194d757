/*
 * Forwards every agreement, request, finder and role query to an AgreementManagerBPO and hands
 * back that object's result unchanged, acting as the delegate behind the
 * AgreementManagerAbstractInterface contract. The BPO is fixed at construction, either injected or
 * fetched from the AgreementFactory singleton, and is the only state the class keeps. Each
 * forwarding method wraps its single BPO call in the same try/catch, and a
 * java.rmi.RemoteException is handed to unwrapRemoteException. That helper rethrows a
 * RuntimeException cause on its own and otherwise rethrows the RemoteException. No method inspects
 * or alters arguments or results, so nulls, empty arrays and limits reach the BPO exactly as the
 * caller gave them.
 */
package za.co.garvevan.agreement.client.bd;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.ExceptionUtil;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.process.AgreementManagerBPO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.GenericQueryDO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.system.FinderChainedException;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

/**
 * The interface methods below add no logic of their own, so what a call returns for a given input,
 * including empty results, is decided entirely by the BPO. A change to business behaviour
 * therefore belongs in the BPO, while a change to how remote failures surface belongs in
 * unwrapRemoteException.
 */
public class AgreementManagerBD implements AgreementManagerAbstractInterface
{
  /**
   * The single collaborator, read through getAgreementManagerBPO in every forwarding method rather
   * than directly, so a subclass overriding that getter redirects all calls. It is not final and
   * has no null check. If it is null, each forwarding call fails with a NullPointerException,
   * which is not a RemoteException, so it escapes the catch blocks unchanged.
   */
  private AgreementManagerBPO agreementManagerBPO;
	/**
	 * Creates the delegate using the BPO supplied by the agreement factory.
	 */
	public AgreementManagerBD() {
		// This calls the protected getAgreementFactory, so a subclass override of it runs inside
		// this constructor, before the subclass's own field initializers have run. An override
		// reading subclass fields would see them unset. The BPO obtained here is kept for the life
		// of the delegate.
		setAgreementManagerBPO(getAgreementFactory().getAgreementManagerBPO());
	}
	/**
	 * Creates the delegate using the given BPO.
	 */
	public AgreementManagerBD(AgreementManagerBPO newAgreementManagerBPO) {
		// Supplies the BPO directly and skips the factory lookup, which suits tests or callers
		// that already hold a BPO. A null argument is accepted here and only shows up when a
		// forwarding method is first called.
		setAgreementManagerBPO(newAgreementManagerBPO);
	}
	/**
	 * @throws OnlyActualNotFoundException
	 * @throws java.rmi.RemoteException
	 */
	@Override
	public AgreementVO getAgreement(ApplicationContext appContext, AgreementObjectReference agreementReference)
		throws OnlyActualNotFoundException, java.rmi.RemoteException 
	{
		// Exceptions from the BPO that are not RemoteException instances, such as
		// OnlyActualNotFoundException, reach the caller exactly as thrown. Only RemoteException is
		// routed through unwrapRemoteException.
		try 
		{
			return getAgreementManagerBPO().getAgreement(appContext, agreementReference);
		} 
		catch (RemoteException re) 
		{
			// unwrapRemoteException throws on every path, but the compiler cannot see that. The
			// return placeholder below it exists only so the method compiles, and the same pattern
			// repeats in every value-returning method of this class.
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}

	/**
	 * @throws OnlyActualNotFoundException
	 * @throws java.rmi.RemoteException
	 */
	@Override
	public AgreementVO getAgreement(ApplicationContext appContext,
											AgreementObjectReference agreementReference, boolean includeComponents, boolean includeRaisedRequests)
		throws OnlyActualNotFoundException, java.rmi.RemoteException 
	{
		try 
		{
			// Both flags pass straight through. Whether components and raised requests are loaded
			// into the returned AgreementVO is decided by the BPO, not here.
			return getAgreementManagerBPO().getAgreement(appContext, agreementReference, includeComponents, includeRaisedRequests);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}
	
	
	/**
	 * @throws java.rmi.RemoteException
	 */
	@Override
	public AgreementVO getAgreement(ApplicationContext appContext,
											String productName,
											String externalReference) 
		throws OnlyActualNotFoundException, ProductNotFoundException, SpecificationViolationException, java.rmi.RemoteException
	{
		// Looks the agreement up by product name and external reference rather than by object
		// reference. Null or empty strings are not checked here and reach the BPO as given, so any
		// ProductNotFoundException or SpecificationViolationException originates there.
		try 
		{
			return getAgreementManagerBPO().getAgreement(appContext, productName, externalReference);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}


	/**
	 * @throws java.rmi.RemoteException
	 */
	@Override
	public AgreementVO getAgreement(ApplicationContext appContext,
											String productName,
											String externalReference, boolean includeComponents, boolean includeRaisedRequests) 
		throws OnlyActualNotFoundException, ProductNotFoundException, SpecificationViolationException, java.rmi.RemoteException
	{
		try 
		{
			// The flagged counterpart of the name-and-reference lookup. includeComponents and
			// includeRaisedRequests have the same pass-through meaning as in the reference-based
			// overload.
			return getAgreementManagerBPO().getAgreement(appContext, productName, externalReference, includeComponents, includeRaisedRequests);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}


	  /**
	   * Nothing is built here. The empty agreement for aProductName comes entirely from the BPO,
	   * and ProductNotFoundException or SpecificationDoesNotSupportActualsException raised there
	   * is not intercepted unless it is a RemoteException.
	   */
	  @Override
	  public AgreementVO createEmptyAgreement(ApplicationContext appContext, String aProductName)
	      throws ProductNotFoundException,
	      SpecificationDoesNotSupportActualsException,
	      java.rmi.RemoteException	  
	  {

		  try 
		  {
			  return getAgreementManagerBPO().createEmptyAgreement(appContext, aProductName);
		  } 
		  catch (RemoteException re) 
		  {
			  unwrapRemoteException(re);

			  // unreachable code
			  return null;
		  }
	  }


	/**
	 * @throws ProductNotFoundException
	 * @throws SpecificationViolationException
	 * @throws SpecificationDoesNotSupportActualsException
	 * @throws RemoteException
	 * @throws VOtoDOConversionException 
	 */
	@Override
	public AgreementVO createAgreement(ApplicationContext appContext,AgreementVO agreement)
		throws SpecificationDoesNotSupportActualsException, SpecificationViolationException, 
		ProductNotFoundException, java.rmi.RemoteException, VOtoDOConversionException 
	{
	
		try 
		{
			// The caller receives the BPO's return value. Whether it is the same instance as the
			// agreement argument, and which of its fields were filled during creation, is up to
			// the BPO.
			return getAgreementManagerBPO().createAgreement(appContext,agreement);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}
	/**
	 * @throws ProductNotFoundException
	 * @throws OnlyActualNotFoundException
	 * @throws SpecificationViolationException
	 * @throws SpecificationDoesNotSupportActualsException
	 * @throws RemoteException
	 * @throws VOtoDOConversionException 
	 */
	@Override
	public void updateAgreement(ApplicationContext appContext,AgreementVO agreement) 
		throws SpecificationDoesNotSupportActualsException, SpecificationViolationException, OnlyActualNotFoundException, 
		ProductNotFoundException, VOtoDOConversionException, java.rmi.RemoteException 
	{
		try 
		{
			// The method returns nothing, so unlike its neighbours it needs no placeholder after
			// unwrapRemoteException. A RemoteException still ends the call, either rethrown or
			// replaced by its runtime cause.
			getAgreementManagerBPO().updateAgreement(appContext,agreement);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);
		}	   
	}


	/**
	 * @throws OnlyActualNotFoundException
	 * @throws java.rmi.RemoteException
	 */
	@Override
	public RequestVO getRequest(ApplicationContext appContext,AgreementObjectReference requestReference) 
		throws OnlyActualNotFoundException, java.rmi.RemoteException
	{
		try 
		{
			// The request counterpart of the reference-based getAgreement. It has the same
			// single-call forwarding and the same handling of RemoteException.
			return getAgreementManagerBPO().getRequest(appContext,requestReference);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}

	/**
	 * @throws RemoteException
	 * @throws RequestSpecNotFoundException
	 * @throws VOtoDOConversionException 
	 */
	@Override
	public RequestVO createRequest(ApplicationContext appContext, RequestVO aRequest) 
	throws SpecificationDoesNotSupportActualsException, SpecificationViolationException,	RequestSpecNotFoundException, 
		VOtoDOConversionException, java.rmi.RemoteException
	{
		try 
		{
			// The RequestVO returned is the BPO's result. RequestSpecNotFoundException and
			// VOtoDOConversionException are declared because the BPO can raise them; this method
			// raises nothing itself.
			return getAgreementManagerBPO().createRequest(appContext, aRequest);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}


  /**
   * aRequestOfKind is a plain int passed through without any range or validity check here. Any
   * rejection of an unrecognised kind, such as the declared KindNotFoundException, can only come
   * from the BPO.
   */
  @Override
  public RequestVO raiseEmptyRequestOfKind(ApplicationContext appContext, int aRequestOfKind)
      throws KindNotFoundException,
      SpecificationViolationException,
      SpecificationDoesNotSupportActualsException,
      CreateChainedException,
      java.rmi.RemoteException 
  {
	  try 
	  {
		  return getAgreementManagerBPO().raiseEmptyRequestOfKind(appContext, aRequestOfKind);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }


  /**
   * The LogicContext is forwarded as the caller built it. Rule evaluation and logic lookup happen
   * in the BPO, which is where RuleEvaluationException and LogicNotFoundException originate.
   */
  @Override
  public RequestVO raiseRequest(ApplicationContext appContext, RequestVO aRequest, LogicContext initialContext)
      throws  OnlyActualNotFoundException,
      SpecificationViolationException,
      RuleEvaluationException,
      LogicNotFoundException,
      VOtoDOConversionException,
      java.rmi.RemoteException 
  { 
	  try 
	  {
		  return getAgreementManagerBPO().raiseRequest(appContext, aRequest, initialContext);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }

  /**
   * It differs from raiseRequest only in the BPO method it calls. It additionally declares
   * LogicExecutionException, which can arise when the raised request's logic is executed by the
   * BPO.
   */
  @Override
  public RequestVO raiseAndExecuteRequest(ApplicationContext appContext, RequestVO aRequest, LogicContext initialContext)
      throws RuleEvaluationException,
      LogicNotFoundException,
      LogicExecutionException,
      VOtoDOConversionException,
      SpecificationViolationException,
      java.rmi.RemoteException 
  {
	  try 
	  {
		  return getAgreementManagerBPO().raiseAndExecuteRequest(appContext, aRequest, initialContext);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
   }

   /**
	 * @throws InvalidQueryCriteriaException
	 * @throws RemoteException
	 */
	@Override
	public AgreementVO[] findAgreement(ApplicationContext appContext, GenericQueryDO queryCriteria)
		throws InvalidQueryCriteriaException, java.rmi.RemoteException 
	{
		// queryCriteria is forwarded untouched. Validation of it, and the
		// InvalidQueryCriteriaException it can produce, is the BPO's job. The array returned is
		// exactly the BPO's result, with no copy or null replacement.
		try 
		{
			return getAgreementManagerBPO().findAgreement(appContext, queryCriteria);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}





	@Override
	public AgreementObjectReference[] findAgreementByProductKindAndAvailableRequestKind(ApplicationContext appContext, 
																	   					int[] productKindEnumerations, 
																	   					int[] requestKindEnumerations)
		throws java.rmi.RemoteException
	{
		try 
		{
			// Both kind filters are raw int arrays rather than the typed enumerations other
			// finders use. They are forwarded as given, and this method declares only
			// RemoteException.
			return getAgreementManagerBPO().findAgreementByProductKindAndAvailableRequestKind(appContext, 
																						productKindEnumerations, 
																						requestKindEnumerations);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}





	@Override
	public AgreementObjectReference[] getComponentsForAgreementAndKind(ApplicationContext appContext, 
																   AgreementObjectReference agreementReference, 
																   int kindEnumeration)
		throws OnlyActualNotFoundException, java.rmi.RemoteException
	{
		try 
		{
			// Returns the references the BPO finds for components of agreementReference matching
			// kindEnumeration. OnlyActualNotFoundException from the BPO is declared and not
			// intercepted.
			return getAgreementManagerBPO().getComponentsForAgreementAndKind(appContext, 
																		agreementReference, 
																		kindEnumeration);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}


	@Override
	public AgreementObjectReference[] findAgreementReferencesByProductKindAndRequestKind(ApplicationContext appContext,
																				  		 int[] productKindEnumerations, 
																				  		 int[] requestKindEnumerations)
	throws ProductNotFoundException, SpecNotFoundException, java.rmi.RemoteException
	{
		try 
		{
			// It takes the same three arguments as
			// findAgreementByProductKindAndAvailableRequestKind but calls a different BPO method
			// and additionally declares ProductNotFoundException and SpecNotFoundException.
			// Callers should pick between the two by BPO behaviour, not by signature.
			return getAgreementManagerBPO().findAgreementReferencesByProductKindAndRequestKind(appContext,
																					   	   productKindEnumerations, 
																					   	   requestKindEnumerations);
		} 
		catch (RemoteException re) 
		{
			unwrapRemoteException(re);

			// unreachable code
			return null;
		}	   
	}

  // Request find method
  @Override
  public Collection getRaisedRequests(ApplicationContext appContext, RequestKindEnumeration enumeration)
    throws SpecNotFoundException, SpecificationViolationException, java.rmi.RemoteException
  {
	  try 
	  {
		  // The returned Collection is raw, so its element type is whatever the BPO places in it.
		  // Callers must cast elements themselves.
		  return getAgreementManagerBPO().getRaisedRequests(appContext, enumeration);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   

  }



  // PROPERTY ORIENTED FINDER EXPOSED METHODS FOR AGREEMENTS
  @Override
  public Collection findAgreementReferencesByPropertyKindAndValue(ApplicationContext appContext, 
  																 PropertyKindEnumeration[] propertyKinds, 
  																 Object[] propertyValues)
  throws PropertyKindSpecificationViolationException,
        SpecNotFoundException,
        FinderChainedException,
        SystemException,
        RemoteException
  {
	  try 
	  {
		  // The two arrays are forwarded as a pair without any length or null check here. Pairing
		  // of kinds with values, and PropertyKindSpecificationViolationException when they do not
		  // fit a specification, are matters for the BPO.
		  return getAgreementManagerBPO().findAgreementReferencesByPropertyKindAndValue(appContext, 
		  																				propertyKinds, 
		  																				propertyValues);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   	    
  }

  /**
   * @return java.util.Collection
   * @param appContext za.co.garvevan.common.domain.ApplicationContext
   * @param kinds za.co.garvevan.agreement.common.enums.ProductKindEnumeration[]
   * @param statuses java.lang.String[]
   * @param from java.sql.Date
   * @param to java.sql.Date
   * @throws java.rmi.RemoteException
   */
  @Override
  public Collection findAgreementReferencesByKindAndStatusAndDate(ApplicationContext appContext, 
  																ProductKindEnumeration[] kinds, 
  																String[] statuses, 
  																Date from, 
  																Date to) 
    throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, 
    java.rmi.RemoteException 
  {
	  try 
	  {
		  // The from and to dates bound the search and are java.sql.Date values forwarded
		  // unchanged. Nulls are not replaced by defaults here, so open-ended ranges depend on how
		  // the BPO treats null.
		  return getAgreementManagerBPO().findAgreementReferencesByKindAndStatusAndDate(appContext, 
																						kinds, 
																						statuses, 
																						from, 
																						to);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }
  /**
   * @param appContext za.co.garvevan.common.domain.ApplicationContext
   * @param kinds za.co.garvevan.agreement.common.enums.ProductKindEnumeration[]
   * @param statuses java.lang.String[]
   * @param from java.sql.Date
   * @param to java.sql.Date
   */
  @Override
  public Collection findAgreementReferencesByKindAndStatusAndDateFix(ApplicationContext appContext, 
  																ProductKindEnumeration[] kinds, 
  																String[] statuses, 
  																Date from, 
  																Date to) 
    throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, 
    java.rmi.RemoteException 
  {
	  try 
	  {
		  // It has the same signature and arguments as
		  // findAgreementReferencesByKindAndStatusAndDate but is routed to the BPO's method of the
		  // same name. Any difference in results lies entirely in the BPO.
		  return getAgreementManagerBPO().findAgreementReferencesByKindAndStatusAndDateFix(appContext, 
																						kinds, 
																						statuses, 
																						from, 
																						to);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }
  
  
  @Override
  public Collection findAgreementReferencesByKindAndPropertyKindAndSetValue(ApplicationContext appContext, 
  																 ProductKindEnumeration[] kinds, 
  																 PropertyKindEnumeration property) 
    throws SpecNotFoundException, 
    java.rmi.RemoteException 
  {
	  try 
	  {
		  // It takes a single PropertyKindEnumeration, not an array, and has no value argument.
		  // The matching on that property is performed wholly by the BPO.
		  return getAgreementManagerBPO().findAgreementReferencesByKindAndPropertyKindAndSetValue (appContext, 
																						kinds, 
																						property );
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }


  @Override
  public Collection findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(ApplicationContext appContext, 
  																 ProductKindEnumeration[] kinds, 
  																 PropertyKindEnumeration property,
  																 AgreementStatusType[] actualStatusList) 
    throws SpecNotFoundException, 
    java.rmi.RemoteException 
  {
	  try 
	  {
		  // It adds an AgreementStatusType array to the previous finder's arguments. That array is
		  // passed unchanged, so an empty or null list reaches the BPO as such.
		  return getAgreementManagerBPO().findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus (appContext, 
																						kinds, 
																						property, 
																						actualStatusList );
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }


  @Override
  public Collection findCompositeAgreementReferencesByKind(ApplicationContext appContext, ProductKindEnumeration[] kinds) throws RemoteException
  {
	  try 
	  {
		  // Takes only the product kinds. This is the narrowest agreement finder here, and it
		  // declares nothing beyond RemoteException.
		  return getAgreementManagerBPO().findCompositeAgreementReferencesByKind(appContext, kinds);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }  

  // REQUEST FINDER EXPOSED METHODS.
  @Override
  public Collection findRequestReferencesByPropertyKindAndValue(ApplicationContext appContext, 
  																 PropertyKindEnumeration[] propertyKinds, 
  																 Object[] propertyValues)
  throws PropertyKindSpecificationViolationException,
        SpecNotFoundException,
        FinderChainedException,
        SystemException,
        RemoteException
  {
	  try 
	  {
		  // The request-side twin of the agreement property finder. It has the same arguments, the
		  // same declared exceptions and the same single-call forwarding to the BPO's request
		  // finder.
		  return getAgreementManagerBPO().findRequestReferencesByPropertyKindAndValue(appContext, 
		  																				propertyKinds, 
		  																				propertyValues);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }
  @Override
  public Collection findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(ApplicationContext appContext, 
  																	 RequestKindEnumeration[] requestKinds,
  																	 int[] targetAgreementKinds,
  																	 String[] requestStatuses,
  																	 Date requestedDateStart,
  																	 Date requestedDateEnd,
  																	 Date requestDateStart,
  																	 Date requestDateEnd,
  																	 Long queryLimit)
	    throws SpecNotFoundException,
	    RemoteException
  {
	  try 
	  {
		  // The four dates form two start and end pairs, one for the requested date and one for
		  // the request date. queryLimit is a Long, so it can be null, and it is forwarded without
		  // conversion or defaulting.
		  return getAgreementManagerBPO().findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(appContext, 
		  																						requestKinds, 
		  																						targetAgreementKinds, 
		  																						requestStatuses, 
		  																						requestedDateStart, 
		  																						requestedDateEnd, 
		  																						requestDateStart, 
		  																						requestDateEnd, 
		  																						queryLimit);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }
  @Override
  public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext appContext, 
  																	  RequestKindEnumeration[] requestKinds,
  																	  int[] targetAgreementKinds,
  																	  PropertyKindEnumeration[] propertyKinds,
  																	  Object[] propertyValues,
  																	  java.sql.Date requestedDateStart,
  																	  java.sql.Date requestedDateEnd,
  																	  java.sql.Date requestDateStart,
  																	  java.sql.Date requestDateEnd,
  																	  java.sql.Date executionDateStart,
  																	  java.sql.Date executionDateEnd,
  																	  Long queryLimit)
  	throws SpecNotFoundException,
  	RemoteException
  {
	  try 
	  {
		  // Extends the previous request finder with property arrays and an execution date pair.
		  // All twelve arguments are passed in the same order the BPO method declares them, so
		  // reordering parameters here would silently swap filters.
		  return getAgreementManagerBPO().findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(appContext, 
		  																						requestKinds, 
		  																						targetAgreementKinds, 
		  																						propertyKinds, 
		  																						propertyValues, 
		  																						requestedDateStart, 
		  																						requestedDateEnd, 
		  																						requestDateStart, 
		  																						requestDateEnd, 
		  																						executionDateStart, 
		  																						executionDateEnd, 
		  																						queryLimit);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }
  @Override
  public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext appContext, 
																				RequestKindEnumeration[] requestKinds,
																				int[] targetAgreementKinds,
																				PropertyKindEnumeration[] propertyKinds,
																				Object[] propertyValues,
																				java.sql.Date requestedDateStart,
																				java.sql.Date requestedDateEnd,
																				java.sql.Date requestDateStart,
																				java.sql.Date requestDateEnd,
																				java.sql.Date executionDateStart,
																				java.sql.Date executionDateEnd,
																				Long queryLimit,
																				RestrictionEnumeration restriction)
  	throws SpecNotFoundException,
	RemoteException
  {
	  try 
	  {
		  // The overload adds a RestrictionEnumeration as the last argument and otherwise matches
		  // the twelve-argument version. The restriction is applied, if at all, by the BPO.
		  return getAgreementManagerBPO().findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(appContext, 
																						requestKinds, 
																						targetAgreementKinds, 
																						propertyKinds, 
																						propertyValues, 
																						requestedDateStart, 
																						requestedDateEnd, 
																						requestDateStart, 
																						requestDateEnd, 
																						executionDateStart, 
																						executionDateEnd, 
																						queryLimit,
																						restriction);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }
  }
  @Override
  public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext appContext, 
  																	  RequestKindEnumeration[] requestKinds,
  																	  int[] targetAgreementKinds,
  																	  PropertyKindEnumeration[] propertyKinds,
  																	  Object[] propertyValues,
  																	  java.sql.Date requestedDateStart,
  																	  java.sql.Date requestedDateEnd,
  																	  java.sql.Date requestDateStart,
  																	  java.sql.Date requestDateEnd,
  																	  java.sql.Date executionDateStart,
  																	  java.sql.Date executionDateEnd,
  																	  AgreementObjectReference[] agreementReferences,
  																	  Long queryLimit)
  throws SpecNotFoundException,
  RemoteException
  {
	  try 
	  {
		  // agreementReferences is an extra filter placed just before queryLimit. The argument
		  // order must keep matching the BPO signature, because several adjacent parameters share
		  // the java.sql.Date type and would compile even if swapped.
		  return getAgreementManagerBPO().findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(appContext, 
		  																						requestKinds, 
		  																						targetAgreementKinds, 
		  																						propertyKinds, 
		  																						propertyValues, 
		  																						requestedDateStart, 
		  																						requestedDateEnd, 
		  																						requestDateStart, 
		  																						requestDateEnd, 
		  																						executionDateStart, 
		  																						executionDateEnd, 
		  																						agreementReferences,
		  																						queryLimit);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }
  @Override
  public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext appContext, 
																				RequestKindEnumeration[] requestKinds,
																				int[] targetAgreementKinds,
																				PropertyKindEnumeration[] propertyKinds,
																				Object[] propertyValues,
																				java.sql.Date requestedDateStart,
																				java.sql.Date requestedDateEnd,
																				java.sql.Date requestDateStart,
																				java.sql.Date requestDateEnd,
																				java.sql.Date executionDateStart,
																				java.sql.Date executionDateEnd,
																				AgreementObjectReference[] agreementReferences,
																				Long queryLimit,
																				RestrictionEnumeration restriction)
  throws SpecNotFoundException,
  RemoteException
  {
	  try 
	  {
		  // The restriction-bearing overload of the top-level-only finder. Apart from the trailing
		  // RestrictionEnumeration, it forwards the same arguments in the same order.
		  return getAgreementManagerBPO().findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(appContext, 
																						requestKinds, 
																						targetAgreementKinds, 
																						propertyKinds, 
																						propertyValues, 
																						requestedDateStart, 
																						requestedDateEnd, 
																						requestDateStart, 
																						requestDateEnd, 
																						executionDateStart, 
																						executionDateEnd, 
																						agreementReferences,
																						queryLimit,
																						restriction);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }


    @Override
    public AgreementObjectReference[] getTopLevelOnlyActualReferencesForRequests(ApplicationContext appContext,
														    			AgreementObjectReference[] requestReferences)
    throws RemoteException
    {
    	try 
    	{
    		// Maps request references to the references the BPO reports for them. The returned
    		// array comes straight from the BPO, including its length and ordering.
    		return getAgreementManagerBPO().getTopLevelOnlyActualReferencesForRequests(appContext,requestReferences);
    	} 
    	catch (RemoteException re) 
    	{
    		unwrapRemoteException(re);

    		// unreachable code
    		return null;
    	}	   
    }
  	
  	@Override
  	public boolean existsAgreement(ApplicationContext appContext, AgreementObjectReference agreementReference)
  	throws RemoteException
  	{
  		try 
  		{
  			// The BPO's boolean is returned as is, so a RemoteException surfaces as an exception
  			// rather than as false.
  			return getAgreementManagerBPO().existsAgreement(appContext,agreementReference);
  		} 
  		catch (RemoteException re) 
  		{
  			unwrapRemoteException(re);

  			// unreachable code
  			return false;
  		}	   
  	}

  /**
    * find the request references based on the input
    * @param appContext za.co.garvevan.common.domain.ApplicationContext
    * @returns java.util.Collection
    * @throws SpecNotFoundException
    * @throws java.rmi.RemoteException
    */

	@Override
	public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement( ApplicationContext appContext,
   																   RequestKindEnumeration requestKind,
   																   ProductKindEnumeration targetAgreementKind,
   																   PropertyKindEnumeration[] propertyKinds,
   																   Object[] propertyValues,
   																   java.sql.Date requestedDateStart,
   																   java.sql.Date requestedDateEnd,
   																   java.sql.Date requestDateStart,
   																   java.sql.Date requestDateEnd,
   																   java.sql.Date executionDateStart,
   																   java.sql.Date executionDateEnd,
   																   AgreementObjectReference topLevelAgreement,
   																   Long queryLimit
   																   )
	  throws SpecNotFoundException,
				RemoteException
	{
	  	try 
  		{
  			// Unlike the plural finders, this one takes a single typed request kind and a single
  			// ProductKindEnumeration target rather than arrays. Together with topLevelAgreement,
  			// these are forwarded in declaration order.
  			return getAgreementManagerBPO().findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(appContext,
			   requestKind, targetAgreementKind, propertyKinds, propertyValues, requestedDateStart, requestedDateEnd,
			   requestDateStart, requestDateEnd, executionDateStart, executionDateEnd, topLevelAgreement, queryLimit);
  		} 
  		catch (RemoteException re) 
  		{
  			unwrapRemoteException(re);

  			// unreachable code
  			return null;
  		}	   
   	}
   	
	@Override
	public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement( ApplicationContext appContext,
   																   RequestKindEnumeration requestKind,
   																   ProductKindEnumeration targetAgreementKind,
   																   PropertyKindEnumeration[] propertyKinds,
   																   Object[] propertyValues,
   																   java.sql.Date requestedDateStart,
   																   java.sql.Date requestedDateEnd,
   																   java.sql.Date requestDateStart,
   																   java.sql.Date requestDateEnd,
   																   java.sql.Date executionDateStart,
   																   java.sql.Date executionDateEnd,
   																   AgreementObjectReference topLevelAgreement,
   																   Long queryLimit,
   																   RestrictionEnumeration restriction
   																   )
	  throws SpecNotFoundException,
				RemoteException
	{
	  	try 
  		{
  			// Identical forwarding to the overload above, plus the trailing
  			// RestrictionEnumeration, which is passed through as the final BPO argument.
  			return getAgreementManagerBPO().findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(appContext,
			   requestKind, targetAgreementKind, propertyKinds, propertyValues, requestedDateStart, requestedDateEnd,
			   requestDateStart, requestDateEnd, executionDateStart, executionDateEnd, topLevelAgreement, queryLimit,
			   restriction);
  		} 
  		catch (RemoteException re) 
  		{
  			unwrapRemoteException(re);

  			// unreachable code
  			return null;
  		}	   
   	}
  /**
   * @param appContext za.co.garvevan.common.domain.ApplicationContext
   * @param kind za.co.garvevan.agreement.common.enums.ProductKindEnumeration
   */
  @Override
  public Collection findAgreementReferencesByKind(ApplicationContext appContext, ProductKindEnumeration kind) 
    throws java.rmi.RemoteException 
  {
	  try 
	  {
		  // The simplest agreement finder. A single product kind goes in, and the BPO's raw
		  // Collection comes back unchanged.
		  return getAgreementManagerBPO().findAgreementReferencesByKind(appContext, 
																						kind);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }
	/**
	 * Public, and the only path by which forwarding methods reach the BPO. Overriding it in a
	 * subclass therefore changes the target of every call.
	 */
	public AgreementManagerBPO getAgreementManagerBPO() {
		return agreementManagerBPO;
	}
	/**
	 * Protected, so only constructors, subclasses and same-package code can swap the BPO. No null
	 * check or synchronisation is applied to the assignment.
	 */
	protected void setAgreementManagerBPO(AgreementManagerBPO newAgreementManagerBPO) {
		agreementManagerBPO = newAgreementManagerBPO;
	}
	/**
	 * @return za.co.garvevan.agreement.config.AgreementFactory
	 */
	protected AgreementFactory getAgreementFactory() {
		// Returns the factory singleton, and only the no-argument constructor calls it. A subclass
		// may override it to supply a different factory, subject to the constructor-time caveat
		// noted on that constructor.
		return AgreementFactory.getInstance();
	}
	/**
	 * Rethrows the cause of the java.rmi.RemoteException if it is a RuntimeException,
	 * otherwise rethrows the RemoteException itself. Never returns normally.
	 * @param e java.RMI.RemoteException
	 */
	private void unwrapRemoteException(java.rmi.RemoteException e) throws java.rmi.RemoteException 
	{
		// The cause is obtained through ExceptionUtil.getCause rather than inspected here, so what
		// counts as the cause follows that helper.
		Throwable cause = ExceptionUtil.getCause(e);
		// Example: a RemoteException whose reported cause is an IllegalStateException leads to the
		// IllegalStateException itself being thrown. If the cause is a checked exception or is
		// null, the instanceof test fails and the original RemoteException is rethrown instead.
		if (cause instanceof RuntimeException) 
		{
			// Unchecked exceptions need no throws clause, so callers see the server-side runtime
			// error directly. The RemoteException wrapper and its message are dropped on this
			// path.
			throw (RuntimeException) cause;
		}
		// Reached for every non-runtime cause, so this method never completes normally. That is
		// why each caller's trailing return never runs.
		throw e;
	}

  @Override
  public AgreementObjectReference[] getRolesPlayedForRoleKind(ApplicationContext appContext,
  																   int roleKind,
  																   ObjectReference rolePlayer,
  																   Timestamp dateFrom,
  																   Timestamp dateTo)
  		throws SpecNotFoundException,
  				BuildingBlockCreateException,
  				RemoteException
  {
	  try 
	  {
		  // roleKind is an int code and the Timestamp pair bounds the period searched. All five
		  // arguments, including any null rolePlayer or open dates, are handed to the BPO
		  // unchanged.
		  return getAgreementManagerBPO().getRolesPlayedForRoleKind(appContext, 
																				roleKind, 
																				rolePlayer, 
																				dateFrom, 
																				dateTo);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }

  @Override
  public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatus(ApplicationContext appContext,
	   																	   int roleKind,
	   																	   ObjectReference rolePlayer,
	   																	   java.sql.Timestamp dateFrom,
	   																	   java.sql.Timestamp dateTo,
	   																	   String[] roleStatuses)
	   			throws SpecNotFoundException,
	   					BuildingBlockCreateException,
	   					RemoteException
  {
	  try 
	  {
		  // Adds a roleStatuses string array to the role lookup and routes to the BPO's temp
		  // variant. The argument order matches that method's parameters exactly.
		  return getAgreementManagerBPO().getTempRolesPlayedForRoleKindAndStatus(appContext,
																				 roleKind, 
																				 rolePlayer, 
																				 dateFrom, 
																				 dateTo, 
																				 roleStatuses);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
   }

  @Override
  public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatus(ApplicationContext appContext,
   	   																   int roleKind,
   	   																	   ObjectReference rolePlayer,
   	   																	   java.sql.Timestamp dateFrom,
   	   																	   java.sql.Timestamp dateTo,
   	   																	   String[] roleStatuses)
   	   			throws SpecNotFoundException,
   	   					BuildingBlockCreateException,
   	   					RemoteException
  { 
	  try 
	  {
		  // The perm counterpart of the temp lookup above. It has the same arguments and declared
		  // exceptions and differs only in the BPO method it calls.
		  return getAgreementManagerBPO().getPermRolesPlayedForRoleKindAndStatus(appContext,
																				 roleKind, 
																				 rolePlayer, 
																				 dateFrom, 
																				 dateTo, 
																				 roleStatuses);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }

	@Override
	public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind,
	   																	   ObjectReference rolePlayer,
	   																	   java.sql.Timestamp dateFrom,
	   																	   java.sql.Timestamp dateTo,
	   																	   String[] roleStatuses,
	   																	   int relatedAgreementKind)
	   			throws SpecNotFoundException,
	   					BuildingBlockCreateException,
	   					RemoteException
	{
		  try 
		  {
			  // Unlike the other methods here, this one takes no ApplicationContext, and none is
			  // passed to the BPO. relatedAgreementKind is an int forwarded as the final argument.
			  return getAgreementManagerBPO().getTempRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind,
					  																		   rolePlayer, 
					  																		   dateFrom, 
					  																		   dateTo, 
					  																		   roleStatuses,
					  																		   relatedAgreementKind);
		  } 
		  catch (RemoteException re) 
		  {
			  unwrapRemoteException(re);

			  // unreachable code
			  return null;
		  }	   
	}

	@Override
	public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind,
   	   																	   ObjectReference rolePlayer,
   	   																	   java.sql.Timestamp dateFrom,
   	   																	   java.sql.Timestamp dateTo,
   	   																	   String[] roleStatuses,
   	   																	   int relatedAgreementKind)
   	   			throws SpecNotFoundException,
   	   					BuildingBlockCreateException,
   	   					RemoteException
  {
	  try 
	  {
		  // The perm counterpart of the context-free temp lookup above. It likewise has no
		  // ApplicationContext, and its six arguments are forwarded in order.
		  return getAgreementManagerBPO().getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind,
				  																		   rolePlayer, 
				  																		   dateFrom, 
				  																		   dateTo, 
				  																		   roleStatuses, 
				  																		   relatedAgreementKind);
	  } 
	  catch (RemoteException re) 
	  {
		  unwrapRemoteException(re);

		  // unreachable code
		  return null;
	  }	   
  }
  
}
