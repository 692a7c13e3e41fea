/*
 * Base RecyclerView holder that null-checks the item view and requires subclasses to expose the
 * row's icon, action view, progress bar and root view.
 */
package com.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSkinViewHolder extends RecyclerView.ViewHolder {
    public BaseSkinViewHolder(View itemView) {
        super(itemView);
        Preconditions4.checkNotNullParameter(itemView, "itemView");
    }

    public abstract ImageView getIconView();

    public abstract View getActionView();

    public abstract ProgressBar getProgressBar();

    public abstract View getItemRoot();
}
