/*
 * Counts down on a TextView as a resend-code button, showing the seconds left, then clears it and
 * re-enables it.
 */
package com.fenmevik.chinabluenews.user.login

import android.os.CountDownTimer
import android.widget.TextView

import com.soldemex.trafficsound.R

class TimeCount(millisInFuture: Long, countDownInterval: Long, var verifyCodeView: TextView) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        verifyCodeView.text = ""
        verifyCodeView.isEnabled = true
        verifyCodeView.setBackgroundResource(R.mipmap.img_getconfirm_code)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 59900 ms shows "59S后重发".
        verifyCodeView.text = (millisUntilFinished / 1000).toString() + "S" + "后重发"
    }
}
