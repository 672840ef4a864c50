package com.gv.card.service.commons.key;

/**
 * Names a parameter of the card's state.
 */
public interface Key {

	/**
	 * Used as the parameter's name in messages and in the tracker's state.
	 */
	String name();

}
