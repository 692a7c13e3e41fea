/*
 * Shows a full-height, semi-opaque popup over the input method's root view. The popup previews a
 * randomly picked group of images from a DoutuShareData source and lets the user either swap to
 * another group or send the current one. show() dismisses any earlier window, then builds the
 * content through createView, which calls loadImages to fill the preview row. It then places the
 * window from ImeEventHub values plus the host's screen coordinates, and a global-layout listener
 * keeps that position up to date. loadCounts tracks finished images per group, and onClick sends
 * only once every image of currentItem has loaded.
 */
package com.baidu;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoutuPreviewPopup implements View.OnClickListener {
    public Context context;
    public PopupWindow popupWindow;
    public View anchorView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public List<ChoiceGroup> itemList;
    public DoutuShareData emotionSource;
    public LinearLayout previewContainer;
    public FrameLayout changeContainer;
    public FrameLayout sendContainer;
    public TextView changeText;
    public LinearLayout operateLayout;
    public ImageLoadOptions displayOptions;
    public ChoiceGroup currentItem;
    /**
     * Counts, per picked group, how many of its images have reported onLoaded; a group's entry is
     * reset to 0 each time it is picked and entries are never removed.
     */
    public HashMap<ChoiceGroup, Integer> loadCounts;

    public DoutuPreviewPopup(Context context) {
        AppMethodBeat.i(117656);
        this.itemList = new ArrayList<ChoiceGroup>();
        this.context = context;
        popupWindow = new PopupWindow(context);
        // The same tiny drawable serves as placeholder and error image, and CENTER_INSIDE keeps it
        // from being scaled up inside the slot until onLoaded switches the view to FIT_XY.
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setErrorResId(DrawableRes6.emotion_image_preview_placeholder_tiny);// 设置出错时候加载的默认图片
        builder.setPlaceholderResId(DrawableRes6.emotion_image_preview_placeholder_tiny);
		builder.setFitScaleType(ImageView.ScaleType.CENTER_INSIDE);
        displayOptions = builder.build();
        loadCounts = new HashMap<ChoiceGroup, Integer>();
        AppMethodBeat.o(117656);
    }

    public void show(DoutuShareData emotion) {
        AppMethodBeat.i(117669);
        emotionSource = emotion;
        // Dismissing first removes the previous window and its layout listener before the content
        // view is replaced and a new listener is added, so listeners do not pile up on the root
        // view.
        dismiss();
        anchorView = ServiceLocator.get(ImeHost.class).getRootView();
        // A two-element x,y array shared by calculateLocation, the layout listener and
        // showAtLocation; it is final so the anonymous listener can capture and rewrite it.
        final int[] prevPosition = new int[2];
        popupWindow.setContentView(createView(emotion));
        popupWindow.setWidth(getPreviewWidth());
        // The width is the span from ImeEventHub.shortStateX to shortStateY and the height is the
        // whole screen, drawn over a semi-transparent black background.
        popupWindow.setHeight(ScreenConfig.getScreenHeight());
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xC0000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        // With clipping disabled and focus off, the window may extend past the screen bounds from
        // the computed origin without taking focus.
        popupWindow.setClippingEnabled(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        calculateLocation(prevPosition);
        // 监听输入法宽高改变
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppMethodBeat.i(117751);
                calculateLocation(prevPosition);
                popupWindow.update(prevPosition[0], prevPosition[1], getPreviewWidth(), ScreenConfig.getScreenHeight());
                AppMethodBeat.o(117751);
            }
        };
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // This viewport-height offset is added only to the x used by the initial showAtLocation;
        // the listener's later calls to calculateLocation overwrite prevPosition[0] without it.
        prevPosition[0] += ServiceLocator.get(ViewportInfo.class).getHeight();
        // showAtLocation 调用前先通知切面
        JoinPoint showJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(showAtLocationPoint, this, popupWindow,
                new Object[]{anchorView, org.aspectj.runtime.internal.Conversions.intObject(51), org.aspectj.runtime.internal.Conversions.intObject(prevPosition[0]),
                        org.aspectj.runtime.internal.Conversions.intObject(prevPosition[1])});
		TraceManager2.getInstance().onShowPopup(showJoinPoint);
        popupWindow.showAtLocation(anchorView, 51, prevPosition[0], prevPosition[1]);
        AppMethodBeat.o(117669);
    }

    public final void calculateLocation(int[] prevPosition) {
        AppMethodBeat.i(117674);
        // x starts at shortStateX and y at 0, then both are shifted by the host's on-screen
        // coordinates; for example shortStateX 20 with the host at (0, 1200) gives (20, 1200).
        prevPosition[0] = ImeEventHub.shortStateX;
        prevPosition[1] = 0;
		int[] xyOnScreen = ServiceLocator.get(ImeHost.class).getCoordinates();
        prevPosition[0] += xyOnScreen[0];
        prevPosition[1] += xyOnScreen[1];
        AppMethodBeat.o(117674);
	}

    public final View createView(DoutuShareData emotion) {
        AppMethodBeat.i(117684);
        final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(
                LayoutResourceIds.doutu_preview_show, null, false);
		// Backdrop taps dismiss the popup; the buttons get their own listener below.
		ServiceLocator.get(ImeHost.class).setViewVisible(layout, false);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(117747);
                dismiss();
                AppMethodBeat.o(117747);
            }
        });
        // previewContainer must be assigned before loadImages, which adds the image views into it.
        previewContainer = (LinearLayout) layout.findViewById(ViewIds6.preview_container);
        loadImages();
        // 发送得是4图，换设置变成设置图标
        changeContainer = (FrameLayout) layout.findViewById(ViewIds6.change);
        changeText = (TextView) layout.findViewById(ViewIds6.change_text);
        if (emotionSource.isSendTypeFour()) {
            changeText.setText(StringResIds.change_set);
        }

        changeContainer.setOnClickListener(this);
        sendContainer = (FrameLayout) layout.findViewById(ViewIds6.send);
        sendContainer.setOnClickListener(this);
        operateLayout = (LinearLayout) layout.findViewById(ViewIds6.operate_layout);
        RelativeLayout.LayoutParams operateParam = (RelativeLayout.LayoutParams) operateLayout
                .getLayoutParams();
        // The operate bar's bottom margin is 14.3% of screen height; a 2000 px screen gives 286
        // px.
        operateParam.bottomMargin = getOperateBottomMarginPx();
        // 换一换、发送按钮的宽度和间距
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) changeContainer.getLayoutParams();
        // Each button is 34.7% of the preview width and the change button's right margin is 6.9%;
        // a 1080 px width gives 374 px buttons with a 74 px gap.
        layoutParams.width = getSendWidth();
        layoutParams.rightMargin = getChangeMarginPx();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) sendContainer.getLayoutParams();
        layoutParams2.width = getSendWidth();
        AppMethodBeat.o(117684);
        return layout;
    }

    /*
     * 取预览区域距离换换发送的间距
     */
    public final int getChangeMarginPx() {
        AppMethodBeat.i(117685);
        int margin = (int) (0.069 * getPreviewWidth());
        AppMethodBeat.o(117685);
        return margin;
    }

    /*
     * 取换换发送的宽
     */
    public final int getSendWidth() {
        AppMethodBeat.i(117691);
        int width = (int) (0.347 * getPreviewWidth());
        AppMethodBeat.o(117691);
        return width;
    }

    /*
     * 取操作条距离屏幕底边(AnchorView底边)的距离
     */
    public final int getOperateBottomMarginPx() {
        AppMethodBeat.i(117695);
        int margin = (int) (0.143 * ScreenConfig.getScreenHeight());
        AppMethodBeat.o(117695);
        return margin;
    }

    /*
     * 返回popwindow的宽
     */
    public final int getPreviewWidth() {
        // Every width-derived size here (button widths, gap, maximum single-image width) scales
        // from this difference.
        return ImeEventHub.shortStateY - ImeEventHub.shortStateX;
    }

    /*
     * 最大图片高度(显示单张图时)
     */
    public final int getMaxImageHeight() {
        // This is 46% of shortStateZ plus counterA; a sum of 600 gives 276 px.
        return (int) (0.46 * (ImeEventHub.shortStateZ + ImeEventHub.counterA));
    }

    /*
     * 最大图片宽(显示单张图时)
     */
    public final int getMaxImageWidth() {
        AppMethodBeat.i(117724);
        // This is 70% of the preview width; 1080 px gives 756 px.
        int width = (int) (0.70 * getPreviewWidth());
        AppMethodBeat.o(117724);
        return width;
    }

    /*
     * 图片预览区域高度
     */
    public final int getPreviewHeight() {
            // This is 32% of the same sum used by getMaxImageHeight, and multi-image groups use it
            // as both sides of a square; a sum of 600 gives 192 px.
            return (int) (0.320 * (ImeEventHub.shortStateZ + ImeEventHub.counterA));
    }

    public boolean isShowing() {
        AppMethodBeat.i(117733);
        boolean showing = (popupWindow != null && popupWindow.isShowing());
        AppMethodBeat.o(117733);
        return showing;
    }

    public void dismiss() {
        AppMethodBeat.i(117731);
        // The list is always cleared, and the listener is detached whenever one was registered.
        itemList.clear();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (anchorView != null && layoutListener != null) {
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                // anchorView is cleared, so a repeated dismiss skips the removal; layoutListener
                // keeps its old reference.
                anchorView = null;
            }
        }
        AppMethodBeat.o(117731);
    }

    /*
     * 加载图片
     */
    public final void loadImages() {
        AppMethodBeat.i(117719);
        // The counter is reset before the null check, so a null group still gets a HashMap entry,
        // and onClick's send path then returns early on the null currentItem.
        currentItem = emotionSource.pickRandomResource();
        loadCounts.put(currentItem, 0);
        if (currentItem == null) {
            ToastHelper.showToastResource(StringResIds.no_doutu_emotion);
            AppMethodBeat.o(117719);
            return;
        }
        List<ChoiceItem> doutuItems = currentItem.getItems();
        // Callbacks capture this group rather than reading currentItem, so images from an earlier
        // group that finish after a change still count toward that earlier group.
        final ChoiceGroup tempGroup = currentItem;
        int imageCount = doutuItems.size();
        int imageHeight;
        int imageWidth;
        // For one image, height 276 and a 200x100 image give width 552, which is within 756; a
        // 400x100 image gives 1104, which is clamped to 756 with height 756*100/400 = 189.
        if (imageCount == 1) {
            // 1图，宽度(按高度等比扩展)还可以更大
            ChoiceItem item = doutuItems.get(0);
            imageHeight = getMaxImageHeight();
            imageWidth = (int) (imageHeight * (item.getWidth() * 1.0f / item.getHeight()));
            // 宽度超出预览宽度的百分之七十时，按比例缩小高度
            if (imageWidth > getMaxImageWidth()) {
                imageWidth = getMaxImageWidth();
                imageHeight = (int) (imageWidth * item.getHeight() * 1.0f / item.getWidth());
            }
        } else {
            imageHeight = getPreviewHeight();
            imageWidth = getPreviewHeight();
        }
        for (int i = 0; i < imageCount; i++) {
            final ChoiceItem item = doutuItems.get(i);
            final ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
            // Only images after the first get the 3 dp left margin, so n images have n-1 gaps.
            if (i > 0) {
                // 图与图之间的间隔
                params.leftMargin = DensityUtils.dpToPx(3.0F);
            }
            previewContainer.addView(imageView, params);
            ImageLoader.RequestBuilder irb = ImageLoader.with(context);
            irb.setOptions(displayOptions);
            irb.setTag(item.getSource());
            // onFailed does nothing, so a failed image leaves the group's counter short and send
            // keeps showing the loading toast for that group.
            irb.setPlaceholder(new ImageCallback() {
                @Override
                public void onFailed(Drawable drawable) {
                }

                @Override
                public void onLoaded(Drawable target) {
                    AppMethodBeat.i(134782);
                    // FIT_XY stretches the loaded image to the slot size fixed above.
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // The entry exists because loadImages put 0 for this group before starting the
                    // loop.
                    int loadCount = loadCounts.get(tempGroup) + 1;
                    loadCounts.put(tempGroup, loadCount);
                    AppMethodBeat.o(134782);
                }
            });
            irb.load(imageView);
        }
        AppMethodBeat.o(117719);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(117745);
        if (v.getId() == ViewIds6.change) {
            // 换一换
            JoinPoint removeJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(removeAllViewsPoint, this, previewContainer);
            StackTraceRecorder.getInstance().beforeRemoveView(removeJoinPoint);
            previewContainer.removeAllViews();
            loadImages();
            // The statistics count is recorded only while the stats config is enabled.
            if (VoiceGlobal.getStatsConfig().isEnabled()) {
				StatisticsManager.getInstance().addCount(994);
            }
        } else if (v.getId() == ViewIds6.send) {
            // 发送
            if (currentItem == null) {
                ToastHelper.showToastResource(StringResIds.no_doutu_emotion);
                AppMethodBeat.o(117745);
                return;
            }
            // Sending requires the loaded count to equal the group's size; with 3 images and 2
            // loaded, the loading toast is shown instead.
            if (currentItem.getItems().size() != loadCounts.get(currentItem)) {
                ToastHelper.showToastResource(StringResIds.emotion_loading);
                AppMethodBeat.o(117745);
                return;
            }
            DoutuSender.send(context, currentItem, null);
            if (VoiceGlobal.getStatsConfig().isEnabled()) {
                StatisticsManager.getInstance().addCount(996);
            }
            // The popup closes after a successful send, which also detaches the layout listener.
            dismiss();
        }
        AppMethodBeat.o(117745);
    }
	/**
	 * Both static parts stay null until the static block runs initPointcuts.
	 */
	public static JoinPoint.StaticPart showAtLocationPoint = null;

	public static JoinPoint.StaticPart removeAllViewsPoint = null;

	static {
		AppMethodBeat.i(117759);
		initPointcuts();
		AppMethodBeat.o(117759);
	}

	public static void initPointcuts() {
		AppMethodBeat.i(117767);
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DouTuPreviewDialog.java", DoutuPreviewPopup.class);
		// The two signatures describe PopupWindow.showAtLocation(View,int,int,int) and
		// LinearLayout.removeAllViews(), matching the calls made in show() and onClick.
		showAtLocationPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 105);
		removeAllViewsPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 243);
		AppMethodBeat.o(117767);
	}
}
