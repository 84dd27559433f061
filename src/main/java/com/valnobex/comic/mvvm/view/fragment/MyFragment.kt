/*
 * Builds the "my" tab: a header showing the signed-in user's avatar, nickname, ID, VIP tag and
 * sign-in button, plus a four-column grid of eight shortcut entries. The header is redrawn from
 * the shared Constant.userInfo observer only when the cached userInfo differs from what arrives.
 * The home view model is queried on each resume, on pull-to-refresh and when the tab is shown
 * again, and its home callback updates the unread count on the message entry. Clicks on the header
 * and grid open other screens, and some of them send a logged-out user to the login flow first.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.FragmentHomeMyBinding
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.MyItemBean
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.message.MyInfo
import com.valnobex.comic.mvvm.view.activity.BusinessActivity
import com.valnobex.comic.mvvm.view.activity.FaceBackActivity
import com.valnobex.comic.mvvm.view.activity.MessageActivity
import com.valnobex.comic.mvvm.view.activity.PrivacyActivity
import com.valnobex.comic.mvvm.view.activity.ServiceActivity
import com.valnobex.comic.mvvm.view.activity.SettingActivity
import com.valnobex.comic.mvvm.view.activity.SettingEditActivity
import com.valnobex.comic.mvvm.view.activity.TeenagerActivity
import com.valnobex.comic.mvvm.view.activity.WelfareActivity
import com.valnobex.comic.mvvm.view.adapter.MyItemAdapter
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.viewmodel.MyHomeViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserRefreshViewModelImpl

/**
 * 首页——我的  Fragment
 */
class MyFragment : BaseFragment<FragmentHomeMyBinding>(), UserContract.UserRefreshView, MyContract.MyHomeView {
    /**
     * Last user shown in the header. The observer compares new data against it, and null means
     * nobody is shown as logged in, which the click handlers use to choose login over navigation.
     */
    private var userInfo: UserInfo? = null
    override val binding: FragmentHomeMyBinding by inflater(FragmentHomeMyBinding::inflate)

    /**
     * Created on first use, so the fragment must already have a context when init first touches
     * it.
     */
    private val adapter: MyItemAdapter by lazy {
        MyItemAdapter(requireContext)
    }

    /**
     * Both view models are lazy and scoped to this fragment; build registers this fragment as the
     * receiver of their result callbacks before the first request is made.
     */
    private val viewModel: UserContract.UserRefreshViewModel by lazy {
        ViewModelProvider(this).get(UserRefreshViewModelImpl::class.java).apply {
            build(this@MyFragment)
        }
    }
    private val homeViewModel: MyContract.MyHomeViewModel by lazy {
        ViewModelProvider(this).get(MyHomeViewModelImpl::class.java).apply {
            build(this@MyFragment)
        }
    }

    override fun init() {
        // Redraws only when something changed: with a cached user, only if userInfoIsChange
        // reports a difference; with none, only once non-null data arrives, so repeated emissions
        // of the same user cause no redraw.
        Constant.userInfo.observe(this) {
            if (userInfo != null) {
                if (UserUtils.userInfoIsChange(userInfo, it.data)) {
                    userInfo = it.data
                    initUserInfo()
                }
            } else {
                if (it.data != null) {
                    userInfo = it.data
                    initUserInfo()
                }
            }
        }
        ViewUtils.paddingTopByStatusBar(binding.tv1)

        // Four columns with eight entries gives two rows.
        binding.rv.layoutManager = GridLayoutManager(this.context, 4)
        binding.rv.adapter = adapter
        // With no item animator, the notifyItemChanged in home swaps the badge in place without a
        // change animation.
        binding.rv.itemAnimator = null
        // Titles and icons pair by index, and that index is also the position that setOnItemClick
        // switches on and that home uses for the message entry (1). Reordering one list means
        // changing all of them, and iconList must be at least as long as titleList or the loop
        // below throws.
        val titleList = mutableListOf("我的钱包", "消息中心", "隐私模式", "设置", "意见反馈", "在线客服", "商务合作", "青少年模式")
        val iconList = mutableListOf(R.mipmap.icon_my_wallet, R.mipmap.icon_my_message, R.mipmap.icon_my_privacy, R.mipmap.icon_my_setting, R.mipmap.icon_my_face_back, R.mipmap.icon_my_service_online, R.mipmap.icon_my_business, R.mipmap.icon_my_teenager)
        val dataList = mutableListOf<MyItemBean>()
        repeat(titleList.size) {
            // The two values go to copy's first two positional parameters; the other fields keep
            // the defaults of a fresh MyItemBean.
            dataList.add(MyItemBean().copy(titleList[it], iconList[it]))
        }
        adapter.set(dataList)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, logged in or not, so the message count is refreshed whenever the
        // fragment comes back.
        homeViewModel.home()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hide/show switch does not trigger onResume, so the count is reloaded here on showing,
        // but only when a user is cached.
        if (!hidden && userInfo != null) {
            homeViewModel.home()
        }
    }

    override fun setListeners() {
        // Pull-to-refresh reloads both the user and the home data in parallel.
        binding.sl.setRefreshEnabled_2(true).setOnRefresh_2 {
            viewModel.refreshUser()
            homeViewModel.home()
        }.setOnOutOfBounds_2 {
            // Only a positive overscroll enlarges the top background, by ten times the fraction of
            // the layout's height: with a height of 2000 and an offset of 100, the scale is 1 +
            // 0.05 × 10 = 1.5.
            if (it > 0) {
                val scale = 1 + it / binding.sl.height.toFloat() * 10
                binding.ivTopBg.scaleX = scale
                binding.ivTopBg.scaleY = scale
            }
        }

        // The fragment itself is the click listener, and onClick tells these four views apart by
        // id.
        binding.tvLogin.setOnClickListener(this)
        binding.tvSignIn.setOnClickListener(this)
        binding.vBgComicVip.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)

        // Positions match the order of titleList in init.
        adapter.setOnItemClick { _, _, _, position ->
            when (position) {
                0 -> {
                    SkipUtil.skipWalletActivity("minePage")
                }
                1 -> {
                    // Screens are started from whatever activity ActivityUtils reports as current;
                    // if it returns null, the tap does nothing.
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, MessageActivity::class.java)) }
                }
                2 -> {
                    val bundle = Bundle()
                    // The key is "form", spelled as written here; PrivacyActivity must read the
                    // same key.
                    bundle.putString("form", "mineVipPrivacy")
                    ActivityUtils.getCurrentActivity()?.let {
                        val intent = Intent(
                            it,
                            PrivacyActivity::class.java
                        )
                        intent.putExtras(bundle)
                        it.startActivity(intent)
                    }
                }
                3 -> {
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, SettingActivity::class.java)) }
                }
                4 -> {
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, FaceBackActivity::class.java)) }
                }
                5 -> {
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, ServiceActivity::class.java)) }
                }
                6 -> {
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, BusinessActivity::class.java)) }
                }
                7 -> {
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, TeenagerActivity::class.java)) }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_login -> {
                ShanYanUtil.openLoginAuth(activity)
            }
            R.id.tv_sign_in -> {
                // Sign-in and avatar taps go through login while no user is cached, and otherwise
                // open the welfare or profile-edit screen.
                if (userInfo == null) {
                    ShanYanUtil.openLoginAuth(activity)
                } else {
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, WelfareActivity::class.java)) }
                }
            }
            R.id.v_bg_comic_vip -> {
                SkipUtil.skipVipActivity("minePage")
            }
            R.id.iv_avatar -> {
                if (userInfo == null) {
                    ShanYanUtil.openLoginAuth(activity)
                } else {
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it, SettingEditActivity::class.java)) }
                }
            }
            else -> {}
        }
    }

    /**
     * 用户信息
     */
    private fun initUserInfo() {
        // Logged-out state: the default avatar, hidden VIP tag, nickname and ID, and an invisible
        // sign-in button that is reset to its unsigned look and text, so a later login starts from
        // that style.
        if (userInfo == null) {
            binding.ivAvatar.load(R.mipmap.icon_avatar)
            binding.ivVipTag.visibility = View.GONE
            binding.tvNickName.visibility = View.GONE
            binding.tvId.visibility = View.GONE
            binding.tvSignIn.visibility = View.INVISIBLE

            binding.tvSignIn.background = ContextCompat.getDrawable(binding.tvSignIn.context, R.drawable.shape_31cef7_27)
            binding.tvSignIn.text = "签到"
            binding.tvLogin.visibility = View.VISIBLE
        } else {
            userInfo?.let {
                // 头像
                binding.ivAvatar.load(it.thumb)
                // 昵称
                binding.tvNickName.text = it.username
                // Id
                binding.tvId.text = "ID: ${it.idnumber}"
                // Vip标签处理
                val tag = if (UserUtils.isSVip()) R.mipmap.icon_my_svip_tag else R.mipmap.icon_my_vip_tag
                // The image is chosen by isSVip, but whether the tag shows at all depends on
                // isVip, so an SVIP image shows only when isVip is also true.
                binding.ivVipTag.load(tag)
                if (UserUtils.isVip()) {
                    binding.ivVipTag.visibility = View.VISIBLE
                } else {
                    binding.ivVipTag.visibility = View.GONE
                }

                binding.tvSignIn.visibility = View.VISIBLE
                // todaySign equal to 1 shows the grey "signed" style; any other value shows the
                // blue button still open for sign-in.
                if (it.todaySign == 1) {
                    binding.tvSignIn.background = ContextCompat.getDrawable(binding.tvSignIn.context, R.drawable.shape_e3e5e6_27)
                    binding.tvSignIn.text = "已签到"
                } else {
                    binding.tvSignIn.background = ContextCompat.getDrawable(binding.tvSignIn.context, R.drawable.shape_31cef7_27)
                    binding.tvSignIn.text = "签到"
                }

                binding.tvLogin.visibility = View.GONE
                binding.tvNickName.visibility = View.VISIBLE
                binding.tvId.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Failures and token refreshes are ignored here, and the refreshed user is not read in this
     * callback: in this class the header changes only through the Constant.userInfo observer.
     */
    override fun onFail(e: Throwable) {}
    override fun refreshToken(bean: Bean<String>) {}
    override fun refreshUser(bean: Bean<UserInfo>) {}
    override fun home(bean: Bean<MyInfo>) {
        if (bean.code == 200) {
            bean.data?.let {
                // Index 1 is the message-center entry. It is rebound only when the count differs,
                // and the item is passed as the payload to notifyItemChanged.
                if (it.messageCount != adapter.data[1].msgNum) {
                    val any = adapter.data[1]
                    (any as MyItemBean).msgNum = it.messageCount
                    adapter.notifyItemChanged(1, any)
                }
            }
        }
    }
}
