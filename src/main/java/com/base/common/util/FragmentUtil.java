/*
 * Keeps fragments registered by integer id and switches one container between them with hide and
 * show, so each keeps its view and state while off screen. A fragment is added to the container
 * only the first time it is shown, tagged with its id.
 */
package com.base.common.util;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragments by id in one container; one is shown at a time, the others are hidden.
 */
public class FragmentUtil {
    private final FragmentManager mManager;
    private final int mContainerId;
    private final SparseArray<Fragment> mFragments = new SparseArray<>();
    /**
     * -1 means nothing is shown yet, so getCurrentFragment returns null before the first
     * changeTab.
     */
    private int mCurrentId = -1;

    public FragmentUtil(FragmentManager manager, int containerId) {
        mManager = manager;
        mContainerId = containerId;
    }

    public int getCurrentId() {
        return mCurrentId;
    }

    public Fragment getCurrentFragment() {
        return mFragments.get(mCurrentId);
    }

    public boolean hasFragment(int id) {
        return mFragments.get(id) != null;
    }

    public void add2Map(Fragment fragment, int id) {
        mFragments.put(id, fragment);
    }

    /** Done at once, so the shown fragment is in place when this returns. */
    public void changeTab(int id) {
        // The id must already be registered with add2Map.
        Fragment target = mFragments.get(id);
        Fragment current = getCurrentFragment();
        FragmentTransaction transaction = mManager.beginTransaction();
        if (current != null && current != target) transaction.hide(current);
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(mContainerId, target, String.valueOf(id));
        }
        // Allowing state loss means a switch after the activity saved its state does not throw,
        // though it may not be restored.
        transaction.commitNowAllowingStateLoss();
        mCurrentId = id;
    }
}
