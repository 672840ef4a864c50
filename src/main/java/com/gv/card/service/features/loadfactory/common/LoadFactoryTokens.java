/*
 * Single token named "selected"; equalsName is a case-sensitive exact match and returns false for
 * null.
 */
package com.gv.card.service.features.loadfactory.common;

import com.gv.card.service.commons.key.Token;

public enum LoadFactoryTokens implements Token {

	FACTORY_DEFAULT_SELECTED("selected");

	private String token;

	private LoadFactoryTokens(String token) {
		this.token = token;
	}

	@Override
	public String tokenName() {
		return token;
	}

	@Override
	public boolean equalsName(String otherName) {
		return token.equals(otherName);
	}
}
