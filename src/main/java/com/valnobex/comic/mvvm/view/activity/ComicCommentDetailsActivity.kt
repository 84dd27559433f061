/*
 * Shows one comment with its replies and lets the user like it or reply to it. init reads
 * commentId and an optional replyId from the intent extras and requests the comment details. The
 * getCommentDetails callback fills the counters, builds the header and footer adapters and calls
 * loadReplies; getReplyList then rebuilds the ConcatAdapter for page 1 or appends a reply adapter
 * for later pages. Refresh, load-more, like and send requests go through the view model, and
 * results come back through the CommentDetailsView overrides. Like results are posted as events
 * that onEvent applies to the shared commentDetails; the sending and loadingMore flags let onFail
 * restore the input or roll back the page.
 */
package com.valnobex.comic.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityComicCommentDetailsBinding
import com.valnobex.comic.databinding.ItemComicDetailCommentListBinding
import com.valnobex.comic.mvvm.contract.CommentContract
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.comment.CommentDetails
import com.valnobex.comic.mvvm.model.bean.comment.CommentList
import com.valnobex.comic.mvvm.model.bean.comment.Reply
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList
import com.valnobex.comic.mvvm.view.adapter.ComicCommentReplyAdapter
import com.valnobex.comic.mvvm.view.adapter.ComicDetailCommentAdapter
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeBottomViewHolder
import com.valnobex.comic.mvvm.view.listener.SoftKeyboardStateHelper
import com.valnobex.comic.mvvm.view.utils.NotificationToast
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.CommentDetailsViewModelImpl

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ComicCommentDetailsActivity : BaseActivity<ActivityComicCommentDetailsBinding>(), CommentContract.CommentDetailsView {

    override val binding by inflater(ActivityComicCommentDetailsBinding::inflate)

    /**
     * Tracks the soft keyboard through the listener in setListeners; the touch handler on rl reads
     * it to decide whether a tap hides the keyboard.
     */
    var isInputShown = false
    /**
     * Reply to scroll to, taken from the extras; it is sent with the first-page request and
     * cleared after the first scroll, so later refreshes send an empty id.
     */
    var replyId: String? = null
    /**
     * Row index of the targeted reply in the RecyclerView, counting the header row at 0.
     */
    var replyPosition = 0
    var commentId: String? = null
    /**
     * Holds the loaded comment; loadReplies, load-more and the like toggle do nothing until it is
     * set.
     */
    var commentDetails: CommentDetails? = null
    lateinit var viewModel: CommentContract.CommentDetailsViewModel
    // The list is a ConcatAdapter of parts: the comment header, one reply adapter per page, the footer.
    var replyListItem: ComicDetailCommentAdapter? = null
    var footerItem: BaseMultipleRecyclerViewAdapter? = null
    var adapter: ConcatAdapter? = null
    /**
     * Current reply page, starting at 1; load-more increments it before the request and onFail
     * decrements it again on failure.
     */
    var page = 0
    /**
     * When non-null, a sent reply targets this reply and its author; the comment button resets it
     * so the reply goes to the comment itself.
     */
    var replyTo: Reply? = null
    /**
     * A null value is treated as not logged in: like and comment taps open
     * ShanYanUtil.openLoginAuth instead.
     */
    var userInfo: UserInfo? = null

    override fun init() {
        Constant.userInfo.observe(this, object : Observer<Any> {
            override fun onChanged(o: Any) {
                val info = o as Bean<UserInfo>
                userInfo = info.data
            }
        })
        StatusBarUtils.setStatusBarImmersive(this)
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Top padding equals the system status_bar_height dimen, so content starts below the
        // immersive status bar; if that resource is not found, -1 is used.
        bindingOf(this).fl.setPadding(
            0,
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1,
            0,
            0
        )
        page = 1
        adapter = ConcatAdapter()
        bindingOf(this).rv.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        bindingOf(this).rv.adapter = adapter
        viewModel = ViewModelProvider(this)[CommentDetailsViewModelImpl::class.java].apply { build(this@ComicCommentDetailsActivity) }
        // Without a commentId in the extras no request is made and the screen stays unfilled.
        intent.extras?.let {
            commentId = it.getString("commentId")
            replyId = it.getString("replyId")
            commentId?.let {
                viewModel.getCommentDetails(it)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setListeners() {
        bindingOf(this).ivBack.setOnClickListener(this)
        //刷新监听
        bindingOf(this).refreshLayout.setRefreshEnabled(true)
        bindingOf(this).refreshLayout.setLoadMoreEnabled(true)
        // Pull-to-refresh reloads page 1, sending replyId if it has not been cleared yet.
        bindingOf(this).refreshLayout.setOnRefresh {
            loadReplies()
        }
        // Load-more asks for the next page of 30 with an empty reply id; loadingMore lets onFail
        // undo the page increment.
        bindingOf(this).refreshLayout.setOnLoadMore {
            commentDetails?.let { c ->
                page++
                loadingMore = true
                viewModel.getReplyList(
                    c.comment?.id ?: "",
                    "",
                    page,
                    30
                )
            }
        }
        bindingOf(this).tvSend.setOnClickListener(this)
        bindingOf(this).llLike.setOnClickListener(this)
        bindingOf(this).llComment.setOnClickListener(this)
        // On a touch-down while the keyboard is shown, the keyboard is hidden and the event is
        // consumed; any other touch returns false and passes through.
        bindingOf(this).rl.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                if (isInputShown) {
                    with(bindingOf(this).etComment) {
                        val imm =
                            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isActive) {
                            imm.hideSoftInputFromWindow(this.windowToken, 0)
                        }
                    }
                    true
                } else {
                    false
                }

            } else {
                false
            }
        }

        SoftKeyboardStateHelper(this, bindingOf(this).rl).addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
            override fun onSoftKeyboardClosed() {
                // With the keyboard closed, the bottom bar is moved down by its own height over
                // 300 ms; opening the keyboard moves it back to 0.
                bindingOf(this@ComicCommentDetailsActivity).bottomBar.animate()
                    .translationY((bindingOf(this@ComicCommentDetailsActivity).bottomBar.height).toFloat())
                    .setDuration(300).start()
                isInputShown = false
            }

            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                bindingOf(this@ComicCommentDetailsActivity).bottomBar.animate()
                    .translationY(0f)
                    .setDuration(300).start()
                isInputShown = true
            }

        })

        bindingOf(this).ivShare.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.ll_like -> {
                if (userInfo != null) {
                    //短震动
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (vibrator.hasVibrator()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // One 20 ms pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE. Older APIs
                            // take only the duration.
                            vibrator.vibrate(VibrationEffect.createOneShot(20L, -1))
                        } else {
                            vibrator.vibrate(20L)
                        }
                    }
                    // Toggles the like: it sends false when the comment is already liked (isLike
                    // == 1), otherwise true. Nothing is sent if the details or comment have not
                    // loaded.
                    var like = true

                    commentDetails?.comment?.let { comment ->
                        if (comment.isLike == 1) {
                            like = false
                        }

                        commentId?.let {
                            viewModel.likeComment(it, like)
                        }
                    }
                } else {
                    ShanYanUtil.openLoginAuth(this)
                }

            }

            R.id.ll_comment -> {
                if (userInfo != null) {
                    replyTo = null

                    bindingOf(this).etComment.hint =
                        getStringOrDefault(R.string.hint_reply)
                    with(bindingOf(this).etComment) {
                        val imm =
                            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        requestFocus()
                        imm.showSoftInput(this, 0)
                    }
                } else {
                    ShanYanUtil.openLoginAuth(this)
                }

            }

            R.id.tv_send -> {
                // The trimmed text is kept in commentText so sendReply or onFail can put it back
                // if the send fails.
                commentText = bindingOf(this).etComment.text.toString().trim()
                if (commentText?.isEmpty() == true) {
                    showDefaultToast(getStringOrDefault(R.string.empty))
                } else {
                    // A reply to another reply passes that reply's id and author; otherwise both
                    // are empty.
                    sending = true
                    if (replyTo != null) {
                        viewModel.sendReply(
                            commentId!!,
                            replyTo?.id ?: "",
                            replyTo?.fromId ?: "",
                            commentText!!
                        )
                    } else {
                        viewModel.sendReply(commentId!!, "", "", commentText!!)
                    }
                    // The field is cleared and the keyboard hidden right away, before the result
                    // arrives.
                    bindingOf(this).etComment.setText("")
                    with(bindingOf(this).etComment) {
                        val imm =
                            context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        if (imm.isActive) {
                            imm.hideSoftInputFromWindow(this.windowToken, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Always restarts at page 1; getReplyList then removes every adapter and rebuilds the header
     * and first reply page.
     */
    fun loadReplies() {
        commentDetails?.let { c ->
            page = 1

            viewModel.getReplyList(c.comment?.id ?: "", replyId ?: "", page, 30)
        }

    }

    /**
     * Converts the resource string to a String, returning an empty string when getString yields
     * null.
     */
    private fun getStringOrDefault(id: Int): String {
        val string: String? = getString(id)
        return string ?: ""
    }

    var commentText: String? = null
    /**
     * Set while a reply is being sent, so onFail knows to restore the typed text.
     */
    private var sending = false
    /**
     * Set while a load-more request is pending, so onFail can step page back, e.g. a failed page 3
     * goes back to 2 and the next load-more asks for 3 again.
     */
    private var loadingMore = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            103 -> {
                // Refetches the comment details; the callback adds a new header and reloads page
                // 1.
                commentId?.let {
                    viewModel.getCommentDetails(it)
                }
            }

            127 -> {
                // Removes the like: the count is decremented but never goes below 0, so a count of
                // 0 stays 0.
                commentDetails?.comment?.let {
                    it.isLike = 0
                    it.likeCount = (it.likeCount - 1).coerceAtLeast(0)
                    bindingOf(this).tvLikeCount.text = it.likeCount.toString()
                }
                bindingOf(this).ivLike.setImageResource(R.mipmap.ic_comment_like)

            }

            126 -> {
                commentDetails?.comment?.let {
                    it.isLike = 1
                    // Adds the like; the stored count grows without limit, but the label shows at
                    // most 9999.
                    it.likeCount = it.likeCount + 1
                    bindingOf(this).tvLikeCount.text = it.likeCount.coerceAtMost(9999).toString()
                }
                bindingOf(this).ivLike.setImageResource(R.mipmap.ic_comment_dislike)

            }

            109 -> {
                // Both book-like branches need the header adapter; they update the data and, if
                // row 0 is laid out, rebind that row to swap its icon. If the holder is null, only
                // the data changes. The toast is shown in every case.
                replyListItem?.let {
                    commentDetails?.let { details ->
                        details.book?.isLike = 0
                        var holder = bindingOf(this).rv.findViewHolderForAdapterPosition(0)
                        if (holder != null) {
                            val commentViewHolder = ItemComicDetailCommentListBinding.bind(holder.itemView)
                            commentViewHolder.ivLike.setImageResource(R.mipmap.ic_review_like)
                        }
                    }
                }

                showDefaultToast(getStringOrDefault(R.string.review_dislike_tips))
            }

            108 -> {
                replyListItem?.let {
                    commentDetails?.let { details ->
                        details.book?.isLike = 1
                        var holder = bindingOf(this).rv.findViewHolderForAdapterPosition(0)
                        if (holder != null) {
                            val commentViewHolder = ItemComicDetailCommentListBinding.bind(holder.itemView)
                            commentViewHolder.ivLike.setImageResource(R.mipmap.ic_review_dislike)
                        }
                    }
                }

                NotificationToast.show(
                    this,
                    getStringOrDefault(R.string.review_like_tips)
                )
            }
        }

    }

    override fun likeComment(bean: Bean<Any>) {
        if (bean.code == 200) {
            // A successful response with data true posts code 126, otherwise 127, together with
            // commentId; onEvent's branches for those codes update the like state and views.
            if (bean.data as Boolean) {
                EventUtils.post(
                    BaseEvent(
                        126,
                        commentId
                    )
                )
            } else {
                EventUtils.post(BaseEvent(127, commentId))
            }
        }
    }

    override fun getReplyList(bean: Bean<ReplyList>) {
        // Cleared on any response, so only a thrown failure reaches onFail's page rollback.
        loadingMore = false
        if (bean.code == 200) {
            bean.data?.let {
                it.list?.let { list ->
                    if (replyId != null) {
                        // When targeting a reply, the page number comes from the response rather
                        // than the request, and that value decides whether the list is rebuilt or
                        // appended.
                        page = it.page
                    }
                    // Page 1 rebuilds the list from scratch: all adapters are removed, then the
                    // header and the new page's reply adapter are added.
                    if (page == 1) {
                        adapter?.let {
                            it.adapters.forEach(it::removeAdapter)
                        }
                        replyListItem?.let {
                            adapter?.addAdapter(it)
                        }
                        val replyList = ComicCommentReplyAdapter(this)

                        for (i in 0 until bean.data?.list?.size!!) {
                            val reply = list[i]
                            //记录目标回复的位置索引，用于RecyclerView滚动
                            if (replyId != null) {
                                if (replyId == reply.id) {
                                    // Offset by one for the header row, e.g. the third reply (i =
                                    // 2) sits at row 3.
                                    replyPosition = i + 1
                                }
                            }

                            val replyItem = reply
                            // Each page's replies sit in their own adapter with that page's click
                            // (reply to it) and long-click (login check) handlers; first and later
                            // pages use the same handler classes, so all replies react alike.
                            replyList.onItemClick = ReplyClickListener(it, this, bean)
                            replyList.onItemLongClick =
                                ReplyLoginCheck(it, this, bean)
                            replyList.add(replyItem)
                        }
                        adapter?.addAdapter(replyList)
                    } else {
                        // Later pages append a separate adapter after the existing ones without
                        // touching earlier pages.
                        val replyList = ComicCommentReplyAdapter(this)

                        for (i in 0 until list.size) {
                            val reply = list[i]
                            //记录目标回复的位置索引，用于RecyclerView滚动
                            if (replyId != null) {
                                if (replyId == reply.id) {
                                    replyPosition = i + 1
                                }
                            }

                            val replyItem = reply
                            replyList.onItemClick = ReplyClickListener(it, this, bean)
                            replyList.onItemLongClick = ReplyLoginCheck(it, this, bean)
                            replyList.add(replyItem)
                        }
                        adapter?.addAdapter(replyList)
                    }
                    //滚动到对应回复位置
                    if (replyId != null) {
                        // Cleared before scrolling, so later loads do not scroll again.
                        replyId = null
                        bindingOf(this).rv.scrollToPosition(replyPosition)
                    }
                }
            }

            // With no data on page 1, the list shows only the header and the footer item.
            if (bean.data == null) {
                if (page == 1) {
                    adapter?.let {
                        it.adapters.forEach(it::removeAdapter)
                    }
                    replyListItem?.let {
                        adapter?.addAdapter(it)
                    }
                    footerItem?.let {
                        adapter?.addAdapter(it)
                    }
                }
            }
        }
    }

    override fun sendReply(bean: Bean<Any>) {
        sending = false
        if (bean.code == 200) {
            NotificationToast.show(this, getStringOrDefault(R.string.send))
            // After a successful send, the local reply count is raised by one, shown capped at
            // 9999, and the replies are reloaded from page 1.
            commentDetails?.comment?.let {
                it.count = commentDetails?.comment?.count!! + 1
            }

            bindingOf(this).tvReplyCount.text =
                (commentDetails?.comment?.count!!.coerceAtMost(9999)).toString()
            loadReplies()
        } else {
            // On a non-200 response the text goes back into the field, with the cursor at its end,
            // and the server message is shown.
            bindingOf(this).etComment.setText(commentText)
            bindingOf(this).etComment.setSelection(commentText!!.length)
            showDefaultToast(bean.message)
        }
    }

    companion object {
        const val INITIAL_PAGE = 0

        /**
         * Returns the activity's view binding; every view access in this class goes through it.
         */
        fun bindingOf(activity: ComicCommentDetailsActivity): ActivityComicCommentDetailsBinding {
            return activity.binding
        }
    }

    override fun getCommentDetails(bean: Bean<CommentDetails>) {
        // Success needs both code 200 and non-null data; otherwise the empty-state layout replaces
        // the content.
        if (bean.code == 200 && bean.data != null) {
            commentDetails = bean.data
            commentDetails?.let { commentDetails ->
                commentDetails.comment?.let {
                    bindingOf(this).tvReplyCount.text =
                        (commentDetails.comment?.count!!.coerceAtMost(9999)).toString()
                    // isLike == 1 shows the dislike icon, the same icon choice as event 126.
                    if (commentDetails.comment?.isLike == 1) {
                        bindingOf(this).ivLike.setImageResource(R.mipmap.ic_comment_dislike)
                    } else {
                        bindingOf(this).ivLike.setImageResource(R.mipmap.ic_comment_like)
                    }

                    bindingOf(this).tvLikeCount.text = commentDetails.comment?.likeCount.toString()

                }
            }

            // The header is a one-item adapter holding the comment; the footer adapter is built
            // here but added only when a first page returns no data.
            val item = ComicDetailCommentAdapter(this)
            item.set(listOf(CommentList(commentDetails?.comment)))
            replyListItem = item
            // A click on the header returns true when logged in; otherwise it opens the login flow
            // and returns false.
            item.setOnItemClick { _, _, _, _ ->
                userInfo?.let {
                    true
                } ?: run {
                    ShanYanUtil.openLoginAuth(this@ComicCommentDetailsActivity)
                    false
                }

            }
            footerItem = object : BaseMultipleRecyclerViewAdapter(this) {}
            footerItem?.add(HomeBottomViewHolder(null))
            // The header added here is removed again by the page-1 rebuild in getReplyList, which
            // re-adds replyListItem.
            adapter?.addAdapter(item)

            loadReplies()

            bindingOf(this).llCommentNull.visibility = View.GONE
            bindingOf(this).ll.visibility = View.VISIBLE
        } else {
            bindingOf(this).llCommentNull.visibility = View.VISIBLE
            bindingOf(this).ll.visibility = View.GONE
        }
    }

    override fun onFail(e: Throwable) {
        // Restores the unsent text into the field with the cursor at its end, then clears the
        // flag.
        if (sending) {
            sending = false
            commentText?.let {
                bindingOf(this).etComment.setText(it)
                bindingOf(this).etComment.setSelection(it.length)
            }
        }
        if (loadingMore) {
            loadingMore = false
            // Page 1 is never rolled back, so page stays at least 1.
            if (page > 1) {
                page--
            }
        }
    }

    override fun likeReply(bean: Bean<Any>) {

    }


}
