package za.co.garvevan.agreement.process;

/**
 * Local Home interface for Enterprise Bean: SpecialisedSRSQueryBPO
 */
public interface SpecialisedSRSQueryBPOLocalHome extends javax.ejb.EJBLocalHome {
	/**
	 * Creates a default instance of Session Bean: SpecialisedSRSQueryBPO
	 */
	public za.co.garvevan.agreement.process.SpecialisedSRSQueryBPOLocal create()
		throws javax.ejb.CreateException;
	
}
