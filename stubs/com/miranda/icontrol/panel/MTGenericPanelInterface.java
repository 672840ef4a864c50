// Stand-in for the control-panel framework that hosts the panel, which can't be had here.
package com.miranda.icontrol.panel;

/**
 * Stand-in: a panel's owner, whose proxy is the link to the card.
 */
public interface MTGenericPanelInterface {

	/**
	 * Sends requests to the card.
	 */
	interface Proxy {
		void setParameter(String name, String command, Object value);
	}

	Proxy getProxy();

}
