package com.fenmevik.chinabluenews.oldstruct.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.chinabluenews.ui.SkinAvatarView;
import com.soldemex.trafficsound.R;

import skin.support.widget.SkinCompatTextView;

/**
 * Binds the account page's views and routes clicks on its rows to onViewClicked. Each id must be
 * in the layout, or findRequiredView throws.
 */
public class UserLogoutActivity_ViewBinding implements Unbinder {
  private UserLogoutActivity target;
  private View rlSacnView;
  private View rlLogoutView;
  private View goBackBtnView;
  private View rlUserLogoutAvatarView;
  private View rlUserLogoutUsernameView;
  private View userLogoutView;
  private View rlUserAgreeView;
  private View rlUserModifyPasswordView;
  private View rlUserInviteCodeView;
  private View rlUserBlackListView;
  private View rlInvitFriendView;
  private View rlUserRedeemCodeView;
  private View tvUserPhoneRootView;
  private View rlUserAttestationView;
  private View rlUserAccountBandView;

  public UserLogoutActivity_ViewBinding(UserLogoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLogoutActivity_ViewBinding(final UserLogoutActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserLogoutAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_logout_avatar, "field 'ivUserLogoutAvatar'", SkinAvatarView.class);
    target.tvUserLogoutUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_logout_username, "field 'tvUserLogoutUsername'", TextView.class);
    target.tv_user_registerTime = Utils.findRequiredViewAsType(source, R.id.rl_user_join_time, "field 'tv_user_registerTime'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.rlUserAttestationStatus = Utils.findRequiredViewAsType(source, R.id.rl_user_attestation_status, "field 'rlUserAttestationStatus'", SkinCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sacn, "field 'rl_sacn' and method 'onViewClicked'");
    target.rl_sacn = Utils.castView(view, R.id.rl_sacn, "field 'rl_sacn'", RelativeLayout.class);
    rlSacnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rl_logout' and method 'onViewClicked'");
    target.rl_logout = Utils.castView(view, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    goBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_logout_avatar, "method 'onViewClicked'");
    rlUserLogoutAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_logout_username, "method 'onViewClicked'");
    rlUserLogoutUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_logout, "method 'onViewClicked'");
    userLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agree, "method 'onViewClicked'");
    rlUserAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_modify_password, "field 'rlUserModifyPassword' and method 'onViewClicked'");
    target.rlUserModifyPassword = Utils.castView(view, R.id.rl_user_modify_password, "field 'rlUserModifyPassword'", TextView.class);
    rlUserModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_invite_code, "field 'rlUserInviteCode' and method 'onViewClicked'");
    target.rlUserInviteCode = Utils.castView(view, R.id.rl_user_invite_code, "field 'rlUserInviteCode'", RelativeLayout.class);
    rlUserInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_black_list, "method 'onViewClicked'");
    rlUserBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invit_friend, "method 'onViewClicked'");
    rlInvitFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_redeem_code, "method 'onViewClicked'");
    rlUserRedeemCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_phone_root, "method 'onViewClicked'");
    tvUserPhoneRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_attestation, "field 'rlUserAttestation' and method 'onViewClicked'");
    target.rlUserAttestation = Utils.castView(view, R.id.rl_user_attestation, "field 'rlUserAttestation'", RelativeLayout.class);
    rlUserAttestationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_account_band, "field 'rlUserBandAccount' and method 'onViewClicked'");
    target.rlUserBandAccount = Utils.castView(view, R.id.rl_user_account_band, "field 'rlUserBandAccount'", TextView.class);
    rlUserAccountBandView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    rlSacnView.setOnClickListener(null);
    rlSacnView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    goBackBtnView.setOnClickListener(null);
    goBackBtnView = null;
    rlUserLogoutAvatarView.setOnClickListener(null);
    rlUserLogoutAvatarView = null;
    rlUserLogoutUsernameView.setOnClickListener(null);
    rlUserLogoutUsernameView = null;
    userLogoutView.setOnClickListener(null);
    userLogoutView = null;
    rlUserAgreeView.setOnClickListener(null);
    rlUserAgreeView = null;
    rlUserModifyPasswordView.setOnClickListener(null);
    rlUserModifyPasswordView = null;
    rlUserInviteCodeView.setOnClickListener(null);
    rlUserInviteCodeView = null;
    rlUserBlackListView.setOnClickListener(null);
    rlUserBlackListView = null;
    rlInvitFriendView.setOnClickListener(null);
    rlInvitFriendView = null;
    rlUserRedeemCodeView.setOnClickListener(null);
    rlUserRedeemCodeView = null;
    tvUserPhoneRootView.setOnClickListener(null);
    tvUserPhoneRootView = null;
    rlUserAttestationView.setOnClickListener(null);
    rlUserAttestationView = null;
    rlUserAccountBandView.setOnClickListener(null);
    rlUserAccountBandView = null;
  }
}
