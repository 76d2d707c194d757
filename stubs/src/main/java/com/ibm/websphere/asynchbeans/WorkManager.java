// Stand-in for the WebSphere asynchronous beans WorkManager: the type a work manager is looked up as (no member is called).
package com.ibm.websphere.asynchbeans;

/**
 * A work manager bound in the naming service.
 */
public interface WorkManager
{
}
