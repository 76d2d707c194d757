/*
 * Stores the shared specification fields (kind, id, description and persistence flag) behind plain
 * getters and setters for subclasses to inherit.
 */
package za.co.garvevan.agreement.client.vo.spec;

import za.co.garvevan.common.domain.BaseVOImpl;

/**
 * Abstract superclass of specification objects, providing most of the generic properties.
 */
public abstract class SpecificationObjectVOImpl extends BaseVOImpl implements SpecificationObjectVO {
    /**
     * kind and id start at -1 until a setter assigns them, and toBePersisted starts false. Because
     * id is a boxed Long, setId can also store null.
     */
    private int kind = -1;
    private Long id = new Long(-1);
    private String description;
    private boolean toBePersisted;

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public int getKind() {
        return kind;
    }

    public boolean isToBePersisted() {
        return toBePersisted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setToBePersisted(boolean toBePersisted) {
        this.toBePersisted = toBePersisted;
    }
}
