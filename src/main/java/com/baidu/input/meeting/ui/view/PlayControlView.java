/*
 * Builds a floating bar in its constructor: it is as wide as the screen, 46.66 dp tall and holds a
 * play button and a finish button. Their clicks go to a PlayControlListener. The bar is only
 * created here; callers show it through the public popupWindow field and must set listener before
 * clicks have any effect.
 */
package com.baidu.input.meeting.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.AppConfig3;
import com.baidu.FloatPopupWindow;
import com.baidu.ScreenUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

/**
 * @Description: 语音播放的控制键
 */

public class PlayControlView implements View.OnClickListener {

    public interface PlayControlListener {
        void onFinishClick();
        void onPlayClick();
    }

    public FloatPopupWindow popupWindow;
    public TextView playButton;

    public Context context;
    public PlayControlListener listener;

    public PlayControlView(Context context) {
        AppMethodBeat.i(75210);

        this.context = context;
        setupPopup();

        AppMethodBeat.o(75210);
    }

    public int getPopupHeight() {
        AppMethodBeat.i(75213);

        // At a density of 3.0 this is roughly 140 px.
        int popHeight = ScreenUtils.dpToPx(context, 46.66F);

        AppMethodBeat.o(75213);

        return popHeight;
    }

    public final void setupPopup() {
        AppMethodBeat.i(75221);

        // Inflated with a null parent, so the root's own layout params are ignored and the size
        // comes from the popup constructor below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.meeting_edit_play_control_view, null);

        playButton = contentView.findViewById(R.id.meeting_edit_play_play);
        TextView finishButton =
                contentView.findViewById(R.id.meeting_edit_play_finish);

        playButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        // The width is read from AppConfig3.screenWidth only once, when this view is built.
        popupWindow = new FloatPopupWindow(contentView, AppConfig3.screenWidth, getPopupHeight());
        // 不要动画
        popupWindow.setAnimationStyle(0);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setClippingEnabled(false);

        AppMethodBeat.o(75221);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(75247);

        // Clicks that arrive before listener is set are dropped.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.meeting_edit_play_play:
                    listener.onPlayClick();
                    break;
                case R.id.meeting_edit_play_finish:
                    listener.onFinishClick();
                    break;
                default:
                    break;
            }
        }

        AppMethodBeat.o(75247);
    }
}
