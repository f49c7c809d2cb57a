/*
 * Holds one fixed string resource id as a static constant.
 */
package app.resource.ids;

public abstract class StringRes {

  public static final int defaultResId;

  static {
    defaultResId = 2131755008;
  }
}
