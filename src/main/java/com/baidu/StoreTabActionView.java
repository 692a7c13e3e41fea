package com.baidu;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.input.layout.store.emoji.EmojiStoreListMode;
import com.baidu.input.theme.CustomSkinDialog;
import com.baidu.input_vivo.R;

/**
 * A store page of the main screen's tab bar, as {@link AppViewManager#load} registers them: key 0
 * the skins, key 1 the emoji (the banner's search opens SkinStoreSrchActivity or
 * EmojiStoreSrchActivity). The skins are the skin store's list (an {@link OpcateSkinView}); when
 * the screen is opened for one skin (the "data" bundle's skin_id, skin_type, skin_token), its detail
 * opens as soon as it is fetched. Above the list, the custom skin entry offers a picture of the
 * user's (CustomSkinDialog: camera or gallery) to crop into a skin of their own.
 */
public class StoreTabActionView extends TabActionView {
    /** The kinds of store page. */
    public static final int SKINS = 0;
    public static final int EMOJI = 1;

    private final Context context;
    private final int kind;
    private View contentView;
    private OpcateSkinView skins;
    private EmojiStoreListMode emojiList;

    public StoreTabActionView(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public View createTabView(int contentKey, Bundle savedInstanceState) {
        if (contentView == null && kind == SKINS) {
            ResourceStrings.loadUris(context.getResources());
            Bundle data = savedInstanceState == null ? Bundle.EMPTY : savedInstanceState;
            skins = new OpcateSkinView(context, 1, ResourceStrings.uris[11], active,
                    data.getInt("skin_id"), data.getInt("skin_type"), data.getString("skin_token"));
            // The page is made when it is first shown: its pictures start loading.
            skins.onStart();
            contentView = withCustomSkinEntry(skins);
        } else if (contentView == null && kind == EMOJI) {
            emojiList = new EmojiStoreListMode(context, 0);
            emojiList.refresh();
            contentView = emojiList.getView();
        }
        return contentView;
    }

    /** The banner's search button opens this page's store search (ImeAppMainActivity.onClick). */
    @Override
    public boolean hasSearch() {
        return true;
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (skins != null) {
            if (active) {
                skins.onStart();
            } else {
                skins.onStop();
            }
        }
        if (emojiList != null) {
            if (active) {
                emojiList.onResume();
            } else {
                emojiList.onPause();
            }
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (skins != null) {
            skins.onRestart();
        }
        if (emojiList != null) {
            emojiList.onResume();
        }
    }

    /** Back closes the emoji page's open detail first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return emojiList != null && emojiList.onBackKey(keyCode, event);
    }

    @Override
    public void release() {
        if (skins != null) {
            skins.dismissAllPopups();
        }
        if (emojiList != null) {
            emojiList.onDestroy();
            emojiList = null;
        }
        contentView = null;
        skins = null;
    }

    /** The skin list under its custom skin entry, whose touch shows the custom skin dialog. */
    private View withCustomSkinEntry(View list) {
        TextView entry = new TextView(context);
        entry.setText(R.string.custom_skin_entry);
        entry.setTextSize(15);
        entry.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        entry.setPadding(pad, pad, pad, pad);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomSkinDialog(context).show();
            }
        });
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(entry, new LinearLayout.LayoutParams(-1, -2));
        page.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        return page;
    }
}
