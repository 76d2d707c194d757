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

public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie extends ObjectImpl implements Tie {
    /**
     * The EJB wrapper that requests are sent to. The get handlers cast it to EJSWrapper, so it
     * must be a subclass of that.
     */
    private EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;
    /**
     * Cached from the delegate in _set_delegate and cleared when the delegate is removed.
     */
    private ORB orb = null;

    /**
     * Repository IDs of the remote interfaces this servant supports, with the most specific
     * business interface first. The all-zero hash suffix is kept as written; it has to match the
     * IDs the client stubs use.
     */
    private static final String[] _type_ids = {"RMI:za.co.garvevan.agreement.process.AgreementBPO:0000000000000000","RMI:javax.ejb.EJBObject:0000000000000000","RMI:za.co.garvevan.agreement.client.bd.AgreementAbstractInterface:0000000000000000","RMI:com.ibm.websphere.csi.CSIServant:0000000000000000","RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"};




    /**
     * Serves the EJBHome read of the EJBObject interface. The home is written as a remote
     * reference, not by value.
     */
    private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh) throws Throwable {
        OutputStream out = null;
        // The call runs before the reply is created, so if it throws, no reply is started and
        // _invoke turns the error into an exception reply.
        EJBHome result = ((EJSWrapper) target).getEJBHome();
        out = rh.createReply();
        Util.writeRemoteObject(out, result);
        return out;
    }


    /**
     * Serves the handle read. A Handle is serializable, so it is written as an abstract interface,
     * which allows either a value or a reference.
     */
    private OutputStream _get_handle(InputStream in, ResponseHandler rh) throws Throwable {
        OutputStream out = null;
        Handle result = ((EJSWrapper) target).getHandle();
        out = rh.createReply();
        Util.writeAbstractObject(out, result);
        return out;
    }


    /**
     * Serves the primaryKey read. The key's type is not fixed, so it is marshalled as a CORBA any.
     */
    private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh) throws Throwable {
        OutputStream out = null;
        Object result = ((EJSWrapper) target).getPrimaryKey();
        out = rh.createReply();
        Util.writeAny(out, result);
        return out;
    }


    /**
     * Returns a copy, so callers cannot change the shared static ID array.
     */
    public String[] _ids() {
        try {
            return (String[]) _type_ids.clone();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }


    /**
     * Handles one incoming request by looking up the operation name and calling the matching
     * private handler, which reads its arguments from the input stream and returns the reply
     * stream.
     */
    public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh)
        throws SystemException
    {
        try
        {
            InputStream in = (InputStream) _in;
            OutputStream out = null;

            // Dispatch on the operation name's length first, then on the name itself
            switch (opName.length()) {
            case 6:
                if (opName.equals("remove")) {
                    out = remove(in, rh);
                    break;
                }
            case 9:
                if (opName.equals("getStatus")) {
                    out = getStatus(in, rh);
                    break;
                }
            case 11:
                if (opName.equals("_get_handle")) {
                    out = _get_handle(in, rh);
                    break;
                } else if (opName.equals("isIdentical")) {
                    out = isIdentical(in, rh);
                    break;
                }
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
            case 15:
                if (opName.equals("_get_primaryKey")) {
                    out = _get_primaryKey(in, rh);
                    break;
                } else if (opName.equals("removeComponent")) {
                    out = removeComponent(in, rh);
                    break;
                }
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
            // Overloaded methods are given a mangled name that adds their parameter types, which
            // is why these names are so long. The length keys must be updated whenever a signature
            // changes.
            case 105:
                if (opName.equals("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO")) {
                    out = raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO(in, rh);
                    break;
                }
            case 107:
                if (opName.equals("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO")) {
                    out = executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO(in, rh);
                    break;
                }
            case 116:
                if (opName.equals("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO")) {
                    out = getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO(in, rh);
                    break;
                }
            case 119:
                if (opName.equals("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                    out = executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference(in, rh);
                    break;
                }
            case 125:
                if (opName.equals("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                    out = getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference(in, rh);
                    break;
                } else if (opName.equals("raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO")) {
                    out = raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO(in, rh);
                    break;
                }
            case 132:
                if (opName.equals("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long")) {
                    out = evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long(in, rh);
                    break;
                }
            case 133:
                if (opName.equals("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean")) {
                    out = raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean(in, rh);
                    break;
                }
            case 134:
                if (opName.equals("raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                    out = raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference(in, rh);
                    break;
                }
            case 153:
                if (opName.equals("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO")) {
                    out = raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO(in, rh);
                    break;
                }
            case 160:
                if (opName.equals("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference")) {
                    out = addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference(in, rh);
                    break;
                } else if (opName.equals("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO")) {
                    out = addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO(in, rh);
                    break;
                }
            case 161:
                if (opName.equals("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 163:
                if (opName.equals("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 175:
                if (opName.equals("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 176:
                if (opName.equals("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference")) {
                    out = performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference(in, rh);
                    break;
                }
            case 181:
                if (opName.equals("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean")) {
                    out = raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean(in, rh);
                    break;
                }
            case 188:
                if (opName.equals("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 189:
                if (opName.equals("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            // The boxedRMI and seq1 parts of the name come from the array parameter types in the
            // mangled signature. The string must match what the client sends, character for
            // character.
            case 192:
                if (opName.equals("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration")) {
                    out = getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration(in, rh);
                    break;
                }
            case 209:
                if (opName.equals("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 232:
                if (opName.equals("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 237:
                if (opName.equals("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext")) {
                    out = raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext(in, rh);
                    break;
                }
            case 275:
                if (opName.equals("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration")) {
                    out = getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration(in, rh);
                    break;
                }
            // Reached both for unknown lengths and, by fall-through, for a known length with an
            // unknown name.
            default:
                throw new BAD_OPERATION();
            }
            // Null only if a handler returned null; every shown handler returns the reply it
            // created.
            return out;
        } catch (SystemException systemexception) {
            throw systemexception;
        } catch (Throwable throwable) {
            throw new UnknownException(throwable);
        }
    }


    /**
     * Keeps the cached orb in step with the delegate. After the delegate is set to null, orb is
     * null as well.
     */
    public void _set_delegate(Delegate delegate) {
        super._set_delegate(delegate);
        if (delegate != null) {
            // _orb() goes through the delegate, so it can only be called after super has stored a
            // delegate that is not null.
            orb = _orb();
        } else {
            orb = null;
        }
    }
}
