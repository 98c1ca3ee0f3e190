/*
 * Serializes every notice from the data source to JSON with Gson and emits the result once as one
 * string.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.domain.repository.NoticeDataSource
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNoticesInJsonUseCase @Inject constructor(
    private val noticeDataSource: NoticeDataSource
) {
    operator fun invoke(): Flow<String> {
        return flow {
            val list = noticeDataSource.getAllNotices()
            val gson = GsonBuilder().create()
            val builder = StringBuilder()
            // Each object is followed by a blank line. An empty list yields an empty string.
            list.forEach {
                builder
                    .append(gson.toJson(it))
                    .append("\n\n")
            }

            emit(builder.toString())
        }
    }
}
