/*
 * Builds a quick-settings panel from the front_quick_setting layout, with three toggles that write
 * through to the FrontSlideManager singleton. The constructor fetches the settings before
 * inflating views; handleIntent then shows or hides the notification row based on an intent extra
 * and syncs each checkbox from the stored settings. Tapping a row flips its checkbox, and that
 * change flows through onCheckedChanged, which saves it, updates a hint label, cancels the note
 * notification when the slide window is off, and restarts FloatViewManager. Tapping the background
 * or the finish button finishes the hosting Activity, and onExit resets the float view's touch
 * tracker.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeSubConfigActivity;
import com.baidu.input_vivo.R;

public class QuickSettingView extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ViewLifecycle {
    /**
     * Assigned in initSettings; handleIntent and onCheckedChanged both read it, so it must be set
     * before either runs.
     */
    public FrontSlideManager settings;
    public final Context context;
    public CompoundButton allowFlingCheckBox;
    public CompoundButton allowIconCheckBox;
    public CompoundButton allowNotificationCheckBox;
    public View allowNotificationView;

    public QuickSettingView(final Context context) {
        super(context);
        AppMethodBeat.i(102973);
        this.context = context;
        // initSettings runs first so settings is non-null by the time initViews registers the
        // checkbox listeners that use it.
        initSettings();
        initViews();
        AppMethodBeat.o(102973);
    }

    public final void initSettings() {
        AppMethodBeat.i(102980);
        settings = FrontSlideManager.getInstance();
        AppMethodBeat.o(102980);
    }

    public final void initViews() {
        AppMethodBeat.i(102999);
        // 背景区域
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                AppMethodBeat.i(151222);
                dispatchFinish(QuickSettingView.this);
                AppMethodBeat.o(151222);
            }
        });

        // Inflating with this view as root attaches the layout's children here, which is what lets
        // the findViewById calls below find them.
        inflate(this.context, R.layout.front_quick_setting, this);

        View moreButton = findViewById(R.id.btn_more);
        View allowIconButton = findViewById(R.id.btn_allowicon);
        allowIconCheckBox = (CompoundButton) findViewById(R.id.checkbox_allowicon);
        View allowFlingButton = findViewById(R.id.btn_allowfling);
        allowFlingCheckBox = (CompoundButton) findViewById(R.id.checkbox_allowfling);
        allowNotificationView = findViewById(R.id.btn_allownotification);
        allowNotificationCheckBox = (CompoundButton) findViewById(R.id.checkbox_allownotification);
        Button finishButton = (Button) findViewById(R.id.btn_finish);
        finishButton.setTypeface(PunctuationTypeface.getInstance().getTypeface());

        moreButton.setOnClickListener(this);
        allowIconButton.setOnClickListener(this);
        allowFlingButton.setOnClickListener(this);
        allowNotificationView.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        // All three checkboxes share one listener; onCheckedChanged tells them apart by object
        // identity.
        allowIconCheckBox.setOnCheckedChangeListener(this);
        allowFlingCheckBox.setOnCheckedChangeListener(this);
        allowNotificationCheckBox.setOnCheckedChangeListener(this);
        AppMethodBeat.o(102999);
    }

    public static void dispatchFinish(final QuickSettingView o) {
        AppMethodBeat.i(103040);
        o.finishActivity();
        AppMethodBeat.o(103040);
    }

    @Override
    public final void handleIntent(final Intent intent) {
        AppMethodBeat.i(103010);
        // A null intent leaves the notification row's visibility as it was, but the checkboxes
        // below are still synced.
        if (intent != null) {
            boolean fromNotificationBar = intent.getBooleanExtra("key_from_noti", false);
            if (fromNotificationBar) {
                allowNotificationView.setVisibility(VISIBLE);
            } else {
                allowNotificationView.setVisibility(GONE);
            }
        }

        // CompoundButton.setChecked calls the listener only when the state actually changes; when
        // it does, onCheckedChanged writes the same value back and restarts the float view.
        allowIconCheckBox.setChecked(settings.isHomeSlideEnabled());
        allowFlingCheckBox.setChecked(settings.isInputSlideEnabled());
        allowNotificationCheckBox.setChecked(settings.isSlideWindowEnabled());
        AppMethodBeat.o(103010);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        AppMethodBeat.i(103034);
        if (buttonView == allowIconCheckBox) {
            // buttonView.isChecked() matches the isChecked argument here, so the new state is what
            // gets stored.
            settings.setHomeSlideEnabled(buttonView.isChecked());
        } else if (buttonView == allowFlingCheckBox) {
            settings.setInputSlideEnabled(buttonView.isChecked());
        } else if (buttonView == allowNotificationCheckBox) {
            settings.setSlideWindowEnabled(buttonView.isChecked());
        }

        // The hint label is shown while both toggles are off and hidden once either is turned
        // back on.
        if (!allowIconCheckBox.isChecked() && !allowFlingCheckBox.isChecked()) {
            findViewById(R.id.label_openfloat).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.label_openfloat).setVisibility(View.GONE);
        }

        // Reads back from settings after the write, so turning the notification toggle off cancels
        // the notification at once.
        if (!settings.isSlideWindowEnabled()) {
            NoteNotificationHelper instance = NoteNotificationHelper.getInstance(context);
            instance.cancelNotification();
        }

        // Runs on every toggle, whichever checkbox changed.
        FloatViewManager.getInstance().restart(context);
        AppMethodBeat.o(103034);
    }

    @Override
    public void onClick(final View v) {
        AppMethodBeat.i(103023);
        switch (v.getId()) {
            case R.id.btn_more:
                // The counter is bumped only when abTestConfig exists; navigation below happens
                // either way.
                if (ImeGlobal.abTestConfig != null) {
                    ImeGlobal.abTestConfig.incrementBufferValue((short) 468);
                }

                // Opens ImeSubConfigActivity with a settype extra and the quick-access title
                // string.
                Intent intent = new Intent();
                intent.setClass(context, ImeSubConfigActivity.class);
                intent.putExtra("settype", (byte) 15);
                intent.putExtra("title", context.getString(R.string.front_quick_access));
                context.startActivity(intent);
                break;
            case R.id.btn_allowicon:
                // Row taps only flip the checkbox; saving the setting happens in onCheckedChanged
                // through the change listener.
                allowIconCheckBox.setChecked(!allowIconCheckBox.isChecked());
                break;
            case R.id.btn_allowfling:
                allowFlingCheckBox.setChecked(!allowFlingCheckBox.isChecked());
                break;
            case R.id.btn_allownotification:
                allowNotificationCheckBox.setChecked(!allowNotificationCheckBox.isChecked());
                break;
            case R.id.btn_finish:
                finishActivity();
                break;
            default:
                break;
        }
        AppMethodBeat.o(103023);
    }

    public final void finishActivity() {
        AppMethodBeat.i(103025);
        // Only an Activity context can be finished; any other context makes this a no-op.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        AppMethodBeat.o(103025);
    }

    @Override
    public void onExit() {
        AppMethodBeat.i(103036);
        // Resets the touch tracker held by the FloatViewManager singleton when this view exits.
        PrivacyTipGate tracker = FloatViewManager.getInstance().getTouchTracker();
        tracker.reset();
        AppMethodBeat.o(103036);
    }

}
