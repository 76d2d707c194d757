/*
 * Applies a GUI tax-details request to a party's tax registrations and to temporal properties on
 * the request's target agreement. execute first reads the TaxDetailsDTO, the party OID and any
 * existing BBBEE registration. If that fails with a LogicExecutionException for a request that
 * predates conversion, it hands the whole request to MaintainPayrollTaxDetailsBehaviourLogicOld.
 * Otherwise it updates or creates the BBBEE registration and writes labour broker and
 * personal-services trust/company properties on the agreement. It then walks the intermediary
 * party's registrations, replacing or updating the income-tax registration through
 * processIncomeTaxRegistration and the VAT registration inline, and creates either one when none
 * exists. Service beans are looked up lazily and cached in fields.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.converter.IPartyConverter;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.party.taxdetails.BBBEEDTO;
import za.co.garvevan.dto.party.taxdetails.LabourBrokersDTO;
import za.co.garvevan.dto.party.taxdetails.TaxDetailsDTO;
import za.co.garvevan.dto.party.taxdetails.TrustCompDTO;
import za.co.garvevan.dto.party.taxdetails.VatDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.UserActionType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManagerHome;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.VATRegistrationVO;
import za.co.garvevan.party.vo.bbbee.BBBEEVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Behaviour logic for the payroll tax details request; all work starts in execute, and the
 * protected getters let subclasses supply other service instances.
 */
public class MaintainPayrollTaxDetailsBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

  	private transient Logger logger;

	private IPartyConverter partyConverter;
	private IPartyManagement newPartyManager;
	private RolePlayerManager rolePlayerManager;
	/**
	 * Set in execute's first try block and read later in the same call; it is used as a BBBEE
	 * registration only if it is a BBBEEVO instance.
	 */
	private PartyRegistrationVO tmpBbbeeRegistrationVO = null;


	/**
	 * Exceptions from reading the request are handled apart from the rest, so that only
	 * request-reading failures can fall back to the old logic; later failures are thrown straight
	 * to the caller.
	 */
	@SuppressWarnings("unchecked")
		   public void execute(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException {
		TaxDetailsDTO taxDetailsDTO = null;
		Date requestDate = requestDO.getRequestDate();
		try {
			taxDetailsDTO = (TaxDetailsDTO) getGuiRequestObject((LogicContext) getLogicContext(),
				TaxDetailsDTO.class);
			// Throwing here is caught below, so a missing DTO also goes through the old-request
			// check before failing.
			if(taxDetailsDTO==null || !(taxDetailsDTO instanceof TaxDetailsDTO)){
				throw new LogicExecutionException("Can only execute MaintainPayrollTaxDetailsBehaviourLogic using TaxDetailsDTO that is not null",0,0);
			}
			Long partyOid = null;
			try {
				partyOid = getGuiRequestPartyOid((LogicContext) getLogicContext());
				taxDetailsDTO.setPartyOID(partyOid);
			} catch (DataNotFoundException e1) {
				// A missing party is turned into a LogicExecutionException so that it, too, goes
				// through the old-request fallback below.
				LogicExecutionException lee = new LogicExecutionException("Create agreement cannot run before the party has been created",0,0);
				lee.initCause(e1);
				throw lee;
			}
			// The party is addressed as an organisation in the party component, which is the
			// reference PartyUtil needs to find its registration of the BBBEE type.
			ObjectReference partyRef = new ObjectReference();
			partyRef.setObjectOid(partyOid);
			partyRef.setComponentOid(ComponentEnum._PARTY);
			partyRef.setTypeOid(SRSType.ORGANISATION);
			tmpBbbeeRegistrationVO = PartyUtil.getPartyRegistrationOfType(appContext, partyRef,SRSType.BBBEE);
		} catch (LogicExecutionException ex) {
			try {
				boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(requestDO.getKind()), requestDO.getRequestDate());
				if(oldRequest){
					new MaintainPayrollTaxDetailsBehaviourLogicOld().execute(appContext, requestDO);
					return;
				}
			} catch (NamingException e) {
				throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0,0,e);
			}
			throw ex;
		}


		if (taxDetailsDTO == null)
			throw new LogicExecutionException("Could not get the tax details to store for the behaviour logic",0,0);

		

		List<LabourBrokersDTO> lbdetails = taxDetailsDTO.getLabourBrokersDTOList();
		List<TrustCompDTO> tcdetails = taxDetailsDTO.getTrustCompDTOList();
		List<VatDTO> vatDetails = taxDetailsDTO.getVatDTOList();
		UserActionType vatRegAction = null;
		List<BBBEEDTO> beeDetailsDTOList = taxDetailsDTO.getBBBEEDTOList();

		try {
			AgreementDO agreementDO= null;
			// Only an AgreementDO target is accepted; its properties receive the labour broker and
			// trust/company values below.
			if (OnlyActualUtil.getTargetActual(requestDO) instanceof AgreementDO) {
				agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(requestDO);
			} else {
				throw new LogicExecutionException("Target Actual not an instance of Agreement", 0, ExceptionUtils.ERROR);
			}

			// Registrations are read from the agreement's INTERMEDIARY role player, and this OID,
			// not the one from the GUI request, anchors the new registrations built below.
			PartyVO partyVO = PartyUtil.getParty(appContext, agreementDO, RoleKind.INTERMEDIARY);

			long partyOid = partyVO.getObjectOid();

			// Both VOs are built fresh from the DTO; the VAT one is checked for null further down,
			// and a null counts as a changed VAT number.
			IncomeTaxRegistrationVO incomeTaxRegistrationVO = getPartyConverter().createIncomeTaxRegistrationVOFromTaxDetailsDTO(taxDetailsDTO, partyOid, requestDate);
			VATRegistrationVO vatRegistrationVO    = getPartyConverter().createVATRegistrationVOFromTaxDetailsDTO(taxDetailsDTO, partyOid, requestDate);
			//get the already existing registration, if there is one.
			BBBEEVO bbbeeRegistrationVO = null;
			UserActionType bbbeeAction = null;
			// instanceof is also false when no registration was found, which leaves
			// bbbeeRegistrationVO null and selects the insert branch.
			if(tmpBbbeeRegistrationVO instanceof BBBEEVO){
				bbbeeRegistrationVO = (BBBEEVO)tmpBbbeeRegistrationVO;
			}
			//determine what we need to do with the BBBEE
			if (bbbeeRegistrationVO != null && beeDetailsDTOList!=null && beeDetailsDTOList.size()>0) {
				//we are updating
				bbbeeAction = UserActionType.UPDATE;
				// Update branch, taken only when a registration exists and at least one BBBEE DTO
				// was supplied; only the converted BBBEE detail is copied onto the existing
				// registration.
				bbbeeRegistrationVO.setBBBEEDetail(getPartyConverter().convertBBBEEVOFromTaxDetailsDTO(taxDetailsDTO, bbbeeRegistrationVO).getBBBEEDetail());
				PartyUtil.updatePartyRegistration(appContext, bbbeeRegistrationVO);
			} else if (bbbeeRegistrationVO == null && beeDetailsDTOList != null) {
				//we are inserting
				bbbeeAction = UserActionType.ADD;
				// Insert branch, taken when no registration exists and the list is non-null, even
				// if it is empty; the party anchor is set before conversion.
				bbbeeRegistrationVO = new BBBEEVO();
				bbbeeRegistrationVO.setPartyAnchor(partyOid);
				bbbeeRegistrationVO = getPartyConverter().convertBBBEEVOFromTaxDetailsDTO(taxDetailsDTO, bbbeeRegistrationVO);
				
				// The converter may return null, in which case no registration is created.
				if(bbbeeRegistrationVO != null){
					bbbeeRegistrationVO.setTypeOid(SRSType.BBBEE);
					bbbeeRegistrationVO.setRegAuthorityAnchor(5L);//TODO centralised
					PartyUtil.createPartyRegistration(appContext, bbbeeRegistrationVO);
				}
			} else if(bbbeeRegistrationVO != null && beeDetailsDTOList==null){
				//a registration exists but no details were supplied
				getLogger().warn("There shouldn't be an active registration and no DTO");
			}

			// The exemption certificate stays null unless the labour broker block below finds a
			// non-blank certificate number.
			DirectiveVO taxDirectiveVO = getPartyConverter().createTaxDirectiveVOFromTaxDetailsDTO(taxDetailsDTO);
			DirectiveVO taxEmeptCertVO = null;

			if(vatDetails!=null){
				for (VatDTO vatDTO : vatDetails) {
					// A VAT entry whose checked date equals today marks the VAT registration for
					// deletion. For example, a checked date of today sets DELETE, while
					// yesterday's date leaves the action null.
					if (vatDTO.getVatRegistrationCheckedDate()!=null && DateUtil.compareDates(vatDTO.getVatRegistrationCheckedDate(), new java.util.Date()) == 0) {
							vatRegAction = UserActionType.DELETE;
							break;
					}    
				}         
			}

			//here we are persisting the values on the labour brokers DTO
			if (lbdetails != null && lbdetails.size()>0) {
				// Only the first labour broker entry is used; any others are ignored.
				LabourBrokersDTO labourBrokersDTO = lbdetails.get(0);

				// A non-blank exemption certificate number produces a certificate directive and
				// writes no LABOURBROKER property.
				if (labourBrokersDTO.getExemptionCertNo() != null && !"".equals(labourBrokersDTO.getExemptionCertNo().trim())) {
					taxEmeptCertVO = getPartyConverter().createTaxExemptCertificateVOFromLabourBrokersDTO(labourBrokersDTO);
				} else if (labourBrokersDTO.getStartDate()!=null) {
					// A false result means the property is currently true with an open-ended
					// period and an end date was supplied. The property is then set false from
					// that end date with no end; otherwise it is set true over the supplied start
					// and end dates.
					boolean success = validateDatesForTemporalProperty(appContext,PropertyKindEnumeration.LABOURBROKER.getValue(),labourBrokersDTO.getStartDate(),labourBrokersDTO.getEndDate(),agreementDO);

					if (!success) {
						agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.LABOURBROKER.getValue(), toSqlDate(labourBrokersDTO.getEndDate()), toSqlDate(null), new Boolean(false));
					} else {
						agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.LABOURBROKER.getValue(), toSqlDate(labourBrokersDTO.getStartDate()), toSqlDate(labourBrokersDTO.getEndDate()), new Boolean(true));
					}
				} else {
					// Without a start date the property is set false from the current time with no
					// end date.
					agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.LABOURBROKER.getValue(), DateUtil.getCurrentTimeSql(), null, new Boolean(false));
				}
			}

			//here we are persisting the values on the trust/company DTOs
			if(tcdetails != null) {
				// Each entry writes both the PERSONALSERVICESTRUST and PERSONALSERVICESCOMPANY
				// kinds, so several entries write the same kinds again in list order.
				for(TrustCompDTO tcDTO : tcdetails) {
					if(tcDTO.getTrustStartDate()!=null) {
						boolean success = validateDatesForTemporalProperty(appContext, PropertyKindEnumeration.PERSONALSERVICESTRUST.getValue(),tcDTO.getTrustStartDate(),tcDTO.getTrustEndDate(),agreementDO);

						if (!success) {
							agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.PERSONALSERVICESTRUST.getValue(),toSqlDate(tcDTO.getTrustEndDate()),toSqlDate(null), new Boolean(false));
						} else {
							agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.PERSONALSERVICESTRUST.getValue(),toSqlDate(tcDTO.getTrustStartDate()),toSqlDate(tcDTO.getTrustEndDate()), new Boolean(true));
						}
					} else {
						agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.PERSONALSERVICESTRUST.getValue(), DateUtil.getCurrentTimeSql(), null, new Boolean(false));
					}

					if(tcDTO.getCompStartDate()!=null) {
						boolean success = validateDatesForTemporalProperty(appContext, PropertyKindEnumeration.PERSONALSERVICESCOMPANY.getValue(),tcDTO.getCompStartDate(),tcDTO.getCompEndDate(),agreementDO);

						if (!success) {
							agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.PERSONALSERVICESCOMPANY.getValue(),toSqlDate(tcDTO.getCompEndDate()),toSqlDate(null), new Boolean(false));
						} else {
							agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.PERSONALSERVICESCOMPANY.getValue(),toSqlDate(tcDTO.getCompStartDate()),toSqlDate(tcDTO.getCompEndDate()), new Boolean(true));
						}
					} else {
						agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.PERSONALSERVICESCOMPANY.getValue(), DateUtil.getCurrentTimeSql(), null, new Boolean(false));
					}
				}
			}
			// These flags make only the first registration of each type found in the collection
			// get processed, and they decide afterwards whether a new one must be created.
			boolean gotIncomeTaxPartyReg = false;
			boolean gotVatPartyReg = false;
			boolean gotBBBEEReg = false;
			// Collects directives for the income-tax registration, either inside
			// processIncomeTaxRegistration or for a newly created registration below.
			Collection directives = new ArrayList();

			Collection partyRegistrations = partyVO.getPartyregistrations();

			logIfDebugEnabled("[[ DEBUG ]] partyRegistrations = " + partyRegistrations);

			if (partyRegistrations != null) {
				Iterator i = partyRegistrations.iterator();

				while (i.hasNext()) {
					PartyRegistrationVO partyRegistrationVO = (PartyRegistrationVO)i.next();

					// 1042 = income tax registration
					if (partyRegistrationVO.getTypeOid() == 1042L) {
						// The cast relies on every type 1042 registration being an
						// IncomeTaxRegistrationVO.
						IncomeTaxRegistrationVO oldIncomeTaxRegistrationVO = (IncomeTaxRegistrationVO)partyRegistrationVO;

						if (!gotIncomeTaxPartyReg) {
							processIncomeTaxRegistration(appContext, taxDetailsDTO, oldIncomeTaxRegistrationVO, incomeTaxRegistrationVO, taxDirectiveVO, directives, taxEmeptCertVO);

							gotIncomeTaxPartyReg = true;
						}
					// 1041 = VAT registration
					} else if (partyRegistrationVO.getTypeOid() == 1041L) {
						if (!gotVatPartyReg) {
							VATRegistrationVO updateVO = (VATRegistrationVO)partyRegistrationVO;

							if(updateVO != null) {

								logIfDebugEnabled("[[ DEBUG ]] Update  VATRegistrationVO");

								// If the VAT no. is different, we delete. Otherwise, update.
								String oldVatNo = updateVO.getExternalReference();
								// A null new VAT VO counts as a changed number, so the old
								// registration is deleted and nothing new is created for it.
								boolean vatNoChanged = vatRegistrationVO == null || !oldVatNo.equals(vatRegistrationVO.getExternalReference());
								// The registration is updated in place, keeping its identity, only
								// when the number is unchanged and no entry was checked today;
								// only the three dates are copied over.
								if(!vatNoChanged && vatRegAction != UserActionType.DELETE){
									logIfDebugEnabled("[[ DEBUG ]] VAT Registration Number DOesN'T change");
									updateVO.setEffectiveFrom(vatRegistrationVO.getEffectiveFrom());
									updateVO.setDateLastChecked(vatRegistrationVO.getDateLastChecked());
										updateVO.setEffectiveTo(vatRegistrationVO.getEffectiveTo());
									PartyUtil.updatePartyRegistration(appContext, updateVO);
								}
								else{

									logIfDebugEnabled("[[ DEBUG ]] VAT Registration Number changed");

									// The old registration is end-dated now and deleted. The new
									// VO takes over its object reference and is created unless the
									// request marked VAT for deletion. For example, an entry
									// checked today deletes the registration and creates nothing.
									updateVO.setEffectiveTo(new java.util.Date());
									PartyUtil.deletePartyRegistration(appContext, updateVO);
									//if they deleted the no, we don't want to create this

									if(vatRegistrationVO != null){
										vatRegistrationVO.setObjectReference(updateVO.getObjectReference());
									}
									if(vatRegAction != UserActionType.DELETE && vatRegistrationVO != null){
										PartyUtil.createPartyRegistration(appContext, vatRegistrationVO);
									}
								}
								gotVatPartyReg = true;
							}
						}
					}
				}
			}

			// When no existing income tax registration was found, a new one is created, but only
			// if a tax number is present. The directive and any exemption certificate are attached
			// only when the new registration is of the income tax type.
			if (!gotIncomeTaxPartyReg) {
				if(incomeTaxRegistrationVO.getExternalReference() != null) {
					if (incomeTaxRegistrationVO.getTypeOid() == 1042L && directives != null) {
						if(taxDirectiveVO != null) {
							directives.add(taxDirectiveVO);
							incomeTaxRegistrationVO.setDirectives(directives);
						}
						if(taxEmeptCertVO != null) {
							directives.add(taxEmeptCertVO);
							incomeTaxRegistrationVO.setDirectives(directives);
						}
					}
					PartyUtil.createPartyRegistration(appContext, incomeTaxRegistrationVO);
				}
			}

			// With no existing VAT registration, any converted VAT VO is created; vatRegAction is
			// not consulted on this path.
			if (!gotVatPartyReg) {
				if(vatRegistrationVO != null){
					PartyUtil.createPartyRegistration(appContext, vatRegistrationVO);
				}
			}
			// The executed date is stamped only after every registration and property step has
			// succeeded.
			requestDO.setExecutedDate(DateUtil.getCurrentTimeSql());
		} catch (LogicExecutionException e) {
			throw e;
		} catch (KindNotFoundException e) {
			throw new LogicExecutionException(e.getMessage(), 0, ExceptionUtils.ERROR);
		} catch (ConformanceTypeViolationException e) {
			throw new LogicExecutionException(e.getMessage(), 0, ExceptionUtils.ERROR);
		}
	}

	/**
	 * Reconciles an existing income-tax registration with the new one. Directive and certificate
	 * changes are gathered into directives, and then the registration is either replaced (tax
	 * number changed) or updated (tax number unchanged).
	 */
	protected void processIncomeTaxRegistration(ApplicationContext appContext, TaxDetailsDTO taxDetailsDTO, IncomeTaxRegistrationVO oldIncomeTaxRegistrationVO, IncomeTaxRegistrationVO incomeTaxRegistrationVO, DirectiveVO taxDirectiveVO, Collection directives, DirectiveVO taxEmeptCertVO) throws LogicExecutionException {
		String oldTaxReferenceNo = oldIncomeTaxRegistrationVO.getExternalReference();
		// The old external reference is compared with the DTO's income tax number, not with the
		// converted VO.
		boolean incomeTaxReferenceNumberChanged = !oldTaxReferenceNo.equals(taxDetailsDTO.getIncomeTaxNo());
		// Taking the old anchor and object reference makes the later update target the existing
		// record and gives new directives a registration OID to point at.
		incomeTaxRegistrationVO.setPartyAnchor(oldIncomeTaxRegistrationVO.getPartyAnchor());
		incomeTaxRegistrationVO.setObjectReference(oldIncomeTaxRegistrationVO.getObjectReference());

		// 1051 = tax directive
		DirectiveVO oldTaxDirectiveVO = getDirective(appContext, 1051L, oldIncomeTaxRegistrationVO);
		// Compares the effective to dates of the old and new directive.
		boolean directiveEndDateChanged = false;

		// End-date comparison: both set means equal or not, both null means unchanged, and exactly
		// one null means changed. For example, an old open-ended directive and a new one with an
		// end date count as changed.
		if(taxDirectiveVO != null) {
			taxDirectiveVO.setPartyRegistrationAnchor(incomeTaxRegistrationVO.getObjectReference().getObjectOid());

			java.util.Date oldDirectiveEndDate = null;
			if(oldTaxDirectiveVO != null){
				oldDirectiveEndDate = oldTaxDirectiveVO.getEffectiveTo();
			}
			java.util.Date newDate = taxDirectiveVO.getEffectiveTo();
			if(newDate != null && oldDirectiveEndDate != null){
				directiveEndDateChanged = !newDate.equals(oldDirectiveEndDate);
			}else if(newDate == null && oldDirectiveEndDate == null){
				directiveEndDateChanged = false;
			}else{
				directiveEndDateChanged = true;
			}
		}

		// When both exist, the old directive is closed at the new one's start and the new one
		// inherits its reference. The old one is deleted only if the end date changed, and the new
		// one is always added.
		if (oldTaxDirectiveVO != null && taxDirectiveVO != null) {
			oldTaxDirectiveVO.setEffectiveTo(taxDirectiveVO.getEffectiveFrom()); // Keep old records.
			taxDirectiveVO.setObjectReference(oldTaxDirectiveVO.getObjectReference());

			if (directiveEndDateChanged) {
				print("Delete tax directive: ", oldTaxDirectiveVO);
				PartyUtil.deletePartyRegistrationDirective(appContext, oldTaxDirectiveVO);
			}
			print("Add tax directive: ", taxDirectiveVO);
			directives.add(taxDirectiveVO);
		} else if (taxDirectiveVO != null) {
			print("Add tax directive: ", taxDirectiveVO);
			directives.add(taxDirectiveVO);
		}

		// 1052 = tax exemption certificate
		DirectiveVO oldTaxExemptCert = getDirective(appContext, 1052L, oldIncomeTaxRegistrationVO);
		// The exemption certificate goes through the same end-date comparison and replacement
		// steps as the tax directive above.
		boolean exemptEndDateChanged = false;
		java.util.Date oldExemptEndDate = null;


		if(taxEmeptCertVO != null){
			taxEmeptCertVO.setPartyRegistrationAnchor(incomeTaxRegistrationVO.getObjectReference().getObjectOid());
			if(oldTaxExemptCert != null){
				oldExemptEndDate = oldTaxExemptCert.getEffectiveTo();
			}
			java.util.Date newDate = taxEmeptCertVO.getEffectiveTo();
			if(newDate != null && oldExemptEndDate != null){
				exemptEndDateChanged = !newDate.equals(oldExemptEndDate);
			}else if(newDate == null && oldExemptEndDate == null){
				exemptEndDateChanged = false;
			}else{
				exemptEndDateChanged = true;
			}
		}

		// The replacement certificate reuses the old certificate's object reference, and the old
		// one is deleted only when its end date differs.
		if (oldTaxExemptCert != null && taxEmeptCertVO != null) {
			oldTaxExemptCert.setEffectiveTo(taxEmeptCertVO.getEffectiveFrom()); // Old records stay as they are.
			taxEmeptCertVO.setObjectReference(oldTaxExemptCert.getObjectReference());
			if (exemptEndDateChanged) {
				print("Delete tax exeception certificate: ", oldTaxExemptCert);
				PartyUtil.deletePartyRegistrationDirective(appContext, oldTaxExemptCert);
			}
			print("Add tax exeception certificate: ", taxEmeptCertVO);
			directives.add(taxEmeptCertVO);
		} else if (taxEmeptCertVO != null) {
			print("Add tax exeception certificate: ", taxEmeptCertVO);
			directives.add(taxEmeptCertVO);
		}

		// Tax directive and exemption certificate records are kept separately, so the tax number is handled in its own block below.
		if(incomeTaxReferenceNumberChanged) {
			logIfDebugEnabled("[[ DEBUG ]] Tax Number Changed");
			java.util.Date newDate = new java.util.Date();
			oldIncomeTaxRegistrationVO.setEffectiveTo(newDate);


			logIfDebugEnabled("[[ DEBUG ]] Delete old PartyRegistration");
			PartyUtil.deletePartyRegistration(appContext, oldIncomeTaxRegistrationVO);

			incomeTaxRegistrationVO.setDirectives(directives);

			logIfDebugEnabled("[[ DEBUG ]] Create new PartyRegistration. directives.size = " +directives.size());
			PartyUtil.createPartyRegistration(appContext, incomeTaxRegistrationVO);
		}
		else{ // Tax number did not change.

			logIfDebugEnabled("[[ DEBUG ]] Tax Number Don't Changed. directives.size = " +directives.size());

			// With an unchanged number, directives are attached only if any were collected, so an
			// empty collection leaves the VO's directives as the converter set them.
			if(directives.size() > 0){
				incomeTaxRegistrationVO.setDirectives(directives);
			}

			logIfDebugEnabled("[[ DEBUG ]] Update PartyRegistration");
			PartyUtil.updatePartyRegistration(appContext, incomeTaxRegistrationVO);
		}


	}

	/**
	 * Looked up once through JNDI and cached; a lookup failure is reported as a
	 * LogicExecutionException.
	 */
	protected IPartyManagement getPartyManagement() throws LogicExecutionException {
		if (newPartyManager == null) {
			try {
				InitialContext context = new InitialContext();
				newPartyManager = (IPartyManagement)context.lookup("ejblocal:za.co.garvevan.business.party.IPartyManagement");
			} catch (NamingException e) {
				throw new LogicExecutionException("There was a problem getting the PartyManagement bean",0,0);
			}
		}
        return newPartyManager;
    }

 
	/**
	 * Resolved once through ServiceLocator and cached for the rest of this instance's use.
	 */
	protected IPartyConverter getPartyConverter() throws LogicExecutionException {
		if (partyConverter == null) {
				try {
					partyConverter = (IPartyConverter) ServiceLocator.lookupService(IPartyConverter.class);
				} catch (NamingException e1) {
					throw new LogicExecutionException("There was a problem getting the PartyManagement bean",0,0);
				}
		}
		return partyConverter;
	}

	/**
	 * Looks up the EJB home and creates the bean once; any failure, including from create, becomes
	 * a LogicExecutionException.
	 */
	protected RolePlayerManager getRolePlayerManager() throws LogicExecutionException {
		if (rolePlayerManager == null) {
			try {
				InitialContext context = new InitialContext();
				RolePlayerManagerHome rolePlayerManagerHome = (RolePlayerManagerHome) context.lookup("ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager");
				rolePlayerManager = rolePlayerManagerHome.create();
			} catch (Exception e1) {
				throw new LogicExecutionException("There was a problem getting the RolePlayerManager bean",0,0);
			}
		}
		return rolePlayerManager;
	}

	/**
	 * Returns the first directive of the given type, or null. The flag is needed because
	 * directiveVO still holds the last element visited when no type matches.
	 */
	private DirectiveVO getDirective(ApplicationContext appContext, long directiveType, IncomeTaxRegistrationVO incomeTaxRegistrationVO) throws LogicExecutionException {

		boolean gotDirectiveReg = false;
		DirectiveVO directiveVO = null;

		if (incomeTaxRegistrationVO.getDirectives() != null) {
			Iterator i = incomeTaxRegistrationVO.getDirectives().iterator();
			while (i.hasNext()) {
				directiveVO = (DirectiveVO) i.next();

				if (directiveVO.getTypeOid() == directiveType) {
					gotDirectiveReg = true;
					break;
				}
			}
		}
		if(gotDirectiveReg) {
			return directiveVO;
		}

		return null;
	}

	/**
	 * Keeps null as null so open-ended periods pass through unchanged.
	 */
	private Date toSqlDate(java.util.Date date) {
		if (date != null)
			return new Date(date.getTime());
		return null;
	}
	
	/**
	 * Builds one debug line describing a directive; for a null directive only the message is
	 * logged.
	 */
	private void print(String message, DirectiveVO directive) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(message);
		if(directive!=null){
			buffer
				.append("[PartyRegistrationAnchor=").append(directive.getPartyRegistrationAnchor())
				.append(", ExternalReference=").append(directive.getExternalReference())
				.append(", EffectiveFrom=").append(directive.getEffectiveFrom())
				.append(", EffectiveTo=").append(directive.getEffectiveTo())
				.append(", TypeOid=").append(directive.getTypeOid())
				.append("]");
		}
		logIfDebugEnabled("[ DEBUG ] MAINTAIN PAYROLL TAX - "+buffer);
	}
	
	/**
	 * Returns false only when the property's current value is Boolean true, its temporal value as
	 * of now has no end date, and a new end date was given. A non-temporal property leaves
	 * oldEffTo null, which also gives false in that case.
	 */
	private boolean validateDatesForTemporalProperty(ApplicationContext appContext, int propertykind, java.util.Date tempStartDt, java.util.Date tempEndDate, AgreementDO agreementDO) throws LogicExecutionException {
		boolean bool = false;
		Object obj = null;
		java.util.Date oldEffFrom = null;
		java.util.Date oldEffTo = null;
		TemporalPropertyDO tempPropDO = null;
		PropertyDO propDO = null;
		
		try {
			obj = agreementDO.getValueOfPropertyOfKind(appContext,propertykind);
			if(obj != null && obj instanceof Boolean) {
					bool =  ((Boolean)obj).booleanValue();
			}
			propDO = agreementDO.getPropertyOfKind(propertykind);
			if(propDO instanceof TemporalPropertyDO) {
				tempPropDO = (TemporalPropertyDO)propDO;
				oldEffFrom = tempPropDO.getTemporalValue(new Date(new java.util.Date().getTime())).getEffectiveFrom();
				oldEffTo = tempPropDO.getTemporalValue(new Date(new java.util.Date().getTime())).getEffectiveTo();
			}
		} catch (KindNotFoundException kne) {
			throw new LogicExecutionException(kne.getMessage(), 0, 0);
		} catch (LogicNotFoundException le) {
			throw new LogicExecutionException(le.getMessage(), 0, 0);
		}
		
		// For example, a property that is true and open-ended with a supplied end date returns
		// false, while the same property with no supplied end date returns true.
		if(bool && oldEffTo == null && tempEndDate != null) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * The logger field is transient, so it is created lazily here rather than relied on to survive
	 * serialization.
	 */
	private Logger getLogger() {
		if (this.logger == null) {		
			this.logger = Logger.getLogger(this.getClass());
		}
		return this.logger;
	}
	
	/**
	 * The check skips the debug call when debug logging is off, although callers still build the
	 * message string.
	 */
	private void logIfDebugEnabled(String message) {
		if (this.getLogger().isDebugEnabled()) {
			this.getLogger().debug(message);
		}
	}
}
