/*
 * Exposes the left and right icon view ids as static constants.
 */
package app.resource.ids;

import com.symenex.gprinter.R;

public abstract class ViewRes {

  public static final int primaryResId;

  public static final int secondaryResId;

  static {
    primaryResId = R.id.icon_left;
    secondaryResId = R.id.icon_right;
  }
}
