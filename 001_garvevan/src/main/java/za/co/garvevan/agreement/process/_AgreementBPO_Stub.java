/*
 * Gives callers of the AgreementBPO remote interface a client-side RMI-IIOP proxy. Each business
 * method either sends a CORBA request and rebuilds the reply, or, when Util.isLocal finds the
 * servant in the same process, calls that servant directly through _servant_preinvoke on copies of
 * its arguments. The remote path runs _request, writes the arguments in parameter order, calls
 * _invoke, reads the result and releases the reply stream in a finally; the local path brackets
 * the servant call with _servant_preinvoke and _servant_postinvoke. Exception replies are matched
 * by repository id against the declared exceptions, other ids become UnexpectedException, and ORB
 * failures pass through Util.mapSystemException. The static class$ and array$ fields, filled
 * lazily by class$, supply the Class objects both paths hand to the value streams, and a remarshal
 * or a null servant makes a method start the call again, either by looping or by calling itself.
 */
package za.co.garvevan.agreement.process;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

import java.io.Serializable;
import java.rmi.RemoteException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import za.co.garvevan.agreement.client.bd.AgreementAbstractInterface;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.application.CreateChainedException;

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
     * Lazily filled Class caches: each use site reads its field and, while it is still null,
     * stores the result of class$, so Class.forName runs once per field in a single thread. The
     * fields are neither volatile nor synchronized, so two threads can both find null and both do
     * the lookup; each then stores the Class loaded for the same name.
     */
    static java.lang.Class class$javax$ejb$EJBHome;
    /**
     * Passed to _servant_preinvoke by the EJBObject operations getEJBHome, getHandle,
     * getPrimaryKey and isIdentical, so those calls cast the local servant to javax.ejb.EJBObject
     * rather than to the agreement interface.
     */
    static java.lang.Class class$javax$ejb$EJBObject;
    /**
     * Read only by getHandle, which decodes its reply with read_abstract_interface and this class.
     */
    static java.lang.Class class$javax$ejb$Handle;
    static java.lang.Class class$javax$ejb$RemoveException;
    /**
     * Filled on first use by almost every business method, because an ApplicationContext is their
     * first argument.
     */
    static java.lang.Class class$za$co$liberty$common$domain$ApplicationContext;

    /**
     * One field serves OnlyActualVO arguments and results alike; arrays of OnlyActualVO use a
     * separate array$ field.
     */
    static java.lang.Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;

    static java.lang.Class class$za$co$liberty$agreement$common$AgreementObjectReference;

    /**
     * The exception class fields are touched only when an exception reply carries the matching
     * repository id, so each stays null until that exception first comes back from a server.
     */
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    /**
     * The expected servant type that nearly every business method hands to _servant_preinvoke; a
     * co-located servant of another type yields a null ServantObject.
     */
    static java.lang.Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static java.lang.Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;

    /**
     * Array types are cached in array$ fields and loaded by class$ with the JVM descriptor name,
     * e.g. "[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;" for AgreementRoleVO[].
     */
    static java.lang.Class array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;

    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;

    static java.lang.Class class$za$co$liberty$common$domain$ObjectReference;

    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
    static java.lang.Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    /**
     * Shared by createEmptyRoleOfKind and both raiseEmptyRequestOfKind overloads, whose exception
     * id for this type sits under the application exceptions package rather than the agreement
     * one.
     */
    static java.lang.Class class$za$co$liberty$exceptions$application$CreateChainedException;
    /**
     * Used when either getRequests overload writes its status filter array.
     */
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
    /**
     * Serves changeStatus, which sends a String argument, and getStatus, which reads a String
     * result.
     */
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    /**
     * getStartDate reads its result as a value of this class.
     */
    static java.lang.Class class$java$sql$Date;
    /**
     * getTopLevelActual writes its argument and reads its result with this class.
     */
    static java.lang.Class class$za$co$liberty$agreement$domain$actual$OnlyActualDO;
    /**
     * getTopLevelActual is the one business method whose servant lookup expects AgreementBPO
     * instead of AgreementAbstractInterface.
     */
    static java.lang.Class class$za$co$liberty$agreement$process$AgreementBPO;



    // -------------------------------------------------------------------------
    // _ids()
    // -------------------------------------------------------------------------
    
    public java.lang.String[] _ids()
    {
      // The ORB calls _ids to learn which repository ids this object reference supports.
      try {
          // A clone is handed out so no caller can change the shared static list; the ids name
          // AgreementBPO first, then EJBObject, then AgreementAbstractInterface.
          return (java.lang.String[]) _type_ids.clone();
      } catch( Throwable _undeclared ) {
          // rethrow$ passes any throwable on as the same object.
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
      // Every throwable from the loop, declared or not, reaches the catch at the end and is
      // rethrown unchanged through rethrow$, so this wrapper alters nothing a caller sees.
      try {
        // a null servant sends the call round again, remote or local
        while(true) {
            // Util.isLocal asks the stub's delegate whether the target object is served in this
            // process; false sends the call over the ORB.
            if (!Util.isLocal(this)) {
                // Declared outside the inner try so the finally can release whichever reply stream
                // was taken, the normal reply or the exception reply.
                InputStream _in = null;
                // This outer try catches only SystemException, so an ORB failure raised while an
                // exception reply is decoded in the inner catch blocks is mapped as well.
                try {
                    try {
                        // addComponentOfKind has no overload, so its plain name is the operation
                        // name; true asks for a reply, without which neither the result nor a
                        // declared exception could come back.
                        OutputStream _out = (OutputStream)_request( "addComponentOfKind" , true );
                
                        // The server reads the arguments back in the order they are written, so
                        // adding, dropping or reordering a write shifts every argument after it.
                        _out.write_value( applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))) );
                        // A Java int travels as the 32-bit CORBA long, so a kind of 7 is sent as
                        // one four-byte integer holding 7.
                        _out.write_long( kind );
                        // If masterVO and componentVO are the same object, the value encoding
                        // writes it once and then refers back to it, so the server also receives
                        // one shared object.
                        _out.write_value( masterVO, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                        _out.write_value( componentVO, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                
                        // _invoke sends the request and waits; a declared exception arrives as
                        // ApplicationException, a request to resend as RemarshalException and an
                        // ORB failure as SystemException.
                        _in = (InputStream)_invoke( _out );
                
                        // The reply body holds only the returned OnlyActualVO, read with the same
                        // class used for the arguments.
                        za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_in.read_value( (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                        return $result;
                    } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
                        // Stored in _in so the finally releases this stream too; an exception
                        // reply begins with the exception's repository id, followed by the
                        // exception value.
                        _in = (InputStream)_ex.getInputStream();
                        // The ids follow the Java-to-IDL naming in which a class ending in
                        // Exception ends in Ex, so KindNotFoundException is matched as
                        // KindNotFoundEx.
                        String _id = _in.read_string();
                        // Only the four exceptions this method declares are recognised; any other
                        // id is thrown as java.rmi.UnexpectedException holding that id, which is a
                        // RemoteException subtype.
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
                        // The ORB asks for the request to be sent again, for example after a
                        // location forward; continue builds a fresh request from the unchanged
                        // arguments.
                        continue;
                    } finally {
                        // Runs on return, throw and continue alike, so every pass hands its reply
                        // stream back before the method leaves or retries.
                        _releaseReply( _in );
                    }
                } catch( org.omg.CORBA.SystemException _sysEx ) {
                    // Turns ORB failures into RemoteException subclasses; for example
                    // OBJECT_NOT_EXIST becomes java.rmi.NoSuchObjectException.
                    throw Util.mapSystemException( _sysEx );
                }
            } else {
                // Returns a ServantObject whose servant field is an AgreementAbstractInterface, or
                // null when the servant is not, or no longer, local.
                ServantObject so = _servant_preinvoke(  "addComponentOfKind", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))) );
                if (so != null) {
                    try {
                        // The three object arguments are copied in one call, which keeps any
                        // sharing between them in the copies; kind is a primitive and goes to the
                        // servant as is.
                        Object[] _orb_args = Util.copyObjects( new Object[]{ applicationContext, masterVO, componentVO }, _orb() );
                        za.co.garvevan.common.domain.ApplicationContext applicationContext_copy = (za.co.garvevan.common.domain.ApplicationContext)_orb_args[0];
                        za.co.garvevan.agreement.client.vo.OnlyActualVO masterVO_copy = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_orb_args[1];
                        za.co.garvevan.agreement.client.vo.OnlyActualVO componentVO_copy = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_orb_args[2];
                        // The result is copied before it is returned, so the caller and the
                        // servant never hold the same OnlyActualVO.
                        return (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject( ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)so.servant).addComponentOfKind(applicationContext_copy,kind,masterVO_copy,componentVO_copy), _orb() );
                    } catch( Throwable _anyEx ) {
                        // The throwable is copied too, so the caller gets an exception object that
                        // shares no state with the servant's.
                        Throwable _exCopy = (Throwable)Util.copyObject( _anyEx, _orb() );
                        // Declared types are rethrown as themselves; anything else goes through
                        // Util.wrapException, whose result is thrown.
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
                        // Pairs with the successful _servant_preinvoke above; being in a finally
                        // it runs after a normal return and after any throw.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
      } catch( Throwable _undeclared ) {
          // The same object is rethrown; no exception is translated here.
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
      // As in addComponentOfKind, the catch at the end rethrows every throwable unchanged.
      try {
        // a null servant sends the call round again, remote or local
        while(true) {
            // The choice between remote and local is made afresh on every pass of the loop.
            if (!Util.isLocal(this)) {
                // Held outside the inner try for the finally that releases it.
                InputStream _in = null;
                try {
                    try {
                        // addRoleOfKind is overloaded, so the operation name spells out this
                        // overload's parameters: ApplicationContext, long for the int kind,
                        // OnlyActualVO and ObjectReference; the server dispatches on this exact
                        // string.
                        OutputStream _out = (OutputStream)_request( "addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference" , true );
                
                        // The server expects context, kind, masterVO and reference in that order.
                        _out.write_value( applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))) );
                        // kind as a 32-bit CORBA long; a kind of 3 goes out as a four-byte 3.
                        _out.write_long( kind );
                        _out.write_value( masterVO, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                        // reference goes out as an ObjectReference value, not as a CORBA object
                        // reference.
                        _out.write_value( reference, (class$za$co$liberty$common$domain$ObjectReference != null ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference"))) );
                
                        // Blocks until the reply or an exception arrives.
                        _in = (InputStream)_invoke( _out );
                
                        // The reply holds one OnlyActualVO value.
                        za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_in.read_value( (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))) );
                        return $result;
                    } catch( org.omg.CORBA.portable.ApplicationException _ex ) {
                        // The exception reply replaces _in so that the finally releases it.
                        _in = (InputStream)_ex.getInputStream();
                        // The id is read before the value because it decides which exception class
                        // to read.
                        String _id = _in.read_string();
                        // This overload declares BuildingBlockCreateException where
                        // addComponentOfKind declares SpecificationViolationException; the id
                        // checks mirror the throws clause, so any id outside it becomes
                        // UnexpectedException.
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
                        // Resends the whole request on the next pass.
                        continue;
                    } finally {
                        // Releases this pass's reply stream; _in is still null if _invoke threw
                        // before a reply was kept.
                        _releaseReply( _in );
                    }
                } catch( org.omg.CORBA.SystemException _sysEx ) {
                    // An ORB failure, including one while the exception reply above is decoded,
                    // becomes a RemoteException.
                    throw Util.mapSystemException( _sysEx );
                }
            } else {
                // The local lookup uses the same mangled name as the request, so the servant is
                // asked for the same overload.
                ServantObject so = _servant_preinvoke(  "addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))) );
                // A null servant sends control back to the loop.
                if (so != null) {
                    try {
                        // context, masterVO and reference are copied together; kind needs no copy.
                        Object[] _orb_args = Util.copyObjects( new Object[]{ applicationContext, masterVO, reference }, _orb() );
                        za.co.garvevan.common.domain.ApplicationContext applicationContext_copy = (za.co.garvevan.common.domain.ApplicationContext)_orb_args[0];
                        za.co.garvevan.agreement.client.vo.OnlyActualVO masterVO_copy = (za.co.garvevan.agreement.client.vo.OnlyActualVO)_orb_args[1];
                        za.co.garvevan.common.domain.ObjectReference reference_copy = (za.co.garvevan.common.domain.ObjectReference)_orb_args[2];
                        // The servant works on the copies, and its result is copied on the way
                        // out.
                        return (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject( ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)so.servant).addRoleOfKind(applicationContext_copy,kind,masterVO_copy,reference_copy), _orb() );
                    } catch( Throwable _anyEx ) {
                        // Copied so the exception the caller sees shares no state with the
                        // servant's.
                        Throwable _exCopy = (Throwable)Util.copyObject( _anyEx, _orb() );
                        // The same four declared types as the remote branch; anything else goes
                        // through Util.wrapException.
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
                        // Runs whether the servant returned or threw.
                        _servant_postinvoke(so);
                    }
                }
            }
        }
      } catch( Throwable _undeclared ) {
          // Rethrows unchanged.
          throw rethrow$( _undeclared );
      }
    }


    /**
     * @see za.co.garvevan.agreement.process.AgreementBPO#addRoleOfKind(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.client.vo.OnlyActualVO, za.co.garvevan.agreement.client.vo.AgreementRoleVO)
     */
    public OnlyActualVO addRoleOfKind(ApplicationContext applicationContext_1, OnlyActualVO vo_2, AgreementRoleVO agreementRoleVO_3)
        throws VOtoDOConversionException, KindNotFoundException, CardinalityViolationException, RemoteException {
        // The catch at the end passes every throwable on as the same object.
        try {
            // Ends only by return or throw; a remarshal or a null servant starts another pass.
            while (true) {
                // Remote when the delegate reports no servant in this process.
                if (!Util.isLocal(this)) {
                    // Released by the outer finally however this pass ends.
                    InputStream _in = null;
                    // The outer try's SystemException catch also covers failures while an
                    // exception reply is decoded.
                    try {
                        try {
                            // The three-argument overload: its mangled name lists
                            // ApplicationContext, OnlyActualVO and AgreementRoleVO with no kind,
                            // which keeps the server from confusing it with the four-argument
                            // form.
                            OutputStream _out = (OutputStream) _request(
                                "addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO",
                                true);
                            // Arguments are written in parameter order, each as a value of its
                            // declared class.
                            _out.write_value(applicationContext_1,(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                            _out.write_value(vo_2,(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                            // The AgreementRoleVO class field filled here is the same one
                            // createEmptyRoleOfKind reads its result with.
                            _out.write_value(agreementRoleVO_3,(class$za$co$liberty$agreement$client$vo$AgreementRoleVO != null ? class$za$co$liberty$agreement$client$vo$AgreementRoleVO : (class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO"))));
                            // Sends the request and waits for the reply.
                            _in = (InputStream) _invoke(_out);
                            // Returns the OnlyActualVO read straight from the reply stream.
                            return (OnlyActualVO) _in.read_value((class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                        } catch (ApplicationException _exception) {
                            // Takes the exception stream so the finally releases it.
                            _in = (InputStream) _exception.getInputStream();
                            // The id picks the exception class to read next.
                            String _exception_id = _in.read_string();
                            // This overload checks VOtoDOConversion, KindNotFound and
                            // CardinalityViolation; each id is compared in full, so the order of
                            // the tests does not change the outcome.
                            if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw (KindNotFoundException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0")) {
                                throw (CardinalityViolationException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException"))));
                            } else {
                                // Ids outside the throws clause become UnexpectedException.
                                throw new UnexpectedException(_exception_id);
                            }
                        } catch (RemarshalException _exception) {
                            // Resend on the next pass.
                            continue;
                        }
                    } catch (SystemException _exception) {
                        // Maps ORB failures, including any raised while reading an exception
                        // reply, to RemoteException.
                        throw Util.mapSystemException(_exception);
                    } finally {
                        // Placed in the outer finally here, so it also runs while a
                        // SystemException is being mapped.
                        _releaseReply(_in);
                    }
                } else {
                    // The local lookup uses the same mangled name as the remote request.
                    ServantObject _so = _servant_preinvoke(
                        "addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
                    // No usable servant, so the loop starts over at the isLocal test.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The three objects are gathered so Util.copyObjects can copy them as one
                        // group and keep any sharing between them.
                        Object[] _args = new Object[]{applicationContext_1,vo_2,agreementRoleVO_3};
                        // Reassigning the parameters to the copies means nothing after this point
                        // touches the caller's objects.
                        _args = Util
                            .copyObjects(_args, _orb());
                        applicationContext_1 = (ApplicationContext) _args[0];
                        vo_2 = (OnlyActualVO) _args[1];
                        agreementRoleVO_3 = (AgreementRoleVO) _args[2];
                        // The servant is called with the copies only.
                        OnlyActualVO _result = ((AgreementAbstractInterface) _so.servant)
                            .addRoleOfKind(applicationContext_1, vo_2, agreementRoleVO_3);
                        // The result is copied before it leaves the local call.
                        _result = (OnlyActualVO) Util.copyObject(_result,
                            _orb());
                        return _result;
                    } catch (Throwable _ex) {
                        // The throwable is replaced by its copy before any type test.
                        _ex = (Throwable) Util.copyObject(_ex, _orb());
                        if (_ex instanceof VOtoDOConversionException) {
                            throw (VOtoDOConversionException) _ex;
                        } else if (_ex instanceof KindNotFoundException) {
                            throw (KindNotFoundException) _ex;
                        } else if (_ex instanceof CardinalityViolationException) {
                            throw (CardinalityViolationException) _ex;
                        } else {
                            // Undeclared throwables go through Util.wrapException.
                            throw Util.wrapException(_ex);
                        }
                    } finally {
                        // Releases the servant obtained above on every exit.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Gives an array the static type Serializable so the write_value(Serializable, Class) overload
     * is chosen; every Java array implements Serializable, so the cast always succeeds, and a null
     * array passes through as null.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable) obj;
    }

    /**
     * @see za.co.garvevan.agreement.process.AgreementBPO#changeStatus(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.client.vo.OnlyActualVO, java.lang.String)
     */
    public void changeStatus(ApplicationContext applicationContext_1, OnlyActualVO vo_2, String string_3)
        throws VOtoDOConversionException, OnlyActualCreateException, SpecificationDoesNotSupportActualsException, ProductNotFoundException, SpecificationViolationException, RemoteException {
        // The catch at the end rethrows each throwable unchanged.
        try {
            // Loops until a return or a throw.
            while (true) {
                // The remote branch.
                if (!Util.isLocal(this)) {
                    // Stays null after a normal reply, because a void call's reply is never kept.
                    InputStream _in = null;
                    // Its SystemException catch also covers decoding of exception replies.
                    try {
                        try {
                            // changeStatus is not overloaded, so its plain name is the operation
                            // name; a reply is still requested so that declared exceptions can
                            // come back.
                            OutputStream _out = (OutputStream) _request("changeStatus",
                                true);
                            // context, vo and string_3 are written in parameter order.
                            _out.write_value(applicationContext_1,(class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                            _out.write_value(vo_2,(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                            // string_3 goes out as a String value, so a null string can be sent as
                            // well.
                            _out.write_value(string_3,(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                            // The reply of a void call carries nothing to read; only its arrival,
                            // or an exception, matters.
                            _invoke(_out);
                            // Returns once the server has answered without an exception.
                            return;
                        } catch (ApplicationException _exception) {
                            // The exception reply stream, kept in in so the finally releases it.
                            _in = (InputStream) _exception.getInputStream();
                            // The repository id of the exception the server raised.
                            String _exception_id = _in.read_string();
                            // Five declared exceptions are checked; any other id becomes
                            // UnexpectedException.
                            if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0")) {
                                throw (OnlyActualCreateException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                                throw (SpecificationDoesNotSupportActualsException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) {
                                throw (ProductNotFoundException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException"))));
                            } else if (_exception_id
                                .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) _in
                                    .read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                            } else {
                                throw new UnexpectedException(_exception_id);
                            }
                        } catch (RemarshalException _exception) {
                            // Remarshal: the request is resent on the next pass.
                            continue;
                        }
                    } catch (SystemException _exception) {
                        // ORB failures, including those while decoding an exception reply, become
                        // RemoteException.
                        throw Util.mapSystemException(_exception);
                    } finally {
                        // Releases the exception stream; after a normal return in is still null,
                        // because that reply was never kept.
                        _releaseReply(_in);
                    }
                } else {
                    // The local lookup uses the plain operation name.
                    ServantObject _so = _servant_preinvoke(
                        "changeStatus",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
                    // No servant: back to the isLocal test.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // All three arguments are objects, so all three are copied.
                        Object[] _args = new Object[]{applicationContext_1,vo_2,string_3};
                        _args = Util
                            .copyObjects(_args, _orb());
                        // From here on the parameters hold the copies.
                        applicationContext_1 = (ApplicationContext) _args[0];
                        vo_2 = (OnlyActualVO) _args[1];
                        // Even the String is taken from the copy array, keeping every argument on
                        // the same path.
                        string_3 = (String) _args[2];
                        ((AgreementAbstractInterface) _so.servant)
                            .changeStatus(applicationContext_1, vo_2, string_3);
                        // A void call has no result to copy.
                        return;
                    } catch (Throwable _ex) {
                        // The throwable is replaced by its copy before the type tests.
                        _ex = (Throwable) Util.copyObject(_ex, _orb());
                        // The tests follow the throws clause; the first match is thrown as itself.
                        if (_ex instanceof VOtoDOConversionException) {
                            throw (VOtoDOConversionException) _ex;
                        } else if (_ex instanceof OnlyActualCreateException) {
                            throw (OnlyActualCreateException) _ex;
                        } else if (_ex instanceof SpecificationDoesNotSupportActualsException) {
                            throw (SpecificationDoesNotSupportActualsException) _ex;
                        } else if (_ex instanceof ProductNotFoundException) {
                            throw (ProductNotFoundException) _ex;
                        } else if (_ex instanceof SpecificationViolationException) {
                            throw (SpecificationViolationException) _ex;
                        } else {
                            // Anything undeclared goes through Util.wrapException.
                            throw Util.wrapException(_ex);
                        }
                    } finally {
                        // Releases the servant on every exit.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Loads a class by name for the class$ and array$ caches; Class.forName resolves it with the
     * loader of this class, and a descriptor name such as
     * "[Lza.co.garvevan.agreement.client.vo.RequestVO;" yields the array class.
     */
    static Class class$(String className) {
        try {
            // Called only when a cache field is still null.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A class that cannot be found becomes NoClassDefFoundError, an Error, so callers need
            // no throws clause for it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends a context, an int kind id and an OnlyActualVO, and returns the OnlyActualVO produced
     * by the server or by the local servant.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO createEmptyOnlyActualPartOfKind(za.co.garvevan.common.domain.ApplicationContext context, int kindId, za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActual) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        // The catch at the end passes every throwable on through rethrow$ unchanged.
        try {
            // retried when the ORB asks for a remarshal or no local servant is available
            while(true) {
                // Remote when the servant is not in this process.
                if(! Util.isLocal(this)) {
                    // The reply stream that the finally releases.
                    InputStream in = null;
                    // This try's SystemException catch also covers decoding of exception replies.
                    try {
                        try {
                            // The plain name is used because this method is not overloaded.
                            OutputStream out = (OutputStream)this._request("createEmptyOnlyActualPartOfKind",true);
                            // The null test is written first here, but it fills the same cache
                            // field in the same way as the other methods.
                            out.write_value(context, (null == class$za$co$liberty$common$domain$ApplicationContext ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                            // kindId as a 32-bit CORBA long.
                            out.write_long(kindId);
                            // onlyActual follows kindId, matching the order the server reads.
                            out.write_value(onlyActual, (null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                            in = (InputStream)this._invoke(out);
                            // The reply carries one OnlyActualVO value.
                            za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value((null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                            // Returned without further copying; the value was built from the reply
                            // stream.
                            return $result;
                        } catch(ApplicationException $aex) {
                            in = (InputStream)$aex.getInputStream();
                            // The id that selects the exception class.
                            String id = in.read_string();
                            // Five declared exceptions are recognised; any other id becomes
                            // UnexpectedException.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$KindNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException ? (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")) : class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
                            else throw new UnexpectedException(id);
                        } catch(RemarshalException $rex) {
                            // Resend on the next pass.
                            continue;
                        }
                    } catch(SystemException ex) {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases this pass's reply stream.
                        this._releaseReply(in);
                    }
                } else {
                    // Looks for a co-located servant that is an AgreementAbstractInterface.
                    ServantObject $so = this._servant_preinvoke("createEmptyOnlyActualPartOfKind",(null == class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface));
                    // With a servant the call runs locally; without one the trailing else continue
                    // retries.
                    if($so != null)
                        try {
                            // Only the two object arguments are copied; kindId is a primitive.
                            Object[] $args = {context, onlyActual};
                            // One copy call for both keeps any sharing between them.
                            $args = (Object[])Util.copyObjects($args,_orb());
                            context = (za.co.garvevan.common.domain.ApplicationContext)$args[0];
                            onlyActual = (za.co.garvevan.agreement.client.vo.OnlyActualVO)$args[1];
                            // The servant gets the copies and the unchanged kindId.
                            Object $result =
                                ((AgreementAbstractInterface)$so.servant).createEmptyOnlyActualPartOfKind(context, kindId, onlyActual);
                            // The result is copied before it is returned.
                            $result = Util.copyObject($result,_orb());
                            return (za.co.garvevan.agreement.client.vo.OnlyActualVO)$result;
                        } catch(Throwable $ex0) {
                            // The throwable is copied before the type tests.
                            Throwable $ex = (Throwable)Util.copyObject($ex0,_orb());
                            // Declared types are rethrown as themselves in throws-clause order;
                            // the rest go through Util.wrapException.
                            if($ex instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)
                                throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException)
                                throw (za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
                                throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$ex;
                            else throw Util.wrapException($ex);
                        } finally {
                            // Releases the servant after a return or a throw.
                            this._servant_postinvoke($so);
                        }
                    else continue;
                }
            }
        } catch(Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns an AgreementRoleVO for the int roleKindId and the AgreementObjectReference, from the
     * server or from a local servant.
     */
    public za.co.garvevan.agreement.client.vo.AgreementRoleVO createEmptyRoleOfKind(za.co.garvevan.common.domain.ApplicationContext context, int roleKindId, za.co.garvevan.agreement.common.AgreementObjectReference applicableObjectRef) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.exceptions.application.CreateChainedException, java.rmi.RemoteException {
        // The catch at the end rethrows unchanged.
        try {
            // retried when the ORB asks for a remarshal or no local servant is available
            while(true) {
                // The remote branch.
                if(! Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The plain operation name is used since this method is not
                            // overloaded.
                            OutputStream out = (OutputStream)this._request("createEmptyRoleOfKind",true);
                            out.write_value(context, (null == class$za$co$liberty$common$domain$ApplicationContext ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                            // roleKindId travels as a CORBA long between the two value arguments.
                            out.write_long(roleKindId);
                            // The reference travels as an AgreementObjectReference value.
                            out.write_value(applicableObjectRef, (null == class$za$co$liberty$agreement$common$AgreementObjectReference ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference));
                            in = (InputStream)this._invoke(out);
                            // Read with the AgreementRoleVO class.
                            za.co.garvevan.agreement.client.vo.AgreementRoleVO $result = (za.co.garvevan.agreement.client.vo.AgreementRoleVO)in.read_value((null == class$za$co$liberty$agreement$client$vo$AgreementRoleVO ? (class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO")) : class$za$co$liberty$agreement$client$vo$AgreementRoleVO));
                            return $result;
                        } catch(ApplicationException $aex) {
                            in = (InputStream)$aex.getInputStream();
                            // The id selects the exception class.
                            String id = in.read_string();
                            // Three ids are known here: KindNotFound, SpecNotFound and
                            // CreateChained, the last under the application exceptions package.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$KindNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                            else if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException));
                            else if(id.equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0"))
                                throw (za.co.garvevan.exceptions.application.CreateChainedException)in.read_value((null == class$za$co$liberty$exceptions$application$CreateChainedException ? (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException")) : class$za$co$liberty$exceptions$application$CreateChainedException));
                            else throw new UnexpectedException(id);
                        } catch(RemarshalException $rex) {
                            // Resend on the next pass.
                            continue;
                        }
                    } catch(SystemException ex) {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases this pass's reply stream.
                        this._releaseReply(in);
                    }
                } else {
                    // The local lookup by plain name.
                    ServantObject $so = this._servant_preinvoke("createEmptyRoleOfKind",(null == class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface));
                    // Without a servant the trailing else continue retries.
                    if($so != null)
                        try {
                            // The object arguments are copied; roleKindId is passed directly.
                            Object[] $args = {context, applicableObjectRef};
                            // One copy call for both keeps any sharing between them.
                            $args = (Object[])Util.copyObjects($args,_orb());
                            context = (za.co.garvevan.common.domain.ApplicationContext)$args[0];
                            applicableObjectRef = (za.co.garvevan.agreement.common.AgreementObjectReference)$args[1];
                            // The servant works on the copies.
                            Object $result =
                                ((AgreementAbstractInterface)$so.servant).createEmptyRoleOfKind(context, roleKindId, applicableObjectRef);
                            // The result is copied before it is returned.
                            $result = Util.copyObject($result,_orb());
                            return (za.co.garvevan.agreement.client.vo.AgreementRoleVO)$result;
                        } catch(Throwable $ex0) {
                            // The throwable is copied before the type tests.
                            Throwable $ex = (Throwable)Util.copyObject($ex0,_orb());
                            // The three declared types are rethrown as themselves; anything else
                            // is wrapped.
                            if($ex instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$ex;
                            else if($ex instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                                throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)$ex;
                            else if($ex instanceof za.co.garvevan.exceptions.application.CreateChainedException)
                                throw (za.co.garvevan.exceptions.application.CreateChainedException)$ex;
                            else throw Util.wrapException($ex);
                        } finally {
                            // Releases the servant on every exit.
                            this._servant_postinvoke($so);
                        }
                    else continue;
                }
            }
        } catch(Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

	
	/**
	 * Sends context, kind, vo, two further ints and a LogicContext, and returns the OnlyActualVO
	 * that the server or servant produces.
	 */
	public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind (za.co.garvevan.common.domain.ApplicationContext context, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO vo, int productCoverVersionID, int sideNumber, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException
	{
		// The catch at the end rethrows unchanged.
		try {
		// The label changes nothing: this is the only loop around the continue statements, so
		// continue starget is an ordinary retry.
		starget: while(true) {
			// Remote when the servant is not local.
			if(!Util.isLocal(this)){
				// Released in the finally.
				InputStream $in = null;
				try {
				try {
					// evaluateRuleOfKind is overloaded, so the name lists all six parameter types:
					// ApplicationContext, long, OnlyActualVO, long, long, LogicContext; each int
					// appears as long.
					OutputStream $out = (OutputStream) _request("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext",true);
					$out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
					// kind is the first of the three ints.
					$out.write_long(kind);
					$out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
					// For a call (ctx, 3, vo, 12, 1, lc) the stream carries ctx, 3, vo, 12, 1 and
					// lc in exactly that order.
					$out.write_long(productCoverVersionID);
					$out.write_long(sideNumber);
					// The LogicContext value goes last.
					$out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
					// Sends the request and waits.
					$in = (InputStream) _invoke($out);
					// The reply holds one OnlyActualVO.
					za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)$in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
					return $result;
				} catch(org.omg.CORBA.portable.ApplicationException $ex) {
					// The exception stream, kept for the finally.
					$in = (InputStream) $ex.getInputStream();
					// The id selects the exception class.
					String _id = $in.read_string();
					// Only KindNotFound and VOtoDOConversion are declared; other ids become
					// UnexpectedException.
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
					{
						throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
					}
					else
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
					{
						throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
					}
					else throw new java.rmi.UnexpectedException(_id);
				} catch(org.omg.CORBA.portable.RemarshalException $rm) {
					// Resend on the next pass.
					continue starget;
				}
				} catch(SystemException $se) {
					// Maps ORB failures to RemoteException.
					throw Util.mapSystemException($se);
				} finally {
					// Releases this pass's reply stream.
					_releaseReply($in);
				}
			}else {
				// The same mangled name is used for the local lookup.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext",class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
				// A null servant leaves this pass empty and the loop asks isLocal again.
				if(_so != null){
					// co-located servant: arguments and result are copied to keep pass-by-value semantics
					try {
						// logicContext is copied in one group with context and vo; the three ints
						// need no copy.
						Object[] copies = Util.copyObjects(new Object [] {context,vo,logicContext}, this._orb());
						context= (za.co.garvevan.common.domain.ApplicationContext) copies[0];
						vo= (za.co.garvevan.agreement.client.vo.OnlyActualVO) copies[1];
						logicContext= (za.co.garvevan.agreement.domain.spec.logic.LogicContext) copies[2];
						
						// The servant runs on the copies.
						za.co.garvevan.agreement.client.vo.OnlyActualVO $result = ((AgreementAbstractInterface)_so.servant).evaluateRuleOfKind(context,kind, vo, productCoverVersionID, sideNumber, logicContext);
// The result is copied before it is returned.
$result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject($result, this._orb());
						return $result;
					} catch(Throwable $ex) {
						// The throwable is copied before the type tests.
						Throwable $exCopy = (Throwable) Util.copyObject($ex, this._orb());
						// Separate if statements act like an else-if chain because each matching
						// branch throws.
						if ($exCopy instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
						{
							throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$exCopy;
						}
						if ($exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
						{
							throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$exCopy;
						}
						// Any undeclared throwable is wrapped.
						throw Util.wrapException($exCopy);
					}finally {
						// Releases the servant on every exit.
						_servant_postinvoke(_so);
					}
				}
			}
		}
		} catch(Throwable undeclared) {
			// Rethrows unchanged.
			throw rethrow$(undeclared);
		}
	}


	/**
	 * Same as the six-argument overload, without the LogicContext.
	 */
	public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind (za.co.garvevan.common.domain.ApplicationContext context, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO vo, int productCoverVersionID, int sideNumber) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException
	{
		// The catch at the end rethrows unchanged.
		try {
		// The label is only a retry target for continue.
		starget: while(true) {
			if(!Util.isLocal(this)){
				InputStream $in = null;
				try {
				try {
					// The mangled name ends after the second long, which tells the server this is
					// the five-parameter overload.
					OutputStream $out = (OutputStream) _request("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long",true);
					$out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
					// kind as a CORBA long.
					$out.write_long(kind);
					$out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
					// productCoverVersionID then sideNumber, each a 32-bit long.
					$out.write_long(productCoverVersionID);
					$out.write_long(sideNumber);
					// Sends the request and waits.
					$in = (InputStream) _invoke($out);
					// The reply holds one OnlyActualVO.
					za.co.garvevan.agreement.client.vo.OnlyActualVO $result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)$in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
					return $result;
				} catch(org.omg.CORBA.portable.ApplicationException $ex) {
					// The exception stream, kept for the finally.
					$in = (InputStream) $ex.getInputStream();
					String _id = $in.read_string();
					// The same two declared exceptions as the six-argument form.
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
					{
						throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
					}
					else
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
					{
						throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
					}
					else throw new java.rmi.UnexpectedException(_id);
				} catch(org.omg.CORBA.portable.RemarshalException $rm) {
					// Resend on the next pass.
					continue starget;
				}
				} catch(SystemException $se) {
					// Maps ORB failures to RemoteException.
					throw Util.mapSystemException($se);
				} finally {
					// Releases this pass's reply stream.
					_releaseReply($in);
				}
			}else {
				// The local lookup under the five-parameter name.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long",class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
				// A null servant sends control back to the loop.
				if(_so != null){
					// co-located servant: arguments and result are copied to keep pass-by-value semantics
					try {
						// Only context and vo are objects to copy.
						Object[] copies = Util.copyObjects(new Object [] {context,vo}, this._orb());
						context= (za.co.garvevan.common.domain.ApplicationContext) copies[0];
						vo= (za.co.garvevan.agreement.client.vo.OnlyActualVO) copies[1];
						
						// The servant runs on the copies.
						za.co.garvevan.agreement.client.vo.OnlyActualVO $result = ((AgreementAbstractInterface)_so.servant).evaluateRuleOfKind(context,kind, vo, productCoverVersionID, sideNumber);
// The result is copied before it is returned.
$result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject($result, this._orb());
						return $result;
					} catch(Throwable $ex) {
						// The throwable is copied before the type tests.
						Throwable $exCopy = (Throwable) Util.copyObject($ex, this._orb());
						// The two declared types are rethrown as themselves.
						if ($exCopy instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
						{
							throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)$exCopy;
						}
						if ($exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
						{
							throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)$exCopy;
						}
						// Anything else goes through Util.wrapException.
						throw Util.wrapException($exCopy);
					}finally {
						// Releases the servant on every exit.
						_servant_postinvoke(_so);
					}
				}
			}
		}
		} catch(Throwable undeclared) {
			// Rethrows unchanged.
			throw rethrow$(undeclared);
		}
	}

    /**
     * @see za.co.garvevan.agreement.process.AgreementBPO#executeRequest(za.co.garvevan.common.domain.ApplicationContext,
     * za.co.garvevan.agreement.client.vo.RequestVO)
     *
     */
    public RequestVO executeRequest(ApplicationContext context, RequestVO vo) throws RuleEvaluationException,
        LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException {
        // Declared once before the loop so the remote branch's finally can release it.
        InputStream in = null;
        // The catch at the end rethrows unchanged.
        try {
            // Ends only by return or throw.
            do {
                // The remote branch.
                if (!Util.isLocal(this)) {
                    // Its catches handle the exception reply, a remarshal and ORB failures.
                    try {
                        // The name lists ApplicationContext and RequestVO, which is how the server
                        // tells this overload apart from the forms taking a LogicContext or an
                        // AgreementObjectReference.
                        OutputStream out = (OutputStream) _request(
                            "executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO",
                            true);
                        // context, then vo, the order the server reads.
                        out.write_value(context,
                            _AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null ? _AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext
                                : (_AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.common.domain.ApplicationContext")));
                        // The RequestVO class field, filled on first use.
                        out.write_value(vo,
                            _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        in = (InputStream) _invoke(out);
                        // The reply holds one RequestVO.
                        RequestVO result = (RequestVO) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO
                            : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub
                                .class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        // Returned as read from the reply stream.
                        return result;
                    } catch (ApplicationException ex) {
                        in = ((InputStream) ex.getInputStream());
                        // The id selects the exception class.
                        String id = in.read_string();
                        // Four exceptions are declared: RuleEvaluation, LogicNotFound,
                        // LogicExecution and VOtoDOConversion; each if throws on a match, so later
                        // tests see only other ids.
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                            throw ((RuleEvaluationException) in
                                .read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException
                                    : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementBPO_Stub
                                        .class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                            throw ((LogicNotFoundException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                            throw ((LogicExecutionException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                            throw ((VOtoDOConversionException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                        // Any unknown id.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {} catch (SystemException ex) {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases the reply stream held in in.
                        _releaseReply(in);
                    }
                }
                // The servant path asks for a co-located AgreementAbstractInterface under the same
                // mangled name as the request.
                ServantObject so = _servant_preinvoke(
                    "executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO",
                    _AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                        : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementBPO_Stub
                            .class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // A null servant starts the loop over.
                if (so == null)
                    continue;
                try {
                    // Both arguments are objects.
                    Object[] args = { context, vo };
                    // One copy call keeps any sharing between context and vo.
                    Object[] copies = Util.copyObjects(args, _orb());
                    context = (ApplicationContext) copies[0];
                    vo = (RequestVO) copies[1];
                    // The servant's result is copied before it is returned.
                    RequestVO result = (RequestVO) Util.copyObject(
                        ((AgreementAbstractInterface) so.servant).executeRequest(context, vo), _orb());
                    // The copy goes back to the caller.
                    return result;
                } catch (Throwable ex) {
                    // The throwable is copied before the type tests.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                    // The declared types are tested in throws-clause order.
                    if ((exCopy instanceof RuleEvaluationException))
                        throw ((RuleEvaluationException) exCopy);
                    if ((exCopy instanceof LogicNotFoundException))
                        throw ((LogicNotFoundException) exCopy);
                    if ((exCopy instanceof LogicExecutionException))
                        throw ((LogicExecutionException) exCopy);
                    if ((exCopy instanceof VOtoDOConversionException))
                        throw ((VOtoDOConversionException) exCopy);
                    // Anything else is wrapped.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Releases the servant on every exit.
                    _servant_postinvoke(so);
                }
            } while (true);

        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * @see za.co.garvevan.agreement.process.AgreementBPO#executeRequest(za.co.garvevan.common.domain.ApplicationContext,
     * za.co.garvevan.agreement.client.vo.RequestVO,
     * za.co.garvevan.agreement.domain.spec.logic.LogicContext)
     *
     */
    public RequestVO executeRequest(ApplicationContext context, RequestVO vo, LogicContext logicContext)
            throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException,
            RemoteException {
        // Declared before the loop so the remote branch's finally can release it.
        InputStream in = null;
        try {
            // Ends only by return or throw.
            do {
                if (!Util.isLocal(this)) {
                    try {
                        // The name adds LogicContext to the parameter list, separating this
                        // overload from the two-argument one.
                        OutputStream out = (OutputStream) _request(
                            "executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext",
                            true);
                        // context, vo and logicContext are written in parameter order.
                        out.write_value(context,
                            _AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext != null ? _AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext
                                : (_AgreementBPO_Stub.class$za$co$liberty$common$domain$ApplicationContext = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.common.domain.ApplicationContext")));
                        out.write_value(vo,
                            _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        // logicContext goes last.
                        out.write_value(
                            logicContext,
                            _AgreementBPO_Stub.class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$domain$spec$logic$LogicContext
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$domain$spec$logic$LogicContext = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                        in = (InputStream) _invoke(out);
                        // The reply holds one RequestVO.
                        RequestVO result = (RequestVO) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO
                            : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub
                                .class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        return result;
                    } catch (ApplicationException ex) {
                        in = ((InputStream) ex.getInputStream());
                        // The id selects the exception class.
                        String id = in.read_string();
                        // The same four declared exceptions as the two-argument form.
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                            throw ((RuleEvaluationException) in
                                .read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException
                                    : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementBPO_Stub
                                        .class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                            throw ((LogicNotFoundException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                            throw ((LogicExecutionException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                        if (id
                            .equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                            throw ((VOtoDOConversionException) in.read_value(_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
                                : (_AgreementBPO_Stub.class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementBPO_Stub
                                    .class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                        // Any unknown id.
                        throw new UnexpectedException(id);
                    } catch (RemarshalException ex) {} catch (SystemException ex) {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases the reply stream held in in.
                        _releaseReply(in);
                    }
                }
                // The local lookup under the three-parameter name.
                ServantObject so = _servant_preinvoke(
                    "executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext",
                    _AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? _AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                        : (_AgreementBPO_Stub.class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementBPO_Stub
                            .class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // A null servant starts the loop over.
                if (so == null)
                    continue;
                try {
                    // All three arguments are objects.
                    Object[] args = { context, vo, logicContext };
                    // Copied as one group.
                    Object[] copies = Util.copyObjects(args, _orb());
                    context = (ApplicationContext) copies[0];
                    vo = (RequestVO) copies[1];
                    // The parameters now hold the copies.
                    logicContext = (LogicContext) copies[2];
                    // The servant's result is copied before it is returned.
                    RequestVO result = (RequestVO) Util.copyObject(
                        ((AgreementAbstractInterface) so.servant).executeRequest(context, vo, logicContext), _orb());
                    return result;
                } catch (Throwable ex) {
                    // The throwable is copied before the type tests.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());

                    if ((exCopy instanceof RuleEvaluationException))
                        throw ((RuleEvaluationException) exCopy);
                    if ((exCopy instanceof LogicNotFoundException))
                        throw ((LogicNotFoundException) exCopy);
                    if ((exCopy instanceof LogicExecutionException))
                        throw ((LogicExecutionException) exCopy);
                    if ((exCopy instanceof VOtoDOConversionException))
                        throw ((VOtoDOConversionException) exCopy);
                    // Anything undeclared is wrapped.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Releases the servant on every exit.
                    _servant_postinvoke(so);
                }
            } while (true);

        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Runs the request found through an AgreementObjectReference instead of a RequestVO; the
     * declared exceptions carry OnlyActualNotFound where the RequestVO form has VOtoDOConversion.
     */
    public RequestVO executeRequest(ApplicationContext context, AgreementObjectReference reference) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException {
        // The catch at the end rethrows unchanged.
        try {
            // Ends only by return or throw.
            while (true) {
                // The remote branch.
                if (!Util.isLocal(this)) {
                    // The reply stream that the finally releases.
                    InputStream var_in = null;
                    try {
                        try {
                            // The mangled name ends in AgreementObjectReference, which selects
                            // this overload on the server.
                            OutputStream var_out = (OutputStream) this._request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                            // context is written first.
                            var_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // The reference travels as an AgreementObjectReference value.
                            var_out.write_value(reference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                            // Sends the request and waits.
                            var_in = (InputStream) _invoke(var_out);
                            // The reply holds one RequestVO.
                            RequestVO retObj = (RequestVO) var_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            return retObj;
                        } catch (RemarshalException remarshalEx) {
                            // the request has to be sent again
                            continue;
                        } catch (ApplicationException appEx) {
                            // The exception stream, kept for the finally.
                            var_in = (InputStream) appEx.getInputStream();
                            // The id selects the exception class.
                            String id = var_in.read_string();
                            // Four ids are tried in turn; each match throws, so only an unknown id
                            // reaches the UnexpectedException.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) throw (RuleEvaluationException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) throw (LogicNotFoundException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) throw (LogicExecutionException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) throw (OnlyActualNotFoundException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            throw new UnexpectedException(id);
                        }
                    } catch (SystemException ex) {
                        // Maps ORB failures, including those while decoding an exception reply, to
                        // RemoteException.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases this pass's reply stream.
                        this._releaseReply(var_in);
                    }
                } else {
                    // The local lookup under the same mangled name.
                    ServantObject so = this._servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // A null servant starts the loop over.
                    if (so == null) continue;
                    try {
                        // context and reference are copied together.
                        Object[] args = Util.copyObjects(new Object[]{context, reference}, this._orb());
                        context = (ApplicationContext) args[0];
                        reference = (AgreementObjectReference) args[1];
                        // The servant runs on the copies.
                        RequestVO result = ((AgreementAbstractInterface) so.servant).executeRequest(context, reference);
                        // The result is copied before it is returned.
                        return (RequestVO) Util.copyObject(result, this._orb());
                    } catch (Throwable ex) {
                        // The throwable is copied; the tests that follow rethrow declared types as
                        // themselves.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                        if (exCopy instanceof RuleEvaluationException) throw (RuleEvaluationException) exCopy;
                        if (exCopy instanceof LogicNotFoundException) throw (LogicNotFoundException) exCopy;
                        if (exCopy instanceof LogicExecutionException) throw (LogicExecutionException) exCopy;
                        if (exCopy instanceof OnlyActualNotFoundException) throw (OnlyActualNotFoundException) exCopy;
                        // Anything undeclared is wrapped.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Releases the servant on every exit.
                        this._servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // rethrows the original throwable unchanged
            throw rethrow$(undeclared$);
        }
    }
    /**
     * Like the AgreementObjectReference overload, with a LogicContext as third argument.
     */
    public RequestVO executeRequest(ApplicationContext context, AgreementObjectReference reference, LogicContext logicContext) throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream var_in = null;
                    try {
                        try {
                            // The name lists all three parameter types.
                            OutputStream var_out = (OutputStream) this._request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                            var_out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            var_out.write_value(reference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                            // logicContext is written last.
                            var_out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                            // Sends the request and waits.
                            var_in = (InputStream) _invoke(var_out);
                            // The reply holds one RequestVO.
                            RequestVO retObj = (RequestVO) var_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            return retObj;
                        } catch (RemarshalException remarshalEx) {
                            // the request has to be sent again
                            continue;
                        } catch (ApplicationException appEx) {
                            // The exception stream, kept for the finally.
                            var_in = (InputStream) appEx.getInputStream();
                            // The id selects the exception class.
                            String id = var_in.read_string();
                            // The same four ids as the two-argument reference form.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) throw (RuleEvaluationException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) throw (LogicNotFoundException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) throw (LogicExecutionException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) throw (OnlyActualNotFoundException) var_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            // Any unknown id.
                            throw new UnexpectedException(id);
                        }
                    } catch (SystemException ex) {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Releases this pass's reply stream.
                        this._releaseReply(var_in);
                    }
                } else {
                    // The local lookup under the three-parameter name.
                    ServantObject so = this._servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // A null servant starts the loop over.
                    if (so == null) continue;
                    try {
                        // All three objects are copied in one call.
                        Object[] args = Util.copyObjects(new Object[]{context, reference, logicContext}, this._orb());
                        context = (ApplicationContext) args[0];
                        reference = (AgreementObjectReference) args[1];
                        // logicContext now holds its copy.
                        logicContext = (LogicContext) args[2];
                        // The servant runs on the copies.
                        RequestVO result = ((AgreementAbstractInterface) so.servant).executeRequest(context, reference, logicContext);
                        // The result is copied before it is returned.
                        return (RequestVO) Util.copyObject(result, this._orb());
                    } catch (Throwable ex) {
                        // The throwable is copied before the type tests.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                        if (exCopy instanceof RuleEvaluationException) throw (RuleEvaluationException) exCopy;
                        if (exCopy instanceof LogicNotFoundException) throw (LogicNotFoundException) exCopy;
                        if (exCopy instanceof LogicExecutionException) throw (LogicExecutionException) exCopy;
                        if (exCopy instanceof OnlyActualNotFoundException) throw (OnlyActualNotFoundException) exCopy;
                        // Anything undeclared is wrapped.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Releases the servant on every exit.
                        this._servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // rethrows the original throwable unchanged
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Returns the AvailableRequestVO array for an agreement reference; there is no catch-all
	 * around the loop, so exceptions leave the method directly.
	 */
	public za.co.garvevan.agreement.client.vo.AvailableRequestVO[] getAvailableRequests(za.co.garvevan.common.domain.ApplicationContext context,za.co.garvevan.agreement.common.AgreementObjectReference reference)
		throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException,java.rmi.RemoteException {

		// Retries on remarshal and while no local servant is available
		while (true) {
		// The remote branch.
		if (!Util.isLocal(this)) {
			// The reply stream that the finally releases.
			org.omg.CORBA_2_3.portable.InputStream _in  = null;

			// The request, its sibling catches and the release share this one try.
			try {
				// The plain name is used because this method is not overloaded.
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getAvailableRequests",true);
				// context, then reference.
				_out.write_value(context,class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
                 (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				_out.write_value(reference,class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference :
                         (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
				// Sends the request and waits.
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
				
				// The whole array is read as one value of the array class, which class$ loads from
				// its descriptor name.
				return (za.co.garvevan.agreement.client.vo.AvailableRequestVO[]) _in.read_value(array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO != null ? array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO :
    (array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO = class$("[Lza.co.garvevan.agreement.client.vo.AvailableRequestVO;")));

			} catch(org.omg.CORBA.portable.ApplicationException ex) {
				// The exception stream, kept for the finally.
				_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				// The id selects the exception class.
				String _id = _in.read_string();

				// OnlyActualNotFound is the only declared exception.
				if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
					throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException :
                        (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
				} else {
					// Any other id.
					throw new UnexpectedException(_id);
				}

			} catch(org.omg.CORBA.portable.RemarshalException ex) {
				// Resend on the next pass.
				continue;
			} catch(org.omg.CORBA.SystemException ex) {
				// Maps ORB failures to RemoteException.
				throw Util.mapSystemException(ex);
			} finally {
				// Releases this pass's reply stream.
				_releaseReply(_in);
			} //try-catch
		}
		else {
			// The local lookup by plain name.
			org.omg.CORBA.portable.ServantObject _so =
				_servant_preinvoke("getAvailableRequests",class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface :
                    (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			// Without a servant nothing runs and the loop tries again.
			if (_so != null) {
				try {
					// context and reference are copied together.
					Object[] _method = Util.copyObjects(new Object[] {context,reference},_orb());
					context = (ApplicationContext) _method[0];
					reference = (AgreementObjectReference) _method[1];
					// The servant runs on the copies.
					za.co.garvevan.agreement.client.vo.AvailableRequestVO[] vo = ( (AgreementAbstractInterface)_so.servant).getAvailableRequests(context,reference);
					// The returned array is copied as a whole, elements included.
					return (za.co.garvevan.agreement.client.vo.AvailableRequestVO[]) Util.copyObject(vo,_orb());
				} catch(Throwable th) {
					// The throwable is copied before the type test.
					Throwable marshThr = (Throwable) Util.copyObject(th,_orb());

					// The declared type is rethrown as itself.
					if (marshThr instanceof OnlyActualNotFoundException) {
						throw (OnlyActualNotFoundException) marshThr;
					} else {
						// Anything else is wrapped.
						throw Util.wrapException(marshThr);
					}
				} finally {
					// Releases the servant on every exit.
					_servant_postinvoke(_so);
				} // try-catch
			} // if
		} //if-else
		}
	}

	/**
	 * Returns the OnlyActualVO array for an int kind under vo; like getAvailableRequests it has no
	 * catch-all around the loop.
	 */
	public za.co.garvevan.agreement.client.vo.OnlyActualVO[] getComponentsOfKind(za.co.garvevan.common.domain.ApplicationContext context,int kind,za.co.garvevan.agreement.client.vo.OnlyActualVO vo)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,za.co.garvevan.agreement.common.exceptions.SpecificationViolationException,za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException,java.rmi.RemoteException {
		// Retries on remarshal and while no local servant is available
		while (true) {
		// The remote branch.
		if (!Util.isLocal(this)) {
			org.omg.CORBA_2_3.portable.InputStream _in  = null;
			try {
				// The plain name is used since the method is not overloaded.
				org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getComponentsOfKind",true);
				_out.write_value(context,class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext :
                     (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				// kind travels as a CORBA long between the two value arguments.
				_out.write_long(kind);
				// vo is written last.
				_out.write_value(vo,class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO :
                      (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
				// Sends the request and waits.
				_in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);	 
				// The array is read as one value of the OnlyActualVO array class.
				return (za.co.garvevan.agreement.client.vo.OnlyActualVO[]) _in.read_value(array$Lza$co$liberty$agreement$client$vo$OnlyActualVO != null ? array$Lza$co$liberty$agreement$client$vo$OnlyActualVO :
    (array$Lza$co$liberty$agreement$client$vo$OnlyActualVO = class$("[Lza.co.garvevan.agreement.client.vo.OnlyActualVO;")));
			} catch(org.omg.CORBA.portable.ApplicationException ex) {
				// The exception stream, kept for the finally.
				_in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = _in.read_string();

				// Three declared exceptions: KindNotFound, SpecificationViolation and
				// VOtoDOConversion.
				if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
					throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException :
                           (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
				} else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
					throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException :
                           (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
				} else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
					throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException :
                           (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
				} else {
					// Any other id.
					throw new UnexpectedException(_id);
				}
			} catch(org.omg.CORBA.portable.RemarshalException ex) {
				// Resend on the next pass.
				continue;
			} catch(org.omg.CORBA.SystemException ex) {
				// Maps ORB failures to RemoteException.
				throw Util.mapSystemException(ex);
			} finally {
				// Releases this pass's reply stream.
				_releaseReply(_in);
			}
		}
		else {
			// The local lookup by plain name.
			org.omg.CORBA.portable.ServantObject _so =
			_servant_preinvoke("getComponentsOfKind",class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface :
                    (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			// Without a servant the loop tries again.
			if (_so != null) {
				try {
					// context and vo are copied; kind is a primitive.
					Object[] _method = Util.copyObjects(new Object[] {context,vo},_orb());
					context = (ApplicationContext) _method[0];
					vo = (OnlyActualVO) _method[1];
					// The servant runs on the copies.
					za.co.garvevan.agreement.client.vo.OnlyActualVO[] vos = ( (AgreementAbstractInterface)_so.servant).getComponentsOfKind(context,kind,vo);
					// The returned array is copied before it is returned.
					return (za.co.garvevan.agreement.client.vo.OnlyActualVO[]) Util.copyObject(vos,_orb());
				} catch(Throwable th) {
					// The throwable is copied before the type tests.
					Throwable marshThr = (Throwable) Util.copyObject(th,_orb());
					// Declared types are rethrown as themselves.
					if (marshThr instanceof KindNotFoundException) {
                       throw (KindNotFoundException) marshThr;
					} else if (marshThr instanceof SpecificationViolationException) {
						throw (SpecificationViolationException) marshThr;
					} else if (marshThr instanceof VOtoDOConversionException) {
						throw (VOtoDOConversionException) marshThr;
					} else {
						// Anything else is wrapped.
						throw Util.wrapException(marshThr);
					}
				} finally {
					// Releases the servant on every exit.
					_servant_postinvoke(_so);
				} // try-catch
			} // if
		} //if-else
		}
	}
	
	/**
	 * Returns the home of this EJB object; the getter maps to an IDL attribute, so the operation
	 * is named _get_EJBHome.
	 */
	public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
		
		// Retries on remarshal and while no local servant is available
		while (true) {
		// The remote branch.
		if (!Util.isLocal(this)) {
			// The base CORBA stream types are enough because no value types are read.
			org.omg.CORBA.portable.InputStream _in  = null;
			// Its sibling catches handle each way _invoke can fail.
			try {
				// There are no arguments, so the request is sent as soon as it is created.
				org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBHome",true);

				// Sends the request and waits.
				_in = _invoke(_out);

				// read_Object reads an object reference rather than a value and uses the class to
				// decide which stub type it returns.
				return (javax.ejb.EJBHome)
				_in.read_Object(class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome :
					                                    (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")));

			} catch(org.omg.CORBA.portable.ApplicationException ex) {
				// The exception stream, kept for the finally.
				_in = ex.getInputStream();
				// The id of the exception raised.
				String _id = _in.read_string();

				// getEJBHome declares no application exceptions, so any exception reply becomes
				// UnexpectedException.
				throw new UnexpectedException(_id);

			} catch(org.omg.CORBA.portable.RemarshalException ex) {
				// Resend on the next pass.
				continue;
			} catch(org.omg.CORBA.SystemException ex) {
				// Maps ORB failures to RemoteException.
				throw Util.mapSystemException(ex);
			} finally {
				// Releases this pass's reply stream.
				_releaseReply(_in);
			} //try-catch
		}
		else {
			// The expected type is EJBObject because getEJBHome belongs to that interface.
			org.omg.CORBA.portable.ServantObject _so =
			_servant_preinvoke("_get_EJBHome",class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject :
        		(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));

			// Without a servant the loop tries again.
			if (_so != null) {
				try {
					// There are no arguments to copy; only the returned home is copied.
					javax.ejb.EJBHome vo = ( (javax.ejb.EJBObject)_so.servant).getEJBHome();

					// Copying the home keeps the caller from sharing the servant's object.
					Object obj = Util.copyObject(vo,_orb());
					return (javax.ejb.EJBHome)obj;

				} catch(Throwable th) {
					// Every throwable is copied and wrapped, since none is declared.
					throw Util.wrapException((Throwable) Util.copyObject(th,_orb()));
				} finally {
					// Releases the servant on every exit.
					_servant_postinvoke(_so);
				}
			} // if
		} //if-else
		}
	}

    /**
     * Returns the EJB handle, requested through the attribute name _get_handle.
     */
    public Handle getHandle() throws RemoteException {
        // The catch at the end rethrows unchanged.
        try {
            while (true) {
                // The remote branch.
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // There are no arguments to write.
                            org.omg.CORBA.portable.OutputStream requestOutputStream = _request("_get_handle", true);
                            in = (InputStream) _invoke(requestOutputStream);
                            // A Handle is read as an abstract interface, which can arrive either
                            // as an object reference or as a value.
                            return (Handle) in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            // The id of the exception raised.
                            String _id = in.read_string();
                            // No application exceptions are declared, so every id becomes
                            // UnexpectedException.
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException ignore) {
                            // retry the call
                        } finally {
                            // Releases this pass's reply stream; after a remarshal control reaches
                            // the end of the loop body and the request is resent.
                            _releaseReply(in);
                        }
                    } catch (SystemException systemException) {
                        // Maps ORB failures, including those while decoding an exception reply, to
                        // RemoteException.
                        throw Util.mapSystemException(systemException);
                    }
                } else {
                    // The expected type is EJBObject.
                    ServantObject so = _servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    // Without a servant the loop tries again.
                    if (so != null) {
                        // Holds the copied throwable so it can be thrown after the finally has
                        // released the servant.
                        Throwable nonSecurityException = null;
                        try {
                            // The handle is copied before it is returned.
                            return (Handle) Util.copyObject(((EJBObject) so.servant).getHandle(), _orb());
                        } catch (Throwable thrown) {
                            // Only the copy is kept.
                            nonSecurityException = (Throwable) Util.copyObject(thrown, _orb());
                        } finally {
                            // Releases the servant before the throw below.
                            _servant_postinvoke(so);
                        }

                        // Reached only after the catch block has run, since the try either returns
                        // or throws into it.
                        throw Util.wrapException(nonSecurityException);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the primary key of this EJB object; the key's type is open, so it travels as a CORBA
     * any.
     */
    public Object getPrimaryKey() throws RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    org.omg.CORBA.portable.InputStream in = null;
                    try {
                        try {
                            // There are no arguments, so the request is sent as created.
                            org.omg.CORBA.portable.OutputStream requestOutputStream = _request("_get_primaryKey", true);
                            in = _invoke(requestOutputStream);
                            // Util.readAny rebuilds the Java object from the any, whatever its
                            // class.
                            return Util.readAny(in);
                        } catch (ApplicationException applicationException) {
                            in = applicationException.getInputStream();
                            String _id = in.read_string();
                            // No application exceptions are declared.
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException ignore) {
                            // retry the call
                        } finally {
                            // Releases this pass's reply stream; a remarshal falls through to the
                            // next pass.
                            _releaseReply(in);
                        }
                    } catch (SystemException systemException) {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(systemException);
                    }
                } else {
                    // The expected type is EJBObject.
                    ServantObject so = _servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                    if (so != null) {
                        // Holds the copied throwable until after the finally.
                        Throwable nonSecurityException = null;
                        try {
                            // The key is copied before it is returned.
                            return Util.copyObject(((EJBObject) so.servant).getPrimaryKey(), _orb());
                        } catch (Throwable thrown) {
                            // Only the copy is kept.
                            nonSecurityException = (Throwable) Util.copyObject(thrown, _orb());
                        } finally {
                            _servant_postinvoke(so);
                        }

                        // Reached only after the catch has run.
                        throw Util.wrapException(nonSecurityException);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the RequestVO array for the OnlyActualVO filterVO.
     */
    public RequestVO[] getRaisedRequests(ApplicationContext ctx, OnlyActualVO filterVO) throws OnlyActualNotFoundException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The plain name is used since the method is not overloaded.
                            OutputStream requestOutputStream = (OutputStream) _request("getRaisedRequests", true);
                            // ctx is written first, then filterVO.
                            requestOutputStream.write_value(ctx, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            requestOutputStream.write_value(filterVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            in = (InputStream) _invoke(requestOutputStream);
                            // The array is read as one value of the RequestVO array class.
                            return (RequestVO[]) in.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String _id = in.read_string();
                            // OnlyActualNotFound is the only declared exception.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            } else {
                                // Any other id.
                                throw new UnexpectedException(_id);
                            }
                        } catch (RemarshalException ignore) {
                            // retry the call
                        } finally {
                            // Releases this pass's reply stream; after a remarshal the loop
                            // resends the request.
                            _releaseReply(in);
                        }
                    } catch (SystemException systemException) {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(systemException);
                    }
                } else {
                    // The local lookup by plain name.
                    ServantObject so = _servant_preinvoke("getRaisedRequests", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (so != null) {
                        // Holds the copied throwable until the servant has been released.
                        Throwable nonSecurityException = null;
                        try {
                            // ctx and filterVO are copied together.
                            Object[] copiedArguments = Util.copyObjects(new Object[]{ctx, filterVO}, _orb());
                            ApplicationContext ctx2 = (ApplicationContext) copiedArguments[0];
                            OnlyActualVO filterVO2 = (OnlyActualVO) copiedArguments[1];
                            // The servant runs on the copies and its array is copied before it is
                            // returned.
                            return (RequestVO[]) Util.copyObject(((AgreementAbstractInterface) so.servant).getRaisedRequests(ctx2, filterVO2), _orb());
                        } catch (Throwable thrown) {
                            // Only the copy is kept.
                            nonSecurityException = (Throwable) Util.copyObject(thrown, _orb());
                        } finally {
                            // Releases the servant before any throw below.
                            _servant_postinvoke(so);
                        }

                        // After the finally, the declared exception is thrown as itself.
                        if (nonSecurityException instanceof OnlyActualNotFoundException) {
                            throw (OnlyActualNotFoundException) nonSecurityException;
                        }

                        // Anything else is wrapped.
                        throw Util.wrapException(nonSecurityException);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the RequestVO array for onlyactualvo filtered by a status array; there is no
     * catch-all, so exceptions leave directly.
     */
    public RequestVO[] getRequests(ApplicationContext context, OnlyActualVO onlyactualvo, RequestStatusEnumeration[] arequeststatusenumeration) throws OnlyActualNotFoundException, RemoteException {
        // Loops until a return or a throw.
        for(;;) {
            // The remote block always returns, throws or continues, so the servant code after it
            // runs only when Util.isLocal returned true.
            if(!Util.isLocal(this)) {
                // The reply stream that the finally releases.
                InputStream inputstream = null;
                try {
                    // The array parameter appears in the name as a boxed one-dimensional sequence
                    // of RequestStatusEnumeration, the Java-to-IDL form for
                    // RequestStatusEnumeration[].
                    OutputStream outputstream = (OutputStream)_request("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration", true);
                    outputstream.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    // cast_array gives the array the Serializable type write_value needs; it is
                    // written as one value of the array class.
                    outputstream.write_value(cast_array(arequeststatusenumeration), array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));
                    // Sends the request and waits.
                    inputstream = (InputStream)_invoke(outputstream);
                    // The result is read as one RequestVO array value.
                    RequestVO[] arequestvo = (RequestVO[])inputstream.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
                    return arequestvo;
                } catch(org.omg.CORBA.portable.ApplicationException applicationexception1) {
                    inputstream = (InputStream)applicationexception1.getInputStream();
                    String s = inputstream.read_string();
                    // OnlyActualNotFound is the only declared exception.
                    if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (OnlyActualNotFoundException)inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    // Any other id.
                    throw new UnexpectedException(s);
                } catch(org.omg.CORBA.portable.RemarshalException remarshalexception) {
                    // Resend on the next pass.
                    continue;
                } catch(SystemException systemexception) {
                    // Maps ORB failures to RemoteException.
                    throw Util.mapSystemException(systemexception);
                } finally {
                    // Releases this pass's reply stream.
                    _releaseReply(inputstream);
                }
            }
            // The local lookup under the same mangled name.
            ServantObject servantobject = _servant_preinvoke("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
            // Without a servant the loop tries again.
            if(servantobject == null)
                continue;
            try {
                // The status array is copied together with the other two arguments, so the servant
                // cannot change the caller's array.
                Object aobj[] = Util.copyObjects(new Object[] {
                    context, onlyactualvo, arequeststatusenumeration
                }, _orb());
                ApplicationContext applicationcontext1 = (ApplicationContext)aobj[0];
                OnlyActualVO onlyactualvo1 = (OnlyActualVO)aobj[1];
                // The copied status array.
                RequestStatusEnumeration arequeststatusenumeration1[] = (RequestStatusEnumeration[])aobj[2];
                // The servant runs on the copies and its array result is copied.
                RequestVO[] arequestvo1 = (RequestVO[])Util.copyObject(((AgreementAbstractInterface) (servantobject.servant)).getRequests(applicationcontext1, onlyactualvo1, arequeststatusenumeration1), _orb());
                RequestVO[] arequestvo = arequestvo1;
                return arequestvo;
            } catch(Throwable throwable) {
                // The throwable is copied before the type test.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                // The declared type is rethrown as itself; anything else is wrapped.
                if(throwable1 instanceof OnlyActualNotFoundException)
                    throw (OnlyActualNotFoundException)throwable1;
                else
                    throw Util.wrapException(throwable1);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * The same query as the three-argument form with a RequestKindEnumeration array added; the
     * servant code again runs only when local.
     */
    public RequestVO[] getRequests(ApplicationContext context, OnlyActualVO onlyactualvo, RequestStatusEnumeration[] arequeststatusenumeration, RequestKindEnumeration[] arequestkindenumeration) throws OnlyActualNotFoundException, RemoteException {
        for(;;) {
            if(!Util.isLocal(this)) {
                InputStream inputstream = null;
                try {
                    // The name carries two boxed sequence parts, one for each array parameter, in
                    // parameter order.
                    OutputStream outputstream = (OutputStream)_request("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration", true);
                    outputstream.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    // The status array is written first.
                    outputstream.write_value(cast_array(arequeststatusenumeration), array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));
                    // The kind array follows the status array.
                    outputstream.write_value(cast_array(arequestkindenumeration), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
                    inputstream = (InputStream)_invoke(outputstream);
                    // The result is read as one RequestVO array value.
                    RequestVO[] arequestvo = (RequestVO[])inputstream.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
                    return arequestvo;
                } catch(org.omg.CORBA.portable.ApplicationException applicationexception1) {
                    inputstream = (InputStream)applicationexception1.getInputStream();
                    String s = inputstream.read_string();
                    // OnlyActualNotFound is the only declared exception.
                    if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (OnlyActualNotFoundException)inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    // Any other id.
                    throw new UnexpectedException(s);
                } catch(org.omg.CORBA.portable.RemarshalException remarshalexception) {
                    // Resend on the next pass.
                    continue;
                } catch(SystemException systemexception) {
                    throw Util.mapSystemException(systemexception);
                } finally {
                    _releaseReply(inputstream);
                }
            }
            // The local lookup under the four-parameter name.
            ServantObject servantobject = _servant_preinvoke("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
            // Without a servant the loop tries again.
            if(servantobject == null)
                continue;
            try {
                // All four arguments are copied in one call.
                Object aobj[] = Util.copyObjects(new Object[] {
                    context, onlyactualvo, arequeststatusenumeration, arequestkindenumeration
                }, _orb());
                ApplicationContext applicationcontext1 = (ApplicationContext)aobj[0];
                OnlyActualVO onlyactualvo1 = (OnlyActualVO)aobj[1];
                RequestStatusEnumeration arequeststatusenumeration1[] = (RequestStatusEnumeration[])aobj[2];
                // The copied kind array.
                RequestKindEnumeration arequestkindenumeration1[] = (RequestKindEnumeration[])aobj[3];
                // The servant runs on the copies and its array result is copied.
                RequestVO[] arequestvo1 = (RequestVO[])Util.copyObject(((AgreementAbstractInterface) (servantobject.servant)).getRequests(applicationcontext1, onlyactualvo1, arequeststatusenumeration1, arequestkindenumeration1), _orb());
                RequestVO[] arequestvo = arequestvo1;
                return arequestvo;
            } catch(Throwable throwable) {
                // The throwable is copied before the type test.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                if(throwable1 instanceof OnlyActualNotFoundException)
                    throw (OnlyActualNotFoundException)throwable1;
                else
                    throw Util.wrapException(throwable1);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(servantobject);
            }
        }
    }

    /**
     * Returns the AgreementRoleVO array of roleKind for an agreement given as an OnlyActualVO.
     */
    public AgreementRoleVO[] getRolesOfKind(ApplicationContext applicationContext, int roleKind, OnlyActualVO agreement) throws KindNotFoundException, SpecificationViolationException, VOtoDOConversionException, RemoteException {
        // The catch at the end rethrows unchanged.
        try {
            // Ends only by return or throw.
            while (true) {
                // The remote branch.
                if (!Util.isLocal(this)) {
                    // remote invocation through the ORB
                    InputStream in = null;
                    try {
                        try {
                            // The name lists ApplicationContext, long and OnlyActualVO, which
                            // separates it from the AgreementObjectReference overload.
                            OutputStream out = (OutputStream) this._request("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", true);
                            // The Class is fetched into a local before use; it is the same lazy
                            // cache lookup written inline elsewhere.
                            Class applicationContextClass_tmp = (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"));
                            out.write_value(applicationContext, applicationContextClass_tmp);
                            // roleKind as a CORBA long.
                            out.write_long(roleKind);
                            Class onlyActualVOClass_tmp = (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null) ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"));
                            // agreement is written last.
                            out.write_value(agreement, onlyActualVOClass_tmp);
                            in = (InputStream) this._invoke(out);
                            // The array class for the result.
                            Class agreementRoleVOArrayClass_tmp = (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO != null) ? array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO : (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;"));
                            // The result is read as one AgreementRoleVO array value.
                            return (AgreementRoleVO[]) in.read_value(agreementRoleVOArrayClass_tmp);
                        } catch (ApplicationException _exception) {
                            in = (InputStream) _exception.getInputStream();
                            // The id selects the exception class.
                            String _id = in.read_string();
                            // Three declared exceptions: KindNotFound, SpecificationViolation and
                            // VOtoDOConversion.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                Class kindNotFoundExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"));
                                throw (KindNotFoundException) in.read_value(kindNotFoundExceptionClass_tmp);
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                Class specificationViolationExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"));
                                throw (SpecificationViolationException) in.read_value(specificationViolationExceptionClass_tmp);
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                Class voToDoConversionExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null) ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"));
                                throw (VOtoDOConversionException) in.read_value(voToDoConversionExceptionClass_tmp);
                            } else {
                                // Any other id.
                                throw new UnexpectedException(_id);
                            }
                        } catch (RemarshalException _exception) {
                            // Resend on the next pass.
                            continue;
                        }
                    } catch (SystemException _exception) {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(_exception);
                    } finally {
                        // Releases this pass's reply stream.
                        this._releaseReply(in);
                    }
                } else {
                    // co-located servant: invoke directly on copies of the arguments
                    ServantObject _so = _servant_preinvoke("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // Without a servant the loop tries again.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // applicationContext and agreement are copied; roleKind is a primitive.
                        Object[] _ret2 = Util.copyObjects(new Object[]{applicationContext, agreement}, this._orb());
                        ApplicationContext applicationContext2 = (ApplicationContext) _ret2[0];
                        OnlyActualVO agreement3 = (OnlyActualVO) _ret2[1];
                        // The servant runs on the copies.
                        AgreementRoleVO[] _result4 = ((AgreementAbstractInterface) _so.servant).getRolesOfKind(applicationContext2, roleKind, agreement3);
                        // The returned array is copied before it is returned.
                        AgreementRoleVO[] _ret5 = (AgreementRoleVO[]) Util.copyObject(_result4, this._orb());
                        return _ret5;
                    } catch (Throwable t) {
                        // The throwable is copied before the type tests.
                        Throwable t2 = (Throwable) Util.copyObject(t, this._orb());
                        if (t2 instanceof KindNotFoundException) {
                            throw (KindNotFoundException) t2;
                        }

                        if (t2 instanceof SpecificationViolationException) {
                            throw (SpecificationViolationException) t2;
                        }

                        // The last declared type; anything else is wrapped.
                        if (t2 instanceof VOtoDOConversionException) {
                            throw (VOtoDOConversionException) t2;
                        } else {
                            throw Util.wrapException(t2);
                        }
                    } finally {
                        // Releases the servant on every exit.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The same query with the agreement given as an AgreementObjectReference; this overload
     * declares OnlyActualNotFound and KindNotFound instead.
     */
    public AgreementRoleVO[] getRolesOfKind(ApplicationContext applicationContext, int roleKind, AgreementObjectReference agreement) throws OnlyActualNotFoundException, KindNotFoundException, RemoteException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // remote invocation through the ORB
                    InputStream in = null;
                    try {
                        try {
                            // The mangled name ends in AgreementObjectReference.
                            OutputStream out = (OutputStream) this._request("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                            Class applicationContextClass_tmp = (class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"));
                            out.write_value(applicationContext, applicationContextClass_tmp);
                            // roleKind as a CORBA long.
                            out.write_long(roleKind);
                            Class agreementObjectReferenceClass_tmp = (class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference"));
                            // The reference travels as a value.
                            out.write_value(agreement, agreementObjectReferenceClass_tmp);
                            in = (InputStream) this._invoke(out);
                            // The same array class as the other overload.
                            Class agreementRoleVOArrayClass_tmp = (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO != null) ? array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO : (array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;"));
                            return (AgreementRoleVO[]) in.read_value(agreementRoleVOArrayClass_tmp);
                        } catch (ApplicationException _exception) {
                            in = (InputStream) _exception.getInputStream();
                            String _id = in.read_string();
                            // Two declared exceptions are checked.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                Class onlyActualNotFoundExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"));
                                throw (OnlyActualNotFoundException) in.read_value(onlyActualNotFoundExceptionClass_tmp);
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                Class kindNotFoundExceptionClass_tmp = (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"));
                                throw (KindNotFoundException) in.read_value(kindNotFoundExceptionClass_tmp);
                            } else {
                                // Any other id.
                                throw new UnexpectedException(_id);
                            }
                        } catch (RemarshalException _exception) {
                            // Resend on the next pass.
                            continue;
                        }
                    } catch (SystemException _exception) {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(_exception);
                    } finally {
                        // Releases this pass's reply stream.
                        this._releaseReply(in);
                    }
                } else {
                    // co-located servant: invoke directly on copies of the arguments
                    ServantObject _so = _servant_preinvoke("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // Without a servant the loop tries again.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // applicationContext and agreement are copied together.
                        Object[] _ret2 = Util.copyObjects(new Object[]{applicationContext, agreement}, this._orb());
                        ApplicationContext applicationContext2 = (ApplicationContext) _ret2[0];
                        AgreementObjectReference agreement3 = (AgreementObjectReference) _ret2[1];
                        // The servant runs on the copies.
                        AgreementRoleVO[] _result4 = ((AgreementAbstractInterface) _so.servant).getRolesOfKind(applicationContext2, roleKind, agreement3);
                        // The returned array is copied before it is returned.
                        AgreementRoleVO[] _ret5 = (AgreementRoleVO[]) Util.copyObject(_result4, this._orb());
                        return _ret5;
                    } catch (Throwable t) {
                        // The throwable is copied before the type tests.
                        Throwable t2 = (Throwable) Util.copyObject(t, this._orb());
                        if (t2 instanceof OnlyActualNotFoundException) {
                            throw (OnlyActualNotFoundException) t2;
                        }

                        if (t2 instanceof KindNotFoundException) {
                            throw (KindNotFoundException) t2;
                        } else {
                            // Anything undeclared is wrapped.
                            throw Util.wrapException(t2);
                        }
                    } finally {
                        // Releases the servant on every exit.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

/**
 * Returns the java.sql.Date for the agreement reference arg1; there is no loop, so a remarshal or
 * a null servant makes the method call itself with the same arguments and the local-or-remote
 * choice is made again.
 */
public java.sql.Date getStartDate(ApplicationContext arg0, AgreementObjectReference arg1) throws OnlyActualNotFoundException, java.rmi.RemoteException {
        // The remote branch.
        if( !javax.rmi.CORBA.Util.isLocal(this) ) {
            // The reply stream that the finally releases.
            InputStream _in = null;
            try {
                // Its catches handle the exception reply and a remarshal.
                try {
                    // The plain name is used since the method is not overloaded.
                    OutputStream _out = (OutputStream)_request("getStartDate",true);
                    // arg0 first, then arg1.
                    _out.write_value(arg0, ((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                    _out.write_value(arg1, ((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference"))));
                    _in = (InputStream)_invoke(_out);
                    // The result is read with the java.sql.Date class.
                    return (java.sql.Date)_in.read_value(((class$java$sql$Date != null) ? class$java$sql$Date : (class$java$sql$Date = class$("java.sql.Date"))));
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    // The exception stream, kept for the finally.
                    _in = (InputStream)_ex.getInputStream();
                    // The id of the exception raised.
                    String _exName = _in.read_string();

                    // OnlyActualNotFound is the only declared exception.
                    if (_exName.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException)_in.read_value(((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                    } else {
                        // Any other id.
                        throw new java.rmi.UnexpectedException(_exName);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _rem) {
                        // Resends by calling the method again; this call's finally releases its
                        // own stream afterwards.
                        return getStartDate(arg0,arg1);
                }
            } catch(org.omg.CORBA.SystemException _ex) {
                // Maps ORB failures to RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            } finally {
                // Releases this call's reply stream.
                _releaseReply(_in);
            }
        } else {
            // The local lookup by plain name.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStartDate",((class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
            // Without a servant the method calls itself again.
            if(_so == null) {
                return getStartDate(arg0,arg1);
            }
            // Assigned inside the try.
            java.sql.Date _result;
            try {
                // arg0 and arg1 are copied together.
                java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {arg0,arg1}, _orb());
                ApplicationContext arg0_copy = (ApplicationContext)_arg_copies[0];
                AgreementObjectReference arg1_copy = (AgreementObjectReference)_arg_copies[1];
                // The servant runs on the copies and its date is copied before it is returned.
                _result = (java.sql.Date)javax.rmi.CORBA.Util.copyObject(((AgreementAbstractInterface)_so.servant).getStartDate(arg0_copy,arg1_copy), _orb());
                return _result;
            } catch(java.lang.Throwable _ex) {
                // The throwable is copied before the type test.
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
                // The declared type is rethrown as itself.
                if (_exCopy instanceof OnlyActualNotFoundException)
                    throw (OnlyActualNotFoundException)_exCopy;
                // Anything else is wrapped.
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(_so);
            }
        }
    }

/**
 * Returns the status String for the agreement reference arg1; like getStartDate it retries by
 * calling itself.
 */
public java.lang.String getStatus(ApplicationContext arg0, AgreementObjectReference arg1) throws OnlyActualNotFoundException, java.rmi.RemoteException {
        // The remote branch.
        if( !javax.rmi.CORBA.Util.isLocal(this) ) {
            InputStream _in = null;
            try {
                try {
                    // The plain name is used since the method is not overloaded.
                    OutputStream _out = (OutputStream)_request("getStatus",true);
                    _out.write_value(arg0, ((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                    _out.write_value(arg1, ((class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference"))));
                    _in = (InputStream)_invoke(_out);
                    // The result is read as a String value.
                    return (java.lang.String)_in.read_value(((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    String _exName = _in.read_string();

                    // OnlyActualNotFound is the only declared exception.
                    if (_exName.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException)_in.read_value(((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                    } else {
                        // Any other id.
                        throw new java.rmi.UnexpectedException(_exName);
                    }
                } catch(org.omg.CORBA.portable.RemarshalException _rem) {
                        // Resends by calling the method again.
                        return getStatus(arg0,arg1);
                }
            } catch(org.omg.CORBA.SystemException _ex) {
                // Maps ORB failures to RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            } finally {
                _releaseReply(_in);
            }
        } else {
            // The local lookup by plain name.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getStatus",((class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
            // Without a servant the method calls itself again.
            if(_so == null) {
                return getStatus(arg0,arg1);
            }
            java.lang.String _result;
            try {
                // arg0 and arg1 are copied together.
                java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {arg0,arg1}, _orb());
                ApplicationContext arg0_copy = (ApplicationContext)_arg_copies[0];
                AgreementObjectReference arg1_copy = (AgreementObjectReference)_arg_copies[1];
                // The String is returned without Util.copyObject; a String cannot change after it
                // is created, so caller and servant still cannot affect each other through it.
                _result = ((AgreementAbstractInterface)_so.servant).getStatus(arg0_copy,arg1_copy);
                return _result;
            } catch(java.lang.Throwable _ex) {
                // The throwable is copied before the type test.
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
                if (_exCopy instanceof OnlyActualNotFoundException)
                    throw (OnlyActualNotFoundException)_exCopy;
                // Anything undeclared is wrapped.
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(_so);
            }
        }
    }

/**
 * Sends an OnlyActualDO and returns the OnlyActualDO that comes back; no application exceptions
 * are declared, and retries happen by calling itself.
 */
public OnlyActualDO getTopLevelActual(OnlyActualDO arg0) throws java.rmi.RemoteException {
        // The remote branch.
        if( !javax.rmi.CORBA.Util.isLocal(this) ) {
            InputStream _in = null;
            try {
                try {
                    // The plain name is used since the method is not overloaded.
                    OutputStream _out = (OutputStream)_request("getTopLevelActual",true);
                    // The cast gives arg0 the Serializable type write_value needs.
                    _out.write_value((java.io.Serializable)arg0, ((class$za$co$liberty$agreement$domain$actual$OnlyActualDO != null) ? class$za$co$liberty$agreement$domain$actual$OnlyActualDO : (class$za$co$liberty$agreement$domain$actual$OnlyActualDO = class$("za.co.garvevan.agreement.domain.actual.OnlyActualDO"))));
                    _in = (InputStream)_invoke(_out);
                    // The result is read with the OnlyActualDO class.
                    return (OnlyActualDO)_in.read_value(((class$za$co$liberty$agreement$domain$actual$OnlyActualDO != null) ? class$za$co$liberty$agreement$domain$actual$OnlyActualDO : (class$za$co$liberty$agreement$domain$actual$OnlyActualDO = class$("za.co.garvevan.agreement.domain.actual.OnlyActualDO"))));
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    // The exception stream, kept for the finally.
                    _in = (InputStream)_ex.getInputStream();
                    String _exName = _in.read_string();
                    // With no declared exceptions, any exception reply becomes
                    // UnexpectedException.
                    throw new java.rmi.UnexpectedException(_exName);
                } catch(org.omg.CORBA.portable.RemarshalException _rem) {
                        // Resends by calling the method again.
                        return getTopLevelActual(arg0);
                }
            } catch(org.omg.CORBA.SystemException _ex) {
                // Maps ORB failures to RemoteException.
                throw javax.rmi.CORBA.Util.mapSystemException(_ex);
            } finally {
                _releaseReply(_in);
            }
        } else {
            // Expects the servant to implement AgreementBPO itself rather than
            // AgreementAbstractInterface.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getTopLevelActual",((class$za$co$liberty$agreement$process$AgreementBPO != null) ? class$za$co$liberty$agreement$process$AgreementBPO : (class$za$co$liberty$agreement$process$AgreementBPO = class$("za.co.garvevan.agreement.process.AgreementBPO"))));
            // Without a servant the method calls itself again.
            if(_so == null) {
                return getTopLevelActual(arg0);
            }
            OnlyActualDO _result;
            try {
                // The single argument is copied with copyObject.
                OnlyActualDO arg0_copy = (OnlyActualDO)javax.rmi.CORBA.Util.copyObject(arg0, _orb());
                // The servant runs on the copy and its result is copied.
                _result = (OnlyActualDO)javax.rmi.CORBA.Util.copyObject(((AgreementBPO)_so.servant).getTopLevelActual(arg0_copy), _orb());
                return _result;
            } catch(java.lang.Throwable _ex) {
                // The throwable is copied.
                java.lang.Throwable _exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(_ex, _orb());
                // Every throwable is wrapped, since none is declared.
                throw javax.rmi.CORBA.Util.wrapException(_exCopy);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(_so);
            }
        }
    }

  /**
   * Returns the value for property kind $arg1 of the agreement reference $arg2 as an Object; there
   * is no catch-all around the loop.
   */
  public java.lang.Object getValueOfPropertyOfKind(
      za.co.garvevan.common.domain.ApplicationContext $arg0,
      int $arg1,
      za.co.garvevan.agreement.common.AgreementObjectReference $arg2)
      throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException,
      za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
      za.co.garvevan.agreement.common.exceptions.LogicExecutionException,
      za.co.garvevan.agreement.common.exceptions.LogicNotFoundException,
      java.rmi.RemoteException {
    // retried when the ORB asks for a remarshal or no local servant is available
    while (true) {
      // The remote branch.
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        // The reply stream that the finally releases.
        org.omg.CORBA_2_3.portable.InputStream in = null;
        // Its sibling catches handle each way _invoke can fail.
        try {
          // The plain name is used; the stream is already a CORBA 2.3 OutputStream, so the casts
          // on the writes below only restate its type.
          org.omg.CORBA_2_3.portable.OutputStream out = (OutputStream) this
              ._request("getValueOfPropertyOfKind", true);
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg0, (class$za$co$liberty$common$domain$ApplicationContext != null)
                  ? class$za$co$liberty$common$domain$ApplicationContext
                  : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
          // $arg1 travels as a CORBA long between the two value arguments.
          out.write_long($arg1);
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg2, (class$za$co$liberty$agreement$common$AgreementObjectReference != null)
                  ? class$za$co$liberty$agreement$common$AgreementObjectReference
                  : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
          in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
          // An Object result travels as a CORBA any, so Util.readAny rebuilds it whatever its
          // class.
          java.lang.Object $result = (java.lang.Object) javax.rmi.CORBA.Util
              .readAny(in);
          // Returned as read.
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
          // The id selects the exception class.
          java.lang.String _id = in.read_string();
          // Four declared exceptions: OnlyActualNotFound, KindNotFound, LogicExecution and
          // LogicNotFound.
          if (_id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
            throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) in
                .read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                    : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
          else if (_id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) in
                .read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                    : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
          else if (_id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
            throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) in
                .read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
                    : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
          else if (_id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
            throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) in
                .read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                    : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
          else
            throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          // Resend on the next pass.
          continue;
        } catch (org.omg.CORBA.SystemException $ex) {
          // Maps ORB failures to RemoteException.
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
        } finally {
          // Releases this pass's reply stream.
          this._releaseReply(in);
        }
      } else {
        // The local lookup by plain name.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
            "getValueOfPropertyOfKind",
            (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
                ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
        // Without a servant the loop tries again.
        if (_so == null)
          continue;
        try {
          // $arg0 and $arg2 are copied; $arg1 is a primitive.
          java.lang.Object[] $copies = javax.rmi.CORBA.Util.copyObjects(
              new java.lang.Object[] { $arg0, $arg2 }, _orb());
          za.co.garvevan.common.domain.ApplicationContext $arg0Copy = (za.co.garvevan.common.domain.ApplicationContext) $copies[0];
          za.co.garvevan.agreement.common.AgreementObjectReference $arg2Copy = (za.co.garvevan.agreement.common.AgreementObjectReference) $copies[1];
          // The servant runs on the copies.
          java.lang.Object $result = ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface) _so.servant)
              .getValueOfPropertyOfKind($arg0Copy, $arg1, $arg2Copy);
          // The result is copied before it is returned.
          return (java.lang.Object) javax.rmi.CORBA.Util.copyObject($result,
              _orb());
        } catch (java.lang.Throwable $ex) {
          // The throwable is replaced by its copy.
          $ex = (java.lang.Throwable) javax.rmi.CORBA.Util
              .copyObject($ex, _orb());
          // Declared types are rethrown as themselves.
          if ($ex instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)
            throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) $ex;
          else if ($ex instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) $ex;
          else if ($ex instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException)
            throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) $ex;
          else if ($ex instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)
            throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) $ex;
          // Anything else is wrapped.
          throw javax.rmi.CORBA.Util.wrapException($ex);
        } finally {
          // Releases the servant on every exit.
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Asks whether $arg0 names the same EJB object as this one and returns the boolean answer.
   */
  public boolean isIdentical(javax.ejb.EJBObject $arg0)
      throws java.rmi.RemoteException {
    // retried when the ORB asks for a remarshal or no local servant is available
    while (true) {
      // The remote branch.
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA.portable.InputStream in = null;
        try {
          // The plain name is used since the method is not overloaded.
          org.omg.CORBA.portable.OutputStream out = this._request("isIdentical",
              true);
          // Util.writeRemoteObject writes $arg0 as a CORBA object reference rather than as a
          // value, so the server compares references.
          javax.rmi.CORBA.Util.writeRemoteObject(out, $arg0);
          in = this._invoke(out);
          // The boolean is read directly from the reply.
          boolean $result = in.read_boolean();
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          in = $ex.getInputStream();
          // The id of the exception raised.
          java.lang.String _id = in.read_string();
          // No application exceptions are declared.
          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          // Resend on the next pass.
          continue;
        } catch (org.omg.CORBA.SystemException $ex) {
          // Maps ORB failures to RemoteException.
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
        } finally {
          // Releases this pass's reply stream.
          this._releaseReply(in);
        }
      } else {
        // The expected type is EJBObject.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
            "isIdentical", (class$javax$ejb$EJBObject != null)
                ? class$javax$ejb$EJBObject
                : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
        // Without a servant the loop tries again.
        if (_so == null)
          continue;
        try {
          // copyObject copies or connects the argument, as RMI-IIOP does for any parameter of a
          // local call.
          javax.ejb.EJBObject $arg0Copy = (javax.ejb.EJBObject) javax.rmi.CORBA.Util
              .copyObject($arg0, _orb());
          // The servant compares against the copied argument.
          boolean $result = ((javax.ejb.EJBObject) _so.servant)
              .isIdentical($arg0Copy);
          // A boolean result needs no copy.
          return $result;
        } catch (java.lang.Throwable $ex) {
          // The throwable is replaced by its copy.
          $ex = (java.lang.Throwable) javax.rmi.CORBA.Util
              .copyObject($ex, _orb());
          // Every throwable is wrapped, since none is declared.
          throw javax.rmi.CORBA.Util.wrapException($ex);
        } finally {
          // Releases the servant on every exit.
          _servant_postinvoke(_so);
        }
      }
    }
  }

  /**
   * Returns a boolean for a context, an agreement reference, an object reference and two ints; no
   * application exceptions are declared.
   */
  public boolean isRolePlayerChildOf(
      za.co.garvevan.common.domain.ApplicationContext $arg0,
      za.co.garvevan.agreement.common.AgreementObjectReference $arg1,
      za.co.garvevan.common.domain.ObjectReference $arg2, int $arg3, int $arg4)
      throws java.rmi.RemoteException {
    // retried when the ORB asks for a remarshal or no local servant is available
    while (true) {
      // The remote branch.
      if (!javax.rmi.CORBA.Util.isLocal(this)) {
        org.omg.CORBA_2_3.portable.InputStream in = null;
        try {
          // The plain name is used since the method is not overloaded.
          org.omg.CORBA_2_3.portable.OutputStream out = (OutputStream) this
              ._request("isRolePlayerChildOf", true);
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg0, (class$za$co$liberty$common$domain$ApplicationContext != null)
                  ? class$za$co$liberty$common$domain$ApplicationContext
                  : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg1, (class$za$co$liberty$agreement$common$AgreementObjectReference != null)
                  ? class$za$co$liberty$agreement$common$AgreementObjectReference
                  : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
          ((org.omg.CORBA_2_3.portable.OutputStream) out)
              .write_value($arg2, (class$za$co$liberty$common$domain$ObjectReference != null)
                  ? class$za$co$liberty$common$domain$ObjectReference
                  : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
          // $arg3 then $arg4 go as longs after the three values; a call with 2 and 5 ends the
          // request with 2 followed by 5.
          out.write_long($arg3);
          out.write_long($arg4);
          in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
          // The boolean is read directly.
          boolean $result = in.read_boolean();
          return $result;
        } catch (org.omg.CORBA.portable.ApplicationException $ex) {
          in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
          // The id of the exception raised.
          java.lang.String _id = in.read_string();
          // No application exceptions are declared.
          throw new java.rmi.UnexpectedException(_id);
        } catch (org.omg.CORBA.portable.RemarshalException $rm) {
          // Resend on the next pass.
          continue;
        } catch (org.omg.CORBA.SystemException $ex) {
          // Maps ORB failures to RemoteException.
          throw javax.rmi.CORBA.Util.mapSystemException($ex);
        } finally {
          // Releases this pass's reply stream.
          this._releaseReply(in);
        }
      } else {
        // The local lookup by plain name.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
            "isRolePlayerChildOf",
            (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
                ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
        // Without a servant the loop tries again.
        if (_so == null)
          continue;
        try {
          // The three objects are copied; the ints are passed directly.
          java.lang.Object[] $copies = javax.rmi.CORBA.Util.copyObjects(
              new java.lang.Object[] { $arg0, $arg1, $arg2 }, _orb());
          za.co.garvevan.common.domain.ApplicationContext $arg0Copy = (za.co.garvevan.common.domain.ApplicationContext) $copies[0];
          za.co.garvevan.agreement.common.AgreementObjectReference $arg1Copy = (za.co.garvevan.agreement.common.AgreementObjectReference) $copies[1];
          za.co.garvevan.common.domain.ObjectReference $arg2Copy = (za.co.garvevan.common.domain.ObjectReference) $copies[2];
          // The servant runs on the copies.
          boolean $result = ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface) _so.servant)
              .isRolePlayerChildOf($arg0Copy, $arg1Copy, $arg2Copy, $arg3,
                  $arg4);
          // A boolean result needs no copy.
          return $result;
        } catch (java.lang.Throwable $ex) {
          // The throwable is replaced by its copy.
          $ex = (java.lang.Throwable) javax.rmi.CORBA.Util
              .copyObject($ex, _orb());
          // Every throwable is wrapped.
          throw javax.rmi.CORBA.Util.wrapException($ex);
        } finally {
          // Releases the servant on every exit.
          _servant_postinvoke(_so);
        }
      }
    }
  }

	/** 
	* Calls isRolePlayerParentOf on the remote object, or directly on the servant when it is local.
	* @param context the application context
	* @param agreementReference the agreement reference
	* @param objectReference the object reference
	* @param value1 the first int argument
	* @param value2 the second int argument
	* @exception RemoteException
	*/
	public boolean isRolePlayerParentOf(za.co.garvevan.common.domain.ApplicationContext context,
			za.co.garvevan.agreement.common.AgreementObjectReference agreementReference, 
			za.co.garvevan.common.domain.ObjectReference objectReference, int value1, int value2) throws java.rmi.RemoteException
	{
		// This method retries by calling itself rather than by looping.
		if (!Util.isLocal(this)) {
		    // The reply stream that the finally releases.
		    org.omg.CORBA.portable.InputStream _in = null;
		    try {
			// Its catches handle the exception reply and a remarshal.
			try {
			    // The plain name is used since the method is not overloaded.
			    OutputStream _out = (OutputStream) _request(
				"isRolePlayerParentOf", true);
			    // Written in the order context, agreementReference, objectReference, value1,
			    // value2.
			    _out.write_value(context,
				(class$za$co$liberty$common$domain$ApplicationContext != null)
				? class$za$co$liberty$common$domain$ApplicationContext
				: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			    _out.write_value(agreementReference,
				(class$za$co$liberty$agreement$common$AgreementObjectReference != null)
				? class$za$co$liberty$agreement$common$AgreementObjectReference
				: (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
			    _out.write_value(objectReference,
				(class$za$co$liberty$common$domain$ObjectReference != null)
				? class$za$co$liberty$common$domain$ObjectReference
				: (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
			    // The two ints go last, each as a CORBA long.
			    _out.write_long(value1);
			    _out.write_long(value2);
			    // Sends the request and waits.
			    _in = (InputStream) _invoke(_out);
			    // The boolean is read directly.
			    boolean  _result = _in.read_boolean();
			    return _result;
			} catch(ApplicationException _exception) {
			    // The exception stream, kept for the finally.
			    _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
			    // With no declared exceptions the id goes straight into an UnexpectedException.
			    throw new java.rmi.UnexpectedException(_in.read_string());
			} catch(RemarshalException _exception) {
			    // the ORB asks for the request to be sent again
			    return isRolePlayerParentOf(context, agreementReference, objectReference, value1, value2);
			}
		    } catch(SystemException _exception) {
			// Maps ORB failures to RemoteException.
			throw Util.mapSystemException(_exception);
		    } finally {
			// Releases this call's reply stream.
			this._releaseReply(_in);
		    }
		}
		else {
		    // The local lookup by plain name.
		    ServantObject _so = _servant_preinvoke("isRolePlayerParentOf", 
			(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
			? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
			: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
		    // Without a servant the method calls itself again.
		    if(_so == null)
			return isRolePlayerParentOf(context, agreementReference, objectReference, value1, value2);
		    try {
		    	// The three objects are copied; value1 and value2 are primitives.
		    	Object[] __obj = Util.copyObjects(new Object[] {context, agreementReference, objectReference}, _orb());
			context = (ApplicationContext)__obj[0];
			agreementReference = (AgreementObjectReference)__obj[1];
			objectReference = (ObjectReference)__obj[2];
			// The boolean result is returned as is.
			return ((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)_so.servant).
			    isRolePlayerParentOf(context, agreementReference, objectReference, value1, value2);
		    } catch(Throwable __ex) {
			// The throwable is copied.
			Throwable __exception = (Throwable)Util.copyObject(__ex, _orb());
			// Every throwable is wrapped.
			throw Util.wrapException(__exception);
		    } finally {
			// Releases the servant on every exit.
			_servant_postinvoke(_so);
		    }
		}	
	}

	/** 
	* Calls performCalcOfKind on the remote object, or directly on the servant when it is local.
	* @param context the application context
	* @param kind the kind id
	* @param onlyActualVO the object to calculate
	* @param agreementReference the agreement reference
	* @return the calculated object
	* @exception VOtoDOConversionException
	* @exception LogicExecutionException
	* @exception LogicNotFoundException
	* @exception KindNotFoundException
	* @exception RemoteException
	*/
	public za.co.garvevan.agreement.client.vo.OnlyActualVO performCalcOfKind(
		za.co.garvevan.common.domain.ApplicationContext context, int kind, 
		za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVO, 
		za.co.garvevan.agreement.common.AgreementObjectReference agreementReference)
			throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
				za.co.garvevan.agreement.common.exceptions.LogicNotFoundException,
				za.co.garvevan.agreement.common.exceptions.LogicExecutionException,
				za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException,
				java.rmi.RemoteException
	{
		// This overload retries by calling itself rather than by looping.
		if (!Util.isLocal(this)) {
		    // The reply stream that the finally releases.
		    InputStream _in = null;
		    try {
			// Its catches handle the exception reply and a remarshal.
			try {
			    // The name lists ApplicationContext, long, OnlyActualVO and
			    // AgreementObjectReference, separating it from the form with a LogicContext.
			    OutputStream _out = (OutputStream) _request(
				"performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference", true);
			    _out.write_value(context,
				(class$za$co$liberty$common$domain$ApplicationContext != null)
				? class$za$co$liberty$common$domain$ApplicationContext
				: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			    // kind as a CORBA long.
			    _out.write_long(kind);
			    // onlyActualVO, then agreementReference.
			    _out.write_value(onlyActualVO,
				(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null)
				? class$za$co$liberty$agreement$client$vo$OnlyActualVO
				: (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
			    _out.write_value(agreementReference,
				(class$za$co$liberty$agreement$common$AgreementObjectReference != null)
				? class$za$co$liberty$agreement$common$AgreementObjectReference
				: (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
			    // Sends the request and waits.
			    _in = (InputStream)_invoke(_out);
				// The reply holds one OnlyActualVO.
				za.co.garvevan.agreement.client.vo.OnlyActualVO _result =
				(za.co.garvevan.agreement.client.vo.OnlyActualVO)
				_in.read_value(
					(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null)
					? class$za$co$liberty$agreement$client$vo$OnlyActualVO
					: (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))
					);
			    return _result;
			} catch (ApplicationException _x) {
			    // The exception stream, kept for the finally.
			    _in = (InputStream)_x.getInputStream();
			    // The id selects the exception class.
			    String _id = _in.read_string();
			    // Four declared exceptions: KindNotFound, LogicNotFound, LogicExecution and
			    // VOtoDOConversion.
			    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
				throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
				_in.read_value(
					(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
					? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
					: (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))
					);
			    else 
			    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
				throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)
				_in.read_value(
					(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null)
					? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
					: (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))
					);
			    else 
			    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
				throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException)
				_in.read_value(
					(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null)
					? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
					: (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))
					);
			    else 
			    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
				throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
				_in.read_value(
					(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null)
					? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
					: (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))
					);
			    else
				throw new java.rmi.UnexpectedException(_id);
			} catch (RemarshalException _rx) {
			    // the ORB asks for the request to be sent again
			    return performCalcOfKind(context, kind, onlyActualVO, agreementReference);
			}
		    } catch (SystemException _sx) {
				// Maps ORB failures to RemoteException.
				throw Util.mapSystemException(_sx);
		    } finally {
				// Releases this call's reply stream.
				_releaseReply(_in);
		    }
		}
		else {
		    // The local lookup under the same mangled name.
		    ServantObject _so = _servant_preinvoke(
			"performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference",
			(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
			? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
			: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
		    // Without a servant the method calls itself again.
		    if (_so == null)
				return performCalcOfKind(context, kind, onlyActualVO, agreementReference);
		    try {
				// The three objects are copied; kind is a primitive.
				Object[] __obj = Util.copyObjects(new Object[] {context, onlyActualVO, agreementReference}, _orb());
				context = (ApplicationContext)__obj[0];
				onlyActualVO = (OnlyActualVO)__obj[1];
				agreementReference = (AgreementObjectReference)__obj[2];
				// The servant runs on the copies and its result is copied.
				return (za.co.garvevan.agreement.client.vo.OnlyActualVO)Util.copyObject(((AgreementAbstractInterface)_so.servant)
				                .performCalcOfKind(context, kind, onlyActualVO, agreementReference), _orb());
		    } catch(Throwable __ex) {
				// The throwable is copied before the type tests.
				Throwable __exception = (Throwable)Util.copyObject(__ex, _orb());
				// Declared types are rethrown as themselves.
				if (__exception instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException)
					throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)__exception;
				if (__exception instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)
					throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)__exception;
				if (__exception instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException)
					throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException)__exception;
				if (__exception instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
					throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)__exception;
				// Anything else is wrapped.
				throw Util.wrapException(__exception);
		    } finally {
				// Releases the servant on every exit.
				_servant_postinvoke(_so);
		    }
		}
	}

    /**
     * Adds a LogicContext to the four-argument performCalcOfKind; it also retries by calling
     * itself.
     */
    public OnlyActualVO performCalcOfKind(ApplicationContext paramApplicationContext, int paramInt, OnlyActualVO paramOnlyActualVO, AgreementObjectReference paramAgreementObjectReference, LogicContext paramLogicContext)
        throws KindNotFoundException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException
    {
            // The remote branch.
            if (!Util.isLocal(this)) {
                // This try maps ORB failures from everything inside it.
                try {
                // The reply stream that the inner finally releases.
                InputStream localInputStream = null;
                // Its catches handle the exception reply and a remarshal.
                try {
                    // The name adds LogicContext to the four-argument form's parameter list.
                    OutputStream localOutputStream = (OutputStream)_request("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramApplicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

                    // paramInt as a CORBA long after the context.
                    localOutputStream.write_long(paramInt);

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramAgreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramLogicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));

                    // Sends the request and waits.
                    localInputStream = (InputStream)_invoke(localOutputStream);

                    // The reply holds one OnlyActualVO.
                    return (OnlyActualVO)localInputStream.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                } catch (ApplicationException localApplicationException) {
                    // The exception stream, kept for the finally.
                    localInputStream = (InputStream)localApplicationException.getInputStream();
                    // The id selects the exception class.
                    String str = localInputStream.read_string();
                    // The same four declared ids as the four-argument form, each checked by an if
                    // that throws.
                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                    {
                        throw ((KindNotFoundException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                    {
                        throw ((LogicNotFoundException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                    {
                        throw ((LogicExecutionException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                    {
                        throw ((VOtoDOConversionException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    }

                    // Any other id.
                    throw new UnexpectedException(str);
                } catch (RemarshalException localRemarshalException) {
                    // Resends by calling the method again.
                    return performCalcOfKind(paramApplicationContext, paramInt, paramOnlyActualVO, paramAgreementObjectReference, paramLogicContext);
                } finally {
                    // Releases this call's reply stream.
                    _releaseReply(localInputStream);
                }
                } catch (SystemException localSystemException) {
                    // Maps ORB failures to RemoteException.
                    throw Util.mapSystemException(localSystemException);
                }
            }

            // Reached only when Util.isLocal returned true, because every remote path above
            // returns or throws.
            ServantObject localServantObject = _servant_preinvoke("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));

            // Without a servant the method calls itself again.
            if (localServantObject == null)
                return performCalcOfKind(paramApplicationContext, paramInt, paramOnlyActualVO, paramAgreementObjectReference, paramLogicContext);
            try
            {
                // The four objects are copied in one call; paramInt is a primitive.
                Object[] arrayOfObject = Util.copyObjects(new Object[] { paramApplicationContext, paramOnlyActualVO, paramAgreementObjectReference, paramLogicContext }, _orb());

                ApplicationContext localApplicationContext = (ApplicationContext)arrayOfObject[0];

                OnlyActualVO localOnlyActualVO1 = (OnlyActualVO)arrayOfObject[1];

                AgreementObjectReference localAgreementObjectReference = (AgreementObjectReference)arrayOfObject[2];

                // The copied LogicContext.
                LogicContext localLogicContext = (LogicContext)arrayOfObject[3];

                // The servant runs on the copies.
                OnlyActualVO localOnlyActualVO2 = ((AgreementAbstractInterface)localServantObject.servant).performCalcOfKind(localApplicationContext, paramInt, localOnlyActualVO1, localAgreementObjectReference, localLogicContext);

                // The result is copied before it is returned.
                return (OnlyActualVO)Util.copyObject(localOnlyActualVO2, _orb());
            }
            catch (Throwable localThrowable1)
            {
                // Starts from the servant's throwable.
                Throwable localThrowable2 = localThrowable1;
                // Replaces it by its copy before the type tests.
                localThrowable2 = (Throwable)Util.copyObject(localThrowable2, _orb());
                // Declared types are rethrown as themselves.
                if ((localThrowable2 instanceof KindNotFoundException)) {
                    throw ((KindNotFoundException)localThrowable2);
                }
                if ((localThrowable2 instanceof LogicNotFoundException)) {
                    throw ((LogicNotFoundException)localThrowable2);
                }
                if ((localThrowable2 instanceof LogicExecutionException)) {
                    throw ((LogicExecutionException)localThrowable2);
                }
                if ((localThrowable2 instanceof VOtoDOConversionException)) {
                    throw ((VOtoDOConversionException)localThrowable2);
                }
                // Anything else is wrapped.
                throw Util.wrapException(localThrowable2);
            }
            finally
            {
                // Releases the servant on every exit.
                _servant_postinvoke(localServantObject);
            }
    }

    /**
     * Sends a context, an OnlyActualVO, a RequestVO and two booleans and returns the resulting
     * RequestVO; it retries by calling itself.
     */
    public RequestVO raiseAndExecuteRequest(ApplicationContext paramApplicationContext, OnlyActualVO paramOnlyActualVO, RequestVO paramRequestVO, boolean paramBoolean1, boolean paramBoolean2)
        throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException
    {
            // The remote branch; the servant code after it runs only when local.
            if (!Util.isLocal(this)) {
                try {
                InputStream localInputStream = null;
                try {
                    // The name lists ApplicationContext, OnlyActualVO, RequestVO and two booleans.
                    OutputStream localOutputStream = (OutputStream)_request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", true);

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramApplicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));

                    ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramRequestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

                    // paramBoolean1 as a CORBA boolean, a single octet.
                    localOutputStream.write_boolean(paramBoolean1);

                    // paramBoolean2 follows.
                    localOutputStream.write_boolean(paramBoolean2);

                    // Sends the request and waits.
                    localInputStream = (InputStream)_invoke(localOutputStream);

                    // The reply holds one RequestVO.
                    return (RequestVO)localInputStream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                } catch (ApplicationException localApplicationException) {
                    localInputStream = (InputStream)localApplicationException.getInputStream();
                    // The id selects the exception class.
                    String str = localInputStream.read_string();
                    // Six declared exceptions are checked, each by an if that throws.
                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                    {
                        throw ((OnlyActualNotFoundException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                    {
                        throw ((SpecificationViolationException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                    {
                        throw ((RuleEvaluationException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                    {
                        throw ((LogicNotFoundException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                    {
                        throw ((LogicExecutionException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    }

                    if (str.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                    {
                        throw ((VOtoDOConversionException)localInputStream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    }

                    // Any other id.
                    throw new UnexpectedException(str);
                } catch (RemarshalException localRemarshalException) {
                    // Resends by calling the method again.
                    return raiseAndExecuteRequest(paramApplicationContext, paramOnlyActualVO, paramRequestVO, paramBoolean1, paramBoolean2);
                } finally {
                    // Releases this call's reply stream.
                    _releaseReply(localInputStream);
                }
                } catch (SystemException localSystemException) {
                    // Maps ORB failures to RemoteException.
                    throw Util.mapSystemException(localSystemException);
                }
            }

            // The local lookup under the same mangled name.
            ServantObject localServantObject = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));

            // Without a servant the method calls itself again.
            if (localServantObject == null)
                return raiseAndExecuteRequest(paramApplicationContext, paramOnlyActualVO, paramRequestVO, paramBoolean1, paramBoolean2);
            try
            {
                // The three objects are copied; the two booleans are passed directly.
                Object[] arrayOfObject = Util.copyObjects(new Object[] { paramApplicationContext, paramOnlyActualVO, paramRequestVO }, _orb());

                ApplicationContext localApplicationContext = (ApplicationContext)arrayOfObject[0];

                OnlyActualVO localOnlyActualVO = (OnlyActualVO)arrayOfObject[1];

                RequestVO localRequestVO1 = (RequestVO)arrayOfObject[2];

                // The servant runs on the copies.
                RequestVO localRequestVO2 = ((AgreementAbstractInterface)localServantObject.servant).raiseAndExecuteRequest(localApplicationContext, localOnlyActualVO, localRequestVO1, paramBoolean1, paramBoolean2);

                // The result is copied before it is returned.
                return (RequestVO)Util.copyObject(localRequestVO2, _orb());
            }
            catch (Throwable localThrowable1)
            {
                Throwable localThrowable2 = localThrowable1;
                // The throwable is replaced by its copy.
                localThrowable2 = (Throwable)Util.copyObject(localThrowable2, _orb());
                // Declared types are rethrown as themselves.
                if ((localThrowable2 instanceof OnlyActualNotFoundException)) {
                    throw ((OnlyActualNotFoundException)localThrowable2);
                }
                if ((localThrowable2 instanceof SpecificationViolationException)) {
                    throw ((SpecificationViolationException)localThrowable2);
                }
                if ((localThrowable2 instanceof RuleEvaluationException)) {
                    throw ((RuleEvaluationException)localThrowable2);
                }
                if ((localThrowable2 instanceof LogicNotFoundException)) {
                    throw ((LogicNotFoundException)localThrowable2);
                }
                if ((localThrowable2 instanceof LogicExecutionException)) {
                    throw ((LogicExecutionException)localThrowable2);
                }
                if ((localThrowable2 instanceof VOtoDOConversionException)) {
                    throw ((VOtoDOConversionException)localThrowable2);
                }
                // Anything else is wrapped.
                throw Util.wrapException(localThrowable2);
            }
            finally
            {
                // Releases the servant on every exit.
                _servant_postinvoke(localServantObject);
            }
    }

	/**
	 * Adds a LogicContext to the five-argument raiseAndExecuteRequest; this overload loops instead
	 * of calling itself.
	 */
	public RequestVO raiseAndExecuteRequest(
		ApplicationContext applicationContext,
		OnlyActualVO onlyActualVO,
		RequestVO requestVO,
		boolean persistRequest,
		boolean checkOnly,
		LogicContext logicContext)
		throws
			OnlyActualNotFoundException,
			SpecificationViolationException,
			RuleEvaluationException,
			LogicNotFoundException,
			LogicExecutionException,
			VOtoDOConversionException,
			RemoteException {
		// Ends only by return or throw.
		while (true) {
			// The remote branch.
			if(!Util.isLocal(this))
			{
				// The reply stream that the finally releases.
				InputStream in = null;
				// Its SystemException catch also covers decoding of exception replies.
				try {
					try {
						// The name lists all six parameter types, ending in LogicContext.
						OutputStream out = (OutputStream)this._request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
						// class$ is reached through the class name here, but it is the same static
						// method.
						out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = _AgreementBPO_Stub.class$("za.co.garvevan.common.domain.ApplicationContext"))));
						out.write_value(onlyActualVO, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
						out.write_value(requestVO, (class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
						// The two booleans go between requestVO and logicContext, matching the
						// parameter order.
						out.write_boolean(persistRequest);
						out.write_boolean(checkOnly);
						// logicContext goes last.
						out.write_value(logicContext, (class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext"))));
						in = (InputStream)this._invoke(out);
						// The reply holds one RequestVO.
						RequestVO __result = (za.co.garvevan.agreement.client.vo.RequestVO)in.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
						return __result;
					} catch (ApplicationException ex) {
						in = (InputStream)ex.getInputStream();
						// The id selects the exception class.
						String _id = in.read_string();
						// Six declared exceptions are checked.
						if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
						throw (OnlyActualNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
						throw (SpecificationViolationException)in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
						throw (RuleEvaluationException)in.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
						throw (LogicNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
						throw (LogicExecutionException)in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
						else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
						throw (VOtoDOConversionException)in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
						else throw new UnexpectedException(_id);
					} catch (RemarshalException ex) {
						// the ORB asks for the request to be sent again
						continue;
					}
				} catch (SystemException ex) {
					// Maps ORB failures to RemoteException.
					throw Util.mapSystemException(ex);
				} finally {
					// Releases this pass's reply stream.
					this._releaseReply(in);
				}
			}
			else
			{
				// The local lookup under the six-parameter name.
				ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementBPO_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
				// Without a servant the loop tries again.
				if (_so == null)
				{
					// no local servant after all; try the call again
					continue;
				}
				else
				{
					// The finally of this outer try releases the servant.
					try
					{
						// This inner try turns servant throwables into the exceptions the caller
						// sees.
						try
						{
							// The caller's references are gathered under new names; the method
							// parameters keep pointing at the caller's objects.
							ApplicationContext __original_arg_1 = applicationContext;
							OnlyActualVO __original_arg_2 = onlyActualVO;
							RequestVO __original_arg_3 = requestVO;
							LogicContext __original_arg_6 = logicContext;
							// Four objects to copy; the booleans are left out.
							Object __arguments[] =
							{
							__original_arg_1, __original_arg_2, __original_arg_3, __original_arg_6
							};
							// Copied in one call so any sharing between them survives.
							Object __arguments_copy[] = javax.rmi.CORBA.Util.copyObjects(__arguments, _orb());
							ApplicationContext arg1 = (ApplicationContext) __arguments_copy[0];
							OnlyActualVO arg2 = (OnlyActualVO) __arguments_copy[1];
							RequestVO arg3 = (RequestVO) __arguments_copy[2];
							// The copied LogicContext.
							LogicContext arg6 = (LogicContext) __arguments_copy[3];

							// The servant runs on the copies and the unchanged booleans.
							RequestVO __result = ((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(arg1,arg2,arg3, persistRequest,checkOnly,arg6);
							// The result is copied before it is returned.
							return (za.co.garvevan.agreement.client.vo.RequestVO)javax.rmi.CORBA.Util.copyObject(__result, _orb());
						}catch(Throwable ex)
						{
							// The throwable is copied before the type tests.
							Throwable exCopy=(Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
							// Declared types are rethrown as themselves; anything else is wrapped.
							if(exCopy instanceof OnlyActualNotFoundException)
								throw (OnlyActualNotFoundException)exCopy;
							else if(exCopy instanceof SpecificationViolationException)
								throw (SpecificationViolationException)exCopy;
							else if(exCopy instanceof RuleEvaluationException)
								throw (RuleEvaluationException)exCopy;
							else if(exCopy instanceof LogicNotFoundException)
								throw (LogicNotFoundException)exCopy;
							else if(exCopy instanceof LogicExecutionException)
								throw (LogicExecutionException)exCopy;
							else if(exCopy instanceof VOtoDOConversionException)
								throw (VOtoDOConversionException)exCopy;
							else
								throw javax.rmi.CORBA.Util.wrapException(exCopy);
						}
					} finally {
							// Releases the servant on every exit.
							this._servant_postinvoke(_so);
					}
				}
			}
		}
	}

    /**
     * The form without an OnlyActualVO: a context, a RequestVO and two booleans; it retries by
     * calling itself.
     */
    public  za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(
        za.co.garvevan.common.domain.ApplicationContext p0,
        za.co.garvevan.agreement.client.vo.RequestVO p1,
        boolean p2,
        boolean p3
    )
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        
        // The remote branch.
        if( !Util.isLocal(this) ) {
            // This try maps ORB failures from everything inside it.
            try {
                // The reply stream that the finally releases.
                InputStream _in = null;
                try {
                    // The name lists ApplicationContext, RequestVO and two booleans, with no
                    // OnlyActualVO.
                    OutputStream _out = (OutputStream)_request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", true);
                    // p0 first, then p1.
                    _out.write_value( p0, (((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext" ))))); 
                    _out.write_value( p1, (((class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO" ))))); 
                    // p2 and p3 follow, each as a one-octet CORBA boolean.
                    _out.write_boolean( p2);
                    _out.write_boolean( p3);
                    // Sends the request and waits.
                    _in = (InputStream)_invoke(_out);
                    // The reply holds one RequestVO.
                    return (za.co.garvevan.agreement.client.vo.RequestVO)_in.read_value((((class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO" ))))); 
                } catch(ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    // The id selects the exception class.
                    String _id = _in.read_string();
                    // Six declared exceptions are checked, each by an if that throws.
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null) ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null) ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null) ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException" ))))); 
                    }
                    // Any other id.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rm) {
                    // the ORB asks for the request to be sent again
                    return raiseAndExecuteRequest(p0,p1,p2,p3);
                } finally {
                    // Releases this call's reply stream.
                    _releaseReply(_in);
                }
            } catch(SystemException _ex) {
                // Maps ORB failures to RemoteException.
                throw Util.mapSystemException(_ex);
            }
        } else {
            // The local lookup under the same mangled name.
            ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean",(((class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface" ))))); 
            // Without a servant the method calls itself again.
            if( _so == null ) {
                return raiseAndExecuteRequest(p0,p1,p2,p3);
            }
            try {
                // p0 and p1 are copied; the booleans are passed directly.
                Object[] _copies = Util.copyObjects(new Object[]{p0,p1}, _orb());
                za.co.garvevan.common.domain.ApplicationContext p_0 = (za.co.garvevan.common.domain.ApplicationContext) _copies[0];
                za.co.garvevan.agreement.client.vo.RequestVO p_1 = (za.co.garvevan.agreement.client.vo.RequestVO) _copies[1];
                // The servant runs on the copies.
                za.co.garvevan.agreement.client.vo.RequestVO _result = ((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(p_0,p_1,p2,p3);
                // The result is copied before it is returned.
                return (za.co.garvevan.agreement.client.vo.RequestVO) Util.copyObject(_result, _orb());
            } catch(Throwable _ex) {
                // The throwable is copied before the type tests.
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                // Declared types are rethrown as themselves.
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.RuleEvaluationException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.LogicExecutionException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_exCopy;
                }
                // Anything else is wrapped.
                throw Util.wrapException(_exCopy);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Adds a LogicContext, p4, to the four-argument form; it also retries by calling itself.
     */
    public  za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(
        za.co.garvevan.common.domain.ApplicationContext p0,
        za.co.garvevan.agreement.client.vo.RequestVO p1,
        boolean p2,
        boolean p3
        , za.co.garvevan.agreement.domain.spec.logic.LogicContext p4
    )
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        
        // The remote branch.
        if( !Util.isLocal(this) ) {
            try {
                InputStream _in = null;
                try {
                    // The name ends in LogicContext after the two booleans.
                    OutputStream _out = (OutputStream)_request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                    _out.write_value( p0, (((class$za$co$liberty$common$domain$ApplicationContext != null) ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext" ))))); 
                    _out.write_value( p1, (((class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO" ))))); 
                    // The booleans p2 and p3.
                    _out.write_boolean( p2);
                    _out.write_boolean( p3);
                    // p4 goes last.
                    _out.write_value( p4, (((class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null) ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext" ))))); 
                    _in = (InputStream)_invoke(_out);
                    // The reply holds one RequestVO.
                    return (za.co.garvevan.agreement.client.vo.RequestVO)_in.read_value((((class$za$co$liberty$agreement$client$vo$RequestVO != null) ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO" ))))); 
                } catch(ApplicationException _ex) {
                    _in = (InputStream)_ex.getInputStream();
                    // The id selects the exception class.
                    String _id = _in.read_string();
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null) ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null) ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null) ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null) ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException" ))))); 
                    }
                    if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_in.read_value((((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null) ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException" ))))); 
                    }
                    // Any id outside the six declared ones.
                    throw new UnexpectedException(_id);
                } catch(RemarshalException _rm) {
                    // the ORB asks for the request to be sent again
                    return raiseAndExecuteRequest(p0,p1,p2,p3
                        ,p4);
                } finally {
                    // Releases this call's reply stream.
                    _releaseReply(_in);
                }
            } catch(SystemException _ex) {
                // Maps ORB failures to RemoteException.
                throw Util.mapSystemException(_ex);
            }
        } else {
            // The local lookup under the same mangled name.
            ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext",(((class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface" ))))); 
            // Without a servant the method calls itself again.
            if( _so == null ) {
                return raiseAndExecuteRequest(p0,p1,p2,p3
                    ,p4);
            }
            try {
                // p0, p1 and p4 are copied together; the booleans are passed directly.
                Object[] _copies = Util.copyObjects(new Object[]{p0,p1,p4}, _orb());
                za.co.garvevan.common.domain.ApplicationContext p_0 = (za.co.garvevan.common.domain.ApplicationContext) _copies[0];
                za.co.garvevan.agreement.client.vo.RequestVO p_1 = (za.co.garvevan.agreement.client.vo.RequestVO) _copies[1];
                za.co.garvevan.agreement.domain.spec.logic.LogicContext p_4 = (za.co.garvevan.agreement.domain.spec.logic.LogicContext) _copies[2];
                // The servant runs on the copies.
                za.co.garvevan.agreement.client.vo.RequestVO _result = ((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(p_0,p_1,p2,p3
                    ,p_4);
                // The result is copied before it is returned.
                return (za.co.garvevan.agreement.client.vo.RequestVO) Util.copyObject(_result, _orb());
            } catch(Throwable _ex) {
                // The throwable is copied before the type tests.
                Throwable _exCopy = (Throwable)Util.copyObject(_ex, _orb());
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.RuleEvaluationException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.LogicNotFoundException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.LogicExecutionException)_exCopy;
                }
                if( _exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) {
                    throw ( za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)_exCopy;
                }
                // Anything undeclared is wrapped.
                throw Util.wrapException(_exCopy);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(_so);
            }
        }
    }

  /**
   * Sends a context, an int kind and an OnlyActualVO and returns the RequestVO that comes back; it
   * retries by calling itself.
   */
  public RequestVO raiseEmptyRequestOfKind(
    ApplicationContext context,
    int kind,
    za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActual)
    throws
      KindNotFoundException,
      SpecificationDoesNotSupportActualsException,
      SpecificationViolationException,
      OnlyActualNotFoundException,
      CreateChainedException,
      java.rmi.RemoteException {
    // The remote branch.
    if (!Util.isLocal(this)) {
      // The reply stream that the finally releases.
      InputStream inputStream = null;
      // The request has sibling catches for an exception reply, a remarshal and ORB failures.
      try {
        // The name lists ApplicationContext, long and OnlyActualVO, separating it from the
        // AgreementObjectReference overload.
        OutputStream outputStream =
          (OutputStream) _request(
            "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO",
            true);
        // context is written first.
        outputStream.write_value(context,
          (class$za$co$liberty$common$domain$ApplicationContext != null)
            ? class$za$co$liberty$common$domain$ApplicationContext
            : (class$za$co$liberty$common$domain$ApplicationContext =
              class$("za.co.garvevan.common.domain.ApplicationContext")));
        // kind as a CORBA long.
        outputStream.write_long(kind);
        // onlyActual goes last.
        outputStream.write_value(onlyActual,
          (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null)
            ? class$za$co$liberty$agreement$client$vo$OnlyActualVO
            : (class$za$co$liberty$agreement$client$vo$OnlyActualVO =
              class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
        // Sends the request and waits.
        inputStream = (InputStream) _invoke(outputStream);
        // The reply holds one RequestVO.
        RequestVO $result =
          (RequestVO) inputStream.read_value(
            (class$za$co$liberty$agreement$client$vo$RequestVO != null)
              ? class$za$co$liberty$agreement$client$vo$RequestVO
              : (class$za$co$liberty$agreement$client$vo$RequestVO =
                class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        // Returned as read.
        return $result;
      } catch (ApplicationException x) {
        // This inner try maps an ORB failure while the exception reply is decoded, because the
        // sibling SystemException catch below only sees failures from the main try block.
        try {
          // The exception stream, kept for the finally.
          inputStream = (InputStream) x.getInputStream();
          // The id selects the exception class.
          String id = inputStream.read_string();
          // CreateChained is checked first; its id sits under the application exceptions package.
          if (id
            .equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
            throw (CreateChainedException) inputStream
              .read_value(
                (class$za$co$liberty$exceptions$application$CreateChainedException != null)
                  ? class$za$co$liberty$exceptions$application$CreateChainedException
                  : (class$za$co$liberty$exceptions$application$CreateChainedException =
                    class$(
                      "za.co.garvevan.exceptions.application.CreateChainedException")));
          } else
            if (id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
              // KindNotFound.
              throw (KindNotFoundException) inputStream.read_value(
                (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                  ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                  : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException =
                    class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
            } else
              if (id
                .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                // SpecificationDoesNotSupportActuals.
                throw (SpecificationDoesNotSupportActualsException) inputStream.read_value(
                  (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
                    : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException =
                      class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
              } else
                if (id
                  .equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                  // OnlyActualNotFound.
                  throw (OnlyActualNotFoundException) inputStream.read_value(
                    (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                      ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                      : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException =
                        class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                } else
                  if (id
                    .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                    // SpecificationViolation, the last declared one; any other id becomes
                    // UnexpectedException.
                    throw (SpecificationViolationException) inputStream.read_value(
                      (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException =
                          class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                  } else { throw new UnexpectedException(id); }
        } catch (SystemException ex) { throw Util.mapSystemException(ex); }
      } catch (RemarshalException x) {
        // Resends by calling the method again.
        return raiseEmptyRequestOfKind(context, kind, onlyActual);
      } catch (SystemException ex) {
        // Maps failures from the main try block to RemoteException.
        throw Util.mapSystemException(ex);
      } finally { _releaseReply(inputStream); }
    } else {
      // The local lookup under the same mangled name.
      ServantObject _so =
        _servant_preinvoke(
          "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO",
          (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
            ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
            : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface =
              class$(
                "za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
      // Without a servant the method calls itself again.
      if (_so == null)
        return raiseEmptyRequestOfKind(context, kind, onlyActual);
      try {
        // context and onlyActual are the objects to copy; kind is a primitive.
        java.lang.Object[] _args =
          new java.lang.Object[] { (java.lang.Object) context, (java.lang.Object) onlyActual };
        // Copied in one call.
        _args = (java.lang.Object[]) Util.copyObjects(_args, _orb());
        context = ((ApplicationContext) _args[0]);
        onlyActual = ((za.co.garvevan.agreement.client.vo.OnlyActualVO) _args[1]);
        // The servant runs on the copies.
        za.co.garvevan.agreement.client.vo.RequestVO $result =
          ((AgreementAbstractInterface) _so.servant)
            .raiseEmptyRequestOfKind(context, kind, onlyActual);
        // The result is copied before it is returned.
        return (za.co.garvevan.agreement.client.vo.RequestVO) Util
          .copyObject($result, _orb());
      } catch (Throwable ex) {
        // The throwable is copied before the type tests.
        java.lang.Throwable _exCopy = (java.lang.Throwable) Util.copyObject(ex, _orb());
        // The five declared types are each rethrown as themselves; anything else is wrapped.
        if (_exCopy instanceof CreateChainedException)
          throw (CreateChainedException) _exCopy;
        else
          if (_exCopy instanceof KindNotFoundException)
            throw (KindNotFoundException) _exCopy;
          else
            if (_exCopy instanceof OnlyActualNotFoundException)
              throw (OnlyActualNotFoundException) _exCopy;
            else
              if (_exCopy instanceof SpecificationDoesNotSupportActualsException)
                throw (SpecificationDoesNotSupportActualsException) _exCopy;
              else
                if (_exCopy instanceof SpecificationViolationException)
                  throw (SpecificationViolationException) _exCopy;
                else { throw Util.wrapException(_exCopy); }
      } finally { _servant_postinvoke(_so); }
    }
  }

  /**
   * The same call with the target given as an AgreementObjectReference.
   */
  public RequestVO raiseEmptyRequestOfKind(
    ApplicationContext context,
    int kind,
    AgreementObjectReference reference)
    throws
      KindNotFoundException,
      SpecificationDoesNotSupportActualsException,
      SpecificationViolationException,
      OnlyActualNotFoundException,
      CreateChainedException,
      java.rmi.RemoteException {
    // The remote branch.
    if (!Util.isLocal(this)) {
      InputStream inputStream = null;
      try {
        // The name ends in AgreementObjectReference.
        OutputStream outputStream =
          (OutputStream) _request(
            "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference",
            true);
        outputStream.write_value(context,
          (class$za$co$liberty$common$domain$ApplicationContext != null)
            ? class$za$co$liberty$common$domain$ApplicationContext
            : (class$za$co$liberty$common$domain$ApplicationContext =
              class$("za.co.garvevan.common.domain.ApplicationContext")));
        // kind as a CORBA long.
        outputStream.write_long(kind);
        // The reference travels as a value, last.
        outputStream.write_value(reference,
          (class$za$co$liberty$agreement$common$AgreementObjectReference != null)
            ? class$za$co$liberty$agreement$common$AgreementObjectReference
            : (class$za$co$liberty$agreement$common$AgreementObjectReference =
              class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
        // Sends the request and waits.
        inputStream = (InputStream) _invoke(outputStream);
        RequestVO $result =
          (RequestVO) inputStream.read_value(
            (class$za$co$liberty$agreement$client$vo$RequestVO != null)
              ? class$za$co$liberty$agreement$client$vo$RequestVO
              : (class$za$co$liberty$agreement$client$vo$RequestVO =
                class$("za.co.garvevan.agreement.client.vo.RequestVO")));
        // Returns the RequestVO read from the reply.
        return $result;
      } catch (ApplicationException x) {
        // This inner try maps an ORB failure while the exception reply is decoded.
        try {
          inputStream = (InputStream) x.getInputStream();
          String id = inputStream.read_string();
          // The same five declared ids as the OnlyActualVO overload, CreateChained first.
          if (id
            .equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
            throw (CreateChainedException) inputStream
              .read_value(
                (class$za$co$liberty$exceptions$application$CreateChainedException != null)
                  ? class$za$co$liberty$exceptions$application$CreateChainedException
                  : (class$za$co$liberty$exceptions$application$CreateChainedException =
                    class$(
                      "za.co.garvevan.exceptions.application.CreateChainedException")));
          } else
            if (id
              .equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
              throw (KindNotFoundException) inputStream.read_value(
                (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                  ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                  : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException =
                    class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
            } else
              if (id
                .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                throw (SpecificationDoesNotSupportActualsException) inputStream.read_value(
                  (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null)
                    ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
                    : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException =
                      class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
              } else
                if (id
                  .equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                  throw (OnlyActualNotFoundException) inputStream.read_value(
                    (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                      ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                      : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException =
                        class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                } else
                  if (id
                    .equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                    throw (SpecificationViolationException) inputStream.read_value(
                      (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                        ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                        : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException =
                          class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                  } else { throw new UnexpectedException(id); }
        } catch (SystemException ex) { throw Util.mapSystemException(ex); }
      } catch (RemarshalException x) {
        // Resends by calling the method again.
        return raiseEmptyRequestOfKind(context, kind, reference);
      } catch (SystemException ex) {
        // Maps failures from the main try block to RemoteException.
        throw Util.mapSystemException(ex);
      } finally { _releaseReply(inputStream); }
    } else {
      // The local lookup under the same mangled name.
      ServantObject _so =
        _servant_preinvoke(
          "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference",
          (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
            ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
            : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface =
              class$(
                "za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
      // Without a servant the method calls itself again.
      if (_so == null)
        return raiseEmptyRequestOfKind(context, kind, reference);
      try {
        // context and reference are the objects to copy.
        java.lang.Object[] _args =
          new java.lang.Object[] { (java.lang.Object) context, (java.lang.Object) reference };
        // Copied in one call.
        _args = (java.lang.Object[]) Util.copyObjects(_args, _orb());
        context = ((ApplicationContext) _args[0]);
        reference =
          ((AgreementObjectReference) _args[1]);
        // The servant runs on the copies.
        za.co.garvevan.agreement.client.vo.RequestVO $result =
          ((AgreementAbstractInterface) _so.servant)
            .raiseEmptyRequestOfKind(context, kind, reference);
        // The result is copied before it is returned.
        return (za.co.garvevan.agreement.client.vo.RequestVO) Util
          .copyObject($result, _orb());
      } catch (Throwable ex) {
        // The throwable is copied before the type tests.
        java.lang.Throwable _exCopy = (java.lang.Throwable) Util.copyObject(ex, _orb());
        // Declared types are rethrown as themselves; anything else is wrapped.
        if (_exCopy instanceof CreateChainedException)
          throw (CreateChainedException) _exCopy;
        else
          if (_exCopy instanceof KindNotFoundException)
            throw (KindNotFoundException) _exCopy;
          else
            if (_exCopy instanceof OnlyActualNotFoundException)
              throw (OnlyActualNotFoundException) _exCopy;
            else
              if (_exCopy instanceof SpecificationDoesNotSupportActualsException)
                throw (SpecificationDoesNotSupportActualsException) _exCopy;
              else
                if (_exCopy instanceof SpecificationViolationException)
                  throw (SpecificationViolationException) _exCopy;
                else { throw Util.wrapException(_exCopy); }
      } finally { _servant_postinvoke(_so); }
    }
  }

    // operations -------------------------------------------------------

    public RequestVO raiseRequest (ApplicationContext applicationContext, OnlyActualVO onlyActual, RequestVO requestVO)
        throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException    {
        // The catch at the end rethrows unchanged.
        try
        {
            // Ends only by return or throw.
            while(true)
            {
                // The remote branch.
                if (!Util.isLocal(this))
                {
                    // The reply stream that the finally releases.
                    InputStream in = null;
                    // Its SystemException catch also covers decoding of exception replies.
                    try
                    {
                        // Its catches handle the exception reply and a remarshal.
                        try
                        {
                            // The name lists ApplicationContext, OnlyActualVO and RequestVO.
                            OutputStream out = (OutputStream)_request ("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO", true);
                            // Written in parameter order.
                            out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            in = (InputStream)_invoke(out);
                            // The reply holds one RequestVO.
                            return (RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        }
                        catch (ApplicationException _ex)
                        {
                            in = (InputStream)_ex.getInputStream ();
                            // The id selects the exception class.
                            String _id = in.read_string ();
                            // Five declared exceptions; unlike raiseAndExecuteRequest there is no
                            // LogicExecution among them.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                throw (SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                                throw (RuleEvaluationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                throw (LogicNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                throw (VOtoDOConversionException)in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch (RemarshalException _rm)
                        {
                            // the request is sent again on the next pass of the loop
                        }
                    }
                    catch (SystemException sysEx)
                    {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(sysEx);
                    }
                    finally
                    {
                        // Releases this pass's reply stream.
                        _releaseReply (in);
                    }
                }
                else
                {
                    // The local lookup under the same mangled name.
                    ServantObject _so = _servant_preinvoke ("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // Without a servant the loop tries again.
                    if (_so == null)
                    {
                       continue;
                    }
                    // Its catch copies and sorts any servant throwable.
                    try
                    {
                        // The three objects are copied in one call.
                        Object arguments[] = Util.copyObjects(new Object[] { applicationContext , onlyActual , requestVO }, _orb());
                        ApplicationContext applicationContextCopy = (ApplicationContext)arguments[ 0 ];
                        OnlyActualVO onlyActualCopy = (OnlyActualVO)arguments[ 1 ];
                        RequestVO requestVOCopy = (RequestVO)arguments[ 2 ];
                        // The servant runs on the copies and its result is copied.
                        return (RequestVO)Util.copyObject(((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)_so.servant).raiseRequest (applicationContextCopy, onlyActualCopy, requestVOCopy), _orb() );
                    }
                    catch (java.lang.Throwable thr){
                        // The throwable is copied before the type tests.
                        java.lang.Throwable copy = (java.lang.Throwable)Util.copyObject(thr, _orb());
                        // Declared types are rethrown as themselves; anything else is wrapped.
                        if (copy instanceof OnlyActualNotFoundException)
                            throw (OnlyActualNotFoundException)copy;
                        else if (copy instanceof SpecificationViolationException)
                            throw (SpecificationViolationException)copy;
                        else if (copy instanceof RuleEvaluationException)
                            throw (RuleEvaluationException)copy;
                        else if (copy instanceof LogicNotFoundException)
                            throw (LogicNotFoundException)copy;
                        else if (copy instanceof VOtoDOConversionException)
                            throw (VOtoDOConversionException)copy;
                        else
                            throw Util.wrapException(copy);
                    }
                    finally
                    {
                        // Releases the servant on every exit.
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        catch (Throwable undeclared$)
        {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Adds a LogicContext to the three-argument raiseRequest; the declared exceptions are the
     * same.
     */
    public RequestVO raiseRequest (ApplicationContext applicationContext, OnlyActualVO onlyActual, RequestVO requestVO, LogicContext logicContext)
        throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException    {
        try
        {
            while(true)
            {
                if (!Util.isLocal(this))
                {
                    InputStream in = null;
                    try
                    {
                        try
                        {
                            // The name ends in LogicContext.
                            OutputStream out = (OutputStream)_request ("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                            out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            // logicContext goes last.
                            out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                            in = (InputStream)_invoke(out);
                            // The reply holds one RequestVO.
                            return (RequestVO)in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        }
                        catch (ApplicationException _ex)
                        {
                            in = (InputStream)_ex.getInputStream ();
                            String _id = in.read_string ();
                            // The same five declared ids as the three-argument form.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                throw (SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                                throw (RuleEvaluationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                throw (LogicNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                throw (VOtoDOConversionException)in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch (RemarshalException _rm)
                        {
                            // the request is sent again on the next pass of the loop
                        }
                    }
                    catch (SystemException sysEx)
                    {
                        // Maps ORB failures to RemoteException.
                        throw Util.mapSystemException(sysEx);
                    }
                    finally
                    {
                        // Releases this pass's reply stream.
                        _releaseReply (in);
                    }
                }
                else
                {
                    // The local lookup under the four-parameter name.
                    ServantObject _so = _servant_preinvoke ("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // Without a servant the loop tries again.
                    if (_so == null)
                    {
                       continue;
                    }
                    try
                    {
                        // All four objects are copied in one call.
                        Object arguments[] = Util.copyObjects(new Object[] { applicationContext , onlyActual , requestVO , logicContext }, _orb());
                        ApplicationContext applicationContextCopy = (ApplicationContext)arguments[ 0 ];
                        OnlyActualVO onlyActualCopy = (OnlyActualVO)arguments[ 1 ];
                        RequestVO requestVOCopy = (RequestVO)arguments[ 2 ];
                        LogicContext logicContextCopy = (LogicContext)arguments[ 3 ];
                        // The servant runs on the copies and its result is copied.
                        return (RequestVO)Util.copyObject(((za.co.garvevan.agreement.client.bd.AgreementAbstractInterface)_so.servant).raiseRequest (applicationContextCopy, onlyActualCopy, requestVOCopy, logicContextCopy), _orb() );
                    }
                    catch (java.lang.Throwable thr){
                        // The throwable is copied; declared types are then rethrown as themselves.
                        java.lang.Throwable copy = (java.lang.Throwable)Util.copyObject(thr, _orb());
                        if (copy instanceof OnlyActualNotFoundException)
                            throw (OnlyActualNotFoundException)copy;
                        else if (copy instanceof SpecificationViolationException)
                            throw (SpecificationViolationException)copy;
                        else if (copy instanceof RuleEvaluationException)
                            throw (RuleEvaluationException)copy;
                        else if (copy instanceof LogicNotFoundException)
                            throw (LogicNotFoundException)copy;
                        else if (copy instanceof VOtoDOConversionException)
                            throw (VOtoDOConversionException)copy;
                        else
                            throw Util.wrapException(copy);
                    }
                    finally
                    {
                        _servant_postinvoke(_so);
                    }
                }
            }
        }
        catch (Throwable undeclared$)
        {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The form taking only a context and a RequestVO; it tests the local case first and keeps the
     * same five declared exceptions.
     */
    @Override
    public RequestVO raiseRequest(ApplicationContext context, RequestVO requestVO) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
                // The local case comes first; the remote code below runs only when Util.isLocal is
                // false.
                if (Util.isLocal(this)) {
                    // The local lookup under the two-parameter name.
                    ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // A servant was found.
                    if (so != null) {
                        try {
                            // context and requestVO are copied together.
                            Object[] argsCopy = Util.copyObjects(new Object[]{context, requestVO}, _orb());
                            ApplicationContext context1 = (ApplicationContext) argsCopy[0];
                            RequestVO requestVO1 = (RequestVO) argsCopy[1];
                            // The servant runs on the copies.
                            RequestVO ret = ((AgreementAbstractInterface) so.servant).raiseRequest(context1, requestVO1);
                            // The result is copied before it is returned.
                            return (RequestVO) Util.copyObject(ret, _orb());
                        } catch (Throwable t) {
                            // The throwable is copied before the type tests.
                            Throwable exCopy = (Throwable) Util.copyObject(t, _orb());
                            // Declared types are rethrown as themselves.
                            if (exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException) exCopy;
                            }

                            if (exCopy instanceof SpecificationViolationException) {
                                throw (SpecificationViolationException) exCopy;
                            }

                            if (exCopy instanceof RuleEvaluationException) {
                                throw (RuleEvaluationException) exCopy;
                            }

                            if (exCopy instanceof LogicNotFoundException) {
                                throw (LogicNotFoundException) exCopy;
                            }

                            if (exCopy instanceof VOtoDOConversionException) {
                                throw (VOtoDOConversionException) exCopy;
                            }

                            // Anything else is wrapped.
                            throw Util.wrapException(exCopy);
                        } finally {
                            // Releases the servant on every exit.
                            _servant_postinvoke(so);
                        }
                    }
                    // Without a servant the loop tries again.
                    continue;
                }

                // The reply stream for the remote call.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                // The request has sibling catches for an exception reply, a remarshal and ORB
                // failures.
                try {
                    // The name lists ApplicationContext and RequestVO.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", true);
                    // context is written first, then requestVO.
                    out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // The reply holds one RequestVO.
                    RequestVO result = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    return result;
                } catch (ApplicationException appEx) {
                    // This inner try maps an ORB failure while the exception reply is decoded.
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        // The id selects the exception class.
                        String _id = in.read_string();
                        // OnlyActualNotFound first, then the other four declared ids.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        } else {
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            } else {
                                // Any other id.
                                throw new UnexpectedException(_id);
                            }
                        }
                    } catch (SystemException sysEx) {
                        // Maps a failure that happens inside this handler.
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (RemarshalException remarshalEx) {
                    // Resend on the next pass.
                    continue;
                } catch (SystemException sysEx) {
                    // Maps failures from the main try block.
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // Releases this pass's reply stream.
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Adds a LogicContext to the two-argument form and likewise tests the local case first.
     */
    @Override
    public RequestVO raiseRequest(ApplicationContext context, RequestVO requestVO, LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {
        try {
            // retried after a remarshal or when no local servant is available
            while (true) {
                // The local case comes first.
                if (Util.isLocal(this)) {
                    // The local lookup under the three-parameter name.
                    ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    if (so != null) {
                        try {
                            // All three objects are copied in one call.
                            Object[] argsCopy = Util.copyObjects(new Object[]{context, requestVO, logicContext}, _orb());
                            ApplicationContext context1 = (ApplicationContext) argsCopy[0];
                            RequestVO requestVO1 = (RequestVO) argsCopy[1];
                            LogicContext logicContext1 = (LogicContext) argsCopy[2];
                            // The servant runs on the copies.
                            RequestVO ret = ((AgreementAbstractInterface) so.servant).raiseRequest(context1, requestVO1, logicContext1);
                            // The result is copied before it is returned.
                            return (RequestVO) Util.copyObject(ret, _orb());
                        } catch (Throwable t) {
                            // The throwable is copied; declared types are then rethrown as
                            // themselves.
                            Throwable exCopy = (Throwable) Util.copyObject(t, _orb());
                            if (exCopy instanceof OnlyActualNotFoundException) {
                                throw (OnlyActualNotFoundException) exCopy;
                            }

                            if (exCopy instanceof SpecificationViolationException) {
                                throw (SpecificationViolationException) exCopy;
                            }

                            if (exCopy instanceof RuleEvaluationException) {
                                throw (RuleEvaluationException) exCopy;
                            }

                            if (exCopy instanceof LogicNotFoundException) {
                                throw (LogicNotFoundException) exCopy;
                            }

                            if (exCopy instanceof VOtoDOConversionException) {
                                throw (VOtoDOConversionException) exCopy;
                            }

                            // Anything else is wrapped.
                            throw Util.wrapException(exCopy);
                        } finally {
                            _servant_postinvoke(so);
                        }
                    }
                    // Without a servant the loop tries again.
                    continue;
                }

                // The reply stream for the remote call.
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // The name ends in LogicContext.
                    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                    out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    // logicContext goes last.
                    out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                    in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
                    // The reply holds one RequestVO.
                    RequestVO result = (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    return result;
                } catch (ApplicationException appEx) {
                    // This inner try maps an ORB failure while the exception reply is decoded.
                    try {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appEx.getInputStream();
                        String _id = in.read_string();
                        // The same five declared ids.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                        } else {
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }

                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            } else {
                                // Any other id.
                                throw new UnexpectedException(_id);
                            }
                        }
                    } catch (SystemException sysEx) {
                        // Maps a failure that happens inside this handler.
                        throw Util.mapSystemException(sysEx);
                    }
                } catch (RemarshalException remarshalEx) {
                    // Resend on the next pass.
                    continue;
                } catch (SystemException sysEx) {
                    throw Util.mapSystemException(sysEx);
                } finally {
                    // Releases this pass's reply stream.
                    _releaseReply(in);
                }
            }
        } catch (Throwable undeclared$) {
            // Rethrows unchanged.
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * Removes this EJB object; there is no catch-all, so exceptions leave directly.
	 */
	public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		// Ends only by return or throw.
		while (true) {
			// The remote branch.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				// Holds a stream only when an exception reply arrives.
				org.omg.CORBA_2_3.portable.InputStream in = null;
				// The request has sibling catches for an exception reply, a remarshal and ORB
				// failures.
				try {
					// remove takes no arguments, so the request is sent as soon as it is created.
					org.omg.CORBA.portable.OutputStream out = _request("remove", true);
					// The reply of a void call is not read.
					_invoke(out);
					// Returns once the server answers without an exception.
					return;
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					// The id of the exception raised.
					String _id = in.read_string();
					// RemoveException is a javax.ejb class, so its id sits under IDL:javax/ejb.
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (javax.ejb.RemoveException) in.read_value(javax.ejb.RemoveException.class);

					// Any other id.
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					// retry the request
				} catch (org.omg.CORBA.SystemException _ex) {
					// Maps ORB failures to RemoteException.
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				} finally {
					// Releases the exception stream; after a remarshal control reaches the end of
					// the loop body and the request is resent.
					_releaseReply(in);
				}
			} else {
				// The expected type is EJBObject, given as a class literal rather than through a
				// cache field.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", javax.ejb.EJBObject.class);
				// Without a servant the loop tries again.
				if (_so == null) {
					// no local servant available; try again
					continue;
				}
				// Its catch copies and sorts any servant throwable.
				try {
					// The servant is cast to EJBObject.
					javax.ejb.EJBObject _servant = (javax.ejb.EJBObject) _so.servant;
					// With no arguments there is nothing to copy.
					_servant.remove();
					// A void call has no result to copy.
					return;
				} catch (java.lang.Throwable ex) {
					// The throwable is copied before the type test.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					// RemoveException is rethrown as itself.
					if (exCopy instanceof javax.ejb.RemoveException)
						throw (javax.ejb.RemoveException) exCopy;

					// Anything else is wrapped.
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Releases the servant on every exit.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Sends onlyActualVO and removeComponentReference and returns the OnlyActualVO that comes
	 * back; it declares six application exceptions, including RemoveException.
	 */
	public za.co.garvevan.agreement.client.vo.OnlyActualVO removeComponent(za.co.garvevan.common.domain.ApplicationContext applicationContext, za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVO, AgreementObjectReference removeComponentReference) throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException, javax.ejb.RemoveException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, java.rmi.RemoteException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException
	{
		// Ends only by return or throw.
		while (true) {
			// The remote branch.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					// The plain name is used since the method is not overloaded.
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeComponent", true);
					// Class literals are used here instead of the cache fields; the arguments
					// still go out in parameter order.
					out.write_value(applicationContext, za.co.garvevan.common.domain.ApplicationContext.class);
					out.write_value(onlyActualVO, za.co.garvevan.agreement.client.vo.OnlyActualVO.class);
					out.write_value(removeComponentReference, za.co.garvevan.agreement.common.AgreementObjectReference.class);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					// The reply holds one OnlyActualVO.
					return (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(za.co.garvevan.agreement.client.vo.OnlyActualVO.class);
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					// The id selects the exception class.
					String _id = in.read_string();
					// Six declared ids are checked, each by an if that throws.
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) in.read_value(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException.class);
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualPartNotFoundEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException) in.read_value(za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException.class);
					// RemoveException's id sits under IDL:javax/ejb.
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (javax.ejb.RemoveException) in.read_value(javax.ejb.RemoveException.class);
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException) in.read_value(za.co.garvevan.agreement.common.exceptions.CardinalityViolationException.class);
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) in.read_value(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException.class);
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) in.read_value(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException.class);

					// Any other id.
					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					// retry the request
				} catch (org.omg.CORBA.SystemException _ex) {
					// Maps ORB failures to RemoteException.
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				} finally {
					// Releases this pass's reply stream; a remarshal falls through to the next
					// pass.
					_releaseReply(in);
				}
			} else {
				// The local lookup by plain name.
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removeComponent", za.co.garvevan.agreement.client.bd.AgreementAbstractInterface.class);
				// Without a servant the loop tries again.
				if (_so == null) {
					// no local servant available; try again
					continue;
				}
				try {
					// The three objects are copied in one call.
					java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{applicationContext, onlyActualVO, removeComponentReference}, _orb());
					za.co.garvevan.common.domain.ApplicationContext applicationContextCopy = (za.co.garvevan.common.domain.ApplicationContext) copies[0];
					za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVOCopy = (za.co.garvevan.agreement.client.vo.OnlyActualVO) copies[1];
					AgreementObjectReference removeComponentReferenceCopy = (AgreementObjectReference) copies[2];
					// The servant is cast to the agreement interface.
					za.co.garvevan.agreement.client.bd.AgreementAbstractInterface _servant = (za.co.garvevan.agreement.client.bd.AgreementAbstractInterface) _so.servant;
					// The servant runs on the copies and its result is copied.
					return (za.co.garvevan.agreement.client.vo.OnlyActualVO) javax.rmi.CORBA.Util.copyObject(_servant.removeComponent(applicationContextCopy, onlyActualVOCopy, removeComponentReferenceCopy), _orb());
				} catch (java.lang.Throwable ex) {
					// The throwable is copied before the type tests.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					// Declared types are rethrown as themselves.
					if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)
						throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) exCopy;
					if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException)
						throw (za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException) exCopy;
					if (exCopy instanceof javax.ejb.RemoveException)
						throw (javax.ejb.RemoveException) exCopy;
					if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.CardinalityViolationException)
						throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException) exCopy;
					if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)
						throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) exCopy;
					if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)
						throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) exCopy;

					// Anything else is wrapped.
					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Releases the servant on every exit.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	// Rethrows any throwable without it having to be declared
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the JVM throws the very object passed in.
		// Callers write throw rethrow$(x) so the compiler sees the statement end, although the
		// method always throws before it could return.
		throw (T) thrown;
	}

}
