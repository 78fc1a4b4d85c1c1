// Stand-in for the portal calls of the app's live, radio/TV, topic, snapshot/tip-off, survey, subscription, guess,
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
        calls.topics();
        calls.subscriptions();
        calls.ugc();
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
                "playTime"}) {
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
            line.add("linePlayBackupUrl", new JsonArray());
            line.add("images", new JsonArray());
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
            for (JsonElement item : server.arr("more/lives")) {
                JsonObject live = item.getAsJsonObject();
                JsonObject node = new JsonObject();
                node.add("newsTitle", live.get("title"));
                node.add("showTime", live.get("playTime"));
                for (String key : new String[]{"newsType", "pubId", "isVip", "channelId", "channelName", "newsVisitNum"}) node.add(key, live.get(key));
                node.addProperty("subType", s(live, "liveStatus"));
                node.add("newsImage", urls("url", s(live, "thumbnail")));
                nodes.add(node);
            }
            JsonObject module = new JsonObject();
            module.addProperty("name", "直播");
            module.addProperty("viewType", "1");
            module.addProperty("showMore", false);
            module.addProperty("more", false);
            module.add("nodeList", StandInServer.pageOf(nodes, req));
            JsonArray modules = new JsonArray();
            if (module.getAsJsonArray("nodeList").size() > 0) modules.add(module);
            return StandInServer.ok(of("moduleList", modules));
        };
        api("getNewBroadcast", liveList);
        api("getBroadcastChannel", liveList);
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
        api("getTvDemandChannel", req -> demandChannels(req, "tv"));
        api("getFixedRadioReplay", req -> demandChannels(req, "radio"));
        Function<StandInServer.Req, JsonElement> replayList = req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : replays(req.p("channelId"))) {
                if (!req.p("date").isEmpty() && !s(item.getAsJsonObject(), "publishTime").startsWith(req.p("date"))) continue;
                list.add(replay(item.getAsJsonObject(), "playUrl"));
            }
            return StandInServer.ok(of("tvReplayOrderList", StandInServer.pageOf(list, req)));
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
        // the programme guide of a channel for a day (yyyy-MM-dd or yyyyMMdd, else today), times in seconds; no envelope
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
                row.addProperty("play_time", String.valueOf(day.getTimeInMillis() / 1000));
                row.addProperty("duration", String.valueOf(p.get("minutes").getAsInt() * 60));
                row.addProperty("program_status", "1");
                row.addProperty("program_replay", "1");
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

    // ---------------------------------------------------------------- topics, morning paper, vote topics, talk words, discussions

    private JsonObject topicInfo(JsonObject topic) {
        JsonObject info = new JsonObject();
        info.add("pubId", topic.get("id"));
        info.add("newsChannelId", topic.get("channelId"));
        info.add("topicName", topic.get("topicName"));
        info.add("desc", topic.get("desc"));
        info.add("imageUrl", topic.get("imageUrl"));
        info.add("postCategory", topic.get("postCategory"));
        info.add("publishTime", topic.get("publishTime"));
        info.addProperty("siteId", "1");
        info.add("shareTitle", topic.get("topicName"));
        info.addProperty("shareUrl", server.getBaseUrl() + "/share/topic/" + s(topic, "id"));
        info.add("shareIconUrl", topic.get("imageUrl"));
        info.add("sharePretext", topic.get("desc"));
        info.addProperty("forbidShare", 0);
        return info;
    }

    /** A topic page: the topic's header and the news of its channel as the column lists them. */
    private JsonElement topic(StandInServer.Req req, String id) {
        JsonObject topic = find(server.arr("more/topics"), "id", id);
        if (topic == null) return StandInServer.fail("1", "no such topic");
        JsonObject page = server.column(s(topic, "channelId"), req);
        JsonObject data = new JsonObject();
        data.add("topicExtraInfo", topicInfo(topic));
        data.add("nodeList", page.getAsJsonObject("data").get("nodeList"));
        return StandInServer.ok(data);
    }

    private JsonArray navNodes(JsonObject topic) {
        JsonObject nav = new JsonObject();
        nav.add("channelId", topic.get("channelId"));
        nav.addProperty("name", "全部");
        nav.addProperty("url", "/api/column_news?id=" + s(topic, "channelId"));
        nav.add("topicThumb", topic.get("imageUrl"));
        nav.addProperty("status", "1");
        JsonArray nodes = new JsonArray();
        nodes.add(nav);
        return nodes;
    }

    private void topics() {
        api("getTopic", req -> topic(req, req.p("id")));
        api("getMorPaperTopicDetail", req -> topic(req, req.p("id")));
        api("getMorPaperTopicDate", req -> {
            JsonArray contents = new JsonArray();
            for (JsonElement item : server.arr("more/topics")) {
                JsonObject topic = item.getAsJsonObject();
                if (!"morning".equals(s(topic, "postCategory"))) continue;
                JsonObject row = new JsonObject();
                row.add("pubId", topic.get("id"));
                row.add("title", topic.get("topicName"));
                row.add("desc", topic.get("desc"));
                row.add("thumbnail", topic.get("imageUrl"));
                row.add("publishTime", topic.get("publishTime"));
                row.addProperty("dateTime", s(topic, "publishTime").substring(0, 10));
                row.addProperty("dateTimeStr", s(topic, "publishTime").substring(5, 10));
                row.addProperty("audioStatus", "0");
                contents.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", "morning");
            data.addProperty("isClientSubscribe", "0");
            data.add("contents", contents);
            return StandInServer.ok(data);
        });
        api("getTopCollect", req -> {
            JsonObject topic = find(server.arr("more/topics"), "id", req.p("id"));
            if (topic == null) return StandInServer.fail("1", "no such topic");
            JsonObject data = new JsonObject();
            data.add("topicExtraInfo", topicInfo(topic));
            data.add("navNodes", navNodes(topic));
            return StandInServer.ok(data);
        });
        api("getVoteTopicNavigation", req -> {
            JsonObject topic = find(server.arr("more/topics"), "id", req.p("pubId"));
            if (topic == null) return StandInServer.fail("1", "no such topic");
            JsonObject info = topicInfo(topic);
            JsonObject vote = new JsonObject();
            vote.addProperty("voteUrl", "/api/column_news?id=" + s(topic, "channelId"));
            vote.addProperty("singleTotalUrl", "/api/column_news?id=" + s(topic, "channelId"));
            vote.addProperty("broadUrl", "/api/column_news?id=" + s(topic, "channelId"));
            vote.addProperty("voteDateStart", s(topic, "publishTime"));
            vote.addProperty("voteDateEnd", "2099-12-31 23:59:59");
            vote.addProperty("showDatetimeToolBar", "0");
            vote.addProperty("showRankToolBar", "0");
            vote.add("openingTheResources", new JsonArray());
            info.add("voteTopicExtraInfo", vote);
            JsonObject data = new JsonObject();
            data.add("topicExtraInfo", info);
            data.add("navNodes", navNodes(topic));
            return StandInServer.ok(data);
        });
        api("getTalkTopicArticles", req -> {
            JsonObject topic = find(server.arr("more/topics"), "id", req.p("id"));
            if (topic == null) return StandInServer.fail("1", "no such topic");
            JsonObject info = new JsonObject();
            info.add("pubId", topic.get("id"));
            info.add("name", topic.get("topicName"));
            info.add("intro", topic.get("desc"));
            info.add("cover", topic.get("imageUrl"));
            info.add("bgImg", topic.get("imageUrl"));
            info.add("newsChannelId", topic.get("channelId"));
            JsonArray news = new JsonArray();
            for (JsonElement item : server.arr("news")) {
                JsonObject article = item.getAsJsonObject();
                if (!s(article, "newsChannelId").equals(s(topic, "channelId"))) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"pubId", "newsType", "title", "commentCount"}) row.add(key, article.get(key));
                row.add("desc", article.get("title"));
                row.add("showTime", article.get("listShowTime"));
                row.add("nickName", article.get("source"));
                row.addProperty("viewType", "1");
                row.add("images", urls("url", s(article, "thumbnail")));
                row.add("videos", new JsonArray());
                news.add(row);
            }
            info.addProperty("quantity", String.valueOf(news.size()));
            JsonObject data = new JsonObject();
            data.add("talkWordInfo", info);
            data.add("talkWordsNews", StandInServer.pageOf(news, req));
            return StandInServer.ok(data);
        });
        // a topic's two sides: the user's side (1 square, 2 back) and the counts of both
        api("getSubjectDiscussion", req -> discussion(req));
        api("submitSubjectDiscussion", req -> {
            JsonObject topic = find(server.arr("more/topics"), "id", req.p("pubId"));
            if (topic == null || !topic.has("square")) return StandInServer.fail("1", "no such discussion");
            synchronized (state) {
                String key = "discussion|" + req.p("pubId") + "|" + server.user(req);
                if (state.values.containsKey(key)) return StandInServer.fail("1", "已参与");
                state.values.put(key, req.p("states"));
                state.counts.merge("discussion" + req.p("states") + "|" + req.p("pubId"), 1, Integer::sum);
            }
            return StandInServer.ok(null);
        });
    }

    private JsonElement discussion(StandInServer.Req req) {
        JsonObject topic = find(server.arr("more/topics"), "id", req.p("pubId"));
        if (topic == null || !topic.has("square")) return StandInServer.fail("1", "no such discussion");
        JsonObject data = new JsonObject();
        synchronized (state) {
            int square = state.counts.getOrDefault("discussion1|" + req.p("pubId"), 0);
            int back = state.counts.getOrDefault("discussion2|" + req.p("pubId"), 0);
            data.add("pubId", topic.get("id"));
            data.add("squareDescribe", topic.get("square"));
            data.add("backDescribe", topic.get("back"));
            data.addProperty("squareSupport", String.valueOf(square));
            data.addProperty("backSupport", String.valueOf(back));
            data.addProperty("participantsNumber", String.valueOf(square + back));
            data.addProperty("supportSquareBackStates", state.values.getOrDefault("discussion|" + req.p("pubId") + "|" + server.user(req), "0"));
        }
        data.add("deadline", topic.get("deadline"));
        data.addProperty("deadlineStates", s(topic, "deadline").compareTo(now()) > 0 ? "1" : "2");
        return StandInServer.ok(data);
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
            if (!server.has("subscribe", req, s(row, "channelId")) || ("bm".equals(which) && !blue) || ("bgf".equals(which) && blue)) continue;
            row.addProperty("followStatus", "1");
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
        }
        server.arr("more/snapshots").forEach(all::add);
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
            JsonObject category = find(server.d("api/getUgcCategory").getAsJsonObject().getAsJsonArray("categoryList"), "id", req.p("category"));
            post.addProperty("channelName", category == null ? "" : s(category, "name"));
            post.addProperty("thumbnail", req.p("files").split(",")[0]);
            post.addProperty("publishTime", now());
            post.addProperty("status", "1");
            synchronized (state) {
                state.list("ugc", server.user(req)).add(0, post);
            }
            return StandInServer.ok(of("id", post.get("pubId")));
        });
        Function<StandInServer.Req, JsonElement> myPosts = req -> {
            String userId = req.p("userId").isEmpty() ? server.user(req) : req.p("userId");
            JsonArray list = new JsonArray();
            synchronized (state) {
                for (JsonObject post : state.list("ugc", userId)) list.add(mine(post));
            }
            return StandInServer.ok(of("ugcList", StandInServer.pageOf(list, req)));
        };
        api("myUgcPublish", myPosts);
        api("getUserPublishingList", myPosts);
        api("delectProduction", req -> {
            synchronized (state) {
                boolean removed = state.list("ugc", server.user(req)).removeIf(post -> s(post, "pubId").equals(req.p("id")));
                return removed ? StandInServer.ok(null) : StandInServer.fail("1", "作品不存在");
            }
        });
        api("getSnapshot", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : snapshots()) {
                JsonObject post = item.getAsJsonObject();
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
            data.addProperty("htmlText", "<p>" + s(post, "content") + "</p>");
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
            tip.addProperty("coverPath", req.p("files").split(",")[0]);
            JsonObject column = find(server.arr("channels"), "id", req.p("boundColumnId"));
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
                        data.add("images", urls("url", s(tip, "coverPath")));
                        data.add("videos", new JsonArray());
                        return StandInServer.ok(data);
                    }
                }
            }
            return StandInServer.fail("1", "no such tip-off");
        });
    }
}
