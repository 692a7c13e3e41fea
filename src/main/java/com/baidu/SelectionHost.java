/*
 * A container of ARCellItem entries that can be selected: a switch for whether selection is
 * allowed, index lookup, and per-item selection state set through setSelected, select or deselect.
 */
package com.baidu;

public interface SelectionHost
{
    void setSelectable(final boolean selectable);
    
    boolean isSelectable();
    
    int indexOf(final ARCellItem item);
    
    boolean isSelected(final ARCellItem item);
    
    void setSelected(final ARCellItem item, final boolean selected);
    
    void select(final ARCellItem item);
    
    void deselect(final ARCellItem item);
}
