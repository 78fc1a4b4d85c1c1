/*
 * Inflates every layout in the app's data-binding mapper and checks each one. Each layout must
 * give a Binding whose class name comes from the layout name, its "layout/<name>_0" tag must map
 * back to the same id, and its bindings must run. The mapper's private id table is read by
 * reflection. First the app's static context, key-value store and skin manager are set up, because
 * the test runs under a plain Application. Failures are collected and reported together, so one
 * bad layout does not hide the others.
 */
package com.zenbefen.android.chinablue;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmevik.chinabluenews.base.NewsApplication;
import com.soldemex.trafficsound.R;
import com.soldemex.trafficsound.tools.ShadowGifViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import skin.support.SkinCompatManager;
import top.onecity.lxh.baselibrary.utils.KVUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app's mapper inflates through DataBindingUtil, which looks it up in androidx's merged mapper and so
 * in this one: the layout's root tag passes the mapper's check and gives the Binding named after the layout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowGifViewUtils.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyLayoutOfTheMapperInflatesToItsBinding() throws Exception {
        // The keys of this private static table are the layout ids the mapper knows, and the loop
        // below goes over them.
        Field table = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        table.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) table.get(null);
        // What the app's start sets before any screen (its context, key-value store and skin manager), and its theme.
        Application app = RuntimeEnvironment.getApplication();
        // The static field is set directly, because @Config runs a plain Application and the real
        // one never starts.
        Field appContext = NewsApplication.class.getDeclaredField("mContext");
        appContext.setAccessible(true);
        appContext.set(null, app);
        KVUtils.init(app);
        SkinCompatManager.init(app);
        // The wrapper applies AppTheme, so layouts that use theme attributes can resolve them.
        Context context = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing a parent with attach false lets each root get layout params from the FrameLayout
        // without being added to it.
        FrameLayout parent = new FrameLayout(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            StringBuilder binding = new StringBuilder();
            // Each underscore-separated part is capitalised: "bgf_information_item_content"
            // becomes "BgfInformationItemContentBindingImpl".
            for (String part : name.split("_")) {
                binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            binding.append("BindingImpl");
            try {
                ViewDataBinding made = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                if (made == null) {
                    failures.add(name + ": no binding");
                } else if (!made.getClass().getSimpleName().equals(binding.toString())) {
                    failures.add(name + ": " + made.getClass().getSimpleName());
                } else if (mapper.getLayoutId("layout/" + name + "_0") != layoutId) {
                    failures.add(name + ": tag not in the mapper's table");
                } else {
                    // Runs the binding expressions once with every variable still unset.
                    made.executePendingBindings();
                }
            } catch (Throwable e) {
                // Reflection and inflation wrap errors, so the innermost cause is kept to make the
                // message name the real failure.
                while (e.getCause() != null) {
                    e = e.getCause();
                }
                failures.add(name + ": " + e);
            }
        }
        // The exact count of 272 fails the test when a layout is added to or removed from the
        // mapper, even if every layout inflates.
        assertTrue(layouts.size() + " layouts, " + failures.size() + " fail:\n" + String.join("\n", failures),
                layouts.size() == 272 && failures.isEmpty());
    }
}
