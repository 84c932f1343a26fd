/*
 * Wraps the Material3 TextField, passing each of its own parameters through unchanged and setting
 * only the input's text style, so screens get the app's font without repeating it at each call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.widget

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Material3 TextField whose input is in the app's font ([SwatFontFamily]).
 */
@Composable
fun SwatTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) {
    // The text style copies the current LocalTextStyle and replaces only its font family, so the
    // size, colour and other settings from the surrounding theme still apply to the typed text.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = LocalTextStyle.current.copy(fontFamily = SwatFontFamily),
        label = label,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors,
    )
}
