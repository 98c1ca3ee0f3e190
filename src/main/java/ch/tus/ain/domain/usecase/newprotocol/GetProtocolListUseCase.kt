/*
 * Builds a query map from the search filters and the cursor, asks the repository for one page of
 * protocols, and emits the result as a single Either. Each filter key is added only when its value
 * is non-empty, so the repository receives just the active filters. A Failure thrown while
 * fetching is emitted as Left instead of being thrown to the collector.
 */
package ch.tus.ain.domain.usecase.newprotocol

import ch.tus.ain.common.Konst
import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.newprotocol.NewProtocolDataSource
import ch.tus.ain.domain.model.newprotocol.SearchProtocolModel
import ch.tus.ain.domain.repository.ProtocolRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case to get a list of protocols
 */
class GetProtocolListUseCase @Inject constructor(private val protocolRepository: ProtocolRepository) {

    /**
     * The flow is cold, so the request runs on each collection and never before.
     */
    operator fun invoke(params: Params): Flow<Either<Failure, ArrayList<NewProtocolDataSource>>> = flow {
        try {

            val queryParam: MutableMap<String, Any> = HashMap()
            // Every request asks for 20 entries with cursor-based paging.
            queryParam["limit"] = 20
            queryParam["ptype"] = "cursor"
            // A cursor of 0 sends no cursor key, as for a first page; a cursor of 57 adds "cursor"
            // to 57.
            if (params.cursor != 0) {
                queryParam["cursor"] = params.cursor
            }
            if (params.searchProtocolModel.alarmNetNumber.isNotEmpty()) {
                // Konst.isHekatron decides whether the net number is matched as arcDid or as
                // objectId.
                if (Konst.isHekatron) {
                    queryParam["keyword[arcDid]"] = params.searchProtocolModel.alarmNetNumber
                    queryParam["field"] = "id;arcDid"
                } else {
                    queryParam["field"] = "id"
                    queryParam["keyword[objectId]"] = params.searchProtocolModel.alarmNetNumber
                }
            }
            if (params.searchProtocolModel.getProtocolTypeForAPI().isNotEmpty()) {
                queryParam["keyword[type]"] = params.searchProtocolModel.getProtocolTypeForAPI()
            }
            if (params.searchProtocolModel.getProtocolStatusForAPI().isNotEmpty()) {
                queryParam["keyword[status]"] = params.searchProtocolModel.getProtocolStatusForAPI()
            }
            if (params.searchProtocolModel.getStartDateForAPI().isNotEmpty()) {
                queryParam["keyword[startDate]"] = params.searchProtocolModel.getStartDateForAPI()
            }
            if (params.searchProtocolModel.getEndDateForAPI().isNotEmpty()) {
                queryParam["keyword[endDate]"] = params.searchProtocolModel.getEndDateForAPI()
            }

            val protocolList = protocolRepository.getProtocolList(queryParam)
            emit(Either.Right(protocolList))
        } catch (failure: Failure) {
            emit(Either.Left(failure))
        }
    }

    data class Params(
        val searchProtocolModel: SearchProtocolModel,
        val cursor: Int
    )
}
