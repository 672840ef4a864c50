// Stand-in for the control-panel framework that hosts the panel, which can't be had here.
package com.miranda.icontrol.beans;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Stand-in: a grid layout that places each component over the cells of its
 * {@link MTGridLayoutConstraint}; a component past the declared rows or columns still shows.
 */
public class MTGridLayout extends GridBagLayout {

	private static final long serialVersionUID = 1L;

	/**
	 * @param rows
	 *            declared rows; the grid grows past them where a component lies beyond.
	 * @param cols
	 *            declared columns; likewise.
	 */
	public MTGridLayout(int rows, int cols) {
	}

	@Override
	public void addLayoutComponent(Component comp, Object constraints) {
		MTGridLayoutConstraint cell = (MTGridLayoutConstraint) constraints;
		super.addLayoutComponent(comp, new GridBagConstraints(cell.col, cell.row, cell.width, cell.height, 1, 1,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}
}
