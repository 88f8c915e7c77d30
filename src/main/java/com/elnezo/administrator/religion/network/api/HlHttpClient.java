/*
 * Sends authenticated requests to the server and wraps each reply in an HlResponse. Each public
 * call builds a Basic Authorization value from the stored username and password and applies the
 * caller's header map. For get and postHttps, the client also builds a trust manager extension
 * from the platform trust store and connects. It reads the reply only after validatePinning has
 * matched the verified certificate chain against fixed public-key hashes. parseResponse turns the
 * status code and Content-Type into success or failure, and it also builds failure results for the
 * codes 3001 and 3002. mBasicAuth and mX509TrustManagerExtensions are per-instance state that each
 * request overwrites, so setBasicAuth and setTrustManager must run before these fields are read.
 */
package com.elnezo.administrator.religion.network.api;

import static com.elnezo.administrator.religion.util.LogsKt.LOGD;
import static com.elnezo.administrator.religion.util.LogsKt.LOGE;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import com.elnezo.administrator.religion.App;
import com.elnezo.administrator.religion.ExtensionsKt;
import com.elnezo.administrator.religion.R;
import com.elnezo.administrator.religion.util.ConstantValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HlHttpClient {

  private static final String TAG = HlHttpClient.class.getSimpleName();
  /**
   * Extra request headers that setHeaders copies onto every connection. The caller's map is stored
   * as the same reference, so later changes to it show up in later requests.
   */
  private HashMap<String, String> mRequestHeaders;
  /**
   * Holds the "Basic <base64>" Authorization value. get, postHttp and postHttps rebuild it first.
   * createConnection uses whatever the last setBasicAuth call left, which is null before any such
   * call.
   */
  private String mBasicAuth;
  private String mUsername, mPassword;
  /**
   * setTrustManager fills this field, and validatePinning reads it within the same request.
   */
  private X509TrustManagerExtensions mX509TrustManagerExtensions;

  /**
   * The value passed as replace becomes mPassword, which setBasicAuth joins with the username.
   */
  public HlHttpClient(HashMap<String, String> headers, String username, String replace) {
    this.mRequestHeaders = headers;
    this.mUsername = username;
    this.mPassword = replace;

  }


  /**
   * Passing a null KeyStore makes the factory use the platform's default trusted certificates. The
   * first X509TrustManager found is wrapped so that trustedChain can ask for a host-checked chain.
   * Any exception gives false, and get, postHttps and createConnection then return null.
   */
  private boolean setTrustManager() {
    boolean result = false;
    try {
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
              TrustManagerFactory.getDefaultAlgorithm());
      trustManagerFactory.init((KeyStore) null);
      X509TrustManager x509TrustManager = null;
      for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
        if (trustManager instanceof X509TrustManager) {
          x509TrustManager = (X509TrustManager) trustManager;
          break;
        }
      }
      mX509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
      result = true;
    } catch (Exception e) {

    }
    return result;
  }



  /**
   * Base64 SHA-256 hashes of encoded public keys, compared with the strings that validatePinning
   * computes. A new set is built on each call.
   */
  private Set<String> getValidPins() {
    Set<String> validPins = new HashSet<>();
    validPins.add("DqPTMQMXL0OHHcZXYjMNe3rObDcCYugY2uhf1UKubHw=");
    validPins.add("lPraBjD+VHks5/sVEDOczhg00z9TGoGMAjndDyYGUNU=");
    validPins.add("r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=");
    return validPins;
  }

  /**
   * Only code 200 reads the connection. Any other code, including the 3001 and 3002 passed after
   * failures, gives success false with the localized servererror text and that code, so a null
   * connection is harmless in that branch.
   */
  private HlResponse parseResponse(HttpURLConnection urlConnection, int code) {
    HlResponse hlResponse = null;
    try {
      if (code == 200) {
        BufferedReader input = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        // readLine drops line terminators, so a multi-line body is joined into one string without
        // newlines.
        while ((inputLine = input.readLine()) != null) {
          response.append(inputLine);
        }
        input.close();
        String contentType = urlConnection.getHeaderField(ConstantValue.CONTENT_TYPE);
        String responseData = response.toString();

        hlResponse = new HlResponse();
        hlResponse.setResponse(responseData);
        // The header must equal ConstantValue.CONTENT_TYPE_JSON as a whole string, ignoring case.
        // Any other value keeps the body but reports code 500 and success false.
        if (contentType != null && contentType.equalsIgnoreCase(ConstantValue.CONTENT_TYPE_JSON)) {
          hlResponse.setResponseCode(code);
          hlResponse.setSuccess(true);
        } else {
          hlResponse.setResponseCode(500);
          hlResponse.setSuccess(false);
        }
      } else {
        hlResponse = new HlResponse();
        hlResponse.setResponse(App.context.getResources().getString(R.string.servererror));
        hlResponse.setResponseCode(code);
        hlResponse.setSuccess(false);
      }
    } catch (IOException e) {
      // Only a failure whose message contains this hostname-lookup text produces a result. Any
      // other exception leaves hlResponse null for the caller to handle.
      if (e.getMessage().contains("No address associated with hostname")) {
        hlResponse = new HlResponse();
        hlResponse.setResponseCode(code);
        hlResponse.setSuccess(false);
      }
      LOGE(TAG, " IOException details : " + e);
    } catch (Exception e) {
      LOGE(TAG, " IOException details : " + e);
      if (e.getMessage().contains("No address associated with hostname")) {
        hlResponse = new HlResponse();
        hlResponse.setResponseCode(code);
        hlResponse.setSuccess(false);
      }
    }

    return hlResponse;
  }


  /**
   * Each certificate's encoded public key is hashed, and a match is counted when the hash is in
   * validPins. digest() resets the MessageDigest, so one instance serves the whole loop. For
   * example, with three pins and a chain in which two keys match, 2 differs from 3 and the result
   * is false. A chain that fails the trust check arrives as an SSLException and also gives false.
   */
  private boolean validatePinning(X509TrustManagerExtensions trustManagerExt, HttpsURLConnection urlConnection, Set<String> validPins) {
    boolean result = false;
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      String pins = "";
      int matchCount = 0;
      for (X509Certificate cert : trustedChain(trustManagerExt, urlConnection)) {
        byte[] publicKey =  cert.getPublicKey().getEncoded();
        digest.update(publicKey, 0, publicKey.length);

        String pin = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        pins = pins + "sha256/" + pin + " : " + cert.getSubjectDN().toString() + "\n";
        if (validPins.contains(pin)) {
          matchCount++;
        }
      }

      // every pinned key has to appear in the trusted chain
      if (matchCount == validPins.size())
        result = true;
    } catch (NoSuchAlgorithmException | SSLException e) {
    }
    return result;
  }


  /**
   * getServerCertificates needs a finished handshake, so callers connect before calling this.
   * checkServerTrusted takes the copied X509Certificate[] and returns the ordered chain it
   * verified for this host. A CertificateException is rethrown as SSLException so that
   * validatePinning treats it as a failed pin.
   */
  private List<X509Certificate> trustedChain(X509TrustManagerExtensions trustManagerExt, HttpsURLConnection connection) throws SSLException {
    Certificate[] certs = connection.getServerCertificates();
    X509Certificate[] x509Certs = Arrays.copyOf(certs, certs.length, X509Certificate[].class);
    String host = connection.getURL().getHost();
    try {
      return trustManagerExt.checkServerTrusted(x509Certs, "RSA", host);
    } catch (CertificateException e) {
      throw new SSLException(e);
    }
  }

  /**
   * This runs after the Authorization property is set, and setRequestProperty replaces a value
   * with the same key. An Authorization entry in the map therefore overrides the Basic value. Keys
   * and values are cast to String.
   */
  private void setHeaders(HttpURLConnection urlConnection) {
    Iterator iterator = mRequestHeaders.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry pair = (Map.Entry) iterator.next();
      urlConnection.setRequestProperty((String) pair.getKey(), (String) pair.getValue());
    }
  }

  /**
   * The URL is BASE_URL plus the endpoint, for example BASE_URL + ENDPOINT_ACTIVE_DEVICES. Returns
   * null if trust setup fails, if the pin check fails, or on any exception. The body is read only
   * after the pins pass.
   */
  public HlResponse get(String endpointurl) {
    HttpsURLConnection urlConnection;

    try {
      String finalUrl = HlApiUrl.BASE_URL +  endpointurl;
      URL url = new URL(finalUrl);
      urlConnection = (HttpsURLConnection) url.openConnection();
      setBasicAuth();
      if (!setTrustManager())
        return null;
      urlConnection.setRequestMethod("GET");
      urlConnection.setRequestProperty("Authorization", this.mBasicAuth);
      setHeaders(urlConnection);
      urlConnection.connect();

      // The handshake done by connect() must come first so that the server chain exists for
      // validatePinning.
      if (validatePinning(mX509TrustManagerExtensions, urlConnection, getValidPins())) {
        return parseResponse(urlConnection, urlConnection.getResponseCode());
      }
    } catch (Exception e) {
      LOGE(TAG, " GET request error : " + e);
    }
    return null;
  }



  /**
   * Targets DEFAULT_BASE_URL plus the endpoint and sends the body as UTF-8 JSON with a 10 s
   * connect timeout, then parses whatever status comes back. A failure whose message mentions the
   * hostname lookup gives a 3001 failure result; other exceptions give null.
   */
  public HlResponse postHttp(String endpoint, String postBody) {
    HlResponse hlResponse = null;
    HttpURLConnection urlConnection = null;
    OutputStream outputStream = null;
    String requestURL;
    try {
      requestURL = HlApiUrl.DEFAULT_BASE_URL + endpoint;
      setBasicAuth();
      URL url = new URL(requestURL);
      urlConnection = (HttpURLConnection) url.openConnection();
      // Indicate that we want to write to the HTTP request body
      urlConnection.setDoOutput(true);
      urlConnection.setRequestProperty("Content-Type", "application/json");
      urlConnection.setRequestMethod("POST");
      urlConnection.setRequestProperty("Authorization", this.mBasicAuth);
      setHeaders(urlConnection);
      urlConnection.setConnectTimeout(10000);
      urlConnection.connect();
      // setDoOutput was set before connect(), which lets the output stream be opened after the
      // connection is made.
      byte[] postData = postBody.getBytes(StandardCharsets.UTF_8);
      outputStream = urlConnection.getOutputStream();
      outputStream.write(postData);
      outputStream.close();
      hlResponse = parseResponse(urlConnection, urlConnection.getResponseCode());

    } catch (Exception e) {
      if (e.getMessage().contains("No address associated with hostname")) {
        return parseResponse(urlConnection, 3001);
      }
    } finally {
      // Closes the stream again in case an exception skipped the close inside the try block.
      try {
        if (outputStream != null) {
          outputStream.close();
        }
      } catch (Exception e) {
      }
    }
    LOGD(TAG, "Response  " + hlResponse);
    return hlResponse;
  }



  /**
   * The URL comes from ExtensionsKt.getBaseUrl with the endpoint and context, and the body is
   * written only after validatePinning passes. A hostname-lookup failure maps to 3001. Any other
   * path that leaves no result, such as a pin mismatch or another exception, maps to 3002. Apart
   * from the early return when setTrustManager fails, callers therefore get an HlResponse.
   */
  public HlResponse postHttps(String endpoint, String postBody, Context mContext) {
    LOGD(TAG, "Post body " + postBody);
    HlResponse hlResponse = null;
    HttpsURLConnection urlConnection = null;
    String requestURL;


    try {
      requestURL = ExtensionsKt.getBaseUrl(endpoint, mContext);
      LOGD(TAG, "Post ApiUrl " + requestURL);
      URL url = new URL(requestURL);
      urlConnection = (HttpsURLConnection) url.openConnection();
      urlConnection.setSSLSocketFactory(new TLSSocketFactory());
      setBasicAuth();
      if (!setTrustManager())
        return null;
      urlConnection.setRequestMethod("POST");
      urlConnection.setRequestProperty("Authorization", this.mBasicAuth);
      setHeaders(urlConnection);
      urlConnection.connect();

      if (validatePinning(mX509TrustManagerExtensions, urlConnection, getValidPins())) {
        byte[] postData = postBody.getBytes(StandardCharsets.UTF_8);
        OutputStream out = null;
        out = urlConnection.getOutputStream();
        out.write(postData);
        out.close();
        int responseCode = urlConnection.getResponseCode();
        LOGD(TAG, "Response Code " + responseCode);
        hlResponse = parseResponse(urlConnection, responseCode);
      }
    } catch (Exception e) {
      LOGE(TAG, e);
      if (e.getMessage() != null && e.getMessage().contains("No address associated with hostname")) {
        hlResponse = parseResponse(urlConnection, 3001);
      }
    }
    if (hlResponse == null)
      hlResponse = parseResponse(urlConnection, 3002);
    return hlResponse;
  }




  /**
   * Uses the current mBasicAuth without rebuilding it. The read and connect timeouts are each
   * 10000 * 12 = 120000 ms, two minutes. Returns null when trust setup fails. On an IOException it
   * prints the stack trace and returns the connection as far as it got, which is null if building
   * the URL or opening the connection failed.
   */
  private HttpsURLConnection createConnection(String endpointurl, String postBody, String requestMethod) {
    HttpsURLConnection urlConnection = null;
    byte[] postData;
    try {
      URL url = new URL(endpointurl);
      urlConnection = (HttpsURLConnection) url.openConnection();
      if (!setTrustManager())
        return null;
      urlConnection.setRequestProperty("Authorization", this.mBasicAuth);
      urlConnection.setReadTimeout(10000 * 12);
      urlConnection.setConnectTimeout(10000 * 12);
      setHeaders(urlConnection);
      urlConnection.setDoOutput(true);
      postData = postBody.getBytes(StandardCharsets.UTF_8);
      OutputStream out;
      out = urlConnection.getOutputStream();
      out.write(postData);
      out.close();
      urlConnection.setRequestMethod(requestMethod);
      urlConnection.connect();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return urlConnection;
  }


  /**
   * Joins username and password with a colon, encodes the result as UTF-8 and then Base64 without
   * line breaks, and prefixes "Basic ". For example, "a" and "b" give "a:b", then "YTpi", so
   * mBasicAuth becomes "Basic YTpi". A null field enters the string as the text null.
   */
  public void setBasicAuth() {
    String usernameAndPassword = mUsername + ":" + mPassword;
    byte[] byteArray = Base64.encode(usernameAndPassword.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    this.mBasicAuth = "Basic " + new String(byteArray);
  }
}
