package za.co.garvevan.agreement.client.vo.spec;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * A relationship spec that carries fixed properties looked up by kind, along with a reference to
 * the actual role player.
 */
public interface ConstantRoleSpecVO extends RelationshipSpecVO {

	public ConstantPropertyVO[] getConstantProperties();
	
	/**
	 * Looks a property up by its kind number and throws KindNotFoundException when that kind is
	 * absent.
	 */
	public ConstantPropertyVO getConstantPropertyOfKind(int ref) throws KindNotFoundException;
	/**
	 * the instance used to fulfill the role of role player<br/>
	 * the actual object referenced by this ObjectRefernce must conform to the role
	 * player specification object referenced at Object#getRolePlayerSpecRefNo();
	 * @return the role player ObjectReference (persistent system object)
	 */
	public ObjectReference getRolePlayerRef();
}
