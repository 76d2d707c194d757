package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;

// Remote stub of AgreementBPO: forwards the evaluateRuleOfKind calls to the server,
// with their retry and error mapping.
@SuppressWarnings("all")
public class _AgreementBPO_Stub
	extends Stub
	implements za.co.garvevan.agreement.process.AgreementBPO
{
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
	static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
	static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
	static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;

	
	/**
	 * Six-argument overload. The operation name sent on the wire must match the server skeleton
	 * exactly; the ints travel as IDL long, which is why the name says "long" for kind,
	 * productCoverVersionID and sideNumber.
	 */
	public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind (za.co.garvevan.common.domain.ApplicationContext context, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO vo, int productCoverVersionID, int sideNumber, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException
	{
		try {
		// The loop exists only for RemarshalException: the ORB asks for the whole request to be
		// rebuilt and resent, for example after a location forward. Every pass starts from a fresh
		// _request, so no partial output is reused.
		starget: while(true) {
			// The remote path is taken whenever the target is not co-located. When it is
			// co-located but _servant_preinvoke returns null, the loop comes back here and tries
			// again.
			if(!Util.isLocal(this)){
				InputStream $in = null;
				try {
				try {
					// The true flag means a reply is expected; the call blocks in _invoke until it
					// arrives.
					OutputStream $out = (OutputStream) _request("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext",true);
					// Class objects are resolved lazily and cached in the static fields. Two
					// threads racing here only load the same class twice, which is harmless.
					$out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
					// Arguments must be written in exactly the order the server reads them:
					// context, kind, vo, productCoverVersionID, sideNumber, logicContext.
					// Reordering breaks unmarshalling without any compile error.
					$out.write_long(kind);
					$out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
					$out.write_long(productCoverVersionID);
					$out.write_long(sideNumber);
					$out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
					$in = (InputStream) _invoke($out);
					za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)$in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
					return $result;
				} catch(org.omg.CORBA.portable.ApplicationException $ex) {
					// A user exception reply carries its repository id first, then the exception
					// value. The id must be read before the value.
					$in = (InputStream) $ex.getInputStream();
					String _id = $in.read_string();
					// The ids end in "Ex", not "Exception". They must match the server's ids
					// character for character, otherwise the declared exception becomes an
					// UnexpectedException.
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
					{
						throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
					}
					else
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
					{
						throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
					}
					else throw new java.rmi.UnexpectedException(_id);
				} catch(org.omg.CORBA.portable.RemarshalException $rm) {
					continue starget;
				}
				} catch(SystemException $se) {
					// CORBA system exceptions are turned into RemoteException subclasses, so
					// callers only see the declared exceptions or RemoteException.
					throw Util.mapSystemException($se);
				} finally {
					// Runs on every exit, including continue; $in is null if _invoke never
					// returned, and a null reply is passed as it is.
					_releaseReply($in);
				}
			}else {
				// The servant is looked up under the same operation name and is expected to
				// implement AgreementAbstractInterface.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext",class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
				if(_so != null){
					// co-located servant: arguments and result are copied to keep pass-by-value semantics
					try {
						// The three object arguments are copied in one call so that shared
						// references among them stay shared in the copies. The ints need no copy.
						Object[] copies = Util.copyObjects(new Object [] {context,vo,logicContext}, this._orb());
						context= (za.co.garvevan.common.domain.ApplicationContext) copies[0];
						vo= (za.co.garvevan.agreement.client.vo.OnlyActualVO) copies[1];
						logicContext= (za.co.garvevan.agreement.domain.spec.logic.LogicContext) copies[2];
						
						za.co.garvevan.agreement.client.vo.OnlyActualVO $result = ((AgreementAbstractInterface)_so.servant).evaluateRuleOfKind(context,kind, vo, productCoverVersionID, sideNumber, logicContext);
// The result is copied too, so that caller and servant never share the returned object.
$result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject($result, this._orb());
						return $result;
					} catch(Throwable $ex) {
						// The exception is copied before rethrowing, for the same isolation
						// reason. Anything other than the two declared exceptions is wrapped, and
						// that wrapping goes through Util.wrapException.
						Throwable $exCopy = (Throwable) Util.copyObject($ex, this._orb());
						if ($exCopy instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
						{
							throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$exCopy;
						}
						if ($exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
						{
							throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$exCopy;
						}
						throw Util.wrapException($exCopy);
					}finally {
						// Must run after every preinvoke that returned non-null, or the servant is
						// not released.
						_servant_postinvoke(_so);
					}
				}
			}
		}
		} catch(Throwable undeclared) {
			// Catches anything that is not a declared exception thrown above. rethrow$ is given
			// the Throwable and decides how it leaves this method.
			throw rethrow$(undeclared);
		}
	}


	/**
	 * Five-argument overload without logicContext. It has its own operation name, so the server
	 * must expose both overloads separately. Otherwise it follows the same retry, mapping and copy
	 * rules as the six-argument version.
	 */
	public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind (za.co.garvevan.common.domain.ApplicationContext context, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO vo, int productCoverVersionID, int sideNumber) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException
	{
		try {
		starget: while(true) {
			if(!Util.isLocal(this)){
				InputStream $in = null;
				try {
				try {
					OutputStream $out = (OutputStream) _request("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long",true);
					$out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
					$out.write_long(kind);
					$out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
					// Write order here is context, kind, vo, productCoverVersionID, sideNumber. It
					// must match the server's read order.
					$out.write_long(productCoverVersionID);
					$out.write_long(sideNumber);
					$in = (InputStream) _invoke($out);
					za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)$in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
					return $result;
				} catch(org.omg.CORBA.portable.ApplicationException $ex) {
					$in = (InputStream) $ex.getInputStream();
					String _id = $in.read_string();
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
					{
						throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
					}
					else
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
					{
						throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
					}
					else throw new java.rmi.UnexpectedException(_id);
				} catch(org.omg.CORBA.portable.RemarshalException $rm) {
					continue starget;
				}
				} catch(SystemException $se) {
					throw Util.mapSystemException($se);
				} finally {
					_releaseReply($in);
				}
			}else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long",class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
				if(_so != null){
					// co-located servant: arguments and result are copied to keep pass-by-value semantics
					try {
						// Only context and vo are copied. They are copied together so that
						// aliasing between them is kept.
						Object[] copies = Util.copyObjects(new Object [] {context,vo}, this._orb());
						context= (za.co.garvevan.common.domain.ApplicationContext) copies[0];
						vo= (za.co.garvevan.agreement.client.vo.OnlyActualVO) copies[1];
						
						za.co.garvevan.agreement.client.vo.OnlyActualVO $result = ((AgreementAbstractInterface)_so.servant).evaluateRuleOfKind(context,kind, vo, productCoverVersionID, sideNumber);
$result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject($result, this._orb());
						return $result;
					} catch(Throwable $ex) {
						Throwable $exCopy = (Throwable) Util.copyObject($ex, this._orb());
						if ($exCopy instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
						{
							throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$exCopy;
						}
						if ($exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
						{
							throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$exCopy;
						}
						throw Util.wrapException($exCopy);
					}finally {
						_servant_postinvoke(_so);
					}
				}
			}
		}
		} catch(Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}


}
