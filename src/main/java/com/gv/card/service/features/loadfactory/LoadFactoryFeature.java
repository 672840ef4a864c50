/*
 * Receives a client's load-factory choice as a map from factory-type names to booleans and
 * republishes each entry under one of four keys given to the constructor. init requests ownership
 * of a unit of work with id LOAD_FACTORY_SELECTED_ID and the single parameter name
 * SELECTED.name(), the same name the panel uses when it sends its map. requested() passes events
 * with that id to setLoadFactorySelected, which builds a fresh RuntimeMessage and pushes it
 * through the state handler. Types missing from the incoming map are left out of the outgoing
 * message; they are not set to false.
 */
package com.gv.card.service.features.loadfactory;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.features.loadfactory.common.LoadFactoryConstants;
import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;

public class LoadFactoryFeature extends AbstractFeature {

	/**
	 * Used both when requesting ownership and to filter events in requested(), so the two uses
	 * must stay the same string.
	 */
	private static final String LOAD_FACTORY_SELECTED_ID = "LoadFactorySelectedId";
	private final UiMetadataProvider uiMetadataProvider;
	/**
	 * Only name() is read from these keys; it becomes the parameter name in the message pushed by
	 * setLoadFactorySelected.
	 */
	private final Key LOAD_FACTORY_ALARM;
	private final Key LOAD_FACTORY_PARAM;
	private final Key LOAD_FACTORY_PRESET;
	private final Key LOAD_FACTORY_NETWORK;

	public LoadFactoryFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider,
			Key loadFactoryAlarmKey, Key loadFactoryParamKey, Key loadFactoryPresetKey, Key loadFactoryNetworkKey) {
		super(stateHandler);
		this.uiMetadataProvider = uiMetadataProvider;
		LOAD_FACTORY_ALARM = loadFactoryAlarmKey;
		LOAD_FACTORY_PARAM = loadFactoryParamKey;
		LOAD_FACTORY_PRESET = loadFactoryPresetKey;
		LOAD_FACTORY_NETWORK = loadFactoryNetworkKey;

	}

	@Override
	public void init() {
		requestOwnership();
	}

	private void requestOwnership() {
		StateHandler stateHandler = getStateHandler();
		// Exactly one unit of work is claimed, holding exactly one parameter name.
		stateHandler.requestOwnership(Collections.singleton(new UnitOfWork(LOAD_FACTORY_SELECTED_ID,
				Arrays.asList(LoadFactoryConstants.SELECTED.name()))), StateHandler.PushStrategyType.FORCE_SET);
	}


	@Override
	public String getInfo() {
		return "LoadFactoryFeature";
	}

 

	@Override
	public void requested(StateChangeEvent event) {
		String id = event.getId();
		// Events for any other id are ignored.
		if (id.equals(LOAD_FACTORY_SELECTED_ID)) {
			setLoadFactorySelected(event);
		}

	}

	private void setLoadFactorySelected(StateChangeEvent event) {
		RuntimeMessage runtimeMessage = event.getState();
		Object obj = runtimeMessage.getParameter(LoadFactoryConstants.SELECTED.name());
		// A null or non-Map parameter fails this test, so nothing is pushed. The cast below does
		// not check that the values are Booleans.
		if (obj instanceof Map) {
			Map<String, Boolean> loadFactorySelection = (Map<String, Boolean>) obj;
			RuntimeMessage stateChanged = new RuntimeMessage();

			// For example, {DEFAULT_ALARM=true, DEFAULT_PARAM=false} gives a message with the
			// alarm key's name set to true and the param key's name set to false, with no network
			// or preset entries.
			if (loadFactorySelection.containsKey(FactoryType.DEFAULT_ALARM.toString())) {
				stateChanged.addParameter(LOAD_FACTORY_ALARM.name(),
						loadFactorySelection.get(FactoryType.DEFAULT_ALARM.toString()));
			}

			if (loadFactorySelection.containsKey(FactoryType.DEFAULT_PARAM.toString())) {
				stateChanged.addParameter(LOAD_FACTORY_PARAM.name(),
						loadFactorySelection.get(FactoryType.DEFAULT_PARAM.toString()));
			}

			if (loadFactorySelection.containsKey(FactoryType.DEFAULT_NETWORK.toString())) {
				stateChanged.addParameter(LOAD_FACTORY_NETWORK.name(),
						loadFactorySelection.get(FactoryType.DEFAULT_NETWORK.toString()));
			}

			if (loadFactorySelection.containsKey(FactoryType.DEFAULT_PRESET.toString())) {
				stateChanged.addParameter(LOAD_FACTORY_PRESET.name(),
						loadFactorySelection.get(FactoryType.DEFAULT_PRESET.toString()));
			}
			// Runs for any Map, so an empty map pushes a message with no parameters.
			getStateHandler().set(stateChanged);
		}
	}


}
