/*
 * Exposes the view model class name from KeyModule as a Factory of String. One shared instance is
 * created on first use through InstanceHolder.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginComposeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginComposeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Preconditions rejects a null return from the @Provides method, so a null key fails here
    // instead of entering the set.
    return Preconditions.checkNotNullFromProvides(LoginComposeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginComposeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginComposeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
