/*
 * Holds an ordered list of component actuals that belong to one composite, together with a
 * component kind, on top of the bounds kept by MultiplicityListVO. Each read copies the components
 * into a new array, so callers who change that array leave the list itself unchanged.
 * setComponents and setComposite mark the list dirty; setComponentKind does not.
 */
package za.co.garvevan.agreement.client.vo;

import java.util.ArrayList;
import java.util.List;

public class ComponentListVO	
	extends MultiplicityListVO	
	{
	private List components = new ArrayList();
	private OnlyActualVO composite;
	private int componentKind;

	public ComponentListVO() {
		super();
	}

	/**
	 * @param source the list to copy: its kind, multiplicity, component kind and composite, not its components
	 */
	protected ComponentListVO(ComponentListVO source) {
		super(source);
		this.componentKind = source.componentKind;
		this.composite = source.composite;
	}

	public OnlyActualVO[] getComponents() {
		OnlyActualVO[] onlyActualVOs = new OnlyActualVO[components.size()];
		components.toArray(onlyActualVOs);
		return onlyActualVOs;
	}
	public int getComponentKind() {
		return componentKind;
	}
	public void setComponentKind(int aComponentKind) {
		this.componentKind = aComponentKind;
	}
	public void setComponents(OnlyActualVO[] onlyActualVOs) {
		// The list is cleared before the loop, so a null array throws NullPointerException and
		// leaves the list empty.
		components.clear();
		for (int i = 0; i < onlyActualVOs.length; i++) {
			components.add(onlyActualVOs[i]);
		}
		setDirty(true);
	}
	public OnlyActualVO getComposite() {
		return composite;
	}
	public void setComposite(OnlyActualVO aCompositeVO) {
		this.composite = aCompositeVO;
		setDirty(true);
	}

	/**
	 * Components are cloned when the first one is a RequestVO; otherwise the clone holds the same
	 * components.
	 */
	public ComponentListVO getClone(){
		ComponentListVO clone = new ComponentListVO(this);
    	OnlyActualVO [] components = this.getComponents(); 
    	if (components.length != 0){
    		// The first component's type decides for all of them: if it is a RequestVO, every
    		// element is cast and cloned.
    		if (this.getComponents()[0] instanceof RequestVO){
		    	for (int i=0; i<components.length; i++){
		    		// The clones go into the array fetched before the loop, a copy, so the source
		    		// list keeps its own components.
		    		components[i] = ((RequestVO)this.getComponents()[i]).getClone();
		    	}
	    	}
    	}
    	clone.setComponents(components);
    	clone.setDirty(true);
    	return clone;
	}
}
