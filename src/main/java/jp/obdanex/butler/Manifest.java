/*
 * Holds the app's custom permission name as a string constant.
 */
package jp.obdanex.butler;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "jp.obdanex.butler.permission.C2D_MESSAGE";
    }
}
