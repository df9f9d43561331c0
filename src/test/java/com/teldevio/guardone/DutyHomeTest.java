/*
 * Tests of the duty home screen, reached by starting duty 31 through the home list; openDutyHome
 * is static so that ReportTest can reuse the same path. It signs in, marks duty 31 as accepted in
 * the server data, places the device near the site, presses Start Duty on the first row and builds
 * the MyHomeActivity that was started. The tests then check the heading and the manager dial, the
 * job duty report with a photo, and the timesheet tabs, whose expected sizes count() derives from
 * the seeded duties.
 */
package com.teldevio.guardone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.teldevio.guardone.activity.HomeActivity;
import com.teldevio.guardone.activity.JobDutiesActivity;
import com.teldevio.guardone.activity.JobDutiesDetailsActivity;
import com.teldevio.guardone.activity.MyHomeActivity;
import com.teldevio.guardone.activity.TimeSheetActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Routes;
import stubserver.StubServer;

/** Signs in as a guard and starts duty 31 at Harbour Tower through the home screen. */
public class DutyHomeTest extends ServerTest {
    private MyHomeActivity myHome;

    @Before
    public void startDuty() throws Exception {
        myHome = openDutyHome(server);
    }

    static MyHomeActivity openDutyHome(StubServer server) throws Exception {
        shadowOf(signIn("guard1", "guard123")).getNextStartedActivity();
        // Accepting the duty first makes its row show Start Duty instead of the Accept and Decline
        // buttons.
        Routes.find(server.data.getAsJsonArray("duties"), "duty_id", "31").addProperty("accept_guard", true);
        // Starting a duty needs location permission and a fix; without them nothing is opened, as
        // HomeTest checks.
        HomeTest.setLocation(-33.86, 151.21);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> rows(home, R.id.rvDutyList) > 0);
        // Row 0 is duty 31, whose Start Duty button was made visible by the accept above.
        row(home, R.id.rvDutyList, 0).findViewById(R.id.btnStartDuty).performClick();
        // The screen opens only after the server answers, so the test waits until an intent has
        // been queued.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home, MyHomeActivity.class);
    }

    @Test
    public void startedDutyAndItsManagersAreShown() throws Exception {
        // Site 11 is the one whose name and address the duty home is expected to show.
        JsonObject site = Routes.find(server.data.getAsJsonArray("sites"), "site_id", "11");
        assertEquals(site.get("site_name").getAsString(), ((TextView) myHome.findViewById(R.id.tvHeading)).getText().toString());
        assertEquals("08:00 - 16:00", ((TextView) myHome.findViewById(R.id.tvDutyTime)).getText().toString());
        assertEquals(site.get("site_address").getAsString(), ((TextView) myHome.findViewById(R.id.tvDutyAddress)).getText().toString());
        waitFor(() -> rows(myHome, R.id.rvManagers) > 0);
        JsonObject manager = site.getAsJsonArray("managers").get(0).getAsJsonObject();
        // The contact icon asks for confirmation first; only the positive button leads to the dial
        // intent.
        row(myHome, R.id.rvManagers, 0).findViewById(R.id.ivContactManager).performClick();
        confirm();
        Intent dial = shadowOf(myHome).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the phone code and the mobile number joined with no separator.
        assertEquals("tel:" + manager.get("phone_code").getAsString() + manager.get("mobile_number").getAsString(), dial.getDataString());
    }

    @Test
    public void jobDutyIsSentWithAPhoto() throws Exception {
        click(myHome, R.id.btnJobDuties);
        JobDutiesActivity jobDuties = next(myHome, JobDutiesActivity.class);
        // The seed holds two job duties for this duty.
        waitFor(() -> rows(jobDuties, R.id.rvJobDuty) == 2);
        row(jobDuties, R.id.rvJobDuty, 0).performClick();
        JobDutiesDetailsActivity details = next(jobDuties, JobDutiesDetailsActivity.class);
        click(details, R.id.btnSend);
        // Sending without a description is refused before anything reaches the server.
        assertEquals("Enter Description", ShadowToast.getTextOfLatestToast());
        takePhoto(details, details.findViewById(R.id.ivAddPhoto));
        type(details, R.id.etDescription, "All doors locked");
        click(details, R.id.btnSend);
        waitFor(details::isFinishing);
        JsonObject saved = server.data.getAsJsonArray("job_duty_reports").get(0).getAsJsonObject();
        assertEquals("All doors locked", saved.get("description").getAsString());
        assertEquals("31", saved.get("duty_id").getAsString());
        // One photo was taken, so exactly one image is stored with the report.
        assertEquals(1, saved.getAsJsonArray("images").size());
    }

    @Test
    public void eachTimesheetTabShowsItsRange() throws Exception {
        click(myHome, R.id.btnTimeSheet);
        TimeSheetActivity timeSheet = next(myHome, TimeSheetActivity.class);
        ((ViewPager) timeSheet.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The tabs cover the last 7, 14 and 30 days, and each expected size is counted from the
        // server data.
        int[] expected = {count(7), count(14), count(30)};
        // Strictly rising counts make sure each tab's range is told apart by this data.
        assertTrue(expected[0] < expected[1] && expected[1] < expected[2]);
        for (int tab = 0; tab < 3; tab++) {
            Fragment fragment = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) timeSheet.findViewById(R.id.viewPager)).getAdapter()).getItem(tab);
            int want = expected[tab];
            // Waits for both the adapter to be attached and its item count to match that tab's
            // range.
            waitFor(() -> ((RecyclerView) fragment.getView()).getAdapter() != null && ((RecyclerView) fragment.getView()).getAdapter().getItemCount() == want);
        }
    }

    /**
     * Counts guard 1's finished duties, those with ended_at, whose start date falls on or after
     * today minus days. For example, with days 7 a duty started exactly 7 days ago counts, while
     * one started 8 days ago does not.
     */
    private int count(int days) {
        int n = 0;
        for (com.google.gson.JsonElement d : server.data.getAsJsonArray("duties")) {
            JsonObject duty = d.getAsJsonObject();
            if (duty.get("guard_id").getAsString().equals("1") && duty.has("ended_at")
                    && !LocalDate.parse(duty.get("started_at").getAsString().substring(0, 10)).isBefore(LocalDate.now().minusDays(days))) {
                n++;
            }
        }
        return n;
    }
}
