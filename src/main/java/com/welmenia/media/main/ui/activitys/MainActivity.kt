/*
 * MainActivity hosts the bottom-tab navigation shell. Its refresh path either checks for an app
 * upgrade first or goes straight to loading navigation nodes, and MainViewModel then feeds the
 * data through a chain of LiveData: bottomNavigateData passes through getStaticBottomTab and ends
 * in columnsLiveData. Each columns list builds the ViewPager2 adapter and the navigation
 * controller, styles the system bars per tab, applies any jump target from the intent and starts
 * location updates. Back presses go to the page fragments first and then use a double-press exit.
 * New intents select a tab, and onDestroy releases the shared singletons.
 */
package com.welmenia.media.main.ui.activitys

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityPageBinding
import com.welmenia.media.main.ui.adapter.BottomFragmentStateAdapter
import com.welmenia.media.main.ui.tab.customBuild
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.injectItemViewHeight
import com.welmenia.media.style.extensions.tenantStatus
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.SwitchTenantHelper
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.utils.location.LocationChangeListener
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.sdk.PushSDK
import com.welmenia.media.style.utils.sdk.UniAppSDK
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.utils.FragmentBackPressUtils
import com.welmenia.media.utils.NavigationIndexHelper
import io.dcloud.feature.sdk.DCUniMPSDK
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.launch

/**
 * 导航 Main Activity
 */
class MainActivity : BaseActivity(R.layout.main_activity_page),
    IListContainer, LocationChangeListener {

    /**
     * Set from outside through IListContainer; a repeated tap on the current tab asks it to scroll
     * to the top, and nothing happens while it is null.
     */
    override var controller: IListController? = null

    private val binding: MainActivityPageBinding by viewBinding()

    private val viewModel: MainViewModel by viewModels()

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always shows the toast.
     */
    private var mBackPressed: Long = 0

    /**
     * Stays null until columnsLiveData first emits, so a back press before then passes null
     * fragments to the dispatcher.
     */
    private var mBottomAdapter: BottomFragmentStateAdapter? = null

    var mNavigationController: NavigationController? = null

    var bottomIdChangeEnter: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restart after a bottom-menu pick; read before initViews() runs the first refresh.
        bottomIdChangeEnter = intent.getBooleanExtra("bottom_id_change", false)
        // 沉浸式
        immersionBar(false)
        // 初始化
        initViews()
        // 数据准备
        initPrepare()
        // 注册jpush tag
        setJPushTag()
    }

    private fun initViews() {
        binding.stateLayout
            .onRefresh { _, _ ->
                if (tenantStatus() || bottomIdChangeEnter == true) { // 店铺已切换
                    getBottomNavigateNodeList()
                } else {
                    getVersionData()
                }
            }
            .showLoading()
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // The flag is read here, before initPrepare clears it. Each observer keeps the branch
        // chosen at this point, so every later emission on a first launch still passes true.
        if (MMKVAppSettings.isInitialInstall) { // 初次安装
            viewModel.bottomNavigateData.observe(this) { list ->
                viewModel.getStaticBottomTab(this, true, list)
            }
        } else {
            viewModel.bottomNavigateData.observe(this) {
                viewModel.getStaticBottomTab(this, false, it)
            }
        }
        // Every emission builds a new adapter and navigation controller and replaces the earlier
        // ones.
        viewModel.columnsLiveData.observe(this) { list ->
            binding.stateLayout.showContent()
            mBottomAdapter = BottomFragmentStateAdapter(this, list)
            binding.viewPager2.apply {
                // Swiping is turned off, so pages change only through the tab bar.
                isUserInputEnabled = false
                // 设置预加载
                offscreenPageLimit = 3
                adapter = mBottomAdapter
            }
            mNavigationController = binding.navigation.customBuild(this, list)

            mNavigationController?.setupWithViewPager(binding.viewPager2)
            binding.navigation.setTabSelectedListener(object : OnTabItemSelectedListener {
                override fun onSelected(index: Int, old: Int) {
                    // Tabs whose jumpContentType is "3" get dark bars; all others get light bars.
                    if (list[index].jumpContentType == "3") {
                        immersionBar(true)
                    } else {
                        immersionBar(false)
                    }
                }

                override fun onRepeat(index: Int) {
                    controller?.onReturnTop()
                }
            })

            // The selected listener does not cover the tab shown at start, so tab 0 gets its bar
            // style here, dark or light, also when a reloaded list follows a dark tab. Indexing
            // [0] throws on an empty list.
            if (list[0].jumpContentType == "3") {
                immersionBar(true)
            } else {
                immersionBar(false)
            }

            NavigationIndexHelper.obtainIndex(
                intent.getStringExtra("jumpId"),
                intent.getStringExtra("jumpContentType")
            ) { index ->
                if (index < mNavigationController?.itemCount!!) {
                    mNavigationController?.setSelect(index, true)
                }
            }

            // 开启定位监听
            startLocation()
        }
    }

    /**
     * 获取版本更新数据，之后加载底部导航栏数据
     */
    private fun getVersionData() {
        // The navigation nodes load whether the upgrade request fails (catch), emits nothing
        // (onEmpty) or yields a non-null result (collectLatest).
        lifecycleScope.launch {
            DefaultApi.getAppUpgrade()
                .catch {
                    getBottomNavigateNodeList()
                }
                .onEmpty {
                    getBottomNavigateNodeList()
                }
                .filterNotNull()
                .collectLatest {
                    // The update prompt gets an empty callback, so loading the navigation nodes
                    // does not wait for the user's choice.
                    UpgradeCompat.instance.updateApk(this@MainActivity, it) {}
                    getBottomNavigateNodeList()
                }
        }
    }

    /**
     * 获取底部导航栏节点数据
     */
    fun getBottomNavigateNodeList() {
        // Configs load first, and the node request runs in their callback.
        viewModel.loadConfigs {
            viewModel.getBottomNavigateNodeList()
        }
    }

    private fun initPrepare() {
        // Cleared only after initViews has registered its bottomNavigateData observer, so that
        // choice is already fixed for this launch.
        MMKVAppSettings.isInitialInstall = false
        // 获取用户信息
        viewModel.getUserInfo()
        // 开启埋点统计
        TrackerManager.instance.trackerForeground()
        TrackerManager.instance.registerAppLifeCycle()
        Tracker2Manager.instance.trackerForeground()
        Tracker2Manager.instance.registerAppLifeCycle()
        // 注入视图的宽高
        injectItemViewHeight(this)
        // 获取更新协议
        viewModel.getUpdateProtocol()
        // 初始化uniApp sdk
        if (!DCUniMPSDK.getInstance().isInitialize()) {
            UniAppSDK.init(this)
        }
        // 初始化 OAID
        UniAppSDK.initOAID(this)
    }

    private fun startLocation() {
        // Location starts only when permission is already granted; nothing here asks for it.
        if (LocationManager.instance.isGrantedLocation()) {
            // 开始定位
            LocationManager.instance.startLocation(this)
            LocationManager.instance.setLocationChangeListener(this)
        }
    }

    /**
     * 定位改变时判断是否需要切换租户信息
     */
    override fun onLocationChange(location: AMapLocation) {
        // Every location update goes to SwitchTenantHelper, which decides whether to switch
        // tenant.
        SwitchTenantHelper.locationChange(this, location)
    }

    fun immersionBar(isDark: Boolean) {
        // When isDark is true, the navigation bar uses the dark colour and the icons and status
        // text turn light; when false, the bar is white with dark icons and text. The status bar
        // is transparent in both cases.
        ImmersionBar.with(this)
            .apply {
                navigationBarColor(if (isDark) R.color.color_tiktok_navigation else R.color.white)
                navigationBarDarkIcon(!isDark)
                transparentStatusBar()
                statusBarDarkFont(!isDark)
            }
            .init()
    }

    /**
     * 注册 jpush tag
     */
    private fun setJPushTag() {
        lifecycleScope.launch {
            // The tag is set after five seconds; because the coroutine lives in lifecycleScope, it
            // is dropped if the activity is destroyed first.
            delay(5000)
            PushSDK.setTag(application)
        }
    }

    /**
     * 重写返回事件
     */
    override fun onBackPressed() {
        // 分发事件
        if (FragmentBackPressUtils.dispatchBackPress(mBottomAdapter?.fragments)) {
            // 分发出去没有消费事件，则执行 返回键响应
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                // Two unconsumed presses within 2000 ms exit the app. With a toast at t=10000, a
                // press at 11500 exits (12000 > 11500), while a press at 12500 shows the toast
                // again and resets the time.
                StatisticsManager.instance.trackerStop()
                AppUtils.exitApp()
            } else {
                longToast(getString(R.string.main_exit_app))
                mBackPressed = System.currentTimeMillis()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later reads, such as jumpId on the next columns
        // emission, see the new extras.
        setIntent(intent)
        // A missing extra gives -1, and a null intent returns at once.
        val index = intent?.getIntExtra("main_index", -1) ?: return
        if (binding.viewPager2.currentItem != index) {
            // Nothing changes when the page is already shown or the index is negative.
            if (index >= 0) mNavigationController?.setSelect(index, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared singletons are stopped or released here so their state does not outlive this
        // activity.
        LocationManager.instance.stopLocation()
        TrackerManager.instance.release()
        Tracker2Manager.instance.release()
        StatisticsManager.instance.unregisterAppLifeCycle()
        UpgradeCompat.instance.release()
        NavigationIndexHelper.clear()
        // 释放自定义视频播放管理类
        CustomVideoManager.clearManager()
        // The static column-id set is emptied, so a new MainActivity starts with it empty.
        ColumnAdDialog.columnIds.clear()
    }
}
