/*
 * Holds a single integer resource identifier as a shared public compile-time constant.
 */
package app.resources;

public abstract class ResourceIds {
  public static final int resourceId = 2131297035;
}
