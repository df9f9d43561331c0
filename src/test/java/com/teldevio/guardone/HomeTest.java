/*
 * Robolectric tests of the home screen's duty list as guard1 against the stub server. openHome
 * waits until rows arrive, duty() returns the live server record for an id, and shown() checks a
 * button's visibility. Tests change those records before or during a screen's life to steer the
 * server's answers: accept, decline, a refused answer, a reload, start with and without location,
 * and end. Further tests cover the remaining time, weather, a guard with no duties, and the
 * location job in LocationUpdatesService. setLocation is static because DutyHomeTest uses it too.
 */
package com.teldevio.guardone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldevio.guardone.activity.HomeActivity;
import com.teldevio.guardone.activity.MyHomeActivity;
import com.teldevio.guardone.services.LocationUpdatesService;
import com.teldevio.guardone.utils.DutyDetailsSingleton;
import com.teldevio.guardone.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.Routes;

public class HomeTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInAsGuard() throws Exception {
        shadowOf(signIn("guard1", "guard123")).getNextStartedActivity();
    }

    static void setLocation(double latitude, double longitude) {
        // Both location permissions are granted before the fix is simulated, so the app may read
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private HomeActivity openHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> rows(home, R.id.rvDutyList) > 0);
        return home;
    }

    private JsonObject duty(String id) {
        // Returns the record inside server.data itself, so a property added to it changes what the
        // server answers from then on.
        return Routes.find(server.data.getAsJsonArray("duties"), "duty_id", id);
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsUnfinishedDutiesWithTheirSites() throws Exception {
        HomeActivity home = openHome();
        // guard1 has two unfinished duties: row 0 is duty 31, not yet accepted, and row 1 is duty
        // 32, already accepted.
        assertEquals(2, rows(home, R.id.rvDutyList));
        View first = row(home, R.id.rvDutyList, 0);
        assertEquals("1 Harbour St, Sydney", ((TextView) first.findViewById(R.id.tvAddress)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tvTime)).getText().toString().startsWith("08:00("));
        assertTrue(shown(first, R.id.btnAccept) && shown(first, R.id.btnDecline) && !shown(first, R.id.btnStartDuty));
        assertTrue(shown(row(home, R.id.rvDutyList, 1), R.id.btnStartDuty));
        // The expected greeting has two spaces after the comma, and the match is exact.
        assertEquals("Good Day,  Alex J Morgan", ((TextView) home.findViewById(R.id.tvGuardName)).getText().toString());
    }

    @Test
    public void acceptShowsStart() throws Exception {
        HomeActivity home = openHome();
        View first = row(home, R.id.rvDutyList, 0);
        // Accept asks for confirmation, unlike Decline below.
        first.findViewById(R.id.btnAccept).performClick();
        confirm();
        waitFor(() -> "Duty accepted".equals(ShadowToast.getTextOfLatestToast()));
        // The same row view is updated in place after the answer.
        assertTrue(shown(first, R.id.btnStartDuty) && !shown(first, R.id.btnAccept));
        assertTrue(duty("31").get("accept_guard").getAsBoolean());
    }

    @Test
    public void declineAnswersTheDutyOfThatSite() throws Exception {
        HomeActivity home = openHome();
        View first = row(home, R.id.rvDutyList, 0);
        first.findViewById(R.id.btnDecline).performClick();
        waitFor(() -> "Duty declined".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(first, R.id.btnAccept) || shown(first, R.id.btnDecline));
        assertTrue(duty("31").has("declined"));
    }

    @Test
    public void refusedAnswerLeavesTheRow() throws Exception {
        HomeActivity home = openHome();
        View first = row(home, R.id.rvDutyList, 0);
        // Marking the duty declined on the server before answering makes the server refuse the
        // accept, so the row must keep its Accept button.
        duty("31").addProperty("declined", true);
        first.findViewById(R.id.btnAccept).performClick();
        confirm();
        waitFor(() -> "No such duty to answer".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(first, R.id.btnAccept) && !shown(first, R.id.btnStartDuty));
    }

    @Test
    public void reloadedRowShowsOnlyItsOwnButtons() throws Exception {
        // The controller is kept so that the screen can be paused and resumed later to reload.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        waitFor(() -> rows(home, R.id.rvDutyList) == 2 && shown(row(home, R.id.rvDutyList, 0), R.id.btnAccept));
        duty("31").addProperty("accept_guard", true);
        // Resuming reloads the list after the server record changed; the row must then show Start
        // without a leftover Accept.
        controller.pause().resume();
        waitFor(() -> shown(row(home, R.id.rvDutyList, 0), R.id.btnStartDuty));
        assertFalse(shown(row(home, R.id.rvDutyList, 0), R.id.btnAccept));
    }

    @Test
    public void remainingTimeCountsWholeDaysInTheSitesZone() throws Exception {
        // Moves duty 32 three days ahead, so the remaining time runs to about 72 hours or so.
        LocalDate day = LocalDate.now().plusDays(3);
        duty("32").addProperty("start_date", day.toString());
        HomeActivity home = openHome();
        TextView remaining = row(home, R.id.rvDutyList, 1).findViewById(R.id.time_remaining);
        waitFor(() -> remaining.getText().length() > 0);
        // The start is shift 22's start time on that day, taken in the America/Los_Angeles zone
        // rather than the device's zone.
        ZonedDateTime start = day.atTime(LocalTime.parse(Routes.find(server.data.getAsJsonArray("shifts"), "shift_id", "22").get("start_time").getAsString())).atZone(ZoneId.of("America/Los_Angeles"));
        long hours = Duration.between(ZonedDateTime.now(), start).toHours();
        // toHours truncates, so either that value or one more is accepted. For example, 71 h 40
        // min gives 71, and the screen may show 71 or 72.
        assertTrue(remaining.getText().toString(), remaining.getText().toString().matches("REMAINING TIME:(" + hours + "|" + (hours + 1) + ")hr.*"));
    }

    @Test
    public void startWithLocationOpensTheDutyHome() throws Exception {
        setLocation(-33.861, 151.209);
        HomeActivity home = openHome();
        // Row 1 is duty 32, which is already accepted.
        row(home, R.id.rvDutyList, 1).findViewById(R.id.btnStartDuty).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(MyHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(duty("32").get("duty_start").getAsBoolean());
        // The server stores the latitude it was given, so the simulated fix must have been used.
        assertEquals("-33.861", duty("32").get("start_latitude").getAsString());
        assertEquals("32", DutyDetailsSingleton.getInstance().getDutyId());
        assertEquals("Central Mall", DutyDetailsSingleton.getInstance().getSiteName());
    }

    @Test
    public void startWithoutPermissionDoesNothing() throws Exception {
        HomeActivity home = openHome();
        row(home, R.id.rvDutyList, 1).findViewById(R.id.btnStartDuty).performClick();
        // The condition is already true, so this only idles the main looper once.
        waitFor(() -> true);
        // Every started intent must lack a component, so no screen of the app was opened.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        assertFalse(duty("32").get("duty_start").getAsBoolean());
    }

    @Test
    public void endRemovesTheRow() throws Exception {
        // Setting duty_start before loading makes the row show End Duty.
        duty("32").addProperty("duty_start", true);
        HomeActivity home = openHome();
        View second = row(home, R.id.rvDutyList, 1);
        assertTrue(shown(second, R.id.btnEndDuty));
        second.findViewById(R.id.btnEndDuty).performClick();
        confirm();
        waitFor(() -> "Duty ended".equals(ShadowToast.getTextOfLatestToast()));
        // The ended duty leaves the list, leaving one row.
        assertEquals(1, rows(home, R.id.rvDutyList));
        assertTrue(duty("32").get("is_finish").getAsBoolean());
    }

    @Test
    public void weatherOfTheNearestPlace() throws Exception {
        setLocation(-33.87, 151.2);
        HomeActivity home = openHome();
        TextView weather = home.findViewById(R.id.tvWeatherName);
        waitFor(() -> weather.getText().length() > 0);
        assertEquals("Light rain Weather", weather.getText().toString());
        ImageView icon = home.findViewById(R.id.ivWeatherImg);
        waitFor(() -> icon.getDrawable() != null);
    }

    @Test
    public void guardWithoutDutiesIsTold() throws Exception {
        // Resets the is_login preference left by the earlier sign-in before signing in as a guard
        // who has no duties.
        Preferences.saveBoolean(app, "is_login", false);
        shadowOf(signIn("newguard", "start123")).getNextStartedActivity();
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> "No Duty Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void locationJobPostsThePosition() throws Exception {
        setLocation(-33.8, 151.1);
        List<Object> delivered = new ArrayList<>();
        // Collects the obj of each message the service sends back, handled on the main looper.
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), message -> delivered.add(message.obj)));
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class,
                new Intent().putExtra(HomeActivity.MESSENGER_INTENT_KEY, messenger)).create().startCommand(0, 1).get();
        service.onBind(new Intent());
        // Bound and started first, the service then runs its job once with placeholder parameters.
        service.onStartJob(new JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null));
        waitFor(() -> server.user("guard1").has("latitude"));
        assertEquals("-33.8", server.user("guard1").get("latitude").getAsString());
        // Exactly one message must come back through the messenger.
        assertEquals(1, delivered.size());
        assertTrue(shadowOf(app).getBroadcastIntents().get(0).getBooleanExtra("isLocation", false));
    }
}
