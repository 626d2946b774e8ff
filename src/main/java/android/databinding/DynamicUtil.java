/*
 * Unboxes nullable Integer and Boolean values, so a null becomes 0 or false instead of throwing.
 */
package android.databinding;

public class DynamicUtil {
  public static int safeUnbox(Integer boxed) {
    return boxed == null ? 0 : boxed;
  }

  public static boolean safeUnbox(Boolean boxed) {
    return boxed == null ? false : boxed;
  }
}
