/*
 * Drives the sign-in flows through Robolectric against a stub server. It checks which screen each
 * account type reaches, what is stored under the "is_login" and "login_data" preferences, and
 * which toast explains each refusal. Activities are built directly or through the inherited signIn
 * helper. Started intents are read through their shadows, and waitFor polls for results that
 * arrive after a server round trip. Between steps, tests edit the stub server's users and data to
 * force server-side outcomes, for example by changing a password or replacing the server on the
 * same port.
 */
package com.teldevio.guardone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.teldevio.guardone.activity.ChangePassword;
import com.teldevio.guardone.activity.FeedbackActivity;
import com.teldevio.guardone.activity.ForgetPassActivity;
import com.teldevio.guardone.activity.HomeActivity;
import com.teldevio.guardone.activity.LoginActivity;
import com.teldevio.guardone.activity.SiteActivity;
import com.teldevio.guardone.model.login.LoginResponseData;
import com.teldevio.guardone.utils.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class SignInTest extends ServerTest {
    /**
     * Application context used for every Preferences read, so the checks see the same stored
     * values the activities write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void guardSignsInToHome() throws Exception {
        LoginActivity login = signIn("guard1", "guard123");
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // checked only once.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preferences.getBoolean(context, "is_login"));
        LoginResponseData data = Preferences.readObject(context, "login_data");
        assertEquals("Alex", data.getFirstName());
        assertEquals("guard", data.getUserType());

        // A second LoginActivity built after a successful sign-in must finish at once and forward
        // to Home, because the session from the first sign-in is still stored.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOrEmptyNameIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields are empty here, and the toast is asserted without waiting, so the user-name
        // check runs locally before any server call.
        click(login, R.id.btnLogin);
        assertEquals("Enter Your User Name", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etUserName, "guard1");
        type(login, R.id.etPassword, "wrong12");
        click(login, R.id.btnLogin);
        // The refusal comes back from the server, so the toast is polled for rather than asserted
        // at once.
        waitFor(() -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Preferences.getBoolean(context, "is_login"));
    }

    @Test
    public void firstLoginChangesPasswordThenOpensHome() throws Exception {
        LoginActivity login = signIn("newguard", "start123");
        // On a first login the session flag stays false until the password has been changed.
        assertFalse(Preferences.getBoolean(context, "is_login"));
        ChangePassword change = next(login, ChangePassword.class);
        // The password typed at sign-in reaches ChangePassword as the "oldPass" extra, which the
        // server checks on update.
        assertEquals("start123", change.getIntent().getStringExtra("oldPass"));
        type(change, R.id.etPassword, "fresh123");
        type(change, R.id.etPassConfirm, "fresh123");
        click(change, R.id.btnUpdate);
        waitFor(change::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Preferences.getBoolean(context, "is_login"));
        // The server's record for the user now holds the new password, and first_login is cleared,
        // so the next sign-in goes straight to Home.
        assertEquals("fresh123", server.user("newguard").get("password").getAsString());
        assertFalse(server.user("newguard").get("first_login").getAsBoolean());
    }

    @Test
    public void firstLoginChangeIsCheckedBeforeHome() throws Exception {
        ChangePassword change = next(signIn("newguard", "start123"), ChangePassword.class);
        type(change, R.id.etPassword, "fresh123");
        // "Fresh123" differs from "fresh123" only in case, so the comparison is case-sensitive,
        // and the mismatch is caught locally without a server call.
        type(change, R.id.etPassConfirm, "Fresh123");
        click(change, R.id.btnUpdate);
        assertEquals("Confirm password is not match with new password", ShadowToast.getTextOfLatestToast());

        type(change, R.id.etPassConfirm, "fresh123");
        // Changing the password on the server after the screen opened makes the "oldPass" extra
        // stale, so the server rejects the update.
        server.user("newguard").addProperty("password", "reset456");
        click(change, R.id.btnUpdate);
        waitFor(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertFalse(Preferences.getBoolean(context, "is_login"));
    }

    @Test
    public void supervisorSignsInToSites() throws Exception {
        LoginActivity login = signIn("super1", "super123");
        assertEquals(SiteActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordKnowsItsUsers() throws Exception {
        ForgetPassActivity forget = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
        type(forget, R.id.etUserName, "nobody");
        // R.id.rrl is the submit control; an unknown name gets a server refusal, and the screen
        // stays open.
        click(forget, R.id.rrl);
        waitFor(() -> "No user with this user name".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());

        type(forget, R.id.etUserName, "guard1");
        click(forget, R.id.rrl);
        // A known name closes the screen and returns to LoginActivity.
        waitFor(forget::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyComesFromTheServer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.privacy_policy);
        // The policy text is fetched before the dialog shows, so the test waits for a dialog to
        // exist.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // android.R.id.message is the message view of a platform AlertDialog; its text must equal
        // the server's "privacy" value exactly.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(server.data.get("privacy").getAsString(), message.getText().toString());
    }

    @Test
    public void unauthorizedCallLeadsBackToLogin() throws Exception {
        // Robolectric records started activities in one queue for the whole app, so the Home
        // intent from sign-in is taken off here; otherwise the peek below would find it instead of
        // the feedback screen's intent.
        shadowOf(signIn("guard1", "guard123")).getNextStartedActivity();
        server.stop();
        // The server is replaced by a new one on the same port, while the app keeps its stored
        // sign-in.
        server = StubServer.start(server.port());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(feedback, R.id.etYourMsg, "Gate 3 light is out");
        click(feedback, R.id.btnSend);
        // peekNextStartedActivity waits without consuming the intent, so the following
        // getNextStartedActivity can still read it.
        waitFor(() -> shadowOf(feedback).peekNextStartedActivity() != null);
        Intent intent = shadowOf(feedback).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isLogout", false));
        // Built from the logout intent, LoginActivity stays open instead of forwarding to Home,
        // and the session flag has been cleared.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertFalse(login.isFinishing());
        assertFalse(Preferences.getBoolean(context, "is_login"));
    }
}
