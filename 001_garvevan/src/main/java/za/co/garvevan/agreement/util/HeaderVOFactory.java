package za.co.garvevan.agreement.util;

import javax.ejb.EJBContext;

import org.apache.commons.lang.StringUtils;

import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;

/**
 * <code>HeaderVOFactory</code> is responsible to generate a new Header VO based on
 * a user id and the header type.
 */
public final class HeaderVOFactory{


    /**
     * Eagerly created shared instance returned by getInstance; the factory keeps no state of its
     * own, so one instance serves all callers.
     */
    private static final HeaderVOFactory SINGLETON = new HeaderVOFactory();
    private static final String ACTUAL_MODULE = "Actual";
    private static final String SPECIFICATION_MODULE = "Specification";
    private static final String PROCESS_MODULE = "Process";
    private static final String DATA_ACCESS_MODULE = "DataAccess";
    private static final String UNKNOWN = "UNKNOWN";


    /**
     * Returns the shared header factory.
     *
     * @return The singleton instance of the factory.
     */
    public static final HeaderVOFactory getInstance(){
        return SINGLETON;
    }


    /**
     * <p>Not permitted to construct externally.</p>
     */
    protected HeaderVOFactory(){
        // The constructor is protected rather than private, so subclasses in this package or
        // elsewhere can still create instances.
        super();
    }


    /**
     * Returns the module id of the actual message header type.
     *
     * @return The actual module id.
     */
    private String getActualModuleId(){
        return ACTUAL_MODULE;
    }


    /**
     * Returns the module id of the specification message header type.
     *
     * @return The specification module id.
     */
    private String getSpecificationModuleId(){
        return SPECIFICATION_MODULE;
    }


    /**
     * Returns the module id of the process message header type.
     *
     * @return The process module id.
     */
    private String getProcessModuleId(){
        return PROCESS_MODULE;
    }


    /**
     * Returns the module id of the data access message header type.
     *
     * @return The data access module id.
     */
    private String getDataAccessModuleId(){
        return DATA_ACCESS_MODULE;
    }


    /**
     * Determines the component id for the calling class.
     *
     * @param context The calling class.
     *
     * @return The name of the calling class is returned as the component id.
     */
    private String getComponentId(final Class context){
        // The fully qualified class name becomes the component id, so the class and String
        // overloads give the same header for the same class.
        return context.getName();
    }


    /**
     * <p>Creates an instance of the header of the specified module for the
     * provided user id and <code>ComponentContext</code>.</p>
     *
     * @param componentContext The <code>ComponentContext</code> from which to
     *                         build the header.
     * @param userId           The user on behalf of which the message header is
     *                         prepared. If a header is prepared on behalf of a
     *                         service process, rather than a person, this
     *                         parameter may be <code>null</code>.
     * @param moduleId         The module id of the header.
     * @param componentId      The fully qualified class name.
     *
     * @return The <code>HeaderVO</code> ready to be logged.
     */
    private HeaderVO createHeader(final ComponentContextI componentContext
            , String userId, final String moduleId, final String componentId){
        // The header is taken from the component context's default and then changed here, so its
        // other fields come from that context.
        HeaderVO header = componentContext.getDefaultHeaderVO();
        // A null or empty user id, as when the caller principal could not be read, is recorded as
        // UNKNOWN so every header has a user.
        if(StringUtils.isEmpty(userId)){
            userId = UNKNOWN;
        }
        header.setUserId(userId);
        header.setModuleId(moduleId);
        header.setComponentId(componentId);

        return header;
    }


    /**
     * Class overloads resolve the component id from the class name and then delegate to the String
     * overload, which builds the header.
     */
    public HeaderVO createActualHeader(final String userId, final Class componentClass){
        return createActualHeader(userId, this.getComponentId(componentClass));
    }


    public HeaderVO createActualHeader(final String userId, final String componentId){
        return this.createHeader(this.getComponentContext(),
                userId, this.getActualModuleId(), componentId);
    }


    /**
     * ApplicationContext overloads only take the user id from the context; the context must not be
     * null.
     */
    public HeaderVO createActualHeader(final ApplicationContext appContext, final String componentId){
        return this.createActualHeader(appContext.getUserid(), componentId);
    }


    public HeaderVO createActualHeader(final ApplicationContext appContext, final Class componentClass){
        return this.createActualHeader(appContext.getUserid(),
                this.getComponentId(componentClass));
    }


    public HeaderVO createActualHeader(final EJBContext ejbContext, final Class componentClass){
        String userId = null;
        try{
            // Any failure to get the caller principal or its name is swallowed and the user id
            // stays null, so header creation never fails on it; createHeader then records it as
            // UNKNOWN.
            userId = ejbContext.getCallerPrincipal().getName();
        }catch(final Exception e){
            // No need to care here.
        }

        return this.createActualHeader(userId, componentClass);
    }


    public HeaderVO createActualHeader(final EJBContext ejbContext, final String componentId){
        String userId = null;
        try{
            // As in the other EJBContext overloads, a failed principal lookup leaves the user id
            // null, which becomes UNKNOWN.
            userId = ejbContext.getCallerPrincipal().getName();
        }catch(final Exception e){
            // No need to care here.
        }

        return this.createActualHeader(userId, componentId);
    }


    /**
     * Each header type has the same six overloads; they differ only in the module id passed to
     * createHeader.
     */
    public HeaderVO createProcessHeader(final String userId, final Class componentClass){
        return this.createProcessHeader(userId, this.getComponentId(componentClass));
    }


    public HeaderVO createProcessHeader(final String userId, final String componentId){
        return this.createHeader(this.getComponentContext(),
                userId, this.getProcessModuleId(), componentId);
    }


    public HeaderVO createProcessHeader(final ApplicationContext appContext, final Class componentClass){
        return this.createProcessHeader(appContext.getUserid(), componentClass);
    }


    public HeaderVO createProcessHeader(final ApplicationContext appContext, final String componentId){
        return this.createProcessHeader(appContext.getUserid(), componentId);
    }


    public HeaderVO createProcessHeader(final EJBContext ejbContext, final Class componentClass){
        String userId = null;
        // Same lookup as the actual header overloads: a failed principal read leaves the user id
        // null.
        try{
            userId = ejbContext.getCallerPrincipal().getName();
        }catch(final Exception e){
            // No need to care here.
        }

        return this.createProcessHeader(userId, componentClass);
    }


    public HeaderVO createProcessHeader(final EJBContext ejbContext, final String componentId){
        String userId = null;
        try{
            userId = ejbContext.getCallerPrincipal().getName();
        }catch(final Exception e){
            // No need to care here.
        }

        return this.createProcessHeader(userId, componentId);
    }


    public HeaderVO createSpecificationHeader(final String userId, final Class componentClass){
        return this.createSpecificationHeader(
                userId, this.getComponentId(componentClass));
    }


    public HeaderVO createSpecificationHeader(final String userId, final String componentId){
        return this.createHeader(this.getComponentContext(),
                userId, this.getSpecificationModuleId(), componentId);
    }


    public HeaderVO createSpecificationHeader(final ApplicationContext appContext, final Class componentClass){
        return this.createSpecificationHeader(appContext.getUserid(), componentClass);
    }


    public HeaderVO createSpecificationHeader(final ApplicationContext appContext, final String componentId){
        return this.createSpecificationHeader(appContext.getUserid(), componentId);
    }


    public HeaderVO createSpecificationHeader(final EJBContext ejbContext, final Class componentClass){
        String userId = null;
        try{
            userId = ejbContext.getCallerPrincipal().getName();
        }catch(final Exception e){
            // No need to care here.
        }

        return this.createSpecificationHeader(userId, componentClass);
    }


    public HeaderVO createSpecificationHeader(final EJBContext ejbContext, final String componentId){
        String userId = null;
        try{
            userId = ejbContext.getCallerPrincipal().getName();
        }catch(final Exception e){
            // No need to care here.
        }

        return this.createSpecificationHeader(userId, componentId);
    }


    public HeaderVO createDataAccessHeader(final String userId, final Class componentClass){
        return this.createDataAccessHeader(userId, this.getComponentId(componentClass));
    }


    public HeaderVO createDataAccessHeader(final String userId, final String componentId){
        return this.createHeader(this.getComponentContext(),
                userId, this.getDataAccessModuleId(), componentId);
    }


    public HeaderVO createDataAccessHeader(final ApplicationContext appContext, final Class componentClass){
        return this.createDataAccessHeader(appContext.getUserid(), componentClass);
    }


    public HeaderVO createDataAccessHeader(final ApplicationContext appContext, final String componentId){
        return this.createDataAccessHeader(appContext.getUserid(), componentId);
    }


    public HeaderVO createDataAccessHeader(final EJBContext ejbContext, final Class componentClass){
        String userId = null;
        try{
            userId = ejbContext.getCallerPrincipal().getName();
        }catch(final Exception e){
            // No need to care here.
        }

        return this.createDataAccessHeader(userId, componentClass);
    }


    public HeaderVO createDataAccessHeader(final EJBContext ejbContext, final String componentId){
        String userId = null;
        try{
            userId = ejbContext.getCallerPrincipal().getName();
        }catch(final Exception e){
            // No need to care here.
        }

        return this.createDataAccessHeader(userId, componentId);
    }


    /**
     * Every header is built from the agreement context, regardless of which overload is used.
     */
    private ComponentContextI getComponentContext(){
        return AgreementContext.getAgreementContext();
    }
}
