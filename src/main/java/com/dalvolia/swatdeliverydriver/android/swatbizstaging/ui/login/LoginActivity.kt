/*
 * Private URLs for the privacy policy, driver sign-up and terms pages, visible only within this
 * file.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login

private const val POLICY_URL = "https://www.driverapp.example/privacy-policy"
private const val SIGNUP_URL = "https://www.driverapp.example/driver-signup"
private const val TERMS_URL = "https://www.driverapp.example/terms-and-conditions"
