/*
 * Floating popup that lets the user pick one of three key-hand modes, indexed 0 to 2 (half, full,
 * none), with radio buttons. initPaints inflates the layout, styles labels and rows according to
 * the panel and night-mode settings, wires click and touch listeners, and restores the saved mode.
 * updateLayout positions the view and allocates hitRect, which both touch handlers need. A click
 * on a row or a radio button calls selectMode, which checks one button, stores the mode in
 * preferences and in ImeSettingsLoader.enterKeyType, and hides the popup; a release outside every
 * row also hides it.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

public class KeyHandSettingView extends FloatPopupBase implements View.OnClickListener {
    /**
     * Inflated root built in initPaints and added to contentView in updateLayout.
     */
    public View settingView;
    public TextView[] hotkeyLabels;
    public TextView[] hotkeySummaryLabels;
    /**
     * Indices 0, 1 and 2 match mode values 0, 1 and 2 in onClick and selectMode; modeLayouts uses
     * the same order.
     */
    public RadioButton[] modeRadioButtons;
    public RelativeLayout[] modeLayouts;
    /**
     * Last committed mode, first read from preferences under key 160 with 2 as the default.
     */
    public int keyHandMode;
    /**
     * Scratch rectangle reused by every hit test; it stays null until updateLayout allocates it.
     */
    public Rect hitRect;

    public KeyHandSettingView(Announcement popupView) {
        super(popupView);
        AppMethodBeat.i(140690);
        AppConfig3.getTextSize();
        AppConfig3.getTextSize();
        KeyHandSettingView.this.showShadow = false;
        AppMethodBeat.o(140690);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void onDown(int x, int y) {
    }

    @Override
    public void onPointerDown(MotionEvent event) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent event) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    @Override
    public void onUp(int x, int y) {
        AppMethodBeat.i(140691);
        boolean hit = false;

        // Tests the release point against each row's hit rect, which is in the row's parent
        // coordinates, and stops at the first match.
        for(int index = 0; index < KeyHandSettingView.this.modeLayouts.length; ++index) {
            KeyHandSettingView.this.modeLayouts[index].getHitRect(KeyHandSettingView.this.hitRect);
            if (KeyHandSettingView.this.hitRect.contains(x, y)) {
                hit = true;
                break;
            }
        }

        // A touch outside every option row closes the popup
        if (!hit)
            ImeGlobal.floatingWindowHolder.hidePopup();
        AppMethodBeat.o(140691);
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getContentHeight(int height) {
        return 0;
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(140693);
        // With displayHeight 2000, minWidth 800 and keyboard height 600, top is 1200 and bottom is
        // 1400, so the view gets a height of 200 px at that top margin.
        this.candRect.left = ImeGlobal.candidateWidthLandscape;
        this.candRect.right = ImeGlobal.keyboardPaddingBottom;
        this.candRect.top = AppConfig3.displayHeight - AppConfig3.minWidth;
        // Touch handling depends on this allocation, so updateLayout must run before any touch
        // arrives.
        KeyHandSettingView.this.hitRect = new Rect();
        this.candRect.bottom = AppConfig3.displayHeight - ImeGlobal.getKeyboardHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(KeyHandSettingView.this.candRect.width(), KeyHandSettingView.this.candRect.height());
        params.topMargin = KeyHandSettingView.this.candRect.top;
        params.leftMargin = KeyHandSettingView.this.candRect.left;
        params.width = KeyHandSettingView.this.candRect.width();
        // settingView must already have been built by initPaints.
        KeyHandSettingView.this.contentView.addView(KeyHandSettingView.this.settingView, params);
        AppMethodBeat.o(140693);
    }

    @Override
    public  void drawContent(Canvas canvas) {
    }

    @Override
    public void release() {
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(140694);
        // modeRadioButtons is null until initPaints runs, so clicks before that are ignored.
        if (KeyHandSettingView.this.modeRadioButtons != null) {
            int mode;
            // A view matching entry 0 maps to mode 0 and one matching entry 1 maps to mode 1; any
            // other view, meaning entry 2, falls through to mode 2.
            if (view == KeyHandSettingView.this.modeRadioButtons[0] || view == KeyHandSettingView.this.modeLayouts[0]) {
                mode = 0;
            } else if (view != KeyHandSettingView.this.modeRadioButtons[1] && view != KeyHandSettingView.this.modeLayouts[1]) {
                mode = 2;
            } else {
                mode = 1;
            }

            // save is true, so the clicked mode becomes keyHandMode before it is stored, and the
            // keyboard is hidden afterwards.
            KeyHandSettingView.this.selectMode(mode, true);
            ImeGlobal.imeService.hideSoft(true);
        }

        AppMethodBeat.o(140694);
    }

    @Override
    public void initPaints() {
        AppMethodBeat.i(140692);
        int hotkeyColor;
        int summaryColor;
        // With the panel enabled, fixed colors are used, passed through night-mode conversion when
        // candidateEnabled is set. Otherwise the class's textColor and selectedTextColor are used.
        if (InputStatusChecker.isPanelEnabled()) {
            if (ImeSettingsLoader.candidateEnabled) {
                hotkeyColor = GraphicsLibrary.changeToNightMode(-11378831);
            } else {
                hotkeyColor = -11378831;
            }

            if (ImeSettingsLoader.candidateEnabled) {
                summaryColor = GraphicsLibrary.changeToNightMode(-8155233);
            } else {
                summaryColor = -8155233;
            }
        } else {
            hotkeyColor = KeyHandSettingView.textColor;
            summaryColor = KeyHandSettingView.selectedTextColor;
        }

        // Inflated with no parent, so the root's layout params come later from updateLayout.
        LayoutInflater inflater = (LayoutInflater)AppConfig3.getApplication().getSystemService("layout_inflater");
        KeyHandSettingView.this.settingView = inflater.inflate(R.layout.keyhand_setting, null);
        KeyHandSettingView.this.settingView.setBackgroundColor(KeyHandSettingView.bgColor);
        // The full_layout row (mode 1) is hidden, although its views are still wired below.
        KeyHandSettingView.this.settingView.findViewById(R.id.full_layout).setVisibility(View.GONE);
        KeyHandSettingView.this.modeRadioButtons = new RadioButton[3];
        KeyHandSettingView.this.modeRadioButtons[0] = (RadioButton)KeyHandSettingView.this.settingView.findViewById(R.id.half_radio);
        KeyHandSettingView.this.modeRadioButtons[1] = (RadioButton)KeyHandSettingView.this.settingView.findViewById(R.id.full_radio);
        KeyHandSettingView.this.modeRadioButtons[2] = (RadioButton)KeyHandSettingView.this.settingView.findViewById(R.id.none_radio);
        KeyHandSettingView.this.modeRadioButtons[0].setOnClickListener(this);
        KeyHandSettingView.this.modeRadioButtons[1].setOnClickListener(this);
        KeyHandSettingView.this.modeRadioButtons[2].setOnClickListener(this);
        // Each radio gets its own mutated copy of skin drawable 5, so a state change on one button
        // does not alter the drawable of the others.
        if (BitmapUtils.isEnabled()) {
            Drawable radioDrawable = KeyHandSettingView.this.settingView.getResources().getDrawable(SkinResources.getDrawableId(5)).mutate();
            KeyHandSettingView.this.modeRadioButtons[0].setCompoundDrawablesWithIntrinsicBounds(radioDrawable, null, null, null);
            radioDrawable = KeyHandSettingView.this.settingView.getResources().getDrawable(SkinResources.getDrawableId(5)).mutate();
            KeyHandSettingView.this.modeRadioButtons[1].setCompoundDrawablesWithIntrinsicBounds(radioDrawable, null, null, null);
            radioDrawable = KeyHandSettingView.this.settingView.getResources().getDrawable(SkinResources.getDrawableId(5)).mutate();
            KeyHandSettingView.this.modeRadioButtons[2].setCompoundDrawablesWithIntrinsicBounds(radioDrawable, null, null, null);
        }

        // Bounds of the first radio's left compound drawable drive the label alignment below; null
        // leaves every label with plain left padding.
        Rect drawableBounds = null;
        Drawable[] compoundDrawables = KeyHandSettingView.this.modeRadioButtons[0].getCompoundDrawables();
        if (compoundDrawables != null && compoundDrawables.length > 0 && compoundDrawables[0] != null)
            drawableBounds = compoundDrawables[0].getBounds();

        KeyHandSettingView.this.hotkeyLabels = new ImeTextView[3];
        KeyHandSettingView.this.hotkeyLabels[0] = (ImeTextView)KeyHandSettingView.this.settingView.findViewById(R.id.halfHK);
        KeyHandSettingView.this.hotkeyLabels[1] = (ImeTextView)KeyHandSettingView.this.settingView.findViewById(R.id.fullHK);
        KeyHandSettingView.this.hotkeyLabels[2] = (ImeTextView)KeyHandSettingView.this.settingView.findViewById(R.id.noneHK);

        for(int index = 0; index < KeyHandSettingView.this.hotkeyLabels.length; ++index) {
            KeyHandSettingView.this.hotkeyLabels[index].setTextColor(hotkeyColor);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so with a text-size factor of 2 the label is
            // 30.3 px.
            KeyHandSettingView.this.hotkeyLabels[index].setTextSize(0, 15.15F * AppConfig3.getTextSize());
            // Taller radio drawables: align the label to the radio's top and center it vertically
            if (drawableBounds != null && drawableBounds.height() > 15.15F * AppConfig3.getTextSize()) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)KeyHandSettingView.this.hotkeyLabels[index].getLayoutParams();
                // Rule 4 (ALIGN_BASELINE) is cleared by anchor 0, and rule 6 (ALIGN_TOP) ties the
                // label's top to the matching radio.
                layoutParams.addRule(4, 0);
                layoutParams.addRule(6, KeyHandSettingView.this.modeRadioButtons[index].getId());
                KeyHandSettingView.this.hotkeyLabels[index].setLayoutParams(layoutParams);
                // With a 40 px drawable and a 30.3 px label, (int)(9.7) = 9, and 9 >> 1 gives 4 px
                // of top padding, which centres the text.
                KeyHandSettingView.this.hotkeyLabels[index].setPadding((int)(13.33F * AppConfig3.getTextSize()), (int)((float)drawableBounds.height() - 15.15F * AppConfig3.getTextSize()) >> 1, 0, 0);
            } else {
                KeyHandSettingView.this.hotkeyLabels[index].setPadding((int)(13.33F * AppConfig3.getTextSize()), 0, 0, 0);
            }
        }

        // Only the half and full rows have summary labels.
        KeyHandSettingView.this.hotkeySummaryLabels = new ImeTextView[2];
        KeyHandSettingView.this.hotkeySummaryLabels[0] = (ImeTextView)KeyHandSettingView.this.settingView.findViewById(R.id.halfHK_summary);
        KeyHandSettingView.this.hotkeySummaryLabels[1] = (ImeTextView)KeyHandSettingView.this.settingView.findViewById(R.id.fullHK_summary);

        for(int index = 0; index < KeyHandSettingView.this.hotkeySummaryLabels.length; ++index) {
            KeyHandSettingView.this.hotkeySummaryLabels[index].setTextColor(summaryColor);
            KeyHandSettingView.this.hotkeySummaryLabels[index].setTextSize(0, 10.9F * AppConfig3.getTextSize());
            KeyHandSettingView.this.hotkeySummaryLabels[index].setPadding((int)(13.33F * AppConfig3.getTextSize()), (int)(4.5F * AppConfig3.getTextSize()), 0, 0);
        }

        KeyHandSettingView.this.modeLayouts = new RelativeLayout[3];
        KeyHandSettingView.this.modeLayouts[0] = (RelativeLayout)KeyHandSettingView.this.settingView.findViewById(R.id.half_layout);
        KeyHandSettingView.this.modeLayouts[1] = (RelativeLayout)KeyHandSettingView.this.settingView.findViewById(R.id.full_layout);
        KeyHandSettingView.this.modeLayouts[2] = (RelativeLayout)KeyHandSettingView.this.settingView.findViewById(R.id.none_layout);

        for(int index = 0; index < KeyHandSettingView.this.modeLayouts.length; ++index) {
            // Each radio's left padding is zeroed; its top, right and bottom padding are kept.
            KeyHandSettingView.this.modeRadioButtons[index].setBackgroundColor(KeyHandSettingView.bgColor);
            KeyHandSettingView.this.modeRadioButtons[index].setPadding(0, KeyHandSettingView.this.modeRadioButtons[index].getPaddingTop(), KeyHandSettingView.this.modeRadioButtons[index].getPaddingRight(), KeyHandSettingView.this.modeRadioButtons[index].getPaddingBottom());
        }

        // The first row gets 26 units of top padding and the later rows 18, so the first option
        // sits further from the popup's top edge.
        KeyHandSettingView.this.modeLayouts[0].setPadding((int)(36.5F * AppConfig3.getTextSize()), (int)(26.0F * AppConfig3.getTextSize()), (int)(46.36F * AppConfig3.getTextSize()), 0);

        for(int index = 1; index < KeyHandSettingView.this.modeLayouts.length; ++index)
            KeyHandSettingView.this.modeLayouts[index].setPadding((int)(36.5F * AppConfig3.getTextSize()), (int)(18.0F * AppConfig3.getTextSize()), (int)(46.36F * AppConfig3.getTextSize()), 0);

        KeyHandSettingView.this.modeLayouts[0].setOnClickListener(this);
        KeyHandSettingView.this.modeLayouts[1].setOnClickListener(this);
        KeyHandSettingView.this.modeLayouts[2].setOnClickListener(this);
        // On ACTION_UP outside every row the popup is hidden, using the same test as onUp;
        // returning false lets settingView's own touch handling run too.
        KeyHandSettingView.this.settingView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                AppMethodBeat.i(151308);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    boolean hit = false;

                    for(int index = 0; index < KeyHandSettingView.this.modeLayouts.length; ++index) {
                        KeyHandSettingView.this.modeLayouts[index].getHitRect(KeyHandSettingView.this.hitRect);
                        if (KeyHandSettingView.this.hitRect.contains((int)event.getX(), (int)event.getY())) {
                            hit = true;
                            break;
                        }
                    }

                    if (!hit)
                        ImeGlobal.floatingWindowHolder.hidePopup();
                }

                AppMethodBeat.o(151308);
                return false;
            }

        });
        // Restores the stored mode with save false; selectMode still writes keyHandMode back
        // through saveMode.
        KeyHandSettingView.this.keyHandMode = AppPrefs.legacyLog.getInt(PreferenceKeys.getInstance().getKey(160), 2);
        KeyHandSettingView.this.selectMode(KeyHandSettingView.this.keyHandMode, false);
        AppMethodBeat.o(140692);
    }

    public final void selectMode(int mode, boolean save) {
        AppMethodBeat.i(140695);
        // Any mode other than 0 or 1 checks the third button, so an out-of-range stored value
        // shows as mode 2 while keyHandMode keeps the raw value.
        switch(mode) {
            case 0:
                KeyHandSettingView.this.modeRadioButtons[0].setChecked(true);
                KeyHandSettingView.this.modeRadioButtons[1].setChecked(false);
                KeyHandSettingView.this.modeRadioButtons[2].setChecked(false);
                break;
            case 1:
                KeyHandSettingView.this.modeRadioButtons[0].setChecked(false);
                KeyHandSettingView.this.modeRadioButtons[1].setChecked(true);
                KeyHandSettingView.this.modeRadioButtons[2].setChecked(false);
                break;
            default:
                KeyHandSettingView.this.modeRadioButtons[0].setChecked(false);
                KeyHandSettingView.this.modeRadioButtons[1].setChecked(false);
                KeyHandSettingView.this.modeRadioButtons[2].setChecked(true);
        }

        if (save)
            KeyHandSettingView.this.keyHandMode = mode;
        // Runs in both cases: with save false the unchanged keyHandMode is written back. Either
        // way the popup is hidden if its window is showing.
        KeyHandSettingView.this.saveMode(KeyHandSettingView.this.keyHandMode);
        if (ImeGlobal.floatingWindowHolder != null && ImeGlobal.floatingWindowHolder.isWindowShowing())
            ImeGlobal.floatingWindowHolder.hidePopup();
        AppMethodBeat.o(140695);
    }

    public final void saveMode(int mode) {
        AppMethodBeat.i(140696);
        // When legacyLog is null, neither the preference nor enterKeyType changes.
        if (AppPrefs.legacyLog != null) {
            AppPrefs.legacyLog.putInt(PreferenceKeys.getInstance().getKey(160), mode).apply();
            // Switching into or out of mode 2 needs a refresh
            if (ImeSettingsLoader.enterKeyType == 2 && mode != 2 || ImeSettingsLoader.enterKeyType != 2 && mode == 2) {
                // Going from enterKeyType 2 to mode 0 runs this branch and clears the toolbar
                // selection; going from 0 to 1 only reaches the assignment below.
                ImeSettingsLoader.enterKeyType = (byte)mode;
                ToolbarIndexManager.getInstance().clearSelection();
            }

            // Stored in every case once legacyLog exists, narrowed to a byte.
            ImeSettingsLoader.enterKeyType = (byte)mode;
        }

        AppMethodBeat.o(140696);
    }
}
