/*
 * Cross-region servicing relationships reuse the single-region maintenance behaviour unchanged.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

public class MaintainCrossRegionServicingRelationshipsBehaviourLogic
    extends MaintainSingleRegionServicingRelationshipsBehaviourLogic
{

}
