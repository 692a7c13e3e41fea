/*
 * Shows a floating panel with a fixed title and up to two lines of text. A tap sends that text to
 * the input method through FrontUtils and plays an exit animation that ends in a dismiss; a hide
 * task posted 5000 ms ahead does the same. The constructor reads sizes from resources, scales
 * width and padding by the text-size ratio, composes a background nine-patch and then builds the
 * view tree. show can later refill that tree with new text. contentLayout, shownView and hideTask
 * are shared by show, the click listener, the animation callbacks and release.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input_vivo.R;

public class QuickPasteDelegate extends FloatPopupBase {
    public RelativeLayout contentLayout;
    private NinePatch backgroundPatch;
    private Context context;
    private int height;
    private String pasteText;
    private boolean autoDismiss;
    private int padding;
    private int width;
    private int textSize;
    private TextView contentText;
    /**
     * Non-null while the panel is shown; removeView clears it, which turns later removeView and
     * release calls into no-ops.
     */
    private View shownView;
    /**
     * Nine-patch padding in left, top, right, bottom order; createBackground fills it.
     */
    private int[] paddingRect;
    private int textColor4;

    public QuickPasteDelegate(Announcement controller, String initText,
                              boolean shouldAutoDismiss) {
        super(controller);
        AppMethodBeat.i(147634);
        this.pasteText = initText;
        this.autoDismiss = shouldAutoDismiss;
        this.context = controller.getContext();
        initLayout(controller);
        AppMethodBeat.o(147634);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initLayout(Announcement controller) {
        AppMethodBeat.i(147636);
        width = context.getResources().getDimensionPixelSize(R.dimen.front_quickpaste_width);
        padding = context.getResources().getDimensionPixelSize(R.dimen.front_quickpaste_padding);
        textSize = context.getResources()
                .getDimensionPixelSize(R.dimen.front_quickpaste_textsize);
        height = context.getResources().getDimensionPixelSize(R.dimen.front_quickpaste_height);
        textColor4 = ColorResolver2.getKeyColor();
        // Width and padding are multiplied by this ratio and truncated back to int, so a 10 px
        // padding at a ratio of 1.25 becomes 12; height is not scaled.
        float scale = AppConfig3.getTextSize() / AppConfig3.baseSize;
        padding *= scale;
        width *= scale;
        // setTextSize takes scaled-pixel units, so the pixel size is divided by density; for
        // example, 42 px at ratio 1 and density 3 gives 14.
        textSize = (int) (textSize * scale / AppConfig3.density);
        // createBackground fills backgroundPatch and paddingRect, and createView reads both, so
        // the two calls must stay in this order.
        backgroundPatch = createBackground();

        createView();
        AppMethodBeat.o(147636);
    }

    /**
     * The drawing, touch and paint hooks are empty; the panel is an ordinary view tree, and taps
     * reach the click listener set in createView.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void updateLayout() {

    }

    @Override
    public void drawContent(Canvas canvas) {

    }

    @Override
    public void onDown(int x, int y) {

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
    public void onMultiTouchMove(MotionEvent event) {

    }

    @Override
    public void onPointerUp(MotionEvent event) {

    }

    @Override
    public void initPaints() {
    }

    @Override
    public boolean canHide() {
        return true;
    }

    /**
     * The unscaled resource height, which getOffsetY negates.
     */
    @Override
    public int getScreenHeight() {
        return height;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public int getContentHeight(int rowCount) {
        return 0;
    }

    @Override
    public boolean isOverlay() {
        return true;
    }

    /**
     * The new text and flag are stored even when contentLayout is null, and the click listener
     * reads them from these fields.
     */
    public void show(String initText, boolean shouldAutoDismiss) {
        AppMethodBeat.i(147635);
        this.pasteText = initText;
        this.autoDismiss = shouldAutoDismiss;

        if (contentLayout != null) {
            if (contentText != null) {
                contentText.setText(initText);
            }
            shownView = contentLayout;
            contentLayout.setVisibility(View.VISIBLE);
            // Cancelling a running exit animation and any pending hideTask before posting a new
            // one stops repeated show calls from stacking timers, so the panel stays 5000 ms after
            // the latest call.
            contentLayout.clearAnimation();
            contentLayout.removeCallbacks(hideTask);
            contentLayout.postDelayed(hideTask, 5000);
        }
        AppMethodBeat.o(147635);
    }

    @Override
    public int getExtraOffset() {
        AppMethodBeat.i(147641);
        // For example, a candidateMarginEnd of 300 and a width of 200 give 100.
        int offset = ImeGlobal.candidateMarginEnd - getScreenWidth();
        AppMethodBeat.o(147641);
        return offset;
    }

    @Override
    public int getOffsetY() {
        AppMethodBeat.i(147642);
        int offsetY = -getScreenHeight();
        AppMethodBeat.o(147642);
        return offsetY;
    }

    @Override
    public int getScreenWidth() {
        return width;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void createView() {
        AppMethodBeat.i(147637);
        NinePatchDrawable backgroundDrawable;
        // Clearing contentView first leaves this layout as its only child.
        contentView.removeAllViews();
        contentLayout = new RelativeLayout(context);

        backgroundDrawable = new NinePatchDrawable(context.getResources(), backgroundPatch);
        ViewUtils3.setBackground(contentLayout, backgroundDrawable);
        // Each side adds the scaled padding to the nine-patch padding, so a padding of 12 and a
        // left value of 8 start the text 20 px in.
        contentLayout.setPadding(padding + paddingRect[0], padding + paddingRect[1],
                padding + paddingRect[2], padding + paddingRect[3]);

        TextView titleText = new ImeTextView(context);
        titleText.setTextSize(textSize);
        // The mask keeps the RGB bits and only the top alpha bit, so 0xFF336699 becomes
        // 0x80336699, and any alpha below 0x80 becomes 0.
        titleText.setTextColor(textColor4 & 0x80FFFFFF);
        titleText.setSingleLine(true);
        titleText.setText(R.string.front_click_to_paste);
        // The id lets the content text's BELOW rule place it under this title.
        titleText.setId(android.R.id.title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        contentLayout.addView(titleText, titleParams);

        contentText = new ImeTextView(context);
        contentText.setTextSize(textSize);
        contentText.setTextColor(textColor4);
        contentText.setText(pasteText);
        contentText.setMaxLines(2);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textParams.addRule(RelativeLayout.BELOW, titleText.getId());
        contentLayout.addView(contentText, textParams);

        // The panel is as wide as the scaled width and sits at the bottom-right of contentView.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(getScreenWidth(),
                LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(133480);
                StatisticsManager.getInstance().addCount(174);
                // TextUtils.isEmpty also rejects null; the panel animates out either way.
                if (!TextUtils.isEmpty(pasteText)) {
                    FrontUtils.sendTextToIme(pasteText);
                }
                animateOut();
                if (autoDismiss) {
                    ClipboardMonitor.clearLastRecordTime();
                } else {
                    ClipboardMonitor.clearExtraTime();
                }
                AppMethodBeat.o(133480);
            }
        });
        contentView.addView(contentLayout, containerParams);
        shownView = contentLayout;
        AppMethodBeat.o(147637);
    }

    /**
     * Draws the alpha mask of the background bitmap and the border bitmap with one paint into a
     * new bitmap, then wraps that bitmap as a nine-patch with the patched chunk. Resources come
     * from the base class's imeService.
     */
    private NinePatch createBackground() {
        AppMethodBeat.i(147640);
        Bitmap dimen = BitmapFactory.decodeResource(imeService.getResources(),
                R.drawable.front_quickpaste_background);
        int width = dimen.getWidth();
        int height = dimen.getHeight();
        byte[] chunk = dimen.getNinePatchChunk();
        // overwrite every 4-byte color entry after the chunk header with the value 1
        for (int i = 48; i < chunk.length; ) {
            chunk[i++] = 1;
            chunk[i++] = 0;
            chunk[i++] = 0;
            chunk[i++] = 0;
        }

        // Each padding value is a little-endian 16-bit value read from two chunk bytes, so 0x10
        // followed by 0x00 gives 16.
        paddingRect = new int[4];
        // left padding
        paddingRect[0] = (chunk[12] & 0xff) | ((chunk[13] & 0xff) << 8);
        // right padding
        paddingRect[2] = (chunk[16] & 0xff) | ((chunk[17] & 0xff) << 8);
        // top padding
        paddingRect[1] = (chunk[20] & 0xff) | ((chunk[21] & 0xff) << 8);
        // bottom padding
        paddingRect[3] = (chunk[24] & 0xff) | ((chunk[25] & 0xff) << 8);

        // extractAlpha keeps only the alpha channel, so this patch is drawn wholly in bp's color.
        NinePatch shadowPatch = new NinePatch(dimen.extractAlpha(), chunk, null);
        Bitmap borderBmp = BitmapFactory.decodeResource(imeService.getResources(),
                R.drawable.front_quickpaste_border);
        NinePatch borderPatch = new NinePatch(borderBmp, chunk, null);
        Paint bp = new Paint();
        bp.setColor(ColorResolver2.computeFloatColor());
        // Opaque mode uses alpha 250; otherwise input mode 1 gets 244 and any other mode 242.
        if (SettingsManager2.getInstance().isOpaqueMode()) {
            bp.setAlpha(250);
        } else {
            bp.setAlpha(DeviceLevel.getCurrentInputMode() == 1 ? 244 : 242);
        }
        shadowPatch.setPaint(bp);
        borderPatch.setPaint(bp);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF outterRect = new RectF(0, 0, width, height);
        // The border is drawn first and the shadow over it, both stretched to the full bitmap.
        borderPatch.draw(canvas, outterRect);
        shadowPatch.draw(canvas, outterRect);
        // Reusing the chunk lets the composed bitmap stretch and pad like the source resource.
        NinePatch result = new NinePatch(bitmap, chunk, null);
        AppMethodBeat.o(147640);
        return result;
    }

    /**
     * hideTask and the click listener both come here; when the animation ends, the layout is
     * hidden and removeView(true) posts the dismiss.
     */
    private void animateOut() {
        AppMethodBeat.i(147638);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.quickpaste_implicit);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AppMethodBeat.i(151183);
                contentLayout.setVisibility(View.GONE);
                removeView(true);
                AppMethodBeat.o(151183);
            }
        });
        contentLayout.startAnimation(anim);
        AppMethodBeat.o(147638);
    }

    private void removeView(boolean animated) {
        AppMethodBeat.i(147639);
        // Guarded by shownView, so a second call from release or a later animation end does
        // nothing.
        if (shownView != null) {
            contentLayout.clearAnimation();
            contentLayout.removeCallbacks(hideTask);
            if (animated) {
                // Only the animated path dismisses, and it posts the call to contentView's queue,
                // so dismiss runs after the current callback returns.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(142553);
                        contentView.dismiss();
                        AppMethodBeat.o(142553);
                    }
                });
            }
            shownView = null;
        }
        AppMethodBeat.o(147639);
    }

    /**
     * Plays the entry animation, then keeps the panel visible and schedules hideTask 5000 ms
     * later, the same delay show uses.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(87027);
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.quickpaste_explicit);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AppMethodBeat.i(145251);
                    contentLayout.setVisibility(View.VISIBLE);
                    contentLayout.postDelayed(hideTask, 5000);
                    AppMethodBeat.o(145251);
                }
            });
            contentLayout.startAnimation(anim);
            AppMethodBeat.o(87027);
        }
    };

    /**
     * Posted on contentLayout by show and playTask; show and removeView cancel it with
     * removeCallbacks.
     */
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(150467);
            animateOut();
            AppMethodBeat.o(150467);
        }
    };

    /**
     * Removes a still-shown panel without the exit animation or a posted dismiss.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void release() {
        AppMethodBeat.i(147643);
        if (shownView != null) {
            removeView(false);
        }
        AppMethodBeat.o(147643);
    }
}
