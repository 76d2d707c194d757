package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSWrapper;

public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie {

    /**
     * This stays null until setTarget runs. Any operation handled before then fails with a
     * NullPointerException when it reaches target.
     */
    private za.co.garvevan.agreement.process.EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;

    // Lazily resolved class references used when reading and writing values
    static Class class$javax$ejb$RemoveException;
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;

    public void setTarget(java.rmi.Remote target) {
        // The cast fails with ClassCastException if the object given is not the bean wrapper this
        // tie serves. Dispatch then never reaches a half-set target.
        this.target = (za.co.garvevan.agreement.process.EJSRemoteStatelessAgreementBPO_94ca4e63) target;
    }

    /**
     * The tie is itself the CORBA object that the ORB exports, so it returns itself rather than a
     * separate servant.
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
        // Only the five declared application exceptions are turned into exception replies.
        // Anything else thrown while reading, in target, or while writing leaves this method
        // through "throws Throwable" and is left for the request dispatcher to report.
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
			// The reply stream is created only after target returns. If target throws, no normal
			// reply has been started, and the catch below can still open an exception reply
			// instead.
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
            // The stream returned here is the reply. Writing to it after returning, or creating a
            // second reply for the same request, would corrupt the response.
            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            // createExceptionReply marks this reply as a user exception, and not as a normal
            // result. The caller then treats the payload that follows as an exception to rethrow
            // rather than a return value.
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        // The repository id goes on the stream before the exception value. The caller reads
	        // this string first to decide which exception type to unmarshal, so these two writes
	        // must keep this order. The id is the Java-to-IDL name, where a trailing "Exception"
	        // becomes "Ex". It must match the id the caller expects, or the reply cannot be mapped
	        // back to OnlyActualNotFoundException.
	        out.write_string(typeId);
            out.write_value(ex, 
            	class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$( "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException" ))
            );

            // The exception is returned as reply data, not rethrown, so the caller receives the
            // same application exception type.
            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        // SpecificationViolationException is sent under the id ending in
	        // SpecificationViolationEx. The exception itself is then written as a value.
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
	        // RuleEvaluationException is sent under the id ending in RuleEvaluationEx, using the
	        // same two-step write.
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
	        // LogicNotFoundException is sent under the id ending in LogicNotFoundEx, using the
	        // same two-step write.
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
	        // VOtoDOConversionException is sent under the id ending in VOtoDOConversionEx, using
	        // the same two-step write.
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
        // Same layout as the two-argument raiseRequest, with the LogicContext read third. The
        // caller must write the three values in exactly this order.
        try {
 			// Create local variable and read input arg (if any)
 			za.co.garvevan.common.domain.ApplicationContext arg0 = (za.co.garvevan.common.domain.ApplicationContext) in.read_value(
				class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$( "za.co.garvevan.common.domain.ApplicationContext" ))
 			);
 			za.co.garvevan.agreement.client.vo.RequestVO arg1 = (za.co.garvevan.agreement.client.vo.RequestVO) in.read_value(
				class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$( "za.co.garvevan.agreement.client.vo.RequestVO" ))
 			);
 			// LogicContext is read last. Adding or reordering parameters needs the same change in
 			// the caller's write sequence.
 			za.co.garvevan.agreement.domain.spec.logic.LogicContext arg2 = (za.co.garvevan.agreement.domain.spec.logic.LogicContext) in.read_value(
				class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$( "za.co.garvevan.agreement.domain.spec.logic.LogicContext" ))
 			);

            // process return
            za.co.garvevan.agreement.client.vo.RequestVO $result = null;
			// The overload is chosen by argument count and types. This entry point must stay
			// mapped to the three-argument operation name.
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
            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        // Same id-before-value order as the other exception replies.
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
        // remove takes no arguments, so nothing is read from the input stream before the call.
        try {
			((EJSWrapper) target).remove();
            // Create output stream and return
            org.omg.CORBA.portable.OutputStream out = handler.createReply();
            // A void operation still needs an empty normal reply. Without it, the caller would not
            // learn that removal succeeded.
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
        // The three arguments are read in the order ApplicationContext, OnlyActualVO,
        // AgreementObjectReference, and must match the caller's write order.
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
			// The returned OnlyActualVO is written back using the OnlyActualVO class, which keeps
			// the reply type in line with the value the caller reads.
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
            return out;

        } catch(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
            // Application exception - create a reply with exception
            String typeId = "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out = 
                (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
	        // Same id-before-value order as the other exception replies.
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
	        // Same id-before-value order as the other exception replies.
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

	// Rethrows any throwable without declaring it as checked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked, so nothing is checked at run time and the original throwable
		// leaves unchanged. Because T is inferred at the call site, a checked exception can pass
		// through code that does not declare it. The RuntimeException return type lets callers
		// write "throw rethrow$(e)" to end a branch, but this method always throws and never
		// returns.
		throw (T) thrown;
	}	// rethrow$
	
}
