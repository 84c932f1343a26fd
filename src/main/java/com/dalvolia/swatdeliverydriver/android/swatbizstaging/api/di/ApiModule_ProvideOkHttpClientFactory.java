/*
 * Turns an OkHttpComponent into an OkHttpClient through ApiModule.provideOkHttpClient. The
 * OkHttpComponent is the type the interceptor-based factory produces. get pulls it from the
 * provider on each call, while the static method takes one directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.di;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.OkHttpComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<OkHttpComponent> okHttpComponentProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module,
      Provider<OkHttpComponent> okHttpComponentProvider) {
    this.module = module;
    this.okHttpComponentProvider = okHttpComponentProvider;
  }

  @Override
  public OkHttpClient get() {
    // The component is fetched on every call, so any reuse of the client depends on that provider
    // and the module, not on this class.
    return provideOkHttpClient(module, okHttpComponentProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientFactory create(ApiModule module,
      Provider<OkHttpComponent> okHttpComponentProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, okHttpComponentProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule module,
      OkHttpComponent okHttpComponent) {
    // Rejects a null client from the module with NullPointerException before it is handed out.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(okHttpComponent));
  }
}
