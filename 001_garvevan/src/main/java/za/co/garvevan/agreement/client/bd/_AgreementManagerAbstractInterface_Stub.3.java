package za.co.garvevan.agreement.client.bd;

import java.rmi.Remote;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

// IIOP client stub for the agreement manager remote interface. Each call goes to a local servant
// when one is available, otherwise it is sent over the ORB.
public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface,Remote
{
	/**
	 * Class objects are looked up by name the first time they are needed and then kept in these
	 * fields, so later calls skip the lookup. Two threads may both do the lookup at once; each
	 * stores the same Class, so the race does no harm.
	 */
	static java.lang.Class class$za$co$liberty$common$domain$ApplicationContext;
	static java.lang.Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
	static java.lang.Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
	static java.lang.Class array$I;
	static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
	static java.lang.Class class$java$util$Collection;
	static java.lang.Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;
	static java.lang.Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration;
	static java.lang.Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;
	public AgreementObjectReference[] findAgreementByProductKindAndAvailableRequestKind(ApplicationContext a_oContext,int[] a_iProductKinds,int[] a_iRequestKinds) throws java.rmi.RemoteException
	{
	 try
	 {
	  // The loop ends only by a return or a throw. It goes round again after a RemarshalException,
	  // and when no local servant is handed out, in which case the call is sent over the ORB
	  // instead.
	  while(true)
	  {
	  if(!javax.rmi.CORBA.Util.isLocal(this))
	  {
		InputStream _is=null;
		try
		{
		  try
		  {
			OutputStream _os=(OutputStream)_request("findAgreementByProductKindAndAvailableRequestKind",true);
			_os.write_value((java.io.Serializable)a_oContext,(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext=class$("za.co.garvevan.common.domain.ApplicationContext"))));
			// cast_array gives the int array to write_value as a Serializable, with the int[]
			// class as its declared type. Both kind arrays are written the same way, in the same
			// order as the parameters, and the server reads them back in that order.
			_os.write_value(cast_array(a_iProductKinds),(array$I!= null ? array$I:(array$I=class$("[I"))));
			_os.write_value(cast_array(a_iRequestKinds),(array$I!= null ? array$I:(array$I=class$("[I"))));
			_is=(InputStream)_invoke(_os);
			java.lang.Object _result=(java.lang.Object)_is.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference!= null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference:(array$Lza$co$liberty$agreement$common$AgreementObjectReference=class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;"))));
			return (AgreementObjectReference[])_result;
		  }
		  catch(ApplicationException _ex)
		  {
			// This interface method declares no application exception, so any user exception from
			// the server is reported only by its repository id.
			_is=(InputStream)_ex.getInputStream();
			String id=_is.read_string();
			throw new UnexpectedException(id);
		  }
		  catch(RemarshalException re)
		  {
			// the ORB asks for the request to be sent again
		  }
		}
		catch(org.omg.CORBA.SystemException _ex)
		{
		  // CORBA system exceptions reach the caller as RemoteException subclasses, as the
		  // java.rmi contract expects.
		  throw javax.rmi.CORBA.Util.mapSystemException(_ex);
		}
		finally
		{
		  // This releases the reply stream on every exit: return, throw or remarshal retry. On a
		  // retry _is may still be null.
		  _releaseReply(_is);
		}
	  }
	  else
	  {
		org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("findAgreementByProductKindAndAvailableRequestKind",(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface=class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
		  // A null ServantObject means the servant cannot be called in-process this time. Going
		  // round the loop tries again, and the call may be sent remotely.
		  if(_so==null)
			continue;
		  try
		  {
			// Arguments are copied through the ORB so the local servant gets the same by-value
			// meaning as a remote call. The copies also keep the caller's int arrays and context
			// from being changed by the servant.
			java.lang.Object[] _args=Util.copyObjects(new Object[]{a_oContext,a_iProductKinds,a_iRequestKinds},_orb());
			ApplicationContext a_oContext_copy=(ApplicationContext)_args[0];
			int[] a_iProductKinds_copy=(int[])_args[1];
			int[] a_iRequestKinds_copy=(int[])_args[2];
			AgreementObjectReference[] _result=((AgreementManagerAbstractInterface )_so.servant).findAgreementByProductKindAndAvailableRequestKind(a_oContext_copy,a_iProductKinds_copy,a_iRequestKinds_copy);
			// The result is copied as well, so the caller holds nothing shared with the servant's
			// state, just as it would after a remote reply.
			return (AgreementObjectReference[])Util.copyObject(_result,_orb());
		  }
		  catch(java.lang.Throwable ex)
		  {
			// The exception is copied before it is wrapped, so the caller never gets the servant's
			// own exception object. Util.wrapException turns it into a RemoteException or a
			// runtime error.
			throw Util.wrapException((Throwable)Util.copyObject(ex,_orb()));
		  }
		  finally
		  {
			// This must run after every preinvoke, whether the call returned or threw, so the ORB
			// can release the servant.
			_servant_postinvoke(_so);
		  }
	  }
	  }
	 }
	 catch(Throwable undeclared$)
	 {
	   // Each catch inside the loop throws only what the method declares. This outer catch routes
	   // any other Throwable through rethrow$ so the method can still end with a throw.
	   throw rethrow$(undeclared$);
	 }
	}
	/**
	 * Same stub pattern as above. Here a single product kind is passed, and a Collection is
	 * returned.
	 */
	public java.util.Collection findAgreementReferencesByKind(ApplicationContext a_oContext,ProductKindEnumeration a_oKind) throws java.rmi.RemoteException
	{
	 try
	 {
	  while(true)
	  {
	  if(!javax.rmi.CORBA.Util.isLocal(this))
	  {
		InputStream _is=null;
		try
		{
		  try
		  {
			OutputStream _os=(OutputStream)_request("findAgreementReferencesByKind",true);
			_os.write_value((java.io.Serializable)a_oContext,(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext=class$("za.co.garvevan.common.domain.ApplicationContext"))));
			_os.write_value((java.io.Serializable)a_oKind,(class$za$co$liberty$agreement$common$enums$ProductKindEnumeration!= null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration:(class$za$co$liberty$agreement$common$enums$ProductKindEnumeration=class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration"))));
			_is=(InputStream)_invoke(_os);
			// The Collection comes back by value, so the caller gets its own unmarshalled copy and
			// not a live view on the server.
			java.lang.Object _result=(java.lang.Object)_is.read_value((class$java$util$Collection!= null ? class$java$util$Collection:(class$java$util$Collection=class$("java.util.Collection"))));
			return (java.util.Collection)_result;
		  }
		  catch(ApplicationException _ex)
		  {
			_is=(InputStream)_ex.getInputStream();
			String id=_is.read_string();
			throw new UnexpectedException(id);
		  }
		  catch(RemarshalException re)
		  {
			// the ORB asks for the request to be sent again
		  }
		}
		catch(org.omg.CORBA.SystemException _ex)
		{
		  throw javax.rmi.CORBA.Util.mapSystemException(_ex);
		}
		finally
		{
		  _releaseReply(_is);
		}
	  }
	  else
	  {
		org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("findAgreementReferencesByKind",(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface=class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
		  if(_so==null)
			continue;
		  try
		  {
			java.lang.Object[] _args=Util.copyObjects(new Object[]{a_oContext,a_oKind},_orb());
			ApplicationContext a_oContext_copy=(ApplicationContext)_args[0];
			ProductKindEnumeration a_oKind_copy=(ProductKindEnumeration)_args[1];
			java.util.Collection _result=((AgreementManagerAbstractInterface )_so.servant).findAgreementReferencesByKind(a_oContext_copy,a_oKind_copy);
			return (java.util.Collection)Util.copyObject(_result,_orb());
		  }
		  catch(java.lang.Throwable ex)
		  {
			throw Util.wrapException((Throwable)Util.copyObject(ex,_orb()));
		  }
		  finally
		  {
			_servant_postinvoke(_so);
		  }
	  }
	  }
	 }
	 catch(Throwable undeclared$)
	 {
	   throw rethrow$(undeclared$);
	 }
	}
	/**
	 * This is the only method here that declares an application exception. Both the remote path
	 * and the local path turn a SpecNotFoundException back into that checked type.
	 */
	public java.util.Collection findAgreementReferencesByKindAndPropertyKindAndSetValue(ApplicationContext a_oContext,ProductKindEnumeration[] a_oKinds,PropertyKindEnumeration a_oPropertyKind) throws SpecNotFoundException,java.rmi.RemoteException
	{
	 try
	 {
	  while(true)
	  {
	  if(!javax.rmi.CORBA.Util.isLocal(this))
	  {
		InputStream _is=null;
		try
		{
		  try
		  {
			OutputStream _os=(OutputStream)_request("findAgreementReferencesByKindAndPropertyKindAndSetValue",true);
			_os.write_value((java.io.Serializable)a_oContext,(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext=class$("za.co.garvevan.common.domain.ApplicationContext"))));
			// Arrays of the enumeration are written with their array class, so the server reads
			// them as ProductKindEnumeration[].
			_os.write_value(cast_array(a_oKinds),(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration!= null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration=class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;"))));
			_os.write_value((java.io.Serializable)a_oPropertyKind,(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration!= null ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration:(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration=class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration"))));
			_is=(InputStream)_invoke(_os);
			java.lang.Object _result=(java.lang.Object)_is.read_value((class$java$util$Collection!= null ? class$java$util$Collection:(class$java$util$Collection=class$("java.util.Collection"))));
			return (java.util.Collection)_result;
		  }
		  catch(ApplicationException _ex)
		  {
			_is=(InputStream)_ex.getInputStream();
			String id=_is.read_string();
			// The repository id is matched exactly, version suffix included. Any other id, even a
			// close one, becomes an UnexpectedException. The exception body follows the id in the
			// same stream.
			if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
			  throw (SpecNotFoundException)_is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException!= null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException=class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
			else
			  throw new UnexpectedException(id);
		  }
		  catch(RemarshalException re)
		  {
			// the ORB asks for the request to be sent again
		  }
		}
		catch(org.omg.CORBA.SystemException _ex)
		{
		  throw javax.rmi.CORBA.Util.mapSystemException(_ex);
		}
		finally
		{
		  _releaseReply(_is);
		}
	  }
	  else
	  {
		org.omg.CORBA.portable.ServantObject _so=_servant_preinvoke("findAgreementReferencesByKindAndPropertyKindAndSetValue",(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface=class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface"))));
		  if(_so==null)
			continue;
		  try
		  {
			java.lang.Object[] _args=Util.copyObjects(new Object[]{a_oContext,a_oKinds,a_oPropertyKind},_orb());
			ApplicationContext a_oContext_copy=(ApplicationContext)_args[0];
			ProductKindEnumeration[] a_oKinds_copy=(ProductKindEnumeration[])_args[1];
			PropertyKindEnumeration a_oPropertyKind_copy=(PropertyKindEnumeration)_args[2];
			java.util.Collection _result=((AgreementManagerAbstractInterface )_so.servant).findAgreementReferencesByKindAndPropertyKindAndSetValue(a_oContext_copy,a_oKinds_copy,a_oPropertyKind_copy);
			return (java.util.Collection)Util.copyObject(_result,_orb());
		  }
		  catch(java.lang.Throwable ex)
		  {
			Throwable _ex_copy=(Throwable)Util.copyObject(ex,_orb());
			// The declared checked exception is rethrown as its own type. Everything else is
			// wrapped, the same way as in the other methods.
			if(_ex_copy instanceof SpecNotFoundException)
			  throw (SpecNotFoundException)_ex_copy;
			else 
			  throw Util.wrapException(_ex_copy);
		  }
		  finally
		  {
			_servant_postinvoke(_so);
		  }
	  }
	  }
	 }
	 catch(Throwable undeclared$)
	 {
	   throw rethrow$(undeclared$);
	 }
	}
}
