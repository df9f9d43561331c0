/* Part of the stub backend (see StubServer): what each path of apis/ApiInterface does. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.list;
import static stubserver.StubServer.message;

class Routes {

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
        }
        return null;
    }

    static JsonObject weather(StubServer server, Request request) {
        return null;
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }
}
