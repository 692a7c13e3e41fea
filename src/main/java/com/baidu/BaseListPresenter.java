package com.baidu;

import com.baidu.input.emotion.data.db.greendao.gen.EmotionBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The sticker search's results: the stickers that the emotion repository found ({@code items}),
 * shown by the view; a tap sends one, the preview's collect state keeps it in the collection or
 * takes it out.
 */
public abstract class BaseListPresenter implements TietuSearchPresenter {
    public LoadingView4 listView;
    public EmotionRepository2 dataSource = new EmotionRepository2();
    public List<EmotionBean> items = new ArrayList<>();
    public int requestType;
    public boolean destroyed;

    public BaseListPresenter(LoadingView4 view) {
        this.listView = view;
    }

    /** The view shows the list anew. */
    public void bindItems(List<EmotionBean> list) {
        items = list;
        if (!destroyed) {
            listView.updateList(true, null);
        }
    }

    @Override
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public int getCount(int type) {
        return type == requestType && items != null ? items.size() : 0;
    }

    @Override
    public void bindViewHolder(TietuSearchAdapter2.TietuViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void bindItem(TietuSearchAdapter2.TietuViewHolder holder, int position) {
        holder.onEmotionClick(items.get(position), position);
    }

    /** The results have no leading manager cell: no cell starts a row with it. */
    @Override
    public boolean isRowStart(int position) {
        return false;
    }

    @Override
    public void handleEmotion(EmotionBean emotion) {
        ImageItem sticker = new ImageItem.ImageItemBuilder().withId(emotion.getId())
                .withOriginUrl(emotion.getImageUrl()).withThumbnail(emotion.getThumbUrl())
                .withEventId(emotion.getEventId()).build();
        new StickerSendTask().send(sticker, 2, null);
    }

    @Override
    public boolean isCollected(EmotionBean emotion) {
        return dataSource.isCollected(emotion.getId());
    }

    @Override
    public void markCollected(EmotionBean emotion) {
        if (!isCollected(emotion)) {
            dataSource.downloadEmotion(emotion);
        }
    }

    @Override
    public void markCollectFailed(EmotionBean emotion) {
        if (isCollected(emotion)) {
            dataSource.deleteEmotions(Collections.singletonList(EmotionRepository2.getDao().load(emotion.getId())));
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
