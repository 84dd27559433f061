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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.valnobex.comic.R
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.comment.CommentDetails
import com.valnobex.comic.mvvm.model.bean.comment.Reply
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.base.framework.ui.BaseActivity
import app.base.framework.ui.ViewModelHelper
import app.base.framework.event.MessageEvent
import app.comic.module.account.LoginState
import app.comic.module.databinding.ComicCommentDetailsBinding
import app.comic.module.databinding.CommentViewHolder
import app.comic.module.mvvm.contract.CommentDetailsView
import app.comic.module.mvvm.contract.CommentDetailsViewModel
import app.comic.module.mvvm.viewmodel.CommentDetailsModel
import app.comic.module.mvvm.ui.adapter.CommentAdapter
import app.comic.module.mvvm.ui.adapter.item.ReplyFooterItem
import app.comic.module.mvvm.ui.adapter.item.ReplyListItem
import app.comic.module.mvvm.ui.adapter.item.ReplyItem
import app.comic.module.mvvm.ui.util.ToastHelper
import app.comic.module.mvvm.ui.util.ToastUtil
import app.comic.module.mvvm.ui.util.StringHelper
import app.comic.module.mvvm.ui.keyboard.KeyboardListener

class ComicCommentDetailsActivity : BaseActivity(), CommentDetailsView {

    var isInputShown = false
    var replyId: String? = null
    var replyPosition = 0
    var commentId: String? = null
    var commentDetails: CommentDetails? = null
    lateinit var viewModel: CommentDetailsViewModel
    var replyListItem: ReplyListItem? = null
    var footerItem: ReplyFooterItem? = null
    var adapter: CommentAdapter? = null
    var page = 0
    var replyTo: Reply? = null
    var userInfo: UserInfo? = null

    override fun initView() {
        LoginState.userInfoResult.observe(this, object : Observer<Any> {
            override fun onChanged(o: Any) {
                val info = o as Bean<UserInfo>
                userInfo = info.data
            }
        })
        setStatusBarTransparent(true)
        // The system status bar height is used as top padding because the status bar is made
        // transparent and content would otherwise draw under it.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        bindingOf(this).fl.setPadding(
            0,
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1,
            0,
            0
        )
        // Page numbering is 1-based; onLoadMore increments from here.
        page = 1
        adapter = CommentAdapter(this)
        bindingOf(this).rv.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        bindingOf(this).rv.adapter = adapter
        viewModel = ViewModelHelper.create(this, CommentDetailsModel::class.java)
        // replyId, when present, is the reply to scroll to once replies load.
        intent.extras?.let {
            commentId = it.getString("commentId")
            replyId = it.getString("replyId")
            commentId?.let {
                viewModel.loadComment(it)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        bindingOf(this).ivBack.setOnClickListener(this)
        //刷新监听
        bindingOf(this).refreshLayout.setRefreshEnabled(true)
        bindingOf(this).refreshLayout.setLoadMoreEnabled(true)
        bindingOf(this).refreshLayout.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                loadReplies()
            }

            override fun onLoadMore() {
                // Load-more never filters by replyId, unlike loadReplies.
                commentDetails?.let { c ->
                    page++
                    viewModel.loadReplies(
                        c.comment?.id,
                        null,
                        page,
                        LoginState.PAGE_SIZE
                    )
                }
            }
        })
        bindingOf(this).tvSend.setOnClickListener(this)
        bindingOf(this).llLike.setOnClickListener(this)
        bindingOf(this).rl.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // While the keyboard is up, the first touch on the content only dismisses it and
                // is consumed, so it does not also click something underneath.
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

        KeyboardListener(this, bindingOf(this).rl).setListener(object : KeyboardListener.Listener {
            // The bottom bar slides down by its own height when the keyboard hides, and back to 0
            // when it shows; isInputShown tracks that state for the touch handler above.
            override fun onHidden() {
                bindingOf(this@ComicCommentDetailsActivity).bottomBar.animate()
                    .translationY((bindingOf(this@ComicCommentDetailsActivity).bottomBar.height).toFloat())
                    .setDuration(300).start()
                isInputShown = false
            }

            override fun onShown(i: Int) {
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
                            // 20 ms one-shot with amplitude -1 asks for the device's default
                            // strength; the branch below covers devices older than API 26, which
                            // lack VibrationEffect.
                            vibrator.vibrate(VibrationEffect.createOneShot(20L, -1))
                        } else {
                            vibrator.vibrate(20L)
                        }
                    }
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
                    ToastHelper.requireLogin(this)
                }

            }

            R.id.ll_comment -> {
                if (userInfo != null) {
                    // Clearing replyTo makes the next send a direct reply to the comment rather
                    // than to another reply.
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
                    ToastHelper.requireLogin(this)
                }

            }

            R.id.tv_send -> {
                // Kept in a field so a failed send can put the text back into the input.
                commentText = bindingOf(this).etComment.text.toString().trim()
                if (commentText?.isEmpty() == true) {
                    ToastUtil.show(getStringOrDefault(R.string.empty))
                } else {
                    // A reply to another reply passes that reply's id and author; otherwise both
                    // are null.
                    if (replyTo != null) {
                        viewModel.sendReply(
                            commentId!!,
                            replyTo?.id,
                            replyTo?.fromId,
                            commentText!!
                        )
                    } else {
                        viewModel.sendReply(commentId!!, null, null, commentText!!)
                    }
                    // The input is cleared before the result arrives; onReplySubmitted restores it
                    // on failure.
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
     * Restarts at page 1; does nothing until comment details have loaded.
     */
    fun loadReplies() {
        commentDetails?.let { c ->
            page = 1

            viewModel.loadReplies(c.comment?.id, replyId, page, LoginState.PAGE_SIZE)
        }

    }

    private fun getStringOrDefault(id: Int): String {
        val string: String? = getString(id)
        // Falls back to an empty string so callers always get a non-null value.
        return if (string != null) StringHelper.orDefault(string, "") else ""
    }

    var commentText: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent<Any>) {
        when (event.code) {
            103 -> {
                // Code 103 reloads the whole comment, which in turn reloads the reply list from
                // page 1.
                commentId?.let {
                    viewModel.loadComment(it)
                }
            }

            127 -> {
                // Code 127 marks the comment as not liked locally; the count is floored at zero so
                // a stale value never shows a negative number.
                commentDetails?.comment?.let {
                    it.isLike = 0
                    it.likeCount = (it.likeCount - 1).coerceAtLeast(0)
                    bindingOf(this).tvLikeCount.text = it.likeCount.toString()
                }
                bindingOf(this).ivLike.setImageResource(R.mipmap.ic_comment_like)

            }

            126 -> {
                // Code 126 marks the comment as liked; the stored count grows unbounded but the
                // label is capped, e.g. 10000 shows as 9999.
                commentDetails?.comment?.let {
                    it.isLike = 1
                    it.likeCount = it.likeCount + 1
                    bindingOf(this).tvLikeCount.text = it.likeCount.coerceAtMost(9999).toString()
                }
                bindingOf(this).ivLike.setImageResource(R.mipmap.ic_comment_dislike)

            }

            109 -> {
                replyListItem?.let {
                    it.value?.let { details ->
                        details.book?.isLike = 0
                        var holder = replyListItem?.viewHolder()
                        if (holder != null) {
                            val commentViewHolder = holder as CommentViewHolder
                            commentViewHolder.likeIcon?.setImageResource(R.mipmap.ic_review_like)
                        }
                    }
                }

                ToastUtil.show(getStringOrDefault(R.string.review_dislike_tips))
            }

            108 -> {
                replyListItem?.let {
                    it.value?.let { details ->
                        details.book?.isLike = 1
                        var holder = replyListItem?.viewHolder()
                        if (holder != null) {
                            val commentViewHolder = holder as CommentViewHolder
                            commentViewHolder.likeIcon?.setImageResource(R.mipmap.ic_review_dislike)
                        }
                    }
                }

                ToastUtil.show(
                    this,
                    getStringOrDefault(R.string.review_like_tips)
                )
            }
        }

    }

    override fun onCommentLikeResult(bean: Bean<Any>) {
        if (bean.code == 200) {
            // The server's boolean decides the new state: true posts 126 (liked), false posts 127
            // (not liked).
            if (bean.data as Boolean) {
                EventBus.getDefault().post(
                    MessageEvent(
                        126,
                        commentId
                    )
                )
            } else {
                // The like result is rebroadcast as an event rather than applied here, so every
                // subscriber holding this comment, this screen included, updates from the same
                // event.
                EventBus.getDefault().post(MessageEvent(127, commentId))
            }
        }
    }

    override fun onReplyList(bean: Bean<ReplyList>) {
        if (bean.code == 200) {
            bean.data?.let {
                it.list?.let { list ->
                    if (replyId != null) {
                        // When opened to a specific reply, the server's page replaces the local
                        // counter, so the first-page branch runs only if the target reply is on
                        // page 1.
                        page = it.page
                    }
                    // On the first page the list is rebuilt from scratch: cleared, then the
                    // comment header re-added, so the header always sits at position 0 and replies
                    // start at 1.
                    if (page == 1) {
                        adapter?.let {
                            it.items.clear()
                            it.notifyDataSetChanged()
                        }
                        replyListItem?.let {
                            adapter?.addItem(it)
                        }
                        val replyList = ArrayList<ReplyItem>()

                        for (i in 0 until bean.data?.list?.size!!) {
                            val reply = list[i]
                            //记录目标回复的位置索引，用于RecyclerView滚动
                            if (replyId != null) {
                                if (replyId == reply.id) {
                                    // Offset by one because the comment header occupies adapter
                                    // position 0; e.g. the third reply in the list (i = 2) is
                                    // scrolled to at position 3.
                                    replyPosition = i + 1
                                }
                            }

                            val replyItem = ReplyItem(reply)
                            // First-page replies get the first-page click handlers; later pages
                            // get the plain handlers, so items from different pages may react
                            // differently.
                            replyItem.replyClick = FirstPageReplyClickHandler(it, this, bean)
                            replyItem.replyLongClick =
                                FirstPageReplyLongClickHandler(it, this, bean)
                            replyList.add(replyItem)
                        }
                        adapter?.setItems(replyList)
                    } else {
                        val replyList = ArrayList<ReplyItem>()

                        for (i in 0 until list.size) {
                            val reply = list[i]
                            //记录目标回复的位置索引，用于RecyclerView滚动
                            if (replyId != null) {
                                if (replyId == reply.id) {
                                    replyPosition = i + 1
                                }
                            }

                            val replyItem = ReplyItem(reply)
                            replyItem.replyClick = ReplyClickHandler(it, this, bean)
                            replyItem.replyLongClick = ReplyLongClickHandler(it, this, bean)
                            replyList.add(replyItem)
                        }
                        adapter?.setItems(replyList)
                    }
                    //滚动到对应回复位置
                    if (replyId != null) {
                        // Cleared before scrolling so the jump happens only once; later refreshes
                        // and load-more pages then load from page 1 without the reply filter.
                        replyId = null
                        bindingOf(this).rv.scrollToPosition(replyPosition)
                    }
                }
            }

            // A successful response with no data still resets page 1 to show the header plus the
            // footer item, in place of an empty list.
            if (bean.data == null) {
                if (page == 1) {
                    adapter?.let {
                        it.items.clear()
                        it.notifyDataSetChanged()
                    }
                    replyListItem?.let {
                        adapter?.addItem(it)
                    }
                    footerItem?.let {
                        adapter?.addItem(it)
                    }
                }
            }
        }
    }

    override fun onReplySubmitted(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtil.show(this, getStringOrDefault(R.string.send))
            commentDetails?.comment?.let {
                // The reply count is bumped locally instead of refetching the comment, then the
                // list reloads from page 1 so the new reply appears.
                it.count = commentDetails?.comment?.count!! + 1
            }

            bindingOf(this).tvReplyCount.text =
                (commentDetails?.comment?.count!!.coerceAtMost(9999)).toString()
            loadReplies()
        } else {
            // On failure the sent text is restored and the cursor placed at its end.
            bindingOf(this).etComment.setText(commentText)
            bindingOf(this).etComment.setSelection(commentText!!.length)
            ToastUtil.show(bean.msg)
        }
    }

    companion object {
        const val INITIAL_PAGE = 0

        fun bindingOf(activity: ComicCommentDetailsActivity): ComicCommentDetailsBinding {
            return activity.viewBinding() as ComicCommentDetailsBinding
        }
    }

    override fun onCommentDetails(bean: Bean<CommentDetails>) {
        // Details are only applied when data is present; otherwise the empty-state view is shown
        // and the content hidden.
        if (bean.code == 200 && bean.data != null) {
            commentDetails = bean.data
            commentDetails?.let { commentDetails ->
                commentDetails.comment?.let {
                    bindingOf(this).tvReplyCount.text =
                        (commentDetails.comment?.count!!.coerceAtMost(9999)).toString()
                    if (commentDetails.comment?.isLike == 1) {
                        bindingOf(this).ivLike.setImageResource(R.mipmap.ic_comment_dislike)
                    } else {
                        bindingOf(this).ivLike.setImageResource(R.mipmap.ic_comment_like)
                    }

                    bindingOf(this).tvLikeCount.text = commentDetails.comment?.likeCount.toString()

                }
            }

            // The comment header item is created here and re-added on every first-page reload, so
            // it survives the list being cleared.
            val item = ReplyListItem(commentDetails)
            replyListItem = item
            // Actions on the header check login first and prompt to log in when no user info is
            // known.
            item.checker = object : ReplyListItem.Checker {
                override fun check(): Boolean {
                    return userInfo?.let {
                        true
                    } ?: run {
                        ToastHelper.requireLogin(this@ComicCommentDetailsActivity)
                        false
                    }
                }

            }
            footerItem = ReplyFooterItem(null)
            adapter?.addItem(item)

            loadReplies()

            bindingOf(this).llCommentNull.visibility = View.GONE
            bindingOf(this).ll.visibility = View.VISIBLE
        } else {
            bindingOf(this).llCommentNull.visibility = View.VISIBLE
            bindingOf(this).ll.visibility = View.GONE
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun createViewBinding(): ViewBinding {
        return ComicCommentDetailsBinding.bind(
            layoutInflater.inflate(
                R.layout.comic_comment_details,
                null, false
            )
        )
    }

    override fun onLikeChanged(bean: Bean<Any>) {

    }


}
