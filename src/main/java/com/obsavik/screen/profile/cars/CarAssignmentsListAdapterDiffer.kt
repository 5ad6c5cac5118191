/*
 * Lets DiffUtil match CarId rows by id and redraw a matched row only when equals finds a
 * difference, such as a renamed car.
 */
package com.obsavik.screen.profile.cars

import androidx.recyclerview.widget.DiffUtil
import com.obsavik.api.CarId

class CarAssignmentsListAdapterDiffer : DiffUtil.ItemCallback<CarId>() {

    override fun areItemsTheSame(oldItem: CarId, newItem: CarId): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: CarId, newItem: CarId): Boolean {
        return oldItem == newItem
    }
}
