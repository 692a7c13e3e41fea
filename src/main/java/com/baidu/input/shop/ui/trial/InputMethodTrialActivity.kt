package com.baidu.input.shop.ui.trial

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.ItemExtraKeys
import com.baidu.TrialFragment
import com.baidu.input.shop.api.model.TrialMode
import com.baidu.input.shopbase.ui.base.ImeShopBaseActivity
import com.baidu.input.shopbase.widget.ImeShopAppBar
import com.baidu.input_vivo.R

/**
 * The shop's input trial screen: what was just got (a skin, a font, emoticons or stickers, by
 * the trial mode of [ItemExtraKeys.TYPE_KEY]) is tried in an edit box with the keyboard up
 * ([TrialFragment]; a skin on [SkinTrialFragment], which offers to share it).
 */
@Route(path = "/shop/trial")
class InputMethodTrialActivity : ImeShopBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appBar = ImeShopAppBar(this).apply {
            showBackIcon { finish() }
            setTitle(getString(R.string.input_trial_title))
        }
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(appBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        if (savedInstanceState == null) {
            val mode = TrialMode.fromValue(intent.getIntExtra(ItemExtraKeys.TYPE_KEY.key, TrialMode.SKIN.value))
            // A skin is tried on the skin trial page, with its share bar; the others in the edit box.
            val fragment = (if ((mode ?: TrialMode.SKIN) == TrialMode.SKIN) SkinTrialFragment() else TrialFragment()).apply {
                arguments = Bundle().apply {
                    putInt(modeKey, (mode ?: TrialMode.SKIN).value)
                    putString(tagKey, "trial_" + (mode ?: TrialMode.SKIN).name.lowercase())
                    putString(skinInfoKey, intent.getStringExtra(ItemExtraKeys.EXTRA_KEY.key))
                }
            }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commit()
        }
    }

    companion object {
        /** The fragment's argument naming the trial mode's value. */
        val modeKey = "trial_mode"

        /** The fragment's argument naming the page whose typing is logged. */
        val tagKey = "trial_tag"

        /** The fragment's argument holding the tried skin's info (JSON), in the skin mode. */
        val skinInfoKey = "skin_info"
    }
}
