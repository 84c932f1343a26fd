/*
 * Supplies the company API's production and staging roots by reading them from BaseUrl through the
 * BaseUrlComponent contract.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.constant.BaseUrl

class CompanyUrlComponent : BaseUrlComponent() {
    override val production: String
        get() = BaseUrl.COMPANY_URL_PRODUCTION

    override val staging: String
        get() = BaseUrl.COMPANY_URL_STAGING
}
