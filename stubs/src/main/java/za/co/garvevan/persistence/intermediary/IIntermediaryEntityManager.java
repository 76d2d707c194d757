// Stand-in for the commission persistence system's IIntermediaryEntityManager: DPE entry reference numbers.
package za.co.garvevan.persistence.intermediary;

public interface IIntermediaryEntityManager {

	Long getSequenceForDPEEntryRef();
}
