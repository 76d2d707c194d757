package za.co.garvevan.agreement.client.bd;

import java.rmi.Remote;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * RMI-IIOP client stub for AgreementAbstractInterface. Each method either marshals the call over
 * IIOP or, when the target lives in the same ORB, calls the servant directly after copying
 * arguments and results so the caller keeps pass-by-value semantics.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements za.co.garvevan.agreement.client.bd.AgreementAbstractInterface, Remote {
    
	/**
	 * Class objects are resolved lazily on first use and cached in these statics. The
	 * check-then-assign is not synchronized, but a race only repeats the lookup.
	 */
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
	static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
	static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
	static Class array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration;
	static Class array$Lza$co$liberty$agreement$client$vo$RequestVO;
	static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
	
	public za.co.garvevan.agreement.client.vo.RequestVO[] getRequests(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.OnlyActualVO vo, za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[] statuses)throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException,java.rmi.RemoteException {
	  try {
		  for (;;) {
		  if (!Util.isLocal(this)) {
		  InputStream $in = null;
		  try {
		  try {
			  // The operation name encodes the full parameter signature because getRequests is
			  // overloaded, so each overload needs a distinct name. It must match the name the
			  // server tie expects; the boolean asks for a reply.
			  OutputStream $out = (OutputStream) _request ("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration", true);
			  $out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			  $out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
			  // cast_array and class$ are not shown here. The array class is resolved by its
			  // binary name so the value is written with the declared array type.
			  $out.write_value(cast_array(statuses), array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));
			  $in = (InputStream) _invoke($out);
			  return (za.co.garvevan.agreement.client.vo.RequestVO[]) $in.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
		  } catch (ApplicationException $ex) {
		  	// A user exception arrives as a reply whose first item is the repository id string.
		  	// Only the declared exception is unmarshalled; any other id becomes an
		  	// UnexpectedException carrying that id.
		  	$in = (InputStream) $ex.getInputStream ();
			String _id = $in.read_string();
		  	if (_id.equals ("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
		  	throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
		  	else throw new UnexpectedException(_id);
		  } catch (RemarshalException $rm) {
			  // A RemarshalException means the ORB wants the request sent again, for example after
			  // a location forward. The outer loop rebuilds and resends the whole request.
			  continue;
		  }
		  } catch (SystemException $ex) {
			  // CORBA system exceptions are translated into the matching java.rmi RemoteException
			  // subclasses for the caller.
			  throw Util.mapSystemException($ex);
		  } finally {
		  	  // The reply stream is released on every path, including when $in is still null
		  	  // because the failure happened before a reply was read.
		  	  _releaseReply ($in);
		  }
		  } else {
		  	ServantObject $so = _servant_preinvoke ("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			// A null servant means local dispatch is not possible right now, so the loop retries,
			// and may then take the remote path.
			if ($so == null)
				continue;
		  	try {
				// The arguments are copied together in one call so that shared references among
				// them stay shared in the copies, and the servant cannot change the caller's
				// objects.
				Object[] args = Util.copyObjects (new Object[]{context, vo, statuses}, _orb());
				context = (za.co.garvevan.common.domain.ApplicationContext) args[0];
				vo = (za.co.garvevan.agreement.client.vo.OnlyActualVO) args[1];
				statuses = (za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[]) args[2];
				// The result is copied as well, so the caller never holds a reference that the
				// servant also owns.
				za.co.garvevan.agreement.client.vo.RequestVO[] $result = (za.co.garvevan.agreement.client.vo.RequestVO[])Util.copyObject (((AgreementAbstractInterface) $so.servant).getRequests(context, vo, statuses), _orb());
				return $result;
		  	} catch (Throwable $ex) {
				// Exceptions are copied too. Only the declared checked exception is rethrown as
				// is; everything else is wrapped by Util.wrapException.
				$ex = (Throwable) Util.copyObject ($ex, _orb());
				if ($ex instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)$ex;
				throw Util.wrapException ($ex);
			} finally {
				// postinvoke must pair with every successful preinvoke, even when the servant
				// throws.
				_servant_postinvoke ($so);
		    }
		  }
		  }
	  } catch (Throwable throwable) { throw rethrow$(throwable); }
    }
	
	
	/**
	 * This overload also filters by request kinds. It follows the same remote/local protocol as
	 * the three-argument version but uses its own operation name and a fourth argument.
	 */
	public za.co.garvevan.agreement.client.vo.RequestVO[] getRequests(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.OnlyActualVO vo, za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[] statuses, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] kinds)throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException,java.rmi.RemoteException {
	  try {
		  for (;;) {
		  if (!Util.isLocal(this)) {
		  InputStream $in = null;
		  try {
		  try {
			  // This must be the distinct mangled name that includes the RequestKindEnumeration
			  // sequence; it cannot share the name of the three-argument overload.
			  OutputStream $out = (OutputStream) _request ("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration", true);
			  $out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			  $out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
			  $out.write_value(cast_array(statuses), array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));
			  // Arguments are written in declaration order. The server reads them positionally, so
			  // this order must not change.
			  $out.write_value(cast_array(kinds), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
			  $in = (InputStream) _invoke($out);
			  return (za.co.garvevan.agreement.client.vo.RequestVO[]) $in.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
		  }
		  catch (ApplicationException $ex) {
			  $in = (InputStream) $ex.getInputStream ();
			  String _id = $in.read_string();
			  if (_id.equals ("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
			  throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
			  else throw new UnexpectedException(_id);
		  } catch (RemarshalException $rm) {
			  continue;
		  }
		  } catch (SystemException $ex) {
			  throw Util.mapSystemException($ex);
		  } finally {
		  	  _releaseReply ($in);
		  }
		  } else {
		  	ServantObject $so = _servant_preinvoke ("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			  if ($so == null) continue;
			  try {
			  	// All four arguments are copied together so that references shared between them
			  	// survive the copy.
			  	Object[] args = Util.copyObjects (new Object[]{context, vo, statuses, kinds}, _orb());
				context = (za.co.garvevan.common.domain.ApplicationContext) args[0];
				vo = (za.co.garvevan.agreement.client.vo.OnlyActualVO) args[1];
				statuses = (za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[]) args[2];
				kinds = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]) args[3];
				za.co.garvevan.agreement.client.vo.RequestVO[] $result = (za.co.garvevan.agreement.client.vo.RequestVO[])Util.copyObject (((AgreementAbstractInterface) $so.servant).getRequests(context, vo, statuses, kinds), _orb());
				return $result;
			  } catch (Throwable $ex) {
				  $ex = (Throwable) Util.copyObject ($ex, _orb());
				  if ($ex instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)$ex;
				  throw Util.wrapException ($ex);
			  } finally {
			  	  _servant_postinvoke ($so);
			  }
		  }
		  }
	  } catch (Throwable throwable) { throw rethrow$(throwable); }
    }
}
