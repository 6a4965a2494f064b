/*
 * Exercises ContinuationWrapper, whose many constructors each set it up for a different job and
 * reuse its generic first, second, third and fourth fields for that job's state. Each test builds
 * one variant, then checks the fields and methods that belong to it: query filter splitting,
 * fragment bookkeeping, platform channels, result delivery, token-retry continuations and policy
 * lookup. Tests run under Robolectric, and the token tests drain the main looper before reading
 * results.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import c4.z1_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContinuationWrapperTest {
    /**
     * Recorded in place of a value when a handler answers not-implemented, so both kinds of answer
     * can be compared in one ordered list.
     */
    private static final String NOT_IMPLEMENTED = "not implemented";

    /**
     * Result callback that appends every answer in arrival order; a call that gets no answer
     * leaves no entry, which the tests use to show a call went unanswered.
     */
    private static final class Answers implements r3.j_2 {
        final List<Object> answers = new ArrayList<>();

        @Override
        public void success(Object result) {
            answers.add(result);
        }

        @Override
        public void notImplemented() {
            answers.add(NOT_IMPLEMENTED);
        }
    }

    /**
     * Builds a target from a query on the rooms/r1/messages path with one equality, one
     * greater-than and one array-contains filter, then checks how they are split and matched.
     */
    @Test
    public void queryTargetSplitsFiltersAndMatchesIndexSegments() {
        s2.l_2 a = new s2.l_2("a");
        s2.l_2 tags = new s2.l_2("tags");
        p2.q_2 equal = new p2.q_2(a, p2.p_2.EQUAL);
        p2.q_2 greater = new p2.q_2(new s2.l_2("b"), p2.p_2.GREATER_THAN);
        p2.q_2 contains = new p2.q_2(tags, p2.p_2.ARRAY_CONTAINS);
        s2.l_2 path = new s2.l_2("rooms", "r1", "messages");
        // The filters are passed in mixed order; the wrapper must separate the greater-than filter
        // from the other two.
        ContinuationWrapper target = new ContinuationWrapper(new p2.q0_2(path, null, List.of(equal, greater, contains), null));
        // With no group given, first is the last path segment.
        assertEquals("messages", target.first);
        // second is a sorted set holding only the greater-than filter; it is copied into a list to
        // compare.
        assertEquals(List.of(greater), new ArrayList<>((SortedSet) target.second));
        // third keeps the equality and array-contains filters in their given order.
        assertEquals(List.of(equal, contains), target.third);
        // A non-null group argument takes the place of the last segment.
        assertEquals("group", new ContinuationWrapper(new p2.q0_2(path, "group", List.of(), null)).first);

        // Field a paired with 1 matches the equality filter, and tags paired with 3 matches the
        // array-contains filter.
        assertTrue(target.hasMatchingFilter(new s2.d_2(a, 1)));
        assertTrue(target.hasMatchingFilter(new s2.d_2(tags, 3)));
        // The same tags field paired with 1 does not match, and field c has no filter at all, so
        // both checks are false.
        assertFalse(target.hasMatchingFilter(new s2.d_2(tags, 1)));
        assertFalse(target.hasMatchingFilter(new s2.d_2(new s2.l_2("c"), 1)));
        // A null filter never matches.
        assertFalse(ContinuationWrapper.matchesFilter(null, new s2.d_2(a, 1)));
        // The other value is 2 in both calls, so only the field decides: the same field matches
        // and a different one does not.
        assertTrue(ContinuationWrapper.matchesOrderBy(new p2.i0_2(2, a), new s2.d_2(a, 2)));
        assertFalse(ContinuationWrapper.matchesOrderBy(new p2.i0_2(2, tags), new s2.d_2(a, 2)));
    }

    /**
     * Drives the fragment store through a plain FragmentManager so its retained-fragment model is
     * linked in.
     */
    @Test
    public void fragmentStoreTracksAddedAndActiveFragments() {
        FragmentManager manager = new FragmentManager();
        ContinuationWrapper store = manager.mFragmentStore;
        // A fresh store lists no added fragments.
        assertEquals(Collections.emptyList(), store.getAddedFragments());
        Fragment fragment = new Fragment();
        store.addFragment(fragment);
        // addFragment sets mAdded and refuses the same fragment a second time with
        // IllegalStateException.
        assertTrue(fragment.mAdded);
        assertThrows(IllegalStateException.class, () -> store.addFragment(fragment));
        // Clearing the returned list does not touch the store, so getAddedFragments must hand out
        // a copy.
        store.getAddedFragments().clear();
        assertEquals(List.of(fragment), store.getAddedFragments());

        FragmentStateManager state = new FragmentStateManager(fragment);
        store.addActive(state);
        // A second state for the same fragment is not added; the first state is kept.
        store.addActive(new FragmentStateManager(fragment));
        assertEquals(List.of(state), store.getActiveStates());
        // Active fragments are looked up by their mWho identity.
        assertSame(fragment, store.getActiveFragment(fragment.mWho));

        // Marking the fragment retained and putting it in the manager's retained map sets up the
        // removal below.
        fragment.mRetainInstance = true;
        manager.mNonConfig.mRetainedFragments.put(fragment.mWho, fragment);
        // Removing through a different state object still empties the retained map, yet the
        // fragment is still found as active.
        store.removeActive(new FragmentStateManager(fragment));
        assertTrue(manager.mNonConfig.mRetainedFragments.isEmpty());
        assertSame(fragment, store.getActiveFragment(fragment.mWho));
        // Removing the stored state leaves a null slot instead of shrinking the list;
        // removeNullEntries then drops it.
        store.removeActive(state);
        assertEquals(Collections.singletonList(null), store.getActiveFragmentList());
        store.removeNullEntries();
        assertEquals(List.of(), store.getActiveFragmentList());
    }

    /**
     * Checks that findFragment descends into the child managers of active fragments and that
     * setBundle returns whatever was stored under the key before.
     */
    @Test
    public void findFragmentSearchesChildManagersAndSetBundleReturnsThePrevious() {
        Fragment parent = new Fragment();
        Fragment child = new Fragment();
        ContinuationWrapper store = new FragmentManager().mFragmentStore;
        store.addActive(new FragmentStateManager(parent));
        // The child is registered only in the parent's child manager, so finding it from the outer
        // store shows the search recurses.
        parent.mChildFragmentManager.mFragmentStore.addActive(new FragmentStateManager(child));
        assertSame(child, store.findFragment(child.mWho));
        // An unknown identity yields null rather than an exception.
        assertNull(store.findFragment("missing"));

        Bundle first = new Bundle();
        Bundle second = new Bundle();
        // Each call returns the previous bundle, null, then first, then second; storing null
        // clears the key, so the last call returns null.
        assertNull(store.setBundle("state", first));
        assertSame(first, store.setBundle("state", second));
        assertSame(second, store.setBundle("state", null));
        assertNull(store.setBundle("state", null));
    }

    /**
     * Sends calls over a channel built on the in-process messenger and checks which reach the
     * handler and which answers come back.
     */
    @Test
    public void methodCallsReachTheHandlerAndTheirAnswersComeBack() {
        ContinuationWrapper channel = new ContinuationWrapper((s3.f_2) new l3.b_2());
        // second holds the channel name.
        assertEquals("plugins.flutter.io/firebase_auth", channel.second);
        List<Object> calls = new ArrayList<>();
        channel.setMethodCallHandler((call, result) -> {
            // Every call that reaches the handler is logged as method plus arguments, null
            // included.
            calls.add(call.method + " " + call.arguments);
            if (call.method.equals("signIn")) {
                result.success("user " + call.arguments);
            } else {
                result.notImplemented();
            }
        });
        Answers result = new Answers();
        channel.sendMethodCall("signIn", "ada", result);
        channel.sendMethodCall("reload", null, result);
        // A call without a result callback still reaches the handler.
        channel.sendMethodCall("signOut", 7, null);
        // With the handler cleared, the later call neither reaches the log nor produces any
        // answer, leaving three of each.
        channel.setMethodCallHandler(null);
        channel.sendMethodCall("signIn", "bob", result);
        assertEquals(List.of("signIn ada", "reload null", "signOut 7"), calls);
        assertEquals(List.of("user ada", NOT_IMPLEMENTED, NOT_IMPLEMENTED), result.answers);
    }

    /**
     * Checks that a message handler's reply returns to the sender and that clearing the handler
     * removes the channel name from the messenger.
     */
    @Test
    public void messagesReachTheHandlerAndItsReplyComesBack() {
        l3.b_2 messenger = new l3.b_2();
        ContinuationWrapper channel = new ContinuationWrapper(messenger, "events", s3.q_2.a);
        // The handler replies with got followed by the message.
        channel.setMessageHandler((message, reply) -> reply.reply("got " + message));
        List<Object> replies = new ArrayList<>();
        channel.sendMessage("ping", replies::add);
        channel.setMessageHandler(null);
        assertFalse(messenger.handlers.containsKey("events"));
        // With no handler registered the reply callback receives null, which is why replies ends
        // with null.
        channel.sendMessage("ping", replies::add);
        assertEquals(Arrays.asList("got ping", null), replies);
    }

    /**
     * Builds the accessibility variant, which registers a handler on the messenger and forwards
     * semantics actions to the JNI object.
     */
    @Test
    public void accessibilityChannelAnswersAndDispatchesSemanticsActions() {
        l3.b_2 messenger = new l3.b_2();
        FlutterJNI jni = new FlutterJNI();
        ContinuationWrapper accessibility = new ContinuationWrapper(messenger, jni);
        assertNotNull(messenger.handlers.get("flutter/accessibility"));
        List<Object> replies = new ArrayList<>();
        ((ContinuationWrapper) accessibility.first).sendMessage("announce", replies::add);
        // The inner channel held in first answers an announce message with null.
        assertEquals(Collections.singletonList(null), replies);

        // The two-argument form forwards node id and action; the three-argument form also forwards
        // the arguments value, each recorded on the JNI object.
        accessibility.dispatchSemanticsAction(4, io.flutter.view.c_2.TAP);
        assertEquals(4, jni.lastNodeId);
        assertSame(io.flutter.view.c_2.TAP, jni.lastAction);
        accessibility.dispatchSemanticsAction(9, io.flutter.view.c_2.SCROLL_UP, "fast");
        assertEquals(9, jni.lastNodeId);
        assertSame(io.flutter.view.c_2.SCROLL_UP, jni.lastAction);
        assertEquals("fast", jni.lastArguments);
    }

    /**
     * The deferred-component variant registers its channel, and with no component manager an
     * install call is answered not-implemented.
     */
    @Test
    public void deferredComponentCallsAreNotImplementedWithoutAManager() {
        l3.b_2 messenger = new l3.b_2();
        ContinuationWrapper deferred = new ContinuationWrapper(messenger);
        assertNotNull(messenger.handlers.get("flutter/deferredcomponent"));
        Answers result = new Answers();
        ((ContinuationWrapper) deferred.first).sendMethodCall("installDeferredComponent", null, result);
        assertEquals(List.of(NOT_IMPLEMENTED), result.answers);
    }

    /**
     * Registers an activity that accepts process-text on plain text, then expects the query call
     * to answer once with a list holding that activity's class name.
     */
    @Test
    public void processTextCallsAnswerWithTheTextActivities() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName translate = new ComponentName("org.example", "org.example.Translate");
        // Robolectric's package-manager shadow makes the activity and its filter visible to
        // queries.
        shadowOf(packageManager).addActivityIfNotPresent(translate);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PROCESS_TEXT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(packageManager).addIntentFilterForActivity(translate, filter);
        ContinuationWrapper processText = new ContinuationWrapper(new l3.b_2(), packageManager);
        Answers result = new Answers();
        ((ContinuationWrapper) processText.first).sendMethodCall("ProcessText.queryTextActions", null, result);
        assertEquals(List.of(List.of("org.example.Translate")), result.answers);
    }

    /**
     * Checks that delivery passes on only the first result, and that while the pending set is
     * non-empty a result is held in third instead.
     */
    @Test
    public void onlyTheFirstResultIsDeliveredAndOnlyWhileNothingIsPending() {
        e4.j3_2 owner = new e4.j3_2();
        ContinuationWrapper delivery = new ContinuationWrapper(owner);
        z1_2 first = new z1_2(0);
        delivery.deliverResult(first);
        // A later result is ignored, so the owner still holds the first.
        delivery.deliverResult(new z1_2(14));
        assertSame(first, owner.G.result);

        e4.j3_2 waiting = new e4.j3_2();
        ContinuationWrapper pending = new ContinuationWrapper(waiting);
        ((Set) pending.second).add("pending call");
        pending.deliverResult(first);
        // The diverted result sits in third and the owner's result stays null.
        assertSame(first, pending.third);
        assertNull(waiting.G.result);
    }

    /**
     * Turns a token task into a signed-in string, so the expected text shows which token was
     * fetched.
     */
    private static final Continuation<String, Task<String>> SIGN_IN = token -> Tasks.forResult("signed in with " + token.getResult());

    /**
     * Checks that the fallback passes successes through, fetches a token and retries on a
     * missing-token failure, and returns other failures unchanged.
     */
    @Test
    public void recaptchaFallbackFetchesATokenOnAMissingTokenFailure() throws Exception {
        FirebaseAuth auth = new FirebaseAuth();
        ContinuationWrapper fallback = new ContinuationWrapper(new RecaptchaAction("signUp"), auth, "tenant", SIGN_IN, 2);
        // A successful task yields a task with the same result.
        assertEquals("done", ((Task) fallback.then(Tasks.forResult("done"))).getResult());

        Task signedIn = (Task) fallback.then(Tasks.forException(new Exception("MISSING_RECAPTCHA_TOKEN")));
        // A second missing-token failure must leave the value of auth.o() unchanged, so repeated
        // fallbacks reuse the same value.
        g2.v_2 client = auth.o();
        fallback.then(Tasks.forException(new Exception("MISSING_RECAPTCHA_TOKEN")));
        assertSame(client, auth.o());
        // The fetch completes only after the main looper is drained, so the result is read
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("signed in with tenant/signUp/false", signedIn.getResult());

        Exception offline = new Exception("NETWORK_ERROR");
        // Any other failure comes back as a failed task carrying the same exception object.
        assertSame(offline, ((Task) fallback.then(Tasks.forException(offline))).getException());
    }

    /**
     * Checks that an invalid-token failure triggers a fresh fetch and retry, while successes and
     * other failures come back as the very same task.
     */
    @Test
    public void invalidTokenFailuresFetchAFreshToken() throws Exception {
        ContinuationWrapper retry = new ContinuationWrapper("tenant", new g2.v_2(null, new FirebaseAuth()), new RecaptchaAction("signIn"), SIGN_IN, 3);
        Task retried = (Task) retry.then(Tasks.forException(new Exception("INVALID_RECAPTCHA_TOKEN")));
        shadowOf(Looper.getMainLooper()).idle();
        // The expected string differs from the missing-token case in its action and in its last
        // part.
        assertEquals("signed in with tenant/signIn/true", retried.getResult());

        Task succeeded = Tasks.forResult("done");
        // assertSame shows that no new task is wrapped around a result that needs no retry.
        assertSame(succeeded, retry.then(succeeded));
        Task failed = Tasks.forException(new Exception("NETWORK_ERROR"));
        assertSame(failed, retry.then(failed));
    }

    /**
     * Checks that a policy lookup finds the provider registered under a name and fails for a name
     * with no provider.
     */
    @Test
    public void loadBalancerLookupBuildsTheRegisteredPolicy() {
        c4.c1_2 registry = new c4.c1_2();
        c4.h_2 provider = new c4.h_2();
        registry.providers.put("round_robin", provider);
        e4.a3_2 helper = new e4.a3_2();
        ContinuationWrapper lookup = new ContinuationWrapper(new e4.s_2(registry, "round_robin"), helper);
        // third holds the found provider and second carries the helper.
        assertSame(provider, lookup.third);
        assertSame(helper, ((c4.g_2) lookup.second).helper);

        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> new ContinuationWrapper(new e4.s_2(registry, "grpclb"), helper));
        // The message starts with the missing policy name in quotes.
        assertTrue(missing.getMessage().startsWith("Could not find policy 'grpclb'"));
    }
}
