/*
 * Shared app-wide values: the server root that remote paths are appended to, a mutable ad switch
 * read by the list and detail screens, and integer codes for share targets, with a source-only
 * annotation limiting int parameters to those codes.
 */
package weltalio.best.liner.top;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {
    public static final String BASE_URL = "http://www.statusapps.example/";
    public static final String ADS_URL = BASE_URL.concat("latest_hindi_status/ads.php");
    public static boolean isActive_adMob=true;
    public static final int NO_SHARE = 0;
    public static final int SHARE_WHATSAPP = 1;
    public static final int SHARE_FACEBOOK = 2;
    public static final int SHARE_INSTAGRAM = 3;
    public static final int SHARE_MESSENGER = 4;
    public static final int SHARE_HIKE = 6;
    public static final int SHARE_OTHERS = 7;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NO_SHARE, SHARE_WHATSAPP, SHARE_FACEBOOK, SHARE_INSTAGRAM, SHARE_MESSENGER, SHARE_HIKE, SHARE_OTHERS})
    public @interface ShareType{}
}
