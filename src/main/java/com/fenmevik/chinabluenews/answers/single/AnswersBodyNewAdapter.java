/*
 * Binds the answer rows of one question and records the user's answers in selectedPosMap, keyed by
 * row position as a string. The row layout depends on the item. Fill-blank (question type 3) rows
 * get an EditText. Option type 2 rows show an image with a letter and a magnifier that opens a
 * preview. All other rows show a lettered text option. Choice taps come in through setSelectedPos,
 * which toggles for type 0 and replaces for type 1; blank rows write through AnswerTextWatcher as
 * their text changes.
 */
package com.fenmevik.chinabluenews.answers.single;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenmevik.chinabluenews.answers.data.AnswersEntity.DataBean.QuestionsBean;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcher;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper;
import com.xinlan.utilstools.MD5Utls;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AnswersBodyNewAdapter extends BaseRecycleQuickAdapter<QuestionsBean> {
    /**
     * Values are "1" for chosen options and the uppercased MD5Utls.encodeByMD5 result for filled
     * blanks. TreeMap orders its string keys lexically, so "10" sorts before "2".
     */
    public TreeMap<String, String> selectedPosMap = new TreeMap<>(); //答案
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();
    private ImageWatcherHelper iwHelper;
    /**
     * Stored from the constructor; only the blank-answer watcher reads it.
     */
    private int mItemPos;


    public AnswersBodyNewAdapter(Context ct, List<QuestionsBean> list, int itemPos) {
        super(ct, list);
        this.mItemPos = itemPos;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, QuestionsBean item) {
        switch (holder.getCurLayoutId()) {
            case R.layout.item_answers:
                //文本选项选中状态
                holder.setText(R.id.item_answers_option_key, (char) (65 + position) + "." + item.getOptionUsing());
                holder.setText(R.id.item_answers_option_value, item.getOptionUsing());
                // Selection is read from the map on every bind, so it survives view recycling; a
                // row changes colour only after it is rebound.
                boolean selected = selectedPosMap.containsKey(String.valueOf(position));
                holder.getTextView(R.id.item_answers_option_key).setTextColor(selected ? (Color.WHITE) : Color.parseColor("#170A41"));
                holder.getTextView(R.id.item_answers_option_value).setTextColor(selected ? Color.WHITE : Color.parseColor("#170A41"));
                holder.getView(R.id.item_answers_itemId).setBackgroundResource(selected ?
                        R.drawable.answers_selected_zise_round30 : R.drawable.gray_yuanjiao_line30);
                break;
            case R.layout.item_answers_picture:
                //图片选项选中状态
                boolean isSelected = selectedPosMap.containsKey(String.valueOf(position));
                holder.setText(R.id.item_answers_picture_option_txt, String.valueOf((char) (65 + position)));
                holder.setBackgroundRes(R.id.item_answers_picture_option_txt, isSelected ? (R.drawable.zi_bg_yuanjiao27) : (R.drawable.gray_bg_gray_kuang27));
                holder.setTextColor(R.id.item_answers_picture_option_txt, isSelected ? Color.WHITE : Color.parseColor("#171F26"));
                GlideUtil.loadImage(mContext, item.getOptionUsing(), holder.getImageView(R.id.item_answers_picture_img));

                // A new listener on each bind captures this row's item, so a recycled view opens
                // the right image.
                holder.setOnClickListener(R.id.item_answers_picture_magnifier, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPreImage(holder.getImageView(R.id.item_answers_picture_img), item.getOptionUsing());
                    }
                });
                break;
            case R.layout.item_answers_blank:
                //填空题
                holder.setText(R.id.item_answers_blank_option, (position + 1) + ".");
                holder.getTextView(R.id.item_answers_blank_option).setTextColor(Color.parseColor("#CBCBCB"));
                EditText editText = holder.getView(R.id.item_answers_blank_editId);
                // A recycled EditText keeps its old watcher; removing the one stored in the tag
                // stops it writing under another position's key after reuse.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                AnswerTextWatcher textWatcher = new AnswerTextWatcher(position, holder.itemView);
                editText.addTextChangedListener(textWatcher);
                editText.setTag(textWatcher);
                break;
        }
    }


    private void showPreImage(ImageView imgPic, String picUrl) {
        // Built once and then reused; mContext must be a FragmentActivity or the cast throws.
        if (iwHelper == null) {
            iwHelper = ImageWatcherHelper.with((FragmentActivity) mContext, new GlideSimpleLoader()
            )
                    .setErrorImageRes(R.drawable.loading) // 配置error图标
                    .setOnPictureLongPressListener((v, url, pos) -> {

                    }) // 长按图片的回调
                    .addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                        @Override
                        public void onStateChangeUpdate(ImageWatcher imageWatcher, View image, int pos, Uri uri, float animatedValue, int state) {

                        }

                        @Override
                        public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {

                        }
                    })
                    .setLoadingUIProvider(null);
        }

        // The preview always shows exactly one image: the tapped view at index 0 with its single
        // URI.
        mVisiblePictureList.clear();
        mVisiblePictureList.put(0, imgPic);

        List<Uri> list = new ArrayList<>();
        list.add(Uri.parse(picUrl));
        iwHelper.show(imgPic, mVisiblePictureList, list);
    }

    /**
     * Closes the preview if one was ever created; does nothing otherwise.
     */
    public void dismiss() {
        if (iwHelper != null) {
            iwHelper.dismiss();
        }
    }

    @Override
    protected int getItemViewType(int pos, QuestionsBean item) {
        // Checks run in order, so a blank question gets the blank layout even if its option type
        // is 2.
        if (item.getQuestionType() == 3) {
            return R.layout.item_answers_blank;
        }

        if (item.getOptionType() == 2) {
            return R.layout.item_answers_picture;
        }

        return R.layout.item_answers;
    }

    public TreeMap<String, String> getSelectedPosMap() {
        return selectedPosMap;
    }

    /**
     * Out-of-range positions are ignored. Type 0 toggles the key, so several picks can stand; type
     * 1 clears the map first, so one pick remains. Any other type leaves the map unchanged. Only
     * the map is updated; rows show the change once they are rebound.
     */
    public void setSelectedPos(int pos) {
        if (mData == null || mData.size() <= pos) return;
        switch (getmData().get(pos).getQuestionType()) {
            case 0:
                if (selectedPosMap.containsKey("" + pos)) {
                    selectedPosMap.remove("" + pos);
                } else {
                    selectedPosMap.put("" + pos, "1");
                }
                break;
            case 1:
                selectedPosMap.clear();
                selectedPosMap.put("" + pos, "1");
                break;
        }

    }

    /**
     * Same scan as the list version in the analysis adapter, but indices become map keys;
     * binaryStr must be non-null. Example: "11" pads to "000011" and yields keys "4" and "5". With
     * no match the map holds the key "-1".
     */
    public Map<String, String> getRightPositions(String binaryStr, String rightValue) {
        Map<String, String> rightPositionList = new HashMap<>();
        int length = binaryStr.length();
        int maxLength = 6 - length;
        for (int i = 0; i < maxLength; i++) {
            binaryStr = "0" + binaryStr;
        }
        for (int i = -1, count = binaryStr.lastIndexOf(rightValue) + 1; i < count; ) {
            i = binaryStr.indexOf(rightValue, i);
            rightPositionList.put("" + i, "1");
            i += 1;
        }
        return rightPositionList;
    }

    /**
     * 判断答案是否正确
     */
    private boolean isUserRight(String userSelect, int rightPosition) {
        // Short input is left-padded to six characters before the first '1' is found, and only
        // that first '1' is compared. So "101" (padded to "000101") matches rightPosition 3 but
        // not 5. Input with no '1' gives -1, and input of exactly six characters gets no padding.
        if (userSelect.length() < 7) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6 - userSelect.length(); i++) {
                sb.append("0");
            }
            String answers = sb.append(userSelect).toString();
            int pos = answers.indexOf("1");
            if (pos != rightPosition) {
                return false;
            }
        } else {
            int pos = userSelect.indexOf("1");
            if (pos != rightPosition) {
                return false;
            }
        }
        return true;
    }

    /**
     * 填空题答案存储
     */
    public class AnswerTextWatcher implements TextWatcher {
        /**
         * Weak, so a watcher left on a detached view does not keep that view alive;
         * afterTextChanged does nothing once it is cleared.
         */
        WeakReference<View> weakReference;
        int watcherPos;

        public AnswerTextWatcher(int pos, View itemView) {
            this.watcherPos = pos;
            this.weakReference = new WeakReference<>(itemView);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (weakReference == null || weakReference.get() == null) {
                return;
            }
            // Clearing the field removes the entry, so an empty blank never counts as answered.
            // Non-empty text is stored only as the uppercased MD5 of the text plus a fixed suffix.
            if (StringUtil.isEmpty(editable.toString())) {
                selectedPosMap.remove(watcherPos + "");
            } else {
                selectedPosMap.put(watcherPos + "", MD5Utls.encodeByMD5(editable.toString() + "cztv-news").toUpperCase());
            }

            TextView txt = weakReference.get().findViewById(R.id.item_answers_blank_option);
            // The label turns dark once text is entered and returns to the grey set in bindData
            // when the field is emptied.
            txt.setTextColor(Color.parseColor(StringUtil.isNotEmpty(editable.toString()) ? "#170A41" : "#CBCBCB"));

            Map<Integer, String> positionUserSelect = new HashMap<>();
            // This local map holds the raw text under mItemPos only when every row has an entry in
            // selectedPosMap; otherwise it holds an empty string.
            positionUserSelect.put(mItemPos, selectedPosMap.size() == getItemCount() ? editable.toString() : "");
        }
    }

}
