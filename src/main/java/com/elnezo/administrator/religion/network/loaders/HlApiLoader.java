/*
 * Performs one HTTP request through HlHttpClient off the main thread and reports the outcome to an
 * HlNetworkCallback. The request can run two ways: startLoader launches a fresh AsyncTask, or the
 * class serves as LoaderManager callbacks whose onCreateLoader builds an AsyncTaskLoader. Both
 * paths read the same fields set by a constructor. Both choose GET when mRequestType is 1 and
 * postHttps otherwise. Both apply the same rule: success only for a non-null response with code
 * 200, failure for anything else.
 */
package com.elnezo.administrator.religion.network.loaders;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.elnezo.administrator.religion.network.api.HlHttpClient;
import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;

import java.util.HashMap;

public class HlApiLoader implements LoaderManager.LoaderCallbacks<HlResponse> {

    // constants
    private static final String TAG = HlApiLoader.class.getSimpleName();

    // local variable
    private Context mContext;
    private String mEndPoint;
    /**
     * Stays null when the no-body constructor is used; only the POST branch reads it.
     */
    private String mRequestBody;
    /**
     * The value 1 selects GET; every other value, including 0, selects postHttps.
     */
    private int mRequestType;
    private int mLoaderId;
    private String mUsername;
    private String mPassword;
    private HlNetworkCallback mHlNetworkCallback;
    private HashMap<String,String>  mHeaders;

    /**
     * Constructor with request body
     **/
    public HlApiLoader(Context context, String endPoint, String requestBody, int loaderId, int requestType,
                       String username,String password, HashMap<String,String> headers,
                       HlNetworkCallback hlNetworkCallback ) {

        this.mContext = context;
        this.mEndPoint = endPoint;
        this.mRequestBody = requestBody;
        this.mLoaderId = loaderId;
        this.mUsername = username;
        this.mPassword = password;
        this.mRequestType = requestType;
        this.mHeaders = headers;
        this.mHlNetworkCallback = hlNetworkCallback;
    }

    /**
     * Constructor with no request body
     **/
    public HlApiLoader(Context context, String endPoint, int loaderId, int requestType,
                       String username,String password, HashMap<String,String> headers,
                       HlNetworkCallback hlNetworkCallback) {

        // mRequestBody is not assigned here, so a request type other than 1 posts a null body.
        this.mContext = context;
        this.mEndPoint = endPoint;
        this.mLoaderId = loaderId;
        this.mUsername = username;
        this.mPassword = password;
        this.mRequestType = requestType;
        this.mHeaders = headers;
        this.mHlNetworkCallback = hlNetworkCallback;
    }


    /**
     * Each call starts a new AsyncTask without going through LoaderManager or mLoaderId. The
     * endpoint passed to execute is not read, because doInBackground uses the field directly.
     */
    public void startLoader() {
        new TaskExecuter().execute(mEndPoint);
    }

    @Override
    public Loader<HlResponse> onCreateLoader(int id, Bundle args) {


        // The id and args arguments are ignored; the loader repeats the same GET-or-POST choice as
        // TaskExecuter.
        return new AsyncTaskLoader<HlResponse>(mContext) {
            @Override
            public HlResponse loadInBackground() {

                HlHttpClient hlHttpClient = new HlHttpClient(mHeaders, mUsername, mPassword);

                // either get or post
                if (mRequestType == 1) {
                    return hlHttpClient.get(mEndPoint);
                } else {
                    return hlHttpClient.postHttps(mEndPoint,mRequestBody,mContext.getApplicationContext());
                }

            }
        };

    }

    @Override
    public void onLoadFinished(Loader<HlResponse> loader, HlResponse hlResponse) {


        // Only an exact 200 counts as success, so 201 or 204 also go to failure. When the loader
        // yields no response, failure receives null.
        if (hlResponse != null && hlResponse.getResponseCode() == 200) {
            mHlNetworkCallback.success(hlResponse);
        } else {
            mHlNetworkCallback.failure(hlResponse);
        }

    }

    /**
     * Requires mContext to be an AppCompatActivity for the cast. It destroys the loader registered
     * under the stored mLoaderId, not the id of the loader passed in.
     */
    @Override
    public void onLoaderReset(Loader<HlResponse> loader) {

        ((AppCompatActivity) mContext).getSupportLoaderManager().destroyLoader(mLoaderId);
    }


    /**
     * Internal TaskExecuter class
     **/
    private class TaskExecuter extends AsyncTask<String, String, HlResponse> {

        @Override
        protected HlResponse doInBackground(String... strings) {
            HlHttpClient hlHttpClient = new HlHttpClient(mHeaders, mUsername, mPassword);

            // either get or post
            if (mRequestType == 1) {
                return hlHttpClient.get(mEndPoint);
            } else {
                return hlHttpClient.postHttps(mEndPoint,mRequestBody,mContext.getApplicationContext());
            }

        }

        @Override
        protected void onPostExecute(HlResponse hlResponse) {
            super.onPostExecute(hlResponse);


            // onPostExecute runs on the main thread, so both callbacks may touch views directly. A
            // null response reaches failure as null.
            if (hlResponse != null && hlResponse.getResponseCode() == 200) {
                mHlNetworkCallback.success(hlResponse);
            } else {
                mHlNetworkCallback.failure(hlResponse);
            }
        }
    }


}
