/*
 * Connects BaoLiaoUploadActivity's fields and its onViewClicked handler to views found by id in a
 * view tree. The constructor binds ten fields: two text inputs, two nine-photo layouts, and
 * several text and image views. Six views get debouncing listeners, and all of them forward to the
 * same onViewClicked, which has to tell them apart by view id. Each clickable view is kept in a
 * field here so unbind can detach its listener; unbind clears the activity's fields and works only
 * once.
 */
package com.fenmevik.chinabluenews.baoliao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldemex.trafficsound.R;

import top.onecity.lxh.framelibrary.photolayout.SortableNinePhotoLayout2;

public class BaoLiaoUploadActivity_ViewBinding implements Unbinder {
    private BaoLiaoUploadActivity target;

    private View view2131300890;
    private View view2131300684;
    private View view2131300707;
    private View view2131300121;
    private View view2131298149;
    private View view2131298674;

    public BaoLiaoUploadActivity_ViewBinding(BaoLiaoUploadActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BaoLiaoUploadActivity_ViewBinding(final BaoLiaoUploadActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, using the field description in its message, when the id
        // is missing or the view has another type, so a layout mismatch fails when binding rather
        // than on first use.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etPhoneContent = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'etPhoneContent'", EditText.class);
        // Photos and video use the same layout class, bound from separate ids.
        target.snplMomentAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'snplMomentAddPhotos'", SortableNinePhotoLayout2.class);
        target.snplMomentAddVideo = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_video, "field 'snplMomentAddVideo'", SortableNinePhotoLayout2.class);
        // The post button is both a field and a click target, so it is looked up once, cast, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'onViewClicked'");
        target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
        view2131300890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title is bound as a field only; taps on it reach no handler from here.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tv_addr' and method 'onViewClicked'");
        target.tv_addr = Utils.castView(view, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        view2131300684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'onViewClicked'");
        target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
        view2131300707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rules text is stored in mShowRulesTv even though its id is show_rules; onViewClicked
        // still sees the show_rules id.
        view = Utils.findRequiredView(source, R.id.show_rules, "field 'mShowRulesTv' and method 'onViewClicked'");
        target.mShowRulesTv = Utils.castView(view, R.id.show_rules, "field 'mShowRulesTv'", TextView.class);
        view2131300121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agreement toggle is an ImageView, which keeps no checked state of its own.
        view = Utils.findRequiredView(source, R.id.im_agreement_checkbox, "field 'agreement_checkbox' and method 'onViewClicked'");
        target.agreement_checkbox = Utils.castView(view, R.id.im_agreement_checkbox, "field 'agreement_checkbox'", ImageView.class);
        view2131298149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cancel icon has a listener but no field, so this binding holds the only reference
        // needed to detach it.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        view2131298674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaoLiaoUploadActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding these views after unbind.
        target.etContent = null;
        target.etPhoneContent = null;
        target.snplMomentAddPhotos = null;
        target.snplMomentAddVideo = null;
        target.tv_post = null;
        target.tv_title = null;
        target.tv_addr = null;
        target.tv_category = null;
        target.mShowRulesTv = null;
        target.agreement_checkbox = null;

        // Each of the six stored views loses its listener and its reference, so no anonymous
        // listener keeps the activity reachable.
        view2131300890.setOnClickListener(null);
        view2131300890 = null;
        view2131300684.setOnClickListener(null);
        view2131300684 = null;
        view2131300707.setOnClickListener(null);
        view2131300707 = null;
        view2131300121.setOnClickListener(null);
        view2131300121 = null;
        view2131298149.setOnClickListener(null);
        view2131298149 = null;
        view2131298674.setOnClickListener(null);
        view2131298674 = null;
    }
}
