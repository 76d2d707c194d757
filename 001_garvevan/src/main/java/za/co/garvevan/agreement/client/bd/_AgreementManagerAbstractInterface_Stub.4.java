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
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

/**
 * RMI-IIOP client stub for AgreementManagerAbstractInterface. Each method marshals its arguments
 * over IIOP when the target is remote. When the target is in the same ORB, it calls the servant
 * directly and copies arguments and results.
 */
public class _AgreementManagerAbstractInterface_Stub extends Stub implements AgreementManagerAbstractInterface, Remote {

    /**
     * Class objects are resolved on first use and cached in these fields, so later calls skip the
     * lookup.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;
    static Class array$Ljava$lang$String;
    static Class class$java$sql$Date;
    static Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Lza$co$liberty$interfaces$agreements$AgreementStatusType;

    @Override
    public Collection findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(ApplicationContext applicationContext, ProductKindEnumeration[] kinds, PropertyKindEnumeration property, AgreementStatusType[] statuses) throws SpecNotFoundException, RemoteException {
        // Util.isLocal decides between the IIOP path and direct servant dispatch.
        if (!Util.isLocal(this)) {
            InputStream _in = null;
            try {
                // The second argument asks for a reply, since the call returns a Collection.
                OutputStream _out = (OutputStream) _request("findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus", true);

                // Arguments are written in the order the server reads them. Reordering, adding or
                // dropping a write_value breaks the call on the wire.
                _out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                _out.write_value(cast_array(kinds), (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                _out.write_value(property, (class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration != null) ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration : (class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
                _out.write_value(cast_array(statuses), (array$Lza$co$liberty$interfaces$agreements$AgreementStatusType != null) ? array$Lza$co$liberty$interfaces$agreements$AgreementStatusType : (array$Lza$co$liberty$interfaces$agreements$AgreementStatusType = class$("[Lza.co.garvevan.interfaces.agreements.AgreementStatusType;")));
                // CORBA system exceptions and application exceptions from the server surface here
                // and are handled by the catch blocks below.
                _in = (InputStream) _invoke(_out);
                // The result is read as a value of type Collection, and its elements are
                // unmarshalled with it.
                java.util.Collection _result = (java.util.Collection) _in.read_value((class$java$util$Collection != null) ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                return _result;
            } catch (ApplicationException _exception) {
                _in = (InputStream) _exception.getInputStream();
                String _id = _in.read_string();
                // The repository id must match the one the server writes for SpecNotFoundException
                // exactly. Any other id becomes an UnexpectedException carrying that id.
                if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                    throw (SpecNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                } else {
                    throw new UnexpectedException(_id);
                }
            } catch (RemarshalException remarshalException) {
                // The ORB raises RemarshalException when the request has to be sent again, for
                // example after a location forward. Calling the method again builds a fresh
                // request from the same arguments. This code sets no retry limit.
                return findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, kinds, property, statuses);
            } catch (SystemException ex) {
                // Util.mapSystemException turns CORBA system exceptions into RemoteException
                // subclasses, so callers only see the declared RMI exceptions.
                throw Util.mapSystemException(ex);
            } finally {
                // The reply is released on every exit, including after an exception is read. _in
                // is still null if the request failed before a reply arrived.
                _releaseReply(_in);
            }
        } else {
            // The operation name must match the remote operation name so that local dispatch finds
            // the right servant method.
            ServantObject _so = _servant_preinvoke("findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if (_so == null) {
                // A null ServantObject means the call cannot be dispatched locally right now.
                // Calling the method again re-checks Util.isLocal and can fall through to the
                // remote path.
                return findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, kinds, property, statuses);
            }
            try {
                // Copying the arguments keeps pass-by-value semantics for a colocated call, so the
                // servant cannot change the caller's objects. The array order must match the casts
                // on the next lines.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, kinds, property, statuses}, _orb());
                applicationContext = (ApplicationContext) _args[0];
                kinds = (ProductKindEnumeration[]) _args[1];
                property = (PropertyKindEnumeration) _args[2];
                statuses = (AgreementStatusType[]) _args[3];
                java.util.Collection _result = ((AgreementManagerAbstractInterface) _so.servant).findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, kinds, property, statuses);
                // The result is copied for the same reason, so the caller does not share the
                // servant's collection.
                return (Collection) Util.copyObject(_result, _orb());
            } catch (Throwable _throwable) {
                // The thrown object is copied before it is inspected. Only SpecNotFoundException
                // reaches the caller unchanged. Anything else, including runtime errors, goes
                // through Util.wrapException.
                Throwable _exception = (Throwable) Util.copyObject(_throwable, _orb());
                if (_exception instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                // This must run after every successful _servant_preinvoke, even when the servant
                // throws, to balance the local dispatch.
                _servant_postinvoke(_so);
            }
        }
    }

    @Override
    public Collection findAgreementReferencesByKindAndStatusAndDate(ApplicationContext applicationContext, ProductKindEnumeration[] kinds, String[] statuses, Date fromDate, Date toDate) throws SpecNotFoundException, RemoteException {
        // This has the same flow as
        // findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus, but with string
        // statuses and a date range.
        if (!Util.isLocal(this)) {
            InputStream _in = null;
            try {
                OutputStream _out = (OutputStream) _request("findAgreementReferencesByKindAndStatusAndDate", true);

                _out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                _out.write_value(cast_array(kinds), (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                _out.write_value(cast_array(statuses), (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                // Both dates share the same cached java.sql.Date class field. fromDate is written
                // before toDate, and the server reads them in that order.
                _out.write_value(fromDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                _out.write_value(toDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                _in = (InputStream) _invoke(_out);
                java.util.Collection _result = (java.util.Collection) _in.read_value((class$java$util$Collection != null) ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                return _result;
            } catch (ApplicationException _exception) {
                _in = (InputStream) _exception.getInputStream();
                String _id = _in.read_string();
                if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                    throw (SpecNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                } else {
                    throw new UnexpectedException(_id);
                }
            } catch (RemarshalException remarshalException) {
                // The ORB asked for a resend, so the request is rebuilt by calling the method
                // again with the same arguments.
                return findAgreementReferencesByKindAndStatusAndDate(applicationContext, kinds, statuses, fromDate, toDate);
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("findAgreementReferencesByKindAndStatusAndDate", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if (_so == null) {
                // Local dispatch is unavailable, so the method is called again and may take the
                // remote path.
                return findAgreementReferencesByKindAndStatusAndDate(applicationContext, kinds, statuses, fromDate, toDate);
            }
            try {
                // The indexes 0 to 4 must stay aligned with the casts below.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, kinds, statuses, fromDate, toDate}, _orb());
                applicationContext = (ApplicationContext) _args[0];
                kinds = (ProductKindEnumeration[]) _args[1];
                statuses = (String[]) _args[2];
                fromDate = (Date) _args[3];
                toDate = (Date) _args[4];
                java.util.Collection _result = ((AgreementManagerAbstractInterface) _so.servant).findAgreementReferencesByKindAndStatusAndDate(applicationContext, kinds, statuses, fromDate, toDate);
                // The collection is copied so the caller never holds the servant's instance.
                return (Collection) Util.copyObject(_result, _orb());
            } catch (Throwable _throwable) {
                // Only SpecNotFoundException passes through unchanged. Other throwables are
                // wrapped.
                Throwable _exception = (Throwable) Util.copyObject(_throwable, _orb());
                if (_exception instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                _servant_postinvoke(_so);
            }
        }
    }

    @Override
    public Collection findAgreementReferencesByKindAndStatusAndDateFix(ApplicationContext applicationContext, ProductKindEnumeration[] kinds, String[] statuses, Date expiryFromDate, Date expiryToDate) throws SpecNotFoundException, RemoteException {
        // This has the same flow as findAgreementReferencesByKindAndStatusAndDate, under a
        // separate operation name that the server must expose.
        if (!Util.isLocal(this)) {
            InputStream _in = null;
            try {
                // The operation name differs from the non-Fix method, so the two calls are never
                // dispatched to each other.
                OutputStream _out = (OutputStream) _request("findAgreementReferencesByKindAndStatusAndDateFix", true);

                _out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                _out.write_value(cast_array(kinds), (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null) ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                _out.write_value(cast_array(statuses), (array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                // expiryFromDate is written before expiryToDate, matching the server's read order.
                _out.write_value(expiryFromDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                _out.write_value(expiryToDate, (class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                _in = (InputStream) _invoke(_out);
                java.util.Collection _result = (java.util.Collection) _in.read_value((class$java$util$Collection != null) ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                return _result;
            } catch (ApplicationException _exception) {
                _in = (InputStream) _exception.getInputStream();
                String _id = _in.read_string();
                if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                    throw (SpecNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                } else {
                    throw new UnexpectedException(_id);
                }
            } catch (RemarshalException remarshalException) {
                // The request is rebuilt after a RemarshalException by calling the method again.
                return findAgreementReferencesByKindAndStatusAndDateFix(applicationContext, kinds, statuses, expiryFromDate, expiryToDate);
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            } finally {
                _releaseReply(_in);
            }
        } else {
            ServantObject _so = _servant_preinvoke("findAgreementReferencesByKindAndStatusAndDateFix", (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if (_so == null) {
                // The method is called again when no local servant is available.
                return findAgreementReferencesByKindAndStatusAndDateFix(applicationContext, kinds, statuses, expiryFromDate, expiryToDate);
            }
            try {
                // Argument copies are kept in the same order as the parameters.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, kinds, statuses, expiryFromDate, expiryToDate}, _orb());
                applicationContext = (ApplicationContext) _args[0];
                kinds = (ProductKindEnumeration[]) _args[1];
                statuses = (String[]) _args[2];
                expiryFromDate = (Date) _args[3];
                expiryToDate = (Date) _args[4];
                java.util.Collection _result = ((AgreementManagerAbstractInterface) _so.servant).findAgreementReferencesByKindAndStatusAndDateFix(applicationContext, kinds, statuses, expiryFromDate, expiryToDate);
                // The collection is copied so the caller does not share state with the servant.
                return (Collection) Util.copyObject(_result, _orb());
            } catch (Throwable _throwable) {
                // Only SpecNotFoundException keeps its type. Everything else is wrapped.
                Throwable _exception = (Throwable) Util.copyObject(_throwable, _orb());
                if (_exception instanceof SpecNotFoundException) {
                    throw (SpecNotFoundException) _exception;
                }
                throw Util.wrapException(_exception);
            } finally {
                // Always balances the _servant_preinvoke above.
                _servant_postinvoke(_so);
            }
        }
    }

}
