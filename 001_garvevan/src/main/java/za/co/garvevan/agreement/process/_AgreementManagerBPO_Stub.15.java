package za.co.garvevan.agreement.process;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.portable.ServantObject;

public class _AgreementManagerBPO_Stub
    extends javax.rmi.CORBA.Stub
    implements za.co.garvevan.agreement.process.AgreementManagerBPO 
{

    /**
     * Class literals are cached here on first use by the class$ lookup: each reference tests for
     * null and assigns the result, so a slot stays null until the first call that needs it.
     */
    static java.lang.Class class$za$co$liberty$common$domain$ApplicationContext; 
    static java.lang.Class class$za$co$liberty$agreement$common$AgreementObjectReference; 
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException; 
	static java.lang.Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
    static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException; 
	static java.lang.Class class$za$co$liberty$agreement$client$vo$RequestVO;
	static java.lang.Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;	
	static java.lang.Class class$za$co$liberty$agreement$common$enums$RequestKindEnumeration;	
	static java.lang.Class class$java$util$Collection;

	public java.util.Collection getRaisedRequests (za.co.garvevan.common.domain.ApplicationContext applicationContext,za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKind) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, java.rmi.RemoteException
    {
      try {
	    while(true) {
        // Loop until one path returns or throws: a null servant in the local branch and a
        // RemarshalException in the remote branch both restart the call from the top, and the
        // local or remote choice is made again on each pass.
        if(Util.isLocal(this)) {
            // co-located servant: arguments and results are copied to keep pass-by-value semantics
            ServantObject _so = _servant_preinvoke("getRaisedRequests",class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : ( class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            // A null servant object here means the local call cannot go ahead, and the loop tries
            // again.
            if(_so == null)
                continue;
            try {
                // Both arguments are copied in one call so they are copied together; the copies
                // replace the parameters before the servant sees them.
                Object[] _ob = Util.copyObjects(new java.lang.Object[]{applicationContext,requestKind},_orb());
                applicationContext = (za.co.garvevan.common.domain.ApplicationContext)_ob[0];
                requestKind = (za.co.garvevan.agreement.common.enums.RequestKindEnumeration)_ob[1];
                java.util.Collection _result;
                _result = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface)_so.servant).getRaisedRequests(applicationContext,requestKind);
                // The result is copied as well, so changes the caller makes to the returned
                // Collection do not reach the servant's object.
                return (java.util.Collection)Util.copyObject(_result,_orb());
            }
            catch(java.lang.Throwable _ex) {
                // The exception is copied before it is tested, so the caller never holds the
                // servant's own instance; the two declared types are rethrown as they are and any
                // other Throwable goes through Util.wrapException.
                java.lang.Throwable _exception = (java.lang.Throwable)Util.copyObject(_ex,_orb());
                if (_exception instanceof za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)
                    throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_exception;
                else if (_exception instanceof za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)
                    throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_exception;
                throw Util.wrapException(_exception);
            } finally {
                // Runs on every exit from the try, including a normal return, so the servant taken
                // by _servant_preinvoke is always handed back.
                _servant_postinvoke(_so);
            }
        } else {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                try {
                    // The true argument asks for a reply. The values must be written in the same
                    // order as the parameters, context first, because the server reads them back
                    // in that order.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getRaisedRequests",true);
                    _out.write_value(applicationContext,class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    _out.write_value(requestKind,class$za$co$liberty$agreement$common$enums$RequestKindEnumeration != null ? class$za$co$liberty$agreement$common$enums$RequestKindEnumeration : (class$za$co$liberty$agreement$common$enums$RequestKindEnumeration = class$("za.co.garvevan.agreement.common.enums.RequestKindEnumeration")));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // The reply holds a single value, read as a Collection; any other exception on
                    // the way out is handled by the outer catches.
                    java.util.Collection _result = (java.util.Collection)_in.read_value(class$java$util$Collection != null ? class$java$util$Collection : (class$java$util$Collection = class$("java.util.Collection")));
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    // The repository id comes first in the exception reply, so it must be read
                    // before the exception value itself; the two ids tested below must stay equal
                    // to those the server writes.
                    String _id = _in.read_string();
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException : (class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
                    else if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException != null ? class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException : (class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException = class$("za.co.garvevan.agreement.common.exceptions.SpecificationViolationException")));
                    // Only the repository ids tested above become typed exceptions; any other id
                    // read from the reply is reported as java.rmi.UnexpectedException carrying
                    // that id.
                    throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException _sysEx) {
                // CORBA system exceptions from the remote call are mapped to their RMI form before
                // they reach the caller.
                throw Util.mapSystemException(_sysEx);
            } finally {
                // The reply stream is released on every exit, and also when _in is still null
                // because the call failed before a reply was read.
                _releaseReply(_in);
            }
         }
	}
      } catch (java.lang.Throwable undeclared$) {
          // rethrow$ is not shown here, so nothing is said about what it does with the Throwable;
          // every exception from either path, declared or not, passes through this handler.
          throw rethrow$(undeclared$);
      }
    }

	/**
	 * Same two-path pattern as getRaisedRequests; OnlyActualNotFoundException is the only declared
	 * application exception.
	 */
	public za.co.garvevan.agreement.client.vo.RequestVO getRequest (za.co.garvevan.common.domain.ApplicationContext applicationContext,za.co.garvevan.agreement.common.AgreementObjectReference requestReference) throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
      try {
	    while(true) {
        if(Util.isLocal(this)) {
            // co-located servant: arguments and results are copied to keep pass-by-value semantics
            ServantObject _so = _servant_preinvoke("getRequest",class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null ? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface : ( class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
            if(_so == null)
                continue;
            try {
                Object[] _ob = Util.copyObjects(new java.lang.Object[]{applicationContext,requestReference},_orb());
                applicationContext = (za.co.garvevan.common.domain.ApplicationContext)_ob[0];
                requestReference = (za.co.garvevan.agreement.common.AgreementObjectReference)_ob[1];
                za.co.garvevan.agreement.client.vo.RequestVO _result;
                _result = ((za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface)_so.servant).getRequest(applicationContext,requestReference);
                // The returned RequestVO is copied so the caller does not share the servant's
                // instance.
                return (za.co.garvevan.agreement.client.vo.RequestVO)Util.copyObject(_result,_orb());
            }
            catch(java.lang.Throwable _ex) {
                java.lang.Throwable _exception = (java.lang.Throwable)Util.copyObject(_ex,_orb());
                // OnlyActualNotFoundException is the one type rethrown as it is; anything else
                // goes through Util.wrapException.
                if (_exception instanceof za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)
                    throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_exception;
                throw Util.wrapException(_exception);
            } finally {
                _servant_postinvoke(_so);
            }
        } else {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getRequest",true);
                    _out.write_value(applicationContext,class$za$co$liberty$common$domain$ApplicationContext != null ? class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
                    // The reference is written after the context, matching the parameter order the
                    // server expects.
                    _out.write_value(requestReference,class$za$co$liberty$agreement$common$AgreementObjectReference != null ? class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    za.co.garvevan.agreement.client.vo.RequestVO _result = (za.co.garvevan.agreement.client.vo.RequestVO)_in.read_value(class$za$co$liberty$agreement$client$vo$RequestVO != null ? class$za$co$liberty$agreement$client$vo$RequestVO : (class$za$co$liberty$agreement$client$vo$RequestVO = class$("za.co.garvevan.agreement.client.vo.RequestVO")));
                    return _result;
                } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                    String _id = _in.read_string();
                    // Any id other than this one ends as java.rmi.UnexpectedException below.
                    if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
                        throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException)_in.read_value(class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null ? class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
                    throw new java.rmi.UnexpectedException(_id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _rm) {
                    // A remarshal request means the call is sent again, so the arguments are
                    // written afresh on the next pass.
                    continue;
                }
            } catch(org.omg.CORBA.SystemException _sysEx) {
                throw Util.mapSystemException(_sysEx);
            } finally {
                _releaseReply(_in);
            }
         }
	}
      } catch (java.lang.Throwable undeclared$) {
          throw rethrow$(undeclared$);
      }
    }

}
