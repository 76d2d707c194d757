package za.co.garvevan.agreement.domain.spec;

/**
 * Specification of a behaviour that can be set on a request specification.
 */
public class BehaviourSpecDO
    extends SpecificationBuildingBlockDO
{
}
