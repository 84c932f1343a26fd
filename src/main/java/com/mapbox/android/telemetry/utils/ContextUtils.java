/*
 * Wraps two Android calls whose flags depend on API level. Receivers are registered as not
 * exported from API 26, and broadcast PendingIntents are immutable from API 31.
 */
package com.mapbox.android.telemetry.utils;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class ContextUtils {

  public static Intent registerReceiver(Context context, BroadcastReceiver receiver,
    IntentFilter intentFilter) {
    if (Build.VERSION.SDK_INT >= 26) {
      return context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      return context.registerReceiver(receiver, intentFilter);
    }
  }

  public static PendingIntent getBroadcast(Context context, Intent intent) {
    if (Build.VERSION.SDK_INT >= 31) {
      // Request code is fixed at 0, so matching intents share one PendingIntent and later extras
      // replace earlier ones.
      return PendingIntent.getBroadcast(context, 0, intent,
        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    } else {
      return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
  }

}
