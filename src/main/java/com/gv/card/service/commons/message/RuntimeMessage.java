package com.gv.card.service.commons.message;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named parameters and their values, as requested of or set on the card's state.
 */
public class RuntimeMessage {

	/**
	 * Keeps insertion order; adding a name again replaces its value but keeps its place.
	 */
	private final Map<String, Object> parameters = new LinkedHashMap<>();

	public void addParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Object getParameter(String name) {
		return parameters.get(name);
	}

	public Map<String, Object> getParameters() {
		// Read-only view that still shows later additions to this message.
		return Collections.unmodifiableMap(parameters);
	}
}
