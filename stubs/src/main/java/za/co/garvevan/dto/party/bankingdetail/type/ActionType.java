// Stand-in for the party GUI's ActionType: whether banking details are added or updated at the bank gateway.
package za.co.garvevan.dto.party.bankingdetail.type;

public enum ActionType {

	ADD,
	UPDATE
}
