/*
 * A RecyclerView holder for a media item: the constructor finds the photo, round container and
 * check icon views by id. The VideoPlayerHolder methods do nothing, and getVideoPlayer returns
 * null, so callers of this holder get no player to drive.
 */
package com.baidu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;
import com.baidu.input.emotion.type.ar.video.VideoPlayer;

public class MediaViewHolder extends RecyclerView.ViewHolder implements VideoPlayerHolder {
    public MediaViewHolder(View view) {
        super(view);
        // The i and o calls carry the same number, 131863, marking entry to and exit from the
        // constructor.
        AppMethodBeat.i(131863);
        ImageView imageView = (ImageView) view.findViewById(ViewIds6.photo);
        RoundLayout roundLayout = (RoundLayout) view.findViewById(ViewIds6.round_container);
        CheckBox checkBox = (CheckBox) view.findViewById(ViewIds6.check_icon);
        AppMethodBeat.o(131863);
    }

    @Override
    public void onFocus(int i) {
    }

    @Override
    public void onResourceReady() {
    }

    @Override
    public void onUnFocus(int i) {
    }

    @Override
    public void setBaseBean(ArBaseBean arBaseBean, int i) {
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return null;
    }
}
