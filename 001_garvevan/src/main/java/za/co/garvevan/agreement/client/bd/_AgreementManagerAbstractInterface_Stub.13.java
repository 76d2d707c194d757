package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;
import java.util.Collection;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * RMI-IIOP client stub for AgreementManagerAbstractInterface. Each operation first tries a direct
 * call on a servant in the same ORB, and only when no local servant is handed back does it marshal
 * a remote request.
 */
public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {

                    // Operations

                    public Collection getRaisedRequests(ApplicationContext pl_context, RequestKindEnumeration pType)
                        throws SpecNotFoundException, SpecificationViolationException, RemoteException {
                        if ( Util.isLocal(this) ) {
                            // The interface Class is looked up lazily and cached in a static field
                            // the first time it is needed. The same null-check-then-assign idiom
                            // is used for every class literal below.
                            ServantObject servantobject = _servant_preinvoke("getRaisedRequests", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                            // A null servant means the object cannot be served locally after all.
                            // Control falls through to the remote path below.
                            if(servantobject != null) {
                                try {
                                    Object aobj[] = {pl_context, pType};
                                    // Arguments are copied through the ORB before a local call so
                                    // that the servant gets pass-by-value semantics, as it would
                                    // over the wire. Passing pl_context and pType directly would
                                    // let the servant change the caller's objects.
                                    aobj = Util.copyObjects(aobj, _orb());
                                    ApplicationContext _argin_pl_context = (ApplicationContext)aobj[0];
                                    RequestKindEnumeration _argin_pType = (RequestKindEnumeration)aobj[1];
                                    Collection _result_$ = ((AgreementManagerAbstractInterface)servantobject.servant).getRaisedRequests(_argin_pl_context,_argin_pType);
                                    // The result is copied for the same reason, so the caller
                                    // never shares state with the servant.
                                    Object objectOfReturn_ = Util.copyObject(_result_$, _orb());
                                    return (Collection)objectOfReturn_;
                                } catch(Throwable throwable) {
                                    Throwable throwable1 = throwable;
                                    // The thrown object is copied too, so the caller gets a value
                                    // copy rather than the servant's instance. Only the declared
                                    // checked exceptions are rethrown as themselves. Anything else
                                    // goes through Util.wrapException, which turns it into a
                                    // RemoteException or rethrows it unchecked.
                                    Throwable objectOfReturn_ = (Throwable) Util.copyObject(throwable1, _orb());
                                    if(objectOfReturn_ instanceof SpecNotFoundException)
                                        throw (SpecNotFoundException)objectOfReturn_;
                                    if(objectOfReturn_ instanceof SpecificationViolationException)
                                        throw (SpecificationViolationException)objectOfReturn_;
                                    throw Util.wrapException(objectOfReturn_);
                                } finally {
                                    // This must run whether the call returns or throws, because
                                    // every successful _servant_preinvoke has to be paired with a
                                    // postinvoke.
                                    _servant_postinvoke(servantobject);
                                }
                            }
                        }
                        // The outer try catches CORBA SystemExceptions from anywhere in the remote
                        // path, including _request, marshalling and _invoke. It maps them to the
                        // matching RemoteException, so callers only see the declared exception
                        // types.
                        try {
                        InputStream in = null;
                        try {
                        // The true argument asks for a reply. The arguments are then written in
                        // the same order as the parameter list, and the server reads them back in
                        // that order, so the two write_value calls must not be swapped.
                        OutputStream out = (OutputStream)_request("getRaisedRequests", true);
                        out.write_value(pl_context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        out.write_value(pType, class$za$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")) : class$za$co$liberty$agreement$common$enums$RequestKindEnumeration);
                        in = (InputStream)_invoke(out);
                        Collection _result_$ = (Collection)in.read_value(class$java$util$Collection == null ? (class$java$util$Collection = class$("java.util.Collection")) : class$java$util$Collection);
                        return _result_$;
                        } catch(ApplicationException _exception_$) {
                                in = (InputStream)_exception_$.getInputStream();
                                // A user exception reply starts with its repository id string,
                                // followed by the exception value. The id must be read first to
                                // know which type to unmarshal.
                                String _id_$ = in.read_string();
                                // These ids are matched exactly as strings. They must equal the
                                // ids the server writes for these exception classes, or the
                                // exception arrives as an UnexpectedException instead.
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                    throw (SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
                                // Any id not declared by this operation becomes an
                                // UnexpectedException that carries the id as its message.
                                throw new UnexpectedException(_id_$);
                        } catch(RemarshalException _exception_$) {
                                // A RemarshalException means the ORB wants the request sent again,
                                // often after a location forward. The method calls itself with the
                                // original arguments, so the whole local-or-remote decision is
                                // made afresh. Nothing here limits how many times it retries.
                                return getRaisedRequests(pl_context, pType);
                        } finally {
                                // This releases the reply stream on every exit path, including
                                // throws and the remarshal retry. It may be given null if no reply
                                // was ever received.
                                _releaseReply(in);
                        }
                        } catch (SystemException _exception) {
                                 throw Util.mapSystemException(_exception);
                            }

                    }

                    public RequestVO getRequest(ApplicationContext pl_context, AgreementObjectReference pl_request)
                        throws OnlyActualNotFoundException, RemoteException {
                        // Same local-then-remote pattern as getRaisedRequests. Here the only
                        // declared application exception is OnlyActualNotFoundException.
                        if ( Util.isLocal(this) ) {
                            ServantObject servantobject = _servant_preinvoke("getRequest", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                            if(servantobject != null) {
                                try {
                                    Object aobj[] = {pl_context, pl_request};
                                    aobj = Util.copyObjects(aobj, _orb());
                                    ApplicationContext _argin_pl_context = (ApplicationContext)aobj[0];
                                    AgreementObjectReference _argin_pl_request = (AgreementObjectReference)aobj[1];
                                    RequestVO _result_$ = ((AgreementManagerAbstractInterface)servantobject.servant).getRequest(_argin_pl_context,_argin_pl_request);
                                    Object objectOfReturn_ = Util.copyObject(_result_$, _orb());
                                    return (RequestVO)objectOfReturn_;
                                } catch(Throwable throwable) {
                                    Throwable throwable1 = throwable;
                                    Throwable objectOfReturn_ = (Throwable) Util.copyObject(throwable1, _orb());
                                    // Any other throwable from the local servant is wrapped, not
                                    // rethrown as itself.
                                    if(objectOfReturn_ instanceof OnlyActualNotFoundException)
                                        throw (OnlyActualNotFoundException)objectOfReturn_;
                                    throw Util.wrapException(objectOfReturn_);
                                } finally {
                                    _servant_postinvoke(servantobject);
                                }
                            }
                        }
                        try {
                        InputStream in = null;
                        try {
                        OutputStream out = (OutputStream)_request("getRequest", true);
                        out.write_value(pl_context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        out.write_value(pl_request, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                        in = (InputStream)_invoke(out);
                        RequestVO _result_$ = (RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        return _result_$;
                        } catch(ApplicationException _exception_$) {
                                in = (InputStream)_exception_$.getInputStream();
                                String _id_$ = in.read_string();
                                // The only user exception id this operation recognises. Every
                                // other id becomes an UnexpectedException.
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                    throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                                throw new UnexpectedException(_id_$);
                        } catch(RemarshalException _exception_$) {
                                return getRequest(pl_context, pl_request);
                        } finally {
                                _releaseReply(in);
                        }
                        } catch (SystemException _exception) {
                                 throw Util.mapSystemException(_exception);
                            }

                    }

                    public AgreementObjectReference[] getRolesPlayedForRoleKind(ApplicationContext pl_context, int type, ObjectReference role, Timestamp t1, Timestamp t2)
                        throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {
                        // Same pattern, with five parameters. type is a primitive int, so it is
                        // neither copied nor written as a value.
                        if ( Util.isLocal(this) ) {
                            ServantObject servantobject = _servant_preinvoke("getRolesPlayedForRoleKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                            if(servantobject != null) {
                                try {
                                    // type is left out of the copy array because ints are passed
                                    // by value already. The array indices below therefore cover
                                    // only the four object arguments, 0 to 3.
                                    Object aobj[] = {pl_context, role,t1,t2};
                                    aobj = Util.copyObjects(aobj, _orb());
                                    ApplicationContext _argin_pl_context = (ApplicationContext)aobj[0];
                                    ObjectReference _argin_role = (ObjectReference)aobj[1];
                                    Timestamp _argin_t1 = (Timestamp)aobj[2];
                                    Timestamp _argin_t2 = (Timestamp)aobj[3];
                                    // The primitive type is passed straight through, while the
                                    // other arguments are the ORB copies.
                                    AgreementObjectReference _result_$[] = ((AgreementManagerAbstractInterface)servantobject.servant).getRolesPlayedForRoleKind(_argin_pl_context,type,_argin_role,_argin_t1,_argin_t2);
                                    Object objectOfReturn_ = Util.copyObject(_result_$, _orb());
                                    return (AgreementObjectReference[])objectOfReturn_;
                                } catch(Throwable throwable) {
                                    Throwable throwable1 = throwable;
                                    Throwable objectOfReturn_ = (Throwable) Util.copyObject(throwable1, _orb());
                                    if(objectOfReturn_ instanceof SpecNotFoundException)
                                        throw (SpecNotFoundException)objectOfReturn_;
                                    if(objectOfReturn_ instanceof BuildingBlockCreateException)
                                        throw (BuildingBlockCreateException)objectOfReturn_;
                                    throw Util.wrapException(objectOfReturn_);
                                } finally {
                                    _servant_postinvoke(servantobject);
                                }
                            }
                        }
                        try {
                        InputStream in = null;
                        try {
                        OutputStream out = (OutputStream)_request("getRolesPlayedForRoleKind", true);
                        out.write_value(pl_context, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        // A Java int is written as an IDL long, which is 32 bits, so no range is
                        // lost. It must stay between pl_context and role to match the server's
                        // read order.
                        out.write_long(type);
                        out.write_value(role, class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
                        // t1 and t2 are written in that order, each as a java.sql.Timestamp value.
                        out.write_value(t1, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                        out.write_value(t2, class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
                        
                        in = (InputStream)_invoke(out);
                        // The result is read as a value of the array class, looked up by its JVM
                        // descriptor name.
                        AgreementObjectReference _result_$[] = (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                        return _result_$;
                        } catch(ApplicationException _exception_$) {
                                in = (InputStream)_exception_$.getInputStream();
                                String _id_$ = in.read_string();
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                                // BuildingBlockCreateException is checked after
                                // SpecNotFoundException. The order does not matter because each id
                                // is an exact string match.
                                if(_id_$.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0"))
                                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null ? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
                                throw new UnexpectedException(_id_$);
                        } catch(RemarshalException _exception_$) {
                                // The retry passes the original arguments again, including type.
                                return getRolesPlayedForRoleKind(pl_context, type,role,t1,t2);
                        } finally {
                                _releaseReply(in);
                        }
                        } catch (SystemException _exception) {
                                 throw Util.mapSystemException(_exception);
                            }

                    }

                    // Type Attributes
                     static Class class$za$co$liberty$common$domain$ApplicationContext;
                     static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
                     static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
                     static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
                     static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
                     /**
                      * This field holds the array class for AgreementObjectReference[], not the
                      * element class.
                      */
                     static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
                     static Class class$za$co$liberty$agreement$client$vo$RequestVO;
                     static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
                     static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
                     static Class class$java$util$Collection;
                     static Class class$za$co$liberty$common$domain$ObjectReference;
                     static Class class$java$sql$Timestamp;
                     static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
}
