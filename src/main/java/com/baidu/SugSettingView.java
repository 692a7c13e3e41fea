/*
 * Deprecated panel that switches suggestions on or off. initView inflates the layout, loads the
 * switch from preference key 228 (on by default) and fills in the announcement, logo and source
 * name from the suggestion manager's source configuration. Toggling the switch saves nothing by
 * itself. Only the finish button calls saveSetting, which writes the preference, updates the
 * global flag, tells the suggestion manager, and then notifies the listener and the presenter's
 * host.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.ime.cloudinput.SugAction;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.input_vivo.R;

@Deprecated
public class SugSettingView extends RelativeLayout implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    public OnAllowChangedListener listener;
    public CompoundButton allowCheckBox;
    /**
     * Optional; when it is null, saveSetting skips the enable or disable callback.
     */
    public SugMoreView presenter;
    public final PrefEditor preferences;
    public final Context context;

    public SugSettingView(Context context, OnAllowChangedListener listener) {
        super(context);
        AppMethodBeat.i(82764);
        this.context = context;
        this.listener = listener;
        // preferences must be set before initView runs, because initView reads the stored value
        // from it.
        this.preferences = AppPrefs.legacyLog;
        initView();
        AppMethodBeat.o(82764);
    }

    public void saveSetting() {
        AppMethodBeat.i(82783);
        // Each step is guarded by the checkbox being present, so nothing is saved or sent if it
        // was never found.
        if(null != preferences && null != allowCheckBox) {
            preferences.putBoolean(
                    PreferenceKeys.getInstance().getKey(228),
                    allowCheckBox.isChecked()
            );
            preferences.apply();
            // Mirrors the saved choice into the global flag before the suggestion manager is told
            // of the change.
            ImeSettings2.sugAllowed = allowCheckBox.isChecked();
            ImeGlobal.imeService.sugManager.onSettingChanged();
        }

        if(listener != null && allowCheckBox != null) {
            listener.onAllowChanged(
                    allowCheckBox.isChecked()
            );
        }

        if(presenter != null && allowCheckBox != null) {
            // An unchecked box means suggestions were turned off.
            if(!allowCheckBox.isChecked()) {
                presenter.host.onSugDisabled();
            } else {
                presenter.host.onSugEnabled();
            }
        }
        AppMethodBeat.o(82783);
    }

    public void initView() {
        AppMethodBeat.i(82819);
        RelativeLayout.inflate(context, R.layout.sug_setting, this);
        allowCheckBox = (CompoundButton) findViewById(R.id.checkbox_allow_sug);
        Button btn = (Button) findViewById(R.id.btn_sug_set_finish);

        boolean allow = preferences
                .getBoolean(
                        PreferenceKeys.getInstance().getKey(228),
                        true
                );
        // Shows the stored choice; a value that was never saved shows as allowed because the
        // default is true.
        allowCheckBox.setChecked(allow);
        // Checkbox clicks reach onClick, whose switch ignores every id except the finish button's,
        // so a toggle only changes what is on screen until finish is pressed.
        allowCheckBox.setOnClickListener(this);
        btn.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        allowCheckBox.setOnClickListener(this);
        btn.setTypeface(PunctuationTypeface.getInstance().getTypeface());

        //set announcement
        TextView announcement = (TextView) findViewById(R.id.sug_setting_announcement);
        String message = ImeGlobal.imeService.sugManager.getSourceConfig().getAnnouncement(SugAction.sourceId, SugAction.type);
        // Null or empty text hides the announcement; otherwise it is shown and scrolls when it is
        // longer than its box.
        if (TextUtils.isEmpty(message)) {
            announcement.setVisibility(GONE);
        } else {
            announcement.setVisibility(VISIBLE);
            announcement.setText(message);
            announcement.setMovementMethod(new ScrollingMovementMethod());
        }

        // source logo icon
        String logoUrl = ImeGlobal.imeService.sugManager.getSourceConfig().getLogoUrl(SugAction.sourceId, SugAction.type);
        // The URL also serves as the request tag, and sug_logo is shown if loading fails; when no
        // URL is configured, nothing is loaded.
        if (logoUrl != null) {
            ImageLoadOptions.Builder logoOptsBuilder = new ImageLoadOptions.Builder();
            logoOptsBuilder.setErrorResId(R.drawable.sug_logo);
            ImageLoadOptions logoOpts = logoOptsBuilder.build();
            ImageLoader.RequestBuilder request = ImageLoader.with(ImeGlobal.imeService);
            request.setTag(logoUrl);
            request.setOptions(logoOpts);
            request.load((ImageView) findViewById(R.id.sug_source_icon));
        }

        // source name
        String sugSourceText = ImeGlobal.imeService.sugManager.getSourceConfig().getSourceName(SugAction.sourceId, SugAction.type);
        if (sugSourceText != null) {
            ((ImeTextView) findViewById(R.id.sug_source_text)).setText(sugSourceText);
        }

        btn.setOnClickListener(this);
        // Consuming every touch keeps touches from passing through the panel to the views behind
        // it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        AppMethodBeat.o(82819);
    }

    public static interface OnAllowChangedListener {
        public void onAllowChanged(boolean allow);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(82829);
        // Only events from the allow checkbox are handled, and the state is written back
        // unchanged.
        if(buttonView == allowCheckBox) {
            allowCheckBox.setChecked(isChecked);
        }
        AppMethodBeat.o(82829);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(82839);
        switch (v.getId()) {
            case R.id.btn_sug_set_finish:
                saveSetting();
                break;
            default:
                break;
        }
        AppMethodBeat.o(82839);
    }
}
