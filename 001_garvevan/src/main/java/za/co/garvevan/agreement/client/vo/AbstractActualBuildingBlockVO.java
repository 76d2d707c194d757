/*
 * Serializable value-object contract for an actual building block: an int kind key, a free-text
 * description and an ObjectReference to its specification, plus the inherited dirty flag.
 */
package za.co.garvevan.agreement.client.vo;

import java.io.Serializable;

import za.co.garvevan.common.domain.ObjectReference;

public interface AbstractActualBuildingBlockVO extends Serializable,
		AgreementBaseOptionallyTypedVO {

	public int getKind();

	public void setKind(int aKindKey);

	public String getDescription();

	public void setDescription(String aDescriptionString);

	public ObjectReference getSpecification();

	public void setSpecification(ObjectReference anObjectReference);

}
