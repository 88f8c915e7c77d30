package com.elnezo.administrator.religion;

import com.elnezo.administrator.religion.util.PESharedPreferences;

/**
 * Supervisor's signature for a location (SupHouseholdFetchData, SupervisorFormSeeding). The
 * uploads read it with getSignatureOFHouseHold(locid, ""), so it is stored under the given locid
 * and hhsumid (both callers pass "") with the supervisor's user id as name.
 */
public class CaptureSignature_sup extends CaptureSignature {

    @Override
    protected void saveSignature(byte[] sign) {
        saveNamedSignature(PESharedPreferences.getInstance(this).getUserId(), sign);
    }
}
