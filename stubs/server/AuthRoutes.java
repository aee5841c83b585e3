// Part of the backend stand-in: profile setup, real-person verification, cover review and file storage.
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer.Fail;

final class AuthRoutes {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    static void register(BackendServer s) {
        s.on("POST", "api/v1/user/fillInfo", r -> {
            JsonObject user = r.account().getAsJsonObject("user");
            String gender = r.need("gender");
            if (!gender.equals("M") && !gender.equals("F")) throw new Fail(400, "Choose a gender");
            user.addProperty("gender", gender);
            user.addProperty("nickname", r.need("nickname"));
            for (String field : new String[]{"avatar", "birthday", "inviteCode"}) {
                if (r.param(field) != null && !r.param(field).isEmpty()) user.addProperty(field, field.equals("avatar") && obj(s, "files").has(r.param(field)) ? s.fileUrl(r.param(field)) : r.param(field));
            }
            JsonObject data = new JsonObject();
            data.add("user", user);
            return data;
        });
        s.on("GET", "api/v1/user/verification/status", r -> {
            JsonObject data = new JsonObject();
            data.add("realPerson", realPerson(r.account()));
            return data;
        });
        s.on("POST", "api/v1/user/verification/realPerson", r -> {
            JsonObject account = r.account();
            int status = realPerson(account).get("status").getAsInt();
            if (status == 1 || status == 2) throw new Fail(400, status == 1 ? "Already in review" : "Already verified");
            JsonObject submitted = new JsonObject();
            submitted.addProperty("status", 1);
            for (String field : new String[]{"selfie", "cover"}) {
                String key = r.need(field);
                if (!obj(s, "files").has(key)) throw new Fail(400, "No uploaded file " + key);
                submitted.addProperty(field, key);
            }
            submitted.addProperty("nickname", r.need("nickname"));
            submitted.addProperty("intro", r.param("intro"));
            account.add("realPerson", submitted);
            return null;
        });
        s.on("GET", "api/v1/user/info/status", r -> {
            JsonObject data = new JsonObject();
            data.add("portrait", r.account().get("portrait"));
            data.add("avatar", r.account().get("avatar"));
            return data;
        });
        // A new cover (portrait) or avatar waits for review; other fields are the profile's.
        s.on("POST", "api/v1/user/info", r -> {
            String field = r.param("portrait") != null ? "portrait" : "avatar";
            if (r.param(field) == null) return MeRoutes.editInfo(r);
            JsonObject account = r.account();
            String key = r.need(field);
            if (!obj(s, "files").has(key)) throw new Fail(400, "No uploaded file " + key);
            JsonObject portrait = new JsonObject();
            portrait.addProperty("authStatus", 0);
            portrait.addProperty("url", s.fileUrl(key));
            account.add(field, portrait);
            return null;
        });
        // The upload token names the key the stored file gets; the storage takes the file with it.
        s.on("POST", "api/v1/file/upload", r -> {
            long userId = r.account().getAsJsonObject("user").get("id").getAsLong();
            String token = UUID.randomUUID().toString().replace("-", "");
            String key = (r.param("scene") == null ? "file" : r.param("scene")) + "/" + userId + "/" + s.nextId();
            obj(s, "uploadTokens").addProperty(token, key);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            data.addProperty("key", key);
            return data;
        });
        s.on("POST", "upload", r -> {
            String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
            String boundary = type == null ? null : type.replaceFirst(".*boundary=", "");
            if (boundary == null || boundary.equals(type)) throw new Fail(400, "Not a multipart upload");
            JsonObject parts = new JsonObject();
            String bytes = null; // the file's bytes, one char each
            for (String part : new String(r.raw(), StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (!m.find()) continue;
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                if (m.group(2) != null) bytes = content; else parts.addProperty(m.group(1), content);
            }
            String token = parts.has("token") ? parts.get("token").getAsString() : "";
            if (!obj(s, "uploadTokens").has(token)) throw new Fail(401, "Bad upload token");
            if (bytes == null) throw new Fail(400, "No file");
            String key = parts.has("key") && !parts.get("key").getAsString().isEmpty() ? parts.get("key").getAsString()
                    : obj(s, "uploadTokens").get(token).getAsString();
            obj(s, "uploadTokens").remove(token);
            JsonObject file = new JsonObject();
            file.addProperty("size", bytes.length());
            file.addProperty("bytes", Base64.getEncoder().encodeToString(bytes.getBytes(StandardCharsets.ISO_8859_1)));
            obj(s, "files").add(key, file);
            JsonObject data = new JsonObject();
            data.addProperty("key", key);
            return data;
        });
    }

    /** The account's verification: its submission, or status 2 for a verified user and 0 for none. */
    private static JsonObject realPerson(JsonObject account) {
        if (account.has("realPerson")) return account.getAsJsonObject("realPerson");
        JsonObject none = new JsonObject();
        none.addProperty("status", account.getAsJsonObject("user").get("realPersonVerified").getAsInt() == 1 ? 2 : 0);
        return none;
    }

    /** A map kept in the state (uploadTokens: token to key; files: stored key to its size and bytes in base64, served at BackendServer.fileUrl). */
    private static JsonObject obj(BackendServer s, String name) {
        if (!s.state.has(name)) s.state.add(name, new JsonObject());
        return s.state.getAsJsonObject(name);
    }
}
