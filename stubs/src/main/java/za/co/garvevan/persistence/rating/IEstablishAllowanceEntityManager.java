// Stand-in for the SRS rating system's IEstablishAllowanceEntityManager: establishment allowance rates per month of service.
package za.co.garvevan.persistence.rating;

import za.co.garvevan.persistence.rating.entity.EstablishAllowancePaymentEntity;
import za.co.garvevan.persistence.rating.entity.EstablishAllowanceRecoveryEntity;

public interface IEstablishAllowanceEntityManager {

	EstablishAllowancePaymentEntity findEstablishPayForMonthOfService(int monthOfService);

	EstablishAllowanceRecoveryEntity findEstablishRecoveryMonthOfService(int monthOfService);
}
