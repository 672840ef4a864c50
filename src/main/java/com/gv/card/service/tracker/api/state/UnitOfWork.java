package com.gv.card.service.tracker.api.state;

import java.util.List;

/**
 * A unit of work: an id and the names of the parameters it watches.
 */
public class UnitOfWork {

	private final String id;
	private final List<String> parameterNames;

	public UnitOfWork(String id, List<String> parameterNames) {
		this.id = id;
		// Kept as given; StateTracker reads the names only when ownership is requested.
		this.parameterNames = parameterNames;
	}

	public String getId() {
		return id;
	}

	public List<String> getParameterNames() {
		return parameterNames;
	}
}
