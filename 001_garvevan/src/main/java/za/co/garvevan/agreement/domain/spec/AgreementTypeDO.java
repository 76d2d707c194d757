package za.co.garvevan.agreement.domain.spec;

import java.util.HashMap;

import za.co.garvevan.agreement.common.enums.ExternalDataSourceEnumeration;
import za.co.garvevan.common.domain.TypeVO;

/**
 * Cached copy of a product (agreement) type, with the external data sources its agreements
 * can be fetched from.
 * @stereotype vo
 */
public class AgreementTypeDO extends TypeVO {

    /*
     * External data source enumerations, KEY = description of the external
     * data source
     */
    private HashMap externalDataSources = new HashMap();

    public AgreementTypeDO(TypeVO aType) {
        // Only these six fields are copied from aType; the data source map starts empty.
        setOid(aType.getOid());
        setName(aType.getName());
        setDescription(aType.getDescription());
        setParentOid(aType.getParentOid());
        setComponentOid(aType.getComponentOid());
        setQualifiedClass(aType.getQualifiedClass());
    }

    /**
     * Returns the live map, keyed by data source description.
     */
    public HashMap getExternalDataSources() {
        return externalDataSources;
    }

    public void addExternalDataSource(ExternalDataSourceEnumeration extDataSourceEnum) {
        // The map is keyed by description, so a second source with the same description replaces
        // the first.
        this.externalDataSources.put(extDataSourceEnum.getDescription(), extDataSourceEnum);
    }
}
