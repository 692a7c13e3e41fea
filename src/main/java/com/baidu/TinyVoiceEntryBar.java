/*
 * Builds and themes a keyboard voice entry bar. initView creates or reuses the container, inflates
 * the bar layout into it and makes this class the click listener of the entry area and the config
 * button. refresh recolors the divider through applyDividerColor, which then calls applyTheme to
 * redraw icons, dividers, background and text color. onAttach feeds the stored hint through
 * setData into hintText. onClick either dismisses an open voice dialog or, by view id, starts
 * voice input or opens ImeSubConfigActivity. initView must run before the theme and text methods
 * can reach their views, and release empties the container so the next initView starts over.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

/**
 * Voice entry bar with a tappable entry area and a config button. container survives between
 * inflations until release() clears it.
 */
public class TinyVoiceEntryBar extends BaseEntranceBar implements View.OnClickListener {
    /**
     * Views found in the inflated bar by initView; all stay null until it runs.
     */
    public RelativeLayout entryLayout;
    public ImageView logoView;
    public ImeTextView hintText;
    public ImageView configView;
    public ImageView dividerView;

    @Override
    public ImageView getIconView() {
        return logoView;
    }

    @Override
    public ImeTextView getTextView() {
        return hintText;
    }

    @Override
    public void initView(Context context) {
        AppMethodBeat.i(150004);
        // A container that survives from an earlier call is reused, so the new barView is appended
        // to whatever it already holds.
        super.initView(context);

        if (container == null) {
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);

            ViewGroup.LayoutParams mainParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.setLayoutParams(mainParams);
        }

        // Inflated with no parent, so the bar's layout params come from getBarLayoutParams when it
        // is added to the container below.
        barView = (ViewGroup) (LayoutInflater.from(context).inflate(R.layout.voice_tiny_entrance_bar, null));
        entryLayout = (RelativeLayout) barView.findViewById(R.id.voice_tiny_entry_layout);
        entryLayout.setOnClickListener(this);

        logoView = (ImageView) barView.findViewById(R.id.voice_logo);
        hintText = (ImeTextView) barView.findViewById(R.id.voice_hint_text);
        configView = (ImageView) barView.findViewById(R.id.tiny_voice_config);
        configView.setOnClickListener(this);
        // The divider is looked up inside entryLayout rather than the whole bar, so it must sit
        // under voice_tiny_entry_layout in the layout.
        dividerView = (ImageView) entryLayout.findViewById(R.id.tiny_devider);

        container.addView(barView, getBarLayoutParams());
        // Without split layout, the config button gets right padding equal to ImeGlobal's keyboard
        // height with margin.
        if (!ImeGlobal.isSplitLayoutAllowed()){
            configView.setPadding(0,0, ImeGlobal.getKeyboardHeightWithMargin(),0);
        }
        AppMethodBeat.o(150004);
    }

    /**
     * The base color follows the global ThemeColors night flag, and isNight only decides whether
     * that color is also passed through changeToNightMode. Example: with the global flag off and
     * isNight true, the tiny_voice_devider color is converted before it is applied. applyTheme
     * then runs so the icons and the rest of the bar are redrawn as well.
     */
    public final void applyDividerColor(boolean isNight) {
        AppMethodBeat.i(150007);
        int color;
        if (!ThemeColors.isNightMode()) {
            color = ResourceCompat.getColor(AppConfig3.getApplication(), R.color.tiny_voice_devider);
        } else {
            color = ResourceCompat.getColor(AppConfig3.getApplication(), R.color.tiny_voice_default_devider);
        }
        if (isNight) {
            color = GraphicsLibrary.changeToNightMode(color);
        }
        dividerView.setBackgroundColor(color);
        applyTheme();
        AppMethodBeat.o(150007);
    }

    @Override
    public void applyTheme() {
        // Returns without touching views while container is null, which is the case before
        // initView and after release().
        AppMethodBeat.i(150014);
        if (container == null) {
            AppMethodBeat.o(150014);
            return;
        }

        Bitmap configDrawableBitmap;
        Bitmap entryDrawableBitmap;
        // Both branches decode the same two drawables; only an active, non-default theme tints
        // them with getIconColor, and the divider step below checks the same condition.
        if (isActive() && !isDefaultTheme()) {
            configDrawableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.prediction_setting_normal);
            configDrawableBitmap = GraphicsLibrary.getBitmapByColor(configDrawableBitmap, getIconColor());
            entryDrawableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tiny_voice_entrance_icon);
            entryDrawableBitmap = GraphicsLibrary.getBitmapByColor(entryDrawableBitmap, getIconColor());
        } else {
            configDrawableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.prediction_setting_normal);
            entryDrawableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tiny_voice_entrance_icon);
        }

        DrawableWrapper3 configDrawable =
                new DrawableWrapper3(new BitmapDrawable(getResources(), configDrawableBitmap));
        configView.setImageDrawable(configDrawable);
        DrawableWrapper3 entryDrawable =
                new DrawableWrapper3(new BitmapDrawable(getResources(), entryDrawableBitmap));
        getIconView().setImageDrawable(entryDrawable);

        if (isActive() && !isDefaultTheme()) {

            // top_divider is recolored only in this branch; the else branch hides bottom_divider
            // and leaves top_divider as it was.
            int selfColor = FrontUtils.setAlphaChannel(getTextColor(), 32);
            barView.findViewById(R.id.top_divider).setBackgroundColor(selfColor);
            barView.findViewById(R.id.bottom_divider).setBackgroundColor(selfColor);
            barView.findViewById(R.id.bottom_divider).setVisibility(View.VISIBLE);
        } else {
            barView.findViewById(R.id.bottom_divider).setVisibility(View.GONE);
        }
        // The container background is reset from SkinColors on every call, whichever theme branch
        // ran.
        androidx.core.view.ViewCompat.setBackground(container, new ColorDrawable(SkinColors.getBackgroundColor()));
        // Text color changes only while the bar is active, so an inactive bar keeps its current
        // color.
        if (isActive()) {
            getTextView().setTextColor(getTextColor());
        }
        AppMethodBeat.o(150014);
    }

    @Override
    public int getBarType() {
        AppMethodBeat.i(150010);
        // Has no type of its own and reports the base class default.
        int barType = getDefaultBarType();
        AppMethodBeat.o(150010);
        return barType;
    }

    @Override
    public void onAttach() {
        AppMethodBeat.i(150005);
        super.onAttach();
        // Pushes the saved hint through setData on each attach; a null hint leaves the current
        // text in place.
        setData(ImeSettings2.tinyVoiceHint);
        AppMethodBeat.o(150005);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(150011);
        // IME state is reset before anything else, even when the tap only closes the voice dialog.
        ImeKeyUtil.resetImeState();
        // While the voice dialog is showing, a tap on either view only dismisses it with no delay.
        if (VoiceDialogBase.isVoiceDialogShowing()) {
            VoiceDialogBase.dismissAfterDelay(0L);
            AppMethodBeat.o(150011);
            return;
        }
        switch (v.getId()) {
            case R.id.voice_tiny_entry_layout:
                // Opens voice input with the application's package name and tells the IME service
                // the tiny voice entry was clicked.
                IMainProcess.getInstance().showVoiceInput(true, AppConfig3.getPackageName2());
                ImeGlobal.imeService.clickTinyVoice(true);
                break;
            case R.id.tiny_voice_config:
                // The keyboard is hidden before the activity starts; FLAG_ACTIVITY_NEW_TASK is
                // needed because the launch uses the application context, not an activity.
                StatisticsManager.getInstance().record(546);
                ImeGlobal.imeService.hideSoft(true);
                Intent intent = new Intent();
                Context context = AppConfig3.getApplication();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, ImeSubConfigActivity.class);
                // settype is sent as the byte 1, and self_key is added only when preference key
                // 272 gives a non-empty string.
                intent.putExtra("settype",(byte)1);
                String self_key= PreferenceKeys.getInstance().getKey(272);
                if (!TextUtils.isEmpty(self_key)){
                    intent.putExtra("self_key", self_key);
                }
                context.startActivity(intent);
                break;
            default:
                break;
        }
        AppMethodBeat.o(150011);
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(150006);
        super.onDetach();
        AppMethodBeat.o(150006);
    }

    @Override
    public void release() {
        AppMethodBeat.i(150008);
        super.release();
        // Clearing container makes the next initView build a fresh container. Until then
        // applyTheme and refresh do nothing.
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        AppMethodBeat.o(150008);
    }

    @Override
    public View getConfigView() {
        return configView;
    }

    @Override
    public void refresh(boolean isNightMode) {
        AppMethodBeat.i(150009);
        // Reaching applyDividerColor requires a container, and that path also ends in applyTheme.
        if (container != null) {
            applyDividerColor(isNightMode);
        }
        AppMethodBeat.o(150009);
    }

    public final void setHintText(CharSequence text) {
        AppMethodBeat.i(150012);
        // hintText is null until initView runs, so text set earlier is dropped.
        if (hintText != null) {
            hintText.setText(text);
        }
        AppMethodBeat.o(150012);
    }

    @Override
    public void setData(Object data) {
        AppMethodBeat.i(150013);
        // The base class gets the data even when it is null; only the hint update is skipped, and
        // any other object is shown through its toString.
        super.setData(data);
        if (data == null) {
            AppMethodBeat.o(150013);
            return;
        }
        setHintText(data.toString());
        AppMethodBeat.o(150013);
    }
}
