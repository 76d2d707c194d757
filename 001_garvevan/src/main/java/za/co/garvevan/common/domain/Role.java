package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * A role an object plays for another, of a role type; passed by value, so serializable.
 */
public interface Role extends Serializable {

	RoleTypeVO getRoleType();

	/**
	 * The player is named by reference, not held as an object.
	 */
	ObjectReference getRolePlayerRef();
}
