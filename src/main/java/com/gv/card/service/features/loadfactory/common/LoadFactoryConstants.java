/*
 * Holds the SELECTED key, built from the load-factory filter and the "selected" token, whose name
 * is the shared parameter name, and the reboot warning text, whose %s takes a card name.
 */
package com.gv.card.service.features.loadfactory.common;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyWorker;

public class LoadFactoryConstants {

	public static final Key SELECTED = KeyWorker.filter(LoadFactoryFilters.LOAD_FACTORY, null)
			.token(LoadFactoryTokens.FACTORY_DEFAULT_SELECTED);

	public static final String LOAD_FACTORY_WARNING_MESSAGE = "<html><center>Performing a ‘Load Factory’, </center>"
			+ "<center>with ‘Card Parameters’ selected,</center>"
			+ "<center> will reboot the %s</html>";

}
