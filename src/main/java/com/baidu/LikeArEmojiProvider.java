/*
 * Supplies the AR emoji list that MaterialRepository loads synchronously for the stored context.
 * The constructor rejects a null context, and getEmojis throws rather than return a null list.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LikeArEmojiProvider implements ArEmojiSource {
    public final Context mContext;

    public LikeArEmojiProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        AppMethodBeat.i(137952);
        this.mContext = context;
        AppMethodBeat.o(137952);
    }

    @Override
    public List<AREmojiInfo> getEmojis() {
        AppMethodBeat.i(137955);
        List<AREmojiInfo> emojis = MaterialRepository.getInstance(this.mContext).getLikeAREmojiSync();
        Intrinsics.checkNotNullExpressionValue(emojis, "getInstance(mContext).likeAREmojiSync");
        AppMethodBeat.o(137955);
        return emojis;
    }
}
