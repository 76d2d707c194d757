package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.UnexpectedException;
import java.util.Collection;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;

/**
 * Client stub for AgreementManagerAbstractInterface over RMI-IIOP. Each method calls the ORB when
 * the target is remote and calls the servant directly when it is co-located. In both cases
 * arguments, results and exceptions are passed by value.
 */
public class _AgreementManagerAbstractInterface_Stub extends Stub
    implements za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface, Remote
{

    //  lazily resolved classes used for marshalling
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    /**
     * Each Class cache is filled on first use. Two threads may race to fill one, but both store
     * the same Class, so the race does no harm.
     */
    static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static Class array$I;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Ljava$lang$Object;
    static Class class$java$sql$Date;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class class$java$lang$Long;
    static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;


    /**
     * Sends six dates and an optional Long along with the kind, property and value arrays. The
     * remote and local paths must marshal the same parameters in the same order.
     */
    public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(za.co.garvevan.common.domain.ApplicationContext arg1, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] arg2, int[] arg3, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg4, java.lang.Object[] arg5, java.sql.Date arg6, java.sql.Date arg7, java.sql.Date arg8, java.sql.Date arg9, java.sql.Date arg10, java.sql.Date arg11, java.lang.Long arg12) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException {
        try {
            // The loop exists only for retries. Each pass either returns, throws, or continues
            // after a remarshal request or a missing servant.
            while (true) {
                if (!Util.isLocal(this)) {
                    //  remote call through the ORB
                    InputStream _portable_in = null;
                    try {
                        try {
                            // This operation name must match the server side exactly. The method
                            // is overloaded, so the name carries the IDL form of every parameter
                            // type. Adding, removing or reordering a parameter changes the name,
                            // and both ends must change together.
                            OutputStream _portable_out = (OutputStream) _request("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long", true);
                            // The server reads values in this order, so the write order must
                            // follow the parameter list.
                            _portable_out.write_value(arg1, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            _portable_out.write_value(cast_array(arg2), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                            // An int[] goes out as a sequence of IDL long, because IDL long is 32
                            // bits wide, the same as a Java int.
                            _portable_out.write_value(cast_array(arg3), array$I != null ? array$I : (array$I = class$("[I")));
                            _portable_out.write_value(cast_array(arg4), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                            _portable_out.write_value(cast_array(arg5), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                            _portable_out.write_value(arg6, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg7, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg8, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg9, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg10, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg11, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg12, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                            // The reply stream is kept in _portable_in so the finally block can
                            // release it.
                            _portable_in = (InputStream) _invoke(_portable_out);
                            return (Collection) _portable_in.read_value(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                        } catch (ApplicationException _ex) {
                            // A declared exception comes back as an ApplicationException. Its
                            // stream starts with the repository id, which must be read before the
                            // exception value.
                            _portable_in = (InputStream) _ex.getInputStream();
                            String _id = _portable_in.read_string();
                            // SpecNotFoundException is the only declared application exception. It
                            // is matched by this id, so the id must stay in step with the server.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException) _portable_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            }
                            // Any other id is a checked exception this interface does not declare,
                            // so it reaches the caller as an UnexpectedException.
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _ex) {
                            //  the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        // ORB system errors are turned into RemoteException subtypes, which are
                        // what callers of an RMI interface expect.
                        throw Util.mapSystemException(_ex);
                    } finally {
                        // This runs on every exit, including a retry. If the request failed before
                        // any reply arrived, _portable_in is still null.
                        _releaseReply(_portable_in);
                    }
                }
                //  local call on a co-located servant
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // A null servant means the local call cannot go ahead. The loop starts again and
                // checks isLocal again.
                if (_so == null) {
                    continue;
                }
                try {
                    //  load all parameters and struct members
                    Object _arg_copies[] = Util.copyObjects(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12}, _orb());
                    za.co.garvevan.common.domain.ApplicationContext  arg1_copy = (za.co.garvevan.common.domain.ApplicationContext) _arg_copies[0];
                    za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]  arg2_copy = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]) _arg_copies[1];
                    int[]  arg3_copy = (int[]) _arg_copies[2];
                    za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]  arg4_copy = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]) _arg_copies[3];
                    java.lang.Object[]  arg5_copy = (java.lang.Object[]) _arg_copies[4];
                    java.sql.Date  arg6_copy = (java.sql.Date) _arg_copies[5];
                    java.sql.Date  arg7_copy = (java.sql.Date) _arg_copies[6];
                    java.sql.Date  arg8_copy = (java.sql.Date) _arg_copies[7];
                    java.sql.Date  arg9_copy = (java.sql.Date) _arg_copies[8];
                    java.sql.Date  arg10_copy = (java.sql.Date) _arg_copies[9];
                    java.sql.Date  arg11_copy = (java.sql.Date) _arg_copies[10];
                    java.lang.Long  arg12_copy = (java.lang.Long) _arg_copies[11];

                    //  call the business method in the servant
                    java.util.Collection _ret = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface) _so.servant).findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(arg1_copy, arg2_copy, arg3_copy, arg4_copy, arg5_copy, arg6_copy, arg7_copy, arg8_copy, arg9_copy, arg10_copy, arg11_copy, arg12_copy);
                    // The result is copied as well, so the caller and the servant never share the
                    // returned collection.
                    return (java.util.Collection)Util.copyObject(_ret, _orb());
                } catch (Throwable _ex) {
                    // The thrown exception is copied too, so local callers get the same by-value
                    // behaviour as remote ones.
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    // Only the declared SpecNotFoundException is thrown as it is. Anything else
                    // goes through wrapException.
                    if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ) {
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_exCopy;
                    }
                    throw Util.wrapException(_exCopy);
                } finally {
                    // This must run after every successful preinvoke, or the servant is not
                    // released.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            // Throwables that get this far pass through rethrow$, which lets the method keep its
            // declared throws clause.
            throw rethrow$(undeclared$);
        }
    } // findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates

    /**
     * Same as the overload above, with an added RestrictionEnumeration as the last argument.
     * Because it is a separate overload, its operation name is longer and differs from the first
     * one.
     */
    public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(za.co.garvevan.common.domain.ApplicationContext arg1, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] arg2, int[] arg3, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] arg4, java.lang.Object[] arg5, java.sql.Date arg6, java.sql.Date arg7, java.sql.Date arg8, java.sql.Date arg9, java.sql.Date arg10, java.sql.Date arg11, java.lang.Long arg12, za.co.garvevan.agreement.common.enums.RestrictionEnumeration arg13) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    //  remote call through the ORB
                    InputStream _portable_in = null;
                    try {
                        try {
                            // The trailing RestrictionEnumeration part of the name tells this
                            // overload apart on the server. It must match the server side exactly.
                            OutputStream _portable_out = (OutputStream) _request("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", true);
                            _portable_out.write_value(arg1, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            _portable_out.write_value(cast_array(arg2), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                            _portable_out.write_value(cast_array(arg3), array$I != null ? array$I : (array$I = class$("[I")));
                            _portable_out.write_value(cast_array(arg4), array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
                            _portable_out.write_value(cast_array(arg5), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
                            _portable_out.write_value(arg6, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg7, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg8, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg9, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg10, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg11, class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
                            _portable_out.write_value(arg12, class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
                            // The extra argument is written last, matching its place in the
                            // parameter list and in the operation name.
                            _portable_out.write_value(arg13, class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration")));
                            _portable_in = (InputStream) _invoke(_portable_out);
                            // The reply is read back as a Collection value, the same as in the
                            // shorter overload.
                            return (Collection) _portable_in.read_value(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                        } catch (ApplicationException _ex) {
                            _portable_in = (InputStream) _ex.getInputStream();
                            String _id = _portable_in.read_string();
                            // The exception repository id must match the one the server sends. An
                            // id that does not match becomes an UnexpectedException.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0")) {
                                throw (SpecNotFoundException) _portable_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                            }
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException _ex) {
                            //  the request has to be sent again
                            continue;
                        }
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    } finally {
                        // Releases the reply on every path. _portable_in may still be null here.
                        _releaseReply(_portable_in);
                    }
                }
                //  local call on a co-located servant
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration", class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
                // With no servant, the loop restarts and decides again between the remote and
                // local paths.
                if (_so == null) {
                    continue;
                }
                try {
                    //  load all parameters and struct members
                    Object _arg_copies[] = Util.copyObjects(new Object[] {arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13}, _orb());
                    za.co.garvevan.common.domain.ApplicationContext  arg1_copy = (za.co.garvevan.common.domain.ApplicationContext) _arg_copies[0];
                    za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]  arg2_copy = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]) _arg_copies[1];
                    int[]  arg3_copy = (int[]) _arg_copies[2];
                    za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]  arg4_copy = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[]) _arg_copies[3];
                    java.lang.Object[]  arg5_copy = (java.lang.Object[]) _arg_copies[4];
                    java.sql.Date  arg6_copy = (java.sql.Date) _arg_copies[5];
                    java.sql.Date  arg7_copy = (java.sql.Date) _arg_copies[6];
                    java.sql.Date  arg8_copy = (java.sql.Date) _arg_copies[7];
                    java.sql.Date  arg9_copy = (java.sql.Date) _arg_copies[8];
                    java.sql.Date  arg10_copy = (java.sql.Date) _arg_copies[9];
                    java.sql.Date  arg11_copy = (java.sql.Date) _arg_copies[10];
                    java.lang.Long  arg12_copy = (java.lang.Long) _arg_copies[11];
                    // The RestrictionEnumeration copy sits at index 12, the last slot.
                    za.co.garvevan.agreement.common.enums.RestrictionEnumeration  arg13_copy = (za.co.garvevan.agreement.common.enums.RestrictionEnumeration) _arg_copies[12];

                    //  call the business method in the servant
                    java.util.Collection _ret = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface) _so.servant).findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(arg1_copy, arg2_copy, arg3_copy, arg4_copy, arg5_copy, arg6_copy, arg7_copy, arg8_copy, arg9_copy, arg10_copy, arg11_copy, arg12_copy, arg13_copy);
                    // The caller gets a copy of the servant's result, not the servant's own
                    // collection.
                    return (java.util.Collection)Util.copyObject(_ret, _orb());
                } catch (Throwable _ex) {
                    Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                    if (_exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ) {
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_exCopy;
                    }
                    throw Util.wrapException(_exCopy);
                } finally {
                    // Pairs with the _servant_preinvoke call above and runs on every exit from the
                    // local call.
                    _servant_postinvoke(_so);
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    } // findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates

}
