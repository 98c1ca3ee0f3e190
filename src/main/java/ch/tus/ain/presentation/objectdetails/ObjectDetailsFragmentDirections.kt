/*
 * Builds the navigation requests that leave the object-details screen. The class cannot be
 * instantiated, so callers use only the companion functions. The local action to the new-protocol
 * screen packs searchProtocolModel into its arguments bundle. The global actions forward their
 * parameters to HomeNavGraphDirections with the same defaults.
 */
package ch.tus.ain.presentation.objectdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import ch.tus.ain.domain.model.notice.Notice
import java.io.Serializable

class ObjectDetailsFragmentDirections private constructor() {
  private data class ActionObjectDetailsFragmentToNewProtocolFragment(
    val searchProtocolModel: SearchProtocolModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_objectDetailsFragment_to_NewProtocolFragment

    /**
     * The bundle is rebuilt on every read. The model is stored as Parcelable if its class
     * implements that interface, otherwise as Serializable.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchProtocolModel::class.java)) {
          result.putParcelable("searchProtocolModel", this.searchProtocolModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchProtocolModel::class.java)) {
          result.putSerializable("searchProtocolModel", this.searchProtocolModel as Serializable)
        } else {
          // If SearchProtocolModel implements neither interface, reading arguments throws
          // UnsupportedOperationException, even though creating the direction succeeds.
          throw UnsupportedOperationException(SearchProtocolModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionObjectDetailsFragmentToNewProtocolFragment(searchProtocolModel: SearchProtocolModel):
        NavDirections = ActionObjectDetailsFragmentToNewProtocolFragment(searchProtocolModel)

    /**
     * Keeps the same defaults as ObjectDetailsFragmentArgs (0 and null), so calling it with no
     * arguments matches a destination opened without arguments.
     */
    fun actionGlobalToObjectDetailsFragment(objectId: Int = 0, notice: Notice? = null):
        NavDirections = HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(objectId, notice)

    fun actionGlobalToChannelCheckerDialogFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalToChannelCheckerDialogFragment()
  }
}
