package za.co.garvevan.agreement.domain.spec.util;

/**
 * <p>Description: used to refer what type of money is</p>
 */
public interface TypeValue {
    /** used when referencing recovery type */
    public final static Integer RECOVERY = new Integer(1);

    /** used when referencing earning type */
    public final static Integer EARNING = new Integer(2);

}
