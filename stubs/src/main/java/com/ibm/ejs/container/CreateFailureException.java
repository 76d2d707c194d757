// Stand-in for the WebSphere EJB container's CreateFailureException: wraps an unexpected failure of a create call.
package com.ibm.ejs.container;

import javax.ejb.CreateException;

/**
 * Thrown by the generated home beans when a create fails with an undeclared throwable.
 */
public class CreateFailureException extends CreateException
{
	public CreateFailureException(Throwable cause)
	{
		super(String.valueOf(cause));
		initCause(cause);
	}
}
