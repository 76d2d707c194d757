/*
 * Local-interface wrapper that routes each call to a synchronous messenger bean through the EJB
 * container. Each sendMessage overload follows the same sequence. It takes a per-call support
 * object and asks preInvoke for the bean instance under a fixed method number. It then calls the
 * bean. Finally it always runs postInvoke and hands the support object back.
 */
package za.co.garvevan.integration.common;

public class EJSLocalStatelessSynchronousMessenger_dbf01e27 extends com.ibm.ejs.container.EJSLocalWrapper implements SynchronousMessengerLocal
{
	//--------------------------------------------------------------------------------
	// Begin EJSLocalWrapper code.
	//--------------------------------------------------------------------------------

	public String sendMessage(	String p0, 
		String p1, 
		za.co.garvevan.common.context.ComponentContextI p2) 	throws za.co.garvevan.exceptions.integration.MessengerException, 
		za.co.garvevan.exceptions.integration.SynchronousTimeoutException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = null;
		Object[] inputObj = null;
		// Taken before the try so the finally block can always release it; every exit path reaches
		// putEJSDeployedSupport.
		s = this.container.getEJSDeployedSupport(this);

		String ret = null;
		try
		{

			// Arguments are boxed into an array only when the container's JACC authorization check
			// needs them; otherwise preInvoke receives null.
			if (container.doesJaccNeedsEJBArguments(this)) {
				inputObj = new Object[3];
				inputObj[0] = p0;
				inputObj[1] = p1;
				inputObj[2] = p2;
			}

			// Method number 0 here must match the number given to postInvoke below, because it
			// tells the container which overload is running.
			ret = ((SynchronousMessengerBean)
			container.preInvoke(this, 0, s, inputObj)).
																	//method number 0
																	//is for "sendMessage(java.lang.String,java.lang.String,za.co.garvevan.common.context.ComponentContextI)"
		    sendMessage(	p0, p1, p2);

		}
		catch (za.co.garvevan.exceptions.integration.SynchronousTimeoutException ex)
		{
			// Declared application exceptions are recorded on the support object as checked and
			// rethrown unchanged to the local caller.
			s.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.exceptions.integration.MessengerException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			// Remote and other unchecked failures are passed to setUncheckedLocalException instead
			// of being rethrown here.
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally 
		{
			try{
				container.postInvoke(this, 0, s) ; //method #0
			}catch(java.rmi.RemoteException ex){
				s.setUncheckedLocalException(ex);
			}finally{
				// The nested finally releases the support object even when postInvoke throws.
				container.putEJSDeployedSupport(s);
			}
		}
		return ret;
	}

	/**
	 * This method was generated for supporting the interface 
	 * method <code>sendMessage(java.lang.String,za.co.garvevan.integration.context.MessageContext,
	 * za.co.garvevan.common.context.ComponentContextI)</code>
	 */
	public String sendMessage(	String p0, 
		za.co.garvevan.integration.context.MessageContext p1, 
		za.co.garvevan.common.context.ComponentContextI p2) 	throws za.co.garvevan.exceptions.integration.MessengerException, 
		za.co.garvevan.exceptions.integration.SynchronousTimeoutException
	{
		com.ibm.ejs.container.EJSDeployedSupport s = null;
		Object[] inputObj = null;
		s = this.container.getEJSDeployedSupport(this);

		String ret = null;
		try
		{

			if (container.doesJaccNeedsEJBArguments(this)) {
				inputObj = new Object[3];
				inputObj[0] = p0;
				inputObj[1] = p1;
				inputObj[2] = p2;
			}

			// Method number 1, repeated in postInvoke below, marks this as the MessageContext
			// overload.
			ret = ((SynchronousMessengerBean)
			container.preInvoke(this, 1, s, inputObj)).
																	//method number 1
																	//is for "sendMessage(java.lang.String,za.co.garvevan.integration.context.MessageContext,za.co.garvevan.common.context.ComponentContextI)"
		    sendMessage(	p0, p1, p2);

		}
		catch (za.co.garvevan.exceptions.integration.SynchronousTimeoutException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.exceptions.integration.MessengerException ex)
		{
			s.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{
			s.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			s.setUncheckedLocalException(ex);
		}
		finally 
		{
			try {
			container.postInvoke(this, 1, s) ; //method #1
			} catch(java.rmi.RemoteException ex) {
			s.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return ret;
	}
}
