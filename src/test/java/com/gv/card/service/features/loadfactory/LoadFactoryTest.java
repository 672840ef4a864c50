/*
 * Drives the load-factory feature through a real StateTracker and checks the values it sets, read
 * back with tracker.get. A request goes to tracker.request, which pushes it to whichever unit of
 * work owns the parameter, and the feature's handler.set writes the results into the tracker's
 * state map. The panel test wires the panel's proxy straight to tracker.request, so a click
 * travels from panel to tracker to feature to state. JUnit builds a fresh test instance per test,
 * so each test gets its own tracker and feature.
 */
package com.gv.card.service.features.loadfactory;

import static com.gv.card.service.features.loadfactory.ui.LoadFactoryPanelTest.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.loadfactory.common.LoadFactoryConstants;
import com.gv.card.service.features.loadfactory.ui.LoadFactoryPanel;
import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.state.StateTracker;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Test;

public class LoadFactoryTest {

	private final StateTracker tracker = new StateTracker();
	private LoadFactoryFeature feature;

	@Before
	public void startFeature() {
		// The four keys' names are the state names that the assertions read back.
		feature = new LoadFactoryFeature(tracker, null, () -> "alarms", () -> "parameters", () -> "presets",
				() -> "network");
		feature.init();
	}

	private RuntimeMessage message(String name, Object value) {
		RuntimeMessage message = new RuntimeMessage();
		message.addParameter(name, value);
		return message;
	}

	/**
	 * Clicks "Load Factory..." and presses the given button of the confirmation dialog once it
	 * has shown: JOptionPane resets its value when its dialog shows, so an earlier press is lost.
	 */
	private void loadFactory(LoadFactoryPanel panel, String answerKey) {
		AWTEventListener answering = event -> {
			if (event.getID() == ComponentEvent.COMPONENT_SHOWN && event.getSource() instanceof JDialog) {
				JDialog dialog = (JDialog) event.getSource();
				// invokeLater defers the click until the show event has been handled.
				SwingUtilities.invokeLater(
						() -> button(dialog, JButton.class, UIManager.getString(answerKey)).doClick());
			}
		};
		// The listener must be registered before the click, because the dialog shows during it.
		Toolkit.getDefaultToolkit().addAWTEventListener(answering, AWTEvent.COMPONENT_EVENT_MASK);
		try {
			button(panel, JButton.class, "Load Factory...").doClick();
		} finally {
			// Removing the listener in finally stops it from answering later dialogs, even if the
			// click throws.
			Toolkit.getDefaultToolkit().removeAWTEventListener(answering);
		}
	}

	/**
	 * The timeout ends the test if the dialog is never answered and stays open.
	 */
	@Test(timeout = 20000)
	public void confirmedLoadFactorySetsTheShownTypesThroughTheFeature() {
		// No network box is shown, so network must stay unset even after a confirmed load.
		LoadFactoryPanel panel = new LoadFactoryPanel(
				() -> (name, command, value) -> tracker.request(message(name, value)), FactoryType.DEFAULT_ALARM, FactoryType.DEFAULT_PARAM, FactoryType.DEFAULT_PRESET);
		// Ticking alarms and presets leaves the shown parameters box unticked, which is why
		// parameters is expected as false rather than unset.
		button(panel, JCheckBox.class, "Card Alarms").doClick();
		button(panel, JCheckBox.class, "Presets").doClick();

		// Cancelling must leave the state untouched.
		loadFactory(panel, "OptionPane.cancelButtonText");
		assertNull(tracker.get("alarms"));

		loadFactory(panel, "OptionPane.okButtonText");
		assertEquals(true, tracker.get("alarms"));
		assertEquals(false, tracker.get("parameters"));
		assertEquals(true, tracker.get("presets"));
		assertNull(tracker.get("network"));
	}

	@Test
	public void requestsTheFeatureDoesNotHandleSetNothing() {
		Map<String, Boolean> all = new HashMap<>();
		all.put(FactoryType.DEFAULT_ALARM.toString(), true);
		// A plain string instead of a selection map is expected to set nothing.
		tracker.request(message(LoadFactoryConstants.SELECTED.name(), "SET"));
		// An id the feature never registered is expected to be ignored.
		feature.requested(new StateChangeEvent("OtherId", message(LoadFactoryConstants.SELECTED.name(), all)));
		// No unit owns "parameters", so the tracker's request drops it before it reaches any
		// owner.
		tracker.request(message("parameters", true));
		assertNull(tracker.get("alarms"));
		assertNull(tracker.get("parameters"));
	}

	@Test
	public void featureSetsOnlyTheTypesPresentInTheMap() {
		Map<String, Boolean> selected = new HashMap<>();
		selected.put(FactoryType.DEFAULT_ALARM.toString(), true);
		tracker.request(message(LoadFactoryConstants.SELECTED.name(), selected));
		selected.clear();
		selected.put(FactoryType.DEFAULT_NETWORK.toString(), true);
		selected.put(FactoryType.DEFAULT_PARAM.toString(), false);
		tracker.request(message(LoadFactoryConstants.SELECTED.name(), selected));
		assertEquals(true, tracker.get("network"));
		assertEquals(false, tracker.get("parameters"));
		// The second map lacks alarms, so alarms keeps the true set by the first request: types
		// absent from a map are left alone, not reset.
		assertEquals(true, tracker.get("alarms"));
		assertNull(tracker.get("presets"));
	}
}
