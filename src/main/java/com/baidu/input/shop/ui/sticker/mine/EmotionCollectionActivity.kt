package com.baidu.input.shop.ui.sticker.mine

import android.os.Bundle
import android.util.SparseBooleanArray
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.baidu.CollectionEditViewModel
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.widget.ImeShopAppBar
import com.baidu.input_vivo.R

/**
 * The user's collected emoticons, opened from the collection entry of the user's packs. The title
 * bar's "manage" puts the list in edit mode (choose, move to the top, delete), "done" leaves it.
 */
class EmotionCollectionActivity : ImeShopBaseActivity() {

    private val editViewModel: CollectionEditViewModel by viewModels()
    private lateinit var titleBar: ImeShopAppBar

    /** Whether each list (by its index) has items to manage. */
    private val manageable = SparseBooleanArray()
    /** The index of the list shown: the emoticons. */
    private val currentIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emotion_collection)
        titleBar = findViewById<ImeShopAppBar>(R.id.title_bar)!!
        titleBar.setTitle(getString(R.string.emotion_collection_title))
        titleBar.showBackIcon { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, EmoticonCollectionFragment())
                .commitNow()
        }
        editViewModel.editMode().observe(this) { updateManageButton() }
    }

    override fun onBackPressed() {
        if (editViewModel.isEditMode()) {
            editViewModel.setEditMode(false)
        } else {
            super.onBackPressed()
        }
    }

    /** A list tells whether it has items: only then can it be managed. */
    fun updateManagerIconState(index: Int, enabled: Boolean) {
        manageable.put(index, enabled)
        if (!enabled && index == currentIndex) {
            editViewModel.setEditMode(false)
        }
        updateManageButton()
    }

    private fun updateManageButton() {
        titleBar.clearRightIcons()
        when {
            editViewModel.isEditMode() -> titleBar.addRightText(
                getString(R.string.emotion_edit_complete),
                ContextCompat.getColor(this, R.color.text_color_link)
            ) { editViewModel.setEditMode(false) }
            manageable.get(currentIndex) -> titleBar.addRightText(getString(R.string.emotion_edit_manage)) {
                editViewModel.setEditMode(true)
            }
            else -> titleBar.addRightUnClickableText(getString(R.string.emotion_edit_manage))
        }
    }
}
