/*
 * Holds the app's fully qualified C2D_MESSAGE permission name as a constant.
 */
package net.brabero.myshow;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.brabero.soothingpianoworship.permission.C2D_MESSAGE";
  }
}
