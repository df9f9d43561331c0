/* Part of the stub backend (see StubServer): what each path of apis/ApiInterface does. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static stubserver.StubServer.list;
import static stubserver.StubServer.message;

public class Routes {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** Paths that need no token. */
    static JsonObject open(StubServer server, String path, Request request) {
        switch (path) {
            case "guard/login": {
                JsonObject user = server.user(request.get("username"));
                if (user == null || !user.get("password").getAsString().equals(request.get("password"))) {
                    return message(false, "Invalid user name or password");
                }
                JsonObject data = user.deepCopy();
                data.remove("password");
                data.addProperty("token", server.newToken(user));
                JsonObject answer = message(true, "Login successful");
                answer.add("data", data);
                return answer;
            }
            case "guard/forgot_passowrd":
                return server.user(request.get("username")) == null
                        ? message(false, "No user with this user name")
                        : message(true, "A new password has been sent to your email");
            case "privacy": {
                JsonObject answer = message(true, "Success");
                answer.addProperty("data", server.data.get("privacy").getAsString());
                return answer;
            }
        }
        return null;
    }

    /** Paths that need the token of a signed-in user. */
    static JsonObject signedIn(StubServer server, String path, Request request, JsonObject user) {
        switch (path) {
            case "guard/changepassowrd":
                if (!user.get("password").getAsString().equals(request.get("old_password"))) {
                    return message(false, "Old password is wrong");
                }
                if (request.get("new_password").length() < 5) {
                    return message(false, "New password is too short");
                }
                user.addProperty("password", request.get("new_password"));
                user.addProperty("first_login", false);
                return message(true, "Password changed");
            case "duty/duty_list": {
                JsonArray duties = new JsonArray();
                for (JsonElement duty : server.data.getAsJsonArray("duties")) {
                    JsonObject d = duty.getAsJsonObject();
                    if (d.get("guard_id").getAsString().equals(id(user)) && !d.has("declined")) {
                        duties.add(dutyRow(server, d));
                    }
                }
                return list(duties, "No duty found");
            }
            case "duty/duty_accept": {
                JsonObject duty = guardDuty(server, user, request.get("site_id"), request.get("shift_id"));
                if (duty == null || duty.get("duty_start").getAsBoolean()) {
                    return message(false, "No such duty to answer");
                }
                if (request.get("status").equals("1")) {
                    duty.addProperty("accept_guard", true);
                    return message(true, "Duty accepted");
                }
                duty.addProperty("declined", true);
                return message(true, "Duty declined");
            }
            case "duty/duty_start": {
                JsonObject duty = guardDuty(server, user, request.get("site_id"), request.get("shift_id"));
                if (duty == null || !duty.get("accept_guard").getAsBoolean() || duty.get("duty_start").getAsBoolean()) {
                    return message(false, "This duty can't be started");
                }
                JsonObject shift = find(server.data.getAsJsonArray("shifts"), "shift_id", duty.get("shift_id").getAsString());
                LocalDateTime now = LocalDateTime.now();
                duty.addProperty("duty_start", true);
                duty.addProperty("started_at", now.format(DATE_TIME));
                duty.addProperty("late", now.isAfter(LocalDateTime.parse(duty.get("start_date").getAsString() + " " + shift.get("start_time").getAsString(), DATE_TIME)));
                duty.addProperty("start_latitude", request.get("current_latitude"));
                duty.addProperty("start_longitude", request.get("current_longitude"));
                return message(true, "Duty started");
            }
            case "duty/duty_end": {
                JsonObject duty = find(server.data.getAsJsonArray("duties"), "duty_id", request.get("duty_id"));
                if (duty == null || !duty.get("guard_id").getAsString().equals(id(user)) || !duty.get("duty_start").getAsBoolean() || duty.get("is_finish").getAsBoolean()) {
                    return message(false, "This duty can't be ended");
                }
                duty.addProperty("is_finish", true);
                duty.addProperty("ended_at", LocalDateTime.now().format(DATE_TIME));
                return message(true, "Duty ended");
            }
            case "guard/location":
                user.addProperty("latitude", request.get("latitude"));
                user.addProperty("longitude", request.get("longitude"));
                return message(true, "Location updated");
        }
        return null;
    }

    /** The entry of the weather table nearest to the asked place. */
    static JsonObject weather(StubServer server, Request request) {
        double lat = Double.parseDouble(request.query.get("lat"));
        double lon = Double.parseDouble(request.query.get("lon"));
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement entry : server.data.getAsJsonArray("weather")) {
            JsonObject w = entry.getAsJsonObject();
            double distance = Math.hypot(w.get("lat").getAsDouble() - lat, w.get("lon").getAsDouble() - lon);
            if (distance < best) {
                best = distance;
                nearest = w;
            }
        }
        JsonObject weather = new JsonObject();
        weather.add("description", nearest.get("description"));
        weather.add("icon", nearest.get("icon"));
        JsonArray weathers = new JsonArray();
        weathers.add(weather);
        JsonObject answer = new JsonObject();
        answer.add("weather", weathers);
        return answer;
    }

    static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    /** The signed-in guard's duty at that site and shift, not declined nor finished. */
    static JsonObject guardDuty(StubServer server, JsonObject user, String siteId, String shiftId) {
        for (JsonElement duty : server.data.getAsJsonArray("duties")) {
            JsonObject d = duty.getAsJsonObject();
            if (d.get("guard_id").getAsString().equals(id(user)) && d.get("site_id").getAsString().equals(siteId)
                    && d.get("shift_id").getAsString().equals(shiftId) && !d.has("declined") && !d.get("is_finish").getAsBoolean()) {
                return d;
            }
        }
        return null;
    }

    /** A duty with its site and shift, as DutyModelData reads it. */
    static JsonObject dutyRow(StubServer server, JsonObject duty) {
        JsonObject row = duty.deepCopy();
        JsonObject site = find(server.data.getAsJsonArray("sites"), "site_id", duty.get("site_id").getAsString());
        JsonObject shift = find(server.data.getAsJsonArray("shifts"), "shift_id", duty.get("shift_id").getAsString());
        for (String key : new String[]{"site_name", "site_address", "site_latitude", "site_longitude", "site_radius", "site_pic"}) {
            row.add(key, site.get(key));
        }
        row.add("start_time", shift.get("start_time"));
        row.add("end_time", shift.get("end_time"));
        row.add("assign_guard", duty.get("guard_id"));
        row.add("add_date", duty.get("start_date"));
        return row;
    }

    public static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
