// Part of the backend stand-in: the me page, profiles, grade and bonuses, settings and private pictures.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import server.BackendServer.Fail;

final class MeRoutes {

    static void register(BackendServer s) {
        s.on("GET", "api/v1/anchor/grade", r -> liveGrade(s, r.account()));
        s.on("POST", "api/v1/anchor/task/daily/claim", r -> {
            JsonObject account = r.account();
            JsonObject grade = HomeRoutes.copied(s, account, "grade", "anchorGrade");
            if (!grade.get("canClaim").getAsBoolean()) throw new Fail(400, "Nothing to claim");
            double bonus = grade.get("dailyDiamondBonus").getAsDouble();
            grade.addProperty("canClaim", false);
            int day = grade.get("cDay").getAsInt() + 1;
            grade.addProperty("cDay", day);
            if (milestone(grade, day) != null) grade.addProperty("cCanClaim", true);
            return pay(account, bonus);
        });
        s.on("POST", "api/v1/anchor/task/cDay/claim", r -> {
            JsonObject account = r.account();
            JsonObject grade = HomeRoutes.copied(s, account, "grade", "anchorGrade");
            JsonObject reached = null;
            for (JsonElement t : grade.getAsJsonArray("cTaskList")) {
                JsonObject task = t.getAsJsonObject();
                if (task.get("day").getAsInt() <= grade.get("cDay").getAsInt() && !task.has("claimed")) reached = task;
            }
            if (!grade.get("cCanClaim").getAsBoolean() || reached == null) throw new Fail(400, "Nothing to claim");
            reached.addProperty("claimed", true);
            grade.addProperty("cCanClaim", false);
            return pay(account, reached.get("diamondBonus").getAsDouble());
        });
        s.on("POST", "api/v1/anchor/task/daily/live/claim", r -> {
            JsonObject account = r.account();
            JsonObject grade = liveGrade(s, account);
            if (BackendServer.now().startsWith(grade.get("liveClaimedOn").getAsString())) throw new Fail(400, "Already claimed today");
            if (!grade.get("liveCanClaim").getAsBoolean()) throw new Fail(400, "Nothing to claim");
            grade.addProperty("liveClaimedOn", BackendServer.now().substring(0, 10));
            return pay(account, grade.get("dailyLiveDiamondBonus").getAsDouble());
        });
        s.on("POST", "api/v1/setting/feedback", r -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("content", r.need("content"));
            feedback.addProperty("createdAt", BackendServer.now());
            MessageRoutes.list(r.account(), "feedbacks").add(feedback);
            return null;
        });
        s.on("GET", "api/v1/user/loginMethod", r -> {
            JsonObject account = r.account();
            JsonObject data = new JsonObject();
            data.add("phone", account.get("phone"));
            data.addProperty("google", account.has("googleId"));
            return data;
        });
        s.on("GET", "api/v1/privacy/collection/summaryList", r -> {
            JsonObject data = new JsonObject();
            data.add("list", s.state.get("privacySummary"));
            return data;
        });
        s.on("GET", "cloud/v1/user/upload/img/getToken", r -> {
            long userId = r.account().getAsJsonObject("user").get("id").getAsLong();
            JsonArray tokens = new JsonArray();
            for (JsonElement f : JsonParser.parseString(r.need("files")).getAsJsonArray()) {
                JsonObject token = new JsonObject();
                token.add("fileName", f.getAsJsonObject().get("fileName"));
                token.addProperty("key", r.need("scene") + "/" + userId + "/" + s.nextId());
                token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                MessageRoutes.object(s.state, "uploadTokens").add(token.get("token").getAsString(), token.get("key"));
                tokens.add(token);
            }
            return tokens;
        });
        s.on("POST", "cloud/v1/user/paid/album/upload", r -> {
            JsonArray album = MessageRoutes.list(r.account(), "privatePictures");
            for (String key : formValues(r, "pathList")) {
                if (!MessageRoutes.object(s.state, "files").has(key)) throw new Fail(400, "No uploaded file " + key);
                JsonObject picture = new JsonObject();
                picture.addProperty("id", s.nextId());
                picture.addProperty("path", s.fileUrl(key));
                picture.addProperty("status", 0);
                album.add(picture);
            }
            return null;
        });
        s.on("POST", "cloud/v1/user/paid/album/delete", r -> {
            JsonArray album = MessageRoutes.list(r.account(), "privatePictures");
            long id = Long.parseLong(r.need("id"));
            for (int i = 0; i < album.size(); i++) {
                if (album.get(i).getAsJsonObject().get("id").getAsLong() == id) {
                    album.remove(i);
                    return null;
                }
            }
            throw new Fail(404, "No picture " + id);
        });
        s.on("GET", "cloud/v1/user/paid/album/listMyAlbum", r ->
                BackendServer.page(MessageRoutes.list(r.account(), "privatePictures"), 0, Integer.MAX_VALUE));
        s.on("POST", "api/v1/user/follow", r -> {
            JsonArray following = MessageRoutes.list(r.account(), "following");
            JsonElement id = MessageRoutes.user(s, Long.parseLong(r.need("toUserId"))).getAsJsonObject().get("id");
            if (!following.contains(id)) following.add(id);
            return null;
        });
        s.on("DELETE", "api/v1/user/follow", r -> {
            MessageRoutes.list(r.account(), "following").remove(new JsonPrimitive(Long.parseLong(r.need("toUserId"))));
            return null;
        });
        s.on("POST", "api/v1/user/block", r -> {
            JsonArray blocked = MessageRoutes.list(r.account(), "blocked");
            JsonElement id = MessageRoutes.user(s, Long.parseLong(r.need("toUserId"))).getAsJsonObject().get("id");
            if (!blocked.contains(id)) blocked.add(id);
            return null;
        });
        s.on("GET", "api/v1/user/block/list", r -> users(s, MessageRoutes.list(r.account(), "blocked")));
        s.on("GET", "api/v1/user/follow/followingList", r -> users(s, MessageRoutes.list(r.account(), "following")));
        s.on("GET", "api/v1/user/follow/fansList", r -> users(s, fans(s, r.account())));
        s.on("GET", "api/v1/user/viewedLog", r -> {
            JsonArray visitors = new JsonArray();
            for (JsonElement v : MessageRoutes.list(r.account(), "visitors")) visitors.add(v.getAsJsonObject().get("userId"));
            return users(s, visitors);
        });
        // Events: type 0 is a profile view, which makes the viewer a visitor of that user.
        s.on("POST", "api/v1/event/report", r -> {
            JsonObject account = r.account();
            if (r.intParam("type", -1) == 0) {
                JsonObject viewed = s.account(Long.parseLong(r.need("userId")));
                if (viewed != null && viewed != account) {
                    JsonObject visit = new JsonObject();
                    visit.add("userId", account.getAsJsonObject("user").get("id"));
                    visit.addProperty("createdAt", BackendServer.now());
                    MessageRoutes.list(viewed, "visitors").add(visit);
                }
            }
            return null;
        });
        s.on("GET", "vchat/v1/facade/userCard/getMaxCard", r -> {
            JsonObject me = r.account();
            long id = Long.parseLong(r.need("userId"));
            JsonObject account = s.account(id);
            if (account == null) throw new Fail(404, "No user " + id);
            JsonObject user = counted(s, account);
            user.addProperty("liked", MessageRoutes.list(me, "following").contains(user.get("id")) ? 1 : 0);
            JsonObject card = new JsonObject();
            card.add("user", user);
            card.add("charmLevel", user.get("charmLevel"));
            card.add("wealthLevel", user.get("wealthLevel"));
            JsonArray albums = new JsonArray();
            for (JsonElement image : MessageRoutes.list(account, "album")) albums.add(image.getAsJsonObject().get("image"));
            card.add("albums", albums);
            card.add("activateCard", account.get("activateCard"));
            return card;
        });
        s.on("GET", "api/v1/post/user", r -> {
            r.account();
            JsonArray posts = new JsonArray();
            for (JsonElement p : s.state.getAsJsonArray("posts")) {
                if (p.getAsJsonObject().get("userId").getAsLong() == Long.parseLong(r.need("userId"))) posts.add(p);
            }
            return BackendServer.page(posts, r.intParam("offset", 0), 20);
        });
        s.on("GET", "api/v1/user/postImageList", r -> {
            r.account();
            JsonArray images = new JsonArray();
            for (JsonElement p : s.state.getAsJsonArray("posts")) {
                JsonObject post = p.getAsJsonObject();
                if (post.get("userId").getAsLong() == Long.parseLong(r.need("userId")) && post.has("images")) images.addAll(post.getAsJsonArray("images"));
            }
            JsonObject data = new JsonObject();
            data.add("images", images);
            return data;
        });
        s.on("GET", "api/v1/gift/user/receiveStats", r -> {
            r.account();
            String userId = r.need("userId");
            JsonArray list = new JsonArray();
            for (JsonElement g : s.state.getAsJsonArray("gifts")) {
                JsonObject gift = g.getAsJsonObject();
                int total = 0;
                for (JsonElement a : s.state.getAsJsonArray("accounts")) {
                    for (JsonElement sent : MessageRoutes.list(a.getAsJsonObject(), "giftsSent")) {
                        JsonObject one = sent.getAsJsonObject();
                        if (one.has("toUserId") && one.get("toUserId").getAsString().equals(userId) && one.get("giftId").getAsInt() == gift.get("id").getAsInt()) {
                            total += one.get("number").getAsInt();
                        }
                    }
                }
                if (total == 0) continue;
                JsonObject stat = new JsonObject();
                stat.add("giftId", gift.get("id"));
                stat.add("name", gift.get("name"));
                stat.add("icon", gift.get("icon"));
                stat.addProperty("total", total);
                list.add(stat);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.on("GET", "cloud/v1/call/eve/isSupported", r -> {
            r.account();
            JsonObject target = s.account(Long.parseLong(r.need("userId")));
            JsonObject data = new JsonObject();
            data.addProperty("supported", target != null && !target.getAsJsonObject("config").has("oldCallOnly"));
            return data;
        });
        s.on("GET", "api/v1/user/album", r -> {
            JsonObject data = new JsonObject();
            data.add("images", MessageRoutes.list(r.account(), "album"));
            return data;
        });
        s.on("POST", "api/v1/user/album", r -> {
            String key = r.json().get("image").getAsString();
            if (!MessageRoutes.object(s.state, "files").has(key)) throw new Fail(400, "No uploaded file " + key);
            JsonObject image = new JsonObject();
            image.addProperty("id", s.nextId());
            image.addProperty("image", s.fileUrl(key));
            image.addProperty("largeImage", s.fileUrl(key));
            image.addProperty("status", 0);
            MessageRoutes.list(r.account(), "album").add(image);
            return image;
        });
        s.on("DELETE", "api/v1/user/album", r -> {
            JsonArray album = MessageRoutes.list(r.account(), "album");
            for (int i = 0; i < album.size(); i++) {
                if (album.get(i).getAsJsonObject().get("id").getAsString().equals(r.need("imageId"))) {
                    album.remove(i);
                    return null;
                }
            }
            throw new Fail(404, "No picture " + r.need("imageId"));
        });
        s.on("GET", "api/v1/user/videoIntro/latest", r -> {
            JsonObject intro = r.account().getAsJsonObject("videoIntro");
            if (intro != null) return intro;
            JsonObject none = new JsonObject();
            none.addProperty("status", 0);
            return none;
        });
        s.on("POST", "api/v1/user/videoIntro/submit", r -> {
            String key = r.need("video");
            if (!MessageRoutes.object(s.state, "files").has(key)) throw new Fail(400, "No uploaded file " + key);
            JsonObject intro = new JsonObject();
            intro.addProperty("status", 1);
            intro.addProperty("video", s.fileUrl(key));
            r.account().add("videoIntro", intro);
            return null;
        });
    }

    /** Profile edits (api/v1/user/info without a cover): the fields given replace the user's. */
    static Object editInfo(BackendServer.Req r) {
        JsonObject user = r.account().getAsJsonObject("user");
        user.addProperty("nickname", r.need("nickname"));
        if (r.param("intro") != null) user.addProperty("intro", r.param("intro"));
        for (String number : new String[]{"height", "weight"}) if (r.param(number) != null) user.addProperty(number, r.intParam(number, 0));
        return null;
    }

    /** The user with the counts of its lists: posts, following (likeCount), fans and visitors. */
    static JsonObject counted(BackendServer s, JsonObject account) {
        JsonObject user = account.getAsJsonObject("user").deepCopy();
        int posts = 0;
        for (JsonElement p : s.state.getAsJsonArray("posts")) if (p.getAsJsonObject().get("userId").getAsLong() == user.get("id").getAsLong()) posts++;
        user.addProperty("postCount", posts);
        user.addProperty("likeCount", MessageRoutes.list(account, "following").size());
        user.addProperty("fansCount", fans(s, account).size());
        user.addProperty("viewedCount", MessageRoutes.list(account, "visitors").size());
        return user;
    }

    /** {list: the users of these ids}. */
    private static JsonObject users(BackendServer s, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) list.add(MessageRoutes.user(s, id.getAsLong()));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The ids of the accounts that follow this one. */
    private static JsonArray fans(BackendServer s, JsonObject account) {
        JsonArray fans = new JsonArray();
        JsonElement id = account.getAsJsonObject("user").get("id");
        for (JsonElement a : s.state.getAsJsonArray("accounts")) {
            if (MessageRoutes.list(a.getAsJsonObject(), "following").contains(id)) fans.add(a.getAsJsonObject().getAsJsonObject("user").get("id"));
        }
        return fans;
    }

    /** Every value of a form field that may repeat. */
    private static List<String> formValues(BackendServer.Req r, String name) {
        List<String> values = new ArrayList<>();
        for (String pair : r.body().split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) values.add(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return values;
    }

    /** The cumulative task of that day, if it is one. */
    private static JsonObject milestone(JsonObject grade, int day) {
        for (JsonElement t : grade.getAsJsonArray("cTaskList")) if (t.getAsJsonObject().get("day").getAsInt() == day) return t.getAsJsonObject();
        return null;
    }

    /** The grade, with liveCanClaim: live streaming allowed, the live-stream task met, its bonus not claimed today. */
    private static JsonObject liveGrade(BackendServer s, JsonObject account) {
        JsonObject grade = HomeRoutes.copied(s, account, "grade", "anchorGrade");
        if (!grade.has("liveClaimedOn")) grade.addProperty("liveClaimedOn", "never");
        boolean can = grade.get("canLive").getAsBoolean() && !BackendServer.now().startsWith(grade.get("liveClaimedOn").getAsString());
        for (String task : new String[]{"anchorDailyLive", "anchorDailyLivePeak", "anchorDailyLiveCallCount"}) can &= grade.get(task).getAsInt() >= grade.get(task + "Target").getAsInt();
        grade.addProperty("liveCanClaim", can);
        return grade;
    }

    /** Adds a bonus to the wallet's diamonds: {diamondBonus}. */
    private static JsonObject pay(JsonObject account, double bonus) {
        JsonObject wallet = account.getAsJsonObject("wallet");
        wallet.addProperty("availableDiamond", wallet.get("availableDiamond").getAsDouble() + bonus);
        JsonObject data = new JsonObject();
        data.addProperty("diamondBonus", (int) bonus);
        return data;
    }
}
