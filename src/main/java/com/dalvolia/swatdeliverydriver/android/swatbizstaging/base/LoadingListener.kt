/*
 * Contract for showing and hiding a loading state, which BaseFragment implements.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

interface LoadingListener {

    fun showLoading()

    fun hideLoading()
}
