/*
 * Serves IIOP requests for an agreement business bean: the ORB passes each request to _invoke as
 * an operation name plus an argument stream, and _invoke picks a private handler by the name's
 * length and then its exact text. A handler reads its arguments in the order the caller wrote
 * them, calls the matching method on target, and answers with either a normal reply holding the
 * result or an exception reply holding a repository id followed by the exception value. setTarget
 * and ORB attachment must come before requests arrive; _set_delegate keeps orb in step and
 * deactivate detaches. Lazily filled static Class fields are shared across handlers.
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
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

import java.io.Serializable;
import java.rmi.Remote;
import javax.ejb.EJBObject;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Links the ORB to one target object: ObjectImpl supplies the delegate that attaches this object
 * to an ORB, and Tie adds the hooks javax.rmi.CORBA uses to set a target and route requests
 * through _invoke. One instance serves one target at a time, replaced only through setTarget. The
 * business handlers call target directly, while the EJB object operations (remove, isIdentical and
 * the _get_ getters) cast it to EJSWrapper first, so the object given to setTarget has to be of
 * both types for every operation to succeed.
 */
public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie extends ObjectImpl implements Tie {
    /**
     * Receives every business call. It stays null until setTarget runs, so a request dispatched
     * earlier fails with a NullPointerException inside its handler, which _invoke reports to the
     * client as UnknownException. Its declared type fixes which overloads of raiseRequest,
     * executeRequest and the other methods each handler binds to.
     */
    private EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;
    /**
     * Mirrors the ORB of the current delegate: _set_delegate fills it from _orb() when a delegate
     * is attached and nulls it when the delegate is cleared. deactivate reads it to decide whether
     * this object is still connected, so assigning it anywhere else would let deactivate
     * disconnect from an ORB the object is not attached to, or skip a disconnect that is needed.
     */
    private ORB orb = null;

    /**
     * Repository ids this object reports through _ids, most specific first: the agreement business
     * interface, then EJBObject, the client-facing abstract interface and two container
     * interfaces. Narrowing and is_a checks against a reference are answered from this list, so
     * removing or reordering an entry can make a reference refuse to narrow to an interface the
     * target does implement. The array is static and shared by all instances, which is why _ids
     * hands out a clone instead.
     */
    private static final String[] _type_ids = {"RMI:za.co.garvevan.agreement.process.AgreementBPO:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000","RMI:za.co.garvevan.agreement.client.bd.AgreementAbstractInterface:0000000000000000","RMI:com.ibm.websphere.csi.CSIServant:0000000000000000","RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};

    /**
     * Holds the ApplicationContext class once it has been looked up. This field and the class
     * fields below start null; the first handler that needs a type evaluates its ternary, calls
     * class$ with the class name written at the use site, and stores the result, and later
     * requests reuse the stored Class. Two threads racing on the first use both store the Class
     * returned for the same name by the same loader, so either store leaves the field with that
     * Class.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException;

    /**
     * Array classes named in the '[L...;' form that Class.forName accepts, used as the declared
     * type when a whole array crosses as one value: AvailableRequestVO[] for getAvailableRequests,
     * OnlyActualVO[], AgreementRoleVO[] and RequestVO[] for array results, and the two enumeration
     * arrays read as getRequests arguments. They are filled by class$ on first use, exactly like
     * the single-class fields above.
     */
    static Class array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
  static Class array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO;
  static Class array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration;
  static Class array$Lza$co$liberty$agreement$client$vo$RequestVO;
  static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
  static Class array$Lza$co$liberty$agreement$client$vo$OnlyActualVO;
  /**
   * EJBObject is the type handed to read_Object in isIdentical, which expects an object reference
   * rather than a value. The String and java.sql.Date entries give getStatus and getStartDate the
   * declared result types their write_value calls need, and the OnlyActualDO entry serves
   * getTopLevelActual, the one handler whose argument and result are both of that type.
   */
  static Class class$javax$ejb$EJBObject;
  static Class class$za$co$liberty$common$domain$ObjectReference;
  static Class class$java$lang$String;
  static Class class$java$sql$Date;
  static Class class$za$co$liberty$agreement$domain$actual$OnlyActualDO;

    // Lazily resolved class references used when reading and writing values
    static Class class$javax$ejb$RemoveException;




    /**
     * Answers getEJBHome, which the Java-to-IDL mapping exposes as an attribute read named
     * _get_EJBHome, so nothing is read from in. The home goes out through Util.writeRemoteObject,
     * which sends a reference the client can call rather than a copy of the object. The cast
     * requires target to be an EJSWrapper; if it is not, the ClassCastException reaches _invoke
     * and the client receives UnknownException.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh) throws Throwable {
        OutputStream out = null;
        EJBHome result = ((EJSWrapper) target).getEJBHome();
        out = rh.createReply();
        Util.writeRemoteObject(out, result);
        return out;
    }


    /**
     * Reads no arguments and returns the EJB handle. Handle is written as an abstract interface,
     * so Util.writeAbstractObject decides at run time whether it goes out as an object reference
     * or as a serialized value, and marks which form follows so the reader can take the matching
     * path.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler rh) throws Throwable {
        OutputStream out = null;
        Handle result = ((EJSWrapper) target).getHandle();
        out = rh.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }


    /**
     * Returns the primary key, whose declared type is Object. Util.writeAny wraps it in a CORBA
     * any, which carries its own type description, so the receiver can rebuild the value without
     * knowing its class in advance; this is the only way to send a result whose type is not fixed
     * by the signature.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh) throws Throwable {
        OutputStream out = null;
        Object result = ((EJSWrapper) target).getPrimaryKey();
        out = rh.createReply();
        Util.writeAny(out, result);
        return out;
    }


    /**
     * Gives the ORB the repository ids this object supports. Returning a clone means a caller that
     * edits the array cannot alter the shared static list seen by later calls or other instances.
     * Any throwable from the clone leaves unchanged through rethrow$, which lets the method keep a
     * signature without a throws clause.
     */
    public String[] _ids() {
        try {
            return (String[]) _type_ids.clone();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }


    /**
     * Single entry point for every request this object receives; the ORB calls it with the
     * operation name, the argument stream and a handler for building replies. The stream returned
     * is the reply the ORB sends back, already holding either the result or a declared exception.
     * A handler that throws anything outside its declared list produces no exception reply of its
     * own; the throwable propagates here and is converted by the catches at the bottom.
     */
    public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh)
        throws SystemException
    {
        try
        {
            // The CORBA_2_3 stream is needed because its read_value(Class) is what rebuilds value
            // types such as ApplicationContext, and every handler depends on this cast having
            // succeeded. A stream of only the plain type would fail here with ClassCastException,
            // which the catch below reports as UnknownException before any handler runs.
            InputStream in = (InputStream) _in;
            // Never returned as null: every path through the switch either assigns it from a
            // handler and breaks, or reaches default and throws.
            OutputStream out = null;

            // Dispatch on the operation name's length first, then on the name itself
            switch (opName.length()) {
            // Each case breaks only after a matching equals. A miss falls into the next case, and
            // because every later case holds names of a greater length, their equals tests fail
            // too, so the miss travels down to default. Example: 'rename' has 6 characters, enters
            // here, fails equals("remove"), falls through cases 9 to 279 without a match and ends
            // in BAD_OPERATION.
            case 6:
                if (opName.equals("remove")) {
                    out = remove(in, rh);
                    break;
                }
            // Example: 'getStatus' is 9 characters, so the switch jumps straight here, the single
            // equals test matches, and getStatus builds the reply; only the one or few names
            // sharing a length are ever compared character by character.
            case 9:
                if (opName.equals("getStatus")) {
                    out = getStatus(in, rh);
                    break;
                }
            // '_get_handle' and 'isIdentical' are both 11 characters long, so this case tests them
            // in turn. A new operation whose name length is already in use has to join that case's
            // else-if chain, because a second case label with the same value would not be accepted
            // by Java.
            case 11:
                if (opName.equals("_get_handle")) {
                    out = _get_handle(in, rh);
                    break;
                } else if (opName.equals("isIdentical")) {
                    out = isIdentical(in, rh);
                    break;
                }
            // Three 12-character names share this case. '_get_EJBHome' is the attribute form of
            // getEJBHome and is answered by the EJSWrapper, not by a business method of the bean.
            case 12:
                if (opName.equals("changeStatus")) {
                    out = changeStatus(in, rh);
                    break;
                } else if (opName.equals("getStartDate")) {
                    out = getStartDate(in, rh);
                    break;
                } else if (opName.equals("_get_EJBHome")) {
                    out = _get_EJBHome(in, rh);
                    break;
                }
            // '_get_primaryKey' and 'removeComponent' collide on length 15; the order of the two
            // equals tests does not matter, since a given name can match at most one of them.
            case 15:
                if (opName.equals("_get_primaryKey")) {
                    out = _get_primaryKey(in, rh);
                    break;
                } else if (opName.equals("removeComponent")) {
                    out = removeComponent(in, rh);
                    break;
                }
            // 'getRaisedRequests' and 'getTopLevelActual' both have 17 characters. Each appears
            // once in this table, so its plain name carries no parameter-type suffix.
            case 17:
                if (opName.equals("getRaisedRequests")) {
                    out = getRaisedRequests(in, rh);
                    break;
                } else if (opName.equals("getTopLevelActual")) {
                    out = getTopLevelActual(in, rh);
                    break;
                }
            case 18:
                if (opName.equals("addComponentOfKind")) {
                    out = addComponentOfKind(in, rh);
                    break;
                }
            // The 19-character pair is getComponentsOfKind and isRolePlayerChildOf;
            // isRolePlayerParentOf, one character longer, lands in case 20 together with
            // getAvailableRequests.
            case 19:
                if (opName.equals("getComponentsOfKind")) {
                    out = getComponentsOfKind(in, rh);
                    break;
                } else if (opName.equals("isRolePlayerChildOf")) {
                    out = isRolePlayerChildOf(in, rh);
                    break;
                }
            case 20:
                if (opName.equals("getAvailableRequests")) {
                    out = getAvailableRequests(in, rh);
                    break;
                } else if (opName.equals("isRolePlayerParentOf")) {
                    out = isRolePlayerParentOf(in, rh);
                    break;
                }
            // The single-name cases from here to 31 still fall through on a miss, carrying an
            // unmatched name on toward default like the shared cases above.
            case 21:
                if (opName.equals("createEmptyRoleOfKind")) {
                    out = createEmptyRoleOfKind(in, rh);
                    break;
                }
            case 24:
                if (opName.equals("getValueOfPropertyOfKind")) {
                    out = getValueOfPropertyOfKind(in, rh);
                    break;
                }
            case 31:
                if (opName.equals("createEmptyOnlyActualPartOfKind")) {
                    out = createEmptyOnlyActualPartOfKind(in, rh);
                    break;
                }
            // Overloaded methods arrive under long names: the method name, a double underscore,
            // then each parameter type with dots written as underscores and int shown as 'long'.
            // So the two executeRequest forms at 109 and 121 differ only in whether the second
            // parameter is RequestVO or AgreementObjectReference. A caller built against a
            // different parameter list sends a different name and gets BAD_OPERATION.
            case 107:
                if (opName.equals("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO")) {
                    out = raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO(in, rh);
                    break;
                }
            case 109:
                if (opName.equals("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO")) {
                    out = executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO(in, rh);
                    break;
                }
            case 118:
                if (opName.equals("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO")) {
                    out = getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO(in, rh);
                    break;
                }
            case 121:
                if (opName.equals("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                    out = executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference(in, rh);
                    break;
                }
            // Lengths can coincide across methods: getRolesOfKind by AgreementObjectReference and
            // raiseEmptyRequestOfKind by OnlyActualVO are both 127 characters, so this case holds
            // one name from each and the full text decides.
            case 127:
                if (opName.equals("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                    out = getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference(in, rh);
                    break;
                } else if (opName.equals("raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO")) {
                    out = raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO(in, rh);
                    break;
                }
            // Adding a trailing LogicContext parameter lengthens a name by exactly 57 characters,
            // the size of '__za_co_garvevan_agreement_domain_spec_logic_LogicContext'. Worked
            // through: evaluateRuleOfKind goes from 134 here to 191 below, raiseRequest from 107
            // to 164, executeRequest from 109 to 166 and from 121 to 178.
            case 134:
                if (opName.equals("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long")) {
                    out = evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long(in, rh);
                    break;
                }
            case 135:
                if (opName.equals("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean")) {
                    out = raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean(in, rh);
                    break;
                }
            case 136:
                if (opName.equals("raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                    out = raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference(in, rh);
                    break;
                }
            case 156:
                // An extra OnlyActualVO parameter adds 49 characters: raiseRequest grows from 107
                // to 156, and raiseAndExecuteRequest from 135 to 184, then to 241 once
                // LogicContext's 57 are added as well.
                if (opName.equals("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO")) {
                    out = raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO(in, rh);
                    break;
                }
            // Both addRoleOfKind overloads happen to be 163 characters, even though one takes an
            // int kind and an ObjectReference and the other an AgreementRoleVO, so only the full
            // names decide which handler runs.
            case 163:
                if (opName.equals("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference")) {
                    out = addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference(in, rh);
                    break;
                } else if (opName.equals("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO")) {
                    out = addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO(in, rh);
                    break;
                }
            case 164:
                if (opName.equals("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 166:
                if (opName.equals("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 178:
                if (opName.equals("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 179:
                if (opName.equals("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                    out = performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference(in, rh);
                    break;
                }
            case 184:
                if (opName.equals("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean")) {
                    out = raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean(in, rh);
                    break;
                }
            case 191:
                if (opName.equals("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 192:
                if (opName.equals("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            // An array parameter appears in the name as org_omg_boxedRMI, the element type's
            // package, then seq1_ and the element class name, the 1 being the number of array
            // dimensions. The two getRequests forms differ by a second such segment for the kind
            // array, which is how the 195- and 279-character names are told apart.
            case 195:
                if (opName.equals("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration")) {
                    out = getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration(in, rh);
                    break;
                }
            case 213:
                if (opName.equals("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 236:
                if (opName.equals("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 241:
                if (opName.equals("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 279:
                if (opName.equals("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration")) {
                    out = getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration(in, rh);
                    break;
                }
            // Reached by names whose length matches no case and by misses that fell through from
            // the cases above. BAD_OPERATION is a SystemException, so the first catch below passes
            // it on unchanged and the client receives it as BAD_OPERATION rather than in a
            // wrapper.
            default:
                throw new BAD_OPERATION();
            }
            // The returned stream comes from rh, through either createReply or
            // createExceptionReply in the handler; the ORB sends that stream back as the response.
            return out;
        } catch (SystemException systemexception) {
            // System exceptions, including BAD_OPERATION and any the ORB raised while reading
            // arguments, reach the client as their own type.
            throw systemexception;
        } catch (Throwable throwable) {
            // Anything else, such as a runtime exception from target, a checked exception a
            // handler does not map, a cast failure, or the NoClassDefFoundError that class$
            // throws, becomes UnknownException carrying the original throwable, so the client sees
            // a system failure instead of one of the typed business exceptions.
            throw new UnknownException(throwable);
        }
    }


    /**
     * Called by the ORB when this object is attached or detached, and by deactivate with null.
     * ObjectImpl keeps the delegate itself; this override also refreshes the cached orb field,
     * calling _orb() only when a delegate exists because _orb() throws when there is none.
     */
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null) {
            orb = _orb();
        } else {
            orb = null;
        }
    }

    /**
     * Handles addComponentOfKind, which appears once in the dispatch table. Arguments are read in
     * wire order: the context, an int kind read as an IDL long, the first OnlyActualVO, then the
     * second; any other order would misread the stream. The OnlyActualVO result goes back as a
     * value, and KindNotFoundException, SpecificationViolationException and
     * VOtoDOConversionException each become an exception reply.
     */
    private OutputStream addComponentOfKind(InputStream in,
                                            ResponseHandler reply)
        throws Throwable
    {
        // Uses class literals rather than the lazily filled class fields; both give read_value the
        // same expected type, so the two styles found across the handlers produce the same bytes
        // on the wire.
        za.co.garvevan.common.domain.ApplicationContext $arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(ApplicationContext.class);
        int $arg1 = in.read_long();
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg2 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg3 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        // Assigned only by the call below; every catch returns, so the write after the try always
        // sees target's own return value, which may itself be null and is then written as a null
        // value.
        za.co.garvevan.agreement.client.vo.OnlyActualVO _$result = null;

        try {
            _$result = target.addComponentOfKind(
                   $arg0,
                   $arg1,
                   $arg2,
                   $arg3);

        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {

            // Exception reply layout: createExceptionReply marks the response as a user exception,
            // the repository id string goes first so the receiver can choose the exception class,
            // and the exception follows as a value. The id spells the exception's package with the
            // Exception suffix shortened to Ex; changing the string breaks the client's mapping
            // back to KindNotFoundException.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  KindNotFoundException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {

            // Each catch builds a fresh exception reply from reply and returns it at once; nothing
            // has been written to a normal reply by then, so the two kinds of reply never mix in
            // one response.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  SpecificationViolationException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {

            // VOtoDOConversionException is the third mapped type here; any other exception from
            // addComponentOfKind bypasses these branches and reaches _invoke, which turns it into
            // UnknownException.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  VOtoDOConversionException.class);
            return exOut;

        }
        // Reached only when target returned normally. createReply starts a normal response, and
        // write_value with OnlyActualVO.class as declared type writes the result as a value,
        // carrying its actual type information when it is a subclass instance.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(_$result,  OnlyActualVO.class);
        return out;
    }

    /**
     * Serves the addRoleOfKind overload that takes an int kind and an ObjectReference: reads the
     * context, the kind, the OnlyActualVO and the reference in that order, and returns an
     * OnlyActualVO. Four exceptions are mapped: KindNotFoundException,
     * CardinalityViolationException, BuildingBlockCreateException and VOtoDOConversionException.
     * This is the only handler that maps BuildingBlockCreateException.
     */
    private OutputStream addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference(InputStream in,
                                                                           ResponseHandler reply)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext $arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(ApplicationContext.class);
        int $arg1 = in.read_long();
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg2 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        // The reference is read with ObjectReference as its expected type; if the value that
        // arrives is not of that type, the cast throws ClassCastException, which _invoke reports
        // as UnknownException.
        za.co.garvevan.common.domain.ObjectReference $arg3 = (za.co.garvevan.common.domain.ObjectReference) in.read_value(ObjectReference.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO _$result = null;

        try {
            _$result = target.addRoleOfKind(
                   $arg0,
                   $arg1,
                   $arg2,
                   $arg3);

        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  KindNotFoundException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex) {

            // CardinalityViolationException is mapped by both addRoleOfKind forms with the same id
            // string, so the client resolves it identically whichever overload raised it.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  CardinalityViolationException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex) {

            // Written with its declared class, so the receiver rebuilds a
            // BuildingBlockCreateException, or the subclass recorded in the value, before the
            // client's catch sees it.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  BuildingBlockCreateException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  VOtoDOConversionException.class);
            return exOut;

        }
        // Normal reply for this form, written exactly like the other single OnlyActualVO results
        // in this class.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(_$result,  OnlyActualVO.class);
        return out;
    }

    /**
     * Serves the other addRoleOfKind overload, which takes the role as a whole AgreementRoleVO
     * instead of an int kind plus ObjectReference, so three values are read: context, OnlyActualVO
     * and AgreementRoleVO. Its mapped set is VOtoDOConversionException, KindNotFoundException and
     * CardinalityViolationException; BuildingBlockCreateException has a branch only in the
     * four-argument form.
     */
    private OutputStream addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO(InputStream in,
                                                                      ResponseHandler reply)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext $arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(ApplicationContext.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg1 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        // Read third because the caller writes it last; a swapped order on either side shows up
        // only as a failed cast or a misread stream, not as a clear error.
        za.co.garvevan.agreement.client.vo.AgreementRoleVO $arg2 = (za.co.garvevan.agreement.client.vo.AgreementRoleVO) in.read_value(AgreementRoleVO.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO _$result = null;

        try {
            _$result = target.addRoleOfKind(
                   $arg0,
                   $arg1,
                   $arg2);

        } catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {

            // Each branch returns its own exception reply, and the id text is what the client
            // matches, so it must stay identical to the string the four-argument addRoleOfKind
            // writes for the same exception type.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  VOtoDOConversionException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  KindNotFoundException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  CardinalityViolationException.class);
            return exOut;

        }
        // Reached only when target returned; the updated OnlyActualVO is written as a value with
        // its declared class.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
        out.write_value(_$result,  OnlyActualVO.class);
        return out;
    }

    /**
     * Returns its argument typed as Serializable so that arrays can be handed to write_value,
     * which takes a Serializable. Every Java array implements Serializable, so the cast succeeds
     * for any array and for null, and the array itself is neither copied nor changed.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * Handles changeStatus, whose target method returns nothing: the context, the OnlyActualVO and
     * the new status String are read, the call is made, and an empty normal reply signals success.
     * Five exceptions are mapped: VO conversion, actual creation, specification not supporting
     * actuals, product not found and specification violation.
     */
    private OutputStream changeStatus(InputStream in,
                                      ResponseHandler reply)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext $arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(ApplicationContext.class);
        za.co.garvevan.agreement.client.vo.OnlyActualVO $arg1 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(OnlyActualVO.class);
        // The String is read as a value rather than with read_string because Java strings cross as
        // boxed values; this is what lets a null status arrive as null instead of failing.
        String $arg2 = (String) in.read_value(String.class);

        try {
            target.changeStatus(
                   $arg0,
                   $arg1,
                   $arg2);

        } catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  VOtoDOConversionException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  OnlyActualCreateException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ex) {

            // SpecificationDoesNotSupportActualsException is mapped only in changeStatus; its id,
            // like the others, must spell the exception's package path and shortened name exactly.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  SpecificationDoesNotSupportActualsException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex) {

            // ProductNotFoundException is also mapped only here, so a change to the exceptions
            // changeStatus declares means adding or removing a branch in this one handler.
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  ProductNotFoundException.class);
            return exOut;

        } catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {

            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream exOut = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
            exOut.write_string(id);
            exOut.write_value(ex,  SpecificationViolationException.class);
            return exOut;

        }
        // With no result to write, an empty normal reply from createReply is the whole response,
        // which the caller reads as a void return.
        OutputStream out = null;
        out = reply.createReply();
        return out;
    }


    /**
     * Handles createEmptyOnlyActualPartOfKind: reads the context, an int kind and the parent
     * OnlyActualVO, and returns a new OnlyActualVO. Type lookups go through the cached class
     * fields: each ternary uses the stored Class when present and otherwise calls class$ once and
     * stores it, so later requests skip Class.forName. Four exceptions are mapped: missing kind,
     * specification violation, actual creation and VO conversion.
     */
    private OutputStream createEmptyOnlyActualPartOfKind(InputStream in, ResponseHandler reply) throws Throwable {
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      int _arg1 = in.read_long();
      OnlyActualVO _arg2 = (OnlyActualVO) in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
      OnlyActualVO result;
      try {
         // result is assigned only here; every catch below returns, which is why result needs no
         // initial value before the normal reply is written.
         result = target.createEmptyOnlyActualPartOfKind(_arg0, _arg1, _arg2);
      }catch (KindNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
         return (OutputStream) _out;
              }catch (SpecificationViolationException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : ( class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
         return (OutputStream) _out;
              }catch (OnlyActualCreateException ex){
               // OnlyActualCreateException is also mapped by changeStatus; both handlers write the
               // same id string for it.
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException : ( class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException")));
         return (OutputStream) _out;
              }catch (VOtoDOConversionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : ( class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
         return (OutputStream) _out;
              }
      // Normal reply: the new OnlyActualVO goes out as a value, its class resolved through the
      // same cache field used to read the parent argument.
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
     return (OutputStream) _out;
    }



     /**
      * Handles createEmptyRoleOfKind: reads the context, an int kind and the
      * AgreementObjectReference, and returns a new AgreementRoleVO. Besides KindNotFoundException
      * it maps SpecNotFoundException, which no other handler maps, and CreateChainedException.
      */
     private OutputStream createEmptyRoleOfKind(InputStream in, ResponseHandler reply) throws Throwable {
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      int _arg1 = in.read_long();
      AgreementObjectReference _arg2 = (AgreementObjectReference) in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : ( class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
      AgreementRoleVO result;
      try {
         result = target.createEmptyRoleOfKind(_arg0, _arg1, _arg2);
      }catch (KindNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
         return (OutputStream) _out;
              }catch (SpecNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
         return (OutputStream) _out;
              }catch (CreateChainedException ex){
               // CreateChainedException sits outside the agreement exceptions package, so its id
               // path is exceptions/application; the two raiseEmptyRequestOfKind handlers write
               // the same string for it.
               String id = "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : ( class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")));
         return (OutputStream) _out;
              }
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     // Written with AgreementRoleVO as declared type, the element type of the arrays the
     // getRolesOfKind handlers return.
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$AgreementRoleVO != null ? class$za$co$liberty$agreement$client$vo$AgreementRoleVO : ( class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO")));
     return (OutputStream) _out;
    }



     /**
      * Detaches this object from its ORB if attached. disconnect runs first, while the delegate is
      * still set, and _set_delegate(null) then clears both the delegate and orb; a second call
      * finds orb null and does nothing.
      */
     public void deactivate() {
        if (orb != null) {
            orb.disconnect(this);
            _set_delegate(null);
        }
    }


     /**
      * Handles the five-argument evaluateRuleOfKind: after the context it reads an int kind, an
      * OnlyActualVO and two further ints, and returns an OnlyActualVO. Only KindNotFoundException
      * and VOtoDOConversionException are mapped. The three ints are 32-bit IDL longs told apart
      * only by position, first, fourth and fifth, so the caller must send them in exactly that
      * order.
      */
     private OutputStream evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long(InputStream in, ResponseHandler reply) throws Throwable {
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      int _arg1 = in.read_long();
      OnlyActualVO _arg2 = (OnlyActualVO) in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
      // Both trailing ints are read back to back after the value; reading one too few or too many
      // would shift every later read in the stream.
      int _arg3 = in.read_long();
      int _arg4 = in.read_long();
      OnlyActualVO result;
      try {
         result = target.evaluateRuleOfKind(_arg0, _arg1, _arg2, _arg3, _arg4);
      }catch (KindNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
         return (OutputStream) _out;
              }catch (VOtoDOConversionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : ( class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
         return (OutputStream) _out;
              }
      // Normal reply: the evaluated OnlyActualVO is written as a value and returned; only the two
      // mapped exception types have their own replies.
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
     return (OutputStream) _out;
    }



     /**
      * Same reads as the five-argument form, plus a LogicContext value at the end that is passed
      * through as target's sixth argument; the two mapped exceptions are the same.
      */
     private OutputStream evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler reply) throws Throwable {
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      int _arg1 = in.read_long();
      OnlyActualVO _arg2 = (OnlyActualVO) in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
      int _arg3 = in.read_long();
      int _arg4 = in.read_long();
      LogicContext _arg5 = (LogicContext) in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : ( class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
      OnlyActualVO result;
      try {
         result = target.evaluateRuleOfKind(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
      }catch (KindNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
         return (OutputStream) _out;
              }catch (VOtoDOConversionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : ( class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
         return (OutputStream) _out;
              }
      // Reached only when target returned; the OnlyActualVO goes out under the same declared class
      // as in the five-argument form.
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : ( class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
     return (OutputStream) _out;
    }



     /**
      * Handles executeRequest(ApplicationContext, RequestVO): the request value is read, executed
      * by target, and the resulting RequestVO written back. The four mapped exceptions cover rule
      * evaluation, missing logic, logic execution failure and VO conversion.
      */
     private OutputStream executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO(InputStream in, ResponseHandler reply) throws Throwable {
      ApplicationContext _arg0 = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : ( class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
      RequestVO _arg1 = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : ( class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
      RequestVO result;
      try {
         result = target.executeRequest(_arg0, _arg1);
      }catch (RuleEvaluationException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : ( class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
         return (OutputStream) _out;
              }catch (LogicNotFoundException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : ( class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
         return (OutputStream) _out;
              }catch (LogicExecutionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : ( class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
         return (OutputStream) _out;
              }catch (VOtoDOConversionException ex){
               String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createExceptionReply();
               _out.write_string(id);
         _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : ( class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
         return (OutputStream) _out;
              }
      // The RequestVO returned by target, not the one that was read, is what the client receives.
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) reply.createReply();
     _out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : ( class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
     return (OutputStream) _out;
    }

    // Read the request parameters off the stream and dispatch to the matching business-bean method.
    private OutputStream executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler handler) throws Throwable {
        // Three values are read: context, RequestVO, then LogicContext, matching the parameter
        // order in the 166-character operation name. The four mapped exceptions equal the
        // two-argument form's, so a change to executeRequest's declared exceptions has to be made
        // in both handlers.
        ApplicationContext applicationContext = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        RequestVO requestVO = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        LogicContext logicContext = (LogicContext) in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));

        RequestVO result;
        try {
            result = target.executeRequest(applicationContext, requestVO, logicContext);
        } catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
            return out;
        } catch (LogicNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
            return out;
        } catch (LogicExecutionException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
            return out;
        } catch (VOtoDOConversionException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
            return out;
        }

        // Normal reply, built only after target returned without one of the four mapped
        // exceptions.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    /**
     * Handles executeRequest with an AgreementObjectReference in place of the RequestVO. In this
     * form OnlyActualNotFoundException takes the place of VOtoDOConversionException among the four
     * mapped types; the result is still a RequestVO.
     */
    private OutputStream executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference(InputStream in, ResponseHandler handler) throws Throwable {
        ApplicationContext applicationContext = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference agObjRef = (AgreementObjectReference) in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

        RequestVO result;
        try {
            result = target.executeRequest(applicationContext, agObjRef);
        } catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
            return out;
        } catch (LogicNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
            return out;
        } catch (LogicExecutionException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
            return out;
        } catch (OnlyActualNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return out;
        }

        // Normal reply: a RequestVO comes back even though the request went in as a reference.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    /**
     * Reference-based executeRequest with a trailing LogicContext; the four mapped exceptions are
     * the same as in the two-argument reference form, in the same order.
     */
    private OutputStream executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler handler) throws Throwable {
        ApplicationContext applicationContext = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference agObjRef = (AgreementObjectReference) in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        LogicContext logicContext = (LogicContext) in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));

        RequestVO result;
        try {
            result = target.executeRequest(applicationContext, agObjRef, logicContext);
        } catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
            return out;
        } catch (LogicNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
            return out;
        } catch (LogicExecutionException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
            return out;
        } catch (OnlyActualNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return out;
        }

        // Written with RequestVO as declared type, like the other three executeRequest handlers.
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    // Read the request parameters off the stream and dispatch to the matching business-bean method.
    private OutputStream getAvailableRequests(InputStream in, ResponseHandler handler) throws Throwable {
        // getAvailableRequests takes the context and an AgreementObjectReference and returns an
        // AvailableRequestVO array. The array is written as one value through cast_array with the
        // array class as declared type, so an empty array and a null array both reach the client
        // and remain distinguishable.
        ApplicationContext applicationContext = (ApplicationContext) in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference agObjRef = (AgreementObjectReference) in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

        AvailableRequestVO[] result;
        try {
            result = target.getAvailableRequests(applicationContext, agObjRef);
        } catch (OnlyActualNotFoundException ex) {
            String userExId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
            out.write_string(userExId);
            out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return out;
        }

        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
        // The array's declared type is resolved from its '[L...;' name the first time any request
        // reaches this line, then taken from the cache.
        out.write_value(cast_array(result), array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO != null ? array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO : (array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO = class$("[Lza.co.garvevan.agreement.client.vo.AvailableRequestVO;")));
        return out;
    }

  /**
   * Handles getComponentsOfKind: reads the context, an int kind and an OnlyActualVO, and returns
   * an OnlyActualVO array. Unlike the single-result handlers, the normal reply is created and
   * written inside the try right after target returns; the catches still only see exceptions from
   * the target call, since creating the reply and writing the array do not declare these checked
   * types.
   */
  private org.omg.CORBA.portable.OutputStream getComponentsOfKind(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable{

    org.omg.CORBA_2_3.portable.OutputStream out;
    za.co.garvevan.common.domain.ApplicationContext arg0;
    int arg1;
    za.co.garvevan.agreement.client.vo.OnlyActualVO arg2;

    arg0=(za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null 
       ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$
       ("za.co.garvevan.common.domain.ApplicationContext")));

    arg1=in.read_long();

    arg2=(za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null 
       ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$
       ("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

    try {
    // ret may be null or empty; either is written as is, and the client receives the same form.
    za.co.garvevan.agreement.client.vo.OnlyActualVO[] ret = target.getComponentsOfKind(arg0, arg1, arg2);
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
      out.write_value(cast_array(ret),array$Lza$co$liberty$agreement$client$vo$OnlyActualVO != null 
       ? array$Lza$co$liberty$agreement$client$vo$OnlyActualVO : (array$Lza$co$liberty$agreement$client$vo$OnlyActualVO = class$
       ("[Lza.co.garvevan.agreement.client.vo.OnlyActualVO;")));

      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null 
       ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$
       ("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null 
       ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$
       ("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null 
       ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$
       ("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
      return out;
    }

  }

  /**
   * getRaisedRequests reads the context and an OnlyActualVO and returns a RequestVO array;
   * OnlyActualNotFoundException is the only mapped type, so the normal reply and that one
   * exception reply are the only typed outcomes.
   */
  private org.omg.CORBA.portable.OutputStream getRaisedRequests(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable{

    org.omg.CORBA_2_3.portable.OutputStream out;
    za.co.garvevan.common.domain.ApplicationContext arg0;
    za.co.garvevan.agreement.client.vo.OnlyActualVO arg1;

    arg0=(za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null 
       ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$
       ("za.co.garvevan.common.domain.ApplicationContext")));

    arg1=(za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null 
       ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$
       ("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

    try {
    za.co.garvevan.agreement.client.vo.RequestVO[] ret = target.getRaisedRequests(arg0, arg1);
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
      out.write_value(cast_array(ret),array$Lza$co$liberty$agreement$client$vo$RequestVO != null 
       ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$
       ("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));

      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null 
       ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$
       ("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;
    }

  }

  /**
   * The first getRequests form filters by an array of RequestStatusEnumeration values, read as one
   * array value after the context and the OnlyActualVO. read_value returns the whole array, or
   * null if the caller sent null; what an empty or null filter means is up to target.
   */
  private org.omg.CORBA.portable.OutputStream getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable{

    org.omg.CORBA_2_3.portable.OutputStream out;
    za.co.garvevan.common.domain.ApplicationContext arg0;
    za.co.garvevan.agreement.client.vo.OnlyActualVO arg1;
    za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[] arg2;

    arg0=(za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null 
       ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$
       ("za.co.garvevan.common.domain.ApplicationContext")));

    arg1=(za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null 
       ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$
       ("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

    // The array is rebuilt whole from one value; its declared type is the enumeration array class
    // resolved through the cache field.
    arg2=(za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[])in.read_value(array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null 
       ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$
       ("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));

    try {
    za.co.garvevan.agreement.client.vo.RequestVO[] ret = target.getRequests(arg0, arg1, arg2);
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
      out.write_value(cast_array(ret),array$Lza$co$liberty$agreement$client$vo$RequestVO != null 
       ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$
       ("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));

      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null 
       ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$
       ("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;
    }

  }

  /**
   * The four-argument getRequests adds a RequestKindEnumeration array after the status array. The
   * two arrays are read in that order and passed to target untouched, and
   * OnlyActualNotFoundException is again the only mapped type.
   */
  private org.omg.CORBA.portable.OutputStream getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable{

    org.omg.CORBA_2_3.portable.OutputStream out;
    za.co.garvevan.common.domain.ApplicationContext arg0;
    za.co.garvevan.agreement.client.vo.OnlyActualVO arg1;
    za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[] arg2;
    za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] arg3;

    arg0=(za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null 
       ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$
       ("za.co.garvevan.common.domain.ApplicationContext")));

    arg1=(za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null 
       ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$
       ("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

    arg2=(za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[])in.read_value(array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null 
       ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$
       ("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));

    arg3=(za.co.garvevan.agreement.common.enums.RequestKindEnumeration[])in.read_value(array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null 
       ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$
       ("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));

    try {
    za.co.garvevan.agreement.client.vo.RequestVO[] ret = target.getRequests(arg0, arg1, arg2, arg3);
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
      out.write_value(cast_array(ret),array$Lza$co$liberty$agreement$client$vo$RequestVO != null 
       ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$
       ("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));

      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null 
       ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$
       ("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;
    }

  }

  /**
   * getRolesOfKind by OnlyActualVO: reads the context, an int kind and the OnlyActualVO, returns
   * an AgreementRoleVO array, and maps KindNotFoundException, SpecificationViolationException and
   * VOtoDOConversionException.
   */
  private org.omg.CORBA.portable.OutputStream getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable{

    org.omg.CORBA_2_3.portable.OutputStream out;
    za.co.garvevan.common.domain.ApplicationContext arg0;
    int arg1;
    za.co.garvevan.agreement.client.vo.OnlyActualVO arg2;

    arg0=(za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null 
       ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$
       ("za.co.garvevan.common.domain.ApplicationContext")));

    arg1=in.read_long();

    arg2=(za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null 
       ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$
       ("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

    try {
    za.co.garvevan.agreement.client.vo.AgreementRoleVO[] ret = target.getRolesOfKind(arg0, arg1, arg2);
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
      out.write_value(cast_array(ret),array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO != null 
       ? array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO : (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$
       ("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;")));

      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null 
       ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$
       ("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null 
       ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$
       ("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null 
       ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$
       ("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
      return out;
    }

  }

  /**
   * getRolesOfKind by AgreementObjectReference: same kind of reads and the same array result, but
   * the mapped set is OnlyActualNotFoundException and KindNotFoundException. Callers of the two
   * overloads therefore have different typed failures to handle for what is the same method name.
   */
  private org.omg.CORBA.portable.OutputStream getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable{

    org.omg.CORBA_2_3.portable.OutputStream out;
    za.co.garvevan.common.domain.ApplicationContext arg0;
    int arg1;
    za.co.garvevan.agreement.common.AgreementObjectReference arg2;

    arg0=(za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null 
       ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$
       ("za.co.garvevan.common.domain.ApplicationContext")));

    arg1=in.read_long();

    arg2=(za.co.garvevan.agreement.common.AgreementObjectReference)in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null 
       ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$
       ("za.co.garvevan.agreement.common.AgreementObjectReference")));

    try {
    za.co.garvevan.agreement.client.vo.AgreementRoleVO[] ret = target.getRolesOfKind(arg0, arg1, arg2);
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
      out.write_value(cast_array(ret),array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO != null 
       ? array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO : (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$
       ("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;")));

      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null 
       ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$
       ("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
      String id="IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null 
       ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$
       ("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
      return out;
    }

  }

    /**
     * getStartDate reads the context and an AgreementObjectReference and returns a java.sql.Date.
     * Here both the success path and the exception path assign out and fall through to one return
     * at the end; one of them always runs before the return, so out is never null there.
     */
    private OutputStream getStartDate(InputStream in, ResponseHandler reply) throws Throwable
    {
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        // The fields are accessed through the class name, but they are the same static cache
        // fields other handlers reach without qualification.
        ApplicationContext p1 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference p2 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        try {
            java.sql.Date _result =
                target.getStartDate(p1, p2);
        out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        // The date crosses as a value of class java.sql.Date, so the client receives that class
        // rather than a plain java.util.Date; a null date is written as a null value.
        out.write_value((Serializable) _result, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$sql$Date != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$sql$Date : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$sql$Date = class$("java.sql.Date")));
        } catch (OnlyActualNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
        out.write_string(id);
        out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
        }
        return (OutputStream)out;
    }

    /**
     * getStatus has the same shape as getStartDate but returns the status as a String, written as
     * a boxed string value so that a null status also reaches the client.
     */
    private OutputStream getStatus(InputStream in, ResponseHandler reply) throws Throwable
    {
        org.omg.CORBA_2_3.portable.OutputStream out = null;
        ApplicationContext p1 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        AgreementObjectReference p2 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        try {
            java.lang.String _result =
                target.getStatus(p1, p2);
        out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
        out.write_value((Serializable) _result, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$lang$String != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$lang$String : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$java$lang$String = class$("java.lang.String")));
        } catch (OnlyActualNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
        out.write_string(id);
        out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
        }
        return (OutputStream)out;
    }

    /**
     * Returns target as installed by setTarget, or null before that.
     */
    public Remote getTarget()
    {
        return target;
    }

  /**
   * getTopLevelActual reads one OnlyActualDO and returns another, with no context argument and no
   * try block, so no business exception is mapped: whatever target throws leaves through _invoke
   * as a system or unknown exception. It is the only handler that sends a DO type rather than a
   * VO.
   */
  private OutputStream getTopLevelActual(InputStream in, ResponseHandler reply) throws Throwable
  {
    org.omg.CORBA_2_3.portable.OutputStream out = null;
    OnlyActualDO p1 = (OnlyActualDO)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO = class$("za.co.garvevan.agreement.domain.actual.OnlyActualDO")));
    OnlyActualDO _result =
      target.getTopLevelActual(p1);
    out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
    out.write_value((Serializable) _result, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$domain$actual$OnlyActualDO = class$("za.co.garvevan.agreement.domain.actual.OnlyActualDO")));
    return (OutputStream)out;
  }

  /**
   * getValueOfPropertyOfKind reads the context, an int kind and an AgreementObjectReference, and
   * returns an Object of any type. The success path returns from inside the try; each of the four
   * catches writes an exception reply into out and falls through to the final return.
   */
  private OutputStream getValueOfPropertyOfKind(InputStream in, ResponseHandler reply) throws Throwable
  {
    org.omg.CORBA_2_3.portable.OutputStream out = null;
    ApplicationContext p1 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    int p2 = in.read_long();
    AgreementObjectReference p3 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
    try {
      Object _result =
        target.getValueOfPropertyOfKind(p1, p2, p3);
      OutputStream replyOut = reply.createReply();
      // The property's type is only known at run time, so it is written as a CORBA any, which
      // carries its own type description for the receiver to rebuild the value from.
      Util.writeAny(replyOut, _result);
      return replyOut;
    } catch(OnlyActualNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
    } catch(KindNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
    } catch(LogicExecutionException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
    } catch(LogicNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
    }
    return (OutputStream)out;
  }

  /**
   * Answers isIdentical from the EJBObject interface. The argument is read with read_Object, which
   * yields an object reference of the EJBObject type rather than a copied value, the comparison is
   * done by the wrapper, and the boolean goes back as a single octet.
   */
  private OutputStream isIdentical(InputStream in, ResponseHandler reply) throws Throwable
  {
    OutputStream out = null;
    EJBObject p0 = (EJBObject)in.read_Object(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$javax$ejb$EJBObject != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$javax$ejb$EJBObject : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
    boolean _ejb_result = ((EJSWrapper) target).isIdentical(p0);
    out = reply.createReply();
    out.write_boolean(_ejb_result);
    return out;
  }

  /**
   * isRolePlayerChildOf takes the context, an AgreementObjectReference, an ObjectReference and two
   * ints, and returns a boolean written directly with write_boolean. There is no catch, so any
   * failure from target reaches _invoke and is reported as a system or unknown exception.
   */
  private OutputStream isRolePlayerChildOf(InputStream in, ResponseHandler reply) throws Throwable
  {
    OutputStream out = null;
    ApplicationContext p0 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    AgreementObjectReference p1 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
    ObjectReference p2 = (ObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
    int p3 = in.read_long();
    int p4 = in.read_long();
    boolean _result =
      target.isRolePlayerChildOf(p0, p1, p2, p3, p4);
    out = reply.createReply();
    out.write_boolean(_result);
    return out;
  }

  /**
   * Counterpart of isRolePlayerChildOf with the same five arguments in the same order; only the
   * target method differs, so the two trailing ints must keep the same meaning and position for
   * both operations.
   */
  private OutputStream isRolePlayerParentOf(InputStream in, ResponseHandler reply) throws Throwable
  {
    OutputStream out = null;
    ApplicationContext p0 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    AgreementObjectReference p1 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
    ObjectReference p2 = (ObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
    int p3 = in.read_long();
    int p4 = in.read_long();
    boolean _result =
      target.isRolePlayerParentOf(p0, p1, p2, p3, p4);
    out = reply.createReply();
    out.write_boolean(_result);
    return out;
  }

  /**
   * Reports the ORB through the delegate rather than the cached field; with no delegate set,
   * _orb() throws.
   */
  public ORB orb()
  {
    return this._orb();
  }

  /**
   * Attaches this object to the given ORB, which gives it a delegate through _set_delegate and so
   * fills the orb field. The argument is used directly, so a null ORB fails with a
   * NullPointerException.
   */
  public void orb(ORB orb)
  {
    orb.connect(this);
  }

  /**
   * Four-argument performCalcOfKind: the context, an int kind, an OnlyActualVO and an
   * AgreementObjectReference in that order, returning an OnlyActualVO. As in getStartDate, out is
   * assigned on the success path or in one catch and returned once at the end; the mapped
   * exceptions are missing kind, missing logic, logic execution failure and VO conversion.
   */
  private OutputStream performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference(InputStream in, ResponseHandler reply) throws Throwable
  {
    org.omg.CORBA_2_3.portable.OutputStream out = null;
    ApplicationContext p1 = (ApplicationContext)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    int p3 = in.read_long();
    OnlyActualVO p4 = (OnlyActualVO)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
    AgreementObjectReference p5 = (AgreementObjectReference)in.read_value(_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
      try {
        OnlyActualVO _result =
          target.performCalcOfKind(p1, p3, p4, p5);
      // Written inside the try immediately after target returns; a mapped exception skips it, and
      // its catch then fills out with an exception reply instead.
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
      out.write_value((Serializable) _result, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
    } catch(KindNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
    } catch(LogicNotFoundException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
    } catch(LogicExecutionException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
    } catch(VOtoDOConversionException ex) {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createExceptionReply();
      out.write_string(id);
      out.write_value((Serializable) ex, _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (_EJSRemoteStatelessAgreementBPO_94ca4e63_Tie.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
    }
    return (OutputStream)out;
  }

    /**
     * performCalcOfKind with a trailing LogicContext: the same reads as the four-argument form
     * plus the LogicContext, the same four mapped exceptions, but here each catch returns its own
     * reply and the normal reply is built after the try.
     */
    private OutputStream performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler handler) throws Throwable
    {
	ApplicationContext arg0_applicationContext = (ApplicationContext)in.read_value(
		class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
		    (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

	int arg1_performCalcOfKind = in.read_long();

	OnlyActualVO arg2_onlyActual = (OnlyActualVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
		    (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

	AgreementObjectReference arg3_retain = (AgreementObjectReference)in.read_value(
		class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference :
		    (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

	LogicContext arg4_logicContext = (LogicContext)in.read_value(
		class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext :
		    (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));


	// Starts as null only so it has a value before the try; target's return value always replaces
	// it before the write below.
	OnlyActualVO result = null;
	try
	{
	    result = this.target.performCalcOfKind(arg0_applicationContext, arg1_performCalcOfKind, arg2_onlyActual, arg3_retain, arg4_logicContext);

	}
	catch(za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException :
		    (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
	    return _out;
	}
	// Reached only when target returned; the OnlyActualVO result goes out as a value.
	org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();

	out.write_value(result, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
	    (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
	return out;
    }
    /**
     * raiseAndExecuteRequest with an OnlyActualVO: reads the context, the OnlyActualVO, the
     * RequestVO and two booleans, and returns a RequestVO. Six exceptions are mapped, the widest
     * set in this class and shared by all four raiseAndExecuteRequest handlers: missing actual,
     * specification violation, rule evaluation, missing logic, logic execution and VO conversion.
     */
    private OutputStream raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean(InputStream in, ResponseHandler handler) throws Throwable
    {
	ApplicationContext arg0_applicationContext = (ApplicationContext)in.read_value(
		class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
		    (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

	OnlyActualVO arg1_onlyActual = (OnlyActualVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
		    (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

	RequestVO arg2_requestVO = (RequestVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO :
		    (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

	// Each boolean is one octet on the wire. The two are told apart only by position, so a caller
	// writing them in the other order would swap their meanings without any error when they are
	// read.
	boolean arg3_checkSpecification = in.read_boolean();

	boolean arg4_executeRequest = in.read_boolean();


	RequestVO result = null;
	try
	{
	    result = this.target.raiseAndExecuteRequest(arg0_applicationContext, arg1_onlyActual, arg2_requestVO, arg3_checkSpecification, arg4_executeRequest);

	}
	catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException :
		    (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException :
		    (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException :
		    (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
	    return _out;
	}
	// Normal reply: the RequestVO from target is written as a value after none of the six mapped
	// exceptions was raised.
	org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();

	out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO :
	    (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
	return out;
    }
    /**
     * Same reads as the preceding form plus a LogicContext value last, passed as target's sixth
     * argument; the same six exceptions are mapped.
     */
    private OutputStream raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream in, ResponseHandler handler) throws Throwable
    {
	ApplicationContext arg0_applicationContext = (ApplicationContext)in.read_value(
		class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
		    (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

	OnlyActualVO arg1_onlyActual = (OnlyActualVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
		    (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

	RequestVO arg2_requestVO = (RequestVO)in.read_value(
		class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO :
		    (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

	boolean arg3_checkSpecification = in.read_boolean();

	boolean arg4_executeRequest = in.read_boolean();

	LogicContext arg5_logicContext = (LogicContext)in.read_value(
		class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext :
		    (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));


	RequestVO result = null;
	try
	{
	    result = this.target.raiseAndExecuteRequest(arg0_applicationContext, arg1_onlyActual, arg2_requestVO, arg3_checkSpecification, arg4_executeRequest, arg5_logicContext);

	}
	catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException :
		    (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException :
		    (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException :
		    (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
	    return _out;
	}
	catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
	{
	    String _exName = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
	    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	    _out.write_string(_exName);
	    _out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException :
		    (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
	    return _out;
	}
	// Written only after target returned, with RequestVO as declared type.
	org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();

	out.write_value(result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO :
	    (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
	return out;
    }
    /**
     * raiseAndExecuteRequest without an OnlyActualVO but with a LogicContext: the context, the
     * RequestVO, two booleans and the LogicContext. The local names of the booleans differ from
     * those in the OnlyActualVO forms, but only position reaches target, so the first boolean read
     * is target's first boolean parameter whatever it is called here.
     */
    private org.omg.CORBA.portable.OutputStream raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext(org.omg.CORBA_2_3.portable.InputStream in,
                                                                                                                                                                                                                                org.omg.CORBA.portable.ResponseHandler $rh)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext applicationContext =
          (za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        za.co.garvevan.agreement.client.vo.RequestVO requestVO =
          (za.co.garvevan.agreement.client.vo.RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        boolean executeOnStartEvaluation = in.read_boolean();
        boolean fullyQualified = in.read_boolean();
        za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext =
          (za.co.garvevan.agreement.domain.spec.logic.LogicContext)in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
        // Assigned on every return path, either in a catch or after the try.
        org.omg.CORBA_2_3.portable.OutputStream out;
        za.co.garvevan.agreement.client.vo.RequestVO result;
        try {
            result = target.raiseAndExecuteRequest(applicationContext,
                                                   requestVO,
                                                   executeOnStartEvaluation,
                                                   fullyQualified,
                                                   logicContext);
        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
            return out;
        }
        // Normal reply with the RequestVO target returned.
        out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createReply());
        out.write_value(result,class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    /**
     * Four-argument raiseAndExecuteRequest: the context, the RequestVO and the two booleans, with
     * the same six exception mappings as the other three forms; the result is the RequestVO target
     * returns.
     */
    private org.omg.CORBA.portable.OutputStream raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean(org.omg.CORBA_2_3.portable.InputStream in,
                                                                                                                                                                                     org.omg.CORBA.portable.ResponseHandler $rh)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext applicationContext =
          (za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        za.co.garvevan.agreement.client.vo.RequestVO requestVO =
          (za.co.garvevan.agreement.client.vo.RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        boolean executeOnStartEvaluation = in.read_boolean();
        boolean fullyQualified = in.read_boolean();
        org.omg.CORBA_2_3.portable.OutputStream out;
        za.co.garvevan.agreement.client.vo.RequestVO result;
        try {
            result = target.raiseAndExecuteRequest(applicationContext,
                                                   requestVO,
                                                   executeOnStartEvaluation,
                                                   fullyQualified);
        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
            return out;
        }
        // Reached only when target returned; written like the other raiseAndExecuteRequest
        // results.
        out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createReply());
        out.write_value(result,class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    /**
     * raiseEmptyRequestOfKind by OnlyActualVO: reads the context, an int request kind and an
     * OnlyActualVO, and returns a new RequestVO. It maps KindNotFoundException,
     * SpecificationViolationException, OnlyActualNotFoundException and CreateChainedException, the
     * same set as the reference-based form further down.
     */
    private org.omg.CORBA.portable.OutputStream raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO(org.omg.CORBA_2_3.portable.InputStream in,
                                                                                                                                                                                  org.omg.CORBA.portable.ResponseHandler $rh)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext applicationContext =
          (za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        int requestKindPK = in.read_long();
        za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVO =
          (za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
        org.omg.CORBA_2_3.portable.OutputStream out;
        za.co.garvevan.agreement.client.vo.RequestVO result;
        try {
            result = target.raiseEmptyRequestOfKind(applicationContext,
                                                    requestKindPK,
                                                    onlyActualVO);
        } catch(za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
            return out;
        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
            return out;
        } catch(za.co.garvevan.exceptions.application.CreateChainedException ex) {
            String id = "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")));
            return out;
        }
        // Normal reply: the new RequestVO, written as a value with its declared class.
        out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createReply());
        out.write_value(result,class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

  // Unmarshals the arguments, invokes the target and marshals either the result or a declared exception.
  private OutputStream raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO(InputStream _in, ResponseHandler _rh)
    throws Throwable
  {
    // raiseRequest with an OnlyActualVO reads the context, the OnlyActualVO and the RequestVO in
    // that order. Five exceptions become typed replies: missing actual, specification violation,
    // rule evaluation, missing logic and VO conversion; LogicExecutionException, which the
    // raiseAndExecuteRequest handlers map, is not among them.
    ApplicationContext _applicationContext = (ApplicationContext)_in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    OnlyActualVO _onlyActual = (OnlyActualVO)_in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
    RequestVO _request = (RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

    RequestVO __result;
    try
    {
      __result = target.raiseRequest(_applicationContext, _onlyActual, _request);
    }
    catch (OnlyActualNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;
    }
    catch (SpecificationViolationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
      return out;
    }
    catch (RuleEvaluationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
      return out;
    }
    catch (LogicNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
      return out;
    }
    catch (VOtoDOConversionException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
      return out;
    }

    // Reached only when target returned; the RequestVO is written with its declared class.
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
    out.write_value(__result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
    return out;
  }

  // Same as the three-argument form, with an additional LogicContext argument.
  private OutputStream raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(InputStream _in, ResponseHandler _rh)
    throws Throwable
  {
    // The LogicContext is the fourth value, read after the RequestVO; the five mapped exceptions
    // match the three-argument form, and a change to one list belongs in both handlers.
    ApplicationContext _applicationContext = (ApplicationContext)_in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    OnlyActualVO _onlyActual = (OnlyActualVO)_in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
    RequestVO _request = (RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
    LogicContext _logicContext = (LogicContext)_in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));

    RequestVO __result;
    try
    {
      __result = target.raiseRequest(_applicationContext, _onlyActual, _request, _logicContext);
    }
    catch (OnlyActualNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;
    }
    catch (SpecificationViolationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
      return out;
    }
    catch (RuleEvaluationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
      return out;
    }
    catch (LogicNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
      return out;
    }
    catch (VOtoDOConversionException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
      return out;
    }

    // Normal reply, identical in form to the three-argument raiseRequest.
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
    out.write_value(__result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
    return out;
  }

  // The request kind travels as an IDL long, which maps to a Java int.
  private OutputStream raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference(InputStream _in, ResponseHandler _rh)
    throws Throwable
  {
    // raiseEmptyRequestOfKind by AgreementObjectReference reads the context, the request kind and
    // the reference, and returns a new RequestVO; its four mapped exceptions equal those of the
    // OnlyActualVO form.
    ApplicationContext _applicationContext = (ApplicationContext)_in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
    int _requestKind = _in.read_long();
    AgreementObjectReference _objectRef = (AgreementObjectReference)_in.read_value(class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

    RequestVO __result;
    try
    {
      __result = target.raiseEmptyRequestOfKind(_applicationContext, _requestKind, _objectRef);
    }
    catch (KindNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
      return out;
    }
    catch (SpecificationViolationException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
      return out;
    }
    catch (OnlyActualNotFoundException ex)
    {
      String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
      return out;
    }
    catch (CreateChainedException ex)
    {
      // This id lies under za/co/garvevan/exceptions/application and not under the agreement
      // exceptions package. It must match the package of CreateChainedException for the client to
      // map it back.
      String id = "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")));
      return out;
    }

    // Normal reply with the new RequestVO.
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)_rh.createReply();
    out.write_value(__result, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
    return out;
  }

    /**
     * Installs the object calls are forwarded to. The cast to
     * EJSRemoteStatelessAgreementBPO_94ca4e63 happens here, so any other Remote throws
     * ClassCastException at setup instead of on the first request; passing null clears the target.
     */
    public void setTarget(java.rmi.Remote target) {
        this.target = (za.co.garvevan.agreement.process.EJSRemoteStatelessAgreementBPO_94ca4e63) target;
    }

    /**
     * Returns this object as the CORBA object for the target, since the tie is itself the
     * ObjectImpl the ORB holds.
     */
    public org.omg.CORBA.Object thisObject() {
        return this;
    }

    //------- exceptions -------
    //	RequestVO raiseRequest(
    //      ApplicationContext, 
    //      RequestVO requestVO
    //    )
    //		throws OnlyActualNotFoundException 
    //		  , SpecificationViolationException 
    //		  , RuleEvaluationException 
    //		  , LogicNotFoundException 
    //		  , VOtoDOConversionException;

    private org.omg.CORBA.portable.OutputStream raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO(
    		org.omg.CORBA_2_3.portable.InputStream in, 
    		org.omg.CORBA.portable.ResponseHandler handler) throws Throwable {
        // Here argument reading sits inside the try together with the call and the normal reply,
        // unlike the other raiseRequest handlers. The client sees no difference: reading cannot
        // throw the five caught types, so a read failure still goes to _invoke, and the catches
        // only see exceptions from target.
        try {
 			// Create local variable and read input arg (if any)
 			za.co.garvevan.common.domain.ApplicationContext arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(
				class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$( "za.co.garvevan.common.domain.ApplicationContext" ))
 			);
 			za.co.garvevan.agreement.client.vo.RequestVO arg1 = (za.co.garvevan.agreement.client.vo.RequestVO) in.read_value(
				class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$( "za.co.garvevan.agreement.client.vo.RequestVO" ))
 			);

            // process return
            za.co.garvevan.agreement.client.vo.RequestVO $result = null;
			$result = target.raiseRequest(
                arg0, 
                arg1 
            );

            // Create output stream, write outputs (if any) and return
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
            // Write the return value
            out.write_value($result,
                class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$( "za.co.garvevan.agreement.client.vo.RequestVO" ))
            );
            // The success path returns from inside the try, so the method has no return after the
            // catches; each catch returns its own reply.
            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$( "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$( "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$( "za.co.garvevan.agreement.common.exceptions.RuleEvaluationException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$( "za.co.garvevan.agreement.common.exceptions.LogicNotFoundException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$( "za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException" ))
            );

            return out;

        } // try-catch
    } // raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO

    //------- exceptions -------
    //	RequestVO raiseRequest(
    //      ApplicationContext, 
    //      RequestVO requestVO, 
    //      LogicContext logicContext
    //    )
    //		throws OnlyActualNotFoundException 
    //		  , SpecificationViolationException 
    //		  , RuleEvaluationException 
    //		  , LogicNotFoundException 
    //		  , VOtoDOConversionException;

    private org.omg.CORBA.portable.OutputStream raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(
    		org.omg.CORBA_2_3.portable.InputStream in, 
    		org.omg.CORBA.portable.ResponseHandler handler) throws Throwable {
        // Same structure as the two-argument form above, with the LogicContext read third and
        // passed as target's third argument; the five mapped exceptions are the same.
        try {
 			// Create local variable and read input arg (if any)
 			za.co.garvevan.common.domain.ApplicationContext arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(
				class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$( "za.co.garvevan.common.domain.ApplicationContext" ))
 			);
 			za.co.garvevan.agreement.client.vo.RequestVO arg1 = (za.co.garvevan.agreement.client.vo.RequestVO) in.read_value(
				class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$( "za.co.garvevan.agreement.client.vo.RequestVO" ))
 			);
 			za.co.garvevan.agreement.domain.spec.logic.LogicContext arg2 = (za.co.garvevan.agreement.domain.spec.logic.LogicContext) in.read_value(
				class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$( "za.co.garvevan.agreement.domain.spec.logic.LogicContext" ))
 			);

            // process return
            za.co.garvevan.agreement.client.vo.RequestVO $result = null;
			$result = target.raiseRequest(
                arg0, 
                arg1, 
                arg2 
            );

            // Create output stream, write outputs (if any) and return
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
            // Write the return value
            out.write_value($result,
                class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$( "za.co.garvevan.agreement.client.vo.RequestVO" ))
            );
            // Returning here ends the success path; reaching a catch means target raised one of
            // the five mapped types.
            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$( "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$( "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$( "za.co.garvevan.agreement.common.exceptions.RuleEvaluationException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$( "za.co.garvevan.agreement.common.exceptions.LogicNotFoundException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$( "za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException" ))
            );

            return out;

        } // try-catch
    } // raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext

    //======= exceptions =======
    //	void remove()
    //		throws RemoveException;

    private org.omg.CORBA.portable.OutputStream remove(
    		org.omg.CORBA_2_3.portable.InputStream in, 
    		org.omg.CORBA.portable.ResponseHandler handler) throws Throwable {
        // remove reads no arguments: the wrapper removes the bean and an empty normal reply
        // confirms it. RemoveException is the only mapped type, and its id uses the javax/ejb path
        // because it belongs to the EJB API rather than to the agreement exceptions.
        try {
			((EJSWrapper) target).remove();
            // Create output stream and return
            org.omg.CORBA.portable.OutputStream out = handler.createReply();
            return out;

        } catch(javax.ejb.RemoveException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$( "javax.ejb.RemoveException" ))
            );

            return out;

        } // try-catch
    } // remove

    //------- exceptions -------
    //	OnlyActualVO removeComponent(
    //      ApplicationContext, 
    //      OnlyActualVO, 
    //      AgreementObjectReference
    //    )
    //		throws OnlyActualNotFoundException 
    //		  , RemoveException 
    //		  , SpecificationViolationException 
    //		  , VOtoDOConversionException;

    private org.omg.CORBA.portable.OutputStream removeComponent(
    		org.omg.CORBA_2_3.portable.InputStream in, 
    		org.omg.CORBA.portable.ResponseHandler handler) throws Throwable {
        // removeComponent reads the context, an OnlyActualVO and an AgreementObjectReference, and
        // returns an OnlyActualVO. Its four mapped exceptions mix agreement types with
        // javax.ejb.RemoveException, written with the same id that remove uses, so the client maps
        // both to one class.
        try {
 			// Create local variable and read input arg (if any)
 			za.co.garvevan.common.domain.ApplicationContext arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(
				class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$( "za.co.garvevan.common.domain.ApplicationContext" ))
 			);
 			za.co.garvevan.agreement.client.vo.OnlyActualVO arg1 = (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(
				class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$( "za.co.garvevan.agreement.client.vo.OnlyActualVO" ))
 			);
 			za.co.garvevan.agreement.common.AgreementObjectReference arg2 = (za.co.garvevan.agreement.common.AgreementObjectReference) in.read_value(
				class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$( "za.co.garvevan.agreement.common.AgreementObjectReference" ))
 			);

            // process return
            za.co.garvevan.agreement.client.vo.OnlyActualVO $result = null;
			$result = target.removeComponent(
                arg0, 
                arg1, 
                arg2 
            );

            // Create output stream, write outputs (if any) and return
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
            // Write the return value
            out.write_value($result,
                class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$( "za.co.garvevan.agreement.client.vo.OnlyActualVO" ))
            );
            // The success path returns from inside the try; only the four mapped types reach the
            // catches, and anything else leaves through _invoke.
            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$( "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException" ))
            );

            return out;

        } catch(javax.ejb.RemoveException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$( "javax.ejb.RemoveException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$( "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException" ))
            );

            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$( "za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException" ))
            );

            return out;

        } // try-catch
    } // removeComponent

    // Looks up a class by name for the lazily filled class$ fields.
    static Class class$(String className) {
        // Class.forName uses the loader of this class, so every name passed here must be visible
        // from it. A missing class becomes NoClassDefFoundError, an Error no handler catches, so
        // the request fails through _invoke as UnknownException, and the cache field stays null,
        // so the next request tries the lookup again.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so it tests nothing and the original throwable is
		// thrown unchanged, checked or not. Declaring a RuntimeException return lets a caller
		// write throw rethrow$(t), so the call site needs no return after it even though this
		// method never actually returns.
		throw (T) thrown;
	}	// rethrow$
}
