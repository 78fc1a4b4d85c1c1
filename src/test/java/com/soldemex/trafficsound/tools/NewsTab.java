package com.soldemex.trafficsound.tools;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmevik.chinabluenews.base.OverallConfig;
import com.fenmevik.chinabluenews.oldstruct.activity.MainActivity;
import com.fenmevik.chinabluenews.splash.SplashActivity;

import org.robolectric.Robolectric;

/**
 * The news tab as a user reaches it: the launcher starts the app, MainActivity shows the news tab; a channel's name in
 * the channel bar is tapped, the list scrolled until a row of that title is on screen, and the row tapped.
 */
public final class NewsTab {

    private NewsTab() {
    }

    /** The home screen the launcher leads to (the stand-in's config: the news tab first). */
    public static MainActivity start() throws InterruptedException {
        OverallConfig.getInstance().setServiceAgree(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, StartApp.launcherIntent()).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.idle(1);
            next = shadowOf(splash.getApplication()).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        StartApp.idle(4);
        return main;
    }

    /** Taps the channel of that name in the channel bar, then the row of that title in its list; the screen it opens. */
    public static Intent open(MainActivity main, String channel, String title) throws InterruptedException {
        StartApp.tap(tappable(text(main.getWindow().getDecorView(), channel, 30)));
        StartApp.idle(2);
        StartApp.tap(tappable(row(main, title)));
        return next(main);
    }

    /** The shown text of that title, the list scrolled down (as a user swipes) until it is on screen. */
    public static View row(MainActivity main, String title) throws InterruptedException {
        View decor = main.getWindow().getDecorView();
        for (int i = 0; i < 30; i++) {
            View found = text(decor, title, 3);
            if (found != null) return found;
            RecyclerView list = shownList(decor);
            if (list != null) list.scrollBy(0, 400);
        }
        throw new AssertionError("no row on screen: " + title);
    }

    /** The screen the app starts next (ARouter starts it after its interceptors, on another thread). */
    public static Intent next(android.app.Activity from) throws InterruptedException {
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            StartApp.idle(1);
            opened = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        return opened;
    }

    /** A text view on screen with that text, waited for (bounded) as the list loads. */
    public static View text(View root, String text, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            View found = find(root, text);
            if (found != null) return found;
            StartApp.idle(1);
        }
        return find(root, text);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && StartApp.onScreen(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView shownList(View view) {
        if (view instanceof RecyclerView && StartApp.onScreen(view) && view.getHeight() > 400) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view a tap on this one reaches: itself or the nearest parent that listens for taps. */
    public static View tappable(View view) {
        if (view == null) throw new AssertionError("not on screen");
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) return v;
        }
        return view;
    }
}
