// Stand-in for the control-panel framework that hosts the panel, which can't be had here.
package com.miranda.icontrol.beans;

/**
 * Stand-in: the cells a component covers in an {@link MTGridLayout}.
 */
public class MTGridLayoutConstraint {

	final int row;
	final int col;
	final int height;
	final int width;

	public MTGridLayoutConstraint(int row, int col, int height, int width) {
		this.row = row;
		this.col = col;
		this.height = height;
		this.width = width;
	}
}
