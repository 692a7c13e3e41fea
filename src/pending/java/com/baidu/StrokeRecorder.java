/*
 * Turns touch events into stroke commands for the input core through IptCoreManager's platform
 * environment. While not recording, a down and the moves after it are buffered as points. Once
 * isRecord is true, the buffer is flushed as one down followed by moves, and later events go
 * through directly as moves and ups. Without recording, up, cancel and pointer changes discard the
 * buffer.
 */
package com.baidu;

import com.baidu.IptCoreManager;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

public class StrokeRecorder {
    public ArrayList<PointF> points;

    public StrokeRecorder() {
        AppMethodBeat.i(149968);
        this.points = new ArrayList<>();
        AppMethodBeat.o(149968);
    }

    public void onTouchEvent(MotionEvent event, boolean isRecord) {
        AppMethodBeat.i(149970);
        switch (event.getActionMasked()) {
            // The cases are MotionEvent's masked action codes: 0 down, 1 up, 2 move, 3 cancel, 5
            // pointer down, 6 pointer up. A down always starts a new buffer with its own point.
            case 0:
                if (!this.points.isEmpty()) {
                    this.points.clear();
                }
                this.points.add(new PointF(event.getX(), event.getY()));
                break;
            case 1:
            // Cancel and pointer changes are handled like an up; when recording, the buffer is
            // sent first and the up goes out at this event's position.
            case 3:
            case 5:
            case 6:
                if (!isRecord) {
                    this.points.clear();
                } else {
                    flushPoints();
                    sendUp(event.getX(), event.getY());
                }
                break;
            case 2:
                if (isRecord) {
                    // Flushing first sends a buffered down before the first move; after that the
                    // buffer is empty, and each move is sent as it arrives.
                    flushPoints();
                    sendMove(event.getX(), event.getY());
                    AppMethodBeat.o(149970);
                    return;
                } else if (!this.points.isEmpty()) {
                    this.points.add(new PointF(event.getX(), event.getY()));
                    break;
                }
                break;
        }
        AppMethodBeat.o(149970);
    }

    public void finishStroke() {
        AppMethodBeat.i(149969);
        IptCoreManager.getCoreConfig().dispatch(CoreConfigKeys.FINISH_STROKE, 2);
        AppMethodBeat.o(149969);
    }

    public final void sendDown(float x, float y) {
        AppMethodBeat.i(149972);
        // Coordinates are truncated to int and the timestamp is always 0.
        IptCoreManager.getPlatformEnv().touchDown((int) x, (int) y, 0L);
        AppMethodBeat.o(149972);
    }

    public final void sendMove(float x, float y) {
        AppMethodBeat.i(149973);
        IptCoreManager.getPlatformEnv().touchMove((int) x, (int) y, 0L);
        AppMethodBeat.o(149973);
    }

    // 先发送已缓存的点（首点按下，其余移动），然后清空缓存
    public final void flushPoints() {
        AppMethodBeat.i(149971);
        // Example: a buffer of (10,20),(12,22),(15,25) sends down(10,20), move(12,22) and
        // move(15,25), then empties; an empty buffer sends nothing.
        if (!this.points.isEmpty()) {
            sendDown(this.points.get(0).x, this.points.get(0).y);
            int i = 1;
            while (i < this.points.size()) {
                sendMove(this.points.get(i).x, this.points.get(i).y);
                i++;
            }
            this.points.clear();
        }
        AppMethodBeat.o(149971);
    }

    public final void sendUp(float x, float y) {
        AppMethodBeat.i(149974);
        IptCoreManager.getPlatformEnv().touchUp((int) x, (int) y, 0L);
        AppMethodBeat.o(149974);
    }
}
