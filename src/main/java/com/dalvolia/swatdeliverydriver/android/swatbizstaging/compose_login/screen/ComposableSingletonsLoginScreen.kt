/*
 * Holds three shared composable label lambdas for the login form: gray id and password labels and
 * an orange OK label, each reading its text from string resources when composed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.swatches.SwatColor
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.widget.SwatText
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

internal object ComposableSingletonsLoginScreenKt {
  var lambda_1: @Composable () -> Unit = { 
    SwatText(
      text = stringResource(R.string.logInid),
      color = SwatColor.gray
    )
  }
  /**
   * Uses material3 Text directly, unlike the other two labels, which use SwatText.
   */
  var lambda_2: @Composable () -> Unit = { 
    Text(
      stringResource(R.string.logInpassword),
      color = SwatColor.gray
    )
  }
  /**
   * The RowScope receiver lets this lambda fill a row-scoped content slot, such as a button's
   * content.
   */
  var lambda_3: @Composable RowScope.() -> Unit = { 
    SwatText(
      text = stringResource(R.string.buttonok),
      color = SwatColor.orange
    )
  }
}
