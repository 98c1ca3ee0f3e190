/*
 * Builds a query map for protocol search from a keyword and page number, passes it to
 * ProtocolRepository.searchProtocols, and wraps the result in a cold Flow of Either that runs the
 * search again on each collection. One value is emitted per collection: Right with the protocol
 * list, or Left with a caught Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.Konst
import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.ProtocolDataSource
import ch.tus.ain.domain.repository.ProtocolRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchProtocolUserCase @Inject constructor(
    private val protocolRepository: ProtocolRepository
) {
    data class Params(
        val searchKeyWord: String, val page: Int
    )

    operator fun invoke(params: Params): Flow<Either<Failure, java.util.ArrayList<ProtocolDataSource>>> =
        flow {
            try {
                val queryOptions = HashMap<String, Any>()
                queryOptions["embed"] = "notifications"
                queryOptions["page"] = params.page
                // The page size is fixed at 20 here rather than read from Konst.
                queryOptions["limit"] = 20
                queryOptions["keywordCondition"] = "OR"
                queryOptions["sort"] = "-createdAt"
                // With an empty keyword no keyword keys are added, so only embed, page, limit,
                // keywordCondition and sort are sent.
                if (params.searchKeyWord.isNotEmpty()) {
                    // This unbraced if covers only the arcDid line; the thirteen keys below are
                    // always set, giving fourteen keyword keys when Konst.isHekatron is true and
                    // thirteen otherwise.
                    if (Konst.isHekatron)
                        queryOptions["keyword[arcDid]"] = params.searchKeyWord
                    queryOptions["keyword[objectId]"] = params.searchKeyWord
                    queryOptions["keyword[firstName]"] = params.searchKeyWord
                    queryOptions["keyword[lastName]"] = params.searchKeyWord
                    queryOptions["keyword[objectName]"] = params.searchKeyWord
                    queryOptions["keyword[signalName]"] = params.searchKeyWord
                    queryOptions["keyword[createdAt]"] = params.searchKeyWord
                    queryOptions["keyword[messageType]"] = params.searchKeyWord
                    queryOptions["keyword[firstNotificationDate]"] =
                        params.searchKeyWord
                    queryOptions["keyword[quiteMessageDate]"] =
                        params.searchKeyWord
                    queryOptions["keyword[message]"] = params.searchKeyWord
                    queryOptions["keyword[objectAddressName]"] = params.searchKeyWord
                    queryOptions["keyword[test]"] = params.searchKeyWord
                    queryOptions["keyword[state]"] = params.searchKeyWord
                }
                val response = protocolRepository.searchProtocols(queryOptions)
                emit(Either.Right(response))
            } catch (ex: Failure) {
                emit(Either.Left(ex))
            }
        }
}
