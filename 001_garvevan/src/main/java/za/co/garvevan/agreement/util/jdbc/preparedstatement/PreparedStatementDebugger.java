/*
 * Records the values bound to a prepared statement and logs the SQL with those values filled in
 * just before each execute call. The constructor hides quoted question marks and sizes the value
 * array, preInvoke captures setter calls, and toString rebuilds the statement and restores the
 * hidden marks. The logger and log header factory are created lazily on first use and reused.
 */
package za.co.garvevan.agreement.util.jdbc.preparedstatement;

import java.util.StringTokenizer;

import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.common.logging.HeaderVO;

/**
 * This class is used for debugging the contents of a PreparedStatement.
 */
class PreparedStatementDebugger extends DefaultMethodInterceptor {
	
	private LoggerFacade loggerFacade;
	private LoggerFacade.HeaderFactory headerFactory;
	/**
	 * SQL with quoted question marks swapped for the 0x07 marker, so toString splits only on real
	 * placeholders.
	 */
	private String sql;
    private int parameterCount;
    private Object[] parameters;

    public PreparedStatementDebugger(String sql) {
        this.sql = normalize(sql);
        this.parameterCount = countParameters(sql);
        this.parameters = new Object[parameterCount];
    }
    
    /**
     * Ensure that the SQL does not contain any parameters inside quotes
     * e.g. select 'this ? is a bad SQL?'
     * @param sql
     * @return normalized sql
     */
    private String normalize(String sql) {
    	boolean isString = false;
    	
    	char[] sqlString = sql.toCharArray();
    	for (int i = 0; i < sqlString.length; i++) {

    		// Each quote toggles the in-literal flag, so a doubled quote inside a literal flips it
    		// twice and leaves it set.
    		if (sqlString[i] == '\'') {
    			isString = ! isString;
    		}
    		if ((sqlString[i] == '?') && isString) {
    			sqlString[i] = (char) 0x07;
    		}
    	}
    	
    	return new String(sqlString);
    }

    private int countParameters(String sql) {
        int count = 0;
        int index = -1;
        while ((index = sql.indexOf("?", index + 1)) != -1) count++;
        return count;
    }
    
    protected MethodInvocation preInvoke(MethodInvocation invocation) throws Throwable {
    	if (	( invocation.getMethod().getName().startsWith("set") ) &&
    			( invocation.getArguments().length >= 2 ) ) {

    		// The first argument is the 1-based JDBC index; it must lie between 1 and the
    		// parameter count or the array store throws before the real setter runs.
    		int parameterIndex = ((Integer) invocation.getArguments()[0]).intValue();
    		
            parameters[parameterIndex - 1] = invocation.getArguments()[1];
            
            // setNull carries a type code rather than a value in its second argument, so the
            // string NULL is recorded instead.
            if (invocation.getMethod().getName().startsWith("setNull")) {
            	parameters[parameterIndex - 1] = "NULL";
            }
            
        } else if (invocation.getMethod().getName().startsWith("execute")) {
        	
        	// Logging happens before the real execute call, so the output shows the values bound
        	// so far.
        	LoggerFacade logger = getLoggerFacade();
        	if(logger.isDebugEnabled())
        		logger.debug(getHeaderFactory(), "" + this);
        }
    	
    	return super.preInvoke(invocation);
    }

    public String toString() {
        // Example: for "a = ? and b = ?" with parameters {5, null}, the tokens are "a = " and "
        // and b = ", giving "a = 5 and b = ? (missing variable # 2 ) "; a token after the last
        // placeholder gets no value appended.
        StringTokenizer st = new StringTokenizer(sql, "?");
        int count = 1;
        StringBuffer statement = new StringBuffer();
        while (st.hasMoreTokens()) {
            statement.append(st.nextToken());
            if( count <= parameters.length ) {
                if (parameters[count - 1] != null) {
                    statement.append(parameters[count - 1]);
                } else {
                    statement.append("? (missing variable # " + count + " ) ");
                }
            }
            count++;
        }
        
        char[] unfilterSql = statement.toString().toCharArray();
        for(int i = 0; i < unfilterSql.length; i++) {
        	if(unfilterSql[i] == (char) 0x07) {
        		unfilterSql[i] = '?';
        	}
        }
        
        return new String(unfilterSql);
    }
    
    private LoggerFacade.HeaderFactory getHeaderFactory() {
    	if(headerFactory == null) {
    		headerFactory = new LoggerFacade.HeaderFactory() {
				public HeaderVO create() {
					return HeaderVOFactory.getInstance().createDataAccessHeader("Unknown", "PreparedStatementDebugger");
				}
        	};
    	}
    	
		return headerFactory;
	}
    
    protected LoggerFacade getLoggerFacade() {
    	if(loggerFacade == null) {
    		loggerFacade = new LoggerFacade(getAgreementLoggerFactory().getLogger());
    	}
    	
    	return loggerFacade;
    }
    
	private AgreementLoggerFactory getAgreementLoggerFactory() {
		return (AgreementLoggerFactory) AgreementLoggerFactory.getInstance();
	}

}
