// Stand-in for the SRS agreement property row contract.
package za.co.garvevan.interfaces.agreements;

public interface IPropertyFLO {

	long getOid();

	Object getValue();
}
