package ch.tus.ain.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import ch.tus.ain.data.local.dao.NoticeDao
import ch.tus.ain.data.local.entity.NoticeEntity

/**
 * [AppDatabase] creates Room database with given [NoticeEntity]
 *
 */
@Database(entities = [NoticeEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    /**
     * access to data access object to [NoticeEntity]
     */
    abstract fun noticeDao(): NoticeDao
}
