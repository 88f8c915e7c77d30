/*
 * Single-method callback that a dialog invokes for its one click action.
 */
package com.elnezo.administrator.religion.interfaces;

public interface AlertDialogSingleInterface {

    void doOnClick();
}
