package za.co.garvevan.agreement.process;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.AgreementVOImpl;
import za.co.garvevan.agreement.client.vo.OnlyActualVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.DateUtilities;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDOImpl;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RequestDOLocalHome;
import za.co.garvevan.agreement.domain.actual.helper.AttributeHelper;
import za.co.garvevan.agreement.domain.actual.helper.DOtoVOConverter;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.agreement.domain.actual.helper.OnlyActualHelper;
import za.co.garvevan.agreement.domain.actual.helper.VOtoDOConverter;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.agreement.util.LoggerFacadeFactory;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.GenericQueryDO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.system.FinderChainedException;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

/**
 * <p>
 * <b>Title:</b> AgreementManagerBPOBean
 * </p>
 * 
 * <p>
 * <b>Description:</b> This class represents a public access point for a number
 * of services that relate to the Agreement business component. It provides a
 * business process-oriented interface.
 * </p>
 */
public class AgreementManagerBPOBean implements SessionBean,
    AgreementManagerAbstractInterface {
    private static final DOtoVOConverter dOtoVOConverter = new DOtoVOConverter();
    private static final VOtoDOConverter vOtoDOConverter = new VOtoDOConverter();
    /**
     * SimpleDateFormat is not thread-safe; this instance is held per bean and used only in
     * srsAgreementConversion.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    private LoggerFacade loggerFacade;

    /**
     * @return Header VO populated from the application context
     */
    private HeaderVO getHeaderVO(ApplicationContext appContext) {
        // The default header from the agreement context is returned as-is when appContext is null;
        // only a non-null context fills in the user, system and ids.
        HeaderVO hvo = AgreementContext.getAgreementContext()
            .getDefaultHeaderVO();
        if (appContext != null) {
            if (appContext.getUserid() != null) {
                hvo.setUserId(appContext.getUserid());
            }
            else {
                // A missing user id becomes "unknown" rather than null.
                hvo.setUserId("unknown");
            }
            if (appContext.getInitiatingApplication() != null) {
                hvo.setSystemId(appContext.getInitiatingApplication());
            }
            else {
                hvo.setSystemId("unknown");
            }
            hvo.setApplicationId("Agreement");
            hvo.setComponentId("Agreement");
        }

        return hvo;
    }

    /**
     * Returns a persisted AgreementVO that represents the specified Agreement
     * (referenced by the objectRef). If the Agreement {@link AgreementObjectReference
     * objectRef} parameter does not refer to an AgreementDO persisted in the
     * data store, an {@link za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException OnlyActualNotFoundException}
     * is thrown. Any other system exceptions also result in an {@link za.co.garvevan.exceptions.EjbSystemException EjbSystemException}
     * being thrown.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param agreementReference the <code>AgreementObjectReference</code>
     *            object referencing one or more <code>AgreementDO</code>
     *            objects
     * 
     * @return the <code>AgreementVO</code> for the agreement references
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
     *           if the <code>AgreementDO</code> is not found
     * 
     * @throws za.co.garvevan.exceptions.EjbSystemException
     * @return AgreementVO
     */
    @Override
    public AgreementVO getAgreement(ApplicationContext appContext,
        AgreementObjectReference agreementReference)
        throws OnlyActualNotFoundException, EjbSystemException {
        AgreementVO agreementVO = null;
        try {
            AgreementDO agreementDO = getAgreementDOLocalHome()
                .findByObjectReference(agreementReference);
            // This overload always includes components and never includes raised requests.
            agreementVO = (AgreementVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, agreementDO,
                    true, false);
        }

        catch (FinderException fe) {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe
                .addAndLog(
                    fe,
                    "An Finder exception occurred while attempting to locate"
                        + " the specified agreementDO in the getAgreement()"
                        + " operation for objectReference ID "
                        + agreementReference.getObjectOid(),
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw oanfe;

        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese
                .addAndLog(
                    se,
                    "An error occurred while attempting to convert a DO to a VO"
                        + " in the getAgreement() operation. Agreement reference ObjectID = "
                        + agreementReference.getObjectOid(),
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw ese;
        }
        return agreementVO;
    }

    /**
     * Returns a persisted AgreementVO that represents the specified Agreement
     * (referenced by the objectRef). If the Agreement {@link AgreementObjectReference
     * objectRef} parameter does not refer to an AgreementDO persisted in the
     * data store, an {@link za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException OnlyActualNotFoundException}
     * is thrown. Any other system exceptions also result in an {@link za.co.garvevan.exceptions.EjbSystemException EjbSystemException}
     * being thrown.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param agreementReference the <code>AgreementObjectReference</code>
     *            object referencing one or more <code>AgreementDO</code>
     *            objects
     * @param includeComponents the <code>AgreementVO</code> object includes
     *            components
     * @param includeRaisedRequests the <code>AgreementVO</code> object includes
     *            raised requests
     * 
     * @return the <code>AgreementVO</code> for the agreement references
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
     *           if the <code>AgreementDO</code> is not found
     * 
     * @throws za.co.garvevan.exceptions.EjbSystemException
     * @return AgreementVO
     */
    @Override
    public AgreementVO getAgreement(ApplicationContext appContext,
        AgreementObjectReference agreementReference,
        boolean includeComponents, boolean includeRaisedRequests)
        throws OnlyActualNotFoundException {
        AgreementVO agreementVO = null;
        try {
            AgreementDO agreementDO = getAgreementDOLocalHome()
                .findByObjectReference(agreementReference);
            agreementVO = (AgreementVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, agreementDO,
                    includeComponents, includeRaisedRequests);
        }

        catch (FinderException fe) {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe
                .addAndLog(
                    fe,
                    "An Finder exception occurred while attempting to locate"
                        + " the specified agreementDO in the getAgreement()"
                        + " operation for objectReference ID "
                        + agreementReference.getObjectOid(),
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw oanfe;

        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese
                .addAndLog(
                    se,
                    "An error occurred while attempting to convert a DO to a VO"
                        + " in the getAgreement() operation. Agreement reference ObjectID = "
                        + agreementReference.getObjectOid(),
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw ese;
        }
        return agreementVO;
    }

    /**
     * Returns an AgreementVO that represents the specified Agreement, as
     * referenced by the supplied <code>externalReference</code>, under the
     * product (<code>ProductDO</code>) uniquely identified by the supplied
     * product name.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productName <code>String</code> object
     * @param externalReference <code>String</code> object
     * 
     * @return an <code>AgreementVO</code> object
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
     *           the OnlyActual was not found
     * @throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException
     *           the specified product was not found
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException
     * 
     * @throws za.co.garvevan.exceptions.EjbSystemException
     * @return AgreementVO
     */
    @Override
    public AgreementVO getAgreement(ApplicationContext appContext,
        String productName, String externalReference)
        throws OnlyActualNotFoundException, ProductNotFoundException,
        SpecificationViolationException {

        AgreementVO agreementVO = null;
        try {
            AgreementDO agreementDO = getAgreementDOLocalHome()
                .findByExternalReference(appContext, productName,
                    externalReference);
            // As in the reference overload, components are included and raised requests are not.
            agreementVO = (AgreementVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, agreementDO,
                    true, false);
        }
        catch (OnlyActualNotFoundException oanfe) {
            // The caught exception is logged against itself and rethrown as the same object.
            oanfe
                .addAndLog(
                    oanfe,
                    "The specified agreement could not be found in the getAgreement()"
                        + " operation. " + "ExternalReference = "
                        + externalReference + ". " + "Detail: "
                        + oanfe.getMessage(), -1, ExceptionUtils.ERROR,
                    getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw oanfe;
        }
        catch (FinderException fe) {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe
                .addAndLog(
                    fe,
                    "A Finder exception occurred while attempting to locate the"
                        + " specified agreementDO in the getAgreement()"
                        + " operation. ExternalReference = "
                        + externalReference + ". " + "Detail: "
                        + fe.getMessage(), -1, ExceptionUtils.ERROR,
                    getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw oanfe;
        }
        catch (ProductNotFoundException pnfe) {
            pnfe
                .addAndLog(
                    pnfe,
                    "Product not found while attempting to locate the specified"
                        + " agreementDO in the getAgreement() operation. "
                        + "ExternalReference = " + externalReference,
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw pnfe;
        }
        catch (SpecificationViolationException sve) {
            sve
                .addAndLog(
                    sve,
                    "Specification violation while attempting to locate"
                        + " the specified agreementDO"
                        + " in the getAgreement() operation. "
                        + "ExternalReference = " + externalReference,
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw sve;
        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to convert"
                + " a DO to a VO in the getAgreement() operation. Agreement"
                + " external reference = " + externalReference,
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw ese;
        }
        return agreementVO;
    }

    /**
     * Returns a persisted AgreementVO that represents the specified Agreement
     * (referenced by the objectRef). If the Agreement {@link AgreementObjectReference
     * objectRef} parameter does not refer to an AgreementDO persisted in the
     * data store, an {@link za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException OnlyActualNotFoundException}
     * is thrown. Any other system exceptions also result in an {@link za.co.garvevan.exceptions.EjbSystemException EjbSystemException}
     * being thrown.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productName <code>String</code> object
     * @param externalReference <code>String</code> object
     * @param includeComponents the <code>AgreementVO</code> object includes
     *            components
     * @param includeRaisedRequests the <code>AgreementVO</code> object includes
     *            raised requests
     * 
     * @return the <code>AgreementVO</code> for the agreement references
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException
     * @throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException
     * 
     * @return AgreementVO
     */
    @Override
    public AgreementVO getAgreement(ApplicationContext appContext,
        String productName, String externalReference,
        boolean includeComponents, boolean includeRaisedRequests)
        throws OnlyActualNotFoundException, ProductNotFoundException,
        SpecificationViolationException {
        AgreementVO agreementVO = null;
        try {
            AgreementDO agreementDO = getAgreementDOLocalHome()
                .findByExternalReference(appContext, productName,
                    externalReference);
            agreementVO = (AgreementVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, agreementDO,
                    includeComponents, includeRaisedRequests);
        }

        catch (OnlyActualNotFoundException oanfe) {
            oanfe
                .addAndLog(
                    oanfe,
                    "The specified agreement could not be found in the getAgreement()"
                        + " operation. " + "ExternalReference = "
                        + externalReference + ". " + "Detail: "
                        + oanfe.getMessage(), -1, ExceptionUtils.ERROR,
                    getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw oanfe;
        }

        catch (FinderException fe) {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe
                .addAndLog(
                    fe,
                    "A Finder exception occurred while attempting to locate the"
                        + " specified agreementDO in the getAgreement()"
                        + " operation. ExternalReference = "
                        + externalReference + ". " + "Detail: "
                        + fe.getMessage(), -1, ExceptionUtils.ERROR,
                    getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw oanfe;
        }
        catch (ProductNotFoundException pnfe) {
            pnfe
                .addAndLog(
                    pnfe,
                    "Product not found while attempting to locate the specified"
                        + " agreementDO in the getAgreement() operation. "
                        + "ExternalReference = " + externalReference,
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw pnfe;
        }
        catch (SpecificationViolationException sve) {
            sve
                .addAndLog(
                    sve,
                    "Specification violation while attempting to locate the specified"
                        + " agreementDO in the getAgreement() operation. "
                        + "ExternalReference = " + externalReference,
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw sve;
        }

        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to convert"
                + " a DO to a VO in the getAgreement() operation. Agreement"
                + " external reference = " + externalReference,
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw ese;
        }
        return agreementVO;

    }

    /**
     * Returns an array of AgreementObjectReference objects that refer to
     * components (of the specified <code>componentKind</code>) that are direct
     * components of the specified Agreement, as identified by the Agreement's
     * objectReference.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param agreementReference the <code>AgreementObjectReference</code>
     *            object
     * @param componentKind <code>int</code> object
     * 
     * @return the array of <code>AgreementObjectReference</code> components
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
     *           if the <code>AgreementObjectReference</code> could not be
     *           resolved to an actual
     * @return AgreementObjectReference
     */
    @Override
    public AgreementObjectReference[] getComponentsForAgreementAndKind(
        ApplicationContext appContext,
        AgreementObjectReference agreementReference, int componentKind)
        throws OnlyActualNotFoundException {
        // No wrapping or logging happens here; exceptions from the home reach the caller directly.
        AgreementObjectReference[] objectReferences = getAgreementDOLocalHome()
            .getComponentsForAgreementAndKind(appContext, agreementReference,
                componentKind);

        return objectReferences;
    }

    /**
     * Enables the creation of an in-memory AgreementVO object that represents
     * the structure of the specification without any values set. The workflow
     * system uses this structure in the process of creating new agreements.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productName <code>String</code> object
     * 
     * @return the <code>AgreementVO</code>
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException
     * 
     * @throws za.co.garvevan.exceptions.EjbSystemException
     * @return AgreementVO
     */
    @Override
    public AgreementVO createEmptyAgreement(ApplicationContext appContext,
        String productName) throws ProductNotFoundException,
        SpecificationDoesNotSupportActualsException, EjbSystemException {
        final LoggerFacade loggerFacade = getLoggerFacade();
        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "START - Create an empty agreement for product: " + productName);
        }

        AgreementVO agreement = null;

        try {
            ProductDO productDO = getSpecManager()
                .getProductForProductName(productName);
            // The false flag is passed to createActual, while srsAgreementConversion passes true
            // when it creates component placeholders.
            AgreementDO agreementDO = (AgreementDO) productDO
                .createActual(AgreementLocalServices.AGREEMENT, false);
            agreement = (AgreementVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, agreementDO,
                    true, false);
        }
        catch (ProductNotFoundException pnfe) {
            pnfe.addAndLog(pnfe, "An error occurred while attempting to"
                + " find a specified product in the createEmptyAgreement() operation."
                + " Product Name = " + productName, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw pnfe;
        }
        catch (SpecificationDoesNotSupportActualsException sdnsae) {
            sdnsae.addAndLog(sdnsae, "An error occurred while attempting to"
                + " create an actual from the specification in the createEmptyAgreement()"
                + " operation; the specification does not support actuals. "
                + "Product Name = " + productName, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw sdnsae;
        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to create a"
                + " VO from the DO in the createEmptyAgreement() operation."
                + " Product Name = " + productName, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw ese;
        }
        catch (CreateChainedException ce) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(ce, "An error occurred while attempting to create an"
                + " agreementDO in the createEmptyAgreement() operation."
                + " Product Name = " + productName, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw ese;

        }

        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "END - Create an empty agreement for product: " + agreement);
        }
        return agreement;
    }

    /**
     * Generates an agreement based on the information specified in the
     * <code>agreementVO</code>. The generated agreement is added to the
     * database and a VO representing the generated agreement is returned.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param agreementVO the <code>AgreementVO</code> object
     * 
     * @return the <code>AgreementVO</code>
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException
     * @throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException
     * 
     * @throws za.co.garvevan.exceptions.EjbSystemException
     * @return AgreementVO
     */
    @Override
    public AgreementVO createAgreement(ApplicationContext appContext,
        AgreementVO agreementVO) throws VOtoDOConversionException,
        SpecificationViolationException,
        SpecificationDoesNotSupportActualsException, ProductNotFoundException,
        EjbSystemException {
        final LoggerFacade loggerFacade = getLoggerFacade();
        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "START - Create an agreement: " + agreementVO);
        }

        AgreementVO newAgreementVO = null;

        try {
            AgreementDO agreementDO = (AgreementDO) (vOtoDOConverter
                .createOnlyActualDOfromOnlyActualVO(appContext, agreementVO));
            // Only this flag is set here; the DO is marked for persistence but not written by this
            // method.
            agreementDO.setToBePersisted(true);
            newAgreementVO = (AgreementVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, agreementDO,
                    true, false);

        }
        catch (VOtoDOConversionException vdce) {
            vdce.addAndLog(vdce, "An error occurred while attempting to convert"
                + " a VO to a DO during the createAgreement() operation. "
                + "AgreementVO Description = " + agreementVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw vdce;
        }
        catch (CreateException ce) {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog(ce, "An error occurred while attempting to convert"
                + " a VO to a DO during the createAgreement() operation. "
                + "AgreementVO Description = " + agreementVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw vdce;
        }

        catch (SpecificationDoesNotSupportActualsException sdnsae) {
            sdnsae.addAndLog(sdnsae, "An error occurred while attempting to"
                + " create an actual from the specification in the createAgreement()"
                + " operation; the specification does not support actuals. "
                + "AgreementVO Description = " + agreementVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw sdnsae;
        }

        catch (SpecificationViolationException sve) {
            sve.addAndLog(sve, "An error occurred while attempting to"
                + " create an actual from the specification in the createAgreement()"
                + " operation; the action violates the rules of the specification. "
                + "AgreementVO Description = " + agreementVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw sve;
        }

        catch (ProductNotFoundException pnfe) {
            pnfe
                .addAndLog(
                    pnfe,
                    "An error occurred while attempting to find the specified product"
                        + " in the createAgreement() operation. "
                        + "AgreementVO Description = "
                        + agreementVO.getDescription(),
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());

            throw pnfe;
        }

        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to convert"
                + " a DO to a VO during the createAgreement() operation. "
                + "AgreementVO Description = " + agreementVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw ese;
        }
        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "END - Create an agreement: " + newAgreementVO);
        }
        return newAgreementVO;
    }

    /**
     * Enables an existing agreement described by the AgreementVO object to be
     * updated with new property values
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param agreementVO the <code>AgreementVO</code> object
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException
     * @throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException
     * 
     * @throws za.co.garvevan.exceptions.EjbSystemException
     */
    @Override
    public void updateAgreement(ApplicationContext appContext,
        AgreementVO agreementVO)
        throws SpecificationDoesNotSupportActualsException,
        SpecificationViolationException, OnlyActualNotFoundException,
        ProductNotFoundException, VOtoDOConversionException, EjbSystemException {
        try {
            // The converted DO is not kept; the update relies on side effects of the conversion.
            vOtoDOConverter.createOnlyActualDOfromOnlyActualVO(appContext,
                agreementVO);
        }
        catch (SpecificationDoesNotSupportActualsException sdnsae) {
            sdnsae.addAndLog(sdnsae, "An error occurred while attempting to"
                + " update an actual from the specification in the updateAgreement()"
                + " operation; the specification does not support actuals. "
                + "AgreementVO Description = " + agreementVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw sdnsae;
        }

        catch (CreateException ce) {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog(ce, "An error occurred while attempting to convert"
                + " a VO to a DO during the updateAgreement() operation. "
                + "AgreementVO Description = " + agreementVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw vdce;
        }

        catch (SpecificationViolationException sve) {
            sve.addAndLog(sve, "An error occurred while attempting to"
                + " update an actual from the specification in the updateAgreement()"
                + " operation; the action violates the rules of the specification. "
                + "AgreementVO Description = " + agreementVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw sve;
        }

        catch (ProductNotFoundException pnfe) {
            pnfe.addAndLog(pnfe, "An error occurred while attempting to"
                + " locate the product for the agreement in "
                + " the updateAgreement() operation. " + "AgreementVO Description = "
                + agreementVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw pnfe;
        }

        catch (VOtoDOConversionException vdce) {
            vdce.addAndLog(vdce, "An error occurred while attempting to convert"
                + " a VO to a DO during the updateAgreement() operation. "
                + "AgreementVO Description = " + agreementVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw vdce;
        }

    }

    /**
     * Returns a persisted <code>RequestVO</code> that represents the specified
     * request (referenced by the <code>objectReference</code> object
     * parameter. If the request <code>objectReference</code> parameter does
     * not refer to an <code>RequestDO</code> persisted in the data store, an
     * <code>OnlyActualNotFoundException</code> is thrown. Any other system
     * exceptions also result in an <code>EjbSystemException</code> being
     * thrown.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param objectReference the <code>objectReference</code> object
     * 
     * @return the <code>RequestVO</code> object
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
     * 
     * @throws za.co.garvevan.exceptions.EjbSystemException
     * @return RequestVO
     */
    @Override
    public RequestVO getRequest(ApplicationContext appContext,
        AgreementObjectReference objectReference)
        throws OnlyActualNotFoundException, EjbSystemException {
        RequestVO requestVO = null;
        try {
            RequestDO requestDO = getRequestDOLocalHome()
                .findByObjectReference(objectReference);
            requestVO = (RequestVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, requestDO, true,
                    false);
        }

        catch (FinderException fe) {
            OnlyActualNotFoundException oanfe = new OnlyActualNotFoundException();
            oanfe
                .addAndLog(
                    fe,
                    "An Finder exception occurred while attempting to locate"
                        + " the specified requestDO in the getRequest()"
                        + " operation. ObjectReferenceId = "
                        + objectReference.getObjectOid(),
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw oanfe;
        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to convert"
                + " a DO to a VO in the getRequest() operation. "
                + "ObjectReferenceId = " + objectReference.getObjectOid(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw ese;
        }
        return requestVO;
    }

    /**
     * Generates a new request, based on the supplied <code>requestVO</code>.
     * The generated request is added to the database and a <code>RequestVO</code>
     * object representing the generated request is returned.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestVO the <code>RequestVO</code> object
     * 
     * @return the <code>RequestVO</code> object
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException
     * @throws za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException
     * 
     * @throws za.co.garvevan.exceptions.EjbSystemException
     * @return RequestVO
     */
    @Override
    public RequestVO createRequest(ApplicationContext appContext,
        RequestVO requestVO) throws SpecificationDoesNotSupportActualsException,
        SpecificationViolationException, RequestSpecNotFoundException,
        VOtoDOConversionException, EjbSystemException {
        RequestVO newRequestVO = null;
        try {
            OnlyActualVO onlyActualVO = requestVO;
            RequestDO requestDO = (RequestDO) vOtoDOConverter
                .createOnlyActualDOfromOnlyActualVO(appContext, onlyActualVO);
            // Unlike raiseRequest, this sets RAISED directly without running the request rules.
            requestDO.changeStatus(RequestStatusEnumeration.RAISED
                .getDescription());
            newRequestVO = (RequestVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, requestDO, true,
                    false);
        }

        catch (SpecificationDoesNotSupportActualsException sdnsae) {
            sdnsae.addAndLog(sdnsae, "An error occurred while attempting to create"
                + " an actual from the specification in the createRequest()"
                + " operation; the specification does not support actuals. Request"
                + "VO Description = " + requestVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw sdnsae;
        }
        catch (CreateException ce) {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog(ce, "An error occurred while attempting to convert"
                + " a VO to a DO during the createRequest() operation. "
                + "RequestVO Description = " + requestVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw vdce;
        }

        catch (SpecificationViolationException sve) {
            sve.addAndLog(sve, "An error occurred while attempting to create an actual"
                + " from the specification in the createRequest() operation; the action"
                + " violates the rules of the specification. RequestVO Description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw sve;
        }

        catch (SpecNotFoundException snfe) {
            RequestSpecNotFoundException rsnfe = new RequestSpecNotFoundException();
            // The log text names createAgreement and a product, but this is a request-spec lookup
            // inside createRequest.
            rsnfe.addAndLog(snfe, "An error occurred while attempting to find the specified"
                + " product in the createAgreement() operation. RequestVO Description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw rsnfe;
        }

        catch (VOtoDOConversionException vdce) {
            vdce.addAndLog(vdce, "An error occurred while attempting to convert"
                + " a VO to a DO during the createRequest() operation. "
                + "RequestVO Description = " + requestVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw vdce;
        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to convert"
                + " a VO to a DO during the createRequest() operation. "
                + "RequestVO Description = " + requestVO.getDescription(),
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());

            throw ese;
        }
        return newRequestVO;
    }

    /**
     * Method raiseEmptyRequestOfKind.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param kind <code>int</code> request kind
     * 
     * @return RequestVO
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException
     * @throws za.co.garvevan.exceptions.application.CreateChainedException
     */
    @Override
    public RequestVO raiseEmptyRequestOfKind(ApplicationContext appContext,
        int kind) throws KindNotFoundException,
        SpecificationViolationException,
        SpecificationDoesNotSupportActualsException, CreateChainedException {

        final LoggerFacade loggerFacade = getLoggerFacade();
        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "START - Raise empty request of kind: "
                    + kind + " (without target actual)");
        }
        RequestVO emptyRequest = null;

        try {
            emptyRequest = this
                .getSpecManager()
                .getRequestSpecForKind(kind)
                .getEmptyRequestVO(appContext);
        }
        catch (SpecNotFoundException snfe) {
            // A missing request spec is reported as SpecificationViolationException, built by
            // ExceptionUtils from the class passed in.
            throw (SpecificationViolationException) ExceptionUtils
                .getInstance().addAndLog(snfe,
                    "Failed to find request spec of kind: "
                        + kind, 0, ExceptionUtils.ERROR,
                    SpecificationViolationException.class,
                    getHeaderFactory(appContext).create(),
                    this.getAgreementContext());
        }
        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "END - Raise empty request of kind: " + emptyRequest
                    + " (without target actual)");
        }
        return emptyRequest;
    }

    /**
     * Raises a request that is specified by the supplied <code>requestVO</code>
     * object. A request raised by this method is not executed. The method
     * allows a {@link za.co.garvevan.agreement.domain.spec.logic.LogicContext LogicContext}
     * (defined for the request to be raised) to be passed to the request. The
     * <code>raiseRequest</code> method returns the request as it appears
     * after the request has been successfully raised.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestVO the <code>RequestVO</code> object
     * @param logicContext the <code>LogicContext</code> object
     * 
     * @return the <code>RequestVO</code> representing the request after it
     *         is raised
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException
     * @throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException
     * @throws za.co.garvevan.agreement.common.exceptions.LogicNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException
     * @return RequestVO
     */
    @Override
    public RequestVO raiseRequest(ApplicationContext appContext,
        RequestVO requestVO, LogicContext logicContext)
        throws OnlyActualNotFoundException, SpecificationViolationException,
        RuleEvaluationException, LogicNotFoundException,
        VOtoDOConversionException {
        final LoggerFacade loggerFacade = getLoggerFacade();
        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "START - Raise request of kind: " + requestVO
                    + " (without target actual)");
        }
        RequestVO raisedRequest = null;

        try {
            RequestDO requestDO = (RequestDO) (vOtoDOConverter
                .createOnlyActualDOfromOnlyActualVO(appContext, requestVO));
            // The private overload can return a request that was not raised, since some rule
            // failures are swallowed there; the VO built below then shows that unraised state.
            requestDO = raiseRequest(appContext, requestDO, logicContext);
            raisedRequest = (RequestVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, requestDO, true,
                    false);
        }
        catch (VOtoDOConversionException vdce) {
            vdce
                .addAndLog(
                    vdce,
                    "An error occurred while attempting to convert a"
                        + " VO to a DO during the raiseRequest() operation.",
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        }
        catch (CreateException ce) {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog(ce, "The attempted operation (raiseRequest()) violated the "
                + " specification for the targetOnlyActual. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw vdce;
        }
        catch (SpecificationViolationException sve) {
            sve.addAndLog(sve, "The attempted operation (raiseRequest()) violated the "
                + " specification for the targetOnlyActual. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw sve;
        }
        catch (SpecificationDoesNotSupportActualsException sdnse) {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog(sdnse, "An error occurred while raising a request in the "
                + "raiseRequest() operation: the specification used to access the"
                + " actual does not support actuals. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw vdce;
        }

        catch (ProductNotFoundException pnfe) {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog(pnfe, "An error occurred while getting raising requests in the"
                + " raiseRequest() operation: the product used to access the actual"
                + " could not be found. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw vdce;
        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to raise a"
                + " request. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw ese;
        }
        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "End - Raise request of kind: " + requestVO
                    + " (without target actual)");
        }
        return raisedRequest;
    }

    /**
     * Method raiseRequest
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestDO the <code>RequestDO</code> object
     * @param logicContext the <code>LogicContext</code> object
     * 
     * @throws RuleEvaluationException
     * @throws SpecificationViolationException
     * 
     * @return RequestDO
     */
    private RequestDO raiseRequest(ApplicationContext appContext,
        RequestDO requestDO, LogicContext logicContext)
        throws SpecificationViolationException, RuleEvaluationException {
        // execute the Request rules and raise the request.
        try {
            // The UNDEFINED start value is overwritten at once by isValid; only the numeric value
            // of the result picks the branch below.
            RuleResultEnumeration requestValidity = RuleResultEnumeration.UNDEFINED;
            requestValidity = requestDO.isValid(appContext, logicContext);

            // Value 0 raises the request, 1 and 3 throw RuleEvaluationException, and any other
            // value falls through with the status, empty flag and persistence flag all left as
            // they were.
            switch (requestValidity.getValue()) {
                case 0 :
                    requestDO.changeStatus(RequestStatusEnumeration.RAISED
                        .getDescription());
                    // The request is marked non-empty and its persistence follows its
                    // specification only when validation gives 0.
                    requestDO.setEmpty(false);
                    requestDO
                        .setToBePersisted(requestDO.getSpecification().isToBePersisted());
                    break;
                case 1 :
                    throw new RuleEvaluationException(
                        "Request is Invalid therefore can't raise the request", -1, ExceptionUtils.ERROR);
                case 3 :
                    throw new RuleEvaluationException(
                        "Request validity Failed therefore can't raise the request", -1, ExceptionUtils.ERROR);

                default :
                    break;
            }

        }
        catch (RuleEvaluationException ree) {
            // only rethrow when the available-request rule itself failed
            try {
                // This reads the available-request rule result that already sits on the request;
                // it does not run validation again.
                switch (requestDO.getRuleResultOfKind(
                    RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue()) {
                    case 0 :
                        break;
                    case 1 :
                        break;
                    case 3 :
                        // Rethrowing here hands the original exception back to the caller
                        // unchanged.
                        throw ree;

                    default :
                }
            }
            catch (KindNotFoundException e) {
                // no available-request rule result; the exception is swallowed
            }

        }
        return requestDO;
    }

    /**
     * Method raiseAndExecuteRequest.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestVO the <code>RequestVO</code> object
     * @param logicContext the <code>LogicContext</code> object
     * 
     * @return RequestVO
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException
     * @throws za.co.garvevan.agreement.common.exceptions.LogicNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException
     * @throws za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException
     */
    @Override
    public RequestVO raiseAndExecuteRequest(ApplicationContext appContext,
        RequestVO requestVO, LogicContext logicContext)
        throws RuleEvaluationException, LogicNotFoundException,
        LogicExecutionException, VOtoDOConversionException,
        SpecificationViolationException {
        final LoggerFacade loggerFacade = getLoggerFacade();
        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "START - Raise and execute request of kind: " + requestVO
                    + " (without target actual)");
        }
        RequestVO raisedRequest = null;

        try {
            RequestDO requestDO = (RequestDO) (vOtoDOConverter
                .createOnlyActualDOfromOnlyActualVO(appContext, requestVO));
            // Execution follows raising even if raising swallowed a rule failure and left the
            // request unraised.
            requestDO = raiseRequest(appContext, requestDO, logicContext);
            requestDO = executeRequest(appContext, requestDO, logicContext);

            raisedRequest = (RequestVO) dOtoVOConverter
                .createOnlyActualVOFromOnlyActualDO(appContext, requestDO, true,
                    false);
        }
        catch (VOtoDOConversionException vdce) {
            vdce
                .addAndLog(
                    vdce,
                    "An error occurred while attempting to convert a"
                        + " VO to a DO during the raiseRequest() operation.",
                    -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                    AgreementContext.getAgreementContext());
            throw vdce;
        }
        catch (CreateException ce) {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog(ce, "The attempted operation (raiseRequest()) violated the "
                + " specification for the targetOnlyActual. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw vdce;
        }
        catch (SpecificationViolationException sve) {
            sve.addAndLog(sve, "The attempted operation (raiseRequest()) violated the "
                + " specification for the targetOnlyActual. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw sve;
        }
        catch (SpecificationDoesNotSupportActualsException sdnse) {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog(sdnse, "An error occurred while raising a request in the "
                + "raiseRequest() operation: the specification used to access the"
                + " actual does not support actuals. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw vdce;
        }

        catch (ProductNotFoundException pnfe) {
            VOtoDOConversionException vdce = new VOtoDOConversionException();
            vdce.addAndLog(pnfe, "An error occurred while getting raising requests in the"
                + " raiseRequest() operation: the product used to access the actual"
                + " could not be found. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());

            throw vdce;
        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to raise a"
                + " request. RequestVO description = "
                + requestVO.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw ese;
        }
        if (loggerFacade.isDebugEnabled()) {
            loggerFacade.debug(getHeaderFactory(appContext),
                "End - Raise and execute request of kind: " + requestVO
                    + " (without target actual)");
        }
        return raisedRequest;
    }

    /**
     * Method executeRequest
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestDO the <code>RequestDO</code> object
     * @param logicContext the <code>LogicContext</code> object
     * 
     * @return RequestDO
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException
     * @throws za.co.garvevan.agreement.common.exceptions.LogicNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException
     */
    private RequestDO executeRequest(ApplicationContext appContext,
        RequestDO requestDO, LogicContext logicContext)
        throws LogicExecutionException, LogicNotFoundException,
        RuleEvaluationException {
        // Unlike raiseRequest, a rule failure during execution reaches the caller whatever the
        // available-request rule result is.
        try {
            // Execution happens in place on the given request, and the same object is returned.
            requestDO.execute(appContext, logicContext);

        }
        catch (RuleEvaluationException ree) {
            try {
                switch (requestDO.getRuleResultOfKind(
                    RuleKindEnumeration._AVAILABLE_REQUEST_RULE).getValue().getValue()) {
                    case 0 :
                        break;
                    case 1 :
                        break;
                    case 3 :
                        throw ree;

                    default :
                }
            }
            catch (KindNotFoundException e) {
                // no available-request rule result
            }
            throw ree;
        }
        return requestDO;
    }

    /**
     * Method srsAgreementConversion
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productName <code>String</code> object
     * @param externalRefId <code>String</code> object
     * @param startDate <code>Date</code> object
     * @param endDate <code>Date</code> object
     * @param propertyValueMap <code>KindMap</code> object
     * 
     * @return AgreementObjectReference
     * 
     * @throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
     * @throws za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException
     * @throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException
     * @throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException
     */

    public AgreementObjectReference srsAgreementConversion(
        ApplicationContext appContext, String productName,
        String externalRefId, Date startDate, Date endDate,
        KindMap propertyValueMap) throws ProductNotFoundException,
        SpecificationDoesNotSupportActualsException,
        ConformanceTypeViolationException, KindNotFoundException {
        try {
            ProductDO productDO = getSpecManager()
                .getProductForProductName(productName);
            AgreementDO agreementDO = (AgreementDO) productDO
                .createActual(AgreementLocalServices.AGREEMENT, false);

            agreementDO.setExternalReference(externalRefId);
            // dates are round-tripped through yyyy-MM-dd strings
            if (startDate != null) {
                agreementDO.setStartDate(DateUtilities.getSqlDateFromString(formatter
                    .format(startDate)));
            }
            if (endDate != null) {
                agreementDO.setEndDate(DateUtilities.getSqlDateFromString(formatter
                    .format(endDate)));
            }
            // Every key must be an Integer property kind, or the cast throws ClassCastException.
            // An empty map sets no properties, and a null map throws NullPointerException.
            for (Iterator iter = propertyValueMap.keySet().iterator(); iter
                .hasNext();) {
                int kind = ((Integer) iter.next()).intValue();
                agreementDO.setValueOfPropertyOfKind(kind, propertyValueMap
                    .get(kind));
            }
            SpecificationDO topLevelSpec = agreementDO.getSpecification();
            ComponentListSpecDO[] componentListSpecs = topLevelSpec
                .getComponentListSpecs();
            AgreementLocalServices agreementService = AgreementLocalServices.AGREEMENT;
            // add an empty component to every non-manager-level list that has none
            for (int i = 0; i < componentListSpecs.length; i++) {
                if (componentListSpecs[i].getKind() != ComponentKindEnumeration._AGENTMANAGERLEVEL
                    && componentListSpecs[i].getKind() != ComponentKindEnumeration._FRANCHISEMANAGERLEVEL
                    && componentListSpecs[i].getKind() != ComponentKindEnumeration._DIRECTMANAGERLEVEL) {
                    ComponentListDO componentList = agreementDO
                        .getComponentListOfKind(componentListSpecs[i].getKind());
                    OnlyActualDO emptyComponent = componentList
                        .getFirstEmptyComponent();
                    if (emptyComponent == null) {
                        SpecificationDO componentSpec = componentListSpecs[i]
                            .getComponentSpec();

                        OnlyActualDO partOnlyActual = componentSpec
                            .createActual(agreementService, true);
                        // The placeholder is flagged empty after creation so it can be told apart
                        // from real components.
                        partOnlyActual.setEmpty(true);
                        agreementDO.addNewComponentOfKind(componentListSpecs[i]
                            .getKind(), partOnlyActual);
                    }
                }
            }

            // The last argument is -1L; only the component value, type oid and object oid come
            // from the agreement.
            AgreementObjectReference newAgreementObjRef = new AgreementObjectReference(
                ComponentEnum.AGREEMENT.getValue(), agreementDO.getTypeOid(),
                agreementDO.getAgreementObjectReference().getObjectOid(), -1L);

            return newAgreementObjRef;
        }
        catch (ProductNotFoundException pnfe) {
            pnfe.addAndLog(pnfe, "An error occurred while attempting to"
                + " find a specified product in the createEmptyAgreement() operation."
                + " Product Name = " + productName, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw pnfe;
        }
        catch (SpecificationViolationException sve) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(sve, "An specification violation occurred while attempting to create"
                + " an actual from the specification. Product Name = " + productName,
                -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw ese;
        }

        catch (SpecificationDoesNotSupportActualsException sdnsae) {
            sdnsae.addAndLog(sdnsae, "An error occurred while attempting to"
                + " create an actual from the specification in the createEmptyAgreement()"
                + " operation; the specification does not support actuals. "
                + "Product Name = " + productName, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw sdnsae;
        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to create a"
                + " VO from the DO in the createEmptyAgreement() operation."
                + " Product Name = " + productName, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw ese;
        }
        catch (CreateChainedException cce) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(cce, "An error occurred while attempting to create an"
                + " agreementDO in the createEmptyAgreement() operation."
                + " Product Name = " + productName, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw ese;
        }
        catch (CreateException ce) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(ce, "An error occurred while attempting to create an"
                + " agreementDO in the createEmptyAgreement() operation."
                + " Product Name = " + productName, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw ese;

        }

    }

    /**
     * <code>findAgreement</code> is a placeholder: the query criteria are
     * ignored.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param queryCriteria the <code>GenericQueryDO</code> object
     * 
     * @return an <code>AgreementVO</code> array of ten unset entries
     * 
     * @throws InvalidQueryCriteriaException
     * @throws EjbSystemException
     */
    @Override
    public AgreementVO[] findAgreement(ApplicationContext appContext,
        GenericQueryDO queryCriteria) throws InvalidQueryCriteriaException,
        EjbSystemException {

        // Every one of the ten slots is null; no query runs, and the criteria are ignored.
        AgreementVOImpl[] agreementVOs = new AgreementVOImpl[10];
        return agreementVOs;
    }

    /**
     * Method findAgreementReferencesByProductKindAndRequestKind
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param componentKinds List of componentKinds
     * @param requestKinds List of requestKinds
     * 
     * @return <code>AgreementObjectReference</code> array
     * 
     * @throws EjbSystemException
     * @throws SpecNotFoundException
     * @throws ProductNotFoundException
     */
    @Override
    public AgreementObjectReference[] findAgreementReferencesByProductKindAndRequestKind(
        ApplicationContext appContext, int[] componentKinds, int[] requestKinds)
        throws ProductNotFoundException, SpecNotFoundException,
        EjbSystemException {
        try {
            return getAgreementDOLocalHome()
                .getAgreementReferencesByProductKindAndRequestKind(appContext,
                    componentKinds, requestKinds);
        }
        catch (ProductNotFoundException pnfe) {
            pnfe.addAndLog(pnfe, "An error occurred while attempting to find"
                + " Agreement References in the"
                + " findAgreementReferencesByProductKindAndRequestKind() operation."
                , -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw pnfe;
        }
        catch (SpecNotFoundException snfe) {
            snfe.addAndLog(snfe, "An error occurred while attempting to find"
                + " Agreement References in the"
                + " findAgreementReferencesByProductKindAndRequestKind() operation."
                , -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw snfe;
        }
    }

    /**
     * Method findAgreementByProductKindAndAvailableRequestKind.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param componentKinds  - array of product kinds.
     * @param requestKinds - array of request kinds.
     * @return AgreementObjectReference[]
     * @throws EjbSystemException
     */
    @Override
    public AgreementObjectReference[] findAgreementByProductKindAndAvailableRequestKind(
        ApplicationContext appContext, int[] componentKinds, int[] requestKinds)
        throws EjbSystemException {

        // This starts as a zero-length array, so a FinderException returns an empty result rather
        // than an error.
        AgreementObjectReference[] returnedAgreementObjRefs = new AgreementObjectReference[0];
        try {

            Collection matchedAgreements = getAgreementDOLocalHome()
                .findByProductKindAndAvailableRequestKind(appContext, componentKinds,
                    requestKinds);
            returnedAgreementObjRefs = new AgreementObjectReference[matchedAgreements
                .size()];
            // The array is sized from the collection, so the counter ends at size() with every
            // slot filled.
            int counter = 0;
            for (Iterator iter = matchedAgreements.iterator(); iter.hasNext();) {
                AgreementDO dao = (AgreementDO) iter.next();
                AgreementObjectReference objRefForDO = dao
                    .getAgreementObjectReference();
                returnedAgreementObjRefs[counter] = objRefForDO;
                counter++;
            }
        }
        catch (FinderException fe) {
            // nothing to do
            // return zero length array
        }
        catch (SystemException se) {
            EjbSystemException ese = new EjbSystemException();
            ese.addAndLog(se, "An error occurred while attempting to perform"
                + " findAgreementByComponentKindAndAvailableRequestKind"
                , -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw ese;
        }
        return returnedAgreementObjRefs;
    }

    /**
     * Method findAgreementReferencesByKindAndStatusAndDate.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productKindEnums <code>ProductKindEnumeration</code> object
     * @param statusNames - status codes
     * @param startDateFrom - date from
     * @param startDateTo - date to
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */
    @Override
    public Collection findAgreementReferencesByKindAndStatusAndDate(
        ApplicationContext appContext,
        ProductKindEnumeration[] productKindEnums, String[] statusNames,
        Date startDateFrom, Date startDateTo) throws SpecNotFoundException {
        return getAgreementDOLocalHome()
            .getAgreementReferencesByKindAndStatusAndDate(appContext,
                productKindEnums, statusNames, startDateFrom, startDateTo);
    }

    /**
     * Method findAgreementReferencesByKindAndStatusAndDateFix.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productKindEnums <code>ProductKindEnumeration</code> object
     * @param statusNames list of status kinds
     * @param startDateFrom date from
     * @param startDateTo date to 
     * 
     * @throws SpecNotFoundException
     * @return Collection
     */
    @Override
    public Collection findAgreementReferencesByKindAndStatusAndDateFix(
        ApplicationContext appContext,
        ProductKindEnumeration[] productKindEnums, String[] statusNames,
        Date startDateFrom, Date startDateTo) throws SpecNotFoundException {
        return getAgreementDOLocalHome()
            .getAgreementReferencesByKindAndStatusAndDateFix(appContext,
                productKindEnums, statusNames, startDateFrom, startDateTo);
    }

    /**
     * Method findAgreementReferencesByKind.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productKindEnum <code>ProductKindEnumeration</code> object
     * 
     * @return Collection
     */
    @Override
    public Collection findAgreementReferencesByKind(
        ApplicationContext appContext, ProductKindEnumeration productKindEnum) {
        return getAgreementDOLocalHome().getAgreementReferencesByKind(
            appContext, productKindEnum);
    }

    /**
     * Method findAgreementReferencesByKindAndPropertyKindAndSetValue.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productKindEnums <code>ProductKindEnumeration</code> object
     * @param propertyKind <code>PropertyKindEnumeration</code> object
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */
    @Override
    public Collection findAgreementReferencesByKindAndPropertyKindAndSetValue(
        ApplicationContext appContext,
        ProductKindEnumeration[] productKindEnums,
        PropertyKindEnumeration propertyKind) throws SpecNotFoundException {
        return getAgreementDOLocalHome()
            .getAgreementReferencesByKindAndPropertyKindAndSetValue(
                appContext, productKindEnums, propertyKind);
    }

    /**
     * Method findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productKindEnums <code>ProductKindEnumeration</code> object
     * @param propertyKind <code>PropertyKindEnumeration</code> object
     * @param statusList <code>AgreementStatusType</code> array
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */
    @Override
    public Collection findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(
        ApplicationContext appContext,
        ProductKindEnumeration[] productKindEnums,
        PropertyKindEnumeration propertyKind, AgreementStatusType[] statusList)
        throws SpecNotFoundException {
        return getAgreementDOLocalHome()
            .getAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(
                appContext, productKindEnums, propertyKind, statusList);
    }

    /**
     * Method findCompositeAgreementReferencesByKind.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param productKindEnums <code>ProductKindEnumeration</code> object
     * 
     * @return Collection
     */
    @Override
    public Collection findCompositeAgreementReferencesByKind(
        ApplicationContext appContext,
        ProductKindEnumeration[] productKindEnums) {
        return getAgreementDOLocalHome()
            .getCompositeAgreementReferencesByKind(appContext,
                productKindEnums);
    }

    /**
     * Method getRaisedRequests.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param kind <code>RequestKindEnumeration</code> kind of request
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     * @throws SpecificationViolationException
     */
    @Override
    public Collection getRaisedRequests(ApplicationContext appContext,
        RequestKindEnumeration kind) throws SpecNotFoundException,
        SpecificationViolationException {
        try {
            // This lookup runs only to fail early with SpecNotFoundException when no request spec
            // exists for the kind; its result is discarded.
            getSpecManager().getRequestSpecForKind(kind.getValue());
            return getRequestDOLocalHome().getRequestReferencesForStatusAndKind(
                appContext, RequestStatusEnumeration.RAISED, kind);
        }
        catch (SpecNotFoundException snfe) {
            snfe.addAndLog(snfe, "Exception in getRaisedRequests() - Request kind Enumeration: "
                + kind.getDescription() + "cannot be resolved with int value: "
                + kind.getValue(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw snfe;
        }
        catch (SpecificationViolationException sve) {
            sve.addAndLog(sve, "Exception in getRaisedRequests() - getRequestReferencesForStatusAndKind()"
                + " failed. Kind= " + kind.getDescription(), -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw sve;
        }
    }

    /**
     * Find AgreementReferencesByPropertyKindAndValue
     * 
     * @param propertyKinds of type PropertyKindEnumeration
     * @param values object array
     * @throws PropertyKindSpecificationViolationException
     * @throws SpecNotFoundException
     * @throws SystemException
     */
    @Override
    public Collection findAgreementReferencesByPropertyKindAndValue(
        ApplicationContext appContext,
        PropertyKindEnumeration[] propertyKinds, Object[] values)
        throws PropertyKindSpecificationViolationException,
        SpecNotFoundException, SystemException {
        try {
            Collection objectRefs = new ArrayList();
            // Every matched id is turned into a reference, and only those whose specification is a
            // ProductDO are kept. The request variant below keeps RequestDO specs instead.
            Collection ids = findOnlyActualReferencesByPropertyKindAndValue(
                appContext, propertyKinds, values);
            for (Iterator iter = ids.iterator(); iter.hasNext();) {
                AgreementObjectReference agmtObjRef = OnlyActualHelper
                    .getObjectReference((Long) iter.next());

                SpecificationDO spec = getSpecManager()
                    .getSpecificationForID(agmtObjRef.getSpecificationOid());
                // An id whose specification is neither a product nor a request spec is dropped
                // from both lists.
                if (spec instanceof ProductDO) {
                    objectRefs.add(agmtObjRef);
                }
            }

            return objectRefs;

        }
        catch (SpecNotFoundException snfe) {
            snfe.addAndLog(snfe, "Exception in findAgreementReferencesByPropertyKindAndValue()"
                + " - Property kind Enumeration cannot be resolved ", -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw snfe;
        }
        catch (PropertyKindSpecificationViolationException pksve) {
            pksve.addAndLog(pksve, "Exception in findAgreementReferencesByPropertyKindAndValue()"
                + " - Property kind Enumeration cannot be resolved ", -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw pksve;
        }
        catch (FinderException fe) {
            FinderChainedException fce = new FinderChainedException();
            fce.addAndLog(fe, "Exception in findAgreementReferencesByPropertyKindAndValue()"
                + " - Cannot find onlyActual", -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw fce;
        }

    }

    /**
     * Method findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestKindEnums array of <code>RequestKindEnumeration</code> objects
     * @param targetActualKinds int array
     * @param statusNames <code>String</code> array
     * @param requestedDateFrom <code>Date</code> object
     * @param requestedDateTo <code>Date</code> object
     * @param requestDateFrom <code>Date</code> object
     * @param requestDateTo <code>Date</code> object
     * @param limitResult  - maximum number of records returned
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */
    @Override
    public Collection findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(
        ApplicationContext appContext,
        RequestKindEnumeration[] requestKindEnums, int[] targetActualKinds,
        String[] statusNames, Date requestedDateFrom, Date requestedDateTo,
        Date requestDateFrom, Date requestDateTo, Long limitResult)
        throws SpecNotFoundException {

        // Unlike the property-based searches, limitResult is passed on to the home here.
        return getRequestDOLocalHome()
            .getReferencesForKindsAndTargetActualKindsAndStatusesAndDates(
                appContext, requestKindEnums, targetActualKinds, statusNames,
                requestedDateFrom, requestedDateTo, requestDateFrom,
                requestDateTo, limitResult);
    }

    /**
     * Method findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestKindEnums array <code>RequestKindEnumeration</code> of objects
     * @param targetActualKinds int array
     * @param propertyKindEnums array <code>PropertyKindEnumeration</code> of objects
     * @param propertyValues Object array
     * @param requestedDateFrom <code>Date</code> object
     * @param requestedDateTo <code>Date</code> object
     * @param requestDateFrom <code>Date</code> object
     * @param requestDateTo <code>Date</code> object
     * @param executedDateFrom <code>Date</code> object
     * @param executedDateTo <code>Date</code> object
     * @param limitResult  - not applied
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */
    @Override
    public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(
        ApplicationContext appContext,
        RequestKindEnumeration[] requestKindEnums, int[] targetActualKinds,
        PropertyKindEnumeration[] propertyKindEnums, Object[] propertyValues,
        Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
        Date requestDateTo, Date executedDateFrom, Date executedDateTo,
        Long limitResult) throws SpecNotFoundException {

        // Without an explicit restriction this defaults to OR; limitResult is passed on but not
        // used by the home call.
        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(
            appContext, requestKindEnums, targetActualKinds, propertyKindEnums,
            propertyValues, requestedDateFrom, requestedDateTo, requestDateFrom,
            requestDateTo, executedDateFrom, executedDateTo, limitResult,
            RestrictionEnumeration.OR);
    }

    /**
     * Method findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates.
     * 
     * @param appContext ApplicationContext
     * @param requestKindEnums array of RequestKindEnumeration objects
     * @param targetActualKinds int array
     * @param propertyKindEnums array of PropertyKindEnumeration objects
     * @param propertyValues  Object array
     * @param requestedDateFrom Date object
     * @param requestedDateTo Date object
     * @param requestDateFrom  Date object
     * @param requestDateTo Date object
     * @param executedDateFrom Date object
     * @param executedDateTo Date object
     * @param limitResult  - not applied
     * @param restriction RestrictionEnumeration
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */
    @Override
    public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(
        ApplicationContext appContext,
        RequestKindEnumeration[] requestKindEnums, int[] targetActualKinds,
        PropertyKindEnumeration[] propertyKindEnums, Object[] propertyValues,
        Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
        Date requestDateTo, Date executedDateFrom, Date executedDateTo,
        Long limitResult, RestrictionEnumeration restriction)
        throws SpecNotFoundException {

        // limitResult is not passed on to the home query.
        return getRequestDOLocalHome()
            .getReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(
                appContext, requestKindEnums, targetActualKinds,
                propertyKindEnums, propertyValues, requestedDateFrom,
                requestedDateTo, requestDateFrom, requestDateTo,
                executedDateFrom, executedDateTo, restriction);
    }

    /**
     * Method findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestKindEnums array of RequestKindEnumeration objects.
     * @param targetActualKinds int array
     * @param propertyKindEnums array of PropertyKindEnumeration objects
     * @param propertyValues array of Objects
     * @param requestedDateFrom Date object
     * @param requestedDateTo <code>Date</code> object
     * @param requestDateFrom <code>Date</code> object
     * @param requestDateTo <code>Date</code> object
     * @param executedDateFrom <code>Date</code> object
     * @param executedDateTo <code>Date</code> object
     * @param onlyActualReferences <code>AgreementObjectReference</code> array
     * @param limitResult  - not applied
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */
    @Override
    public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(
        ApplicationContext appContext,
        RequestKindEnumeration[] requestKindEnums, int[] targetActualKinds,
        PropertyKindEnumeration[] propertyKindEnums, Object[] propertyValues,
        Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
        Date requestDateTo, Date executedDateFrom, Date executedDateTo,
        AgreementObjectReference[] onlyActualReferences, Long limitResult)
        throws SpecNotFoundException {
        // Without an explicit restriction this defaults to OR.
        return findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(
            appContext, requestKindEnums, targetActualKinds, propertyKindEnums,
            propertyValues, requestedDateFrom, requestedDateTo, requestDateFrom,
            requestDateTo, executedDateFrom, executedDateTo,
            onlyActualReferences, limitResult, RestrictionEnumeration.OR);
    }

    /**
     * Method findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestKindEnums array <code>RequestKindEnumeration</code> objects
     * @param targetActualKinds int array
     * @param propertyKindEnums array <code>PropertyKindEnumeration</code> objects
     * @param propertyValues  array of Objects
     * @param requestedDateFrom  <code>Date</code> object
     * @param requestedDateTo  <code>Date</code> object
     * @param requestDateFrom  <code>Date</code> object
     * @param requestDateTo  <code>Date</code> object
     * @param executedDateFrom <code>Date</code> object
     * @param executedDateTo  <code>Date</code> object
     * @param onlyActualReferences  <code>AgreementObjectReference</code> array
     * @param limitResult  - not applied
     * @param restriction  <code>RestrictionEnumeration</code> 
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */
    @Override
    public Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(
        ApplicationContext appContext,
        RequestKindEnumeration[] requestKindEnums, int[] targetActualKinds,
        PropertyKindEnumeration[] propertyKindEnums, Object[] propertyValues,
        Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
        Date requestDateTo, Date executedDateFrom, Date executedDateTo,
        AgreementObjectReference[] onlyActualReferences, Long limitResult,
        RestrictionEnumeration restriction) throws SpecNotFoundException {

        return getRequestDOLocalHome()
            .getReferencesForKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(
                appContext, requestKindEnums, targetActualKinds,
                propertyKindEnums, propertyValues, requestedDateFrom,
                requestedDateTo, requestDateFrom, requestDateTo,
                executedDateFrom, executedDateTo, onlyActualReferences,
                restriction);
    }

    /**
     * Method findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestKindEnum <code>RequestKindEnumeration</code> object
     * @param targetActualKind <code>ProductKindEnumeration</code> object
     * @param propertyKindEnums array of PropertyKindEnumeration objects
     * @param propertyValues array of Object type
     * @param requestedDateFrom <code>Date</code> object
     * @param requestedDateTo <code>Date</code> object
     * @param requestDateFrom <code>Date</code> object
     * @param requestDateTo <code>Date</code> object
     * @param executedDateFrom <code>Date</code> object
     * @param executedDateTo <code>Date</code> object
     * @param agreementReference  <code>AgreementObjectReference</code> object
     * @param limitResult  - not applied
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */

    @Override
    public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
        ApplicationContext appContext,
        RequestKindEnumeration requestKindEnum,
        ProductKindEnumeration targetActualKind,
        PropertyKindEnumeration[] propertyKindEnums, Object[] propertyValues,
        Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
        Date requestDateTo, Date executedDateFrom, Date executedDateTo,
        AgreementObjectReference agreementReference, Long limitResult)
        throws SpecNotFoundException {
        // Without an explicit restriction this defaults to OR.
        return findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
            appContext, requestKindEnum, targetActualKind, propertyKindEnums,
            propertyValues, requestedDateFrom, requestedDateTo, requestDateFrom,
            requestDateTo, executedDateFrom, executedDateTo, agreementReference,
            limitResult, RestrictionEnumeration.OR);
    }

    /**
     * Method findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestKindEnum  <code>RequestKindEnumeration</code> object
     * @param targetActualKind <code>ProductKindEnumeration</code> object
     * @param propertyKindEnums array of PropertyKindEnumeration objects.
     * @param propertyValues array of Objects.
     * @param requestedDateFrom <code>Date</code> object
     * @param requestedDateTo <code>Date</code> object
     * @param requestDateFrom <code>Date</code> object
     * @param requestDateTo <code>Date</code> object
     * @param executedDateFrom <code>Date</code> object
     * @param executedDateTo <code>Date</code> object
     * @param agreementReference  <code>AgreementObjectReference</code> object
     * @param limitResult  - not applied
     * @param restriction  <code>RestrictionEnumeration</code> object
     * 
     * @return Collection
     * 
     * @throws SpecNotFoundException
     */
    @Override
    public Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
        ApplicationContext appContext,
        RequestKindEnumeration requestKindEnum,
        ProductKindEnumeration targetActualKind,
        PropertyKindEnumeration[] propertyKindEnums, Object[] propertyValues,
        Date requestedDateFrom, Date requestedDateTo, Date requestDateFrom,
        Date requestDateTo, Date executedDateFrom, Date executedDateTo,
        AgreementObjectReference agreementReference, Long limitResult,
        RestrictionEnumeration restriction) throws SpecNotFoundException {

        return getRequestDOLocalHome()
            .getReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
                appContext, requestKindEnum, targetActualKind,
                propertyKindEnums, propertyValues, requestedDateFrom,
                requestedDateTo, requestDateFrom, requestDateTo,
                executedDateFrom, executedDateTo, agreementReference,
                restriction);
    }

    /**
     * Find RequestReferencesByPropertyKindAndValue
     * 
     * @param propertyKinds of type PropertyKindEnumeration
     * @param values object array
     * @throws PropertyKindSpecificationViolationException
     * @throws SpecNotFoundException
     * @throws SystemException
     */
    @Override
    public Collection findRequestReferencesByPropertyKindAndValue(
        ApplicationContext appContext,
        PropertyKindEnumeration[] propertyKinds, Object[] values)
        throws PropertyKindSpecificationViolationException,
        SpecNotFoundException, SystemException {
        try {
            Collection objectRefs = new ArrayList();
            Collection ids = findOnlyActualReferencesByPropertyKindAndValue(
                appContext, propertyKinds, values);
            for (Iterator iter = ids.iterator(); iter.hasNext();) {
                AgreementObjectReference agmtObjRef = OnlyActualHelper
                    .getObjectReference((Long) iter.next());

                SpecificationDO spec = getSpecManager()
                    .getSpecificationForID(agmtObjRef.getSpecificationOid());
                // Only ids backed by a request specification are kept.
                if (spec instanceof RequestSpecDO) {
                    objectRefs.add(agmtObjRef);
                }
            }

            return objectRefs;

        }
        catch (SpecNotFoundException snfe) {
            snfe.addAndLog(snfe, "Exception in findRequestReferencesByPropertyKindAndValue()"
                + " - Property kind Enumeration cannot be resolved ", -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw snfe;
        }
        catch (PropertyKindSpecificationViolationException pksve) {
            pksve.addAndLog(pksve, "Exception in findRequestReferencesByPropertyKindAndValue()"
                + " - Property kind Enumeration cannot be resolved ", -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
            throw pksve;
        }
        catch (FinderException fe) {
            FinderChainedException fce = new FinderChainedException();
            fce.addAndLog(fe, "Exception in findRequestReferencesByPropertyKindAndValue() - Cannot find"
                + " onlyActual", -1, ExceptionUtils.ERROR, getHeaderVO(appContext),
                AgreementContext.getAgreementContext());
            throw fce;
        }

    }

    /**
     * Method getTopLevelOnlyActualReferencesForRequests.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param requestReferences <code>AgreementObjectReference</code> array
     * 
     * @return AgreementObjectReference
     */
    @Override
    public AgreementObjectReference[] getTopLevelOnlyActualReferencesForRequests(
        ApplicationContext appContext,
        AgreementObjectReference[] requestReferences) {
        return getRequestDOLocalHome().getTopLevelOnlyActualReferencesUR(
            appContext, requestReferences);
    }

    /**
     * Method existsAgreement.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param agreementReference <code>AgreementObjectReference</code> object
     * 
     * @return boolean
     */
    @Override
    public boolean existsAgreement(ApplicationContext appContext,
        AgreementObjectReference agreementReference) {
        // True exactly when the home returns a non-null reference for the object oid; other fields
        // of the reference are not checked.
        return (getAgreementDOLocalHome().getAgreementReferenceByObjectOid(
            appContext, agreementReference.getObjectOid()) != null);
    }

    /**
     * Method findOnlyActualReferencesByPropertyKindAndValue
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param propertyKinds  <code>PropertyKindEnumeration</code> object
     * @param values <code>Object</code> array
     * 
     * @return Collection
     * 
     * @throws PropertyKindSpecificationViolationException
     * @throws SpecNotFoundException
     * @throws SystemException
     */
    private Collection findOnlyActualReferencesByPropertyKindAndValue(
        ApplicationContext appContext,
        PropertyKindEnumeration[] propertyKinds, Object[] values)
        throws PropertyKindSpecificationViolationException,
        SpecNotFoundException, SystemException {

        // a length mismatch is only logged
        if (propertyKinds.length != values.length) {
            SystemException se = new SystemException();
            se.addAndLog(se, "Exception in findOnlyActualReferencesByPropertyKindAndValue()"
                + " - parameter mismatch kind array length: " + propertyKinds.length
                + " ; value array length: " + values.length, -1, ExceptionUtils.ERROR,
                getHeaderVO(appContext), AgreementContext
                    .getAgreementContext());
        }

        PropertySpecDO[] propSpecs;
        int size = propertyKinds.length;
        // The array has one spec per property kind, in the same order, so propSpecs[i] matches
        // values[i] when the lengths agree.
        propSpecs = new PropertySpecDO[size];
        for (int i = 0; i < propertyKinds.length; i++) {
            propSpecs[i] = getSpecManager().getPropertySpecForKind(
                propertyKinds[i].getValue());
        }

        AttributeHelper attributeHelper = new AttributeHelper();
        return attributeHelper.findOnlyActualsWithPropertyValues(appContext,
            propSpecs, values);
    }

    private SessionContext mySessionCtx;

    /**
     * Method getSessionContext.
     * 
     * @return SessionContext
     */
    public SessionContext getSessionContext() {
        return mySessionCtx;
    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     */
    public void setSessionContext(SessionContext ctx) {
        mySessionCtx = ctx;
    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbActivate()
     */
    public void ejbActivate() {
        // do nothing
    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbRemove()
     */
    public void ejbRemove() {
        // do nothing
    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbPassivate()
     */
    public void ejbPassivate() {
        // do nothing
    }

    /**
     * Method ejbCreate.
     * 
     * @throws CreateException
     */
    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    /**
     * Method getAgreementDOLocalHome.
     * 
     * @return AgreementDOLocalHome
     */
    private AgreementDOLocalHome getAgreementDOLocalHome() {
        return getAgreementHomeFactory().getAgreementDOLocalHome();
    }

    /**
     * Method getRequestDOLocalHome.
     * 
     * @return RequestDOLocalHome
     */
    private RequestDOLocalHome getRequestDOLocalHome() {
        return getAgreementHomeFactory().getRequestDOLocalHome();
    }

    /**
     * Method getSpecManager.
     * 
     * @return SpecManager
     */
    private SpecManager getSpecManager() {
        return getAgreementFactory().getSpecManager();
    }

    /**
     * Method getAgreementFactory.
     * 
     * @return AgreementFactory
     */
    protected AgreementFactory getAgreementFactory() {
        return AgreementFactory.getInstance();
    }

    /**
     * Method getAgreementHomeFactory.
     * 
     * @return AgreementHomeFactory
     */
    protected AgreementHomeFactory getAgreementHomeFactory() {
        return AgreementHomeFactory.getInstance();
    }

    /**
     * Method getAgreementContext.
     * 
     * @return ComponentContextI
     */
    private ComponentContextI getAgreementContext() {
        return AgreementContext.getAgreementContext();
    }

    /**
     * Method getHeaderFactory.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * 
     * @return HeaderFactory
     */
    private LoggerFacade.HeaderFactory getHeaderFactory(final ApplicationContext appContext) {
        // A new factory is built on each call; the header is created only when create() is called,
        // so headers can be deferred until a debug message is actually written.
        return new LoggerFacade.HeaderFactory() {
            /* (non-Javadoc)
             * @see za.co.garvevan.agreement.util.LoggerFacade.HeaderFactory#create()
             */
            @Override
            public HeaderVO create() {
                return HeaderVOFactory.getInstance().createProcessHeader(
                    appContext, "AgreementExecution");
            }
        };
    }

    /**
     * Method getLoggerFacade.
     * 
     * @return LoggerFacade
     */
    private LoggerFacade getLoggerFacade() {
        // Created lazily once per bean instance and then reused.
        if (loggerFacade == null) {
            loggerFacade = LoggerFacadeFactory.getInstance().create();
        }
        return loggerFacade;
    }

    /**
     * Method getRolesPlayedForRoleKind.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param roleKind  int object
     * @param rolePlayer <code>ObjectReference</code> object 
     * @param creationTime <code>Timestamp</code> object
     * @param replacementTime <code>Timestamp</code> object
     * 
     * @return AgreementObjectReference
     * 
     * @throws SpecNotFoundException
     * @throws BuildingBlockCreateException
     */
    @Override
    public AgreementObjectReference[] getRolesPlayedForRoleKind(
        ApplicationContext appContext, int roleKind, ObjectReference rolePlayer,
        Timestamp creationTime, Timestamp replacementTime)
        throws SpecNotFoundException, BuildingBlockCreateException {

        AgreementRoleDO[] roles;
        // The false argument is passed the same way in every role lookup in this class.
        roles = AgreementRoleDOImpl.getRolesPlayedForRoleKind(roleKind,
            rolePlayer, creationTime, replacementTime, false);

        // A HashSet removes duplicate contexts, so an agreement where the player has several roles
        // appears once. The order of the resulting array is not defined.
        Set contexts = new HashSet();
        for (int i = 0; i < roles.length; i++) {
            contexts.add(roles[i].getContext());
        }

        return (AgreementObjectReference[]) contexts
            .toArray(new AgreementObjectReference[contexts.size()]);
    }
    
    /**
     * Method getTempRolesPlayedForRoleKindAndStatus.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param roleKind  int object
     * @param rolePlayer <code>ObjectReference</code> object 
     * @param creationTime <code>Timestamp</code> object
     * @param replacementTime <code>Timestamp</code> object
     * @param currentstatus <code>Array</code> Strings
     * 
     * @return AgreementObjectReference
     * 
     * @throws SpecNotFoundException
     * @throws BuildingBlockCreateException
     */
    @Override
    public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatus(
        ApplicationContext appContext, int roleKind, ObjectReference rolePlayer,
        Timestamp creationTime, Timestamp replacementTime, String[] currentstatus)
        throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {

        AgreementRoleDO[] roles;
        roles = AgreementRoleDOImpl.getTempRolesPlayedForRoleKindAndStatus(roleKind,
            rolePlayer, creationTime, replacementTime, false, currentstatus);

        // Duplicate contexts are merged as in getRolesPlayedForRoleKind; the order is not defined.
        Set contexts = new HashSet();
        for (int i = 0; i < roles.length; i++) {
            contexts.add(roles[i].getContext());
        }

        return (AgreementObjectReference[]) contexts
            .toArray(new AgreementObjectReference[contexts.size()]);
    }
    
    /**
     * Method getPermRolesPlayedForRoleKindAndStatus.
     * 
     * @param appContext the <code>ApplicationContext</code> object
     * @param roleKind  int object
     * @param rolePlayer <code>ObjectReference</code> object 
     * @param creationTime <code>Timestamp</code> object
     * @param replacementTime <code>Timestamp</code> object
     * @param currentstatus <code>Array</code> Strings
     * 
     * @return AgreementObjectReference
     * 
     * @throws SpecNotFoundException
     * @throws BuildingBlockCreateException
     */
    @Override
    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatus(
        ApplicationContext appContext, int roleKind, ObjectReference rolePlayer,
        Timestamp creationTime, Timestamp replacementTime, String[] currentstatus)
        throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {

        AgreementRoleDO[] roles;
        roles = AgreementRoleDOImpl.getPermRolesPlayedForRoleKindAndStatus(roleKind,
            rolePlayer, creationTime, replacementTime, false, currentstatus);

        // Duplicate contexts are merged; the order is not defined.
        Set contexts = new HashSet();
        for (int i = 0; i < roles.length; i++) {
            contexts.add(roles[i].getContext());
        }

        return (AgreementObjectReference[]) contexts
            .toArray(new AgreementObjectReference[contexts.size()]);
    }
    
    /**
     * Method getTempRolesPlayedForRoleKindAndStatusAndAGMKind.
     * 
     * @param roleKind  int object
     * @param rolePlayer <code>ObjectReference</code> object 
     * @param creationTime <code>Timestamp</code> object
     * @param replacementTime <code>Timestamp</code> object
     * @param currentStatus <code>Array</code> Strings
     * @param agmKind agreement kind
     * 
     * @return AgreementObjectReference
     * 
     * @throws SpecNotFoundException
     * @throws BuildingBlockCreateException
     */
    @Override
    public AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatusAndAGMKind(
        int roleKind, ObjectReference rolePlayer,
        Timestamp creationTime, Timestamp replacementTime, String[] currentStatus,int agmKind)
        throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {

        AgreementRoleDO[] roles;
        roles = AgreementRoleDOImpl.getTempRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind,
            rolePlayer, creationTime, replacementTime, false, currentStatus,agmKind);

        // Duplicate contexts are merged; the order is not defined.
        Set contexts = new HashSet();
        for (int i = 0; i < roles.length; i++) {
            contexts.add(roles[i].getContext());
        }

        return (AgreementObjectReference[]) contexts
            .toArray(new AgreementObjectReference[contexts.size()]);
    }
    
    /**
     * Method getPermRolesPlayedForRoleKindAndStatusAndAGMKind.
     * 
     * @param roleKind  int object
     * @param rolePlayer <code>ObjectReference</code> object 
     * @param creationTime <code>Timestamp</code> object
     * @param replacementTime <code>Timestamp</code> object
     * @param currentStatus <code>Array</code> Strings
     * @param agmKind agreement kind
     * 
     * @return AgreementObjectReference
     * 
     * @throws SpecNotFoundException
     * @throws BuildingBlockCreateException
     */
    @Override
    public AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatusAndAGMKind(
        int roleKind, ObjectReference rolePlayer,
        Timestamp creationTime, Timestamp replacementTime, String[] currentStatus,int agmKind)
        throws SpecNotFoundException, BuildingBlockCreateException, RemoteException {

        AgreementRoleDO[] roles;
        roles = AgreementRoleDOImpl.getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind,
            rolePlayer, creationTime, replacementTime, false, currentStatus,agmKind);

        // Duplicate contexts are merged; the order is not defined.
        Set contexts = new HashSet();
        for (int i = 0; i < roles.length; i++) {
            contexts.add(roles[i].getContext());
        }

        return (AgreementObjectReference[]) contexts
            .toArray(new AgreementObjectReference[contexts.size()]);
    }
}
