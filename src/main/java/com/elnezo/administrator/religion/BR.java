/*
 * Holds one constant, _all, set to zero.
 */
package com.elnezo.administrator.religion;

public class BR {
    public static final int _all = 0;
}
