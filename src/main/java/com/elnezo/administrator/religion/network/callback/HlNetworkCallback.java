/*
 * Two-way callback reporting a finished request as either success or failure.
 */
package com.elnezo.administrator.religion.network.callback;

import com.elnezo.administrator.religion.network.api.HlResponse;

public interface HlNetworkCallback {

    void success(HlResponse response);

    void failure(HlResponse error);

}
