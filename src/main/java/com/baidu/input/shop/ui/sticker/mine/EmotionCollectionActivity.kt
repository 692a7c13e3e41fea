package com.baidu.input.shop.ui.sticker.mine

import android.os.Bundle
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input_vivo.R

/** The user's collected emoticons, opened from the collection entry of the user's packs. */
class EmotionCollectionActivity : ImeShopBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.emotion_collection_title)
    }
}
