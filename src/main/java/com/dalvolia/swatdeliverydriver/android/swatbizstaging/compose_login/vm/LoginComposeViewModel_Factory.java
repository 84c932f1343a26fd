/*
 * Gives Dagger a LoginComposeViewModel built from a LoginUseCase. create stores the provider, get
 * resolves it on demand, and newInstance performs the construction.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.usecase.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginComposeViewModel_Factory implements Factory<LoginComposeViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  public LoginComposeViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginComposeViewModel get() {
    // The use case is fetched when get is called, so each view model receives whatever the
    // LoginUseCase binding yields at that moment.
    return newInstance(loginUseCaseProvider.get());
  }

  public static LoginComposeViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider) {
    return new LoginComposeViewModel_Factory(loginUseCaseProvider);
  }

  public static LoginComposeViewModel newInstance(LoginUseCase loginUseCase) {
    return new LoginComposeViewModel(loginUseCase);
  }
}
