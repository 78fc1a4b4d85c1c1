/*
 * Maps each news item to a row layout and then to the view holder that binds it, for a column's
 * news list. The constructor gives the base adapter a function that turns an item's view-type
 * string into a layout resource. The base adapter later passes that layout back into createHolder,
 * which builds the matching holder. Both the layout choice and the holder choice end in the
 * right-picture row when nothing matches, so every item still gets a row. The click listener and
 * the inherited mColorFul flag are handed to each holder when it is created.
 */
package com.fenmevik.chinabluenews.justcolumnnewslist;

import android.content.Context;
import android.view.ViewGroup;

import com.fenmevik.chinabluenews.bluemediamain.bean.ViewTypeItem;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.FlowNewHotRecommendHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.GovermentCardHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.HorizontalTwoPicHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalAudioHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalBigImgHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalMultipleImgHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.PersonalVideoHolder;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.SubjectHolder2;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.holder.WebViewBindingHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnBigPicHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnLiveHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnRightPicHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnThreePicHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnTopicHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustColumnVideoBigPicHolder;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.JustPureSquarePicHolder;
import com.fenmevik.chinabluenews.topsubject.JustColumnSubjectDiscHolder;
import com.soldemex.trafficsound.R;

import top.onecity.lxh.baselibrary.adapter.binding.BaseBindRecyclerViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

public class JustColumnAdapter extends CommonBindRecyclerAdapter<ViewTypeItem> {
    /**
     * Holds the listener given to each holder at creation time. createHolder passes whatever value
     * the field has when the holder is built, so setIBindingItemClickListener should be called
     * before the list first creates rows.
     */
    protected IBindingItemClickListener mIBindingItemClickListener;

    /**
     * The lambda given to super is the only place that links a view-type string to a layout. A new
     * display type needs a case here and, unless the right-picture holder fits, a matching case in
     * createHolder.
     */
    public JustColumnAdapter(Context context) {
        super(context,
                (viewTypeItem, pos) -> {
                    // The switch compares the whole string exactly, and the position argument is
                    // not used. For example, "JustColumnDisplayType3" gives the big-picture
                    // layout, and "10001" gives the government card. Any string without a case,
                    // such as "JustColumnDisplayType5", falls to the default and is drawn as a
                    // right-picture row.
                    switch (viewTypeItem.getViewType()) {
                        case "JustColumnDisplayType2":
                            return R.layout.justcolumn_three_pic;
                        case "JustColumnDisplayType3":
                            return R.layout.justcolumn_big_pic;
                        case "JustColumnDisplayType6":
                            return R.layout.justcolumn_video_big_pic;
                        case "JustColumnDisplayType7":
                            return R.layout.justcolumn_pure_square_picture;
                        case "JustColumnDisplayType8":
                            return R.layout.list_webview_item;
                        case "JustColumnDisplayType9":
                            return R.layout.item_horizontal_two_pic;
                        case "JustColumnDisplayType10":
                            return R.layout.blue_item_content_new_subject_item;
                        case "JustColumnDisplayType11":
                            return R.layout.justcolumn_content_live;
                        case "JustColumnDisplayType12":
                            return R.layout.justcolumn_topic;
                        case "JustColumnDisplayType14":
                            return R.layout.flow_item_content_new_hot_recommend;
                        case "10001":
                            return R.layout.blue_item_content_gov_card;
                        case "JustColumnDisplayTypeCUSTOM_BEI_GAO_BIG_IMG":
                            return R.layout.blue_item_personal_big_img;
                        case "JustColumnDisplayTypeCUSTOM_BEI_GAO_MUL_IMG":
                            return R.layout.blue_item_personal_multiple_img;
                        case "JustColumnDisplayTypeCUSTOM_BEI_GAO_VIDEO":
                            return R.layout.blue_item_personal_video;
                        case "JustColumnDisplayTypeCUSTOM_BEI_GAO_AUDIO":
                            return R.layout.blue_item_personal_audio;
                        case "JustColumnDisplayType15":
                            return R.layout.item_subject_column;
                        // Covers types 1, 4, 5, 13 and any unknown string.
                        default:
                            return R.layout.justcolumn_right_pic;
                    }
                });
    }

    /**
     * Chooses the holder by the layout resource that the constructor's function picked, not by
     * viewType. Each layout case must stay in step with a layout returned by that function, or the
     * row falls to the default holder.
     */
    @Override
    public BaseBindRecyclerViewHolder createHolder(ViewGroup parent, int viewType, int layoutRes) {

        switch (layoutRes) {
            case R.layout.justcolumn_three_pic:
                return new JustColumnThreePicHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.justcolumn_big_pic:
                return new JustColumnBigPicHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.justcolumn_video_big_pic:
                // This holder alone takes an extra false argument between the listener and the
                // colour flag.
                return new JustColumnVideoBigPicHolder(parent, layoutRes, mIBindingItemClickListener, false, mColorFul);
            case R.layout.justcolumn_right_pic:
                return new JustColumnRightPicHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.justcolumn_pure_square_picture:
                return new JustPureSquarePicHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            // The web-view holder is the only one built without the click listener.
            case R.layout.list_webview_item:
                return new WebViewBindingHolder(parent, layoutRes, mColorFul);
            case R.layout.item_horizontal_two_pic:
                return new HorizontalTwoPicHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_new_subject_item:
                return new JustColumnSubjectDiscHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.justcolumn_topic:
                return new JustColumnTopicHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            // This holder takes an extra 0 argument before the colour flag.
            case R.layout.flow_item_content_new_hot_recommend:
                return new FlowNewHotRecommendHolder(parent, layoutRes, mIBindingItemClickListener, 0, mColorFul);
            case R.layout.item_subject_column:
                return new SubjectHolder2(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_content_gov_card:
                return new GovermentCardHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.justcolumn_content_live:
                return new JustColumnLiveHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_personal_big_img:
                return new PersonalBigImgHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_personal_multiple_img:
                return new PersonalMultipleImgHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_personal_video:
                return new PersonalVideoHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
            case R.layout.blue_item_personal_audio:
                return new PersonalAudioHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);

            // Reached only for justcolumn_right_pic's siblings with no case, which gives the same
            // holder as the explicit right-picture case.
            default:
                return new JustColumnRightPicHolder(parent, layoutRes, mIBindingItemClickListener, mColorFul);
        }
    }

    /**
     * Replaces the listener for holders created after this call; holders that already exist keep
     * the one they were given.
     */
    public void setIBindingItemClickListener(IBindingItemClickListener IBindingItemClickListener) {
        mIBindingItemClickListener = IBindingItemClickListener;
    }
}
