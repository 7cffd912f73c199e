/*
 * Holds one entry of the ads JSON. The constructor sets both fields once and the getters only read
 * them; MoreAppsFragment.parseApps builds these.
 */
package weltalio.best.liner.top;

/**
 * One app of the "More Apps" list: its name and its icon's path relative to Constants.BASE_URL.
 */
public class AppAds {
    private String appName;
    private String appIcon;

    public AppAds(String appName, String appIcon) {
        this.appName = appName;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }
}
