package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint SwatSocketService, in the form Hilt generates it. onCreate
 * injects the fields of SwatSocketService through ServiceC's SwatSocketService_GeneratedInjector
 * before the service's own onCreate code runs.
 */
public abstract class Hilt_SwatSocketService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Safe because SwatSocketService is the only class that extends this one.
      ((SwatSocketService_GeneratedInjector) this.generatedComponent()).injectSwatSocketService(UnsafeCasts.<SwatSocketService>unsafeCast(this));
    }
  }
}
