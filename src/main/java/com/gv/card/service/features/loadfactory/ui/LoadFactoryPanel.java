/*
 * Builds a Swing group box with one check box for each requested factory type and a Load Factory
 * button, then sends the user's choice to the owner's proxy. Boxes are laid out in a fixed order
 * (parameters, alarms, network, presets), whatever order the types are passed in. Every box change
 * reruns processFactorySelection, which enables the button only while at least one box is ticked.
 * Pressing the button asks for confirmation, then sends, under the SELECTED key's name, a map from
 * each created box's type name to its ticked state. cleanUp detaches the listeners that
 * initComponents added.
 */
package com.gv.card.service.features.loadfactory.ui;

import com.gv.card.service.features.loadfactory.common.LoadFactoryConstants;
import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.miranda.icontrol.beans.MTBeanConstants;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class LoadFactoryPanel extends JPanel implements ActionListener, ItemListener {

	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger(LoadFactoryPanel.class);
	/** Group box name for the Factory: */
	private static final String FACTORY = "Factory";
	/** Button text: */
	private static final String LOAD_FACTORY = "Load Factory...";
	/** Text for Factory check box */
	private static final String CARD_ALARMS = "Card Alarms";
	private static final String CARD_PARAMETERS = "Card Parameters";
	private static final String CARD_NETWORK = "Network Settings";
	private static final String CARD_PRESETS = "Presets";
	/*** Warning message for loading factory settings */
	public static String LOAD_FACTORY_WARNING_MSG_SEL = "<html><font size=3>Are you sure you want to load card Factory settings for selected items?</font></html>";
	/** Warning title */
	public static final String LOAD_FACTORY_WARNING_TITLE = "Load Factory Settings Confirmation";

	/** Widgets: */
	private MTGenericPanelInterface owner;
	private JCheckBox chkFactoryParameters;
	private JCheckBox chkFactoryAlarms;
	private JCheckBox chkFactoryNetwork;
	private JCheckBox chkFactoryPreset;
	private JButton btnLoadFactory;
	/**
	 * Holds only the boxes actually created, so setEnabledFactoryType ignores types not given to
	 * the constructor.
	 */
	private Map<FactoryType, JCheckBox> factoryTypeToButtonMap;

	public LoadFactoryPanel(MTGenericPanelInterface owner) {
		// Default layout: parameters and alarms, with no reboot warning.
		this(owner, FactoryType.DEFAULT_ALARM, FactoryType.DEFAULT_PARAM);
	}

	public LoadFactoryPanel(MTGenericPanelInterface owner, FactoryType... types) {
		// No reboot warning; the empty card name is never used.
		this(owner, false, "", types);
	}

	public LoadFactoryPanel(MTGenericPanelInterface owner, boolean showRebootWarning, String cardName,
			FactoryType... types) {
		this.owner = owner;
		// Duplicate types collapse in the set, so each box is created once and
		// enabledFactoryTypes.size() counts distinct types.
		initComponents(showRebootWarning, cardName, new HashSet<FactoryType>(Arrays.asList(types)));
	}

	/**
	 * Initialise the GUI components.
	 */
	private void initComponents(boolean showRebootWarning, String cardName,
			HashSet<FactoryType> enabledFactoryTypes) {

		setLayout(new MTGridLayout(1, 1));

		factoryTypeToButtonMap = new HashMap<FactoryType, JCheckBox>();
		// The first size argument grows by 3 for each distinct type, matching the 3-unit step of
		// position below; two types give 6.
		JPanel factory = MTGenericPanel.createGroupPane(this, FACTORY, 3 * enabledFactoryTypes.size(), 16, 0, 0, 1, 1);

		// Starts at 0 and advances by 3 after each box, so every box gets the next slot.
		int position = 0;
		int colWidth = 4;

		if (enabledFactoryTypes.contains(FactoryType.DEFAULT_PARAM)) {
			chkFactoryParameters = new JCheckBox(CARD_PARAMETERS);
			chkFactoryParameters.setFont(MTBeanConstants.fnt10);
			factory.add(chkFactoryParameters, new MTGridLayoutConstraint(position, colWidth, 3, colWidth));
			chkFactoryParameters.addItemListener(this);
			factoryTypeToButtonMap.put(FactoryType.DEFAULT_PARAM, chkFactoryParameters);

			position += 3;
		}

		if (enabledFactoryTypes.contains(FactoryType.DEFAULT_ALARM)) {
			chkFactoryAlarms = new JCheckBox(CARD_ALARMS);
			chkFactoryAlarms.setFont(MTBeanConstants.fnt10);
			factory.add(chkFactoryAlarms, new MTGridLayoutConstraint(position, colWidth, 3, colWidth));
			chkFactoryAlarms.addItemListener(this);
			factoryTypeToButtonMap.put(FactoryType.DEFAULT_ALARM, chkFactoryAlarms);

			position += 3;
		}

		if (enabledFactoryTypes.contains(FactoryType.DEFAULT_NETWORK)) {
			chkFactoryNetwork = new JCheckBox(CARD_NETWORK);
			chkFactoryNetwork.setFont(MTBeanConstants.fnt10);
			factory.add(chkFactoryNetwork, new MTGridLayoutConstraint(position, colWidth, 3, colWidth));
			chkFactoryNetwork.addItemListener(this);
			factoryTypeToButtonMap.put(FactoryType.DEFAULT_NETWORK, chkFactoryNetwork);

			position += 3;
		}

		if (enabledFactoryTypes.contains(FactoryType.DEFAULT_PRESET)) {
			chkFactoryPreset = new JCheckBox(CARD_PRESETS);
			chkFactoryPreset.setFont(MTBeanConstants.fnt10);
			factory.add(chkFactoryPreset, new MTGridLayoutConstraint(position, colWidth, 3, colWidth));
			chkFactoryPreset.addItemListener(this);
			factoryTypeToButtonMap.put(FactoryType.DEFAULT_PRESET, chkFactoryPreset);

			position += 3;
		}

		btnLoadFactory = new JButton(LOAD_FACTORY);
		btnLoadFactory.setFont(MTBeanConstants.fnt10);
		// Placed by the count of distinct types rather than by position; with two types the first
		// argument is 2.
		factory.add(btnLoadFactory, new MTGridLayoutConstraint(enabledFactoryTypes.size(), colWidth * 2, 2, colWidth));
		btnLoadFactory.addActionListener(this);

		// Only the three-argument constructor can turn the warning on; the others pass false.
		if (showRebootWarning && cardName != null) {
			ImageIcon img = new ImageIcon(LoadFactoryPanel.class.getResource("/images/warning.png"));
			JLabel warningImage = new JLabel(img);
			factory.add(warningImage,
					new MTGridLayoutConstraint(enabledFactoryTypes.size() + 4, colWidth * 2, 2, 1));
			JLabel warningmessage = new JLabel(
					String.format(LoadFactoryConstants.LOAD_FACTORY_WARNING_MESSAGE, cardName), SwingConstants.CENTER);
			factory.add(warningmessage,
					new MTGridLayoutConstraint(enabledFactoryTypes.size() + 3, colWidth * 2 + 1, 4, 7));
		}

		// Sets the button's starting state; new check boxes are unticked, so it starts disabled.
		processFactorySelection();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only the Load Factory button's events lead to a send.
		if (e.getSource() == btnLoadFactory) {
			loadFactory();
		}
	}

	private void loadFactory() {
		/** Display a warning message */
		int retVal = JOptionPane.showConfirmDialog(this, LOAD_FACTORY_WARNING_MSG_SEL, LOAD_FACTORY_WARNING_TITLE,
				JOptionPane.OK_CANCEL_OPTION);
		// Cancel, or closing the dialog, returns without sending anything.
		if (retVal != JOptionPane.OK_OPTION) {
			return;
		}

		try {
			// Set each value
			Map<String, Boolean> map = new HashMap<>();

			// Only created boxes get entries, and unticked boxes send false. With alarms ticked
			// and parameters not, the map is {DEFAULT_ALARM=true, DEFAULT_PARAM=false}.
			if (chkFactoryAlarms != null) {
				map.put(FactoryType.DEFAULT_ALARM.toString(), chkFactoryAlarms.isSelected());
			}
			if (chkFactoryParameters != null) {
				map.put(FactoryType.DEFAULT_PARAM.toString(), chkFactoryParameters.isSelected());
			}
			if (chkFactoryNetwork != null) {
				map.put(FactoryType.DEFAULT_NETWORK.toString(), chkFactoryNetwork.isSelected());
			}
			if (chkFactoryPreset != null) {
				map.put(FactoryType.DEFAULT_PRESET.toString(), chkFactoryPreset.isSelected());
			}

			// This name must match the parameter LoadFactoryFeature claimed ownership of and reads
			// the map from.
			owner.getProxy().setParameter(LoadFactoryConstants.SELECTED.name(), "SET", map);

		} catch (Exception e) {
			// Failures are only logged; the user gets no message.
			log.error("loadFactory", e);
		}
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		processFactorySelection();
	}

	private void processFactorySelection() {
		// Each check runs only while no ticked box has been found yet, so the result is the OR of
		// every present box.
		boolean buttonEnabled = false;

		if (!buttonEnabled && chkFactoryParameters != null) {
			buttonEnabled = chkFactoryParameters.isSelected();

		}
		if (!buttonEnabled && chkFactoryAlarms != null) {
			buttonEnabled = chkFactoryAlarms.isSelected();
		}

		if (!buttonEnabled && chkFactoryNetwork != null) {
			buttonEnabled = chkFactoryNetwork.isSelected();
		}

		if (!buttonEnabled && chkFactoryPreset != null) {
			buttonEnabled = chkFactoryPreset.isSelected();
		}

		// Guards calls made before the button exists, since box listeners are attached before the
		// button is built.
		if (btnLoadFactory != null) {
			btnLoadFactory.setEnabled(buttonEnabled);
		}
	}

	/**
	 * Unhook event listeners etc.
	 */
	public void cleanUp() {
		// Each field is null-checked because boxes for types not passed in were never created.
		// Components stay in the panel.
		if (btnLoadFactory != null) {
			btnLoadFactory.removeActionListener(this);
		}

		if (chkFactoryAlarms != null) {
			chkFactoryAlarms.removeItemListener(this);
		}

		if (chkFactoryParameters != null) {
			chkFactoryParameters.removeItemListener(this);
		}

		if (chkFactoryNetwork != null) {
			chkFactoryNetwork.removeItemListener(this);
		}

		if (chkFactoryPreset != null) {
			chkFactoryPreset.removeItemListener(this);
		}

	}

	/**
	 * Enabling or disabling a box leaves its ticked state unchanged, so the button's enabled state
	 * is not recalculated here.
	 */
	public void setEnabledFactoryType(FactoryType type, boolean isEnabled) {
		if (factoryTypeToButtonMap.containsKey(type)) {
			factoryTypeToButtonMap.get(type).setEnabled(isEnabled);
		}
	}
}
