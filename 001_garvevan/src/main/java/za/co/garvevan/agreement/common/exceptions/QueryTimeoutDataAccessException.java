package za.co.garvevan.agreement.common.exceptions;

import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Data-access exception that always carries one fixed message telling the caller to narrow the
 * search criteria.
 */
public class QueryTimeoutDataAccessException extends DataAccessException {

    private static final long serialVersionUID = 8203468939787834928L;

    /**
     * Constructor.
     */
    public QueryTimeoutDataAccessException() {
        // Passes -1 as the description code and ExceptionUtils.ERROR as the severity.
        super("The query took too long and timed out.  Please modify your search criteria to reduce the "
                        + "query time.", -1, ExceptionUtils.ERROR);
    }

}
