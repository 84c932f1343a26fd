/*
 * Implements the wrapper by handing each theme, together with the Hilt-injected application
 * context, to MapBoxThemeUtils.parseMapThemeWithSystem and returning its result unchanged.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase

import android.content.Context

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils

import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Dagger may reuse or recreate this unscoped binding; the only field it holds is the application
 * context.
 */
@Reusable
class SettingsContextWrapperUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SettingsContextWrapperUseCase {

    override fun wrapWithSystem(theme: MapThemeOptions): MapThemeOptions {
        return MapBoxThemeUtils.parseMapThemeWithSystem(context, theme)
    }
}
