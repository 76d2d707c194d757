package za.co.garvevan.agreement.process;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;

/**
 * This is the RMI-IIOP client stub for AgreementManagerBPO. Each method either marshals a request
 * to a remote server or calls an in-process servant with copied arguments. Both paths give the
 * caller the same exceptions.
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO
{
  static Class class$za$co$liberty$common$domain$ApplicationContext;
  static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
  static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
  static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
  static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
  static Class class$java$lang$String;
  static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
  static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
  static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
  static Class class$java$sql$Date;
  static Class class$za$co$liberty$agreement$domain$actual$helper$KindMap;
  static Class class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException;
  static Class class$za$co$liberty$agreement$process$AgreementManagerBPO;

  /**
   * The declared checked exceptions are the only application exceptions that reach the caller
   * unchanged. The remote path selects them by repository id, and the local path selects them by
   * type.
   */
  public AgreementObjectReference srsAgreementConversion(za.co.garvevan.common.domain.ApplicationContext poContext, java.lang.String pszPreviousAgreementId, java.lang.String pszNewAgreementId, java.sql.Date poStartDate, java.sql.Date poEndDate, za.co.garvevan.agreement.domain.actual.helper.KindMap poKindMap) throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException, za.co.garvevan.agreement.common.exceptions.KindNotFoundException, RemoteException
  {
    // Remote and co-located callers take separate paths. Only the remote path marshals arguments
    // onto the wire.
    if(!Util.isLocal(this)) 
    {
      InputStream in = null;
      
      try 
      {
	// The second argument asks for a reply. The arguments must be written in the exact order and
	// types the server skeleton reads them.
	OutputStream out = (OutputStream)_request("srsAgreementConversion",true);
	// Each static Class field is resolved on first use and then cached, so later calls skip the
	// lookup.
	out.write_value(poContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerBPO_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")));
	// Both strings are written as value types, so a null id is sent as a null value, not an empty
	// string.
	out.write_value(pszPreviousAgreementId, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = _AgreementManagerBPO_Stub.class$("java.lang.String")));
	out.write_value(pszNewAgreementId, (class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = _AgreementManagerBPO_Stub.class$("java.lang.String")));
	// The start and end dates share one cached Class field.
	out.write_value(poStartDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = _AgreementManagerBPO_Stub.class$("java.sql.Date")));
	out.write_value(poEndDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = _AgreementManagerBPO_Stub.class$("java.sql.Date")));
	out.write_value(poKindMap, (class$za$co$liberty$agreement$domain$actual$helper$KindMap != null) ? class$za$co$liberty$agreement$domain$actual$helper$KindMap : (class$za$co$liberty$agreement$domain$actual$helper$KindMap = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.domain.actual.helper.KindMap")));
	in = (InputStream)_invoke(out);
	// The returned reference is read as a value of the declared type. An unexpected type fails at
	// this cast.
	AgreementObjectReference agreementObjectReference = (AgreementObjectReference)in.read_value((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
	return agreementObjectReference;
      }
      catch(ApplicationException e) 
      {
	in = (InputStream)e.getInputStream() ;
	// The reply stream for a user exception starts with the repository id string. It must be read
	// before the exception value can be unmarshalled.
	String _exception_id = in.read_string();
	// The repository ids use the "Ex" suffix, not the Java class names. A server that reports an
	// id not listed here surfaces as UnexpectedException carrying that id.
	if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0"))
	{
	  throw (ProductNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
	}
	else
	  if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
	  {
	    throw (SpecificationDoesNotSupportActualsException)in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
	  }
	  else
	    if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ConformanceTypeViolationEx:1.0"))
	    {
	      throw (ConformanceTypeViolationException)in.read_value((class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException : (class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException")));
	    }
	    else
	      if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
	      {
		throw (KindNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
	      }
	      else
		throw new UnexpectedException(_exception_id);
      }
      catch(RemarshalException e) 
      {
	// A remarshal signals that the ORB wants the request sent again, for example after a location
	// forward. The whole call is repeated with the same arguments, and there is no bound on
	// retries.
	return srsAgreementConversion(poContext, pszPreviousAgreementId, pszNewAgreementId, poStartDate, poEndDate, poKindMap);
      }
      catch(SystemException ex) 
      {
	// CORBA system exceptions are turned into the RemoteException family the RMI interface
	// declares.
	throw Util.mapSystemException(ex);
      }
      finally 
      {
	// This releases the reply stream on every path. in stays null unless a reply or exception
	// stream was obtained.
	_releaseReply(in);
      }
    }
    else 
    {
      // A null result means the servant could not be used in-process. The method then re-enters
      // itself, and Util.isLocal is evaluated again.
      ServantObject so = _servant_preinvoke("srsAgreementConversion",(class$za$co$liberty$agreement$process$AgreementManagerBPO != null) ? class$za$co$liberty$agreement$process$AgreementManagerBPO : (class$za$co$liberty$agreement$process$AgreementManagerBPO = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.process.AgreementManagerBPO")));
      
      // No local servant available: try the call again
      if(so == null)
	return srsAgreementConversion(poContext, pszPreviousAgreementId, pszNewAgreementId, poStartDate, poEndDate, poKindMap);
      
      try 
      {
	// Arguments are copied through the ORB before the local call, so the servant never shares the
	// caller's objects and behaves as it would over the wire. The copy preserves order, so copy[0]
	// to copy[5] match the parameter list.
	Object copy[] = Util.copyObjects(new Object[] {poContext, pszPreviousAgreementId, pszNewAgreementId, poStartDate, poEndDate, poKindMap}, _orb());
	
	poContext = (za.co.garvevan.common.domain.ApplicationContext)copy[0];
	
	pszPreviousAgreementId = (java.lang.String)copy[1];
	
	pszNewAgreementId = (java.lang.String)copy[2];
	
	poStartDate = (java.sql.Date)copy[3];
	
	poEndDate = (java.sql.Date)copy[4];
	
	poKindMap = (za.co.garvevan.agreement.domain.actual.helper.KindMap)copy[5];
	// The return value is copied as well, so the caller cannot alias state the servant still
	// holds.
	AgreementObjectReference agreementObjectReference = (AgreementObjectReference)Util.copyObject(((AgreementManagerBPO)so.servant).srsAgreementConversion(poContext, pszPreviousAgreementId, pszNewAgreementId, poStartDate, poEndDate, poKindMap), _orb());
	return agreementObjectReference;
      }
      catch(Throwable ex) 
      {
	// Copying the thrown exception keeps any servant-side object it carries from leaking into the
	// caller. The instanceof checks below then rethrow only the types declared in the throws
	// clause.
	Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
	
	if(exCopy instanceof ProductNotFoundException)
	{
	  throw (ProductNotFoundException)exCopy;
	}
	
	if(exCopy instanceof SpecificationDoesNotSupportActualsException)
	{
	  throw (SpecificationDoesNotSupportActualsException)exCopy;
	}
	
	if(exCopy instanceof ConformanceTypeViolationException)
	{
	  throw (ConformanceTypeViolationException)exCopy;
	}
	
	if(exCopy instanceof KindNotFoundException)
	{
	  throw (KindNotFoundException)exCopy;
	}
	
	// Any throwable not matched above, such as a runtime error from the servant, leaves here as
	// the unchecked or RemoteException form the ORB utility produces.
	throw Util.wrapException(exCopy);
      }
      finally 
      {
	// This must run on every exit, including rethrown exceptions, to release the servant obtained
	// by _servant_preinvoke.
	_servant_postinvoke(so);
      }
    }
  }
  
  /**
   * The same scheme as srsAgreementConversion, with no return value and five declared checked
   * exceptions.
   */
  public void updateAgreement(za.co.garvevan.common.domain.ApplicationContext poContext, za.co.garvevan.agreement.client.vo.AgreementVO poAgreement) throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException
  {
    // The remote path uses IIOP marshalling. The else branch calls the servant directly, using
    // copies of the arguments.
    if(!Util.isLocal(this)) 
    {
      InputStream in = null;
      
      try 
      {
	// The operation name must match the server's dispatch name. The request expects a response,
	// because the exceptions below are reported in the reply.
	OutputStream out = (OutputStream)_request("updateAgreement",true);
	out.write_value(poContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = _AgreementManagerBPO_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")));
	out.write_value(poAgreement, (class$za$co$liberty$agreement$client$vo$AgreementVO != null) ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
	// The reply has no body for a void operation, so the input stream is not kept.
	_invoke(out);
	return;
      }
      catch(ApplicationException e) 
      {
	in = (InputStream)e.getInputStream() ;
	String _exception_id = in.read_string();
	// These ids must match, character for character, what the server writes for each declared
	// exception. Any other id falls through to UnexpectedException.
	if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
	{
	  throw (SpecificationDoesNotSupportActualsException)in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
	}
	else
	  if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
	  {
	    throw (SpecificationViolationException)in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
	  }
	  else
	    if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
	    {
	      throw (OnlyActualNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
	    }
	    else
	      if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0"))
	      {
		throw (ProductNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
	      }
	      else
		if(_exception_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
		{
		  throw (VOtoDOConversionException)in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null) ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
		}
		else
		  throw new UnexpectedException(_exception_id);
      }
      catch(RemarshalException e) 
      {
	// The retry result is discarded because the method returns void. Control then runs through the
	// finally block and leaves normally.
	updateAgreement(poContext, poAgreement);
      }
      catch(SystemException ex) 
      {
	// This maps ORB-level failures to RemoteException subclasses for the caller.
	throw Util.mapSystemException(ex);
      }
      finally 
      {
	// This always runs. in is only non-null when the server answered with an application
	// exception.
	_releaseReply(in);
      }
    }
    else 
    {
      // The local servant is requested against AgreementManagerAbstractInterface, and the cast
      // below uses the same type. Those two must stay in step.
      ServantObject so = _servant_preinvoke("updateAgreement",(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = _AgreementManagerBPO_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
      
      // No local servant available: try the call again
      if(so == null)
      {
	updateAgreement(poContext, poAgreement);
	return;
      }
      
      try 
      {
	// Copying both arguments keeps pass-by-value semantics in the co-located call: changes the
	// servant makes to poAgreement do not reach the caller's instance.
	Object copy[] = Util.copyObjects(new Object[] {poContext, poAgreement}, _orb());
	
	poContext = (za.co.garvevan.common.domain.ApplicationContext)copy[0];
	
	poAgreement = (za.co.garvevan.agreement.client.vo.AgreementVO)copy[1];
	((AgreementManagerAbstractInterface)so.servant).updateAgreement(poContext, poAgreement);
	return;
      }
      catch(Throwable ex) 
      {
	// Same rule as the other method: copy first, then rethrow only the declared checked types.
	// Anything else is wrapped by the ORB utility.
	Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
	
	if(exCopy instanceof SpecificationDoesNotSupportActualsException)
	{
	  throw (SpecificationDoesNotSupportActualsException)exCopy;
	}
	
	if(exCopy instanceof SpecificationViolationException)
	{
	  throw (SpecificationViolationException)exCopy;
	}
	
	if(exCopy instanceof OnlyActualNotFoundException)
	{
	  throw (OnlyActualNotFoundException)exCopy;
	}
	
	if(exCopy instanceof ProductNotFoundException)
	{
	  throw (ProductNotFoundException)exCopy;
	}
	
	if(exCopy instanceof VOtoDOConversionException)
	{
	  throw (VOtoDOConversionException)exCopy;
	}
	
	throw Util.wrapException(exCopy);
      }
      finally 
      {
	// This pairs with the _servant_preinvoke call above and runs whether the local call returns or
	// throws.
	_servant_postinvoke(so);
      }
    }
  }
}
