/*
 * Registers receivers with the API-level flag choice and unwraps a non-Activity ContextWrapper to
 * its base context.
 */
package com.mapbox.services.android.navigation.v5.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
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

  public static Context getActivityContext(Context context) {
    // Only one layer is removed, so a wrapper inside another wrapper returns the inner wrapper.
    // Activities come back unchanged.
    if (context instanceof ContextWrapper && !(context instanceof Activity)) {
      return ((ContextWrapper) context).getBaseContext();
    } else {
      return context;
    }
  }

}
