/*
 * Local component wrapper that declares no members and takes all its behaviour from
 * EJSLocalWrapper.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessSpecialisedSRSQueryBPO_cb7eab44 extends EJSLocalWrapper implements SpecialisedSRSQueryBPOLocal
{
}
