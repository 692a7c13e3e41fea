package com.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.input.layout.widget.LoadingView;
import com.baidu.input.theme.AbsSkinView;
import com.baidu.input.theme.ThemeInfo;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * The skins of one store category (an operation page, ImeOpcateSkinActivity): the list at the
 * page's address, shown as a grid of thumbnails with names; tapping a skin opens its detail popup,
 * where it is downloaded and installed. When the screen is opened for one skin (its id or token),
 * that skin's detail opens as soon as it is fetched. While the list loads, or after it failed,
 * the loading view shows (retry reloads).
 */
public class OpcateSkinView extends AbsSkinView<OpcateSkinView.OpcateSkinAdapter> {
    public GridView gridView;
    public boolean selectedTab;
    /** The listed skins; made in initContent, which runs before this class's field initializers. */
    public ArrayList<ThemeInfo> themes;

    /**
     * @param skinType    the kind of skins listed (1 for the store's skins)
     * @param url         the address of the category's list
     * @param selectedTab whether the list is the selected tab of its screen (a finished update
     *                    then installs the skin)
     * @param skinId      the skin whose detail opens at once, or 0
     * @param detailType  the kind of that skin (1 a theme, else a skin; see fetchSkinDetail)
     * @param token       that skin's token, or null (then skinId is used)
     */
    public OpcateSkinView(Context context, int skinType, String url, boolean selectedTab, int skinId, int detailType, String token) {
        super(context, skinType, url);
        this.selectedTab = selectedTab;
        loadList();
        if (skinId != 0 || !TextUtils.isEmpty(token)) {
            fetchSkinDetail(detailType, skinId, token);
        }
    }

    /** Runs from the parent's constructor: builds the grid and its adapter and the loading view. */
    @Override
    public void initContent() {
        themes = new ArrayList<>();
        SkinAdapter.screenWidth = getResources().getDisplayMetrics().widthPixels;
        adapter = new OpcateSkinAdapter(context);
        gridView = new GridView(context);
        gridView.setNumColumns(getColumnNum());
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        int gap = dp(8);
        gridView.setHorizontalSpacing(gap);
        gridView.setVerticalSpacing(gap);
        gridView.setPadding(gap, gap, gap, gap);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showSkinDetail(adapter.getItem(position));
            }
        });
        setScrollListener(gridView);
        addView(gridView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showLoadingView();
        loadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadList();
            }
        });
    }

    /** Fetches the category's list from its address; the grid shows it when it arrives. */
    public void loadList() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setState(LoadingView.STATE_LOADING);
        }
        if (TextUtils.isEmpty(contentUrl)) {
            onListLoaded(null);
            return;
        }
        SkinRequest.forUrl(contentUrl).execute(new RequestCallback() {
            @Override
            public void onSuc(Object result) {
                ArrayList<ThemeInfo> list = null;
                try {
                    list = parseList(((ResponseBody) result).string());
                } catch (IOException | JSONException | RuntimeException e) {
                    list = null;
                }
                final ArrayList<ThemeInfo> parsed = list;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onListLoaded(parsed);
                    }
                });
            }

            @Override
            public void onFail(int code, String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onListLoaded(null);
                    }
                });
            }
        });
    }

    /** The skins of a list answer: "domain" and "imgpre" prefix the images of the "list" entries. */
    public final ArrayList<ThemeInfo> parseList(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        if (json.optJSONArray("list") == null) {
            return null;
        }
        return parseThemeInfoList(json.optJSONArray("list"), json.optString("domain"), json.optString("imgpre"), skinType);
    }

    /** Shows the list, or the failure with its retry button when skins is null. */
    public void onListLoaded(ArrayList<ThemeInfo> skins) {
        if (skins == null) {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.setState(LoadingView.STATE_ERROR);
            }
            return;
        }
        themes.clear();
        themes.addAll(skins);
        if (loadingView != null) {
            loadingView.setState(LoadingView.STATE_DONE);
            loadingView.setVisibility(View.GONE);
        }
        refreshList();
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isSelectedTab() {
        return selectedTab;
    }

    @Override
    public void onOrientationChanged() {
        if (gridView != null) {
            gridView.setNumColumns(getColumnNum());
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The grid's adapter: a thumbnail (loaded only while loading is on) and the name of each skin. */
    public class OpcateSkinAdapter extends SkinAdapter {
        private final Context context;

        public OpcateSkinAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return themes.size();
        }

        @Override
        public ThemeInfo getItem(int position) {
            return themes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                LinearLayout item = new LinearLayout(context);
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView thumb = new ImageView(context);
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int columns = Math.max(1, getColumnNum());
                int width = Math.max(1, screenWidth / columns - dp(12));
                item.addView(thumb, new LinearLayout.LayoutParams(width, width * 3 / 4));
                TextView name = new TextView(context);
                name.setGravity(Gravity.CENTER);
                name.setSingleLine(true);
                name.setEllipsize(android.text.TextUtils.TruncateAt.END);
                item.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new ItemHolder();
                holder.itemView = item;
                holder.thumb = thumb;
                holder.name = name;
                item.setTag(holder);
                convertView = item;
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            ThemeInfo theme = getItem(position);
            holder.name.setText(theme.getName());
            if (isLoading() && !TextUtils.isEmpty(theme.thumbnailUrl)) {
                Glide.with(context).load(theme.thumbnailUrl).into(holder.thumb);
            } else if (holder.theme != theme) {
                Glide.with(context).clear(holder.thumb);
            }
            holder.theme = theme;
            return convertView;
        }
    }

    /** The tag of a grid item. */
    public static class ItemHolder extends SkinAdapter.SkinViewHolder {
        public ImageView thumb;
        public TextView name;
        /** The skin the item was last bound to. */
        public ThemeInfo theme;
    }
}
