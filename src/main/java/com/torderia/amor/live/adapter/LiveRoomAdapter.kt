/*
 * Turns LiveRoomMessageEntity rows into one text layout. A text message shows its sender's name,
 * the text or its translation, and a translate toggle; a gift message becomes a formatted line;
 * any other message shows obj's text. Every tap on the row, its content or its toggle goes to the
 * one listener with the binding, the adapter position and the message, and the listener decides
 * what to do.
 */
package com.torderia.amor.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.torderia.amor.R
import com.torderia.amor.databinding.AdapterItemChatRoomMsgTextBinding
import com.torderia.amor.im.custom.GiftAttachment
import com.torderia.amor.live.entity.LiveRoomMessageEntity

/** The live room's chat rows; text rows (type 2) show their writer and offer translation. Taps go to the listener with the row's binding. */
class LiveRoomAdapter : RecyclerView.Adapter<LiveRoomAdapter.TextVH>() {
    interface OnItemClickListener {
        fun onClick(binding: ViewBinding, view: View, position: Int, data: LiveRoomMessageEntity)
    }

    class TextVH(val binding: AdapterItemChatRoomMsgTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The list is public and changed from outside, so callers must notify the adapter after
     * changing it.
     */
    val list = mutableListOf<LiveRoomMessageEntity>()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TextVH(AdapterItemChatRoomMsgTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TextVH, position: Int) {
        val data = list[position]
        val binding = holder.binding
        val context = binding.root.context
        // gift is non-null only when obj is a GiftAttachment whose data is set.
        val gift = (data.obj as? GiftAttachment)?.data
        binding.tvName.isVisible = data.type == 2
        binding.tvName.text = data.roomUser?.nickname
        binding.tvContent.text = when {
            // A text row shows translateContent while isShowTranslate is on; a gift row fills
            // live_b_gift_row with the sender's name, the gift's name and the count.
            data.type == 2 && data.isShowTranslate -> data.translateContent
            gift != null -> context.getString(R.string.live_b_gift_row, data.roomUser?.nickname ?: "", gift.gift?.name ?: "", gift.number)
            else -> data.obj?.toString()
        }
        binding.tvTranslate.isVisible = data.type == 2
        binding.tvTranslate.setText(
            if (data.isShowTranslate) R.string.fm_dynamic_content_translate2 else R.string.fm_dynamic_content_translate1
        )
        // bindingAdapterPosition is read at tap time, so the position stays right after rows are
        // inserted above; it may be NO_POSITION for a row being removed.
        val click = View.OnClickListener { listener?.onClick(binding, it, holder.bindingAdapterPosition, data) }
        binding.root.setOnClickListener(click)
        binding.tvContent.setOnClickListener(click)
        binding.tvTranslate.setOnClickListener(click)
    }
}
