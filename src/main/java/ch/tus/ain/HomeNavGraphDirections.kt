/*
 * Provides the home graph's global actions. One opens object details with an Int id and an
 * optional Notice; the other opens the channel checker dialog with no arguments. Because both
 * parameters have defaults, the details action can be called bare, giving objectId 0 and a null
 * notice.
 */
package ch.tus.ain

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ch.tus.ain.domain.model.notice.Notice
import java.io.Serializable

public class HomeNavGraphDirections private constructor() {
  private data class ActionGlobalToObjectDetailsFragment(
    public val objectId: Int = 0,
    public val notice: Notice? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_objectDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("objectId", this.objectId)
        // A null notice is still stored under "notice". If Notice were neither Parcelable nor
        // Serializable, the key would be left out silently rather than throwing.
        if (Parcelable::class.java.isAssignableFrom(Notice::class.java)) {
          result.putParcelable("notice", this.notice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Notice::class.java)) {
          result.putSerializable("notice", this.notice as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionGlobalToObjectDetailsFragment(objectId: Int = 0, notice: Notice? = null):
        NavDirections = ActionGlobalToObjectDetailsFragment(objectId, notice)

    public fun actionGlobalToChannelCheckerDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_ChannelCheckerDialogFragment)
  }
}
