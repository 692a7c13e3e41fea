/*
 * Shares text, images, music, links, videos and files to numbered target platforms. The typed
 * helpers build a ShareParam with a share-type code and pass it to share, which starts
 * ShareTransitActivity with the param and registers the callback there. shareWithType instead
 * picks a ShareChannel for the platform and calls it directly in this context. The share-type
 * codes are 1 text, 2 image, 3 music, 4 link, 5 video, 6 file and 7 extended, matching the switch
 * in shareWithType. A null callback is accepted: share(params) passes one itself, and
 * shareWithType checks for null before each call.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.common.share.ShareParam;
import com.baidu.input.common.share.ShareTransitActivity;

import java.io.File;

public class ShareHelper {

    public Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public boolean shareLink(int destination, String title, String url,
            String description, String image, ShareCallback2 callback) {
        AppMethodBeat.i(6654);
        boolean share = share(new ShareParam().setPlatform(destination)
                .setShareType(4)
                .setTitle(title)
                .setUrl(url)
                .setDescription(description)
                .setImage(image), callback);
        AppMethodBeat.o(6654);
        return share;
    }

    public boolean shareImage(int destination, String url, ShareCallback2 callback) {
        AppMethodBeat.i(6644);
        boolean share = share(new ShareParam().setPlatform(destination)
                .setShareType(2)
                .setImagePath(url), callback);
        AppMethodBeat.o(6644);
        return share;
    }

    public boolean shareText(int destination, String text, ShareCallback2 callback) {
        AppMethodBeat.i(6639);
        boolean share = share(new ShareParam().setPlatform(destination)
                .setShareType(1)
                .setText(text), callback);
        AppMethodBeat.o(6639);
        return share;
    }

    public boolean shareMusic(int destination, String url, ShareCallback2 callback) {
        AppMethodBeat.i(6648);
        boolean share = share(new ShareParam().setPlatform(destination)
                .setShareType(3)
                .setMusicUrl(url), callback);
        AppMethodBeat.o(6648);
        return share;
    }

    public boolean shareWithType(ShareParam shareParam, ShareCallback2 callback) {
        AppMethodBeat.i(6680);
        // onShareStart fires before any check, so a listener sees a start even for a share that is
        // refused at once.
        if (callback != null) {
            callback.onShareStart();
        }
        if (shareParam == null) {
            // Failure code 1 means no parameters were given; code 2 below is sent when
            // ShareUtils2.isAppAvailableForType rejects the platform.
            if (callback != null)
                callback.onShareFailed(1);
            AppMethodBeat.o(6680);
            return false;
        }

        boolean isShareSuccessful;
        // The channel is chosen before the availability check, so createShareHandler's file-size
        // test runs even when the share is then refused.
        ShareChannel shareChannel = createShareHandler(shareParam);

        if (!ShareUtils2.isAppAvailableForType(
                context, shareParam.getPlatform())) {
            if (callback != null)
                callback.onShareFailed(2);
            AppMethodBeat.o(6680);
            return false;
        }

        switch (shareParam.getShareType()) {
            case 1:
                // Only text shares are cut to the platform's length limit before sending.
                applyTimeLimit(shareParam);
                isShareSuccessful = shareChannel.shareText(context, shareParam, callback);
                break;
            case 2:
                isShareSuccessful = shareChannel.shareImage(context, shareParam, callback);
                break;
            case 3:
                isShareSuccessful = shareChannel.shareMusic(context, shareParam, callback);
                break;
            case 4:
                isShareSuccessful = shareChannel.shareLink(context, shareParam, callback);
                break;
            case 5:
                isShareSuccessful = shareChannel.shareVideo(context, shareParam, callback);
                break;
            case 6:
                isShareSuccessful = shareChannel.shareFile(context, shareParam, callback);
                break;
            case 7:
                isShareSuccessful = shareChannel.shareExtended(context, shareParam, callback);
                break;
            default:
                // An unknown type, like a channel call that returns false, ends without any
                // failure callback from this method; onShareComplete fires only on success.
                isShareSuccessful = false;
        }

        if (callback == null) {
            AppMethodBeat.o(6680);
            return isShareSuccessful;
        }

        if (isShareSuccessful) {
            callback.onShareComplete();
        }
        AppMethodBeat.o(6680);
        return isShareSuccessful;
    }

    public boolean share(ShareParam params) {
        AppMethodBeat.i(6669);
        // Goes through the transit activity with no listener.
        boolean share = share(params, null);
        AppMethodBeat.o(6669);
        return share;
    }

    public boolean shareVideo(int destination, String url, ShareCallback2 callback) {
        AppMethodBeat.i(6660);
        boolean share = share(new ShareParam().setPlatform(destination)
                .setShareType(5)
                .setVideoUrl(url), callback);
        AppMethodBeat.o(6660);
        return share;
    }

    public boolean share(ShareParam params, ShareCallback2 callback) {
        AppMethodBeat.i(6675);
        // The listener reaches ShareTransitActivity through a static setter, not the intent; only
        // the ShareParam travels, as the share_param extra.
        ShareTransitActivity.setShareListener(callback);
        Intent intent = new Intent();
        intent.putExtra("share_param", params);
        intent.setClass(context, ShareTransitActivity.class);
        // NEW_TASK lets the start succeed from a context that is not an activity, and together
        // with MULTIPLE_TASK each share may open in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        context.startActivity(intent);
        AppMethodBeat.o(6675);
        // Returns true as soon as the activity is started; the share's actual outcome reaches only
        // the listener.
        return true;
    }

    /** Shortens the text to the length limit of the target platform. */
    public final void applyTimeLimit(ShareParam shareParam) {
        AppMethodBeat.i(6707);
        // Limits by platform: 5 allows 2000 characters, 3 allows 10000, and 1 and 2 allow 999;
        // text for any other platform is left unchanged.
        if (shareParam.getPlatform() == 5) {
            truncateContent(shareParam, 2000);
        } else if (shareParam.getPlatform() == 3) {
            truncateContent(shareParam, 10000);
        } else if (shareParam.getPlatform() == 1) {
            truncateContent(shareParam, 999);
        } else if (shareParam.getPlatform() == 2) {
            truncateContent(shareParam, 999);
        }
        AppMethodBeat.o(6707);
    }

    public final ShareChannel createShareHandler(ShareParam params) {
        AppMethodBeat.i(6686);

        // A forced fallback takes precedence over every platform rule.
        if (params.isForceFallback()) {
            FallbackShareChannel channel = new FallbackShareChannel();
            AppMethodBeat.o(6686);
            return channel;
        }

        // files larger than 10 MB go through the fallback channel on platform 1
        if (params.getPlatform() == 1 && params.getShareType() == 6) {
            // The threshold is 1024 * 1024 * 10 = 10,485,760 bytes. A missing file, or one at or
            // under that size, falls through to the platform switch, which gives platform 1 its
            // own channel.
            File file = new File(params.getFilePath());
            if (file.exists() && file.length() > 1024 * 1024 * 10) {
                FallbackShareChannel channel = new FallbackShareChannel();
                AppMethodBeat.o(6686);
                return channel;
            }
        }

        ShareChannel channel;

        switch (params.getPlatform()) {
            case 2:
                channel = new SecondPlatformShareChannel();
                AppMethodBeat.o(6686);
                return channel;
            case 3:
                channel = new ShareDispatcher();
                AppMethodBeat.o(6686);
                return channel;
            case 4:
                channel = new ShareDispatcher2();
                AppMethodBeat.o(6686);
                return channel;
            case 5:
                channel = new ShareChannelProxy();
                AppMethodBeat.o(6686);
                return channel;
            case 6:
                channel = new FallbackShareChannel();
                AppMethodBeat.o(6686);
                return channel;
            case 1:
                channel = new FirstPlatformShareChannel();
                AppMethodBeat.o(6686);
                return channel;
            // Platform 6 and any unlisted platform share the fallback channel.
            default:
                channel = new FallbackShareChannel();
                AppMethodBeat.o(6686);
                return channel;
        }
    }

    public final void truncateContent(ShareParam params, int maxLength) {
        AppMethodBeat.i(6712);
        // Text at or under the limit is left alone; longer text is replaced by a prefix of itself.
        if (params.getText().length() > maxLength) {
            params.setText(params.getText().substring(0, maxLength - 1));
        }
        AppMethodBeat.o(6712);
    }

    /** Hears a share's progress: it started, and it ended (whatever the outcome). */
    public interface Listener {
        void onShareStart();

        void onShareFinish();
    }

    /**
     * Hears the share of a skin: it started, and it ended with its result texts (the first one is
     * "success" when the share went through).
     */
    public interface SkinShareListener {
        void onShareStart();

        void onShareComplete(String[] contents);
    }
}
