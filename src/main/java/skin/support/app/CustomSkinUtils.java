/*
 * Decides whether a page should be intercepted while the night skin is active. A Context is
 * unwrapped to its Activity, the simple class name of that activity's component is taken, and the
 * page is intercepted only when that name is missing from a fixed allow-list. The allow-list is a
 * static map that is built on first use and then kept for the life of the class.
 * isInterceptForNightMode builds the map itself before looking a name up, so callers need no
 * set-up call.
 */
package skin.support.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import java.util.HashMap;

import skin.support.SkinCompatManager;

public class CustomSkinUtils {
    /**
     * Null until initActivityMapData first runs. Lookups only test keys with containsKey, so the
     * "1" values play no part in the result.
     */
    static HashMap<String, String> activityMap;

    //查找出当前页面的上下文Activity
    public static Activity findActivity(Context context) {
        // A null context gives null, which isInterceptForNightMode treats as "do not intercept".
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            return findActivity(contextWrapper.getBaseContext());
        }
        return null;
    }

    //夜间模式下，不在名单中的页面需要拦截
    public static boolean isInterceptForNightMode(Context context) {
        // TextUtils.equals tolerates a null skin name, so any skin other than exactly "night",
        // including none, never intercepts.
        if (!TextUtils.equals("night", SkinCompatManager.getInstance().getCurSkinName())) {
            return false;
        }
        Activity activity = findActivity(context);
        // With no Activity behind the context there is no page name to check, so nothing is
        // intercepted.
        if (activity == null) {
            return false;
        }
        // The map must exist before containsKey below, which would otherwise throw on the null
        // field.
        initActivityMapData();
        ComponentName componentName = activity.getComponentName();
        if (componentName != null) {
            String activityName = componentName.getClassName();
            // For example, "com.example.ui.MainActivity" has its last dot at index 14, so
            // startIndex is 15 and the substring is "MainActivity". A name with no dot gives
            // startIndex 0, and a name ending in a dot gives startIndex equal to the length.
            // Either case fails the check below and keeps the fallback "Activity".
            int startIndex = activityName.lastIndexOf(".") + 1;
            int endIndex = activityName.length();
            // The fallback "Activity" is not a key in the map, so a name that cannot be cut is
            // treated as unlisted and is intercepted.
            String clazzName = "Activity";
            if (startIndex > 0 && endIndex > 0 && endIndex > startIndex) {
                clazzName = activityName.substring(startIndex, endIndex);
            }
            // Matching is by simple name only and is case-sensitive. Classes in different packages
            // that share a simple name share one entry, and a nested class keeps its "$" part.
            if (!activityMap.containsKey(clazzName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Fills the map only on the first call. Later calls find it non-null and return without
     * changes.
     */
    public static void initActivityMapData() {
        if (activityMap == null) {
            activityMap = new HashMap<>();
            // Each key must equal an activity's simple class name exactly, as produced in
            // isInterceptForNightMode. Listing a page here exempts it from night-mode
            // interception.
            activityMap.put("BGFAnchorActivity", "1");
            activityMap.put("MorningNewsListActivity", "1");
            activityMap.put("IMLiveRoomLiveDetailActivity", "1");
            activityMap.put("PersonalDetailActivity", "1");
            activityMap.put("BroadcastDemandDetailActivity", "1");
            activityMap.put("AudioPlayActivity", "1");
            activityMap.put("DeviceHistoryActivity", "1");
            activityMap.put("TvCategoryActivity", "1");
            activityMap.put("MyCoverActivity", "1");
            activityMap.put("UserProgramAppointActivity", "1");
            activityMap.put("RedeemCodeActivity", "1");
            activityMap.put("BlackListActivity", "1");
            activityMap.put("InviteCodeActivity", "1");
            activityMap.put("UserLogoutActivity", "1");
            activityMap.put("UserCenterActivity", "1");
            activityMap.put("PrivateLetterActivity", "1");
            activityMap.put("MessageCommentActivity", "1");
            activityMap.put("MessageSystemActivity", "1");
            activityMap.put("MessageFansActivity", "1");
            activityMap.put("MessageDoGoodActivity", "1");
            activityMap.put("MessageActivity", "1");
            activityMap.put("UserIntegrationDetailActivity", "1");
            activityMap.put("UserIntegrationActivity", "1");
            activityMap.put("FollowersFansActivity", "1");
            activityMap.put("PushSettingActivity", "1");
            activityMap.put("UserCenterPermissionSettingActivity", "1");
            activityMap.put("HuaWeiPermissionSettingActivity", "1");
            activityMap.put("PermissionSettingActivity", "1");
            activityMap.put("PersonalInformationActivity", "1");
            activityMap.put("AboutUsActivity", "1");
            activityMap.put("EditAddressActivity", "1");
            activityMap.put("MyAddressActivity", "1");
            activityMap.put("MySubscribeActivity", "1");
            activityMap.put("UserCommentActivity", "1");
            activityMap.put("UserFavActivity", "1");
            activityMap.put("MyFootmarkActivity", "1");
            activityMap.put("UserSuggestActivity", "1");
            activityMap.put("FeedbackActivity", "1");
            activityMap.put("ActivityDetailActivity", "1");
            activityMap.put("ActivityListActivity", "1");
            activityMap.put("RecommendListActivity", "1");
            activityMap.put("CardCouponActivity", "1");
            activityMap.put("SnapShotUploadActivity", "1");
            activityMap.put("SnapShotDetailActivity", "1");
            activityMap.put("SnapShotSearchActivity", "1");
            activityMap.put("SnapShotListActivity", "1");
            activityMap.put("BlueMediaSubCategoryActivity", "1");
            activityMap.put("VideoColumnDetailActivity", "1");
            activityMap.put("TalkWordListActivity", "1");
            activityMap.put("PrivacyHistoryVersionActivity", "1");
            activityMap.put("SettingActivity", "1");
            activityMap.put("TopicDiscussActivity", "1");
            activityMap.put("ShortVideoTxPlayerActivity", "1");
            activityMap.put("ForegroundPushDialogActivity", "1");
            activityMap.put("MainActivity", "1");
            activityMap.put("VoteSubjectActivity", "1");
            activityMap.put("VoteSubjectDetailActivity", "1");
            activityMap.put("VoteSubjectNewsDetailActivity", "1");
            activityMap.put("VoteSubjectRankListActivity", "1");
            activityMap.put("MyThemeActivity", "1");
            activityMap.put("LoginActivity", "1");
            activityMap.put("MobileRegisterActivity", "1");
            activityMap.put("LogoutTipsActivity", "1");
            activityMap.put("LogoutActivity", "1");
            activityMap.put("OneKeyLoginActivity", "1");
            activityMap.put("CommonNewsDetailActivity", "1");
            activityMap.put("LiveRoomLiveDetailActivity", "1");
            activityMap.put("SearchActivity", "1");
            activityMap.put("NewSearchActivity", "1");
            activityMap.put("SubjectActivity", "1");
            activityMap.put("SubjectFusionActivity", "1");
            // Keys are compared as whole strings, so this one does not need to follow the
            // "...Activity" ending used by most entries.
            activityMap.put("NewsColumnListActivityBlue", "1");
            activityMap.put("VideoNewsDetailActivity", "1");
            activityMap.put("ScrollNewsActivity", "1");
            activityMap.put("ShareBillActivity", "1");
            activityMap.put("FlipboardListActivity", "1");
            activityMap.put("BlueMediaActivity", "1");
            activityMap.put("BlueChannelNewsActivity", "1");
            activityMap.put("BlueMediaPlusChannelNewsActivity", "1");
            activityMap.put("BroadcastOnDemandDetailActivity", "1");
            activityMap.put("CommentDetailActivity", "1");
            activityMap.put("ChannelNodeVideoListActivity", "1");
            activityMap.put("LivePreListActivity", "1");
            activityMap.put("ReportActivity", "1");
            activityMap.put("TvLiveDetailActivity", "1");
            activityMap.put("MorePopularListActivity", "1");
        }
    }
}
