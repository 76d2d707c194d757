package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;
import javax.ejb.EJBObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Client stub for AgreementManagerBPO. Each method first tries a colocated servant and otherwise
 * sends an IIOP request. Operation names, argument order and exception IDs must match the server
 * tie.
 */
public class _AgreementManagerBPO_Stub extends Stub implements AgreementManagerBPO {

	// Cached classes
	static Class class$javax$ejb$EJBObject;
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface;
	static Class array$Lza$co$liberty$agreement$common$AgreementObjectReference;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException;
	static Class array$Ljava$lang$String;
	static Class class$za$co$liberty$common$domain$ObjectReference;
	static Class class$java$sql$Timestamp;
	static Class class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException;

    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatus
    		(ApplicationContext applicationContext, int roleKind, 
    				ObjectReference objRefCommon, Timestamp startState, 
    				Timestamp endState, String [] statuses) throws SpecNotFoundException, 
    				BuildingBlockCreateException, RemoteException {
      try {
		// For a colocated object the call goes straight to the servant in this JVM and skips
		// marshalling. Otherwise it falls through to the remote request below.
		if (Util.isLocal(this)) {
		    // Pre-invoke is given the business interface type, and the servant is then cast to it.
		    // That interface must declare this method.
		    ServantObject servantObj = _servant_preinvoke("getPermRolesPlayedForRoleKindAndStatus",
		    		class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
		    		? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface
		    		: (class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$(
			    			"za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		    // No local servant available: try the call again
		    if (servantObj == null)
		    	return getPermRolesPlayedForRoleKindAndStatus(applicationContext, roleKind, objRefCommon, 
		    			startState, endState, statuses);
		    try {
		    	// The local call still copies the reference arguments, so the servant never shares
		    	// mutable state with the caller, just as a remote call would not. The primitive
		    	// roleKind needs no copy. Indexes into args follow this array's order.
		    	Object[] args = Util.copyObjects(new Object[]
		                {
		                    applicationContext,
		                    objRefCommon, 
		                    startState, 
		                    endState,
		                    statuses
		                }, _orb());
		        ApplicationContext _applicationContext = (ApplicationContext)args[0];
		        ObjectReference _objRefCommon = (ObjectReference)args[1];
		        Timestamp _startState = (Timestamp)args[2];
		        Timestamp _endState = (Timestamp)args[3];
		        String [] _statuses = (String [])args[4];
		        AgreementObjectReference[] servantResult = ((AgreementManagerAbstractInterface)servantObj.servant).
		        		getPermRolesPlayedForRoleKindAndStatus(_applicationContext, roleKind, _objRefCommon, 
		        				_startState, _endState, _statuses);
		        // The result is copied back for the same reason, so the caller cannot change
		        // objects the servant still holds.
		        return (AgreementObjectReference[])Util.copyObject(servantResult, _orb());
		    } catch(Throwable ex){
		        // The exception is copied before it is rethrown, so the caller gets the same
		        // isolation on failure. Only the two declared checked exceptions pass through as
		        // themselves. Everything else is wrapped by the ORB utility.
		        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
		        if ( exCopy instanceof SpecNotFoundException )
		        	throw (SpecNotFoundException)exCopy;
		        if ( exCopy instanceof BuildingBlockCreateException )
		        	throw (BuildingBlockCreateException)exCopy;
		        throw Util.wrapException(exCopy);
		    } finally {
                // Post-invoke always runs once pre-invoke returned a servant, including on
                // failure, so the local dispatch is always closed.
                _servant_postinvoke(servantObj);
		    }
		}
		org.omg.CORBA_2_3.portable.OutputStream os = null;
		try {
		    org.omg.CORBA_2_3.portable.InputStream in = null;
		    try {
		        os = (org.omg.CORBA_2_3.portable.OutputStream)
		            _request("getPermRolesPlayedForRoleKindAndStatus", true);
		        // Arguments are marshalled in declaration order and the server side must read them
		        // back in exactly this order. Reordering, adding or dropping a write corrupts
		        // every following value.
		        os.write_value(applicationContext, class$za$co$liberty$common$domain$ApplicationContext != null
		        	? class$za$co$liberty$common$domain$ApplicationContext :
		        	(class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
		        // A CORBA long is 32 bits, so the full Java int range of roleKind is carried
		        // unchanged.
		        os.write_long(roleKind);
		        os.write_value(objRefCommon, class$za$co$liberty$common$domain$ObjectReference != null
		        	? class$za$co$liberty$common$domain$ObjectReference :
		        	(class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
		        os.write_value(startState, class$java$sql$Timestamp != null ? class$java$sql$Timestamp :
		        	(class$java$sql$Timestamp = class$("java.sql.Timestamp")));
		        os.write_value(endState, class$java$sql$Timestamp != null ? class$java$sql$Timestamp :
		        	(class$java$sql$Timestamp = class$("java.sql.Timestamp")));
		        // The String array is written as a value with the String[] class. A null array is
		        // sent as a null value.
		        os.write_value(cast_array(statuses), array$Ljava$lang$String != null ? array$Ljava$lang$String :
		        	(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
		        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(os);
		        // The result is read as an AgreementObjectReference array, in the same value form
		        // the server wrote.
		        AgreementObjectReference[] result = (AgreementObjectReference[]) in.read_value(
		        		array$Lza$co$liberty$agreement$common$AgreementObjectReference != null
		        		? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
		        		(array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
		        return result;
		    }
		    catch(ApplicationException ex){
		        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
		    	String id = in.read_string();
		        // The reply names the thrown exception by repository ID, and the ID must match the
		        // server's text exactly. It ends in "Ex", not the Java class name. Any other ID
		        // surfaces as UnexpectedException carrying that ID.
		        if ( id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0") )
                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null
                	? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                	(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
		        if ( id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0") )
                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null
                	? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException :
                	(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
		        throw new UnexpectedException(id);
		    }
		    catch(RemarshalException ex){
					// The ORB asked for the request to be sent again, so the whole call is retried
					// with the caller's original arguments.
					return getPermRolesPlayedForRoleKindAndStatus(applicationContext, roleKind, objRefCommon, 
    								startState, endState, statuses);
		    } finally {
		        // The reply stream is released on every path, including exceptions. It may still
		        // be null here if the request failed before a reply arrived.
		        _releaseReply(in);
		    }
		}
		catch(SystemException ex) {
		    // CORBA system exceptions are turned into the matching RemoteException subtype for RMI
		    // callers.
		    throw Util.mapSystemException(ex);
		}
      } catch (Throwable thrown) {
        // This is the outermost catch, so every Throwable from either path passes through
        // rethrow$.
        throw rethrow$(thrown);
      }
    }
    
    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind, 
			ObjectReference objRefCommon, Timestamp startState, 
			Timestamp endState, String[] statuses, int agmKind) throws SpecNotFoundException,
			BuildingBlockCreateException, RemoteException {
      try {
		if (Util.isLocal(this)) {
		    ServantObject servantObj = _servant_preinvoke("getPermRolesPlayedForRoleKindAndStatusAndAGMKind",
		    		class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface != null
		    		? class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface :
                	(class$za$co$liberty$agreement$client$bd$AgreementManagerAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface")));
		    // No local servant available: try the call again
		    if (servantObj == null)
		    	return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, objRefCommon, 
		    			startState, endState, statuses, agmKind);
		    try {
		    	// Only the object arguments are copied. roleKind and agmKind are primitives and
		    	// are passed straight through. The order of the casts below must follow this
		    	// array.
		    	Object[] args = Util.copyObjects(new Object[]
		                {
		                    objRefCommon, 
		                    startState, 
		                    endState,
		                    statuses
		                }, _orb());
		        ObjectReference _objRefCommon = (ObjectReference)args[0];
		        Timestamp _startState = (Timestamp)args[1];
		        Timestamp _endState = (Timestamp)args[2];
		        String [] _statuses = (String [])args[3];
		        AgreementObjectReference[] servantResult = ((AgreementManagerAbstractInterface)servantObj.servant).
		        		getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, _objRefCommon, 
		        				_startState, _endState, _statuses, agmKind);
		        return (AgreementObjectReference[])Util.copyObject(servantResult, _orb());
		    } catch(Throwable ex){
		        Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
		        if ( exCopy instanceof SpecNotFoundException )
		        	throw (SpecNotFoundException)exCopy;
		        if ( exCopy instanceof BuildingBlockCreateException )
		        	throw (BuildingBlockCreateException)exCopy;
		        throw Util.wrapException(exCopy);
		    } finally {
                _servant_postinvoke(servantObj);
		    }
		}
		org.omg.CORBA_2_3.portable.OutputStream os = null;
		try {
		    org.omg.CORBA_2_3.portable.InputStream in = null;
		    try {
		        os = (org.omg.CORBA_2_3.portable.OutputStream)
		            _request("getPermRolesPlayedForRoleKindAndStatusAndAGMKind", true);
		        // roleKind goes first and agmKind goes last, after the statuses array, matching
		        // the parameter order of this operation.
		        os.write_long(roleKind);
		        os.write_value(objRefCommon, class$za$co$liberty$common$domain$ObjectReference != null
		        	? class$za$co$liberty$common$domain$ObjectReference :
		        	(class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
		        os.write_value(startState, class$java$sql$Timestamp != null ? class$java$sql$Timestamp :
		        	(class$java$sql$Timestamp = class$("java.sql.Timestamp")));
		        os.write_value(endState, class$java$sql$Timestamp != null ? class$java$sql$Timestamp :
		        	(class$java$sql$Timestamp = class$("java.sql.Timestamp")));
		        os.write_value(cast_array(statuses), array$Ljava$lang$String != null ? array$Ljava$lang$String :
		        	(array$Ljava$lang$String = class$("[Ljava.lang.String;")));
		        os.write_long(agmKind);
		        in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(os);
		        AgreementObjectReference[] result = (AgreementObjectReference[]) in.read_value(
		        		array$Lza$co$liberty$agreement$common$AgreementObjectReference != null
		        		? array$Lza$co$liberty$agreement$common$AgreementObjectReference :
		        		(array$Lza$co$liberty$agreement$common$AgreementObjectReference = class$("[Lza.co.garvevan.agreement.common.AgreementObjectReference;")));
		        return result;
		    }
		    catch(ApplicationException ex){
		        in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
		    	String id = in.read_string();
		        // Same repository ID matching as the sibling operation. Keep both methods' ID
		        // strings identical to the server side.
		        if ( id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecNotFoundEx:1.0") )
                    throw (SpecNotFoundException)in.read_value(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException != null
                	? class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException :
                	(class$za$co$liberty$agreement$common$exceptions$SpecNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.SpecNotFoundException")));
		        if ( id.equals("IDL:za/co/garvevan/agreement/common/exceptions/BuildingBlockCreateEx:1.0") )
                    throw (BuildingBlockCreateException)in.read_value(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException != null
                	? class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException :
                	(class$za$co$liberty$agreement$common$exceptions$BuildingBlockCreateException = class$("za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException")));
		        throw new UnexpectedException(id);
		    }
		    catch(RemarshalException ex){
					return getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, objRefCommon, 
							startState, endState, statuses, agmKind);
		    } finally {
		        _releaseReply(in);
		    }
		}
		catch(SystemException ex) {
		    throw Util.mapSystemException(ex);
		}
      } catch (Throwable thrown) {
        throw rethrow$(thrown);
      }
	}
	
    /**
     * This is the EJBObject primary key accessor. It has the same local-or-remote structure, but
     * it declares no checked application exceptions.
     */
    public Object getPrimaryKey() throws RemoteException {
      try {
        if(Util.isLocal(this)) {
            // This operation name is used for both the local and remote paths and must stay in
            // step with the server side.
            ServantObject servantObj = _servant_preinvoke ("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject :
            	(class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
            // No local servant available: try the call again
            if (servantObj == null)
                return getPrimaryKey();
            try {
                Object servantResult = (Object)((EJBObject)servantObj.servant).getPrimaryKey();
                return (Object)Util.copyObject(servantResult, _orb());
            }
            catch(Throwable ex) {
                // No application exceptions are declared, so every local failure is copied and
                // wrapped.
                throw Util.wrapException((Throwable)Util.copyObject(ex, _orb()));
            }
            finally {
                _servant_postinvoke(servantObj);
            }
        }
        try {
            org.omg.CORBA.portable.InputStream in = null;
            try {
                org.omg.CORBA.portable.OutputStream _output = _request ("_get_primaryKey", true);
                in = _invoke (_output);
                // The key comes back as a CORBA any, because its type is only known at runtime.
                Object result = Util.readAny(in);
                return result;
            }
            catch (ApplicationException ex) {
                in = ex.getInputStream ();
                String id = in.read_string ();
                // Any application exception here is undeclared, so it is reported as
                // UnexpectedException carrying its ID.
                throw new UnexpectedException(id);
            }
            catch (RemarshalException ex) {
                // On a remarshal request the ORB wants the call resent, so the whole lookup is
                // repeated.
                return getPrimaryKey();
            }
            finally {
                _releaseReply (in);
            }
        }
        catch (SystemException ex) {
            throw Util.mapSystemException(ex);
        }
      } catch (Throwable thrown) {
        throw rethrow$(thrown);
      }
    }

}
