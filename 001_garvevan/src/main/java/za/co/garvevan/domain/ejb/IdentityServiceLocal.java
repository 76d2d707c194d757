package za.co.garvevan.domain.ejb;

import javax.ejb.EJBLocalObject;

import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.resource.ResourceFactoryI;

/**
 * Local view of the identity service: numbered sequences, one per identity context, kept in the
 * default data source of the resource factory passed in.
 */
public interface IdentityServiceLocal extends EJBLocalObject {

	/**
	 * Returns the next number of the context's sequence; a new context starts at 1.
	 */
	public long getNextSequenceNumber(String party_extsyst_id_ctxt, ResourceFactoryI resourceFactory) throws ServiceNotFoundException;

	/**
	 * Forgets the context's sequence.
	 */
	public void removeIdentity(String party_extsyst_id_ctxt, ResourceFactoryI resourceFactory) throws ServiceNotFoundException;

	/**
	 * Sets the last number handed out for the context; the next one is sequenceNumber + 1.
	 */
	public void setSequenceNumber(String party_extsyst_id_ctxt, long sequenceNumber, ResourceFactoryI resourceFactory) throws ServiceNotFoundException;
}
