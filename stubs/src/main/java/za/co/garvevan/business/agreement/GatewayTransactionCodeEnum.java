// Stand-in for the SRS gateway transaction codes: the caller only counts them, none are kept here.
package za.co.garvevan.business.agreement;

public enum GatewayTransactionCodeEnum {
}
