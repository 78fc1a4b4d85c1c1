/*
 * Binds answer options to rows of a question list, choosing a text layout or a picture layout per
 * item from its option type, and colours each row by whether an option has been picked and whether
 * the picked one is right. The choice lives in selectedPos, where -1 means nothing is chosen yet.
 * setSelectedPos both stores the index and writes a UserSelectBean onto that item recording the
 * choice, its correctness and the correct index. Correctness comes from the string
 * BinaryUtil.ThirtyOne2Two returns for the item's key, where the index of the first '1' is taken
 * as the right option. Picture rows can open a single-image viewer, which dismiss closes.
 */
package com.fenmevik.chinabluenews.answers.pvp;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.fenmevik.chinabluenews.answers.BinaryUtil;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcher;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

public class AnswersBodyAdapter extends BaseRecycleQuickAdapter<AnswersEntity.DataBean.QuestionsBean> {
    /**
     * When true, unselected text rows get the gray background instead of white; picture rows
     * ignore it.
     */
    private boolean mSingle;
    public AnswersBodyAdapter(Context context, List<AnswersEntity.DataBean.QuestionsBean> list, boolean single) {
        super(context, list);
        mSingle = single;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AnswersEntity.DataBean.QuestionsBean o) {
        // The cases are the two layout ids that getItemViewType hands out as view types; any other
        // id leaves the row unbound.
        switch (holder.getCurLayoutId()){
            case  R.layout.item_answers:{
                // The letter comes from the row index: 65 is 'A' in ASCII, so position 0 gives 'A'
                // and position 2 gives 'C'.
                holder.setText(R.id.item_answers_option_key, ((char) (position + 65)) + "." + o.getOptionUsing());
                holder.setText(R.id.item_answers_option_value, o.getOptionUsing());
                // Once any option is picked, every row rebound takes the answered style: only the
                // chosen row gets white text and a right or wrong background, and the others get
                // the default text colour and white background.
                if (selectedPos != -1) {
                    boolean isSelected = selectedPos == position;
                    boolean isRight = false;
                    // A failing key conversion is swallowed and leaves isRight false, so the
                    // chosen row shows the wrong-answer background instead of aborting the bind.
                    try {
                        isRight = isUserRight(BinaryUtil.ThirtyOne2Two(o.getKey()), position);
                    } catch (Exception ignored) {
                    }

                    holder.getTextView(R.id.item_answers_option_key).setTextColor(isSelected ? Color.WHITE : Color.parseColor("#170A41"));
                    holder.getTextView(R.id.item_answers_option_value).setTextColor(isSelected ? Color.WHITE : Color.parseColor("#170A41"));
                    holder.getView(R.id.item_answers_itemId).setBackgroundResource(isSelected ? isRight ? R.drawable.answers_selected_right_round30 : R.drawable.answers_selected_worry_round30 : R.drawable.white_round30);
                } else {
                    holder.getTextView(R.id.item_answers_option_key).setTextColor(Color.parseColor("#170A41"));
                    holder.getTextView(R.id.item_answers_option_value).setTextColor(Color.parseColor("#170A41"));
                    // Before any choice, mSingle picks between the gray and white backgrounds.
                    holder.getView(R.id.item_answers_itemId).setBackgroundResource(mSingle ? R.drawable.gray_round30 : R.drawable.white_round30);
                }
            }
            break;

            // The option text here is an image URL loaded by GlideUtil, so only the letter is
            // shown as text.
            case R.layout.item_answers_picture:{
                boolean isSelected = selectedPos == position;
                holder.setText(R.id.item_answers_picture_option_txt, String.valueOf(((char) (position + 65))));
                GlideUtil.loadImage(mContext, o.getOptionUsing(), holder.getImageView(R.id.item_answers_picture_img));
                // Passes this row's image view and URL to showPreImage.
                holder.setOnClickListener(R.id.item_answers_picture_magnifier, view -> showPreImage(holder.getImageView(R.id.item_answers_picture_img), o.getOptionUsing()));
                if (selectedPos != -1) {
                    boolean isRight = false;
                    try {
                        isRight = isUserRight(BinaryUtil.ThirtyOne2Two(o.getKey()), position);
                    } catch (Exception ignored) {
                    }

                    holder.setTextColor(R.id.item_answers_picture_option_txt, isSelected ? Color.WHITE : Color.parseColor("#171F26"));
                    // Chosen and right gets green_bg_yuanjiao27, chosen and wrong gets the same
                    // wrong-answer drawable as text rows, and unchosen rows get white.
                    holder.setBackgroundRes(R.id.item_answers_picture_option_txt, isSelected ?
                            isRight ? R.drawable.green_bg_yuanjiao27 : R.drawable.answers_selected_worry_round30 : R.drawable.white_round30);
                } else {
                    // Before any choice, picture letters use the gray-bordered background whatever
                    // mSingle is.
                    holder.setBackgroundRes(R.id.item_answers_picture_option_txt, R.drawable.gray_bg_gray_kuang27);
                    holder.setTextColor(R.id.item_answers_picture_option_txt, Color.parseColor("#171F26"));
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected int getItemViewType(int position, AnswersEntity.DataBean.QuestionsBean o) {
        // optionType 2 means picture options; every other value, including unknown ones, falls to
        // the text layout.
        if (o.getOptionType()==2){
            return R.layout.item_answers_picture;
        } else {
            return R.layout.item_answers;
        }
    }

    /**
     * Index of the chosen option, -1 until setSelectedPos is called; bindData reads it to switch
     * every row into the answered style.
     */
    private int selectedPos = -1;
    private SparseArray<Boolean> selectedPostions = new SparseArray<>();

    public SparseArray<Boolean> getSelectedPostions() {
        return selectedPostions;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    /**
     * Stores the choice and, when the index is within mData, gives that item a new UserSelectBean
     * holding the chosen index, "1" or "0" for correctness, and the right index from
     * getRightPosition. Unlike bindData, exceptions from BinaryUtil.ThirtyOne2Two are not caught
     * here and reach the caller. Nothing is redrawn here, so the caller must notify the adapter.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        if (mData != null && mData.size() > selectedPos) {
            AnswersEntity.DataBean.QuestionsBean.UserSelectBean userSelectBean = new AnswersEntity.DataBean.QuestionsBean.UserSelectBean();
            mData.get(selectedPos).setUserSelectBean(userSelectBean);
            mData.get(selectedPos).getUserSelectBean().setOptionPosition(selectedPos);
            mData.get(selectedPos).getUserSelectBean().setOptionPosition(selectedPos);
            mData.get(selectedPos).getUserSelectBean().setIsRightUser(isUserRight(BinaryUtil.ThirtyOne2Two(mData.get(selectedPos).getKey()), selectedPos) ? "1" : "0");
            mData.get(selectedPos).getUserSelectBean().setRightPosition(getRightPosition(BinaryUtil.ThirtyOne2Two(mData.get(selectedPos).getKey())));
        }
    }

    /**
     * Left-pads the key with zeros to six characters and returns the index of its first '1'. For
     * example, "101" becomes "000101" and gives 3, the row lettered 'D'. The result is -1 when no
     * '1' is present or when the key has seven or more characters.
     */
    private int getRightPosition(String key){
        if (key.length() < 7) {
            StringBuilder keyBuilder = new StringBuilder();
            for (int i = 0; i < 6 - key.length(); i++) {
                keyBuilder.append("0");
            }
            key = keyBuilder.append(key).toString();
            return key.indexOf("1");
        } else {
            return  -1;
        }
    }

    /**
     * Compares position against the same first-'1' index that getRightPosition uses. Keys of seven
     * or more characters are searched without padding, and a key with no '1' gives -1, which
     * matches no row.
     */
    private boolean isUserRight(String key, int position) {
        if (key.length() < 7) {
            // left-pad the binary key to six option slots
            StringBuilder keyBuilder = new StringBuilder();
            for (int i = 0; i < 6 - key.length(); i++) {
                keyBuilder.append("0");
            }
            key = keyBuilder.append(key).toString();
            return key.indexOf("1") == position;
        } else {
            return key.indexOf("1") == position;
        }
    }

    /**
     * Created on the first preview and reused afterwards.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Holds only the image currently being previewed, at index 0.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();

    /**
     * Builds the viewer lazily on first use, and mContext must be a FragmentActivity or the cast
     * throws. Each call then passes a one-element URI list, so exactly this image is shown.
     */
    private void showPreImage(ImageView imageView, String url) {
        if (iwHelper == null) {
            iwHelper = ImageWatcherHelper.with((FragmentActivity) mContext, new GlideSimpleLoader())
                    .setErrorImageRes(R.drawable.loading)
                    .setOnPictureLongPressListener((tv, uri, pos) -> {
                        //do nothing
                    })
                    .addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                        @Override
                        public void onStateChangeUpdate(ImageWatcher imageWatcher, View targetView, int position, Uri url, float animatedValue, int actionTag) {

                        }

                        @Override
                        public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int action) {

                        }
                    })
                    .setLoadingUIProvider(null);
        }
        // Clearing first keeps an image view from an earlier preview out of the viewer.
        mVisiblePictureList.clear();
        mVisiblePictureList.put(0, imageView);
        List<Uri> dataList = new ArrayList<>();
        dataList.add(Uri.parse(url));
        iwHelper.show(imageView, mVisiblePictureList, dataList);
    }

    /**
     * Does nothing when no preview has ever been opened.
     */
    public void dismiss(){
        if (iwHelper != null) {
            iwHelper.dismiss();
        }
    }
}
