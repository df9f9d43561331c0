/*
 * Tests of the custom report form and the report log, starting from the duty home that
 * DutyHomeTest.openDutyHome opens. The form builds its inputs into llFields after loading them, so
 * the tests wait for six children. An empty form is refused without creating custom_reports on the
 * server. A filled form saves a spinner value and a photo; after the test edits the saved data,
 * the log lists the duty-start entry and the report, and opens a sheet of its fields.
 */
package com.teldevio.guardone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.teldevio.guardone.activity.CustomReportActivity;
import com.teldevio.guardone.activity.MyHomeActivity;
import com.teldevio.guardone.activity.ReportLogActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Routes;

public class ReportTest extends ServerTest {
    private MyHomeActivity myHome;

    @Before
    public void startDuty() throws Exception {
        myHome = DutyHomeTest.openDutyHome(server);
    }

    private CustomReportActivity openCustomReport() throws Exception {
        click(myHome, R.id.btnCustomReport);
        CustomReportActivity report = next(myHome, CustomReportActivity.class);
        LinearLayout fields = report.findViewById(R.id.llFields);
        // The fields are created asynchronously, so six children mean the form has been built
        // completely.
        waitFor(() -> fields.getChildCount() == 6);
        return report;
    }

    @Test
    public void emptyFieldIsRefused() throws Exception {
        CustomReportActivity report = openCustomReport();
        click(report, R.id.btnSave);
        assertEquals("Enter details", ShadowToast.getTextOfLatestToast());
        // The custom_reports array is absent, so nothing reached the server.
        assertTrue(!server.data.has("custom_reports"));
    }

    @Test
    public void customReportIsSavedAndShownInTheLog() throws Exception {
        CustomReportActivity report = openCustomReport();
        // Children 1, 3 and 5 are filled as a text field, a spinner and a photo button, as the
        // casts and calls show.
        LinearLayout fields = report.findViewById(R.id.llFields);
        ((TextView) fields.getChildAt(1)).setText("Broken window at gate 2");
        ((android.widget.Spinner) fields.getChildAt(3)).setSelection(2);
        takePhoto(report, fields.getChildAt(5));
        click(report, R.id.btnSave);
        waitFor(report::isFinishing);
        JsonObject saved = server.data.getAsJsonArray("custom_reports").get(0).getAsJsonObject();
        // Spinner position 2 is saved as "high" in the second saved field.
        assertEquals("high", saved.getAsJsonArray("fields").get(1).getAsJsonObject().get("value").getAsString());
        assertEquals(1, saved.getAsJsonArray("images").size());

        // Marking the duty late and fixing the report's date_time make the log's title and date
        // predictable.
        Routes.find(server.data.getAsJsonArray("duties"), "duty_id", "31").addProperty("late", true);
        saved.addProperty("date_time", "2099-06-05 14:30");
        click(myHome, R.id.btnReportLog);
        ReportLogActivity log = next(myHome, ReportLogActivity.class);
        waitFor(() -> rows(log, R.id.rvReportLog) == 2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            titles.add(((TextView) row(log, R.id.rvReportLog, i).findViewById(R.id.tvTitle)).getText().toString());
        }
        // The duty-start entry's title gives the start time as HH:mm, followed by "late".
        assertTrue(titles.toString(), titles.get(0).matches("Duty started at \\d\\d:\\d\\d late"));
        assertEquals("Incident", titles.get(1));
        // The log shows the report's date_time formatted as day, short month name and time.
        assertEquals("05 Jun 14:30", ((TextView) row(log, R.id.rvReportLog, 1).findViewById(R.id.tvDate)).getText().toString());
        row(log, R.id.rvReportLog, 1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView fieldRows = sheet.findViewById(R.id.rvReports);
        // Tapping the report opens a dialog whose list holds two field rows.
        assertEquals(2, fieldRows.getAdapter().getItemCount());
    }
}
