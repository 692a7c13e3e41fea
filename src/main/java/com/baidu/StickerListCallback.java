/*
 * Parses the recommendation response for the sticker popup into category beans, expands them into
 * display rows and adds a view for each accepted row to the popup's recommendation list. Type 2
 * rows become two-column views. Type 3 rows become four-column pack views that open the pack popup
 * when tapped, and are shown only in the editor with the feature enabled. The placeholder and list
 * are made visible only if at least one row was added.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.input.emotion2.StickerBean;

import java.io.IOException;

import okhttp3.ResponseBody;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Created by loadRecommend with the placeholder view it should reveal.
 */
final class StickerListCallback implements ResponseCallback2 {
    /**
     * Package-visible so that StickerPackClickListener can reach the popup and context.
     */
    final SinglePopupView owner;
    final Context context;
    private final View view;

    StickerListCallback(SinglePopupView owner, Context context, View view) {
        this.owner = owner;
        this.context = context;
        this.view = view;
    }

    /**
     * A failed request leaves the list unchanged.
     */
    @Override
    public void onSuc(Object result) {
        parseResponse((ResponseBody) result);
    }

    @Override
    public void onFail(int i, String s) {

    }

    void parseResponse(ResponseBody responseBody) {
        // If reading the body fails, str stays null and the JSON constructor below throws; the
        // error is caught and logged.
        String str = null;
        try {
            str = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // The "recommand_type" field selects the parser for each item; each parsed bean is
            // given view type 1 and an optional title.
            JSONObject jsonObj = new JSONObject(str);
            JSONArray array = jsonObj.getJSONArray("data");
            List<StickerCategoryBean> lst = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    StickerCategoryBean bean = RecommendItemFactory.getParser(obj, "recommand_type").parse(obj);
                    bean.setViewType(1);
                    if (obj.has("title")) {
                        bean.setTitle(obj.getString("title"));
                    }
                    lst.add(bean);
                }
            }
            // Clears old rows so that a new response replaces them rather than adding to them.
            owner.getRecListLayout().removeAllViews();
            if (!CollectionUtils2.isEmpty(lst)) {
                List<StickerCategoryBean> data = new ArrayList<>();
                for (StickerCategoryBean bean : lst) {
                    if (bean == null) {
                        continue;
                    }
                    // Pack categories (type 3) are expanded with an extra argument of 1; other
                    // types use the default expansion.
                    if (bean.getItemType() == 3) {
                        data.addAll(RecommendItemExpander.expand(bean, 1));
                    } else {
                        data.addAll(RecommendItemExpander.expand(bean));
                    }
                }
                for (int i = 0; i < data.size(); i++) {
                    StickerCategoryBean bean = data.get(i);
                    StickerBean stickerBean = null;
                    final int columns;
                    final int type = bean.getItemType();
                    // A pack row needs the editor and the feature flag, plus a first sticker bean
                    // with a pack id and at least 4 sub-stickers. For example, a pack with 3
                    // sub-stickers is skipped.
                    if (type == 3) {
                        if (!owner.isInEditor() || !AppConfig3.stickerPackEnabled) {
                            continue;
                        }
                        if (CollectionUtils2.isEmpty(bean.getStickerBeans())) {
                            continue;
                        }
                        stickerBean = bean.getStickerBeans().get(0);
                        if (stickerBean == null || stickerBean.getSubStickers() == null || stickerBean.getPackId() == null) {
                            continue;
                        }
                        if (stickerBean.getSubStickers().size() < 4) {
                            continue;
                        }
                        columns = 4;
                    } else if (type == 2) {
                        columns = 2;
                    } else {
                        continue;
                    }
                    ItemViewFactory fac = RecommendViewFactory.create(columns);
                    View recLayout = fac.createView(context, owner.getRecListLayout());
                    fac.bindView(bean, recLayout, owner);

                    // Only pack rows open the pack popup when tapped; stickerBean is always set on
                    // this path.
                    if (columns == 4) {
                        String packId = stickerBean.getPackId();
                        recLayout.setOnClickListener(new StickerPackClickListener(this, packId));
                    }
                    // Full width, wrap-content height, with a 10dp gap below each row.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    params.bottomMargin = DisplayUtils3.dpToPx(10.0F);
                    owner.getRecListLayout().addView(recLayout, params);
                }
                // If no rows were added, the placeholder keeps its current visibility.
                if (owner.getRecListLayout().getChildCount() > 0) {
                    view.setVisibility(View.VISIBLE);
                    owner.getRecListLayout().setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Logger11.logError(e);
        }
    }
}
