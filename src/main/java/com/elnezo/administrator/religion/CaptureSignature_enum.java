package com.elnezo.administrator.religion;

import com.elnezo.administrator.religion.util.PEUtility;
import com.elnezo.administrator.religion.util.PESharedPreferences;

/**
 * Enumerator's signature, taken before an upload (UploadDataActivity) and on EB completion
 * (Location_Entry). It is the block signature both read back with an empty hhsumid, so it is
 * stored under (locid, "") with the enumerator's user id as name, which isenumsigdone checks.
 * The signature timestamp that the upload's batchId carries is set if none is stored yet.
 */
public class CaptureSignature_enum extends CaptureSignature {

    @Override
    protected void saveSignature(byte[] sign) {
        hhsumid = "";
        saveNamedSignature(myDb.getuser(), sign);

        PESharedPreferences peSharedPreferences = PESharedPreferences.getInstance(this);
        String timestamp = peSharedPreferences.getEnumSignatureTimestamp();
        if (timestamp == null || timestamp.isEmpty()) {
            peSharedPreferences.setEnumSignatureTimestamp(PEUtility.getFormattedCurrentDateSign());
        }
    }
}
