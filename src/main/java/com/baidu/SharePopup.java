package com.baidu;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.baidu.input.common.share.ShareParam;
import com.baidu.input.shopbase.widget.ShareOption;

import java.util.Arrays;

/**
 * The emotion share panel over the keymap area (ShareModule2's fallback when the host app takes no
 * direct share): a title with the share's text and a row of platforms. A tap shares the prepared
 * ShareParam to that platform, tells the listener the platform number (1 WeChat, 2 moments, 3 QQ,
 * 4 Qzone, 5 Weibo) and closes the panel.
 */
public class SharePopup extends FloatPopupBase {

    /** Hears which platform the user picked. */
    public interface ChannelListener {
        void onChannel(int channel);
    }

    public final ShareParam shareParam;
    public final int shareMode;
    public final ChannelListener channelListener;
    public DialogBottomShareBinding binding;

    public SharePopup(Announcement announcement, ShareParam shareParam, int shareMode, ChannelListener channelListener) {
        super(announcement);
        this.shareParam = shareParam;
        this.shareMode = shareMode;
        this.channelListener = channelListener;
        this.contentView.removeAllViews();
        binding = DialogBottomShareBinding.inflate(LayoutInflater.from(announcement.getContext()), null, false);
        binding.shareWidget.setOptions(Arrays.asList(ShareOption.WECHAT, ShareOption.MOMENTS, ShareOption.QQ,
                ShareOption.QZONE, ShareOption.WEIBO));
        binding.shareWidget.setOnShareClickListener(option -> onPlatformClicked(platformOf(option)));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.contentView.addView(binding.getRoot(), params);
    }

    /** Shows {@code text} as the panel's title. */
    public void setText(String text) {
        binding.title.setText(text);
    }

    /**
     * Shares to {@code platform}: the ShareParam's type (2 image, 3 video, 5 gif, 7 image list)
     * picks the share type of ShareHelper (2 image, 5 video, 2 image, 7 image list).
     */
    public final void onPlatformClicked(int platform) {
        shareParam.setPlatform(platform).setShareMode(shareMode);
        switch (shareParam.getType()) {
            case 3:
                shareParam.setShareType(5);
                break;
            case 7:
                shareParam.setShareType(7);
                break;
            default:
                shareParam.setShareType(2);
                break;
        }
        AppSdkManager.createSession(contentView.getContext()).share(shareParam);
        if (channelListener != null) {
            channelListener.onChannel(platform);
        }
        contentView.hidePopup();
    }

    /** The platform number of a share option, as BaseTask2.platformName counts them. */
    public static int platformOf(ShareOption option) {
        switch (option) {
            case WECHAT:
                return 1;
            case MOMENTS:
                return 2;
            case QQ:
                return 3;
            case QZONE:
                return 4;
            case WEIBO:
                return 5;
            default:
                return 6;
        }
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public int getContentHeight(int width) {
        return 0;
    }

    @Override
    public void initPaints() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void release() {
    }

    @Override
    public void updateLayout() {
    }
}
