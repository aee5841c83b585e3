// Part of the backend stand-in: login, the current user and the configs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.on("GET", "api/v1/login/checkPhone", r -> {
            JsonObject account = s.findAccount("phone", r.need("phone"));
            JsonObject data = new JsonObject();
            data.addProperty("hasSetPassword", account != null && account.has("password"));
            return data;
        });
        BackendServer.Handler sendCode = r -> {
            s.state.getAsJsonObject("smsCodes").addProperty(r.need("phone"), String.format("%06d", RANDOM.nextInt(1_000_000)));
            return null;
        };
        s.on("POST", "api/v1/login/smsCode", sendCode);
        s.on("POST", "api/v1/user/password/smsCode", sendCode);
        // A forgotten password is set again with the code sent to the phone.
        s.on("POST", "api/v1/user/password", r -> {
            String phone = r.need("phone");
            if (!r.need("code").equals(s.smsCode(phone))) throw new BackendServer.Fail(400, "Wrong verification code");
            JsonObject account = s.findAccount("phone", phone);
            if (account == null) throw new BackendServer.Fail(404, "No account with this phone number");
            s.state.getAsJsonObject("smsCodes").remove(phone);
            account.addProperty("password", r.need("password"));
            return null;
        });
        s.on("POST", "api/v1/login/password", r -> {
            JsonObject account = s.findAccount("phone", r.need("phone"));
            String password = r.need("password");
            if (account == null || !account.has("password") || !password.equals(account.get("password").getAsString())) {
                throw new BackendServer.Fail(400, "Wrong phone number or password");
            }
            return login(account);
        });
        s.on("POST", "api/v1/login/phone", r -> {
            String phone = r.need("phone");
            if (!r.need("code").equals(s.smsCode(phone))) throw new BackendServer.Fail(400, "Wrong verification code");
            s.state.getAsJsonObject("smsCodes").remove(phone);
            JsonObject account = s.findAccount("phone", phone);
            return login(account != null ? account : newAccount(s, "phone", phone));
        });
        s.on("POST", "api/v1/login/google", r -> {
            // The id token stands for the Google account; an unknown one signs up.
            String idToken = r.param("idToken") != null ? r.need("idToken") : r.need("token");
            JsonObject account = s.findAccount("googleId", idToken);
            return login(account != null ? account : newAccount(s, "googleId", idToken));
        });
        s.on("GET", "api/v1/user", r -> {
            JsonObject data = new JsonObject();
            data.add("user", MeRoutes.counted(s, r.account()));
            return data;
        });
        s.on("GET", "api/v1/user/config", r -> {
            JsonObject config = s.state.getAsJsonObject("userConfig").deepCopy();
            for (Map.Entry<String, JsonElement> e : r.account().getAsJsonObject("config").entrySet()) config.add(e.getKey(), e.getValue());
            return config;
        });
        s.on("GET", "api/v1/config/system", r -> s.state.get("systemConfig"));
    }

    /** A new token (the old one stops working) and the IM token, with the user. */
    private static JsonObject login(JsonObject account) {
        account.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        account.addProperty("imToken", UUID.randomUUID().toString().replace("-", ""));
        JsonObject info = new JsonObject();
        info.add("imLoginToken", account.get("imToken"));
        JsonObject data = new JsonObject();
        data.add("token", account.get("token"));
        data.add("user", account.get("user"));
        data.add("info", info);
        return data;
    }

    /** A user with no profile yet (no gender or nickname, not verified) and an empty wallet. */
    private static JsonObject newAccount(BackendServer s, String field, String value) {
        JsonObject user = new JsonObject();
        user.addProperty("id", s.nextId());
        user.addProperty("realPersonVerified", 0);
        user.addProperty("createdAt", BackendServer.now());
        JsonObject wallet = new JsonObject();
        wallet.addProperty("gold", 0);
        wallet.addProperty("availableDiamond", 0.0);
        wallet.addProperty("gem", 0.0);
        JsonObject account = new JsonObject();
        account.addProperty(field, value);
        account.add("token", JsonNull.INSTANCE);
        account.add("user", user);
        account.add("wallet", wallet);
        account.add("config", new JsonObject());
        account.add("gemExchanges", new JsonArray());
        account.add("withdrawals", new JsonArray());
        s.state.getAsJsonArray("accounts").add(account);
        return account;
    }
}
