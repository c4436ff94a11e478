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
   * Each provider helper wraps its object with yf1.c; the int argument is passed through
   * unchanged.
   */
  public static ObjectProvider singletonProvider(ObjectFactory d, int u) {
    return Providers.singleton(new FactoryProvider(d, u));
  }

//Функция получения значения формата
  public static String adFormatName(int n) {
    // Codes outside 1 to 3 return the literal text "null", not a null reference.
    String f = "null";
    switch (n) {
      case 1:
        f = "HTML_DISPLAY";
        break;
      case 2:
        f = "NATIVE_DISPLAY";
        break;
      case 3:
        f = "VIDEO";
        break;
    }
    return f;
  }

//Функция получения значения системной переменной
  public static String systemPropertyKey(int n) {
    switch (n) {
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
    // Throwing null raises a NullPointerException, which is how every lookup here rejects an
    // unknown code.
    throw null;
  }

  public static String creativeTypeName(int i16) {
    switch (i16) {
      case 1:
        return "htmlDisplay";
      case 2:
        return "nativeDisplay";
      case 3:
        return "video";
    }

    throw null;
  }

  public static String deviceCategoryName(int n) {
    switch (n) {
      case 1:
        return "ctv";
      case 2:
        return "mobile";
      case 3:
        return "other";
    }

    throw null;
  }

  public static String impressionTypeName(int n) {
    switch (n) {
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
   * Shifts 1 to 5 down by one, for example 3 becomes 2, and maps 6 to -1; any other input throws.
   */
  public static int toZeroBasedIndex(int n) {
    switch (n) {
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
   * The error is logged here and the exception is returned, not thrown, so the caller decides
   * whether to throw it.
   */
  public static RemoteException logAndCreateRemoteException(String msg, Throwable error) {
    AdLogger.logWarning(msg, error);
    return new RemoteException();
  }

  public static com.applovin.impl.sdk.settings.SettingKey createWithMillis(TimeUnit timeUnit, long j, String s) {
    return com.applovin.impl.sdk.settings.SettingKey.of(s, timeUnit.toMillis(j));
  }

  public static ObjectProvider singletonFactoryProvider(ObjectFactory future, int id) {
    return Providers.singleton(new ProviderOfOne(future, id));
  }

  public static ObjectProvider singletonProviderOf(ObjectProvider dg1, int id) {
    return Providers.singleton(new ProviderOfOne(dg1, id));
  }

  public static ObjectProvider singletonProviderWithArgument(ObjectProvider dg1, ProviderArgument inter, int id) {
    return Providers.singleton(new ProviderWithArgument(dg1, inter, id));
  }

  public static ObjectProvider singletonProviderWithArgumentAndProvider(ObjectProvider dg1, ProviderArgument inter, ObjectProvider future, int id) {
    return Providers.singleton(new ProviderWithArgumentAndProvider(dg1, inter, future, id));
  }

  public static ObjectProvider singletonProviderOfTwo(ObjectProvider future, ObjectProvider future2, int id) {
    return Providers.singleton(new ProviderOfTwo(future, future2, id));
  }

  public static String joinWithNumbers(String s1, int id, String s2, int idd) {
    // Plain concatenation: for example ("a", 1, "b", 2) gives "a1b2".
    return s1 + id + s2 + idd;
  }

  public static String appendNumber(String s1, long milli) {
    return s1 + milli;
  }

  public static StringBuilder builderOf(String s1, String s2, String s3, String s4, String s5) {
    return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
  }

//Функция логирования и создания нового запроса результата ошибки
  public static AdErrorInfo logAndCreateErrorInfo(String msg, RemoteException remote) {
    AdLogger.logWarning(msg, remote);
    return new AdErrorInfo();
  }

  public static void setWindowBackgroundColor(int color, Window dialogWindow) {
    dialogWindow.setBackgroundDrawable(new ColorDrawable(color));
  }

  /**
   * Each int is stored under the string that follows it in the argument list, and a repeated key
   * keeps the last value put.
   */
  public static void putFourEntries(int clazz1, HashMap stringIntegerHashMap, String clazz2, int clazz3,
                String clazz4, int clazz5, String clazz6, int clazz7, String clazz8) {
    stringIntegerHashMap.put(clazz2, clazz1);
    stringIntegerHashMap.put(clazz4, clazz3);
    stringIntegerHashMap.put(clazz6, clazz5);
    stringIntegerHashMap.put(clazz8, clazz7);
  }

  public static void logAdWithExtras(com.applovin.impl.mediation.MediatedAd ad, StringBuilder mStringBuilder, String sp,
                Bundle extras, com.applovin.impl.sdk.Logger mLogger, String TAG) {
    // Appends in a fixed order, ad description, separator, then extras, before logging the whole
    // builder.
    mStringBuilder.append(com.applovin.impl.mediation.MediatedAd.describe(ad));
    mStringBuilder.append(sp);
    mStringBuilder.append(extras);
    mLogger.info(TAG, mStringBuilder.toString());
  }

  // Any non-null value is rejected with a ClassCastException.
  public static void rejectNonNull(Object messager) {
    if (messager != null) {
      throw new ClassCastException();
    }
  }

  public static void playerLogWithNumber(String url, int errorCode, String logTag) {
    com.applovin.exoplayer2.util.Log.w(logTag, new StringBuilder(url).append(errorCode).toString());
  }

  /**
   * The clip is set before the vibration, so the vibration happens after the copy.
   */
  public static void copyTextAndVibrate(String label, String text, ClipboardManager clipboard, Vibrator vib,
                long time) {
    ClipData clip = ClipData.newPlainText(label, text);
    clipboard.setPrimaryClip(clip);
    vib.vibrate(time);
  }

  public static void sdkLogConcat(String s1, String s2, com.applovin.impl.sdk.Logger mLogger, String TAG) {
    mLogger.debug(TAG, new StringBuilder(s1).append(s2).toString());
  }

  public static void playerLogConcat(String s1, String s2, String logTag) {
    com.applovin.exoplayer2.util.Log.w(logTag, new StringBuilder(s1).append(s2).toString());
  }

  public static void sdkLogConcatThree(String s1, String s2, String sp, com.applovin.impl.sdk.Logger mLogger,
                String TAG) {
    mLogger.debug(TAG, new StringBuilder(s1).append(s2).append(sp).toString());
  }

  public static void sdkLogWithListener(StringBuilder mStringBuilder, MaxAdListener mAdRequestListener,
                com.applovin.impl.sdk.Logger mLogger, String TAG) {
    mStringBuilder.append(mAdRequestListener);
    mLogger.debug(TAG, mStringBuilder.toString());
  }
}
