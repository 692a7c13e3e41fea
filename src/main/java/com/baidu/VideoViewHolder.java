/*
 * RecyclerView holder that exposes the VideoPlayer found in its item view. The bind,
 * resource-ready and focus callbacks do nothing.
 */
package com.baidu;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;
import com.baidu.input.emotion.type.ar.video.VideoPlayer;

public class VideoViewHolder extends RecyclerView.ViewHolder implements VideoPlayerHolder {
    public VideoPlayer player;

    public VideoViewHolder(View view) {
        super(view);
        AppMethodBeat.i(136978);
        // The cast throws ClassCastException if the view with this id is not a VideoPlayer.
        // findViewById returns null when no such view exists, so getVideoPlayer can return null.
        this.player = (VideoPlayer) view.findViewById(ViewIds6.video);
        RoundLayout roundLayout = (RoundLayout) view.findViewById(ViewIds6.round_container);
        CheckBox checkBox = (CheckBox) view.findViewById(ViewIds6.check_icon);
        CheckBox collectVoiceBox = (CheckBox) view.findViewById(ViewIds6.ar_collect_voice);
        AppMethodBeat.o(136978);
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return this.player;
    }

    @Override
    public void setBaseBean(ArBaseBean arBaseBean, int position) {
    }

    @Override
    public void onResourceReady() {
    }

    @Override
    public void onFocus(int position) {
    }

    @Override
    public void onUnFocus(int position) {
    }
}
