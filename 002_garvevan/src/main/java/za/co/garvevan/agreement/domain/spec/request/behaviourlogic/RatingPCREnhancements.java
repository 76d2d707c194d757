package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.PCREnhancementDTO;

/**
 * - Retrieve the GatewayInv PCR enhancements via the IRatingEntityManager.
 * - Check if its time to reset the parameter cache
 * - Reset the parameter cache
 * 
 * - When these have been cached already, and the cache time is exceeded, <br>
     then these are reloaded into the cache from the database.

 * This is the main cache object for Rating Enhancements
 *
 */
public class RatingPCREnhancements implements Serializable
{
    /**
     * 60 * 60 * 3 = 10,800 seconds; times 1000 gives 10,800,000 ms.
     */
    public static final long CACHE_TIME_IN_SECONDS = 60 * 60 * 3; // 3 hours
    public static final long CACHE_TIME_IN_MILIS = CACHE_TIME_IN_SECONDS*1000;              
    private static final long serialVersionUID = 1L;

    private Map<String, PCREnhancementDTO> doNotUseDirectly_cachedParametersMap;
    private Map<String, PCREnhancementDTO> cachedStanlibMap;
    private Map<Long, Long> cachedProductRefs;
	private Long timeCached;
	private Long stanlibTimeCached;
	private Long productRefsTimeCached;
	private Logger logger = Logger.getLogger(this.getClass());
	 
	/*
	 * ~~~~~~~~~~~~~~~ SINGLETON ~~~~~~~~~~~~~~
	 */
	private static RatingPCREnhancements instance = null;
	
	/**
	 * All three maps load eagerly, so the first getInstance call performs three service lookups
	 * and database reads.
	 */
	private RatingPCREnhancements()
	{
		doNotUseDirectly_cachedParametersMap = loadMap();
		cachedStanlibMap = loadStanlibMap();
		cachedProductRefs = loadProductRefsMap();
	}

	/**
	 * Lazy creation is unsynchronised; concurrent first calls can each build an instance.
	 */
	public static RatingPCREnhancements getInstance()
	{
		if (instance == null)
			instance = new RatingPCREnhancements();
		return instance;
	}

	/*
	 * ~~~~~~~~~~~~~~~~~~~~~ PUBLIC SERVICES ~~~~~~~~~~~~~~~~~~~~~~~~
	 */

    /**
     * Get an enhancement parameter based on the given key;
     * 
     * @param key
     * @return
     * @throws CommunicationException
     * @throws DataNotFoundException
     */
    public PCREnhancementDTO getEnhancementByKey(String key) throws CommunicationException, DataNotFoundException
    {
        Map<String, PCREnhancementDTO> cachedParametersMap = getCachedMap();
        // A missing key returns null rather than throwing.
        if (cachedParametersMap.containsKey(key))
            return (PCREnhancementDTO) cachedParametersMap.get(key);
        return null;
    }

    /**
     * Get a stanlib enhancement parameter based on the given key;
     * 
     * @param key
     * @return
     * @throws CommunicationException
     * @throws DataNotFoundException
     */
    public PCREnhancementDTO getStanlibEnhancementByKey(String key) throws CommunicationException, DataNotFoundException
    {
        Map<String, PCREnhancementDTO> cachedParametersMap = getStanlibCachedMap();
        if (cachedParametersMap.containsKey(key))
            return (PCREnhancementDTO) cachedParametersMap.get(key);
        return null;
    }
	
    /**
     * Get a cached distinct product_ref by its value;
     * 
     * @param key
     * @return
     * @throws CommunicationException
     * @throws DataNotFoundException
     */
    public Long getProductRefByKey(Long key) throws CommunicationException, DataNotFoundException
    {
        Map<Long, Long> cachedParametersMap = getDistinctProductRefsMap();
        if (cachedParametersMap.containsKey(key))
            return (Long) cachedParametersMap.get(key);
        return null;
    }
	
	/**
	 * Reset the cached values
	 *
	 */
	public void resetCache()
	{
		// Resetting clears timeCached, so the next call of getEnhancementByKey reloads the map.
		doNotUseDirectly_cachedParametersMap = new HashMap<String, PCREnhancementDTO>();
		timeCached = null;
	}
	
	   /**
     * Reset the stanlib cached values
     *
     */
    public void resetStanlibCache()
    {
        cachedStanlibMap = new HashMap<String, PCREnhancementDTO>();
        stanlibTimeCached = null;
    }
	
    /**
     * Reset the product_refs cached values
     *
     */
    public void resetcachedProductRefsCache()
    {
        cachedProductRefs = new HashMap<Long, Long>();
        productRefsTimeCached = null;
    }
	
	
	
	/*
	 * ~~~~~~~~~~~~~~~ PRIVATE METHODS ~~~~~~~~~~~~~~~~~~~~~~~
	 */

	/**
	 * Perform the cache reloading across the entire parameter cache
	 * 
	 * @return
	 */
	private Map<String, PCREnhancementDTO> getCachedMap()
	{
		// A cached map is served until its age reaches the cache time; at exactly 10,800,000 ms
		// old it is reloaded.
		if (timeCached != null)
			if (System.currentTimeMillis() - timeCached < CACHE_TIME_IN_MILIS)
				return doNotUseDirectly_cachedParametersMap;
		logger.info("Initialise Helpers Parameter Cache");	
		resetCache();
		
		doNotUseDirectly_cachedParametersMap = loadMap();

		return doNotUseDirectly_cachedParametersMap;
	}
	
    /**
     * Perform the cache reloading across the entire stanlib parameter cache
     * 
     * @return
     */
    private Map<String, PCREnhancementDTO> getStanlibCachedMap()
    {
        if (stanlibTimeCached != null)
            if (System.currentTimeMillis() - stanlibTimeCached < CACHE_TIME_IN_MILIS)
                return cachedStanlibMap;
        logger.info("Initialise Helpers Parameter Cache"); 
        resetStanlibCache();
        
        cachedStanlibMap = loadStanlibMap();

        return cachedStanlibMap;
    }

	/**
	 * Load the GatewayInv enhancements.
	 * 
	 * Field 'agmt_no' is checked. Used to determine Normal or Stanlib rates.
	 * 
	 * @return
	 * @throws CommunicationException
	 */
	private Map<String, PCREnhancementDTO> loadMap() {
		// Entries with no agreement number are the normal rates; those with one go to the Stanlib
		// map, so the two maps never share a row.
		Map<String, PCREnhancementDTO> vEnhancementsMap = new HashMap<String, PCREnhancementDTO>();
		IRatingEntityManager ratingEntityManager;
		try
		{
			ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
		}
		catch (NamingException e)
		{
			throw new CommunicationException("Could not find the IRatingEntityManager", e);
		}
		
        List<PCREnhancementDTO> allGateWayInvEnhancments = ratingEntityManager.getAllGateWayInvEnhancments();
        
		for (PCREnhancementDTO enhancementDTO : allGateWayInvEnhancments) {
		    String key = getKey(enhancementDTO);
		    // Normal rates should have 'agmt_no' == null
		    if(enhancementDTO.getAgmtNo() == null){
		        // Rows with the same key overwrite each other; the last one returned wins.
		        vEnhancementsMap.put(key, enhancementDTO);
		    }
		}
		
		// The timestamp is set only after a successful load, so a failed lookup leaves the
		// previous time and the cache retries next call.
		timeCached = System.currentTimeMillis();
		
		return vEnhancementsMap;
	}

	   /**
     * Load the Stanlib GatewayInv enhancements.
     * These have 'agmt_no' != null. Used to determine Normal or Stanlib rates. 
     * @return
     * @throws CommunicationException
     */
    private Map<String, PCREnhancementDTO> loadStanlibMap() 
    {
        logger.info("in load stanlib rates");
        Map<String, PCREnhancementDTO> vEnhancementsMap = new HashMap<String, PCREnhancementDTO>();
        IRatingEntityManager ratingEntityManager;
        try
        {
            ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
        }
        catch (NamingException e)
        {
            throw new CommunicationException("Could not find the IRatingEntityManager", e);
        }
        
        List<PCREnhancementDTO> allGateWayInvEnhancments = ratingEntityManager.getAllGateWayInvEnhancments();
        
        for (PCREnhancementDTO enhancementDTO : allGateWayInvEnhancments) 
        {
            String key = getStanlibKey(enhancementDTO);
            //Stanlib rates should have 'agmt_no' != null
            if(enhancementDTO.getAgmtNo() != null){
                vEnhancementsMap.put(key, enhancementDTO);
            }
        }
        stanlibTimeCached = System.currentTimeMillis();
        
        return vEnhancementsMap;
    }

    /**
     * Load the distinct product_refs of the GatewayInv PCRs.
     * @return
     * @throws CommunicationException
     */
    private Map<Long, Long> loadProductRefsMap() 
    {
        logger.info("in load product refs");
        // Key and value are the same product ref, so the map serves as a membership set with
        // lookup returning the ref itself.
        Map<Long, Long> vDistinctProductRefsMap = new HashMap<>();
        IRatingEntityManager ratingEntityManager;
        try
        {
            ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
        }
        catch (NamingException e)
        {
            throw new CommunicationException("Could not find the IRatingEntityManager", e);
        }
        
        List<Long> distinctProdRefs = ratingEntityManager.getDistinctProductRefsFromGatewayPCRS();
        for (Long productRef : distinctProdRefs) {
            vDistinctProductRefsMap.put(productRef,productRef);
        }
        productRefsTimeCached = System.currentTimeMillis();
        
        return vDistinctProductRefsMap;
    }
	
    /**
     * Perform the cache reloading across the entire [distinct product_refs] parameter cache
     * 
     * @return
     */
    private Map<Long, Long> getDistinctProductRefsMap()
    {
        if (productRefsTimeCached != null)
            if (System.currentTimeMillis() - productRefsTimeCached < CACHE_TIME_IN_MILIS)
                return cachedProductRefs;
        logger.info("Initialise Helpers Parameter Cache"); 
        resetcachedProductRefsCache();
        
        cachedProductRefs = loadProductRefsMap();

        return cachedProductRefs;
    }
    
	/**
	 * Get a key string based on the enhancement.
	 * 
	 * @param enhancementDTO
	 * @return
	 */
	private String getKey(PCREnhancementDTO enhancementDTO) {
		// Key order is kind, product ref, TR code, guarantee, investment source, joined by "~";
		// for example kind 5, ref 12, code 300, guarantee true, source 2 gives "5~12~300~true~2".
		// Null fields appear as the text "null".
		StringBuilder key = new StringBuilder("");

		key.append(enhancementDTO.getAgmtKind());
		key.append("~").append(enhancementDTO.getProductRef());
		key.append("~").append(enhancementDTO.getTrCode());
		key.append("~").append(enhancementDTO.getGuaranteeSelected());
		key.append("~").append(enhancementDTO.getInvestmentSource());

		return key.toString();
	}
	
	/**
     * Get a key string based on the stanlib enhancement.
     * 
     * @param enhancementDTO
     * @return
     */
    private String getStanlibKey(PCREnhancementDTO enhancementDTO) 
    {
        // The Stanlib key swaps agreement kind for agreement number and puts it third, so callers
        // must build their keys in this exact order.
        StringBuilder key = new StringBuilder("");

        key.append(enhancementDTO.getProductRef()); 
        key.append("~").append(enhancementDTO.getTrCode());
        key.append("~").append(enhancementDTO.getAgmtNo()); 
        key.append("~").append(enhancementDTO.getGuaranteeSelected());
        key.append("~").append(enhancementDTO.getInvestmentSource());

        return key.toString();
    }

}
