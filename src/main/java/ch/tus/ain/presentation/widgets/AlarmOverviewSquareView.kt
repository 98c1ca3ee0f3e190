package ch.tus.ain.presentation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import ch.tus.ain.R
import ch.tus.ain.common.extension.colorCritical
import ch.tus.ain.common.extension.colorInactive
import ch.tus.ain.common.extension.colorOK
import ch.tus.ain.common.extension.colorTertiary
import ch.tus.ain.common.extension.colorUncritical
import ch.tus.ain.common.extension.colorWhite
import ch.tus.ain.common.extension.setTint
import ch.tus.ain.databinding.AlarmOverviewSquareBinding
import ch.tus.ain.domain.model.objectdata.AlarmObserveSquareOverview
import ch.tus.ain.domain.model.objectdata.AlarmPlusSquareOverview

/**
 * Tile that renders one alarm entry; both display methods write every child view, so reused tiles
 * never keep old colours.
 */
class AlarmOverviewSquareView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val binding: AlarmOverviewSquareBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout directly to this ConstraintLayout as its children.
        binding = AlarmOverviewSquareBinding.inflate(inflater, this, true)
    }

    /**
     * The tile has three looks: inactive when isAlarm is false, otherwise critical or uncritical,
     * each with a confirmed or unconfirmed dash pair.
     */
    fun displayAlarmObserve(alarmObserve: AlarmObserveSquareOverview) {

        //Displays alarm icon inside of the tile,
       //regardless of whether the alarm observ is Active or Inactive
        binding.ainAlarmIcon.setImageResource(R.drawable.ic_flash)


        //Displays a tiny flash-Icon on the top-right of the tile,
        // if the alarm Observ is Active & have an intervention-Target enabled
        binding.interventionIcon.visibility =
            if (alarmObserve.isInterventionActivated) View.VISIBLE else View.INVISIBLE


        //Displays current numbers of alarms registered in that flipper (at top-left of the tile)
        binding.alarmCountLabel.text = alarmObserve.signalNumber.toString()

        //if the flippering is active, the text color is assigned "colorTertiary",
        // otherwise the color "colorInactive" is set
        if (alarmObserve.flagAlarmObserverEnabled) {
            // Each colour change also sets a matching contentDescription, so the colour state can
            // be read back without comparing colours.
            binding.alarmCountLabel.setTextColor(context.colorTertiary())
            binding.alarmCountLabel.contentDescription = "Tertiary"
        } else {
            binding.alarmCountLabel.setTextColor(context.colorInactive())
            binding.alarmCountLabel.contentDescription = "Inactive"
        }

        // When isAlarm is false, isCritical and isConfirmed are ignored and everything is drawn
        // inactive.
        if (alarmObserve.isAlarm) {

            //if the alarm is critical then:
            // 1. set tile shape with color red
            // 2. tint the icon with colorCritical
            // otherwise the tile shape and icon get the uncritical colors.
            //If the alarm is not confirmed, the top line is colorCritical and the bottom line white,
            // otherwise the top line is white and the bottom line colorOK (light green)
            if (alarmObserve.isCritical) {

                // Icon and tile background follow isCritical; the dash colours below depend only
                // on isConfirmed.
                binding.ainAlarmIcon.setTint(context.colorCritical())
                binding.ainAlarmIcon.contentDescription = "Critical"


                binding.squareView.setBackgroundResource(R.drawable.rectangle_critical)
                binding.squareView.contentDescription = "Critical"

                // Dash pair is the same for critical and uncritical alarms: confirmed gives white
                // over OK, unconfirmed gives critical over white.
                if (alarmObserve.isConfirmed) {
                    binding.topDashView.setBackgroundColor(context.colorWhite())
                    binding.topDashView.contentDescription = "confirmed_white"


                    binding.bottomDashView.setBackgroundColor(context.colorOK())
                    binding.bottomDashView.contentDescription = "confirmed_ok"
                } else {
                    binding.topDashView.setBackgroundColor(context.colorCritical())
                    binding.topDashView.contentDescription = "unconfirmed_critical"


                    binding.bottomDashView.setBackgroundColor(context.colorWhite())
                    binding.bottomDashView.contentDescription ="unconfirmed_white"
                }

            } else {
                // Uncritical branch differs from the critical one only in icon tint and background
                // drawable.
                binding.ainAlarmIcon.setTint(context.colorUncritical())
                binding.ainAlarmIcon.contentDescription = "Uncritical"
                binding.squareView.setBackgroundResource(R.drawable.rectangle_uncritical)
                binding.squareView.contentDescription = "Uncritical"

                if (alarmObserve.isConfirmed) {
                    binding.topDashView.setBackgroundColor(context.colorWhite())
                    binding.topDashView.contentDescription = "confirmed_white"

                    binding.bottomDashView.setBackgroundColor(context.colorOK())
                    binding.bottomDashView.contentDescription = "confirmed_ok"
                } else {
                    binding.topDashView.setBackgroundColor(context.colorCritical())
                    binding.topDashView.contentDescription = "unconfirmed_critical"


                    binding.bottomDashView.setBackgroundColor(context.colorWhite())
                    binding.bottomDashView.contentDescription = "unconfirmed_white"
                }
            }

        } else {

            //set tile shape colors with colorInactive(darkgray)
            binding.ainAlarmIcon.setTint(context.colorInactive())
            // Both dashes share the inactive colour here, so no confirmed state is shown.
            binding.ainAlarmIcon.contentDescription = "Inactive"


            binding.squareView.setBackgroundResource(R.drawable.rectangle_inactive)
            binding.squareView.contentDescription = "Inactive"

            binding.topDashView.setBackgroundColor(context.colorInactive())
            binding.topDashView.contentDescription = "Inactive"

            binding.bottomDashView.setBackgroundColor(context.colorInactive())
            binding.bottomDashView.contentDescription = "Inactive"
        }


    }

    /**
     * Same rendering rules as displayAlarmObserve, but with the signal icon and the AlarmPlus
     * enabled flag.
     */
    fun displayAlarmPlus(alarmPlus: AlarmPlusSquareOverview) {

        //Displays Signalisation icon inside of the tile
        binding.ainAlarmIcon.setImageResource(R.drawable.ic_signal)

        //Displays a tiny flash-Icon on the top-right of the tile,
        // if the alarm plus is Active & have an intervention-Target enabled
        binding.interventionIcon.visibility =
            if (alarmPlus.isInterventionActivated) View.VISIBLE else View.INVISIBLE


        //Displays current numbers of alarms registered in that flipper (at top-left of the tile)
        binding.alarmCountLabel.text = alarmPlus.signalNumber.toString()

        //if the flippering is active, the text color is assigned "colorTertiary",
        // otherwise the color "colorInactive" is set
        if (alarmPlus.flagAlarmPlusEnabled) {
            binding.alarmCountLabel.setTextColor(context.colorTertiary())
            binding.alarmCountLabel.contentDescription = "Tertiary"
        } else {
            binding.alarmCountLabel.setTextColor(context.colorInactive())
            binding.alarmCountLabel.contentDescription = "Inactive"
        }

        // When isAlarm is false, isCritical and isConfirmed are ignored and everything is drawn
        // inactive.
        if (alarmPlus.isAlarm) {

            //if the alarm is critical then:
            // 1. set tile shape with color red
            // 2. tint the icon with colorCritical
            // otherwise the tile shape and icon get the uncritical colors.
            //If the alarm is not confirmed, the top line is colorCritical and the bottom line white,
            // otherwise the top line is white and the bottom line colorOK (light green)
            if (alarmPlus.isCritical) {

                binding.ainAlarmIcon.setTint(context.colorCritical())
                binding.ainAlarmIcon.contentDescription = "Critical"


                binding.squareView.setBackgroundResource(R.drawable.rectangle_critical)
                binding.squareView.contentDescription = "Critical"

                // Confirmed gives a white top dash over an OK bottom dash; unconfirmed gives a
                // critical top dash over a white bottom dash.
                if (alarmPlus.isConfirmed) {
                    binding.topDashView.setBackgroundColor(context.colorWhite())
                    binding.topDashView.contentDescription = "confirmed_white"


                    binding.bottomDashView.setBackgroundColor(context.colorOK())
                    binding.bottomDashView.contentDescription = "confirmed_ok"
                } else {
                    binding.topDashView.setBackgroundColor(context.colorCritical())
                    binding.topDashView.contentDescription = "unconfirmed_critical"


                    binding.bottomDashView.setBackgroundColor(context.colorWhite())
                    binding.bottomDashView.contentDescription = "unconfirmed_white"
                }

            } else {
                binding.ainAlarmIcon.setTint(context.colorUncritical())
                binding.ainAlarmIcon.contentDescription = "Uncritical"

                binding.squareView.setBackgroundResource(R.drawable.rectangle_uncritical)
                binding.squareView.contentDescription = "Uncritical"

                if (alarmPlus.isConfirmed) {
                    binding.topDashView.setBackgroundColor(context.colorWhite())
                    binding.topDashView.contentDescription = "confirmed_white"

                    binding.bottomDashView.setBackgroundColor(context.colorOK())
                    binding.bottomDashView.contentDescription ="confirmed_ok"
                } else {
                    binding.topDashView.setBackgroundColor(context.colorCritical())
                    binding.topDashView.contentDescription = "unconfirmed_critical"


                    binding.bottomDashView.setBackgroundColor(context.colorWhite())
                    binding.bottomDashView.contentDescription = "unconfirmed_white"
                }
            }

        } else {

            //set tile shape colors with colorInactive(darkgray)
            binding.ainAlarmIcon.setTint(context.colorInactive())
            binding.ainAlarmIcon.contentDescription = "Inactive"

            binding.squareView.setBackgroundResource(R.drawable.rectangle_inactive)
            binding.squareView.contentDescription = "Inactive"

            binding.topDashView.setBackgroundColor(context.colorInactive())
            binding.topDashView.contentDescription = "Inactive"

            binding.bottomDashView.setBackgroundColor(context.colorInactive())
            binding.bottomDashView.contentDescription = "Inactive"
        }


    }


    /**
     * Only the count label changes; icon, background and dashes keep whatever the last display
     * call set.
     */
    fun setAlarmCountLabelInactive(contentDescription: String) {
        binding.alarmCountLabel.setTextColor(context.colorInactive())
        binding.alarmCountLabel.contentDescription = contentDescription
    }


}
