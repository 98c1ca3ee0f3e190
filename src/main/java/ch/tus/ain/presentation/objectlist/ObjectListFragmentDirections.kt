/*
 * Builds the navigation directions for leaving the object list screen. The details action is a
 * private data class that packs its own arguments into a Bundle. The companion's global helpers
 * only forward to HomeNavGraphDirections, so the list screen can reach both targets through this
 * one class.
 */
package ch.tus.ain.presentation.objectlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ch.tus.ain.HomeNavGraphDirections
import ch.tus.ain.R
import ch.tus.ain.domain.model.notice.Notice
import java.io.Serializable

public class ObjectListFragmentDirections private constructor() {
  /**
   * Both arguments have defaults, so a call with none gives objectId 0 and no notice.
   */
  private data class ActionObjectListFragmentToObjectDetailsFragment(
    public val objectId: Int = 0,
    public val notice: Notice? = null,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ObjectListFragment_to_objectDetailsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("objectId", this.objectId)
        // The check runs on the Notice class, not on the value. Parcelable wins if Notice is both,
        // and the notice is left out of the Bundle if Notice is neither. A null notice is still
        // stored under its key.
        if (Parcelable::class.java.isAssignableFrom(Notice::class.java)) {
          result.putParcelable("notice", this.notice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Notice::class.java)) {
          result.putSerializable("notice", this.notice as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionGlobalToChannelCheckerDialogFragment(): NavDirections =
        HomeNavGraphDirections.actionGlobalToChannelCheckerDialogFragment()

    /**
     * Returns the local action, whose actionId is specific to the list screen rather than the
     * global one used below.
     */
    public fun actionObjectListFragmentToObjectDetailsFragment(objectId: Int = 0,
        notice: Notice? = null): NavDirections =
        ActionObjectListFragmentToObjectDetailsFragment(objectId, notice)

    public fun actionGlobalToObjectDetailsFragment(objectId: Int = 0, notice: Notice? = null):
        NavDirections = HomeNavGraphDirections.actionGlobalToObjectDetailsFragment(objectId, notice)
  }
}
