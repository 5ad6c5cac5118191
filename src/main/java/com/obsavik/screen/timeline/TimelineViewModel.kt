/*
 * Turns stored charging history into a month-grouped display list and tracks the screen's loading,
 * finished and error states in uiState. The timeline flow maps each Timeline emitted by the
 * DataStore, caps it at MAX_TIMELINE_ITEMS rows and inserts month headers. Fetches and
 * deactivations only write uiState. showTimeline is the only caller of fetch and starts one when
 * no fetch is running. It is called whenever the network becomes available and after each
 * deactivation completes.
 */
package com.obsavik.screen.timeline

import android.content.res.Resources
import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obsavik.api.Result
import com.obsavik.common.NetworkStatus
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.coroutine.CoroutineDispatchers
import com.obsavik.common.coroutine.CoroutineViewModel
import com.obsavik.common.formatConsumption
import com.obsavik.common.formatDate
import com.obsavik.common.formatDuration
import com.obsavik.common.formatPrice
import com.obsavik.common.formattedHeaderTotal
import com.obsavik.common.formattedYearMonth
import com.obsavik.common.toLocalDateTime
import com.obsavik.data.ChargingRepository
import com.obsavik.data.TimelineRepository
import com.obsavik.database.History
import com.obsavik.database.Timeline
import com.obsavik.screen.Op
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import kotlin.math.max

/**
 * Holds the maximum number of timeline items.
 * This is a compile-time constant, so code that uses it holds the value 100 and must be
 * recompiled if it changes.
 */
const val MAX_TIMELINE_ITEMS = 100

class TimelineViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val timelineRepository: TimelineRepository,
    private val chargingRepository: ChargingRepository,
    networkStatusTracker: NetworkStatusTracker,
    private val resources: Resources,
    private val timelineStorage: DataStore<Timeline>
) : CoroutineViewModel(dispatchers) {

    val networkState: LiveData<Boolean> =
        networkStatusTracker
            .networkStatus
            .map { status ->
                if (status == NetworkStatus.Available) {
                    // showTimeline writes LiveData and fetchJob, so it runs on the UI dispatcher.
                    // asLiveData collects this flow only while the LiveData has active observers.
                    withContext(dispatchers.ui) {
                        showTimeline()
                    }
                }
                // The emitted value is just the connectivity flag, so the reload is a side effect
                // of mapping each status.
                status.isConnected
            }
            .asLiveData(dispatchers.ui)

    /* region paging */
    private var fetchJob: Job? = null

    private fun fetch(): Job {
        return launch(dispatchers.background) {
            val result = timelineRepository.fetchHistoryForDriver()
            // Success discards its payload and yields Finished with an empty TimelineData. An
            // Error with a null code becomes "server_error".
            val next = when (result) {
                is Result.Success<*> -> Op.Finished(TimelineData(data = emptyList(), itemsLeft = 0))
                is Result.Error -> Op.Error(result.code ?: "server_error")
            }
            withContext(dispatchers.ui) {
                // LiveData.value must be set on the main thread, hence the switch back to the UI
                // dispatcher.
                _uiState.value = next
            }
        }
    }
    /* endregion */

    /* region list items */
    val timeline: Flow<TimelineData> = timelineStorage.data.map { timeline ->
        if (timeline.rowsList.isNullOrEmpty()) {
            TimelineData(data = emptyList(), itemsLeft = 0)
        } else {
            // At most 100 rows are shown. With 130 stored rows the first 100 are displayed and
            // itemsLeft is 30.
            val current = if (timeline?.rowsList?.size!! > MAX_TIMELINE_ITEMS) {
                timeline.rowsList?.take(MAX_TIMELINE_ITEMS)
            } else {
                timeline?.rowsList
            }
            // itemsLeft is computed from the full stored size, so 40 stored rows give max(0, -60)
            // = 0.
            TimelineData(data = current!!.toDisplayData(resources), itemsLeft = max(0, timeline.rowsList.size - MAX_TIMELINE_ITEMS))
        }
    }

    private fun List<History>.toDisplayData(resources: Resources): List<Any> {
        // The header total sums energy plus parking costs and consumption over that month's rows,
        // and takes the currency from the first row.
        fun header(month: YearMonth, timeline: List<History>) = Header(
            month,
            formattedYearMonth(resources, month.atDay(1)),
            formattedHeaderTotal(
                resources,
                timeline.sumOf { it.energyCosts + it.parkingCosts },
                timeline.sumOf { it.consumption },
                timeline.firstOrNull()?.currency ?: ""
            )
        )

        val plain = ArrayList<Any>()
        val currentMonth = YearMonth.from(LocalDateTime.now())
        // groupBy keeps keys in order of first appearance, so months follow the order of the
        // stored rows.
        val timelineByYearMonth = groupBy { it.time.toLocalDateTime().let { dateTime -> YearMonth.of(dateTime.year, dateTime.month) } }

        // The current month's header is always added first, ahead of every other group, wherever
        // that month falls in the grouping.
        timelineByYearMonth[currentMonth]?.let { timeline -> plain.add(header(currentMonth, timeline)) }
        // The current month's rows get no second header. If that month is not the first group, its
        // rows land at their group's position rather than directly under its header.
        timelineByYearMonth.forEach { (yearMonth, timeline) ->
            if (yearMonth == currentMonth) plain.addAll(timeline.map { it.toDisplayModel() })
            else {
                plain.add(header(yearMonth, timeline))
                plain.addAll(timeline.map { it.toDisplayModel() })
            }
        }

        return plain
    }

    private fun History.toDisplayModel() = HistoryRow(
        stationId,
        title,
        formatDate(time),
        formatDuration(duration),
        formatPrice(parkingCosts + energyCosts, currency),
        formatConsumption(consumption),
        connector,
    )

    fun deactivate(id: String, connector: Int){
        // Like fetch, a Success result here maps to an empty Finished state.
        viewModelScope.launch (dispatchers.background){
            val result = chargingRepository.deactivate(id, connector)
            val next = when (result) {
                is Result.Success<*> -> Op.Finished(TimelineData(data = emptyList(), itemsLeft = 0))
                is Result.Error -> Op.Error(result.code ?: "server_error")
            }
            withContext(dispatchers.ui) {
                _uiState.value = next
                // This replaces the Finished or Error state just set with Loading and refetches,
                // unless a fetch is still active. In that case the result state stays.
                showTimeline()
            }
        }
    }
    /* endregion */

    /* region ui state */
    private val _uiState = MutableLiveData<Op<*>>()
    val uiState: LiveData<Op<*>>
        get() = _uiState

    // starts a new fetch unless one is still running
    fun showTimeline() {
        // A null job means no fetch has started yet, and an inactive one has completed or been
        // cancelled. Both start a new fetch, while an active job leaves the state untouched.
        if (fetchJob == null) {
            _uiState.value = Op.Loading
            fetchJob = fetch()
        } else if (fetchJob?.isActive == false) {
            _uiState.value = Op.Loading
            fetchJob = fetch()
        }
    }

    init {
        // uiState therefore holds Loading from construction, before any fetch is started.
        _uiState.value = Op.Loading
    }
    /* endregion */
}
