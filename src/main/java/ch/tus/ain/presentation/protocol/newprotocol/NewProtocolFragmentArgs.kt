/*
 * Converts the optional SearchProtocolModel navigation argument to and from a Bundle or a
 * SavedStateHandle under the key "searchProtocolModel". Each direction checks at runtime whether
 * the model class implements Parcelable, then Serializable, and stores or reads the value through
 * the matching type. Reading treats a missing key as a null model, and throws
 * UnsupportedOperationException when the class implements neither interface.
 */
package ch.tus.ain.presentation.protocol.newprotocol

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import java.io.Serializable

data class NewProtocolFragmentArgs(
    val searchProtocolModel: SearchProtocolModel? = null,
) : NavArgs {
    /**
     * The suppression covers the cast below. Which cast actually runs is chosen by the
     * isAssignableFrom checks at runtime, with Parcelable tried first.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null model is still written under the key, so fromBundle later finds the key and reads
        // back null. If the class implements neither interface, nothing is written at all.
        if (Parcelable::class.java.isAssignableFrom(SearchProtocolModel::class.java)) {
            result.putParcelable("searchProtocolModel", this.searchProtocolModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchProtocolModel::class.java)) {
            result.putSerializable("searchProtocolModel", this.searchProtocolModel as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SearchProtocolModel::class.java)) {
            result["searchProtocolModel"] = this.searchProtocolModel as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(SearchProtocolModel::class.java)) {
            result["searchProtocolModel"] = this.searchProtocolModel as Serializable?
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewProtocolFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable classes.
            bundle.classLoader = NewProtocolFragmentArgs::class.java.classLoader
            val __searchProtocolModel : SearchProtocolModel?
            if (bundle.containsKey("searchProtocolModel")) {
                if (Parcelable::class.java.isAssignableFrom(SearchProtocolModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchProtocolModel::class.java)) {
                    // The value is read with an untyped get and then cast, so a value of any other
                    // type stored under this key throws ClassCastException here.
                    __searchProtocolModel = bundle.get("searchProtocolModel") as SearchProtocolModel?
                } else {
                    throw UnsupportedOperationException(SearchProtocolModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __searchProtocolModel = null
            }
            return NewProtocolFragmentArgs(
                searchProtocolModel = __searchProtocolModel,
                )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewProtocolFragmentArgs {
            // Follows the same rules as fromBundle but skips the class loader step, because
            // SavedStateHandle keeps its values as objects.
            val __searchProtocolModel : SearchProtocolModel?
            if (savedStateHandle.contains("searchProtocolModel")) {
                if (Parcelable::class.java.isAssignableFrom(SearchProtocolModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SearchProtocolModel::class.java)) {
                    __searchProtocolModel = savedStateHandle.get<SearchProtocolModel?>("searchProtocolModel")
                } else {
                    throw UnsupportedOperationException(SearchProtocolModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __searchProtocolModel = null
            }
            return NewProtocolFragmentArgs(
                searchProtocolModel = __searchProtocolModel,
                )
        }
    }
}
