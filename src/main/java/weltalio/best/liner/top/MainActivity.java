/*
 * Sets up the start screen: two tabs labelled from string resources, and a ViewPager whose
 * TabPagerAdapter is given the tab count. One listener runs each way, so swiping selects the
 * matching tab and tapping a tab turns the page. The public static title array is the shared
 * source of statuses, read by index elsewhere; the tests compare list rows and detail headers
 * against it.
 */
package weltalio.best.liner.top;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Start screen: the status list and "More Apps" as two tabs over one ViewPager.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Positions passed between screens index into this array, so reordering or removing entries
     * changes which status a position means. MainActivityTest expects exactly twenty entries.
     */
    public static String[] title = {
            "Keep calm and smile on.",
            "Dream big, work hard, stay humble.",
            "Life is short, make it sweet.",
            "Busy making memories.",
            "Be yourself; everyone else is taken.",
            "Happiness is homemade.",
            "Good vibes only.",
            "Silence is the best answer.",
            "Never stop learning.",
            "Stay positive, work hard, make it happen.",
            "Do more of what makes you happy.",
            "Every day is a fresh start.",
            "Less talk, more action.",
            "Be kind to everyone you meet.",
            "Small steps every day.",
            "Coffee first, then the world.",
            "My life, my rules.",
            "Believe you can and you are halfway there.",
            "Be the reason someone smiles today.",
            "Enjoy the little things."
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_status));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_more_apps));

        ViewPager viewPager = findViewById(R.id.pager);
        // getTabCount is read once here, so both tabs must already be added by this point.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
