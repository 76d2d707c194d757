package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEClawbackReliefFlo;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEExcludeTemplateFlo;

/**
 * Caches the DPE clawback relief configuration and the excluded template and distribution kinds.
 * The cache is initialised on first use; callers block while it is being loaded.
 */
public class DPEClawbackReliefHelper {
    
    /** initialise and refresh cache after this many seconds */ 
    public static final long CACHE_TIME_IN_SECONDS = 3 * 60 * 60;  
    /** initialise and refresh cache after this many miliseconds */ 
    public static final long CACHE_TIME_IN_MILIS = CACHE_TIME_IN_SECONDS * 1000L;
    
    /** only synchronise DB calls for a limited time */
    public static final long CACHE_TIME_QUERY_MILLIS = (10 * 1000 * 60 );
    
    /**
     * The cache time constants and timeCachedQuery are not read in this class; the maps load once
     * and are never refreshed.
     */
    private Long timeCachedQuery; 
    
	private Long timeInitialiseStarted = null;
	private Long timeInitialiseEnded = null;
	
	/**
	 * Lazily created without synchronisation; concurrent first calls can create separate
	 * instances, each with its own cache.
	 */
	private static DPEClawbackReliefHelper singleton;
	
	private Map<String, DPEClawbackReliefFlo> clawbackRelief_map = new HashMap<String, DPEClawbackReliefFlo>();

	/** set of String, containing template and distribution kinds which needs to be excluded */
	private Set<String> templateDistribution_set = new HashSet<String>();
	
	private Logger logger = Logger.getLogger(DPEClawbackReliefHelper.class);
	
	private DPEClawbackReliefHelper(){}
	
	/**
	 * Only prints a fixed list of template~kind keys, in the same format as the exclusion set.
	 */
	public static void main(String[] args) {
		
		String[] array = new String[]{
			"3208~8",
			"3209~8",
			"3210~8",
			"4061~8",
			"4061~105",
			"4061~106",
			"4061~108",
			"4062~8",
			"4248~8",
			"4248~105",
			"4248~106",
			"4248~108",
			"4707~5",
			"4707~8",
			"4707~9",
			"4707~10",
			"4707~11",
			"4707~13",
			"4707~16",
			"4707~17",
			"4707~18",
			"4707~19",
			"4707~20",
			"4707~21",
			"4707~23",
			"4707~71",
			"4707~72",
			"4707~76",
			"4707~78",
			"4707~79",
			"4707~80",
			"4707~101",
			"4707~103",
			"4707~105",
			"4707~113",
			"4707~116",
			"4707~139",
			"4707~140",
			"4707~141",
			"4707~142",
			"4707~144",
			"4831~8",
			"4832~5",
			"4832~8",
			"4832~13",
			"4833~5",
			"4833~8",
			"4833~13",
			"4834~5",
			"4834~8",
			"4834~13",
			"5630~8"
			};
		
		System.out.println(Arrays.asList(array));

	}
	
	public static DPEClawbackReliefHelper getInstance(){
		if ( singleton == null){
			singleton = new DPEClawbackReliefHelper();
		}
		return singleton; 
	}
	
	/**
	 * Returns the relief config for the commission kind and product pair, or null when none is
	 * configured. Logs step timings at debug level, otherwise the total time.
	 */
	public DPEClawbackReliefFlo getDPEClawbackReliefFlo( long commissionKind, long productReference ){
		long startTime = System.currentTimeMillis();
		
		Map<String, Long> stepMap = new LinkedHashMap<String, Long>();
		
		stepMap.put( "Start" , startTime);
		
		// This creates a Long and discards it; it has no effect.
		new Long(productReference);
		
		//Check that cache is initialised
		isInitialised();
		
		stepMap.put( "Initialise" , System.currentTimeMillis());
		
		//Retrieve the FLO from the map
		DPEClawbackReliefFlo floObject = clawbackRelief_map.get( getKey( commissionKind, productReference ) );

		stepMap.put( "Retrieve Value" , System.currentTimeMillis());
		
		// Errors from the timing log are swallowed so logging never stops the lookup.
		try {
			stepMap.put( "DPE Relief finder" , System.currentTimeMillis());
			
			StringBuilder build;
							
			if ( logger.isDebugEnabled() ){ 
				build = new StringBuilder();
				build.append("Find DPE config = ");
				build.append( (System.currentTimeMillis() - startTime) );
				
				build.append(" milliseconds . " );
				
				long t = startTime;
				
				for ( String s : stepMap.keySet() ){
					
					build.append( String.format("%-40s", s)) ;
					build.append(": ");
					build.append(  (stepMap.get(s) - t) );		
					build.append(" ," );
					t = stepMap.get(s);
				}	
				logger.info( build.toString());
				
			}else{
				logger.info( "Find relief object for commissionKind="+commissionKind+" ,productRef="+productReference+"  - took (millis)="+(System.currentTimeMillis()-startTime) );
			}
			
			
		} catch (Exception e) {
			
			// failures while logging the timings are ignored
			
		}
		return floObject;
	}

	/**
	 * synchronised, grabs the map values. RE-Initialise the DPE clawback relief map
	 */
	synchronized private void initialiseMaps() {

		// Builds into local collections and swaps the references in at the end, so readers see the
		// old map or the new one, never a half-filled one.
		Map<String, DPEClawbackReliefFlo> tmpMap = new HashMap<String, DPEClawbackReliefFlo>();

		IRatingEntityManager ratingEntityManager;
		try {
			ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
		}
		catch (NamingException e) {
			throw new CommunicationException("Could not find the IRatingEntityManager", e);
		}

		/* Get all DPE Clawback Relief */
		List<DPEClawbackReliefFlo> dpeClawbackReliefList = ratingEntityManager.getAllDPEClawbackReliefList();

		for ( DPEClawbackReliefFlo flo : dpeClawbackReliefList ){
			tmpMap.put( getKey(flo.getCommissionKind(), flo.getProductReference()), flo );
		}

		clawbackRelief_map = tmpMap;

		/* Get templates with kinds to exclude */
		List<DPEExcludeTemplateFlo> dpeExcludeTemplateList = ratingEntityManager.getAllDPEExcludeTemplateList();

		// Sized 100 above the row count so the set need not grow while being filled.
		Set<String> tmpSet = new HashSet<String>(dpeExcludeTemplateList.size() + 100 );

		for ( DPEExcludeTemplateFlo f : dpeExcludeTemplateList ){
			// Keys are "templateId~distributionKind", for example template 4707 and kind 8 give
			// "4707~8". They must match the format in isIncludedTemplateAndDistribution.
			tmpSet.add( f.getTemplateId() + "~"+ f.getDistributionKind() );
		}

		templateDistribution_set = tmpSet;

		logger.info("Initialised Template Exclude Set " + tmpSet.size() + "  with values \n" + tmpSet );

	}
	
	/**
	 * @param templateId the template id
	 * @param distributionKind the distribution kind
	 * @return TRUE if template and distribution kind is Included, FALSE if its excluded. 
	 */
	public boolean isIncludedTemplateAndDistribution( int templateId, int distributionKind ){
		
		// Reads the set without locking. Before the first initialisation the set is empty, so
		// every pair counts as included.
		return !templateDistribution_set.contains( ""+templateId+"~"+distributionKind);		
		
	}	
	
	/**
	 * Make the key string
	 */
	private String getKey( long commissionKind,  long productReference ){
		
		// Key format is "commissionKind~productReference", for example 12 and 345 give "12~345",
		// matching the keys built in initialiseMaps.
		StringBuilder key = new StringBuilder("");
		key.append( commissionKind);
		key.append( "~");
		key.append( productReference );
		
		return key.toString();
	}
	
	/**
	 * Initialise the caches if they have not been initialised yet.
	 */
	private void isInitialised(){
		
		// The null check runs outside the lock, so threads that pass it together each reload the
		// maps in turn. timeInitialiseEnded is set only after a successful load, so a failed load
		// is retried on the next call.
		if ( timeInitialiseEnded == null  ){
			
			logger.info("Trying to initialise - before sync");
			
			synchronized( this) {
				
				logger.info("Trying to initialise - in sync");
				
				initialiseMaps();
		
				timeInitialiseEnded = System.currentTimeMillis();
			} // end sync
			
			logger.info("Trying to initialise - after sync");
		}
	}

}
