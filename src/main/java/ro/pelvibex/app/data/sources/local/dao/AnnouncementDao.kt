/*
 * Room access to announcements; the read returns null when the table is empty, and writes come
 * from BaseDao.
 */
package ro.pelvibex.app.data.sources.local.dao

import androidx.room.Dao
import androidx.room.Query
import ro.pelvibex.app.data.models.local.AnnouncementEntity

@Dao
interface AnnouncementDao : BaseDao<AnnouncementEntity> {

    @Query("SELECT * FROM announcement")
    suspend fun getAnnouncement(): AnnouncementEntity?
}
