// Stand-in for the SRS party system's ContactPreferenceEJBLocalHome (local entity home): finds stored contact preferences.
package za.co.garvevan.party.process.contactpreference;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

public interface ContactPreferenceEJBLocalHome {

	Collection getContactPreferenceVOsForRolePlayerOID(long rolePlayerOid, Timestamp knowledgeDate, Date effectiveDate, Date periodEnd);
}
