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

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client stub for AgreementBPO that either sends the call through the ORB or, when the target is
 * in the same process, calls the servant directly with copied values.
 */
public class _AgreementBPO_Stub extends Stub implements AgreementBPO {

	/**
	 * These fields cache Class objects on first use and start out null.
	 */
	static java.lang.Class class$za$co$liberty$common$domain$ApplicationContext;
	static java.lang.Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
	static java.lang.Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
	static java.lang.Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
	static java.lang.Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
	static java.lang.Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
	static java.lang.Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
	static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
	static java.lang.Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
	static java.lang.Class class$za$co$liberty$agreement$client$vo$RequestVO;
	static java.lang.Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

	public RequestVO raiseAndExecuteRequest(
		ApplicationContext applicationContext,
		OnlyActualVO onlyActualVO,
		RequestVO requestVO,
		boolean persistRequest,
		boolean checkOnly,
		LogicContext logicContext)
		throws
			OnlyActualNotFoundException,
			SpecificationViolationException,
			RuleEvaluationException,
			LogicNotFoundException,
			LogicExecutionException,
			VOtoDOConversionException,
			RemoteException {
		// The loop exists only so a remarshal request or a missing local servant can restart the
		// whole call; every other path returns or throws.
		while (true) {
			// The local or remote choice is made again on each pass, so a retried call may take
			// the other branch.
			if(!Util.isLocal(this))
			{
				InputStream in = null;
				try {
					try {
						// The operation name carries every parameter type, so it must match the
						// mangled name the skeleton expects; changing a parameter type here
						// without changing the server breaks dispatch. The second argument asks
						// for a reply.
						OutputStream out = (OutputStream)this._request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
						// Arguments are written in declared parameter order and the server reads
						// them in that same order, so reordering these writes corrupts the
						// request. Each Class is looked up once and then cached in its static
						// field.
						out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = _AgreementBPO_Stub.class$("za.co.garvevan.common.domain.ApplicationContext"))));
						out.write_value(onlyActualVO, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
						out.write_value(requestVO, (class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
						out.write_boolean(persistRequest);
						out.write_boolean(checkOnly);
						out.write_value(logicContext, (class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext"))));
						in = (InputStream)this._invoke(out);
						RequestVO __result = (za.co.garvevan.agreement.client.vo.RequestVO)in.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
						return __result;
					} catch (ApplicationException ex) {
						in = (InputStream)ex.getInputStream();
						// A user exception reply starts with its repository id string, which
						// decides which declared exception is read from the rest of the stream; an
						// id not listed here is surfaced as UnexpectedException carrying that id.
						String _id = in.read_string();
						if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
						throw (OnlyActualNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
						throw (SpecificationViolationException)in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
						throw (RuleEvaluationException)in.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
						throw (LogicNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
						throw (LogicExecutionException)in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
						throw (VOtoDOConversionException)in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
						else throw new UnexpectedException(_id);
					} catch (RemarshalException ex) {
						// the ORB asks for the request to be sent again
						continue;
					}
				} catch (SystemException ex) {
					// CORBA system exceptions are turned into the RemoteException subtypes callers
					// of an RMI interface expect.
					throw Util.mapSystemException(ex);
				} finally {
					// The reply stream is released on every path, including exceptions; in is
					// still null if the request failed before a reply arrived.
					this._releaseReply(in);
				}
			}
			else
			{
				// The servant must implement AgreementAbstractInterface; a null result means it
				// cannot be used locally and the call goes round the loop again.
				ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
				if (_so == null)
				{
					// no local servant after all; try the call again
					continue;
				}
				else
				{
					try
					{
						try
						{
							ApplicationContext __original_arg_1 = applicationContext;
							OnlyActualVO __original_arg_2 = onlyActualVO;
							RequestVO __original_arg_3 = requestVO;
							// The two boolean arguments are left out of the copy because
							// primitives are passed by value already; the indexes 1, 2, 3 and 6
							// keep the parameter positions so the array order matches the call
							// below.
							LogicContext __original_arg_6 = logicContext;
							Object __arguments[] =
							{
							__original_arg_1, __original_arg_2, __original_arg_3, __original_arg_6
							};
							// Local calls must still behave like remote ones, so the arguments are
							// copied through the ORB before the servant sees them; without this
							// the servant could change the caller's objects. The four objects are
							// copied in one call so that references shared between them stay
							// shared in the copies.
							Object __arguments_copy[] = javax.rmi.CORBA.Util.copyObjects(__arguments, _orb());
							ApplicationContext arg1 = (ApplicationContext) __arguments_copy[0];
							OnlyActualVO arg2 = (OnlyActualVO) __arguments_copy[1];
							RequestVO arg3 = (RequestVO) __arguments_copy[2];
							LogicContext arg6 = (LogicContext) __arguments_copy[3];

							RequestVO __result = ((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(arg1,arg2,arg3, persistRequest,checkOnly,arg6);
							// The result is copied back for the same reason, so the caller never
							// holds an object the servant still refers to.
							return (za.co.garvevan.agreement.client.vo.RequestVO)javax.rmi.CORBA.Util.copyObject(__result, _orb());
						}catch(Throwable ex)
						{
							// Thrown exceptions are copied too, then rethrown as their declared
							// type if they match one; anything else is wrapped, so a local call
							// raises the same kinds of exception a remote call would.
							Throwable exCopy=(Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
							if(exCopy instanceof OnlyActualNotFoundException)
								throw (OnlyActualNotFoundException)exCopy;
							else if(exCopy instanceof SpecificationViolationException)
								throw (SpecificationViolationException)exCopy;
							else if(exCopy instanceof RuleEvaluationException)
								throw (RuleEvaluationException)exCopy;
							else if(exCopy instanceof LogicNotFoundException)
								throw (LogicNotFoundException)exCopy;
							else if(exCopy instanceof LogicExecutionException)
								throw (LogicExecutionException)exCopy;
							else if(exCopy instanceof VOtoDOConversionException)
								throw (VOtoDOConversionException)exCopy;
							else
								throw javax.rmi.CORBA.Util.wrapException(exCopy);
						}
					} finally {
							// Postinvoke runs whether the servant returns or throws, pairing every
							// successful preinvoke.
							this._servant_postinvoke(_so);
					}
				}
			}
		}
	}

}
