package za.co.garvevan.agreement.process;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementBPO. Each method sends a remote CORBA request unless the
 * target is in this JVM, in which case it calls the servant directly and copies arguments, results
 * and exceptions to keep pass-by-value behaviour.
 */
public class _AgreementBPO_Stub extends Stub
	implements AgreementBPO{
 	
	/**
	 * Class objects are resolved lazily by name on first use and cached in these fields; a null
	 * field means the lookup has not yet happened.
	 */
	static Class class$javax$ejb$EJBHome;
	static Class class$javax$ejb$EJBObject;
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
	static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
	static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
	static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
	static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
	static Class array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO;
	static Class array$Lza$co$liberty$agreement$client$vo$OnlyActualVO;

	public za.co.garvevan.agreement.client.vo.AvailableRequestVO[] getAvailableRequests(za.co.garvevan.common.domain.ApplicationContext context,za.co.garvevan.agreement.common.AgreementObjectReference reference)
		throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException,java.rmi.RemoteException {

		// Retries on remarshal and while no local servant is available
		while (true) {
		// Util.isLocal decides between the remote request path and the in-process servant path.
		if (!Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream _in  = null;

			try {
				// The second argument asks for a reply, so the call waits for the result or an
				// exception.
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getAvailableRequests",true);
				// Arguments are written in declaration order; the server reads them back in that
				// order, so reordering these writes breaks the call.
				_out.write_value(context,class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
                 (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				_out.write_value(reference,class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference :
                         (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
				
				// The cast to the array type relies on the server returning exactly an
				// AvailableRequestVO array.
				return (za.co.garvevan.agreement.client.vo.AvailableRequestVO[]) _in.read_value(array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO != null ? array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO :
    (array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO = class$("[Lza.co.garvevan.agreement.client.vo.AvailableRequestVO;")));

			} catch(org.omg.CORBA.portable.ApplicationException ex) {
				// A declared application exception arrives as a reply stream that starts with its
				// repository ID, which picks the exception type to read back.
				_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = _in.read_string();

				// This ID must match the one the server writes for OnlyActualNotFoundException;
				// any other ID becomes an UnexpectedException.
				if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
					throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException :
                        (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
				} else {
					throw new UnexpectedException(_id);
				}

			} catch(org.omg.CORBA.portable.RemarshalException ex) {
				// A remarshal request means the call must be resent, so the loop builds a fresh
				// request from the start.
				continue;
			} catch(org.omg.CORBA.SystemException ex) {
				// CORBA system exceptions are mapped to their RemoteException equivalents for the
				// caller.
				throw Util.mapSystemException(ex);
			} finally {
				// Runs on every exit, including the throws above; _in is still null if the request
				// failed before a reply arrived.
				_releaseReply(_in);
			} //try-catch
		}
		else {
			// Returns null when the local servant can't serve this call, which sends control back
			// to the top of the loop to try again.
			org.omg.CORBA.portable.ServantObject _so =
				_servant_preinvoke("getAvailableRequests",class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface :
                    (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			if (_so != null) {
				try {
					// Arguments are copied through the ORB so the servant can't change the
					// caller's objects, matching remote pass-by-value.
					Object[] _method = Util.copyObjects(new Object[] {context,reference},_orb());
					context = (ApplicationContext) _method[0];
					reference = (AgreementObjectReference) _method[1];
					za.co.garvevan.agreement.client.vo.AvailableRequestVO[] vo = ( (AgreementAbstractInterface)_so.servant).getAvailableRequests(context,reference);
					// The result is copied too, so the caller can't change state the servant still
					// holds.
					return (za.co.garvevan.agreement.client.vo.AvailableRequestVO[]) Util.copyObject(vo,_orb());
				} catch(Throwable th) {
					// Exceptions are copied for the same reason before being rethrown.
					Throwable marshThr = (Throwable) Util.copyObject(th,_orb());

					// Only the declared checked exception is rethrown as is; anything else is
					// wrapped, so runtime errors reach the caller as RemoteException.
					if (marshThr instanceof OnlyActualNotFoundException) {
						throw (OnlyActualNotFoundException) marshThr;
					} else {
						throw Util.wrapException(marshThr);
					}
				} finally {
					// Must pair with _servant_preinvoke whether the call succeeds or throws.
					_servant_postinvoke(_so);
				} // try-catch
			} // if
		} //if-else
		}
	}

	/**
	 * Same remote/local pattern as getAvailableRequests, with three declared exceptions.
	 */
	public za.co.garvevan.agreement.client.vo.OnlyActualVO[] getComponentsOfKind(za.co.garvevan.common.domain.ApplicationContext context,int kind,za.co.garvevan.agreement.client.vo.OnlyActualVO vo)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,za.co.garvevan.agreement.common.exceptions.SpecificationViolationException,za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException,java.rmi.RemoteException {
		// Retries on remarshal and while no local servant is available
		while (true) {
		if (!Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream _in  = null;
			try {
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getComponentsOfKind",true);
				_out.write_value(context,class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
                     (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				// write_long sends a 32-bit IDL long, which holds any Java int without loss.
				_out.write_long(kind);
				_out.write_value(vo,class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
                      (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);	 
				return (za.co.garvevan.agreement.client.vo.OnlyActualVO[]) _in.read_value(array$Lza$co$liberty$agreement$client$vo$OnlyActualVO != null ? array$Lza$co$liberty$agreement$client$vo$OnlyActualVO :
    (array$Lza$co$liberty$agreement$client$vo$OnlyActualVO = class$("[Lza.co.garvevan.agreement.client.vo.OnlyActualVO;")));
			} catch(org.omg.CORBA.portable.ApplicationException ex) {
				_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = _in.read_string();

				// Each repository ID maps to one declared exception; the order of the checks
				// doesn't matter, since IDs are compared for exact equality.
				if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
					throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException :
                           (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
				} else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
					throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException :
                           (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
				} else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
					throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException :
                           (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
				} else {
					throw new UnexpectedException(_id);
				}
			} catch(org.omg.CORBA.portable.RemarshalException ex) {
				continue;
			} catch(org.omg.CORBA.SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				_releaseReply(_in);
			}
		}
		else {
			org.omg.CORBA.portable.ServantObject _so =
			_servant_preinvoke("getComponentsOfKind",class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface :
                    (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			if (_so != null) {
				try {
					// kind is a primitive, so only context and vo need copying.
					Object[] _method = Util.copyObjects(new Object[] {context,vo},_orb());
					context = (ApplicationContext) _method[0];
					vo = (OnlyActualVO) _method[1];
					za.co.garvevan.agreement.client.vo.OnlyActualVO[] vos = ( (AgreementAbstractInterface)_so.servant).getComponentsOfKind(context,kind,vo);
					return (za.co.garvevan.agreement.client.vo.OnlyActualVO[]) Util.copyObject(vos,_orb());
				} catch(Throwable th) {
					Throwable marshThr = (Throwable) Util.copyObject(th,_orb());
					if (marshThr instanceof KindNotFoundException) {
                       throw (KindNotFoundException) marshThr;
					} else if (marshThr instanceof SpecificationViolationException) {
						throw (SpecificationViolationException) marshThr;
					} else if (marshThr instanceof VOtoDOConversionException) {
						throw (VOtoDOConversionException) marshThr;
					} else {
						throw Util.wrapException(marshThr);
					}
				} finally {
					_servant_postinvoke(_so);
				} // try-catch
			} // if
		} //if-else
		}
	}
	
	/**
	 * Fetches the EJB home of this bean, using the same remote or local dispatch.
	 */
	public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
		
		// Retries on remarshal and while no local servant is available
		while (true) {
		if (!Util.isLocal(this)) {
			// Plain CORBA streams are enough here, since the result is read as an object reference
			// and not as a value type.
			org.omg.CORBA.portable.InputStream _in  = null;
			try {
				org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome",true);

				_in = _invoke(_out);

				// read_Object reads a remote reference typed as EJBHome, not a copy of the home's
				// state.
				return (javax.ejb.EJBHome)
				_in.read_Object(class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome :
					                                    (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));

			} catch(org.omg.CORBA.portable.ApplicationException ex) {
				_in = ex.getInputStream();
				String _id = _in.read_string();

				// getEJBHome declares no application exceptions, so any ID here becomes an
				// UnexpectedException.
				throw new UnexpectedException(_id);

			} catch(org.omg.CORBA.portable.RemarshalException ex) {
				continue;
			} catch(org.omg.CORBA.SystemException ex) {
				throw Util.mapSystemException(ex);
			} finally {
				_releaseReply(_in);
			} //try-catch
		}
		else {
			// The local servant path is looked up against EJBObject, the interface that declares
			// getEJBHome.
			org.omg.CORBA.portable.ServantObject _so =
			_servant_preinvoke("_get_EJBHome",class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject :
        		(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));

			if (_so != null) {
				try {
					javax.ejb.EJBHome vo = ( (javax.ejb.EJBObject)_so.servant).getEJBHome();

					Object obj = Util.copyObject(vo,_orb());
					return (javax.ejb.EJBHome)obj;

				} catch(Throwable th) {
					throw Util.wrapException((Throwable) Util.copyObject(th,_orb()));
				} finally {
					_servant_postinvoke(_so);
				}
			} // if
		} //if-else
		}
	}
}
