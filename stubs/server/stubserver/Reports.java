/* Part of the stub backend (see StubServer): job duties, visitors, reports and the supervisor's and salesman's paths. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Routes.DATE_TIME;
import static stubserver.Routes.array;
import static stubserver.Routes.copy;
import static stubserver.Routes.find;
import static stubserver.Routes.id;
import static stubserver.Routes.site;
import static stubserver.StubServer.list;
import static stubserver.StubServer.message;

class Reports {
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The signed-in paths that Routes leaves to this class. */
    static JsonObject signedIn(StubServer server, String path, Request request, JsonObject user) {
        switch (path) {
            case "job_duty/job_duty_counter": {
                JsonObject site = site(server, request.get("site_id"));
                return list(site == null ? new JsonArray() : site.getAsJsonArray("job_duties").deepCopy(), "Job duties", "No job duty");
            }
            case "job_duty/job_duty_save": {
                if (request.get("description").isBlank()) {
                    return message(false, "Description is empty");
                }
                JsonObject jobDuty = siteItem(server, "job_duties", "job_duty_id", request.get("job_duty_id"));
                if (jobDuty == null) {
                    return message(false, "No such job duty");
                }
                JsonObject duty = runningDuty(server, user);
                if (duty == null) {
                    return message(false, "No duty running");
                }
                JsonObject saved = new JsonObject();
                saved.add("duty_id", duty.get("duty_id"));
                saved.add("job_duty_id", jobDuty.get("job_duty_id"));
                saved.add("title", jobDuty.get("title"));
                saved.addProperty("description", request.get("description"));
                saved.add("images", server.uploads(request));
                saved.addProperty("date_time", LocalDateTime.now().format(DATE_TIME));
                server.table("job_duty_reports").add(saved);
                return message(true, "Job duty saved");
            }
            case "duty/add_visitor": {
                if (find(server.data.getAsJsonArray("duties"), "duty_id", request.get("duty_id")) == null) {
                    return message(false, "No such duty");
                }
                JsonArray visitors = server.table("visitors");
                int next = 1;
                for (JsonElement visitor : visitors) {
                    next = Math.max(next, visitor.getAsJsonObject().get("visitor_id").getAsInt() + 1);
                }
                JsonObject visitor = new JsonObject();
                visitor.addProperty("visitor_id", String.valueOf(next));
                for (String key : new String[]{"duty_id", "name", "address", "driver_license", "purpose", "country_code", "mobile_number"}) {
                    visitor.addProperty(key, request.get(key));
                }
                visitor.addProperty("in_time", LocalDateTime.now().format(SECONDS));
                visitor.addProperty("out_time", "");
                visitors.add(visitor);
                return message(true, "Visitor added");
            }
            case "duty/visitor_list": {
                String type = request.get("visitor_type");
                JsonArray items = new JsonArray();
                for (JsonElement item : server.table("visitors")) {
                    JsonObject visitor = item.getAsJsonObject();
                    boolean out = !visitor.get("out_time").getAsString().isEmpty();
                    if (visitor.get("duty_id").getAsString().equals(request.get("duty_id")) && !(type.equals("1") && out) && !(type.equals("2") && !out)) {
                        items.add(visitor.deepCopy());
                    }
                }
                return list(items, "No visitor found");
            }
            case "duty/out_visitor": {
                JsonObject visitor = find(server.table("visitors"), "visitor_id", request.get("visitor_id"));
                if (visitor == null || !visitor.get("out_time").getAsString().isEmpty()) {
                    return message(false, "Visitor is not in");
                }
                visitor.addProperty("out_time", LocalDateTime.now().format(SECONDS));
                return message(true, "Visitor marked out");
            }
            case "report/custom_report_site": {
                JsonObject site = site(server, request.get("site_id"));
                JsonArray items = new JsonArray();
                for (JsonElement report : site == null ? new JsonArray() : site.getAsJsonArray("reports")) {
                    items.add(copy(report.getAsJsonObject(), "report_id", "report_name"));
                }
                return list(items, "No report found");
            }
            case "report/report_fields": {
                JsonObject report = siteItem(server, "reports", "report_id", request.get("report_id"));
                if (report == null) {
                    return message(false, "No such report", new JsonArray());
                }
                JsonArray fields = new JsonArray();
                for (JsonElement item : report.getAsJsonArray("fields")) {
                    JsonObject field = copy(item.getAsJsonObject(), "field_name", "field_type", "options");
                    if (!field.has("options")) {
                        field.add("options", new JsonArray());
                    }
                    fields.add(field);
                }
                return list(fields, "No field found");
            }
            case "custom/save": {
                JsonObject report = siteItem(server, "reports", "report_id", request.get("report_id"));
                if (report == null) {
                    return message(false, "No such report");
                }
                JsonArray fields = new JsonArray();
                for (JsonElement item : report.getAsJsonArray("fields")) {
                    String name = item.getAsJsonObject().get("field_name").getAsString();
                    if (item.getAsJsonObject().get("field_type").getAsString().equals("photo")) {
                        if (request.files.stream().noneMatch(file -> file.getKey().equals(name))) {
                            return message(false, name + " is empty");
                        }
                    } else if (request.get(name).isBlank()) {
                        return message(false, name + " is empty");
                    } else {
                        JsonObject field = new JsonObject();
                        field.addProperty("name", name);
                        field.addProperty("value", request.get(name));
                        fields.add(field);
                    }
                }
                JsonObject saved = new JsonObject();
                saved.addProperty("duty_id", request.get("duty_id"));
                saved.add("report_id", report.get("report_id"));
                saved.add("report_name", report.get("report_name"));
                saved.add("fields", fields);
                saved.add("images", server.uploads(request));
                saved.addProperty("date_time", LocalDateTime.now().format(DATE_TIME));
                server.table("custom_reports").add(saved);
                return message(true, "Report saved");
            }
            case "report/guard_report_new":
                return list(dutyLog(server, find(server.data.getAsJsonArray("duties"), "duty_id", request.get("duty_id"))), "No report found");
            case "supervisor/site_list": {
                JsonArray items = new JsonArray();
                for (JsonElement site : server.data.getAsJsonArray("sites")) {
                    if (site.getAsJsonObject().get("supervisor_id").getAsString().equals(id(user))) {
                        items.add(copy(site.getAsJsonObject(), "site_id", "site_name", "site_address", "site_pic"));
                    }
                }
                return list(items, "No site found");
            }
            case "supervisor/active_duty": {
                JsonObject site = site(server, request.get("site_id"));
                JsonArray items = new JsonArray();
                for (JsonElement item : server.data.getAsJsonArray("shifts")) {
                    JsonObject shift = item.getAsJsonObject();
                    if (site != null && shift.get("site_id").getAsString().equals(request.get("site_id"))) {
                        JsonObject row = copy(site, "site_id", "site_name", "site_address", "site_latitude", "site_longitude", "site_pic");
                        row.add("shift_id", shift.get("shift_id"));
                        row.add("start_time", shift.get("start_time"));
                        row.add("end_time", shift.get("end_time"));
                        items.add(row);
                    }
                }
                return list(items, "No shift found");
            }
            case "supervisor/report_save":
                return saveReport(server, request, user, "supervisor_reports", "site_id", "shift_id");
            case "salesman/save":
                return saveReport(server, request, user, "sales_reports", "latitude", "longitude", "address");
        }
        return null;
    }

    /** Stores {user_id, the given keys, description, images} in that table. */
    static JsonObject saveReport(StubServer server, Request request, JsonObject user, String table, String... keys) {
        if (request.get("description").isBlank()) {
            return message(false, "Description is empty");
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("user_id", id(user));
        for (String key : keys) {
            saved.addProperty(key, request.get(key));
        }
        saved.addProperty("description", request.get("description"));
        saved.add("images", server.uploads(request));
        server.table(table).add(saved);
        return message(true, "Report saved");
    }

    /** The duty's start and end, job duty logs and custom reports, oldest first. */
    static JsonArray dutyLog(StubServer server, JsonObject duty) {
        if (duty == null) {
            return new JsonArray();
        }
        List<JsonObject> log = new ArrayList<>();
        JsonArray managers = site(server, duty.get("site_id").getAsString()).getAsJsonArray("managers");
        JsonObject manager = managers.size() > 0 ? managers.get(0).getAsJsonObject() : new JsonObject();
        String dutyId = duty.get("duty_id").getAsString();
        if (duty.has("started_at")) {
            boolean late = duty.has("late") && duty.get("late").getAsBoolean();
            log.add(entry("duty", "duty", "started", duty.get("started_at"), late ? "incomplete" : "complete", manager, new JsonArray(), new JsonArray()));
        }
        for (JsonElement item : server.table("job_duty_reports")) {
            JsonObject saved = item.getAsJsonObject();
            if (saved.get("duty_id").getAsString().equals(dutyId)) {
                log.add(entry("log", saved.get("title").getAsString(), saved.get("description").getAsString(), saved.get("date_time"), "complete", manager, new JsonArray(), saved.get("images")));
            }
        }
        for (JsonElement item : server.table("custom_reports")) {
            JsonObject saved = item.getAsJsonObject();
            if (saved.get("duty_id").getAsString().equals(dutyId)) {
                log.add(entry("report", saved.get("report_name").getAsString(), null, saved.get("date_time"), "complete", manager, saved.get("fields"), saved.get("images")));
            }
        }
        if (duty.has("ended_at")) {
            log.add(entry("duty", "duty", "ended", duty.get("ended_at"), "complete", manager, new JsonArray(), new JsonArray()));
        }
        log.sort(Comparator.comparing(entry -> entry.get("date_time").getAsString()));
        return array(log);
    }

    private static JsonObject entry(String type, String name, String message, JsonElement dateTime, String status, JsonObject manager, JsonElement fields, JsonElement images) {
        JsonObject entry = new JsonObject();
        entry.addProperty("report_type", type);
        entry.addProperty("report_name", name);
        if (message != null) {
            entry.addProperty("message", message);
        }
        entry.add("date_time", dateTime);
        entry.addProperty("status", status);
        entry.addProperty("code", manager.has("phone_code") ? manager.get("phone_code").getAsString() : "");
        entry.addProperty("number", manager.has("mobile_number") ? manager.get("mobile_number").getAsString() : "");
        entry.add("fields", fields.deepCopy());
        entry.add("images", images.deepCopy());
        return entry;
    }

    /** The signed-in guard's started, unfinished duty, or null. */
    static JsonObject runningDuty(StubServer server, JsonObject user) {
        for (JsonObject duty : Routes.duties(server, id(user))) {
            if (duty.get("duty_start").getAsBoolean() && !duty.get("is_finish").getAsBoolean()) {
                return duty;
            }
        }
        return null;
    }

    /** The item of any site's list (job_duties, reports) whose key has the given id, or null. */
    static JsonObject siteItem(StubServer server, String list, String key, String id) {
        for (JsonElement site : server.data.getAsJsonArray("sites")) {
            JsonObject item = find(site.getAsJsonObject().getAsJsonArray(list), key, id);
            if (item != null) {
                return item;
            }
        }
        return null;
    }
}
