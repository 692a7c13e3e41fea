/*
 * Manages autoplay of videos in a RecyclerView. Video views are registered by position with
 * addVideo, and each registered view gets an error callback. On each scroll, the middle of the
 * visible range is computed; if it differs from currentPosition, the current video is paused and
 * the one at that position started. currentVideo and currentPosition are shared by all of these
 * methods, and -1 means nothing is playing. releaseAll releases every registered view and empties
 * the map.
 */
package com.baidu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.mint.render.view.MintVideoView;
import com.baidu.mint.util.video.EasyVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * RecyclerView中viedo自动播放管理
 */
public class VideoAutoPlayHelper {
    public Map<Integer, MintVideoView> videoViews;
    public MintVideoView currentVideo;
    public int currentPosition = -1;

    public VideoAutoPlayHelper() {
        AppMethodBeat.i(109783);
        videoViews = new HashMap<>();
        AppMethodBeat.o(109783);
    }

    public void onRecyclerScrolled(RecyclerView recyclerView) {
        AppMethodBeat.i(109788);
        // 取可见区域中间的条目播放
        int firstVisableItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()
                - 1;
        int lastVisableItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() - 1;
        // Both ends are shifted down by one before averaging, and the division truncates toward
        // zero. For example, visible items 3..7 give (2 + 6) / 2 = 4, and visible items 0..1 give
        // (-1 + 0) / 2 = 0.
        int position = (firstVisableItem + lastVisableItem) / 2;
        // A result of -1, as when only item 0 is visible ((-1 + -1) / 2), is skipped, and so is
        // the position already playing.
        if (currentPosition != position && position != -1) {
            pauseCurrent();
            playAt(position);
        }
        AppMethodBeat.o(109788);
    }

    public void pauseCurrent() {
        AppMethodBeat.i(109812);
        if (currentVideo != null) {
            currentVideo.pause();
            currentVideo = null;
            currentPosition = -1;
        }
        AppMethodBeat.o(109812);
    }

    public void playVideo(MintVideoView videoView, int position) {
        AppMethodBeat.i(109794);
        currentVideo = videoView;
        currentPosition = position;
        currentVideo.start(1f, 1f);
        AppMethodBeat.o(109794);
    }

    public void playAt(int index) {
        AppMethodBeat.i(109802);
        // currentPosition is set even when no view is registered at index. The same position
        // therefore does not retrigger playAt until the computed middle changes.
        currentVideo = videoViews.get(index);
        currentPosition = index;
        if (currentVideo != null) {
            // playAt and playVideo differ in the values passed to start, and in that playAt
            // tolerates a missing view.
            currentVideo.start(0f, 0f);
        }
        AppMethodBeat.o(109802);
    }

    public void releaseAll() {
        AppMethodBeat.i(109806);
        for (Map.Entry<Integer, MintVideoView> entry : videoViews.entrySet()) {
            entry.getValue().release();
        }
        videoViews.clear();
        AppMethodBeat.o(109806);
    }

    public void addVideo(int index, MintVideoView videoView) {
        AppMethodBeat.i(109817);
        // A view already registered at this index is replaced without being released.
        videoViews.put(index, videoView);
        videoView.setCallback(new VideoPlayerCallback() {

            @Override
            public void onError(EasyVideoPlayer player, int errorCode, Exception errorException) {
                AppMethodBeat.i(151184);
                // Error codes -38 and 1 are ignored; every other error is reported with the
                // exception's message.
                if (errorCode == -38 || errorCode == 1) {
                    AppMethodBeat.o(151184);
                    return;
                }
                ErrorReporter3.report(2565,
                        errorException.getMessage());
                AppMethodBeat.o(151184);
            }
        });
        AppMethodBeat.o(109817);
    }
}
