/*
 * Stateless session bean that reads agreement-level property values for a request.
 * getAgreementDPERelatedPropertyValues builds an AgreementDPEValuesDAOImpl over the agreement
 * DataSource and returns the response it produces. The DataSource is looked up lazily through
 * AgreementResourceFactory and kept in a field for later calls on the same instance. The session
 * context given by the container is stored and can be read back.
 */
package za.co.garvevan.agreement.process;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.DataSource;

import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO;
import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementResourceFactory;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.AgreementDPEValuesDAOImpl;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Bean implementation class for Enterprise Bean: SpecialisedSRSQueryBPO
 */
public class SpecialisedSRSQueryBPOBean implements SpecialisedSRSQueryBPO, SessionBean {

	static final long serialVersionUID = 3206093459760846163L;

	private SessionContext mySessionCtx;

	/**
	 * Cached DataSource: it stays null until the first successful lookup in
	 * getAgreementDataSource.
	 */
	private DataSource ds = null;

	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	/**
	 * The container supplies the session context here, and it is kept so getSessionContext can
	 * return it.
	 */
	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	public void ejbCreate() throws javax.ejb.CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	/**
	 *		Get the values of the specific DPE's from the Agreement Level
	 *	
	 * @return AgreementDPERelatedValuesResponseVO 
	 * @param anApplCtx ApplicationContext
	 * @param agreementDPERelatedValuesRequestVO AgreementDPERelatedValuesRequestVO  
	 */
	public AgreementDPERelatedValuesResponseVO getAgreementDPERelatedPropertyValues(
			ApplicationContext anApplCtx, AgreementDPERelatedValuesRequestVO agreementDPERelatedValuesRequestVO)
			throws LogicExecutionException
	{
		// The response starts as a new empty object, so a null request gives back an empty
		// response instead of null.
		AgreementDPERelatedValuesResponseVO dpeRelatedValuesResponseVO = new AgreementDPERelatedValuesResponseVO();

		if (agreementDPERelatedValuesRequestVO != null) {
			// Get the property and property values
			AgreementDPEValuesDAOImpl dpeValuesSelect = new AgreementDPEValuesDAOImpl(getAgreementDataSource());

			dpeRelatedValuesResponseVO = dpeValuesSelect.getAgreementDPEValues(agreementDPERelatedValuesRequestVO);
		}
		return dpeRelatedValuesResponseVO;
	}

	public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
		return null;
	}

	public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
		return null;
	}

	public Object getPrimaryKey() throws java.rmi.RemoteException {
		return null;
	}

	public boolean isIdentical(javax.ejb.EJBObject obj) throws java.rmi.RemoteException {
		return false;
	}

	public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
	}

	protected DataSource getAgreementDataSource() {
		// The lookup runs only while ds is null; if it throws, the error is printed and ds stays
		// null, so the next call tries again.
		if (ds == null) {
			try {
				//Get AgreementDataSource
				ds = ((AgreementResourceFactory) AgreementResourceFactory.getInstance()).getAgreementDataSource();
			} catch (Exception ex) {
				System.out.println("Naming service exception: " + ex.getMessage());
				ex.printStackTrace();
			}
		}
		return ds;
	}
}
