/*
 * Stand-in for MyAndroidFramework's BaseFragmentStatePagerAdapter (served on JitPack only): an androidx FragmentStatePagerAdapter
 * with a fixed page count (or one page a title) that keeps the fragments it made, for getFragment.
 */
package com.actor.myandroidframework.adapter_viewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final int size;
    @Nullable
    private final String[] titles;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public BaseFragmentStatePagerAdapter(@NonNull FragmentManager fm, int size) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.size = size;
        this.titles = null;
    }

    public BaseFragmentStatePagerAdapter(@NonNull FragmentManager fm, @NonNull String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.size = titles.length;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof Fragment) fragments.put(position, (Fragment) item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The fragment at position, if it has been made and not destroyed. */
    @Nullable
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return size;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
