/*
 * Base for items that hold a settable priority and a checked flag, and that sort in ascending
 * order of priority.
 */
package com.baidu;

public abstract class AbstractPriorityItem
        implements PriorityItem
{
    public boolean checked;
    public int priority = 0;

    @Override
    public int getPriority()
    {
        return this.priority;
    }

    public final boolean isChecked()
    {
        return this.checked;
    }

    public final void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    /**
     * Orders by ascending priority: 1 against 3 gives -2, so the item with the lower priority
     * sorts first.
     */
    @Override
    public int compareTo(PriorityItem other)
    {
        return this.priority - other.getPriority();
    }
}
