/* Part of the stub backend (see StubServer): what each path of apis/ApiInterface does; Reports has the report, visitor, supervisor and salesman paths. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.list;
import static stubserver.StubServer.message;

public class Routes {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] PERSONAL = {"first_name", "middle_name", "last_name", "email", "mobile_number", "address", "profile_image"};
    static final String[] SITE = {"site_id", "site_name", "site_address", "site_latitude", "site_longitude", "site_radius", "site_pic"};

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
                return message(true, "Login successful", data);
            }
            case "guard/forgot_passowrd":
                return server.user(request.get("username")) == null
                        ? message(false, "No user with this user name")
                        : message(true, "A new password has been sent to your email");
            case "privacy":
                return message(true, "Success", server.data.get("privacy"));
        }
        return null;
    }

    /** Paths that need the token of a signed-in user. */
    static JsonObject signedIn(StubServer server, String path, Request request, JsonObject user) {
        if (path.startsWith("duty/site_details/")) {
            String[] ids = path.substring("duty/site_details/".length()).split("/");
            return siteDetails(server, ids[0], ids.length > 1 ? ids[1] : "");
        }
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
                for (JsonObject duty : duties(server, id(user))) {
                    duties.add(dutyRow(server, duty));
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
            case "notification": {
                JsonArray items = new JsonArray();
                for (JsonElement item : server.table("notifications")) {
                    if (item.getAsJsonObject().get("user_id").getAsString().equals(id(user))) {
                        items.add(copy(item.getAsJsonObject(), "title", "message", "add_date"));
                    }
                }
                return list(items, "No notification found");
            }
            case "history/get_calendar": {
                int month = Integer.parseInt(request.get("month").trim());
                int year = Integer.parseInt(request.get("year").trim());
                List<String> dates = new ArrayList<>();
                for (JsonObject duty : duties(server, guardId(request, user))) {
                    LocalDate start = LocalDate.parse(duty.get("start_date").getAsString());
                    if (start.getMonthValue() == month && start.getYear() == year) {
                        dates.add(start.toString());
                    }
                }
                dates.sort(null);
                JsonArray data = new JsonArray();
                dates.forEach(data::add);
                return message(true, "Success", data);
            }
            case "history/get_shift_site": {
                String[] month = request.get("month").trim().split("-");
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject duty : duties(server, guardId(request, user))) {
                    LocalDate start = LocalDate.parse(duty.get("start_date").getAsString());
                    if (start.getYear() == Integer.parseInt(month[0]) && start.getMonthValue() == Integer.parseInt(month[1])) {
                        JsonObject item = copy(site(server, duty.get("site_id").getAsString()), "site_id", "site_name", "site_address", "site_pic");
                        item.add("add_date", duty.get("start_date"));
                        item.add("accept", duty.get("accept_guard"));
                        items.add(item);
                    }
                }
                items.sort(Comparator.comparing(item -> item.get("add_date").getAsString()));
                return message(true, "Success", array(items));
            }
            case "feedback/save_feedback": {
                if (request.get("message").isBlank()) {
                    return message(false, "Message is empty");
                }
                JsonObject feedback = new JsonObject();
                feedback.addProperty("user_id", id(user));
                feedback.addProperty("user_type", request.get("user_type").isEmpty() ? user.get("user_type").getAsString() : request.get("user_type"));
                feedback.addProperty("message", request.get("message"));
                server.table("feedback").add(feedback);
                return message(true, "Thanks for your feedback");
            }
            case "guard/profile_new": {
                JsonObject profile = new JsonObject();
                profile.addProperty("guard_id", id(user));
                profile.add("personal", copy(user, PERSONAL));
                return message(true, "Success", profile);
            }
            case "guard/profile_update": {
                JsonElement personal = request.json.get("personal");
                if (personal != null && personal.isJsonObject()) {
                    for (String key : PERSONAL) {
                        JsonElement value = personal.getAsJsonObject().get(key);
                        if (!key.equals("profile_image") && value != null && !value.isJsonNull()) {
                            user.addProperty(key, value.getAsString());
                        }
                    }
                }
                return message(true, "Profile updated");
            }
            case "guard/picupdate": {
                if (request.files.isEmpty()) {
                    return message(false, "No picture");
                }
                String url = server.upload(request.files.get(0).getValue());
                user.addProperty("profile_image", url);
                JsonObject answer = message(true, "Profile picture updated");
                answer.addProperty("profile_image", url);
                return answer;
            }
            case "site/guard_timesheet": {
                String from = request.get("start_date").trim();
                String to = request.get("end_date").trim();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject duty : duties(server, guardId(request, user))) {
                    if (duty.has("started_at") && duty.has("ended_at")) {
                        String started = duty.get("started_at").getAsString();
                        String date = started.substring(0, 10);
                        if (date.compareTo(from) >= 0 && (to.isEmpty() || date.compareTo(to) <= 0)) {
                            JsonObject row = new JsonObject();
                            row.addProperty("date", date);
                            row.addProperty("start_time", started.substring(11));
                            row.addProperty("end_time", duty.get("ended_at").getAsString().substring(11));
                            rows.add(row);
                        }
                    }
                }
                rows.sort(Comparator.comparing((JsonObject row) -> row.get("date").getAsString()).thenComparing(row -> row.get("start_time").getAsString()));
                return list(array(rows), "No timesheet found");
            }
        }
        return Reports.signedIn(server, path, request, user);
    }

    /** duty/site_details/{siteId}/{shiftId}: the site with its shift, managers and job duties. */
    static JsonObject siteDetails(StubServer server, String siteId, String shiftId) {
        JsonObject site = site(server, siteId);
        if (site == null) {
            return message(false, "No site found", new JsonArray());
        }
        JsonObject shift = find(server.data.getAsJsonArray("shifts"), "shift_id", shiftId);
        if (shift == null || !shift.get("site_id").getAsString().equals(siteId)) {
            return message(false, "No shift found", new JsonArray());
        }
        JsonObject details = copy(site, SITE);
        details.add("s_id", site.get("site_id"));
        details.add("shift_id", shift.get("shift_id"));
        details.add("start_time", shift.get("start_time"));
        details.add("end_time", shift.get("end_time"));
        details.add("manager", site.get("managers").deepCopy());
        details.add("site_instruction", new JsonArray());
        JsonArray jobDuties = new JsonArray();
        for (JsonElement jobDuty : site.getAsJsonArray("job_duties")) {
            jobDuties.add(copy(jobDuty.getAsJsonObject(), "title", "repeatHour", "repeatMin"));
        }
        details.add("job_duty", jobDuties);
        JsonArray data = new JsonArray();
        data.add(details);
        return message(true, "Success", data);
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

    /** The request's guard_id, or the signed-in user's id when it sends none. */
    static String guardId(Request request, JsonObject user) {
        return request.get("guard_id").isBlank() ? id(user) : request.get("guard_id").trim();
    }

    /** That guard's duties, declined ones left out. */
    static List<JsonObject> duties(StubServer server, String guardId) {
        List<JsonObject> duties = new ArrayList<>();
        for (JsonElement duty : server.data.getAsJsonArray("duties")) {
            JsonObject d = duty.getAsJsonObject();
            if (d.get("guard_id").getAsString().equals(guardId) && !d.has("declined")) {
                duties.add(d);
            }
        }
        return duties;
    }

    static JsonObject site(StubServer server, String siteId) {
        return find(server.data.getAsJsonArray("sites"), "site_id", siteId);
    }

    /** A new object with those keys of the given one (those it has). */
    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key).deepCopy());
            }
        }
        return to;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** The signed-in guard's duty at that site and shift, not declined nor finished. */
    static JsonObject guardDuty(StubServer server, JsonObject user, String siteId, String shiftId) {
        for (JsonObject d : duties(server, id(user))) {
            if (d.get("site_id").getAsString().equals(siteId) && d.get("shift_id").getAsString().equals(shiftId) && !d.get("is_finish").getAsBoolean()) {
                return d;
            }
        }
        return null;
    }

    /** A duty with its site and shift, as DutyModelData reads it. */
    static JsonObject dutyRow(StubServer server, JsonObject duty) {
        JsonObject row = duty.deepCopy();
        JsonObject site = site(server, duty.get("site_id").getAsString());
        JsonObject shift = find(server.data.getAsJsonArray("shifts"), "shift_id", duty.get("shift_id").getAsString());
        for (String key : SITE) {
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
