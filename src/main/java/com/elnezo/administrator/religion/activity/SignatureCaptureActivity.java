package com.elnezo.administrator.religion.activity;

import com.elnezo.administrator.religion.CaptureSignature;

/**
 * Supervisor's confirmation signature for EB completion in SupervisorFormSeeding (same package,
 * started without extras). The caller reads only status "done" from the result, and the
 * completion request carries no signature, so nothing is stored.
 */
public class SignatureCaptureActivity extends CaptureSignature {

    @Override
    protected void saveSignature(byte[] sign) {
    }
}
