/*
 * Declares typed fields for the views of the monthly sign-in dialog layout
 * dialogfragment_sign_month, and static methods that inflate that layout or bind to a view already
 * inflated from it. The fields include month navigation controls, two guidelines, the week header
 * row, a ViewPager2, tip and rules texts, and a close button. A subclass passes all twelve views
 * to the protected constructor. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads hand the layout id to
 * ViewDataBinding's inflateInternal or bind, which return the binding for that layout.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView;

import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

/**
 * Abstract: the concrete subclass locates the views and supplies them through the constructor.
 */
public abstract class DialogfragmentSignMonthBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final SkinCompatTextView currentMonthTxt;
    /**
     * guide1 and guide2 are Guideline views, used for constraint positioning rather than content.
     */
    @NonNull
    public final Guideline guide1;
    @NonNull
    public final Guideline guide2;
    @NonNull
    public final SkinCompatLinearLayout monthSelectItem;
    @NonNull
    public final AppCompatImageView nextMonth;
    @NonNull
    public final AppCompatImageView previousMonth;
    @NonNull
    public final SkinCompatTextView ruler;
    @NonNull
    public final SkinCompatTextView signRemainCount;
    @NonNull
    public final CustomSkinTextView tip;
    /**
     * The ViewPager2 is exposed as-is. Adapters and page callbacks are set by whoever holds the
     * binding.
     */
    @NonNull
    public final ViewPager2 viewpager2;
    @NonNull
    public final LinearLayout weekItem;

    /**
     * The twelve views are stored in parameter order. A subclass must pass them in exactly this
     * sequence, because several share a type (three SkinCompatTextView, three AppCompatImageView)
     * and would not fail a cast if swapped.
     */
    protected DialogfragmentSignMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView close, SkinCompatTextView currentMonthTxt, Guideline guide1, Guideline guide2,
            SkinCompatLinearLayout monthSelectItem, AppCompatImageView nextMonth,
            AppCompatImageView previousMonth, SkinCompatTextView ruler, SkinCompatTextView signRemainCount,
            CustomSkinTextView tip, ViewPager2 viewpager2, LinearLayout weekItem) {
        // _localFieldCount is how many observable fields the subclass tracks; the subclass shown
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.currentMonthTxt = currentMonthTxt;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.monthSelectItem = monthSelectItem;
        this.nextMonth = nextMonth;
        this.previousMonth = previousMonth;
        this.ruler = ruler;
        this.signRemainCount = signRemainCount;
        this.tip = tip;
        this.viewpager2 = viewpager2;
        this.weekItem = weekItem;
    }

    @NonNull
    public static DialogfragmentSignMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogfragmentSignMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // LayoutInflater semantics apply: with attachToRoot false, root only supplies layout
        // parameters and the view is not added to it.
        return ViewDataBinding.<DialogfragmentSignMonthBinding>inflateInternal(inflater,
                com.zenbefen.android.chinablue.R.layout.dialogfragment_sign_month, root, attachToRoot, component);
    }

    @NonNull
    public static DialogfragmentSignMonthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogfragmentSignMonthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root gets no parent layout parameters, and attachToRoot is
        // false, so the view is returned detached.
        return ViewDataBinding.<DialogfragmentSignMonthBinding>inflateInternal(inflater, com.zenbefen.android.chinablue.R.layout.dialogfragment_sign_month, null, false, component);
    }

    public static DialogfragmentSignMonthBinding bind(@NonNull View view) {
        // Binds to an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogfragmentSignMonthBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a dialogfragment_sign_month inflation. The layout id
        // selects the binding type, and the cast assumes this class.
        return (DialogfragmentSignMonthBinding)bind(component, view, com.zenbefen.android.chinablue.R.layout.dialogfragment_sign_month);
    }
}
