/*
 * Shows a web page (licence, terms, requirements, FAQ, payments...) in a WebView under an app bar
 * with the page title. Back first goes back within the page history, then calls onBack.
 */
package acar.app.driver.views.userLicence

import acar.app.driver.theme.driverColors
import acar.app.driver.views.custom.AppBar
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The annotation silences the lint warning for enabling JavaScript below.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewScreen(
    title: Int,
    url: String,
    onBack: () -> Unit,
    viewModel: UserLicenseViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // remember(context) keeps one WebView per context, so recompositions reuse the loaded page and
    // its history. The client writes to the viewModel captured when the view was built.
    val webView = remember(context) {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                // This runs for every navigation, including link taps inside the page, so the
                // spinner reappears on each one.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    viewModel.isLoading = true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    viewModel.isLoading = false
                }
            }
        }
    }
    // When the view is replaced or the screen leaves composition, loading stops and the WebView is
    // destroyed. It must not be used after destroy.
    DisposableEffect(webView) {
        onDispose {
            webView.stopLoading()
            webView.destroy()
        }
    }
    // System back and the app bar's back arrow share this lambda, so both step back through the
    // page history first.
    val goBack = {
        if (webView.canGoBack()) webView.goBack() else onBack()
    }
    BackHandler(onBack = goBack)

    // A title of 0 gives an empty string, because stringResource has no resource with id 0.
    Scaffold(
        topBar = {
            AppBar(
                title = if (title != 0) stringResource(title) else "",
                onBackClick = goBack
            )
        },
        containerColor = MaterialTheme.driverColors.backgroundPrimary,
    ) { paddings ->
        Box(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize()
        ) {
            // factory hands over the remembered view instead of building a new one. update loads
            // url only while the view has no url, so recompositions never reload the page. A
            // different url passed later is not loaded into the same view.
            AndroidView(
                factory = { webView },
                update = { if (it.url == null) it.loadUrl(url) },
                modifier = Modifier.fillMaxSize()
            )
            // isLoading starts true, so the spinner already shows before the first page callback
            // arrives.
            if (viewModel.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.driverColors.brandPrimary
                )
            }
        }
    }
}
