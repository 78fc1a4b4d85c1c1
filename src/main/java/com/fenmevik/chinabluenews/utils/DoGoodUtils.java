/*
 * Manages a like button for one item, identified by a pub id. It fetches the item's like status
 * and count from the server, toggles the status when the image is tapped, and keeps the image, the
 * count text and a GoodView popup in step. The constructor wires the click listener and starts the
 * first fetch. updatePubId reloads state when the view is reused for another item. updateStatus
 * sends the toggle and then reports it. The image chosen depends on shared state: mIsShortVideo,
 * mIsLiveRoom, mDoGoodType, and the optional custom resource ids, where zero means the type's own
 * images are used.
 */
package com.fenmevik.chinabluenews.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.oldstruct.model.PraiseStatusEntity;
import com.fenmevik.chinabluenews.ui.goodview.GoodView;
import com.fenmevik.chinabluenews.user.IntegralAddCallback;
import com.fenmevik.chinabluenews.utils.datahandler.LvReportUtils;
import com.fenmevik.chinabluenews.utils.datahandler.PraiseReportParam;
import com.fenmevik.userlibrary.UserUtils;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.lzy.okgo.model.Response;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.utils.ToastUtil;

public class DoGoodUtils {

    /**
     * Receives the click, and its drawable shows the like state; every image change goes through
     * setImageResource.
     */
    private ImageView mDoLikeImage;
    private boolean mIsLike = false;
    /**
     * Last count returned by the server, kept as a string; an empty value or "0" counts as no
     * likes when the image and text are chosen.
     */
    private String mPraiseNum = "0";
    private TextView mLikeCountTextView;
    private String mPubId;
    private GoodView mGoodView;
    /**
     * When likeResourceId or unLikeResourceId is nonzero, it overrides the type's images; both
     * stay zero when only the shorter constructor is used.
     */
    private int likeResourceId ;
    private int unLikeResourceId ;
    private int unLikedResourceId ;
    private boolean mIsShortVideo;
    /**
     * Payload handed to the praise reports in updateStatus; it stays null until setReportUseParams
     * is called.
     */
    PraiseReportParam praiseReportParam;
    private String mCommentUuid = "";
    /**
     * Supplies the activity, unactivity and no-count images; set it through setGoodViewType before
     * the status response arrives so the first redraw uses the intended type.
     */
    DoGoodTypeUtils.DoGoodType mDoGoodType = DoGoodTypeUtils.DoGoodType.SHORT_VIDEO2;

    /**
     * In a live room, a like cannot be withdrawn, and ksgLikeCallback fires on each tap.
     */
    private boolean mIsLiveRoom = false;

    public boolean getLikeStatus(){
        return mIsLike;
    }

    public String getLikeCount(){
        return mPraiseNum;
    }

    /**
     * The other constructor runs first, so the custom ids are still zero while it starts
     * updatePubId; they only take effect when the asynchronous status response redraws the image.
     */
    public DoGoodUtils(int likeRes, int unLikeRes, int unLikedRes, Activity activity, ImageView imageView, TextView likeCountTextView, String pubId, boolean isClose, boolean isShort) {
        this(activity, imageView, likeCountTextView, pubId, isClose, isShort);
        this.unLikeResourceId = unLikeRes;
        this.likeResourceId = likeRes;
        this.unLikedResourceId = unLikedRes;
    }

    /**
     * With isClose, liking is disabled: no listener is set and no request is made. Short video
     * dims the image and label to 30% and shows the "点赞" label; other content shows the forbid
     * icon and hides the count. Otherwise, the constructor creates the GoodView, makes a tap call
     * updateStatus(null), and fetches the status.
     */
    public DoGoodUtils(Activity activity, ImageView imageView, TextView likeCountTextView, String pubId, boolean isClose, boolean isShort) {
        mDoLikeImage = imageView;
        if (isClose) {
            if (isShort) {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setAlpha(0.3f);
                    imageView.setClickable(true);
                }
                if (likeCountTextView != null) {
                    likeCountTextView.setVisibility(View.VISIBLE);
                    likeCountTextView.setAlpha(0.3f);
                    likeCountTextView.setText("点赞");
                }
            } else {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    setImageResource(R.mipmap.theme_forbid_praise);
                }
                if (likeCountTextView != null) {
                    likeCountTextView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            mGoodView = new GoodView(activity);
            mIsShortVideo = isShort;
            if(!isShort){
                mGoodView.setImage(R.mipmap.icon_like_add);
            }
            mDoLikeImage.setVisibility(View.VISIBLE);
            mPubId = pubId;
            // The fetch starts before mLikeCountTextView is assigned, so the short-video
            // placeholder at the top of updatePubId is skipped here; the text view is set by the
            // time the response is handled.
            updatePubId(mPubId);
            mDoLikeImage.setOnClickListener(view -> updateStatus(null));
            mLikeCountTextView = likeCountTextView;
            // The count text follows the image, which was made VISIBLE just above.
            mLikeCountTextView.setVisibility(imageView.getVisibility());
        }
    }

    public void setGoodViewType(DoGoodTypeUtils.DoGoodType type){
        this.mDoGoodType = type;
    }

    public void updatePubId(String pubId) {
        updatePubId(pubId, null);
    }
    public void setCommentUuid(String commentUuid) {
        this.mCommentUuid = commentUuid;
    }

    /**
     * mPubId is stored before the request so that a late response for an earlier id can be
     * recognised and dropped.
     */
    public void updatePubId(String pubId, LikeStatusCallbackForPubId callback) {
        mPubId = pubId;
        // For short video with a count view, the unliked image is shown straight away while the
        // status loads.
        if(mIsShortVideo && mLikeCountTextView != null){
            setImageResource(mDoGoodType.getUnActivity());
        }

        CztvHttpRequest.getLikeStatus2(true, mPubId, new JsonCallback<PraiseStatusEntity>() {
            @Override
            public void onSuccess(Response<PraiseStatusEntity> response) {
                try {
                    // The caller's callback runs on every response, even a stale or malformed one,
                    // before any check.
                    if ( callback != null) {
                        callback.callback();
                    }
                    // For example, ids A then B are requested and A's reply arrives last: pubId
                    // "A" differs from mPubId "B", so the reply is ignored.
                    if (!TextUtils.equals(pubId, mPubId)) {
                        return;
                    }
                    if (response == null || response.body() == null) {
                        return;
                    }
                    PraiseStatusEntity entity = response.body();
                    String status = entity.getStatus();
                    if (!status.equals("0")) {
                        return;
                    }
                    // Only an isPraise of "1" means liked; any other value means not liked.
                    mIsLike = TextUtils.equals("1", entity.getData().getIsPraise());
                    // The count is stored before setLike because the image choice reads
                    // mPraiseNum.
                    setLikeCount(entity.getData().getPraiseNum());
                    setLike(mIsLike);
                }catch (Exception e){
                    mIsLike = false;
                    setDoUnLikeRes();
                }
            }
        });
    }

    /**
     * For non-short content without a custom id, type 4 or a live room shows the NotANum image
     * when the count is empty or "0", and the UnActivity image otherwise; other types always use
     * UnActivity.
     */
    private void setDoUnLikeRes(){
        if(mDoLikeImage == null)
            return;
        if(mIsShortVideo){
            setImageResource(mDoGoodType.getUnActivity());
        }else {
            if(unLikeResourceId == 0) {
                if(mDoGoodType.getType() == 4 || mIsLiveRoom){
                    if (StringUtil.isNotEmpty(mPraiseNum) && !TextUtils.equals("0",mPraiseNum)){
                        setImageResource(mDoGoodType.getUnActivity());
                    }else {
                        setImageResource(mDoGoodType.getNotANum());
                    }
                }else {
                    setImageResource(mDoGoodType.getUnActivity());
                }
            }else {
                setImageResource(unLikeResourceId);
            }

        }
    }

    /**
     * Sets the liked image for non-short content. Only outside a live room with type 4 does it run
     * a 400 ms pulse on alpha and scale, 1.0 to 0.5 to 1.0, starting from the unliked image.
     * Otherwise it swaps the image at once: the activity image when there is a count, and NotANum
     * when there is none, with likeResourceId taking precedence in both cases.
     */
    public void doLikeAnimation() {//点赞动画
        if (!mIsLiveRoom && mDoGoodType.getType() == 4) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f).setDuration(400);
            animator.start();
            if(unLikeResourceId == 0) {
                if (StringUtil.isNotEmpty(mPraiseNum) && !TextUtils.equals("0", mPraiseNum)) {
                    setImageResource(mDoGoodType.getUnActivity());
                }else {
                    if(mDoGoodType.getType() == 4){
                        setImageResource(mDoGoodType.getNotANum());
                    }else {
                        setImageResource(mDoGoodType.getUnActivity());
                    }

                }
            }else {
                setImageResource(unLikeResourceId);
            }
            // Between 0.5 and 1.0 the intermediate like_07 frame is shown; at exactly 1.0, at the
            // end of the animation, the liked image appears and the GoodView popup is shown.
            animator.addUpdateListener(valueAnimator -> {
                float value = (float) valueAnimator.getAnimatedValue();
                if (!(value < 0.5)) {
                    if (value == 1.0) {
                        if(likeResourceId == 0) {
                            setImageResource(mDoGoodType.getActivity());
                        }else {
                            setImageResource(likeResourceId);
                        }
                        if (mGoodView != null) {
                            mGoodView.show(mDoLikeImage);
                        }
                    } else if (value > 0.5) {
                        setImageResource(R.mipmap.like_07);
                    }
                }
                mDoLikeImage.setAlpha(value);
                mDoLikeImage.setScaleX(value);
                mDoLikeImage.setScaleY(value);
            });
        }else {
            if (StringUtil.isNotEmpty(mPraiseNum) && !TextUtils.equals("0", mPraiseNum)) {
                if(likeResourceId == 0) {
                    setImageResource(mDoGoodType.getActivity());
                }else {
                    setImageResource(likeResourceId);
                }
            } else {
                if(likeResourceId == 0) {
                    setImageResource(mDoGoodType.getNotANum());
                }else {
                    setImageResource(likeResourceId);
                }
            }
        }
    }

    /**
     * Short-video variant: the activity image is set immediately, then the image pulses from 1.1
     * to 0.5 to 1.1 over 400 ms, and the popup shows when the value equals 1.1f, at the end of the
     * animation.
     */
    public void doLikeAnimation(boolean isShort) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.1f, 0.5f, 1.1f).setDuration(400);
        animator.start();
        setImageResource(mDoGoodType.getActivity());
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            if (!(value < 0.5)) {
                if (value == 1.1f) {
                    if (mGoodView != null) {
                        mGoodView.show(mDoLikeImage);
                    }
                }
            }
            mDoLikeImage.setAlpha(value);
            mDoLikeImage.setScaleX(value);
            mDoLikeImage.setScaleY(value);
        });
    }


    /**
     * Only stores the state and redraws; it makes no request. Both the status load and the toggle
     * result go through here.
     */
    public void setLike(boolean isLike) {
        mIsLike = isLike;
        if (mIsLike) {
            if(mIsShortVideo){
                doLikeAnimation(true);
            }else {
                doLikeAnimation();
            }
        } else {
            setDoUnLikeRes();
        }
    }

    /**
     * Toggles the like on the server. In a live room, the ksg callback fires even when the item is
     * already liked, and then no request is sent. Otherwise it sends action 2 when the item is
     * currently liked and 1 when it is not.
     */
    public void updateStatus(LikeStatusCallback callBack) {
        if(mIsLiveRoom) {
            if(ksgLikeCallback != null){
                ksgLikeCallback.callback();
            }
        }
        if (mIsLike && mIsLiveRoom) {
            return;
        }
        CztvHttpRequest.updateNewsLike(mPubId, mIsLike ? 2 : 1, new JsonCallback<PraiseStatusEntity>() {
            @Override
            public void onSuccess(Response<PraiseStatusEntity> response) {
                if (response == null || response.body() == null)
                    return;
                PraiseStatusEntity entity = response.body();
                String status = entity.getStatus();
                // A non-"0" status leaves the local state unchanged and skips callBack.
                if (!"0".equals(status)) {
                    return;
                }
                if(entity.getData() != null){
                    setLikeCount(entity.getData().getPraiseNum());
                }
                // Local state flips only after the server confirms, so from here on mIsLike holds
                // the new state.
                setLike(!mIsLike);
                if(mIsLike) {
                    LvReportUtils.reportPraise(praiseReportParam);
                    // A new like also triggers UserUtils.doAction with code 10050, the session id
                    // and the comment uuid.
                    UserUtils.doAction(10050, NewsApplication.getSessionId(),mCommentUuid, new IntegralAddCallback(10050));
                }else {
                    LvReportUtils.reportCancelPraise(praiseReportParam);
                }
                if (callBack != null) {
                    callBack.callback();
                }

            }

            @Override
            public void onError(Response<PraiseStatusEntity> response) {
                super.onError(response);
                if (response != null && response.body() != null) {
                    // Shows the server's message in a toast, using the image view's context.
                    ToastUtil.showShort(mDoLikeImage.getContext(), "" + response.body().getMsg());
                }
            }
        });
    }

    /**
     * A nonzero count is shown, and for unliked non-short content the image is reset: the custom
     * id if set, NotANum for type 4, UnActivity otherwise. An empty or "0" count shows "0" in
     * short video when the text view's tag is Boolean true, and "点赞" when it is not; other content
     * hides the count.
     */
    private void setLikeCount(String praiseNum) {
        this.mPraiseNum = praiseNum;
        if (mLikeCountTextView == null) {
            return;
        }
        if (StringUtil.isNotEmpty(praiseNum) && !TextUtils.equals("0", praiseNum)) {
            mLikeCountTextView.setText(praiseNum);
            mLikeCountTextView.setVisibility(View.VISIBLE);
            if (!mIsLike && !mIsShortVideo) {
                if(unLikeResourceId == 0) {
                    if(mDoGoodType.getType() == 4){
                        setImageResource(mDoGoodType.getNotANum());
                    }else {
                        setImageResource(mDoGoodType.getUnActivity());
                    }
                }else {
                    setImageResource(unLikeResourceId);
                }
            }
        } else {
            if (mIsShortVideo) {
                boolean tag = false;
                if (null != mLikeCountTextView.getTag()) {
                    tag = (boolean) mLikeCountTextView.getTag();
                }
                mLikeCountTextView.setText(tag ? "0" : "点赞");
            } else {
                mLikeCountTextView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setImageResource(int resId) {
        // Does nothing when there is no image view.
        if (mDoLikeImage != null) {
            if (mDoLikeImage instanceof SkinCompatImageView) {
                SkinCompatImageView imageView = (SkinCompatImageView) mDoLikeImage;
                imageView.setImageResource(resId);
            } else {
                mDoLikeImage.setImageResource(resId);
            }

        }
    }

    /**
     * Read by updateStatus, setDoUnLikeRes and doLikeAnimation.
     */
    public void setLive(boolean isLiveRoom) {
        mIsLiveRoom = isLiveRoom;
    }

    /**
     * Called only after a toggle the server accepted.
     */
    public interface LikeStatusCallback {
        void callback();
    }

    public interface LikeStatusCallbackForPubId{
        void callback();
    }

    /**
     * Notified on each tap in a live room, before the request check.
     */
    KsgLikeCallback ksgLikeCallback;

    public void setOnKsgLikeCallback(KsgLikeCallback callback) {
        this.ksgLikeCallback = callback;
    }

    public interface KsgLikeCallback{
       void callback();
    }

    /**
     * The payload is created once, and later calls overwrite its fields; a null or empty
     * columnName is replaced by the fixed channel name "北高峰".
     */
    public void setReportUseParams(String pubId, String columnId, String columnName, String title, String url, String newsType,String thumbnail){
        if(praiseReportParam==null) praiseReportParam = new PraiseReportParam();
        praiseReportParam.setPubId(pubId);
        praiseReportParam.setChannelId(columnId);
        praiseReportParam.setChannelName(!StringUtil.isNotEmpty(columnName) ? "北高峰" : columnName);
        praiseReportParam.setTitle(title);
        praiseReportParam.setShareUrl(url);
        praiseReportParam.setNewsType(newsType);
        praiseReportParam.setThumbnail(thumbnail);
    }
}
