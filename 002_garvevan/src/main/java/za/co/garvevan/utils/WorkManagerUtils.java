/*
 * Resolves a WebSphere asynchronous-beans work manager for a named process and waits for batches
 * of submitted work to finish. The JNDI name comes from an LDAP entry under the process's
 * WorkManager parameter node, falling back to wm/default when the entry is absent or the lookup
 * fails. The first manager resolved is cached on the instance, and wait polls the given work items
 * every 30 seconds until each reports status 2 or 4.
 */
package za.co.garvevan.utils;

import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.helpers.lookup.LDAPLookup;

/**
 * Lookup the work manager JNDI based on the running process name
 */
public class WorkManagerUtils {
	Logger logger = Logger.getLogger(this.getClass());

	private static String DEFAULT_JNDI_WORKMANAGER = "wm/default";
	private static String JNDI_WORKMANAGER_10 = "wm/srs_10";
	public static String JNDI_WORKMANAGER_20 = "wm/srs_20";
	private static String JNDI_WORKMANAGER_30 = "wm/srs_30";
	private static String JNDI_WORKMANAGER_40 = "wm/srs_40";
	private static String JNDI_WORKMANAGER_50 = "wm/srs_50";
	private static String JNDI_WORKMANAGER_100 = "wm/srs_100";

	/**
	 * Set by the first successful lookup; later calls return it whatever process name or context
	 * they pass.
	 */
	WorkManager workManager;

	public WorkManagerUtils() {
	}

	public WorkManager getWorkManager(String processName, Context ctx) throws NamingException {

		String wmName = lookupWorkManagerJNDIName(processName);
		WorkManager workManager = lookupWorkManager(wmName, ctx);
		return workManager;
	}

	private WorkManager lookupWorkManager(String workManagerJNDIName, Context ctx) throws NamingException {
		if (workManager == null) {

			workManager = (WorkManager) ctx.lookup(workManagerJNDIName);
			return workManager;
		}
		return workManager;
	}

	/**
	 * Find the process in LDAP 
	 */
	private String lookupWorkManagerJNDIName(String processName) {
		ResourceBundle resourceBundle = java.util.ResourceBundle.getBundle("SRSConfig");

		LDAPLookup ldap = new LDAPLookup(resourceBundle);
		// For process "billing" this gives cn=Threads,cn=billing,cn=WorkManager,cn=parameter,
		// followed by the LDAP base; the stored value is used as the JNDI name as is.
		String cn = "cn=Threads,cn=" + processName + ",cn=WorkManager,cn=parameter," + ldap.getLdapBase();
		try {
			String value = ldap.getStringValue(cn);
			// A null value and a NamingException both fall back to the default name.
			if (value != null) {
				logger.info("Found Thread config for " + processName + " configured with " + value);
				return value;
			}
		} catch (NamingException e) {
			logger.info("Could not find configuration for process " + processName + ". Using default thread manager");
			return DEFAULT_JNDI_WORKMANAGER;
		}
		logger.info("Could not find configuration for process " + processName + ". Using default thread manager");
		return DEFAULT_JNDI_WORKMANAGER;
	}

	public void wait(ArrayList<WorkItem> workItems) throws RemoteException {
		boolean isBusy = true;
		int completeCount = 0;
		logger.info("Total Threads=" + workItems.size());
		while (isBusy) {
			// Reset on every pass so each item is counted once per scan.
			completeCount = 0;
			for (WorkItem item : workItems) {
				if (item.getStatus() == 4 || item.getStatus() == 2) {
					completeCount++;
				}
			}
			try {
				// The sleep comes before the completion check, so even an empty or already
				// finished list returns only after 30 seconds.
				Thread.sleep(30000);
				logger.info("Completed " + completeCount + " threads.");
			} catch (InterruptedException e) {
				logger.error("Interrupting wait");
				// An interrupt ends the wait and reaches the caller as a RemoteException.
				throw new RemoteException("Interrupting wait", e);
			}

			logger.info("Finished " + completeCount + " of " + workItems.size() + " completed.");
			if (completeCount >= workItems.size()) {
				isBusy = false;
			}
		}
	}

}
