package za.co.garvevan.agreement.domain.actual.dao;

import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;

/**
 * Interface for Agreement DPE value loading operations.
 */

public interface AgreementDPEValuesDAO {

    /**
     * Runs the DPE query based on a request passed to it.
     * @param agreementRelatedValuesRequestVO The request.
     *
     * @return              The resulting data returned by the query
     *
     * @throws DataAccessException All data access exceptions.
     */
    Object getAgreementDPEValues(AgreementDPERelatedValuesRequestVO agreementRelatedValuesRequestVO) throws DataAccessException;

}
