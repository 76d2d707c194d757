package za.co.garvevan.agreement.process;
import za.co.garvevan.agreement.common.AgreementObjectReference;

public class _AgreementBPO_Stub extends javax.rmi.CORBA.Stub implements za.co.garvevan.agreement.process.AgreementBPO
{
	// Lazily resolved class references, filled in through class$(String)
	static Class class$javax$ejb$EJBObject;
	static Class class$javax$ejb$RemoveException;
	static Class class$za$co$liberty$common$domain$ApplicationContext;
	static Class class$za$co$liberty$agreement$client$vo$OnlyActualVO;
	static Class class$za$co$liberty$agreement$common$AgreementObjectReference;
	static Class class$za$co$liberty$agreement$common$exceptions$VOtoDOConversionException;
	static Class class$za$co$liberty$agreement$client$bd$AgreementAbstractInterface;
	static Class class$za$co$liberty$agreement$common$exceptions$SpecificationViolationException;
	static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualNotFoundException;
	static Class class$za$co$liberty$agreement$common$exceptions$CardinalityViolationException;
	static Class class$za$co$liberty$agreement$common$exceptions$OnlyActualPartNotFoundException;

	public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		// The loop exists only to retry: a RemarshalException or a missing local servant starts
		// the call over, and every other path returns or throws.
		while (true) {
			// Calls marshal through the ORB only when the target is remote; a co-located servant
			// is called directly in the else branch.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA.portable.OutputStream out = _request("remove", true);
					_invoke(out);
					return;
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = in.read_string();
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (javax.ejb.RemoveException) in.read_value(javax.ejb.RemoveException.class);

					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					// retry the request
				} catch (org.omg.CORBA.SystemException _ex) {
					// CORBA system exceptions become RemoteException subclasses, so callers only
					// ever see RMI-style failures.
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				} finally {
					// The reply stream is released on every path, including after a user exception
					// has been read from it; in is still null if the failure came before a reply.
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove", javax.ejb.EJBObject.class);
				// A null ServantObject means the local path cannot be used now; continuing
				// re-checks isLocal, so the call may go remote on the next pass.
				if (_so == null) {
					// no local servant available; try again
					continue;
				}
				try {
					javax.ejb.EJBObject _servant = (javax.ejb.EJBObject) _so.servant;
					_servant.remove();
					return;
				} catch (java.lang.Throwable ex) {
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					if (exCopy instanceof javax.ejb.RemoveException)
						throw (javax.ejb.RemoveException) exCopy;

					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					// Every successful _servant_preinvoke must be paired with _servant_postinvoke,
					// even when the servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	public za.co.garvevan.agreement.client.vo.OnlyActualVO removeComponent(za.co.garvevan.common.domain.ApplicationContext applicationContext, za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVO, AgreementObjectReference removeComponentReference) throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException, javax.ejb.RemoveException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, java.rmi.RemoteException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException
	{
		while (true) {
			// Arguments go out in declaration order (context, VO, reference), and the skeleton
			// must read them back in that same order or the request is misread.
			if (!javax.rmi.CORBA.Util.isLocal(this)) {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("removeComponent", true);
					out.write_value(applicationContext, za.co.garvevan.common.domain.ApplicationContext.class);
					out.write_value(onlyActualVO, za.co.garvevan.agreement.client.vo.OnlyActualVO.class);
					out.write_value(removeComponentReference, za.co.garvevan.agreement.common.AgreementObjectReference.class);
					in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);
					return (za.co.garvevan.agreement.client.vo.OnlyActualVO) in.read_value(za.co.garvevan.agreement.client.vo.OnlyActualVO.class);
				} catch (org.omg.CORBA.portable.ApplicationException _ex) {
					in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
					String _id = in.read_string();
					// Each repository ID maps back to one declared exception type; an ID not
					// listed here ends as an UnexpectedException carrying that ID.
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualNotFoundEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException) in.read_value(za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException.class);
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/OnlyActualPartNotFoundEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException) in.read_value(za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException.class);
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
						throw (javax.ejb.RemoveException) in.read_value(javax.ejb.RemoveException.class);
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/CardinalityViolationEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException) in.read_value(za.co.garvevan.agreement.common.exceptions.CardinalityViolationException.class);
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/SpecificationViolationEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException) in.read_value(za.co.garvevan.agreement.common.exceptions.SpecificationViolationException.class);
					if (_id.equals("IDL:za/co/garvevan/agreement/common/exceptions/VOtoDOConversionEx:1.0"))
						throw (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException) in.read_value(za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException.class);

					throw new java.rmi.UnexpectedException(_id);
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					// retry the request
				} catch (org.omg.CORBA.SystemException _ex) {
					throw javax.rmi.CORBA.Util.mapSystemException(_ex);
				} finally {
					_releaseReply(in);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("removeComponent", za.co.garvevan.agreement.client.bd.AgreementAbstractInterface.class);
				if (_so == null) {
					// no local servant available; try again
					continue;
				}
				try {
					// Arguments are copied before a local call so the servant gets by-value
					// semantics, as it would over the wire; without this it could alter the
					// caller's objects.
					java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[]{applicationContext, onlyActualVO, removeComponentReference}, _orb());
					za.co.garvevan.common.domain.ApplicationContext applicationContextCopy = (za.co.garvevan.common.domain.ApplicationContext) copies[0];
					za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualVOCopy = (za.co.garvevan.agreement.client.vo.OnlyActualVO) copies[1];
					AgreementObjectReference removeComponentReferenceCopy = (AgreementObjectReference) copies[2];
					za.co.garvevan.agreement.client.bd.AgreementAbstractInterface _servant = (za.co.garvevan.agreement.client.bd.AgreementAbstractInterface) _so.servant;
					// The result is copied as well, so the caller never shares state with the
					// servant's returned object.
					return (za.co.garvevan.agreement.client.vo.OnlyActualVO) javax.rmi.CORBA.Util.copyObject(_servant.removeComponent(applicationContextCopy, onlyActualVOCopy, removeComponentReferenceCopy), _orb());
				} catch (java.lang.Throwable ex) {
					// The throwable is copied for the same reason, and it is tested against the
					// copy rather than the original.
					java.lang.Throwable exCopy = (java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb());
					// Each declared checked exception is rethrown as itself; any other throwable
					// is wrapped by Util.wrapException.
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

					throw javax.rmi.CORBA.Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	// Rethrows any throwable without it having to be declared
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
