/*
 * Shows an in-panel prompt offering to switch the keyboard to a downloaded language, inside the
 * floating popup area supplied by the base class. The constructor reads the target language's
 * locale code from preferences and builds the prompt's views only when that code resolves to a
 * known language. Title, body and both button labels come from preference strings when non-empty
 * and from string resources otherwise. Either button hides the global floating window and
 * dismisses the dialog held in AppConfig3.currentDialog. The switch button also selects the target
 * language in the current keymap set.
 */
package com.baidu;

import android.app.Dialog;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.input_vivo.R;

public class LanguageSwitchDelegate extends FloatPopupBase {

    public InputType targetLanguage;

    public int offsetX, offsetY;

    @Override
    public void initViews() {
        // no-op
    }

    /**
     * initViews4 runs only after a successful load, because both click listeners rely on
     * targetLanguage and the body text reads its name.
     */
    public LanguageSwitchDelegate(Announcement contentView) {
        super(contentView);
        if (loadTargetLanguage()) {
            initViews4();
        }
    }

    @Override
    public void initPaints() {
        // no-op
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void refreshLayout() {
        updateLayout();
        if (contentView.isPopupShowing()) {
            contentView.refreshPopup();
        }
    }

    @Override
    public void updateLayout() {
        // The candidate location is negated so the popup is pulled back to the origin; a location
        // of (40, 300) gives offsetX -40 and offsetY -300, which getExtraOffset and getOffsetY
        // return.
        int[] location = new int[2];
        ImeGlobal.updateCandidateLocation(location);
        offsetX = -location[0];
        offsetY = -location[1];
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public int getContentHeight(int width) {
        return 0;
    }

    @Override
    public boolean canHide() {
        return false;
    }

    @Override
    public void release() {

    }

    /**
     * A missing or empty code returns false, and so does a code the manager cannot find; only a
     * true result guarantees targetLanguage is non-null.
     */
    public final boolean loadTargetLanguage() {
        String code = AppPrefs.defaultLog.getString("value_current_download_language_locale",
                null);
        if (TextUtils.isEmpty(code)) {
            return false;
        }

        targetLanguage = LanguageManager.getInstance().findLanguageItem(code);
        if (targetLanguage == null) {
            return false;
        }

        return true;
    }

    public final void closeInputPanel() {
        Announcement inputPanelView = ImeGlobal.floatingWindowHolder;
        if (inputPanelView != null) {
            inputPanelView.hidePopup();
        }
    }

    /**
     * Existing children are removed first so repeated calls do not stack layouts; inflate attaches
     * the layout to contentView, and the views are then looked up from the returned root.
     */
    public final void initViews4() {
        RelativeLayout viewGroup = contentView;
        viewGroup.removeAllViews();
        View rootView = View.inflate(contentView.getContext(), R.layout.switch_language_dialog_layout, contentView);
        TextView title = (TextView) rootView.findViewById(R.id.language_switch_dialog_title);
        String titleContent = AppPrefs.defaultLog.getString("KEY_switch_language_dialog_title", "");
        if (TextUtils.isEmpty(titleContent)) {
            title.setText(R.string.language_switch_title);
        } else {
            title.setText(titleContent);
        }
        TextView content = (TextView) rootView.findViewById(R.id.language_switch_dialog_content);
        String contentText = AppPrefs.defaultLog.getString("KEY_switch_language_dialog_content", "");
        if (TextUtils.isEmpty(contentText)) {
            // When the manager gives no display name, the language's own getName() is put into the
            // content string instead.
            String longName = LanguageManager.getInstance().getItemName(targetLanguage);
            String name = TextUtils.isEmpty(longName) ? targetLanguage.getName() : longName;
            content.setText(AppConfig3.getApplication().getString(R.string.language_switch_content, name));
        } else {
            content.setText(contentText);
        }

        Button cancelButton = (Button) rootView.findViewById(R.id.language_switch_dialog_cancel);
        Button switchButton = (Button) rootView.findViewById(R.id.language_switch_dialog_switch);
        
        // Skinned backgrounds are applied only when BitmapUtils.isEnabled() is true; otherwise the
        // layout's own backgrounds stay.
        if (BitmapUtils.isEnabled()) {
            cancelButton.setBackgroundResource(SkinResources.getBackgroundRes(7));
            switchButton.setBackgroundResource(SkinResources.getBackgroundRes(8));
        }
        cancelButton.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        switchButton.setTypeface(PunctuationTypeface.getInstance().getTypeface());
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (targetLanguage != null) {
                    // The cancel flag is written only when the target is not one of the two listed
                    // ids and the space-hint flag has not already been set; the panel is closed
                    // whether or not the flag is written.
                    if (targetLanguage.getId() != 0x02070000 && targetLanguage.getId() != 0x02080000 && !AppPrefs.defaultLog.getBoolean("KEY_space_hint_language_download_shown", false)) {
                        AppPrefs.defaultLog.putBoolean("value_cancel_switch_input_type", true).apply();
                    }
                }
                closeInputPanel();
                // The static reference is cleared after dismissal so later checks do not see a
                // dialog that is already gone.
                Dialog currentDialog = AppConfig3.currentDialog;
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                    AppConfig3.currentDialog = null;
                }
            }
        });
        String cancelText = AppPrefs.defaultLog.getString("KEY_switch_language_dialog_cancel", "");
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(R.string.switch_cancel);
        } else {
            cancelButton.setText(cancelText);
        }
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputLanguage next = targetLanguage.getLanguage();
                // Selection happens only when the manager contains the language. Single-record
                // languages are wrapped directly; others first get their record info from the
                // switcher chosen for the current orientation. The panel closes and the dialog is
                // dismissed even when no selection was made.
                if (LanguageManager.getInstance().contains(next)) {
                    KeymapSet switcher = LanguageManager.getInstance().getSwitcher(AppConfig3.isPortrait);
                    if (targetLanguage.isSingleRecord()) {
                        SelectableRecord selectableRecord = new SelectableRecord(targetLanguage, switcher);
                        selectableRecord.setSelected(true);
                    } else {
                        LayoutItem2 info = switcher.getRecordInfo(targetLanguage);
                        ScheduledTaskHandle se = new ScheduledTaskHandle(info, switcher);
                        se.setSelected(true);
                    }
                }
                closeInputPanel();
                Dialog currentDialog = AppConfig3.currentDialog;
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                    AppConfig3.currentDialog = null;
                }
            }
        });
        String confirmText = AppPrefs.defaultLog.getString("KEY_switch_language_dialog_confirm", "");
        if (TextUtils.isEmpty(confirmText)) {
            switchButton.setText(R.string.bt_switch);
        } else {
            switchButton.setText(confirmText);
        }
    }

    @Override
    public int getScreenWidth() {
        return ImeGlobal.getCandidateHeightB();
    }

    @Override
    public int getScreenHeight() {
        return ImeGlobal.getCandidateHeightA();
    }

    @Override
    public int getOffsetY() {
        return offsetY;
    }

    @Override
    public int getExtraOffset() {
        return offsetX;
    }

}
