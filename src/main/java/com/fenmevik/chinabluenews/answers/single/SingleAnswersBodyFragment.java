/*
 * Shows one quiz question on a ViewPager page and collects the user's answer. onViewCreated binds
 * the views, finds the host activity's ViewPager and parses the question's picture JSON to show
 * either a video player or an image banner. bindData writes the numbered question text and shows
 * either the fill-blank group (question type 3) or a RecyclerView of option rows built from
 * options A to F. Option taps go through clickOption into the adapter's selection map, which
 * getSelectedMap returns to callers. setUserVisibleHint, onStop and onDestroyView pause, restart
 * or release the player and banner as the page leaves view or the user moves on.
 */
package com.fenmevik.chinabluenews.answers.single;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.answers.data.AnswersEntity;
import com.fenmevik.chinabluenews.answers.data.QuestionPicBean;
import com.fenmevik.chinabluenews.answers.ui.FillBlankViewGroup;
import com.fenmevik.chinabluenews.base.BaseFragment;
import com.fenmevik.chinabluenews.utils.GridSpaceItemDecoration;
import com.fenmevik.loadimage.image.GlideUtil;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.VideoSourceType;
import com.xinlan.utilstools.ScreemUtils;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 单题答题页面的题目 Fragment
 */
public class SingleAnswersBodyFragment extends BaseFragment {

    @BindView(R.id.fragment_body_competiton_recyclewviewId)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_body_competiton_questionId)
    TextView question;
    @BindView(R.id.fragment_body_competiton_bannerviewId)
    MzBannerView2 bannerView;
    @BindView(R.id.fragment_body_competiton_bannerview_itemId)
    View bannerItem;
    @BindView(R.id.fragment_body_competiton_fill_blankId)
    FillBlankViewGroup fillBlankViewGroup;

    @BindView(R.id.fragment_body_competiton_superplayerId)
    SuperPlayerView superPlayerView;
    @BindView(R.id.fragment_body_competiton_superplayer_itemId)
    View superPlayerItem;
    @BindView(R.id.fragment_body_competiton_video_coverImgId)
    View superPlayerCoverView;

    /**
     * Stays null until bindData builds it for a question that is not type 3, so getSelectedMap and
     * setUserVisibleHint check for null before using it.
     */
    public AnswersBodyNewAdapter adapter;

    /**
     * Comes from the host activity, not from this fragment's layout. Its current item is compared
     * with position to tell whether the user has moved past this question.
     */
    ViewPager viewPager;

    /**
     * The question this page shows. bindData and isPicMode handle null, but getRecycleViewData,
     * addParam and clickOption read it without a null check.
     */
    AnswersEntity.DataBean.QuestionsBean mQuestionsBean;
    /**
     * Zero-based index of this question in the pager. The displayed number is position + 1, so
     * index 0 shows as "1.".
     */
    int position;
    int mode;


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * When false, clickOption ignores option taps, so the current selection cannot change.
     */
    public boolean isClicked=true;


    /**
     * Returns the fill-blank answers for type 3 questions. Otherwise it returns the adapter's
     * selection map, or null if bindData has not yet created the adapter.
     */
    public TreeMap<String, String> getSelectedMap() {

        if (mQuestionsBean.getQuestionType() == 3) {
            return fillBlankViewGroup.getAnswersData();
        }
        return ( (null != adapter) && null != adapter.selectedPosMap) ?
                adapter.selectedPosMap : null;
    }

    @Override
    public void bindData() {

        // Leaves the page empty when no question has been set.
        if (mQuestionsBean == null) {
            return;
        }

        if (mQuestionsBean.getQuestionType() == 3) {
            fillBlankViewGroup.setContent((position + 1) + "." + mQuestionsBean.getQuestion());
            // The listener does nothing. Fill-blank answers are read only when getSelectedMap
            // calls getAnswersData.
            fillBlankViewGroup.setOnCallBack(new FillBlankViewGroup.OnCallBackListener() {
                @Override
                public void OnTextChanged() {

                }
            });
        } else {
            question.setText((position + 1) + "." + mQuestionsBean.getQuestion());

            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Each row gets its own bean from getRecycleViewData. The question position is passed
            // along to the adapter.
            adapter = new AnswersBodyNewAdapter(getActivity(), getRecycleViewData(), position);
            // Picture options are laid out in a two-column grid with 13dp and 10dp spacing drawn
            // in a transparent color. Text options use a single vertical list.
            if (isPicMode()) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
                GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(ScreemUtils.dip2px(13), ScreemUtils.dip2px(10), ContextCompat.getColor(getActivity(), com.fenmevik.loadimage.R.color.transparent));
                recyclerView.addItemDecoration(decoration);
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            recyclerView.setAdapter(adapter);
            // Forwards the tapped row position and its bean to clickOption.
            adapter.setOnItemClickListener(((view, pos, o) -> {
                clickOption(pos, o);
            }));
        }

    }

    /**
     * Updates the adapter's selection for option types 1 and 2 only. A null bean or any other
     * option type leaves the selection unchanged.
     */
    private void clickOption(int pos, Object o) {
        if (o==null){
            return;
        }
        AnswersEntity.DataBean.QuestionsBean item= (AnswersEntity.DataBean.QuestionsBean) o;
        boolean hasAns = false;
        //验证是否点击了答案
        if (item.getOptionType()==1||item.getOptionType()==2){
            // Records whether anything was selected before this tap, so the result can be compared
            // after the change.
            TreeMap<String, String> selectedPosMap = adapter.getSelectedPosMap();
            hasAns=selectedPosMap.size()==0?false:true;
            if (!isClicked){
                return;
            }

            if (mQuestionsBean.getQuestionType()==3){
                return;
            }
            // Only question types 0 (single choice) and 1 (multiple choice) change the selection.
            // Any other type falls through with no change.
            switch (mQuestionsBean.getQuestionType()){
                case 0://单选
                    // Single choice rebinds only the tapped row.
                    adapter.setSelectedPos(pos);
                    adapter.notifyItemChanged(pos);
                    break;
                case 1://多选
                    // Tapping an option that is already selected returns early, so on this path a
                    // multiple-choice selection only grows. Each new pick rebinds every row.
                    if (selectedPosMap.containsKey(String.valueOf(pos))){
                        return ;
                    }
                    adapter.setSelectedPos(pos);
                    adapter.notifyDataSetChanged();
                    break;
            }

            boolean hasAnsChanged=adapter.getSelectedPosMap().size()==0?false:true;
            if (hasAns!=hasAnsChanged){
                HashMap<Integer, String> map =new HashMap<>();
                map.put(position,adapter.getSelectedPosMap().containsKey(pos+"")? "1":"");
            }
        }
    }

    /**
     * Builds one row bean for each non-empty option, in the order A to F. For example, with A, B
     * and D filled in and C, E and F empty, the list holds three beans and D sits at index 2.
     */
    private List<AnswersEntity.DataBean.QuestionsBean> getRecycleViewData() {

        List<AnswersEntity.DataBean.QuestionsBean> list = new ArrayList<>();
        // Six slots, one for each option from A to F.
        for (int i = 0; i < 6; i++) {

            AnswersEntity.DataBean.QuestionsBean bean = new AnswersEntity.DataBean.QuestionsBean();
            // The option type is set before the emptiness check, but an empty option never reaches
            // list.add.
            bean.setOptionType(mQuestionsBean.getOptionType());
            switch (i) {//需要动态拼接显示的内容
                case 0:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionA())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionA());
                        addParam(bean);
                    } else {
                        // continue skips list.add, so empty options produce no row.
                        continue;
                    }
                    break;
                case 1:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionB())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionB());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
                case 2:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionC())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionC());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
                case 3:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionD())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionD());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
                case 4:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionE())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionE());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
                case 5:
                    if (StringUtil.isNotEmpty(mQuestionsBean.getOptionF())) {
                        bean.setOptionUsing(mQuestionsBean.getOptionF());
                        addParam(bean);
                    } else {
                        continue;
                    }
                    break;
            }

            list.add(bean);
        }
        return list;
    }

    /**
     * Copies the parent question's fields into a row bean, so each adapter row carries the whole
     * question as well as its own option text.
     */
    private void addParam(AnswersEntity.DataBean.QuestionsBean bean) {
        bean.setKey(mQuestionsBean.getKey());
        bean.setId(mQuestionsBean.getId());
        bean.setFigure(mQuestionsBean.getFigure());
        bean.setQuestion(mQuestionsBean.getQuestion());
        bean.setOptionNum(mQuestionsBean.getOptionNum());
        bean.setParse(mQuestionsBean.getParse());
        bean.setQuestionPic(mQuestionsBean.getQuestionPic());
        bean.setTime(mQuestionsBean.getTime());
        bean.setOptionA(mQuestionsBean.getOptionA());
        bean.setOptionB(mQuestionsBean.getOptionB());
        bean.setOptionC(mQuestionsBean.getOptionC());
        bean.setOptionD(mQuestionsBean.getOptionD());
        bean.setOptionE(mQuestionsBean.getOptionE());
        bean.setOptionF(mQuestionsBean.getOptionF());
        bean.setQuestionType(mQuestionsBean.getQuestionType());
    }

    /**
     * Switches the media area to the video player and plays the first URL in the list. The
     * fullscreen and voice buttons are hidden, and the seek bar gets the page's own progress and
     * thumb drawables.
     */
    private void handlerVideo(QuestionPicBean dataList) {
        superPlayerItem.setVisibility(View.VISIBLE);
        bannerItem.setVisibility(View.GONE);
        // The URL is null when the list is missing or empty.
        String url = dataList.getDataList() != null && dataList.getDataList().size() > 0 ? dataList.getDataList().get(0) : null;

        superPlayerView.getmNormalPlayer().findViewById(R.id.superplayer_iv_fullscreen).setVisibility(View.GONE);
        superPlayerView.getmNormalPlayer().findViewById(R.id.play_video_voice).setVisibility(View.GONE);
        SeekBar seekBar = superPlayerView.getmNormalPlayer().findViewById(R.id.superplayer_seekbar_progress);
        Drawable drawable = getResources().getDrawable(R.drawable.single_answers_seek_bar_progress);
        Drawable thumbDrawable = getResources().getDrawable(R.drawable.play_thumb_yellow);
        // Copies the old progress drawable's bounds so the replacement draws at the same size.
        drawable.setBounds(seekBar.getProgressDrawable().getBounds());
        seekBar.setProgressDrawable(drawable);
        seekBar.setThumb(thumbDrawable);
        seekBar.setProgress(0);


        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        //视频地址
        superPlayerModel.url = url;
        superPlayerModel.playSource = VideoSourceType.SINGLE_ANSWERS_BODY.getType();

        superPlayerView.playWithModel(superPlayerModel);
        // While the cover view is still showing, playback pauses on the first frame. The video
        // starts only after onClick hides the cover.
        superPlayerView.OnFirstFrame(new SuperPlayerView.OnFirstFrameListener() {
            @Override
            public void onFirstFrame() {
                if (superPlayerCoverView.getVisibility() == View.VISIBLE) {
                    superPlayerView.onPause();
                }

            }
        });

    }


    /**
     * Switches the media area to a swipeable banner of image URLs, with no bottom title background
     * and with the indicator container visible.
     */
    private void handlerImg(QuestionPicBean dataList) {
        //可滑动图片
        superPlayerItem.setVisibility(View.GONE);
        bannerItem.setVisibility(View.VISIBLE);
        bannerView.setVisibleBottomTitleBg(View.GONE);
        bannerView.setNewsColumnListIndicator(false);
        bannerView.setVisibleIndicatorContainer(View.VISIBLE);


        bannerView.setPages(dataList.getDataList(), () -> {
            return new BannerPaddingViewHolder();
        });

        // Auto-scrolling starts only when the page is visible now. Otherwise setUserVisibleHint
        // starts it later.
        if (getUserVisibleHint()) {
            bannerView.start();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // superPlayerItem is null until the views are bound. The player is paused only if the
        // video layout is showing and actually playing.
        if (superPlayerItem != null && superPlayerItem.getVisibility() == View.VISIBLE && superPlayerView.isPlaying()) {
            superPlayerView.onPause();
        }
    }

    /** 是否是图片题 */
    private boolean isPicMode(){
        // True only for choice questions whose options are pictures (option type 2). Fill-blank
        // questions (type 3) never count.
        return mQuestionsBean != null && mQuestionsBean.getQuestionType() != 3 && mQuestionsBean.getOptionType() == 2;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hiding a picture question closes any picture popup the adapter has open.
        if (isPicMode() && !isVisibleToUser && adapter != null){
            // 答题界面不可见时，dismiss掉图片题 pop
            adapter.dismiss();
        }

        // This method can run before the views are bound, so the null checks on the media items
        // guard every player and banner call.
        if (superPlayerItem != null && superPlayerItem.getVisibility() == View.VISIBLE) {
            // For example, with position 2 and the pager on item 3, the user has moved forward and
            // the player is released. With the pager on item 1, the player is only paused if the
            // page is hidden and playing.
            if (viewPager != null && viewPager.getCurrentItem() > position) {
                //当前页面大于position，表示已经滑动到下一题了，释放player对象资源占用
                superPlayerView.releasePlayer();
            } else {
                if (!isVisibleToUser && superPlayerView.isPlaying()) {
                    superPlayerView.onPause();
                }
            }

        }

        // Once the pager is past this question the banner stays paused. Otherwise it starts when
        // the page is shown and pauses when it is hidden.
        if (bannerItem != null && bannerItem.getVisibility() == View.VISIBLE) {
            if (viewPager != null && viewPager.getCurrentItem() > position) {
                //当前页面大于position，表示已经滑动到下一题了，暂停轮播
                bannerView.pause();
            } else {
                if (isVisibleToUser) {
                    bannerView.start();
                } else {
                    bannerView.pause();
                }
            }

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound here before the media handlers, bindData or setUserVisibleHint can
        // use them.
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        // viewPager is null if the host activity has no view with this id, and the position checks
        // in setUserVisibleHint then never apply.
        viewPager = getActivity().findViewById(R.id.viewpagerId);

        if (mQuestionsBean != null && StringUtil.isNotEmpty(mQuestionsBean.getQuestionPic())) {
            try {
                // Any parse failure is swallowed, and neither the video nor the banner handler
                // runs.
                QuestionPicBean dataList = new Gson().fromJson(mQuestionsBean.getQuestionPic(), QuestionPicBean.class);
                // The type is turned into a string before comparing, so "2" selects video and "1"
                // selects images. Any other value shows no media.
                if (TextUtils.equals("2", dataList.getType() + "")) {//视频
                    handlerVideo(dataList);
                } else if (TextUtils.equals("1", dataList.getType() + "")) {//图片
                    handlerImg(dataList);
                }
            } catch (Exception e) {
            }
        } else {
            // Without question media, a type 3 question hides the plain question text and shows
            // the fill-blank group instead.
            if (mQuestionsBean!=null&&mQuestionsBean.getQuestionType() == 3){
                question.setVisibility(View.GONE);
                fillBlankViewGroup.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Banner page holder. It inflates one image item and loads the page's URL string into it with
     * Glide.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the banner decides the page's layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_single_answersbody_banner, null);
            mImageView = view.findViewById(R.id.imgId);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            GlideUtil.loadImage(context, data, mImageView);

        }
    }

    /**
     * Tapping the play icon hides the cover and shows the voice button. A paused player resumes
     * from where it stopped; in any other state playback restarts.
     */
    @OnClick(R.id.player_iconId)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.player_iconId:
                superPlayerCoverView.setVisibility(View.GONE);
                //显示声音按钮
                View voiceBtn = superPlayerView.getmNormalPlayer().findViewById(R.id.play_video_voice);
                voiceBtn.setVisibility(View.VISIBLE);
                //暂停状态下从停留的位置继续播放
                if (superPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                    superPlayerView.onResume();
                } else {
                    superPlayerView.reStart();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the player before the base class tears down the view, and only when the video
        // layout was showing.
        if (superPlayerItem != null && superPlayerItem.getVisibility() == View.VISIBLE) {
            superPlayerView.releasePlayer();
        }
        super.onDestroyView();
    }

    /**
     * Layout inflated by initView and searched by the view bindings.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_body_answers;
    }
}
