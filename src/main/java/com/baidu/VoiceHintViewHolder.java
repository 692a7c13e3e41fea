package com.baidu;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input.acgfont.ImeTextView;

/**
 * The content of the voice correction hint dialog: the line that names the trigger word of a
 * spoken correction, a list of example sentences, and the contact hints (how to say a phone
 * number or a contact's name), shown only where contact commands are on. The views are made by
 * {@link #createView}; the getters hand them to the voice controller, which fills in the texts.
 */
public class VoiceHintViewHolder {
    private static final int EXAMPLE_COUNT = 3;

    private TextView triggerWordView;
    private LinearLayout hintList;
    private LinearLayout contactSection;
    private TextView phoneHintView;
    private TextView contactHintView;

    /** Makes the hint content in the given (themed) context. */
    public View createView(Context context, ViewGroup parent) {
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);

        triggerWordView = new TextView(context);
        triggerWordView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        triggerWordView.setText(context.getString(StringResourceIds3.voice_correct_trigger_word));
        root.addView(triggerWordView);

        hintList = new LinearLayout(context);
        hintList.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < EXAMPLE_COUNT; i++) {
            ImeTextView example = new ImeTextView(context);
            example.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            example.setPadding(0, pad / 4, 0, pad / 4);
            hintList.addView(example);
        }
        root.addView(hintList);

        contactSection = new LinearLayout(context);
        contactSection.setOrientation(LinearLayout.VERTICAL);
        contactSection.setVisibility(View.GONE);
        phoneHintView = new TextView(context);
        contactHintView = new TextView(context);
        contactSection.addView(phoneHintView);
        contactSection.addView(contactHintView);
        root.addView(contactSection);
        return root;
    }

    /** The line naming the trigger word; its text contains the trigger word. */
    public TextView getTriggerWordView() {
        return triggerWordView;
    }

    /** The list of example sentences, one text view per example. */
    public ViewGroup getHintList() {
        return hintList;
    }

    /** The contact hints, hidden until contact commands are on. */
    public View getContactSection() {
        return contactSection;
    }

    public TextView getPhoneHintView() {
        return phoneHintView;
    }

    public TextView getContactHintView() {
        return contactHintView;
    }

    /** The content goes inside a titled dialog with a button (rather than filling the window). */
    public boolean usesDialogFrame() {
        return true;
    }

    /** The content's own close button; none when it sits in a dialog frame. */
    public ImageView getCloseButton() {
        return null;
    }

    /** The group whose click closes the dialog; none when it sits in a dialog frame. */
    public ViewGroup getContentGroup() {
        return null;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
