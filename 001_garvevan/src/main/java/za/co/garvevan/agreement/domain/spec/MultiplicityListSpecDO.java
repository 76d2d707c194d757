/*
 * Abstract base for specs of lists whose entries are structured actuals, holding the minimum and
 * maximum entry counts and whether each bound may be overridden when a list is created. Subclasses
 * decide how actuals are built, through createMinimumOfActuals and createStructuredActualForList.
 * This class only stores the bounds and a local-persistence flag, and prints them in toString.
 */
package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.domain.actual.MultiplicityListDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.exceptions.application.CreateChainedException;

public abstract class MultiplicityListSpecDO extends SpecificationObject {
	protected int maximum;
	protected int minimum;
	protected boolean minCanBeOverridden;
	/**
	 * Both override flags start false: this one here, and the minimum flag in the constructor.
	 */
	protected boolean maxCanBeOverridden = false; // can be overridden at
	// create time
	private boolean persistedLocally;

	/**
	 * The constructor is package-private, so only subclasses in this package can call it.
	 */
	MultiplicityListSpecDO() {
		super();
		minCanBeOverridden = false;
	}

	public abstract StructuredActualDO[] createMinimumOfActuals(
		MultiplicityListDO aML, boolean includeParentHierarchy)
		throws SpecificationDoesNotSupportActualsException,
		SpecNotFoundException, CreateChainedException;

	public void addActual(MultiplicityListDO aML) {
	}

	public abstract void createStructuredActualForList(MultiplicityListDO aML);

	public int getMaximum() {
		return maximum;
	}

	public void setMaximum(int anInteger) {
		maximum = anInteger;
	}

	public int getMinimum() {
		return minimum;
	}

	public void setMinimum(int anInteger) {
		minimum = anInteger;
	}

	public boolean getMaxCanBeOverridden() {
		return maxCanBeOverridden;
	}

	public boolean getMinCanBeOverridden() {
		return minCanBeOverridden;
	}

	public void setMaxCanBeOverridden(boolean aBoolean) {
		maxCanBeOverridden = aBoolean;
	}

	public void setMinCanBeOverridden(boolean aBoolean) {
		minCanBeOverridden = aBoolean;
	}

	public boolean isToBePersistedLocally() {
		return this.persistedLocally;
	}

	public void setPersistedLocally(boolean aBoolean) {
		persistedLocally = aBoolean;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer(super.toString());
		// Appends the bounds, the override flags and the local-persistence flag after the
		// superclass text, for example [maximum=5, maximumCanBeOverridden=false, minimum=1,
		// minimumCanBeOverridden=false, toBePersistedLocally=false].
		buffer.append("[").append("maximum=").append(getMaximum()).append(
			", maximumCanBeOverridden=").append(getMaxCanBeOverridden()).append(
			", minimum=").append(getMinimum()).append(
			", minimumCanBeOverridden=").append(getMinCanBeOverridden()).append(
			", toBePersistedLocally=").append(isToBePersistedLocally()).append(
			"]");
		return buffer.toString();
	}
}
