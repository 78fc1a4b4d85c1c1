/*
 * Renders a comment card with an optional title, a banner pager of at most ten comments, and a
 * horizontal avatar row built from the same list. The banner's page-selected callback keeps the
 * avatar row in step. Tapping a page, or the userCommentCardCanYu view, opens the article that
 * comment belongs to through jump. avatarAdapter is state shared between the bind and that
 * callback, and each bind replaces it. BannerPaddingViewHolder builds and fills each banner page.
 */
package com.fenmevik.chinabluenews.bluemediamain.map.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity;
import com.fenmevik.chinabluenews.bluemediamain.map.ui.adapter.UserCommentCardAdapter;
import com.fenmevik.chinabluenews.justcolumnnewslist.holder.NewsListNightUtils;
import com.fenmevik.chinabluenews.oldstruct.model.UserCommentCardBean;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinUserCommentContentView;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinUserCommentImage;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.zenbefen.android.chinablue.databinding.UserCommentCardItemContentBinding;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;
import com.zhouwei.mzbanner.MzBannerView2;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zrtg.emojikeyboard.PandaEmoTranslator;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;

/**
 * 用户留言卡片
 */
public class UserCommentCardHolder extends CommonBindViewHolder<UserCommentCardBean, UserCommentCardItemContentBinding> {
    public UserCommentCardHolder(ViewGroup parent, int viewType, IBindingItemClickListener bindingItemClickListener, boolean isGrayModel) {
        super(parent, viewType);
        this.setBindingItemClickListener(bindingItemClickListener);

        // Gray mode is applied once here; binds do not change it.
        Utils.setGrayModel(mHolderBinding.getRoot(), isGrayModel);
    }


    @Override
    public void onBindViewHolder(UserCommentCardBean item, final int pos) {
        super.onBindViewHolder(item, pos);
        // The title view is hidden when the configured title is empty, so the card shows no blank
        // header row.
        String configCommentTitle = item.getConfigCommentTitle();
        mHolderBinding.title.setText(configCommentTitle);
        mHolderBinding.title.setVisibility(StringUtil.isNotEmpty(configCommentTitle) ? View.VISIBLE : View.GONE);
        // The listener is registered before this bind creates avatarAdapter, hence the null check
        // inside it. It forwards the pager index i, not realPosition, to the avatar row.
        mHolderBinding.userCommentCardBanner.addPageChangeListener(new MzBannerView2.OnCustomPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i, int realPosition) {
                if (avatarAdapter != null)
                    avatarAdapter.setSelectedIndex(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The page index p is used directly against item.getData(). This holds because the banner
        // pages are the first entries of that same list.
        mHolderBinding.userCommentCardBanner.setBannerPageClickListener((view, p) -> jump(item, p));
        // The button opens whichever comment the banner currently shows, using its real position.
        mHolderBinding.userCommentCardCanYu.setOnClickListener((v) -> jump(item, mHolderBinding.userCommentCardBanner.getCurrentRealPosition()));
        // The card is capped at ten comments. For example, 14 comments give subList(0, 10), 3 give
        // all three, and 0 leave dataList empty with subList skipped. The copy yields a plain list
        // that the banner and avatar adapter both use.
        int size = Math.min(item.getData().size(), 10);
        List<UserCommentCardBean.DataDTO> dataList = new ArrayList<>();

        if (size > 0) {
            dataList.addAll(item.getData().subList(0, size));
        }

        // Keeps one neighbouring page alive on each side of the current one.
        mHolderBinding.userCommentCardBanner.getViewPager().setOffscreenPageLimit(1);
        // Every page gets its own BannerPaddingViewHolder carrying the node's navigationId, which
        // it needs for night-mode decisions.
        mHolderBinding.userCommentCardBanner.setPages(dataList, () -> new BannerPaddingViewHolder(item.getNavigationId()));
        //不显示指示器
        mHolderBinding.userCommentCardBanner.setIndicatorVisible(false);
        mHolderBinding.userCommentCardRecycler.setLayoutManager(new LinearLayoutManager(mHolderBinding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Built on the same dataList as the banner, so avatar index i matches page i for
        // setSelectedIndex.
        avatarAdapter = new UserCommentCardAdapter(R.layout.item_user_comment_card_avatar, dataList, item.getNavigationId());
        mHolderBinding.userCommentCardRecycler.setAdapter(avatarAdapter);


        //兼容夜间模式
        NewsListNightUtils.setNavigationIdForNight(R.layout.user_comment_card_item_content,item.isCustomIsProhibit(),mHolderBinding.getRoot());
    }

    /**
     * Builds a minimal content bean carrying only pubId, channelId and newsType from the p-th
     * comment, which is enough for StartNewsActivity. p must lie within item.getData().
     */
    private void jump(UserCommentCardBean item, int p) {
        //先构造文章协议参数
        NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean params = new NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean();
        UserCommentCardBean.DataDTO dataDTO = item.getData().get(p);
        params.setPubId(dataDTO.getPubId());
        params.setChannelId(dataDTO.getChannelId());
        params.setNewsType(dataDTO.getNewsType());
        //进行跳转
        StartNewsActivityUtils.StartNewsActivity(mHolderBinding.getRoot().getContext(), params);
    }


    /**
     * One instance per banner page. createView inflates the page and caches its three child views,
     * and onBind fills them, so createView must run first.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<UserCommentCardBean.DataDTO> {
        private TextView titleView;
        private SkinUserCommentContentView contentView;
        private SkinUserCommentImage skinUserCommentImage;

        /**
         * Used only to compute the night-mode prohibit flag through
         * NewsListNightUtils.isCustomIsProhibit(false, mNavigationId).
         */
        String mNavigationId;

        public BannerPaddingViewHolder(String navigationId) {
            mNavigationId = navigationId;
        }

        @Override
        public View createView(Context context) {
            // Inflated without a parent; the banner attaches the returned view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_user_comment_card_banner, null);
            this.titleView = view.findViewById(R.id.item_user_comment_card_banner_titleId);
            this.contentView = view.findViewById(R.id.item_user_comment_card_banner_contentId);
            this.skinUserCommentImage = view.findViewById(R.id.item_user_comment_card_banner_imageId);

            //兼容夜间模式
            NewsListNightUtils.setNavigationIdForNight(R.layout.item_user_comment_card_banner,NewsListNightUtils.isCustomIsProhibit(false,mNavigationId),view);
            return view;
        }


        @Override
        public void onBind(Context context, int pos, UserCommentCardBean.DataDTO data) {
            titleView.setText(data.getTitle());
            // The comment's custom color is applied together with the node's night-mode prohibit
            // flag, derived from mNavigationId rather than from the bean.
            contentView.loadCustomQualityCommentColor(data.getCustomQualityCommentColor(),
                    NewsListNightUtils.isCustomIsProhibit(false,mNavigationId));

            skinUserCommentImage.loadCustomQualityCommentImage(data.getCustomQualityCommentImage());


            // Emoji spans are built asynchronously, so the callback may arrive after the view
            // changed; contentView is null-checked and any exception is dropped. When a custom
            // comment image exists and the image is not in night mode, the content gets 35dp
            // converted to pixels, otherwise 0.
            PandaEmoTranslator.getInstance().makeEmojiSpannableAsync(data.getContent(), charSequence -> {
                try {
                    if (contentView != null) {
                        if (StringUtil.isNotEmpty(data.getCustomQualityCommentImage())
                                && !skinUserCommentImage.isShowingNightMode()
                        ) {
                            contentView.setContent(charSequence, DisplayUtil.dip2px(contentView.getContext(), 35));
                        } else {
                            contentView.setContent(charSequence, 0);
                        }
                    }
                } catch (Exception e) {
                }
            }, 15);

        }
    }


    /**
     * Reassigned on every bind and read by the banner's page-selected callback.
     */
    UserCommentCardAdapter avatarAdapter;

}
