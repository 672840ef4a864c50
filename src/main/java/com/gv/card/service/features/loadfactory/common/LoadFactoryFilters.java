/*
 * Single filter whose name is PREFIX followed by its own text, so LOAD_FACTORY yields
 * "LoadFactoryFeature-LoadFactory".
 */
package com.gv.card.service.features.loadfactory.common;

import com.gv.card.service.commons.key.Filter;

public enum LoadFactoryFilters implements Filter {

	LOAD_FACTORY("LoadFactory");

	public static final String PREFIX = "LoadFactoryFeature-";
	private String filter;

	private LoadFactoryFilters(String filter) {
		this.filter = filter;
	}

	@Override
	public String filterName() {
		return PREFIX + filter;
	}

}
