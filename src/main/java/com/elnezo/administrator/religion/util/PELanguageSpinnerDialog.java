/*
 * Shows a list dialog of the languages allowed for a state and reports the chosen language code
 * back to the caller through a callback. The constructor stores its arguments and builds and shows
 * the dialog at once. Before the list appears, the locale saved for the location id is re-applied
 * to the activity's resources through changeLocale, which also writes it back to the shared
 * preferences. A tap on a row maps the row's label to a short code and passes it, with the dialog
 * id, to DialogActions. showDialog and dismissDialog act on the same AlertDialog instance
 * afterwards.
 */
package com.elnezo.administrator.religion.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.administrator.religion.App;
import com.elnezo.administrator.religion.DatabaseHelper;
import com.elnezo.administrator.religion.ExtensionsKt;
import com.elnezo.administrator.religion.R;

import java.util.List;
import java.util.Locale;

/**
 * Wraps one AlertDialog per instance; the dialog is created and shown from the constructor, so
 * callers get a visible dialog as soon as they construct it.
 */
public class PELanguageSpinnerDialog {

    public static final int EMPTY_TEXT = -1;//passed as title id when no title is required
    /**
     * Preferences store taken from App.sharedPref in initializeDialog; saveLocale and changeLocale
     * read and write the per-location locale through it.
     */
    PESharedPreferences mHlSharedPreferences;
    /**
     * Code sent to the callback; it starts as "en" and keeps the last matched code, so a label
     * with no matching case sends the previous value (or "en" on the first tap).
     */
    private String selected_lang = "en";
    /**
     * Passed unchanged to ExtensionsKt.getStateWiseLanguageList to build the rows of the list.
     */
    private String state_language_codes;
    /**
     * Location id that is appended to the locale preference key, so each location keeps its own
     * saved language.
     */
    private String locid;

    public enum DIALOG_TYPE {
        DEFAULT,
        ONLY_POSITIVE_CLICK
    }

    /**
     * Callback for a row tap; dialogId echoes the id given to the constructor so one listener can
     * tell several dialogs apart.
     */
    public interface DialogActions {
        void dialogSelectedLanguage(int dialogId, String pSelectedValue);
    }

    private int mDialogId;
    private Activity mActivity;
    private int mTitleId;
    private int mMessageId;
    private AlertDialog mAlertDialog;
    private DIALOG_TYPE mDialogueType;
    private DialogActions mDialogActions;
    private RecyclerView mLanguageRecyclerView;

    /**
     * Every field must be set before initializeDialog runs, because the dialog and its click
     * listener read mActivity, mTitleId, state_language_codes, locid, mDialogId and
     * mDialogActions.
     */
    public PELanguageSpinnerDialog(Activity pActivity, int pTitleId, int pMessageId, String state_language_codes,
                                   int pDialogId, DIALOG_TYPE pDialogueType, DialogActions pListner, String locationId) {
        mActivity = pActivity;
        mDialogueType = pDialogueType;
        mTitleId = pTitleId;
        mMessageId = pMessageId;
        this.state_language_codes = state_language_codes;
        mDialogId = pDialogId;
        mDialogActions = pListner;
        this.locid = locationId;
        initializeDialog();
    }

    /**
     * Builds the title, re-applies the saved locale, fills the list from the state's language
     * codes, wires the row click to the callback, and then creates and shows the dialog.
     */
    private void initializeDialog() {

        mHlSharedPreferences = App.sharedPref;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        Resources res = mActivity.getResources();
        // A title id of EMPTY_TEXT skips the resource lookup, so -1 never reaches getString.
        if (mTitleId != EMPTY_TEXT) {
            builder.setTitle(res.getString(mTitleId));
        }

        mActivity.getLayoutInflater();
        // A plain TextView used as the dialog's custom title: white background, black 20 sp text,
        // centred, 10 px padding on every side.
        TextView tv = new TextView(mActivity);
        tv.setText("Select Language");
        tv.setBackgroundColor(Color.WHITE);
        int pad = 10;
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(20);
        builder.setCustomTitle(tv);

        new DatabaseHelper(mActivity);
        // getApplicationLocale falls back to "en", so this is empty only when an empty string was
        // stored for this location; otherwise the saved code is applied again and rewritten before
        // the list is shown.
        String savedLocale = mHlSharedPreferences.getApplicationLocale(locid);
        if (!TextUtils.isEmpty(savedLocale)) {
            changeLocale(savedLocale, locid);
        }

        // Raw List whose entries are cast to String on tap; the row index given to onClick indexes
        // this same list, so the adapter and the lookup see the same order.
        final List mLanguageStrArrList = ExtensionsKt.getStateWiseLanguageList(state_language_codes);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity,
                R.layout.layout_spinner_item,
                mLanguageStrArrList);


        // A tap on an adapter row gives the row index as item; AlertDialog also closes the dialog
        // after this list click.
        builder.setAdapter(adapter,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {



                        String languageCode = ((String) mLanguageStrArrList.get(item));
                        // Matches the full display label, including its native-script part, so a
                        // label from the list must equal one case exactly; for example
                        // "Tamil-தமிழ்" gives "ta".
                        switch (languageCode) {

                            case "English": // english
                                selected_lang = "en";
                                break;

                            case "Hindi-हिंदी": // hindi
                                selected_lang = "hi";
                                break;

                            case "Gujarati-ગુજરાતી": // gujarti
                                selected_lang = "gu";
                                break;

                            case "Malayalam-മലയാളം":
                                selected_lang = "ml";
                                break;

                            case "Manipuri-মণিপুরী":
                                selected_lang = "mni";
                                break;

                            case "Marathi-मराठी":
                                selected_lang = "mr";
                                break;

                            case "Nepali-नेपाली":
                                selected_lang = "ne";
                                break;

                            case "Konkani-कोंकणी":
                                selected_lang = "kok";
                                break;

                            case "Urdu-اردو":
                                selected_lang = "ur";
                                break;

                            case "Punjabi-ਪੰਜਾਬੀ":
                                selected_lang = "pa";
                                break;

                            case "Assamese-\u0985\u09b8\u09ae\u09c0\u09af\u09bc\u09be":
                                selected_lang = "as";
                                break;

                            case "Bengali-বাংলা":
                                selected_lang = "bn";
                                break;

                            case "Odia-\u0b13\u0b21\u0b3c\u0b3f\u0b06":
                                selected_lang = "or";
                                break;

                            case "Tamil-தமிழ்":
                                selected_lang = "ta";
                                break;

                            case "Telugu-తెలుగు":
                                selected_lang = "te";
                                break;

                            case "Kannada-ಕನ್ನಡ":
                                selected_lang = "kn";
                                break;
                        }

                        // Only reports the code; this listener does not call changeLocale, so
                        // applying and saving the new language is left to the receiver.
                        mDialogActions.dialogSelectedLanguage(mDialogId, selected_lang);
                    }
                });

        mAlertDialog = builder.create();
        mAlertDialog.setCancelable(true);
        // Cancelable, so back or an outside touch closes the dialog without any callback.
        mAlertDialog.show();
    }

    /**
     * Saves the code for the location, calls LocaleContextWrapper.wrap, then sets it as the JVM
     * default locale and pushes a configuration with that locale into the activity's resources, so
     * later resource lookups on this activity use it.
     */
    public void changeLocale(final String languageCode, String locid) {
        saveLocale(languageCode, locid);
        LocaleContextWrapper.wrap(mActivity, true, locid);
        Locale myLocale = new Locale(languageCode);
        Locale.setDefault(myLocale);
        // A fresh Configuration with only the locale set is passed to updateConfiguration along
        // with the current display metrics.
        Configuration configuration = new Configuration();
        configuration.locale = myLocale;
        mActivity.getResources().updateConfiguration(configuration, mActivity.getResources().getDisplayMetrics());
    }

    /**
     * Writes the code under the locale key for locid; the write is committed at once by
     * setApplicationLocale.
     */
    public void saveLocale(final String lang, String locid) {
        new DatabaseHelper(mActivity);
        mHlSharedPreferences.setApplicationLocale(lang, locid);
    }

    /**
     * Shows the same dialog again after it was closed; it depends on mAlertDialog still being set,
     * which holds only until dismissDialog runs.
     */
    public void showDialog() {
        mAlertDialog.show();
    }

    /**
     * Cancels the dialog and drops the reference, so neither showDialog nor dismissDialog may be
     * called on this instance afterwards.
     */
    public void dismissDialog() {
        mAlertDialog.cancel();
        mAlertDialog = null;

    }

}
