/*
 * Holds the app's C2D_MESSAGE permission name as a constant string.
 */
package com.brareto.cookme;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.brareto.cookme.permission.C2D_MESSAGE";
  }
}
