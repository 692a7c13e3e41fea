/*
 * Shows a page that hosts a view built by the component's ad loader, or an error text when the
 * loader returns none. Closing by button or back key first reports a deselection to the
 * component's shared callback, then clears it.
 */
package com.baidu.input.service_distrubute.imp.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.baidu.input_vivo.R
import com.baidu.input.service_distrubute.imp.AdMallServiceComponent

/**
 * ClassName AdMallBackupActivity
 * Description: 广告商城
 */
class AdMallBackupActivity: Activity() {

    /**
     * These lazy lookups only work once setContentView has run in onCreate; reading them earlier
     * fails the non-null assertion.
     */
    val mCloseBtn by lazy { findViewById<ImageView>(R.id.close_btn)!! }

    val mBackupContainer :FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.backupContainer)!!
    }

    val mErrorText by lazy { findViewById<TextView>(R.id.error_text)!! }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_mall_backup)
        mCloseBtn.setOnClickListener {
            releaseAdService()
            finish()
        }
        // A null view means nothing to show, so the error text is displayed and the container
        // stays empty.
        val loader = AdMallServiceComponent.getAdLoader().createView(this)
        if (loader != null) {
            mErrorText.visibility = View.GONE
            mBackupContainer.addView(loader)
        } else {
            mErrorText.visibility = View.VISIBLE
        }

    }

    override fun onBackPressed() {
        releaseAdService()
        super.onBackPressed()
    }

    /** Notifies the registered listener and clears it. */
    fun releaseAdService() {
        // Notifying before clearing matters: swapping these lines would drop the callback
        // unnotified.
        AdMallServiceComponent.callback?.onSelectedChanged(false)
        AdMallServiceComponent.callback = null
    }

    companion object {
         /**
          * No extras are passed; all content comes from the component.
          */
         fun start(context: Context) {
            context.startActivity(Intent(context, AdMallBackupActivity::class.java))
        }
    }
}
