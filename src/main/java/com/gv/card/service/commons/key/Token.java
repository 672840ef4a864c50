package com.gv.card.service.commons.key;

/**
 * The last part of a key's name.
 */
public interface Token {

	/**
	 * Comes after the filter's name and a dot in a KeyWorker key.
	 */
	String tokenName();

	boolean equalsName(String otherName);

}
