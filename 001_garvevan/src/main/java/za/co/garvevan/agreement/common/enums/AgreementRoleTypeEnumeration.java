/*
 * A three-value enumeration: the int constants 0 to 2 are positions in the descriptions array, and
 * each static instance wraps one of them, while getDescriptions gives that array to the
 * superclass.
 */
package za.co.garvevan.agreement.common.enums;

public class AgreementRoleTypeEnumeration extends za.co.garvevan.common.helper.Enumeration {
    /**
     * Static initialisation runs in textual order, so descriptions is already assigned when the
     * instances on the next line are built.
     */
    public static int _AGREEMENT=0;	public static int _REQUEST=1;	public static int _AGREEMENTROLE=2;	private static String[] descriptions = {
		"Agreement","Request","Agreement Role"
	};
	public static AgreementRoleTypeEnumeration AGREEMENT=new AgreementRoleTypeEnumeration(_AGREEMENT);	public static AgreementRoleTypeEnumeration REQUEST=new AgreementRoleTypeEnumeration(_REQUEST);	public static AgreementRoleTypeEnumeration AGREEMENTROLE=new AgreementRoleTypeEnumeration(_AGREEMENTROLE);	
	public AgreementRoleTypeEnumeration() { super(); }	
	public AgreementRoleTypeEnumeration(int no) { super(no); }	
	public AgreementRoleTypeEnumeration(String description) { super(description); }	
	
	public String[] getDescriptions() {
		return descriptions;
	}
	
	public int getValue() {
		return value;
	}	
}
