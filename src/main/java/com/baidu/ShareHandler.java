/*
 * Builds a ShareInfo from a ShareConfig and routes it to a channel chosen by the config's type
 * byte. shareByStrategy signals the start, ends with a failed completion if refreshCache fails,
 * and otherwise calls dispatchShare to pick the channel. Shares with a URL go through the SDK
 * session's share call. Text-only shares are trimmed to a per-channel limit and sent as title and
 * content joined by a newline.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.share.ShareInfo;

public class ShareHandler extends BaseTask2 {
    public Context context;
    /**
     * Null until setConfig is called; dispatchShare and createShareInfo both read its fields, so
     * it must be set before sharing.
     */
    public ShareConfig config;

    public void shareByEmail(Context context2, ShareInfo shareInfo) {
        AppMethodBeat.i(150477);
        // message/rfc822 is the MIME type of email messages, so this SEND intent targets mail
        // apps.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        String str = shareInfo.getContent();
        intent.putExtra("android.intent.extra.SUBJECT", shareInfo.getTitle());
        // Email content is sent as it is; this path never calls trimContent.
        intent.putExtra("android.intent.extra.TEXT", str);
        context2.startActivity(intent);
        AppMethodBeat.o(150477);
    }

    // Cuts the content so that title and content together fit within the limit
    public final void truncateText(ShareInfo shareInfo, int i, int i2, int i3) {
        AppMethodBeat.i(150476);
        // With limit 999, title 99 and content 1000, content is cut to 900. If the title alone
        // exceeds the limit, the content is cut to nothing.
        if (i3 > 0 && i2 + i3 > i) {
            // Only the content is cut and the title is left whole, so a title longer than the
            // limit still leaves the total above it.
            shareInfo.setContent(shareInfo.getContent().substring(0, Math.max(0, i - i2)));
        }
        AppMethodBeat.o(150476);
    }

    /**
     * Plain holder for share fields. type selects the channel in dispatchShare (1 to 6); any other
     * value shares nothing but still reports a successful completion.
     */
    public static class ShareConfig {
        public String content;
        public String imageUrl;
        public String platform;
        public String title;
        public byte type;
        public String url;
    }

    public void setConfig(ShareConfig shareConfig) {
        this.config = shareConfig;
    }

    /**
     * listener is inherited from BaseTask2; config stays null here.
     */
    public ShareHandler(Context context2, ShareUtils.ShareCallback shareCallback) {
        this.context = context2;
        this.listener = shareCallback;
    }

    public void shareByStrategy() {
        AppMethodBeat.i(150469);
        notifyShareStart();
        // A false refreshCache ends the flow with a failed completion and no share attempt.
        if (!refreshCache()) {
            notifyShareComplete(false);
            AppMethodBeat.o(150469);
            return;
        }
        dispatchShare();
        AppMethodBeat.o(150469);
    }

    public void dispatchShare() {
        AppMethodBeat.i(150470);
        // While sharing is set, the call returns without sharing and without signalling
        // completion.
        if (this.sharing) {
            AppMethodBeat.o(150470);
            return;
        }
        // createShareInfo also sets the channel name through platformName, and trimContent later
        // compares that name against its list of channels.
        ShareInfo createShareInfo = createShareInfo(this.config.type);
        switch (this.config.type) {
            case 1:
                shareToWeixin(createShareInfo);
                break;
            case 2:
                shareToWeixinCircle(createShareInfo);
                break;
            case 3:
                shareToPlatform(this.context, createShareInfo, 3);
                break;
            case 4:
                shareToPlatform(this.context, createShareInfo, 4);
                break;
            case 5:
                shareToPlatform(this.context, createShareInfo, 5);
                break;
            case 6:
                shareByEmail(this.context, createShareInfo);
                break;
        }
        // Success is reported as soon as the channel method returns, whatever it did, including
        // for types that matched no case.
        notifyShareComplete(true);
        AppMethodBeat.o(150470);
    }

    public ShareInfo createShareInfo(byte type) {
        AppMethodBeat.i(150471);
        // Each config field is copied into a new ShareInfo, so trimming changes the copy and
        // leaves the config as it was.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareChannel(platformName(type));
        shareInfo.setTitle(this.config.title);
        shareInfo.setContent(this.config.content);
        shareInfo.setImageUrl(this.config.imageUrl);
        shareInfo.setUrl(this.config.url);
        shareInfo.setPlatform(this.config.platform);
        AppMethodBeat.o(150471);
        return shareInfo;
    }

    @Override // com.baidu.BaseTask2
    public void shareToWeixin(ShareInfo shareInfo) {
        AppMethodBeat.i(150472);
        if (shareInfo != null) {
            // A non-empty URL goes through the inherited link share; otherwise text is sent only
            // if the title or the content is non-empty.
            if (!TextUtils.isEmpty(shareInfo.getUrl())) {
                super.shareToWeixin(shareInfo);
            } else if (!TextUtils.isEmpty(shareInfo.getContent()) || !TextUtils.isEmpty(shareInfo.getTitle())) {
                trimContent(shareInfo);
                // Both present gives title, newline, content; otherwise whichever one is non-empty
                // is used alone.
                String str = TextUtils.isEmpty(shareInfo.getTitle()) ? shareInfo.getContent() : TextUtils.isEmpty(shareInfo.getContent()) ? shareInfo.getTitle() : shareInfo.getTitle() + "\n" + shareInfo.getContent();
                if (!TextUtils.isEmpty(str)) {
                    // Weixin text goes out with channel code 1.
                    AppSdkManager.createSession(this.context).shareText(1, str, null);
                }
            }
        }
        AppMethodBeat.o(150472);
    }

    @Override // com.baidu.BaseTask2
    public void shareToWeixinCircle(ShareInfo shareInfo) {
        AppMethodBeat.i(150473);
        if (shareInfo != null) {
            if (!TextUtils.isEmpty(shareInfo.getUrl())) {
                // Moments link share: toShareParam with type 2 and share mode 2.
                AppSdkManager.createSession(this.context).share(shareInfo.toShareParam().setType(2).setShareMode(2));
            } else if (!TextUtils.isEmpty(shareInfo.getContent()) || !TextUtils.isEmpty(shareInfo.getTitle())) {
                trimContent(shareInfo);
                // Same text rule as shareToWeixin, sent below with channel code 2.
                String str = TextUtils.isEmpty(shareInfo.getTitle()) ? shareInfo.getContent() : TextUtils.isEmpty(shareInfo.getContent()) ? shareInfo.getTitle() : shareInfo.getTitle() + "\n" + shareInfo.getContent();
                if (!TextUtils.isEmpty(str)) {
                    AppSdkManager.createSession(this.context).shareText(2, str, null);
                }
            }
        }
        AppMethodBeat.o(150473);
    }

    public final void trimContent(ShareInfo shareInfo) {
        AppMethodBeat.i(150475);
        // A missing title or content counts as length zero.
        int length = shareInfo.getTitle() != null ? shareInfo.getTitle().length() : 0;
        int length2 = shareInfo.getContent() != null ? shareInfo.getContent().length() : 0;
        // Limits: weibo 2000, qq 10000, weixin and weixincircle 999. Any other channel name leaves
        // the content untouched.
        if ("weibo".equals(shareInfo.getShareChannel())) {
            truncateText(shareInfo, 2000, length, length2);
        } else if ("qq".equals(shareInfo.getShareChannel())) {
            truncateText(shareInfo, 10000, length, length2);
        } else if ("weixin".equals(shareInfo.getShareChannel())) {
            truncateText(shareInfo, 999, length, length2);
        } else if ("weixincircle".equals(shareInfo.getShareChannel())) {
            truncateText(shareInfo, 999, length, length2);
        }
        AppMethodBeat.o(150475);
    }

    public final void shareToPlatform(Context context2, ShareInfo shareInfo, int i) {
        AppMethodBeat.i(150474);
        if (shareInfo != null) {
            // The title is kept only when non-empty. If both title and content are empty, text
            // stays null and is still passed to shareText.
            String text = !TextUtils.isEmpty(shareInfo.getTitle()) ? shareInfo.getTitle() : null;
            if (!TextUtils.isEmpty(shareInfo.getUrl())) {
                // Link shares use the caller's platform code as the type, with share mode 2.
                AppSdkManager.createSession(context2).share(shareInfo.toShareParam().setType(i).setShareMode(2));
            } else {
                trimContent(shareInfo);
                if (!TextUtils.isEmpty(shareInfo.getContent())) {
                    // Title and content are joined with a newline, as on the Weixin paths; with no
                    // title the content is sent alone.
                    text = text != null ? text + "\n" + shareInfo.getContent() : shareInfo.getContent();
                }
                AppSdkManager.createSession(context2).shareText(i, text, null);
            }
        }
        AppMethodBeat.o(150474);
    }
}
