/*
 * Holds the JNDI name used to look up the agreement home.
 */
package za.co.garvevan.agreement.helper;

public interface EJBConstantsInterface {
	
	public static final String AGREEMENT_BPO_HOME = "java:comp/env/ejb/AgreementBPOHome";



}
