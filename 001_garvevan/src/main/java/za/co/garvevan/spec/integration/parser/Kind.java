package za.co.garvevan.spec.integration.parser;

/**
 * Bean to temporarily hold the kind.
 */
class Kind {
	/**
	 * Holds the oid exactly as it was passed to the constructor.
	 */
	private int oid;

	public Kind(int stype_oid){
		this.oid = stype_oid;
	}

	public int getOid() {
		return oid;
	}

}
