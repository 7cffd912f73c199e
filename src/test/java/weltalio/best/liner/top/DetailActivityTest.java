/*
 * Robolectric tests drive DetailActivity through its buttons and check what it shows, toasts,
 * copies and starts. Each test opens the activity at a list position through the currentPos extra.
 * The expected texts are read from MainActivity.title by index.
 */
package weltalio.best.liner.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private DetailActivity activity;

    private void open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        // setup runs the activity through create, start and resume, so its views exist before any
        // click.
        activity = Robolectric.buildActivity(DetailActivity.class, intent.putExtra("currentPos", position)).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void assertHeader(int position) {
        assertEquals(MainActivity.title[position], ((TextView) activity.findViewById(R.id.detail_header_title)).getText());
    }

    @Test
    public void arrowsMoveThePageAndTheHeaderAndToastAtTheEnds() {
        // Starting at 18 leaves one step to the last of the twenty statuses, so the second next
        // must toast and stay on 19.
        open(18);
        ViewPager pager = activity.findViewById(R.id.pager_view);
        assertHeader(18);
        click(R.id.btn_next);
        assertHeader(19);
        click(R.id.btn_next);
        assertEquals("You Reached Ending", ShadowToast.getTextOfLatestToast());
        assertEquals(19, pager.getCurrentItem());

        // Moving the pager directly must also update the header, so the header follows page
        // changes and not only the arrow buttons.
        pager.setCurrentItem(0);
        assertHeader(0);
        click(R.id.btn_back);
        assertEquals("You Reached Starting", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void shareCopyAndRateActOnTheVisibleStatusAndTheOwnPackage() {
        open(4);
        // After next the visible status is 5, not the opened 4, so share and copy must read the
        // current page.
        click(R.id.btn_next);
        click(R.id.btn_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser, and the chooser's EXTRA_INTENT holds the text intent.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MainActivity.title[5], shared.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.btn_copy);
        assertEquals(MainActivity.title[5], ((ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE)).getText());
        assertEquals("Text Copied to Clipboard", ShadowToast.getTextOfLatestToast());

        click(R.id.detail_img_rate);
        assertEquals("https://play.google.com/store/apps/details?id=weltalio.best.liner.top",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareImagesSendTheStatusToTheirAppOrToastWhenItIsMissing() {
        open(2);
        // Without checkActivities, Robolectric records any started intent, so the WhatsApp intent
        // is captured although no such app exists.
        click(R.id.img_whatsapp);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals(MainActivity.title[2], intent.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Nothing is recorded, and ShareHelper's toast shows instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.img_msger);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Messenger is not installed", ShadowToast.getTextOfLatestToast());
    }
}
