/*
 * Binds one news content entry to a list row with a large image, title, subtitle, source, time,
 * tags, view and comment counts and status icons. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks the framework for a rebind. executeBindings later takes and clears those
 * bits under the lock and pushes only the affected groups to the views. Bit 0x1 stands for the
 * data entry, 0x2 for source visibility, 0x4 for time visibility, 0x10 for tag visibility and 0x20
 * for a full invalidation, which every group's mask contains. The constructor runs mapBindings
 * first so the views exist before the first invalidateAll.
 */
package com.zenbefen.android.chinablue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenbefen.android.chinablue.R;

public class BlueItemContentRecommendOneLargeImageBindingImpl extends BlueItemContentRecommendOneLargeImageBinding  {

    /**
     * No layouts are included here, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry an id but no binding expression; each id maps to its slot in the
        // bindings array, so the constructor can hand, for example, the play icon at slot 14 to
        // the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_large_imageroot, 13);
        sViewsWithIds.put(R.id.iv_large_image_play_icon, 14);
        sViewsWithIds.put(R.id.iv_play_icon, 15);
        sViewsWithIds.put(R.id.tv_item_sub_title_item, 16);
        sViewsWithIds.put(R.id.bottom_data, 17);
        sViewsWithIds.put(R.id.ll_tag, 18);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public BlueItemContentRecommendOneLargeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 19 views (slots 0 to 18) of the inflated row into an array in one walk of
        // the tree; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BlueItemContentRecommendOneLargeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields means nothing in this layout is watched for changes, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (skin.support.widget.SkinCompatLinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (skin.support.widget.SkinCompatLinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (skin.support.widget.SkinCompatTextView) bindings[9]
            , (skin.support.widget.SkinCompatTextView) bindings[10]
            , (skin.support.widget.SkinCompatTextView) bindings[7]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[16]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[6]
            , (skin.support.widget.SkinCompatTextView) bindings[8]
            , (com.fenmevik.chinabluenews.oldstruct.view.customskin.CustomSkinTextView) bindings[4]
            );
        // Clearing the tags removes the binding markers read while walking the layout, so these
        // views carry no tag afterwards.
        this.bgId.setTag(null);
        this.bottomThinLineId.setTag(null);
        this.icAudioList.setTag(null);
        this.ivLargeImage.setTag(null);
        // Slot 2 has a binding expression but no id, so it is kept only as a private field rather
        // than exposed by the base class.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recommentStatus.setTag(null);
        this.tvItemClicked.setTag(null);
        this.tvItemCommentCount.setTag(null);
        this.tvItemSource.setTag(null);
        this.tvItemSubTitle.setTag(null);
        this.tvItemTags.setTag(null);
        this.tvItemTime.setTag(null);
        this.tvItemTitle.setTag(null);
        // setRootTag stores this binding on the root view so it can be found from that view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of OR-ing is enough because every mask in executeBindings
                // (0x21, 0x22, 0x24, 0x30) contains that bit, so the next pass refreshes all
                // views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean) variable);
        }
        else if (16 == variableId) {
            setSourceVisible((boolean) variable);
        }
        else if (18 == variableId) {
            setTimeVisible((boolean) variable);
        }
        else if (10 == variableId) {
            setMore((boolean) variable);
        }
        else if (17 == variableId) {
            setTagVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the data changed;
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called in a row end in one pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setSourceVisible(boolean SourceVisible) {
        this.mSourceVisible = SourceVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setTimeVisible(boolean TimeVisible) {
        this.mTimeVisible = TimeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Only stores the flag: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mMore, so calling this alone changes nothing on screen.
     */
    public void setMore(boolean More) {
        this.mMore = More;
    }
    public void setTagVisible(boolean TagVisible) {
        this.mTagVisible = TagVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and schedules another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean data = mData;
        // sourceVisible
        boolean sourceVisible = mSourceVisible;
        // timeVisible
        boolean timeVisible = mTimeVisible;
        // tagVisible
        boolean tagVisible = mTagVisible;
        // data.subTitle
        java.lang.String dataSubTitle = null;
        // dataIsRecomment
        boolean dataIsRecomment = false;
        // data.source
        java.lang.String dataSource = null;
        // data.thumbnail
        java.lang.String dataThumbnail = null;
        // timeVisibleViewVISIBLEVISIBLEGONE
        int timeVisibleViewVISIBLEVISIBLEGONE = 0;
        // dataContentAudioUrl
        boolean dataContentAudioUrl = false;
        // dataIsHaveDisplayUnderline
        boolean dataIsHaveDisplayUnderline = false;
        // data.title
        java.lang.String dataTitle = null;
        // data.commentCountStr
        java.lang.String dataCommentCountStr = null;
        // data.pv
        java.lang.String dataPv = null;
        // data.tags
        java.lang.String dataTags = null;
        // dataSubjectType
        boolean dataSubjectType = false;
        // dataIsShowCommentCount
        boolean dataIsShowCommentCount = false;
        // dataListShowTime
        java.lang.String dataListShowTime = null;
        // !TextUtils.isEmpty(dataPv)
        boolean dataPvJavaLangObjectNull = false;

        int dataSubjectTypeViewVISIBLEViewGONE = 0;
        int dataIsRecommentViewVISIBLEViewGONE = 0;
        int dataIsHaveDisplayUnderlineView4View0 = 0;
        int dataContentAudioUrlView0View4 = 0;
        int dataIsShowCommentCountViewVISIBLEViewGONE = 0;
        int dataPvJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int sourceVisibleViewVISIBLEVISIBLEGONE = 0;
        int tagVisibleViewVISIBLEVISIBLEGONE = 0;

        // The data group runs for bit 0x1 (setData) or 0x20 (invalidateAll). With data null every
        // local keeps its default: all texts become null, subject, recommend, comment count and
        // view count are GONE, and the underline and audio icon turn INVISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {



                if (data != null) {
                    // read data.subTitle
                    dataSubTitle = data.getSubTitle();
                    // read data.isRecomment()
                    dataIsRecomment = data.isRecomment();
                    // read data.source
                    dataSource = data.getSource();
                    // read data.thumbnail
                    dataThumbnail = data.getThumbnail();
                    // read data.isHaveDisplayUnderline()
                    dataIsHaveDisplayUnderline = data.isHaveDisplayUnderline();
                    // read data.hasContentAudioUrl()
                    dataContentAudioUrl = data.hasContentAudioUrl();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.commentCountStr
                    dataCommentCountStr = data.getCommentCountStr();
                    // read data.pv
                    dataPv = data.getPv();
                    // read data.tags
                    dataTags = data.getTags();
                    // read data.subjectType
                    dataSubjectType = data.subjectType();
                    // read data.isShowCommentCount()
                    dataIsShowCommentCount = data.isShowCommentCount();
                    // read data.listShowTime
                    dataListShowTime = data.getListShowTime();
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(dataSubjectType) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(dataIsRecomment) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(dataIsHaveDisplayUnderline) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(dataContentAudioUrl) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(dataIsShowCommentCount) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read !TextUtils.isEmpty(dataPv)
                dataPvJavaLangObjectNull = !android.text.TextUtils.isEmpty(dataPv);
            if((dirtyFlags & 0x21L) != 0) {
                if(dataPvJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read data.subjectType ? View.VISIBLE : View.GONE
                dataSubjectTypeViewVISIBLEViewGONE = (dataSubjectType) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read data.isRecomment() ? View.VISIBLE : View.GONE
                dataIsRecommentViewVISIBLEViewGONE = (dataIsRecomment) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read data.isHaveDisplayUnderline() ? View.VISIBLE : View.INVISIBLE
                dataIsHaveDisplayUnderlineView4View0 = (dataIsHaveDisplayUnderline) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // read data.hasContentAudioUrl() ? View.VISIBLE : View.INVISIBLE
                dataContentAudioUrlView0View4 = (dataContentAudioUrl) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // read data.isShowCommentCount() ? android.view.View.VISIBLE : android.view.View.GONE
                dataIsShowCommentCountViewVISIBLEViewGONE = (dataIsShowCommentCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read !TextUtils.isEmpty(dataPv) ? android.view.View.VISIBLE : android.view.View.GONE
                dataPvJavaLangObjectNullViewVISIBLEViewGONE = (dataPvJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Runs for setSourceVisible (0x2) or a full invalidation; for example
        // setSourceVisible(false) leaves flags 0x2, which matches 0x22 but not 0x21, so
        // tvItemSource turns GONE while its text stays as last bound.
        if ((dirtyFlags & 0x22L) != 0) {
                // read sourceVisible ? View.VISIBLE : View.GONE
                sourceVisibleViewVISIBLEVISIBLEGONE = ((sourceVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x22L) != 0) {
                if(sourceVisible) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // read timeVisible ? View.VISIBLE : View.GONE
                timeVisibleViewVISIBLEVISIBLEGONE = ((timeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x24L) != 0) {
                if(timeVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read tagVisible ? View.VISIBLE : View.GONE
                tagVisibleViewVISIBLEVISIBLEGONE = ((tagVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x30L) != 0) {
                if(tagVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Text and image updates happen only in this data group, so a pure visibility change never
        // reloads the thumbnail or rewrites any text.
        if ((dirtyFlags & 0x21L) != 0) {
            this.bottomThinLineId.setVisibility(dataIsHaveDisplayUnderlineView4View0);
            this.icAudioList.setVisibility(dataContentAudioUrlView0View4);
            // The thumbnail URL, null when data is null, goes to the app's image loader adapter
            // for the large image view.
            com.fenmevik.chinabluenews.utils.DataBindingAdapter.imageLoader(this.ivLargeImage, dataThumbnail);
            this.mboundView2.setVisibility(dataSubjectTypeViewVISIBLEViewGONE);
            this.recommentStatus.setVisibility(dataIsRecommentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemClicked, dataPv);
            this.tvItemClicked.setVisibility(dataPvJavaLangObjectNullViewVISIBLEViewGONE);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCommentCount, dataCommentCountStr);
            this.tvItemCommentCount.setVisibility(dataIsShowCommentCountViewVISIBLEViewGONE);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSource, dataSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSubTitle, dataSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTags, dataTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTime, dataListShowTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, dataTitle);
        }
        // Source, tags and time get their text from the data group but their visibility only from
        // their own flags, so a hidden source stays hidden when a new data entry is bound.
        if ((dirtyFlags & 0x22L) != 0) {
            this.tvItemSource.setVisibility(sourceVisibleViewVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.tvItemTags.setVisibility(tagVisibleViewVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.tvItemTime.setVisibility(timeVisibleViewVISIBLEVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
