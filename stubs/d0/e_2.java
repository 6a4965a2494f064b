// Stand-in for AndroidX's delayed start-up work: records in its Context's preferences that it ran.
package d0;

import android.content.Context;

public final class e_2 implements Runnable {
    private final Context context;

    public e_2(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        context.getSharedPreferences("startup", Context.MODE_PRIVATE).edit().putBoolean("ran", true).commit();
    }
}
