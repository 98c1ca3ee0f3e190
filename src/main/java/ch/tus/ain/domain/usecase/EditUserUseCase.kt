/*
 * Wraps a user edit in a cold Flow that reports the outcome as an Either instead of throwing.
 * Callers build a Params and pass it with the user id to invoke. invoke hands both to the
 * repository and emits one result. Params can also be reduced to ParamsExcludeFlagRestrictChanges,
 * which keeps only the address and phone fields.
 */
package ch.tus.ain.domain.usecase

import ch.tus.ain.common.functional.Either
import ch.tus.ain.domain.exception.Failure
import ch.tus.ain.domain.repository.UsersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EditUserUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * Nothing runs until the flow is collected, and each collection calls editUserById again.
     */
    operator fun invoke(userId: Int, params: Params): Flow<Either<Failure, Unit>> = flow {
        // Only Failure is turned into Left; any other exception reaches the collector.
        try{
            usersRepository.editUserById(userId, params)
            emit(Either.Right(Unit))
        }catch (exception: Failure){
            emit(Either.Left(exception))
        }
    }

    /**
     * Names, email and the flags default to null, while address and phone lists must be given.
     */
    data class Params(
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val street: String,
        val postCode: String,
        val city: String,
        val flagRestrictChanges: Boolean? = null,
        val mobilePhoneNumber: List<String>,
        val officePhoneNumber: List<String>,
        val privatePhoneNumber: List<String>,
        val pagerPhoneNumber: List<String>,
        val flagPinToObjects: Boolean? = null,
        val allowPinToObjectsOnlySA: Boolean? = null,
        val confCallPermitted: Boolean? = null
    ){
        /**
         * This drops the names, the email and all five Boolean flags, not just
         * flagRestrictChanges.
         */
        fun castToParamsExcludeFlagRestrictChanges(): ParamsExcludeFlagRestrictChanges{
            return ParamsExcludeFlagRestrictChanges(
                this.street,
                this.postCode,
                this.city,
                this.mobilePhoneNumber,
                this.officePhoneNumber,
                this.privatePhoneNumber,
                this.pagerPhoneNumber
            )
        }
    }

    data class ParamsExcludeFlagRestrictChanges(
        val street: String,
        val postCode: String,
        val city: String,
        val mobilePhoneNumber: List<String>,
        val officePhoneNumber: List<String>,
        val privatePhoneNumber: List<String>,
        val pagerPhoneNumber: List<String>
    )
}
