/*
 * Exposes RepositoryModule's bindings to Dagger through an empty wrapper module.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.di;

@dagger.Module(includes = {RepositoryModule.class})
public final class HiltWrapper_RepositoryModule {
}
