// Stand-in for the sign-in service (not here): nobody is signed in; a link is kept.
package unnamed;

import android.content.Context;

public class IdentityManager {
    private static final IdentityManager INSTANCE = new IdentityManager();
    private String link;

    public static IdentityManager getInstance() {
        return INSTANCE;
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo.get(context).getDeviceId();
    }

    public UserInfo getUserInfo() {
        return new UserInfo("");
    }

    public synchronized void handleLink(Context context, String link) {
        this.link = link;
    }
}
