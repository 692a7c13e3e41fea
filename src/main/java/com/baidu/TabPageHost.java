package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input.layout.widget.animtabhost.AnimTabHost;

/**
 * A page with inner tabs: a row of the tabs' titles over their pages, one page shown at a time.
 * Touching a title shows its page; the owner hears each page that is brought in by its position
 * ({@link TabActionView#onTabSelected}), the first one as soon as the host is made.
 */
public class TabPageHost extends LinearLayout implements AnimTabHost.AnimTabChangedListener {
    /** The title colours of the shown tab and of the others. */
    public static final int SELECTED_COLOR = 0xFF456FFF;
    public static final int NORMAL_COLOR = 0xFF949494;

    public final TabActionView owner;
    public final TextView[] titleViews;
    public final AnimTabHost pages;

    /**
     * Builds the host of the pages (at least one) with their titles (the same order) and shows
     * the page at focus (the first when out of range). The saved state of a re-created screen is not used:
     * the host keeps nothing in it.
     */
    public static TabPageHost create(View[] views, String[] titles, TabActionView owner, int focus, Bundle savedState) {
        TabPageHost host = new TabPageHost(views[0].getContext(), views, titles, owner);
        host.setCurrentTab(focus >= 0 && focus < views.length ? focus : 0);
        return host;
    }

    public TabPageHost(Context context, View[] views, String[] titles, TabActionView owner) {
        super(context);
        this.owner = owner;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout strip = new LinearLayout(context);
        strip.setOrientation(HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        titleViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(context);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            final int position = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            strip.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            titleViews[i] = title;
        }

        pages = new AnimTabHost(context);
        for (View view : views) {
            pages.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setVisibility(GONE);
        }
        pages.setAnimTabChangedListener(this);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public int getCurrentTab() {
        return pages.getCurrentTab();
    }

    /** Shows the page at the position (out of range is ignored). */
    public void setCurrentTab(int position) {
        pages.setCurrentTab(position);
    }

    @Override
    public void onAnimTabChanged(int index) {
        for (int i = 0; i < titleViews.length; i++) {
            titleViews[i].setTextColor(i == index ? SELECTED_COLOR : NORMAL_COLOR);
            titleViews[i].setSelected(i == index);
        }
        if (owner != null) {
            owner.onTabSelected(index);
        }
    }
}
