/*
 * Exercises the supervisor and sales screens against the stub server: the site list and its search
 * filter, the message for a supervisor with no sites, shift and sales reports, and sign-out.
 * Supervisors reach the sites list and then the shift list, while a sales user goes from sign-in
 * straight to the report screen. Both routes end in sendReport, and the records the server stores
 * in its "supervisor_reports" and "sales_reports" arrays are checked field by field.
 */
package com.teldevio.guardone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teldevio.guardone.activity.LoginActivity;
import com.teldevio.guardone.activity.SalesAndSuperReportActivity;
import com.teldevio.guardone.activity.SiteActivity;
import com.teldevio.guardone.activity.SuperVisorShiftList;
import com.teldevio.guardone.utils.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SupervisorSalesTest extends ServerTest {

    private SiteActivity openSites() throws Exception {
        // Signs in the supervisor account and takes the SiteActivity that sign-in started.
        return next(signIn("super1", "super123"), SiteActivity.class);
    }

    /**
     * The first send, with no description, is refused at once with a toast. A photo is then
     * attached and a description typed before the second send. Callers expect exactly one image on
     * the stored record. A cleared description field shows the saved report reset the form.
     */
    private static void sendReport(SalesAndSuperReportActivity report) throws Exception {
        click(report, R.id.btnSend);
        assertEquals("Enter Description", ShadowToast.getTextOfLatestToast());
        takePhoto(report, report.findViewById(R.id.ivAddPhoto));
        type(report, R.id.etDescription, "All clear");
        click(report, R.id.btnSend);
        waitFor(() -> "Report saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) report.findViewById(R.id.etDescription)).getText().toString());
    }

    @Test
    public void sitesAreListedAndFiltered() throws Exception {
        SiteActivity sites = openSites();
        // The site list loads asynchronously; the supervisor account is given two sites.
        waitFor(() -> rows(sites, R.id.rv_site) == 2);
        type(sites, R.id.et_search, "Central");
        assertEquals(1, rows(sites, R.id.rv_site));
        // Clearing the search brings back both rows, so filtering starts from the full loaded
        // list, not from the last filtered one.
        type(sites, R.id.et_search, "");
        assertEquals(2, rows(sites, R.id.rv_site));
    }

    @Test
    public void supervisorWithoutSitesIsTold() throws Exception {
        // Reassigning every site to supervisor "0" must happen before sign-in, because the sites
        // are fetched when SiteActivity opens.
        for (JsonElement site : server.data.getAsJsonArray("sites")) {
            site.getAsJsonObject().addProperty("supervisor_id", "0");
        }
        SiteActivity sites = openSites();
        TextView noData = sites.findViewById(R.id.tv_no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals("No Site Available", noData.getText().toString());
    }

    @Test
    public void shiftReportIsSentAndStored() throws Exception {
        SiteActivity sites = openSites();
        waitFor(() -> rows(sites, R.id.rv_site) == 2);
        row(sites, R.id.rv_site, 0).performClick();
        SuperVisorShiftList shifts = next(sites, SuperVisorShiftList.class);
        waitFor(() -> rows(shifts, R.id.rv_site) == 2);
        row(shifts, R.id.rv_site, 0).performClick();
        SalesAndSuperReportActivity report = next(shifts, SalesAndSuperReportActivity.class);
        sendReport(report);
        // The first site and first shift in the stub data carry ids "11" and "21", which the saved
        // report must repeat.
        JsonObject saved = server.data.getAsJsonArray("supervisor_reports").get(0).getAsJsonObject();
        assertEquals("11", saved.get("site_id").getAsString());
        assertEquals("21", saved.get("shift_id").getAsString());
        assertEquals(1, saved.getAsJsonArray("images").size());
    }

    @Test
    public void salesReportCarriesTheLocation() throws Exception {
        // The location is set before sign-in so the report screen can read it; the stored latitude
        // is the string "-33.87".
        HomeTest.setLocation(-33.87, 151.21);
        SalesAndSuperReportActivity report = next(signIn("sales1", "sales123"), SalesAndSuperReportActivity.class);
        sendReport(report);
        JsonObject saved = server.data.getAsJsonArray("sales_reports").get(0).getAsJsonObject();
        assertEquals("-33.87", saved.get("latitude").getAsString());
        assertEquals("All clear", saved.get("description").getAsString());
        assertEquals(1, saved.getAsJsonArray("images").size());
    }

    @Test
    public void supervisorSignsOut() throws Exception {
        SiteActivity sites = openSites();
        // The menu asks for confirmation, and confirm accepts it. Sign-out then opens a
        // LoginActivity that stays open, clears the session flag and finishes the sites screen.
        click(sites, R.id.iv_dot_menu);
        confirm();
        assertFalse(next(sites, LoginActivity.class).isFinishing());
        assertFalse(Preferences.getBoolean(RuntimeEnvironment.getApplication(), "is_login"));
        assertTrue(sites.isFinishing());
    }
}
