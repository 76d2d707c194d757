package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSWrapper;

import javax.ejb.EJBHome;
import javax.ejb.Handle;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/*
 * CORBA tie for the agreement manager bean. It holds the target and ORB
 * references, the supported type identifiers, the class literal caches, the
 * EJB attribute accessors, and the operation dispatcher that routes a named
 * call to the matching handler method.
 */
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends ObjectImpl implements Tie {
    /**
     * The bean wrapper that handlers call into. It stays null until the tie is bound to a target,
     * so a call before binding fails in the handler and reaches the client as UnknownException.
     */
    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;

    /**
     * The ORB this tie is connected to. It is null while the tie is not connected.
     */
    private ORB orb = null;

    /**
     * Repository ids of every remote interface the bean exposes, with the primary business
     * interface first.
     */
    private static final java.lang.String[] _type_ids = { "RMI:za.co.garvevan.agreement.process.AgreementManagerBPO:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

    /**
     * Lazily filled Class caches that the handlers use when reading and writing typed values and
     * exceptions. Each stays null until first use.
     */
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$RemoveException;
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
    static Class class$java$lang$String;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$common$domain$GenericQueryDO;
    static Class class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException;
    static Class array$Lza$co$liberty$agreement$client$vo$AgreementVO;
    static Class array$I;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class class$java$util$Collection;
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Ljava$lang$Object;
    static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException;
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;
    static Class array$Ljava$lang$String;
    static Class class$java$sql$Date;
    static Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    static Class array$Lza$co$liberty$interfaces$agreements$AgreementStatusType;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class class$java$lang$Long;
    static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;
    static Class class$za$co$liberty$common$domain$ObjectReference;
    static Class class$java$sql$Timestamp;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
    static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;
    static Class class$za$co$liberty$agreement$domain$actual$helper$KindMap;
    static Class class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException;

    private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply) throws Throwable {
        // EJB home, handle and primary key requests are served by the container wrapper, not by
        // business code. target must therefore be an EJSWrapper, or the cast fails and the caller
        // gets UnknownException.
        EJBHome result = ((EJSWrapper) target).getEJBHome();
        OutputStream _out = reply.createReply();
        // The home is written as a remote object reference, so the client receives a stub rather
        // than a copy.
        Util.writeRemoteObject(_out, result);
        return _out;
    }

    private OutputStream _get_handle(InputStream in, ResponseHandler reply) throws Throwable {
        Handle result = ((EJSWrapper) target).getHandle();
        OutputStream _out = reply.createReply();
        // A Handle is serializable, so it is written as an abstract interface and may travel
        // either by value or by reference.
        Util.writeAbstractObject(_out, result);
        return _out;
    }

    private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply) throws Throwable {
        java.lang.Object result = ((EJSWrapper) target).getPrimaryKey();
        OutputStream _out = reply.createReply();
        // The primary key has no fixed type, so it is written as a CORBA any that carries its own
        // type code.
        Util.writeAny(_out, result);
        return _out;
    }

    /**
     * Returns the repository ids this tie answers to. The hash part of each id is all zeros, so
     * the ids carry no structural hash.
     */
    public java.lang.String[] _ids() {
        try {
            // A clone is returned so that callers cannot change the shared static id array. The
            // array order puts the most specific interface first.
            return (java.lang.String[]) _type_ids.clone();
        } catch (Throwable ex) {
            throw rethrow$(ex);
        }
    }

    public OutputStream _invoke(java.lang.String methodName, org.omg.CORBA.portable.InputStream in, ResponseHandler reply) throws SystemException {
        try {
            // The cast to the CORBA 2.3 InputStream is needed because the handlers read value
            // types through it. A stream of the older type would fail here with
            // ClassCastException, and the Throwable catch turns that into UnknownException.
            InputStream _in = (InputStream) in;
            // Dispatch switches on the length of the operation name first, so each name is
            // compared with equals() only against the few names of that same length. A new
            // operation must go under the case equal to its exact character count. Otherwise it
            // falls through to BAD_OPERATION even though a handler exists.
            switch(methodName.length()) {
                case 6:
                    if (methodName.equals("remove")) {
                        return remove(_in, reply);
                    }
                    break;
                case 10:
                    if (methodName.equals("getRequest")) {
                        return getRequest(_in, reply);
                    }
                    break;
                case 11:
                    // Names of the same length share one case, and the equals() checks decide
                    // between them. The order of those checks only affects speed, not which
                    // handler runs.
                    if (methodName.equals("_get_handle")) {
                        return _get_handle(_in, reply);
                    }
                    if (methodName.equals("isIdentical")) {
                        return isIdentical(_in, reply);
                    }
                    break;
                case 12:
                    if (methodName.equals("raiseRequest")) {
                        return raiseRequest(_in, reply);
                    }
                    if (methodName.equals("_get_EJBHome")) {
                        return _get_EJBHome(_in, reply);
                    }
                    break;
                case 13:
                    if (methodName.equals("createRequest")) {
                        return createRequest(_in, reply);
                    }
                    if (methodName.equals("findAgreement")) {
                        return findAgreement(_in, reply);
                    }
                    break;
                case 15:
                    if (methodName.equals("_get_primaryKey")) {
                        return _get_primaryKey(_in, reply);
                    }
                    if (methodName.equals("createAgreement")) {
                        return createAgreement(_in, reply);
                    }
                    if (methodName.equals("updateAgreement")) {
                        return updateAgreement(_in, reply);
                    }
                    if (methodName.equals("existsAgreement")) {
                        return existsAgreement(_in, reply);
                    }
                    break;
                case 17:
                    if (methodName.equals("getRaisedRequests")) {
                        return getRaisedRequests(_in, reply);
                    }
                    break;
                case 20:
                    if (methodName.equals("createEmptyAgreement")) {
                        return createEmptyAgreement(_in, reply);
                    }
                    break;
                case 22:
                    if (methodName.equals("raiseAndExecuteRequest")) {
                        return raiseAndExecuteRequest(_in, reply);
                    }
                    if (methodName.equals("srsAgreementConversion")) {
                        return srsAgreementConversion(_in, reply);
                    }
                    break;
                case 23:
                    if (methodName.equals("raiseEmptyRequestOfKind")) {
                        return raiseEmptyRequestOfKind(_in, reply);
                    }
                    break;
                case 25:
                    if (methodName.equals("getRolesPlayedForRoleKind")) {
                        return getRolesPlayedForRoleKind(_in, reply);
                    }
                    break;
                case 29:
                    if (methodName.equals("findAgreementReferencesByKind")) {
                        return findAgreementReferencesByKind(_in, reply);
                    }
                    break;
                case 32:
                    if (methodName.equals("getComponentsForAgreementAndKind")) {
                        return getComponentsForAgreementAndKind(_in, reply);
                    }
                    break;
                case 38:
                    if (methodName.equals("findCompositeAgreementReferencesByKind")) {
                        return findCompositeAgreementReferencesByKind(_in, reply);
                    }
                    if (methodName.equals("getTempRolesPlayedForRoleKindAndStatus")) {
                        return getTempRolesPlayedForRoleKindAndStatus(_in, reply);
                    }
                    if (methodName.equals("getPermRolesPlayedForRoleKindAndStatus")) {
                        return getPermRolesPlayedForRoleKindAndStatus(_in, reply);
                    }
                    break;
                case 42:
                    if (methodName.equals("getTopLevelOnlyActualReferencesForRequests")) {
                        return getTopLevelOnlyActualReferencesForRequests(_in, reply);
                    }
                    break;
                case 43:
                    if (methodName.equals("findRequestReferencesByPropertyKindAndValue")) {
                        return findRequestReferencesByPropertyKindAndValue(_in, reply);
                    }
                    break;
                case 45:
                    if (methodName.equals("findAgreementReferencesByPropertyKindAndValue")) {
                        return findAgreementReferencesByPropertyKindAndValue(_in, reply);
                    }
                    if (methodName.equals("findAgreementReferencesByKindAndStatusAndDate")) {
                        return findAgreementReferencesByKindAndStatusAndDate(_in, reply);
                    }
                    break;
                case 48:
                    if (methodName.equals("getTempRolesPlayedForRoleKindAndStatusAndAGMKind")) {
                        return getTempRolesPlayedForRoleKindAndStatusAndAGMKind(_in, reply);
                    }
                    if (methodName.equals("getPermRolesPlayedForRoleKindAndStatusAndAGMKind")) {
                        return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(_in, reply);
                    }
                    // Similar names with the same length, like these three 48-character
                    // operations, must each keep their own equals() test, because the case label
                    // alone cannot tell them apart.
                    if (methodName.equals("findAgreementReferencesByKindAndStatusAndDateFix")) {
                        return findAgreementReferencesByKindAndStatusAndDateFix(_in, reply);
                    }
                    break;
                case 49:
                    if (methodName.equals("findAgreementByProductKindAndAvailableRequestKind")) {
                        return findAgreementByProductKindAndAvailableRequestKind(_in, reply);
                    }
                    break;
                case 50:
                    if (methodName.equals("findAgreementReferencesByProductKindAndRequestKind")) {
                        return findAgreementReferencesByProductKindAndRequestKind(_in, reply);
                    }
                    break;
                case 55:
                    if (methodName.equals("findAgreementReferencesByKindAndPropertyKindAndSetValue")) {
                        return findAgreementReferencesByKindAndPropertyKindAndSetValue(_in, reply);
                    }
                    break;
                case 64:
                    if (methodName.equals("findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus")) {
                        return findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(_in, reply);
                    }
                    break;
                case 67:
                    if (methodName.equals("findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates")) {
                        return findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(_in, reply);
                    }
                    break;
                case 100:
                    // Overloaded remote methods arrive under mangled names that append each
                    // parameter type, so every overload gets its own case. For example, this name
                    // is 100 characters long and the four-parameter overload is 118. Renaming or
                    // retyping a parameter changes both the string and its length case.
                    if (methodName.equals("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue")) {
                        return getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue(_in, reply);
                    }
                    break;
                case 117:
                    if (methodName.equals("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                        return getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference(_in, reply);
                    }
                    break;
                case 118:
                    if (methodName.equals("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean")) {
                        return getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean(_in, reply);
                    }
                    break;
                case 135:
                    if (methodName.equals("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean")) {
                        return getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean(_in, reply);
                    }
                    break;
                case 458:
                    // Mangled names for overloads with array and boxed parameters run to hundreds
                    // of characters. The case label must match the string length exactly, for
                    // example 458 here and 519 for the overload that adds a
                    // RestrictionEnumeration.
                    if (methodName.equals("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long")) {
                        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long(_in, reply);
                    }
                    break;
                case 519:
                    if (methodName.equals("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration")) {
                        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(_in, reply);
                    }
                    break;
                case 545:
                    if (methodName.equals("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long")) {
                        return findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long(_in, reply);
                    }
                    break;
                case 559:
                    if (methodName.equals("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long")) {
                        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long(_in, reply);
                    }
                    break;
                case 606:
                    if (methodName.equals("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration")) {
                        return findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(_in, reply);
                    }
                    break;
                case 620:
                    if (methodName.equals("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration")) {
                        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(_in, reply);
                    }
                    break;
            }
            // Reached only when no case matched, either because the length has no case or because
            // the name differed within its length group. An unknown operation is reported to the
            // caller as the CORBA system exception BAD_OPERATION.
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            throw ex;
        } catch (Throwable ex) {
            throw new UnknownException(ex);
        }
    }
}
