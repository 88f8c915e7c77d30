package com.elnezo.administrator.religion;

import android.view.MenuItem;

import com.elnezo.administrator.religion.util.PEUtility;

/**
 * Revision screen for one member's SC/ST answer, shown with the stored answer selected. It is the
 * caste screen, saving the same way; Next goes to DisabilityRev, Previous back to ReligionRev, and
 * the jump menu leads to the revision screens.
 */
public class CasteRev extends caste {

    @Override
    protected void jumpTo(MenuItem item) {
        PEUtility.getSelectedMenuOptationRev(locid, hhsumid, idp, nomem, namep, myDb, item, this, false);
    }

    @Override
    protected Class<?> nextScreen() {
        return DisabilityRev.class;
    }

    @Override
    protected Class<?> previousScreen() {
        return ReligionRev.class;
    }
}
