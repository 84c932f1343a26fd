/*
 * Builds the login screen: a company picker, login and password fields, a login button, an
 * animated error banner, legal and signup links, a version line, a no-vehicles dialog and a
 * full-screen splash overlay. LoginScreen reads three LiveData streams and one flow from
 * LoginComposeViewModel and reacts to each in its own LaunchedEffect. On first composition it asks
 * the view model to check the stored session and to load companies. Stored credentials then
 * trigger an automatic login; if there are none, the splash is hidden. Each login result either
 * navigates, opens the no-vehicles dialog, shows an error or forces a logout, and form validity
 * plus the isLoading flag gate both the button and the keyboard Done action.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.screen

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.style.URLSpan
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.LoginException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.common.PeekPasswordVisualTransformation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.swatches.SwatColor
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.widget.SwatText
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose.core.widget.SwatTextField
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginStates
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.NavigateTo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.organization.company.SelectCompanyDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.CompanyResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import kotlinx.coroutines.delay

const val NONE_ORGANIZATION = "NONE"
/**
 * Link targets opened through the platform URI handler. The terms and policy targets are embedded
 * as anchors in the legal notice HTML, and the signup target is opened directly when the signup
 * text is tapped.
 */
private const val TERMS_URL = "https://www.company.example/terms-and-conditions"
private const val POLICY_URL = "https://www.company.example/privacy-policy"
private const val SIGNUP_URL = "https://www.company.example/driver-signup"

/**
 * Hosts the whole login flow. isTablet narrows the form column, fragmentManager hosts the company
 * dialog, onLoginSuccess receives the navigation target of a successful login, and forceLogout is
 * called for any login state that the when block does not name.
 */
@Composable
fun LoginScreen(isTablet: Boolean,
                viewModel: LoginComposeViewModel,
                fragmentManager: FragmentManager,
                onLoginSuccess: (NavigateTo) -> Unit,
                forceLogout: () -> Unit
                ) {
    // Label shown in the company picker while no organization is selected. It is upper-cased with
    // the app's locale helper so that case mapping follows the chosen language.
    val noneText = stringResource(R.string.labelnone).uppercase(SwatLocalizeHelper.smartLocale)

    // Observed LiveData values are null until the first emission, and every effect below treats
    // null as "nothing yet".
    val loginResult by viewModel.loginLiveData.observeAsState()
    val loginFormState by viewModel.fieldEditingLiveData.observeAsState()
    val companiesLiveData by viewModel.companyLiveData.observeAsState()
    // A null value here, once the start-up delay has passed, hides the splash instead of starting
    // an automatic login.
    val loginValues by viewModel.hasLoggedIn.collectAsState()
    // Starts true so the splash covers the screen from the first frame. It stays up until a login
    // result is handled or no stored values are found.
    var showLoginLoading by remember { mutableStateOf(true) }

    val login = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val selectedOrganization = remember { mutableStateOf<Organization?>(null) }
    // Holds a string resource id rather than text, so the message is resolved with stringResource
    // when drawn and follows the current locale. A null value hides the banner.
    val errorMessage = remember {
        mutableStateOf<Int?>(null)
    }
    val isLoading = remember { mutableStateOf(false) }
    // Visibility flag for EmptyCarsDialog. It is set on LoginPassengerError and cleared when the
    // dialog is dismissed.
    val isLoadingEmptyCars = remember { mutableStateOf(false) }
    val companies = remember {
        mutableStateOf<CompanyResponse?>(null)
    }

    val focusManager = LocalFocusManager.current
    // Attached to the password field so that the login field's Next keyboard action can move focus
    // there.
    val passwordFocusRequester = remember {
        FocusRequester()
    }


    // The Unit key never changes, so this runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.checkAuthSession()
    }

    // Keyed on loginValues, so each new value cancels the pending run and restarts the 2000 ms
    // wait. Only the latest value is acted on. If the value stays null, the splash goes away about
    // 2000 ms after the screen appears. If stored values arrive at 500 ms, the timer restarts and
    // the automatic login fires at about 2500 ms. It fills the fields first so the form shows the
    // credentials being used.
    LaunchedEffect(loginValues) {
        delay(2000)
        loginValues?.let {
            login.value = it.login
            password.value = it.password
            selectedOrganization.value = it.company
            viewModel.login(
                login.value,
                password.value,
                selectedOrganization.value,
            )
        } ?: kotlin.run {
            // No stored session, so the form is revealed for manual entry.
            showLoginLoading = false
        }

    }

    // Handles each login outcome once. A null contentIfNotHandled skips the whole block, including
    // hiding the splash.
    LaunchedEffect(loginResult) {
        loginResult?.contentIfNotHandled?.let { result ->
            when (result ) {
                is LoginStates.NavigationToScreen -> {
                    // Navigation is left to the caller. isLoading is not reset because the screen
                    // is expected to be left.
                    onLoginSuccess(result.navigateTo)
                }

                is LoginStates.LoginPassengerError -> {
                    // Opens the no-vehicles dialog and re-enables the login button.
                    isLoadingEmptyCars.value = true
                    isLoading.value = false
                }

                is LoginStates.FetchFailed -> {
                    // Maps the throwable to a message resource id. Only unauthorized errors get a
                    // specific text.
                    errorMessage.value = getErrorMessageResId(result.error)
                    isLoading.value = false
                }

                else -> {
                    // Any other LoginStates value ends the session through the caller.
                    forceLogout()
                }

            }
            // Runs after every handled result, so a failed automatic login uncovers the form with
            // its error visible.
            showLoginLoading = false
        }
    }

    // Stores the company list once it arrives. Until then companies.value stays null, and tapping
    // the picker does nothing.
    LaunchedEffect(companiesLiveData) {
        companiesLiveData?.contentIfNotHandled?.let { response ->
            companies.value = response
        }
    }


    // Company loading is requested once, separately from the session check.
    LaunchedEffect(Unit) {
        viewModel.getCompany()
    }

    // The outer column holds the form area, the legal text, the version line and the dialog. The
    // form column's weight of 1 gives it all the height left over after the fixed-height items.
    Column(
        modifier = Modifier
            .background(SwatColor.black)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // Logo and login form (a third of the size on tablets)
        Column(
            modifier = Modifier
                .fillMaxSize(if (isTablet) 1f / 3f else 1f)
                .weight(1f)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Decorative logo, so it has no content description.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_logo),
                contentDescription = null,
                alignment = Alignment.Center,
            )

            // Login Form Section

            Spacer(modifier = Modifier.height(24.dp))

            // White rounded card with two rows: company picker plus login field on top, a 1 dp
            // divider, then the password field.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(SwatColor.white),
                verticalArrangement = Arrangement.Top
            ,
                horizontalAlignment = Alignment.Start
            ) {


                // Both children share the 56 dp row by weight after the 1 dp divider is placed. At
                // 1.5 against 3, the picker gets a third of the width and the login field two
                // thirds.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .height(56.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                )
                {


                    // Tapping the picker builds a fresh dialog from the current company list on
                    // every click.
                    Row(
                        modifier = Modifier.weight(1.5f)
                            .padding(8.dp)
                            .clickable {
                                companies.value?.let { safeComps ->
                                    val selectCompanyDialog = SelectCompanyDialog.newInstance(safeComps)
                                    // Shown with a null fragment tag, so nothing looks the dialog
                                    // up by tag later.
                                    selectCompanyDialog.show(fragmentManager, null)
                                    // The listener is set after show(). Choosing the dialog's NONE
                                    // row selects Organization.NONE, whose alias is "NONE".
                                    selectCompanyDialog.setListener(object : SelectCompanyDialog.OnCompanyListener {
                                        override fun onSelectOrganisation(organisation: Organization) {
                                            // The chosen organization is sent with manual and Done
                                            // logins. An automatic login overwrites it with the
                                            // stored company.
                                            selectedOrganization.value = organisation
                                        }


                                    })
                                }
                            }
                            .background(SwatColor.white),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {

                        // Shows the selected alias, or the localized none label when nothing is
                        // picked. maxLines 1 keeps a long alias inside the fixed-height row.
                        SwatText(
                            text = selectedOrganization.value?.alias?.uppercase() ?: noneText.uppercase(),
                            modifier = Modifier.weight(1f)
                                .padding(start = 6.dp)
                           , color = SwatColor.black,
                            maxLines = 1,
                        )
                        Icon(
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = "Select company",
                            modifier = Modifier.padding(2.dp)
                                .size(24.dp),
                            tint = SwatColor.black
                        )
                    }

                    // Vertical 1 dp divider between the picker and the login field, stretched to
                    // the row height.
                    Spacer(
                        modifier = Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(SwatColor.lightGray)
                    )



                    // Each keystroke stores the text first and then passes both current values to
                    // loginDataChanged, so validation sees the new login. The recomputed validity
                    // comes back through fieldEditingLiveData.
                    SwatTextField(
                        value = login.value,
                        onValueChange = {
                            login.value = it
                            viewModel.loginDataChanged(login.value, password.value)
                                        },
                        modifier = Modifier.weight(3f),
                        label = ComposableSingletonsLoginScreenKt.lambda_1,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = {passwordFocusRequester.requestFocus()}),
                        singleLine = true,
                        colors = noOutline()

                        )


                }

                // Horizontal divider separating the two rows of the card.
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(SwatColor.lightGray)
                )

                Row(
                    modifier = Modifier.fillMaxWidth()
                        .height(56.dp)
                        .background(SwatColor.white),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // The Done action clears focus and then applies the same guard as the button's
                    // enabled state. Without that guard, the keyboard could submit invalid data or
                    // start a second request while one is running.
                    PasswordFieldWithPeek(
                        modifier = Modifier
                            .weight(3f)
                            .focusRequester(passwordFocusRequester),
                        password = password.value,
                        onPasswordChange = {
                            password.value = it

                            viewModel.loginDataChanged(login.value, password.value)
                        }, onDone = {
                            focusManager.clearFocus()
                            if (loginFormState?.isDataValid != true || isLoading.value) return@PasswordFieldWithPeek
                            errorMessage.value = null
                            isLoading.value = true
                            viewModel.login(
                                login.value,
                                password.value,
                                selectedOrganization.value
                            )
                        }
                    )

                }

            }

            Spacer(modifier = Modifier.height(16.dp))


            // The banner is visible exactly when an error resource id is set, and the id is
            // resolved to text here.
            ErrorLoginMessage(
                modifier = Modifier
                    .fillMaxWidth(),
                isVisible = errorMessage.value != null,
                message = errorMessage.value?.let { resId ->  stringResource(resId)}
            )


            val uriHandler = LocalUriHandler.current

            // Tapping the signup text hands the signup target to the URI handler, which opens it
            // outside the screen.
            SwatText(
                text = stringResource(R.string.logInsignUpAsDriver),
                modifier = Modifier
                    .padding(24.dp)
                    .clickable {

                    uriHandler.openUri(SIGNUP_URL)

                },
                color = SwatColor.white,
                fontWeight = FontWeight.Bold,
            )



            // Sets the loading flag and clears the old error before calling login. This disables
            // the button and swaps in the spinner at once. Only a LoginPassengerError or
            // FetchFailed result sets isLoading back to false.
            Button(
                onClick = {
                    isLoading.value = true
                    errorMessage.value = null
                    viewModel.login(
                        login.value,
                        password.value,
                        selectedOrganization.value
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                enabled = (loginFormState?.isDataValid == true && !isLoading.value),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(

                    containerColor = SwatColor.orange,
                    contentColor = SwatColor.white,
                    disabledContainerColor = SwatColor.orangeDisabled,
                    disabledContentColor = SwatColor.white
                )
            ) {
                // The spinner replaces the button label while a request is running.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = SwatColor.white,
                        strokeWidth = 2.dp
                    )
                } else {
                    SwatText(
                        text = stringResource(R.string.buttonlogIn),
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }

        // Wraps each localized title in a bold anchor. The localized notice's
        // {{termsAndConditions}} and {{privacyPolicy}} placeholders are then replaced with these
        // anchors. If a translation lacks a placeholder, replace leaves the text as is and that
        // link does not appear.
        val termsLink = "<a href=\"$TERMS_URL\"><font><b>" + stringResource(R.string.legaltnctitle) + "</b></font></a>"
        val policyLink = "<a href=\"$POLICY_URL\"><font><b>" + stringResource(R.string.legalprivacyPolicytitle) + "</b></font></a>"
        val text = stringResource(id = R.string.registrationlegalNotice)
            .replace(
                "{{termsAndConditions}}",
                termsLink
            )
            .replace("{{privacyPolicy}}", policyLink)

        TermsAndPolicyText(
            htmlText = text,
            modifier = Modifier.fillMaxWidth(),
        )



        VersionText()


        // Composed on every pass, but it shows a Dialog only while the flag is true.
        EmptyCarsDialog(
            showDialog = isLoadingEmptyCars.value,
            onDismiss = {
                isLoadingEmptyCars.value = false
            }
        )

    }

    // Emitted as a second sibling after the form column. How the two are arranged depends on the
    // layout that calls LoginScreen.
    LoadingScreen(show = showLoginLoading)

}


/**
 * Animated error banner. The transition state starts at false, so the banner fades and expands in
 * even when it is first composed with isVisible true.
 */
@Composable
fun ErrorLoginMessage(
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    message: String? = null,
    animationDurationMs: Int = 300
) {
    // MutableTransitionState<Boolean> gives you more control over enter/exit transitions
    val visibleState = remember { MutableTransitionState(false) }

    // Copies the requested visibility into the transition state. Changing the target state starts
    // the enter or exit animation.
    LaunchedEffect(isVisible) {
        visibleState.targetState = isVisible
    }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(animationSpec = tween(animationDurationMs)) +
                expandVertically(
                    animationSpec = tween(animationDurationMs),
                    expandFrom = Alignment.Top
                ),
        exit = fadeOut(animationSpec = tween(animationDurationMs)) +
                shrinkVertically(
                    animationSpec = tween(animationDurationMs),
                    shrinkTowards = Alignment.Top
                )
    ) {
        // Falls back to the generic unknown-error text when no message is supplied.
        SwatText(
            text = message ?: stringResource(R.string.logInerrorsunknownMessage),
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(SwatColor.red)
                .padding(16.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )

    }
}

/**
 * Renders the legal notice HTML as styled text with tappable links. Because the anchors are
 * handled by hand, tapping opens a link through the URI handler.
 */
@Composable
fun TermsAndPolicyText(htmlText: String, modifier: Modifier = Modifier) {
    val linkColor = SwatColor.gray

    // Rebuilt only when htmlText changes. Appending spanned.toString() keeps the same characters
    // and indexes, so the span offsets from the Spanned can be used directly as AnnotatedString
    // ranges.
    val annotatedString = remember(htmlText) {
        buildAnnotatedString {
            // Parse HTML into a Spanned object
            val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Append the plain text
            append(spanned.toString())

            // Apply annotations and styles from Spanned
            spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { urlSpan: URLSpan ->
                val start = spanned.getSpanStart(urlSpan)
                // Span ends are exclusive, matching the end parameter of the annotation and style
                // calls below.
                val end = spanned.getSpanEnd(urlSpan)
                val url = urlSpan.url

                // The tap handler finds links by this URL tag and the tapped character offset.
                addStringAnnotation(
                    tag = "URL",
                    annotation = url,
                    start = start,
                    end = end
                )
                // Link styling covers exactly the annotated range: gray and bold, with no
                // underline.
                addStyle(
                    style = SpanStyle(
                        color = linkColor, // Style for the link text
                        fontWeight = FontWeight.Bold, // Optional: Make links stand out
                        textDecoration = TextDecoration.None // No underline
                    ),
                    start = start,
                    end = end
                )
            }
        }
    }

    val uriHandler = LocalUriHandler.current
    // Filled by onTextLayout. Taps that arrive before the first layout are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    Box(
        // Box to hold the Text for pointerInput
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        contentAlignment = Alignment.TopStart // Align text to top-start
    ) {

        SwatText(
            text = annotatedString,
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // Maps the tap position to a character offset and asks for URL annotations
                    // covering it. For a link spanning characters 30 to 50, a tap on character 40
                    // returns that link. A tap on character 10 returns an empty list, and nothing
                    // opens.
                    detectTapGestures(
                        onTap = { offset: Offset ->
                            layoutResult.value?.let { currentLayoutResult ->
                                val clickedOffset =
                                    currentLayoutResult.getOffsetForPosition(offset)
                                annotatedString.getStringAnnotations(
                                    tag = "URL",
                                    start = clickedOffset,
                                    end = clickedOffset
                                )
                                    .firstOrNull()?.let { annotation ->
                                        uriHandler.openUri(annotation.item)
                                    }
                            }
                        }
                    )
                },
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            style = TextStyle(
                color = SwatColor.gray, // Original non-link text color
                textAlign = TextAlign.Center
            ),
            onTextLayout = { result -> layoutResult.value = result },
        )
    }
}

/**
 * Shows the version label followed by the version name and code in parentheses. A name of 1.2 and
 * a code of 34 render as the label, then "1.2 (34)".
 */
@Composable
private fun VersionText() {
    val appVersionInfo = rememberAppVersionInfo()
    val versionLabel = stringResource(R.string.labelversion)

    SwatText(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp)
            .fillMaxWidth(),
        text = "$versionLabel ${appVersionInfo.versionName} (${appVersionInfo.versionCode})",

        color = SwatColor.gray, // Themed colors
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
    )
}

/**
 * Password field that briefly reveals input through PeekPasswordVisualTransformation. The
 * transformation is remembered once, so a different revealDuration passed on later recompositions
 * has no effect.
 */
@Composable
fun PasswordFieldWithPeek(
    modifier: Modifier,
    password: String,
    onPasswordChange: (String) -> Unit,
    revealDuration: Long = 500L,
    onDone: () -> Unit
    ) {


    val passwordVisualTransformation = remember {
        PeekPasswordVisualTransformation(revealDuration = revealDuration)
    }

    SwatTextField(
        value = password,
        onValueChange = onPasswordChange,
        modifier = modifier,
        label = ComposableSingletonsLoginScreenKt.lambda_2,
        visualTransformation = passwordVisualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = true,
        colors = noOutline()

    )
}

/**
 * Keyed on the context, so the package lookup runs once per context rather than on every
 * recomposition.
 */
@Composable
private fun rememberAppVersionInfo(): AppVersionInfo {
    val context = LocalContext.current
    return remember(context) { getAppVersionInfo(context) }
}

/**
 * Reads the app's own version name and code from the package manager. On any failure to find the
 * package it returns the placeholder "Unknown" with code 0.
 */
private fun getAppVersionInfo(context: Context): AppVersionInfo {
    return try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val versionName = packageInfo.versionName
        // longVersionCode exists from API 28. Earlier releases only expose the int versionCode,
        // which is widened to Long here.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
        AppVersionInfo(versionName, versionCode)
    } catch (e: PackageManager.NameNotFoundException) {
        AppVersionInfo("Unknown", 0)
    }
}

/**
 * Composes the dialog only while showDialog is true. With the default DialogProperties, a back
 * press or an outside tap calls onDismiss, and the caller must then clear its flag to hide the
 * dialog.
 */
@Composable
fun EmptyCarsDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit = {}
) {
    if (showDialog) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties()
        ) {
            Surface(
                color = SwatColor.white,
                shadowElevation = 8.dp
            ) {
                EmptyCarsDialogContent(onDismiss = onDismiss)
            }
        }
    }
}

/**
 * The body of EmptyCarsDialog: the no-vehicles message and an OK button that dismisses it.
 */
@Composable
fun EmptyCarsDialogContent(onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 8.dp, bottom = 8.dp)
    ) {
        SwatText(
            text = stringResource(R.string.labelnoVehicles),
            modifier = Modifier.padding(end = 16.dp),
            color = SwatColor.black,
            fontSize = 16.sp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The button runs the same onDismiss as a back press or an outside tap.
            TextButton(onClick = onDismiss, content = ComposableSingletonsLoginScreenKt.lambda_3)
        }
    }
}

/**
 * Full-screen splash with a centered logo. When show is false it returns before composing
 * anything.
 */
@Composable
fun LoadingScreen(show: Boolean) {
    if (!show) return

    Column(
        modifier = Modifier.fillMaxSize()
            .background(colorResource(id = R.color.mid_night)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_logo),
            contentDescription = null,
            alignment = Alignment.Center,
        )
    }
}

/**
 * Only LoginErrorUnauthorized gets the short invalid-credentials message. Every other throwable
 * maps to the generic unknown-error text.
 */
private fun getErrorMessageResId(error: Throwable): Int {
    return when (error) {
        is LoginException.LoginErrorUnauthorized -> R.string.logInerrorsinvalidCredentialsMessageShort
        else -> R.string.logInerrorsunknownMessage
    }
}

/**
 * Transparent container and indicator colors let the fields blend into the white card. The
 * dividers supply the visual separation instead.
 */
@Composable
private fun noOutline() = TextFieldDefaults.colors(
    focusedContainerColor = Color.Transparent,
    unfocusedContainerColor = Color.Transparent,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent
)
