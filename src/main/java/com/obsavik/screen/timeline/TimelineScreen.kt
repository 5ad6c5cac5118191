/*
 * Shows two lists: active charging sessions as a horizontally paging strip and a vertical history
 * timeline. Views are looked up in onCreateView, and the adapters are built in onViewCreated
 * before any observer is registered, because every observer writes to those fields. Active
 * sessions come from the activity's MainViewModel. Network state, loading state and timeline data
 * come from this screen's TimelineViewModel. Tapping an item in either list opens details by
 * station and connector, and the charging list can also deactivate a session through the view
 * model.
 */
package com.obsavik.screen.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.Main
import com.obsavik.MainViewModel
import com.obsavik.R
import com.obsavik.api.ChargingResponse
import com.obsavik.handleErrors
import com.obsavik.screen.Op
import com.obsavik.screen.timelineScreenViewModelFactory
import com.obsavik.screen.injectSharedMainViewModel
import com.obsavik.screen.openDetails
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.launch

class TimelineScreen: Fragment() {

    /**
     * Scoped to this fragment and built by the shared factory; the activity-level model is held
     * separately in parentViewModel.
     */
    private val viewModel by viewModels<TimelineViewModel> { timelineScreenViewModelFactory }
    private lateinit var parentViewModel: MainViewModel
    private lateinit var chargingAdapter: TimelineChargingAdapter
    private lateinit var historyAdapter: TimelineAdapter

    private lateinit var vToolbar: CollapsingToolbarLayout
    private lateinit var vLoader: ProgressBar
    private lateinit var vOfflineIndicator: View
    private lateinit var vActiveChargingContainer: ViewGroup
    private lateinit var vActiveSessions: RecyclerView
    private lateinit var vActiveSessionsEmptyPlaceholder: TextView
    private lateinit var vTimelineContainer: ViewGroup
    private lateinit var vTimeline: RecyclerView
    private lateinit var vTimelineEmptyPlaceholder: View
    private lateinit var vTimelineTooMuchItemsInfobox: TextView

    /**
     * An empty list hides the whole charging section. Otherwise the placeholder and the strip are
     * toggled from the adapter's itemCount after update, not from the input size, so exactly one
     * of them is visible.
     */
    private fun updateChargingView(list: List<ChargingResponse>) {
        when (list.isEmpty()) {
            true -> {
                // Clearing the adapter as well means it holds no old cards while the section is
                // hidden.
                chargingAdapter.update(emptyList())
                vActiveChargingContainer.visibility = View.GONE
            }

            false -> {
                vActiveChargingContainer.visibility = View.VISIBLE

                chargingAdapter.update(list.map(ChargingResponse::toViewModel))

                vActiveSessionsEmptyPlaceholder.visibility =
                    if (chargingAdapter.itemCount == 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                vActiveSessions.visibility = if (chargingAdapter.itemCount > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    private fun updateHistoryView(data: TimelineData) {
        historyAdapter.update(data.data)

        // itemsLeft counts entries beyond the shown cap. For example, with itemsLeft 25 and a cap
        // of 100, the message receives 100 and 125, the shown and the total counts.
        if (data.itemsLeft > 0) {
            vTimelineTooMuchItemsInfobox.visibility = View.VISIBLE
            vTimelineTooMuchItemsInfobox.text = getString(
                R.string.timeline_too_much_items,
                MAX_TIMELINE_ITEMS,
                data.itemsLeft + MAX_TIMELINE_ITEMS
            )
        } else {
            vTimelineTooMuchItemsInfobox.visibility = View.GONE
        }

        // Decided from the adapter after the update above, so the placeholder and the list are
        // always opposite.
        val hasItemsInClassicTimeline = historyAdapter.itemCount > 0
        vTimelineEmptyPlaceholder.visibility =
            if (hasItemsInClassicTimeline) View.GONE else View.VISIBLE

        vTimeline.visibility =
            if (hasItemsInClassicTimeline) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.timeline_screen, container, false)
        vToolbar = view.findViewById(R.id.title_container)
        vLoader = view.findViewById(R.id.loader)
        vOfflineIndicator = view.findViewById(R.id.offline_indicator)
        vActiveChargingContainer = view.findViewById(R.id.timeline_active_charging_container)
        vActiveSessions = view.findViewById(R.id.timeline_active_charging)
        vActiveSessionsEmptyPlaceholder =
            view.findViewById(R.id.timeline_active_charging_empty_placeholder)
        vTimelineContainer = view.findViewById(R.id.timeline_container)
        vTimeline = view.findViewById(R.id.timeline)
        vTimelineEmptyPlaceholder = view.findViewById(R.id.empty_placeholder)
        vTimelineTooMuchItemsInfobox = view.findViewById(R.id.timeline_too_much_items_infobox)

        // The cast throws if the host activity is not Main.
        parentViewModel = (requireActivity() as Main).injectSharedMainViewModel()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar.title = getString(R.string.title_timeline)

        chargingAdapter = TimelineChargingAdapter(
            { item -> openDetails(item.stationId, item.connector) },
            { item -> viewModel.deactivate(item.stationId, item.connector) })
        vActiveSessions.adapter = chargingAdapter
        vActiveSessions.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // Snaps the horizontal strip so that one session card settles in view after a scroll.
        PagerSnapHelper().attachToRecyclerView(vActiveSessions)

        historyAdapter = TimelineAdapter(
            { item -> openDetails(item.stationId, item.connector) })
        vTimeline.adapter = historyAdapter
        vTimeline.layoutManager = LinearLayoutManager(view.context)

        // A false value shows the offline indicator, and the charging adapter is told of each
        // change.
        viewModel.networkState.observe(viewLifecycleOwner) {
            vOfflineIndicator.visibility = if (!it) View.VISIBLE else View.GONE
            when (it) {
                true -> chargingAdapter.networkAvailable()
                false -> chargingAdapter.networkNotAvailable()
            }
        }

        parentViewModel.observableActiveSessions.observe(viewLifecycleOwner, ::updateChargingView)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and is launched again when
            // it returns, so no updates reach a stopped screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.timeline.collect {
                    updateHistoryView(it)

                    // Any timeline emission hides the loader even while uiState may still be
                    // Op.Loading, so whichever callback runs last decides the loader's visibility.
                    vLoader.visibility = View.GONE
                }
            }
        }

        viewModel.uiState.observe(viewLifecycleOwner) {
            vLoader.visibility = if (it is Op.Loading) View.VISIBLE else View.GONE

            // Only Op.Error is acted on here. Its code goes to handleErrors on the timeline
            // container, while other states only affect the loader above.
            when (it) {
                is Op.Error -> vTimelineContainer.handleErrors(it.code)
                else -> Unit
            }
        }
    }
}
