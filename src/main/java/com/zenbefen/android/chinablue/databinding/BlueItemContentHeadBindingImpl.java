package com.zenbefen.android.chinablue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BlueItemContentHeadBindingImpl extends BlueItemContentHeadBinding implements com.zenbefen.android.chinablue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All six views are found through their layout tags, so neither an include table nor an id
        // table is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each listener holds a source id that it passes back to _internalCallbackOnClick: 1 for the
     * icon, 2 for the name and 3 for the right container.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;

    public BlueItemContentHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped. Index 0 is the root relative layout and indexes 1 to 5 are the
        // icon, name, right container, more text and more icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BlueItemContentHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[4]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (skin.support.widget.SkinCompatRelativeLayout) bindings[0]
            );
        this.headIcon.setTag(null);
        this.headMoreTxt.setTag(null);
        this.headName.setTag(null);
        this.ivMore.setTag(null);
        this.rightView.setTag(null);
        this.rlHead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.zenbefen.android.chinablue.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zenbefen.android.chinablue.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.zenbefen.android.chinablue.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full bit is set. Because 0x4 is inside the 0x6 mask, a full pass still
                // reads every data-derived value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 is routed to setMore and id 4 to setData. Any other id returns false.
        if (10 == variableId) {
            setMore((com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler) variable);
        }
        else if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler More) {
        this.mMore = More;
        synchronized(this) {
            // Changing the handler needs no view update, because the click callbacks read mMore at
            // click time. The bit only ensures a pass is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute every value that depends on data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold whenever data is null. needMore stays null and unboxes to false, so
        // the right container becomes GONE, and every adapter receives null or false.
        java.lang.String dataNameHash = null;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;
        int rightViewVisibility = 0;
        boolean dataIsCustomIsProhibit = false;
        java.lang.String dataName = null;
        boolean dataIsSourceSubject = false;
        java.lang.Boolean dataNeedMore = null;
        boolean dataNeedMoreUnboxed = false;
        java.lang.String dataStyleMoreIcon = null;
        java.lang.String dataStyleTitleColor = null;
        java.lang.String dataStyleIcon = null;
        java.lang.String headNameText = null;
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.StyleBean dataStyle = null;

        // 0x6 means the data changed or a full invalidation is pending. Only then are the bean's
        // fields read.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.needMore
                    dataNeedMore = data.needMore();
                    // read data.isSourceSubject
                    dataIsSourceSubject = data.isSourceSubject();
                    // read data.isCustomIsProhibit
                    dataIsCustomIsProhibit = data.isCustomIsProhibit();
                    // read data.style
                    dataStyle = data.getStyle();
                }
            // Records which name form is needed: 0x10 for a source subject, whose name is wrapped
            // in '#', and 0x8 otherwise. Either bit makes the name block below run.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsSourceSubject) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // safeUnbox turns a null needMore into false instead of throwing, so a missing
                // value hides the right container.
                dataNeedMoreUnboxed = ViewDataBinding.safeUnbox(dataNeedMore);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataNeedMoreUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // A null style leaves the colour and both icon strings null, and the adapters
                // below receive those nulls.
                if (dataStyle != null) {
                    // read data.style.titleColor
                    dataStyleTitleColor = dataStyle.getTitleColor();
                    // read data.style.icon
                    dataStyleIcon = dataStyle.getIcon();
                    // read data.style.moreIcon
                    dataStyleMoreIcon = dataStyle.getMoreIcon();
                }

                // read data.needMore ? View.VISIBLE : View.GONE
                rightViewVisibility = dataNeedMoreUnboxed ? View.VISIBLE : View.GONE;
        }
        // 0x18 is either branch bit from above, so the name is read only when data-derived values
        // are being recomputed.
        if ((dirtyFlags & 0x18L) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
            // Only the source-subject branch builds the wrapped string. For a name of "News" it
            // yields "#News#".
            if ((dirtyFlags & 0x10L) != 0) {
                // read "#" + data.name + "#"
                dataNameHash = "#" + dataName + "#";
            }
        }
        // Picks the wrapped or plain name according to the same source-subject flag that set the
        // branch bit.
        if ((dirtyFlags & 0x6L) != 0) {
                // read data.isSourceSubject ? "#" + data.name + "#" : data.name
                headNameText = dataIsSourceSubject ? dataNameHash : dataName;
        }
        // Bit 0x4 appears only after invalidateAll, so listeners are attached on a full pass and
        // not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headIcon.setOnClickListener(mCallback4);
            this.headName.setOnClickListener(mCallback5);
            this.rightView.setOnClickListener(mCallback6);
        }
        // Every data-derived value is applied together. The more text gets only the title colour
        // and prohibit flag, not text, and setShowHeader receives the whole bean, even when it is
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.headIcon, dataStyleIcon);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.headMoreTxt, dataIsCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setTextColor(this.headMoreTxt, dataStyleTitleColor);
            TextViewBindingAdapter.setText(this.headName, headNameText);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setTextColor(this.headName, dataStyleTitleColor);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.headName, dataIsCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader1(this.ivMore, dataStyleMoreIcon);
            this.rightView.setVisibility(rightViewVisibility);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setProhibitSkin(this.rlHead, dataIsCustomIsProhibit);
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.setShowHeader(this.rlHead, data);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // more != null
        boolean moreJavaLangObjectNull = false;
        // more
        com.fenmevik.chinabluenews.bluemediamain.map.tab_fragment.news.MoreClickHandler more = mMore;
        // data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean data = mData;

        // All three sources do the same thing: call onClick with the tapped view and the data held
        // at click time. With no handler set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // more != null
                moreJavaLangObjectNull = (more) != (null);
                if (moreJavaLangObjectNull) {
                    more.onClick(callbackArg_0, data);
                }
                break;
            }
            case 2: {
                // more != null
                moreJavaLangObjectNull = (more) != (null);
                if (moreJavaLangObjectNull) {
                    more.onClick(callbackArg_0, data);
                }
                break;
            }
            case 3: {
                // more != null
                moreJavaLangObjectNull = (more) != (null);
                if (moreJavaLangObjectNull) {
                    more.onClick(callbackArg_0, data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
