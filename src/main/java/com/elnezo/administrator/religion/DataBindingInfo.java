/*
 * Declares an empty public class that has no fields, methods or behaviour.
 */
package com.elnezo.administrator.religion;

public class DataBindingInfo {

}
