package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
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

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementManagerAbstractInterface. Each call goes over IIOP when
 * the target is remote and straight to the servant when it is co-located in the same ORB.
 */
public class _AgreementManagerAbstractInterface_Stub extends Stub
implements AgreementManagerAbstractInterface, Remote
{

    // Lazily resolved class objects used for value marshalling
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;

    /**
     * Sends the three arguments in declared order and returns the RequestVO the server produced.
     * The loop repeats the whole call whenever the ORB asks for a remarshal or the local servant
     * cannot be obtained.
     */
    public RequestVO raiseRequest(ApplicationContext param1, RequestVO param2, LogicContext param3) throws java.rmi.RemoteException, OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException {
	    while (true) {
	    // The remote or local path is decided afresh on every pass of the loop, so a retry may
	    // take the other path.
	    if (!Util.isLocal(this)) {
	      InputStream _in = null;
	      try {
                  // The second argument is true because this operation expects a reply carrying
                  // the result or an exception.
                  OutputStream _out = (OutputStream) _request("raiseRequest", true);
		      
		  // Arguments must be written in exactly the order the server skeleton reads them;
		  // reordering these lines corrupts the request. Each class object is resolved on first
		  // use and cached in its static field.
		  _out.write_value(param1, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
		  _out.write_value(param2, class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
		  _out.write_value(param3, class$za$co$liberty$agreement$domain$spec$logic$LogicContext == null ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext);

			// _in stays null until a reply arrives, so the finally block may release a null reply.
			_in = (InputStream) this._invoke(_out);
			RequestVO _result = (RequestVO) _in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
			return _result;

		} catch (ApplicationException e) {
			try {
				_in = (InputStream) e.getInputStream();
				// A user exception reply starts with its repository id, which must be read before
				// the exception value itself.
				String id = _in.read_string();


				// Each repository id is paired with the exception class read from the stream; the
				// thrown value is the server's exception rebuilt on this side.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
					throw (OnlyActualNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException==null? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")):class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
				}

				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
					throw (SpecificationViolationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException==null? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")):class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
				}

				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
					throw (RuleEvaluationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException==null? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")):class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
				}

				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
					throw (LogicNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException==null? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")):class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
				}

				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
					throw (VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException==null? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")):class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
				}

				// A repository id not listed above is not declared by this operation and reaches
				// the caller as an UnexpectedException carrying that id.
				throw new UnexpectedException(id);
			} catch (SystemException ex) {
				// A CORBA failure while decoding the exception reply is turned into the matching
				// RemoteException subtype.
				throw Util.mapSystemException(ex);
			}
		} catch (RemarshalException ex) {
			// The ORB requests that the call be marshalled again, for example after a location
			// forward; the request is rebuilt from scratch on the next pass.
			continue;
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			// Runs on every exit, including the throws above, so the reply stream is always handed
			// back to the ORB.
			this._releaseReply(_in);
		}
		} else {
		      // local case
		      ServantObject _so = this._servant_preinvoke("raiseRequest",class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface==null? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
		      // A null servant means the local dispatch is not possible right now; looping
		      // re-checks isLocal and may fall back to the remote path.
		      if (_so == null) {
		          // servant not available locally, try again
		          continue;
		      }
		      try {
					// Arguments are copied together so the servant gets pass-by-value semantics as
					// over the wire, and objects shared between arguments stay shared in the
					// copies.
					Object[] _copies = Util.copyObjects(new Object[]{param1, param2, param3}, _orb());
					ApplicationContext _arg0_copy = (ApplicationContext) _copies[0];
					RequestVO _arg1_copy = (RequestVO) _copies[1];
					LogicContext _arg2_copy = (LogicContext) _copies[2];
					RequestVO _result = ((AgreementManagerAbstractInterface) _so.servant).raiseRequest(_arg0_copy, _arg1_copy, _arg2_copy);

		           // The result is copied too, so the caller never holds the servant's own
		           // instance.
		           RequestVO _result_copy = (RequestVO) Util.copyObject(_result, _orb());
		           return _result_copy;
		      }catch (Throwable _ex) {
					// The exception is copied for the same reason before being rethrown. Declared
					// types are rethrown as themselves; anything else is wrapped by
					// Util.wrapException.
					Throwable _ex_copy = (Throwable) Util.copyObject(_ex, _orb());
					if (_ex_copy instanceof OnlyActualNotFoundException) {
						throw (OnlyActualNotFoundException) _ex_copy;
					}
					if (_ex_copy instanceof SpecificationViolationException) {
						throw (SpecificationViolationException) _ex_copy;
					}
					if (_ex_copy instanceof RuleEvaluationException) {
						throw (RuleEvaluationException) _ex_copy;
					}
					if (_ex_copy instanceof LogicNotFoundException) {
						throw (LogicNotFoundException) _ex_copy;
					}
					if (_ex_copy instanceof VOtoDOConversionException) {
						throw (VOtoDOConversionException) _ex_copy;
					}
					throw Util.wrapException(_ex_copy);
		      } finally {
				// Must pair with the successful _servant_preinvoke on every exit path, including
				// exceptions.
				this._servant_postinvoke(_so);
		      }
		}
		}
	}



   /**
    * Same pattern as raiseRequest for an operation with no return value; the declared exception
    * set differs and is matched in the lists below.
    */
   public void updateAgreement(ApplicationContext param1, AgreementVO param2) throws java.rmi.RemoteException, SpecificationDoesNotSupportActualsException, SpecificationViolationException, OnlyActualNotFoundException, ProductNotFoundException, VOtoDOConversionException {
	while (true) {
	if (!Util.isLocal(this)) {
	      InputStream _in = null;
	      try {
		  OutputStream _out = (OutputStream) this._request("updateAgreement", true);

		  _out.write_value(param1, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
		  _out.write_value(param2, class$za$co$liberty$agreement$client$vo$AgreementVO == null ? (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")) : class$za$co$liberty$agreement$client$vo$AgreementVO);

			// No result is read; a normal reply simply ends the call, and _in stays null for the
			// finally block.
			_invoke(_out);
			return;
		} catch (ApplicationException e) {
			try {
				_in = (InputStream) e.getInputStream();
				String id = _in.read_string();

				// Repository ids here must match the exceptions this operation declares; adding a
				// declared exception needs a matching branch both here and in the local path.
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
					throw (SpecificationDoesNotSupportActualsException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException);
				}

				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
					throw (SpecificationViolationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException==null? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")):class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
				}
				
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
					throw (OnlyActualNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException==null? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")):class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
				}
				
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
					throw (ProductNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException==null? (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")):class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException);
				}
				
				if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
					throw (VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException==null? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")):class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
				}
				// Any other id is reported as an UnexpectedException carrying that id.
				throw new UnexpectedException(id);
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}
		} catch (RemarshalException ex) {
			// The request is rebuilt and resent on the next pass of the loop.
			continue;
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		} finally {
			// Releases the reply stream, which is null unless an exception reply was read.
			this._releaseReply(_in);
		}
		} else {
		      // local case
		      ServantObject _so = this._servant_preinvoke("updateAgreement",class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface==null? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
		      // No local servant: the loop re-checks isLocal and may switch to the remote path.
		      if (_so == null) {
		          // servant not available locally, try again
		          continue;
		      }
		      try {
					// Copied together so aliasing between the context and the agreement is kept,
					// and the servant cannot change the caller's objects.
					Object[] _copies = Util.copyObjects(new Object[]{param1, param2}, _orb());
					ApplicationContext _arg0_copy = (ApplicationContext) _copies[0];
					AgreementVO _arg1_copy = (AgreementVO) _copies[1];
					((AgreementManagerAbstractInterface) _so.servant).updateAgreement(_arg0_copy, _arg1_copy);
					return;
		      }catch (Throwable _ex) {
					// Copied before inspection so the caller never shares state with the servant's
					// exception object.
					Throwable _ex_copy = (Throwable) Util.copyObject(_ex, _orb());
					if (_ex_copy instanceof SpecificationDoesNotSupportActualsException) {
						throw (SpecificationDoesNotSupportActualsException) _ex_copy;
					}
					if (_ex_copy instanceof SpecificationViolationException) {
						throw (SpecificationViolationException) _ex_copy;
					}
					if (_ex_copy instanceof OnlyActualNotFoundException) {
						throw (OnlyActualNotFoundException) _ex_copy;
					}
					if (_ex_copy instanceof ProductNotFoundException) {
						throw (ProductNotFoundException) _ex_copy;
					}
					if (_ex_copy instanceof VOtoDOConversionException) {
						throw (VOtoDOConversionException) _ex_copy;
					}
					throw Util.wrapException(_ex_copy);
		      } finally {
				// Always paired with the preinvoke above, whether the servant returned or threw.
				this._servant_postinvoke(_so);
		      }
		}
	}
	}

	// Rethrows any throwable unchanged, without checked-exception wrapping
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The unchecked cast lets a checked Throwable leave through a signature that declares only
		// T, with no wrapping.
		throw (T) thrown;
	}
}
