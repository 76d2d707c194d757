package za.co.garvevan.spec.integration.parser;

import javax.ejb.EJBObject;

import za.co.garvevan.common.category.CategoryManagerInterfaceBPO;

/**
 * The EJB interface for the CategoryManagerInterfaceProxy
 */

public interface CategoryManagerInterfaceProxy extends CategoryManagerInterfaceBPO, EJBObject {
}
