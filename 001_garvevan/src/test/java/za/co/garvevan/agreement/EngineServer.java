package za.co.garvevan.agreement;

import com.ibm.ws.standin.Launcher;

/**
 * Starts the engine once per test JVM, as the README's start command does, and keeps it up.
 */
public final class EngineServer
{
	private static int port = -1;

	private EngineServer()
	{
	}

	/** Starts the server on a free port the first time; returns its HTTP port. */
	public static synchronized int start() throws Exception
	{
		// Port 0 lets the launcher pick a free port. Every later call in the JVM answers that same
		// port.
		if (port < 0)
			port = Launcher.start(0);
		return port;
	}
}
