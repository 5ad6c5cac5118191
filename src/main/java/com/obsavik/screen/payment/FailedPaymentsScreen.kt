/*
 * Shows the user's failed payments and lets them retry one through a Stripe setup-intent
 * confirmation. In onStart the loader appears and the view model's transactions list is observed;
 * onChanged fills the adapter and shows either the list or the empty placeholder. Tapping an item
 * asks the repository whether retries are allowed, then either shows the blocked-until date or
 * configures 3DS2, stores the payment in the view model and starts confirmation. The result comes
 * back through onActivityResult: success drops the stored payment from the shown list and
 * unblocks, while most errors record a failed attempt that may block further retries.
 */
package com.obsavik.screen.payment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.api.PaymentWithStatus
import com.obsavik.common.toast
import com.obsavik.data.ResolveState
import com.obsavik.screen.BaseActivity
import com.obsavik.screen.failedPaymentsViewModelFactory
import com.obsavik.screen.paymentRepository
import com.obsavik.screen.stripe
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.SetupIntentResult
import com.stripe.android.confirmSetupIntent
import com.stripe.android.core.exception.StripeException
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.onSetupResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The activity is its own observer of the transactions list, so onChanged can also be called
 * directly to redraw from a locally edited list.
 */
class FailedPaymentsScreen : BaseActivity(), Observer<List<PaymentWithStatus>> {

    private lateinit var toolbar: Toolbar
    private lateinit var vTitleContainer: CollapsingToolbarLayout
    private lateinit var vFailedPaymentsContainer: View
    private lateinit var vPayments: RecyclerView
    private lateinit var vEmptyPlaceholder: View
    /**
     * Shown in onStart and hidden by onChanged and by the error branches of the setup result.
     */
    lateinit var vLoader: ProgressBar

    /**
     * Obtained through the shared factory; the view model outlives activity recreation, which
     * keeps the payment being resolved while Stripe's screens are in front.
     */
    private val viewModel: FailedPaymentsViewModel by viewModels { failedPaymentsViewModelFactory }
    /**
     * Built on first use in onCreate; an item click starts confirmPayment for that item.
     */
    private val adapter: TransactionsAdapter by lazy { TransactionsAdapter { confirmPayment(it) } }

    /**
     * The last list passed to onChanged. A resolved payment is removed from it locally.
     */
    private var displayPayments: List<PaymentWithStatus> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.failed_payments_screen)

        toolbar = findViewById(R.id.toolbar)
        vTitleContainer = findViewById(R.id.title_container)
        vFailedPaymentsContainer = findViewById(R.id.failed_payments_container)
        vPayments = findViewById(R.id.payments)
        vEmptyPlaceholder = findViewById(R.id.empty_placeholder)
        vLoader = findViewById(R.id.loader)

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow reports android.R.id.home, which onOptionsItemSelected turns into finish.
        toolbar.setNavigationIcon(AppCompatResources.getDrawable(this, R.drawable.ic_arrow_back))

        vTitleContainer.title = getString(R.string.failed_payments_title)

        vPayments.adapter = adapter
        vPayments.layoutManager = LinearLayoutManager(this)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun confirmPayment(payment: PaymentWithStatus) {
        lifecycleScope.launch {

            // The repository decides whether a retry is allowed; states other than the two checked
            // below do nothing.
            val resolveState = paymentRepository.canResolveFailedPayments()

            if(resolveState is ResolveState.BlockedUntil) {

                // Show toast saying the user cannot resolve failed payments until the date he will be unblocked
                withContext(Dispatchers.Main) {

                    // Only the calendar date in the device time zone is shown, so the same block
                    // end can read as different dates in different zones.
                    val resumeDate = resolveState.until.toLocalDateTime(TimeZone.currentSystemDefault()).date

                    this@FailedPaymentsScreen.toast(
                        getString(R.string.failed_payments_blocked_until, resumeDate.toString())
                    )
                }
            } else if(resolveState is ResolveState.Resolvable) {

                // configure 3DS2 authentication
                val uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().build()
                // The 3DS2 config is set again before every confirmation, ahead of the call that
                // may need it.
                PaymentAuthConfig.init(
                    PaymentAuthConfig.Builder()
                        .set3ds2Config(
                            PaymentAuthConfig.Stripe3ds2Config.Builder()
                                .setTimeout(5)
                                .setUiCustomization(uiCustomization)
                                .build()
                        )
                        .build()
                )

                // Must be set before confirming, because the result in onActivityResult carries no
                // reference to which list item was being resolved.
                viewModel.currentlyResolvingPayment.value = payment

                withContext(Dispatchers.Main) {
                    // Starts Stripe's confirmation flow; its outcome arrives later through
                    // onActivityResult rather than as a return value here.
                    stripe.confirmSetupIntent(
                        this@FailedPaymentsScreen,
                        ConfirmSetupIntentParams.create(payment.paymentMethod, payment.token)
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Stripe routes the result to the callback only when the request code belongs to a
        // setup-intent confirmation.
        stripe.onSetupResult(requestCode, data, object : ApiResultCallback<SetupIntentResult> {
            override fun onError(e: java.lang.Exception) {

                // Null when the exception is not a StripeException or carries no error code, which
                // sends it to the failed-attempt branch.
                val errorCode = (e as? StripeException)?.stripeError?.code

                // This code is treated as a cancellation: a toast is shown and no failed attempt
                // is recorded.
                if (errorCode == "payment_intent_unexpected_state") {
                    this@FailedPaymentsScreen.toast(getString(R.string.failed_payments_payment_canceled))
                    vLoader.visibility = GONE
                } else {

                    // Any other error, such as a declined card, counts as a failed attempt. The
                    // repository reports whether the user may still retry or is now blocked.
                    lifecycleScope.launch {

                        // Records the failed attempt; the returned state says whether the user may
                        // still retry or is now blocked.
                        val resolveState = paymentRepository.blockFailedPaymentMethods()

                        withContext(Dispatchers.Main) {
                            //show error to the user
                            if (resolveState is ResolveState.Resolvable) {
                                // Falls back to a fixed text when the exception has no message.
                                this@FailedPaymentsScreen.toast(e.message ?: "Something went wrong...")

                                vLoader.visibility = GONE

                            } else if(resolveState is ResolveState.BlockedUntil) {

                                // Show toast saying that the user is blocked from resolving failed payments
                                // until the given date.

                                val resumeDate = resolveState.until.toLocalDateTime(TimeZone.currentSystemDefault()).date

                                this@FailedPaymentsScreen.toast(
                                    getString(R.string.failed_payments_blocked_until, resumeDate.toString())
                                )

                                vLoader.visibility = GONE
                            }
                        }
                    }
                }
            }

            // Only the Succeeded and RequiresPaymentMethod statuses are acted on; any other status
            // is ignored.
            override fun onSuccess(result: SetupIntentResult) {
                    when (result.intent.status) {
                        StripeIntent.Status.Succeeded -> {
                            // If no payment is stored, the list stays as it is; otherwise the
                            // first element equal to it is removed, so a list of three becomes
                            // two.
                            viewModel.currentlyResolvingPayment.value?.let {
                                // Removes the resolved payment from the shown list and reruns
                                // onChanged, so the adapter and the empty placeholder update
                                // without waiting for new transactions data.
                                onChanged(displayPayments - it);
                            }

                            // Cleared so a later result cannot remove a payment a second time.
                            viewModel.currentlyResolvingPayment.value = null

                            lifecycleScope.launch {
                                // Run after success so the repository can lift a block on further
                                // retries; a success toast appears only when the state is
                                // Resolvable.
                                val resolveState = paymentRepository.unblockFailedPayments()

                                withContext(Dispatchers.Main) {
                                    if (resolveState == ResolveState.Resolvable) {
                                        this@FailedPaymentsScreen.toast(getString(R.string.failed_payments_resolved))
                                    } else if (resolveState is ResolveState.BlockedUntil) {
                                    }
                                }
                            }
                        }
                        // Only a toast is shown here; the stored payment stays set and the list is
                        // unchanged.
                        StripeIntent.Status.RequiresPaymentMethod -> {
                            this@FailedPaymentsScreen.toast("Require confirmation")
                        }
                        else -> {
                        }
                    }
            }
        })

    }


    override fun onStart() {
        super.onStart()
        // The loader stays visible until onChanged first runs with data.
        vLoader.visibility = VISIBLE

        // Runs on every start; observing again with the same owner and observer keeps one
        // registration, and LiveData redelivers its latest value.
        viewModel.transactions.observe(this, this)
    }

    /**
     * Also called directly from onSuccess with a locally shortened list, so it is the one place
     * that redraws the screen.
     */
    override fun onChanged(list: List<PaymentWithStatus>) {
        displayPayments = list ?: emptyList()
        adapter.update(displayPayments)
        // Exactly one of the list and the placeholder is visible: an empty list shows the
        // placeholder, a non-empty one shows the list.
        vPayments.visibility = if(displayPayments.isNotEmpty()) VISIBLE else GONE
        vEmptyPlaceholder.visibility = if(displayPayments.isEmpty()) VISIBLE else GONE
        vLoader.visibility = GONE
    }
}
