/*
 * Injects a UserRepository into the userRepository field of a ServicesFragment. The field is
 * assigned directly from this class, so it must be visible within the package. injectMembers asks
 * the provider for a repository on each call. The static injectUserRepository lets other wiring
 * code set the field with a repository it already holds.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesFragment_MembersInjector implements MembersInjector<ServicesFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ServicesFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ServicesFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ServicesFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ServicesFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(ServicesFragment instance,
      UserRepository userRepository) {
    // A plain field assignment: the fragment has no setter, and nothing here checks for null.
    instance.userRepository = userRepository;
  }
}
