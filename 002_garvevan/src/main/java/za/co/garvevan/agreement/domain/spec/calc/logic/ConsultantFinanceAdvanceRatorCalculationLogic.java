/*
 * Converts the persistency result held on a structured actual into an advance rator through the
 * rating service. It stores the rator as the persistency rator result and returns it.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.RatingUtil;

public class ConsultantFinanceAdvanceRatorCalculationLogic extends BasicCalculationLogic {

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException {

		BigDecimal advancedRator = BigDecimal.ZERO;
		// A new RatingUtil and caching factory are built on every call, so any caching lasts only
		// for this call.
		RatingUtil rating = new RatingUtil( new CachingRatingBPOFactory( AgreementContext.getAgreementContext(), AgreementHomeMetaDataFactory.RATING_BPO ));
		// The stored persistency value must be a BigDecimal for this cast to succeed.
		BigDecimal persistency = ( BigDecimal ) PropertyUtil.getValueOfPropertyOfKind(appContext, structuredActual, PropertyKind.PERSISTENCY_RESULT );
		advancedRator = rating.getAdvanceRator(appContext, persistency );
		// Writes the actual's oid, the persistency and the rator to standard output.
		System.out.println("[structuredActual=" + structuredActual.getObjectOid() + "] Persistency=" + persistency + ", rator=" + advancedRator );  
		PropertyUtil.setValueOfPropertyOfKind(structuredActual, PropertyKind.PERSISTENCY_RATOR_RESULT, advancedRator );
		return advancedRator;
 	}
}
