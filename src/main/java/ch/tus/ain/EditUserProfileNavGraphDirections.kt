/*
 * Builds the navigation action that opens the profile screen with a User argument. Callers can get
 * it only through the companion factory, because both classes have private constructors. The
 * argument Bundle is built anew each time arguments is read, under the key "user".
 */
package ch.tus.ain

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ch.tus.ain.domain.model.User
import java.io.Serializable

public class EditUserProfileNavGraphDirections private constructor() {
  private data class ActionGlobalToProfileFragment(
    public val user: User,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_ProfileFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the User class, not on the instance. If User is neither Parcelable
        // nor Serializable, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionGlobalToProfileFragment(user: User): NavDirections =
        ActionGlobalToProfileFragment(user)
  }
}
