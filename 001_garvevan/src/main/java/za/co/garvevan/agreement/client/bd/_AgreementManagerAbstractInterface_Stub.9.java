package za.co.garvevan.agreement.client.bd;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Date;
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
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {
    /**
     * These fields cache Class objects resolved by name on first use; each write_value and
     * read_value expression fills its field when it is still null and reuses it afterwards.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Ljava$lang$Object;
    static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException;
    static Class class$java$sql$Date;
    static Class class$java$lang$Long;
    static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;

    public Collection findRequestReferencesByPropertyKindAndValue(ApplicationContext context, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues) throws PropertyKindSpecificationViolationException, SpecNotFoundException, RemoteException {
        try {
            // The loop only repeats when the ORB raises RemarshalException, or when the servant is
            // local but _servant_preinvoke returns null; every other path returns or throws.
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) _request("findRequestReferencesByPropertyKindAndValue", true);
                            out.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                            // Arrays go through cast_array and are written with their exact array
                            // class so the receiver can rebuild the element type; a different
                            // class here changes the wire format.
                            out.write_value(cast_array(propertyKinds), (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration));
                            out.write_value(cast_array(propertyValues), (array$Ljava$lang$Object == null ? (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")) : array$Ljava$lang$Object));
                            in = (InputStream) _invoke(out);
                            return (Collection) in.read_value((class$java$util$Collection == null ? (class$java$util$Collection = class$("java.util.Collection")) : class$java$util$Collection));
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            String id = in.read_string();

                            // The repository id strings are the wire identity of each checked
                            // exception and must match what the server writes, or the reply falls
                            // through to UnexpectedException with the raw id as its message.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0")) {
                                throw (PropertyKindSpecificationViolationException) in.read_value((class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException) in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException));
                            }
                            // Any application exception id not listed above is reported as
                            // UnexpectedException carrying that id, so a checked exception added
                            // to the interface needs its own id check here.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // The ORB asked for the request to be sent again.
                            continue;
                        }
                    } catch (SystemException ex) {
                        // CORBA system exceptions are mapped to their RMI equivalents, usually a
                        // RemoteException subclass, so callers see only RMI exception types.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // The reply stream is released on every path, including when in is still
                        // null because the request failed before a reply arrived.
                        _releaseReply(in);
                    }
                } else {
                    // Local servant: call it directly on copies of the arguments.
                    ServantObject servantObject = _servant_preinvoke("findRequestReferencesByPropertyKindAndValue", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface));
                    // A null servant object means the local call cannot go ahead, so the loop goes
                    // round again and re-tests Util.isLocal.
                    if (servantObject != null) {
                        try {
                            // Copying all arguments in one call keeps shared references shared, so
                            // the servant sees the same aliasing the caller had; the copies array
                            // is indexed in parameter order.
                            Object[] copies = Util.copyObjects(new Object[]{context, propertyKinds, propertyValues}, _orb());
                            ApplicationContext contextCopy = (ApplicationContext) copies[0];
                            PropertyKindEnumeration[] propertyKindsCopy = (PropertyKindEnumeration[]) copies[1];
                            Object[] propertyValuesCopy = (Object[]) copies[2];
                            Collection result;
                            result = ((AgreementManagerAbstractInterface) servantObject.servant).findRequestReferencesByPropertyKindAndValue(contextCopy, propertyKindsCopy, propertyValuesCopy);
                            // The result is copied too, so the caller never holds a reference into
                            // the servant's own objects, matching the by-value semantics of a
                            // remote call.
                            return (Collection) Util.copyObject(result, _orb());
                        } catch (Throwable thrown) {
                            // The thrown object is copied before it is tested so that the declared
                            // checked exceptions reach the caller as copies; anything else goes
                            // through Util.wrapException.
                            Throwable copied = (Throwable) Util.copyObject(thrown, _orb());
                            if (copied instanceof PropertyKindSpecificationViolationException) {
                                throw (PropertyKindSpecificationViolationException) copied;
                            }
                            if (copied instanceof SpecNotFoundException) {
                                throw (SpecNotFoundException) copied;
                            }
                            throw Util.wrapException(copied);
                        } finally {
                            // postinvoke always runs, whether the servant returned or threw, to
                            // pair every successful preinvoke.
                            _servant_postinvoke(servantObject);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // The outer catch funnels every throwable through rethrow$, so checked exceptions
            // thrown above leave the method unchanged while anything undeclared is converted
            // there.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The operation name sent on the wire carries the full parameter signature because this
     * method's name is overloaded on the remote interface; the server dispatches on this exact
     * string, so it must change in step with any change to the parameter list or order.
     */
    public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(ApplicationContext context, RequestKindEnumeration requestKind, ProductKindEnumeration productKind, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, AgreementObjectReference agreementReference, Long number) throws SpecNotFoundException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The name string must match the one passed to _servant_preinvoke in
                            // the local branch below; both identify the same overload.
                            OutputStream out = (OutputStream) _request("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long", true);
                            out.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                            out.write_value(requestKind, (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")) : class$za$co$liberty$agreement$common$enums$RequestKindEnumeration));
                            out.write_value(productKind, (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration == null ? (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")) : class$za$co$liberty$agreement$common$enums$ProductKindEnumeration));
                            out.write_value(cast_array(propertyKinds), (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration));
                            out.write_value(cast_array(propertyValues), (array$Ljava$lang$Object == null ? (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")) : array$Ljava$lang$Object));
                            // The six dates are written one after another with the same class, so
                            // their order here is the only thing telling them apart on the wire.
                            out.write_value(date1, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date2, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date3, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date4, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date5, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(date6, (class$java$sql$Date == null ? (class$java$sql$Date = class$("java.sql.Date")) : class$java$sql$Date));
                            out.write_value(agreementReference, (class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference));
                            out.write_value(number, (class$java$lang$Long == null ? (class$java$lang$Long = class$("java.lang.Long")) : class$java$lang$Long));
                            in = (InputStream) _invoke(out);
                            return (Collection) in.read_value((class$java$util$Collection == null ? (class$java$util$Collection = class$("java.util.Collection")) : class$java$util$Collection));
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            String id = in.read_string();

                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException) in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException));
                            }
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // The ORB asked for the request to be sent again.
                            continue;
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    } finally {
                        _releaseReply(in);
                    }
                } else {
                    // Local servant: call it directly on copies of the arguments.
                    ServantObject servantObject = _servant_preinvoke("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface));
                    if (servantObject != null) {
                        try {
                            // The thirteen arguments are copied together and unpacked by position;
                            // indices 0 to 12 must follow the parameter order of the method.
                            Object[] copies = Util.copyObjects(new Object[]{context, requestKind, productKind, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, agreementReference, number}, _orb());
                            ApplicationContext contextCopy = (ApplicationContext) copies[0];
                            RequestKindEnumeration requestKindCopy = (RequestKindEnumeration) copies[1];
                            ProductKindEnumeration productKindCopy = (ProductKindEnumeration) copies[2];
                            PropertyKindEnumeration[] propertyKindsCopy = (PropertyKindEnumeration[]) copies[3];
                            Object[] propertyValuesCopy = (Object[]) copies[4];
                            Date date1Copy = (Date) copies[5];
                            Date date2Copy = (Date) copies[6];
                            Date date3Copy = (Date) copies[7];
                            Date date4Copy = (Date) copies[8];
                            Date date5Copy = (Date) copies[9];
                            Date date6Copy = (Date) copies[10];
                            AgreementObjectReference agreementReferenceCopy = (AgreementObjectReference) copies[11];
                            Long numberCopy = (Long) copies[12];
                            Collection result;
                            result = ((AgreementManagerAbstractInterface) servantObject.servant).findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(contextCopy, requestKindCopy, productKindCopy, propertyKindsCopy, propertyValuesCopy, date1Copy, date2Copy, date3Copy, date4Copy, date5Copy, date6Copy, agreementReferenceCopy, numberCopy);
                            return (Collection) Util.copyObject(result, _orb());
                        } catch (Throwable thrown) {
                            Throwable copied = (Throwable) Util.copyObject(thrown, _orb());
                            // Only SpecNotFoundException is declared for this overload, so any
                            // other throwable, checked or not, is wrapped by Util.wrapException.
                            if (copied instanceof SpecNotFoundException) {
                                throw (SpecNotFoundException) copied;
                            }
                            throw Util.wrapException(copied);
                        } finally {
                            _servant_postinvoke(servantObject);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
