// Stand-in for the SRS broadcast secondary type: what a scheduled broadcast is about.
package za.co.garvevan.interfaces.broadcast;

public enum BroadcastSecondaryType {
	ORGANISATION;
}
