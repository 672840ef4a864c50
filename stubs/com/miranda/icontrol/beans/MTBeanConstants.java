// Stand-in for the control-panel framework that hosts the panel, which can't be had here.
package com.miranda.icontrol.beans;

import java.awt.Font;

/**
 * Stand-in: the fonts the panel uses.
 */
public class MTBeanConstants {

	public static final Font fnt10 = new Font(Font.DIALOG, Font.PLAIN, 10);

}
