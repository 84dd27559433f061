/*
 * Shows the comments for one comic under a collapsing header, and lets a signed-in user post a new
 * comment. The header is filled from a comic passed as JSON in the intent extras. initView sets up
 * the header, adapter and view model and then loads the hot tab. Results come back through the
 * CommentListView callbacks. The fields page, currentTab and loadingMore are shared by refresh,
 * load-more, tab switching and error handling. EventBus like and unlike events update the matching
 * rows in place.
 */
package com.valnobex.comic.mvvm.view.activity

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.iBookStar.R
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.comment.Comment
import com.valnobex.comic.mvvm.model.bean.comment.CommentList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.app.comic.databinding.ActivityComicCommentListBinding
import com.app.comic.mvvm.contract.CommentListView
import com.app.comic.mvvm.contract.CommentListViewModel
import com.app.comic.mvvm.viewmodel.CommentListViewModelImpl
import com.app.comic.mvvm.ui.adapter.CommentAdapter
import com.app.comic.mvvm.ui.util.StringUtils
import com.app.comic.mvvm.ui.util.ToastHelper
import com.app.comic.mvvm.ui.util.ToastUtil
import com.app.comic.mvvm.ui.widget.KeyboardListener
import com.app.comic.user.UserManager
import com.common.lib.base.BaseActivity
import com.common.lib.base.ViewModelHelper
import com.common.lib.event.MessageEvent
import com.common.lib.util.GsonUtils
import com.common.lib.util.StatusBarUtils
import com.common.lib.widget.tag.TagItem
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.math.abs
import kotlin.math.max

class ComicCommentListActivity : BaseActivity<ActivityComicCommentListBinding>(), CommentListView {


    /**
     * Assigned in initView before the first loadComments call; any request made before that would
     * throw.
     */
    private lateinit var commentListViewModel: CommentListViewModel
    private var adapter: CommentAdapter? = null

    // 1: newest comments tab, 2: hottest comments tab
    private var currentTab = 0
    /**
     * onCommentsLoaded treats 1 as a fresh list and any other value as an appended page.
     */
    private var page = INITIAL_PAGE
    /**
     * Parsed from the "comic" extra. Every list request is guarded by comic?.id, so without it
     * nothing loads.
     */
    private var comic: Comic? = null
    /**
     * Mirrors UserManager.userData. A null value makes the comment button show the login prompt
     * instead of posting.
     */
    private var userInfo: UserInfo? = null
    /**
     * Kept after the input is cleared so a failed post can put the text back.
     */
    private var commentContent: String? = null
    /**
     * Set by the KeyboardListener callbacks and read by the touch listener on rl.
     */
    private var keyboardVisible = false
    /**
     * True from a load-more request until its result or error arrives; only then does onError step
     * page back.
     */
    private var loadingMore = false


    override fun createBinding(): ActivityComicCommentListBinding {
        return ActivityComicCommentListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Keeps userInfo and the adapter's copy in step with the login state.
        UserManager.userData.observe(this, Observer<Bean<UserInfo>> {
            userInfo = it.data
            adapter?.userInfo = userInfo
        })

        StatusBarUtils.setPadding(this, binding.fl)

        // The minimum height is the collapsed header height: 57dp plus the status bar. For
        // example, density 3 and a 72px bar give 171 + 72 = 243px. The top padding pushes content
        // 70dp below the bar.
        binding.cl.minimumHeight = (57 * resources.displayMetrics.density).toInt() + StatusBarUtils.getHeight(this)
        binding.cl.setPadding(0, (70 * resources.displayMetrics.density).toInt() + StatusBarUtils.getHeight(this), 0, 0)

        // 获取传递过来的数据
        intent.extras?.let {
            it.getString("comic")?.let {json->
                comic = GsonUtils.fromJson(json, Comic::class.java)
                // Loads the thumbnail with a blur transformation for the header background.
                Glide.with(this).load(comic?.gethThumb()).apply {
                    transform(BlurTransformation(this@ComicCommentListActivity, 5, 5))
                }.into(binding.ivCover)
                binding.tvTitle.text = comic?.title
                binding.tvTopName.text = comic?.title

                comic?.categories?.let { list ->
                    val tagList = ArrayList<TagItem>()
                    // Each category becomes a tag with a rounded stroke background and white text.
                    for (i in list.indices) {
                        TagItem(list[i]).apply {
                            color = R.drawable.view_stroke_round_btn_bg
                            textColor = ContextCompat.getColor(this@ComicCommentListActivity, R.color.color_FFFFFF)
                            tagList.add(this)
                        }
                    }
                    binding.tvTags.setTags(tagList)
                }

                // Heat is capped for display, so a heat of 1250000 shows as 999999.
                binding.tvHeat.text = "热度：" + comic?.let { Math.min(it.heat, 999999) }
                binding.tvDesc.text = comic?.describe

            }
        }


        adapter = CommentAdapter(this)
        binding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rv.adapter = adapter
        // With no item animator, notifyItemChanged from like events redraws rows without a change
        // animation.
        binding.rv.itemAnimator = null
        commentListViewModel = ViewModelHelper.get(this, CommentListViewModelImpl::class.java)


        // Set directly rather than through switchTab, so no tab restyling runs here; the first
        // request uses the hot tab.
        currentTab = 2
        loadComments()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.abl.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // The content fades out over a third of the app bar height. For example, with
                // height 900 and offset -150, alpha is 1 - 150/300 = 0.5. The top title fades in
                // over half the height, so an offset of -225 gives 0.5.
                binding.cl.alpha = 1 - abs(verticalOffset * 1.0f) / (binding.abl.height / 3.0F)
                binding.tvTopName.alpha = abs(verticalOffset * 1.0f) / (binding.abl.height / 2.0F)
                // The cover and top view move at half the scroll speed, which gives a parallax
                // effect.
                binding.ivCover.translationY = verticalOffset / 2.0F
                binding.vTop.translationY = verticalOffset / 2.0F

            }
        })

        binding.ivShare.setOnClickListener(this)
        binding.tvComment.setOnClickListener(this)
        binding.tvNew.setOnClickListener(this)
        binding.tvHot.setOnClickListener(this)

        binding.refresh.isRefreshEnabled = true
        binding.refresh.isLoadMoreEnabled = true
        binding.refresh.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            override fun onRefresh() {
                // loadComments then sets page to 1 before it sends the request.
                page = INITIAL_PAGE
                loadComments()
            }

            override fun onLoadMore() {
                // Moved forward before the request; onError moves it back if this request fails.
                // Pages hold 30 items.
                page++
                loadingMore = true
                comic?.id?.let {
                    commentListViewModel.loadCommentList(it, currentTab, page, 30)
                }
            }

        })

        // While the keyboard is up, a touch down hides it and consumes the event; otherwise the
        // event passes on.
        binding.rl.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return if (event?.action == MotionEvent.ACTION_DOWN && keyboardVisible) {
                    val comment = binding.etComment
                    val imm = comment.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(comment.windowToken, 0)
                    }
                    true
                } else false
            }

        })

        // Fades bottomMask in or out with the keyboard and records its state.
        KeyboardListener(this, binding.rl).setOnKeyboardChangeListener(object : KeyboardListener.Listener {
            override fun onKeyboardShown(kbHeight: Int) {
                binding.bottomMask.animate().alpha(1F).start()
                keyboardVisible = true
            }

            override fun onKeyboardHidden() {
                binding.bottomMask.animate().alpha(0F).start()
                keyboardVisible = false
            }

        })

        binding.tvBack.setOnClickListener(this)


    }

    override fun onClick(v: View) {
        when(v.id) {
            // Back is matched by resource id; the other branches use the binding's view ids.
            R.id.iv_back -> finish()
            binding.tvNew.id -> switchTab(1)
            binding.tvComment.id -> {
                // Only a signed-in user can post; otherwise the login prompt is shown.
                userInfo?.let {

                    // Trimmed, so input made only of spaces counts as empty and is rejected with a
                    // toast.
                    commentContent = binding.etComment.text.toString().trim()
                    if (commentContent == "") {
                        ToastUtil.showToast(StringUtils.getOrDefault(getString(R.string.err_empty_comment), ""))
                        return
                    }

                    commentListViewModel.postComment(comic?.id!!, null, commentContent!!)
                    // The input is cleared at once; onCommentPosted restores it from
                    // commentContent if posting fails.
                    binding.etComment.setText("")
                    val imm = binding.etComment.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(binding.etComment.windowToken, 0);
                    }

                } ?: ToastHelper.showLogin(this)

            }

            binding.tvHot.id -> switchTab(2)

        }

    }

    /**
     * Does nothing if the tab is already selected. Otherwise it styles the chosen header larger,
     * bold and dark with its indicator shown, and dims the other header. It then clears the list
     * and reloads page 1. A type other than 1 or 2 skips the styling but still sets currentTab and
     * reloads.
     */
    fun switchTab(type: Int)  {
        if (currentTab == type) {
            return
        }

        when(type) {
            1 -> {
                binding.tvHot.setTextColor(ContextCompat.getColor(this, R.color.color_5A677A))
                binding.tvHot.textSize = 17f
                binding.tvHot.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.ivHot.visibility = View.GONE

                binding.tvNew.setTextColor(ContextCompat.getColor(this, R.color.color_170C1D))
                binding.tvNew.textSize = 19f
                binding.tvNew.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.ivNew.visibility = View.VISIBLE
            }

            2 -> {
                binding.tvHot.setTextColor(ContextCompat.getColor(this, R.color.color_170C1D))
                binding.tvHot.textSize = 19f
                binding.tvHot.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                binding.ivHot.visibility = View.VISIBLE

                binding.tvNew.setTextColor(ContextCompat.getColor(this, R.color.color_5A677A))
                binding.tvNew.textSize = 17f
                binding.tvNew.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.ivNew.visibility = View.GONE
            }
        }

        currentTab = type
        adapter?.clear()
        loadComments()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent<Any>) {
        when(event.code) {
            // comment liked
            126 -> {
                val index = adapter?.findPosition(event.data as String)
                val comment = if (index != null) getCommentAt(index) else null
                comment?.let {
                    it.like = 1
                    it.likeCount = it.likeCount + 1
                    adapter?.notifyItemChanged(index!!)
                }
            }

            // comment like cancelled
            127 -> {
                val index = adapter?.findPosition(event.data as String)
                val comment = if (index != null) getCommentAt(index) else null
                comment?.let {
                    it.like = 0
                    // Floored at zero, so unliking a comment whose count is 0 leaves it at 0.
                    it.likeCount = max(it.likeCount - 1, 0)
                    adapter?.notifyItemChanged(index!!)
                }
            }

            103 -> {
                loadComments()
            }

        }
    }



    /**
     * Always restarts at page 1 of the current tab, whatever page was before.
     */
    fun loadComments() {
        page = 1
        comic?.id?.let {
            commentListViewModel.loadCommentList(it, currentTab, page, 30)
        }
    }

    /**
     * Only code 200 is handled. A non-empty page 1 replaces the list and a later page is appended.
     * An empty page 1 clears the list and shows the empty view, while an empty later page leaves
     * the list unchanged.
     */
    override fun onCommentsLoaded(bean: Bean<List<CommentList>>) {
        loadingMore = false

        if (bean.code == 200) {
            if (bean.getData() != null && bean.getData()?.size!! > 0) {
                if (page == 1) {
                    adapter?.refresh(bean.getData()!!)
                } else {
                    adapter?.append(bean.getData()!!)
                }
                binding.llCommentNull.visibility = View.GONE
            } else {
                if (page == 1) {
                    adapter?.clear()
                    binding.llCommentNull.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * On success the list reloads from page 1 so the new comment appears. On failure the saved
     * text goes back into the input with the cursor at its end, and the server message is shown.
     */
    override fun onCommentPosted(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtil.show(this, StringUtils.getOrDefault(getString(R.string.success_post_comment), ""))
            loadComments()
        } else {
            binding.etComment.setText(commentContent)
            binding.etComment.setSelection(commentContent!!.length)
            ToastUtil.showToast(bean.getMsg())
        }
    }

    override fun onCommentLiked(bean: Bean<Any>) {
    }

    /**
     * Only a failed load-more moves page back. For example, if page 3 fails, page becomes 2, so
     * the next load-more asks for 3 again. A failed first-page load leaves page as it is.
     */
    override fun onError(e: Throwable) {
        if (loadingMore) {
            loadingMore = false
            if (page > 1) {
                page--
            }
        }
    }

    /**
     * Looks up the adapter's list row at index and returns its comment; a negative index or a
     * missing adapter or row gives null.
     */
    fun getCommentAt(index: Int): Comment? {
        if (index < 0) {
            return null
        }
        val commentList = adapter?.list?.get(index)
        if (commentList != null) {
            return commentList.getComment()
        }

        return null
    }

    companion object {
        /**
         * The value page starts at, also set on refresh; loadComments then replaces it with 1.
         */
        const val INITIAL_PAGE = 0
    }

}
