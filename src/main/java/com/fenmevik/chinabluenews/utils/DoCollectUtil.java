/*
 * Tracks whether one item, identified by id and type, is in the user's favourites, and keeps a
 * toggle icon in step with it. Each constructor stores the activity, icon, id and type, makes an
 * icon click call updateStatus, and immediately requests the current status through updatePubId,
 * whose answer goes to setCollect. updateStatus sends the local flag to the server and, on status
 * "0", flips it, shows a toast, notifies the caller and reports the click once setReportUseParams
 * has filled the report bean. setCollect picks the icon from atlas mode, vertical live room mode
 * or the custom resource ids.
 */
package com.fenmevik.chinabluenews.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.fenmevik.chinabluenews.CommonResponse;
import com.fenmevik.chinabluenews.http.CztvHttpRequest;
import com.fenmevik.chinabluenews.push.gs.Gsutil;
import com.fenmevik.chinabluenews.push.gs.ReportBean;
import com.fenmevik.userlibrary.callback.JsonCallback;
import com.hjq.toast.style.BaseToastStyle;
import com.lzy.okgo.model.Response;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatImageView;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class DoCollectUtil {

    /**
     * Used for the result toast only when there is no icon to find an Activity from.
     */
    private Activity mActivity;

    private ImageView mDoCollect;

    private String mId;

    private String mType;

    /**
     * Local copy of the server state; updateStatus sends this value, so it must reflect the last
     * confirmed state.
     */
    private boolean mIsCollect = false;

    private boolean mIsAtlas = false;
    /**
     * A value of 0 in these custom icon ids selects the default icons in setCollect.
     */
    private Integer mCustomConllect = 0;
    private Integer mCustomConllected = 0;

    /**
     * Stays null until setReportUseParams is called; while it is null, toggles are not reported.
     */
    ReportBean reportBean;

    private boolean mVerticalLivingRoom;

    /**
     * A null icon is allowed: no click listener is attached, but the status is still fetched and
     * the flag kept.
     */
    public DoCollectUtil(Activity activity, ImageView doCollect, String fId, String type) {
        mActivity = activity;
        mDoCollect = doCollect;
        mId = fId;
        mType = type;
        if (doCollect != null) {
            doCollect.setOnClickListener(v -> {
                updateStatus(null);
            });
        }
        updatePubId(mId);
    }

    /**
     * Only a bindingType of 1 switches to the vertical live room icons; any other value behaves
     * like the first constructor.
     */
    public DoCollectUtil(Activity activity, ImageView doCollect, String fId, String type, int bindingType) {
        mActivity = activity;
        mDoCollect = doCollect;
        mId = fId;
        mType = type;
        if (doCollect != null) {
            doCollect.setOnClickListener(v -> {
                updateStatus(null);
            });
        }
        updatePubId(mId);
        //垂直直播间
        if (bindingType == 1) {
            mVerticalLivingRoom = true;
        }
    }

    public DoCollectUtil(Activity activity, ImageView doCollect, String fId, String type, Integer unCollectedId, Integer collectedId) {
        mActivity = activity;
        mDoCollect = doCollect;
        mId = fId;
        mType = type;
        mCustomConllect = unCollectedId;
        mCustomConllected = collectedId;
        if (doCollect != null) {
            doCollect.setOnClickListener(v -> {
                updateStatus(null);
            });
        }
        updatePubId(mId);
    }

    /**
     * Atlas mode takes precedence in setCollect over the vertical and custom icon choices.
     */
    public DoCollectUtil(Activity activity, ImageView doCollect, String fId, String type, boolean isAtlas) {
        mActivity = activity;
        mDoCollect = doCollect;
        mId = fId;
        mType = type;
        if (doCollect != null) {
            doCollect.setOnClickListener(v -> {
                updateStatus(null);
            });
        }
        updatePubId(mId);
        mIsAtlas = isAtlas;
    }

    /**
     * Only a data value of "1" counts as collected and anything else as not collected; the mId
     * field is not changed by the id passed here.
     */
    public void updatePubId(String fId) {
        CztvHttpRequest.getFavouriteStatus(fId, mType, new JsonCallback<CommonResponse<String>>() {

            @Override
            public void onSuccess(Response<CommonResponse<String>> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                boolean isCollect = "1".equals(response.body().data);
                setCollect(isCollect);
                if (mCollectGetStatusCallback != null) {
                    mCollectGetStatusCallback.callback(mIsCollect);
                }
            }
        });
    }

    /**
     * The flag sent is the state before the toggle: with mIsCollect false the request carries
     * false, and on success the toast reports the item as added, the flag becomes true, the
     * callback gets true and the report sends 1. Any status other than "0" changes nothing.
     */
    public void updateStatus(CollectStatusCallback cb) {
        CztvHttpRequest.setFavouriteStatus(mIsCollect, mId, mType, new JsonCallback<CommonResponse<String>>() {

            @Override
            public void onSuccess(Response<CommonResponse<String>> response) {
                if ("0".equals(response.body().status)) {
                    showCollectToast(!mIsCollect);
                    setCollect(!mIsCollect);
                    if (cb != null) {
                        cb.callback(mIsCollect);
                    }

                    if (reportBean != null) {
                        Gsutil.getInstance().reportClickCollect(mIsCollect ? 1 : 0, reportBean.getSelfObjectId(),
                                reportBean.getEventChannelClassId(), reportBean.getEventChannelClassName(),
                                reportBean.getEventObjectName(), reportBean.getEventLinkUrl());
                    }
                }
            }
        });
    }

    private void showCollectToast(boolean toCollect) {
        if (mDoCollect == null) {
            if (mActivity != null) {
                CustomViewToastUtils.showCollectResult(mActivity, toCollect ?
                        "收藏成功" : "收藏已取消");
            }
        } else {
            // A tag of true on the icon switches the toast to the English "Added"/"Deleted"
            // wording used by collection feeds.
            boolean isCollectFeed = mDoCollect.getTag() == null ? false : (boolean) mDoCollect.getTag();
            Activity activity = ViewUtils.findActivity(mDoCollect.getContext());
            CustomViewToastUtils.showCollectResult(activity,
                    toCollect ? isCollectFeed ? "Added" : "收藏成功" : isCollectFeed ?
                            "Deleted" : "收藏已取消");
        }
    }

    /**
     * With no icon only the flag is updated, which still keeps later toggles correct.
     */
    public void setCollect(boolean isCollect) {
        mIsCollect = isCollect;
        if (mDoCollect == null) {
            return;
        }
        if (!mIsAtlas) {
            if (mIsCollect) {
                if (mVerticalLivingRoom) {
                    mDoCollect.setImageResource(R.mipmap.v_detail_collect_icon_y);
                } else {
                    if (mCustomConllect == 0) {
                        mDoCollect.setImageResource(R.mipmap.detail_collect_icon_s);
                    } else
                        mDoCollect.setImageResource(mCustomConllected);
                }
            } else {
                if (mVerticalLivingRoom) {
                    mDoCollect.setImageResource(R.mipmap.v_detail_collect_icon_n);
                } else {
                    if (mCustomConllected == 0) {
                        setImageResource(R.mipmap.theme_detail_collect_icon_n);
                    } else
                        mDoCollect.setImageResource(mCustomConllect);
                }
            }
        } else {
            if (mIsCollect) {
                mDoCollect.setImageResource(R.mipmap.icon_fav_atlas_s);
            } else {
                mDoCollect.setImageResource(R.mipmap.icon_fav_atlas_n);
            }
        }
    }

    private void setImageResource(@DrawableRes int resId) {
        if (mDoCollect != null) {
            if (mDoCollect instanceof SkinCompatImageView) {
                ((SkinCompatImageView) mDoCollect).setImageResource(resId);
            } else {
                mDoCollect.setImageResource(resId);
            }
        }
    }

    /**
     * Reuses one bean and overwrites all five fields on each call.
     */
    public void setReportUseParams(String selfObjectId, String classId, String className,
                                   String objectName, String eventLinkUrl) {
        if (reportBean == null) {
            reportBean = new ReportBean();
        }
        reportBean.setSelfObjectId(selfObjectId);
        reportBean.setEventChannelClassId(classId);
        reportBean.setEventChannelClassName(className);
        reportBean.setEventObjectName(objectName);
        reportBean.setEventLinkUrl(eventLinkUrl);
    }

    public interface CollectStatusCallback {
        void callback(boolean isCollect);
    }

    /**
     * Called after each status fetch, not after toggles; toggles report through the callback
     * passed to updateStatus.
     */
    CollectGetStatusCallback mCollectGetStatusCallback;

    public void setCollectGetStatusCallback(CollectGetStatusCallback collectGetStatusCallback) {
        this.mCollectGetStatusCallback = collectGetStatusCallback;
    }

    /**
     * Returns false until the first status response arrives.
     */
    public boolean getCollectStatus() {
        return this.mIsCollect;
    }

    public interface CollectGetStatusCallback {
        void callback(boolean isCollect);
    }

    /**
     * Toast style with 4 dp corners, 16 sp text, 20 dp start and 16 dp top padding,
     * semi-transparent black background and near-opaque white text.
     */
    class ToastCollectCancelStyle extends BaseToastStyle {

        public ToastCollectCancelStyle(Context context) {
            super(context);
        }

        @Override
        public int getCornerRadius() {
            return dp2px(4f);
        }

        @Override
        public float getTextSize() {
            return sp2px(16f);
        }

        @Override
        public int getPaddingStart() {
            return dp2px(20f);
        }

        @Override
        public int getPaddingTop() {
            return dp2px(16f);
        }

        @Override
        public int getBackgroundColor() {
            return 0x88000000;
        }

        @Override
        public int getTextColor() {
            return 0xEEFFFFFF;
        }
    }
}
