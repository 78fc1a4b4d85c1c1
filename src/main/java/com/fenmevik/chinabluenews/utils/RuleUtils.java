package com.fenmevik.chinabluenews.utils;

import android.text.TextUtils;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.xinlan.utilstools.ToastUtils;

import java.util.regex.Pattern;

/**
 * Input checks; the mobile pattern comes from the server config (validatorRules.regExpMobile).
 */
public class RuleUtils {

    private static final String DEFAULT_MOBILE_RULE = "^((1[3-9][0-9])\\d{8})$";
    private static final String PWD_RULE = "^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}$";

    public static boolean checkIsMobileFromServer(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        String rule = DEFAULT_MOBILE_RULE;
        ConfigBean configBean = NewsApplication.getAppConfig();
        if (configBean != null && configBean.getData() != null && configBean.getData().getValidatorRules() != null
                && !TextUtils.isEmpty(configBean.getData().getValidatorRules().getRegExpMobile())) {
            rule = configBean.getData().getValidatorRules().getRegExpMobile();
        }
        return Pattern.compile(rule).matcher(mobile).find();
    }

    /**
     * 6 to 20 letters and digits, at least one of each; otherwise a toast says so.
     */
    public static boolean checkIsPwdFromServer(String pwd) {
        if (pwd != null && Pattern.matches(PWD_RULE, pwd)) {
            return true;
        }
        ToastUtils.show("密码需为6-20位字母和数字的组合", NewsApplication.getAppContext());
        return false;
    }

    /**
     * A filled-in field of a coupon form: not empty and, when the field has a rule (a regular
     * expression), matching it; otherwise a toast names the field.
     */
    public static boolean checkCustomInputRule(String label, String value, String fieldRule) {
        boolean ok = !TextUtils.isEmpty(value) && (TextUtils.isEmpty(fieldRule) || Pattern.compile(fieldRule).matcher(value).matches());
        if (!ok) {
            ToastUtils.show("请输入正确的" + (label == null ? "内容" : label), NewsApplication.getAppContext());
        }
        return ok;
    }
}
