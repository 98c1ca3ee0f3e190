/*
 * Emits once, in a cold flow, an HTML asset path for a language, trimmed and lowercased.
 */
package ch.tus.ain.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAgbHtmlFileNameUseCase @Inject constructor() {
    operator fun invoke(
        language: String
    ): Flow<String> {
        return flow {
            // For example, "DE" gives "agb/agb_DE.html", which is emitted as "agb/agb_de.html".
            val fileName = String.format("%s_%s.html", "agb/agb", language)
            emit(
                fileName
                    .trim()
                    .lowercase()
            )
        }
    }
}
