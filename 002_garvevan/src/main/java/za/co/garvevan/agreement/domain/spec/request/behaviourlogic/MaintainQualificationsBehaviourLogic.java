/*
 * Writes a start banner and then a finish banner to the class logger at info level. The request
 * and the application context are never read, so nothing on the request is changed.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class MaintainQualificationsBehaviourLogic extends DefaultGuiRequestBehaviourLogic 
{
	private static final Logger logger = Logger.getLogger(MaintainQualificationsBehaviourLogic.class);
	
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException 
	{
		logger.info("**************************************************");
		logger.info("***Start - MaintainQualificationsBehaviourLogic**");
		logger.info("**************************************************");
		
		logger.info("**************************************************");
		logger.info("***Finish - MaintainQualificationsBehaviourLogic**");
		logger.info("**************************************************");
	}
	
}
