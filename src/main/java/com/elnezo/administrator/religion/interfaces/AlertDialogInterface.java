/*
 * Callback interface for a two-button dialog, one method per button.
 */
package com.elnezo.administrator.religion.interfaces;

public interface AlertDialogInterface {

    void onPositiveButtonClick();
    void onNegativeButtonClick();
}
