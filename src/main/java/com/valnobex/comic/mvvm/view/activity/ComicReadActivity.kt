/*
 * Runs a comic reader that shows a chapter's pages in a RecyclerView, adds the neighbouring
 * chapters as the reader moves, and gates locked chapters behind purchase, VIP or an ad unlock.
 * init reads the intent extras and a shared chapter list, then either fetches the chapter list or
 * goes straight to initView, which requests the first chapter's details. getChapterDetails,
 * getPrev and getNext turn the server data into view holders through details2Content, and
 * positionMap keeps each loaded chapter's starting adapter index. initProgress keeps the
 * controller, catalog and history in step with the visible item and triggers preloading. Purchases
 * go from buyChapter through getPayList and the dialogs to payResult, while buy or ad-unlock
 * success reloads content through unlockChapter according to action.
 */
package com.valnobex.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.toast
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityComicReadBinding
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding
import com.valnobex.comic.mvvm.contract.AdContract
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.contract.CommentContract
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.contract.PayContract
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.model.bean.ChapterDetails
import com.valnobex.comic.mvvm.model.bean.ChapterList
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.model.bean.FinishTaskBean
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import com.valnobex.comic.mvvm.model.bean.Task
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.room.ComicEntity
import com.valnobex.comic.mvvm.view.adapter.viewholder.ComicReadAdViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.ComicReadPictureViewHolder
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils
import com.valnobex.comic.mvvm.view.utils.Base64Util
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.PayUtils
import com.valnobex.comic.mvvm.view.utils.TaskUtils
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.view.widget.ComicViewHelper
import com.valnobex.comic.mvvm.view.widget.dialog.CatalogDialog
import com.valnobex.comic.mvvm.view.widget.dialog.PayDialog
import com.valnobex.comic.mvvm.view.widget.dialog.ReadBuyDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComicReadActivity : BaseActivity<ActivityComicReadBinding>(),
    ComicContract.ComicReadView,
    CommentContract.CommentView,
    PayContract.PayView,
    MyContract.MyAutoBuyView,
    UserContract.UserRefreshView,
    ComicContract.ComicDetailsView,
    AdContract.AdView,
    MyContract.MyCouponView,
    MyContract.MyTaskView
{
    //章节数据
    private var chapterList: List<ChapterList>? = null
    //初始章节ID
    internal var chapterId: String? = null
    //初始位置
    internal var contentPosition: Int = 0

    //漫画数据
    internal var comic: Comic? = null
    //漫画ID
    internal var comicId: String? = null
    //当前章节
    internal var currentChapterList: ChapterList? = null
        // Each assignment first recomputes isNeedShowBuyDialog from the new chapter, and the
        // private setter means only this class can change it.
        private set(value) {
            isNeedShowBuyDialog = isNeedShowBuyDialog(value)
            field = value
        }
    //购买的章节
    internal var buyChapterList: ChapterList? = null
    //解锁后加载方向：-1上一章，0当前章，1下一章
    internal var action: Int = 0
    //自动购买状态
    internal var autoBuy: Int = 0

    //阅读内容数据
    internal var content: ChapterDetails.Content? = null
    //历史数据
    internal var history: ComicEntity? = null
    //是否使用淡入淡出动画
    private var fade = false
    //是否展示购买弹框
    private var isNeedShowBuyDialog = false
    //是否需要验证支付
    internal var isNeedVerifyPay = false

    //支付方式
    internal var payType = 0
    //支付商品
    internal var payItem: PayItem? = null

    //评论内容临时变量
    internal var sendText: String? = null

    internal var readProgress: Int = 0
    internal var scrollCount: Int = 0


    //vm封装接口
    override val binding: ActivityComicReadBinding by inflater(ComicReadActivityBindingClosure2)

    // Each view model is built by its closure, which receives this activity, the first time it is
    // accessed.
    internal val readViewModel: ComicContract.ComicReadViewModel by lazy(ComicReadActivityReadViewModelClosure2(this))
    internal val commentViewModel: CommentContract.CommentViewModel by lazy(ComicReadActivityCommentViewModelClosure2(this))
    internal val payViewModel: PayContract.PayViewModel by lazy(ComicReadActivityPayViewModelClosure2(this))
    internal val autoViewModel: MyContract.MyAutoBuyViewModel by lazy(ComicReadActivityAutoViewModelClosure2(this))
    private val userViewModel: UserContract.UserRefreshViewModel by lazy(ComicReadActivityUserViewModelClosure2(this))
    private val detailsViewModel: ComicContract.ComicDetailsViewModel by lazy(ComicReadActivityDetailsViewModelClosure2(this))
    private val adViewModel: AdContract.AdViewModel by lazy(ComicReadActivityAdViewModelClosure2(this))
    private val couponViewMode: MyContract.MyCouponViewModel by lazy(ComicReadActivityCouponViewModeClosure2(this))
    private val taskViewModel: MyContract.MyTaskViewModel by lazy(ComicReadActivityTaskViewModelClosure2(this))

    //布局管理器
    internal val linearLayoutManager  = LinearLayoutManager(activity)
    //适配器
    internal val adapter by lazy(ComicReadActivityAdapterClosure2(this))

    //弹框
    internal val catalogDialog: CatalogDialog by lazy(ComicReadActivityCatalogDialogClosure2)
    // The buy dialog's listeners are attached in setListeners, and getPayList opens it.
    internal val buyDialog: ReadBuyDialog by lazy(ComicReadActivityBuyDialogClosure2)
    internal val payDialog: PayDialog by lazy(ComicReadActivityPayDialogClosure2(this))

    //内容集合
    private val pictureHolderMap = LinkedHashMap<String?, List<BaseMultipleViewHolder<*, *>>>()

    //支付管理
    internal val payUtils: PayUtils by lazy(ComicReadActivityPayUtilsClosure2(this))
    //是否用户可见
    internal var isResume: Boolean = true
    var isOpenPanel = true
    //位置
    internal var positionMap: MutableMap<String?, Int> = LinkedHashMap()

    // Shown by payResult once an order reports orderStatus 1.
    private val paySuccessDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding> by lazy(ComicReadActivityPaySuccessDialogClosure2)

    // Holds the id of the chapter that initProgress last acted on, and a differing content id
    // marks a chapter change.
    private var cid: String? = ""

    // True only for a chapter with status 1 and is_buy 0, and a null chapter gives false because
    // the result is compared with true.
    private fun isNeedShowBuyDialog(data: ChapterList?): Boolean {
        return data?.run { status == 1 && is_buy == 0 } == true
    }

    var isOpenProgress: Boolean = false
    var isOpenBrightness: Boolean = false
    var isOpenCateLog: Boolean = false
    // Copied from each loaded chapter's vipComic field and is true when that field equals 1.
    private var vipComic: Boolean = false

    // Index in the catalog of the chapter that owns the current content, looked up by content id.
    private val chapterPosition get() = catalogDialog.getPositionById(content?.id)
    // Any position in 1..size maps to the entry before it. With 5 chapters, position 3 gives index
    // 2, and position 0 or any other value outside the range gives null.
    internal val prev: ChapterList? get() = chapterList?.run {
        val position = chapterPosition
        when (position) {
            in 1..size -> get(position - 1)
            else -> null
        }
    }
    // Only positions 0 through size-2 have a following chapter. With 5 chapters, position 3 gives
    // index 4, and position 4, the last chapter, gives null.
    internal val next: ChapterList? get() = chapterList?.run {
        val position = chapterPosition
        when (position) {
            in 0 until size - 1 -> get(position + 1)
            else -> null
        }
    }

    //activity启动
    override fun onCreate(savedInstanceState: Bundle?) {
        // fade is read before the transition is chosen, so the fade-in is applied only when the
        // launcher asked for it.
        intent?.extras?.let {
            fade = it.getBoolean("fade")
        }
        if (fade) {
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
        super.onCreate(savedInstanceState)
    }

    //activity结束状态
    override fun finish() {
        // overridePendingTransition is called right after finish so that it replaces the default
        // exit animation.
        super.finish()
        if (fade) {
            overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        }
    }

    override fun onResume() {
        super.onResume()
        // isResume follows visibility, set true here and false in onPause.
        isResume = true
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onFail(e: Throwable) {
    }

    internal var userInfo: UserInfo? = null

    override fun init() {
        ActivityUtils.closeRepeat(this)

        // userInfo and autoBuy change only when UserUtils reports a change. A change to null data
        // clears userInfo but leaves autoBuy as it was.
        Constant.userInfo.observe(this) { bean ->
            val data = bean.data
            if (UserUtils.userInfoIsChange(userInfo, data)) {
                userInfo = data
                data?.let { autoBuy = it.auto_buy }
            }
        }

        // comicId and chapterId come straight from the extras. The comic arrives as JSON, and a
        // parse failure is logged and leaves comic null.
        intent?.extras?.let {
            comicId = it.getString("comicId")
            chapterId = it.getString("chapterId")
            it.getString("comic")?.let { json ->
                comic = try {
                    Gson().fromJson<Comic>(json, ComicReadActivityClosure3().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // The shared chapter list is taken once and then cleared, so another launch does not
            // pick up the same list.
            Constant.chapterList?.let { data ->
                chapterList = data
                Constant.chapterList = null
            }
        }

        // Both results come back asynchronously, the ad list through getAD and the coupon through
        // couponDetail.
        adViewModel.getAD("17")
        couponViewMode.couponDetail(2)

        //初始化数据
        lifecycleScope.launch(Dispatchers.IO, block = ComicReadActivityInitClosure3(this))

        // With no chapterId but a comicId, the chapter list is fetched first, and getChapterList
        // then picks the first chapter and calls initView. In all other cases initView runs now
        // and returns early if either id is empty.
        if (chapterId == null) {
            if (!comicId.isNullOrEmpty()) {
                detailsViewModel.getChapterList(comicId!!)
            } else {
                initView()
            }
        } else {
            initView()
        }

        showBannerAd()
    }

    // Sets the current chapter and highlights it in the catalog. A readable chapter with both ids
    // is reloaded in full, and an unreadable one goes to buyChapter.
    internal fun check(chapterList: ChapterList, position: Int) {
        currentChapterList = chapterList
        catalogDialog.check(position)
        when (readable(chapterList)) {
            true -> {
                if (
                    !chapterList.work_id.isNullOrEmpty()
                    && !chapterList.chapter_id.isNullOrEmpty()
                ) {
                    readViewModel.getChapterDetails(chapterList.work_id!!, chapterList.chapter_id!!)
                }
            }
            false -> {
                buyChapter(chapterList)
            }
        }
    }

    private fun initView() {
        // Both ids are needed for the details request below.
        if (comicId.isNullOrEmpty() || chapterId.isNullOrEmpty()) {
            return
        }

        // The catalog is filled before the request so that later lookups by chapter id can find
        // positions.
        catalogDialog.setData(chapterList).setTitle(comic?.title).setUpdateStatus(comic?.isEnd)
        readViewModel.getChapterDetails(comicId!!, chapterId!!)

        binding.rv.adapter = adapter
        binding.rv.layoutManager = linearLayoutManager
        // With no item animator, chapters inserted at the top or bottom appear without animated
        // shifts.
        binding.rv.itemAnimator = null
    }

    override fun setListeners() {
        // Pull-to-refresh and load-more are both enabled, and their handlers receive this
        // activity.
        binding.sl
            .setRefreshEnabled_2(true)
            .setLoadMoreEnabled_2(true)
            .setOnRefresh_2(ComicReadActivitySetListenersClosure(this))
            .setOnLoadMore_2(ComicReadActivitySetListenersClosure2(this))
        binding.rv.addOnScrollListener(ComicReadActivitySetListenersClosure3(this))

        buyDialog.setLookMoreClickListener(ComicReadActivitySetListenersClosure4(this))
            .setAutoBuyClickListener(ComicReadActivitySetListenersClosure5(this))
            .setUnlockClickListener(ComicReadActivitySetListenersClosure6(this))
            .setOpenVipClickListener(ComicReadActivitySetListenersClosure7(this))
            .setCloseAndClickOutListener(ComicReadActivitySetListenersClosure8(this))

        payDialog.setOnClickListener(ComicReadActivitySetListenersClosure9(this))

        // Posted to the controller root so that the catalog click, the ComicViewHelper and the
        // touch, scroll and fling handlers are wired on a later pass of the main thread.
        binding.controller.root.post {
            catalogDialog.onClickListener = ComicReadActivitySetListenersClosure10x1(this)

            val helper = ComicViewHelper(this, binding.controller)
            helper.setCatalogOnclick(ComicReadActivitySetListenersClosure10x2(this))
                .setSendRecommendOnclick(ComicReadActivitySetListenersClosure10x3(this))
            binding.rv.setOnTouch(ComicReadActivitySetListenersClosure10x4(this, helper))
            binding.rv.setOnScroll(ComicReadActivitySetListenersClosure10x5(this, helper))
            binding.rv.setOnFling(ComicReadActivitySetListenersClosure10x6(helper))
        }

        binding.controller.sbProgress.setOnSeekBarChangeListener(ComicReadActivitySetListenersClosure11(this))
    }

    // Works only when both comic and history exist. It overwrites the history entity in place with
    // the comic and chapter fields, using 0 when the comic id is null, queues a save and returns
    // it; otherwise it returns null.
    private fun initHistory(content: ChapterDetails.Content): ComicEntity? {
        var result: ComicEntity? = null
        comic?.let { c ->
            history?.let { h ->
                h.id = c.id?.toInt() ?: 0
                h.name = c.title
                h.cover = c.vThumb
                h.uid = Constant.userId
                h.chapterId = content.id
                h.chapterName = content.title
                h.chapterPosition = content.position
                h.chapterCount = content.count
                h.updateTime = System.currentTimeMillis()
                result =  saveHistory(h)
            }
        }

        return result
    }

    // The write runs on Dispatchers.IO inside lifecycleScope, and the same object is returned at
    // once without waiting for the write to finish.
    private fun saveHistory(data: ComicEntity?): ComicEntity? {
        data?.let {
            lifecycleScope.launch(Dispatchers.IO, block = ComicReadActivitySaveHistoryClosure1x1(this, it))
        }

        return data
    }

    // Saves a copy of history with the new page index, but only when that index differs from
    // contentPosition. For example, with contentPosition 0, position 0 is skipped and position 3
    // is saved. The history field itself keeps the old value, and a null history saves nothing.
    internal fun updateHistoryPosition(position: Int) {
        val entity = history?.copy(chapterPosition = position)
        var result = false
        entity?.chapterPosition?.let {
            if (it == contentPosition) {
                result = true
            }
        }

        if (!result) {
            saveHistory(entity)
        }
    }

    // Reads the content at the given adapter index and syncs the controller to it. A chapter of 12
    // items gives a seek bar max of 11, and item 4 sets the progress to 4. The catalog check and
    // currentChapterList come from the chapter's catalog position.
    internal fun initProgress(position: Int) {
        content = adapter.getData().getOrNull(position)?.data as ChapterDetails.Content?
        content?.apply {
            binding.controller.tvTitle.text = title
            binding.controller.sbProgress.max = count - 1
            binding.controller.sbProgress.progress = this.position
            catalogDialog.check = catalogDialog.getPositionById(id)

            currentChapterList = chapterList?.get(chapterPosition)

            // Runs only when the visible chapter changes: it preloads the neighbours, records the
            // new id and stores the page index in history.
            if (!cid.equals(id)) {
                preLoading()
                cid = id
                updateHistoryPosition(this.position)
            }
        }
    }

    // A status-1 chapter is unreadable when no user is logged in, or when the user is not VIP and
    // is_buy is not 1. Every other case, a null chapter included, is readable. For example, status
    // 1 with a non-VIP user and is_buy 0 gives false.
    internal fun readable(chapterList: ChapterList?) = when {
        chapterList?.status == 1 && userInfo == null -> false
        chapterList?.status == 1 && !UserUtils.isVip() && chapterList.is_buy != 1 -> false
        else -> true
    }

    // When the current chapter is readable, the requested chapter is the one to buy. Otherwise the
    // current chapter is bought instead and action is reset to 0, so unlocking reloads it in
    // place.
    internal fun buyChapter(chapterList: ChapterList?) {
        if (readable(currentChapterList)) {
            buyChapterList = chapterList
        } else {
            buyChapterList = currentChapterList
            action = 0
        }

        // A logged-out user gets a dialog, and a VIP user gets nothing. A non-VIP user with
        // auto_buy 1 buys directly when score covers price: score 30 against price 50 opens the
        // pay list, and score 60 sends buyChapter. Without auto-buy, the pay list is always
        // opened.
        if (!readable(buyChapterList)) {
            if (userInfo == null) {
                val fragment = dialog(ComicReadActivityBuyChapterDialogClosure)
                fragment.onBinding(ComicReadActivityBuyChapterClosure(fragment, this)).show(supportFragmentManager)
            } else {
                if (!UserUtils.isVip()) {
                    if (userInfo?.auto_buy == 1) {
                        when {
                            userInfo?.score!! < buyChapterList?.price!! -> payViewModel.getPayList(2)
                            else -> readViewModel.buyChapter(buyChapterList?.work_id!!, buyChapterList?.chapter_id!!)
                        }
                    } else {
                        payViewModel.getPayList(2)
                    }
                }
            }
        }
    }

    // Stamps each item with the chapter id, the title, its index and the item count. For example,
    // 3 pictures get positions 0, 1 and 2 with count 3. When ads are enabled and the last item has
    // type 0, a type-1 copy is appended at position 3, and its count stays 3. Null details or null
    // content give null.
    private fun details2Content(data: ChapterDetails?) = data?.let { details ->
        details.content?.apply {
            for (i in 0 until size) {
                get(i).apply {
                    id = details.chapterId
                    title = details.title
                    position = i
                    count = size
                }
            }

            if (Constant.config.adStatus == 1 && Constant.config.adDisplay?.adChapterBottom == 1 && isNotEmpty() && UserUtils.isHasAd()) {
                when(get(size - 1).type) {
                    0 -> add(get(size - 1).copy(type = 1, position = get(size - 1).position + 1))
                }
            }
        }
    }

    // The payload is decoded with Base64Util and then parsed as JSON, and a failure leaves
    // chapterList null. The first chapter becomes chapterId, so a null list leaves chapterId null
    // and initView returns early.
    override fun getChapterList(bean: Bean<String>) {
        if (bean.code == 200) {
            bean.data?.run {
                chapterList = Base64Util.decodeSaltToString(this)?.let { json ->
                    try {
                        Gson().fromJson<List<ChapterList>>(json, ComicReadActivityClosure2().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                chapterId = chapterList?.getOrNull(0)?.chapter_id
                initView()
            }
        }
    }

    // A neighbour is fetched only when it is readable and not yet in positionMap, which prevents
    // duplicate loads. The next chapter also needs the current chapter to be readable.
    private fun preLoading() {
        if (content != null) {
            prev?.let {
                if (readable(it) && positionMap[it.chapter_id] == null) {
                    readViewModel.getPrev(it.work_id!!, it.chapter_id!!)
                }
            }

            next?.let {
                if (readable(it) && readable(currentChapterList) && positionMap[it.chapter_id] == null) {
                    readViewModel.getNext(it.work_id!!, it.chapter_id!!)
                }
            }
        }
    }

    // Replaces everything with this chapter. All three collections are cleared first, so its start
    // index is recorded as 0.
    override fun getChapterDetails(bean: Bean<ChapterDetails>) {
        if (bean.code == 200) {
            bean.data?.run {
                // The task id passed here is sent as given.
                if (TaskUtils.readTask()) {
                    //任务系统
                    taskViewModel.finishTask("1")
                }

                positionMap.clear()
                adapter.clear()
                pictureHolderMap.clear()

                positionMap[chapterId] = adapter.itemCount
                // Only the first item seeds the history. Type-0 items become picture holders, and
                // every other type becomes an ad holder.
                details2Content(this)?.let { list ->
                    list.getOrNull(0)?.let { initHistory(it) }
                    pictureHolderMap[chapterId] = arrayListOf<BaseMultipleViewHolder<*, *>>().apply {
                        for (content in list) {
                            when(content.type) {
                                0 -> {
                                    add(ComicReadPictureViewHolder(content))
                                }
                                else -> {
                                    add(ComicReadAdViewHolder())
                                }
                            }
                        }
                    }
                }

                pictureHolderMap[chapterId]?.let { adapter.set(it) }

                this@ComicReadActivity.vipComic = vipComic == 1
                // initProgress(0) syncs the controller to the first item and triggers preloading
                // of the neighbours.
                initProgress(0)

                // A status-1 chapter that the current entry marks unbought, for a non-VIP user,
                // becomes the purchase target, and the pay list is requested.
                when(status) {
                    1 -> {
                        when {
                            currentChapterList?.is_buy == 0 && !UserUtils.isVip() -> {
                                // 锁定章节
                                buyChapterList = currentChapterList
                                payViewModel.getPayList(2)
                            }
                        }
                    }
                }
            }
        }
    }

    // The chapter goes in front of everything loaded, so each recorded start index moves by the
    // new holder count. For example, a current chapter at 0 with an 8-item previous chapter moves
    // to 8, and the new chapter starts at 0.
    override fun getPrev(bean: Bean<ChapterDetails>) {
        if (bean.code == 200) {
            bean.data?.run {
                if (positionMap[chapterId] == null) {
                    this@ComicReadActivity.vipComic = vipComic == 1
                    details2Content(this)?.let { list ->
                        val holders = arrayListOf<BaseMultipleViewHolder<*, *>>().apply {
                            for (content in list) {
                                when(content.type) {
                                    0 -> {
                                        add(ComicReadPictureViewHolder(content))
                                    }
                                    else -> {
                                        add(ComicReadAdViewHolder())
                                    }
                                }
                            }
                        }

                        (positionMap.entries).forEach { entry ->
                            entry.setValue(entry.value + holders.size)
                        }

                        positionMap[chapterId] = 0
                        pictureHolderMap[chapterId] = holders
                        pictureHolderMap[chapterId]?.let { adapter.add(0, it) }
                    }
                }
            }
        }
    }

    // The chapter is appended, so its start index is the item count before the append. With 18
    // items loaded, it starts at 18.
    override fun getNext(bean: Bean<ChapterDetails>) {
        if (bean.code == 200) {
            bean.data?.run {
                if (positionMap[chapterId] == null) {
                    positionMap[chapterId] = adapter.itemCount

                    this@ComicReadActivity.vipComic = vipComic == 1
                    details2Content(this)?.let { list ->
                        pictureHolderMap[chapterId] = arrayListOf<BaseMultipleViewHolder<*, *>>().apply {
                            for (content in list) {
                                when(content.type) {
                                    0 -> {
                                        add(ComicReadPictureViewHolder(content))
                                    }
                                    else -> {
                                        add(ComicReadAdViewHolder())
                                    }
                                }
                            }
                        }

                        pictureHolderMap[chapterId]?.let { adapter.add(it) }
                    }
                }
            }
        }
    }


    // Shares unlockChapter with the ad-unlock path.
    override fun buyChapter(bean: Bean<Any>) {
        if (bean.code == 200) {
            unlockChapter()
        }
    }

    override fun watchAdUnlockChapter(bean: Bean<Int>) {
        if (bean.code == 200) {
            unlockChapter()
        }
    }

    // Marks the target chapter as bought locally so that readable passes. It then loads it by
    // action: -1 prepends, 0 replaces all content and 1 appends; other values and missing ids load
    // nothing. The user is always refreshed afterwards.
    private fun unlockChapter() {
        buyChapterList?.run {
            is_buy = 1
            when {
                work_id.isNullOrEmpty() || chapter_id.isNullOrEmpty() -> {}
                else -> when(action) {
                    -1 -> readViewModel.getPrev(work_id!!, chapter_id!!)
                    0 -> readViewModel.getChapterDetails(work_id!!, chapter_id!!)
                    1 -> readViewModel.getNext(work_id!!, chapter_id!!)
                }
            }
        }

        userViewModel.refreshUser()
    }

    // For a VIP user the coupon float is hidden and its timer cancelled, and the method returns
    // before the click handlers are set. For a non-VIP user a non-null coupon shows the float in
    // place of dragView, and a null coupon leaves both views unchanged.
    private fun couponFloat(coupon: CouponInfo.Coupon?) {
        if (UserUtils.isVip()) {
            binding.floatCoupon.isGone = true
            binding.dragView.isGone = false
            binding.floatCoupon.cancelTime()
            return
        } else {
            coupon?.run {
                binding.floatCoupon.isGone = false
                binding.dragView.isGone = true
                binding.floatCoupon.setCoupon(this@ComicReadActivity, this)
            }
        }

        binding.floatCoupon.clickClose = ComicReadActivityCouponFloatClosure2(this)

        binding.floatCoupon.clickIcon = ComicReadActivityCouponFloatClosure3(this)
    }
    

    // On failure the unsent text is restored with the cursor at its end. This relies on sendText
    // having been set before the request.
    override fun sendComment(bean: Bean<Any>) {
        if (bean.code == 200) {
            showDefaultToast(getString(R.string.comment_send_success))

            if (TaskUtils.commentTask()) {
                //任务系统
                taskViewModel.finishTask("3")
            }
        } else {
            binding.controller.etComment.setText(sendText)
            binding.controller.etComment.setSelection(sendText!!.length)
            showDefaultToast(bean.message)

        }
    }

    // A null list shows nothing.
    override fun getPayList(bean: Bean<List<PayItem>>) {
        if (bean.code == 200) {
            bean.data?.run {
                buyDialog.setCommodityList(this).show(supportFragmentManager)
            }
        }
    }

    // The returned order string is routed by payType: 2 goes to payByWx, 5 and 7 go to payQMFWx,
    // and all others go to H5Pay.
    override fun pay(bean: Bean<String>) {
        if (bean.code == 200) {
            bean.data?.run {
                when (payType) {
                    2 -> payUtils.payByWx(this)
                    5, 7 -> payUtils.payQMFWx(this)
                    else -> payUtils.H5Pay(this)
                }
            }
        } else {
            showDefaultToast(bean.message)
        }
    }

    // The payload is decoded, parsed as a JSON array, and each element is parsed on its own, so a
    // bad entry is skipped rather than failing the whole list. Empty data shows nothing, and codes
    // other than 200 show the message.
    override fun cashierDesk(bean: Bean<String>) {
        when(bean.code) {
            200 -> {
                if (!bean.data.isNullOrEmpty()) {
                    val array: JsonArray? = Base64Util.decodeSaltToString(bean.data)?.let { json ->
                        try {
                            Gson().fromJson<JsonArray>(json, ComicReadActivityCashierDeskInlinedAsEntityClosure().type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    payDialog.setDataList(
                        arrayListOf<CheckoutCounter>().apply {
                            array?.forEach {
                                val payInfo: CheckoutCounter? = try {
                                    Gson().fromJson<CheckoutCounter>(it.toString(), ComicReadActivityClosure().type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                payInfo?.let { info ->
                                    add(info)
                                }
                            }
                        }
                    )
                    .setPayItem(buyDialog.payItem)
                    .show(supportFragmentManager)
                }
            }
            else -> bean.message.toast()
        }
    }

    // Any 200 response clears isNeedVerifyPay. Only orderStatus 1 refreshes the user and coupon,
    // reports the payment and shows the success dialog.
    override fun payResult(bean: Bean<PayResult>) {
        if (bean.code == 200) {
            isNeedVerifyPay = false
            bean.data?.apply {
                if (orderStatus == 1) {
                    userViewModel.refreshUser()
                    couponViewMode.couponDetail(2)
                    DFUtil.paySuccess(payItem, "vipComic", comicId, payType.toString())
                    paySuccessDialog.show(supportFragmentManager)
                }
            }
        }
    }

    override fun autoBuy(bean: Bean<Any>) {
    }

    override fun refreshToken(bean: Bean<String>) {

    }

    override fun refreshUser(bean: Bean<UserInfo>) {
    }

    override fun getComicDetails(bean: Bean<Comic>) {

    }

    // Only the first ad is used, and dragView is hidden when there is none.
    override fun getAD(bean: Bean<List<AD>>) {
        if (bean.code == 200) {
            binding.dragView.isGone = bean.data?.getOrNull(0) == null
            bean.data?.run {
                getOrNull(0)?.run {
                    binding.dragView.load(icon)
                    binding.dragView.clickIcon = ComicReadActivityGetADClosure1x1(this@ComicReadActivity, this)
                    binding.dragView.clickClose = ComicReadActivityGetADClosure1x2(this@ComicReadActivity)
                }
            }
        }
    }

    override fun getCoupon(bean: Bean<CouponInfo>) {

    }

    // The same coupon info feeds both the floating view and the buy dialog.
    override fun couponDetail(bean: Bean<CouponInfo>) {
        if (bean.code == 200) {
            couponFloat(bean.data?.coupon)
            buyDialog.couponInfo = bean.data
        }
    }

    override fun getTaskList(bean: Bean<Task>) {

    }

    // Success is broadcast through EventUtils with event code 122 and the task result.
    override fun finishTask(bean: Bean<FinishTaskBean>) {
        if (bean.code == 200) {
            EventUtils.post(BaseEvent(122, bean.data))
        }
    }

    override fun onClick(v: View?) {

    }

    // Launched in lifecycleScope, so the work is cancelled when the activity is destroyed.
    private fun showBannerAd() {
        lifecycleScope.launch(block = ComicReadActivityShowBannerAdClosure(this))
    }

    // Starts a video ad through AdLoadUtils, and the closure receiving this activity handles the
    // result.
    internal fun adUnlockChapter() {
        AdLoadUtils.videoAd(activity, ComicReadActivityAdUnlockChapterClosure(this))
    }
}
