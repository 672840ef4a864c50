package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.UnitOfWork;

import java.util.Collection;

/**
 * An observer's link to the state tracker.
 */
public interface StateHandler {

	/**
	 * How requested changes are pushed to the owner.
	 */
	enum PushStrategyType {
		/** Every requested change is pushed, even when the value is unchanged. */
		FORCE_SET
	}

	/**
	 * In StateTracker a later claim on the same unit id or parameter replaces the earlier one, and
	 * the push strategy is ignored.
	 */
	void requestOwnership(Collection<UnitOfWork> unitsOfWork, PushStrategyType pushStrategy);

	/**
	 * Values replace earlier ones with the same name.
	 */
	void set(RuntimeMessage message);

}
