/*
 * Converts the profile screen's required user to and from a Bundle or SavedStateHandle under the
 * key "user". toBundle() and toSavedStateHandle() store it as Parcelable when User's class
 * implements that, else as Serializable, and otherwise throw. fromBundle() and
 * fromSavedStateHandle() read it back and throw IllegalArgumentException when the key is absent or
 * holds null, so a built ProfileFragmentArgs always carries a user.
 */
package ch.tus.ain.presentation.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ch.tus.ain.domain.model.User
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Navigation arguments for the profile screen; the user is required.
 */
data class ProfileFragmentArgs(
  val user: User
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on User's class, not on the value, so every call in a given build takes the same
    // branch; Parcelable wins when User implements both.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
      result.set("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
      result.set("user", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(User::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
      // Set before get() so that a parcelled User inside the Bundle is rebuilt with this app's
      // class loader rather than the framework's.
      bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
      val __user : User?
      if (bundle.containsKey("user")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          // Bundle.get returns the raw stored value; a value of another type under "user" fails
          // this cast with ClassCastException.
          __user = bundle.get("user") as User?
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Example: a Bundle mapping "user" to null passes containsKey above but fails here,
        // because the user property is non-null.
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return ProfileFragmentArgs(__user)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
      val __user : User?
      if (savedStateHandle.contains("user")) {
        if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
            Serializable::class.java.isAssignableFrom(User::class.java)) {
          __user = savedStateHandle.get<User?>("user")
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      return ProfileFragmentArgs(__user)
    }
  }
}
