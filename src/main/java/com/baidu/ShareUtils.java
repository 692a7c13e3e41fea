/*
 * Builds share buttons for the targets in shareTargets that resolve on the device. Each target
 * string splits on spaces into four fields: name, label, drawable name and colour. A SEND
 * image/jpeg query lists the resolvable activities, and a target matches when its first field
 * equals a result's package name or activity class name. Matches become either labelled
 * ImeTextViews attached to share_list or bare ImageViews, each with the target's index as id.
 * Icons are drawn on a coloured circle, with a pressed copy at 40% alpha from grayscaleMatrix.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;
import com.baidu.input.api.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ShareUtils {
    // Keeps the colours and scales alpha to 40%, used for the pressed state.
    public static final float[] grayscaleMatrix = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 4 / 10.0f, 0.0f};
    /**
     * Text colour used by addShareItemsWithDefaults.
     */
    public static final int grayColor = Color.rgb(109, 110, 110);
    // Each entry: activity or package name, label, drawable name, background color.
    public static final String[] shareTargets = {"com.tencent.mm.ui.tools.ShareImgUI \u5fae\u4fe1\u597d\u53cb skin_detail_share_weixin #6BD32D", "com.tencent.mm.ui.tools.ShareToTimeLineUI \u670b\u53cb\u5708 skin_detail_share_weixincircle #02BB84", "com.sina.weibo \u5fae\u535a skin_detail_share_weibo #ED4026", "com.tencent.mobileqq.activity.JumpActivity QQ\u597d\u53cb skin_detail_share_qq #2793E6", "com.qzone QQ\u7a7a\u95f4 skin_detail_share_qzone #EFCF3A"};

    static {
        Color.argb(51, 255, 255, 255);
    }

    public interface ShareCallback {
        void onShareComplete(String[] target);

        void onShareStart();
    }

    /**
     * Scales the bitmap uniformly so its width becomes 37.8 * AppConfig3.baseSize, and the height
     * keeps the aspect ratio. With baseSize 2 and a 100 px wide bitmap the scale is 0.756, giving
     * about 76 px.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        float scale = (37.8f * AppConfig3.baseSize) / bitmap.getWidth();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Expects a BitmapDrawable; any other type makes the cast throw ClassCastException. Fills a
     * circle of the given colour on a square canvas of 37.8 * baseSize pixels, falling back to
     * screen density when that truncates to 0. The bitmap is then centred at its own size without
     * scaling.
     */
    public static Drawable createCircleIcon(Context context, Drawable drawable, int color) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Paint paintCopy = new Paint();
        paintCopy.setAntiAlias(true);
        paintCopy.setFilterBitmap(true);
        paintCopy.setColor(color);
        int size = (int) (37.8 * AppConfig3.baseSize);
        if (size == 0) {
            size = (int) (37.8 * AppConfig3.getApplication().getResources().getDisplayMetrics().density);
        }
        Bitmap createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        float f = (float) (size >> 1);
        canvas.drawCircle(f, f, f, paintCopy);
        // These offsets centre the icon: size 75 and a 45 px icon give 15, so it spans 15 to 60.
        // An icon larger than the canvas gets negative offsets and is cropped at the edges.
        int width = (size - bitmap.getWidth()) >> 1;
        int height = (size - bitmap.getHeight()) >> 1;
        canvas.drawBitmap(bitmap, null, new Rect(width, height, bitmap.getWidth() + width, bitmap.getHeight() + height), paintCopy);
        return new BitmapDrawable(context.getResources(), createBitmap);
    }

    /**
     * Builds a two-entry drawable from the circle icon. The entry for state 16842919 shows a copy
     * drawn through grayscaleMatrix, and the empty state set matches every other state.
     * StateListDrawable picks the first matching entry, so the empty set has to be added last.
     */
    public static Drawable createTintedStateDrawable(Context context, int resId, int color) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable drawable = context.getResources().getDrawable(resId);
        if (drawable != null) {
            drawable = createCircleIcon(context, drawable, color);
            Paint paintCopy = new Paint();
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            paintCopy.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
            new Canvas(createBitmap).drawBitmap(bitmap, 0.0f, 0.0f, paintCopy);
            stateListDrawable.addState(new int[]{16842919}, new BitmapDrawable(createBitmap));
            stateListDrawable.addState(new int[0], drawable);
        }
        return stateListDrawable;
    }

    /**
     * Same two states without the circle: the pressed copy is scaled by scaleBitmap, while the
     * default entry is the original drawable at its own size.
     */
    public static Drawable createStateDrawable(Context context, int resId) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable drawable = context.getResources().getDrawable(resId);
        if (drawable != null) {
            Paint paintCopy = new Paint();
            Bitmap scaleBitmap = scaleBitmap(((BitmapDrawable) drawable).getBitmap());
            Bitmap createBitmap = Bitmap.createBitmap(scaleBitmap.getWidth(), scaleBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            paintCopy.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
            new Canvas(createBitmap).drawBitmap(scaleBitmap, 0.0f, 0.0f, paintCopy);
            stateListDrawable.addState(new int[]{16842919}, new BitmapDrawable(createBitmap));
            stateListDrawable.addState(new int[0], drawable);
        }
        return stateListDrawable;
    }

    /**
     * Builds one ImeTextView for each well-formed target that matches an installed SEND image/jpeg
     * activity, with the label and a tinted circle icon above it, then adds the views to
     * share_list. Returns the views added, or an empty list when nothing matches or share_list is
     * missing.
     */
    public static List<View> addShareItems(Context context, View.OnClickListener onClickListener, View view, String[] targets, int textColor) {
        List<View> arrayList = new ArrayList();
        if (targets != null && targets.length > 0) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("image/jpeg");
            List queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            for (int index = 0; index < targets.length; index++) {
                // Fields are separated by single spaces, so an entry whose label contains a space
                // splits into more than four parts and is skipped.
                final String[] split = targets[index].split(" ");
                if (split != null && split.length == 4) {
                    Iterator it = queryIntentActivities.iterator();
                    while (it.hasNext()) {
                        ResolveInfo resolveInfo = (ResolveInfo) it.next();
                        String packageName = resolveInfo.activityInfo.packageName;
                        String activityName = resolveInfo.activityInfo.name;
                        // A target matches by package name or by activity class name; the break
                        // after the first match means each target yields at most one view.
                        if (packageName.equals(split[0]) || activityName.equals(split[0])) {
                            ImeTextView imeTextView = new ImeTextView(context);
                            imeTextView.setTextColor(textColor);
                            imeTextView.setTextSize(1, 12.0f);
                            imeTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                            imeTextView.setSingleLine();
                            imeTextView.setEllipsize(TextUtils.TruncateAt.END);
                            imeTextView.setText(split[1]);
                            // Padding between icon and label is 7 times AppConfig3.density.
                            imeTextView.setCompoundDrawablePadding((int) (7.0f * AppConfig3.density));
                            imeTextView.setOnClickListener(onClickListener);
                            // getIdentifier returns 0 for an unknown drawable name, and
                            // getDrawable then throws Resources.NotFoundException;
                            // Color.parseColor throws IllegalArgumentException on a malformed
                            // colour.
                            imeTextView.setCompoundDrawablesWithIntrinsicBounds(null, createTintedStateDrawable(context, context.getResources().getIdentifier(split[2], "drawable", context.getPackageName()), Color.parseColor(split[3].trim())), null, null);
                            // The id is the index in targets, not in the returned list, so ids
                            // stay stable when earlier targets were skipped.
                            imeTextView.setId(index);
                            arrayList.add(imeTextView);
                            break;
                        }
                    }
                }
            }
        }
        if (!arrayList.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.share_list);
            if (linearLayout != null) {
                for (View item : arrayList) {
                    // -1 is MATCH_PARENT and weight 1.0 shares the row equally; for example, three
                    // matches take a third each.
                    linearLayout.addView(item, new LinearLayout.LayoutParams(-1, -1, 1.0f));
                }
            } else {
                arrayList.clear();
            }
        }
        return arrayList;
    }

    public static List<View> addShareItemsWithDefaults(Context context, View.OnClickListener onClickListener, View view) {
        return addShareItems(context, onClickListener, view, shareTargets, grayColor);
    }

    public static List<View> addShareItemsWithColor(Context context, View.OnClickListener onClickListener, View view, int textColor) {
        return addShareItems(context, onClickListener, view, shareTargets, textColor);
    }

    /**
     * Uses the same matching as addShareItems over shareTargets, but builds bare ImageViews with
     * the tinted icon. The index is both id and Integer tag, and no view is attached to a layout.
     */
    public static List<View> queryShareTargets(Context context) {
        List<View> arrayList = new ArrayList();
        if (shareTargets != null && shareTargets.length > 0) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("image/jpeg");
            List queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            for (int i = 0; i < shareTargets.length; i++) {
                final String[] split = shareTargets[i].split(" ");
                if (split != null && split.length == 4) {
                    Iterator it = queryIntentActivities.iterator();
                    while (it.hasNext()) {
                        ResolveInfo resolveInfo = (ResolveInfo) it.next();
                        String packageName = resolveInfo.activityInfo.packageName;
                        String activityName = resolveInfo.activityInfo.name;
                        if (packageName.equals(split[0]) || activityName.equals(split[0])) {
                            // The anonymous subclass sets its drawable in an instance initialiser,
                            // which runs during construction, so the icon is in place before
                            // setId.
                            ImageView imageView = new ImageView(context) {
                                {
                                    AppMethodBeat.i(144895);
                                    setImageDrawable(ShareUtils.createTintedStateDrawable(context, context.getResources().getIdentifier(split[2], "drawable", context.getPackageName()), Color.parseColor(split[3].trim())));
                                    AppMethodBeat.o(144895);
                                }
                            };
                            imageView.setId(i);
                            imageView.setTag(Integer.valueOf(i));
                            arrayList.add(imageView);
                            break;
                        }
                    }
                }
            }
        }
        return arrayList;
    }
}
