/*
 * Tests the visitor log of a guard on duty. Each test opens the duty home screen, clicks its
 * visitor-log button and builds VisitorLogActivity from the intent that click started. The
 * activity's controller is kept, so tests can cycle its lifecycle to make it reload. Visitors come
 * either from entries written straight into the stub server's "visitors" array or through
 * AddVisitorActivity. Results are read from list rows, toasts and the server's stored records.
 */
package com.teldevio.guardone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.teldevio.guardone.activity.AddVisitorActivity;
import com.teldevio.guardone.activity.MyHomeActivity;
import com.teldevio.guardone.activity.VisitorLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class VisitorTest extends ServerTest {
    /**
     * Keeping the controller rather than only the activity lets tests pause, stop, restart and
     * resume the log to force a reload.
     */
    private ActivityController<VisitorLogActivity> log;

    @Before
    public void openVisitorLog() throws Exception {
        MyHomeActivity myHome = DutyHomeTest.openDutyHome(server);
        click(myHome, R.id.btnVisitorLog);
        Intent intent = shadowOf(myHome).getNextStartedActivity();
        assertEquals(VisitorLogActivity.class.getName(), intent.getComponent().getClassName());
        // Reusing the started intent gives the log the extras the duty home screen passed.
        log = Robolectric.buildActivity(VisitorLogActivity.class, intent).setup();
    }

    /**
     * Replaces the server's visitors with two on duty "31": Kim Ng has an empty out_time (still
     * in), and Lou Ray has one (already out). The log is already open, so these entries appear
     * only on the next load.
     */
    private void seedVisitors() {
        JsonArray visitors = new JsonArray();
        for (String[] v : new String[][]{{"1", "Kim Ng", ""}, {"2", "Lou Ray", "2026-01-01 10:00:00"}}) {
            JsonObject visitor = new JsonObject();
            visitor.addProperty("visitor_id", v[0]);
            visitor.addProperty("duty_id", "31");
            visitor.addProperty("name", v[1]);
            visitor.addProperty("address", "3 Elm St");
            visitor.addProperty("in_time", "2026-01-01 09:00:00");
            visitor.addProperty("out_time", v[2]);
            visitors.add(visitor);
        }
        server.data.add("visitors", visitors);
    }

    @Test
    public void emptyLogSaysSo() throws Exception {
        // With no visitors on the server the log shows a toast and no rows.
        waitFor(() -> "No visitor found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(log.get(), R.id.rv_log));
    }

    @Test
    public void addedVisitorIsListed() throws Exception {
        click(log.get(), R.id.fab);
        AddVisitorActivity add = next(log.get(), AddVisitorActivity.class);
        // The fields are checked in order, name before driving license, each with an immediate
        // toast.
        click(add, R.id.btnSaveVisitor);
        assertEquals("Enter Visitor Name", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etVisitorName, "Kim Ng");
        click(add, R.id.btnSaveVisitor);
        assertEquals("Enter Driving License", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etDrivingLicense, "DL123");
        type(add, R.id.etAddress, "3 Elm St");
        type(add, R.id.etPurposeOfVisit, "Delivery");
        type(add, R.id.etPhoneCountryCode, "+61");
        type(add, R.id.etPhoneNo, "0400999000");
        click(add, R.id.btnSaveVisitor);
        waitFor(add::isFinishing);
        // The log does not refresh by itself after a visitor is added; cycling its lifecycle makes
        // it load again.
        log.pause().stop().restart().start().resume();
        waitFor(() -> rows(log.get(), R.id.rv_log) == 1);
        assertEquals("Kim Ng", server.data.getAsJsonArray("visitors").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void inAndOutFilter() throws Exception {
        seedVisitors();
        VisitorLogActivity activity = log.get();
        // "In" lists only Kim Ng, who has no out_time.
        click(activity, R.id.btnIn);
        waitFor(() -> rows(activity, R.id.rv_log) == 1);
        click(activity, R.id.btnOut);
        // "Out" lists only Lou Ray, whose row hides the mark-out icon.
        waitFor(() -> rows(activity, R.id.rv_log) == 1 && row(activity, R.id.rv_log, 0).findViewById(R.id.iv_invisitor).getVisibility() == View.GONE);
        log.pause().stop().restart().start().resume();
        // After the restart both visitors are listed, whatever filter was chosen before.
        waitFor(() -> rows(activity, R.id.rv_log) == 2);
        click(activity, R.id.btnAll);
        waitFor(() -> rows(activity, R.id.rv_log) == 2);
    }

    @Test
    public void visitorIsMarkedOut() throws Exception {
        seedVisitors();
        VisitorLogActivity activity = log.get();
        click(activity, R.id.btnIn);
        waitFor(() -> rows(activity, R.id.rv_log) == 1);
        // Marks Kim Ng, the only visitor still in, as out; the action asks for confirmation first.
        row(activity, R.id.rv_log, 0).findViewById(R.id.iv_invisitor).performClick();
        confirm();
        waitFor(() -> "Visitor marked out".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the toast shows, the row has left the "In" list, and the server has stored
        // an out_time.
        assertEquals(0, rows(activity, R.id.rv_log));
        assertFalse(server.data.getAsJsonArray("visitors").get(0).getAsJsonObject().get("out_time").getAsString().isEmpty());
    }
}
