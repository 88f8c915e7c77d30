/*
 * Holds shared constants: preference key names, two split-side labels, an id string, a zero
 * default for long values, and a nested set of dialog identifiers.
 */
package com.elnezo.administrator.religion.activity;

public class PEConstants {
    public static final String APPLICATION_ID = "3";
    public static final long DEFAULT_LONG_EMPTY = 0;
    public static final String PRF_OCCUPATIONS_LIST="prf_occupations_list";
    public static final String PRF_MOTHER_TONGUE_LIST="prf_mother_tongue_list";
    public static final String SPLIT_LEFT="left";
    public static final String SPLIT_RIGHT="right";

    /**
     * Each dialog id is a distinct int from 1 to 7, so code that tells dialogs apart by id can
     * match them; a new dialog needs a value not already used here.
     */
    public static class HlDialogIds {
        public static final int DIALOG_ID_NUMBER_OF_NORMAL_HOUSEHOLDS_EQUAL_AND_ABOVE_300 = 1;
        public static final int DIALOG_ID_NUMBER_OF_COMPLETED_HOUSEHOLDS_EQUAL_AND_ABOVE_50 = 2;
        public static final int DIALOG_ID_SECURITY_BREACHED = 3;
        public static final int DIALOG_ID_LANGUAGE_CHANGE = 4;
        public static final int DIALOG_ID_START_DATE_ALERT = 5;
        public static final int DIALOG_ID_END_DATE_ALERT = 6;
        public static final int DIALOG_ID_Buffer_DATE_ALERT = 7;

    }
}
