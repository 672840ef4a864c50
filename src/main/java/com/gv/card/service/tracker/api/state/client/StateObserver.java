package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.tracker.api.state.StateChangeEvent;

/**
 * Told of the changes requested of the units of work it owns.
 */
public interface StateObserver {

	/**
	 * In StateTracker, called once per owned unit, however many of its parameters the message
	 * holds.
	 */
	void requested(StateChangeEvent event);

}
