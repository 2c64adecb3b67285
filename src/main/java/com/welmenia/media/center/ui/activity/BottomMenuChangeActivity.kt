/*
 * Lists the bottom-navigation layouts loaded by ChangeBottomMenuViewModel and lets the user switch
 * to one. The loading indicator, the stateLayout retry and pull-to-refresh all lead to
 * viewModel.refresh(), and observers map each LiveData to the error, empty, content or
 * refresh-finished state. Tapping a different entry stores its id in MMKVTenantOwner and restarts
 * the main page.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterBottomMenuChangeActivityBinding
import com.welmenia.media.center.ui.adapter.ChangeBottomMenuActivityAdapter
import com.welmenia.media.center.viewmodels.viewmodel.ChangeBottomMenuViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.main.startMain
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.BottomNavigateModel
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist

@PageWhitelist
@PageTypeWhitelist
class BottomMenuChangeActivity : BaseActivity(R.layout.center_bottom_menu_change_activity) {
    /**
     * The first access happens in onCreate on the main thread, and all later uses are UI
     * callbacks, so unsynchronized lazy init is enough.
     */
    private val binding: CenterBottomMenuChangeActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        bindActivityLayout(this)
    }
    /**
     * Scoped to this activity, so loaded data survives configuration changes.
     */
    private val viewModel: ChangeBottomMenuViewModel by viewModels()

    private var mAdapter: ChangeBottomMenuActivityAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        mAdapter = ChangeBottomMenuActivityAdapter()
        binding.recycleView.adapter = mAdapter

        // The retry callback and pull-to-refresh both reload through the same refresh().
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        with(viewModel) {
            errorLiveData.observe(this@BottomMenuChangeActivity) {
                binding.stateLayout.showError()
            }
            emptyLiveData.observe(this@BottomMenuChangeActivity) {
                binding.stateLayout.showEmpty()
            }
            refreshCompleteLiveData.observe(this@BottomMenuChangeActivity) {
                binding.refreshLayout.finishRefresh()
            }
            // Each emission replaces the whole list and shows content.
            bottomNavigateData.observe(this@BottomMenuChangeActivity) {
                binding.stateLayout.showContent()
                mAdapter?.setList(it)
            }
        }

        mAdapter?.setOnItemClickListener { _, _, pos ->
            mAdapter?.apply {

            // An out-of-range position gives null.
            val bottomNavigateModel: BottomNavigateModel? = getItemOrNull(pos)

            // Restart the main page only when a different bottom menu is chosen
            if (MMKVTenantOwner.bottom_navigate_id != bottomNavigateModel?.id) {

                // With stored id "A", tapping "A" does nothing, while tapping "B" stores "B" and
                // restarts. A null item against a non-null stored id stores null.
                MMKVTenantOwner.bottom_navigate_id = bottomNavigateModel?.id
                startMain { }
            }

        }
        }
    }
}
