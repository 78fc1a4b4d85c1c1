// Stand-in for the portal calls of the app's live, radio/TV, snapshot/tip-off, survey, subscription, guess,
// medal, coupon, message and skin screens that StandInServer does not answer itself: read-only ones from the data
// under stubs/server/data/more (picked and paged by the request), the ones that change something from the state in
// StandInServer.State, read back by the matching list and status calls.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Function;

final class MoreCalls {

    private final StandInServer server;
    private final StandInServer.State state;

    private MoreCalls(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    static void register(StandInServer server) {
        MoreCalls calls = new MoreCalls(server);
        calls.live();
        calls.radio();
        calls.subscriptions();
        calls.ugc();
        calls.surveys();
        calls.medals();
        calls.coupons();
        calls.guesses();
        calls.signIn();
        calls.messages();
        calls.misc();
        calls.cars();
    }

    private void api(String name, Function<StandInServer.Req, JsonElement> handler) {
        server.on("/portal/api/" + name, handler);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String s(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : "";
    }

    /** The item of a data list whose field equals the value, or null. */
    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement item : list) {
            if (value.equals(s(item.getAsJsonObject(), field))) return item.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject of(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonArray urls(String key, String url) {
        JsonArray list = new JsonArray();
        if (!url.isEmpty()) list.add(of(key, new JsonPrimitive(url)));
        return list;
    }

    // ---------------------------------------------------------------- live broadcasts (data/more/lives.json)

    private JsonObject liveDetail(JsonObject live) {
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"pubId", "title", "desc", "thumbnail", "liveStatus", "newsType", "broadcastId", "imGroupId", "commentUuid",
                "playTime", "broadcastType"}) {
            detail.addProperty(key, s(live, key));
        }
        detail.addProperty("newsChannelId", s(live, "channelId"));
        detail.addProperty("newsId", s(live, "pubId"));
        detail.addProperty("allowComment", "1");
        detail.addProperty("publishTime", s(live, "playTime"));
        detail.addProperty("shareTitle", s(live, "title"));
        detail.addProperty("shareUrl", server.getBaseUrl() + "/share/live/" + s(live, "pubId"));
        detail.addProperty("sharePic", s(live, "thumbnail"));
        detail.addProperty("shareIconUrl", s(live, "thumbnail"));
        detail.addProperty("sharePretext", s(live, "desc"));
        detail.addProperty("appointmentNum", String.valueOf(server.state.counts.getOrDefault("appoint|" + s(live, "pubId"), 0)));
        detail.addProperty("hasDownload", live.has("downloads") && live.getAsJsonArray("downloads").size() > 0 ? "1" : "0");
        for (String list : new String[]{"iconUrlList", "newsTags", "imLivePersonalAccounts", "liveKeyCommentsLists"}) detail.add(list, new JsonArray());
        return detail;
    }

    private void live() {
        api("getBroadcastDetail", req -> {
            JsonObject live = find(server.arr("more/lives"), "pubId", req.p("pubId"));
            if (live == null) return StandInServer.fail("1", "no such live");
            JsonObject line = new JsonObject();
            line.addProperty("title", s(live, "title"));
            line.addProperty("liveStatus", s(live, "liveStatus"));
            line.addProperty("streamId", s(live, "broadcastId") + "-1");
            line.addProperty("LiveRoomLogo", s(live, "thumbnail"));
            line.add("linePlayUrl", urls("url", s(live, "streamUrl")));
            line.add("playbackUrl", urls("url", s(live, "playbackUrl"))); // an ended live's replay
            line.add("linePlayBackupUrl", new JsonArray());
            line.add("linePlayBackupExtUrl", new JsonArray());
            line.add("images", urls("url", s(live, "thumbnail"))); // the line's cover (its first image)
            JsonArray lines = new JsonArray();
            lines.add(line);
            JsonObject data = new JsonObject();
            data.add("liveNewsDetail", liveDetail(live));
            data.add("moreLinesList", lines);
            return StandInServer.ok(data);
        });
        api("getBroadcastTimeline", req -> {
            JsonObject live = find(server.arr("more/lives"), "pubId", req.p("pubId"));
            return live == null ? StandInServer.fail("1", "no such live") : StandInServer.ok(of("streamUrl", live.get("streamUrl")));
        });
        Function<StandInServer.Req, JsonElement> liveList = req -> {
            JsonArray nodes = new JsonArray();
            JsonArray previews = new JsonArray(); // the lives to come (liveStatus 0)
            for (JsonElement item : server.arr("more/lives")) {
                JsonObject live = item.getAsJsonObject();
                JsonObject node = new JsonObject();
                node.add("newsTitle", live.get("title"));
                node.add("showTime", live.get("playTime"));
                for (String key : new String[]{"newsType", "pubId", "isVip", "channelId", "channelName", "newsVisitNum"}) node.add(key, live.get(key));
                node.addProperty("subType", s(live, "liveStatus"));
                node.add("newsImage", urls("url", s(live, "thumbnail")));
                ("0".equals(s(live, "liveStatus")) ? previews : nodes).add(node);
            }
            JsonArray modules = new JsonArray();
            // on the first page, the lives to come as the announcement strip ("predict"), which leads to the preview list
            if (previews.size() > 0 && req.num("pageNum", req.num("page", req.num("pageNo", 1))) == 1) {
                JsonObject strip = of("viewType", new JsonPrimitive("predict"));
                strip.add("nodeList", previews);
                modules.add(strip);
            }
            JsonObject module = new JsonObject();
            module.addProperty("name", "直播");
            module.addProperty("viewType", "1");
            module.addProperty("showMore", false);
            module.addProperty("more", false);
            module.add("nodeList", StandInServer.pageOf(nodes, req));
            if (module.getAsJsonArray("nodeList").size() > 0) modules.add(module);
            return StandInServer.ok(of("moduleList", modules));
        };
        api("getNewBroadcast", liveList);
        // the live previews (LivePreViewModel.LivePreBean, one module): the lives to come (liveStatus 0), each with
        // whether this user booked it ("1", else "2", as LivePreAdapter compares) and how many did
        api("getLivePreList", req -> {
            JsonArray nodes = new JsonArray();
            for (JsonElement item : server.arr("more/lives")) {
                JsonObject live = item.getAsJsonObject();
                if (!"0".equals(s(live, "liveStatus"))) continue;
                JsonObject node = new JsonObject();
                node.add("newsTitle", live.get("title"));
                node.add("showTime", live.get("playTime"));
                for (String key : new String[]{"newsType", "pubId", "isVip", "channelId", "channelName", "playTime"}) node.add(key, live.get(key));
                node.addProperty("subType", s(live, "liveStatus"));
                node.add("newsImage", urls("url", s(live, "thumbnail")));
                node.addProperty("isAppointment", server.has("appoint", req, s(live, "pubId")) ? "1" : "2");
                node.addProperty("appointmentNum", server.state.counts.getOrDefault("appoint|" + s(live, "pubId"), 0) + "人已预约");
                nodes.add(node);
            }
            JsonArray modules = new JsonArray();
            modules.add(of("nodeList", nodes));
            return StandInServer.ok(of("moduleList", modules));
        });
        // the live channels (BlueMediaPlusChannel): a channel's id is the list address its rooms are asked at (column_news?id=)
        api("getBroadcastChannel", req -> {
            JsonArray channels = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement item : server.arr("more/lives")) {
                JsonObject live = item.getAsJsonObject();
                if (!seen.add(s(live, "channelId"))) continue;
                JsonObject channel = new JsonObject();
                for (String key : new String[]{"channelId", "channelName", "isVip"}) channel.add(key, live.get(key));
                channel.add("channelLogo", live.get("thumbnail"));
                channels.add(channel);
            }
            return StandInServer.ok(of("broadcastChannelList", channels));
        });
        // a live channel's rooms (LiveNewsBean.broadcastList); any other id is a news column
        api("column_news", req -> {
            JsonArray rooms = new JsonArray();
            for (JsonElement item : server.arr("more/lives")) {
                JsonObject live = item.getAsJsonObject();
                if (!s(live, "channelId").equals(req.p("id"))) continue;
                JsonObject room = new JsonObject();
                room.add("newsTitle", live.get("title"));
                for (String key : new String[]{"pubId", "isVip", "channelName", "newsVisitNum"}) room.add(key, live.get(key));
                room.add("newsId", live.get("pubId"));
                room.add("channelLogo", live.get("thumbnail"));
                room.addProperty("newsStatus", "1".equals(s(live, "liveStatus")) ? "直播" : "2".equals(s(live, "liveStatus")) ? "回放" : "预告");
                room.add("newsImage", urls("url", s(live, "thumbnail")));
                room.add("newsTags", new JsonArray());
                rooms.add(room);
            }
            return rooms.size() == 0 ? server.column(req.p("id"), req) : StandInServer.ok(of("broadcastList", StandInServer.pageOf(rooms, req)));
        });
        api("getBroadcastGraphicDetail", req -> {
            JsonObject live = find(server.arr("more/lives"), "broadcastId", req.p("broadcastId"));
            JsonArray list = new JsonArray();
            if (live != null) {
                for (JsonElement item : live.getAsJsonArray("graphics")) {
                    JsonObject row = new JsonObject();
                    row.add("createTime", item.getAsJsonObject().get("time"));
                    row.addProperty("author", "本台记者");
                    row.add("newsContent", item.getAsJsonObject().get("content"));
                    row.add("images", new JsonArray());
                    row.add("videos", new JsonArray());
                    list.add(row);
                }
            }
            return StandInServer.ok(of("liveNewsList", list));
        });
        api("getDownloadListData", req -> {
            JsonObject live = find(server.arr("more/lives"), "broadcastId", req.p("broadcastId"));
            return StandInServer.ok(of("downloadList", live == null ? new JsonArray() : live.get("downloads")));
        });
    }

    // ---------------------------------------------------------------- radio and TV channels, replays, programmes (data/more/radio.json)

    private JsonArray channels(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement item : server.obj("more/radio").getAsJsonArray("channels")) {
            if (type.isEmpty() || type.equals(s(item.getAsJsonObject(), "type"))) out.add(item);
        }
        return out;
    }

    private JsonObject channel(String channelId) {
        return find(channels(""), "channelId", channelId);
    }

    /** Channels as the on-demand lists show them, with the user's subscription. */
    private JsonObject demandChannels(StandInServer.Req req, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement item : channels(type)) {
            JsonObject channel = item.getAsJsonObject();
            if (!req.p("channelId").isEmpty() && !req.p("channelId").equals(s(channel, "channelId"))) continue;
            JsonObject row = new JsonObject();
            row.add("channelId", channel.get("channelId"));
            row.add("channelName", channel.get("channelName"));
            row.add("channelLogo", channel.get("logo"));
            row.add("desc", channel.get("desc"));
            row.addProperty("showSubscribe", true);
            row.addProperty("followStatus", server.has("subscribe", req, s(channel, "channelId")) ? "1" : "2");
            list.add(row);
        }
        return StandInServer.ok(of("tvRadioReplayList", list));
    }

    private JsonObject video(JsonObject replay, String urlKey) {
        JsonObject video = new JsonObject();
        video.add("videoThumbnail", replay.get("thumbnail"));
        video.add("title", replay.get("title"));
        video.add("duration", replay.get("duration"));
        video.add("videoPath", urls(urlKey, s(replay, "playUrl")));
        return video;
    }

    private JsonObject replay(JsonObject replay, String urlKey) {
        JsonObject row = new JsonObject();
        JsonObject channel = channel(s(replay, "channelId"));
        for (String key : new String[]{"pubId", "title", "publishTime", "pv"}) row.add(key, replay.get(key));
        row.add("newsId", replay.get("pubId"));
        row.add("newsChannelId", replay.get("channelId"));
        row.addProperty("newsChannelName", channel == null ? "" : s(channel, "channelName"));
        row.addProperty("siteId", "1");
        row.add("shareTitle", replay.get("title"));
        row.addProperty("shareUrl", server.getBaseUrl() + "/share/replay/" + s(replay, "pubId"));
        row.add("shareIconUrl", replay.get("thumbnail"));
        row.add("sharePic", replay.get("thumbnail"));
        row.add("sharePretext", replay.get("title"));
        row.add("video", video(replay, urlKey));
        return row;
    }

    private JsonArray replays(String channelId) {
        JsonArray out = new JsonArray();
        for (JsonElement item : server.obj("more/radio").getAsJsonArray("replays")) {
            if (channelId.isEmpty() || channelId.equals(s(item.getAsJsonObject(), "channelId"))) out.add(item);
        }
        return out;
    }

    private void radio() {
        api("getRadioChannelData", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : channels("radio")) {
                JsonObject channel = item.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("channelId", channel.get("channelId"));
                row.add("blueCoreChannelId", channel.get("channelId"));
                row.add("channelName", channel.get("channelName"));
                row.add("logo", channel.get("logo"));
                row.addProperty("hasReplay", replays(s(channel, "channelId")).size() > 0 ? "1" : "0");
                row.addProperty("replayIsForbid", "0");
                row.addProperty("stream", server.getBaseUrl() + "/live/" + s(channel, "channelId") + "/hd.m3u8");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("tvRadioChannelList", list);
            data.add("tvProvinceChannelList", new JsonArray());
            return StandInServer.ok(data);
        });
        // the TV tab's live channels (LookTvLiveListDataPresenter), each with its dispatch path (getPlayUrl)
        api("tvLive", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : channels("tv")) {
                JsonObject channel = item.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("channelId", channel.get("channelId"));
                row.add("blueCoreChannelId", channel.get("channelId"));
                row.add("channelName", channel.get("channelName"));
                row.add("logo", channel.get("logo"));
                row.addProperty("replayIsForbid", "0");
                row.addProperty("dispatchUrl2", "/api/getPlayUrl?channelId=" + s(channel, "channelId"));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("tvRadioChannelList", list);
            return StandInServer.ok(data);
        });
        api("getTvDemandChannel", req -> demandChannels(req, "tv"));
        api("getFixedRadioReplay", req -> demandChannels(req, "radio"));
        Function<StandInServer.Req, JsonElement> replayList = req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : replays(req.p("channelId"))) {
                if (!req.p("date").isEmpty() && !s(item.getAsJsonObject(), "publishTime").startsWith(req.p("date"))) continue;
                list.add(replay(item.getAsJsonObject(), "playUrl"));
            }
            JsonObject data = of("tvReplayOrderList", StandInServer.pageOf(list, req));
            JsonObject channel = channel(req.p("channelId"));
            if (channel != null) {
                // the channel the replays belong to (TvChannelVideoBean.extInfo)
                JsonObject extInfo = new JsonObject();
                extInfo.add("channelId", channel.get("channelId"));
                extInfo.add("name", channel.get("channelName"));
                extInfo.add("cover", channel.get("logo"));
                extInfo.add("desc", channel.get("desc"));
                extInfo.addProperty("commentUuid", "channel-" + s(channel, "channelId"));
                extInfo.addProperty("isSub", "1");
                extInfo.addProperty("allowComment", "1");
                data.add("extInfo", extInfo);
            }
            return StandInServer.ok(data);
        };
        api("getradioReplayDetail", replayList);
        api("getChannelVideoList", replayList);
        api("getSingleRadioReplayDetail", req -> {
            JsonObject replay = find(replays(req.p("channelId")), "pubId", req.p("vid"));
            return replay == null ? StandInServer.fail("1", "no such replay") : StandInServer.ok(replay(replay, "url"));
        });
        api("getChannelVideoDetail", req -> {
            JsonObject replay = find(replays(req.p("channelId")), "pubId", req.p("vid"));
            return replay == null ? StandInServer.fail("1", "no such replay") : StandInServer.ok(replay(replay, "playUrl"));
        });
        api("getHotLiveRadio", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : server.obj("more/radio").getAsJsonArray("hot")) {
                JsonObject channel = channel(id.getAsString());
                JsonObject row = new JsonObject();
                row.add("name", channel.get("channelName"));
                row.add("cover", channel.get("logo"));
                row.addProperty("startTime", "");
                row.addProperty("detailsPage", "/api/getradioReplayDetail?channelId=" + id.getAsString());
                list.add(row);
            }
            return StandInServer.ok(of("likeListen", list));
        });
        // the programme guide of a channel for a day (yyyy-MM-dd or yyyyMMdd, else today), times in milliseconds (the guide
        // rows format them as such: DateUtils.longTimeToDateHms); no envelope
        api("getNewProgramList", req -> {
            Calendar day = Calendar.getInstance(Locale.CHINA);
            String digits = req.p("date").replaceAll("\\D", "");
            try {
                if (digits.length() == 8) day.setTime(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(digits));
            } catch (java.text.ParseException e) {
                // today
            }
            JsonArray programmes = new JsonArray();
            int index = 0;
            for (JsonElement item : server.obj("more/radio").getAsJsonArray("programmes")) {
                JsonObject p = item.getAsJsonObject();
                String[] hm = s(p, "start").split(":");
                day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
                day.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
                day.set(Calendar.SECOND, 0);
                JsonObject row = new JsonObject();
                row.addProperty("program_id", req.p("channelId") + "-" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(day.getTime()) + "-" + index++);
                row.add("program_title", p.get("title"));
                row.addProperty("play_time", String.valueOf(day.getTimeInMillis()));
                row.addProperty("duration", String.valueOf(p.get("minutes").getAsInt() * 60 * 1000L));
                // "1" forbids live / replay of a programme (TVLiveChannelListItem.isForbidLive, isForbidVod)
                row.addProperty("program_status", p.has("noLive") ? "1" : "0");
                row.addProperty("program_replay", p.has("noReplay") ? "1" : "0");
                row.addProperty("program_allow", "1");
                programmes.add(row);
            }
            JsonArray days = new JsonArray();
            if (channel(req.p("channelId")) != null || find(server.arr("channels"), "id", req.p("channelId")) != null) {
                days.add(of("list", programmes));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("ref", req.p("channelId"));
            answer.add("content", of("list", days));
            return answer;
        });
    }

    // ---------------------------------------------------------------- subscriptions of channels

    private JsonArray subscribed(StandInServer.Req req, String which) {
        JsonArray list = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement item : server.arr("channels")) {
            JsonObject c = item.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("channelId", c.get("id"));
            row.add("channelName", c.get("name"));
            row.add("channelLogo", c.get("cover"));
            row.addProperty("type", s(c, "type"));
            all.add(row);
        }
        for (JsonElement item : channels("")) {
            JsonObject c = item.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("channelId", c.get("channelId"));
            row.add("channelName", c.get("channelName"));
            row.add("channelLogo", c.get("logo"));
            row.add("channelDesc", c.get("desc"));
            row.addProperty("type", s(c, "type"));
            all.add(row);
        }
        for (JsonElement item : all) {
            JsonObject row = item.getAsJsonObject();
            boolean blue = "blue_video".equals(s(row, "type"));
            boolean followed = server.has("subscribe", req, s(row, "channelId"));
            // the blue-video category page (getBMSubList) offers all blue-video accounts, each with whether this user follows it
            if ((!followed && !"bm".equals(which)) || ("bm".equals(which) && !blue) || ("bgf".equals(which) && blue)) continue;
            row.addProperty("followStatus", followed ? "1" : "2"); // "2": not followed, as the app marks it
            row.addProperty("isClientSubscribe", "1");
            row.addProperty("showSubscribe", "1");
            row.addProperty("siteId", "1");
            list.add(row);
        }
        return list;
    }

    private void subscriptions() {
        api("getSubscribeList", req -> StandInServer.ok(of("broadcastChannelList", StandInServer.pageOf(subscribed(req, ""), req))));
        api("getBMSubList", req -> StandInServer.ok(of("broadcastChannelList", StandInServer.pageOf(subscribed(req, "bm"), req))));
        api("getBGFSubscribe", req -> StandInServer.ok(of("broadcastChannelList", StandInServer.pageOf(subscribed(req, "bgf"), req))));
        api("getUserWhetherHaveSubscribe", req -> StandInServer.ok(new JsonPrimitive(subscribed(req, "").size() > 0)));
    }

    // ---------------------------------------------------------------- snapshots (UGC) and tip-offs the user posts

    /** The posts of all users (snapshots), newest first, then the data's. */
    private JsonArray snapshots() {
        JsonArray all = new JsonArray();
        synchronized (state) {
            for (java.util.Map.Entry<String, List<JsonObject>> entry : state.lists.entrySet()) {
                if (entry.getKey().startsWith("ugc|")) entry.getValue().forEach(all::add);
            }
            for (JsonElement post : server.arr("more/snapshots")) {
                if (!state.set("ugcDeleted", "").contains(s(post.getAsJsonObject(), "pubId"))) all.add(post); // less those their owners deleted
            }
        }
        return all;
    }

    private JsonObject snapshotRow(JsonObject post, StandInServer.Req req) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"pubId", "userId", "avatar", "title", "thumbnail", "channelId", "channelName"}) row.addProperty(key, s(post, key));
        row.addProperty("newsType", "31");
        row.addProperty("subTitle", s(post, "content"));
        row.addProperty("commentUuid", "ugc-" + s(post, "pubId"));
        boolean liked = server.has("like", req, s(post, "pubId"));
        row.addProperty("likeStatus", liked ? "1" : "0");
        row.addProperty("praiseLike", liked);
        synchronized (state) {
            row.addProperty("likeNum", String.valueOf(state.counts.getOrDefault("like|" + s(post, "pubId"), 0)));
        }
        row.add("hotPraiseNum", row.get("likeNum"));
        row.add("images", urls("url", s(post, "thumbnail")));
        row.add("videos", new JsonArray());
        return row;
    }

    private JsonObject mine(JsonObject post) {
        JsonObject row = new JsonObject();
        row.add("pubId", post.get("pubId"));
        row.add("originId", post.get("pubId"));
        row.add("ugcTitle", post.get("title"));
        row.add("ugcStatus", post.get("status"));
        row.addProperty("hasVideo", "0");
        row.add("coverPath", post.get("thumbnail"));
        row.add("publishTime", post.get("publishTime"));
        row.add("categoryName", post.get("channelName"));
        return row;
    }

    private void ugc() {
        api("ugcPublish", req -> {
            JsonObject user = server.sessionUser(req);
            JsonObject post = new JsonObject();
            synchronized (state) {
                post.addProperty("pubId", String.valueOf(++state.nextId));
            }
            post.addProperty("userId", server.user(req));
            post.addProperty("avatar", user == null ? "" : s(user, "avatar"));
            post.addProperty("title", req.p("title"));
            post.addProperty("content", req.p("content"));
            post.addProperty("channelId", req.p("category"));
            JsonArray categories = server.d("api/getUgcCategory").getAsJsonObject().getAsJsonArray("categoryList");
            JsonObject category = find(categories, "id", req.p("category"));
            if (category == null) category = find(categories, "name", req.p("category")); // the upload screen sends the chosen name
            post.addProperty("channelName", category == null ? "" : s(category, "name"));
            String cover = req.p("files").split(",")[0];
            if (req.p("files").startsWith("[")) { // the app's uploaded files as JSON (UploadFilesEntity): the first one's URL in its OSS bucket
                JsonArray files = com.google.gson.JsonParser.parseString(req.p("files")).getAsJsonArray();
                cover = files.size() == 0 ? "" : System.getProperty("oss.endpoint", "").replace("://", "://bluenews.") + "/"
                        + s(files.get(0).getAsJsonObject(), "filePath") + s(files.get(0).getAsJsonObject(), "fileName");
            }
            post.addProperty("thumbnail", cover);
            post.addProperty("publishTime", now());
            post.addProperty("status", "1");
            synchronized (state) {
                state.list("ugc", server.user(req)).add(0, post);
            }
            return StandInServer.ok(of("id", post.get("pubId")));
        });
        Function<StandInServer.Req, JsonElement> myPosts = req -> {
            String userId = req.p("userId").isEmpty() ? server.user(req) : req.p("userId");
            // the user's published works as the feed reads them, within the page's privacy (1: last three months, 2: last half year, else all)
            int months = "1".equals(req.p("privacy")) ? 3 : "2".equals(req.p("privacy")) ? 6 : 0;
            Calendar since = Calendar.getInstance();
            since.add(Calendar.MONTH, -months);
            String from = months == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(since.getTime());
            JsonArray list = new JsonArray();
            for (JsonElement item : snapshots()) {
                JsonObject post = item.getAsJsonObject();
                if (s(post, "userId").equals(userId) && "1".equals(s(post, "status")) && s(post, "publishTime").compareTo(from) >= 0) list.add(mine(post));
            }
            return StandInServer.ok(of("ugcList", StandInServer.pageOf(list, req)));
        };
        // my own works on the personal page (UserCenterSnapBean): the list itself, releaseStatus the post's status (0 in review, 1 published, 2 refused)
        api("myUgcPublish", req -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonElement item : snapshots()) {
                    JsonObject post = item.getAsJsonObject();
                    if (!s(post, "userId").equals(server.user(req))) continue;
                    JsonObject row = new JsonObject();
                    row.add("id", post.get("pubId"));
                    row.add("pubId", post.get("pubId"));
                    row.add("title", post.get("title"));
                    row.add("categoryName", post.get("channelName"));
                    row.add("publishDatetime", post.get("publishTime"));
                    row.addProperty("releaseStatus", Integer.parseInt(s(post, "status")));
                    list.add(row);
                }
            }
            return StandInServer.ok(StandInServer.pageOf(list, req));
        });
        api("getUserPublishingList", myPosts);
        api("delectProduction", req -> {
            synchronized (state) {
                boolean removed = state.list("ugc", server.user(req)).removeIf(post -> s(post, "pubId").equals(req.p("id")));
                JsonObject post = find(snapshots(), "pubId", req.p("id")); // else one of the data's works, if it is the user's own
                if (!removed && post != null && s(post, "userId").equals(server.user(req))) removed = state.set("ugcDeleted", "").add(req.p("id"));
                return removed ? StandInServer.ok(null) : StandInServer.fail("1", "作品不存在");
            }
        });
        api("getSnapshot", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : snapshots()) {
                JsonObject post = item.getAsJsonObject();
                if (!"1".equals(s(post, "status"))) continue; // only published works are listed
                if (!req.p("keyword").isEmpty() && !(s(post, "title") + s(post, "content")).contains(req.p("keyword"))) continue;
                list.add(snapshotRow(post, req));
            }
            JsonObject data = new JsonObject();
            data.addProperty("waterMark", "");
            data.add("nodeList", StandInServer.pageOf(list, req));
            return StandInServer.ok(data);
        });
        api("getSnapshotDetail", req -> {
            JsonObject post = find(snapshots(), "pubId", req.p("id"));
            if (post == null) return StandInServer.fail("1", "no such snapshot");
            JsonObject data = snapshotRow(post, req);
            data.add("newsChannelId", data.get("channelId"));
            data.addProperty("siteId", "1");
            data.addProperty("htmlText", s(post, "content"));
            data.add("publishTime", post.get("publishTime"));
            data.addProperty("source", "随手拍");
            data.addProperty("allowComment", "1");
            data.addProperty("canShare", true);
            data.add("talkWords", new JsonArray());
            JsonObject share = new JsonObject();
            share.add("shareTitle", post.get("title"));
            share.addProperty("shareUrl", server.getBaseUrl() + "/share/ugc/" + s(post, "pubId"));
            data.add("shareInfo", share);
            return StandInServer.ok(data);
        });
        api("myUgcDraft", req -> {
            JsonObject post = find(snapshots(), "pubId", req.p("draftId"));
            if (post == null) return StandInServer.fail("1", "no such draft");
            JsonObject data = new JsonObject();
            data.add("title", post.get("title"));
            data.add("intro", post.get("content"));
            data.add("categoryId", post.get("channelId"));
            data.add("categoryName", post.get("channelName"));
            data.addProperty("tags", "");
            data.addProperty("memo", "");
            data.add("imageList", urls("path", s(post, "thumbnail")));
            return StandInServer.ok(data);
        });
        api("addReporting", req -> {
            JsonObject tip = new JsonObject();
            synchronized (state) {
                tip.addProperty("pubId", String.valueOf(++state.nextId));
            }
            tip.addProperty("userId", server.user(req));
            tip.addProperty("content", req.p("content"));
            JsonArray images = new JsonArray();
            for (String file : req.p("files").startsWith("[") ? new String[0] : req.p("files").split(",")) {
                if (!file.isEmpty()) images.add(of("url", new JsonPrimitive(file)));
            }
            if (req.p("files").startsWith("[")) { // the app's uploaded files as JSON (UploadFilesEntity), each one's URL in its OSS bucket
                for (JsonElement file : com.google.gson.JsonParser.parseString(req.p("files")).getAsJsonArray()) {
                    images.add(of("url", new JsonPrimitive(System.getProperty("oss.endpoint", "").replace("://", "://bluenews.") + "/"
                            + s(file.getAsJsonObject(), "filePath") + s(file.getAsJsonObject(), "fileName"))));
                }
            }
            tip.addProperty("coverPath", images.size() == 0 ? "" : s(images.get(0).getAsJsonObject(), "url"));
            tip.add("images", images);
            JsonObject column = find(server.obj("api/reportingCategory").getAsJsonArray("reportingCategoryList"), "id", req.p("boundColumnId"));
            tip.addProperty("boundColumnName", column == null ? "" : s(column, "name"));
            tip.addProperty("publishTime", now());
            tip.addProperty("status", "0");
            synchronized (state) {
                state.list("reporting", server.user(req)).add(0, tip);
            }
            return StandInServer.ok(of("id", tip.get("pubId")));
        });
        api("myUgcReporting", req -> {
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject tip : state.list("reporting", server.user(req))) list.add(tip);
            }
            return StandInServer.ok(of("reportingList", StandInServer.pageOf(list, req)));
        });
        api("getReportingDetail", req -> {
            synchronized (state) {
                for (java.util.Map.Entry<String, List<JsonObject>> entry : state.lists.entrySet()) {
                    if (!entry.getKey().startsWith("reporting|")) continue;
                    for (JsonObject tip : entry.getValue()) {
                        if (!s(tip, "pubId").equals(req.p("pubId"))) continue;
                        JsonObject data = new JsonObject();
                        for (String key : new String[]{"pubId", "userId", "content", "boundColumnName"}) data.add(key, tip.get(key));
                        data.add("time", tip.get("publishTime"));
                        data.addProperty("reporter", "网友");
                        data.add("tracingStatus", tip.get("status"));
                        JsonArray tracings = new JsonArray();
                        tracings.add(of("statusName", new JsonPrimitive("已提交")));
                        data.add("tracings", tracings);
                        data.add("replies", new JsonArray());
                        data.add("images", tip.get("images"));
                        data.add("videos", new JsonArray());
                        return StandInServer.ok(data);
                    }
                }
            }
            // a tip-off of the board (data/api/reportingList.json), already in the detail's shape
            JsonObject board = find(server.obj("api/reportingList").getAsJsonArray("reportingNewsList"), "pubId", req.p("pubId"));
            if (board != null) {
                JsonArray tracings = new JsonArray();
                tracings.add(of("statusName", new JsonPrimitive("已提交")));
                board.add("tracings", tracings);
                return StandInServer.ok(board);
            }
            return StandInServer.fail("1", "no such tip-off");
        });
    }

    // ---------------------------------------------------------------- news surveys (data/more/surveys.json): one vote per user

    private JsonElement survey(StandInServer.Req req) {
        JsonObject survey = find(server.arr("more/surveys"), "pubId", req.p("pubId"));
        if (survey == null) return StandInServer.ok(server.d("api/getNewsSurvey"));
        JsonObject data = new JsonObject();
        JsonArray options = new JsonArray();
        synchronized (state) {
            String chosen = state.values.get("survey|" + req.p("pubId") + "|" + server.user(req));
            int total = 0;
            for (JsonElement option : survey.getAsJsonArray("options")) total += state.counts.getOrDefault("survey|" + s(option.getAsJsonObject(), "id"), 0);
            for (JsonElement item : survey.getAsJsonArray("options")) {
                JsonObject option = item.getAsJsonObject();
                int votes = state.counts.getOrDefault("survey|" + s(option, "id"), 0);
                JsonObject row = new JsonObject();
                row.add("id", option.get("id"));
                row.add("name", option.get("name"));
                row.addProperty("optionSupportRate", total == 0 ? 0 : votes * 100 / total);
                row.addProperty("isChooseOption", s(option, "id").equals(chosen));
                options.add(row);
            }
            data.addProperty("isJoin", chosen != null);
        }
        data.addProperty("enabled", true);
        data.add("questionTitle", survey.get("questionTitle"));
        data.add("newsSurveyOptions", options);
        JsonObject answer = StandInServer.ok(data);
        answer.add("pubId", survey.get("pubId"));
        return answer;
    }

    private void surveys() {
        api("getNewsSurvey", this::survey);
        api("setNewsSurvey", req -> {
            JsonObject survey = find(server.arr("more/surveys"), "pubId", req.p("pubId"));
            if (survey == null || find(survey.getAsJsonArray("options"), "id", req.p("optionId")) == null) return StandInServer.fail("1", "no such option");
            synchronized (state) {
                if (state.values.putIfAbsent("survey|" + req.p("pubId") + "|" + server.user(req), req.p("optionId")) != null) {
                    return StandInServer.fail("1", "您已投票");
                }
                state.counts.merge("survey|" + req.p("optionId"), 1, Integer::sum);
            }
            return survey(req);
        });
    }

    // ---------------------------------------------------------------- digital medals (data/more/medals.json): account, ownership, transfers

    /** The collection numbers the user holds: at first those whose "holders" in the data name the user. */
    private Set<String> owned(String userId) {
        Set<String> owned = state.set("medal", userId);
        if (state.values.putIfAbsent("medalSeeded|" + userId, "1") == null) {
            for (JsonElement medal : server.arr("more/medals")) {
                if (medal.getAsJsonObject().getAsJsonArray("holders").contains(new JsonPrimitive(userId))) owned.add(s(medal.getAsJsonObject(), "collectionNumber"));
            }
        }
        return owned;
    }

    private void medals() {
        api("createChainAccount", req -> {
            synchronized (state) {
                state.values.put("chainAccount|" + server.user(req), "1");
            }
            return StandInServer.ok(new JsonPrimitive("1"));
        });
        api("getIsHaveAccountByUserId", req -> {
            synchronized (state) {
                return StandInServer.ok(new JsonPrimitive(state.values.getOrDefault("chainAccount|" + server.user(req), "0")));
            }
        });
        Function<StandInServer.Req, JsonElement> list = req -> {
            JsonArray rows = new JsonArray();
            synchronized (state) {
                for (JsonElement item : server.arr("more/medals")) {
                    JsonObject medal = item.getAsJsonObject();
                    boolean mine = owned(server.user(req)).contains(s(medal, "collectionNumber"));
                    // notGet 1: the medals the user has not got; else the user's own
                    if ("1".equals(req.p("notGet")) == mine) continue;
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "title", "cover", "source", "limitNum", "price", "currency", "startTime"}) row.add(key, medal.get(key));
                    // extra: the medal's category tags, as JSON (TypesChainListFragment's tabs)
                    JsonObject tag = new JsonObject();
                    tag.add("value", medal.get("category"));
                    JsonArray tags = new JsonArray();
                    tags.add(tag);
                    row.addProperty("extra", of("category_tags", tags).toString());
                    row.addProperty("startStatus", s(medal, "startTime").compareTo(now()) <= 0 ? "1" : "0");
                    row.addProperty("transferStatus", mine ? 1 : 0);
                    rows.add(row);
                }
            }
            return StandInServer.ok(StandInServer.pageOf(rows, req));
        };
        api("getCreditList", list);
        api("getIsMedalByUserId", req -> {
            synchronized (state) {
                boolean mine = owned(server.user(req)).contains(req.p("collectionNumber"));
                return StandInServer.ok(new JsonPrimitive(mine ? req.p("collectionNumber") + "-" + server.user(req) : ""));
            }
        });
        api("getCreditDetail", req -> {
            // from the user's own lists only the user's number comes ("70001-1001" as getIsMedalByUserId answers, or the medal's)
            String number = req.p("collectionNumber").isEmpty() ? req.p("userCollectionNumber").split("-")[0] : req.p("collectionNumber");
            JsonObject medal = find(server.arr("more/medals"), "collectionNumber", number);
            if (medal == null) return StandInServer.fail("1", "no such medal");
            JsonObject data = new JsonObject();
            data.add("activityCouponChainId", medal.get("id"));
            data.add("collectionNumber", medal.get("collectionNumber"));
            data.add("title", medal.get("title"));
            data.add("cover", medal.get("cover"));
            data.addProperty("shareUrl", server.getBaseUrl() + "/share/medal/" + s(medal, "id"));
            data.addProperty("wallpaperId", s(medal, "id"));
            // the claim page a "领取" opens (data/files/medal-claim.html)
            data.addProperty("reUrl", server.getBaseUrl() + "/files/medal-claim.html?id=" + s(medal, "id"));
            synchronized (state) {
                boolean mine = owned(server.user(req)).contains(s(medal, "collectionNumber"));
                data.addProperty("getStatus", mine ? 1 : 0);
                JsonObject pending = null;
                for (JsonObject transfer : state.list("transfer", "all")) {
                    if (server.user(req).equals(s(transfer, "userId")) && s(medal, "collectionNumber").equals(s(transfer, "collectionNumber"))
                            && transfer.get("transferStatus").getAsInt() == 2) pending = transfer;
                }
                if (mine || pending != null) {
                    // the holder's record: transferStatus 2 while a transfer is pending, else 3 (free to transfer)
                    JsonObject user = server.sessionUser(req);
                    JsonObject collector = new JsonObject();
                    collector.addProperty("name", user == null ? server.user(req) : s(user, "nickName"));
                    collector.addProperty("saveTime", s(medal, "startTime"));
                    collector.addProperty("transferStatus", pending != null ? 2 : 3);
                    collector.addProperty("blockTransferId", pending == null ? "" : s(pending, "id"));
                    collector.addProperty("transferHash", s(medal, "collectionNumber") + "-" + server.user(req));
                    data.add("collectorVo", collector);
                    data.addProperty("txHash", s(medal, "collectionNumber") + "-" + server.user(req));
                }
            }
            JsonObject vo = new JsonObject();
            vo.add("desc", medal.get("desc"));
            vo.add("medalStory", medal.get("story"));
            vo.add("medalDesignPicture", medal.get("cover"));
            vo.add("currency", medal.get("currency"));
            vo.add("price", medal.get("price"));
            data.add("medalVo", vo);
            JsonObject publish = new JsonObject();
            publish.add("source", medal.get("source"));
            publish.add("framer", medal.get("source"));
            publish.add("publishTime", medal.get("startTime"));
            publish.add("endTime", medal.get("endTime"));
            data.add("publishVo", publish);
            return StandInServer.ok(data);
        });
        api("getTemplate", req -> {
            JsonObject medal = find(server.arr("more/medals"), "id", req.p("id"));
            return medal == null ? StandInServer.fail("1", "no such medal") : StandInServer.ok(medal.get("desc"));
        });
        api("details", req -> {
            JsonObject medal = find(server.arr("more/medals"), "id", req.p("id"));
            if (medal == null) return StandInServer.fail("1", "no such wallpaper");
            JsonObject data = new JsonObject();
            data.add("title", medal.get("title"));
            data.add("content", medal.get("story"));
            data.add("extra", of("paperImg", of("path", medal.get("wallpaper"))));
            return StandInServer.ok(data);
        });
        api("wallpaperMyInfo", req -> {
            JsonArray rows = new JsonArray();
            synchronized (state) {
                for (JsonElement item : server.arr("more/medals")) {
                    JsonObject medal = item.getAsJsonObject();
                    if (!owned(server.user(req)).contains(s(medal, "collectionNumber"))) continue;
                    JsonObject row = new JsonObject();
                    row.add("id", medal.get("id"));
                    row.add("name", medal.get("title"));
                    row.add("cover", medal.get("wallpaper"));
                    rows.add(row);
                }
            }
            return StandInServer.ok(rows);
        });
        api("startTransfer", req -> {
            JsonObject medal = find(server.arr("more/medals"), "collectionNumber", req.p("collectionNumber"));
            JsonObject transfer = new JsonObject();
            synchronized (state) {
                if (medal == null || !owned(server.user(req)).remove(req.p("collectionNumber"))) return StandInServer.fail("1", "您未持有该藏品");
                transfer.addProperty("id", String.valueOf(++state.nextId));
                transfer.add("collectionNumber", medal.get("collectionNumber"));
                transfer.add("title", medal.get("title"));
                transfer.add("cover", medal.get("cover"));
                transfer.addProperty("userId", server.user(req));
                transfer.addProperty("userNickName", nickName(server.user(req)));
                transfer.addProperty("toUserId", req.p("toUserId"));
                transfer.addProperty("toUserNickName", nickName(req.p("toUserId")));
                // as ChainTransferStatusFragment reads it: 2 pending, 1 received, 3 returned
                transfer.addProperty("transferStatus", 2);
                transfer.addProperty("transferTime", System.currentTimeMillis());
                transfer.addProperty("expirationTime", System.currentTimeMillis() + 24L * 3600 * 1000);
                state.list("transfer", "all").add(0, transfer);
                // the receiver's system message (type 2), which opens the transfer to accept or refuse
                JsonObject message = new JsonObject();
                message.addProperty("id", "transfer-" + s(transfer, "id"));
                message.addProperty("type", 2);
                message.addProperty("messageBody", s(transfer, "userNickName") + "向您转赠了数字藏品《" + s(medal, "title") + "》，请在24小时内领取");
                message.addProperty("createdAt", System.currentTimeMillis() / 1000);
                message.addProperty("extra", of("blockChainObj", of("blockTransferId", transfer.get("id"))).toString());
                state.list("systemMessage", req.p("toUserId")).add(0, message);
            }
            return StandInServer.ok(transfer);
        });
        api("getTransferInfo", req -> {
            JsonObject transfer = transfer(req.p("id"));
            return transfer == null ? StandInServer.fail("1", "no such transfer") : StandInServer.ok(transfer);
        });
        api("receiveMedal", req -> settle(req, 1));
        api("rollbackMedal", req -> settle(req, 3));
        api("getMyCreditRecords", req -> {
            JsonArray rows = new JsonArray();
            synchronized (state) {
                for (JsonObject transfer : state.list("transfer", "all")) {
                    boolean sent = server.user(req).equals(s(transfer, "userId"));
                    if (!sent && !server.user(req).equals(s(transfer, "toUserId"))) continue;
                    // a record as ChainRecordListAdapter reads it: 2 pending, 1 given (the sender's), 3 received (the receiver's)
                    int status = transfer.get("transferStatus").getAsInt();
                    if (status == 3) continue;
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"id", "title", "cover"}) row.add(key, transfer.get(key));
                    row.addProperty("transferStatus", status == 2 ? 2 : sent ? 1 : 3);
                    row.addProperty("nickName", s(transfer, sent ? "toUserNickName" : "userNickName"));
                    row.addProperty("transferTime", String.valueOf(transfer.get("transferTime")));
                    row.addProperty("receiveTime", transfer.has("receiveOrReturnTime") ? String.valueOf(transfer.get("receiveOrReturnTime")) : "");
                    rows.add(row);
                }
            }
            return StandInServer.ok(rows);
        });
        // the achievement gift: a coupon once the user holds enough medals
        api("getAchievementCouponInfo", req -> {
            JsonObject gift = server.obj("more/coupons").getAsJsonObject("achievementGift").deepCopy();
            synchronized (state) {
                boolean taken = state.values.containsKey("achievementGift|" + server.user(req));
                gift.addProperty("hasExchange", taken);
                gift.addProperty("exchangeStatus", owned(server.user(req)).size() >= gift.get("medalCount").getAsInt());
                gift.addProperty("exchangeSurplusNum", taken ? 0 : 1);
            }
            return StandInServer.ok(gift);
        });
        api("getAchievementGift", req -> {
            JsonObject gift = server.obj("more/coupons").getAsJsonObject("achievementGift");
            synchronized (state) {
                if (owned(server.user(req)).size() < gift.get("medalCount").getAsInt()) return StandInServer.fail("1", "勋章数量不足");
                if (state.values.putIfAbsent("achievementGift|" + server.user(req), "1") != null) return StandInServer.fail("1", "已领取");
                state.set("coupon", server.user(req)).add(s(gift, "couponId"));
            }
            return StandInServer.ok(new JsonPrimitive(s(gift, "couponId")));
        });
        // claiming a badge the user has reached (MyAchievementDialog reads code 1 and data.isSuccess "1")
        api("fetchCollect", req -> {
            JsonObject medal = find(server.arr("more/medals"), "id", req.p("achievementId"));
            synchronized (state) {
                if (medal == null || !owned(server.user(req)).contains(s(medal, "collectionNumber"))) return StandInServer.fail("2", "未达成该成就");
                state.values.putIfAbsent("collect|" + server.user(req) + "|" + s(medal, "id"), now());
            }
            JsonObject answer = StandInServer.ok(of("isSuccess", new JsonPrimitive("1")));
            answer.addProperty("code", 1);
            answer.addProperty("msg", "领取成功");
            return answer;
        });
    }

    private JsonObject transfer(String id) {
        synchronized (state) {
            for (JsonObject transfer : state.list("transfer", "all")) {
                if (s(transfer, "id").equals(id)) return transfer;
            }
        }
        return null;
    }

    /** A pending transfer received (1: the medal goes to the receiver) or taken back (3: to the sender). */
    private JsonElement settle(StandInServer.Req req, int status) {
        JsonObject transfer = transfer(req.p("id"));
        synchronized (state) {
            if (transfer == null || transfer.get("transferStatus").getAsInt() != 2) return StandInServer.fail("1", "该转赠已处理");
            transfer.addProperty("transferStatus", status);
            transfer.addProperty("receiveOrReturnTime", System.currentTimeMillis());
            owned(status == 1 ? s(transfer, "toUserId") : s(transfer, "userId")).add(s(transfer, "collectionNumber"));
        }
        return StandInServer.ok(new JsonPrimitive(String.valueOf(status)));
    }

    // ---------------------------------------------------------------- coupons (data/more/coupons.json): owned, used, exchanged for points

    /** A prize of the points exchange (data/api/getExchangeList.json) with that id, or null. */
    private JsonObject prize(String ruleId, String prizeId) {
        for (JsonElement rule : server.obj("api/getExchangeList").getAsJsonArray("activityCouponlist")) {
            JsonObject prize = find(rule.getAsJsonObject().getAsJsonArray("couponList"), "prizeId", prizeId);
            if (prize != null && (ruleId == null || ruleId.equals(s(rule.getAsJsonObject(), "ruleId")))) return prize;
        }
        return null;
    }

    /** A coupon of data/more/coupons.json, else one a prize of the points exchange gives. */
    private JsonObject coupon(String id) {
        JsonObject coupon = find(server.obj("more/coupons").getAsJsonArray("coupons"), "id", id);
        JsonObject prize = coupon == null ? prize(null, id) : null;
        if (prize == null) return coupon;
        coupon = new JsonObject();
        coupon.addProperty("id", id);
        coupon.add("prizeName", prize.get("prizeName"));
        coupon.add("prizeUrl", prize.get("prizeUrl"));
        coupon.add("prizeDesc", prize.get("actDesc"));
        coupon.addProperty("prizeSource", "积分兑换");
        coupon.addProperty("prizeType", "1");
        coupon.addProperty("allowWriteOff", "0");
        coupon.addProperty("displayMode", "1");
        coupon.addProperty("verifyCode", "");
        return coupon;
    }

    /** The user's coupons: those of the data and those got since, each with its write-off state. */
    private JsonArray myCoupons(StandInServer.Req req) {
        JsonArray rows = new JsonArray();
        synchronized (state) {
            Set<String> mine = state.set("coupon", server.user(req));
            if (!state.values.containsKey("couponSeeded|" + server.user(req))) {
                state.values.put("couponSeeded|" + server.user(req), "1");
                for (JsonElement id : server.obj("more/coupons").getAsJsonArray("owned")) mine.add(id.getAsString());
            }
            for (String id : mine) {
                JsonObject c = coupon(id);
                if (c == null) continue;
                JsonObject row = c.deepCopy();
                row.remove("verifyCode");
                String used = state.values.get("couponUsed|" + server.user(req) + "|" + id);
                row.addProperty("receiveTime", state.values.computeIfAbsent("couponGot|" + server.user(req) + "|" + id, k -> now()));
                String contact = state.values.get("couponContact|" + server.user(req) + "|" + id);
                // a good of the data's "delivery" (courier name, number) written off with an address is sent at
                // once: 2 shipped (the receipt confirmed or not), else 1 written off
                JsonObject delivery = c.has("delivery") ? c.getAsJsonObject("delivery") : null;
                row.remove("delivery");
                String delivered = used == null || contact == null || delivery == null ? "1" : "2";
                row.addProperty("writeOffStatus", used == null ? "0" : delivered);
                row.addProperty("writeOffTime", used == null ? "" : used);
                if ("2".equals(delivered) && used != null) {
                    row.add("name", delivery.get("name"));
                    row.add("num", delivery.get("num"));
                    row.addProperty("deliveryTime", used);
                }
                String receipt = state.values.get("couponReceipt|" + server.user(req) + "|" + id);
                row.addProperty("isConfirmReceipt", receipt != null);
                if (receipt != null) row.addProperty("confirmReceiptTime", receipt);
                row.addProperty("userId", server.user(req));
                if (contact != null) com.google.gson.JsonParser.parseString(contact).getAsJsonObject().entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonElement writeOff(StandInServer.Req req, String id, String code) {
        JsonObject c = coupon(id);
        synchronized (state) {
            if (c == null || !myCoupons(req).toString().contains("\"id\":\"" + id + "\"")) return StandInServer.fail("1", "卡券不存在");
            if (code != null && !code.equals(s(c, "verifyCode"))) return StandInServer.fail("1", "核销码错误");
            if (state.values.putIfAbsent("couponUsed|" + server.user(req) + "|" + id, now()) != null) return StandInServer.fail("1", "卡券已使用");
            // a medal's coupon (smallType 7) gives the user that medal (numericId, its collection number)
            if ("7".equals(s(c, "smallType"))) owned(server.user(req)).add(s(c, "numericId"));
        }
        return couponDetail(req, id);
    }

    private JsonElement couponDetail(StandInServer.Req req, String id) {
        JsonObject row = find(myCoupons(req), "id", id);
        return row == null ? StandInServer.fail("1", "卡券不存在") : StandInServer.ok(row);
    }

    private void coupons() {
        api("getMyCouponList", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement row : myCoupons(req)) {
                // writeOffStatus 9: all of them; 1: the used ones, written off (1) or shipped (2)
                String status = s(row.getAsJsonObject(), "writeOffStatus");
                boolean used = "1".equals(req.p("writeOffStatus")) && ("1".equals(status) || "2".equals(status));
                if (req.p("writeOffStatus").isEmpty() || "9".equals(req.p("writeOffStatus")) || used || req.p("writeOffStatus").equals(status)) rows.add(row);
            }
            return StandInServer.ok(of("activityUserCouponVoList", StandInServer.pageOf(rows, req)));
        });
        api("getCouponNum", req -> {
            int used = 0;
            JsonArray rows = myCoupons(req);
            for (JsonElement row : rows) used += "0".equals(s(row.getAsJsonObject(), "writeOffStatus")) ? 0 : 1;
            JsonObject data = new JsonObject();
            data.addProperty("allNum", String.valueOf(rows.size()));
            data.addProperty("usedNum", String.valueOf(used));
            data.addProperty("notUsedNum", String.valueOf(rows.size() - used));
            return StandInServer.ok(data);
        });
        api("getCouponDetail", req -> couponDetail(req, req.p("id")));
        api("writeOffCoupon", req -> {
            JsonObject contact = new JsonObject();
            for (String key : new String[]{"contactName", "contactPhone", "contactProvince", "contactCity", "contactArea", "contactAddress"}) {
                if (req.params.containsKey(key)) contact.addProperty(key, req.p(key));
            }
            if (contact.size() > 0) {
                synchronized (state) {
                    state.values.put("couponContact|" + server.user(req) + "|" + req.p("id"), contact.toString());
                }
            }
            return writeOff(req, req.p("id"), req.params.containsKey("code") ? req.p("code") : null);
        });
        api("numberWriteOffCoupon", req -> writeOff(req, req.p("id"), null));
        api("confirmReceiptCoupon", req -> {
            synchronized (state) {
                if (find(myCoupons(req), "id", req.p("id")) == null) return StandInServer.fail("1", "卡券不存在");
                state.values.put("couponReceipt|" + server.user(req) + "|" + req.p("id"), now());
            }
            return couponDetail(req, req.p("id"));
        });
        api("commitCardCouponCashInfo", req -> {
            synchronized (state) {
                if (find(myCoupons(req), "id", req.p("id")) == null) return StandInServer.fail("1", "卡券不存在");
                state.values.put("couponCash|" + server.user(req) + "|" + req.p("id"), req.p("info"));
            }
            return StandInServer.ok(null);
        });
        // the exchange of data/api/getExchangeList.json with the user's points and the prizes already taken
        api("getExchangeList", req -> {
            JsonObject data = server.obj("api/getExchangeList");
            synchronized (state) {
                data.addProperty("points", String.valueOf(state.counts.getOrDefault("points|" + server.user(req), 0)));
                Set<String> mine = state.set("coupon", server.user(req));
                for (JsonElement rule : data.getAsJsonArray("activityCouponlist")) {
                    boolean changed = false;
                    for (JsonElement prize : rule.getAsJsonObject().getAsJsonArray("couponList")) {
                        boolean taken = mine.contains(s(prize.getAsJsonObject(), "prizeId"));
                        boolean tooFew = state.counts.getOrDefault("points|" + server.user(req), 0) < Integer.parseInt(s(prize.getAsJsonObject(), "integral"));
                        // "2" exchanged (the row opens the card list), "4" too few points, "0" open to exchange
                        // ("1" is the app's own mark for outside the window)
                        prize.getAsJsonObject().addProperty("isCouponRedeemable", taken ? "2" : tooFew ? "4" : "0");
                        changed |= taken;
                    }
                    rule.getAsJsonObject().addProperty("hasChanged", changed);
                }
            }
            return StandInServer.ok(data);
        });
        api("doExchangeIntegral", req -> {
            JsonObject prize = prize(req.p("ruleId"), req.p("prizeId"));
            if (prize == null) return StandInServer.fail("1", "奖品不存在");
            int cost = Integer.parseInt(s(prize, "integral"));
            synchronized (state) {
                String key = "points|" + server.user(req);
                if (state.counts.getOrDefault(key, 0) < cost) return StandInServer.fail("1", "积分不足");
                myCoupons(req);
                if (!state.set("coupon", server.user(req)).add(req.p("prizeId"))) return StandInServer.fail("1", "已兑换");
                state.counts.merge(key, -cost, Integer::sum);
            }
            return StandInServer.ok(new JsonPrimitive(req.p("prizeId")));
        });
        api("exchange", req -> {
            JsonObject codes = server.obj("more/coupons").getAsJsonObject("redeemCodes");
            if (!codes.has(req.p("code"))) return StandInServer.fail("1", "兑换码无效");
            synchronized (state) {
                myCoupons(req);
                if (!state.set("coupon", server.user(req)).add(codes.get(req.p("code")).getAsString())) return StandInServer.fail("1", "兑换码已使用");
            }
            JsonObject answer = StandInServer.ok(null);
            answer.addProperty("msg", "兑换成功");
            return answer;
        });
    }

    // ---------------------------------------------------------------- guesses (data/more/guesses.json): the user's bets, counted per option

    private JsonObject guessActivity(String activityId) {
        return find(server.arr("more/guesses"), "activityId", activityId);
    }

    private JsonObject guess(String id) {
        for (JsonElement activity : server.arr("more/guesses")) {
            JsonObject guess = find(activity.getAsJsonObject().getAsJsonArray("guesses"), "id", id);
            if (guess != null) return guess;
        }
        return null;
    }

    private int guessStatus(JsonObject guess) {
        return s(guess, "endTime").compareTo(now()) > 0 ? 1 : 2;
    }

    private void guesses() {
        api("getGuessConfig", req -> {
            JsonObject activity = guessActivity(req.p("activityId"));
            if (activity == null) return StandInServer.fail("1", "no such guess");
            JsonObject data = new JsonObject();
            data.add("guessRule", activity.get("rule"));
            JsonArray ranks = new JsonArray();
            JsonObject rank = new JsonObject();
            rank.addProperty("ruleType", "1");
            rank.addProperty("name", "积分榜");
            ranks.add(rank);
            data.add("rankType", ranks);
            data.addProperty("sharePubId", "");
            data.addProperty("integralGuess", true);
            return StandInServer.ok(data);
        });
        api("getGuessList", req -> {
            JsonObject activity = guessActivity(req.p("activityId"));
            if (activity == null) return StandInServer.fail("1", "no such guess");
            JsonArray rows = new JsonArray();
            int open = 0;
            for (JsonElement item : activity.getAsJsonArray("guesses")) {
                JsonObject guess = item.getAsJsonObject();
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "title", "endTime", "result"}) row.add(key, guess.get(key));
                row.addProperty("guessStatus", guessStatus(guess));
                open += guessStatus(guess) == 1 ? 1 : 0;
                JsonArray games = new JsonArray();
                for (JsonElement option : guess.getAsJsonArray("options")) games.add(option);
                JsonObject info = new JsonObject();
                info.add("gamesInfo", games);
                JsonArray integrals = new JsonArray();
                for (String n : new String[]{"10", "50", "100"}) integrals.add(n);
                info.add("integralInfo", integrals);
                row.addProperty("guessInfo", info.toString());
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("name", activity.get("name"));
            data.addProperty("integralGuess", true);
            data.addProperty("ingGuessTotal", String.valueOf(open));
            data.addProperty("totalGuessCount", rows.size());
            data.add("guessList", StandInServer.pageOf(rows, req));
            return StandInServer.ok(data);
        });
        api("join", req -> {
            JsonObject guess = guess(req.p("id"));
            if (guess == null || find(guess.getAsJsonArray("options"), "id", req.p("optionId")) == null) return StandInServer.fail("1", "no such option");
            if (guessStatus(guess) != 1) return StandInServer.fail("1", "竞猜已结束");
            int integral = req.num("integral", 0);
            synchronized (state) {
                String key = "points|" + server.user(req);
                if (state.counts.getOrDefault(key, 0) < integral) return StandInServer.fail("1", "积分不足");
                if (state.values.putIfAbsent("guess|" + req.p("id") + "|" + server.user(req), req.p("optionId") + "|" + integral) != null) {
                    return StandInServer.fail("1", "已参与");
                }
                state.counts.merge(key, -integral, Integer::sum);
                state.counts.merge("guess|" + req.p("id") + "|" + req.p("optionId"), 1, Integer::sum);
                state.counts.merge("guessIntegral|" + req.p("id"), integral, Integer::sum);
                state.set("guessed", server.user(req)).add(req.p("id"));
            }
            return StandInServer.ok(null);
        });
        api("getGuessInfo", req -> {
            JsonObject guess = guess(req.p("id"));
            if (guess == null) return StandInServer.fail("1", "no such guess");
            JsonObject data = new JsonObject();
            JsonArray totals = new JsonArray();
            int users = 0;
            synchronized (state) {
                for (JsonElement option : guess.getAsJsonArray("options")) {
                    int n = state.counts.getOrDefault("guess|" + req.p("id") + "|" + s(option.getAsJsonObject(), "id"), 0);
                    users += n;
                    JsonObject total = new JsonObject();
                    total.add("optionId", option.getAsJsonObject().get("id"));
                    total.addProperty("total", n);
                    totals.add(total);
                }
                String mine = state.values.get("guess|" + req.p("id") + "|" + server.user(req));
                if (mine != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("userId", server.user(req));
                    info.addProperty("option", mine.split("\\|")[0]);
                    info.addProperty("reallyIntegral", mine.split("\\|")[1]);
                    info.addProperty("reallyRewardsIntegral", 0);
                    info.addProperty("isWin", 0);
                    data.add("userGuessInfo", info);
                }
                data.addProperty("guessIntegralTotal", String.valueOf(state.counts.getOrDefault("guessIntegral|" + req.p("id"), 0)));
            }
            data.add("guessOptionUserTotals", totals);
            data.addProperty("guessUserTotal", users);
            return StandInServer.ok(data);
        });
        api("getUserGuessList", req -> {
            JsonObject activity = guessActivity(req.p("activityId"));
            if (activity == null) return StandInServer.fail("1", "no such guess");
            JsonArray rows = new JsonArray();
            synchronized (state) {
                for (JsonElement item : activity.getAsJsonArray("guesses")) {
                    JsonObject guess = item.getAsJsonObject();
                    if (!state.set("guessed", server.user(req)).contains(s(guess, "id"))) continue;
                    JsonObject config = new JsonObject();
                    config.add("title", guess.get("title"));
                    config.add("startTime", guess.get("startTime"));
                    config.add("endTime", guess.get("endTime"));
                    config.addProperty("guessStatus", guessStatus(guess));
                    config.add("result", guess.get("result"));
                    JsonObject user = new JsonObject();
                    user.addProperty("reallyRewardsIntegral", 0);
                    user.addProperty("isWin", 0);
                    JsonObject row = new JsonObject();
                    row.add("configJson", config);
                    row.add("userJson", user);
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("name", activity.get("name"));
            data.addProperty("integralGuess", true);
            data.addProperty("userGuessCount", String.valueOf(rows.size()));
            data.addProperty("winAccuracy", "0"); // a number: the app adds the % sign
            synchronized (state) {
                data.addProperty("integral", String.valueOf(state.counts.getOrDefault("points|" + server.user(req), 0)));
            }
            data.add("userGuessList", StandInServer.pageOf(rows, req));
            return StandInServer.ok(data);
        });
        // the users who bet in the activity, most bets first
        api("getGuessRank", req -> {
            JsonObject activity = guessActivity(req.p("activityId"));
            if (activity == null) return StandInServer.fail("1", "no such guess");
            JsonArray rows = new JsonArray();
            synchronized (state) {
                // the data's users and those signed up since (known by their sessions), each once
                JsonArray users = server.arr("users");
                for (JsonObject user : state.sessions.values()) if (!users.toString().contains("\"userId\":\"" + s(user, "userId") + "\"")) users.add(user);
                for (JsonElement item : users) {
                    JsonObject user = item.getAsJsonObject();
                    int count = 0;
                    for (JsonElement guess : activity.getAsJsonArray("guesses")) {
                        count += state.set("guessed", s(user, "userId")).contains(s(guess.getAsJsonObject(), "id")) ? 1 : 0;
                    }
                    if (count == 0) continue;
                    JsonObject row = new JsonObject();
                    row.add("userId", user.get("userId"));
                    row.add("nickName", user.get("nickName"));
                    row.add("avatar", user.get("avatar"));
                    row.addProperty("count", String.valueOf(count));
                    row.addProperty("winAccuracy", "0%");
                    row.addProperty("integral", String.valueOf(state.counts.getOrDefault("points|" + s(user, "userId"), 0)));
                    rows.add(row);
                }
            }
            for (int i = 0; i < rows.size(); i++) rows.get(i).getAsJsonObject().addProperty("rank", String.valueOf(i + 1));
            return StandInServer.ok(StandInServer.pageOf(rows, req));
        });
    }

    // ---------------------------------------------------------------- making up a missed sign-in day (the "clockIn" set the calendar shows)

    private void signIn() {
        api("replenish", req -> {
            String date = req.p("date").replace("-", "");
            String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(StandInServer.today());
            synchronized (state) {
                Set<String> madeUp = state.set("replenish", server.user(req));
                if (date.length() != 8 || date.compareTo(today) >= 0) return StandInServer.fail("1", "该日期不可补签");
                if (madeUp.stream().filter(d -> d.startsWith(date.substring(0, 6))).count() >= server.obj("more/misc").get("replenishPerMonth").getAsInt()) {
                    return StandInServer.fail("1", "补签次数已用完");
                }
                if (!state.set("clockIn", server.user(req)).add(date)) return StandInServer.fail("1", "该日已签到");
                madeUp.add(date);
            }
            JsonObject answer = StandInServer.ok(null);
            answer.addProperty("msg", "补签成功");
            return answer;
        });
    }

    // ---------------------------------------------------------------- letters, system messages, replies, the user's trail of likes and comments

    private JsonObject userRecord(String userId) {
        return find(server.arr("users"), "userId", userId);
    }

    private String nickName(String userId) {
        JsonObject user = userRecord(userId);
        return user == null ? userId : s(user, "nickName");
    }

    /** All comments posted, as the comment service keeps them. */
    private JsonArray allComments() {
        JsonArray all = new JsonArray();
        synchronized (state) {
            for (List<JsonObject> thread : state.comments.values()) thread.forEach(all::add);
        }
        return all;
    }

    private void messages() {
        api("sendPrivateMessage", req -> {
            if (req.p("content").trim().isEmpty() || userRecord(req.p("receiverUid")) == null) return StandInServer.fail("1", "发送失败");
            JsonObject letter = new JsonObject();
            letter.addProperty("from", req.p("senderUid").isEmpty() ? server.user(req) : req.p("senderUid"));
            letter.addProperty("to", req.p("receiverUid"));
            letter.addProperty("content", req.p("content"));
            letter.addProperty("time", now());
            synchronized (state) {
                state.list("letter", "all").add(0, letter);
            }
            return StandInServer.ok(null);
        });
        api("getPrivateLetterList", req -> {
            boolean received = "receive".equals(req.p("box"));
            JsonArray rows = new JsonArray();
            synchronized (state) {
                for (JsonObject letter : state.list("letter", "all")) {
                    if (!server.user(req).equals(s(letter, received ? "to" : "from"))) continue;
                    String other = s(letter, received ? "from" : "to");
                    JsonObject user = userRecord(other);
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", other);
                    row.addProperty("name", user == null ? other : s(user, "nickName"));
                    row.add("content", letter.get("content"));
                    row.add("time", letter.get("time"));
                    rows.add(row);
                }
            }
            return StandInServer.ok(StandInServer.pageOf(rows, req));
        });
        // replies to the user's comments
        api("getBehaviorList", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement item : allComments()) {
                JsonObject comment = item.getAsJsonObject();
                if (!server.user(req).equals(s(comment, "fatherUserId"))) continue;
                JsonObject row = new JsonObject();
                row.add("userId", comment.get("userId"));
                row.add("name", comment.get("nickname"));
                row.add("avatar", comment.get("avatar"));
                row.addProperty("accountStatus", "1");
                // a reply to the user's comment: commentType 2 (回复了你的评论), as the app records a reply (LvReportUtils)
                row.addProperty("commentType", 2);
                row.add("time", comment.get("creatTime"));
                row.add("pubId", comment.get("dataId"));
                row.addProperty("reallyType", req.p("type"));
                rows.add(row);
            }
            return StandInServer.ok(StandInServer.pageOf(rows, req));
        });
        // what the user did: articles liked (type 1) and comments posted (type 2)
        api("getDynamicList", req -> {
            String userId = req.p("userId").isEmpty() ? server.user(req) : req.p("userId");
            JsonArray rows = new JsonArray();
            for (JsonElement item : allComments()) {
                JsonObject comment = item.getAsJsonObject();
                if (!userId.equals(s(comment, "userId")) || "1".equals(s(comment, "isClose"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("type", 2);
                row.addProperty("pubId", s(comment, "dataId").replace("news-", ""));
                JsonObject article = server.article(s(row, "pubId"));
                row.addProperty("title", article == null ? "" : s(article, "title"));
                row.addProperty("newsType", article == null ? "" : s(article, "newsType"));
                row.add("time", comment.get("creatTime"));
                row.add("comment", comment.get("content"));
                row.add("commentSn", comment.get("commentSn"));
                row.add("images", article == null ? new JsonArray() : urls("url", s(article, "thumbnail")));
                row.add("videos", new JsonArray());
                rows.add(row);
            }
            synchronized (state) {
                for (String pubId : state.set("like", userId)) {
                    JsonObject article = server.article(pubId);
                    if (article == null) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("type", 1);
                    row.addProperty("pubId", pubId);
                    row.add("title", article.get("title"));
                    row.add("newsType", article.get("newsType"));
                    row.add("time", article.get("publishTime"));
                    row.add("images", urls("url", s(article, "thumbnail")));
                    row.add("videos", new JsonArray());
                    rows.add(row);
                }
            }
            return StandInServer.ok(of("userDynamicDoList", StandInServer.pageOf(rows, req)));
        });
        // comments liked at least once: of an article (its comment thread), or the user's own
        api("queryNiceComments", req -> {
            JsonObject article = server.article(req.p("pubId"));
            String dataId = article == null ? req.p("pubId") : s(article, "commentUuid");
            JsonArray rows = new JsonArray();
            for (JsonElement item : allComments()) {
                JsonObject comment = item.getAsJsonObject();
                boolean mine = "1".equals(req.p("byUser")) && server.user(req).equals(s(comment, "userId"));
                if (comment.get("thumb").getAsInt() <= 0 || "1".equals(s(comment, "isClose")) || !(mine || dataId.equals(s(comment, "dataId")))) continue;
                JsonObject row = new JsonObject();
                row.add("commentSn", comment.get("commentSn"));
                row.addProperty("fullData", comment.toString());
                rows.add(row);
            }
            return StandInServer.ok(rows);
        });
        api("findCommentIdByUserIdAndBeCommentId", req -> {
            JsonArray ids = new JsonArray();
            for (JsonElement item : allComments()) {
                JsonObject comment = item.getAsJsonObject();
                if (server.user(req).equals(s(comment, "userId")) && req.p("beCommentId").equals(s(comment, "fatherId"))) ids.add(comment.get("commentSn"));
            }
            return StandInServer.ok(ids);
        });
        // the chat of a live's IM group: the comments posted on the live
        api("getImHistory", req -> {
            JsonObject live = find(server.arr("more/lives"), "imGroupId", req.p("groupId"));
            JsonArray rows = new JsonArray();
            for (JsonElement item : allComments()) {
                JsonObject comment = item.getAsJsonObject();
                if (live == null || !s(live, "commentUuid").equals(s(comment, "dataId"))) continue;
                JsonObject user = new JsonObject();
                user.add("user_id", comment.get("userId"));
                user.add("nick_name", comment.get("nickname"));
                user.add("avatar", comment.get("avatar"));
                JsonObject row = new JsonObject();
                row.add("message_id", comment.get("commentSn"));
                row.add("user", user);
                row.add("message_body", of("text", comment.get("content")));
                rows.add(row);
            }
            return StandInServer.ok(rows);
        });
    }

    // ---------------------------------------------------------------- the rest: agreements, city services, activities, quiz, search, skins, AI, points

    // ---------------------------------------------------------------- my cars (data/more/cars.json): the user's cars, deleted and made default here

    /** The user's cars: at first the cars of the data. */
    private List<JsonObject> cars(StandInServer.Req req) {
        List<JsonObject> cars = state.list("car", server.user(req));
        if (state.values.putIfAbsent("carSeeded|" + server.user(req), "1") == null) {
            for (JsonElement car : server.arr("more/cars")) cars.add(car.getAsJsonObject());
        }
        return cars;
    }

    private void cars() {
        api("getUserCarList", req -> {
            JsonArray rows = new JsonArray();
            synchronized (state) {
                cars(req).forEach(rows::add);
            }
            return StandInServer.ok(rows);
        });
        api("delUserCar", req -> {
            synchronized (state) {
                if (!cars(req).removeIf(car -> s(car, "id").equals(req.p("carId")))) return StandInServer.fail("1", "车辆不存在");
            }
            return StandInServer.ok(new JsonPrimitive(req.p("carId")));
        });
        api("setDefaultCar", req -> {
            synchronized (state) {
                List<JsonObject> cars = cars(req);
                if (cars.stream().noneMatch(car -> s(car, "id").equals(req.p("carId")))) return StandInServer.fail("1", "车辆不存在");
                for (JsonObject car : cars) car.addProperty("defaultFlag", s(car, "id").equals(req.p("carId")) ? 1 : 0);
            }
            return StandInServer.ok(new JsonPrimitive(req.p("carId")));
        });
    }

    private void misc() {
        api("getAgreementInfo", req -> {
            JsonObject agreements = server.obj("more/misc").getAsJsonObject("agreements");
            return StandInServer.ok(agreements.has(req.p("merchantNo")) ? agreements.get(req.p("merchantNo")) : agreements.get("default"));
        });
        api("autoLogin", req -> {
            if (req.p("url").isEmpty()) return StandInServer.fail("1", "no url");
            return StandInServer.ok(new JsonPrimitive(req.p("url") + (req.p("url").contains("?") ? "&" : "?") + "uid=" + server.user(req)));
        });
        // a login code (getQRCode) scanned (type 1) and confirmed (type 2) on this device
        api("verifyScanLogin", req -> {
            if (!req.p("id").startsWith("standin-login-")) return StandInServer.fail("1", "二维码已失效");
            synchronized (state) {
                state.values.put("scan|" + req.p("id"), req.p("type"));
            }
            return StandInServer.ok(of("state", new JsonPrimitive("0"))); // "0": scanned / confirmed (ScanLoginActivity's success)
        });
        // the services of the city asked for (all when the app knows no city)
        api("getCityService", req -> {
            JsonArray categories = new JsonArray();
            for (JsonElement item : server.obj("more/misc").getAsJsonArray("cityServices")) {
                if (req.p("city").isEmpty() || req.p("city").startsWith(s(item.getAsJsonObject(), "city"))) categories.add(item);
            }
            return StandInServer.ok(of("categoryinfo", categories));
        });
        api("getMorningWallPaper", req -> {
            JsonObject paper = server.obj("more/misc").getAsJsonObject("morningWallPaper");
            JsonObject icons = new JsonObject();
            icons.add("left", paper.get("imageUrl"));
            icons.add("right", paper.get("imageUrl"));
            JsonObject answer = StandInServer.ok(paper);
            answer.add("morningWallPaperIcon", icons);
            return answer;
        });
        api("getActivityDetail", req -> {
            JsonObject activity = find(server.obj("more/misc").getAsJsonArray("activities"), "activityId", req.p("id"));
            if (activity == null) return StandInServer.fail("1", "no such activity");
            JsonObject share = new JsonObject();
            share.add("shareTitle", activity.get("title"));
            share.add("shareUrl", activity.get("activityUrl"));
            share.add("shareIconUrl", activity.get("imageUrl"));
            share.addProperty("forbidShare", 0);
            activity.add("shareInfo", share);
            activity.addProperty("siteId", "1");
            return StandInServer.ok(activity);
        });
        api("getActivitySign", req -> {
            JsonObject signed = find(server.obj("more/misc").getAsJsonArray("activities"), "activityId", req.p("id"));
            if (signed == null) return StandInServer.fail("1", "no such activity");
            synchronized (state) {
                state.set("activityJoined", server.user(req)).add(req.p("id"));
            }
            // the event's page, which the app opens signed in (QrJumpUtils adds the user's mobile and name)
            return StandInServer.ok(signed.get("activityUrl"));
        });
        // the event tabs (ActivityFragment): every event, with the id its join status is asked by
        Function<StandInServer.Req, JsonElement> activities = req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : server.obj("more/misc").getAsJsonArray("activities")) {
                item.getAsJsonObject().add("realActivityId", item.getAsJsonObject().get("activityId"));
                list.add(item);
            }
            return StandInServer.ok(of("activityList", StandInServer.pageOf(list, req)));
        };
        api("activities", activities);
        api("activitiesWithType", activities);
        api("getIsActivityJoined", req -> {
            JsonArray rows = new JsonArray();
            for (String id : req.p("activityIds").split(",")) {
                if (!id.matches("\\d+")) continue;
                JsonObject row = new JsonObject();
                row.addProperty("activityId", Long.parseLong(id));
                row.addProperty("join", server.has("activityJoined", req, id) ? 2 : 0); // the app reads 2 as joined
                rows.add(row);
            }
            return StandInServer.ok(rows);
        });
        api("getVipStatus", req -> {
            JsonObject live = find(server.arr("more/lives"), "pubId", req.p("id"));
            // the scanned booking code of a live: ERR0013 while it has not begun (book it), ERR0014 once begun (enter it)
            if (live == null) return StandInServer.fail("1", "直播不存在");
            return "0".equals(s(live, "liveStatus")) ? StandInServer.fail("ERR0013", "直播未开始") : StandInServer.fail("ERR0014", "直播已开始");
        });
        Function<StandInServer.Req, JsonElement> quiz = req -> {
            JsonObject data = server.obj("more/misc").getAsJsonObject("quiz");
            // the head-to-head quizzes (types 2 and 3, which CompetitionFragment plays) are in more/quizzes
            if (!req.p("qaTypeId").isEmpty() && !req.p("qaTypeId").equals(s(data, "qaTypeId"))) data = find(server.arr("more/quizzes"), "qaTypeId", req.p("qaTypeId"));
            if (data == null) return StandInServer.fail("1", "no such quiz");
            data.addProperty("answerId", req.p("answerId").isEmpty() ? "a-" + server.user(req) : req.p("answerId"));
            JsonObject user = userRecord(server.user(req));
            JsonObject answer = new JsonObject();
            answer.addProperty("avatar", user == null ? "" : s(user, "avatar"));
            answer.addProperty("nickname", user == null ? "" : s(user, "nickName"));
            data.add("answer", answer);
            synchronized (state) {
                data.getAsJsonObject("qaType").addProperty("highestScore", state.counts.getOrDefault("quizBest|" + server.user(req) + "|" + s(data, "qaTypeId"),
                        data.getAsJsonObject("qaType").get("highestScore").getAsInt()));
            }
            if (req.path.endsWith("getQaConfig")) data.remove("questions");
            return StandInServer.ok(data);
        };
        api("getAnswersData", quiz);
        api("getQaConfig", quiz);
        api("answerSubmit", req -> {
            int score = req.num("score", req.num("rightNum", 0) * 10);
            synchronized (state) {
                state.counts.merge("quizBest|" + server.user(req) + "|" + req.p("qaActlistId"), score, Math::max); // the app sends the quiz's qaTypeId as qaActlistId
                state.list("quiz", server.user(req)).add(0, of("score", new JsonPrimitive(score)));
            }
            JsonObject answer = StandInServer.ok(new JsonPrimitive(score));
            answer.addProperty("msg", "提交成功");
            return answer;
        });
        api("submitInviteToApi", req -> {
            JsonObject inviter = find(server.arr("users"), "invitationCode", req.p("inviteCode"));
            if (inviter == null || server.user(req).equals(s(inviter, "userId"))) return StandInServer.fail("1", "邀请码无效");
            synchronized (state) {
                if (state.values.putIfAbsent("invitedBy|" + server.user(req), s(inviter, "userId")) != null) return StandInServer.fail("1", "已填写过邀请码");
            }
            JsonObject answer = StandInServer.ok(null);
            answer.addProperty("msg", "提交成功");
            return answer;
        });
        // the AI search's pages (AiPageSearchBean: data is the list of search rows, SearchBean's)
        api("mwSearch", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement item : server.arr("news")) {
                JsonObject article = item.getAsJsonObject();
                if (!s(article, "title").contains(req.p("keyword"))) continue;
                JsonObject row = new JsonObject();
                row.add("type", article.get("newsType"));
                row.add("title", article.get("title"));
                row.add("id", article.get("pubId"));
                row.add("pubId", article.get("pubId"));
                row.add("channel_id", article.get("newsChannelId"));
                row.add("cover", article.get("thumbnail"));
                row.add("published_at", article.get("publishTime"));
                row.add("source", article.get("source"));
                rows.add(row);
            }
            return StandInServer.ok(StandInServer.pageOf(rows, req));
        });
        // a channel row's type as the search screen opens it: a news column, a video column, a radio or a TV channel
        java.util.Map<String, String> searchTypes = java.util.Map.of("news", "common_subscribe_channel", "blue_video", "video_clip", "radio", "radio_channel", "tv", "tv_channel");
        api("searchChannel", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement item : server.arr("channels")) {
                JsonObject c = item.getAsJsonObject();
                if (!s(c, "name").contains(req.p("keyword"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("type", searchTypes.getOrDefault(s(c, "type"), s(c, "type")));
                row.add("channel_id", c.get("id"));
                row.addProperty("site_id", "1");
                row.add("title", c.get("name"));
                row.add("logo", c.get("cover"));
                row.addProperty("subType", "");
                rows.add(row);
            }
            for (JsonElement item : channels("")) {
                JsonObject c = item.getAsJsonObject();
                if (!s(c, "channelName").contains(req.p("keyword"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("type", searchTypes.getOrDefault(s(c, "type"), s(c, "type")));
                row.add("channel_id", c.get("channelId"));
                row.addProperty("site_id", "1");
                row.add("title", c.get("channelName"));
                row.add("logo", c.get("logo"));
                row.addProperty("subType", "");
                rows.add(row);
            }
            return StandInServer.ok(StandInServer.pageOf(rows, req));
        });
        api("getNewFamousMouth", req -> {
            JsonObject data = new JsonObject();
            for (String kind : new String[]{"famousMouth", "expert"}) {
                JsonArray rows = new JsonArray();
                for (JsonElement item : server.obj("more/misc").getAsJsonArray("famous")) {
                    if (kind.equals(s(item.getAsJsonObject(), "kind"))) rows.add(item);
                }
                data.add(kind + "List", rows);
            }
            data.add("customAllList", server.obj("more/misc").get("famous"));
            return StandInServer.ok(data);
        });
        api("getAppSkins", req -> StandInServer.ok(StandInServer.pageOf(server.arr("skins"), req)));
        api("getAiLabels", req -> StandInServer.ok(server.obj("more/misc").get("aiLabels")));
        // the day's report: the first news of each channel
        api("getAiDayReportList", req -> {
            JsonArray rows = new JsonArray();
            Set<String> seen = new java.util.HashSet<>();
            for (JsonElement item : server.arr("news")) {
                JsonObject article = item.getAsJsonObject();
                if (!seen.add(s(article, "newsChannelId"))) continue;
                JsonObject row = new JsonObject();
                row.add("pubId", article.get("pubId"));
                row.add("newsType", article.get("newsType"));
                row.add("content", article.get("title"));
                rows.add(row);
            }
            return StandInServer.ok(of("content", rows));
        });
        api("getUserAiConversationMsg", req -> {
            JsonArray rows = new JsonArray();
            synchronized (state) {
                state.list("aiMessage", req.p("conversationId")).forEach(rows::add);
            }
            return StandInServer.ok(StandInServer.pageOf(rows, req));
        });
        // today's point rules with what the user has done of each (the user centre's rules and actions)
        api("queryMyPointsRuleToday", req -> {
            String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
            JsonArray rows = new JsonArray();
            synchronized (state) {
                for (JsonElement item : server.obj("usercentre").getAsJsonArray("rules")) {
                    JsonObject rule = item.getAsJsonObject();
                    String prefix = s(rule, "actionId") + "|";
                    long done = state.set("actionDone", server.user(req)).stream().filter(d -> d.startsWith(prefix) && d.endsWith(today)).count();
                    int each = rule.get("integral").getAsInt();
                    int limit = rule.get("limitNum").getAsInt();
                    JsonObject row = new JsonObject();
                    row.add("action", rule.get("actionId"));
                    row.add("ruleName", rule.get("title"));
                    row.addProperty("ruleRemark", "每次" + each + "积分");
                    row.addProperty("points", String.valueOf(done * each));
                    row.addProperty("maxPoints", String.valueOf(limit * each));
                    row.addProperty("onePoints", String.valueOf(each));
                    row.addProperty("status", done >= limit ? "1" : "0");
                    rows.add(row);
                }
            }
            JsonObject answer = StandInServer.ok(rows);
            answer.addProperty("code", "0");
            return answer;
        });
        // badges: the medals of data/more/medals.json and whether the user holds each
        api("getListPersonalGrowthBadge", req -> {
            JsonArray rows = new JsonArray();
            synchronized (state) {
                for (JsonElement item : server.arr("more/medals")) {
                    JsonObject medal = item.getAsJsonObject();
                    boolean mine = owned(server.user(req)).contains(s(medal, "collectionNumber"));
                    JsonObject row = new JsonObject();
                    row.add("extraAchievementId", medal.get("id"));
                    row.add("title", medal.get("title"));
                    row.add("extraCover", medal.get("cover"));
                    row.add("extraAchievementDesc", medal.get("desc"));
                    row.addProperty("customStatus", mine ? "1" : "0");
                    row.addProperty("customCount", mine ? 1 : 0);
                    row.addProperty("customSetCount", 1);
                    rows.add(row);
                }
            }
            return StandInServer.ok(rows);
        });
        api("queryMyAchievement", req -> {
            String userId = req.p("userId").isEmpty() ? server.user(req) : req.p("userId");
            JsonArray rows = new JsonArray();
            synchronized (state) {
                for (JsonElement item : server.arr("more/medals")) {
                    JsonObject medal = item.getAsJsonObject();
                    boolean mine = owned(userId).contains(s(medal, "collectionNumber"));
                    JsonObject row = new JsonObject();
                    row.add("medalId", medal.get("id"));
                    String claimed = state.values.get("collect|" + userId + "|" + s(medal, "id")); // 2: claimed (fetchCollect)
                    row.addProperty("status", !mine ? 0 : claimed == null ? 1 : 2);
                    row.addProperty("collectTime", !mine ? "" : claimed == null ? s(medal, "startTime") : claimed);
                    row.addProperty("count", mine ? 1 : 0);
                    row.addProperty("setCount", 1);
                    rows.add(row);
                }
            }
            return StandInServer.ok(rows);
        });
    }
}
