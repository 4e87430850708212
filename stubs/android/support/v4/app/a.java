// Stand-in for the splash SDK's switches (the SDK is not part of this build).
package android.support.v4.app;

public class a {
    /** The SDK's own splash is on. */
    public static boolean k = false;
    public static int st = 0;
}
