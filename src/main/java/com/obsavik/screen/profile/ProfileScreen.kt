/*
 * Runs the profile tab as a fragment that finds its cards in onCreateView, wires their handlers in
 * onViewCreated, and then lets ProfileViewModel's LiveData streams decide what is shown. Each
 * uiState emission chooses between a guest layout with sign-in and sign-up entry points and a
 * signed-in layout with payment, RFID card, car assignment, terms and account-deletion cards.
 * Separate network and terms streams toggle the offline banner, the terms card and button
 * enablement regardless of that choice. The fragment is also the callback target for the RFID and
 * car cards, forwarding removals to the view model and "show more" taps to navigation.
 */
package com.obsavik.screen.profile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obsavik.R
import com.obsavik.api.CarId
import com.obsavik.api.PaymentWithStatus
import com.obsavik.api.RfidCard
import com.obsavik.common.toast
import com.obsavik.screen.Op
import com.obsavik.screen.SettingsActivity
import com.obsavik.screen.profileScreenViewModelFactory
import com.google.android.material.appbar.CollapsingToolbarLayout

class ProfileScreen : Fragment(), RfidCardsInteractions, CarAssignmentsInteractions {

    /**
     * Obtained through viewModels, so the instance is scoped to this fragment and outlives
     * configuration changes.
     */
    internal val viewModel: ProfileViewModel by viewModels { profileScreenViewModelFactory }

    /**
     * These lateinit views are assigned in onCreateView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vOfflineIndicator: View

    private lateinit var vWelcomeTitle: TextView
    private lateinit var vAppVersion: TextView
    private lateinit var vLogout: View
    private lateinit var vRfidCardsCard: RfidCardsCard
    private lateinit var vCarAssignmentsCard: CarAssignmentsCard
    private lateinit var vTermsContainer: ViewGroup
    private lateinit var vFaq: FaqCard
    internal lateinit var vDeleteAccountCard: DeleteAccountCard
    private lateinit var vPaymentMethodCard: PaymentMethodCard
    internal lateinit var vFailedTransactionsCard: FailedTransactionsCard
    private lateinit var vLoginContainer: LoginCard

    /**
     * Held so onStop can dismiss a dialog still on screen; each tap on logout or delete replaces
     * the reference with a new dialog.
     */
    private var logoutDialog: Dialog? = null
    private var deleteAccountDialog: Dialog? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val root = inflater.inflate(R.layout.profile_screen, container, false)

        vOfflineIndicator = root.findViewById(R.id.offline_indicator)
        vWelcomeTitle = root.findViewById(R.id.welcome_title)
        vAppVersion = root.findViewById(R.id.app_version)
        vLogout = root.findViewById(R.id.logout)
        vTermsContainer = root.findViewById(R.id.profile_terms_container)
        vPaymentMethodCard = root.findViewById(R.id.profile_payments_container_clickable)
        vFailedTransactionsCard = root.findViewById(R.id.failed_transactions_container)
        vRfidCardsCard = root.findViewById(R.id.profile_rfid_cards_container_clickable)
        vCarAssignmentsCard = root.findViewById(R.id.profile_cardids_container_clickable)
        vFaq = root.findViewById(R.id.profile_faq)
        vLoginContainer = root.findViewById(R.id.profile_login)
        vDeleteAccountCard = root.findViewById(R.id.profile_delete_account_container)

        return root
    }

    /**
     * Dismisses any open confirmation dialog when the fragment stops, so it is not left showing
     * after the screen goes away.
     */
    override fun onStop() {
        logoutDialog?.dismiss()
        deleteAccountDialog?.dismiss()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val collapsingToolbar = view.findViewById<CollapsingToolbarLayout>(R.id.title_container)
        collapsingToolbar.title = getString(R.string.title_profile)

        // onCreate login container
        vLoginContainer.onCreate(
            { openSignIn() },
            { openSignUp() }
        )

        // The sign-in and sign-up buttons get direct listeners in addition to the callbacks passed
        // to onCreate; both paths open the same screens.
        vLoginContainer.findViewById<View>(R.id.signin).setOnClickListener {
            openSignIn()
        }

        vLoginContainer.findViewById<View>(R.id.signup).setOnClickListener {
            openSignUp()
        }

        // LinkMovementMethod makes links inside the subtitle text respond to taps.
        vTermsContainer.findViewById<TextView>(R.id.profile_terms_subtitle).movementMethod =
            LinkMovementMethod.getInstance()
        // openReadTosScreen() is called here once and must return the listener itself; it is not
        // run per click.
        vTermsContainer.findViewById<Button>(R.id.read_terms)
            .setOnClickListener(openReadTosScreen())
        // Accept is enabled only while online, as set by the networkState observer.
        vTermsContainer.findViewById<Button>(R.id.accept).setOnClickListener {
            viewModel.acceptTerms()
        }

        // Faq
        vFaq.onCreate { openContactUsScreen() }

        // Payment method
        vPaymentMethodCard.onCreate()
        vPaymentMethodCard.setOnClickListener {
            openPaymentForm()
        }

        // Failed transactions
        vFailedTransactionsCard.onCreate { openFailedPaymentsScreen() }
        // Both the card's own callback and a tap on the whole card open the failed payments
        // screen.
        vFailedTransactionsCard.setOnClickListener {
            openFailedPaymentsScreen()
        }

        // Rfid cards
        vRfidCardsCard.onCreate(this)
        // Passing this lets the card call back into removeRfidCardSelected and
        // showMoreRfidCardsSelected.
        vRfidCardsCard.setOnClickListener {
            showMoreRfidCardsSelected()
        }

        // Car assignments
        vCarAssignmentsCard.onCreate(this)
        vCarAssignmentsCard.setOnClickListener {
            showMoreCarAssignmentsSelected()
        }

        vLogout.setOnClickListener {
            logoutDialog = createLogoutConfirmation(view).apply {
                show()
            }
        }

        // Long-pressing the version label opens SettingsActivity; it returns false, leaving the
        // press unconsumed, when no activity is attached.
        vAppVersion.setOnLongClickListener {
            if (activity == null) return@setOnLongClickListener false
            val intent = Intent(activity, SettingsActivity::class.java)
            startActivity(intent)
            true
        }

        vDeleteAccountCard.onCreate()
        vDeleteAccountCard.setOnClickListener {
            deleteAccountDialog = createDeleteAccountConfirmation().apply {
                show()
            }
        }

        // The value is true when online: for example false shows the offline banner and disables
        // Accept and Logout.
        viewModel.networkState.observe(viewLifecycleOwner, Observer {
            vOfflineIndicator.visibility = if (!it) View.VISIBLE else View.GONE
            vTermsContainer.findViewById<Button>(R.id.accept).isEnabled = it
            vLogout.isEnabled = it
        })

        // True means terms are accepted and hides the terms card; showDriverMode also sets this
        // visibility from page.termsAccepted, so whichever update arrives last decides.
        viewModel.termsState.observe(viewLifecycleOwner, Observer {
            vTermsContainer.visibility = if (!it) View.VISIBLE else View.GONE
        })

        viewModel.uiState.observe(viewLifecycleOwner, Observer { page ->
            vAppVersion.text = page.version

            // Every signed-in emission reruns showDriverMode, which also asks the view model to
            // reload cards and car ids.
            if (page.isSignedIn) {
                showDriverMode(page)
                // Subscribes to the failed-transactions list each time a signed-in page arrives,
                // tied to the view lifecycle so it stops when the view is destroyed.
                viewModel.getFailedTransactions().observe(viewLifecycleOwner, Observer { list ->
                    updateFailedTransactionsContainer(list)
                })
            } else {
                showGuestMode()
            }
        })

        // Results requested by showCards in showDriverMode arrive here and are rendered by the
        // card.
        viewModel.cards.observe(viewLifecycleOwner, Observer {
            vRfidCardsCard.handleState(it)
        })

        // Results requested by showCarIds arrive here the same way.
        viewModel.carIds.observe(viewLifecycleOwner, Observer {
            vCarAssignmentsCard.handleState(it)
        })
    }

    /**
     * Uses requireActivity, so building the dialog throws if the fragment is detached.
     */
    private fun createDeleteAccountConfirmation() = AlertDialog.Builder(requireActivity())
        .setTitle(R.string.delete_account_title)
        .setMessage(R.string.delete_account_confirmation_message)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            vDeleteAccountCard.isEnabled = false
            // The card is disabled while deletion runs to block repeat taps and re-enabled on
            // either result.
            vDeleteAccountCard.showInProgressState()
            viewModel.deleteAccount().observe(viewLifecycleOwner, Observer {
                vDeleteAccountCard.isEnabled = true

                when (it) {
                    // On success the user is told and then logged out through the view model.
                    AccountDeleteResult.Deleted -> {
                        vDeleteAccountCard.showDefaultState()
                        vFailedTransactionsCard.visibility = View.GONE
                        requireActivity().toast(getString(R.string.account_deleted_confirmation_message))
                        viewModel.logout()
                    }
                    // On failure the user stays signed in; the card returns to its default state
                    // and only a toast is shown.
                    AccountDeleteResult.Failed -> {
                        vDeleteAccountCard.showDefaultState()
                        vFailedTransactionsCard.visibility = View.GONE
                        requireActivity().toast(getString(R.string.account_deleted_failed_message))
                    }
                }
            })
        }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    override fun showMoreCarAssignmentsSelected() {
        findNavController().navigate(R.id.action_nav_profile_to_carIdsScreen)
    }

    /**
     * Reveals the signed-in cards, fills the greeting with page.displayName and the payment card
     * with page.creditCard, then triggers loading of RFID cards and car ids.
     */
    private fun showDriverMode(page: ProfilePage) {
        vLoginContainer.visibility = View.GONE
        vLogout.visibility = View.VISIBLE
        vWelcomeTitle.visibility = View.VISIBLE
        vWelcomeTitle.text = getString(R.string.profile_welcome_title, page.displayName)
        vRfidCardsCard.visibility = View.VISIBLE
        vCarAssignmentsCard.visibility = View.VISIBLE
        vPaymentMethodCard.visibility = View.VISIBLE
        vPaymentMethodCard.update(page.creditCard)
        vTermsContainer.visibility = if (!page.termsAccepted) View.VISIBLE else View.GONE
        vDeleteAccountCard.visibility = View.VISIBLE

        viewModel.showCards()
        viewModel.showCarIds()
    }

    /**
     * Built on the view's context rather than the activity; confirming calls viewModel.logout.
     */
    private fun createLogoutConfirmation(view: View) =
        AlertDialog.Builder(view.context)
            .setTitle(R.string.logout)
            .setMessage(R.string.logout_confirmation)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.logout()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    internal fun updateFailedTransactionsContainer(list: List<PaymentWithStatus>?) {
        // A null or empty list hides the card; a list with one failed payment shows it.
        if (list == null || list.isEmpty()) {
            vFailedTransactionsCard.visibility = View.GONE
        } else {
            vFailedTransactionsCard.visibility = View.VISIBLE
        }
    }

    private fun showGuestMode() {
        vLoginContainer.visibility = View.VISIBLE
        // Logout becomes INVISIBLE rather than GONE, so it keeps its space in the layout while the
        // other signed-in views collapse.
        vLogout.visibility = View.INVISIBLE
        vWelcomeTitle.visibility = View.GONE
        vPaymentMethodCard.visibility = View.GONE
        vTermsContainer.visibility = View.GONE
        vFailedTransactionsCard.visibility = View.GONE
        vRfidCardsCard.visibility = View.GONE
        vCarAssignmentsCard.visibility = View.GONE
        vDeleteAccountCard.visibility = View.GONE
    }

    /**
     * Called by the RFID card's "show more" action as well as by a tap on the card.
     */
    override fun showMoreRfidCardsSelected() {
        findNavController().navigate(R.id.action_profile_to_rfid_cards)
    }

    /**
     * Selecting a car assignment in the card removes that car id through the view model.
     */
    override fun carAssignmentSelected(carId: CarId) {
        viewModel.removeCarId(carId)
    }

    /**
     * Removal is delegated to the view model; the refreshed list reaches the card through the
     * cards observer.
     */
    override fun removeRfidCardSelected(rfidCard: RfidCard) {
        viewModel.removeCard(rfidCard)
    }
}
