package com.valnobex.comic.mvvm.view.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.base.BaseExtension.cancelOnceAnimation
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.SizeUtils
import com.valnobex.comic.databinding.FragmentMessageSystemBinding
import com.valnobex.comic.mvvm.contract.MessageContract
import com.valnobex.comic.mvvm.model.bean.message.InteractMessage
import com.valnobex.comic.mvvm.model.bean.message.MessageList
import com.valnobex.comic.mvvm.model.bean.message.SystemMessage
import com.valnobex.comic.mvvm.view.activity.MessageDetailsActivity
import com.valnobex.comic.mvvm.view.adapter.MessageSystemAdapter
import com.valnobex.comic.mvvm.viewmodel.MessageViewModelImpl

//系统消息
class MessageSystemFragment : BaseFragment<FragmentMessageSystemBinding>(), MessageContract.MessageView {

    var onSystemUnread : ((Int)->Unit)? = null
    private var page = 0
    override val binding: FragmentMessageSystemBinding by inflate(FragmentMessageSystemBinding::inflate)
    private val viewModel: MessageContract.MessageViewModel by lazy {
        ViewModelProvider(this).get(MessageViewModelImpl::class.java).apply { build(this@MessageSystemFragment) }
    }
    private val adapter: com.valnobex.comic.mvvm.view.adapter.MessageSystemAdapter by lazy { MessageSystemAdapter(
        requireContext
    ) }
    private var messageId : String = ""

    override fun init() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext)
        binding.rv.adapter = adapter
        refresh()
    }

    override fun setListeners() {
        binding.sl.setLoadMoreEnabled(true).setRefreshEnabled(true)
            .setOnRefresh { refresh() }
            .setOnLoadMore {
                page++
                viewModel.getSystemMessageList(page,30)
            }

        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val holderPosition = parent.getChildAdapterPosition(view)
                //设置间距
                when (holderPosition) {
                    0->outRect.top = SizeUtils.getPx(16.0f).toInt()
                    adapter.itemCount-1 -> outRect.bottom = SizeUtils.getPx(36.0f).toInt()
                }

            }
        })
        adapter.setOnItemClick { _, _, bean, _ -> run {
            if (bean.isRead == 0){
                viewModel.setRead(bean.id)
                messageId = bean.id?:""
                binding.rv.cancelOnceAnimation()
            }
            startActivity(Intent(requireContext, MessageDetailsActivity::class.java).putExtra("data", bean.asJson()))
        } }
    }
    private fun refresh(){
        page = 1
        viewModel.getSystemMessageList(page,30)
    }

    fun clearAllUnread(){
        adapter.clearAllUnread()
        onSystemUnread?.invoke(0)
    }
    override fun getSystemMessageList(bean: Bean<MessageList<SystemMessage>>) {
        if (bean.code == 200){
            bean.data?.list?.takeIf { it.isNotEmpty() }?.let {
                if (page == 1)adapter.set(it)
                else adapter.add(it)
            }
            onSystemUnread?.invoke(bean.data?.unread?:0)
        }else {
            if (page == 1) adapter.clear()
            onSystemUnread?.invoke(0)
        }
        refreshPage()
    }
    private fun refreshPage(){
        binding.ivNoData.isGone = adapter.itemCount > 0
        binding.rv.isVisible = adapter.itemCount > 0
    }

    override fun setRead(bean: Bean<Any>) {
        adapter.clearUnread(messageId)
    }

    override fun getInteractMessageList(bean: Bean<MessageList<InteractMessage>>) {

    }

    override fun onClick(v: View) {

    }

    override fun onFail(e: Throwable) {
        if (page > 1) page--
    }
}
