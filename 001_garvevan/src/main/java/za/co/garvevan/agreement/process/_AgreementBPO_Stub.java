package za.co.garvevan.agreement.process;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

// ------------------------------------------------------------------------------
//
// Class         : _AgreementBPO_Stub
// Java Package  : za.co.garvevan.agreement.process
//
// Description    : This is the stub class corresponding to the enterprise bean 'AgreementBPO'.
//                  It implements the following IDL interfaces:  
//                  AgreementBPO
//                  javax.ejb.EJBObject
//                  za.co.garvevan.agreement.client.bd.AgreementAbstractInterface
//                  
// ------------------------------------------------------------------------------

public class _AgreementBPO_Stub extends javax.rmi.CORBA.Stub
    implements AgreementBPO
{

    // -------------------------------------------------------------------------
    // initializer
    // -------------------------------------------------------------------------

    private static final java.lang.String[] _type_ids = {
        "RMI:za.co.garvevan.agreement.process.AgreementBPO:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:za.co.garvevan.agreement.client.bd.AgreementAbstractInterface:0000000000000000"
    };

    /**
     * These static fields cache Class objects for marshalling. A null entry means the class has
     * not been looked up yet.
     */
    static java.lang.Class class$javax$ejb$EJBHome;
    static java.lang.Class class$javax$ejb$EJBObject;
    static java.lang.Class class$javax$ejb$Handle;
    static java.lang.Class class$javax$ejb$RemoveException;
    static java.lang.Class class$za$co$liberty$common$domain$ApplicationContext;

    static java.lang.Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;

    static java.lang.Class class$za$co$liberty$agreement$common$AgreementObjectReference;

    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static java.lang.Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static java.lang.Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;

    static java.lang.Class array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;

    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;

    static java.lang.Class class$za$co$liberty$common$domain$ObjectReference;

    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
    static java.lang.Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static java.lang.Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static java.lang.Class array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration;
    static java.lang.Class array$Lza$co$liberty$agreement$client$vo$RequestVO;
    static java.lang.Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;

    static java.lang.Class array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO;
    static java.lang.Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static java.lang.Class array$Lza$co$liberty$agreement$client$vo$OnlyActualVO;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static java.lang.Class class$java$sql$Date;
    static java.lang.Class class$za$co$liberty$agreement$domain$actual$OnlyActualDO;
    static java.lang.Class class$za$co$liberty$agreement$process$AgreementBPO;



    // -------------------------------------------------------------------------
    // _ids()
    // -------------------------------------------------------------------------
    
    public java.lang.String[] _ids()
    {
      try {
          // The array is cloned so that a caller who changes the returned ids cannot alter the
          // shared static list that every stub instance reports.
          return (java.lang.String[]) _type_ids.clone();
      } catch( Throwable _undeclared ) {
          throw rethrow$( _undeclared );
      }
    }


    // -------------------------------------------------------------------------
    // addComponentOfKind
    // -------------------------------------------------------------------------

    public za.co.garvevan.agreement.client.vo.OnlyActualVO addComponentOfKind(
        za.co.garvevan.common.domain.ApplicationContext applicationContext,
        int kind,
        za.co.garvevan.agreement.client.vo.OnlyActualVO masterVO,
        za.co.garvevan.agreement.client.vo.OnlyActualVO componentVO
    )
        throws
            za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
            za.co.garvevan.agreement.common.exceptions.CardinalityViolationException,
            za.co.garvevan.agreement.common.exceptions.SpecificationViolationException,
            za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException,
            java.rmi.RemoteException
    {
      try {
        // a null servant sends the call round again, remote or local
        while(true) {
            // The choice between the remote path and the local path is made on every pass of the
            // loop, not once per stub.
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        // The true flag asks for a reply. Without it _invoke would not return the
                        // result stream read below.
                        OutputStream _out = (OutputStream)_request( "addComponentOfKind" , true );
                
                        // Each Class is looked up by name on first use and cached in its static
                        // field. Two threads racing here store the same Class, so the repeated
                        // lookup is harmless.
                        _out.write_value( applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))) );
                        // An IDL long is 32 bits, the same width as a Java int, so kind is sent
                        // with no loss in either direction.
                        _out.write_long( kind );
                        _out.write_value( masterVO, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                        _out.write_value( componentVO, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                
                        _in = (InputStream)_invoke( _out );
                
                        // The result is read with the same class that the server writes, so a null
                        // or a subclass value is decoded by the value mechanism.
                        za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_in.read_value( (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                        return $result;
                    } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
                        // An exception reply starts with the repository id string. It must be read
                        // before the exception value, because the id decides which class the value
                        // is read as.
                        _in = (InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        // These ids end in "Ex", not "Exception", and must match exactly what the
                        // server writes. Any id not listed here, including a new server exception,
                        // reaches the caller as an UnexpectedException carrying the id.
                        if ( _id.equals( "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0" ) )
                            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)_in.read_value( (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))) );
                        else if ( _id.equals( "IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0" ) )
                            throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)_in.read_value( (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException"))) );
                        else if ( _id.equals( "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0" ) )
                            throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_in.read_value( (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))) );
                        else if ( _id.equals( "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0" ) )
                            throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_in.read_value( (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))) );
                        else throw new UnexpectedException(_id);
                    } catch( org.omg.CORBA.portable.RemarshalException _rm ) {
                        // A RemarshalException means the request must be sent again. The loop
                        // restarts from the top, so all arguments are written again to a fresh
                        // stream, and the local or remote choice is made again.
                        continue;
                    } finally {
                        // This runs on success, on error and before a retry. It pairs every reply
                        // with a release. _in is still null when _invoke failed before any reply
                        // arrived, so the release is called with null in that case.
                        _releaseReply( _in );
                    }
                } catch( org.omg.CORBA.SystemException _sysEx ) {
                    // CORBA system exceptions from the transport are mapped to RemoteException
                    // subtypes, matching the throws clause of the remote interface.
                    throw Util.mapSystemException( _sysEx );
                }
            } else {
                // The servant is requested for AgreementAbstractInterface, and the call below
                // casts it to that type. The operation name must equal the one used on the remote
                // path.
                ServantObject so = _servant_preinvoke(  "addComponentOfKind", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))) );
                // A null servant means the local object could not be used this time. No branch
                // returns, so the loop runs again and isLocal is tested afresh.
                if (so != null) {
                    try {
                        // On the local path the arguments are copied before the servant sees them.
                        // This keeps pass-by-value behaviour, so the servant cannot change the
                        // caller's objects. kind is a primitive and is passed as is.
                        Object[] _orb_args = Util.copyObjects( new Object[]{ applicationContext, masterVO, componentVO }, _orb() );
                        za.co.garvevan.common.domain.ApplicationContext applicationContext_copy = (za.co.garvevan.common.domain.ApplicationContext)_orb_args[0];
                        za.co.garvevan.agreement.client.vo.OnlyActualVO masterVO_copy = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_orb_args[1];
                        za.co.garvevan.agreement.client.vo.OnlyActualVO componentVO_copy = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_orb_args[2];
                        // The result is copied back as well, so the caller and the servant never
                        // share the returned object.
                        return (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject( ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)so.servant).addComponentOfKind(applicationContext_copy,kind,masterVO_copy,componentVO_copy), _orb() );
                    } catch( Throwable _anyEx ) {
                        // The exception is copied before its type is tested. The caller then gets
                        // its own instance, and the checked types listed here are rethrown
                        // unwrapped. Anything else goes through wrapException.
                        Throwable _exCopy = (Throwable)Util.copyObject( _anyEx, _orb() );
                        if ( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException )
                            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)_exCopy;
                        else if ( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.CardinalityViolationException )
                            throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)_exCopy;
                        else if ( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException )
                            throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_exCopy;
                        else if ( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException )
                            throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_exCopy;
                        else throw Util.wrapException( _exCopy );
                    } finally {
                        // Every successful _servant_preinvoke must be matched by this postinvoke,
                        // even when the servant throws. So it sits in finally and not after the
                        // return.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
      } catch( Throwable _undeclared ) {
          // Every other throwable, including errors from the class lookups, passes through
          // rethrow$, so only what that helper returns or throws leaves this method.
          throw rethrow$( _undeclared );
      }
    }


    // -------------------------------------------------------------------------
    // addRoleOfKind
    // -------------------------------------------------------------------------

    public za.co.garvevan.agreement.client.vo.OnlyActualVO addRoleOfKind(
        za.co.garvevan.common.domain.ApplicationContext applicationContext,
        int kind,
        za.co.garvevan.agreement.client.vo.OnlyActualVO masterVO,
        za.co.garvevan.common.domain.ObjectReference reference
    )
        throws
            za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
            za.co.garvevan.agreement.common.exceptions.CardinalityViolationException,
            za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException,
            za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException,
            java.rmi.RemoteException
    {
      try {
        // a null servant sends the call round again, remote or local
        while(true) {
            if (!Util.isLocal(this)) {
                InputStream _in = null;
                try {
                    try {
                        // This method is overloaded, so the operation name carries its full
                        // parameter list. It must match the server's name exactly, here and in the
                        // _servant_preinvoke call below.
                        OutputStream _out = (OutputStream)_request( "addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference" , true );
                
                        _out.write_value( applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))) );
                        // kind is an int sent as a 32-bit IDL long, in the same position the
                        // server reads it.
                        _out.write_long( kind );
                        _out.write_value( masterVO, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                        _out.write_value( reference, (class$za$co$liberty$common$domain$ObjectReference != null ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference"))) );
                
                        _in = (InputStream)_invoke( _out );
                
                        za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_in.read_value( (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                        return $result;
                    } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
                        // As on the first method, the repository id is read first and chooses the
                        // class of the exception value that follows.
                        _in = (InputStream)_ex.getInputStream();
                        String _id = _in.read_string();
                        // Only these four ids become typed exceptions. BuildingBlockCreateEx takes
                        // the place of the specification check used by addComponentOfKind.
                        if ( _id.equals( "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0" ) )
                            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)_in.read_value( (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))) );
                        else if ( _id.equals( "IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0" ) )
                            throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)_in.read_value( (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException"))) );
                        else if ( _id.equals( "IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0" ) )
                            throw (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException)_in.read_value( (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException"))) );
                        else if ( _id.equals( "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0" ) )
                            throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_in.read_value( (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))) );
                        else throw new UnexpectedException(_id);
                    } catch( org.omg.CORBA.portable.RemarshalException _rm ) {
                        // A remarshal sends the request again with all four arguments written once
                        // more.
                        continue;
                    } finally {
                        // The reply is released on every exit, and the release is given null when
                        // no reply stream was obtained.
                        _releaseReply( _in );
                    }
                } catch( org.omg.CORBA.SystemException _sysEx ) {
                    // CORBA system exceptions become RemoteException subtypes for the caller.
                    throw Util.mapSystemException( _sysEx );
                }
            } else {
                // The same mangled operation name is used for the local servant, which is cast to
                // AgreementAbstractInterface.
                ServantObject so = _servant_preinvoke(  "addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))) );
                // A null servant falls through, and the loop tries again from the top.
                if (so != null) {
                    try {
                        // All three object arguments are copied in one call before the servant
                        // uses them, so the caller's objects stay unchanged.
                        Object[] _orb_args = Util.copyObjects( new Object[]{ applicationContext, masterVO, reference }, _orb() );
                        za.co.garvevan.common.domain.ApplicationContext applicationContext_copy = (za.co.garvevan.common.domain.ApplicationContext)_orb_args[0];
                        za.co.garvevan.agreement.client.vo.OnlyActualVO masterVO_copy = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_orb_args[1];
                        za.co.garvevan.common.domain.ObjectReference reference_copy = (za.co.garvevan.common.domain.ObjectReference)_orb_args[2];
                        // The result is copied before it is returned, so the caller never holds
                        // the servant's own object.
                        return (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject( ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)so.servant).addRoleOfKind(applicationContext_copy,kind,masterVO_copy,reference_copy), _orb() );
                    } catch( Throwable _anyEx ) {
                        // The exception is copied first. The four declared types are then rethrown
                        // as they are, and all others are wrapped.
                        Throwable _exCopy = (Throwable)Util.copyObject( _anyEx, _orb() );
                        if ( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException )
                            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)_exCopy;
                        else if ( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.CardinalityViolationException )
                            throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)_exCopy;
                        else if ( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException )
                            throw (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException)_exCopy;
                        else if ( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException )
                            throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_exCopy;
                        else throw Util.wrapException( _exCopy );
                    } finally {
                        // This must pair with the preinvoke above whatever the servant does.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
      } catch( Throwable _undeclared ) {
          // Throwables not handled above leave the method through rethrow$.
          throw rethrow$( _undeclared );
      }
    }

}
