package za.co.garvevan.agreement.util.jdbc;

/**
 * Used as a callback handler for processing resultsSets.
 * 
 * 
 */
public interface ResultSetUnitOfWork extends ResultSetRowProcessor {
	/**
	 * Return whatever work that has been created in this unit of work.
	 * @return
	 */
	Object getResult();

}
