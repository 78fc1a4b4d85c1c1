package com.fenmevik.chinabluenews.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.view.customskin.SkinMaskImageView;
import com.fenmevik.chinabluenews.user.login.OneKeyLoginActivity;
import com.fenmevik.chinabluenews.utils.ThemeManager;
import com.fenmevik.chinabluenews.utils.dialog.DisplayUtil;
import com.fenmevik.loadimage.image.GlideUtil;
import com.xinlan.utilstools.StringUtil;
import com.soldemex.trafficsound.R;

import java.io.File;

import skin.support.app.CustomSkinSupport;
import skin.support.widget.SkinCompatImageView;
import skin.support.widget.SkinCompatSupportable;

import top.onecity.lxh.baselibrary.ioc.ViewUtils;

public class SkinAvatarView extends FrameLayout implements SkinCompatSupportable, CustomSkinSupport {

    SkinCompatImageView skinAvatar;
    SkinMaskImageView doubtUserAvatar;
    SkinMaskImageView avatar;
    FrameLayout.LayoutParams avatarParams;
    String skinAvatarUrl;

    /**
     * Null follows the global night switch. True or false only matters while ThemeManager reports
     * night mode, because this flag can turn night off for this view but never on.
     */
    Boolean isViewNightMode = null;//view是否处于夜间模式控制

    public SkinAvatarView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Only the click handler checks this flag. The long click keeps working while it is set.
     */
    boolean isForbidAvatarClick ;

    //禁用点击事件
    public void setForbidAvatarClick(boolean forbidAvatarClick) {
        isForbidAvatarClick = forbidAvatarClick;
    }

    public SkinAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs, defStyleAttr);
    }

    public String getSkinAvatarUrl() {
        return skinAvatarUrl;
    }

    public SkinCompatImageView getSkinAvatar() {
        return skinAvatar;
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Clears any children so the view holds only the avatar and pendant added below.
        removeAllViews();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.zenbefen.android.chinablue.R.styleable.SkinAvatar, defStyleAttr, defStyleAttr);
        // 属性下标: 0 宽度, 1 高度, 2 头像图片
        Drawable avatarDrawable = typedArray.getDrawable(2);
        int viewWidth = typedArray.getDimensionPixelOffset(0, 0);
        int viewHeight = typedArray.getDimensionPixelOffset(1, 0);
        typedArray.recycle();

        avatar = new SkinMaskImageView(context);
        doubtUserAvatar = new SkinMaskImageView(context);
        skinAvatar = new SkinCompatImageView(context);

        // The avatar takes two thirds of the declared size and is centred, leaving a border for
        // the pendant. For example, 60px by 60px gives a 40px by 40px avatar, and missing
        // attributes give 0 by 0.
        avatarParams = new FrameLayout.LayoutParams((int) (viewWidth * 2.0f / 3f), (int) (viewHeight * 2.0f / 3f));
        avatarParams.gravity = Gravity.CENTER;
        addView(avatar, avatarParams);
        // Added without params, so FrameLayout gives it MATCH_PARENT on both axes; added second,
        // so it draws above the avatar.
        addView(skinAvatar);
        if (avatarDrawable != null) {
            avatar.setImageDrawable(avatarDrawable);
        }

        // This field is already set here because field initializers run before the constructor
        // body that calls initView.
        setOnLongClickListener(onLongClickListener);
        // Checks in order: the forbid flag, then a custom listener, then the user's own id, then
        // mUserId. If all of them fail, the click does nothing.
        setOnClickListener(v -> {
            if (isForbidAvatarClick){
                return;
            }

            if (onClickListener != null) {
                onClickListener.onClick(v);
            }else if (isYourself!=null &&isYourself) {
                ARouter.getInstance().build("/mine/cztv/user_center_activity")
                        .withString("user_id",NewsApplication.getmUserID())
                        .navigation(v.getContext());
            }
             else if (StringUtil.isNotEmpty(mUserId)) {
                ARouter.getInstance().build("/mine/cztv/user_center_activity")
                        .withString("user_id", mUserId)
                        .navigation(v.getContext());
            }
        });
    }

    /**
     * Width and height are in dp and are converted by DisplayUtil.dip2px. The view must already
     * have layout params from a parent. For example, if 60dp converts to 120px, the root gets
     * 120px and the avatar gets 80px; a zero value leaves the avatar size unchanged.
     */
    public void setCustomParams(int width,int height){
        width = DisplayUtil.dip2px(getContext(), width);
        height = DisplayUtil.dip2px(getContext(), height);

        ViewGroup.LayoutParams paramsRoot = getLayoutParams();
        paramsRoot.width = width;
        paramsRoot.height = height;
        setLayoutParams(paramsRoot);

        if (avatar != null&&width!=0&&height!=0) {
            ViewGroup.LayoutParams params = avatar.getLayoutParams();
            params.width = (int) (width * 2.0f / 3f);
            params.height = (int) (height * 2.0f / 3f);
            avatar.setLayoutParams(params);
        }
    }

    public View.OnClickListener onClickListener;

    public void setHeadOnClickListener(View.OnClickListener headOnClickListener) {
        onClickListener = headOnClickListener;
    }


    /**
     * Order matters: with no user info it opens login even when no listener is set; otherwise it
     * needs a listener and a non-own avatar before building the dialog. If no AppCompatActivity is
     * found, nothing is shown.
     */
    public  void showDialogFragment(String appId) {

        if (NewsApplication.getUser_info() == null) {
            OneKeyLoginActivity.start();
            return;
        }
        if (mListener == null) {
            return;
        }

        if (isYourself !=null && isYourself) {
            return;
        }

        AppCompatActivity activity = ViewUtils.findAppCompatActivity(getContext());
        if (activity != null) {
            AvatarLongClickDialogFragment dialogFragment = (AvatarLongClickDialogFragment) ARouter.getInstance().build("/common/avatar_long_click_dialogfragment").withString("id", appId).withString("user_id", mUserId).navigation();
            dialogFragment.show(activity.getSupportFragmentManager(), "AVATAR_LONG_CLICK");
            // mListener is read again when the callback fires, so a listener replaced or cleared
            // after the dialog opened is respected.
            dialogFragment.setOnPullBlackSuccessListener(() -> {
                if (mListener != null) {
                    mListener.OnPullBlackSuccess();
                }
            });
        }
    }

    OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showDialogFragment(null);
            // Consumed when it opened the login or the dialog, so lifting the finger does not also
            // run the click handler.
            return NewsApplication.getUser_info() == null || (mListener != null && !Boolean.TRUE.equals(isYourself));
        }
    };

    String mUserId;
    /**
     * Placeholder used by circular loads; setAvatarDefaultResourceId also shows it at once.
     */
    int mAvatarDefaultResourceId = R.mipmap.default_user_icon;

    /**
     * 设置默认头像从资源id
     *
     * @param defaultResourceId 资源id
     */
    public void setAvatarDefaultResourceId(@DrawableRes int defaultResourceId) {
        mAvatarDefaultResourceId = defaultResourceId;
        avatar.setImageResource(mAvatarDefaultResourceId);
    }

    /**
     * 加载image是否裁剪
     *
     * @param isCrop 是否截取头像进行显示
     */
    public void loadImageForYourSelf(boolean isCrop) {
        // Reapplies the stored doubt flag so the avatar and the marker keep their visibility
        // before the avatar image is reloaded.
        setDoubtUser(mIsDoubtUser);

        mUserId = NewsApplication.getmUserID();
        // When nobody is logged in this is false, so the long click stays enabled and a long press
        // leads to login.
        isYourself = NewsApplication.isLogin();

        initOnLongClick();

        if (avatar != null) {
            // Falls back to an empty URL when there is no user info, leaving what is shown to
            // GlideUtil.
            String avatarUrl = NewsApplication.getUser_info() == null ? "" : NewsApplication.getUser_info().getAvatar();

            if (isCrop) {
                GlideUtil.loadCircleImage(getContext(),
                        avatarUrl, avatar,
                        mAvatarDefaultResourceId);
            } else {
                GlideUtil.loadImageNoHolder(getContext(), avatarUrl, avatar);
            }
        }

        //设置皮肤
        if (isShowingNightMode()) {
            // The pendant is cleared at night; by day it shows the fixed login pendant whatever
            // the login state.
            if (skinAvatar != null) {
                skinAvatar.setImageDrawable(null);
            }
        }else{
            if (skinAvatar != null) {
                skinAvatar.setImageResource(R.drawable.skin_login_avator);
            }
        }
    }


   Boolean isYourself = null; //当前用户是否为自己

    /**
     * @param userId       用户id
     * @param imageUrl     用户头像地址
     * @param skinAvatarUrl 皮肤头像
     * @param isCrop       是否截取头像进行显示
     */
    public void loadImage(String userId, String imageUrl, String skinAvatarUrl, boolean isCrop) {
        mUserId = userId;
        // Own only when logged in and the ids match. TextUtils.equals treats two nulls as equal,
        // so a null id still needs isLogin to be true.
        isYourself = NewsApplication.isLogin() && TextUtils.equals(NewsApplication.getmUserID(), userId);
        // Kept so applySkin can reload the pendant when the skin changes.
        this.skinAvatarUrl = skinAvatarUrl;
        initOnLongClick();

        if (avatar != null) {
            if (isCrop) {
                GlideUtil.loadCircleImage(getContext(), imageUrl, avatar, mAvatarDefaultResourceId);
            } else {
                GlideUtil.loadImageNoHolder(getContext(), imageUrl, avatar);
            }

            //设置皮肤
            if (isShowingNightMode()) {
                if (skinAvatar != null) {
                    skinAvatar.setImageDrawable(null);
                }
            } else {
                // By day your own avatar gets the fixed pendant resource, and anyone else's gets
                // the pendant loaded from skinAvatarUrl.
                if (isYourself){
                    if (skinAvatar != null) {
                        skinAvatar.setImageResource(R.drawable.skin_login_avator);
                    }
                }else if (skinAvatar != null) {
                    GlideUtil.loadImageNoHolder(getContext(), skinAvatarUrl, skinAvatar);
                }
            }
        }
    }


    /**
     * Marks the avatar as the user's own, which disables the long click. The file is loaded only
     * with isCrop true. Otherwise the avatar image is left unchanged.
     */
    public void loadImageFile(File file, boolean isCrop) {
        isYourself= true;
        initOnLongClick();

        // Only night mode touches the pendant here; by day it keeps whatever it showed before.
        if (isShowingNightMode()) {
            if (skinAvatar != null) {
                skinAvatar.setImageDrawable(null);
            }
        }
        if (avatar != null&&file!=null) {
            if (isCrop) {
                GlideUtil.loadLocalCircleImage(getContext(),file, avatar);
            }
        }
    }

    /**
     * 初始化长按事件监听
     */
    private void initOnLongClick() {
        // Unboxes isYourself, so each caller sets it first. Turning off long-clickable as well
        // stops the view from reacting to a long press at all.
        if (isYourself){
            setOnLongClickListener(null);
            setLongClickable(false);
        }else {
            setLongClickable(true);
            setOnLongClickListener(onLongClickListener);
        }
    }

    public interface OnPullBlackSuccessListener {
        void OnPullBlackSuccess();
    }

    /**
     * While this is null, showDialogFragment returns early for logged-in users and the long click
     * is not consumed.
     */
    OnPullBlackSuccessListener mListener;

    public void setOnPullBlackSuccessListener(OnPullBlackSuccessListener listener) {
        mListener = listener;
    }

    /*************  换肤处理  *************/

    /**
     * 单独设置当前view不换肤
     *
     * @param isProhibit 不跟随全局皮肤改变
     */
    @Override
    public void setIsProhibitSkin(boolean isProhibit) {
        // Only the avatar gets the flag; the pendant and the doubt marker still follow the global
        // skin.
        if (avatar != null) {
            avatar.setIsProhibitSkin(isProhibit);
        }
    }

    /**
     * 单独设置view白天黑夜模式
     *
     * @param isNightMode 是否展示夜间模式
     */
    public void startViewNightMode(boolean isNightMode) {
        isViewNightMode = isNightMode;
        if (avatar != null) {
            avatar.setViewNightMode(isNightMode);
        }
        // Redraws the pendant so it matches the new per-view mode at once.
        applySkin();
    }

    /**
     * 判断是否处于夜间模式
     * 总开关:ThemeManager.getInstance().isShowingNightMode()
     * 细分控制:isViewNightMode
     *
     * @return 是否处于夜间模式
     */
    private boolean isShowingNightMode() {
        if (ThemeManager.getInstance().isShowingNightMode()) {
            // Global on with the flag null gives true, and with the flag false gives false; global
            // off gives false whatever the flag holds.
            return isViewNightMode == null ? true : isViewNightMode;
        } else {
            return false;
        }
    }

    boolean mIsDoubtUser;

    public void setDoubtUser(boolean doubtUser) {
        mIsDoubtUser = doubtUser;
        if (mIsDoubtUser) {
            if (doubtUserAvatar == null) {
                doubtUserAvatar = new SkinMaskImageView(getContext());
            }

            // Guards against adding the marker twice. It reuses the avatar's LayoutParams object,
            // so it sits in the same centred spot and follows later size changes made through
            // setCustomParams.
            if (doubtUserAvatar.getParent() == null && indexOfChild(doubtUserAvatar) == -1) {
                doubtUserAvatar.setImageResource(R.mipmap.gantanhao);
                addView(doubtUserAvatar, avatar.getLayoutParams());
            }
        }

        if (doubtUserAvatar != null) {
            // The marker and the avatar swap visibility, so only one of them is shown; INVISIBLE
            // keeps each one's place in the layout.
            doubtUserAvatar.setVisibility(doubtUser ? VISIBLE : INVISIBLE);
        }

        if (avatar != null) {
            avatar.setVisibility(doubtUser ? INVISIBLE : VISIBLE);
        }
    }

    public boolean ismIsDoubtUser() {
        return mIsDoubtUser;
    }

    @Override
    public void applySkin() {
        if (avatar != null) {
            avatar.applySkin();
        }

        // Null means no load method has run yet, so the pendant is left untouched. A URL pendant
        // is reloaded only while the pendant is visible and the URL is not empty.
        if (isYourself != null) { // 设置头像挂件图片
            if (isShowingNightMode()) {
                if (skinAvatar != null) {
                    skinAvatar.setImageDrawable(null);
                }
            } else if (isYourself) {
                if (skinAvatar != null && skinAvatar.getVisibility() == VISIBLE) {
                    skinAvatar.setImageResource(R.drawable.skin_login_avator);
                }
            } else {
                if (skinAvatar != null && skinAvatar.getVisibility() == VISIBLE&&StringUtil.isNotEmpty(skinAvatarUrl)) {
                    GlideUtil.loadImageNoHolder(getContext(), skinAvatarUrl, skinAvatar);
                }
            }
        }
    }


}
