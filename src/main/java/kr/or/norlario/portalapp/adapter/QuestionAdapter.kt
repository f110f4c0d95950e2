/*
 * Shows survey answers as one text line per answer, formatted according to the question type.
 * updateList replaces the list and redraws; before that, no rows exist.
 */
package kr.or.norlario.portalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ItemQuestionBinding
import kr.or.norlario.portalapp.retrofit.model.Tickets

class QuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var questionList: ArrayList<Tickets.QuestionInfo>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_question, parent, false)

        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is QuestionViewHolder) {

            val info = questionList!![position]

            // Choice answers show the title and the option, adding " - N개" only for a nonzero
            // quantity. For example, quantity 0 gives "Size : L" and quantity 2 gives "Size : L -
            // 2개". MULTI_CHOICE uses two spaces after the colon, and SHORT_ANSWER shows the
            // free-text answer instead of an option.
            when(info.surveyQuestionTypeCode){

                "SINGLE_CHOICE" -> {

                    holder.binding.questionText.text = if(info.quantity == 0) info.surveyQuestionTitle + " : " + info.surveyOptionTitle else info.surveyQuestionTitle + " : " + info.surveyOptionTitle + " - " + info.quantity + "개"
                }
                "MULTI_CHOICE" -> {

                    holder.binding.questionText.text = if(info.quantity == 0) info.surveyQuestionTitle + " :  " + info.surveyOptionTitle else info.surveyQuestionTitle + " :  " + info.surveyOptionTitle + " - " + info.quantity + "개"
                }
                "SHORT_ANSWER" -> {

                    holder.binding.questionText.text = info.surveyQuestionTitle + " :  " + info.surveyAnswerText
                }
            }
        }
    }

    /**
     * Returns zero while the list is unset: the null dereference throws, is caught, and leaves
     * size at 0.
     */
    override fun getItemCount(): Int {

        var size = 0
        try {
            size = questionList!!.size
        } catch (e: Exception) {
            // list not set yet: no items
        }
        return size
    }

    inner class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var binding = ItemQuestionBinding.bind(view)

    }

    fun updateList(list: ArrayList<Tickets.QuestionInfo>) {
        this.questionList = list
        notifyDataSetChanged()
    }
}
