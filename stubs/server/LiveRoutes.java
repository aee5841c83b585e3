// Part of the backend stand-in: live rooms.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.BackendServer.Fail;

/**
 * An anchor's lives are her account's "lives": {streamId, roomId, token, status (1 live, 0 ended),
 * startedAt, stoppedAt}; at most one is live.
 */
final class LiveRoutes {

    static void register(BackendServer s) {
        startAndStop(s);
        audience(s);
    }

    /** A live's "viewers" (user ids now watching), as the viewers' side leaves them, and "contributions" (user id to gold given in gifts). */
    private static void audience(BackendServer s) {
        s.on("GET", "api/v1/live/onlineUserCount", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("onlineUserCount", MessageRoutes.list(live(r), "viewers").size());
            return data;
        });
        s.on("GET", "vchat/v1/room/user/live/list", r -> {
            JsonArray users = new JsonArray();
            for (JsonElement id : MessageRoutes.list(live(r), "viewers")) users.add(MessageRoutes.user(s, id.getAsLong()));
            JsonObject data = new JsonObject();
            data.add("list", users);
            return data;
        });
        s.on("GET", "vchat/v1/room/user/live/overview", r -> {
            List<Map.Entry<String, JsonElement>> given = new ArrayList<>(MessageRoutes.object(live(r), "contributions").entrySet());
            given.sort((a, b) -> Long.compare(b.getValue().getAsLong(), a.getValue().getAsLong()));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : given) {
                JsonObject row = new JsonObject();
                row.add("user", MessageRoutes.user(s, Long.parseLong(e.getKey())));
                row.add("contribution", e.getValue());
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /** The caller's live of the "streamId" parameter. */
    private static JsonObject live(BackendServer.Req r) {
        String streamId = r.need("streamId");
        for (JsonElement live : MessageRoutes.list(r.account(), "lives")) {
            if (live.getAsJsonObject().get("streamId").getAsString().equals(streamId)) return live.getAsJsonObject();
        }
        throw new Fail(404, "No live " + streamId);
    }

    private static void startAndStop(BackendServer s) {
        s.on("POST", "api/v1/live/start", r -> {
            JsonObject me = r.account();
            JsonElement forbidden = MessageRoutes.object(me, "config").get("liveForbidden");
            if (forbidden == null) forbidden = s.state.getAsJsonObject("userConfig").get("liveForbidden");
            if (forbidden != null && forbidden.getAsBoolean()) throw new Fail(403, "You are not allowed to go live now");
            JsonObject open = open(me);
            if (open != null) end(open);
            long id = s.nextId();
            JsonObject live = new JsonObject();
            live.addProperty("streamId", "live_" + id);
            live.addProperty("roomId", "room_" + id);
            live.addProperty("token", UUID.randomUUID().toString());
            live.addProperty("status", 1);
            live.addProperty("startedAt", BackendServer.now());
            MessageRoutes.list(me, "lives").add(live);
            return live;
        });
        s.on("POST", "api/v1/live/stop", r -> {
            String streamId = r.need("streamId");
            JsonObject open = open(r.account());
            if (open == null || !open.get("streamId").getAsString().equals(streamId)) throw new Fail(404, "No live " + streamId);
            end(open);
            return null;
        });
    }

    static JsonObject open(JsonObject account) {
        for (JsonElement live : MessageRoutes.list(account, "lives")) {
            if (live.getAsJsonObject().get("status").getAsInt() == 1) return live.getAsJsonObject();
        }
        return null;
    }

    /** The account whose live of that stream id is on. */
    static JsonObject anchor(BackendServer s, String streamId) {
        for (JsonElement a : s.state.getAsJsonArray("accounts")) {
            JsonObject open = open(a.getAsJsonObject());
            if (open != null && open.get("streamId").getAsString().equals(streamId)) return a.getAsJsonObject();
        }
        throw new Fail(404, "No live " + streamId);
    }

    private static void end(JsonObject live) {
        live.addProperty("status", 0);
        live.addProperty("stoppedAt", BackendServer.now());
    }
}
