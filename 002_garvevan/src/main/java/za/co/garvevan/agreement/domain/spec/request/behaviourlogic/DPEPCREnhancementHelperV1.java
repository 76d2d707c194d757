/*
 * Works out the multiplier applied to a DPE transaction's commission from configured PCR
 * enhancements, held in a lazily built singleton cache. On first use it loads every configured
 * enhancement into a map keyed by pays-to agreement and a map keyed by agreement kind, each key
 * joining agreement, product reference, transaction code, guarantee selected and investment source
 * with '~'. It then maps each subordinate agreement to its pays-to role player.
 * getEnhancementFactor rebuilds that subordinate map after three hours, tries each indicator
 * combination against the pays-to map and then the kind map, applies the VAT rule, and multiplies
 * in an AQC factor for production credits. The maps and timestamps are instance state shared by
 * every caller of the singleton.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NamingException;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.domain.spec.util.InvestmentSourceGuaranteeSelectedIndicator;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.interfaces.agreements.IPropertyFLO;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.rating.IDifferentialFactorEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.DifferentialFactorEntity;
import za.co.garvevan.persistence.rating.entity.fastlane.PCREnhancementDTO;

/**
 * 
 * Schema:
 * 		- DPE Movement has Investment Source, Guarantee Selected
 * 		- Pays To Agreement - Key = Agreement_No ~ Product_Key ~ TRCODE ~ GuaranteeSelected ~ INvestmentSource
 * 		- Kind Only - Key = Agreement_Kind ~ Product_Key ~ TRCode ~ GuaranteeSelected ~InvestSrc
 * 		- -1 = Any
 * 
 * Agreement -> Find All Products
 * Product -> Find All Movements
 * Loop Products
 * 
 * Agreement.Investment Source,Guarantee Selected - Replace with movements (1 Change) - Check in params, else <0, <1
 *
 */
public class DPEPCREnhancementHelperV1 implements IDPEPCREnhancementFactor{
	
	/**
	 * Cache the result for 3 hours
	 */
	public static final long CACHE_TIME_IN_SECONDS = 60 * 60 * 3;
	/**
	 * 10,800 s × 1000 = 10,800,000 ms; getEnhancementFactor rebuilds the subordinate-to-pays-to
	 * map once paysToInitialisedTime is older than this.
	 */
	public static final long CACHE_TIME_IN_MILIS = CACHE_TIME_IN_SECONDS * 1000;

	/**
	 * After 10 mins, the pays-to query may be re-run
	 */
	public static final long CACHE_TIME_QUERY_MILLIS = 1000 * 60 * 10;
	/**
	 * Set at the end of each completed pays-to rebuild; null until the first one, which forces a
	 * rebuild.
	 */
	private Long paysToInitialisedTime = null;
	/**
	 * Start time of the current pays-to query window; initialisePaysToMaps skips a rebuild while
	 * this is under ten minutes old and a map already exists.
	 */
	private Long timeCachedQuery;
	private Long timeInitialiseStarted = null;
	/**
	 * Null until the first full load finishes; isInitialised loads the caches while it is null.
	 */
	private Long timeInitialiseEnded = null;
	private static IDPEPCREnhancementFactor singleton;
	/**
	 * Entries that carry an agreement number, keyed
	 * agreement~product~trCode~guarantee~investmentSource; a later entry with the same key
	 * replaces an earlier one.
	 */
	private Map<String, PCREnhancementDTO> enhancement_paysToMap = new HashMap<String,PCREnhancementDTO>();
	/**
	 * Entries without an agreement number, keyed
	 * agreementKind~product~trCode~guarantee~investmentSource.
	 */
	private Map<String,PCREnhancementDTO> enhancement_kindMap = new HashMap<String,PCREnhancementDTO>();
	/**
	 * Product references of every configured entry, in either map; products outside it get no map
	 * lookup.
	 */
	private Set<Long> enhancement_productSet = new HashSet<Long>();
	/**
	 * Agreement numbers of the pays-to entries, passed as role players when querying PAYSTO roles.
	 */
	private Set<Long> enhancement_paysToAgreements = null;
	/**
	 * Subordinate agreement number to its PAYSTO role player, which is the agreement number used
	 * in pays-to keys.
	 */
	private Map<Long,Long> enhancement_paysTo_subToOrgMap = null;
	/**
	 * Every indicator value in the enum's declaration order, which sets the order in which
	 * combinations are tried.
	 */
	private List<InvestmentSourceGuaranteeSelectedIndicator> enhancementCombinations = null;
	private Logger logger = Logger.getLogger(DPEPCREnhancementHelperV1.class);
	private IDifferentialFactorEntityManager differentialFactorEntityManager;
	
	public static final Integer NON_VATABLE = new Integer(0); 
	
	
	private DPEPCREnhancementHelperV1() {
	}
	
	/**
	 * Created on the first call and returned on every later one, so the caches below are shared
	 * process-wide.
	 */
	public static IDPEPCREnhancementFactor getInstance() {
		if(singleton == null) {
			singleton = new DPEPCREnhancementHelperV1();
		}
		return singleton;
	}
	
	/**
	 * <li> FA Key
	 * 		<ul>- PaysTo Agreement
	 * 			<li>Principal Agreement contains the details and link to the PaysTo agreement
	 * 			<li>RepositoryServiceManager.getAgreementRolesForAgreementNumber(longAgreementNumber)
	 * 			<li>This can contain entities specific "Ipac".  HOnestly not sure what this is...it is specific to org.  
	 * 			<li>PaysTo agreements are registered in rating for Ipac... Map is <paysToAgreement, List<MovementCodes, EnhancementFactor>>
	 * 		</ul>
	 * </li>
	 * 
	 * 
	 */
	@Override
	public BigDecimal getEnhancementFactor(DPETransactionQueryObject preTransaction, int intermediaryKind) {
		long startTime = System.currentTimeMillis();
		Map<String,Long> stepMap = new LinkedHashMap<String,Long>();
		stepMap.put("Start", startTime);
		
		BigDecimal enhancementFactor = BigDecimal.ONE;
		Long productRefKey = new Long(preTransaction.getProductReference());
		
		isInitialised();
		/**
		 * After the cache time has passed, requery the pays-to detail.
		 * - Someone may have updated the data since last look up.
		 */
		if(paysToInitialisedTime == null || System.currentTimeMillis() - this.paysToInitialisedTime > CACHE_TIME_IN_MILIS ) {
			initialisePaysToMaps();
		}
		stepMap.put("Initialise", System.currentTimeMillis());
		
		// A product with no configured entry skips both maps and keeps the factor at ONE, though
		// the AQC step below can still change it.
		if(enhancement_productSet.contains(productRefKey)) {
			// Null when the transaction's agreement is not a subordinate of any configured pays-to
			// agreement, which sends the lookup straight to the kind map.
			Long paysToAgreement =enhancement_paysTo_subToOrgMap.get(preTransaction.getSrsAgreementnumber());
			String key = null;
			PCREnhancementDTO enhancementDto = null;
			if(paysToAgreement != null) {
				/**
				 * In order, add all combinations in list
				 */
				Set<String> keys = null;
				// The first combination that yields a DTO wins. Within one combination, an exact
				// key hit is tried before the closest-key scan.
				for(InvestmentSourceGuaranteeSelectedIndicator indicator: this.enhancementCombinations) {
					preTransaction.setLoopCount(preTransaction.getLoopCount() + 1);
					key = getPaysToKey(preTransaction, paysToAgreement,indicator);
					keys = this.enhancement_paysToMap.keySet();
					if(keys.contains(key)) {
						enhancementDto = enhancement_paysToMap.get(key);
						break;
					} else {
						// The stored keys are compared with this combination's transaction key;
						// once a DTO is found, the outer loop stops too.
						preTransaction.setLoopCount(preTransaction.getLoopCount() + 1);
						key = getClosestKey(keys, indicator, key,preTransaction);
						enhancementDto = enhancement_paysToMap.get(key);
						if(enhancementDto!=null) {
							break;
						}
					}
				}
				stepMap.put("PaysTo", System.currentTimeMillis());
			}
			
			/**
			 * Pays To unavailable, use general FA.
			 */
			if(enhancementDto == null) {
				Set<String> keys = null;
				// Runs when there is no pays-to agreement or no pays-to key matched. It is the
				// same two-step search over the kind keys, with the intermediary kind in place of
				// the pays-to agreement.
				for(InvestmentSourceGuaranteeSelectedIndicator indicator: this.enhancementCombinations) {
					preTransaction.setLoopCount(preTransaction.getLoopCount() + 1);
					key = getKindKey(preTransaction,intermediaryKind,indicator);
					keys = this.enhancement_kindMap.keySet();
					if(!keys.contains(key)) {
						preTransaction.setLoopCount(preTransaction.getLoopCount() + 1);
						key = getClosestKey(keys, indicator, key,preTransaction);
						enhancementDto = enhancement_kindMap.get(key);
						if(enhancementDto!=null) {
							break;
						}
					} else {
						enhancementDto = enhancement_kindMap.get(key);
						if(enhancementDto!= null) {
							break;
						}
					}
				}
				stepMap.put("Invest guarantee src", System.currentTimeMillis());
			}
			
			
			/**
			 * Calculate VATABLE 
			 */
			if(enhancementDto!=null) {
				// When VAT status applies, the factor is used only if the agreement's IsNonVatable
				// property exists and equals 0. A missing property or any other value leaves the
				// factor at ONE and only logs.
				if(enhancementDto.getVatstatusApplicable().intValue() == 1) {
					IPropertyFLO prop = getVatableIndicator(preTransaction);
					if(prop != null && NON_VATABLE.equals((Integer) prop.getValue())) {
						logger.info("Enhancement Key used (non VAT) " + enhancementDto.getId());
						enhancementFactor = enhancementDto.getEnhancementFactor();
					} else {
						logger.info("Enhancement Key used (non VAT) - FA is Vatable, wrong! - " + enhancementDto.getId());
					}
				} else {
					logger.info("Enhancement Key used " + enhancementDto.getId());
					enhancementFactor = enhancementDto.getEnhancementFactor();
				}
				stepMap.put("NonVatable", System.currentTimeMillis());
			}
		}
		
		/**
		 * Get DPE Enhancement i.t.o. AQC
		 */
		if(preTransaction.getAQCIndex() != null && preTransaction.getAQCIndex()>0L && preTransaction.getCommissionKind() == ProductKindEnumeration.PRODUCTIONCREDITS.getValue()) {
			// getAQCEnhanceFactor returns ONE for any kind other than production credits, so
			// only that kind is passed on here.
			BigDecimal aqcFactor = getAQCEnhanceFactor(preTransaction);
			// For example, an enhancement of 1.10 and an AQC factor of 1.05 give 1.155. With no
			// configured enhancement, the result is just the AQC factor.
			enhancementFactor = enhancementFactor.multiply(aqcFactor);
			stepMap.put("AQC", System.currentTimeMillis());
		}
		
		/**
		 * Timing statistics only; any error while building them is ignored.
		 */
		try {
			stepMap.put("Enhance DPE", System.currentTimeMillis());
			StringBuilder build = new StringBuilder();
			build.append("Enhancing DPE = ").append(System.currentTimeMillis() - startTime).append(" milliseconds . \n");
			build.append("  ,loops=").append(preTransaction.getLoopCount());
			build.append("  ,Agreement=").append(preTransaction.getSrsAgreementnumber());
			build.append("  ,ProdRef=").append(preTransaction.getProductReference());
			build.append("  ,CommKind=").append(preTransaction.getCommissionKind());
			build.append("  ,Movement=").append(preTransaction.getMovementCode());
			build.append("  ,Guarantee=").append(preTransaction.getGuaranteeSelected());
			build.append("  ,InvestSrc=").append(preTransaction.getInvestmentSource());
			build.append("  ,aqc=").append(preTransaction.getAQCIndex()).append("\n");
			// Each step is printed as the time since the previous step, so the figures add up to
			// the total.
			long t = startTime;
			for(String s: stepMap.keySet()) {
				build.append(String.format("%-40s", s));
				build.append(": ").append(stepMap.get(s) - t).append("\n");
				t = stepMap.get(s).longValue();
			}
			logger.info(build.toString());
		}catch(Exception e) {
			
		}
		return enhancementFactor;
	}
	
	/**
	 * To continue walking combinations
	 * @param keys
	 * @param indicator
	 * @param originalKey
	 * @param preTransaction
	 */
	private String getClosestKey(Set<String> keys, InvestmentSourceGuaranteeSelectedIndicator indicator, String originalKey,DPETransactionQueryObject preTransaction) {
		
		StringBuilder key = new StringBuilder("");
		if(keys != null && !keys.isEmpty() && originalKey!= null) {
			// Keys come from a HashMap key set, so when several stored keys reduce to the same
			// string, the one met first in its unspecified iteration order is returned.
			for(String mapKey: keys) {
				key.setLength(0);
				preTransaction.setLoopCount(preTransaction.getLoopCount() + 1);
				// Stored keys always have five parts. For example, with a transaction key of
				// "500~7~12" from a combination lacking both flags, the stored key "500~7~12~1~3"
				// loses index 3, giving "500~7~12~3", then its last part, giving "500~7~12", and
				// matches.
				String[] keyArray = mapKey.split("~");
				// Stored parts are trimmed to the shape of the transaction key for this
				// combination; the stored guarantee and investment values are then ignored, so any
				// of them can match.
				if(!indicator.hasGuaranteeSelected()) {
					keyArray = (String[]) ArrayUtils.remove(keyArray,3);
				}
				if(!indicator.hasInvestmentSource()) {
					keyArray = (String[]) ArrayUtils.remove(keyArray,keyArray.length - 1);
				}
				for(String adjustedKey: keyArray) {
					preTransaction.setLoopCount(preTransaction.getLoopCount() + 1);
					// A part gets a trailing "~" unless the first position of its value in the
					// array is the last one.
					if(ArrayUtils.indexOf(keyArray, adjustedKey)!= keyArray.length -1) {
						key = key.append(adjustedKey + "~");
					} else {
						key = key.append(adjustedKey);
					}
				}
				// The rebuilt key is compared as a String; when no stored key matches, the loop
				// ends by returning the empty string.
				if(key.toString().equals(originalKey)) {
					return mapKey;
				}
			}
		}
		// Every stored key contains "~", so the empty string is never a key; the caller's get
		// returns null and the next combination is tried.
		return "";
	}
	
	/**
	 * You should ask for AQCINDEX and the PRODUCTION CREDITS data, we will correlate those to each other. And enhance the commission accordingly.
	 * @param preTransaction
	 */
	private BigDecimal getAQCEnhanceFactor(DPETransactionQueryObject preTransaction) {
		
		BigDecimal enhFactor = BigDecimal.ONE; 
		
		// These repeat the caller's checks, so a missing index or any kind other than production
		// credits yields ONE whatever the call path.
		if(preTransaction.getAQCIndex() == null) {
			return enhFactor;
		}else if(preTransaction.getCommissionKind() != ProductKindEnumeration.PRODUCTIONCREDITS.getValue()) {
			return enhFactor;
		}
		
		try {
			DifferentialFactorEntity diffFactorEntity = 
					getDifferentialFactorEntityManager().findDiffFactorForIndex(preTransaction.getAQCIndex());
			// The stored percent is returned unchanged and used directly as the multiplier; an
			// index with no row falls back to ONE.
			return diffFactorEntity.getPcrEnhancementPercent();
		}catch(DataNotFoundException de) {
			return enhFactor;
		}
		
	}
	
	/**
	 * (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.IDPEPCREnhancementFactor#isProductEnhanced(java.lang.Long, java.lang.Long)
	 */
	@Override
	public boolean isProductEnhanced(Long productRefKey, Long trCode) {
		// Loads the caches on first use. trCode plays no part; only the product reference is
		// checked.
		isInitialised();
		return enhancement_productSet.contains(productRefKey);
	}
	
	
	/**
	 * Initialise the enhancement maps.
	 */
	private synchronized void initialiseMaps() {
		Map<Object,Object> responseMap = new HashMap<Object,Object>();
		IRatingEntityManager ratingEntityManager;
		try {
			ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
		} catch (NamingException e) {
			throw new CommunicationException("Could not find the IRatingEntityManager", e);
		}
		
		// Entries with an agreement number go to the pays-to map and the rest to the kind map;
		// every entry's product goes to the product set.
		List<PCREnhancementDTO> allGateWayInvEnhancments = ratingEntityManager.getAllGateWayInvEnhancments();
		Map<String,PCREnhancementDTO> tmpPaysToMap = new HashMap<String,PCREnhancementDTO>();
		Map<String,PCREnhancementDTO> tmpKindMap = new HashMap<String,PCREnhancementDTO>();
		Set<Long> tmpProductSet = new HashSet<Long>();
		Set<Long> tmpPaysToSet = new HashSet<Long>();
		
		for(PCREnhancementDTO enhancementDTO: allGateWayInvEnhancments) {
			if(enhancementDTO.getAgmtNo() != null) {
				tmpPaysToMap.put(getPaysToKey(enhancementDTO), enhancementDTO);
				tmpPaysToSet.add(enhancementDTO.getAgmtNo());
			} else {
				tmpKindMap.put(getKindKey(enhancementDTO), enhancementDTO);
			}
			tmpProductSet.add(enhancementDTO.getProductRef());
		}
		// The new collections replace the fields only after the loop completes, so an exception
		// while building leaves the previous caches in place.
		this.enhancement_paysToMap = tmpPaysToMap;
		this.enhancement_kindMap = tmpKindMap;
		this.enhancement_productSet = tmpProductSet;
		this.enhancement_paysToAgreements = tmpPaysToSet;
		
		// Must run after enhancement_paysToAgreements is assigned, because the role query is built
		// from that set.
		initialisePaysToMaps();
		
	}
	

	
	/**
	 * Refresh PaysToMap 
	 * - If last run query hasn't timed out return
	 * - else create subgroup <subordinate , org> , and store it
	 */
	private void initialisePaysToMaps() {
		
		// Inside the ten-minute window, a rebuild is skipped only when a map already exists. If
		// the map is still null, it proceeds without restarting the window.
		if(timeCachedQuery != null && ((System.currentTimeMillis() - timeCachedQuery) <= CACHE_TIME_QUERY_MILLIS)) {  //Been less than 10 minutes since last query, let it do it's thing.
			if(this.enhancement_paysTo_subToOrgMap != null) {
				logger.info("Attempt to initialise PaysToMap, current query active.  Return");
				return;
			}
		} else {
			// The window restarts only when it has expired or was never set.
			timeCachedQuery = System.currentTimeMillis();
		}
		
		Map<Long,Long> tmpMap = new HashMap<Long,Long>();
		IAgreementEntityManager agreementEntityManager;
		try {
			agreementEntityManager = (IAgreementEntityManager) ServiceLocator.lookupService(IAgreementEntityManager.class);
		} catch (NamingException e) {
			throw new CommunicationException("Could not find the IRatingEntityManager", e);
		}
		
		List<AgreementRoleDTO> roleList = new ArrayList<AgreementRoleDTO>();
		
		// Finds PAYSTO roles played by the configured pays-to agreements. Each role maps its
		// agreement to the role player; when an agreement has several such roles, the last one
		// listed wins.
		roleList = agreementEntityManager.findAgreementRolesOfTypeForRolePlayers(new ArrayList<Long>(enhancement_paysToAgreements), RoleKindType.PAYSTO, AgreementRoleDTO.class);
		for(AgreementRoleDTO roleDTO: roleList) {
			tmpMap.put(roleDTO.getAgreementNumber(), roleDTO.getRolePlayerID());
		}
		this.enhancement_paysTo_subToOrgMap = tmpMap;
		paysToInitialisedTime = System.currentTimeMillis();
		// Measured from timeCachedQuery, which can predate this call when the window was still
		// open.
		logger.info("Pays To Map Initialised - Took " +(System.currentTimeMillis() - timeCachedQuery) + " millis");

	}
	
	/**
	 * Builds the kind key of a configured enhancement.
	 * @param enhancementDTO
	 * @return
	 */
	private String getKindKey(PCREnhancementDTO enhancementDTO) {
		// Uses the entry's trCode where the transaction key uses the movement code, so the two
		// match only when those values print the same.
		StringBuilder key = new StringBuilder("");
		key.append(enhancementDTO.getAgmtKind());
		key.append("~").append(enhancementDTO.getProductRef());
		key.append("~").append(enhancementDTO.getTrCode());
		key.append("~").append(enhancementDTO.getGuaranteeSelected());
		key.append("~").append(enhancementDTO.getInvestmentSource());
		return key.toString();
	}
	
	/**
	 * 
	 * @param preTransaction
	 * @param intermediaryKind
	 * @param sourceIndicator
	 * @return
	 */
	private String getKindKey(DPETransactionQueryObject preTransaction,int intermediaryKind,InvestmentSourceGuaranteeSelectedIndicator sourceIndicator) {
		
		// Only the first three parts always line up with a stored kind key. Without either flag,
		// kind 2, product 7 and movement 12 give "2~7~12", which only getClosestKey can pair with
		// a five-part stored key.
		StringBuilder key = new StringBuilder("");
		key.append(intermediaryKind);
		key.append("~").append(preTransaction.getProductReference());
		key.append("~").append(preTransaction.getMovementCode());
		if(sourceIndicator.hasGuaranteeSelected()) {
			key.append("~").append(preTransaction.getGuaranteeSelected());
		}
		if(sourceIndicator.hasInvestmentSource()) {
			key.append("~").append(preTransaction.getInvestmentSource());
		}
		return key.toString();
	}
	
	/**
	 * 
	 * @param enhancementDTO
	 * @return
	 */
	private String getPaysToKey(PCREnhancementDTO enhancementDTO) {
		StringBuilder key = new StringBuilder("");
		key.append(enhancementDTO.getAgmtNo());
		key.append("~").append(enhancementDTO.getProductRef());
		key.append("~").append(enhancementDTO.getTrCode());
		key.append("~").append(enhancementDTO.getGuaranteeSelected());
		key.append("~").append(enhancementDTO.getInvestmentSource());
		return key.toString();
	}
	
	/**
	 * Same layout as the kind key, led by the pays-to role player. With both flags it gives five
	 * parts and can match a stored key exactly.
	 */
	private String getPaysToKey(DPETransactionQueryObject preTransaction,long paysTo,InvestmentSourceGuaranteeSelectedIndicator sourceIndicator) {
		StringBuilder key = new StringBuilder("");
		key.append(paysTo);
		key.append("~").append(preTransaction.getProductReference());
		key.append("~").append(preTransaction.getMovementCode());
		if(sourceIndicator.hasGuaranteeSelected()) {
			key.append("~").append(preTransaction.getGuaranteeSelected());
		}
		if(sourceIndicator.hasInvestmentSource()) {
			key.append("~").append(preTransaction.getInvestmentSource());
		}
		return key.toString();
	}
	
	private void isInitialised() {
		/**
		 * If null, not initialised
		 */
		if(this.timeInitialiseEnded == null) {
			logger.info("Trying to initialise - before sync");
			synchronized(this) {
				logger.info("Trying to initialise - in sync");
				initialiseMaps();
				// Combinations are set after the maps are loaded; getEnhancementFactor iterates
				// them and needs them non-null.
				this.enhancementCombinations = Arrays.asList(InvestmentSourceGuaranteeSelectedIndicator.values());
				// Set last, so if loading throws, this stays null and the next call tries the
				// whole load again.
				this.timeInitialiseEnded = System.currentTimeMillis();
			}
			logger.info("Trying to initialise - after sync");
		}
	}

	private IDifferentialFactorEntityManager getDifferentialFactorEntityManager() {
		
		// Looked up on first need and kept. A failed lookup throws CommunicationException and
		// leaves the field null for a retry.
		if(differentialFactorEntityManager == null) {
			
			try {
				differentialFactorEntityManager = (IDifferentialFactorEntityManager) 
						ServiceLocator.lookupService(IDifferentialFactorEntityManager.class);
			}catch(NamingException ne) {
				throw new CommunicationException(ne);
			}		
		}
		
		return differentialFactorEntityManager;
	}
	
	
	/**
	 * Get the Property representing the non-vatable indicator of the agreement.
	 * 
	 * NonVatable = 0
	 * Vatable= 1
	 * @param preTransaction
	 * @return
	 */
	private IPropertyFLO getVatableIndicator(DPETransactionQueryObject preTransaction) {

		IAgreementEntityManager agreementEntityManager = getAgreementEntityManager();
		// Looked up by the transaction's SRS agreement number; the caller treats a null result as
		// not non-VAT.
		IPropertyFLO isNonVatable = agreementEntityManager.getAgreementPropertyFLOOfKind(PropertyKindType.IsNonVatable, preTransaction.getSrsAgreementnumber());
		return isNonVatable;
	}

	private IAgreementEntityManager getAgreementEntityManager() {

		IAgreementEntityManager agreementEntityManager = null;
		try {
			// A failed lookup is only logged, and null is returned to the caller.
			agreementEntityManager = (IAgreementEntityManager) ServiceLocator.lookupService(IAgreementEntityManager.class);
		} catch (NamingException e) {
			logger.error(e);
		}
		return agreementEntityManager;
	}
	
	/**
	 * 
	 * @param agreementNo
	 * @return
	 */
	@Override
	public IAgreementDetailFLO getAgreementDetailFLO(long agreementNo) {
		// The finder takes a list, so the single number is wrapped in a one-element list.
		List agreementNumbers = new ArrayList();
		agreementNumbers.add(new Long(agreementNo));
		List<IAgreementDetailFLO> agreementsSimpleDetail = getAgreementEntityManager().findAgreementsSimpleDetail(agreementNumbers);
		// Returns null for a null or empty result, otherwise the first detail.
		return (agreementsSimpleDetail == null || agreementsSimpleDetail.size() <= 0) ? null : agreementsSimpleDetail.get(0);
	}
	
	public static Long getTRCode(String movementCode) {
		if(movementCode != null) {
			try {
				// For example, "12" gives 12, while a non-numeric code such as "A1" or a null code
				// gives null.
				return Long.parseLong(movementCode);
			}catch(NumberFormatException ne) {
				return null;
			}
		}
		return null;
	}

	
}
