package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * Search criteria handed to a finder.
 */
public class GenericQueryDO implements Serializable {

	/**
	 * Declares no fields; instances carry no criteria of their own.
	 */
	private static final long serialVersionUID = 1L;
}
