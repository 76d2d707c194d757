package za.co.garvevan.integration.common;

import javax.ejb.CreateException;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeFactory;

/**
 * Creates messengers from the local homes the component context names.
 */
public class MessengerFactory {

	/**
	 * Name of the synchronous messenger's home in a component's home metadata.
	 */
	public static final String SYNCHRONOUS_MESSENGER = "SynchronousMessenger";

	private MessengerFactory() {
	}

	/**
	 * Returns a new synchronous messenger for the given component.
	 *
	 * @throws ServiceNotFoundException if the component names no messenger home or it is not bound.
	 */
	public static SynchronousMessengerLocal createSynchronous(ComponentContextI context)
		throws CreateException, ServiceNotFoundException {
		// A home of another type under that name fails here with ClassCastException. Every call
		// creates a new messenger; nothing is cached.
		SynchronousMessengerLocalHome home = (SynchronousMessengerLocalHome)
			HomeFactory.getInstance().getHome(context.getHomeMetaData(SYNCHRONOUS_MESSENGER));
		return home.create();
	}
}
