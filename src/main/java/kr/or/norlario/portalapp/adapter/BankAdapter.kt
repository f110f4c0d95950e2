/*
 * Shows bank names in a single-layout list and reports the tapped bank through a listener.
 * updateList stores the list and redraws it. Each holder's click handler looks up the holder's
 * current position and passes the matching entry to the BankNameClick set with setBankNameClick.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemBankBinding
import kr.or.norlario.portalapp.retrofit.model.Code

class BankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var bankList: ArrayList<Code.BankCode>? = null

    private var bankNameClick: BankNameClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_bank, parent, false)
        return BankViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is BankViewHolder -> {
                val bankCode = bankList!![position]
                holder.binding.bankName.text = bankCode.bank
            }
        }
    }

    /**
     * Reports zero rows while bankList is null, because the failed !! is caught here.
     */
    override fun getItemCount(): Int {
        return try {
            bankList!!.size
        } catch (e: Exception) {
            0
        }
    }

    private fun onItemClick(position: Int) {
        // NO_POSITION comes back when the holder is no longer tied to an item, for example during
        // removal. Returning early avoids indexing the list with it.
        if (position == RecyclerView.NO_POSITION) return
        val bankInfo = bankList!![position]
        bankNameClick?.onClick(bankInfo)
    }

    fun updateList(bankList : ArrayList<Code.BankCode>) {
        this.bankList = bankList
        notifyDataSetChanged()
    }

    /**
     * Throws if updateList has not yet supplied a list.
     */
    fun getBankList(): ArrayList<Code.BankCode> {
        return bankList!!
    }

    inner class BankViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemBankBinding

        init {
            binding = ItemBankBinding.bind(view)

            // The listener is attached once per holder. It reads adapterPosition when the tap
            // happens, so it uses the row's current position and not the one it had at creation.
            binding.root.setOnClickListener {
                onItemClick(adapterPosition)
            }
        }
    }


    fun setBankNameClick(bankNameClick: BankNameClick) {
        this.bankNameClick = bankNameClick
    }

    interface BankNameClick {
        fun onClick(bankInfo: Code.BankCode)
    }


}
