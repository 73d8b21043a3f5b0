/*
 * Runs the launcher activity with native graphics at a fixed phone size. On first launch it shows
 * a privacy dialog whose text links to the privacy page. Its accept button records acceptance and
 * opens the main screen after a delay; its exit button finishes without opening it. The outcome is
 * stored in the share_data preferences, which prefs reads back and which decide whether a later
 * launch shows the dialog again. Robolectric gives each test fresh preferences, so each test
 * starts as a first launch.
 */
package com.zaldara.TrainManageApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.ui.common.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/** The launcher asks for the privacy terms once, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartTest {

    private SharedPreferences prefs() {
        // Uses the same file name and mode as the activity, so these are the values the launcher
        // wrote.
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    @Test
    public void acceptingOpensMainScreenAndIsRemembered() throws Exception {
        WelcomeToXixiContest welcome = Robolectric.buildActivity(WelcomeToXixiContest.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // the key words of the tips are a link to the privacy page
        TextView tips = dialog.findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        String key = welcome.getString(R.string.privacy_tips_key2);
        // The link is found by the key word's first position in the full text. getSpans over that
        // range returns the span covering it, and links[0] is clicked directly because a span has
        // no view of its own to click.
        int at = text.toString().indexOf(key);
        // The tips must name the accept button by its actual label, so the two texts have to
        // agree.
        assertTrue(text.toString().contains("点击“" + ((TextView) dialog.findViewById(R.id.btn_enter)).getText() + "”"));
        ClickableSpan[] links = text.getSpans(at, at + key.length(), ClickableSpan.class);
        links[0].onClick(tips);
        Intent web = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("type"));

        dialog.findViewById(R.id.btn_enter).performClick();
        // Accepting shows the confirmation toast and stores both the privacy flag and a version
        // code of 1.
        assertEquals(welcome.getString(R.string.confirmed), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().getBoolean("sp_privacy", false));
        assertEquals(1L, prefs().getLong("sp_version_code", 0L));

        // The main screen is not started at once. It appears only after three seconds of looper
        // time, by which point the launcher is finishing.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The main screen opened from the launcher's intent shows its title, three menu rows and
        // an empty contest list, and is then saved as a PNG.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("嘻嘻体测-2024", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals(0, ((ListView) main.findViewById(R.id.lv_contest)).getCount());
        saveScreenshot(main.getWindow().getDecorView());

        // the next launch skips the dialog
        ShadowDialog.reset();
        // Resetting the dialog record first means a null result proves the second launch opened no
        // dialog, rather than finding the first one.
        WelcomeToXixiContest again = Robolectric.buildActivity(WelcomeToXixiContest.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitClosesWithoutMainScreenAndAsksAgain() {
        ActivityController<WelcomeToXixiContest> controller = Robolectric.buildActivity(WelcomeToXixiContest.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(controller.get().isFinishing());
        // The default here is true, so reading false proves that exit wrote false. The version
        // code is stored on exit too.
        assertFalse(prefs().getBoolean("sp_privacy", true));
        assertEquals(1L, prefs().getLong("sp_version_code", 0L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Even after the delay, no activity follows an exit.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        ShadowDialog.reset();
        // Because exit stored no acceptance, a new launch shows the dialog again.
        Robolectric.buildActivity(WelcomeToXixiContest.class).setup();
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    private static void saveScreenshot(View root) throws Exception {
        // Runs pending layout and drawing on the main looper so the decor view has its final size
        // before the bitmap is made from it.
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap takes the view's laid-out pixel size, which the class qualifiers fix at
        // 411x731 dp on an xxhdpi screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the test run's working directory.
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG ignores the quality argument. compress returning false fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }
}
