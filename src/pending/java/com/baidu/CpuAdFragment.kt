/*
 * Hosts a CpuAdView content feed in a fragment driven by lazy visibility. onCreate reads the
 * channel ids from the arguments and builds the ad view with its request parameters and a status
 * listener. createContentView inflates the layout once, places the ad view, a progress bar and an
 * error layout in one container, then requests data. The listener hides the progress bar on
 * content impression and shows the error layout on load failure, and the error layout's retry runs
 * loadAd again. Visibility changes resume or pause the view. onDestroyView detaches the cached
 * root and traces that removal, and onDestroy destroys the ad view.
 */
package com.baidu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.api.CPUWebAdRequestParam
import com.baidu.input.api.CpuAdView
import com.baidu.input.api.CpuLpFontSize
import com.baidu.input.mobsdk.MobCustomizerHolder
import com.baidu.input.mobsdk.feed.ErrorLayout
import java.util.UUID

class CpuAdFragment : LazyVisibilityFragment() {
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var channelId = 0
    private var rootView: View? = null
    private var cpuAdView: CpuAdView? = null
    private var progressBar: ProgressBar? = null
    private var errorLayout: ErrorLayout? = null

    /**
     * Starts from the ads config; onCreate replaces it with the "adChannelId" argument, falling
     * back to the same config value when the key is absent.
     */
    private var appChannelId: String = MobCustomizerHolder.instance.getAdsConfig().getAppChannelId()
    //是否使用新闻详情页黑夜模式
    private val lpDarkMode = false
    //设置新闻详情页默认使用的字体大小
    private val fontSize = CpuLpFontSize.REGULAR
    //是否锁定新闻详情页的App下载条样式
    private val lockNewsId = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        AppMethodBeat.i(13020)
        super.onCreate(savedInstanceState)
        // The arguments must be read before createAdView, because the ad view is built from
        // channelId and appChannelId and would otherwise use the defaults.
        arguments?.let { bundle ->
            channelId = bundle.getInt("channelId")
            appChannelId = bundle.getString("adChannelId", MobCustomizerHolder.instance.getAdsConfig().getAppChannelId())
        }
        createAdView()
        AppMethodBeat.o(13020)
    }

    private fun createAdView() {
        AppMethodBeat.i(13046)
        // The dashless UUID has 32 hex characters, and the first 16 become the custom user id, so
        // a new one is made each time the fragment is created.
        val uuid = UUID.randomUUID().toString()
        // 生成uuid，设置为customerId
        val customerUserId = uuid.replace("-", "").substring(0, 16)
        // 设置参数
        val webAdParams = CPUWebAdRequestParam.Builder()
            .setLpFontSize(fontSize)
            .setLpDarkMode(lpDarkMode)
            .setSubChannelId(appChannelId)
            .setCustomUserId(customerUserId)
            .addExtra("locknews", lockNewsId)
            .build()
        cpuAdView = CpuAdView(activity,
            MobCustomizerHolder.instance.getAdsConfig().getAppId(),
            channelId, webAdParams, object : CpuAdView.CpuAdViewInternalStatusListener {
                override fun onContentImpression(impressionContentNums: String) {
                    AppMethodBeat.i(9653)
                    AdLog.d("ImeFeed", "feed onContentImpression: impressionContentNums = $impressionContentNums")
                    // The ?. calls do nothing if this callback arrives before setupViews has
                    // created the views.
                    errorLayout?.visibility = View.GONE
                    progressBar?.visibility = View.GONE
                    AppMethodBeat.o(9653)
                }

                override fun onContentClick() {
                    AppMethodBeat.i(9642)
                    AdLog.d("ImeFeed", "onContentClick: ")
                    AppMethodBeat.o(9642)
                }

                override fun onAdClick() {
                    AppMethodBeat.i(9632)
                    AdLog.d("ImeFeed", "onAdClick: ")
                    AppMethodBeat.o(9632)
                }

                override fun onAdImpression(impressionAdNums: String) {
                    AppMethodBeat.i(9636)
                    AdLog.d("ImeFeed", "onAdImpression: impressionAdNums $impressionAdNums")
                    AppMethodBeat.o(9636)
                }

                override fun loadDataError(message: String) {
                    AppMethodBeat.i(9630)
                    AdLog.d("ImeFeed", "loadDataError: $message")
                    errorLayout?.visibility = View.VISIBLE
                    errorLayout?.setErrorText(message)
                    progressBar?.visibility = View.GONE
                    AppMethodBeat.o(9630)
                }

                // Only values of the expected type are appended, and missing keys are skipped, so
                // without "type" the logged text begins with a comma.
                override fun onLpContentStatus(data: Map<String, Any>) {
                    AppMethodBeat.i(9683)
                    val type = data["type"]
                    val contentId = data["contentId"]
                    val act = data["act"]
                    val vduration = data["vduration"]
                    val vprogress = data["vprogress"]
                    val webContentH = data["webContentH"]
                    val webScroolY = data["webScroolY"]
                    val sb = StringBuilder()
                    if (type is String) {
                        sb.append("type = ").append(type)
                    }
                    if (contentId is String) {
                        sb.append(",contentId = ").append(contentId)
                    }
                    if (act is String) {
                        sb.append(",act =  ").append(act)
                    }
                    if (vduration is Int) {
                        sb.append(",vduration =  ").append(vduration)
                    }
                    if (vprogress is Int) {
                        sb.append(",vprogress = ").append(vprogress)
                    }
                    if (webContentH is Int) {
                        sb.append(", webContentH = ").append(webContentH)
                    }
                    if (webScroolY is Int) {
                        sb.append(",webScroolY = ").append(webScroolY)
                    }
                    AdLog.d("ImeFeed", "onLpCustomEventCallBack: $sb")
                    AppMethodBeat.o(9683)
                }

                override fun onExitLp() {
                    AppMethodBeat.i(9688)
                    AdLog.d("ImeFeed", "onExitLp: 退出sdk详情页")
                    AppMethodBeat.o(9688)
                }
            })
        AppMethodBeat.o(13046)
    }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?): View {
        AppMethodBeat.i(13060)
        // Returns the cached root so setupViews and loadAd run once per root, because adding
        // cpuAdView to the container a second time would fail while it already has a parent.
        if (rootView != null) {
            AppMethodBeat.o(13060)
            return rootView!!
        }
        // If inflater is null, rootView stays null and the !! in setupViews throws.
        rootView = inflater?.inflate(R.layout.fragment_list_h5, container, false)
        setupViews()
        loadAd()
        val result = rootView!!
        AppMethodBeat.o(13060)
        return result
    }

    private fun setupViews() {
        AppMethodBeat.i(13099)
        // The cast requires cpu_h5_view to be a RelativeLayout.
        val h5ViewContainer = rootView!!.findViewById<View>(R.id.cpu_h5_view) as RelativeLayout
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Children are added as ad view, progress bar, error layout, so later ones draw on top and
        // the full-size error layout covers the others when visible.
        h5ViewContainer.addView(cpuAdView, params)

        progressBar = ProgressBar(activity)
        val progressParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        h5ViewContainer.addView(progressBar, progressParams)
        // The progress bar starts hidden; loadAd shows it when a request begins.
        progressBar?.visibility = View.GONE

        errorLayout = ErrorLayout(activity)
        val errorParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        errorParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        h5ViewContainer.addView(errorLayout, errorParams)
        // Retry hides the error layout, and loadAd then shows the progress bar and requests again.
        errorLayout!!.setListener(object : ErrorLayout.OnRetryClickListener {
            override fun onRetryClick() {
                AppMethodBeat.i(9902)
                errorLayout!!.visibility = View.GONE
                loadAd()
                AppMethodBeat.o(9902)
            }
        })
        errorLayout!!.visibility = View.GONE
        AppMethodBeat.o(13099)
    }

    private fun loadAd() {
        AppMethodBeat.i(13147)
        // The bar stays visible until onContentImpression or loadDataError hides it.
        progressBar?.visibility = View.VISIBLE
        cpuAdView?.requestData()
        AppMethodBeat.o(13147)
    }

    override fun onLazyVisibilityChanged(isVisible: Boolean) {
        AppMethodBeat.i(13111)
        // Nothing happens if the ad view has not been created yet.
        cpuAdView?.let {
            if (isVisible) {
                it.onResume()
            } else {
                it.onPause()
            }
        }
        AppMethodBeat.o(13111)
    }

    override fun onDestroyView() {
        AppMethodBeat.i(13125)
        super.onDestroyView()
        // Detaching the cached root from its parent lets createContentView return it again later
        // without a parent conflict. The invoker is recorded before removeView so the traced call
        // is logged with joinPoint.
        rootView?.let {
            if (it.parent != null) {
                val container = it.parent as ViewGroup
                val invoker = JoinPointFactory.newInvoker(
                    joinPoint,
                    this@CpuAdFragment,
                    container,
                    it
                )
                TraceDispatcher.getInstance().record(invoker)
                container.removeView(it)
            }
        }
        AppMethodBeat.o(13125)
    }

    override fun onDestroy() {
        AppMethodBeat.i(13135)
        super.onDestroy()
        // The ad view outlives view recreation, so it is released only when the fragment itself is
        // destroyed.
        cpuAdView?.onDestroy()
        AppMethodBeat.o(13135)
    }

    companion object {
        private var joinPoint: TracedJoinPoint.JoinPointSignature? = null
        /**
         * Runs once when the class is loaded, so joinPoint is set before any onDestroyView reads
         * it.
         */
        init {
            AppMethodBeat.i(13160)
            initJoinPoints()
            AppMethodBeat.o(13160)
        }

        private fun initJoinPoints() {
            AppMethodBeat.i(13171)
            val factory = JoinPointFactory("ImeFeedH5Fragment.kt", CpuAdFragment::class.java)
            // Describes the ViewGroup.removeView(View) call that onDestroyView records.
            joinPoint = factory.createMethodId(
                "method-call",
                factory.parseMethod("1",
                    "removeView",
                    "android.view.ViewGroup",
                    "android.view.View",
                    "view",
                    "",
                    "void"),
                205)
            AppMethodBeat.o(13171)
        }
    }
}
