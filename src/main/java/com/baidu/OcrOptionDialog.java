/*
 * Full-screen dialog fragment offering three choices: take a photo, pick an image, or cancel.
 * onViewCreated binds the three text views from the layout, restyles them when the dark flag is
 * set, and registers the dialog as their click listener. onClick reports the choice to the
 * OptionClickListener as a code, logs a statistics event and always dismisses. The listener must
 * be set before a tap for any choice to be reported.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sapi2.ecommerce.R;

import java.util.HashMap;

@SuppressLint({"ValidFragment"})
public class OcrOptionDialog extends FullScreenDialogFragment implements View.OnClickListener {
    // Given only to the constructor and read in onViewCreated; it is kept in this field, not in
    // fragment arguments.
    public boolean darkTheme;
    public OptionClickListener optionListener;
    public TextView takePhotoView;
    public TextView chooseImgView;
    public TextView cancelView;

    public interface OptionClickListener {
        void onOptionClick(int i);
    }

    @SuppressLint({"ValidFragment"})
    public OcrOptionDialog(boolean z) {
        this.darkTheme = z;
    }

    // Without a listener, taps still dismiss the dialog but report no choice and log no event.
    public void setOptionListener(OptionClickListener optionClickListener) {
        this.optionListener = optionClickListener;
    }

    @Override // com.baidu.FullScreenDialogFragment
    public int getLayoutId() {
        return R.layout.layout_sapi_sdk_img_ocr_option_dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        AppMethodBeat.i(89250);
        super.onViewCreated(view, bundle);
        // The layout from getLayoutId must contain these three ids, since each view gets a click
        // listener below.
        this.takePhotoView = (TextView) view.findViewById(R.id.sapi_sdk_take_photo);
        this.chooseImgView = (TextView) view.findViewById(R.id.sapi_sdk_choose_img);
        this.cancelView = (TextView) view.findViewById(R.id.sapi_sdk_option_cancel);
        // Dark styling swaps backgrounds and text colors on all three items and recolors the two
        // divider lines, each with its own color resource.
        if (this.darkTheme) {
            this.takePhotoView.setBackgroundResource(R.drawable.sapi_sdk_option_top_round_bg_selector_dark);
            this.takePhotoView.setTextColor(getResources().getColor(R.color.sapi_sdk_common_select_dialog_item_text_dark_color));
            view.findViewById(R.id.sapi_sdk_take_photo_bottom_line).setBackgroundColor(getResources().getColor(R.color.sapi_sdk_addr_edit_input_bottom_line_bg_dark_color));
            this.chooseImgView.setBackgroundResource(R.drawable.sapi_sdk_option_common_bg_selector_dark);
            this.chooseImgView.setTextColor(getResources().getColor(R.color.sapi_sdk_common_select_dialog_item_text_dark_color));
            view.findViewById(R.id.sapi_sdk_choose_img_bottom_line).setBackgroundColor(getResources().getColor(R.color.sapi_sdk_addr_list_dialog_divider_bg_dark_color));
            this.cancelView.setBackgroundResource(R.drawable.sapi_sdk_option_common_bg_selector_dark);
            this.cancelView.setTextColor(getResources().getColor(R.color.sapi_sdk_common_select_dialog_item_text_dark_color));
        }
        this.takePhotoView.setOnClickListener(this);
        this.chooseImgView.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        AppMethodBeat.o(89250);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppMethodBeat.i(89257);
        if (this.optionListener != null) {
            // Take photo yields 1001 and choose image 1002; cancel calls no listener method and
            // only logs, every stage value going under the same event name editaddr-ocr-stage.
            int id = view.getId();
            if (id == R.id.sapi_sdk_take_photo) {
                this.optionListener.onOptionClick(1001);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("stage", "camera");
                StatisticsUtil.onEvent("editaddr-ocr-stage", hashMap);
            } else if (id == R.id.sapi_sdk_choose_img) {
                this.optionListener.onOptionClick(1002);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("stage", "photo-album");
                StatisticsUtil.onEvent("editaddr-ocr-stage", hashMap);
            } else if (id == R.id.sapi_sdk_option_cancel) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("stage", "cancel");
                StatisticsUtil.onEvent("editaddr-ocr-stage", hashMap);
            }
        }
        // Runs for every click, with or without a listener, so any choice closes the dialog.
        dismiss();
        AppMethodBeat.o(89257);
    }
}
