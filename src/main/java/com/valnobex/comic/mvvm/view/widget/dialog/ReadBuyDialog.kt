/*
 * A bottom-anchored purchase dialog for unlocking reading content. It shows a horizontal list of
 * pay items, a second list holding an optional coupon card and a VIP card, a paged privilege
 * carousel with an indicator, and an auto-buy toggle. Callers set the listeners, the commodity
 * list and couponInfo through the chainable setters before the dialog is shown, because init reads
 * payList and couponInfo only once to fill the adapters. Button clicks go through onClick, which
 * passes the pay item selected in the first list to the matching listener. Selecting an item also
 * updates the check state of the VIP card in the second list.
 */
package com.valnobex.comic.mvvm.view.widget.dialog

import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvitix.tools.base.BaseDialogFragment
import com.melvitix.tools.base.BaseExtension.cancelOnceAnimation
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.utils.SizeUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.DialogReadBuyChapterBinding
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.VipPrivilege
import com.valnobex.comic.mvvm.view.adapter.ReadCommodityAdapter
import com.valnobex.comic.mvvm.view.adapter.ReadPrivilegeAdapter
import com.valnobex.comic.mvvm.view.adapter.viewholder.ReadBookVipViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.ReadCouponViewHolder

class ReadBuyDialog : BaseDialogFragment<DialogReadBuyChapterBinding>() {
    override val inflate: (LayoutInflater) -> DialogReadBuyChapterBinding
        get() = DialogReadBuyChapterBinding::inflate
    private var openVipClickListener: ((PayItem) -> Unit)? = null
    private var lookMoreClickListener: ((PayItem) -> Unit)? = null
    private var unlockClickListener: (() -> Unit)? = null
    private var autoBuyClickListener: ((Int) -> Unit)? = null
    private var closeAndClickOutListener: (() -> Unit)? = null
    /**
     * Created lazily with requireActivity, so it must not be touched before the fragment is
     * attached.
     */
    private val adapter by lazy { ReadCommodityAdapter(requireActivity()) }
    private val otherAdapter by lazy {
        // An anonymous subclass of the multi-type adapter; it takes whole view holders, not data
        // items, through set.
        object : BaseMultipleRecyclerViewAdapter(requireActivity()) {}
    }
    private val otherHolderList = mutableListOf<BaseMultipleViewHolder<*, *>>()
    /**
     * The story_ext entries collected from payList, each stamped with its owning PayItem id so
     * changeCheck can match the VIP card to the selected item.
     */
    private val listOf = mutableListOf<PayItem.storyExt>()
    /**
     * 优惠卷
     */
    var couponInfo: CouponInfo? = null
    /**
     * Assigning a non-null list rebuilds listOf; assigning null leaves listOf untouched. Example:
     * with three items where only the second has story_ext, listOf ends up with one entry carrying
     * the second item's id.
     */
    private var payList: List<PayItem>? = null
        set(value) {
            value?.let { payItems ->
                listOf.clear()
                payItems.forEach {
                    it.story_ext?.apply {
                        // Copies the PayItem id onto its story_ext; ReadBookVipViewHolder.data.id
                        // is later compared with PayItem.id.
                        id = it.id
                        listOf.add(it.story_ext!!)
                    }
                }
            }
            field = value
        }
    /**
     * Holds 0 or 1. It is seeded from user info and flipped by the toggle.
     */
    private var autoBuy: Int = 0
    private var userInfo: UserInfo? = null
    /**
     * The last settled carousel page, used to infer the swipe direction in onPageScrolled.
     */
    private var currentItem = 0

    /**
     * Indexes the commodity adapter's data by its check position, which the item click updates.
     */
    val payItem: PayItem
        get() = adapter.data[adapter.check]

    fun setOpenVipClickListener(l: ((PayItem) -> Unit)?) = this.apply {
        openVipClickListener = l
    }

    fun setLookMoreClickListener(l: ((PayItem) -> Unit)?) = this.apply {
        lookMoreClickListener = l
    }

    fun setUnlockClickListener(l: (() -> Unit)?) = this.apply {
        unlockClickListener = l
    }

    fun setCloseAndClickOutListener(l: (() -> Unit)?) = this.apply {
        closeAndClickOutListener = l
    }

    fun setAutoBuyClickListener(l: ((Int) -> Unit)?) = this.apply {
        autoBuyClickListener = l
    }

    /**
     * Only data set before init reaches the adapter; a later call does not refresh the list on
     * screen.
     */
    fun setCommodityList(payList: List<PayItem>?) = this.apply {
        this.payList = payList
    }

    override fun init() {
        // The observer is bound to the activity's lifecycle. Each emission refreshes the balance
        // text, the tick icon and the local autoBuy, so a new auto_buy value from the server
        // replaces a local toggle.
        Constant.userInfo.observe(requireActivity()) {
            userInfo = it.data
            binding.tvBalance.text = "金币余额：${userInfo?.score}"
            binding.ivTick.setImageResource(if (userInfo?.auto_buy == 1) R.mipmap.icon_auto_buy_checked else R.mipmap.icon_auto_unchecked)
            userInfo?.apply { autoBuy = auto_buy }
        }
        setWindowAnimations(R.style.dialog_anim_bottom_up)
        gravity = Gravity.BOTTOM
        // Outside touches are handled here so closeAndClickOutListener runs before dismiss. The
        // standard cancel-on-outside and cancelable behaviour is turned off below.
        setOnTouchOutside {
            closeAndClickOutListener?.invoke()
            dismiss()
        }
        setCanceledOnTouchOutside_2(false)
        setDialogCancelable_2(false)
        binding.rv.layoutManager =
            LinearLayoutManager(requireActivity()).apply { orientation = RecyclerView.HORIZONTAL }
        binding.rv.adapter = adapter
        // ViewPager2 实现会员特权
        val privilegeAdapter = ReadPrivilegeAdapter(requireActivity())
        binding.rcVipPrivilege.adapter = privilegeAdapter
        binding.rcVipPrivilege.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // initData builds two pages, so the carousel has two pages.
        privilegeAdapter.set(initData())// 初始化数据
        binding.indicatorView.setColor(Color.parseColor("#595B5C"))
            .setSelectColor(Color.parseColor("#31CEF7"))
            .setCount(initData().size)
            .setCurrent(1)
            .setGravity(1)
        payList?.let {
            // -1 means no item is selected when the dialog opens.
            adapter.check = -1
            adapter.set(it) //初始化数据
        }
        //第二个列表
        binding.rv1.layoutManager =
            LinearLayoutManager(requireActivity()).apply { orientation = RecyclerView.HORIZONTAL }
        binding.rv1.adapter = otherAdapter
        //禁止刷新动画,滑动抖动效果
        binding.rv1.itemAnimator = null
        // Adds 20 dp before the first card and 10 dp after the last. A single card gets both.
        binding.rv1.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                if (childAdapterPosition == 0) {
                    outRect.left = SizeUtils.getPx(20f).toInt()
                }
                if (childAdapterPosition == otherAdapter.itemCount - 1) {
                    outRect.right = SizeUtils.getPx(10f).toInt()
                }
            }
        })
        // Cleared so that running init again does not add duplicate holders.
        otherHolderList.clear()
        //如果有优惠券就加一个优惠券了
        couponInfo?.coupon?.apply {
            val readCouponViewHolder = ReadCouponViewHolder(this)
            readCouponViewHolder.timeOverListener = {
            }
            otherHolderList.add(0, readCouponViewHolder)
        }
        if (listOf.isNotEmpty()) {
            // Only the first story_ext becomes a VIP card, even when several pay items carry one.
            otherHolderList.add(ReadBookVipViewHolder(listOf[0]))
        }
        otherAdapter.set(otherHolderList)
    }

    override fun setListeners() {
        binding.apply {
            ivClose.setOnClickListener(this@ReadBuyDialog)
            tvOpen.setOnClickListener(this@ReadBuyDialog)
            tvUnlock.setOnClickListener(this@ReadBuyDialog)

            tvBalance.setOnClickListener(this@ReadBuyDialog)
            ivTick.setOnClickListener(this@ReadBuyDialog)

            tvLookMore.setOnClickListener(this@ReadBuyDialog)
            enter.setOnClickListener(this@ReadBuyDialog)
        }
        // Selects the tapped row and then syncs the VIP card's check state with the chosen item.
        adapter.setOnItemClick { view, rvBinding, data, pos ->
            binding.rv.cancelOnceAnimation()
            adapter.check(pos)
            changeCheck(data)
        }
        // 监听特权滑动效果
        binding.rcVipPrivilege.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                var positionOffset = positionOffset
                var position = position
                // Zero offset and zero pixels means the pager has settled, so that page is
                // recorded as currentItem.
                if (positionOffset == 0F && positionOffsetPixels == 0) {
                    currentItem = position
                } else {
                    var nextItem = 1
                    // A currentItem greater than position means the swipe moves back toward a
                    // lower page. The indicator is then told to go from position + 1 to position.
                    if (currentItem > position) {
                        val next = position + 1
                        if (position == 1) {
                            position = initData().size - 2
                        }
                        nextItem = position
                        position = next
                    } else {
                        // Forward swipe. With two pages, size - 2 is 0, so nextItem keeps its
                        // value of 1. The offset is inverted: currentItem 0, position 0, offset
                        // 0.3 calls onScrolled(0, 1, 0.7).
                        if (position != initData().size - 2) {
                            nextItem = position + 1
                        }
                        positionOffset = 1 - positionOffset
                    }
                    // Skips the indicator update when the start and target pages would be the
                    // same.
                    if (position != nextItem)
                        binding.indicatorView.onScrolled(position, nextItem, positionOffset)
                }
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                closeAndClickOutListener?.invoke()
                dismiss()
            }
            R.id.tv_open -> {
                openVipClickListener?.invoke(payItem)
                dismiss()
            }
            R.id.tv_unlock -> {
                unlockClickListener?.invoke()
                dismiss()
            }
            R.id.tv_balance, R.id.iv_tick -> {
                // Flips between 0 and 1, redraws the tick and passes the new value to the
                // listener. The dialog stays open.
                autoBuy = if (autoBuy == 0) 1 else 0
                binding.ivTick.setImageResource(if (autoBuy == 1) R.mipmap.icon_auto_buy_checked else R.mipmap.icon_auto_unchecked)
                autoBuyClickListener?.invoke(autoBuy)
            }
            // Unlike the other buttons, this branch does not dismiss the dialog.
            R.id.enter, R.id.tv_look_more -> {
                lookMoreClickListener?.invoke(payItem)
            }
        }
    }

    /**
     * Returns two carousel pages: first the four-privilege page, then the two-item title page.
     * Each label is paired with the icon at the same index, so the label and icon lists must stay
     * the same length.
     */
    private fun initData(): List<List<VipPrivilege>> {
        val dataList = mutableListOf<List<VipPrivilege>>()
        val titleList = mutableListOf<VipPrivilege>()
        val dataList1 = mutableListOf<VipPrivilege>()
        val vipList = mutableListOf("全场任看", "闪亮头衔", "隐私模式", "去除广告")
        val vipImg = mutableListOf(
                R.mipmap.icon_privilege_4,
                R.mipmap.icon_privilege_5,
                R.mipmap.icon_privilege_1,
                R.mipmap.icon_privilege_7
        )
        vipList.forEachIndexed { index, s ->
            dataList1.add(VipPrivilege(s, vipImg[index]))
        }

        val titleVipList = mutableListOf("解锁免费", "更多权益")
        val titleVipImg = mutableListOf(
                R.mipmap.icon_privilege_0,
                R.mipmap.icon_privilege_3
        )
        titleVipList.forEachIndexed { index, s ->
            titleList.add(VipPrivilege(s, titleVipImg[index]))
        }
        dataList.add(dataList1)
        dataList.add(titleList)
        return dataList
    }

    /**
     * Shows the check only on the VIP card whose id matches the selected pay item and hides it on
     * the others. Every VIP row is re-bound through notifyItemChanged at its index.
     */
    private fun changeCheck(payItem: PayItem) {
        otherAdapter.data.forEachIndexed { index, baseMultipleViewHolder ->
            if (baseMultipleViewHolder is ReadBookVipViewHolder) {
                baseMultipleViewHolder.changeCheck(if (baseMultipleViewHolder.data?.id == payItem.id) View.VISIBLE else View.GONE)
                otherAdapter.notifyItemChanged(index)
            }
        }
    }
}
