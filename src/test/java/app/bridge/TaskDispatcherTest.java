package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import c4.z1_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> ran = new ArrayList<>();

    @After
    public void resetStatics() {
        c4.h_2.debugEnabled = false;
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
    }

    private static void run(int kind, Object target, Object argument) {
        new TaskDispatcher(kind, target, argument).run();
    }

    private Runnable record(String name) {
        return () -> ran.add(name);
    }

    private static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    @Test
    public void operationIsTakenOffTheRunningList() {
        u_2 controller = new u_2();
        t1_2 operation = new t1_2();
        controller.runningOperations.add(operation);
        run(0, controller, operation);
        assertTrue(controller.runningOperations.isEmpty());
    }

    @Test
    public void policyViolationIsLoggedAndThrown() {
        y.e_2 violation = new y.e_2("retained");
        assertSame(violation, assertThrows(y.e_2.class, () -> run(3, "ProfileFragment", violation)));
        ShadowLog.LogItem item = logs("FragmentStrictMode").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Policy violation with PENALTY_DEATH in ProfileFragment", item.msg);
    }

    @Test
    public void startupWorkRunsFiveToSixSecondsLater() {
        run(4, null, context);
        SharedPreferences startup = context.getSharedPreferences("startup", Context.MODE_PRIVATE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(startup.getBoolean("ran", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertTrue(startup.getBoolean("ran", false));
    }

    @Test
    public void layoutInfoReachesTheConsumer() {
        m0.l_2 info = new m0.l_2();
        run(5, new p0.n_2(ran::add), info);
        assertEquals(List.of(info), ran);
    }

    @Test
    public void providerIsHandedOnOnlyOnce() {
        h2.t optional = new h2.t();
        optional.a = ran::add;
        y2.c_2 provider = () -> "value";
        run(6, optional, provider);
        assertEquals(List.of(provider), ran);
        assertSame(provider, optional.b);
        assertEquals("provide() can be called only once.",
                assertThrows(IllegalStateException.class, () -> run(6, optional, provider)).getMessage());
    }

    @Test
    public void lazySetTakesProvidersWhilePendingAndValuesOnceResolved() {
        h2.q_2 lazy = new h2.q_2();
        y2.c_2 provider = () -> "value";
        run(7, lazy, provider);
        assertEquals(Set.of(provider), lazy.a);
        lazy.b = new HashSet();
        run(7, lazy, provider);
        assertEquals(Set.of("value"), lazy.b);
    }

    @Test
    public void taskRunsWithThePriorityAndPolicySet() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskWrites().penaltyLog().build();
        Runnable observe = () -> ran.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy());
        run(9, new i2.a_2(Process.THREAD_PRIORITY_BACKGROUND, policy), observe);
        run(9, new i2.a_2(Process.THREAD_PRIORITY_DEFAULT, null), observe);
        assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND + " " + policy, Process.THREAD_PRIORITY_DEFAULT + " " + policy), ran);
    }

    @Test
    public void callableResultOrFailureReachesTheFuture() {
        i2.i_2 future = new i2.i_2();
        run(10, (Callable) () -> "done", new s.m_2(future));
        assertEquals("done", future.value);
        i2.i_2 empty = new i2.i_2();
        run(10, (Callable) () -> null, new s.m_2(empty));
        assertSame(i.h_2.k, empty.value);
        Exception failure = new Exception("failed");
        i2.i_2 failed = new i2.i_2();
        run(10, (Callable) () -> {
            throw failure;
        }, new s.m_2(failed));
        assertSame(failure, failed.value);
    }

    @Test
    public void clearPersistenceDeletesTheDatabase() {
        new r2.c1_2(context, "(default)", "app").database.close();
        assertTrue(Arrays.asList(context.databaseList()).contains("firestore.app.(default)"));
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        run(11, new FirebaseFirestore(context, "(default)", "app"), source);
        assertFalse(Arrays.asList(context.databaseList()).contains("firestore.app.(default)"));
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void snapshotReachesTheSink() {
        m2.v0_2 snapshot = new m2.v0_2();
        run(12, new m2.t0_2(new m2.u_2(ran::add)), snapshot);
        assertEquals(List.of(snapshot), ran);
    }

    @Test
    public void onStopObserverFragmentIsAddedOnceAndRunsItsActions() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        run(13, activity, record("first"));
        run(13, activity, record("second"));
        assertEquals(1, activity.getFragmentManager().getFragments().size());
        controller.pause().stop();
        assertEquals(List.of("first", "second"), ran);
    }

    @Test
    public void onStopObserverSupportFragmentIsAddedOnceAndRunsItsActions() {
        ActivityController<j0_2> controller = Robolectric.buildActivity(j0_2.class).setup();
        j0_2 activity = controller.get();
        run(14, activity, record("first"));
        run(14, activity, record("second"));
        assertEquals(1, activity.o().mFragmentStore.getAddedFragments().size());
        controller.pause().stop();
        assertEquals(List.of("first", "second"), ran);
    }

    @Test
    public void callableCompletesTheTaskAndAFailureIsAlsoThrown() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        run(25, source, (Callable) () -> "done");
        assertEquals("done", source.getTask().getResult());
        Exception failure = new Exception("failed");
        TaskCompletionSource<Object> failing = new TaskCompletionSource<>();
        assertSame(failure, assertThrows(RuntimeException.class, () -> run(25, failing, (Callable) () -> {
            throw failure;
        })).getCause());
        assertSame(failure, failing.getTask().getException());
    }

    @Test
    public void gatedTasksReleaseAPermitAndTimedTasksRecordTheirStart() {
        w2.h_2 gate = new w2.h_2();
        run(26, gate, record("gated"));
        w2.r_2 limiter = new w2.r_2();
        run(28, limiter, record("limited"));
        assertEquals(List.of("gated", "limited"), ran);
        assertEquals(1, gate.a.availablePermits());
        assertEquals(1, limiter.b.availablePermits());

        w2.n_2 tracker = new w2.n_2();
        long before = System.currentTimeMillis();
        run(27, tracker, (Runnable) () -> ran.add(System.currentTimeMillis()));
        assertTrue(tracker.g >= before && tracker.g <= (long) ran.get(2));
    }

    @Test
    public void defaultKindResetsTheOwnerAndTheSharedCache() {
        w3.f_2 owner = new w3.f_2();
        owner.state = "signed in";
        w3.f_2.i.put("app", owner);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        run(1, owner, source);
        assertNull(owner.state);
        assertTrue(w3.f_2.i.isEmpty());
        assertTrue(source.getTask().isSuccessful());

        RuntimeException failure = new RuntimeException("failed");
        w3.f_2.i.put("app", owner);
        TaskCompletionSource<Object> failing = new TaskCompletionSource<>();
        run(1, new w3.f_2() {
            @Override
            public void h() {
                throw failure;
            }
        }, failing);
        assertSame(failure, failing.getTask().getException());
        assertFalse(w3.f_2.i.isEmpty());
        w3.f_2.i.clear();
    }
}
