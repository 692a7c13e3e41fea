/*
 * Drives three category cells inside a root view; each cell's container, icon and text are found
 * by resource names built from the index, and all three take clicks. setData stores a window
 * (offset and count) into a bean array, and refreshCards fills, shows or hides each cell from that
 * window. A click maps the view back to its cell index, fetches the same bean, passes it to the
 * callback and adds a count to a behaviour log.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.VerticalCategoryBean;
import com.baidu.input.ime.searchservice.view.CardLayout;
import com.baidu.input.layout.widget.LinearGradientStrokeView;
import com.baidu.input_vivo.R;

/**
 * 大词中的类目控件
 *
 */
public class VerticalCategoryCard implements View.OnClickListener {

    public final View root;

    /**
     * Index i in all three arrays is the same cell; indexOfView relies on that.
     */
    public View[] categoryViews = new View[3];
    public ImageView[] iconViews = new ImageView[3];
    public LinearGradientStrokeView[] textViews = new LinearGradientStrokeView[3];
    public ImageLoadOptions displayOptions;

    public VerticalCategoryBean[] beans;
    /**
     * offset is the array index shown in cell 0; count caps how many cells may show.
     */
    public int offset;
    public int count;

    public final CardLayout.OnCategoryClickListener callback;

    public VerticalCategoryCard(View root, CardLayout.OnCategoryClickListener cb) {
        AppMethodBeat.i(152781);
        this.root = root;
        callback = cb;

        Context context = this.root.getContext();
        Resources resources = context.getResources();

        for (int i = 0; i < 3; i++) {
            // Names such as category0, icon0 and text0 are resolved at run time. The layout must
            // hold all nine, since a missing name gives no view and setOnClickListener then fails.
            final int id0 = resources.getIdentifier("category" + i, "id", context.getPackageName());
            final int id1 = resources.getIdentifier("icon" + i, "id", context.getPackageName());
            final int id2 = resources.getIdentifier("text" + i, "id", context.getPackageName());

            categoryViews[i] = this.root.findViewById(id0);
            iconViews[i] = (ImageView) this.root.findViewById(id1);
            textViews[i] = (LinearGradientStrokeView) this.root.findViewById(id2);

            categoryViews[i].setOnClickListener(this);
            iconViews[i].setOnClickListener(this);
            textViews[i].setOnClickListener(this);
        }

        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        // The same drawable serves as placeholder and error image.
        builder.setPlaceholderResId(R.drawable.loading_bg_big);
        builder.setErrorResId(R.drawable.loading_bg_big);
        displayOptions = builder.build();
        AppMethodBeat.o(152781);
    }

    /**
     * Only stores the window; the cells change when refreshCards next runs.
     */
    public void setData(VerticalCategoryBean[] beans, int offset, int count) {
        this.beans = beans;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(152784);
        int index = indexOfView(v);
        // Views outside the nine parts give -1 and are ignored, as are cells with no bean.
        if (index >= 0) {
            VerticalCategoryBean bean = getBean(index);
            if (bean != null) {
                callback.onCategoryClick(bean);
                BehaviorLogger.getInstance().addCount(
                        50103,
                        bean.getPrefix()
                );
            }
        }
        AppMethodBeat.o(152784);
    }

    public void refreshCards() {
        AppMethodBeat.i(152782);
        for (int i = 0; i < 3; i++) {
            VerticalCategoryBean bean = getBean(i);
            if (bean != null) {
                categoryViews[i].setVisibility(View.VISIBLE);
                textViews[i].setText(bean.getPrefix());
                String icon = bean.getIcon();
                if (!TextUtils.isEmpty(icon)) {
                    ImageLoader.RequestBuilder requestBuilder = ImageLoader.with(root.getContext());
                    requestBuilder.load(icon);
                    requestBuilder.setOptions(displayOptions);
                    requestBuilder.load(iconViews[i]);
                    iconViews[i].setVisibility(View.VISIBLE);
                    // With an icon the text is shifted by 5 base units; without one the icon is
                    // GONE, freeing its space, and the shift is 0.
                    textViews[i].setTextCenterOffset(5f * ScreenConstants.BASE_SIZE);
                } else {
                    iconViews[i].setVisibility(View.GONE);
                    textViews[i].setTextCenterOffset(0);
                }
            } else {
                // INVISIBLE keeps the empty cell's space so the other cells do not move.
                categoryViews[i].setVisibility(View.INVISIBLE);
            }
        }
        AppMethodBeat.o(152782);
    }

    public final VerticalCategoryBean getBean(int index) {
        AppMethodBeat.i(152783);
        VerticalCategoryBean bean = null;
        // Cell index maps to beans[offset + index] while index < count and inside the array, e.g.
        // offset 3 and count 2 on a 4-item array give beans[3] for cell 0 and null for cells 1 and
        // 2.
        if (!CollectionUtils.isEmpty(beans) && index < count
                && index + offset < beans.length) {
            bean = beans[index + offset];
        }
        AppMethodBeat.o(152783);
        return bean;
    }

    // 返回所属的控件索引
    public final int indexOfView(View view) {
        // Matching is by identity: containers first, then icons, then texts.
        for (int i = 0; i < categoryViews.length; i++) {
            View categoryView = categoryViews[i];
            if (view == categoryView) {
                return i;
            }
        }

        for (int i = 0; i < iconViews.length; i++) {
            ImageView iconView = iconViews[i];
            if (view == iconView) {
                return i;
            }
        }

        for (int i = 0; i < textViews.length; i++) {
            LinearGradientStrokeView textView = textViews[i];
            if (view == textView) {
                return i;
            }
        }

        return -1;
    }
}
