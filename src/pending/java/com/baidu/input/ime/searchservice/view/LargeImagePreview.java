/*
 * Shows a full-screen popup with a swipeable pager of images and a share bar for the page on
 * screen. Each page loads from a preview URL, with the matching full URL as fallback. The adapter
 * records which positions have loaded. The page-change listener, the page tap listener and the
 * load callback all check that record, so the share bar only appears over a loaded image.
 * setImageData must run before any page event or share tap, since those read the adapter. Share
 * taps go through ShareClickListener, which downloads the current image and comes back through
 * shareImageOf.
 */
package com.baidu.input.ime.searchservice.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.AppCore;
import com.baidu.BasePagerAdapter;
import com.baidu.ImageLoadListener;
import com.baidu.ImageLoader;
import com.baidu.LoadingDrawable;
import com.baidu.ShareInfoParser;
import com.baidu.ShareManager;
import com.baidu.StatisticsLogger;
import com.baidu.StatisticsManager;
import com.baidu.ToastHelper;
import com.baidu.input.common.imageloader.ImageType;
import com.baidu.input.layout.share.ShareInfo;
import com.baidu.input.layout.widget.OverscrollViewPager;
import com.baidu.input.layout.widget.ViewPager;
import com.baidu.input_vivo.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LargeImagePreview {
    private Context context;
    private PopupWindow popupWindow;
    private OverscrollViewPager viewPager;
    private ShareManager shareManager;
    private ImagePagerAdapter imageAdapter;
    private ImageView closeButton;
    private View shareBar;
    private View scrollHintView;
    /**
     * Set by show and not cleared anywhere in this class; the load callback checks it so a page
     * that finishes before the popup appears does not reveal the share bar.
     */
    private boolean shown;
    /**
     * One listener instance serves every share button and the save button; it keeps this preview
     * to reach the pager, adapter and context through the static accessors.
     */
    private final View.OnClickListener shareClickListener = new ShareClickListener(this);

    public LargeImagePreview(Context context) {
        this.context = context;
        shareManager = new ShareManager();
        popupWindow = new PopupWindow();
        RelativeLayout content =
                (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.large_image_preview, null);
        // Runs after shareManager is assigned above; without it setupShareBar would return early
        // and add no buttons.
        setupShareBar(content);
        popupWindow.setContentView(content);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setClippingEnabled(true);

        viewPager = (OverscrollViewPager) content.findViewById(R.id.preview_viewpager);
        ((ViewPager) viewPager.getOverscrollView()).setOnPageChangeListener(pageChangeListener);
        scrollHintView = content.findViewById(R.id.image_scroll_hint);
        shareBar = content.findViewById(R.id.share_bar);
        closeButton = (ImageView) content.findViewById(R.id.close_large_image_preview_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 2857: whether the user has already swiped between preview images
        if (AppCore.preferences != null && !AppCore.preferences.getBoolean(2857)) {
            // Only a page change stores the flag that keeps the hint away; a tap on a page hides
            // the hint for this instance without storing it.
            scrollHintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These static accessors read the fields at call time, so after release the pager and adapter
     * come back null.
     */
    public static OverscrollViewPager getViewPager(LargeImagePreview preview) {
        return preview.viewPager;
    }

    public static ImagePagerAdapter getImageAdapter(LargeImagePreview preview) {
        return preview.imageAdapter;
    }

    public static Context getContext(LargeImagePreview preview) {
        return preview.context;
    }

    public static void shareImageOf(LargeImagePreview preview, File file, ImageType imageType, int shareAction) {
        preview.shareImage(file, imageType, shareAction);
    }

    /**
     * Shows the preview over the window of the given anchor.
     *
     * @param anchor view
     */
    public void show(View anchor) {
        shown = true;
        // The anchor only supplies the window; the popup covers it from the top-left corner at
        // offset 0,0, using the MATCH_PARENT size set in the constructor.
        popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, 0, 0);
    }

    /**
     * Dismisses before dropping the popup, clears loaded images for this context and nulls the
     * views and helpers; afterwards show would dereference the null popup, so the instance is not
     * reused.
     */
    public void release() {
        if (popupWindow != null) {
            dismiss();
            popupWindow = null;
        }
        ImageLoader.clear(context);
        viewPager = null;
        imageAdapter = null;
        shareManager = null;
        closeButton = null;
        shareBar = null;
        scrollHintView = null;
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The first page change hides the hint and stores the flag, so later previews start
            // without it.
            if (scrollHintView.getVisibility() == View.VISIBLE) {
                scrollHintView.setVisibility(View.GONE);
                AppCore.preferences.putBoolean(2857, true);
            }
            // Moving to a page that has not loaded hides the bar; this listener never shows it
            // again, that is left to a tap or to the page's load finishing.
            if (shareBar.getVisibility() == View.VISIBLE && !isCurrentItemLoaded()) {
                shareBar.setVisibility(View.GONE);
            }

            StatisticsManager.getInstance().count(492);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    /**
     * Puts the file path in a JSON object under "image" for ImageType.IMAGE and "gif" for any
     * other type, parses it into a ShareInfo and dispatches on shareAction. Actions 0, 1 and 2
     * hand it to the share manager's three share targets, 3 saves it and shows a success or
     * failure toast, and any other value does nothing. Each handled action records its channel
     * name. A JSONException skips the share with no message.
     */
    private void shareImage(File file, ImageType imageType, int shareAction) {
        JSONObject obj = new JSONObject();
        try {
            if (imageType == ImageType.IMAGE) {
                obj.put("image", file.getAbsolutePath());
            } else {
                obj.put("gif", file.getAbsolutePath());
            }
            ShareInfo shareInfo = new ShareInfoParser().parse(obj.toString());
            switch (shareAction) {
                case 0:
                    shareManager.shareToWeixin(shareInfo);
                    StatisticsLogger.getInstance().record(50098, "Weixin");
                    break;
                case 1:
                    shareManager.shareToQq(AppCore.appContext, shareInfo);
                    StatisticsLogger.getInstance().record(50098, "QQ");
                    break;
                case 2:
                    shareManager.shareToTimeline(shareInfo);
                    StatisticsLogger.getInstance().record(50098, "WeixinTimeline");
                    break;
                case 3:
                    boolean saved = shareManager.saveImage(shareInfo);
                    String message;
                    if (saved) {
                        message = context.getResources().getString(R.string.search_image_save_ok);
                    } else {
                        message = context.getResources().getString(R.string.search_image_save_fail);
                    }
                    ToastHelper.show(message, false);

                    StatisticsLogger.getInstance().record(50098, "Save");
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Returns true only when the popup exists and was showing; after release, or when already
     * hidden, it does nothing and returns false.
     */
    public boolean dismiss() {
        boolean hasShown = false;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hasShown = true;
        }
        return hasShown;
    }

    /**
     * Fills the share bar in the inflated layout with the default share buttons, then appends a
     * save button to its list, all wired to shareClickListener.
     */
    void setupShareBar(View anchor) {
        if (shareManager == null) {
            return;
        }
        shareManager.initShareBar(context, anchor, shareClickListener, false, ShareManager.defaultShareTypes);
        LinearLayout listView = (LinearLayout) anchor.findViewById(R.id.search_share_list);
        shareManager.addSaveButton(context, listView, shareClickListener, R.drawable.preview_save);
    }

    /**
     * Looks up the pager's current index in the adapter's flags. SparseBooleanArray.get returns
     * false for keys never put, so pages still loading or that failed count as not loaded. The
     * adapter must already exist.
     */
    boolean isCurrentItemLoaded() {
        int index = ((ViewPager) (viewPager.getOverscrollView())).getCurrentItem();
        return imageAdapter.getLoadedFlags().get(index);
    }

    /**
     * Sets the images shown by the pager.
     *
     * @param previewUrls urls loaded first for each page
     * @param fullUrls    urls used when the first ones fail
     */
    public void setImageData(ArrayList<String> previewUrls, ArrayList<String> fullUrls) {
        // The first call creates the adapter and attaches it to the pager if there is one; later
        // calls swap the lists into the same adapter.
        if (imageAdapter == null) {
            imageAdapter = new ImagePagerAdapter(previewUrls, fullUrls);
            if (viewPager != null) {
                ((ViewPager) (viewPager.getOverscrollView())).setAdapter(imageAdapter);
            }
        } else {
            imageAdapter.setPreviewUrls(previewUrls);
            imageAdapter.setFullUrls(fullUrls);
            // Flags are keyed by position: after new lists, index 2 may hold a different image not
            // yet loaded, and a stale true there would show the share bar over it.
            imageAdapter.getLoadedFlags().clear();
            imageAdapter.notifyDataSetChanged();
        }
    }

    public void setCurrentPage(int value) {
        ((ViewPager) (viewPager.getOverscrollView())).setCurrentItem(value);
    }

    public class ImagePagerAdapter extends BasePagerAdapter {
        private ArrayList<String> fullUrls;
        private ArrayList<String> previewUrls;
        /**
         * Maps a position to true once its image has loaded; entries are only added on success and
         * only cleared by setImageData.
         */
        private SparseBooleanArray loadedFlags;

        public ImagePagerAdapter(ArrayList<String> previewUrls, ArrayList<String> fullUrls) {
            this.previewUrls = previewUrls;
            this.fullUrls = fullUrls;
            this.loadedFlags = new SparseBooleanArray();
        }

        public ArrayList<String> getFullUrls() {
            return fullUrls;
        }

        public void setFullUrls(ArrayList<String> fullUrls) {
            this.fullUrls = fullUrls;
        }

        public ArrayList<String> getPreviewUrls() {
            return previewUrls;
        }

        public void setPreviewUrls(ArrayList<String> previewUrls) {
            this.previewUrls = previewUrls;
        }

        public SparseBooleanArray getLoadedFlags() {
            return loadedFlags;
        }

        final private LoadingDrawable createLoadingDrawable(View view) {
            LoadingDrawable drawable = new LoadingDrawable(context, view);
            drawable.setColorSchemeColors(new int[]{Color.WHITE});
            drawable.setAlpha(0xff);
            drawable.showArrow(false);
            drawable.setSizeParameters(36.7, 36.7, 15.6f, 2.6f, 0, 0);
            return drawable;
        }

        @Override
        public int getCount() {
            // The count comes from previewUrls alone, so fullUrls needs an entry at every preview
            // index, or fullUrls.get in instantiateItem throws IndexOutOfBoundsException.
            return previewUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.preview_image, null);
            view.setOnClickListener(pageClickListener);
            final ImageView imagePreview = (ImageView) view.findViewById(R.id.image_preview);
            final ImageView imageLoading = (ImageView) view.findViewById(R.id.image_loading);
            container.addView(view);

            final LoadingDrawable loadingDrawable = createLoadingDrawable(imageLoading);
            imageLoading.setImageDrawable(loadingDrawable);
            loadingDrawable.start();
            // The tag lets destroyItem find and stop this spinner when the pager removes the page.
            view.setTag(loadingDrawable);

            String previewUrl = previewUrls.get(position);
            String fullUrl = fullUrls.get(position);
            ImageLoader.Request loader = ImageLoader.with(context);
            loader.load(previewUrl);
            ImageLoader.Request fullLoader = ImageLoader.with(context);
            fullLoader.load(fullUrl);
            // Only loader gets the listener and the target view; fullLoader is attached to it as
            // its fallback rather than given a target of its own.
            loader.fallback(fullLoader);
            loader.listener(new ImageLoadListener() {
                @Override
                public void onSuccess(Drawable drawable) {
                    loadingDrawable.stop();
                    imageLoading.setVisibility(View.GONE);
                    // Marks this position even when another page is on screen. If page 1 finishes
                    // while page 0 shows, flags[1] becomes true, but the check below reads index 0
                    // and leaves the bar as it is.
                    loadedFlags.put(position, true);
                    // shareBar is null after release, so the check avoids touching a dropped view.
                    if (shown && shareBar != null && isCurrentItemLoaded()) {
                        shareBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Drawable drawable) {
                    // A failure leaves the position unmarked, so taps never reveal the share bar
                    // over this page.
                    loadingDrawable.stop();
                    imageLoading.setVisibility(View.GONE);
                }
            });
            loader.into(imagePreview);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Stops the spinner of a page removed while still loading; the null check covers views
            // without a tag.
            LoadingDrawable loadingDrawable = (LoadingDrawable) view.getTag();
            if (loadingDrawable != null) {
                loadingDrawable.stop();
            }
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return -2;
        }

        /**
         * A tap hides the scroll hint without storing the preference, then toggles the share bar.
         * A hidden bar is shown only over a loaded image, and a visible one is hidden. An
         * INVISIBLE bar is left unchanged.
         */
        private final View.OnClickListener pageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollHintView.getVisibility() == View.VISIBLE) {
                    scrollHintView.setVisibility(View.GONE);
                }
                if (shareBar.getVisibility() == View.GONE) {
                    if (isCurrentItemLoaded()) {
                        shareBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (shareBar.getVisibility() == View.VISIBLE) {
                        shareBar.setVisibility(View.GONE);
                    }
                }

            }
        };
    }
}
