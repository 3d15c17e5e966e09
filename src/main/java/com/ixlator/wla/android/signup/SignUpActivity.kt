/*
 * Hosts a WebView checkout page and connects it to a CheckoutViewModel through intents, a state
 * stream and effects. onCreate sets up the web view, collects uiState into the progress bar and
 * toasts, and dispatches ViewCreated with the parameters stored in the launching intent. Effects
 * that reach handleEffect start the purchase flow, load and script the page, open other screens or
 * close this one. The injected JavaScript rewrites the plan cards from store prices and reports
 * plan changes and turbo:render events back through the TierSelection bridge as new intents.
 * Purchase results and URL redirects the resolver recognises are also sent to the view model as
 * intents.
 */
package com.ixlator.wla.android.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import app.billing2.Product
import app.billing2.TierModel
import app.core.StringResIds
import app.navigation.NavigationDefaults
import app.push.DeviceRegistrar
import app.ui.binding.FrameProgressBinding
import app.useragent.UserAgentProvider
import navigation.UpgradeParams
import billing.purchase.PurchaseParameters
import com.ixlator.wla.android.billing.PurchaseActivity
import com.ixlator.wla.android.main.MainActivity
import feature.mvi.CheckoutViewModel
import feature.mvi.ViewState as SignUpState
import feature.mvi.ViewAction
import feature.mvi.ViewIntent
import com.google.android.material.snackbar.Snackbar
import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch
import javax.inject.Inject
import kotlinx.coroutines.launch
import checkout.CheckoutParameters as SignUpParameters
import paywall.ModelResolver
import paywall.MonthlyJsModel
import paywall.YearlyJsModel
import app.webview.SessionStore
import app.webview.WebViewComponent
import app.webview.WebViewHost
import app.webview.WebViewViews
import app.webview.evaluateScript
import app.webview.initWebView
import web.session.CreatorCookieStore

/**
 * WebViewHost calls made here go to the object that WebViewComponent.create() returns, so each
 * activity instance gets its own web view helper.
 */
class SignUpActivity : SignUpActivityBase(), WebViewHost by WebViewComponent.create() {

    /**
     * viewModels() ties the instance to this activity, so the same view model is kept across
     * configuration changes.
     */
    override val viewModel: CheckoutViewModel by viewModels()

    /**
     * The web view starts on a blank page; the real checkout URL arrives later in a LoadPage
     * effect.
     */
    private val initialUrl = "about:blank"

    /**
     * AndroidX requires this registration while the activity is being constructed, before it is
     * STARTED. A null result dispatches nothing, so the view model only learns about purchases
     * that returned a value.
     */
    private val purchaseLauncher =
        registerForActivityResult(PurchaseActivity.Companion.PurchaseContract()) { result ->
            if (result != null) {
                viewModel.dispatch(ViewIntent.PurchaseMade(result))
            }
        }

    /**
     * Assigned in onCreate; handleState and the ShowError branch of handleEffect read it, so
     * neither may run before onCreate.
     */
    private lateinit var binding: FrameProgressBinding

    @Inject
    lateinit var redirectIntentGenerator: ModelResolver

    @Inject
    lateinit var firebaseTokenPublisher: DeviceRegistrar

    @Inject
    lateinit var cookiesStore: CreatorCookieStore

    @Inject
    lateinit var userAgentProvider: UserAgentProvider

    @Inject
    lateinit var isUserLoggedInUrlTracker: SessionStore

    /**
     * Maps view state onto the shared progress overlay. Idle hides it and shows an error toast
     * only when the state carries an error. Loading shows it again.
     */
    private fun handleState(viewState: SignUpState) {
        when (viewState) {
            is SignUpState.Idle -> {
                binding.progressBar.visibility = View.GONE
                viewState.error
                    ?.let { Toast.makeText(this, it.messageStringRes, Toast.LENGTH_SHORT).show() }
            }

            // Loading is compared by equality with its single INSTANCE, not matched by type.
            SignUpState.Loading.INSTANCE -> {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passing savedInstanceState lets the web view restore what saveState wrote in
        // onSaveInstanceState.
        val webViewParams = WebViewComponent.Params(savedInstanceState, initialUrl)
        val tokenPublisher = firebaseTokenPublisher
        val cookies = cookiesStore
        val userAgent = userAgentProvider
        // The web view calls this for each redirect; a true return means the URL was turned into
        // an intent.
        val onUrlRedirect = ::processRedirect
        // Inside let, binding refers to the content binding, not the activity field.
        val webViewViews = binding.contentBinding.let { binding ->
            WebViewViews(
                binding.root,
                binding.webView,
                binding.swipeRefreshLayout,
                binding.relativeLayout,
                binding.composeView
            )
        }
        val activityLifecycle = lifecycle
        val versionChecker = supportedVersionChecker
        // The logged-in state comes from the session store, and the web view setup receives it as
        // a flow.
        val isUserLoggedInFlow = isUserLoggedInUrlTracker.getLoggedIn()

        initWebView(
            this,
            webViewParams,
            tokenPublisher,
            cookies,
            userAgent,
            onUrlRedirect,
            webViewViews,
            activityLifecycle,
            versionChecker,
            isUserLoggedInFlow = isUserLoggedInFlow
        )

        // repeatOnLifecycle collects only while the activity is at least STARTED. It stops when
        // the activity stops and subscribes again on the next start, so no progress or toast
        // updates happen in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { viewState ->
                    handleState(viewState as SignUpState)
                }
            }
        }

        // The key must match the one SignUpContract.createIntent writes. Without the extra, no
        // ViewCreated is sent from here.
        val signUpParameters = intent.getParcelableExtra<SignUpParameters?>("PARAMETERS")
        signUpParameters?.let {
            viewModel.dispatch(ViewIntent.ViewCreated(it))
        }

        setRefreshEnabled(false)
        // 127 of 255 makes the overlay background about half transparent, so the page stays
        // visible during loading.
        binding.progressBar.background.alpha = 127
    }

    /**
     * Web view state is written into outState before super stores the rest of the activity state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        saveState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Turns each one-off effect from the view model into navigation, page scripting or a message.
     * Each branch handles exactly one ViewAction case.
     */
    override fun handleEffect(effect: ViewAction) {
        when (effect) {
            ViewAction.RetryScreen.INSTANCE -> retryScreen()
            is ViewAction.Purchase -> purchase(effect.sku)
            is ViewAction.LoadPage -> loadPage(effect.url, effect.tier, effect.selectedVariant)
            is ViewAction.NavigateToBrowser -> navigateToLogin(effect.url)
            ViewAction.CloseScreen.INSTANCE -> closeScreen()
            is ViewAction.ShowError ->
                Snackbar.make(binding.root, effect.messageStringRes, Snackbar.LENGTH_LONG).show()
            is ViewAction.UpdateCheckout -> updateCheckout(effect.tier, effect.selectedVariant)
        }
    }

    /**
     * Opens MainActivity with forceRetry set and the default source URL. This activity is not
     * finished here.
     */
    private fun retryScreen() {
        val params = UpgradeParams(
            url = NavigationDefaults.source(),
            forceRetry = true,
        )
        val intent = MainActivity.createIntent(this, params)
        startActivity(intent)
    }

    private fun purchase(sku: String) {
        val params =
            PurchaseParameters(sku, false)
        purchaseLauncher.launch(params)
    }

    /**
     * Registers checkoutScript together with the first updateCheckout call, loads the URL, and
     * exposes the bridge as window.TierSelection. The page script calls that name on turbo:render
     * and whenever a plan radio input changes.
     */
    private fun loadPage(
        url: String,
        tier: TierModel,
        selectedVariant: Product,
    ) {
        injectScripts(
            listOf(
                checkoutScript(),
                buildCheckoutScript(this, tier, selectedVariant)
            )
        )
        loadUrl(url)
        addJsInterface(
            TierSelectionBridge(
                variantChangedCallback = { type ->
                    viewModel.dispatch(ViewIntent.SelectedVariantChanged(variantFor(type)))
                },
                turboRenderedCallback = { viewModel.dispatch(ViewIntent.Continue.INSTANCE) }
            ),
            "TierSelection"
        )
    }


    /**
     * Runs only the generated updateCheckout call against the page that is already loaded. It
     * relies on the functions from checkoutScript having been defined there earlier.
     */
    private fun updateCheckout(tier: TierModel, selectedVariant: Product) {
        val javascript = buildCheckoutScript(this, tier, selectedVariant)
        evaluateScript(javascript)
    }

    private fun closeScreen() {
        return finish()
    }

    /**
     * Back presses do not finish the activity directly; the view model receives Dismiss and
     * decides, for example by emitting CloseScreen.
     */
    override fun onBackPressed() {
        viewModel.dispatch(ViewIntent.Dismiss.INSTANCE)
    }

    /**
     * Returns true when the resolver maps the URL and user agent to a model, which is dispatched
     * as an intent. Otherwise it returns false and dispatches nothing.
     */
    private fun processRedirect(url: String, ua: String): Boolean {
        val model = redirectIntentGenerator.resolveModel(url, ua)
        return model?.let {
            viewModel.dispatch(it)
            true
        } ?: false
    }

    companion object {

        /**
         * Builds one JavaScript call from the tier's products. If several products of one kind
         * exist, the last monthly and the last yearly win. tier.variants must contain a
         * MonthlyProduct, otherwise reading monthlyJsModel throws. With a yearly product present,
         * the result is updateCheckout with nine quoted, escaped arguments in the order of the JS
         * parameters. The last argument is "annual" when the selected variant is a YearlyProduct,
         * for example, and the page then clicks that card. Without a yearly product,
         * updateCheckoutForMonthlyPlans removes the plan selector and sets only the button and
         * trial text.
         */
        fun buildCheckoutScript(
            context: Context,
            tier: TierModel,
            variant: Product
        ): String {
            lateinit var monthlyJsModel: MonthlyJsModel
            var yearlyJsModel: YearlyJsModel? = null
            tier.variants.forEach { product ->
                when (product) {
                    is Product.MonthlyProduct -> {
                        // The monthly card shows its price through the per-month format.
                        val monthlyPrice = context.getString(StringResIds.perMonthPrice, product.price)
                        val monthlyPlanSubmitText = product.priceLabel(context)
                        val monthlyTrialInfoText = product.trialLabel(context)
                        monthlyJsModel = MonthlyJsModel(
                            monthlyPrice,
                            monthlyPlanSubmitText,
                            monthlyTrialInfoText,
                        )
                    }

                    is Product.YearlyProduct -> {
                        // The yearly card shows two prices: the per-month price in the card's
                        // price span and the full yearly price in its period span.
                        val perMonthYearlyPrice = context.getString(
                            StringResIds.perMonthPrice, product.pricePerMonth
                        )
                        val yearlyPrice = context.getString(StringResIds.perYearPrice, product.price)
                        val annualPlanSubmitText = product.priceLabel(context)
                        val savingPercentBadge =
                            context.getString(StringResIds.savingPercent, product.savingPercent)
                        val trialInfoTextValue = product.trialLabel(context)
                        yearlyJsModel = YearlyJsModel(
                            perMonthYearlyPrice,
                            yearlyPrice,
                            savingPercentBadge,
                            annualPlanSubmitText,
                            trialInfoTextValue,
                        )
                    }
                }
            }
            // Copying the nullable var into a val lets the null check below smart-cast it.
            val yearly = yearlyJsModel

            if (yearly != null) {
                val type = planTypeKey(variant)
                // The arguments to join are: monthly price, yearly price, yearly per-month price,
                // badge, monthly button, yearly button, monthly trial text, yearly trial text and
                // plan key. Each is wrapped in single quotes after escaping, so a quote in a
                // translated string cannot end the literal early.
                return "updateCheckout(" + arrayOf(
                    monthlyJsModel.price,
                    yearly.yearlyPrice,
                    yearly.monthlyPrice,
                    yearly.savingPercentBadge,
                    monthlyJsModel.submitButtonText,
                    yearly.submitButtonTextValue,
                    monthlyJsModel.trialInfoText,
                    yearly.trialInfoTextValue,
                    type
                ).joinToString(", ") { "'${it.escapeJs()}'" } + ")"
            }
            // escapeJs replaces backslashes first, so the backslashes it adds for quotes and
            // newlines are not doubled again. For example, it's becomes it\'s.
            return "updateCheckoutForMonthlyPlans('" + monthlyJsModel.submitButtonText.escapeJs() +
                "','" + monthlyJsModel.trialInfoText.escapeJs() + "')"
        }

        // Makes the text safe inside a single-quoted JavaScript string literal.
        private fun String.escapeJs(): String =
            replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")

        // language=JS
        fun checkoutScript() = """
            document.addEventListener('turbo:render', (event) => {
                  window.TierSelection.handleTurboRendered();
            })

            function updateCheckoutForMonthlyPlans(monthlyPlanSubmitText, trialInfoText) {
                removeSubscriptionTypesSection()
                updateCheckoutJoinNowButton(monthlyPlanSubmitText)
                updateTrialInfo(trialInfoText)
            }
            
            function removeSubscriptionTypesSection() {
                const subscriptionTypesSection = document.querySelector("div[class='checkout__subscription_types']");

                if (subscriptionTypesSection) {
                    subscriptionTypesSection.remove();
                }
            }
            
            document.querySelectorAll("input[name='plan']").forEach((input) => {
                input.addEventListener('change', updateCheckoutSubmitButton);
            });
            
            var checkoutMonthlyPrice = null
            var checkoutAnnualPricePrice = null
            var checkoutMonthlyPlanSubmitText = null
            var checkoutAnnualPlanSubmitText = null
            var checkoutMonthlyTrialInfoText = null
            var checkoutAnnualTrialInfoText = null
            
            function updateCheckout(monthlyPlanPriceText,
                                    annualPlanPriceText,
                                    annualPlanPerMonthPriceText,
                                    annualPercentDiscountText,
                                    monthlyPlanSubmitText,
                                    annualPlanSubmitText,
                                    monthlyTrialInfoText,
                                    annualTrialInfoText,
                                    selectedPeriod) {
                checkoutMonthlyPrice = monthlyPlanPriceText
                checkoutAnnualPricePrice = annualPlanPriceText
                checkoutMonthlyPlanSubmitText = monthlyPlanSubmitText
                checkoutAnnualPlanSubmitText = annualPlanSubmitText
                checkoutMonthlyTrialInfoText = monthlyTrialInfoText
                checkoutAnnualTrialInfoText = annualTrialInfoText
            
                const monthly = document.querySelector("label[for='monthly_variant'] span[class='plan-cards__card-price']")
            
                if (monthly) {
                    monthly.textContent = monthlyPlanPriceText
                }
            
                const yearlyPerMonth = document.querySelector("label[for='yearly_variant'] span[class='plan-cards__card-price']")
            
                if (yearlyPerMonth) {
                    yearlyPerMonth.textContent = annualPlanPerMonthPriceText
                }
            
                const yearly = document.querySelector("label[for='yearly_variant'] span[class='plan-cards__card-period']")
            
                if (yearly) {
                    yearly.textContent = annualPlanPriceText
                }
            
                const yearlyDiscountBadge = document.querySelector("label[for='yearly_variant'] div[class*='plan-cards__card-badge']")
            
                if (yearlyDiscountBadge && !!annualPercentDiscountText) {
                    yearlyDiscountBadge.textContent = annualPercentDiscountText
                    yearlyDiscountBadge.style.display = 'block'
                }
            
                if (selectedPeriod) {
                    const variant = selectedPeriod == "${PlanType.AnnualPlan.key}" ? "yearly_variant" : "monthly_variant"
                    document.querySelector(`label[for='${'$'}{variant}'] span[class='plan-cards__card-price']`).parentElement.click()
            
                    if (variant == "yearly_variant") {
                        updateCheckoutJoinNowButton(checkoutAnnualPlanSubmitText)
                        updateTrialInfo(checkoutAnnualTrialInfoText)
                    } else {
                        updateCheckoutJoinNowButton(checkoutMonthlyPlanSubmitText)
                        updateTrialInfo(checkoutMonthlyTrialInfoText)
                    }
                }
            }
            
            function updateCheckoutSubmitButton(event) {
                if (event.target.id == "yearly_variant") {
                    window.TierSelection.handleVariantChanged("${PlanType.AnnualPlan.key}");
                    updateCheckoutJoinNowButton(checkoutAnnualPlanSubmitText)
                    updateTrialInfo(checkoutAnnualTrialInfoText)
                } else {
                    window.TierSelection.handleVariantChanged("${PlanType.MonthlyPlan.key}");
                    updateCheckoutJoinNowButton(checkoutMonthlyPlanSubmitText)
                    updateTrialInfo(checkoutMonthlyTrialInfoText)
                }
            }
            
            function updateCheckoutJoinNowButton(text) {
                const submitButton = document.querySelector("button[type='submit']");
            
                if (submitButton) {
                    submitButton.textContent = text
                }
            }
            
            function updateTrialInfo(text){
                var freeTrial  = document.querySelector( 'div[class=mobile-layout__info]')
            
                if (!freeTrial){
                     document.querySelector('.mobile-layout__form-footer').insertAdjacentHTML('afterend', `<div class="mobile-layout__info"></div>`)
                     freeTrial = document.querySelector( 'div[class=mobile-layout__info]')
                }
                
                if (freeTrial) {
                    freeTrial.textContent = text
                }
            }
            """


        /**
         * Any key other than the two known ones falls back to Monthly, so unexpected page values
         * never fail.
         */
        private fun variantFor(key: String): Product.BillingPeriod {
            return when (key) {
                PlanType.AnnualPlan.key ->
                    Product.BillingPeriod.Yearly

                PlanType.MonthlyPlan.key ->
                    Product.BillingPeriod.Monthly

                else -> Product.BillingPeriod.Monthly
            }
        }

        /**
         * Only YearlyProduct maps to the annual key; every other product is treated as monthly.
         */
        private fun planTypeKey(product: Product): String {
            return when (product) {
                is Product.YearlyProduct ->
                    PlanType.AnnualPlan.key

                else ->
                    PlanType.MonthlyPlan.key
            }
        }

        /**
         * Chooses the submit button text. A product with freeTrialDays of 7 gets the free-trial
         * string formatted with "7". A product without trial days gets the subscribe string with
         * its label.
         */
        private fun Product.priceLabel(context: Context): String {
            val trialDays = freeTrialDays
            return if (trialDays != null) {
                val trailTitle = context.getString(StringResIds.freeTrialDays, trialDays.toString())
                if (trailTitle != null) {
                    trailTitle
                } else {
                    context.getString(StringResIds.subscribeForPrice, label)
                }
            } else {
                context.getString(StringResIds.subscribeForPrice, label)
            }
        }

        /**
         * Gives the trial explanation only when trial days are set. Otherwise it returns an empty
         * string, which updateTrialInfo writes into the info block, clearing it.
         */
        private fun Product.trialLabel(context: Context): String {
            val trialDays = freeTrialDays
            return if (trialDays != null) {
                context.getString(StringResIds.trialInfo, label) ?: ""
            } else {
                ""
            }
        }

        /**
         * These keys are shared with the page. checkoutScript embeds them in its comparisons and
         * bridge calls, and variantFor and planTypeKey convert them back, so changing one side
         * alone breaks plan selection.
         */
        sealed class PlanType(val key: String) {
            object MonthlyPlan : PlanType("monthly")
            object AnnualPlan : PlanType("annual")
        }

        /**
         * Starts this activity with the parameters stored under "PARAMETERS", the key onCreate
         * reads. The result is Unit, so the caller learns only that the screen returned, not how.
         */
        class SignUpContract : ActivityResultContract<SignUpParameters, Unit>() {
            override fun createIntent(
                context: Context,
                input: SignUpParameters
            ): Intent {
                return Intent(context, SignUpActivity::class.java)
                    .apply { putExtra("PARAMETERS", input) }
            }

            /**
             * The result code and returned intent are ignored.
             */
            override fun parseResult(
                resultCode: Int,
                intent: Intent?,
            ) {
            }

        }
    }

    class TierSelectionBridge(
        private val variantChangedCallback: (String) -> Unit,
        private val turboRenderedCallback: () -> Unit
    ) {
        /**
         * Only page JavaScript calls this method, so Kotlin sees no callers and the warning is
         * suppressed.
         */
        @Suppress("UNUSED")
        @JavascriptInterface
        fun handleTurboRendered() {
            turboRenderedCallback.invoke()
        }

        /**
         * The type is the raw plan key sent by the page; variantFor converts it in the callback.
         */
        @Suppress("UNUSED")
        @JavascriptInterface
        fun handleVariantChanged(type: String) {
            variantChangedCallback.invoke(type)
        }
    }
}
