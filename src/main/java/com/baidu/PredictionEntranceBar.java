package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;
import com.baidu.stats.impl.TraceStats;
import com.baidu.util.GraphicsLibrary;

/**
 * Fields and methods of this bar are used in a fixed order: initView creates the views and the
 * icon animation, and theme and content calls read them.
 */
public class PredictionEntranceBar extends BaseEntranceBar implements View.OnHoverListener {

    /**
     * Text to show, plus how many leading chars get the highlight color; 0 or less means no
     * highlight.
     */
    public static class EntranceContent {
        public String text;
        public int highlightLength;
    }

    public Presenter presenter;

    public ImeTextView textView;
    public ImageView iconView;
    public ImageView configView;
    public AccessibilityHelper3 accessibilityHelper;

    /**
     * One-shot frame animation played on the icon when the shown text changes. It is created in
     * initView and dropped on release.
     */
    public AnimationDrawable iconAnimation;
    /**
     * Scale for the icon, the config view and the text size in game floating mode; 0.8 times the
     * base 18 gives 14.4 dp text.
     */
    public float scale = 0.8F;

    /**
     * This value is read fresh on each call, so the mode can differ between height, color and
     * theme queries.
     */
    public final boolean isGameFloat() {
        AppMethodBeat.i(127826);
        boolean gameFloatCand = ImeGlobal.imeService.isGameFloatCand();
        AppMethodBeat.o(127826);
        return gameFloatCand;
    }

    @Override
    public void applyTheme() {
        AppMethodBeat.i(127851);
        if (container == null) {
            AppMethodBeat.o(127851);
            return;
        }

        Bitmap iconNormal;
        // Custom active themes tint the settings icon with the icon color. The lighting filter,
        // with multiply 0, paints the animation frames in the highlight color while keeping their
        // alpha. Other themes keep the original colors.
        if (isActive() && !isDefaultTheme()) {
            Bitmap original = BitmapFactory.decodeResource(getResources(),
                    R.drawable.prediction_setting_normal);
            iconNormal = GraphicsLibrary.getBitmapByColor(original, getIconColor());
            iconAnimation.setColorFilter(new LightingColorFilter(0, getHighlightColor()));
        } else {
            iconNormal = BitmapFactory.decodeResource(getResources(), R.drawable.prediction_setting_normal);
            iconAnimation.setColorFilter(null);
        }
        BitmapDrawable bgIconNormal = new BitmapDrawable(getResources(),
                iconNormal);
        DrawableWrapper3 iconNormalDrawable = new DrawableWrapper3(bgIconNormal);
        configView.setImageDrawable(iconNormalDrawable);

        int color;
        if (isGameFloat()) {
            // Game floating mode uses a fixed opaque dark background and leaves dividers and hint
            // color as initView set them.
            color = 0xff121712;
        } else {
            color = getBackgroundColor();
            if (isActive() && !isDefaultTheme()) {
                // Dividers take the text color at alpha 0x20, about 12 percent, so they follow the
                // theme.
                barView.findViewById(R.id.top_divider).setBackgroundColor(
                        FrontUtils.setAlphaChannel(getTextColor(), 0x20));
                barView.findViewById(R.id.bottom_divider).setBackgroundColor(
                        FrontUtils.setAlphaChannel(getTextColor(), 0x20));
                barView.findViewById(R.id.bottom_divider).setVisibility(View.VISIBLE);
                // The hint uses the text color at alpha 0x99, about 60 percent.
                textView.setHintTextColor(FrontUtils.setAlphaChannel(getTextColor(), 0x99));
            } else {
                barView.findViewById(R.id.bottom_divider).setVisibility(View.GONE);
                // The default theme hides the bottom divider and uses a fixed light hint color.
                textView.setHintTextColor(0xffd6ddeb);
            }
        }

        ColorDrawable bk = new ColorDrawable(color);
        ViewUtils3.setBackground(container, bk);

        AppMethodBeat.o(127851);
    }

    @Override
    public int getBarHeight() {
        AppMethodBeat.i(127837);
        // getBarHeight goes through computeBarHeight, so callers of either method get the
        // game-mode reduction.
        int h = computeBarHeight();
        AppMethodBeat.o(127837);
        return h;
    }

    @Override
    public int getTextColor() {
        AppMethodBeat.i(127847);
        if (!isGameFloat()) {
            // Both branches start from the base class color; game floating mode passes the smaller
            // factor, 0.3 instead of 0.6.
            int textColor = FrontUtils.scaleAlpha(super.getTextColor(), 0.6f);
            AppMethodBeat.o(127847);
            return textColor;
        } else {
            int textColor = FrontUtils.scaleAlpha(super.getTextColor(), 0.3f);
            AppMethodBeat.o(127847);
            return textColor;
        }
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public int computeBarHeight() {
        AppMethodBeat.i(127828);
        if (!isGameFloat()) {
            int barHeight = super.computeBarHeight();
            AppMethodBeat.o(127828);
            return barHeight;
        } else {
            // The multiply happens before the divide, so a base height of 100 gives 200 / 3 = 66.
            int barHeight = super.computeBarHeight() * 2 / 3;
            AppMethodBeat.o(127828);
            return barHeight;
        }
    }

    @Override
    public void onAttach() {
        AppMethodBeat.i(127829);
        super.onAttach();
        textView.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        // refresh does not read its flag; it always reapplies the theme and redraws the current
        // data.
        refresh(ImeSettingsLoader.candidateEnabled
                || VivoNightModeHelper.isNightModeEnabled(getContext()));
        // The presenter is optional: it is set through setPresenter and cleared on release.
        if (presenter != null) {
            presenter.onAttach();
        }
        AppMethodBeat.o(127829);
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(127832);
        super.onDetach();
        if (presenter != null) {
            presenter.onDetach();
        }
        AppMethodBeat.o(127832);
    }

    @Override
    public boolean onHover(View targetView, MotionEvent event) {
        AppMethodBeat.i(127850);
        AccessibilityTipManager t = ImeGlobal.currentInputState;
        // Hover events are consumed only while touch exploration is active. Otherwise false is
        // returned, so the views handle hover as usual.
        if (t != null && t.isTouchExploration()) {
            if (accessibilityHelper == null) {
                accessibilityHelper = new AccessibilityHelper3();
            }
            int action = event.getAction();
            // The same accessibility string is used for both the bar and the text view. Enter and
            // exit go to the helper, and other hover actions are consumed without effect.
            String des = ImeGlobal.imeService.getString(R.string.voice_bar_accessibility_disable);
            switch (action) {
                case MotionEvent.ACTION_HOVER_ENTER: {
                    accessibilityHelper.handleHover(barView, des, action);
                    break;
                }
                case MotionEvent.ACTION_HOVER_EXIT: {
                    accessibilityHelper.handleHover(barView, des, action);
                    break;
                }
            }
            AppMethodBeat.o(127850);
            return true;
        }
        AppMethodBeat.o(127850);
        return false;
    }

    @Override
    public void release() {
        AppMethodBeat.i(127848);
        super.release();

        if (container != null) {
            container = null;
        }
        // The presenter gets onRelease before its reference is cleared. The bar view and text view
        // are dropped here, so the bar needs initView again before it is reused.
        if (presenter != null) {
            presenter.onRelease();
        }
        presenter = null;
        textView = null;
        barView = null;
        if (accessibilityHelper != null) {
            accessibilityHelper = null;
        }
        iconAnimation = null;
        AppMethodBeat.o(127848);
    }

    @Override
    public void reset() {
        AppMethodBeat.i(127849);
        super.reset();
        if (presenter != null) {
            // The content is cleared through setContent(null), which also stores null as data and
            // shows the idle icon.
            presenter.onReset();
        }
        setContent(null);
        AppMethodBeat.o(127849);
    }

    @Override
    public void initView(Context context) {
        AppMethodBeat.i(127825);
        super.initView(context);

        // The container is created only once. A new bar view is inflated on each call and appended
        // to it.
        if (container == null) {
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.LayoutParams lp =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(lp);
        }

        barView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.prediction_entrance_bar, null);
        textView = (ImeTextView) barView.findViewById(R.id.text);
        iconView = (ImageView) barView.findViewById(R.id.icon);
        configView = (ImageView) barView.findViewById(R.id.config);
        // Both the text view and the bar send hover events to onHover for accessibility.
        textView.setOnHoverListener(this);
        barView.setOnHoverListener(this);
        // This listener copies press state onto the config icon. It returns false, so the bar's
        // own touch and click handling still gets the events.
        barView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AppMethodBeat.i(125682);
                int act = event.getAction();
                switch (act) {
                    case MotionEvent.ACTION_DOWN:
                        configView.setPressed(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        configView.setPressed(false);
                        break;
                }
                AppMethodBeat.o(125682);
                return false;
            }
        });
        container.addView(barView, getBarLayoutParams());

        // Shrink the bar contents for the floating game keyboard
        if (isGameFloat()) {
            configView.setScaleX(scale);
            configView.setScaleY(scale);
            iconView.setScaleX(scale);
            iconView.setScaleY(scale);
            textView.setTextSize(1, scale * 18f);
            // Game mode hides the top divider and gives the bottom one a fixed translucent white;
            // the game branch of applyTheme does not change them.
            barView.findViewById(R.id.top_divider).setVisibility(View.GONE);
            barView.findViewById(R.id.bottom_divider).setBackgroundColor(0x20ffffff);
        }

        // setOneShot(true) makes the animation stop on its last frame instead of looping.
        iconAnimation =
                (AnimationDrawable) getResources().getDrawable(R.drawable.prediction_icon_anim_list);
        iconAnimation.setOneShot(true);

        AppMethodBeat.o(127825);
    }

    @Override
    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void refresh(boolean isScreenOn) {
        AppMethodBeat.i(127835);
        applyTheme();
        // The stored data is applied again, so the content is redrawn in the new theme colors.
        setData(data);

        AppMethodBeat.o(127835);
    }

    @Override
    public void setData(Object data) {
        AppMethodBeat.i(127841);
        super.setData(data);
        // Content is shown only when the bar is active and data is an EntranceContent. Anything
        // else, null included, resets the bar.
        if (data instanceof EntranceContent && isActive()) {
            setContent((EntranceContent) data);
            AppMethodBeat.o(127841);
            return;
        }
        reset();
        AppMethodBeat.o(127841);
    }

    public final void setContent(EntranceContent entranceContent) {
        AppMethodBeat.i(127846);
        // Data is stored even when the views are gone, so a later refresh can redraw it.
        this.data = entranceContent;
        if (textView == null || iconView == null) {
            AppMethodBeat.o(127846);
            return;
        }
        Bitmap bitmap;
        if (entranceContent != null && !TextUtils.isEmpty(entranceContent.text)) {
            // Report the shown prediction text
            ServiceLocator5.get(TraceStats.class).sendString((byte) 43,
                    (byte) 23,
                    entranceContent.text);

            // Play the icon animation only when the text changes
            if (textView.getText() != null
                    && !entranceContent.text.equals(textView.getText().toString())) {
                iconView.setImageDrawable(iconAnimation);
                // Stopping before starting restarts the one-shot animation from its first frame,
                // because start alone does nothing while it is still running.
                iconAnimation.stop();
                iconAnimation.start();
            }
            // An alpha of 255 * 1f makes the text fully opaque in the RGB of the current text
            // color.
            textView.setTextColor(FrontUtils.setAlphaChannel(getTextColor(),
                    (int) (255 * 1f)));
            SpannableStringBuilder builder = new SpannableStringBuilder(entranceContent.text);
            // The highlight spans chars 0 to highlightLength: text "hello" with length 2 colors
            // "he". A length past the end of the text makes setSpan throw.
            if (entranceContent.highlightLength > 0) {
                builder.setSpan(new ForegroundColorSpan(getHighlightColor()),
                        0, entranceContent.highlightLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(builder);
        } else {
            // Empty or null content shows the static icon, tinted with the text color only under a
            // custom active theme, and clears the text.
            if (!isActive() || isDefaultTheme()) {
                bitmap =
                        BitmapFactory
                                .decodeResource(getResources(), R.drawable.prediction_icon_normal);
            } else {
                Bitmap original =
                        BitmapFactory
                                .decodeResource(getResources(), R.drawable.prediction_icon_normal);
                bitmap = GraphicsLibrary.getBitmapByColor(original, getTextColor());
            }
            iconAnimation.stop();
            iconView.setImageBitmap(bitmap);
            textView.setText("");
        }
        AppMethodBeat.o(127846);
    }

    @Override
    public View getConfigView() {
        return configView;
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public ImeTextView getTextView() {
        return null;
    }
}
