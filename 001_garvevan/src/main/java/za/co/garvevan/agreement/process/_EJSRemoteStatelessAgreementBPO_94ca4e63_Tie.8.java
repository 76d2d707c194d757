package za.co.garvevan.agreement.process;

public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie
    extends org.omg.CORBA_2_3.portable.ObjectImpl
    implements javax.rmi.CORBA.Tie
{

    private EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;

    // Cached Class objects for the value types, resolved lazily through class$
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    /**
     * Unmarshals the five-argument raiseAndExecuteRequest call, invokes the target and marshals
     * either the RequestVO result or one of the declared exceptions. The suffix lists the
     * parameter types so that each overload gets its own operation name on the wire.
     */
    private org.omg.CORBA.portable.OutputStream raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext(org.omg.CORBA_2_3.portable.InputStream in,
                                                                                                                                                                                                                                org.omg.CORBA.portable.ResponseHandler $rh)
        throws Throwable
    {
        // Arguments must be read in exactly the order and with exactly the types the client wrote
        // them. Reordering or retyping any read desynchronises the stream, and every later value
        // is then decoded from the wrong bytes.
        za.co.garvevan.common.domain.ApplicationContext applicationContext =
          (za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        za.co.garvevan.agreement.client.vo.RequestVO requestVO =
          (za.co.garvevan.agreement.client.vo.RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        // The two booleans sit between the value types in the stream, so they have to be read here
        // and not grouped with the other reads.
        boolean executeOnStartEvaluation = in.read_boolean();
        boolean fullyQualified = in.read_boolean();
        za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext =
          (za.co.garvevan.agreement.domain.spec.logic.LogicContext)in.read_value(class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
        // The reply stream is created only after the target call returns. This lets the method
        // pick between a normal reply and an exception reply.
        org.omg.CORBA_2_3.portable.OutputStream out;
        za.co.garvevan.agreement.client.vo.RequestVO result;
        try {
            // Only the six exception types caught below are turned into user exception replies.
            // Any other Throwable leaves this method through the throws clause, and the caller
            // decides how to report it.
            result = target.raiseAndExecuteRequest(applicationContext,
                                                   requestVO,
                                                   executeOnStartEvaluation,
                                                   fullyQualified,
                                                   logicContext);
        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            // This repository id is written ahead of the exception value so the client can find
            // the matching exception class. It must equal the id the client expects for this
            // exception, and it ends in "Ex", not "Exception".
            String id = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            // An exception reply replaces the normal reply. Nothing from the result path is
            // written, and the method returns straight away.
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            // The exception is marshalled as a value type, so the client receives its state as
            // well as the id written above.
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
        // Normal path: the result goes back as a RequestVO value in a plain reply.
        out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createReply());
        out.write_value(result,class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    /**
     * Four-argument overload. It matches the one above except that no LogicContext is read, so the
     * client must not send one. It is a separate handler because an extra read would consume bytes
     * that belong to nothing.
     */
    private org.omg.CORBA.portable.OutputStream raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean(org.omg.CORBA_2_3.portable.InputStream in,
                                                                                                                                                                                     org.omg.CORBA.portable.ResponseHandler $rh)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext applicationContext =
          (za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        za.co.garvevan.agreement.client.vo.RequestVO requestVO =
          (za.co.garvevan.agreement.client.vo.RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        // The stream ends after these two booleans for this operation.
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
            // Same id string and exception mapping as the five-argument overload. Keep the two
            // handlers in step if either set of declared exceptions changes.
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
        out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createReply());
        out.write_value(result,class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

    /**
     * Handles raiseEmptyRequestOfKind. This operation declares a different set of exceptions:
     * KindNotFoundException and CreateChainedException are mapped, while the rule and logic
     * exceptions of raiseAndExecuteRequest are not.
     */
    private org.omg.CORBA.portable.OutputStream raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO(org.omg.CORBA_2_3.portable.InputStream in,
                                                                                                                                                                                  org.omg.CORBA.portable.ResponseHandler $rh)
        throws Throwable
    {
        za.co.garvevan.common.domain.ApplicationContext applicationContext =
          (za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
        // An IDL long is 32 bits, so read_long fills a Java int. The kind key therefore has to fit
        // in int range on both sides.
        int requestKindPK = in.read_long();
        // OnlyActualVO is read last, after the int, which matches the parameter order of the
        // target method.
        za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVO =
          (za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
        org.omg.CORBA_2_3.portable.OutputStream out;
        za.co.garvevan.agreement.client.vo.RequestVO result;
        try {
            result = target.raiseEmptyRequestOfKind(applicationContext,
                                                    requestKindPK,
                                                    onlyActualVO);
        } catch(za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
            // KindNotFoundException gets its own repository id, in the same "Ex" form used for the
            // other exceptions.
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
            // This exception comes from a different package than the others, and its id follows
            // that package path.
            String id = "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0";
            out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createExceptionReply());
            out.write_string(id);
            out.write_value(ex,class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")));
            return out;
        }
        // The result is marshalled with the RequestVO class, the same as in the other two
        // handlers.
        out = (org.omg.CORBA_2_3.portable.OutputStream)($rh.createReply());
        out.write_value(result,class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        return out;
    }

}
