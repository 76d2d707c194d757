// Stand-in for the WebSphere server start: boots naming, database, JMS, the EJB container and the web container in one JVM.
package com.ibm.ws.standin;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.db2.jcc.DB2StandIn;
import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.container.EJSHome;

/**
 * Starts the server: the naming service, the database (bound as jdbc/AgreementDB and
 * AgreementDataSource), an embedded JMS broker with the queues, the beans of
 * META-INF/ejb-jar.xml (deployed through their generated home beans and wrappers, as
 * META-INF/ejb-bindings.properties names them) and Jetty serving WEB-INF/web.xml and the JSP
 * pages. The HTTP port is the system property agreement.http.port (default 9080).
 */
public class Launcher
{
	private static BrokerService broker;
	private static Server jetty;

	public static void main(String[] args) throws Exception
	{
		int port = start(Integer.getInteger("agreement.http.port", 9080).intValue());
		System.out.println("Agreement engine started on http://localhost:" + port + "/");
		jetty.join();
	}

	/**
	 * Starts everything in this JVM; port 0 takes a free port. Returns the HTTP port.
	 */
	public static synchronized int start(int port) throws Exception
	{
		System.setProperty("javax.rmi.CORBA.PortableRemoteObjectClass", RemoteObjectDelegate.class.getName());
		Context naming = new InitialContext();

		DataSource dataSource = DB2StandIn.start();
		bindBoth(naming, "jdbc/AgreementDB", dataSource);
		naming.rebind("AgreementDataSource", dataSource);

		startJms(naming);
		za.co.garvevan.compass.standin.CompassStandIn.listen(naming, "jms/IAAQCF", "jms/req/getAgreementQ");
		bindStandIns(naming);
		deployBeans(naming);
		return startWeb(port);
	}

	public static synchronized void stop() throws Exception
	{
		if (jetty != null)
			jetty.stop();
		if (broker != null)
			broker.stop();
		jetty = null;
		broker = null;
	}

	private static void startJms(Context naming) throws Exception
	{
		broker = new BrokerService();
		broker.setBrokerName("agreement");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.start();
		bindBoth(naming, "jms/IAAQCF", new ActiveMQConnectionFactory("vm://agreement?create=false"));
		bindBoth(naming, "jms/req/getAgreementQ", new ActiveMQQueue("req.getAgreementQ"));
		bindBoth(naming, "jms/res/getAgreementQ", new ActiveMQQueue("res.getAgreementQ"));
		bindBoth(naming, "jms/AgreementLogQ", new ActiveMQQueue("AgreementLogQ"));
	}

	/** Binds a resource under its global name and as the component's java:comp/env reference. */
	private static void bindBoth(Context naming, String name, Object resource) throws NamingException
	{
		naming.rebind(name, resource);
		naming.rebind("java:comp/env/" + name, resource);
	}

	/**
	 * The services of the outside systems that the code looks up by name: every
	 * META-INF/standin-bindings.properties on the class path maps a JNDI name to the stand-in
	 * class bound there.
	 */
	private static void bindStandIns(Context naming) throws Exception
	{
		Enumeration files = Launcher.class.getClassLoader().getResources("META-INF/standin-bindings.properties");
		while (files.hasMoreElements()) {
			Properties bindings = load((URL) files.nextElement());
			for (Enumeration names = bindings.propertyNames(); names.hasMoreElements();) {
				String name = (String) names.nextElement();
				naming.rebind(name, Class.forName(bindings.getProperty(name).trim()).getDeclaredConstructor().newInstance());
			}
		}
	}

	private static void deployBeans(Context naming) throws Exception
	{
		ClassLoader loader = Launcher.class.getClassLoader();
		Properties bindings = load(loader.getResource("META-INF/ejb-bindings.properties"));
		Document ejbJar;
		try (InputStream in = loader.getResourceAsStream("META-INF/ejb-jar.xml")) {
			ejbJar = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		}
		EJSContainer container = new EJSContainer();
		deploy(naming, container, bindings, ejbJar.getElementsByTagName("session"), false);
		deploy(naming, container, bindings, ejbJar.getElementsByTagName("entity"), true);
	}

	private static void deploy(Context naming, EJSContainer container, Properties bindings, NodeList beans, boolean entity)
		throws Exception
	{
		for (int i = 0; i < beans.getLength(); i++) {
			Element bean = (Element) beans.item(i);
			String name = text(bean, "ejb-name");
			String homeBean = bindings.getProperty(name + ".homeBean");
			final EJSHome home = container.deploy(homeBean == null ? EJSHome.class : Class.forName(homeBean),
				Class.forName(text(bean, "ejb-class")), entity, load(bindings, name + ".remoteHome"),
				load(bindings, name + ".remote"), load(bindings, name + ".localHome"), load(bindings, name + ".local"));
			Object localHome = container.getLocalHome(home);
			if (localHome == null && text(bean, "local-home") != null) {
				// no generated local home: its create() hands out the generated local wrapper
				Class type = Class.forName(text(bean, "local-home"));
				localHome = Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
					if (method.getName().equals("create"))
						return home.createWrapper_Local(null);
					throw new UnsupportedOperationException(method.getName() + " is not offered by the home of " + name);
				});
			}
			bind(naming, bindings.getProperty(name + ".jndi"), container.getRemoteHome(home));
			bind(naming, bindings.getProperty(name + ".localJndi"), localHome);
		}
	}

	private static void bind(Context naming, String names, Object home) throws NamingException
	{
		if (names != null)
			for (String name : names.trim().split("\\s+"))
				naming.rebind(name, home);
	}

	private static Class load(Properties bindings, String key) throws ClassNotFoundException
	{
		String name = bindings.getProperty(key);
		return name == null ? null : Class.forName(name.trim());
	}

	private static String text(Element parent, String tag)
	{
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	private static Properties load(URL url) throws Exception
	{
		Properties properties = new Properties();
		try (InputStream in = url.openStream()) {
			properties.load(in);
		}
		return properties;
	}

	/**
	 * The web application is the class path folder (or jar) that holds WEB-INF/web.xml; JSP pages
	 * are compiled by Jasper. Its classes come from the class path, shared with the beans.
	 */
	private static int startWeb(int port) throws Exception
	{
		String webXml = Launcher.class.getClassLoader().getResource("WEB-INF/web.xml").toExternalForm();
		WebAppContext web = new WebAppContext();
		web.setContextPath("/");
		web.setResourceBase(webXml.substring(0, webXml.length() - "WEB-INF/web.xml".length()));
		web.setParentLoaderPriority(true);
		web.setAttribute("org.eclipse.jetty.containerInitializers",
			Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		web.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		web.addBean(new ServletContainerInitializersStarter(web), true);
		jetty = new Server(port);
		jetty.setHandler(web);
		jetty.start();
		return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
	}
}
