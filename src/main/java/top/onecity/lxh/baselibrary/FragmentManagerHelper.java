package top.onecity.lxh.baselibrary;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Shows one fragment at a time in a container: switchFragment adds the fragment the first time and
 * hides the others.
 */
public class FragmentManagerHelper {

    private final FragmentManager mFragmentManager;
    private final int mContainerViewId;

    public FragmentManagerHelper(FragmentManager fragmentManager, int containerViewId) {
        mFragmentManager = fragmentManager;
        mContainerViewId = containerViewId;
    }

    public void add(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        mFragmentManager.beginTransaction().add(mContainerViewId, fragment).commitAllowingStateLoss();
    }

    /**
     * Shows fragment (adding it if needed) and hides the other fragments of this manager.
     */
    public void switchFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        for (Fragment other : fragments) {
            if (other != fragment && other.getId() == mContainerViewId) {
                transaction.hide(other);
            }
        }
        if (fragments.contains(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(mContainerViewId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
