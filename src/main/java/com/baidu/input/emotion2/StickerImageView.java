package com.baidu.input.emotion2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.baidu.AnchorBoundsCallback;
import com.baidu.ImageItem;

import java.util.List;

/**
 * The image cell of a sticker row or a sticker pack cover: it holds the sticker it shows, the pack
 * it belongs to and where it sits in the tab, draws a lock badge while the sticker is locked, and
 * hands clicks to its presenter.
 */
public class StickerImageView extends ImageView {
    private StickerBean stickBean;
    private boolean packet;
    private int lockType;
    private boolean lock;
    private String packetIcon;
    private String packetTitle;
    private String packId;
    private AnchorBoundsCallback presenter;
    private List<StickerBean> stickerBeans;
    private String tabId;
    private int pos;
    private String statsTabTitle;
    private int viewType;
    private boolean canShowPacketDetail = true;
    private boolean addItem;
    private final Paint lockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerImageView(Context context) {
        super(context);
        lockPaint.setColor(Color.argb(0x99, 0, 0, 0));
    }

    public void setStickBean(StickerBean stickBean) {
        this.stickBean = stickBean;
    }

    public StickerBean getStickBean() {
        return stickBean;
    }

    /** True for a pack cover, false for a single sticker. */
    public void setPacket(boolean packet) {
        this.packet = packet;
    }

    public boolean isPacket() {
        return packet;
    }

    /** The kind of lock, as {@link StickerBean#getLockType()} gives it (0 none). */
    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLock(boolean lock) {
        if (this.lock != lock) {
            this.lock = lock;
            invalidate();
        }
    }

    public boolean isLock() {
        return lock;
    }

    public void setPacketIcon(String packetIcon) {
        this.packetIcon = packetIcon;
    }

    public String getPacketIcon() {
        return packetIcon;
    }

    public void setPacketTitle(String packetTitle) {
        this.packetTitle = packetTitle;
    }

    public String getPacketTitle() {
        return packetTitle;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPackId() {
        return packId;
    }

    public void setPresenter(AnchorBoundsCallback presenter) {
        this.presenter = presenter;
    }

    public void setStickerBeans(List<StickerBean> stickerBeans) {
        this.stickerBeans = stickerBeans;
    }

    public List<StickerBean> getStickerBeans() {
        return stickerBeans;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getTabId() {
        return tabId;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }

    public void setStatsTabTitle(String statsTabTitle) {
        this.statsTabTitle = statsTabTitle;
    }

    public String getStatsTabTitle() {
        return statsTabTitle;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /** Whether a long press may open the pack's detail (off in the collection tab). */
    public void setCanShowPacketDetail(boolean canShowPacketDetail) {
        this.canShowPacketDetail = canShowPacketDetail;
    }

    /**
     * Installs the click listener. The "add" cell of the collection and a sticker cell both hand
     * the click to the presenter, which lays the sticker's item out at this cell's position; a
     * locked sticker is not sent: the presenter only gets it when it is unlocked or is the add
     * cell.
     */
    public void setClickListeners(boolean isAddItem) {
        this.addItem = isAddItem;
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter == null || stickBean == null) {
                    return;
                }
                if (lock && !addItem) {
                    return;
                }
                ImageItem item = stickBean.getImageItem();
                if (item != null && presenter.isVisibleFor(item)) {
                    presenter.layout(item, pos);
                }
            }
        });
    }

    public boolean isAddItem() {
        return addItem;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lock && lockType != 0) {
            // A small dark dot in the top right corner marks a locked sticker.
            float r = Math.min(getWidth(), getHeight()) / 10f;
            canvas.drawCircle(getWidth() - r * 1.5f, r * 1.5f, r, lockPaint);
        }
    }
}
