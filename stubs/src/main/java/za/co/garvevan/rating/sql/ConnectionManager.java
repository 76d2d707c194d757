// Stand-in for the SRS rating system's ConnectionManager: hands out connections to the project's H2
// database (jdbc/AgreementDB) and creates the SRS rating tables there on first use (srs-rating.sql).
package za.co.garvevan.rating.sql;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class ConnectionManager {

	private static final ConnectionManager INSTANCE = new ConnectionManager();
	private volatile boolean created;

	public static ConnectionManager getInstance() {
		return INSTANCE;
	}

	public Connection getConnection() throws SQLException {
		DataSource ds;
		try {
			ds = (DataSource) new InitialContext().lookup("jdbc/AgreementDB");
		} catch (NamingException e) {
			throw new SQLException("jdbc/AgreementDB not bound: " + e.getMessage(), e);
		}
		Connection conn = ds.getConnection();
		if (!created) {
			synchronized (this) {
				if (!created) {
					try (Statement st = conn.createStatement()) {
						st.execute("RUNSCRIPT FROM 'classpath:/za/co/garvevan/rating/sql/srs-rating.sql'");
					}
					created = true;
				}
			}
		}
		return conn;
	}
}
