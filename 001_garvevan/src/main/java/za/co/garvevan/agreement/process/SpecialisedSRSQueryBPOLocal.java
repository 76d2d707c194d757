package za.co.garvevan.agreement.process;

/**
 * Local interface for Enterprise Bean: SpecialisedSRSQueryBPO
 */
public interface SpecialisedSRSQueryBPOLocal extends javax.ejb.EJBLocalObject {
}
