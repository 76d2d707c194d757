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
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * RMI-IIOP client stub for the agreement abstract interface.
 */
public class _AgreementAbstractInterface_Stub extends Stub implements AgreementAbstractInterface, Remote {
	/**
	 * Returns the status for an agreement, either over IIOP or by calling a co-located servant
	 * directly.
	 */
	public java.lang.String getStatus( ApplicationContext applicationContext, 
			AgreementObjectReference agreementObjectReference) throws OnlyActualNotFoundException, RemoteException
	{
		try {
		// Retries after a remarshal request or when no local servant is available
		while (true) {
		// The local/remote choice is made on each pass of the loop, so a retry can switch paths.
		if (!Util.isLocal(this)) {
			InputStream in = null;
			try {
			try {
				// The second argument asks for a reply; the stream must be released in finally
				// whether the call returns or throws.
				OutputStream out = (OutputStream)this._request("getStatus",true);
				// Arguments are written in declaration order; the server reads them in the same
				// order, so reordering these writes breaks the call.
				out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? 
					class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				out.write_value(agreementObjectReference, (class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? 
					class$za$co$liberty$agreement$common$AgreementObjectReference :	(class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
				in = (InputStream) _invoke(out);
				java.lang.String _result = (java.lang.String)in.read_value((class$java$lang$String != null) ? 
					class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
				return _result;
			}
			catch ( ApplicationException _ex ) 
			{ 
				in = (InputStream)_ex.getInputStream();
				// The reply body starts with the repository id of the thrown exception; only ids
				// declared by this method are unmarshalled, and any other id becomes an
				// UnexpectedException.
				String _id = in.read_string();
				if   (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
					throw (OnlyActualNotFoundException)in.read_value((class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException != null) ? 
						class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException : (class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException = class$("za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException")));
				throw new UnexpectedException(_id); 
			} 
			catch (RemarshalException _rx) { continue; }
			}
			catch ( SystemException ex ) { throw Util.mapSystemException( ex ); }
			finally{	_releaseReply( in);	}
		}
		else
		{
			ServantObject _so = _servant_preinvoke("getStatus",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? 
				class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface	: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			// A null servant means the local call cannot proceed; looping back rechecks isLocal
			// and may fall through to the remote path.
			if( _so == null ) continue;
			try
			{
				// The servant is co-located, so arguments are copied through the ORB to keep
				// pass-by-value semantics; without this the servant could mutate the caller's
				// objects.
				Object _subst[] = Util.copyObjects( new Object[] {applicationContext, agreementObjectReference}, _orb() );
				ApplicationContext contextCopy = (ApplicationContext)_subst[0];
				AgreementObjectReference referenceCopy = (AgreementObjectReference)_subst[1];
				// No result copy is made here because the value is a String.
				java.lang.String _result = ((AgreementAbstractInterface)_so.servant).getStatus(contextCopy, referenceCopy);
				return _result;
			}
			catch( Throwable ex )
			{
				// Exceptions are copied for the same reason as arguments, so the caller never
				// shares an instance with the servant.
				Throwable exCopy = (Throwable) Util.copyObject( ex, _orb() );
				if (exCopy instanceof OnlyActualNotFoundException)	throw (OnlyActualNotFoundException)exCopy;
				throw Util.wrapException( exCopy );
			}
			finally{	_servant_postinvoke(_so);	}
		}
		}
		} catch (Throwable thrown) {
			// Checked exceptions thrown inside the loop pass through rethrow$ so the declared
			// types reach the caller unchanged.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Returns a property value for the given kind; the result may be any serializable object or a
	 * CORBA any.
	 */
	public java.lang.Object getValueOfPropertyOfKind( ApplicationContext applicationContext, 
			int kindID, AgreementObjectReference agreementObjectReference) 
		throws OnlyActualNotFoundException, KindNotFoundException, LogicExecutionException, 
		LogicNotFoundException, RemoteException
	{
		try {
		// Retries after a remarshal request or when no local servant is available
		while (true) {
		if (!Util.isLocal(this)) {
			InputStream in = null;
			try {
			try {
				OutputStream out = (OutputStream)this._request("getValueOfPropertyOfKind",true);
				out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ? 
					class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				// An int travels as a CORBA long (32 bits), so the full int range is kept.
				out.write_long(kindID);
				out.write_value(agreementObjectReference, (class$za$co$liberty$agreement$common$AgreementObjectReference != null) ? 
					class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
				in = (InputStream) _invoke(out);
				// The declared return type is Object, so the reply is read as a CORBA any, which
				// carries its own type code, rather than with read_value.
				java.lang.Object _result = Util.readAny(in);
				return _result;
			}
			catch ( ApplicationException _ex ) 
			{ 
				in = (InputStream)_ex.getInputStream();
				String _id = in.read_string();
				// Each id string must match the repository id the server writes for that
				// exception; a mismatch makes a declared exception surface as UnexpectedException.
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
				throw new UnexpectedException(_id); 
			} 
			catch (RemarshalException _rx) { continue; }
			}
			catch ( SystemException ex ) { throw Util.mapSystemException( ex ); }
			finally{	_releaseReply( in);	}
		}
		else
		{
			ServantObject _so = _servant_preinvoke("getValueOfPropertyOfKind",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ?
				class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface : (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			if( _so == null ) continue;
			try
			{
				Object _subst[] = Util.copyObjects( new Object[] {applicationContext, agreementObjectReference}, _orb() );
				ApplicationContext contextCopy = (ApplicationContext)_subst[0];
				AgreementObjectReference referenceCopy = (AgreementObjectReference)_subst[1];
				java.lang.Object _result = ((AgreementAbstractInterface)_so.servant).getValueOfPropertyOfKind(contextCopy, kindID, referenceCopy);
				// The result is copied back because a local call would otherwise hand the
				// servant's own object to the caller, unlike the remote path, which always yields
				// a fresh value.
				_result = (java.lang.Object)Util.copyObject( _result, _orb() );
				return _result;
			}
			catch( Throwable ex )
			{
				Throwable exCopy = (Throwable) Util.copyObject( ex, _orb() );
				// The checks run in the same order as the remote id checks, so both paths throw
				// the same declared types; anything else is wrapped as a RemoteException.
				if (exCopy instanceof OnlyActualNotFoundException)	throw (OnlyActualNotFoundException)exCopy;
				if (exCopy instanceof KindNotFoundException)	throw (KindNotFoundException)exCopy;
				if (exCopy instanceof LogicExecutionException)	throw (LogicExecutionException)exCopy;
				if (exCopy instanceof LogicNotFoundException)	throw (LogicNotFoundException)exCopy;
				throw Util.wrapException( exCopy );
			}
			finally{	_servant_postinvoke(_so);	}
		}
		}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Asks whether a role player is a child in the agreement between the two role ids.
	 */
	public boolean isRolePlayerChildOf( ApplicationContext applicationContext, 
		AgreementObjectReference agreementObjectReference, ObjectReference childRolePlayer, 
		int fromRoleId, int toRoleId) throws RemoteException
	{
		try {
		// Retries after a remarshal request or when no local servant is available
		while (true) {
		if (!Util.isLocal(this)) {
			org.omg.CORBA.portable.InputStream in = null;
			try {
			try {
				OutputStream out = (OutputStream)this._request("isRolePlayerChildOf",true);
				out.write_value(applicationContext, (class$za$co$liberty$common$domain$ApplicationContext != null) ?
					class$za$co$liberty$common$domain$ApplicationContext : (class$za$co$liberty$common$domain$ApplicationContext = class$("za.co.garvevan.common.domain.ApplicationContext")));
				out.write_value(agreementObjectReference, (class$za$co$liberty$agreement$common$AgreementObjectReference != null) ?
					class$za$co$liberty$agreement$common$AgreementObjectReference : (class$za$co$liberty$agreement$common$AgreementObjectReference = class$("za.co.garvevan.agreement.common.AgreementObjectReference")));
				out.write_value(childRolePlayer, (class$za$co$liberty$common$domain$ObjectReference != null) ?
					class$za$co$liberty$common$domain$ObjectReference : (class$za$co$liberty$common$domain$ObjectReference = class$("za.co.garvevan.common.domain.ObjectReference")));
				// Both role ids are written as 32-bit CORBA longs, in the order fromRoleId then
				// toRoleId.
				out.write_long(fromRoleId);
				out.write_long(toRoleId);
				in = (InputStream) _invoke(out);
				// A boolean reply is a primitive and is read directly, not as a value type.
				boolean _result = in.read_boolean();
				return _result;
			}
			catch ( ApplicationException _ex ) 
			{ 
				in = (InputStream)_ex.getInputStream();
				// This method declares no application exceptions, so every application error
				// reaches the caller as UnexpectedException carrying the id.
				String _id = in.read_string();
				throw new UnexpectedException(_id); 
			} 
			catch (RemarshalException _rx) { continue; }
			}
			catch ( SystemException ex ) { throw Util.mapSystemException( ex ); }
			finally{	_releaseReply( in);	}
		}
		else
		{
			ServantObject _so = _servant_preinvoke("isRolePlayerChildOf",(class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface != null) ? 
				class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface	: (class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface = class$("za.co.garvevan.agreement.client.bd.AgreementAbstractInterface")));
			if( _so == null ) continue;
			try
			{
				Object _subst[] = Util.copyObjects( new Object[] {applicationContext, agreementObjectReference, childRolePlayer}, _orb() );
				ApplicationContext contextCopy = (ApplicationContext)_subst[0];
				AgreementObjectReference referenceCopy = (AgreementObjectReference)_subst[1];
				ObjectReference childRolePlayerCopy = (ObjectReference)_subst[2];
				boolean _result = ((AgreementAbstractInterface)_so.servant).isRolePlayerChildOf( contextCopy, referenceCopy, childRolePlayerCopy, fromRoleId, toRoleId);
				// A primitive boolean needs no copy.
				return _result;
			}
			catch( Throwable ex )
			{
				Throwable exCopy = (Throwable) Util.copyObject( ex, _orb() );
				throw Util.wrapException( exCopy );
			}
			finally{	_servant_postinvoke(_so);	}
		}
		}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}


	/**
	 * Class objects are resolved lazily by name on first use and cached in these fields; a null
	 * field means not yet loaded.
	 */
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
	static Class class$za$co$liberty$agreement$common$exceptions$KindNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$LogicNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$LogicExecutionException;
	static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
	static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
	static Class class$za$co$liberty$common$domain$ObjectReference;
	static Class class$java$lang$String;
}
