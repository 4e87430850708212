// Stand-in for the splash SDK's update (the SDK is not part of this build): with no SDK server
// here it changes nothing.
package android.support.v4.app;

import android.content.Context;

public class updata {
    public static void load(Context context) {
    }
}
