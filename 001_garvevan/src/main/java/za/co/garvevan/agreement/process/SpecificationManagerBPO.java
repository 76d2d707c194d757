package za.co.garvevan.agreement.process;

/**
 * Remote interface for SpecificationManagerBPOBean
 */
public interface SpecificationManagerBPO
	extends
		javax.ejb.EJBObject,
		za.co.garvevan.agreement.client.bd.SpecificationManagerAbstractInterface {

}
