/*
 * Reaches the About screen by clicking the third main-menu row. It then checks the title and
 * version text, each row that opens a WebViewActivity with a bundled asset page, the
 * subject-update dialog, the version toast and the back button. A second test shows that an
 * unknown page type makes WebViewActivity finish at once.
 */
package com.zaldara.TrainManageApplication.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldara.TrainManageApplication.MainActivity;
import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.WelcomeToXixiContest;
import com.zaldara.TrainManageApplication.ui.common.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The About screen from the main menu, its pages, dialog and version check. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Clicks a row, builds the WebViewActivity from the started intent, and returns the URL the
     * shadow recorded as last loaded. The WebView is the first child of the content frame, and the
     * activity title must equal the row's type extra.
     */
    private static String page(AboutActivity about, int row) {
        about.findViewById(row).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(intent.getStringExtra("type"), web.getTitle().toString());
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void aboutFromMainMenu() {
        // the launcher initialises HApi, which the version toast needs
        Robolectric.buildActivity(WelcomeToXixiContest.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        // Measuring and laying out by hand gives the RecyclerView a size, so it binds its rows and
        // position 2 has a holder to click.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 2000);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        // The title and back-button views come from the httpapi library's layout, hence its R
        // class.
        assertEquals("关于", ((TextView) about.findViewById(com.my.httpapi.R.id.tv_title)).getText().toString());
        assertEquals("V 1.0", ((TextView) about.findViewById(R.id.tv_code)).getText().toString());

        assertEquals("file:///android_asset/agreement.html", page(about, R.id.ll_user_agreement));
        assertEquals("file:///android_asset/privacy.html", page(about, R.id.ll_privacy_policy));
        assertEquals("file:///android_asset/update_log.html", page(about, R.id.ll_update_log));

        about.findViewById(R.id.ll_update_subject).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("更新科目", shadowOf(dialog).getTitle().toString());

        about.findViewById(R.id.ll_new_version).performClick();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        View back = about.findViewById(com.my.httpapi.R.id.ll_btn_left);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // The back button finishes the activity.
        assertTrue(about.isFinishing());
    }

    @Test
    public void unknownPageTypeClosesWebView() {
        // A type with no matching page.
        Intent intent = new Intent().putExtra("type", "帮助");
        assertTrue(Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().isFinishing());
    }
}
