/*
 * Applies a payroll tax maintenance request to the intermediary party of the request's target
 * agreement. execute reads the form values from the RequestValuesVO held in the logic context and
 * builds an income tax registration, plus VAT, tax directive and exemption certificate objects
 * when their numbers are non-blank. It then sets three temporal boolean agreement properties,
 * using validateDatesForTemporalProperty to decide between opening and closing each one. Next it
 * walks the party's stored registrations: it updates or replaces the first one of type 1042L,
 * using getDirective to find prior directives, and it updates or deletes the first one of type
 * 1041L. Registrations that were not found are created. Finally the request is stamped as
 * executed, and checked domain exceptions are rethrown as LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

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
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.VATRegistrationVO;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

/**
 * Agreement management behaviour whose only entry point is the execute override. The private
 * helpers exist only to support it.
 */
public class MaintainPayrollTaxDetailsBehaviourLogicOld extends BasicAgreementMgmtBehaviour
{
	/**
	 * Runs in a fixed order: read the form, build the value objects, set the agreement properties,
	 * reconcile the stored registrations, create any that are missing, then stamp the request. An
	 * exception at any step skips the executed-date stamp.
	 */
	@Override
	protected void execute( ApplicationContext appContext, RequestDO requestDO ) throws LogicExecutionException 
	{
		System.out.println("[ DEBUG ] MAINTAIN PAYROLL TAX - Request: " + requestDO.getAgreementObjectReference());
		try 
		{
			LogicContext logicContext = (LogicContext) getLogicContext();
			
			Date requestDate = requestDO.getRequestDate();

			// The logic context must already hold this attribute under the fully qualified key.
			// Each property below is cast to the type it is used as, so a value of another type
			// fails with ClassCastException, which the catch blocks do not handle.
			final RequestValuesVO requestValuesVO = (RequestValuesVO) logicContext.getAttribute( "za.co.garvevan.intermediary.logiccontext.requestvaluesvo" );
			
			final String incomeTaxReferenceNumber = (String) requestValuesVO.getProperty( "payrollTaxDetailsIncomeTaxNo" );
			
			// Form dates arrive as java.util.Date and go through toSqlDate before they are stored
			// on the agreement. The directive and registration objects take them unconverted.
			final java.util.Date personalServiceTrustStartDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsTrustStartDate" );
			final java.util.Date personalServiceTrustEndDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsTrustEndDate" );
			final java.util.Date personalServiceCompanyStartDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsCompanyStartDate" );
			final java.util.Date personalServiceCompanyEndDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsCompanyEndDate" );
			final java.util.Date labourBrokerStartDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsLabourBrokerStartDate" );
			final java.util.Date labourBrokerEndDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsLabourBrokerEndDate" );
			final String exemptionCertificateNumber = (String) requestValuesVO.getProperty( "payrollTaxDetailsLabourBrokerExemptCertNo" );
			final java.util.Date exemptionCertificateStartDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsLabourBrokerExemptCertStartDate" );
			final java.util.Date exemptionCertificateEndDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsLabourBrokerExemptCertEndDate" );

			final String vatRegistrationNumber = (String) requestValuesVO.getProperty( "payrollTaxDetailsVatRegistrationNo" );
			final java.util.Date vatRegistrationCheckedDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsVatRegistrationCheckedDate" );
			final java.util.Date vatRegistrationStartDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsVatRegistrationStartDate" );
			final java.util.Date vatRegistrationEndDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsVatRegistrationEndDate" );
			final String vatRegistrationDeleteAction = (String) requestValuesVO.getProperty( "payrollTaxDetailsVatDeleteAction" );

			final String taxDirectiveNumber = (String) requestValuesVO.getProperty( "payrollTaxDetailsTaxDirectiveNo" );
			final java.util.Date taxDirectiveStartDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsTaxDirectiveStartDate" );
			final java.util.Date taxDirectiveEndDate = (java.util.Date) requestValuesVO.getProperty( "payrollTaxDetailsTaxDirectiveEndDate" );

			final za.co.garvevan.common.domain.Percentage taxDirectivePercentage = 
				(za.co.garvevan.common.domain.Percentage) requestValuesVO.getProperty( "payrollTaxDetailsTaxDirectivePercentage" );

			AgreementDO agreementDO = null;
			
			// The target actual is looked up twice, once to check its type and once to cast it.
			// Any target that is not an AgreementDO ends the request with an error before anything
			// is changed.
			if (!( OnlyActualUtil.getTargetActual( requestDO ) instanceof AgreementDO ))
				throw new LogicExecutionException( "Target Actual not an instance of Agreement" , 0 , ExceptionUtils.ERROR );
			
			agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual( requestDO );
			
			// Every new registration is anchored to this intermediary party's object oid, and its
			// stored registrations are the ones reconciled below.
			PartyVO partyVO = PartyUtil.getParty( appContext , agreementDO , RoleKind.INTERMEDIARY );
			
			System.out.println( "[[ DEBUG ]] PartyVO.OID = " + partyVO.getObjectOid() );
			System.out.println( "[[ DEBUG ]] PartyVO.type = " + partyVO.getTypeOid() );
			
			IncomeTaxRegistrationVO incomeTaxRegistrationVO;
			DirectiveVO taxDirectiveVO;
			DirectiveVO taxEmeptCertVO;
			VATRegistrationVO vatRegistrationVO;
			Collection directives;
			
			directives = new ArrayList();
			
			// Built on every request, even when the tax number is blank, because both the update
			// path and the create path below need it.
			incomeTaxRegistrationVO = new IncomeTaxRegistrationVO();

			incomeTaxRegistrationVO.setTypeOid( 1042L );
			incomeTaxRegistrationVO.setRequestDate( requestDate );
			incomeTaxRegistrationVO.setPartyAnchor( partyVO.getObjectReference( ).getObjectOid( ) );
			incomeTaxRegistrationVO.setRegAuthorityAnchor( new Long( 2 ) );
			incomeTaxRegistrationVO.setExternalReference( incomeTaxReferenceNumber );
			// Effective from the current instant rather than from the request date read above.
			incomeTaxRegistrationVO.setEffectiveFrom( new java.util.Date( ) );

			vatRegistrationVO = null;

			// A VAT registration object is built only for a non-blank number. When it stays null,
			// it still feeds the VAT update branch below.
			if( vatRegistrationNumber != null && ! vatRegistrationNumber.trim( ).equals( "" ) )
			{
				vatRegistrationVO = new VATRegistrationVO( );
				vatRegistrationVO.setTypeOid( 1041L );
				vatRegistrationVO.setRequestDate( requestDate );
				vatRegistrationVO.setPartyAnchor( partyVO.getObjectReference( ).getObjectOid( ) );
				vatRegistrationVO.setRegAuthorityAnchor( new Long( 2 ) );
				vatRegistrationVO.setExternalReference( vatRegistrationNumber );
				vatRegistrationVO.setEffectiveFrom( vatRegistrationStartDate );
				vatRegistrationVO.setEffectiveTo( vatRegistrationEndDate );
				vatRegistrationVO.setDateLastChecked( vatRegistrationCheckedDate );
			}

			taxDirectiveVO = null;
			taxEmeptCertVO = null;

			// A directive object is built only for a non-blank number. A null object means no
			// directive is added or deleted further down.
			if( taxDirectiveNumber != null && ! taxDirectiveNumber.trim( ).equals( "" ) )
			{
				taxDirectiveVO = new DirectiveVO( );
				taxDirectiveVO.setExternalReference( taxDirectiveNumber );
				taxDirectiveVO.setPercentage( taxDirectivePercentage );
				taxDirectiveVO.setEffectiveFrom( taxDirectiveStartDate );
				taxDirectiveVO.setEffectiveTo( taxDirectiveEndDate );
				taxDirectiveVO.setTypeOid( 1051L );
			}

			// Type oid 1052L is what separates this certificate from the 1051L tax directive when
			// getDirective searches. Its percentage is always zero, and the form has no percentage
			// for it.
			if( exemptionCertificateNumber != null && ! exemptionCertificateNumber.trim( ).equals( "" ) )
			{
				taxEmeptCertVO = new DirectiveVO( );
				taxEmeptCertVO.setExternalReference( exemptionCertificateNumber );
				taxEmeptCertVO.setEffectiveFrom( exemptionCertificateStartDate );
				taxEmeptCertVO.setEffectiveTo( exemptionCertificateEndDate );
				taxEmeptCertVO.setTypeOid( 1052L );
				taxEmeptCertVO.setPercentage( new za.co.garvevan.common.domain.Percentage( new BigDecimal( 0 ) ) );
			}

			// Each of the three property blocks follows one pattern. Take a property stored as
			// true with no end, and a form that gives start S and end E: validation fails, so the
			// property is set false from E onward with no end. With any other stored state it is
			// set true from S to E. With no start date it is set false from now onward.
			if( personalServiceTrustStartDate != null )
			{
				if (!validateDatesForTemporalProperty( appContext , PropertyKindEnumeration.PERSONALSERVICESTRUST.getValue( ) , personalServiceTrustStartDate ,
						personalServiceTrustEndDate , agreementDO ))
				{
					// toSqlDate(null) returns null, so the closing value is open-ended.
					agreementDO.setValueOfPropertyOfKind( PropertyKindEnumeration.PERSONALSERVICESTRUST.getValue( ) , toSqlDate( personalServiceTrustEndDate ) ,
							toSqlDate( null ) , new Boolean( false ) );
				}
				else
				{
					agreementDO.setValueOfPropertyOfKind( PropertyKindEnumeration.PERSONALSERVICESTRUST.getValue( ) , toSqlDate( personalServiceTrustStartDate ) ,
							toSqlDate( personalServiceTrustEndDate ) , new Boolean( true ) );
				}
			}
			else
			{
				agreementDO.setValueOfPropertyOfKind( PropertyKindEnumeration.PERSONALSERVICESTRUST.getValue( ) , DateUtil.getCurrentTimeSql( ) , null ,
						new Boolean( false ) );
			}

			if( personalServiceCompanyStartDate != null )
			{
				if (!validateDatesForTemporalProperty( appContext , PropertyKindEnumeration.PERSONALSERVICESCOMPANY.getValue( ) ,
						personalServiceCompanyStartDate , personalServiceCompanyEndDate , agreementDO ))
				{
					agreementDO.setValueOfPropertyOfKind( PropertyKindEnumeration.PERSONALSERVICESCOMPANY.getValue( ) , toSqlDate( personalServiceCompanyEndDate ) , toSqlDate( null ) ,
							new Boolean( false ) );
				}
				else
				{
					agreementDO.setValueOfPropertyOfKind( PropertyKindEnumeration.PERSONALSERVICESCOMPANY.getValue( ) , toSqlDate( personalServiceCompanyStartDate ) ,
							toSqlDate( personalServiceCompanyEndDate ) , new Boolean( true ) );
				}
			}
			else
			{
				agreementDO.setValueOfPropertyOfKind( PropertyKindEnumeration.PERSONALSERVICESCOMPANY.getValue( ) , DateUtil.getCurrentTimeSql( ) , null ,
						new Boolean( false ) );
			}

			if( labourBrokerStartDate != null )
			{
				if (!validateDatesForTemporalProperty( appContext , PropertyKindEnumeration.LABOURBROKER.getValue( ) , labourBrokerStartDate , labourBrokerEndDate , agreementDO ))
				{
					agreementDO.setValueOfPropertyOfKind( PropertyKindEnumeration.LABOURBROKER.getValue( ) , toSqlDate( labourBrokerEndDate ) , toSqlDate( null ) ,
							new Boolean( false ) );
				}
				else
				{
					agreementDO.setValueOfPropertyOfKind( PropertyKindEnumeration.LABOURBROKER.getValue( ) , toSqlDate( labourBrokerStartDate ) , toSqlDate( labourBrokerEndDate ) ,
							new Boolean( true ) );
				}
			}
			else
			{
				agreementDO.setValueOfPropertyOfKind( PropertyKindEnumeration.LABOURBROKER.getValue( ) , DateUtil.getCurrentTimeSql( ) , null ,
						new Boolean( false ) );
			}

			PartyRegistrationVO partyRegistrationVO;

			boolean gotIncomeTaxPartyReg = false;
			boolean gotVatPartyReg = false;

			// Only the first stored registration of each of the two types is handled. The two
			// flags make any later one of the same type be skipped.
			Collection partyRegistrations = partyVO.getPartyregistrations( );
			
			System.out.println("[[ DEBUG ]] partyRegistrations = " + partyRegistrations);
			
			if( partyRegistrations != null )
			{
				for( Iterator i = partyRegistrations.iterator( ); i.hasNext( ); )
				{
					partyRegistrationVO = (PartyRegistrationVO) i.next( );

					// The cast just below assumes that a registration of type 1042L is always an
					// IncomeTaxRegistrationVO.
					if( partyRegistrationVO.getTypeOid( ) == 1042L )
					{
						IncomeTaxRegistrationVO oldIncomeTaxRegistrationVO = (IncomeTaxRegistrationVO) partyRegistrationVO;

						if( ! gotIncomeTaxPartyReg )
						{

							String oldTaxReferenceNo = oldIncomeTaxRegistrationVO.getExternalReference( );

							// A null or different new number counts as changed, because equals
							// against null is false.
							boolean incomeTaxReferenceNumberChanged = ! oldTaxReferenceNo.equals( incomeTaxReferenceNumber );

							// The new object takes over the stored registration's anchor and
							// object reference. The update below therefore targets the existing
							// record, and the directive anchors further on read this reference.
							incomeTaxRegistrationVO.setPartyAnchor( oldIncomeTaxRegistrationVO.getPartyAnchor( ) );
							incomeTaxRegistrationVO.setObjectReference( oldIncomeTaxRegistrationVO.getObjectReference( ) );
							
							//
							// Check if there has been a change in Eef To date for tax directive.
							//
							DirectiveVO oldTaxDirectiveVO = getDirective(	appContext, 1051L, 
																		oldIncomeTaxRegistrationVO);
							
							// Null-aware comparison of end dates: both null means unchanged,
							// exactly one null means changed, and otherwise equals decides. For
							// example, a stored end of null with a new end supplied gives true.
							boolean directiveEndDateChanged = false;
							
							if (taxDirectiveVO != null)
							{
								// Anchors the new directive to the stored registration's oid,
								// which was copied at the object reference step above.
								taxDirectiveVO.setPartyRegistrationAnchor( incomeTaxRegistrationVO.getObjectReference( ).getObjectOid( ) );
								
								java.util.Date oldDirectiveEndDate = null;
								
								if (oldTaxDirectiveVO != null)
								{
									oldDirectiveEndDate = oldTaxDirectiveVO.getEffectiveTo();
								}
								java.util.Date newDate = taxDirectiveVO.getEffectiveTo();
								
								if (newDate != null && oldDirectiveEndDate != null)
								{
									directiveEndDateChanged = !newDate.equals(oldDirectiveEndDate);
								}
								else if (newDate == null && oldDirectiveEndDate == null)
								{
									directiveEndDateChanged = false;
								}
								else
								{
									directiveEndDateChanged = true;
								}
							}

							//
							// Tax Directive
							// - Get previous tax directive.
							// - Set old tax directive's effective to equal to new taxDirectiveEndDate.
							// - Update tax directive with new values
							// - Set new tax directive's object reference equal to old tax directive's object reference.
							// - If tax directive's end date has changed, delete old tax directive
							// - Add tax directive.
							//
							if (oldTaxDirectiveVO != null && taxDirectiveVO != null)
							{
								// The stored directive is given the form's end date before it is
								// passed to the delete call.
								oldTaxDirectiveVO.setEffectiveTo(taxDirectiveEndDate);

								// Reusing the stored object reference keeps the new directive tied
								// to the same record whether or not the old one is deleted.
								taxDirectiveVO.setObjectReference(oldTaxDirectiveVO.getObjectReference());
								
								if (directiveEndDateChanged)
								{
									print("Delete tax directive: ", oldTaxDirectiveVO);
									// Deletion happens only when the end date moved. With an
									// unchanged end date, the directive is simply re-added with
									// the old reference.
									PartyUtil.deletePartyRegistrationDirective(appContext, oldTaxDirectiveVO);
								}
								
								print("Add tax directive: ", taxDirectiveVO);
								directives.add(taxDirectiveVO);
							}
							else if (taxDirectiveVO != null)
							{
								print("Add tax directive: ", taxDirectiveVO);
								
								directives.add(taxDirectiveVO);
							}

							//
							// Check if there has been a change in Eef To date for tax exemption certificates.
							//
							DirectiveVO oldTaxExemptCert = getDirective(appContext, 1052L, 
									oldIncomeTaxRegistrationVO);
							
							// Same null-aware end-date comparison as for the tax directive, this
							// time for the exemption certificate.
							boolean exemptEndDateChanged = false;
							
							java.util.Date oldExemptEndDate = null;
							
							if (taxEmeptCertVO != null)
							{
								// Anchored to the stored registration's oid, like the tax
								// directive.
								taxEmeptCertVO.setPartyRegistrationAnchor( incomeTaxRegistrationVO.getObjectReference( ).getObjectOid( ) );

								if (oldTaxExemptCert != null)
									oldExemptEndDate = oldTaxExemptCert.getEffectiveTo();

								java.util.Date newDate = taxEmeptCertVO.getEffectiveTo();
								
								if (newDate != null && oldExemptEndDate != null)
								{
									exemptEndDateChanged = !newDate.equals(oldExemptEndDate);
								}
								else if (newDate == null && oldExemptEndDate == null)
								{
									exemptEndDateChanged = false;
								}
								else
								{
									exemptEndDateChanged = true;
								}
							}

							//
							// Tax Exception Certificate
							// - Get previous tax exception certificate.
							// - Set old tax exception certificate's effective to equal to new exemptionCertificateEndDate.
							// - Update tax exception certificate with new values
							// - Set new tax exception certificate's object reference equal to old tax exception certificate's object reference.
							// - If tax exception certificate's end date has changed, delete old tax exception certificate
							// - Add exception certificate
							//
							
							if (oldTaxExemptCert != null && taxEmeptCertVO != null)
							{
								// The stored certificate is given the form's end date before any
								// delete.
								oldTaxExemptCert.setEffectiveTo(exemptionCertificateEndDate);

								taxEmeptCertVO.setObjectReference(oldTaxExemptCert.getObjectReference());

								if (exemptEndDateChanged)
								{
									print("Delete tax exeception certificate: ", oldTaxExemptCert);
									// As with the directive, the old certificate is deleted only
									// when its end date changed.
									PartyUtil.deletePartyRegistrationDirective(appContext, oldTaxExemptCert);
								}
								
								print("Add tax exeception certificate: ", taxEmeptCertVO);
								directives.add(taxEmeptCertVO);
							}
							else if (taxEmeptCertVO != null)
							{
								print("Add tax exeception certificate: ", taxEmeptCertVO);
								directives.add(taxEmeptCertVO);
							}

							// With a changed number, the stored registration is closed as of now
							// and deleted. A new one is then created carrying the collected
							// directives. That new object still holds the stored object reference
							// copied earlier.
							if (incomeTaxReferenceNumberChanged)
							{
								System.out.println("[[ DEBUG ]] Tax Number Changed");
								
								//
								// Set current party registration effective to
								//
								java.util.Date newDate = new java.util.Date();
								oldIncomeTaxRegistrationVO.setEffectiveTo(newDate);
								
								System.out.println("[[ DEBUG ]] Delete old PartyRegistration");
								PartyUtil.deletePartyRegistration( appContext, oldIncomeTaxRegistrationVO );
								
								incomeTaxRegistrationVO.setDirectives(directives);
							
								System.out.println("[[ DEBUG ]] Create new PartyRegistration. directives.size = " + directives.size());
								PartyUtil.createPartyRegistration( appContext, incomeTaxRegistrationVO );
							} else {
								System.out.println("[[ DEBUG ]] Tax Number Don't Changed. directives.size = " + directives.size());
								
								// With an unchanged number, directives are attached only when at
								// least one was collected, so an empty list is never set on the
								// update.
								if (directives.size() > 0)
									incomeTaxRegistrationVO.setDirectives(directives);
									
								System.out.println("[[ DEBUG ]] Update PartyRegistration");
								PartyUtil.updatePartyRegistration( appContext, incomeTaxRegistrationVO );
							}
							
							// Marks the income tax registration as handled. This stops later 1042L
							// entries in the loop, and it also stops the create-new block after
							// the loop.
							gotIncomeTaxPartyReg = true;
						}
					}
					else if( partyRegistrationVO.getTypeOid( ) == 1041L )
					{
						if( ! gotVatPartyReg )
						{
							// Relies on type 1041L entries always being VATRegistrationVO
							// instances.
							VATRegistrationVO updateVO = (VATRegistrationVO) partyRegistrationVO;
							if (updateVO != null){
								
								System.out.println("[[ DEBUG ]] Update  VATRegistrationVO");
								
								String oldVatNo = updateVO.getExternalReference();
								
								// A blank or missing form number counts as changed. For example, a
								// stored number X with an empty form field takes the else path:
								// the stored registration is deleted, and no replacement is made
								// because no VAT object was built.
								boolean vatNoChanged = !oldVatNo.equals(vatRegistrationNumber);
								
								// This is the in-place path: the number is unchanged and the
								// action is not "delete". The form dates overwrite the stored
								// ones, and the last-checked date is taken from the VAT object
								// built above.
								if (!vatNoChanged &&  !vatRegistrationDeleteAction.equals("delete")){
									System.out.println("[[ DEBUG ]] VAT Registration Number DON'T changed");
									updateVO.setEffectiveFrom(vatRegistrationStartDate);
									updateVO.setDateLastChecked(vatRegistrationVO.getDateLastChecked());
									updateVO.setEffectiveTo(vatRegistrationEndDate);
									
									PartyUtil.updatePartyRegistration( appContext, updateVO );
								}else{
									System.out.println("[[ DEBUG ]] VAT Registration Number changed");
									// Any number change or an explicit delete ends the stored VAT
									// registration as of now and deletes it. A replacement is
									// created only when a number was supplied and the action is not "delete".
									updateVO.setEffectiveTo(new java.util.Date());
									
									PartyUtil.deletePartyRegistration(appContext, updateVO);
									
									if (vatRegistrationVO != null){
										// The replacement keeps the deleted registration's object
										// reference.
										vatRegistrationVO.setObjectReference(updateVO.getObjectReference());
									}
									if (vatRegistrationVO != null && !vatRegistrationDeleteAction.equals("delete")){
										//create vatRegistration
										PartyUtil.createPartyRegistration( appContext, vatRegistrationVO );
									}
								}
								// Ensures that only the first stored VAT registration is
								// reconciled, and it stops the VAT create block after the loop.
								gotVatPartyReg = true;
							}
						}
					}
				}
			}

			// No stored income tax registration was found, so a new one is always created even
			// when the tax number is blank. The tax directive and any exemption certificate built
			// above are attached here.
			if( ! gotIncomeTaxPartyReg )
			{
				if (incomeTaxRegistrationVO.getTypeOid( ) == 1042L)
				{
					// The list is still empty here, because entries are added only inside the loop
					// branch that sets the found flag. It therefore ends up holding only these two
					// objects.
					if (directives != null && taxDirectiveVO != null)
					{
						directives.add(taxDirectiveVO);
						incomeTaxRegistrationVO.setDirectives(directives);
					}
					if (directives != null && taxEmeptCertVO != null)
					{
						directives.add(taxEmeptCertVO);
						incomeTaxRegistrationVO.setDirectives(directives);
					}
				}				
				//
				// No previous income tax party registration, so add a new one
				//
				PartyUtil.createPartyRegistration( appContext, incomeTaxRegistrationVO );
			}

			// A VAT registration is created only when the party had none stored and the form gave
			// a non-blank number.
			if( ! gotVatPartyReg )
			{
				if( vatRegistrationVO != null )
					PartyUtil.createPartyRegistration( appContext , vatRegistrationVO );
			}

			// Reached only when every step above succeeded.
			requestDO.setExecutedDate( DateUtil.getCurrentTimeSql( ) );
		}
		catch( LogicExecutionException e )
		{
			// Rethrown unchanged so that it is not wrapped a second time by the handlers below.
			throw e;
		}
		catch( KindNotFoundException e )
		{
			// Only the message is carried over, with code 0 and ERROR severity.
			throw new LogicExecutionException( e.getMessage( ) , 0 , ExceptionUtils.ERROR );
		}
		catch( ConformanceTypeViolationException e )
		{
			throw new LogicExecutionException( e.getMessage( ) , 0 , ExceptionUtils.ERROR );
		}
	}

	/**
	 * Scans the registration's directives in order and returns the first one whose type oid
	 * matches, or null when the collection is null or has no match. The flag is needed because
	 * directiveVO still holds the last element visited when nothing matches.
	 */
	private DirectiveVO getDirective(ApplicationContext appContext, long directiveType, IncomeTaxRegistrationVO incomeTaxRegistrationVO) throws LogicExecutionException{
		
		boolean gotDirectiveReg = false;

		DirectiveVO directiveVO = null;
		
		if (incomeTaxRegistrationVO.getDirectives() != null){
			for (Iterator i = incomeTaxRegistrationVO.getDirectives().iterator(); i.hasNext(); ) {
				directiveVO = (DirectiveVO)i.next();

				if (directiveVO.getTypeOid() == directiveType){
					gotDirectiveReg = true;
					break;
				}
			}
		}
		
		if (gotDirectiveReg)
			return directiveVO;
		else
			return null;
		
	}
	
	/**
	 * Keeps the millisecond value of the date, and passes null through as null.
	 */
	private Date toSqlDate( java.util.Date date )
	{
		if( date != null )
		{
			return new Date( date.getTime( ) );
		}
		else
			return null;
	}

	/**
	 * Builds a single debug line from the message and the directive's anchor, reference, dates and
	 * type. A null directive prints only the message.
	 */
	private void print( String message, DirectiveVO directive ){
		
		StringBuffer buffer = new StringBuffer();
		
		buffer.append(message);
	
		if (directive != null){
			buffer.append("[");
			buffer.append("PartyRegistrationAnchor=" + directive.getPartyRegistrationAnchor());
			buffer.append(", ExternalReference=" + directive.getExternalReference());
			buffer.append(", EffectiveFrom=" + directive.getEffectiveFrom());
			buffer.append(", EffectiveTo=" + directive.getEffectiveTo());
			buffer.append(", TypeOid=" + directive.getTypeOid());
			buffer.append("]");
		}
		
		System.out.println("[ DEBUG ] MAINTAIN PAYROLL TAX - " + buffer);
		
	}
	
	/**
	 * Returns false if the property is currently set to true with no
	 * effective to date, and an end date is specified; true otherwise.
	 * 
	 * @param appContext
	 * @param propertykind
	 * @param tempStartDt
	 * @param tempEndDate
	 * @param agreementDO 
	 * 
	 * @return boolean
	 */
	private boolean validateDatesForTemporalProperty( ApplicationContext appContext, int propertykind,
            java.util.Date tempStartDt, java.util.Date tempEndDate, AgreementDO agreementDO )
				throws LogicExecutionException{
		// Stays false when the stored value is missing or is not a Boolean, so such properties
		// always validate as true.
		boolean bool = false;
		java.util.Date oldEffFrom = null;
		java.util.Date oldEffTo = null;

		try {
			Object obj = agreementDO.getValueOfPropertyOfKind( appContext, propertykind );

			if( obj != null && obj instanceof Boolean ) {
				bool = ( (Boolean)obj ).booleanValue();
			}	    	
			
			// The stored range is read only when the property is temporal. Otherwise oldEffTo
			// stays null.
			PropertyDO propDO = agreementDO.getPropertyOfKind(propertykind);
			if (propDO instanceof TemporalPropertyDO) {
				TemporalPropertyDO tempPropDO = (TemporalPropertyDO)propDO;
				// Looks up the temporal value in effect at the current time, converted to a
				// java.sql.Date.
				oldEffFrom = tempPropDO.getTemporalValue(new Date(new java.util.Date().getTime())).getEffectiveFrom();
				oldEffTo = tempPropDO.getTemporalValue(new Date(new java.util.Date().getTime())).getEffectiveTo();
				
			}
		} catch( KindNotFoundException kne ) {
			// Lookup failures are rethrown with codes 0 and 0, unlike the ERROR severity used in
			// execute.
			throw new LogicExecutionException(kne.getMessage(), 0, 0 );
		} catch( LogicNotFoundException le ) {
			throw new LogicExecutionException(le.getMessage(), 0, 0 );
		}
		// For example, a property stored as true with no end, plus a supplied end date, returns
		// false, and the caller then closes the property from that end date.
		if(bool == true && oldEffTo == null && tempEndDate!=null) 
			return false;
		else
			return true;
		}
}
