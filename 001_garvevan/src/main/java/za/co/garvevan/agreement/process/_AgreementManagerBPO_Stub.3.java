package za.co.garvevan.agreement.process;
import java.rmi.UnexpectedException;
import java.util.Collection;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client stub for AgreementManagerBPO. Each method either calls a servant in the same process
 * directly, with arguments and results copied, or sends the call over IIOP. Each method repeats
 * the same call pattern, so a change to one method usually has to be made in all of them.
 */
public class _AgreementManagerBPO_Stub extends javax.rmi.CORBA.Stub implements AgreementManagerBPO {

    /**
     * Class objects are looked up by name the first time they are needed and then kept in these
     * fields for later calls.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class array$I;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;
    static Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;

	/**
	 * Sends both int arrays and returns the matching references. Only an UnexpectedException comes
	 * from an application reply, since this method declares no checked exceptions of its own.
	 */
	public AgreementObjectReference[] findAgreementByProductKindAndAvailableRequestKind(ApplicationContext applicationContext,int[] productKindCodes, int[] requestKindCodes) throws java.rmi.RemoteException {
        try {
            // Retries after a remarshal request or when no local servant is available
            while (true) {
                if(Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("findAgreementByProductKindAndAvailableRequestKind",
                            class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
                            ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                            : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    // A null servant means the call cannot be made in-process right now, so the
                    // loop runs again and may take the remote path.
                    if (_so == null)
                        continue;
                    try {
                        // Copying all arguments in one call keeps references shared between them
                        // shared in the copies. This gives the servant the same pass-by-value view
                        // a remote caller would get, so changes it makes to the arguments never
                        // reach the caller's objects.
                        Object[] $copies = Util.copyObjects(new Object[]{applicationContext, productKindCodes, requestKindCodes}, _orb());
                        applicationContext = (ApplicationContext)$copies[0];
                        productKindCodes = (int[])$copies[1];
                        requestKindCodes = (int[])$copies[2];

                        AgreementObjectReference[] $result = ((AgreementManagerAbstractInterface)_so.servant).findAgreementByProductKindAndAvailableRequestKind(applicationContext,productKindCodes,requestKindCodes);
                        // The result is copied before it is returned, so the caller cannot change
                        // objects the servant still holds.
                        return (AgreementObjectReference[])Util.copyObject($result,_orb());
                    } catch(Throwable thr) {
                        // The throwable is copied for the same reason as the result. Wrapping
                        // turns anything that is not a RemoteException into the form this method
                        // may throw.
                        throw Util.wrapException((Throwable)Util.copyObject(thr, _orb()));
                    } finally {
                        _servant_postinvoke(_so);
                    }
                } else {
                    InputStream _in = null;
                    try {
                        try {
                            // The operation name must match the one the server dispatches on. The
                            // true argument asks for a reply, which this call needs because it
                            // returns a value.
                            OutputStream _out = (OutputStream)_request("findAgreementByProductKindAndAvailableRequestKind", true);
                            _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext!=null ? class$za$co$liberty$common$domain$ApplicationContext:( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // Arguments are written in the order of the method signature. The
                            // receiving side reads them back in that order, so the two sequences
                            // must be changed together.
                            _out.write_value(cast_array(productKindCodes),array$I!=null ? array$I:( array$I = class$("[I")));
                            _out.write_value(cast_array(requestKindCodes),array$I!=null ? array$I:( array$I = class$("[I")));
                            _in = (InputStream)_invoke(_out);
                            AgreementObjectReference[] $result = (AgreementObjectReference[])_in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference!=null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference:( array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                            return $result;
                        } catch(ApplicationException $aex) {
                            // The reply stream starts with the exception's repository ID. The
                            // exception body, if it is read at all, follows the ID.
                            _in = (InputStream)$aex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch(RemarshalException $rm) {
                            // A remarshal request means the call must be sent again, so the whole
                            // request is rebuilt on the next pass of the loop.
                            continue;
                        }
                    } catch(SystemException $sex) {
                        // CORBA system exceptions are turned into their RemoteException form
                        // before they leave the stub.
                        throw Util.mapSystemException($sex);
                    } finally {
                        // The reply stream is released on every exit path, including exceptions.
                        // It may still be null if the request failed before any reply arrived.
                        _releaseReply(_in);
                    }
                }
            }
        } catch(Throwable undeclared$) {
            // Anything that escapes the blocks above goes through rethrow$.
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Same call pattern with a single ProductKindEnumeration argument. The Collection in the reply
     * is read as a value type.
     */
    public Collection findAgreementReferencesByKind(ApplicationContext applicationContext,ProductKindEnumeration kind) throws java.rmi.RemoteException {
        try {
            // Retries after a remarshal request or when no local servant is available
            while (true) {
                if(Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("findAgreementReferencesByKind",
                            class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
                            ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                            : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if (_so == null)
                        continue;
                    try {
                        // Both arguments are copied together, as in the first method, before the
                        // servant sees them.
                        Object[] $copies = Util.copyObjects(new Object[]{applicationContext, kind}, _orb());
                        applicationContext = (ApplicationContext)$copies[0];
                        kind = (ProductKindEnumeration)$copies[1];

                        Collection $result = ((AgreementManagerAbstractInterface)_so.servant).findAgreementReferencesByKind(applicationContext,kind);
                        return (Collection)Util.copyObject($result,_orb());
                    } catch(Throwable thr) {
                        throw Util.wrapException((Throwable)Util.copyObject(thr, _orb()));
                    } finally {
                        _servant_postinvoke(_so);
                    }
                } else {
                    InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("findAgreementReferencesByKind", true);
                            _out.write_value(applicationContext,class$za$co$liberty$common$domain$ApplicationContext!=null ? class$za$co$liberty$common$domain$ApplicationContext:( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            _out.write_value(kind,class$za$co$liberty$agreement$common$enums$ProductKindEnumeration!=null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration:( class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
                            _in = (InputStream)_invoke(_out);
                            Collection $result = (Collection)_in.read_value(class$java$util$Collection!=null ? class$java$util$Collection:( class$java$util$Collection = class$("java.util.Collection")));
                            return $result;
                        } catch(ApplicationException $aex) {
                            _in = (InputStream)$aex.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch(RemarshalException $rm) {
                            continue;
                        }
                    } catch(SystemException $sex) {
                        throw Util.mapSystemException($sex);
                    } finally {
                        _releaseReply(_in);
                    }
                }
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Unlike the other methods, this one can throw SpecNotFoundException on both the local path
     * and the remote path.
     */
    public Collection findAgreementReferencesByKindAndPropertyKindAndSetValue(ApplicationContext applicationContext,ProductKindEnumeration[] productKindEnumerationArray, PropertyKindEnumeration aPropertyKindEnumeration) throws SpecNotFoundException,java.rmi.RemoteException {
        try {
            // Retries after a remarshal request or when no local servant is available
            while (true) {
                if(Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("findAgreementReferencesByKindAndPropertyKindAndSetValue",
                            class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
                            ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
                            : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                    if (_so == null)
                        continue;
                    try {
                        // The array and the enumeration are copied in one call, so any element
                        // shared with the other arguments stays shared in the copies.
                        Object[] $copies = Util.copyObjects(new Object[]{applicationContext, productKindEnumerationArray, aPropertyKindEnumeration}, _orb());
                        applicationContext = (ApplicationContext)$copies[0];
                        productKindEnumerationArray = (ProductKindEnumeration[])$copies[1];
                        aPropertyKindEnumeration = (PropertyKindEnumeration)$copies[2];

                        Collection $result = ((AgreementManagerAbstractInterface)_so.servant).findAgreementReferencesByKindAndPropertyKindAndSetValue(applicationContext,productKindEnumerationArray,aPropertyKindEnumeration);
                        return (Collection)Util.copyObject($result,_orb());
                    } catch(Throwable thr) {
                        // SpecNotFoundException is the one checked exception this method declares.
                        // It is rethrown as it is so callers can catch it; every other throwable
                        // is wrapped.
                        Throwable _exception = (Throwable)Util.copyObject(thr, _orb());
                        if(_exception instanceof SpecNotFoundException) {
                            throw (SpecNotFoundException)_exception;
                        }
                        throw Util.wrapException(_exception);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                } else {
                    InputStream _in = null;
                    try {
                        try {
                            OutputStream _out = (OutputStream)_request("findAgreementReferencesByKindAndPropertyKindAndSetValue", true);
                            _out.write_value(applicationContext,class$za$co$liberty$common$domain$ApplicationContext!=null ? class$za$co$liberty$common$domain$ApplicationContext:( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // The array type passed here must match the element type the receiving
                            // side expects when it reads the array.
                            _out.write_value(cast_array(productKindEnumerationArray),array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration!=null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:( array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                            _out.write_value(aPropertyKindEnumeration,class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration!=null ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration:( class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
                            _in = (InputStream)_invoke(_out);
                            Collection $result = (Collection)_in.read_value(class$java$util$Collection!=null ? class$java$util$Collection:( class$java$util$Collection = class$("java.util.Collection")));
                            return $result;
                        } catch(ApplicationException $aex) {
                            _in = (InputStream)$aex.getInputStream();
                            String _id = _in.read_string();
                            // The reply names the exception by its repository ID, so this string
                            // must match the ID written on the server side exactly. Only a match
                            // is read back as the declared checked exception; any other ID becomes
                            // an UnexpectedException.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                throw (SpecNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException!=null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:( class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            else
                                throw new UnexpectedException(_id);
                        } catch(RemarshalException $rm) {
                            continue;
                        }
                    } catch(SystemException $sex) {
                        throw Util.mapSystemException($sex);
                    } finally {
                        _releaseReply(_in);
                    }
                }
            }
        } catch(Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
