/*
 * Binds repository interfaces to their implementations. @Binds creates no object of its own; each
 * Impl must be injectable itself. @Singleton makes every consumer share one instance per
 * component.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories.CompanyRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories.CompanyRepositoryImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RepositoriesModule {

    /**
     * Consumers ask for CompanyRepository and get the single CompanyRepositoryImpl.
     */
    @Binds
    @Singleton
    abstract fun provideCompanyRepository(
        companyRepositoryImpl: CompanyRepositoryImpl
    ): CompanyRepository

    @Binds
    @Singleton
    abstract fun provideUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository
}
