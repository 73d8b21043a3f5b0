/*
 * Robolectric tests for the com.my.httpapi helpers as the app's activities and fragments use them.
 * Small subclasses expose the protected request, subscribe and presenter members. Each Listener
 * callback appends to the static log, and the tests assert the order of those entries. idle,
 * awaitObserver and drain coordinate the subscription on another thread with deliveries on the
 * main looper.
 */
package com.my.httpapi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.my.httpapi.api.annotation.ViewL;
import com.my.httpapi.api.baseApiInterface.OnLoadingListener;
import com.my.httpapi.api.baseApiInterface.ProgressManageError;
import com.my.httpapi.api.baseMyView.LoadingView;
import com.my.httpapi.api.baseProgress.ProgressDialogHandler;
import com.my.httpapi.api.baseUtils.HApi;
import com.my.httpapi.api.baseUtils.Toast;
import com.my.httpapi.api.baseUtils.Utils;
import com.my.httpapi.api.baseView.BaseFragment;
import com.my.httpapi.api.baseView.BaseMVPActivity;
import com.my.httpapi.api.baseView.BaseMVPFragment;
import com.my.httpapi.api.baseView.BasePresenter;
import com.zaldara.TrainManageApplication.R;
import com.zaldara.TrainManageApplication.ui.systemSetting.SystemSettingActivity;
import com.zaldara.TrainManageApplication.view.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** com.my.httpapi: request helpers, loading dialog, MVP bases, title bar, HApi/Utils. */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    /**
     * Shared by all tests and threads, so each test that checks it clears it first and compares
     * its toString.
     */
    static final List<String> log = new ArrayList<>();

    static class Listener implements OnLoadingListener<String>, ProgressManageError {
        /**
         * Adds " main" only when delivered on the main looper, which lets the asserted text show
         * the thread too.
         */
        public void onSuccess(String s) { log.add("success " + s + (Looper.myLooper() == Looper.getMainLooper() ? " main" : "")); }
        public void onError(Throwable e) { log.add("error " + e.getMessage()); }
        public void showProgress() { log.add("progress"); }
        public void hideProgress() { log.add("hide"); }
        public void showError(String msg) { log.add("showError " + msg); }
    }

    /**
     * Every test screen reuses this layout, which has rv_menu, so the tests can check where
     * content went.
     */
    @ViewL(R.layout.activity_participator)
    public static class ReqActivity extends BaseActivity {
        protected void initData(Bundle b) { }
        protected void onAddClicked() { }
        protected void onSearchClicked() { }
        protected boolean statusBarIsBlack() { return true; }
        protected String showTitle() { return null; }
        /**
         * With null, request gets only the Listener; otherwise the two-argument form adds the
         * given ProgressManageError.
         */
        void run(Observable<String> o, ProgressManageError pme) { subscribe(o, pme == null ? request(new Listener()) : request(new Listener(), pme)); }
        void runWith(Observable<String> o, AlertDialog d) { subscribe(o, request(new Listener(), d)); }
    }

    /**
     * Runs the messages waiting on the main looper, such as posted dialog shows and main-thread
     * results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Subscribing happens off the main thread, and a PublishSubject drops items sent before an
     * observer exists. This polls up to 200 times 10 ms, about 2 s, then fails.
     */
    private static void awaitObserver(PublishSubject<String> s) throws InterruptedException {
        for (int i = 0; i < 200 && !s.hasObservers(); i++) Thread.sleep(10);
        assertTrue(s.hasObservers());
    }

    /**
     * Gives background work 100 ms to post its results, then delivers them on the main looper.
     */
    private static void drain() throws InterruptedException {
        Thread.sleep(100);
        idle();
    }

    @Test
    public void activityRequestShowsLoadingDeliversOnMainAndEndsOnDestroy() throws Exception {
        log.clear();
        // setup takes the activity through create, start and resume, so dialogs can be shown.
        ActivityController<ReqActivity> c = Robolectric.buildActivity(ReqActivity.class).setup();
        PublishSubject<String> s = PublishSubject.create();
        c.get().run(s, new Listener());
        idle();
        // The idle above lets the loading dialog's show run first.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingView && loading.isShowing());
        awaitObserver(s);
        s.onNext("a");
        s.onComplete();
        drain();
        // The order is progress first, then the value on the main thread, then hide after
        // completion.
        assertEquals("[progress, success a main, hide]", log.toString());
        assertFalse(loading.isShowing());

        // work runs off the main thread; an error reaches listener and ProgressManageError
        log.clear();
        // The exception message names the thread the callable ran on, so "io" proves it did not
        // run on the main looper.
        c.get().run(Observable.fromCallable(() -> {
            throw new IllegalStateException(Looper.myLooper() == Looper.getMainLooper() ? "main" : "io");
        }), new Listener());
        drain();
        // showError reaches the ProgressManageError before the listener's onError.
        assertEquals("[progress, showError io, error io]", log.toString());

        // a given dialog is shown and closed instead of LoadingView
        AlertDialog own = new AlertDialog.Builder(c.get()).create();
        PublishSubject<String> s2 = PublishSubject.create();
        c.get().runWith(s2, own);
        // This is checked without idle, so the given dialog is shown at once when the request is
        // made.
        assertTrue(own.isShowing());
        awaitObserver(s2);
        s2.onComplete();
        drain();
        assertFalse(own.isShowing());

        // onDestroy ends a running request, with its loading dialog and progress state
        PublishSubject<String> s3 = PublishSubject.create();
        c.get().run(s3, new Listener());
        idle();
        loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingView && loading.isShowing());
        awaitObserver(s3);
        // Cleared after subscribing, so only what destroy and the late item cause is logged.
        log.clear();
        c.destroy();
        assertFalse(loading.isShowing());
        s3.onNext("late");
        drain();
        // Just hide: destroy ran hideProgress, and the item emitted afterwards never reached
        // onSuccess.
        assertEquals("[hide]", log.toString());
    }

    @Test
    public void progressDialogHandlerShowsOnceDismissesAndReportsCancel() {
        log.clear();
        ReqActivity a = Robolectric.buildActivity(ReqActivity.class).setup().get();
        // The lambda is the cancel callback whose entry is asserted at the end.
        ProgressDialogHandler h = new ProgressDialogHandler(a, () -> log.add("cancel"), true);
        h.sendEmptyMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG);
        // A second show request while the dialog is up must not add another dialog.
        h.sendEmptyMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG);
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog d = ShadowDialog.getLatestDialog();
        h.sendEmptyMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG);
        idle();
        assertFalse(d.isShowing());
        h.sendEmptyMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG);
        idle();
        // Cancelling the dialog, as a back press would, must report through the callback.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertEquals("[cancel]", log.toString());
    }

    /**
     * An empty presenter is enough to check attaching and detaching.
     */
    public static class Presenter extends BasePresenter<Object> { }

    @ViewL(R.layout.activity_participator)
    public static class MvpActivity extends BaseMVPActivity<Presenter, Object> {
        protected String showTitle() { return "标题"; }
        protected void initData(Bundle b) { }
        public void titleRightOnclick() { log.add("right"); }
        /**
         * Exposes the protected presenter field to the test.
         */
        Presenter p() { return presenter; }
    }

    @ViewL(R.layout.activity_participator)
    public static class NoTitleActivity extends com.my.httpapi.api.baseView.BaseActivity {
        protected String showTitle() { return ""; }
        protected boolean statusBarIsBlack() { return false; }
        protected void initData(Bundle b) { }
    }

    @Test
    public void mvpActivityAttachesPresenterAndShowsTitleBar() {
        log.clear();
        ActivityController<MvpActivity> c = Robolectric.buildActivity(MvpActivity.class).setup();
        MvpActivity a = c.get();
        // After setup the presenter's view is the activity itself.
        assertSame(a, a.p().getView());
        assertEquals("标题", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Clicking the title bar's right text goes to titleRightOnclick.
        a.findViewById(R.id.tv_right_txt).performClick();
        assertEquals("[right]", log.toString());
        // The left title button finishes the activity.
        a.findViewById(R.id.ll_btn_left).performClick();
        assertTrue(a.isFinishing());
        Presenter p = a.p();
        c.destroy();
        // Destroy detaches the presenter, leaving its view null.
        assertNull(p.getView());

        // An empty title means no title bar views, yet the layout content is still added.
        NoTitleActivity n = Robolectric.buildActivity(NoTitleActivity.class).setup().get();
        assertNull(n.findViewById(R.id.ll_btn_left));
        assertTrue(n.findViewById(R.id.rv_menu) != null);
    }

    @ViewL(R.layout.activity_participator)
    public static class MvpFragment extends BaseMVPFragment<Presenter, Object> {
        protected void initData(android.view.View view, Bundle b) { }
        Presenter p() { return presenter; }
    }

    @ViewL(R.layout.activity_participator)
    public static class ReqFragment extends BaseFragment {
        final PublishSubject<String> s = PublishSubject.create();
        /**
         * Subscribes as soon as initData runs, so the request is live while the fragment is
         * attached.
         */
        protected void initData(Bundle b) { subscribe(s, request(new Listener(), false)); }
    }

    @Test
    public void fragmentsUseTheirLayoutAttachPresenterAndEndRequests() throws Exception {
        log.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MvpFragment f = new MvpFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertTrue(f.getView().findViewById(R.id.rv_menu) != null);
        assertSame(host, f.p().getView());
        ReqFragment r = new ReqFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, r).commitNow();
        awaitObserver(r.s);
        // Removing both fragments must detach the presenter and end the pending request.
        host.getSupportFragmentManager().beginTransaction().remove(r).remove(f).commitNow();
        assertNull(f.p().getView());
        r.s.onNext("late");
        drain();
        // The log was cleared at the start, so nothing from the fragment's request was logged,
        // neither before nor after removal.
        assertEquals("[]", log.toString());
    }

    @Test
    public void hapiGivesToastItsContextAndUtilsReadTheManifest() {
        // init hands the library the application context that Toast.show uses below.
        HApi.init(RuntimeEnvironment.getApplication(), false);
        Toast.show("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertEquals("1.0", Utils.getAppVersionName(RuntimeEnvironment.getApplication()));
        assertEquals(1, Utils.getAppVersionCode(RuntimeEnvironment.getApplication()));
    }

    @ViewL(R.layout.activity_participator)
    public static class NoTitleMvpActivity extends BaseMVPActivity<Presenter, Object> {
        protected String showTitle() { return ""; }
        protected void initData(Bundle b) { }
    }

    @Test
    public void aGivenViewJoinsTheContentAndSetTitleWithoutTitleBarIsHarmless() {
        SystemSettingActivity app = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        TextView view = new TextView(app);
        // setContentView on these activities must add the view beside the layout, not replace it.
        app.setContentView(view);
        // rv_menu's grandparent is the container that also holds the added view.
        assertSame(((View) app.findViewById(R.id.rv_menu).getParent()).getParent(), view.getParent());
        MvpActivity mvp = Robolectric.buildActivity(MvpActivity.class).setup().get();
        view = new TextView(mvp);
        mvp.setContentView(view);
        assertSame(((View) mvp.findViewById(R.id.rv_menu).getParent()).getParent(), view.getParent());

        // No assertion: setTitle only has to run without throwing, whether showTitle gives null or
        // an empty title.
        Robolectric.buildActivity(ReqActivity.class).setup().get().setTitle("标题");
        Robolectric.buildActivity(NoTitleMvpActivity.class).setup().get().setTitle("标题");
    }
}
