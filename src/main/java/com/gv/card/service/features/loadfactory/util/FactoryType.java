package com.gv.card.service.features.loadfactory.util;

/**
 * The factory settings a card can load; the constant names are the keys of the selection map.
 */
public enum FactoryType {

	/**
	 * These names, as given by toString(), are the selection map's keys.
	 */
	DEFAULT_ALARM, DEFAULT_PARAM, DEFAULT_NETWORK, DEFAULT_PRESET;

}
