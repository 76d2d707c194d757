package za.co.garvevan.agreement.domain.actual;

import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.MultiplicityListSpecDO;

/**
 * List of component only-actuals under one composite agreement. The specification's minimum and
 * maximum govern how many components the list may hold.
 */
public interface ComponentListDO extends MultiplicityListDO {

	// simply sets the component, and  sets the caller reference in the component.
	// looks at the specification to make a decision.
	public void addComponent(OnlyActualDO component)
			throws CardinalityViolationException, CreateException;

	/**
	 * May load the components lazily when the list is empty.
	 */
	public OnlyActualDO[] getComponents();

	/**
	 * Returns the live backing list, so changes made through it bypass the cardinality checks.
	 */
	public List getComponentsList();

	// to get some details, e.g. roleType.
	@Override
	public MultiplicityListSpecDO getSpecification();

	public void removeComponent(OnlyActualDO component)
			throws CardinalityViolationException, RemoveException;

	public void removeComponentMembers() throws RemoveException,
			CardinalityViolationException;

	@Override
	public void setSpecification(MultiplicityListSpecDO specification);

	public AgreementObjectReference getCompositeRef();

	/**
	 * Only components already in this list may appear in the new list; missing ones are dropped.
	 */
	public void compareAndUpdateComponents(ComponentListDO newComponentList)
	throws SpecificationViolationException;

	/**
	 * sets the parent Agreement Object reference.
	 */
	void setCompositeRef(AgreementObjectReference aCompositeAOR);

	/**
	 * Returns null when no component reports itself empty.
	 */
	public OnlyActualDO getFirstEmptyComponent();
}
