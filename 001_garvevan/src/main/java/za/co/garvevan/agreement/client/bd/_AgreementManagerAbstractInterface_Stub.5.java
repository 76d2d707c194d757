package za.co.garvevan.agreement.client.bd;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client stub for AgreementManagerAbstractInterface. Each method either marshals the call over
 * IIOP or, when the servant lives in the same ORB, calls it directly on copied arguments.
 */
public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {
    /**
     * Class objects are looked up by name on first use and cached in these fields; null means not
     * looked up yet.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class array$I;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Ljava$lang$Object;
    static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;

    public AgreementObjectReference[] findAgreementReferencesByProductKindAndRequestKind(ApplicationContext context, int[] productKinds, int[] requestKinds) throws ProductNotFoundException, SpecNotFoundException, RemoteException {
        try {
            while(true) {
                // Util.isLocal is re-checked on every pass of the loop, so a retry can switch
                // between the remote and local paths.
                if(!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The true flag asks the ORB to expect a reply.
                            OutputStream out = (OutputStream)this._request("findAgreementReferencesByProductKindAndRequestKind", true);
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                            out.write_value(this.cast_array(productKinds), array$I == null?(array$I = class$("[I")):array$I);
                            out.write_value(this.cast_array(requestKinds), array$I == null?(array$I = class$("[I")):array$I);
                            in = (InputStream)this._invoke(out);
                            return (AgreementObjectReference[])in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null?(array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")):array$Lza$co$liberty$agreement$common$AgreementObjectReference);
                        } catch (ApplicationException ex) {
                            // The reply carries the repository id of a declared exception
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();
                            // Repository ids are compared as exact strings and must match what the
                            // server writes. Any other id falls through to UnexpectedException.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                                throw (ProductNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")):class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException);
                            } else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")):class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                            } else {
                                // The unrecognised repository id becomes the exception message.
                                throw new UnexpectedException(id);
                            }
                        } catch (RemarshalException ex) {
                            // Send the request again
                            continue;
                        }
                    } catch (SystemException ex) {
                        // CORBA system exceptions are mapped to RemoteException subclasses before
                        // they leave the stub.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // The reply stream is released on every exit. It is still null when the
                        // request failed before a reply arrived.
                        this._releaseReply(in);
                    }
                }

                // A null result means the servant cannot be used locally right now. The loop then
                // starts again from the isLocal check.
                ServantObject servantObject = this._servant_preinvoke("findAgreementReferencesByProductKindAndRequestKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                if(servantObject == null) {
                    continue;
                }
                try {
                    // Local call: arguments and result are copied to keep pass-by-value semantics
                    Object[] inArgs = Util.copyObjects(new Object[]{context, productKinds, requestKinds}, this._orb());
                    AgreementManagerAbstractInterface servant = (AgreementManagerAbstractInterface)servantObject.servant;
                    AgreementObjectReference[] result = servant.findAgreementReferencesByProductKindAndRequestKind((ApplicationContext)inArgs[0], (int[])inArgs[1], (int[])inArgs[2]);
                    // The result is copied too, so the servant and caller never hold the same
                    // array.
                    return (AgreementObjectReference[])Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    // The exception is copied so the caller shares no state with the servant.
                    // Declared exceptions are rethrown with their own type; anything else goes
                    // through Util.wrapException.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                    if(exCopy instanceof ProductNotFoundException) {
                        throw (ProductNotFoundException)exCopy;
                    }
                    if(exCopy instanceof SpecNotFoundException) {
                        throw (SpecNotFoundException)exCopy;
                    }
                    throw Util.wrapException(exCopy);
                } finally {
                    // This must pair with the _servant_preinvoke call above on every path,
                    // including a throw.
                    this._servant_postinvoke(servantObject);
                }
            }
        } catch (Throwable undeclared) {
            // Every throwable that leaves the retry loop passes through here, declared exceptions
            // included.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Same remote and local flow as the method above, with
     * PropertyKindSpecificationViolationException and SpecNotFoundException as the declared
     * exceptions.
     */
    public Collection findAgreementReferencesByPropertyKindAndValue(ApplicationContext context, PropertyKindEnumeration[] propertyKinds, Object[] values) throws PropertyKindSpecificationViolationException, SpecNotFoundException, RemoteException {
        try {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("findAgreementReferencesByPropertyKindAndValue", true);
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                            out.write_value(this.cast_array(propertyKinds), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null?(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")):array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration);
                            // Each element of values is marshalled as a value, so every entry must
                            // be marshalable by the ORB.
                            out.write_value(this.cast_array(values), array$Ljava$lang$Object == null?(array$Ljava$lang$Object = class$("[Ljava.lang.Object;")):array$Ljava$lang$Object);
                            in = (InputStream)this._invoke(out);
                            // Only the Collection interface is fixed here; the concrete collection
                            // and its element types are whatever the server sends.
                            return (Collection)in.read_value(class$java$util$Collection == null?(class$java$util$Collection = class$("java.util.Collection")):class$java$util$Collection);
                        } catch (ApplicationException ex) {
                            // The reply carries the repository id of a declared exception
                            in = (InputStream)ex.getInputStream();
                            String id = in.read_string();
                            // The declared exceptions are tested in a fixed order; an id matching
                            // neither becomes UnexpectedException.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0")) {
                                throw (PropertyKindSpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException == null?(class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")):class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException);
                            } else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")):class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
                            } else {
                                throw new UnexpectedException(id);
                            }
                        } catch (RemarshalException ex) {
                            // Send the request again
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        this._releaseReply(in);
                    }
                }

                // A null servant object sends control back to the isLocal check, as in the other
                // methods.
                ServantObject servantObject = this._servant_preinvoke("findAgreementReferencesByPropertyKindAndValue", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                if(servantObject == null) {
                    continue;
                }
                try {
                    // Local call: arguments and result are copied to keep pass-by-value semantics
                    Object[] inArgs = Util.copyObjects(new Object[]{context, propertyKinds, values}, this._orb());
                    AgreementManagerAbstractInterface servant = (AgreementManagerAbstractInterface)servantObject.servant;
                    Collection result = servant.findAgreementReferencesByPropertyKindAndValue((ApplicationContext)inArgs[0], (PropertyKindEnumeration[])inArgs[1], (Object[])inArgs[2]);
                    return (Collection)Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    // Copying first keeps servant-side exception state out of the caller's hands.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                    if(exCopy instanceof PropertyKindSpecificationViolationException) {
                        throw (PropertyKindSpecificationViolationException)exCopy;
                    }
                    if(exCopy instanceof SpecNotFoundException) {
                        throw (SpecNotFoundException)exCopy;
                    }
                    // Undeclared throwables are wrapped rather than passed on with their own type.
                    throw Util.wrapException(exCopy);
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * This operation declares no application exceptions, so only RemoteException can reach the
     * caller.
     */
    public Collection findCompositeAgreementReferencesByKind(ApplicationContext context, ProductKindEnumeration[] productKinds) throws RemoteException {
        try {
            while(true) {
                if(!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("findCompositeAgreementReferencesByKind", true);
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                            out.write_value(this.cast_array(productKinds), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration == null?(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")):array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration);
                            in = (InputStream)this._invoke(out);
                            // The returned Collection is read as a value, so it is a fresh copy on
                            // the client side.
                            return (Collection)in.read_value(class$java$util$Collection == null?(class$java$util$Collection = class$("java.util.Collection")):class$java$util$Collection);
                        } catch (ApplicationException ex) {
                            // No declared application exceptions for this operation
                            in = (InputStream)ex.getInputStream();
                            // Any application exception reply is unexpected here; its id is read
                            // only so the message can name it.
                            String id = in.read_string();
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // Send the request again
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        this._releaseReply(in);
                    }
                }

                ServantObject servantObject = this._servant_preinvoke("findCompositeAgreementReferencesByKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface);
                if(servantObject == null) {
                    continue;
                }
                try {
                    // Local call: arguments and result are copied to keep pass-by-value semantics
                    Object[] inArgs = Util.copyObjects(new Object[]{context, productKinds}, this._orb());
                    AgreementManagerAbstractInterface servant = (AgreementManagerAbstractInterface)servantObject.servant;
                    Collection result = servant.findCompositeAgreementReferencesByKind((ApplicationContext)inArgs[0], (ProductKindEnumeration[])inArgs[1]);
                    return (Collection)Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    // With no declared exceptions, every throwable from the servant is copied and
                    // then wrapped.
                    throw Util.wrapException((Throwable)Util.copyObject(ex, this._orb()));
                } finally {
                    // Runs after the return value has been copied, so the servant is released only
                    // once the copy is done.
                    this._servant_postinvoke(servantObject);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }
}
