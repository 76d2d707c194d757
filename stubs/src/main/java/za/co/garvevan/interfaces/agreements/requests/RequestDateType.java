// Stand-in for the SRS request date type: which request date a request enquiry searches on.
package za.co.garvevan.interfaces.agreements.requests;

public enum RequestDateType {
	REQUESTED, EXECUTED;
}
