// Part of the backend stand-in: wallet, income, gems to diamonds, withdrawals.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.BackendServer.Fail;

final class WalletRoutes {
    static final int PAGE = 20;

    static void register(BackendServer s) {
        s.on("GET", "api/v1/wallet", r -> {
            JsonObject data = new JsonObject();
            data.add("wallet", r.account().get("wallet"));
            return data;
        });
        s.on("GET", "api/v1/wallet/income", r -> {
            JsonObject data = new JsonObject();
            data.add("gemBalance", r.account().getAsJsonObject("wallet").get("gem"));
            return data;
        });
        s.on("GET", "api/v1/wallet/income/gem/exchangeV2/config", r -> {
            r.account();
            return s.state.get("exchangeRate");
        });
        s.on("POST", "api/v1/wallet/income/gem/exchangeV2", r -> {
            JsonObject account = r.account();
            JsonObject wallet = account.getAsJsonObject("wallet");
            JsonObject rate = s.state.getAsJsonObject("exchangeRate");
            int threshold = rate.has("exchangeThreshold") ? rate.get("exchangeThreshold").getAsInt() : 1; // none set: any whole amount
            int gems = r.intParam("gemAmount", 0);
            if (gems < threshold || gems % threshold != 0) throw new Fail(400, "Exchange a multiple of " + threshold + " gems");
            if (gems > wallet.get("gem").getAsDouble()) throw new Fail(400, "Not enough gems");
            double diamonds = (double) gems * rate.get("diamondAmount").getAsInt() / rate.get("gemAmount").getAsInt();
            wallet.addProperty("gem", wallet.get("gem").getAsDouble() - gems);
            wallet.addProperty("availableDiamond", wallet.get("availableDiamond").getAsDouble() + diamonds);
            JsonObject record = new JsonObject();
            record.addProperty("id", s.nextId());
            record.addProperty("gemAmount", gems);
            record.addProperty("diamondAmount", diamonds);
            record.addProperty("createdAt", BackendServer.now());
            account.getAsJsonArray("gemExchanges").add(record);
            JsonObject data = new JsonObject();
            data.addProperty("diamondAmount", diamonds);
            data.add("gemBalance", wallet.get("gem"));
            return data;
        });
        s.on("GET", "api/v1/wallet/income/gem/exchangeList", r ->
                BackendServer.page(r.account().getAsJsonArray("gemExchanges"), 0, Integer.MAX_VALUE));
        s.on("GET", "api/v1/withdrawDiamond/config", r -> {
            JsonObject data = s.state.getAsJsonObject("withdrawConfig").deepCopy();
            data.add("diamondBalance", r.account().getAsJsonObject("wallet").get("availableDiamond"));
            return data;
        });
        s.on("POST", "api/v1/withdrawDiamond/withdraw", r -> {
            JsonObject account = r.account();
            JsonObject wallet = account.getAsJsonObject("wallet");
            JsonObject config = s.state.getAsJsonObject("withdrawConfig");
            int amount = r.intParam("withdrawDiamond", 0);
            JsonArray amounts = config.getAsJsonArray("amounts");
            int index = -1;
            for (int i = 0; i < amounts.size(); i++) if (amounts.get(i).getAsInt() == amount) index = i;
            if (index < 0) throw new Fail(400, "Not a withdrawal amount: " + amount);
            if (amount > wallet.get("availableDiamond").getAsDouble()) throw new Fail(400, "Not enough diamonds");
            wallet.addProperty("availableDiamond", wallet.get("availableDiamond").getAsDouble() - amount);
            JsonObject record = new JsonObject();
            record.addProperty("id", s.nextId());
            record.addProperty("diamond", amount);
            record.addProperty("commissionDiamond", config.getAsJsonArray("commissionFees").get(index).getAsInt());
            record.addProperty("status", 0);
            record.addProperty("createdAt", BackendServer.now());
            account.getAsJsonArray("withdrawals").add(record);
            return null;
        });
        // The diamond log of the days startDate to endDate: the host's call and gift income and her withdrawals.
        s.on("GET", "api/v1/wallet/log/diamond", r -> {
            JsonObject account = r.account();
            long me = account.getAsJsonObject("user").get("id").getAsLong();
            String from = r.need("startDate"), to = r.need("endDate");
            double call = 0, gift = 0, withdrawal = 0;
            for (JsonElement e : MessageRoutes.list(s.state, "calls")) {
                JsonObject c = e.getAsJsonObject();
                boolean earned = c.has("diamondIncome") && c.get("payUserId").getAsLong() != me
                        && (c.get("fromUserId").getAsLong() == me || c.get("toUserId").getAsLong() == me);
                if (earned && within(c, "createdTime", from, to)) {
                    call += c.get("diamondIncome").getAsDouble() + (c.has("matchDiamondIncome") ? c.get("matchDiamondIncome").getAsDouble() : 0);
                    gift += c.get("giftDiamondIncome").getAsDouble();
                }
            }
            for (JsonElement e : MessageRoutes.list(account, "giftsReceived")) if (within(e.getAsJsonObject(), "time", from, to)) gift += e.getAsJsonObject().get("diamond").getAsDouble();
            for (JsonElement e : account.getAsJsonArray("withdrawals")) if (within(e.getAsJsonObject(), "createdAt", from, to)) withdrawal += e.getAsJsonObject().get("diamond").getAsDouble();
            JsonObject data = new JsonObject();
            data.addProperty("callIncome", call);
            data.addProperty("giftIncome", gift);
            data.addProperty("totalIncome", call + gift);
            data.addProperty("withdrawal", withdrawal);
            return data;
        });
        s.on("GET", "api/v1/withdrawDiamond/list", r ->
                BackendServer.page(r.account().getAsJsonArray("withdrawals"), r.intParam("offset", 0), PAGE));
    }

    /** Whether the record's time (yyyy-MM-dd HH:mm:ss) falls on one of the days from to to. */
    private static boolean within(JsonObject record, String field, String from, String to) {
        String day = record.get(field).getAsString().substring(0, 10);
        return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
    }
}
