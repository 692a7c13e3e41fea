package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.input.emotion.type.ar.base.baseview.ARCheckBox;
import com.baidu.input.emotion.type.ar.lifemonitor.LifeEvent;
import com.baidu.input.emotion.type.ar.video.VideoPlayer;
import com.baidu.input.emotion.type.ar.view.PaiTongKuanBtn;
import com.baidu.input.emotion.type.ar.view.PariseView;
import com.baidu.input.emotion.type.ar.view.SendBtn;

/**
 * The detail page of one AR item (photo or video) that a list holder opens in a
 * {@link CandidateOverlay}: it holds the item's bean (which the page may change, e.g. its praise),
 * the overlay it is shown in, the listener of its "same style" (paitongkuan) button and the
 * listener told when the page closes. It shows the item large (its picture, or its video with the
 * sound switch), its author and praise, and the "same style" and send buttons; a touch beside
 * them closes the page (the overlay's backdrop).
 */
public class ArDetailPage extends FrameLayout {
    /** The holder's item type (photo or video). */
    public final int type;
    /** The source of a page opened from an emoticon's rank ({@link ArRankPanel}'s cells). */
    public static final int SOURCE_RANK = 279;
    /** Where the page was opened from: the id the caller passes (278 from the square list). */
    public final int source;
    public ArBaseBean bean;
    public int position;
    public CandidateOverlay container;
    public View.OnClickListener paitongkuanListener;
    public OnDismissListener dismissListener;
    public ImageView photoView;
    public VideoPlayer videoPlayer;
    public TextView nameView;
    public PariseView praiseView;
    public PaiTongKuanBtn paiBtn;
    public SendBtn sendBtn;

    public ArDetailPage(Context context, int type, int source) {
        super(context);
        this.type = type;
        this.source = source;
        boolean video = type == BaseRecyclerAdapter.TYPE_SECONDARY;
        LayoutInflater.from(context).inflate(video ? LayoutIds5.ar_square_detail_item_video : LayoutIds5.ar_square_detail_item, this, true);
        if (video) {
            videoPlayer = findViewById(ViewIds6.video);
            ((ARCheckBox) findViewById(ViewIds6.ar_square_item_voice)).setVoiceListener(on -> videoPlayer.setVoiceState(on));
        } else {
            photoView = findViewById(ViewIds6.photo);
            findViewById(ViewIds6.ar_square_item_voice).setVisibility(View.GONE);
        }
        nameView = findViewById(ViewIds6.ar_square_item_name);
        praiseView = findViewById(ViewIds6.ar_square_zan_container);
        paiBtn = findViewById(ViewIds6.ar_square_paitongkuan);
        sendBtn = findViewById(ViewIds6.ar_square_send);
        // The button opens the maker with the item's materials; the page closes behind it.
        paiBtn.setListener(view -> {
            if (paitongkuanListener != null) {
                paitongkuanListener.onClick(view);
            }
            if (source == SOURCE_RANK) {
                LifeEventDispatcher.getInstance().dispatchWithData(LifeEvent.AREvent.AR_RANK_PAITONGKUAN,
                        ArRankPanel.class.getSimpleName() + "ARLIFE", bean);
            }
            dismiss();
        });
        sendBtn.setListener((sent, view) -> dismiss());
    }

    public void setBaseBean(ArBaseBean bean, int position) {
        this.bean = bean;
        this.position = position;
        if (bean == null) {
            return;
        }
        nameView.setText(bean.getUserName());
        praiseView.bindData(bean);
        paiBtn.setMaterialId(bean.getMaterialId(), bean.getMaterialType());
        sendBtn.setBaseBean(bean, bean);
        if (videoPlayer != null) {
            videoPlayer.setUp(bean, null);
        } else {
            ImageLoader.load(bean, photoView, null, false);
        }
    }

    /** The item's bean as the page holds it now. */
    public ArBaseBean getArBaseBean() {
        return this.bean;
    }

    /** The overlay the page is shown in; {@link #dismiss()} takes the page out of it. */
    public void setArViewContainer(CandidateOverlay container) {
        this.container = container;
    }

    /** Told when the "same style" button of the page is tapped (the button is the view). */
    public void setPaitongkuanListener(View.OnClickListener listener) {
        this.paitongkuanListener = listener;
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Closes the page: takes its overlay away and tells the dismiss listener. */
    public void dismiss() {
        if (this.container != null) {
            this.container.clear();
        }
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(this);
        }
    }

    /** Hears that a detail page closed. */
    public interface OnDismissListener {
        void onDismiss(ArDetailPage page);
    }
}
