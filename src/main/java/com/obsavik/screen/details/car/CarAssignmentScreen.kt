/*
 * Screen that submits a name for a car, identified by a "car_id" extra, through its view model and
 * reacts to the resulting assignment state. The submit button follows the network state, loading
 * disables the inputs, and success returns RESULT_OK and closes the screen. General errors are
 * passed to handleErrors on the scrim, while client errors become an error message on the name
 * field. Without a non-blank car id, the screen cancels immediately.
 */
package com.obsavik.screen.details.car

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import com.obsavik.R
import com.obsavik.common.animateStartAlpha
import com.obsavik.common.toast
import com.obsavik.handleErrors
import com.obsavik.screen.BaseActivity
import com.obsavik.screen.Op
import com.obsavik.screen.carAssignmentViewModelFactory

class CarAssignmentScreen : BaseActivity() {

	private lateinit var vScrim: View
	private lateinit var toolbar: Toolbar

	private lateinit var vId: TextView

	private lateinit var vSubmit: Button
	private lateinit var vLoader: ProgressBar

	private lateinit var vNameLayout: TextInputLayout
	private lateinit var vName: TextInputEditText

	private lateinit var carId: String
	private lateinit var carModel: String

	/**
	 * The viewModels delegate creates the view model lazily from carAssignmentViewModelFactory on
	 * first access.
	 */
	private val viewModel: CarAssignmentScreenViewModel by viewModels { carAssignmentViewModelFactory }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.car_assignment_screen)

		vScrim = findViewById(R.id.scrim)
		toolbar = findViewById(R.id.toolbar)

		vId = findViewById(R.id.assign_car_id)

		vSubmit = findViewById(R.id.assign_car_submit)
		vLoader = findViewById(R.id.assign_car_loader)

		vNameLayout = findViewById(R.id.assign_car_name)
		vName = findViewById(R.id.assign_car_name_inner)

		// The scrim starts fully transparent so that animateStartAlpha can fade it in.
		vScrim.alpha = 0f

		// The intent extra is tried first, then the saved state; if both are blank, the early
		// return stops the remaining setup from touching views and fields.
		carId = intent.getStringExtra("car_id") ?: ""
		if (carId.isBlank()) {
			carId = savedInstanceState?.getString("car_id", "") ?: ""
			if (carId.isBlank()) {
				toast("Invalid Car Id")
				setResult(RESULT_CANCELED)
				finish()
				return
			}
		}

		carModel = intent.getStringExtra("car_model") ?: ""
		if (carModel.isBlank()) {
			carModel = savedInstanceState?.getString("car_model", "") ?: ""
		}

		vId.text = getString(R.string.car_assignment_id, carId)

		animateStartingState()

		toolbar.setNavigationOnClickListener {
			setResult(RESULT_CANCELED)
			animateFinishingState()
		}

		// The enableInputs calls below also write vSubmit.isEnabled, so whichever update comes
		// last decides the button state.
		viewModel.networkState.observe(this) { enabled ->
			vSubmit.isEnabled = enabled
		}

		viewModel.assignmentState.observe(this) { op ->
			when (op) {
				is Op.Loading -> {
					vLoader.isVisible = true
					enableInputs(false)
				}
				is Op.Finished -> {
					vLoader.isVisible = false
					enableInputs()
					setResult(RESULT_OK)
					animateFinishingState()
				}
				is Op.Error -> {
					vLoader.isVisible = false
					enableInputs()
					vScrim.handleErrors(op)
				}
				is Op.ClientError -> {
					vLoader.isVisible = false
					enableInputs()
					// Only the error tied to the name field is shown; a null or empty error list
					// leaves any earlier name error in place.
					if (!op.errors.isNullOrEmpty()) {
						val nameError = op.errors.firstOrNull { it.first == R.id.assign_car_name }
						// When no name error is found, the field's error is cleared.
						vNameLayout.error = nameError?.let { getString(it.second) }
					}
				}
				else -> {}
			}
		}

		vSubmit.setOnClickListener {
			// A null text value is sent as an empty string, and validation is left to the view
			// model.
			viewModel.assign(carId, vName.text?.toString() ?: "")
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Saving the ids lets a recreated screen restore them when the intent extras are missing.
		outState.putString("car_id", carId)
		outState.putString("car_model", carModel)
	}

	private fun animateStartingState() {
		vScrim.animateStartAlpha()
	}

	private fun animateFinishingState() {
		finish()
	}

	/**
	 * Defaults to enabling; the Loading state passes false to block edits and resubmission while a
	 * request is in flight.
	 */
	private fun enableInputs(enabled: Boolean = true) {
		vNameLayout.isEnabled = enabled

		vSubmit.isEnabled = enabled
	}
}
