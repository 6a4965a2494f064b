// Stand-in for reCAPTCHA's action, a sign-in service: an action by name.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    private final String name;

    public RecaptchaAction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
