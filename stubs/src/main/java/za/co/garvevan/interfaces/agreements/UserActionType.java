// Stand-in for the SRS user action type: what a GUI user did to a row.
package za.co.garvevan.interfaces.agreements;

public enum UserActionType {
	ADD, DELETE, UPDATE;
}
