package com.baidu.input.ime.editor.popupdelegate.logomenu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.input_vivo.R;

/**
 * Title bar of a page opened from the keyboard's logo menu: a back button on the left and the
 * page's title in the middle.
 */
public class LogoSecondPageTitleView extends FrameLayout {

    /** The pages that have this title bar; each gives the title text. */
    public enum PAGETYPE {
        LOGOMENU(R.string.logo_page_title_menu),
        LAZYCORPU(R.string.logo_page_title_lazy_corpus),
        KEYTOUCHSETTING(R.string.logo_page_title_key_touch);

        public final int titleRes;

        PAGETYPE(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    /** Called when the back button is tapped. */
    public interface OnBackClickListener {
        void onBackClick();
    }

    public final PAGETYPE pageType;
    public final TextView backView;
    public final TextView titleView;
    private OnBackClickListener onBackClickListener;

    public LogoSecondPageTitleView(Context context, PAGETYPE pageType) {
        super(context);
        this.pageType = pageType;
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);

        backView = new TextView(context);
        backView.setText("‹");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(padding, 0, padding, 0);
        backView.setContentDescription(context.getString(R.string.logo_page_back));
        backView.setOnClickListener(v -> {
            if (onBackClickListener != null) {
                onBackClickListener.onBackClick();
            }
        });
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setText(pageType.titleRes);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }
}
