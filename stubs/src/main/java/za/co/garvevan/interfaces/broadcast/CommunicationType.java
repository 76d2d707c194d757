// Stand-in for the SRS communication type: the kind of a scheduled broadcast.
package za.co.garvevan.interfaces.broadcast;

public enum CommunicationType {
	FITANDPROPER_BROADCAST;
}
