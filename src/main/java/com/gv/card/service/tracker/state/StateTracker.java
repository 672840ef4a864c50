package com.gv.card.service.tracker.state;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The card's state: hands each feature its handler, pushes the changes that clients request to
 * the owners of their parameters, and keeps the values that the owners set.
 */
public class StateTracker implements Function<StateObserver, StateHandler> {

	/**
	 * Holds only values that owners set; requests never write here.
	 */
	private final Map<String, Object> state = new HashMap<>();
	/**
	 * A parameter claimed by several units maps to the last one.
	 */
	private final Map<String, String> unitIdByParameter = new HashMap<>();
	private final Map<String, StateObserver> ownerByUnitId = new HashMap<>();

	@Override
	public StateHandler apply(StateObserver observer) {
		return new StateHandler() {

			@Override
			public void requestOwnership(Collection<UnitOfWork> unitsOfWork, PushStrategyType pushStrategy) {
				for (UnitOfWork unit : unitsOfWork) {
					// A unit id that is claimed again passes to this observer.
					ownerByUnitId.put(unit.getId(), observer);
					for (String name : unit.getParameterNames()) {
						unitIdByParameter.put(name, unit.getId());
					}
				}
			}

			@Override
			public void set(RuntimeMessage message) {
				// Null values are stored too, and get cannot tell them from parameters never set.
				state.putAll(message.getParameters());
			}
		};
	}

	/**
	 * Pushes a client's requested change once to each unit of work that owns one of its
	 * parameters; parameters that nobody owns are left unchanged.
	 */
	public void request(RuntimeMessage message) {
		// The linked set keeps first-mention order and pushes each unit once, e.g. two parameters
		// of one unit give a single event.
		Set<String> unitIds = new LinkedHashSet<>();
		for (String name : message.getParameters().keySet()) {
			if (unitIdByParameter.containsKey(name)) {
				unitIds.add(unitIdByParameter.get(name));
			}
		}
		for (String unitId : unitIds) {
			// The event carries the whole message, not only this unit's parameters.
			ownerByUnitId.get(unitId).requested(new StateChangeEvent(unitId, message));
		}
	}

	/**
	 * @return the value last set for the parameter, or null if it was never set.
	 */
	public Object get(String name) {
		return state.get(name);
	}
}
