// Stand-in for the commission persistence system's IntermediaryEntityManager: hands out DPE entry references
// from the sequence SRS.DPEENTRYREF of the project's H2 database (srs-rating.sql); ServiceLocator hands it out
// for IIntermediaryEntityManager.
package za.co.garvevan.persistence.intermediary;

import java.util.Collections;

import za.co.garvevan.rating.vo.Table;

public class IntermediaryEntityManager implements IIntermediaryEntityManager {

	/** The next DPE entry reference. */
	public Long getSequenceForDPEEntryRef() {
		return Table.select(null, "SELECT NEXT VALUE FOR SRS.DPEENTRYREF AS REF", Collections.emptyList()).getLongValue("REF", 0);
	}
}
