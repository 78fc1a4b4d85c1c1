/*
 * Registers the routes of the "common" group, most of them dialog activities and dialog fragments,
 * into the caller's path-keyed atlas. loadInto writes twenty entries. Each pairs a path with its
 * RouteType, target class, path, the group name "common", an optional map of accepted extras, and
 * the same -1 and Integer.MIN_VALUE arguments. Nothing is stored on the instance, so repeated
 * calls only overwrite the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.appointment.AppointmentDialogActivity;
import com.fenmevik.chinabluenews.cityservice.WeatherListActivity;
import com.fenmevik.chinabluenews.guess.H5GuessDialogFragment;
import com.fenmevik.chinabluenews.guess.H5GuessItemFragment;
import com.fenmevik.chinabluenews.guess.MyH5GuessDialogFragment;
import com.fenmevik.chinabluenews.guess.SortGuessDialogFragment;
import com.fenmevik.chinabluenews.newsdetail.texselect.WebTextSelectShareDialog;
import com.fenmevik.chinabluenews.oldstruct.activity.QCodeTipDialogActivity;
import com.fenmevik.chinabluenews.oldstruct.view.EveryDayHdDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.SignMonthConfirmDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.SignMonthDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.SignMonthItemFragment;
import com.fenmevik.chinabluenews.push.ForegroundPushDialogActivity;
import com.fenmevik.chinabluenews.push.ForegroundPushTipDialogActivity;
import com.fenmevik.chinabluenews.push.ForegroundTopPushDialogActivity;
import com.fenmevik.chinabluenews.ui.AvatarLongClickDialogFragment;
import com.fenmevik.chinabluenews.ui.ExportedLicenseDialogFragment;
import com.fenmevik.chinabluenews.ui.NewShareDialogFragment;
import com.fenmevik.chinabluenews.ui.WebViewLongClickDialogFragment;
import com.fenmevik.chinabluenews.user_center.UseCenterUpdateHeaderBgDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Every RouteMeta here passes the group name "common", which matches the first segment of every
 * path in this group.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // data and over_time carry different type codes, so a caller must pass each one with the type
    // its own code stands for.
    atlas.put("/common/appointment_dialog_activity", RouteMeta.build(RouteType.ACTIVITY, AppointmentDialogActivity.class, "/common/appointment_dialog_activity", "common", new HashMap<String, Integer>() {{put("data", 9); put("over_time", 0); }}, -1, Integer.MIN_VALUE));
    // user_id and id share code 8, so both are passed with the same type.
    atlas.put("/common/avatar_long_click_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, AvatarLongClickDialogFragment.class, "/common/avatar_long_click_dialogfragment", "common", new HashMap<String, Integer>() {{put("user_id", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/every_day_hd_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, EveryDayHdDialogFragment.class, "/common/every_day_hd_dialogfragment", "common", null, -1, Integer.MIN_VALUE));
    // Three extras are declared here. The order of the put calls has no effect, because the map is
    // keyed by name.
    atlas.put("/common/exported_license_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, ExportedLicenseDialogFragment.class, "/common/exported_license_dialogfragment", "common", new HashMap<String, Integer>() {{put("right_str", 8); put("is_boolead", 0); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/foreground_push_dialog_activity", RouteMeta.build(RouteType.ACTIVITY, ForegroundPushDialogActivity.class, "/common/foreground_push_dialog_activity", "common", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    // fromPush is written in camel case while most keys here use snake case. Lookups compare the
    // exact string, so the casing must match.
    atlas.put("/common/foreground_push_tip_dialog_activity", RouteMeta.build(RouteType.ACTIVITY, ForegroundPushTipDialogActivity.class, "/common/foreground_push_tip_dialog_activity", "common", new HashMap<String, Integer>() {{put("data", 9); put("fromPush", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/foreground_top_push_dialog_activity", RouteMeta.build(RouteType.ACTIVITY, ForegroundTopPushDialogActivity.class, "/common/foreground_top_push_dialog_activity", "common", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/h5_guess_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, H5GuessDialogFragment.class, "/common/h5_guess_dialogfragment", "common", new HashMap<String, Integer>() {{put("activity_id", 8); }}, -1, Integer.MIN_VALUE));
    // This route declares five extras, more than any other route in the group. EXTRA1 and EXTRA2
    // carry different codes, 3 and 8, so they cannot be swapped.
    atlas.put("/common/h5_guess_item_fragment", RouteMeta.build(RouteType.FRAGMENT, H5GuessItemFragment.class, "/common/h5_guess_item_fragment", "common", new HashMap<String, Integer>() {{put("is_boolead", 0); put("data", 9); put("position", 3); put("EXTRA1", 3); put("EXTRA2", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/my_h5_guess_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, MyH5GuessDialogFragment.class, "/common/my_h5_guess_dialogfragment", "common", new HashMap<String, Integer>() {{put("activity_id", 8); }}, -1, Integer.MIN_VALUE));
    // The path says my_sort_guess while the target is SortGuessDialogFragment. Callers must use
    // the path string exactly, because lookups are made by path.
    atlas.put("/common/my_sort_guess_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, SortGuessDialogFragment.class, "/common/my_sort_guess_dialogfragment", "common", new HashMap<String, Integer>() {{put("is_boolead", 0); put("data", 9); put("activity_id", 8); }}, -1, Integer.MIN_VALUE));
    // data and data2 both use code 9, the code that most routes in this group give to data.
    atlas.put("/common/share_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, NewShareDialogFragment.class, "/common/share_dialogfragment", "common", new HashMap<String, Integer>() {{put("data", 9); put("data2", 9); }}, -1, Integer.MIN_VALUE));
    // Both sign-month dialog routes pass null and declare no extras, while the item route below
    // them declares two.
    atlas.put("/common/sign_month_confirm_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, SignMonthConfirmDialogFragment.class, "/common/sign_month_confirm_dialogfragment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/sign_month_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, SignMonthDialogFragment.class, "/common/sign_month_dialogfragment", "common", null, -1, Integer.MIN_VALUE));
    // Here data carries code 3, while other routes give it code 9, so a shared key name does not
    // mean a shared type across routes.
    atlas.put("/common/sign_month_item_fragment", RouteMeta.build(RouteType.FRAGMENT, SignMonthItemFragment.class, "/common/sign_month_item_fragment", "common", new HashMap<String, Integer>() {{put("data", 3); put("position", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/user_center_update_header_bg_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, UseCenterUpdateHeaderBgDialogFragment.class, "/common/user_center_update_header_bg_dialogfragment", "common", null, -1, Integer.MIN_VALUE));
    // A path need not repeat its class name: this one maps user_qcode_dialog_activity to
    // QCodeTipDialogActivity.
    atlas.put("/common/user_qcode_dialog_activity", RouteMeta.build(RouteType.ACTIVITY, QCodeTipDialogActivity.class, "/common/user_qcode_dialog_activity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/weather_list_activity", RouteMeta.build(RouteType.ACTIVITY, WeatherListActivity.class, "/common/weather_list_activity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/web_text_select_share_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, WebTextSelectShareDialog.class, "/common/web_text_select_share_dialogfragment", "common", new HashMap<String, Integer>() {{put("data", 9); put("desc", 8); }}, -1, Integer.MIN_VALUE));
    // The last entry accepts only a url extra, declared with code 8, the same code that the id and
    // text keys in this group use.
    atlas.put("/common/webview_long_click_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, WebViewLongClickDialogFragment.class, "/common/webview_long_click_dialogfragment", "common", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
