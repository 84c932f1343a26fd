/*
 * Renders a card of passenger chips that show person, wheelchair and luggage counts, with an
 * optional badge and a right-hand button. Setup inflates the layout once, applies styled
 * attributes and builds one holder per chip. setMode then uses a PaxChipMode to decide which chips
 * are visible, and writes the counts into them. PaxChipsUtils can derive that mode from the same
 * three counts.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.card.MaterialCardView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.positive
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.zero

class SwatPaxChipsView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

	// Holders are assigned only inside setup's try block. If an exception is caught before they
	// are set, later setMode calls throw UninitializedPropertyAccessException.
	private lateinit var personViewHolder: ViewHolder
	private lateinit var wheelchairViewHolder: ViewHolder
	private lateinit var luggageViewHolder: ViewHolder

	private lateinit var badge: View
	private lateinit var btnRight: View

	init {
		setup(context, attrs)
	}

	private fun setup(context: Context, attrs: AttributeSet?) {
		// The styled array must be recycled, and the finally block does this even when inflation
		// or a view lookup fails.
		val array = context.obtainStyledAttributes(
				attrs, R.styleable.SwatPaxChipsStyle,
				0,
				0
		)

		try {
			// Inflating with this as root attaches the layout directly under this FrameLayout, so
			// chips is this view itself and the lookups below search its inflated children.
			val chips = inflate(context, R.layout.swat_paxlistchip_layout, this)
			val card = chips.findViewById<MaterialCardView>(R.id.card)
			badge = chips.findViewById(R.id.badge)
			btnRight = chips.findViewById(R.id.btnRight)

			// Without the chipBackgroundColor attribute, the card keeps the default color of its
			// existing ColorStateList.
			val defCardBgColor = card.cardBackgroundColor
			val backgroundColor = array.getColor(
					R.styleable.SwatPaxChipsStyle_chipBackgroundColor,
					defCardBgColor.defaultColor
			)

			card.setCardBackgroundColor(backgroundColor)


			// The badge is shown by default when badgeIndicatorVisible is not set.
			val defBadgeVisibility = array.getBoolean(
					R.styleable.SwatPaxChipsStyle_badgeIndicatorVisible,
					true
			)
			setVisibleBadge(defBadgeVisibility)


			// Init ViewHolder
			personViewHolder = PersonViewHolder(chips)
			wheelchairViewHolder = WheelchairViewHolder(chips)
			luggageViewHolder = LuggageViewHolder(chips)


		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			array.recycle()
		}
	}

	fun setMode(mode: PaxChipMode, counts: IntArray) {
		// Only the first three entries are read: index 0 is standard, 1 is wheelchair and 2 is
		// luggage, and any extra entries are ignored.
		if (counts.size < 3) {
			throw IllegalArgumentException("cannot less than 3, at least set 0 for last index")
		}
		val standardCount = counts[0]
		val wheelchairCount = counts[1]
		val luggageCount = counts[2]


		// Each chip is shown only if mode is among its listed modes, and counts are written even
		// to hidden chips. For example, WHEELCHAIR_LUGGAGE hides the person chip and shows the
		// wheelchair and luggage chips.
		personViewHolder.isVisible = mode.validatingVisible(
				PaxChipMode.PERSON_LUGGAGE, PaxChipMode.PERSON_ONLY, PaxChipMode.PERSON_WHEELCHAIR,
				PaxChipMode.PERSON_WHEELCHAIR_LUGGAGE
		)
		personViewHolder.count = standardCount


		wheelchairViewHolder.isVisible = mode.validatingVisible(
				PaxChipMode.WHEELCHAIR_ONLY, PaxChipMode.PERSON_WHEELCHAIR,
				PaxChipMode.PERSON_WHEELCHAIR_LUGGAGE, PaxChipMode.WHEELCHAIR_LUGGAGE
		)
		wheelchairViewHolder.count = wheelchairCount


		luggageViewHolder.isVisible = mode.validatingVisible(
				PaxChipMode.PERSON_LUGGAGE, PaxChipMode.PERSON_WHEELCHAIR_LUGGAGE,
				PaxChipMode.WHEELCHAIR_LUGGAGE
		)
		luggageViewHolder.count = luggageCount
	}

	fun setVisibleBadge(visible: Boolean) {
		badge.visibility = if (visible) View.VISIBLE else View.GONE
	}

	fun setVisibleButtonRight(visible: Boolean) {
		btnRight.visibility = if (visible) View.VISIBLE else View.GONE
	}

	fun setButtonRightClickListener(clickListener: View.OnClickListener) {
		btnRight.setOnClickListener(clickListener)
	}

	inner class PersonViewHolder(itemView: View) : ViewHolder {
		private val icPerson: AppCompatImageView = itemView.findViewById(R.id.person)
		private val tvPerson: SwatTextView = itemView.findViewById(R.id.tvPerson)

		override var isVisible: Boolean = true
			set(value) {
				tvPerson.visibility = if (value) View.VISIBLE else View.GONE
				icPerson.visibility = if (value) View.VISIBLE else View.GONE

				field = value
			}
		override var count: Int = 0
			set(value) {
				tvPerson.text = value.toString()
				field = value
			}
	}

	inner class WheelchairViewHolder(itemView: View) : ViewHolder {
		private val icWheelchair: AppCompatImageView = itemView.findViewById(R.id.wheelchair)
		private val tvWheelchair: SwatTextView = itemView.findViewById(R.id.tvWheelchair)

		override var isVisible: Boolean  = true
			set(value) {
				tvWheelchair.visibility = if (value) View.VISIBLE else View.GONE
				icWheelchair.visibility = if (value) View.VISIBLE else View.GONE

				field = value
			}

		override var count: Int = 0
			set(value) {
				tvWheelchair.text = "$value"
				field = value
			}

	}

	inner class LuggageViewHolder(itemView: View) : ViewHolder {
		private val icLuggage: AppCompatImageView = itemView.findViewById(R.id.luggage)
		private val tvLuggage: SwatTextView = itemView.findViewById(R.id.tvLuggage)
		/**
		 * The luggage chip hides and shows its divider together with its icon and text.
		 */
		private val divider: View = itemView.findViewById(R.id.divider)

		override var isVisible: Boolean = true
			set(value) {
				tvLuggage.visibility = if (value) View.VISIBLE else View.GONE
				divider.visibility = if (value) View.VISIBLE else View.GONE
				icLuggage.visibility = if (value) View.VISIBLE else View.GONE

				field = value
			}

		override var count: Int = 0
			set(value) {
				tvLuggage.text = value.toString()
				field = value
			}
	}

	// Linear search that returns true on the first mode equal to the receiver, and false when none
	// match or match is empty.
	private fun PaxChipMode.validatingVisible(vararg match: PaxChipMode): Boolean {
		var isVisible = false
		for (i in match) {
			if (i == this) {
				isVisible = true
				break
			}
		}
		return isVisible
	}

	interface ViewHolder {
		var isVisible: Boolean
		var count: Int
	}

	enum class PaxChipMode {
		PERSON_WHEELCHAIR,
		PERSON_ONLY,
		WHEELCHAIR_ONLY,
		PERSON_LUGGAGE,
		PERSON_WHEELCHAIR_LUGGAGE,
		WHEELCHAIR_LUGGAGE
	}

	object PaxChipsUtils {
		/**
		 * Branches are tried in order using the positive() and zero() checks on each count. For
		 * example, standard and wheelchair both passing positive() give PERSON_WHEELCHAIR, or
		 * PERSON_WHEELCHAIR_LUGGAGE when others is also positive(). The wheelchair-only modes need
		 * standard.zero(). Any case no branch covers, including all three counts failing
		 * positive(), yields PERSON_ONLY.
		 */
		fun getPaxMode(standard: Int, wheelchair: Int, others: Int): PaxChipMode {
			return when {
				wheelchair.positive() && standard.positive() -> {
					when {
						others.positive() -> PaxChipMode.PERSON_WHEELCHAIR_LUGGAGE
						else -> PaxChipMode.PERSON_WHEELCHAIR
					}
				}

				standard.zero() && wheelchair.positive() -> {
					when {
						others.zero() -> PaxChipMode.WHEELCHAIR_ONLY
						else -> PaxChipMode.WHEELCHAIR_LUGGAGE
					}
				}

				others.positive() && standard.positive() -> {
					PaxChipMode.PERSON_LUGGAGE
				}

				else -> PaxChipMode.PERSON_ONLY
			}
		}
	}
}
