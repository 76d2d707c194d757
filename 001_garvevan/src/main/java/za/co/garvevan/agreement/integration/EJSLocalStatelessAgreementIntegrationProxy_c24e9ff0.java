/*
 * Local business wrapper that routes agreement lookups to AgreementIntegrationProxyBean through
 * the container. getAgreement runs as method index 0 and getAndConsumeAgreement as index 1. Each
 * method gets a support object, builds the JACC argument array only when the container asks for
 * it, obtains the bean from preInvoke, and runs postInvoke with the same index before returning
 * the support object. Declared checked exceptions pass back to the caller; other throwables are
 * recorded on the support object and the method returns null.
 */
package za.co.garvevan.agreement.integration;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class EJSLocalStatelessAgreementIntegrationProxy_c24e9ff0 extends EJSLocalWrapper implements AgreementIntegrationProxy {

	@Override
	public String getAgreement(ApplicationContext context, String firstArg, String secondArg) throws OnlyActualNotFoundException {
		String result = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// Array slots follow the parameter order, so for three parameters they hold
				// context, firstArg and secondArg.
				args = new Object[3];
				args[0] = context;
				args[1] = firstArg;
				args[2] = secondArg;
			}
			// preInvoke hands back the bean instance for index 0, which must match the index given
			// to postInvoke below.
			result = ((AgreementIntegrationProxyBean) container.preInvoke(this, 0, s,
					args)).getAgreement(context, firstArg, secondArg);
		} catch (OnlyActualNotFoundException e) {
			s.setCheckedException(e);
			throw e;
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 0, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	@Override
	public String getAndConsumeAgreement(ApplicationContext context, AgreementDO agreementDO, String firstArg, String secondArg) throws OnlyActualNotFoundException,
			CardinalityViolationException, SpecificationViolationException {
		String result = null;
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);

		Object[] args = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[4];
				args[0] = context;
				args[1] = agreementDO;
				args[2] = firstArg;
				args[3] = secondArg;
			}
			result = ((AgreementIntegrationProxyBean) container.preInvoke(this, 1,
					s, args)).getAndConsumeAgreement(context,
					agreementDO,
					firstArg,
					secondArg);
		} catch (OnlyActualNotFoundException e) {
			// Each of the three declared exceptions is recorded as checked on s and rethrown
			// unchanged, ahead of the catch-all Throwable handler that would otherwise keep it
			// from the caller.
			s.setCheckedException(e);
			throw e;
		} catch (CardinalityViolationException e) {
			s.setCheckedException(e);
			throw e;
		} catch (SpecificationViolationException e) {
			s.setCheckedException(e);
			throw e;
		} catch (RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} catch (RemoteException e) {
				s.setUncheckedLocalException(e);
			} finally {
				// Returning s in the inner finally means it goes back to the container even when
				// postInvoke throws.
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

}
