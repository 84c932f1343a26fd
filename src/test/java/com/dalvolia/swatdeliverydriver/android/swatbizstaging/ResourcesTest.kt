package com.dalvolia.swatdeliverydriver.android.swatbizstaging

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo.databinding.DialogAppInfoBinding
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * The app info dialog (J24) inflates from the apk that aapt built, through its checked-in binding
 * class and the checked-in R ids, under the app theme.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun appInfoDialogInflatesWithTheCheckedInIds() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            UtilsR.style.Theme_DeliveryDriver
        )
        val binding = DialogAppInfoBinding.inflate(LayoutInflater.from(context))

        assertNotNull(binding.tvVersionApp)
        assertNotNull(binding.tvGpsStatus)
    }
}
