// Stand-in for the SRS utility PartyVOAccessor: reads and changes a party (person 1611 or organisation) field by
// field: names, registrations, its employee role and its role links in the party stand-in (PartyStore).
package za.co.garvevan.srs.util.party;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.process.party.PartyInterface;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.NationalRegistrationVO;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyNameVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonNameVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;
import za.co.garvevan.party.vo.namevalue.CountryCodeVO;
import za.co.garvevan.party.vo.namevalue.EthnicityVO;
import za.co.garvevan.party.vo.namevalue.GenderVO;
import za.co.garvevan.party.vo.namevalue.JobTitleVO;
import za.co.garvevan.party.vo.namevalue.LegalFormVO;
import za.co.garvevan.party.vo.namevalue.MaritalStatusVO;
import za.co.garvevan.party.vo.namevalue.PrefixTitleVO;
import za.co.garvevan.srs.type.SRSType;

public class PartyVOAccessor {

	/** The party type of a person; other types are organisations. */
	private static final long PERSON_TYPE = 1611L;

	private RolePlayerManager rolePlayerManager;
	private PartyInterface partyInterface;
	private PartyVO partyVO;
	private EmployeeVO employee;

	/** An accessor on an existing party. */
	public PartyVOAccessor(RolePlayerManager rolePlayerManager, PartyVO partyVO) {
		this.rolePlayerManager = rolePlayerManager;
		this.partyVO = partyVO;
	}

	/** An accessor on a new party of the type. */
	public PartyVOAccessor(Long partyType) {
		partyVO = partyType.longValue() == PERSON_TYPE ? new PersonVO() : new OrganisationVO();
		setPartyType(partyType.longValue());
		partyVO.setEffectiveFrom(new Date());
	}

	public PartyVO getPartyVO() {
		return partyVO;
	}

	public long getPartyType() {
		return partyVO.getTypeOid();
	}

	public void setPartyType(long partyType) {
		partyVO.setTypeOid(partyType);
	}

	public void setPartyInterface(PartyInterface partyInterface) {
		this.partyInterface = partyInterface;
	}

	public void setCreatedBy(String createdBy) {
		partyVO.setCreatedBy(createdBy);
	}

	public void setUACFID(String uacfid) {
		partyVO.setExternalReference(uacfid);
	}

	public void setBranchNumber(String branchNumber) {
		partyVO.setExternalReference(branchNumber);
	}

	public void setBirthDate(Date birthDate) {
		((PersonVO) partyVO).setBirthDate(birthDate);
	}

	public void setGenderID(short gender) {
		((PersonVO) partyVO).setGenderVO(new GenderVO(gender));
	}

	public void setRaceID(short race) {
		((PersonVO) partyVO).setEthnicityVO(new EthnicityVO(race));
	}

	public void setMaritalStatusID(short maritalStatus) {
		((PersonVO) partyVO).setMaritalStatusVO(new MaritalStatusVO(maritalStatus));
	}

	public void setTitleID(short title) {
		personName().setPrefixTitleVO(new PrefixTitleVO(title));
	}

	public void setFirstName(String firstName) {
		personName().setFirstName(firstName);
	}

	public void setMiddleName(String middleName) {
		personName().setMiddleNames(middleName);
	}

	public void setLastName(String lastName) {
		personName().setLastName(lastName);
	}

	public void setKnownAsName(String knownAs) {
		personName().setKnownAsName(knownAs);
	}

	/** The organisation's name (its unstructured default name), else the default name's known-as name. */
	public String getBusinessName() {
		PartyNameVO name = partyVO.getDefaultPartyNameVO();
		if (name instanceof UnstructuredNameVO) {
			return ((UnstructuredNameVO) name).getFullName();
		}
		return name == null ? null : name.getKnownAsName();
	}

	public void setBusinessName(String businessName) {
		UnstructuredNameVO name = partyVO.getDefaultPartyNameVO() instanceof UnstructuredNameVO
				? (UnstructuredNameVO) partyVO.getDefaultPartyNameVO() : (UnstructuredNameVO) newName(new UnstructuredNameVO());
		name.setFullName(businessName);
	}

	/** The suffix (e.g. a company's legal form code) is the organisation's legal form. */
	public void setBusinessSuffix(Short suffix) {
		((OrganisationVO) partyVO).setLegalFormVO(suffix == null ? null : new LegalFormVO(suffix));
	}

	public void setIDNumber(String idNumber, long idType, CountryCodeVO country) {
		NationalRegistrationVO registration = (NationalRegistrationVO) registration(NationalRegistrationVO.class, -1);
		registration.setTypeOid(idType);
		registration.setExternalReference(idNumber);
		registration.setCountryCodeVO(country);
		registration.setDirty(true);
	}

	public void setBusinessRegistration(String registrationNumber, Date from, Date to) {
		PartyRegistrationVO registration = registration(PartyRegistrationVO.class, SRSType.COMPANYREGISTRATION);
		registration.setExternalReference(registrationNumber);
		registration.setEffectiveFrom(from);
		registration.setEffectiveTo(to);
		registration.setDirty(true);
	}

	/** The party's employee role: the stored one of an existing party, else a new one (role player anchor 0). */
	public EmployeeVO getEmployee() {
		if (employee == null) {
			if (rolePlayerManager != null && partyVO.getObjectReference() != null
					&& !roles(partyVO.getObjectOid(), SRSType.EMPLOYEE, false).isEmpty()) {
				try {
					employee = rolePlayerManager.getEmployee(null, partyVO.getObjectReference());
				} catch (Exception e) {
					throw new IllegalStateException("Could not read the employee role of " + partyVO.getObjectReference(), e);
				}
			}
			if (employee == null) {
				employee = new EmployeeVO();
				employee.setTypeOid(SRSType.EMPLOYEE);
			}
		}
		return employee;
	}

	public void setEmployeeNumber(String employeeNumber) {
		getEmployee().setExternalReference(employeeNumber);
	}

	public void setJobTitleID(short jobTitle) {
		getEmployee().setJobTitleVO(new JobTitleVO(Short.valueOf(jobTitle)));
	}

	public void setJobStartDate(Date jobStartDate) {
		getEmployee().setEffectiveFrom(jobStartDate);
	}

	/** The roles the party plays in another party's context (its links to parents), other than its employee role. */
	public List<PartyRoleVO> getLinkedParents() {
		List<PartyRoleVO> parents = new ArrayList<PartyRoleVO>();
		for (PartyRoleVO role : roles(partyVO.getObjectOid(), 0, false)) {
			if (role.getTypeOid() != SRSType.EMPLOYEE) {
				parents.add(role);
			}
		}
		return parents;
	}

	/** The roles of the type played in this party's context (its employees of that link type). */
	public List<PartyRoleVO> getEmployeesForTypeRoles(Long type) {
		return roles(partyVO.getObjectOid(), type.longValue(), true);
	}

	/** The roles of the type played in this party's context (its linked NDP/LBF parties). */
	public List<PartyRoleVO> getNDPLBFsForTypeRoles(Long type) {
		return roles(partyVO.getObjectOid(), type.longValue(), true);
	}

	private static List<PartyRoleVO> roles(long partyOid, long type, boolean asContext) {
		synchronized (PartyStore.class) {
			return PartyStore.copyAll(PartyStore.rolesOf(partyOid, type, asContext));
		}
	}

	private PersonNameVO personName() {
		return partyVO.getDefaultPartyNameVO() instanceof PersonNameVO ? (PersonNameVO) partyVO.getDefaultPartyNameVO()
				: (PersonNameVO) newName(new PersonNameVO());
	}

	/** Makes the name the party's default (and only current) name, starting today. */
	private PartyNameVO newName(PartyNameVO name) {
		name.setEffectiveFrom(new Date());
		name.setRolePlayerAnchor(partyVO.getObjectReference() == null ? 0 : partyVO.getObjectOid());
		partyVO.setDefaultPartyNameVO(name);
		Collection names = new ArrayList();
		names.add(name);
		partyVO.setPartyNames(names);
		return name;
	}

	/** The party's registration of the class (and type, -1 for any), added when it has none. */
	private PartyRegistrationVO registration(Class kind, long type) {
		Collection registrations = partyVO.getPartyregistrations() == null ? new ArrayList() : partyVO.getPartyregistrations();
		partyVO.setPartyregistrations(registrations);
		for (Iterator it = registrations.iterator(); it.hasNext();) {
			PartyRegistrationVO registration = (PartyRegistrationVO) it.next();
			if (kind.isInstance(registration) && (type == -1 || registration.getTypeOid() == type)) {
				return registration;
			}
		}
		PartyRegistrationVO registration = kind == NationalRegistrationVO.class ? new NationalRegistrationVO() : new PartyRegistrationVO();
		registration.setTypeOid(type);
		registration.setPartyAnchor(partyVO.getObjectReference() == null ? 0 : partyVO.getObjectOid());
		registration.setEffectiveFrom(new Date());
		registrations.add(registration);
		return registration;
	}
}
