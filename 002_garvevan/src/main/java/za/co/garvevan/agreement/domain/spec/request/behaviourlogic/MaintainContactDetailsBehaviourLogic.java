/*
 * Contact details maintenance reuses the party contact details behaviour unchanged.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

public class MaintainContactDetailsBehaviourLogic extends
    MaintainPartyContactDetailsBehaviourLogic
{
}
