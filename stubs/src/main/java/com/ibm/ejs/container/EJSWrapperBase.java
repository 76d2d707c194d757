// Stand-in for the WebSphere EJB container's wrapper base: what a generated wrapper tells the container about itself.
package com.ibm.ejs.container;

/**
 * Common part of the remote and local wrappers: the container the generated code calls, the
 * home the wrapper belongs to and, for an entity wrapper, the primary key it stands for.
 */
abstract class EJSWrapperBase
{
	protected EJSContainer container;
	EJSHome home;
	Object key;
	/** True for the wrapper of the home itself: its calls go to the home bean. */
	boolean isHome;
}
