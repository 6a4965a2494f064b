package app.bridge;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import c4.z1_2;

import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import e4.a3_2;
import e4.j3_2;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Multi-purpose holder: the tag selects which behaviour an instance provides,
 * and the four slots hold the state that behaviour needs.
 */
public final class ContinuationWrapper implements Continuation {
    /**
     * Chosen by the constructor and read only by then(), where tag 2 runs the reCAPTCHA fallback
     * branch and every other tag runs the token-refresh branch; no other method checks it, so
     * callers must use only the methods that fit the slot types their constructor set.
     */
    public int tag;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Any tag except 5 gets an empty added list in first and empty maps in second and third, the
     * fragment-store layout; tag 5 instead gets fixed default values and leaves fourth null.
     */
    public ContinuationWrapper(int tag) {
        this.tag = tag;
        if (tag != 5) {
            first = new ArrayList<>();
            second = new HashMap<>();
            third = new HashMap<>();
            return;
        }
        first = m2.z0_2.EXCLUDE;
        second = m2.r0.DEFAULT;
        third = w2.m_2.a;
        fourth = null;
    }

    /**
     * A null filter gives false. Otherwise the result is true only when the fields are equal and
     * the hasFlag test on the segment kind with 3 agrees with whether the operator is
     * ARRAY_CONTAINS or ARRAY_CONTAINS_ANY, so an equality-style operator on the same field
     * matches only when that test is false.
     */
    public static boolean matchesFilter(p2.q_2 fieldFilter, s2.d_2 indexSegment) {
        boolean matches = false;
        if (fieldFilter != null) {
            s2.l_2 field = indexSegment.a;
            if (fieldFilter.c.equals(field)) {
                p2.p_2 arrayContains = p2.p_2.ARRAY_CONTAINS;
                p2.p_2 operator = fieldFilter.a_3;
                boolean isArrayOperator = operator.equals(arrayContains) || operator.equals(p2.p_2.ARRAY_CONTAINS_ANY);
                // Array operators only match segments of kind 3
                if (BitUtils.hasFlag(indexSegment.b, 3) == isArrayOperator) {
                    matches = true;
                }
            }
        }
        return matches;
    }

    /**
     * After the field check, the result is true when the segment kind and the order direction both
     * pass hasFlag with 1, or both pass it with 2; one passing with 1 and the other only with 2
     * gives false.
     */
    public static boolean matchesOrderBy(p2.i0_2 orderBy, s2.d_2 indexSegment) {
        boolean sameField = orderBy.b.equals(indexSegment.a);
        if (!sameField) {
            return false;
        }
        int kind = indexSegment.b;
        boolean kindOne = BitUtils.hasFlag(kind, 1);
        int direction = orderBy.a;
        return kindOne && BitUtils.hasFlag(direction, 1) || BitUtils.hasFlag(kind, 2) && BitUtils.hasFlag(direction, 2);
    }

    /**
     * A fragment already in the added list throws IllegalStateException, so the list holds no
     * duplicates; the add takes the same list lock as getAddedFragments, and mAdded is set only
     * after the add.
     */
    public final void addFragment(Fragment fragment) {
        if (((ArrayList) first).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized ((ArrayList) first) {
            ((ArrayList) first).add(fragment);
        }
        fragment.mAdded = true;
    }

    /**
     * removeActive clears an entry by storing null under its id instead of removing the key, so
     * this sweep drops those placeholders; removeAll with a singleton null removes every null
     * value, not just the first.
     */
    public final void removeNullEntries() {
        ((HashMap) second).values().removeAll(Collections.singleton(null));
    }

    /**
     * In the accessibility form (tag 9), second holds the FlutterJNI, so this forwards the node id
     * and action unchanged.
     */
    public final void dispatchSemanticsAction(int nodeId, io.flutter.view.c_2 action) {
        ((FlutterJNI) second).dispatchSemanticsAction(nodeId, action);
    }

    /**
     * Same forwarding, with args passed as the extra argument.
     */
    public final void dispatchSemanticsAction(int nodeId, io.flutter.view.c_2 action, Serializable args) {
        ((FlutterJNI) second).dispatchSemanticsAction(nodeId, action, args);
    }

    /**
     * Searches only this store's own active map; null comes back both for an unknown id and for an
     * id whose entry was cleared to null.
     */
    public final Fragment getActiveFragment(String who) {
        FragmentStateManager stateManager = (FragmentStateManager) ((HashMap) second).get(who);
        if (stateManager != null) {
            return stateManager.mFragment;
        }
        return null;
    }

    /**
     * Each non-null entry is checked by id and, on a mismatch, its child manager's store is
     * searched recursively, so the search goes depth-first; the first non-null hit in HashMap
     * iteration order is returned.
     */
    public final Fragment findFragment(String who) {
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) second).values()) {
            if (stateManager != null) {
                Fragment fragment = stateManager.mFragment;
                if (!who.equals(fragment.mWho)) {
                    // Search the nested fragments of this one
                    fragment = fragment.mChildFragmentManager.mFragmentStore.findFragment(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Only non-null entries are copied, so cleared placeholders are skipped; the caller gets a new
     * list.
     */
    public final ArrayList getActiveStates() {
        ArrayList list = new ArrayList<>();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) second).values()) {
            if (stateManager != null) {
                list.add(stateManager);
            }
        }
        return list;
    }

    /**
     * Unlike getActiveStates, this keeps one element per map key, with null where the entry was
     * cleared, so the list size equals the map size.
     */
    public final ArrayList getActiveFragmentList() {
        ArrayList list = new ArrayList<>();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) second).values()) {
            list.add(stateManager != null ? stateManager.mFragment : null);
        }
        return list;
    }

    /**
     * With nothing added, the shared empty list from Collections is returned; otherwise a copy
     * taken under the list lock, so later adds don't appear in it.
     */
    public final List getAddedFragments() {
        if (((ArrayList) first).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList) first) {
            return new ArrayList<>((ArrayList) first);
        }
    }

    /**
     * Tag 6 layout: third holds the filters for which f() was false; the loop stops at the first
     * one that matchesFilter accepts for the segment.
     */
    public final boolean hasMatchingFilter(s2.d_2 indexSegment) {
        for (p2.q_2 fieldFilter : (List<p2.q_2>) third) {
            if (matchesFilter(fieldFilter, indexSegment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Method-channel form (tag 14): the codec in third encodes the method name and arguments, and
     * the messenger in first sends them under the channel name in second. A non-null result is
     * wrapped together with this channel, and a null result sends null instead of a wrapper.
     */
    public final void sendMethodCall(String method, Object arguments, r3.j_2 result) {
        ((s3.f_2) first).b((String) second, ((s3.o_2) third).q(new s3.l_2(method, 0, arguments)), result == null ? null : new s3.a_2(1, this, result));
    }

    /**
     * The first manager registered under an id is kept, and a later one with the same id is
     * ignored; an entry cleared to null counts as free and is overwritten.
     */
    public final void addActive(FragmentStateManager stateManager) {
        Fragment fragment = stateManager.mFragment;
        String who = fragment.mWho;
        if (((HashMap) second).get(who) != null) {
            return;
        }
        ((HashMap) second).put(fragment.mWho, stateManager);
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    /**
     * A retained fragment leaves the view model in fourth before any other check, even if the map
     * holds a different manager for its id. The entry is then cleared to null only when it is this
     * exact manager.
     */
    public final void removeActive(FragmentStateManager stateManager) {
        Fragment fragment = stateManager.mFragment;
        if (fragment.mRetainInstance) {
            ((FragmentManagerViewModel) fourth).removeRetainedFragment(fragment);
        }
        if (((HashMap) second).get(fragment.mWho) != stateManager) {
            return;
        }
        if (((HashMap) second).put(fragment.mWho, null) == null) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    /**
     * Tag 21 layout: first is the lock, second the waiting set, third the stored result. The
     * result goes to the owner's G.d only if the set was empty when it was stored, and that call
     * runs outside the lock.
     */
    public final void deliverResult(z1_2 result) {
        boolean empty;
        synchronized (first) {
            // Only the first result is kept
            if (third != null) {
                return;
            }
            third = result;
            empty = ((Collection) second).isEmpty();
        }
        if (empty) {
            ((j3_2) fourth).G.d(result);
        }
    }

    /**
     * Message-channel form (tag 13): the codec in third encodes the message, which is sent under
     * the channel name in second; a null reply passes null rather than a wrapper.
     */
    public final void sendMessage(Object message, s3.c_2 reply) {
        ((s3.f_2) first).b((String) second, ((s3.k_2) third).e(message), reply == null ? null : new s3.a_2(this, reply));
    }

    /**
     * Both handler setters first call a.h_2.o with fourth, then register the wrapped handler under
     * the channel name; a null handler registers null.
     */
    public final void setMessageHandler(s3.b_2 handler) {
        a.h_2.o(fourth);
        ((s3.f_2) first).d((String) second, handler == null ? null : new g.c_2(this, handler));
    }

    public final void setMethodCallHandler(s3.m_2 handler) {
        a.h_2.o(fourth);
        ((s3.f_2) first).d((String) second, handler == null ? null : new r3.b_2(this, handler));
    }

    /**
     * A non-null bundle replaces the entry for key and a null bundle removes it; either way the
     * previous bundle, or null, is returned.
     */
    public final Bundle setBundle(String key, Bundle bundle) {
        return (Bundle) (bundle != null ? ((HashMap) third).put(key, bundle) : ((HashMap) third).remove(key));
    }

    @Override
    public final Object then(Task task) {
        // Tag 2 expects action, FirebaseAuth, tenant id and continuation in the four slots; the
        // default branch expects tenant id, client, action and continuation, the exact order tag 2
        // passes to the retry wrapper it builds.
        switch (tag) {
            case 2:
                {
                    RecaptchaAction action = (RecaptchaAction) first;
                    FirebaseAuth auth = (FirebaseAuth) second;
                    String tenantId = (String) third;
                    Continuation continuation = (Continuation) fourth;
                    Task result;
                    if (task.isSuccessful()) {
                        result = Tasks.forResult(task.getResult());
                    } else {
                        Exception exception = task.getException();
                        f5.b0_2.r(exception);
                        // Only an exception for which zzadg.zzd holds triggers the fallback; any
                        // other failure is logged and returned as a failed task.
                        if (zzadg.zzd(exception)) {
                            if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                                Log.i("RecaptchaCallWrapper",
                                        "Falling back to recaptcha enterprise flow for action "
                                        .concat(String.valueOf(action)));
                            }
                            // Create the recaptcha client on first use
                            if (auth.o() == null) {
                                g2.v_2 newClient = new g2.v_2(auth.a, auth);
                                synchronized (auth) {
                                    auth.l = newClient;
                                }
                            }
                            // The client is read back through auth.o(), so the one auth holds is
                            // the one used.
                            g2.v_2 client = auth.o();
                            // The flag here is FALSE, while the refresh branch below passes TRUE.
                            Task tokenTask = client.b(tenantId, Boolean.FALSE, action);
                            // Tag 3 sends the retry to the default branch of then().
                            ContinuationWrapper retry = new ContinuationWrapper(tenantId, client, action, continuation, 3);
                            result = tokenTask.continueWithTask(continuation).continueWithTask(retry);
                        } else {
                            Log.e("RecaptchaCallWrapper",
                                    "Initial task failed for action " + action + "with exception - " + exception.getMessage());
                            result = Tasks.forException(exception);
                        }
                    }
                    return result;
                }
            default:
                // A success, or a failure where zzadg.zzc doesn't hold, returns the incoming task
                // unchanged. Only a zzc failure fetches a new token with TRUE and runs it through
                // the same continuation once more, with no further retry wrapper chained.
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    f5.b0_2.r(exception);
                    if (zzadg.zzc(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i("RecaptchaCallWrapper",
                                    "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant "
                                    + first);
                        }
                        task = ((g2.v_2) second).b((String) first, Boolean.TRUE, (RecaptchaAction) third)
                                .continueWithTask((Continuation) fourth);
                    }
                }
                return task;
        }
    }

    /**
     * Sets only the tag, so all four slots stay null; variant is ignored.
     */
    public ContinuationWrapper(int tag, int variant) {
        this.tag = tag;
    }

    /**
     * Tag 19: the policy named in config is looked up in its registry. A missing provider throws
     * IllegalStateException naming the policy before second is set; otherwise second holds what
     * the provider's r returns for the helper.
     */
    public ContinuationWrapper(e4.s_2 config, a3_2 helper) {
        this.tag = 19;
        fourth = config;
        first = helper;
        c4.c1_2 registry = config.a_3;
        String policyName = config.b;
        c4.h_2 provider = registry.c(policyName);
        third = provider;
        if (provider == null) {
            throw new IllegalStateException(a.h_2.j("Could not find policy '", policyName,
                    "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."));
        }
        second = provider.r(helper);
    }

    /**
     * Tag 21 layout for deliverResult: a new lock object, an empty waiting set, no result in third
     * yet, and the owner in fourth.
     */
    public ContinuationWrapper(j3_2 owner) {
        tag = 21;
        fourth = owner;
        first = new Object();
        second = new HashSet<>();
    }

    public ContinuationWrapper(j3_2 owner, int variant) {
        this(owner);
    }

    /**
     * Stores all four slots and the tag as given; the channel forms and the reCAPTCHA retry are
     * built through it.
     */
    public ContinuationWrapper(Object first, Object second, Object third, Object fourth, int tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Tag 12: the String parameter goes to fourth and the r3.o_2 to third, against their parameter
     * order.
     */
    public ContinuationWrapper(String first, String[] second, String fourth, r3.o_2 third) {
        tag = 12;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Tag 10: a method channel named flutter/deferredcomponent is built on the messenger, and the
     * handler kept in fourth is installed on it; third starts as an empty map.
     */
    public ContinuationWrapper(l3.b_2 messenger) {
        tag = 10;
        d.a_2 handler = new d.a_2(this, 17);
        fourth = handler;
        ContinuationWrapper channel = new ContinuationWrapper(messenger, "flutter/deferredcomponent", s3.r_2.b);
        first = channel;
        channel.setMethodCallHandler(handler);
        i3.b_2.a().getClass();
        second = null;
        third = new HashMap<>();
    }

    /**
     * Tag 11: the same pattern with a flutter/processtext method channel, with second holding the
     * PackageManager.
     */
    public ContinuationWrapper(l3.b_2 messenger, PackageManager packageManager) {
        tag = 11;
        b3.c_2 handler = new b3.c_2(this, 24);
        fourth = handler;
        second = packageManager;
        ContinuationWrapper channel = new ContinuationWrapper(messenger, "flutter/processtext", s3.r_2.b);
        first = channel;
        channel.setMethodCallHandler(handler);
    }

    /**
     * Tag 9: a flutter/accessibility message channel using codec s3.q_2.a gets the handler before
     * second is set, so dispatchSemanticsAction has its FlutterJNI only once the constructor
     * returns.
     */
    public ContinuationWrapper(l3.b_2 messenger, FlutterJNI flutterJNI) {
        tag = 9;
        b3.c_2 handler = new b3.c_2(this, 22);
        fourth = handler;
        ContinuationWrapper channel = new ContinuationWrapper(messenger, "flutter/accessibility", s3.q_2.a);
        first = channel;
        channel.setMessageHandler(handler);
        second = flutterJNI;
    }

    /**
     * Tag 6: first is the target's name, or d.f() when the name is null, and fourth holds
     * target.b. Every filter is cast to p2.q_2, so any other p2.r_2 type throws
     * ClassCastException.
     */
    public ContinuationWrapper(p2.q0_2 target) {
        tag = 6;
        String name = target.e;
        first = name == null ? target.d.f() : name;
        fourth = target.b;
        second = new TreeSet<>(new r2.c_2(9));
        third = new ArrayList<>();
        // Filters for which f() holds are kept sorted, the others in order
        for (p2.r_2 filter : (List<p2.r_2>) target.c) {
            p2.q_2 fieldFilter = (p2.q_2) filter;
            if (fieldFilter.f()) {
                ((SortedSet) second).add(fieldFilter);
                continue;
            }
            ((List) third).add(fieldFilter);
        }
    }

    /**
     * A channel named plugins.flutter.io/firebase_auth with codec s3.r_2.b.
     */
    public ContinuationWrapper(s3.f_2 messenger) {
        this(messenger, "plugins.flutter.io/firebase_auth", s3.r_2.b);
    }

    /**
     * Message-channel layout, tag 13: messenger in first, name in second, codec in third, fourth
     * null.
     */
    public ContinuationWrapper(s3.f_2 messenger, String name, s3.k_2 codec) {
        this(messenger, name, codec, null, 13);
    }

    /**
     * Method-channel layout, tag 14, with the same slot order.
     */
    public ContinuationWrapper(s3.f_2 messenger, String name, s3.o_2 codec) {
        this(messenger, name, codec, null, 14);
    }

    /**
     * Tag 7: owner in fourth, the two lists in first and second, and the completion source in
     * third.
     */
    public ContinuationWrapper(v2.j_2 owner, ArrayList list, List otherList, TaskCompletionSource source) {
        tag = 7;
        fourth = owner;
        first = list;
        second = otherList;
        third = source;
    }

    /**
     * The argument is ignored, giving tag 20 with every slot null.
     */
    public ContinuationWrapper(BitUtils bitUtils) {
        this(20, 0);
    }
}
