/*
 * Names the conference and participant events a ConferenceMessageDto can carry.
 */
package ch.tus.ain.data.remote.dto.conference

enum class ConferenceStatusType(type: String) {
    CONFERENCE_START("CONFERENCE_START"),
    CONFERENCE_END("CONFERENCE_END"),
    PARTICIPANT_JOIN("PARTICIPANT_JOIN"),
    PARTICIPANT_LEAVE("PARTICIPANT_LEAVE"),
    PARTICIPANT_NEW("PARTICIPANT_NEW")
}
