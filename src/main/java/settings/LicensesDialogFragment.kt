/*
 * The HTML is built in memory from LIBRARIES and loaded with loadDataWithBaseURL. A WebViewClient
 * hides the progress bar in onPageFinished, and the inflated root becomes the dialog's custom
 * view.
 */
package settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.AbstractLicensesBinding
import ofd.first.businesshelper.R

/**
 * The open-source libraries the app is built with, each with its copyright holder and licence,
 * shown in the web view of dialog_licenses. The progress bar stays until the page is rendered.
 */
class LicensesDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent and attachToParent false, because
        // AlertDialog.Builder.setView attaches the root itself.
        val binding = DataBindingUtil.inflate<AbstractLicensesBinding>(
            LayoutInflater.from(requireContext()), R.layout.dialog_licenses, null, false)
        // The client is set before the load starts, so onPageFinished of this load reaches it and
        // hides the bar.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        // The base URL and history URL are null. The page text goes in as built, so the library
        // names and holders are inserted without HTML escaping.
        binding.webView.loadDataWithBaseURL(null, html(), "text/html", "UTF-8", null)
        return AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogStyle)
            .setTitle("Лицензии")
            .setView(binding.root)
            .setPositiveButton("Закрыть", null)
            .create()
    }

    private fun html(): String {
        // Each Triple destructures into name, holder and licence and becomes one paragraph. For
        // example, ("Dagger", holder, APACHE) gives <p><b>Dagger</b><br/>holder<br/>Apache License
        // 2.0</p>. The rows are joined with no separator.
        val rows = LIBRARIES.joinToString("") { (name, holder, licence) ->
            "<p><b>$name</b><br/>$holder<br/>$licence</p>"
        }
        // The licence link is appended once, after all rows, because every entry carries the same
        // licence.
        return "<html><body>$rows<p><a href=\"$APACHE_2\">$APACHE_2</a></p></body></html>"
    }

    companion object {
        private const val APACHE_2 = "https://www.apache.org/licenses/LICENSE-2.0"
        /**
         * One shared licence text, so every entry prints the same wording.
         */
        private const val APACHE = "Apache License 2.0"

        /** Name, copyright holder and licence of every open-source library on the class path. */
        private val LIBRARIES = listOf(
            Triple("Android Jetpack (AndroidX): AppCompat, Fragment, Lifecycle, RecyclerView, Biometric, Data Binding и др.", "Copyright The Android Open Source Project", APACHE),
            Triple("Material Components for Android", "Copyright The Android Open Source Project", APACHE),
            Triple("Maps SDK for Android Utility Library", "Copyright Google Inc.", APACHE),
            Triple("MaterialDrawer, Materialize, FastAdapter, Android-Iconics", "Copyright Mike Penz", APACHE),
            Triple("RxJava", "Copyright Netflix, Inc. and RxJava Contributors", APACHE),
            Triple("RxAndroid", "Copyright The RxAndroid authors", APACHE),
            Triple("RxBinding", "Copyright Jake Wharton", APACHE),
            Triple("Retrofit, OkHttp, Okio", "Copyright Square, Inc.", APACHE),
            Triple("Jackson (databind, Kotlin module, Joda datatype)", "Copyright FasterXML, LLC", APACHE),
            Triple("Joda-Time", "Copyright Joda.org", APACHE),
            Triple("Kotlin Standard Library", "Copyright JetBrains s.r.o. and Kotlin Programming Language contributors", APACHE),
            Triple("Dagger", "Copyright The Dagger Authors", APACHE),
            Triple("javax.inject (JSR-330)", "Copyright The JSR-330 Expert Group", APACHE)
        )
    }
}
