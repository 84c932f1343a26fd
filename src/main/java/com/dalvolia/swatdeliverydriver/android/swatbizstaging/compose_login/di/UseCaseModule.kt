/*
 * Dagger module binding LoginUseCase to LoginUseCaseImpl, so injecting the interface yields the
 * implementation without a hand-written provider.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.di

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.usecase.LoginUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.usecase.LoginUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class UseCaseModule {
    @Binds
    abstract fun bindLoginUseCase(impl: LoginUseCaseImpl): LoginUseCase
}
