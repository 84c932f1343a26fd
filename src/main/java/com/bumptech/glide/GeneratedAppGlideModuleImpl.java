/*
 * Passes Glide's startup calls to the app's SwatAppGlideModule. The constructor makes one module
 * instance, and applyOptions, registerComponents and isManifestParsingEnabled each hand their
 * arguments to that instance unchanged. getRequestManagerFactory is what makes every request
 * manager a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader.SwatAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The class Glide looks up by this name on first use. It hands the app's SwatAppGlideModule to
 * Glide and makes Glide build GlideRequests as its request managers.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final SwatAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new SwatAppGlideModule();
    // The message is written only when the "Glide" tag is enabled at DEBUG level; otherwise
    // nothing is logged.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.loader.SwatAppGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is skipped during registration.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // The factory holds no fields, so a new instance on each call behaves the same as a shared
    // one.
    return new GeneratedRequestManagerFactory();
  }
}
