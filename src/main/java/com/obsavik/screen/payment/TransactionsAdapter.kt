/*
 * Feeds a list of failed payments into a RecyclerView, inflating one row per item and giving each
 * holder the click callback that was passed to the adapter.
 */
package com.obsavik.screen.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R
import com.obsavik.api.PaymentWithStatus

class TransactionsAdapter(
    private val clickFunc: (PaymentWithStatus) -> Unit
) : RecyclerView.Adapter<TransactionViewHolder>() {

    /**
     * The adapter's own copy of the items, replaced in full by update.
     */
    private val data: MutableList<PaymentWithStatus> = mutableListOf()

    override fun getItemCount(): Int {
        return data.size
    }

    @Suppress("NotifyDataSetChanged")
    fun update(items: List<PaymentWithStatus>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.update(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.failed_transaction_row,
            parent,
            false
        )

        return TransactionViewHolder(view, clickFunc)
    }
}
