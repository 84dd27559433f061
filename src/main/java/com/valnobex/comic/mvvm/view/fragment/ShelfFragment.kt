/*
 * Runs the shelf screen, which links a tab bar to a pager holding two child fragments (collection
 * and history) and shares one edit button between them. A single isEdit flag drives both the
 * button label and the children's edit mode, and switching tabs resets it. The child callbacks
 * re-run initEdit, so the button hides when the current tab's list is empty. EventBus events can
 * end edit mode or refresh the teenager-mode overlay.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.melvitix.tools.base.BaseExtension.setupWithViewPager
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.BaseFragmentAdapter
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.FragmentShelfBinding
import com.valnobex.comic.mvvm.view.listener.OnTabSelectedListener
import com.valnobex.comic.mvvm.view.utils.TeenagerUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShelfFragment : BaseFragment<FragmentShelfBinding>() {

    private val bindingDelegate = inflater(FragmentShelfBinding::inflate)
    override val binding: FragmentShelfBinding by bindingDelegate

    /**
     * Read by tab position when the tab bar is linked to the pager.
     */
    private val titles = arrayOf("收藏", "历史", "下载")
    private val fragmentList: MutableList<Fragment> = mutableListOf()

    private var fragmentAdapter: BaseFragmentAdapter? = null
    private lateinit var collectFragment: ShelfCollectFragment
    private lateinit var historyFragment: ShelfHistoryFragment
    /**
     * One edit flag shared by both tabs; a tab change clears it, so it tracks the page currently
     * shown.
     */
    private var isEdit = false
    /**
     * Selected tab position: 0 is collection and 1 is history, matching the order in which
     * fragmentList is filled.
     */
    private var page: Int = 0

    override fun init() {
        ViewUtils.paddingTopByStatusBar(binding.fl)

        fragmentAdapter = ShelfPagerAdapter(requireActivity)
        binding.vp.adapter = fragmentAdapter

        collectFragment = ShelfCollectFragment()
        historyFragment = ShelfHistoryFragment()
        fragmentList.add(collectFragment)
        fragmentList.add(historyFragment)

        binding.tl.setupWithViewPager(binding.vp) { tab, position ->
            tab.text = titles[position]
        }
        // With two fragments this is 1, so the page that is not visible is kept alive instead of
        // being recreated.
        binding.vp.offscreenPageLimit = fragmentList.size - 1
        fragmentAdapter?.set(fragmentList)

        initStatus()
    }

    /**
     * Init must run first, because this reads the lateinit child fragments and would throw
     * otherwise.
     */
    override fun setListeners() {
        binding.tvEdit.setOnClickListener(this)

        object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                page = tab?.position ?: 0
                // Posted rather than called directly, so the reset runs on a later main-thread
                // pass instead of inside the selection callback.
                binding.root.post { resetEdit() }
                tab?.view?.animate()?.scaleX(1.5f)?.scaleY(1.5f)?.translationY(-5f)?.start()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.animate()?.scaleX(1f)?.scaleY(1f)?.translationY(0f)?.start()
            }
        }.apply {
            // Applied by hand to tab 0 before registering, so the first tab starts enlarged and
            // page starts at 0.
            onTabSelected(binding.tl.getTabAt(0))
            binding.tl.addOnTabSelectedListener(this)
        }

        collectFragment.onRefresh = {
            initEdit(page)
        }
        historyFragment.onDelete = {
            initEdit(page)
        }
        // Both children share the history callback, so a deletion in either refreshes the button
        // for the current page.
        collectFragment.onDelete = historyFragment.onDelete
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_edit -> {
                edit(page)
            }
        }
    }

    /**
     * Toggles edit mode on the child at this position, then flips the shared flag; any other
     * position flips only the flag.
     */
    private fun edit(position: Int?) {
        when (position) {
            0 -> {
                collectFragment.setEdit(!isEdit)
            }

            1 -> {
                historyFragment.setEdit(!isEdit)
            }
        }
        isEdit = !isEdit
        initEdit(position)
    }

    /**
     * Forces both children out of edit mode, whichever one is showing.
     */
    private fun resetEdit() {
        isEdit = false
        collectFragment.setEdit(isEdit)
        historyFragment.setEdit(isEdit)
        initEdit(page)
    }

    /**
     * The label follows the shared flag. For example, collection with 0 items hides the button and
     * history with 3 items shows it. Other positions leave visibility unchanged.
     */
    private fun initEdit(position: Int?) {
        binding.tvEdit.text = if (isEdit) "完成" else "编辑"
        when (position) {
            0 -> binding.tvEdit.visibility = if (collectFragment.itemCount != 0) View.VISIBLE else View.GONE
            1 -> binding.tvEdit.visibility = if (historyFragment.itemCount != 0) View.VISIBLE else View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            100 -> {
                // Resets only when edit mode is active, so both children are not reset for no
                // reason.
                if (isEdit) resetEdit()
            }

            124 -> {
                initStatus()
            }
        }
    }

    /**
     * Shows the included overlay while the teenager status flag is set and hides it otherwise.
     */
    private fun initStatus() {
        binding.includeTeenager.cl.visibility =
            if (TeenagerUtil.teenagerStatus) View.VISIBLE else View.GONE
    }

}
