/*
 * Hosts two fragments in a ViewPager2, with a custom tab view per page that holds a title and an
 * unread dot. Each fragment reports an unread count through a callback set in init(), and
 * showDot() shows or hides the dot on that page's tab. Page, title and tab share one index: 0 for
 * the system fragment and 1 for the interact one.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseFragmentAdapter
import com.melvitix.tools.utils.ViewUtils.paddingTopByStatusBar
import com.valnobex.comic.databinding.ActivityMessageBinding
import com.valnobex.comic.databinding.TabMessageBinding
import com.valnobex.comic.mvvm.view.fragment.MessageInteractFragment
import com.valnobex.comic.mvvm.view.fragment.MessageSystemFragment

/**
 * 消息中心：系统消息、互动通知两个页签，页签上的红点表示有未读
 */
class MessageActivity : BaseActivity<ActivityMessageBinding>() {

    override val binding: ActivityMessageBinding by inflate(ActivityMessageBinding::inflate)

    private val titles = arrayOf("系统消息", "互动通知")
    private val tabs = mutableListOf<TabMessageBinding>()

    override fun init() {
        binding.include.cl.paddingTopByStatusBar()
        binding.include.tvTitle.text = "消息中心"
        binding.include.right.visibility = View.GONE

        // The unread callbacks are set before the fragments reach the adapter, so a count from
        // their first load already has a handler.
        val systemFragment = MessageSystemFragment()
        val interactFragment = MessageInteractFragment()
        // 列表返回的未读数决定页签红点
        systemFragment.onSystemUnread = { showDot(0, it) }
        interactFragment.onInteractUnread = { showDot(1, it) }

        val adapter = object : BaseFragmentAdapter(this) {}
        binding.vp.adapter = adapter
        // 两页都加载，进入即可显示两个页签的未读
        binding.vp.offscreenPageLimit = 1
        adapter.set(mutableListOf<Fragment>(systemFragment, interactFragment))

        titles.forEach { title ->
            tabs.add(TabMessageBinding.inflate(layoutInflater).also {
                it.title.text = title
                it.ivDot.visibility = View.GONE
            })
        }
        // The mediator asks for one tab view per page, so tabs must be filled before attach().
        TabLayoutMediator(binding.tl, binding.vp) { tab, position ->
            tab.customView = tabs[position].root
        }.attach()
    }

    private fun showDot(position: Int, unread: Int) {
        // getOrNull makes a position without a tab a no-op; a count of 0 or below hides the dot.
        tabs.getOrNull(position)?.ivDot?.visibility = if (unread > 0) View.VISIBLE else View.GONE
    }

    override fun setListeners() {
        binding.include.ivIncludeTitleBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.include.ivIncludeTitleBack -> finish()
        }
    }
}
