/*
 * Works out the multiplier for a transaction's DPE earnings. getEnhancementFactor starts from one.
 * If the product reference is in the cached product set, it looks for a factor row first by the
 * pays-to party of the transaction's agreement, then by intermediary kind. Production-credit
 * transactions with a positive AQC index also get a differential factor multiplied in.
 * isInitialised loads all rows into in-memory maps on first use, and only the sub-agreement to
 * pays-to map is rebuilt later. Both the cached rows and the transaction are turned into the same
 * tilde-joined string keys for lookup.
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
 *	Support lookup of Pren enhancement factor for any given transaction
 *  This singleton class will have a set of Maps that will cache the TA Enhancement factors.
 *  When this class is initialised it will retrieve an set of query DTO's.
 *  This set of DTO's will then be used to create the following Maps to store the enhancement factor.
 *  1. Map containing the DB stored Enhancement factors that are linked to a pays-to agreement.
 *  2. Map containing the DB stored enhancement factors that are linked to an agreement kind.
 *  3. Set containing all the product refs applicable for the pren enhancement factor.  If the transaction product ref is not in this set we know to stop processing.
 *  The pays-to map is refreshed at most once every set length of time.
 *
*/
public class DPEPCREnhancementHelperV2 implements IDPEPCREnhancementFactor {
	public static final long CACHE_TIME_IN_SECONDS = 60 * 60 * 3; // 3 hours default
	/**
	 * 10,800 seconds times 1000 gives 10,800,000 ms. getEnhancementFactor rebuilds the pays-to map
	 * once it is older than this.
	 */
	public static final long CACHE_TIME_IN_MILIS = CACHE_TIME_IN_SECONDS * 1000;
	/**
	 * 600,000 ms. A pays-to rebuild asked for within this window after the last query began is
	 * skipped if a map already exists.
	 */
	public static final long CACHE_TIME_QUERY_MILLIS = 60 * 10 * 1000; // 10 minutes
	
	/**
	 * Set when a pays-to map build finishes. It stays null until the first build.
	 */
	private Long paysToInitialisedTime = null;
	/**
	 * Set when a pays-to query begins. It is used both for the 10-minute window and for the
	 * duration logged after the build.
	 */
	private Long timeCachedQuery;
	private Long timeInitialiseStarted = null;
	/**
	 * Stays null until the first full load finishes. While it is null, isInitialised loads the
	 * caches.
	 */
	private Long timeInitialiseEnded = null;
	private static IDPEPCREnhancementFactor singleton;
	private Map<String, PCREnhancementDTO> enhancement_paysToMap = new HashMap<String, PCREnhancementDTO>();
	private Map<String, PCREnhancementDTO> enhancement_kindMap = new HashMap<String, PCREnhancementDTO>();
	private Set<Long> enhancement_productSet= new HashSet<Long>();
	/**
	 * Agreement numbers taken from the pays-to rows. They are passed to the role query that fills
	 * the sub-to-org map.
	 */
	private Set<Long> enhancement_paysToAgreements = null;
	private Map<Long, Long> enhancement_paysTo_subToOrgMap = null;  // Key = Sub Agmt, value = Org PartyId
	private	List<InvestmentSourceGuaranteeSelectedIndicator> enhancementCombinations = null;
	private Logger logger = Logger.getLogger(DPEPCREnhancementHelperV2.class);
	private IDifferentialFactorEntityManager differentialFactorEntityManager;
	/**
	 * The factor of a row flagged VAT-applicable is used only when the agreement's IsNonVatable
	 * property value equals this.
	 */
	public static final Integer NON_VATABLE = new Integer(0);


	/**
	 * Private Constructor to insure singleton pattern
	 */
	private DPEPCREnhancementHelperV2() {
	}

	/**
	 * Public getter method for this singleton.
	 * Non thread safe getter.  
	 * @return The singleton instance of this class
	 */
	public static IDPEPCREnhancementFactor getInstance() {
		if (singleton == null) {
			singleton = new DPEPCREnhancementHelperV2();
		}
		return singleton;
	}


	/**
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.IDPEPCREnhancementFactor#getEnhancementFactor(za.co.garvevan.agreement.domain.spec.request.behaviourlogic.DPETransactionQueryObject, int)
	 */
	@Override
	public BigDecimal getEnhancementFactor(DPETransactionQueryObject preTransaction, int intermediaryKind) {
		long startTime = System.currentTimeMillis();
		Map<String,Long> stepMap = new LinkedHashMap<>();
		stepMap.put("Start", startTime);
		BigDecimal enhancementFactor = BigDecimal.ONE;
		// The int product reference is boxed as Long because the product set holds Long keys, and
		// an Integer would never equal them.
		Long productRefKey = new Long(preTransaction.getProductReference());

		// The first call loads every cache, which also builds the pays-to map. The age check below
		// then only fires on later calls.
		isInitialised();
		// Example: if the last build finished 3 h 1 min ago, the age exceeds 10,800,000 ms and the
		// map is rebuilt. The map holds sub-agreement to pays-to entries, not factors.
		if (paysToInitialisedTime == null || (System.currentTimeMillis() - paysToInitialisedTime) > CACHE_TIME_IN_MILIS) {
			initialisePaysToMaps();
		}
		stepMap.put("Initialise", System.currentTimeMillis());
		// Products missing from the set skip both key lookups, so the factor stays one. The AQC
		// step below still runs.
		if (enhancement_productSet.contains(productRefKey)) {
			// Maps the transaction's agreement to its pays-to role player. That ID takes the place
			// of the row's agreement number in the key.
			Long paysToAgreement = enhancement_paysTo_subToOrgMap.get(new Long(preTransaction.getSrsAgreementnumber()));
			String key=null;
			PCREnhancementDTO enhancementDto=null;
			if (paysToAgreement != null) {
				// The loop count goes up once for each key stage tried. It shows as loops=1 or
				// loops=2 in the timing log.
				preTransaction.setLoopCount(preTransaction.getLoopCount() + 1);
				// Example key: pays-to 5001, product 12, movement "340", guarantee 1, source 2
				// gives "5001~12~340~1~2". The movement code is appended as text, so a null one
				// becomes "null".
				key = getPaysToKey(preTransaction, paysToAgreement.longValue());
				Set<String> keys = enhancement_paysToMap.keySet();
				if (keys.contains(key)) {
					enhancementDto = enhancement_paysToMap.get(key);
				}
				stepMap.put("PaysTo", System.currentTimeMillis());
			}
			// Runs when there is no pays-to party, or when the pays-to key has no row.
			if (enhancementDto == null) {
				// Not found on Pays To, try Investment Source and grantee
				preTransaction.setLoopCount(preTransaction.getLoopCount() + 1);
				key = getKindKey(preTransaction, intermediaryKind);
				Set<String> keys = enhancement_kindMap.keySet();
				if (keys.contains(key)) {
					enhancementDto = enhancement_kindMap.get(key);
				}
				stepMap.put("Invest guarantee src", System.currentTimeMillis());
			}
			if (enhancementDto != null) {
				// VAT-applicable rows need an agreement property lookup. Their factor is used only
				// when that property exists and its value is 0. Otherwise the factor stays one and
				// only a log line is written.
				if (enhancementDto.getVatstatusApplicable().intValue() == 1) {
					IPropertyFLO prop = getVatableIndicator(preTransaction);
					if (prop != null && NON_VATABLE.equals((Integer) prop.getValue())) {
						logger.info("Enhancement Key used (non VAT) " + enhancementDto.getId());
						enhancementFactor = enhancementDto.getEnhancementFactor();
					}
					else {
						logger.info("Enhancement Key used (non VAT) - FA is Vatable, wrong! - " + enhancementDto.getId());
					}

				}
				else {
					logger.info("Enhancement Key used " + enhancementDto.getId());
					enhancementFactor = enhancementDto.getEnhancementFactor();
				}
				stepMap.put("NonVatable", System.currentTimeMillis());
			}
		}
		// Example: a row factor of 1.10 and an AQC factor of 1.05 give 1.155. If no row matched,
		// the result is just the AQC factor.
		if (preTransaction.getAQCIndex() != null && preTransaction.getAQCIndex().intValue() > 0 
				&& preTransaction.getCommissionKind() == ProductKindEnumeration.PRODUCTIONCREDITS.getValue()) {
			BigDecimal aqcFactor = getAQCEnhanceFactor(preTransaction);
			enhancementFactor  = enhancementFactor.multiply(aqcFactor);
			stepMap.put("AQC", System.currentTimeMillis());
		}		
		// Any exception while building the timing log is swallowed, so logging cannot change the
		// returned factor.
		try {
			stepMap.put("Enhance DPE", System.currentTimeMillis());		
			StringBuilder build = new StringBuilder();
			build.append("Enhancing DPE = ");
			build.append(System.currentTimeMillis() - startTime);
			build.append(" milliseconds . ");
			build.append(" ,loops=");build.append(preTransaction.getLoopCount());
			build.append(" ,Agreement=");build.append(preTransaction.getSrsAgreementnumber());
			build.append(" ,ProdRef=");build.append(preTransaction.getProductReference());
			build.append(" ,CommKind=");build.append(preTransaction.getCommissionKind());
			build.append(" ,Movement="); build.append(preTransaction.getMovementCode());
			build.append(" ,Guarantee=");build.append(preTransaction.getGuaranteeSelected());
			build.append(" ,InvestSrc=");build.append(preTransaction.getInvestmentSource());
			build.append(" ,aqc=");build.append(preTransaction.getAQCIndex());
			build.append("\n");
			// stepMap keeps insertion order, and each step prints the milliseconds since the step
			// before it. Example: Start at t, Initialise at t+5 and PaysTo at t+7 print 0, 5 and
			// 2.
			long t = startTime;
			for (String s : stepMap.keySet()) {
				build.append(String.format("%-40s", s));
				build.append(": ");
				build.append((stepMap.get(s) - t));
				build.append(" ,");
				t = stepMap.get(s);
			}
			logger.info(build.toString());
		}
		catch (Exception e) {
		}
		return enhancementFactor;
	}

	/**
	 * Returns the stored differential percent for the AQC index, used directly as a multiplier. It
	 * returns one when the index is null, when the kind is not production credits, or when no row
	 * exists.
	 */
	private BigDecimal getAQCEnhanceFactor(DPETransactionQueryObject preTransaction) {
		BigDecimal enhFactor = BigDecimal.ONE;
		if (preTransaction.getAQCIndex() == null) {
			return enhFactor;
		}
		// Only production credits get an AQC factor, the same rule as the caller's guard in
		// getEnhancementFactor.
		if (preTransaction.getCommissionKind() != ProductKindEnumeration.PRODUCTIONCREDITS.getValue()) {
			return  enhFactor;
		}
		try {
			DifferentialFactorEntity diffFactorEntity = getDifferentialFactorEntityManager().findDiffFactorForIndex(preTransaction.getAQCIndex());
			return  diffFactorEntity.getPcrEnhancementPercent();
		}
		catch (DataNotFoundException e) {
			return enhFactor;
		}
	}

	/**
	 * First Stage of processing.
	 * Very fast lookup and quick return
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.IDPEPCREnhancementFactor#isProductEnhanced(java.lang.Long, java.lang.Long)
	 */
	@Override
	public boolean isProductEnhanced(Long productRefKey, Long trCode) {
		// Checks only the product set, after the first-use load. trCode does not affect the
		// answer.
		isInitialised();
		return enhancement_productSet.contains(productRefKey);
	}

	
	/**
	 * Builds fresh collections and then swaps the field references, so a reader sees either the
	 * old or the new contents. Rows with an agreement number go to the pays-to map, the others to
	 * the kind map. Every row adds its product. A later row with the same key replaces an earlier
	 * one.
	 */
	private synchronized void initialiseMaps() {
		Map<String, DifferentialFactorEntity> differentialFactorMap = new HashMap<String, DifferentialFactorEntity>();

		IRatingEntityManager ratingEntityManager;
		try {
			ratingEntityManager = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
		}
		catch (NamingException e) {
			throw new CommunicationException("Could not find the IRatingEntityManager", e);
		}

		List<PCREnhancementDTO> allGateWayInvEnhancments = ratingEntityManager.getAllGateWayInvEnhancments();
		Map<String, PCREnhancementDTO> tmpPaysToMap = new HashMap<String, PCREnhancementDTO>();
		Map<String, PCREnhancementDTO> tmpKindMap = new HashMap<String, PCREnhancementDTO>();
		Set<Long> tmpProductSet = new HashSet<Long>();
		Set<Long> tmpPaysToSet = new HashSet<Long>();

		for (PCREnhancementDTO enhancementDTO : allGateWayInvEnhancments) {
			if (enhancementDTO.getAgmtNo() != null) {
				tmpPaysToMap.put(getPaysToKey(enhancementDTO), enhancementDTO);
				tmpPaysToSet.add(enhancementDTO.getAgmtNo());
			}
			else {
				tmpKindMap.put(getKindKey(enhancementDTO), enhancementDTO);
			}
			tmpProductSet.add(enhancementDTO.getProductRef());
		}
		enhancement_paysToMap = tmpPaysToMap;
		enhancement_kindMap = tmpKindMap;
		enhancement_productSet = tmpProductSet;
		// Must be assigned before initialisePaysToMaps, which passes this set to the role query.
		enhancement_paysToAgreements = tmpPaysToSet;
		initialisePaysToMaps();

	}

	/**
	 * If no query began in the last 10 minutes, or none ever began, a new one is stamped and run.
	 * Inside that window it returns early when a map exists. Otherwise it still runs, as on the
	 * first build.
	 */
	private void initialisePaysToMaps() {
		if (timeCachedQuery == null
				|| (System.currentTimeMillis() - timeCachedQuery) > CACHE_TIME_QUERY_MILLIS) {
			// Start a new query
			timeCachedQuery = System.currentTimeMillis();
		}
		else {
			// Use the current active query
			if (enhancement_paysTo_subToOrgMap != null) {
				logger.info("Attempt to initialise PaysToMap, current query active.  Return");
				return;
			}
		}
		Map<Long, Long> tmpMap = new HashMap<Long, Long>();
		IAgreementEntityManager agreementEntityManager;
		try {
			agreementEntityManager = (IAgreementEntityManager) ServiceLocator.lookupService(IAgreementEntityManager.class);
		}
		catch (NamingException e) {
			throw new CommunicationException("Could not find the IRatingEntityManager", e);
		}

		List<AgreementRoleDTO> roleList = new ArrayList<AgreementRoleDTO>();
		roleList = agreementEntityManager.findAgreementRolesOfTypeForRolePlayers(new ArrayList(enhancement_paysToAgreements), RoleKindType.PAYSTO, AgreementRoleDTO.class);
		for (AgreementRoleDTO roleDTO : roleList) {
			// A repeated agreement number keeps the role player of its last role.
			tmpMap.put(roleDTO.getAgreementNumber(), roleDTO.getRolePlayerID());
		}
		enhancement_paysTo_subToOrgMap = tmpMap;
		paysToInitialisedTime = System.currentTimeMillis();
		logger.info("Pays To Map Initialised - Took " + (System.currentTimeMillis() - timeCachedQuery) + " millis");
	}

	/**
	 * The cache-side key puts the row's trCode in the third segment. The transaction side uses the
	 * movement code text there, so both must print the same for a match.
	 */
	private String getKindKey(PCREnhancementDTO enhancementDTO) {

		StringBuilder key = new StringBuilder("");
		key.append(enhancementDTO.getAgmtKind());
		key.append("~").append(enhancementDTO.getProductRef());
		key.append("~").append(enhancementDTO.getTrCode());
		key.append("~").append(enhancementDTO.getGuaranteeSelected());
		key.append("~").append(enhancementDTO.getInvestmentSource());
		return key.toString();
	}

	private String getKindKey(DPETransactionQueryObject preTransaction, int intermediaryKind) {

		StringBuilder key = new StringBuilder("");
		key.append(intermediaryKind);
		key.append("~").append(preTransaction.getProductReference());
		key.append("~").append(preTransaction.getMovementCode());
		key.append("~").append(preTransaction.getGuaranteeSelected());
		key.append("~").append(preTransaction.getInvestmentSource());
		return key.toString();
	}

	private String getPaysToKey(PCREnhancementDTO enhancementDTO) {

		StringBuilder key = new StringBuilder("");
		key.append(enhancementDTO.getAgmtNo());
		key.append("~").append(enhancementDTO.getProductRef());
		key.append("~").append(enhancementDTO.getTrCode());
		key.append("~").append(enhancementDTO.getGuaranteeSelected());
		key.append("~").append(enhancementDTO.getInvestmentSource());
		return key.toString();
	}

	private String getPaysToKey(DPETransactionQueryObject preTransaction, long paysTo) {

		StringBuilder key = new StringBuilder("");
		key.append(paysTo);
		key.append("~").append(preTransaction.getProductReference());
		key.append("~").append(preTransaction.getMovementCode());
		key.append("~").append(preTransaction.getGuaranteeSelected());
		key.append("~").append(preTransaction.getInvestmentSource());
		return key.toString();
	}
	
	private void isInitialised() {
		// Initialise the caches on first use, inside a synchronized block
		if (timeInitialiseEnded == null) {
			logger.info("Trying to initialise - before sync");
			synchronized (this) {
				logger.info("Trying to initialise - in sync");
				initialiseMaps();
				enhancementCombinations = Arrays.asList(InvestmentSourceGuaranteeSelectedIndicator.values());
				timeInitialiseEnded = System.currentTimeMillis();
			}
			logger.info("Trying to initialise - after sync");
		}
	}

	
	/**
	 * Parses the movement code as a number. Example: "340" gives 340, while "A1" and null give
	 * null.
	 */
	public static Long getTRCode(String movementCode) {
		//A null movement code is allowed
		if (movementCode != null) {
			try {
				return Long.parseLong(movementCode);
			}
			catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}


	/**
	 * Looks up the manager on first use and keeps it in the field. A naming failure becomes a
	 * CommunicationException.
	 */
	private IDifferentialFactorEntityManager getDifferentialFactorEntityManager() {
		if (differentialFactorEntityManager == null) {			
			try {
				differentialFactorEntityManager = (IDifferentialFactorEntityManager)ServiceLocator.lookupService(IDifferentialFactorEntityManager.class);
			}
			catch(NamingException e) {
				throw new CommunicationException(e);
			}
			
		}
		return differentialFactorEntityManager;		
	}
/**
 * Delegates the lookup of the non vatable property to the AgreementEntityManager
 * @return the non vatable property of the agreement, may be null
 */
	private IPropertyFLO getVatableIndicator(DPETransactionQueryObject preTransaction) {
		IAgreementEntityManager agreementEntityManager = getAgreementEntityManager();
		IPropertyFLO isNonVatable = agreementEntityManager.getAgreementPropertyFLOOfKind(PropertyKindType.IsNonVatable, preTransaction.getSrsAgreementnumber());
		return isNonVatable;					
	}

	/**
	 * @return the agreement entity manager, or null if the lookup failed
	 */
	private IAgreementEntityManager getAgreementEntityManager() {
		IAgreementEntityManager agreementEntityManager=null;
		try {
			agreementEntityManager = (IAgreementEntityManager)ServiceLocator.lookupService(IAgreementEntityManager.class);
		}
		catch (NamingException e) {
			logger.error(e);
		}
		return agreementEntityManager;
	}
	
	/**
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.IDPEPCREnhancementFactor#getAgreementDetailFLO(long)
	 */
	@Override
	public IAgreementDetailFLO getAgreementDetailFLO(long agreementNo) {
		// Queries a one-element list and returns the first detail, or null if the result is null
		// or empty.
		List agreementNumbers = new ArrayList();
		agreementNumbers.add(new Long(agreementNo));
		List<IAgreementDetailFLO> agreementsSimpleDetail = getAgreementEntityManager().findAgreementsSimpleDetail(agreementNumbers);
		return (agreementsSimpleDetail != null && agreementsSimpleDetail.size() > 0 ) ? agreementsSimpleDetail.get(0) : null;
	}

}
