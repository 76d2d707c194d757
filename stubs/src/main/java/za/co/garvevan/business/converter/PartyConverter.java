// Stand-in for the SRS party converter: copies the DTO properties onto party VOs of the same property names.
package za.co.garvevan.business.converter;

import java.util.Collection;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.dto.agreement.properties.FAISLicenseDTO;
import za.co.garvevan.dto.agreementprivileges.AgreementPrivilegesDataDTO;
import za.co.garvevan.dto.party.EmployeeDTO;
import za.co.garvevan.dto.party.HierarchyEmployeeLinkDTO;
import za.co.garvevan.dto.party.HierarchyLBFNDPLinkDTO;
import za.co.garvevan.dto.party.HierarchyNodeLinkDTO;
import za.co.garvevan.dto.party.PartyDTO;
import za.co.garvevan.dto.party.PartyRoleDTO;
import za.co.garvevan.dto.party.contactdetail.ContactPreferenceDTO;
import za.co.garvevan.dto.party.medicalaid.MedicalAidDetailDTO;
import za.co.garvevan.dto.party.taxdetails.LabourBrokersDTO;
import za.co.garvevan.dto.party.taxdetails.TaxDetailsDTO;
import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.party.vo.AgentLicenceVO;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.ExplicitAgreementVO;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.VATRegistrationVO;
import za.co.garvevan.party.vo.bbbee.BBBEEVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidVO;
import za.co.garvevan.standin.PropertyCopier;

public class PartyConverter implements IPartyConverter {

	/** What a party conversion changed. */
	public static class ConverterResponse {

		private final boolean effectiveFromChanged;
		private final boolean effectiveToChanged;
		private final boolean onlyeffectiveDatesChanged;

		public ConverterResponse(boolean effectiveFromChanged, boolean effectiveToChanged, boolean onlyeffectiveDatesChanged) {
			this.effectiveFromChanged = effectiveFromChanged;
			this.effectiveToChanged = effectiveToChanged;
			this.onlyeffectiveDatesChanged = onlyeffectiveDatesChanged;
		}

		public boolean isEffectiveFromChanged() {
			return effectiveFromChanged;
		}

		public boolean isEffectiveToChanged() {
			return effectiveToChanged;
		}

		public boolean isOnlyeffectiveDatesChanged() {
			return onlyeffectiveDatesChanged;
		}
	}

	public BBBEEVO convertBBBEEVOFromTaxDetailsDTO(TaxDetailsDTO dto, BBBEEVO vo) {
		return PropertyCopier.copy(dto, vo == null ? new BBBEEVO() : vo);
	}

	public MedicalAidVO convertMedicalAidDetailDTOToMedicalAidVO(MedicalAidDetailDTO dto, MedicalAidVO vo) {
		return PropertyCopier.copy(dto, vo == null ? new MedicalAidVO() : vo);
	}

	public PartyRoleVO convertPartyRoleDTOToPartyRoleVO(PartyRoleDTO dto, PartyRoleVO vo) throws DataNotFoundException {
		PartyRoleVO role = PropertyCopier.copy(dto, vo == null ? new PartyRoleVO() : vo);
		// the DTO names the role type and its main role player; an inverse role is seen from its context party
		if (dto.getType() != null) {
			role.setTypeOid(dto.getType().longValue());
		}
		role.setRolePlayerAnchor(dto.isInverseRole() ? dto.getContextId() : dto.getMainRolePlayerID());
		role.setContextId(dto.isInverseRole() ? dto.getMainRolePlayerID() : dto.getContextId());
		return role;
	}

	/** The role as a DTO; the inverse view swaps the role player and the context (the callers pass vo, true, inverse). */
	public PartyRoleDTO convertPartyRoleVoToPartyRoleDTO(PartyRoleVO vo, boolean withRolePlayer, boolean inverse) {
		PartyRoleDTO dto = PropertyCopier.copy(vo, vo == null ? new PartyRoleDTO() : new PartyRoleDTO(vo, inverse));
		if (inverse) {
			PropertyCopier.copy(new Swapped(vo), dto);
		}
		return dto;
	}

	/** Copies the DTO onto the party VO held by the accessor and tells which effective dates changed. */
	public ConverterResponse convertPartyVOFromDto(PartyDTO dto, Object accessor, boolean skipIDNumbers) {
		Object vo = PropertyCopier.read(accessor, "partyVO");
		Object oldFrom = vo == null ? null : PropertyCopier.read(vo, "effectiveFrom");
		Object oldTo = vo == null ? null : PropertyCopier.read(vo, "effectiveTo");
		boolean fromChanged = !same(oldFrom, dto.getEffectiveFrom());
		boolean toChanged = !same(oldTo, dto.getEffectiveTo());
		boolean otherChanged = vo == null || !same(PropertyCopier.read(vo, "name"), dto.getName());
		if (vo != null) {
			PropertyCopier.copy(dto, vo);
			// the dates as given: an end date sent back empty reopens the party
			((PartyVO) vo).setEffectiveFrom(dto.getEffectiveFrom());
			((PartyVO) vo).setEffectiveTo(dto.getEffectiveTo());
			// a changed party is dirty, as the party system's value objects mark themselves when set
			if (fromChanged || toChanged || otherChanged) {
				((PartyVO) vo).setDirty(true);
			}
		}
		return new ConverterResponse(fromChanged, toChanged, (fromChanged || toChanged) && !otherChanged);
	}

	public EmployeeVO creatEmployeeVOFromEmployeeDTOUsingExistingVO(EmployeeDTO dto, long partyOid, EmployeeVO vo) {
		EmployeeVO employee = PropertyCopier.copy(dto, vo == null ? new EmployeeVO() : vo);
		employee.setRolePlayerAnchor(partyOid);
		return employee;
	}

	public Collection<ContactPreferenceVO> createContactPreferenceVOsFromDTOs(List<ContactPreferenceDTO> dtos, long partyOid,
			Collection<ContactPreferenceVO> old) {
		List<ContactPreferenceVO> result = new ArrayList<ContactPreferenceVO>();
		for (ContactPreferenceDTO dto : dtos) {
			result.add(PropertyCopier.copy(dto, new ContactPreferenceVO()));
		}
		return result;
	}

	/** VOs for the rows without an explicit agreement id (newOnes) or for the rows with one. */
	public Collection<ExplicitAgreementVO> createExplictiAgreementVOsFromDTOs(List<AgreementPrivilegesDataDTO> dtos, long partyOid,
			List<ExplicitAgreementDTO> old, boolean newOnes) {
		List<ExplicitAgreementVO> result = new ArrayList<ExplicitAgreementVO>();
		for (AgreementPrivilegesDataDTO dto : dtos) {
			boolean isNew = dto.getExplicitAgreementID() == null || dto.getExplicitAgreementID().longValue() <= 0;
			if (isNew == newOnes) {
				result.add(PropertyCopier.copy(dto, new ExplicitAgreementVO()));
			}
		}
		return result;
	}

	public IncomeTaxRegistrationVO createIncomeTaxRegistrationVOFromTaxDetailsDTO(TaxDetailsDTO dto, long partyOid, Date date) {
		return PropertyCopier.copy(dto, new IncomeTaxRegistrationVO());
	}

	public PartyVO createNewPartyVOFromDto(PartyDTO dto) {
		return PropertyCopier.copy(dto, new PartyVO());
	}

	public PartyRoleVO createPartyRoleFromHierarchyEmployeeLinkDTO(HierarchyEmployeeLinkDTO dto, long partyOid) {
		PartyRoleVO role = PropertyCopier.copy(dto, new PartyRoleVO());
		role.setRolePlayerAnchor(partyOid);
		return role;
	}

	public PartyRoleVO createPartyRoleFromHierarchyLBFNDPLinkDTO(HierarchyLBFNDPLinkDTO dto, long partyOid, long contextOid) {
		PartyRoleVO role = PropertyCopier.copy(dto, new PartyRoleVO());
		role.setRolePlayerAnchor(partyOid);
		role.setContextId(contextOid);
		return role;
	}

	public PartyRoleVO createPartyRoleFromHierarchyNodeLinkDTO(HierarchyNodeLinkDTO dto, long partyOid) {
		PartyRoleVO role = PropertyCopier.copy(dto, new PartyRoleVO());
		role.setRolePlayerAnchor(partyOid);
		return role;
	}

	public DirectiveVO createTaxDirectiveVOFromTaxDetailsDTO(TaxDetailsDTO dto) {
		return PropertyCopier.copy(dto, new DirectiveVO());
	}

	public DirectiveVO createTaxExemptCertificateVOFromLabourBrokersDTO(LabourBrokersDTO dto) {
		return PropertyCopier.copy(dto, new DirectiveVO());
	}

	public VATRegistrationVO createVATRegistrationVOFromTaxDetailsDTO(TaxDetailsDTO dto, long partyOid, Date date) {
		return PropertyCopier.copy(dto, new VATRegistrationVO());
	}

	public AgentLicenceVO faisLicenseDTOToAgentLicenseVO(AgentLicenceVO vo, FAISLicenseDTO dto) {
		AgentLicenceVO licence = PropertyCopier.copy(dto, vo == null ? new AgentLicenceVO() : vo);
		// the licence number is the registration's external reference
		licence.setExternalReference(dto.getLicenseNumber());
		return licence;
	}

	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/** A role seen from its context: role player and context swapped. */
	private static final class Swapped {

		private final PartyRoleVO role;

		Swapped(PartyRoleVO role) {
			this.role = role;
		}

		public Object getRolePlayerAnchor() {
			return PropertyCopier.read(role, "contextId");
		}

		public Object getContextId() {
			return PropertyCopier.read(role, "rolePlayerAnchor");
		}
	}
}
