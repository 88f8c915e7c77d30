package com.elnezo.administrator.religion;

import static org.junit.Assert.assertNotNull;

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
    for (Runnable task : held) {
      if (endPoint.equals(read(loaderOf(task), "mEndPoint"))) return true;
    }
    return false;
  }

  /** The latest held call to endPoint. */
  HlApiLoader call(String endPoint) {
    HlApiLoader found = null;
    for (Runnable task : held) {
      HlApiLoader loader = loaderOf(task);
      if (endPoint.equals(read(loader, "mEndPoint"))) found = loader;
    }
    assertNotNull("no call to " + endPoint, found);
    return found;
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
