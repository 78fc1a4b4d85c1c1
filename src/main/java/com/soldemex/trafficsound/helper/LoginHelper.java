package com.soldemex.trafficsound.helper;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the login screen (activity.LoginActivity, named so this helper does not depend on it);
 * the screens call it under several names after SessionUtils has dropped an expired session.
 */
public class LoginHelper {

    public static void toLogin(Context context) {
        context.startActivity(new Intent().setClassName(context, "com.soldemex.trafficsound.activity.LoginActivity"));
    }

    public static void startLogin(Context context) {
        toLogin(context);
    }

    public static void goToLogin(Context context) {
        toLogin(context);
    }

    public static void launchLogin(Context context) {
        toLogin(context);
    }

    public static void redirectToLogin(Context context) {
        toLogin(context);
    }

    public static void openLogin(Context context) {
        toLogin(context);
    }

    public static void navigateToLogin(Context context) {
        toLogin(context);
    }

    public static void goLogin(Context context) {
        toLogin(context);
    }

    public static void jumpToLogin(Context context) {
        toLogin(context);
    }

    public static void showLogin(Context context) {
        toLogin(context);
    }

    public static void logout(Context context) {
        toLogin(context);
    }

    public static void handleSessionExpired(Context context) {
        toLogin(context);
    }
}
