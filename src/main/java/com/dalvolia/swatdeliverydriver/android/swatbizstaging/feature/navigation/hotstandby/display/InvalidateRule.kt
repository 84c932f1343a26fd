package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display

// Encapsulates which side-effects to apply inside `invalidate(...)`.
data class InvalidateRule(
    val applyDebounceEtaCalculation: Boolean = false,
    val timeDiffPreferenceValue: Long? = null,
    val forceResetBannerState: Boolean = false,
    val resetTimestampToPlaceholder: Boolean = false
)
