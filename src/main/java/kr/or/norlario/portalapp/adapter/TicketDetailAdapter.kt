/*
 * Shows each ticket of one reservation as a row in a RecyclerView and forwards the row's button
 * taps to listeners set by the screen. updateList stores the reservation and points ticketList at
 * its details, then asks for a full rebind. onBindViewHolder chooses which sections of the row are
 * visible from the reservation state, then the ticket's own flags, then its ticketing method. Each
 * view holder wires its buttons once; a tap reads the holder's current adapter position and the
 * private on*Click methods look up that ticket and pass it to the matching listener if one is set.
 * Until updateList runs, getItemCount is 0, so nothing is bound before the reservation is known.
 */
package kr.or.norlario.portalapp.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemReserveDetailTicketBinding
import kr.or.norlario.portalapp.retrofit.model.Tickets
import kr.or.norlario.portalapp.util.DateUtil
import kr.or.norlario.portalapp.util.SizeUtil
import kr.or.norlario.portalapp.util.StringUtil

class TicketDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reservation the rows belong to; stays null until updateList. onBindViewHolder reads its
     * state, id and partial-cancel flag with !!, which is only reached once ticketList is set in
     * the same call.
     */
    private var ticketReserveDetail: Tickets.TicketsReserveDetail? = null
    /**
     * Holds the same list reference as ticketReserveDetail.details, not a copy. Null means no
     * data, which getItemCount reports as zero rows.
     */
    private var ticketList: ArrayList<Tickets.TicketDetail>? = null
    /**
     * Each listener is optional and holds at most one callback; a tap whose listener is null does
     * nothing.
     */
    private var clickQrButton: ClickQrButton? = null
    private var clickGiftButton: ClickGiftButton? = null
    private var clickCompanionButton: ClickCompanionButton? = null
    private var clickReserveCancelButton: ClickReserveCancelButton? = null
    private var clickGiftCancelButton: ClickGiftCancelButton? = null
    private var clickShareButton: ClickShareButton? = null

    /**
     * The QR callback receives only the ticket id, while the other callbacks receive the whole
     * TicketDetail.
     */
    interface ClickQrButton {
        fun onClick(ticketId: String)
    }

    interface ClickGiftButton {
        fun onClick(item: Tickets.TicketDetail)
    }

    interface ClickCompanionButton {
        fun onClick(info: Tickets.TicketDetail)
    }

    interface ClickReserveCancelButton {
        fun onClick(info: Tickets.TicketDetail)
    }

    interface ClickGiftCancelButton {
        fun onClick(info: Tickets.TicketDetail)
    }

    interface ClickShareButton {
        fun onClick(info: Tickets.TicketDetail)
    }

    /**
     * Replaces any listener set earlier; listeners can be set before or after updateList because
     * they are read at tap time.
     */
    fun setClickQrButton(clickQrButton: ClickQrButton) {
        this.clickQrButton = clickQrButton
    }

    fun setClickGiftButton(clickGiftButton: ClickGiftButton) {
        this.clickGiftButton = clickGiftButton
    }

    fun setClickCompanionButton(clickCompanionButton: ClickCompanionButton) {
        this.clickCompanionButton = clickCompanionButton
    }

    fun setClickReserveCancelButton(clickReserveCancelButton: ClickReserveCancelButton) {
        this.clickReserveCancelButton = clickReserveCancelButton
    }

    fun setClickGiftCancelButton(clickGiftCancelButton: ClickGiftCancelButton) {
        this.clickGiftCancelButton = clickGiftCancelButton
    }

    fun setClickShareButton(clickShareButton: ClickShareButton) {
        this.clickShareButton = clickShareButton
    }

    /**
     * Binds the row layout once and installs its click listeners once. They read adapterPosition
     * at tap time, so a recycled holder reports the row it shows now; NO_POSITION (row being
     * removed or layout pending) is ignored to avoid indexing the list with -1.
     */
    inner class DetailTicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemReserveDetailTicketBinding

        init {
            this.binding = ItemReserveDetailTicketBinding.bind(view)
            binding.apply {
                qrButton.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) onQrClick(adapterPosition)
                }
                editCompanionButton.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) onCompanionClick(adapterPosition)
                }
                ticketGiftButton.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) onGiftClick(adapterPosition)
                }
                reserveCancelButton.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) onReserveCancelClick(adapterPosition)
                }
                giftCancelButton.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) onGiftCancelClick(adapterPosition)
                }
                pinNoShareButton.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) onShareClick(adapterPosition)
                }
                ticketNoCopyButton.setOnClickListener {
                    // Copies the ticket id straight from ticketList under the label "TICKET NO"
                    // and shows a confirmation toast; no listener is involved.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val clipboard =
                        binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("TICKET NO", ticketList!![adapterPosition].ticketId)
                    clipboard.setPrimaryClip(clip)

                    Toast.makeText(
                        binding.root.context,
                        binding.root.context.getString(R.string.toast_copy_ticket_no_succeed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Same pattern as the ticket-number copy, but copies the gift PIN code under the
                // label "PIN CODE".
                pinNoCopyButton.setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val clipboard =
                        binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("PIN CODE", ticketList!![adapterPosition].giftPinCode)
                    clipboard.setPrimaryClip(clip)

                    Toast.makeText(
                        binding.root.context,
                        binding.root.context.getString(R.string.toast_copy_ticket_gift_succeed),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Routed to the same handler as reserveCancelButton, so one listener serves both
                // the gift-able section's cancel and the default section's partial cancel.
                partialCancelButton.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) onReserveCancelClick(adapterPosition)
                }
            }
        }
    }

    /**
     * Only one row type exists, so viewType is ignored and every row inflates
     * item_reserve_detail_ticket.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_reserve_detail_ticket, parent, false)
        return DetailTicketViewHolder(view)
    }

    /**
     * Because holders are recycled, each branch sets the visibility of the sections it shows so
     * leftovers from a previously bound ticket do not appear. The reservation state wins over
     * ticket flags, and ticket flags win over ticketing method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DetailTicketViewHolder) {
            val detail = ticketList!![position]

            // States are matched against string resources, so reserveState must equal the resource
            // text exactly. A pending reservation shows only the wait layout; the ticket-done
            // layout and everything inside it are hidden.
            if (ticketReserveDetail!!.reserveState == holder.itemView.context.getString(R.string.ticket_status_pending)) {
                holder.binding.ticketWaitLayout.visibility = View.VISIBLE
                holder.binding.ticketDoneLayout.visibility = View.GONE
            } else if (ticketReserveDetail!!.reserveState == holder.itemView.context.getString(R.string.ticket_status_cancel)) {
                holder.binding.ticketWaitLayout.visibility = View.GONE
                holder.binding.ticketDoneLayout.visibility = View.VISIBLE

                holder.binding.defaultTicketLayout.visibility = View.VISIBLE
                holder.binding.giftAbleLayout.visibility = View.GONE
                holder.binding.ticketGiftingLayout.visibility = View.GONE
                holder.binding.partialCancelButton.visibility = View.GONE
                holder.binding.ticketDefaultImg.visibility = View.VISIBLE
                holder.binding.ticketDefaultContent.text =
                    holder.itemView.context.getString(R.string.unusable_ticket_desc)
            } else {
                holder.binding.ticketWaitLayout.visibility = View.GONE
                holder.binding.ticketDoneLayout.visibility = View.VISIBLE

                // Checked in order canceled, entered, expired: a ticket that is both canceled and
                // entered shows the unusable text, not the used text.
                if (detail.isCanceled) {
                    holder.binding.defaultTicketLayout.visibility = View.VISIBLE
                    holder.binding.giftAbleLayout.visibility = View.GONE
                    holder.binding.ticketGiftingLayout.visibility = View.GONE
                    holder.binding.partialCancelButton.visibility = View.GONE
                    holder.binding.ticketDefaultImg.visibility = View.VISIBLE
                    holder.binding.ticketDefaultContent.text =
                        holder.itemView.context.getString(R.string.unusable_ticket_desc)
                } else if (detail.isEntered) {
                    holder.binding.defaultTicketLayout.visibility = View.VISIBLE
                    holder.binding.giftAbleLayout.visibility = View.GONE
                    holder.binding.ticketGiftingLayout.visibility = View.GONE
                    holder.binding.partialCancelButton.visibility = View.GONE
                    holder.binding.ticketDefaultImg.visibility = View.VISIBLE
                    holder.binding.ticketDefaultContent.text =
                        holder.itemView.context.getString(R.string.used_ticket_desc)
                } else if (detail.isExpired) {
                    holder.binding.defaultTicketLayout.visibility = View.VISIBLE
                    holder.binding.giftAbleLayout.visibility = View.GONE
                    holder.binding.ticketGiftingLayout.visibility = View.GONE
                    holder.binding.partialCancelButton.visibility = View.GONE
                    holder.binding.ticketDefaultImg.visibility = View.VISIBLE
                    holder.binding.ticketDefaultContent.text =
                        holder.itemView.context.getString(R.string.expired_ticket_desc)
                } else {
                    // Paper tickets always show the plain default section with the paper-ticket
                    // text and no partial-cancel button.
                    if (detail.ticketingMethod == holder.itemView.context.getString(R.string.paper_ticket)) {
                        holder.binding.defaultTicketLayout.visibility = View.VISIBLE
                        holder.binding.giftAbleLayout.visibility = View.GONE
                        holder.binding.ticketGiftingLayout.visibility = View.GONE
                        holder.binding.partialCancelButton.visibility = View.GONE
                        holder.binding.ticketDefaultImg.visibility = View.VISIBLE
                        holder.binding.ticketDefaultContent.text =
                            holder.itemView.context.getString(R.string.paper_ticket_desc)
                    } else if (detail.ticketingMethod == holder.itemView.context.getString(R.string.smart_ticket)) {
                        // A smart ticket that can still be gifted shows the gift-able section; the
                        // cancel button and its bar depend on the reservation allowing partial
                        // cancel.
                        if (detail.possibleGift) {
                            holder.binding.defaultTicketLayout.visibility = View.GONE
                            holder.binding.giftAbleLayout.visibility = View.VISIBLE
                            holder.binding.ticketGiftingLayout.visibility = View.GONE
                            if (ticketReserveDetail!!.possiblePartialCancel && !detail.isCanceled) {
                                holder.binding.reserveCancelButton.visibility = View.VISIBLE
                                holder.binding.cancelBar.visibility = View.VISIBLE
                            } else {
                                holder.binding.reserveCancelButton.visibility = View.GONE
                                holder.binding.cancelBar.visibility = View.GONE
                            }

                            if (detail.possibleCompanion) {
                                holder.binding.companionBar.visibility = View.VISIBLE
                                holder.binding.editCompanionButton.visibility = View.VISIBLE
                                // The button reads as modify when a companion name is already
                                // stored, otherwise as add.
                                if (StringUtil.isNotNullOrEmpty(detail.companionName)) {
                                    holder.binding.editCompanionButton.text =
                                        holder.itemView.context.getString(R.string.modify_companion)
                                } else {
                                    holder.binding.editCompanionButton.text =
                                        holder.itemView.context.getString(R.string.edit_companion)
                                }
                            } else {
                                holder.binding.companionBar.visibility = View.GONE
                                holder.binding.editCompanionButton.visibility = View.GONE
                            }
                        } else {
                            // A smart ticket that cannot be gifted and has a receipt date has been
                            // received as a gift: the default section shows the formatted date
                            // without the ticket image. DateUtil is given source pattern
                            // yyyy-MM-dd HH:mm and target MM.dd HH:mm, so giftReceiptDate is
                            // expected in the source form.
                            if (StringUtil.isNotNullOrEmpty(detail.giftReceiptDate)) {
                                holder.binding.defaultTicketLayout.visibility = View.VISIBLE
                                holder.binding.giftAbleLayout.visibility = View.GONE
                                holder.binding.ticketGiftingLayout.visibility = View.GONE
                                holder.binding.partialCancelButton.visibility = View.GONE
                                holder.binding.ticketDefaultImg.visibility = View.GONE
                                holder.binding.ticketDefaultContent.text = String.format(
                                    holder.itemView.context.getString(R.string.gift_receipt_date_format_desc),
                                    DateUtil.convertDateFormat(
                                        "yyyy-MM-dd HH:mm",
                                        "MM.dd HH:mm",
                                        detail.giftReceiptDate.toString()
                                    )
                                )
                            } else {
                                // No receipt date yet means the gift is pending, so the gifting
                                // section with the PIN and its expiry is shown.
                                holder.binding.defaultTicketLayout.visibility = View.GONE
                                holder.binding.giftAbleLayout.visibility = View.GONE
                                holder.binding.ticketGiftingLayout.visibility = View.VISIBLE

                                if (StringUtil.isNotNullOrEmpty(detail.giftPinCode)) {
                                    holder.binding.pinNo.text = detail.giftPinCode
                                    // The expiry time goes through the same pattern pair as the
                                    // receipt date and is placed into the
                                    // gift_pin_code_send_format_desc text.
                                    holder.binding.expiredDate.text = String.format(
                                        holder.itemView.context.getString(R.string.gift_pin_code_send_format_desc),
                                        DateUtil.convertDateFormat(
                                            "yyyy-MM-dd HH:mm",
                                            "MM.dd HH:mm",
                                            detail.giftPinExpiredTime.toString()
                                        )
                                    )
                                } else {
                                    // Cleared so a recycled holder does not keep the PIN and
                                    // expiry of the ticket it showed before.
                                    holder.binding.pinNo.text = ""
                                    holder.binding.expiredDate.text = ""
                                }
                            }
                        }
                    } else {
                        // Any ticketing method other than paper or smart falls back to the default
                        // section with the paper-ticket text, but still offers partial cancel when
                        // the reservation allows it.
                        holder.binding.defaultTicketLayout.visibility = View.VISIBLE
                        holder.binding.giftAbleLayout.visibility = View.GONE
                        holder.binding.ticketGiftingLayout.visibility = View.GONE

                        if (ticketReserveDetail!!.possiblePartialCancel) {
                            holder.binding.partialCancelButton.visibility = View.VISIBLE
                        } else {
                            holder.binding.partialCancelButton.visibility = View.GONE
                        }

                        holder.binding.ticketDefaultImg.visibility = View.VISIBLE
                        holder.binding.ticketDefaultContent.text =
                            holder.itemView.context.getString(R.string.paper_ticket_desc)
                    }
                }
            }

            // Ticket-number row: smart tickets show their own ticket id, and the copy button is
            // offered unless the ticket is canceled or entered.
            if (detail.ticketingMethod == holder.itemView.context.getString(R.string.smart_ticket)) {
                holder.binding.ticketNoTitle.text =
                    holder.itemView.context.getString(R.string.ticket_no)
                holder.binding.ticketNo.text = detail.ticketId

                // Without the copy button the row would shrink, so the parent's top and bottom
                // padding grows from 8dp to 14dp; left and right padding are kept. The parent must
                // be a LinearLayout or the cast throws.
                if (detail.isCanceled || detail.isEntered) {
                    holder.binding.ticketNoCopyButton.visibility = View.GONE
                    (holder.binding.ticketNoCopyButton.parent as LinearLayout).setPadding(
                        (holder.binding.ticketNoCopyButton.parent as LinearLayout).paddingLeft,
                        SizeUtil.dpToPx(holder.binding.root.context, 14.0f)
                            .toInt(),
                        (holder.binding.ticketNoCopyButton.parent as LinearLayout).paddingRight,
                        SizeUtil.dpToPx(holder.binding.root.context, 14.0f)
                            .toInt()
                    )
                } else {
                    holder.binding.ticketNoCopyButton.visibility = View.VISIBLE
                    (holder.binding.ticketNoCopyButton.parent as LinearLayout).setPadding(
                        (holder.binding.ticketNoCopyButton.parent as LinearLayout).paddingLeft,
                        SizeUtil.dpToPx(holder.binding.root.context, 8.0f)
                            .toInt(),
                        (holder.binding.ticketNoCopyButton.parent as LinearLayout).paddingRight,
                        SizeUtil.dpToPx(holder.binding.root.context, 8.0f)
                            .toInt()
                    )
                }
            } else {
                // Non-smart tickets have no ticket id to show, so the row shows the reservation id
                // under another title, never with a copy button, using the 14dp padding.
                holder.binding.ticketNoTitle.text =
                    holder.itemView.context.getString(R.string.ticket_detail_title1)
                holder.binding.ticketNo.text = ticketReserveDetail!!.reserveId
                holder.binding.ticketNoCopyButton.visibility = View.GONE
                (holder.binding.ticketNoCopyButton.parent as LinearLayout).setPadding(
                    (holder.binding.ticketNoCopyButton.parent as LinearLayout).paddingLeft,
                    SizeUtil.dpToPx(holder.binding.root.context, 14.0f)
                        .toInt(),
                    (holder.binding.ticketNoCopyButton.parent as LinearLayout).paddingRight,
                    SizeUtil.dpToPx(holder.binding.root.context, 14.0f)
                        .toInt()
                )
            }

            // Seat name followed by the ticket kind in parentheses.
            holder.binding.seatName.text =
                detail.seatName + " (" + detail.ticketKind + ")"

            // Only the last row gets the bottom background. Since updateList rebinds all rows, a
            // row that stops being last is redrawn with the middle background.
            if (position == ticketList!!.size - 1) {
                holder.itemView.setBackgroundResource(R.drawable.ticket_bg_bottom)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.ticket_bg_middle)
            }
        }
    }

    /**
     * When ticketList is null the !! throws and the catch turns it into zero rows, which also
     * keeps onBindViewHolder from running before updateList.
     */
    override fun getItemCount(): Int {
        return try {
            ticketList!!.size
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Takes the reservation and its details together so the two fields always describe the same
     * reservation, then rebinds every row because positions, states and the last-row background
     * may all have changed.
     */
    fun updateList(ticketReserveDetail: Tickets.TicketsReserveDetail) {
        this.ticketReserveDetail = ticketReserveDetail
        ticketList = ticketReserveDetail.details
        notifyDataSetChanged()
    }

    /**
     * Click handlers look up the ticket at the given position and call the listener only if one is
     * set. This one forwards just the ticket id.
     */
    private fun onQrClick(position: Int) {
        val detail = ticketList!![position]
        if (clickQrButton != null) {
            clickQrButton!!.onClick(detail.ticketId)
        }
    }

    /**
     * Passes the whole ticket so the gift listener can read any of its fields.
     */
    private fun onGiftClick(position: Int) {
        val detail = ticketList!![position]
        if (clickGiftButton != null) {
            clickGiftButton!!.onClick(detail)
        }
    }

    /**
     * Checks the listener before the list lookup, unlike the other handlers; the result is the
     * same.
     */
    private fun onCompanionClick(position: Int) {
        if (clickCompanionButton != null) {
            val detail = ticketList!![position]
            clickCompanionButton!!.onClick(detail)
        }
    }

    /**
     * Serves both reserveCancelButton and partialCancelButton; the listener cannot tell which one
     * was tapped.
     */
    private fun onReserveCancelClick(position: Int) {
        val detail = ticketList!![position]
        if (clickReserveCancelButton != null) {
            clickReserveCancelButton!!.onClick(detail)
        }
    }

    /**
     * Called from giftCancelButton in the view holder; forwards the ticket to the gift-cancel
     * listener.
     */
    private fun onGiftCancelClick(position: Int) {
        val detail = ticketList!![position]
        if (clickGiftCancelButton != null) {
            clickGiftCancelButton!!.onClick(detail)
        }
    }

    /**
     * Called from pinNoShareButton; forwards the whole ticket, so the share listener reads the PIN
     * from it.
     */
    private fun onShareClick(position: Int) {
        val detail = ticketList!![position]
        if (clickShareButton != null) {
            clickShareButton!!.onClick(detail)
        }
    }
}
