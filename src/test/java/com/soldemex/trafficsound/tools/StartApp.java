package com.soldemex.trafficsound.tools;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric the way a phone does: the stand-in server, then the manifest's LAUNCHER activity
 * (or -Dactivity=fqcn[?extras], see putExtra), following each activity it starts; prints every screen's view tree (class #id "text") and
 * saves target/screens/&lt;Activity&gt;.png. Not a test (its name does not end in Test, so `mvn test` skips it): the README's
 * start command runs it by name, in surefire's JVM with the stand-in server's hosts file and trust store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ShadowGifViewUtils.class, ShadowSizedWebView.class})
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.startForRun();
        // as the tests do: live TV's points countdown animates frame by frame, frames then come with the clock
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            for (Intent first : startIntents()) {
                try {
                    run(first);
                } catch (Exception | LinkageError failed) {
                    System.out.println("!! " + first.getComponent().getClassName() + " failed: " + failed);
                    failed.printStackTrace(System.out);
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Shows the activity of the intent, then each activity it starts in turn (at most 4). */
    static void run(Intent intent) throws Exception {
        for (int hop = 0; intent != null && hop < 4; hop++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle(Integer.getInteger("idleSeconds", 6));
            show(activity);
            if (hop == 0) {
                clickThrough(activity);
            }
            intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
        }
    }

    /** -Dactivity=class1,class2,...: each named activity in turn; else the manifest's launcher. */
    static List<Intent> startIntents() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        List<Intent> intents = new java.util.ArrayList<>();
        String named = System.getProperty("activity");
        if (named == null) {
            intents.add(launcherIntent());
        } else {
            for (String name : named.split(",")) {
                String[] parts = name.trim().split("[?]", 2);
                Intent intent = new Intent(context, Class.forName(parts[0]));
                for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
                    putExtra(intent, pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
                intents.add(intent);
            }
        }
        return intents;
    }

    /** One route extra of -Dactivity=a.B?key=value&amp;key:int=1&amp;key:bool=true&amp;key:long=2; "_data=uri" sets a VIEW intent's data. */
    static void putExtra(Intent intent, String key, String value) {
        if (key.equals("_data")) {
            intent.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(value));
        } else if (key.endsWith(":int")) {
            intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        } else if (key.endsWith(":long")) {
            intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
        } else if (key.endsWith(":bool")) {
            intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    public static Intent launcherIntent() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        return new Intent(main).setClassName(context, found.get(0).activityInfo.name);
    }

    /**
     * -Dclick=name1,name2,...: for each id name in turn, the first shown view of that id (in the activity or in its
     * latest dialog) is tapped; a ViewPager2 is turned to its last page instead. Each step is followed by a pause and
     * the screen shown again.
     */
    static void clickThrough(Activity activity) throws Exception {
        String names = System.getProperty("click");
        if (names == null || names.isEmpty()) {
            return;
        }
        for (String name : names.split(",")) {
            click(activity, name.trim());
            idle(Integer.getInteger("clickIdleSeconds", 3));
            show(activity);
        }
    }

    /**
     * Taps the first shown view of that id name (in the activity or its latest dialog); a ViewPager2 turns to its last
     * page. "name#n" taps the n-th child of that view; "name=text" types the text into it.
     */
    public static boolean click(Activity activity, String step) {
        String name = step.split("[=#]", 2)[0];
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = find(activity.getWindow().getDecorView(), id);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = find(dialog.getWindow().getDecorView(), id);
        }
        if (view instanceof ViewGroup && step.contains("#")) {
            view = ((ViewGroup) view).getChildAt(Integer.parseInt(step.substring(step.indexOf('#') + 1)));
        }
        System.out.println("-- click " + step + (view == null ? ": not shown" : ""));
        if (view instanceof androidx.viewpager2.widget.ViewPager2) {
            androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) view;
            pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        } else if (view instanceof TextView && step.contains("=")) {
            ((TextView) view).setText(step.substring(name.length() + 1));
        } else if (view != null) {
            view.performClick();
        }
        return view != null;
    }

    /** Whether a user sees the view: shown, not 0 px, and some of it inside the window (not clipped away by its parents). */
    public static boolean onScreen(View view) {
        android.graphics.Rect rect = new android.graphics.Rect();
        View root = view.getRootView();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(rect)
                && rect.intersect(0, 0, root.getWidth(), root.getHeight());
    }

    /** Taps the view as a user would: it must be on screen (see onScreen). */
    public static void tap(View view) {
        if (!onScreen(view)) {
            throw new AssertionError("not on screen, cannot be tapped: " + view);
        }
        view.performClick();
    }

    /** The word is drawn in its colour, and that colour stands apart from the ground at the view's corner (what is behind it). */
    public static void assertReadsOnItsGround(TextView word) throws InterruptedException {
        View root = word.getRootView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot)); // a ground picture fades in from its first frame drawn, as on a screen
        idle(1);
        root.draw(new Canvas(shot));
        int[] at = new int[2];
        word.getLocationInWindow(at);
        int ground = shot.getPixel(at[0] + 1, at[1] + 1), ink = androidx.core.graphics.ColorUtils.compositeColors(word.getCurrentTextColor(), ground); // a see-through colour as drawn on its ground
        boolean drawn = false;
        for (int x = at[0]; x < at[0] + word.getWidth(); x++) for (int y = at[1]; y < at[1] + word.getHeight(); y++) drawn |= apart(shot.getPixel(x, y), ink) < 40;
        if (!drawn || apart(ink, ground) <= 120) {
            throw new AssertionError(Integer.toHexString(ink) + " on " + Integer.toHexString(ground));
        }
    }

    private static int apart(int a, int b) {
        return Math.abs(android.graphics.Color.red(a) - android.graphics.Color.red(b)) + Math.abs(android.graphics.Color.green(a) - android.graphics.Color.green(b)) + Math.abs(android.graphics.Color.blue(a) - android.graphics.Color.blue(b));
    }

    /** The shown text view of this id that reads this word, on screen or scrolled off it. */
    public static TextView word(View view, int id, String word) {
        if (view.getId() == id && view.isShown() && word.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = word(((ViewGroup) view).getChildAt(i), id, word);
            if (found != null) return found;
        }
        return null;
    }

    static View find(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper and the HTTP threads run: the app's answers come back on the main thread. */
    public static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static android.widget.Toast shownToast;

    static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(decor, "");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) {
            shownToast = toast;
            View text = toast.getView() instanceof TextView ? toast.getView()
                    : toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            System.out.println("-- toast \"" + (text instanceof TextView ? ((TextView) text).getText()
                    : org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) + '"');
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(dir, activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png.getPath());
        }
    }

    /** Whether the view shows the user a word or a picture: text, an image, a drawn background, or a shown child that does. */
    static boolean showsSomething(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view.getBackground() != null && !(view.getBackground() instanceof android.graphics.drawable.ColorDrawable)
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                || view instanceof TextView && java.util.Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(d -> d != null)
                || !(view instanceof ViewGroup) && !(view instanceof TextView) && !(view instanceof android.widget.ImageView)
                && view.getClass() != View.class) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static void print(View view, String indent) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = ((androidx.recyclerview.widget.RecyclerView) view).getAdapter();
            line.append(" [items=").append(adapter == null ? "no adapter" : String.valueOf(adapter.getItemCount())).append(']');
        }
        line.append(" ").append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getVisibility() == View.VISIBLE && !onScreen(view)) {
            line.append(view.getWidth() == 0 || view.getHeight() == 0 ? " !0px" : " !off-screen");
        }
        boolean row = view.getParent() instanceof android.widget.AdapterView
                && ((android.widget.AdapterView<?>) view.getParent()).getOnItemClickListener() != null;
        boolean scrolls = false;
        for (android.view.ViewParent up = view.getParent(); up instanceof View; up = up.getParent()) {
            scrolls |= ((View) up).canScrollVertically(1) || ((View) up).canScrollVertically(-1)
                    || ((View) up).canScrollHorizontally(1) || ((View) up).canScrollHorizontally(-1);
        }
        if ((view.hasOnClickListeners() || row) && view.isShown() && (!showsSomething(view)
                || !onScreen(view) && !scrolls)) {
            line.append(" !dead-control");
        }
        android.graphics.Rect at = new android.graphics.Rect();
        if (line.toString().matches(".*#(\\S*_)?(go_?back|back(?!_to)|title_?bar)(_\\S*)? .*") && onScreen(view) && view.getGlobalVisibleRect(at)
                && at.top > view.getRootView().getHeight() / 2) {
            line.append(" !title-below");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
