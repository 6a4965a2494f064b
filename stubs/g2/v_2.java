// Stand-in for Firebase Auth's reCAPTCHA client, a sign-in service: the token is made from the request.
package g2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

public final class v_2 {
    public v_2(Object app, FirebaseAuth auth) {
    }

    public Task b(String tenantId, Boolean refresh, RecaptchaAction action) {
        return Tasks.forResult(tenantId + "/" + action + "/" + refresh);
    }
}
