package za.co.garvevan.agreement.domain.spec;

/**
 * Base type for relationship specs; it adds nothing to its parent.
 */
public class RelationshipSpecDO extends SpecificationBuildingBlockDO {

    /**
     * Creates a new RelationshipSpecDO object.
     */
    public RelationshipSpecDO() {
        super();
    }
}
