/*
 * Supplies the fragments for a tabbed ViewPager: position 0 creates the content list and position
 * 1 the more-apps screen. The page count is the tab count the caller passes to the constructor.
 */
package weltalio.best.liner.top;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public TabPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new ContentListFragment();
            case 1:
                return new MoreAppsFragment();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
