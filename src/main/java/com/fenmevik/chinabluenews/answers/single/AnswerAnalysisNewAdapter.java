/*
 * Renders each question of a finished answer sheet as an analysis row: its number and text, a
 * right-or-wrong mark from the user's recorded result, and a nested list showing the correct
 * answer. Fill-blank questions (type 3) take their answers from a JSON parse field whose keys are
 * Base64-decoded. Other questions pass item.getKey() through BinaryUtil.ThirtyOne2Two, then
 * getRightPositions finds the answer positions. Those positions become option letters, option
 * texts or option image URLs. Image answers open a one-picture full-screen preview through an
 * ImageWatcherHelper that is built on first use and shared by all rows.
 */
package com.fenmevik.chinabluenews.answers.single;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.answers.BinaryUtil;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity.DataBean.QuestionsBean;
import com.fenmevik.chinabluenews.answers.data.ParseBean;
import com.fenmevik.chinabluenews.answers.ui.FillBlankViewGroup;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.BaseRecycleQuickAdapter;
import com.fenmevik.chinabluenews.oldstruct.adapter.base.RecyclerViewHolder;
import com.fenmevik.chinabluenews.utils.GridSpaceItemDecoration;
import com.fenmevik.chinabluenews.utils.security.Base64;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcher;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper;
import com.google.gson.Gson;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;

public class AnswerAnalysisNewAdapter extends BaseRecycleQuickAdapter<QuestionsBean> {
    /**
     * Built on the first image tap and reused for later previews; showPreImage casts mContext to
     * FragmentActivity to build it.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Maps preview index to source ImageView; showPreImage clears it and keeps only the tapped
     * image at index 0, matching the one-URI list it passes.
     */
    private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();

    public AnswerAnalysisNewAdapter(Context ct, List<QuestionsBean> list) {
        super(ct, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, QuestionsBean item) {
        TextView answer_index = holder.itemView.findViewById(R.id.answer_index);
        // Position is zero-based, so the first row reads 第1题.
        answer_index.setText("第" + (position + 1) + "题");

        FillBlankViewGroup answer_context = holder.itemView.findViewById(R.id.answer_context_fillblank);
        // Type 3 is the fill-blank kind and goes through setContent; all other types use plain
        // setText.
        if (item.getQuestionType() == 3) {
            answer_context.setContent((position + 1) + "." + item.getQuestion());
        } else {
            answer_context.setText((position + 1) + "." + item.getQuestion());
        }

        ImageView tip = holder.itemView.findViewById(R.id.answer_tip);
        // Only the exact string "1" counts as right; any other value, including null, shows the
        // wrong mark.
        tip.setImageResource(TextUtils.equals("1",item.getUserNewSelectBean().getIsRightUser()) ? R.mipmap.answer_tip_right : R.mipmap.answer_tip_wrong);

        List<String> keyList = new ArrayList<>();
        RecyclerView keyRecycler = holder.getView(R.id.answer_key_recycleviewId);
        // Rows are recycled and the picture branch adds a GridSpaceItemDecoration on every bind;
        // removing old decorations first keeps spacing from stacking up on each reuse.
        while (keyRecycler.getItemDecorationCount() > 0) {
            keyRecycler.removeItemDecorationAt(0);
        }
        if (item.getQuestionType() == 3) {
            RecyclerView recycle_right = holder.getView(R.id.answer_key_recycleviewId);
            holder.setText(R.id.answer_context_right, "正确答案:");

            // Each entry in the parse JSON's key list is Base64-decoded and numbered from 1, so
            // two keys give "1.<first>" and "2.<second>". An empty parse leaves keyList empty and
            // the nested list shows nothing.
            if (StringUtil.isNotEmpty(item.getParse())) {
                ParseBean parseBean = new Gson().fromJson(item.getParse(), ParseBean.class);
                for (int i = 0; i < parseBean.getKey().size(); i++) {
                    // The decoded bytes become a String in the platform default charset.
                    String key = new String(Base64.decode(parseBean.getKey().get(i)));
                    keyList.add((i + 1) + "." + key);
                }
            }

            recycle_right.setLayoutManager(new LinearLayoutManager(mContext));
            CommonRecyclerAdapter<String> recycleAdapter = new CommonRecyclerAdapter<String>(mContext, keyList, R.layout.item_new_analysis_answer_text) {
                @Override
                public void convert(ViewHolder holder, String o) {
                    holder.setText(R.id.item_textId, o);
                }
            };
            recycle_right.setAdapter(recycleAdapter);
        } else {
            RecyclerView recycle_right = holder.getView(R.id.answer_key_recycleviewId);
            // Option type 2 treats option values as image URLs: the header lists the correct
            // letters and a grid shows the matching images.
            if (item.getOptionType() == 2) {
                List<String> keyNoList = getKeyListForOption(item);
                // Builds a space-padded letter run, e.g. positions 0 and 2 give " A C ", appended
                // after the header label.
                StringBuilder keyNos = new StringBuilder();
                keyNos.append(" ");
                for (String key : keyNoList) {
                    keyNos.append(key + " ");
                }
                holder.setText(R.id.answer_context_right, "正确答案:" + keyNos);

                // Walks the same positions in the same order as getKeyListForOption, so each image
                // lines up with its letter in the header.
                List<String> keyUrls = getKeyListForOptionStr(item);
                keyList.addAll(keyUrls);
                // Four columns, with 30dp and 14dp spacing handed to GridSpaceItemDecoration and a
                // transparent divider colour.
                recycle_right.setLayoutManager(new GridLayoutManager(mContext, 4));
                recycle_right.addItemDecoration(
                        new GridSpaceItemDecoration(ScreemUtils.dip2px(30), ScreemUtils.dip2px(14), ContextCompat.getColor(mContext, com.fenmevik.loadimage.R.color.transparent)));

                CommonRecyclerAdapter<String> recycleAdapter = new CommonRecyclerAdapter<String>(mContext, keyList, R.layout.item_new_analysis_answer_pic) {
                    @Override
                    public void convert(ViewHolder holder, String picUrl) {
                        ImageView imgPic = (ImageView) holder.getView(R.id.item_new_analysis_answer_pic_imgId);
                        GlideUtil.loadImageNoHolder(mContext, picUrl, imgPic);
                        // The click passes the tapped view and its own URL, so each cell previews
                        // its own image.
                        imgPic.setOnClickListener(v -> showPreImage((ImageView) v, picUrl));
                    }
                };
                recycle_right.setAdapter(recycleAdapter);
            } else {
                holder.setText(R.id.answer_context_right, "正确答案:");
                // Text choices: each correct option becomes "<letter>.<option text>", one per
                // line.
                List<String> rianddKeyList = getKeyList(item);
                keyList.addAll(rianddKeyList);
                recycle_right.setLayoutManager(new LinearLayoutManager(mContext));
                CommonRecyclerAdapter<String> recycleAdapter = new CommonRecyclerAdapter<String>(mContext, keyList, R.layout.item_new_analysis_answer_text) {
                    @Override
                    public void convert(ViewHolder holder, String o) {
                        holder.setText(R.id.item_textId, o);
                    }
                };
                recycle_right.setAdapter(recycleAdapter);
            }
        }
    }

    private void showPreImage(ImageView imgPic, String picUrl) {
        // Created once per adapter; the cast throws if mContext is not a FragmentActivity.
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

        mVisiblePictureList.clear();
        mVisiblePictureList.put(0, imgPic);

        List<Uri> list = new ArrayList<>();
        list.add(Uri.parse(picUrl));
        // The preview opens from imgPic, the single entry in both the view map and the URI list.
        iwHelper.show(imgPic, mVisiblePictureList, list);
    }

    /**
     * Left-pads binaryStr with zeros to six characters, then collects the index of every
     * occurrence of rightValue, from left to right. Example: "101" becomes "000101" and
     * lastIndexOf gives 5, so count is 6. indexOf from -1 (treated as 0) finds 3, then from 4
     * finds 5; i then becomes 6 and the loop stops, yielding ["3","5"]. Strings of six or more
     * characters are not padded. With no match, count is 0 and one pass adds "-1". Null input
     * yields an empty list.
     */
    public List<String> getRightPositions(String binaryStr, String rightValue) {
        List<String> rightPositionList = new ArrayList<>();
        if (binaryStr != null) {
            int length = binaryStr.length();
            int maxLength = 6 - length;
            for (int i = 0; i < maxLength; i++) {
                binaryStr = "0" + binaryStr;
            }
            for (int i = -1, count = binaryStr.lastIndexOf(rightValue) + 1; i < count; ) {
                i = binaryStr.indexOf(rightValue, i);
                rightPositionList.add("" + i);
                i += 1;
            }
        }
        return rightPositionList;
    }

    /**
     * Index 0 is the leftmost of the six padded characters and maps to "A.<optionA>", up to index
     * 5 for F. Any other index, such as "-1" or 6 and above from a longer string, matches no case
     * and is skipped. An empty key gives an empty list.
     */
    private List<String> getKeyList(QuestionsBean item) {
        List<String> keyList = new ArrayList<>();
        if (StringUtil.isEmpty(item.getKey())) {
            return keyList;
        }
        String thirtyOne2Two = BinaryUtil.ThirtyOne2Two(item.getKey());
        List<String> select = getRightPositions(thirtyOne2Two, "1");
        for (int i = 0; i < select.size(); i++) {
            String str = select.get(i);
            switch (str) {
                case "0":
                    String keyA = "A." + item.getOptionA();
                    keyList.add(keyA);
                    break;
                case "1":
                    String keyB = "B." + item.getOptionB();
                    keyList.add(keyB);
                    break;
                case "2":
                    String keyC = "C." + item.getOptionC();
                    keyList.add(keyC);
                    break;
                case "3":
                    String keyD = "D." + item.getOptionD();
                    keyList.add(keyD);
                    break;
                case "4":
                    String keyE = "E." + item.getOptionE();
                    keyList.add(keyE);
                    break;
                case "5":
                    String keyF = "F." + item.getOptionF();
                    keyList.add(keyF);
                    break;
            }
        }
        return keyList;
    }

    /**
     * Same position scan as getKeyList but yields only letters, e.g. ["A","C"], for the header
     * text.
     */
    private List<String> getKeyListForOption(QuestionsBean item) {
        List<String> keyList = new ArrayList<>();
        if (StringUtil.isEmpty(item.getKey())) {
            return keyList;
        }
        String thirtyOne2Two = BinaryUtil.ThirtyOne2Two(item.getKey());
        List<String> select = getRightPositions(thirtyOne2Two, "1");
        for (int i = 0; i < select.size(); i++) {
            String str = select.get(i);
            switch (str) {
                case "0":
                    String keyA = "A";
                    keyList.add(keyA);
                    break;
                case "1":
                    String keyB = "B";
                    keyList.add(keyB);
                    break;
                case "2":
                    String keyC = "C";
                    keyList.add(keyC);
                    break;
                case "3":
                    String keyD = "D";
                    keyList.add(keyD);
                    break;
                case "4":
                    String keyE = "E";
                    keyList.add(keyE);
                    break;
                case "5":
                    String keyF = "F";
                    keyList.add(keyF);
                    break;
            }
        }
        return keyList;
    }

    /**
     * Same position scan, yielding the raw option values that the picture branch loads as image
     * URLs; a null option value is added as null.
     */
    private List<String> getKeyListForOptionStr(QuestionsBean item) {
        List<String> keyList = new ArrayList<>();
        if (StringUtil.isEmpty(item.getKey())) {
            return keyList;
        }
        String thirtyOne2Two = BinaryUtil.ThirtyOne2Two(item.getKey());
        List<String> select = getRightPositions(thirtyOne2Two, "1");
        for (int i = 0; i < select.size(); i++) {
            String str = select.get(i);
            switch (str) {
                case "0":
                    String keyA = item.getOptionA();
                    keyList.add(keyA);
                    break;
                case "1":
                    String keyB = item.getOptionB();
                    keyList.add(keyB);
                    break;
                case "2":
                    String keyC = item.getOptionC();
                    keyList.add(keyC);
                    break;
                case "3":
                    String keyD = item.getOptionD();
                    keyList.add(keyD);
                    break;
                case "4":
                    String keyE = item.getOptionE();
                    keyList.add(keyE);
                    break;
                case "5":
                    String keyF = item.getOptionF();
                    keyList.add(keyF);
                    break;
            }
        }
        return keyList;
    }


    /**
     * Every row uses the one analysis layout, and its layout id serves as the view type.
     */
    @Override
    protected int getItemViewType(int pos, QuestionsBean item) {
        return R.layout.answer_analysis_new_item;
    }

}
