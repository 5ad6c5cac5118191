/*
 * Runs a search screen: the typed query goes to the view model, and its two LiveData streams drive
 * the loader, the search button, the empty placeholder and the offline banner. Choosing a station
 * row hands its id back to the caller with RESULT_OK. Choosing a city row sets no result and
 * instead saves that city as the stored camera position before closing. Back sets RESULT_CANCELED.
 */
package com.obsavik.screen.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.database.cameraLocationDataStore
import com.obsavik.handleErrors
import com.obsavik.screen.BaseActivity
import com.obsavik.screen.Op
import com.obsavik.screen.nearby.StationRow
import com.obsavik.screen.stationSearchViewModelFactory
import com.obsavik.zoomNear
import kotlinx.coroutines.launch

class SearchScreen : BaseActivity() {

  private lateinit var vResults: RecyclerView

  private lateinit var vGoBack: ImageView

  private lateinit var vSearch: ImageView

  private lateinit var vSearchInput: EditText

  private lateinit var vClear: ImageView

  private lateinit var vEmptyPlaceholder: TextView

  private lateinit var loader: ProgressBar

  private lateinit var vOfflineIndicator: View

  /**
   * The factory comes from stationSearchViewModelFactory, and viewModels scopes the instance to
   * this activity, so it outlives configuration changes.
   */
  private val viewModel by viewModels<StationSearchViewModel>(
    factoryProducer = { stationSearchViewModelFactory }
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.search_screen)
    vResults = findViewById(R.id.results)
    vGoBack = findViewById(R.id.search_back)
    vSearch = findViewById(R.id.search_go)
    vSearchInput = findViewById(R.id.search)
    vClear = findViewById(R.id.search_clear)
    vEmptyPlaceholder = findViewById(R.id.empty_placeholder)
    loader = findViewById(R.id.loader)
    vOfflineIndicator = findViewById(R.id.offline_indicator)

    val adapter = SearchAdapter(
      stationRowSelectedHandler = { it: StationRow ->
        setResult(RESULT_OK, Intent().apply { putExtra("station_result", it.id) })
        finish()
      },
      cityRowSelectedHandler = {
        lifecycleScope.launch {
          // Move the stored camera position to the chosen city before closing
          cameraLocationDataStore.updateData { prev ->
            prev.toBuilder().setLat(it.loc?.Latitude ?: 0.0).setLng(
              it.loc?.Longitude ?: 0.0
            ).setZoom(zoomNear).build()
          }
          // finish runs only after updateData has completed, so the new camera position is stored
          // before the screen closes; a row without loc is stored as 0.0, 0.0.
          finish()
        }
      }
    )
    vResults.adapter = adapter
    vResults.layoutManager = LinearLayoutManager(this)

    vGoBack.setOnClickListener {
      setResult(Activity.RESULT_CANCELED)
      finish()
    }

    vSearch.setOnClickListener {
      // A null text is sent as an empty query, which is the same query the keyboard search action
      // sends.
      viewModel.search(vSearchInput.text?.toString() ?: "")
    }
    vClear.setOnClickListener { vSearchInput.setText("") }
    vSearchInput.setOnEditorActionListener { v, actionId, event ->
      when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
          // Returning true consumes only the search action, so other IME actions keep their
          // default handling.
          viewModel.search((v as EditText).text?.toString() ?: "")
          true
        }
        else -> false
      }
    }
    vSearchInput.addTextChangedListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // Blank text such as "   " hides the clear button just as empty text does.
          vClear.isVisible = s.toString().isNotBlank()
        }
      }
    )

    viewModel.isConnected.observe(this) {
      when (it) {
        true -> {
          vOfflineIndicator.isVisible = false
          // The adapter is told about connectivity as well, so rows can react to it alongside the
          // banner.
          adapter.networkAvailable()
        }
        false -> {
          vOfflineIndicator.isVisible = true
          adapter.networkNotAvailable()
        }
      }
    }

    viewModel.uiState.observe(this) {
      when (it) {
        is Op.Finished<*> -> {
          loader.isVisible = false
          vSearch.isEnabled = true
          // The payload is cast unchecked to a list and handed to the adapter whole; an empty list
          // shows the placeholder and hides the results.
          val data = it.data as List<Any>
          vEmptyPlaceholder.isVisible = data.isEmpty()
          vResults.isGone = data.isEmpty()
          adapter.update(data)
        }
        is Op.Loading -> {
          loader.isVisible = true
          // The search button is disabled while loading and re-enabled in every other state, so a
          // second search cannot start mid-request.
          vSearch.isEnabled = false
        }
        is Op.ClientError -> {
          loader.isVisible = false
          vSearch.isEnabled = true
          // On errors the previous results stay, and the placeholder shows only when the adapter
          // already holds no rows.
          vEmptyPlaceholder.isVisible = adapter.itemCount == 0
          vResults.isGone = adapter.itemCount <= 0
        }
        is Op.Error -> {
          loader.isVisible = false
          vSearch.isEnabled = true
          vEmptyPlaceholder.isVisible = adapter.itemCount == 0
          vResults.isGone = adapter.itemCount <= 0
          // Only Op.Error is passed to handleErrors on the input field; ClientError just restores
          // the controls.
          vSearchInput.handleErrors(it)
        }
      }
    }
  }
}
