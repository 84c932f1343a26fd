/*
 * Declares a single mapping from one MapThemeOptions to another, keeping any Context out of
 * callers' signatures.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions

interface SettingsContextWrapperUseCase {

    fun wrapWithSystem(theme: MapThemeOptions): MapThemeOptions
}
