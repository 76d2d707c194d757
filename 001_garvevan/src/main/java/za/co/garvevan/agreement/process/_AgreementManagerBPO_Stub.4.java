package za.co.garvevan.agreement.process;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Date;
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
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;
    static Class array$Ljava$lang$String;
    static Class class$java$sql$Date;
    static Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Lza$co$liberty$interfaces$agreements$AgreementStatusType;

    /**
     * Stub for a remote call that may also run in-process; both paths deliver the same copy
     * semantics and the same declared exceptions.
     */
    public Collection findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(ApplicationContext applicationContext, ProductKindEnumeration[] productKindArray, PropertyKindEnumeration propertyKind, AgreementStatusType[] statusTypeArray) throws RemoteException, SpecNotFoundException {
        // Retried when the request must be remarshalled or no local servant is available
        while (true) {
            if(Util.isLocal(this)) {
                // The class reference is loaded once by name and cached in the static field; later
                // calls reuse it.
                ServantObject serv = _servant_preinvoke("findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));

                // A null servant means the local object cannot serve this call now, so the loop
                // goes round again and re-checks whether the stub is still local.
                if(serv == null) {
                    continue;
                }
                else {
                    try {
                        try {
                            // Arguments are copied through the ORB before the local call so the
                            // servant gets pass-by-value semantics, as a remote caller would;
                            // changes it makes to them are not seen by the caller.
                            Object[] copies = Util.copyObjects(new Object[]{applicationContext, productKindArray, propertyKind, statusTypeArray}, this._orb());

                            applicationContext = (ApplicationContext)copies[0];
                            productKindArray = (ProductKindEnumeration[])copies[1];
                            propertyKind = (PropertyKindEnumeration)copies[2];
                            statusTypeArray = (AgreementStatusType[])copies[3];

                            // The result is copied back for the same reason, so the caller never
                            // shares objects with the servant.
                            Collection result = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)serv.servant).findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, productKindArray, propertyKind, statusTypeArray), this._orb());

                            return result;
                        } catch (Throwable ex) {
                            Throwable error = ex;

                            // The thrown error is copied too, keeping local exceptions as detached
                            // from the servant as remote ones.
                            error = (Throwable)Util.copyObject(error, this._orb());
                            if (error instanceof SpecNotFoundException) {
                                throw (SpecNotFoundException)error;
                            }

                            // Anything other than SpecNotFoundException, including runtime errors,
                            // is converted by Util.wrapException into a RemoteException or
                            // rethrown as an unchecked error.
                            throw Util.wrapException(error);
                        }
                    } finally {
                        // Always paired with the preinvoke above, whether the call returned or
                        // threw; skipping it would leave the servant held.
                        this._servant_postinvoke(serv);
                    }
                }
            } else {
                InputStream in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus", true);

                        // Arguments are written in declaration order; the receiving side reads
                        // them in the same order, so reordering these lines breaks the call.
                        out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        // Arrays go through cast_array so they are written as value types of the
                        // exact array class given next to them.
                        out.write_value(cast_array(productKindArray), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null?array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                        out.write_value(propertyKind, class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration != null?class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration:(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
                        out.write_value(cast_array(statusTypeArray), array$Lza$co$liberty$interfaces$agreements$AgreementStatusType != null?array$Lza$co$liberty$interfaces$agreements$AgreementStatusType:(array$Lza$co$liberty$interfaces$agreements$AgreementStatusType = class$("[Lza.co.garvevan.interfaces.agreements.AgreementStatusType;")));
                        in = (InputStream)this._invoke(out);

                        Collection result = (Collection)in.read_value(class$java$util$Collection != null ? class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));

                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // The repository id string is matched exactly; any other declared
                        // exception id reaching this stub surfaces as UnexpectedException carrying
                        // that id.
                        if(!id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                            throw new UnexpectedException(id);
                        }

                        SpecNotFoundException specNotFound = (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));

                        throw specNotFound;
                    } catch (RemarshalException ex) {
                        // The ORB asked for the request to be sent again, for example after a
                        // location forward; the loop rebuilds the request from the original
                        // arguments.
                        continue;
                    }
                } catch (SystemException ex) {
                    // CORBA system exceptions are mapped to their RemoteException equivalents so
                    // callers see only the declared RMI exceptions.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit, including the remarshal retry, so each reply stream is
                    // released before the next attempt; a null stream is passed when the invoke
                    // never returned one.
                    this._releaseReply(in);
                }
            }
        }
    }

    /**
     * Same dual local and remote dispatch as the previous finder, with five arguments instead of
     * four.
     */
    public Collection findAgreementReferencesByKindAndStatusAndDate(ApplicationContext applicationContext, ProductKindEnumeration[] productKindArray, String[] stringArray, Date date0, Date date1) throws RemoteException, SpecNotFoundException {
        // Retried when the request must be remarshalled or no local servant is available
        while (true) {
            if(Util.isLocal(this)) {
                ServantObject serv = _servant_preinvoke("findAgreementReferencesByKindAndStatusAndDate", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));

                if(serv == null) {
                    continue;
                }
                else {
                    try {
                        try {
                            // Both dates and the string array are copied with the other arguments
                            // before the in-process call, so the servant cannot change the
                            // caller's objects.
                            Object[] copies = Util.copyObjects(new Object[]{applicationContext, productKindArray, stringArray, date0, date1}, this._orb());

                            applicationContext = (ApplicationContext)copies[0];
                            productKindArray = (ProductKindEnumeration[])copies[1];
                            stringArray = (String[])copies[2];
                            date0 = (Date)copies[3];
                            date1 = (Date)copies[4];

                            Collection result = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)serv.servant).findAgreementReferencesByKindAndStatusAndDate(applicationContext, productKindArray, stringArray, date0, date1), this._orb());

                            return result;
                        } catch (Throwable ex) {
                            Throwable error = ex;

                            error = (Throwable)Util.copyObject(error, this._orb());
                            if (error instanceof SpecNotFoundException) {
                                throw (SpecNotFoundException)error;
                            }

                            throw Util.wrapException(error);
                        }
                    } finally {
                        this._servant_postinvoke(serv);
                    }
                }
            } else {
                InputStream in = null;

                try {
                    try {
                        OutputStream out = (OutputStream)this._request("findAgreementReferencesByKindAndStatusAndDate", true);

                        out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        out.write_value(cast_array(productKindArray), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null?array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                        out.write_value(cast_array(stringArray), array$Ljava$lang$String != null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                        // The two dates are written in parameter order, date0 before date1,
                        // matching the order the receiver reads them.
                        out.write_value(date0, class$java$sql$Date != null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
                        out.write_value(date1, class$java$sql$Date != null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
                        in = (InputStream)this._invoke(out);

                        Collection result = (Collection)in.read_value(class$java$util$Collection != null ? class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));

                        return result;
                    } catch (ApplicationException ex) {
                        in = (InputStream)ex.getInputStream();
                        String id = in.read_string();
                        // Same rule as the other finder: only SpecNotFoundException's repository
                        // id is turned back into that exception.
                        if(!id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                            throw new UnexpectedException(id);
                        }

                        SpecNotFoundException specNotFound = (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));

                        throw specNotFound;
                    } catch (RemarshalException ex) {
                        continue;
                    }
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    this._releaseReply(in);
                }
            }
        }
    }
}
