/*
 * Shows a comic's comments and a box for posting new ones, acting as the view for both a comment
 * view model and a task view model. init loads the first page of comments for comicId, and the
 * view model answers through getCommentList, sendComment or onFail. Sending keeps the trimmed text
 * in sendText and clears the input. A failed send puts that text back, and a successful one may
 * report a finished task, whose result is posted as an event.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.FragmentComicDetailCommentBinding
import com.valnobex.comic.mvvm.contract.CommentContract
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.bean.FinishTaskBean
import com.valnobex.comic.mvvm.model.bean.Task
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.comment.CommentList
import com.valnobex.comic.mvvm.view.activity.ComicCommentDetailsActivity
import com.valnobex.comic.mvvm.view.adapter.ComicDetailCommentAdapter
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.TaskUtils
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.viewmodel.CommentListViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.MyTaskViewModelImpl

class ComicDetailCommentFragment :
    BaseFragment<FragmentComicDetailCommentBinding>(),
    CommentContract.CommentListView,
    MyContract.MyTaskView {

    private val bindingLazy = inflater(FragmentComicDetailCommentBinding::inflate)

    /**
     * Created on first use; build(this) passes this fragment in as the view that receives the
     * results.
     */
    private val viewModel: CommentContract.CommentListViewModel by lazy {
        ViewModelProvider(this).get(CommentListViewModelImpl::class.java).also {
            it.build(this)
        }
    }

    private val taskViewModel: MyContract.MyTaskViewModel by lazy {
        ViewModelProvider(this).get(MyTaskViewModelImpl::class.java).also {
            it.build(this)
        }
    }

    private val adapter by lazy { ComicDetailCommentAdapter(requireContext) }

    /**
     * type and page go into each list request; page is never changed here, so getCommentList
     * always takes its replace branch.
     */
    private var type = 1

    private var page = 1

    /**
     * Holds the last submitted text until a send succeeds, so onFail and sendComment can restore
     * it into the input.
     */
    private var sendText = ""

    private var userInfo: UserInfo? = null

    /**
     * Read by init for the first request and by every send, so it must be set before init runs.
     */
    var comicId = ""

    override val binding: FragmentComicDetailCommentBinding get() {
        return bindingLazy.value
    }

    override fun init() {
        // Keeps userInfo in step with the shared user data, updating only when UserUtils reports a
        // change; while it is null, the send button opens login instead of posting.
        Constant.userInfo.observe(this) {
            if (UserUtils.userInfoIsChange(userInfo, it.data)) {
                userInfo = it.data
            }
        }
        binding.sv2.adapter = adapter
        binding.sv2.layoutManager = LinearLayoutManager(context)
        // Requests the first page with a page size of 30.
        viewModel.getCommentList(comicId, type, page, 30)
    }

    override fun setListeners() {
        binding.tvSend.setOnClickListener(this)
        binding.flKeyBord.setOnClickListener(this)
        binding.ivNotData.setOnClickListener(this)
        // Only clicks on the view with id cl open the detail screen, passing the comment's id,
        // which may be null, as commentId.
        adapter.setOnItemClick { v, _, data, _ -> if (v.id == R.id.cl) startActivity(Intent(requireContext, ComicCommentDetailsActivity::class.java).putExtra("commentId", data.comment?.id)) }
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only recolours the send button for empty versus non-empty input; it stays clickable,
            // and onClick checks the length itself.
            override fun afterTextChanged(s: Editable?) {
                binding.tvSend.setTextColor(
                    if (s.toString().isNotEmpty()) {
                        ContextCompat.getColor(requireContext, R.color.FAFCFC)
                    } else {
                        ContextCompat.getColor(requireContext, R.color._8EE4FA)
                    }
                )
            }
        })

        binding.etComment.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            Tracker.onFocusChange(v, hasFocus)
            if (!hasFocus) {
                ViewUtils.hideKeyboard(binding.etComment)
            }
        }
    }

    override fun onFail(e: Throwable) {
        // Restores the text only when a send is pending and the box is still empty, so anything
        // typed since is not overwritten; the toast also shows only in that case, and other
        // failures stay silent.
        if (sendText.isNotEmpty() && binding.etComment.text.isEmpty()) {
            binding.etComment.setText(sendText)
            binding.etComment.setSelection(sendText.length)
            showDefaultToast(e.message ?: "")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send -> {
                if (userInfo == null) {
                    ShanYanUtil.openLoginAuth(activity)
                } else {
                    // Trimming means whitespace-only input sends nothing; the box is cleared
                    // before the result arrives, and sendComment or onFail refills it if the send
                    // fails.
                    sendText = binding.etComment.text.toString().trim()
                    if (sendText.length > 0) {
                        viewModel.sendComment(comicId, null, sendText)
                        binding.etComment.setText("")
                        ViewUtils.hideKeyboard(binding.etComment)
                    }
                }
            }
            R.id.iv_not_data, R.id.fl_key_bord -> {
                ViewUtils.hideKeyboard(binding.etComment)
            }
        }
    }

    override fun getCommentList(bean: Bean<List<CommentList>>) {
        if (bean.code == 200) {
            val list = bean.data
            if (list != null && list.isNotEmpty()) {
                // The first page replaces the list and later pages append to it.
                if (page == 1) {
                    adapter.set(list)
                } else {
                    adapter.add(list)
                }
                binding.groupNotData.visibility = View.GONE
                binding.sv2.visibility = View.VISIBLE
            } else {
                // A null or empty list clears the adapter and swaps the list for the empty-state
                // group.
                adapter.clear()
                binding.sv2.visibility = View.GONE
                binding.groupNotData.visibility = View.VISIBLE
            }
        } else {
            // Non-200 codes show the empty state but leave the list and its items as they were.
            binding.groupNotData.visibility = View.VISIBLE
        }
    }

    override fun sendComment(bean: Bean<Any>) {
        if (bean.code == 200) {
            sendText = ""
            showDefaultToast(getString(R.string.comment_send_success))
            // TaskUtils decides whether this comment counts toward the task reported as "3".
            if (TaskUtils.commentTask()) {
                taskViewModel.finishTask("3")
            }
        } else {
            // sendText is kept, so tapping send again re-submits the same text.
            binding.etComment.setText(sendText)
            binding.etComment.setSelection(sendText.length)
            showDefaultToast(bean.message)
        }
    }

    override fun getTaskList(bean: Bean<Task>) {

    }

    override fun finishTask(bean: Bean<FinishTaskBean>) {
        if (bean.code == 200) {
            // Posts a BaseEvent with code 122 carrying the returned task data; non-200 results are
            // dropped.
            EventUtils.post(BaseEvent(122, bean.data))
        }
    }

    override fun likeComment(bean: Bean<Any>) {

    }
}
