package za.co.garvevan.agreement.logic.aggregation;

/**
 * aum fund category type.
 *
 */
public enum AUMFundCategoryType {
    
    /**
     * The description text is kept exactly as written, since callers may compare against it.
     */
    GROUP_FUNDS(1, "Grup Funds"),
    NON_GROUP_FUNDS(2, "Non-Group Funds");

    private  int  fundCategoryId;
    private String description;
    
    /**
     * Create an enumeration instance with the description.
     *
     * @param intermediaryType a int.
     * @param description a {@link java.lang.String} object.
     */
    AUMFundCategoryType(int intermediaryType, String description) {
        this.fundCategoryId = intermediaryType;
        this.description = description;
        }

    /**
     * Returns the fundCategoryId
     *
     * @return a int.
     */
    public  int  getFundCategoryId() {
        return  fundCategoryId;
    }

    /**
     * Sets the fundCategoryId
     *
     * @param fundCategoryId a  int.
     */
    public void setFundCategoryId(int fundCategoryId) {
        // Enum constants are shared singletons, so these setters change the value for every user
        // of the constant across the JVM.
        this. fundCategoryId = fundCategoryId;
    }

    /**
     * Returns the description
     *
     * @return a {@link java.lang.String} object.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description
     *
     * @param description a {@link java.lang.String} object.
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
    /**
     * aum fund category type by id.
     *
     * @param fundCateogry a int.
     * @return a {@link za.co.garvevan.agreement.logic.aggregation.AUMFundCategoryType} object.
     */
    public AUMFundCategoryType getAumFundCategoryTypeById(int fundCateogry) {
        // This is an instance method, so a constant is needed to call it; it returns null when no
        // id matches.
        for (AUMFundCategoryType aumFundCategoryType : values()) {
            if (fundCateogry == aumFundCategoryType.getFundCategoryId()) {
                return aumFundCategoryType;
            }
        }
        return null;
    }
}
