/*
 * A settings screen that mirrors the current user's profile, sends taps to other screens or
 * confirmation dialogs, and shows an estimated cache size. initView subscribes to
 * UserManager.userInfoLiveData. Each emission stores the user in userInfo and switches the layout
 * between a logged-in and a logged-out state. onClick then reads that field to decide whether
 * profile-related entries may open. Results arrive through the UserCallback methods, where a
 * logout result with code 200 wipes the stored session and closes the screen. updateCacheSize adds
 * the database file's size beyond a fixed allowance to the byte length of the saved search
 * history, then shows the total in KB or MB.
 */
package com.valnobex.comic.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.base.core.activity.BaseActivity;
import com.base.core.activity.ViewModelHelper;
import com.base.core.dialog.CenterDialog;
import com.base.core.event.MessageEvent;
import com.base.core.router.Router;
import com.app.comic.databinding.ActivitySetUpBinding;
import com.app.comic.databinding.DialogTipsNewEditionBinding;
import com.app.comic.mvvm.contract.AccountViewModel;
import com.app.comic.mvvm.contract.ClickHandler;
import com.app.comic.mvvm.contract.CommonViewModel;
import com.app.comic.mvvm.contract.ErrorHandler;
import com.app.comic.mvvm.contract.UserCallback;
import com.app.comic.mvvm.contract.UserRefreshViewModel;
import com.app.comic.mvvm.view.listener.AutoBuyCheckedListener;
import com.app.comic.mvvm.view.listener.ClearCacheCancelListener;
import com.app.comic.mvvm.view.listener.ClearCacheConfirmListener;
import com.app.comic.mvvm.view.listener.LogoutCancelListener;
import com.app.comic.mvvm.view.listener.LogoutConfirmListener;
import com.app.comic.mvvm.view.util.StringHelper;
import com.app.comic.mvvm.view.util.ToastHelper;
import com.app.comic.mvvm.viewmodel.AccountViewModelImpl;
import com.app.comic.mvvm.viewmodel.CommonViewModelImpl;
import com.app.comic.mvvm.viewmodel.UserRefreshViewModelImpl;
import com.app.comic.user.UserManager;
import com.image.loader.GlideHelper;
import com.image.loader.GlideRequest;
import com.melvitix.tools.bean.Bean;
import com.valnobex.comic.R;
import com.valnobex.comic.app.App;
import com.valnobex.comic.mvvm.model.bean.UserInfo;
import com.social.qq.QqLoginHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

@SuppressLint("NonConstantResourceId")
public final class SetUpActivity extends BaseActivity implements UserCallback, ClickHandler, ErrorHandler {

    /**
     * All three view models are assigned in initView. onRefreshResult dereferences
     * userRefreshViewModel, so it depends on initView having run first.
     */
    public CommonViewModel commonViewModel;
    public UserRefreshViewModel userRefreshViewModel;
    public AccountViewModel accountViewModel;

    /**
     * Holds the latest user from the LiveData observer, or null when logged out. onClick treats
     * null as the signal to show the login prompt instead of opening the edit, security or
     * feedback screens.
     */
    public UserInfo userInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes are passed to QqLoginHelper. Every result, matching or
        // not, still reaches the superclass afterwards.
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            QqLoginHelper.handleActivityResult(requestCode, resultCode, data, App.instance);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                return;
            // The edit, security and feedback entries share one guard: with no user they show the
            // login toast instead of navigating. The about entry needs no login.
            case R.id.layout_edit: {
                if (userInfo != null) {
                    Router.navigate(SetUpEditActivity.class);
                } else {
                    ToastHelper.INSTANCE.requireLogin(this);
                }
                return;
            }
            case R.id.layout_safe: {
                if (userInfo != null) {
                    Router.navigate(SafeActivity.class);
                } else {
                    ToastHelper.INSTANCE.requireLogin(this);
                }
                return;
            }
            case R.id.layout_about:
                Router.navigate(AboutActivity.class);
                return;
            case R.id.layout_feedback: {
                if (userInfo != null) {
                    Router.navigate(FeedbackActivity.class);
                } else {
                    ToastHelper.INSTANCE.requireLogin(this);
                }
                return;
            }
            case R.id.layout_cache: {
                DialogTipsNewEditionBinding dialogBinding = DialogTipsNewEditionBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(dialogBinding, "DialogTipsNewEditionBind…g.inflate(layoutInflater)");
                // The prompt joins the clear-cache text, the size currently shown in tvCache and
                // the question string. It therefore repeats whatever updateCacheSize last
                // rendered, and any missing resource text becomes an empty string.
                String clearCacheString = StringHelper.valueOrDefault(getString(R.string.clear_cache), "")
                        + ((ActivitySetUpBinding) getBinding()).tvCache.getText().toString()
                        + StringHelper.valueOrDefault(getString(R.string.question),"");
                dialogBinding.tvContent.setText(clearCacheString);
                dialogBinding.tvContent.setGravity(Gravity.CENTER_VERTICAL);
                dialogBinding.bConfirm.setText(StringHelper.valueOrDefault(getString(R.string.clear),""));
                CenterDialog dialog = new CenterDialog(this, dialogBinding.root, Gravity.CENTER);
                // The dialog is built first, gets a listener on each button, and is shown only
                // after both listeners are set.
                dialog.build();
                dialogBinding.bConfirm.setOnClickListener(new ClearCacheConfirmListener(this, dialog));
                dialogBinding.bCancel.setOnClickListener(new ClearCacheCancelListener(dialog));
                dialog.show();
                return;
            }
            // Logout reuses the same dialog layout but keeps the layout's own confirm label.
            // Confirming hands off to LogoutConfirmListener.
            case R.id.tv_logout: {
                DialogTipsNewEditionBinding dialogBinding = DialogTipsNewEditionBinding.inflate(getLayoutInflater());
                Intrinsics.checkNotNullExpressionValue(dialogBinding,"DialogTipsNewEditionBind…g.inflate(layoutInflater)");
                dialogBinding.tvContent.setText(StringHelper.valueOrDefault(getString(R.string.confirm_exit), ""));
                CenterDialog dialog = new CenterDialog(this, dialogBinding.root, Gravity.CENTER);
                dialog.build();
                dialogBinding.bConfirm.setOnClickListener(new LogoutConfirmListener(this, dialog));
                dialogBinding.bCancel.setOnClickListener(new LogoutCancelListener(dialog));
                dialog.show();
                return;
            }
            // vAutoBuy is visible only while logged out, because the observer hides it once a user
            // is present. A tap here therefore means there is no user, so it just prompts for
            // login.
            case R.id.v_auto_buy:
                ToastHelper.INSTANCE.requireLogin(this);
                return;
            default:
        }
    }

    /**
     * getBinding later returns this binding, and every cast to ActivitySetUpBinding in this class
     * depends on it.
     */
    @Override
    public ViewBinding initBinding() {
        return ActivitySetUpBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        View fl = ((ActivitySetUpBinding) getBinding()).fl;
        Intrinsics.checkNotNullExpressionValue(fl, "binding.fl");
        // 状态栏高度作为顶部内边距
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Pads the top container by the system status bar height, looked up by resource name. When
        // the resource is not found, getIdentifier returns 0 and the fallback value is used.
        fl.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
        accountViewModel = ViewModelHelper.get(this, AccountViewModelImpl.class);
        commonViewModel = ViewModelHelper.get(this, CommonViewModelImpl.class);
        userRefreshViewModel = ViewModelHelper.get(this, UserRefreshViewModelImpl.class);
        UserManager userManager = UserManager.INSTANCE;
        // The subscription uses this activity as its lifecycle owner. Each emission must be a Bean
        // whose data is a UserInfo or null.
        UserManager.userInfoLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@NotNull Object data) {
                Bean b = (Bean) data;
                // An empty Bean, such as the one onLogoutResult posts, yields null here and leads
                // to the logged-out branch.
                userInfo = (UserInfo) b.getData();

                // The avatar loads from the thumb URL with the default avatar as placeholder. The
                // switch is checked only when auto_buy equals 1. A new checked-change listener is
                // attached after setChecked on every emission, so on the first emission the
                // programmatic check reaches no listener.
                if (userInfo != null){
                    GlideRequest request = GlideHelper.with(SetUpActivity.this)
                            .load(userInfo.getThumb());
                    request.placeholderId = R.drawable.default_avatar;
                    request.into(((ActivitySetUpBinding) getBinding()).ivAvatar);
                    ((ActivitySetUpBinding) getBinding()).tvNickName.setText(userInfo.getUsername());
                    String uidText = "UID:"+userInfo.getIdnumber();
                    ((ActivitySetUpBinding) getBinding()).tvUid.setText(uidText);
                    ((ActivitySetUpBinding) getBinding()).tvUid.setVisibility(View.VISIBLE);
                    ((ActivitySetUpBinding) getBinding()).sAutoBuy.setChecked(userInfo.getAuto_buy() == 1);
                    ((ActivitySetUpBinding) getBinding()).vAutoBuy.setVisibility(View.GONE);
                    ((ActivitySetUpBinding) getBinding()).tvLogout.setVisibility(View.VISIBLE);
                }

                // Resets every field the logged-in branch set, so moving from logged in to logged
                // out leaves no stale name, UID, switch state or logout button.
                if (userInfo == null) {
                    ((ActivitySetUpBinding) getBinding()).ivAvatar.setImageResource(R.drawable.default_avatar);
                    ((ActivitySetUpBinding) getBinding()).tvNickName.setText(StringHelper.valueOrDefault(getString(R.string.login_or_register), ""));
                    ((ActivitySetUpBinding) getBinding()).tvUid.setText("");
                    ((ActivitySetUpBinding) getBinding()).tvUid.setVisibility(View.GONE);
                    ((ActivitySetUpBinding) getBinding()).sAutoBuy.setChecked(false);
                    ((ActivitySetUpBinding) getBinding()).vAutoBuy.setVisibility(View.VISIBLE);
                    ((ActivitySetUpBinding) getBinding()).tvLogout.setVisibility(View.GONE);
                }

                ((ActivitySetUpBinding) getBinding()).sAutoBuy.setOnCheckedChangeListener(new AutoBuyCheckedListener(SetUpActivity.this));
            }
        });

        // 初始化缓存大小
        updateCacheSize();
    }

    /**
     * All eight views share this activity as listener, and onClick switches on the view id. A new
     * row therefore needs both a line here and a case there.
     */
    @Override
    public void bindClickListeners() {
        ((ActivitySetUpBinding) getBinding()).layoutAbout.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).layoutSafe.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).vAutoBuy.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).layoutFeedback.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).layoutEdit.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).ivBack.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).layoutCache.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).tvLogout.setOnClickListener(this);
    }

    /**
     * Does nothing beyond the non-null check. The same holds for onUserInfoResult and onError.
     */
    @Override
    public void onStringResult(@NotNull Bean<String> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onUserInfoResult(@NotNull Bean<UserInfo> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    /**
     * Any refresh result starts another refresh request, because the bean's contents are never
     * inspected.
     */
    @Override
    public void onRefreshResult(@NotNull Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        userRefreshViewModel.refresh();
    }

    @Override
    public void onLogoutResult(@NotNull Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only code 200 has an effect. Any other code leaves the session and the screen as they
        // are.
        if (bean.getCode() == 200) {
            // Teardown runs in this order: clear the stored prefs (mode 0 is MODE_PRIVATE, and
            // apply writes asynchronously), empty the token and uid, drop currentUser, and push an
            // empty Bean so observers switch to the logged-out state. Only then are event 107
            // posted and the analytics profile signed off, and the activity finishes.
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", 0).edit();
            editor.clear();
            editor.apply();
            UserManager userManager = UserManager.INSTANCE;
            userManager.setToken("");
            userManager.setUid("");
            UserManager.currentUser = null;
            UserManager.userInfoLiveData.setValue(new Bean<>());
            MessageEvent messageEvent = new MessageEvent<>(107, null);
            EventBus.getDefault().post(messageEvent);
            MobclickAgent.onProfileSignOff();
            finish();
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }


    /**
     * 更新缓存大小
     */
    public final void updateCacheSize(){
        UserManager userManager = UserManager.INSTANCE;

        // Only the part of the database file beyond 28,672 bytes (1024*4*7) counts, and smaller or
        // missing files contribute 0. For example, a 30,720-byte file counts as 2,048.
        File dbFile = getDatabasePath("qhmh.db");
        long dbFileSize = 0;
        if (dbFile.length() >= 1024 * 4 * 7) {
            dbFileSize = dbFile.length() - (1024 * 4 * 7);
        }

        // The history string is measured in UTF-8 bytes, so each CJK character counts as three
        // bytes.
        String keywords = getSharedPreferences("search_history", 0).getString("search_history", "");
        Integer keywordsLength;
        if (keywords != null) {
                keywordsLength = keywords.getBytes(Charsets.UTF_8).length;
        }else {
            keywordsLength = null;
        }
        TextView tvCache = ((ActivitySetUpBinding) getBinding()).tvCache;
        // Worked example: 2,048 database bytes plus 100 history bytes gives 2,148, and dividing by
        // 1024 gives about 2.0977 KB. That is under 1024, so the KB branch applies.
        double cacheSize = (dbFileSize + keywordsLength) * 1.0;
        cacheSize /= 1024;
        // 不足1MB时以KB显示
        if (cacheSize < 1024) {
            // new BigDecimal takes the double's exact binary value and rounds it half-up to two
            // places, so 2.0977 becomes 2.10. Concatenating the double rather than the BigDecimal
            // drops trailing zeros, so the text shows "2.1KB".
            double doubleSize = new BigDecimal(cacheSize).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvCache.setText(doubleSize+"KB");
        } else {
            // At 1024 KB or more the value is divided again. For example, 2,097,152 bytes becomes
            // 2048 KB, then 2.0, and is shown as "2.0MB".
            cacheSize /= 1024;
            BigDecimal bigDecimal = new BigDecimal(cacheSize);
            double doubleSize = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvCache.setText(doubleSize+"MB");
        }
    }
}
