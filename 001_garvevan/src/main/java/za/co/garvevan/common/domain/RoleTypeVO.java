package za.co.garvevan.common.domain;

/**
 * The type of a role.
 */
public class RoleTypeVO extends TypeVO {

	/**
	 * Adds nothing to TypeVO; equality stays by oid alone.
	 */
	private static final long serialVersionUID = 1L;
}
