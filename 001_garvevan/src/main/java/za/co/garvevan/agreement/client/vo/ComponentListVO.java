package za.co.garvevan.agreement.client.vo;

import java.util.ArrayList;
import java.util.List;

public class ComponentListVO	
	extends MultiplicityListVO	
	{
	private List components = new ArrayList();
	private OnlyActualVO composite;
	private int componentKind;

	/**
	 * Builds a new array on each call, so changing the returned array does not change the list.
	 * Use setComponents to replace the contents.
	 */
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
	/**
	 * Replaces all entries. A null array throws NullPointerException after the list has already
	 * been cleared.
	 */
	public void setComponents(OnlyActualVO[] onlyActualVOs) {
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
	 * Components are cloned only when the first one is a RequestVO; otherwise the array keeps only
	 * nulls. The composite is not copied.
	 */
	public ComponentListVO getClone(){
		ComponentListVO clone = new ComponentListVO();
    	clone.setComponentKind(this.getComponentKind());
    	OnlyActualVO [] components = new OnlyActualVO [this.getComponents().length]; 
    	if (components.length != 0){
    		if (this.getComponents()[0] instanceof RequestVO){
		    	for (int i=0; i<components.length; i++){
		    		components[i] = ((RequestVO)this.getComponents()[i]).getClone();
		    	}
	    	}
    	}
    	// The cloned components are not set on the clone.
    	clone.setDirty(true);
    	return clone;
	}
}
