/*
 * A runnable demonstration: it sends a method call through an in-process channel whose handler
 * answers with the method name and the part of the input before the at sign, then runs a
 * TaskDispatcher of kind 25 so a callable's value completes a task. Both results are printed.
 */
package app.bridge;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Run with: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        String input = "ada@example.com";

        // A method call on the firebase_auth channel of the in-process messenger.
        ContinuationWrapper channel = new ContinuationWrapper((s3.f_2) new l3.b_2());
        // The handler splits the argument at the at sign and keeps the part before it, so the
        // answer reads signIn as followed by that part.
        channel.setMethodCallHandler((call, result) -> result.success(call.method + " as " + ((String) call.arguments).split("@")[0]));
        channel.sendMethodCall("signIn", input, new r3.j_2() {
            @Override
            public void success(Object answer) {
                System.out.println("channel " + channel.second + " answered: " + answer);
            }

            @Override
            public void notImplemented() {
                System.out.println("channel " + channel.second + " answered: not implemented");
            }
        });

        // Kind 25: a callable's value completes a task.
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Kind 25 takes the task source as target and the callable as argument; the callable
        // returns the text after the at sign.
        new TaskDispatcher(25, source, (Callable<Object>) () -> input.substring(input.indexOf('@') + 1)).run();
        // The task is already complete when run returns, so getResult does not throw.
        System.out.println("TaskDispatcher kind 25 completed the task with: " + source.getTask().getResult());
    }
}
