/*
 * Marks an ad hoc incentive calculation request as executed by stamping the current time; this
 * behaviour prints a console banner and does no calculation itself.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.DateUtil;

public class RequestAdhocIncentiveCalculationBehaviourLogic extends BasicBehaviourLogic
{

    protected void execute(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException
    {

        System.out.println("**************************************************");
        System.out.println("***Ran - MaintainIncentiveDetailsBehaviourLogic**");
        System.out.println("**************************************************");

        // The executed date is taken from the current time, regardless of the request's requested
        // date.
        requestDO.setExecutedDate(DateUtil.getCurrentTimeSql());

    }
}
