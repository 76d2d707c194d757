// Stand-in for the SRS agreement management bean: answers from the engine's agreements through its client delegates.
package za.co.garvevan.business.agreement;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

import za.co.garvevan.agreement.client.bd.AgreementBD;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.ComponentListVO;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.business.broadcast.BroadcastScheduler;
import za.co.garvevan.business.party.PartyManagementService;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.dto.contracting.ResultAgreementDTO;
import za.co.garvevan.dto.party.aqcdetail.EffectiveAQCDTO;
import za.co.garvevan.dto.rating.SegmentDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.interfaces.agreements.PrimaryAgreementDivisionType;
import za.co.garvevan.interfaces.agreements.ProjectBaseType;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.rating.ci.CIDateType;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.party.process.PartyStore;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.persistence.rating.entity.CICalculationDateViewEntity;
import za.co.garvevan.rating.vo.Table;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.IncentiveRatingUtil;

/**
 * Reads agreements, roles and components through AgreementManagerBD and AgreementBD; AQC codes from the
 * intermediary party's registrations; an agreement's AQC segment from the rating system's SRS.AGREEMENTSEGMENT rows.
 */
public class AgreementManagement implements IAgreementManagement {

	/** What a broadcast of a party's agreements announces. */
	public enum Broadcast_Action {
		NULL, ADD, UPDATE, DELETE
	}

	private static final IAgreementManagement INSTANCE = new AgreementManagement();

	/** The bean (throws NamingException as the lookup of the bean it stands in for). */
	public static IAgreementManagement getInstance() throws NamingException {
		return INSTANCE;
	}

	public void broadcastPartyAgreement(long partyOid, long requestorPartyOid, Broadcast_Action action) {
		for (Long agreement : agreementsOfParty(partyOid)) {
			BroadcastScheduler.getInstance().scheduleAgreementBroadcast(agreement.longValue(), requestorPartyOid, action);
		}
	}

	public Collection<AgreementRoleDTO> findAgreementRolesForAgreementsOfType(List<Long> agreementNumbers, RoleKindType kind,
			boolean activeOnly, boolean withRolePlayers) throws DataNotFoundException {
		List<AgreementRoleDTO> result = new ArrayList<AgreementRoleDTO>();
		Date now = new Date();
		for (Long agreement : agreementNumbers) {
			for (AgreementRoleVO role : roles(agreement.longValue(), kind.getKind())) {
				if (!activeOnly || role.getEndDate() == null || role.getEndDate().after(now)) {
					result.add(toDTO(agreement.longValue(), role));
				}
			}
		}
		return result;
	}

	public ResultAgreementDTO findBestAgreementForParty(long partyOid) throws DataNotFoundException {
		ResultAgreementDTO result = new ResultAgreementDTO();
		Long agreement = findBestAgreementForParty(partyOid, false, false);
		result.setOid(agreement.longValue());
		result.setAgreementNumber(agreement);
		return result;
	}

	/** The first agreement the party itself is intermediary of (the first active one when activeOnly): its own agreements. */
	public Long findBestAgreementForParty(long partyOid, boolean activeOnly, boolean ownOnly) throws DataNotFoundException {
		for (Long agreement : agreementsOfParty(partyOid)) {
			if (!activeOnly || "Active".equalsIgnoreCase(agreement(agreement.longValue()).getCurrentStatus())) {
				return agreement;
			}
		}
		throw new DataNotFoundException("No agreement found for party " + partyOid);
	}

	/** The periods of the calendar of the type (SRS.CICALCULATIONDATEVIEW) from the one holding "from" to the one holding "to". */
	public List<CICalculationDateViewEntity> findFastLaneCICalculationDateQuery(CIDateType type, Date from, Date to) {
		List<CICalculationDateViewEntity> result = new ArrayList<CICalculationDateViewEntity>();
		CalculationDateViewTable periods = new IncentiveRatingUtil(null).getCalculationDate(null, Long.valueOf(type.getVersion()));
		for (int i = 0; i < periods.getRowCount(); i++) {
			CalculationDateViewRow period = periods.getRow(i);
			if (!period.getLastDayOf().before(DateUtil.getInstance().getDatePart(from)) && !period.getFirstDayOf().after(to)) {
				CICalculationDateViewEntity row = new CICalculationDateViewEntity();
				row.setFirstDayOf(period.getFirstDayOf());
				row.setLastDayOf(period.getLastDayOf());
				result.add(row);
			}
		}
		return result;
	}

	/** The incentive components of the agreement's level components of the given (level product) kind, anywhere below the agreement. */
	public List<IncentiveDetailFLO> findIncentivesForAgreement(long agreementNumber, int productKind) {
		List<IncentiveDetailFLO> result = new ArrayList<IncentiveDetailFLO>();
		collect(agreement(agreementNumber), productKind, result);
		return result;
	}

	/** The AQC codes registered today on the agreement's intermediary party (registration type = the AQC type's manual type). */
	public List<EffectiveAQCDTO> getAQCodesForAgreement(long agreementNumber) throws DataNotFoundException {
		return getEffectiveAQCValuesForAgreement(agreementNumber, null, null);
	}

	public AgreementRoleDTO getAgreementRoleDTOForAgreement(long agreementNumber, RoleKindType kind) throws DataNotFoundException {
		AgreementRoleVO[] roles = roles(agreementNumber, kind.getKind());
		if (roles.length == 0) {
			throw new DataNotFoundException("No " + kind + " role on agreement " + agreementNumber);
		}
		return toDTO(agreementNumber, roles[0]);
	}

	/** The role kinds the specification allows on agreements of it. */
	public List<RoleKindType> getAllowableRoleTypesForAgreement(long specificationOid, ProjectBaseType from) {
		try {
			return SpecManagement.roleKindsOf(LocalServiceLocator.getSpecManager().getSpecificationForID(specificationOid), from);
		} catch (Exception e) {
			throw new IllegalStateException("Specification " + specificationOid + " not readable", e);
		}
	}

	/** The agreement's segment in force on the date (today when null). */
	public SegmentDTO getApplicableSegmentTypeForAgreementNo(long agreementNumber, Date date) throws DataNotFoundException {
		Timestamp on = new Timestamp((date == null ? new Date() : date).getTime());
		Table t = Table.select(null, "SELECT SEGMENTNAME FROM SRS.AGREEMENTSEGMENT WHERE AGREEMENTNUMBER = ?"
				+ " AND (EFFECTIVEFROM IS NULL OR EFFECTIVEFROM <= ?) AND (EFFECTIVETO IS NULL OR EFFECTIVETO >= ?)", Arrays.asList(agreementNumber, on, on));
		if (t.getRowCount() == 0) {
			throw new DataNotFoundException("No segment for agreement " + agreementNumber);
		}
		SegmentDTO segment = new SegmentDTO();
		segment.setSegmentNameId(new SegmentDTO.SegmentNameId(t.getStringValue("SEGMENTNAME", 0)));
		return segment;
	}

	/** The AQC codes registered on the date (today when null) on the agreement's intermediary party; registrations carry no segment. */
	public List<EffectiveAQCDTO> getEffectiveAQCValuesForAgreement(long agreementNumber, Date date, SegmentDTO segment) throws DataNotFoundException {
		List<EffectiveAQCDTO> result = new ArrayList<EffectiveAQCDTO>();
		Date on = date == null ? new Date() : date;
		for (AgreementRoleVO role : roles(agreementNumber, RoleKindEnumeration._INTERMEDIARY)) {
			for (AQCType type : AQCType.values()) {
				for (PartyRegistrationVO registration : PartyStore.registrationsOf(role.getRolePlayerRef().getObjectOid(), type.getManualType())) {
					if ((registration.getEffectiveFrom() == null || !registration.getEffectiveFrom().after(on))
							&& (registration.getEffectiveTo() == null || !registration.getEffectiveTo().before(on))) {
						result.add(new EffectiveAQCDTO(type, "Manual", registration.getExternalReference()));
					}
				}
			}
		}
		return result;
	}

	public Collection<AgreementRoleDTO> getRolesOfKind(List<AgreementRoleDTO> roles, int kind) {
		List<AgreementRoleDTO> result = new ArrayList<AgreementRoleDTO>();
		for (AgreementRoleDTO role : roles) {
			if (role.getKind() != null && role.getKind().intValue() == kind) {
				result.add(role);
			}
		}
		return result;
	}

	public boolean hasAgreementRole(long agreementNumber, int roleKind) {
		return roles(agreementNumber, roleKind).length > 0;
	}

	/** Agreements of the agency division are tied; broker agreements are not. */
	public boolean isTiedAgreement(long agreementNumber) throws DataNotFoundException {
		AgreementKindType kind = AgreementKindType.getAgreementKindType(agreement(agreementNumber).getKind());
		return kind != null && kind.getPrimaryAgreementDivisionType() == PrimaryAgreementDivisionType.AGENCY;
	}

	private List<Long> agreementsOfParty(long partyOid) {
		List<Long> result = new ArrayList<Long>();
		try {
			AgreementObjectReference[] refs = new AgreementManagerBD().getRolesPlayedForRoleKind(new ApplicationContext(),
					RoleKindEnumeration._INTERMEDIARY, new ObjectReference(ComponentEnum._PARTY, -1, partyOid),
					null, new Timestamp(System.currentTimeMillis()));
			for (AgreementObjectReference ref : refs) {
				result.add(Long.valueOf(ref.getObjectOid()));
			}
		} catch (Exception e) {
			throw new IllegalStateException("Roles of party " + partyOid + " not readable", e);
		}
		return result;
	}

	private static AgreementVO agreement(long agreementNumber) {
		try {
			return new AgreementManagerBD().getAgreement(new ApplicationContext(), reference(agreementNumber));
		} catch (Exception e) {
			throw new IllegalStateException("Agreement " + agreementNumber + " not readable", e);
		}
	}

	/** The agreement's roles of the kind; none when its product has no role list of the kind. */
	private static AgreementRoleVO[] roles(long agreementNumber, int kind) {
		try {
			AgreementRoleVO[] roles = new AgreementBD().getRolesOfKind(new ApplicationContext(), kind, reference(agreementNumber));
			return roles == null ? new AgreementRoleVO[0] : roles;
		} catch (KindNotFoundException e) {
			return new AgreementRoleVO[0];
		} catch (Exception e) {
			throw new IllegalStateException("Roles of agreement " + agreementNumber + " not readable", e);
		}
	}

	private static AgreementObjectReference reference(long agreementNumber) {
		return new AgreementObjectReference(ComponentEnum._AGREEMENT, -1, agreementNumber);
	}

	private static void collect(OnlyActualVO actual, int kind, List<IncentiveDetailFLO> result) {
		ComponentListVO[] lists = actual.getComponentLists();
		for (int i = 0; lists != null && i < lists.length; i++) {
			OnlyActualVO[] components = lists[i].getComponents();
			for (int j = 0; components != null && j < components.length; j++) {
				OnlyActualVO component = components[j];
				if (actual.getKind() == kind) {
					IncentiveDetailFLO flo = new IncentiveDetailFLO();
					flo.setId(component.getObjectReference().getObjectOid());
					flo.setKind(component.getKind());
					if (component instanceof AgreementVO) {
						flo.setStartDate(((AgreementVO) component).getStartDate());
						flo.setEndDate(((AgreementVO) component).getEndDate());
					}
					result.add(flo);
				}
				collect(component, kind, result);
			}
		}
	}

	static AgreementRoleDTO toDTO(long agreementNumber, AgreementRoleVO role) {
		return fill(new AgreementRoleDTO(), agreementNumber, role);
	}

	/** Fills the DTO from the role of the agreement; a party role player comes with its party. */
	public static AgreementRoleDTO fill(AgreementRoleDTO dto, long agreementNumber, AgreementRoleVO role) {
		dto.setRoleID(Long.valueOf(role.getObjectReference().getObjectOid()));
		dto.setKind(Long.valueOf(role.getKind()));
		dto.setAgreementRoleKind(role.getKind());
		dto.setRoleKindDescription(role.getDescription());
		dto.setAgreementNumber(Long.valueOf(agreementNumber));
		dto.setType(Long.valueOf(role.getTypeOid()));
		if (role.getRolePlayerRef() != null) {
			dto.setRolePlayerID(Long.valueOf(role.getRolePlayerRef().getObjectOid()));
			if (role.getRolePlayerRef().getComponentOid() == ComponentEnum._PARTY) {
				dto.setRolePlayerReference(new PartyManagementService().findPartyWithObjectOid(role.getRolePlayerRef().getObjectOid()));
			}
		}
		dto.setEffectiveFrom(role.getStartDate());
		dto.setEffectiveTo(role.getEndDate());
		return dto;
	}
}
