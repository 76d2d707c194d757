package za.co.garvevan.agreement.process;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.GenericQueryDO;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException;

/**
 * Client-side proxy for AgreementManagerBPO: each call goes over IIOP when the target is remote,
 * or straight to the servant when it lives in the same ORB.
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {
	/**
	 * These fields cache Class objects, filled on first use by the null-or-load expressions in
	 * each method, so each class is looked up by name once.
	 */
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
	static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
	static Class class$za$co$liberty$agreement$client$vo$RequestVO;
	static Class class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException;
	static Class class$za$co$liberty$common$domain$GenericQueryDO;
	/**
	 * Holds the array class AgreementVO[], looked up by its binary name
	 * "[Lza.co.garvevan.agreement.client.vo.AgreementVO;", so the reply of findAgreement can be
	 * read as an array.
	 */
	static Class array$Lza$co$liberty$agreement$client$vo$AgreementVO;
	static Class class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException;

	public za.co.garvevan.agreement.client.vo.RequestVO createRequest(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.RequestVO request) throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException{
		try {
		// Retried until the call completes, remotely or through a local servant.
		while(true){
		// Locality is checked on every pass, so a retry can switch between the remote and the
		// local path.
		if(!Util.isLocal(this))
		{
					InputStream _in = null;
					try {
					try {
							// The true flag means a reply is expected; the operation name must
							// match the server's operation name.
							OutputStream _out = (OutputStream) _request("createRequest", true);
							// Arguments are written in the order the server reads them: context,
							// then request.
							_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							_out.write_value(request, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
							_in = (InputStream) _invoke(_out);
							za.co.garvevan.agreement.client.vo.RequestVO _result = (za.co.garvevan.agreement.client.vo.RequestVO) _in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
							return _result;
					} catch (ApplicationException _ex) {
							// A user exception reply starts with its repository id; the id picks
							// the Java type used to read the exception value that follows.
							_in = (InputStream) _ex.getInputStream();
							final String _id = _in.read_string();
							// The ids end in "Ex", not "Exception", so these strings must match
							// the server's ids exactly, not the Java class names.
							if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
								throw (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
								throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RequestSpecNotFoundEx:1.0"))
								throw (za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
								throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
								else
									throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						// The ORB asked for the request to be sent again, for example after a
						// forward, so the whole call is rebuilt from the top of the loop.
						continue ;
					}
					} catch (SystemException _sex) {
						// CORBA system exceptions are turned into RemoteException subclasses, as
						// the RMI signature expects.
						throw Util.mapSystemException(_sex);
				} finally {
					// Releases the reply stream whether the call returned, threw or is being
					// retried; _in may still be null here.
					_releaseReply(_in);
		}
		}
		else
		{
				final ServantObject _so = _servant_preinvoke("createRequest", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				// A null servant means local dispatch is not possible right now, so the loop goes
				// round again and checks isLocal afresh.
				if (_so == null)
				continue;
				try {
				final AgreementManagerAbstractInterface _localServant = (AgreementManagerAbstractInterface)_so.servant;
					Object[] _globalArgList = new Object[] {context, request};
				// Arguments are copied through the ORB so the servant gets by-value copies, as it
				// would over the wire, and cannot change the caller's objects.
				Object[] _globalArgs = Util.copyObjects(_globalArgList, _orb());
			context = (ApplicationContext)_globalArgs[0];
			request = (RequestVO)_globalArgs[1];
				// The result is copied too, so the caller and the servant never share one object.
				return (RequestVO)Util.copyObject(_localServant.createRequest(context, request), _orb());
				} catch (Throwable ex) {
						// The exception is copied before rethrowing for the same reason: the
						// caller must not hold the servant's instance.
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof SpecificationDoesNotSupportActualsException) throw (SpecificationDoesNotSupportActualsException) exCopy;
						if (exCopy instanceof SpecificationViolationException) throw (SpecificationViolationException) exCopy;
						if (exCopy instanceof RequestSpecNotFoundException) throw (RequestSpecNotFoundException) exCopy;
						if (exCopy instanceof VOtoDOConversionException) throw (VOtoDOConversionException) exCopy;
						// Any exception not declared by createRequest is wrapped, so only the four
						// declared types reach the caller unchanged.
						throw Util.wrapException(exCopy);
		} finally {
				// Runs on every exit from the local path, including exceptions, so each preinvoke
				// is matched by one postinvoke.
				_servant_postinvoke(_so);
			}
		}
		}
		} catch (Throwable undeclared$) {
			// Every throwable, declared or not, leaves the method through rethrow$.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Asks whether the agreement given by ref exists; declares no user exceptions, so any
	 * application exception id becomes an UnexpectedException.
	 */
	public boolean existsAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.AgreementObjectReference ref) throws RemoteException{
		try {
		// Retried until the call completes, remotely or through a local servant.
		while(true){
		if(!Util.isLocal(this))
		{
					org.omg.CORBA.portable.InputStream _in = null;
					try {
					try {
							OutputStream _out = (OutputStream) _request("existsAgreement", true);
							_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							_out.write_value(ref, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
							_in = (InputStream) _invoke(_out);
							// The result comes back as a bare CORBA boolean, not as a value type.
							boolean _result = _in.read_boolean();
							return _result;
					} catch (ApplicationException _ex) {
							_in = (InputStream) _ex.getInputStream();
							final String _id = _in.read_string();
								// No user exceptions are declared, so every id reaching here is
								// unexpected.
								throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue ;
					}
					} catch (SystemException _sex) {
						throw Util.mapSystemException(_sex);
				} finally {
					_releaseReply(_in);
		}
		}
		else
		{
				final ServantObject _so = _servant_preinvoke("existsAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				if (_so == null)
				continue;
				try {
				final AgreementManagerAbstractInterface _localServant = (AgreementManagerAbstractInterface)_so.servant;
					Object[] _globalArgList = new Object[] {context, ref};
				Object[] _globalArgs = Util.copyObjects(_globalArgList, _orb());
			context = (ApplicationContext)_globalArgs[0];
			ref = (AgreementObjectReference)_globalArgs[1];
				// A boolean result is a primitive and needs no copy, unlike the object results of
				// the other methods.
				return _localServant.existsAgreement(context, ref);
				} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
				// Nothing is declared besides RemoteException, so every exception from the servant
				// is wrapped.
				throw Util.wrapException(exCopy);
		} finally {
				_servant_postinvoke(_so);
			}
		}
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Runs the query in gqdo and returns matching agreements; the only user exception is
	 * InvalidQueryCriteriaException.
	 */
	public AgreementVO[] findAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.common.domain.GenericQueryDO gqdo) throws za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException, RemoteException{
		try {
		// Retried until the call completes, remotely or through a local servant.
		while(true){
		if(!Util.isLocal(this))
		{
					InputStream _in = null;
					try {
					try {
							OutputStream _out = (OutputStream) _request("findAgreement", true);
							_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							_out.write_value(gqdo, class$za$co$liberty$common$domain$GenericQueryDO != null ? class$za$co$liberty$common$domain$GenericQueryDO : (class$za$co$liberty$common$domain$GenericQueryDO = class$("za.co.garvevan.common.domain.GenericQueryDO")));
							_in = (InputStream) _invoke(_out);
							// Reads the whole array as one value using the cached array class.
							za.co.garvevan.agreement.client.vo.AgreementVO[] _result = (za.co.garvevan.agreement.client.vo.AgreementVO[]) _in.read_value(array$Lza$co$liberty$agreement$client$vo$AgreementVO != null ? array$Lza$co$liberty$agreement$client$vo$AgreementVO : (array$Lza$co$liberty$agreement$client$vo$AgreementVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementVO;")));
							return _result;
					} catch (ApplicationException _ex) {
							_in = (InputStream) _ex.getInputStream();
							final String _id = _in.read_string();
							// Only this id maps to a declared exception; any other id becomes an
							// UnexpectedException.
							if (_id.equals("IDL:za/co/garvevan/common/exceptions/businessexceptions/InvalidQueryCriteriaEx:1.0"))
								throw (za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException) _in.read_value(class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException != null ? class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException : (class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException = class$("za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException")));
								else
									throw new UnexpectedException(_id);
					} catch (RemarshalException _rm) {
						continue ;
					}
					} catch (SystemException _sex) {
						throw Util.mapSystemException(_sex);
				} finally {
					_releaseReply(_in);
		}
		}
		else
		{
				final ServantObject _so = _servant_preinvoke("findAgreement", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
				if (_so == null)
				continue;
				try {
				final AgreementManagerAbstractInterface _localServant = (AgreementManagerAbstractInterface)_so.servant;
					Object[] _globalArgList = new Object[] {context, gqdo};
				Object[] _globalArgs = Util.copyObjects(_globalArgList, _orb());
			context = (ApplicationContext)_globalArgs[0];
			gqdo = (GenericQueryDO)_globalArgs[1];
				// The returned array is copied through the ORB, so the caller gets its own array
				// and its own elements.
				return (AgreementVO[])Util.copyObject(_localServant.findAgreement(context, gqdo), _orb());
				} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						// The declared query exception is rethrown as itself; everything else is
						// wrapped below.
						if (exCopy instanceof InvalidQueryCriteriaException) throw (InvalidQueryCriteriaException) exCopy;
						throw Util.wrapException(exCopy);
		} finally {
				_servant_postinvoke(_so);
			}
		}
		}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
