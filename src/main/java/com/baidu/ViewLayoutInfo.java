/*
 * Exposes grid geometry for a view: counts, spacing, per-cell sizes and offsets, plus the view.
 */
package com.baidu;

import android.view.View;

public interface ViewLayoutInfo {
	int getColumnCount();
	
	int getRowCount();
	
	int getSpacing();
	
	int[] getCellWidths();
	
	int[] getCellHeights();
	
	int[] getCellOffsets();
	
	View getView();
}
