/*
 * Wraps a list item view for a RecyclerView. It caches child views by id and remembers the item's
 * first background and title colors so that applyColors can restore them later. The selected and
 * checkable flags are plain state that callers set and read.
 */
package com.baidu;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

public class PreferenceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ColorStateList defaultTextColors;
    public final Drawable defaultBackground;
    public boolean selected;
    public boolean checkable;
    /**
     * Starts with capacity 4. The constructor stores entries even when findViewById returns null.
     */
    public final SparseArray<View> viewCache = new SparseArray(4);

    public PreferenceViewHolder(View itemView) {
        super(itemView);
        TextView title = (TextView)itemView.findViewById(16908310);
        this.viewCache.put(16908310, title);
        this.viewCache.put(16908304, itemView.findViewById(16908304));
        this.viewCache.put(16908294, itemView.findViewById(16908294));
        this.viewCache.put(16908312, itemView.findViewById(16908312));
        this.viewCache.put(16908312, itemView.findViewById(16908312));
        // Captured once at construction; applyColors treats this as the background to restore.
        this.defaultBackground = itemView.getBackground();
        if (title != null) {
            this.defaultTextColors = title.getTextColors();
        }

    }

    public View getCachedView(int identifier) {
        View v = this.viewCache.get(identifier);
        // A null stored by the constructor reads back the same as a missing key, so such ids fall
        // through to a fresh findViewById.
        if (v != null) {
            return v;
        } else {
            v = this.itemView.findViewById(identifier);
            // Misses are not cached, so a view that is absent is searched for again on each call.
            if (v != null) {
                this.viewCache.put(identifier, v);
            }

            return v;
        }
    }

    public boolean getCheckable() {
        return this.checkable;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setDividerVisible(boolean visible) {
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    // Restores the item's original background and title colors.
    public void applyColors() {
        Drawable background = this.itemView.getBackground();
        // Compares by reference, so an equal but distinct drawable is still replaced.
        if (background != this.defaultBackground) {
            ViewCompat.setBackground(this.itemView, this.defaultBackground);
        }

        TextView title = (TextView)this.getCachedView(16908310);
        // Skipped when the title is absent or no colors were captured; the equals check avoids
        // resetting identical colors.
        if (title != null && this.defaultTextColors != null && !title.getTextColors().equals(this.defaultTextColors)) {
            title.setTextColor(this.defaultTextColors);
        }

    }
}
