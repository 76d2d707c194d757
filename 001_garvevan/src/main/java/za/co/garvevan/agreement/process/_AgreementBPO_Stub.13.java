package za.co.garvevan.agreement.process;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

public class _AgreementBPO_Stub extends javax.rmi.CORBA.Stub 
	implements za.co.garvevan.agreement.process.AgreementBPO
{

	// Class lookups, filled in lazily on first use
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	/**
	 * Each field caches the Class for one type and is set on first use by the ternaries below. Two
	 * threads may both resolve it, which is harmless because they resolve the same Class.
	 */
	static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
	static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
	static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
	static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
	static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
	static Class class$za$co$liberty$common$domain$ObjectReference;

	/** 
	* Calls isRolePlayerParentOf on the remote object, or directly on the servant when it is local.
	* @param context the application context
	* @param agreementReference the agreement reference
	* @param objectReference the object reference
	* @param value1 the first int argument
	* @param value2 the second int argument
	* @exception RemoteException
	*/
	public boolean isRolePlayerParentOf(za.co.garvevan.common.domain.ApplicationContext context,
			za.co.garvevan.agreement.common.AgreementObjectReference agreementReference, 
			za.co.garvevan.common.domain.ObjectReference objectReference, int value1, int value2) throws java.rmi.RemoteException
	{
		if (!Util.isLocal(this)) {
		    org.omg.CORBA.portable.InputStream _in = null;
		    try {
			try {
			    OutputStream _out = (OutputStream) _request(
				"isRolePlayerParentOf", true);
			    _out.write_value(context,
				(class$za$co$liberty$common$domain$ApplicationContext != null)
				? class$za$co$liberty$common$domain$ApplicationContext
				: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			    _out.write_value(agreementReference,
				(class$za$co$liberty$agreement$common$AgreementObjectReference != null)
				? class$za$co$liberty$agreement$common$AgreementObjectReference
				: (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
			    _out.write_value(objectReference,
				(class$za$co$liberty$common$domain$ObjectReference != null)
				? class$za$co$liberty$common$domain$ObjectReference
				: (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
			    // The IDL long is 32 bits, so each Java int is written with write_long; the order
			    // of these writes must match the order the skeleton reads them.
			    _out.write_long(value1);
			    _out.write_long(value2);
			    _in = (InputStream) _invoke(_out);
			    boolean  _result = _in.read_boolean();
			    return _result;
			} catch(ApplicationException _exception) {
			    // No user exceptions are declared for this operation, so any application exception
			    // becomes an UnexpectedException carrying only its repository id.
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
			    throw new java.rmi.UnexpectedException(_in.read_string());
			} catch(RemarshalException _exception) {
			    // the ORB asks for the request to be sent again
			    return isRolePlayerParentOf(context, agreementReference, objectReference, value1, value2);
			}
		    } catch(SystemException _exception) {
			// CORBA system exceptions are turned into the RemoteException subtypes the interface
			// declares.
			throw Util.mapSystemException(_exception);
		    } finally {
			// The reply is released in every case, including on the exception paths, so the ORB
			// can reclaim the stream; _in may still be null here when the request failed before a
			// reply.
			this._releaseReply(_in);
		    }
		}
		else {
		    ServantObject _so = _servant_preinvoke("isRolePlayerParentOf", 
			(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
			? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
			: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
		    // A null ServantObject means the local servant could not be used for this call, so the
		    // method starts over; the retry re-checks isLocal and may then go remote.
		    if(_so == null)
			return isRolePlayerParentOf(context, agreementReference, objectReference, value1, value2);
		    try {
		    	// The value-type arguments are copied before the local call so the servant sees
		    	// the same pass-by-value behaviour as a remote call; mutations made by the servant
		    	// never reach the caller's objects. The int arguments need no copy.
		    	Object[] __obj = Util.copyObjects(new Object[] {context, agreementReference, objectReference}, _orb());
			context = (ApplicationContext)__obj[0];
			agreementReference = (AgreementObjectReference)__obj[1];
			objectReference = (ObjectReference)__obj[2];
			return ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)_so.servant).
			    isRolePlayerParentOf(context, agreementReference, objectReference, value1, value2);
		    } catch(Throwable __ex) {
			// The thrown exception is copied for the same pass-by-value reason before it is
			// wrapped, so the caller never holds the servant's own exception object.
			Throwable __exception = (Throwable)Util.copyObject(__ex, _orb());
			throw Util.wrapException(__exception);
		    } finally {
			// Postinvoke must pair with every successful preinvoke, so it sits in finally to run
			// on return and on throw.
			_servant_postinvoke(_so);
		    }
		}	
	}

	/** 
	* Calls performCalcOfKind on the remote object, or directly on the servant when it is local.
	* @param context the application context
	* @param kind the kind id
	* @param onlyActualVO the object to calculate
	* @param agreementReference the agreement reference
	* @return the calculated object
	* @exception VOtoDOConversionException
	* @exception LogicExecutionException
	* @exception LogicNotFoundException
	* @exception KindNotFoundException
	* @exception RemoteException
	*/
	public za.co.garvevan.agreement.client.vo.OnlyActualVO performCalcOfKind(
		za.co.garvevan.common.domain.ApplicationContext context, int kind, 
		za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVO, 
		za.co.garvevan.agreement.common.AgreementObjectReference agreementReference)
			throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
				za.co.garvevan.agreement.common.exceptions.LogicNotFoundException,
				za.co.garvevan.agreement.common.exceptions.LogicExecutionException,
				za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException,
				java.rmi.RemoteException
	{
		if (!Util.isLocal(this)) {
		    InputStream _in = null;
		    try {
			try {
			    // The operation name carries the mangled parameter types, so it must stay in step
			    // with the server skeleton; changing a parameter type changes this string on both
			    // sides.
			    OutputStream _out = (OutputStream) _request(
				"performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference", true);
			    _out.write_value(context,
				(class$za$co$liberty$common$domain$ApplicationContext != null)
				? class$za$co$liberty$common$domain$ApplicationContext
				: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			    // The int kind is sent as a 32-bit IDL long, which is why the operation name
			    // contains "__long__".
			    _out.write_long(kind);
			    _out.write_value(onlyActualVO,
				(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null)
				? class$za$co$liberty$agreement$client$vo$OnlyActualVO
				: (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
			    _out.write_value(agreementReference,
				(class$za$co$liberty$agreement$common$AgreementObjectReference != null)
				? class$za$co$liberty$agreement$common$AgreementObjectReference
				: (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
			    _in = (InputStream)_invoke(_out);
				za.co.garvevan.agreement.client.vo.OnlyActualVO _result =
				(za.co.garvevan.agreement.client.vo.OnlyActualVO)
				_in.read_value(
					(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null)
					? class$za$co$liberty$agreement$client$vo$OnlyActualVO
					: (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))
					);
			    return _result;
			} catch (ApplicationException _x) {
			    _in = (InputStream)_x.getInputStream();
			    // The reply stream starts with the exception's repository id, which selects the
			    // class to read the rest of the value as.
			    String _id = _in.read_string();
			    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
				throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
				_in.read_value(
					(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
					? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
					: (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))
					);
			    else 
			    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
				throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)
				_in.read_value(
					(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null)
					? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
					: (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))
					);
			    else 
			    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
				throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException)
				_in.read_value(
					(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null)
					? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
					: (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))
					);
			    else 
			    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
				throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
				_in.read_value(
					(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null)
					? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
					: (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))
					);
			    else
				throw new java.rmi.UnexpectedException(_id);
			} catch (RemarshalException _rx) {
			    // the ORB asks for the request to be sent again
			    return performCalcOfKind(context, kind, onlyActualVO, agreementReference);
			}
		    } catch (SystemException _sx) {
				throw Util.mapSystemException(_sx);
		    } finally {
				// Releasing in finally frees the reply stream on success and on every exception
				// path; _in may be null if no reply arrived.
				_releaseReply(_in);
		    }
		}
		else {
		    ServantObject _so = _servant_preinvoke(
			"performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference",
			(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
			? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
			: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
		    // A null ServantObject means the local servant could not be used, so the call is
		    // retried from the top, where isLocal is checked again.
		    if (_so == null)
				return performCalcOfKind(context, kind, onlyActualVO, agreementReference);
		    try {
				Object[] __obj = Util.copyObjects(new Object[] {context, onlyActualVO, agreementReference}, _orb());
				context = (ApplicationContext)__obj[0];
				onlyActualVO = (OnlyActualVO)__obj[1];
				agreementReference = (AgreementObjectReference)__obj[2];
				// The result is copied as well as the arguments, so the caller never shares the
				// servant's returned OnlyActualVO; without this copy local calls would alias
				// server state that remote calls cannot.
				return (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject(((AgreementAbstractInterface)_so.servant)
				                .performCalcOfKind(context, kind, onlyActualVO, agreementReference), _orb());
		    } catch(Throwable __ex) {
				// After copying, only the four declared checked exceptions are rethrown as
				// themselves; anything else, including runtime errors, goes through wrapException
				// to match what a remote call would surface.
				Throwable __exception = (Throwable)Util.copyObject(__ex, _orb());
				if (__exception instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
					throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)__exception;
				if (__exception instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)
					throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)__exception;
				if (__exception instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException)
					throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException)__exception;
				if (__exception instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
					throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)__exception;
				throw Util.wrapException(__exception);
		    } finally {
				// Pairs with the preinvoke above and runs however the local call ends.
				_servant_postinvoke(_so);
		    }
		}
	}

}
