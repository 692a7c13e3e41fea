package com.baidu;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.input.ImeService;
import com.baidu.input.ime.cloudinput.CloudOutputService;

/**
 * The cards of the suggestions, one page per suggestion, in a popup over the keyboard that the
 * user swipes through. Closing it without picking tells the unselect listener.
 */
public class CardPager {

    /** Hears that the cards were closed without a pick. */
    public interface OnUnselectCardListener {
        void onUnselectCard();
    }

    public final ImeService service;
    public final CloudCardContract sugState;
    public final ViewPager pager;
    public final PopupWindow window;
    public CloudOutputService[] services = new CloudOutputService[0];
    public OnUnselectCardListener unselectListener;

    public CardPager(ImeService service, CloudCardContract sugState) {
        this.service = service;
        this.sugState = sugState;
        pager = new ViewPager(service);
        pager.setAdapter(new CardAdapter());
        window = new PopupWindow(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> {
            if (unselectListener != null) {
                unselectListener.onUnselectCard();
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.clearOnPageChangeListeners();
        if (listener != null) {
            pager.addOnPageChangeListener(listener);
        }
    }

    public void setUnSelectCardListener(OnUnselectCardListener listener) {
        unselectListener = listener;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * Shows the cards above y (in the keyboard window) at the given position.
     *
     * @param smooth whether to slide to the position
     * @param refresh whether the cards are rebuilt from the services
     */
    public void show(CloudOutputService[] services, int y, int position, boolean smooth, boolean refresh) {
        if (refresh) {
            this.services = services == null ? new CloudOutputService[0] : services;
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        View anchor = service.getWindow() == null ? null : service.getWindow().getWindow().getDecorView();
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (!window.isShowing()) {
            window.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, Math.max(0, y));
        } else {
            window.update(0, Math.max(0, y), -1, -1);
        }
        pager.setCurrentItem(Math.max(0, Math.min(position, this.services.length - 1)), smooth);
    }

    /** One page per suggestion showing its word. */
    final class CardAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return services.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView card = new TextView(container.getContext());
            CloudOutputService s = services[position];
            card.setText(s == null ? "" : s.word);
            card.setGravity(Gravity.CENTER);
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
