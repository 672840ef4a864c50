/*
 * Builds panels whose owner's proxy discards every request, so only the Swing component tree and
 * its enabled states are checked. Components are found by their text through the all and button
 * helpers, which LoadFactoryTest reuses to click the same panel.
 */
package com.gv.card.service.features.loadfactory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.junit.Test;

public class LoadFactoryPanelTest {

	private final MTGenericPanelInterface owner = () -> (name, command, value) -> {
	};

	/**
	 * Every component of the given type in the container's tree, in the order they were added.
	 */
	public static <T extends Component> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		// The search is depth-first, and a matching container is listed before its own children.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(all((Container) component, type));
			}
		}
		return found;
	}

	public static <T extends AbstractButton> T button(Container container, Class<T> type, String text) {
		// get() throws NoSuchElementException when no button has that text, so a missing label
		// fails the test at this point.
		return all(container, type).stream().filter(button -> text.equals(button.getText())).findFirst().get();
	}

	@Test
	public void showsABoxForEachGivenTypeOnly() {
		// The expected list follows the enum's declaration order rather than the order of the
		// arguments.
		LoadFactoryPanel panel = new LoadFactoryPanel(owner, FactoryType.DEFAULT_NETWORK, FactoryType.DEFAULT_PARAM);
		assertEquals(Arrays.asList("Card Parameters", "Network Settings"),
				all(panel, JCheckBox.class).stream().map(JCheckBox::getText).collect(Collectors.toList()));
	}

	@Test
	public void buttonIsEnabledOnlyWhileAShownBoxIsTicked() {
		LoadFactoryPanel panel = new LoadFactoryPanel(owner, FactoryType.values());
		JButton load = button(panel, JButton.class, "Load Factory...");
		JCheckBox parameters = button(panel, JCheckBox.class, "Card Parameters");
		JCheckBox presets = button(panel, JCheckBox.class, "Presets");
		// Trace: nothing ticked gives disabled; ticking parameters enables the button; swapping to
		// presets keeps it enabled; unticking presets leaves nothing ticked, so it is disabled
		// again.
		assertFalse(load.isEnabled());
		parameters.doClick();
		assertTrue(load.isEnabled());
		parameters.doClick();
		presets.doClick();
		assertTrue(load.isEnabled());
		presets.doClick();
		assertFalse(load.isEnabled());
	}

	@Test
	public void setEnabledFactoryTypeDisablesOnlyAShownBox() {
		LoadFactoryPanel panel = new LoadFactoryPanel(owner);
		// The presets call must not throw, and the parameters box must stay enabled.
		panel.setEnabledFactoryType(FactoryType.DEFAULT_ALARM, false);
		panel.setEnabledFactoryType(FactoryType.DEFAULT_PRESET, false);
		assertFalse(button(panel, JCheckBox.class, "Card Alarms").isEnabled());
		assertTrue(button(panel, JCheckBox.class, "Card Parameters").isEnabled());
	}

	@Test
	public void afterCleanUpTickingLeavesTheButtonAlone() {
		LoadFactoryPanel panel = new LoadFactoryPanel(owner);
		// After cleanUp, ticking a box must no longer enable the button.
		panel.cleanUp();
		button(panel, JCheckBox.class, "Card Alarms").doClick();
		assertFalse(button(panel, JButton.class, "Load Factory...").isEnabled());
	}

	@Test
	public void rebootWarningNamesTheCardUnlessTheNameIsNull() {
		List<JLabel> labels = all(new LoadFactoryPanel(owner, true, "Card 7", FactoryType.DEFAULT_PARAM), JLabel.class);
		// The first label carries the icon and the second carries the warning text; with a null
		// card name the panel has no labels at all.
		assertNotNull(labels.get(0).getIcon());
		assertTrue(labels.get(1).getText().contains("will reboot the Card 7"));
		assertTrue(all(new LoadFactoryPanel(owner, true, null, FactoryType.DEFAULT_PARAM), JLabel.class).isEmpty());
	}
}
