// Stand-in for the SRS agreement property converter contract (the project only holds a reference to it).
package za.co.garvevan.business.converter;

public interface IAgreementPropertyConverter {
}
