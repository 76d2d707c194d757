// Stand-in for the WebSphere naming service's name space: a flat in-memory map of bound names.
package com.ibm.websphere.naming;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * The context of the namespace: bind, rebind, lookup and unbind of whole names. The other
 * operations of a naming context are not offered.
 */
class Namespace implements Context
{
	private final Map bindings = new HashMap();

	public synchronized Object lookup(String name) throws NamingException
	{
		if (!bindings.containsKey(name))
			throw new NameNotFoundException(name + " is not bound");
		return bindings.get(name);
	}

	public synchronized void bind(String name, Object obj) throws NamingException
	{
		if (bindings.containsKey(name))
			throw new NameAlreadyBoundException(name + " is already bound");
		bindings.put(name, obj);
	}

	public synchronized void rebind(String name, Object obj)
	{
		bindings.put(name, obj);
	}

	public synchronized void unbind(String name)
	{
		bindings.remove(name);
	}

	/**
	 * A Name becomes one whole string key here, so "a/b" never passes through a subcontext, unlike
	 * a WebSphere context, which resolves each component of a compound name.
	 */
	public Object lookup(Name name) throws NamingException
	{
		return lookup(name.toString());
	}

	public void bind(Name name, Object obj) throws NamingException
	{
		bind(name.toString(), obj);
	}

	public void rebind(Name name, Object obj)
	{
		rebind(name.toString(), obj);
	}

	public void unbind(Name name)
	{
		unbind(name.toString());
	}

	public void close()
	{
	}

	/**
	 * Each call gives a new empty table, so properties handed to the InitialContext are not kept,
	 * unlike a JNDI context, which returns the environment in effect.
	 */
	public Hashtable getEnvironment()
	{
		return new Hashtable();
	}

	private static NamingException notOffered()
	{
		return new OperationNotSupportedException("not offered by this naming service");
	}

	/**
	 * Renaming, listing, subcontexts, name parsing and environment changes throw here, though a
	 * WebSphere context supports them.
	 */
	public void rename(Name oldName, Name newName) throws NamingException { throw notOffered(); }
	public void rename(String oldName, String newName) throws NamingException { throw notOffered(); }
	public NamingEnumeration list(Name name) throws NamingException { throw notOffered(); }
	public NamingEnumeration list(String name) throws NamingException { throw notOffered(); }
	public NamingEnumeration listBindings(Name name) throws NamingException { throw notOffered(); }
	public NamingEnumeration listBindings(String name) throws NamingException { throw notOffered(); }
	public void destroySubcontext(Name name) throws NamingException { throw notOffered(); }
	public void destroySubcontext(String name) throws NamingException { throw notOffered(); }
	public Context createSubcontext(Name name) throws NamingException { throw notOffered(); }
	public Context createSubcontext(String name) throws NamingException { throw notOffered(); }
	public Object lookupLink(Name name) throws NamingException { throw notOffered(); }
	public Object lookupLink(String name) throws NamingException { throw notOffered(); }
	public NameParser getNameParser(Name name) throws NamingException { throw notOffered(); }
	public NameParser getNameParser(String name) throws NamingException { throw notOffered(); }
	public Name composeName(Name name, Name prefix) throws NamingException { throw notOffered(); }
	public String composeName(String name, String prefix) throws NamingException { throw notOffered(); }
	public Object addToEnvironment(String propName, Object propVal) throws NamingException { throw notOffered(); }
	public Object removeFromEnvironment(String propName) throws NamingException { throw notOffered(); }
	public String getNameInNamespace() throws NamingException { throw notOffered(); }
}
