/*
 * Builds one shared Room database, named after its class, and hands out its notice DAO, so every
 * NoticeDao user works on that same database.
 */
package ch.tus.ain.di

import android.content.Context
import androidx.room.Room
import ch.tus.ain.data.local.AppDatabase
import ch.tus.ain.data.local.dao.NoticeDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object AppLocalModule {

     @Provides
     @Singleton
     fun provideAppDatabase(
      @ApplicationContext context: Context
     ): AppDatabase
      = Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase::class.java.name)
      .fallbackToDestructiveMigration()
      .build()

     @Provides
     @Singleton
     fun provideNoticeDao(database: AppDatabase): NoticeDao {
          return database.noticeDao()
     }

}
