package za.co.garvevan.agreement.process;

/**
 * Home interface for Enterprise Bean: SpecialisedSRSQueryBPO
 */
public interface SpecialisedSRSQueryBPOHome extends javax.ejb.EJBHome {

	/**
	 * Creates a default instance of Session Bean: SpecialisedSRSQueryBPO
	 */
	SpecialisedSRSQueryBPO create()
		throws javax.ejb.CreateException, java.rmi.RemoteException;
}
