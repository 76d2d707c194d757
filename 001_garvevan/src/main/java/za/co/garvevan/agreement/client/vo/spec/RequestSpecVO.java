package za.co.garvevan.agreement.client.vo.spec;

import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;

/**
 * A specification for a request that has an empty template request and behaviours looked up by
 * kind.
 */
public interface RequestSpecVO extends SpecificationVO {

	public RequestVO getEmptyRequest();
	
	public RequestBehaviourSpecVOImpl[] getRequestBehaviourSpecs();
	
	/**
	 * Throws KindNotFoundException when no behaviour of that kind has been added.
	 */
	public RequestBehaviourSpecVOImpl getRequestBehaviourSpecOfKind(int kind) throws KindNotFoundException;

	/**
	 * actual lifecycle status from/to are only for this request system machine<br/>
	 * for example, if this is an invoice request, then fromStatus = ? toStatus = invoicing
	 * @return true if this request spec can be used to indicate a flow over the lifecycle of an actual
	 */
	public boolean isChangeRequest();

	/**
	 * true - if this request spec may be used to change spec objects as well as actuals<br/>
	 * false - if this request spec may only be used to change actuals<br/>
	 * @return true if this request spec may be used to change spec objects as well as actuals
	 */
	public boolean isPublic();
}
