/*
 * Fills the map fragment's userRepository field after construction. injectMembers fetches a
 * repository from the held provider and writes it through the static injectUserRepository, which
 * can also be called directly with a ready instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapboxFragment_MembersInjector implements MembersInjector<MapboxFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MapboxFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MapboxFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MapboxFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(MapboxFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  // Assigns straight to the field from another class, so the field cannot be private, and it
  // overwrites any value already set.
  public static void injectUserRepository(MapboxFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
