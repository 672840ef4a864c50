package com.gv.card.service.commons.key;

/**
 * Builds keys whose name joins a filter's name and a token's name, e.g.
 * "LoadFactoryFeature-LoadFactory.selected".
 */
public class KeyWorker {

	private final Filter filter;

	private KeyWorker(Filter filter) {
		this.filter = filter;
	}

	/**
	 * @param unused null in every call.
	 */
	public static KeyWorker filter(Filter filter, Object unused) {
		return new KeyWorker(filter);
	}

	public Key token(Token token) {
		// Built once here; the returned key gives this same string on every call.
		String name = filter.filterName() + "." + token.tokenName();
		return () -> name;
	}
}
