// Stand-in for the control-panel framework that hosts the panel, which can't be had here.
package com.miranda.icontrol.panel;

import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;

import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Stand-in: builds the framework's group panes.
 */
public class MTGenericPanel {

	/**
	 * Adds to parent, over the given cells, a titled pane laid out as a rows by cols grid.
	 */
	public static JPanel createGroupPane(Container parent, String title, int rows, int cols, int row, int col,
			int height, int width) {
		JPanel pane = new JPanel(new MTGridLayout(rows, cols));
		pane.setBorder(BorderFactory.createTitledBorder(title));
		parent.add(pane, new MTGridLayoutConstraint(row, col, height, width));
		return pane;
	}
}
