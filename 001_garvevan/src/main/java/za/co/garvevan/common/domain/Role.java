package za.co.garvevan.common.domain;

/**
 * A role an object plays for another, of a role type.
 */
public interface Role {

	RoleTypeVO getRoleType();

	ObjectReference getRolePlayerRef();
}
