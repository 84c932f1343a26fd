/*
 * Backs a RecyclerView list of route stops with three row kinds: stop rows, break rows, and a
 * trailing end-of-route label. submitList copies the given displays and appends an
 * EndOfRouteDisplay unless the list already ends with one, so after it the last position is the
 * footer. getItemViewType returns FOOTER for any entry that is not an ItemRouteOverviewDisplay,
 * and otherwise returns BREAK or BODY according to isBreakTimeNode. Focus lives in each display's
 * isFocused flag: setFocus and clearFocus rewrite it and rebind, and the view holders read it to
 * style text and show the vertical indicator.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding.AdapterItemRouteOverviewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding.AdapterItemRouteOverviewBreakNodeViewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.databinding.AdapterItemRouteOverviewEndRouteLabelBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.EndOfRouteDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.ItemRouteOverviewDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteOverviewDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.SingleClickListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.positive
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView

//FIXME: Separate the EndOfRoute label from the list in both data and view.
class RouteOverviewAdapter(
    private val currentDeliveryGroupId: String?,
    private val enableNavigateButton: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * View type values. onCreateViewHolder maps BODY and BREAK explicitly and treats any other
     * value, FOOTER included, as the end label.
     */
    companion object{
        const val BODY = 0
        const val FOOTER = 1
        const val BREAK  = 2
    }

    //region STATE
    private var currentList: List<RouteOverviewDisplay> = emptyList()
    /**
     * Every click handler calls this through ?., so clicks that arrive before setListener do
     * nothing.
     */
    private var listener: OnRouteItemClickListener? = null
    //endregion

    //region PUBLIC READ-ONLY PROPERTIES
    override fun getItemCount(): Int = currentList.size

    /**
     * Builds a new filtered list on every read and drops the end label, because EndOfRouteDisplay
     * is not an ItemRouteOverviewDisplay.
     */
    val items: List<ItemRouteOverviewDisplay>
        get() {
            val items = currentList.filterIsInstance<ItemRouteOverviewDisplay>()
            return items
        }
    //endregion

    //region PUBLIC METHODS
    fun setFocus(position: Int, callback: (selectedItem: ItemRouteOverviewDisplay) -> Unit){
        // Precondition: position must be below the footer's index, because it is used to index the
        // copy that excludes the footer.
        if(currentList.isEmpty()) return

        // Copy everything except the trailing end-of-route label
        val endIndex = if(currentList.size > 1) currentList.lastIndex else 0
        val newList = mutableListOf<RouteOverviewDisplay>()
        // Focus is set on the results of deepCopy rather than on currentList's own entries.
        newList.addAll(currentList.subList(0, endIndex).map { it.deepCopy() })

        val selectedItem = newList[position] as ItemRouteOverviewDisplay

        // The cast assumes the end label was the only non-item entry, which the subList cut above
        // removed. Exactly the entry at position ends up focused.
        newList.forEachIndexed { index, item ->
            (item as ItemRouteOverviewDisplay).apply {
                isFocused = index == position
            }
        }

        // Adds the footer back so the list keeps the same shape that submitList produces.
        newList.add(EndOfRouteDisplay())

        currentList = newList
        // The size is unchanged (one footer dropped, one added), so a range change over every row
        // is enough. The callback runs after the rebind and receives the copied item.
        notifyItemRangeChanged(0, newList.size)
        callback.invoke(selectedItem)
    }

    /**
     * Returns the adapter position of the first entry whose group is not completed, break nodes
     * included, or -1. Example: [done, done, open, footer] returns 2.
     */
    fun firstVisibleIncompleteGroupIndex(): Int {
        val firstUnFinished = currentList.filterIsInstance<ItemRouteOverviewDisplay>().firstOrNull { !it.isGroupCompleted }
        return if(firstUnFinished != null) currentList.indexOf(firstUnFinished) else -1
    }

    /**
     * Despite its name, this changes no focus. It only returns the position of the first entry
     * with this id, or -1 when there is none.
     */
    fun reFocus(groupId: String): Int{
        val item = currentList.firstOrNull { it.id == groupId }
        return if(item != null) currentList.indexOf(item) else -1
    }

    fun clearFocus(){
        // Clears the flags in place on the current entries. Resubmitting the same list adds no
        // second footer, because it already ends with one.
        currentList.forEach { it.isFocused = false }
        if(itemCount.positive()){
            submitList(currentList)
        }
    }

    /**
     * Checks run in order and each failure returns false. The button is shown only for a single
     * point that is not the group currently being guided, while the constructor flag is on and the
     * group is not completed.
     */
    private fun enableNavigateButton(item: ItemRouteOverviewDisplay): Boolean{
        var enabled = true

        if(item.isGroupOfPoints) return false

        //current route guided is disabled.
        val id = item.id
        logD("current-id: $currentDeliveryGroupId | selected: $id | name: ${item.address}", "RouteOverviewAdapter")
        // Example: if currentDeliveryGroupId is "A", the item with id "A" hides its button even
        // when navigation is enabled.
        if(currentDeliveryGroupId == id) return false

        enabled = enableNavigateButton && !item.isGroupCompleted
        return enabled
    }

    internal fun setListener(listener: OnRouteItemClickListener){
        this.listener = listener
    }

    /**
     * Rebinds every row with notifyDataSetChanged, which is what the lint suppression covers. No
     * per-item diff is made.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<RouteOverviewDisplay>){
        currentList = mutableListOf<RouteOverviewDisplay>().also {
            it.addAll(list)
            // Skipping the append prevents a duplicate footer when a list taken from this adapter
            // is submitted again, as clearFocus does.
            if(list.lastOrNull() is EndOfRouteDisplay) return@also
            it.add(EndOfRouteDisplay())
        }
        notifyDataSetChanged()
    }

    /**
     * getItemByIndex casts with as?, so the end label yields null and maps to FOOTER.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItemByIndex(position)){
            null -> FOOTER
            else -> {
                when(getItemByIndex(position)!!.isBreakTimeNode){
                    true -> BREAK
                    else -> BODY
                }
            }
        }
    }
    //endregion

    //region RECYCLERVIEW Adapter METHODS
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val currentContext = parent.context
        val inflater = LayoutInflater.from(currentContext)

        return when(viewType){
            BODY -> RouteViewHolder(AdapterItemRouteOverviewBinding.inflate(inflater, parent, false))
            BREAK -> RouteOverviewBreakNodeViewHolder(AdapterItemRouteOverviewBreakNodeViewBinding.inflate(inflater, parent, false))
            else -> RouteViewEndLabelViewHolder(AdapterItemRouteOverviewEndRouteLabelBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows are never bound. Only ItemRouteOverviewDisplay entries reach holders that
        // implement RouteOverviewViewHolderBinder.
        when(val item = currentList[position]){
            is ItemRouteOverviewDisplay -> {
                when(holder) {
                    is RouteOverviewViewHolderBinder -> {
                        holder.bind(item, position)
                    }
                }
            }
        }
    }
    //endregion

    //region ITEM ACCESS
    fun getItemByIndex(index: Int): ItemRouteOverviewDisplay? =
        currentList[index] as? ItemRouteOverviewDisplay
    //endregion

    //region VIEW-HOLDER INNER CLASSES
    /*Routes body*/
    inner class RouteViewHolder(private val binding: AdapterItemRouteOverviewBinding)
        : RecyclerView.ViewHolder(binding.root), RouteOverviewViewHolderBinder {

        /**
         * Each holder keeps one SingleClickListener for the row and one for the navigate button.
         * Every bind hands each one the current item's action through consume.
         */
        private val itemViewClickListener = SingleClickListener()
        private val navigationButtonViewClickListener = SingleClickListener()

        init {
            // Runs once per holder at creation, so each text view's layout colors are stored in
            // its tag before any bind restyles it.
            saveColorStates()
        }

        override fun bind(item: ItemRouteOverviewDisplay, position: Int) {
            val hasFocus = hasFocus(item)
            setChipLabel(item)
            binding.apply {
                tvNumber.text = item.number.toString()
                tvAddress.text = item.address
                tvTimeStamp.text = getScheduledTimeStampFormatted(item.timeStamp)
                ivCheck.visibility = if(item.isGroupCompleted) View.VISIBLE else View.GONE

                RouteOverviewAdapterUtils.setTextStyle(tvNumber,
                    isCompleted = item.isGroupCompleted,
                    focused = hasFocus
                )
                RouteOverviewAdapterUtils.setTextStyle(tvAddress,
                    isCompleted = item.isGroupCompleted,
                    focused = hasFocus
                )
                RouteOverviewAdapterUtils.setTextStyle(tvTimeStamp,
                    isCompleted = item.isGroupCompleted,
                    focused = hasFocus
                )
                verticalIndicator.visibility = if(hasFocus) View.VISIBLE else View.GONE

                // The chip forwards clicks only for locations that are not fixed. For fixed ones
                // it is made non-clickable instead.
                if(!item.isFixedLocation()){
                    chip.setOnClickListener{
                        listener?.onChipButtonClicked(
                            adapter = this@RouteOverviewAdapter,
                            item = item,
                            position = position
                        )
                    }
                }else{
                    chip.isClickable = false
                }

                setupNavigateButton(
                    view = btnMenu,
                    item = item,
                    position = position
                )
            }

            // The listener receives the position captured at this bind, not a position looked up
            // when the click happens.
            itemViewClickListener.consume { listener?.onItemClicked(this@RouteOverviewAdapter, item, position) }
            itemView.setOnClickListener(itemViewClickListener)
        }

        override fun hasFocus(item: ItemRouteOverviewDisplay): Boolean = item.isFocused

        private fun setupNavigateButton(
            view: View,
            item: ItemRouteOverviewDisplay,
            position: Int
        ) {
            // Visibility is recomputed on every bind, because a recycled holder may previously
            // have shown a different item.
            view.visibility = if(enableNavigateButton(item)) View.VISIBLE else View.GONE
            navigationButtonViewClickListener.consume { view ->
                listener?.onOptionMenuClicked(
                    view = view,
                    adapter = this@RouteOverviewAdapter,
                    item = item,
                    position = position
                )
            }
            view.setOnClickListener(navigationButtonViewClickListener)
        }

        private fun setChipLabel(item: ItemRouteOverviewDisplay){
            // The label mode is derived from routeCount. The drop-off figure goes through
            // RouteOverviewAdapterUtils rather than being read directly from routeCount.
            val mode = RouteOverviewAdapterUtils.getChipMode(item.routeCount)
            binding.chip.setMode(
                labelMode = mode,
                chipsDisplay = SwatNodeMultiChipLabelsView.ChipsDisplay(
                    pickup = item.routeCount.pickup,
                    dropOff = RouteOverviewAdapterUtils.getDropOffCount(item.routeCount),
                    redelivery = item.routeCount.redelivery,
                    isEndPoint = item.isEndLocation
                )
            )
            // doOnPreDraw defers the wrap until the chip has been laid out with its new labels,
            // just before the next draw.
            binding.chip.doOnPreDraw {
                binding.chip.doWrapContentIfPossible()
            }
        }

        private fun saveColorStates() = binding.apply {
            tvNumber.apply { tag = textColors }
            tvAddress.apply { tag = textColors }
            tvTimeStamp.apply { tag = textColors }
        }

        private fun getScheduledTimeStampFormatted(scheduledTs: String): String{
            return DateTimeHelper.parseTime(scheduledTs)
        }
    }

    /*Break time node viewholder*/
    inner class RouteOverviewBreakNodeViewHolder(private val binding: AdapterItemRouteOverviewBreakNodeViewBinding)
        : RecyclerView.ViewHolder(binding.root), RouteOverviewViewHolderBinder {

        init {
            saveColorStates()
        }

        private fun saveColorStates() = binding.apply {
            tvDescription.apply { tag = textColors }
            // The timestamp's tag holds tvDescription's colors, not its own.
            tvTimeStamp.apply { tag = tvDescription.textColors }
        }

        override fun bind(item: ItemRouteOverviewDisplay, position: Int) {
            val hasFocus = hasFocus(item)

            binding.apply {
                tvTimeStamp.text = getBreakDuration(item)
                ivCheck.visibility = if(item.isGroupCompleted) View.VISIBLE else View.GONE

                // The icon is tinted blue_tint_1 when the break is completed and orange otherwise.
                val ivColor = if(item.isGroupCompleted){
                    ContextCompat.getColor(itemView.context, R.color.blue_tint_1)
                }else{
                    ContextCompat.getColor(itemView.context, R.color.orange)
                }
                ivIcon.imageTintList = ColorStateList.valueOf(ivColor)

                RouteOverviewAdapterUtils.setTextStyle(
                    view = tvDescription,
                    isCompleted = item.isGroupCompleted,
                    focused = hasFocus
                )
                RouteOverviewAdapterUtils.setTextStyle(
                    view = tvTimeStamp,
                    isCompleted = item.isGroupCompleted,
                    focused = hasFocus
                )
                verticalIndicator.visibility = if(hasFocus) View.VISIBLE else View.GONE

                // Break rows use a plain click listener, not a SingleClickListener.
                itemView.setOnClickListener {
                    listener?.onBreakItemClicked(
                        adapter = this@RouteOverviewAdapter,
                        item = item,
                        position = position
                    )
                }
            }
        }

        override fun hasFocus(item: ItemRouteOverviewDisplay): Boolean = item.isFocused

        private fun getBreakDuration(item: ItemRouteOverviewDisplay): String{
            // With no routeBreakTime, the result is the literal "none", not a resource string.
            val routeBreakTime = item.routeBreakTime ?: return "none"
            // Integer division drops leftover seconds. For example, 5430 seconds gives hour 1 and
            // minute 30.
            val hour = routeBreakTime.durationInSeconds / (60 * 60)
            val minute = (routeBreakTime.durationInSeconds % (60 * 60)) / 60

            return itemView.resources.getString(R.string.labelbreakDurationFormat)
                .formatParenthesisMap(mapOf("hour" to hour, "minute" to minute))
        }
    }

    /*Finish label*/
    inner class RouteViewEndLabelViewHolder(binding: AdapterItemRouteOverviewEndRouteLabelBinding)
        : RecyclerView.ViewHolder(binding.root){
    }

    //endregion

    //region DISPLAY INTERFACE
    interface RouteOverviewViewHolderBinder{
        /**
         * Sets every view of the row from the item. The position is only passed along to listener
         * callbacks.
         */
        fun bind(item: ItemRouteOverviewDisplay, position: Int)

        /**
         * Both implementations return the item's isFocused flag.
         */
        fun hasFocus(item: ItemRouteOverviewDisplay): Boolean
    }
    //endregion

    //region EVENT LISTENER
    interface OnRouteItemClickListener{
        /**
         * Fired by taps on a stop row, through its SingleClickListener.
         */
        fun onItemClicked(adapter: RouteOverviewAdapter, item: ItemRouteOverviewDisplay, position: Int)
        /**
         * Fired by taps anywhere on a break row.
         */
        fun onBreakItemClicked(adapter: RouteOverviewAdapter, item: ItemRouteOverviewDisplay, position: Int)

        /**
         * Fired only for stops that are not fixed locations.
         */
        fun onChipButtonClicked(adapter: RouteOverviewAdapter, item: ItemRouteOverviewDisplay, position: Int)

        /**
         * view is the value that the SingleClickListener passes to the consume lambda when the
         * navigate button is tapped.
         */
        fun onOptionMenuClicked(view: View, adapter: RouteOverviewAdapter, item: ItemRouteOverviewDisplay, position: Int)
    }
    //endregion
}
