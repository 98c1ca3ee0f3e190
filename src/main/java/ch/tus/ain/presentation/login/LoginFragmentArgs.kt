/*
 * Moves the thirteen login-screen arguments between a typed value object and either a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write every field under a fixed string key.
 * fromBundle and fromSavedStateHandle read the same keys back, so a value comes back unchanged
 * after a round trip through either container. When reading, an absent key falls back to the
 * constructor default, while a key that is present with a null value is rejected with
 * IllegalArgumentException. The key strings are repeated in all four methods, so renaming one
 * means changing it in each of them.
 */
package ch.tus.ain.presentation.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Holds twelve String fields that default to the empty string and one Int, userId, that defaults
 * to 0. None of them is nullable, which is why both readers reject a key that is present but null.
 * As a data class it gets equals and copy from its constructor fields, so two instances with the
 * same values compare equal.
 */
data class LoginFragmentArgs(
  val deepLinkAction: String = "",
  val userId: Int = 0,
  val channelToken: String = "",
  val passwordToken: String = "",
  val activationKey: String = "",
  val token: String = "",
  val invitationToken: String = "",
  val email: String = "",
  val lang: String = "",
  val verificationToken: String = "",
  val action: String = "",
  val provider: String = "",
  val adminEmail: String = ""
) : NavArgs {
  /**
   * Puts all thirteen fields into a new Bundle, including fields still at their defaults. As a
   * result, fromBundle on this output always takes the containsKey branch and never substitutes a
   * default. userId is stored with putInt to match the getInt read in fromBundle.
   */
  @SuppressWarnings("CyclomaticComplexMethod", "MagicNumber", "LongMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("deepLinkAction", this.deepLinkAction)
    result.putInt("userId", this.userId)
    result.putString("channelToken", this.channelToken)
    result.putString("passwordToken", this.passwordToken)
    result.putString("activationKey", this.activationKey)
    result.putString("token", this.token)
    result.putString("invitationToken", this.invitationToken)
    result.putString("email", this.email)
    result.putString("lang", this.lang)
    // The key is snake_case while the property is camelCase. fromBundle and fromSavedStateHandle
    // read "verification_token", so all the spellings must stay in step; the same holds for
    // "admin_email" below.
    result.putString("verification_token", this.verificationToken)
    result.putString("action", this.action)
    result.putString("provider", this.provider)
    result.putString("admin_email", this.adminEmail)
    return result
  }

  /**
   * Mirrors toBundle key for key, but stores userId as a boxed Int through set.
   * fromSavedStateHandle reads it back with get<Int?>, so the keys and value types here must match
   * that reader rather than the Bundle one.
   */
  @SuppressWarnings("CyclomaticComplexMethod", "MagicNumber", "LongMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("deepLinkAction", this.deepLinkAction)
    result.set("userId", this.userId)
    result.set("channelToken", this.channelToken)
    result.set("passwordToken", this.passwordToken)
    result.set("activationKey", this.activationKey)
    result.set("token", this.token)
    result.set("invitationToken", this.invitationToken)
    result.set("email", this.email)
    result.set("lang", this.lang)
    result.set("verification_token", this.verificationToken)
    result.set("action", this.action)
    result.set("provider", this.provider)
    result.set("admin_email", this.adminEmail)
    return result
  }

  companion object {
    @JvmStatic
    @SuppressWarnings("MagicNumber")
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // Points the Bundle at this class's loader before any value is read, so values unparcelled
      // from it resolve their classes through that loader.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      // Every String field is read by the same pattern. A present, non-null key gives its value; a
      // present key holding null throws; an absent key gives the empty default. For example, a
      // Bundle holding only "userId" = 42 yields args with userId 42 and every string empty. A
      // Bundle mapping "deepLinkAction" to null throws before any later field is read.
      val __deepLinkAction : String?
      if (bundle.containsKey("deepLinkAction")) {
        __deepLinkAction = bundle.getString("deepLinkAction")
        if (__deepLinkAction == null) {
          // The message quotes the Bundle key, which for the snake_case keys below differs from
          // the property name.
          throw IllegalArgumentException("Argument \"deepLinkAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        __deepLinkAction = ""
      }
      val __userId : Int
      // There is no null check here because Bundle.getInt returns a primitive. It also returns 0
      // when the key maps to a value that is not an int, so a wrongly typed userId quietly becomes
      // 0 instead of throwing.
      if (bundle.containsKey("userId")) {
        __userId = bundle.getInt("userId")
      } else {
        __userId = 0
      }
      val __channelToken : String?
      if (bundle.containsKey("channelToken")) {
        __channelToken = bundle.getString("channelToken")
        if (__channelToken == null) {
          throw IllegalArgumentException("Argument \"channelToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        __channelToken = ""
      }
      val __passwordToken : String?
      if (bundle.containsKey("passwordToken")) {
        __passwordToken = bundle.getString("passwordToken")
        if (__passwordToken == null) {
          throw IllegalArgumentException("Argument \"passwordToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        __passwordToken = ""
      }
      val __activationKey : String?
      if (bundle.containsKey("activationKey")) {
        __activationKey = bundle.getString("activationKey")
        if (__activationKey == null) {
          throw IllegalArgumentException("Argument \"activationKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __activationKey = ""
      }
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
        }
      } else {
        __token = ""
      }
      val __invitationToken : String?
      if (bundle.containsKey("invitationToken")) {
        __invitationToken = bundle.getString("invitationToken")
        if (__invitationToken == null) {
          throw IllegalArgumentException("Argument \"invitationToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        __invitationToken = ""
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        __email = ""
      }
      val __lang : String?
      if (bundle.containsKey("lang")) {
        __lang = bundle.getString("lang")
        if (__lang == null) {
          throw IllegalArgumentException("Argument \"lang\" is marked as non-null but was passed a null value.")
        }
      } else {
        __lang = ""
      }
      // Looks up the snake_case key that toBundle writes. A Bundle that carries
      // "verificationToken" instead is not matched, and this field stays at its default.
      val __verificationToken : String?
      if (bundle.containsKey("verification_token")) {
        __verificationToken = bundle.getString("verification_token")
        if (__verificationToken == null) {
          throw IllegalArgumentException("Argument \"verification_token\" is marked as non-null but was passed a null value.")
        }
      } else {
        __verificationToken = ""
      }
      val __action : String?
      if (bundle.containsKey("action")) {
        __action = bundle.getString("action")
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
        }
      } else {
        __action = ""
      }
      val __provider : String?
      if (bundle.containsKey("provider")) {
        __provider = bundle.getString("provider")
        if (__provider == null) {
          throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
        }
      } else {
        __provider = ""
      }
      val __adminEmail : String?
      if (bundle.containsKey("admin_email")) {
        __adminEmail = bundle.getString("admin_email")
        if (__adminEmail == null) {
          throw IllegalArgumentException("Argument \"admin_email\" is marked as non-null but was passed a null value.")
        }
      } else {
        __adminEmail = ""
      }
      // Arguments are passed by position, so their order must match the constructor's parameter
      // order. Swapping two neighbouring String arguments would still compile but put values in
      // the wrong fields. Each local is treated as non-null here because every null path above has
      // already thrown.
      return LoginFragmentArgs(__deepLinkAction, __userId, __channelToken, __passwordToken,
          __activationKey, __token, __invitationToken, __email, __lang, __verificationToken,
          __action, __provider, __adminEmail)
    }

    /**
     * Applies the same rules as fromBundle to a SavedStateHandle: contains checks for the key,
     * then get reads the value as the expected nullable type before the null check.
     */
    @JvmStatic
    @SuppressWarnings("MagicNumber")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
      val __deepLinkAction : String?
      if (savedStateHandle.contains("deepLinkAction")) {
        __deepLinkAction = savedStateHandle.get<String?>("deepLinkAction")
        if (__deepLinkAction == null) {
          throw IllegalArgumentException("Argument \"deepLinkAction\" is marked as non-null but was passed a null value")
        }
      } else {
        __deepLinkAction = ""
      }
      // Unlike fromBundle, userId is read here as a nullable Int, so a key that is present with a
      // null value throws instead of becoming 0. An absent key still gives 0.
      val __userId : Int?
      if (savedStateHandle.contains("userId")) {
        __userId = savedStateHandle.get<Int?>("userId")
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" of type integer does not support null values")
        }
      } else {
        __userId = 0
      }
      val __channelToken : String?
      if (savedStateHandle.contains("channelToken")) {
        __channelToken = savedStateHandle.get<String?>("channelToken")
        if (__channelToken == null) {
          throw IllegalArgumentException("Argument \"channelToken\" is marked as non-null but was passed a null value")
        }
      } else {
        __channelToken = ""
      }
      val __passwordToken : String?
      if (savedStateHandle.contains("passwordToken")) {
        __passwordToken = savedStateHandle.get<String?>("passwordToken")
        if (__passwordToken == null) {
          throw IllegalArgumentException("Argument \"passwordToken\" is marked as non-null but was passed a null value")
        }
      } else {
        __passwordToken = ""
      }
      val __activationKey : String?
      if (savedStateHandle.contains("activationKey")) {
        __activationKey = savedStateHandle.get<String?>("activationKey")
        if (__activationKey == null) {
          throw IllegalArgumentException("Argument \"activationKey\" is marked as non-null but was passed a null value")
        }
      } else {
        __activationKey = ""
      }
      val __token : String?
      if (savedStateHandle.contains("token")) {
        __token = savedStateHandle.get<String?>("token")
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
        }
      } else {
        __token = ""
      }
      val __invitationToken : String?
      if (savedStateHandle.contains("invitationToken")) {
        __invitationToken = savedStateHandle.get<String?>("invitationToken")
        if (__invitationToken == null) {
          throw IllegalArgumentException("Argument \"invitationToken\" is marked as non-null but was passed a null value")
        }
      } else {
        __invitationToken = ""
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle.get<String?>("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        __email = ""
      }
      val __lang : String?
      if (savedStateHandle.contains("lang")) {
        __lang = savedStateHandle.get<String?>("lang")
        if (__lang == null) {
          throw IllegalArgumentException("Argument \"lang\" is marked as non-null but was passed a null value")
        }
      } else {
        __lang = ""
      }
      val __verificationToken : String?
      if (savedStateHandle.contains("verification_token")) {
        __verificationToken = savedStateHandle.get<String?>("verification_token")
        if (__verificationToken == null) {
          throw IllegalArgumentException("Argument \"verification_token\" is marked as non-null but was passed a null value")
        }
      } else {
        __verificationToken = ""
      }
      val __action : String?
      if (savedStateHandle.contains("action")) {
        __action = savedStateHandle.get<String?>("action")
        if (__action == null) {
          throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value")
        }
      } else {
        __action = ""
      }
      val __provider : String?
      if (savedStateHandle.contains("provider")) {
        __provider = savedStateHandle.get<String?>("provider")
        if (__provider == null) {
          throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value")
        }
      } else {
        __provider = ""
      }
      // Uses "admin_email", the key toSavedStateHandle writes; the exception message below quotes
      // that key rather than the property name.
      val __adminEmail : String?
      if (savedStateHandle.contains("admin_email")) {
        __adminEmail = savedStateHandle.get<String?>("admin_email")
        if (__adminEmail == null) {
          throw IllegalArgumentException("Argument \"admin_email\" is marked as non-null but was passed a null value")
        }
      } else {
        __adminEmail = ""
      }
      // Builds the result in the same positional order as fromBundle, so both readers turn equal
      // key sets into equal objects.
      return LoginFragmentArgs(__deepLinkAction, __userId, __channelToken, __passwordToken,
          __activationKey, __token, __invitationToken, __email, __lang, __verificationToken,
          __action, __provider, __adminEmail)
    }
  }
}
