package za.co.garvevan.agreement.process;

/**
 * Server-side IIOP tie for the stateless agreement bean. Each private method decodes one remote
 * operation's arguments, calls the target, and encodes either the normal result or a declared
 * exception.
 */
public class _EJSRemoteStatelessAgreementBPO_94ca4e63_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl implements javax.rmi.CORBA.Tie
{

  /**
   * All dispatch goes through this reference. It stays null until something assigns it, so a call
   * arriving before that fails with a NullPointerException that propagates out of the handler.
   */
  private EJSRemoteStatelessAgreementBPO_94ca4e63 target = null;

  /**
   * Handles the non-overloaded getComponentsOfKind operation, so it keeps the plain operation
   * name.
   */
  private org.omg.CORBA.portable.OutputStream getComponentsOfKind(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable{

    org.omg.CORBA_2_3.portable.OutputStream out;
    za.co.garvevan.common.domain.ApplicationContext arg0;
    int arg1;
    za.co.garvevan.agreement.client.vo.OnlyActualVO arg2;

    // Arguments must be read in exactly the order the client stub wrote them. A swapped or missing
    // read shifts every later value in the stream and breaks the whole decode.
    arg0=(za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null 
       ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$
       ("za.co.garvevan.common.domain.ApplicationContext")));

    // An IDL long is 32 bits, which is why it is read into a Java int. Widening the parameter to a
    // Java long on one side only would desynchronise the stream.
    arg1=in.read_long();

    arg2=(za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null 
       ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$
       ("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

    // Only the call and the reply encoding are guarded. A decode failure above is thrown before
    // any reply exists and leaves this method unhandled.
    try {
    za.co.garvevan.agreement.client.vo.OnlyActualVO[] ret = target.getComponentsOfKind(arg0, arg1, arg2);
      // The normal reply is created only after the target returns. If the target throws, no
      // success reply has been started and an exception reply can be created instead.
      out = (org.omg.CORBA_2_3.portable.OutputStream)reply.createReply();
      // The declared array class is passed so the value is encoded with the OnlyActualVO[] type
      // the client expects, rather than a type inferred from the runtime array.
      out.write_value(cast_array(ret),array$Lza$co$liberty$agreement$client$vo$OnlyActualVO != null 
       ? array$Lza$co$liberty$agreement$client$vo$OnlyActualVO : (array$Lza$co$liberty$agreement$client$vo$OnlyActualVO = class$
       ("[Lza.co.garvevan.agreement.client.vo.OnlyActualVO;")));

      return out;

    } catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
      // The repository id is written before the exception value. The client reads this id to pick
      // which declared exception to rebuild, so it must match the client-side id exactly,
      // including the shortened "Ex" suffix.
      String id="IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0";
      // Declared application exceptions travel as an exception reply, not as a thrown Throwable.
      // Any undeclared exception from the target is not caught here and leaves the method instead.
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
   * Handles getRaisedRequests. Only OnlyActualNotFoundException is declared, so the kind-related
   * exceptions handled elsewhere would not be encoded as exception replies here.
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
      // Same id-then-value layout as every other exception reply. The client depends on the id
      // coming first.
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
   * The long name encodes the full parameter list because getRequests is overloaded. The operation
   * name the client sends selects this three-argument form, with a RequestStatusEnumeration array,
   * over the four-argument one.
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

    // The status filter arrives as a whole array value. It is decoded with the array class, not
    // the element class, to match how the stub boxed it.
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
   * The four-argument getRequests overload adds a RequestKindEnumeration array after the status
   * array. That argument order is part of the wire contract.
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

    // Read last because the stub writes the kind filter after the status filter.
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
   * The first getRolesOfKind overload, identified by an OnlyActualVO subject. It declares the same
   * three exceptions as getComponentsOfKind.
   */
  private org.omg.CORBA.portable.OutputStream getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO(org.omg.CORBA_2_3.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler reply) throws Throwable{

    org.omg.CORBA_2_3.portable.OutputStream out;
    za.co.garvevan.common.domain.ApplicationContext arg0;
    int arg1;
    za.co.garvevan.agreement.client.vo.OnlyActualVO arg2;

    arg0=(za.co.garvevan.common.domain.ApplicationContext)in.read_value(class$za$co$liberty$common$domain$ApplicationContext != null 
       ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$
       ("za.co.garvevan.common.domain.ApplicationContext")));

    // 32-bit kind value, read between the context and the subject exactly as in
    // getComponentsOfKind.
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
   * The second getRolesOfKind overload, identified by an AgreementObjectReference subject. Its
   * declared exceptions differ from the OnlyActualVO overload: it adds OnlyActualNotFoundException
   * and drops the specification and conversion exceptions.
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

    // The reference is decoded as a value type with its own class. It must stay serialisable on
    // both sides for this read to succeed.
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


  // Lazily resolved classes used for value marshalling
  static Class class$za$co$liberty$common$domain$ApplicationContext;
  /**
   * Each field caches a Class once resolved. The check-then-assign at each use is not
   * synchronised, but concurrent callers would only resolve and store the same Class again, so the
   * race changes nothing observable.
   */
  static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
  static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
  static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
  static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
  static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
  /**
   * Array fields hold the array classes, such as AgreementRoleVO[], that return values and array
   * arguments are marshalled with. Resolving them by name means the element class must be loadable
   * when the first call needs them.
   */
  static Class array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO;
  static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
  static Class array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration;
  static Class array$Lza$co$liberty$agreement$client$vo$RequestVO;
  static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
  static Class array$Lza$co$liberty$agreement$client$vo$OnlyActualVO;

}
