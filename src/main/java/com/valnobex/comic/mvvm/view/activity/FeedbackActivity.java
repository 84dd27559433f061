/*
 * Runs a feedback form screen. createBinding inflates the layout and looks up six views, initView
 * pads the top bar and obtains the view model, and initListener wires the back and submit clicks
 * plus a watcher on the content field. A submit click checks the content and then the contact
 * length, shows a toast for the first that is too short, and otherwise passes both strings to the
 * view model. The view model's answer returns through handleResult, which closes the screen only
 * on code 200.
 */
package com.valnobex.comic.mvvm.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;

import app.common.ui.base.BaseActivity;
import app.common.ui.base.ViewModelHelper;
import app.comic.main.databinding.ActivityFeedbackBinding;
import app.comic.main.mvvm.contract.FeedbackView;
import app.comic.main.mvvm.contract.FeedbackViewModel;
import app.comic.main.mvvm.viewmodel.FeedbackViewModelImpl;
import app.comic.main.mvvm.support.util.StringUtil;
import app.comic.main.mvvm.support.util.ToastUtil;

public final class FeedbackActivity extends BaseActivity implements FeedbackView {
    /**
     * Set in initView, so a submit click relies on initView having run before it.
     */
    public FeedbackViewModel viewModel;
    public static final int ZERO = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case 2131231023: {
                finish();
                break;
            }
            // submit button
            case 2131231927: {
                EditText contentInput = ((ActivityFeedbackBinding) this.getBinding()).etContent;
                String content = contentInput.getText().toString();
                // Length counts every character of the raw text, spaces included, with no
                // trimming: nine characters get the tip, while ten pass on to the contact check.
                if (content.length() < 10) {
                    String tip = this.getString(2131689607);
                    // A null string falls back to an empty toast message rather than passing null
                    // to ToastUtil.
                    ToastUtil.show(this, tip != null ? StringUtil.orDefault(tip, "") : "");
                } else {
                    EditText contactInput = ((ActivityFeedbackBinding) this.getBinding()).etContact;
                    String contact = contactInput.getText().toString();
                    // The contact is checked only after the content passes, so at most one tip
                    // shows per click.
                    if (contact.length() < 6) {
                        String tip = this.getString(2131689608);
                        ToastUtil.show(this, tip != null ? StringUtil.orDefault(tip, "") : "");
                    } else {
                        // Nothing here blocks repeat clicks; the outcome arrives later through
                        // handleResult.
                        this.viewModel.submitFeedback(content, contact);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void initView() {
        View view = ((ActivityFeedbackBinding) this.getBinding()).fl;
        // Push the top bar below the status bar
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the platform dimension is not found, the identifier is 0 and the top padding becomes
        // -1.
        view.setPadding(0, statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : -1, 0, 0);
        this.setStatusBarLight(true);
        this.viewModel = ViewModelHelper.getViewModel(this, FeedbackViewModelImpl.class);
    }

    @Override
    public void initListener() {
        ((ActivityFeedbackBinding) this.getBinding()).ivBack.setOnClickListener(this);
        ((ActivityFeedbackBinding) this.getBinding()).tvSubmit.setOnClickListener(this);
        ((ActivityFeedbackBinding) this.getBinding()).etContent.addTextChangedListener(new TextWatcher(){

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the wordCount view as soon as any text is present and shows it again once
                // the field is emptied.
                if (editable.toString().length() > ZERO) {
                    TextView textView = ((ActivityFeedbackBinding) FeedbackActivity.this.getBinding()).wordCount;
                    textView.setVisibility(View.GONE);
                } else {
                    TextView textView = ((ActivityFeedbackBinding) FeedbackActivity.this.getBinding()).wordCount;
                    textView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void handleResult(Bean<Object> bean) {
        // Any other code leaves the screen open and shows no message.
        if (bean.getCode() == 200) {
            String tip = this.getString(2131689609);
            ToastUtil.show(this, tip != null ? StringUtil.orDefault(tip, "") : "");
            this.finish();
        }
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427364, null, false);
        // Bind every required view; report the first one that is missing
        int id = 2131230938;
        EditText etContact = (EditText) view.findViewById(2131230938);
        if (etContact != null) {
            id = 2131230939;
            EditText etContent = (EditText) view.findViewById(2131230939);
            if (etContent != null) {
                id = 2131230956;
                FrameLayout fl = (FrameLayout) view.findViewById(2131230956);
                if (fl != null) {
                    id = 2131231023;
                    ImageView ivBack = (ImageView) view.findViewById(2131231023);
                    if (ivBack != null) {
                        id = 2131231927;
                        TextView tvSubmit = (TextView) view.findViewById(2131231927);
                        if (tvSubmit != null) {
                            id = 2131231982;
                            TextView wordCount = (TextView) view.findViewById(2131231982);
                            if (wordCount != null) {
                                // The inflated root is cast to LinearLayout, so a layout whose
                                // root has another type fails here with a ClassCastException.
                                ActivityFeedbackBinding activityFeedbackBinding = new ActivityFeedbackBinding((LinearLayout) view,
                                        etContact, etContent, fl, ivBack, tvSubmit, wordCount);
                                return activityFeedbackBinding;
                            }
                        }
                    }
                }
            }
        }
        // For example, if etContact is found but etContent is not, id still holds etContent's
        // value and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
