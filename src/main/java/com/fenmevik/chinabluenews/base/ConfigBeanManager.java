/*
 * Keeps the app's remote configuration as a process-wide singleton. setAppConfig holds the parsed
 * ConfigBean in memory and saves the raw JSON to shared preferences under "appConfig".
 * getAppConfig re-parses that saved JSON whenever the in-memory bean lacks its OnOrOff section.
 * Every query goes through getAppConfig and null-checks each level of the bean. When anything is
 * missing it returns false, null or 0, so callers get a default before any config has arrived.
 */
package com.fenmevik.chinabluenews.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenmevik.chinabluenews.oldstruct.model.ConfigBean;
import com.fenmevik.chinabluenews.utils.TimeUtil;
import com.xinlan.utilstools.StringUtil;

import java.util.ArrayList;
import java.util.List;

import top.onecity.lxh.baselibrary.utils.SharePreferencesUtils;

public class ConfigBeanManager {

    private static ConfigBeanManager configBeanManager;
    private ConfigBean mConfigBean;

    /**
     * The holder class creates its instance when first touched, and the JVM makes that class
     * initialization thread-safe; this method only caches the reference.
     */
    public static ConfigBeanManager getInstance() {
        if (configBeanManager == null) {
            configBeanManager = Instance.configBeanManager;
        }
        return configBeanManager;
    }

    private static class Instance {
        private static ConfigBeanManager configBeanManager = new ConfigBeanManager();
    }

    /**
     * The JSON and the bean should describe the same config, because getAppConfig may later
     * replace the bean by parsing the JSON.
     */
    public void setAppConfig(String json, ConfigBean configBean) {
        mConfigBean = configBean;
        SharePreferencesUtils.setString(NewsApplication.getAppContext(), "appConfig", json);
    }

    public ConfigBean getAppConfig() {
        // The cached bean is reused only when data and OnOrOff are present; otherwise every call
        // reads and parses preferences again.
        if (mConfigBean != null && mConfigBean.getData() != null && mConfigBean.getData().getOnOrOff() != null) {
            return mConfigBean;
        }
        // A parse exception is swallowed before the assignment, so mConfigBean keeps its previous
        // value.
        try {
            String loge = SharePreferencesUtils.getString(NewsApplication.getAppContext(), "appConfig", null);
            mConfigBean = JSON.parseObject(loge, ConfigBean.class);
        } catch (Exception ignore) {
        }
        return mConfigBean;
    }

    /**
     * 底部导航栏
     *
     * @param iscache 无配置时是否返回默认导航项
     */
    public List<ConfigBean.DataBean.BottomIcons.Icons> getBgfIcons(boolean iscache) {
        // Returns the server's icon list only when it is non-empty. Otherwise, if iscache is true,
        // it builds four default icons with orders 1 to 4. If iscache is false, it returns null.
        ConfigBean configBean = getAppConfig();
        if (configBean != null && configBean.getData() != null  && configBean.getData().getBottomIcons() != null
                && configBean.getData().getBottomIcons().getIcons() != null && configBean.getData().getBottomIcons().getIcons().size() != 0) {
            return configBean.getData().getBottomIcons().getIcons();
        } else if (iscache) {
            List<ConfigBean.DataBean.BottomIcons.Icons> icons_default = new ArrayList<>();
            // Runs for i = 1 to 4 only, so the empty default branch is never reached and every
            // default icon gets a key.
            for (int i = 1; i < 5; i++) {
                ConfigBean.DataBean.BottomIcons.Icons icon = new ConfigBean.DataBean.BottomIcons.Icons();
                String key = null;
                switch (i) {
                    case 1:
                        key = "bgf_homepage";
                        break;
                    case 2:
                        key = "bgf_program_interaction";
                        break;
                    case 3:
                        key = "bgf_information";
                        break;
                    case 4:
                        key = "my";
                        break;
                    default:
                }
                icon.setOrder(i);
                icon.setKey(key);
                icons_default.add(icon);
            }
            return icons_default;
        }
        return null;
    }

    public String getPathWapDownload(){
        ConfigBean configBean = ConfigBeanManager.getInstance().getAppConfig();
        if(configBean != null && configBean.getData() != null){
            return configBean.getData().getPathWapDownload();
        }
        return  null;
    }

    /**
     * Enabled only when the Negative field equals "1"; a missing NegativeOneScreen section counts
     * as off.
     */
    public boolean isOpenSecondFlow(){
        if(getAppConfig() == null || getAppConfig().getData() == null || getAppConfig().getData().getNegativeOneScreen() == null) return false;
        return TextUtils.equals("1", getAppConfig().getData().getNegativeOneScreen().getNegative());
    }

    public boolean isShowCommentNum() {
        if (getAppConfig() != null && getAppConfig().getData() != null && getAppConfig().getData().getOnOrOff() != null) {
            return TextUtils.equals("1", getAppConfig().getData().getOnOrOff().getShowCommentNum());
        }
        return false;
    }

    public boolean isShowAutoLogin() {
        if (getAppConfig() != null && getAppConfig().getData() != null && getAppConfig().getData().getOnOrOff() != null) {
            return TextUtils.equals("1", getAppConfig().getData().getOnOrOff().getShowLogin());
        }
        return false;
    }

    /**
     * 是否打开了主题模式，显示分类设置里面的主题设置
     */
    public boolean isOpenThemeMode() {
        if (getAppConfig() != null && getAppConfig().getData() != null && getAppConfig().getData().getOnOrOff() != null) {
            return TextUtils.equals("1", getAppConfig().getData().getOnOrOff().getEnableThemeMode());
        }
        return false;
    }

    /**
     * 是否打开智能客服
     *
     * @return true打开 false 未打开
     */
    public boolean isOpenAiService() {
        if (getAppConfig() != null && getAppConfig().getData() != null && getAppConfig().getData().getOnOrOff() != null) {
            return getAppConfig().getData().getOnOrOff().showAi();
        }
        return false;
    }

    /**
     * 置顶文章是否开启Ai对话
     */
    public  boolean enableAIChatForPinnedArticles() {
        if (getAppConfig() != null && getAppConfig().getData() != null && getAppConfig().getData().getOnOrOff() != null) {
            return getAppConfig().getData().getOnOrOff().getEnableAIChatForPinnedArticles();
        }
        return false;
    }

    /**
     * Joins today's "yyyy-MM-dd" with the configured reminder time. For example, a time of
     * "20:00:00" yields a stamp for 20:00 today. The method returns true only after that moment,
     * and only when the parsed stamp is positive.
     */
    public boolean isSignTipRange() {
        ConfigBean configBean = getAppConfig();
        if (configBean == null || getAppConfig().getData() == null) {
            return false;
        }
        long current = System.currentTimeMillis();
        String date = TimeUtil.TimeFormat13(current, "yyyy-MM-dd");
        date += " " + getAppConfig().getData().getSignInReminderTime();
        long temp = TimeUtil.dateToStamp(date, "yyyy-MM-dd HH:mm:ss");
        return current > temp && temp > 0;
    }

    /**
     * An empty id returns 0, and a non-numeric id throws NumberFormatException, which is caught
     * and also returns 0.
     */
    public int getImAppId() {
        try {
            if (getAppConfig() != null && getAppConfig().getData() != null) {
                String imAppId = getAppConfig().getData().getImappId();
                if (StringUtil.isNotEmpty(imAppId)) {
                    return Integer.parseInt(imAppId);
                }
            }
        } catch (Exception ignore) {
            return 0;
        }
        return 0;
    }

}
