/*
 * Keeps one shared SelectionListener2 slot and a lazily created singleton whose getAdLoader
 * returns the shared InterstitialAdLoaderHolder instance. Writing callback replaces the stored
 * listener, so only the latest one is held.
 */
package com.baidu.input.service_distrubute.imp

import com.baidu.AdViewFactory
import com.baidu.InterstitialAdLoaderHolder
import com.baidu.SelectionListener2

class AdMallServiceComponent {
    companion object {
        var callback: SelectionListener2?
            get() = AdMallServiceComponent.pv
            set(value) {
                AdMallServiceComponent.pv = value
            }
        private var pv: SelectionListener2? = null;
        val instance by lazy { AdMallServiceComponent() }

        fun getAdLoader() = instance.getAdLoader()
    }

    fun getAdLoader(): AdViewFactory = InterstitialAdLoaderHolder.getInstance()
}
