/*
 * Shows a short list of car assignments with a loader and a show-more link, driven by Op states
 * supplied from outside. onCreate must run first: it inflates the layout, binds the views and
 * creates the adapter, and handleState relies on those lateinit fields. Selecting an item or
 * tapping show-more is forwarded to the interactions object.
 */
package com.obsavik.screen.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R
import com.obsavik.api.CarId
import com.obsavik.handleErrors
import com.obsavik.screen.Op
import com.obsavik.screen.profile.cars.CarAssignmentsListAdapter

class CarAssignmentsCard : LinearLayout {
    private lateinit var vCarIds: RecyclerView
    private lateinit var vLoader: ProgressBar
    private lateinit var vShowMore: TextView

    private lateinit var carIdsAdapter: CarAssignmentsListAdapter

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle)

    /**
     * Loading keeps the current items and shows the loader. Both error states hide the loader and
     * keep whatever the adapter already holds, with show-more visible when it holds more than two
     * items.
     */
    fun handleState(op: Op<*>) {
        when (op) {
            is Op.Loading -> {
                vLoader.isVisible = true
                vShowMore.isVisible = carIdsAdapter.itemCount > 2
            }
            is Op.Finished -> {
                // With more than two results, the first three are shown along with show-more: five
                // ids show three items plus the link, while two ids show both items without it. An
                // empty list hides the list view.
                val data = op.data as List<CarId>
                vCarIds.isGone = data.isEmpty()
                if (data.size > 2) {
                    carIdsAdapter.submitList(data.take(3))
                    vShowMore.isVisible = true
                } else {
                    carIdsAdapter.submitList(data)
                    vShowMore.isGone = true
                }
                vLoader.isGone = true
            }
            is Op.Error -> {
                vLoader.isGone = true
                vCarIds.isGone = carIdsAdapter.itemCount <= 0
                vShowMore.isVisible = carIdsAdapter.itemCount > 2
                handleErrors(op)
            }
            is Op.ClientError -> {
                vLoader.isGone = true
                vCarIds.isGone = carIdsAdapter.itemCount <= 0
                vShowMore.isVisible = carIdsAdapter.itemCount > 2
            }
        }
    }

    fun onCreate(interactions: CarAssignmentsInteractions) {
        inflate(context, R.layout.profile_carids_container, this)

        orientation = VERTICAL

        vCarIds = findViewById(R.id.car_ids)
        vShowMore = findViewById(R.id.car_ids_more)
        vLoader = findViewById(R.id.car_ids_loader)

        vShowMore.setOnClickListener {
            interactions.showMoreCarAssignmentsSelected()
        }

        carIdsAdapter = CarAssignmentsListAdapter {
            interactions.carAssignmentSelected(it)
        }
        vCarIds.layoutManager = LinearLayoutManager(context)
        vCarIds.adapter = carIdsAdapter
    }
}
