package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Collection;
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
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Client-side RMI-IIOP stub for AgreementManagerBPO: each method sends a remote request when the
 * target is in another process, and when co-located it calls the servant directly, copying
 * arguments and results so the caller gets pass-by-value semantics either way.
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {
    /**
     * Class literals are cached lazily in these fields; each use loads the class by name only
     * while the field is still null, then reuses it.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Ljava$lang$Object;
    static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;

    public Collection findAgreementReferencesByPropertyKindAndValue(ApplicationContext context, PropertyKindEnumeration[] enumerations, Object[] values) throws PropertyKindSpecificationViolationException, SpecNotFoundException, RemoteException {
        try {
            ServantObject object = null;
            // Retries the remote call whenever the ORB asks for remarshalling, and falls back to the local servant when co-located.
            do {
                if(!Util.isLocal(this)) {
                    InputStream stream = null;
                    Collection collection;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("findAgreementReferencesByPropertyKindAndValue", true);
                            // Arguments are written in declaration order, and the skeleton must
                            // read them in the same order with the same types, or the request
                            // unmarshals wrongly.
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // Arrays go through cast_array and are written with their array class,
                            // so the element type travels with the value.
                            out.write_value(this.cast_array(enumerations), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null?array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                            out.write_value(this.cast_array(values), array$Ljava$lang$Object != null?array$Ljava$lang$Object:(array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                            stream = (InputStream)this._invoke(out);
                            collection = (Collection)stream.read_value(class$java$util$Collection != null?class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));
                        } catch (ApplicationException e) {
                            stream = (InputStream)e.getInputStream();
                            String id = stream.read_string();
                            // The repository id read from the reply selects which declared
                            // exception to rebuild; these id strings must match what the server
                            // writes, character for character.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0")) {
                                throw (PropertyKindSpecificationViolationException)stream.read_value(class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException != null?class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException:(class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")));
                            }

                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException)stream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            }

                            // Any application exception id not matched above becomes an
                            // UnexpectedException carrying that id.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException e) {
                            // A RemarshalException means the ORB wants the request sent again, so
                            // the loop restarts and re-checks whether the target is local.
                            continue;
                        } finally {
                            // Runs on every path, including continue and throw, so the reply
                            // stream is released before a retry or exit; stream may still be null
                            // here.
                            this._releaseReply(stream);
                        }
                    } catch (SystemException e) {
                        // CORBA system exceptions are turned into the matching RemoteException
                        // subtype for RMI callers.
                        throw Util.mapSystemException(e);
                    }

                    return collection;
                }

                // A null result means the local servant cannot be used for this call, so the loop
                // goes round again and may take the remote path instead.
                object = this._servant_preinvoke("findAgreementReferencesByPropertyKindAndValue", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null?class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            } while(object == null);

            try {
                // Arguments are copied in one call so that objects shared between context,
                // enumerations and values stay shared in the copies, and the servant never sees
                // the caller's own instances.
                Object[] copies = Util.copyObjects(new Object[]{context, enumerations, values}, this._orb());
                ApplicationContext contextCopy = (ApplicationContext)copies[0];
                PropertyKindEnumeration[] enumerationsCopy = (PropertyKindEnumeration[])copies[1];
                Object[] valuesCopy = (Object[])copies[2];
                // The result is copied too, so caller and servant do not share one mutable
                // collection.
                Collection collection = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)object.servant).findAgreementReferencesByPropertyKindAndValue(contextCopy, enumerationsCopy, valuesCopy), this._orb());
                return collection;
            } catch (Throwable e) {
                // The thrown object is copied before rethrow for the same by-value reason; only
                // the two declared checked exceptions pass through as they are, anything else is
                // wrapped.
                Throwable copy = (Throwable)Util.copyObject(e, this._orb());
                if(copy instanceof PropertyKindSpecificationViolationException) {
                    throw (PropertyKindSpecificationViolationException)copy;
                } else if(copy instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException)copy;
                } else {
                    throw Util.wrapException(copy);
                }
            } finally {
                // Always pairs with the successful _servant_preinvoke above, even when the servant
                // throws.
                this._servant_postinvoke(object);
            }
        } catch (Throwable thrown) {
            // The outer catch hands every Throwable to rethrow$, which decides what the caller
            // finally sees.
            throw rethrow$(thrown);
        }
    }

    public Collection findCompositeAgreementReferencesByKind(ApplicationContext context, ProductKindEnumeration[] enumerations) throws RemoteException {
        try {
            ServantObject object = null;
            do {
                if(!Util.isLocal(this)) {
                    InputStream stream = null;
                    Collection collection;
                    try {
                        try {
                            OutputStream out = (OutputStream)this._request("findCompositeAgreementReferencesByKind", true);
                            out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(this.cast_array(enumerations), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null?array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                            stream = (InputStream)this._invoke(out);
                            collection = (Collection)stream.read_value(class$java$util$Collection != null?class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));
                        } catch (ApplicationException e) {
                            stream = (InputStream)e.getInputStream();
                            String id = stream.read_string();
                            // This method declares no application exceptions, so any id received
                            // is reported as unexpected.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException e) {
                            continue;
                        } finally {
                            this._releaseReply(stream);
                        }
                    } catch (SystemException e) {
                        throw Util.mapSystemException(e);
                    }

                    return collection;
                }

                object = this._servant_preinvoke("findCompositeAgreementReferencesByKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null?class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            } while(object == null);

            try {
                // Same copy rule as the other method: both arguments are copied together before
                // the servant call.
                Object[] copies = Util.copyObjects(new Object[]{context, enumerations}, this._orb());
                ApplicationContext contextCopy = (ApplicationContext)copies[0];
                ProductKindEnumeration[] enumerationsCopy = (ProductKindEnumeration[])copies[1];
                Collection collection = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)object.servant).findCompositeAgreementReferencesByKind(contextCopy, enumerationsCopy), this._orb());
                return collection;
            } catch (Throwable e) {
                Throwable copy = (Throwable)Util.copyObject(e, this._orb());
                // No checked exceptions are declared here, so every servant failure is wrapped
                // after copying.
                throw Util.wrapException(copy);
            } finally {
                this._servant_postinvoke(object);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
}
