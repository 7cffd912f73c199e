/*
 * Maps a share type to a target package and a display name, then starts an ACTION_SEND text intent
 * restricted to that package. If nothing in that package can take the intent, startActivity throws
 * and a toast names the app instead. An unknown type returns without doing anything.
 */
package weltalio.best.liner.top;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Sends a status as plain text to the app that a Constants share type names. The chooser for
 * any app is DetailActivity's own Share button.
 */
public class ShareHelper {

    public static void shareAction(Activity activity, String text, @Constants.ShareType int type) {
        String packageName;
        String appName;
        // Every case that reaches the intent sets both variables, and default returns early, so
        // neither is used unassigned.
        switch (type) {
            case Constants.SHARE_WHATSAPP:
                packageName = "com.whatsapp";
                appName = "WhatsApp";
                break;
            case Constants.SHARE_FACEBOOK:
                packageName = "com.facebook.katana";
                appName = "Facebook";
                break;
            case Constants.SHARE_INSTAGRAM:
                packageName = "com.instagram.android";
                appName = "Instagram";
                break;
            case Constants.SHARE_MESSENGER:
                packageName = "com.facebook.orca";
                appName = "Messenger";
                break;
            case Constants.SHARE_HIKE:
                packageName = "com.bsb.hike";
                appName = "Hike";
                break;
            default:
                return;
        }

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        // setPackage skips the chooser and limits resolution to this one app. If the app is absent
        // or doesn't accept text/plain, startActivity ends in ActivityNotFoundException.
        sharingIntent.setPackage(packageName);
        try {
            activity.startActivity(sharingIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
