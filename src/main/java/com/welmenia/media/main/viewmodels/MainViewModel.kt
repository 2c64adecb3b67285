/*
 * Loads and stores the main screen's bottom navigation. It fetches the list of navigation nodes,
 * then picks a node: the saved one, the backend default, or one the user chooses in a dialog. For
 * that node it fetches the skin and the tab columns, stores them in MMKVTenantOwner and publishes
 * the tabs through columnsLiveData. The chosen node id is kept in
 * MMKVTenantOwner.bottom_navigate_id, which getStaticBottomTab reads and the later steps write.
 * loadConfigs separately fetches the tenant logo and configs under a timeout, then runs its
 * callback.
 */
package com.welmenia.media.main.viewmodels

import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.api.Api
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.model.BottomNavigateModel
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.ui.dialog.ChangeBottomMenuDialog
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.utils.NetworkTools
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class MainViewModel : BaseViewModel(), DefaultViewModelInterface by defaultViewModel() {

    companion object {
        private const val TIMEOUT = 2000L
    }

    val columnsLiveData = MutableLiveData<List<BottomTabModel>>()

    internal val _bottomNavigateData = MutableLiveData<List<BottomNavigateModel>>()
    /**
     * Read-only view of _bottomNavigateData, so observers can't push values into it.
     */
    var bottomNavigateData: LiveData<List<BottomNavigateModel>> = _bottomNavigateData

    fun getUserInfo() {
        viewModelScope.launch {
            if (UserSaved.isLogin()) {
                // The flow is collected only to make the update run; errors and emitted values are
                // both discarded.
                updateUserInfo().catch { }.collectLatest { }
            }
        }
    }

    /**
     * Records each tab's position in NavigationIndexHelper, then publishes the list. The last item
     * with isStartUp set wins the selection.
     */
    internal fun saveModel(items: ArrayList<BottomTabModel>) {
        items.forEachIndexed { index, item ->
            NavigationIndexHelper.addIndex(index, item.jumpId, item.jumpContentType)
            if (item.isStartUp) NavigationIndexHelper.addSelected(index)
        }
        // If no start-up tab set a selection, selected is still -1 and the first tab is selected
        // instead. With an empty list this still selects index 0.
        if (NavigationIndexHelper.selected == -1) NavigationIndexHelper.addSelected(0)
        // An empty list is not published; the empty state is shown instead.
        if (items.isNotEmpty()) columnsLiveData.value = items else showEmpty()
    }

    /**
     * 获取底部导航节点列表
     */
    fun getBottomNavigateNodeList() {
        viewModelScope.launch {
            generateDataFlow(Api.service.getBottomNavigateNodeList(), false)
                .catch { showError() }
                .collectLatest {
                    // Only stores the node list; choosing a node is left to getStaticBottomTab,
                    // which takes the list as an argument.
                    _bottomNavigateData.value = it
                }
        }
    }

    /**
     * 获取底部导航题目
     */
    fun getStaticBottomTab(context: Context, isInitialInstall: Boolean, bottomData: List<BottomNavigateModel>) {
        viewModelScope.launch {
            generateBaseDataFlow(Api.getBottomTab(), false)
                .catch {
                    it.message.toast()
                    showError()
                }
                .collectLatest {
                    if (it.isSuccess) {

                        // Tab columns of the first result entry; null when data is null or empty.
                        val items = it.data?.getOrNull(0)?.columns

                        // On first install no node has been saved yet, so the backend default is
                        // applied at once.
                        if (isInitialInstall) {

                            val defaultData = bottomData.firstOrNull { it.isDefault }

                            defaultData?.id?.let {
                                MMKVTenantOwner.bottom_navigate_id = it
                                enterAndSaveDefaultModel(items, it)
                            }

                            // With more than one node the user is also offered a choice. Picking
                            // one saves its id and restarts the main screen in a fresh task with
                            // bottom_id_change set.
                            if (bottomData.size > 1) {
                                ChangeBottomMenuDialog.show(context, bottomData) {
                                    it.id?.let {
                                        MMKVTenantOwner.bottom_navigate_id = it
                                        startMain {
                                            withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            withBoolean("bottom_id_change", true)
                                        }
                                    }
                                }
                            }

                        } else {

                            // Looks up the saved node in the current list; the result is null when
                            // that node no longer exists.
                            bottomData.find {
                                it.id == MMKVTenantOwner.bottom_navigate_id
                            }.let {
                                //当前保存的底部节点在后台设为了默认
                                if (it != null && it.isDefault) {
                                    enterAndSaveDefaultModel(items, MMKVTenantOwner.bottom_navigate_id!!)
                                } else {

                                    //当前保存的底部节点状态为1时按节点id加载
                                    if (it?.status == 1) {
                                        // A saved node that is not the default but has status 1
                                        // keeps its own tabs, fetched by id, rather than the
                                        // columns fetched above.
                                        getStaticBottomTabById(MMKVTenantOwner.bottom_navigate_id!!)
                                    } else {
                                        // Otherwise the saved node is replaced by the default, and
                                        // the chooser dialog is shown again when there is a
                                        // choice.
                                        bottomData.find {
                                            it.isDefault
                                        }?.let {
                                            it.id?.let {
                                                MMKVTenantOwner.bottom_navigate_id = it
                                                enterAndSaveDefaultModel(items, it)
                                            }
                                        }

                                        if (bottomData.size > 1) {
                                            ChangeBottomMenuDialog.show(context, bottomData) {
                                                it.id?.let {
                                                    MMKVTenantOwner.bottom_navigate_id = it
                                                    startMain {
                                                        withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                        withBoolean("bottom_id_change", true)
                                                    }
                                                }
                                            }
                                        }

                                    }

                                }
                            }


                        }

                    } else {
                        showError()
                        it.msg.toast()
                    }
                }
        }
    }

    /**
     * 默认进入的tab和保存到本地mmkv
     */
    internal fun enterAndSaveDefaultModel(tabs: ArrayList<BottomTabModel>?, bottomId: String) {
        viewModelScope.launch {
            //皮肤请求
            generateBaseDataFlow(Api.service.getAppSkinInfoByNodeId(mapOf("id" to bottomId)), false)
                .catch { }
                .onCompletion {
                    // Runs when the skin flow ends, including when catch has swallowed its error,
                    // so the tabs are stored even if the skin request fails.
                    tabs?.also { items ->
                        if (items.isNotEmpty()) {
                            val toJson = GsonUtils.toJson(items)
                            val cacheData = MMKVTenantOwner.preferences_bottom
                            // The cached JSON is rewritten only when it is missing or differs from
                            // the new tabs. saveModel runs either way.
                            if (cacheData.isNullOrEmpty() || cacheData != toJson) {
                                MMKVTenantOwner.preferences_bottom = toJson
                                saveModel(items)
                            } else {
                                saveModel(items)
                            }
                        } else {
                            showEmpty()
                        }
                    } ?: showEmpty()
                }
                .collectLatest {
                    // A failed request or null data resets the skin to an empty SkinModel, so a
                    // stale skin from another node is not kept.
                    if (it.isSuccess) {
                        if (it.data != null) {
                            MMKVTenantOwner.skin = it.data
                        } else {
                            MMKVTenantOwner.skin = SkinModel()
                        }
                    } else {
                        MMKVTenantOwner.skin = SkinModel()
                    }
                    // Reloads the skin settings after the stored skin has changed.
                    LazyInitializer.loadSkinConfig()
                }
        }
    }

    /**
     * 根据点击的节点id获取底部tab配置
     */
    internal fun getStaticBottomTabById(nodeId: String) {
        viewModelScope.launch {
            generateBaseDataFlow(Api.getBottomTabById(nodeId), false)
                .catch { showError() }
                .collectLatest {
                    if (it.isSuccess) {
                        // The node id is saved only once its tabs were fetched successfully.
                        MMKVTenantOwner.bottom_navigate_id = nodeId
                        enterAndSaveDefaultModel(it.data?.getOrNull(0)?.columns, nodeId)
                    } else {
                        showError()
                    }
                }
        }
    }

    /**
     * 获取隐私政策
     */
    fun getUpdateProtocol() {
        viewModelScope.launch {
            // The result is ignored; collecting only triggers the request.
            generateBaseDataFlow(Api.service.getUpdateProtocol(), false)
                .catch { }
                .collectLatest { }
        }
    }

    fun loadConfigs(tenantCode: String = GlobalConfig.instance.tenant, block: () -> Unit) {
        viewModelScope.launch {
            // When offline the coroutine returns before the try, so block is not called on this
            // path.
            if (!NetworkTools.isAvailableAsync()) {
                showDisNetwork()
                return@launch
            }
            try {
                // A tenantCode that is not valid URL-safe Base64 throws here, and the catch below
                // handles it.
                val decode = String(Base64.decode(tenantCode, Base64.URL_SAFE), Charsets.UTF_8)
                // Both requests run in parallel in the timeout's own scope, so a failed request
                // ends at the wait and reaches the catch; the timeout caps the combined wait at
                // TIMEOUT (2000 ms), and on expiry a TimeoutCancellationException reaches the
                // catch, so neither result is applied.
                withTimeout(TIMEOUT) {
                    listOf(
                        async { Api.service.getTenantLogo(decode) },
                        async { Api.service.getTenantConfigs(decode) }
                    ).awaitAll()
                }.forEach {
                    // awaitAll returns both results in a single list, so the type of data tells
                    // the logo result apart from the configs result.
                    if (it.isSuccess && it.data is LogoModel) {
                        it.data.let { logo ->
                            if (logo.topNavigateDarkLogo != null || logo.topNavigateLightLogo != null || logo.loginLogo != null || logo.aboutUsLogo != null || tenantCode != GlobalConfig.instance.originTenant) {
                                MMKVTenantOwner.logo = logo
                            } else {
                                MMKVTenantOwner.logo = null
                            }
                        }
                    }
                    if (it.isSuccess && it.data is Configs) {
                        // Configs are applied only on success; a failed result leaves the previous
                        // mConfigs in place.
                        Configuration.instance.mConfigs = it.data
                    }
                }
            } catch (e: Throwable) {
                // Covers decode errors, request failures and the timeout alike; the error is
                // printed and nothing from this run is stored.
                e.printStackTrace()
            } finally {
                // Runs whether the requests succeeded, failed or timed out, so the caller can
                // always continue after this phase.
                block()
            }
        }
    }
}
