/*
 * Static helpers for sharing. They fill a LinearLayout with tappable icons for installed apps that
 * accept an image, draw share pictures on a Canvas and save them to a path, and derive banner
 * images and cache file names. They also keep a skin-id lookup in SimejiMultiCache. The icon
 * builders walk one of the order arrays and read the two SparseArrays filled when the class loads,
 * which map each candidate view id to a target package and a drawable. The builders return the ids
 * of the views they added, so the caller's click listener can tell the icons apart; the save and
 * get skin-id methods agree on a key made of a fixed prefix plus the skin id.
 */
package com.baidu.simeji.common.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.ColorResources3;
import com.baidu.CommonViewIds;
import com.baidu.DrawableResources;
import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.common.cache.SimejiMultiCache;
import com.baidu.simeji.common.image.ImageProcess;
import com.baidu.simeji.common.util.ExternalStrageUtil;
import com.baidu.simeji.common.util.ImageUtil;
import com.baidu.simeji.common.util.MD5Utils;
import com.baidu.simeji.util.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so no instance is needed; the two lookup maps, filled once at class
 * load, are the only state that several methods read.
 */
public class ShareHelper {
    /**
     * Package names handed to Intent.setPackage through SHARE_ICON_PACKAGE_MAP, so a share intent
     * can resolve only to that one app.
     */
    public static final String PACKAGE_FACEBOOK = "com.facebook.katana";
    public static final String PACKAGE_TWITTER = "com.twitter.android";
    public static final String PACKAGE_INSTAGRAM = "com.instagram.android";
    public static final String PACKAGE_WHATSAPP = "com.whatsapp";
    public static final String PACKAGE_MESSENGER = "com.facebook.orca";
    public static final String PACKAGE_SKYPE_RAIDER = "com.skype.raider";
    public static final String PACKAGE_SKYPE_POLARIS = "com.skype.polaris";
    public static final String PACKAGE_KIK = "kik.android";
	public static final String PACKAGE_MMS = "com.android.mms";
	public static final String PACKAGE_TELEGRAM = "org.telegram.messenger";
	public static final String PACKAGE_SNAPCHAT = "com.snapchat.android";
	public static final String PACKAGE_VERIZON_MMS = "com.verizon.messaging.vzmsgs";
	public static final String PACKAGE_SAMSUNG_MMS = "com.samsung.android.messaging";
	public static final String PACKAGE_GROUPME = "com.groupme.android";
	public static final String PACKAGE_LINE = "jp.naver.line.android";
	public static final String PACKAGE_WEIXIN = "com.tencent.mm";

	/**
	 * Candidate ids tried in this order when isCustom is true; setupShareViews stops after showNum
	 * installed targets, so earlier ids win the limited slots.
	 */
	public static final int[] CUSTOM_ICON_ORDER = new int[]{
            CommonViewIds.share_fab_fb,
            CommonViewIds.share_fab_instagram,
            CommonViewIds.share_fab_twitter,
            CommonViewIds.share_fab_whatsapp,
            CommonViewIds.share_fab_messenger,
            CommonViewIds.share_fab_skype_raider,
            CommonViewIds.share_fab_skype_polaris,
            CommonViewIds.share_fab_kik
    };

    /**
     * Shorter order read by both setupNewShareViews overloads whatever isCustom is.
     */
    public static final int[] NEW_DOWNLOAD_ICON_ORDER = new int[]{
            CommonViewIds.share_fab_whatsapp,
            CommonViewIds.share_fab_messenger,
            CommonViewIds.share_fab_fb,
            CommonViewIds.share_fab_instagram,
            CommonViewIds.share_fab_twitter
    };

	/**
	 * Order used by setupShareViews when isCustom is false; it holds the same eight ids as
	 * CUSTOM_ICON_ORDER, ranked differently.
	 */
	public static final int[] DOWNLOAD_ICON_ORDER = new int[]{
			CommonViewIds.share_fab_fb,
			CommonViewIds.share_fab_messenger,
			CommonViewIds.share_fab_whatsapp,
            CommonViewIds.share_fab_instagram,
            CommonViewIds.share_fab_kik,
			CommonViewIds.share_fab_twitter,
			CommonViewIds.share_fab_skype_raider,
			CommonViewIds.share_fab_skype_polaris
	};
    
    /**
     * View id to target package; the static block gives an entry to every id in the three order
     * arrays, and an id without one would make setPackage receive null.
     */
    public static final SparseArray<String> SHARE_ICON_PACKAGE_MAP = new SparseArray<>();
    /**
     * View id to icon drawable; the Integer is unboxed for setImageResource, so an id missing here
     * would throw a NullPointerException. Both skype ids share one drawable.
     */
    public static final SparseArray<Integer> SHARE_ICON_DRAWABLE_MAP = new SparseArray<>();
    
    static {
        SHARE_ICON_PACKAGE_MAP.put(CommonViewIds.share_fab_fb, PACKAGE_FACEBOOK);
        SHARE_ICON_PACKAGE_MAP.put(CommonViewIds.share_fab_instagram, PACKAGE_INSTAGRAM);
        SHARE_ICON_PACKAGE_MAP.put(CommonViewIds.share_fab_twitter, PACKAGE_TWITTER);
        SHARE_ICON_PACKAGE_MAP.put(CommonViewIds.share_fab_whatsapp, PACKAGE_WHATSAPP);
        SHARE_ICON_PACKAGE_MAP.put(CommonViewIds.share_fab_messenger, PACKAGE_MESSENGER);
        SHARE_ICON_PACKAGE_MAP.put(CommonViewIds.share_fab_skype_raider, PACKAGE_SKYPE_RAIDER);
        SHARE_ICON_PACKAGE_MAP.put(CommonViewIds.share_fab_skype_polaris, PACKAGE_SKYPE_POLARIS);
        SHARE_ICON_PACKAGE_MAP.put(CommonViewIds.share_fab_kik, PACKAGE_KIK);

        SHARE_ICON_DRAWABLE_MAP.put(CommonViewIds.share_fab_fb, DrawableResources.share_fab_fb);
        SHARE_ICON_DRAWABLE_MAP.put(CommonViewIds.share_fab_instagram, DrawableResources.share_fab_instagram);
        SHARE_ICON_DRAWABLE_MAP.put(CommonViewIds.share_fab_twitter, DrawableResources.share_fab_twitter);
        SHARE_ICON_DRAWABLE_MAP.put(CommonViewIds.share_fab_whatsapp, DrawableResources.share_fab_whatsapp);
        SHARE_ICON_DRAWABLE_MAP.put(CommonViewIds.share_fab_messenger, DrawableResources.share_fab_messenger);
        SHARE_ICON_DRAWABLE_MAP.put(CommonViewIds.share_fab_skype_raider, DrawableResources.share_fab_skype);
        SHARE_ICON_DRAWABLE_MAP.put(CommonViewIds.share_fab_skype_polaris, DrawableResources.share_fab_skype);
        SHARE_ICON_DRAWABLE_MAP.put(CommonViewIds.share_fab_kik, DrawableResources.share_fab_kik);
    }

	/**
	 * Fixed canvas size for createNewH5Image; every hard-coded offset there assumes this 1080 by
	 * 560 layout.
	 */
	public static final int NEW_SHARE_IMG_WIDTH = 1080;
	public static final int NEW_SHARE_IMG_HEIGHT = 560;

    /**
     * createH5Image keeps the source height and makes the output this many times as wide, about
     * 1.92.
     */
    public static final float H5_IMAGE_RATIO = 1.9230769f;

    public static List<Integer> setupShareViews(LinearLayout container, Context ctx,
                                                 View.OnClickListener listener, boolean isCustom) {
		// Defaults to at most four app icons before the trailing icon.
		return setupShareViews(container, ctx, listener, isCustom, 4);
	}

    /**
     * Adds up to showNum app icons, then exactly one trailing icon, and returns their ids in
     * on-screen order.
     */
    public static List<Integer> setupShareViews(LinearLayout container, Context ctx,
                                                 View.OnClickListener listener, boolean isCustom, int showNum) {
		List<ImageView> imageViewList = new ArrayList<>();
        List<Integer> iconIds = new ArrayList<>();
        // isCustom only picks which ranking to walk; both rankings hold the same candidates.
        int[] icons = isCustom ? CUSTOM_ICON_ORDER : DOWNLOAD_ICON_ORDER;
		int more = 0;
		for (int i = 0, size = icons.length; i < size; i++) {
            // Only resolved targets are counted, so apps that are not installed do not use up a
            // slot; with showNum of zero or less no app icon is added.
            if (more >= showNum) {
                break;
            }
            
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.setPackage(SHARE_ICON_PACKAGE_MAP.get(icons[i]));
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                ImageView imageView = new ImageView(ctx);
                imageView.setAdjustViewBounds(true);
                imageView.setId(icons[i]);
                iconIds.add(icons[i]);
                imageView.setImageResource(SHARE_ICON_DRAWABLE_MAP.get(icons[i]));
                imageView.setOnClickListener(listener);
                // Views are appended in ranking order, so the container and iconIds list the icons
                // in the same sequence.
                container.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                imageViewList.add(imageView);

                ++more;
            }
		}

        int shareImageId;
        int shareImageRes;
        // The trailing icon is "more" when at least one app icon was shown, and a plain "share"
        // icon when none was, for example when no listed app is installed.
        if (more > 0) {
            shareImageId = CommonViewIds.share_fab_more;
            shareImageRes = DrawableResources.share_fab_more;
        } else {
            shareImageId = CommonViewIds.share_fab_share;
            shareImageRes = DrawableResources.share_fab_share;
        }
        ImageView imageView = new ImageView(ctx);
        imageView.setId(shareImageId);
        iconIds.add(shareImageId);
        container.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setImageResource(shareImageRes);
        imageView.setOnClickListener(listener);
        imageViewList.add(imageView);
        
		// The last element is always the trailing icon id, so the size is the number of app icons
		// plus one.
		return iconIds;
	}
    /**
     * Appends one icon with a caller-chosen id and drawable, recording it in both lists so they
     * stay in step with the container; a null context adds nothing.
     */
    public static void addExtraDrawable(int id, int res, LinearLayout container,
                                         Context ctx, View.OnClickListener listener,
                                         List<ImageView> imageViewList, List<Integer> iconIds) {
        if (ctx == null) {
            return;
        }
        ImageView imageView = new ImageView(ctx);
        imageView.setId(id);
        iconIds.add(id);
        container.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setImageResource(res);
        imageView.setOnClickListener(listener);
        imageViewList.add(imageView);
    }

	public static List<Integer> setupNewShareViews(LinearLayout container, Context ctx,
                                                                View.OnClickListener listener, boolean isCustom) {
		// Defaults to at most three app icons before the link and more icons.
		return setupNewShareViews(container, ctx, listener, isCustom, 3);
	}
    
    /**
     * Returns null for a null context. Otherwise it adds app icons and then always appends link
     * and more, so the result ends with those two ids.
     */
    public static List<Integer> setupNewShareViews(LinearLayout container, Context ctx,
                                                                View.OnClickListener listener,
                                                                boolean isCustom, int showNum) {
        if (ctx == null) {
            return null;
        }
        List<ImageView> imageViewList = new ArrayList<>();
        List<Integer> iconIds = new ArrayList<>();
        // The order is fixed here; isCustom is not read, so either value gives the same icons.
        int[] iconOrder = NEW_DOWNLOAD_ICON_ORDER;
        if (iconOrder == null || iconOrder.length == 0) {
            return null;
        }
        int iconSize = iconOrder.length;
        int i = 0;
        int count = 0;
        ImageView imageView;
        // The loop ends when the array is exhausted or showNum icons were added. For example, with
        // showNum 3 and only the first and last ids installed, the ids become [share_fab_whatsapp,
        // share_fab_twitter], followed by link and more.
        for (;i < iconSize && (count < showNum);i++) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.setPackage(SHARE_ICON_PACKAGE_MAP.get(iconOrder[i]));
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                imageView = new ImageView(ctx);
                imageView.setAdjustViewBounds(true);
                imageView.setId(iconOrder[i]);
                iconIds.add(iconOrder[i]);
                imageView.setImageResource(SHARE_ICON_DRAWABLE_MAP.get(iconOrder[i]));
                imageView.setOnClickListener(listener);
                container.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                imageViewList.add(imageView);
                count++;
            }
        }
        //add link drawable
        addExtraDrawable(CommonViewIds.share_fab_new_link, DrawableResources.link, container, ctx, listener, imageViewList, iconIds);
        //add more drawable
        addExtraDrawable(CommonViewIds.share_fab_new_more, DrawableResources.more, container, ctx, listener, imageViewList, iconIds);

        // Both lists are filled in the same order, but only the ids are returned.
        return iconIds;
    }

	/**
	 * Same as the overload above, except that showPublish inserts a publish icon between the app
	 * icons and the link icon.
	 */
	public static List<Integer> setupNewShareViews(LinearLayout container, Context ctx,
                                               View.OnClickListener listener, boolean isCustom,
                                               boolean showPublish, int showNum) {
        if (ctx == null) {
            return null;
        }
        List<ImageView> imageViewList = new ArrayList<>();
        List<Integer> iconIds = new ArrayList<>();
	    int[] iconOrder = NEW_DOWNLOAD_ICON_ORDER;
	    if (iconOrder == null || iconOrder.length == 0) {
	        return null;
        }
	    int iconSize = iconOrder.length;
	    int i = 0;
	    int count = 0;
	    ImageView imageView;
	    for (;i < iconSize && (count < showNum);i++) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.setPackage(SHARE_ICON_PACKAGE_MAP.get(iconOrder[i]));
            if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                imageView = new ImageView(ctx);
                imageView.setAdjustViewBounds(true);
                imageView.setId(iconOrder[i]);
                iconIds.add(iconOrder[i]);
                imageView.setImageResource(SHARE_ICON_DRAWABLE_MAP.get(iconOrder[i]));
                imageView.setOnClickListener(listener);
                container.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                imageViewList.add(imageView);
                count++;
            }
        }
        // Publish goes before link and more, so that pair stays last in both overloads.
        if(showPublish){
            addExtraDrawable(CommonViewIds.share_fab_publish, DrawableResources.publish_icon, container, ctx, listener, imageViewList, iconIds);
        }
        //add link drawable
        addExtraDrawable(CommonViewIds.share_fab_new_link, DrawableResources.link, container, ctx, listener, imageViewList, iconIds);
        //add more drawable
        addExtraDrawable(CommonViewIds.share_fab_new_more, DrawableResources.more, container, ctx, listener, imageViewList, iconIds);

        return iconIds;
    }

	/**
	 * Empty or null text is ignored, so the clipboard keeps its previous contents.
	 */
	public static void copyToClipboard(String text) {
		if(!TextUtils.isEmpty(text)) {
			// Takes the service from the application instance, so callers need not pass a Context.
			ClipboardManager clipboard = (ClipboardManager) CommomApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
			if(clipboard !=null ){
				clipboard.setText(text);
			}
		}
	}


    /**
     * Draws a 1080 by 560 picture: a blurred, tinted copy of the cover as background, the sharp
     * cover in a 369 by 247 left panel, frame, keyboard backing, texture, camera, arrow and text
     * overlays, then saves it to dstPath. It returns false as soon as any bitmap fails to load or
     * any exception is thrown.
     */
    public static boolean createNewH5Image(Context context, String coverScreenPath,
                                        String texturePath, String dstPath) {
        try {
            // The same cover bitmap serves twice: blurred for the background, and sharp for the
            // left panel.
            Bitmap coverMap = ImageUtil.loadBitmapFromFile(coverScreenPath, 0, 0);
            if (!ImageUtil.checkBitmapValid(coverMap)) {
                return false;
            }
            Bitmap cover = ImageProcess.fastblur(context, coverMap, 100);
            if (!ImageUtil.checkBitmapValid(cover)) {
                return false;
            }

            // ARGB_4444 halves memory against ARGB_8888 at the cost of colour depth.
            Bitmap dstBmp = Bitmap.createBitmap(NEW_SHARE_IMG_WIDTH, NEW_SHARE_IMG_HEIGHT, Bitmap.Config.ARGB_4444);
            if (!ImageUtil.checkBitmapValid(dstBmp)) {
                return false;
            }
            Canvas canvas = new Canvas(dstBmp);
            // The blurred cover is stretched to the whole canvas whatever its aspect ratio; the
            // overlay colour drawn next tints it.
            canvas.drawBitmap(cover, new Rect(0, 0, cover.getWidth(), cover.getHeight()),
                            new Rect(0, 0, dstBmp.getWidth(), dstBmp.getHeight()), null);
            //蒙层
            canvas.drawColor(context.getResources().getColor(ColorResources3.custom_new_share_cover));

            //coverScreenPath bmp
            if (coverMap.getWidth() > 0) {
                // The panel is 369 wide, so scaleN gives the cover's height at that width. For
                // example, a 720 by 1280 cover gives 0.5125 and a height of 656.
                double scaleN = 369d / coverMap.getWidth();
                int coverMapHeightNew = (int)(coverMap.getHeight() * scaleN);
                int up = 268;
                int ls = 112;
                int lr = 481;

                Rect leftRect = null;
                Rect rightRect = null;
                if (coverMapHeightNew <= 0) {
                    return false;
                }
                // Covers whose scaled height fits between 247 and 401 are drawn whole, centred on
                // y 268. For example, 1080 by 900 scales to 307, so up is 268 - 153 = 115 and the
                // panel spans y 115 to 422.
                if (coverMapHeightNew >= 247 && coverMapHeightNew <= 401) {
                    up = up - coverMapHeightNew/2;
                    leftRect = new Rect(0, 0, coverMap.getWidth(), coverMap.getHeight());
                    rightRect = new Rect(ls, up, lr, up+coverMapHeightNew);
                } else if (coverMapHeightNew < 247) {
                    //需要裁剪宽度
                    int cropWidth = coverMap.getHeight() * 369 / 247;
                    // Too wide: the centre slice is cropped to the 369:247 ratio. For example,
                    // 1000 by 500 gives cropWidth 746 and x 127. A negative x means the slice
                    // would not fit, so the method stops.
                    int x = (coverMap.getWidth() - cropWidth)/2;
                    if (x < 0) {
                        return false;
                    }
                    leftRect = new Rect(x, 0, cropWidth+x, coverMap.getHeight());
                    rightRect = new Rect(ls, 145, lr, 392);
                } else {
                    //需要裁剪高度
                    int cropHeight = coverMap.getWidth() * 247 / 369;
                    // Too tall: the centre band is cropped. For example, 720 by 1280 gives
                    // cropHeight 481 and y 399, mapped into the 369 by 247 box at y 145 to 392.
                    int y = (coverMap.getHeight() - cropHeight)/2;
                    if (y < 0) {
                        return false;
                    }
                    leftRect = new Rect(0, y, coverMap.getWidth(), cropHeight+y);
                    rightRect = new Rect(ls, 145, lr, 392);
                }
                canvas.drawBitmap(coverMap, leftRect, rightRect, null);
            }

            //左右框的框
            Bitmap frameBmp = BitmapFactory.decodeResource(context.getResources(), DrawableResources.new_share_pic_frame);
            if (!ImageUtil.checkBitmapValid(frameBmp)) {
                return false;
            }
            // The frame keeps its own width from x 93 but is stretched to the full canvas height.
            int startX = 93;
            canvas.drawBitmap(frameBmp, new Rect(0, 0, frameBmp.getWidth(), frameBmp.getHeight()),
                    new Rect(startX, 0, startX+frameBmp.getWidth(), NEW_SHARE_IMG_HEIGHT), null);

            //back keyboard bmp
            Bitmap backKeyboardBmp = BitmapFactory.decodeResource(context.getResources(), DrawableResources.new_share_back_keyboard);
            if (!ImageUtil.checkBitmapValid(backKeyboardBmp)) {
                return false;
            }
            // The keyboard backing is drawn at its native size with its top-left corner at (462,
            // 142).
            startX = 462;
            int startY = 142;
            canvas.drawBitmap(backKeyboardBmp, new Rect(0, 0, backKeyboardBmp.getWidth(), backKeyboardBmp.getHeight()),
                    new Rect(startX, startY, startX+backKeyboardBmp.getWidth(), startY+backKeyboardBmp.getHeight()), null);

            //textureBmp bmp
            //作者自定义图 规范： 长边不能 > 534  超过则等比缩放
            // 短边不能 > 392  超过则等比缩放
            Bitmap textureBmp = ImageUtil.loadBitmapFromFile(texturePath, 0, 0);
            if (!ImageUtil.checkBitmapValid(textureBmp)) {
                return false;
            }
            // startX is reused as the texture's maximum width of 534, with h as the maximum height
            // of 392. A 1080 by 720 texture fits as 534 by 356; an 800 by 800 one is too tall, so
            // its width shrinks to 392, giving 392 by 392.
            startX = 534;
            int startW = startX;
            int h = 392;
            // The fit runs only when the keyboard backing has a positive width; otherwise the
            // texture is drawn into the full 534 by 392 box.
            if (backKeyboardBmp.getWidth() > 0) {
                double scaleN = textureBmp.getHeight() / (double)textureBmp.getWidth();
                int texHeightNew = (int)(startW * scaleN);
                if (texHeightNew > h) {
                    startW = (int)(h / scaleN);
                } else {
                    h = texHeightNew;
                }
            }
            // The texture is placed at (457, 149), not at startX, which now holds a width.
            canvas.drawBitmap(textureBmp, new Rect(0, 0, textureBmp.getWidth(), textureBmp.getHeight()),
                    new Rect(457, 149, 457+startW, 149+h), null);

            //相机bmp
            Bitmap cameraBmp = BitmapFactory.decodeResource(context.getResources(), DrawableResources.new_share_camera);
            if (!ImageUtil.checkBitmapValid(cameraBmp)) {
                return false;
            }
            // The camera is drawn at its native size, with its top-left corner at (657, 81).
            startX = 657;
            startY = 81;
            canvas.drawBitmap(cameraBmp, new Rect(0, 0, cameraBmp.getWidth(), cameraBmp.getHeight()),
                    new Rect(startX, startY, startX+cameraBmp.getWidth(), startY+cameraBmp.getHeight()), null);

            //箭头 arrow bmp
            Bitmap arrowBmp = BitmapFactory.decodeResource(context.getResources(), DrawableResources.new_share_arrow);
            if (!ImageUtil.checkBitmapValid(arrowBmp)) {
                return false;
            }
            startX = 361;
            startY = 246;
            // The destination's right edge is startX - 10 + width, so the arrow is squeezed 10
            // pixels narrower than its source.
            canvas.drawBitmap(arrowBmp, new Rect(0, 0, arrowBmp.getWidth(), arrowBmp.getHeight()),
                    new Rect(startX, startY, startX-10+arrowBmp.getWidth(), startY+arrowBmp.getHeight()), null);

            //text bmp
            Bitmap textBmp = BitmapFactory.decodeResource(context.getResources(), DrawableResources.new_share_facemoji_text);
            if (!ImageUtil.checkBitmapValid(textBmp)) {
                return false;
            }
            startX = 1047;
            startY = 32;
            // The left edge is 1080 - width - 33 and the right edge is 1047, so the text keeps its
            // width and sits 33 pixels from the right edge.
            canvas.drawBitmap(textBmp, new Rect(0, 0, textBmp.getWidth(), textBmp.getHeight()),
                    new Rect(NEW_SHARE_IMG_WIDTH-textBmp.getWidth()-33, startY,
                            startX, startY+textBmp.getHeight()), null);

            // The result of the save decides the return value; the recycling below runs only on
            // this path, after saving.
            boolean success = ImageUtil.savePhotoToSDCard(dstBmp, dstPath);
            if (cover != null) {
                cover.recycle();
            }
            if (coverMap != null) {
                coverMap.recycle();
            }
            if (frameBmp != null) {
                frameBmp.recycle();
            }
            if (backKeyboardBmp != null) {
                backKeyboardBmp.recycle();
            }
            if (textureBmp != null) {
                textureBmp.recycle();
            }
            if (cameraBmp != null) {
                cameraBmp.recycle();
            }
            if (arrowBmp != null) {
                arrowBmp.recycle();
            }
            if (textBmp != null) {
                textBmp.recycle();
            }
            if (dstBmp != null) {
                dstBmp.recycle();
            }

            return success;
        } catch (Exception e) {
            // Any exception, including a decode or save failure that throws, is reported only as
            // false.
            return false;
        }
    }

	/**
	 * Puts the source image on the left and fills the remaining width with a slice of its blurred
	 * copy, with a square mark centred in that strip. It returns false if loading or blurring
	 * gives null.
	 */
	public static boolean createH5Image(Context context, String srcPath, String dstPath) {
		// 获取背景图
		Bitmap bitmap = ImageUtil.loadBitmapFromFile(srcPath, 0, 0);
		if (bitmap == null) {
			return false;
		}
		Bitmap blurBmp = ImageProcess.fastblur(context, bitmap, 220);
		if (blurBmp == null) {
			return false;
		}

		// For a 1000 by 600 source, the width becomes (int)(600 * 1.9230769) = 1153, leaving a
		// 153-pixel strip on the right.
		int dstHeight = bitmap.getHeight();
		int dstWidth = (int)(dstHeight * H5_IMAGE_RATIO);

		Bitmap dstBmp = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(dstBmp);
		canvas.drawBitmap(bitmap, 0f, 0f, null);

		// The ratio of strip width to source width. For a blurred bitmap 1000 wide, it is 0.153,
		// giving blurLeft 423 and a centre slice from 423 to 576 that fills x 1000 to 1153.
		float blurRatio = (float)(dstWidth - bitmap.getWidth()) / bitmap.getWidth();
		int blurLeft = (int)(blurBmp.getWidth() - blurBmp.getWidth() * blurRatio) / 2;
		Rect blurRect = new Rect(blurLeft, 0,
				(int)(blurLeft + blurBmp.getWidth() * blurRatio), blurBmp.getHeight());
		canvas.drawBitmap(blurBmp, blurRect,
				new Rect(bitmap.getWidth(), 0,
						dstBmp.getWidth(), dstBmp.getHeight()), null);
		// 释放背景图
		blurBmp.recycle();
		bitmap.recycle();
		//Mark图
		int remainWidth = dstBmp.getWidth() - bitmap.getWidth();
		// The mark is a square five sixths of the strip width, centred both ways. For a 153 strip
		// on a 600-high canvas, it is 127 wide, at x 1013 and y 236.
		int targetDstWidth = ((int)(remainWidth * 5.f / 6));
		int startXMarkBmp = bitmap.getWidth() + (remainWidth - targetDstWidth)/2;
		int startYMarkBmp = (dstBmp.getHeight() - targetDstWidth) / 2;
		Bitmap markBmp = BitmapFactory.decodeResource(context.getResources(), DrawableResources.custom_skin_h5_mark);
		canvas.drawBitmap(markBmp, new Rect(0, 0, markBmp.getWidth(),
						markBmp.getHeight()),
				new Rect(startXMarkBmp, startYMarkBmp,
						startXMarkBmp + targetDstWidth, startYMarkBmp + targetDstWidth), null);
		// 完成
		boolean success = ImageUtil.savePhotoToSDCard(dstBmp, dstPath);
		// The return value is whatever savePhotoToSDCard reports.
		return success;
	}

	/**
	 * Returns the path of a copy of the image with a banner stacked on top, creating it on first
	 * use. It falls back to the input path when the input is empty, missing or zero-length, or
	 * when building the banner fails.
	 */
	public static String createBannerImage(Context ctx, String path) {
		String banner = null;
		if (!TextUtils.isEmpty(path)) {
			File origin = new File(path);
			if (origin.exists() && origin.length() > 0) {
				// For .png or .jpg the suffix goes before the extension, so /a/skin.png gives
				// /a/skin_banner.png; any other path simply gets _banner appended.
				if (path.endsWith(".png") || path.endsWith(".jpg")) {
					String name = origin.getName();
					int pos = name.lastIndexOf(".");
					String before = name.substring(0, pos);
					String after = name.substring(pos);
					banner = origin.getParent() + "/" + before + "_banner" + after;
				} else {
					banner = path + "_banner";
				}
				File bannerFile = new File(banner);
				// An existing non-empty banner file is reused as is, so a later call skips
				// decoding and drawing.
				if (!bannerFile.exists() || bannerFile.length() == 0) {
					Bitmap origBitmap = null;
					Bitmap bannerBmp = null;
					Bitmap dstBitmap = null;

					try {
						origBitmap = BitmapFactory.decodeFile(path);
						if (origBitmap == null) {
							// An undecodable source is returned unchanged instead of a banner
							// path.
							return path;
						}
						bannerBmp = BitmapFactory.decodeResource(ctx.getResources(),
								DrawableResources.ic_skin_banner);
						int origWidth = origBitmap.getWidth();
						int origHeight = origBitmap.getHeight();
						int bannerWidth = bannerBmp.getWidth();
						int bannerHeight = bannerBmp.getHeight();

						// releaseHeight only feeds the log line below. For example, a 720-wide
						// source with a 360 by 60 banner gives 720 * 60 / 360 = 120.
						int releaseHeight = 0;
						if (origWidth > bannerWidth) {
							releaseHeight = origWidth * bannerHeight / bannerWidth;
						} else {
							releaseHeight = bannerWidth * bannerHeight / origWidth;
						}
						// The banner is resized for the source width; the output bitmap is
						// origWidth wide, and its height is the resized banner height plus the
						// source height.
						bannerBmp = ImageUtil.scaleImage(bannerBmp, origWidth);
						dstBitmap = Bitmap.createBitmap(origWidth, bannerBmp.getHeight() + origBitmap.getHeight(), origBitmap.getConfig());
						Canvas canvas = new Canvas(dstBitmap);
						canvas.drawBitmap(bannerBmp, 0, 0, null);
						canvas.drawBitmap(origBitmap, 0, bannerBmp.getHeight(), null);
						DebugLog.d("ShareHelper", "createBannerImage: " + releaseHeight +
								", bannerHeight : " + bannerBmp.getHeight());
						canvas.save();
						canvas.restore();
						ImageUtil.compressBmpToFile(dstBitmap, bannerFile);
					} catch (Throwable e) {
						e.printStackTrace();
						// Any Throwable, including OutOfMemoryError, falls back to the original
						// path.
						return path;
					} finally {
						// Every bitmap created above is recycled whether the method returned or
						// failed; the isRecycled checks stop a second recycle.
						if (dstBitmap != null && !dstBitmap.isRecycled()) {
							dstBitmap.recycle();
						}
						if (origBitmap != null && !origBitmap.isRecycled()) {
							origBitmap.recycle();
						}
						if (bannerBmp != null && !bannerBmp.isRecycled()) {
							bannerBmp.recycle();
						}
					}
				}
			} else {
				return path;
			}
		} else {
			return path;
		}
		// Reached only after a banner path was built, so this returns the banner path, both when
		// the file was just written and when it already existed.
		if (TextUtils.isEmpty(banner)) {
			return path;
		} else {
			return banner;
		}
	}

	/**
	 * Same cache directory and MD5 name as getH5ImageFile, plus a _tb suffix, so a thumbnail never
	 * overwrites the H5 image made from the same base string.
	 */
	public static String getThumbImageFile(Context context, String base) {
		return ExternalStrageUtil.getExternalCacheDir(context).toString() + File.separator + MD5Utils.getMD5String(base) + "_tb";
	}

	/**
	 * Equal base strings always map to the same file, so the name works as a cache key.
	 */
	public static String getH5ImageFile(Context context, String base) {
		return ExternalStrageUtil.getExternalCacheDir(context).toString() + File.separator + MD5Utils.getMD5String(base);
	}

    /**
     * Stores customId under preKey + skinId. Empty skinId or preKey is ignored; an empty customId
     * is still written.
     */
    public static void saveThemeIdBean(String skinId, String customId, String preKey) {
        if (TextUtils.isEmpty(skinId) || TextUtils.isEmpty(preKey)) {
            return;
        }
        if (DebugLog.DEBUG) {
            DebugLog.d("jdoe", "saveThemeIdBean --> themeId:" + skinId + "    skinId:" + customId + "    preKey:" + preKey);
        }
        // For example, skinId abc with the official prefix is stored under official_skin_shareabc,
        // so the two prefixes keep separate namespaces.
        SimejiMultiCache.saveString(preKey + skinId, customId);
    }

    /**
     * Writes under the official prefix; read back with getOfficialId.
     */
    public static void saveOfficialThemeIdBean(String skinId, String customId) {
        String preKey = "official_skin_share";
        saveThemeIdBean(skinId, customId, preKey);
    }

    /**
     * Writes under the custom prefix; read back with getCustomId.
     */
    public static void saveCustomThemeIdBean(String skinId, String customId) {
        String preKey = "custom_skin_share";
        saveThemeIdBean(skinId, customId, preKey);
    }

    /**
     * Returns null for an empty skinId or preKey, and an empty string when nothing is stored under
     * the key or the entry was deleted.
     */
    public static String getSkinId(String skinId, String preKey) {

        if (TextUtils.isEmpty(skinId) || TextUtils.isEmpty(preKey)) {
            return null;
        }
        if (DebugLog.DEBUG) {
            DebugLog.d("jdoe", "getSkinId --> themeId:" + skinId + "    preKey:" + preKey);
        }
        // The key has to match the one built in saveThemeIdBean, prefix first and then skin id.
        String customId = SimejiMultiCache.getString(preKey + skinId, "");
        if (DebugLog.DEBUG) {
            DebugLog.d("jdoe", "getSkinId --> 找到结果:" + customId);
        }
        return customId;
    }

    /**
     * Reads what saveOfficialThemeIdBean wrote for this skin.
     */
    public static String getOfficialId(String skinId) {
        String preKey = "official_skin_share";
        return getSkinId(skinId, preKey);
    }

    /**
     * Reads what saveCustomThemeIdBean wrote for this skin.
     */
    public static String getCustomId(String skinId) {
        String preKey = "custom_skin_share";
        return getSkinId(skinId, preKey);
    }
    
    /**
     * Deletes by overwriting with an empty string, so getCustomId afterwards returns "" rather
     * than null.
     */
    public static void deleteCustomId(String skinId) {
        saveCustomThemeIdBean(skinId, "");
    }
}
