/*
 * Creates GalleryViewModel instances for Dagger. get asks the stored provider for a
 * ProjectRepository on every call and passes it to newInstance, which calls the constructor.
 * create wraps a provider in a new factory, and newInstance can be called directly with a
 * repository.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public GalleryViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public GalleryViewModel get() {
    // A fresh provider lookup happens on each get, so whether the repository is shared depends on
    // its own binding.
    return newInstance(projectRepositoryProvider.get());
  }

  public static GalleryViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new GalleryViewModel_Factory(projectRepositoryProvider);
  }

  public static GalleryViewModel newInstance(ProjectRepository projectRepository) {
    return new GalleryViewModel(projectRepository);
  }
}
