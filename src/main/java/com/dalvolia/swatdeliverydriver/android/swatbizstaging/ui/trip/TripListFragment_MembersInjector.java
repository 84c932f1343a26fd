/*
 * Fills the userRepository field of a TripListFragment from a Provider. injectMembers asks the
 * provider for an instance on each call and passes it to the static injectUserRepository, which
 * assigns the field directly; create is a static shortcut for the constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type Trip list fragment _ members injector.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TripListFragment_MembersInjector implements MembersInjector<TripListFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public TripListFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TripListFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new TripListFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(TripListFragment instance) {
    // Provider.get is called on every injection, so whether fragments share one repository depends
    // on how that provider is scoped.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Inject user repository.
   *
   * @param instance       the instance
   * @param userRepository the user repository
   */
  public static void injectUserRepository(TripListFragment instance,
      UserRepository userRepository) {
    // Direct assignment needs userRepository to be non-private and visible from this package.
    instance.userRepository = userRepository;
  }
}
