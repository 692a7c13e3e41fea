/*
 * Shows a full-screen popup that pages through large images, each page loading its full image with
 * a thumbnail request as an interim and a spinner until the load ends. Each page records a
 * per-position loaded flag in the adapter, and the share bar may appear only while the page in
 * view is loaded. Taps on a page toggle the bar, page changes hide it for unloaded pages, and a
 * finished load can reveal it once show has run. Share bar buttons go through
 * PreviewClickListener, which loads the image file and calls back into shareImage via
 * delegateShare. Callers construct it and call setImages before show or showPage, and after
 * release the instance cannot be reused.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.imageloader.ImageType;
import com.baidu.input.layout.share.ShareInfo;
import com.baidu.input.layout.widget.OverscrollViewPager;
import androidx.viewpager.widget.ViewPager;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大图预览控件
 */
public class LargeImagePreview {
    /**
     * Signature for the showAtLocation call recorded in show. The static initializer sets it
     * through initTrace, so it exists before any instance does.
     */
    public static org.aspectj.lang.JoinPoint.StaticPart traceSignature;
    public Context context;
    public PopupWindow popup;
    public OverscrollViewPager viewPager;
    public PreviewPagerAdapter adapter;
    public ImageView closeButton;

    /**
     * Builds the share bar and performs sharing and saving. release sets it to null, after which
     * setupShareBar builds nothing and shareImage cannot run.
     */
    public ShareController2 shareHelper;
    public View scrollHint;
    public View shareBar;
    /**
     * Set to true by show and read in onLoaded, so a finished load reveals the share bar only
     * after the window has been shown. dismiss and release leave it unchanged.
     */
    public boolean shown;
    /**
     * Field initializers run before the constructor body, so this listener and pageChangeListener
     * are already set when setupShareBar and the pager setup use them.
     */
    public View.OnClickListener shareClickListener = new PreviewClickListener(this);

    /**
     * @param context 创建预览控件的上下文
     */
    public LargeImagePreview(Context context) {
        AppMethodBeat.i(57983);
        this.context = context;
        shareHelper = new ShareController2();
        popup = new PopupWindow();
        RelativeLayout content = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.large_image_preview
                , null);
        // The share bar is built on the inflated layout before that layout becomes the popup
        // content. shareHelper must already exist here, or setupShareBar returns without adding
        // buttons.
        setupShareBar(content);
        popup.setContentView(content);
        popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popup.setClippingEnabled(true);
        viewPager = (OverscrollViewPager) content.findViewById(R.id.preview_viewpager);
        // Page changes are observed on the inner ViewPager that OverscrollViewPager wraps. That
        // same inner pager gets the adapter and the current-item calls elsewhere.
        ViewPager pager = viewPager.getOverscrollView();
        pager.setOnPageChangeListener(pageChangeListener);
        scrollHint = content.findViewById(R.id.image_scroll_hint);
        shareBar = content.findViewById(R.id.share_bar);
        closeButton = content.findViewById(R.id.close_large_image_preview_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viedw) {
                AppMethodBeat.i(153642);
                dismiss();
                AppMethodBeat.o(153642);
            }
        });

        // 滑动提示未被记录为已看过时才显示
        ImeConfig abTestConfig = ImeGlobal.abTestConfig;
        // With no config object the hint keeps the visibility set in the layout. With one, the
        // hint shows only while option 2857 is false, and onPageSelected sets that option to true.
        if (abTestConfig != null) {
            if (!abTestConfig.getBoolOption(2857)) {
                scrollHint.setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(57983);
    }

    /**
     * 显示预览窗口
     */
    public void show(View anchor) {
        AppMethodBeat.i(58025);
        // shown is set before the popup appears, so image loads that finish while it opens can
        // reveal the share bar.
        shown = true;
        PopupWindow popupWindow = popup;
        // 通知埋点切面
        org.aspectj.lang.JoinPoint invocation = JoinPointFactory.newInvoker(traceSignature, this, popupWindow, new Object[]{anchor, Boxing.boxInt(51), Boxing.boxInt(0), Boxing.boxInt(0)});
        TraceManager2.getInstance().record(invocation);
        popupWindow.showAtLocation(anchor, 51, 0, 0);
        AppMethodBeat.o(58025);
    }

    /**
     * 销毁预览控件,释放内存
     */
    public void release() {
        AppMethodBeat.i(58047);
        // dismiss runs before popup is cleared because dismiss tests popup itself. Once popup is
        // null, isShowing and dismiss both return false and show can no longer be used.
        if (popup != null) {
            dismiss();
            popup = null;
        }
        // Image memory is trimmed even when popup was already null, so a second release only
        // repeats this step and the null assignments.
        ImageLoader.trimMemory(context);
        // After these assignments, showPage, isCurrentItemChecked and the page and tap listeners
        // would dereference null fields.
        viewPager = null;
        adapter = null;
        shareHelper = null;
        scrollHint = null;
        shareBar = null;
        closeButton = null;
        AppMethodBeat.o(58047);
    }

    /**
     * 调用分享控件进行图片分享
     *
     * @param file   分享的图片文件
     * @param type   图片文件类型,静态图或动图
     * @param btnTag 分享按钮的ID,保存或分享出去
     */
    public final void shareImage(File file, ImageType type, int btnTag) {
        AppMethodBeat.i(57959);
        // The file path goes into a one-key JSON object, keyed "image" for ImageType.IMAGE and
        // "gif" for every other type. ShareInfoParser then turns that text into the ShareInfo used
        // by all four actions.
        JSONObject json = new JSONObject();
        try {
            if (type == ImageType.IMAGE) {
                json.put("image", file.getAbsolutePath());
            } else {
                json.put("gif", file.getAbsolutePath());
            }
            ShareInfoParser converter = new ShareInfoParser();
            ShareInfo info = converter.parse(json.toString());
            // btnTag is the id of the clicked share bar button, passed on by PreviewClickListener.
            // Tags 0, 1 and 2 hand the image to three different share targets, and 3 saves it and
            // shows a success or failure message. Any other value does nothing and logs nothing.
            switch (btnTag) {
                case 0:
                    shareHelper.shareToWeixin(info);
                    BehaviorLogger.getInstance().addCount(50098, "Weixin");
                    break;
                case 1:
                    // Only this target also takes the global service object along with the share
                    // info.
                    shareHelper.shareToQq(ImeGlobal.imeService, info);
                    BehaviorLogger.getInstance().addCount(50098, "QQ");
                    break;
                case 2:
                    shareHelper.shareToWeixinCircle(info);
                    BehaviorLogger.getInstance().addCount(50098, "WeixinTimeline");
                    break;
                case 3:
                    boolean res = shareHelper.saveImage(info);
                    String msg = res ? context.getResources().getString(com.baidu.input_vivo.R.string.search_image_save_ok)
                            : context.getResources().getString(com.baidu.input_vivo.R.string.search_image_save_fail);
                    MessageUtils.showMessage(msg, false);
                    BehaviorLogger.getInstance().addCount(50098, "Save");
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
        }
        AppMethodBeat.o(57959);
    }

    /** Whether the preview window is showing (false once released). */
    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * 隐藏预览窗口
     *
     * @return 预览窗口隐藏成功时返回true, 如果窗口未创建或未显示时返回false
     */
    public boolean dismiss() {
        AppMethodBeat.i(58032);
        // Returns true only when this call closed a visible window, so an immediate second call
        // returns false.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            AppMethodBeat.o(58032);
            return true;
        }
        AppMethodBeat.o(58032);
        return false;
    }

    /**
     * 设置图片分享条
     *
     * @param parent 分享条所在的父布局
     */
    public final void setupShareBar(View parent) {
        AppMethodBeat.i(57994);
        if (shareHelper == null) {
            AppMethodBeat.o(57994);
            return;
        }
        // The bar is initialised first so that its button row, search_share_list, exists. The save
        // button is then appended to that row with the same click listener the share buttons use.
        shareHelper.initShareBar(context, parent, shareClickListener, false, ShareController2.SHARE_BAR_STYLE);
        LinearLayout shareLine = (LinearLayout) parent.findViewById(R.id.search_share_list);
        shareHelper.addButton(context, shareLine, shareClickListener, R.drawable.preview_save);
        AppMethodBeat.o(57994);
    }

    /**
     * 检查当前预览的图片是否已经读取完毕
     *
     * @return 当前预览的图片读取完毕返回true, 否则返回false
     */
    public final boolean isCurrentItemChecked() {
        AppMethodBeat.i(58001);
        // Needs setImages to have created the adapter and release not to have run. A position with
        // no entry reads as false, so a page never loaded, or loaded only before the last
        // setImages, counts as not ready.
        ViewPager pager = viewPager.getOverscrollView();
        int position = pager.getCurrentItem();
        SparseBooleanArray flags = adapter.getLoadedFlags();
        boolean result = flags.get(position);
        AppMethodBeat.o(58001);
        return result;
    }

    /**
     * 设置可预览的图片列表与缩略图列表
     *
     * @param candIconLinks  预览大图地址列表
     * @param customIconLink 缩略图地址列表
     */
    public void setImages(ArrayList<String> candIconLinks, ArrayList<String> customIconLink) {
        AppMethodBeat.i(58011);
        // The first call builds the adapter and attaches it to the inner pager when one exists.
        // Later calls swap both lists on the existing adapter.
        if (adapter == null) {
            adapter = new PreviewPagerAdapter(candIconLinks, customIconLink);
            if (viewPager != null) {
                ViewPager pager = viewPager.getOverscrollView();
                pager.setAdapter(adapter);
            }
        } else {
            adapter.setImageUrls(candIconLinks);
            adapter.setThumbUrls(customIconLink);
            SparseBooleanArray flags = adapter.getLoadedFlags();
            // Loaded flags are keyed by position, so they are cleared before the refresh.
            // Otherwise a new image at position 2 would inherit the old image's ready state, and
            // the share bar could appear before it loads.
            flags.clear();
            // Because getItemPosition returns POSITION_NONE, this refresh makes the pager rebuild
            // every page with the new URLs.
            adapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(58011);
    }

    /**
     * 显示当前选中的图片
     *
     * @param position 当前选中图片的下标
     */
    public void showPage(int position) {
        AppMethodBeat.i(58039);
        ViewPager pager = viewPager.getOverscrollView();
        // When the position changes, ViewPager calls onPageSelected, which hides the scroll hint
        // and may hide the share bar.
        pager.setCurrentItem(position);
        AppMethodBeat.o(58039);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            AppMethodBeat.i(148422);
            // The first page change hides the scroll hint and sets option 2857 to true, so the
            // constructor of later instances leaves the hint hidden.
            if (scrollHint.getVisibility() == View.VISIBLE) {
                scrollHint.setVisibility(View.GONE);
                ImeGlobal.abTestConfig.setBoolOption(2857, true);
            }

            // A visible bar is hidden when the newly selected page has not finished loading. A
            // hidden bar stays hidden even if the new page is loaded.
            if (shareBar.getVisibility() == View.VISIBLE) {
                if (!isShareBarVisible(LargeImagePreview.this)) {
                    shareBar.setVisibility(View.GONE);
                }
            }
            StatisticsManager.getInstance().addCount(492);
            AppMethodBeat.o(148422);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Reports whether the current page's image has finished loading. Callers use it as the
     * condition that lets the share bar show.
     */
    public static boolean isShareBarVisible(LargeImagePreview preview) {
        AppMethodBeat.i(58072);
        boolean result = preview.isCurrentItemChecked();
        AppMethodBeat.o(58072);
        return result;
    }

    /**
     * These static accessors serve the listener and callback classes. Each reads its field
     * directly with no null check, so they fail after release.
     */
    public static OverscrollViewPager getViewPager(LargeImagePreview x0) {
        return x0.viewPager;
    }

    public static PreviewPagerAdapter getAdapter(LargeImagePreview x0) {
        return x0.adapter;
    }

    public static Context getContext(LargeImagePreview x0) {
        return x0.context;
    }

    public static boolean isShown(LargeImagePreview x0) {
        return x0.shown;
    }

    /**
     * Entry point for the image-ready callbacks, which forwards its arguments unchanged to
     * shareImage on x0.
     */
    public static void delegateShare(LargeImagePreview x0, File x1, ImageType x2, int x3) {
        AppMethodBeat.i(58058);
        x0.shareImage(x1, x2, x3);
        AppMethodBeat.o(58058);
    }

    public static View getShareBar(LargeImagePreview x0) {
        return x0.shareBar;
    }

    public static View getScrollHint(LargeImagePreview x0) {
        return x0.scrollHint;
    }

    /**
     * 自定义图片浏览控件页面适配器
     */
    public class PreviewPagerAdapter extends ViewPagerAdapterBase {
        /**
         * Signature of the removeView call in destroyItem, set once when this class is
         * initialised.
         */
        public static org.aspectj.lang.JoinPoint.StaticPart removeViewSignature;
        public ArrayList<String> imageUrls;
        public ArrayList<String> thumbUrls;
        /**
         * Attached to every page root. A tap hides the scroll hint, shows a hidden share bar only
         * if the current page is loaded, and hides a visible bar.
         */
        public View.OnClickListener clickListener = new View.OnClickListener() {
            //点击预览浏览图,分享条显示或隐藏
            @Override
            public void onClick(final View v) {
                AppMethodBeat.i(83653);
                if (getScrollHint(LargeImagePreview.this).getVisibility() == View.VISIBLE) {
                    getScrollHint(LargeImagePreview.this).setVisibility(View.GONE);
                }

                if (getShareBar(LargeImagePreview.this).getVisibility() == View.GONE) {
                    if (isShareBarVisible(LargeImagePreview.this)) {
                        getShareBar(LargeImagePreview.this).setVisibility(View.VISIBLE);
                    }
                } else if (getShareBar(LargeImagePreview.this).getVisibility() == View.VISIBLE) {
                    getShareBar(LargeImagePreview.this).setVisibility(View.GONE);
                }
                AppMethodBeat.o(83653);
            }
        };
        /**
         * Positions whose full image has loaded, set in onLoaded and never cleared for a single
         * page. The outer class reads it to decide on the share bar and clears it when the lists
         * change.
         */
        public SparseBooleanArray loadedFlags;

        static {
            AppMethodBeat.i(121612);
            initTrace();
            AppMethodBeat.o(121612);
        }

        /**
         * @param candIconLinks  预览浏览图列表
         * @param customIconLink 缩略图列表
         */
        public PreviewPagerAdapter(ArrayList<String> candIconLinks, ArrayList<String> customIconLink) {
            AppMethodBeat.i(121592);
            // Both lists are kept by reference. imageUrls sets the page count, so thumbUrls needs
            // at least as many entries, or the get in instantiateItem throws
            // IndexOutOfBoundsException.
            this.imageUrls = candIconLinks;
            this.thumbUrls = customIconLink;
            loadedFlags = new SparseBooleanArray();
            AppMethodBeat.o(121592);
        }

        public static void initTrace() {
            AppMethodBeat.i(121613);
            JoinPointFactory factory = new JoinPointFactory("LargeImagePreview.java", PreviewPagerAdapter.class);
            removeViewSignature = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 436);
            AppMethodBeat.o(121613);
        }

        public void setImageUrls(ArrayList<String> urls) {
            imageUrls = urls;
        }

        public ArrayList<String> getThumbUrls() {
            return thumbUrls;
        }

        public ArrayList<String> getImageUrls() {
            return imageUrls;
        }

        public SparseBooleanArray getLoadedFlags() {
            return loadedFlags;
        }

        public void setThumbUrls(ArrayList<String> urls) {
            thumbUrls = urls;
        }

        /**
         * Spinner for one page, drawn in white at full alpha without an arrow, hosted by the view
         * passed in.
         */
        public final LoadingDrawable createLoadingDrawable(View iv) {
            AppMethodBeat.i(121610);
            LoadingDrawable loading = new LoadingDrawable(getContext(LargeImagePreview.this)
                    , iv);
            loading.setColorSchemeColors(new int[]{Color.WHITE});
            loading.setAlpha(255);
            loading.showArrow(false);
            loading.setSizeParameters(36.7, 36.7, 15.6f, 2.6f, 0.0F, 0.0F);
            AppMethodBeat.o(121610);
            return loading;
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(121595);
            // The page count is the number of full-size URLs, and thumbUrls is not consulted.
            int len = imageUrls.size();
            AppMethodBeat.o(121595);
            return len;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page root itself as the key, so an identity comparison
            // is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            AppMethodBeat.i(121603);
            View root = LayoutInflater.from(getContext(LargeImagePreview.this))
                    .inflate(R.layout.preview_image, null);
            root.setOnClickListener(clickListener);
            final ImageView iv = (ImageView) root.findViewById(R.id.image_preview);
            final ImageView loadingIV = (ImageView) root.findViewById(R.id.image_loading);
            // The root joins the container before loading starts. destroyItem later removes the
            // same object that the pager got back.
            container.addView(root);

            final LoadingDrawable loading = createLoadingDrawable(loadingIV);
            loadingIV.setImageDrawable(loading);
            loading.start();
            // The spinner is stored as the root's tag so that destroyItem can stop it if the page
            // is discarded mid-load.
            root.setTag(loading);

            String image = imageUrls.get(position);
            String thumbImage = thumbUrls.get(position);

            // The full-size request is given a second request for the same position's thumbnail as
            // its thumbnail, so the small image can stand in while the large one loads.
            ImageLoader.RequestBuilder imageBuilder
                    = ImageLoader.with(getContext(LargeImagePreview.this));
            imageBuilder.setTag(image);
            ImageLoader.RequestBuilder fallBuilder
                    = ImageLoader.with(getContext(LargeImagePreview.this));
            fallBuilder.setTag(thumbImage);
            imageBuilder.setThumbnail(fallBuilder);
            imageBuilder.setPlaceholder(new ImageCallback() {
                @Override
                public void onLoaded(Drawable drawable) {
                    AppMethodBeat.i(57362);
                    // On success the spinner stops and this position is marked loaded. The bar is
                    // then shown only if show has run and the page in view, which may differ from
                    // position, is also loaded.
                    loading.stop();
                    loadingIV.setVisibility(View.GONE);
                    loadedFlags.put(position, true);
                    if (isShown(LargeImagePreview.this) && getShareBar(LargeImagePreview.this)
                            != null && isShareBarVisible(LargeImagePreview.this)) {
                        getShareBar(LargeImagePreview.this).setVisibility(View.VISIBLE);
                    }
                    AppMethodBeat.o(57362);
                }

                @Override
                public void onFailed(Drawable drawable) {
                    AppMethodBeat.i(57366);
                    // A failed load stops the spinner but leaves the position unmarked, so the
                    // share bar stays unavailable for that page.
                    loading.stop();
                    loadingIV.setVisibility(View.GONE);
                    AppMethodBeat.o(57366);
                }
            });
            imageBuilder.load(iv);
            AppMethodBeat.o(121603);
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(121607);
            View root = (View) object;
            // This is the tag set in instantiateItem. A running spinner is stopped before its view
            // leaves the container.
            LoadingDrawable lastLoading = (LoadingDrawable) root.getTag();
            if (lastLoading != null) {
                lastLoading.stop();
            }
            // 通知埋点切面
            org.aspectj.lang.JoinPoint invocation = JoinPointFactory.newInvoker(removeViewSignature, this, container, root);
            StackTraceRecorder.getInstance().record(invocation);
            container.removeView(root);
            AppMethodBeat.o(121607);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE for every page, so notifyDataSetChanged from setImages discards and
            // recreates all pages instead of keeping stale ones.
            return -2;
        }
    }

    /**
     * Builds the showAtLocation signature. The static initializer below calls it, so
     * traceSignature is set before show can run.
     */
    public static void initTrace() {
        AppMethodBeat.i(58086);
        JoinPointFactory factory = new JoinPointFactory("LargeImagePreview.java", LargeImagePreview.class);
        traceSignature = factory.createMethodId("method-call", factory.parseMethod("1", "showAtLocation", "android.widget.PopupWindow", "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 294);
        AppMethodBeat.o(58086);
    }

    static {
        AppMethodBeat.i(58077);
        initTrace();
        AppMethodBeat.o(58077);
    }
}
