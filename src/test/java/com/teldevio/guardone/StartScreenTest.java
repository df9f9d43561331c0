/*
 * Renders LoginActivity to a bitmap in Robolectric's native graphics mode. It then walks the decor
 * view depth-first to gather the visible texts and checks the login button's label.
 */
package com.teldevio.guardone;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldevio.guardone.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: opens the launcher as a new user sees it, writes
 * target/start-screen.png and prints the screen's texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest extends ServerTest {

    @Test
    public void launcherShowsTheSignInForm() throws Exception {
        // visible() attaches and lays out the window; without it the decor view would measure
        // zero, and createBitmap throws on a zero width or height.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View screen = login.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so this throws if no target folder exists
        // there.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        System.out.println("Start screen: " + texts);
        assertEquals("Login", ((TextView) login.findViewById(R.id.btnLogin)).getText().toString());
    }

    /**
     * Parents are listed before their children. An empty field shows as its hint in brackets, and
     * as "[null]" if it has no hint. Only each TextView's own visibility is checked, so a visible
     * TextView inside a hidden group is still listed.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            texts.add(text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
