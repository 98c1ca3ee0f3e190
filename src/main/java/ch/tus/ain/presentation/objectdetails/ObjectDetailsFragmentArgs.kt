/*
 * Carries objectId and an optional Notice to the object-details destination and reads them back
 * from a Bundle or a SavedStateHandle under the keys "objectId" and "notice". A missing key falls
 * back to the defaults 0 and null. Notice is stored as Parcelable if its class implements that
 * interface, otherwise as Serializable. The choice depends on the class, not the value.
 */
package ch.tus.ain.presentation.objectdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ch.tus.ain.domain.model.notice.Notice
import java.io.Serializable

data class ObjectDetailsFragmentArgs(
  val objectId: Int = 0,
  val notice: Notice? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("objectId", this.objectId)
    // The check is on the Notice class, so a null notice is still written under "notice".
    // fromBundle then finds the key and reads back null.
    if (Parcelable::class.java.isAssignableFrom(Notice::class.java)) {
      result.putParcelable("notice", this.notice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Notice::class.java)) {
      result.putSerializable("notice", this.notice as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("objectId", this.objectId)
    if (Parcelable::class.java.isAssignableFrom(Notice::class.java)) {
      result.set("notice", this.notice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Notice::class.java)) {
      result.set("notice", this.notice as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ObjectDetailsFragmentArgs {
      // Setting the class loader lets the bundle rebuild the app's Notice class when it unmarshals
      // the Parcelable.
      bundle.setClassLoader(ObjectDetailsFragmentArgs::class.java.classLoader)
      val __objectId : Int
      if (bundle.containsKey("objectId")) {
        __objectId = bundle.getInt("objectId")
      } else {
        __objectId = 0
      }
      val __notice : Notice?
      if (bundle.containsKey("notice")) {
        if (Parcelable::class.java.isAssignableFrom(Notice::class.java) ||
            Serializable::class.java.isAssignableFrom(Notice::class.java)) {
          // If Notice implements neither interface, reading a present "notice" key throws
          // UnsupportedOperationException instead of casting.
          __notice = bundle.get("notice") as Notice?
        } else {
          throw UnsupportedOperationException(Notice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __notice = null
      }
      return ObjectDetailsFragmentArgs(__objectId, __notice)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ObjectDetailsFragmentArgs {
      val __objectId : Int?
      if (savedStateHandle.contains("objectId")) {
        __objectId = savedStateHandle["objectId"]
        // An absent key defaults to 0, but a key explicitly holding null is rejected, because
        // objectId cannot be null.
        if (__objectId == null) {
          throw IllegalArgumentException("Argument \"objectId\" of type integer does not support null values")
        }
      } else {
        __objectId = 0
      }
      val __notice : Notice?
      if (savedStateHandle.contains("notice")) {
        if (Parcelable::class.java.isAssignableFrom(Notice::class.java) ||
            Serializable::class.java.isAssignableFrom(Notice::class.java)) {
          // The stored value is returned as Notice?, so a null stored under "notice" yields a null
          // notice.
          __notice = savedStateHandle["notice"]
        } else {
          throw UnsupportedOperationException(Notice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __notice = null
      }
      return ObjectDetailsFragmentArgs(__objectId, __notice)
    }
  }
}
