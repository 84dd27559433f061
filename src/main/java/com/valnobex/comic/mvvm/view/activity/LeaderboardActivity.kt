/*
 * Shows board types in a horizontal list above a vertical list of works for the selected type.
 * init() asks the view model for the types. getLeaderboardList() fills the type list and hands the
 * first type to loadDetail(), which records typeId, empties the works list and requests that
 * type's works for getLeaderboardDetail() to show. Pull-to-refresh reloads the types while no type
 * has been loaded, and that type's works afterwards. The title bar fades in as the app bar scrolls
 * away.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.databinding.ActivityLeaderboardBinding
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.LeaderboardBean
import com.valnobex.comic.mvvm.view.adapter.LeaderBoardAdapter
import com.valnobex.comic.mvvm.view.adapter.LeaderboardDetailAdapter
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.valnobex.comic.mvvm.viewmodel.LeaderboardViewModelImpl
import kotlin.math.abs
import kotlin.math.min

/**
 * 排行榜：上方为榜单类别，下方为所选类别的作品
 */
class LeaderboardActivity : BaseActivity<ActivityLeaderboardBinding>(), HomeContract.LeaderboardView {

    override val binding: ActivityLeaderboardBinding by inflate(ActivityLeaderboardBinding::inflate)

    private val viewModel: HomeContract.LeaderboardViewModel by lazy {
        ViewModelProvider(this)[LeaderboardViewModelImpl::class.java].apply { build(this@LeaderboardActivity) }
    }
    private val typeAdapter by lazy { LeaderBoardAdapter(this) }
    private val detailAdapter by lazy { LeaderboardDetailAdapter(this) }

    /** 当前选中的榜单 */
    private var typeId: String? = null

    override fun init() {
        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rv.adapter = typeAdapter
        binding.rv.itemAnimator = null
        binding.rvDe.layoutManager = LinearLayoutManager(this)
        binding.rvDe.adapter = detailAdapter
        viewModel.getLeaderboardList()
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener(this)
        binding.ivIncludeTitleWhite.setOnClickListener(this)

        // A tap on the type that is already checked is ignored, so its works are not cleared and
        // fetched again.
        typeAdapter.setOnItemClick { _, _, data, position ->
            if (position != typeAdapter.check) {
                typeAdapter.check(position)
                loadDetail(data)
            }
        }
        detailAdapter.setOnItemClick { _, _, data, _ ->
            SkipUtil.skipComicDetail(data.bookId?.toString())
        }

        binding.sl.setRefreshEnabled(true).setOnRefresh {
            if (typeId == null) viewModel.getLeaderboardList() else typeId?.let { viewModel.getLeaderboardDetail(it) }
        }

        // 列表上滑时标题栏渐变
        binding.abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val range = appBarLayout.totalScrollRange
            // alpha is the share of the app bar scrolled away: range 300 and offset -150 give 0.5,
            // min caps it at 1, and a range of 0 gives 0 instead of dividing by zero.
            binding.fl.alpha = if (range > 0) min(1f, abs(offset) * 1f / range) else 0f
        })
    }

    private fun loadDetail(data: LeaderboardBean) {
        // typeId is set before the request, so a refresh repeats this type even when the request
        // fails.
        typeId = data.typeId.toString()
        detailAdapter.clear()
        viewModel.getLeaderboardDetail(data.typeId.toString())
    }

    override fun getLeaderboardList(bean: Bean<List<LeaderboardBean>>) {
        // Only code 200 with non-null data changes the type list; other answers leave the screen
        // as it is.
        if (bean.code == 200) {
            bean.data?.let {
                typeAdapter.set(it.toMutableList())
                // An empty list requests no works and leaves typeId unchanged.
                if (it.isNotEmpty()) loadDetail(it[0])
            }
        }
    }

    override fun getLeaderboardDetail(bean: Bean<List<BannerInfo>>) {
        if (bean.code == 200) {
            bean.data?.let { detailAdapter.set(it.toMutableList()) }
        }
    }

    override fun onFail(e: Throwable) {
    }

    override fun onClick(v: View) {
        when (v) {
            binding.ivIncludeTitleBack, binding.ivIncludeTitleWhite -> finish()
        }
    }
}
