/*
 * Static helpers shared by ad code. Small wrappers build singleton providers, lookups turn small
 * int codes into fixed names, and other helpers join strings or builders for logging. Each lookup
 * maps codes in a fixed range to constant strings; outside that range it either returns a default
 * or throws. Logging helpers route a message to AdLogger, the AppLovin Logger or the player Log,
 * and some then return a fresh exception or error object for the caller.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.Vibrator;
import android.view.Window;

import com.applovin.mediation.MaxAdListener;
import com.google.android.gms.internal.ads.ProviderArgument;
import com.google.android.gms.internal.ads.ObjectFactory;
import com.google.android.gms.internal.ads.ObjectProvider;
import com.google.android.gms.internal.ads.ProviderOfTwo;
import com.google.android.gms.internal.ads.ProviderOfOne;
import com.google.android.gms.internal.ads.ProviderWithArgument;
import com.google.android.gms.internal.ads.FactoryProvider;
import com.google.android.gms.internal.ads.ProviderWithArgumentAndProvider;
import com.google.android.gms.internal.ads.Providers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import adclient.AdErrorInfo;
import logging.AdLogger;

public abstract class AdUtils {

  /**
   * Each provider helper wraps its object with Providers.singleton; the int argument is passed through
   * unchanged.
   */
  public static ObjectProvider singletonProvider(ObjectFactory factory, int id) {
    return Providers.singleton(new FactoryProvider(factory, id));
  }

//Функция получения значения формата
  public static String adFormatName(int code) {
    // Codes other than 1 to 3 keep the literal text "null", not a null reference, so the result is
    // never null; adFormatName(4) returns "null".
    String name = "null";
    switch (code) {
      case 1:
        name = "HTML_DISPLAY";
        break;
      case 2:
        name = "NATIVE_DISPLAY";
        break;
      case 3:
        name = "VIDEO";
        break;
    }
    return name;
  }

//Функция получения значения системной переменной
  public static String systemPropertyKey(int code) {
    // Each code from 1 to 28 maps to one standard Java system property key; 20 gives "os.name" and
    // 25 gives "line.separator".
    switch (code) {
      case 1: {
        return "java.version";
      }
      case 2: {
        return "java.vendor";
      }
      case 3: {
        return "java.vendor.url";
      }
      case 4: {
        return "java.home";
      }
      case 5: {
        return "java.vm.specification.version";
      }
      case 6: {
        return "java.vm.specification.vendor";
      }
      case 7: {
        return "java.vm.specification.name";
      }
      case 8: {
        return "java.vm.version";
      }
      case 9: {
        return "java.vm.vendor";
      }
      case 10: {
        return "java.vm.name";
      }
      case 11: {
        return "java.specification.version";
      }
      case 12: {
        return "java.specification.vendor";
      }
      case 13: {
        return "java.specification.name";
      }
      case 14: {
        return "java.class.version";
      }
      case 15: {
        return "java.class.path";
      }
      case 16: {
        return "java.library.path";
      }
      case 17: {
        return "java.io.tmpdir";
      }
      case 18: {
        return "java.compiler";
      }
      case 19: {
        return "java.ext.dirs";
      }
      case 20: {
        return "os.name";
      }
      case 21: {
        return "os.arch";
      }
      case 22: {
        return "os.version";
      }
      case 23: {
        return "file.separator";
      }
      case 24: {
        return "path.separator";
      }
      case 25: {
        return "line.separator";
      }
      case 26: {
        return "user.name";
      }
      case 27: {
        return "user.home";
      }
      case 28: {
        return "user.dir";
      }
    }
    // Reached only for codes outside 1 to 28. Throwing null raises a NullPointerException, so
    // unlike adFormatName there is no fallback string.
    throw null;
  }

  /**
   * Takes the same codes 1 to 3 as adFormatName but returns lower-camel names, and any other code
   * throws a NullPointerException.
   */
  public static String creativeTypeName(int code) {
    switch (code) {
      case 1:
        return "htmlDisplay";
      case 2:
        return "nativeDisplay";
      case 3:
        return "video";
    }

    throw null;
  }

  /**
   * Accepts only codes 1 to 3; anything else throws as in the lookups above.
   */
  public static String deviceCategoryName(int code) {
    switch (code) {
      case 1:
        return "ctv";
      case 2:
        return "mobile";
      case 3:
        return "other";
    }

    throw null;
  }

  /**
   * Accepts codes 1 to 4; "unspecified" is the name for code 4, not a fallback, and other codes
   * throw.
   */
  public static String impressionTypeName(int code) {
    switch (code) {
      case 1:
        return "beginToRender";
      case 2:
        return "definedByJavascript";
      case 3:
        return "onePixel";
      case 4:
        return "unspecified";
    }

    throw null;
  }

  /**
   * Shifts codes 1 to 5 down by one, so 3 gives 2. Code 6 gives -1 rather than 5, so callers must
   * treat -1 as its own case. Codes below 1 or above 6 throw.
   */
  public static int toZeroBasedIndex(int code) {
    switch (code) {
      case 1:
        return 0;
      case 2:
        return 1;
      case 3:
        return 2;
      case 4:
        return 3;
      case 5:
        return 4;
      case 6:
        return -1;
    }

    throw null;
  }

  /**
   * Logs the message and cause as a warning, then returns a new RemoteException built without
   * message or cause. The original error survives only in the log, and the caller decides whether
   * to throw the result.
   */
  public static RemoteException logAndCreateRemoteException(String msg, Throwable error) {
    AdLogger.logWarning(msg, error);
    return new RemoteException();
  }

  public static com.applovin.impl.sdk.settings.SettingKey createWithMillis(TimeUnit timeUnit, long duration, String name) {
    // Converts the duration to milliseconds before building the key; TimeUnit.SECONDS with 5
    // passes 5000 along with name.
    return com.applovin.impl.sdk.settings.SettingKey.of(name, timeUnit.toMillis(duration));
  }

  /**
   * Same singleton wrapping as singletonProvider, but the factory goes into a ProviderOfOne
   * instead of a FactoryProvider.
   */
  public static ObjectProvider singletonFactoryProvider(ObjectFactory factory, int id) {
    return Providers.singleton(new ProviderOfOne(factory, id));
  }

  public static ObjectProvider singletonProviderOf(ObjectProvider provider, int id) {
    return Providers.singleton(new ProviderOfOne(provider, id));
  }

  public static ObjectProvider singletonProviderWithArgument(ObjectProvider provider, ProviderArgument argument, int id) {
    return Providers.singleton(new ProviderWithArgument(provider, argument, id));
  }

  public static ObjectProvider singletonProviderWithArgumentAndProvider(ObjectProvider provider, ProviderArgument argument, ObjectProvider argumentProvider, int id) {
    return Providers.singleton(new ProviderWithArgumentAndProvider(provider, argument, argumentProvider, id));
  }

  /**
   * The two providers are combined into one ProviderOfTwo before the singleton wrap.
   */
  public static ObjectProvider singletonProviderOfTwo(ObjectProvider first, ObjectProvider second, int id) {
    return Providers.singleton(new ProviderOfTwo(first, second, id));
  }

  public static String joinWithNumbers(String first, int firstNumber, String second, int secondNumber) {
    // Plain concatenation in argument order: ("w=", 3, ", h=", 4) gives "w=3, h=4".
    return first + firstNumber + second + secondNumber;
  }

  public static String appendNumber(String text, long number) {
    return text + number;
  }

  public static StringBuilder builderOf(String s1, String s2, String s3, String s4, String s5) {
    // Returns the builder rather than a String so the caller can keep appending.
    return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
  }

//Функция логирования и создания нового запроса результата ошибки
  public static AdErrorInfo logAndCreateErrorInfo(String msg, RemoteException remote) {
    // Same pattern as logAndCreateRemoteException. The returned AdErrorInfo is built empty, so the
    // RemoteException is kept only in the log line.
    AdLogger.logWarning(msg, remote);
    return new AdErrorInfo();
  }

  public static void setWindowBackgroundColor(int color, Window dialogWindow) {
    dialogWindow.setBackgroundDrawable(new ColorDrawable(color));
  }

  /**
   * Parameters interleave values and keys, with value1 coming before the map. Each int is
   * autoboxed to Integer, and a repeated key keeps only the later value.
   */
  public static void putFourEntries(int value1, HashMap map, String key1, int value2,
                String key2, int value3, String key3, int value4, String key4) {
    map.put(key1, value1);
    map.put(key2, value2);
    map.put(key3, value3);
    map.put(key4, value4);
  }

  public static void logAdWithExtras(com.applovin.impl.mediation.MediatedAd ad, StringBuilder builder, String separator,
                Bundle extras, com.applovin.impl.sdk.Logger logger, String tag) {
    // Appends the ad description, the separator and the Bundle's toString, then logs at info
    // level. The caller's builder keeps this text along with any prefix it already held.
    builder.append(com.applovin.impl.mediation.MediatedAd.describe(ad));
    builder.append(separator);
    builder.append(extras);
    logger.info(tag, builder.toString());
  }

  // Any non-null value is rejected with a ClassCastException.
  public static void rejectNonNull(Object value) {
    if (value != null) {
      throw new ClassCastException();
    }
  }

  public static void playerLogWithNumber(String url, int errorCode, String logTag) {
    // The code is appended straight after the url with no separator, so "x" and 404 log "x404".
    com.applovin.exoplayer2.util.Log.w(logTag, new StringBuilder(url).append(errorCode).toString());
  }

  public static void copyTextAndVibrate(String label, String text, ClipboardManager clipboard, Vibrator vibrator,
                long millis) {
    // The clip is set on the clipboard before the vibration, so a failing vibrate call leaves the
    // copy in place.
    ClipData clip = ClipData.newPlainText(label, text);
    clipboard.setPrimaryClip(clip);
    vibrator.vibrate(millis);
  }

  public static void sdkLogConcat(String first, String second, com.applovin.impl.sdk.Logger logger, String tag) {
    logger.debug(tag, new StringBuilder(first).append(second).toString());
  }

  public static void playerLogConcat(String first, String second, String logTag) {
    com.applovin.exoplayer2.util.Log.w(logTag, new StringBuilder(first).append(second).toString());
  }

  public static void sdkLogConcatThree(String first, String second, String third, com.applovin.impl.sdk.Logger logger,
                String tag) {
    logger.debug(tag, new StringBuilder(first).append(second).append(third).toString());
  }

  public static void sdkLogWithListener(StringBuilder builder, MaxAdListener listener,
                com.applovin.impl.sdk.Logger logger, String tag) {
    // Appends the listener's toString to whatever the builder already holds, then logs the whole
    // text at debug level.
    builder.append(listener);
    logger.debug(tag, builder.toString());
  }
}
