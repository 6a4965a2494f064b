/*
 * Packs an integer selector with two untyped references so that one Runnable can be queued and
 * later perform one of many unrelated deferred steps. The constructor only stores the three
 * values, and run() switches on kind, casts target and argument to the types that branch expects,
 * and does the work. The caller must pair each kind with objects of matching types, or the casts
 * fail with ClassCastException when run. Several branches complete a TaskCompletionSource or
 * future with a result or exception, and others call release on a field of the target after
 * running a wrapped Runnable.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import c4.z1_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;

/** Runs one of several small deferred actions, chosen by {@code kind}, on a target and an argument. */
public final class TaskDispatcher implements Runnable {
    /**
     * Second payload, whose type depends on kind; some branches ignore it and others ignore target
     * instead.
     */
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Stores the values as given with no validation, so a wrong operationCode for these objects
     * only shows up when run() casts them.
     */
    public TaskDispatcher(int operationCode, Object target, Object argument) {
        this.kind = operationCode;
        this.target = target;
        this.argument = argument;
    }

    // Adds the provider itself while the set is still pending, otherwise its resolved value.
    private final void addResult() {
        h2.q_2 component = (h2.q_2) this.target;
        y2.c_2 result = (y2.c_2) this.argument;
        Object multiplex = result;
        // The check of b and the add into the chosen set happen under the component's monitor, so
        // other code synchronizing on the same object sees both steps as one.
        synchronized (component) {
            Set set;
            // While b is null the unresolved result object goes into a; once b exists,
            // result.get() is called and its return value goes into b.
            if (component.b == null) {
                set = component.a;
            } else {
                set = component.b;
                multiplex = result.get();
            }
            set.add(multiplex);
        }
    }

    @Override
    public final void run() {
        // Kinds 1 and 2, like any value not listed here, fall through to the default branch at the
        // end.
        switch (this.kind) {
            case 0:
                final OperationController controller = (DefaultOperationController) this.target;
                final Operation operation = (Operation) this.argument;
                controller.removeRunningOperation(operation);
                return;
            case 3:
                final String fragmentName = (String) this.target;
                final y.e_2 violation = (y.e_2) this.argument;
                // The violation is logged with the fragment name before being rethrown, so the
                // stack trace is recorded even though the throw leaves run() and reaches whatever
                // is executing this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            case 4:
                final Context ctx = (Context) this.argument;
                Handler handler;
                // From Android P the main-looper handler comes from d0.h_2.a; earlier versions
                // construct a plain Handler on the same looper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = d0.h_2.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // nextInt gives 0 to 999, so the post runs 5000 to 5999 ms after this call.
                int nextInt = new Random().nextInt(1000);
                // d0.e_2 receives the context and selector 0, and the delay adds the random offset
                // to 5000, for example 5000 + 437 = 5437 ms.
                handler.postDelayed(new d0.e_2(ctx, 0), nextInt + 5000);
                return;
            case 5:
                final p0.n_2 layoutListener = (p0.n_2) this.target;
                final m0.l_2 newLayoutInfo = (m0.l_2) this.argument;
                layoutListener.c.accept(newLayoutInfo);
                return;
            case 6:
                final h2.t optional = (h2.t) this.target;
                final y2.c_2 provided = (y2.c_2) this.argument;
                // b is compared by reference with the sentinel h2.t.d; any other value means a
                // value was already provided, so a second call fails before the lock is taken.
                if (optional.b != h2.t.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                y2.a_2 pendingHandler;
                // The pending handler is swapped out and the value swapped in under the lock, so
                // code synchronizing on optional sees either the handler or the value. The handler
                // is then called outside the lock with the provided value.
                synchronized (optional) {
                    pendingHandler = optional.a;
                    optional.a = null;
                    optional.b = provided;
                }
                pendingHandler.b(provided);
                return;
            case 7:
                this.addResult();
                return;
            case 8:
                final Map.Entry entry = (Map.Entry) this.target;
                a.h_2.o(entry.getKey());
                throw null;
            case 9:
                final i2.a_2 threadSettings = (i2.a_2) this.target;
                final Runnable wrappedTask = (Runnable) this.argument;
                // Priority and, when present, the StrictMode thread policy are applied to the
                // current thread before the task runs. Nothing here restores them, so both stay in
                // effect on that thread afterwards.
                android.os.Process.setThreadPriority(threadSettings.c);
                final StrictMode.ThreadPolicy threadPolicy = threadSettings.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                wrappedTask.run();
                return;
            case 10:
                final Callable callable = (Callable) this.target;
                final s.m_2 completer = (s.m_2) this.argument;
                try {
                    final Object call = callable.call();
                    final i2.i_2 future = (i2.i_2) completer.b;
                    // A null result is replaced by i.h_2.k before storing; non-null results pass
                    // through unchanged.
                    final Object value = call == null ? i.h_2.k : call;
                    // i.h_2.c runs on the future only when i.h_2.f.i returns true for the update
                    // from null to value.
                    if (i.h_2.f.i(future, null, value)) {
                        i.h_2.c(future);
                    }
                    return;
                }
                catch (Exception ex) {
                    // Any exception from call() is handed to completer.z instead of escaping
                    // run().
                    completer.z(ex);
                    return;
                }
            case 11:
                final FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.target;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                try {
                    // lets the checked exception be caught below
                    if (false) {
                        throw (m2.k0_2) null;
                    }
                    // A normal return resolves the task with null and an m2.k0_2 fails it, while
                    // unchecked exceptions still propagate out of run().
                    r2.c1_2.O0(firebaseFirestore.b, firebaseFirestore.c, firebaseFirestore.d);
                    taskCompletionSource.setResult(null);
                    return;
                }
                catch (m2.k0_2 exception) {
                    taskCompletionSource.setException(exception);
                    return;
                }
            case 12:
                final m2.t0_2 listenerHolder = (m2.t0_2) this.target;
                final m2.v0_2 update = (m2.v0_2) this.argument;
                ((s3.g_2)listenerHolder.b.b).c(update);
                return;
            case 13:
                final Activity activity = (Activity) this.target;
                final Runnable onStopAction = (Runnable) this.argument;
                // An existing fragment is looked up by tag and passed with its expected class to
                // e3.d0_2.c, whose result is cast back. A missing fragment, or one that is being
                // removed, is replaced by a new one.
                p2.c_2 fragment = (p2.c_2) e3.d0_2.c(p2.c_2.class, activity.getFragmentManager().findFragmentByTag("FirestoreOnStopObserverFragment"), "FirestoreOnStopObserverFragment");
                if (fragment == null || fragment.isRemoving()) {
                    fragment = new p2.c_2();
                    // commitAllowingStateLoss lets the add go ahead even after the activity has
                    // saved its state. executePendingTransactions applies it at once, so the
                    // fragment is attached before the action is registered on it.
                    activity.getFragmentManager().beginTransaction().add(fragment, "FirestoreOnStopObserverFragment").commitAllowingStateLoss();
                    activity.getFragmentManager().executePendingTransactions();
                }
                // Because the tagged fragment is reused, repeated calls register further actions
                // on the same fragment's field a.
                fragment.a.a(onStopAction);
                return;
            case 14:
                final FragmentActivity hostActivity = (FragmentActivity) this.target;
                final Runnable supportOnStopAction = (Runnable) this.argument;
                p2.d_2 supportFragment = (p2.d_2) e3.d0_2.c(p2.d_2.class, hostActivity.getSupportFragmentManager().findFragmentByTag("FirestoreOnStopObserverSupportFragment"), "FirestoreOnStopObserverSupportFragment");
                // Follows the same lookup as the platform-fragment branch through the support
                // manager; here a true l_3 also forces a new fragment.
                if (supportFragment == null || supportFragment.l_3) {
                    supportFragment = new p2.d_2();
                    final SupportFragmentManager manager = hostActivity.getSupportFragmentManager();
                    final FragmentTransaction transaction = new FragmentTransaction(manager);
                    transaction.add(0, supportFragment, "FirestoreOnStopObserverSupportFragment");
                    // The transaction is committed, the manager's pending actions are executed
                    // immediately, and null active entries are removed, so the new fragment is in
                    // place before the action is added to its field T.
                    transaction.commit(true);
                    final SupportFragmentManager currentManager = hostActivity.getSupportFragmentManager();
                    currentManager.execPendingActions(true);
                    currentManager.removeNullActiveEntries();
                }
                supportFragment.T.a(supportOnStopAction);
                return;
            case 15:
                final p2.b0_2 client = (p2.b0_2) this.target;
                final n2.f_2 user = (n2.f_2) this.argument;
                // e3.d0_2.A checks that client.i is not null before the engine is dereferenced
                // below.
                e3.d0_2.A("SyncEngine not yet initialized", client.i != null);
                c4.h_2.g(1, "FirestoreClient", "Credential changed. Current user: %s", user.a_3);
                p2.p0_2 syncEngine = client.i;
                // The new user is stored every time, but caches are reset only when it differs by
                // equals from the previous one. Repeating the same user only reaches the stream
                // restart below.
                final boolean userChanged = !syncEngine.q.equals(user);
                syncEngine.q = user;
                if (userChanged) {
                    // Every waiting task under every batch id is failed with CANCELLED, and then
                    // the map is emptied, so those tasks cannot be completed again by later batch
                    // handling.
                    final HashMap pendingWriteTasks = syncEngine.o;
                    final Iterator entries = pendingWriteTasks.entrySet().iterator();
                    while (entries.hasNext()) {
                        final Iterator tasks = ((List)((Map.Entry)entries.next()).getValue()).iterator();
                        while (tasks.hasNext()) {
                            ((TaskCompletionSource)tasks.next()).setException(new m2.k0_2("'waitForPendingWrites' task is cancelled due to User change.", m2.j0_2.CANCELLED));
                        }
                    }
                    pendingWriteTasks.clear();
                    final r2.r_2 store = syncEngine.a;
                    // Batches are read before and after the store switches users and runs both
                    // startup steps through m0. Keys touched by either user's mutations are
                    // therefore collected.
                    final List batchesBefore = store.c.i();
                    store.d(user);
                    store.a.m0("Start IndexManager", new r2.k_2(store, 0));
                    store.a.m0("Start MutationQueue", new r2.k_2(store, 1));
                    final List batchesAfter = store.c.i();
                    final Iterator batchLists = Arrays.asList(new List[] { batchesBefore, batchesAfter }).iterator();
                    // The fold starts from s2.i_2.c and calls f with the key a of every mutation
                    // in both lists. For example, two earlier batches with one mutation each and
                    // one later batch with two mutations give four calls to f.
                    j2.f_2 changedKeys = s2.i_2.c;
                    while (batchLists.hasNext()) {
                        final Iterator batches = ((List)batchLists.next()).iterator();
                        while (batches.hasNext()) {
                            final Iterator mutations = ((t2.i_2)batches.next()).d.iterator();
                            while (mutations.hasNext()) {
                                final t2.h_2 mutation = (t2.h_2)mutations.next();
                                changedKeys = changedKeys.f(mutation.a);
                            }
                        }
                    }
                    // The collected keys go through store.f.b, and the result is handed to
                    // syncEngine.d with null.
                    syncEngine.d(store.f.b(changedKeys), null);
                }
                v2.y_2 remoteStore = syncEngine.b;
                // Streams restart only while h is true. h is cleared first, then a() runs, the
                // state becomes UNKNOWN, j and i are reset with b(), and b() is called. The
                // reachability branch uses the same sequence.
                if (remoteStore.h) {
                    c4.h_2.g(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.h = false;
                    remoteStore.a();
                    remoteStore.g.c(p2.h0_2.UNKNOWN);
                    remoteStore.j.b();
                    remoteStore.i.b();
                    remoteStore.b();
                }
                return;
            case 16:
                final p2.b0_2 writesClient = (p2.b0_2) this.target;
                final TaskCompletionSource pendingWritesTask = (TaskCompletionSource) this.argument;
                p2.p0_2 engine = writesClient.i;
                // A disabled network only logs a warning; the task is still queued below.
                if (!engine.b.h) {
                    c4.h_2.g(1, "p0", "The network is disabled. The task returned by 'awaitPendingWrites()' will not complete until the network is enabled.");
                }
                final int lastBatchId = engine.a.c.d();
                // When d() returns -1 the task resolves at once with null; any other id queues the
                // task under that id.
                if (lastBatchId == -1) {
                    pendingWritesTask.setResult(null);
                    return;
                }
                final HashMap waitingTasks = engine.o;
                // The list is created on first use, so callers waiting on the same last batch
                // share it. For example, two calls while batch 7 is last both land in o[7]. The
                // user-change branch fails and clears these lists.
                if (!waitingTasks.containsKey(lastBatchId)) {
                    waitingTasks.put(lastBatchId, new ArrayList());
                }
                ((List)waitingTasks.get(lastBatchId)).add(pendingWritesTask);
                return;
            case 17:
                final p2.b0_2 indexClient = (p2.b0_2) this.target;
                final List indexes = (List) this.argument;
                final r2.r_2 indexStore = indexClient.g;
                // The index list is wrapped in r2.l_2 with selector 1 and run through m0 under a
                // label.
                indexStore.a.m0("Configure indexes", new r2.l_2(indexStore, indexes, 1));
                return;
            case 18:
                final r2.r_2 tokenStore = (r2.r_2) this.target;
                final com.google.protobuf.m_2 streamToken = (com.google.protobuf.m_2) this.argument;
                tokenStore.c.h(streamToken);
                return;
            case 19:
                final r2.r_2 bundleStore = (r2.r_2) this.target;
                final o2.e_2 bundleMetadata = (o2.e_2) this.argument;
                final g.c_2 bundleCache = (g.c_2) bundleStore.j;
                // The cache's a_3 picks the storage. A value of 17 puts the metadata into a map
                // keyed by bundle id, replacing an earlier entry with that id. Any other value
                // writes a row with INSERT OR REPLACE, so a row that conflicts on a unique key is
                // replaced.
                switch (bundleCache.a_3) {
                    default: {
                        final r2.c1_2 database = (r2.c1_2)bundleCache.b;
                        final s2.p_2 createTime = bundleMetadata.c;
                        // The create time is split into seconds and nanos columns from
                        // createTime.a.a and createTime.a.b, in placeholder order.
                        database.R0("INSERT OR REPLACE INTO bundles (bundle_id, schema_version, create_time_seconds, create_time_nanos, total_documents, total_bytes) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { bundleMetadata.a, bundleMetadata.b, createTime.a.a, createTime.a.b, bundleMetadata.d, bundleMetadata.e });
                        return;
                    }
                    case 17: {
                        ((Map)bundleCache.b).put(bundleMetadata.a, bundleMetadata);
                        return;
                    }
                }
            case 20:
                final y0.p_2 streamCallback = (y0.p_2) this.target;
                final z1_2 status = (z1_2) this.argument;
                // A status for which e() is true is logged at level 1 without detail; otherwise
                // level 2 includes the status. The identityHashCode printed with %x tags lines
                // from the same stream instance.
                if (status.e()) {
                    c4.h_2.g(1, ((v2.b_2)streamCallback.d).getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode((v2.b_2)streamCallback.d));
                }
                else {
                    c4.h_2.g(2, ((v2.b_2)streamCallback.d).getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode((v2.b_2)streamCallback.d), status);
                }
                final v2.b_2 stream = (v2.b_2)streamCallback.d;
                // The stream must report d() as true before a() receives the Error state together
                // with the status.
                e3.d0_2.A("Can't handle server close on non-started stream!", stream.d());
                stream.a(v2.z_2.Error, status);
                return;
            case 21:
                final y0.p_2 headerCallback = (y0.p_2) this.target;
                final c4.m1_2 headers = (c4.m1_2) this.argument;
                // All header work is skipped unless c4.h_2.o() is true, so no set or map is built
                // otherwise.
                if (c4.h_2.o()) {
                    final HashMap loggedHeaders = new HashMap();
                    Set headerNames;
                    if (headers.b == 0) {
                        headerNames = Collections.emptySet();
                    }
                    else {
                        // Names are rebuilt from the raw bytes of entries 0 to b-1 with the
                        // String(byte[], int hibyte) constructor and hibyte 0, which maps each
                        // byte to a char from 0 to 255.
                        final HashSet names = new HashSet(headers.b);
                        for (int j = 0; j < headers.b; ++j) {
                            names.add(new String(headers.e(j), 0));
                        }
                        headerNames = Collections.unmodifiableSet(names);
                    }
                    for (final String headerName : (Set<String>) headerNames) {
                        // Only names whose lowercase form is in v2.j_2.d are copied, with their
                        // value from headers.c. Locale.ENGLISH keeps the lowercasing independent
                        // of the device locale.
                        if (v2.j_2.d.contains(headerName.toLowerCase(Locale.ENGLISH))) {
                            loggedHeaders.put(headerName, headers.c(new c4.h1_2(headerName, c4.m1_2.d)));
                        }
                    }
                    // Nothing is logged when no header name matched.
                    if (!loggedHeaders.isEmpty()) {
                        c4.h_2.g(1, ((v2.b_2)headerCallback.d).getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode((v2.b_2)headerCallback.d), loggedHeaders);
                    }
                }
                return;
            case 22:
                final v2.g_2 networkMonitor = (v2.g_2) this.target;
                final v2.e_2 networkCallback = (v2.e_2) this.argument;
                // Removes the callback from field b; the next branch likewise unregisters a
                // broadcast receiver through field a.
                networkMonitor.b.unregisterNetworkCallback(networkCallback);
                return;
            case 23:
                final v2.g_2 receiverMonitor = (v2.g_2) this.target;
                final v2.f_2 receiver = (v2.f_2) this.argument;
                receiverMonitor.a.unregisterReceiver(receiver);
                return;
            case 24:
                final v2.y_2 remote = (v2.y_2) this.target;
                final v2.i_2 reachability = (v2.i_2) this.argument;
                // A restart is skipped when the report agrees with the current state: REACHABLE
                // while ONLINE, or UNREACHABLE while OFFLINE. For example, UNREACHABLE while
                // ONLINE, or REACHABLE while UNKNOWN, restarts the streams if h is true.
                final boolean reachableAndOnline = reachability.equals(v2.i_2.REACHABLE) && remote.g.a.equals(p2.h0_2.ONLINE);
                final boolean unreachableAndOffline = reachability.equals(v2.i_2.UNREACHABLE) && remote.g.a.equals(p2.h0_2.OFFLINE);
                if (!reachableAndOnline && !unreachableAndOffline && remote.h) {
                    c4.h_2.g(1, "RemoteStore", "Restarting streams for network reachability change.");
                    remote.h = false;
                    remote.a();
                    remote.g.c(p2.h0_2.UNKNOWN);
                    remote.j.b();
                    remote.i.b();
                    remote.b();
                }
                return;
            case 25:
                final TaskCompletionSource resultSource = (TaskCompletionSource) this.target;
                final Callable resultCallable = (Callable) this.argument;
                try {
                    // A successful call resolves the task with its return value, null included. On
                    // exception the task is failed and the exception is also rethrown wrapped, so
                    // it leaves run() as well.
                    resultSource.setResult(resultCallable.call());
                    return;
                }
                catch (Exception exception) {
                    resultSource.setException(exception);
                    throw new RuntimeException(exception);
                }
            case 26:
                final w2.h_2 gate = (w2.h_2) this.target;
                final Runnable gatedTask = (Runnable) this.argument;
                // The task runs first, and the gate's field a is released after it returns.
                gatedTask.run();
                gate.a.release();
                return;
            case 27:
                final w2.n_2 tracker = (w2.n_2) this.target;
                final Runnable trackedTask = (Runnable) this.argument;
                // The current time in milliseconds is stored in g before the task runs, so g marks
                // when the latest task started, not when it finished.
                tracker.g = new Date().getTime();
                trackedTask.run();
                return;
            case 28:
                final w2.r_2 limiter = (w2.r_2) this.target;
                final Runnable limitedTask = (Runnable) this.argument;
                limitedTask.run();
                limiter.b.release();
                return;
            default:
                // Handles every kind not listed above, including 1 and 2.
                final w3.f_2 cacheOwner = (w3.f_2) this.target;
                final TaskCompletionSource resetSource = (TaskCompletionSource) this.argument;
                try {
                    cacheOwner.h();
                    // After cacheOwner.h() returns, the static i is cleared and the task resolved
                    // with null. An exception from either step fails the task instead, and nothing
                    // is rethrown.
                    w3.f_2.i.clear();
                    resetSource.setResult(null);
                    return;
                }
                catch (Exception exception2) {
                    resetSource.setException(exception2);
                    return;
                }
        }
    }
}
