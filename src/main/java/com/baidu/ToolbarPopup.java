/*
 * A touchable popup shows the pending text followed by a menu item's title, with a tinted icon on
 * a two-layer background. The constructor chooses the popup implementation, loads padding
 * dimensions and inflates the content. show runs a series of early-return checks, then updateText
 * recolors and resizes the text and measureCloudText computes cloudWidth and cloudHeight, which
 * position the window relative to the key map view. Those size fields, the colors from
 * updateColors and the layers in backgroundDrawables are shared state that refreshPosition and
 * onTouch reuse. A touch with no move, or with under 40 pixels of travel each way, runs the
 * listener and hides the popup.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

public class ToolbarPopup extends RelativeLayout implements View.OnTouchListener {
    public Context context;
    public CloudPopup popupWindow;
    public RelativeLayout rootLayout;
    public ImeTextView cloudText;
    public ImeTextView numberText;
    public ImeInputController candManager;
    public ImageView cloudIcon;

    /**
     * Popup size in pixels, set by measureCloudText. show may widen cloudWidth further before it
     * positions the window.
     */
    public int cloudHeight;
    public int cloudWidth;
    /**
     * Paddings and icon width are read from resources once by loadDimens and are subtracted from
     * and added back to the measured text size.
     */
    public int paddingLeft;
    public int paddingRight;
    public int paddingMiddle;
    public int paddingTop;
    public int paddingBottom;
    public int imageWidth;

    /**
     * Resolved by updateColors. onTouch swaps the text color while pressed and restores these
     * values on release.
     */
    public int textColor;
    public int backgroundColor;
    public int strokeColor;

    public PopupStrategy popupPositioner;

    /**
     * Set by createBackground: layer 0 carries the fill and the stroke, and layer 1 is inset by
     * the border size on its left and top.
     */
    public GradientDrawable[] backgroundDrawables;
    /**
     * Reset on ACTION_DOWN and set by any ACTION_MOVE.
     */
    public boolean touchMoved = false;

    public ClickableMenuItem clickListener;
    /**
     * Mode of the last accepted show and -1 after hide; it stops a mode 0 request from replacing a
     * mode 1 popup.
     */
    public int lastShowMode = -1;
    public VipFeature.Switch popupSwitch;

    public ToolbarPopup(Context c, ImeInputController connectionChain) {
        super(c);
        context = c;
        candManager = connectionChain;
        // popupSwitch and popupPositioner must be set before rebuildPopup, which reads both.
        popupSwitch = ServiceLocator2.get(VipFeature.class).getConfig();
        popupPositioner =
                ServiceLocator2.get(ImeHost.class).getLayoutSettings().getPopupStrategy();
        rebuildPopup();
        loadDimens();
        initViews();
        // The view is its own touch listener, so touches on the inflated content reach onTouch.
        setOnTouchListener(this);
    }

    public void show(ClickableMenuItem listener, int showMode) {

        // Nothing is shown in full input state, and nothing is shown without a listener, a popup
        // and a controller.
        if (ImeGlobal.isFullInputState()) {
            return;
        }

        if (listener != null && popupWindow != null && candManager != null) {

            // input has gesture view
            if (candManager.hasGestureView()) {
                return;
            }

            // With no pending text, the popup shows only while the keyboard popup is already
            // showing.
            if (TextUtils.isEmpty(candManager.pendingText)
                    && !ImeGlobal.imeService.keyboardPopup.isShowing()) {
                return;
            }

            if (!listener.isEnabled()) {
                return;
            }

            // A suspended provider in mode 2 blocks the popup.
            if (candManager.getProvider().getMode() == 2
                    && candManager.getProvider().isSuspended()) {
                return;
            }

            // A mode 0 request cannot replace a popup shown in mode 1, and modes 3 and 5 never
            // show.
            if (showMode == 0 && lastShowMode == 1) {
                return;
            }

            if  (showMode == 3 || showMode == 5) {
                return;
            }

            // The implementation is chosen again on each show so a changed popupSwitch takes
            // effect; a replaced window is dismissed first.
            rebuildPopup();

            lastShowMode = showMode;

            StatisticsManager.getInstance().record(552);

            if (ImeGlobal.isLoginState()) {
                VivoNightModeHelper.enableViewNightMode(context, this);
            } else {
                VivoNightModeHelper.applyNightModeToView(context, this);
            }

            clickListener = listener;
            cloudText.setEllipsize(TextUtils.TruncateAt.START);
            cloudText.setSingleLine(ImeGlobal.isSingleLineMode());
            String pendingText = candManager.getProvider().getCurrentText();
            // The pending text is prefixed to the title: pending "ab" and title "xyz" display as
            // "abxyz".
            String showText = pendingText == null ? listener.getTitle() :
                    pendingText + listener.getTitle();

            // Must run before measureCloudText because it sets the font size and text that are
            // measured.
            updateText(showText);

            measureCloudText();

            if (ImeGlobal.isSkinChangeAllowed()) {
                // Adds the keyboard width (0 in mini map mode) plus any candidate bar offset.
                // Since offsetX is the padding minus cloudWidth, this moves the popup left by the
                // same amount.
                cloudWidth += getCloudBarOffset();
            }

            int offsetX;
            int offsetY;

            offsetX = ImeGlobal.keyboardPaddingBottom - cloudWidth;

            // In split screen with stack position 3, x is shifted by the split's left offset.
            if (SettingsManager.getInstance().isSplitScreenMode() && SettingsManager
                    .getInstance().getStackPosition() == 3) {
                offsetX += SettingsManager.getInstance().getLeftOffset();
            }
            // Example: cloudHeight 100, statusBarHeight 60 and keyboardBaseHeight 800 give -100 +
            // (60 - 800) = -840.
            offsetY = -cloudHeight + getOffsetY();

            if (ImeGlobal.isInSkinMode()) {
                offsetY -= KeyboardContainer.getInstance(
                        AppConfig3.getApplication()).getEditViewHeight();
            }

            // The first display needs the key map view attached and shown. It uses the same x
            // without the split-screen shift, and the update call below applies the final
            // position.
            if (!popupWindow.isShowing()) {
                View view = candManager.imeService.getKeymapViewManager().getKeymapView();
                if (view != null && view.getWindowToken() != null && view.isShown()) {

                    popupWindow.showAt(R.style.popupwindow_anim_style, R.anim.cloudbar_show, 0);
                    CloudPopup _this = popupWindow;
                    int startX = ImeGlobal.keyboardPaddingBottom - cloudWidth;
                    _this.showAtLocation(view, 0, startX, offsetY);

                    popupWindow.setTouchable(true);
                }
            }

            // Runs even when the popup was not shown because the view was not attached.
            popupWindow.update(offsetX, offsetY, cloudWidth, cloudHeight);
        }
    }

    private int getCloudBarOffset() {
        // Keyboard width, or 0 in mini map mode, plus the candidate bar offset when a candidate
        // bar exists. With no service, only the first part is returned.
        int width = ImeGlobal.getKeyboardWidth();
        if (ImeGlobal.miniMapMode > 0) {
            width = 0;
        }
        if (ImeGlobal.imeService == null) {
            return width;
        }

        if (ImeGlobal.imeService.getCandViewWrapper() != null
                && ImeGlobal.imeService.getCandViewWrapper().getCandidateBar() != null) {
            width += CandIconManager.getCandBarOffset();
        }

        return width;
    }

    public final void rebuildPopup() {
        boolean isLayoutEnabled = popupSwitch.isCandMode();
        // When the positioner's dispatch returns true, the current popup is kept as it is.
        if (popupPositioner.dispatch(popupWindow, isLayoutEnabled)) {
            return;
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Candidate mode gets an AnchoredPopup. Otherwise a LegacyPopupWindow wraps a
        // non-touchable, unclipped FloatPopupWindow that dismisses itself after duration 1000.
        if (isLayoutEnabled) {
            popupWindow = new AnchoredPopup(
                    ServiceLocator2.get(ImeHost.class).getLayoutSettings(), this);
        } else {
            FloatPopupWindow window = new FloatPopupWindow(this);
            window.setTouchable(false);
            window.setClippingEnabled(false);
            window.setAutoDismiss(true);
            window.setDuration(1000);
            popupWindow = new LegacyPopupWindow(window);
        }
    }

    public final void loadDimens() {
        Resources res = context.getResources();
        paddingLeft = res.getDimensionPixelSize(R.dimen.cloud_word_padding_left);
        paddingRight = res.getDimensionPixelSize(R.dimen.cloud_word_padding_right);
        paddingMiddle = res.getDimensionPixelSize(R.dimen.cloud_word_padding_middle);
        paddingTop = res.getDimensionPixelSize(R.dimen.cloud_word_padding_top);
        paddingBottom = res.getDimensionPixelSize(R.dimen.cloud_word_padding_bottom);
        imageWidth = res.getDimensionPixelSize(R.dimen.cloud_word_image_width);
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        );
        // The inflated layout fills this view through MATCH_PARENT params. Building the background
        // here also fills backgroundDrawables for applyColors.
        rootLayout = (RelativeLayout) inflater.inflate(
                R.layout.cloud_input_layout,
                null
        );

        cloudText = (ImeTextView) rootLayout.findViewById(R.id.cloud_text);
        numberText = (ImeTextView) rootLayout.findViewById(R.id.number_text);
        cloudIcon = (ImageView) rootLayout.findViewById(R.id.cloud_icon);
        rootLayout.setBackgroundDrawable(createBackground());

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rootLayout, layoutParams);
    }

    public final Drawable createBackground() {
        // Only the top-left corner is rounded, by 12 dp; the radii array holds x,y pairs for
        // top-left, top-right, bottom-right and bottom-left.
        int outerRadius = AppInitializer.dpToPx(context, 12f);
        float[] outerRadii = new float[] { outerRadius, outerRadius, 0, 0,
                0, 0, 0, 0 };

        GradientDrawable[] initLayers = new GradientDrawable[2];

        initLayers[0] = new GradientDrawable();
        initLayers[0].setShape(GradientDrawable.RECTANGLE);
        initLayers[0].setCornerRadii(outerRadii);

        initLayers[1] = new GradientDrawable();
        initLayers[1].setShape(GradientDrawable.RECTANGLE);
        initLayers[1].setCornerRadii(outerRadii);

        LayerDrawable layerDrawable = new LayerDrawable(initLayers);

        int border = getBorderSize();
        // Layer 1 is inset on left and top only, so layer 0's stroke stays visible along those two
        // edges.
        layerDrawable.setLayerInset(1, border, border, 0, 0);

        backgroundDrawables = initLayers;

        return layerDrawable;
    }

    public final void updateColors() {

        // Keyboard mode 2 uses the lazy float color instead of the picked one.
        backgroundColor = ColorResolver2.getPickedFloatColor();
        if (ImeGlobal.keyboardMode == 2) {
            backgroundColor = ColorResolver2.getLazyFloatColor();
        }

        byte inputType = DeviceLevel.getCurrentInputMode();
        // Input mode above 1 with panel flag 256 takes text and stroke colors from the panel and
        // converts them when night mode is on. Other cases use the secondary packet's text color
        // and the primary packet's border color.
        boolean isNightMode = inputType > 1 && DeviceLevel.getCurrentPanel().hasAnyFlag(256);
        FacadeDrawer styles =
                ImeGlobal.keymapHolder == null ? null
                        : StyleIndex.styleOf(ImeGlobal.keymapHolder.secondaryPacket);

        if (styles != null) {
            if (isNightMode) {
                textColor = DeviceLevel.getCurrentPanel().textColor;
                strokeColor = DeviceLevel.getCurrentPanel().inputBorderColor;
                // 日夜间模式皮肤转换
                if (ImeSettings2.nightMode) {
                    textColor = GraphicsLibrary.changeToNightMode(textColor);
                    strokeColor = GraphicsLibrary.changeToNightMode(strokeColor);
                }
            } else {
                textColor = styles.textColor;
            }
        } else {
            // Without a secondary style the text color becomes 0; in the panel case strokeColor
            // was already set above and is kept.
            textColor = 0;
        }

        if (!isNightMode) {
            styles = ImeGlobal.keymapHolder == null ? null :
                    StyleIndex.styleOf(ImeGlobal.keymapHolder.primaryPacket);
            strokeColor = styles == null ? 0 : styles.borderColor;
        }
    }

    public int getBorderSize() {
        int size;
        // Steps with text size: 3 at 3.3 and above, 2 from 2.0, and 1 below that.
        if (AppConfig3.getTextSize() >= 3.3f) {
            size = 3;
        } else if (AppConfig3.getTextSize() >= 2.0f) {
            size = 2;
        } else {
            size = 1;
        }

        return size;
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public final void measureCloudText() {
        // Example: keyboardPaddingBottom 1000 with candidateWidthLandscape 0 and ratio 0.528 gives
        // a maximum width of 528.
        float ratio = InputBarView.isVivoMode() ? 0.49f : 0.528f;
        int maxWidth = (int) (ratio * (ImeGlobal.keyboardPaddingBottom
                - ImeGlobal.candidateWidthLandscape));
        // The text is measured within the maximum minus paddings and icon. Padding and icon are
        // then added back, and the width is capped at the maximum again.
        int widthSpec = MeasureSpec.makeMeasureSpec(maxWidth - paddingRight -
                paddingMiddle - paddingLeft - imageWidth, MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        cloudText.measure(widthSpec, heightSpec);
        cloudHeight = cloudText.getMeasuredHeight() + paddingTop +
                paddingBottom;
        cloudWidth = cloudText.getMeasuredWidth() + paddingLeft +
                paddingMiddle + paddingRight + imageWidth;
        cloudWidth = cloudWidth > maxWidth ? maxWidth : cloudWidth;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Runs on every event, before the action is examined.
        candManager.closePanel();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                touchMoved = false;
                downX = event.getX();
                downY = event.getY();
                // Pressed state shows the candidate back color as the text color. Returning true
                // keeps the later MOVE and UP events coming.
                applyColors(ColorResolver2.getCandidateBackColor(), strokeColor, backgroundColor);
                return true;

            case MotionEvent.ACTION_MOVE:
                touchMoved = true;
                break;

            case MotionEvent.ACTION_UP:
                applyColors(textColor, strokeColor, backgroundColor);
                // downX and downY become travel distances: down at (10,10) and up at (30,45) give
                // 20 and 35, both under 40, so it counts as a click.
                downX = Math.abs(event.getX() - downX);
                downY = Math.abs(event.getY() - downY);

                if (!touchMoved || (downX < 40 && downY < 40)) handleClick();

                break;

            default:
                break;

        }

        return false;
    }

    public void handleClick() {
        // Uses the listener stored by the last show.
        clickListener.onClick();

        StatisticsManager.getInstance().record(554);
        hide();
    }

    public void hide() {
        // Resetting lastShowMode lets the next mode 0 show through. The window is moved to 0,0
        // before it is dismissed.
        lastShowMode = -1;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.update(0, 0);
            popupWindow.dismiss();
        }
    }

    public final void updateText(String text) {

        // Colors are resolved first because applyColors and the icon tint below read the fields.
        updateColors();

        // Example: 16 dp resolving to 48 px with a text size equal to baseSize gives a ratio of 1
        // and a 48 px font.
        float activePos = AppConfig3.getTextSize() / AppConfig3.baseSize;
        float cloudTipFontSize = AppInitializer.dpToPx(
                ImeGlobal.imeService,
                16.0f
        ) * activePos;

        // Logged-in users get at least 13.6 dp. In split screen a stored opt_now_cand_size
        // replaces the size, and a stored 0 scales the current size by the split's scale factor
        // instead.
        if (AccountManager2.getInstance().isLoggedIn()) {
            cloudTipFontSize = Math.max(cloudTipFontSize,
                    AppInitializer.dpToPx(AppConfig3.getApplication(), 13.6f));
        } else if (SettingsManager.getInstance().isSplitScreenMode()) {
            int fontSize = AppPrefs.defaultLog.getInt("opt_now_cand_size",
                    new SkinConfigOld().getDefaultSize());
            if (fontSize == 0) {
                cloudTipFontSize = (int) (SettingsManager.getInstance().getScaleFactor()
                        * cloudTipFontSize);
            } else {
                cloudTipFontSize = fontSize;
            }
        }

        TypefaceProvider provider = new SystemTypefaceProvider();

        cloudText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cloudTipFontSize);
        // The number text uses half the main font size.
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cloudTipFontSize / 2);
        if (DialogHelper.isSystemFontActive()) {
            cloudText.setTypeface(provider.getTypeface());
            numberText.setTypeface(provider.getTypeface());
        }

        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) cloudText.getLayoutParams();
        if (lp != null) {
            // The top margin scales with the same ratio as the font.
            lp.topMargin = (int) (paddingTop * activePos);
        }

        cloudText.setText(text);

        cloudIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

        applyColors(textColor, strokeColor, backgroundColor);

        if (ImeGlobal.keyboardMode == 2) {
            // The number text is visible only in keyboard mode 2.
            numberText.setVisibility(View.VISIBLE);
        } else {
            numberText.setVisibility(View.GONE);
        }
    }

    public final void applyColors(int textColor, int strokeColor, int floatBg) {
        // The textColor and strokeColor parameters shadow the fields, so a press can pass a
        // different color without changing the stored ones.
        cloudText.setTextColor(textColor);

        // Only layer 0 gets the stroke, with width getBorderSize; both layers get the same fill.
        if (backgroundDrawables != null && backgroundDrawables.length == 2) {
            backgroundDrawables[1].setColor(floatBg);
            backgroundDrawables[0].setColor(floatBg);
            backgroundDrawables[0].setStroke(getBorderSize(), strokeColor);
        }
    }

    /**
     * Status bar height minus keyboard base height, raised further by the scene views' height
     * while a scene is shown over the keyboard. imeService must not be null here.
     */
    private int getOffsetY() {
        // Example: statusBarHeight 60 and keyboardBaseHeight 800 give -740, and an active scene
        // 100 high makes it -840.
        int offsetY = ImeGlobal.statusBarHeight - ImeGlobal.keyboardBaseHeight;
        if (ImeGlobal.imeService.getSceneManager().isActive()) {
            offsetY -= ImeGlobal.imeService.getKeymapViewManager().getSceneHeight();
        }
        return offsetY;
    }

    public void refreshPosition() {
        if (!isPopupShowing()) {
            return;
        }
        // The current text is applied again so colors and font follow changed settings before
        // re-measuring.
        updateText(cloudText.getText().toString());
        measureCloudText();

        // The x and y rules are the same as in show, including the split-screen shift.
        int x = ImeGlobal.keyboardPaddingBottom - cloudWidth;
        int y = -cloudHeight + getOffsetY();
        if (SettingsManager.getInstance().isSplitScreenMode() && SettingsManager
                .getInstance().getStackPosition() == 3) {
            x += SettingsManager.getInstance().getLeftOffset();
        }

        popupWindow.update(x, y, cloudWidth, cloudHeight);
    }

    /**
     * Hold the ACTION_DOWN coordinates until ACTION_UP overwrites them with the travel distances.
     */
    public float downX;
    public float downY;
}
