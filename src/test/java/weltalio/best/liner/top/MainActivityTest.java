/*
 * Checks the start screen: the tab labels, the twenty status rows, and the two-way link between
 * tabs and pager. It also checks that tapping a row starts DetailActivity with that row's
 * position.
 */
package weltalio.best.liner.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Field initialisers build a fresh activity for every test, since JUnit creates a new test
     * instance per method.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private ListView list = activity.findViewById(R.id.List_main);

    @Test
    public void startShowsTwoLinkedTabsAndTheTwentyStatuses() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("Status", tabs.getTabAt(0).getText());
        assertEquals("More Apps", tabs.getTabAt(1).getText());
        assertEquals(20, list.getAdapter().getCount());
        assertEquals(MainActivity.title[7], list.getAdapter().getItem(7));

        tabs.getTabAt(1).select();
        // Runs whatever is queued on the main looper before the pager's page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(tabs.getTabAt(0).isSelected());
    }

    @Test
    public void tappingAStatusOpensItsDetailAfterTheInterstitial() {
        // Fires the list's item click for position 3, and the started intent must carry that same
        // position as currentPos.
        list.performItemClick(list.getChildAt(3), 3, 3);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("currentPos", -1));
    }
}
