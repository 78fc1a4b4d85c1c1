/*
 * Circle badge for multi-choice voting that shows a "selected/max" counter, a label and a
 * background. The background switches between a checked and an unchecked image once enough options
 * are selected. initData sets the limits, resets the counter to 0 and reads both image URLs from
 * the style settings. updateNumber is then called with the current selection map whenever it
 * changes.
 */
package com.fenmevik.chinabluenews.votesubject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmevik.chinabluenews.votesubject.bean.VoteTopicNavigationBean;
import com.fenmevik.loadimage.image.GlideUtil;
import com.soldemex.trafficsound.R;

import java.util.HashMap;

public class MulVoteCircleView extends FrameLayout {

    ImageView imageView;

    TextView numView;

    TextView textView;

    private int currentNum;

    private int minNum;

    private int maxNum;

    /**
     * Both URLs are overwritten only when the style setting provides them. Otherwise they stay
     * null, or keep values from an earlier initData call.
     */
    private String checkedMulOpinionBgImg;

    private String unCheckedMulOpinionBgImg;

    public MulVoteCircleView(@NonNull Context context) {
        this(context, null);
    }

    public MulVoteCircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MulVoteCircleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.item_mul_vote_circle, this, true);

        imageView = root.findViewById(R.id.item_mul_vote_circle_bg);
        numView = root.findViewById(R.id.item_mul_vote_circle_max_min_num);
        textView = root.findViewById(R.id.item_mul_vote_circle_text);
    }


    public void initData(VoteTopicNavigationBean.DataDTO.TopicExtraInfoDTO.VoteTopicExtraInfoDTO.VoteStyleSettingDTO voteStyleSettingDTO, int maxNumber, int minNumber, String text) {
        currentNum = 0;
        this.maxNum = maxNumber;
        this.minNum = minNumber;

        // Always starts at zero selected, e.g. "0/5".
        numView.setText(currentNum + "/" + maxNumber);

        textView.setText(text);


        // Without style settings the texts are set but no background is loaded, and any previously
        // stored URLs remain.
        if (voteStyleSettingDTO == null) {
            return;
        }

        if (voteStyleSettingDTO.getCheckedMulOpinionBgImg() != null) {
            checkedMulOpinionBgImg = voteStyleSettingDTO.getCheckedMulOpinionBgImg().getUrl();
        }

        if (voteStyleSettingDTO.getUnCheckedMulOpinionBgImg() != null) {
            unCheckedMulOpinionBgImg = voteStyleSettingDTO.getUnCheckedMulOpinionBgImg().getUrl();
        }

        loadBg(false);
    }

    public void updateNumber(HashMap<String, Integer> candidateChecked) {
        // Only the map's size counts, and it is not capped at maxNum. With max 5 and min 3, two
        // entries show "2/5" with the unchecked background, and a third switches to the checked
        // one; with minNum 0 even an empty map counts as checked.
        numView.setText(candidateChecked.size() + "/" + maxNum);

        loadBg(candidateChecked.size() >= minNum);
    }

    /**
     * Each state passes its own URL, which may be null, together with its own local drawable to
     * GlideUtil.
     */
    private void loadBg(boolean b) {
        if (b) {
            GlideUtil.loadImage(getContext(), checkedMulOpinionBgImg, imageView, R.drawable.bg_vote_circle);
        } else {
            GlideUtil.loadImage(getContext(), unCheckedMulOpinionBgImg, imageView, R.drawable.bg_vote_circle_unenable);
        }
    }
}
