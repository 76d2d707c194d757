// Stand-in for the WebSphere asynchronous beans WorkItem: the status of a piece of work handed to a work manager.
package com.ibm.websphere.asynchbeans;

/**
 * A piece of work started through a work manager.
 */
public interface WorkItem
{
	/**
	 * The state of the work; WorkManagerUtils counts 2 and 4 as finished.
	 */
	int getStatus();
}
