/*
 * Checks, without any stub server, that a whitespace-only feedback message is refused: a toast
 * appears, no ProgressBar is added to the content view, and the screen stays open.
 */
package com.teldevio.guardone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.teldevio.guardone.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void emptyMessageIsRefusedAndNothingIsSent() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((android.widget.TextView) activity.findViewById(R.id.etYourMsg)).setText("   ");
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Enter Your Message", ShadowToast.getTextOfLatestToast());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A ProgressBar among the content's children would mean that a send had started.
        for (int i = 0; i < content.getChildCount(); i++) {
            assertFalse(content.getChildAt(i) instanceof ProgressBar);
        }
        assertFalse(activity.isFinishing());
    }
}
