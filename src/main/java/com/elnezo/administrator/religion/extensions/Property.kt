/*
 * Holds a reassignable name and an optional seek_value, which may be null.
 */
package com.elnezo.administrator.religion.extensions

class Property(var name: String, var seek_value: String?)
