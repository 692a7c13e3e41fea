/*
 * Builds a user-center screen: a header with the account avatar and name, a grid of shortcut
 * tiles, a VIP banner, help, feedback and OCR rows, and a paged dynamic content list. onCreateView
 * inflates the binding and runs initViews, which calls refreshLoginState and then initViews2. Each
 * onResume re-runs the login refresh, the tile refresh and the VIP banner update, so the screen
 * follows account changes made on other pages. Shop configuration flags from ModuleHolderManager
 * decide which tiles and rows appear. Clicks route through ARouter paths or helper modules, and
 * onResume and onPause report a display event and the time spent between them.
 */
package com.baidu.input.shop.mycenter

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.ActivityRouter2
import com.baidu.AiAvatarApi
import androidx.appcompat.content.res.AppCompatResources
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.DensityUtils
import com.baidu.DeviceRomInfo
import com.baidu.AppConfig3
import com.baidu.FloatPropertyKeys
import com.baidu.GridSpacingDecoration3
import com.bumptech.glide.Glide
import com.baidu.FeedbackVipChecker
import com.baidu.ModuleHolderManager
import com.baidu.ModuleManager
import com.baidu.MyCenterFragmentBinding
import com.baidu.MyCenterTabAdapter
import com.baidu.MyCenterTabMenuItem
import com.baidu.FloatingKeyboardMarker
import com.baidu.PermissionHelper
import com.baidu.PermissionUtils
import com.baidu.SettingsKeys
import com.baidu.ShopStats
import com.baidu.UpdateKeys
import com.baidu.VoiceIntentHelper
import com.baidu.input.imemember.api.member.MemberTypeEnum
import com.baidu.input.shop.Injection
import com.baidu.input.shop.MemberCenterHelper
import com.baidu.R
import com.baidu.input.shop.mycenter.goods.GoodsDetailActivity
import com.baidu.input.shopbase.dynamic.DynamicView
import com.baidu.input.shopbase.dynamic.DynamicViewModel
import com.baidu.input.shopbase.extensions.dp
import com.baidu.input.shopbase.stats.ShopParamShopShowType
import com.baidu.input.shopbase.utils.AccountUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyCenterFragment : Fragment() {
    private lateinit var binding: MyCenterFragmentBinding
    private lateinit var dynamicView: DynamicView
    private var tabAdapter: MyCenterTabAdapter? = null
    /**
     * Written in onResume and read in onPause to compute the stay duration; it stays 0 until the
     * first resume.
     */
    private var resumeTime = 0L

    private val pureModeApi by lazy { Injection.pureModeApi() }
    private val account by lazy { AccountUtils.getAccount() }
    /**
     * Not lazy, so the user key is read once when the fragment instance is constructed and stays
     * fixed for that instance, even if the account changes later.
     */
    private val userKey = ModuleHolderManager.getInstance().getUserApi().getUserKey()
    /**
     * Scoped to this fragment through viewModels, so the same DynamicViewModel survives
     * configuration changes while the fragment does.
     */
    private val dynamicViewModel by viewModels<DynamicViewModel>()
    private val repo by lazy { Injection.provideSkinShopRepository() }

    /**
     * Each tile holds an icon, a label, an enable flag and a click action. The flags are evaluated
     * only once, when initViews first reads this lazy list, so later configuration changes do not
     * alter which tiles are enabled.
     */
    private val tabMenuData: ArrayList<MyCenterTabMenuItem> by lazy {
        arrayListOf(
                MyCenterTabMenuItem(R.drawable.tab_skin_t, R.string.user_skin, ModuleHolderManager.getInstance().getShopConfig().isShowSkinStore()) {
                    ARouter.getInstance().build("/shop_skin/skin-mine").navigation(context)
                    ShopStats.report("BICPageShopMineOEM", "BISEventClick", "BICElementShopMineSkinBtnOEM")
                },
                MyCenterTabMenuItem(R.drawable.tab_emotion_t, R.string.user_emotion, ModuleHolderManager.getInstance().getShopConfig().isShowEmotionStore()) {
                    ARouter.getInstance().build("/shop_sticker/sticker-mine").navigation(context)
                    ShopStats.report("BICPageShopMineOEM", "BISEventClick", "BICElementShopMineEmojiBtnOEM")
                },
                MyCenterTabMenuItem(R.drawable.tab_font_t, R.string.user_font, ModuleHolderManager.getInstance().getShopConfig().isShowFontStore()) {
                    ARouter.getInstance().build("/shop_font/mine").navigation(context)
                    ShopStats.report("BICPageShopMineOEM", "BISEventClick", "BICElementShopMineFontBtnOEM")
                },
                MyCenterTabMenuItem(R.drawable.tab_word_t, R.string.user_words, !(pureModeApi.showPureMode() && pureModeApi.isPureModeOpen())) {
                    ActivityRouter2.navigate(requireContext(), 97.toByte(), null)
                    ShopStats.report("BICPageShopMineOEM", "BISEventClick", "BICElementShopMineDictBtnOEM")
                },
                MyCenterTabMenuItem(R.drawable.tab_aiavatar_t, R.string.user_aiavatar,
                        ModuleHolderManager.getInstance().getShopConfig().isShowAiAvatar()) {
                    // Unlike the other four tiles, the AI avatar tile reports no ShopStats click
                    // event.
                    ModuleManager.get(AiAvatarApi::class.java).openPage(context, 0)
                }
        )
    }

    private val loginListener = object : FloatingKeyboardMarker { }

    /**
     * Called from initViews and again on every onResume. Both branches reassign the avatar and
     * login-row click listeners, so the handlers always match the login state found by the latest
     * call.
     */
    private fun refreshLoginState() {

        val isLogin = AccountUtils.isLoggedIn()
        // If accountBean is null, the platform flag stays false and the logged-out branch runs
        // even when isLoggedIn returns true.
        val currentUser = account.accountBean
        var isBaidu = false
        currentUser?.let {
            isBaidu = TextUtils.equals(it.platform, "baidu")
        }

        // The logged-in look needs both a login and an account whose platform string exactly
        // equals the literal checked above; any other platform is shown as logged out.
        if (isLogin && isBaidu) {
            Glide.with(binding.root.context)
                    .load(account.avatarUrl)
                    .circleCrop()
                    .into(binding.ivUser)

            binding.ivUser.setOnClickListener(::onLogoutClick)
            binding.clLogin.setOnClickListener(::onLoginClick)

            binding.ivLoginGuide.visibility = View.GONE
            binding.loginGuide.visibility = View.GONE
            binding.userName.text = account.nickname
            binding.myTitle.text = account.nickname
            binding.clPurchase.visibility = View.VISIBLE
            // Once logged in, the purchase row is visible only when isDynamicShown is true; the
            // logged-out branch always hides it.
            if (isDynamicShown()) {
                binding.clPurchase.visibility = View.VISIBLE
            } else {
                binding.clPurchase.visibility = View.GONE
            }

        } else {
            binding.ivLoginGuide.visibility = View.VISIBLE
            binding.loginGuide.visibility = View.VISIBLE
            binding.userName.text = getString(R.string.user_login_guide)
            binding.myTitle.text = getString(R.string.user_login_guide)

            // Loading the placeholder into ivUser replaces any avatar request Glide still holds
            // for the same view.
            Glide.with(binding.root.context)
                    .load(R.drawable.ic_logout)
                    .circleCrop()
                    .into(binding.ivUser)
            binding.ivUser.setOnClickListener(::onLoginButtonClick)
            binding.clLogin.setOnClickListener(::onAvatarClick)
            binding.clPurchase.visibility = View.GONE

        }
    }

    private fun initViews() {
        refreshLoginState()
        // Fade distance in pixels; at a density of 3, 60dp gives top = 180.
        val top = DensityUtils.dp2px(requireContext(), 60f)
        // Header fades in over the first `top` pixels of scrolling
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.scrollView.scrollY
            if (scrollY <= 0) {
                binding.clHeader.alpha = 0f
            } else if (scrollY in 1..top) {
                binding.clHeader.alpha = (scrollY * 1f / top)
            } else {
                binding.clHeader.alpha = 1f
            }
        }

        binding.imageSettings.setOnClickListener(::onSettingsClick)

        // Only tiles whose enable flag is true are counted, and that count picks the grid width.
        val iterator = tabMenuData
        val dataToShow = ArrayList<MyCenterTabMenuItem>()
        for (item in iterator) {
            if (item.enable) {
                dataToShow.add(item)
            }
        }
        // Five enabled tiles give 5 columns. If, for example, the AI avatar tile is disabled, four
        // remain and the grid uses 4 columns.
        val columnCount = if (dataToShow.size > 4) 5 else 4
        binding.rvTagMenu.layoutManager = GridLayoutManager(context, columnCount).apply {
            isAutoMeasureEnabled = true
        }
        // The decoration is added to the RecyclerView inflated for this view, so decorations do
        // not pile up across view recreations.
        binding.rvTagMenu.addItemDecoration(GridSpacingDecoration3(16.dp))
        // The adapter receives true only when the grid uses five columns.
        tabAdapter = MyCenterTabAdapter(columnCount > 4).also { it.refreshList(tabMenuData, false) }
        binding.rvTagMenu.adapter = tabAdapter

        binding.clPurchase.setOnClickListener(::onGoodsClick)

        // OCR row visibility follows the config flag, but its click listener is set either way.
        binding.clOcr.visibility = if (ModuleHolderManager.getInstance().getShopConfig().isShowOcr()) View.VISIBLE else View.GONE
        binding.clOcr.setOnClickListener(::onOcrClick)

        initViews2()
    }

    private fun initViews2() {

        // The guide text starts with the toast string, then appends the label of each enabled
        // store followed by the separator, and ends with the words label, so it never ends in a
        // separator. Example: skin and font enabled and emotion disabled gives guide +
        // skin、font、words.
        val toast = StringBuilder(getString(R.string.user_login_guide_toast)).apply {
            if (ModuleHolderManager.getInstance().getShopConfig().isShowSkinStore()) {
                append(getString(R.string.user_skin))
                append("、")
            }
            // The VIP blocks sit inside this apply block but append nothing to the guide text;
            // they only toggle and wire the VIP icon and banner.
            if (ModuleHolderManager.getInstance().getShopConfig().isShowVip()) {
                binding.vipIcon.visibility = View.VISIBLE
                binding.myCenterVipBanner.visibility = View.VISIBLE
                updateVipBanner()
                binding.myCenterVipBanner.setOnClickListener(::onVipButtonClick)
                binding.vipIcon.setOnClickListener(::onVipBadgeClick)
            } else {
                binding.vipIcon.visibility = View.GONE
                binding.myCenterVipBanner.visibility = View.GONE
            }
            if (ModuleHolderManager.getInstance().getShopConfig().isShowVip()) {
                binding.vipIcon.visibility = View.VISIBLE
                binding.myCenterVipBanner.visibility = View.VISIBLE
                updateVipBanner()
                binding.myCenterVipBanner.setOnClickListener(::onVipEntryClick)
                binding.vipIcon.setOnClickListener(::onVipBannerClick)
            } else {
                binding.vipIcon.visibility = View.GONE
                binding.myCenterVipBanner.visibility = View.GONE
            }
            if (ModuleHolderManager.getInstance().getShopConfig().isShowEmotionStore()) {
                append(getString(R.string.user_emotion))
                append("、")
            }
            if (ModuleHolderManager.getInstance().getShopConfig().isShowFontStore()) {
                append(getString(R.string.user_font))
                append("、")
            }
            append(getString(R.string.user_words))
        }
        binding.loginGuide.text = toast
        // The help row's visibility follows its own flag, while the click listener sits on the
        // inner clHelp view.
        binding.clHelpRoot.visibility = if (ModuleHolderManager.getInstance().getShopConfig().isShowHelp()) View.VISIBLE else View.GONE
        binding.clHelp.setOnClickListener(::onHelpClick)

        // The feedback row and its divider line are shown or hidden together. Its click listener
        // opens the update route through onUpdateClick.
        if (ModuleHolderManager.getInstance().getShopConfig().isShowFeedback()) {
            binding.clFeedback.visibility = android.view.View.VISIBLE
            binding.lineHelp.visibility = android.view.View.VISIBLE
        } else {
            binding.clFeedback.visibility = android.view.View.GONE
            binding.lineHelp.visibility = android.view.View.GONE
        }
        binding.clFeedback.setOnClickListener(::onUpdateClick)

        if (isDynamicShown()) {
            binding.clPurchase.visibility = View.VISIBLE
        } else {
            binding.clPurchase.visibility = View.GONE
        }
        binding.clComplaint.setOnClickListener(::onShareClick)

        // Built in code and added to adContainer with width and height of -1, which is
        // MATCH_PARENT in LayoutParams.
        dynamicView = DynamicView(requireContext()).also {
            it.background = ColorDrawable(0xfffafafa.toInt())
        }
        dynamicView.enableLoadMore = true
        dynamicView.enableRefresh = true
        // Bound with this fragment as owner, then initFetch starts loading with the userKey fixed
        // at construction.
        dynamicView.bindViewModel(dynamicViewModel, this, 12.dp)
        binding.adContainer.addView(dynamicView, LinearLayout.LayoutParams(-1, -1))
        // Registered here on each view creation and removed in onDestroyView, so the registration
        // follows the view lifecycle.
        ModuleManager.get(FeedbackVipChecker::class.java).addListener(loginListener)
        dynamicViewModel.initFetch(userKey)
    }

    /**
     * Only a logged-in SVIP member gets the highlighted banner with an expiry date. Any other
     * member type, or a logged-out user, gets the non-VIP banner. If the fragment has no context,
     * the icon is still set but the banner is left unchanged.
     */
    private fun updateVipBanner() {
        val info = ModuleManager.get(FeedbackVipChecker::class.java).getMemberInfo()
        if (AccountUtils.isLoggedIn() && info.memberType == MemberTypeEnum.SVIP) {
            binding.vipIcon.setImageResource(R.drawable.ic_my_center_user_vip)
            val ctx = context
            if (ctx != null) {
                binding.myCenterVipBanner.background = AppCompatResources.getDrawable(ctx, R.drawable.my_center_vip_bg_highlight)
                binding.myCenterVipBannerTitle.text = requireContext().getString(R.string.my_center_vip_banner_title)
                // A null expireTime becomes 0L, the epoch, so the subtitle then shows the epoch
                // day as year-month-day in the default time zone.
                val expiredTime = requireContext().getString(R.string.my_center_vip_banner_sub_title, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(info.expireTime ?: 0L)))
                binding.myCenterVipBannerSubTitle.text = expiredTime
                binding.myCenterVipBannerBtn.text = requireContext().getString(R.string.my_center_vip_banner_btn_text)
                binding.myCenterVipBannerBtn.setTextColor(Color.parseColor("#B86F39"))
                binding.myCenterVipBannerBtn.background = AppCompatResources.getDrawable(ctx, R.drawable.bg_my_center_vip_banner_bg_light)
            }
        } else {
            binding.vipIcon.setImageResource(R.drawable.ic_my_center_user_no_vip)
            val ctx = context
            if (ctx != null) {
                binding.myCenterVipBanner.background = AppCompatResources.getDrawable(ctx, R.drawable.my_center_vip_bg)
                binding.myCenterVipBannerTitle.text = requireContext().getString(R.string.my_center_no_vip_banner_title)
                binding.myCenterVipBannerSubTitle.text = requireContext().getString(R.string.my_center_no_vip_banner_sub_title)
                binding.myCenterVipBannerBtn.text = requireContext().getString(R.string.my_center_on_vip_banner_btn_text)
                binding.myCenterVipBannerBtn.setTextColor(Color.parseColor("#F5D1A4"))
                binding.myCenterVipBannerBtn.background = AppCompatResources.getDrawable(ctx, R.drawable.bg_my_center_vip_banner_bg)
            }
        }
    }

    /**
     * True only when purchase is enabled and at least one of the skin or font stores is enabled.
     * Example: purchase on, skin off and font on gives true; purchase off gives false whatever the
     * store flags are.
     */
    private fun isDynamicShown() =
            (ModuleHolderManager.getInstance().getShopConfig().isShowPurchase() &&
                    ((ModuleHolderManager.getInstance().getShopConfig().isShowSkinStore() || ModuleHolderManager.getInstance().getShopConfig().isShowFontStore())))

    /**
     * The binding is assigned before initViews runs, because initViews and everything it calls
     * read the lateinit binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = MyCenterFragmentBinding.inflate(inflater).let {
        binding = it
        initViews()
        it.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addListener call in initViews2.
        ModuleManager.get(FeedbackVipChecker::class.java).removeListener(loginListener)
    }

    override fun onPause() {
        super.onPause()
        // Duration is the time since the latest onResume. For example, pausing 5000 ms after
        // resuming reports 5000.
        ShopStats.report("BICPageShopMain", "BISEventShopStayDuration", "",
                mapOf(Pair("BISParamShopShowType", ShopParamShopShowType.MY_CENTER_SHOP.value),
                        Pair("BISParamTime", System.currentTimeMillis() - resumeTime)))
    }

    override fun onResume() {
        super.onResume()
        // Runs before the timestamp and the display report, so handlers and texts reflect the
        // current account whenever the screen returns.
        refreshLoginState()
        resumeTime = System.currentTimeMillis()
        ShopStats.report("BICPageShopMain", "BISEventDisplay", "",
                mapOf(Pair("BISParamShopShowType", ShopParamShopShowType.MY_CENTER_SHOP.value)))
        // Unlike the first fill in initViews, which passes false, this refresh passes true.
        tabAdapter?.refreshList(tabMenuData, true)
        if (ModuleHolderManager.getInstance().getShopConfig().isShowVip()) {
            updateVipBanner()
        }
        // The callback is empty, so this resume's banner was drawn from the member info cached
        // before this request; any newer data only shows on a later updateVipBanner call.
        ModuleManager.get(FeedbackVipChecker::class.java).updateVipInfo { }
    }

    /**
     * Uses the host app's login flow when the config says so; otherwise it uses
     * AccountUtils.checkLogin. The empty callback means the screen updates only when
     * refreshLoginState runs again, such as in onResume.
     */
    private fun onAvatarClick(view: View) {
        if (ModuleHolderManager.getInstance().getShopConfig().isHostLogin()) {
            ModuleHolderManager.getInstance().getShopConfig().startHostLogin()
        } else {
            AccountUtils.checkLogin(requireContext()) {}
        }
        ShopStats.report("BICPageShopMineOEM", "BISEventClick", "BICElementShopMineLoginBtnOEM")
    }

    /**
     * Same flow and stats event as onAvatarClick; the two are bound to different views depending
     * on login state.
     */
    private fun onLoginButtonClick(view: View) {
        if (ModuleHolderManager.getInstance().getShopConfig().isHostLogin()) {
            ModuleHolderManager.getInstance().getShopConfig().startHostLogin()
        } else {
            AccountUtils.checkLogin(requireContext()) {}
        }
        ShopStats.report("BICPageShopMineOEM", "BISEventClick", "BICElementShopMineLoginBtnOEM")
    }

    /**
     * Bound to the complaint row in initViews2.
     */
    private fun onShareClick(view: View) {
        ModuleManager.get(VoiceIntentHelper::class.java).prepare(context)
    }

    /**
     * All four VIP handlers open the VIP center with the same from-type and arguments, so
     * whichever ends up bound behaves the same.
     */
    private fun onVipEntryClick(view: View) {
        MemberCenterHelper.jumpToVipCenterPage(context, MemberCenterHelper.VipFromType.userCenter.value, 0, "")
    }

    private fun onVipBannerClick(view: View) {
        MemberCenterHelper.jumpToVipCenterPage(context, MemberCenterHelper.VipFromType.userCenter.value, 0, "")
    }

    private fun onVipButtonClick(view: View) {
        MemberCenterHelper.jumpToVipCenterPage(context, MemberCenterHelper.VipFromType.userCenter.value, 0, "")
    }

    private fun onVipBadgeClick(view: View) {
        MemberCenterHelper.jumpToVipCenterPage(context, MemberCenterHelper.VipFromType.userCenter.value, 0, "")
    }

    /**
     * These handlers use only their View argument and static helpers, never fragment state, which
     * lets them live in the companion and be bound by method reference.
     */
    companion object {

        /**
         * Both this handler and onLogoutClick log the account out and report the same login-button
         * element.
         */
        private fun onLoginClick(view: View) {
            AccountUtils.getAccount().logout()
            ShopStats.report("BICPageShopMineOEM", "BISEventClick", "BICElementShopMineLoginBtnOEM")
        }

        private fun onLogoutClick(view: View) {
            AccountUtils.getAccount().logout()
            ShopStats.report("BICPageShopMineOEM", "BISEventClick", "BICElementShopMineLoginBtnOEM")
        }

        /**
         * Both branches open the same route with the same byte under the name key; the CLEAR_TASK
         * flag is added only when the ROM check passes.
         */
        private fun onUpdateClick(view: View) {
            if (DeviceRomInfo.isAtLeastApi11()) {
                ARouter.getInstance().build("/settings2/update")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withByte(UpdateKeys.instance.nameKey.key, 15)
                        .navigation()
            } else
                ARouter.getInstance().build("/settings2/update")
                        .withByte(UpdateKeys.instance.nameKey.key, 15)
                        .navigation()
        }

        private fun onGoodsClick(view: View) {
            // Uses the clicked view's context, so no fragment reference is needed.
            GoodsDetailActivity.start(view.context)
        }

        private fun onHelpClick(view: View) {
            ARouter.getInstance().build("/settings1/sub")
                    .withString(FloatPropertyKeys.titleKey.key, "使用帮助")
                    .withByte(FloatPropertyKeys.setTypeKey.key, 9)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
        }

        /**
         * CLEAR_TASK is added, and the core-check launch key is set to false for the settings
         * page.
         */
        private fun onSettingsClick(view: View) {
            // The settings page opens only while AppConfig3.keyboardVisible is true. Otherwise
            // the click does nothing and nothing is logged.
            if (AppConfig3.keyboardVisible) {
                ARouter.getInstance().build("/settings1/main")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .withBoolean(SettingsKeys.instance.coreCheckLaunch.key, false)
                        .navigation()
                ShopStats.report("BICPageShopMainOEM", "BISEventClick", "BICElementShopSettingOEM")
            }
        }

        /**
         * Ignores the grant array and rechecks the camera permission itself, so OCR opens only if
         * the permission is granted when the callback runs.
         */
        private fun onCameraPermissionResult(grant: BooleanArray, requestCode: Int) {
            if (PermissionUtils.isPermissionGrantedChecked(
                            Manifest.permission.CAMERA)) {
                ARouter.getInstance().build("/ocr/main").navigation()
            }
        }

        /**
         * With camera permission already granted, OCR opens at once. Otherwise a request is made
         * with code 16, and onCameraPermissionResult opens OCR only if the permission is granted
         * afterwards.
         */
        private fun onOcrClick(view: View) {
            if (PermissionUtils.isPermissionGrantedChecked(
                            Manifest.permission.CAMERA)) {
                ARouter.getInstance().build("/ocr/main").navigation()
            } else {
                PermissionHelper.instance.requestPermissions(
                        PermissionHelper.instance.getPermissionNames(16),
                        16
                ) { grant: BooleanArray, requestCode: Int ->
                    onCameraPermissionResult(grant, requestCode)
                }
            }
        }
    }
}
