package com.baidu;

import android.content.Context;

import java.util.List;

/**
 * Sends a doutu (meme) choice group into the current editor: every picture of the group goes out
 * in order through {@link StickerSendTask} (flow 2, the popup's number), which commits it as rich
 * content. The listener hears the start, and the finish once the last picture is done or a send
 * fails; {@link #cancel()} drops the pictures that are not sent yet and tells nobody any more.
 */
public class DoutuSender {
    public final Context context;
    public final ShareHelper.Listener listener;
    public final StickerSendTask task = new StickerSendTask();
    public boolean cancelled;

    public DoutuSender(Context context, ShareHelper.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Sends the group at once; the listener may be null. */
    public static DoutuSender send(Context context, ChoiceGroup group, ShareHelper.Listener listener) {
        DoutuSender sender = new DoutuSender(context, listener);
        sender.share(group);
        return sender;
    }

    /** Starts sending the group's pictures; a null or empty group only reports start and finish. */
    public void share(ChoiceGroup group) {
        cancelled = false;
        if (listener != null) {
            listener.onShareStart();
        }
        List<ChoiceItem> items = group == null ? null : group.getItems();
        sendFrom(items, 0);
    }

    /** Stops after the picture that is going out now. */
    public void cancel() {
        cancelled = true;
    }

    private void sendFrom(final List<ChoiceItem> items, final int index) {
        if (cancelled) {
            return;
        }
        if (items == null || index >= items.size()) {
            finish();
            return;
        }
        ChoiceItem choice = items.get(index);
        ImageItem image = new ImageItem();
        image.setOriginUrl(choice.getUrl());
        image.originWidth = choice.getWidth();
        image.originHeight = choice.height;
        task.send(image, 2, code -> {
            if (code == 1) {
                sendFrom(items, index + 1);
            } else {
                finish();
            }
        });
    }

    private void finish() {
        if (!cancelled && listener != null) {
            listener.onShareFinish();
        }
    }
}
