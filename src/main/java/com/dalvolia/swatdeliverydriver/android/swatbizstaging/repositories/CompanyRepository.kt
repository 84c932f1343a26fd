package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repositories

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.RequireUpdateStatus

/**
 * The repository is a mediator between data sources and Use cases.
 * It's responsible to decide when to fetch/update data from which source.
 */
interface CompanyRepository {
    /**
     * Reports whether the running app is current, may update, or must update.
     */
    suspend fun versionStatus(): RequireUpdateStatus
}
