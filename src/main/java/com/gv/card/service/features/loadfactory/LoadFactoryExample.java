package com.gv.card.service.features.loadfactory;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.loadfactory.ui.LoadFactoryPanel;
import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.gv.card.service.tracker.state.StateTracker;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Runs the feature in a state tracker, as the card service does, and shows the panel, as the
 * control panel does; each request the panel sends prints the resulting state of the card's keys.
 */
public class LoadFactoryExample {

	public static void main(String[] args) {
		StateTracker tracker = new StateTracker();
		Key alarms = () -> "alarms";
		Key parameters = () -> "parameters";
		Key presets = () -> "presets";
		Key network = () -> "network";
		// The provider has no methods, so an empty one will do; init() runs before the panel can
		// send any request.
		new LoadFactoryFeature(tracker, new UiMetadataProvider() {
		}, alarms, parameters, presets, network).init();

		// Each setParameter call becomes a one-parameter request to the tracker; command is
		// ignored.
		MTGenericPanelInterface owner = () -> (name, command, value) -> {
			RuntimeMessage request = new RuntimeMessage();
			request.addParameter(name, value);
			tracker.request(request);
			StringBuilder line = new StringBuilder();
			for (Key key : new Key[] { alarms, parameters, presets, network }) {
				// A key that was never set gives null and prints as unset.
				Object state = tracker.get(key.name());
				line.append(key.name()).append('=').append(state == null ? "unset" : state).append(' ');
			}
			System.out.println(line.toString().trim());
		};

		// Swing components are built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Load Factory");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new LoadFactoryPanel(owner, true, "Card 1", FactoryType.values()));
			frame.pack();
			frame.setVisible(true);
		});
	}
}
