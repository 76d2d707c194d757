package za.co.garvevan.agreement.domain.spec;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.common.enums.ExternalDataSourceEnumeration;
import za.co.garvevan.common.domain.TypeVO;

/**
 * This class corresponds to the "type/leaf" or "node/leaf" e.g. "Payment Request" and is a value object encapsulating
 * the three types.
 * @stereotype vo
 */

public class RequestTypeDO extends TypeVO {

    /*
     * External data source enumerations, KEY = description of the external
     * data source
     */
    private HashMap externalDataSources = new HashMap();

    /**
     * Copies the fields through super setters, because this class overrides those setters to
     * throw. Calling the plain setters here would fail inside the constructor.
     */
    public RequestTypeDO(TypeVO aType) {
        super.setOid(aType.getOid());
        super.setName(aType.getName());
        super.setDescription(aType.getDescription());
        super.setParentOid(aType.getParentOid());
        super.setComponentOid(aType.getComponentOid());
        super.setQualifiedClass(aType.getQualifiedClass());

    }

    /**
     * Returns the live map rather than a copy, so callers can change it directly.
     */
    public HashMap getExternalDataSources() {
        return externalDataSources;
    }

    /*
     * Adds every ExternalDataSourceEnumeration in the list; other objects are skipped
     */
    public void setExternalDataSources(List anExternalDataSourcesList) {
        // Entries are added to the existing map, which is not cleared first. An entry with the
        // same description replaces the earlier one. A null list throws NullPointerException.
        Iterator iter = anExternalDataSourcesList.iterator();
        while (iter.hasNext()) {
            // put as KEY = EXTERNAL DS Enumeration Description, Value = the enumeration
            Object next = iter.next();
            if (next instanceof ExternalDataSourceEnumeration) {
                this.externalDataSources.put(
                    ((ExternalDataSourceEnumeration) next).getDescription(),
                    next);
            }
        }

    }

    public void addExternalDataSource(ExternalDataSourceEnumeration extDataSourceEnum) {
        // Keyed by description, so two enumerations with the same description keep only the last
        // one added.
        this.externalDataSources.put(extDataSourceEnum.getDescription(), extDataSourceEnum);

    }

    /**
     * @see za.co.garvevan.common.domain.TypeVO#setComponentOid(long)
     */
    @Override
    public void setComponentOid(long arg0) {
        // This object is a read-only cached copy. All identity and naming setters throw, so
        // changes must go through the type manager.
        throw new UnsupportedOperationException("Cached type copy. Make changes to types thru the type manager.");
    }

    /**
     * @see za.co.garvevan.common.domain.TypeVO#setDescription(java.lang.String)
     */
    @Override
    public void setDescription(String arg0) {
        throw new UnsupportedOperationException("Cached type copy. Make changes to types thru the type manager.");
    }

    /**
     * @see za.co.garvevan.common.domain.TypeVO#setName(java.lang.String)
     */
    @Override
    public void setName(String arg0) {
        throw new UnsupportedOperationException("Cached type copy. Make changes to types thru the type manager.");
    }

    /**
     * @see za.co.garvevan.common.domain.TypeVO#setOid(long)
     */
    @Override
    public void setOid(long arg0) {
        throw new UnsupportedOperationException("Cached type copy. Make changes to types thru the type manager.");
    }

    /**
     * @see za.co.garvevan.common.domain.TypeVO#setParentOid(long)
     */
    @Override
    public void setParentOid(long arg0) {
        throw new UnsupportedOperationException("Cached type copy. Make changes to types thru the type manager.");
    }

    /**
     * @see za.co.garvevan.common.domain.TypeVO#setQualifiedClass(java.lang.String)
     */
    @Override
    public void setQualifiedClass(String arg0) {
        throw new UnsupportedOperationException("Cached type copy. Make changes to types thru the type manager.");
    }

}
