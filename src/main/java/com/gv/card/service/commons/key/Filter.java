package com.gv.card.service.commons.key;

/**
 * The first part of a key's name.
 */
public interface Filter {

	/**
	 * Joined with a dot before the token's name by KeyWorker.
	 */
	String filterName();

}
