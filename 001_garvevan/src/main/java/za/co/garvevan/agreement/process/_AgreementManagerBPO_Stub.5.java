package za.co.garvevan.agreement.process;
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

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * RMI-IIOP client stub for AgreementManagerBPO: each method either marshals the call over the ORB
 * or, when the servant is in the same process, calls it directly with copied arguments so callers
 * see the same by-value behaviour either way.
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {
    /**
     * Class objects are resolved lazily by name on first use and cached in these fields; a race
     * only repeats the lookup, since every thread stores the same Class.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class array$I;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;
    static Class array$Ljava$lang$String;
    static Class class$java$sql$Date;

    /**
     * Same contract as the remote method: only SpecNotFoundException is passed through as a
     * checked application error; any other remote failure surfaces as a RemoteException subtype.
     */
    public Collection findAgreementReferencesByKindAndStatusAndDateFix(ApplicationContext context, ProductKindEnumeration[] kinds, String[] statuses, Date firstDate, Date secondDate) throws SpecNotFoundException, RemoteException {
        // Util.isLocal decides the path per call, so one stub instance can take either branch over
        // its lifetime.
        if(!Util.isLocal(this)) {
            InputStream _is = null;
            
            try {
                try {
                    // The true flag asks for a reply; the arguments below must be written in the
                    // same order and with the same declared types the skeleton reads them, or the
                    // server unmarshals garbage.
                    OutputStream _os = (OutputStream)this._request("findAgreementReferencesByKindAndStatusAndDateFix", true);
                    _os.write_value(context, class$za$co$liberty$common$domain$ApplicationContext!= null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    // Arrays go through cast_array so they are written as serializable values
                    // under their array class rather than as CORBA object references.
                    _os.write_value(cast_array(kinds), array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration!= null?array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration:(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
                    _os.write_value(cast_array(statuses), array$Ljava$lang$String!= null?array$Ljava$lang$String:(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
                    _os.write_value(firstDate, class$java$sql$Date!= null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
                    _os.write_value(secondDate, class$java$sql$Date!= null?class$java$sql$Date:(class$java$sql$Date = class$("java.sql.Date")));
                    Collection collection /* result */;
                    _is = (InputStream)this._invoke(_os);
                    // Reading with Collection as the expected type lets the ORB rebuild whatever
                    // concrete Collection the server sent.
                    collection = (Collection)_is.read_value(class$java$util$Collection!= null?class$java$util$Collection:(class$java$util$Collection = class$("java.util.Collection")));
                    return collection;
                } catch (ApplicationException _aex) {
                    _is = (InputStream)_aex.getInputStream();
                    String _id = _is.read_string();
                    // The repository id carries the truncated name SpecNotFoundEx, not the Java
                    // class name, so this string must match the id the server side writes exactly.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                        throw (SpecNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException!= null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                    } else {
                        // An unrecognised id is still reported, as UnexpectedException carrying
                        // the id, so callers see a RemoteException instead of a lost error.
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException _rm) {
                    // the ORB asks for the request to be sent again
                    return this.findAgreementReferencesByKindAndStatusAndDateFix(context, kinds, statuses, firstDate, secondDate);
                } finally {
                    // Runs on every path, including when _is is still null because the request
                    // failed before a reply arrived.
                    this._releaseReply(_is);
                }
            } catch (SystemException _sysEx) {
                // Converts CORBA system errors such as COMM_FAILURE into the matching java.rmi
                // RemoteException subclasses.
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            // Returns null when the ORB refuses a local dispatch, for example if the servant is
            // not of the expected interface type.
            ServantObject _so = this._servant_preinvoke("findAgreementReferencesByKindAndStatusAndDateFix", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null?class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if(_so == null) {
                // Recursing re-evaluates isLocal, so the call retries until it can go local or
                // through the remote path.
                return this.findAgreementReferencesByKindAndStatusAndDateFix(context, kinds, statuses, firstDate, secondDate);
            }
            
            try {
                // Copying all arguments in one call keeps aliasing between them, e.g. passing the
                // same Date as firstDate and secondDate yields one shared copy, as marshalling
                // would.
                Object[] _args = Util.copyObjects(new Object[]{context, kinds, statuses, firstDate, secondDate}, this._orb());
                context = (ApplicationContext)_args[0];
                kinds = (ProductKindEnumeration[])_args[1];
                statuses = (String[])_args[2];
                firstDate = (Date)_args[3];
                secondDate = (Date)_args[4];
                Collection object /* result */ = null;
                // The result is copied too, so neither side can change the other's objects after
                // the call returns.
                object = (Collection)Util.copyObject(((AgreementManagerAbstractInterface)_so.servant).findAgreementReferencesByKindAndStatusAndDateFix(context, kinds, statuses, firstDate, secondDate), this._orb());
                return object;
            } catch (Throwable _th) {
                // The thrown object is copied before rethrowing so the caller never holds the
                // servant's own exception instance.
                Throwable _ex = (Throwable)Util.copyObject(_th, this._orb());
                if (_ex instanceof SpecNotFoundException) throw (SpecNotFoundException)_ex;
                // Anything other than the declared checked exception is wrapped: RuntimeExceptions
                // and Errors pass through, while other checked types become an
                // UnexpectedException.
                throw Util.wrapException(_ex);
            } finally {
                // Must pair with the successful _servant_preinvoke above; it is reached only after
                // _so is non-null.
                this._servant_postinvoke(_so);
            }
        }
    }
    /**
     * Declares two application exceptions, so both the remote id checks and the local instanceof
     * checks must list each one.
     */
    public AgreementObjectReference[] findAgreementReferencesByProductKindAndRequestKind(ApplicationContext context, int[] productKinds, int[] requestKinds) throws ProductNotFoundException, SpecNotFoundException, RemoteException {
        if(!Util.isLocal(this)) {
            InputStream _is = null;
            
            try {
                try {
                    OutputStream _os = (OutputStream)this._request("findAgreementReferencesByProductKindAndRequestKind", true);
                    _os.write_value(context, class$za$co$liberty$common$domain$ApplicationContext!= null?class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    _os.write_value(cast_array(productKinds), array$I!= null?array$I:(array$I = class$("[I")));
                    _os.write_value(cast_array(requestKinds), array$I!= null?array$I:(array$I = class$("[I")));
                    AgreementObjectReference[] agreementObjectReferences /* result */;
                    _is = (InputStream)this._invoke(_os);
                    agreementObjectReferences = (AgreementObjectReference[])_is.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference!= null?array$Lza$co$liberty$agreement$common$AgreementObjectReference:(array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
                    return agreementObjectReferences;
                } catch (ApplicationException _aex) {
                    _is = (InputStream)_aex.getInputStream();
                    String _id = _is.read_string();
                    // Checked before SpecNotFoundEx; the order is irrelevant because ids are
                    // compared for equality, but each id must map to its own class.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                        throw (ProductNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException!= null?class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException:(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                    } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                        throw (SpecNotFoundException)_is.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException!= null?class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException:(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                    } else {
                        throw new UnexpectedException(_id);
                    }
                } catch (RemarshalException _rm) {
                    // the ORB asks for the request to be sent again
                    return this.findAgreementReferencesByProductKindAndRequestKind(context, productKinds, requestKinds);
                } finally {
                    this._releaseReply(_is);
                }
            } catch (SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            }
        } else {
            ServantObject _so = this._servant_preinvoke("findAgreementReferencesByProductKindAndRequestKind", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface!= null?class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface:(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if(_so == null) {
                return this.findAgreementReferencesByProductKindAndRequestKind(context, productKinds, requestKinds);
            }
            
            try {
                Object[] _args = Util.copyObjects(new Object[]{context, productKinds, requestKinds}, this._orb());
                context = (ApplicationContext)_args[0];
                productKinds = (int[])_args[1];
                requestKinds = (int[])_args[2];
                AgreementObjectReference[] object /* result */ = null;
                object = (AgreementObjectReference[])Util.copyObject(((AgreementManagerAbstractInterface)_so.servant).findAgreementReferencesByProductKindAndRequestKind(context, productKinds, requestKinds), this._orb());
                return object;
            } catch (Throwable _th) {
                Throwable _ex = (Throwable)Util.copyObject(_th, this._orb());
                // instanceof checks must stay in step with the throws clause; an exception left
                // off here would arrive wrapped instead of as itself.
                if (_ex instanceof ProductNotFoundException) throw (ProductNotFoundException)_ex;
                if (_ex instanceof SpecNotFoundException) throw (SpecNotFoundException)_ex;
                throw Util.wrapException(_ex);
            } finally {
                this._servant_postinvoke(_so);
            }
        }
    }
}
