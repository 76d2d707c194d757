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
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;

public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {

	/**
	 * Class references start null and are filled on first use by the conditional assignments
	 * below. Concurrent first calls may each resolve a class, but each one assigns to the same
	 * field.
	 */
	static Class class$za$co$liberty$common$domain$ApplicationContext = null;
	static Class class$za$co$liberty$agreement$common$AgreementObjectReference = null;
	static Class class$za$co$liberty$agreement$client$vo$AgreementVO = null;
	static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = null;

	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = null;
	static Class class$java$lang$String = null;
	static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = null;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = null;

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface#getAgreement(za.co.garvevan.common.domain.ApplicationContext, java.lang.String, java.lang.String, boolean, boolean)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public AgreementVO getAgreement(ApplicationContext applicationContext, String applicationService, String agreementContext, boolean agreementObjectTypeInclusion, boolean getNetwork) throws OnlyActualNotFoundException, ProductNotFoundException, SpecificationViolationException, RemoteException {
		try{
			// The loop exists only for retries. Each path either returns, throws, or continues
			// after a RemarshalException or a null servant. On a retry, isLocal is checked again,
			// so a call may switch between the remote and local paths.
			while(true){
				if(!Util.isLocal(this)){
					InputStream in = null;
					try{
						// This operation name must match the server's name for this overload
						// exactly. The String parameters appear as CORBA_WStringValue, so renaming
						// or reordering parameters changes the name and breaks dispatch.
						OutputStream out = (OutputStream)_request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean", true);
						// Arguments are written in declaration order and the server reads them in
						// the same order. Adding, removing or reordering a write_value or
						// write_boolean corrupts every value after it.
						out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						out.write_value(applicationService, class$java$lang$String != null ? class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
						out.write_value(agreementContext, class$java$lang$String != null ? class$java$lang$String:(class$java$lang$String = class$("java.lang.String")));
						out.write_boolean(agreementObjectTypeInclusion);
						out.write_boolean(getNetwork);

						in = (InputStream)_invoke(out);

						{
							AgreementVO retValue = (AgreementVO)in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
							return retValue;
						}
					}catch(ApplicationException ex) {
						in = (InputStream)ex.getInputStream();
						String id = in.read_string();
						// The string read first from the exception stream is the repository id. It
						// must match the id the server writes for each declared exception. Any id
						// not listed here is reported as UnexpectedException.
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
							throw(OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ?
									class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0"))
							throw(ProductNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ?
									class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
							throw(SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ?
									class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
						throw new UnexpectedException(id);
					}catch(RemarshalException ex) {
						// The request has to be sent again
						continue;
					}catch(SystemException ex) {
						// CORBA system exceptions are mapped to RemoteException subtypes, matching
						// the RemoteException in the signature.
						throw Util.mapSystemException(ex);
					}finally{
						// in is still null if _request or _invoke threw before a reply existed, so
						// the finally releases whatever reply was obtained, possibly none.
						_releaseReply(in);
					}
				}else{
					ServantObject so = _servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					if(so == null){
						// A null ServantObject means the servant can no longer be called in
						// process, so the loop starts again and re-checks isLocal.
						continue;
					}
					try{
						{
							// Object arguments are copied through the ORB before the local call,
							// so the servant sees by-value copies as it would over the wire. The
							// two booleans are primitives and are passed unchanged.
							Object arguments[] = Util.copyObjects(new Object[]{applicationContext, applicationService, agreementContext}, _orb());
							ApplicationContext _applicationContext = (ApplicationContext)arguments[0];
							String _applicationService = (String)arguments[1];
							String _agreementContext = (String)arguments[2];
							AgreementVO retValue = ((AgreementManagerAbstractInterface)so.servant).getAgreement(_applicationContext, _applicationService, _agreementContext, agreementObjectTypeInclusion, getNetwork);
							// The result is copied back so the caller never shares the servant's
							// object graph.
							retValue = (AgreementVO)Util.copyObject(retValue, _orb());
							return retValue;
						}
					}catch (Throwable ex) {
						// The thrown exception is copied first, so the instanceof checks and the
						// rethrow act on the copy. Anything not declared is wrapped by
						// Util.wrapException.
						ex = (Throwable)Util.copyObject(ex, _orb());
						if(ex instanceof OnlyActualNotFoundException)
							throw (OnlyActualNotFoundException)ex;
						if(ex instanceof ProductNotFoundException)
							throw (ProductNotFoundException)ex;
						if(ex instanceof SpecificationViolationException)
							throw (SpecificationViolationException)ex;
						throw Util.wrapException(ex);
					}finally{
						// postinvoke must pair with every successful preinvoke, including when the
						// servant throws.
						_servant_postinvoke(so);
					}
				}
			}
		}catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface#getAgreement(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.common.AgreementObjectReference)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public AgreementVO getAgreement(ApplicationContext applicationContext, AgreementObjectReference agreementObjectReference) throws OnlyActualNotFoundException, RemoteException {
		try{
			while(true){
				if(!Util.isLocal(this)){
					InputStream in = null;
					try{
						// The operation name encodes both object parameter types. It differs from
						// the four-argument overload only by the trailing __boolean__boolean.
						OutputStream out = (OutputStream)_request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", true);
						out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						out.write_value(agreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference:(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

						in = (InputStream)_invoke(out);

						{
							AgreementVO retValue = (AgreementVO)in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
							return retValue;
						}
					}catch(ApplicationException ex) {
						in = (InputStream)ex.getInputStream();
						String id = in.read_string();
						// This overload declares only OnlyActualNotFoundException, so any other
						// application exception id becomes UnexpectedException.
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
							throw(OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ?
									class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
						throw new UnexpectedException(id);
					}catch(RemarshalException ex) {
						// The request has to be sent again
						continue;
					}catch(SystemException ex) {
						throw Util.mapSystemException(ex);
					}finally{
						_releaseReply(in);
					}
				}else{
					ServantObject so = _servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					if(so == null){
						continue;
					}
					try{
						{
							// Only the two object arguments are copied before the local call, so
							// the servant works on copies.
							Object arguments[] = Util.copyObjects(new Object[]{applicationContext, agreementObjectReference}, _orb());
							ApplicationContext _applicationContext = (ApplicationContext)arguments[0];
							AgreementObjectReference _agreementObjectReference = (AgreementObjectReference)arguments[1];
							AgreementVO retValue = ((AgreementManagerAbstractInterface)so.servant).getAgreement(_applicationContext, _agreementObjectReference);
							// The result is copied before returning so the caller and servant do
							// not share it.
							retValue = (AgreementVO)Util.copyObject(retValue, _orb());
							return retValue;
						}
					}catch (Throwable ex) {
						// The exception is copied before it is rethrown. Only
						// OnlyActualNotFoundException passes through as itself; everything else is
						// wrapped.
						ex = (Throwable)Util.copyObject(ex, _orb());
						if(ex instanceof OnlyActualNotFoundException)
							throw (OnlyActualNotFoundException)ex;
						throw Util.wrapException(ex);
					}finally{
						// Runs whether the servant returns or throws, balancing the preinvoke
						// above.
						_servant_postinvoke(so);
					}
				}
			}
		}catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface#getAgreement(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.common.AgreementObjectReference, boolean, boolean)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public AgreementVO getAgreement(ApplicationContext applicationContext, AgreementObjectReference agreementObjectReference, boolean agreementObjectTypeInclusion, boolean getNetwork) throws OnlyActualNotFoundException, RemoteException {
		try{
			while(true){
				if(!Util.isLocal(this)){
					InputStream in = null;
					try{
						// The name must match the server's; the two booleans after the reference
						// are part of it.
						OutputStream out = (OutputStream)_request("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean", true);
						out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
						out.write_value(agreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference:(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
						// The booleans follow the two values, in this order, matching the server's
						// read order.
						out.write_boolean(agreementObjectTypeInclusion);
						out.write_boolean(getNetwork);

						in = (InputStream)_invoke(out);

						{
							AgreementVO retValue = (AgreementVO)in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
							return retValue;
						}
					}catch(ApplicationException ex) {
						in = (InputStream)ex.getInputStream();
						String id = in.read_string();
						// Only OnlyActualNotFoundException is declared here; other ids become
						// UnexpectedException.
						if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
							throw(OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ?
									class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
						throw new UnexpectedException(id);
					}catch(RemarshalException ex) {
						// The request has to be sent again
						continue;
					}catch(SystemException ex) {
						throw Util.mapSystemException(ex);
					}finally{
						// The reply is released even when in is null because no reply arrived.
						_releaseReply(in);
					}
				}else{
					ServantObject so = _servant_preinvoke("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
					if(so == null){
						// The servant is no longer local, so the call retries and may take the
						// remote path.
						continue;
					}
					try{
						{
							// The booleans are primitives and are passed directly; only the object
							// arguments need ORB copies.
							Object arguments[] = Util.copyObjects(new Object[]{applicationContext, agreementObjectReference}, _orb());
							ApplicationContext _applicationContext = (ApplicationContext)arguments[0];
							AgreementObjectReference _agreementObjectReference = (AgreementObjectReference)arguments[1];
							AgreementVO retValue = ((AgreementManagerAbstractInterface)so.servant).getAgreement(_applicationContext, _agreementObjectReference, agreementObjectTypeInclusion, getNetwork);
							retValue = (AgreementVO)Util.copyObject(retValue, _orb());
							return retValue;
						}
					}catch (Throwable ex) {
						// The copy is made before the type check, so the caller receives the
						// copied exception.
						ex = (Throwable)Util.copyObject(ex, _orb());
						if(ex instanceof OnlyActualNotFoundException)
							throw (OnlyActualNotFoundException)ex;
						throw Util.wrapException(ex);
					}finally{
						_servant_postinvoke(so);
					}
				}
			}
		}catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

}
