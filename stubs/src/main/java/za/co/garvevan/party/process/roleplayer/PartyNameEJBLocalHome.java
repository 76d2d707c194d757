// Stand-in for the SRS party system's PartyNameEJBLocalHome (local entity home): finds stored party names.
package za.co.garvevan.party.process.roleplayer;

import java.sql.Date;
import java.util.Collection;

import javax.ejb.FinderException;

import za.co.garvevan.common.domain.TimeDuration;

public interface PartyNameEJBLocalHome {

	Collection findByRolePlayerAnchorAndType(long rolePlayerAnchor, long nameType) throws FinderException;

	Collection findByRolePlayerAnchor(long rolePlayerAnchor, java.util.Date knowledgeDate, Date effectiveDate, TimeDuration periodOfInterest);
}
