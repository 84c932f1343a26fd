/*
 * Creates CapturePhotoViewModel instances for Dagger. get asks the stored provider for a
 * ProjectRepository on every call and passes it to newInstance, which calls the constructor.
 * Whether the repository is shared therefore depends on its own binding. create wraps a provider
 * in a new factory, and newInstance can also be called directly with a repository.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CapturePhotoViewModel_Factory implements Factory<CapturePhotoViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  public CapturePhotoViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public CapturePhotoViewModel get() {
    return newInstance(projectRepositoryProvider.get());
  }

  public static CapturePhotoViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new CapturePhotoViewModel_Factory(projectRepositoryProvider);
  }

  public static CapturePhotoViewModel newInstance(ProjectRepository projectRepository) {
    return new CapturePhotoViewModel(projectRepository);
  }
}
