/*
 * Shows the current input scene's name as a floating text label inside the popup's contentView.
 * initViews must run before updateLayout, because it creates the label view and reads the
 * nine-patch padding that both layout and drawing use. updateLayout measures the label and places
 * it hidden, then asks showHandler to reveal it with an animation. That happens at once, or 800 ms
 * later after stateHandler has marked the popup visible and refreshed the candidate view. A
 * touch-down clears that flag and dismisses the popup, and release drops pending messages and both
 * handlers; popupVisible and the cached sceneNames are static and shared by all instances.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import com.baidu.input_vivo.R;

public class SceneDelegate extends FloatPopupBase {
    /**
     * Draws the scene name over the label's padded area; as an inner class it reads the outer
     * object's scene text and nine-patch padding on each draw.
     */
    public class SceneTextView extends View {
        /**
         * One Paint is reused and reconfigured on every onDraw.
         */
        public Paint textPaint;

        public SceneTextView(Context context) {
            super(context);
            AppMethodBeat.i(142949);
            this.textPaint = new Paint();
            AppMethodBeat.o(142949);
        }

        @Override
        public void onDraw(Canvas canvas) {
            AppMethodBeat.i(142950);
            super.onDraw(canvas);
            this.textPaint.setColor(SceneDelegate.getPopupTextColor());
            this.textPaint.setAntiAlias(true);
            // The base size is 12 text-size units, so a text size of 2.0 gives 24.
            this.textPaint.setTextSize(AppConfig3.getTextSize() * 12.0f);
            String sceneText = SceneDelegate.this.getSceneText();
            int margin = AppConfig3.isPortrait ? 5 : 22;
            // If the candidate start offset, the side margin (5 units in portrait, 22 in
            // landscape) and the text width together exceed the screen width, the size drops to
            // 80%, for example from 24 to 19.2.
            if (sceneText != null && ImeGlobal.candidateMarginStart + margin * AppConfig3.getTextSize() + this.textPaint.measureText(sceneText) > SceneDelegate.this.getScreenWidth()) {
                this.textPaint.setTextSize((AppConfig3.getTextSize() * 12.0f) * 0.8f);
            }
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = this.textPaint.getFontMetrics();
            // With CENTER alignment, x is the left inset (8 units truncated to int, plus the left
            // padding) plus half the text width, which puts the text's left edge at the inset. The
            // baseline y is the top inset plus the top padding plus half the rounded-up line
            // height, truncated, then plus half the text size and minus AppConfig3.textOffsetY.
            canvas.drawText(sceneText, (((float) ((int) (AppConfig3.getTextSize() * 8.0f))) + ((float) SceneDelegate.this.ninePatchPadding2[0])) + (this.textPaint.measureText(sceneText) / 2.0f), (float) (((int) ((AppConfig3.getTextSize() * 8.0f) + SceneDelegate.this.ninePatchPadding2[1] + (Math.ceil((double) (fm.descent - fm.ascent)) / 2.0))) + (((int) this.textPaint.getTextSize()) >> 1) - AppConfig3.textOffsetY), this.textPaint);
            AppMethodBeat.o(142950);
        }
    }

    public static final int popupTextColor;
    public static JoinPoint.StaticPart traceJoinPoint = null;
    /**
     * Static, so one value is shared by all instances; stateHandler sets and clears it, and
     * release clears it.
     */
    public static boolean popupVisible;
    /**
     * Loaded lazily from resources by getSceneText and then kept for every instance.
     */
    public static String[] sceneNames;
    /**
     * Becomes true on the first show message, and nothing in this class resets it, so an instance
     * runs the entrance animation at most once.
     */
    public boolean shown;
    /**
     * Message 0 reveals and animates the label and message 5 dismisses contentView; the field is
     * null after release.
     */
    public Handler showHandler;
    public SceneTextView sceneView;
    /**
     * Message 2 sets popupVisible and refreshes the candidate view, and message 3 clears
     * popupVisible; the field is null after release.
     */
    public Handler stateHandler;
    /**
     * Holds the left, top, right and bottom padding read from the background's nine-patch chunk in
     * initViews.
     */
    public int[] ninePatchPadding2;
    /**
     * Created on the first updateLayout and reused after that.
     */
    public Rect textBounds;

    // Join point used to trace the removeAllViews call in updateLayout().
    public static void initTrace() {
        AppMethodBeat.i(135179);
        JoinPointFactory factory = new JoinPointFactory("SceneDelegate.java", SceneDelegate.class);
        traceJoinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "com.baidu.input.ime.editor.KeymapPopupView", "", "", "", "void"), 294);
        AppMethodBeat.o(135179);
    }

    static {
        AppMethodBeat.i(135178);
        // Runs first so that traceJoinPoint is ready before any updateLayout.
        initTrace();
        popupTextColor = Color.parseColor("#5c697a");
        popupVisible = false;
        AppMethodBeat.o(135178);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    public SceneDelegate(Announcement parent) {
        super(parent);
        AppMethodBeat.i(135163);
        this.shown = false;
        // Both handlers use the no-argument Handler constructor, so they are bound to the Looper
        // of the thread that builds this object.
        this.stateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                AppMethodBeat.i(134672);
                int i = msg.what;
                // Only message 2 refreshes the candidate view; message 3 only clears the flag, and
                // any other code is ignored.
                if (i != 2) {
                    if (i == 3) {
                        SceneDelegate.popupVisible = false;
                    }
                } else {
                    SceneDelegate.popupVisible = true;
                    ImeGlobal.imeService.getCandViewWrapper().refresh();
                }
                AppMethodBeat.o(134672);
            }
        };
        this.showHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                AppMethodBeat.i(150420);
                int i = msg.what;
                if (i != 0) {
                    if (i == 5) {
                        SceneDelegate.this.contentView.dismiss();
                    }
                } else if (SceneDelegate.this.shown) {
                    AppMethodBeat.o(150420);
                    return;
                } else {
                    SceneDelegate.this.shown = true;
                    Animation loadAnimation = AnimationUtils.loadAnimation(ImeGlobal.imeService.getApplicationContext(), R.anim.scene_explicit);
                    // setFillAfter keeps the animation's final state after it ends.
                    loadAnimation.setFillAfter(true);
                    // Made visible just before animating, since updateLayout left it GONE.
                    SceneDelegate.this.sceneView.setVisibility(View.VISIBLE);
                    SceneDelegate.this.sceneView.startAnimation(loadAnimation);
                }
                AppMethodBeat.o(150420);
            }
        };
        AppMethodBeat.o(135163);
    }

    @Override
    public void initPaints() {
    }

    public static int getPopupTextColor() {
        return popupTextColor;
    }

    @Override
    public void onDown(int x, int y) {
        AppMethodBeat.i(135167);
        // A touch marks the popup hidden and dismisses it. Both handlers are null after release().
        Handler state = this.stateHandler;
        if (state != null) {
            state.sendEmptyMessage(3);
        }
        Handler handler = this.showHandler;
        if (handler != null) {
            handler.sendEmptyMessage(5);
        }
        AppMethodBeat.o(135167);
    }

    public final String getSceneText() {
        AppMethodBeat.i(135165);
        // Maps the scene flag bit to its index in the scene name array.
        int scene_id = -1;
        // The flag should hold a single bit from 1 to 1024, and the index is that bit's position,
        // so 16 gives index 4. Zero, several bits at once or any other value give the empty
        // string.
        int mode = ImeGlobal.imeService.sceneInfo.getSceneFlag();
        if (mode != 0) {
            if (mode == 1) {
                scene_id = 0;
            } else if (mode == 2) {
                scene_id = 1;
            } else if (mode == 4) {
                scene_id = 2;
            } else if (mode == 8) {
                scene_id = 3;
            } else if (mode == 16) {
                scene_id = 4;
            } else if (mode == 32) {
                scene_id = 5;
            } else if (mode == 64) {
                scene_id = 6;
            } else if (mode == 128) {
                scene_id = 7;
            } else if (mode == 256) {
                scene_id = 8;
            } else if (mode == 512) {
                scene_id = 9;
            } else if (mode == 1024) {
                scene_id = 10;
            }
        }
        if (scene_id == -1) {
            AppMethodBeat.o(135165);
            return "";
        }
        if (sceneNames == null) {
            // The resource array needs at least 11 entries for flag 1024 to have a name.
            sceneNames = imeService.getResources().getStringArray(R.array.scene_explicit);
        }
        String str = sceneNames[scene_id];
        AppMethodBeat.o(135165);
        return str;
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void onUp(int x, int y) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onPointerDown(MotionEvent event) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent event) {
    }

    @Override
    public int getContentHeight(int screen_height) {
        // Reports no content height, whatever the screen height.
        return 0;
    }

    @Override
    public void updateLayout() {
        AppMethodBeat.i(135170);
        if (this.textBounds == null) {
            this.textBounds = new Rect();
        }
        int marginLeft = AppConfig3.isPortrait ? 5 : 22;
        Paint paint = new Paint();
        paint.setTextSize(AppConfig3.getTextSize() * 12.0f);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The left edge is the side margin in text-size units plus the candidate start offset: in
        // portrait with text size 2.0 and a start of 10, that is 5*2+10 = 20.
        this.textBounds.left = (int) (((float) marginLeft * AppConfig3.getTextSize()) + ((float) ImeGlobal.candidateMarginStart));
        // The top edge sits 45 text-size units above the height left after subtracting
        // screenWidthBase and the status bar height.
        this.textBounds.top = (int) ((((float) (getScreenHeight() - ImeGlobal.screenWidthBase)) - ((float) ImeGlobal.statusBarHeight)) - (AppConfig3.getTextSize() * 45.0f));
        // The width is the unshrunk text width plus an 8-unit inset and the padding on each side,
        // matching the insets that onDraw uses.
        this.textBounds.right = (int) (((float) this.textBounds.left) + paint.measureText(getSceneText()) + ((AppConfig3.getTextSize() * 8.0f) + ((float) this.ninePatchPadding2[0])) + ((AppConfig3.getTextSize() * 8.0f) + ((float) this.ninePatchPadding2[2])));
        // The height is 8 units at top and at bottom (16 in all), the top and bottom padding, and
        // the line height rounded up.
        this.textBounds.bottom = (int) (((float) this.textBounds.top) + (AppConfig3.getTextSize() * 16.0f) + ((float) this.ninePatchPadding2[1]) + ((float) this.ninePatchPadding2[3]) + Math.ceil((double) (fontMetrics.descent - fontMetrics.ascent)));
        // Full width and wrapped height; the margins below pin the view to textBounds within the
        // screen.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(-1, -2);
        // Both the top and the bottom margin are shifted by the bottom padding.
        layoutParam.setMargins(this.textBounds.left, this.textBounds.top + this.ninePatchPadding2[3], getScreenWidth() - this.textBounds.right, (getScreenHeight() - this.textBounds.bottom) - this.ninePatchPadding2[3]);
        RelativeLayout keymapPopupView = this.contentView;
        JoinPoint invoker = JoinPointFactory.newInvoker(traceJoinPoint, this, keymapPopupView);
        try {
            StackTraceRecorder.getInstance().record(invoker);
        } catch (Throwable t) {
            // Recording the removal is only diagnostics; it never stops the layout.
        }
        // Clears whatever the content view held, so the label becomes its only child.
        keymapPopupView.removeAllViews();
        this.contentView.addView(this.sceneView, layoutParam);
        // Stays hidden until message 0 on showHandler makes it visible and starts the animation.
        this.sceneView.setVisibility(View.GONE);
        this.contentView.postInvalidate();
        // Without delay popupVisible is left unchanged; with delay, stateHandler sets it at once
        // and the label appears after 800 ms.
        if (!AppConfig.isDelayShow()) {
            this.showHandler.sendEmptyMessage(0);
        } else {
            this.stateHandler.sendEmptyMessage(2);
            long j = 800;
            this.showHandler.sendEmptyMessageDelayed(0, j);
        }
        AppMethodBeat.o(135170);
    }

    @Override
    public void initViews() {
        AppMethodBeat.i(135169);
        this.sceneView = new SceneTextView(ImeGlobal.imeService.getApplicationContext());
        this.sceneView.setBackgroundResource(R.drawable.float_scene);
        // Decoded only to read its nine-patch chunk, then recycled below.
        Bitmap nineImage = BitmapFactory.decodeResource(imeService.getResources(), R.drawable.float_scene);
        byte[] chunk = nineImage.getNinePatchChunk();
        // Nine-patch padding (left, top, right, bottom), read as little-endian values from the chunk.
        this.ninePatchPadding2 = new int[]{(chunk[12] & 255) | ((chunk[13] & 255) << 8), (chunk[20] & 255) | ((chunk[21] & 255) << 8), (chunk[16] & 255) | ((chunk[17] & 255) << 8), (chunk[24] & 255) | ((chunk[25] & 255) << 8)};
        // Each value joins two bytes, low byte first: chunk[12]=16 and chunk[13]=1 give 16 | 1<<8
        // = 272. The bitmap is recycled once all four values are copied.
        nineImage.recycle();
        AppMethodBeat.o(135169);
    }

    @Override
    public void release() {
        AppMethodBeat.i(135173);
        // Removes every pending show, dismiss and state message, including a delayed show, before
        // the handlers are nulled; onDown checks for the nulls this leaves.
        this.showHandler.removeCallbacksAndMessages(null);
        this.stateHandler.removeCallbacksAndMessages(null);
        this.showHandler = null;
        this.stateHandler = null;
        // Static, so this clears the flag for all instances.
        popupVisible = false;
        AppMethodBeat.o(135173);
    }
}
