/*
 * Lets the signed-in user edit nickname, signature, sex and avatar, then save them through the
 * view model. initViews hides the save button, obtains the view model and observes
 * UserStore.userData; the first emission fills userInfo and the fields, and every emission reloads
 * the avatar. The text watchers reveal the save button once an edit differs from the stored value,
 * and tvSave validates the input before calling saveInfo. For the avatar, btnUpdateHead opens the
 * picker dialog and onActivityResult resolves the picked file to a path. The path goes to compress
 * or to the picker callback, which uploads it and hands the outcome to imageSelector, whose
 * listener calls updateHead.
 */
package com.valnobex.comic.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import bus.core.events.MessageBus;

import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.R;
import com.valnobex.comic.app.App;
import com.valnobex.comic.mvvm.model.bean.UserInfo;

import core.base.common.activity.BaseActivity;
import core.base.common.activity.ViewModelHelper;
import core.base.common.event.MessageEvent;
import core.base.common.util.GsonUtils;
import core.base.common.widget.BottomDialog;
import core.base.common.widget.ImagePicker;
import core.cloud.storage.client.upload.Uploader;
import core.cloud.storage.client.upload.request.UploadRequest;
import core.comic.main.databinding.ActivitySetUpEditBinding;
import core.comic.main.mvvm.contract.SetUpEditView;
import core.comic.main.mvvm.contract.SetUpEditViewModel;
import core.comic.main.mvvm.ui.listener.DismissClickListener;
import core.comic.main.mvvm.ui.util.BaseCommentAdapter;
import core.comic.main.mvvm.ui.util.StringUtils;
import core.comic.main.mvvm.ui.util.Subscribe;
import core.comic.main.mvvm.ui.util.ToastUtil;
import core.comic.main.mvvm.viewmodel.SetUpEditViewModelImpl;
import core.comic.main.store.UserStore;
import core.image.loader.GlideHelper;
import core.image.loader.GlideRequestBuilder;
import core.image.loader.GlideRequestManager;
import core.image.loader.load.engine.CacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.PickerClickListener;

/**
 * 资料编辑页
 */
public final class SetUpEditActivity extends BaseActivity implements SetUpEditView {

    /**
     * Latches to true the first time the save button is shown and is never reset here, so the
     * button stays visible until the page closes.
     */
    public boolean saveShown;
    /**
     * Stays null until the first userData emission. Save clicks, the text watchers and the avatar
     * upload do nothing while it is null. At save time the sex is read from here, not from the
     * tvSex text.
     */
    public UserInfo userInfo;
    /**
     * Receives the upload outcome through Subscribe. Its listener passes a non-null success string
     * to updateHead.
     */
    public BaseCommentAdapter imageSelector;
    /**
     * Assigned in initViews. If a save is attempted while it is still null, an
     * uninitialized-property exception is thrown instead.
     */
    public SetUpEditViewModel viewModel;
    /**
     * Assigned at the end of initViews; clicks and activity results that arrive earlier find null
     * and are ignored.
     */
    public ImagePicker imagePicker;

    /**
     * Static accessor so the anonymous listeners can reach the binding, cast from the base class's
     * untyped binding.
     */
    public static final ActivitySetUpEditBinding bindingOf(SetUpEditActivity activity) {
        return (ActivitySetUpEditBinding) activity.getBinding();
    }

    /**
     * Maps sex code 1 to the man label and 2 to the woman label. Any other value, including 0,
     * maps to the undefined label. Each branch turns a null string into "".
     */
    public static final String getSexText(SetUpEditActivity activity, int i) {
        if (i == 1) {
            String nullToDefault = activity.getString(R.string.man);
            return nullToDefault != null ? StringUtils.nullToDefault(nullToDefault, "") : "";
        } else if (i == 2) {
            String nullToDefault2 = activity.getString(R.string.woman);
            return nullToDefault2 != null ? StringUtils.nullToDefault(nullToDefault2, "") : "";
        } else {
            String nullToDefault3 = activity.getString(R.string.sexUndefined);
            return nullToDefault3 != null ? StringUtils.nullToDefault(nullToDefault3, "") : "";
        }
    }

    /**
     * Idempotent: only the first call changes visibility. For example, typing several characters
     * calls it repeatedly, but tvSave is touched once.
     */
    public static final void showSaveButton(SetUpEditActivity activity) {
        if (!activity.saveShown) {
            TextView textView = ((ActivitySetUpEditBinding) activity.getBinding()).tvSave;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSave");
            textView.setVisibility(View.VISIBLE);
            activity.saveShown = true;
        }
    }


    /**
     * Handles three picker request codes and ignores the rest. After resolving the image path,
     * each branch ends in compress when compressEnabled is set, otherwise in the picker callback.
     * Nothing happens when no path is known.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any Throwable, including an IOException from closing the copy channels, is rethrown
        // unchecked by rethrow so this override needs no throws clause.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            ImagePicker imagePicker2 = this.imagePicker;
            // -1 is Activity.RESULT_OK; cancelled or failed picks do nothing.
            if (imagePicker2 != null && resultCode == -1) {
                switch (requestCode) {
                    // Takes the image uri from the returned intent. A null intent ends handling
                    // without touching path.
                    case 10000:
                        if (data != null) {
                            imagePicker2.uri = data.getData();
                            Uri uri = imagePicker2.uri;
                            if (uri != null) {
                                Context context = imagePicker2.context;
                                Intrinsics.checkNotNullParameter(context, "context");
                                Intrinsics.checkNotNullParameter(uri, "uri");
                                // Null and "file" schemes use the uri path directly. "content"
                                // asks the resolver for the _data column. Any other scheme leaves
                                // str null, so no copy happens.
                                String scheme = uri.getScheme();
                                String str = null;
                                if (scheme == null) {
                                    str = uri.getPath();
                                } else if (Intrinsics.areEqual("file", scheme)) {
                                    str = uri.getPath();
                                } else if (Intrinsics.areEqual("content", scheme)) {
                                    Cursor query = context.getContentResolver().query(uri, new String[]{"_data"}, (String) null, (String[]) null, (String) null);
                                    if (query != null) {
                                        if (query.moveToFirst()) {
                                            int columnIndex = query.getColumnIndex("_data");
                                            // getColumnIndex returns -1 when the provider has no
                                            // _data column; str then stays null.
                                            if (columnIndex > -1) {
                                                str = query.getString(columnIndex);
                                            }
                                        }
                                        // The cursor is closed whether or not a row was found.
                                        query.close();
                                    }
                                }
                                // The copy only runs when the picked uri resolved to a file path;
                                // otherwise path keeps its earlier value and uri stays the picked
                                // one. A path inside the app's own data folder ends the result.
                                if (str != null && isInsidePrivateDir(context, str)) {
                                    return;
                                }
                                if (str != null) {
                                    // Copy the picked image into the app's pictures folder as "avatar" plus its extension
                                    File file = new File(str);
                                    String name = file.getName();
                                    // Keeps the extension from the last dot. For example,
                                    // "IMG_01.jpg" gives ".jpg", so the copy is named
                                    // "avatar.jpg". "photo" has no dot, so the suffix is "" and
                                    // the original name is kept.
                                    int dotIndex = name.lastIndexOf(".");
                                    String suffix = dotIndex >= 0 ? name.substring(dotIndex) : "";
                                    String fileName = !StringsKt.isBlank(suffix) ? "avatar" + suffix : name;
                                    File externalFilesDir = imagePicker2.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                    String destPath = (externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/" + fileName;
                                    // path is set before copying so that a failed copy can reset
                                    // it to null below.
                                    imagePicker2.path = destPath;
                                    File destFile = new File(destPath);
                                    FileChannel inChannel = null;
                                    FileChannel outChannel = null;
                                    try {
                                        inChannel = new FileInputStream(file).getChannel();
                                        outChannel = new FileOutputStream(destFile).getChannel();
                                        // Copies the whole source from offset 0. Because the
                                        // target name is fixed per extension, each pick overwrites
                                        // the previous avatar copy.
                                        outChannel.transferFrom(inChannel, 0L, inChannel.size());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // A failed copy clears path and returns, so neither
                                        // compress nor the callback runs.
                                        imagePicker2.path = null;
                                        return;
                                    } finally {
                                        // Both channels are closed even after a failed copy. An
                                        // IOException from close escapes to the outer catch and is
                                        // rethrown.
                                        if (inChannel != null) {
                                            inChannel.close();
                                        }
                                        if (outChannel != null) {
                                            outChannel.close();
                                        }
                                    }
                                    // The picker's uri now points at the copy. The authority is
                                    // the package name plus ".fileprovider"; getUriForFile throws
                                    // IllegalArgumentException if no provider with that authority
                                    // covers the path.
                                    imagePicker2.uri = FileProvider.getUriForFile(imagePicker2.context,
                                            imagePicker2.context.getPackageName() + ".fileprovider", destFile);
                                }
                            }
                            // compress takes precedence over the callback; with a null path this
                            // branch simply returns.
                            if (imagePicker2.compressEnabled) {
                                String str2 = imagePicker2.path;
                                if (str2 != null) {
                                    imagePicker2.compress(imagePicker2.context, str2);
                                    return;
                                }
                                return;
                            }
                            ImagePicker.ImagePickerCallback imagePickerCallback = imagePicker2.callback;
                            if (imagePickerCallback != null) {
                                String str3 = imagePicker2.path;
                                if (str3 != null) {
                                    imagePickerCallback.onPicked(new File(str3));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    // Reads nothing from the intent and relies on path having been set before the
                    // request was launched.
                    case 10010:
                        if (imagePicker2.compressEnabled) {
                            String str4 = imagePicker2.path;
                            if (str4 != null) {
                                imagePicker2.compress(imagePicker2.context, str4);
                                return;
                            }
                            return;
                        }
                        ImagePicker.ImagePickerCallback imagePickerCallback2 = imagePicker2.callback;
                        if (imagePickerCallback2 != null) {
                            String str5 = imagePicker2.path;
                            if (str5 != null) {
                                imagePickerCallback2.onPicked(new File(str5));
                                return;
                            }
                            return;
                        }
                        return;
                    // Re-resolves the uri the picker stored earlier into a file path, using the
                    // same scheme rules as the first case.
                    case 10086:
                        Uri uri2 = imagePicker2.uri;
                        if (uri2 != null) {
                            Context context2 = imagePicker2.context;
                            Intrinsics.checkNotNullParameter(context2, "context");
                            Intrinsics.checkNotNullParameter(uri2, "uri");
                            String scheme2 = uri2.getScheme();
                            String str6 = null;
                            if (scheme2 == null) {
                                str6 = uri2.getPath();
                            } else if (Intrinsics.areEqual("file", scheme2)) {
                                str6 = uri2.getPath();
                            } else if (Intrinsics.areEqual("content", scheme2)) {
                                Cursor query2 = context2.getContentResolver().query(uri2, new String[]{"_data"}, (String) null, (String[]) null, (String) null);
                                if (query2 != null) {
                                    if (query2.moveToFirst()) {
                                        int columnIndex2 = query2.getColumnIndex("_data");
                                        if (columnIndex2 > -1) {
                                            str6 = query2.getString(columnIndex2);
                                        }
                                    }
                                    query2.close();
                                }
                            }
                            // Overwrites path even when resolution yields null, which then makes
                            // both branches below do nothing.
                            imagePicker2.path = str6;
                        }
                        if (imagePicker2.compressEnabled) {
                            String str7 = imagePicker2.path;
                            if (str7 != null) {
                                imagePicker2.compress(imagePicker2.context, str7);
                                return;
                            }
                            return;
                        }
                        ImagePicker.ImagePickerCallback imagePickerCallback3 = imagePicker2.callback;
                        if (imagePickerCallback3 != null) {
                            String str8 = imagePicker2.path;
                            if (str8 != null) {
                                imagePickerCallback3.onPicked(new File(str8));
                                return;
                            }
                            return;
                        }
                        return;
                    // Unknown request codes are ignored.
                    default:
                        return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Dispatches on the clicked view id; ids other than the four registered in initListeners are
     * ignored.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id == R.id.btnUpdateHead) {
            ImagePicker imagePicker2 = this.imagePicker;
            if (imagePicker2 != null) {
                // Opens the picker's own dialog; the pick comes back through onActivityResult.
                imagePicker2.dialog.show();
            }
        } else if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvSex) {
            // Inflates the sex picker by hand. i tracks the id being looked up, so the error below
            // names the view that is missing.
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_dialog_picker_sex, null, false);
            int i = R.id.tvMan;
            TextView textView = (TextView) inflate.findViewById(R.id.tvMan);
            if (textView != null) {
                i = R.id.tvNotSelect;
                TextView textView2 = (TextView) inflate.findViewById(R.id.tvNotSelect);
                if (textView2 != null) {
                    i = R.id.tvWoman;
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tvWoman);
                    if (textView3 != null) {
                        // The layout's root must be a FrameLayout for this cast to hold.
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                        final BottomDialog dialog = new BottomDialog(this, frameLayout, 80);
                        dialog.configure(true, false);
                        dialog.init();
                        // tvMan and tvWoman get PickerClickListener with 0 and 1, and tvNotSelect
                        // only dismisses the dialog.
                        textView.setOnClickListener(new PickerClickListener(0, this, dialog));
                        textView3.setOnClickListener(new PickerClickListener(1, this, dialog));
                        textView2.setOnClickListener(new DismissClickListener(dialog));
                        dialog.show();
                        return;
                    }
                }
            }
            // Reached only when one of the three picker views is absent from the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } else if (id != R.id.tvSave) {
            return;
        } else {
            // Saving is ignored until userInfo has loaded.
            if (this.userInfo != null) {
                EditText editText = ((ActivitySetUpEditBinding) getBinding()).etNickName;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.etNickName");
                String obj = editText.getText().toString();
                // Removes every space, not just the ends. For example, "a b" becomes "ab" (length
                // 2) and passes, but " a " becomes "a" and is rejected.
                String replace$default = StringsKt.replace(obj, " ", "", false);
                if (replace$default.length() < 2) {
                    String string = getString(R.string.netNameLeast);
                    ToastUtil.show(string != null ? StringUtils.nullToDefault(string, "") : "");
                    return;
                }
                UserInfo userInfo2 = this.userInfo;
                Intrinsics.checkNotNull(userInfo2);
                // A sex of 0 blocks saving, so one must be chosen first.
                if (userInfo2.getSex() == 0) {
                    String string2 = getString(R.string.chooseSex);
                    ToastUtil.show(string2 != null ? StringUtils.nullToDefault(string2, "") : "");
                    return;
                }
                EditText editText2 = ((ActivitySetUpEditBinding) getBinding()).etSign;
                Intrinsics.checkNotNullExpressionValue(editText2, "binding.etSign");
                // The signature is sent as typed, with no trimming or length check, and may be
                // empty.
                String obj2 = editText2.getText().toString();
                SetUpEditViewModel setUpEditViewModel = this.viewModel;
                if (setUpEditViewModel != null) {
                    UserInfo userInfo3 = this.userInfo;
                    Intrinsics.checkNotNull(userInfo3);
                    // Sends the space-stripped nickname, not the raw text, together with the sex
                    // stored in userInfo.
                    setUpEditViewModel.saveInfo(replace$default, userInfo3.getSex(), obj2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            return;
        }
    }

    /**
     * Builds the binding by looking up each required child by id; i records the current id, so a
     * missing view throws an exception naming it. The root must be a LinearLayout.
     */
    @Override
    public ViewBinding createBinding() {
        View inflate;
        inflate = getLayoutInflater().inflate(R.layout.activity_set_up_edit, null, false);
        int i = R.id.btnUpdateHead;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.btnUpdateHead);
        if (constraintLayout != null) {
            i = R.id.etNickName;
            EditText editText = (EditText) inflate.findViewById(R.id.etNickName);
            if (editText != null) {
                i = R.id.etSign;
                EditText editText2 = (EditText) inflate.findViewById(R.id.etSign);
                if (editText2 != null) {
                    i = R.id.fl;
                    FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl);
                    if (frameLayout != null) {
                        i = R.id.ivBack;
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.ivBack);
                        if (imageView != null) {
                            i = R.id.ivChooseHead;
                            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.ivChooseHead);
                            if (imageView2 != null) {
                                i = R.id.ivHead;
                                RoundImageView roundImageView = (RoundImageView) inflate.findViewById(R.id.ivHead);
                                if (roundImageView != null) {
                                    i = R.id.tvId;
                                    TextView textView = (TextView) inflate.findViewById(R.id.tvId);
                                    if (textView != null) {
                                        i = R.id.tvSave;
                                        TextView textView2 = (TextView) inflate.findViewById(R.id.tvSave);
                                        if (textView2 != null) {
                                            i = R.id.tvSex;
                                            TextView textView3 = (TextView) inflate.findViewById(R.id.tvSex);
                                            if (textView3 != null) {
                                                ActivitySetUpEditBinding bind = new ActivitySetUpEditBinding((LinearLayout) inflate, constraintLayout, editText, editText2, frameLayout, imageView, imageView2, roundImageView, textView, textView2, textView3);
                                                Intrinsics.checkNotNullExpressionValue(bind, "ActivitySetUpEditBinding.inflate(layoutInflater)");
                                                return bind;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onError(Throwable e) {
        // Errors from the view model are shown as a toast.
        Intrinsics.checkNotNullParameter(e, "e");
        // Uses toString when the message is null. For example, an exception with no message shows
        // its class name.
        ToastUtil.show(StringUtils.nullToDefault(e.getMessage(), e.toString()));
    }

    /**
     * A code of 200 posts event 111 with a null payload and closes the page. Any other code shows
     * the server message and keeps the page open for another try.
     */
    @Override
    public void onSaveResult(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200) {
            MessageEvent<Object> message2 = new MessageEvent<Object>(111, null);
            MessageBus.getDefault().post(message2);
            finish();
            return;
        }
        ToastUtil.show(bean.getMsg());
    }

    /**
     * On 200 it shows a long success toast and posts event 111, but unlike onSaveResult it does
     * not close the page.
     */
    @Override
    public void onSendResult(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.getCode() == 200) {
            String string;
            string = getString(R.string.cmtSuccess);

            ToastUtil.showLong(this, string != null ? StringUtils.nullToDefault(string, "") : "");
            MessageEvent<Object> message = new MessageEvent<Object>(111, null);
            MessageBus.getDefault().post(message);
            return;
        }
        ToastUtil.show(bean.getMsg());
    }


    /**
     * The order matters: the view model exists before any save, and imagePicker is assigned last,
     * so a head click before initViews finishes does nothing.
     */
    @Override
    public void initViews() {
        View view = ((ActivitySetUpEditBinding) getBinding()).fl;
        Intrinsics.checkNotNullExpressionValue(view, "binding.fl");
        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(this, "context");
        Resources resources = getResources();
        // Looks up the system status bar height so the top padding of fl keeps the header below
        // the status bar.
        int i = resources.getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, i > 0 ? resources.getDimensionPixelSize(i) : -1, 0, 0);
        setStatusBarLightMode(true);
        TextView textView = ((ActivitySetUpEditBinding) getBinding()).tvSave;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSave");
        // Hidden until a text watcher sees an edit that differs from the loaded values.
        textView.setVisibility(View.GONE);
        this.viewModel = ViewModelHelper.get(this, SetUpEditViewModelImpl.class);
        UserStore userStore = UserStore.INSTANCE;
        // LiveData delivers the current value and every later change. Only the first delivery
        // fills the fields, so later emissions do not overwrite the user's edits, but the avatar
        // is reloaded each time.
        UserStore.userData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Bean bean = (Bean) o;
                if (SetUpEditActivity.this.userInfo == null) {
                    GsonUtils gsonUtils = GsonUtils.INSTANCE;
                    // userInfo is assigned before the setText calls below, so the text watchers
                    // compare against it. The text they see equals the stored value, so loading
                    // does not reveal the save button.
                    SetUpEditActivity.this.userInfo = (UserInfo) GsonUtils.fromJson(bean.getData(), UserInfo.class);
                    EditText editText = ((ActivitySetUpEditBinding) SetUpEditActivity.bindingOf(SetUpEditActivity.this)).etNickName;
                    UserInfo userInfo = SetUpEditActivity.this.userInfo;
                    Intrinsics.checkNotNull(userInfo);
                    editText.setText(userInfo.getUsername());
                    EditText editText2 = ((ActivitySetUpEditBinding) SetUpEditActivity.bindingOf(SetUpEditActivity.this)).etSign;
                    UserInfo userInfo2 = SetUpEditActivity.this.userInfo;
                    Intrinsics.checkNotNull(userInfo2);
                    editText2.setText(userInfo2.getSign());
                    TextView textView = ((ActivitySetUpEditBinding) SetUpEditActivity.bindingOf(SetUpEditActivity.this)).tvSex;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSex");
                    SetUpEditActivity setUpEditActivity = SetUpEditActivity.this;
                    UserInfo userInfo3 = SetUpEditActivity.this.userInfo;
                    Intrinsics.checkNotNull(userInfo3);
                    textView.setText(SetUpEditActivity.getSexText(setUpEditActivity, userInfo3.getSex()));
                    TextView textView2 = ((ActivitySetUpEditBinding) SetUpEditActivity.bindingOf(SetUpEditActivity.this)).tvId;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvId");
                    UserInfo userInfo4 = SetUpEditActivity.this.userInfo;
                    Intrinsics.checkNotNull(userInfo4);
                    // The id number is shown read-only and is never sent back on save.
                    textView2.setText(userInfo4.getIdnumber());
                }

                GlideRequestManager requestManager = GlideHelper.with(SetUpEditActivity.this);
                // The avatar url is read by casting the bean data directly, separately from the
                // Gson-converted userInfo above.
                UserInfo data = (UserInfo) bean.getData();
                GlideRequestBuilder transition = requestManager.load(data != null ? data.getThumb() : null);
                // Caches with CacheStrategy.ALL and shows a fixed placeholder resource while
                // loading, before setting the image on ivHead.
                transition.cacheStrategy = CacheStrategy.ALL;
                transition.placeholderId = 2131493049;
                transition.into(((ActivitySetUpEditBinding) SetUpEditActivity.bindingOf(SetUpEditActivity.this)).ivHead);
            }
        });
        // imageSelector is created before the picker callback that hands it to Subscribe.
        this.imageSelector = new BaseCommentAdapter(this);
        BaseCommentAdapter imageSelector2 = this.imageSelector;
        Intrinsics.checkNotNull(imageSelector2);
        imageSelector2.listener = new BaseCommentAdapter.ImageSelectorListener() {
            @Override
            public void onSuccess(String str) {
                // A null success string and any failure are both ignored, so the avatar stays as
                // it was.
                if (str != null) {
                    SetUpEditViewModel setUpEditViewModel = SetUpEditActivity.this.viewModel;
                    if (setUpEditViewModel != null) {
                        setUpEditViewModel.updateHead(str);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            }

            @Override
            public void onFailure(String str) {
            }
        };
        ImagePicker imagePicker2 = new ImagePicker(this);
        // With compression on, onActivityResult sends picked paths to compress rather than
        // straight to this callback.
        imagePicker2.compressEnabled = true;
        imagePicker2.callback = new ImagePicker.ImagePickerCallback() {
            @Override
            public void onPicked(File file) {

                Intrinsics.checkNotNullParameter(file, "file");
                if (SetUpEditActivity.this.userInfo != null) {
                    try {
                        UserInfo userInfo = SetUpEditActivity.this.userInfo;
                        Intrinsics.checkNotNull(userInfo);
                        String id = userInfo.getId();
                        Intrinsics.checkNotNull(id);
                        // Integer division groups users by id; a non-numeric id throws
                        // NumberFormatException, which is caught below and skips the upload.
                        long parseLong = Long.parseLong(id) / 1000;
                        UserInfo userInfo2 = SetUpEditActivity.this.userInfo;
                        Intrinsics.checkNotNull(userInfo2);
                        String objectKey = "users/headpic/" + parseLong + "/" + userInfo2.getId() + "/" + System.currentTimeMillis() + ".png";
                        BaseCommentAdapter imageSelector = SetUpEditActivity.this.imageSelector;
                        Intrinsics.checkNotNull(imageSelector);
                        String path = file.getPath();
                        UserStore userStore = UserStore.INSTANCE;
                        String bucket = UserStore.BUCKET;
                        UploadRequest value = new UploadRequest(bucket, objectKey, path);
                        // The shared uploader must already exist. The result goes to Subscribe
                        // with imageSelector and the object key, which is how updateHead is
                        // eventually reached.
                        Uploader uploader = App.uploader;
                        Intrinsics.checkNotNull(uploader);
                        uploader.upload(value, new Subscribe(imageSelector, objectKey));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        this.imagePicker = imagePicker2;
    }

    /**
     * The activity itself handles clicks for back, save, head and sex; both text fields get
     * watchers that may reveal the save button.
     */
    @Override
    public void initListeners() {
        ((ActivitySetUpEditBinding) getBinding()).ivBack.setOnClickListener(this);
        ((ActivitySetUpEditBinding) getBinding()).tvSave.setOnClickListener(this);
        ((ActivitySetUpEditBinding) getBinding()).btnUpdateHead.setOnClickListener(this);
        ((ActivitySetUpEditBinding) getBinding()).tvSex.setOnClickListener(this);
        ((ActivitySetUpEditBinding) getBinding()).etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                String obj = editable.toString();
                // Empty text, or text typed before userInfo loads, never reveals save. A nickname
                // differing from the stored username does.
                if (!Intrinsics.areEqual(obj, "") && SetUpEditActivity.this.userInfo != null) {
                    UserInfo userInfo = SetUpEditActivity.this.userInfo;
                    Intrinsics.checkNotNull(userInfo);
                    if (!Intrinsics.areEqual(userInfo.getUsername(), editable.toString())) {
                        SetUpEditActivity.showSaveButton(SetUpEditActivity.this);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }
        });
        ((ActivitySetUpEditBinding) getBinding()).etSign.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                String obj = editable.toString();
                // Same rule as the nickname: clearing the signature to empty does not reveal save,
                // and only a non-empty change from the stored sign does.
                if (!Intrinsics.areEqual(obj, "")) {
                    if (SetUpEditActivity.this.userInfo == null) {
                        return;
                    }
                    UserInfo userInfo = SetUpEditActivity.this.userInfo;
                    Intrinsics.checkNotNull(userInfo);
                    if (!Intrinsics.areEqual(userInfo.getSign(), editable.toString())) {
                        SetUpEditActivity.showSaveButton(SetUpEditActivity.this);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }
        });
    }

    // Tells whether a path lies inside the app's own data folder.
    private static boolean isInsidePrivateDir(Context context, String path) {
        // Canonical paths resolve symlinks and ".." segments before comparing, so a path that only
        // passes through another folder still compares correctly.
        try {
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Adding the separator keeps a sibling such as "<dataDir>x/file" from matching as a
            // mere string prefix.
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            // When a path cannot be resolved, it counts as inside, so the pick is dropped.
            return true;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes unchanged. Callers write
        // "throw rethrow(t)" so the compiler sees the statement end in a throw.
        throw (T) thrown;
    }
}
