// Stand-in for the SRS category system's client-side CategoryManager.
package za.co.garvevan.common.category.bd;

import za.co.garvevan.common.classification.exceptions.CategoryCreateException;
import za.co.garvevan.common.classification.exceptions.CategoryNotFoundException;
import za.co.garvevan.common.domain.CategoryVO;
import za.co.garvevan.common.domain.ObjectReference;

public interface CategoryManager {

	public CategoryVO getCategory(String name) throws CategoryNotFoundException;

	public boolean belongsToCategory(ObjectReference objectReference, long categoryOid) throws CategoryNotFoundException;

	public void assignToCategory(ObjectReference objectReference, long categoryOid) throws CategoryNotFoundException, CategoryCreateException;
}
