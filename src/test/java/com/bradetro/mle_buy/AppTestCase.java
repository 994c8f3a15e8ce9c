package com.bradetro.mle_buy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bradetro.mle_buy.data.network.RetrofitClient;
import com.bradetro.mle_buy.stub.StubServer;
import com.bradetro.mle_buy.utils.ButtonUtils;
import com.bradetro.mle_buy.utils.PayUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app under Robolectric against the stand-in backend (stubs/server): one server per class loader,
 * which AppConfig.BASE_URL reads through its system property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static StubServer sServer;

    protected StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static final PayUtils.PayCallBack noPayment = PayUtils.payCallBack;

    @Before
    public void startServer() throws IOException, ReflectiveOperationException {
        if (sServer == null) {
            sServer = new StubServer();
            System.setProperty("mle_buy.base_url", sServer.baseUrl());
        }
        server = sServer;
        server.reset();
        // ButtonUtils keeps its last click time in a static, while the clock restarts with each test
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        Field lastClickTime = ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0);
        // the last payment's callback and WeChat result would belong to an earlier test's screen
        PayUtils.payCallBack = noPayment;
        PayUtils.payResult = -1;
        // Robolectric destroys no screen of its own: registrations of earlier tests' screens would outlive them
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // runs in turn, and counts, the work that subscribeOn(io) hands on before OkHttp's dispatcher sees the call
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        dispatcher();
        // computed once per class loader, from the first test's storage, which the FileProvider no longer serves
        AppConfig.ALBUM_PATH = Environment.getExternalStorageDirectory() + "/mallapp/";
    }

    @After
    public void resetStatics() {
        // ButterKnife's debounce flag is cleared by a posted runnable; ARouter keeps the first Application
        idle();
        // destroying the screens stops their polling threads and countdowns
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen the test finished or destroyed itself
            }
        }
        started.clear();
        // calls cancelled with their screens still end on OkHttp's threads: none may reach the next test
        awaitAnswers();
        ARouter.getInstance().destroy();
    }

    private static Dispatcher dispatcher;
    /** Tasks handed to Schedulers.io() and not yet ended: calls are enqueued on OkHttp's dispatcher from there, in turn. */
    private static final AtomicInteger ioTasks = new AtomicInteger();
    private static final ExecutorService ioThreads = Executors.newSingleThreadExecutor(run -> {
        Thread thread = new Thread(run, "test-io");
        thread.setDaemon(true);
        return thread;
    });
    private static final Scheduler io = Schedulers.from(run -> {
        ioTasks.incrementAndGet();
        ioThreads.execute(() -> {
            try {
                run.run();
            } finally {
                ioTasks.decrementAndGet();
            }
        });
    });

    /** The app's OkHttp dispatcher, set to run one call at a time in the order the app made them. */
    private static Dispatcher dispatcher() {
        if (dispatcher == null) {
            try {
                // RetrofitClient keeps its OkHttpClient only inside the Retrofit behind its proxy
                Object handler = Proxy.getInvocationHandler(RetrofitClient.getInstance().getApiServer());
                Field retrofit = handler.getClass().getDeclaredField("this$0");
                retrofit.setAccessible(true);
                dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // two calls to one path then reach the server in turn, and the last one recorded is the last one made
            dispatcher.setMaxRequests(1);
        }
        return dispatcher;
    }

    private static boolean inFlight() {
        return ioTasks.get() > 0 || dispatcher().runningCallsCount() + dispatcher().queuedCallsCount() > 0;
    }

    /** Waits until no call of the app is in flight and the answers have reached the screens. */
    protected static void awaitAnswers() {
        // an answer may start the next call
        do {
            await("the calls in flight", () -> !inFlight());
            idle();
        } while (inFlight());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come from OkHttp's threads). */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the stand-in server to have received a request for path; returns the last once the calls in flight end. */
    protected StubServer.Request awaitRequest(String path) {
        await("a request to " + path, () -> server.last(path) != null);
        awaitAnswers();
        return server.last(path);
    }

    protected static String awaitToast(String text) {
        await("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text;
    }

    /** Taps view once the answers in flight have reached the screen, as a user's tap would come. */
    protected static void click(View view) {
        awaitAnswers();
        view.performClick();
        idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** The activity the app started last from anywhere, started for real. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, was " + next);
        }
        return start(type, next);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts shown in a view tree, one a line (the start command prints them). */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Finds the first visible TextView in the tree whose text equals text. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
