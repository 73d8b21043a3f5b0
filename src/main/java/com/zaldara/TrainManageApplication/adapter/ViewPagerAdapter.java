package com.zaldara.TrainManageApplication.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the fragments in the order they were added; each page's title is the one given with
 * it, so TabLayout.setupWithViewPager builds one tab per page.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * fragments and titles grow together, so index i in one matches index i in the other.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // Only the visible page is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        // This lets the pager and the tabs pick up a page added after the adapter was set.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the FragmentManager holds no fragment for this position yet. A restored
        // fragment is reused instead of this list entry.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
