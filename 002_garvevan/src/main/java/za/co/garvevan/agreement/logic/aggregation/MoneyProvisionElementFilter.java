package za.co.garvevan.agreement.logic.aggregation;

import java.util.List;

import za.co.garvevan.common.domain.ObjectReference;

/**
 * Filter of money provision elements: on top of the generic dates, context and product list it
 * names the money scheduler and the money provision, money provision role and element types the
 * MoneyProvisionElementScoper searches for.
 */
public class MoneyProvisionElementFilter extends GenericFilter {

	/**
	 * The getters hand back the same list references the setters were given, so later changes by
	 * the caller show through.
	 */
	private ObjectReference moneyScheduler;
	private List moneyProvisionTypeList;
	/**
	 * The scoper puts an empty list in place of a null role type list. It passes the other lists
	 * on as they are, null included.
	 */
	private List moneyProvisionRoleTypeList;
	private List moneyProvisionElementTypeList;

	public ObjectReference getMoneyScheduler() {
		return moneyScheduler;
	}

	public void setMoneyScheduler(ObjectReference moneyScheduler) {
		this.moneyScheduler = moneyScheduler;
	}

	public List getMoneyProvisionTypeList() {
		return moneyProvisionTypeList;
	}

	public void setMoneyProvisionTypeList(List moneyProvisionTypeList) {
		this.moneyProvisionTypeList = moneyProvisionTypeList;
	}

	public List getMoneyProvisionRoleTypeList() {
		return moneyProvisionRoleTypeList;
	}

	public void setMoneyProvisionRoleTypeList(List moneyProvisionRoleTypeList) {
		this.moneyProvisionRoleTypeList = moneyProvisionRoleTypeList;
	}

	public List getMoneyProvisionElementTypeList() {
		return moneyProvisionElementTypeList;
	}

	public void setMoneyProvisionElementTypeList(List moneyProvisionElementTypeList) {
		this.moneyProvisionElementTypeList = moneyProvisionElementTypeList;
	}
}
