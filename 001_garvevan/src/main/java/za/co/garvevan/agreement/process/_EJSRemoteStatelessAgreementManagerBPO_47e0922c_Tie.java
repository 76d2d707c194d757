/*
 * Serves remote calls for the agreement manager bean over RMI-IIOP. The ORB hands each request to
 * _invoke, which uses the operation name to pick one private handler. A business handler reads its
 * arguments from the input stream in the order the caller wrote them, calls the shared target
 * wrapper, and returns a stream holding either a normal reply with the result or an exception
 * reply carrying a repository id and the exception value. EJB housekeeping operations go through
 * the same dispatch to EJSWrapper methods on the target. setTarget must run before any request
 * arrives, _set_delegate and deactivate keep the orb field in step with the ORB connection, and
 * the static Class caches fill lazily through class$ and are shared by all handlers.
 */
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

import java.io.Serializable;
import java.rmi.Remote;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.GenericQueryDO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

/*
 * CORBA tie for the agreement manager bean. It holds the target and ORB
 * references, the supported type identifiers, the class literal caches, the
 * EJB attribute accessors, and the operation dispatcher that routes a named
 * call to the matching handler method.
 */
public class _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie extends ObjectImpl implements Tie {
    /**
     * Bean wrapper that every business handler calls and that the housekeeping handlers
     * (_get_EJBHome, _get_handle, _get_primaryKey, isIdentical, remove) cast to EJSWrapper. It
     * stays null until setTarget runs, so a request dispatched earlier fails with a
     * NullPointerException inside the handler, and _invoke reports that to the client as an
     * UnknownException.
     */
    private EJSRemoteStatelessAgreementManagerBPO_47e0922c target = null;

    /**
     * ORB this servant is attached to, kept in step with the delegate by _set_delegate. deactivate
     * treats a non-null value as meaning the servant is still connected. It clears the field
     * through _set_delegate(null), so a second deactivate call finds null and does nothing.
     */
    private ORB orb = null;

    /**
     * Repository ids returned by _ids for the interfaces this servant answers for: the business
     * interface, EJBObject, an abstract client interface and two container interfaces. These are
     * the RMI: ids RMI-IIOP uses for Java interfaces, and they are compared as exact strings, so
     * renaming or moving any of these interfaces means changing its entry here as well.
     */
    private static final java.lang.String[] _type_ids = { "RMI:za.co.garvevan.agreement.process.AgreementManagerBPO:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

    /**
     * Class caches shared by all handlers. Each static field starts null and is filled on first
     * use by the pattern field != null ? field : (field = class$(name)); after that, every handler
     * reuses the stored Class. Two threads can race and both call class$, but both call
     * Class.forName with the same name from this class, so they store the same result. This field
     * types the remote reference that isIdentical reads with read_Object.
     */
    static Class class$javax$ejb$EJBObject;
    /**
     * Used only by remove, as the declared type when it writes a RemoveException raised by the
     * wrapper into the exception reply.
     */
    static Class class$javax$ejb$RemoveException;
    /**
     * Type of the leading argument that most business handlers read before anything else. The two
     * AGMKind role handlers read no context, and neither do the housekeeping handlers.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    /**
     * Reads a single agreement reference in existsAgreement, the reference overloads of
     * getAgreement, getComponentsForAgreementAndKind, getRequest and the two TopLevelAgreement
     * request finders. It also types the single reference that srsAgreementConversion writes back.
     */
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    /**
     * Declared type for exception replies written by the four getAgreement handlers,
     * getComponentsForAgreementAndKind, getRequest, raiseRequest and updateAgreement.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    /**
     * Reads the agreement argument of createAgreement and updateAgreement. It also types the
     * single agreement result written by createAgreement, createEmptyAgreement and all four
     * getAgreement handlers.
     */
    static Class class$za$co$liberty$agreement$client$vo$AgreementVO;
    /**
     * Boxed-string type for string arguments read with read_value, as in createEmptyAgreement, the
     * two string overloads of getAgreement and srsAgreementConversion. The mangled getAgreement
     * operation names spell this same type as CORBA_WStringValue.
     */
    static Class class$java$lang$String;
    /**
     * Declared type for exception replies from createAgreement, createEmptyAgreement, the two
     * string-keyed getAgreement overloads, srsAgreementConversion and updateAgreement.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    /**
     * Declared type for exception replies from createAgreement, createRequest, the two
     * string-keyed getAgreement overloads, getRaisedRequests, raiseAndExecuteRequest,
     * raiseEmptyRequestOfKind, raiseRequest and updateAgreement.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    /**
     * Array class loaded through the descriptor [L...AgreementObjectReference;. It reads the
     * reference arrays taken by the two TopLevelOnlyActuals finders and by
     * getTopLevelOnlyActualReferencesForRequests. It also types every AgreementObjectReference[]
     * result written back, for example from the role handlers and
     * getComponentsForAgreementAndKind.
     */
    static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
    /**
     * Declared type for exception replies from createAgreement, createEmptyAgreement,
     * createRequest, srsAgreementConversion and updateAgreement.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    /**
     * Declared type for exception replies from createAgreement, createRequest,
     * raiseAndExecuteRequest, raiseRequest and updateAgreement.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    /**
     * Reads the request argument of createRequest, raiseRequest and raiseAndExecuteRequest. It
     * also types the request written back by those three handlers and by getRequest and
     * raiseEmptyRequestOfKind.
     */
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    /**
     * Used only by createRequest, the one handler that catches this exception.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException;
    /**
     * Declared type for exception replies from raiseEmptyRequestOfKind and srsAgreementConversion.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    /**
     * Used only by raiseEmptyRequestOfKind. Its repository id sits under the
     * exceptions/application path rather than the agreement exception path the others use.
     */
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    /**
     * Reads the third argument of raiseRequest and raiseAndExecuteRequest, which follows the
     * request value on the wire.
     */
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    /**
     * Declared type for exception replies from raiseRequest and raiseAndExecuteRequest.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    /**
     * Declared type for exception replies from raiseRequest and raiseAndExecuteRequest.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    /**
     * Of the handlers in this class, only raiseAndExecuteRequest writes exception replies of this
     * type.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    /**
     * Reads the query argument of findAgreement, the only handler that takes one.
     */
    static Class class$za$co$liberty$common$domain$GenericQueryDO;
    /**
     * Used only by findAgreement, for its single exception reply.
     */
    static Class class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException;
    /**
     * Array class loaded through the descriptor [L...AgreementVO;. It types the result array of
     * findAgreement.
     */
    static Class array$Lza$co$liberty$agreement$client$vo$AgreementVO;
    /**
     * int[] class, loaded through the descriptor [I. It reads the two kind-id arrays of
     * findAgreementByProductKindAndAvailableRequestKind and
     * findAgreementReferencesByProductKindAndRequestKind, and the actualKinds array of the request
     * finders. The mangled operation names spell it seq1_long because a Java int travels as a
     * 32-bit CORBA long.
     */
    static Class array$I;
    /**
     * The exception type written by the most handlers in this class: the reference finders (apart
     * from the few that catch nothing), the request finders, the role handlers and
     * getRaisedRequests.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    /**
     * Reads the single request kind taken by getRaisedRequests and by the two TopLevelAgreement
     * request finders.
     */
    static Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;
    /**
     * Declared type for every Collection result. Each result is cast to Serializable before it is
     * written, so a collection class that is not Serializable fails at that cast, and _invoke
     * reports the failure as UnknownException.
     */
    static Class class$java$util$Collection;
    /**
     * Reads the property kind arrays of the two ByPropertyKindAndValue handlers and of the request
     * finders that take properties.
     */
    static Class array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    /**
     * Reads the Object[] of property values, which each of these handlers reads directly after its
     * property kind array. Because the element type is Object, each element carries its own value
     * type information on the wire.
     */
    static Class array$Ljava$lang$Object;
    /**
     * Declared type for exception replies from findAgreementReferencesByPropertyKindAndValue and
     * findRequestReferencesByPropertyKindAndValue.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException;
    /**
     * Reads the product kind arrays of findCompositeAgreementReferencesByKind, the two
     * KindAndStatusAndDate handlers and the two SetValue handlers.
     */
    static Class array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration;
    /**
     * Reads the status string arrays of the KindAndStatusAndDate handlers, the StatusesAndDates
     * request finder and the status-filtered role handlers.
     */
    static Class array$Ljava$lang$String;
    /**
     * Type for the java.sql.Date arguments. The request finders with properties read six in a row,
     * the StatusesAndDates finder reads four, and srsAgreementConversion and the
     * KindAndStatusAndDate handlers read two each.
     */
    static Class class$java$sql$Date;
    /**
     * Reads the single property kind taken by the two SetValue handlers, which follows the product
     * kind array.
     */
    static Class class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration;
    /**
     * Reads the status type array that only
     * findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus takes.
     */
    static Class array$Lza$co$liberty$interfaces$agreements$AgreementStatusType;
    /**
     * Reads the request kind arrays of the four ByKinds request finders and of the
     * StatusesAndDates finder.
     */
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
    /**
     * Type for the boxed Long argument of the request finders. It is read as a value, so a null
     * can travel, which a primitive long could not carry.
     */
    static Class class$java$lang$Long;
    /**
     * Reads the trailing restriction argument of the three restriction overloads dispatched under
     * cases 523, 612 and 625.
     */
    static Class class$za$co$liberty$agreement$common$enums$RestrictionEnumeration;
    /**
     * Reads the ObjectReference argument of the role handlers, which each reads directly after the
     * int role kind.
     */
    static Class class$za$co$liberty$common$domain$ObjectReference;
    /**
     * Type for the two timestamps that each role handler reads after the ObjectReference.
     */
    static Class class$java$sql$Timestamp;
    /**
     * Declared type for exception replies from getRolesPlayedForRoleKind and the four Perm and
     * Temp role handlers.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
    /**
     * Reads the single product kind taken by findAgreementReferencesByKind and by the two
     * TopLevelAgreement request finders.
     */
    static Class class$za$co$liberty$agreement$common$enums$ProductKindEnumeration;
    /**
     * Reads the KindMap, which is the last argument of srsAgreementConversion.
     */
    static Class class$za$co$liberty$agreement$domain$actual$helper$KindMap;
    /**
     * Used only by srsAgreementConversion, for one of its four exception replies.
     */
    static Class class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException;

    /**
     * Answers a client read of the EJBHome attribute. The operation has no arguments, so in is
     * never read. writeRemoteObject sends the home as an object reference rather than a copied
     * value, so the client receives a stub on which it can make calls.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler reply) throws Throwable {
        EJBHome result = ((EJSWrapper) target).getEJBHome();
        OutputStream _out = reply.createReply();
        Util.writeRemoteObject(_out, result);
        return _out;
    }

    /**
     * Answers a client read of the handle attribute. writeAbstractObject is used because Handle is
     * an abstract interface type under RMI-IIOP: the stream writes a reference when the handle is
     * a remote object and a serialized value otherwise.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler reply) throws Throwable {
        Handle result = ((EJSWrapper) target).getHandle();
        OutputStream _out = reply.createReply();
        Util.writeAbstractObject(_out, result);
        return _out;
    }

    /**
     * Answers a client read of the primaryKey attribute. The key's static type is Object, so
     * writeAny wraps it together with its type code, which the client needs to rebuild the key.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler reply) throws Throwable {
        java.lang.Object result = ((EJSWrapper) target).getPrimaryKey();
        OutputStream _out = reply.createReply();
        Util.writeAny(_out, result);
        return _out;
    }

    /**
     * Returns a copy, so a caller that edits the array cannot change the ids that later callers
     * see through the shared static field.
     */
    public java.lang.String[] _ids() {
        try {
            return (java.lang.String[]) _type_ids.clone();
        } catch (Throwable ex) {
            // Cloning an array declares no checked exception, so this only passes errors on.
            // rethrow$ throws the original throwable unchanged rather than wrapping it.
            throw rethrow$(ex);
        }
    }

    /**
     * Entry point the ORB calls for each incoming request. The switch on the name's length narrows
     * the candidates to the few operations of that length before any string is compared. For
     * example, remove has six characters and goes straight to case 6, while the four
     * fifteen-character names (_get_primaryKey, createAgreement, updateAgreement, existsAgreement)
     * share case 15 and are compared in turn.
     */
    public OutputStream _invoke(java.lang.String methodName, org.omg.CORBA.portable.InputStream in, ResponseHandler reply) throws SystemException {
        try {
            // Every handler needs the CORBA_2_3 stream for read_value with a Class argument. If
            // the ORB passed a plain stream, this cast would throw ClassCastException, which the
            // catch below reports as UnknownException.
            InputStream _in = (InputStream) in;
            // A name whose length has no case, or whose case holds no equal string, breaks out to
            // the BAD_OPERATION throw. To add an operation, put its string under the case equal to
            // its exact length; under the wrong label the operation can never be reached.
            switch(methodName.length()) {
                // Names here are the operation names clients send. Overloaded bean methods get
                // extended names, while the rest use the plain method name or the _get_ attribute
                // form.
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
                // Two eleven-character names share this case: the handle attribute read and the
                // EJBObject isIdentical call.
                case 11:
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
                // All four names of this length are plain operation names. Only _get_primaryKey is
                // an attribute read, so only it reaches the wrapper rather than the bean's
                // business methods.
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
                // Three distinct names share this length. The order of the tests changes only how
                // many comparisons a call costs, not which handler runs.
                case 48:
                    if (methodName.equals("getTempRolesPlayedForRoleKindAndStatusAndAGMKind")) {
                        return getTempRolesPlayedForRoleKindAndStatusAndAGMKind(_in, reply);
                    }
                    if (methodName.equals("getPermRolesPlayedForRoleKindAndStatusAndAGMKind")) {
                        return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(_in, reply);
                    }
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
                case 101:
                    // Overloaded remote methods arrive under mangled names that append each
                    // parameter type, so every overload gets its own case. For example, this name
                    // is 101 characters long and the four-parameter overload is 119. Renaming or
                    // retyping a parameter changes both the string and its length case.
                    if (methodName.equals("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue")) {
                        return getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue(_in, reply);
                    }
                    break;
                case 119:
                    if (methodName.equals("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                        return getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference(_in, reply);
                    }
                    if (methodName.equals("getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean")) {
                        return getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean(_in, reply);
                    }
                    break;
                case 137:
                    if (methodName.equals("getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean")) {
                        return getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean(_in, reply);
                    }
                    break;
                case 461:
                    // Mangled names for overloads with array and boxed parameters run to hundreds
                    // of characters. The case label must match the string length exactly, for
                    // example 461 here and 523 for the overload that adds a
                    // RestrictionEnumeration.
                    if (methodName.equals("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long")) {
                        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long(_in, reply);
                    }
                    break;
                case 523:
                    if (methodName.equals("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration")) {
                        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(_in, reply);
                    }
                    break;
                // The TopLevelAgreement overloads take a single request kind and a single product
                // kind plus one agreement reference. The ByKinds overloads take kind arrays
                // instead, so the wire layouts differ.
                case 550:
                    if (methodName.equals("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long")) {
                        return findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long(_in, reply);
                    }
                    break;
                // The TopLevelOnlyActuals form adds an AgreementObjectReference array between the
                // dates and the Long. Its restriction variant sits under case 625.
                case 563:
                    if (methodName.equals("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long")) {
                        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long(_in, reply);
                    }
                    break;
                case 612:
                    if (methodName.equals("findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration")) {
                        return findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(_in, reply);
                    }
                    break;
                case 625:
                    if (methodName.equals("findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration")) {
                        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(_in, reply);
                    }
                    break;
            }
            // Reached only when no case returned, meaning this servant does not serve the named
            // operation. The client receives the standard BAD_OPERATION system exception.
            throw new BAD_OPERATION();
        } catch (SystemException ex) {
            // System exceptions, including the BAD_OPERATION thrown just above, pass through
            // unchanged, so the client sees their original minor code and completion status.
            throw ex;
        } catch (Throwable ex) {
            // Any other throwable is wrapped in UnknownException: a runtime exception from the
            // bean, a NoClassDefFoundError from class$, or a failed cast. Business exceptions a
            // handler catches do not reach this point, because the handler writes its own
            // exception reply and returns.
            throw new UnknownException(ex);
        }
    }

    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate)
    {
        // The super call must come first, because _orb() below asks the newly installed delegate
        // for its ORB.
        super._set_delegate(delegate);
        // A null delegate means the servant is being detached. Calling _orb() then would fail for
        // lack of a delegate, so the field is simply cleared.
        if(delegate != null)
        {
            this.orb = _orb();
        } else
        {
            this.orb = null;
        }
    }

    /**
     * Every Java array implements Serializable, so this cast cannot fail for an array and passes
     * null through unchanged. It lets the array results use the write_value overload that takes a
     * Serializable and a Class.
     */
    private java.io.Serializable cast_array(Object obj)
    {
        return (java.io.Serializable)obj;
    }

    static Class class$(String className)
    {
        Class cls;
        try
        {
            cls = Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // ClassNotFoundException is checked, so it becomes NoClassDefFoundError, an Error the
            // handlers need not declare. Inside a request it reaches _invoke and goes back to the
            // client as UnknownException.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cls;
    }

    /**
     * Reads the context and an agreement value, asks the target to create the agreement, and
     * returns the agreement value the target gives back. Each of the four declared exceptions
     * becomes an exception reply made of its repository id followed by the exception as a value;
     * the client matches on that id to rethrow the right type.
     */
    private org.omg.CORBA.portable.OutputStream createAgreement(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        // Arguments are read in the order the client wrote them. Swapping these two reads would
        // decode the agreement bytes as a context and fail or produce garbage.
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementVO agreementvo = (AgreementVO)_input.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        // Declared outside the try so the normal-reply code after the catches can use it. The
        // compiler accepts this because every catch returns, so the value is always assigned when
        // execution gets past the try.
        AgreementVO agreementvo1;
        try
        {
            agreementvo1 = target.createAgreement(applicationcontext, agreementvo);
        }
        catch(VOtoDOConversionException ejb)
        {
            // createExceptionReply marks the reply as a user exception, which createReply would
            // not. The id is written before the value because the client reads the id first to
            // choose the exception class.
            org.omg.CORBA_2_3.portable.OutputStream _out1 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out1.write_string("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0");
            _out1.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
            return _out1;
        }
        catch(SpecificationDoesNotSupportActualsException ejb)
        {
            // Java requires a subclass catch to come before its superclass. When reordering these
            // catches, keep any subtype above its parent, or the code will not compile.
            org.omg.CORBA_2_3.portable.OutputStream _out2 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out2.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0");
            _out2.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
            return _out2;
        }
        catch(SpecificationViolationException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out3 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out3.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0");
            _out3.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
            return _out3;
        }
        catch(ProductNotFoundException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out4 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out4.write_string("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0");
            _out4.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
            return _out4;
        }
        // Normal path, reached only when the target returned, since each catch above returns its
        // own stream.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        // The result is written with its declared class, so the client decodes it as an
        // AgreementVO value.
        _out.write_value(agreementvo1, class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Creates an agreement from one string argument instead of an agreement value and returns the
     * new agreement value. Only ProductNotFoundException and
     * SpecificationDoesNotSupportActualsException get exception replies here; anything else the
     * target throws goes on to _invoke.
     */
    private org.omg.CORBA.portable.OutputStream createEmptyAgreement(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // The string is read as a value rather than with read_string or read_wstring. That form
        // can carry null, and the caller must write it the same way.
        java.lang.String stringArg = (java.lang.String)_input.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        AgreementVO agreementvo;
        try
        {
            // The context and string are passed in the order they were read; the target decides
            // what the string identifies.
            agreementvo = target.createEmptyAgreement(applicationcontext, stringArg);
        }
        catch(ProductNotFoundException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out1 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out1.write_string("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0");
            _out1.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
            return _out1;
        }
        catch(SpecificationDoesNotSupportActualsException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out2 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out2.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0");
            _out2.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
            return _out2;
        }
        // Only reached when neither catch returned, so agreementvo has been assigned.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        _out.write_value(agreementvo, class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Reads the context and a request value, asks the target to create the request, and returns
     * the request value it gives back. Four declared exceptions become exception replies.
     * RequestSpecNotFoundException is caught only by this handler.
     */
    private org.omg.CORBA.portable.OutputStream createRequest(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // The request value must follow the context on the wire, matching the argument order
        // passed to the target.
        RequestVO requestvo = (RequestVO)_input.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        RequestVO requestvo1;
        try
        {
            // The request that goes back to the client is the value the target returns, not the
            // one read from the stream.
            requestvo1 = target.createRequest(applicationcontext, requestvo);
        }
        catch(SpecificationDoesNotSupportActualsException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out1 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out1.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0");
            _out1.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
            return _out1;
        }
        catch(SpecificationViolationException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out2 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out2.write_string("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0");
            _out2.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
            return _out2;
        }
        catch(RequestSpecNotFoundException ejb)
        {
            // Each catch writes its own exception's id. Copying a block without changing the id
            // would make the client rethrow the wrong exception type.
            org.omg.CORBA_2_3.portable.OutputStream _out3 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out3.write_string("IDL:za/co/garvevan/agreement/common/exceptions/RequestSpecNotFoundEx:1.0");
            _out3.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$RequestSpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException")));
            return _out3;
        }
        catch(VOtoDOConversionException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out4 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out4.write_string("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0");
            _out4.write_value(ejb, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
            return _out4;
        }
        // Normal reply, written only after the target returned without one of the caught
        // exceptions.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        _out.write_value(requestvo1, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return _out;
    }

    /**
     * Detaches the servant from its ORB. disconnect stops the ORB routing requests here, and
     * clearing the delegate also clears orb. The null test makes a second call, or a call before
     * any ORB was attached, do nothing.
     */
    public void deactivate()
    {
        if(orb != null)
        {
            orb.disconnect(this);
            // Done after disconnect so the ORB still sees a fully attached servant while
            // disconnecting it. This call routes through _set_delegate, which sets orb back to
            // null.
            _set_delegate(null);
        }
    }

    /**
     * Returns the target's yes-or-no answer for one agreement reference as a bare CDR boolean, so
     * the reply needs no value type or class cache. No exceptions are caught here; any failure
     * from the target goes straight to _invoke.
     */
    private org.omg.CORBA.portable.OutputStream existsAgreement(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference agreementobjectreference = (AgreementObjectReference)_input.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        // A primitive boolean result cannot be null, so there is no empty-result case to handle.
        boolean exists = target.existsAgreement(applicationcontext, agreementobjectreference);
        // The base OutputStream is enough here because write_boolean exists on it. The cast to the
        // 2_3 stream is only needed by handlers that call write_value.
        org.omg.CORBA.portable.OutputStream _out = _handler.createReply();
        _out.write_boolean(exists);
        return _out;
    }

    /**
     * Runs a generic query through the target and returns the matching agreements as an
     * AgreementVO array. InvalidQueryCriteriaException is the only exception turned into an
     * exception reply; its id sits under the common businessexceptions path.
     */
    private org.omg.CORBA.portable.OutputStream findAgreement(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // The query value is read whole and handed to the target unchanged; this method does not
        // check it.
        GenericQueryDO genericquerydo = (GenericQueryDO)_input.read_value(class$za$co$liberty$common$domain$GenericQueryDO != null ? class$za$co$liberty$common$domain$GenericQueryDO : (class$za$co$liberty$common$domain$GenericQueryDO = class$("za.co.garvevan.common.domain.GenericQueryDO")));
        AgreementVO agreements[];
        try
        {
            // The array reference from the target is kept as is and written back in one value.
            agreements = target.findAgreement(applicationcontext, genericquerydo);
        }
        catch(InvalidQueryCriteriaException ejb)
        {
            org.omg.CORBA_2_3.portable.OutputStream _out1 = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
            _out1.write_string("IDL:za/co/garvevan/common/exceptions/businessexceptions/InvalidQueryCriteriaEx:1.0");
            _out1.write_value(ejb, class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException != null ? class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException : (class$za$co$liberty$common$exceptions$businessexceptions$InvalidQueryCriteriaException = class$("za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException")));
            return _out1;
        }
        // The 2_3 cast is needed because write_value with a Class argument is only on that stream
        // type.
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        // The array class, not the element class, is passed as the declared type, so the stream
        // writes the whole array as one value.
        _out.write_value(cast_array(agreements), array$Lza$co$liberty$agreement$client$vo$AgreementVO != null ? array$Lza$co$liberty$agreement$client$vo$AgreementVO : (array$Lza$co$liberty$agreement$client$vo$AgreementVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementVO;")));
        return _out;
    }

    /**
     * Takes two int arrays of kind ids and returns matching agreement references as an array. No
     * exceptions are caught, so anything the target throws reaches _invoke and goes back as a
     * system exception.
     */
    private org.omg.CORBA.portable.OutputStream findAgreementByProductKindAndAvailableRequestKind(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // The product kind array must be read first and the request kind array second, matching
        // the order the client wrote them and the order passed to the target.
        int productKinds[] = (int[])_input.read_value(array$I != null ? array$I : (array$I = class$("[I")));
        int requestKinds[] = (int[])_input.read_value(array$I != null ? array$I : (array$I = class$("[I")));
        // Both arrays go to the target exactly as read, including empty or null arrays.
        AgreementObjectReference references[] = target.findAgreementByProductKindAndAvailableRequestKind(applicationcontext, productKinds, requestKinds);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        // cast_array lets the reference array go through the Serializable write_value overload.
        _out.write_value(cast_array(references), array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return _out;
    }

    /**
     * Looks up agreement references for one product kind and returns them as a Collection. It
     * catches no exceptions.
     */
    private org.omg.CORBA.portable.OutputStream findAgreementReferencesByKind(org.omg.CORBA_2_3.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
        throws Throwable
    {
        ApplicationContext applicationcontext = (ApplicationContext)_input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // A single enumeration value, unlike the array that findCompositeAgreementReferencesByKind
        // reads.
        ProductKindEnumeration productkindenumeration = (ProductKindEnumeration)_input.read_value(class$za$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration : (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
        // Whatever collection the target returns is written unchanged.
        Collection collection = target.findAgreementReferencesByKind(applicationcontext, productkindenumeration);
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
        // The cast to Serializable happens before writing, so a non-Serializable collection fails
        // here with ClassCastException rather than inside the stream.
        _out.write_value((java.io.Serializable)collection, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return _out;
    }

    /**
     * Takes a product kind array and returns a Collection of composite agreement references. Like
     * findAgreementReferencesByKind it catches nothing, but it accepts several kinds in one call.
     */
    private OutputStream findCompositeAgreementReferencesByKind(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // The array is read as one value, so its length and its elements travel together and an
        // empty array stays distinct from null.
        ProductKindEnumeration[] kinds = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        // invoke the target
        Collection result = target.findCompositeAgreementReferencesByKind(applicationContext, kinds);
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Reads a context, a product kind array, a status string array and two dates, then calls the
     * Fix variant of the target method. The argument list and the SpecNotFoundException handling
     * match findAgreementReferencesByKindAndStatusAndDate below; the two are told apart only by
     * name, under cases 48 and 45 of _invoke.
     */
    private OutputStream findAgreementReferencesByKindAndStatusAndDateFix(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        ProductKindEnumeration[] kinds = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        // Statuses are free strings rather than an enumeration, so this method checks none of
        // their values.
        String[] statusArray = (String[]) _in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
        // The two dates are read in the order written and passed to the target in the same order.
        // java.sql.Date travels as a serialized value, so either can be null.
        Date minimumDate = (Date) _in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        Date maximumDate = (Date) _in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        // invoke the target
        Collection result = null;
        // Only SpecNotFoundException is caught. Other exceptions from the target skip the normal
        // reply and reach _invoke.
        try
        {
            result = target.findAgreementReferencesByKindAndStatusAndDateFix(applicationContext, kinds, statusArray, minimumDate, maximumDate);
        }
        catch (SpecNotFoundException e)
        {
            // The id names the exception's Ex form; the client matches it as an exact string, so
            // it must stay in step with the client side.
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        // Reached only on success. The result variable was initialised to null before the try, but
        // by this point the target's return value has replaced it.
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Reads two int arrays of kind ids, the same layout as
     * findAgreementByProductKindAndAvailableRequestKind, but calls a different target method and
     * turns SpecNotFoundException into an exception reply. It returns a reference array rather
     * than a collection.
     */
    private OutputStream findAgreementReferencesByProductKindAndRequestKind(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // The product kind ids come first and the request kind ids second. Reversing the reads
        // would silently swap the two lists, since both have the same type.
        int[] productKindIds = (int[]) _in.read_value(array$I != null ? array$I : (array$I = class$("[I")));
        int[] requestKindIds = (int[]) _in.read_value(array$I != null ? array$I : (array$I = class$("[I")));
        // invoke the target
        AgreementObjectReference[] result = null;
        // The try covers only the target call, so read failures above go straight to _invoke.
        try
        {
            result = target.findAgreementReferencesByProductKindAndRequestKind(applicationContext, productKindIds, requestKindIds);
        }
        catch (SpecNotFoundException e)
        {
            // SpecNotFoundException is the only declared exception this handler reports as a user
            // exception.
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        // The success reply is made only after the try completed, so the exception reply and the
        // normal reply are never both created.
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value(cast_array(result), array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return out;
    }

    /**
     * Takes parallel inputs, a property kind array and an Object array of values, and returns
     * matching agreement references as a Collection. Two exceptions get exception replies:
     * PropertyKindSpecificationViolationException and SpecNotFoundException.
     */
    private OutputStream findAgreementReferencesByPropertyKindAndValue(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // Kinds are read before values; the target receives them in that order.
        PropertyKindEnumeration[] kinds = (PropertyKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
        // Each element of the Object array is written with its own runtime type, so the values can
        // be of mixed types.
        Object[] values = (Object[]) _in.read_value(array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
        // invoke the target
        Collection result = null;
        // Both catches return, so the normal reply below is only built when the target returned.
        try
        {
            result = target.findAgreementReferencesByPropertyKindAndValue(applicationContext, kinds, values);
        }
        catch (PropertyKindSpecificationViolationException e)
        {
            // The first catch reports a property kind problem. Its id differs from the
            // SpecNotFoundException one in the next catch, which the client uses to tell them
            // apart.
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")));
            return out;
        }
        catch (SpecNotFoundException e)
        {
            // Second catch; no subtype relation between the two exceptions is visible here, so
            // their order carries no meaning this class can show.
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        // Normal reply for the collection returned by the target.
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Reads a context, a product kind array, a status string array and two dates, then calls
     * findAgreementReferencesByKindAndStatusAndDate. Only SpecNotFoundException becomes an
     * exception reply. The layout is the same as the Fix variant above, so a client stub for
     * either must write the same five values in the same order.
     */
    private OutputStream findAgreementReferencesByKindAndStatusAndDate(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        ProductKindEnumeration[] kinds = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        // The status array follows the kind array; a caller that writes the dates first would have
        // a date decoded as a string array.
        String[] statusArray = (String[]) _in.read_value(array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
        // Two dates follow the statuses and are passed to the target in the order read.
        Date minimumDate = (Date) _in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        Date maximumDate = (Date) _in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        // invoke the target
        Collection result = null;
        // The target call is the only statement guarded, so only exceptions it raises can become
        // exception replies.
        try
        {
            result = target.findAgreementReferencesByKindAndStatusAndDate(applicationContext, kinds, statusArray, minimumDate, maximumDate);
        }
        catch (SpecNotFoundException e)
        {
            // Exception reply path for a missing specification.
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        // Normal reply path with the collection from the target.
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Reads a context, a product kind array, one property kind and an array of agreement status
     * types, and returns matching references as a Collection. It is the SetValue finder with an
     * extra status filter, dispatched under case 64.
     */
    private OutputStream findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // The product kinds come before the single property kind, the reverse of the
        // kind-then-value pairing in the ByPropertyKindAndValue handlers.
        ProductKindEnumeration[] productKindArray = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        // One property kind, not an array.
        PropertyKindEnumeration propertyKind = (PropertyKindEnumeration) _in.read_value(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration : (class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
        // The status types are typed values rather than the plain strings used by the
        // StatusAndDate handlers.
        AgreementStatusType[] agreementStatusTypes = (AgreementStatusType[]) _in.read_value(array$Lza$co$liberty$interfaces$agreements$AgreementStatusType != null ? array$Lza$co$liberty$interfaces$agreements$AgreementStatusType : (array$Lza$co$liberty$interfaces$agreements$AgreementStatusType = class$("[Lza.co.garvevan.interfaces.agreements.AgreementStatusType;")));
        // invoke the target
        Collection result = null;
        // Only SpecNotFoundException is caught around the target call.
        try
        {
            result = target.findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(applicationContext, productKindArray, propertyKind, agreementStatusTypes);
        }
        catch (SpecNotFoundException e)
        {
            // Exception reply for a missing specification.
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        // Success path; the collection is written as a Serializable value.
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    /**
     * Reads a context, a product kind array and one property kind, and returns matching references
     * as a Collection. It has the same layout as the SetValueAndStatus handler without the
     * trailing status array.
     */
    private OutputStream findAgreementReferencesByKindAndPropertyKindAndSetValue(InputStream _in, ResponseHandler _rh) throws Throwable {

        // unmarshal the input parameters
        ApplicationContext applicationContext = (ApplicationContext) _in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // The product kind array is read first, as the target's second parameter.
        ProductKindEnumeration[] productKindArray = (ProductKindEnumeration[]) _in.read_value(array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.ProductKindEnumeration;")));
        // The single property kind is read last; nothing follows it on the wire.
        PropertyKindEnumeration propertyKind = (PropertyKindEnumeration) _in.read_value(class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration : (class$za$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration")));
        // invoke the target
        Collection result = null;
        // SpecNotFoundException is the only exception turned into a reply here.
        try
        {
            result = target.findAgreementReferencesByKindAndPropertyKindAndSetValue(applicationContext, productKindArray, propertyKind);
        }
        catch (SpecNotFoundException e)
        {
            // Exception reply with the missing-specification id.
            String _exId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createExceptionReply();
            // write the exception id, the user exception and return the stream
            out.write_string(_exId);
            out.write_value(e, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return out;
        }
        // Normal reply carrying the collection.
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        out = (org.omg.CORBA_2_3.portable.OutputStream) _rh.createReply();
        // marshal the result
        out.write_value((Serializable) result, class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return out;
    }

    // Reads the arguments from the request, calls the target and writes either the result or a SpecNotFoundException reply.
    private OutputStream findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long(InputStream in, ResponseHandler reply) throws Throwable {
        // Dispatched from the 563 case. Thirteen values are read in this order: context, request
        // kind array, actual kind int array, property kind array, property value array, six dates,
        // an agreement reference array and a Long.
        ApplicationContext context = (ApplicationContext) in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
        // Request kinds arrive as an enumeration array, while the actual kinds that follow are
        // plain int ids.
        RequestKindEnumeration requestKinds[] = (RequestKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
        // Java int ids travel as CORBA longs, which is why the mangled name says seq1_long here.
        int actualKinds[] = (int[]) in.read_value((array$I != null ? array$I : (array$I = class$("[I"))));
        // Property kinds and their values come as two separate arrays, read back to back.
        PropertyKindEnumeration propertyKinds[] = (PropertyKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;"))));
        Object propertyValues[] = (Object[]) in.read_value((array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))));
        // Six dates follow in a fixed order and are passed on positionally. Swapping any two reads
        // would swap their meaning for the target without any error.
        java.sql.Date date1 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date2 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date3 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date4 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date5 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date6 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        // The reference array sits after the six dates and before the Long. This is what makes the
        // wire layout of this overload differ from the 461 one.
        AgreementObjectReference references[] = (AgreementObjectReference[]) in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;"))));
        // The boxed Long is read as a value, so null is allowed.
        java.lang.Long id = (java.lang.Long) in.read_value((class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
        java.util.Collection result;
        try {
            // All thirteen values are passed in the order they were read.
            result = target.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(context, requestKinds, actualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, references, id);
        } catch (SpecNotFoundException e) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(e, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
            return out;
        }
        // Normal reply holding the collection from the target.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // The Collection class is passed as the declared type; the concrete collection class is
        // carried in the value itself.
        out.write_value((java.io.Serializable) result, (class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
        return out;
    }

    /**
     * Dispatched from the 625 case. It has the same layout as the 563 overload with one
     * RestrictionEnumeration appended after the Long, and it calls the target overload that takes
     * that extra argument.
     */
    private OutputStream findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__org_omg_boxedRMI_za_co_garvevan_agreement_common_seq1_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext context = (ApplicationContext) in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
        RequestKindEnumeration requestKinds[] = (RequestKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
        int actualKinds[] = (int[]) in.read_value((array$I != null ? array$I : (array$I = class$("[I"))));
        PropertyKindEnumeration propertyKinds[] = (PropertyKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;"))));
        Object propertyValues[] = (Object[]) in.read_value((array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))));
        java.sql.Date date1 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date2 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date3 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date4 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date5 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date6 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        AgreementObjectReference references[] = (AgreementObjectReference[]) in.read_value((array$Lza$co$liberty$agreement$common$AgreementObjectReference != null ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;"))));
        java.lang.Long id = (java.lang.Long) in.read_value((class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
        // The restriction is the final value on the wire; a client that omits it would send the
        // 563 operation name instead.
        RestrictionEnumeration restriction = (RestrictionEnumeration) in.read_value((class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration"))));
        java.util.Collection result;
        try {
            // Fourteen arguments, the last being the restriction just read.
            result = target.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(context, requestKinds, actualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, references, id, restriction);
        } catch (SpecNotFoundException e) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(e, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable) result, (class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
        return out;
    }

    /**
     * Dispatched from the 461 case. It reads twelve values: context, request kind array, actual
     * kind ids, property kinds, property values, six dates and a Long. There is no reference
     * array, and the call goes to
     * findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates.
     */
    private OutputStream findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext context = (ApplicationContext) in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
        RequestKindEnumeration requestKinds[] = (RequestKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;"))));
        int actualKinds[] = (int[]) in.read_value((array$I != null ? array$I : (array$I = class$("[I"))));
        PropertyKindEnumeration propertyKinds[] = (PropertyKindEnumeration[]) in.read_value((array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;"))));
        Object propertyValues[] = (Object[]) in.read_value((array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;"))));
        java.sql.Date date1 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date2 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date3 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date4 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date5 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        java.sql.Date date6 = (java.sql.Date) in.read_value((class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
        // The Long follows the sixth date directly, whereas the TopLevelOnlyActuals forms put a
        // reference array between them.
        java.lang.Long id = (java.lang.Long) in.read_value((class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long"))));
        java.util.Collection result;
        try {
            // The target overload without a restriction argument.
            result = target.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(context, requestKinds, actualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, id);
        } catch (SpecNotFoundException e) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(e, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
            return out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value((java.io.Serializable) result, (class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection"))));
        return out;
    }

    /**
     * Dispatched from the 523 case. It reads the same twelve values as the 461 handler plus a
     * trailing RestrictionEnumeration, and calls the matching target overload. Its cache
     * expressions test for null first, but they read and fill the same static fields as the rest
     * of the class.
     */
    private org.omg.CORBA.portable.OutputStream findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates__za_co_garvevan_common_domain_ApplicationContext__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration__org_omg_boxedRMI_seq1_long__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration(org.omg.CORBA_2_3.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws java.lang.Throwable
    {
        // Assigned only inside the try, and used only after it completes normally.
        java.util.Collection collection;
        // The class-qualified field names refer to the same static caches the shorter names use
        // elsewhere.
        za.co.garvevan.common.domain.ApplicationContext context = (za.co.garvevan.common.domain.ApplicationContext)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.common.domain.ApplicationContext")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext);
        za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKinds[] = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration);
        int actualKinds[] = (int[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[I")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I);
        za.co.garvevan.agreement.common.enums.PropertyKindEnumeration propertyKinds[] = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration);
        Object propertyValues[] = (Object[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Ljava.lang.Object;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object);
        java.sql.Date date = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date1 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date2 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date3 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date4 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date5 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.lang.Long longValue = (java.lang.Long)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.lang.Long")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long);
        // The restriction is the thirteenth value read, after the Long.
        za.co.garvevan.agreement.common.enums.RestrictionEnumeration restrictionenumeration = (za.co.garvevan.agreement.common.enums.RestrictionEnumeration)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RestrictionEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RestrictionEnumeration);
        try
        {
            // The six dates are passed under the names date through date5, still in read order.
            collection = target.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(context, requestKinds, actualKinds, propertyKinds, propertyValues, date, date1, date2, date3, date4, date5, longValue, restrictionenumeration);
        }
        catch(za.co.garvevan.agreement.common.exceptions.SpecNotFoundException specnotfoundexception)
        {
            String s = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(specnotfoundexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return outputstream1;
        }
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value((java.io.Serializable)collection, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.util.Collection")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection);
        return outputstream;
    }

    /**
     * Dispatched from case 67 by its plain name. It reads a context, a request kind array, actual
     * kind ids, a status string array, four dates and a Long, then returns a Collection of request
     * references. Only SpecNotFoundException becomes an exception reply.
     */
    private org.omg.CORBA.portable.OutputStream findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(org.omg.CORBA_2_3.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws java.lang.Throwable
    {
        java.util.Collection collection;
        za.co.garvevan.common.domain.ApplicationContext context = (za.co.garvevan.common.domain.ApplicationContext)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.common.domain.ApplicationContext")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext);
        za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKinds[] = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration);
        int actualKinds[] = (int[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[I")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$I);
        // Statuses take the place of the property kind and value arrays the other request finders
        // read.
        String statuses[] = (String[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$String == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$String = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Ljava.lang.String;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$String);
        // Four dates here, against six in the property-based finders.
        java.sql.Date date = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date1 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date2 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date3 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        // The Long comes last, after the fourth date.
        java.lang.Long longValue = (java.lang.Long)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.lang.Long")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long);
        try
        {
            // Nine arguments passed in read order.
            collection = target.findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(context, requestKinds, actualKinds, statuses, date, date1, date2, date3, longValue);
        }
        catch(za.co.garvevan.agreement.common.exceptions.SpecNotFoundException specnotfoundexception)
        {
            String s = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(specnotfoundexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return outputstream1;
        }
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value((java.io.Serializable)collection, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.util.Collection")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection);
        return outputstream;
    }

    /**
     * Reads a context, a property kind array and a value array, and returns request references as
     * a Collection. It mirrors findAgreementReferencesByPropertyKindAndValue, including its two
     * exception replies.
     */
    private org.omg.CORBA.portable.OutputStream findRequestReferencesByPropertyKindAndValue(org.omg.CORBA_2_3.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws java.lang.Throwable
    {
        java.util.Collection collection;
        za.co.garvevan.common.domain.ApplicationContext context = (za.co.garvevan.common.domain.ApplicationContext)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.common.domain.ApplicationContext")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext);
        // Kinds are read before values, matching the agreement version of this lookup.
        za.co.garvevan.agreement.common.enums.PropertyKindEnumeration propertyKinds[] = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration);
        // Elements of the value array keep their own runtime types on the wire.
        Object propertyValues[] = (Object[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Ljava.lang.Object;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object);
        try
        {
            // Both declared exceptions from this call are caught below; anything else reaches
            // _invoke.
            collection = target.findRequestReferencesByPropertyKindAndValue(context, propertyKinds, propertyValues);
        }
        catch(za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException propertykindspecificationviolationexception)
        {
            // Property-kind violation reply; its id differs from the one in the next catch.
            String s = "IDL:za/co/garvevan/agreement/common/exceptions/PropertyKindSpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(propertykindspecificationviolationexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$PropertyKindSpecificationViolationException);
            return outputstream1;
        }
        catch(za.co.garvevan.agreement.common.exceptions.SpecNotFoundException specnotfoundexception)
        {
            // Missing-specification reply, built from a separate stream variable so the two catch
            // blocks stay independent.
            String s1 = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream2 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream2.write_string(s1);
            outputstream2.write_value(specnotfoundexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return outputstream2;
        }
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value((java.io.Serializable)collection, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.util.Collection")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection);
        return outputstream;
    }

    /**
     * Dispatched from the 550 case. It reads a context, one request kind, one product kind,
     * property kinds, property values, six dates, one agreement reference and a Long. It calls the
     * TopLevelAgreement target method without a restriction.
     */
    private org.omg.CORBA.portable.OutputStream findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long(org.omg.CORBA_2_3.portable.InputStream inputstream, ResponseHandler responsehandler)
        throws java.lang.Throwable
    {
        java.util.Collection collection;
        za.co.garvevan.common.domain.ApplicationContext context = (za.co.garvevan.common.domain.ApplicationContext)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.common.domain.ApplicationContext")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$common$domain$ApplicationContext);
        // A single request kind rather than an array, which is why this overload has its own
        // mangled name.
        za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestkindenumeration = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RequestKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$RequestKindEnumeration);
        // A single product kind sits between the request kind and the property arrays.
        za.co.garvevan.agreement.common.enums.ProductKindEnumeration productkindenumeration = (za.co.garvevan.agreement.common.enums.ProductKindEnumeration)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$ProductKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$enums$ProductKindEnumeration);
        za.co.garvevan.agreement.common.enums.PropertyKindEnumeration propertyKinds[] = (za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration);
        Object propertyValues[] = (Object[])inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("[Ljava.lang.Object;")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.array$Ljava$lang$Object);
        java.sql.Date date = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date1 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date2 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date3 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date4 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        java.sql.Date date5 = (java.sql.Date)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.sql.Date")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$sql$Date);
        // One agreement reference follows the six dates, where the TopLevelOnlyActuals forms read
        // an array.
        za.co.garvevan.agreement.common.AgreementObjectReference agreementobjectreference = (za.co.garvevan.agreement.common.AgreementObjectReference)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference);
        // The Long is the last value read in this overload.
        java.lang.Long longValue = (java.lang.Long)inputstream.read_value(_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.lang.Long")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$lang$Long);
        try
        {
            // Thirteen arguments passed in read order.
            collection = target.findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(context, requestkindenumeration, productkindenumeration, propertyKinds, propertyValues, date, date1, date2, date3, date4, date5, agreementobjectreference, longValue);
        }
        catch(za.co.garvevan.agreement.common.exceptions.SpecNotFoundException specnotfoundexception)
        {
            String s = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream outputstream1 = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createExceptionReply();
            outputstream1.write_string(s);
            outputstream1.write_value(specnotfoundexception, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return outputstream1;
        }
        org.omg.CORBA_2_3.portable.OutputStream outputstream = (org.omg.CORBA_2_3.portable.OutputStream)responsehandler.createReply();
        outputstream.write_value((java.io.Serializable)collection, _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection == null ? (_EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection = _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$("java.util.Collection")) : _EJSRemoteStatelessAgreementManagerBPO_47e0922c_Tie.class$java$util$Collection);
        return outputstream;
    }

    /**
     * Dispatched from the 612 case. It has the same layout as the 550 handler with a
     * RestrictionEnumeration appended, and it calls the target overload that takes the
     * restriction.
     */
    private OutputStream findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_enums_RequestKindEnumeration__za_co_garvevan_agreement_common_enums_ProductKindEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_PropertyKindEnumeration__org_omg_boxedRMI_java_lang_seq1_Object__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__java_sql_Date__za_co_garvevan_agreement_common_AgreementObjectReference__java_lang_Long__za_co_garvevan_agreement_common_enums_RestrictionEnumeration( InputStream input, ResponseHandler reply ) throws Throwable
    {
        ApplicationContext applicationContext = (ApplicationContext) input.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) );
        RequestKindEnumeration requestKind = (RequestKindEnumeration) input.read_value( class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$RequestKindEnumeration : (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
        // Declared early but assigned only on the success path, after the catch has had its chance
        // to return.
        org.omg.CORBA_2_3.portable.OutputStream _out;

        // The product kind is read after the request kind; the declaration of _out between them
        // reads nothing from the stream.
        ProductKindEnumeration productKind = (ProductKindEnumeration) input.read_value( class$za$co$liberty$agreement$common$enums$ProductKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$ProductKindEnumeration : (class$za$co$liberty$agreement$common$enums$ProductKindEnumeration = class$("za.co.garvevan.agreement.common.enums.ProductKindEnumeration")));
        PropertyKindEnumeration[] propertyKinds = (PropertyKindEnumeration[]) input.read_value(array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$PropertyKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.PropertyKindEnumeration;")));
        Object[] args = (Object[]) input.read_value( array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")));
        java.sql.Date effectiveDate = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        java.sql.Date firstAnniversary = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        java.sql.Date secondAnniversary = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        java.sql.Date thirdAnniversary = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        java.sql.Date fourthAnniversary = (java.sql.Date) input.read_value( class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        java.sql.Date fifthAnniversary = (java.sql.Date) input.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        // A single agreement reference, read after the sixth date.
        AgreementObjectReference actualReference = (AgreementObjectReference) input.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        // The boxed Long may be null.
        Long actualId = (Long) input.read_value( class$java$lang$Long != null ? class$java$lang$Long : (class$java$lang$Long = class$("java.lang.Long")));
        // The restriction comes last, the only difference in wire layout from the 550 overload.
        RestrictionEnumeration restriction = (RestrictionEnumeration) input.read_value( class$za$co$liberty$agreement$common$enums$RestrictionEnumeration != null ? class$za$co$liberty$agreement$common$enums$RestrictionEnumeration : (class$za$co$liberty$agreement$common$enums$RestrictionEnumeration = class$("za.co.garvevan.agreement.common.enums.RestrictionEnumeration")));

        // Assigned only by a successful target call.
        Collection _result;

        try
        {
            // Fourteen arguments passed in read order.
            _result = target.findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(applicationContext, requestKind, productKind, propertyKinds, args, effectiveDate, firstAnniversary, secondAnniversary, thirdAnniversary, fourthAnniversary, fifthAnniversary, actualReference, actualId, restriction);
        }
        catch(SpecNotFoundException ex)
        {
             // Missing-specification reply, the only exception this overload reports as a user
             // exception.
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // The collection is written with Collection as its declared type.
        _out.write_value((Serializable) _result,class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return _out;
    }

    /**
     * Dispatched from the 101 case. It reads a context and two strings, then fetches one agreement
     * value through the target's string-keyed getAgreement. Three exceptions become exception
     * replies: OnlyActualNotFoundException, ProductNotFoundException and
     * SpecificationViolationException.
     */
    private OutputStream getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue( InputStream input, ResponseHandler reply ) throws Throwable
    {
        ApplicationContext ctx = (ApplicationContext) input.read_value( class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // Declared here but assigned only on the success path at the end.
        org.omg.CORBA_2_3.portable.OutputStream _out;
        // Both strings are read as boxed values, as the CORBA_WStringValue parts of the operation
        // name say, so either can be null.
        String applicationAdId = (String) input.read_value( class$java$lang$String!=null  ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        String productClientRef = (String) input.read_value( class$java$lang$String!=null  ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

        AgreementVO _result;

        try
        {
            // The two strings are passed in the order read.
            _result = target.getAgreement(ctx, applicationAdId ,productClientRef );
        }
        catch(OnlyActualNotFoundException ex)
        {
             // Each of the three catches writes its own id; the client relies on the id alone to
             // tell them apart.
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) );
            return out;
        }
        catch(ProductNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")) );
            return out;
        }
        catch(SpecificationViolationException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // The result is written as an AgreementVO value.
        _out.write_value(_result,class$za$co$liberty$agreement$client$vo$AgreementVO!=null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Dispatched from the 119 case alongside the reference overload. It reads the same context and
     * two strings as the 101 handler, then two booleans, and calls the five-argument getAgreement.
     * It reports the same three exceptions.
     */
    private OutputStream getAgreement__za_co_garvevan_common_domain_ApplicationContext__CORBA_WStringValue__CORBA_WStringValue__boolean__boolean( InputStream input, ResponseHandler reply ) throws Throwable
    {
        ApplicationContext ctx = (ApplicationContext) input.read_value( class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        org.omg.CORBA_2_3.portable.OutputStream _out;
        String applicationAdId = (String) input.read_value( class$java$lang$String!=null  ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        String productClientRef = (String) input.read_value( class$java$lang$String!=null  ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        // The two flags are read as plain CDR booleans after both strings, matching the
        // __boolean__boolean suffix of the operation name, and are passed on in the same order.
        boolean b1 = input.read_boolean();
        boolean b2 = input.read_boolean();

        AgreementVO _result;

        try
        {
            // Five arguments in read order.
            _result = target.getAgreement(ctx,applicationAdId,productClientRef, b1, b2 );
        }
        catch(OnlyActualNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) );
            return out;
        }
        catch(ProductNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")) );
            return out;
        }
        catch(SpecificationViolationException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(_result,class$za$co$liberty$agreement$client$vo$AgreementVO!=null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Dispatched from the 119 case. It reads a context and one agreement reference and returns the
     * agreement value from the target's reference-keyed getAgreement. Only
     * OnlyActualNotFoundException is reported as a user exception here, unlike the string-keyed
     * overloads, which report three.
     */
    private OutputStream getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference( InputStream input, ResponseHandler reply ) throws Throwable
    {
        ApplicationContext ctx = (ApplicationContext) input.read_value(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        org.omg.CORBA_2_3.portable.OutputStream _out;
        // The reference is read as a value of the AgreementObjectReference class and passed on
        // unchanged.
        AgreementObjectReference ref = (AgreementObjectReference) input.read_value( class$za$co$liberty$agreement$common$AgreementObjectReference!=null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

        AgreementVO _result;

        try
        {
            // Two-argument overload on the target.
            _result = target.getAgreement(ctx, ref );
        }
        catch(OnlyActualNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException !=null? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // Normal reply with the agreement value.
        _out.write_value(_result,class$za$co$liberty$agreement$client$vo$AgreementVO!=null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Dispatched from the 137 case. It reads a context, an agreement reference and two booleans,
     * and calls the four-argument getAgreement. Only OnlyActualNotFoundException is caught.
     */
    private OutputStream getAgreement__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__boolean__boolean( InputStream input, ResponseHandler reply ) throws Throwable
    {
        ApplicationContext ctx = (ApplicationContext) input.read_value(class$za$co$liberty$common$domain$ApplicationContext!= null ? class$za$co$liberty$common$domain$ApplicationContext:(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        org.omg.CORBA_2_3.portable.OutputStream _out;
        AgreementObjectReference ref = (AgreementObjectReference) input.read_value( class$za$co$liberty$agreement$common$AgreementObjectReference!=null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

        // Both flags follow the reference on the wire, in the order they are passed to the target.
        boolean b1 = input.read_boolean();
        boolean b2 = input.read_boolean();

        AgreementVO _result;

        try
        {
            // Four arguments in read order.
            _result = target.getAgreement(ctx, ref ,b1,b2);
        }
        catch(OnlyActualNotFoundException ex)
        {
             String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException !=null? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) );
            return out;
        }

        // Start marshalling out parameters and/or return value

        _out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        _out.write_value(_result,class$za$co$liberty$agreement$client$vo$AgreementVO!=null ? class$za$co$liberty$agreement$client$vo$AgreementVO:(class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        return _out;
    }

    /**
     * Reads a context, an agreement reference and an int kind, and returns the reference array the
     * target gives for that agreement and kind. OnlyActualNotFoundException is the one exception
     * reported as a user exception.
     */
    private OutputStream getComponentsForAgreementAndKind(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference reference = (AgreementObjectReference)in.read_value((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        // read_long reads a 32-bit CORBA long, which is how a Java int travels. read_longlong
        // would consume eight bytes and shift every later read.
        int kind = in.read_long();
        // Initialised so the variable is definitely assigned; a successful target call always
        // replaces it.
        AgreementObjectReference[] result = null;
        try {
            // Context, reference and kind are passed in read order.
            result = target.getComponentsForAgreementAndKind(context, reference, kind);
        } catch(OnlyActualNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            // The cast back to the base stream type only matches the method's declared return
            // type; the object is the same.
            return (OutputStream)out;
        }
        // Success reply with the reference array.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out.write_value(cast_array(result), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return (OutputStream)out;
    }

    /**
     * Reads a context, an int role kind, an ObjectReference, two timestamps and a status string
     * array, and returns a reference array from the target. SpecNotFoundException and
     * BuildingBlockCreateException become exception replies. The Temp counterpart reads the same
     * layout.
     */
    private OutputStream getPermRolesPlayedForRoleKindAndStatus(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // The role kind is a 32-bit int read with read_long, placed between the context and the
        // reference.
        int roleKind = in.read_long();
        // A general ObjectReference here, not the AgreementObjectReference used by the agreement
        // lookups.
        ObjectReference reference = (ObjectReference)in.read_value((class$za$co$liberty$common$domain$ObjectReference != null) ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
        // Two timestamps follow the reference and are passed on in the same order.
        Timestamp firstTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        Timestamp secondTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        // The status array is the last value read.
        String[] statuses = (String[])in.read_value((array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
        AgreementObjectReference[] result = null;
        try {
            // Six arguments in read order.
            result = target.getPermRolesPlayedForRoleKindAndStatus(context, roleKind, reference, firstTimestamp, secondTimestamp, statuses);
        } catch(SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return (OutputStream)out;
        } catch(BuildingBlockCreateException ex) {
            // Second exception reply, for BuildingBlockCreateException, with its own id.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null) ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out.write_value(cast_array(result), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return (OutputStream)out;
    }

    /**
     * Reads an int role kind, an ObjectReference, two timestamps, a status array and an int
     * agreement kind, with no ApplicationContext, and returns a reference array. It reports the
     * same two exceptions as the non-AGMKind form.
     */
    private OutputStream getPermRolesPlayedForRoleKindAndStatusAndAGMKind(InputStream in, ResponseHandler rh) throws Throwable
    {
        // The first value on the wire is the int role kind, not a context, so the client must
        // write this operation's arguments without one.
        int roleKind = in.read_long();
        ObjectReference reference = (ObjectReference)in.read_value((class$za$co$liberty$common$domain$ObjectReference != null) ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
        Timestamp firstTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        Timestamp secondTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        String[] statuses = (String[])in.read_value((array$Ljava$lang$String != null) ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;")));
        // The second int, read last, is passed as the final target argument.
        int agreementKind = in.read_long();
        AgreementObjectReference[] result = null;
        try {
            // Six arguments, starting with the role kind.
            result = target.getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, reference, firstTimestamp, secondTimestamp, statuses, agreementKind);
        } catch(SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return (OutputStream)out;
        } catch(BuildingBlockCreateException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null) ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out.write_value(cast_array(result), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return (OutputStream)out;
    }

    /**
     * Reads a context and one request kind and returns the raised requests as a Collection.
     * SpecNotFoundException and SpecificationViolationException get exception replies.
     */
    private OutputStream getRaisedRequests(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // A single request kind value, not an array.
        RequestKindEnumeration requestKind = (RequestKindEnumeration)in.read_value((class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null) ? class$za$co$liberty$agreement$common$enums$RequestKindEnumeration : (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
        Collection result = null;
        try {
            // Two arguments in read order.
            result = target.getRaisedRequests(context, requestKind);
        } catch(SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return (OutputStream)out;
        } catch(SpecificationViolationException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        // The collection is cast to Serializable before writing, as in the other collection
        // handlers.
        out.write_value((Serializable)result, (class$java$util$Collection != null) ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
        return (OutputStream)out;
    }

    /**
     * Reads a context and an agreement reference and returns one request value. Only
     * OnlyActualNotFoundException becomes an exception reply.
     */
    private OutputStream getRequest(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference reference = (AgreementObjectReference)in.read_value((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        RequestVO result = null;
        try {
            // The reference is passed unchanged.
            result = target.getRequest(context, reference);
        } catch(OnlyActualNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        // Written as a RequestVO value.
        out.write_value(result, (class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return (OutputStream)out;
    }

    /**
     * Reads a context, an int role kind, an ObjectReference and two timestamps, the
     * status-filtered role handlers' layout without the status array. It returns a reference array
     * and reports SpecNotFoundException and BuildingBlockCreateException.
     */
    private OutputStream getRolesPlayedForRoleKind(InputStream in, ResponseHandler rh) throws Throwable
    {
        ApplicationContext context = (ApplicationContext)in.read_value((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // 32-bit int role kind read with read_long.
        int roleKind = in.read_long();
        ObjectReference reference = (ObjectReference)in.read_value((class$za$co$liberty$common$domain$ObjectReference != null) ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
        Timestamp firstTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        Timestamp secondTimestamp = (Timestamp)in.read_value((class$java$sql$Timestamp != null) ? class$java$sql$Timestamp : (class$java$sql$Timestamp = class$("java.sql.Timestamp")));
        AgreementObjectReference[] result = null;
        try {
            // Five arguments in read order.
            result = target.getRolesPlayedForRoleKind(context, roleKind, reference, firstTimestamp, secondTimestamp);
        } catch(SpecNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
            return (OutputStream)out;
        } catch(BuildingBlockCreateException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out.write_string(id);
            out.write_value(ex, (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null) ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
            return (OutputStream)out;
        }
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out.write_value(cast_array(result), (array$Lza$co$liberty$agreement$common$AgreementObjectReference != null) ? array$Lza$co$liberty$agreement$common$AgreementObjectReference : (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
        return (OutputStream)out;
    }

    /**
     * Returns the wrapper set by setTarget, typed as Remote, or null if none has been set.
     */
    public Remote getTarget()
    {
        return target;
    }
/**
 * Same wire layout and exception handling as getPermRolesPlayedForRoleKindAndStatus: context, int
 * role kind, ObjectReference, two timestamps and a status array. It calls the Temp target method
 * instead.
 */
private OutputStream getTempRolesPlayedForRoleKindAndStatus(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
        // arg1 is the int role kind, read as a 32-bit CORBA long.
        int arg1 = in.read_long();
        ObjectReference arg2 = (ObjectReference) in.read_value(class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
        Timestamp arg3 = (Timestamp) in.read_value(class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
        Timestamp arg4 = (Timestamp) in.read_value(class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
        String arg5[] = (String[]) in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
        AgreementObjectReference result[] = null;
        try {
            // Arguments go to the target in read order, arg0 through arg5.
            result = target.getTempRolesPlayedForRoleKindAndStatus(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (SpecNotFoundException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return out;

        } catch (BuildingBlockCreateException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
            return out;

        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value( cast_array(result), array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference =  class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
        return out;
    }
/**
 * Same layout as getPermRolesPlayedForRoleKindAndStatusAndAGMKind, also with no context: role
 * kind, ObjectReference, two timestamps, status array and agreement kind. It calls the Temp target
 * method.
 */
private OutputStream getTempRolesPlayedForRoleKindAndStatusAndAGMKind(InputStream in, ResponseHandler reply) throws Throwable {
        // arg0 is the role kind and the first value on the wire.
        int arg0 = in.read_long();
        ObjectReference arg1 = (ObjectReference) in.read_value(class$za$co$liberty$common$domain$ObjectReference == null ? (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")) : class$za$co$liberty$common$domain$ObjectReference);
        Timestamp arg2 = (Timestamp) in.read_value(class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
        Timestamp arg3 = (Timestamp) in.read_value(class$java$sql$Timestamp == null ? (class$java$sql$Timestamp = class$("java.sql.Timestamp")) : class$java$sql$Timestamp);
        String arg4[] = (String[]) in.read_value(array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String);
        // arg5 is the trailing int agreement kind.
        int arg5 = in.read_long();
        AgreementObjectReference result[] = null;
        try {
            // Six arguments in read order.
            result = target.getTempRolesPlayedForRoleKindAndStatusAndAGMKind(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (SpecNotFoundException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException == null? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException);
            return out;

        } catch (BuildingBlockCreateException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException == null? (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")) : class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException);
            return out;

        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value( cast_array(result), array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference =  class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
        return out;
    }
/**
 * Reads a context and an agreement reference array and returns the reference array from the
 * target. No exceptions are caught, so any failure from the target reaches _invoke.
 */
private OutputStream getTopLevelOnlyActualReferencesForRequests(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
        // The input array uses the same cached array class as the output.
        AgreementObjectReference arg1[] = (AgreementObjectReference[]) in.read_value(array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
        AgreementObjectReference result[] = null;
            // The whole input array goes to the target in one call.
            result = target.getTopLevelOnlyActualReferencesForRequests(arg0, arg1);

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // Success reply with the returned array.
        out.write_value( cast_array(result), array$Lza$co$liberty$agreement$common$AgreementObjectReference == null ? (array$Lza$co$liberty$agreement$common$AgreementObjectReference =  class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")) : array$Lza$co$liberty$agreement$common$AgreementObjectReference);
        return out;
    }
/**
 * Answers the EJBObject isIdentical call by asking the wrapper whether the given object refers to
 * the same bean.
 */
private OutputStream isIdentical(InputStream in, ResponseHandler reply) throws Throwable {
        // read_Object reads an object reference, not a value, which is how EJBObject arguments
        // travel; the class lets the stream narrow it to a stub of that type.
        EJBObject arg0 = (EJBObject) in.read_Object(class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject);
        boolean result = true;
            // The wrapper's answer replaces the initial value before anything is written.
            result = ((EJSWrapper)target).isIdentical(arg0);

        
        // The base stream is enough for writing a boolean.
        OutputStream out = reply.createReply();
        out.write_boolean(result);
        return out;
    }


    /**
     * Asks the delegate for its ORB; with no delegate attached this fails rather than returning
     * null.
     */
    public ORB orb() {
        return this._orb();
    }

    /**
     * Attaches this servant to the given ORB through connect, so that ORB can route requests to
     * _invoke. It does not update the orb field itself.
     */
    public void orb(ORB orb1) {
        orb1.connect(this);
    }
/**
 * Reads a context, a request value and a LogicContext, and returns the request value from the
 * target's raiseAndExecuteRequest. Five exceptions become exception replies: RuleEvaluation,
 * LogicNotFound, LogicExecution, VOtoDOConversion and SpecificationViolation.
 */
private OutputStream raiseAndExecuteRequest(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
        RequestVO arg1 = (RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
        // The LogicContext is the third value on the wire, the same position it has in
        // raiseRequest.
        LogicContext arg2 = (LogicContext)in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext == null ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext);
        RequestVO result = null;
        try {
            // Three arguments in read order.
            result = target.raiseAndExecuteRequest(arg0, arg1, arg2);
        } catch (RuleEvaluationException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
            return out;

        } catch (LogicNotFoundException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
            return out;

        } catch (LogicExecutionException ex) {
            // LogicExecutionException is reported here and by no other handler in this class.
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
            return out;

        } catch (VOtoDOConversionException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
            return out;

        } catch (SpecificationViolationException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
            return out;

        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        out.write_value( result,class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
        return out;
    }
/**
 * Reads a context and an int kind, and returns a new request value from the target. KindNotFound,
 * SpecificationViolation and CreateChained exceptions become exception replies.
 */
private OutputStream raiseEmptyRequestOfKind(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
        // The kind is a bare 32-bit int read with read_long, not an enumeration value.
        int arg1 = in.read_long();
        RequestVO result = null;
        try {
            // Two arguments in read order.
            result = target.raiseEmptyRequestOfKind(arg0, arg1);
        } catch (KindNotFoundException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$KindNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException);
            return out;

        } catch (SpecificationViolationException ex) {
            String _id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
            return out;

        } catch (CreateChainedException ex) {
            // This id sits under the exceptions/application path, matching the package of
            // CreateChainedException rather than the agreement exceptions.
            String _id = "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
            out.write_string(_id);
            out.write_value(ex,class$za$co$liberty$exceptions$application$CreateChainedException == null ? (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")) : class$za$co$liberty$exceptions$application$CreateChainedException);
            return out;

        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        out.write_value( result,class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
        return out;
    }

    /**
     * Reads a context, a request value and a LogicContext and returns the request value from the
     * target's raiseRequest. Five exceptions become exception replies: OnlyActualNotFound,
     * SpecificationViolation, RuleEvaluation, LogicNotFound and VOtoDOConversion.
     */
    private OutputStream raiseRequest(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        RequestVO arg1 = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        // Third value, read after the request.
        LogicContext arg2 = (LogicContext) in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
        RequestVO ret = null;
        try {
            // Three arguments in read order.
            ret = target.raiseRequest(arg0, arg1, arg2);
        } catch (OnlyActualNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
        return _out;
    } catch (SpecificationViolationException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
        return _out;
    } catch (RuleEvaluationException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
        return _out;
    } catch (LogicNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
        return _out;
    } catch (VOtoDOConversionException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
        return _out;
    }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        _out.write_value(ret, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return _out;
    }

    /**
     * Answers the EJBObject remove call through the wrapper. A RemoveException becomes an
     * exception reply; success returns a reply with no body.
     */
    private OutputStream remove(InputStream in, ResponseHandler reply) throws Throwable {
        // The operation has no arguments, so the input stream is not read.
        try {
            ((EJSWrapper) target).remove();
        } catch (RemoveException ex) {
        // The id follows the javax/ejb package of RemoveException.
        String id = "IDL:javax/ejb/RemoveEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
        return _out;
    }
        // The operation returns nothing, so the reply carries only its header.
        return reply.createReply();
    }

    /**
     * Must be called before the ORB dispatches any request, since every handler uses target.
     */
    public void setTarget(Remote target) {
        // The cast accepts only the concrete wrapper type; any other Remote throws
        // ClassCastException here and target keeps its previous value.
        this.target = (EJSRemoteStatelessAgreementManagerBPO_47e0922c) target;
    }

    /**
     * Reads a context, two strings, two dates and a KindMap, and returns one agreement reference
     * from the target's srsAgreementConversion. Four exceptions get exception replies:
     * ProductNotFound, SpecificationDoesNotSupportActuals, ConformanceTypeViolation and
     * KindNotFound.
     */
    private OutputStream srsAgreementConversion(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        String arg1 = (String) in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        String arg2 = (String) in.read_value(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
        // Two dates follow the strings and are passed on in the same order.
        Date arg3 = (Date) in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        Date arg4 = (Date) in.read_value(class$java$sql$Date != null ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date")));
        // The KindMap is read last, as a value.
        KindMap arg5 = (KindMap) in.read_value(class$za$co$liberty$agreement$domain$actual$helper$KindMap != null ? class$za$co$liberty$agreement$domain$actual$helper$KindMap : (class$za$co$liberty$agreement$domain$actual$helper$KindMap = class$("za.co.garvevan.agreement.domain.actual.helper.KindMap")));
        AgreementObjectReference ret = null;
        try {
            // Six arguments in read order.
            ret = target.srsAgreementConversion(arg0, arg1, arg2, arg3, arg4, arg5);
        } catch (ProductNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
        return _out;
    } catch (SpecificationDoesNotSupportActualsException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
        return _out;
    } catch (ConformanceTypeViolationException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/ConformanceTypeViolationEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException != null ? class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException : (class$za$co$liberty$agreement$common$exceptions$ConformanceTypeViolationException = class$("za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException")));
        return _out;
    } catch (KindNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
        return _out;
    }
        org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        // A single reference value, unlike the reference arrays the lookup handlers return.
        _out.write_value(ret, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        return _out;
    }

    /**
     * Returns this servant itself as the CORBA object the ORB dispatches to.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    /**
     * Reads a context and an agreement value and asks the target to update it. The operation
     * returns nothing, so success sends an empty reply. Five exceptions get exception replies:
     * SpecificationDoesNotSupportActuals, SpecificationViolation, OnlyActualNotFound,
     * ProductNotFound and VOtoDOConversion.
     */
    private OutputStream updateAgreement(InputStream in, ResponseHandler reply) throws Throwable {
        ApplicationContext arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementVO arg1 = (AgreementVO) in.read_value(class$za$co$liberty$agreement$client$vo$AgreementVO != null ? class$za$co$liberty$agreement$client$vo$AgreementVO : (class$za$co$liberty$agreement$client$vo$AgreementVO = class$("za.co.garvevan.agreement.client.vo.AgreementVO")));
        try {
            // No return value is kept; only exceptions from the target change the reply.
            target.updateAgreement(arg0, arg1);
        } catch (SpecificationDoesNotSupportActualsException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
        return _out;
    } catch (SpecificationViolationException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
        return _out;
    } catch (OnlyActualNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
        return _out;
    } catch (ProductNotFoundException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
        return _out;
    } catch (VOtoDOConversionException ex) {
        String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
        org.omg.CORBA_2_3.portable.OutputStream _out =(org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
        _out.write_string(id);
        _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
        return _out;
    }
        // Empty success reply, as in remove.
        return reply.createReply();
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original throwable,
        // checked or not, is thrown as is. Callers write throw rethrow$(ex), so the compiler sees
        // a throw at the call site; the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
