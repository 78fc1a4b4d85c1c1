/*
 * Opens the user's coupon screen and loads the coupon list only after three checks pass in order.
 * If no mobile number is stored, the user is sent to the number-binding flow and nothing loads.
 * Otherwise the session is verified. Then the attestation status is fetched through
 * ChainInfoModel. If the user is attested, a CardCouponFragment goes straight into fragment_lay.
 * If not, an attestation dialog is shown first, and declining it closes the activity.
 */
package com.fenmevik.chinabluenews.cardcoupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.chinabluenews.base.BaseActivity;
import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.msgchain.AttestationDialogFragmentWhite;
import com.fenmevik.chinabluenews.msgchain.data.ChainInfoModel;
import com.fenmevik.chinabluenews.ui.SessionVerifyDialogFragment;
import com.fenmevik.chinabluenews.user.UserMobileUtils;
import com.fenmevik.chinabluenews.utils.SessionIdHandlerUtils;
import com.soldemex.trafficsound.R;

/**
 * 我的卡券
 */
public class CardCouponActivity extends BaseActivity  {

    /**
     * Reassigned each time a new CardCouponFragment is placed in fragment_lay.
     */
    private CardCouponFragment mCardCouponFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        ImageView goBackBtn = findViewById(R.id.go_back_btn);
        goBackBtn.setImageResource(R.mipmap.back_arrow);
        goBackBtn.setOnClickListener(v -> finish());

        ((TextView)findViewById(com.tencent.tmfmini.sdk.R.id.tv_title)).setText("我的卡券");

        // When this branch runs, startLoad is never called, so this instance shows only the title
        // bar until it is recreated.
        if (TextUtils.isEmpty(NewsApplication.getMobile())) {
            UserMobileUtils.Companion.goBandMobile(this, true, "");
        } else {
            startLoad();
        }
    }
    /**
     * Receives each value that the attestation LiveData emits. Every true value replaces the
     * fragment in fragment_lay again, and every false value opens a new dialog.
     */
    private void loadCardCoupon(boolean attested) {
        if (!attested) {
            // The route is expected to return this dialog type; the cast fails if it returns
            // anything else.
            AttestationDialogFragmentWhite attestationDialogFragment = (AttestationDialogFragmentWhite) ARouter.getInstance().build("/news/white_attestation_update_dialogfragment")
                    .navigation(this);
            attestationDialogFragment.setOnDialogListener(new AttestationDialogFragmentWhite.OnDialogListener() {
                @Override
                public void dismiss(boolean attestationSuccess) {
                    // A successful attestation leads to the same fragment insertion as the
                    // already-attested branch below.
                    if (attestationSuccess) {
                        mCardCouponFragment = CardCouponFragment.newInstance();
                        // commitAllowingStateLoss lets the replacement run even if the dialog
                        // callback arrives after state was saved, at the cost of the transaction
                        // possibly not surviving a restore.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fragment_lay, mCardCouponFragment)
                                .commitAllowingStateLoss();
                    } else {
                        finish();
                    }
                }
            });

            attestationDialogFragment.show(getSupportFragmentManager(), "attestation_white");
        } else {
            mCardCouponFragment = CardCouponFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_lay, mCardCouponFragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The ViewModel is scoped to this activity, so repeated calls reuse one instance. The request
     * is started before observing, and results are delivered only while the activity is at least
     * started.
     */
    private void getData() {
        ChainInfoModel vm = new ViewModelProvider(this).get(ChainInfoModel.class);
        vm.getUserAttestationData();
        vm.getAnswersData().observe(this, this::loadCardCoupon);
    }

    private void startLoad() {
        SessionIdHandlerUtils sessionIdHandlerUtils = new SessionIdHandlerUtils();
        sessionIdHandlerUtils.verifySessionId(getSupportFragmentManager(), this);
        sessionIdHandlerUtils.setOnVerifySessionIdListener(new SessionIdHandlerUtils.VerifySessionIdListener() {
            @Override
            public void onSuccess(boolean isContinueRequest) {
                // The verification callback can arrive after the activity is gone; touching the
                // ViewModel or fragments then would fail.
                if (isDestroyed()) return;
                getData();
            }

            @Override
            public void onDialogCancel() {
                // Cancelling the session dialog goes back to the main screen without asking for
                // login. If that screen is in the task, FLAG_ACTIVITY_CLEAR_TOP removes the
                // activities above it.
                ARouter.getInstance().build("/app/main_activity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withBoolean("is_intent_loginactivity", false)
                        .navigation(CardCouponActivity.this);
            }

            @Override
            public void onDialogConfirm(SessionVerifyDialogFragment verifyDialogFragment) {
                // Confirming asks the main screen to go to login, and this activity finishes once
                // navigation has arrived.
                ARouter.getInstance().build("/app/main_activity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .withBoolean("is_intent_loginactivity", true)
                        .navigation(CardCouponActivity.this, new NavCallback() {
                            @Override
                            public void onArrival(Postcard postcard) {
                                finish();
                            }
                        });
            }
        });
    }
}
