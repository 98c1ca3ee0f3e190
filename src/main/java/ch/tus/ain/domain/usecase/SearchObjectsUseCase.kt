/*
 * Builds a query map from a keyword and page number, hands it to ObjectRepository.searchObjects,
 * and wraps the outcome in a cold Flow of Either. Each collection of the flow runs the search
 * again and emits one value: Right with the list of objects, or Left with a Failure.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.Konst
import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.repository.ObjectRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchObjectsUseCase @Inject constructor(
    private val objectRepository: ObjectRepository
) {
    data class Params(val searchKeyWord: String, val page: Int)
    operator fun invoke(params: Params): Flow<Either<Failure, java.util.ArrayList<Objekt>>> =
        flow {
            try {
                val queryOptions = HashMap<String, Any>()
                queryOptions["keywordCondition"] = "OR"
                // An empty keyword adds no keyword keys, so the search sends only
                // keywordCondition, page, limit and status.
                if (params.searchKeyWord.isNotEmpty()) {
                    // Only one of arcDid or id is sent as the identifier field, depending on
                    // Konst.isHekatron.
                    if (Konst.isHekatron) {
                        queryOptions["keyword[arcDid]"] = params.searchKeyWord
                    } else {
                        queryOptions["keyword[id]"] = params.searchKeyWord
                    }
                    // The same keyword goes into seven fields; for the keyword "Bern", all seven
                    // keyword[...] keys hold "Bern".
                    queryOptions["keyword[deviceType]"] = params.searchKeyWord
                    queryOptions["keyword[address]"] = params.searchKeyWord
                    queryOptions["keyword[addressName]"] = params.searchKeyWord
                    queryOptions["keyword[city]"] = params.searchKeyWord
                    queryOptions["keyword[postCode]"] = params.searchKeyWord
                    queryOptions["keyword[street]"] = params.searchKeyWord
                }
                queryOptions["page"] = params.page
                queryOptions["limit"] = Konst.LIMIT_NUMBER_OF_OBJECT_IN_A_PAGE
                queryOptions["status"] = "1"
                val response = objectRepository.searchObjects(queryOptions)
                emit(Either.Right(response))
            } catch (ex: Failure) {
                emit(Either.Left(ex))
            }
        }
}
