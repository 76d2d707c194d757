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

import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client stub for AgreementBPO. Each call goes either over IIOP to a remote object or straight to
 * a colocated servant, depending on Util.isLocal.
 */
public class _AgreementBPO_Stub extends Stub implements AgreementBPO {
    /**
     * These Class fields are filled lazily the first time a call needs them and are reused after
     * that. They are not synchronized, so concurrent first calls may both look up the same class.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration;
    static Class array$Lza$co$liberty$agreement$client$vo$RequestVO;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;

    public RequestVO[] getRequests(ApplicationContext context, OnlyActualVO onlyactualvo, RequestStatusEnumeration[] arequeststatusenumeration) throws OnlyActualNotFoundException, RemoteException {
        // The loop exists only to retry. A RemarshalException or a null servant starts the call
        // again, and isLocal is checked afresh each time.
        for(;;) {
            if(!Util.isLocal(this)) {
                InputStream inputstream = null;
                try {
                    // This operation name must match the server's name exactly. The parameter
                    // types are part of it because getRequests is overloaded. The true flag means
                    // a reply is expected.
                    OutputStream outputstream = (OutputStream)_request("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration", true);
                    // Arguments are written in declaration order, and the server reads them back
                    // in the same order. Reordering these writes breaks the call even though it
                    // still compiles.
                    outputstream.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    outputstream.write_value(cast_array(arequeststatusenumeration), array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));
                    // Only assigned after a reply arrives. If _invoke throws, inputstream is still
                    // null when the finally block releases it.
                    inputstream = (InputStream)_invoke(outputstream);
                    RequestVO[] arequestvo = (RequestVO[])inputstream.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
                    return arequestvo;
                } catch(org.omg.CORBA.portable.ApplicationException applicationexception1) {
                    // A user exception reply starts with its repository id, followed by the
                    // exception value.
                    inputstream = (InputStream)applicationexception1.getInputStream();
                    String s = inputstream.read_string();
                    // This id is the only one mapped to a checked exception. Any other id becomes
                    // an UnexpectedException carrying that id.
                    if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (OnlyActualNotFoundException)inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    throw new UnexpectedException(s);
                } catch(org.omg.CORBA.portable.RemarshalException remarshalexception) {
                    // The ORB asked for the request to be sent again, for example after a location
                    // forward, so the whole request is rebuilt.
                    continue;
                } catch(SystemException systemexception) {
                    // ORB system exceptions are turned into RemoteException subclasses, which is
                    // the type the interface declares.
                    throw Util.mapSystemException(systemexception);
                } finally {
                    // Runs on every path out of the remote branch, including retries.
                    _releaseReply(inputstream);
                }
            }
            // The colocated path needs the servant to implement AgreementAbstractInterface.
            ServantObject servantobject = _servant_preinvoke("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
            // A null servant means the colocated call cannot go ahead, so the loop tries again.
            // Because isLocal is checked again, that retry may take the remote path.
            if(servantobject == null)
                continue;
            try {
                // The arguments are copied together so that the servant gets pass-by-value
                // behaviour, just as it would remotely. Copying them in one call keeps any sharing
                // between the arguments intact.
                Object aobj[] = Util.copyObjects(new Object[] {
                    context, onlyactualvo, arequeststatusenumeration
                }, _orb());
                ApplicationContext applicationcontext1 = (ApplicationContext)aobj[0];
                OnlyActualVO onlyactualvo1 = (OnlyActualVO)aobj[1];
                RequestStatusEnumeration arequeststatusenumeration1[] = (RequestStatusEnumeration[])aobj[2];
                // The result is copied as well, so the caller never holds the servant's own
                // objects.
                RequestVO[] arequestvo1 = (RequestVO[])Util.copyObject(((AgreementAbstractInterface) (servantobject.servant)).getRequests(applicationcontext1, onlyactualvo1, arequeststatusenumeration1), _orb());
                RequestVO[] arequestvo = arequestvo1;
                return arequestvo;
            } catch(Throwable throwable) {
                // The exception is copied as well, so the caller does not get the servant's own
                // exception object.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                // The declared checked exception is rethrown as-is. Everything else is wrapped
                // into the RemoteException or runtime form the interface allows.
                if(throwable1 instanceof OnlyActualNotFoundException)
                    throw (OnlyActualNotFoundException)throwable1;
                else
                    throw Util.wrapException(throwable1);
            } finally {
                // Always paired with the successful _servant_preinvoke above, whether the call
                // returns or throws.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Four-argument overload. It adds a filter on request kinds and otherwise follows the same
     * remote and colocated flow as the three-argument version.
     */
    public RequestVO[] getRequests(ApplicationContext context, OnlyActualVO onlyactualvo, RequestStatusEnumeration[] arequeststatusenumeration, RequestKindEnumeration[] arequestkindenumeration) throws OnlyActualNotFoundException, RemoteException {
        for(;;) {
            if(!Util.isLocal(this)) {
                InputStream inputstream = null;
                try {
                    // The operation name ends with an extra RequestKindEnumeration segment, which
                    // sets it apart from the three-argument overload on the server.
                    OutputStream outputstream = (OutputStream)_request("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration", true);
                    outputstream.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    outputstream.write_value(cast_array(arequeststatusenumeration), array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));
                    // This is the fourth value written. It must stay after the status array to
                    // match the order the server reads.
                    outputstream.write_value(cast_array(arequestkindenumeration), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                    inputstream = (InputStream)_invoke(outputstream);
                    RequestVO[] arequestvo = (RequestVO[])inputstream.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
                    return arequestvo;
                } catch(org.omg.CORBA.portable.ApplicationException applicationexception1) {
                    inputstream = (InputStream)applicationexception1.getInputStream();
                    String s = inputstream.read_string();
                    // As in the other overload, only OnlyActualNotFoundException is decoded. Any
                    // other repository id becomes an UnexpectedException.
                    if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (OnlyActualNotFoundException)inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    throw new UnexpectedException(s);
                } catch(org.omg.CORBA.portable.RemarshalException remarshalexception) {
                    // The request is rebuilt from scratch on each retry, so all four arguments are
                    // written again.
                    continue;
                } catch(SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                } finally {
                    _releaseReply(inputstream);
                }
            }
            ServantObject servantobject = _servant_preinvoke("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
            // With no servant available the loop retries, and isLocal is checked again first.
            if(servantobject == null)
                continue;
            try {
                // All four arguments are copied together, so sharing between them is kept, and the
                // servant cannot change the caller's arrays.
                Object aobj[] = Util.copyObjects(new Object[] {
                    context, onlyactualvo, arequeststatusenumeration, arequestkindenumeration
                }, _orb());
                ApplicationContext applicationcontext1 = (ApplicationContext)aobj[0];
                OnlyActualVO onlyactualvo1 = (OnlyActualVO)aobj[1];
                RequestStatusEnumeration arequeststatusenumeration1[] = (RequestStatusEnumeration[])aobj[2];
                RequestKindEnumeration arequestkindenumeration1[] = (RequestKindEnumeration[])aobj[3];
                RequestVO[] arequestvo1 = (RequestVO[])Util.copyObject(((AgreementAbstractInterface) (servantobject.servant)).getRequests(applicationcontext1, onlyactualvo1, arequeststatusenumeration1, arequestkindenumeration1), _orb());
                RequestVO[] arequestvo = arequestvo1;
                return arequestvo;
            } catch(Throwable throwable) {
                // Copied before the type check, so the thrown object is never the servant's own.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                if(throwable1 instanceof OnlyActualNotFoundException)
                    throw (OnlyActualNotFoundException)throwable1;
                else
                    throw Util.wrapException(throwable1);
            } finally {
                // Always releases the servant obtained by _servant_preinvoke, whether the call
                // returned or threw.
                _servant_postinvoke(servantobject);
            }
        }
    }

}
