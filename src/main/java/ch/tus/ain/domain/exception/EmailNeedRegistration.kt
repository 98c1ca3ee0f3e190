/*
 * Feature failure that carries a User object to whichever code handles it.
 */
package ch.tus.ain.domain.exception

import ch.tus.ain.domain.model.User

class EmailNeedRegistration(val user: User) : Failure.FeatureFailure()
