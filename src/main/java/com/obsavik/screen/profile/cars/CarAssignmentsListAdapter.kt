/*
 * Lists CarId entries in a RecyclerView, one car_ids_row per item showing its name and id.
 * CarAssignmentsListAdapterDiffer works out row changes on each submitted list, and the remove
 * callback is passed to every ViewHolder so a tap on a row's remove icon reports that row's CarId.
 */
package com.obsavik.screen.profile.cars

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obsavik.R
import com.obsavik.api.CarId

class CarAssignmentsListAdapter(
    private val removeFunc: (CarId) -> Unit
) : ListAdapter<CarId, CarAssignmentsListAdapter.ViewHolder>(CarAssignmentsListAdapterDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.car_ids_row,
                parent,
                false
            ), removeFunc
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.update(getItem(position))
    }

    class ViewHolder(
        itemView: View,
        val removeFunc: (CarId) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        fun update(carId: CarId) {
            itemView.findViewById<TextView>(R.id.car_id_name).text = carId.name
            itemView.findViewById<TextView>(R.id.car_id_id).text = carId.id
            // The listener is replaced on every bind, so a recycled holder reports the CarId it
            // shows now, not one it showed earlier.
            itemView.findViewById<ImageView>(R.id.remove).setOnClickListener {
                removeFunc(carId)
            }
        }
    }
}
