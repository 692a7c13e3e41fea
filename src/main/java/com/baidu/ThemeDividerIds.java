/*
 * Holds one generated integer resource identifier for a theme divider.
 */
package com.baidu;

public final class ThemeDividerIds {

	public static final int torviria_card_theme_divider_rom15_0 = 2131559244;
}
