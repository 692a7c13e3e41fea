package com.baidu;

import com.baidu.input_vivo.R;

public class SkinResources {
    /**
     * The arrays are parallel: index i is the same skin in each, so add or reorder entries in all
     * four together.
     */
    public static final int[] previewIds = {R.drawable.skin_white_preview, R.drawable.skin_black_preview, R.drawable.skin_indigo_share, R.drawable.skin_sakura_share};
    public static final int[] boxIds = {R.drawable.skin_white_box, R.drawable.skin_black_box, R.drawable.skin_indigo_box, R.drawable.skin_sakura_box};
    public static final int[] iconIds = {R.drawable.skin_white_icon, R.drawable.skin_black_icon, R.drawable.skin_indigo_icon, R.drawable.skin_sakura_icon};
    public static final String[] names = {"White", "Black", "Indigo", "sakura"};

    static {
        String[] lowerNames = {"white", "black", "indigo", "sakura"};
    }
}
