package za.co.garvevan.agreement.client.vo.spec;

/**
 * Until a value is set, both bounds are -1, and neither bound may be overridden.
 */
public abstract class MultiplicityListSpecVOImpl extends SpecificationObjectVOImpl implements
		MultiplicityListSpecVO {

	/**
	 * -1 stands for a bound that has not been set yet; nothing here checks that the minimum is not
	 * greater than the maximum.
	 */
	private int maximum = -1;
	private int minimum = -1;
	private boolean minCanBeOverridden = false;
	private boolean maxCanBeOverridden = false;
    
	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.vo.spec.MultiplicityListSpecVO#isMaxCanBeOverridden()
	 */
	public boolean isMaxCanBeOverridden() {
		return maxCanBeOverridden;
	}
    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.MultiplicityListSpecVO#getMaximum()
     */
    public int getMaximum(){
        return maximum;
    }

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.vo.spec.MultiplicityListSpecVO#isMinCanBeOverridden()
	 */
	public boolean isMinCanBeOverridden() {
		return minCanBeOverridden;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.client.vo.spec.MultiplicityListSpecVO#getMinimum()
	 */
	public int getMinimum() {
		return minimum;
	}

	/**
	 * @param maxCanBeOverridden The maxCanBeOverridden to set.
	 */
	public void setMaxCanBeOverridden(boolean maxCanBeOverridden) {
		this.maxCanBeOverridden = maxCanBeOverridden;
	}

	/**
	 * @param maximum The maximum to set.
	 */
	public void setMaximum(int maximum) {
		this.maximum = maximum;
	}

	/**
	 * @param minCanBeOverridden The minCanBeOverridden to set.
	 */
	public void setMinCanBeOverridden(boolean minCanBeOverridden) {
		this.minCanBeOverridden = minCanBeOverridden;
	}

	/**
	 * @param minimum The minimum to set.
	 */
	public void setMinimum(int minimum) {
		this.minimum = minimum;
	}
}
