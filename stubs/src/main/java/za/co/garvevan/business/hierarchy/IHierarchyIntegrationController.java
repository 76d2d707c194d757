// Stand-in for the SRS hierarchy integration controller contract: broadcasts hierarchy node changes.
package za.co.garvevan.business.hierarchy;

public interface IHierarchyIntegrationController {

	void broadcastHierarchyNode(long nodePartyOid, long requestorPartyOid);
}
