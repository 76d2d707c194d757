/*
 * Serves HTTP GET and POST. A POST goes through the overriding two-argument doPost into a
 * three-argument variant with null as its extra argument, and that variant obtains the request's
 * session. callNavigation forwards a request to a context-relative path and prints any failure
 * rather than propagating it.
 */
package za.co.garvevan.spec.integration.parser;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.CalculationDO;

public class SpecServlet extends HttpServlet {


	private PropertyDO[] property = null;
	private RoleListDO[] roles = null;

	public void doGet(HttpServletRequest req, HttpServletResponse res)
	throws ServletException, IOException {

		String path = "/index.jsp";
		String state = this.getServletName();
		CalculationDO calc = new CalculationDO();
	}



	@Override
	public void doPost(HttpServletRequest req, HttpServletResponse res)
	throws ServletException, IOException {
		// Passes null for p; the three-argument overload below never reads it.
		doPost(req, res, null);
	}

	/**
	 * The extra Object parameter means this method does not override HttpServlet.doPost, so POST
	 * requests reach it through the two-argument doPost above.
	 */
	public void doPost(HttpServletRequest req, HttpServletResponse res, Object  p)
	throws ServletException, IOException {
		// getSession() with no argument creates a session if none exists yet.
		HttpSession session = req.getSession();
	}

	/**
	 * path must start with "/" and is resolved against the servlet context root, as with
	 * "/index.jsp".
	 */
	public void callNavigation(HttpServletRequest req, HttpServletResponse res, String path){
		try {
			ServletContext sc = getServletContext();
			RequestDispatcher rd = sc.getRequestDispatcher(path);
			rd.forward(req, res);
		}
		catch(IOException io){
			io.printStackTrace();
		}
		catch (ServletException se){
			se.printStackTrace();
		}
		catch (Exception e) {
			// Catches everything else, including a forward attempted after the response has been
			// committed, so callers never see a failure from this method.
			e.printStackTrace();
		}

	}
}
