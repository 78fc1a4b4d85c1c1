/*
 * Inflates the home-tab row layout with a plain LayoutInflater and builds its BindingImpl by hand.
 * The test checks that each bound field is the view with the matching id, and that building the
 * binding leaves the root without a tag. It also checks that running the bindings leaves nothing
 * pending.
 */
package com.zenbefen.android.chinablue.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.soldemex.trafficsound.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A data-binding row of the home tab: the compiled layout maps onto its Binding's views, as the app's mapper does for the
 * tag "layout/bgf_information_item_content_0".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BgfInformationItemContentBindingTest {

    @Test
    public void layoutBindsItsViews() {
        // A plain inflate with no parent, so DataBindingUtil and the mapper take no part in it.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.bgf_information_item_content, null);
        // A null DataBindingComponent is passed, so the binding is built only from the view tree.
        BgfInformationItemContentBinding binding = new BgfInformationItemContentBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        // The root view itself is the bgId field, not a child of it.
        assertSame(root, binding.bgId);
        assertSame(root.findViewById(R.id.item_root), binding.itemRoot);
        assertSame(root.findViewById(R.id.lineId), binding.lineId);
        assertSame(root.findViewById(R.id.bgf_information0), binding.bgfInformation0);
        assertSame(root.findViewById(R.id.bgf_information4), binding.bgfInformation4);
        // After the binding is built, the root must carry no tag.
        assertNull(root.getTag());

        binding.executePendingBindings();
        // A single executePendingBindings must clear every pending change.
        assertFalse(binding.hasPendingBindings());
    }
}
