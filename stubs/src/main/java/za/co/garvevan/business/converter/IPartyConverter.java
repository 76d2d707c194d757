// Stand-in for the SRS party converter contract: turns party DTOs of the GUI into party VOs and back.
package za.co.garvevan.business.converter;

import java.util.Collection;
import java.util.Date;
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

public interface IPartyConverter {

	BBBEEVO convertBBBEEVOFromTaxDetailsDTO(TaxDetailsDTO dto, BBBEEVO vo);

	MedicalAidVO convertMedicalAidDetailDTOToMedicalAidVO(MedicalAidDetailDTO dto, MedicalAidVO vo);

	PartyRoleVO convertPartyRoleDTOToPartyRoleVO(PartyRoleDTO dto, PartyRoleVO vo) throws DataNotFoundException;

	PartyRoleDTO convertPartyRoleVoToPartyRoleDTO(PartyRoleVO vo, boolean withRolePlayer, boolean inverse);

	PartyConverter.ConverterResponse convertPartyVOFromDto(PartyDTO dto, Object accessor, boolean skipIDNumbers);

	EmployeeVO creatEmployeeVOFromEmployeeDTOUsingExistingVO(EmployeeDTO dto, long partyOid, EmployeeVO vo);

	Collection<ContactPreferenceVO> createContactPreferenceVOsFromDTOs(List<ContactPreferenceDTO> dtos, long partyOid,
			Collection<ContactPreferenceVO> old);

	Collection<ExplicitAgreementVO> createExplictiAgreementVOsFromDTOs(List<AgreementPrivilegesDataDTO> dtos, long partyOid,
			List<ExplicitAgreementDTO> old, boolean newOnes);

	IncomeTaxRegistrationVO createIncomeTaxRegistrationVOFromTaxDetailsDTO(TaxDetailsDTO dto, long partyOid, Date date);

	PartyVO createNewPartyVOFromDto(PartyDTO dto);

	PartyRoleVO createPartyRoleFromHierarchyEmployeeLinkDTO(HierarchyEmployeeLinkDTO dto, long partyOid);

	PartyRoleVO createPartyRoleFromHierarchyLBFNDPLinkDTO(HierarchyLBFNDPLinkDTO dto, long partyOid, long contextOid);

	PartyRoleVO createPartyRoleFromHierarchyNodeLinkDTO(HierarchyNodeLinkDTO dto, long partyOid);

	DirectiveVO createTaxDirectiveVOFromTaxDetailsDTO(TaxDetailsDTO dto);

	DirectiveVO createTaxExemptCertificateVOFromLabourBrokersDTO(LabourBrokersDTO dto);

	VATRegistrationVO createVATRegistrationVOFromTaxDetailsDTO(TaxDetailsDTO dto, long partyOid, Date date);

	AgentLicenceVO faisLicenseDTOToAgentLicenseVO(AgentLicenceVO vo, FAISLicenseDTO dto);
}
