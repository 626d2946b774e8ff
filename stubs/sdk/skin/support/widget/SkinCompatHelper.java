// Stand-in for skin-support's SkinCompatHelper.
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;
    private static final int SYSTEM_ID_MASK = 0xFF000000;
    private static final int SYSTEM_ID = 0x01000000;

    /** Framework (android:) resources are never skinned, so their ids count as invalid. */
    public static int checkResourceId(int resId) {
        return (resId & SYSTEM_ID_MASK) == SYSTEM_ID ? INVALID_ID : resId;
    }
}
