/*
 * Fetches the current user's settings and, on success, publishes them with the
 * GetChannelTestsSuccess stage as the screen state. On Hekatron builds, pager-type channels are
 * removed from the result before it is published. The empty action handler means only direct calls
 * to doGetSetting trigger work.
 */
package ch.tus.ain.presentation.profile.editbasicprofile

import androidx.lifecycle.viewModelScope
import ch.tus.ain.arch.mvvm.BaseViewModel
import ch.tus.ain.common.Konst
import ch.tus.ain.data.repository.UserPreferencesRepository
import ch.tus.ain.domain.model.PhoneType
import ch.tus.ain.domain.usecase.GetSettingUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class EditBasicUserProfileViewModel @Inject constructor(
    private val getSettingUseCase: GetSettingUseCase
) : BaseViewModel<EditBasicUserProfileState, EditBasicUserProfileAction>() {
    override fun handleAction(action: EditBasicUserProfileAction) {
    }

    override fun provideInitialState() = EditBasicUserProfileState()

    fun doGetSetting() {
        // When there is no user session, the request uses user id 0. The flow is collected in
        // viewModelScope, so collection stops when the view model is cleared.
        getSettingUseCase(UserPreferencesRepository.userSession?.userId ?: 0)
            .onStart { }
            .onCompletion { }
            .onEach {
                it.fold({

                }, { obj ->
                    // Hekatron builds do not offer pager channels
                    if (Konst.isHekatron && obj.channels.isNotEmpty()) {
                        val list = obj.channels
                        // This changes obj.channels in place, so the published object no longer
                        // contains pager channels.
                        list.removeAll { it.phoneType == PhoneType.PAGER }
                    }
                    // The first two fields of the state are replaced by position, and all other
                    // state fields keep their current values.
                    emitState(
                        currentState.copy(
                            EditBasicUserProfileStage.GetChannelTestsSuccess,
                            obj
                        )
                    )
                })
            }.launchIn(viewModelScope)
    }
}
