// Part of the backend stand-in: calls, requested calls and matches, asking for gifts in a call.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.BackendServer.Fail;
import server.BackendServer.Req;

/**
 * A call is {id, roomId, fromUserId, toUserId, payUserId, type, status (0 ringing, 1 in call, 3 ended,
 * -1 not answered), goldPrice, fromMatch, matchType, pickedUpAt, duration, hangUpType, incomes};
 * a requested call or a match is a call too, its id the request's or match's. The paying side is
 * the one who is not an anchor (gender "F"); the anchor earns per started minute at the rate of the
 * highest duration tier reached, and the diamonds of the gifts sent in the call (giftsSent with its
 * callId). An ended call joins both sides' callRecords. Each step reaches the other side as the IM cloud's
 * push (BackendServer.push) in the form the app reads.
 */
final class CallRoutes {
    private static final int PAGE = 20;

    static void register(BackendServer s) {
        s.on("POST", "api/v1/call/dial", r -> {
            JsonObject me = r.account();
            JsonObject call = newCall(s, me, other(s, r.need("toUserId")), r.intParam("type", 1));
            call.addProperty("fromMatch", r.intParam("fromMatch", 0));
            call.addProperty("matchType", r.intParam("matchType", 0));
            // The called side hears of it; a match as "match/dial" (types 2 and 3) or, older ones, as the matched pick-up.
            int matchType = call.get("fromMatch").getAsInt() == 0 ? -1 : call.get("matchType").getAsInt();
            if (matchType == 2 || matchType == 3) {
                JsonObject match = match(call);
                match.add("goldPrice", call.get("goldPrice"));
                JsonObject dial = BackendServer.one("match", match);
                dial.add("user", me.get("user"));
                BackendServer.push(call.get("toUserId").getAsLong(), "match/dial", BackendServer.one("data", dial));
            } else {
                BackendServer.push(call.get("toUserId").getAsLong(), matchType < 0 ? "call/dial" : "call/pickUp", BackendServer.one("data", sides(s, call)));
            }
            return sides(s, call);
        });
        s.on("POST", "api/v1/call/pickUp", r -> pickUp(s, r, r.need("callId")));
        s.on("POST", "api/v1/match/pickUp", r -> pickUp(s, r, r.need("matchId")));
        s.on("POST", "api/v1/call/hangUp", r -> hangUp(s, call(s, r, r.need("callId")), r.account()));
        s.on("POST", "api/v1/match/hangUp", r -> {
            hangUp(s, call(s, r, r.need("matchId")), r.account());
            return null;
        });
        s.on("GET", "api/v1/call", r -> {
            JsonObject call = call(s, r, r.need("callId"));
            JsonObject data = new JsonObject();
            data.add("call", call);
            data.add("payUserWallet", wallet(s, call));
            return data;
        });
        s.on("GET", "api/v1/call/callPrice", r -> {
            r.account();
            return s.state.get("callPrice");
        });

        // requested calls ("eve") and matches, answered with the call entity
        s.on("POST", "cloud/v1/call/eve/request", r -> {
            JsonObject to = other(s, r.need("toUserId"));
            JsonObject call = newCall(s, r.account(), to, 1);
            call.addProperty("fromMatch", r.intParam("fromMatch", 0));
            call.addProperty("matchType", r.intParam("matchType", 0));
            if (call.get("fromMatch").getAsInt() == 1) BackendServer.push(id(to), "eve_match/request", BackendServer.one("match", match(call)));
            else BackendServer.push(id(to), "call_eve/request", entity(s, call, to));
            return entity(s, call, r.account());
        });
        s.on("POST", "cloud/v1/call/eve/accept", r -> {
            pickUp(s, r, r.need("id"));
            return entity(s, call(s, r, r.need("id")), r.account());
        });
        s.on("POST", "cloud/v1/call/match/accept", r -> {
            pickUp(s, r, r.need("matchId"));
            return entity(s, call(s, r, r.need("matchId")), r.account());
        });
        s.on("POST", "cloud/v1/call/eve/reject", r -> {
            JsonObject call = call(s, r, r.need("id"));
            call.addProperty("rejectReason", r.param("reason"));
            call.addProperty("rejectWindow", r.param("windowType"));
            hangUp(s, call, r.account());
            return null;
        });
        s.on("GET", "cloud/v1/call/eve/statusCode", r -> status(call(s, r, r.need("id"))));
        s.on("GET", "cloud/v1/call/match/status", r -> BackendServer.one("match", match(call(s, r, r.need("matchId")))));

        // gifts of a call
        s.on("GET", "cloud/v1/user/gift/female/list", r -> {
            r.account();
            JsonObject data = new JsonObject();
            JsonArray lucky = new JsonArray();
            for (JsonElement g : s.state.getAsJsonArray("gifts")) if (g.getAsJsonObject().has("lucky")) lucky.add(g);
            data.add("list", s.state.get("gifts"));
            data.add("luckyGiftList", lucky);
            return data;
        });
        s.on("POST", "cloud/v1/user/gift/female/askFor", r -> {
            JsonObject me = r.account();
            JsonObject user = other(s, r.need("userId"));
            JsonObject gift = gift(s, r.intParam("giftId", -1));
            JsonObject ask = new JsonObject();
            ask.add("fromUserId", me.getAsJsonObject("user").get("id"));
            ask.add("gift", gift);
            ask.addProperty("createdAt", BackendServer.now());
            list(user, "giftAsks").add(ask);
            return null;
        });

        s.on("GET", "vchat/v1/facade/userCard/getSmallCard", r -> {
            r.account();
            JsonObject account = other(s, r.need("userId"));
            JsonObject user = account.getAsJsonObject("user");
            JsonObject card = new JsonObject();
            card.add("user", user);
            card.add("wealthLevel", user.get("wealthLevel"));
            card.add("charmLevel", user.get("charmLevel"));
            card.add("activateCard", account.get("activateCard"));
            return card;
        });
    }

    // ---- calls ----

    private static JsonArray calls(BackendServer s) {
        if (!s.state.has("calls")) s.state.add("calls", new JsonArray());
        return s.state.getAsJsonArray("calls");
    }

    private static JsonArray list(JsonObject account, String name) {
        if (!account.has(name)) account.add(name, new JsonArray());
        return account.getAsJsonArray(name);
    }

    private static long id(JsonObject account) {
        return account.getAsJsonObject("user").get("id").getAsLong();
    }

    private static boolean isAnchor(JsonObject account) {
        return "F".equals(account.getAsJsonObject("user").has("gender") ? account.getAsJsonObject("user").get("gender").getAsString() : null);
    }

    static JsonObject other(BackendServer s, String userId) {
        JsonObject account;
        try {
            account = s.account(Long.parseLong(userId));
        } catch (NumberFormatException e) {
            account = null;
        }
        if (account == null) throw new Fail(400, "No user " + userId);
        return account;
    }

    /** A ringing call, refused while either side talks in another one or the payer can't pay a minute. */
    private static JsonObject newCall(BackendServer s, JsonObject from, JsonObject to, int type) {
        if (id(from) == id(to)) throw new Fail(400, "You can't call yourself");
        if (isAnchor(from) == isAnchor(to)) throw new Fail(400, "Calls are between a user and an anchor");
        for (JsonElement e : calls(s)) {
            JsonObject c = e.getAsJsonObject();
            long a = c.get("fromUserId").getAsLong(), b = c.get("toUserId").getAsLong();
            boolean involved = a == id(to) || b == id(to) || a == id(from) || b == id(from);
            if (c.get("status").getAsInt() == 1 && involved) throw new Fail(8010, "Busy in another call");
        }
        JsonObject payer = isAnchor(from) ? to : from;
        int price = s.state.get("callGoldPrice").getAsInt();
        if (payer.getAsJsonObject("wallet").get("gold").getAsInt() < price) throw new Fail(402, "Not enough gold");
        long id = s.nextId();
        JsonObject call = new JsonObject();
        call.addProperty("id", id);
        call.addProperty("roomId", "room" + id);
        call.addProperty("fromUserId", id(from));
        call.addProperty("toUserId", id(to));
        call.addProperty("payUserId", id(payer));
        call.addProperty("type", type);
        call.addProperty("status", 0);
        call.addProperty("goldPrice", price);
        call.addProperty("fromMatch", 0);
        call.addProperty("matchType", 0);
        call.addProperty("duration", 0);
        call.addProperty("hangUpType", 0);
        call.addProperty("createdTime", BackendServer.now());
        calls(s).add(call);
        return call;
    }

    /** The call of that id the caller takes part in. */
    static JsonObject call(BackendServer s, Req r, String callId) {
        long me = id(r.account());
        for (JsonElement e : calls(s)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(callId)) {
                if (c.get("fromUserId").getAsLong() != me && c.get("toUserId").getAsLong() != me) throw new Fail(403, "Not your call");
                return c;
            }
        }
        throw new Fail(400, "No call " + callId);
    }

    /** The id of the call's side that is not this account. */
    static long otherSide(JsonObject call, JsonObject account) {
        long from = call.get("fromUserId").getAsLong();
        return from == id(account) ? call.get("toUserId").getAsLong() : from;
    }

    /** {id, matchType, status} of a match. */
    private static JsonObject match(JsonObject call) {
        JsonObject match = new JsonObject();
        match.add("id", call.get("id"));
        match.add("matchType", call.get("matchType"));
        match.add("status", call.get("status"));
        return match;
    }

    private static JsonObject anchor(BackendServer s, JsonObject call) {
        JsonObject from = s.account(call.get("fromUserId").getAsLong());
        return isAnchor(from) ? from : s.account(call.get("toUserId").getAsLong());
    }

    private static JsonObject wallet(BackendServer s, JsonObject call) {
        JsonObject wallet = new JsonObject();
        wallet.add("userId", call.get("payUserId"));
        wallet.add("gold", s.account(call.get("payUserId").getAsLong()).getAsJsonObject("wallet").get("gold"));
        return wallet;
    }

    /** {call, fromUser, toUser} */
    private static JsonObject sides(BackendServer s, JsonObject call) {
        JsonObject data = new JsonObject();
        data.add("call", call);
        data.add("fromUser", s.account(call.get("fromUserId").getAsLong()).get("user"));
        data.add("toUser", s.account(call.get("toUserId").getAsLong()).get("user"));
        return data;
    }

    /** The called side answers a ringing call: {call, token, fromUser, toUser}. */
    private static JsonObject pickUp(BackendServer s, Req r, String callId) {
        JsonObject call = call(s, r, callId);
        if (call.get("fromUserId").getAsLong() == id(r.account())) throw new Fail(400, "The other side answers");
        if (call.get("status").getAsInt() != 0) throw new Fail(8010, "The call has ended");
        call.addProperty("status", 1);
        call.addProperty("pickedUpAt", System.currentTimeMillis());
        JsonObject caller = sides(s, call);
        caller.addProperty("token", token(call, s.account(call.get("fromUserId").getAsLong())));
        BackendServer.push(call.get("fromUserId").getAsLong(), "call/pickUp", BackendServer.one("data", caller));
        JsonObject data = sides(s, call);
        data.addProperty("token", token(call, r.account()));
        return data;
    }

    private static String token(JsonObject call, JsonObject account) {
        return "rtc-" + call.get("id").getAsString() + "-" + id(account);
    }

    /**
     * Ends the call once: unanswered it is cancelled (hangUpType 1, with the reason the called side is
     * shown) or refused (2); answered it is settled. Answers {call, callDuration, callDiamond, currentDiamond}
     * (the tiers and the rate reached), which the other side is pushed as "call/hangUp".
     */
    private static JsonObject hangUp(BackendServer s, JsonObject call, JsonObject by) {
        JsonObject price = s.state.getAsJsonObject("callPrice");
        JsonArray durations = price.getAsJsonArray("callDuration");
        JsonArray diamonds = price.getAsJsonArray("callDiamond");
        int status = call.get("status").getAsInt();
        if (status == 0) {
            call.addProperty("status", -1);
            call.addProperty("hangUpType", call.get("fromUserId").getAsLong() == id(by) ? 1 : 2);
        } else if (status == 1) {
            long seconds = (System.currentTimeMillis() - call.get("pickedUpAt").getAsLong()) / 1000;
            int rate = diamonds.get(tier(durations, seconds)).getAsInt();
            long minutes = (seconds + 59) / 60;
            JsonObject payer = s.account(call.get("payUserId").getAsLong()).getAsJsonObject("wallet");
            payer.addProperty("gold", Math.max(0, payer.get("gold").getAsInt() - minutes * call.get("goldPrice").getAsInt()));
            call.addProperty("status", 3);
            call.addProperty("duration", seconds);
            call.addProperty("diamondIncome", (double) minutes * rate);
            call.addProperty("giftDiamondIncome", giftDiamonds(s, call));
            if (call.get("fromMatch").getAsInt() == 1) call.addProperty("matchDiamondIncome", s.state.get("matchBonusDiamond").getAsDouble());
            credit(anchor(s, call), minutes * rate + call.get("giftDiamondIncome").getAsDouble()
                    + (call.has("matchDiamondIncome") ? call.get("matchDiamondIncome").getAsDouble() : 0));
        }
        if (status == 0 || status == 1) {
            record(s, call, call.get("fromUserId").getAsLong(), call.get("toUserId").getAsLong(), 0);
            record(s, call, call.get("toUserId").getAsLong(), call.get("fromUserId").getAsLong(), 1);
        }
        JsonObject data = new JsonObject();
        data.add("call", call);
        data.add("callDuration", durations);
        data.add("callDiamond", diamonds);
        data.add("currentDiamond", diamonds.get(tier(durations, call.get("duration").getAsLong())));
        if (call.get("hangUpType").getAsInt() == 1) data.addProperty("reason", by.getAsJsonObject("user").get("nickname").getAsString() + " cancelled the call");
        if (status == 0 || status == 1) BackendServer.push(otherSide(call, by), "call/hangUp", BackendServer.one("data", data));
        return data;
    }

    /** The diamonds of the gifts the payer sent in the call. */
    private static double giftDiamonds(BackendServer s, JsonObject call) {
        double diamonds = 0;
        for (JsonElement e : list(s.account(call.get("payUserId").getAsLong()), "giftsSent")) {
            JsonObject sent = e.getAsJsonObject();
            if (sent.has("callId") && sent.get("callId").getAsString().equals(call.get("id").getAsString())) {
                diamonds += gift(s, sent.get("giftId").getAsInt()).get("value").getAsInt() * sent.get("number").getAsInt()
                        * s.state.get("giftDiamondRate").getAsDouble();
            }
        }
        return diamonds;
    }

    /** The ended call in a side's call records (in 1: the other side called). */
    private static void record(BackendServer s, JsonObject call, long userId, long otherId, int in) {
        JsonObject copy = new JsonObject();
        for (String field : new String[]{"fromMatch", "status", "duration", "hangUpType", "createdTime"}) copy.add(field, call.get(field));
        copy.addProperty("in", in);
        JsonObject record = new JsonObject();
        record.addProperty("userId", otherId);
        record.add("call", copy);
        list(s.account(userId), "callRecords").add(record);
    }

    /** The highest tier whose duration is reached, 0 below the first. */
    private static int tier(JsonArray durations, long seconds) {
        int index = 0;
        for (int i = 0; i < durations.size(); i++) if (seconds >= durations.get(i).getAsLong()) index = i;
        return index;
    }

    static void credit(JsonObject account, double diamonds) {
        add(account.getAsJsonObject("wallet"), "availableDiamond", diamonds);
    }

    private static void add(JsonObject object, String field, double amount) {
        object.addProperty(field, (object.has(field) ? object.get(field).getAsDouble() : 0) + amount);
    }

    /** {status}: 0 while the request still rings, else the call's status. */
    private static JsonObject status(JsonObject call) {
        JsonObject data = new JsonObject();
        data.add("status", call.get("status"));
        return data;
    }

    /** The requested call as the anchor's app sees it, with the caller's room token. */
    private static JsonObject entity(BackendServer s, JsonObject call, JsonObject me) {
        JsonObject eve = new JsonObject();
        eve.add("id", call.get("id"));
        eve.add("createdAt", call.get("createdTime"));
        JsonObject settlement = new JsonObject();
        settlement.add("callDuration", s.state.getAsJsonObject("callPrice").get("callDuration"));
        settlement.add("callDiamond", s.state.getAsJsonObject("callPrice").get("callDiamond"));
        settlement.add("currentDiamond", s.state.getAsJsonObject("callPrice").getAsJsonArray("callDiamond").get(0));
        JsonObject rtc = new JsonObject();
        rtc.add("roomId", call.get("roomId"));
        rtc.addProperty("token", token(call, me));
        JsonObject properties = new JsonObject();
        properties.add("chatHiddenSeconds", s.state.get("chatHiddenSeconds"));
        JsonObject anchor = anchor(s, call);
        JsonObject player = s.account(call.get("payUserId").getAsLong());
        JsonObject data = new JsonObject();
        data.add("eveRecord", eve);
        data.add("settlementInfo", settlement);
        data.add("playerUser", player.get("user"));
        data.add("anchorUser", anchor.get("user"));
        data.add("rtcInfo", rtc);
        data.add("rtcConfig", new JsonObject());
        data.add("properties", properties);
        return data;
    }

    private static JsonObject gift(BackendServer s, int giftId) {
        for (JsonElement g : s.state.getAsJsonArray("gifts")) {
            if (g.getAsJsonObject().get("id").getAsInt() == giftId) return g.getAsJsonObject();
        }
        throw new Fail(400, "No gift " + giftId);
    }
}
