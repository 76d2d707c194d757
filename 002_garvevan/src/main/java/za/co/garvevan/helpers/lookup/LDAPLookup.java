package za.co.garvevan.helpers.lookup;

import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Reads configuration values from the directory named by the bundle: ldap.url (the provider
 * URL; the default naming service when not given) and ldap.base (the base of the entries).
 */
public class LDAPLookup {

	private final ResourceBundle resourceBundle;

	public LDAPLookup(ResourceBundle resourceBundle) {
		this.resourceBundle = resourceBundle;
	}

	public String getLdapBase() {
		// A missing key gives an empty base instead of MissingResourceException.
		return resourceBundle.containsKey("ldap.base") ? resourceBundle.getString("ldap.base") : "";
	}

	/**
	 * @return the value bound under the name, or null when the value is null
	 */
	public String getStringValue(String name) throws NamingException {
		Hashtable env = new Hashtable();
		// Without ldap.url no provider is set, and the InitialContext falls back to its default
		// naming configuration.
		if (resourceBundle.containsKey("ldap.url")) {
			env.put(Context.PROVIDER_URL, resourceBundle.getString("ldap.url"));
		}
		Object value = new InitialContext(env).lookup(name);
		return value == null ? null : value.toString();
	}
}
