// Part of the backend stand-in: notices, chat peers, gifts, translation, remarks, reports, call records, settings.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.BackendServer.Fail;

final class MessageRoutes {
    static final int PAGE = 20;
    static final String[] NOTIF_SETTINGS = {"imMessage", "systemMessage", "userFollow", "postLike"};

    static void register(BackendServer s) {
        // Notices: tab 1 interactive, tab 2 system.
        s.on("GET", "api/v1/im/notifData", r -> {
            JsonArray notices = list(r.account(), "notices");
            JsonObject summary = new JsonObject();
            summary.addProperty("unreadCount", unread(notices, 2));
            for (JsonElement n : notices) {
                JsonObject notice = n.getAsJsonObject();
                if (notice.get("tab").getAsInt() != 2) continue;
                summary.add("content", notice.get("content"));
                summary.add("color", notice.get("color"));
                summary.add("updatedAt", notice.get("createdAt"));
            }
            JsonObject data = new JsonObject();
            data.add("systemMessage", summary);
            return data;
        });
        s.on("GET", "api/v1/notif/unreadCount", r -> {
            JsonArray notices = list(r.account(), "notices");
            JsonObject data = new JsonObject();
            data.addProperty("interactiveCount", unread(notices, 1));
            data.addProperty("systemCount", unread(notices, 2));
            data.addProperty("unreadCount", unread(notices, 1) + unread(notices, 2));
            return data;
        });
        s.on("GET", "api/v1/notif/list", r -> {
            int tab = "system".equals(r.need("keyword")) ? 2 : 1;
            JsonArray ofTab = new JsonArray();
            for (JsonElement n : list(r.account(), "notices")) if (n.getAsJsonObject().get("tab").getAsInt() == tab) ofTab.add(n);
            int offset = (Math.max(1, r.intParam("pageNum", 1)) - 1) * PAGE;
            JsonObject page = BackendServer.page(ofTab, offset, PAGE);
            page.addProperty("hasMore", offset + PAGE < ofTab.size());
            return page;
        });
        s.on("POST", "api/v1/notif/markRead", r -> {
            int tab = r.intParam("tab", 0);
            for (JsonElement n : list(r.account(), "notices")) {
                if (n.getAsJsonObject().get("tab").getAsInt() == tab) n.getAsJsonObject().addProperty("read", true);
            }
            return null;
        });

        // The other user of a chat.
        s.on("GET", "api/v1/user/detail", r -> {
            r.account();
            JsonObject data = new JsonObject();
            data.add("user", user(s, Long.parseLong(r.need("id"))));
            return data;
        });
        s.on("POST", "api/v1/user/remark", r -> {
            user(s, Long.parseLong(r.need("toUserId")));
            object(r.account(), "remarks").addProperty(r.need("toUserId"), r.need("remark"));
            return null;
        });
        s.on("POST", "api/v1/user/complaint", r -> {
            user(s, Long.parseLong(r.need("toUserId")));
            JsonObject complaint = new JsonObject();
            complaint.addProperty("toUserId", Long.parseLong(r.need("toUserId")));
            complaint.addProperty("content", r.need("content"));
            complaint.addProperty("createdAt", BackendServer.now());
            list(r.account(), "complaints").add(complaint);
            return null;
        });

        // Gifts: the list, and a gift paid in the sender's gold.
        s.on("GET", "api/v1/gift/list", r -> {
            JsonObject data = new JsonObject();
            JsonArray lucky = new JsonArray();
            for (JsonElement g : s.state.getAsJsonArray("gifts")) if (g.getAsJsonObject().has("lucky")) lucky.add(g);
            data.add("list", s.state.getAsJsonArray("gifts"));
            data.add("luckyGiftList", lucky);
            return data;
        });
        s.on("POST", "api/v1/gift/send", r -> {
            JsonObject account = r.account();
            int giftId = r.intParam("giftId", 0);
            int number = Math.max(1, r.intParam("number", 1));
            JsonObject gift = null;
            for (JsonElement g : s.state.getAsJsonArray("gifts")) if (g.getAsJsonObject().get("id").getAsInt() == giftId) gift = g.getAsJsonObject();
            if (gift == null) throw new Fail(404, "No gift " + giftId);
            // Paid now: the user of a chat, the anchor of a live (and the live's contributions); a call pays its gifts when it ends.
            JsonObject receiver = r.param("callId") != null ? null : r.param("streamId") != null ? LiveRoutes.anchor(s, r.param("streamId"))
                    : r.param("toUserId") != null ? CallRoutes.other(s, r.param("toUserId")) : null;
            JsonObject call = r.param("callId") == null ? null : CallRoutes.call(s, r, r.param("callId"));
            JsonObject wallet = account.getAsJsonObject("wallet");
            int cost = gift.get("value").getAsInt() * number;
            if (cost > wallet.get("gold").getAsInt()) throw new Fail(402, "Not enough gold");
            wallet.addProperty("gold", wallet.get("gold").getAsInt() - cost);
            JsonObject sent = new JsonObject();
            sent.addProperty("giftId", giftId);
            sent.addProperty("number", number);
            for (String to : new String[]{"toUserId", "callId", "postId", "streamId"}) if (r.param(to) != null) sent.addProperty(to, r.param(to));
            sent.addProperty("createdAt", BackendServer.now());
            list(account, "giftsSent").add(sent);
            JsonObject event = new JsonObject();
            event.add("gift", gift);
            event.addProperty("number", number);
            event.add("fromUser", account.get("user"));
            if (receiver != null) {
                double diamond = cost * s.state.get("giftDiamondRate").getAsDouble();
                CallRoutes.credit(receiver, diamond);
                JsonObject received = new JsonObject();
                received.addProperty("giftId", giftId);
                received.addProperty("number", number);
                received.addProperty("diamond", diamond);
                received.addProperty("time", BackendServer.now());
                list(receiver, "giftsReceived").add(received);
                event.addProperty("diamondIncome", diamond);
                if (r.param("streamId") == null) BackendServer.push(receiver.getAsJsonObject("user").get("id").getAsLong(), "gift/receive", event);
            }
            if (r.param("streamId") != null && receiver != null) {
                String from = account.getAsJsonObject("user").get("id").getAsString();
                JsonObject given = object(LiveRoutes.open(receiver), "contributions");
                given.addProperty(from, (given.has(from) ? given.get(from).getAsLong() : 0) + cost);
            }
            if (call != null) {
                event.add("call", call);
                BackendServer.push(CallRoutes.otherSide(call, account), "call/gift", event);
            }
            JsonObject data = new JsonObject();
            data.add("gold", wallet.get("gold"));
            return data;
        });

        // Known phrases in the seed's translations; other text comes back as it is.
        s.on("POST", "api/v1/data/translate", r -> {
            String content = r.need("content");
            JsonElement known = s.state.getAsJsonObject("translations").get(content);
            JsonObject data = new JsonObject();
            data.addProperty("content", known != null ? known.getAsString() : content);
            return data;
        });

        s.on("GET", "api/v1/call/record/list", r -> {
            JsonArray records = new JsonArray();
            for (JsonElement c : list(r.account(), "callRecords")) {
                JsonObject record = new JsonObject();
                record.add("user", user(s, c.getAsJsonObject().get("userId").getAsLong()));
                record.add("call", c.getAsJsonObject().get("call"));
                records.add(record);
            }
            int offset = r.intParam("offset", 0);
            JsonObject page = BackendServer.page(records, offset, PAGE);
            page.addProperty("hasMore", offset + PAGE < records.size());
            return page;
        });

        s.on("GET", "api/v1/setting/serviceLink", r -> {
            r.account();
            JsonObject data = new JsonObject();
            data.add("link", s.state.get("serviceLink"));
            return data;
        });
        s.on("GET", "api/v1/setting/notif", r -> settings(r.account()));
        s.on("POST", "api/v1/setting/notif", r -> {
            JsonObject settings = settings(r.account());
            for (String key : NOTIF_SETTINGS) if (r.param(key) != null) settings.addProperty(key, Boolean.parseBoolean(r.param(key)));
            return settings;
        });
    }

    /** The user of an account, or 404. */
    static JsonElement user(BackendServer s, long id) {
        JsonObject account = s.account(id);
        if (account == null) throw new Fail(404, "No user " + id);
        return account.get("user");
    }

    static JsonArray list(JsonObject account, String name) {
        if (!account.has(name)) account.add(name, new JsonArray());
        return account.getAsJsonArray(name);
    }

    static JsonObject object(JsonObject account, String name) {
        if (!account.has(name)) account.add(name, new JsonObject());
        return account.getAsJsonObject(name);
    }

    /** Every kind of notice is on until the user turns it off. */
    static JsonObject settings(JsonObject account) {
        JsonObject settings = object(account, "notifSettings");
        for (String key : NOTIF_SETTINGS) if (!settings.has(key)) settings.addProperty(key, true);
        return settings;
    }

    static int unread(JsonArray notices, int tab) {
        int n = 0;
        for (JsonElement e : notices) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.get("tab").getAsInt() == tab && !notice.get("read").getAsBoolean()) n++;
        }
        return n;
    }
}
