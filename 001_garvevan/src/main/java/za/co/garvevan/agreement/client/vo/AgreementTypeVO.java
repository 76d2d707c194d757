/*
 * Marker interface for agreement type value objects; it declares no methods.
 */
package za.co.garvevan.agreement.client.vo;

public interface AgreementTypeVO {

}
