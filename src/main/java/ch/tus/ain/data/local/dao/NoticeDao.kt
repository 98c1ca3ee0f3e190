/*
 * Room data access object for the notice table, run as suspend calls; the read queries order rows
 * by the processed text column, newest first.
 */
package ch.tus.ain.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ch.tus.ain.data.local.entity.NoticeEntity

/** @suppress
 *
 */

@Dao
interface NoticeDao {
    /**
     * An entity whose id already exists overwrites that row, while id 0 lets Room generate a new
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(noticeEntity: NoticeEntity)

    @Query("SELECT * FROM noticeEntity")
    suspend fun loadAllNotices(): List<NoticeEntity>

    @Query("SELECT COUNT(*) FROM noticeEntity")
    suspend fun count(): Int

    /**
     * The comparison is textual, so it follows time order only for processed formats that sort
     * lexicographically.
     */
    @Query("SELECT COUNT(*) FROM noticeEntity WHERE processed >= :processed")
    suspend fun countProcessedSince(processed: String): Int

    //Notices with an empty processed time are sorted last.
    @Query("SELECT * FROM noticeEntity ORDER BY CASE WHEN processed == '' THEN 1 ELSE 0 END, processed DESC LIMIT 500")
    suspend fun loadNotices(): List<NoticeEntity>

    /**
     * The argument is the row offset, so 100 skips 100 rows and returns rows 101 to 150.
     */
    @Query("SELECT * FROM noticeEntity ORDER BY processed DESC LIMIT :lastProcessed, 50")
    suspend fun loadNoticesByCondition(lastProcessed: String): List<NoticeEntity>

    @Query("DELETE FROM noticeEntity WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Int>)
    @Query("DELETE FROM noticeEntity")
    suspend fun deleteAll()
    /**
     * Uses the same ordering and 500-row limit as loadNotices, but returns only the ids.
     */
    @Query("SELECT id FROM noticeEntity ORDER BY CASE WHEN processed == '' THEN 1 ELSE 0 END, processed DESC LIMIT 500")
    suspend fun loadIdsInTop5k(): List<Int>
}
