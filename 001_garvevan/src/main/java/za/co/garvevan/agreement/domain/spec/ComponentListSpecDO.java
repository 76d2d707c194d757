package za.co.garvevan.agreement.domain.spec;

import javax.ejb.CreateException;

import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDOImpl;
import za.co.garvevan.agreement.domain.actual.MultiplicityListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDOImpl;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Specification of a list of components of one kind: the component specification (a product
 * or a request spec) and how many components the list may hold.
 */
public class ComponentListSpecDO extends MultiplicityListSpecDO {

	private SpecificationDO componentSpec;

	/**
	 * Creates an empty component list for the given only actual and adds it to that actual.
	 */
	public ComponentListDO createActual(OnlyActualDOImpl onlyActual) throws CreateChainedException {
		// The list takes its reference from the only actual and its kind from this spec, and is
		// attached to the actual before being returned.
		ComponentListDOImpl componentList = new ComponentListDOImpl(onlyActual.getAgreementObjectReference(), getKind(), this);
		onlyActual.addComponentList(componentList);
		return componentList;
	}

	/**
	 * Creates the minimum number of components for the list from the component spec and adds
	 * them to the list.
	 */
	public StructuredActualDO[] createMinimumOfActuals(ComponentListDO aList, OnlyActualDOImpl composite,
			boolean overrideSpecToBePersistedWithFalse) throws CreateChainedException {
		// The array is sized to the minimum, so a minimum of 0 gives an empty array.
		OnlyActualDO[] components = new OnlyActualDO[getMinimum()];
		for (int i = 0; i < components.length; i++) {
			try {
				// A skipped cardinality violation leaves that slot null, so callers must allow
				// null entries.
				components[i] = createComponentActualForList(aList, composite, overrideSpecToBePersistedWithFalse);
			} catch (CardinalityViolationException cve) {
				// Cardinality violations are ignored, as for role lists.
			}
		}
		return components;
	}

	@Override
	public StructuredActualDO[] createMinimumOfActuals(MultiplicityListDO aList, boolean overrideSpecToBePersistedWithFalse)
			throws CreateChainedException {
		// The cast requires a ComponentListDO; any other MultiplicityListDO throws
		// ClassCastException.
		return createMinimumOfActuals((ComponentListDO) aList, null, overrideSpecToBePersistedWithFalse);
	}

	/**
	 * Creates one component from the component spec and adds it to the list, which makes it a
	 * component of the list's composite.
	 *
	 * @param composite the only actual that owns the list; the list itself names it.
	 * @return the new component.
	 */
	public OnlyActualDO createComponentActualForList(ComponentListDO aList, OnlyActualDO composite,
			boolean overrideSpecToBePersistedWithFalse) throws CardinalityViolationException, CreateChainedException {
		// The service follows the component spec, as when the list loads its members.
		AgreementLocalServices service = (componentSpec instanceof RequestSpecDO)
				? AgreementLocalServices.REQUEST : AgreementLocalServices.AGREEMENT;
		try {
			// With no component spec set, this throws NullPointerException. The component is
			// created before it is added to the list.
			OnlyActualDO component = componentSpec.createActual(service, overrideSpecToBePersistedWithFalse);
			aList.addComponent(component);
			return component;
		} catch (SpecificationDoesNotSupportActualsException sdnsae) {
			// Both failures are wrapped with the same message; the cause tells them apart.
			throw new CreateChainedException("Cannot create a component for ComponentListSpecDO "
					+ getDescription(), -1, ExceptionUtils.ERROR, sdnsae);
		} catch (CreateException ce) {
			throw new CreateChainedException("Cannot create a component for ComponentListSpecDO "
					+ getDescription(), -1, ExceptionUtils.ERROR, ce);
		}
	}

	/**
	 * Does nothing for component lists.
	 */
	@Override
	public void createStructuredActualForList(MultiplicityListDO aList) {
	}

	public SpecificationDO getComponentSpec() {
		return componentSpec;
	}

	public void setComponentSpec(SpecificationDO aComponentSpec) {
		componentSpec = aComponentSpec;
	}

	/**
	 * @return the kind of the only actuals this list holds, that is the component spec's kind.
	 */
	public int getComponentOnlyActualKind() {
		// Throws NullPointerException until setComponentSpec has been called.
		return componentSpec.getKind();
	}
}
