/*
 * Builds and fills a banner tile for a sticker category. createView makes a rounded container
 * holding one light-grey ImageView whose height comes from the keyboard panel. bindView loads the
 * category's first sticker image into that ImageView and opens its link on tap. bindView finds the
 * image as the container's first child, so with another view layout or an empty sticker list it
 * does nothing.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.base.baseview.RoundLayout;
import com.baidu.input.emotion2.StickerBean;

import java.util.List;

public class StickerBannerRenderer implements ItemViewFactory {
    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        AppMethodBeat.i(136956);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.parseColor("#fafafa"));
        // Base height is the fixed panel height in the normal layout. In split or floating
        // layouts it is the panel top-to-bottom distance, taken as abs so either order works.
        int abs = !ImeGlobal.isSplitMode() && ImeGlobal.floatMode == 0 ? ImeGlobal.keyboardHeight : Math.abs(ImeGlobal.panelBottom - ImeGlobal.panelTop);
        // Width -1 is MATCH_PARENT and the height is 23.3% of the base, so an 800 px base gives
        // (int) 186.4 = 186 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, (int) (abs * 0.233d));
        RoundLayout roundLayout = new RoundLayout(context, 5);
        roundLayout.addView(imageView, layoutParams);
        AppMethodBeat.o(136956);
        return roundLayout;
    }

    @Override
    public void bindView(StickerCategoryBean stickerCategoryBean, View view, AnchorBoundsCallback bindContext) {
        ImageView imageView;
        AppMethodBeat.i(136957);
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        builder.setFitScaleType(ImageView.ScaleType.FIT_CENTER);
        builder.disableDiskCache();
        ImageLoadOptions build = builder.build();
        final List<StickerBean> stickerBeans = stickerCategoryBean.getStickerBeans();
        // Only the first sticker of a non-empty list is shown, and any others are ignored.
        if (!CollectionUtils2.isEmpty(stickerBeans)) {
            final StickerBean stickerBean = stickerBeans.get(0);
            // The image is taken as the first child of the container that createView builds; any
            // other layout leaves imageView null and skips binding.
            if ((view instanceof ViewGroup) && ((ViewGroup) view).getChildCount() > 0) {
                View childAt = ((ViewGroup) view).getChildAt(0);
                imageView = childAt instanceof ImageView ? (ImageView) childAt : null;
            } else {
                imageView = null;
            }
            if (imageView != null) {
                ImageLoader.RequestBuilder with = ImageLoader.with(view.getContext());
                with.setTag(stickerBean.getImageUrl());
                with.setOptions(build);
                with.load(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {
                        AppMethodBeat.i(136958);
                        // An empty or null link makes the tap do nothing.
                        if (!TextUtils.isEmpty(stickerBean.getLinkUrl())) {
                            ImeSchemeRouter.openUrl(view2.getContext(), stickerBean.getLinkUrl());
                        }
                        AppMethodBeat.o(136958);
                    }
                });
            }
        }
        AppMethodBeat.o(136957);
    }
}
