/*
 * Keeps a single backup registration model in the app's private shared preferences, stored as Gson
 * JSON under one key. Saving overwrites the stored value, and reading parses it back.
 */
package ch.tus.ain.data.repository

import android.content.Context
import android.content.SharedPreferences
import ch.tus.ain.common.utils.Util
import ch.tus.ain.domain.model.conferencecall.BackupPubNubRegisterModel
import ch.tus.ain.domain.repository.PubNubDataSource
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PubNubDataSourceImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  private val gson: Gson
) : PubNubDataSource {

  override fun saveBackupData(backupData: BackupPubNubRegisterModel) {
    // apply writes to disk asynchronously, but later reads in this process see the new value at
    // once.
    getSharedPreferences(context).edit().putString("SP_BACKUP_PUBNUB", gson.toJson(backupData))
      .apply()
  }

  override fun getBackupData(): BackupPubNubRegisterModel? {
    val backupDataJson =
      getSharedPreferences(context).getString("SP_BACKUP_PUBNUB", "")
    // A missing key returns the default empty string, so both a missing and an empty value give
    // null without parsing.
    return if (!backupDataJson.isNullOrEmpty()) {
      Util.parseJson(gson, backupDataJson, BackupPubNubRegisterModel::class.java)
    } else null
  }

  private fun getSharedPreferences(context: Context): SharedPreferences {
    // Both methods use the same file, named after the package. MODE_PRIVATE restricts it to this
    // app.
    return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
  }

}
