/*
 * Exposes one constant permission name through a nested static class.
 */
package com.lanbero.galaxySEC.baidu;

/**
 * Permission required by GetuiSdk.
 *
 */
public final class Manifest {
  public final static class permission {
     /**
      * The value ends with this package's name.
      */
     public static final String baidu = "getui.permission.GetuiService.com.lanbero.galaxySEC.baidu";
  }
}
