/*
 * Holds the components of one composite, each an OnlyActualDO, and enforces the minimum and
 * maximum counts of its MultiplicityListSpecDO as they are added or removed, flagging the list as
 * overridden when the spec lets a limit be passed. The list fills lazily: getComponents loads from
 * storage through the agreement or request home when the in-memory list is empty and the
 * composite's specification is persisted. Adding or removing a component also sets or clears its
 * composite reference, so the list and each component's back-pointer change together.
 * compareAndUpdateComponents merges a newer copy of the list into this one.
 */
package za.co.garvevan.agreement.domain.actual;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.MultiplicityListSpecDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public class ComponentListDOImpl extends MultiplicityListDOImpl implements
		ComponentListDO {

	private List components = new ArrayList(); // List of OnlyActualDOs
	/**
	 * References of the components added through addComponent, appended in the same step as each
	 * component.
	 */
	private List componentIDs = new ArrayList();
	/**
	 * Reference of the owning composite; getComponentListDetails needs both its object oid and its
	 * specification oid defined before it can load.
	 */
	private AgreementObjectReference compositeRef;

	/**
	 * The type oid and description are read from spec, so spec and its component spec must be
	 * non-null; the new list starts dirty until a load clears the flag.
	 */
	public ComponentListDOImpl(AgreementObjectReference compositeReference, int kind, ComponentListSpecDO spec) {
		setCompositeRef(compositeReference);
		setKind(kind);
		setSpecification(spec);  
		// the type oid comes from the component specification.
		setTypeOid(spec.getComponentSpec().getTypeOid());
		setDescription(spec.getDescription());
		this.setDirty(true);
	}

	/**
	 * 
	 * @return Returns isFulfilled.
	 */
	@Override
	public boolean isFulfilled() {
		return isFulfilled;
	}

	/**
	 * add the Product as component. Hibernate Persistence is called when the
	 * main product is saved. Mehtod sets the parent agreement Object Reference
	 * in the child's compositeAOR
	 * 
	 * @throws CreateException
	 */
	@Override
	public void addComponent(OnlyActualDO component)
			throws CardinalityViolationException, CreateException {

		// A component already present, as judged by List.contains, is ignored. Example with
		// maximum 2 and two present: a third is added, and the list flagged overridden, only if
		// getMaxCanBeOverridden is true; otherwise CardinalityViolationException is thrown.
		if (!this.components.contains(component)) {
			// Below the maximum and on the override path, the component adopts this composite only
			// if it has no composite oid of its own.
			if (components.size() < this.specification.getMaximum()) {
				// A component that already carries a composite oid keeps its own reference.
				if (!component.getCompositeRef().isObjectOidDefined()){
					component.setCompositeRef(this.getCompositeRef());
				}
				this.components.add(component);
				this.componentIDs.add(component.getAgreementObjectReference());
			} else if (this.specification.getMaxCanBeOverridden()) {
				if (!component.getCompositeRef().isObjectOidDefined()){
					component.setCompositeRef(this.getCompositeRef());
				}
				this.components.add(component);
				this.componentIDs.add(component.getAgreementObjectReference());
				setCardinalityOverridden(true);
			} else {
				throw new CardinalityViolationException(
						"The requested action violates the limit of the number of components allowed by the specification.",
						-1, ExceptionUtils.ERROR);
			}
		}
	}

	public void clearComponents() {
		components.clear();
	}

	// simply removes the item from the collection.
	// throws CardinalityViolationException when the minimum is violated
	// DOESNT Call remove on the component
	@Override
	public void removeComponent(OnlyActualDO component)
			throws CardinalityViolationException, RemoveException {
		// A component not in the list is ignored. Example with minimum 1: at size 2 it is removed;
		// at size 1 it is removed only when the minimum may be overridden, which also flags the
		// list, else CardinalityViolationException is thrown.
		if (this.components.contains(component)) {
			if (this.getComponentsList().size() > this.getSpecification()
					.getMinimum()) {
				this.getComponentsList().remove(component);
				this.componentIDs.remove(component.getAgreementObjectReference());
				// The removed component gets a fresh empty reference, detaching it from this
				// composite; the component itself is not deleted.
				component.setCompositeRef(new AgreementObjectReference());
			} else if (this.specification.getMinCanBeOverridden()) {
				this.getComponentsList().remove(component);
				component.setCompositeRef(new AgreementObjectReference());
				setCardinalityOverridden(true);
			} else {
				throw new CardinalityViolationException(
						"The requested action violates the limit of the number of components allowed by the specification.",
						-1, ExceptionUtils.ERROR);
			}
		}
	}

	/**
	 * 
	 * @param multListSpec
	 */
	@Override
	public void setSpecification(MultiplicityListSpecDO multListSpec) {
		specification = multListSpec;
	}

	/**
	 * 
	 * @return the list specification
	 */
	@Override
	public MultiplicityListSpecDO getSpecification() {
		return specification;
	}

	@Override
	public OnlyActualDO[] getComponents() {

		OnlyActualDO[] compArray = new OnlyActualDO[0];
		// An empty list triggers a load from storage, so a composite with no stored components is
		// looked up again on every call.
		if (components.size() == 0)
			getComponentListDetails();
		compArray = new OnlyActualDO[components.size()];
		components.toArray(compArray);

		return compArray;
	}

	@Override
	public  OnlyActualDO getFirstEmptyComponent() {

		// Works only on components already in memory, without loading; returns null when none
		// reports isEmpty.
		OnlyActualDO[] compArray = new OnlyActualDO[components.size()];
		components.toArray(compArray);

		for(int i = 0;i<compArray.length;i++) {

			if(compArray[i].isEmpty())
				return compArray[i];
		}
		return null;
	}

	@Override
	public List getComponentsList() {
		return components;
	}

	@Override
	public void removeComponentMembers() throws RemoveException,
			CardinalityViolationException {
		// iterate over a copy, removeComponent changes the list
		Iterator iter = new ArrayList(components).iterator();
		while (iter.hasNext()) {
			OnlyActualDO element = (OnlyActualDO) iter.next();
			// Each removal is checked against the minimum, so this can throw part way, leaving the
			// members removed so far detached.
			this.removeComponent(element);
		}
	}

	private void updateComponentList(long compositeID, int componentKind) {

	}

	/** Load all the components for a particular composite, who have componentKind OnlyActualKind **/
	private void loadComponentMembers(long compositeID, int componentKind) {
			
		// Clearing first makes a load replace the in-memory list rather than extend it.
		this.components.clear();
	
		try {
			int onlyActualKind = ((ComponentListSpecDO) this.getSpecification()).getComponentOnlyActualKind();
			
			// The kind of component spec picks the finder: the agreement home for ProductDO, the
			// request home for RequestDO; any other spec leaves the list empty.
			if (((ComponentListSpecDO) getSpecification()).getComponentSpec() instanceof ProductDO) {
				LocalServiceLocator.singleton();
				Collection componentReturns = ((AgreementDOLocalHome) 
						LocalServiceLocator.getLocalHome(AgreementLocalServices.AGREEMENT))
						.findAllAgreementsByCompositeIdAndKind(compositeID, onlyActualKind);
				Iterator componentIterator = componentReturns.iterator();
				
				while ( componentIterator.hasNext() ) {
					AgreementDO thisComponent = (AgreementDO) componentIterator.next();
					// a component removed in this call is detached before its row is stored: it stays out
					if (thisComponent.getCompositeRef().getObjectOid() == compositeID)
						components.add(thisComponent);
				}
			} else if (((ComponentListSpecDO) getSpecification()).getComponentSpec() instanceof RequestSpecDO) {
					LocalServiceLocator.singleton();
					Collection componentReturns = ((RequestDOLocalHome) 
							LocalServiceLocator.getLocalHome(AgreementLocalServices.REQUEST))
							.findAllRequestsByCompositeIdAndKind(compositeID, onlyActualKind);
					Iterator componentIterator = componentReturns.iterator();

					while ( componentIterator.hasNext() ) {
						RequestDO thisComponent = (RequestDO) componentIterator.next();
						if (thisComponent.getCompositeRef().getObjectOid() == compositeID)
							components.add(thisComponent);
					}
			}
			// A completed load marks the list as matching storage; a FinderException skips this
			// line, leaving it dirty.
			setDirty(false);
		} catch (FinderException fe) {
			// ignored; the list keeps what was loaded so far
		}
		
	}
	
	/**
	 * Loads the components of the composite if its specification is persisted.
	 */
	private void getComponentListDetails() {
		SpecificationDO compositeSpec = null;
		// Both oids are needed to look up the composite's spec; without them
		// IllegalArgumentException is thrown, as it also is when the spec id is not found.
		if (!compositeRef.isObjectOidDefined() || !compositeRef.isSpecificationOidDefined()) {
			throw new IllegalArgumentException("Invalid Composite Reference");
		}

		try {
			compositeSpec = LocalServiceLocator.getSpecManager()
				.getSpecificationForID(this.compositeRef.getSpecificationOid());
		}
		catch (SpecNotFoundException snfe) {
			throw new IllegalArgumentException(
			"Invalid SpecID in Composite Reference");
		}

		// Lazily populate
		if (compositeSpec.isToBePersisted()) {
			loadComponentMembers(compositeRef.getObjectOid(), getKind());
			// The overridden flag is derived from the loaded count, not read from storage.
			this.setCardinalityOverridden(this.calcCardinalityOverridden());
		}

	}

	/**
	 * Detaches every component by giving it an empty composite reference, but leaves them all in
	 * this list.
	 */
	public void removeAllComponentsForComponentList() throws SystemException {
		for (int i = 0; i < getComponentsList().size(); i++) {
			((OnlyActualDO) getComponentsList().get(i)).setCompositeRef(new AgreementObjectReference());
		}
	}

	// only called after loading.
	private boolean calcCardinalityOverridden() {
		// Example with maximum 3: three loaded components give false, four give true.
		if (components.size() <= getSpecification().getMaximum()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @return the parent Agreement Object reference
	 */
	@Override
	public AgreementObjectReference getCompositeRef() {
		return compositeRef;
	}

	/**
	 * @param aCompositeAOR
	 */
	@Override
	public void setCompositeRef(AgreementObjectReference aCompositeAOR) {
		compositeRef = aCompositeAOR;
	}

	@Override
	public void compareAndUpdateComponents(ComponentListDO newCompList) throws SpecificationViolationException{
		// oldComps is this list itself, so the removals in the second loop change it while it is
		// being walked.
		List newComps = newCompList.getComponentsList();
		List oldComps = getComponentsList();

		OnlyActualDO newOA, oldOA;

		for(int i=0; i < newComps.size();i++) {
			newOA = (OnlyActualDO) newComps.get(i);

			// the list updater is only allowed to update existing components.
			if (!oldComps.contains(newComps.get(i))) {
				throw new SpecificationViolationException();
			}
			// indexOf finds the stored component equal to the new one, and that stored object is
			// updated in place through OnlyActualDOImpl.
			oldOA = (OnlyActualDO)oldComps.get(oldComps.indexOf(newOA));
			((OnlyActualDOImpl)oldOA).update(newOA);
		}

		for(int i=0; i < oldComps.size();i++) {
			if (!newComps.contains(oldComps.get(i))) {
				// Stepping i back after a removal keeps the next element, which shifts into slot
				// i, from being skipped.
				components.remove(oldComps.get(i));
				i--;
			}
		}

	}

	
}
