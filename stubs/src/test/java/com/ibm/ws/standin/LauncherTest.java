/*
 * Checks that /ParserServlet, on the port EngineServer.start returns, answers 200 with a page
 * holding an actual_file field.
 */
package com.ibm.ws.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

import za.co.garvevan.agreement.EngineServer;

/**
 * Starts the server in this JVM on a free port and reads a servlet's answer.
 */
public class LauncherTest
{
	private static int port;

	@BeforeClass
	public static void start() throws Exception
	{
		port = EngineServer.start();
	}

	@Test
	public void parserServletForwardsToTheParserForm() throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + "/ParserServlet").openConnection();
		assertEquals(200, connection.getResponseCode());
		String page;
		try (InputStream in = connection.getInputStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		assertTrue(page, page.contains("name=\"actual_file\""));
	}
}
