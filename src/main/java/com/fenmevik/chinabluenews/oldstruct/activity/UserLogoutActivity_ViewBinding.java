/*
 * Connects UserLogoutActivity's views to its fields and sends clicks from fifteen views to the
 * activity's single onViewClicked handler, passing the clicked view. Binding happens once, in a
 * constructor, and must come after the layout holding every id exists. unbind() undoes the work.
 * It nulls the eleven activity fields and removes each listener, and it may run only once per
 * binding.
 */
package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatTextView;

public class UserLogoutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind call finds that null and
   * throws.
   */
  private UserLogoutActivity target;
  /**
   * Each view field keeps one click target so that unbind can remove its listener. Some of these
   * views, such as go_back_btn, are not stored on the activity at all.
   */
  private View viewRlSacn;
  private View viewRlLogout;
  private View viewGoBackBtn;
  private View viewRlUserLogoutAvatar;
  private View viewRlUserLogoutUsername;
  private View viewUserLogout;
  private View viewRlUserAgree;
  private View viewRlUserModifyPassword;
  private View viewRlUserInviteCode;
  private View viewRlUserBlackList;
  private View viewRlInvitFriend;
  private View viewRlUserRedeemCode;
  private View viewTvUserPhoneRoot;
  private View viewRlUserAttestation;
  private View viewRlUserAccountBand;

  @UiThread
  public UserLogoutActivity_ViewBinding(UserLogoutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLogoutActivity_ViewBinding(final UserLogoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from the layout or the view is not of the given class. Layout and field types must
    // therefore agree.
    target.ivUserLogoutAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_logout_avatar, "field 'ivUserLogoutAvatar'", SkinAvatarView.class);
    target.tvUserLogoutUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_logout_username, "field 'tvUserLogoutUsername'", TextView.class);
    // tv_user_registerTime is filled from the view with id rl_user_join_time.
    target.tv_user_registerTime = Utils.findRequiredViewAsType(source, R.id.rl_user_join_time, "field 'tv_user_registerTime'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.rlUserAttestationStatus = Utils.findRequiredViewAsType(source, R.id.rl_user_attestation_status, "field 'rlUserAttestationStatus'", SkinCompatTextView.class);
    // Views that are both a field and a click target are found once, then cast for the activity
    // field, then kept in a view field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_sacn, "field 'rl_sacn' and method 'onViewClicked'");
    target.rl_sacn = Utils.castView(view, R.id.rl_sacn, "field 'rl_sacn'", RelativeLayout.class);
    viewRlSacn = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the main
    // thread re-enables clicks, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, so that method must branch on the view it
        // receives. Adding a clickable view means adding a lookup here and a matching clear in
        // unbind.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rl_logout' and method 'onViewClicked'");
    target.rl_logout = Utils.castView(view, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    viewRlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, some views carry only a click handler and get no activity field, just a view
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    viewGoBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_logout_avatar, "method 'onViewClicked'");
    viewRlUserLogoutAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_logout_username, "method 'onViewClicked'");
    viewRlUserLogoutUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_logout, "method 'onViewClicked'");
    viewUserLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agree, "method 'onViewClicked'");
    viewRlUserAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_modify_password, "field 'rlUserModifyPassword' and method 'onViewClicked'");
    target.rlUserModifyPassword = Utils.castView(view, R.id.rl_user_modify_password, "field 'rlUserModifyPassword'", TextView.class);
    viewRlUserModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_invite_code, "field 'rlUserInviteCode' and method 'onViewClicked'");
    target.rlUserInviteCode = Utils.castView(view, R.id.rl_user_invite_code, "field 'rlUserInviteCode'", RelativeLayout.class);
    viewRlUserInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_black_list, "method 'onViewClicked'");
    viewRlUserBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invit_friend, "method 'onViewClicked'");
    viewRlInvitFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_redeem_code, "method 'onViewClicked'");
    viewRlUserRedeemCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_phone_root, "method 'onViewClicked'");
    viewTvUserPhoneRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_attestation, "field 'rlUserAttestation' and method 'onViewClicked'");
    target.rlUserAttestation = Utils.castView(view, R.id.rl_user_attestation, "field 'rlUserAttestation'", RelativeLayout.class);
    viewRlUserAttestation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_account_band, "field 'rlUserBandAccount' and method 'onViewClicked'");
    target.rlUserBandAccount = Utils.castView(view, R.id.rl_user_account_band, "field 'rlUserBandAccount'", TextView.class);
    viewRlUserAccountBand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserLogoutActivity target = this.target;
    // Guards against clearing twice. The binding cannot be reused after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the bound views first, which are the same eleven fields
    // set in the constructor.
    target.ivUserLogoutAvatar = null;
    target.tvUserLogoutUsername = null;
    target.rlUserModifyPassword = null;
    target.rlUserBandAccount = null;
    target.tv_user_registerTime = null;
    target.tv_user_phone = null;
    target.rlUserInviteCode = null;
    target.rlUserAttestation = null;
    target.rlUserAttestationStatus = null;
    target.rl_logout = null;
    target.rl_sacn = null;

    // Each anonymous listener captures target, so removing it keeps a view that outlives the
    // screen from holding the activity reachable.
    viewRlSacn.setOnClickListener(null);
    viewRlSacn = null;
    viewRlLogout.setOnClickListener(null);
    viewRlLogout = null;
    viewGoBackBtn.setOnClickListener(null);
    viewGoBackBtn = null;
    viewRlUserLogoutAvatar.setOnClickListener(null);
    viewRlUserLogoutAvatar = null;
    viewRlUserLogoutUsername.setOnClickListener(null);
    viewRlUserLogoutUsername = null;
    viewUserLogout.setOnClickListener(null);
    viewUserLogout = null;
    viewRlUserAgree.setOnClickListener(null);
    viewRlUserAgree = null;
    viewRlUserModifyPassword.setOnClickListener(null);
    viewRlUserModifyPassword = null;
    viewRlUserInviteCode.setOnClickListener(null);
    viewRlUserInviteCode = null;
    viewRlUserBlackList.setOnClickListener(null);
    viewRlUserBlackList = null;
    viewRlInvitFriend.setOnClickListener(null);
    viewRlInvitFriend = null;
    viewRlUserRedeemCode.setOnClickListener(null);
    viewRlUserRedeemCode = null;
    viewTvUserPhoneRoot.setOnClickListener(null);
    viewTvUserPhoneRoot = null;
    viewRlUserAttestation.setOnClickListener(null);
    viewRlUserAttestation = null;
    viewRlUserAccountBand.setOnClickListener(null);
    viewRlUserAccountBand = null;
  }
}
