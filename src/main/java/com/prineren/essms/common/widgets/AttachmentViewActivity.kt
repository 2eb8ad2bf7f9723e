/*
 * Shows an attachment URL either as an image through Glide or in a WebView, and lets the user
 * download or print it from the toolbar. onCreate reads the launch extras, and substring checks on
 * the URL pick the path: images go to the photo view, document, spreadsheet, slide and PDF URLs go
 * through the Google Docs embedded viewer, and anything else loads directly. The same checks
 * decide whether the toolbar shows its download button, so the toolbar is built only after loading
 * has started. For fee resources the button prints the rendered page; otherwise it hands the URL
 * to FileProvider, whose receiver lives from init until onDestroy.
 */
package com.prineren.essms.common.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.prineren.core.BaseActivity
import com.prineren.essms.R
import com.prineren.essms.navigation.Navigator
import com.prineren.essms.navigation.Segue
import com.prineren.essms.navigation.WebViewExtra
import com.prineren.shared.providers.FileProvider
import com.prineren.shared.utils.makeGone
import com.prineren.shared.utils.makeVisible
import com.prineren.shared.widgets.ESSMSToolbar
import kotlinx.android.synthetic.main.activity_webview.*

class AttachmentViewActivity : BaseActivity() {

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult; results for other codes go only to
         * the base class.
         */
        const val PERMISSION_CODE = 1
    }

    // Set once a page finishes after a start callback and used as the print source; while null, a
    // fee print tap does nothing.
    private var printWeb: WebView? = null

    private lateinit var fileProvider: FileProvider

    private var url: String = ""
    private var toolbarTitle = ""
    // Overwritten from the extras, then again by startWebViewLoadingUrl for web content; the final
    // value controls the toolbar's download button.
    private var isDownloadable: Boolean = true
    private var toolbarColor = R.color.toolbar_color
    // The value "fee" makes web content always downloadable and turns the toolbar button into a
    // print action.
    private var resourceType: String? = null
    // Appended to the app name to form the print job name; empty when the extra has no name.
    private var feeReceiptName: String = ""
    private var callBack: ((isClick: String) -> Unit)? = null
    private var printJob: PrintJob? = null

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before getExtra, because loading uses webView and
        // attachment_photoView from it.
        setContentView(R.layout.activity_webview)
        getExtra()
        init()
        // Runs last because it reads toolbarTitle and the isDownloadable value that loading has
        // just decided.
        initToolbar()
    }

    private fun init() {
        fileProvider = FileProvider(this)
        // The loader shown when a download starts is dismissed on completion, then the user is
        // sent to the downloads screen.
        fileProvider.setFileDownloadListener(object : FileProvider.FileDownloadListeners {

            override fun onFileDownloadStarted() {
                showLoader("Downloading ...")
            }

            override fun onFileDownloaded() {
                dismissLoader()
                Navigator.navigateTo(Segue.DownloadStorage, this@AttachmentViewActivity)
            }

        })
        // Paired with unRegisterReceiver in onDestroy.
        fileProvider.registerReceiver()
    }

    private fun getExtra() {
        val extras: WebViewExtra? =
            intent.getParcelableExtra(WebViewExtra.extraKey)
        if (extras != null) {
            toolbarTitle = extras.toolbarTitle
            url = extras.url
            isDownloadable = extras.isDownloadable
            resourceType = extras.resourceType
            feeReceiptName = extras.name ?: ""
            callBack = extras.callBack
            startWebView(url.replace(" ", "%20"))

        }
    }

    private fun startWebViewLoadingUrl(URL: String) {
        if (canLoadInEmbeddedView(URL)) {
            isDownloadable = true
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + URL.replace(
                " ",
                "%20"
            ))
            Log.e(
                "Google Embedded",
                ": " + "https://docs.google.com/gview?embedded=true&url=" + URL.replace(
                    " ",
                    "%20"
                )
            )
        } else {
            isDownloadable = if (resourceType == "fee") true else canBeDownloaded(URL)
            webView.loadUrl(URL)
            Log.e("Normal", ": " + URL)
        }
    }

    private fun loadWebView(URL: String) {
        Log.e("loadWebView", ": " + url)
        // These settings are applied on every call, including the repeat call from onPageFinished.
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.setSupportZoom(true)
        startWebViewLoadingUrl(URL)

        // Shown after the load is requested and hidden by onPageFinished or onReceivedError.
        showLoader()
        webView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                dismissLoader()
            }

            // Set by onPageStarted; each loadWebView call installs a new client, so the flag
            // starts false for each one.
            var checkOnPageStarted = false
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                checkOnPageStarted = true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning false lets the WebView load every navigation itself instead of handing
                // it to another app.
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (checkOnPageStarted) {
                    dismissLoader()
                    Log.e("onPageFinished", "url : " + url)
                    printWeb = view
                } else {
                    // The page finished without ever starting, so load it again
                    loadWebView(URL)
                }
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
            }

            override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
                // Returning false leaves key events to the WebView.
                return false
            }
        }
    }

    private fun startWebView(URL: String) {
        if (canBeLoadedAsImage(URL)) {
            Log.e("Image URL", URL)
            webView.makeGone()
            attachment_photoView.makeVisible()

            showLoader()
            // With no disk cache, the memory cache skipped and a signature from the current time,
            // each open fetches the image afresh instead of reusing a cached copy.
            val requestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
            Glide.with(this)
                .load(URL)
                .signature(ObjectKey(System.currentTimeMillis()))
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        dismissLoader()
                        // Returning false lets Glide continue its default handling, such as
                        // setting the drawable on the photo view; the listener only hides the
                        // loader.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        dismissLoader()
                        return false
                    }
                })
                .into(attachment_photoView)
        } else {
            Log.e("WebView URL", URL)
            // Exactly one of the two views is visible at a time.
            webView.makeVisible()
            attachment_photoView.makeGone()
            loadWebView(URL)
        }

    }

    private fun initToolbar() {
        val downloadButtonConfig = ESSMSToolbar.RightButtonConfig(icon = R.drawable.ic_download, onClick = { _ ->
            if (resourceType == "fee") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    printWeb?.let { convertWebViewToPDF(it) }
            } else
                onDownloadTapped()
        })
        // The back click calls the base class's onBackPressed.
        val toolbarConfig = ESSMSToolbar.ToolbarConfig(toolbarTitle, true,
            View.OnClickListener { super.onBackPressed() },
            toolbarColor, isDownloadable, downloadButtonConfig)
        webView_toolbar.initialize(toolbarConfig)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun convertWebViewToPDF(mWebView: WebView) {
        val printManager = this
            .getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = getString(R.string.app_name) + feeReceiptName

        // The adapter renders the WebView's current content; the default PrintAttributes leave
        // paper size and margins to the print dialog.
        val printAdapter = mWebView.createPrintDocumentAdapter(jobName)
        val builder = PrintAttributes.Builder()
        printJob = printManager.print(jobName, printAdapter, builder.build())
    }

    private fun onDownloadTapped() {
        // Uses the url field taken from the extras, with the toolbar title as the file name.
        fileProvider.downloadFile(url, toolbarTitle)
    }

    private fun canLoadInEmbeddedView(url: String): Boolean {
        // All checks are case-sensitive substring matches anywhere in the URL, so a query string
        // containing a matching pattern also counts.
        return isDocument(url) || isPdf(url) || isPresentableFile(url)
    }

    private fun canBeDownloaded(url: String): Boolean {
        return isDocument(url) || isImage(url) || isPdf(url)
    }

    // startWebView checks this first, so a URL matching both the image and document patterns goes
    // to Glide.
    private fun canBeLoadedAsImage(url: String) = isImage(url)

    private fun isDocument(URL: String): Boolean {

        // Upper-case forms such as ".DOC" do not match.
        return URL.contains(".doc")
            || URL.contains(".docx")
            || URL.contains(".xls")
    }

    private fun isPdf(URL: String): Boolean {

        // "pdf" is matched without a dot, so any URL containing those letters is treated as a PDF.
        return URL.contains("pdf")
            || URL.contains(".PDF")
    }

    private fun isPresentableFile(URL: String): Boolean {

        return URL.contains(".pptx")
            || URL.contains(".ppt")
    }

    private fun isImage(URL: String): Boolean {

        // Upper-case ".PNG" does not match.
        return URL.contains(".jpeg")
            || URL.contains(".png")
            || URL.contains(".JPG")
            || URL.contains(".JPEG")
            || URL.contains(".jpg")
    }

    interface WebViewInterface {
        fun onPageLoaded(url: String)
        fun onPageStarted(url: String) {}
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only this code is handled; the toast depends on the boolean returned by
        // processPermissionsResult.
        if(requestCode == PERMISSION_CODE){
            if(fileProvider.processPermissionsResult(requestCode, permissions, grantResults)){
                Toast.makeText(this, "Now you can proceed", Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this, resources.getString(R.string.please_accept_permission), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregisters the receiver from init; stopLoading halts any page still loading.
        fileProvider.unRegisterReceiver()
        webView.stopLoading();
    }
}
