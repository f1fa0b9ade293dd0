/*
 * Supplies three home pages to a ViewPager: PlantListFragmentNew, ErrorFragmentNew and
 * MeFragmentNew at positions 0, 1 and 2. It also remembers which page is currently primary, for
 * getFragment.
 */
package com.brivitra.app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brivitra.app.fragment.ErrorFragmentNew;
import com.brivitra.app.fragment.MeFragmentNew;
import com.brivitra.app.fragment.PlantListFragmentNew;

public class HomeViewPagerAdapterNew extends FragmentPagerAdapter {
    private Fragment currentFragment;

    public HomeViewPagerAdapterNew(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions above 2 yield null, but getCount limits requests to 0 through 2.
        Fragment fragment = null;
        switch (position){
            case 0:
                fragment = new PlantListFragmentNew();
                break;
            case 1:
                fragment = new ErrorFragmentNew();
                break;
            case 2:
                fragment = new MeFragmentNew();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    public synchronized Fragment getFragment() {
        return this.currentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Updated whenever the pager sets its primary page, so getFragment returns null until the
        // first such call.
        this.currentFragment = (Fragment)object;
        super.setPrimaryItem(container, position, object);
    }
}
