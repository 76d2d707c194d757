// Stand-in for the SRS GUI request kind type: the kind of a request raised from the GUI.
package za.co.garvevan.interfaces.gui;

public enum GuiRequestKindType {
	MaintainAgreement, MaintainPartyHierarchy, MaintainServicingPanel;
}
