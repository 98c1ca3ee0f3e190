/*
 * Shows a list of Objekt values as rows and reports a tapped row to click_callback. Lists go into
 * the AsyncListDiffer held in differ, which works out row changes off the main thread.
 * getItemCount and onBindViewHolder both read its currentList, and ObjectViewHolder.bind writes
 * every view of a row from a single object.
 */
package ch.tus.ain.presentation.objectlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ch.tus.ain.R
import ch.tus.ain.common.extension.setSingleClickListener
import ch.tus.ain.databinding.ItemObjectListBinding
import ch.tus.ain.domain.model.objectdata.ObjectConfig
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.model.objectdata.TestMode
import ch.tus.ain.presentation.widgets.PopupWindowAlarmDescription
import com.bumptech.glide.Glide

/**
 * Rows of the object list: id, name, address, status mark, bell, flippering icon and the alarm
 * observer / alarm plus overviews that generateInfoForObjectList prepared.
 */
class ObjectListAdapter(
    private var click_callback: ((Objekt) -> Unit)?
) : RecyclerView.Adapter<ObjectListAdapter.ObjectViewHolder>() {

    /**
     * Rows are matched by id and redrawn only when equals reports a change. For example, if object
     * 7 gets a new name, its row stays in place and is rebound, while an id absent from the old
     * list becomes an inserted row.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Objekt>() {
        override fun areItemsTheSame(oldItem: Objekt, newItem: Objekt) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Objekt, newItem: Objekt) = oldItem == newItem
    })

    /**
     * Counted from the same currentList that onBindViewHolder indexes, so positions always match
     * the list on screen.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * attachToParent is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObjectViewHolder =
        ObjectViewHolder(ItemObjectListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ObjectViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    /**
     * Drops the click callback, so a row tapped after the screen is gone does nothing.
     */
    fun release() {
        click_callback = null
    }

    inner class ObjectViewHolder(private val binding: ItemObjectListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each optional view is made visible or gone in every branch, because holders are reused:
         * a row that showed a bell for one object must hide it for the next.
         */
        fun bind(objekt: Objekt) {
            val context = binding.root.context
            binding.tvObjectId.text = objekt.displayId
            binding.tvObjectName.text = objekt.name.orEmpty()
            binding.tvAddress.text = objekt.streetPostCodeCity

            ObjectConfig.getStatusColor(context, objekt.state).let {
                binding.statusMarkView.setBackgroundColor(it.color)
                binding.statusMarkView.contentDescription = it.contentDescription
            }

            // Objects in a test mode get the test background, as on the details screen.
            if (objekt.test != null && objekt.test != TestMode.NOT_TEST) {
                binding.backgroundImage.visibility = View.VISIBLE
                binding.backgroundImage.setImageResource(R.drawable.bg_test_state)
            } else {
                binding.backgroundImage.visibility = View.GONE
            }

            // A null isShowBell counts as false and hides the bell.
            if (objekt.isShowBell == true) {
                binding.bellIcon.visibility = View.VISIBLE
                binding.bellIcon.setSingleClickListener {
                    PopupWindowAlarmDescription().showPopupWindow(binding.topCenterView)
                }
            } else {
                binding.bellIcon.visibility = View.GONE
            }

            when {
                // Activated is tested first, so an object that is both activated and detected
                // shows only the activated icon.
                objekt.isActivatedFliperring() -> {
                    binding.imageViewFlippering.visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.flippering_activated).into(binding.imageViewFlippering)
                    binding.imageViewFlippering.contentDescription = "activated_flippering_icon"
                }
                objekt.isDetectedFlippering() -> {
                    binding.imageViewFlippering.visibility = View.VISIBLE
                    Glide.with(context).load(R.drawable.flippering_detected).into(binding.imageViewFlippering)
                    binding.imageViewFlippering.contentDescription = "detected_flippering_icon"
                }
                else -> binding.imageViewFlippering.visibility = View.GONE
            }

            binding.alarmObserveSquareView.displayAlarmObserve(objekt.alarmObserveSquareOverview)
            binding.alarmPlusSquareView.displayAlarmPlus(objekt.alarmPlusSquareOverview)
            binding.alarmObserveTegSummaryIllustration.displayUI(objekt.alarmObserveTegSummaryIllustration)
            binding.alarmPlusInfoView.displayUI(objekt)

            // click_callback is read when the row is tapped, not when it is bound, so after
            // release() even rows bound earlier do nothing on a tap.
            binding.rootView.setSingleClickListener {
                click_callback?.invoke(objekt)
            }
        }
    }
}
