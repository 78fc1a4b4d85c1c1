/*
 * Binds one talk-word news post into a RecyclerView row: author avatar, title, a description
 * ending in a "look more" image, a media preview, like state and comment count. onBindViewHolder
 * drives the rest. It calls dealVideoAndImage, which picks the single or grid media layout and may
 * collapse the whole row, and then loadDoLike, which fetches like status asynchronously and wires
 * the like button. Clicks on the row or the title open the news detail. Media clicks open an
 * in-app image viewer or route to a video preview screen, pausing other playback. Per-bind state
 * kept in fields (mBoundPubId, mNeedJump, mSourceParams) is read by later callbacks, so those
 * callbacks see whichever item was bound last.
 */
package com.fenmevik.chinabluenews.talkword;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.baoliao.model.BangReportNews;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.bluemediamain.bean.NewBlueNewsColumnListEntity.DataBean.NodeListBean.ContentsBean;
import com.fenmevik.chinabluenews.broadcast.AppPlayerManager;
import com.fenmevik.chinabluenews.config.NewsType;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.activity.DispatchActivity;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.scrollnews.LiveLineVideoAndImageEntity;
import com.fenmevik.chinabluenews.talkword.TalkWordDetailBean.DataBean.TalkWordsNewsBean.ImagesBean;
import com.fenmevik.chinabluenews.talkword.ui.DynamicEditText;
import com.fenmevik.chinabluenews.ui.bottomcommentlist.OnUserPullBlack;
import com.fenmevik.chinabluenews.ui.goodview.GoodView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.StartNewsActivityUtils;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.Utils;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.datahandler.PraiseReportParam;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.fenmevik.loadimage.image.imagewatcher.GlideSimpleLoader;
import com.fenmevik.loadimage.image.imagewatcher.ImagePreParam;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcher;
import com.fenmevik.loadimage.image.imagewatcher.ImageWatcherHelper;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.zenbefen.android.chinablue.databinding.TalkWordItemBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import top.onecity.lxh.baselibrary.adapter.CommonRecyclerAdapter;
import top.onecity.lxh.baselibrary.adapter.OnItemClickListener;
import top.onecity.lxh.baselibrary.adapter.ViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.CommonBindViewHolder;
import top.onecity.lxh.baselibrary.adapter.binding.IBindingItemClickListener;
import top.onecity.lxh.baselibrary.utils.ViewUtil;

public class TalkWordItemHolder extends CommonBindViewHolder<TalkWordDetailBean.DataBean.TalkWordsNewsBean, TalkWordItemBinding> {

  protected Context mContext;

  private String mRequestId;
  private String mCurTalkWordId;
  private String mBoundPubId;
  // 是否需要跳转（解决详情页点击#话题或@时的跳转问题）
  private boolean mNeedJump = true;

  /**
   * Holds the picture views handed to the image watcher; it is cleared and refilled with the one
   * tapped view before each preview, so it never holds more than one entry.
   */
  private final SparseArray<ImageView> mVisiblePictureList = new SparseArray<>();

  /**
   * Day and night variants of the trailing "look more" icon, built once per holder and reused on
   * every bind; the night-mode check at bind time picks one.
   */
  private CustomImageSpan mLookMoreSpan, mNightLookMoreSpan;
  private IBindingItemClickListener mItemClickListener;
  private OnUserPullBlack mOnUserPullBlack;

  /**
   * Besides storing its arguments, applies the gray display mode to the row root and reads the
   * session id only when user info exists, so a logged-out user keeps the empty default.
   */
  public TalkWordItemHolder(ViewGroup parent, int layoutId, IBindingItemClickListener clickListener, String requestId, String curTalkWordId, OnUserPullBlack onUserPullBlack) {
    super(parent, layoutId);
    mItemClickListener = clickListener;
    Utils.setGrayModel(mHolderBinding.getRoot());
    mContext = mHolderBinding.getRoot().getContext();
    this.mRequestId = requestId;
    this.mCurTalkWordId = curTalkWordId;

    if (NewsApplication.getUser_info() != null) {
      mSessionId = NewsApplication.getUser_info().getSessionId();
    }
    mLookMoreSpan = new CustomImageSpan(mContext, R.mipmap.theme_look_detail_with_gray_bg);
    mNightLookMoreSpan = new CustomImageSpan(mContext, R.mipmap.theme_look_detail_with_gray_bg_night);
    this.mOnUserPullBlack = onUserPullBlack;
  }

  @Override
  public void onBindViewHolder(TalkWordDetailBean.DataBean.TalkWordsNewsBean item, int position) {
    mHolderBinding.setVariable(4, item);

    // Captured only on the first bind, before handlerSinglePicSize ever replaces the cover's
    // params, so it keeps the layout-file size that portrait images are restored to later.
    if (mSourceParams == null) {
      mSourceParams = (FrameLayout.LayoutParams) mHolderBinding.videoCover.getLayoutParams();
    }

    // userName userAvatar
    if (TextUtils.isEmpty(item.getUserId())) {
      mHolderBinding.ivUserHead2.setVisibility(View.VISIBLE);
      mHolderBinding.ivUserHead.setVisibility(View.GONE);
      if (TextUtils.isEmpty(item.getAvatar())) {
        mHolderBinding.ivUserHead2.setImageResource(R.drawable.user_pic_login);
      } else {
        GlideUtil.loadCircleImage(mContext, item.getAvatar(), mHolderBinding.ivUserHead2);
      }
    } else {
      mHolderBinding.ivUserHead2.setVisibility(View.GONE);
      mHolderBinding.ivUserHead.setVisibility(View.VISIBLE);
      mHolderBinding.ivUserHead.setAvatarDefaultResourceId(com.binioter.guideview.R.mipmap.ic_launcher);
      mHolderBinding.ivUserHead.loadImage(item.getUserId(), item.getAvatar(), item.getCustomAvatarSkinUrl(), true);
    }

    //点击跳转到新闻详情
    mHolderBinding.getRoot().setOnClickListener(v -> {
      ContentsBean bean = new ContentsBean();
      String pubId = item.getPubId();
      String newsType = item.getNewsType();
      bean.setNewsDetailUrl(pubId);
      bean.setPubId(pubId);
      bean.setNewsType(newsType);
      bean.setNavId("");
      bean.setTvChannelId(pubId);
      StartNewsActivityUtils.StartNewsActivity(v.getContext(), bean, "1");
    });

    //处理该条talkwords的图片视频
    dealVideoAndImage(item.getImages(), item.getVideos(), item.getNewsType());

    // A fresh bean is built on every bind, so like state cached on it by loadDoLike does not carry
    // over to the next bind of this holder.
    ContentsBean bean = new ContentsBean();
    bean.setPubId(item.getPubId());
    bean.setNewsType(item.getNewsType());
    bean.setTitle(item.getTitle());
    // Thumbnail comes from the first image; a null or empty image list throws here and the bean
    // simply keeps no thumbnail.
    try {
      ImagesBean imagesBean = item.getImages().get(0);
      bean.setThumbnail(imagesBean.getUrl());
    } catch (Exception e) {
    }

    //点赞状态
    loadDoLike(bean);

    //评论数量
    loadComment(item.getCommentCount(), mHolderBinding.showComment);

    mHolderBinding.tvActivityTitle.setText(item.getTitle());

    // When the post has no description, content is used instead, cut to 200 characters plus "...";
    // for example a 250-character content becomes 203 characters.
    String desc = item.getDesc();
    if (TextUtils.isEmpty(desc)) {
      if (item.getContent().length() > 200) {
        desc = item.getContent().substring(0, 200) + "...";
      } else {
        desc = item.getContent();
      }
    }
    // Two spaces are appended and the image span covers only the last one, so the icon replaces
    // that space while the first keeps a gap after the text; with no description the icon goes on
    // the title instead.
    if (TextUtils.isEmpty(desc)) {
      mHolderBinding.tvItemDesc.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(item.getTitle())) {
        String str = item.getTitle() + "  ";
        SpannableString ss = new SpannableString(str);
        ss.setSpan(ThemeManager.getInstance().isShowingNightMode() ? mNightLookMoreSpan : mLookMoreSpan, str.length() - 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mHolderBinding.tvActivityTitle.setText(ss);
      }
    } else {
      mHolderBinding.tvItemDesc.setVisibility(View.VISIBLE);
      String str = desc + "  ";
      SpannableString ss = new SpannableString(str);
      ss.setSpan(ThemeManager.getInstance().isShowingNightMode() ? mNightLookMoreSpan : mLookMoreSpan, str.length() - 1, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      mHolderBinding.tvItemDesc.setText(ss);
    }

    // mNeedJump is cleared by the topic-link callback in setTalkText; when that link click also
    // reaches this listener, the news jump is skipped once and the flag is reset for the next tap.
    mHolderBinding.tvActivityTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mNeedJump) {
          ContentsBean bean = new ContentsBean();
          String newsType = item.getNewsType();
          bean.setNewsDetailUrl(item.getPubId());
          bean.setPubId(item.getPubId());
          bean.setNewsType(newsType);
          bean.setNavId("");
          bean.setTvChannelId(item.getPubId());
          StartNewsActivityUtils.StartNewsActivity(v.getContext(), bean, "1");
        }
        mNeedJump = true;
      }
    });

  }

  /**
   * Does nothing without topics. Otherwise it prefixes each topic as "#name " before the content,
   * e.g. topics A and B with content "hi" give "#A #B hi", and hands that text to the helper that
   * makes the topics clickable.
   */
  private void setTalkText(DynamicEditText sourceView, String content, List<TalkWords> topics) {
    if (topics == null || topics.isEmpty()) {
      return;
    }
    sourceView.setTopics(topics);
    sourceView.setHighlightColor(Color.TRANSPARENT);
    sourceView.setMovementMethod(LinkMovementMethod.getInstance());
    sourceView.setTIMMentionTextColor(Color.parseColor("#ff427CD6"));

    StringBuilder sb = new StringBuilder("");

    for (int i = 0; i < topics.size(); i++) {
      sb.append("#")
          .append(topics.get(i).getName())
          .append(" ");
    }

    ContentShowUtil.Companion.setClickUserTextView(
        sb + content,
        topics,
        sourceView, mCurTalkWordId, new Function1<TalkWords, Unit>() {
          @Override
          public Unit invoke(TalkWords talkWords) {
            // Tapping a topic other than the current talk word opens that topic's page; tapping
            // the current one opens nothing. Both paths clear mNeedJump so the title click does
            // not also open the news detail.
            if (!talkWords.getId().equals(mCurTalkWordId)) {
              mNeedJump = false;
              DispatchActivity.launchTalkWordActivity(sourceView.getContext(), talkWords);
            } else {
              mNeedJump = false;
            }
            return null;
          }
        });
  }

  //点赞状态
  private void loadDoLike(final ContentsBean bean) {
    // Recording the bound pub id lets the async callback below drop a response that arrives after
    // this holder was rebound to a different post.
    mBoundPubId = bean.getPubId();
    if (!bean.isLoadLike()) {
      // Status "0" counts as success. An early return (stale pub id, empty body, other status)
      // leaves the bean unmarked as loaded, while a parse failure in the try block still marks it
      // loaded after clearing the count.
      CztvHttpRequest.getLikeStatus2(true, bean.getPubId(), new JsonCallback<PraiseStatusEntity>() {
        @Override
        public void onSuccess(Response<PraiseStatusEntity> response) {
          if (!TextUtils.equals(mBoundPubId, bean.getPubId())) return;
          try {
            if (response == null || response.body() == null) return;
            PraiseStatusEntity entity = response.body();
            if (!entity.getStatus().equals("0")) return;
            // A count of 0 shows no number and the unlike icon; a positive count shows icon_like
            // only when isPraise is "1".
            int praiseNum = Integer.valueOf(entity.getData().getPraiseNum());
            mHolderBinding.showLikeCount.setText(praiseNum == 0 ? "" : entity.getData().getPraiseNum());
            if (praiseNum > 0) {
              if (TextUtils.equals(entity.getData().getIsPraise(), "1")) {
                mHolderBinding.doLike.setImageResource(R.mipmap.icon_like);
              } else {
                mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_liked);
              }
            } else {
              mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_unlike);
            }
            bean.setHotPraiseNum(entity.getData().getPraiseNum());
            bean.setPraiseLike(TextUtils.equals(entity.getData().getIsPraise(), "1"));
          } catch (Exception e) {
            mHolderBinding.showLikeCount.setText("");
          }
          bean.setLoadLike(true);
        }
      });
    } else {
      // Cached path: the icon follows the stored praise flag, and when not praised, a stored count
      // of exactly "0" picks the unlike icon.
      mHolderBinding.showLikeCount.setText(StringUtil.isEmpty(bean.getHotPraiseNum()) ? "" : bean.getHotPraiseNum());
      if (bean.isPraiseLike()) {
        mHolderBinding.doLike.setImageResource(R.mipmap.icon_like);
      } else {
        if (TextUtils.equals(bean.getHotPraiseNum(), "0")) {
          mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_unlike);
        } else {
          mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_liked);
        }
      }
    }
    //点赞
    mHolderBinding.likeItemId.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Action 2 is sent when the bean is already praised and 1 otherwise; local state is
        // toggled only after the server answers with status "0".
        CztvHttpRequest.updateNewsLike(bean.getPubId(), bean.isPraiseLike() ? 2 : 1, new JsonCallback<PraiseStatusEntity>() {
          @Override
          public void onSuccess(Response<PraiseStatusEntity> response) {
            if (response == null || response.body() == null) return;
            PraiseStatusEntity entity = response.body();
            if ("0".equals(entity.getStatus())) {
              bean.setPraiseLike(!bean.isPraiseLike());
              if (entity.getData() != null)
                bean.setHotPraiseNum(entity.getData().getPraiseNum());
              if (bean.isPraiseLike()) {
                //喜欢的时候上报
                PraiseReportParam param = new PraiseReportParam(bean.getPubId(), bean.getChannelId(), bean.getChannelName(), bean.getTitle()
                    , bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null,
                    bean.getNewsType() + "", bean.getThumbnail());
                LvReportUtils.reportPraise(param);
                doLikeAnimation(mHolderBinding.doLike);
                // Liking also reports the praise, plays the like animation and triggers action
                // 10050 with the matching integral callback.
                UserUtils.doAction(10050, NewsApplication.getSessionId(), bean.getCommentUuid(), new IntegralAddCallback(10050));
              } else {
                //取消喜欢的时候上报
                PraiseReportParam param = new PraiseReportParam(bean.getPubId(), bean.getChannelId(), bean.getChannelName(), bean.getTitle()
                    , bean.getShareInfo() != null ? bean.getShareInfo().getShareUrl() : null,
                    bean.getNewsType() + "", bean.getThumbnail());
                LvReportUtils.reportCancelPraise(param);
                mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_liked);
              }


              // Runs after the like/unlike branch, so a returned count of "0" overrides whatever
              // icon was set above with the unlike icon and clears the number.
              if (entity.getData() != null) {
                if ("0".equals(entity.getData().getPraiseNum())) {
                  mHolderBinding.showLikeCount.setText("");
                  mHolderBinding.doLike.setImageResource(R.mipmap.item_hot_play_rank_unlike);
                } else {
                  mHolderBinding.showLikeCount.setText(entity.getData().getPraiseNum());
                }
              }
            }
          }

          @Override
          public void onError(Response<PraiseStatusEntity> response) {
            super.onError(response);

          }
        });
      }
    });
  }

  /**
   * A count of "0" is shown as empty text; any other value, including null, is passed to the view
   * unchanged.
   */
  public void loadComment(String commentCount, TextView showComment) {
    String showText = commentCount;
    if ("0".equals(commentCount)) {
      showText = "";
    }
    showComment.setText(showText);
  }

  /**
   * c counts images already read and the loop breaks once it reaches num (1), so only the first
   * image is turned into an entry. If the post has any video, that entry is flagged as video and
   * takes the first path URL of the first video.
   */
  private void dealVideoAndImage(List<ImagesBean> images, List<TalkWordDetailBean.DataBean.TalkWordsNewsBean.VideosBean> videos, String tag) {
    List<LiveLineVideoAndImageEntity> data = new ArrayList<>();
    if (images != null && images.size() > 0) {
      int c = 0;
      int num = 1;
      for (ImagesBean item : images) {
        if (c == num) {
          break;
        }
        c++;
        LiveLineVideoAndImageEntity entity = new LiveLineVideoAndImageEntity();
        entity.setImg(item.getUrl());
        if (videos != null && videos.size() > 0) {
          entity.setVideo(true);
          TalkWordDetailBean.DataBean.TalkWordsNewsBean.VideosBean videosBean = videos.get(0);
          if (videosBean.getVideoPath() != null && videosBean.getVideoPath().size() > 0)
            entity.setVideoUrl(videosBean.getVideoPath().get(0).getUrl());
        } else {
          entity.setVideo(false);
        }

        // If the width or height does not parse, the size falls back to zero and the entry is kept.
        // Entries with an empty image URL are dropped.
        try {
          entity.setImgWidth(Integer.parseInt(item.getWidth()));
          entity.setImgHeight(Integer.parseInt(item.getHeight()));
        } catch (Exception e) {
          entity.setImgWidth(0);
          entity.setImgHeight(0);
        }
        if (StringUtil.isNotEmpty(entity.getImg())) {
          data.add(entity);
        }
      }
    }

    // Zero entries hide both media views, one entry uses the single sized cover, and more than one
    // uses the three-column grid.
    if (data.size() == 0) {
      //无图片视频
      mHolderBinding.imagesVideoSingleItem.setVisibility(View.GONE);
      mHolderBinding.imagesVideoMultipleItem.setVisibility(View.GONE);
    } else if (data.size() == 1) {
      //单张
      mHolderBinding.imagesVideoSingleItem.setVisibility(View.VISIBLE);
      mHolderBinding.imagesVideoMultipleItem.setVisibility(View.GONE);
      handlerSinglePicSize(data.get(0), tag);
    } else {
      //多张
      mHolderBinding.imagesVideoSingleItem.setVisibility(View.GONE);
      mHolderBinding.imagesVideoMultipleItem.setVisibility(View.VISIBLE);
      loadMultipleView(data);
    }
    // The visibility applies to the whole row root, so a post with no usable image is collapsed to
    // zero size rather than shown without media.
    setVisibleItem(mHolderBinding.getRoot(), !(data.size() <= 0));
  }

  //多张
  private void loadMultipleView(List<LiveLineVideoAndImageEntity> data) {
    // Three columns; the decoration gives 4px left and bottom gaps and removes the left gap on the
    // first column, e.g. positions 0, 3 and 6 get left 0.
    mHolderBinding.imagesVideoMultipleItem.setLayoutManager(new GridLayoutManager(mContext, 3));
    mHolderBinding.imagesVideoMultipleItem.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = 4;
        outRect.bottom = 4;
        int currentPosition = parent.getChildLayoutPosition(view);
        if (currentPosition % 3 == 0) outRect.left = 0;
      }
    });
    CommonRecyclerAdapter<LiveLineVideoAndImageEntity> multipleAdapter = new CommonRecyclerAdapter<LiveLineVideoAndImageEntity>(mContext, data, R.layout.talk_words_item_images_video_multiple) {
      @Override
      public void convert(ViewHolder holder, LiveLineVideoAndImageEntity item) {
        ImageView videoPlayIcon = (ImageView) holder.getView(R.id.item_image_video_multiple_video_iconId);
        ImageView multipleImg = (ImageView) holder.getView(R.id.item_image_video_multiple_imgId);
        videoPlayIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        GlideUtil.loadImage(mContext, item.getImg(), multipleImg);
      }
    };
    mHolderBinding.imagesVideoMultipleItem.setAdapter(multipleAdapter);
    multipleAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        try {
          // The tapped cell's image view is looked up through the layout manager; if the cell is
          // not laid out, the lookup throws and the catch below makes the click a no-op.
          if (multipleAdapter != null && multipleAdapter.getData() != null && multipleAdapter.getData().size() > position) {
            LiveLineVideoAndImageEntity entity = multipleAdapter.getData().get(position);
            ImageView multipleImg = mHolderBinding.imagesVideoMultipleItem.getLayoutManager().findViewByPosition(position).findViewById(R.id.item_image_video_multiple_imgId);
            // For video, the cell's current size and screen position are written onto the entry
            // before routing, so the preview screen receives where the tapped view sits.
            if (entity.isVideo()) {
              entity.setImgWidth(multipleImg.getWidth());
              entity.setImgHeight(multipleImg.getHeight());
              int[] location = new int[2];
              multipleImg.getLocationOnScreen(location);
              int x = location[0];
              int y = location[1];
              entity.setLocationX(x);
              entity.setLocationY(y);
              playVideoPre(entity);
            } else {
              showPreImage(multipleImg, entity.getImg(), entity.getImgWidth(), entity.getImgHeight());
            }
          }
        } catch (Exception e) {
        }
      }
    });
  }

  FrameLayout.LayoutParams mSourceParams;
  //单张
  private void handlerSinglePicSize(LiveLineVideoAndImageEntity entity, String tag) {
    // Image-text posts never show the play icon or open video preview, even when the entry is
    // flagged as video.
    boolean isVideo = String.valueOf(NewsType.IMAGE_TEXT.getType()).equals(tag) ? false : entity.isVideo();//图文类型不显示播放按钮

    mHolderBinding.icVideioPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);

    // The box is the screen width minus 20dp at a 16:9 ratio; e.g. a 1080px screen at density 3
    // gives 1020 by 573 (573.75 truncated).
    float screenWidth = ViewUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 20);
    float screenHeight = screenWidth * 9 / 16;

    // Unknown sizes (0 from a failed parse) take the box size, which is wider than tall, so such
    // images follow the landscape path below.
    if (entity.getImgWidth() == 0 || entity.getImgHeight() == 0) {
      entity.setImgWidth((int) screenWidth);
      entity.setImgHeight((int) screenHeight);
    }

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) screenWidth, (int) screenHeight);
    // Landscape images are stretched into the 16:9 box; portrait or square images are cropped
    // inside the layout-file size captured on first bind.
    if (entity.getImgWidth() > entity.getImgHeight()) {
      mHolderBinding.videoCover.setScaleType(ImageView.ScaleType.FIT_XY);
    } else {
      mHolderBinding.videoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
      params = mSourceParams;
    }
    mHolderBinding.videoCover.setLayoutParams(params);
    GlideUtil.loadImage(mContext, entity.getImg(), mHolderBinding.videoCover);

    mHolderBinding.imagesVideoSingleItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (isVideo) {
          entity.setImgWidth(view.getWidth());
          entity.setImgHeight(view.getHeight());
          int[] location = new int[2];
          view.getLocationOnScreen(location);
          int x = location[0];
          int y = location[1];
          entity.setLocationX(x);
          entity.setLocationY(y);
          playVideoPre(entity);
        } else {
          showPreImage(mHolderBinding.videoCover, entity.getImg(), entity.getImgWidth(), entity.getImgHeight());
        }
      }
    });
  }

  private ImageWatcherHelper iwHelper;

  //普通图片放大浏览
  private void showPreImage(ImageView currentPicture, String url, int width, int height) {
    if (iwHelper == null)
      iwHelper = ImageWatcherHelper.with((FragmentActivity) mContext, new GlideSimpleLoader())
          .setErrorImageRes(R.drawable.loading) // 配置error图标
          .setOnPictureLongPressListener(new ImageWatcher.OnPictureLongPressListener() {
            @Override
            public void onPictureLongPress(View pictureView, Uri pictureUri, int pos) {
            }
          })
          .addOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
            @Override
            public void onStateChangeUpdate(ImageWatcher imageWatcher, View clicked, int position, Uri uri, float animatedValue, int imageWatcherState) {
            }

            @Override
            public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int imageWatcherState) {
            }
          }).setLoadingUIProvider(null);

    mVisiblePictureList.clear();
    mVisiblePictureList.put(0, currentPicture);
    List<Uri> targetUris = new ArrayList<>();
    // Only the tapped picture is previewed, with its known size passed as the preview's source
    // dimensions.
    Uri uri = Uri.parse(url);
    targetUris.add(uri);

    List<ImagePreParam> list = new ArrayList<>();
    ImagePreParam preParam = new ImagePreParam();
    preParam.setResourseWidth(width);
    preParam.setResourseHeight(height);
    preParam.setEveryGlide(true);
    list.add(preParam);

    iwHelper.show(currentPicture, mVisiblePictureList, targetUris, list);
    // When the app's player is allowed to show and something is playing, it is paused so audio
    // does not run under the image viewer.
    if (AppPlayerManager.NEED_SHOW) {
      boolean flag = AppPlayerManager.getInstance().havePlaying();
      if (flag) {
        AppPlayerManager.getInstance().pause();
      }
    }
  }

  //播放视频预览
  private void playVideoPre(LiveLineVideoAndImageEntity entity) {
    // Routes to the preview screen with the entry as the "data" extra; when picture-in-picture is
    // active, a "pause" event is also posted on the picture-in-picture bus.
    ARouter.getInstance().build("/news/preview_play_video_activity")
        .withSerializable("data", entity)
        .navigation(mContext);
    if (AppPlayerManager.isInPictureInPictureMode) {
      LiveEventBus.get("PictureInPictureActions").post("pause");
    }
  }

  /**
   * Shows at most the first three replies, one inflated row each; the list is cleared first so
   * rebinding does not stack rows, and it is hidden when there are no replies.
   */
  private void addCommentView(LinearLayout llComment, List<BangReportNews.DataBean.ReportingNewsListBean.RepliesBean> replies) {
    llComment.removeAllViews();
    //为每个评论添加的按钮
    if (replies != null && replies.size() > 0) {
      llComment.setVisibility(View.VISIBLE);
      int length = replies.size();
      if (length > 3) length = 3;
      for (int i = 0; i < length; i++) {
        BangReportNews.DataBean.ReportingNewsListBean.RepliesBean bean = replies.get(i);
        View baoliaoCommentsItem = LayoutInflater.from(llComment.getContext()).inflate(R.layout.baoliao_comments_item, null);
        TextView content = baoliaoCommentsItem.findViewById(com.galrimex.data.R.id.content);
        content.setText(getFormatText(bean.getEditorName(), bean.getMsg()));
        llComment.addView(baoliaoCommentsItem);
      }
    } else {
      llComment.setVisibility(View.GONE);
    }
  }

  private SpannableStringBuilder getFormatText(String nickName, String text) {
    SpannableStringBuilder ssb = new SpannableStringBuilder(nickName + ": ");
    ssb.append(text);
    // The colored span covers the nickname and its colon but not the trailing space; e.g. "Li"
    // gives "Li: " with indices 0 to 3 colored, i.e. "Li:".
    int result = nickName.length() + 1;
    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE9B20A")), 0, result, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return ssb;
  }

  /**
   * The alpha and scale run 1 to 0.5 to 1 over 400ms. Between 0.5 and 1 the frame icon like_07 is
   * shown, and at exactly 1 icon_like is set and the floating GoodView effect plays. The liked
   * icon is set up front.
   */
  public void doLikeAnimation(ImageView imageView) {
    GoodView goodView = new GoodView(itemView.getContext());
    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0.5f, 1).setDuration(400);

    alphaAnimator.start();
    imageView.setImageResource(R.mipmap.item_hot_play_rank_liked);
    alphaAnimator.addUpdateListener(animation -> {
      float animatedValue = (float) animation.getAnimatedValue();

      if (animatedValue < 0.5f) {

      } else if (animatedValue == 1) {
        imageView.setImageResource(R.mipmap.icon_like);
        goodView.show(imageView);
      } else if (animatedValue > 0.5f) {
        imageView.setImageResource(R.mipmap.like_07);
      }
      imageView.setAlpha(animatedValue);
      imageView.setScaleX(animatedValue);
      imageView.setScaleY(animatedValue);
    });
  }


  /**
   * 设置item的显示与隐藏，并在显示的时候恢复itemHeight为LayoutParams.WRAP_CONTENT
   */
  public void setVisibleItem(View itemView, boolean visible) {
    // Always replaces the row's layout params with fresh RecyclerView params, so hiding sets them
    // to 0 by 0 and GONE, and showing restores match-parent width and wrap-content height.
    RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (visible) {
      param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      param.width = ViewGroup.LayoutParams.MATCH_PARENT;
      itemView.setVisibility(View.VISIBLE);
    } else {
      param.height = 0;
      param.width = 0;
      itemView.setVisibility(View.GONE);
    }
    itemView.setLayoutParams(param);
  }


  /**
   * The initializer runs before the constructor body, so the constructor's session id, when user
   * info exists, replaces this empty default.
   */
  private String mSessionId = "";

  /**
   * Image span that vertically centers its drawable on the text line; used for the trailing "look
   * more" icon.
   */
  public class CustomImageSpan extends ImageSpan {

    public CustomImageSpan(Context context, int resourceId) {
      super(context, resourceId);
    }

    /**
     * 将ImageSpan的size动态设置为字体的上下,这样ImageSpan就始终与字体保持居中对齐
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
      Drawable d = getDrawable();
      Rect bounds = d.getBounds();
      if (fm != null) {
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        //计算文字高度
        int fontHeight = fmPaint.bottom - fmPaint.top;
        //计算图片高度
        int drHeight = bounds.bottom - bounds.top;
        // Example: font height 40 and drawable height 60 give ascent and top -(30 + 10) = -40, and
        // descent and bottom 30 - 10 = 20, so the line is sized around the image. The returned
        // width is the drawable's right bound.
        fm.top = fm.ascent = -(drHeight / 2 + fontHeight / 4);
        fm.bottom = drHeight / 2 - fontHeight / 4;
        fm.descent = drHeight / 2 - fontHeight / 4;

      }
      return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      Drawable d = getDrawable();
      canvas.save();// 记录画布开始状态
      // Centers the drawable between the line's top and bottom; e.g. top 0, bottom 80 and a
      // drawable bottom of 60 shift it down by 10.
      canvas.translate(x, top + (bottom - top - d.getBounds().bottom) / 2);
      d.draw(canvas);
      canvas.restore();// 回滚画布状态
    }
  }
}
