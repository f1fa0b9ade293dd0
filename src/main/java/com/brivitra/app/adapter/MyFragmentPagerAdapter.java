/*
 * Supplies the four pages of a ViewPager: day, month and year chart fragments, followed by a total
 * fragment, at positions 0 to 3 to match getCount. Each fragment is created the first time it is
 * requested and cached in a field, so later calls for the same position return the same instance.
 */
package com.brivitra.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brivitra.app.fragment.ChartDayFragment;
import com.brivitra.app.fragment.ChartMonthFragment;
import com.brivitra.app.fragment.ChartYearFragment;
import com.brivitra.app.fragment.TotalFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    ChartDayFragment chartDayFragment;
    ChartMonthFragment chartMonthFragment;
    ChartYearFragment chartYearFragment;
    TotalFragment totalFragment;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 3 reach default and return null. getCount of 4 keeps the pager
        // from asking for them.
        switch (position) {

            case 0:
                if (chartDayFragment == null) {
                    chartDayFragment = new ChartDayFragment();
                }
                return chartDayFragment;
            case 1:

                if (chartMonthFragment == null) {
                    chartMonthFragment = new ChartMonthFragment();
                }
                return chartMonthFragment;

            case 2:
                if (chartYearFragment == null) {
                    chartYearFragment = new ChartYearFragment();
                }
                return chartYearFragment;
            case 3:
                if (totalFragment == null){
                    totalFragment = new TotalFragment();
                }
                return totalFragment;
            default:
                break;
        }
        return null;
    }
    @Override
    public int getCount() {
        // Must stay equal to the number of cases above, or the pager would ask for a position that
        // returns null.
        return 4;
    }
}
