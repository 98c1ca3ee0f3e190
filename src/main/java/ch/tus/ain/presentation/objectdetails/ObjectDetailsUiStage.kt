package ch.tus.ain.presentation.objectdetails

/**
 * Represents the stage of the object details screen
 */
enum class ObjectDetailsUiStage {
    /**
     * Initial is the default stage before any request has completed.
     */
    Initial,
    GetObjectDetailsAPISuccess,
    AcknowledgeAlarmSuccess,
    CreateConferenceSuccess,
    JoinMemberSuccess,
    GetObjectRevisionSuccess
}
