/*
 * Shows one charging station's details and lets the user pick a connector, start or stop a charge,
 * accept terms and reach the payment screens. onCreate binds the views and reads the station id
 * and connector from saved state or the intent. It then subscribes to the view model: station
 * responses go to showFinishedState, which redraws the overview, connector list, selected
 * connector and contact card. Active sessions go to updateActiveCharging, and user data drives the
 * missing-payment and terms banners. lastTimeSelectedConnector is shared state: it comes from the
 * bundle or intent, changes on connector taps, is saved in onSaveInstanceState and is sent with
 * activate and deactivate requests.
 */
package com.obsavik.screen.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.asLiveData
import androidx.activity.viewModels
import com.obsavik.handleErrors
import com.obsavik.R
import com.obsavik.api.ChargeResponse
import com.obsavik.api.ChargingResponse
import com.obsavik.api.Connector
import com.obsavik.api.PaymentWithStatus
import com.obsavik.api.StationResponse
import com.obsavik.common.Free
import com.obsavik.common.Occupied
import com.obsavik.common.PlugUnkown
import com.obsavik.common.Preparing
import com.obsavik.common.Unknown
import com.obsavik.common.findPlugIcon
import com.obsavik.common.findPlugName
import com.obsavik.common.formatDuration
import com.obsavik.common.formatEnergy
import com.obsavik.common.formatPowerDetailed
import com.obsavik.common.formatPrice
import com.obsavik.common.getStateColor
import com.obsavik.common.getStateText
import com.obsavik.common.snackbar
import com.obsavik.screen.BaseActivity
import com.obsavik.screen.EditOp
import com.obsavik.screen.Op
import com.obsavik.screen.detailsScreenViewModelFactory
import com.obsavik.screen.openFailedPaymentsScreen
import com.obsavik.screen.openPaymentMethodScreen
import com.obsavik.screen.openSignIn
import com.obsavik.screen.details.car.CarAssignmentScreen
import com.obsavik.screen.profile.FailedTransactionsCard
import com.obsavik.screen.timeline.ActiveChargingRow
import com.obsavik.screen.timeline.fillActiveChargingRowView
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import java.util.Date

class StationDetailsScreen : BaseActivity() {
  /**
   * Built by detailsScreenViewModelFactory through the viewModels delegate, so the same instance
   * outlives configuration changes of this activity.
   */
  private val viewModel: DetailsScreenViewModel by viewModels {
    detailsScreenViewModelFactory
  }

  /**
   * Written by the user observer and read by the activate click, where it blocks activation on a
   * connector that is not free.
   */
  private var showMissingPayment = false

  /**
   * Station id taken from the saved bundle or the intent; when it stays empty, onCreate stops
   * before any observer or listener is set.
   */
  private var id = ""

  /**
   * Holds a connector id, compared with Connector.id and ChargingResponse.connector, not a list
   * index; defaults to 1.
   */
  private var lastTimeSelectedConnector: Int = 1

  private lateinit var vOverview: StationDetailsOverviewCard
  private lateinit var vDetails: ViewGroup
  private lateinit var vToolbar: Toolbar
  private lateinit var vOfflineIndicator: View
  private lateinit var vAcceptTermsLoading: ProgressBar
  private lateinit var vAccept: Button
  private lateinit var vReadTerms: Button
  private lateinit var vFailedTransactions: FailedTransactionsCard
  private lateinit var vMissingPaymentMethodContainer: ViewGroup
  private lateinit var vStationActivate: Button
  private lateinit var vDeactivate: Button
  private lateinit var vScrolling: ScrollView
  private lateinit var vDetailsTermsContainer: View
  private lateinit var vActiveChargingContainer: View
  private lateinit var vActivateLoading: ProgressBar
  private lateinit var vDeactivateLoading: ProgressBar

  private lateinit var vConnectorActiveState: TextView
  private lateinit var vConnectorStateIc: ImageView
  private lateinit var vConnectorName: TextView
  private lateinit var vConnectorDesc: TextView
  private lateinit var vConnectorPlug: TextView
  private lateinit var vConnectorMaxPower: TextView
  private lateinit var vConnectorMaxPowerUnit: TextView
  private lateinit var vConnectorParkingPrice: TextView
  private lateinit var vConnectorParkingPriceUnit: TextView
  private lateinit var vConnectorEnergyPrice: TextView
  private lateinit var vConnectorEnergyPriceUnit: TextView
  private lateinit var vConnectorOthersPrice: TextView

  private lateinit var vConnectors: StationConnectorsView

  private lateinit var vContactDetails: ViewGroup
  private lateinit var vContactDetailsOperator: TextView
  private lateinit var vContactEmail: TextView
  private lateinit var vContactPhoneNumber: TextView
  private lateinit var vContactDescription: TextView

  /**
   * Called with false while a request runs and with the default true once it ends, whatever the
   * outcome; the accept button is toggled together with the two charge buttons.
   */
  private fun enableInputs(enable: Boolean = true) {
    vStationActivate.isEnabled = enable
    vDeactivate.isEnabled = enable
    vAccept.isEnabled = enable
  }

  /**
   * Inputs are locked before the request so repeated taps cannot send a second activation; the
   * activateState observer unlocks them on every outcome.
   */
  private fun showActivationScreen() {
    enableInputs(false)
    viewModel.activate(id, lastTimeSelectedConnector)
  }

  /**
   * Needs at least one connector: if the stored id is missing, first() is used, and an empty list
   * makes it throw. Example: stored id 3 on a station with connectors 1 and 2 shows connector 1 in
   * the panel.
   */
  private fun showFinishedState(response: StationResponse) {
    vOverview.update(Op.Finished(response))
    vConnectors.update(Op.Finished(response), lastTimeSelectedConnector)

    val selected = response.connectors.firstOrNull { it.id == lastTimeSelectedConnector }

    updateSelection(selected ?: response.connectors.first())

    // Each contact row is visible only when its field is non-blank, and the card is visible when
    // at least one row is.
    response.contactData?.also { data ->
      val hasOperator = !data.operatorName.isNullOrBlank()
      val hasEmail = !data.email.isNullOrBlank()
      val hasPhoneNumber = !data.phoneNumber.isNullOrBlank()
      val hasDescription = !data.description.isNullOrBlank()
      val anyContactDetails = hasOperator || hasEmail || hasPhoneNumber || hasDescription
      vContactDetails.isVisible = anyContactDetails
      vContactDetailsOperator.isVisible = hasOperator
      vContactDetailsOperator.text =
        getString(R.string.station_contact_operator, data.operatorName)
      vContactEmail.isVisible = hasEmail
      val email = data.email ?: ""
      vContactEmail.text = email
      // Opens a chooser over apps that handle a mailto URI built from the address.
      vContactEmail.setOnClickListener {
        startActivity(
          Intent.createChooser(
            Intent(
              Intent.ACTION_SENDTO,
              Uri.fromParts(
                /* scheme = */ "mailto",
                /* ssp = */ email,
                /* fragment = */ null
              )
            ),
            getString(R.string.send_email_title)
          )
        )
      }
      vContactPhoneNumber.isVisible = hasPhoneNumber
      val phoneNumber = data.phoneNumber ?: ""
      vContactPhoneNumber.text = phoneNumber
      // ACTION_DIAL only fills in the number in the dialer and places no call.
      vContactPhoneNumber.setOnClickListener {
        startActivity(
          Intent(
            Intent.ACTION_DIAL,
            Uri.fromParts(
              /* scheme = */ "tel",
              /* ssp = */ phoneNumber,
              /* fragment = */ null
            )
          )
        )
      }
      vContactDescription.isVisible = hasDescription
      vContactDescription.text = data.description ?: ""
    } ?: run {
      vContactDetails.isVisible = false
      vContactDetailsOperator.isVisible = false
      vContactEmail.isVisible = false
      vContactPhoneNumber.isVisible = false
      vContactDescription.isVisible = false
    }
  }

  /**
   * start is compared with the current time in seconds (milliseconds divided by 1000). Example:
   * now 1000000600 and start 1000000000 give 600 seconds, which is passed to formatDuration.
   */
  private fun ChargingResponse.toViewModel(): ActiveChargingRow {
    val chargeOn = (((Date().time / 1000) - start))
    val powerPair = formatPowerDetailed(power)
    return ActiveChargingRow(
      id = id,
      connector = connector,
      stationId = stationSummary.id,
      title = "${getString(R.string.connector)} #$connector",
      activePower = "${powerPair.first} ${powerPair.second}",
      duration = formatDuration(chargeOn),
      consumption = formatEnergy(consumption),
      costs = formatPrice(costs, currency)
    )
  }

  /**
   * The container is hidden when there are no sessions at all, or none on this station. Otherwise
   * it is filled from the session on the selected connector.
   */
  private fun updateActiveCharging(sessions: List<ChargingResponse>?) {
    if (sessions.isNullOrEmpty()) {
      vActiveChargingContainer.isVisible = false
      return
    }
    if (sessions.none { it.stationSummary.id == id }) {
      vActiveChargingContainer.isVisible = false
      return
    }

    // Only a session on the selected connector is shown. Forcing Occupied hides the activate button
    // while that session runs.
    sessions.firstOrNull { it.connector == lastTimeSelectedConnector && it.stationSummary.id == id }?.also {
      vActiveChargingContainer.isVisible = true
      updateStateView(Occupied)
      vActiveChargingContainer.fillActiveChargingRowView(it.toViewModel())
    } ?: run { vActiveChargingContainer.isVisible = false }
  }

  /**
   * A null list counts as empty, so the card shows only when at least one failed payment exists.
   */
  private fun updateFailedTransactionsContainer(payments: List<PaymentWithStatus>?) {
    vFailedTransactions.isVisible = payments?.isNotEmpty() == true
  }

  /**
   * Fills the connector panel and ends in updateStateView, so the activate button follows this
   * connector's state. Runs for each station response and for each connector tap.
   */
  private fun updateSelection(connector: Connector) {
    vConnectorName.isGone = connector.name.isBlank()
    vConnectorName.text = "${getString(R.string.connector)}: ${connector.name}"

    vConnectorDesc.isGone = connector.description.isBlank()
    vConnectorDesc.text = connector.description

    // Both branches below overwrite this text, and PlugUnkown gets no icon.
    vConnectorPlug.text = getString(R.string.plug_with_type, getString(findPlugName(connector.plugType)))
    val plugRes = findPlugIcon(connector.plugType)
    if (connector.plugType == PlugUnkown) {
      vConnectorPlug.text =
        getString(R.string.plug_with_type, getString(findPlugName(PlugUnkown)))
      vConnectorPlug.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    } else {
      val icon = ContextCompat.getDrawable(this, plugRes)
      vConnectorPlug.text = getString(findPlugName(connector.plugType))
      vConnectorPlug.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    // maxPower is divided by 1000.0 before formatting; for example, 22000 becomes 22.0.
    val power = formatPowerDetailed(connector.maxPower / 1000.0)
    vConnectorMaxPower.text = power.first
    vConnectorMaxPowerUnit.text = power.second

    var parkingPrice = connector.price.parkingPrice
    var energyPrice = connector.price.energyPrice
    val currency = connector.price.currency
    // Only when both special prices exist are they shown as the user's prices, with the regular
    // prices moved to the "others" line. If just one is set, the regular prices are used and the
    // line is hidden.
    if (connector.price.specialUserEnergyPrice != null &&
      connector.price.specialUserParkingPrice != null
    ) {
      vConnectorOthersPrice.isVisible = true
      vConnectorOthersPrice.text =
        getString(
          R.string.connector_others_price,
          formatPrice(connector.price.energyPrice, currency),
          formatPrice(connector.price.parkingPrice, currency)
        )
      parkingPrice = connector.price.specialUserParkingPrice!!
      energyPrice = connector.price.specialUserEnergyPrice!!
    } else {
      vConnectorOthersPrice.isGone = true
    }
    // Exact double comparison: a connector counts as free only if parking and energy prices add up
    // to exactly 0.0. The activate click uses this to skip the payment check.
    isFreeConnector = parkingPrice + energyPrice == 0.0

    // The price figures carry no currency; the currency goes into the per-hour and per-kW unit
    // labels.
    vConnectorParkingPrice.text = formatPrice(parkingPrice)
    vConnectorParkingPriceUnit.text = getString(R.string.per_hour, currency)

    vConnectorEnergyPrice.text = formatPrice(energyPrice)
    vConnectorEnergyPriceUnit.text = getString(R.string.per_kw, currency)

    updateStateView(connector.state)
  }

  /**
   * Called by updateSelection and by updateActiveCharging, which passes Occupied, so whichever
   * runs last decides the button and the label.
   */
  private fun updateStateView(state: Int) {
    // Only Free, Unknown and Preparing allow starting a charge; Occupied and every other state hide
    // the button.
    vStationActivate.isVisible = when (state) {
      Occupied -> false
      Free, Unknown, Preparing -> true
      else -> false
    }

    val stateName = getStateText(state)
    val color = ContextCompat.getColor(vConnectorActiveState.context, getStateColor(state))
    vConnectorActiveState.setText(stateName)
    vConnectorActiveState.setTextColor(color)
    // Tints the image's current drawable, so connector_state_ic must already hold one.
    DrawableCompat.setTint(vConnectorStateIc.drawable, color)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout must be set before the findViewById calls below can find anything.
    setContentView(R.layout.details_screen)

    vOverview = findViewById(R.id.station_overview)

    vDetails = findViewById(R.id.details)
    vToolbar = findViewById(R.id.toolbar)
    vOfflineIndicator = findViewById(R.id.offline_indicator)
    vAcceptTermsLoading = findViewById(R.id.accept_terms_loading)
    vAccept = findViewById(R.id.accept)
    vReadTerms = findViewById(R.id.read_terms)
    vFailedTransactions = findViewById(R.id.failed_transactions_container)
    vMissingPaymentMethodContainer = findViewById(R.id.missing_payment_method_container)
    vScrolling = findViewById(R.id.scrolling)

    vDetailsTermsContainer = findViewById(R.id.details_terms_container)
    vActiveChargingContainer = findViewById(R.id.active_charging_container)
    // The deactivate button and its spinner are looked up inside the active-charging row, because
    // they belong to that row.
    vDeactivate = vActiveChargingContainer.findViewById(R.id.ac_deactivate)
    vActivateLoading = findViewById(R.id.activate_loading)
    vDeactivateLoading = vActiveChargingContainer.findViewById(R.id.deactivate_loading)
    vStationActivate = findViewById(R.id.station_activate)

    vConnectorActiveState = findViewById(R.id.connector_active_state)
    vConnectorStateIc = findViewById(R.id.connector_state_ic)
    vConnectorName = findViewById(R.id.connector_name)
    vConnectorDesc = findViewById(R.id.connector_desc)
    vConnectorPlug = findViewById(R.id.connector_plug)
    vConnectorMaxPower = findViewById(R.id.connector_max_power)
    vConnectorMaxPowerUnit = findViewById(R.id.connector_max_power_unit)
    vConnectorOthersPrice = findViewById(R.id.connector_others_price)
    vConnectorParkingPrice = findViewById(R.id.connector_parking_price)
    vConnectorParkingPriceUnit = findViewById(R.id.connector_parking_price_unit)
    vConnectorEnergyPrice = findViewById(R.id.connector_energy_price)
    vConnectorEnergyPriceUnit = findViewById(R.id.connector_energy_price_unit)

    vConnectors = findViewById(R.id.station_details_connectors)

    vContactDetails = findViewById(R.id.station_contact_details)
    vContactDetailsOperator = findViewById(R.id.station_contact_operator_name)
    vContactEmail = findViewById(R.id.station_contact_email)
    vContactPhoneNumber = findViewById(R.id.station_contact_phone)
    vContactDescription = findViewById(R.id.station_contact_description)
    vContactEmail.paint.isUnderlineText = true
    vContactPhoneNumber.paint.isUnderlineText = true

    // The up arrow this enables arrives as android.R.id.home in onOptionsItemSelected; the empty
    // title leaves the toolbar without text.
    setSupportActionBar(vToolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.title = ""

    // Saved state wins over the intent, so a recreated activity keeps the station it showed.
    id = savedInstanceState?.getString("id", "") ?: ""
    if (id.isBlank()) id = intent?.extras?.getString("id") ?: ""

    if (id.isEmpty()) {
      vDetails.snackbar(getString(R.string.error_500))
      return
    }

    // -1 means no saved state; fall back to the connector passed in the intent
    lastTimeSelectedConnector = savedInstanceState?.getInt("c", 1) ?: -1
    if (lastTimeSelectedConnector == -1) {
      lastTimeSelectedConnector = intent?.extras?.getInt("c", 1) ?: 1
    }

    vOverview.onCreate()

    // One observer serves both the first load and the reload after a stop; only Finished and Error
    // change what the user sees.
    val uiStateObserver = Observer<Op<*>> { state ->
      when (state) {
        is Op.Loading -> {}
        is Op.Finished -> showFinishedState(state.data as StationResponse)
        is Op.ClientError -> {}
        is Op.Error -> vDetails.handleErrors(state)
        else -> {}
      }
    }

    viewModel.let { viewModel ->
      viewModel.networkState.observe(this) { isConnected ->
        vOfflineIndicator.isVisible = !isConnected
        vStationActivate.isEnabled = isConnected
        vDeactivate.isEnabled = isConnected
      }
      viewModel.observableUser.asLiveData().observe(this) { user ->
        if (user == null) vFailedTransactions.isVisible = false
        // A user equal to its default instance gets no banner. Valid payment shows the banner only
        // when the payment string is blank, and invalid payment always shows it.
        showMissingPayment = when {
          user == user.defaultInstanceForType -> false
          user.isPaymentValid -> user.payment.isBlank()
          else -> true
        }
        vMissingPaymentMethodContainer.isVisible = showMissingPayment
        // The terms banner appears only for a non-default user who has not accepted the terms.
        vDetailsTermsContainer.isVisible = when {
          user == user.defaultInstanceForType -> false
          user.termsAccepted -> false
          else -> true
        }
      }

      viewModel.observableActiveSessions.observe(this) { sessions ->
        updateActiveCharging(sessions)
      }

      // Loading shows the spinner and locks inputs. A finished charge that carries a car
      // assignment opens the car screen with the car id and model, using an empty model when null.
      // Every end state hides the spinner and unlocks inputs.
      viewModel.activateState.observe(this) { state ->
        when (state) {
          is Op.Loading -> {
            vActivateLoading.isVisible = true
            enableInputs(false)
          }

          is Op.Finished -> {
            val response = state.data as ChargeResponse
            response.carAssignment?.also {
              carIdAssignmentScreenLauncher.launch(
                Intent(this, CarAssignmentScreen::class.java)
                  .putExtra("car_id", it.carId)
                  .putExtra("car_model", it.carModel ?: "")
              )
            }
            vActivateLoading.isGone = true
            enableInputs()
          }

          is Op.Error -> {
            vActivateLoading.isGone = true
            enableInputs()
            // Only errors that handleErrors leaves unhandled reach the code check; codes other
            // than the two below show nothing more.
            if (vActiveChargingContainer.handleErrors(state)) return@observe
            when (state.code) {
              "unauthorized_payments" -> {
                vActiveChargingContainer.snackbar(getString(R.string.failed_payments_title))
              }

              "missing_payment_method" -> {
                vActiveChargingContainer.snackbar(getString(R.string.error_missing_payment_method))
              }
            }
          }

          is Op.ClientError -> {
            vActivateLoading.isGone = true
            enableInputs()
          }

          else -> {}
        }
      }

      // First load of the station; selectedStationResponse also sends responses to
      // showFinishedState.
      viewModel.showDetails(id).observe(this, uiStateObserver)

      viewModel.selectedStationResponse.observe(this) { response -> showFinishedState(response) }
    }

    // Runs in lifecycleScope because isSignedIn is a flow read with first(). Checks run in this
    // order: sign-in, failed transactions, missing payment, then activation. Example: a signed-in
    // user without payment on a connector priced 0.0 plus 0.0 goes straight to activation.
    vStationActivate.setOnClickListener {
      lifecycleScope.launch {
        if (!viewModel.isSignedIn.first()) {
          openSignIn()
          return@launch
        }

        when {
          viewModel.shouldShowFailedTransactions -> {
            vFailedTransactions.snackbar(getString(R.string.failed_payments_title))
            // Scrolls so the failed-transactions card comes into view after the snackbar.
            vScrolling.smoothScrollTo(0, vFailedTransactions.top)
          }

          showMissingPayment -> {
            if (isFreeConnector) {
              showActivationScreen()
            } else {
              vMissingPaymentMethodContainer.snackbar(
                getString(R.string.error_missing_payment_method)
              )
              vScrolling.smoothScrollTo(0, vMissingPaymentMethodContainer.top)
            }
          }

          else -> showActivationScreen()
        }
      }
    }

    vDeactivate.setOnClickListener {
      // Each tap gets a new LiveData from deactivate and observes it. Loading swaps the button for
      // a spinner, every end state swaps it back, and Finished reloads the station with the shared
      // observer.
      viewModel.deactivate(id, lastTimeSelectedConnector).observe(this) { state ->
        when (state) {
          is Op.Loading -> {
            enableInputs(false)
            vDeactivateLoading.isVisible = true
            vDeactivate.isGone = true
          }

          is Op.Finished -> {
            enableInputs()

            vDeactivateLoading.isGone = true
            vDeactivate.isVisible = true

            viewModel.showDetails(id).observe(this, uiStateObserver)
          }

          is Op.Error -> {
            enableInputs()
            vDeactivateLoading.isGone = true
            vDeactivate.isVisible = true
            vDetails.handleErrors(state)
          }

          is Op.ClientError -> {
            enableInputs()
            vDeactivateLoading.isGone = true
            vDeactivate.isVisible = true
          }

          else -> {}
        }
      }
    }

    // Opens the terms page in whichever app handles the ACTION_VIEW intent.
    vReadTerms.setOnClickListener {
      val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://web.chargeportal.example/agb/")
      )
      startActivity(intent)
    }
    vAccept.setOnClickListener {
      // The spinner follows the EditOp state. After every state, shouldShowTermsOfService is read
      // again to set the banner and whether activate is enabled.
      viewModel.acceptTerms().observe(this) { state ->
        when (state) {
          is EditOp.Loading -> vAcceptTermsLoading.isVisible = true
          is EditOp.Finished, is EditOp.ClientError, is EditOp.Error, is EditOp.NoChange ->
            vAcceptTermsLoading.isGone = true
          else -> {}
        }
        lifecycleScope.launch {
          if (viewModel.shouldShowTermsOfService.first()) {
            vDetailsTermsContainer.isVisible = true
            vStationActivate.isEnabled = false
          } else {
            vDetailsTermsContainer.isGone = true
            vStationActivate.isEnabled = true
          }
        }
      }
    }

    // Both the card click and the card's onCreate callback open the failed payments screen.
    vFailedTransactions.setOnClickListener { openFailedPaymentsScreen() }
    vFailedTransactions.onCreate {
      openFailedPaymentsScreen()
    }

    // The whole container and its add_payment button both lead to the payment method screen.
    vMissingPaymentMethodContainer.run {
      setOnClickListener { openPaymentMethodScreen() }
      findViewById<View>(R.id.add_payment).setOnClickListener { openPaymentMethodScreen() }
    }

    // A connector tap first updates the shared selection, which later goes into saved state and
    // charge requests, and then redraws the panel.
    vConnectors.onCreate {
      lastTimeSelectedConnector = it.id
      updateSelection(it)
    }
  }

  /**
   * The up arrow closes this screen; any other item goes to the superclass.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        finish()
        return true
      }
    }

    return super.onOptionsItemSelected(item)
  }

  /**
   * The keys "id" and "c" must match the ones onCreate reads back.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("id", id)
    outState.putInt("c", lastTimeSelectedConnector)
  }

  /**
   * Each start asks the view model to refresh and observes a fresh failed-transactions LiveData,
   * which controls the failed-transactions card.
   */
  override fun onStart() {
    super.onStart()
    viewModel.refreshState()
    viewModel.getFailedTransactions().observe(this) { payments ->
      updateFailedTransactionsContainer(payments)
    }
  }

  /**
   * Declared as a property initializer so the launcher is registered before the activity starts,
   * as the Activity Result API requires. Only a RESULT_OK result calls showDetails.
   */
  private val carIdAssignmentScreenLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      if (result.resultCode == RESULT_OK) {
        viewModel.showDetails(id)
      }
    }

  /**
   * Stays false until updateSelection first runs, so before any station response a user with
   * missing payment gets the missing-payment snackbar.
   */
  private var isFreeConnector = false
}
