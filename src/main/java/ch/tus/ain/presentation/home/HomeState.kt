/*
 * Holds the home screen's state; every field has a default, so HomeState() is the starting state.
 */
package ch.tus.ain.presentation.home

import ch.tus.ain.arch.mvvm.State
import ch.tus.ain.domain.model.User

data class HomeState(
    val stage: HomeUiStage = HomeUiStage.Initial,
    val user: User?= null,
    val alarmCount: Int = 0,
    var forceUpdateAlarmCount: Int =0
) : State
