package com.baidu.input.shopbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Like button of the shop's detail screens: a checkable label that shows the like count.
 */
public class ImeShopLikeButton extends TextView {
    private boolean liked;
    private int likeCount;

    public ImeShopLikeButton(Context context) {
        this(context, null);
    }

    public ImeShopLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLiked() {
        return liked;
    }

    /** Sets the liked state and the count shown beside it. */
    public void setLiked(boolean liked, int likeCount) {
        this.liked = liked;
        this.likeCount = likeCount;
        setSelected(liked);
        setText(String.valueOf(likeCount));
    }

    public int getLikeCount() {
        return likeCount;
    }
}
