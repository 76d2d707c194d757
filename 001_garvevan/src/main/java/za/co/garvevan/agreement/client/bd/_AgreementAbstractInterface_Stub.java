/*
 * Client-side RMI-IIOP stub for AgreementAbstractInterface. Each interface method either marshals
 * its arguments into a CORBA request or, when the target lives in the same ORB, calls the servant
 * directly on copies of the arguments. On the remote path, arguments are written in declaration
 * order with write_value or write_long, _invoke sends them, and the reply is read back as the
 * declared return type. A user exception arrives as an ApplicationException whose repository id
 * picks the declared exception to unmarshal and throw. On the local path, _servant_preinvoke
 * obtains the servant, Util.copyObjects and Util.copyObject give pass-by-value behaviour, and
 * _servant_postinvoke always follows. A RemarshalException or a missing local servant leads to
 * another attempt, by looping or by calling the same method again.
 */
package za.co.garvevan.agreement.client.bd;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

import java.io.Serializable;
import java.sql.Date;
import javax.ejb.RemoveException;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AvailableRequestVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the delegate operations used throughout: _request,
 * _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb. Implementing Remote
 * marks instances as RMI remote references. Every AgreementAbstractInterface method is answered
 * here either by a remote request or by a collocated call, and the stub itself keeps no per-call
 * state beyond the static Class cache below.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {
    /**
     * Repository ids this stub reports through _ids; it holds the single RMI id of
     * AgreementAbstractInterface, which lets the ORB match the stub to object references of that
     * type. It is static and shared by every instance, so it must never be handed out directly.
     */
    private static final String[] _type_ids = new String[] {
        "RMI:za.co.garvevan.agreement.client.bd.AgreementAbstractInterface:0000000000000000"
    };

    /**
     * Cached Class objects passed to write_value, read_value and _servant_preinvoke as declared
     * types. Each starts null and is filled by class$ on first use, then reused by every method
     * and instance because the fields are static. The array$L fields hold array classes, loaded by
     * binary names of the form [Lpackage.Class; so that array results and arguments carry their
     * element type.
     */
    static Class class$za$co$liberty$common$domain$ApplicationContext;
    static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
    static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
    static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
    static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
    static Class class$za$co$liberty$agreement$domain$spec$logic$LogicContext;
    static Class array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
    static Class class$za$co$liberty$common$domain$ObjectReference;
    static Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException;
    static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;
    static Class class$za$co$liberty$agreement$client$vo$AgreementRoleVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
    static Class class$za$co$liberty$exceptions$application$CreateChainedException;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration;
    static Class array$Lza$co$liberty$agreement$client$vo$RequestVO;
    static Class array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration;
    static Class array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO;
    static Class class$za$co$liberty$agreement$client$vo$RequestVO;
    static Class class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException;
    static Class class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException;
    static Class array$Lza$co$liberty$agreement$client$vo$OnlyActualVO;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException;
    static Class class$javax$ejb$RemoveException;
    static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException;
    static Class class$java$lang$String;
    static Class class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException;
    static Class class$java$sql$Date;

    /**
     * Required by the Stub contract so the ORB can learn which interface ids this stub supports.
     */
    public String[] _ids() {
        try {
            // Returns a clone because the array is static and shared; a caller that altered the
            // returned array would otherwise change the ids every later call and every other
            // instance sees.
            return (String[]) _type_ids.clone();
        }
        catch (Throwable throwable) {
            // Any Throwable is passed on unchanged through rethrow$, so nothing is wrapped or
            // swallowed here.
            throw rethrow$(throwable);
        }
    }

    /**
     * Forwards addComponentOfKind with a context, a kind id and two OnlyActualVO values, returning
     * the OnlyActualVO the target sends back. The while(true) loop re-enters after a
     * RemarshalException or a missing local servant. The outer catch passes anything that escapes
     * to rethrow$, which throws the very same object, so the four declared exceptions and
     * RemoteException reach the caller with their own types.
     */
    @Override
    public OnlyActualVO addComponentOfKind(ApplicationContext aApplicationContext, int aComponentKindId, OnlyActualVO aOnlyActualVO, OnlyActualVO aComponentOnlyActualVO) throws KindNotFoundException, CardinalityViolationException, SpecificationViolationException, VOtoDOConversionException, RemoteException {
        try {
            // Each pass decides afresh between remote and local dispatch, so a retry may take a
            // different path from the attempt before it.
            while (true) {
                // Util.isLocal is false when the stub's delegate reaches the object through the
                // ORB rather than in this process. The remote branch then either returns or
                // throws; only a RemarshalException sends control back to the loop.
                if (!Util.isLocal(this)) {
                    // Declared outside the inner try so the finally below can release whichever
                    // reply stream was obtained, whether from a normal reply or from an
                    // ApplicationException.
                    InputStream input = null;
                    try {
                        try {
                            // A method that is not overloaded travels under its plain name. The
                            // true argument asks for a reply, which this call needs to receive its
                            // result or a user exception.
                            OutputStream out = (OutputStream) _request("addComponentOfKind", true);
                            // Arguments must be written in exactly this order and with these
                            // encodings, because the receiving side reads them back by position.
                            // write_value takes the declared class so the value is marshalled as
                            // that type.
                            out.write_value(aApplicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // A Java int is written as a CORBA long, which is 32 bits wide, so the
                            // whole int range, negative values included, passes unchanged.
                            out.write_long(aComponentKindId);
                            out.write_value(aOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            out.write_value(aComponentOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            // _invoke sends the request and waits for the reply. A normal reply
                            // leaves the stream at the return value; a user exception raises
                            // ApplicationException; a request the ORB wants resent raises
                            // RemarshalException.
                            input = (InputStream) _invoke(out);
                            // The normal reply carries only the return value, decoded here as an
                            // OnlyActualVO.
                            OnlyActualVO __ret = (OnlyActualVO) input.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            return __ret;
                        } catch (ApplicationException ex2) {
                            // For a user exception the reply stream starts with the exception's
                            // repository id, followed by the marshalled exception object.
                            input = (InputStream) ex2.getInputStream();
                            // Reading the id consumes it and leaves the stream at the exception
                            // body, which the matching read_value below decodes.
                            String _id = input.read_string();
                            // Exception repository ids replace the trailing Exception of the Java
                            // class name with Ex. The ids compared here therefore end in Ex while
                            // the classes read end in Exception; KindNotFoundException, for
                            // example, travels as KindNotFoundEx.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw (KindNotFoundException) input.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0")) {
                                throw (CardinalityViolationException) input.read_value(class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) input.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) input.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            // An id that matches none of the four declared exceptions is raised as
                            // UnexpectedException carrying the id. It is a RemoteException, which
                            // callers must already handle.
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalException) {
                            // retry the request
                            continue;
                        }
                    } catch (SystemException systemException) {
                        // CORBA system exceptions, such as communication failures, become the
                        // RemoteException subclass the RMI mapping assigns, so callers never see
                        // CORBA exception types.
                        throw Util.mapSystemException(systemException);
                    } finally {
                        // Runs on every exit from the remote branch, including the return, each
                        // throw and the remarshal continue, so the reply obtained on this pass is
                        // given back to the ORB before anything else happens.
                        this._releaseReply(input);
                    }
                }
                // Reached only when the object is local. The servant is requested under the same
                // operation name as the remote path, together with the expected interface, so a
                // servant of another type is not handed back.
                Object clone = this._servant_preinvoke("addComponentOfKind", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // A null result means no local servant can take this call right now. The loop
                // starts over and asks isLocal again, so the next pass may go remote.
                if (clone == null) continue;
                try {
                    // Copies the three object arguments in one call, which keeps any sharing
                    // between them, so the servant cannot change the caller's objects. The int is
                    // primitive and needs no copy.
                    Object[] args = Util.copyObjects(new Object[]{aApplicationContext, aOnlyActualVO, aComponentOnlyActualVO}, this._orb());
                    ApplicationContext applicationContextCopy = (ApplicationContext) args[0];
                    OnlyActualVO onlyActualVOCopy = (OnlyActualVO) args[1];
                    OnlyActualVO componentOnlyActualVOCopy = (OnlyActualVO) args[2];
                    // The servant receives the copies plus the original int, in the same order the
                    // remote path writes them.
                    OnlyActualVO result = ((AgreementAbstractInterface) ((ServantObject) clone).servant).addComponentOfKind(applicationContextCopy, aComponentKindId, onlyActualVOCopy, componentOnlyActualVOCopy);
                    // The result is copied back so the caller never holds an object the servant
                    // may still reference.
                    return (OnlyActualVO) Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    // The thrown object is copied for the same reason as the result, then tested
                    // against each declared exception type in turn.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    if (exCopy instanceof KindNotFoundException) {
                        throw (KindNotFoundException) exCopy;
                    }
                    if (exCopy instanceof CardinalityViolationException) {
                        throw (CardinalityViolationException) exCopy;
                    }
                    if (exCopy instanceof SpecificationViolationException) {
                        throw (SpecificationViolationException) exCopy;
                    }
                    if (exCopy instanceof VOtoDOConversionException) {
                        throw (VOtoDOConversionException) exCopy;
                    }
                    // Any other throwable, runtime failures included, goes through
                    // Util.wrapException, which builds the client-side exception for it.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Each successful preinvoke is paired with this call on every exit from the
                    // try, so the servant is released even when it throws.
                    this._servant_postinvoke((ServantObject) clone);
                }
            }
        } catch (Throwable undeclared) {
            // rethrow$ throws the caught object itself without wrapping, so declared exceptions
            // keep their type. The value it is declared to return is never produced.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Forwards the four-argument addRoleOfKind, which takes an ObjectReference in place of a
     * second OnlyActualVO. It may throw BuildingBlockCreateException where addComponentOfKind
     * throws SpecificationViolationException. Control flow matches addComponentOfKind: a loop, a
     * remote or local branch on each pass, and rethrow$ for whatever escapes.
     */
    @Override
    public OnlyActualVO addRoleOfKind(ApplicationContext aApplicationContext, int aRoleKindId, OnlyActualVO aOnlyActualVO, ObjectReference aReferreeObjectReference) throws KindNotFoundException, CardinalityViolationException, BuildingBlockCreateException, VOtoDOConversionException, RemoteException {
        try {
            while (true) {
                // Remote when the stub's delegate does not reach a servant in this process; this
                // branch returns, throws, or continues only after a remarshal.
                if (!Util.isLocal(this)) {
                    InputStream input = null;
                    try {
                        try {
                            // addRoleOfKind is overloaded, so the operation name has the parameter
                            // types appended after double underscores, with the Java int shown as
                            // long, its IDL type. The receiving side dispatches on this exact
                            // string, so the name changes whenever the parameter list does.
                            OutputStream out = (OutputStream) _request("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference", true);
                            out.write_value(aApplicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            // aRoleKindId sits between the context and the OnlyActualVO, in
                            // parameter order.
                            out.write_long(aRoleKindId);
                            out.write_value(aOnlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            // The ObjectReference is written with its own declared class rather
                            // than the OnlyActualVO class used for the argument before it.
                            out.write_value(aReferreeObjectReference, class$za$co$liberty$common$domain$ObjectReference != null ? class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
                            // A user exception or remarshal request is signalled here by
                            // exception, before any result is read.
                            input = (InputStream) _invoke(out);
                            // The return value is decoded as an OnlyActualVO, the same type
                            // addComponentOfKind returns.
                            OnlyActualVO __ret = (OnlyActualVO) input.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            return __ret;
                        } catch (ApplicationException ex2) {
                            // The exception body follows the id on this stream.
                            input = (InputStream) ex2.getInputStream();
                            String _id = input.read_string();
                            // Only the four ids declared for this overload are recognised. An id
                            // belonging to another method's exception still ends in
                            // UnexpectedException.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw (KindNotFoundException) input.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0")) {
                                throw (CardinalityViolationException) input.read_value(class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")));
                            }
                            // BuildingBlockCreateException is the one declared type here that
                            // addComponentOfKind does not have.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0")) {
                                throw (BuildingBlockCreateException) input.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null ? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException : (class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
                            }
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) input.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            // Raised for any id not listed above; the id string becomes the
                            // exception message.
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalException) {
                            // retry the request
                            continue;
                        }
                    } catch (SystemException systemException) {
                        // Converts ORB-level failures from _request, _invoke or the reads into
                        // RemoteException subclasses.
                        throw Util.mapSystemException(systemException);
                    } finally {
                        // Releases the reply on every exit from the remote branch, including the
                        // remarshal continue.
                        this._releaseReply(input);
                    }
                }
                // The same mangled name goes to _servant_preinvoke as to _request, so both paths
                // identify the same overload.
                Object clone = this._servant_preinvoke("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_common_domain_ObjectReference", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // With no servant the loop repeats and isLocal is consulted again.
                if (clone == null) continue;
                try {
                    // The ObjectReference is copied together with the context and the
                    // OnlyActualVO, so all three reach the servant as private copies and sharing
                    // between them is kept.
                    Object[] args = Util.copyObjects(new Object[]{aApplicationContext, aOnlyActualVO, aReferreeObjectReference}, this._orb());
                    ApplicationContext applicationContextCopy = (ApplicationContext) args[0];
                    OnlyActualVO onlyActualVOCopy = (OnlyActualVO) args[1];
                    ObjectReference referreeObjectReferenceCopy = (ObjectReference) args[2];
                    // The kind id passes as the original primitive; the object arguments are the
                    // copies.
                    OnlyActualVO result = ((AgreementAbstractInterface) ((ServantObject) clone).servant).addRoleOfKind(applicationContextCopy, aRoleKindId, onlyActualVOCopy, referreeObjectReferenceCopy);
                    // Copying the returned OnlyActualVO keeps servant state out of the caller's
                    // hands.
                    return (OnlyActualVO) Util.copyObject(result, this._orb());
                } catch (Throwable ex) {
                    // The copy is what the caller finally sees, whichever branch below throws it.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, this._orb());
                    if (exCopy instanceof KindNotFoundException) {
                        throw (KindNotFoundException) exCopy;
                    }
                    if (exCopy instanceof CardinalityViolationException) {
                        throw (CardinalityViolationException) exCopy;
                    }
                    if (exCopy instanceof BuildingBlockCreateException) {
                        throw (BuildingBlockCreateException) exCopy;
                    }
                    if (exCopy instanceof VOtoDOConversionException) {
                        throw (VOtoDOConversionException) exCopy;
                    }
                    // Anything outside the four declared types is turned into a client-side
                    // exception by Util.wrapException.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Always paired with the preinvoke above, whether the servant returned or
                    // threw.
                    this._servant_postinvoke((ServantObject) clone);
                }
            }
        } catch (Throwable undeclared) {
            // Passes the original throwable on unchanged.
            throw rethrow$(undeclared);
        }
    }


    /**
     * Overload taking an AgreementRoleVO instead of a kind id and a reference, declaring three
     * application exceptions and checking VOtoDOConversionException first. A remarshal continues
     * the loop. A null servant leaves the if block, so the end of the while body is reached and
     * the next pass starts.
     */
    public OnlyActualVO addRoleOfKind(ApplicationContext applicationcontext, OnlyActualVO onlyactualvo, AgreementRoleVO agreementrolevo) throws VOtoDOConversionException, KindNotFoundException, CardinalityViolationException, RemoteException {
        try {
        while (true) {
        // The remote branch ends in a return, a throw or a continue; only the local branch can
        // fall through to the end of the loop body.
        if (!Util.isLocal(this)) {
            // Held outside the inner try so the finally can release it on every exit.
            InputStream inputstream = null;
            try {
                try {
                    // The mangled name lists three object types and no long, which separates this
                    // overload on the wire from the four-argument one.
                    OutputStream outputstream = (OutputStream) _request("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO", true);
                    // The three values are written in parameter order; the reader on the other
                    // side relies on that order.
                    outputstream.write_value(applicationcontext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    // The AgreementRoleVO travels as a value of its own declared class.
                    outputstream.write_value(agreementrolevo, class$za$co$liberty$agreement$client$vo$AgreementRoleVO != null ? class$za$co$liberty$agreement$client$vo$AgreementRoleVO : (class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO")));
                    // Sends the request and blocks; user exceptions and remarshal requests surface
                    // as exceptions from this call.
                    inputstream = (InputStream) _invoke(outputstream);
                    // The reply holds only the OnlyActualVO result.
                    OnlyActualVO onlyactualvo1 = (OnlyActualVO) inputstream.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    return onlyactualvo1;
                }
                catch(ApplicationException applicationexception) {
                    // On a user exception the reply stream is taken from the exception itself, so
                    // the finally can still release it.
                    inputstream = (InputStream) applicationexception.getInputStream();
                    // The repository id comes first on the stream and decides which exception body
                    // to read.
                    String s = inputstream.read_string();
                    // String equality means each id can match at most one of these lines, so their
                    // order does not change the outcome.
                    if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) throw (VOtoDOConversionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) throw (KindNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                    if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0")) throw (CardinalityViolationException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")));
                    // Thrown when the id names no exception this overload declares.
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException remarshalexception) {
                    // request has to be sent again
                    continue;
                }
            }
            catch(SystemException systemexception) {
                // Maps CORBA system exceptions to RemoteException so callers see only RMI types.
                throw Util.mapSystemException(systemexception);
            }
            finally {
                // Runs after the return, after any throw, and before the remarshal continue
                // re-enters the loop.
                _releaseReply(inputstream);
            }
        }

        // Reached only when Util.isLocal is true, because every remote exit returns, throws or
        // continues.
        ServantObject servantobject = _servant_preinvoke("addRoleOfKind__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_AgreementRoleVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
        // Tests for non-null rather than null; when null, execution skips the block, reaches the
        // end of the while body and retries.
        if (servantobject != null) {
            try {
                // The three object arguments are gathered so they can be copied together, keeping
                // any sharing between them.
                Object[] aobj = {
                    applicationcontext, onlyactualvo, agreementrolevo
                };
                // Fetched once for the argument copy; the result copy below asks _orb() again.
                org.omg.CORBA.ORB orb = _orb();
                // The copied array replaces the original, so only copies are handed to the
                // servant.
                aobj = Util.copyObjects(aobj, orb);
                ApplicationContext applicationcontext1 = (ApplicationContext)aobj[0];
                OnlyActualVO onlyactualvo1 = (OnlyActualVO)aobj[1];
                AgreementRoleVO agreementrolevo1 = (AgreementRoleVO)aobj[2];
                // Held as Object until it has been copied, since copyObject returns Object.
                Object obj = ((AgreementAbstractInterface) servantobject.servant).addRoleOfKind(applicationcontext1, onlyactualvo1, agreementrolevo1);
                obj = Util.copyObject(obj, _orb());
                // The cast is made on the copy, which is the only object the caller receives.
                OnlyActualVO onlyactualvo2 = (OnlyActualVO)obj;
                return onlyactualvo2;
            }
            catch(Throwable throwable) {
                // The servant's exception is copied before being rethrown so the caller does not
                // share it with the servant.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                // VOtoDOConversionException is tested first, following the declared order of this
                // overload.
                if (throwable1 instanceof VOtoDOConversionException) throw (VOtoDOConversionException)throwable1;
                if (throwable1 instanceof KindNotFoundException) throw (KindNotFoundException)throwable1;
                // The last declared type; anything else falls to Util.wrapException on the next
                // line.
                if (throwable1 instanceof CardinalityViolationException) throw (CardinalityViolationException)throwable1;
                else throw Util.wrapException(throwable1);
            }
            finally {
                // Releases the servant after every local attempt that obtained one.
                _servant_postinvoke(servantobject);
            }
        }
        }
        }catch(Throwable t){throw rethrow$(t);}
    }

    /**
     * Widens an array to Serializable so it fits write_value(Serializable, Class). Every Java
     * array implements Serializable, so the cast succeeds for any array, and a null array stays
     * null. Both getRequests overloads use it for their enumeration arrays.
     */
    private Serializable cast_array(Object obj) {
        return (Serializable)obj;
    }

    /**
     * Forwards changeStatus with a context, an OnlyActualVO and a String. It returns nothing, so a
     * normal reply needs no decoding. Five application exceptions are declared; the loop and the
     * rethrow$ wrapper work as in the other methods.
     */
    public void changeStatus(ApplicationContext applicationcontext, OnlyActualVO onlyactualvo, String s) throws VOtoDOConversionException, OnlyActualCreateException, SpecificationDoesNotSupportActualsException, ProductNotFoundException, SpecificationViolationException, RemoteException {
        try {
        while (true) {
        // Remote branch: returns, throws, or continues after a remarshal.
        if (!Util.isLocal(this)) {
            // Stays null on a normal reply, because the void call never assigns the reply stream.
            InputStream inputstream = null;
            try {
                try {
                    // changeStatus is not overloaded, so the plain name is sent.
                    OutputStream outputstream = (OutputStream) _request("changeStatus", true);
                    // Argument order on the wire is context, OnlyActualVO, then the String; the
                    // receiving side reads them back in that order.
                    outputstream.write_value(applicationcontext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    // The String is sent as a value of class String rather than with write_string,
                    // which is how RMI-IIOP passes String arguments.
                    outputstream.write_value(s, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    // The reply stream is not kept because there is no return value to read; a
                    // user exception still arrives as ApplicationException.
                    _invoke(outputstream);
                    // A normal reply ends the call; the finally below still runs.
                    return;
                }
                catch(ApplicationException applicationexception) {
                    // The exception path does assign the stream, so the finally releases a real
                    // reply here.
                    inputstream = (InputStream) applicationexception.getInputStream();
                    // Repository id of the thrown user exception, read before its body.
                    String s1 = inputstream.read_string();
                    // Each of the five declared exception types has one id line; the first match
                    // throws.
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) throw (VOtoDOConversionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0")) throw (OnlyActualCreateException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException")));
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) throw (SpecificationDoesNotSupportActualsException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/ProductNotFoundEx:1.0")) throw (ProductNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException : (class$za$co$liberty$agreement$common$exceptions$ProductNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.ProductNotFoundException")));
                    if (s1.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) throw (SpecificationViolationException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    // Any other id becomes UnexpectedException, a RemoteException.
                    throw new UnexpectedException(s1);
                }
                catch(RemarshalException remarshalexception) {
                    // request has to be sent again
                    continue;
                }
            }
            catch(SystemException systemexception) {
                // System exceptions from the ORB become RemoteException subclasses.
                throw Util.mapSystemException(systemexception);
            }
            finally {
                // Releases whatever reply this pass obtained, before a continue or after a return
                // or throw.
                _releaseReply(inputstream);
            }
        }

        // Local path: reached only when Util.isLocal is true.
        ServantObject servantobject = _servant_preinvoke("changeStatus", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
        // A null servant skips this block and the loop begins another pass.
        if (servantobject != null) {
            try {
                // All three arguments are objects, so all three are copied together.
                Object[] aobj = {
                    applicationcontext, onlyactualvo, s
                };
                // ORB used for copying the arguments.
                org.omg.CORBA.ORB orb = _orb();
                // The copied array replaces the original before the casts below.
                aobj = Util.copyObjects(aobj, orb);
                ApplicationContext applicationcontext1 = (ApplicationContext)aobj[0];
                OnlyActualVO onlyactualvo1 = (OnlyActualVO)aobj[1];
                // The third copy is the String, passed to the servant in the same position it has
                // on the wire.
                String s1 = (String)aobj[2];
                ((AgreementAbstractInterface) servantobject.servant).changeStatus(applicationcontext1, onlyactualvo1, s1);
                // Nothing to copy back, since the method is void.
                return;
            }
            catch(Throwable throwable) {
                // The servant's exception is copied before any of it reaches the caller.
                Throwable throwable1 = (Throwable)Util.copyObject(throwable, _orb());
                // Each declared type is rethrown as itself, in declaration order.
                if (throwable1 instanceof VOtoDOConversionException) throw (VOtoDOConversionException)throwable1;
                if (throwable1 instanceof OnlyActualCreateException) throw (OnlyActualCreateException)throwable1;
                if (throwable1 instanceof SpecificationDoesNotSupportActualsException) throw (SpecificationDoesNotSupportActualsException)throwable1;
                if (throwable1 instanceof ProductNotFoundException) throw (ProductNotFoundException)throwable1;
                if (throwable1 instanceof SpecificationViolationException) throw (SpecificationViolationException)throwable1;
                else throw Util.wrapException(throwable1);
            }
            finally {
                // Releases the servant after the call, whether it returned or threw.
                _servant_postinvoke(servantobject);
            }
        }
        }
        }catch(Throwable t){throw rethrow$(t);}
    }

    /**
     * Resolves a class by its fully qualified or array binary name to fill the cached Class
     * fields. A missing class becomes NoClassDefFoundError with the original message. That error
     * is unchecked, so callers can use class$ inside expressions without handling
     * ClassNotFoundException.
     */
    static Class class$(String s) {
        try {
            // Class.forName(String) loads through the class loader of this stub's class, so every
            // named class must be visible to that loader.
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            // The message of the ClassNotFoundException is kept, so the failing class name still
            // appears in the error.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Forwards createEmptyOnlyActualPartOfKind with a kind id and an OnlyActualVO, returning the
     * OnlyActualVO the target produces. Here the reply is released in a finally attached to the
     * inner try. It therefore runs before a SystemException reaches the outer catch and is mapped.
     */
    public OnlyActualVO createEmptyOnlyActualPartOfKind(ApplicationContext applicationContext, int agreementPartKindID, OnlyActualVO _value)
        throws KindNotFoundException, CardinalityViolationException, SpecificationViolationException, OnlyActualCreateException, VOtoDOConversionException, java.rmi.RemoteException {
        try {
            // Repeats after a remarshal or when no local servant is found; every other outcome
            // returns or throws.
            while(true) {
                // Remote path when the delegate does not reach a local servant.
                if(!Util.isLocal(this)) {
                    // Declared before the inner try so its finally can release it.
                    InputStream inputStream = null;
                    try {
                        try {
                            // The fully qualified CORBA_2_3 type is the same class as the imported
                            // OutputStream; that version of the stream offers write_value with a
                            // declared class.
                            org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("createEmptyOnlyActualPartOfKind", true);
                            _os.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                            // agreementPartKindID is written as a CORBA long between the two
                            // values, matching the parameter order.
                            _os.write_long(agreementPartKindID);
                            // The OnlyActualVO is written last, under its declared class.
                            _os.write_value(_value, (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                            // Sends the request and waits; ApplicationException and
                            // RemarshalException are raised here, before the result is read.
                            inputStream = (InputStream)_invoke(_os);
                            // Decodes the returned OnlyActualVO.
                            OnlyActualVO _result = (OnlyActualVO)inputStream.read_value((class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO"))));
                            return _result;
                        } catch(ApplicationException _ex) {
                            // The reply stream for a user exception comes from the exception.
                            inputStream = (InputStream)_ex.getInputStream();
                            // The repository id picks which declared exception body to read next.
                            String id = inputStream.read_string();
                            // Five ids are recognised, one per declared application exception.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                throw (KindNotFoundException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0"))
                                throw (CardinalityViolationException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                                throw (SpecificationViolationException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualCreateEx:1.0"))
                                throw (OnlyActualCreateException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualCreateException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                throw (VOtoDOConversionException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                            // An id outside the declared five is reported as UnexpectedException
                            // with the id as message.
                            throw new UnexpectedException(id);
                        } catch(RemarshalException _rx) {
                            // Retrying needs no cleanup here: the finally below releases the reply
                            // before control returns to the loop.
                            continue;
                        } finally {
                            // Because this finally belongs to the inner try, it runs before any
                            // SystemException is handled by the outer catch.
                            _releaseReply(inputStream);
                        }
                    } catch(SystemException ex) {
                        // Converts ORB failures, including those raised while reading an exception
                        // body, into RemoteException subclasses.
                        throw Util.mapSystemException(ex);
                    }
                }
                // Local path: asks for the servant under the same operation name as the remote
                // request.
                ServantObject servantObject = _servant_preinvoke("createEmptyOnlyActualPartOfKind", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
                // No servant now; the loop tries again and re-evaluates isLocal.
                if(servantObject == null)
                    continue;
                try {
                    // Only the context and the OnlyActualVO are copied; agreementPartKindID is a
                    // primitive and is passed as it is.
                    Object args[] = Util.copyObjects(new Object[] {
                        applicationContext, _value
                    }, _orb());
                    // The copies are taken back out in the order they were put in.
                    ApplicationContext applicationContext_copy = (ApplicationContext)args[0];
                    OnlyActualVO _value_copy = (OnlyActualVO)args[1];
                    // The servant call and the copy of its result sit in one expression; a failure
                    // in either lands in the catch below.
                    OnlyActualVO _result = (OnlyActualVO)Util.copyObject(((AgreementAbstractInterface)servantObject.servant).createEmptyOnlyActualPartOfKind(applicationContext_copy, agreementPartKindID, _value_copy), _orb());
                    return _result;
                } catch(Throwable ex) {
                    // Copied so the caller never shares the exception object with the servant.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // Each declared exception keeps its own type on the way out.
                    if(exCopy instanceof KindNotFoundException)
                        throw (KindNotFoundException)exCopy;
                    if(exCopy instanceof CardinalityViolationException)
                        throw (CardinalityViolationException)exCopy;
                    if(exCopy instanceof SpecificationViolationException)
                        throw (SpecificationViolationException)exCopy;
                    if(exCopy instanceof OnlyActualCreateException)
                        throw (OnlyActualCreateException)exCopy;
                    if(exCopy instanceof VOtoDOConversionException)
                        throw (VOtoDOConversionException)exCopy;
                    // Anything undeclared goes through Util.wrapException.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Releases the servant after every local attempt that obtained one.
                    _servant_postinvoke(servantObject);
                }
            }
        } catch(Throwable undeclared$) {
            // Throws the original object unchanged, whatever its type.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Forwards createEmptyRoleOfKind, sending a kind id and an AgreementObjectReference and
     * receiving an AgreementRoleVO. Its declared exceptions include CreateChainedException, whose
     * repository id lies under a different package from the others. Retry and release follow
     * createEmptyOnlyActualPartOfKind.
     */
    public AgreementRoleVO createEmptyRoleOfKind(ApplicationContext applicationContext, int agreementKindID, AgreementObjectReference agreementReference)
        throws KindNotFoundException, SpecNotFoundException, CreateChainedException, java.rmi.RemoteException {
        try {
            // Loop ends only by return or throw; remarshal and a missing servant lead to another
            // pass.
            while(true) {
                // The remote branch is taken when the stub's delegate is not local.
                if(!Util.isLocal(this)) {
                    // Outside the inner try so the finally can reach it.
                    InputStream inputStream = null;
                    try {
                        try {
                            // The plain name is sent because createEmptyRoleOfKind is not
                            // overloaded.
                            org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream)_request("createEmptyRoleOfKind", true);
                            // The context is written first, as in every method here.
                            _os.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                            // agreementKindID goes out as a CORBA long between the two values,
                            // matching the parameter order.
                            _os.write_long(agreementKindID);
                            // The AgreementObjectReference is written under its own declared
                            // class.
                            _os.write_value(agreementReference, (class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference"))));
                            // Request is sent; exceptions from here cover user errors and
                            // remarshal requests.
                            inputStream = (InputStream)_invoke(_os);
                            // The reply carries an AgreementRoleVO rather than an OnlyActualVO.
                            AgreementRoleVO _result = (AgreementRoleVO)inputStream.read_value((class$za$co$liberty$agreement$client$vo$AgreementRoleVO != null ? class$za$co$liberty$agreement$client$vo$AgreementRoleVO : (class$za$co$liberty$agreement$client$vo$AgreementRoleVO = class$("za.co.garvevan.agreement.client.vo.AgreementRoleVO"))));
                            return _result;
                        } catch(ApplicationException _ex) {
                            // The user exception's stream begins with its repository id.
                            inputStream = (InputStream)_ex.getInputStream();
                            // The id is consumed here so the exception body can be read next.
                            String id = inputStream.read_string();
                            // Three ids are recognised, one for each declared application
                            // exception.
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                throw (KindNotFoundException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                            if(id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                                throw (SpecNotFoundException)inputStream.read_value((class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException"))));
                            // CreateChainedException belongs to an application exceptions package,
                            // so its id path differs from the agreement exceptions; the Ex suffix
                            // rule still applies.
                            if(id.equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0"))
                                throw (CreateChainedException)inputStream.read_value((class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException"))));
                            // Unknown ids end as UnexpectedException.
                            throw new UnexpectedException(id);
                        } catch(RemarshalException _rx) {
                            // A remarshal sends control back to the loop; the finally releases the
                            // reply first.
                            continue;
                        } finally {
                            // Runs before the outer SystemException handler, because it is
                            // attached to the inner try.
                            _releaseReply(inputStream);
                        }
                    } catch(SystemException ex) {
                        // ORB failures become RemoteException subclasses.
                        throw Util.mapSystemException(ex);
                    }
                }
                // Local path: the servant is requested under the same name and expected interface.
                ServantObject servantObject = _servant_preinvoke("createEmptyRoleOfKind", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))));
                // A null servant means another pass through the loop.
                if(servantObject == null)
                    continue;
                try {
                    // The context and the reference are copied together; the int is primitive.
                    Object args[] = Util.copyObjects(new Object[] {
                        applicationContext, agreementReference
                    }, _orb());
                    // Copies come back in the order they went in.
                    ApplicationContext applicationContext_copy = (ApplicationContext)args[0];
                    AgreementObjectReference agreementReference_copy = (AgreementObjectReference)args[1];
                    // The servant's AgreementRoleVO is copied before it is returned to the caller.
                    AgreementRoleVO _result = (AgreementRoleVO)Util.copyObject(((AgreementAbstractInterface)servantObject.servant).createEmptyRoleOfKind(applicationContext_copy, agreementKindID, agreementReference_copy), _orb());
                    return _result;
                } catch(Throwable ex) {
                    // The exception is copied before the type tests.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // Declared exceptions leave with their own types.
                    if(exCopy instanceof KindNotFoundException)
                        throw (KindNotFoundException)exCopy;
                    if(exCopy instanceof SpecNotFoundException)
                        throw (SpecNotFoundException)exCopy;
                    if(exCopy instanceof CreateChainedException)
                        throw (CreateChainedException)exCopy;
                    // Everything else is wrapped by Util.wrapException.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Pairs with the preinvoke above on every exit.
                    _servant_postinvoke(servantObject);
                }
            }
        } catch(Throwable undeclared$) {
            // Passes the original throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

/**
 * Forwards the five-argument evaluateRuleOfKind: a context, three ints and an OnlyActualVO go out,
 * and an OnlyActualVO comes back. There is no loop; a remarshal or a missing local servant is
 * handled by calling this method again with the same arguments. There is no rethrow$ wrapper
 * either, which compiles because every checked exception thrown here is declared.
 */
public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext arg0, int arg1, za.co.garvevan.agreement.client.vo.OnlyActualVO arg2, int arg3, int arg4) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException {

        // The if/else chooses the path once per call; neither branch falls through to the other.
        if (!Util.isLocal(this)) {
            // Assigned only by _invoke or by the ApplicationException handler; stays null if
            // _invoke itself throws.
            InputStream in = null;
            try {
                try {
                    // The name records each int parameter as long, matching the three write_long
                    // calls below.
                    OutputStream orbOut = (OutputStream) _request("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long", true);
                    // The ternary tests for null first, the reverse of most methods, but fills and
                    // reads the same cached field.
                    orbOut.write_value(arg0, (Class)(null == class$za$co$liberty$common$domain$ApplicationContext ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                    // arg1 follows the context directly; its position is fixed by the operation
                    // signature.
                    orbOut.write_long(arg1);
                    orbOut.write_value(arg2, (Class)(null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                    // arg3 and arg4 keep their positions after the OnlyActualVO. Swapping two ints
                    // would still marshal, but would deliver the values to the wrong parameters.
                    orbOut.write_long(arg3);
                    orbOut.write_long(arg4);
                    in = (InputStream)_invoke(orbOut);
                    // Decodes the returned OnlyActualVO.
                    za.co.garvevan.agreement.client.vo.OnlyActualVO middleware_result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value((Class)(null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                    return middleware_result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // The repository id is read before the exception body.
                    String id = in.read_string();
                    // Two ids are recognised, for the two declared application exceptions.
                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$KindNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
                    // Unknown ids become UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // A remarshal re-runs the whole method, including the isLocal check. The
                    // finally below still runs once the nested call has returned or thrown,
                    // releasing this attempt's stream.
                    return evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4);
                }
            } catch (SystemException ex) {
                // ORB failures become RemoteException subclasses.
                throw Util.mapSystemException(ex);
            } finally {
                 // Releases this attempt's reply, after the nested call when a remarshal led to
                 // one.
                 _releaseReply(in);
            }
        } else {
            // Local path: the servant is requested under the same name as the remote request.
            ServantObject so = _servant_preinvoke("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long", (Class)(null == class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface));
            // No servant is available, so the whole call is attempted again from the top, possibly
            // taking the remote path this time.
            if (so == null) {
                return evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4);
            }
            try {
                // The ints are left out of copying. arg0 and arg2 are then overwritten with their
                // copies, so this frame no longer refers to the caller's objects.
                Object[] objCopies = Util.copyObjects(new Object[] { arg0,arg2 }, _orb());
                arg0 = (za.co.garvevan.common.domain.ApplicationContext)objCopies[0];
                arg2 = (za.co.garvevan.agreement.client.vo.OnlyActualVO)objCopies[1];
                // The servant sees the copied objects and the original ints, in signature order.
                za.co.garvevan.agreement.client.vo.OnlyActualVO middleware_result = ((AgreementAbstractInterface)so.servant).evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4);
                // The result is copied before it goes back to the caller.
                return (za.co.garvevan.agreement.client.vo.OnlyActualVO) Util.copyObject(middleware_result, _orb());
            } catch (Throwable ctcEx) {
                // The parameter itself is reassigned to its copy before the type tests.
                ctcEx = (Throwable) Util.copyObject(ctcEx, _orb());
                // The two declared exceptions keep their types.
                if (ctcEx instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException) throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)ctcEx;
                if (ctcEx instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)ctcEx;
                // Anything else is wrapped.
                throw Util.wrapException(ctcEx);
            } finally {
                // Releases the servant whether the call returned or threw.
                _servant_postinvoke(so);
            }
        }
}


/**
 * Overload of evaluateRuleOfKind that also sends a LogicContext after the three ints. Its flow is
 * the same as the five-argument version: a single if/else, and retries by calling itself with all
 * six arguments.
 */
public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext arg0, int arg1, za.co.garvevan.agreement.client.vo.OnlyActualVO arg2, int arg3, int arg4, za.co.garvevan.agreement.domain.spec.logic.LogicContext arg5) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, RemoteException {

        // Remote path; the local path is the else branch.
        if (!Util.isLocal(this)) {
            // Null until _invoke or the exception handler assigns it.
            InputStream in = null;
            try {
                try {
                    // The mangled name adds the LogicContext type after the two trailing longs,
                    // which separates this overload from the five-argument one.
                    OutputStream orbOut = (OutputStream) _request("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                    orbOut.write_value(arg0, (Class)(null == class$za$co$liberty$common$domain$ApplicationContext ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext));
                    // The first int follows the context.
                    orbOut.write_long(arg1);
                    orbOut.write_value(arg2, (Class)(null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                    // The two trailing ints precede the LogicContext.
                    orbOut.write_long(arg3);
                    orbOut.write_long(arg4);
                    // The LogicContext is the last argument on the wire.
                    orbOut.write_value(arg5, (Class)(null == class$za$co$liberty$agreement$domain$spec$logic$LogicContext ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext));
                    in = (InputStream)_invoke(orbOut);
                    // The result is an OnlyActualVO, as in the other overload.
                    za.co.garvevan.agreement.client.vo.OnlyActualVO middleware_result = (za.co.garvevan.agreement.client.vo.OnlyActualVO)in.read_value((Class)(null == class$za$co$liberty$agreement$client$vo$OnlyActualVO ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO));
                    return middleware_result;
                } catch (ApplicationException ex) {
                    in = (InputStream) ex.getInputStream();
                    // Id of the user exception in the reply.
                    String id = in.read_string();
                    // The same two ids as the five-argument overload are recognised.
                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$KindNotFoundException ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                    if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)in.read_value((null == class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
                    // Other ids end as UnexpectedException.
                    throw new UnexpectedException(id);
                } catch (RemarshalException ex) {
                    // Re-entry passes the LogicContext too, so the retry sends the same six
                    // arguments.
                    return evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4,arg5);
                }
            } catch (SystemException ex) {
                // ORB failures become RemoteException subclasses.
                throw Util.mapSystemException(ex);
            } finally {
                 // Releases this attempt's stream after any nested retry has finished.
                 _releaseReply(in);
            }
        } else {
            // Local path uses the same mangled name for the servant lookup.
            ServantObject so = _servant_preinvoke("evaluateRuleOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__long__long__za_co_garvevan_agreement_domain_spec_logic_LogicContext", (Class)(null == class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface));
            // With no servant the method calls itself and re-evaluates isLocal.
            if (so == null) {
                return evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4,arg5);
            }
            try {
                // The LogicContext is copied together with the context and the OnlyActualVO, so
                // sharing between them survives the copy.
                Object[] objCopies = Util.copyObjects(new Object[] { arg0,arg2,arg5 }, _orb());
                arg0 = (za.co.garvevan.common.domain.ApplicationContext)objCopies[0];
                arg2 = (za.co.garvevan.agreement.client.vo.OnlyActualVO)objCopies[1];
                arg5 = (za.co.garvevan.agreement.domain.spec.logic.LogicContext)objCopies[2];
                // The servant receives copies for the three objects and the original ints.
                za.co.garvevan.agreement.client.vo.OnlyActualVO middleware_result = ((AgreementAbstractInterface)so.servant).evaluateRuleOfKind(arg0,arg1,arg2,arg3,arg4,arg5);
                // The result is copied before it is returned.
                return (za.co.garvevan.agreement.client.vo.OnlyActualVO) Util.copyObject(middleware_result, _orb());
            } catch (Throwable ctcEx) {
                // The exception is copied before the type tests.
                ctcEx = (Throwable) Util.copyObject(ctcEx, _orb());
                if (ctcEx instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException) throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException)ctcEx;
                if (ctcEx instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException)ctcEx;
                // Anything undeclared is wrapped.
                throw Util.wrapException(ctcEx);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(so);
            }
        }
}

    /**
     * Forwards executeRequest for a RequestVO, returning the RequestVO the target produces. Like
     * evaluateRuleOfKind it has no loop and retries by recursion. Its release of the reply sits in
     * a finally inside the SystemException try, so it runs before a system exception is mapped.
     */
    public RequestVO executeRequest(ApplicationContext context, RequestVO vo) throws RuleEvaluationException,LogicNotFoundException,LogicExecutionException,VOtoDOConversionException, RemoteException {
        // Remote path when the delegate is not local.
        if (! Util.isLocal(this)) {
            // Null until _invoke or the exception handler assigns it.
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                try {
                    // Four executeRequest overloads exist in this stub, differing by a
                    // LogicContext or an AgreementObjectReference, so this name lists the two
                    // parameter types.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO",true);
                    // Context first, then the RequestVO, in parameter order.
                    _out.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                    _out.write_value(vo, (class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO"))));

                    // Sends the request; user exceptions and remarshal requests surface here.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The reply is decoded as a RequestVO.
                    RequestVO _result = (RequestVO)_in.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
                    return _result;
                    
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    // The user exception's reply stream.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The id selects which declared exception body to read.
                    String _id = _in.read_string();
                    // The checks form an if/else chain ending in UnexpectedException, so exactly
                    // one branch throws.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                        throw (RuleEvaluationException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                        throw (LogicNotFoundException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                        throw (LogicExecutionException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (VOtoDOConversionException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // Re-entry with the same context and vo. Because the finally is attached to
                    // this try, this attempt's stream is released after the nested call completes.
                    return executeRequest(context, vo );
                } finally {
                    // Releases this attempt's reply on every exit, before the SystemException
                    // handler runs.
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                // Maps ORB failures to RemoteException subclasses.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant lookup under the same mangled name.
            ServantObject _so = _servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))) );
            // With no servant the method calls itself, which checks isLocal again before choosing
            // a path.
            if( _so == null)  
                return executeRequest(context, vo );
            try {
                // Both arguments are objects and are copied together.
                Object[] _args=new Object[] {context,vo};
                Object[] copy = Util.copyObjects(_args,_orb());
                // context and vo are reassigned to their copies, so the servant never touches the
                // caller's objects.
                context = (ApplicationContext)copy[0];
                vo = (RequestVO)copy[1];
                // The servant's result is copied in the same expression as the call, before being
                // returned.
                return (RequestVO)Util.copyObject(((AgreementAbstractInterface)_so.servant).executeRequest( context, vo ), _orb());
            } catch (Throwable ex) {
                // The exception is copied before the type tests.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // An if/else chain keeps the declared types; the wrap after it runs only when none
                // match.
                if (exCopy instanceof RuleEvaluationException)
                    throw (RuleEvaluationException)exCopy;
                else if (exCopy instanceof LogicNotFoundException)
                    throw (LogicNotFoundException)exCopy;
                else if (exCopy instanceof LogicExecutionException)
                    throw (LogicExecutionException)exCopy;
                else if (exCopy instanceof VOtoDOConversionException)
                    throw (VOtoDOConversionException)exCopy;
                // Anything undeclared is wrapped.
                throw Util.wrapException(exCopy);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Overload of executeRequest that adds a LogicContext. Marshalling, exception mapping and
     * recursive retry mirror the two-argument form, with the LogicContext written after the
     * RequestVO.
     */
    public RequestVO executeRequest(ApplicationContext context, RequestVO vo, LogicContext logicContext ) throws RuleEvaluationException,LogicNotFoundException,LogicExecutionException,VOtoDOConversionException, RemoteException {
        // Remote path when the delegate is not local.
        if (! Util.isLocal(this)) {
            // Null until _invoke or the exception handler assigns it.
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                try {
                    // The name adds the LogicContext type to the two-argument form.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext",true);
                    // The argument order is context, RequestVO, LogicContext; the receiving side
                    // reads them back in that order.
                    _out.write_value(context, (class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext"))));
                    _out.write_value(vo, (class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
                    // The LogicContext travels as a value of its own declared class.
                    _out.write_value(logicContext, (class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext"))));

                    // Sends and waits; exceptions raised here carry user errors or remarshal
                    // requests.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The RequestVO result.
                    RequestVO _result = (RequestVO)_in.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO"))));
                    return _result;
                } catch (org.omg.CORBA.portable.ApplicationException ex) {
                    // Reply stream of the user exception.
                    _in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                    // The id chooses one of four declared exception types.
                    String _id = _in.read_string();
                    // The if/else chain throws exactly once.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                        throw (RuleEvaluationException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                        throw (LogicNotFoundException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                        throw (LogicExecutionException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (VOtoDOConversionException)_in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                    else
                        throw new UnexpectedException(_id);
                } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                    // The retry passes the same three arguments; the finally then releases this
                    // attempt's stream.
                    return executeRequest(context,vo,logicContext );
                } finally {
                    // Runs on every exit from the inner try.
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                // ORB failures become RemoteException subclasses.
                throw Util.mapSystemException(ex);
            }
        } else {
            // Local path: servant lookup under the same mangled name.
            ServantObject _so = _servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface"))) );
            // A missing servant leads to a recursive call that re-evaluates isLocal.
            if( _so == null)
                return executeRequest(context,vo,logicContext);
            try {
                // All three arguments are objects and are copied together.
                Object[] _args=new Object[] {context,vo,logicContext};
                // A single copy call keeps any sharing among the three arguments.
                Object[] copy = Util.copyObjects(_args,_orb());
                context = (ApplicationContext)copy[0];
                vo = (RequestVO)copy[1];
                // logicContext is reassigned to its copy, so the servant's changes to it do not
                // reach the caller.
                logicContext = (LogicContext)copy[2];
                // The copied result is returned.
                return (RequestVO)Util.copyObject(((AgreementAbstractInterface)_so.servant).executeRequest( context,vo,logicContext ), _orb());
            } catch (Throwable ex) {
                // The exception is copied before the type tests.
                Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                // Declared types keep their identity through this chain.
                if (exCopy instanceof RuleEvaluationException)
                    throw (RuleEvaluationException)exCopy;
                else if (exCopy instanceof LogicNotFoundException)
                    throw (LogicNotFoundException)exCopy;
                else if (exCopy instanceof LogicExecutionException)
                    throw (LogicExecutionException)exCopy;
                else if (exCopy instanceof VOtoDOConversionException)
                    throw (VOtoDOConversionException)exCopy;
                // Undeclared throwables are wrapped.
                throw Util.wrapException(exCopy);
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(_so);
            }
        }
    }

/**
 * Overload of executeRequest that names the target by AgreementObjectReference instead of passing
 * a RequestVO, and declares OnlyActualNotFoundException in place of VOtoDOConversionException. It
 * uses the loop-based retry, with rethrow$ around the loop.
 */
public RequestVO executeRequest(ApplicationContext applicationContext, AgreementObjectReference agreementObjectReference)
        throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException
    {
        try
        {
            // Repeats after a remarshal or a missing local servant.
            while(true)
            {
                // Remote path when the delegate is not local.
                if(!Util.isLocal(this))
                {
                    // Declared here so the finally can release it.
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // The name lists the AgreementObjectReference type, which separates
                            // this overload from the RequestVO one.
                            OutputStream _out = (OutputStream)_request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                            // Context first; the reader on the other side relies on this order.
                            _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                            // The reference travels as a value of its declared class.
                            _out.write_value(agreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                            // Sends and waits; user exceptions and remarshal requests surface
                            // here.
                            _in = (InputStream)_invoke(_out);
                            // The result is a RequestVO even though none was sent.
                            RequestVO $result = (RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                            return $result;
                        }
                        catch(ApplicationException _ex)
                        {
                            // The user exception's reply stream.
                            _in = (InputStream)_ex.getInputStream();
                            // The id is read before the body.
                            String _id = _in.read_string();
                            // Four ids are recognised, one per declared application exception.
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                                throw (RuleEvaluationException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                throw (LogicNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                                throw (LogicExecutionException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
                            // OnlyActualNotFoundException is the type this overload declares
                            // instead of VOtoDOConversionException.
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                throw (OnlyActualNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                            // Unknown ids end as UnexpectedException.
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException ex)
                    {
                        // ORB failures become RemoteException subclasses.
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        // Runs on every exit, including before the remarshal continue.
                        _releaseReply(_in);
                    }
                }
                // Local path: the servant is requested under the same mangled name.
                ServantObject _so = _servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
                // No servant; the loop starts another pass.
                if(_so == null)
                    continue;
                try
                {
                    // The array is filled element by element; its order must match the casts that
                    // follow.
                    Object _arguments[] = new Object[2];
                    _arguments[0] = applicationContext;
                    _arguments[1] = agreementObjectReference;
                    // The copied array replaces the original before the casts.
                    _arguments = Util.copyObjects(_arguments, _orb());
                    // The parameters are overwritten with their copies, so the servant gets only
                    // copies.
                    applicationContext = (ApplicationContext)_arguments[0];
                    agreementObjectReference = (AgreementObjectReference)_arguments[1];
                    // The servant works on the copied arguments.
                    RequestVO $result = ((AgreementAbstractInterface)_so.servant).executeRequest(applicationContext, agreementObjectReference);
                    // $result is replaced by its copy so the servant's object is not returned.
                    $result = (RequestVO)Util.copyObject($result, _orb());
                    return $result;
                }
                catch(Throwable ex)
                {
                    // The exception is copied before the type tests.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // Declared types are rethrown as themselves, in declaration order.
                    if(exCopy instanceof RuleEvaluationException)
                        throw (RuleEvaluationException)exCopy;
                    if(exCopy instanceof LogicNotFoundException)
                        throw (LogicNotFoundException)exCopy;
                    if(exCopy instanceof LogicExecutionException)
                        throw (LogicExecutionException)exCopy;
                    if(exCopy instanceof OnlyActualNotFoundException)
                        throw (OnlyActualNotFoundException)exCopy;
                    // Everything else is wrapped.
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    // Releases the servant on every exit.
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(Throwable undeclared$)
        {
            // Passes the original throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

/**
 * Overload of executeRequest taking an AgreementObjectReference and a LogicContext; same structure
 * as the two-argument reference overload, with the LogicContext as third argument.
 */
public RequestVO executeRequest(ApplicationContext applicationContext, AgreementObjectReference agreementObjectReference, LogicContext logicContext)
        throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException, OnlyActualNotFoundException, RemoteException
    {
        try
        {
            // Repeats after a remarshal or a missing local servant.
            while(true)
            {
                // Remote path when the delegate is not local.
                if(!Util.isLocal(this))
                {
                    // Declared here so the finally can release it.
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // The name extends the reference overload's name with the LogicContext
                            // type.
                            OutputStream _out = (OutputStream)_request("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                            // Context first, then reference, then LogicContext.
                            _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                            _out.write_value(agreementObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                            // The LogicContext is the last value written.
                            _out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext == null ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext);
                            // Sends and waits for the reply.
                            _in = (InputStream)_invoke(_out);
                            // Decodes the returned RequestVO.
                            RequestVO $result = (RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                            return $result;
                        }
                        catch(ApplicationException _ex)
                        {
                            // The user exception's reply stream.
                            _in = (InputStream)_ex.getInputStream();
                            // The id selects the exception body to read.
                            String _id = _in.read_string();
                            // The same four ids as the two-argument reference overload are
                            // recognised.
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                                throw (RuleEvaluationException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                throw (LogicNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                                throw (LogicExecutionException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
                            if(_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                                throw (OnlyActualNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                            // Unknown ids become UnexpectedException.
                            throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // the request has to be sent again
                            continue;
                        }
                    }
                    catch(SystemException ex)
                    {
                        // ORB failures become RemoteException subclasses.
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        // Runs on every exit, including before the continue.
                        _releaseReply(_in);
                    }
                }
                // Local path: servant lookup under the same mangled name.
                ServantObject _so = _servant_preinvoke("executeRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
                // No servant; another pass.
                if(_so == null)
                    continue;
                try
                {
                    // Three slots, filled in parameter order to match the casts below.
                    Object _arguments[] = new Object[3];
                    _arguments[0] = applicationContext;
                    _arguments[1] = agreementObjectReference;
                    _arguments[2] = logicContext;
                    // A single copy call keeps any sharing among the three arguments.
                    _arguments = Util.copyObjects(_arguments, _orb());
                    applicationContext = (ApplicationContext)_arguments[0];
                    agreementObjectReference = (AgreementObjectReference)_arguments[1];
                    // logicContext now refers to the copy.
                    logicContext = (LogicContext)_arguments[2];
                    // The servant receives only copies.
                    RequestVO $result = ((AgreementAbstractInterface)_so.servant).executeRequest(applicationContext, agreementObjectReference, logicContext);
                    // The result is copied before being returned.
                    $result = (RequestVO)Util.copyObject($result, _orb());
                    return $result;
                }
                catch(Throwable ex)
                {
                    // The exception is copied before the type tests.
                    Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
                    // Declared types keep their identity.
                    if(exCopy instanceof RuleEvaluationException)
                        throw (RuleEvaluationException)exCopy;
                    if(exCopy instanceof LogicNotFoundException)
                        throw (LogicNotFoundException)exCopy;
                    if(exCopy instanceof LogicExecutionException)
                        throw (LogicExecutionException)exCopy;
                    if(exCopy instanceof OnlyActualNotFoundException)
                        throw (OnlyActualNotFoundException)exCopy;
                    // Undeclared throwables are wrapped.
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    // Releases the servant on every exit.
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(Throwable undeclared$)
        {
            // Passes the original throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Asks the target for the AvailableRequestVO array for an AgreementObjectReference. The try
     * wraps the request directly and handles ApplicationException, RemarshalException and
     * SystemException as siblings. A nested try inside the ApplicationException handler maps a
     * SystemException raised while the exception body is read.
     */
    public AvailableRequestVO[] getAvailableRequests(ApplicationContext appContext, AgreementObjectReference agrRef)
            throws OnlyActualNotFoundException, RemoteException {
        try {
            // retried after a remarshal request or when no local servant is available
            while (true) {
                // The else branch keeps the remote and local paths exclusive within a single pass.
                if (!Util.isLocal(this)) {

                    // Declared outside the try so the finally can release it.
                    InputStream in = null;
                    try {
                        // getAvailableRequests is not overloaded, so the plain name is sent.
                        OutputStream out = (OutputStream) _request("getAvailableRequests", true);
                        // Context first, then the reference, in parameter order.
                        out.write_value(appContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        out.write_value(agrRef, class$za$co$liberty$agreement$common$AgreementObjectReference == null ? (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")) : class$za$co$liberty$agreement$common$AgreementObjectReference);
                        in = (InputStream) _invoke(out);
                        // An array result is read with the array class, loaded by its binary name
                        // with a leading [L and a trailing semicolon.
                        AvailableRequestVO[] result = (AvailableRequestVO[]) in.read_value(array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO == null ? (array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO = class$("[Lza.co.garvevan.agreement.client.vo.AvailableRequestVO;")) : array$Lza$co$liberty$agreement$client$vo$AvailableRequestVO);
                        return result;
                    } catch (ApplicationException localApplicationException) {
                        // A SystemException thrown inside a catch block is not caught by a sibling
                        // catch of the same try, so this nested try maps it instead.
                        try {
                            in = (InputStream) localApplicationException.getInputStream();
                            // The id comes first in the exception reply.
                            String id = in.read_string();
                            // OnlyActualNotFoundException is the only application exception this
                            // method declares.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw ((OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException));
                            }
                            // Any other id becomes UnexpectedException.
                            throw new UnexpectedException(id);
                        } catch (SystemException localSystemException) {
                            // Maps system failures raised while decoding the exception body.
                            throw Util.mapSystemException(localSystemException);
                        }
                    } catch (RemarshalException localRemarshalException) {
                        // A remarshal sends control back to the loop after the finally releases
                        // the reply.
                        continue;
                    } catch (SystemException localSystemException) {
                        // Maps ORB failures from the request, the invocation or the result
                        // decoding.
                        throw Util.mapSystemException(localSystemException);
                    } finally {
                        // Runs on every exit from the remote attempt.
                        _releaseReply(in);
                    }
                } else {
                    // Local path: the servant is requested under the plain name.
                    ServantObject so = _servant_preinvoke("getAvailableRequests", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);

                    // A null servant leads to another pass and a fresh isLocal check.
                    if (so == null) {
                        continue;
                    }

                    try {
                        // Both arguments are copied in one call.
                        Object[] tmp = Util.copyObjects(new Object[]{appContext, agrRef}, _orb());
                        // The parameters are overwritten with their copies.
                        appContext = (ApplicationContext) tmp[0];
                        agrRef = (AgreementObjectReference) tmp[1];
                        // The servant's array is copied before it is returned.
                        AvailableRequestVO[] result = (AvailableRequestVO[]) Util.copyObject(((AgreementAbstractInterface) so.servant).getAvailableRequests(appContext, agrRef), _orb());
                        return result;
                    } catch (Throwable ex) {
                        // The exception is copied before the type test.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        if ((exCopy instanceof OnlyActualNotFoundException)) {
                            throw ((OnlyActualNotFoundException) exCopy);
                        }
                        // Undeclared throwables are wrapped.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Releases the servant on every exit.
                        _servant_postinvoke(so);
                    }

                }
            }
        } catch (Throwable undeclared$) {
            // Passes the original throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Forwards getComponentsOfKind, sending a kind id and an OnlyActualVO and receiving an
     * OnlyActualVO array. Its structure follows getAvailableRequests, including the nested try
     * that maps system failures while an exception body is read.
     */
    public OnlyActualVO[] getComponentsOfKind(ApplicationContext appContext, int kind, OnlyActualVO onlyActual)
            throws KindNotFoundException, SpecificationViolationException, VOtoDOConversionException, RemoteException {
        try {
            // retried after a remarshal request or when no local servant is available
            while (true) {
                // Remote path when the delegate is not local.
                if (!Util.isLocal(this)) {

                    // Declared outside the try so the finally can release it.
                    InputStream in = null;
                    try {
                        // The plain name is sent because the method is not overloaded.
                        OutputStream out = (OutputStream) _request("getComponentsOfKind", true);
                        out.write_value(appContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        // The kind id goes out as a CORBA long between the two values.
                        out.write_long(kind);
                        // The OnlyActualVO is written last.
                        out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO == null ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO);
                        in = (InputStream) _invoke(out);
                        // The result is read as an array of OnlyActualVO, using the array class.
                        OnlyActualVO[] result = (OnlyActualVO[]) in.read_value(array$Lza$co$liberty$agreement$client$vo$OnlyActualVO == null ? (array$Lza$co$liberty$agreement$client$vo$OnlyActualVO = class$("[Lza.co.garvevan.agreement.client.vo.OnlyActualVO;")) : array$Lza$co$liberty$agreement$client$vo$OnlyActualVO);
                        return result;
                    } catch (ApplicationException localApplicationException) {
                        // Guards the decoding of the exception body against system exceptions,
                        // which sibling catches would not see.
                        try {
                            in = (InputStream) localApplicationException.getInputStream();
                            // Reads the repository id of the user exception.
                            String id = in.read_string();
                            // Three ids are recognised, one per declared application exception.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw ((KindNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$KindNotFoundException));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw ((SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw ((VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException));
                            }
                            // Unknown ids become UnexpectedException.
                            throw new UnexpectedException(id);
                        } catch (SystemException localSystemException) {
                            // Maps system failures raised during exception decoding.
                            throw Util.mapSystemException(localSystemException);
                        }
                    } catch (RemarshalException localRemarshalException) {
                        // Remarshal: another pass after the finally releases the reply.
                        continue;
                    } catch (SystemException localSystemException) {
                        // Maps ORB failures on the normal path.
                        throw Util.mapSystemException(localSystemException);
                    } finally {
                        // Releases this attempt's reply.
                        _releaseReply(in);
                    }
                } else {
                    // Local path: servant lookup under the plain name.
                    ServantObject so = _servant_preinvoke("getComponentsOfKind", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);

                    // No servant: another pass.
                    if (so == null) {
                        continue;
                    }

                    try {
                        // The kind id is primitive, so only the context and the OnlyActualVO are
                        // copied.
                        Object[] tmp = Util.copyObjects(new Object[]{appContext, onlyActual}, _orb());
                        appContext = (ApplicationContext) tmp[0];
                        onlyActual = (OnlyActualVO) tmp[1];
                        // The returned array is copied as a whole before the caller sees it.
                        OnlyActualVO[] result = (OnlyActualVO[]) Util.copyObject(((AgreementAbstractInterface) so.servant).getComponentsOfKind(appContext, kind, onlyActual), _orb());
                        return result;
                    } catch (Throwable ex) {
                        // The exception is copied before the type tests.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        // Each declared type is rethrown as itself.
                        if ((exCopy instanceof KindNotFoundException)) {
                            throw ((KindNotFoundException) exCopy);
                        }
                        if ((exCopy instanceof SpecificationViolationException)) {
                            throw ((SpecificationViolationException) exCopy);
                        }
                        if ((exCopy instanceof VOtoDOConversionException)) {
                            throw ((VOtoDOConversionException) exCopy);
                        }
                        // Undeclared throwables are wrapped.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Releases the servant on every exit.
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Passes the original throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Forwards getRaisedRequests, sending an OnlyActualVO and receiving a RequestVO array. It
     * follows getAvailableRequests in structure and declares only OnlyActualNotFoundException.
     */
    public RequestVO[] getRaisedRequests(ApplicationContext appContext, OnlyActualVO onlyActual)
            throws OnlyActualNotFoundException, RemoteException {
        try {
            // retried after a remarshal request or when no local servant is available
            while (true) {
                // Remote path when the delegate is not local.
                if (!Util.isLocal(this)) {

                    // Declared outside the try so the finally can release it.
                    InputStream in = null;
                    try {
                        // Plain operation name; the method is not overloaded.
                        OutputStream out = (OutputStream) _request("getRaisedRequests", true);
                        // Context, then the OnlyActualVO, in parameter order.
                        out.write_value(appContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO == null ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO);
                        in = (InputStream) _invoke(out);
                        // The array result is decoded with the RequestVO array class.
                        RequestVO[] result = (RequestVO[]) in.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO == null ? (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")) : array$Lza$co$liberty$agreement$client$vo$RequestVO);
                        return result;
                    } catch (ApplicationException localApplicationException) {
                        // Protects the exception decoding against system exceptions, which the
                        // sibling catch would miss.
                        try {
                            in = (InputStream) localApplicationException.getInputStream();
                            // Reads the id of the user exception.
                            String id = in.read_string();
                            // The one declared application exception is recognised here.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw ((OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException));
                            }
                            // Other ids become UnexpectedException.
                            throw new UnexpectedException(id);
                        } catch (SystemException localSystemException) {
                            // Maps failures raised while decoding the exception.
                            throw Util.mapSystemException(localSystemException);
                        }
                    } catch (RemarshalException localRemarshalException) {
                        // Remarshal: another pass.
                        continue;
                    } catch (SystemException localSystemException) {
                        // ORB failures on the normal path become RemoteException subclasses.
                        throw Util.mapSystemException(localSystemException);
                    } finally {
                        // Releases this attempt's reply.
                        _releaseReply(in);
                    }
                } else {
                    // Local path under the plain name.
                    ServantObject so = _servant_preinvoke("getRaisedRequests", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);

                    // No servant: another pass.
                    if (so == null) {
                        continue;
                    }

                    try {
                        // Both object arguments are copied together.
                        Object[] tmp = Util.copyObjects(new Object[]{appContext, onlyActual}, _orb());
                        appContext = (ApplicationContext) tmp[0];
                        onlyActual = (OnlyActualVO) tmp[1];
                        // The servant's RequestVO array is copied before it is returned.
                        RequestVO[] result = (RequestVO[]) Util.copyObject(((AgreementAbstractInterface) so.servant).getRaisedRequests(appContext, onlyActual), _orb());
                        return result;
                    } catch (Throwable ex) {
                        // The exception is copied before the type test.
                        Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                        if ((exCopy instanceof OnlyActualNotFoundException)) {
                            throw ((OnlyActualNotFoundException) exCopy);
                        }
                        // Undeclared throwables are wrapped.
                        throw Util.wrapException(exCopy);
                    } finally {
                        // Releases the servant on every exit.
                        _servant_postinvoke(so);
                    }

                }
            }
        } catch (Throwable undeclared$) {
            // Passes the original throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }
	
	/**
	 * Forwards the getRequests overload that filters by an array of RequestStatusEnumeration,
	 * returning a RequestVO array. The for(;;) loop plays the same role as while(true) elsewhere:
	 * it repeats after a remarshal or a missing local servant.
	 */
	public za.co.garvevan.agreement.client.vo.RequestVO[] getRequests(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.OnlyActualVO vo, za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[] statuses)throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException,java.rmi.RemoteException {
	  try {
		  for (;;) {
		  // Remote path when the delegate is not local.
		  if (!Util.isLocal(this)) {
		  // Declared outside the inner try so the finally can release it.
		  InputStream $in = null;
		  try {
		  try {
			  // The array parameter appears in the name with the boxedRMI prefix and seq1, the
			  // Java-to-IDL form for a one-dimensional array of that type.
			  OutputStream $out = (OutputStream) _request ("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration", true);
			  // Context first; order on the wire follows the parameter list.
			  $out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			  $out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
			  // cast_array supplies the Serializable that write_value needs. The array class
			  // passed with it gives the declared element type, so the enumeration values travel
			  // as elements of that array.
			  $out.write_value(cast_array(statuses), array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));
			  // Sends and waits for the reply.
			  $in = (InputStream) _invoke($out);
			  // The result is read as a RequestVO array and returned directly.
			  return (za.co.garvevan.agreement.client.vo.RequestVO[]) $in.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
		  } catch (ApplicationException $ex) {
		  	// The user exception's reply stream.
		  	$in = (InputStream) $ex.getInputStream ();
			// The id is read before the exception body.
			String _id = $in.read_string();
		  	// The if/else means UnexpectedException is thrown only when the id differs from the
		  	// one declared exception.
		  	if (_id.equals ("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
		  	throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
		  	else throw new UnexpectedException(_id);
		  } catch (RemarshalException $rm) {
			  // Remarshal: the finally releases the reply, then the loop repeats.
			  continue;
		  }
		  } catch (SystemException $ex) {
			  // ORB failures become RemoteException subclasses.
			  throw Util.mapSystemException($ex);
		  } finally {
		  	  // Runs on every exit from the remote attempt.
		  	  _releaseReply ($in);
		  }
		  } else {
		  	// Local path: servant lookup under the same mangled name.
		  	ServantObject $so = _servant_preinvoke ("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			// No servant: another pass.
			if ($so == null)
				continue;
		  	try {
				// The statuses array is copied with the other arguments, so the servant cannot
				// change the caller's array.
				Object[] args = Util.copyObjects (new Object[]{context, vo, statuses}, _orb());
				context = (za.co.garvevan.common.domain.ApplicationContext) args[0];
				vo = (za.co.garvevan.agreement.client.vo.OnlyActualVO) args[1];
				// All three parameters now refer to the copies.
				statuses = (za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[]) args[2];
				// The servant's array result is copied before being returned.
				za.co.garvevan.agreement.client.vo.RequestVO[] $result = (za.co.garvevan.agreement.client.vo.RequestVO[])Util.copyObject (((AgreementAbstractInterface) $so.servant).getRequests(context, vo, statuses), _orb());
				return $result;
		  	} catch (Throwable $ex) {
				// The exception is replaced by its copy before the type test.
				$ex = (Throwable) Util.copyObject ($ex, _orb());
				if ($ex instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)$ex;
				// Undeclared throwables are wrapped.
				throw Util.wrapException ($ex);
			} finally {
				// Releases the servant on every exit.
				_servant_postinvoke ($so);
		    }
		  }
		  }
	  } catch (Throwable throwable) { throw rethrow$(throwable); }
    }
	
	
	/**
	 * Forwards the getRequests overload that filters by both a status array and a
	 * RequestKindEnumeration array. It matches the status-only overload except for the extra array
	 * argument on both paths.
	 */
	public za.co.garvevan.agreement.client.vo.RequestVO[] getRequests(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.OnlyActualVO vo, za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[] statuses, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] kinds)throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException,java.rmi.RemoteException {
	  try {
		  for (;;) {
		  // Remote path when the delegate is not local.
		  if (!Util.isLocal(this)) {
		  // Declared outside the inner try so the finally can release it.
		  InputStream $in = null;
		  try {
		  try {
			  // The name carries two boxedRMI array types, status first, then kind, matching the
			  // parameter order.
			  OutputStream $out = (OutputStream) _request ("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration", true);
			  // Context first, then the OnlyActualVO.
			  $out.write_value(context, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
			  $out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
			  // The status array is written before the kind array; reversing them would hand each
			  // array to the wrong parameter.
			  $out.write_value(cast_array(statuses), array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestStatusEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestStatusEnumeration;")));
			  // The kind array is also widened through cast_array and written with its array
			  // class.
			  $out.write_value(cast_array(kinds), array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration : (array$Lza$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("[Lza.co.garvevan.agreement.common.enums.RequestKindEnumeration;")));
			  // Sends and waits for the reply.
			  $in = (InputStream) _invoke($out);
			  // Decodes the RequestVO array result.
			  return (za.co.garvevan.agreement.client.vo.RequestVO[]) $in.read_value(array$Lza$co$liberty$agreement$client$vo$RequestVO != null ? array$Lza$co$liberty$agreement$client$vo$RequestVO : (array$Lza$co$liberty$agreement$client$vo$RequestVO = class$("[Lza.co.garvevan.agreement.client.vo.RequestVO;")));
		  }
		  catch (ApplicationException $ex) {
			  // The user exception's reply stream.
			  $in = (InputStream) $ex.getInputStream ();
			  // The id is read before the body.
			  String _id = $in.read_string();
			  // Only OnlyActualNotFoundException is declared; any other id falls to the else.
			  if (_id.equals ("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
			  throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) $in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
			  else throw new UnexpectedException(_id);
		  } catch (RemarshalException $rm) {
			  // Remarshal: another pass after the reply is released.
			  continue;
		  }
		  } catch (SystemException $ex) {
			  // ORB failures become RemoteException subclasses.
			  throw Util.mapSystemException($ex);
		  } finally {
		  	  // Runs on every exit.
		  	  _releaseReply ($in);
		  }
		  } else {
		  	// Local path: servant lookup under the same mangled name.
		  	ServantObject $so = _servant_preinvoke ("getRequests__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestStatusEnumeration__org_omg_boxedRMI_za_co_garvevan_agreement_common_enums_seq1_RequestKindEnumeration", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			  // No servant: another pass.
			  if ($so == null) continue;
			  try {
			  	// Both arrays are copied with the context and the OnlyActualVO in one call.
			  	Object[] args = Util.copyObjects (new Object[]{context, vo, statuses, kinds}, _orb());
				context = (za.co.garvevan.common.domain.ApplicationContext) args[0];
				vo = (za.co.garvevan.agreement.client.vo.OnlyActualVO) args[1];
				statuses = (za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[]) args[2];
				// kinds now refers to its copy, like the other three parameters.
				kinds = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration[]) args[3];
				// The servant's result is copied before it is returned.
				za.co.garvevan.agreement.client.vo.RequestVO[] $result = (za.co.garvevan.agreement.client.vo.RequestVO[])Util.copyObject (((AgreementAbstractInterface) $so.servant).getRequests(context, vo, statuses, kinds), _orb());
				return $result;
			  } catch (Throwable $ex) {
				  // The exception is replaced by its copy.
				  $ex = (Throwable) Util.copyObject ($ex, _orb());
				  if ($ex instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)$ex;
				  // Undeclared throwables are wrapped.
				  throw Util.wrapException ($ex);
			  } finally {
			  	  // Releases the servant on every exit.
			  	  _servant_postinvoke ($so);
			  }
		  }
		  }
	  } catch (Throwable throwable) { throw rethrow$(throwable); }
    }

   /**
    * Forwards the getRolesOfKind overload that names the subject by OnlyActualVO, returning an
    * AgreementRoleVO array. A null servant skips the local block and the while loop tries again.
    */
   public AgreementRoleVO[] getRolesOfKind(ApplicationContext ctx, int kind, OnlyActualVO vo) throws KindNotFoundException, SpecificationViolationException, VOtoDOConversionException, RemoteException {
      try {
         // retried after a remarshal request, or when no local servant could be obtained
         while(true) {
            // Remote path when the delegate is not local.
            if(!Util.isLocal(this)) {
               // Declared outside the inner try so the finally can release it.
               InputStream in = null;

               try {
                  try {
                     // getRolesOfKind is overloaded, so the name lists its parameter types, with
                     // int shown as long.
                     OutputStream out = (OutputStream)this._request("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", true);
                     out.write_value(ctx, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                     // The kind id goes out as a CORBA long between the two values.
                     out.write_long(kind);
                     // The OnlyActualVO is the last value written.
                     out.write_value(vo, class$za$co$liberty$agreement$client$vo$OnlyActualVO == null?(class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")):class$za$co$liberty$agreement$client$vo$OnlyActualVO);
                     in = (InputStream)this._invoke(out);
                     // The reply is decoded as an AgreementRoleVO array and returned.
                     return (AgreementRoleVO[])in.read_value(array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO == null?(array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;")):array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO);
                  } catch (ApplicationException applicationexception) {
                     in = (InputStream)applicationexception.getInputStream();
                     // Reads the id of the user exception.
                     String s = in.read_string();
                     // The if/else chain recognises the three declared ids and throws exactly
                     // once.
                     if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                        throw (KindNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")):class$za$co$liberty$agreement$common$exceptions$KindNotFoundException);
                     } else if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null?(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")):class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
                     } else if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (VOtoDOConversionException)in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null?(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")):class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
                     } else {
                        // Unknown ids become UnexpectedException.
                        throw new UnexpectedException(s);
                     }
                  } catch (RemarshalException remarshalexception) {
                     // Remarshal: another pass after the reply is released.
                     continue;
                  }
               } catch (SystemException systemexception) {
                  // ORB failures become RemoteException subclasses.
                  throw Util.mapSystemException(systemexception);
               } finally {
                  // Runs on every exit from the remote attempt.
                  this._releaseReply(in);
               }
            }

            // Local path: servant lookup under the mangled name.
            ServantObject servantobject = this._servant_preinvoke("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            // When null, execution reaches the end of the loop body and starts another pass.
            if(servantobject != null) {
               try {
                  // Only the object arguments are gathered; kind is primitive.
                  Object[] args = new Object[]{ctx, vo};
                  // The copies replace the originals in the array.
                  args = Util.copyObjects(args, this._orb());
                  ApplicationContext ctxCopy = (ApplicationContext)args[0];
                  OnlyActualVO voCopy = (OnlyActualVO)args[1];
                  // The servant receives the copies and the original kind.
                  AgreementRoleVO[] result = ((AgreementAbstractInterface)servantobject.servant).getRolesOfKind(ctxCopy, kind, voCopy);
                  // The array result is copied before being returned.
                  return (AgreementRoleVO[])Util.copyObject(result, this._orb());
               } catch (Throwable throwable) {
                  // The exception is copied before the type tests.
                  Throwable copied = (Throwable)Util.copyObject(throwable, this._orb());
                  // Declared types are rethrown as themselves.
                  if(copied instanceof KindNotFoundException) {
                     throw (KindNotFoundException)copied;
                  } else if(copied instanceof SpecificationViolationException) {
                     throw (SpecificationViolationException)copied;
                  } else if(copied instanceof VOtoDOConversionException) {
                     throw (VOtoDOConversionException)copied;
                  } else {
                     // Undeclared throwables are wrapped.
                     throw Util.wrapException(copied);
                  }
               } finally {
                  // Releases the servant on every exit.
                  this._servant_postinvoke(servantobject);
               }
            }
         }
      } catch (Throwable undeclared$) {
         // Passes the original throwable on unchanged.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Forwards the getRolesOfKind overload that names the subject by AgreementObjectReference. It
    * declares OnlyActualNotFoundException and KindNotFoundException and otherwise matches the
    * OnlyActualVO overload.
    */
   public AgreementRoleVO[] getRolesOfKind(ApplicationContext ctx, int kind, AgreementObjectReference obj) throws OnlyActualNotFoundException, KindNotFoundException, RemoteException {
      try {
         // retried after a remarshal request, or when no local servant could be obtained
         while(true) {
            // Remote path when the delegate is not local.
            if(!Util.isLocal(this)) {
               // Declared outside the inner try so the finally can release it.
               InputStream in = null;

               try {
                  try {
                     // The name ends in the AgreementObjectReference type, which separates it from
                     // the OnlyActualVO overload.
                     OutputStream out = (OutputStream)this._request("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference", true);
                     out.write_value(ctx, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                     // The kind id sits between the context and the reference.
                     out.write_long(kind);
                     // The reference is written under its own declared class.
                     out.write_value(obj, class$za$co$liberty$agreement$common$AgreementObjectReference == null?(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")):class$za$co$liberty$agreement$common$AgreementObjectReference);
                     in = (InputStream)this._invoke(out);
                     // Decodes the AgreementRoleVO array result.
                     return (AgreementRoleVO[])in.read_value(array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO == null?(array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO = class$("[Lza.co.garvevan.agreement.client.vo.AgreementRoleVO;")):array$Lza$co$liberty$agreement$client$vo$AgreementRoleVO);
                  } catch (ApplicationException applicationexception) {
                     in = (InputStream)applicationexception.getInputStream();
                     // Reads the id of the user exception.
                     String s = in.read_string();
                     // OnlyActualNotFoundException is tested first, then KindNotFoundException.
                     if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")):class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                     } else if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                        throw (KindNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")):class$za$co$liberty$agreement$common$exceptions$KindNotFoundException);
                     } else {
                        // Other ids become UnexpectedException.
                        throw new UnexpectedException(s);
                     }
                  } catch (RemarshalException remarshalexception) {
                     // Remarshal: another pass.
                     continue;
                  }
               } catch (SystemException systemexception) {
                  // ORB failures become RemoteException subclasses.
                  throw Util.mapSystemException(systemexception);
               } finally {
                  // Runs on every exit from the remote attempt.
                  this._releaseReply(in);
               }
            }

            // Local path: servant lookup under the mangled name.
            ServantObject servantobject = this._servant_preinvoke("getRolesOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            // A null servant falls through to the next loop pass.
            if(servantobject != null) {
               try {
                  // Only the object arguments are copied; kind is primitive.
                  Object[] args = new Object[]{ctx, obj};
                  // A single copy call keeps any sharing between the two arguments.
                  args = Util.copyObjects(args, this._orb());
                  ApplicationContext ctxCopy = (ApplicationContext)args[0];
                  AgreementObjectReference objCopy = (AgreementObjectReference)args[1];
                  // The servant receives the copies and the original kind.
                  AgreementRoleVO[] result = ((AgreementAbstractInterface)servantobject.servant).getRolesOfKind(ctxCopy, kind, objCopy);
                  // The array result is copied before it is returned.
                  return (AgreementRoleVO[])Util.copyObject(result, this._orb());
               } catch (Throwable throwable) {
                  // The exception is copied before the type tests.
                  Throwable copied = (Throwable)Util.copyObject(throwable, this._orb());
                  if(copied instanceof OnlyActualNotFoundException) {
                     throw (OnlyActualNotFoundException)copied;
                  } else if(copied instanceof KindNotFoundException) {
                     throw (KindNotFoundException)copied;
                  } else {
                     // Undeclared throwables are wrapped.
                     throw Util.wrapException(copied);
                  }
               } finally {
                  // Releases the servant on every exit.
                  this._servant_postinvoke(servantobject);
               }
            }
         }
      } catch (Throwable undeclared$) {
         // Passes the original throwable on unchanged.
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Forwards getStartDate for an AgreementObjectReference, returning a java.sql.Date. A null
    * servant skips the local block and the loop tries again.
    */
   public Date getStartDate(ApplicationContext ctx, AgreementObjectReference obj) throws OnlyActualNotFoundException, RemoteException {
      try {
         // retried after a remarshal request, or when no local servant could be obtained
         while(true) {
            // Remote path when the delegate is not local.
            if(!Util.isLocal(this)) {
               // Declared outside the inner try so the finally can release it.
               InputStream in = null;

               try {
                  try {
                     // Plain name: getStartDate is not overloaded.
                     OutputStream out = (OutputStream)this._request("getStartDate", true);
                     // Context first, then the reference.
                     out.write_value(ctx, class$za$co$liberty$common$domain$ApplicationContext == null?(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")):class$za$co$liberty$common$domain$ApplicationContext);
                     out.write_value(obj, class$za$co$liberty$agreement$common$AgreementObjectReference == null?(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")):class$za$co$liberty$agreement$common$AgreementObjectReference);
                     in = (InputStream)this._invoke(out);
                     // java.sql.Date is Serializable and is read back as a value of that class.
                     return (Date)in.read_value(class$java$sql$Date == null?(class$java$sql$Date = class$("java.sql.Date")):class$java$sql$Date);
                  } catch (ApplicationException applicationexception) {
                     in = (InputStream)applicationexception.getInputStream();
                     // Reads the id of the user exception.
                     String s = in.read_string();
                     // The one declared application exception is recognised here.
                     if(s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null?(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")):class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                     } else {
                        // Other ids become UnexpectedException.
                        throw new UnexpectedException(s);
                     }
                  } catch (RemarshalException remarshalexception) {
                     // Remarshal: another pass.
                     continue;
                  }
               } catch (SystemException systemexception) {
                  // ORB failures become RemoteException subclasses.
                  throw Util.mapSystemException(systemexception);
               } finally {
                  // Runs on every exit from the remote attempt.
                  this._releaseReply(in);
               }
            }

            // Local path: servant lookup under the plain name.
            ServantObject servantobject = this._servant_preinvoke("getStartDate", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null?(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")):class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            // A null servant falls through to the next loop pass.
            if(servantobject != null) {
               try {
                  // Both arguments are objects and are copied together.
                  Object[] args = new Object[]{ctx, obj};
                  args = Util.copyObjects(args, this._orb());
                  ApplicationContext ctxCopy = (ApplicationContext)args[0];
                  AgreementObjectReference objCopy = (AgreementObjectReference)args[1];
                  // The servant receives the copied context and reference.
                  Date date0 = ((AgreementAbstractInterface)servantobject.servant).getStartDate(ctxCopy, objCopy);
                  // Date is mutable, so the copy stops the caller and the servant from sharing one
                  // instance.
                  return (Date)Util.copyObject(date0, this._orb());
               } catch (Throwable throwable) {
                  // The exception is copied before the type test.
                  Throwable copied = (Throwable)Util.copyObject(throwable, this._orb());
                  if(copied instanceof OnlyActualNotFoundException) {
                     throw (OnlyActualNotFoundException)copied;
                  } else {
                     // Undeclared throwables are wrapped.
                     throw Util.wrapException(copied);
                  }
               } finally {
                  // Releases the servant on every exit.
                  this._servant_postinvoke(servantobject);
               }
            }
         }
      } catch (Throwable undeclared$) {
         // Passes the original throwable on unchanged.
         throw rethrow$(undeclared$);
      }
   }

	/**
	 * Forwards getStatus for an AgreementObjectReference, returning a String. The loop repeats
	 * after a remarshal or when the local servant is missing; rethrow$ passes escaping throwables
	 * on unchanged.
	 */
	public java.lang.String getStatus( ApplicationContext applicationContext, 
			AgreementObjectReference agreementObjectReference) throws OnlyActualNotFoundException, RemoteException
	{
		try {
		// Retries after a remarshal request or when no local servant is available
		while (true) {
		// Remote path when the delegate is not local.
		if (!Util.isLocal(this)) {
			// Declared outside the inner try so the finally can release it.
			InputStream in = null;
			try {
			try {
				// Plain name: getStatus is not overloaded.
				OutputStream out = (OutputStream)this._request("getStatus",true);
				// Context first, in parameter order.
				out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? 
					class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				// The reference is written under its declared class.
				out.write_value(agreementObjectReference, (class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? 
					class$za$co$liberty$agreement$common$AgreementObjectReference :	(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
				in = (InputStream) _invoke(out);
				// The String result is read as a value of class String, mirroring how String
				// arguments are written.
				java.lang.String _result = (java.lang.String)in.read_value((class$java$lang$String != null) ? 
					class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
				return _result;
			}
			catch ( ApplicationException _ex ) 
			{ 
				in = (InputStream)_ex.getInputStream();
				// Reads the id of the user exception.
				String _id = in.read_string();
				// The one declared application exception is recognised here.
				if   (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
					throw (OnlyActualNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? 
						class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
				// Other ids become UnexpectedException.
				throw new UnexpectedException(_id); 
			} 
			catch (RemarshalException _rx) { continue; }
			}
			catch ( SystemException ex ) { throw Util.mapSystemException( ex ); }
			finally{	_releaseReply( in);	}
		}
		else
		{
			// Local path: servant lookup under the plain name.
			ServantObject _so = _servant_preinvoke("getStatus",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? 
				class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface	: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			// No servant: another pass.
			if( _so == null ) continue;
			try
			{
				// Both object arguments are copied in one call.
				Object _subst[] = Util.copyObjects( new Object[] {applicationContext, agreementObjectReference}, _orb() );
				ApplicationContext contextCopy = (ApplicationContext)_subst[0];
				AgreementObjectReference referenceCopy = (AgreementObjectReference)_subst[1];
				// The servant's String is returned without copyObject; String is immutable, so
				// neither side can change it through the shared reference.
				java.lang.String _result = ((AgreementAbstractInterface)_so.servant).getStatus(contextCopy, referenceCopy);
				return _result;
			}
			catch( Throwable ex )
			{
				// The exception is copied before the type test.
				Throwable exCopy = (Throwable) Util.copyObject( ex, _orb() );
				if (exCopy instanceof OnlyActualNotFoundException)	throw (OnlyActualNotFoundException)exCopy;
				// Undeclared throwables are wrapped.
				throw Util.wrapException( exCopy );
			}
			finally{	_servant_postinvoke(_so);	}
		}
		}
		} catch (Throwable thrown) {
			// Passes the original throwable on unchanged.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Forwards getValueOfPropertyOfKind, whose result is declared as Object. The remote path
	 * therefore reads it with Util.readAny rather than read_value with a fixed class. Four
	 * application exceptions are declared, and the loop and rethrow$ wrapper work as in getStatus.
	 */
	public java.lang.Object getValueOfPropertyOfKind( ApplicationContext applicationContext, 
			int kindID, AgreementObjectReference agreementObjectReference) 
		throws OnlyActualNotFoundException, KindNotFoundException, LogicExecutionException, 
		LogicNotFoundException, RemoteException
	{
		try {
		// Retries after a remarshal request or when no local servant is available
		while (true) {
		// Remote path when the delegate is not local.
		if (!Util.isLocal(this)) {
			// Declared outside the inner try so the finally can release it.
			InputStream in = null;
			try {
			try {
				// Plain name: the method is not overloaded.
				OutputStream out = (OutputStream)this._request("getValueOfPropertyOfKind",true);
				// Context first, then kindID, then the reference.
				out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? 
					class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				// kindID is written as a CORBA long between the two values.
				out.write_long(kindID);
				// The reference is the last value written.
				out.write_value(agreementObjectReference, (class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? 
					class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
				in = (InputStream) _invoke(out);
				// Util.readAny decodes a CORBA any, the encoding RMI-IIOP uses for an Object
				// result, and returns the contained Java object, whatever its runtime type.
				java.lang.Object _result = Util.readAny(in);
				return _result;
			}
			catch ( ApplicationException _ex ) 
			{ 
				in = (InputStream)_ex.getInputStream();
				// Reads the id of the user exception.
				String _id = in.read_string();
				// Four ids are recognised, one per declared application exception; each is tested
				// separately.
				if   (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
					throw (OnlyActualNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? 
						class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
				if   (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
					throw (KindNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null) ? 
						class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
				if   (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
					throw (LogicExecutionException)in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null) ? 
						class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
				if   (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
					throw (LogicNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null) ? 
						class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
				// Unknown ids become UnexpectedException.
				throw new UnexpectedException(_id); 
			} 
			catch (RemarshalException _rx) { continue; }
			}
			catch ( SystemException ex ) { throw Util.mapSystemException( ex ); }
			finally{	_releaseReply( in);	}
		}
		else
		{
			// Local path: servant lookup under the plain name.
			ServantObject _so = _servant_preinvoke("getValueOfPropertyOfKind",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ?
				class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			// No servant: another pass.
			if( _so == null ) continue;
			try
			{
				// Only the object arguments are copied; kindID is primitive.
				Object _subst[] = Util.copyObjects( new Object[] {applicationContext, agreementObjectReference}, _orb() );
				ApplicationContext contextCopy = (ApplicationContext)_subst[0];
				AgreementObjectReference referenceCopy = (AgreementObjectReference)_subst[1];
				// The servant receives the copies and the original kindID.
				java.lang.Object _result = ((AgreementAbstractInterface)_so.servant).getValueOfPropertyOfKind(contextCopy, kindID, referenceCopy);
				// The Object result is copied, since its runtime type may be mutable.
				_result = (java.lang.Object)Util.copyObject( _result, _orb() );
				return _result;
			}
			catch( Throwable ex )
			{
				// The exception is copied before the type tests.
				Throwable exCopy = (Throwable) Util.copyObject( ex, _orb() );
				// Declared exceptions keep their type, tested in the order they are declared.
				if (exCopy instanceof OnlyActualNotFoundException)	throw (OnlyActualNotFoundException)exCopy;
				if (exCopy instanceof KindNotFoundException)	throw (KindNotFoundException)exCopy;
				if (exCopy instanceof LogicExecutionException)	throw (LogicExecutionException)exCopy;
				if (exCopy instanceof LogicNotFoundException)	throw (LogicNotFoundException)exCopy;
				// Undeclared throwables are wrapped.
				throw Util.wrapException( exCopy );
			}
			finally{	_servant_postinvoke(_so);	}
		}
		}
		} catch (Throwable thrown) {
			// Passes the original throwable on unchanged.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Forwards isRolePlayerChildOf and returns a primitive boolean. No application exceptions are
	 * declared, so every ApplicationException ends as UnexpectedException and every servant
	 * exception is wrapped.
	 */
	public boolean isRolePlayerChildOf( ApplicationContext applicationContext, 
		AgreementObjectReference agreementObjectReference, ObjectReference childRolePlayer, 
		int fromRoleId, int toRoleId) throws RemoteException
	{
		try {
		// Retries after a remarshal request or when no local servant is available
		while (true) {
		// Remote path when the delegate is not local.
		if (!Util.isLocal(this)) {
			// Declared outside the inner try so the finally can release it.
			org.omg.CORBA.portable.InputStream in = null;
			try {
			try {
				// Plain name: the method is not overloaded.
				OutputStream out = (OutputStream)this._request("isRolePlayerChildOf",true);
				// The three values go first, in parameter order.
				out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ?
					class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				out.write_value(agreementObjectReference, (class$za$co$liberty$agreement$common$AgreementObjectReference != null) ?
					class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
				// The child role player is written as an ObjectReference, not an
				// AgreementObjectReference.
				out.write_value(childRolePlayer, (class$za$co$liberty$common$domain$ObjectReference != null) ?
					class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
				// fromRoleId is written before toRoleId; swapping them would still marshal but
				// reverse their meaning on the other side.
				out.write_long(fromRoleId);
				out.write_long(toRoleId);
				in = (InputStream) _invoke(out);
				// A boolean result is read directly from the stream, with no value type involved.
				boolean _result = in.read_boolean();
				return _result;
			}
			catch ( ApplicationException _ex ) 
			{ 
				in = (InputStream)_ex.getInputStream();
				// The id is read only to report it.
				String _id = in.read_string();
				// With no declared application exceptions, any user exception becomes
				// UnexpectedException.
				throw new UnexpectedException(_id); 
			} 
			catch (RemarshalException _rx) { continue; }
			}
			catch ( SystemException ex ) { throw Util.mapSystemException( ex ); }
			finally{	_releaseReply( in);	}
		}
		else
		{
			// Local path: servant lookup under the plain name.
			ServantObject _so = _servant_preinvoke("isRolePlayerChildOf",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? 
				class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface	: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			// No servant: another pass.
			if( _so == null ) continue;
			try
			{
				// The three object arguments are copied; the two ints are primitive.
				Object _subst[] = Util.copyObjects( new Object[] {applicationContext, agreementObjectReference, childRolePlayer}, _orb() );
				ApplicationContext contextCopy = (ApplicationContext)_subst[0];
				AgreementObjectReference referenceCopy = (AgreementObjectReference)_subst[1];
				ObjectReference childRolePlayerCopy = (ObjectReference)_subst[2];
				// The servant gets the copies and the original ints; its boolean result needs no
				// copy.
				boolean _result = ((AgreementAbstractInterface)_so.servant).isRolePlayerChildOf( contextCopy, referenceCopy, childRolePlayerCopy, fromRoleId, toRoleId);
				return _result;
			}
			catch( Throwable ex )
			{
				// The exception is copied before being wrapped.
				Throwable exCopy = (Throwable) Util.copyObject( ex, _orb() );
				// With no declared exceptions, every throwable from the servant is wrapped.
				throw Util.wrapException( exCopy );
			}
			finally{	_servant_postinvoke(_so);	}
		}
		}
		} catch (Throwable thrown) {
			// Passes the original throwable on unchanged.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Forwards isRolePlayerParentOf, returning a boolean and declaring no application exceptions.
	 * A RemarshalException is caught by an empty handler, and a null servant selects an empty
	 * then-branch. In both cases control reaches the end of the while body and the call is
	 * attempted again.
	 */
	public boolean isRolePlayerParentOf(ApplicationContext applicationContext, AgreementObjectReference parentObjectReference, ObjectReference objectReference, int hierLevel, int linkCode) throws java.rmi.RemoteException {
		try {
			// Retries on remarshal or when no local servant is available
			while (true) {
				// Remote path when the delegate is not local.
				if (!Util.isLocal(this)) {
					// Declared outside the inner try so the finally can release it.
					InputStream _in = null;
					try {
						try {
							// Result holder, assigned only after a normal reply.
							boolean r;
							// Plain name: the method is not overloaded.
							OutputStream _out = (OutputStream) _request("isRolePlayerParentOf", true);
							_out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null
									? class$za$co$liberty$common$domain$ApplicationContext
									: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							// The parent reference is written under the AgreementObjectReference
							// class.
							_out.write_value(parentObjectReference, class$za$co$liberty$agreement$common$AgreementObjectReference != null
									? class$za$co$liberty$agreement$common$AgreementObjectReference
									: (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
							// The other reference is written as a plain ObjectReference.
							_out.write_value(objectReference, class$za$co$liberty$common$domain$ObjectReference != null
									? class$za$co$liberty$common$domain$ObjectReference
									: (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
							// hierLevel precedes linkCode, matching the parameter order.
							_out.write_long(hierLevel);
							_out.write_long(linkCode);
							_in = (InputStream) _invoke(_out);
							// A boolean comes straight off the stream.
							r = _in.read_boolean();
							return r;
						} catch (ApplicationException _ex) {
							// Starts null and is set from the stream; it is only used as the
							// UnexpectedException message.
							String _id = null;

							// The user exception's reply stream.
							_in = (InputStream) _ex.getInputStream();

							_id = _in.read_string();
							// No application exceptions are declared, so any user exception ends
							// here.
							throw new UnexpectedException(_id);
						} catch (RemarshalException _ex) {
						}
					} catch (SystemException _ex) {
						// ORB failures become RemoteException subclasses.
						throw Util.mapSystemException(_ex);
					} finally {
						// Runs on every exit, including after the empty remarshal handler.
						_releaseReply(_in);
					}
				} else {
					// Local path: servant lookup under the plain name.
					ServantObject _so = _servant_preinvoke("isRolePlayerParentOf", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null
							? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
							: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
					// An empty then-branch; the loop body ends and another pass begins.
					if (_so == null) {
					} else {
						try {
							// The three object arguments are copied together; the ints are
							// primitive.
							Object _params[] = Util.copyObjects(new Object[] { applicationContext, parentObjectReference, objectReference }, _orb());
							ApplicationContext applicationContext_copy = (ApplicationContext) _params[0];
							AgreementObjectReference parentObjectReference_copy = (AgreementObjectReference) _params[1];
							ObjectReference objectReference_copy = (ObjectReference) _params[2];

							// The boolean result is primitive and needs no copy.
							return ((AgreementAbstractInterface) _so.servant).isRolePlayerParentOf(applicationContext_copy, parentObjectReference_copy, objectReference_copy, hierLevel, linkCode);
						} catch (Throwable _ex) {
							// The exception is copied before being wrapped.
							Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
							// Every throwable is wrapped, since none is declared.
							throw Util.wrapException(_exCopy);
						} finally {
							// Releases the servant on every exit.
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			// Passes the original throwable on unchanged.
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * Forwards the four-argument performCalcOfKind: a kind id, an OnlyActualVO and an
	 * AgreementObjectReference go out, and an OnlyActualVO comes back. The retry structure matches
	 * isRolePlayerParentOf, with an empty remarshal handler and an empty null-servant branch.
	 */
	public OnlyActualVO performCalcOfKind(ApplicationContext applicationContext, int kind, OnlyActualVO onlyActualVO, AgreementObjectReference aor)
			throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException,
			za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
		try {
			// Retries on remarshal or when no local servant is available
			while (true) {
				// Remote path when the delegate is not local.
				if (!Util.isLocal(this)) {
					// Declared outside the inner try so the finally can release it.
					InputStream _in = null;
					try {
						try {
							// Result holder, set only after a normal reply.
							OnlyActualVO r;
							// performCalcOfKind is overloaded, so the name lists the four
							// parameter types.
							OutputStream _out = (OutputStream) _request("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference", true);
							_out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null
									? class$za$co$liberty$common$domain$ApplicationContext
									: (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
							// The kind id sits between the context and the OnlyActualVO.
							_out.write_long(kind);
							_out.write_value(onlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null
									? class$za$co$liberty$agreement$client$vo$OnlyActualVO
									: (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
							// The reference is the last value written.
							_out.write_value(aor, class$za$co$liberty$agreement$common$AgreementObjectReference != null
									? class$za$co$liberty$agreement$common$AgreementObjectReference
									: (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
							// Sends and waits for the reply.
							_in = (InputStream) _invoke(_out);
							// The OnlyActualVO result.
							r = (OnlyActualVO) _in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null
									? class$za$co$liberty$agreement$client$vo$OnlyActualVO
									: (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
							return r;
						} catch (ApplicationException _ex) {
							// Starts null and is filled from the exception stream.
							String _id = null;

							_in = (InputStream) _ex.getInputStream();

							// The id decides which of four exception bodies to read.
							_id = _in.read_string();
							// The if/else chain throws exactly once.
							if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
								throw (KindNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null
										? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
										: (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
								throw (LogicNotFoundException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null
										? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
										: (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
								throw (LogicExecutionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null
										? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException
										: (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
							else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
								throw (VOtoDOConversionException) _in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null
										? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
										: (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
							else
								throw new UnexpectedException(_id);
						} catch (RemarshalException _ex) {
						}
					} catch (SystemException _ex) {
						// ORB failures become RemoteException subclasses.
						throw Util.mapSystemException(_ex);
					} finally {
						// Runs on every exit, including after the empty remarshal handler.
						_releaseReply(_in);
					}
				} else {
					// Local path: servant lookup under the mangled name.
					ServantObject _so = _servant_preinvoke("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference",
							class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null
									? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
									: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
					// Empty branch: the loop ends its pass and tries again.
					if (_so == null) {
					} else {
						try {
							// The three object arguments are copied; kind is primitive.
							Object _params[] = Util.copyObjects(new Object[] { applicationContext, onlyActualVO, aor }, _orb());
							ApplicationContext applicationContext_copy = (ApplicationContext) _params[0];
							OnlyActualVO onlyActualVO_copy = (OnlyActualVO) _params[1];
							AgreementObjectReference aor_copy = (AgreementObjectReference) _params[2];

							// The servant receives the copies and the original kind.
							Object _result = ((AgreementAbstractInterface) _so.servant).performCalcOfKind(applicationContext_copy, kind, onlyActualVO_copy, aor_copy);
							// The result is copied before it is returned.
							return (OnlyActualVO) Util.copyObject(_result, _orb());
						} catch (Throwable _ex) {
							// The exception is copied before the type tests.
							Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
							if (_exCopy instanceof KindNotFoundException) {
								throw (KindNotFoundException) _exCopy;
							} else if (_exCopy instanceof LogicNotFoundException) {
								throw (LogicNotFoundException) _exCopy;
							} else if (_exCopy instanceof LogicExecutionException) {
								throw (LogicExecutionException) _exCopy;
							} else if (_exCopy instanceof VOtoDOConversionException) {
								throw (VOtoDOConversionException) _exCopy;
							} else {
								// Undeclared throwables are wrapped.
								throw Util.wrapException(_exCopy);
							}
						} finally {
							// Releases the servant on every exit.
							_servant_postinvoke(_so);
						}
					}
				}
			}
		} catch (Throwable undeclared$) {
			// Passes the original throwable on unchanged.
			throw rethrow$(undeclared$);
		}
	}

    /**
     * Overload of performCalcOfKind that adds a LogicContext as the last argument. It has no
     * rethrow$ wrapper. Its loop catches ApplicationException, SystemException and
     * RemarshalException as sibling handlers of one try, so the finally releases the reply on each
     * of those exits.
     */
    public OnlyActualVO performCalcOfKind(ApplicationContext applicationcontext, int i, OnlyActualVO onlyactualvo, AgreementObjectReference agreementobjectreference, LogicContext logiccontext) throws KindNotFoundException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException
    {
        while (true)
            {
                // Remote path when the delegate is not local; the local code below runs otherwise.
                if (!Util.isLocal(this))
                    {
                        // Declared outside the try so the finally can release it.
                        InputStream inputstream = null;
                        try
                            {
                                // The name extends the four-argument overload's name with the
                                // LogicContext type.
                                OutputStream outputstream = (OutputStream) _request("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                                outputstream.write_value(applicationcontext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                                // The int parameter goes out as a CORBA long right after the
                                // context.
                                outputstream.write_long(i);
                                outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                                outputstream.write_value(agreementobjectreference, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                                // The LogicContext is the last value written.
                                outputstream.write_value(logiccontext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                                // Sends and waits for the reply.
                                inputstream = (InputStream) _invoke(outputstream);
                                // The OnlyActualVO result.
                                OnlyActualVO onlyactualvo1 = (OnlyActualVO) inputstream.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                                return onlyactualvo1;
                            }
                        catch (ApplicationException applicationexception)
                            {
                                // The user exception's reply stream.
                                inputstream = (InputStream) applicationexception.getInputStream();
                                // Reads the id of the user exception.
                                String s = inputstream.read_string();
                                // Four ids are recognised, one per declared application exception.
                                if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0"))
                                    {
                                        throw (KindNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                                    }
                                if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                                    {
                                        throw (LogicNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                                    }
                                if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                                    {
                                        throw (LogicExecutionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
                                    }
                                if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                                    {
                                        throw (VOtoDOConversionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                                    }
                                // Unknown ids become UnexpectedException.
                                throw new UnexpectedException(s);
                            }
                        catch (SystemException systemexception)
                            {
                                // ORB failures on the request path become RemoteException
                                // subclasses.
                                throw Util.mapSystemException(systemexception);
                            }
                        catch (RemarshalException _ex)
                            {
                                // Remarshal: the finally runs, then the loop repeats.
                                continue;
                            }
                        finally
                            {
                                // Runs on every exit from the remote attempt.
                                _releaseReply(inputstream);
                            }
                    }
                // Local path: servant lookup under the mangled name.
                ServantObject servantobject = _servant_preinvoke("performCalcOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_common_AgreementObjectReference__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // No servant: another pass.
                if (servantobject == null)
                    {
                        continue;
                    }
                try
                    {
                        // The four object arguments are copied together; the int is primitive.
                        Object aobj[] = Util.copyObjects(new Object[]
                                                             {
                                                                 applicationcontext, onlyactualvo, agreementobjectreference, logiccontext
                                                             }, _orb());
                        ApplicationContext applicationcontext1 = (ApplicationContext) aobj[0];
                        OnlyActualVO onlyactualvo2 = (OnlyActualVO) aobj[1];
                        AgreementObjectReference agreementobjectreference1 = (AgreementObjectReference) aobj[2];
                        LogicContext logiccontext1 = (LogicContext) aobj[3];
                        // The servant receives the copies and the original int.
                        OnlyActualVO onlyactualvo3 = ((AgreementAbstractInterface) servantobject.servant).performCalcOfKind(applicationcontext1, i, onlyactualvo2, agreementobjectreference1, logiccontext1);
                        // The result is copied before it is returned.
                        OnlyActualVO onlyactualvo4 = (OnlyActualVO) Util.copyObject(onlyactualvo3, _orb());
                        OnlyActualVO onlyactualvo5 = onlyactualvo4;
                        return onlyactualvo5;
                    }
                catch (Throwable throwable)
                    {
                        // The exception is copied before the type tests.
                        Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
                        if (throwable1 instanceof KindNotFoundException)
                            {
                                throw (KindNotFoundException) throwable1;
                            }
                        if (throwable1 instanceof LogicNotFoundException)
                            {
                                throw (LogicNotFoundException) throwable1;
                            }
                        if (throwable1 instanceof LogicExecutionException)
                            {
                                throw (LogicExecutionException) throwable1;
                            }
                        if (throwable1 instanceof VOtoDOConversionException)
                            {
                                throw (VOtoDOConversionException) throwable1;
                            }
                        // Undeclared throwables are wrapped.
                        throw Util.wrapException(throwable1);
                    }
                finally
                    {
                        // Releases the servant on every exit.
                        _servant_postinvoke(servantobject);
                    }
            }
    }

    /**
     * Forwards raiseAndExecuteRequest with an OnlyActualVO, a RequestVO and two booleans. The
     * do/while(true) body tests the local path first and reaches the remote path only when
     * Util.isLocal is false. There is no rethrow$ wrapper; every checked exception thrown here is
     * declared.
     */
    public RequestVO raiseAndExecuteRequest(ApplicationContext applicationcontext, OnlyActualVO onlyactualvo, RequestVO requestvo, boolean flag, 
            boolean flag1) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException
    {
        do
            {
                // The local check comes first here, unlike most methods, but the outcome is the
                // same: a local call when a servant is available, otherwise a retry or the remote
                // request.
                if (Util.isLocal(this))
                    {
                        // Servant lookup under the mangled name shared with the remote request.
                        ServantObject servantobject = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                        // A null servant leads to a retry.
                        if (servantobject == null)
                            {
                                // continue in a do/while jumps to the condition, which is always
                                // true, so the body runs again.
                                continue;
                            }
                        try
                            {
                                // The three object arguments are copied; flag and flag1 are
                                // primitives and pass unchanged.
                                Object aobj[] = Util.copyObjects(new Object[]
                                                                     {
                                                                         applicationcontext, onlyactualvo, requestvo
                                                                     }, _orb());
                                ApplicationContext applicationcontext1 = (ApplicationContext) aobj[0];
                                OnlyActualVO onlyactualvo1 = (OnlyActualVO) aobj[1];
                                RequestVO requestvo1 = (RequestVO) aobj[2];
                                // The servant receives the copies and the original booleans.
                                RequestVO requestvo2 = ((AgreementAbstractInterface) servantobject.servant).raiseAndExecuteRequest(applicationcontext1, onlyactualvo1, requestvo1, flag, flag1);
                                // The result is copied before being returned.
                                RequestVO requestvo3 = (RequestVO) Util.copyObject(requestvo2, _orb());
                                RequestVO requestvo4 = requestvo3;
                                return requestvo4;
                            }
                        catch (Throwable throwable)
                            {
                                // The exception is copied before the type tests.
                                Throwable throwable1 = (Throwable) Util.copyObject(throwable, _orb());
                                // Six declared types are tested in turn; each is rethrown as
                                // itself.
                                if (throwable1 instanceof OnlyActualNotFoundException)
                                    {
                                        throw (OnlyActualNotFoundException) throwable1;
                                    }
                                if (throwable1 instanceof SpecificationViolationException)
                                    {
                                        throw (SpecificationViolationException) throwable1;
                                    }
                                if (throwable1 instanceof RuleEvaluationException)
                                    {
                                        throw (RuleEvaluationException) throwable1;
                                    }
                                if (throwable1 instanceof LogicNotFoundException)
                                    {
                                        throw (LogicNotFoundException) throwable1;
                                    }
                                if (throwable1 instanceof LogicExecutionException)
                                    {
                                        throw (LogicExecutionException) throwable1;
                                    }
                                if (throwable1 instanceof VOtoDOConversionException)
                                    {
                                        throw (VOtoDOConversionException) throwable1;
                                    }
                                // Undeclared throwables are wrapped.
                                throw Util.wrapException(throwable1);
                            }
                        finally
                            {
                                // Releases the servant on every exit.
                                _servant_postinvoke(servantobject);
                            }
                    }
                // Reached only when the object is not local, since the local branch always
                // returns, throws or continues.
                InputStream inputstream = null;
                try
                    {
                        // The name encodes the two boolean parameters as boolean.
                        OutputStream outputstream = (OutputStream) _request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", true);
                        // Context, OnlyActualVO and RequestVO are written in parameter order.
                        outputstream.write_value(applicationcontext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        outputstream.write_value(onlyactualvo, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                        outputstream.write_value(requestvo, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        // The booleans follow the three values, flag before flag1, as in the
                        // parameter list.
                        outputstream.write_boolean(flag);
                        outputstream.write_boolean(flag1);
                        // Sends and waits for the reply.
                        inputstream = (InputStream) _invoke(outputstream);
                        // Decodes the returned RequestVO.
                        RequestVO requestvo5 = (RequestVO) inputstream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        RequestVO requestvo6 = requestvo5;
                        return requestvo6;
                    }
                catch (ApplicationException applicationexception)
                    {
                        // The user exception's reply stream.
                        inputstream = (InputStream) applicationexception.getInputStream();
                        // Reads the id of the user exception.
                        String s = inputstream.read_string();
                        // Six ids are recognised, one per declared application exception.
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                            {
                                throw (OnlyActualNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                            {
                                throw (SpecificationViolationException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                            {
                                throw (RuleEvaluationException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                            {
                                throw (LogicNotFoundException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0"))
                            {
                                throw (LogicExecutionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")));
                            }
                        if (s.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                            {
                                throw (VOtoDOConversionException) inputstream.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                        // Unknown ids become UnexpectedException.
                        throw new UnexpectedException(s);
                    }
                catch (SystemException systemexception)
                    {
                        // ORB failures become RemoteException subclasses.
                        throw Util.mapSystemException(systemexception);
                    }
                catch (RemarshalException _ex)
                    {
                        // Remarshal: the finally runs, then the loop tests its condition and
                        // repeats.
                        continue;
                    }
                finally
                    {
                        // Releases this attempt's reply.
                        _releaseReply(inputstream);
                    }
            }
            while (true);
    }

    /**
     * Overload that adds a LogicContext after the two booleans, named here returnLogicOutput and
     * returnErrorOutput. It loops with while(true) and has no rethrow$ wrapper. It calls class$
     * through the class name, which resolves to the same static method.
     */
    @Override
    public RequestVO raiseAndExecuteRequest(ApplicationContext applicationContext, OnlyActualVO onlyActualVO, RequestVO requestVO, boolean returnLogicOutput, boolean returnErrorOutput, LogicContext logicContext) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException {
        // Repeats after a remarshal or a missing local servant.
        while (true) {
            // Remote path when the delegate is not local.
            if (!Util.isLocal(this)) {
                // Declared outside the inner try so the finally can release it.
                InputStream inputStream = null;
                try {
                    try {
                        // The name ends with the LogicContext type after the two booleans.
                        OutputStream outputStream = (OutputStream)this._request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                        // Context first, then the OnlyActualVO and the RequestVO.
                        outputStream.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        outputStream.write_value(onlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO == null ? (class$za$co$liberty$agreement$client$vo$OnlyActualVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")) : class$za$co$liberty$agreement$client$vo$OnlyActualVO);
                        outputStream.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        // The two booleans follow the RequestVO, in parameter order.
                        outputStream.write_boolean(returnLogicOutput);
                        outputStream.write_boolean(returnErrorOutput);
                        // The LogicContext is the last value written.
                        outputStream.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext == null ? (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")) : class$za$co$liberty$agreement$domain$spec$logic$LogicContext);
                        // Sends and waits for the reply.
                        inputStream = (InputStream)this._invoke(outputStream);
                        // Decodes the returned RequestVO.
                        RequestVO ret = (RequestVO)inputStream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        return ret;
                    }
                    catch (ApplicationException ex) {
                        // The user exception's reply stream.
                        inputStream = (InputStream)ex.getInputStream();
                        // Reads the id of the user exception.
                        String _id = inputStream.read_string();
                        // The extra cast on inputStream repeats its declared type and changes
                        // nothing.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                            throw (SpecificationViolationException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                            throw (RuleEvaluationException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                            throw (LogicNotFoundException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                            throw (LogicExecutionException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                            throw (VOtoDOConversionException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
                        }
                        // Unknown ids become UnexpectedException.
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex2) {
                        // the reply is released before the request is sent again
                        continue;
                    }
                }
                catch (SystemException ex3) {
                    // ORB failures become RemoteException subclasses.
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    // Runs on every exit, including before the remarshal continue.
                    this._releaseReply(inputStream);
                }
            }
            // Local path: servant lookup under the mangled name.
            ServantObject _so = this._servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            // No servant: another pass.
            if (_so == null) {
                continue;
            }
            try {
                // The four object arguments are copied; the booleans are primitive.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, onlyActualVO, requestVO, logicContext}, this._orb());
                // The parameters are overwritten with their copies before the servant call, so
                // only copies reach it.
                applicationContext = (ApplicationContext)_args[0];
                onlyActualVO = (OnlyActualVO)_args[1];
                requestVO = (RequestVO)_args[2];
                logicContext = (LogicContext)_args[3];
                // The servant's result is copied before being returned.
                RequestVO ret = (RequestVO)Util.copyObject(((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(applicationContext, onlyActualVO, requestVO, returnLogicOutput, returnErrorOutput, logicContext), this._orb());
                return ret;
            }
            catch (Throwable ex) {
                // The exception is copied before the type tests.
                Throwable copiedEx = (Throwable)Util.copyObject(ex, this._orb());
                if (copiedEx instanceof OnlyActualNotFoundException) {
                    throw (OnlyActualNotFoundException)copiedEx;
                }
                if (copiedEx instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException)copiedEx;
                }
                if (copiedEx instanceof RuleEvaluationException) {
                    throw (RuleEvaluationException)copiedEx;
                }
                if (copiedEx instanceof LogicNotFoundException) {
                    throw (LogicNotFoundException)copiedEx;
                }
                if (copiedEx instanceof LogicExecutionException) {
                    throw (LogicExecutionException)copiedEx;
                }
                if (copiedEx instanceof VOtoDOConversionException) {
                    throw (VOtoDOConversionException)copiedEx;
                }
                // Undeclared throwables are wrapped.
                throw Util.wrapException(copiedEx);
            }
            finally {
                // Releases the servant on every exit.
                this._servant_postinvoke(_so);
            }
        }
    }

    /**
     * Overload of raiseAndExecuteRequest without an OnlyActualVO: only the context, the RequestVO
     * and the two booleans are sent. It declares the same six application exceptions and uses the
     * same loop and handlers as the LogicContext overload.
     */
    @Override
    public RequestVO raiseAndExecuteRequest(ApplicationContext applicationContext, RequestVO requestVO, boolean returnLogicOutput, boolean returnErrorOutput) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, LogicExecutionException, VOtoDOConversionException, RemoteException {
        // Repeats after a remarshal or a missing local servant.
        while (true) {
            // Remote path when the delegate is not local.
            if (!Util.isLocal(this)) {
                InputStream inputStream = null;
                try {
                    try {
                        // The name lists the context, the RequestVO and the two booleans.
                        OutputStream outputStream = (OutputStream)this._request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", true);
                        outputStream.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext == null ? (class$za$co$liberty$common$domain$ApplicationContext = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.common.domain.ApplicationContext")) : class$za$co$liberty$common$domain$ApplicationContext);
                        outputStream.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        // The booleans follow the RequestVO.
                        outputStream.write_boolean(returnLogicOutput);
                        outputStream.write_boolean(returnErrorOutput);
                        // Sends and waits for the reply.
                        inputStream = (InputStream)this._invoke(outputStream);
                        // Decodes the returned RequestVO.
                        RequestVO ret = (RequestVO)inputStream.read_value(class$za$co$liberty$agreement$client$vo$RequestVO == null ? (class$za$co$liberty$agreement$client$vo$RequestVO = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.vo.RequestVO")) : class$za$co$liberty$agreement$client$vo$RequestVO);
                        return ret;
                    }
                    catch (ApplicationException ex) {
                        // The user exception's reply stream.
                        inputStream = (InputStream)ex.getInputStream();
                        // Reads the id of the user exception.
                        String _id = inputStream.read_string();
                        // Six ids are recognised, tested one after another.
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                            throw (OnlyActualNotFoundException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                            throw (SpecificationViolationException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException == null ? (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")) : class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                            throw (RuleEvaluationException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException == null ? (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")) : class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                            throw (LogicNotFoundException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")) : class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                            throw (LogicExecutionException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$LogicExecutionException == null ? (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException")) : class$za$co$liberty$agreement$common$exceptions$LogicExecutionException);
                        }
                        if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                            throw (VOtoDOConversionException)((InputStream)inputStream).read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException == null ? (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")) : class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException);
                        }
                        // Unknown ids become UnexpectedException.
                        throw new UnexpectedException(_id);
                    }
                    catch (RemarshalException ex2) {
                        // the reply is released before the request is sent again
                        continue;
                    }
                }
                catch (SystemException ex3) {
                    // ORB failures become RemoteException subclasses.
                    throw Util.mapSystemException(ex3);
                }
                finally {
                    // Runs on every exit from the remote attempt.
                    this._releaseReply(inputStream);
                }
            }
            // Local path: servant lookup under the mangled name.
            ServantObject _so = this._servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface == null ? (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = _AgreementAbstractInterface_Stub.class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")) : class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface);
            // No servant: another pass.
            if (_so == null) {
                continue;
            }
            try {
                // Only the two object arguments are copied.
                Object[] _args = Util.copyObjects(new Object[]{applicationContext, requestVO}, this._orb());
                applicationContext = (ApplicationContext)_args[0];
                requestVO = (RequestVO)_args[1];
                // The servant receives the copies and the original booleans; its result is copied.
                RequestVO ret = (RequestVO)Util.copyObject(((AgreementAbstractInterface)_so.servant).raiseAndExecuteRequest(applicationContext, requestVO, returnLogicOutput, returnErrorOutput), this._orb());
                return ret;
            }
            catch (Throwable ex) {
                // The exception is copied before the type tests.
                Throwable copiedEx = (Throwable)Util.copyObject(ex, this._orb());
                if (copiedEx instanceof OnlyActualNotFoundException) {
                    throw (OnlyActualNotFoundException)copiedEx;
                }
                if (copiedEx instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException)copiedEx;
                }
                if (copiedEx instanceof RuleEvaluationException) {
                    throw (RuleEvaluationException)copiedEx;
                }
                if (copiedEx instanceof LogicNotFoundException) {
                    throw (LogicNotFoundException)copiedEx;
                }
                if (copiedEx instanceof LogicExecutionException) {
                    throw (LogicExecutionException)copiedEx;
                }
                if (copiedEx instanceof VOtoDOConversionException) {
                    throw (VOtoDOConversionException)copiedEx;
                }
                // Undeclared throwables are wrapped.
                throw Util.wrapException(copiedEx);
            }
            finally {
                // Releases the servant on every exit.
                this._servant_postinvoke(_so);
            }
        }
    }

    //<editor-fold desc="raise and execute a request. ">
    /**
     * Raises a request and executes it, either through the remote ORB call or
     * directly on a local servant, and returns the resulting RequestVO.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext applicationContext, za.co.garvevan.agreement.client.vo.RequestVO requestVO, boolean sequenceChecks, boolean rulesChecks, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext) throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException {
        // rethrow$ around the loop passes escaping throwables on unchanged. The booleans here are
        // named sequenceChecks and rulesChecks, and they sit between the RequestVO and the
        // LogicContext on both paths.
        try {
            // Retried until the call is neither remarshalled nor missing a local servant
            while (true) {
                // Remote path when the delegate is not local; the else branch is the local path.
                if (!Util.isLocal(this)) {
                    // Declared outside the try so the finally can release it.
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // The name lists the context, the RequestVO, two booleans and the
                        // LogicContext, in that order.
                        OutputStream _out = (OutputStream) this._request("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                        _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        _out.write_value(requestVO, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                        // sequenceChecks is written before rulesChecks.
                        _out.write_boolean(sequenceChecks);
                        _out.write_boolean(rulesChecks);
                        // The LogicContext is the last value written.
                        _out.write_value(logicContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                        // Sends and waits for the reply.
                        _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);

                        // Decodes and returns the RequestVO.
                        return (RequestVO) _in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        // Guards the decoding of the exception body; a sibling catch would not see
                        // a SystemException raised inside this handler.
                        try {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            // Reads the id of the user exception.
                            String _id = _in.read_string();
                            // The if/else chain recognises six ids and throws exactly once.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicExecutionEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$LogicExecutionException != null ? class$za$co$liberty$agreement$common$exceptions$LogicExecutionException : (class$za$co$liberty$agreement$common$exceptions$LogicExecutionException = class$("za.co.garvevan.agreement.common.exceptions.LogicExecutionException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException"))));
                            } else {
                                // Unknown ids become UnexpectedException.
                                throw new java.rmi.UnexpectedException(_id);
                            }
                        } catch (org.omg.CORBA.SystemException ex) {
                            // Maps system failures raised while decoding the exception.
                            throw Util.mapSystemException(ex);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        // Remarshal: another pass.
                        continue;
                    } catch (org.omg.CORBA.SystemException ex) {
                        // ORB failures on the normal path become RemoteException subclasses.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Runs on every exit from the remote attempt.
                        _releaseReply(_in);
                    }
                } else {
                    // Local path: servant lookup under the mangled name.
                    ServantObject _so = _servant_preinvoke("raiseAndExecuteRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__boolean__boolean__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // No servant: another pass.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The three object arguments are copied; the booleans are primitive.
                        Object[] _args = Util.copyObjects(new Object[]{applicationContext, requestVO, logicContext}, _orb());
                        ApplicationContext applicationContextCopy = (ApplicationContext) _args[0];
                        RequestVO requestVOCopy = (RequestVO) _args[1];
                        LogicContext logicContextCopy = (LogicContext) _args[2];
                        // The servant receives the copies and the original booleans; its result is
                        // copied before return.
                        return (RequestVO)Util.copyObject(((AgreementAbstractInterface) _so.servant).raiseAndExecuteRequest(applicationContextCopy, requestVOCopy, sequenceChecks, rulesChecks, logicContextCopy), _orb());
                    } catch (java.lang.Throwable ex) {
                        // The exception is copied before the type tests.
                        Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                        if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
                            throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
                            throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) {
                            throw (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) {
                            throw (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.LogicExecutionException) {
                            throw (za.co.garvevan.agreement.common.exceptions.LogicExecutionException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) {
                            throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) exCopy;
                        } else {
                            // Undeclared throwables are wrapped.
                            throw Util.wrapException(exCopy);
                        }
                    } finally {
                        // Releases the servant on every exit.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on unchanged.
            throw rethrow$(thrown);
        }
    }
    //</editor-fold>

    //<editor-fold desc="raise an empty request of a given kind. ">
    /**
     * Raises a request of the given kind without any request items, either
     * through the remote ORB call or directly on a local servant.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseEmptyRequestOfKind(za.co.garvevan.common.domain.ApplicationContext applicationContext, int requestKindId, za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVO) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.exceptions.application.CreateChainedException, java.rmi.RemoteException {
        // Five application exceptions are declared, among them
        // SpecificationDoesNotSupportActualsException and CreateChainedException. The loop, the
        // nested try in the exception handler and rethrow$ follow the overload above.
        try {
            // Retried until the call is neither remarshalled nor missing a local servant
            while (true) {
                // Remote path when the delegate is not local.
                if (!Util.isLocal(this)) {
                    // Declared outside the try so the finally can release it.
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try {
                        // raiseEmptyRequestOfKind is overloaded, so the name ends with the
                        // OnlyActualVO type.
                        OutputStream _out = (OutputStream) this._request("raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", true);
                        _out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                        // requestKindId goes out as a CORBA long between the two values.
                        _out.write_long(requestKindId);
                        // The OnlyActualVO is the last value written.
                        _out.write_value(onlyActualVO, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                        // Sends and waits for the reply.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(_out);

                        // Decodes and returns the RequestVO.
                        return (RequestVO) _in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                        // Guards exception decoding against system exceptions.
                        try {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            // Reads the id of the user exception.
                            String _id = _in.read_string();
                            // The if/else chain recognises five ids, including the
                            // CreateChainedException id from another package.
                            if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.KindNotFoundException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) _in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException"))));
                            } else if (_id.equals("IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
                                throw (za.co.garvevan.exceptions.application.CreateChainedException) _in.read_value((class$za$co$liberty$exceptions$application$CreateChainedException != null ? class$za$co$liberty$exceptions$application$CreateChainedException : (class$za$co$liberty$exceptions$application$CreateChainedException = class$("za.co.garvevan.exceptions.application.CreateChainedException"))));
                            } else {
                                // Unknown ids become UnexpectedException.
                                throw new java.rmi.UnexpectedException(_id);
                            }
                        } catch (org.omg.CORBA.SystemException ex) {
                            // Maps system failures raised while decoding the exception.
                            throw Util.mapSystemException(ex);
                        }
                    } catch (org.omg.CORBA.portable.RemarshalException _rm) {
                        // Remarshal: another pass.
                        continue;
                    } catch (org.omg.CORBA.SystemException ex) {
                        // ORB failures on the normal path become RemoteException subclasses.
                        throw Util.mapSystemException(ex);
                    } finally {
                        // Runs on every exit from the remote attempt.
                        _releaseReply(_in);
                    }
                } else {
                    // Local path: servant lookup under the mangled name.
                    ServantObject _so = _servant_preinvoke("raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_client_vo_OnlyActualVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // No servant: another pass.
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Only the two object arguments are copied; requestKindId is primitive.
                        Object[] _args = Util.copyObjects(new Object[]{applicationContext, onlyActualVO}, _orb());
                        ApplicationContext applicationContextCopy = (ApplicationContext) _args[0];
                        OnlyActualVO onlyActualVOCopy = (OnlyActualVO) _args[1];
                        // The servant's result is copied before it is returned.
                        return (RequestVO) Util.copyObject(((AgreementAbstractInterface) _so.servant).raiseEmptyRequestOfKind(applicationContextCopy, requestKindId, onlyActualVOCopy), _orb());
                    } catch (java.lang.Throwable ex) {
                        // The exception is copied before the type tests.
                        Throwable exCopy = (java.lang.Throwable) Util.copyObject(ex, _orb());
                        if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.KindNotFoundException) {
                            throw (za.co.garvevan.agreement.common.exceptions.KindNotFoundException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException) {
                            throw (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) {
                            throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) {
                            throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) exCopy;
                        } else if (exCopy instanceof za.co.garvevan.exceptions.application.CreateChainedException) {
                            throw (za.co.garvevan.exceptions.application.CreateChainedException) exCopy;
                        } else {
                            // Undeclared throwables are wrapped.
                            throw Util.wrapException(exCopy);
                        }
                    } finally {
                        // Releases the servant on every exit.
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on unchanged.
            throw rethrow$(thrown);
        }
    }
    //</editor-fold>

    public RequestVO raiseEmptyRequestOfKind(ApplicationContext appContext,int kind,AgreementObjectReference aoRef) throws KindNotFoundException, SpecificationDoesNotSupportActualsException, SpecificationViolationException, OnlyActualNotFoundException, CreateChainedException, RemoteException {
        // This overload takes an AgreementObjectReference instead of an OnlyActualVO and retries
        // by calling itself rather than by looping. _os is declared before the try, though only
        // the try uses it.
        if (!Util.isLocal(this)) {
            OutputStream _os = null;

            // Null until _invoke or the exception handler assigns it.
            InputStream _is = null;
            try {
                try {
                    // The name ends with the AgreementObjectReference type, separating it from the
                    // OnlyActualVO overload.
                    _os = (OutputStream) _request(
                        "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference",
                        true);
                    _os.write_value(appContext, (class$za$co$liberty$common$domain$ApplicationContext != null)
                        ? class$za$co$liberty$common$domain$ApplicationContext
                        : (class$za$co$liberty$common$domain$ApplicationContext = class$(
                                "za.co.garvevan.common.domain.ApplicationContext")));
                    // The kind id sits between the context and the reference.
                    _os.write_long(kind);
                    // The reference is the last value written.
                    _os.write_value(aoRef,
                        (class$za$co$liberty$agreement$common$AgreementObjectReference != null)
                        ? class$za$co$liberty$agreement$common$AgreementObjectReference
                        : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$(
                                "za.co.garvevan.agreement.common.AgreementObjectReference")));

                    // Sends and waits for the reply.
                    _is = (InputStream) _invoke(_os);

                    // Decodes and returns the RequestVO.
                    return (RequestVO) _is.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO")));
                } catch (ApplicationException _ae) {
                    // The user exception's reply stream.
                    _is = (InputStream) _ae.getInputStream();

                    // Reads the id of the user exception.
                    String _idx = _is.read_string();
                    // The if/else chain recognises five ids and throws exactly once.
                    if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/KindNotFoundEx:1.0")) {
                        throw (KindNotFoundException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$KindNotFoundException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$KindNotFoundException
                            : (class$za$co$liberty$agreement$common$exceptions$KindNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.KindNotFoundException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationDoesNotSupportActualsEx:1.0")) {
                        throw (SpecificationDoesNotSupportActualsException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException
                            : (class$za$co$liberty$agreement$common$exceptions$SpecificationDoesNotSupportActualsException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                            : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                            : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/exceptions/application/CreateChainedEx:1.0")) {
                        throw (CreateChainedException) _is.read_value((class$za$co$liberty$exceptions$application$CreateChainedException != null)
                            ? class$za$co$liberty$exceptions$application$CreateChainedException
                            : (class$za$co$liberty$exceptions$application$CreateChainedException = class$(
                                    "za.co.garvevan.exceptions.application.CreateChainedException")));
                    } else {
                        // Unknown ids become UnexpectedException.
                        throw new UnexpectedException(_idx);
                    }
                } catch (RemarshalException _rm) {
                    // the ORB asked for the request to be sent again
                    return raiseEmptyRequestOfKind(appContext, kind, aoRef);
                }
            } catch (SystemException _ex) {
                // ORB failures become RemoteException subclasses.
                throw Util.mapSystemException(_ex);
            } finally {
                // Releases this attempt's reply, after any recursive retry has finished.
                _releaseReply(_is);
            }
        } else {
            // Local path: servant lookup under the mangled name.
            ServantObject _so = _servant_preinvoke(
                    "raiseEmptyRequestOfKind__za_co_garvevan_common_domain_ApplicationContext__long__za_co_garvevan_agreement_common_AgreementObjectReference",
                    (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
                    ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                    : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));

            // A missing servant leads to a recursive call, which re-evaluates isLocal.
            if (_so == null) {
                return raiseEmptyRequestOfKind(appContext, kind, aoRef);
            }

            try {
                // Two slots, filled in parameter order to match the casts below.
                Object[] _args = new Object[2];
                _args[0] = appContext;
                _args[1] = aoRef;

                // The copies go into a separate array; the original array is left as it was.
                Object[] _args_copy = Util.copyObjects(_args, _orb());
                // The parameters are overwritten with their copies.
                appContext = (ApplicationContext) _args_copy[0];
                aoRef = (AgreementObjectReference) _args_copy[1];
                // The servant receives only copies and the original kind.
                RequestVO _result = ((AgreementAbstractInterface) _so.servant)
                    .raiseEmptyRequestOfKind(appContext, kind, aoRef);
                // The result is copied before being returned.
                return (RequestVO) Util.copyObject(_result, _orb());
            } catch (Throwable _ex) {
                // The exception is copied before the type tests.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());

                if (_exCopy instanceof KindNotFoundException) {
                    throw (KindNotFoundException) _exCopy;
                } else if (_exCopy instanceof SpecificationDoesNotSupportActualsException) {
                    throw (SpecificationDoesNotSupportActualsException) _exCopy;
                } else if (_exCopy instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException) _exCopy;
                } else if (_exCopy instanceof OnlyActualNotFoundException) {
                    throw (OnlyActualNotFoundException) _exCopy;
                } else if (_exCopy instanceof CreateChainedException) {
                    throw (CreateChainedException) _exCopy;
                } else {
                    // Undeclared throwables are wrapped.
                    throw Util.wrapException(_exCopy);
                }
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Forwards raiseRequest with an OnlyActualVO and a RequestVO, returning a RequestVO. Retries
     * are recursive, as in the previous method. Five exceptions are declared;
     * LogicExecutionException is not among them.
     */
    public RequestVO raiseRequest(ApplicationContext appContext,OnlyActualVO onlyActual,RequestVO request) throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {
        // Remote path when the delegate is not local; the else branch is the local path.
        if (!Util.isLocal(this)) {
            OutputStream _os = null;

            // Null until _invoke or the exception handler assigns it.
            InputStream _is = null;
            try {
                try {
                    // raiseRequest is overloaded, so the name lists the three parameter types.
                    _os = (OutputStream) _request(
                        "raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO",
                        true);
                    // Context, OnlyActualVO and RequestVO are written in parameter order.
                    _os.write_value(appContext, (class$za$co$liberty$common$domain$ApplicationContext != null)
                        ? class$za$co$liberty$common$domain$ApplicationContext
                        : (class$za$co$liberty$common$domain$ApplicationContext = class$(
                                "za.co.garvevan.common.domain.ApplicationContext")));
                    _os.write_value(onlyActual,
                        (class$za$co$liberty$agreement$client$vo$OnlyActualVO != null)
                        ? class$za$co$liberty$agreement$client$vo$OnlyActualVO
                        : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$(
                                "za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    _os.write_value(request,
                        (class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO")));

                    // Sends and waits for the reply.
                    _is = (InputStream) _invoke(_os);

                    // Decodes and returns the RequestVO.
                    return (RequestVO) _is.read_value((class$za$co$liberty$agreement$client$vo$RequestVO != null)
                        ? class$za$co$liberty$agreement$client$vo$RequestVO
                        : (class$za$co$liberty$agreement$client$vo$RequestVO = class$(
                                "za.co.garvevan.agreement.client.vo.RequestVO")));
                } catch (ApplicationException _ae) {
                    // The user exception's reply stream.
                    _is = (InputStream) _ae.getInputStream();

                    // Reads the id of the user exception.
                    String _idx = _is.read_string();
                    // The if/else chain recognises five ids and throws exactly once.
                    if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                        throw (OnlyActualNotFoundException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException
                            : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                        throw (SpecificationViolationException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException
                            : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                        throw (RuleEvaluationException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException
                            : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                        throw (LogicNotFoundException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException
                            : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                    } else if (_idx.equals(
                                "IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                        throw (VOtoDOConversionException) _is.read_value((class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null)
                            ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException
                            : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$(
                                    "za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    } else {
                        // Unknown ids become UnexpectedException.
                        throw new UnexpectedException(_idx);
                    }
                } catch (RemarshalException _rm) {
                    // the ORB asked for the request to be sent again
                    return raiseRequest(appContext, onlyActual, request);
                }
            } catch (SystemException _ex) {
                // ORB failures become RemoteException subclasses.
                throw Util.mapSystemException(_ex);
            } finally {
                // Releases this attempt's reply, after any recursive retry has finished.
                _releaseReply(_is);
            }
        } else {
            // Local path: servant lookup under the mangled name.
            ServantObject _so = _servant_preinvoke(
                    "raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO",
                    (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null)
                    ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface
                    : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$(
                            "za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));

            // A missing servant leads to a recursive call.
            if (_so == null) {
                return raiseRequest(appContext, onlyActual, request);
            }

            try {
                // Three slots, filled in parameter order.
                Object[] _args = new Object[3];
                _args[0] = appContext;
                _args[1] = onlyActual;
                _args[2] = request;

                // One copy call keeps any sharing among the three arguments.
                Object[] _args_copy = Util.copyObjects(_args, _orb());
                // Only appContext is reassigned; the other two copies go to new locals.
                appContext = (ApplicationContext) _args_copy[0];
                OnlyActualVO _onlyActual_copy = (OnlyActualVO) _args_copy[1];
                RequestVO _request_copy = (RequestVO) _args_copy[2];
                // The servant receives only copies.
                RequestVO _result = ((AgreementAbstractInterface) _so.servant)
                    .raiseRequest(appContext, _onlyActual_copy, _request_copy);

                // The result is copied before being returned.
                return (RequestVO) Util.copyObject(_result, _orb());
            } catch (Throwable _ex) {
                // The exception is copied before the type tests.
                Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());

                if (_exCopy instanceof OnlyActualNotFoundException) {
                    throw (OnlyActualNotFoundException) _exCopy;
                } else if (_exCopy instanceof SpecificationViolationException) {
                    throw (SpecificationViolationException) _exCopy;
                } else if (_exCopy instanceof RuleEvaluationException) {
                    throw (RuleEvaluationException) _exCopy;
                } else if (_exCopy instanceof LogicNotFoundException) {
                    throw (LogicNotFoundException) _exCopy;
                } else if (_exCopy instanceof VOtoDOConversionException) {
                    throw (VOtoDOConversionException) _exCopy;
                } else {
                    // Undeclared throwables are wrapped.
                    throw Util.wrapException(_exCopy);
                }
            } finally {
                // Releases the servant on every exit.
                _servant_postinvoke(_so);
            }
        }
    }


    /**
     * Overload of raiseRequest that adds a LogicContext, with parameters named existingActual,
     * requestSpec and evaluationContext. It loops with while(true) inside a rethrow$ wrapper, and
     * a null servant skips the local block so the loop repeats.
     */
    public RequestVO raiseRequest(ApplicationContext applicationContext, OnlyActualVO existingActual, RequestVO requestSpec, LogicContext evaluationContext)
            throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {

        try {
            // retried on remarshal, or when no local servant is available
            while (true) {
                // Remote path when the delegate is not local.
                if (!Util.isLocal(this)) {
                    // Declared outside the inner try so the finally can release it.
                    InputStream in = null;

                    try {
                        try {
                            // The name adds the LogicContext type to the three-argument form.
                            OutputStream out = (OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                            out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(existingActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                            out.write_value(requestSpec, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            // The LogicContext is the last value written.
                            out.write_value(evaluationContext, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                            in = (InputStream) _invoke(out);
                            // Decodes and returns the RequestVO.
                            return (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

                        } catch (ApplicationException e) {

                            in = (InputStream) e.getInputStream();
                            // Reads the id of the user exception.
                            String id = in.read_string();
                            // Five ids are recognised, one per declared application exception.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            // Unknown ids become UnexpectedException.
                            throw new UnexpectedException(id);

                        } catch (RemarshalException e) {
                            // Remarshal: another pass.
                            continue;
                        }
                    } catch (SystemException e) {

                        // ORB failures become RemoteException subclasses.
                        throw Util.mapSystemException(e);

                    } finally {

                        // Runs on every exit from the remote attempt.
                        _releaseReply(in);

                    }

                } else {

                    // Local path: servant lookup under the mangled name.
                    ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_OnlyActualVO__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // A null servant skips the block and the while loop repeats.
                    if (so != null) {
                        try {
                            // All four arguments are objects and are copied together.
                            Object[] _ob = Util.copyObjects(new Object[]{applicationContext, existingActual, requestSpec, evaluationContext}, _orb());
                            // The copies are passed straight from the array by casting, in the
                            // order they were put in, and the result is copied before return.
                            return (RequestVO) Util.copyObject(((AgreementAbstractInterface) so.servant).raiseRequest((ApplicationContext) _ob[0], (OnlyActualVO) _ob[1], (RequestVO) _ob[2], (LogicContext) _ob[3]), _orb());
                        } catch (Throwable _ex) {
                            // The exception is copied before the type tests.
                            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                            if (_exCopy instanceof OnlyActualNotFoundException)
                                throw (OnlyActualNotFoundException) _exCopy;
                            if (_exCopy instanceof SpecificationViolationException)
                                throw (SpecificationViolationException) _exCopy;
                            if (_exCopy instanceof RuleEvaluationException)
                                throw (RuleEvaluationException) _exCopy;
                            if (_exCopy instanceof LogicNotFoundException)
                                throw (LogicNotFoundException) _exCopy;
                            if (_exCopy instanceof VOtoDOConversionException)
                                throw (VOtoDOConversionException) _exCopy;

                            // Undeclared throwables are wrapped.
                            throw Util.wrapException(_exCopy);
                        } finally {
                            // Releases the servant on every exit.
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Passes the original throwable on unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload of raiseRequest that sends only a context and a RequestVO. It declares the same
     * five exceptions as the other raiseRequest forms and shares the structure of the LogicContext
     * overload above.
     */
    public RequestVO raiseRequest(ApplicationContext applicationContext, RequestVO requestSpec)
            throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {

        try {
            // retried on remarshal, or when no local servant is available
            while (true) {
                // Remote path when the delegate is not local.
                if (!Util.isLocal(this)) {
                    // Declared outside the inner try so the finally can release it.
                    InputStream in = null;

                    try {
                        try {
                            // The name lists only the two parameter types.
                            OutputStream out = (OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", true);
                            // Context first, then the RequestVO.
                            out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                            out.write_value(requestSpec, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                            in = (InputStream) _invoke(out);
                            // Decodes and returns the RequestVO.
                            return (RequestVO) in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));

                        } catch (ApplicationException e) {

                            in = (InputStream) e.getInputStream();
                            // Reads the id of the user exception.
                            String id = in.read_string();
                            // Five ids are recognised, tested one after another.
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0")) {
                                throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0")) {
                                throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0")) {
                                throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0")) {
                                throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                            }
                            if (id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0")) {
                                throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                            }
                            // Unknown ids become UnexpectedException.
                            throw new UnexpectedException(id);

                        } catch (RemarshalException e) {
                            // Remarshal: another pass.
                            continue;
                        }
                    } catch (SystemException e) {

                        // ORB failures become RemoteException subclasses.
                        throw Util.mapSystemException(e);

                    } finally {

                        // Runs on every exit from the remote attempt.
                        _releaseReply(in);

                    }

                } else {

                    // Local path: servant lookup under the mangled name.
                    ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                    // A null servant skips the block and the loop repeats.
                    if (so != null) {
                        try {
                            // Both arguments are copied together.
                            Object[] _ob = Util.copyObjects(new Object[]{applicationContext, requestSpec}, _orb());
                            // The servant receives the copies; its result is copied before return.
                            return (RequestVO) Util.copyObject(((AgreementAbstractInterface) so.servant).raiseRequest((ApplicationContext) _ob[0], (RequestVO) _ob[1]), _orb());
                        } catch (Throwable _ex) {
                            // The exception is copied before the type tests.
                            Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                            if (_exCopy instanceof OnlyActualNotFoundException)
                                throw (OnlyActualNotFoundException) _exCopy;
                            if (_exCopy instanceof SpecificationViolationException)
                                throw (SpecificationViolationException) _exCopy;
                            if (_exCopy instanceof RuleEvaluationException)
                                throw (RuleEvaluationException) _exCopy;
                            if (_exCopy instanceof LogicNotFoundException)
                                throw (LogicNotFoundException) _exCopy;
                            if (_exCopy instanceof VOtoDOConversionException)
                                throw (VOtoDOConversionException) _exCopy;

                            // Undeclared throwables are wrapped.
                            throw Util.wrapException(_exCopy);
                        } finally {
                            // Releases the servant on every exit.
                            _servant_postinvoke(so);
                        }
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload of raiseRequest taking a context, a RequestVO and a LogicContext. It has no
     * rethrow$ wrapper. Its single try lists ApplicationException, RemarshalException and
     * SystemException as sibling handlers, and a null servant continues the loop.
     */
    public RequestVO raiseRequest(ApplicationContext applicationContext, RequestVO request, LogicContext logicCtx)
            throws OnlyActualNotFoundException, SpecificationViolationException, RuleEvaluationException, LogicNotFoundException, VOtoDOConversionException, RemoteException {

        // Repeats after a remarshal or a missing local servant.
        while (true) {
            // Remote path when the delegate is not local.
            if (!Util.isLocal(this)) {
                // Declared outside the try so the finally can release it.
                InputStream in = null;
                try {
                    // The name lists the context, the RequestVO and the LogicContext types.
                    OutputStream out =
                            (OutputStream) _request("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", true);
                    // Values are written in parameter order, with the LogicContext last.
                    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_value(request, class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    out.write_value(logicCtx, class$za$co$liberty$agreement$domain$spec$logic$LogicContext != null ? class$za$co$liberty$agreement$domain$spec$logic$LogicContext : (class$za$co$liberty$agreement$domain$spec$logic$LogicContext = class$("za.co.garvevan.agreement.domain.spec.logic.LogicContext")));
                        /*Do the invocation*/
                    in = (InputStream) _invoke(out);
                    // The result is read as Object and cast on return.
                    Object $result = in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    return (RequestVO) $result;
                } catch (ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    // Reads the id of the user exception.
                    String _id = in.read_string();
                    // Five ids are recognised, one per declared application exception.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                        throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/RuleEvaluationEx:1.0"))
                        throw (RuleEvaluationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException != null ? class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException : (class$za$co$liberty$agreement$common$exceptions$RuleEvaluationException = class$("za.co.garvevan.agreement.common.exceptions.RuleEvaluationException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/LogicNotFoundEx:1.0"))
                        throw (LogicNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException : (class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.LogicNotFoundException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    // Unknown ids become UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException e) {
                    // Remarshal: the finally runs, then another pass.
                    continue;
                } catch (SystemException ex) {
                    // ORB failures become RemoteException subclasses.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit from the remote attempt.
                    _releaseReply(in);
                }
            } else {
                // Local path: servant lookup under the mangled name.
                ServantObject so = _servant_preinvoke("raiseRequest__za_co_garvevan_common_domain_ApplicationContext__za_co_garvevan_agreement_client_vo_RequestVO__za_co_garvevan_agreement_domain_spec_logic_LogicContext", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // No servant: another pass.
                if (so == null) continue;
                try {
                    // try and copy all the objects
                    Object[] copies = Util.copyObjects(new Object[]{applicationContext, request, logicCtx}, _orb());
                    // restore the order
                    ApplicationContext applicationContextCopy = (ApplicationContext) copies[0];
                    // The RequestVO copy sits at the index it was put in.
                    RequestVO requestCopy = (RequestVO) copies[1];
                    // The LogicContext copy is the third element.
                    LogicContext logicCtxCopy = (LogicContext) copies[2];
                    // invoke the servant method
                    Object _$result = ((AgreementAbstractInterface) so.servant).raiseRequest(applicationContextCopy, requestCopy, logicCtxCopy);
                    // The result is copied before being returned.
                    return (RequestVO) Util.copyObject(_$result, _orb());
                } catch (Throwable ex) {
                    // The exception is copied before the type tests.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof OnlyActualNotFoundException) throw (OnlyActualNotFoundException) exCopy;
                    if (exCopy instanceof SpecificationViolationException) throw (SpecificationViolationException) exCopy;
                    if (exCopy instanceof RuleEvaluationException) throw (RuleEvaluationException) exCopy;
                    if (exCopy instanceof LogicNotFoundException) throw (LogicNotFoundException) exCopy;
                    if (exCopy instanceof VOtoDOConversionException)
                        throw (VOtoDOConversionException) exCopy;
                    // Undeclared throwables are wrapped.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Releases the servant on every exit.
                    _servant_postinvoke(so);
                }
            }
        }
    }

    /**
     * Forwards removeComponent, sending an OnlyActualVO and a component's AgreementObjectReference
     * and receiving an OnlyActualVO. Six application exceptions are declared, including
     * javax.ejb.RemoveException. There is no rethrow$ wrapper, and ApplicationException,
     * RemarshalException and SystemException are sibling handlers.
     */
    public OnlyActualVO removeComponent(ApplicationContext applicationContext, OnlyActualVO onlyActual, AgreementObjectReference componentRef)
            throws OnlyActualNotFoundException, OnlyActualPartNotFoundException, RemoveException, CardinalityViolationException, SpecificationViolationException, RemoteException, VOtoDOConversionException {

        // Repeats after a remarshal or a missing local servant.
        while (true) {
            // Remote path when the delegate is not local.
            if (!Util.isLocal(this)) {
                // Declared outside the try so the finally can release it.
                InputStream in = null;
                try {
                    // removeComponent is not overloaded, so the plain name is sent.
                    OutputStream out =
                            (OutputStream) _request("removeComponent", true);
                    // Context, OnlyActualVO and component reference, in parameter order.
                    out.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    out.write_value(onlyActual, class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    out.write_value(componentRef, class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                        /*Do the invocation*/
                    in = (InputStream) _invoke(out);
                    // The result is read as Object and cast on return.
                    Object $result = in.read_value(class$za$co$liberty$agreement$client$vo$OnlyActualVO != null ? class$za$co$liberty$agreement$client$vo$OnlyActualVO : (class$za$co$liberty$agreement$client$vo$OnlyActualVO = class$("za.co.garvevan.agreement.client.vo.OnlyActualVO")));
                    return (OnlyActualVO) $result;
                } catch (ApplicationException e) {
                    in = (InputStream) e.getInputStream();
                    // Reads the id of the user exception.
                    String _id = in.read_string();
                    // Six ids are recognised, tested one after another.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (OnlyActualNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualPartNotFoundEx:1.0"))
                        throw (OnlyActualPartNotFoundException) in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException")));
                    // RemoveException lives in javax.ejb, so its id uses that package path with
                    // the same Ex suffix.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (RemoveException) in.read_value(class$javax$ejb$RemoveException != null ? class$javax$ejb$RemoveException : (class$javax$ejb$RemoveException = class$("javax.ejb.RemoveException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0"))
                        throw (CardinalityViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException != null ? class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException : (class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException = class$("za.co.garvevan.agreement.common.exceptions.CardinalityViolationException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                        throw (SpecificationViolationException) in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
                        throw (VOtoDOConversionException) in.read_value(class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException != null ? class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException : (class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException = class$("za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException")));
                    // Unknown ids become UnexpectedException.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException e) {
                    // Remarshal: the finally runs, then another pass.
                    continue;
                } catch (SystemException ex) {
                    // ORB failures become RemoteException subclasses.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit from the remote attempt.
                    _releaseReply(in);
                }
            } else {
                // Local path: servant lookup under the plain name.
                ServantObject so = _servant_preinvoke("removeComponent", class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
                // No servant: another pass.
                if (so == null) continue;
                try {
                    // try and copy all the objects
                    Object[] copies = Util.copyObjects(new Object[]{applicationContext, onlyActual, componentRef}, _orb());
                    // restore the order
                    ApplicationContext applicationContextCopy = (ApplicationContext) copies[0];
                    // The OnlyActualVO copy comes from the second slot.
                    OnlyActualVO onlyActualCopy = (OnlyActualVO) copies[1];
                    // The component reference copy is the third element.
                    AgreementObjectReference componentRefCopy = (AgreementObjectReference) copies[2];
                    // invoke the servant method
                    Object _$result = ((AgreementAbstractInterface) so.servant).removeComponent(applicationContextCopy, onlyActualCopy, componentRefCopy);
                    // The result is copied before being returned.
                    return (OnlyActualVO) Util.copyObject(_$result, _orb());
                } catch (Throwable ex) {
                    // The exception is copied before the type tests.
                    Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
                    if (exCopy instanceof OnlyActualNotFoundException) throw (OnlyActualNotFoundException) exCopy;
                    if (exCopy instanceof OnlyActualPartNotFoundException)
                        throw (OnlyActualPartNotFoundException) exCopy;
                    // RemoveException is rethrown as itself, like the agreement exceptions.
                    if (exCopy instanceof RemoveException) throw (RemoveException) exCopy;
                    if (exCopy instanceof CardinalityViolationException)
                        throw (CardinalityViolationException) exCopy;
                    if (exCopy instanceof SpecificationViolationException)
                        throw (SpecificationViolationException) exCopy;
                    if (exCopy instanceof VOtoDOConversionException)
                        throw (VOtoDOConversionException) exCopy;
                    // Undeclared throwables are wrapped.
                    throw Util.wrapException(exCopy);
                } finally {
                    // Releases the servant on every exit.
                    _servant_postinvoke(so);
                }
            }
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so no cast happens at run time
        // and the original throwable, checked or not, leaves unwrapped. Where nothing else
        // constrains it, the compiler infers T as RuntimeException, so callers need not declare
        // it. The RuntimeException return type lets callers write throw rethrow$(...) even though
        // the method never returns normally.
        throw (T) thrown;
    }
}
