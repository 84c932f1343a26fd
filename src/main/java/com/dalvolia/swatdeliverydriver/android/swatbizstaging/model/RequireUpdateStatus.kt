package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model

enum class RequireUpdateStatus {
    /**
     * When must be updated before use the software
     */
    UPDATE_REQUIRE,

    /**
     * When is available update but user able to delay the updating process
     */
    UPDATE_AVAILABLE,

    /**
     * When the software is latest version so no need to perform an update
     */
    LATEST
}
