/*
 * Exercises TaskDispatcher, which on run performs the job chosen by its integer kind using a
 * target and an argument; each test builds one kind through the run helper and checks its effect.
 * Kinds cover operation removal, strict-mode violations, delayed startup work, provider handoff,
 * thread priority and policy, task and future completion, stop observers, gated and timed
 * runnables, local and remote store sync steps, stream callbacks and network monitoring. Several
 * kinds change static or thread state, so an after-hook resets it.
 */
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
    /**
     * The Robolectric application, shared by tests that need preferences, databases or receivers.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Records runnables and consumer calls in order so tests can check what ran and in what
     * sequence.
     */
    private final List<Object> ran = new ArrayList<>();

    /**
     * Runs after every test because debug logging and the thread policy are static state that
     * would otherwise leak into the next test.
     */
    @After
    public void resetStatics() {
        c4.h_2.debugEnabled = false;
        // Kind 9 installs a thread policy on the test thread; resetting to LAX undoes it.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
    }

    /**
     * Each dispatch is a one-off object run at once on the test thread.
     */
    private static void run(int kind, Object target, Object argument) {
        new TaskDispatcher(kind, target, argument).run();
    }

    /**
     * Returns a runnable that appends name to ran when it executes.
     */
    private Runnable record(String name) {
        return () -> ran.add(name);
    }

    /**
     * Reads the log lines Robolectric captured for a tag.
     */
    private static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    /**
     * Kind 0 removes the operation argument from the controller's running list.
     */
    @Test
    public void operationIsTakenOffTheRunningList() {
        DefaultOperationController controller = new DefaultOperationController();
        Operation operation = new Operation();
        controller.runningOperations.add(operation);
        run(0, controller, operation);
        assertTrue(controller.runningOperations.isEmpty());
    }

    /**
     * Kind 3 logs the violation at ERROR under FragmentStrictMode, naming the target, then
     * rethrows the same violation object.
     */
    @Test
    public void policyViolationIsLoggedAndThrown() {
        y.e_2 violation = new y.e_2("retained");
        assertSame(violation, assertThrows(y.e_2.class, () -> run(3, "ProfileFragment", violation)));
        ShadowLog.LogItem item = logs("FragmentStrictMode").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Policy violation with PENALTY_DEATH in ProfileFragment", item.msg);
    }

    /**
     * Kind 4 schedules startup work on the main looper that sets ran in the startup preferences.
     */
    @Test
    public void startupWorkRunsFiveToSixSecondsLater() {
        run(4, null, context);
        SharedPreferences startup = context.getSharedPreferences("startup", Context.MODE_PRIVATE);
        // After 4999 ms, just under five seconds, nothing has run; the further 1001 ms reaches
        // 6000 ms, by which the flag must be set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(startup.getBoolean("ran", false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertTrue(startup.getBoolean("ran", false));
    }

    /**
     * Kind 5 passes the layout info to the consumer wrapped by the target.
     */
    @Test
    public void layoutInfoReachesTheConsumer() {
        m0.l_2 info = new m0.l_2();
        run(5, new p0.n_2(ran::add), info);
        assertEquals(List.of(info), ran);
    }

    /**
     * Kind 6 hands the provider on once; a second run on the same target throws with the once-only
     * message.
     */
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

    /**
     * Kind 7 first collects the provider object, then, once the target's second set exists,
     * collects the provided value there instead.
     */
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

    /**
     * Kind 9 runs the argument with the target's thread priority and, when one is given, its
     * thread policy.
     */
    @Test
    public void taskRunsWithThePriorityAndPolicySet() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskWrites().penaltyLog().build();
        Runnable observe = () -> ran.add(Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy());
        run(9, new i2.a_2(Process.THREAD_PRIORITY_BACKGROUND, policy), observe);
        run(9, new i2.a_2(Process.THREAD_PRIORITY_DEFAULT, null), observe);
        // Both observations carry the first policy: the second run, given null, leaves the policy
        // already in place while still changing the priority.
        assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND + " " + policy, Process.THREAD_PRIORITY_DEFAULT + " " + policy), ran);
    }

    /**
     * Kind 10 calls the callable and completes the future with its value, with i.h_2.k for a null
     * value, or with the thrown exception.
     */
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

    /**
     * Kind 11 deletes the store's database and then completes the task successfully.
     */
    @Test
    public void clearPersistenceDeletesTheDatabase() {
        // Opening and closing the helper creates the database the clear step must remove.
        new r2.c1_2(context, "(default)", "app").database.close();
        assertTrue(Arrays.asList(context.databaseList()).contains("firestore.app.(default)"));
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        run(11, new FirebaseFirestore(context, "(default)", "app"), source);
        assertFalse(Arrays.asList(context.databaseList()).contains("firestore.app.(default)"));
        assertTrue(source.getTask().isSuccessful());
    }

    /**
     * Kind 12 passes the snapshot through both wrappers to the sink.
     */
    @Test
    public void snapshotReachesTheSink() {
        m2.v0_2 snapshot = new m2.v0_2();
        run(12, new m2.t0_2(new m2.u_2(ran::add)), snapshot);
        assertEquals(List.of(snapshot), ran);
    }

    /**
     * Kind 13 attaches one observer fragment to a platform activity and queues each runnable on
     * it; stopping the activity runs them in order.
     */
    @Test
    public void onStopObserverFragmentIsAddedOnceAndRunsItsActions() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        run(13, activity, record("first"));
        run(13, activity, record("second"));
        // The second call reuses the observer instead of adding another fragment.
        assertEquals(1, activity.getFragmentManager().getFragments().size());
        controller.pause().stop();
        assertEquals(List.of("first", "second"), ran);
    }

    /**
     * Kind 14 does the same through the support manager; stopping reaches the observer through
     * FragmentActivity.onStop, which notifies added fragments.
     */
    @Test
    public void onStopObserverSupportFragmentIsAddedOnceAndRunsItsActions() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        run(14, activity, record("first"));
        run(14, activity, record("second"));
        // Counting added fragments shows the observer is in the store, not just pending.
        assertEquals(1, activity.getSupportFragmentManager().mFragmentStore.getAddedFragments().size());
        controller.pause().stop();
        assertEquals(List.of("first", "second"), ran);
    }

    /**
     * Kind 25 completes the source with the callable's value; on failure it sets the exception and
     * also throws a RuntimeException whose cause is that exception.
     */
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

    /**
     * Kinds 26 and 28 run the runnable and leave one permit available; kind 27 records a start
     * time before running it.
     */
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
        // ran.get(2) is the time stored by the timed runnable, after gated and limited, so g must
        // lie between the test's start and that moment.
        assertTrue(tracker.g >= before && tracker.g <= (long) ran.get(2));
    }

    /**
     * Kind 1 calls h on the owner, clears its state and empties the static map i, then completes
     * the task; if h throws, the exception goes to the task and i is left as it was.
     */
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
        // i is static, so it is cleared to keep the entry out of other tests.
        w3.f_2.i.clear();
    }

    /**
     * Builds a batch with the given id and one entry for documentKey.
     */
    private static t2.i_2 batch(int batchId, String documentKey) {
        return new t2.i_2(batchId, List.of(new t2.h_2(documentKey)));
    }

    /**
     * Baseline remote store: ONLINE, h set and both streams started, so a restart shows up as a
     * change.
     */
    private static v2.y_2 onlineRemoteStore() {
        v2.y_2 remote = new v2.y_2();
        remote.h = true;
        remote.g.c(p2.h0_2.ONLINE);
        remote.i.started = true;
        remote.j.started = true;
        return remote;
    }

    /**
     * A restart means the state is back to UNKNOWN with both streams stopped; otherwise the state
     * stays ONLINE and at least one stream is still started.
     */
    private static void assertRestarted(v2.y_2 remote, boolean restarted) {
        assertEquals(restarted ? p2.h0_2.UNKNOWN : p2.h0_2.ONLINE, remote.g.a);
        assertEquals(!restarted, remote.i.started || remote.j.started);
    }

    /**
     * Kind 15 switches the client to a new user: waiting writes are cancelled, the local store
     * changes user, changes for documents of both users are emitted, and the remote streams
     * restart.
     */
    @Test
    public void userChangeCancelsWaitingWritesSwitchesQueuesAndRestartsStreams() {
        n2.f_2 alice = new n2.f_2("alice");
        n2.f_2 bob = new n2.f_2("bob");
        // The store starts with the second user and batch 2, then d is called with the first user
        // before batch 1 is added; a waiting task is attached to batch 1.
        r2.r_2 store = new r2.r_2(new r2.c1_2(context, "(default)", "app"), bob);
        store.c.batches.add(batch(2, "docs/b"));
        store.d(alice);
        store.c.batches.add(batch(1, "docs/a"));
        v2.y_2 remote = onlineRemoteStore();
        p2.p0_2 engine = new p2.p0_2(store, remote, alice);
        TaskCompletionSource<Object> waiting = new TaskCompletionSource<>();
        engine.o.put(1, new ArrayList<>(List.of(waiting)));
        p2.b0_2 client = new p2.b0_2(engine, store);

        run(15, client, bob);
        // The waiting task fails with the CANCELLED code and o is emptied.
        assertSame(m2.j0_2.CANCELLED, ((m2.k0_2) waiting.getTask().getException()).code);
        assertTrue(engine.o.isEmpty());
        assertEquals(2, store.c.d());
        assertTrue(store.indexManagerStarted && store.c.started);
        // Changes come back for docs/a and docs/b, one document from each user's batch.
        assertEquals(Set.of("docs/a", "docs/b"), ((Map) engine.emittedChanges).keySet());
        assertTrue(remote.h);
        assertRestarted(remote, true);

        // Running again with an equal but separate user object must emit nothing, so users are
        // compared by value.
        engine.emittedChanges = null;
        remote.h = false;
        run(15, client, new n2.f_2("bob"));
        assertNull(engine.emittedChanges);
        // A client without an engine throws the not-initialized message.
        assertEquals("SyncEngine not yet initialized",
                assertThrows(IllegalStateException.class, () -> run(15, new p2.b0_2(null, store), bob)).getMessage());
    }

    /**
     * Kind 16 completes the task at once when no batch is pending; otherwise it leaves the task
     * open and files it under the last batch id, here 4.
     */
    @Test
    public void pendingWritesTaskWaitsForTheLastBatch() {
        r2.r_2 store = new r2.r_2(null, new n2.f_2("alice"));
        p2.p0_2 engine = new p2.p0_2(store, new v2.y_2(), new n2.f_2("alice"));
        TaskCompletionSource<Object> none = new TaskCompletionSource<>();
        run(16, new p2.b0_2(engine, store), none);
        assertTrue(none.getTask().isSuccessful());

        store.c.batches.add(batch(4, "docs/a"));
        TaskCompletionSource<Object> waiting = new TaskCompletionSource<>();
        run(16, new p2.b0_2(engine, store), waiting);
        assertFalse(waiting.getTask().isComplete());
        assertEquals(List.of(waiting), engine.o.get(4));
    }

    /**
     * Kind 17 stores the index list on the local store, and kind 18 stores the token as the stream
     * token.
     */
    @Test
    public void indexesAndStreamTokenReachTheLocalStore() {
        r2.r_2 store = new r2.r_2(new r2.c1_2(context, "(default)", "app"), new n2.f_2("alice"));
        run(17, new p2.b0_2(null, store), List.of("by-author"));
        assertEquals(List.of("by-author"), store.indexes);
        com.google.protobuf.m_2 token = new com.google.protobuf.m_2(new byte[] {1, 2});
        run(18, store, token);
        assertSame(token, store.c.streamToken);
    }

    /**
     * Kind 19 saves bundle metadata wherever j points: with the first setup into the given map
     * keyed by bundle id, with the second into the bundles table.
     */
    @Test
    public void bundleMetadataIsSavedInMemoryOrInSqlite() {
        r2.r_2 store = new r2.r_2(new r2.c1_2(context, "(default)", "app"), new n2.f_2("alice"));
        o2.e_2 bundle = new o2.e_2("news", 1, new s2.p_2(new s2.t_2(1700000000L, 250)), 3, 4096L);
        HashMap<Object, Object> memory = new HashMap<>();
        store.j = new g.c_2(17, memory);
        run(19, store, bundle);
        assertSame(bundle, memory.get("news"));

        store.j = new g.c_2(0, store.a);
        run(19, store, bundle);
        // Saving a second bundle with the same id replaces the row, so one row remains with the
        // newer values.
        run(19, store, new o2.e_2("news", 2, new s2.p_2(new s2.t_2(1700000001L, 500)), 5, 8192L));
        try (Cursor rows = store.a.database.rawQuery("SELECT schema_version, create_time_seconds, create_time_nanos, "
                + "total_documents, total_bytes FROM bundles WHERE bundle_id = ?", new String[] {"news"})) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals(List.of(2L, 1700000001L, 500L, 5L, 8192L),
                    List.of(rows.getLong(0), rows.getLong(1), rows.getLong(2), rows.getLong(3), rows.getLong(4)));
        }
    }

    /**
     * Kind 20 closes a started stream into the Error state, keeping the close status; closing a
     * stream that is not started throws.
     */
    @Test
    public void serverCloseClosesAStartedStreamInError() {
        v2.b_2 stream = new v2.b_2();
        stream.started = true;
        z1_2 ok = new z1_2(0);
        run(20, new y0.p_2(stream), ok);
        assertSame(v2.z_2.Error, stream.state);
        assertSame(ok, stream.status);
        // The first close leaves the stream not started, so it is marked started again before the
        // second close.
        stream.started = true;
        run(20, new y0.p_2(stream), new z1_2(14));
        // The two closes log at DEBUG and then WARN under tag b_2.
        assertEquals(List.of(Log.DEBUG, Log.WARN), logs("b_2").stream().map(item -> item.type).toList());
        assertEquals("Can't handle server close on non-started stream!",
                assertThrows(IllegalStateException.class, () -> run(20, new y0.p_2(stream), ok)).getMessage());
    }

    /**
     * Kind 21 logs received headers only when debug logging is on and only for the headers it
     * knows.
     */
    @Test
    public void onlyKnownHeadersAreLoggedAndOnlyWithDebugLogging() {
        y0.p_2 callback = new y0.p_2(new v2.b_2());
        c4.m1_2 headers = new c4.m1_2("Date", "today", "content-type", "application/grpc");
        // With debug logging off this produces no line.
        run(21, callback, headers);
        c4.h_2.debugEnabled = true;
        // Empty headers and headers with only content-type log nothing, so the single line comes
        // from the last run and lists only Date.
        run(21, callback, new c4.m1_2());
        run(21, callback, new c4.m1_2("content-type", "application/grpc"));
        run(21, callback, headers);
        List<ShadowLog.LogItem> items = logs("b_2");
        assertEquals(1, items.size());
        assertTrue(items.get(0).msg.endsWith("Stream received headers: {Date=today}"));
    }

    /**
     * Kind 22 unregisters a network callback, and kind 23 unregisters a receiver registered on the
     * application.
     */
    @Test
    public void networkCallbackAndReceiverAreUnregistered() {
        v2.g_2 monitor = new v2.g_2(context);
        v2.e_2 callback = new v2.e_2();
        monitor.b.registerDefaultNetworkCallback(callback);
        run(22, monitor, callback);
        assertTrue(shadowOf(monitor.b).getNetworkCallbacks().isEmpty());

        v2.f_2 receiver = new v2.f_2();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        run(23, monitor, receiver);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
    }

    /**
     * Kind 24 acts on a reachability report only when it disagrees with the current online state.
     */
    @Test
    public void reachabilityThatDisagreesWithTheOnlineStateRestartsStreams() {
        v2.y_2 remote = onlineRemoteStore();
        // REACHABLE agrees with ONLINE, so nothing restarts; UNREACHABLE disagrees and forces a
        // restart.
        run(24, remote, v2.i_2.REACHABLE);
        assertRestarted(remote, false);
        run(24, remote, v2.i_2.UNREACHABLE);
        assertRestarted(remote, true);

        remote = onlineRemoteStore();
        // From OFFLINE, a REACHABLE report moves the state to UNKNOWN.
        remote.g.c(p2.h0_2.OFFLINE);
        run(24, remote, v2.i_2.REACHABLE);
        assertEquals(p2.h0_2.UNKNOWN, remote.g.a);

        remote = onlineRemoteStore();
        // With h cleared, even a disagreeing report restarts nothing.
        remote.h = false;
        run(24, remote, v2.i_2.UNREACHABLE);
        assertRestarted(remote, false);
    }
}
