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
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {

	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
	static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
	static Class class$za$co$liberty$agreement$client$vo$RequestVO;
	static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
	static Class class$za$co$liberty$exceptions$application$CreateChainedException;
	static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
	static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
	static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;

	public RequestVO raiseAndExecuteRequest(final ApplicationContext ec, final RequestVO vo, final LogicContext ctx)
	throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException,
			VOtoDOConversionException, SpecificationViolationException, RemoteException {
	// Retries until a call returns or throws. A RemarshalException leaves the inner try silently
	// and the continue below sends the request again from scratch.
	while (true) {
		if (!Util.isLocal(this)) {
			OutputStream _os = null;
			InputStream _is = null;
			try {
				try {
					// The true flag asks for a reply; argument order written here must match the
					// order the server skeleton reads.
					_os = (OutputStream)_request("raiseAndExecuteRequest", true);
					// Class literals are cached lazily in static fields; a null field is resolved
					// once by name and then reused.
					_os.write_value(ec, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
					_os.write_value(vo, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
					_os.write_value(ctx, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
					_is = (InputStream)_invoke(_os);
					final RequestVO _result = (RequestVO)_is.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
					return _result;
				} catch (ApplicationException _ax) {
					// A user exception arrives as a reply stream whose first item is the
					// repository id string, followed by the exception value.
					_is = (InputStream)_ax.getInputStream();
					final String _id = _is.read_string();
					// Each id must match the one the server writes for that exception; an id with
					// no branch here ends up as UnexpectedException.
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
						throw (RuleEvaluationException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
						throw (LogicNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
						throw (LogicExecutionException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
						throw (VOtoDOConversionException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
						throw (SpecificationViolationException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
					else {
						// Raised for a user exception id this method does not declare.
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _rx) {
				} finally {
					// Releases the reply stream on every path, including a retry; _is may still be
					// null if the request failed before a reply arrived.
					_releaseReply(_is);
				}
			} catch (SystemException _sx) {
				// CORBA system exceptions are mapped to the matching RemoteException subtype so
				// callers only deal with RMI exceptions.
				throw Util.mapSystemException(_sx);
			}
			// Reached only after a RemarshalException, since every other path returns or throws.
			continue;
		}
		// Only reached when Util.isLocal reports a colocated servant; a null ServantObject means
		// the servant could not be used in-process, so the loop repeats and may take the remote
		// branch on the next pass.
		final ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		if (_so != null) {
			try {
				// The arguments are copied through the ORB so the servant cannot see or change the
				// caller's objects, matching pass-by-value semantics of a remote call. Copying all
				// three in one call keeps shared references between them consistent.
				final Object _cl[] = Util.copyObjects(new Object[] {
					ec, vo, ctx
				}, _orb());
				final ApplicationContext _ec = (ApplicationContext)_cl[0];
				final RequestVO _vo = (RequestVO)_cl[1];
				final LogicContext _ctx = (LogicContext)_cl[2];
				final RequestVO _result = ((AgreementManagerAbstractInterface)_so.servant).raiseAndExecuteRequest(_ec, _vo, _ctx);
				// The result is copied back as well, so the caller never holds an object the
				// servant still references.
				return (RequestVO)Util.copyObject(_result, _orb());
			} catch (Throwable _ex) {
				// Exceptions are copied for the same reason as arguments; only the declared
				// checked types are rethrown as themselves, everything else is wrapped.
				final Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
				if (_exCopy instanceof RuleEvaluationException)
					throw (RuleEvaluationException)_exCopy;
				else if (_exCopy instanceof LogicNotFoundException)
					throw (LogicNotFoundException)_exCopy;
				else if (_exCopy instanceof LogicExecutionException)
					throw (LogicExecutionException)_exCopy;
				else if (_exCopy instanceof VOtoDOConversionException)
					throw (VOtoDOConversionException)_exCopy;
				else if (_exCopy instanceof SpecificationViolationException)
					throw (SpecificationViolationException)_exCopy;
				else {
					// Any exception not declared by the interface, including runtime ones, is
					// turned into a RemoteException form by the RMI-IIOP utility.
					throw Util.wrapException(_exCopy);
				}
			} finally {
				// Must run on every exit from the local call, normal or exceptional, to pair with
				// the preinvoke.
				_servant_postinvoke(_so);
			}
		}
	}
	}

	/**
	 * Same remote/local dispatch as raiseAndExecuteRequest, with one object argument and one
	 * primitive.
	 */
	public RequestVO raiseEmptyRequestOfKind(final ApplicationContext ec, final int kindId)
	throws KindNotFoundException, SpecificationViolationException, SpecificationDoesNotSupportActualsException,
			CreateChainedException, RemoteException {
	while (true) {
		if (!Util.isLocal(this)) {
			OutputStream _os = null;
			InputStream _is = null;
			try {
				try {
					_os = (OutputStream)_request("raiseEmptyRequestOfKind", true);
					_os.write_value(ec, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
					// An IDL long is 32 bits, so the Java int is written as is without range loss.
					_os.write_long(kindId);
					_is = (InputStream)_invoke(_os);
					final RequestVO _result = (RequestVO)_is.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
					return _result;
				} catch (ApplicationException _ax) {
					_is = (InputStream)_ax.getInputStream();
					final String _id = _is.read_string();
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
						throw (KindNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
						throw (SpecificationViolationException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
					else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0"))
						throw (SpecificationDoesNotSupportActualsException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
					else if (_id.equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0"))
						throw (CreateChainedException)_is.read_value(class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")));
					else {
						throw new UnexpectedException(_id);
					}
				} catch (RemarshalException _rx) {
				} finally {
					// Same release rule as the first method; runs before any retry.
					_releaseReply(_is);
				}
			} catch (SystemException _sx) {
				throw Util.mapSystemException(_sx);
			}
			continue;
		}
		final ServantObject _so = _servant_preinvoke("raiseEmptyRequestOfKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		if (_so != null) {
			try {
				// Only the context object is copied; kindId is a primitive and is passed by value
				// anyway.
				final ApplicationContext _ec = (ApplicationContext)Util.copyObject(ec, _orb());
				// Held as Object and cast only after copying, so the returned value is the copy,
				// never the servant's own instance.
				final Object _vo = ((AgreementManagerAbstractInterface)_so.servant).raiseEmptyRequestOfKind(_ec, kindId);
				return (RequestVO)Util.copyObject(_vo, _orb());
			} catch (Throwable _ex) {
				// As in the other method, only the four declared checked exceptions keep their
				// type.
				final Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
				if (_exCopy instanceof KindNotFoundException)
					throw (KindNotFoundException)_exCopy;
				else if (_exCopy instanceof SpecificationViolationException)
					throw (SpecificationViolationException)_exCopy;
				else if (_exCopy instanceof SpecificationDoesNotSupportActualsException)
					throw (SpecificationDoesNotSupportActualsException)_exCopy;
				else if (_exCopy instanceof CreateChainedException)
					throw (CreateChainedException)_exCopy;
				else {
					throw Util.wrapException(_exCopy);
				}
			} finally {
				_servant_postinvoke(_so);
			}
		}
	}
	}
}
