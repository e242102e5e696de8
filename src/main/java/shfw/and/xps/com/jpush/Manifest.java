/*
 * Holds the app's own JPush message permission name as a constant.
 */
package shfw.and.xps.com.jpush;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "shfw.and.xps.com.jpush.permission.JPUSH_MESSAGE";
  }
}
