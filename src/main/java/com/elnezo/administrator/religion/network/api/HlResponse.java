package com.elnezo.administrator.religion.network.api;

/**
 * Modal class for giving response to api request
 */

public class HlResponse {
  /**
   * The M is success.
   */
  private boolean mIsSuccess;
  /**
   * Holds the HTTP status for a real reply, or 500 when a 200 reply was not JSON. HlHttpClient
   * also sets 3001 for an unresolved host and 3002 for other failures. Success is true only for a
   * 200 JSON reply.
   */
  private int mResponseCode;

  /**
   * The M response.
   */
  private String mResponse;

  /**
   * The M error message.
   */
  private String mErrorMessage;

  /**
   * Is success boolean.
   *
   * @return the boolean
   */
  public boolean isSuccess() {
    return mIsSuccess;
  }

  /**
   * Sets success.
   *
   * @param isSuccess the is success
   */
  public void setSuccess(boolean isSuccess) {
    mIsSuccess = isSuccess;
  }

  public int getResponseCode() {
    return mResponseCode;
  }

  public void setResponseCode(int responseCode) {
    mResponseCode = responseCode;
  }

  /**
   * Gets response.
   *
   * @return the response
   */
  public String getResponse() {
    // The body text on success. Otherwise it is the localized server error string, or null when
    // only a code was set.
    return mResponse;
  }

  /**
   * Sets response.
   *
   * @param response the response
   */
  public void setResponse(String response) {
    mResponse = response;
  }

  /**
   * Gets error message.
   *
   * @return the error message
   */
  public String getErrorMessage() {
    return mErrorMessage;
  }

  /**
   * Sets error message.
   *
   * @param errorMessage the error message
   */
  public void setErrorMessage(String errorMessage) {
    mErrorMessage = errorMessage;
  }
}
