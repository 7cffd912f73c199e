package weltalio.best.liner.top;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * State adapter: off-screen tabs may be destroyed and rebuilt through getItem, so each call
 * returns a new fragment.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    public TabPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        // Only positions 0 and 1 have fragments. A tab count above 2 makes getItem return null for
        // the extra tabs.
        switch (position) {
            case 0:
                ContentListFragment tab1 = new ContentListFragment();
                return tab1;
            case 1:
                MoreAppsFragment tab2 = new MoreAppsFragment();
                return tab2;

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
