package com.elnezo.administrator.religion;

import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.elnezo.administrator.religion.network.api.HlResponse;
import com.elnezo.administrator.religion.network.callback.HlNetworkCallback;
import com.elnezo.administrator.religion.network.loaders.HlApiLoader;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The app's server calls (HlApiLoader's AsyncTasks), held unsent; a test hands each its reply. */
final class HeldCalls {
  private final List<Runnable> held = new ArrayList<>();

  HeldCalls() {
    ShadowPausedAsyncTask.overrideExecutor(held::add);
  }

  boolean isEmpty() {
    return held.isEmpty();
  }

  boolean has(String endPoint) {
    return latest(endPoint) >= 0;
  }

  /** The latest held call to endPoint. */
  HlApiLoader call(String endPoint) {
    return loaderOf(held.get(latestOrFail(endPoint)));
  }

  /** Takes the latest held call to endPoint off the list. */
  HlApiLoader take(String endPoint) {
    return loaderOf(held.remove(latestOrFail(endPoint)));
  }

  /** Lets the latest held call to endPoint go out: here it fails at once in the app's own error handling. */
  void send(String endPoint) {
    held.remove(latestOrFail(endPoint)).run();
  }

  private int latest(String endPoint) {
    for (int i = held.size() - 1; i >= 0; i--) {
      if (endPoint.equals(read(loaderOf(held.get(i)), "mEndPoint"))) return i;
    }
    return -1;
  }

  private int latestOrFail(String endPoint) {
    int i = latest(endPoint);
    assertTrue("no call to " + endPoint, i >= 0);
    return i;
  }

  static JsonObject body(HlApiLoader call) {
    return JsonParser.parseString(read(call, "mRequestBody")).getAsJsonObject();
  }

  /** Hands a reply to the call's own callback the way HlApiLoader does: 200 is success. */
  static void reply(HlApiLoader call, int code, String json) {
    HlResponse response = new HlResponse();
    response.setResponseCode(code);
    response.setSuccess(code == 200);
    response.setResponse(json);
    HlNetworkCallback callback = (HlNetworkCallback) field(call, HlNetworkCallback.class);
    if (code == 200) callback.success(response); else callback.failure(response);
  }

  static String read(HlApiLoader loader, String name) {
    try {
      Field f = HlApiLoader.class.getDeclaredField(name);
      f.setAccessible(true);
      return (String) f.get(loader);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** held task (AsyncTask's FutureTask) -> its AsyncTask (HlApiLoader's TaskExecuter) -> the loader. */
  private static HlApiLoader loaderOf(Runnable task) {
    return (HlApiLoader) field(field(task, AsyncTask.class), HlApiLoader.class);
  }

  /** The first field of o's own class holding a value of the given type. */
  private static Object field(Object o, Class<?> type) {
    try {
      for (Field f : o.getClass().getDeclaredFields()) {
        if (type.isAssignableFrom(f.getType())) {
          f.setAccessible(true);
          return f.get(o);
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    throw new AssertionError("no " + type.getSimpleName() + " in " + o.getClass());
  }
}
