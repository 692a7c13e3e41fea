/*
 * A title-less upgrade dialog whose layout updateState switches between four DialogState values.
 * Each state shows or hides the progress, tip, download-condition and already-downloaded views and
 * relabels the two buttons. Callers fill in version, HTML description and size through the
 * setters, attach click handlers to the ok and cancel texts, and feed download progress as a
 * fraction. All view lookups happen in init, called from the constructor, and mState holds the
 * last state applied.
 */
package com.baidu.input;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.input_vivo.R;

public class VivoUpgradeDialog extends Dialog {
    private View mProgressView;
    private ProgressBar mProgressBar;
    private TextView mProgressTextView;
    private TextView mTipView;
    private TextView mNewestVersionView;
    private TextView mUpgradeDescView;
    private TextView mNewVersionSizeView;
    private TextView mDownloadConditionTipsView;
    private TextView mAlreadyDownloadedView;
    private TextView mOkView;
    private TextView mCancelView;
    private DialogState mState = DialogState.NORMAL;

    private static final int SIZE_K = 1024;
    private static final int SIZE_M = SIZE_K * SIZE_K;
    /**
     * 1024^3 = 1073741824 still fits in an int, so any int size of a gigabyte or more is shown in
     * G.
     */
    private static final int SIZE_G = SIZE_M * SIZE_K;

    public VivoUpgradeDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_upgrade_dialog);
        mProgressView = findViewById(R.id.rl_progress);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_progress);
        mProgressTextView = (TextView) findViewById(R.id.tv_progress);
        // Progress is reset to 0 as soon as its two views are found; the last line of init applies
        // the starting NORMAL state once every view has been found.
        this.updateDownloadProgress(0);
        mTipView = (TextView) findViewById(R.id.tv_tip);
        mNewestVersionView = (TextView) findViewById(R.id.tv_newest_version);
        mUpgradeDescView = (TextView) findViewById(R.id.tv_upgrade_desc);
        mNewVersionSizeView = (TextView) findViewById(R.id.tv_newest_version_size);
        mDownloadConditionTipsView = (TextView) findViewById(R.id.tv_download_condition_tips);
        mAlreadyDownloadedView = (TextView) findViewById(R.id.tv_already_downloaded);
        mOkView = (TextView) findViewById(R.id.tv_ok);
        mCancelView = (TextView) findViewById(R.id.tv_cancel);
        this.updateState(mState);
    }

    public DialogState getCurrentState() {
        return mState;
    }

    public void updateState(DialogState state) {
        mState = state;
        // Each case sets only some views, and any view a case leaves alone keeps what an earlier
        // state gave it. For example, NORMAL does not touch the tip view, and DOWNLOADING keeps
        // the ok button's visibility.
        switch (mState) {
            case NORMAL:
                mProgressView.setVisibility(View.GONE);
                mDownloadConditionTipsView.setVisibility(View.VISIBLE);
                mAlreadyDownloadedView.setVisibility(View.GONE);
                mOkView.setVisibility(View.VISIBLE);
                mOkView.setText(R.string.upgrade_now);
                mCancelView.setText(R.string.ignore);
                break;
            case DOWNLOADING:
                mProgressView.setVisibility(View.VISIBLE);
                mTipView.setVisibility(View.GONE);
                mDownloadConditionTipsView.setVisibility(View.VISIBLE);
                mAlreadyDownloadedView.setVisibility(View.GONE);

                mOkView.setText(R.string.download_background);
                mCancelView.setText(R.string.download_cancel);
                break;
            case DOWNLOADED:
                mTipView.setVisibility(View.GONE);
                mProgressView.setVisibility(View.GONE);
                mDownloadConditionTipsView.setVisibility(View.GONE);
                mAlreadyDownloadedView.setVisibility(View.VISIBLE);
                mOkView.setVisibility(View.VISIBLE);
                mOkView.setText(R.string.install);
                mCancelView.setText(R.string.next_time);
                break;
            case REDOWNLOADED:
                mProgressView.setVisibility(View.GONE);
                mTipView.setVisibility(View.VISIBLE);
                mDownloadConditionTipsView.setVisibility(View.VISIBLE);
                mAlreadyDownloadedView.setVisibility(View.GONE);
                mOkView.setText(R.string.redownload);
                mCancelView.setText(R.string.download_cancel);
                break;
        }
    }

    private CharSequence getRichText(String desc) {
        CharSequence result = "";
        try {
            // Any exception from Html.fromHtml leaves the empty text, so a description that fails
            // to parse shows nothing.
            result = Html.fromHtml(desc);
        } catch (Exception e) {

        }
        return result;
    }

    public void setOnOkListener(View.OnClickListener listener) {
        mOkView.setOnClickListener(listener);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        mCancelView.setOnClickListener(listener);
    }

    public void setNewestVersion(String version) {
        mNewestVersionView.setText(getContext().getString(R.string.newest_version, version));
    }

    public void setTip(String tip) {
        // Setting a tip always makes the tip view visible, whatever the current state hid.
        if (mTipView.getVisibility() != TextView.VISIBLE) {
            mTipView.setVisibility(View.VISIBLE);
        }
        mTipView.setText(tip);
    }

    public void setUpgradeDesc(String desc) {
        mUpgradeDescView.setText(getRichText(desc));
    }

    public void setNewVersionSize(int size) {
        mNewVersionSizeView.setText(getContext().getString(R.string.new_version_size, getFormatSize(size)));
    }

    /**
     * Progress is a fraction where 1 means 100%. Example: 0.0625 gives bar value 6 and decimals
     * 625 % 100 = 25, so the text is " 6.25%", padded to two digits by %2d.
     */
    public void updateDownloadProgress(float progress) {
        //1=100
        mProgressBar.setProgress((int) (progress * 100));
        //采用2位精度显示百分比，格式例如 12.34%
        mProgressTextView.setText(String.format("%2d.%02d%%", (int) (progress * 100), ((int) (progress * 10000)) % 100));
    }

    private String getFormatSize(int size) {
        String result;
        // Zero or negative sizes print "0" with no unit. Examples: 512 gives "512B", 1536 gives
        // 1536/1024 = "1.5K", and 3145728 gives "3.0M".
        if (size <= 0) {
            result = String.valueOf(0);
        } else if (size < SIZE_K) {
            result = String.format("%dB", size);
        } else if (size < SIZE_M) {
            result = String.format("%.1fK", size * 1f / SIZE_K);
        } else if (size < SIZE_G) {
            result = String.format("%.1fM", size * 1f / SIZE_M);
        } else {
            result = String.format("%.2fG", size * 1f / SIZE_G);
        }
        return result;
    }

    public enum DialogState {
        NORMAL, //normal
        DOWNLOADING, // downloading
        DOWNLOADED, // downloaded
        REDOWNLOADED, //download interrupted, should download again.
    }
}
