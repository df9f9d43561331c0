/*
 * Robolectric tests that sign in as guard1 against the stub server and open screens from
 * HomeActivity's navigation drawer. fromDrawer builds a home screen, drops the intent the home
 * screen started on its own, selects a menu item, confirms a dialog if one is showing, and builds
 * the activity that was started. Expected counts and values are derived from the seeded
 * server.data rather than written in, so the tests follow the data the server returns. Profile,
 * password and location screens are built directly instead of through the drawer.
 */
package com.teldevio.guardone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teldevio.guardone.activity.AllowLocationActivity;
import com.teldevio.guardone.activity.FeedbackActivity;
import com.teldevio.guardone.activity.GaurdScheduleActivity;
import com.teldevio.guardone.activity.HomeActivity;
import com.teldevio.guardone.activity.LoginActivity;
import com.teldevio.guardone.activity.MapsActivity;
import com.teldevio.guardone.activity.NotificationActivity;
import com.teldevio.guardone.activity.ProfileActivity;
import com.teldevio.guardone.activity.SetNewPasswordActivity;
import com.teldevio.guardone.activity.TellMoreLocationActivity;
import com.teldevio.guardone.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class DrawerTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signInAsGuard() throws Exception {
        // Drains the intent that the finished login screen started, so it is not taken later as
        // the activity a test opened.
        shadowOf(signIn("guard1", "guard123")).getNextStartedActivity();
    }

    private static <T extends Activity> T fromDrawer(int itemId, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home starts an activity of its own during setup; that intent is discarded so next()
        // reads the one the drawer item caused.
        shadowOf(home).getNextStartedActivity();
        MenuItem item = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        home.onNavigationItemSelected(item);
        // Some items, such as sign-out, ask for confirmation. The latest dialog may be a stale one
        // from earlier, so it is confirmed only while it is still showing.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            confirm();
        }
        return next(home, type);
    }

    @Test
    public void notificationsAreListed() throws Exception {
        NotificationActivity notifications = fromDrawer(R.id.nav_notification, NotificationActivity.class);
        // Counts the seeded notifications whose user_id is "1", the id these tests treat as the
        // signed-in guard's.
        int seeded = 0;
        for (JsonElement n : server.data.getAsJsonArray("notifications")) {
            seeded += n.getAsJsonObject().get("user_id").getAsString().equals("1") ? 1 : 0;
        }
        // The lambda needs an effectively final copy, because seeded is reassigned inside the
        // loop.
        int expected = seeded;
        waitFor(() -> rows(notifications, R.id.rvNotification) == expected);
        // Checked after the wait so that a seed with zero notifications cannot make the row check
        // pass trivially.
        assertTrue(expected > 0);
    }

    @Test
    public void mapShowsTheMarker() throws Exception {
        MapsActivity map = fromDrawer(R.id.nav_map, MapsActivity.class);
        // The cast shows that here the map fragment's root view is a TextView that describes the
        // marker and camera in text.
        String shown = ((TextView) map.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(shown, shown.contains("Sydney - Australia at (-33.86, 151.2)"));
        assertTrue(shown, shown.startsWith("Camera: (-33.86, 151.2)"));
    }

    @Test
    public void scheduleMarksDatesAndFilters() throws Exception {
        GaurdScheduleActivity schedule = fromDrawer(R.id.nav_calender, GaurdScheduleActivity.class);
        // The "yyyy-MM" prefix of the current month; only duty start_date strings that begin with
        // it are counted.
        String month = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
        Set<String> dates = new HashSet<>();
        int accepted = 0, pending = 0;
        for (JsonElement d : server.data.getAsJsonArray("duties")) {
            JsonObject duty = d.getAsJsonObject();
            if (duty.get("guard_id").getAsString().equals("1") && duty.get("start_date").getAsString().startsWith(month)) {
                // A set, so that several duties on one day count as a single date, matching one
                // selected day in the calendar.
                dates.add(duty.get("start_date").getAsString());
                // Splits this month's duties by accept_guard to predict the list size under each
                // filter button.
                if (duty.get("accept_guard").getAsBoolean()) accepted++; else pending++;
            }
        }
        CalendarView calendar = schedule.findViewById(R.id.calendarView);
        // The calendar is filled once the server answers, so the test waits until the number of
        // selected days matches.
        waitFor(() -> calendar.getSelectedDates().size() == dates.size());
        for (Calendar day : calendar.getSelectedDates()) {
            assertTrue(dates.contains(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime())));
        }
        int acceptedCount = accepted;
        // The list starts on the accepted filter, so its first load is expected to show only
        // accepted duties.
        waitFor(() -> rows(schedule, R.id.recyclerView) == acceptedCount);
        click(schedule, R.id.btnPending);
        assertEquals(pending, rows(schedule, R.id.recyclerView));
        click(schedule, R.id.btnAccepted);
        assertEquals(accepted, rows(schedule, R.id.recyclerView));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        FeedbackActivity feedback = fromDrawer(R.id.nav_feedback, FeedbackActivity.class);
        type(feedback, R.id.etYourMsg, "Gate 3 light is out");
        click(feedback, R.id.btnSend);
        // The screen finishes only after sending, so waiting for isFinishing also waits for the
        // server to get the message.
        waitFor(feedback::isFinishing);
        // Each test gets a freshly seeded server, so the first feedback entry is this test's
        // message.
        assertEquals("Gate 3 light is out", server.data.getAsJsonArray("feedback").get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void profileIsShownSavedAndGetsAPicture() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        EditText firstName = profile.findViewById(R.id.etFirstName);
        // The profile loads asynchronously; the seeded first name appearing shows the load has
        // completed.
        waitFor(() -> "Alex".equals(firstName.getText().toString()));
        type(profile, R.id.etAddress, "7 Ocean Rd, Bondi");
        click(profile, R.id.btnSave);
        // Saving goes to the server, which is polled until the stored address changes.
        waitFor(() -> "7 Ocean Rd, Bondi".equals(server.user("guard1").get("address").getAsString()));

        takePhoto(profile, profile.findViewById(R.id.ivProfile));
        // The uploaded picture is stored as a URL on the local stub server.
        waitFor(() -> server.user("guard1").get("profile_image").getAsString().startsWith("http://127.0.0.1"));
    }

    @Test
    public void passwordIsChangedFromTheProfile() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // With the current password still empty, pressing the button only shows a toast and opens
        // nothing.
        click(profile, R.id.btnChangePass);
        assertEquals("Enter Your Current Password", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.etCurrentPass, "guard123");
        click(profile, R.id.btnChangePass);
        SetNewPasswordActivity setNew = next(profile, SetNewPasswordActivity.class);
        type(setNew, R.id.etNewPass, "newpass1");
        // The two new passwords differ on purpose, so the first update is refused with the
        // mismatch toast.
        type(setNew, R.id.etConfirmNewPass, "newpass2");
        click(setNew, R.id.btnUpdatePass);
        assertEquals("Confirm password is not match with new password", ShadowToast.getTextOfLatestToast());
        type(setNew, R.id.etConfirmNewPass, "newpass1");
        click(setNew, R.id.btnUpdatePass);
        waitFor(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));
        // The server's user record now holds the new password, which shows the change went through
        // rather than only the toast appearing.
        assertEquals("newpass1", server.user("guard1").get("password").getAsString());
    }

    @Test
    public void leavingBeforeTheProfileReplyIsSafe() throws Exception {
        // Runs home through its whole lifecycle to destroy before any server reply can be handled.
        Robolectric.buildActivity(HomeActivity.class).create().start().resume().pause().stop().destroy();
        // Then idles the main looper 50 times at 20 ms intervals, about one second in total, so
        // that late replies reach the destroyed screen; the test passes if none of them throws.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signOutShowsTheLoginForm() throws Exception {
        LoginActivity login = fromDrawer(R.id.nav_logout, LoginActivity.class);
        assertFalse(login.isFinishing());
        // Sign-out must clear the is_login preference as well as show the login form.
        assertFalse(Preferences.getBoolean(app, "is_login"));
    }

    @Test
    public void locationExplainerLeadsOn() {
        AllowLocationActivity allow = Robolectric.buildActivity(AllowLocationActivity.class).setup().get();
        click(allow, R.id.btnTellMeMore);
        next(allow, TellMoreLocationActivity.class);
    }
}
