/*
 * Registers the routes of the "interaction" group into the path-keyed atlas map that the ARouter
 * library hands to loadInto. Each put adds one RouteMeta naming the target Activity or Fragment
 * class, its route type, its group, and a map from parameter names to integer type codes. Later
 * navigation by path resolves against these atlas entries, so a route here can be found only after
 * this group has been loaded. The class keeps no state of its own, and every effect lands in the
 * caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.fenmevik.chinabluenews.baoliao.BaoLiaoUploadActivity;
import com.fenmevik.chinabluenews.baoliao.EditLocationActivity;
import com.fenmevik.chinabluenews.interaction.ActivityListActivity;
import com.fenmevik.chinabluenews.interaction.activity.ActivityFragment;
import com.fenmevik.chinabluenews.interaction.main.InteractionFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.detail.list.SnapShotDetailListFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.list.SnapShotListActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.list.SnapShotListFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.list.SnapShotSearchListFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.ConfirmDeleteFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotActivity;
import com.fenmevik.chinabluenews.interaction.snapshot.mysnapshot.MySnapShotFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.pickphoto.PhotoDialogFragment;
import com.fenmevik.chinabluenews.interaction.snapshot.upload.SnapShotUploadActivity;
import com.fenmevik.chinabluenews.msgchain.ChainWallPaperActivity;
import com.fenmevik.chinabluenews.msgchain.UserChainDetailActivity;
import com.fenmevik.chinabluenews.msgchain.UserChainInforActivity;
import com.fenmevik.chinabluenews.msgchain.UserChainListActivity;
import com.fenmevik.chinabluenews.msgchain.UserChainShareActivity;
import com.fenmevik.chinabluenews.msgchain.UserChainToWhoActivity;
import com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferConfirmFragment;
import com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferStatusActivity;
import com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferStatusFragment;
import com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferUserListActivity;
import com.fenmevik.chinabluenews.msgchain.transfer.ChainTransferWarmDialogFragment;
import com.fenmevik.chinabluenews.oldstruct.view.ActivityWeekHistoryFragment;
import com.fenmevik.chinabluenews.utils.camera.CameraActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing IRouteGroup lets the router use this class as the loader for one group. Every path
 * registered below starts with "/interaction/" and carries the group string "interaction".
 */
public class ARouter$$Group$$interaction implements IRouteGroup {
  /**
   * Adds 27 entries with plain put calls, so any existing entry under the same key is replaced,
   * and a second call rewrites the same entries. atlas is dereferenced directly and must not be
   * null.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes that take no parameters pass null instead of an empty map. The trailing -1 and
    // Integer.MIN_VALUE fill RouteMeta.build's priority and extra arguments, and both values are
    // the same on every route in this file.
    atlas.put("/interaction/activity_list_activity", RouteMeta.build(RouteType.ACTIVITY, ActivityListActivity.class, "/interaction/activity_list_activity", "interaction", null, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/activity_week_history_fragment", RouteMeta.build(RouteType.FRAGMENT, ActivityWeekHistoryFragment.class, "/interaction/activity_week_history_fragment", "interaction", null, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/bao_liao_location_activity", RouteMeta.build(RouteType.ACTIVITY, EditLocationActivity.class, "/interaction/bao_liao_location_activity", "interaction", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass whose instance initializer fills the map
    // as it is created. This route declares five parameter names (channelList, channelName, type,
    // channelId and jump), each paired with the integer code the library records for that
    // parameter.
    atlas.put("/interaction/bao_liao_upload_activity", RouteMeta.build(RouteType.ACTIVITY, BaoLiaoUploadActivity.class, "/interaction/bao_liao_upload_activity", "interaction", new HashMap<String, Integer>() {{put("channelList", 8); put("channelName", 8); put("type", 8); put("channelId", 8); put("jump", 0); }}, -1, Integer.MIN_VALUE));
    // key_state is given a different code from type and jump. Codes are therefore set key by key,
    // not once for a whole route.
    atlas.put("/interaction/camera_activity", RouteMeta.build(RouteType.ACTIVITY, CameraActivity.class, "/interaction/camera_activity", "interaction", new HashMap<String, Integer>() {{put("key_state", 3); put("type", 8); put("jump", 0); }}, -1, Integer.MIN_VALUE));
    // The atlas key and the path argument are two separate strings. Lookups match the key passed
    // to put, while the RouteMeta records the path argument as its own path.
    atlas.put("/interaction/chain_Transfer_confirm_fragment", RouteMeta.build(RouteType.FRAGMENT, ChainTransferConfirmFragment.class, "/interaction/chain_transfer_confirm_fragment", "interaction", new HashMap<String, Integer>() {{put("data", 9); put("data2", 9); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // Keys are matched as exact strings. A caller must use this path exactly as written, including
    // the repeated underscore.
    atlas.put("/interaction/chain_detail__activity", RouteMeta.build(RouteType.ACTIVITY, UserChainDetailActivity.class, "/interaction/chain_detail__activity", "interaction", new HashMap<String, Integer>() {{put("coupon_card_id", 8); put("needUser", 0); put("id", 8); put("source", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/chain_detail_info_activity", RouteMeta.build(RouteType.ACTIVITY, UserChainInforActivity.class, "/interaction/chain_detail_info_activity", "interaction", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/chain_detail_share_activity", RouteMeta.build(RouteType.ACTIVITY, UserChainShareActivity.class, "/interaction/chain_detail_share_activity", "interaction", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/chain_detail_to_who_activity", RouteMeta.build(RouteType.ACTIVITY, UserChainToWhoActivity.class, "/interaction/chain_detail_to_who_activity", "interaction", null, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/chain_list_activity", RouteMeta.build(RouteType.ACTIVITY, UserChainListActivity.class, "/interaction/chain_list_activity", "interaction", null, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/chain_transfer_cd_dialogfragment", RouteMeta.build(RouteType.FRAGMENT, ChainTransferWarmDialogFragment.class, "/interaction/chain_transfer_cd_dialogfragment", "interaction", null, -1, Integer.MIN_VALUE));
    // Only three parameters are declared here. A key a caller sends that is absent from this map
    // has no recorded code on this route.
    atlas.put("/interaction/chain_transfer_status_activity", RouteMeta.build(RouteType.ACTIVITY, ChainTransferStatusActivity.class, "/interaction/chain_transfer_status_activity", "interaction", new HashMap<String, Integer>() {{put("data", 9); put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/chain_transfer_status_fragment", RouteMeta.build(RouteType.FRAGMENT, ChainTransferStatusFragment.class, "/interaction/chain_transfer_status_fragment", "interaction", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/chain_transfer_user_list_activity", RouteMeta.build(RouteType.ACTIVITY, ChainTransferUserListActivity.class, "/interaction/chain_transfer_user_list_activity", "interaction", new HashMap<String, Integer>() {{put("data", 9); }}, -1, Integer.MIN_VALUE));
    // position carries a different code from url. The same position/url pair appears with matching
    // codes on the other confirm-delete style routes that declare them.
    atlas.put("/interaction/confirm_delete_fragment", RouteMeta.build(RouteType.FRAGMENT, ConfirmDeleteFragment.class, "/interaction/confirm_delete_fragment", "interaction", new HashMap<String, Integer>() {{put("position", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/event_fragment", RouteMeta.build(RouteType.FRAGMENT, ActivityFragment.class, "/interaction/event_fragment", "interaction", null, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/interaction_fragment", RouteMeta.build(RouteType.FRAGMENT, InteractionFragment.class, "/interaction/interaction_fragment", "interaction", null, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/my_snap_shot_activity", RouteMeta.build(RouteType.ACTIVITY, MySnapShotActivity.class, "/interaction/my_snap_shot_activity", "interaction", new HashMap<String, Integer>() {{put("user_id", 8); put("name", 8); put("type", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Codes belong to each route, not to the key name. "data" is declared with 9 on the chain
    // transfer confirm route, 3 here and 8 on the snapshot search route. Copying a parameter map
    // from one route to another can therefore change the code recorded for a key.
    atlas.put("/interaction/my_snap_shot_fragment", RouteMeta.build(RouteType.FRAGMENT, MySnapShotFragment.class, "/interaction/my_snap_shot_fragment", "interaction", new HashMap<String, Integer>() {{put("data", 3); put("user_id", 8); put("userConcernStatus", 8); put("name", 8); put("privacy", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/photo_select_fragment", RouteMeta.build(RouteType.FRAGMENT, PhotoDialogFragment.class, "/interaction/photo_select_fragment", "interaction", new HashMap<String, Integer>() {{put("type", 8); put("jump", 0); }}, -1, Integer.MIN_VALUE));
    // This route declares six parameters, the largest maps in this group along with the upload
    // route below. The order of the put calls inside the initializer has no effect on the
    // resulting map.
    atlas.put("/interaction/snap_shot_detail_fragment", RouteMeta.build(RouteType.FRAGMENT, SnapShotDetailListFragment.class, "/interaction/snap_shot_detail_fragment", "interaction", new HashMap<String, Integer>() {{put("pub_id", 8); put("user_id", 8); put("name", 8); put("type", 8); put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // "name" is recorded with 9 here but with 8 on the neighbouring snapshot routes, another case
    // where the same key has route-specific codes.
    atlas.put("/interaction/snap_shot_upload_activity", RouteMeta.build(RouteType.ACTIVITY, SnapShotUploadActivity.class, "/interaction/snap_shot_upload_activity", "interaction", new HashMap<String, Integer>() {{put("is_boolead", 0); put("name", 9); put("id", 8); put("type", 8); put("categoryId", 8); put("jump", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/snapshot_activity", RouteMeta.build(RouteType.ACTIVITY, SnapShotListActivity.class, "/interaction/snapshot_activity", "interaction", null, -1, Integer.MIN_VALUE));
    // margin_to_top is the only key here with a code different from its siblings name and type.
    atlas.put("/interaction/snapshot_fragment", RouteMeta.build(RouteType.FRAGMENT, SnapShotListFragment.class, "/interaction/snapshot_fragment", "interaction", new HashMap<String, Integer>() {{put("name", 8); put("margin_to_top", 3); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/interaction/snapshot_search_fragment", RouteMeta.build(RouteType.FRAGMENT, SnapShotSearchListFragment.class, "/interaction/snapshot_search_fragment", "interaction", new HashMap<String, Integer>() {{put("data", 8); put("name", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // Entries are put in ascending order of key. Because every key in this method is distinct,
    // that order does not change the resulting contents of atlas.
    atlas.put("/interaction/wallpaper_activity", RouteMeta.build(RouteType.ACTIVITY, ChainWallPaperActivity.class, "/interaction/wallpaper_activity", "interaction", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
