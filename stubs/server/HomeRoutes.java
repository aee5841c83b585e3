// Part of the backend stand-in: home and tasks (anchor tasks, sign-in, recommended users, posts, on-duty),
// the main screen's reports (metrics, device, logs), version check and penalty rules.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import server.BackendServer.Fail;

final class HomeRoutes {
    static final int PAGE = 20;

    static void register(BackendServer s) {
        s.on("GET", "api/v1/anchorTask/info", r -> taskDetail(tasks(s, r.account())));
        s.on("POST", "api/v1/user/signIn", r -> {
            JsonObject account = r.account();
            JsonObject week = copied(s, account, "signIn", "signInWeek");
            int today = week.get("todayIndex").getAsInt();
            JsonArray checkIns = week.getAsJsonArray("checkInList");
            if (checkIns.get(today).getAsInt() == 1) throw new Fail(400, "Already signed in today");
            checkIns.set(today, new com.google.gson.JsonPrimitive(1));
            JsonObject wallet = account.getAsJsonObject("wallet");
            wallet.addProperty("gold", wallet.get("gold").getAsInt() + week.getAsJsonArray("goldList").get(today).getAsInt());
            return week;
        });

        s.on("GET", "api/v1/user/recommendList", r -> {
            JsonArray greeted = MessageRoutes.list(r.account(), "greeted");
            JsonArray men = new JsonArray();
            for (JsonElement a : s.state.getAsJsonArray("accounts")) {
                JsonObject user = a.getAsJsonObject().getAsJsonObject("user").deepCopy();
                if (!"M".equals(user.has("gender") ? user.get("gender").getAsString() : null)) continue;
                user.addProperty("greeted", greeted.contains(user.get("id")));
                JsonObject item = new JsonObject();
                item.add("user", user);
                men.add(item);
            }
            return page(men, r.intParam("offset", 0), true);
        });
        s.on("POST", "api/v1/greeting/toUser", r -> {
            long to = Long.parseLong(r.need("toUserId"));
            MessageRoutes.user(s, to);
            JsonArray greeted = MessageRoutes.list(r.account(), "greeted");
            if (!greeted.contains(new com.google.gson.JsonPrimitive(to))) greeted.add(to);
            return null;
        });

        s.on("GET", "api/v1/post/recommendList", r -> {
            long me = r.account().getAsJsonObject("user").get("id").getAsLong();
            JsonArray posts = new JsonArray();
            for (JsonElement e : s.state.getAsJsonArray("posts")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("user", MessageRoutes.user(s, p.get("userId").getAsLong()));
                item.add("itemType", p.get("itemType"));
                item.add("images", p.get("images"));
                item.addProperty("liked", p.getAsJsonArray("likedBy").contains(new com.google.gson.JsonPrimitive(me)) ? 1 : 0);
                JsonObject post = new JsonObject();
                post.add("id", p.get("id"));
                post.add("content", p.get("content"));
                post.addProperty("likeCount", p.getAsJsonArray("likedBy").size());
                item.add("post", post);
                posts.add(item);
            }
            return page(posts, r.intParam("offset", 0), false);
        });
        s.on("POST", "api/v1/post/like", r -> like(s, r, true));
        s.on("DELETE", "api/v1/post/like", r -> like(s, r, false));
        s.on("POST", "api/v1/post", r -> {
            JsonObject post = new JsonObject();
            post.addProperty("id", s.nextId());
            post.add("userId", r.account().getAsJsonObject("user").get("id"));
            post.addProperty("itemType", "video".equals(r.param("type")) ? "video" : "image");
            post.addProperty("content", r.param("content"));
            JsonArray images = new JsonArray();
            for (String key : r.param("images") == null || r.param("images").isEmpty() ? new String[0] : r.param("images").split(",")) {
                if (!s.state.getAsJsonObject("files").has(key)) throw new Fail(400, "Not uploaded: " + key);
                JsonObject image = new JsonObject();
                image.addProperty("image", s.fileUrl(key));
                image.addProperty("resourcePath", s.fileUrl(key));
                images.add(image);
            }
            post.add("images", images);
            post.add("likedBy", new JsonArray());
            s.state.getAsJsonArray("posts").add(post);
            return post;
        });

        // On duty: going off by hand first asks while the online-minutes rule or the current task is unfinished.
        s.on("POST", "cloud/v1/user/anchor/duty/on", r -> {
            JsonObject duty = MessageRoutes.object(r.account(), "duty");
            duty.addProperty("online", true);
            duty.addProperty("since", System.currentTimeMillis());
            duty.add("diamondAtOn", r.account().getAsJsonObject("wallet").get("availableDiamond"));
            return duty;
        });
        s.on("GET", "cloud/v1/user/anchor/duty/health", r -> {
            JsonObject duty = MessageRoutes.object(r.account(), "duty");
            if (!duty.has("online")) duty.addProperty("online", false);
            duty.addProperty("lastCheckIn", System.currentTimeMillis());
            return duty;
        });
        s.on("POST", "cloud/v1/user/anchor/duty/off", r -> {
            JsonObject account = r.account();
            JsonObject duty = MessageRoutes.object(account, "duty");
            if (!duty.has("online") || !duty.get("online").getAsBoolean()) throw new Fail(400, "Not on duty");
            JsonObject data = new JsonObject();
            JsonObject tasks = tasks(s, account);
            JsonObject onlineRule = rule(tasks, 2, 3);
            JsonObject current = taskDetail(tasks).getAsJsonObject("current");
            if (r.intParam("confirmed", 0) == 0) {
                if (onlineRule != null && left(onlineRule) > 0) {
                    data.addProperty("remainMin", left(onlineRule));
                    return data;
                }
                if (current != null && unfinished(current)) {
                    data.add("loseDiamond", current.get("itemCount"));
                    return data;
                }
            }
            long minutes = (System.currentTimeMillis() - duty.get("since").getAsLong()) / 60000;
            if (onlineRule != null) onlineRule.addProperty("progress", onlineRule.get("progress").getAsInt() + minutes);
            duty.addProperty("online", false);
            duty.addProperty("forced", r.intParam("forced", 0) == 1);
            data.addProperty("onlineMin", minutes);
            double diamond = account.getAsJsonObject("wallet").get("availableDiamond").getAsDouble() - duty.get("diamondAtOn").getAsDouble();
            data.addProperty("diamond", diamond == Math.rint(diamond) ? (Number) (long) diamond : diamond);
            return data;
        });

        s.on("POST", "cloud/v1/call/eve/metric/push", r -> metric(s, r, "callMetrics"));
        s.on("POST", "api/v1/analysis/event/metrics/push", r -> metric(s, r, "events"));
        s.on("POST", "cloud/v1/analysis/event/metrics/push", r -> metric(s, r, "publisherQuality"));
        s.on("POST", "cloud/v1/user/anchor/device/report", r -> {
            JsonObject device = MessageRoutes.object(r.account(), "device");
            device.addProperty("level", r.intParam("level", 0));
            device.addProperty("model", r.need("model"));
            return null;
        });
        s.on("POST", "api/v1/file/temporary/upload", r -> {
            String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.startsWith("multipart/") || !r.body().contains("name=\"file\"")) throw new Fail(400, "No file");
            JsonObject log = new JsonObject();
            log.add("userId", r.account().getAsJsonObject("user").get("id"));
            log.addProperty("size", r.body().length());
            MessageRoutes.list(s.state, "logUploads").add(log);
            return null;
        });
        s.on("GET", "api/v1/setting/update", r -> {
            JsonObject update = s.state.getAsJsonObject("appUpdate").deepCopy();
            String payload = r.exchange.getRequestHeaders().getFirst("Eve-Payload");
            String version = payload == null ? "" : payload.replaceFirst(".*appVersion=([^&]*).*", "$1");
            update.addProperty("latest", compare(version, update.get("version").getAsString()) >= 0);
            return update;
        });
        s.on("GET", "api/v1/anchor/penalty/rules", r -> {
            r.account();
            return s.state.get("penaltyRulesUrl");
        });
    }

    /** The account's tasks, first copied from the template with today's date (GMT+8). */
    static JsonObject tasks(BackendServer s, JsonObject account) {
        boolean fresh = !account.has("tasks");
        JsonObject tasks = copied(s, account, "tasks", "anchorTasks");
        if (fresh) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            for (JsonElement t : tasks.getAsJsonArray("tasks")) t.getAsJsonObject().addProperty("startDate", day.format(new Date()));
        }
        return tasks;
    }

    /** Tasks of type 1 by status: 1 done, 2 missed, 3 running (the current one), 4 to come (more). */
    static JsonObject taskDetail(JsonObject tasks) {
        JsonObject detail = new JsonObject();
        JsonArray more = new JsonArray();
        int[] count = new int[5], amount = new int[5];
        for (JsonElement e : tasks.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("type").getAsInt() != 1) continue;
            int status = task.get("completionStatus").getAsInt();
            count[status]++;
            amount[status] += task.get("itemCount").getAsInt();
            if (status == 3 && !detail.has("current")) detail.add("current", task);
            if (status == 4) more.add(task);
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("completionCount", count[1]);
        stats.addProperty("completionAmount", amount[1]);
        stats.addProperty("unCompletionCount", count[2]);
        stats.addProperty("unCompletionAmount", amount[2]);
        stats.addProperty("stillAbleCount", count[3] + count[4]);
        stats.addProperty("stillAbleAmount", amount[3] + amount[4]);
        detail.add("tasks", tasks.get("tasks"));
        detail.add("more", more);
        detail.add("stats", stats);
        detail.add("anchorScore", tasks.get("anchorScore"));
        return detail;
    }

    static JsonObject rule(JsonObject tasks, int taskType, int ruleType) {
        for (JsonElement t : tasks.getAsJsonArray("tasks")) {
            if (t.getAsJsonObject().get("type").getAsInt() != taskType) continue;
            for (JsonElement rule : t.getAsJsonObject().getAsJsonArray("rules")) {
                if (rule.getAsJsonObject().get("ruleType").getAsInt() == ruleType) return rule.getAsJsonObject();
            }
        }
        return null;
    }

    static int left(JsonObject rule) {
        return Math.max(0, rule.get("ruleValue").getAsInt() - rule.get("progress").getAsInt());
    }

    static boolean unfinished(JsonObject task) {
        for (JsonElement rule : task.getAsJsonArray("rules")) if (left(rule.getAsJsonObject()) > 0) return true;
        return false;
    }

    static JsonObject copied(BackendServer s, JsonObject account, String name, String template) {
        if (!account.has(name)) account.add(name, s.state.get(template).deepCopy());
        return account.getAsJsonObject(name);
    }

    static JsonObject page(JsonArray items, int offset, boolean newestFirst) {
        JsonArray list = new JsonArray();
        for (int i = offset; i < items.size() && list.size() < PAGE; i++) list.add(items.get(newestFirst ? i : items.size() - 1 - i));
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("hasMore", offset + list.size() < items.size());
        return page;
    }

    static Object like(BackendServer s, BackendServer.Req r, boolean like) {
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(r.account().getAsJsonObject("user").get("id").getAsLong());
        for (JsonElement e : s.state.getAsJsonArray("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (!post.get("id").getAsString().equals(r.need("postId"))) continue;
            JsonArray likedBy = post.getAsJsonArray("likedBy");
            if (like && !likedBy.contains(me)) likedBy.add(me);
            if (!like) likedBy.remove(me);
            return null;
        }
        throw new Fail(404, "No post " + r.param("postId"));
    }

    static Object metric(BackendServer s, BackendServer.Req r, String kind) {
        r.account();
        JsonElement event = r.json();
        MessageRoutes.list(s.state, kind).add(event);
        return null;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
